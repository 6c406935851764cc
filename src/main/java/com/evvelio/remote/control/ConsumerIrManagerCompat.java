/*
 * Gets the IR service once and decides once, from the OS release, whether patterns need
 * converting. start must be called before transmit, because transmit does no emitter check of its
 * own. transmit copies, converts and sends.
 */
package com.evvelio.remote.control;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;

/**
 * The IR emitter as the HTC branches use it. Callers pass durations in carrier cycles; where the
 * platform takes microseconds (4.4.3, 4.4.4, API 21 and up) they are converted before transmit.
 */
public class ConsumerIrManagerCompat {

	private final ConsumerIrManager irManager;
	private final boolean microseconds;

	private ConsumerIrManagerCompat(Context context) {
		irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
		String release = Build.VERSION.RELEASE;
		// The release is matched exactly, so "4.4.2" below API 21 keeps raw cycle counts.
		microseconds = release.equals("4.4.3") || release.equals("4.4.4") || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	public static ConsumerIrManagerCompat createInstance(Context context) {
		return new ConsumerIrManagerCompat(context);
	}

	/** Throws when the device has no IR emitter. */
	public void start() {
		if (irManager == null || !irManager.hasIrEmitter()) {
			throw new IllegalStateException("No IR emitter");
		}
	}

	public void transmit(int frequency, int[] cycles) {
		// The copy leaves the caller's array in cycles, so it can be sent again.
		int[] pattern = cycles.clone();
		if (microseconds) {
			for (int i = 0; i < pattern.length; i++) {
				// For example, 21 cycles at 38000 Hz gives 21000000 / 38000 = 552.6, truncated to
				// 552 µs, and 342 cycles gives exactly 9000.
				pattern[i] = (int) (1000000f * pattern[i] / frequency);
			}
		}
		irManager.transmit(frequency, pattern);
	}
}
