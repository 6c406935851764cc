package com.evvelio.remote.control;

import android.os.Bundle;

/**
 * Car stereo remote: Power and basic keys of a few car audio brands. The IR set-up and SendIR are those of SamsungRemoteHiFi.
 */
public class SamsungRemoteCarAudio extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote_caraudio);
		setTitle("Car Audio Remote Control");
	}
}
