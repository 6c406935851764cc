/*
 * Each handler passes one fixed timing string to the inherited SendIR and never reads its View
 * argument. onCreate keeps the inherited IR set-up and replaces the layout and title. Pioneer and
 * Kenwood each get one power handler, JVC none.
 */
package com.evvelio.remote.control;

import android.os.Bundle;
import android.view.View;

/**
 * Car stereo remote: Pioneer (NEC, address 0xAD) and Kenwood (NEC, address 0xB9) source/power and
 * volume keys, and the volume and ATT keys of the JVC RM-RK50 (JVC, address 0x8F). The IR set-up and
 * SendIR are those of SamsungRemoteHiFi.
 */
public class SamsungRemoteCarAudio extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so this layout replaces the inherited one.
		setContentView(R.layout.act_samsung_remote_caraudio);
		setTitle("Car Audio Remote Control");
	}

	// NEC, address 0xAD, command 0x1A (SRC: on, held: off)
	public void PioneerPower(View v) {
		// Each tap calls SendIR once with this string; nothing here reproduces the held press.
		String PioneerPower = "38000,342,171,21,64,21,21,21,64,21,64,21,21,21,64,21,21,21,64,21,21,21,64,21,21,21,21,21,64,21,21,21,64,21,21,21,21,21,64,21,21,21,64,21,64,21,21,21,21,21,21,21,64,21,21,21,64,21,21,21,21,21,64,21,64,21,64,21,1521";
		SendIR(PioneerPower);
	}

	// NEC, address 0xAD, command 0x0A
	public void PioneerVolUp(View v) {
		// One SendIR call per tap, so a larger volume change needs several taps.
		String PioneerVolUp = "38000,342,171,21,64,21,21,21,64,21,64,21,21,21,64,21,21,21,64,21,21,21,64,21,21,21,21,21,64,21,21,21,64,21,21,21,21,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,1521";
		SendIR(PioneerVolUp);
	}

	// NEC, address 0xAD, command 0x0B
	public void PioneerVolDown(View v) {
		String PioneerVolDown = "38000,342,171,21,64,21,21,21,64,21,64,21,21,21,64,21,21,21,64,21,21,21,64,21,21,21,21,21,64,21,21,21,64,21,21,21,64,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,1521";
		SendIR(PioneerVolDown);
	}

	// NEC, address 0xB9, command 0x13 (SRC: on, held: off)
	public void KenwoodPower(View v) {
		// Has the same shape as PioneerPower, but the brands use different addresses, so each
		// brand needs its own handler.
		String KenwoodPower = "38000,342,171,21,64,21,21,21,21,21,64,21,64,21,64,21,21,21,64,21,21,21,64,21,64,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,64,21,64,21,64,21,1521";
		SendIR(KenwoodPower);
	}

	// NEC, address 0xB9, command 0x14
	public void KenwoodVolUp(View v) {
		String KenwoodVolUp = "38000,342,171,21,64,21,21,21,21,21,64,21,64,21,64,21,21,21,64,21,21,21,64,21,64,21,21,21,21,21,21,21,64,21,21,21,21,21,21,21,64,21,21,21,64,21,21,21,21,21,21,21,64,21,64,21,21,21,64,21,21,21,64,21,64,21,64,21,1521";
		SendIR(KenwoodVolUp);
	}

	// NEC, address 0xB9, command 0x15
	public void KenwoodVolDown(View v) {
		String KenwoodVolDown = "38000,342,171,21,64,21,21,21,21,21,64,21,64,21,64,21,21,21,64,21,21,21,64,21,64,21,21,21,21,21,21,21,64,21,21,21,64,21,21,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,21,21,64,21,64,21,64,21,1521";
		SendIR(KenwoodVolDown);
	}

	// NEC, address 0xB9, command 0x16
	public void KenwoodMute(View v) {
		// Mute exists only for Kenwood; Pioneer and JVC have no mute handler here.
		String KenwoodMute = "38000,342,171,21,64,21,21,21,21,21,64,21,64,21,64,21,21,21,64,21,21,21,64,21,64,21,21,21,21,21,21,21,64,21,21,21,21,21,64,21,64,21,21,21,64,21,21,21,21,21,21,21,64,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,1521";
		SendIR(KenwoodMute);
	}

	// JVC, address 0x8F, command 0x84
	public void JVCVolUp(View v) {
		// The JVC strings are shorter than the NEC ones in this class.
		String JVCVolUp = "38000,319,160,20,60,20,60,20,60,20,60,20,20,20,20,20,20,20,60,20,20,20,20,20,60,20,20,20,20,20,20,20,20,20,60,20,863";
		SendIR(JVCVolUp);
	}

	// JVC, address 0x8F, command 0x85
	public void JVCVolDown(View v) {
		String JVCVolDown = "38000,319,160,20,60,20,60,20,60,20,60,20,20,20,20,20,20,20,60,20,60,20,20,20,60,20,20,20,20,20,20,20,20,20,60,20,823";
		SendIR(JVCVolDown);
	}

	// JVC, address 0x8F, command 0x8E
	public void JVCAtt(View v) {
		String JVCAtt = "38000,319,160,20,60,20,60,20,60,20,60,20,20,20,20,20,20,20,60,20,20,20,60,20,60,20,60,20,20,20,20,20,20,20,60,20,783";
		// To add a key, add a method of this public void (View) shape so that an android:onClick
		// attribute can reach it.
		SendIR(JVCAtt);
	}
}
