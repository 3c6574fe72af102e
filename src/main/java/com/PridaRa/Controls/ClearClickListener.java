/*
 * Click handler for a ClearableEditText's clear button: it empties the owner's field, refocuses it
 * and shows the keyboard.
 */
package com.PridaRa.Controls;

import android.view.View;

import com.PridaRa.Extras.AppUtils;

class ClearClickListener implements View.OnClickListener
{
    final ClearableEditText owner;

    ClearClickListener(ClearableEditText clearableEditText)
    {
        owner= clearableEditText;
    }

    @Override
    public void onClick(final View v) {
        // Emptying the text also fires ClearTextWatcher, which hides this button.
        owner.editText.setText("");
        owner.editText.requestFocus();
        AppUtils.showKeyboard(owner.context, owner.editText);
    }
}
