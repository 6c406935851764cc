/*
 * A menu Activity whose handler methods each start the LIRC converter, the NEC converter or the
 * RGB LED scanner activity, and whose options menu opens About.
 */
package com.evvelio.remote.control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class SamsungRemoteIRconv extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote_conv);
	}
	
	public void LIRC(View v) 
	{
	
		Intent i = new Intent(this, Lirc_IR_Converter.class);
		startActivity(i);
	
	}
	
	public void NEC(View v) 
	{
	
		Intent i = new Intent(this, NEC_Converter.class);
		startActivity(i);
	
	}
	
	public void RGBLEDScanner(View v) 
	{
	
		Intent i = new Intent(this, RGBLED_scanner.class);
		startActivity(i);
	
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.options_menu, menu);
		// Returning true lets the inflated options menu be shown.
		return true;
	}
	
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean ret;
		
		
		// Only the about id is handled here; any other item goes to the superclass, and its result
		// is returned unchanged.
		switch (item.getItemId()) 
		{
		  case R.id.about:
			  startActivity(new Intent(this, About.class));
		      ret = true;
		      break;
		 
		  default:
		      ret = super.onOptionsItemSelected(item);
		}
		
		
		return ret;
	}
	
}
