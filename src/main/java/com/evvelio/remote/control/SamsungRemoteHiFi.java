/*
 * An Activity that acts as a hi-fi audio remote: each handler method builds a fixed
 * comma-separated pattern and passes it to SendIR. The pattern holds the carrier frequency, then
 * on/off lengths in carrier cycles. Besides placing a banner ad at the bottom of the screen,
 * onCreate picks a transmit backend once, from the manufacturer and the stored "IRlge" and "IRst"
 * flags, and sets up the matching fields. SendIR re-checks those conditions in the same order:
 * HTC, then LG, then the platform ConsumerIrManager, and finally a reflective call on an "irda"
 * system service. onCreate must run before any handler, because SendIR reads androidman,
 * currentapiVersion and the backend objects it creates.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.evvelio.remote.control.utils.Utils;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;

public class SamsungRemoteHiFi extends Activity {
	private AdView adView;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Platform IR service. It is assigned only in onCreate on API 19 or later, and only when
	 * neither the HTC path nor the LG path was taken; otherwise it stays null.
	 */
	ConsumerIrManager consumerIr;
	 
	/**
	 * True only when consumerIr exists and reports an emitter; when false, SendIR skips the
	 * platform path and falls through to the irda reflection.
	 */
	public boolean IRb = false;
	/**
	 * When true, SendIR rewrites cycle counts as microseconds before consumerIr.transmit; onCreate
	 * sets it only for release 4.4.3 or 4.4.4, or for API 21 and up, and then only if stored IRst
	 * is false.
	 */
	boolean scaleFrames=false;
	
	/**
	 * Created and started only when the manufacturer string is exactly "HTC"; it receives the raw,
	 * unscaled cycle counts.
	 */
	ConsumerIrManagerCompat htcIrManager;
	
	/**
	 * Obtained only when IRlge is set and the LG SDK reports support, so it can remain null.
	 */
	private IRBlaster lgeIrBlaster;
	boolean IRlge=false;
	/**
	 * Set to true by mIrBlasterReadyCallback once the LG blaster reports ready.
	 */
	boolean mIR_ready=false;
	
	/**
	 * Captured in onCreate and read again by SendIR to choose the platform path.
	 */
	int currentapiVersion;
	String androidman;
	/**
	 * Assigned only on the platform branch of onCreate; it stays null on HTC devices and when
	 * IRlge is set.
	 */
	String osRelease;
	SharedPreferences preferences; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote_hifi);
	
		
		setTitle("Hifi Audio Remote Control");
	
		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.layouthifi);
				
		//------Ads-------------------------------
		// Create the adView.

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		layout1.addView(adView);

		// Move the ads to the bottom of the screen.
		RelativeLayout.LayoutParams adParams = 
		    (RelativeLayout.LayoutParams)adView.getLayoutParams();
		// The cast relies on addView having run first, since adding the view with no params gives
		// it the RelativeLayout's default RelativeLayout.LayoutParams; before that,
		// getLayoutParams returns null.
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 
		    RelativeLayout.TRUE);
		adView.setLayoutParams(adParams);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		
		// Start loading the ad.
		adView.loadAd(adRequest);

		//-----Ads----------------------------------
		
		
		currentapiVersion = android.os.Build.VERSION.SDK_INT; 

		//*********get MANUFACTURER
		androidman=android.os.Build.MANUFACTURER;
		
		// A stored "IRst" of true stops the cycle-to-microsecond scaling, and "IRlge" selects the LG
		// blaster path. Both default to false when never written.
		preferences=getSharedPreferences("samsungremote", MODE_PRIVATE);
        boolean IRst = preferences.getBoolean("IRst", false);
        IRlge = preferences.getBoolean("IRlge", false);
       
		// The match is exact and case-sensitive, and it is tested before IRlge, so an HTC device
		// never takes the LG path; SendIR repeats the same test against Build.MANUFACTURER.
		if ("HTC".equals(androidman)) 
		{
	        try
	        {
				// If createInstance throws, htcIrManager stays null, so every later transmit fails
				// inside SendIR's catch and shows the HTC error toast.
				htcIrManager = ConsumerIrManagerCompat.createInstance(getApplicationContext());
				htcIrManager.start();
	        }catch(Exception e)				
		     {
	             	Log.e("IR", "Error HTC IR API 19.");
		     	    Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster ?\nVisit the website www.irremote.example about this application.", Toast.LENGTH_LONG).show();
		     }
		}	
		else
		//LGE mIrBlaster
		if (IRlge)
		{
			lgeIrBlaster = null;
			 if (IRBlaster.isSdkSupported(this))
			 {
				 // Readiness of the blaster is reported back through mIrBlasterReadyCallback.
				 lgeIrBlaster= IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
			 }
			
			 // A null blaster is only logged here; SendIR's sendIRPattern call then throws inside
			 // its try and shows the LG error toast.
			 if (lgeIrBlaster==null )
			 {
				 Log.e("IR", "No IR Blaster in this device");
			 }
			
		}else
		{
			osRelease = android.os.Build.VERSION.RELEASE;
			
			if (currentapiVersion>=Build.VERSION_CODES.KITKAT)
			{					
			 consumerIr = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
				// Below API 19 this block is skipped, leaving consumerIr null and IRb false.
				IRb = consumerIr != null && consumerIr.hasIrEmitter();
				
			}
			
			//4.4 try to fix
			if (osRelease.equals("4.4.4") || osRelease.equals("4.4.3") || currentapiVersion>=Build.VERSION_CODES.LOLLIPOP) if (!IRst) scaleFrames=true;
		}
	

		
	}
	
	
	
	public void Power(View v) 
	{

		// The first field, 38000, becomes the carrier frequency f in SendIR; every later value is
		// a cycle count. For example, 344 becomes 344 * 1000000 / 38000 = 9052 µs when a path
		// scales the frame.
		String Power=
				"38000,344,161,28,15,26,56,27,55,28,55,28,13,27,56,27,56,27,16,28,15,26,13,28,15,26,15,28,14,27,56,27,15,26,13,27,16,27,56,27,15,26,15,26,56,27,56,28,55,28,55,28,55,28,56,27,15,26,15,26,13,28,16,28,14,28,14,26,15,26,16,28,55,28,55,28,55,28,56,27,56,28,55,28,55,28,55,27,871,344,161,29,1001,344,161,28,2500";
		
		SendIR(Power);
	}

	public void VolUp(View v) 
	{

		String VolumeUP=
				"38000,345,161,28,15,26,55,28,56,27,56,28,13,27,55,28,55,28,17,26,15,26,15,26,15,26,15,27,15,26,55,28,15,26,13,27,17,26,55,28,14,27,13,28,55,28,55,28,55,28,56,27,56,28,55,28,55,28,14,26,56,28,55,28,15,26,14,26,54,29,18,26,14,27,56,27,15,26,17,26,55,28,56,27,15,26,55,27,870,345,161,28,1002,344,161,27,2500";
		
		SendIR(VolumeUP);
	}

	public void VolDown(View v) 
	{

		String VolumeDOWN=
				"38000,343,163,26,15,26,57,26,57,26,57,26,14,26,57,26,56,26,17,26,15,26,14,26,15,26,16,26,15,26,56,26,15,26,14,26,17,26,56,26,15,26,14,26,56,26,56,26,56,27,56,26,56,27,56,27,14,26,56,26,56,27,56,27,15,27,14,27,56,27,16,27,56,27,15,27,13,27,16,27,56,27,56,27,15,27,55,28,870,345,161,28,2500";
		
		SendIR(VolumeDOWN);
	}

	public void Function(View v) 
	{

		String FUNC=
				"38000,345,161,28,14,27,56,27,55,28,55,27,13,27,56,27,56,28,17,26,15,26,13,28,15,26,15,27,15,26,56,28,14,27,13,28,16,28,55,27,15,26,14,26,56,27,56,28,55,28,55,28,55,28,56,27,13,27,55,28,55,28,56,27,56,28,14,27,14,26,17,26,55,28,15,26,14,26,18,26,15,26,56,27,55,28,54,28,870,344,161,29,1001,344,161,28,2500";
		
		SendIR(FUNC);
	}

	public void Play(View v) 
	{

		String Play=
				"38000,344,161,27,14,27,56,28,55,28,55,28,13,27,56,27,56,27,16,27,14,27,13,28,15,26,15,27,14,28,55,28,14,27,13,28,16,28,55,28,15,26,14,26,56,28,56,27,55,28,56,27,56,27,56,28,13,27,14,27,13,28,16,27,14,27,13,27,56,27,16,27,56,28,55,28,55,28,56,27,56,27,55,28,14,28,55,27,870,344,161,28,1001,345,161,28,2500";
		
		SendIR(Play);
	}

	public void Pause(View v) 
	{

		String Pause=
				"38000,345,161,27,14,27,56,28,55,28,55,28,13,28,55,27,56,28,16,27,14,27,13,27,14,27,15,28,15,26,56,27,14,27,13,27,16,27,56,28,14,27,13,27,56,27,56,27,56,27,56,27,56,27,56,27,13,27,15,26,56,27,16,27,13,27,14,27,56,27,18,26,56,27,56,27,14,27,56,26,56,27,56,27,15,26,55,27,871,343,163,27,1002,344,162,27,2500";
		
		SendIR(Pause);
	}

	public void Stop(View v) 
	{

		String Stop=
				"38000,345,162,27,13,27,56,27,56,28,55,27,15,27,56,27,56,27,16,28,13,28,14,27,13,27,16,27,14,27,56,27,13,27,14,28,16,27,56,27,13,27,14,27,56,27,55,28,56,28,55,27,55,27,56,27,56,28,14,28,13,27,16,27,15,27,13,27,56,27,16,27,14,28,55,28,56,27,56,27,56,27,56,28,13,27,56,27,871,344,161,28,2500";
		
		SendIR(Stop);
	}

	public void Num1(View v) 
	{

		String One=
				"38000,344,163,27,15,26,56,27,56,27,55,28,14,28,55,28,55,28,17,26,15,26,15,26,14,26,17,26,15,26,55,28,14,26,15,26,17,26,55,28,14,26,15,26,55,28,55,28,56,28,55,28,54,28,55,28,56,28,15,26,14,26,17,26,15,26,14,26,15,26,17,26,15,26,56,27,55,28,55,28,55,28,55,28,55,28,55,28,870,344,161,28,1001,345,161,29,2500";
		
		SendIR(One);
	}

	public void Num2(View v) 
	{

		String Two=
				"38000,344,161,28,14,27,56,27,56,28,56,27,13,28,55,28,55,28,16,27,15,26,15,26,14,27,16,26,15,26,55,28,14,27,13,27,16,28,56,27,15,26,14,26,55,28,55,28,56,27,56,28,55,28,55,28,14,26,56,28,14,28,17,26,14,26,14,28,14,26,16,27,56,28,15,26,55,28,55,28,55,28,56,27,56,28,55,28,870,344,161,28,1002,343,162,27,2500";
		
		SendIR(Two);
	}

	public void Num3(View v) 
	{

		String Three=
				"38000,345,162,28,15,26,55,28,55,28,55,28,15,26,56,27,56,28,17,26,14,26,14,28,14,26,17,26,14,27,56,28,13,27,15,26,17,26,55,27,15,26,14,27,56,28,55,28,55,28,55,28,55,28,55,28,55,28,55,28,14,28,16,28,13,27,15,26,15,26,17,26,15,26,13,28,55,28,55,28,56,27,56,28,55,28,55,28,870,344,161,28,1001,345,161,29,2500";
		
		SendIR(Three);
	}

	public void Num4(View v) 
	{

		String Four=
				"38000,344,162,28,14,26,56,27,56,28,55,28,15,26,55,28,56,27,16,28,13,27,14,27,15,26,16,28,14,27,56,27,15,26,14,27,16,27,56,28,14,26,15,26,56,27,56,27,56,28,55,28,55,28,55,27,14,28,14,26,56,27,16,27,14,28,13,28,14,27,16,27,56,27,56,27,13,27,55,28,55,28,56,27,56,27,56,28,870,345,161,27,2500";
		
		SendIR(Four);
	}

	public void Num5(View v) 
	{

		String Five=
				"38000,345,162,28,14,26,56,28,55,28,55,28,14,28,55,28,56,27,16,27,13,27,15,26,13,28,16,27,14,27,56,27,13,27,14,27,16,27,56,28,14,26,14,27,56,27,56,27,56,27,55,28,55,27,56,27,56,27,14,27,55,28,16,27,13,27,15,27,13,27,16,27,15,27,56,27,13,27,56,27,56,27,56,27,56,27,56,27,871,344,162,27,2500";
		
		SendIR(Five);
	}

	public void Num6(View v) 
	{

		String Six=
				"38000,345,162,28,14,26,56,28,55,28,55,28,14,27,56,27,56,27,16,28,13,27,14,27,13,28,16,27,14,27,56,27,13,28,14,27,16,27,56,27,13,27,15,27,56,27,56,27,56,27,56,27,55,27,56,27,14,27,56,27,56,26,17,27,14,26,15,27,14,26,16,27,56,27,15,26,14,27,56,27,56,26,56,27,56,27,56,27,871,343,162,27,1002,344,161,28,2500";
		
		SendIR(Six);
	}

	public void Num7(View v) 
	{

		String Seven =
				"38000,344,161,27,14,28,55,28,55,28,55,28,13,27,56,28,55,28,16,27,14,27,13,27,14,27,15,28,15,26,55,28,14,28,13,28,16,28,56,27,14,27,13,28,55,28,55,28,56,27,56,27,56,28,55,28,55,28,56,27,56,27,16,27,13,27,14,27,14,26,16,27,14,27,14,26,15,27,56,27,56,27,56,28,55,27,55,27,870,344,161,28,1001,345,161,28,2500";
		
		SendIR(Seven);
	}

	public void Num8(View v) 
	{

		String Eight =
				"38000,345,162,28,13,27,56,27,56,27,56,28,14,27,55,28,55,28,16,27,15,26,14,27,13,27,17,26,14,28,55,28,13,27,14,28,16,27,56,27,13,27,15,26,55,28,56,27,56,27,56,28,55,27,56,28,14,27,15,26,14,27,56,27,13,27,15,26,14,26,16,28,55,28,56,27,56,27,16,28,55,28,55,28,55,28,56,27,870,344,161,28,2500";
		
		SendIR(Eight);
	}

	public void Num9(View v) 
	{

		String Nine =
				"38000,345,162,28,14,26,55,28,55,28,55,28,14,27,56,27,56,28,17,26,14,26,15,26,14,26,16,27,15,26,56,28,14,26,15,26,16,28,55,27,13,27,14,27,56,27,56,28,55,28,55,28,55,28,55,28,56,27,15,26,13,28,55,28,14,27,13,27,16,26,16,27,13,27,56,28,55,28,16,27,56,27,56,27,56,28,55,28,870,344,161,28,2500";
		
		SendIR(Nine);
	}

	public void Num0(View v) 
	{

		String Zero =
				"38000,345,162,28,13,28,56,27,56,27,56,27,15,27,55,28,55,28,17,26,13,27,15,27,13,27,16,27,14,28,55,28,13,27,14,27,16,27,56,27,13,27,14,27,56,28,56,27,56,27,56,27,55,28,56,27,14,27,56,27,13,27,56,27,14,27,13,27,15,27,16,27,56,27,14,27,56,27,17,27,56,27,56,27,56,27,56,27,871,343,162,27,2500";
		
		SendIR(Zero);
	}
	
	public void Num10(View v) 
	{

		String Chanel_Minus =
				"38000,343,163,26,14,26,56,27,56,26,57,26,15,26,57,26,56,26,17,26,14,26,15,26,14,26,17,26,16,26,56,26,14,26,15,26,17,26,57,26,14,26,16,26,57,26,56,26,57,26,57,26,56,26,57,26,57,26,57,26,15,26,57,26,15,26,16,26,15,26,17,26,15,26,14,26,57,26,17,26,57,26,57,26,56,26,57,26,871,343,163,26,2500";
		
		SendIR(Chanel_Minus);
	}
	
	public void PowerSony(View v) 
	{

		// These 40000 patterns write the same burst three times, separated by 1000 and closed by
		// 5000, so one call sends the burst three times. A scaled 96 becomes 96 * 25 = 2400 µs.
		String PowerSony =
				"40000,96,15,50,15,28,16,49,15,28,15,50,15,28,15,27,15,27,15,27,14,28,14,28,16,49,1000,96,15,50,15,28,16,49,15,28,15,50,15,28,15,27,15,27,15,27,14,28,14,28,16,49,1000,96,15,50,15,28,16,49,15,28,15,50,15,28,15,27,15,27,15,27,14,28,14,28,16,49,5000";
		
		SendIR(PowerSony);
	}

	
	public void VolUpSony(View v) 
	{

		String VolUpSony=
				"40000,95,15,26,16,49,15,26,16,26,16,49,16,26,15,26,16,26,16,26,16,26,16,26,15,49,1000,95,15,26,16,49,15,26,16,26,16,49,16,26,15,26,16,26,16,26,16,26,16,26,15,49,1000,95,15,26,16,49,15,26,16,26,16,49,16,26,15,26,16,26,16,26,16,26,16,26,15,49,5000";
		
		SendIR(VolUpSony);
	}

	public void VolDownSony(View v) 
	{

		String VolDownSony=
				"40000,96,15,50,16,49,15,28,15,27,15,50,16,26,15,28,16,26,16,26,14,28,15,27,15,50,1000,96,15,50,16,49,15,28,15,27,15,50,16,26,15,28,16,26,16,26,14,28,15,27,15,50,1000,96,15,50,16,49,15,28,15,27,15,50,16,26,15,28,16,26,16,26,14,28,15,27,15,50,5000";
		
		SendIR(VolDownSony);
	}

	public void PlaySony(View v) 
	{

		String PlaySony=
				"40000,96,15,27,14,51,15,27,15,27,15,50,13,51,15,27,14,28,14,51,13,29,13,51,15,50,14,51,15,27,14,28,15,50,15,50,15,50,14,28,14,28,1000,97,15,27,14,51,15,27,15,27,15,50,13,51,15,27,14,28,14,51,13,29,13,51,15,50,14,51,15,27,14,28,15,50,15,50,15,50,14,28,14,28,1000,97,15,27,14,51,15,27,15,27,15,50,13,51,15,27,14,28,14,51,13,29,13,51,15,50,14,51,15,27,14,28,15,50,15,50,15,50,14,28,14,28,5000";
		
		SendIR(PlaySony);
	}

	
	public void PauseSony(View v) 
	{

		String PauseSony=
				"40000,96,15,50,16,26,15,28,15,50,14,50,14,50,15,27,15,27,15,50,15,28,15,50,15,50,14,50,14,28,15,28,15,50,15,50,15,50,15,27,15,28,1000,96,15,50,16,26,15,28,15,50,14,50,14,50,15,27,15,27,15,50,15,28,15,50,15,50,14,50,14,28,15,28,15,50,15,50,15,50,15,27,15,28,1000,96,15,50,16,26,15,28,15,50,14,50,14,50,15,27,15,27,15,50,15,28,15,50,15,50,14,50,14,28,15,28,15,50,15,50,15,50,15,27,15,28,5000";
		
		SendIR(PauseSony);
	}

	public void StopSony(View v) 
	{

		String StopSony=
				"40000,95,15,27,15,27,15,27,15,50,15,50,15,50,15,27,15,27,15,50,15,27,15,50,15,50,15,50,15,27,15,27,15,50,15,50,15,50,15,27,15,28,1000,95,15,27,15,27,15,27,15,50,15,50,15,50,15,27,15,27,15,50,15,27,15,50,15,50,15,50,15,27,15,27,15,50,15,50,15,50,15,27,15,28,1000,95,15,27,15,27,15,27,15,50,15,50,15,50,15,27,15,27,15,50,15,27,15,50,15,50,15,50,15,27,15,27,15,50,15,50,15,50,15,27,15,28,5000";
		
		SendIR(StopSony);
	}

	
	
	/**
	 * Parses the pattern and hands it to the first backend whose condition holds; each branch
	 * returns after its attempt, even a failed one, so at most one backend is tried per call. A
	 * null pattern does nothing.
	 */
	public void SendIR(String fullPattern)  {
		
		if (fullPattern != null)
		{
			
			// A Pronto hex string is turned into the same comma-separated form, and that converted
			// string is also what the irda fallback receives.
			if (fullPattern.startsWith("0000 ")) //check for Pronto format 0000 XXXX...
			{
				fullPattern=Utils.convertProntoHexStringToIntString(fullPattern);
			}
			
			String[] IR_parts=fullPattern.split(",");
			
		
		
			// Parsing sits outside every try, so a non-numeric field, or an empty pattern whose
			// only field is "", throws NumberFormatException out of SendIR.
			int f=Integer.parseInt(IR_parts[0]);
			
			
			// Holds every field after the frequency; a pattern of 100 fields gives 99 durations.
			// It is built fresh on each call, so the in-place scaling below never touches a later
			// send.
			int[] frame=new int[IR_parts.length-1];
			
			int k=0;
			
			for(k=0;k<(IR_parts.length-1);k++)
			{
				frame[k]=Integer.parseInt(IR_parts[k+1]);
			}
			
			
			//HTC IR ------------------------------------------
			if ("HTC".equals(android.os.Build.MANUFACTURER)) 
			{
			
				try
				{					
					htcIrManager.transmit(f, frame);
					
				} catch (Exception e) 
				{
					e.printStackTrace();
					Log.e(" IR " , "Error HTC IR transmitting.");
					Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
				}
				
				return;
			}
			
			//LGE IR (only when IR LG is set) ---------------------------------------------
			if (androidman.equalsIgnoreCase("lge") && IRlge)
			{
			try
			{
					// convert the frame from carrier cycles to microseconds
					for (k=0; k<(frame.length);k++){
						// The float math keeps large values from overflowing int: 2500 * 1000000
						// exceeds the int range, but 2500 * 1000000f / 38000 gives 65789. The cast
						// truncates, so 9052.6 becomes 9052.
						frame[k]=(int) (frame[k] * 1000000f / f);
					}
					
					lgeIrBlaster.sendIRPattern(f, frame);

 			} catch (Exception e) 
				{
					e.printStackTrace();
					Log.e(" IR " , "Error LGE IR transmitting.");
					Toast.makeText(getApplicationContext(), "Error LG IR transmitting.Only LG G3 support.", Toast.LENGTH_SHORT).show();
				}
				
				return;
			}
			
			//4.4  try to fix ??? ------------------------------------------------------
			if (currentapiVersion>=Build.VERSION_CODES.KITKAT)
			{
				  if (IRb==true)
				   {
					try
					{
						
						if (scaleFrames)
						{
							for (k=0; k<(frame.length);k++){
							frame[k]=(int) (frame[k] * 1000000f / f);
							}
						}
						
						// The frame holds microseconds only when scaleFrames is set; otherwise the
						// raw cycle counts are passed as they are.
						consumerIr.transmit(f, frame);
						
					} catch (Exception e) 
					{
						e.printStackTrace();
						Log.e(" IR " , "Error transmitting.");
						Toast.makeText(getApplicationContext(), "Error IR transmitting.", Toast.LENGTH_LONG).show();
					}
					
					return;
				   }
			}
			//-------------------------------------------------
			
				
			
			try
			{
				
			
		    // Looks up a public write_irsend(String) on whatever object the "irda" service returns
		    // and passes it the comma string, not the parsed frame. A null service or a missing
		    // method throws, which is caught here and reported in the long toast.
		    Object irdaService = getSystemService("irda");

		    final Class<?> irdaClass = irdaService.getClass();
		    final Method write_irsend = irdaClass.getMethod("write_irsend",
		            new Class[] { String.class });
		    write_irsend.invoke(irdaService, fullPattern);
		
			} catch (Exception e) {
					e.printStackTrace();
					Log.e("Samsung IR " , "Error transmitting...");
					Toast.makeText(getApplicationContext(), "Error transmitting IR signal.Sorry but your Samsung or other phone, tablet " +
							"does not has built in IR blaster, emitter.Read the description about supported devices.", Toast.LENGTH_LONG).show();
			}
		}

	}

	
	
	/**
	 * Only IRBlasterReady acts, by setting mIR_ready; newDeviceId and learnIRCompleted ignore
	 * their arguments.
	 */
	public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
		@Override
		public void newDeviceId(final int irDeviceId) {
			
		}

		@Override
		public void IRBlasterReady() {
			
			Log.d("IR","IRBlaster is really ready");
			mIR_ready=true;
			
			
		}

		@Override
		public void learnIRCompleted(int result) {
			
		}
	};
	
	
}
