/*
 * Reassigns buttonsFile and title, so lookups go to myremote2.
 */
package com.evvelio.remote.control;

/**
 * My Remote 2: the general remote with buttons of its own.
 */
public class SamsungIR_edit2 extends SamsungIR_edit {
	{
		buttonsFile = "myremote2";
		title = "My Remote 2";
	}
}
