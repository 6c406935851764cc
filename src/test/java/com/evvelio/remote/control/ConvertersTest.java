/*
 * Exercises the NEC and LIRC converters, the LED scanner, the general and numbered remote screens,
 * and the two broadcast receivers through the Phone host. Assertions check the samsungremote
 * preferences, IrDevice transmits, toasts and scheduled alarms. Converter output is kept in cycle
 * form and compared with transmits through IrDevice.scaled. The sweep test holds the
 * IrDevice.transmits monitor to freeze the background sender, so it depends on the host
 * synchronizing on that list.
 */
package com.evvelio.remote.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvelio.remote.control.host.IrDevice;
import com.evvelio.remote.control.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The NEC and LIRC converters, the RGB LED scanner, the general and My Remote screens, the receivers. */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

	/** 20DF 10EF as NEC bits, most significant first: 22-cycle marks, 65 or 22-cycle spaces. */
	private static final String NEC_BITS = "22,22,22,22,22,65,22,22,22,22,22,22,22,22,22,22,22,65,22,65,22,22,22,65,22,65,"
			+ "22,65,22,65,22,65,22,22,22,22,22,22,22,65,22,22,22,22,22,22,22,22,22,65,22,65,22,65,22,22,22,65,22,65,22,65,22,65,";

	/**
	 * This is the application-wide preferences file that the screens themselves write.
	 */
	private static SharedPreferences prefs(String file) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	private static String text(Phone phone, int id) {
		return ((TextView) phone.screen().findViewById(id)).getText().toString();
	}

	@Test
	public void necConvertsSavesAndSendsWithEitherHeader() {
		Phone phone = Phone.start().play("NEC Converter;type:editText2=20DF;type:editText3=10EF;Convert & save;Send");
		// The code is the 346,173 header, then NEC_BITS, then a final 22-cycle mark and a
		// 2500-cycle gap.
		String code = "38000,346,173," + NEC_BITS + "22,2500";
		assertEquals(code, prefs("samsungremote").getString("Pulses2", null));
		assertEquals(IrDevice.scaled(code), IrDevice.lastTransmit());
		// Short header replaces the 346 mark with 173; the other durations stay the same.
		phone.play("Short header 173,173;Convert & save;Send");
		assertEquals(IrDevice.scaled("38000,173,173," + NEC_BITS + "22,2500"), IrDevice.lastTransmit());
		// The output field shows the unscaled cycle form, not the microseconds that were sent.
		assertEquals("38000,173,173," + NEC_BITS + "22,2500", text(phone, R.id.editTextNECout));
		// Opened again, Send sends the saved code that it shows, not the bare header.
		phone.play("back;NEC Converter;Send");
		assertEquals(IrDevice.scaled("38000,173,173," + NEC_BITS + "22,2500"), IrDevice.lastTransmit());
		// There are three sends: one for each conversion and one after reopening.
		assertEquals(3, IrDevice.transmits.size());
	}

	@Test
	public void necAnswersAnEmptyOrNonHexField() {
		// The empty address field is refused with a toast.
		Phone.start().play("NEC Converter;type:editText3=10EF;Convert & save");
		assertEquals("Not insert data!", ShadowToast.getTextOfLatestToast());
		// "20DG" is not hex, so a second toast is shown.
		Phone.start().play("NEC Converter;type:editText2=20DG;type:editText3=10EF;Convert & save");
		assertEquals(2, ShadowToast.shownToastCount());
		// Passing "346,173" as the default makes this hold whether Pulses2 was never written or
		// holds only the bare header.
		assertEquals("346,173", prefs("samsungremote").getString("Pulses2", "346,173"));
	}

	@Test
	public void lircConvertsItsMicrosecondTimingsAndStoresEveryField() {
		// Both hex fields are sent most significant bit first; a 1 becomes 20,60 and a 0 becomes
		// 20,20, ending with 20,2500.
		Phone phone = Phone.start().play("LIRC Converter;type:editText2=00ff;type:editText3=807f;type:editTextFreq=40000;"
				+ "type:editTextHeaderOn=8000;type:editTextHeaderOff=4000;type:editTextbit1On=500;type:editTextbit1Off=1500;"
				+ "type:editTextbit0On=500;type:editTextbit0Off=500;Convert & save;Send");
		// 25 us a cycle at 40 kHz: 8000/4000 us give 320/160 cycles, 500 gives 20 and 1500 gives 60.
		String code = "40000,320,160,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,60,20,60,20,60,20,60,20,60,20,60,"
				+ "20,60,20,60,20,60,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,20,60,20,60,20,60,20,60,20,60,20,60,20,60,20,2500";
		SharedPreferences saved = prefs("samsungremote");
		assertEquals(code, saved.getString("PulsesLirc", null));
		assertEquals(IrDevice.scaled(code), IrDevice.lastTransmit());
		// Every input is stored under its own Lirc key, so the screen can refill its boxes when
		// reopened.
		assertEquals("00ff 807f 40000 8000 4000 500 1500 500 500", saved.getString("LircHEX1", "") + " " + saved.getString("LircHEX2", "")
				+ " " + saved.getString("LircFreq", "") + " " + saved.getString("LircHeaderOn", "") + " "
				+ saved.getString("LircHeaderOff", "") + " " + saved.getString("LircBit1On", "") + " "
				+ saved.getString("LircBit1Off", "") + " " + saved.getString("LircBit0On", "") + " " + saved.getString("LircBit0Off", ""));
		// After reopening, Send replays the saved PulsesLirc code; the total is two sends.
		phone.play("back;LIRC Converter;Send");
		assertEquals(IrDevice.scaled(code), IrDevice.lastTransmit());
		assertEquals(2, IrDevice.transmits.size());
	}

	@Test
	public void ledScannerStepsWrapAndClamp() {
		// The first +1 sends frame0, where each data byte is followed by its complement.
		Phone phone = Phone.start().play("RGB LED Scanner;+1");
		String frame0 = "38000,346,173," + "22,22,".repeat(8) + "22,65,".repeat(8) + "22,22,".repeat(8) + "22,65,".repeat(8) + "22,5000";
		assertEquals(IrDevice.scaled(frame0), IrDevice.lastTransmit());
		// These are pairs of button and expected display. The display reaches b and then 1, and a
		// further -10 shows 0, so stepping down clamps instead of wrapping.
		String[] steps = { "+1", "1", "+10", "2", "-1", "b", "-10", "1", "-10", "0" };
		for (int i = 0; i < steps.length; i += 2) {
			phone.step(steps[i]);
			assertEquals(steps[i], "Command Hex code: " + steps[i + 1], text(phone, R.id.textView3));
		}
		// After 26 presses of +10 the display reads fa; one more +1 reads 0, so the upper end
		// wraps.
		for (int i = 0; i < 26; i++) {
			phone.step("+10");
		}
		assertEquals("Command Hex code: fa", text(phone, R.id.textView3));
		phone.step("+1");
		assertEquals("Command Hex code: 0", text(phone, R.id.textView3));
		// An empty address field is refused with a toast and sends nothing.
		phone.play("type:editText1=;+1");
		assertEquals("Error converting...check the address.", ShadowToast.getTextOfLatestToast());
		// An address of 100 is also refused, giving the second toast.
		phone.play("type:editText1=100;-1");
		assertEquals(2, ShadowToast.shownToastCount());
		// 33 = 1 first +1, plus 5 stepped presses, plus 26 presses of +10, plus 1 more +1; the two
		// refused presses add none.
		assertEquals(33, IrDevice.transmits.size());
	}

	@Test
	public void ledScannerSweepsStopsAndScansTheGeneralTable() throws InterruptedException {
		Phone phone = Phone.start().play("RGB LED Scanner;type:editText1=FF");
		synchronized (IrDevice.transmits) {
			// The device is held: the sweep waits on its own thread while the screen takes Stop.
			phone.play("Scan 256 codes;Stop");
			assertEquals(0, IrDevice.transmits.size());
		}
		// Once the monitor is released, the sweep thread gets time to notice Stop.
		Thread.sleep(200);
		int stopped = IrDevice.transmits.size();
		// At most one send already waiting on the monitor may still go through after Stop.
		assertTrue(stopped <= 1);
		phone.step("Scan 256 codes");
		// This polls for up to about 10 s for the full 256-code sweep, because it runs off the
		// test thread.
		for (int i = 0; i < 1000 && IrDevice.transmits.size() < stopped + 256; i++) {
			Thread.sleep(10);
		}
		assertEquals(stopped + 256, IrDevice.transmits.size());
		phone.play("General scan;General scan;General scan;General scan;General scan");
		assertEquals(stopped + 261, IrDevice.transmits.size());
		// The toast reports code 0, the table position that the fifth press sent.
		assertEquals("Transmit command Code: 0", ShadowToast.getTextOfLatestToast());
		// RGBLED_scanner.IR_ACNew[0] starts 130,57: the fifth press wraps to it.
		assertTrue(IrDevice.lastTransmit().startsWith("38000,3421,1500,"));
		// The fifth press equals the first general-scan transmit, so the table wraps after four
		// entries.
		assertEquals(IrDevice.transmits.get(stopped + 256).toString(), IrDevice.lastTransmit());
	}

	@Test
	public void generalRemoteButtonCountIsClampedAndNeedsANumber() {
		// A typed 12 is clamped to 10 buttons.
		Phone phone = Phone.start().play("General Remote;menu:Number of buttons;dialogtype:12;dialog:Save;back;General Remote");
		assertEquals(10, ((LinearLayout) phone.screen().findViewById(R.id.buttonlayout2)).getChildCount());
		// "six" is rejected with a toast; reopened, the screen then shows no buttons.
		phone.play("menu:Number of buttons;dialogtype:six;dialog:Save;back;General Remote");
		assertEquals("Error...You must insert a number 0 - 10.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((LinearLayout) phone.screen().findViewById(R.id.buttonlayout2)).getChildCount());
	}

	@Test
	public void generalRemoteSendsDefaultOrSavedCodesAndRenamesButtons() {
		// Button0 has no saved code, so it sends a built-in default.
		Phone phone = Phone.start().play("General Remote;menu:Number of buttons;dialogtype:2;dialog:Save;back;General Remote;Button0");
		assertTrue(IrDevice.lastTransmit().startsWith("38000,4552,2631,578,1710,"));
		// A long press opens two dialogs in turn, first the name and then the code. The code
		// 38000,38 is 1000 us, and after reopening, the renamed "Lamp" button sends it again.
		phone.play("long:Button1;dialogtype:Lamp;dialog:Save;dialogtype:38000,38;dialog:Save;Button1;back;General Remote;Lamp");
		assertEquals("38000,1000", IrDevice.transmits.get(1).toString());
		// There are three sends: Button0, Button1, then Lamp.
		assertEquals(3, IrDevice.transmits.size());
	}

	@Test
	public void myRemotesKeepSeparateButtonsAndTheVoiceSendsAHeardName() {
		Phone phone = Phone.start().play("My Remote 1;menu:Number of buttons;dialogtype:1;dialog:Save;back;My Remote 1;"
				+ "long:Button0;dialogtype:Lamp;dialog:Save;dialogtype:38000,38;dialog:Save;back;My Remote 2");
		// My Remote 2 does not see My Remote 1's button count.
		assertEquals(0, ((LinearLayout) phone.screen().findViewById(R.id.buttonlayout2)).getChildCount());
		// Saying "lamp" on My Remote 2's voice screen sends nothing; on My Remote 1's it sends the
		// saved code, so only one transmit is recorded.
		phone.play("back;My Remote 2 Voice;Start listening;say:lamp;back;My Remote 1 Voice;Start listening;say:lamp");
		assertEquals("38000,1000", IrDevice.lastTransmit());
		assertEquals(1, IrDevice.transmits.size());
	}

	@Test
	public void startReceiverToastsAndStopReceiverCancelsItsAlarm() {
		Phone phone = Phone.start().step("broadcast:MyStartServiceReceiver");
		assertEquals("Send IR Command.", ShadowToast.getTextOfLatestToast());
		Context app = RuntimeEnvironment.getApplication();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// The alarm uses an identical Intent and request code, so the stop receiver's cancel can
		// match it.
		alarms.set(AlarmManager.RTC, 0, PendingIntent.getBroadcast(app, 0, new Intent(app, MyStartServiceReceiver.class), 0));
		phone.step("broadcast:MyStopReceiver");
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
	}
}
