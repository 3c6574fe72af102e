package com.PridaRa.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards GET_POSTS_RESPONSE broadcasts. The fragment unregisters this receiver after the first
 * one.
 */
public class SnappsFragment$GetItemsReceiver extends BroadcastReceiver {
    final SnappsFragment fragment;

    public SnappsFragment$GetItemsReceiver(SnappsFragment snappsFragment) {
        this.fragment = snappsFragment;
    }

    public void onReceive(Context context, Intent intent) {
        intent.getStringExtra("REQUEST_UID");
        this.fragment.onGetItemsResponse(intent);
    }
}
