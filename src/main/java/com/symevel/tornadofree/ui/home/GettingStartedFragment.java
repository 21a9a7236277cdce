/*
 * Shows a setup screen reporting whether notification and location permissions are on. It has
 * buttons that open the matching system settings and one that leaves the screen. When the view is
 * created the fragment injects its helpers, sets both status labels, wires the buttons and records
 * that this step was reached. Leaving pops the back stack and asks the host HomeActivity to
 * refresh and move to its next step.
 */
package com.symevel.tornadofree.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.metova.slim.annotation.Layout;
import com.symevel.tornadofree.R;
import com.symevel.tornadofree.constants.Constants.Constants;
import com.symevel.tornadofree.ui.base.BaseFragment;
import com.symevel.tornadofree.util.DaggerUtil;
import com.symevel.tornadofree.util.FCMInstanceUtil;
import com.symevel.tornadofree.util.FCMNotificationUtil;
import com.symevel.tornadofree.util.LocationUtil;
import com.symevel.tornadofree.util.PreferenceUtil;
import com.symevel.tornadofree.util.SnackbarUtil;

import javax.inject.Inject;

@Layout(R.layout.fragment_getting_started)
public class GettingStartedFragment extends BaseFragment {
    public static final String TAG = GettingStartedFragment.class.getSimpleName();

    @Inject FCMInstanceUtil mFCMInstanceUtil;
    @Inject PreferenceUtil mPreferenceUtil;
    @Inject LocationUtil mLocationUtil;
    @Inject SnackbarUtil mSnackbarUtil;
    @Inject FCMNotificationUtil mFCMNotificationUtil;


    @BindView(R.id.enable_notifications) Button enableNotificationsButton;
    @BindView(R.id.enable_location) Button enableLocationButton;
    @BindView(R.id.continue_button) Button continueButton;
    @BindView(R.id.notifications_not_enabled) TextView notificationsNotEnabledTextView;
    @BindView(R.id.location_not_enabled) TextView locationNotEnabledTextView;
    @BindView(R.id.notifications_enabled) TextView notificationEnabledTextView;
    @BindView(R.id.location_enabled) TextView locationEnabledTextView;


    public static GettingStartedFragment newInstance() {
        return new GettingStartedFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before updateAuthorizationUI, which reads the injected helpers; if moved later,
        // those fields would still be null there.
        DaggerUtil.getInstance().getApplicationComponent().inject(this);

        updateAuthorizationUI();
        getView().setBackgroundColor(Color.WHITE);
        enableNotificationsButton.setOnClickListener(v -> goToAppInfo());
        enableLocationButton.setOnClickListener(v -> goToAppLocationSettings());
        continueButton.setOnClickListener(v -> exitFragment());

        // Set each time the view is created, so the checkpoint is stored even if the user never
        // presses continue.
        mPreferenceUtil.setCheckpointGettingStarted(true);
    }

    private void exitFragment() {
        // popBackStack is asynchronous, so the host's updateUI and performNextStep run before the
        // fragment is actually removed.
        getActivity().getSupportFragmentManager().popBackStack();

        // The host must be a HomeActivity, or this cast throws ClassCastException.
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity != null) {
            homeActivity.updateUI();
            homeActivity.performNextStep();
        }
    }

    private void showNotificationItems() {
        // Exactly one of the two notification labels ends up visible, since the two branches cover
        // both results of the permission check.
        if (mFCMNotificationUtil.isNotificationPermissionsEnabled()) {
            notificationEnabledTextView.setVisibility(View.VISIBLE);
            notificationsNotEnabledTextView.setVisibility(View.GONE);
        } else if (!mFCMNotificationUtil.isNotificationPermissionsEnabled()) {
            notificationEnabledTextView.setVisibility(View.GONE);
            notificationsNotEnabledTextView.setVisibility(View.VISIBLE);
        }
    }

    private void goToAppInfo() {
        // Opens the system details page for this app; the package URI selects the app and is left
        // unset when there is no host activity.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity != null) {
            intent.setData(Uri.parse("package:" + homeActivity.getPackageName()));
        }
        startActivity(intent);
    }

    private void goToAppLocationSettings() {
        // Starts whatever screen handles the action string held in Constants.
        Intent intent = new Intent(Constants.LOCATION_SETTINGS_ACTION);
        startActivity(intent);
    }

    /**
     * The enabled label shows only when permission is granted and GPS is on. Without permission,
     * the not-enabled label shows. With permission granted but GPS off, neither label shows.
     */
    public void updateAuthorizationUI() {

        // Traced cases: permission on with GPS on takes this branch, and permission on with GPS
        // off takes the third. Permission off takes the second, fourth or fifth branch, and each
        // of these shows only the not-enabled label. The notification check in the second branch
        // therefore never changes the result, because the fourth branch sets the same labels.
        if (mLocationUtil.isLocationPermissionEnabled() && mLocationUtil.isGpsStatus()) {
            locationEnabledTextView.setVisibility(View.VISIBLE);
            locationNotEnabledTextView.setVisibility(View.GONE);

        } else if (!mLocationUtil.isLocationPermissionEnabled() && !mFCMNotificationUtil.isNotificationPermissionsEnabled() && mLocationUtil.isGpsStatus()) {
            locationEnabledTextView.setVisibility(View.GONE);
            locationNotEnabledTextView.setVisibility(View.VISIBLE);

        } else if (mLocationUtil.isLocationPermissionEnabled() && !mLocationUtil.isGpsStatus()) {
            locationEnabledTextView.setVisibility(View.GONE);
            locationNotEnabledTextView.setVisibility(View.GONE);

        } else if (!mLocationUtil.isLocationPermissionEnabled() && mLocationUtil.isGpsStatus()) {
            locationEnabledTextView.setVisibility(View.GONE);
            locationNotEnabledTextView.setVisibility(View.VISIBLE);

        } else if (!mLocationUtil.isLocationPermissionEnabled() && !mLocationUtil.isGpsStatus()) {
            locationEnabledTextView.setVisibility(View.GONE);
            locationNotEnabledTextView.setVisibility(View.VISIBLE);

        }

        // The notification labels are refreshed on every call too, so both status rows match the
        // current settings.
        showNotificationItems();
    }
}
