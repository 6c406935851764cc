/*
 * Settings screen for two checkboxes, a black background and vibration. onCreate loads their
 * states from the "samsungremote" preferences under the keys "backgr" and "vib". Pressing back
 * saves both values, closes the screen and starts SamsungRemoteHEX.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;

public class Setup extends Activity {
	CheckBox BlackBackgrbox;
	CheckBox  Vibratebox;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup);
        setTitle(" Setup GUI 2 ");
        BlackBackgrbox = (CheckBox) findViewById(R.id.blackback);
        Vibratebox = (CheckBox) findViewById(R.id.boxvibrate);
        
        
    	SharedPreferences prefs = getSharedPreferences("samsungremote",Context.MODE_PRIVATE);
    	// A missing key reads as false, so on first use both boxes start unchecked.
    	boolean backgr1=prefs.getBoolean("backgr",false);
    	BlackBackgrbox.setChecked(backgr1);
    	boolean vib1=prefs.getBoolean("vib",false);
    	Vibratebox.setChecked(vib1);
      
    }

    
    	@Override
 	   public void onBackPressed() {
    		SharedPreferences settings = getSharedPreferences("samsungremote",Context.MODE_PRIVATE);
            
            SharedPreferences.Editor editor = settings.edit();
           
            boolean blnblack=BlackBackgrbox.isChecked();
            boolean vibr=Vibratebox.isChecked();
            editor.putBoolean("backgr",blnblack);
            editor.putBoolean("vib",vibr);
            // commit writes synchronously, so the values are stored before the next activity is
            // started and can read them.
            editor.commit();
    		
    		// finish only marks this screen to close, so the method keeps running and still starts
    		// the next activity; super.onBackPressed is never called.
    		finish();
            Intent i = new Intent(this.getBaseContext(),SamsungRemoteHEX.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
    	   
    	   
    	   
       }

}
