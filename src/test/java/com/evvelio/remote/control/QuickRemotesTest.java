package com.evvelio.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvelio.remote.control.host.IrDevice;
import com.evvelio.remote.control.host.Phone;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The fixed-code remote screens: what a key press from the app's start sends, on each send path. */
@RunWith(RobolectricTestRunner.class)
public class QuickRemotesTest {

	/** Main menu button, key, and the key's code in carrier cycles. */
	private static final String[][] KEYS = {
			{ "TV Remote", "Samsung Power", "38000,171,171,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,"
					+ "21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,64,"
					+ "21,64,21,64,21,64,21,1778" },
			{ "Cable Box Remote", "Motorola Power", "38000,340,160,24,75,24,158,23,76,23,158,24,75,24,75,24,75,24,75,24,75,"
					+ "24,75,24,75,24,75,24,75,24,158,24,158,24,75,24,1091,336,75,24,5000" },
			{ "A/C Remote", "Power off", "38000,346,173,22,63,22,20,22,20,22,20,22,20,22,20,22,20,22,63,22,20,22,63,22,63,"
					+ "22,20,22,20,22,63,22,63,22,20,22,63,22,20,22,20,22,20,22,20,22,20,22,20,22,63,22,20,22,63,22,63,22,63,22,63,"
					+ "22,63,22,63,22,20,22,1604" },
			{ "HiFi Remote", "Sony Vol+", "40000,95,15,26,16,49,15,26,16,26,16,49,16,26,15,26,16,26,16,26,16,26,16,26,15,49,"
					+ "1000,95,15,26,16,49,15,26,16,26,16,49,16,26,15,26,16,26,16,26,16,26,16,26,15,49,1000,95,15,26,16,49,15,26,16,"
					+ "26,16,49,16,26,15,26,16,26,16,26,16,26,16,26,15,49,5000" },
			{ "Sony Media Player", "Play", "40000,96,24,24,24,48,24,24,24,24,24,48,24,48,24,24,24,24,24,48,24,24,24,48,24,48,"
					+ "24,48,24,48,24,48,24,48,24,24,24,48,24,48,24,24,430" },
			{ "Projectors", "Epson Power", "38000,342,171,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,64,"
					+ "21,21,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,21,21,64,21,64,21,64,21,64,21,64,21,21,"
					+ "21,64,21,64,21,21,21,1564" },
			{ "Car Audio", "JVC Vol+", "38000,319,160,20,60,20,60,20,60,20,60,20,20,20,20,20,20,20,60,20,20,20,20,20,60,20,"
					+ "20,20,20,20,20,20,20,20,60,20,863" },
			{ "XBox 360", "Power", "36000,96,32,16,16,16,16,16,32,16,32,48,32,16,16,16,16,16,16,16,16,16,16,16,16,16,16,16,"
					+ "16,16,16,16,16,32,16,16,16,16,16,16,32,32,16,16,16,16,32,32,32,16,16,16,16,16,16,16,16,16,16,32,16,16,32,16,"
					+ "16,16,2509" },
			{ "RGB LED", "On", "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,21,"
					+ "21,64,21,64,21,64,21,64,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,64,"
					+ "21,64,21,1564" },
			{ "RGB LED 1", "Red", "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,"
					+ "64,21,64,21,64,21,64,21,21,21,21,21,21,21,64,21,64,21,21,21,64,21,21,21,64,21,64,21,64,21,21,21,21,21,64,21,"
					+ "21,21,64,21,1521" },
			{ "RGB LED 2", "Blue", "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,21,"
					+ "64,21,64,21,64,21,64,21,64,21,21,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,64,21,"
					+ "64,21,64,21,1521" },
			{ "RGB LED 3", "White", "38000,342,171,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,64,"
					+ "21,64,21,64,21,64,21,64,21,64,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,"
					+ "21,64,21,64,21,1521" },
			{ "DSLR Camera", "Canon 2 s delay", "32800,16,179,16,5000" } };

	@Test
	public void eachScreenSendsItsKeyInMicroseconds() {
		Phone phone = Phone.start();
		for (String[] key : KEYS) {
			IrDevice.transmits.clear();
			phone.play(key[0] + ";" + key[1]);
			assertEquals(key[0] + " " + key[1], 1, IrDevice.transmits.size());
			// For the first row, 171 cycles at 38000 Hz is 1000000 * 171 / 38000 = 4500 µs, and 21
			// cycles is 552.6, which the int cast cuts to 552.
			assertEquals(key[0] + " " + key[1], IrDevice.scaled(key[2]), IrDevice.lastTransmit());
			phone.step("back");
		}
	}

	@Test
	public void aProntoKeyIsConvertedToCyclesThenScaled() {
		// The expected carrier is 1000000 / (72 * 0.241246) = 57571.48, kept as 57571, and the
		// cycle counts are scaled after that, so 22 cycles leaves as 382 µs.
		Phone.start().play("Cable Box Remote;Dish Network Power");
		// 0000 0048 0001 0011 ...: carrier 1000000 / (0x48 * 0.241246) Hz, durations 0x16, 0x160, 0xa1, 0x60
		assertEquals(IrDevice.scaled("57571,22,352,22,161,22,161,22,161,22,161,22,96,22,161,22,96,22,96,22,96,22,161,22,161,22,161,"
				+ "22,161,22,161,22,161,22,161,22,352"), IrDevice.lastTransmit());
	}

	@Test
	public void cableFeedbackAndSupportLeaveTheApp() {
		// Feedback and Support Website add to leaving in that order, so index 0 is the e-mail and
		// index 1 the web page.
		Phone phone = Phone.start().play("Cable Box Remote;Feedback;Support Website");
		assertEquals("feedback@mail.example", phone.leaving.get(0).getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)[0]);
		assertTrue(phone.leaving.get(0).getStringExtra(android.content.Intent.EXTRA_SUBJECT).endsWith("V.1.0"));
		assertEquals("http://www.appinfo.example", phone.leaving.get(1).getDataString());
	}

	@Test
	public void htcScalesThroughItsCompat() {
		// Set before start; the HTC path is expected to end in a ConsumerIrManager transmit scaled
		// to microseconds like the others.
		Phone.manufacturer("HTC");
		Phone.start().play("DSLR Camera;Nikon");
		assertEquals(IrDevice.scaled("38000,77,1070,15,61,16,138,15,2430,77,1070,15,61,16,138,15,5000"), IrDevice.lastTransmit());
	}

	@Test
	public void theLgBlasterGetsMicroseconds() {
		Phone.manufacturer("LGE");
		Phone.start().play("LG IR blaster;Projectors;Optoma Power on");
		assertEquals(IrDevice.scaled("38000,342,171,21,21,21,64,21,21,21,21,21,64,21,64,21,21,21,21,21,64,21,21,21,64,21,64,21,21,"
				+ "21,21,21,64,21,64,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,21,21,64,21,21,21,64,21,64,21,64,21,64,21,64,"
				+ "21,64,21,1521"), IrDevice.lastTransmit());
	}

	@Test
	public void irTimingsInCyclesGoOutUnscaled() {
		// With this option the code reaches ConsumerIrManager as cycle counts, so the expected
		// string is not passed through scaled().
		Phone.start().play("IR timings in carrier cycles (no scaling);Car Audio;Kenwood Power");
		assertEquals("38000,342,171,21,64,21,21,21,21,21,64,21,64,21,64,21,21,21,64,21,21,21,64,21,64,21,21,21,21,21,21,"
				+ "21,64,21,21,21,64,21,64,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,64,21,64,21,64,"
				+ "21,1521", IrDevice.lastTransmit());
	}

	@Test
	public void withoutAnEmitterTheCodeGoesToIrda() {
		// This holds for the next start only: hasIrEmitter() then reports false, and the unscaled
		// cycle string goes to irda while transmits stays empty.
		IrDevice.emitter = false;
		Phone.start().play("TV Remote;LG Power");
		assertEquals(Arrays.asList("38000,342,171,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,21,21,64,21,64,21,21,21,64,"
				+ "21,64,21,64,21,64,21,64,21,21,21,21,21,21,21,64,21,21,21,21,21,21,21,21,21,64,21,64,21,64,21,21,21,64,21,64,"
				+ "21,64,21,64,21,1521"), IrDevice.irdaWrites);
		assertTrue(IrDevice.transmits.isEmpty());
	}

	@Test
	public void withoutAnIrServiceTheMenuAndScreensOpenAndSendToIrda() {
		IrDevice.consumerIr = false;
		// KEYS[4] is this Sony Media Player row, so its code must reach irda three times,
		// unscaled.
		Phone phone = Phone.start().play("Sony Media Player;Play");
		assertTrue(phone.screen() instanceof SamsungRemoteSonyMedia);
		// The irda path sends the code three times.
		assertEquals(Arrays.asList(KEYS[4][2], KEYS[4][2], KEYS[4][2]), IrDevice.irdaWrites);
	}

	@Test
	public void anHtcTransmitFailureShowsItsToast() {
		// With no emitter the HTC send fails: a toast reports it, the screen stays open and
		// nothing is recorded.
		Phone.manufacturer("HTC");
		IrDevice.emitter = false;
		Phone phone = Phone.start().play("XBox 360;Power");
		assertEquals("Error HTC IR transmitting.Your HTC has IR blaster ?", ShadowToast.getTextOfLatestToast());
		assertTrue(phone.screen() instanceof SamsungRemoteXBox360);
		assertTrue(IrDevice.transmits.isEmpty());
	}
}
