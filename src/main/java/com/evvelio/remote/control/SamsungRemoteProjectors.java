/*
 * Each handler passes a fixed timing string to the inherited SendIR and ignores its View. onCreate
 * keeps the inherited IR set-up and swaps in the projector layout and title. Optoma gets separate
 * on and off handlers, while Epson and BenQ have a single Power handler each.
 */
package com.evvelio.remote.control;

import android.os.Bundle;
import android.view.View;

/**
 * Projector remote: Power and volume keys of Epson (NEC, extended address 0x5583), Optoma (NEC,
 * address 0x32) and BenQ (NEC, address 0x30) projectors. The IR set-up and SendIR are those of
 * SamsungRemoteHiFi.
 */
public class SamsungRemoteProjectors extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the projector layout replaces the inherited one.
		setContentView(R.layout.act_samsung_remote_projectors);
		setTitle("Projectors Remote Control");
	}

	// NEC, extended address 0x5583, command 0x90
	public void EpsonPower(View v) {
		// The View parameter is there only because android:onClick requires the public void (View)
		// shape.
		String EpsonPower = "38000,342,171,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,64,21,21,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,21,21,64,21,64,21,21,21,1564";
		SendIR(EpsonPower);
	}

	// NEC, extended address 0x5583, command 0x98
	public void EpsonVolUp(View v) {
		// Each tap calls SendIR once, so a larger change takes several taps.
		String EpsonVolUp = "38000,342,171,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,64,21,21,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,21,21,64,21,64,21,64,21,64,21,21,21,21,21,64,21,64,21,21,21,1564";
		SendIR(EpsonVolUp);
	}

	// NEC, extended address 0x5583, command 0x99
	public void EpsonVolDown(View v) {
		String EpsonVolDown = "38000,342,171,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,64,21,21,21,64,21,21,21,64,21,21,21,64,21,21,21,21,21,64,21,64,21,21,21,21,21,64,21,21,21,64,21,64,21,21,21,21,21,64,21,64,21,21,21,1564";
		SendIR(EpsonVolDown);
	}

	// NEC, address 0x32, command 0x02
	public void OptomaPowerOn(View v) {
		String OptomaPowerOn = "38000,342,171,21,21,21,64,21,21,21,21,21,64,21,64,21,21,21,21,21,64,21,21,21,64,21,64,21,21,21,21,21,64,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,1521";
		SendIR(OptomaPowerOn);
	}

	// NEC, address 0x32, command 0x2E
	public void OptomaPowerOff(View v) {
		// A different command from OptomaPowerOn, so calling it again keeps sending off.
		String OptomaPowerOff = "38000,342,171,21,21,21,64,21,21,21,21,21,64,21,64,21,21,21,21,21,64,21,21,21,64,21,64,21,21,21,21,21,64,21,64,21,21,21,64,21,64,21,64,21,21,21,64,21,21,21,21,21,64,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,1521";
		SendIR(OptomaPowerOff);
	}

	// NEC, address 0x32, command 0x11
	public void OptomaVolUp(View v) {
		String OptomaVolUp = "38000,342,171,21,21,21,64,21,21,21,21,21,64,21,64,21,21,21,21,21,64,21,21,21,64,21,64,21,21,21,21,21,64,21,64,21,64,21,21,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,64,21,64,21,64,21,1521";
		SendIR(OptomaVolUp);
	}

	// NEC, address 0x32, command 0x14
	public void OptomaVolDown(View v) {
		String OptomaVolDown = "38000,342,171,21,21,21,64,21,21,21,21,21,64,21,64,21,21,21,21,21,64,21,21,21,64,21,64,21,21,21,21,21,64,21,64,21,21,21,21,21,64,21,21,21,64,21,21,21,21,21,21,21,64,21,64,21,21,21,64,21,21,21,64,21,64,21,64,21,1521";
		SendIR(OptomaVolDown);
	}

	// NEC, address 0x30, command 0x18
	public void BenQPower(View v) {
		String BenQPower = "38000,342,171,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,21,21,64,21,64,21,64,21,64,21,21,21,21,21,64,21,64,21,21,21,21,21,21,21,64,21,64,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,21,21,64,21,64,21,64,21,1521";
		// BenQ's only power handler, which sends the same string whatever state the projector is
		// in.
		SendIR(BenQPower);
	}

	// NEC, address 0x30, command 0x1A
	public void BenQVolUp(View v) {
		String BenQVolUp = "38000,342,171,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,21,21,64,21,64,21,64,21,64,21,21,21,21,21,64,21,64,21,21,21,64,21,21,21,64,21,64,21,21,21,21,21,21,21,64,21,21,21,64,21,21,21,21,21,64,21,64,21,64,21,1521";
		SendIR(BenQVolUp);
	}

	// NEC, address 0x30, command 0x22
	public void BenQVolDown(View v) {
		String BenQVolDown = "38000,342,171,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,21,21,64,21,64,21,64,21,64,21,21,21,21,21,64,21,64,21,21,21,64,21,21,21,21,21,21,21,64,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,21,21,64,21,64,21,1521";
		SendIR(BenQVolDown);
	}
}
