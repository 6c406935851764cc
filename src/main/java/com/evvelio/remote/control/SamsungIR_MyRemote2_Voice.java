/*
 * Runs after SamsungIR_edit's field initializers, so the voice screen uses My Remote 2's buttons
 * and title.
 */
package com.evvelio.remote.control;

/**
 * Voice control of My Remote 2: the voice screen on the buttons of My Remote 2 (SamsungIR_edit2).
 */
public class SamsungIR_MyRemote2_Voice extends SamsungIR_MyRemote1_Voice {
	{
		buttonsFile = "myremote2";
		title = "My Remote 2";
	}
}
