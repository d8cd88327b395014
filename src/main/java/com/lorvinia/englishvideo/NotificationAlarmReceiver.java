package com.lorvinia.englishvideo;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Starts the notification scheduling service when the alarm fires.
 */
public class NotificationAlarmReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (new Intent(context, NotificationSchedulingService.class)));
    }

}
