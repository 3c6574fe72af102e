/*
 * Text watcher that keeps a ClearableEditText's clear button visible only while the field holds at
 * least one character.
 */
package com.PridaRa.Controls;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ClearTextWatcher implements TextWatcher
{
    final ClearableEditText owner;

    ClearTextWatcher(ClearableEditText clearableEditText)
    {
        owner=clearableEditText;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count)
    {
        if (s.length() > 0) {
            owner.clearButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            owner.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only onTextChanged does work; this callback and beforeTextChanged are required by
     * TextWatcher and left empty.
     */
    @Override
    public void afterTextChanged(final Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
    {
    }
}
