package com.evvelio.remote.control;

import android.os.Bundle;

/**
 * RGB LED strip remote: on, off and colours. The IR set-up and SendIR are those of SamsungRemoteHiFi.
 */
public class SamsungRemoteRGB extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote_rgb);
		setTitle("RGB LED Remote Control");
	}
}
