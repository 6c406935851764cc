/*
 * Runs the inherited A/C 1 voice screen but routes every preference lookup through acPreferences,
 * so the codes come from the A/C 2 file.
 */
package com.evvelio.remote.control;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Voice control of A/C 2: the A/C 1 voice screen on the codes of A/C 2.
 */
public class SamsungIR_AC2_Voice extends SamsungIR_AC1_Voice {

	String codesFile = "samsungremote_ac2";
	String title = "My Remote Control A/C 2 - Voice control";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(title);
	}

	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		// Passing getBaseContext keeps acPreferences from calling this override again.
		return SamsungIR_editAC2.acPreferences(getBaseContext(), name, codesFile, mode);
	}
}
