/*
 * On each click, opens the activity's sort popup anchored below its menu button, shifted ten
 * pixels to the left.
 */
package com.PridaRa.Activities;

import android.view.View;

class NishlisDropDownListener implements View.OnClickListener {
    final NishlisActivity activity;

    NishlisDropDownListener(NishlisActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.sortPopup.showAsDropDown(activity.menuButton, -10, 0);
    }
}
