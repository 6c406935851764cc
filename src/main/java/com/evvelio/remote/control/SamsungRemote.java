/*
 * Main menu activity of the remote app. It shows a banner ad pinned to the bottom, preloads an
 * interstitial ad that is shown on back press, restores two IR-mode checkboxes from the
 * "samsungremote" preferences and checks whether the platform IR emitter is present. Most public
 * methods that take a View are layout click handlers; each starts one other activity or opens a
 * store dialog. Tagged button clicks look up a code in currentRemote and pass it to the static
 * sendIRCode, which needs onCreate to have set the shared static irComm and flips a static toggle
 * after every send.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evvelio.remote.control.ircomm.IIRComm;
import com.evvelio.remote.control.ircomm.SamsungIRComm;
import com.evvelio.remote.control.utils.Utils;

import org.json.JSONObject;

public class SamsungRemote extends Activity {

	/**
	 * Only fetched on API 19 and above; it stays null on older platforms.
	 */
	ConsumerIrManager irManager;
	String savedRemote;
	String defaultRemote;
	TextView titleText;
	SharedPreferences preferences;
	/**
	 * Becomes true only when the API level is at least 19 and the system IR service reports an
	 * emitter; otherwise it stays false.
	 */
	public boolean IRb = false;
	/**
	 * Maps view tags to IR code strings, plus a boolean "toggle" key read by onClick; onClick
	 * needs it non-null and holding that key, or it ends in its catch block.
	 */
	JSONObject currentRemote = null;
	CheckBox irCheckBox;
	CheckBox lgIrCheckBox;
	int currentapiVersion;
	private InterstitialAd interstitial;
	private AdView adView;

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String AD_UNIT_ID2 = "ca-app-pub-0000000000000000/1111111111";

	/**
	 * Static, so the alternation carries across activity instances; sendIRCode flips it after
	 * every non-null code.
	 */
	private static boolean toggle = false;
	/**
	 * Shared sender assigned in onCreate; sendIRCode dereferences it, so an instance must have
	 * been created first.
	 */
	private static IIRComm irComm;
	/**
	 * Holds the most recently created instance for getContext; null until the first onCreate.
	 */
	private static Context mContext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote);

		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.layout1);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		// The view is added before its layout params are read, because getLayoutParams then
		// returns the params the RelativeLayout generated, which the cast below relies on.
		layout1.addView(adView);
		// Place the banner at the bottom of the layout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adView
				.getLayoutParams();
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		adView.setLayoutParams(params);

		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AD_UNIT_ID2);

		AdRequest adRequest2 = new AdRequest.Builder().build();
		// Loaded now so it can be ready when displayInterstitial runs on back press.
		interstitial.loadAd(adRequest2);

		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		String device = Build.DEVICE;
		preferences = getSharedPreferences("samsungremote", MODE_PRIVATE);

		irCheckBox = (CheckBox) findViewById(R.id.checkBox1);
		lgIrCheckBox = (CheckBox) findViewById(R.id.checkBox2);

		// Both flags default to false when nothing has been saved yet.
		boolean IRst = preferences.getBoolean("IRst", false);
		irCheckBox.setChecked(IRst);

		boolean IRlge = preferences.getBoolean("IRlge", false);
		lgIrCheckBox.setChecked(IRlge);

		// On a device whose name is "g3" (any case), the second checkbox is forced on and saved,
		// overriding a stored false.
		if ("g3".equalsIgnoreCase(device)) {
			Toast toast = Toast
					.makeText(
							getApplicationContext(),
							"Your phone is LG G3 with IR blaster and supported from this application.Model: "
									+ Build.MODEL, Toast.LENGTH_SHORT);
			toast.show();
			SharedPreferences.Editor edit = preferences.edit();
			IRlge = true;
			lgIrCheckBox.setChecked(IRlge);
			edit.putBoolean("IRlge", IRlge);
			edit.commit();
		}

		// ConsumerIrManager exists only from KITKAT on, so older platforms skip the lookup and
		// leave IRb false.
		if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
			irManager = (ConsumerIrManager) this
					.getSystemService(CONSUMER_IR_SERVICE);
			this.IRb = irManager != null && irManager.hasIrEmitter();
		}

		mContext = this;
		// Replaced on every onCreate, so sendIRCode uses the sender of the most recently created
		// instance.
		irComm = new SamsungIRComm();

	}

	// Invoke displayInterstitial() when you are ready to display an
	// interstitial.
	public void displayInterstitial() {
		// If the ad has not finished loading, nothing is shown and the call does nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Looks up the code stored under the clicked view's tag. When the remote's "toggle" is true,
	 * every other press appends "T": tag "power" sends "power", then "powerT", then "power" again,
	 * because sendIRCode flips the static toggle after each send. A missing key, a missing tag or
	 * a null remote throws, the exception is only printed, and nothing is sent.
	 */
	public void onClick(View obj) {

		try {
			String code = null;

			boolean doToggle = currentRemote.getBoolean("toggle");
			if (doToggle)
				code = currentRemote.getString(obj.getTag().toString()
						+ (toggle ? "T" : ""));
			else
				code = currentRemote.getString(obj.getTag().toString());

			sendIRCode(code);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This and the handlers below are bound from the layout by name; each starts one activity with
	 * a plain explicit intent and no extras.
	 */
	public void About(View obj) {
		Intent intent = new Intent(this, About.class);
		startActivity(intent);
	}

	public void RemoteTV(View obj) {
		Intent intent = new Intent(this, SamsungRemoteTV.class);
		startActivity(intent);
	}

	public void RemoteCable(View obj) {
		Intent intent = new Intent(this, SamsungRemoteCable.class);
		startActivity(intent);
	}

	public void MyRemote(View obj) {
		Intent intent = new Intent(this, SamsungIR_edit.class);
		startActivity(intent);
	}

	public void MyRemote1_Voice(View obj) {
		Intent intent = new Intent(this, SamsungIR_MyRemote1_Voice.class);
		startActivity(intent);
	}

	public void MyRemote2_Voice(View obj) {
		Intent intent = new Intent(this, SamsungIR_MyRemote2_Voice.class);
		startActivity(intent);
	}

	public void MyRemoteAC1_Voice(View obj) {
		Intent intent = new Intent(this, SamsungIR_AC1_Voice.class);
		startActivity(intent);
	}

	public void MyRemoteAC2_Voice(View obj) {
		Intent intent = new Intent(this, SamsungIR_AC2_Voice.class);
		startActivity(intent);
	}

	public void MyRemoteAC3_Voice(View obj) {
		Intent intent = new Intent(this, SamsungIR_AC3_Voice.class);
		startActivity(intent);
	}

	/**
	 * MyRemote2TVGUI opens the same SamsungIR_edit2 target.
	 */
	public void MyRemote2(View obj) {
		Intent intent = new Intent(this, SamsungIR_edit2.class);
		startActivity(intent);
	}

	/**
	 * Handler numbering differs from the targets: MyRemote3 opens SamsungIR_editAC1, and
	 * MyRemote3ac opens SamsungIR_editAC2.
	 */
	public void MyRemote3(View obj) {
		Intent intent = new Intent(this, SamsungIR_editAC1.class);
		startActivity(intent);
	}

	public void MyRemoteAC3(View obj) {
		Intent intent = new Intent(this, SamsungIR_editAC3.class);
		startActivity(intent);
	}

	public void MyRemote3UI(View obj) {
		Intent intent = new Intent(this, SamsungIR_editAC1_UI.class);
		startActivity(intent);
	}

	public void MyRemoteAC2UI(View obj) {
		Intent intent = new Intent(this, SamsungIR_editAC2_UI.class);
		startActivity(intent);
	}

	public void MyRemoteAC3UI(View obj) {
		Intent intent = new Intent(this, SamsungIR_editAC3_UI.class);
		startActivity(intent);
	}

	public void MyRemote3ac(View obj) {
		Intent intent = new Intent(this, SamsungIR_editAC2.class);
		startActivity(intent);
	}

	public void MyRemote4(View obj) {
		Intent intent = new Intent(this, SamsungIR_edit4.class);
		startActivity(intent);
	}

	public void MyRemote2TVGUI(View obj) {
		Intent intent = new Intent(this, SamsungIR_edit2.class);
		startActivity(intent);
	}

	public void MyRemoteHEX(View obj) {
		Intent intent = new Intent(this, SamsungRemoteHEX.class);
		startActivity(intent);
	}

	public void MyRemoteHEXGUI2(View obj) {
		Intent intent = new Intent(this, SamsungRemoteHEXGUI2.class);
		startActivity(intent);
	}

	public void MyRemoteHEXGUI4(View obj) {
		Intent intent = new Intent(this, SamsungRemoteHEXGUI4.class);
		startActivity(intent);
	}

	public void MyRemoteHEX1(View obj) {
		Intent intent = new Intent(this, SamsungRemoteHEX1.class);
		startActivity(intent);
	}

	public void RemoteAC(View obj) {
		Intent intent = new Intent(this, SamsungRemoteAC.class);
		startActivity(intent);
	}

	public void RemoteHiFi(View obj) {
		Intent intent = new Intent(this, SamsungRemoteHiFi.class);
		startActivity(intent);
	}

	public void SonyMedia(View obj) {
		Intent intent = new Intent(this, SamsungRemoteSonyMedia.class);
		startActivity(intent);
	}

	public void Proj(View obj) {
		Intent intent = new Intent(this, SamsungRemoteProjectors.class);
		startActivity(intent);
	}

	public void CarAudio(View obj) {
		Intent intent = new Intent(this, SamsungRemoteCarAudio.class);
		startActivity(intent);
	}

	public void XBox360(View obj) {
		Intent intent = new Intent(this, SamsungRemoteXBox360.class);
		startActivity(intent);
	}

	public void RGBLED(View obj) {
		Intent intent = new Intent(this, SamsungRemoteRGB.class);
		startActivity(intent);
	}

	public void RGBLED1(View obj) {
		Intent intent = new Intent(this, SamsungRemoteRGBLED1.class);
		startActivity(intent);
	}

	public void RGBLED2(View obj) {
		Intent intent = new Intent(this, SamsungRemoteRGBLED2.class);
		startActivity(intent);
	}

	public void RGBLED3(View obj) {
		Intent intent = new Intent(this, SamsungRemoteRGBLED3.class);
		startActivity(intent);
	}

	public void RGBLEDScanner(View obj) {
		Intent intent = new Intent(this, RGBLED_scanner.class);
		startActivity(intent);
	}

	public void MYRGBLED1(View obj) {
		Intent intent = new Intent(this, SamsungIR_RGBLED1edit.class);
		startActivity(intent);
	}

	public void DSLR(View obj) {
		Intent intent = new Intent(this, SamsungIR_DSLR.class);
		startActivity(intent);
	}

	/**
	 * Starts AC_Scanner2, the same target as the next handler.
	 */
	public void AC_Scanner(View obj) {
		Intent intent = new Intent(this, AC_Scanner2.class);
		startActivity(intent);
	}

	public void AC_Scanner2(View obj) {
		Intent intent = new Intent(this, AC_Scanner2.class);
		startActivity(intent);
	}

	public void TV_Scanner2(View obj) {
		Intent intent = new Intent(this, TV_Scanner2.class);
		startActivity(intent);
	}

	/**
	 * Handler names do not track target classes: Cab_Scanner1 and Cab_Scanner2 both start
	 * Cab_Scanner1.
	 */
	public void Cab_Scanner1(View obj) {
		Intent intent = new Intent(this, Cab_Scanner1.class);
		startActivity(intent);
	}

	public void Cab_Scanner2(View obj) {
		Intent intent = new Intent(this, Cab_Scanner1.class);
		startActivity(intent);
	}

	public void NEC(View obj) {
		Intent intent = new Intent(this, NEC_Converter.class);
		startActivity(intent);
	}

	public void LircIR(View obj) {
		Intent intent = new Intent(this, Lirc_IR_Converter.class);
		startActivity(intent);
	}

	/**
	 * Named with 1 but starts SamsungIR_MyGeneralRemote2.
	 */
	public void MyGeneralRemote1(View obj) {
		Intent intent = new Intent(this, SamsungIR_MyGeneralRemote2.class);
		startActivity(intent);
	}

	public void Air(View obj) {
		Intent intent = new Intent(this, SamsungRemoteAir.class);
		startActivity(intent);
	}

	public void IRConv(View obj) {
		Intent intent = new Intent(this, SamsungRemoteIRconv.class);
		startActivity(intent);
	}

	/**
	 * Builds a yes/no dialog. YES opens the store page for the package in the link through
	 * ACTION_VIEW, and NO cancels the dialog. The listeners call startActivity on the enclosing
	 * activity.
	 */
	public void Pro(View obj) {

		AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(
				SamsungRemote.this);

		// Setting Dialog Title
		alertDialog2.setTitle("Do you want to purchase the application?");

		// Setting Dialog Message
		alertDialog2.setMessage("Direct link to Google Play Store...");

		// On pressing YES button
		alertDialog2.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse("https://play.google.com/store/apps/details?id=com.force.ir.remote.pro")));
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/details?id=com.force.ir.remote.pro")));
						}
					}
				});

		// on pressing NO button
		alertDialog2.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

		// Showing Alert Message
		alertDialog2.show();

	}

	/**
	 * Same dialog flow as Pro, but it points at a different store package over http.
	 */
	public void Smart(View obj) {
		AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(
				SamsungRemote.this);

		// Setting Dialog Title
		alertDialog2.setTitle("Do you want to purchase the application ?");

		// Setting Dialog Message
		alertDialog2.setMessage("Direct link to Play Store...");

		// On pressing YES button
		alertDialog2.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse("http://play.google.com/store/apps/details?id=relax.smarttv.remote")));
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=relax.smarttv.remote")));
						}
					}
				});

		// on pressing NO button
		alertDialog2.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

		// Showing Alert Message
		alertDialog2.show();

	}

	/**
	 * Click handler for either checkbox. It writes both current states together, so each save
	 * stores the pair as shown on screen; commit writes synchronously before returning.
	 */
	public void SaveIRst(View obj) {

		SharedPreferences.Editor edit = preferences.edit();

		boolean checked = irCheckBox.isChecked();
		boolean checked1 = lgIrCheckBox.isChecked();

		edit.putBoolean("IRst", checked);
		edit.putBoolean("IRlge", checked1);
		edit.commit();

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// The activity finishes first; the interstitial then appears only if it has already
		// loaded.
		super.onBackPressed();
		displayInterstitial();

	}

	/**
	 * A null code is ignored and leaves toggle unchanged. A code starting with "0000 " is treated
	 * as Pronto hex and converted by Utils into the integer string form before it reaches irComm;
	 * any other string is passed on as is. The method is static so other code can send through the
	 * sender set in onCreate.
	 */
	public static void sendIRCode(String code) {
		if (code != null) {
			if (code.startsWith("0000 ")) {
				// Pronto code
				code = Utils.convertProntoHexStringToIntString(code);
			}

			irComm.sendIRCode(code);

			toggle = !toggle;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Returns the last instance stored by onCreate, or null if none has been created; the static
	 * reference keeps pointing at that activity even after it finishes.
	 */
	public static Context getContext() {
		return (mContext);
	}

}
