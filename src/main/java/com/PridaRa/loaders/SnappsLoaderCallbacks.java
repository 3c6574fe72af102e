/*
 * Loader callbacks for a SnappsFragment. They run a BusinessListLoader under loader id 1 and pass
 * each finished cursor to the fragment's showAltCursor, then call clearAltCursor when the loader
 * resets. load always goes through initLoader. reload does the same until a loader has been
 * created, and after that asks the existing loader to reload through onContentChanged.
 */
package com.PridaRa.loaders;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.PridaRa.Fragments.SnappsFragment;

public class SnappsLoaderCallbacks implements LoaderManager.LoaderCallbacks {
	private SnappsFragment fragment;
	private BusinessListLoader loader;

	public SnappsLoaderCallbacks(SnappsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Kept so that reload() can force a reload of this same loader.
		this.loader = new BusinessListLoader(this.fragment.getSherlockActivity(), args);
		return this.loader;
	}

	public void deliverCursor(Loader<Cursor> loader, Cursor c) {
		fragment.showAltCursor(c);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		deliverCursor((Loader<Cursor>) loader, (Cursor) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		fragment.clearAltCursor();
	}

	public void reload(Bundle args) {
		if (loader == null) {
			// initLoader reuses any existing loader with id 1, so args only take effect when the
			// loader is first created.
			fragment.getLoaderManager().initLoader(1, args, this);
		} else {
			// The args passed here are ignored. The existing loader keeps the view type it was
			// constructed with.
			loader.onContentChanged();
		}
	}

	public void load(Bundle args) {
		fragment.getLoaderManager().initLoader(1, args, this);
	}

}
