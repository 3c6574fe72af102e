/*
 * Positive-button handler for the units dialog. It reads which radio button is checked in the view
 * passed by UnitsDialogListener and stores the matching number through setFontStyle. This reverses
 * the mapping used to preselect the button.
 */
package com.PridaRa.Activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

import com.PridaRa.R;

class UnitsConfirmListener implements DialogInterface.OnClickListener {
    final UnitsDialogListener parent;
    private final View dialogView;

    UnitsConfirmListener(UnitsDialogListener parent, View dialogView)
    {
        this.parent = parent;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        RadioGroup radiogroup = (RadioGroup)dialogView.findViewById(R.id.settings_measureunits_dialog_radiogroup);
        // With nothing checked the group returns -1, and a failure falls back to 0. Neither
        // matches a case, so the preference is left unchanged.
        int selectedId;
        try {
            selectedId = radiogroup.getCheckedRadioButtonId();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            selectedId = 0;
        }
        switch (selectedId) {
            // For example, confirming with the US button checked stores 3.
            case R.id.settings_measureunits_dialog_uk_radiobutton:
                parent.activity.app.getPreferences().setFontStyle(1);
                break;
            case R.id.settings_measureunits_dialog_metric_radiobutton:
                parent.activity.app.getPreferences().setFontStyle(2);
                break;
            case R.id.settings_measureunits_dialog_us_radiobutton:
                parent.activity.app.getPreferences().setFontStyle(3);
                break;
            case R.id.settings_measureunits_dialog_km_radiobutton:
                parent.activity.app.getPreferences().setFontStyle(4);
                break;
        }
    }
}
