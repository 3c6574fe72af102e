/*
 * Passes a Facebook Graph user result from the settings screen on to UserService. It reads the
 * e-mail from the raw user JSON when that key is present and takes the active session's access
 * token. It then starts the service with the name, Facebook id, a fresh random request id, service
 * type 5 and a flag marking the request as sent from the settings screen.
 */
package com.PridaRa.Activities;

import android.content.Intent;

import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Services.UserService;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

	class FacebookUserCallback implements Request.GraphUserCallback{
		
		final SettingsActivity activity;
		
		
		FacebookUserCallback(SettingsActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onCompleted(GraphUser user, Response response) {
			// A null user makes no service call at all.
			if (user != null) {
				JSONObject userJsonObj = user.getInnerJSONObject();
				// The value defaults to empty, so the USER_EMAIL extra is still sent when the JSON
				// has no email key or reading it throws.
				String userEmail = "";
				try {
					if (userJsonObj.has("email")) {
						userEmail = userJsonObj.getString("email");
					}
				} catch (JSONException e) {
					// A parse failure is only reported, and the flow goes on with the empty
					// e-mail.
					AppUtils.sendCrashReport(activity.app, e, null);
				}

				/* make the API call */

				String userFacebookAccessToken = Session.getActiveSession().getAccessToken();

				// Each call gets a new random UUID, sent as a string under REQUEST_UID.
				UUID requestUid = UUID.randomUUID();

				
				Intent intent = new Intent(activity, UserService.class);
				intent.putExtra("REQUEST_UID",
						requestUid.toString());
				intent.putExtra("SERVICE_TYPE_CODE",
						5);
				intent.putExtra("USER_NAME", user.getName());
				intent.putExtra("USER_EMAIL", userEmail);
				intent.putExtra("USER_FACEBOOK_ID",
						user.getId());
				intent.putExtra("USER_FACEBOOK_ACCESS_TOKEN",
						userFacebookAccessToken);
				intent.putExtra("IS_SETTINGS_SCREEN_REQ", true);
				// The service is started, not bound; any reply must arrive some other way, such as
				// a broadcast.
				activity.startService(intent);
			}
		}
		
	}
