/*
 * Text watcher for the edit-profile screen that marks the password as changed once any edit
 * completes; the before-change and on-change hooks do nothing.
 */
package com.PridaRa.Activities;

import android.text.Editable;
import android.text.TextWatcher;

class ProfileChangeWatcher implements TextWatcher {
    final EditProfileActivity activity;

    ProfileChangeWatcher(EditProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set after every edit, even one that restores the original text; this class never clears
        // it.
        activity.passwordChanged = true;
    }
}
