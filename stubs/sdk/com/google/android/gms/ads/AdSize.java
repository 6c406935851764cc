// Stand-in for the Google Mobile Ads banner sizes (an outside SDK). Only the member the app uses.
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * This is a bare instance with no width or height, unlike the SDK's sized banner.
	 */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
