/*
 * Changes only codesFile and title, so the inherited override reads samsungremote_ac3.
 */
package com.evvelio.remote.control;

/**
 * GUI of A/C 3: the A/C 2 GUI on the codes of A/C 3.
 */
public class SamsungIR_editAC3_UI extends SamsungIR_editAC2_UI {
	{
		codesFile = "samsungremote_ac3";
		title = "My Remote Control A/C 3 GUI";
	}
}
