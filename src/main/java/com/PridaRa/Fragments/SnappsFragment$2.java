package com.PridaRa.Fragments;

/**
 * Clears isLoading one second after the list cursor is bound.
 */
class SnappsFragment$2 implements Runnable {
    final SnappsFragment fragment;

    SnappsFragment$2(SnappsFragment snappsFragment) {
        this.fragment = snappsFragment;
    }

    public void run() {
        this.fragment.isLoading = false;
    }
}
