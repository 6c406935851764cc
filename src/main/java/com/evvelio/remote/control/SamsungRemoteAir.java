/*
 * Air-conditioner submenu activity. It shows a smart banner ad pinned to the bottom of its layout
 * and offers click handlers that each start one AC remote, editor, voice or scanner activity, plus
 * a dialog linking to the Pro store page. Apart from the banner view it keeps no state, and it
 * sends no IR code itself.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SamsungRemoteAir extends Activity {

	private AdView adView;

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote_air);

		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.layoutair);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		// Added before its params are read, so the RelativeLayout has already generated the
		// RelativeLayout.LayoutParams that the cast below needs.
		layout1.addView(adView);
		// Place the banner at the bottom of the layout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView
				.getLayoutParams();
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		adView.setLayoutParams(params);

		AdRequest adRequest = new AdRequest.Builder().build();
		// Only a banner is requested here; back navigation keeps the default behaviour with no
		// interstitial.
		adView.loadAd(adRequest);

	}

	public void RemoteAC(View obj) {
		Intent intent = new Intent(this, SamsungRemoteAC.class);
		startActivity(intent);
	}

	/**
	 * Both scanner handlers start AC_Scanner2.
	 */
	public void AC_Scanner(View obj) {
		Intent intent = new Intent(this, AC_Scanner2.class);
		startActivity(intent);
	}

	public void AC_Scanner2(View obj) {
		Intent intent = new Intent(this, AC_Scanner2.class);
		startActivity(intent);
	}

	/**
	 * Handler numbering differs from the targets: MyRemote3 opens the first AC editor and
	 * MyRemote3ac the second.
	 */
	public void MyRemote3(View obj) {
		Intent intent = new Intent(this, SamsungIR_editAC1.class);
		startActivity(intent);
	}

	public void MyRemote3UI(View obj) {
		Intent intent = new Intent(this, SamsungIR_editAC1_UI.class);
		startActivity(intent);
	}

	public void MyRemoteAC1_Voice(View obj) {
		Intent intent = new Intent(this, SamsungIR_AC1_Voice.class);
		startActivity(intent);
	}

	public void MyRemote3ac(View obj) {
		Intent intent = new Intent(this, SamsungIR_editAC2.class);
		startActivity(intent);
	}

	public void MyRemoteAC2UI(View obj) {
		Intent intent = new Intent(this, SamsungIR_editAC2_UI.class);
		startActivity(intent);
	}

	public void MyRemoteAC2_Voice(View obj) {
		Intent intent = new Intent(this, SamsungIR_AC2_Voice.class);
		startActivity(intent);
	}

	public void MyRemoteAC3(View obj) {
		Intent intent = new Intent(this, SamsungIR_editAC3.class);
		startActivity(intent);
	}

	public void MyRemoteAC3UI(View obj) {
		Intent intent = new Intent(this, SamsungIR_editAC3_UI.class);
		startActivity(intent);
	}

	public void MyRemoteAC3_Voice(View obj) {
		Intent intent = new Intent(this, SamsungIR_AC3_Voice.class);
		startActivity(intent);
	}

	/**
	 * YES opens the Pro store page over http through ACTION_VIEW, started from the enclosing
	 * activity.
	 */
	public void Pro(View obj) {
		AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(
				SamsungRemoteAir.this );
		// Setting Dialog Title
		alertDialog2.setTitle("Do you want to purchase the Pro version?");

		// Setting Dialog Message
		alertDialog2.setMessage("Direct link to Google Play store...");

		// On pressing YES button
		alertDialog2.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse("http://play.google.com/store/apps/details?id=com.force.ir.remote.pro")));
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=com.force.ir.remote.pro")));
						}
					}
				});

        // Cancelling only closes the dialog; no other state changes.
        alertDialog2.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        alertDialog2.show();

    }

}
