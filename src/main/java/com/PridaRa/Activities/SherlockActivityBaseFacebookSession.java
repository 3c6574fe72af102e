/*
 * Adds Facebook's UiLifecycleHelper to the base activity by passing each lifecycle event to it
 * after the base class has handled it.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;

import com.facebook.UiLifecycleHelper;

/**
 * Activity which can utilise facebook sessions
 * 
 * @see SherlockActivityBase
 */
public class SherlockActivityBaseFacebookSession extends SherlockActivityBase {
	/**
	 * Not created here; a subclass must assign it before onResume, because every lifecycle
	 * override calls it without a null check.
	 */
	protected UiLifecycleHelper facebookHelper;
	
	@Override
	protected void onResume() {
		super.onResume();
		facebookHelper.onResume();
	}
	
	@Override
	 protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    facebookHelper.onSaveInstanceState(outState);
	}
	 
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // The base class has already passed the result to the active session, so the helper sees
	    // it after that.
	    facebookHelper.onActivityResult(requestCode, resultCode, data);
	}
	 
	@Override
	public void onPause() {
	    super.onPause();
	    facebookHelper.onPause();
	}
	 
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    facebookHelper.onDestroy();
	}
	
	@Override
	public void onAttachedToWindow() {
	    super.onAttachedToWindow();
	    Window window = getWindow();
	    // Use a 32-bit RGBA window format
	    window.setFormat(PixelFormat.RGBA_8888);
	}
}
