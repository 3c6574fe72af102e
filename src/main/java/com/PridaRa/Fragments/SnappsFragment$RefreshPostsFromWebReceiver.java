package com.PridaRa.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.PridaRa.Extras.AppUtils;

public class SnappsFragment$RefreshPostsFromWebReceiver extends BroadcastReceiver {
    final SnappsFragment fragment;

    public SnappsFragment$RefreshPostsFromWebReceiver(SnappsFragment snappsFragment) {
        this.fragment = snappsFragment;
    }

    public void onReceive(Context context, Intent intent) {
        try {
            // Reads LATEST_ORDINAL and NUMBER_OF_POSTS. Missing extras default to -1, which counts
            // as fewer than 24 and ends paging.
            this.fragment.latestOrdinal = intent.getIntExtra("LATEST_ORDINAL", -1);
            this.fragment.latestLikeCount = intent.getIntExtra("LATEST_LIKE_COUNT", -1);
            this.fragment.numberOfPosts = intent.getIntExtra("NUMBER_OF_POSTS", -1);
            if (this.fragment.numberOfPosts < 24) {
                this.fragment.hasMorePosts = false;
            }
            // Set before loadPosts so the refreshed cursor is shown.
            this.fragment.responseReceived = true;
            this.fragment.loadPosts();
        } catch (Exception e) {
            AppUtils.sendCrashReport(this.fragment.app, e, null);
        }
    }
}
