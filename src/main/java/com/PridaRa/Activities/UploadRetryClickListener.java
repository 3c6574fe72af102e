/*
 * Positive-button handler of the re-authentication dialog. It opens a Facebook session through the
 * FacebookSessionManager singleton on the upload activity, with that activity's statusCallback
 * receiving the session updates.
 */
package com.PridaRa.Activities;

import android.content.DialogInterface;

import com.PridaRa.session.FacebookSessionManager;

class UploadRetryClickListener implements DialogInterface.OnClickListener
{
    final UploadRetryCallback retryCallback;

    UploadRetryClickListener(UploadRetryCallback retryCallback)
    {
        this.retryCallback = retryCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        FacebookSessionManager.getInstance().openSession(retryCallback.dialogHolder.owner.activity, retryCallback.dialogHolder.owner.activity.statusCallback, true);
    }
}
