/*
 * Holds the row's container, its two half layouts and an ItemViewHolder for each half. An adapter
 * can then rebind a recycled row without looking up its views again. The class holds plain getters
 * and setters: nothing is created, checked or copied here, and a field is null until set.
 */
package com.PridaRa.ViewHolders;

import android.widget.LinearLayout;

/**
 * One row of the paired grid: two halves, each bound through its own ItemViewHolder.
 */
public class GridViewHolder {
	private LinearLayout firstHalf;
	private LinearLayout secondHalf;
	private LinearLayout container;
	private ItemViewHolder firstHolder;
	private ItemViewHolder secondHolder;

	public LinearLayout getFirstHalf() {
		return firstHalf;
	}
	public void setFirstHalf(LinearLayout firstHalf) {
		this.firstHalf = firstHalf;
	}

	public LinearLayout getSecondHalf() {
		return secondHalf;
	}
	public void setSecondHalf(LinearLayout secondHalf) {
		this.secondHalf = secondHalf;
	}

	public LinearLayout getContainer() {
		return container;
	}
	public void setContainer(LinearLayout container) {
		this.container = container;
	}

	public ItemViewHolder getFirstHolder() {
		return firstHolder;
	}
	public void setFirstHolder(ItemViewHolder firstHolder) {
		this.firstHolder = firstHolder;
	}

	public ItemViewHolder getSecondHolder() {
		return secondHolder;
	}
	public void setSecondHolder(ItemViewHolder secondHolder) {
		this.secondHolder = secondHolder;
	}
}
