/*
 * Shows a button that asks HomeActivity to send a test push notification and then leaves the
 * screen. onViewCreated injects PreferenceUtil, paints the root view white, wires the button and
 * marks the try-it-out checkpoint. A press calls sendPushNotif on the host and pops this fragment
 * off the back stack.
 */
package com.symevel.tornadofree.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.metova.slim.annotation.Layout;
import com.symevel.tornadofree.R;
import com.symevel.tornadofree.ui.base.BaseFragment;
import com.symevel.tornadofree.util.DaggerUtil;
import com.symevel.tornadofree.util.PreferenceUtil;

import javax.inject.Inject;

@Layout( R.layout.fragment_try_it_out )
public class TryItOutFragment extends BaseFragment {
    public static final String TAG = "TryItOutFragment";

    @Inject
    PreferenceUtil mPreferenceUtil;

    @BindView(R.id.send_test_notification_btn2)
    Button sendTestNotificationButton;

    public static TryItOutFragment newInstance() {
        return new TryItOutFragment();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );

        // Dagger
        DaggerUtil.getInstance( ).getApplicationComponent( ).inject( this );
        // getView returns the same root as the view parameter here, since onViewCreated runs after
        // onCreateView returns it.
        getView().setBackgroundColor( Color.WHITE );

        sendTestNotificationButton.setOnClickListener( v -> sendTestNotif(  ) );

        // The checkpoint is set as soon as the view is shown, whether or not the button is ever
        // pressed.
        mPreferenceUtil.setCheckpointTryItOut( true );

    }

    private void exitFragment() {
        getActivity( ).getSupportFragmentManager( )
            .popBackStack( );
    }

    private void sendTestNotif() {
        // The request reaches the host only while it is attached. The cast assumes a HomeActivity.
        HomeActivity home = (HomeActivity) getActivity( );
        if ( home != null ) {
            home.sendPushNotif();
        }
        exitFragment();
    }
}
