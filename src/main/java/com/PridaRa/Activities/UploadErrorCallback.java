/*
 * Request callback that dismisses the upload activity's progress dialog only when the response
 * carries an error. A successful response leaves the dialog showing.
 */
package com.PridaRa.Activities;

import com.facebook.Request;
import com.facebook.Response;

class UploadErrorCallback implements Request.Callback
{
    final UploadImageSupportSlidingActivity activity;

    UploadErrorCallback(UploadImageSupportSlidingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompleted(Response response)
    {
        if(response.getError() != null)
        {
            activity.progressDialog.dismiss();
        }
    }
}
