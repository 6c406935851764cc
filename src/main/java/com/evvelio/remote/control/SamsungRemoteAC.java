package com.evvelio.remote.control;

import android.os.Bundle;

/**
 * Air conditioner remote: power on and off. The IR set-up and SendIR are those of SamsungRemoteHiFi.
 */
public class SamsungRemoteAC extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote_ac);
		setTitle("A/C Remote Control");
	}
}
