/*
 * Covers the four JSON-driven remote screens, their setup screens, and the A/C, TV and cable
 * scanners through the Phone host. Expected codes are read from the same JSON files with
 * Utils.getJSONObjectFromFile and scaled with IrDevice.scaled, so the tests follow the data
 * instead of fixed numbers. State carried between screens lives in the samsungremote preferences.
 * The scanner test relies on those preferences to check which remote each screen opens.
 */
package com.evvelio.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Vibrator;

import com.evvelio.remote.control.host.IrDevice;
import com.evvelio.remote.control.host.Phone;
import com.evvelio.remote.control.utils.Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The four JSON remote screens, their setup screens, and the A/C, TV and cable scanners. */
@RunWith(RobolectricTestRunner.class)
public class JsonRemotesTest {

	private static String code(String remote, String key) throws Exception {
		// Each file has a single top-level object keyed by the remote name; the value of key is
		// scaled to the form the device receives.
		return IrDevice.scaled(Utils.getJSONObjectFromFile(remote).getJSONObject(remote).getString(key));
	}

	private static SharedPreferences prefs() {
		return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("samsungremote", Context.MODE_PRIVATE);
	}

	@Test
	public void eachScreenOpensItsDefaultRemoteAndSendsItsCodes() throws Exception {
		// These are pairs of screen label and the title of the remote that screen opens by
		// default.
		String[] screens = { "Remote GUI 1", "Samsung SmartTV1", "Remote GUI 2", "LG TV1", "Remote GUI 3", "Sony TV 1",
				"Remote GUI 4", "TV 21" };
		Phone phone = Phone.start();
		for (int i = 0; i < screens.length; i += 2) {
			phone.play(screens[i] + ";Vol-");
			assertEquals(screens[i + 1], phone.screen().getTitle().toString());
			String sent = IrDevice.lastTransmit();
			// i == 6 is Remote GUI 4, whose remote alternates a key with its T variant, so either
			// one is accepted.
			assertTrue(sent, sent.equals(code(screens[i + 1], "voldown")) || i == 6 && sent.equals(code("TV 21", "voldownT")));
			phone.step("back");
		}
	}

	@Test
	public void aChosenRemoteSendsAndOpensAgain() throws Exception {
		Phone phone = Phone.start().play("Remote GUI 1;menu:TV 02;Ch+");
		assertEquals(code("TV 02", "chup"), IrDevice.lastTransmit());
		// On reopening, the chosen remote is shown instead of the default, so the choice was
		// stored.
		phone.play("back;Remote GUI 1;Power");
		assertEquals("TV 02", phone.screen().getTitle().toString());
		assertEquals(code("TV 02", "power"), IrDevice.lastTransmit());
	}

	@Test
	public void aRemoteInTheStorageFolderIsListedAndLoads() throws Exception {
		File remotes = new File(Environment.getExternalStorageDirectory(), "remotes");
		remotes.mkdirs();
		// The file name uses "_" and the JSON key keeps the space, matching how Utils maps names
		// to files.
		Files.write(new File(remotes, "Hall_TV").toPath(),
				"{\"Hall TV\": {\"toggle\": false, \"mute\": \"0000 006D 0001 0000 0010 0020\"}}".getBytes());
		Phone phone = Phone.start().play("Remote GUI 3;menu:Hall TV;Mute");
		assertEquals("Hall TV", phone.screen().getTitle().toString());
		// The mute code converts to 38028,16,32; 16 / 38028 s = 420.7 us and 32 gives 841.5, both
		// truncated.
		assertEquals("38028,420,841", IrDevice.lastTransmit());
	}

	@Test
	public void aToggleRemoteAlternatesAKeyAndItsTVariant() throws Exception {
		Phone.start().play("Remote GUI 4;Power;Power;Power");
		String first = IrDevice.transmits.get(0).toString();
		// A set is compared because the first press may send either variant.
		assertEquals(new HashSet<>(Arrays.asList(code("TV 21", "power"), code("TV 21", "powerT"))),
				new HashSet<>(Arrays.asList(first, IrDevice.transmits.get(1).toString())));
		// The third press repeats the first, so the alternation has a period of two.
		assertEquals(first, IrDevice.transmits.get(2).toString());
	}

	@Test
	public void setupBoxesAreSavedOnBackAndUsedByTheirScreen() {
		// These are triples of screen, background preference key and vibrate preference key.
		String[] screens = { "Remote GUI 1", "backgr1", "vib1", "Remote GUI 2", "backgr", "vib", "Remote GUI 3", "backgri2",
				"vibi2", "Remote GUI 4", "backgri4", "vibi4" };
		Phone phone = Phone.start();
		for (int i = 0; i < screens.length; i += 3) {
			phone.play(screens[i] + ";menu:Setup;Black background;Vibrate on key press;back");
			assertTrue(prefs().getBoolean(screens[i + 1], false) && prefs().getBoolean(screens[i + 2], false));
			assertEquals(Color.BLACK, ((ColorDrawable) phone.screen().findViewById(R.id.prontoremote).getBackground()).getColor());
			phone.step("Power");
			// Each key press vibrates for 50 ms once the box is saved.
			assertEquals(50, shadowOf(phone.screen().getSystemService(Vibrator.class)).getMilliseconds());
			phone.play("back;back");
		}
	}

	@Test
	public void helpOpensTheSupportSite() {
		Phone phone = Phone.start().play("Remote GUI 1;menu:Help;dialog:YES");
		assertEquals("http://www.ir-remote.example", phone.leaving.get(0).getDataString());
	}

	@Test
	public void scannerStepsStopAtTheEndsAndAutoRunsOnTheAlarm() {
		// The A/C scanner's Current button sends entry 0 without moving.
		Phone phone = Phone.start().play("A/C Scanner;Current;back;TV Scanner");
		// The A/C scanner's entry 0 is A/C 1's power on: 346 cycles at 38 kHz.
		assertTrue(IrDevice.transmits.get(0).toString().startsWith("38000,9105,4552,"));
		assertEquals("Transmit command Power On Cool mode current code: 0", ShadowToast.getTextOfLatestToast());
		// The TV entries start 171, 342 and 319 cycles.
		phone.play("Next;Next;Next;Previous;+10;Next;-10;Next;Auto;alarm;Stop;Auto fast");
		AlarmManager alarms = (AlarmManager) phone.screen().getSystemService(Context.ALARM_SERVICE);
		// Auto fast schedules a repeating alarm every 750 ms.
		assertEquals(750, shadowOf(alarms).getScheduledAlarms().get(0).interval);
		phone.play("alarm;Stop;Reset");
		assertEquals("    Code: 0", ((android.widget.TextView) phone.screen().findViewById(R.id.textcounter)).getText().toString());
		// Index 0 is skipped; it holds the A/C scanner's transmit.
		int[] firsts = new int[IrDevice.transmits.size() - 1];
		for (int i = 0; i < firsts.length; i++) {
			firsts[i] = IrDevice.transmits.get(i + 1).pattern[0];
		}
		assertEquals("[9000, 8394, 4500, 4500, 4500, 9000, 4500, 9000, 8394, 4500]", Arrays.toString(firsts));
		// Stop has cancelled the repeating alarm.
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
	}

	@Test
	public void scannersSaveFrequencyAndIndexThatTheRemotesOpen() throws Exception {
		// The frequency is saved as a string and used by the very next send.
		Phone phone = Phone.start().play("TV Scanner;type:editfreq=36000;Save;Next;Save");
		assertEquals("36000", prefs().getString("frequency", null));
		assertEquals(36000, IrDevice.transmits.get(0).frequency);
		// The TV save at index 1 opens "TV 01", and the cable save after two Nexts opens "CableSat
		// 02".
		phone.play("back;Cable Scanner;Next;Next;Save;back;Remote GUI 1");
		assertEquals("TV 01", phone.screen().getTitle().toString());
		phone.play("back;Remote GUI 2;Power");
		assertEquals("CableSat 02", phone.screen().getTitle().toString());
		assertEquals(code("CableSat 02", "power"), IrDevice.lastTransmit());
		// An empty frequency makes the next send fail with a toast.
		phone.play("back;A/C Scanner;type:editfreq=;Save;Next");
		assertEquals("Error IR transmitting...check the frequency and the code.", ShadowToast.getTextOfLatestToast());
	}
}
