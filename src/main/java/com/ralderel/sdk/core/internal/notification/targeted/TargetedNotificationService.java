/*
 * Handles a started-service command that carries a targeted notification. The intent extras are
 * flattened to a string map, and a type and a JSON payload are read from it. When both exist, the
 * payload is parsed and its nested data map goes to dispatchAction together with the type. The
 * service stops itself after every command and asks not to be restarted.
 */
package com.ralderel.sdk.core.internal.notification.targeted;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.internal.notification.RalderelNotificationHelper;

import java.util.Map;

public class TargetedNotificationService extends Service {

    /**
     * Looks up one entry of the parsed payload under a four-character key built at runtime. It
     * forwards the entry only when the entry is a Map. A missing entry or any other type is
     * ignored.
     */
    private void dispatchNotification(Map<String, Object> payload, String type) {
        char[] chars = new char[4];
        chars[1] = (char) (0x1d20 ^ 0x1d41);
        chars[3] = (char) (chars[1] ^ 0);
        chars[0] = (char) (chars[3] ^ 5);
        chars[2] = (char) (chars[0] ^ 0x10);
        Object data = payload.get(new String(chars).intern());

        if (data instanceof Map<?, ?>) {
            // The instanceof check only proves the value is a Map. The String key and value types
            // are assumed by the unchecked cast.
            TargetedNotificationHandlerKt.dispatchAction(type, (Map<String, String>) data);
        }
    }

    /**
     * Returning null means clients cannot bind. The service is only ever started with an intent.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Not implemented
        return null;
    }

    /**
     * All three exit paths call stopSelf and return START_NOT_STICKY. The system therefore does
     * not recreate the service after killing it, whether or not a command was dispatched.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // A null intent or an intent without extras skips straight to stopping.
        if (intent != null && intent.getExtras() != null) {
            Map<String, String> extras = RalderelNotificationHelper.bundleToMap(intent.getExtras());

            char[] firstChars = new char[13];
            firstChars[6] = (char) (0x4f84 ^ 0x4fdb);
            firstChars[11] = (char) (firstChars[6] ^ 0x30);
            firstChars[8] = (char) (firstChars[6] ^ 0x3c);
            firstChars[5] = (char) (firstChars[11] ^ 0x1b);
            firstChars[7] = (char) (firstChars[5] ^ 0x15);
            firstChars[10] = (char) (firstChars[7] ^ 8);
            firstChars[2] = (char) (firstChars[11] ^ 0x1d);
            firstChars[12] = (char) (firstChars[6] ^ 0x31);
            firstChars[0] = (char) (firstChars[10] ^ 0x1d);
            firstChars[9] = (char) (firstChars[8] ^ 0x17);
            firstChars[3] = (char) (firstChars[9] ^ 0x13);
            firstChars[4] = (char) (firstChars[8] ^ 6);
            firstChars[1] = (char) (firstChars[11] ^ 0xe);
            // Key strings for the type and payload entries are assembled character by character at
            // runtime before the lookup. Map.get returns null when the key is absent.
            String type = extras.get(new String(firstChars).intern());
            char[] secondChars = new char[11];
            secondChars[8] = (char) (0xffffbee0 ^ 0xffffbe81);
            secondChars[10] = (char) (secondChars[8] ^ 0);
            secondChars[2] = (char) (secondChars[8] ^ 0x13);
            secondChars[9] = (char) (secondChars[8] ^ 0x15);
            secondChars[3] = (char) (secondChars[2] ^ 0x15);
            secondChars[5] = (char) (secondChars[10] ^ 0x15);
            secondChars[1] = (char) (secondChars[9] ^ 0x15);
            secondChars[4] = (char) (secondChars[5] ^ 0x11);
            secondChars[6] = (char) (secondChars[8] ^ 0x3e);
            secondChars[0] = (char) (secondChars[4] ^ 0x11);
            secondChars[7] = (char) (secondChars[0] ^ 0x10);
            String payload = extras.get(new String(secondChars).intern());

            // Both values must be present. Otherwise nothing is parsed and the service stops at
            // the next step.
            if (type != null && payload != null) {
                Map<String, Object> payloadMap = TargetedNotificationHandlerKt.parseJsonToMap(payload);
                dispatchNotification(payloadMap, type);
                stopSelf();

                return START_NOT_STICKY;
            }

            stopSelf();
            return START_NOT_STICKY;
        }

        stopSelf();
        return START_NOT_STICKY;
    }
}
