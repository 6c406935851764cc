/*
 * Walks the main menu and its two submenus, checking that each button opens the expected activity
 * class and that back returns to the menu. The other tests cover what every remote relies on: the
 * IR-blaster checkboxes, device-specific defaults, the store dialogs, Utils, the Test Pronto
 * dialog, cycle scaling for one sender, and the About menus. The label tables are read two entries
 * at a time, as a button label followed by the simple class name it must open.
 */
package com.evvelio.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evvelio.remote.control.host.IrDevice;
import com.evvelio.remote.control.host.Phone;
import com.evvelio.remote.control.utils.Utils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** The main menu and its submenus, and the parts every remote screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Several labels share a class, such as both A/C scanners or "My Remote 2" and "My Remote 2 TV
	 * GUI".
	 */
	private static final String[] MAIN = { "About", "About", "TV Remote", "SamsungRemoteTV",
			"Cable Box Remote", "SamsungRemoteCable", "A/C Remote", "SamsungRemoteAC", "HiFi Remote", "SamsungRemoteHiFi",
			"Sony Media Player", "SamsungRemoteSonyMedia", "Projectors", "SamsungRemoteProjectors", "Car Audio",
			"SamsungRemoteCarAudio", "XBox 360", "SamsungRemoteXBox360", "RGB LED", "SamsungRemoteRGB", "RGB LED 1",
			"SamsungRemoteRGBLED1", "RGB LED 2", "SamsungRemoteRGBLED2", "RGB LED 3", "SamsungRemoteRGBLED3", "DSLR Camera",
			"SamsungIR_DSLR", "Remote GUI 1", "SamsungRemoteHEX1", "Remote GUI 2", "SamsungRemoteHEX", "Remote GUI 3",
			"SamsungRemoteHEXGUI2", "Remote GUI 4", "SamsungRemoteHEXGUI4", "General Remote", "SamsungIR_MyGeneralRemote2",
			"My Remote 1", "SamsungIR_edit", "My Remote 2", "SamsungIR_edit2", "My Remote 2 TV GUI", "SamsungIR_edit2",
			"My Remote 4", "SamsungIR_edit4", "My RGB LED 1", "SamsungIR_RGBLED1edit", "My Remote 1 Voice",
			"SamsungIR_MyRemote1_Voice", "My Remote 2 Voice", "SamsungIR_MyRemote2_Voice", "Air Conditioners",
			"SamsungRemoteAir", "A/C 1 Setup", "SamsungIR_editAC1", "A/C 1 GUI", "SamsungIR_editAC1_UI", "A/C 1 Voice",
			"SamsungIR_AC1_Voice", "A/C 2 Setup", "SamsungIR_editAC2", "A/C 2 GUI", "SamsungIR_editAC2_UI", "A/C 2 Voice",
			"SamsungIR_AC2_Voice", "A/C 3 Setup", "SamsungIR_editAC3", "A/C 3 GUI", "SamsungIR_editAC3_UI", "A/C 3 Voice",
			"SamsungIR_AC3_Voice", "A/C Scanner", "AC_Scanner2", "A/C Scanner 2", "AC_Scanner2", "TV Scanner", "TV_Scanner2",
			"Cable Scanner", "Cab_Scanner1", "Cable Scanner 2", "Cab_Scanner1", "RGB LED Scanner", "RGBLED_scanner",
			"IR Converters", "SamsungRemoteIRconv", "NEC Converter", "NEC_Converter", "LIRC Converter", "Lirc_IR_Converter" };

	private static final String[] AIR = { "A/C Remote", "SamsungRemoteAC", "A/C Scanner", "AC_Scanner2", "A/C Scanner 2",
			"AC_Scanner2", "A/C 1 Setup", "SamsungIR_editAC1", "A/C 1 GUI", "SamsungIR_editAC1_UI", "A/C 1 Voice",
			"SamsungIR_AC1_Voice", "A/C 2 Setup", "SamsungIR_editAC2", "A/C 2 GUI", "SamsungIR_editAC2_UI", "A/C 2 Voice",
			"SamsungIR_AC2_Voice", "A/C 3 Setup", "SamsungIR_editAC3", "A/C 3 GUI", "SamsungIR_editAC3_UI", "A/C 3 Voice",
			"SamsungIR_AC3_Voice" };

	private static final String[] CONVERTERS = { "LIRC Converter", "Lirc_IR_Converter", "NEC Converter", "NEC_Converter",
			"RGB LED Scanner", "RGBLED_scanner" };

	private static void opensEach(Phone phone, String[] labelsAndScreens) {
		// The menu's class is recorded so that each back can be checked to land on it again.
		String menu = phone.screen().getClass().getSimpleName();
		for (int i = 0; i < labelsAndScreens.length; i += 2) {
			phone.step(labelsAndScreens[i]);
			assertEquals(labelsAndScreens[i], labelsAndScreens[i + 1], phone.screen().getClass().getSimpleName());
			phone.step("back");
			assertEquals(menu, phone.screen().getClass().getSimpleName());
		}
	}

	@Test
	public void everyMenuButtonOpensItsScreen() {
		Phone phone = Phone.start();
		opensEach(phone, MAIN);
		// step returns the same Phone, so a submenu can be opened and walked in one chain.
		opensEach(phone.step("Air Conditioners"), AIR);
		opensEach(phone.step("back").step("IR Converters"), CONVERTERS);
	}

	@Test
	public void irCheckboxesAreSavedAndReadBack() {
		// Checking the box writes IRlge at once, with no save step.
		Phone.start().step("LG IR blaster");
		Context app = org.robolectric.RuntimeEnvironment.getApplication();
		assertTrue(app.getSharedPreferences("samsungremote", Context.MODE_PRIVATE).getBoolean("IRlge", false));
		// A separately built activity reads the preference back; checkBox2 is on and checkBox1
		// stays off.
		SamsungRemote again = Robolectric.buildActivity(SamsungRemote.class).setup().get();
		assertTrue(((CheckBox) again.findViewById(R.id.checkBox2)).isChecked());
		assertTrue(!((CheckBox) again.findViewById(R.id.checkBox1)).isChecked());
	}

	@Test
	public void anLgG3GetsTheLgBoxForcedOn() {
		// The device is set before start, so the main screen forces the box on, saves it and
		// explains why in a toast.
		ShadowBuild.setDevice("g3");
		Phone phone = Phone.start();
		assertTrue(((CheckBox) phone.screen().findViewById(R.id.checkBox2)).isChecked());
		assertTrue(phone.screen().getSharedPreferences("samsungremote", Context.MODE_PRIVATE).getBoolean("IRlge", false));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your phone is LG G3"));
	}

	@Test
	public void proAndSmartOpenTheirStoreLinksOnYes() {
		Phone phone = Phone.start().play("Pro Version;dialog:YES;Smart TV Remote;dialog:NO;Smart TV Remote;dialog:YES;"
				+ "Air Conditioners;Pro Version;dialog:YES");
		// Three intents result from four YES/NO dialogs, because NO leaves nothing.
		assertEquals(3, phone.leaving.size());
		assertEquals("https://play.google.com/store/apps/details?id=com.force.ir.remote.pro", phone.leaving.get(0).getDataString());
		assertEquals("http://play.google.com/store/apps/details?id=relax.smarttv.remote", phone.leaving.get(1).getDataString());
		assertEquals("http://play.google.com/store/apps/details?id=com.force.ir.remote.pro", phone.leaving.get(2).getDataString());
	}

	@Test
	public void utilsConvertsProntoAndReadsRemotesFromAssetsAndStorage() throws Exception {
		// SamsungRemoteCable.Cisco1Power: carrier divisor 0x46, no once pairs, 0x18 repeat pairs.
		assertEquals("59216,199,199,48,150,48,150,48,48,48,150,48,150,48,150,48,150,48,150,48,48,48,48,48,48,48,48,48,48,48,150,"
				+ "48,48,48,48,48,48,48,48,48,48,48,150,48,150,48,150,48,2213", Utils.convertProntoHexStringToIntString(
						"0000 0046 0000 0018 00c7 00c7 0030 0096 0030 0096 0030 0030 0030 0096 0030 0096 0030 0096 0030 0096 0030 0096"
								+ " 0030 0030 0030 0030 0030 0030 0030 0030 0030 0030 0030 0096 0030 0030 0030 0030 0030 0030 0030 0030"
								+ " 0030 0030 0030 0096 0030 0096 0030 0096 0030 08a5"));
		// Starting the host sets the context that getJSONObjectFromFile reads through
		// SamsungRemote, which the pure converter call above did not need.
		Phone.start();
		assertEquals(false, Utils.getJSONObjectFromFile("LG TV1").getJSONObject("LG TV1").getBoolean("toggle"));
		File remotes = new File(Environment.getExternalStorageDirectory(), "remotes");
		remotes.mkdirs();
		// No asset has this name, so the read falls back to the remotes folder in storage.
		Files.write(new File(remotes, "My_Box").toPath(), "{\"My Box\": {\"toggle\": false, \"power\": \"38000,1,2\"}}".getBytes());
		assertEquals("38000,1,2", Utils.getJSONObjectFromFile("My Box").getJSONObject("My Box").getString("power"));
	}

	@Test
	public void testProntoSendsToIrdaAndAnswersAMalformedCode() {
		Phone.start().play("Remote GUI 2;menu:Test Pronto;dialogtype:0000 006d 0001 0001 0010 0020 0030 0040;Send");
		// 0x6d gives 38028, and the durations 0x10 through 0x40 arrive as 16, 32, 48 and 64
		// cycles, unscaled.
		assertEquals("38028,16,32,48,64", IrDevice.irdaWrites.get(0));
		// Five repeat pairs need ten duration words, but only one is present, so the converter
		// throws and the dialog shows its toast.
		Phone.start().play("Remote GUI 2;menu:Test Pronto;dialogtype:0000 006D 0000 0005 0010;Send");
		assertEquals("Malformed Pronto code.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void htcSendsCyclesScaledToMicroseconds() {
		// The manufacturer is set before start, so this sender is the one chosen; at 40 kHz, 15
		// cycles give 375 us and 50 give 1250.
		Phone.manufacturer("HTC");
		Phone.start().play("HiFi Remote;Sony Power");
		// SamsungRemoteHiFi.PowerSony starts 40000,96,15,50: 96 cycles at 40 kHz are 2400 us.
		assertTrue(IrDevice.lastTransmit().startsWith("40000,2400,375,1250,"));
	}

	@Test
	public void htcWithoutEmitterFailsToStart() {
		Phone.manufacturer("HTC");
		// With no emitter reported, opening a remote screen fails with the toast instead of
		// sending.
		IrDevice.emitter = false;
		Phone.start().step("HiFi Remote");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error HTC IR...Your HTC has IR blaster ?"));
	}

	@Test
	public void aboutShowsTheVersionAndTheRemoteMenusOpenTheirScreens() {
		Phone phone = Phone.start().step("About");
		assertEquals("Version 1.0", ((TextView) phone.screen().findViewById(R.id.version)).getText().toString());
		// These are triples of screen, menu item and expected class; "About this app" under IR
		// Converters also opens About.
		String[] items = { "Remote GUI 1", "About", "About", "Remote GUI 1", "TV scanner", "TV_Scanner2", "Remote GUI 1",
				"Cable scanner", "Cab_Scanner1", "IR Converters", "About this app", "About" };
		for (int i = 0; i < items.length; i += 3) {
			// Each round starts from the main menu, so every screen is opened fresh.
			phone.play("back;" + items[i] + ";menu:" + items[i + 1]);
			assertEquals(items[i + 1], items[i + 2], phone.screen().getClass().getSimpleName());
			phone.step("back");
		}
	}
}
