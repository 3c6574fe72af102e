/*
 * Opens one post's comments by passing the POST_UID extra of its starting intent on to a
 * CommentsFragment placed in the content area.
 */
package com.PridaRa.Activities;

import android.os.Bundle;

import com.PridaRa.R;
import com.PridaRa.Fragments.CommentsFragment;
import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.MenuItem;

/**
 * Shows the comments of the post named by the POST_UID extra in a CommentsFragment.
 */
public class CommentsActivity extends SherlockActivityBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(AppThemes.currentTheme);
		super.onCreate(savedInstanceState);
		setTitle(R.string.snapp_comments_label);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// A recreated activity gets its fragment back from the fragment manager.
		if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
			// The fragment is created through its class name and gets its post through arguments,
			// so a recreated fragment still has them.
			CommentsFragment commentsFragment = (CommentsFragment) SherlockFragment.instantiate(this, CommentsFragment.class.getName());
			Bundle args = new Bundle();
			// If the intent has no POST_UID extra, the argument is null.
			args.putString("POST_UID", getIntent().getStringExtra("POST_UID"));
			commentsFragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, commentsFragment).commit();
		}
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		// Other items go to the base class instead of being consumed here.
		return super.onMenuItemSelected(featureId, item);
	}
}
