package com.evvelio.remote.control;

import android.os.Bundle;

/**
 * RGB LED strip remote 3: on, off and colours. The IR set-up and SendIR are those of SamsungRemoteHiFi.
 */
public class SamsungRemoteRGBLED3 extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote_rgbled3);
		setTitle("RGB LED 3 Remote Control");
	}
}
