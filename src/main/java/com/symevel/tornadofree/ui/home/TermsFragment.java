/*
 * Shows the terms page in a WebView and gates the home flow on the user's answer. Declining
 * records the terms as not accepted and ends the process. Accepting either continues at once or,
 * when LocationUtil reports no email yet, first opens a dialog asking for one. Every path that
 * continues goes through exitFragment, which records acceptance, pops this fragment and has
 * HomeActivity refresh its UI and take its next step. Dependencies are injected in onViewCreated,
 * so the click handlers rely on the view having been created first.
 */
package com.symevel.tornadofree.ui.home;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.metova.slim.annotation.Layout;
import com.symevel.tornadofree.R;
import com.symevel.tornadofree.constants.Constants.Constants;
import com.symevel.tornadofree.ui.base.BaseFragment;
import com.symevel.tornadofree.util.DaggerUtil;
import com.symevel.tornadofree.util.FCMInstanceUtil;
import com.symevel.tornadofree.util.LocationUtil;
import com.symevel.tornadofree.util.PreferenceUtil;
import com.symevel.tornadofree.util.SnackbarUtil;

import javax.inject.Inject;

import timber.log.Timber;

@Layout( R.layout.fragment_terms )
public class TermsFragment extends BaseFragment {
    public static final String TAG = "TermsFragment";

    @Inject
    FCMInstanceUtil mFCMInstanceUtil;

    @Inject
    PreferenceUtil mPreferenceUtil;

    @Inject
    LocationUtil mLocationUtil;

    @Inject
    SnackbarUtil mSnackbarUtil;

    public static TermsFragment newInstance(  ) {
        return new TermsFragment(  );
    }

    @BindView( R.id.terms_webview )
    WebView termsWebview;

    @BindView( R.id.decline_btn )
    Button declineBtn;

    @BindView( R.id.accept_btn )
    Button acceptBtn;


    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );

        // Dagger
        DaggerUtil.getInstance( ).getApplicationComponent( ).inject( this );

        // Load webview
        WebView myWebView = view.findViewById( R.id.terms_webview );
        WebSettings webSettings = myWebView.getSettings();
        // JavaScript lets the loaded page run its scripts, and overview mode zooms out to fit the
        // page width on screen.
        webSettings.setJavaScriptEnabled( true );
        webSettings.setLoadWithOverviewMode( true );
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to another app.
        myWebView.setWebViewClient( new WebViewClient(  ) );
        myWebView.loadUrl( Constants.TERMS_URL );
    }

    /**
     * The dialog is not cancelable, so back or an outside tap will not close it; only its three
     * buttons act.
     */
    public void showEmailInput() {
        final EditText emailEditText = new EditText( getActivity( ) );
        AlertDialog.Builder builder = new AlertDialog.Builder( getActivity( ) );
        builder.setView( emailEditText )
               .setMessage( R.string.enter_email )
               .setCancelable( false )
               .setPositiveButton( R.string.ok_btn, ( dialog, id ) -> {
                   // With a valid address, the email-entered flag and the email are saved before
                   // exitFragment, so acceptance and email are stored together. Otherwise a
                   // snackbar on the activity's content view reports the error and nothing is
                   // saved.
                   if( isValidEmail( emailEditText.getText( ).toString( ) ) ) {
                       Timber.v( "USER EMAIL: " + emailEditText.getText( ));
                       mLocationUtil.setEmailEntered( true );
                       mPreferenceUtil.setEmail(emailEditText.getText( ).toString());
                       exitFragment();
                       dialog.dismiss( );
                   } else {
                       Timber.v( "ENTERED EMAIL: " + emailEditText.getText( ));
                       mSnackbarUtil.showSnackbar(
                           getActivity( ).findViewById( android.R.id.content ),
                           R.string.incorrect_email );
                   }
               } )
        .setNegativeButton( R.string.cancel_btn, ( dialog, id ) -> {
            dialog.cancel( );
        } )
        .setNeutralButton( "Skip", ( dialog, id ) -> {
           exitFragment(  );
           dialog.dismiss(  );

        } );
        builder.show();
    }

    private static boolean isValidEmail( String target ) {
        return !TextUtils.isEmpty( target )
            && Patterns.EMAIL_ADDRESS.matcher( target )
                                     .matches( );
    }

    @OnClick( R.id.decline_btn )
    protected void onTermsDeclined() {
        // The refusal is recorded before exitApp ends the process.
        mPreferenceUtil.setAcceptedTerms( false );
        exitApp();
    }

    @OnClick( R.id.accept_btn )
    protected void onTermsAccepted() {
        // The email dialog appears only while no email has been entered. Once LocationUtil reports
        // one, accept goes straight to exitFragment.
        if (!mLocationUtil.isEmailEntered( )) {
            showEmailInput();
        } else {
            exitFragment();
        }
    }

    private void exitFragment() {
        // Acceptance is stored first, so it is already set when HomeActivity's updateUI and
        // performNextStep run below.
        mPreferenceUtil.setAcceptedTerms( true );
        getActivity( ).getSupportFragmentManager( )
                      .popBackStack( );
        updateHomeUi( );
    }

    public void updateHomeUi( ) {
        // Does nothing once the fragment is detached and getActivity returns null. The cast
        // assumes the host is a HomeActivity.
        HomeActivity home = (HomeActivity) getActivity( );
        if ( home != null ) {
            home.updateUI( );
            home.performNextStep( );
        }
    }

    private void exitApp() {
        // Status 0 ends the whole process, not just this screen.
        System.exit( 0 );
    }
}
