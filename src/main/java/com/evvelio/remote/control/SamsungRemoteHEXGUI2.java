/*
 * Activity that shows a remote-control layout, loads the chosen remote's codes as a JSON object
 * and sends the code stored under a pressed button's tag through one of four infrared routes.
 * onCreate reads the "samsungremote" preferences, loads the saved remote and picks the route from
 * the manufacturer, the IRlge preference and the API level. sendIRCode follows the same choice on
 * every press. The options menu lists remotes from the "codes" assets folder and an external
 * "remotes" folder; picking one reloads the codes and stores its name for the next start. A static
 * toggle flag is flipped after each send and selects alternate "T" codes on remotes that declare
 * toggling.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.os.Build;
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

public class SamsungRemoteHEXGUI2 extends Activity {
	/**
	 * Group id that marks the menu items built from remote names, so onOptionsItemSelected can
	 * tell them apart from the inflated options_menu items.
	 */
	private static final int REMOTES_MENU_GROUP = 777;
	/**
	 * Code table of the selected remote; stays null if the first load fails and keeps its previous
	 * value when a later load fails.
	 */
	JSONObject currentRemote = null;
	String defaultRemote, savedRemote,androidman,osRelease;
	private static IIRComm irComm;
	static int currentapiVersion;
	ConsumerIrManagerCompat mCIR;
	static ConsumerIrManager IR;
	SharedPreferences preferences;
	/**
	 * Static, so it persists across recreations of this activity; it starts false, so the first
	 * press on a toggling remote sends the plain key.
	 */
	private static boolean toggle = false;
	private static Context mContext;
	boolean needsFrameScaling = false;
	boolean IRlge=false;
    private IRBlaster mIR;
    boolean mIR_ready=false;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.act_sam_ir_myremotehex);
	    RelativeLayout layout = (RelativeLayout)findViewById(R.id.prontoremote);
	    preferences = getSharedPreferences("samsungremote", Context.MODE_PRIVATE);
	    // Name saved by onOptionsItemSelected, or a fixed default on first start.
	    savedRemote = preferences.getString("savedRemoteGUI2", "Sony TV 1");
	    boolean backgr1 = preferences.getBoolean("backgri2", false); 
	    if(backgr1)
	    {
	    	
	    	layout.setBackgroundColor(Color.BLACK);
	    	
	    }
	    else
	    	  this.getWindow().setBackgroundDrawableResource(R.drawable.sfondo);
	    
	    mContext = this;
	    // The "irda" fallback of every path that has no emitter or no LG blaster.
	    irComm = new SamsungIRComm();
	    
	    // Must run before any press, because onClick and onClick2 look codes up in currentRemote;
	    // a failed load is only printed.
	    loadCurrentRemote(savedRemote);
	    
	    currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    androidman= Build.MANUFACTURER;
	    // This branch uses ConsumerIrManagerCompat and never reads IRlge, which stays false; a
	    // failure to create or start the compat object only logs and shows a toast.
	    if ("HTC".equals(androidman)) {
            try {
                mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
                mCIR.start();
            } catch (Exception e) {
                Log.e("IR", "Error HTC IR API 19.");
                Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster ?\nVisit the website www.irremote.example about this application.", Toast.LENGTH_LONG).show();
            }}
	     else {
	         
	    	 IRlge = preferences.getBoolean("IRlge", false);
	       // With IRlge set, the IRBlaster library is requested; its readiness arrives later
	       // through mIrBlasterReadyCallback.
	       if(IRlge)
	       {
           mIR = null;
           if (IRBlaster.isSdkSupported(this))
                mIR = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
           
           if (mIR == null) {
               Log.e("IR", "No IR Blaster in this device");
           }
	      
	       }
	       else
	       {		
	    	      
	             // IRb stays false below KitKat or when the service reports no emitter, and
	             // sendIRCode then hands every code to irComm.
	             if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
	            	 IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	            	 IRb = IR != null && IR.hasIrEmitter();
	         
	             }
	         
	          // on 4.4.3, 4.4.4 and API 21+ the frame is converted from carrier cycles to microseconds
	          osRelease = Build.VERSION.RELEASE;
	          // Release strings are compared exactly, e.g. "4.4.2" on API 19 leaves scaling off,
	          // while "5.0" on API 21 turns it on through the second test.
	          if (osRelease.equals("4.4.3")||osRelease.equals("4.4.4")) {
	              needsFrameScaling = true;
	          }
	          else if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
	              needsFrameScaling = true;
	          }
	       }
	     }
	}

	 /**
	  * Receives the blaster's asynchronous readiness: only IRBlasterReady acts, setting mIR_ready,
	  * and the device-id and learning callbacks are empty.
	  */
	 public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {

	     @Override
	     public void IRBlasterReady() {
	         Log.d("IR", "IRBlaster is really ready");
	         mIR_ready = true;
	     }

		@Override
		public void newDeviceId(int arg0) {
			
		}

		@Override
		public void learnIRCompleted(int arg0) {
			
		}
	 };
		
	/**
	 * Fills the submenu with one item per remote, turning underscores in file names into spaces,
	 * and pre-checks the item whose title equals defaultRemote.
	 */
	private void loadAllRemotes(SubMenu submenu) {
		// Any exception ends the listing early and leaves the submenu partly filled.
		try {
			//Read all available remotes in the assets folder
			String[] availableRemotes = getAssets().list("codes");
			// Asset items get ids 0 to n-1; counter is raised before each external add, so
			// external ids start at n+1, e.g. three assets give 0, 1, 2 and external items 4, 5.
			int counter = 0;
			for (String remote : availableRemotes) {
				remote = remote.replace("_", " ");
				MenuItem mi = submenu.add(REMOTES_MENU_GROUP, counter, counter, remote);
				if(remote.equals(defaultRemote))
					mi.setChecked(true);
				counter++;
			}
			String path = Environment.getExternalStorageDirectory().getAbsolutePath();
			File remotesFolder = new File(path + "/remotes");
			// The external folder is optional; a null listing adds nothing.
			if(remotesFolder.exists()) {
				String[] remotes = remotesFolder.list();
				if(remotes != null) {
					for(int i = 0 ; i < remotes.length ; i++) {
						counter++;
						String remote = remotes[i].replace("_", " ");
						MenuItem mi = submenu.add(REMOTES_MENU_GROUP, counter, counter, remote);
						if(remote.equals(defaultRemote))
							mi.setChecked(true);
					}
				}
			}
		}
		catch(Exception e) {e.printStackTrace();}
	}
	
	/**
	 * Gets the parsed file for remoteName through Utils and takes the inner object stored under
	 * the same name; the title and defaultRemote change only if both steps succeed.
	 */
	private void loadCurrentRemote(String remoteName) {
		try { 
			currentRemote = Utils.getJSONObjectFromFile(remoteName).getJSONObject(remoteName); 
			setTitle(remoteName);
			defaultRemote = remoteName;
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Button handler whose view tag names the code key; it vibrates for 50 ms first when "vibi2"
	 * is on. Example: a tag "POWER" on a toggling remote reads "POWER", then "POWERT" on the next
	 * press, and so on.
	 */
	public void onClick(View v) { 
		boolean vib1 = preferences.getBoolean("vibi2", false);
	    if(vib1)
	    	   ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
		try {
			String irCode;
			// getBoolean throws when "toggle" is absent, so such a remote sends nothing and the
			// exception is only printed.
			boolean enableToggle = currentRemote.getBoolean("toggle");
			if (enableToggle)
				irCode = currentRemote.getString(v.getTag().toString() + (toggle?"T":""));
			else
				irCode = currentRemote.getString(v.getTag().toString());
			
			sendIRCode(irCode);
		} catch (Exception e) { e.printStackTrace(); }
	}
	
	/**
	 * Same lookup as onClick for a command name passed directly, without vibration.
	 */
	public void onClick2(String IRcmd) {
		try {
			String irCode;
			boolean enableToggle = currentRemote.getBoolean("toggle");
			if (enableToggle)
				irCode = currentRemote.getString(IRcmd + (toggle?"T":""));
			else
				irCode = currentRemote.getString(IRcmd);
			
			sendIRCode(irCode);
		} catch (Exception e) { e.printStackTrace(); }
	}

	public void optionsClick(View v) {
		openOptionsMenu();
	}
	
	/**
	 * Attempt to send the given irCode
	 * 
	 * @param irCode
	 */
	public static boolean IRb=false;
	/**
	 * Accepts a Pronto hex string starting "0000 " or a "frequency,value,value…" string, splits it
	 * into carrier frequency f and frame, then sends through the route chosen in onCreate; a null
	 * code does nothing and leaves toggle untouched.
	 */
	public void sendIRCode(String irCode) {
		
	
		if (irCode != null) {
		
			if (irCode.startsWith("0000 ")) {
				irCode = Utils.convertProntoHexStringToIntString(irCode);
			}
		
		     // Parsing runs before any route, so a non-numeric part throws NumberFormatException
		     // out of this method, which skips both the send and the toggle flip.
		     String IR_parts[] = irCode.split(",");
		     int f = Integer.parseInt(IR_parts[0]);
		     int[] frame = new int[IR_parts.length - 1];
		     for (int i = 0; i < IR_parts.length - 1; i++) {
		        frame[i] = Integer.parseInt(IR_parts[i + 1]);
		     }


			//------ HTC--------------------------------
			if ("HTC".equals(android.os.Build.MANUFACTURER)) {
				try {
					mCIR.transmit(f, frame);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(" IR ", "Error HTC IR transmitting.");
					Toast.makeText(getApplicationContext(),
							"Error HTC IR transmitting.Your HTC has IR blaster ?",
							Toast.LENGTH_SHORT).show();
				}
				// Flipped even when transmit fails, so the next press on a toggling remote still
				// alternates.
				toggle = !toggle;
				return;
			} 
			//------- LG ----------------------------
			else if (androidman.equalsIgnoreCase("lge")&&IRlge) {
				
				try {
					// This path always converts cycles to microseconds, whatever needsFrameScaling
					// says, e.g. f = 38000 and 38 cycles give 38 × 1e6 / 38000 = 1000; the int
					// cast drops any fraction.
					for (int i = 0, len = frame.length; i < len; ++i)
		                frame[i] = (int) ((frame[i] * 1.0e6f) / f);
					mIR.sendIRPattern(f, frame);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(" IR ", "Error LGE IR transmitting.");
					Toast.makeText(getApplicationContext(),
							"Error LG IR transmitting.Only LG G3 support.",
							Toast.LENGTH_SHORT).show();
				}
				toggle = !toggle;
				return;
				
			}
			//------ Standard-------------------------------------
			else if (currentapiVersion >= Build.VERSION_CODES.KITKAT && IRb)
			{
				
				try {
					// Same conversion as the LG path, applied only for releases flagged in
					// onCreate; otherwise the parsed frame is sent as is.
					if(needsFrameScaling)
					{
					   for (int i = 0, len = frame.length; i < len; ++i)
				           frame[i] = (int) ((frame[i] * 1.0e6f) / f);
					}
					IR.transmit(f, frame);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(" IR ", "Error transmitting.");
				}

			} 
			else
			{  
					// The fallback receives the string after Pronto conversion, not the parsed
					// arrays.
					irComm.sendIRCode(irCode);
				
	         }
			 
			// Reached by the standard and fallback paths. HTC and LG flip it before they return.
			toggle = !toggle;
		}
		
	}		

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The remote list is exclusive-checkable, so only one remote shows as checked.
		SubMenu smRemotes = menu.addSubMenu(R.string.chooseRemote);
		loadAllRemotes(smRemotes);
		smRemotes.setGroupCheckable(REMOTES_MENU_GROUP, true, true);
		getMenuInflater().inflate(R.menu.options_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		//Selected a remote from the menu
		if(item.getGroupId() == REMOTES_MENU_GROUP) {
			item.setChecked(true);
			// The title, with spaces in place of underscores, is both loaded and saved, so the
			// next onCreate loads the same remote.
			loadCurrentRemote(item.getTitle().toString());
			// The name is saved even when loadCurrentRemote failed; commit writes synchronously.
			SharedPreferences preferences = getSharedPreferences("samsungremote", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			String savedRemote1 = item.getTitle().toString();
			editor.putString("savedRemoteGUI2", savedRemote1);
			editor.commit();		
		}
		else { 
			// Other items open the settings screen, the about screen or a popup for trying a
			// Pronto code; unknown ids go to the superclass.
			switch (item.getItemId()) {
			case R.id.action_settings2:
				
					startActivity(new Intent(this, SetupI2.class));
					break;
				
		    case R.id.action_settings:
		    	startActivity(new Intent(this, About.class));
				break;
		
		    case R.id.testPronto:
		    	TestProntoPopup alert = new TestProntoPopup(this); 
				alert.show();
				break;
			default:
				handled = super.onOptionsItemSelected(item);
			}
		}
		return handled;
	}
	
	/**
	 * Returns the most recently created instance, or null before any onCreate.
	 */
	public  static Context getContext() {
	    return mContext;
	}
}
