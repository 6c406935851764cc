/*
 * Runs the A/C 1 GUI with lookups through SamsungIR_editAC2.acPreferences, so its codes come from
 * codesFile and its IR flags from the main file.
 */
package com.evvelio.remote.control;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * GUI of A/C 2: the A/C 1 GUI on the codes of A/C 2.
 */
public class SamsungIR_editAC2_UI extends SamsungIR_editAC1_UI {

	String codesFile = "samsungremote_ac2";
	String title = "My Remote Control A/C 2 GUI";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(title);
	}

	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		return SamsungIR_editAC2.acPreferences(getBaseContext(), name, codesFile, mode);
	}
}
