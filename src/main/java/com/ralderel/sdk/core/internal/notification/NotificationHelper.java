/*
 * Provides static helpers for incoming push payloads. It maps a notification tag to a key string,
 * copies payload data into Intent extras, finds the app's launch Intent, and checks whether the
 * app's main process is in the foreground. createNotification tries the Firebase parser before the
 * custom one and returns null when neither recognises the payload. Each tag key is rebuilt on
 * every call from a character array filled by one of the two private builders, then interned.
 */
package com.ralderel.sdk.core.internal.notification;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.ralderel.sdk.core.internal.notification.custom.CustomNotificationHelper;
import com.ralderel.sdk.core.internal.notification.firebase.FirebaseNotificationHelper;
import com.ralderel.sdk.core.notification.RalderelNotificationTag;

import java.util.List;
import java.util.Map;

public class NotificationHelper {

	private NotificationHelper() {
		//utility class
	}

	/**
	 * CALL maps to the 31-character key, and every other tag shares the 29-character key. A null
	 * tag throws NullPointerException at the enum switch.
	 */
	public static String getTagKey(RalderelNotificationTag tag) {
		switch (tag) {
			case CALL:
				// The seed is a compile-time constant expression. The builder XORs it into its
				// first slot, and every other slot derives from that slot.
				char[] arr1 = buildCallTagChars(-31 - 569004552 ^ 0xb6418c36);
				// Interning returns one canonical instance, so repeated calls for the same tag
				// yield the identical String object.
				return new String(arr1).intern();
			default:
				char[] arr2 = buildDefaultTagChars(1094418570 - -320436854 - 12);
				return new String(arr2).intern();
		}
	}

	/**
	 * Each entry becomes a String extra, and an extra already present under the same key is
	 * overwritten. A null map throws NullPointerException.
	 */
	public static void putExtras(Intent intent, Map<String, String> data) {
		for (Map.Entry<String, String> entry : data.entrySet()) {
			intent.putExtra(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * This can be null when the package manager finds no launchable activity for this package, so
	 * callers must check before starting it.
	 */
	public static Intent getLaunchIntent(Context context) {
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}

	/**
	 * Returns true only when a running process whose name equals the package name has
	 * IMPORTANCE_FOREGROUND. Secondary processes with other process names never count, and a null
	 * process list yields false.
	 */
	public static boolean isAppInForeground(Context context) {
		// The system service name is assembled one character at a time. Every slot comes from
		// arr1[0] through XOR chains, so each statement must run after the slot it reads.
		char[] arr1 = new char[8];
		arr1[0] = (char) (0xffffddb0 ^ 0xffffddd1);
		arr1[1] = (char) (arr1[0] ^ 2);
		arr1[5] = (char) (arr1[1] ^ 10);
		arr1[6] = (char) (arr1[0] ^ 21);
		arr1[7] = (char) (arr1[0] ^ 24);
		arr1[3] = (char) (arr1[6] ^ 29);
		arr1[4] = (char) (arr1[0] ^ 23);
		arr1[2] = (char) (arr1[1] ^ 23);
		// The cast needs the assembled name to resolve to the ActivityManager service, or a
		// ClassCastException follows.
		ActivityManager am = (ActivityManager) context.getSystemService(new String(arr1).intern());
		List<ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
		if (procInfos == null) {
			return false;
		}
		String mainProcessName = context.getPackageName();
		for (ActivityManager.RunningAppProcessInfo info : procInfos) {
			if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && info.processName.equals(mainProcessName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The order of checks matters: a payload accepted by both helpers is always parsed as a
	 * Firebase notification. Null means the payload was not recognised, and callers must handle
	 * the declared InvalidRalderelNotificationException.
	 */
	public static AbstractNotification createNotification(Map<String, String> data) throws InvalidRalderelNotificationException {
		if (FirebaseNotificationHelper.isRalderelNotification(data)) {
			return FirebaseNotificationHelper.toNotification(data);
		}
		if (CustomNotificationHelper.isCustomNotification(data)) {
			return CustomNotificationHelper.createNotification(data);
		}
		return null;
	}

	/**
	 * Fills all 29 slots. Slot 1 comes from the seed, and every other slot is XORed from a slot
	 * set earlier, so moving a statement changes the resulting key.
	 */
	private static char[] buildDefaultTagChars(int seed) {
		char[] arr = new char[29];
		arr[1] = (char) (0xfffffa81 ^ seed);
		arr[25] = (char) (arr[1] ^ 6);
		arr[9] = (char) (arr[25] ^ 0x15);
		arr[11] = (char) (arr[25] ^ 0x10);
		arr[5] = (char) (arr[1] ^ 0x1b);
		arr[6] = (char) (arr[5] ^ 1);
		arr[2] = (char) (arr[9] ^ 0x15);
		arr[8] = (char) (arr[11] ^ 0xa);
		arr[4] = (char) (arr[25] ^ 0x2c);
		arr[18] = (char) (arr[1] ^ 0x1b);
		arr[14] = (char) (arr[4] ^ 0x36);
		arr[19] = (char) (arr[2] ^ 0x16);
		arr[26] = (char) (arr[11] ^ 2);
		arr[0] = (char) (arr[18] ^ 0x1e);
		arr[12] = (char) (arr[6] ^ 0xe);
		arr[7] = (char) (arr[6] ^ 0x1b);
		arr[3] = (char) (arr[1] ^ 0x1d);
		arr[16] = (char) (arr[11] ^ 0xd);
		arr[21] = (char) (arr[3] ^ 0x37);
		arr[22] = (char) (arr[0] ^ 0x1d);
		arr[17] = (char) (arr[2] ^ 0x5d);
		arr[28] = (char) (arr[21] ^ 0x3a);
		arr[13] = (char) (arr[1] ^ 1);
		arr[24] = (char) (arr[14] ^ 0x1a);
		arr[20] = (char) (arr[28] ^ 0x12);
		arr[15] = (char) (arr[9] ^ 9);
		arr[27] = (char) (arr[14] ^ 0xe);
		arr[10] = (char) (arr[25] ^ 0x1a);
		arr[23] = (char) (arr[9] ^ 3);
		return arr;
	}

	/**
	 * Fills all 31 slots, starting from slot 21. The char cast keeps only the low 16 bits of
	 * 0x2180 XOR seed, and every later slot reads one assigned before it.
	 */
	private static char[] buildCallTagChars(int seed) {
		char[] arr = new char[31];
		arr[21] = (char) (0x2180 ^ seed);
		arr[4] = (char) (arr[21] ^ 0x30);
		arr[19] = (char) (arr[21] ^ 1);
		arr[1] = (char) (arr[21] ^ 0x1a);
		arr[10] = (char) (arr[19] ^ 7);
		arr[24] = (char) (arr[21] ^ 1);
		arr[27] = (char) (arr[10] ^ 0xa);
		arr[16] = (char) (arr[1] ^ 0x1b);
		arr[6] = (char) (arr[19] ^ 1);
		arr[30] = (char) (arr[4] ^ 0x33);
		arr[5] = (char) (arr[30] ^ 2);
		arr[12] = (char) (arr[5] ^ 0xf);
		arr[25] = (char) (arr[30] ^ 0xb);
		arr[15] = (char) (arr[4] ^ 0x30);
		arr[13] = (char) (arr[15] ^ 0x1b);
		arr[8] = (char) (arr[30] ^ 5);
		arr[0] = (char) (arr[24] ^ 0x1e);
		arr[22] = (char) (arr[21] ^ 2);
		arr[18] = (char) (arr[24] ^ 7);
		arr[20] = (char) (arr[21] ^ 0xc);
		arr[3] = (char) (arr[30] ^ 4);
		arr[9] = (char) (arr[18] ^ 0xf);
		arr[2] = (char) (arr[30] ^ 0x1f);
		arr[29] = (char) (arr[13] ^ 0x18);
		arr[14] = (char) (arr[30] ^ 5);
		arr[26] = (char) (arr[15] ^ 0x30);
		arr[7] = (char) (arr[13] ^ 0);
		arr[28] = (char) (arr[18] ^ 8);
		arr[17] = (char) (arr[0] ^ 0x5e);
		arr[23] = (char) (arr[19] ^ 7);
		arr[11] = (char) (arr[10] ^ 0xa);
		return arr;
	}
}
