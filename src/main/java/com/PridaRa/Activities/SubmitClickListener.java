/*
 * Click handler that calls submit on the RegisterActivity it holds.
 */
package com.PridaRa.Activities;

import android.view.View;

class SubmitClickListener implements View.OnClickListener{
	
	final RegisterActivity activity;
	
	SubmitClickListener(RegisterActivity activity){
		this.activity = activity;
	}
		@Override
		public void onClick(View v) {
			activity.submit();
		}
	}
