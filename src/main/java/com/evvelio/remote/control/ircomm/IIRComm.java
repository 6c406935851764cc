/*
 * Declares a single operation that sends one infrared code given as a string.
 */
package com.evvelio.remote.control.ircomm;

public interface IIRComm {

	void sendIRCode(String code);
}
