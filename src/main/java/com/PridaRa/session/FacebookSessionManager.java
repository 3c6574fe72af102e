/*
 * A singleton helper around the Facebook SDK's static active session. openSession creates and
 * registers a new active session when none exists or the current one is closed, then opens it for
 * publish or read with the matching permission list from DefaultLists. requestPublishPermissions
 * either adds publish permissions to an open session or falls back to openSession in publish mode.
 * hasPublishPermission checks the active session for publish_actions. The status callback passed
 * in receives the session state changes that follow.
 */
package com.PridaRa.session;

import java.util.List;

import android.support.v4.app.FragmentActivity;

import com.PridaRa.R;
import com.PridaRa.Activities.DefaultLists;
import com.facebook.Session;
import com.facebook.Session.OpenRequest;
import com.facebook.Session.StatusCallback;

public class FacebookSessionManager {
	/**
	 * Created eagerly when the class loads, and the private constructor stops any other instance
	 * from being made.
	 */
	private static final FacebookSessionManager instance = new FacebookSessionManager();


	private FacebookSessionManager() {
	}

	public static FacebookSessionManager getInstance() {
		return instance;
	}

	public boolean isSessionOpened(FragmentActivity activity) {
		boolean isOpened = false;
		// Returns false when there is no active session, as well as when one exists but is not
		// open.
		Session session = Session.getActiveSession();
		if (session != null) {
			if (session.isOpened()) {
				isOpened = true;
			}
		}

		return isOpened;
	}
	
	public void openSession(FragmentActivity activity, StatusCallback callback, boolean isPublishSession){
		
		Session session = Session.getActiveSession();
		// A closed session cannot be reopened, so a new one is built and made the active session
		// in its place.
		if (session == null || session.getState().isClosed()) {
			Session.Builder builder = new Session.Builder(activity);
			// The application id comes from the facebook_app_id string resource.
			builder.setApplicationId(activity.getResources().getString(R.string.facebook_app_id));
			session = builder.build();
			Session.setActiveSession(session);
		}

		// An open session is left as it is. Otherwise the permission list depends on
		// isPublishSession: publishPermissions for publish, readPermissions for read.
		if(!session.isOpened()){		
			OpenRequest openRequest = new Session.OpenRequest(activity);
			if (openRequest != null) {
				openRequest.setCallback(callback);
				if(isPublishSession){
					openRequest.setPermissions(DefaultLists.publishPermissions);
					session.openForPublish(openRequest);
				}
				else{
					openRequest.setPermissions(DefaultLists.readPermissions);
					session.openForRead(openRequest);
				}
			}
		}
	}

	/**
	 * Returns true when publish permissions were requested on an already open session. Returns
	 * false when a publish session had to be opened instead.
	 */
	public boolean requestPublishPermissions(FragmentActivity activity, StatusCallback callback) {
		boolean isOpened = true;
		Session session = Session.getActiveSession();
		// With no open active session, a publish session is opened instead and false is returned.
		// Otherwise extra publish permissions are requested on the open session and true is
		// returned.
		if (session == null || !session.isOpened()) {
			openSession(activity, callback, true);
			isOpened=false;
		}
		else{
			Session.NewPermissionsRequest permissionRequest = new Session.NewPermissionsRequest(
					activity, DefaultLists.publishPermissions);
			permissionRequest.setCallback(callback);
			session.requestNewPublishPermissions(permissionRequest);
		}
		return isOpened;
	}

	public boolean hasPublishPermission()
	{
		boolean hasPermissions = false;
		Session session = Session.getActiveSession();
		if (session != null) {
			List<String> permissions = session.getPermissions();
			// Only the exact string publish_actions counts as publish permission here. With no
			// active session, the result is false.
			if(permissions.contains("publish_actions")){
				hasPermissions = true;
			}
		}
		return hasPermissions;
	}
}
