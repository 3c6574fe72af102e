/*
 * Facebook session status callback for the login screen. It reports session errors, and it keeps
 * the activity's progress dialog visible while the session is opening or open, hiding it in every
 * other state.
 */
package com.PridaRa.Activities;

import android.view.Gravity;
import android.widget.Toast;

import com.PridaRa.R;
import com.PridaRa.Extras.AppUtils;
import com.facebook.Session;
import com.facebook.SessionState;

class FacebookSessionCallback implements Session.StatusCallback
{
    final SnappLoginActivity activity;

    FacebookSessionCallback(SnappLoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception)
    {
        if(exception != null)
        {
            // Only errors that have a message are examined. The crash report below is sent for
            // each of them, and the toast appears only when the message contains the unrecognized
            // login-dialog text.
            if(exception.getMessage() != null) {
                if(exception.getMessage().contains("Unrecognized 'com.facebook.platform.protocol.PROTOCOL_ACTION' extra: 'com.facebook.platform.action.request.LOGIN_DIALOG'"))
            {
                Toast toast = Toast.makeText(this.activity, this.activity.getResources().getString(R.string.incompatible_facebook_version_error_message), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
                AppUtils.sendCrashReport(activity.app, exception, null);
        }
        }

        // Show is guarded by isShowing so repeated callbacks in open states do not show it again;
        // any other state, including closed or failed, cancels it.
        if(state == SessionState.OPENED || state == SessionState.OPENING || state == SessionState.OPENED_TOKEN_UPDATED) {
            if(!activity.progressDialog.isShowing()) {
                activity.progressDialog.show();
            }
        }
        else {
            if(activity.progressDialog.isShowing())
                activity.progressDialog.cancel();
        }
    }
}
