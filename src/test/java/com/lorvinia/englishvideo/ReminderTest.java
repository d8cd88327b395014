/*
 * Follows the reminder from registration to the posted notification. The register service
 * schedules a repeating alarm, firing it starts the scheduling service, and that service posts
 * notification 1, whose tap reopens MainActivity.
 */
package com.lorvinia.englishvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Test
    public void alarmAtSevenEveryThreeDaysPostsTheNotificationThatOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // onHandleIntent is called directly, so the work runs synchronously on the test thread
        // instead of on an IntentService worker.
        NotificationRegAlarmService register = Robolectric.setupService(NotificationRegAlarmService.class);
        register.onHandleIntent(new Intent());
        register.onHandleIntent(new Intent());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Registering again replaces the alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Three days is 3 × 86,400,000 = 259,200,000 ms between repeats.
        assertEquals(3 * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The first trigger falls at 19:00:00 in the default time zone, read back through a
        // Calendar.
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(0, at.get(Calendar.SECOND));

        alarms.fireAlarm(alarm);
        // Idling delivers what the fired PendingIntent sends, so the service start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationSchedulingService.class.getName(), started.getComponent().getClassName());
        // create alone does not run onHandleIntent, so it is called with the started intent.
        Robolectric.buildService(NotificationSchedulingService.class, started).create().get().onHandleIntent(started);
        // Id 1 is the id under which the scheduling service posts its notification.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("Effortless English", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }
}
