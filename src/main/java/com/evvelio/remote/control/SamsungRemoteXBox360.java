/*
 * Seven handlers each pass a fixed RC6 timing string to the inherited SendIR and ignore the View
 * argument. onCreate keeps the inherited IR set-up and swaps in the XBox layout and title.
 */
package com.evvelio.remote.control;

import android.os.Bundle;
import android.view.View;

/**
 * XBox 360 remote: Power and basic media keys, RC6 mode 6 (36 kHz, 32 bits) in the XBox 360 form
 * 0x800F74cc of the MCE command numbers, toggle bit clear. The IR set-up and SendIR are those of
 * SamsungRemoteHiFi.
 */
public class SamsungRemoteXBox360 extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the inherited set-up has already run when this layout
		// replaces its own.
		setContentView(R.layout.act_samsung_remote_xbox360);
		setTitle("XBox 360 Remote Control");
	}

	// RC6 mode 6, 32 bits 0x800F740C (customer 0x800F, command 0x0C)
	public void XBoxPower(View v) {
		String XBoxPower = "36000,96,32,16,16,16,16,16,32,16,32,48,32,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,32,16,16,16,16,16,16,32,32,16,16,16,16,32,32,32,16,16,16,16,16,16,16,16,16,16,32,16,16,32,16,16,16,2509";
		// Because every handler sends a constant string, the RC6 toggle bit is the same on every
		// press.
		SendIR(XBoxPower);
	}

	// RC6 mode 6, 32 bits 0x800F7416 (customer 0x800F, command 0x16)
	public void XBoxPlay(View v) {
		String XBoxPlay = "36000,96,32,16,16,16,16,16,32,16,32,48,32,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,32,16,16,16,16,16,16,32,32,16,16,16,16,32,32,32,16,16,16,16,16,16,16,16,32,32,32,16,16,32,16,2509";
		// RC6 is bi-phase coded, so equal adjacent half-bits merge into one longer entry. That is
		// why this list is shorter than XBoxPower's, and why codes can't be compared entry by
		// entry.
		SendIR(XBoxPlay);
	}

	// RC6 mode 6, 32 bits 0x800F7418 (customer 0x800F, command 0x18)
	public void XBoxPause(View v) {
		String XBoxPause = "36000,96,32,16,16,16,16,16,32,16,32,48,32,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,32,16,16,16,16,16,16,32,32,16,16,16,16,32,32,32,16,16,16,16,16,16,16,16,32,16,16,32,16,16,16,16,16,2509";
		SendIR(XBoxPause);
	}

	// RC6 mode 6, 32 bits 0x800F7419 (customer 0x800F, command 0x19)
	public void XBoxStop(View v) {
		String XBoxStop = "36000,96,32,16,16,16,16,16,32,16,32,48,32,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,32,16,16,16,16,16,16,32,32,16,16,16,16,32,32,32,16,16,16,16,16,16,16,16,32,16,16,32,16,16,32,2525";
		SendIR(XBoxStop);
	}

	// RC6 mode 6, 32 bits 0x800F7410 (customer 0x800F, command 0x10)
	public void XBoxVolUp(View v) {
		String XBoxVolUp = "36000,96,32,16,16,16,16,16,32,16,32,48,32,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,32,16,16,16,16,16,16,32,32,16,16,16,16,32,32,32,16,16,16,16,16,16,16,16,32,32,16,16,16,16,16,16,16,2509";
		// Each tap calls SendIR once, so a larger volume change takes several taps.
		SendIR(XBoxVolUp);
	}

	// RC6 mode 6, 32 bits 0x800F7411 (customer 0x800F, command 0x11)
	public void XBoxVolDown(View v) {
		String XBoxVolDown = "36000,96,32,16,16,16,16,16,32,16,32,48,32,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,32,16,16,16,16,16,16,32,32,16,16,16,16,32,32,32,16,16,16,16,16,16,16,16,32,32,16,16,16,16,32,2525";
		SendIR(XBoxVolDown);
	}

	// RC6 mode 6, 32 bits 0x800F740E (customer 0x800F, command 0x0E)
	public void XBoxMute(View v) {
		String XBoxMute = "36000,96,32,16,16,16,16,16,32,16,32,48,32,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,32,16,16,16,16,16,16,32,32,16,16,16,16,32,32,32,16,16,16,16,16,16,16,16,16,16,32,16,16,16,16,32,16,2509";
		SendIR(XBoxMute);
	}
}
