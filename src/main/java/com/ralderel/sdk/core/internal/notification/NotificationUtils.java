/*
 * Creates Android notification channels whose name, sound, vibration and importance depend on
 * ENotificationType, and cancels posted notifications by tag. createChannel builds the channel
 * with a starting importance, lets configureChannel adjust it, then registers it with the
 * NotificationManager. cancelNotification uses the tag's hashCode as the notification id, so
 * whatever posts notifications must use the same tag and id pairing.
 */
package com.ralderel.sdk.core.internal.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.R;

public class NotificationUtils {

	private NotificationUtils() {
		//utility class
	}

	/**
	 * Every channel is private on the lock screen, vibrates, and shows no badge. NEW_MESSAGE and
	 * MISSED_CALL get the default notification sound, and INCOMING_CALL gets the default ringtone
	 * plus a long pattern. Any other type keeps the constructor's importance and the default
	 * sound.
	 */
	@TargetApi(Build.VERSION_CODES.O)
	private static void configureChannel(ENotificationType type, NotificationChannel channel) {
		channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
		channel.enableVibration(true);
		channel.setShowBadge(false);

		switch (type) {
			case NEW_MESSAGE:
			case MISSED_CALL:
				channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI,
						new AudioAttributes.Builder().setUsage(8).build());
				// This raises messages and missed calls from the DEFAULT importance given at
				// construction to HIGH. Android ignores later sound or importance changes when an
				// existing channel ID is registered again.
				channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
				break;
			case INCOMING_CALL:
				channel.setSound(Settings.System.DEFAULT_RINGTONE_URI,
						new AudioAttributes.Builder().setUsage(7).build());
				// No initial delay, then four 2000 ms vibrations separated by 200 ms pauses: 4 ×
				// 2000 + 3 × 200 = 8600 ms in total.
				channel.setVibrationPattern(new long[]{0, 2000, 200, 2000, 200, 2000, 200, 2000});
				channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
				break;
			default:
				break;
		}
	}

	/**
	 * NotificationChannel exists only from API 26, and nothing here checks the version, so callers
	 * must. The starting importance is HIGH only for INCOMING_CALL.
	 */
	public static void createChannel(@NonNull Context context, String channelID, ENotificationType type) {
		NotificationChannel channel = new NotificationChannel(channelID, getChannelName(context, type),
				type == ENotificationType.INCOMING_CALL ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT);
		NotificationUtils.configureChannel(type, channel);

		// The service name is built character by character from XOR chains that start at arr1[3].
		// The cast below needs it to name the NotificationManager service.
		char[] arr1 = new char[12];
		arr1[3] = (char) (0xffffb1c7 ^ 0xffffb1ae);
		arr1[4] = (char) (arr1[3] ^ 15);
		arr1[10] = (char) (arr1[4] ^ 9);
		arr1[11] = (char) (arr1[3] ^ 7);
		arr1[1] = (char) (arr1[10] ^ 0);
		arr1[5] = (char) (arr1[11] ^ 7);
		arr1[9] = (char) (arr1[1] ^ 6);
		arr1[2] = (char) (arr1[5] ^ 29);
		arr1[7] = (char) (arr1[1] ^ 14);
		arr1[6] = (char) (arr1[3] ^ 10);
		arr1[0] = (char) (arr1[6] ^ 13);
		arr1[8] = (char) (arr1[7] ^ 21);
		NotificationManager manager = (NotificationManager) context.getSystemService(new String(arr1).intern());
		manager.createNotificationChannel(channel);

		StringBuilder sb = new StringBuilder();
		char[] arr2 = new char[1];
		arr2[0] = (char) (0x6578 ^ 0x6558);
		sb.append(new String(arr2).intern()).append(type);
	}

	/**
	 * The id is tag.hashCode(), so a notification is only removed if it was posted with that same
	 * tag and id. A null tag throws NullPointerException.
	 */
	public static void cancelNotification(Context context, String tag) {
		char[] arr1 = new char[12];
		arr1[7] = (char) (0x6450 ^ 0x6431);
		arr1[9] = (char) (arr1[7] ^ 8);
		arr1[5] = (char) (arr1[9] ^ 0);
		arr1[2] = (char) (arr1[7] ^ 21);
		arr1[11] = (char) (arr1[2] ^ 26);
		arr1[0] = (char) (arr1[2] ^ 26);
		arr1[8] = (char) (arr1[0] ^ 26);
		arr1[6] = (char) (arr1[2] ^ 23);
		arr1[10] = (char) (arr1[2] ^ 27);
		arr1[3] = (char) (arr1[11] ^ 7);
		arr1[1] = (char) (arr1[10] ^ 0);
		arr1[4] = (char) (arr1[5] ^ 15);
		NotificationManager manager = (NotificationManager) context.getSystemService(new String(arr1).intern());
		manager.cancel(tag, tag.hashCode());
	}

	/**
	 * Any type without its own case, such as READ_MESSAGE, uses the generic channel name.
	 */
	private static String getChannelName(Context context, ENotificationType type) {
		switch (type) {
			case NEW_MESSAGE:
				return context.getString(R.string.ralderel_notification_channel_new_messages);
			case INCOMING_CALL:
				return context.getString(R.string.ralderel_notification_channel_incoming_calls);
			case MISSED_CALL:
				return context.getString(R.string.ralderel_notification_channel_missed_calls);
			default:
				return context.getString(R.string.ralderel_notification_channel_others);
		}
	}
}
