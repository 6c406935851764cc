/*
 * Shows a TV remote screen that sends infrared codes from a JSON remote definition. It works like
 * the cable screen, but uses its own preference keys ("savedRemote", "count", "backgr1", "vib1")
 * and its own static toggle, irComm and IR state. onCreate loads the chosen remote and picks an
 * output path: ConsumerIrManagerCompat for the first manufacturer check, the LG IRBlaster library
 * when the "IRlge" preference is set, and otherwise the platform ConsumerIrManager, or
 * SamsungIRComm before KitKat. onClick and onClick2 turn a key into a code string for sendIRCode,
 * which parses it and sends it on that path. The options menu lets the user switch remotes, open
 * the setup, about and scanner screens, or show a help dialog.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.net.Uri;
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
import com.evvelio.remote.control.utils.Utils;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.io.File;

import org.json.JSONObject;

public class SamsungRemoteHEX1 extends Activity {
	
	/**
	 * Group id shared by all remote-choice items, which lets onOptionsItemSelected handle them
	 * separately from the inflated menu items.
	 */
	private static final int REMOTES_MENU_GROUP = 777;
	SharedPreferences preferences;
	String savedRemote;
	/**
	 * Name of the last remote that loaded successfully; loadAllRemotes checks the item whose title
	 * matches it.
	 */
	String defaultRemote;
	/**
	 * True only when the platform service exists and reports an emitter; in this class sendIRCode
	 * does not read it.
	 */
	public static boolean IRb = false;
	static ConsumerIrManager IR;
	static int currentapiVersion;
	/**
	 * Button codes keyed by view tag; if the first load fails it stays null, and onClick then
	 * throws inside its try and sends nothing.
	 */
	JSONObject currentRemote = null;
	/**
	 * Set in onCreate for 4.4.3, 4.4.4 and Lollipop or later, so the platform path scales the
	 * pattern only on those releases.
	 */
	boolean scaleFrames = false;
	boolean IRlge = false;
	
	private IRBlaster mIR;
    boolean mIR_ready = false;
    String releaseVersion;
	ConsumerIrManagerCompat mCIR;
	/**
	 * Independent of the cable screen's toggle. It flips after each send.
	 */
	private static boolean toggle = false;
	/**
	 * Static and assigned here only on the pre-KitKat branch of onCreate; a later instance on
	 * another branch leaves the earlier value in place.
	 */
	private static IIRComm irComm;
	/**
	 * Most recently created instance, returned by getContext.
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
		// prendo riferimento alle preferences
		preferences = getSharedPreferences("samsungremote", MODE_PRIVATE);
		// Default name used when no remote has been chosen from this screen's menu.
		savedRemote = preferences.getString("savedRemote", "Samsung SmartTV1");
		// Use the numbered TV remote when a count is stored
		int counter=preferences.getInt("count",0);
		// A count of 7 gives "TV 07" and a count of 15 gives "TV 15"; a count of 0 or below keeps
		// the saved name.
		if (counter>0 && counter<10) savedRemote = "TV 0"+String.valueOf(counter);
		if (counter>=10) savedRemote = "TV "+String.valueOf(counter);
		boolean backgr1 = preferences.getBoolean("backgr1", false);
		if (backgr1) {
		prontolayout.setBackgroundColor(Color.BLACK);
		} else {
		getWindow().setBackgroundDrawableResource(R.drawable.sfondo);
		}	
		mContext = this;
		// Loads before hardware setup, so the title and currentRemote are set whatever the emitter
		// situation is.
		loadCurrentRemote(savedRemote);
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		androidman = android.os.Build.MANUFACTURER;
		
		// Read before the manufacturer check, and sendIRCode also requires the manufacturer to be
		// "lge" before it uses the LG path.
		IRlge = preferences.getBoolean("IRlge", false);
		if("HTC".equals(androidman)) {
			try { 	
				mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
				mCIR.start();
			} catch (Exception e) {
				Log.e("IR", "Error HTC IR API 19.");
				Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster ?"+"\n"+"Visit the website www.ir-remote.example about this application.", Toast.LENGTH_LONG).show();
			}
		} else if (IRlge) {
				mIR = null;
				// mIR is requested only when the LG SDK reports support; otherwise it stays null
				// and a log line records that.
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
				    } else irComm = new SamsungIRComm();
					releaseVersion = android.os.Build.VERSION.RELEASE;
					// Earlier KitKat releases are left unscaled, so their patterns are sent as
					// carrier-cycle counts.
					if (releaseVersion.equals("4.4.3") || releaseVersion.equals("4.4.4") || currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				    	scaleFrames = true;
				    }
				}
	}
	
	/**
	 * Asset files get ids from 0 upward; j is incremented before each external file is added, so
	 * after three assets the external ids start at 4.
	 */
	private void loadAllRemotes(SubMenu remotesMenu) {
		MenuItem mi;
		
		try {
			String path = null;
			String[] files = getAssets().list("codes");
			int j = 0;
			
			for(int i = 0; i < files.length; i++) {
				
				// Spaces replace underscores, and onOptionsItemSelected loads the remote by this
				// spaced title.
				path = files[i].replace("_", " ");
				mi = remotesMenu.add(REMOTES_MENU_GROUP, j, j, path);
				if(path.equals(this.defaultRemote))
					mi.setChecked(true);
				j++;
			}
			
			// Adds the entries of a "remotes" folder on external storage when it exists and can be
			// listed.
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
			// An exception ends the listing, but items added before it remain.
			e.printStackTrace(); 
		}
	}
	
	private void loadCurrentRemote(String remoteName) {
		try {
			// Takes the object nested under the remote's own name; on failure the previous remote,
			// title and defaultRemote remain in use.
			JSONObject jso = Utils.getJSONObjectFromFile(remoteName);
			this.currentRemote = jso.getJSONObject(remoteName);
			setTitle(remoteName);
			defaultRemote = remoteName;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void onClick(View view) {
		boolean vib1 = preferences.getBoolean("vib1", false);
		if (vib1) {
		// Get instance of Vibrator from current Context
		Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// Vibrate for 50 milliseconds
		v.vibrate(50);
		}
		String IRcommand = null;
		try {
			// Without a "toggle" key this throws, and the catch below skips the send.
			boolean enableToggle = this.currentRemote.getBoolean("toggle");
			
			if(enableToggle)
				IRcommand = this.currentRemote.getString(view.getTag().toString() + (SamsungRemoteHEX1.toggle ? "T" : ""));
			else
				IRcommand = this.currentRemote.getString(view.getTag().toString());
            
			sendIRCode(IRcommand);
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Performs the same lookup as onClick, with the key given as a string instead of being read
	 * from a View tag.
	 */
	public void onClick2(String IRcmd) {
		String IRcommand = null;
		try {
			boolean enableToggle = this.currentRemote.getBoolean("toggle");
			
			if(enableToggle)
				IRcommand = this.currentRemote.getString(IRcmd + (SamsungRemoteHEX1.toggle ? "T" : ""));
			else
				IRcommand = this.currentRemote.getString(IRcmd);
			sendIRCode(IRcommand);
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
		
	
	/**
	 * Accepts "carrier,v1,v2,..." in decimal, or a Pronto hex string starting with "0000 ", which
	 * is converted first.
	 */
	public void sendIRCode(String IRcommand) {
		if(IRcommand != null) {
            if(IRcommand.startsWith("0000 ")) {
            	IRcommand = Utils.convertProntoHexStringToIntString(IRcommand);
            }
            
            // For example "36000,12,6" gives carrier 36000 and pattern [12, 6]; a value that fails
            // to parse throws to the caller, whose catch prints it.
            String IR_parts[] = IRcommand.split(",");
            int carrierFrequency = Integer.parseInt(IR_parts[0]);
            
            int[] pattern = new int[IR_parts.length - 1];
            for(int i = 0; i < IR_parts.length - 1; i++)
                pattern[i] = Integer.parseInt(IR_parts[i + 1]);
            
            // Both HTC and LG branches return in try and catch; toggle flips there after a send.
            if("HTC".equals(android.os.Build.MANUFACTURER)) {
            	try {
               	mCIR.transmit(carrierFrequency, pattern); 
               	// This branch returns, so it flips toggle itself.
               	SamsungRemoteHEX1.toggle = !SamsungRemoteHEX1.toggle;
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
                		// Converts cycles to microseconds: 12 cycles at 36000 Hz gives 12 *
                		// 1000000 / 36000 = 333 after truncation.
                		pattern[i] = (int) (pattern[i] * 1000000f / carrierFrequency);
                		}
                	
                	mIR.sendIRPattern(carrierFrequency, pattern);
                	SamsungRemoteHEX1.toggle = !SamsungRemoteHEX1.toggle;
                	return;
				} catch (Exception e) {
					e.printStackTrace();
            		Log.e(" IR ", "Error LGE IR transmitting.");
       				Toast.makeText(getApplicationContext(), "Error LG IR transmitting."+"Only LG G3 support.", Toast.LENGTH_SHORT).show();	
					return;
				} 
            } else if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
                try {
	            	if (scaleFrames) {
                        // Convert the pattern from carrier cycles to microseconds
                    	for (int i = 0, len = pattern.length; i < len; i++) {
                    		pattern[i] = (int) (pattern[i] * 1000000f / carrierFrequency);
                    		}
                    }
	            	IR.transmit(carrierFrequency, pattern);
            	 } catch (Exception e) {
         			e.printStackTrace();
         			Log.e(" IR ", "Error transmitting.");
        				// The catch does not return, so the shared flip below still runs after a
        				// failed send.
        				Toast.makeText(getApplicationContext(), "Error transmitting."+"Visit my website about this app or send me email.", Toast.LENGTH_LONG).show();	
         			}
            } else {
            	// The full command string, after any Pronto conversion, goes to SamsungIRComm.
            	irComm.sendIRCode(IRcommand);
            }
		
			// Reached only by the platform and SamsungIRComm branches; the LG branch and the first
			// manufacturer branch flip inside their own code and return.
			SamsungRemoteHEX1.toggle = !SamsungRemoteHEX1.toggle;  
		}
	}
	
	public void optionsClick(View view) {
		openOptionsMenu();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		SubMenu smRemotes = menu.addSubMenu(R.string.chooseRemote);
		// Rebuilt from the files each time the framework creates the options menu.
		loadAllRemotes(smRemotes);
		// Exclusive checking keeps just the chosen remote marked.
		smRemotes.setGroupCheckable(REMOTES_MENU_GROUP, true, true);
		getMenuInflater().inflate(R.menu.options_menu2, menu);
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
			// The next onCreate reads this choice, unless a positive "count" value overrides it.
			edit.putString("savedRemote", selectedRemote);
			edit.commit();
		} else {
			
			switch (item.getItemId()) {
			case R.id.action_settings2:{
				Intent intent2 = new Intent(SamsungRemoteHEX1.this, Setup1.class);
				startActivity(intent2);
				break;
			}
			case R.id.action_settings:{
				Intent intent = new Intent(SamsungRemoteHEX1.this, About.class);
				startActivity(intent);
				break;
			}
			case R.id.tv_scan:{
				// Opens the TV scanner and the cable scanner screens respectively.
				Intent intent = new Intent(SamsungRemoteHEX1.this, TV_Scanner2.class);
				startActivity(intent);
				break;
			}
			case R.id.cab_scan:{
				Intent intent = new Intent(SamsungRemoteHEX1.this, Cab_Scanner1.class);
				startActivity(intent);
				break;
			}
			case R.id.help:{
				
				AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(SamsungRemoteHEX1.this);
			    alertDialog2.setTitle("HELP");
			    alertDialog2.setMessage("If you want to change brand, device, press the red setup button and then choose remote."+"Press No to go back or press YES to go to support website."+"Thank you.");
			    
			    // Setting Positive "Yes" Button
			    alertDialog2.setPositiveButton("YES",
			            new DialogInterface.OnClickListener() {
			                public void onClick(DialogInterface dialog,int which) {
			                try {
			                	// If no activity can open the support page, the catch opens a
			                	// store listing instead.
			                	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.ir-remote.example"));
			                	startActivity(intent);
			                	} catch (ActivityNotFoundException e) {
			                	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=remote.control.samsung"));
			                	startActivity(intent);
			                	}
			                }
			            });
			    // Setting Negative "NO" Button
			    alertDialog2.setNegativeButton("NO",
			            new DialogInterface.OnClickListener() {
			                public void onClick(DialogInterface dialog, int which) {
			                      dialog.cancel();
			                }
			            });

			    // Showing Alert Message
			    alertDialog2.show();
			    break;
			   }
						
			default:
				// Any other item goes to the default Activity handling.
				isOk = super.onOptionsItemSelected(item);
				break;
			}
		}
		
		return isOk;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) 
	{ 
		// Returning true keeps the menu displayable, and leaves it unchanged before each showing.
		return true;
	}
	
	public static Context getContext() {
        return mContext;
    }
	
}
