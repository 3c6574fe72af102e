/*
 * Callback interface that passes one selected int value to its implementer.
 */
package com.PridaRa.callbacks;

public interface ValueCallback {
	void onSelected(int value);
}
