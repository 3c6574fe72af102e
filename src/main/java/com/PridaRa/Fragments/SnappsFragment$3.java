package com.PridaRa.Fragments;

/**
 * Clears isLoading one second after the grid cursor is bound.
 */
class SnappsFragment$3 implements Runnable {
    final SnappsFragment fragment;

    SnappsFragment$3(SnappsFragment snappsFragment) {
        this.fragment = snappsFragment;
    }

    public void run() {
        this.fragment.isLoading = false;
    }
}
