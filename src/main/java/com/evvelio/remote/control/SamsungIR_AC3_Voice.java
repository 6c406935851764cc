/*
 * Reassigns codesFile and title before onCreate runs, so the A/C 3 file and title are used.
 */
package com.evvelio.remote.control;

/**
 * Voice control of A/C 3: the A/C 2 voice screen on the codes of A/C 3.
 */
public class SamsungIR_AC3_Voice extends SamsungIR_AC2_Voice {
	{
		codesFile = "samsungremote_ac3";
		title = "My Remote Control A/C 3 - Voice control";
	}
}
