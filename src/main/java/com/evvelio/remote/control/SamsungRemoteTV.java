package com.evvelio.remote.control;

import android.os.Bundle;

/**
 * TV remote: Power, volume and channel keys of a few TV brands. The IR set-up and SendIR are those of SamsungRemoteHiFi.
 */
public class SamsungRemoteTV extends SamsungRemoteHiFi {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_samsung_remote_tv);
		setTitle("TV Remote Control");
	}
}
