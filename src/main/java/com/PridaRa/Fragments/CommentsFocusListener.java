/*
 * Shows the soft keyboard for the fragment's editText when the watched view gains focus and hides
 * it when focus is lost, always acting on editText rather than on the view passed in.
 */
package com.PridaRa.Fragments;

import android.view.View;

import com.PridaRa.Extras.AppUtils;

class CommentsFocusListener implements View.OnFocusChangeListener {
	final CommentsFragment fragment;

	CommentsFocusListener(CommentsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus) {
			AppUtils.showKeyboard(fragment.getSherlockActivity(), fragment.editText);
		} else {
			AppUtils.hideKeyboard(fragment.getSherlockActivity(), fragment.editText);
		}
	}
}
