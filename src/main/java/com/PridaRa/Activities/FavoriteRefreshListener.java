/*
 * Reloads the favorites fragment's posts on every click of the view it is attached to, through the
 * owning activity.
 */
package com.PridaRa.Activities;

import android.view.View;

class FavoriteRefreshListener implements View.OnClickListener {
    final FavoriteActivity activity;

    FavoriteRefreshListener(FavoriteActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.favoritesFragment.reloadPosts();
    }
}
