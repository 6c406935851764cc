package com.evvelio.remote.control;

import android.os.Bundle;

/**
 * RGB LED strip remote 2: on, off and colours. The IR set-up and SendIR are those of SamsungRemoteHiFi.
 */
public class SamsungRemoteRGBLED2 extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote_rgbled2);
		setTitle("RGB LED 2 Remote Control");
	}
}
