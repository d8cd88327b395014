/*
 * Sets a repeating wake-up alarm that broadcasts to NotificationAlarmReceiver at 19:00 and then
 * every three days. Each start of the service cancels the matching alarm before setting it again,
 * so repeated starts leave a single alarm.
 */
package com.lorvinia.englishvideo;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class NotificationRegAlarmService extends IntentService {

	private AlarmManager alarmManager;
	private PendingIntent pendingIntent;

	public NotificationRegAlarmService() {
		super("Đăng ký lịch");		
	}

	private PendingIntent createPendingIntent(Context ctx) {
		Intent intent = new Intent(ctx, NotificationAlarmReceiver.class);
		// Request code 1 and the same target class give an equal PendingIntent on each call, which
		// lets the cancel call in scheduleAlarm match the alarm set earlier.
		pendingIntent = PendingIntent.getBroadcast(ctx, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return pendingIntent;

	}

	private AlarmManager getAlarmManager(Context ctx) {
		if (alarmManager == null) {
			alarmManager = (AlarmManager) ctx.getSystemService(ALARM_SERVICE);
		}
		return alarmManager;
	}

	public void scheduleAlarm(Context context) {
		AlarmManager alarmManager = getAlarmManager(context);
		alarmManager.cancel(createPendingIntent(context));
		Calendar receiverDefaultTime = Calendar.getInstance();
		// The trigger is today at 19:00:00; if that time has already passed, the first trigger
		// lies in the past and AlarmManager fires it right away.
		receiverDefaultTime.set(Calendar.HOUR_OF_DAY, 19);
		receiverDefaultTime.set(Calendar.MINUTE, 0);
		receiverDefaultTime.set(Calendar.SECOND, 0);

		getAlarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, receiverDefaultTime.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY * 3, createPendingIntent(context));

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		scheduleAlarm(getApplicationContext());

	}

}
