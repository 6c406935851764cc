/*
 * Changes only codesFile and title; the inherited override then reads samsungremote_ac3.
 */
package com.evvelio.remote.control;

/**
 * Editor of A/C 3: the A/C 2 editor on the codes file of A/C 3.
 */
public class SamsungIR_editAC3 extends SamsungIR_editAC2 {
	{
		codesFile = "samsungremote_ac3";
		title = "My Remote Control A/C 3 Setup";
	}
}
