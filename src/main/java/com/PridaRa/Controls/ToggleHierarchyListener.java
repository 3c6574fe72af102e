/*
 * Hierarchy listener installed on a ToggleGroup: it attaches the group's shared check listener to
 * each ToggleButton added directly to the group, detaches it on removal, then forwards both events
 * to any outside listener given through the group's setOnHierarchyChangeListener.
 */
package com.PridaRa.Controls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

class ToggleHierarchyListener implements ViewGroup.OnHierarchyChangeListener
{
    final ToggleGroup group;
    ViewGroup.OnHierarchyChangeListener delegate;

    ToggleHierarchyListener(ToggleGroup group)
    {
        this.group = group;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (parent == group && child instanceof ToggleButton) {

            // The group tracks and looks up buttons by id, so a button without one gets its
            // hashCode as id.
            if (child.getId() == View.NO_ID) {
                child.setId(child.hashCode());
            }

            ((ToggleButton)child).setOnCheckedChangeListener(group.checkedListener);
        }

        if (delegate != null) {
            delegate.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

        if (parent == group && child instanceof ToggleButton) {
            ((ToggleButton)child).setOnCheckedChangeListener(null);
        }

        // Delegate to any listener set from outside
        if (delegate != null) {
            delegate.onChildViewRemoved(parent, child);
        }
    }
}
