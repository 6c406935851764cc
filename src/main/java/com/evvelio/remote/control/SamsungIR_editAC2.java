/*
 * Runs the A/C 1 editor with every preference lookup sent through acPreferences, which the A/C 2
 * voice and GUI screens share. Subclasses only change codesFile and title. The static helper takes
 * the base context, so it opens files without going back through any override.
 */
package com.evvelio.remote.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Editor of A/C 2: the A/C 1 editor on a codes file of its own.
 */
public class SamsungIR_editAC2 extends SamsungIR_editAC1 {

	String codesFile = "samsungremote_ac2";
	String title = "My Remote Control A/C 2 Setup";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(title);
	}

	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		return acPreferences(getBaseContext(), name, codesFile, mode);
	}

	/**
	 * Maps "samsungremote" to the A/C's own codes file. The IR settings IRst and IRlge stay the
	 * main screen's: they are copied in from "samsungremote" on each call.
	 */
	static SharedPreferences acPreferences(Context base, String name, String codesFile, int mode) {
		SharedPreferences main = base.getSharedPreferences(name, mode);
		// Any other name gets the main file itself.
		if (!"samsungremote".equals(name)) {
			return main;
		}
		SharedPreferences own = base.getSharedPreferences(codesFile, mode);
		// Overwrites own's values on every call, and absent keys become false. For example, if
		// main has IRst true and no IRlge, own ends up with true and false.
		own.edit().putBoolean("IRst", main.getBoolean("IRst", false))
				.putBoolean("IRlge", main.getBoolean("IRlge", false)).commit();
		return own;
	}
}
