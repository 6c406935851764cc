/*
 * Six handlers each pass a fixed timing string to the inherited SendIR and ignore the View
 * argument. onCreate keeps the inherited IR set-up and swaps in the layout and title. On and Off
 * send different commands, unlike RGBLED1.
 */
package com.evvelio.remote.control;

import android.os.Bundle;
import android.view.View;

/**
 * RGB LED strip remote 3: on, off and colours of the LED618 24-key controller (NEC, address 0x00).
 * The IR set-up and SendIR are those of SamsungRemoteHiFi.
 */
public class SamsungRemoteRGBLED3 extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so this layout replaces the inherited one.
		setContentView(R.layout.act_samsung_remote_rgbled3);
		setTitle("RGB LED 3 Remote Control");
	}

	// NEC, address 0x00, command 0x07
	public void LEDOn(View v) {
		String LEDOn = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,1521";
		// public void with one View parameter, the shape android:onClick needs; v is not read.
		SendIR(LEDOn);
	}

	// NEC, address 0x00, command 0x06
	public void LEDOff(View v) {
		String LEDOff = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,1521";
		// Its command differs from LEDOn's, so repeated taps keep sending off.
		SendIR(LEDOff);
	}

	// NEC, address 0x00, command 0x09
	public void LEDRed(View v) {
		String LEDRed = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,64,21,64,21,64,21,64,21,1521";
		// Each colour tap sends one code; there is no brightness handler here.
		SendIR(LEDRed);
	}

	// NEC, address 0x00, command 0x08
	public void LEDGreen(View v) {
		String LEDGreen = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,64,21,64,21,64,21,64,21,1521";
		SendIR(LEDGreen);
	}

	// NEC, address 0x00, command 0x0A
	public void LEDBlue(View v) {
		String LEDBlue = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,1521";
		SendIR(LEDBlue);
	}

	// NEC, address 0x00, command 0x0B
	public void LEDWhite(View v) {
		String LEDWhite = "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,1521";
		SendIR(LEDWhite);
	}
}
