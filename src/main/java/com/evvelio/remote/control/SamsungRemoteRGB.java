/*
 * Six handlers each pass a fixed timing string to the inherited SendIR and ignore the View
 * argument. onCreate keeps the inherited IR set-up and swaps in the layout and title. Unlike
 * RGBLED1, On and Off send different commands, so a repeated Off tap keeps sending off.
 */
package com.evvelio.remote.control;

import android.os.Bundle;
import android.view.View;

/**
 * RGB LED strip remote: on, off and colours of the 24-key controller (NEC, extended address 0xEF00).
 * The IR set-up and SendIR are those of SamsungRemoteHiFi.
 */
public class SamsungRemoteRGB extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so this layout replaces the inherited one.
		setContentView(R.layout.act_samsung_remote_rgb);
		setTitle("RGB LED Remote Control");
	}

	// NEC, extended address 0xEF00, command 0x03
	public void LEDOn(View v) {
		// public void with one View parameter, the shape android:onClick needs; v is not read.
		String LEDOn = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,21,21,64,21,64,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,1564";
		SendIR(LEDOn);
	}

	// NEC, extended address 0xEF00, command 0x02
	public void LEDOff(View v) {
		// Its command differs from LEDOn's, so tapping it twice doesn't switch the strip back on.
		String LEDOff = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,21,21,64,21,64,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,1564";
		SendIR(LEDOff);
	}

	// NEC, extended address 0xEF00, command 0x04
	public void LEDRed(View v) {
		// Each colour handler sends one code per tap; this class has no brightness or mode
		// handler.
		String LEDRed = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,21,21,64,21,64,21,64,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,64,21,64,21,64,21,64,21,64,21,1564";
		SendIR(LEDRed);
	}

	// NEC, extended address 0xEF00, command 0x05
	public void LEDGreen(View v) {
		String LEDGreen = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,21,21,64,21,64,21,64,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,64,21,1564";
		SendIR(LEDGreen);
	}

	// NEC, extended address 0xEF00, command 0x06
	public void LEDBlue(View v) {
		String LEDBlue = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,21,21,64,21,64,21,64,21,21,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,1564";
		SendIR(LEDBlue);
	}

	// NEC, extended address 0xEF00, command 0x07
	public void LEDWhite(View v) {
		String LEDWhite = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,1564";
		SendIR(LEDWhite);
	}
}
