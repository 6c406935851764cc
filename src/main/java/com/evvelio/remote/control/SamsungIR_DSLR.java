/*
 * Remote trigger for several camera brands: each button sends one fixed IR string through SendIR.
 * onCreate chooses a transmitter once, by manufacturer and stored flags. HTC devices use
 * ConsumerIrManagerCompat, devices with the "IRlge" preference use the LG IRBlaster SDK, and
 * others use ConsumerIrManager when it is available. SendIR checks those paths in the same order,
 * returns after the first that applies, and falls back to the reflective "irda" service when none
 * does; onCreate also adds an ad banner at the bottom of the layout.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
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

public class SamsungIR_DSLR extends Activity {
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	ConsumerIrManager IR;
	SharedPreferences preferences;    
	String osRelease; 
	int currentapiVersion;
	String androidman;
	public boolean IRb=false;
	boolean scaleTiming = false;
	private AdView adView;
	/**
	 * Read from the "IRlge" preference; combined with an "lge" manufacturer it routes SendIR to
	 * the IRBlaster SDK.
	 */
	boolean IRlge=false;
	private IRBlaster mIR;
	/**
	 * Set to true by the IRBlaster callback once the SDK reports it is ready.
	 */
	boolean mIR_ready=false;
	ConsumerIrManagerCompat mCIR;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)  {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.act_sam_ir__dslr);
	  setTitle(" DSLR Camera remote control ");
	  RelativeLayout rl1 = (RelativeLayout) this.findViewById(R.id.layoutdslr);
	  adView = new AdView(this); 
	  adView.setAdSize(AdSize.SMART_BANNER);
	  adView.setAdUnitId(AD_UNIT_ID);
	  rl1.addView(adView);
	  // A view has layout params only after addView, so the bottom-alignment rule is applied after
	  // the banner is added.
	  RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams)adView.getLayoutParams();
	  adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
	  adView.setLayoutParams(adParams);
	  AdRequest adRequest = new AdRequest.Builder().build();
	  adView.loadAd(adRequest);
	  osRelease = android.os.Build.VERSION.RELEASE;
	  currentapiVersion = android.os.Build.VERSION.SDK_INT;
	  androidman = android.os.Build.MANUFACTURER;
	  preferences = getSharedPreferences("samsungremote",Context.MODE_PRIVATE);
	  // The HTC branch skips the preference reads, so IRlge, IRb and scaleTiming stay false on HTC
	  // devices.
	  if ("HTC".equals(androidman)) {
		  try {
          mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
		  mCIR.start();
	     }
		  catch (Exception e) {
	         Log.e("IR","Error HTC IR API 19.");
	         Toast.makeText(getApplicationContext(),"Error HTC IR...Your HTC has IR blaster ?\nVisit the website www.irremote.example about this application.", Toast.LENGTH_LONG).show();
             }		  
	  }
	  else {
		 // When IRst is true, the microsecond conversion on the ConsumerIrManager path stays off
		 // even on releases that would otherwise get it.
		 boolean IRst=preferences.getBoolean("IRst", false);
		 IRlge = preferences.getBoolean("IRlge", false);
		 if (IRlge) {
		   mIR = null;
	       // mIR stays null when the SDK is unsupported, and only a log entry records it.
	       if (IRBlaster.isSdkSupported(this)) {
	       mIR = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
	       }
	       if (mIR ==null) {
	       Log.e("IR","No IR Blaster in this device");
	       }
		  }
		  else {
		     if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
	          IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	          IRb= IR != null && IR.hasIrEmitter();
	         }
	         if ((osRelease.equals("4.4.3") || osRelease.equals("4.4.4") || currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP ) && IRst==false) {
	    	 scaleTiming = true;
	         }
		    }
	    }
	}

    /**
     * IRBlaster reports readiness asynchronously through this callback; only IRBlasterReady has an
     * effect.
     */
    public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
	
	
     @Override
     public void newDeviceId(int arg0) {
	
     }

      @Override
        public void IRBlasterReady(){
	      Log.d("IR", "IRBlaster is really ready");
	      mIR_ready = true;
     }
      
     @Override
       public void learnIRCompleted(int index) {
	    // Nothing
      }
     };


	/**
	 * A null code sends nothing. Codes beginning with "0000 " are treated as Pronto hex, and Utils
	 * converts them to the comma form parsed below. The HTC path sends the parsed values unscaled.
	 */
	public void SendIR(String IR_code) {
		
		if (IR_code != null) {
			
			if (IR_code.startsWith("0000 ")) {
				IR_code = Utils.convertProntoHexStringToIntString(IR_code);
			}
			String p[] = IR_code.split(",");
			int IRtimings[] = new int[p.length - 1];
			int carrierFreq = Integer.parseInt(p[0]);
			for (int i=0;i < p.length - 1;i++){
				IRtimings[i] = Integer.parseInt(p[i + 1]);
			}
			// Manufacturer is compared exactly here but case-insensitively for LG below. Each
			// branch returns, so the irda fallback runs only when no earlier path applies.
			if ("HTC".equals(android.os.Build.MANUFACTURER)) {
		     try {
			  mCIR.transmit(carrierFreq, IRtimings);
			 }
		     catch (Exception e) {
		      e.printStackTrace();
		      Log.e(" IR ","Error HTC IR transmitting.");
		      Toast.makeText(getApplicationContext(),"Error HTC IR transmitting.Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
		     }
		     return;
		    }
			if (androidman.equalsIgnoreCase("lge") && IRlge) {
			     try {
			    	// On the IRBlaster path the timings are always converted to microseconds,
			    	// whatever scaleTiming says.
					int k = IRtimings.length;
					for (int j = 0; j < k; j++) {
						IRtimings[j] = (int) (1000000.0f * IRtimings[j] / carrierFreq);
					}
			    	 mIR.sendIRPattern(carrierFreq, IRtimings);
			    
			 }
		     catch (Exception e) {
		      e.printStackTrace();
		      Log.e(" IR ","Error LGE IR transmitting.");
		      Toast.makeText(getApplicationContext(),"Error LG IR transmitting.Only LG G3 support.", Toast.LENGTH_SHORT).show();
		      }
		     return;
		    }
			// This uses the same cycle-to-microsecond conversion as the LG path, but only when
			// scaleTiming is set; for example, 77 at 38000 Hz becomes 2026.
			if ((currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) && IRb) {
		     try {
				 if (scaleTiming) {
			   	         int k = IRtimings.length;
			   		     for (int j = 0; j < k; j++) {
			   		      IRtimings[j] = (int) (1000000.0f * IRtimings[j] / carrierFreq);
			   	          }
			   	    }
		         IR.transmit(carrierFreq, IRtimings);
		        }
		        catch (Exception e) {
				 e.printStackTrace();
				 Log.e(" IR ","Error transmitting.");
				 Toast.makeText(getApplicationContext(),"Error IR transmitting.", Toast.LENGTH_LONG).show();
				 }
		     return;
		       }
	    try {
		   // The reflective call receives IR_code after any Pronto conversion, as a
		   // comma-separated string.
		   Object obj = getSystemService("irda");
           Method m = obj.getClass().getMethod("write_irsend", new Class[] { String.class });
           m.invoke(obj, IR_code);
	  }
	    catch (Exception e) {
		     e.printStackTrace();
		     Log.e("Samsung IR ","Error transmitting...");
		     Toast.makeText(getApplicationContext(),"Error transmitting IR signal.Sorry but your Samsung or other phone, tablet does not has built in IR blaster, emitter.Read the description about supported devices.", Toast.LENGTH_LONG).show();
	      }
		}
	}
	
	/**
	 * Each camera button sends a fixed string whose first field is the carrier frequency: Canon
	 * uses 32800, Olympus and Sony use 40000, and the rest use 38000.
	 */
	public void Nikon(View v) {
		SendIR("38000,77,1070,15,61,16,138,15,2430,77,1070,15,61,16,138,15,5000");
		
	}
	
	public void Canon(View v) {
		SendIR("32800,16,241,16,5000,15,240,15,1300,15,240,15,5000");
		
	}
	
	public void CanonD(View v) {
		SendIR("32800,16,179,16,5000");
		
	}
	
	public void Pentax(View v) {
		SendIR("38000,500,115,38,38,38,38,38,38,38,38,38,38,38,38,38,5000");
		
	}
	
	public void Minolta(View v) {
		SendIR("38000,146,73,18,18,18,18,18,55,18,18,18,55,18,55,18,18,18,18,18,18,18,55,18,18,18,55,18,18,18,18,18,55,18,55,18,55,18,18,18,18,18,18,18,18,18,18,18,55,18,18,18,55,18,18,18,18,18,18,18,18,18,18,18,18,18,18,18,5000");
		
	}
	
	public void Olympus(View v) {
		SendIR("40000,346,173,24,24,24,64,24,64,24,24,24,24,24,24,24,24,24,64,24,64,24,64,24,24,24,64,24,64,24,64,24,24,24,24,24,64,24,24,24,24,24,24,24,24,24,24,24,24,24,24,24,24,24,64,24,64,24,64,24,64,24,64,24,64,24,64,24,5000");
		
	}
	
	public void Sony(View v) {
		SendIR("40000,96,24,48,24,24,24,48,24,48,24,24,24,48,24,24,24,24,24,48,24,24,24,48,24,48,24,48,24,24,24,24,24,24,24,48,24,48,24,48,24,48,500,96,24,48,24,24,24,48,24,48,24,24,24,48,24,24,24,24,24,48,24,24,24,48,24,48,24,48,24,24,24,24,24,24,24,48,24,48,24,48,24,48,500,96,24,48,24,24,24,48,24,48,24,24,24,48,24,24,24,24,24,48,24,24,24,48,24,48,24,48,24,24,24,24,24,24,24,48,24,48,24,48,24,48,5000");
	}
	
	public void Fuji(View v) {
		SendIR("38000,346,173,22,63,22,63,22,21,22,63,22,21,22,21,22,63,22,63,22,21,22,21,22,21,22,21,22,63,22,63,22,21,22,21,22,63,22,21,22,21,22,21,22,21,22,21,22,21,22,63,22,21,22,63,22,63,22,63,22,63,22,63,22,63,22,21,22,1576,346,85,22,5000");
		
	}
}
