/*
 * An activity that lets the user view, edit, save and test-send the infrared codes for one air
 * conditioner remote. onCreate loads sixteen codes from the "samsungremote" preferences, or
 * built-in defaults, into EditText fields. It then picks a transmit path from the manufacturer
 * string and API level: a ConsumerIrManagerCompat wrapper when the manufacturer is "HTC", the
 * IRBlaster library when the IRlge preference is set, the platform ConsumerIrManager, or an "irda"
 * system service reached by reflection. Each button handler rereads its code from preferences and
 * hands it to SendIR, which parses it and sends it on the path onCreate prepared. Save cleans
 * every field with Repl and writes it back under the same key, so later presses send the edited
 * codes.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;

public class SamsungIR_editAC1 extends Activity {
	
	
	/**
	 * API level read from Build.VERSION.SDK_INT in onCreate; SendIR compares it against KITKAT to
	 * reach the platform transmit path.
	 */
	int currentapiVersion;
	/**
	 * Manufacturer string set in onCreate; SendIR calls equalsIgnoreCase on it, so SendIR must not
	 * run before onCreate has filled it.
	 */
	String androidman;
	/**
	 * True only when the API is KITKAT or later and the ConsumerIrManager exists and reports an
	 * emitter; it gates the platform path in SendIR.
	 */
	public boolean IRb = false;
	ConsumerIrManager IR;
	String releaseVersion;
	/**
	 * When true, SendIR converts pattern entries from carrier cycles to microseconds before
	 * ConsumerIrManager.transmit; otherwise it passes the cycle counts unchanged.
	 */
	boolean scaleFrames = false;
	/**
	 * Loaded from the "IRlge" preference; it selects the IRBlaster setup in onCreate, but only
	 * when the manufacturer is not "HTC".
	 */
	boolean IRlge = false;
	ConsumerIrManagerCompat mCIR; // HTC IR 

	
	private IRBlaster mIR;	// LG G3

	/**
	 * Set to true by mIrBlasterReadyCallback once the IRBlaster library reports that it is ready.
	 */
	boolean mIR_ready = false;
	
	
  EditText edittxt1;
  EditText edittxt2;
  EditText edittxt3;
  EditText edittxt4;
  EditText edittxt5;
  EditText edittxt6;
  EditText edittxt6dry;
  EditText edittxt6heat;
  EditText edittxt6auto;
  EditText edittxt6fan;
  
  EditText edittxt7;
  EditText edittxt8;
  EditText edittxt9;
  EditText edittxt10;
  EditText edittxtSwing1;
  EditText edittxtSwing2;
  


	/**
	 * Opened in onCreate on the "samsungremote" file; each Send handler reads its code from it at
	 * press time.
	 */
	SharedPreferences preferences;
	/**
	 * Each IR_code field holds the last value read for its key: onCreate fills them all for
	 * display, and a Send handler overwrites its own field just before sending.
	 */
	public String IR_code1;
	public String IR_code2;
	public String IR_code3;
	public String IR_code4;
	public String IR_code5;
	public String IR_code6;
	public String IR_code6dry;
	public String IR_code6heat; 
	public String IR_code6auto;
	public String IR_code6fan;
	
	public String IR_code7;
	public String IR_code8;
	public String IR_code9;
	public String IR_code10;
public String IR_codeSwing1;
public String IR_codeSwing2;
	  /**
	   * Passed to IRBlaster.getIRBlaster in onCreate; only IRBlasterReady does anything, and the
	   * learn and device-id events are ignored.
	   */
	  public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
	        @Override
	        public void IRBlasterReady() {
	                Log.d(TAG, "IRBlaster is really ready");
	                mIR_ready = true;
	        }
	       @Override
	        public void learnIRCompleted(int index) {
	        } 
	        
	        
	        @Override
	        public void newDeviceId(int index) {
	        } 
	};
	private final static String TAG = "IR";
	@Override

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sam_ir_editac1);

		 setTitle("My Remote Control A/C 1 Setup");
		// Same file name and keys as Save, so values saved there appear in these fields on the
		// next launch.
		preferences = getSharedPreferences("samsungremote", MODE_PRIVATE);
		// A getString default applies only while nothing is saved under that key; the field then
		// shows the default, and pressing Save stores it.
		IR_code1 = preferences
				.getString("IR13",
						"38000,346,173,22,65,22,22,22,22,22,22,22,65,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,65,22,22,22,65,22,22,22,22,22,65,22,22,22,22,22,65,22,65,22,65,22,22,22,1730");
		IR_code2 = preferences
				.getString("IR23",
						"38000,325,153,25,54,24,14,24,15,24,14,24,55,24,14,24,15,24,14,24,15,24,14,24,15,24,14,24,54,25,14,24,15,24,14,24,54,24,15,24,14,24,54,25,14,24,14,25,54,24,14,25,14,24,14,25,53,25,54,24,2500");
		IR_code3 = preferences
				.getString("IR33",
						"38000,324,154,24,54,25,14,24,14,24,15,24,54,24,15,24,14,24,15,24,14,24,15,24,14,24,15,24,54,24,15,24,14,24,15,24,54,24,15,23,15,24,54,24,15,24,54,24,14,25,14,24,14,25,54,24,14,24,54,25,2500");
		IR_code4 = preferences
				.getString("IR43",
						"38000,324,154,24,54,24,15,24,14,24,15,24,54,24,14,24,15,24,14,24,15,24,14,25,14,24,15,24,54,24,14,24,15,24,14,24,54,25,14,24,15,24,53,25,14,24,54,25,14,24,54,24,15,24,54,24,54,24,15,24,2500");
		IR_code5 = preferences
				.getString("IR53",
						"38000,324,154,24,54,24,15,24,14,24,15,24,54,24,15,24,14,24,15,24,14,24,15,24,14,24,15,24,54,24,15,24,14,24,15,24,54,24,14,25,14,24,54,24,15,24,14,24,15,24,14,25,14,24,14,25,14,24,54,24,2500");
		IR_code6 = preferences
				.getString("IR63",
						"38000,326,152,26,52,26,12,27,13,25,13,26,51,27,13,25,13,26,13,26,13,26,13,25,13,26,13,25,52,26,14,25,13,25,14,25,52,26,13,26,13,25,52,26,14,25,13,25,14,25,13,25,14,25,13,26,13,25,52,26,2500");
		IR_code6dry = preferences
				.getString("IR63dry",
						"38000,327,151,26,52,27,12,26,13,26,11,28,52,26,13,26,12,26,13,26,13,25,13,26,12,26,13,26,52,26,13,25,14,25,52,26,52,26,13,26,13,25,53,26,12,26,13,26,12,26,13,26,12,26,13,26,52,26,13,25,2500");
		IR_code6heat = preferences
				.getString("IR63heat",
						"38000,326,152,26,52,26,13,26,12,26,13,26,52,26,13,25,13,26,13,25,13,26,13,25,13,26,13,25,52,26,53,26,13,25,13,26,52,26,13,25,14,25,52,26,13,26,12,26,13,26,13,25,13,26,52,26,13,25,52,27,2500");
		IR_code6auto = preferences
				.getString("IR63auto",
						"38000,326,152,26,52,26,13,26,13,25,12,27,51,27,12,26,13,26,13,25,13,26,13,25,13,26,13,25,52,26,14,25,52,26,52,26,14,25,13,25,52,27,12,26,13,26,13,25,13,26,13,25,52,26,52,26,14,25,52,26,2500");
		IR_code6fan = preferences
				.getString("IR63fan",
						"38000,327,151,26,53,26,13,25,13,26,12,26,52,26,13,26,13,25,13,26,13,25,13,26,13,25,13,26,52,26,13,26,51,27,13,25,52,26,14,25,13,25,52,27,12,26,13,26,13,25,13,26,13,25,13,26,52,26,52,26,2500");
		IR_code7 = preferences
				.getString("IR73",
						"38000,346,173,22,63,22,20,22,20,22,20,22,20,22,20,22,20,22,63,22,20,22,63,22,63,22,20,22,20,22,63,22,63,22,20,22,63,22,20,22,20,22,20,22,20,22,20,22,20,22,63,22,20,22,63,22,63,22,63,22,63,22,63,22,63,22,20,22,1604");
		IR_code8 = preferences
				.getString("IR83",
						"38000,326,153,24,54,25,14,24,14,25,14,24,54,25,14,24,14,25,14,24,14,25,14,24,14,25,14,24,54,25,13,25,14,25,14,24,14,25,14,24,54,25,53,25,14,24,54,25,14,24,54,24,14,25,14,24,14,25,14,25,2500");
		IR_code9 = preferences
				.getString("IR93",
						"38000,327,152,26,52,26,14,25,13,25,13,26,52,26,14,25,13,26,14,25,13,26,14,25,13,26,13,25,52,26,13,26,12,27,13,25,52,26,13,26,52,26,13,26,13,25,52,26,13,26,52,26,13,26,52,26,52,26,53,26,2500");
		IR_code10 = preferences
				.getString("IR103",
						"38000,327,151,27,52,26,13,25,13,26,13,26,52,26,13,25,13,26,13,25,14,25,13,25,14,25,11,27,53,26,13,25,14,25,13,26,53,26,52,26,13,26,13,25,13,26,52,26,13,25,53,26,52,26,13,26,13,25,52,26,2500");
		IR_codeSwing1=preferences.getString("IRSwing1", "38000,326,151,26,52,26,12,26,13,25,13,26,52,26,12,26,13,25,13,26,12,26,12,26,13,26,14,25,13,25,13,25,13,26,13,25,52,26,13,25,13,25,52,26,13,26,51,27,13,26,51,27,51,26,52,26,52,26,13,26,2500");
		IR_codeSwing2=preferences.getString("IRSwing2", "38000,326,151,26,52,26,12,26,13,25,13,26,51,26,13,26,12,26,12,26,52,26,52,26,13,26,13,26,12,26,12,26,13,26,12,26,12,26,12,26,13,26,12,26,12,26,52,26,12,27,51,26,13,26,12,26,12,26,52,26,2500");
		//Find the screen View by its id
		edittxt1 = (EditText) findViewById(R.id.editText1);
		// Each field is paired with one key, as editText1 with "IR13"; Save reads the fields back
		// in the same pairing.
		edittxt1.setText(IR_code1);
		edittxt2 = (EditText) findViewById(R.id.editText2);
		edittxt2.setText(IR_code2);
		edittxt3 = (EditText) findViewById(R.id.editText3);
		edittxt3.setText(IR_code3);
		edittxt4 = (EditText) findViewById(R.id.editText4);
		edittxt4.setText(IR_code4);
		edittxt5 = (EditText) findViewById(R.id.editText5);
		edittxt5.setText(IR_code5);
		edittxt6 = (EditText) findViewById(R.id.editText6);
		edittxt6.setText(IR_code6);
		edittxt6dry = (EditText) findViewById(R.id.editText6dry);
		edittxt6dry.setText(IR_code6dry);
		edittxt6heat = (EditText) findViewById(R.id.editText6heat);
		edittxt6heat.setText(IR_code6heat);
		edittxt6auto = (EditText) findViewById(R.id.editText6auto);
		edittxt6auto.setText(IR_code6auto);
		// The fan-mode field uses the id editTextFanMode1, not an editText6 name, and it maps to
		// the key "IR63fan".
		edittxt6fan = (EditText) findViewById(R.id.editTextFanMode1);
		edittxt6fan.setText(IR_code6fan);
		
		
		edittxt7 = (EditText) findViewById(R.id.editText7);
		edittxt7.setText(IR_code7);
		edittxt8 = (EditText) findViewById(R.id.editText8);
		edittxt8.setText(IR_code8);
		edittxt9 = (EditText) findViewById(R.id.editText9);
		edittxt9.setText(IR_code9);
		edittxt10 = (EditText) findViewById(R.id.editText10);
		edittxt10.setText(IR_code10);
		edittxtSwing1 = (EditText) findViewById(R.id.editTextSwing1);
		edittxtSwing1.setText(IR_codeSwing1);
		edittxtSwing2 = (EditText) findViewById(R.id.editTextSwing2);
		edittxtSwing2.setText(IR_codeSwing2);
		
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		androidman = android.os.Build.MANUFACTURER;

			// Read on every device, but the "HTC" check below comes first, so the flag only
			// matters on other manufacturers.
			IRlge = preferences.getBoolean("IRlge", false);

		if ("HTC".equals(androidman)) {
			try {
				mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
				// If createInstance or start throws, the user gets a long toast and mCIR may
				// remain unset; later sends on this path fail inside SendIR's catch.
				mCIR.start();
			} catch (Exception e) {
				Log.e(TAG, "Error HTC IR API 19.");
				Toast.makeText(getApplicationContext(),
						"Error HTC IR...Your HTC has IR blaster ?\nVisit the website www.remote-app.example about this application.",
						Toast.LENGTH_LONG).show();
			}

		} else if (IRlge) {
			// mIR stays null when the SDK is not supported, and that case is only logged, with no
			// toast.
			mIR = null;
			if (IRBlaster.isSdkSupported(this) ) {
				mIR = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);
			}
			if (mIR == null) {
				Log.e(TAG, "No IR Blaster in this device");
			
			}

		}
		else {
			/*
			 * Set up IR transmitter.
			 */
			if (currentapiVersion >= Build.VERSION_CODES.KITKAT) {
				// If the service is missing, IR is null and IRb stays false, so SendIR falls
				// through to the reflection path.
				IR = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
				IRb = IR != null && IR.hasIrEmitter();
			}

			releaseVersion= android.os.Build.VERSION.RELEASE;

			// The release strings 4.4.3 and 4.4.4 are matched exactly; any API 21 or later device
			// also gets scaled frames.
			if (releaseVersion.equals("4.4.3") || releaseVersion.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
				// Android 5.0.0 API 21
				scaleFrames = true;
			}

		}



	}







	/**
	 * Rereads "IR13" at press time rather than using the value loaded in onCreate, so a code
	 * stored by Save takes effect without reopening the screen.
	 */
	public void SendIRpower(View view)
	{



		IR_code1 = preferences
				.getString("IR13",
						"38000,346,173,22,65,22,22,22,22,22,22,22,65,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,65,22,22,22,65,22,22,22,22,22,65,22,22,22,22,22,65,22,65,22,65,22,22,22,1730");
		SendIR(IR_code1);
	}
	public void SendIRpowerOff(View view)
	{



		IR_code7 = preferences
				.getString("IR73",
						"38000,346,173,22,63,22,20,22,20,22,20,22,20,22,20,22,20,22,63,22,20,22,63,22,63,22,20,22,20,22,63,22,63,22,20,22,63,22,20,22,20,22,20,22,20,22,20,22,20,22,63,22,20,22,63,22,63,22,63,22,63,22,63,22,63,22,20,22,1604");
		SendIR(IR_code7);
	}

	/**
	 * Like every handler below, the short default here applies only when nothing is saved under
	 * the key, which cannot happen after onCreate's defaults have been saved.
	 */
	public void SendIRFanAuto(View view) 
	{
		IR_code4 = preferences.getString("IR43",
				"38000,373,146,22,44,22,22,22,2200");

		SendIR(IR_code4);
	}
	
	public void SendIRFanLow(View view) {


		IR_code5 = preferences.getString("IR53",
				"38000,373,146,22,44,22,22,22,2200");
		SendIR(IR_code5);
	}

	public void SendIRFanMedium(View view) {
		IR_code2 = preferences.getString("IR23",
				"38000,373,146,22,44,22,22,22,2200");
		SendIR(IR_code2);
	}

	public void SendIRFanHigh(View view) {
			IR_code3 = preferences.getString("IR33",
					"38000,373,146,22,44,22,22,22,2200");
		SendIR(IR_code3);
	}

	public void SendIRModeCool(View view) 
	{
		IR_code6 = preferences.getString("IR63",
				"38000,373,146,22,44,22,22,22,2200");
		SendIR(IR_code6);
	}
	public void SendIRModeDry(View view) 
	{
		IR_code6dry = preferences.getString("IR63dry",
				"38000,373,146,22,44,22,22,22,2200");
		SendIR(IR_code6dry);
	}

	public void SendIRModeHeat(View view) 
	{
		IR_code6heat = preferences.getString("IR63heat",
				"38000,373,146,22,44,22,22,22,2200");
		SendIR(IR_code6heat);
	}
	public void SendIRModeAuto(View view) 
	{
		IR_code6auto = preferences.getString("IR63auto",
				"38000,373,146,22,44,22,22,22,2200");
		SendIR(IR_code6auto);
	}
	public void SendIRModeFan(View view) 
	{
		IR_code6fan = preferences.getString("IR63fan",
				"38000,373,146,22,44,22,22,22,2200");
		SendIR(IR_code6fan);
	}

	public void SendIRTemp1(View view) {
		IR_code8 = preferences.getString("IR83",
				"38000,373,146,22,44,22,22,22,2200");
		SendIR(IR_code8);
	}

	public void SendIRTemp2(View view) {
		IR_code9 = preferences.getString("IR93",
				"38000,373,146,22,44,22,22,22,2200");
		SendIR(IR_code9);
	}

	public void SendIRTemp3(View view) {
		IR_code10 = preferences.getString("IR103",
				"38000,373,146,22,44,22,22,22,2200");
		SendIR(IR_code10);
	}
	public void SendIRSwing1(View view) {
		// The fallback "38000,373,146" parses to frequency 38000 and a two-entry pattern
		// [373,146].
		IR_codeSwing1 = preferences.getString("IRSwing1",
				"38000,373,146");
		SendIR(IR_codeSwing1);
	}
	public void SendIRSwing2(View view) {
		IR_codeSwing2 = preferences.getString("IRSwing2",
				"38000,373,146");
		SendIR(IR_codeSwing2);
	}
	/**
	 * Input is "frequency,n1,n2,...": the first token is the carrier in Hz and the rest is the
	 * on/off pattern in carrier cycles. Every token must parse as an int, or an error toast shows
	 * and nothing is sent.
	 */
	public void SendIR(String IR1) {
		// For "38000,346,173" this yields frequency 38000 and pattern [346,173]. String.split
		// drops trailing empty tokens, so a trailing comma is tolerated, while an empty string
		// gives [""] and fails to parse.
		String[] IRstr = IR1.split(",");
		int frequency;
		int[] pattern;
		try {
		// Any non-integer token, such as a stray letter, raises NumberFormatException, and the
		// catch below shows a toast and returns before anything is sent.
		frequency = Integer.parseInt(IRstr[0]); // Frequency of the IR.

		// Set up IR pattern.
		pattern = new int[IRstr.length - 1];

		for (int i = 0; i < IRstr.length - 1; i++) {

			pattern[i] = Integer.parseInt(IRstr[i + 1]);

		}
		} catch (NumberFormatException e) {
			Toast.makeText(getApplicationContext(), "Error transmitting...check the code.",
					Toast.LENGTH_LONG).show();
			return;
		}
		// Reads Build.MANUFACTURER directly, the same value as androidman, so the branch order
		// matches the setup order in onCreate.
		if ("HTC".equals(android.os.Build.MANUFACTURER)) {
			try {
				mCIR.transmit(frequency, pattern);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(" IR ", "Error HTC IR transmitting.");
				Toast.makeText(getApplicationContext(), "Error HTC IR transmitting.Your HTC has IR blaster ?",
						Toast.LENGTH_SHORT).show();
			}
		}
		else if (androidman.equalsIgnoreCase("lge") && IRlge) {
			try {
				// Convert carrier cycle counts to microseconds
				for (int i = 0, C = pattern.length; i < C; i++) {
					// Cycles become microseconds: 22 cycles at 38000 Hz gives 1E06F*22/38000 ≈
					// 578.9, which the int cast truncates to 578. On this path the conversion is
					// always applied.
					pattern[i] = (int) (1E06F * pattern[i] / frequency);
				}
				// A null mIR or a library failure throws here and is caught, so a failed send only
				// logs and shows a short toast.
				mIR.sendIRPattern(frequency, pattern);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(" IR ", "Error LGE IR transmitting.");
				Toast.makeText(getApplicationContext(),
						"Error LG IR transmitting.Only LG G3 support.",
						Toast.LENGTH_SHORT).show();
			}

		} else if ((currentapiVersion >= Build.VERSION_CODES.KITKAT) && (IRb)) {

			try {
				// scaleFrames was fixed in onCreate from the release string and API level; the
				// pattern array is converted in place, as it is built fresh on every call.
				if (scaleFrames) {
					// Convert carrier cycle counts to microseconds
					for (int i = 0, C = pattern.length; i < C; i++) {
						pattern[i] = (int) (1E06F * pattern[i] / frequency);
					}
				}

				// Without scaleFrames the raw cycle counts from the text are passed straight
				// through as the pattern.
				IR.transmit(frequency, pattern); // Transmit the pattern.
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(" IR ", "Error transmitting.");
				Toast.makeText(getApplicationContext(), "Error transmitting.",
						Toast.LENGTH_LONG).show();
			}
		} else
		{
			// Samsung "irda" service, called via reflection
			try {
				// Reached when neither the manufacturer branches nor the platform path apply. It
				// sends the original string IR1 by reflection, so the parse above serves here only
				// to reject bad input. A null service or missing method throws and is caught.
				Object samsung = getSystemService("irda");
				Class irdaClass = samsung.getClass();
				Method writeIrsend = irdaClass.getMethod(
						"write_irsend", String.class);
				writeIrsend.invoke(samsung, IR1);
			} catch (Exception e) {

				e.printStackTrace();
				Log.e("Samsung IR ", "Error transmitting...");
				Toast.makeText(getApplicationContext(),
						"Error transmitting...Do you have Samsung with IR blaster?",
						Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Strips spaces, brackets, dots, parentheses and asterisks, so "(38000, 346, 173)" becomes
	 * "38000,346,173". Other characters such as newlines stay and make SendIR's parse fail later.
	 */
	public String Repl(String sIR) {
		sIR = sIR.replace(" ", "");
		sIR = sIR.replace("[", "");
		sIR = sIR.replace("]", "");
		sIR = sIR.replace(".", "");
		sIR = sIR.replace("(", "");
				sIR = sIR.replace(")", "");
		sIR = sIR.replace("*", "");
		return (sIR);
	}
	/**
	 * Saves every field, after Repl, under the key onCreate read it from; nothing is validated
	 * here, so a bad code only shows up as a toast when its button is pressed.
	 */
	public void Save(View view){
		// A local preferences object on the same "samsungremote" file, which the field of the same
		// name also points to.
		SharedPreferences preferences=getSharedPreferences("samsungremote", MODE_PRIVATE);
		     SharedPreferences.Editor editor=preferences.edit(); //preferences editor

			  String strIR1=edittxt1.getText().toString();
		   strIR1 = Repl(strIR1);
			  String strIR2=edittxt2.getText().toString();   
			   strIR2 = Repl(strIR2);
			    String strIR3=edittxt3.getText().toString();     
				 strIR3 = Repl(strIR3);
				        String strIR4=edittxt4.getText().toString();     
						 strIR4 = Repl(strIR4);
						  String strIR5=edittxt5.getText().toString();      
						   strIR5 = Repl(strIR5);
						  String strIR6=edittxt6.getText().toString();
					   strIR6 = Repl(strIR6);
					  String strIR6dry=edittxt6dry.getText().toString();
					   strIR6dry = Repl(strIR6dry);
					  String strIR6heat=edittxt6heat.getText().toString();
					   strIR6heat = Repl(strIR6heat);
					  String strIR6auto=edittxt6auto.getText().toString();
					   strIR6auto = Repl(strIR6auto);
					  String strIR6fan=edittxt6fan.getText().toString();
					   strIR6fan = Repl(strIR6fan);
					  String strIR7=edittxt7.getText().toString();     
						 strIR7 = Repl(strIR7);
						  String strIR8=edittxt8.getText().toString();     
						   strIR8 = Repl(strIR8);
						   String strIR9=edittxt9.getText().toString();     
						   strIR9 = Repl(strIR9);
						   String strIR10=edittxt10.getText().toString();     
						  strIR10 = Repl(strIR10);
						  String strIRSwing1=edittxtSwing1.getText().toString();     
						   strIRSwing1 = Repl(strIRSwing1);
						  String strIRSwing2=edittxtSwing2.getText().toString();     
						   strIRSwing2 = Repl(strIRSwing2);
			     editor.putString("IR13",strIR1 );   // put String to save in storage in device
			     editor.putString("IR23",strIR2 );
			     editor.putString("IR33",strIR3 );
			     editor.putString("IR43",strIR4 );
			     editor.putString("IR53",strIR5);
			     editor.putString("IR63",strIR6 );
			     editor.putString("IR63dry",strIR6dry);
			     editor.putString("IR63heat",strIR6heat);
			     editor.putString("IR63auto",strIR6auto);
			     editor.putString("IR63fan",strIR6fan);
			     editor.putString("IR73",strIR7 );
			     editor.putString("IR83",strIR8 );
			     editor.putString("IR93",strIR9 );
			     editor.putString("IR103",strIR10 );
			     editor.putString("IRSwing1",strIRSwing1 );
			     editor.putString("IRSwing2",strIRSwing2 );
			     // commit writes synchronously before returning, so a send right after Save reads
			     // the new values.
			     editor.commit();                   //save to the storage
			     
	 }
}
