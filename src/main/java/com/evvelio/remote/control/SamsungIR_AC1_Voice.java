/*
 * Voice-controlled remote for one air conditioner. It loads the IR patterns from the
 * "samsungremote" preferences, with built-in defaults, and turns recognized phrases into IR sends
 * and status-label updates. StartRecogn begins listening, and onResults maps exact phrases to the
 * SendIR* actions and then restarts listening, so recognition runs in a loop until StopRecogn or
 * onStop. The counter fields record the step each cycling command (fan, mode, temperature, swing)
 * last sent, and the phrase actions share them. Every send ends in SendIR, which uses
 * ConsumerIrManager on API 19+ with an emitter and otherwise the reflective "irda" service; a
 * screen-dim wake lock is held from onCreate until onStop or onDestroy.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.Vibrator;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class SamsungIR_AC1_Voice extends Activity implements RecognitionListener {
	ConsumerIrManager IR;
	private SpeechRecognizer mSpeechRecognizer;
	private Intent mSpeechRecognizerIntent;
	/**
	 * Each code is a comma-separated string: the carrier frequency in Hz comes first, then the
	 * pattern values. SendIR parses it only at send time, so a malformed stored string fails only
	 * when that command is used.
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
	 * Counters start at 0, meaning nothing has been sent yet. counterFan runs 1..4 and wraps to 0,
	 * counterMode runs 1..5 and wraps to 0, and counterSwing runs 1..2 and wraps to 0. counterTemp
	 * stays within 1..3 once a temperature command has run.
	 */
	public int counterFan=0;
	
	public int counterTemp=0;
	public int counterMode=0;
	public int counterSwing=0;
	/**
	 * True only on API 19+ when the system reports an emitter; it decides between the
	 * ConsumerIrManager path and the reflective path in SendIR.
	 */
	public boolean IRb = false;
	/**
	 * When true, SendIR converts each pattern value from carrier cycles to microseconds before
	 * transmitting; it is set for releases 4.4.3 and 4.4.4 and for API 21+.
	 */
	boolean scaleTiming = false;
	SharedPreferences preferences;    
	String osRelease; 
	int currentapiVersion;
	TextView textFan;
	TextView textTemp;
	TextView textMode;
	
	@Override
 	protected void onCreate(Bundle savedInstanceState)  {
		 super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sam_ir_myremoteac1_voice);
		 setTitle("My Remote Control A/C 1 - Voice control");
		preferences = getSharedPreferences("samsungremote",Context.MODE_PRIVATE);
		// The second argument is used only when that key has never been stored; stored codes
		// replace these defaults.
		IR_code1 = preferences.getString("IR13","38000,346,173,22,65,22,22,22,22,22,22,22,65,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,65,22,22,22,65,22,22,22,22,22,65,22,22,22,22,22,65,22,65,22,65,22,22,22,1730");
		IR_code2 = preferences.getString("IR23","38000,373,146,22,44,22,22,22,2200");
		IR_code3 = preferences.getString("IR33","38000,373,146,22,44,22,22,22,2200");
		IR_code4 = preferences.getString("IR43","38000,373,146,22,44,22,22,22,2200");
		IR_code5 = preferences.getString("IR53","38000,373,146,22,44,22,22,22,2200");
		IR_code6 = preferences.getString("IR63","38000,373,146,22,44,22,22,22,2200");
		IR_code6dry = preferences.getString("IR63dry","38000,373,146,22,44,22,22,22,2200");
		IR_code6heat = preferences.getString("IR63heat","38000,373,146,22,44,22,22,22,2200");
		IR_code6auto = preferences.getString("IR63auto","38000,373,146,22,44,22,22,22,2200");
		IR_code6fan = preferences.getString("IR63fan","38000,373,146,22,44,22,22,22,2200");
		IR_code7 = preferences.getString("IR73","38000,346,173,22,63,22,20,22,20,22,20,22,20,22,20,22,20,22,63,22,20,22,63,22,63,22,20,22,20,22,63,22,63,22,20,22,63,22,20,22,20,22,20,22,20,22,20,22,20,22,63,22,20,22,63,22,63,22,63,22,63,22,63,22,63,22,20,22,1604");
		IR_code8 = preferences.getString("IR83","38000,373,146");
		IR_code9 = preferences.getString("IR93","38000,373,146");
		IR_code10 = preferences.getString("IR103","38000,373,146");
		IR_codeSwing1 = preferences.getString("IRSwing1","38000,373,146");
		IR_codeSwing2 = preferences.getString("IRSwing2","38000,373,146");
		// The three labels show the last state this screen sent. They keep these generic captions
		// until a command updates them.
		textFan = (TextView) findViewById(R.id.textView1);
		textFan.setText("Fan speed");
		textTemp = (TextView) findViewById(R.id.textView2);
		textTemp.setText("Temperature");
		textMode = (TextView) findViewById(R.id.textView3);
		textMode.setText("Mode");
		mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.getBaseContext());
		mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// The free-form model lets whole phrases such as "temperature up" come back as candidates,
		// which onResults compares exactly.
		mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,this.getPackageName());
		PowerManager powerManager = (PowerManager) getSystemService(Activity.POWER_SERVICE);
	    // The screen-dim lock keeps the device awake for listening while this screen is open;
	    // releaseWakeLock drops it.
	    wakeLock =  powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "samsungremote");
	    wakeLock .acquire();
	    currentapiVersion = android.os.Build.VERSION.SDK_INT;
	    if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
    	IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	     IRb = IR != null && IR.hasIrEmitter();
	    }
	    osRelease = android.os.Build.VERSION.RELEASE;
	    if (osRelease.equals("4.4.3") || osRelease.equals("4.4.4") || currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
	    scaleTiming = true;
			 }
	}



	/**
	 * Each call starts one listening session. onResults, onPartialResults and onError (on no match
	 * or a speech timeout) start it again, so listening continues until StopRecogn or onStop.
	 */
	public void StartRecogn(View v) {
		mSpeechRecognizer.setRecognitionListener(this);
		mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
	}

	/**
	 * Stops and destroys the recognizer, which ends the restart loop in onResults and onError.
	 */
	public void StopRecogn(View v) {
		mSpeechRecognizer.stopListening();
		mSpeechRecognizer.destroy();
	}
	
	
	
	/**
	 * Power-on also resets the displayed state and the counters to cool mode, Temp 2 and fan auto.
	 * The next fan command therefore sends low (counterFan 0 to 1), and the next mode command
	 * sends dry (counterMode 1 to 2).
	 */
	public void SendIRpower(){
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(50);
		SendIR(IR_code1);
		textMode.setTextColor(Color.BLUE);
	    textMode.setText("Mode Cool");
	    textFan.setText("Fan auto");
	    textTemp.setTextColor(Color.WHITE);
	    textTemp.setText("Temp 2");
	    counterTemp=2;
	    counterMode=1;
	    counterFan=0;
		
	}
	
	/**
	 * The labels are updated before sending. The counters are left unchanged, so cycling continues
	 * from them until SendIRpower resets them.
	 */
	public void SendIRpowerOff(){
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(50);
		textFan.setTextColor(Color.RED);
		textFan.setText("Power Off");
	    textMode.setText("");
	    textTemp.setText("");
		SendIR(IR_code7);
		
	}
	
	public void SendIRFan(){
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(50);
		// Each command advances one step: 1 low, 2 medium, 3 high, then 4 auto and back to 0, so
		// the cycle repeats every four commands.
		counterFan=counterFan+1;
		if (counterFan==1) {SendIRFanLow();  textFan.setText("Fan low");}
		if (counterFan==2) {SendIRFanMedium();  textFan.setText("Fan medium");}
		if (counterFan==3) {SendIRFanHigh();  textFan.setText("Fan high");}
		if (counterFan==4) {SendIRFanAuto();  textFan.setText("Fan auto");counterFan=0;}
	}
	
	public void SendIRTempUp(){
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(50);
		   counterTemp=counterTemp+1;
		   if (counterTemp==1){SendIRTemp1(); textTemp.setTextColor(Color.BLUE); textTemp.setText("Temp 1");}
		   if (counterTemp==2){SendIRTemp2(); textTemp.setTextColor(Color.WHITE); textTemp.setText("Temp 2");}
		   if (counterTemp==3){SendIRTemp3(); textTemp.setTextColor(Color.RED); textTemp.setText("Temp 3");}
		   // Values stop at 3: from Temp 3 the counter rises to 4, nothing is sent, and it is
		   // clamped back to 3.
		   if (counterTemp>=4) {counterTemp=3;}
	} 
	
	public void SendIRTempDown(){
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(50);
		    counterTemp=counterTemp-1;
			// From Temp 1, or before any temperature command (0 to -1), the counter is clamped to
			// 1 and Temp 1 is sent again.
			if (counterTemp<=0) {counterTemp=1;}
			if (counterTemp==1){SendIRTemp1(); textTemp.setTextColor(Color.BLUE); textTemp.setText("Temp 1");}
			if (counterTemp==2){SendIRTemp2(); textTemp.setTextColor(Color.WHITE); textTemp.setText("Temp 2");}
			if (counterTemp==3){SendIRTemp3(); textTemp.setTextColor(Color.RED); textTemp.setText("Temp 3");}
			
	}
	
	public void SendIRMode(){
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(50);
		 // The cycle order is cool, dry, fan, heat, auto; at 5 the counter wraps to 0, so the next
		 // command sends cool.
		 counterMode=counterMode+1;
		 if (counterMode==1){SendIRModeCool(); textMode.setTextColor(Color.BLUE);  textMode.setText("Mode Cool");}
		 if (counterMode==2){SendIRModeDry(); textMode.setTextColor(Color.BLUE);  textMode.setText("Mode Dry");}
		 if (counterMode==3){SendIRModeFan(); textMode.setTextColor(Color.WHITE);  textMode.setText("Mode Fan");}
		 if (counterMode==4){SendIRModeHeat(); textMode.setTextColor(Color.RED);  textMode.setText("Mode Heat");}
	     if (counterMode==5) {SendIRModeAuto(); textMode.setTextColor(Color.WHITE);  textMode.setText("Mode Auto");counterMode=0;}
	}
	
	public void SendIRSwing(){
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(50);
		 // Alternates between the two swing codes; no label tracks the swing state.
		 counterSwing=counterSwing+1;
		 if (counterSwing==1) {SendIRSwing1();}
		 if (counterSwing==2) {SendIRSwing2();counterSwing=0;}
	}

   /**
    * These wrappers map each state to its stored code: fan auto/low/medium/high use codes 4, 5, 2
    * and 3, and temperatures 1..3 use codes 8..10.
    */
   public void SendIRFanAuto(){
		SendIR(IR_code4);
	}
		
	public void SendIRFanLow(){
		SendIR(IR_code5);
	}
	
	public void SendIRFanMedium(){
		SendIR(IR_code2);
	}
	
	public void SendIRFanHigh(){
		SendIR(IR_code3);
	}
	
	public void SendIRModeCool(){
		SendIR(IR_code6);
	}
	
	public void SendIRModeDry(){
		SendIR(IR_code6dry);
	}
	
	public void SendIRModeHeat(){
		SendIR(IR_code6heat);
	}

	public void SendIRModeAuto(){
		SendIR(IR_code6auto);
	}
	
	public void SendIRModeFan(){
		SendIR(IR_code6fan);
	}
	public void SendIRTemp1(){
		SendIR(IR_code8);
	}
	
	public void SendIRTemp2(){
		SendIR(IR_code9);
	}

	public void SendIRTemp3(){
		SendIR(IR_code10);
	}
	
	public void SendIRSwing1(){
		SendIR(IR_codeSwing1);
	}
	
	public void SendIRSwing2(){
		SendIR(IR_codeSwing2);
	}

	/**
	 * Parses the string, then transmits it. Failures on either path are caught and reported by log
	 * and toast rather than thrown. With scaleTiming on, "38000,22,65" gives carrier 38000 and
	 * pattern {22, 65}, which becomes {578, 1710} microseconds (22*1000000/38000 = 578.9,
	 * truncated).
	 */
	public void SendIR(String IR_code) {
	    if ((currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) && IRb) {
	    try {
			String p[] = IR_code.split(",");
			// Everything after the first field is the pattern; a non-numeric field throws during
			// parsing and lands in the catch below.
			int pattern[] = new int[p.length - 1];
			int carrierFreq = Integer.parseInt(p[0]);
			for (int i=0;i < p.length - 1;i++){
				pattern[i] = Integer.parseInt(p[i + 1]);
			}
			// Newer ConsumerIrManager versions expect microseconds instead of carrier cycles
			if (scaleTiming) {
				int k = pattern.length;
				for (int j = 0; j < k; j++) {
					pattern[j] = (int) (1000000.0f * pattern[j] / carrierFreq);
				}
			}
	     IR.transmit(carrierFreq, pattern);
	   }
	    catch (Exception e) {
		    e.printStackTrace();
		    Log.e(" IR ","Error transmitting.");
		    Toast.makeText(getApplicationContext(),"Error transmitting.", Toast.LENGTH_LONG).show();
	    }
	   }
	    else {
	    	try {
	    	// This path is used when ConsumerIrManager is unavailable or reports no emitter. It
	    	// looks up the "irda" service and calls its write_irsend method by reflection with the
	    	// raw string; if the service or method is absent, the exception produces the toast.
	    	Object obj = getSystemService("irda");
	        Method m = obj.getClass().getMethod("write_irsend", new Class[] { String.class });
	        m.invoke(obj, IR_code);
	       }
	    	catch (Exception e) {
			    e.printStackTrace();
			    Log.e("Samsung IR ","Error transmitting...");
			    Toast.makeText(getApplicationContext(),"Error transmitting...Do you have Samsung with IR blaster?", Toast.LENGTH_LONG).show();
		    }
	       	
	    }
	}

    @Override
public void onBeginningOfSpeech() {
	
	
}

@Override
public void onBufferReceived(byte[] arg0) {
	
	
}

@Override
public void onEndOfSpeech() {
	
	
}

@Override
public void onError(int error) {
	// Restarts after no match or a speech timeout so voice control keeps running. Other errors
	// would come back at once, so listening stops until Start is pressed again.
	if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT)
	mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
	
}

@Override
public void onEvent(int arg0, Bundle arg1) {
	
	
}

@Override
public void onPartialResults(Bundle arg0) {
	mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
	
}

@Override
public void onReadyForSpeech(Bundle arg0) {

	
}

@Override
public void onResults(Bundle results) {
	ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
	// Each check needs an exact candidate match, and the checks are independent. One result can
	// therefore trigger several commands, in this order, when different candidates match different
	// phrases; the alternative spellings cover common misrecognitions.
	if (matches.contains("power on")){
	SendIRpower();
	}
	if (matches.contains("power off")){
	SendIRpowerOff();
	}
	if (matches.contains("mode") || matches.contains("mod") || matches.contains("modi")){
	 SendIRMode();
	}
	if (matches.contains("fan") || matches.contains("fun")){
		 SendIRFan();
		}
	if (matches.contains("temperature up")){
		SendIRTempUp();
		}
	if (matches.contains("temperature down") || matches.contains("temperature dawn") ){
		SendIRTempDown();
		}
	if (matches.contains("swing") || matches.contains("shrink")){
		SendIRSwing();
		}
	// Listening restarts after every result, whether or not it matched.
	mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
	
}

@Override
public void onRmsChanged(float arg0) {
	
	
}

	private WakeLock wakeLock;
	
	/**
	 * Leaving the screen ends it: the wake lock and recognizer are released and finish() is
	 * called, so voice control does not continue in the background.
	 */
	@Override
	public void onStop() {
		super.onStop();
		releaseWakeLock();
		if (mSpeechRecognizer != null) {
  		  mSpeechRecognizer.stopListening();
          mSpeechRecognizer.destroy(); 	 
		}
		finish();
	}
	
	@Override
	public void onDestroy() {
	  super.onDestroy();
	  releaseWakeLock();
	  if (mSpeechRecognizer != null) {
  		  mSpeechRecognizer.stopListening();
          mSpeechRecognizer.destroy(); 
	   }
	  finish();
	}

	/**
	 * The held check and the nulled field make the second call, from onStop or onDestroy, do
	 * nothing.
	 */
	private void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
	}

}
