/*
 * Request callback used by PhotoUploader that closes the progress dialog and then either asks the
 * user to re-authenticate or reports success. Choosing the positive button passes this callback to
 * UploadRetryClickListener, which reopens the Facebook session through the activity reached via
 * dialogHolder.owner.
 */
package com.PridaRa.Activities;

import android.app.AlertDialog;
import android.widget.Toast;

import com.PridaRa.R;
import com.facebook.Request;
import com.facebook.Response;

class UploadRetryCallback implements Request.Callback
{
    final UploadImageSupportSlidingActivity.PhotoUploader dialogHolder;

    UploadRetryCallback(UploadImageSupportSlidingActivity.PhotoUploader dialogHolder)
    {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onCompleted(Response response) {
        // Checked first so a dialog that is already closed is not dismissed again.
        if (dialogHolder.owner.activity.progressDialog.isShowing())
            dialogHolder.owner.activity.progressDialog.dismiss();
        // An error with code -1 is not treated as an authentication problem. It falls through to
        // the success toast, as does a response with no error.
        if (response.getError() != null && response.getError().getErrorCode() != -1) {
            new AlertDialog.Builder(dialogHolder.owner.activity)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(dialogHolder.owner.activity.getResources().getString(R.string.need_authentication_dialog_title))
                    .setMessage(dialogHolder.owner.activity.getResources().getString(R.string.need_authentication_dialog_message))
                    .setPositiveButton(dialogHolder.owner.activity.getResources().getString(R.string.need_authentication_dialog_positive_button),
                            new UploadRetryClickListener(this))
                    .setNegativeButton(dialogHolder.owner.activity.getResources().getString(R.string.need_authentication_dialog_negative_button), null)
                    .show();

        } else {
            Toast.makeText(dialogHolder.owner.activity.app, dialogHolder.owner.activity.getResources().getString(R.string.uploaded_status_message), Toast.LENGTH_LONG).show();
        }
    }
}
