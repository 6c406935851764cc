package com.evvelio.remote.control;

import android.os.Bundle;

/**
 * XBox 360 remote: Power and basic media keys. The IR set-up and SendIR are those of SamsungRemoteHiFi.
 */
public class SamsungRemoteXBox360 extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote_xbox360);
		setTitle("XBox 360 Remote Control");
	}
}
