/*
 * Closes the registration screen on click by finishing the RegisterActivity it holds; no result is
 * set first.
 */
package com.PridaRa.Activities;

import android.view.View;

	class CancelClickListener implements View.OnClickListener{

		final RegisterActivity activity;
		
		CancelClickListener(RegisterActivity activity){
			this.activity = activity;
		}
		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
