/*
 * Six handlers each pass a fixed timing string to the inherited SendIR and ignore the View
 * argument. onCreate keeps the inherited IR set-up and swaps in the layout and title.
 */
package com.evvelio.remote.control;

import android.os.Bundle;
import android.view.View;

/**
 * RGB LED strip remote 1: on, off and colours of the 44-key controller (NEC, address 0x00), whose
 * power key toggles, so On and Off send the same code. The IR set-up and SendIR are those of
 * SamsungRemoteHiFi.
 */
public class SamsungRemoteRGBLED1 extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so this layout replaces the inherited one.
		setContentView(R.layout.act_samsung_remote_rgbled1);
		setTitle("RGB LED 1 Remote Control");
	}

	// NEC, address 0x00, command 0x40 (power toggle)
	public void LEDOn(View v) {
		String LEDOn = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,64,21,1521";
		// Because the key toggles, tapping On while the strip is already on turns it off.
		SendIR(LEDOn);
	}

	// NEC, address 0x00, command 0x40 (power toggle)
	public void LEDOff(View v) {
		String LEDOff = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,64,21,1521";
		// Off can't be forced: tapping it while the strip is off turns the strip on.
		SendIR(LEDOff);
	}

	// NEC, address 0x00, command 0x58
	public void LEDRed(View v) {
		String LEDRed = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,21,21,21,21,64,21,64,21,21,21,64,21,21,21,64,21,64,21,64,21,21,21,21,21,64,21,21,21,64,21,1521";
		// The colour handlers send distinct codes, so each tap selects one colour directly.
		SendIR(LEDRed);
	}

	// NEC, address 0x00, command 0x59
	public void LEDGreen(View v) {
		String LEDGreen = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,21,21,64,21,64,21,21,21,64,21,21,21,21,21,64,21,64,21,21,21,21,21,64,21,21,21,64,21,1521";
		SendIR(LEDGreen);
	}

	// NEC, address 0x00, command 0x45
	public void LEDBlue(View v) {
		String LEDBlue = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,64,21,21,21,21,21,21,21,64,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,21,21,64,21,1521";
		SendIR(LEDBlue);
	}

	// NEC, address 0x00, command 0x44
	public void LEDWhite(View v) {
		String LEDWhite = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,21,21,64,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,21,21,64,21,64,21,64,21,21,21,64,21,1521";
		SendIR(LEDWhite);
	}
}
