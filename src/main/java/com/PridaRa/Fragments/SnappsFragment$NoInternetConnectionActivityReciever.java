package com.PridaRa.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.PridaRa.Extras.AppUtils;

/**
 * Clears serviceStarted and, only while resumed, shows the root again (0 is View.VISIBLE), undoing
 * setServiceStarted(true).
 */
public class SnappsFragment$NoInternetConnectionActivityReciever extends BroadcastReceiver {
    final SnappsFragment fragment;

    public SnappsFragment$NoInternetConnectionActivityReciever(SnappsFragment snappsFragment) {
        this.fragment = snappsFragment;
    }

    public void onReceive(Context context, Intent intent) {
        try {
            this.fragment.serviceStarted = false;
            if (this.fragment.isResumed) {
                this.fragment.setRootVisibility(0);
            }
        } catch (Exception e) {
            AppUtils.sendCrashReport(this.fragment.getSherlockActivity().getApplication(), e, null);
        }
    }
}
