/*
 * Base activity that caches the application object, reports each start and stop to EasyTracker,
 * forwards activity results to the active Facebook session, and sets a 32-bit window format once
 * the window is attached.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.facebook.Session;
import com.google.analytics.tracking.android.EasyTracker;

public class SlidingActivityBase extends SherlockFragmentActivity {
    protected LinearLayout contentLayout;
    protected SnappApplication app;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.app = ((SnappApplication) getApplication());
    }

    protected void onStart() {
        super.onStart();
        // Paired with activityStop in onStop so the tracker sees each visible period.
        EasyTracker.getInstance(this).activityStart(this);
    }

    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    public void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each result goes to the active Facebook Session, if one exists, so login or permission
        // flows started from this activity can finish.
        if (Session.getActiveSession() != null)
            Session.getActiveSession().onActivityResult(this, requestCode,
                    resultCode, data);
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // RGBA_8888 gives the window a full 32-bit surface.
        window.setFormat(PixelFormat.RGBA_8888);
    }

}
