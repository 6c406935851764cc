/*
 * Redirects every lookup of "samsungremote" to buttonsFile. A subclass therefore gets its own
 * buttons just by reassigning buttonsFile and title.
 */
package com.evvelio.remote.control;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * My Remote 1: the general remote with buttons of its own, kept in their own file.
 */
public class SamsungIR_edit extends SamsungIR_MyGeneralRemote2 {

	String buttonsFile = "myremote1";
	String title = "My Remote 1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(title);
	}

	@Override
	public SharedPreferences getSharedPreferences(String name, int mode) {
		// Names other than "samsungremote" pass through unchanged, and calling super avoids
		// recursion.
		return super.getSharedPreferences("samsungremote".equals(name) ? buttonsFile : name, mode);
	}
}
