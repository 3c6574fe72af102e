package com.PridaRa.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the service reply, stores the paging state, starts or refreshes the loader, then
 * unregisters itself so each request gets one reply.
 */
public class CommentsFragment$GetCommentsReceiver extends BroadcastReceiver {
	final CommentsFragment fragment;

	public CommentsFragment$GetCommentsReceiver(CommentsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String requestUid = intent.getStringExtra("REQUEST_UID");
		String message = intent.getStringExtra("RETURNED_MESSAGE");
		// A missing extra yields -1, which is below 30, so hasMore turns false.
		fragment.latestOrdinal = intent.getIntExtra("LASTEST_ORDINAL", -1);
		fragment.newItemCount = intent.getIntExtra("NUMBER_OF_NEW_ITEMS", -1);
		if(fragment.newItemCount < 30) {
			fragment.hasMore = false;
		}
		if(fragment.contentLoader == null) {
			fragment.getLoaderManager().initLoader(0, fragment.args, fragment);
		} else {
			fragment.contentLoader.onContentChanged();
		}
		// showComments ignores loader results until this is true.
		fragment.responseReceived = true;
		synchronized(fragment.lock) {
			if(fragment.receiver != null && !fragment.receiverUnregistered) {
				fragment.getSherlockActivity().unregisterReceiver(fragment.receiver);
				fragment.receiverUnregistered = true;
			}
		}
	}
}
