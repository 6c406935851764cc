/*
 * Shows a remote-control screen whose buttons send infrared codes taken from a JSON remote
 * definition. onCreate picks the remote name from preferences, where a stored count can override
 * it, and loads it through loadCurrentRemote. It then chooses an output path from the build
 * manufacturer and preferences: ConsumerIrManagerCompat, the LG IRBlaster library, the platform
 * ConsumerIrManager, or SamsungIRComm. onClick maps a button's tag to a code string, and
 * sendIRCode parses that string into a carrier frequency and a pattern and hands them to the
 * chosen path. The options menu lists the definitions found in assets and external storage, and
 * picking one reloads currentRemote and saves its name.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evvelio.remote.control.ircomm.IIRComm;
import com.evvelio.remote.control.ircomm.SamsungIRComm;
import com.evvelio.remote.control.popups.TestProntoPopup;
import com.evvelio.remote.control.utils.Utils;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.io.File;

import org.json.JSONObject;

public class SamsungRemoteHEX extends Activity {
	
	/**
	 * Group id given to every remote-choice item, so onOptionsItemSelected can tell those items
	 * apart from the items inflated from the menu resource.
	 */
	private static final int REMOTES_MENU_GROUP = 777;
	SharedPreferences preferences;
	String savedRemote;
	/**
	 * Name of the last remote that loaded without error; loadAllRemotes checks the menu item whose
	 * title equals it.
	 */
	String defaultRemote;
	/**
	 * True only when the platform service exists and reports an emitter; sendIRCode uses the
	 * platform path only when this is set.
	 */
	public static boolean IRb = false;
	static ConsumerIrManager IR;
	static int currentapiVersion;
	/**
	 * Codes keyed by button tag; it stays null if the first load fails, and onClick then throws
	 * inside its try so nothing is sent.
	 */
	JSONObject currentRemote = null;
	/**
	 * When true, the platform path converts the pattern from carrier cycles to microseconds before
	 * transmitting.
	 */
	boolean scaleFrames = false;
	boolean IRlge = false;
	
	private IRBlaster mIR;
    boolean mIR_ready = false;
    String releaseVersion;
	ConsumerIrManagerCompat mCIR;
	/**
	 * Static, so all instances share it. It flips after each send, so toggle-enabled remotes
	 * alternate between a key and its "T" variant.
	 */
	private static boolean toggle = false;
	/**
	 * Static and replaced on every onCreate, so all instances send through the most recently
	 * created SamsungIRComm.
	 */
	private static IIRComm irComm;
	/**
	 * Holds the most recently created instance and is returned by getContext.
	 */
	private static Context mContext;
		
	String androidman;
	
	/** Listener for when the IrBlaster device is ready. */
	public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {

		@Override
		public void IRBlasterReady() {
			Log.d("IR","IRBlaster is really ready");
			mIR_ready = true;
		}

		@Override
		public void newDeviceId(int arg0) {
			// Not used.
		}

		@Override
		public void learnIRCompleted(int resultCode) {
			// Not used.
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sam_ir_myremotehex);
		RelativeLayout prontolayout = (RelativeLayout) findViewById(R.id.prontoremote);
		preferences = getSharedPreferences("samsungremote", MODE_PRIVATE);
		// Falls back to this name when no choice has been saved from the menu.
		savedRemote = preferences.getString("savedRemoteGUI", "LG TV1");
		boolean backgr1 = preferences.getBoolean("backgr", false);
		if (backgr1) {
		prontolayout.setBackgroundColor(Color.BLACK);
		} else {
		getWindow().setBackgroundDrawableResource(R.drawable.sfondo);
		}
		// A positive count replaces the saved name with a zero-padded one: 5 gives "CableSat 05"
		// and 12 gives "CableSat 12".
		int counter=preferences.getInt("countb",0);
		if (counter>0 && counter<10) savedRemote = "CableSat 0"+String.valueOf(counter);
		if (counter>=10) savedRemote = "CableSat "+String.valueOf(counter);
			
		mContext = this;
		// The "irda" fallback of every path that has no emitter or no LG blaster.
		irComm = new SamsungIRComm();
		// Runs before any hardware setup, so the title and currentRemote are set even when no
		// emitter is found.
		loadCurrentRemote(savedRemote);
		
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		androidman = android.os.Build.MANUFACTURER;
		
		if("HTC".equals(androidman)) {
			try { 	
				mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
				mCIR.start();
			} catch (Exception e) {
				Log.e("IR", "Error HTC IR API 19.");
				Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster ?"+"\n"+"Visit the website www.ir-remote.example about this application.", Toast.LENGTH_LONG).show();
			}
		} else {
			// This preference alone selects the LG branch here, but sendIRCode also requires the
			// manufacturer to be "lge" before using mIR.
			IRlge = preferences.getBoolean("IRlge", false);
			if (IRlge) {
			mIR = null;
			// getIRBlaster is called only when the LG SDK reports support; otherwise mIR stays
			// null and only a log line records it.
			if (IRBlaster.isSdkSupported(this)) {
				mIR =  IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
				}
			if (mIR == null) {
				Log.e("IR", "No IR Blaster in this device");
				}
			} else { // Samsung
				if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
			    	// KitKat and later
			        IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
					// if the phone has a IR emitter
					IRb = IR != null && IR.hasIrEmitter();
			    }
				releaseVersion = android.os.Build.VERSION.RELEASE;
				// Releases 4.4.3, 4.4.4 and Lollipop or later get cycle-to-microsecond scaling;
				// earlier KitKat releases send the values unchanged.
				if (releaseVersion.equals("4.4.3") || releaseVersion.equals("4.4.4") || currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			    	scaleFrames = true;
			    }
			}
		}
	}
	
	/**
	 * Item ids count up from 0 over the asset files; j is then incremented before each external
	 * file is added, so with three assets the ids are 0, 1, 2, then 4, 5 and so on.
	 */
	private void loadAllRemotes(SubMenu remotesMenu) {
		MenuItem mi;
		
		try {
			String path = null;
			String[] files = getAssets().list("codes");
			int j = 0;
			
			for(int i = 0; i < files.length; i++) {
				
				// Underscores become spaces, and the resulting title is what onOptionsItemSelected
				// passes to loadCurrentRemote.
				path = files[i].replace("_", " ");
				mi = remotesMenu.add(REMOTES_MENU_GROUP, j, j, path);
				if(path.equals(this.defaultRemote))
					mi.setChecked(true);
				j++;
			}
			
			// Adds the files from a "remotes" folder under external storage, if that folder exists
			// and can be listed.
			path = Environment.getExternalStorageDirectory().getAbsolutePath();
			File remotesFolder = new File(path+"/remotes");
			
			if(remotesFolder.exists()) {
				files = remotesFolder.list();
				
				if(files != null)
					for(int i = 0; i < files.length; i++) {
						j++;
						path = files[i].replace("_", " ");
						mi = remotesMenu.add(REMOTES_MENU_GROUP, j, j, path);
						if(path.equals(this.defaultRemote))
							mi.setChecked(true);
					}
			}		
		} catch (Exception e) {
			// Any failure stops the listing, but items already added stay in the submenu.
			e.printStackTrace(); 
		}
	}
	
	private void loadCurrentRemote(String remoteName) {
		try {
			// Reads the named definition and then takes the object stored under that same name; on
			// any failure currentRemote, the title and defaultRemote keep their previous values.
			JSONObject jso = Utils.getJSONObjectFromFile(remoteName);
			this.currentRemote = jso.getJSONObject(remoteName);
			setTitle(remoteName);
			defaultRemote = remoteName;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onClick(View view) {
		boolean vib1 = preferences.getBoolean("vib", false);
		if (vib1) {
		// Get instance of Vibrator from current Context
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrate for 50 milliseconds
		v.vibrate(50);
		}
		String IRcommand = null;
		try {
			// A definition without a "toggle" key throws here, and the catch below means that no
			// code is sent.
			boolean enableToggle = this.currentRemote.getBoolean("toggle");
			
			if(enableToggle)
				IRcommand = this.currentRemote.getString(view.getTag().toString() + (SamsungRemoteHEX.toggle ? "T" : ""));
			else
				IRcommand = this.currentRemote.getString(view.getTag().toString());
            
			sendIRCode(IRcommand);
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
		
	public void optionsClick(View view) {
		openOptionsMenu();
	}
		
	/**
	 * Expects "carrier,v1,v2,..." in decimal; a Pronto hex string starting with "0000 " is first
	 * converted to that form.
	 */
	public void sendIRCode(String IRcommand) {
		if(IRcommand != null) {
            if(IRcommand.startsWith("0000 ")) {
            	IRcommand = Utils.convertProntoHexStringToIntString(IRcommand);
            }
            
            // For example "38000,20,10" gives carrier 38000 and pattern [20, 10]; a value that
            // does not parse throws out of this method.
            String IR_parts[] = IRcommand.split(",");
            int carrierFrequency = Integer.parseInt(IR_parts[0]);
            
            int[] pattern = new int[IR_parts.length - 1];
            for(int i = 0; i < IR_parts.length - 1; i++)
                pattern[i] = Integer.parseInt(IR_parts[i + 1]);
            
            // The HTC and LG branches return from both try and catch; toggle flips there after a
            // send.
            if("HTC".equals(android.os.Build.MANUFACTURER)) {
            	try {
               	mCIR.transmit(carrierFrequency, pattern); 
               	// Flips here because this branch returns before the shared flip at the end.
               	SamsungRemoteHEX.toggle = !SamsungRemoteHEX.toggle;
               	return;
            	} catch(Exception e) {
            		e.printStackTrace();
            		Log.e(" IR ", "Error HTC IR transmitting.");
       				Toast.makeText(getApplicationContext(), "Error HTC IR transmitting."+"Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();	
                    return;   
            	} 
            } else if (androidman.equalsIgnoreCase("lge") && IRlge) {
                try {
                	for (int i = 0, len = pattern.length; i < len; i++) {
                		// Converts carrier cycles to microseconds: 20 cycles at 38000 Hz gives 20
                		// * 1000000 / 38000 = 526 after truncation.
                		pattern[i] = (int) (pattern[i] * 1000000f / carrierFrequency);
                		}
                	
                	mIR.sendIRPattern(carrierFrequency, pattern);
                	SamsungRemoteHEX.toggle = !SamsungRemoteHEX.toggle;
                	return;
				} catch (Exception e) {
					e.printStackTrace();
            		Log.e(" IR ", "Error LGE IR transmitting.");
       				Toast.makeText(getApplicationContext(), "Error LG IR transmitting."+"Only LG G3 support.", Toast.LENGTH_SHORT).show();	
					return;
				} 
            } else if (currentapiVersion>=android.os.Build.VERSION_CODES.KITKAT && IRb) {
            	try {
	            	if (scaleFrames) {
                        // Convert the pattern from carrier cycles to microseconds
                    	for (int i = 0, len = pattern.length; i < len; i++) {
                    		pattern[i] = (int) (pattern[i] * 1000000f / carrierFrequency);
                    		}
                    }
	            	// When scaleFrames is false, the values are passed to the platform service
	            	// unchanged.
	            	IR.transmit(carrierFrequency, pattern);
            	 } catch (Exception e) {
         			e.printStackTrace();
         			Log.e(" IR ", "Error transmitting.");
        				// The catch does not return, so toggle still flips below after a failed
        				// platform send.
        				Toast.makeText(getApplicationContext(), "Error IR transmitting.", Toast.LENGTH_LONG).show();	
         			}
            } else {
            	// SamsungIRComm receives the whole command string, after any Pronto conversion,
            	// rather than the parsed pattern.
            	irComm.sendIRCode(IRcommand);
            }
		
			// Reached only by the platform and SamsungIRComm branches; the other two flip on
			// success and return.
			SamsungRemoteHEX.toggle = !SamsungRemoteHEX.toggle;  
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SubMenu smRemotes = menu.addSubMenu(R.string.chooseRemote);
		// The submenu is rebuilt from the files each time the framework creates the options menu.
		loadAllRemotes(smRemotes);
		// Exclusive checking means that choosing one remote clears the check on the previously
		// chosen one.
		smRemotes.setGroupCheckable(REMOTES_MENU_GROUP, true, true);
		getMenuInflater().inflate(R.menu.options_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isOk = true;
		int itemGroupId = item.getGroupId();
		
		if(itemGroupId == REMOTES_MENU_GROUP) {
			item.setChecked(true);
			this.loadCurrentRemote(item.getTitle().toString());
			
			SharedPreferences prefs = getSharedPreferences("samsungremote", MODE_PRIVATE);
			SharedPreferences.Editor edit = prefs.edit();
			String selectedRemote = item.getTitle().toString();
			// onCreate reads this key at the next start, unless a positive "countb" value
			// overrides it.
			edit.putString("savedRemoteGUI", selectedRemote);
			edit.commit();
		} else {
			
			switch (item.getItemId()) {
			case R.id.action_settings2:{
				Intent intent2 = new Intent(SamsungRemoteHEX.this, Setup.class);
				startActivity(intent2);
				break;
			}
			case R.id.action_settings:{
				Intent intent = new Intent(SamsungRemoteHEX.this, About.class);
				startActivity(intent);
				break;
			}
         	case R.id.testPronto:{
         		final TestProntoPopup alert = new TestProntoPopup(SamsungRemoteHEX.this);
         		alert.show();
         		break;
         	}
			
			default:
				// Items that are not handled here go to the default Activity handling.
				isOk = super.onOptionsItemSelected(item);
				break;
			}
		}
		
		return isOk;
	}
	
	public static Context getContext() {
        return mContext;
    }
}
