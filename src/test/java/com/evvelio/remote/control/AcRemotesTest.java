/*
 * Drives the A/C setup, GUI and voice screens through the Phone host, which plays named UI steps,
 * and checks what reached IrDevice. saveCodes gives every editor field a code whose first duration
 * encodes its position. sentMs can therefore read each transmit back as a field number.
 * IrDevice.transmits keeps growing across steps, so tests take a mark before a phase and count
 * only the transmits after it.
 */
package com.evvelio.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.evvelio.remote.control.host.IrDevice;
import com.evvelio.remote.control.host.Phone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The A/C editors, GUIs and voice screens of A/C 1, 2 and 3. */
@RunWith(RobolectricTestRunner.class)
public class AcRemotesTest {

	/** The editor's fields in the order of its send buttons below. */
	private static final String[] FIELDS = { "editText1", "editText2", "editText3", "editText4", "editText5", "editText6",
			"editText6dry", "editText6heat", "editText6auto", "editTextFanMode1", "editText7", "editText8", "editText9",
			"editText10", "editTextSwing1", "editTextSwing2" };
	/**
	 * BUTTONS[k] must send the code of FIELDS[k]; saveCodes and sentMs rely on the two arrays
	 * lining up index by index.
	 */
	private static final String[] BUTTONS = { "Power on", "Fan medium", "Fan high", "Fan auto", "Fan low", "Mode cool",
			"Mode dry", "Mode heat", "Mode auto", "Mode fan", "Power off", "Temp 1", "Temp 2", "Temp 3", "Swing 1", "Swing 2" };

	/** Saves code k+1 = "38000,38*(k+1)" in field k of the editor that is open: k+1 ms once scaled. */
	private static Phone saveCodes(Phone phone) {
		for (int k = 0; k < FIELDS.length; k++) {
			// 38 * (k+1) cycles at 38000 Hz last k+1 ms. For example, k = 4 gives 190 cycles,
			// which is 5 ms, so sentMs reports 5.
			phone.step("type:" + FIELDS[k] + "=38000," + 38 * (k + 1));
		}
		return phone.step("Save");
	}

	/** The first slice of each transmit since the mark, in ms. */
	private static List<Integer> sentMs(int from) {
		List<Integer> ms = new ArrayList<>();
		// pattern[0] is in microseconds; integer division by 1000 turns 5000 into 5.
		for (IrDevice.Transmit t : IrDevice.transmits.subList(from, IrDevice.transmits.size())) {
			ms.add(t.pattern[0] / 1000);
		}
		return ms;
	}

	private static String label(Phone phone, int id) {
		return ((TextView) phone.screen().findViewById(id)).getText().toString();
	}

	@Test
	public void editorSavesCleanedCodesAndSendsEachSavedCode() {
		Phone phone = saveCodes(Phone.start().step("A/C 1 Setup"));
		// Brackets and spaces are stripped before saving under IR13. When sent, cycles become
		// truncated microseconds: 346 / 38000 s = 9105.3 us, so 9105, and 65 gives 1710.
		phone.play("type:editText1=[38000, 346, 173, 22, 65];Save;Power on");
		assertEquals("38000,346,173,22,65", phone.screen().getSharedPreferences("samsungremote", Context.MODE_PRIVATE).getString("IR13", null));
		assertEquals("38000,9105,4552,578,1710", IrDevice.lastTransmit());
		// The mark is taken after Power on, so the list below starts at Fan medium, code 2.
		int mark = IrDevice.transmits.size();
		for (int k = 1; k < BUTTONS.length; k++) {
			phone.step(BUTTONS[k]);
		}
		assertEquals(Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16), sentMs(mark));
		// A cleared code answers with a toast, here and on the GUI that sends the same codes.
		phone.play("type:editText1=;Save;Power on;back;A/C 1 GUI;Power on");
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Error transmitting...check the code.", ShadowToast.getTextOfLatestToast());
		assertEquals(mark + 15, IrDevice.transmits.size());
	}

	@Test
	public void guiCyclesFanTemperatureModeAndSwing() {
		Phone phone = saveCodes(Phone.start().step("A/C 1 Setup")).play("back;A/C 1 GUI");
		// The sent list shows Fan starting at low (5) and then cycling medium, high, auto, low.
		phone.play("Power on;Fan;Fan;Fan;Fan;Fan");
		assertEquals("Fan low", label(phone, R.id.textView1));
		phone.play("Temp up;Temp up;Temp up;Temp down;Temp down;Temp down");
		assertEquals("Temp 1", label(phone, R.id.textView2));
		// Mode sends dry (7), fan (10), heat (8), auto (9), then cool (6); that matches the label.
		phone.play("Mode;Mode;Mode;Mode;Mode");
		assertEquals("Mode Cool", label(phone, R.id.textView3));
		// Swing alternates its two codes (15, 16, 15) before Power off sends 11.
		phone.play("Swing;Swing;Swing;Power off");
		assertEquals("Power Off", label(phone, R.id.textView1));
		// Power on leaves Temp 2, so up sends Temp 3 and stops there; down resends Temp 1 at the bottom.
		assertEquals(Arrays.asList(1, 5, 2, 3, 4, 5, 14, 13, 12, 12, 7, 10, 8, 9, 6, 15, 16, 15, 11), sentMs(0));
	}

	@Test
	public void guiDefaultFanLowIsOneFrequencyAndItsCycles() {
		// No setup is done here, so the GUI falls back to its built-in codes.
		Phone.start().play("A/C 1 GUI;Fan");
		// 324 cycles at 38 kHz: the default "IR53" of A/C 1, without a doubled frequency.
		assertEquals(38000, IrDevice.transmits.get(0).frequency);
		// 324 / 38000 s = 8526.3 us, truncated to 8526.
		assertEquals(8526, IrDevice.transmits.get(0).pattern[0]);
	}

	@Test
	public void voiceSendsTheHeardCommands() {
		Phone phone = saveCodes(Phone.start().step("A/C 1 Setup")).play("back;A/C 1 Voice;Start listening");
		// The misheard words "fun" and "dawn" still map to fan and temperature down. They send 1,
		// 7, 5 and 12: power on, mode dry, fan low, and Temp 1.
		phone.play("say:power on;say:mode;say:fun;say:temperature dawn");
		assertEquals(Arrays.asList(1, 7, 5, 12), sentMs(0));
		assertEquals("Temp 1", label(phone, R.id.textView2));
	}

	@Test
	public void acTwoKeepsItsOwnCodes() {
		// A/C 2's 38 cycles give 1000 us, while A/C 1 still sends its default 346-cycle header as
		// 9105.
		Phone phone = Phone.start().play("A/C 2 Setup;type:editText1=38000,38;Save;back;A/C 1 GUI;Power on;back;A/C 2 GUI;Power on");
		assertEquals(9105, IrDevice.transmits.get(0).pattern[0]);
		assertEquals("38000,1000", IrDevice.lastTransmit());
		phone.play("back;A/C 1 Setup");
		// A/C 1's editor still shows its defaults after A/C 2 saves, so the two remotes do not
		// share preference keys.
		assertTrue(label(phone, R.id.editText1).startsWith("38000,346,173,"));
	}

	@Test
	public void acTwoFollowsTheMainLgSetting() {
		// The manufacturer is set before start, so the main screen sees it when choosing a sender.
		Phone.manufacturer("LGE");
		Phone phone = Phone.start().play("LG IR blaster;A/C 2 Setup;Power on");
		// The A/C 2 editor is read through the SamsungIR_editAC1 type to reach its mIR_ready and
		// IRb flags.
		SamsungIR_editAC1 screen = (SamsungIR_editAC1) phone.screen();
		assertTrue(screen.mIR_ready);
		assertFalse(screen.IRb);
		assertTrue(IrDevice.lastTransmit().startsWith("38000,9105,4552,578,1710,"));
	}
}
