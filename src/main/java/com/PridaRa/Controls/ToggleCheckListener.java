/*
 * Checked-change handler shared by every ToggleButton in a ToggleGroup, which makes the buttons
 * behave as a single choice and reports each new choice to the group.
 */
package com.PridaRa.Controls;

import android.widget.CompoundButton;

class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final ToggleGroup group;

    ToggleCheckListener(ToggleGroup group)
    {
        this.group = group;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean check)
    {
        if(!group.suppressEvents) {
            int checkedid = button.getId();

            // Suppress events while changing child's checked status
            group.suppressEvents = true;

            // Tapping the already-checked button turns it off, so it is re-checked and the
            // selection cannot be cleared.
            if (group.checkedId == checkedid) {
                group.setChildChecked(group.checkedId, true);
            } else {
                // For example, with button 5 checked, checking 7 unchecks 5 here, then
                // setCheckedId records and reports 7.
                if (group.checkedId != -1) {
                    group.setChildChecked(group.checkedId, false);
                }
            }
            // Stop suppressing events
            group.suppressEvents = false;
            group.setCheckedId(checkedid);
        }
    }
}
