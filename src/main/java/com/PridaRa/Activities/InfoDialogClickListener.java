/*
 * Two-step click handler for the info dialog header. The first click swaps the icon and message
 * for the progress layout, and a later click dismisses the dialog.
 */
package com.PridaRa.Activities;

import android.view.View;

class InfoDialogClickListener implements View.OnClickListener
{
    final InfoDialogFragment dialog;

    InfoDialogClickListener(InfoDialogFragment dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // showingInfo is cleared here, so the next click takes the dismiss branch.
        if(dialog.showingInfo)
        {
            dialog.showingInfo = false;
            dialog.progressLayout.setVisibility(View.VISIBLE);
            dialog.icon.setVisibility(View.INVISIBLE);
            dialog.message.setVisibility(View.INVISIBLE);
        }
        else
        {
            dialog.dismiss();
        }
    }
}
