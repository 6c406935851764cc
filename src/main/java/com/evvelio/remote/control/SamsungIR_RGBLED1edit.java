/*
 * Sends "samsungremote" lookups to myrgbled1 and retitles the screen.
 */
package com.evvelio.remote.control;

/**
 * My RGB LED 1: the general remote with buttons of its own, for an RGB LED strip.
 */
public class SamsungIR_RGBLED1edit extends SamsungIR_edit {
	{
		buttonsFile = "myrgbled1";
		title = "My RGB LED 1";
	}
}
