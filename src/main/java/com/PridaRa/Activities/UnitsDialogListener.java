/*
 * Builds and shows the measure-units dialog on click. It inflates the dialog layout and checks the
 * radio button matching the number from getFontStyle. It wires Ok to UnitsConfirmListener, which
 * gets the same inflated view to read the choice back, and Cancel to UnitsCancelListener.
 */
package com.PridaRa.Activities;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.PridaRa.R;

class UnitsDialogListener implements View.OnClickListener {
    final PreferencesActivity activity;

    UnitsDialogListener(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // A fresh view is inflated on every click, so each dialog starts from the stored value
        // rather than from an earlier dialog's state.
        View alertView = LayoutInflater.from(activity).inflate(R.layout.settings_measure_units_dialog_layout, null);
        RadioButton metricHandle=(RadioButton)alertView.findViewById(R.id.settings_measureunits_dialog_metric_radiobutton);
        RadioButton kmHandle=(RadioButton)alertView.findViewById(R.id.settings_measureunits_dialog_km_radiobutton);
        RadioButton usHandle=(RadioButton)alertView.findViewById(R.id.settings_measureunits_dialog_us_radiobutton);
        RadioButton ukHandle=(RadioButton)alertView.findViewById(R.id.settings_measureunits_dialog_uk_radiobutton);

        // Preference values: 1 = UK, 2 = metric, 3 = US, 4 = metric (km)
        switch( activity.app.getPreferences().getFontStyle() ) {
            case 1:
                ukHandle.setChecked(true);
                break;
            case 2:
                metricHandle.setChecked(true);
                break;
            case 3:
                usHandle.setChecked(true);
                break;
            case 4:
                kmHandle.setChecked(true);
                break;
            // Any other stored value leaves all four buttons unchecked.
            default:
                break;
        }

        // The button labels are literal strings, unlike the title, which comes from resources.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.measure_units_dialog_title))
                .setView(alertView)
                .setPositiveButton("Ok", new UnitsConfirmListener(this, alertView))
                .setNegativeButton("Cancel", new UnitsCancelListener(this)).show();
    }
}
