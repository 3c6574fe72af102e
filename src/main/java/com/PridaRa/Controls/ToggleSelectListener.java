/*
 * Callback that ToggleGroup invokes with itself and the checked child's view id.
 */
package com.PridaRa.Controls;

public interface ToggleSelectListener {
    void onItemSelected(ToggleGroup group, int id);
}
