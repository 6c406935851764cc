// Host stand-in for the phone's IR hardware (a device, not rebuilt): Robolectric has no
// "consumer_ir" service, so getSystemService(CONSUMER_IR_SERVICE) would be null. This registers one
// that reports an emitter and records each transmit, refusing what the platform's service refuses,
// and a Samsung "irda" service object whose write_irsend(String) records each string. The emitter,
// the whole "consumer_ir" service or the "irda" one can be switched off to reach the fallbacks.
package com.evvelio.remote.control.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.IConsumerIrService;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowServiceManager;

public final class IrDevice {

	/** One ConsumerIrManager.transmit: the frequency and the pattern exactly as sent. */
	public static final class Transmit {
		public final int frequency;
		public final int[] pattern;

		Transmit(int frequency, int[] pattern) {
			this.frequency = frequency;
			this.pattern = pattern.clone();
		}

		/** "frequency,d1,d2,..." */
		@Override
		public String toString() {
			StringBuilder s = new StringBuilder(String.valueOf(frequency));
			for (int d : pattern) {
				s.append(',').append(d);
			}
			return s.toString();
		}
	}

	/** The Samsung "irda" service object that the app reaches by reflection. */
	public static final class Irda {
		public void write_irsend(String code) {
			irdaWrites.add(code);
		}
	}

	/** Synchronized: the RGB LED scanner's sweep transmits from its own thread. */
	public static final List<Transmit> transmits = Collections.synchronizedList(new ArrayList<>());
	public static final List<String> irdaWrites = new ArrayList<>();
	/** Switch off before the app starts to make the device report no IR emitter (one start). */
	public static boolean emitter = true;
	/** Switch off before the app starts to leave "consumer_ir" out, as on a phone without IR (one start). */
	public static boolean consumerIr = true;
	/** Switch off before the app starts to leave the "irda" service out (one start). */
	public static boolean irda = true;

	private IrDevice() {
	}

	/** Registers the services; the "irda" one on every activity as it is created. */
	public static void install(Application app) {
		transmits.clear();
		irdaWrites.clear();
		final boolean hasEmitter = emitter;
		final boolean hasIrda = irda;
		ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, consumerIr);
		emitter = true;
		consumerIr = true;
		irda = true;
		ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class,
				new IConsumerIrService.Stub() {
					public boolean hasIrEmitter() {
						return hasEmitter;
					}

					/** Refuses as the platform's service does: no emitter, a non-positive slice, over 2 s. */
					public void transmit(String packageName, int frequency, int[] pattern) {
						long total = 0;
						for (int slice : pattern) {
							if (slice <= 0) {
								throw new IllegalArgumentException("Non-positive IR slice");
							}
							total += slice;
						}
						if (!hasEmitter) {
							throw new UnsupportedOperationException("IR emitter not available");
						}
						if (total > 2000000) {
							throw new IllegalArgumentException("IR pattern too long");
						}
						transmits.add(new Transmit(frequency, pattern));
					}

					public int[] getCarrierFrequencies() {
						// This is a fixed range of 30000 to 60000 Hz, whereas the platform's
						// service returns the ranges the hardware reports.
						return new int[] { 30000, 60000 };
					}
				});
		if (hasIrda) {
			final Irda service = new Irda();
			app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
				public void onActivityPreCreated(Activity activity, Bundle state) {
					Shadow.<ShadowContextImpl>extract(activity.getBaseContext()).setSystemService("irda", service);
				}

				public void onActivityCreated(Activity activity, Bundle state) {
				}

				public void onActivityStarted(Activity activity) {
				}

				public void onActivityResumed(Activity activity) {
				}

				public void onActivityPaused(Activity activity) {
				}

				public void onActivityStopped(Activity activity) {
				}

				public void onActivitySaveInstanceState(Activity activity, Bundle state) {
				}

				public void onActivityDestroyed(Activity activity) {
				}
			});
		}
	}

	/** The last transmit as "frequency,d1,d2,...", or null. */
	public static String lastTransmit() {
		return transmits.isEmpty() ? null : transmits.get(transmits.size() - 1).toString();
	}

	/** A code in carrier cycles as the device receives it on SDK 35: each duration in microseconds. */
	public static String scaled(String cycles) {
		String[] parts = cycles.split(",");
		int f = Integer.parseInt(parts[0]);
		StringBuilder sent = new StringBuilder(parts[0]);
		for (int i = 1; i < parts.length; i++) {
			sent.append(',').append((int) (1000000f * Integer.parseInt(parts[i]) / f));
		}
		return sent.toString();
	}

	static String describe(Transmit t) {
		return "IR " + t.frequency + " Hz " + Arrays.toString(t.pattern);
	}
}
