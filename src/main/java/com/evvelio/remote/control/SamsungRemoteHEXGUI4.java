/*
 * Activity that shows a remote-control layout, loads the chosen remote's codes as a JSON object
 * and sends the code stored under a pressed button's tag through one of three infrared routes: the
 * IRBlaster library, ConsumerIrManager or the irComm fallback. onCreate reads the "samsungremote"
 * preferences under its own GUI4 keys, loads the saved remote and sets the IRlge, IRb and
 * needsFrameScaling flags that sendIRCode checks on each press. The options menu lists remotes
 * from the "codes" assets and an external "remotes" folder; picking one reloads the codes and
 * saves its name. A static toggle flag, flipped after each send, selects alternate "T" codes on
 * remotes that declare toggling.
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

public class SamsungRemoteHEXGUI4 extends Activity {
	/**
	 * Group id that lets onOptionsItemSelected separate remote-name items from the inflated
	 * options_menu items.
	 */
	private static final int REMOTES_MENU_GROUP = 777;
	JSONObject currentRemote = null;
	String defaultRemote, savedRemote,androidman,osRelease;
	private static IIRComm irComm;
	static int currentapiVersion;
	static ConsumerIrManager IR;
	SharedPreferences preferences;
	/**
	 * Static, so it persists across recreations of this activity; it starts false, so the first
	 * toggling press sends the plain key.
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
	    savedRemote = preferences.getString("savedRemoteGUI4", "TV 21");
	    boolean backgr1 = preferences.getBoolean("backgri4", false); 
	    if(backgr1)
	    {
	    	
	    	layout.setBackgroundColor(Color.BLACK);
	    	
	    }
	    else
	    	  this.getWindow().setBackgroundDrawableResource(R.drawable.sfondo);
	    
	    mContext = this;
	    // The "irda" fallback of every path that has no emitter or no LG blaster.
	    irComm = new SamsungIRComm();
	    
	    // Must run before any press, since both click handlers read currentRemote; a failed load
	    // is only printed.
	    loadCurrentRemote(savedRemote);
	    
	    currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    androidman= Build.MANUFACTURER;
	   	    
	         // IRlge is read on every device here, and it chooses between requesting the IRBlaster
	         // library and setting up ConsumerIrManager.
	         IRlge = preferences.getBoolean("IRlge", false);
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
	    	      
	             if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
	            	 IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	            	 // IRb stays false below KitKat or with no emitter, which routes every code to
	            	 // irComm.
	            	 IRb = IR != null && IR.hasIrEmitter();
	         
	             }
	         
	          // on 4.4.3, 4.4.4 and API 21+ the frame is converted from carrier cycles to microseconds
	          osRelease = Build.VERSION.RELEASE;
	          // Exact release match, e.g. "4.4.2" leaves scaling off, while "5.0" on API 21 turns
	          // it on.
	          if (osRelease.equals("4.4.3")||osRelease.equals("4.4.4")) {
	              needsFrameScaling = true;
	          }
	          else if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
	              needsFrameScaling = true;
	          }
	       }
	     }
	

	 /**
	  * Only IRBlasterReady acts, setting mIR_ready; the device-id and learning callbacks are
	  * empty.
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
	 * Adds one item per remote with underscores shown as spaces and pre-checks the one equal to
	 * defaultRemote; any exception stops the listing with the submenu partly filled.
	 */
	private void loadAllRemotes(SubMenu submenu) {
		try {
			//Read all available remotes in the assets folder
			String[] availableRemotes = getAssets().list("codes");
			// Asset ids run 0 to n-1 and external ids start at n+1, because counter is raised
			// before each external add; e.g. two assets give 0, 1, then 3, 4.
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
			// A missing folder or a null listing adds nothing.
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
	 * Takes the object stored under remoteName inside the file Utils loads for it; the title and
	 * defaultRemote change only on success.
	 */
	private void loadCurrentRemote(String remoteName) {
		try { 
			currentRemote = Utils.getJSONObjectFromFile(remoteName).getJSONObject(remoteName); 
			setTitle(remoteName);
			defaultRemote = remoteName;
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * The view's tag names the code key, with a 50 ms vibration first when "vibi4" is on; e.g. tag
	 * "MUTE" on a toggling remote sends "MUTE", then "MUTET".
	 */
	public void onClick(View v) { 
		boolean vib1 = preferences.getBoolean("vibi4", false);
	    if(vib1)
	    	   ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
		try {
			String irCode;
			// A remote without a "toggle" key throws here, so nothing is sent and the exception is
			// only printed.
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
	 * Converts a Pronto string starting "0000 " to "frequency,value,…" form and sends it by the
	 * route onCreate chose; a null code does nothing and leaves toggle untouched.
	 */
	public void sendIRCode(String irCode) {
		
	
		if (irCode != null) {
		
			if (irCode.startsWith("0000 ")) {
				irCode = Utils.convertProntoHexStringToIntString(irCode);
			}
		     
			//------- LG ----------------------------
			if (androidman.equalsIgnoreCase("lge")&&IRlge) {
				
				try {
					String IR_parts[] = irCode.split(",");
				     int f = Integer.parseInt(IR_parts[0]);
				     int[] frame = new int[IR_parts.length - 1];
				     for (int i = 0; i < IR_parts.length - 1; i++) {
				        frame[i] = Integer.parseInt(IR_parts[i + 1]);
				     }
				    
					// Always converts cycles to microseconds, e.g. f = 38000 and 38 cycles give 38
					// × 1e6 / 38000 = 1000.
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
					// Parse errors are caught below and only logged, and toggle still flips
					// afterwards.
					String IR_parts[] = irCode.split(",");
				     int f = Integer.parseInt(IR_parts[0]);
				     int[] frame = new int[IR_parts.length - 1];
				     for (int i = 0; i < IR_parts.length - 1; i++) {
				        frame[i] = Integer.parseInt(IR_parts[i + 1]);
				     }
				    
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
					// The fallback gets the converted string without parsing, so a malformed code
					// reaches it unchecked.
					irComm.sendIRCode(irCode);
				
	         }
			 
			// The LG path flips it before its early return.
			toggle = !toggle;
		}
	}		

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SubMenu smRemotes = menu.addSubMenu(R.string.chooseRemote);
		loadAllRemotes(smRemotes);
		// Exclusive checking keeps one remote marked at a time.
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
			// The same title is loaded and saved, so the next onCreate reopens it; it is saved
			// even when the load failed, and commit writes synchronously.
			loadCurrentRemote(item.getTitle().toString());
			SharedPreferences preferences = getSharedPreferences("samsungremote", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			String savedRemote1 = item.getTitle().toString();
			editor.putString("savedRemoteGUI4", savedRemote1);
			editor.commit();		
		}
		else { 
			// Other items open the settings screen, the about screen or the Pronto test popup;
			// unknown ids go to the superclass.
			switch (item.getItemId()) {
			case R.id.action_settings2:
				
					startActivity(new Intent(this, SetupI4.class));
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
