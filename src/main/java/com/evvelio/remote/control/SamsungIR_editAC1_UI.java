/*
 * Presents a five-button air-conditioner remote whose presses turn counters into infrared codes
 * and send them through one of several transmitters. onCreate loads each code string from the
 * "samsungremote" preferences, falling back to built-in defaults, and places an ad banner. It then
 * picks a transmitter from the device manufacturer and a stored flag. Each click handler vibrates,
 * steps its counter, calls a one-line sender for the chosen code, and updates the status labels.
 * Every sender ends in SendIR, which parses the code string once and then repeats the same
 * manufacturer, flag and API-level checks to choose how to transmit it.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lge.hardware.IRBlaster.IRBlaster;
import com.lge.hardware.IRBlaster.IRBlasterCallback;

import java.lang.reflect.Method;

public class SamsungIR_editAC1_UI extends Activity {
	SharedPreferences preferences;
	/**
	 * Platform IR service; it is set only on the branch of onCreate that is neither HTC nor LG,
	 * and only from API 19.
	 */
	ConsumerIrManager IR;
	/**
	 * HTC transmitter wrapper; it is created and started in onCreate only when Build.MANUFACTURER
	 * is exactly "HTC", which is also the test SendIR uses before calling it.
	 */
	ConsumerIrManagerCompat mCIR;
	String androidman, androidRelease;
	int currentapiVersion;
	
	/**
	 * Code strings are read from preferences once, in onCreate, so a change saved to those keys
	 * later is only picked up when the activity is created again.
	 */
	public String IR_code1,IR_code2,IR_code3,IR_code4,IR_code5,IR_code6,IR_code6auto,IR_code6fan,IR_code6heat,IR_code6dry;
	public String IR_code7,IR_code8,IR_code9,IR_code10,IR_codeSwing1,IR_codeSwing2;
	/**
	 * Fan, mode and swing counters wrap to 0 after their last step, while the temperature counter
	 * is held within 1..3.
	 */
	public int counterFan=0;
	public int counterTemp=0;
	public int counterMode=0;
	public int counterSwing=0;
	/**
	 * True only when the platform IR service exists and reports an emitter; SendIR checks it
	 * together with the API level.
	 */
	public boolean IRb = false;
	TextView  textFan, textTemp,textMode;
	/**
	 * Set in onCreate for releases 4.4.3 and 4.4.4 and for API 21 and up, but only on the
	 * platform-service branch, so it stays false on the HTC and LG paths.
	 */
	boolean needsTimeScaling = false;
	private IRBlaster mIR;
	/**
	 * Stored preference that selects the LG IRBlaster SDK path in onCreate; SendIR also requires
	 * the manufacturer to be "lge", ignoring case.
	 */
	boolean IRlge = false;
	/**
	 * Set to true by IRBlasterReady once the LG service has connected.
	 */
	boolean mIR_ready = false;
	
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private AdView adView;
	
	   @Override
	    protected void onCreate(final Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);        
	        setContentView(R.layout.act_sam_ir_editac1ui);
	        setTitle("My Remote Control A/C 1 GUI");
	        
	    	RelativeLayout root= (RelativeLayout)findViewById(R.id.layoutac1ui);
	        
	        // Create an ad.
	        adView = new AdView(this);
	        adView.setAdSize(AdSize.SMART_BANNER);
	        adView.setAdUnitId(AD_UNIT_ID);
	        // The banner has to be added before its layout parameters are read, because addView
	        // gives it RelativeLayout parameters; read any earlier, the parameters would be null
	        // and addRule would fail.
	        root.addView(adView);
	      
	        // Align on bottom of screen
	        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)adView.getLayoutParams();
	        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
	        adView.setLayoutParams(params);
	      
	        // Initiate a generic request to load it with an ad.
	        AdRequest adRequest = new AdRequest.Builder().build();	      
	        // Start loading the ad.
	        adView.loadAd(adRequest);	    
	        
	        // Mode 0 opens the preferences privately to this app; each key below comes with a
	        // default code, so the remote works even when nothing has been saved.
	        preferences = getSharedPreferences("samsungremote", 0);
		   // Each value uses the format SendIR parses: the first field is the carrier frequency in
		   // Hz and the rest are pulse lengths in carrier cycles.
		   IR_code1=preferences.getString("IR13", "38000,346,173,22,65,22,22,22,22,22,22,22,65,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,65,22,22,22,65,22,22,22,22,22,65,22,22,22,22,22,65,22,65,22,65,22,22,22,1730");
		   IR_code2=preferences.getString("IR23", "38000,325,153,25,54,24,14,24,15,24,14,24,55,24,14,24,15,24,14,24,15,24,14,24,15,24,14,24,54,25,14,24,15,24,14,24,54,24,15,24,14,24,54,25,14,24,14,25,54,24,14,25,14,24,14,25,53,25,54,24,2500");
		   IR_code3=preferences.getString("IR33", "38000,324,154,24,54,25,14,24,14,24,15,24,54,24,15,24,14,24,15,24,14,24,15,24,14,24,15,24,54,24,15,24,14,24,15,24,54,24,15,23,15,24,54,24,15,24,54,24,14,25,14,24,14,25,54,24,14,24,54,25,2500");
		   IR_code4=preferences.getString("IR43", "38000,324,154,24,54,24,15,24,14,24,15,24,54,24,14,24,15,24,14,24,15,24,14,25,14,24,15,24,54,24,14,24,15,24,14,24,54,25,14,24,15,24,53,25,14,24,54,25,14,24,54,24,15,24,54,24,54,24,15,24,2500");
		   IR_code5=preferences.getString("IR53", "38000,324,154,24,54,24,15,24,14,24,15,24,54,24,15,24,14,24,15,24,14,24,15,24,14,24,15,24,54,24,15,24,14,24,15,24,54,24,14,25,14,24,54,24,15,24,14,24,15,24,14,25,14,24,14,25,14,24,54,24,2500");
		   IR_code6=preferences.getString("IR63", "38000,326,152,26,52,26,12,27,13,25,13,26,51,27,13,25,13,26,13,26,13,26,13,25,13,26,13,25,52,26,14,25,13,25,14,25,52,26,13,26,13,25,52,26,14,25,13,25,14,25,13,25,14,25,13,26,13,25,52,26,2500");
		   IR_code6dry=preferences.getString("IR63dry", "38000,327,151,26,52,27,12,26,13,26,11,28,52,26,13,26,12,26,13,26,13,25,13,26,12,26,13,26,52,26,13,25,14,25,52,26,52,26,13,26,13,25,53,26,12,26,13,26,12,26,13,26,12,26,13,26,52,26,13,25,2500");
		   IR_code6heat=preferences.getString("IR63heat", "38000,326,152,26,52,26,13,26,12,26,13,26,52,26,13,25,13,26,13,25,13,26,13,25,13,26,13,25,52,26,53,26,13,25,13,26,52,26,13,25,14,25,52,26,13,26,12,26,13,26,13,25,13,26,52,26,13,25,52,27,2500");
		   IR_code6auto=preferences.getString("IR63auto", "38000,326,152,26,52,26,13,26,13,25,12,27,51,27,12,26,13,26,13,25,13,26,13,25,13,26,13,25,52,26,14,25,52,26,52,26,14,25,13,25,52,27,12,26,13,26,13,25,13,26,13,25,52,26,52,26,14,25,52,26,2500");
		   IR_code6fan=preferences.getString("IR63fan", "38000,327,151,26,53,26,13,25,13,26,12,26,52,26,13,26,13,25,13,26,13,25,13,26,13,25,13,26,52,26,13,26,51,27,13,25,52,26,14,25,13,25,52,27,12,26,13,26,13,25,13,26,13,25,13,26,52,26,52,26,2500");
		   IR_code7=preferences.getString("IR73", "38000,346,173,22,63,22,20,22,20,22,20,22,20,22,20,22,20,22,63,22,20,22,63,22,63,22,20,22,20,22,63,22,63,22,20,22,63,22,20,22,20,22,20,22,20,22,20,22,20,22,63,22,20,22,63,22,63,22,63,22,63,22,63,22,63,22,20,22,1604");
		   IR_code8=preferences.getString("IR83", "38000,326,153,24,54,25,14,24,14,25,14,24,54,25,14,24,14,25,14,24,14,25,14,24,14,25,14,24,54,25,13,25,14,25,14,24,14,25,14,24,54,25,53,25,14,24,54,25,14,24,54,24,14,25,14,24,14,25,14,25,2500");
		   IR_code9=preferences.getString("IR93", "38000,327,152,26,52,26,14,25,13,25,13,26,52,26,14,25,13,26,14,25,13,26,14,25,13,26,13,25,52,26,13,26,12,27,13,25,52,26,13,26,52,26,13,26,13,25,52,26,13,26,52,26,13,26,52,26,52,26,53,26,2500");
		   IR_code10=preferences.getString("IR103", "38000,327,151,27,52,26,13,25,13,26,13,26,52,26,13,25,13,26,13,25,14,25,13,25,14,25,11,27,53,26,13,25,14,25,13,26,53,26,52,26,13,26,13,25,13,26,52,26,13,25,53,26,52,26,13,26,13,25,52,26,2500");
		   IR_codeSwing1=preferences.getString("IRSwing1", "38000,326,151,26,52,26,12,26,13,25,13,26,52,26,12,26,13,25,13,26,12,26,12,26,13,26,14,25,13,25,13,25,13,26,13,25,52,26,13,25,13,25,52,26,13,26,51,27,13,26,51,27,51,26,52,26,52,26,13,26,2500");
		   IR_codeSwing2=preferences.getString("IRSwing2", "38000,326,151,26,52,26,12,26,13,25,13,26,51,26,13,26,12,26,12,26,52,26,52,26,13,26,13,26,12,26,12,26,13,26,12,26,12,26,12,26,13,26,12,26,12,26,52,26,12,27,51,26,13,26,12,26,12,26,52,26,2500");
	
		
		   textFan=(TextView)findViewById(R.id.textView1);
		   textFan.setText("Fan speed");
		   
		   textTemp=(TextView)findViewById(R.id.textView2);
		   textTemp.setText("Temperature");
		   
		   textMode=(TextView)findViewById(R.id.textView3);
		   textMode.setText("Mode");
		   
		   currentapiVersion = android.os.Build.VERSION.SDK_INT;
	       androidman =  Build.MANUFACTURER;
	       // The transmitter choice below is tried in order: HTC by manufacturer name, then LG if
	       // the stored flag is set, and otherwise the platform service.
	       IRlge = preferences.getBoolean("IRlge", false);
	        
	       if("HTC".equals(androidman))
	            {
	            	try{
	            		mCIR = ConsumerIrManagerCompat.createInstance(getApplicationContext());
	            		// If this wrapper cannot be created or started, the error is only logged
	            		// and shown, and mCIR may stay unusable, so later sends fall into the HTC
	            		// catch in SendIR.
	            		mCIR.start();
	            	}catch(Exception e){
	     	        	   Log.e("IR","Error HTC IR API 19.");
	     	        	   Toast.makeText(getApplicationContext(), "Error HTC IR...Your HTC has IR blaster ?"+ "\n"+"Visit the website www.irremote.example about this application.", Toast.LENGTH_LONG).show();
	            	}
	            }
	       else if( IRlge )
	      		{      		 
	      		   mIR = null;
	      		   
	      	        // The IRBlaster object is requested only when the SDK reports support;
	      	        // readiness arrives later through mIrBlasterReadyCallback.
	      	        if (IRBlaster.isSdkSupported(this)) {
	      	        	// Connect to IR Blaster service
	      	        	mIR = IRBlaster.getIRBlaster(this, mIrBlasterReadyCallback);   	        		
	      	        }
	      	        if (mIR == null) {
	      	        	Log.e("IR", "No IR Blaster in this device");
	      	        }
	      		}
	        else
			{
	        if(currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT)
			   {
			    		   IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
			    		   // The null check covers devices where the service lookup returns
			    		   // nothing, so hasIrEmitter is never called on null.
			    		   IRb = IR != null && IR.hasIrEmitter();
			   }  
	        androidRelease = Build.VERSION.RELEASE;	    	
	    		       // On these releases the platform expects pattern lengths in microseconds,
	    		       // so SendIR converts the cycle counts first; on other releases it passes
	    		       // them unchanged.
	    		       if ( androidRelease.equals("4.4.3") || androidRelease.equals("4.4.4") || 
	    		    		   (currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) ) {
	    		    	   needsTimeScaling = true;
	    		       }
			}
		}	
		

	 /**
	  * Sends the power-on code and resets the labels and counters to match it: Cool, fan auto and
	  * temperature 2. counterMode=1 makes the next Mode press send Dry, and counterFan=0 makes the
	  * next Fan press send Low.
	  */
	 public void SendIRpower(View v){	
		 Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		 vb.vibrate(50);		//50 is time in ms
		 SendIR(IR_code1);
		 textMode.setTextColor(Color.parseColor("#00FFDD"));
		    textMode.setText("Mode Cool");
		    textFan.setText("Fan auto");
		    textTemp.setTextColor(Color.WHITE);
		    textTemp.setText("Temp 2");
		    counterTemp=2;
		    counterMode=1;
		    counterFan=0;
	 }
 
	 /**
	  * The labels are cleared before the power-off code is sent; the counters keep their values,
	  * so later presses continue from where they were.
	  */
	 public void SendIRpowerOff(View v){
		 Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		 vb.vibrate(50);		//50 is time in ms 
		 textFan.setTextColor(Color.RED);
		    textFan.setText("Power Off");
		    textMode.setText("");
		    textTemp.setText("");
		 SendIR(IR_code7);
	 }
	 
	 /**
	  * Cycles Low, Medium, High, Auto: counter 1..3 pick the first three, and 4 sends Auto and
	  * resets to 0, so the next press is Low again.
	  */
	 public void SendIRFan(View v){	
			 Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			 vb.vibrate(50);		//50 is time in ms
			 counterFan++;
			 if (counterFan==1) {
				 SendIRFanLow(); 
				 textFan.setText("Fan low");
				 }
			 if (counterFan==2) {
				 SendIRFanMedium();
				 textFan.setText("Fan medium");
				 }
			 if (counterFan==3) {
				 SendIRFanHigh();
				 textFan.setText("Fan high");
				 }	
			 if (counterFan==4) {
				 SendIRFanAuto();
				 textFan.setText("Fan auto");
				 counterFan=0;
				 }		
		 }
 
	 /**
	  * Steps up through temperatures 1..3; pressing at 3 makes the counter 4, which sends nothing
	  * and leaves the label as it is, and the counter is then pulled back to 3.
	  */
	 public void SendIRTempUp(View v){	
			 Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			 vb.vibrate(50);		//50 is time in ms
			 counterTemp++;
			 if (counterTemp==1) {
				 SendIRTemp1();
				 textTemp.setTextColor(Color.parseColor("#00FFDD"));
				    textTemp.setText("Temp 1");
				 }
			 if (counterTemp==2) {
				 SendIRTemp2();
				 textTemp.setTextColor(Color.WHITE);
				    textTemp.setText("Temp 2");
				 }
			 if (counterTemp==3) {
				 SendIRTemp3();
				 textTemp.setTextColor(Color.RED);
				    textTemp.setText("Temp 3");
				 }
			 // The clamp runs after the checks above, so a press past the top transmits nothing.
			 if (counterTemp>=4) {
				 counterTemp=3;
				 }
				
		 }
	 /**
	  * Steps down, with the lowest value held at 1; the clamp comes before the send, so pressing
	  * at 1 gives 0, is raised back to 1, and Temp 1 is sent again.
	  */
	 public void SendIRTempDown(View v){	
			 Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			 vb.vibrate(50);		//50 is time in ms
			 counterTemp--;
			 if (counterTemp<=0) {
				 counterTemp=1;
				 }
			 if (counterTemp==1) {
				 SendIRTemp1();
				 textTemp.setTextColor(Color.parseColor("#00FFDD"));
				    textTemp.setText("Temp 1");
				 }
			 if (counterTemp==2) {
				 SendIRTemp2();
				 textTemp.setTextColor(Color.WHITE);
				    textTemp.setText("Temp 2");
				 }
			 if (counterTemp==3) {
				 SendIRTemp3();
				 textTemp.setTextColor(Color.RED);
				    textTemp.setText("Temp 3");
				 }
		 }
	 
	 /**
	  * Cycles Cool, Dry, Fan, Heat, Auto for counter values 1..5; Auto resets the counter to 0 so
	  * the next press is Cool.
	  */
	 public void SendIRMode(View v){	
			 Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			 vb.vibrate(50);		//50 is time in ms
			 counterMode++;
			 if (counterMode==1) {
				 SendIRModeCool();
				  textMode.setTextColor(Color.parseColor("#00FFDD"));
				    textMode.setText("Mode Cool");
				 }
			 if (counterMode==2) {
				 SendIRModeDry();
				  textMode.setTextColor(Color.parseColor("#00FFDD"));
				    textMode.setText("Mode Dry");
				 }
			 if (counterMode==3) {
				 SendIRModeFan();
				  textMode.setTextColor(Color.WHITE);
				    textMode.setText("Mode Fan");
				 }		
			 if (counterMode==4) {
				 SendIRModeHeat();
				 textMode.setTextColor(Color.RED);
				    textMode.setText("Mode Heat");
				 }		 	
			 if (counterMode==5) {
				 SendIRModeAuto();
				 textMode.setTextColor(Color.WHITE);
				    textMode.setText("Mode Auto");
				 counterMode=0;
				 }	
		 }
	 /**
	  * Alternates between the two swing codes: odd presses send the first one, and even presses
	  * send the second one and reset the counter.
	  */
	 public void SendIRSwing(View v){	
			 Vibrator vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			 vb.vibrate(50);		//50 is time in ms
			 counterSwing++;
			 if (counterSwing==1) {
				 SendIRSwing1();
				 }
			 if (counterSwing==2) {
				 SendIRSwing2();
				 counterSwing=0;
				 }
		 }
	
	 //Send IR signals
	 	
	 	public void SendIRFanAuto(){
	 		// Fan speed maps to code4 for Auto, code5 for Low, code2 for Medium and code3 for
	 		// High; mode, temperature and swing use the fields named below.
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
	 * Only IRBlasterReady does anything, and it just records readiness; the learn and device-id
	 * callbacks are left empty.
	 */
	public IRBlasterCallback mIrBlasterReadyCallback = new IRBlasterCallback() {
	 			@Override
	 			public void IRBlasterReady() {
	 				Log.d("IR", "IRBlaster is really ready");
	 				mIR_ready = true;
	 			}
	 			@Override
	 			public void learnIRCompleted(int result) {				
	 			}
	 			@Override
	 			public void newDeviceId(int arg0) {
	 			}
	 		};
	 		
	// Send the IR signal
	 public void SendIR(String IR_code){
		 // The stored format is "frequency,value,value,...": the first field is the carrier
		 // frequency in Hz and the rest are alternating on/off lengths in carrier cycles. Every
		 // field must parse as an integer, or an error toast shows and nothing is sent.
		 String[] IR_parts = IR_code.split(",");
		 // An empty string splits into one empty field, which makes parseInt fail, so it ends in
		 // the error toast as well.
		 int f;
		 int[] IR_ptrn;
		 try {
		 f = Integer.parseInt(IR_parts[0]);
		 // The pattern array leaves out the frequency field, so a code with n fields gives n-1
		 // lengths.
		 IR_ptrn = new int[IR_parts.length-1];
		 for(int i=0; i<IR_parts.length-1; i++){
	 	IR_ptrn[i] = Integer.parseInt(IR_parts[i+1]);
		 }
		 } catch (NumberFormatException e) {
			 Toast.makeText(getApplicationContext(), "Error transmitting...check the code.", Toast.LENGTH_LONG).show();
			 return;
		 }
		 // This test reads Build.MANUFACTURER directly, so it matches the branch in onCreate that
		 // created mCIR.
		 if("HTC".equals(android.os.Build.MANUFACTURER)){
	 	 try{
	 		mCIR.transmit(f, IR_ptrn);
	 	 }catch(Exception e){
	 		 e.printStackTrace();
	  	   Log.e(" IR ", "Error HTC IR transmitting.");
       	   Toast.makeText(getApplicationContext(), "Error HTC IR transmitting." +"Your HTC has IR blaster ?", Toast.LENGTH_SHORT).show();
	 	 }
		 } 		 
		 
	 	/*LG sending */
		 else if(androidman.equalsIgnoreCase("lge") && IRlge){
			 	 // Unlike the platform path, the LG SDK always gets microseconds, whatever the
			 	 // release; a failure here is shown to the user and no other transmitter is tried.
			 	 try {
			 		 // convert carrier cycle counts to microseconds
			 		 for (int i = 0, length = IR_ptrn.length; i < length; i++) {
			 			 // Lengths become cycles × 1,000,000 ÷ frequency, cut down to a whole
			 			 // number: for example, 22 cycles at 38000 Hz gives 578 µs. The array is
			 			 // changed in place.
			 			 IR_ptrn[i] = (int) (1000000.0f * IR_ptrn[i] / f);
			 		 }
			            mIR.sendIRPattern(f, IR_ptrn);
			            return;
			 	 } catch (Exception e) {
			 		 e.printStackTrace();
			  	   Log.e(" IR ", "Error LGE IR transmitting.");
			       	   Toast.makeText(getApplicationContext(), "Error LG IR transmitting." +"Only LG G3 support.", Toast.LENGTH_SHORT).show();
			 	 }
		 }
		 /*LG sending End*/	 
		 else if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT && IRb) {
			 try{
		       // The same in-place conversion is applied here only when onCreate set
		       // needsTimeScaling; otherwise the raw cycle counts are passed to transmit.
		       if (needsTimeScaling) {
		            for (int i = 0, length = IR_ptrn.length; i < length; i++) {
		            	IR_ptrn[i] = (int) (1000000.0f * IR_ptrn[i] / f);
		            }
		            
		            IR.transmit(f, IR_ptrn);            
		            }
		       else{
					IR.transmit(f, IR_ptrn);
				   }
			 	 }catch (Exception e) {
					e.printStackTrace();
					Log.e(" IR ", "Error transmitting.");
					Toast.makeText(getApplicationContext(), "Error transmitting.", Toast.LENGTH_LONG).show();
					}
		 }
		 else {
			 try {
				 // Fallback for devices with none of the above: the vendor "irda" service is found
				 // at runtime and its write_irsend method is called with the whole unparsed code
				 // string. A missing service or method ends in the catch below.
				 Object service =  getSystemService("irda");	 
				 Class<? extends Object> clazz = service.getClass();
				 Class<?>[] types = {String.class};
		    	Method method = clazz.getMethod("write_irsend", types);
		    	method.invoke(service, IR_code);	 
			}catch (Exception e) {
				e.printStackTrace();
				Log.e("Samsung IR ", "Error transmitting...");
				Toast.makeText(getApplicationContext(), "Error transmitting...Do you have Samsung with IR blaster?", Toast.LENGTH_LONG).show();
				
			}	
		 }
		
	 }
}
