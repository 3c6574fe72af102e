/*
 * Reloads the posts of the activity's snapps fragment on every click, leaving all the work to the
 * fragment.
 */
package com.PridaRa.Activities;

import android.view.View;

class NishlisRefreshListener implements View.OnClickListener {
    final NishlisActivity activity;

    NishlisRefreshListener(NishlisActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.snappsFragment.reloadPosts();
    }
}
