/*
 * Sends NEC-style IR frames for a typed 8-bit address while stepping or sweeping through the 256
 * command codes, and cycles through four fixed pattern strings. Every button handler first saves
 * the address to preferences and validates it with ConvertAddressHexStringDecIR, which sets
 * bin_adr; only then can the frame be built. GenNECIR sweeps all codes on a background thread that
 * polls the stop flag, while the manual handlers move the shared commandCode field by 1 or 10 and
 * send one frame each. All transmission goes through SendIR, which uses ConsumerIrManager when an
 * emitter exists and otherwise a reflective call on an irda service.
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
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;

public class RGBLED_scanner extends Activity {
	ConsumerIrManager IR;
    SharedPreferences preferences;
    EditText edittxtadr;
    EditText edittxtNECIRstr;
    TextView text1,text2, text3, text0;
    public boolean IRb =false;
    int currentapiVersion;
  //NEC
 	String IR_NEC="";
 	String osRelease;
 	/**
 	 * Written by StopAutoIR on the UI thread and read by the sweep thread; volatile makes each
 	 * write visible to the loop.
 	 */
 	public volatile Boolean stop = false ;
 	String HexIn ="00";
 	String bin_adr = "";
 	/**
 	 * Next code the manual handlers send, kept between taps; the up handlers send first and then
 	 * advance, the down handlers step back first and then send.
 	 */
 	int commandCode = 0;
	/**
	 * Index into IR_ACNew for Gscan, advanced after each send and wrapped to 0 once it reaches the
	 * array length.
	 */
	public int counterC = 0;
	boolean scaleTiming = false;
	/**
	 * Four fixed pattern strings in the format SendIR parses, with the frequency first, sent one
	 * per tap by Gscan.
	 */
	public String  IR_ACNew []= {
            "38000,130,57,87,35,56,35,119,35,25,35,119,35,25,35,432,35,244,35,181,35,25,35,25,35,25,35,25,35,25,35,119,35,275,35,25,35,87,35,213,35,25,35,1279,35,25,35,25,35,87,35,56,2500",
            "38000,130,56,87,35,56,35,119,35,25,35,118,35,25,35,432,35,244,35,119,35,56,35,25,35,25,35,25,35,25,35,25,35,25,35,87,35,275,35,25,35,87,35,212,35,25,35,1279,35,24,35,24,35,87,35,56,2500",
            "38000,130,57,87,35,56,35,118,35,25,35,118,35,25,35,432,36,243,36,117,35,56,35,25,35,25,35,25,35,25,35,25,35,25,35,87,35,275,36,23,35,87,36,211,35,25,36,1277,35,25,35,25,35,87,35,56,2500",
            "38000,130,57,87,35,56,35,118,36,23,35,118,35,25,35,432,35,244,35,118,35,56,35,24,35,24,35,25,35,24,35,25,35,25,35,87,35,275,35,25,35,87,35,213,35,25,35,1530,35,25,35,25,35,87,35,56,2500",

                    };

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_led_scanner);
        setTitle(" RGB LED / General Scanner ");
        // The address typed last is restored from this preferences file under HexAdr, defaulting
        // to 00.
        preferences = getSharedPreferences("samsungirnec", Activity.MODE_PRIVATE);
        HexIn = preferences.getString("HexAdr", "00");
        edittxtadr = (EditText)findViewById(R.id.editText1);
        edittxtNECIRstr = (EditText)findViewById(R.id.editText2);
        edittxtadr.setText(HexIn);
        text0 = (TextView)findViewById(R.id.textView0);
        text1 = (TextView)findViewById(R.id.textView1);
        text2 = (TextView)findViewById(R.id.textView2);
		text3 = (TextView)findViewById(R.id.textView3);
		currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT){
        	IR= (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        	IRb=IR != null && IR.hasIrEmitter();
        }
        osRelease = Build.VERSION.RELEASE;
        if (osRelease.equals("4.4.3") ||  osRelease.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
        	scaleTiming = true;
 		}
        
    }
	// address as 8-digit binary string; false, with a toast, for an address that is empty, not
	// hex or above FF, and the caller sends nothing
	public boolean ConvertAddressHexStringDecIR(String Hex)   {
		int adr;
		try {
			adr= Integer.parseInt(Hex,16);
		} catch (NumberFormatException e) {
			adr = -1;
		}
		if (adr < 0 || adr > 0xFF) {
			Toast.makeText(getApplicationContext(), "Error converting...check the address.", Toast.LENGTH_LONG).show();
			return false;
		}
    	// Example: 1F is 31, toBinaryString gives 11111, Long.parseLong reads that as a decimal
    	// number and %08d pads it to 00011111.
    	String binIR1=Integer.toBinaryString(adr);
    	long inb=Long.parseLong(binIR1);
        bin_adr=String.format("%08d",inb);
        return true;
	}
	
	public void StopAutoIR(View v){
    	stop=true;
    }
	
	
	public void GenNECIR(View v) {
    	SharedPreferences.Editor editor = preferences.edit();
    	String stradr = edittxtadr.getText().toString();
     	editor.putString("HexAdr",stradr);
    	editor.commit();
    	// commit is synchronous, so reading back yields exactly the text just typed.
    	HexIn = preferences.getString("HexAdr", "00");
    	if (!ConvertAddressHexStringDecIR(HexIn)) return;
		 // Address bits become timing pairs, 1 as 22,65 and 0 as 22,22; the inverted copy swaps
		 // the two, so 00011111 gives three 22,22 pairs then five 22,65 pairs, and the reverse for
		 // the inverse.
		 String NEC1f = bin_adr.replace("1","22,65,");
	     String NECpulses1f = NEC1f.replace("0","22,22,");
	     String NEC1if= bin_adr.replace("0","22,65,");
	     String NECpulses1Invertf = NEC1if.replace("1","22,22,");
    	// This local commandCode hides the field, so a full sweep leaves the manual stepping
    	// position where it was. The sweep runs on its own thread, so the screen stays responsive
    	// and StopAutoIR ends it; each sweep starts with stop cleared.
    	stop = false;
    	new Thread(new Runnable() { public void run() {
    	// Codes go out back to back with no pause between sends; once stop is set, the remaining
    	// iterations do nothing.
    	for (int commandCode = 0; commandCode < 256; commandCode++) {
    		if(!stop){
    			String binIR1=Integer.toBinaryString(commandCode);
		    	long inb=Long.parseLong(binIR1);
		        String bin=String.format("%08d",inb);
		        String NEC1 = bin.replace("1","22,65,");
		        String NECpulses1 = NEC1.replace("0","22,22,");
		        String NEC1i= bin.replace("0","22,65,");
		        String NECpulses1Invert = NEC1i.replace("1","22,22,");
		        String NEC_Header = "38000,346,173,";
		        // Frame order: header, address, inverted address, command, inverted command, then
		        // 22,5000, which is 2 + 64 + 2 durations after the frequency.
		        IR_NEC=NEC_Header+NECpulses1f+NECpulses1Invertf+NECpulses1+NECpulses1Invert+"22,5000";
		       SendIR(IR_NEC);

    		}	
		}
    	}}).start();
	}
	
	public void GenNECIRManual(View v) {
    	SharedPreferences.Editor editor = preferences.edit();
    	String stradr = edittxtadr.getText().toString();
     	editor.putString("HexAdr",stradr);
    	editor.commit();
    	HexIn = preferences.getString("HexAdr", "00");
    	if (!ConvertAddressHexStringDecIR(HexIn)) return;
		 String NEC1f = bin_adr.replace("1","22,65,");
	     String NECpulses1f = NEC1f.replace("0","22,22,");
	     String NEC1if= bin_adr.replace("0","22,65,");
	     String NECpulses1Invertf = NEC1if.replace("1","22,22,");
	     
 		 // Wraps to 0 before sending, so repeated taps send 0, 1, ..., 255, 0.
 		 if (commandCode >= 256){
  				  commandCode = 0; }	
 		 if (commandCode < 256){
 			 String binIR1=Integer.toBinaryString(commandCode);
 		    	long inb=Long.parseLong(binIR1);
 		        String bin=String.format("%08d",inb);
 		        text1.setText("Binary string: "+bin);
 		        // text0 and text3 both show the same command code in hex, without leading zeros.
 		        text3.setText("Command Hex code: "+Integer.toHexString(commandCode));//nec command code
 		        text0.setText("Command Hex code: "+Integer.toHexString(commandCode));//nec command code
 		        String NEC1 = bin.replace("1","22,65,");
 		        String NECpulses1 = NEC1.replace("0","22,22,");
 		        String NEC1i= bin.replace("0","22,65,");
 		        String NECpulses1Invert = NEC1i.replace("1","22,22,");
 		        String NEC_Header = "38000,346,173,";
 		        IR_NEC=NEC_Header+NECpulses1f+NECpulses1Invertf+NECpulses1+NECpulses1Invert+"22,5000";
 		        edittxtNECIRstr.setText(IR_NEC);
 		       SendIR(IR_NEC);
  		 }
		  // Advancing after the send means the field always points at the code the next tap will
		  // send.
		  commandCode++;
	}
	
	
	public void GenNECIRManualUp10(View v) {
    	SharedPreferences.Editor editor = preferences.edit();
    	edittxtadr = (EditText)findViewById(R.id.editText1);
    	String stradr = edittxtadr.getText().toString();
     	editor.putString("HexAdr",stradr);
    	editor.commit();
    	HexIn = preferences.getString("HexAdr", "00");
    	if (!ConvertAddressHexStringDecIR(HexIn)) return;
		 String NEC1f = bin_adr.replace("1","22,65,");
	     String NECpulses1f = NEC1f.replace("0","22,22,");
	     String NEC1if= bin_adr.replace("0","22,65,");
	     String NECpulses1Invertf = NEC1if.replace("1","22,22,");
	  
		 // Steps of 10 go 0, 10, ..., 250; the next value, 260, wraps to 0 rather than carrying
		 // the remainder over.
		 if (commandCode >= 256){
			  commandCode = 0; }	
		 if (commandCode < 256){
			 String binIR1=Integer.toBinaryString(commandCode);
		    	long inb=Long.parseLong(binIR1);
		        String bin=String.format("%08d",inb);
		        text1.setText("Binary string: "+bin);
		        text3.setText("Command Hex code: "+Integer.toHexString(commandCode));//nec command code
		        text0.setText("Command Hex code: "+Integer.toHexString(commandCode));//nec command code
		        String NEC1 = bin.replace("1","22,65,");
		        String NECpulses1 = NEC1.replace("0","22,22,");
		        String NEC1i= bin.replace("0","22,65,");
		        String NECpulses1Invert = NEC1i.replace("1","22,22,");
		        String NEC_Header = "38000,346,173,";
		        IR_NEC=NEC_Header+NECpulses1f+NECpulses1Invertf+NECpulses1+NECpulses1Invert+"22,5000";
		        edittxtNECIRstr.setText(IR_NEC);
		       SendIR(IR_NEC);
		 }
		  commandCode=commandCode+10;
	}
	
	
	public void GenNECIRManualDown(View v) {
		// The decrement happens before the address is checked, so an invalid address still moves
		// the position.
		commandCode--;
    	SharedPreferences.Editor editor = preferences.edit();
    	edittxtadr = (EditText)findViewById(R.id.editText1);
    	String stradr = edittxtadr.getText().toString();
    	editor.putString("HexAdr",stradr);
    	editor.commit();
    	HexIn = preferences.getString("HexAdr", "00");
    	if (!ConvertAddressHexStringDecIR(HexIn)) return;
		 String NEC1f = bin_adr.replace("1","22,65,");
	     String NECpulses1f = NEC1f.replace("0","22,22,");
	     String NEC1if= bin_adr.replace("0","22,65,");
	     String NECpulses1Invertf = NEC1if.replace("1","22,22,");
	  	 if (commandCode >= 256){
	  		  commandCode = 0; } 
		 // Decrementing from 0 gives -1, which is clamped back to 0, so the lowest code is resent
		 // rather than wrapping to 255.
		 if (commandCode <= 0){
			 commandCode=0; }
		 if (commandCode < 256){
			 String binIR1=Integer.toBinaryString(commandCode);
		    	long inb=Long.parseLong(binIR1);
		        String bin=String.format("%08d",inb);
		        text1.setText("Binary string: "+bin);
		        text3.setText("Command Hex code: "+Integer.toHexString(commandCode));//nec command code
		        text0.setText("Command Hex code: "+Integer.toHexString(commandCode));//nec command code
		        String NEC1 = bin.replace("1","22,65,");
		        String NECpulses1 = NEC1.replace("0","22,22,");
		        String NEC1i= bin.replace("0","22,65,");
		        String NECpulses1Invert = NEC1i.replace("1","22,22,");
		        String NEC_Header = "38000,346,173,";
		        IR_NEC=NEC_Header+NECpulses1f+NECpulses1Invertf+NECpulses1+NECpulses1Invert+"22,5000";
		        edittxtNECIRstr.setText(IR_NEC);
		       SendIR(IR_NEC);
		 }
		 
	}
	
	public void GenNECIRManualDown10(View v) {
		// Example: from 3 this gives -7, which the check below clamps to 0.
		commandCode=commandCode-10;
    	SharedPreferences.Editor editor = preferences.edit();
    	edittxtadr = (EditText)findViewById(R.id.editText1);
    	String stradr = edittxtadr.getText().toString();
    	editor.putString("HexAdr",stradr);
    	editor.commit();
    	HexIn = preferences.getString("HexAdr", "00");
    	if (!ConvertAddressHexStringDecIR(HexIn)) return;
		 String NEC1f = bin_adr.replace("1","22,65,");
	     String NECpulses1f = NEC1f.replace("0","22,22,");
	     String NEC1if= bin_adr.replace("0","22,65,");
	     String NECpulses1Invertf = NEC1if.replace("1","22,22,");
	    if (commandCode >= 256){
	       commandCode = 0; }
		if (commandCode <= 0){
			commandCode=0;  }	
		if (commandCode < 256){
			String binIR1=Integer.toBinaryString(commandCode);
		    long inb=Long.parseLong(binIR1);
		    String bin=String.format("%08d",inb);
		    text1.setText("Binary string: "+bin);
		    text3.setText("Command Hex code: "+Integer.toHexString(commandCode));//nec command code
		    text0.setText("Command Hex code: "+Integer.toHexString(commandCode));//nec command code
		    String NEC1 = bin.replace("1","22,65,");
		    String NECpulses1 = NEC1.replace("0","22,22,");
		    String NEC1i= bin.replace("0","22,65,");
		    String NECpulses1Invert = NEC1i.replace("1","22,22,");
		    String NEC_Header = "38000,346,173,";
		    IR_NEC=NEC_Header+NECpulses1f+NECpulses1Invertf+NECpulses1+NECpulses1Invert+"22,5000";
		    edittxtNECIRstr.setText(IR_NEC);
		    SendIR(IR_NEC);
		}
		 
     }
	
	
	
	public void Gscan(View v) {
		// With four entries, taps send entries 0, 1, 2, 3 and then start over at 0.
		if (counterC >= IR_ACNew.length ) {
	       	counterC = 0; 
	     	}
	    if (counterC < IR_ACNew.length) {
	  	    SendIR(IR_ACNew[counterC]); 
	  	 	Toast.makeText(getApplicationContext(), "Transmit command Code: "+  String.valueOf(counterC), Toast.LENGTH_SHORT).show();
	  	 	text0.setText("Transmit General scanner command code: "+  String.valueOf(counterC));
	    }
	  counterC++;
	}

	public void SendNECIR(View v) { 
		// Resends the last frame built by any sweep or manual step; before any is built IR_NEC is
		// empty, the parse below throws and the error toast appears.
		SendIR(IR_NEC);
	}
	
	
	
	public void SendIR(String IR1) {
		if (currentapiVersion >= Build.VERSION_CODES.KITKAT && IRb == true ) {
        	try {       		       	
        		// Same format as the fixed strings: the first value is the frequency in hertz
        		// passed to transmit, the rest are durations.
        		String[] IR_parts =IR1.split(",");
                int f = Integer.parseInt(IR_parts[0]);
                int frame[] = new int[IR_parts.length-1];
                for(int i = 0; i < IR_parts.length-1; i++) {
                    frame[i] = Integer.parseInt(IR_parts[i+1]);
                    
                }

                // convert pulse counts to microseconds
                if(scaleTiming) {
                    for(int k =0; k < frame.length; k++) {
                        // Example at 38000 Hz: 65 becomes 1e6*65/38000 = 1710.5, truncated to
                        // 1710, and 5000 becomes 131578.
                        frame[k]=(int)(1e6f*frame[k]/f);
                    }
                }
               	IR.transmit(f, frame);       
        	}catch (Exception e) { 
	            e.printStackTrace();
	            Log.e(" IR ", "Error transmitting.");
	            // The sweep sends from its own thread, so toasts are shown from the UI thread.
	            runOnUiThread(new Runnable() { public void run() {
	            Toast.makeText(getApplicationContext(), "Error transmitting.", Toast.LENGTH_LONG).show();          
	            }});
           }    
        	
        }else{
        	try{   
        		// If no service is registered under irda, getClass throws and the catch reports
        		// it; because the sweep calls SendIR off the UI thread, the toast is posted
        		// through runOnUiThread.
        		Object service = getSystemService("irda"); 
        		Class irclass= service.getClass();
        		Method writeIrsend = irclass.getMethod("write_irsend", String.class);
         		writeIrsend.invoke(service,IR1);
        	}catch(Exception e){
	            e.printStackTrace();
	            Log.e("Samsung IR ", "Error transmitting...");
	            runOnUiThread(new Runnable() { public void run() {
	            Toast.makeText(getApplicationContext(), "Error transmitting...Do you have Samsung with IR blaster?", Toast.LENGTH_LONG).show();
	            }});
        	}    
        }
		
	}
}
