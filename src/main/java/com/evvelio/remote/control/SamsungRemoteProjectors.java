package com.evvelio.remote.control;

import android.os.Bundle;

/**
 * Projector remote: Power and basic keys of a few projector brands. The IR set-up and SendIR are those of SamsungRemoteHiFi.
 */
public class SamsungRemoteProjectors extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote_projectors);
		setTitle("Projectors Remote Control");
	}
}
