/*
 * A single static partial wake lock keeps the CPU running while the screen may be off. Both
 * methods lock on the class, so calls from different threads don't interleave.
 */
package com.PridaRa;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake while a push broadcast is handled: acquire before, release after. One lock
 * is held at a time.
 */
public class WakeLockHolder {
	private static PowerManager.WakeLock wakeLock;

	public static synchronized void acquireWakeLock(Context context) {
		// Releasing first means a repeated acquire never leaves an earlier lock held.
		releaseWakeLock();
		PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PridaRa:push");
		wakeLock.acquire();
	}

	public static synchronized void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
	}
}
