/*
 * Reassigns buttonsFile and title, so lookups go to myremote4.
 */
package com.evvelio.remote.control;

/**
 * My Remote 4: the general remote with buttons of its own.
 */
public class SamsungIR_edit4 extends SamsungIR_edit {
	{
		buttonsFile = "myremote4";
		title = "My Remote 4";
	}
}
