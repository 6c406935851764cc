/*
 * Implements IIRComm by handing the code string to the irda system service, looked up again on
 * every send through SamsungRemote's context. Any failure is caught and logged instead of thrown,
 * including a null service (as a NullPointerException) or a missing method.
 */
package com.evvelio.remote.control.ircomm;

import android.util.Log;

import com.evvelio.remote.control.SamsungRemote;

import java.lang.reflect.Method;

/**
 * Sends "frequency,d1,d2,..." strings through the Samsung "irda" service's write_irsend(String),
 * reached by reflection. A missing service or method is logged, and nothing is sent.
 */
public class SamsungIRComm implements IIRComm {

	public void sendIRCode(String code) {
		try {
			Object irda = SamsungRemote.getContext().getSystemService("irda");
			Method write_irsend = irda.getClass().getMethod("write_irsend", String.class);
			write_irsend.invoke(irda, code);
		} catch (Exception e) {
			Log.e("Samsung IR ", "Error transmitting...", e);
		}
	}
}
