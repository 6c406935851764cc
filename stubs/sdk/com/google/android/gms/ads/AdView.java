// Stand-in for the Google Mobile Ads banner view (an outside SDK): a plain empty View that never
// shows an ad and makes no network request. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	/**
	 * The size is ignored, so the view measures as a plain View rather than at a banner's size.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}
}
