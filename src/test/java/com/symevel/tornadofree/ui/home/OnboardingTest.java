/*
 * Robolectric tests for the first-run flow that HomeActivity shows as tagged fragments: terms,
 * then getting started, then try it out, each step recorded in PreferenceUtil so a later launch
 * opens at the next one. Tests set the stored flags to choose the starting step, launch, and drive
 * buttons and dialogs, idling the main looper after each so fragment changes and dialogs settle.
 */
package com.symevel.tornadofree.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.symevel.tornadofree.R;
import com.symevel.tornadofree.constants.Constants.Constants;
import com.symevel.tornadofree.util.PreferenceUtil;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private Application app;
    private PreferenceUtil prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Shares the default preferences file with the activity, so flags set here choose the
        // first screen.
        prefs = new PreferenceUtil(PreferenceManager.getDefaultSharedPreferences(app));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static HomeActivity launch() {
        // Fragment transactions committed during launch only apply once the looper runs, hence the
        // idle.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /**
     * A fragment counts as showing while the fragment manager finds it by its tag.
     */
    private static boolean showing(HomeActivity home, String tag) {
        return home.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    /** Presses Accept, types the email into the prompt and presses the given button. */
    private static void acceptWith(HomeActivity home, String email, int button) {
        home.findViewById(R.id.accept_btn).performClick();
        idle();
        // The email prompt is taken as the latest dialog, and the first EditText found depth-first
        // receives the text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText(email);
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Returns the view itself if it is an EditText, else the first match among its children in
     * order, or null when the subtree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void termsLoadAndAValidEmailAcceptsThemThenGettingStartedFollows() {
        HomeActivity home = launch();
        TermsFragment terms = (TermsFragment) home.getSupportFragmentManager().findFragmentByTag(TermsFragment.TAG);
        // The terms page loads the TERMS_URL constant into the fragment's WebView.
        assertEquals(Constants.TERMS_URL, shadowOf(terms.termsWebview).getLastLoadedUrl());

        acceptWith(home, "storm@example.com", AlertDialog.BUTTON_POSITIVE);

        assertTrue(prefs.getAcceptedTerms());
        assertEquals("storm@example.com", prefs.getEmail());
        assertFalse(showing(home, TermsFragment.TAG));
        assertTrue(showing(home, GettingStartedFragment.TAG));
    }

    @Test
    public void emptyAndMalformedEmailsAreRefused() {
        HomeActivity home = launch();

        // An empty email is refused with the incorrect_email message; a domain with no dot after
        // the @ is refused too, and neither stores anything or leaves the terms.
        acceptWith(home, "", AlertDialog.BUTTON_POSITIVE);
        assertTrue(HomeActivityTest.hasText(home.findViewById(android.R.id.content),
                home.getString(R.string.incorrect_email)));
        acceptWith(home, "storm@example", AlertDialog.BUTTON_POSITIVE);

        assertFalse(prefs.getAcceptedTerms());
        assertNull(prefs.getEmail());
        assertTrue(showing(home, TermsFragment.TAG));
    }

    @Test
    public void cancelLeavesTermsUnacceptedAndSkipAcceptsWithoutEmail() {
        HomeActivity home = launch();

        // The negative button cancels without storing anything; the neutral button skips the email
        // yet still accepts the terms and moves on.
        acceptWith(home, "storm@example.com", AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prefs.getAcceptedTerms());
        assertTrue(showing(home, TermsFragment.TAG));

        acceptWith(home, "storm@example.com", AlertDialog.BUTTON_NEUTRAL);
        assertTrue(prefs.getAcceptedTerms());
        assertNull(prefs.getEmail());
        assertFalse(showing(home, TermsFragment.TAG));
    }

    @Test
    public void declineStoresFalseAndExits() {
        prefs.setAcceptedTerms(true);
        // Setting then removing the flag leaves the key absent, so the final contains check proves
        // decline wrote false rather than the getter defaulting to it.
        prefs.removePreference(PreferenceUtil.ACCEPTED_TERMS);
        HomeActivity home = launch();
        int[] exitStatus = {-1};
        SecurityManager previous = System.getSecurityManager();
        // This manager records the status System.exit asks for and throws, so the test process
        // keeps running; checkPermission allows everything else, including restoring the previous
        // manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit refused in tests");
            }
        });
        try {
            home.findViewById(R.id.decline_btn).performClick();
            // Reaching here means decline returned without calling System.exit.
            fail("Decline did not exit");
        } catch (SecurityException expected) {
            assertEquals(0, exitStatus[0]);
        } finally {
            // Restored in finally so later tests run with the normal manager.
            System.setSecurityManager(previous);
            idle();
        }
        assertTrue(prefs.getSharedPreferences().contains(PreferenceUtil.ACCEPTED_TERMS));
        assertFalse(prefs.getAcceptedTerms());
    }

    @Test
    public void gettingStartedShowsStatusOpensSettingsThenTryItOutFollows() {
        prefs.setAcceptedTerms(true);
        // Accepted terms alone make the launch open getting started and mark its checkpoint.
        HomeActivity home = launch();
        assertTrue(showing(home, GettingStartedFragment.TAG));
        assertTrue(prefs.getCheckpointGettingStarted());
        // Robolectric reports notifications as enabled and location permission is not granted, so
        // the status rows show one of each.
        assertTrue(HomeActivityTest.shown(home, R.id.notifications_enabled));
        assertFalse(HomeActivityTest.shown(home, R.id.notifications_not_enabled));
        assertTrue(HomeActivityTest.shown(home, R.id.location_not_enabled));
        assertFalse(HomeActivityTest.shown(home, R.id.location_enabled));

        // The notifications button opens this app's details settings screen by package URI; the
        // location button starts the LOCATION_SETTINGS_ACTION Intent.
        home.findViewById(R.id.enable_notifications).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.symevel.tornadofree", intent.getDataString());
        home.findViewById(R.id.enable_location).performClick();
        assertEquals(Constants.LOCATION_SETTINGS_ACTION,
                shadowOf(app).getNextStartedActivity().getAction());

        // Continue needs an idle for the fragment swap to apply.
        home.findViewById(R.id.continue_button).performClick();
        idle();
        assertFalse(showing(home, GettingStartedFragment.TAG));
        assertTrue(showing(home, TryItOutFragment.TAG));
    }

    @Test
    public void tryItOutSendsTheTestNotificationAndReturnsHome() {
        prefs.setAcceptedTerms(true);
        // Both earlier steps marked done make the launch open try it out and mark its checkpoint.
        prefs.setCheckpointGettingStarted(true);
        HomeActivity home = launch();
        assertTrue(showing(home, TryItOutFragment.TAG));
        assertTrue(prefs.getCheckpointTryItOut());

        // Pressing the fragment's own send button also removes the fragment, whatever the dialog
        // says.
        home.findViewById(R.id.send_test_notification_btn2).performClick();
        idle();

        // Location is not granted here, so sendPushNotif answers with its set-up dialog.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(home.getString(R.string.not_configured_correctly_dialog_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(showing(home, TryItOutFragment.TAG));
    }
}
