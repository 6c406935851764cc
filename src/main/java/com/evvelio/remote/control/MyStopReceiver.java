/*
 * On any broadcast, cancels the AlarmManager alarm whose PendingIntent targets
 * MyStartServiceReceiver, which stops further "Send IR Command." toasts from that alarm.
 */
package com.evvelio.remote.control;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyStopReceiver extends BroadcastReceiver  {

    @Override
    public void onReceive(Context context, Intent intent) {

        AlarmManager service = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, MyStartServiceReceiver.class);
        // AlarmManager cancels by matching PendingIntents, so this must use the same explicit
        // intent and request code 0 that the alarm was registered with.
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, i,
                PendingIntent.FLAG_CANCEL_CURRENT);
        // Cancel alarms
        service.cancel(pending);
    }
}
