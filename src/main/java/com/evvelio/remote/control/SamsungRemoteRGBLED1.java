package com.evvelio.remote.control;

import android.os.Bundle;

/**
 * RGB LED strip remote 1: on, off and colours. The IR set-up and SendIR are those of SamsungRemoteHiFi.
 */
public class SamsungRemoteRGBLED1 extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote_rgbled1);
		setTitle("RGB LED 1 Remote Control");
	}
}
