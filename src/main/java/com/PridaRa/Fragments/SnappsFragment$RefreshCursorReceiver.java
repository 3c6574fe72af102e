package com.PridaRa.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.PridaRa.Extras.AppUtils;

public class SnappsFragment$RefreshCursorReceiver extends BroadcastReceiver {
    final SnappsFragment fragment;

    public SnappsFragment$RefreshCursorReceiver(SnappsFragment snappsFragment) {
        this.fragment = snappsFragment;
    }

    public void onReceive(Context context, Intent intent) {
        try {
            // Reloads through the loader for the current mode, and only once that loader exists.
            // Before the first load this broadcast only sets skipNextRefresh.
            if (this.fragment.isListView) {
                if (this.fragment.skipNextRefresh && this.fragment.cursorLoader != null) {
                    this.fragment.loadPosts();
                }
                this.fragment.skipNextRefresh = true;
                return;
            }
            if (this.fragment.skipNextRefresh && this.fragment.postsFetcher != null) {
                this.fragment.loadPosts();
            }
            this.fragment.skipNextRefresh = true;
        } catch (Exception e) {
            AppUtils.sendCrashReport(this.fragment.app, e, null);
        }
    }
}
