package com.evnorix.rbcz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.util.DateUtils;
import com.evnorix.rbcz.util.DebugLog;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.TimeZone;

import javax.inject.Inject;

@AndroidEntryPoint
public class TimeChangedReceiver extends Hilt_TimeChangedReceiver
{
    @Inject PreferencesProvider preferences;

    @Override
    public void onReceive(Context context, Intent intent)
    {
    	super.onReceive(context, intent);
        char[] chars = new char[14];
        chars[13] = (char) (0x1df9 ^ 0x1dd9);
        chars[3] = (char) (chars[13] ^ 0x45);
        chars[4] = (char) (chars[3] ^ 0x45);
        chars[0] = (char) (chars[3] ^ 0x31);
        chars[2] = (char) (chars[4] ^ 0x4d);
        chars[7] = (char) (chars[0] ^ 0x15);
        chars[1] = (char) (chars[2] ^ 4);
        chars[11] = (char) (chars[2] ^ 0x29);
        chars[12] = (char) (chars[0] ^ 0x6e);
        chars[8] = (char) (chars[0] ^ 0x1a);
        chars[10] = (char) (chars[8] ^ 0xb);
        chars[6] = (char) (chars[10] ^ 0xd);
        chars[5] = (char) (chars[3] ^ 0x26);
        chars[9] = (char) (chars[7] ^ 6);
        DebugLog.info(new String(chars).intern() + intent.getAction());
        final BroadcastReceiver.PendingResult pendingResult = goAsync();  // extends the receiver onReceive lifecycle
        new Task(pendingResult, context, intent, preferences).execute();
    }

    private static class Task extends AsyncTask<Void, Void, Void>
    {
        private final PendingResult pendingResult;
        private final Intent intent;
        private final Context context;
        private final PreferencesProvider preferences;

        private Task(final BroadcastReceiver.PendingResult pendingResult,
                     final Context context, final Intent intent,
                     PreferencesProvider preferences)
        {
        	super();
            this.pendingResult = pendingResult;
            this.intent        = intent;
            this.context       = context;
            this.preferences   = preferences;
        }

        @Override
        protected Void doInBackground(final Void... params)
        {
            Context appContext = context.getApplicationContext();
            char[] chars = new char[12];
            chars[2] = (char) (0x4537 ^ 0x4541);
            chars[11] = (char) (chars[2] ^ 0x18);
            chars[9] = (char) (chars[2] ^ 0x1f);
            chars[6] = (char) (chars[9] ^ 0xc);
            chars[1] = (char) (chars[11] ^ 7);
            chars[0] = (char) (chars[11] ^ 2);
            chars[3] = (char) (chars[11] ^ 0xb);
            chars[5] = (char) (chars[0] ^ 0x1f);
            chars[4] = (char) (chars[5] ^ 0x2c);
            chars[10] = (char) (chars[4] ^ 0x30);
            chars[7] = (char) (chars[3] ^ 0x16);
            chars[8] = (char) (chars[0] ^ 0x1f);
            final ISessionManager m = (ISessionManager) appContext.getSystemService(
            		new String(chars).intern());
            if (m != null && m.isFirstLaunch())
                m.setBiometryEnabled(true);

            String action = intent.getAction();
            if (new String(buildMatchChars(1592720997 - 1317835155 - 7)).intern().equals(action)) {
                final String timeZoneID = TimeZone.getDefault().getID();
                preferences.setDeviceId(timeZoneID);
                TimeZone.setDefault(DateUtils.timeZone);
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void aVoid)
        {
        	super.onPostExecute(aVoid);
            pendingResult.finish();
        }

        private char[] buildMatchChars(int seed)
        {
            char[] chars = new char[38];
            chars[12] = (char) (0x6ca5 ^ seed);
            chars[28] = (char) (chars[12] ^ 0x20);
            chars[20] = (char) (chars[12] ^ 0);
            chars[7] = (char) (chars[12] ^ 0x40);
            chars[10] = (char) (chars[20] ^ 0x1a);
            chars[34] = (char) (chars[12] ^ 0x20);
            chars[37] = (char) (chars[20] ^ 0x2a);
            chars[15] = (char) (chars[28] ^ 0x2f);
            chars[3] = (char) (chars[7] ^ 0x5c);
            chars[4] = (char) (chars[3] ^ 0x1d);
            chars[31] = (char) (chars[20] ^ 0x2d);
            chars[13] = (char) (chars[4] ^ 0x1b);
            chars[11] = (char) (chars[28] ^ 0x2b);
            chars[6] = (char) (chars[7] ^ 0x4a);
            chars[36] = (char) (chars[31] ^ 6);
            chars[18] = (char) (chars[20] ^ 7);
            chars[9] = (char) (chars[6] ^ 0xa);
            chars[23] = (char) (chars[31] ^ 0xa);
            chars[22] = (char) (chars[28] ^ 0x1a);
            chars[33] = (char) (chars[18] ^ 0x28);
            chars[35] = (char) (chars[28] ^ 9);
            chars[27] = (char) (chars[10] ^ 0x3b);
            chars[25] = (char) (chars[27] ^ 0xa);
            chars[29] = (char) (chars[15] ^ 0x24);
            chars[0] = (char) (chars[34] ^ 0x2f);
            chars[2] = (char) (chars[18] ^ 0xd);
            chars[8] = (char) (chars[3] ^ 0x1b);
            chars[17] = (char) (chars[36] ^ 0x31);
            chars[1] = (char) (chars[31] ^ 0x2d);
            chars[30] = (char) (chars[9] ^ 0x31);
            chars[32] = (char) (chars[8] ^ 0x21);
            chars[19] = (char) (chars[31] ^ 0x2c);
            chars[16] = (char) (chars[2] ^ 7);
            chars[21] = (char) (chars[36] ^ 0x6b);
            chars[26] = (char) (chars[25] ^ 0x1f);
            chars[14] = (char) (chars[9] ^ 0x40);
            chars[5] = (char) (chars[22] ^ 0x3d);
            chars[24] = (char) (chars[11] ^ 0x28);
            return chars;
        }
    }
}
