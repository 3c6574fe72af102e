/*
 * Request callback for an upload. It always dismisses the activity's progress dialog first, then
 * shows a long toast saying the upload failed or succeeded, depending on whether the response has
 * an error.
 */
package com.PridaRa.Activities;

import android.widget.Toast;

import com.PridaRa.R;
import com.facebook.Request;
import com.facebook.Response;

class UploadResultCallback implements Request.Callback
{
    final UploadImageSupportSlidingActivity activity;

    UploadResultCallback(UploadImageSupportSlidingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Response response)
    {
        activity.progressDialog.dismiss();
        // Any error object counts as failure, whatever its code.
        if(response.getError() != null)
        {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.failed_status_message), Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.uploaded_status_message), Toast.LENGTH_LONG).show();
        }
    }
}
