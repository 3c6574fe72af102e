/*
 * Gives the grid code one shared settings object; its flag starts false, so auto-size is on unless
 * something disables it.
 */
package com.PridaRa.Adapters;

/**
 * Layout settings of the paired grid. Auto-size, on unless disabled, scales the two images of a
 * row to a common height that fills the row.
 */
class GridSettings {
	/**
	 * The instance is created once, when the class is loaded.
	 */
	private static final GridSettings instance = new GridSettings();
	private boolean autoSizeDisabled;

	static GridSettings getInstance() {
		return instance;
	}

	boolean isAutoSizeDisabled() {
		return autoSizeDisabled;
	}
}
