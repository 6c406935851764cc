/*
 * One screen of buttons that sends fixed infrared codes for a Sony media player. Each button
 * handler passes its own comma-separated code to sendIR. sendIR chooses the transmitter from state
 * that onCreate sets once: the API level, whether an emitter is present, and whether timings need
 * scaling. On KitKat or newer, with an emitter, it uses ConsumerIrManager. Otherwise it calls a
 * "write_irsend" method on the "irda" system service through reflection.
 */
package com.evvelio.remote.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Method;

public class SamsungRemoteSonyMedia extends Activity  {
	/**
	 * Read once in onCreate; sendIR checks it again so the ConsumerIrManager path is never taken
	 * below KitKat.
	 */
	int currentapiVersion;
	/**
	 * Stays null below KitKat, because the consumer IR service is only requested from that level
	 * up.
	 */
	ConsumerIrManager IR;
	/**
	 * True only when the service exists and reports an emitter; when false, sendIR falls back to
	 * the reflective path.
	 */
	public boolean IRb = false;
	/**
	 * Set for releases 4.4.3 and 4.4.4 and for Lollipop and later; sendIR then turns cycle counts
	 * into microseconds before transmitting.
	 */
	boolean scaleTiming = false;
	String osRelease;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote_sonymedia);
		setTitle("Sony media player remote control");
		
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT){ 
			IR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);			
			IRb = IR != null && IR.hasIrEmitter();
		} 
		osRelease = Build.VERSION.RELEASE;
		// A release string such as "4.4.2" matches neither literal, so on KitKat before 4.4.3 the
		// counts are transmitted unscaled.
		if (osRelease.equals("4.4.3") || osRelease.equals("4.4.4") || currentapiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP){ 
			scaleTiming = true;
		} 
	
	}

	
	
	/**
	 * Each handler takes a View, which fits the click-handler signature, and ignores it; the only
	 * thing it does is send one fixed code.
	 */
	public void SonyMediaPower(View view) {	//power
		
		String IR1="40000,96,24,24,24,48,24,48,24,48,24,24,24,48,24,24,24,24,24,48,24,24,24,48,24,48,24,48,24,48,24,48,24,48,24,24,24,48,24,48,24,24,430";
				sendIR(IR1);	

				
	}
	public void SonyMediaPowerOff(View view) {	//offpower
		
		String IR1="40000,96,24,48,24,48,24,48,24,48,24,24,24,48,24,24,24,24,24,48,24,24,24,48,24,48,24,48,24,48,24,48,24,48,24,24,24,48,24,48,24,24,430";
				sendIR(IR1);	

				
	}
	
	public void SonyMediaPlay(View view) {	//play
		
		String IR1="40000,96,24,24,24,48,24,24,24,24,24,48,24,48,24,24,24,24,24,48,24,24,24,48,24,48,24,48,24,48,24,48,24,48,24,24,24,48,24,48,24,24,430";
				sendIR(IR1);	

				
	}

	public void SonyMediaPause(View view) {	//pause
		
		String IR1="40000,96,24,48,24,24,24,24,24,48,24,48,24,48,24,24,24,24,24,48,24,24,24,48,24,48,24,48,24,48,24,48,24,48,24,24,24,48,24,48,24,24,430";
				sendIR(IR1);	

				
	}

	public void SonyMediaStop(View view) {	//stop
		
		String IR1="40000,96,24,24,24,24,24,24,24,48,24,48,24,48,24,24,24,24,24,48,24,24,24,48,24,48,24,48,24,48,24,48,24,48,24,24,24,48,24,48,24,24,430";
				sendIR(IR1);	

				
	}
	public void SonyMediaUp(View view) {	//up
		
		String IR1="40000,96,24,48,24,24,24,24,24,48,24,48,24,48,24,48,24,24,24,48,24,24,24,48,24,48,24,48,24,48,24,48,24,48,24,24,24,48,24,48,24,24,430";
				sendIR(IR1);	

				
	}

	public void SonyMediaDown(View view) {	//down
		
		String IR1="40000,96,24,24,24,48,24,24,24,48,24,48,24,48,24,48,24,24,24,48,24,24,24,48,24,48,24,48,24,48,24,48,24,48,24,24,24,48,24,48,24,24,430";
				sendIR(IR1);	

				
	}

	public void SonyMediaLeft(View view) {	//left
		
		String IR1="40000,96,24,48,24,48,24,24,24,48,24,48,24,48,24,48,24,24,24,48,24,24,24,48,24,48,24,48,24,48,24,48,24,48,24,24,24,48,24,48,24,24,430";
				sendIR(IR1);	

				
	}

	public void SonyMediaRight(View view) {	//right
		
		String IR1="40000,96,24,24,24,24,24,48,24,48,24,48,24,48,24,48,24,24,24,48,24,24,24,48,24,48,24,48,24,48,24,48,24,48,24,24,24,48,24,48,24,24,430";
				sendIR(IR1);	

				
	}

	public void SonyMediaEnter(View view) {	//enter
		
		String IR1="40000,96,24,48,24,48,24,24,24,48,24,24,24,24,24,24,24,24,24,48,24,24,24,48,24,48,24,48,24,48,24,48,24,48,24,24,24,48,24,48,24,24,430";
				sendIR(IR1);	

				
	}

	public void SonyMediaReturn(View view) {	//return
		
		String IR1="40000,96,24,48,24,48,24,24,24,24,24,24,24,24,24,48,24,24,24,48,24,24,24,48,24,48,24,48,24,48,24,48,24,48,24,24,24,48,24,48,24,24,430";
				sendIR(IR1);	

				
	}

	

	
	/**
	 * With a KitKat emitter, the first field becomes the frequency and the rest the pattern:
	 * "40000,96,24" gives transmit(40000, {2400,600}) in microseconds where scaleTiming, else
	 * {96,24}. An empty or non-numeric field throws and ends in a toast without sending anything.
	 */
	public void sendIR(String IR1) {
		// Both tests are needed: IRb stays false below KitKat, but on KitKat with no emitter the
		// else branch also runs.
		if(currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT && IRb){ 

		try {
			String IR_parts[] = IR1.split(",");				 
			int f = Integer.parseInt(IR_parts[0]);
			// The first field is the frequency, so the pattern has one element fewer than the
			// split array.
			int IRresult[]=new int[IR_parts.length-1];
			for(int i=0;i<IR_parts.length-1;i++){
				IRresult[i]=Integer.parseInt(IR_parts[i+1]);
				// The float arithmetic is truncated by the cast; for example 48 at 40000 Hz
				// becomes 1000000 * 48 / 40000 = 1200.
				if (scaleTiming) IRresult[i]=(int) (1000000f * IRresult[i] / f);
			}



			IR.transmit(f, IRresult);	
		}
		catch (Exception e) {
			e.printStackTrace();
	        Log.e(" IR ","Error transmitting.");
	        Toast.makeText(getApplicationContext(),"Error transmitting.",Toast.LENGTH_LONG).show();
		}
		}
						
		else { 
			try {
				// The "irda" service is not public, so its write method
				// is reached by reflection

				Object irOb = getSystemService("irda");
				Class irClass = irOb.getClass();


				// A device without a public write_irsend(String) throws NoSuchMethodException,
				// which is handled by the same toast.
				Method writeIR = irClass.getMethod("write_irsend", String.class);
				// The raw, unconverted string is written three times in a row.
				for (int i=0;i<3;i++){
					writeIR.invoke(irOb, IR1);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(),"Error transmitting IR signals...Do you have Samsung with IR blaster?",Toast.LENGTH_LONG).show();
			}

		}
	}
}
