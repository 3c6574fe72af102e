/*
 * Reacts to the settings screen's Facebook checkbox changing state. Checking it opens a session
 * through FacebookSessionManager with the activity's sessionCallback. Unchecking it closes the
 * active session, clears its token, records the logout in preferences and hides the user name.
 */
package com.PridaRa.Activities;

import android.widget.CompoundButton;

import com.PridaRa.session.FacebookSessionManager;
import com.facebook.Session;

class FacebookToggleListener implements CompoundButton.OnCheckedChangeListener {
				
				final SettingsActivity activity;
				
				FacebookToggleListener(SettingsActivity activity){
					this.activity = activity;
				}
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {

					// suppressListener lets the activity set the box in code without starting a
					// login or logout.
					if (!activity.suppressListener) {

						if (isChecked) {

							FacebookSessionManager.getInstance()
									.openSession(activity,
											activity.sessionCallback, false);

						} else {
							Session session = Session.getActiveSession();

							if (session != null) {
								session.closeAndClearTokenInformation();
							}

							activity.app.getPreferences()
									.setFacebookLoggedIn(false);

							// This re-syncs the box from preferences, which were just set to
							// false, so it reads unchecked.
							activity.facebookCheckBox.setChecked(activity.app
									.getPreferences().isFacebookLoggedIn());
							activity.userNameText
									.setVisibility(android.view.View.GONE);

						}

					}

				}
			}
