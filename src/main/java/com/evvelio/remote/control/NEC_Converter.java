/*
 * Builds an IR pattern string from two hex fields and sends it through the platform infrared
 * emitter. NEC_Convert_Save expands each field into binary, turns every bit into a pair of timing
 * values, adds a header chosen by a checkbox and a trailer, then shows the result, keeps it in
 * IR_NEC and commits it to shared preferences under "Pulses2". SendNEC transmits IR_NEC, and
 * onCreate reloads the saved string so the last conversion survives a restart.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.math.BigInteger;

public class NEC_Converter extends Activity {

	EditText editNECout, editNECtext1, editNECtext2;
	CheckBox header2;
	/**
	 * Bin2 and Bin2m hold the zero-padded binary forms of the first and second hex fields, written
	 * by HexToBinary1 and HexToBinary2 just before NEC_Convert_Save reads them.
	 */
	public  String Bin2fr = ""; public String Bin2fr2 = ""; public String Bin2=""; public String Bin2m="";
	/**
	 * Comma-separated pattern: the first value is the carrier frequency in hertz and the rest are
	 * the durations that SendNEC passes to ConsumerIrManager.transmit.
	 */
	public String IR_NEC = "38000,346,173";
	public String NEC_Header = "38000,346,173,";
	ConsumerIrManager IR;
    public boolean IRb =false;
    int currentapiVersion; 
    String osRelease ;
    boolean scaleTiming = false;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sam_ir_nec);
        setTitle("NEC TO DEC CONVERTER TOOL");
        editNECtext1 = (EditText)findViewById(R.id.editText2);
        editNECtext2 = (EditText)findViewById(R.id.editText3);
        editNECout = (EditText)findViewById(R.id.editTextNECout);
        SharedPreferences   preferences = getSharedPreferences("samsungremote", Activity.MODE_PRIVATE);
		String strpulses2 = preferences.getString("Pulses2", "346,173");
		editNECout.setText(strpulses2);
		IR_NEC = preferences.getString("Pulses2", IR_NEC);
		currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.KITKAT){
        	IR= (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);	
        	IRb=IR != null && IR.hasIrEmitter();
        }
        osRelease = Build.VERSION.RELEASE;
        // Scaling is on for releases 4.4.3 and 4.4.4 and for Lollipop or later, whether or not an
        // emitter was found.
        if (osRelease.equals("4.4.3") ||  osRelease.equals("4.4.4") || currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {  
			scaleTiming = true;
 		} 
    }
	
	public void SendNEC(View view) {
		SharedPreferences   preferences = getSharedPreferences("samsungremote", Activity.MODE_PRIVATE);
		String strpulses2 = preferences.getString("Pulses2", "346,173");
		editNECout.setText(strpulses2);
		// This sends the IR_NEC field: the saved string, read in onCreate, or the last conversion;
		// with nothing saved it holds only the header.
		if (currentapiVersion >= Build.VERSION_CODES.KITKAT && IRb == true) {
        	try {       		       	
        		String[] IR_parts =IR_NEC.split(",");
                int f = Integer.parseInt(IR_parts[0]);
                int frame[] = new int[IR_parts.length-1];
                for(int i = 0; i < IR_parts.length-1; i++) {
                    frame[i] = Integer.parseInt(IR_parts[i+1]);
                    
                }

                // convert pulse counts to microseconds
                if(scaleTiming) {
                    for(int k =0; k < frame.length; k++) {
                        // Example at 38000 Hz: 346 becomes 1e6*346/38000 = 9105.2, truncated to
                        // 9105, and 22 becomes 578.
                        frame[k]=(int)(1e6f*frame[k]/f);
                    }
                }
               	IR.transmit(f, frame);       
        	}catch (Exception e) { 
	            e.printStackTrace();
	            Log.e(" IR ", "Error transmitting.");
	            Toast.makeText(getApplicationContext(), "Error transmitting.", Toast.LENGTH_LONG).show();          
           }    
        	
        }else{
        	try{   
        		// Without an emitter, a system service named irda gets the whole string through
        		// its write_irsend method, called by reflection; if that service is absent,
        		// getClass throws and the catch shows the toast.
        		Object service = getSystemService("irda"); 
        		Class irclass= service.getClass();
        		Method writeIrsend = irclass.getMethod("write_irsend", String.class);
         		writeIrsend.invoke(service,IR_NEC );
        	}catch(Exception e){
	            e.printStackTrace();
	            Log.e("Samsung IR ", "Error transmitting...");
	            Toast.makeText(getApplicationContext(), "Error transmitting...Do you have Samsung with IR blaster?", Toast.LENGTH_LONG).show();
        	}    
        }
		}
	
	public  void NEC_Convert_Save(View v)   {

		try{
		    String hex1 = editNECtext1.getText().toString().trim();
		    String hex2 = editNECtext2.getText().toString().trim();
           
		    HexToBinary1(hex1);
		    HexToBinary2(hex2);
		   
		    // Each binary digit becomes two timing values, 1 as 22,65 and 0 as 22,22, so a
		    // 16-digit field yields 32 values; neither replacement contains a 0 or 1, so the
		    // second replace leaves the first one's output alone.
		    String NECpulses1 = Bin2.replace("1","22,65,").replace("0", "22,22,"); 
		    String NECpulses2 = Bin2m.replace("1","22,65,").replace("0", "22,22,");
		  
		    header2 =(CheckBox)findViewById(R.id.checkBox1);
		    boolean blnheader2 = header2.isChecked();
		    // The checkbox picks 173 instead of 346 as the first header duration.
		    if (blnheader2) 
		      NEC_Header = "38000,173,173,";
		    else
		      NEC_Header = "38000,346,173,";
		    
		    // For fields of up to four hex digits: frequency, 2 header values, 64 bit values and
		    // the closing 22,2500, which is 68 durations.
		    IR_NEC=NEC_Header+NECpulses1+NECpulses2+"22,2500";
		  
		    editNECout.setText(IR_NEC);
		    SharedPreferences.Editor preferencesEditor
            = getSharedPreferences("samsungremote",
                    Activity.MODE_PRIVATE).edit();
          preferencesEditor.putString("Pulses2", IR_NEC);
          preferencesEditor.commit();
		}catch(Exception e){
			  // Empty or non-hex input throws in BigInteger or Long.parseLong and lands here,
			  // leaving IR_NEC and the saved string unchanged.
			  Toast.makeText(getBaseContext(), "Not insert data!", Toast.LENGTH_SHORT).show();
		}
	
}
	
	
	
	void HexToBinary1(String Hex)
	    {
	       // Example: A5 gives 10100101, which Long.parseLong reads as a decimal number and %016d
	       // pads to 0000000010100101. Longer input is never truncated, and more than 19 binary
	       // digits overflow long and throw.
	       String bin = new BigInteger(Hex, 16).toString(2);    
	       long inb=Long.parseLong(bin);
	       bin=String.format("%016d",inb);
	       Bin2 = bin;
	    }
	
	void HexToBinary2(String Hex2)
    {
       String bin2 = new BigInteger(Hex2, 16).toString(2);    
       long inb2=Long.parseLong(bin2);
       bin2=String.format("%016d",inb2);
       Bin2m = bin2;
    }
}
