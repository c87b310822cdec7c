/*
 * Handles a broadcast by logging its action and passing the work to a background task. goAsync
 * keeps the broadcast open while that task runs, so onReceive returns at once. The task looks up a
 * system service by a name built from a char array, and sets its active flag if it is a
 * SessionManager whose observeUnits reports true. If the intent's action equals a second built
 * string, the task saves the current default time zone ID through PreferencesProvider. It then
 * resets the process default zone to TimeConstants.DEFAULT_ZONE. onPostExecute finishes the
 * pending result, which must happen once per broadcast.
 */
package eu.inmite.android.rbcz.mobilbank.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.evnorix.rbcz.util.Logger;
import com.evnorix.rbcz.util.TimeConstants;

import session.SessionManager;

import eu.inmite.android.rbcz.mobilbank.PreferencesProvider;

import java.util.TimeZone;

public class TimeChangedReceiver extends BroadcastReceiver {


	/**
	 * Carries the goAsync result, the receiving context and the intent from onReceive to a
	 * background thread. An AsyncTask may be executed only once, so each broadcast gets a new
	 * instance.
	 */
	private static class TimeChangeTask extends AsyncTask< Void, Void, Void > {


		/**
		 * Kept so that onPostExecute can hand the broadcast back to the system after the
		 * background work ends.
		 */
		private final PendingResult pendingResult;
		private final Intent intent;
		private final Context context;

		private TimeChangeTask(PendingResult pendingResult, Context context, Intent intent) {
			this.pendingResult = pendingResult;
			this.intent = intent;
			this.context = context;
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// The application context is used for the service lookup, while the receiver context
			// is still passed to PreferencesProvider below.
			Context context = this.context.getApplicationContext();

			// Assembles the 12-character service name with XOR steps, and the order of assignments
			// matters because each element after the first is derived from one set before it.
			char[] serviceChars = new char[12];
			serviceChars[0] = (char) (0x420d ^ 0x4261);
			serviceChars[10] = (char) (serviceChars[0] ^ 3);
			serviceChars[1] = (char) (serviceChars[10] ^ 6);
			serviceChars[3] = (char) (serviceChars[0] ^ 9);
			serviceChars[8] = (char) (serviceChars[1] ^ 0x1a);
			serviceChars[4] = (char) (serviceChars[10] ^ 0x30);
			serviceChars[11] = (char) (serviceChars[4] ^ 0x31);
			serviceChars[7] = (char) (serviceChars[8] ^ 0);
			serviceChars[9] = (char) (serviceChars[3] ^ 0xc);
			serviceChars[6] = (char) (serviceChars[10] ^ 0xa);
			serviceChars[2] = (char) (serviceChars[9] ^ 0x1f);
			serviceChars[5] = (char) (serviceChars[10] ^ 0x1c);
			// getSystemService returns null for an unknown name, and the check below handles that
			// case before the flag is touched.
			SessionManager sessionManager = (SessionManager) context.getSystemService(new String(serviceChars).intern());
			// observeUnits gates the flag, so this code only ever sets it to true and never clears
			// it.
			if (sessionManager != null && sessionManager.observeUnits()) {
				sessionManager.setActiveFlag(true);
			}

			String action = intent.getAction();

			/*
			 * remembers the current default time zone and restores
			 * the application's own default one
			 */
			char[] actionChars = buildChars(189579582 + 1392303024 + 40);
			// The seed is a fixed sum, so buildChars yields the same 38 characters on every
			// broadcast, and only a matching action triggers the time zone step.
			if (new String(actionChars).intern().equals(action)) {
				// The current default is read before setDefault replaces it, so the stored ID is
				// the zone in effect when the broadcast arrived, saved through setAddress.
				String id = TimeZone.getDefault().getID();
				PreferencesProvider.from(this.context).setAddress(id);
				// setDefault changes the default for the whole process, so later date handling in
				// the app uses TimeConstants.DEFAULT_ZONE instead of the device zone.
				TimeZone.setDefault(TimeConstants.DEFAULT_ZONE);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the main thread after doInBackground returns, and finish releases the
			// broadcast that goAsync kept open.
			pendingResult.finish();
		}

		/**
		 * Derives all 38 characters from the seed. Element 13 comes from the seed, and each other
		 * element is XORed from one already set, so the lines cannot be reordered. The char cast
		 * keeps only the low 16 bits of each XOR.
		 */
		private char[] buildChars(int seed) {
			char[] chars = new char[38];
			chars[13] = (char) (0xffff9d62 ^ seed);
			chars[3] = (char) (chars[13] ^ 6);
			chars[10] = (char) (chars[3] ^ 6);
			chars[6] = (char) (chars[3] ^ 0x16);
			chars[15] = (char) (chars[3] ^ 0x13);
			chars[14] = (char) (chars[10] ^ 0x5a);
			chars[18] = (char) (chars[13] ^ 0x1d);
			chars[25] = (char) (chars[15] ^ 0x24);
			chars[9] = (char) (chars[13] ^ 0x1a);
			chars[28] = (char) (chars[18] ^ 0x27);
			chars[11] = (char) (chars[13] ^ 0x11);
			chars[24] = (char) (chars[28] ^ 3);
			chars[2] = (char) (chars[15] ^ 5);
			chars[34] = (char) (chars[11] ^ 0x2b);
			chars[27] = (char) (chars[10] ^ 0x3b);
			chars[8] = (char) (chars[28] ^ 0x27);
			chars[33] = (char) (chars[13] ^ 0x35);
			chars[20] = (char) (chars[27] ^ 0x21);
			chars[22] = (char) (chars[14] ^ 0x7a);
			chars[26] = (char) (chars[9] ^ 0x34);
			chars[35] = (char) (chars[25] ^ 2);
			chars[30] = (char) (chars[13] ^ 0x2b);
			chars[23] = (char) (chars[3] ^ 0x3b);
			chars[36] = (char) (chars[14] ^ 0x6b);
			chars[37] = (char) (chars[15] ^ 0x25);
			chars[19] = (char) (chars[30] ^ 0x30);
			chars[17] = (char) (chars[15] ^ 0x15);
			chars[1] = (char) (chars[11] ^ 0xb);
			chars[16] = (char) (chars[11] ^ 6);
			chars[5] = (char) (chars[22] ^ 0x3d);
			chars[31] = (char) (chars[33] ^ 2);
			chars[0] = (char) (chars[10] ^ 0x15);
			chars[21] = (char) (chars[35] ^ 0x69);
			chars[4] = (char) (chars[33] ^ 0x2e);
			chars[12] = (char) (chars[28] ^ 0x20);
			chars[7] = (char) (chars[25] ^ 0x6b);
			chars[29] = (char) (chars[12] ^ 0x2b);
			chars[32] = (char) (chars[10] ^ 0x3c);
			return chars;
		}
	}


	/**
	 * Runs on the main thread, so the lookup and preference work are passed to TimeChangeTask
	 * rather than done here.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Builds a fixed 14-character log prefix with chained XOR steps, then appends the action
		// so that each broadcast is logged.
		char[] chars = new char[14];
		chars[12] = (char) (0x1f3f ^ 0x1f05);
		chars[10] = (char) (chars[12] ^ 0x7f);
		chars[0] = (char) (chars[12] ^ 0x6e);
		chars[4] = (char) (chars[12] ^ 0x1a);
		chars[13] = (char) (chars[10] ^ 0x65);
		chars[7] = (char) (chars[0] ^ 0x15);
		chars[1] = (char) (chars[12] ^ 0x53);
		chars[8] = (char) (chars[1] ^ 0x27);
		chars[3] = (char) (chars[1] ^ 0xc);
		chars[2] = (char) (chars[8] ^ 0x23);
		chars[9] = (char) (chars[8] ^ 9);
		chars[5] = (char) (chars[1] ^ 0x2a);
		chars[11] = (char) (chars[3] ^ 0x21);
		chars[6] = (char) (chars[1] ^ 0x21);
		Logger.info(new String(chars).intern() + intent.getAction());

		// goAsync must be called inside onReceive, and it keeps the broadcast open after this
		// method returns until the task calls finish.
		final PendingResult pendingResult = goAsync();
		final TimeChangeTask task = new TimeChangeTask(pendingResult, context, intent);
		task.execute();
	}

}
