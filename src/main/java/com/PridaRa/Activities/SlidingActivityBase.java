package com.PridaRa.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.facebook.Session;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Base activity that sends activity start and stop events to the analytics tracker and hands
 * activity results to the Facebook session.
 */
public class SlidingActivityBase extends SherlockFragmentActivity {
    protected LinearLayout contentLayout;
    protected SnappApplication app;

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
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

    public void onActivityResult(int paramInt1, int paramInt2,
            Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);

        // Forwards results so a Facebook login started from this activity can complete.
        if (Session.getActiveSession() != null)
            Session.getActiveSession().onActivityResult(this, paramInt1,
                    paramInt2, paramIntent);
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window localWindow = getWindow();
        // 1 is PixelFormat.RGBA_8888, giving the window a full 32-bit surface.
        localWindow.setFormat(1);
    }

}
