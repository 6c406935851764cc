/*
 * Supplies the TV power codes that the inherited scanner screen steps through, sends and saves. An
 * instance initializer swaps in this three-entry table before onCreate runs, so the base screen's
 * Next, Previous, Auto and Save all work over these entries. onCreate only adds the screen title
 * after the base setup.
 */
package com.evvelio.remote.control;

import android.os.Bundle;

/**
 * TV power scanner. Entry N is the power code of remote "TV 0N" and entry 0 that of
 * "Samsung SmartTV1", so the index that Save keeps under "count" is the remote that
 * SamsungRemoteHEX1 opens.
 */
public class TV_Scanner2 extends AC_Scanner2 {
	{
		// This replaces the table inherited from AC_Scanner2, because an instance initializer runs
		// after the superclass constructor and its field initializers.
		IR_AC_Scanner2 = new String[] {
				// Samsung32, address 0x07, command 0x02 (power)
				"171,171,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,1778",
				// NEC, address 0x40, command 0x12 (power)
				"342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,64,21,21,21,64,21,21,21,21,21,64,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,21,21,64,21,64,21,64,21,1521",
				// JVC, address 0x03, command 0x17 (power)
				"319,160,20,60,20,60,20,20,20,20,20,20,20,20,20,20,20,20,20,60,20,60,20,60,20,20,20,60,20,20,20,20,20,20,20,903" };
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("TV IR Scanner");
	}
}
