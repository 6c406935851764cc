/*
 * Reuses the AC_Scanner2 scanning screen with a three-code cable/satellite table, and stores its
 * position under a key of its own. The instance initializer puts the table in place before
 * onCreate runs. onCreate then restores the saved index and shows it, and Save writes the index
 * and the typed frequency back to the "samsungremote" file.
 */
package com.evvelio.remote.control;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Cable and satellite box power scanner. Entry N is the power code of remote "CableSat 0N" and
 * entry 0 that of "LG TV1"; the index is kept under "countb", which SamsungRemoteHEX turns into the
 * remote it opens.
 */
public class Cab_Scanner1 extends AC_Scanner2 {
	{
		// This initializer runs after AC_Scanner2 is constructed, so the table replaces the
		// inherited one before any lifecycle method reads it. The entries carry timings only, and
		// the frequency is saved separately from editfreq.
		IR_AC_Scanner2 = new String[] {
				// NEC, address 0x04, command 0x08 (power)
				"342,171,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,64,21,64,21,64,21,64,21,64,21,21,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,64,21,64,21,64,21,64,21,1521",
				// SamsungRemoteCable.MotoPower
				"340,160,24,75,24,158,23,76,23,158,24,75,24,75,24,75,24,75,24,75,24,75,24,75,24,75,24,75,24,158,24,158,24,75,24,1091,336,75,24,5000",
				// SamsungRemoteCable.Tivo1Power
				"341,171,22,64,22,21,22,64,22,21,22,21,22,21,22,21,22,64,22,21,22,21,22,21,22,21,22,64,22,64,22,21,22,21,22,64,22,21,22,64,22,21,22,64,22,64,22,21,22,21,22,64,22,21,22,21,22,21,22,64,22,21,22,64,22,64,22,1643,341,85,22,3669" };
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Cable IR Scanner");
		// The default of 0 selects the first entry on a first run. It is read after
		// super.onCreate, so it replaces whatever counter held until then.
		counter = getSharedPreferences("samsungremote", Context.MODE_PRIVATE).getInt("countb", 0);
		TextCounter.setText("    Code: " + String.valueOf(counter));
	}

	@Override
	public void Save(View v) {
		// commit writes synchronously, so "countb" is on disk before another screen reads it.
		getSharedPreferences("samsungremote", Context.MODE_PRIVATE).edit()
				.putString("frequency", editfreq.getText().toString())
				.putInt("countb", counter).commit();
	}
}
