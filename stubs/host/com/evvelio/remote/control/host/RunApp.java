// The start of the app on this machine (the host, not rebuilt): mvn -q test -Dtest=RunApp
// -Dsteps="..." [-Dmanufacturer=HTC|LGE]. It runs the app on Robolectric with the IR device
// stand-ins and plays the steps, separated by ";":
//   TEXT taps the view showing TEXT (button, checkbox)      long:TEXT long-presses it
//   menu:TITLE picks an options-menu item (submenus too)   type:IDNAME=VALUE fills that field
//   dialogtype:VALUE fills the shown dialog's field         dialog:LABEL presses a dialog button
//   say:PHRASE hands a speech result to the listening screen
//   alarm fires the next scheduled alarm                    broadcast:CLASS sends to that receiver
//   back                                                    shot:FILE saves a PNG of the screen
// After each step it prints the screen, toasts, dialogs, intents that leave the app and every IR
// code the device stand-ins received.
package com.evvelio.remote.control.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void run() {
		String manufacturer = System.getProperty("manufacturer");
		if (manufacturer != null && !manufacturer.isEmpty()) {
			Phone.manufacturer(manufacturer);
		}
		Phone.start(System.out).play(System.getProperty("steps", ""));
	}
}
