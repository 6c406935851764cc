/*
 * Two handlers each pass one fixed code string to the inherited SendIR. onCreate keeps the
 * inherited set-up and swaps in the A/C layout and title.
 */
package com.evvelio.remote.control;

import android.os.Bundle;
import android.view.View;

/**
 * Air conditioner remote: power on and off, the codes the A/C 1 set-up starts with. The IR set-up and
 * SendIR are those of SamsungRemoteHiFi.
 */
public class SamsungRemoteAC extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so this layout replaces any layout the superclass set.
		setContentView(R.layout.act_samsung_remote_ac);
		setTitle("A/C Remote Control");
	}

	// LG A/C, 28 bits 0x8800A4E: the default of "IR13" (power on) in SamsungIR_editAC1
	public void ACPowerOn(View v) {
		// The handler is public, void and takes one View, as an android:onClick handler must, and
		// v is never read.
		String ACPowerOn = "38000,346,173,22,65,22,22,22,22,22,22,22,65,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,22,65,22,22,22,65,22,22,22,22,22,65,22,22,22,22,22,65,22,65,22,65,22,22,22,1730";
		SendIR(ACPowerOn);
	}

	// NEC, extended address 0x6681, command 0x81: the default of "IR73" (power off) in SamsungIR_editAC1
	public void ACPowerOff(View v) {
		// Sent whole on every tap; nothing here checks the unit's state first.
		String ACPowerOff = "38000,346,173,22,63,22,20,22,20,22,20,22,20,22,20,22,20,22,63,22,20,22,63,22,63,22,20,22,20,22,63,22,63,22,20,22,63,22,20,22,20,22,20,22,20,22,20,22,20,22,63,22,20,22,63,22,63,22,63,22,63,22,63,22,63,22,20,22,1604";
		SendIR(ACPowerOff);
	}
}
