/*
 * Settings screen for two checkboxes, a black background and vibration. It uses the same layout as
 * the other setup screens, but its values are kept under the keys "backgr1" and "vib1" in the
 * "samsungremote" preferences. Pressing back stores both values, closes the screen and opens
 * SamsungRemoteHEX1.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;

public class Setup1 extends Activity {
	CheckBox BlackBackgrbox;
	CheckBox  Vibratebox;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup);
        setTitle(" Setup GUI 1 ");
        BlackBackgrbox = (CheckBox) findViewById(R.id.blackback);
        Vibratebox = (CheckBox) findViewById(R.id.boxvibrate);
        
        
    	SharedPreferences prefs = getSharedPreferences("samsungremote",Context.MODE_PRIVATE);
    	// The keys end in 1, which keeps this screen's choices apart from those of the other setup
    	// screens in the same preferences file; a missing key reads as false.
    	boolean backgr1=prefs.getBoolean("backgr1",false);
    	BlackBackgrbox.setChecked(backgr1);
    	boolean vib1=prefs.getBoolean("vib1",false);
    	Vibratebox.setChecked(vib1);
      
    }

    
    
    	@Override
 	   public void onBackPressed() {
    		SharedPreferences settings = getSharedPreferences("samsungremote",Context.MODE_PRIVATE);
            
            SharedPreferences.Editor editor = settings.edit();
           
            boolean blnblack=BlackBackgrbox.isChecked();
            boolean vibr=Vibratebox.isChecked();
            editor.putBoolean("vib1",vibr);
            editor.putBoolean("backgr1",blnblack);
            // commit runs synchronously before the next screen starts, so the new values are
            // already stored when it opens.
            editor.commit();
    		
    		// Back is handled here in place of super.onBackPressed: after finish, the remote
    		// screen is started as a new task.
    		finish();
            Intent i = new Intent(this.getBaseContext(),SamsungRemoteHEX1.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
    	   
    	   
    	   
       }

}
