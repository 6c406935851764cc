// Stand-in for the LG IR blaster SDK's callback (an outside SDK). Only the events the app handles.
package com.lge.hardware.IRBlaster;

public interface IRBlasterCallback {

	void IRBlasterReady();

	void learnIRCompleted(int result);

	void newDeviceId(int id);
}
