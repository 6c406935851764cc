// Stand-in for the Google Mobile Ads interstitial (an outside SDK): it never loads an ad, so
// isLoaded() is always false and show() is never reached. No network.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * The request is ignored, whereas the SDK starts a load that later makes isLoaded() true.
	 */
	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
