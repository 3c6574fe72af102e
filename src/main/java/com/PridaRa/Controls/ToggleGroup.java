/*
 * LinearLayout that turns its ToggleButton children into a single-choice group and reports the
 * chosen view id to a ToggleSelectListener. A ToggleHierarchyListener gives each added
 * ToggleButton the shared ToggleCheckListener; that listener and addView keep checkedId current
 * through setChildChecked and setCheckedId. suppressEvents is raised while the group changes a
 * child itself, so the check listener ignores those changes.
 */
package com.PridaRa.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

public class ToggleGroup extends LinearLayout
{
    /**
     * View id of the checked child, or -1 while none is checked.
     */
    int checkedId = -1;

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    public ToggleGroup(Context context) {
        super(context);
        // Only this constructor forces vertical; the XML constructor keeps the orientation from
        // attributes.
        setOrientation(VERTICAL);
        setupListeners();
    }

    public ToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    private ToggleHierarchyListener hierarchyListener;

    private void setupListeners()
    {
        checkedListener = new ToggleCheckListener(this);
        hierarchyListener = new ToggleHierarchyListener(this);
        // Goes through super because the override below only stores an outside listener as a
        // delegate.
        super.setOnHierarchyChangeListener(hierarchyListener);

    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener)
    {
        // The outside listener still receives every child add and remove, after
        // ToggleHierarchyListener has handled it.
        hierarchyListener.delegate = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Re-checks the child that addView selected during inflation and reports it to the select
        // listener again.
        if (checkedId != -1) {
            // Suppress firing of events while setting the
            // child to checked
            suppressEvents = true;
            setChildChecked(checkedId, true);
            suppressEvents = false;
            // Call the method to make sure the field is still set correctly
            setCheckedId(checkedId);
        }
    }

    boolean suppressEvents = false;
    CompoundButton.OnCheckedChangeListener checkedListener;

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if(child instanceof ToggleButton) {
            // Is checked?
            ToggleButton childbutton = (ToggleButton) child;

            // A newly added checked button replaces the current selection; the previous one is
            // unchecked with events suppressed.
            if(childbutton.isChecked()) {
                // Suppress events while unchecking the
                // previously checked view
                this.suppressEvents = true;
                if (checkedId != -1) {
                    setChildChecked(checkedId, false);
                }
                this.suppressEvents = false;
                setCheckedId(childbutton.getId());
            }
        }

        // Adding the child triggers ToggleHierarchyListener, which attaches the check listener.
        super.addView(child, index, params);
    }

    /**
     * Notifies the select listener on every call, even when the id is unchanged.
     */
    void setCheckedId(int id)
    {
        this.checkedId = id;

        if (selectListener != null) {
            selectListener.onItemSelected(this, this.checkedId);
        }
    }

    final void setChildChecked(int id, boolean checked) {

        View child = findViewById(id);
        // Does nothing when no descendant has this id or the view found is not a ToggleButton.
        if(child != null && child instanceof ToggleButton) {
            ToggleButton button = (ToggleButton) child;
            button.setChecked(checked);
        }
    }

    private ToggleSelectListener selectListener;

    public void setSelectListener(ToggleSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public ToggleGroupLayoutParams createLayoutParams(AttributeSet attrs)
    {
        return new ToggleGroupLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params type fails this check, so ViewGroup converts it through
        // generateLayoutParams before adding the child.
        return p instanceof ToggleGroupLayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap_content in both directions.
        return new ToggleGroupLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }
}
