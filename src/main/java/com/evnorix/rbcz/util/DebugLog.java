package com.evnorix.rbcz.util;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A logging class which logs to the Logcat and, when enabled, to log files.
 * <p>
 * The log files can be shared through a notification (see showNotification() and shareLogs()).
 * HTTP log entries are collected in memory and flushed as a JSON array to their own file.
 */
@SuppressWarnings({"unused", "SameParameterValue"})
public final class DebugLog {

	public static class HandledException extends Exception {}

	// Each value holds only a file name with no directory; the full paths are kept in the static
	// path fields.
	public enum DevLogFiles {
		Current("rb_current_log.txt"),
		Previous("rb_previous_log.txt"),
		Logcat("rb_logcat_log.txt"),
		Crash("rb_crash_log.txt"),
		Http("rb_current_http.log"),
		HttpPrevious("rb_previous_http.log")
		;

		private final String fileName;

		DevLogFiles(String fileName) {	this.fileName = fileName; }

		public String getFileName() { 	return fileName; }

	}

	// The numeric values match the android.util.Log priority constants VERBOSE=2 through ASSERT=7.
	// The level checks compare logLevel against those constants directly, so the two sets must
	// stay aligned.
	public enum Levels {
		VERBOSE(2),
		DEBUG(3),
		INFO(4),
		WARN(5),
		ERROR(6),
		ASSERT(7),
		/**
		 * NONE is 10, above every Log priority, so setting it suppresses all Logcat and file
		 * output.
		 */
		NONE(10);

		int value;

		Levels(int value) {
			this.value = value;
		}
	}
	// VERBOSE is the lowest priority, so by default every level is logged.
	private static int logLevel = Levels.VERBOSE.value;

	/**
	 * Broadcast action of the notification shown by showNotification(); NotificationActionReceiver shares the logs on it.
	 */
	public static String notificationAction = new String(notificationActionChars(1411180450 - 1054621032 + 106)).intern();

	private static String fileProviderAuthority;

	private static String currentLogPath;
	private static String previousLogPath;
	private static String logcatLogPath;
	private static String crashLogPath;
	private static String httpLogPath;
	private static String previousHttpLogPath;

	private static boolean enabled = false;
	private static int notificationIcon = 0;
	private static String notificationTitle = "";
	private static Intent notificationIntent = null;

	// Package-private so ExceptionHandler can check it without exposing the flag.
	static boolean isEnabled(){ return enabled; }

	// Entries waiting for the next flush; null until the first entry is added.
	private static ArrayList<String> pendingHttpEntries;
	// The batch currently being written by flushHttpEntries; reset to an empty list after every
	// flush.
	private static ArrayList<String> flushingHttpEntries;

	private static class NotificationActionReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			DebugLog.shareLogs(context);
		}
	}

	public static void showNotification(Context context) {

		if (!enabled)
			return;

		// By default, tapping the notification sends the notificationAction broadcast, which
		// NotificationActionReceiver answers by sharing the logs.
		PendingIntent intentPending = PendingIntent.getBroadcast(context, 0,
				new Intent(notificationAction),
				PendingIntent.FLAG_IMMUTABLE);
		// When an activity intent is configured, it replaces the broadcast entirely, and tapping
		// opens that activity instead of sharing directly.
		if(notificationIntent!= null){
            intentPending = PendingIntent.getActivity(context, 0,
                    notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		}

		char[] nameChars = new char[9];
		nameChars[0] = (char) (0xfffff5a3 ^ 0xfffff5e7);
		nameChars[5] = (char) (nameChars[0] ^ 0x64);
		nameChars[7] = (char) (nameChars[0] ^ 0x2b);
		nameChars[6] = (char) (nameChars[7] ^ 0x23);
		nameChars[1] = (char) (nameChars[6] ^ 0x29);
		nameChars[3] = (char) (nameChars[6] ^ 0x39);
		nameChars[8] = (char) (nameChars[0] ^ 0x23);
		nameChars[4] = (char) (nameChars[1] ^ 2);
		nameChars[2] = (char) (nameChars[4] ^ 5);
		String name = new String(nameChars).intern();

		char[] channelIdChars = new char[8];
		channelIdChars[4] = (char) (0xffff98ff ^ 0xffff9898);
		channelIdChars[6] = (char) (channelIdChars[4] ^ 8);
		channelIdChars[0] = (char) (channelIdChars[4] ^ 0x23);
		channelIdChars[5] = (char) (channelIdChars[6] ^ 0x23);
		channelIdChars[1] = (char) (channelIdChars[4] ^ 2);
		channelIdChars[3] = (char) (channelIdChars[4] ^ 0x12);
		channelIdChars[2] = (char) (channelIdChars[5] ^ 0x2e);
		channelIdChars[7] = (char) (channelIdChars[3] ^ 0x12);
		String CHANNEL_ID  = new String(channelIdChars).intern();

		int importance = NotificationManager.IMPORTANCE_DEFAULT;
		// Creating a channel that already exists with the same ID does not create a duplicate, so
		// this is safe to repeat on every call.
		NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
		// The channel and the notification are both silent, so showing the notification repeatedly
		// makes no sound.
		channel.setSound(null, null);

		char[] serviceChars = new char[12];
		serviceChars[5] = (char) (0xffffc1e3 ^ 0xffffc18a);
		serviceChars[6] = (char) (serviceChars[5] ^ 0xa);
		serviceChars[4] = (char) (serviceChars[6] ^ 5);
		serviceChars[7] = (char) (serviceChars[5] ^ 8);
		serviceChars[8] = (char) (serviceChars[4] ^ 0x12);
		serviceChars[1] = (char) (serviceChars[4] ^ 9);
		serviceChars[0] = (char) (serviceChars[1] ^ 1);
		serviceChars[2] = (char) (serviceChars[6] ^ 0x17);
		serviceChars[11] = (char) (serviceChars[5] ^ 7);
		serviceChars[9] = (char) (serviceChars[2] ^ 0x1d);
		serviceChars[10] = (char) (serviceChars[2] ^ 0x1b);
		serviceChars[3] = (char) (serviceChars[11] ^ 7);

		NotificationManager notificationManager =
				(NotificationManager) context.getSystemService(new String(serviceChars).intern());
		// getSystemService may return null; the channel is then not created, but posting is still
		// attempted below.
		if (notificationManager != null) {
			notificationManager.createNotificationChannel(channel);
		}

		char[] textChars = new char[29];
		textChars[13] = (char) (0x291e ^ 0x2971);
		textChars[14] = (char) (textChars[13] ^ 0xb);
		textChars[12] = (char) (textChars[13] ^ 0x4f);
		textChars[20] = (char) (textChars[13] ^ 0x82);
		textChars[17] = (char) (textChars[13] ^ 3);
		textChars[15] = (char) (textChars[12] ^ 0x45);
		textChars[28] = (char) (textChars[13] ^ 0x1a);
		textChars[22] = (char) (textChars[17] ^ 0x1e);
		textChars[16] = (char) (textChars[15] ^ 0x16);
		textChars[11] = (char) (textChars[17] ^ 3);
		textChars[4] = (char) (textChars[12] ^ 0x4e);
		textChars[8] = (char) (textChars[17] ^ 0x4c);
		textChars[25] = (char) (textChars[12] ^ 0x4f);
		textChars[21] = (char) (textChars[4] ^ 0x4e);
		textChars[24] = (char) (textChars[12] ^ 0x50);
		textChars[1] = (char) (textChars[24] ^ 0x1c);
		textChars[2] = (char) (textChars[8] ^ 0x49);
		textChars[27] = (char) (textChars[16] ^ 7);
		textChars[7] = (char) (textChars[4] ^ 0xb);
		textChars[26] = (char) (textChars[24] ^ 2);
		textChars[10] = (char) (textChars[22] ^ 0);
		textChars[19] = (char) (textChars[10] ^ 0x1c);
		textChars[23] = (char) (textChars[10] ^ 0x17);
		textChars[3] = (char) (textChars[16] ^ 0x18);
		textChars[0] = (char) (textChars[12] ^ 0x6b);
		textChars[6] = (char) (textChars[13] ^ 0x1b);
		textChars[5] = (char) (textChars[0] ^ 0x150);
		textChars[18] = (char) (textChars[13] ^ 0x8e);
		textChars[9] = (char) (textChars[24] ^ 0);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
				.setSmallIcon(notificationIcon)
				.setContentTitle(notificationTitle)
				.setContentText(new String(textChars).intern())
				.setPriority(NotificationCompat.PRIORITY_DEFAULT)
				.setContentIntent(intentPending)
				.setAutoCancel(true)
				.setSound(null)
				;

		builder.build();

		NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
		// Nothing is posted when the user has disabled notifications for the app, and no error is
		// raised.
		if(notificationManagerCompat.areNotificationsEnabled())
			notificationManagerCompat.notify(213215, builder.build());
	}

	public static void shareLogs(Context context) {

		if (!enabled)
			return;

		// Order of attachments: previous log, current log, Logcat log, crash log, current HTTP
		// log, previous HTTP log. Only files that exist are attached, so the list can be empty and
		// the chooser still opens.
		ArrayList<Uri> uris = new ArrayList<>();
   		// Every log path must be non-null by the time enabled is true, since new File(null) throws
   		// NullPointerException.
   		File file = new File(previousLogPath);

		if (file.exists()) {
			// FileProvider.getUriForFile throws IllegalArgumentException when the file lies
			// outside the paths configured for this authority. fileProviderAuthority must match
			// the provider declared in the manifest.
			Uri uri = FileProvider.getUriForFile(context, fileProviderAuthority, file);
			uris.add(uri);
		}

		file = new File(currentLogPath);

		if (file.exists()) {
			Uri uri = FileProvider.getUriForFile(context, fileProviderAuthority, file);
			uris.add(uri);
		}

		file = new File(logcatLogPath);

		if (file.exists()) {
			Uri uri = FileProvider.getUriForFile(context, fileProviderAuthority, file);
			uris.add(uri);
		}

		file = new File(crashLogPath);

		if (file.exists()) {
			Uri uri = FileProvider.getUriForFile(context, fileProviderAuthority, file);
			uris.add(uri);
		}

		// Flush before collecting the HTTP file, so entries still pending in memory are included
		// in what is shared.
		flushHttpEntries();

		file = new File(httpLogPath);

		if (file.exists()) {
			Uri uri = FileProvider.getUriForFile(context, fileProviderAuthority, file);
			uris.add(uri);
		}

		file = new File(previousHttpLogPath);

		if (file.exists()) {
			Uri uri = FileProvider.getUriForFile(context, fileProviderAuthority, file);
			uris.add(uri);
		}

		Intent intent = new Intent(new String(shareActionChars(282896004 + 637989255 - 20)).intern());

		char[] typeChars = new char[10];
		typeChars[5] = (char) (0x15ec ^ 0x159c);
		typeChars[4] = (char) (typeChars[5] ^ 0x5f);
		typeChars[1] = (char) (typeChars[4] ^ 0x4a);
		typeChars[0] = (char) (typeChars[5] ^ 4);
		typeChars[3] = (char) (typeChars[1] ^ 0x11);
		typeChars[7] = (char) (typeChars[0] ^ 0x15);
		typeChars[8] = (char) (typeChars[5] ^ 0x19);
		typeChars[6] = (char) (typeChars[3] ^ 0x18);
		typeChars[9] = (char) (typeChars[4] ^ 0x41);
		typeChars[2] = (char) (typeChars[9] ^ 0x16);
		intent.setType(new String(typeChars).intern());

		intent.putParcelableArrayListExtra(new String(uriListExtraKeyChars(218639105 - 114003395 - 109)).intern(), uris);
		// Grants the receiving app read access to the content URIs; without it the attachments
		// cannot be opened.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra(new String(arrayExtraKeyChars(1506794104 - 150483137 + 86)).intern(), new String[0]);

		String firstTextKey = new String(firstTextExtraKeyChars((0x19877fd9 ^ 0x36b969a8) + 76)).intern();
		char[] firstTextChars = new char[20];
		firstTextChars[2] = (char) (0x40f8 ^ 0x4088);
		firstTextChars[10] = (char) (firstTextChars[2] ^ 0);
		firstTextChars[1] = (char) (firstTextChars[10] ^ 0x15);
		firstTextChars[16] = (char) (firstTextChars[10] ^ 0x15);
		firstTextChars[15] = (char) (firstTextChars[10] ^ 0x13);
		firstTextChars[8] = (char) (firstTextChars[16] ^ 0x45);
		firstTextChars[14] = (char) (firstTextChars[15] ^ 2);
		firstTextChars[0] = (char) (firstTextChars[15] ^ 0x31);
		firstTextChars[9] = (char) (firstTextChars[1] ^ 4);
		firstTextChars[4] = (char) (firstTextChars[14] ^ 0x13);
		firstTextChars[5] = (char) (firstTextChars[2] ^ 4);
		firstTextChars[17] = (char) (firstTextChars[0] ^ 0x72);
		firstTextChars[6] = (char) (firstTextChars[10] ^ 0x50);
		firstTextChars[3] = (char) (firstTextChars[16] ^ 0xa);
		firstTextChars[7] = (char) (firstTextChars[14] ^ 0x1b);
		firstTextChars[11] = (char) (firstTextChars[17] ^ 0x4c);
		firstTextChars[13] = (char) (firstTextChars[3] ^ 4);
		firstTextChars[19] = (char) (firstTextChars[10] ^ 0x32);
		firstTextChars[18] = (char) (firstTextChars[6] ^ 0x72);
		firstTextChars[12] = (char) (firstTextChars[17] ^ 0x49);
		intent.putExtra(firstTextKey, new String(firstTextChars).intern());

		String secondTextKey = new String(secondTextExtraKeyChars(-107 - 830499717 ^ 0x89479683)).intern();
		char[] secondTextChars = new char[19];
		secondTextChars[4] = (char) (0xffffcf9a ^ 0xffffcfba);
		secondTextChars[18] = (char) (secondTextChars[4] ^ 0x45);
		secondTextChars[12] = (char) (secondTextChars[4] ^ 0x50);
		secondTextChars[10] = (char) (secondTextChars[12] ^ 6);
		secondTextChars[8] = (char) (secondTextChars[4] ^ 0x55);
		secondTextChars[9] = (char) (secondTextChars[18] ^ 0x45);
		secondTextChars[1] = (char) (secondTextChars[10] ^ 0x19);
		secondTextChars[0] = (char) (secondTextChars[12] ^ 0x3c);
		secondTextChars[15] = (char) (secondTextChars[9] ^ 0x4c);
		secondTextChars[13] = (char) (secondTextChars[8] ^ 0x12c);
		secondTextChars[3] = (char) (secondTextChars[12] ^ 9);
		secondTextChars[17] = (char) (secondTextChars[3] ^ 3);
		secondTextChars[14] = (char) (secondTextChars[15] ^ 0x81);
		secondTextChars[2] = (char) (secondTextChars[12] ^ 0x17);
		secondTextChars[6] = (char) (secondTextChars[1] ^ 0x1c);
		secondTextChars[7] = (char) (secondTextChars[2] ^ 8);
		secondTextChars[11] = (char) (secondTextChars[18] ^ 0x45);
		secondTextChars[16] = (char) (secondTextChars[4] ^ 0x4f);
		secondTextChars[5] = (char) (secondTextChars[10] ^ 0x1c);
		intent.putExtra(secondTextKey, new String(secondTextChars).intern());

		char[] chooserTitleChars = new char[14];
		chooserTitleChars[8] = (char) (0xffff94ae ^ 0xffff94dc);
		chooserTitleChars[10] = (char) (chooserTitleChars[8] ^ 2);
		chooserTitleChars[6] = (char) (chooserTitleChars[8] ^ 6);
		chooserTitleChars[4] = (char) (chooserTitleChars[6] ^ 0x18);
		chooserTitleChars[7] = (char) (chooserTitleChars[10] ^ 0x50);
		chooserTitleChars[12] = (char) (chooserTitleChars[6] ^ 6);
		chooserTitleChars[5] = (char) (chooserTitleChars[10] ^ 0x11);
		chooserTitleChars[0] = (char) (chooserTitleChars[6] ^ 0x3b);
		chooserTitleChars[11] = (char) (chooserTitleChars[10] ^ 0x1f);
		chooserTitleChars[1] = (char) (chooserTitleChars[8] ^ 0x16);
		chooserTitleChars[3] = (char) (chooserTitleChars[11] ^ 0x1c);
		chooserTitleChars[2] = (char) (chooserTitleChars[3] ^ 0x16);
		chooserTitleChars[9] = (char) (chooserTitleChars[7] ^ 0x45);
		chooserTitleChars[13] = (char) (chooserTitleChars[10] ^ 4);

		Intent chooserIntent = Intent.createChooser(intent, new String(chooserTitleChars).intern());
		// The context may not be an Activity (for example, the receiver's context), and starting
		// an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
		chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooserIntent);
	}

	/**
	 * Add an HTTP log entry to the pending list. It is flushed to disk once 500 entries are pending or on flushHttpEntries().
	 *
	 * @param httpLogEntry The JSON-formatted string describing the request, response, or exception.
	 */
	public static synchronized void addHttpEntry(String httpLogEntry) {

		if (!enabled)
			return;

        // The list is created lazily on first use while enabled.
        if (pendingHttpEntries == null)
            pendingHttpEntries = new ArrayList<>();

        pendingHttpEntries.add(httpLogEntry);

        // Save the pending entries to disk once 500 of them have accumulated
        if (pendingHttpEntries.size() >= 500) {
            flushHttpEntries();
        }
	}

	/**
	 * Flushes any HTTP entries cached via addHttpEntry to the current HTTP log JSON file.
	 */
	public static synchronized void flushHttpEntries() {

		// When disabled, pending entries are neither written nor cleared.
		if (!enabled)
			return;

		// Copy the local cache to a separate reference that is waiting to be flushed
		flushingHttpEntries = pendingHttpEntries;
		// Swap in a fresh list before writing. Entries added while this batch is on disk go to the
		// new list, so they are neither written twice nor cleared along with the batch.
		pendingHttpEntries = new ArrayList<>();

		// If there are pending flush entries, write them to file
		if (flushingHttpEntries != null && !flushingHttpEntries.isEmpty()) {
			// Rotate before reading. A file over 10 MB is moved to the previous HTTP file, and
			// this batch then starts a new JSON array instead of being appended to the oversized
			// one.
			rotateLog(new File(previousHttpLogPath), new File(httpLogPath));

			try {

				// Get the HTTP cache as a JSON Array from file or create an empty one
				File file = new File(httpLogPath);
				JSONArray entries;

				if (file.exists()) {
					BufferedReader br = new BufferedReader(new FileReader(httpLogPath));
					StringBuilder builder = new StringBuilder();

					try {
						String line;

						while ((line = br.readLine()) != null)
							builder.append(line);
					} finally {
						br.close();
					}

					// The file holds the single line written by entries.toString(). Joining lines
					// without separators therefore loses nothing. The whole array is re-read and
					// re-parsed on every flush, so each flush costs up to the 10 MB rotation
					// limit.
					entries = new JSONArray(builder.toString());

				} else {
					entries = new JSONArray();
				}

				// Add each of the entries waiting to be flushed local to the JSON Array
				//noinspection ConstantConditions
               	for (String entry : flushingHttpEntries) {
                    // Each entry must be the text of a JSON object. One malformed entry throws,
                    // and the catch below drops the whole batch, including entries that already
                    // parsed.
                    entries.put(new JSONObject(entry));
	            }

				// Write the new JSON Array to file
				BufferedWriter out = new BufferedWriter(new FileWriter(httpLogPath));

				try {
					out.write(entries.toString());
				} finally {
					out.close();
				}

			} catch (Exception ex) {

				// On any failure the batch is discarded, not put back into the pending list.
				// Entries that fail to write are lost, not retried.
				flushingHttpEntries = new ArrayList<>();
			} finally {
				// The batch reference is reset on every path, so the flushing list never outlives
				// one flush.
				flushingHttpEntries = new ArrayList<>();
			}
	    }
	}

	// Takes effect immediately for all threads and every later log call.
	public static void setLevel(Levels level){
		logLevel = level.value;
	}

	/**
	 * Log a VERBOSE message with the default tag to the Logcat and the log file.
	 * @param msg The message you would like logged.
	 */
	public static int verbose(String msg) {
		char[] tagChars = new char[9];
		tagChars[3] = (char) (0x3804 ^ 0x3869);
		tagChars[6] = (char) (tagChars[3] ^ 4);
		tagChars[2] = (char) (tagChars[6] ^ 0x44);
		tagChars[1] = (char) (tagChars[6] ^ 0xb);
		tagChars[0] = (char) (tagChars[6] ^ 0x1b);
		tagChars[8] = (char) (tagChars[0] ^ 0x17);
		tagChars[5] = (char) (tagChars[3] ^ 0xf);
		tagChars[7] = (char) (tagChars[3] ^ 1);
		tagChars[4] = (char) (tagChars[0] ^ 0x1d);
		return verbose(new String(tagChars).intern(), msg);
	}

	/**
	 * Log a VERBOSE message to the Logcat and the log file.
	 * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 */
	public static int verbose(String tag, String msg) {
		return verbose(tag, msg, null);
	}

	/**
	 * Log a VERBOSE message to the Logcat and the log file.
	 * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 * @param tr An exception to log.
	 */
	public static int verbose(String tag, String msg, Throwable tr) {
		int rc = 0;

		// The level check comes before any enabled check. Logcat output depends only on logLevel.
		// File output additionally needs enabled, which logToFile checks.
		if(logLevel <= Log.VERBOSE) {
			// Only the Logcat line gets the thread prefix here. logToFile receives the raw message
			// and adds the prefix itself; passing the prefixed text would print it twice.
			rc = Log.v(tag, threadTag() + msg, tr);

			char[] levelChars = {(char) (0x1db3 ^ 0x1de5)};
			logToFile(new String(levelChars).intern(), tag, msg, tr);
		}

		// Returns what Log.v returns, or 0 when the level filters the message out.
		return rc;
	}

	/**
	 * Log a DEBUG message with the default tag to the Logcat and the log file.
	 * @param msg The message you would like logged.
	 */
	public static int debug(String msg) {
		char[] tagChars = new char[9];
		tagChars[0] = (char) (0xffff818e ^ 0xffff81fc);
		tagChars[3] = (char) (tagChars[0] ^ 0x1f);
		tagChars[6] = (char) (tagChars[3] ^ 4);
		tagChars[2] = (char) (tagChars[3] ^ 0x40);
		tagChars[7] = (char) (tagChars[2] ^ 0x41);
		tagChars[1] = (char) (tagChars[7] ^ 0xe);
		tagChars[8] = (char) (tagChars[7] ^ 9);
		tagChars[4] = (char) (tagChars[8] ^ 0xa);
		tagChars[5] = (char) (tagChars[0] ^ 0x10);
		return debug(new String(tagChars).intern(), msg);
	}

	/**
	 * Log a DEBUG message to the Logcat and the log file.
	 * A DEBUG message should be something useful for debugging and reporting.
	 * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 */
	public static int debug(String tag, String msg) { return debug(tag, msg, null); }

	/**
	 * Log a DEBUG message to the Logcat and the log file.
	 * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 * @param tr An exception to log.
	 */
	public static int debug(String tag, String msg, Throwable tr) {
		int rc = 0;

		if(logLevel <= Log.DEBUG) {
			rc = Log.d(tag, threadTag() + msg, tr);

			char[] levelChars = {(char) (0x26f9 ^ 0x26bd)};
			logToFile(new String(levelChars).intern(), tag, msg, tr);
		}

		return rc;
	}

	/**
	 * Log an INFO message with the default tag to the Logcat and the log file.
	 * @param msg The message you would like logged.
	 */
	public static int info(String msg){
		char[] tagChars = new char[9];
		tagChars[7] = (char) (0x4471 ^ 0x441d);
		tagChars[8] = (char) (tagChars[7] ^ 9);
		tagChars[2] = (char) (tagChars[8] ^ 0x48);
		tagChars[3] = (char) (tagChars[2] ^ 0x40);
		tagChars[6] = (char) (tagChars[7] ^ 5);
		tagChars[0] = (char) (tagChars[3] ^ 0x1f);
		tagChars[5] = (char) (tagChars[2] ^ 0x4f);
		tagChars[1] = (char) (tagChars[3] ^ 0xf);
		tagChars[4] = (char) (tagChars[3] ^ 2);
		return info(new String(tagChars).intern(), msg);
	}

	/**
	 * Log an INFO message to the Logcat and the log file.
	 * An INFORMATIONAL message should be something that assists in the logical progression of app state and interface state.
	 * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 */
	public static int info(String tag, String msg) {
		return info(tag, msg, null);
	}

	/**
	 * Log an INFO message to the Logcat and the log file.
	 * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 * @param tr An exception to log.
	 */
	public static int info(String tag, String msg, Throwable tr) {
		int rc = 0;

		if(logLevel <= Log.INFO) {
			rc = Log.i(tag, threadTag() + msg, tr);

			char[] levelChars = {(char) (0x3f0d ^ 0x3f44)};
			logToFile(new String(levelChars).intern(), tag, msg, tr );
		}
		return rc;
	}

	/**
	 * Log a WARN message with the default tag to the Logcat and the log file.
	 * A WARNING should be something that warrants looking at and deals with unexpected errors.
	 * @param msg The message you would like logged.
	 */
	public static int warn(String msg) {
		char[] tagChars = new char[9];
		tagChars[1] = (char) (0xffffa264 ^ 0xffffa206);
		tagChars[4] = (char) (tagChars[1] ^ 0xd);
		tagChars[3] = (char) (tagChars[1] ^ 0xf);
		tagChars[2] = (char) (tagChars[1] ^ 0x4f);
		tagChars[6] = (char) (tagChars[2] ^ 0x44);
		tagChars[5] = (char) (tagChars[1] ^ 0);
		tagChars[0] = (char) (tagChars[3] ^ 0x1f);
		tagChars[7] = (char) (tagChars[2] ^ 0x41);
		tagChars[8] = (char) (tagChars[0] ^ 0x17);
		return warn(new String(tagChars).intern(), msg);
	}

	/**
	 * Log a WARN message to the Logcat and the log file.
	 * A WARNING should be something that warrants looking at and deals with unexpected errors.
	 * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 */
	public static int warn(String tag, String msg) {
		return warn(tag, msg, null);
	}

	/**
	 * Log a WARN message with the default tag to the Logcat and the log file.
	 * A WARNING should be something that warrants looking at and deals with unexpected errors.
	 * @param msg The message you would like logged.
	 * @param tr An exception to log.
	 */
    public static int warn(String msg, Throwable tr) {
		char[] tagChars = new char[9];
		tagChars[6] = (char) (0x4f30 ^ 0x4f59);
		tagChars[3] = (char) (tagChars[6] ^ 4);
		tagChars[7] = (char) (tagChars[6] ^ 5);
		tagChars[1] = (char) (tagChars[6] ^ 0xb);
		tagChars[0] = (char) (tagChars[7] ^ 0x1e);
		tagChars[8] = (char) (tagChars[7] ^ 9);
		tagChars[5] = (char) (tagChars[1] ^ 0);
		tagChars[2] = (char) (tagChars[8] ^ 0x48);
		tagChars[4] = (char) (tagChars[0] ^ 0x1d);
        return warn(new String(tagChars).intern(), msg, tr);
    }

	/**
	 * Log a WARN message to the Logcat and the log file.
	 * A WARNING should be something that warrants looking at and deals with unexpected errors.
	 * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 * @param tr An exception to log.
	 */
	public static int warn(String tag, String msg, Throwable tr) {
		int rc = 0;

		if(logLevel <= Log.WARN) {
			rc = Log.w(tag, threadTag() + msg, tr);

			char[] levelChars = {(char) (0x4e87 ^ 0x4ed0)};
			logToFile(new String(levelChars).intern(), tag, msg, tr);
		}

		return rc;
	}

	/**
	 * Log an ERROR message with the default tag to the Logcat and the log file.
	 * @param msg The message you would like logged.
	 */
	public static int error(String msg) {
		char[] tagChars = new char[9];
		tagChars[2] = (char) (0xffffb0ce ^ 0xffffb0e3);
		tagChars[7] = (char) (tagChars[2] ^ 0x41);
		tagChars[1] = (char) (tagChars[2] ^ 0x4f);
		tagChars[4] = (char) (tagChars[2] ^ 0x42);
		tagChars[0] = (char) (tagChars[7] ^ 0x1e);
		tagChars[6] = (char) (tagChars[1] ^ 0xb);
		tagChars[5] = (char) (tagChars[2] ^ 0x4f);
		tagChars[3] = (char) (tagChars[4] ^ 2);
		tagChars[8] = (char) (tagChars[1] ^ 7);
		return error(new String(tagChars).intern(), msg);
	}

	/**
	 * Log a ERROR message to the Logcat and the log file.
	 * An Error would represent a significant unexpected event that breaks app execution.
	 * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 */
	public static int error(String tag, String msg) {
		return error(tag, msg, null);
	}

	/**
	 * Log a ERROR message to the Logcat and the log file.
	 * An Error would represent a significant unexpected event that breaks app execution.
	 * @param tag Used to identify the source of a log message.  It usually identifies the class or activity where the log call occurs.
	 * @param msg The message you would like logged.
	 * @param tr An exception to log.
	 */
	public static int error(String tag, String msg, Throwable tr) {

		int rc = 0;

		if(logLevel <= Log.ERROR) {
			rc = Log.e(tag, threadTag() + msg, tr);

			char[] levelChars = {(char) (0xffff9576 ^ 0xffff9533)};
			logToFile(new String(levelChars).intern(), tag, msg, tr);
		}

		return rc;
	}
	// Same as error(tag, msg, tr) but with the default tag.
	public static int error(String msg, Throwable tr) {
		char[] tagChars = new char[9];
		tagChars[0] = (char) (0x7cf0 ^ 0x7c82);
		tagChars[8] = (char) (tagChars[0] ^ 0x17);
		tagChars[3] = (char) (tagChars[0] ^ 0x1f);
		tagChars[1] = (char) (tagChars[8] ^ 7);
		tagChars[4] = (char) (tagChars[3] ^ 2);
		tagChars[7] = (char) (tagChars[1] ^ 0xe);
		tagChars[6] = (char) (tagChars[0] ^ 0x1b);
		tagChars[5] = (char) (tagChars[1] ^ 0);
		tagChars[2] = (char) (tagChars[8] ^ 0x48);
		return error(new String(tagChars).intern(), msg, tr);
	}

	public static void ignore(String msg) {}

	/**
	 * Returns a time stamp string for the given date.
	 * @param date A date.
	 * @return The formatted date, or an empty string for a null date.
	 */
    public static String formatDate(Date date) {
        // A null date gives an empty string instead of throwing.
        if (date == null)
            return "";

        return dateFormat.get().format(date);
    }

	private static class ExceptionHandler implements Thread.UncaughtExceptionHandler
	{
		private Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

		@Override
		public void uncaughtException(Thread thread, Throwable throwable)
		{
			// When logging is disabled, the handler delegates without writing.
			if (!DebugLog.isEnabled()) {
				previousHandler.uncaughtException(thread, throwable);
				return;
			}

			// Appends to the crash log. Try-with-resources closes and flushes the file before the
			// previous handler runs, so the entry is on disk before the process goes down.
			try (PrintWriter writer = new PrintWriter(new FileOutputStream(DebugLog.getCrashLogPath(), true))) {
				char[] dateFormatChars = new char[10];
				dateFormatChars[0] = (char) (0xffffda23 ^ 0xffffda29);
				dateFormatChars[5] = (char) (dateFormatChars[0] ^ 0x30);
				dateFormatChars[7] = (char) (dateFormatChars[5] ^ 0x1f);
				dateFormatChars[1] = (char) (dateFormatChars[5] ^ 0x6e);
				dateFormatChars[8] = (char) (dateFormatChars[1] ^ 0x27);
				dateFormatChars[9] = (char) (dateFormatChars[1] ^ 0x5e);
				dateFormatChars[3] = (char) (dateFormatChars[5] ^ 0x57);
				dateFormatChars[4] = (char) (dateFormatChars[8] ^ 0x16);
				dateFormatChars[2] = (char) (dateFormatChars[8] ^ 0x1a);
				dateFormatChars[6] = (char) (dateFormatChars[7] ^ 5);
				writer.printf(new String(dateFormatChars).intern(), new Date());

				char[] messageFormatChars = new char[3];
				messageFormatChars[0] = (char) (0xffff8060 ^ 0xffff8045);
				messageFormatChars[1] = (char) (messageFormatChars[0] ^ 0x56);
				messageFormatChars[2] = (char) (messageFormatChars[0] ^ 0x2f);
				writer.printf(new String(messageFormatChars).intern(), throwable.getLocalizedMessage());

				char[] traceFormatChars = new char[15];
				traceFormatChars[2] = (char) (0x2fb4 ^ 0x2fd5);
				traceFormatChars[8] = (char) (traceFormatChars[2] ^ 3);
				traceFormatChars[13] = (char) (traceFormatChars[2] ^ 0x12);
				traceFormatChars[1] = (char) (traceFormatChars[8] ^ 0x21);
				traceFormatChars[0] = (char) (traceFormatChars[1] ^ 0x49);
				traceFormatChars[12] = (char) (traceFormatChars[2] ^ 0x44);
				traceFormatChars[7] = (char) (traceFormatChars[1] ^ 0x63);
				traceFormatChars[3] = (char) (traceFormatChars[2] ^ 0x14);
				traceFormatChars[4] = (char) (traceFormatChars[2] ^ 0x12);
				traceFormatChars[9] = (char) (traceFormatChars[12] ^ 0x5c);
				traceFormatChars[10] = (char) (traceFormatChars[0] ^ 0x30);
				traceFormatChars[6] = (char) (traceFormatChars[4] ^ 0x17);
				traceFormatChars[11] = (char) (traceFormatChars[7] ^ 0);
				traceFormatChars[5] = (char) (traceFormatChars[8] ^ 7);
				traceFormatChars[14] = (char) (traceFormatChars[12] ^ 0x2f);
				writer.printf(new String(traceFormatChars).intern(), DebugLog.stackTraceOf(throwable));
			} catch (Exception ex) {
				// Ignore exception, just means crash log won't be written
			}

			// Delegating keeps the default crash behaviour after the crash log is written.
			previousHandler.uncaughtException(thread, throwable);
		}
	}

	static String getCrashLogPath() {
		return crashLogPath;
	}

    /**
     * Create a stack trace as a string.
     * @param throwable The throwable / exception from which to create a stack track.
     * @return The stack trace string.
     */
	static String stackTraceOf(Throwable throwable) {
		return stackTraceToString(throwable);
	}

	/**
	 * Writes an entry to the current log file when there is a message or a throwable to record.
	 *
	 * @param name The level name.
	 * @param message The tag of the entry.
	 * @param devMessage The message of the entry.
	 * @param throwable An optional throwable to process.
	 */
	protected static void logToFile(String name, String message, String devMessage, Throwable throwable) {

		if (!enabled)
			return;

		// Ensure that there is something to log
		if (!TextUtils.isEmpty(devMessage) || throwable != null) {
			// Write the message and throwable records
			writeLogEntry(name, message, threadTag() + devMessage, throwable);
		}
	}

	// Does nothing when the live file does not exist.
	private static void rotateLog(File archiveFile, File logFile) {

		if (!logFile.exists())
			return;

		// 10 * 1024 * 1024 = 10,485,760 bytes. A file of exactly that size is not rotated; it must
		// be strictly larger.
		long maxLogFileSize = 10 * 1024 * 1024;  // 10MB

		if (logFile.length() > maxLogFileSize) {
			try {
				// The move overwrites the archive and then deletes the live file, so the next
				// write recreates it empty. Only one previous generation is kept. If the copy
				// fails, the live file stays and keeps growing until a later rotation succeeds.
				copyFile(logFile, archiveFile, true);
			} catch (Exception ex) {
				// Ignore, just means the archive log file will have stale data
			}
		}
	}

	private static void writeLogEntry(String name, String tag, String message, Throwable throwable) {

		// Rotate before opening in append mode. A file over 10 MB is moved to the previous log
		// first, and this entry starts the new current file.
		rotateLog(new File(previousLogPath), new File(currentLogPath));

		PrintWriter writer = null;

		try {
			// Append mode; the file is created if absent. Every call opens and closes the file, so
			// nothing stays buffered between calls.
			writer = new PrintWriter(new FileOutputStream(currentLogPath, true));

			char[] entryFormatChars = new char[13];
			entryFormatChars[1] = (char) (0xffff8481 ^ 0xffff84f2);
			entryFormatChars[11] = (char) (entryFormatChars[1] ^ 0);
			entryFormatChars[5] = (char) (entryFormatChars[1] ^ 0x5c);
			entryFormatChars[0] = (char) (entryFormatChars[1] ^ 0x56);
			entryFormatChars[2] = (char) (entryFormatChars[1] ^ 0x53);
			entryFormatChars[10] = (char) (entryFormatChars[0] ^ 0);
			entryFormatChars[7] = (char) (entryFormatChars[10] ^ 0x56);
			entryFormatChars[12] = (char) (entryFormatChars[5] ^ 0x25);
			entryFormatChars[9] = (char) (entryFormatChars[12] ^ 0x2a);
			entryFormatChars[4] = (char) (entryFormatChars[12] ^ 0x79);
			entryFormatChars[3] = (char) (entryFormatChars[5] ^ 0xa);
			entryFormatChars[8] = (char) (entryFormatChars[9] ^ 0x1a);
			entryFormatChars[6] = (char) (entryFormatChars[8] ^ 0x1f);
			writer.printf(new String(entryFormatChars).intern(), formatDate(new Date()), name, tag, message);

			// The stack trace section is written only when a throwable was passed.
			if (throwable != null) {
				char[] traceFormatChars = new char[14];
				traceFormatChars[5] = (char) (0xffffeb0a ^ 0xffffeb6e);
				traceFormatChars[9] = (char) (traceFormatChars[5] ^ 0x5e);
				traceFormatChars[1] = (char) (traceFormatChars[5] ^ 5);
				traceFormatChars[10] = (char) (traceFormatChars[1] ^ 0x41);
				traceFormatChars[2] = (char) (traceFormatChars[1] ^ 0x14);
				traceFormatChars[3] = (char) (traceFormatChars[5] ^ 0x17);
				traceFormatChars[12] = (char) (traceFormatChars[2] ^ 6);
				traceFormatChars[7] = (char) (traceFormatChars[12] ^ 0x11);
				traceFormatChars[8] = (char) (traceFormatChars[7] ^ 0x1b);
				traceFormatChars[4] = (char) (traceFormatChars[5] ^ 1);
				traceFormatChars[11] = (char) (traceFormatChars[8] ^ 0x5c);
				traceFormatChars[13] = (char) (traceFormatChars[5] ^ 0x6e);
				traceFormatChars[6] = (char) (traceFormatChars[12] ^ 0x53);
				traceFormatChars[0] = (char) (traceFormatChars[6] ^ 0x63);
				writer.printf(new String(traceFormatChars).intern(), stackTraceToString(throwable));
			}

		} catch (Exception ex) {
			// Just eat any exceptions
		} finally {
			if (writer != null)
				writer.close();
		}
	}

	/**
	 * Copy a file, optionally deleting the source afterwards.
	 * @param fromFile The file to copy
	 * @param toFile The file to copy to
	 * @param moveFlag The flag indicating if we should move the file, meaning delete the source
	 */
	@SuppressWarnings("IOStreamConstructor")
	private static void copyFile(File fromFile, File toFile, boolean moveFlag) throws Exception {
		FileInputStream fromStream = new FileInputStream(fromFile);
		FileOutputStream toStream = null;
		try {
			// FileOutputStream without append truncates the target, so the archive holds only the
			// latest copy.
			toStream = new FileOutputStream(toFile);

			FileChannel fromChannel = fromStream.getChannel();
			FileChannel toChannel = toStream.getChannel();

			// Copies the full source length from offset 0 in one transfer.
			fromChannel.transferTo(0, fromChannel.size(), toChannel);
		} finally {
			fromStream.close();
			if (toStream != null)
				toStream.close();
		}

		// The message is built but not written anywhere
		StringBuilder message = new StringBuilder();
		char[] prefixChars = new char[17];
		prefixChars[2] = (char) (0x258c ^ 0x25f8);
		prefixChars[0] = (char) (prefixChars[2] ^ 0x30);
		prefixChars[15] = (char) (prefixChars[2] ^ 0x19);
		prefixChars[16] = (char) (prefixChars[0] ^ 0x64);
		prefixChars[9] = (char) (prefixChars[16] ^ 0x45);
		prefixChars[10] = (char) (prefixChars[0] ^ 0x20);
		prefixChars[13] = (char) (prefixChars[0] ^ 0x36);
		prefixChars[8] = (char) (prefixChars[16] ^ 0x49);
		prefixChars[7] = (char) (prefixChars[16] ^ 0x50);
		prefixChars[4] = (char) (prefixChars[9] ^ 0x45);
		prefixChars[12] = (char) (prefixChars[7] ^ 0x16);
		prefixChars[5] = (char) (prefixChars[4] ^ 0x43);
		prefixChars[14] = (char) (prefixChars[4] ^ 0x4f);
		prefixChars[11] = (char) (prefixChars[4] ^ 0);
		prefixChars[1] = (char) (prefixChars[8] ^ 8);
		prefixChars[6] = (char) (prefixChars[5] ^ 0xc);
		prefixChars[3] = (char) (prefixChars[1] ^ 0);
		StringBuilder messageWithSource = message.append(new String(prefixChars).intern()).append(fromFile);
		char[] separatorChars = new char[4];
		separatorChars[0] = (char) (0x4161 ^ 0x4141);
		separatorChars[3] = (char) (separatorChars[0] ^ 0);
		separatorChars[2] = (char) (separatorChars[0] ^ 0x4f);
		separatorChars[1] = (char) (separatorChars[2] ^ 0x1b);
		messageWithSource.append(new String(separatorChars).intern()).append(toFile);

		// The source is deleted only after both streams are closed and the copy has returned
		// without throwing. A failed copy never loses the source. The result of delete is ignored,
		// so a file that cannot be deleted stays in place.
		if (moveFlag) {
			//noinspection ResultOfMethodCallIgnored
			fromFile.delete();
		}
	}

	private static String stackTraceToString(Throwable throwable) {
		// A null throwable yields an empty string, so callers can pass an optional throwable
		// unchecked.
		if (throwable == null) return "";

		// Walk the cause chain down to the ultimate cause
		Throwable currThrowable = throwable, cause = currThrowable;
		while ((cause = cause.getCause()) != null)
			currThrowable = cause;

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		currThrowable.printStackTrace(pw);
		pw.flush();

		return sw.toString();
	}

	// SimpleDateFormat is not thread-safe. Each thread gets its own instance, so formatDate can be
	// called from any thread without locking.
	private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			char[] patternChars = new char[18];
			patternChars[9] = (char) (0x2b40 ^ 0x2b2d);
			patternChars[4] = (char) (patternChars[9] ^ 9);
			patternChars[16] = (char) (patternChars[4] ^ 0x37);
			patternChars[11] = (char) (patternChars[16] ^ 0x69);
			patternChars[5] = (char) (patternChars[4] ^ 0x44);
			patternChars[10] = (char) (patternChars[9] ^ 0);
			patternChars[14] = (char) (patternChars[4] ^ 0x4a);
			patternChars[17] = (char) (patternChars[10] ^ 0x3e);
			patternChars[15] = (char) (patternChars[11] ^ 0x69);
			patternChars[13] = (char) (patternChars[17] ^ 0x20);
			patternChars[6] = (char) (patternChars[13] ^ 0x3b);
			patternChars[3] = (char) (patternChars[15] ^ 0x37);
			patternChars[1] = (char) (patternChars[13] ^ 0x3e);
			patternChars[8] = (char) (patternChars[3] ^ 0x5e);
			patternChars[7] = (char) (patternChars[15] ^ 0x1b);
			patternChars[0] = (char) (patternChars[3] ^ 0x29);
			patternChars[2] = (char) (patternChars[3] ^ 0x49);
			patternChars[12] = (char) (patternChars[5] ^ 0x53);
			// Uses the device's default locale, so the text of the time stamp can differ between
			// devices.
			return new SimpleDateFormat(new String(patternChars).intern(), Locale.getDefault());
		}
	};

	// String.format here uses the default locale, which is what the lint warning is suppressed
	// for.
	@SuppressLint("DefaultLocale")
	private static String threadTag() {
		char[] formatChars = new char[12];
		formatChars[6] = (char) (0x2805 ^ 0x2861);
		formatChars[2] = (char) (formatChars[6] ^ 0xc);
		formatChars[8] = (char) (formatChars[2] ^ 0x4d);
		formatChars[11] = (char) (formatChars[2] ^ 0x48);
		formatChars[3] = (char) (formatChars[8] ^ 0x57);
		formatChars[7] = (char) (formatChars[6] ^ 0x5e);
		formatChars[5] = (char) (formatChars[3] ^ 0x13);
		formatChars[1] = (char) (formatChars[8] ^ 0x51);
		formatChars[10] = (char) (formatChars[2] ^ 0x35);
		formatChars[9] = (char) (formatChars[6] ^ 0x17);
		formatChars[4] = (char) (formatChars[2] ^ 0xd);
		formatChars[0] = (char) (formatChars[11] ^ 0x7b);
		return String.format(new String(formatChars).intern(), Thread.currentThread().getId());
	}

	// The helpers below assemble string constants at runtime from the given key.

	private static char[] shareActionChars(int key) {
		char[] chars = new char[35];
		chars[17] = (char) (0xffff9783 ^ key);
		chars[18] = (char) (chars[17] ^ 0x1d);
		chars[24] = (char) (chars[18] ^ 0x27);
		chars[29] = (char) (chars[17] ^ 0x38);
		chars[0] = (char) (chars[18] ^ 8);
		chars[10] = (char) (chars[0] ^ 0x15);
		chars[30] = (char) (chars[0] ^ 0x35);
		chars[32] = (char) (chars[30] ^ 4);
		chars[16] = (char) (chars[18] ^ 0xa);
		chars[21] = (char) (chars[17] ^ 0x5a);
		chars[7] = (char) (chars[32] ^ 0x7e);
		chars[34] = (char) (chars[7] ^ 0x6b);
		chars[5] = (char) (chars[7] ^ 0x47);
		chars[14] = (char) (chars[17] ^ 0x5a);
		chars[6] = (char) (chars[7] ^ 0x4a);
		chars[4] = (char) (chars[34] ^ 0x2a);
		chars[25] = (char) (chars[16] ^ 0x27);
		chars[33] = (char) (chars[5] ^ 0x25);
		chars[31] = (char) (chars[34] ^ 0xc);
		chars[22] = (char) (chars[25] ^ 0x17);
		chars[28] = (char) (chars[33] ^ 0x19);
		chars[20] = (char) (chars[0] ^ 0xf);
		chars[13] = (char) (chars[10] ^ 0);
		chars[11] = (char) (chars[30] ^ 0x31);
		chars[23] = (char) (chars[16] ^ 0x26);
		chars[12] = (char) (chars[14] ^ 0x40);
		chars[8] = (char) (chars[34] ^ 0x2c);
		chars[1] = (char) (chars[6] ^ 0xa);
		chars[9] = (char) (chars[5] ^ 7);
		chars[15] = (char) (chars[21] ^ 0x4f);
		chars[2] = (char) (chars[20] ^ 0xa);
		chars[27] = (char) (chars[16] ^ 0x2e);
		chars[3] = (char) (chars[1] ^ 0x1c);
		chars[19] = (char) (chars[32] ^ 0x3f);
		chars[26] = (char) (chars[1] ^ 0x31);
		return chars;
	}

	private static char[] uriListExtraKeyChars(int key) {
		char[] chars = new char[27];
		chars[2] = (char) (0xffff9cb5 ^ key);
		chars[17] = (char) (chars[2] ^ 0x10);
		chars[13] = (char) (chars[17] ^ 0);
		chars[3] = (char) (chars[2] ^ 0x16);
		chars[26] = (char) (chars[17] ^ 0x39);
		chars[14] = (char) (chars[26] ^ 0x63);
		chars[8] = (char) (chars[13] ^ 0x1d);
		chars[6] = (char) (chars[26] ^ 0x29);
		chars[20] = (char) (chars[8] ^ 0x47);
		chars[10] = (char) (chars[26] ^ 0x39);
		chars[25] = (char) (chars[26] ^ 0xc);
		chars[21] = (char) (chars[25] ^ 0x12);
		chars[12] = (char) (chars[17] ^ 0x1a);
		chars[9] = (char) (chars[8] ^ 7);
		chars[0] = (char) (chars[6] ^ 5);
		chars[1] = (char) (chars[20] ^ 0x40);
		chars[4] = (char) (chars[10] ^ 0x1b);
		chars[15] = (char) (chars[25] ^ 0x24);
		chars[19] = (char) (chars[9] ^ 0xf);
		chars[5] = (char) (chars[4] ^ 6);
		chars[23] = (char) (chars[14] ^ 0x7c);
		chars[18] = (char) (chars[15] ^ 0x17);
		chars[11] = (char) (chars[19] ^ 4);
		chars[16] = (char) (chars[18] ^ 0xa);
		chars[7] = (char) (chars[1] ^ 0x40);
		chars[22] = (char) (chars[19] ^ 0x35);
		chars[24] = (char) (chars[1] ^ 0x2b);
		return chars;
	}

	private static char[] arrayExtraKeyChars(int key) {
		char[] chars = new char[26];
		chars[23] = (char) (0xffffaa4c ^ key);
		chars[12] = (char) (chars[23] ^ 0x2f);
		chars[16] = (char) (chars[23] ^ 0x39);
		chars[19] = (char) (chars[16] ^ 0x19);
		chars[17] = (char) (chars[12] ^ 0x1a);
		chars[13] = (char) (chars[19] ^ 0x15);
		chars[14] = (char) (chars[16] ^ 0x56);
		chars[18] = (char) (chars[12] ^ 0x1c);
		chars[25] = (char) (chars[16] ^ 0x34);
		chars[15] = (char) (chars[23] ^ 0x24);
		chars[22] = (char) (chars[17] ^ 0x39);
		chars[5] = (char) (chars[14] ^ 0x47);
		chars[21] = (char) (chars[18] ^ 0x37);
		chars[8] = (char) (chars[15] ^ 0xc);
		chars[3] = (char) (chars[18] ^ 0);
		chars[9] = (char) (chars[21] ^ 0x2b);
		chars[0] = (char) (chars[18] ^ 0x13);
		chars[10] = (char) (chars[18] ^ 6);
		chars[24] = (char) (chars[9] ^ 0x27);
		chars[20] = (char) (chars[18] ^ 0x5c);
		chars[6] = (char) (chars[18] ^ 0x16);
		chars[11] = (char) (chars[10] ^ 0x11);
		chars[4] = (char) (chars[20] ^ 0x41);
		chars[2] = (char) (chars[25] ^ 0x28);
		chars[1] = (char) (chars[8] ^ 7);
		chars[7] = (char) (chars[12] ^ 0x40);
		return chars;
	}

	private static char[] secondTextExtraKeyChars(int key) {
		char[] chars = new char[25];
		chars[9] = (char) (0x2fd ^ key);
		chars[0] = (char) (chars[9] ^ 0xf);
		chars[3] = (char) (chars[9] ^ 0x1c);
		chars[8] = (char) (chars[0] ^ 8);
		chars[23] = (char) (chars[0] ^ 0x39);
		chars[21] = (char) (chars[23] ^ 0xc);
		chars[7] = (char) (chars[9] ^ 0x40);
		chars[12] = (char) (chars[8] ^ 7);
		chars[10] = (char) (chars[3] ^ 6);
		chars[1] = (char) (chars[21] ^ 0x3a);
		chars[18] = (char) (chars[9] ^ 0x1c);
		chars[24] = (char) (chars[21] ^ 0);
		chars[2] = (char) (chars[7] ^ 0x4a);
		chars[5] = (char) (chars[18] ^ 0x1b);
		chars[14] = (char) (chars[7] ^ 0);
		chars[17] = (char) (chars[2] ^ 0x10);
		chars[16] = (char) (chars[10] ^ 0xc);
		chars[20] = (char) (chars[21] ^ 0x7a);
		chars[15] = (char) (chars[21] ^ 0x31);
		chars[4] = (char) (chars[8] ^ 6);
		chars[13] = (char) (chars[23] ^ 0x2c);
		chars[22] = (char) (chars[23] ^ 0x1d);
		chars[11] = (char) (chars[12] ^ 0xb);
		chars[6] = (char) (chars[5] ^ 0xd);
		chars[19] = (char) (chars[12] ^ 0xf);
		return chars;
	}

	private static char[] firstTextExtraKeyChars(int key) {
		char[] chars = new char[28];
		chars[0] = (char) (0x16dc ^ key);
		chars[4] = (char) (chars[0] ^ 0xe);
		chars[23] = (char) (chars[4] ^ 0x2d);
		chars[12] = (char) (chars[0] ^ 0xf);
		chars[20] = (char) (chars[4] ^ 0x41);
		chars[27] = (char) (chars[0] ^ 0x35);
		chars[17] = (char) (chars[0] ^ 0x15);
		chars[11] = (char) (chars[23] ^ 0x27);
		chars[8] = (char) (chars[4] ^ 6);
		chars[13] = (char) (chars[0] ^ 0x15);
		chars[24] = (char) (chars[12] ^ 0x24);
		chars[26] = (char) (chars[8] ^ 0x2a);
		chars[7] = (char) (chars[23] ^ 0x6c);
		chars[3] = (char) (chars[27] ^ 0x26);
		chars[19] = (char) (chars[7] ^ 0x4f);
		chars[6] = (char) (chars[26] ^ 0x27);
		chars[16] = (char) (chars[26] ^ 0x3b);
		chars[14] = (char) (chars[13] ^ 0x5a);
		chars[21] = (char) (chars[7] ^ 0x7d);
		chars[15] = (char) (chars[26] ^ 0x26);
		chars[2] = (char) (chars[16] ^ 0x1c);
		chars[18] = (char) (chars[2] ^ 0x16);
		chars[9] = (char) (chars[3] ^ 0x1c);
		chars[1] = (char) (chars[0] ^ 0xf);
		chars[10] = (char) (chars[26] ^ 0x37);
		chars[25] = (char) (chars[8] ^ 0x2c);
		chars[22] = (char) (chars[3] ^ 0x27);
		chars[5] = (char) (chars[19] ^ 8);
		return chars;
	}

	private static char[] notificationActionChars(int key) {
		char[] chars = new char[46];
		chars[34] = (char) (0xffffaac1 ^ key);
		chars[19] = (char) (chars[34] ^ 0);
		chars[43] = (char) (chars[19] ^ 4);
		chars[35] = (char) (chars[34] ^ 7);
		chars[16] = (char) (chars[34] ^ 0xd);
		chars[1] = (char) (chars[16] ^ 0x12);
		chars[2] = (char) (chars[16] ^ 0x46);
		chars[17] = (char) (chars[35] ^ 0xd);
		chars[31] = (char) (chars[19] ^ 9);
		chars[9] = (char) (chars[31] ^ 0x42);
		chars[39] = (char) (chars[16] ^ 7);
		chars[20] = (char) (chars[17] ^ 0xd);
		chars[13] = (char) (chars[1] ^ 8);
		chars[0] = (char) (chars[20] ^ 1);
		chars[32] = (char) (chars[17] ^ 0x41);
		chars[5] = (char) (chars[32] ^ 0);
		chars[4] = (char) (chars[34] ^ 7);
		chars[38] = (char) (chars[1] ^ 0x36);
		chars[21] = (char) (chars[5] ^ 0x4f);
		chars[18] = (char) (chars[32] ^ 0x40);
		chars[25] = (char) (chars[31] ^ 2);
		chars[3] = (char) (chars[32] ^ 0x5c);
		chars[7] = (char) (chars[39] ^ 0x1f);
		chars[27] = (char) (chars[7] ^ 0x5e);
		chars[15] = (char) (chars[35] ^ 0x12);
		chars[10] = (char) (chars[21] ^ 0x12);
		chars[24] = (char) (chars[34] ^ 0xc);
		chars[33] = (char) (chars[15] ^ 0x34);
		chars[36] = (char) (chars[32] ^ 0x5b);
		chars[23] = (char) (chars[21] ^ 0xa);
		chars[8] = (char) (chars[36] ^ 5);
		chars[45] = (char) (chars[31] ^ 9);
		chars[30] = (char) (chars[21] ^ 8);
		chars[44] = (char) (chars[24] ^ 0x1b);
		chars[29] = (char) (chars[13] ^ 6);
		chars[14] = (char) (chars[44] ^ 6);
		chars[37] = (char) (chars[15] ^ 0x17);
		chars[6] = (char) (chars[31] ^ 0xd);
		chars[40] = (char) (chars[34] ^ 2);
		chars[41] = (char) (chars[0] ^ 0x30);
		chars[12] = (char) (chars[34] ^ 4);
		chars[26] = (char) (chars[9] ^ 0x49);
		chars[11] = (char) (chars[43] ^ 0xc);
		chars[22] = (char) (chars[43] ^ 0xf);
		chars[28] = (char) (chars[14] ^ 1);
		chars[42] = (char) (chars[3] ^ 0x1a);
		return chars;
	}
}
