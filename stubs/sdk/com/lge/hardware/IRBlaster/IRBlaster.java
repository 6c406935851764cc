// Stand-in for the LG IR blaster SDK (an outside SDK that ships only on LG phones). It reports the
// SDK as supported, calls IRBlasterReady() when created, and hands each pattern on to the device's
// ConsumerIrManager. Only the members the app calls.
package com.lge.hardware.IRBlaster;

import android.content.Context;
import android.hardware.ConsumerIrManager;

public final class IRBlaster {

	private final ConsumerIrManager irManager;

	private IRBlaster(Context context) {
		irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
	}

	public static boolean isSdkSupported(Context context) {
		// This is always true, whereas the LG SDK answers by whether the phone supports it.
		return true;
	}

	public static IRBlaster getIRBlaster(Context context, IRBlasterCallback callback) {
		IRBlaster blaster = new IRBlaster(context);
		callback.IRBlasterReady();
		return blaster;
	}

	/** The pattern is in microseconds, as the app converts it before this call. */
	public void sendIRPattern(int frequency, int[] pattern) {
		irManager.transmit(frequency, pattern);
	}
}
