/*
 * Negative-button handler for the units dialog. It does nothing, so the stored preference stays
 * unchanged.
 */
package com.PridaRa.Activities;

import android.content.DialogInterface;

class UnitsCancelListener implements DialogInterface.OnClickListener {
    final UnitsDialogListener parent;

    UnitsCancelListener(UnitsDialogListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // cancelled...
    }
}
