/*
 * Posts a fixed reminder notification that opens MainActivity when tapped. onHandleIntent runs on
 * the IntentService worker thread, shows the notification, then passes the same intent to
 * NotificationAlarmReceiver.completeWakefulIntent, so that call comes only after the notification
 * is posted.
 */
package com.lorvinia.englishvideo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

/**
 * Lint's API-level check is suppressed because Notification.Builder needs API 11.
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class NotificationSchedulingService extends IntentService{

	private NotificationManager notifyManager;

	public NotificationSchedulingService() {
		super("NotificationSchedulingService");
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void showNotification() {	
		Notification.Builder note = new Notification.Builder(this);
		note.setContentTitle("Effortless English");
		note.setContentText("Open to learning english!");
		note.setTicker("English practice");
		note.setSmallIcon(R.mipmap.ic_launcher);
		// An existing intent with request code 1 is reused with refreshed extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 1,
				new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		note.setContentIntent(pendingIntent);
		note.setAutoCancel(true);
		notifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The fixed id 1 makes each new reminder replace the previous one instead of stacking, and
		// auto-cancel removes it once it is tapped.
		notifyManager.notify(1, note.getNotification());

	}

	@Override
	protected void onHandleIntent(Intent intent) {
		showNotification();
		NotificationAlarmReceiver.completeWakefulIntent(intent);
	}

}
