/*
 * Shows a long "Send IR Command." toast whenever a broadcast reaches it; the shown code transmits
 * nothing and never changes counter.
 */
package com.evvelio.remote.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class MyStartServiceReceiver extends BroadcastReceiver {
    public int counter = 0;
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Send IR Command.", Toast.LENGTH_LONG).show();
    }
}
