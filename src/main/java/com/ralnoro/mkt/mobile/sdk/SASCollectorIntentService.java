package com.ralnoro.mkt.mobile.sdk;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.location.LocationResult;
import com.ralnoro.mkt.mobile.sdk.domain.PushData;
import com.ralnoro.mkt.mobile.sdk.iam.SASMobileMessagingDelegate2;
import com.ralnoro.mkt.mobile.sdk.tasks.LoadGeofencesTask;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.util.HashMap;
import java.util.Map;

public class SASCollectorIntentService extends IntentService {
    public static final String tag;
    public static final String logAction;
    public static final String locationAction;
    public static final String pushDataAction;
    public static final String notificationAction;
    public static final String groupKey;
    public static final String pushDataExtra;
    public static final String sourceKey;
    public static final String titleKey;
    public static final String taskIdExtra;
    public static final String templateExtra;
    public static final String messageKey;
    public static final String typeExtra;
    public static final String campaignExtra;
    public static final String messageExtra;
    private SharedPreferences preferences = null;

    public SASCollectorIntentService() {
        super(SASCollectorIntentService.class.getSimpleName());
    }

    private void handleLocation(Intent intent) {
        Bundle extras = intent.getExtras();
        final char[] key = new char[8];
        key[5] = (char) (0xfffffcc8 ^ 0xfffffca1);
        key[7] = (char) (key[5] ^ 7);
        key[0] = (char) (key[7] ^ 2);
        key[1] = (char) (key[7] ^ 1);
        key[6] = (char) (key[1] ^ 0);
        key[3] = (char) (key[1] ^ 0xe);
        key[4] = (char) (key[6] ^ 0x1b);
        key[2] = (char) (key[3] ^ 2);
        Location location = (Location) extras.getParcelable(new String(key).intern());
        if (location == null && LocationResult.hasResult(intent)) {
            location = LocationResult.extractResult(intent).getLastLocation();
        }
        if (location != null) {
            final StringBuilder sb = new StringBuilder();
            final char[] message = new char[17];
            message[16] = (char) (0xd6d ^ 0xd4d);
            message[9] = (char) (message[16] ^ 0x55);
            message[10] = (char) (message[9] ^ 5);
            message[11] = (char) (message[16] ^ 0x44);
            message[14] = (char) (message[10] ^ 0x15);
            message[2] = (char) (message[10] ^ 0x13);
            message[6] = (char) (message[9] ^ 0x1a);
            message[8] = (char) (message[2] ^ 0x43);
            message[5] = (char) (message[11] ^ 0xd);
            message[3] = (char) (message[8] ^ 0x41);
            message[1] = (char) (message[3] ^ 0xe);
            message[13] = (char) (message[11] ^ 0x10);
            message[15] = (char) (message[3] ^ 0x5b);
            message[7] = (char) (message[8] ^ 0x4e);
            message[12] = (char) (message[5] ^ 8);
            message[0] = (char) (message[12] ^ 0x2d);
            message[4] = (char) (message[8] ^ 0x54);
            sb.append(new String(message).intern());
            sb.append(location);
            SLog.verbose(tag, sb.toString());
            final LoadGeofencesTask loadGeofencesTask = new LoadGeofencesTask(InternalSingleton.getInternalInstance().getApplication2(), location);
            InternalSingleton.executeTask(loadGeofencesTask);
        }
    }

    private void handlePushData(final String str) {
        final StringBuilder sb = new StringBuilder();
        final char[] prefix = new char[11];
        prefix[4] = (char) (0xffff9c52 ^ 0xffff9c72);
        prefix[1] = (char) (prefix[4] ^ 0x55);
        prefix[3] = (char) (prefix[1] ^ 0x1d);
        prefix[2] = (char) (prefix[3] ^ 0x1b);
        prefix[5] = (char) (prefix[3] ^ 0xc);
        prefix[0] = (char) (prefix[3] ^ 0x38);
        prefix[7] = (char) (prefix[0] ^ 0x24);
        prefix[8] = (char) (prefix[5] ^ 5);
        prefix[9] = (char) (prefix[7] ^ 0x4e);
        prefix[10] = (char) (prefix[3] ^ 0x48);
        prefix[6] = (char) (prefix[1] ^ 0x14);
        sb.append(new String(prefix).intern());
        sb.append(str);
        SLog.verbose(tag, sb.toString());

        final PushData pushData = (PushData) new JsonHandler().fromJson(str, PushData.class);
        if (pushData == null) {
            final char[] corrupted = new char[45];
            corrupted[29] = (char) (0x729f ^ 0x72bf);
            corrupted[35] = (char) (corrupted[29] ^ 0x45);
            corrupted[16] = (char) (corrupted[35] ^ 0x35);
            corrupted[15] = (char) (corrupted[29] ^ 0);
            corrupted[27] = (char) (corrupted[16] ^ 0x3f);
            corrupted[1] = (char) (corrupted[16] ^ 0x31);
            corrupted[14] = (char) (corrupted[16] ^ 0x35);
            corrupted[24] = (char) (corrupted[16] ^ 0x70);
            corrupted[43] = (char) (corrupted[1] ^ 4);
            corrupted[34] = (char) (corrupted[29] ^ 0x4c);
            corrupted[28] = (char) (corrupted[15] ^ 0x4d);
            corrupted[40] = (char) (corrupted[28] ^ 0x1e);
            corrupted[39] = (char) (corrupted[15] ^ 0x53);
            corrupted[3] = (char) (corrupted[39] ^ 0x1f);
            corrupted[19] = (char) (corrupted[27] ^ 7);
            corrupted[30] = (char) (corrupted[16] ^ 0x3d);
            corrupted[11] = (char) (corrupted[28] ^ 0xc);
            corrupted[4] = (char) (corrupted[30] ^ 8);
            corrupted[21] = (char) (corrupted[24] ^ 0x41);
            corrupted[0] = (char) (corrupted[19] ^ 0x2e);
            corrupted[17] = (char) (corrupted[19] ^ 0x1d);
            corrupted[9] = (char) (corrupted[24] ^ 0);
            corrupted[31] = (char) (corrupted[17] ^ 0x1a);
            corrupted[12] = (char) (corrupted[16] ^ 0x22);
            corrupted[32] = (char) (corrupted[39] ^ 0x11);
            corrupted[18] = (char) (corrupted[12] ^ 1);
            corrupted[5] = (char) (corrupted[24] ^ 0x44);
            corrupted[25] = (char) (corrupted[16] ^ 0x36);
            corrupted[44] = (char) (corrupted[29] ^ 0xe);
            corrupted[10] = (char) (corrupted[30] ^ 0x1d);
            corrupted[36] = (char) (corrupted[32] ^ 0x42);
            corrupted[2] = (char) (corrupted[11] ^ 8);
            corrupted[38] = (char) (corrupted[2] ^ 0xc);
            corrupted[41] = (char) (corrupted[44] ^ 0x4f);
            corrupted[6] = (char) (corrupted[30] ^ 0x4d);
            corrupted[23] = (char) (corrupted[14] ^ 4);
            corrupted[26] = (char) (corrupted[30] ^ 0x1f);
            corrupted[7] = (char) (corrupted[6] ^ 0x54);
            corrupted[13] = (char) (corrupted[28] ^ 0x1e);
            corrupted[33] = (char) (corrupted[9] ^ 0x49);
            corrupted[22] = (char) (corrupted[10] ^ 4);
            corrupted[20] = (char) (corrupted[29] ^ 0x64);
            corrupted[8] = (char) (corrupted[12] ^ 0x1d);
            corrupted[42] = (char) (corrupted[11] ^ 6);
            corrupted[37] = (char) (corrupted[25] ^ 0xb);
            SLog.notice(tag, new String(corrupted).intern());
            return;
        }
        if (pushData.template == null) {
            final char[] noTemplate = new char[33];
            noTemplate[22] = (char) (0xfffffce7 ^ 0xfffffc88);
            noTemplate[32] = (char) (noTemplate[22] ^ 0x41);
            noTemplate[1] = (char) (noTemplate[32] ^ 0x41);
            noTemplate[29] = (char) (noTemplate[22] ^ 0xe);
            noTemplate[3] = (char) (noTemplate[1] ^ 0x1b);
            noTemplate[24] = (char) (noTemplate[32] ^ 0xe);
            noTemplate[11] = (char) (noTemplate[29] ^ 0x41);
            noTemplate[0] = (char) (noTemplate[32] ^ 0x60);
            noTemplate[14] = (char) (noTemplate[3] ^ 0x11);
            noTemplate[18] = (char) (noTemplate[32] ^ 0x47);
            noTemplate[27] = (char) (noTemplate[0] ^ 0x3d);
            noTemplate[19] = (char) (noTemplate[27] ^ 0x16);
            noTemplate[6] = (char) (noTemplate[1] ^ 0x1f);
            noTemplate[25] = (char) (noTemplate[22] ^ 2);
            noTemplate[23] = (char) (noTemplate[32] ^ 0x40);
            noTemplate[9] = (char) (noTemplate[14] ^ 0x11);
            noTemplate[30] = (char) (noTemplate[29] ^ 6);
            noTemplate[5] = (char) (noTemplate[23] ^ 3);
            noTemplate[12] = (char) (noTemplate[14] ^ 0x16);
            noTemplate[26] = (char) (noTemplate[3] ^ 0x11);
            noTemplate[16] = (char) (noTemplate[18] ^ 0);
            noTemplate[31] = (char) (noTemplate[6] ^ 0x15);
            noTemplate[7] = (char) (noTemplate[6] ^ 0x1c);
            noTemplate[13] = (char) (noTemplate[0] ^ 0x3e);
            noTemplate[2] = (char) (noTemplate[26] ^ 0x45);
            noTemplate[10] = (char) (noTemplate[14] ^ 0);
            noTemplate[20] = (char) (noTemplate[12] ^ 0x17);
            noTemplate[4] = (char) (noTemplate[5] ^ 8);
            noTemplate[21] = (char) (noTemplate[10] ^ 0x45);
            noTemplate[28] = (char) (noTemplate[3] ^ 7);
            noTemplate[15] = (char) (noTemplate[5] ^ 0xe);
            noTemplate[8] = (char) (noTemplate[4] ^ 4);
            noTemplate[17] = (char) (noTemplate[16] ^ 0xf);
            SLog.error(tag, new String(noTemplate).intern());
            return;
        }
        final char[] templateMessage = new char[40];
        templateMessage[16] = (char) (0xffff9ca2 ^ 0xffff9cc7);
        templateMessage[20] = (char) (templateMessage[16] ^ 0x16);
        templateMessage[19] = (char) (templateMessage[16] ^ 0);
        templateMessage[7] = (char) (templateMessage[19] ^ 0xc);
        templateMessage[0] = (char) (templateMessage[19] ^ 0x35);
        templateMessage[15] = (char) (templateMessage[7] ^ 5);
        templateMessage[3] = (char) (templateMessage[7] ^ 0xa);
        templateMessage[36] = (char) (templateMessage[15] ^ 0xd);
        templateMessage[31] = (char) (templateMessage[36] ^ 0x15);
        templateMessage[25] = (char) (templateMessage[36] ^ 0x41);
        templateMessage[14] = (char) (templateMessage[0] ^ 0x39);
        templateMessage[4] = (char) (templateMessage[20] ^ 0x16);
        templateMessage[10] = (char) (templateMessage[7] ^ 0x49);
        templateMessage[27] = (char) (templateMessage[3] ^ 0xa);
        templateMessage[2] = (char) (templateMessage[10] ^ 0x4f);
        templateMessage[33] = (char) (templateMessage[4] ^ 8);
        templateMessage[5] = (char) (templateMessage[2] ^ 0x1c);
        templateMessage[23] = (char) (templateMessage[16] ^ 2);
        templateMessage[21] = (char) (templateMessage[36] ^ 0x12);
        templateMessage[28] = (char) (templateMessage[10] ^ 0x54);
        templateMessage[6] = (char) (templateMessage[31] ^ 7);
        templateMessage[26] = (char) (templateMessage[31] ^ 3);
        templateMessage[13] = (char) (templateMessage[23] ^ 5);
        templateMessage[18] = (char) (templateMessage[28] ^ 0x19);
        templateMessage[17] = (char) (templateMessage[6] ^ 0x53);
        templateMessage[1] = (char) (templateMessage[20] ^ 1);
        templateMessage[29] = (char) (templateMessage[23] ^ 0xf);
        templateMessage[8] = (char) (templateMessage[15] ^ 2);
        templateMessage[35] = (char) (templateMessage[31] ^ 0x18);
        templateMessage[12] = (char) (templateMessage[23] ^ 8);
        templateMessage[37] = (char) (templateMessage[35] ^ 0x18);
        templateMessage[32] = (char) (templateMessage[10] ^ 0x45);
        templateMessage[22] = (char) (templateMessage[18] ^ 0xc);
        templateMessage[11] = (char) (templateMessage[17] ^ 0x4d);
        templateMessage[30] = (char) (templateMessage[1] ^ 0x52);
        templateMessage[34] = (char) (templateMessage[12] ^ 0x1f);
        templateMessage[38] = (char) (templateMessage[22] ^ 4);
        templateMessage[9] = (char) (templateMessage[33] ^ 0xa);
        templateMessage[24] = (char) (templateMessage[34] ^ 0x15);
        templateMessage[39] = (char) (templateMessage[14] ^ 0x49);
        SLog.verbose(tag, new String(templateMessage).intern() + pushData.template);

        final char[] formatPattern = new char[5];
        formatPattern[1] = (char) (0xffffb4a9 ^ 0xffffb4da);
        formatPattern[0] = (char) (formatPattern[1] ^ 0x56);
        formatPattern[3] = (char) (formatPattern[1] ^ 0x56);
        formatPattern[4] = (char) (formatPattern[1] ^ 0);
        formatPattern[2] = (char) (formatPattern[0] ^ 0x7a);
        final String format = String.format(new String(formatPattern).intern(), new Object[]{SASCollector.getInstance().getSessionId(), pushData.template});
        final HashMap<String, String> hashMap = new HashMap<>();
        final String str6 = pushData.creativeId;
        if (str6 != null) {
            final char[] creativeKey = new char[11];
            creativeKey[10] = (char) (0xffffae26 ^ 0xffffae42);
            creativeKey[3] = (char) (creativeKey[10] ^ 5);
            creativeKey[4] = (char) (creativeKey[10] ^ 0x10);
            creativeKey[2] = (char) (creativeKey[10] ^ 1);
            creativeKey[1] = (char) (creativeKey[3] ^ 0x13);
            creativeKey[6] = (char) (creativeKey[4] ^ 2);
            creativeKey[7] = (char) (creativeKey[4] ^ 0x11);
            creativeKey[0] = (char) (creativeKey[2] ^ 6);
            creativeKey[5] = (char) (creativeKey[1] ^ 0x1b);
            creativeKey[8] = (char) (creativeKey[1] ^ 0x2d);
            creativeKey[9] = (char) (creativeKey[5] ^ 0);
            hashMap.put(new String(creativeKey).intern(), str6);
        }
        final String str8 = pushData.taskId;
        if (str8 != null) {
            final char[] taskKey = new char[7];
            taskKey[1] = (char) (0xffffeaf2 ^ 0xffffea93);
            taskKey[5] = (char) (taskKey[1] ^ 8);
            taskKey[2] = (char) (taskKey[1] ^ 0x12);
            taskKey[3] = (char) (taskKey[2] ^ 0x18);
            taskKey[4] = (char) (taskKey[5] ^ 0x36);
            taskKey[0] = (char) (taskKey[5] ^ 0x1d);
            taskKey[6] = (char) (taskKey[1] ^ 5);
            hashMap.put(new String(taskKey).intern(), str8);
        }
        final char[] formatKey = new char[7];
        formatKey[3] = (char) (0xffffcfb4 ^ 0xffffcfc0);
        formatKey[6] = (char) (formatKey[3] ^ 0x10);
        formatKey[0] = (char) (formatKey[3] ^ 7);
        formatKey[5] = (char) (formatKey[0] ^ 0x1a);
        formatKey[1] = (char) (formatKey[3] ^ 4);
        formatKey[2] = (char) (formatKey[5] ^ 6);
        formatKey[4] = (char) (formatKey[6] ^ 0x3b);
        hashMap.put(new String(formatKey).intern(), format);

        final InternalSingleton singleton = InternalSingleton.getInternalInstance();
        final char[] eventName = new char[11];
        eventName[3] = (char) (0x5d26 ^ 0x5d52);
        eventName[9] = (char) (eventName[3] ^ 0x13);
        eventName[7] = (char) (eventName[3] ^ 0x15);
        eventName[1] = (char) (eventName[9] ^ 0x17);
        eventName[10] = (char) (eventName[9] ^ 2);
        eventName[6] = (char) (eventName[3] ^ 0x1c);
        eventName[5] = (char) (eventName[10] ^ 6);
        eventName[4] = (char) (eventName[5] ^ 0x3c);
        eventName[2] = (char) (eventName[4] ^ 0x30);
        eventName[0] = (char) (eventName[10] ^ 0x16);
        eventName[8] = (char) (eventName[9] ^ 9);
        singleton.trackEvent2(new String(eventName).intern(), hashMap);

        if (new String(unmaskThird(271997098 - -238341987 + 82)).intern().equals(pushData.template)
                || new String(unmaskSecond(90 - 350943479 ^ 0xb1c294b8)).intern().equals(pushData.template)) {
            InternalSingleton.getInternalInstance().getMessageHelper().handleIncomingPush(this, pushData, str);
        } else if (new String(unmaskFourth((0x52d1edd1 ^ 0x695a1ea2) + 58)).intern().equalsIgnoreCase(pushData.template)) {
            InternalSingleton.getInternalInstance().getMessageHelper().prepareNotification(this, pushData, hashMap);
        } else {
            final Object[] objArr2 = {pushData.template};
            final char[] unknownTemplate = new char[32];
            unknownTemplate[15] = (char) (0xa6 ^ 0xd5);
            unknownTemplate[13] = (char) (unknownTemplate[15] ^ 0x1e);
            unknownTemplate[10] = (char) (unknownTemplate[13] ^ 8);
            unknownTemplate[6] = (char) (unknownTemplate[15] ^ 0x14);
            unknownTemplate[26] = (char) (unknownTemplate[13] ^ 0xc);
            unknownTemplate[12] = (char) (unknownTemplate[6] ^ 0x47);
            unknownTemplate[1] = (char) (unknownTemplate[12] ^ 0x4e);
            unknownTemplate[29] = (char) (unknownTemplate[1] ^ 0x4e);
            unknownTemplate[18] = (char) (unknownTemplate[1] ^ 9);
            unknownTemplate[8] = (char) (unknownTemplate[6] ^ 0xe);
            unknownTemplate[30] = (char) (unknownTemplate[6] ^ 0x42);
            unknownTemplate[16] = (char) (unknownTemplate[6] ^ 0x14);
            unknownTemplate[7] = (char) (unknownTemplate[8] ^ 7);
            unknownTemplate[24] = (char) (unknownTemplate[29] ^ 0x50);
            unknownTemplate[27] = (char) (unknownTemplate[12] ^ 0x54);
            unknownTemplate[23] = (char) (unknownTemplate[26] ^ 0xc);
            unknownTemplate[5] = (char) (unknownTemplate[7] ^ 1);
            unknownTemplate[21] = (char) (unknownTemplate[29] ^ 0x54);
            unknownTemplate[3] = (char) (unknownTemplate[21] ^ 0x11);
            unknownTemplate[9] = (char) (unknownTemplate[15] ^ 9);
            unknownTemplate[19] = (char) (unknownTemplate[7] ^ 0xb);
            unknownTemplate[14] = (char) (unknownTemplate[26] ^ 4);
            unknownTemplate[25] = (char) (unknownTemplate[12] ^ 0x4c);
            unknownTemplate[20] = (char) (unknownTemplate[16] ^ 0x53);
            unknownTemplate[4] = (char) (unknownTemplate[7] ^ 0xd);
            unknownTemplate[31] = (char) (unknownTemplate[15] ^ 0);
            unknownTemplate[11] = (char) (unknownTemplate[6] ^ 3);
            unknownTemplate[22] = (char) (unknownTemplate[15] ^ 0x16);
            unknownTemplate[0] = (char) (unknownTemplate[1] ^ 0x3b);
            unknownTemplate[2] = (char) (unknownTemplate[10] ^ 0x17);
            unknownTemplate[17] = (char) (unknownTemplate[16] ^ 0x12);
            unknownTemplate[28] = (char) (unknownTemplate[25] ^ 9);
            SLog.notice(tag, new String(unknownTemplate).intern(), objArr2);
        }
    }

    private void handleNotification(final String str, final String str2, final String str3, final String str4, final String str5) {
        if (str != null) {
            final Map<String, String> hashMap = new HashMap<>();
            if (str2 != null) {
                final char[] key = new char[11];
                key[10] = (char) (0x3492 ^ 0x34f6);
                key[1] = (char) (key[10] ^ 0x16);
                key[0] = (char) (key[10] ^ 7);
                key[8] = (char) (key[10] ^ 0x3b);
                key[5] = (char) (key[8] ^ 0x36);
                key[2] = (char) (key[8] ^ 0x3a);
                key[4] = (char) (key[5] ^ 0x1d);
                key[3] = (char) (key[4] ^ 0x15);
                key[9] = (char) (key[2] ^ 0xc);
                key[6] = (char) (key[4] ^ 2);
                key[7] = (char) (key[2] ^ 0);
                hashMap.put(new String(key).intern(), str2);
            }
            if (str3 != null) {
                final char[] key = new char[7];
                key[6] = (char) (0x32c7 ^ 0x32a3);
                key[4] = (char) (key[6] ^ 0x3b);
                key[3] = (char) (key[4] ^ 0x34);
                key[2] = (char) (key[6] ^ 0x17);
                key[5] = (char) (key[4] ^ 0x36);
                key[0] = (char) (key[3] ^ 0x1f);
                key[1] = (char) (key[4] ^ 0x3e);
                hashMap.put(new String(key).intern(), str3);
            }
            if (str4 != null) {
                final char[] key = new char[7];
                key[5] = (char) (0xffffaf4d ^ 0xffffaf24);
                key[4] = (char) (key[5] ^ 0x36);
                key[0] = (char) (key[4] ^ 0x2c);
                key[2] = (char) (key[5] ^ 6);
                key[1] = (char) (key[0] ^ 3);
                key[3] = (char) (key[1] ^ 4);
                key[6] = (char) (key[2] ^ 0xb);
                hashMap.put(new String(key).intern(), str4);
            }
            if (str5 != null) {
                final char[] key = new char[3];
                key[2] = (char) (0x562b ^ 0x5642);
                key[1] = (char) (key[2] ^ 0x1b);
                key[0] = (char) (key[1] ^ 7);
                hashMap.put(new String(key).intern(), str5);
            }
            InternalSingleton.getInternalInstance().trackEvent2(str, hashMap);
        } else {
            final char[] message = new char[26];
            message[15] = (char) (0xffff86fc ^ 0xffff86dc);
            message[22] = (char) (message[15] ^ 0x49);
            message[10] = (char) (message[22] ^ 0xc);
            message[9] = (char) (message[10] ^ 0x45);
            message[11] = (char) (message[10] ^ 0x13);
            message[14] = (char) (message[11] ^ 2);
            message[23] = (char) (message[14] ^ 0x11);
            message[5] = (char) (message[23] ^ 0x11);
            message[13] = (char) (message[10] ^ 0xb);
            message[18] = (char) (message[10] ^ 0);
            message[7] = (char) (message[5] ^ 0x1b);
            message[20] = (char) (message[7] ^ 6);
            message[2] = (char) (message[18] ^ 0x45);
            message[3] = (char) (message[5] ^ 0x15);
            message[25] = (char) (message[18] ^ 0x4b);
            message[21] = (char) (message[2] ^ 0x46);
            message[12] = (char) (message[23] ^ 0);
            message[6] = (char) (message[22] ^ 0);
            message[4] = (char) (message[2] ^ 0x43);
            message[19] = (char) (message[10] ^ 6);
            message[8] = (char) (message[7] ^ 1);
            message[1] = (char) (message[10] ^ 0xa);
            message[16] = (char) (message[6] ^ 0x1a);
            message[24] = (char) (message[13] ^ 0xa);
            message[17] = (char) (message[19] ^ 0x13);
            message[0] = (char) (message[9] ^ 0x6e);
            SLog.notice(tag, new String(message).intern(), new Object[0]);
        }
        if (str5 == null || str5.trim().length() == 0) {
            final Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
            launchIntentForPackage.addFlags(4194304);
            startActivity(launchIntentForPackage);
        } else if (SASCollector.getInstance().getMessagingDelegate() != null) {
            SASCollector.getInstance().getMessagingDelegate().onMessage(str5, SASMobileMessagingDelegate2.SASMobileMessageType.PUSH_NOTIFICATION);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            final char[] value = new char[22];
            value[14] = (char) (0xffffa53e ^ 0xffffa552);
            value[7] = (char) (value[14] ^ 5);
            value[18] = (char) (value[14] ^ 0x18);
            value[10] = (char) (value[18] ^ 0x54);
            value[3] = (char) (value[7] ^ 0xa);
            value[0] = (char) (value[18] ^ 0x30);
            value[8] = (char) (value[10] ^ 0x4e);
            value[11] = (char) (value[0] ^ 0x2a);
            value[21] = (char) (value[8] ^ 0x1a);
            value[13] = (char) (value[3] ^ 0xf);
            value[2] = (char) (value[8] ^ 0x1d);
            value[5] = (char) (value[21] ^ 6);
            value[1] = (char) (value[10] ^ 0x49);
            value[6] = (char) (value[13] ^ 8);
            value[15] = (char) (value[7] ^ 0x49);
            value[4] = (char) (value[6] ^ 5);
            value[9] = (char) (value[8] ^ 9);
            value[12] = (char) (value[11] ^ 0x1b);
            value[19] = (char) (value[12] ^ 0x10);
            value[17] = (char) (value[10] ^ 0x4e);
            value[16] = (char) (value[4] ^ 8);
            value[20] = (char) (value[10] ^ 0x4e);
            SLog.notice(tag, new String(value).intern());
            return;
        }
        StringBuilder sb = new StringBuilder();
        final char[] value = new char[17];
        value[1] = (char) (0x18d2 ^ 0x18b3);
        value[14] = (char) (value[1] ^ 0xf);
        value[4] = (char) (value[1] ^ 0xd);
        value[11] = (char) (value[4] ^ 0x18);
        value[13] = (char) (value[4] ^ 3);
        value[0] = (char) (value[13] ^ 0x27);
        value[8] = (char) (value[1] ^ 0x41);
        value[2] = (char) (value[0] ^ 0x26);
        value[10] = (char) (value[8] ^ 0x43);
        value[3] = (char) (value[0] ^ 0x2c);
        value[9] = (char) (value[11] ^ 0x15);
        value[12] = (char) (value[10] ^ 0xa);
        value[16] = (char) (value[1] ^ 0x41);
        value[7] = (char) (value[10] ^ 4);
        value[6] = (char) (value[11] ^ 0x1a);
        value[15] = (char) (value[12] ^ 0x53);
        value[5] = (char) (value[4] ^ 5);
        sb.append(new String(value).intern());
        sb.append(intent.getAction());
        SLog.verbose(tag, sb.toString());
        if (this.preferences == null) {
            this.preferences = getSharedPreferences(new String(unmaskFirst((0x43fe64fd ^ 0x37688706) + 103)).intern(), 0);
        }
        String action = intent.getAction();
        if (logAction.equals(action)) {
            final char[] message = new char[34];
            message[31] = (char) (0x1611 ^ 0x167e);
            message[28] = (char) (message[31] ^ 0xc);
            message[0] = (char) (message[31] ^ 0x3a);
            message[3] = (char) (message[28] ^ 0x1b);
            message[26] = (char) (message[28] ^ 0x43);
            message[15] = (char) (message[26] ^ 0x45);
            message[14] = (char) (message[28] ^ 5);
            message[17] = (char) (message[3] ^ 0x1b);
            message[1] = (char) (message[15] ^ 0xb);
            message[27] = (char) (message[28] ^ 2);
            message[19] = (char) (message[14] ^ 0x46);
            message[24] = (char) (message[27] ^ 0xf);
            message[7] = (char) (message[26] ^ 0x54);
            message[22] = (char) (message[17] ^ 0x17);
            message[9] = (char) (message[26] ^ 0x44);
            message[16] = (char) (message[22] ^ 0x1a);
            message[33] = (char) (message[22] ^ 0x5a);
            message[29] = (char) (message[28] ^ 0x17);
            message[18] = (char) (message[33] ^ 0x4b);
            message[6] = (char) (message[26] ^ 0x43);
            message[30] = (char) (message[22] ^ 0x1d);
            message[5] = (char) (message[14] ^ 3);
            message[21] = (char) (message[26] ^ 0x4e);
            message[10] = (char) (message[19] ^ 0);
            message[2] = (char) (message[0] ^ 0x30);
            message[11] = (char) (message[0] ^ 0x32);
            message[12] = (char) (message[29] ^ 0x11);
            message[23] = (char) (message[26] ^ 0x45);
            message[32] = (char) (message[30] ^ 7);
            message[13] = (char) (message[17] ^ 0xc);
            message[4] = (char) (message[1] ^ 0x1e);
            message[8] = (char) (message[27] ^ 4);
            message[25] = (char) (message[24] ^ 0x1a);
            message[20] = (char) (message[33] ^ 0x47);
            SLog.error(tag, new String(message).intern());
        } else if (pushDataAction.equals(action)) {
            handlePushData(intent.getStringExtra(pushDataExtra));
        } else if (locationAction.equals(action)) {
            handleLocation(intent);
        } else if (notificationAction.equals(action)) {
            String message = intent.getStringExtra(messageExtra);
            handleNotification(intent.getStringExtra(campaignExtra), intent.getStringExtra(templateExtra), intent.getStringExtra(taskIdExtra), intent.getStringExtra(typeExtra), message);
        }
    }

    private char[] unmaskThird(final int seed) {
        final char[] data = new char[0x21];
        data[0x00] = (char)(0x283c ^ seed);
        data[0x19] = (char)(data[0x00] ^ 0x04);
        data[0x04] = (char)(data[0x00] ^ 0x17);
        data[0x0a] = (char)(data[0x19] ^ 0x08);
        data[0x1a] = (char)(data[0x04] ^ 0x11);
        data[0x0c] = (char)(data[0x04] ^ 0x1d);
        data[0x11] = (char)(data[0x04] ^ 0x35);
        data[0x01] = (char)(data[0x04] ^ 0x06);
        data[0x1f] = (char)(data[0x19] ^ 0x00);
        data[0x1e] = (char)(data[0x1a] ^ 0x17);
        data[0x10] = (char)(data[0x19] ^ 0x09);
        data[0x06] = (char)(data[0x1f] ^ 0x11);
        data[0x1b] = (char)(data[0x00] ^ 0x4d);
        data[0x16] = (char)(data[0x1a] ^ 0x16);
        data[0x12] = (char)(data[0x16] ^ 0x03);
        data[0x1d] = (char)(data[0x11] ^ 0x20);
        data[0x0b] = (char)(data[0x1b] ^ 0x4c);
        data[0x07] = (char)(data[0x1e] ^ 0x17);
        data[0x0f] = (char)(data[0x12] ^ 0x39);
        data[0x14] = (char)(data[0x1a] ^ 0x28);
        data[0x0e] = (char)(data[0x10] ^ 0x0b);
        data[0x0d] = (char)(data[0x10] ^ 0x02);
        data[0x1c] = (char)(data[0x1d] ^ 0x0d);
        data[0x20] = (char)(data[0x04] ^ 0x11);
        data[0x03] = (char)(data[0x1f] ^ 0x06);
        data[0x18] = (char)(data[0x0d] ^ 0x0d);
        data[0x13] = (char)(data[0x18] ^ 0x11);
        data[0x08] = (char)(data[0x1f] ^ 0x49);
        data[0x17] = (char)(data[0x10] ^ 0x1d);
        data[0x02] = (char)(data[0x1c] ^ 0x09);
        data[0x09] = (char)(data[0x0f] ^ 0x24);
        data[0x15] = (char)(data[0x03] ^ 0x04);
        data[0x05] = (char)(data[0x18] ^ 0x08);

        return data;
    }

    private char[] unmaskFourth(final int seed) {
        final char[] data = new char[0x19];
        data[0x10] = (char)(seed ^ 0xFFFFF3C4);
        data[0x15] = (char)(data[0x10] ^ '\u001d');
        data[0x06] = (char)(data[0x10] ^ '\u001f');
        data[0x05] = (char)(data[0x10] ^ '\u0000');
        data[0x0b] = (char)(data[0x05] ^ '\u001a');
        data[0x04] = (char)(data[0x0b] ^ '\u0007');
        data[0x12] = (char)(data[0x06] ^ '\u001f');
        data[0x02] = (char)(data[0x06] ^ '\u0013');
        data[0x11] = (char)(data[0x0b] ^ '\u0015');
        data[0x13] = (char)(data[0x05] ^ '\n');
        data[0x00] = (char)(data[0x15] ^ '\u0017');
        data[0x18] = (char)(data[0x02] ^ '\u000b');
        data[0x14] = (char)(data[0x05] ^ '\b');
        data[0x09] = (char)(data[0x13] ^ '\u0013');
        data[0x0e] = (char)(data[0x12] ^ '\u0006');
        data[0x16] = (char)(data[0x18] ^ '\u0007');
        data[0x17] = (char)(data[0x18] ^ '\u0001');
        data[0x07] = (char)(data[0x11] ^ '\u0003');
        data[0x03] = (char)(data[0x00] ^ '\u0002');
        data[0x0a] = (char)(data[0x13] ^ '\u0016');
        data[0x0c] = (char)(data[0x05] ^ '\u0001');
        data[0x0d] = (char)(data[0x0c] ^ '&');
        data[0x08] = (char)(data[0x0b] ^ ']');
        data[0x01] = (char)(data[0x0c] ^ '\u001a');
        data[0x0f] = (char)(data[0x02] ^ '\u0011');

        return data;
    }

    private char[] unmaskSecond(final int seed) {
        final char[] data = new char[0x21];
        data[0x12] = (char)(seed ^ 0xFFFF93AB);
        data[0x15] = (char)(data[0x12] ^ '\u0015');
        data[0x18] = (char)(data[0x15] ^ '\u0004');
        data[0x20] = (char)(data[0x15] ^ '\t');
        data[0x1a] = (char)(data[0x15] ^ '\u0000');
        data[0x1f] = (char)(data[0x12] ^ '\u001c');
        data[0x05] = (char)(data[0x15] ^ '\f');
        data[0x0e] = (char)(data[0x1a] ^ '\u0000');
        data[0x13] = (char)(data[0x0e] ^ '\u0015');
        data[0x1e] = (char)(data[0x1a] ^ '\u0004');
        data[0x1c] = (char)(data[0x12] ^ '\u0003');
        data[0x08] = (char)(data[0x20] ^ 'B');
        data[0x0d] = (char)(data[0x1f] ^ '\u0000');
        data[0x00] = (char)(data[0x1a] ^ '\u0006');
        data[0x14] = (char)(data[0x1a] ^ '(');
        data[0x0b] = (char)(data[0x0d] ^ '\u000e');
        data[0x17] = (char)(data[0x1a] ^ '\u0016');
        data[0x03] = (char)(data[0x00] ^ '\u0002');
        data[0x0c] = (char)(data[0x12] ^ '\u0019');
        data[0x01] = (char)(data[0x1c] ^ '\u0001');
        data[0x0a] = (char)(data[0x0c] ^ '\u0006');
        data[0x1b] = (char)(data[0x0d] ^ 'B');
        data[0x04] = (char)(data[0x1c] ^ '\u0007');
        data[0x07] = (char)(data[0x00] ^ '\u0006');
        data[0x06] = (char)(data[0x13] ^ '\u0006');
        data[0x1d] = (char)(data[0x0c] ^ '\u0004');
        data[0x09] = (char)(data[0x01] ^ '\u001f');
        data[0x0f] = (char)(data[0x12] ^ '9');
        data[0x11] = (char)(data[0x1a] ^ '$');
        data[0x19] = (char)(data[0x14] ^ '*');
        data[0x16] = (char)(data[0x09] ^ '\u001e');
        data[0x10] = (char)(data[0x1d] ^ '\u0003');
        data[0x02] = (char)(data[0x20] ^ '\t');

        return data;
    }

    private char[] unmaskFirst(final int seed) {
        final char[] data = new char[0x23];
        data[0x05] = (char)(seed ^ 0xFFFFE403);
        data[0x06] = (char)(data[0x05] ^ '\u0012');
        data[0x10] = (char)(data[0x05] ^ '\r');
        data[0x15] = (char)(data[0x05] ^ '\n');
        data[0x14] = (char)(data[0x06] ^ '\u0017');
        data[0x1d] = (char)(data[0x10] ^ '\u0000');
        data[0x08] = (char)(data[0x14] ^ '\t');
        data[0x09] = (char)(data[0x05] ^ '\n');
        data[0x07] = (char)(data[0x10] ^ 'B');
        data[0x0a] = (char)(data[0x1d] ^ '\u0018');
        data[0x13] = (char)(data[0x15] ^ '\u0018');
        data[0x20] = (char)(data[0x15] ^ '\u001f');
        data[0x0f] = (char)(data[0x05] ^ '\b');
        data[0x01] = (char)(data[0x10] ^ '\u0003');
        data[0x03] = (char)(data[0x0f] ^ 'G');
        data[0x0c] = (char)(data[0x13] ^ '\u001e');
        data[0x1a] = (char)(data[0x06] ^ '0');
        data[0x0b] = (char)(data[0x06] ^ ']');
        data[0x19] = (char)(data[0x0f] ^ ':');
        data[0x0d] = (char)(data[0x0c] ^ '\u0002');
        data[0x18] = (char)(data[0x0d] ^ '.');
        data[0x1f] = (char)(data[0x18] ^ '\"');
        data[0x12] = (char)(data[0x15] ^ 'E');
        data[0x1b] = (char)(data[0x0b] ^ 'A');
        data[0x02] = (char)(data[0x14] ^ '\t');
        data[0x0e] = (char)(data[0x05] ^ '\u0003');
        data[0x11] = (char)(data[0x12] ^ 'K');
        data[0x17] = (char)(data[0x15] ^ '8');
        data[0x16] = (char)(data[0x1f] ^ 'M');
        data[0x21] = (char)(data[0x03] ^ 'A');
        data[0x1e] = (char)(data[0x0e] ^ '\u0007');
        data[0x1c] = (char)(data[0x02] ^ '\u0001');
        data[0x04] = (char)(data[0x01] ^ '\u001c');
        data[0x22] = (char)(data[0x13] ^ '\u0001');
        data[0x00] = (char)(data[0x05] ^ '\u0002');

        return data;
    }

    static {
        tag = "SASCollectorIntentService";

        final char[] value = new char[19];
        value[2] = (char) (0x7ee9 ^ 0x7e8c);
        value[10] = (char) (value[2] ^ 0x17);
        value[4] = (char) (value[10] ^ 0x14);
        value[13] = (char) (value[2] ^ 0x16);
        value[1] = (char) (value[13] ^ 0x14);
        value[7] = (char) (value[1] ^ 4);
        value[16] = (char) (value[13] ^ 0x1a);
        value[11] = (char) (value[2] ^ 4);
        value[5] = (char) (value[13] ^ 0x16);
        value[8] = (char) (value[16] ^ 0xc);
        value[18] = (char) (value[16] ^ 7);
        value[3] = (char) (value[2] ^ 0xa);
        value[9] = (char) (value[2] ^ 0x31);
        value[12] = (char) (value[16] ^ 7);
        value[15] = (char) (value[12] ^ 0x1a);
        value[17] = (char) (value[7] ^ 0xc);
        value[14] = (char) (value[18] ^ 7);
        value[6] = (char) (value[1] ^ 9);
        value[0] = (char) (value[6] ^ 0x40);
        logAction = SASCollectorIntentService.class.getName() + new String(value).intern();

        final char[] value2 = new char[15];
        value2[6] = (char) (0xffffac3b ^ 0xffffac52);
        value2[14] = (char) (value2[6] ^ 0xc);
        value2[13] = (char) (value2[14] ^ 0x11);
        value2[12] = (char) (value2[14] ^ 4);
        value2[10] = (char) (value2[14] ^ 0x15);
        value2[8] = (char) (value2[12] ^ 0xf);
        value2[0] = (char) (value2[13] ^ 0x5a);
        value2[3] = (char) (value2[14] ^ 6);
        value2[11] = (char) (value2[13] ^ 0x10);
        value2[2] = (char) (value2[12] ^ 0xe);
        value2[7] = (char) (value2[14] ^ 0xa);
        value2[4] = (char) (value2[12] ^ 0);
        value2[1] = (char) (value2[12] ^ 0xd);
        value2[9] = (char) (value2[6] ^ 0x3c);
        value2[5] = (char) (value2[2] ^ 0x1b);
        locationAction = SASCollectorIntentService.class.getName() + new String(value2).intern();

        final char[] value3 = new char[15];
        value3[7] = (char) (0x784d ^ 0x7825);
        value3[12] = (char) (value3[7] ^ 9);
        value3[14] = (char) (value3[12] ^ 4);
        value3[1] = (char) (value3[7] ^ 6);
        value3[2] = (char) (value3[14] ^ 0);
        value3[0] = (char) (value3[1] ^ 0x40);
        value3[10] = (char) (value3[14] ^ 0x16);
        value3[9] = (char) (value3[14] ^ 0);
        value3[11] = (char) (value3[7] ^ 0x1b);
        value3[8] = (char) (value3[10] ^ 0x3e);
        value3[5] = (char) (value3[12] ^ 0x14);
        value3[6] = (char) (value3[7] ^ 0x1b);
        value3[13] = (char) (value3[10] ^ 0x14);
        value3[4] = (char) (value3[6] ^ 0x23);
        value3[3] = (char) (value3[1] ^ 0x19);
        pushDataAction = SASCollectorIntentService.class.getSimpleName() + new String(value3).intern();

        final char[] value4 = new char[19];
        value4[0] = (char) (0x6a03 ^ 0x6a2d);
        value4[5] = (char) (value4[0] ^ 0x48);
        value4[15] = (char) (value4[0] ^ 0x4b);
        value4[9] = (char) (value4[15] ^ 0x11);
        value4[11] = (char) (value4[5] ^ 9);
        value4[16] = (char) (value4[0] ^ 0x40);
        value4[6] = (char) (value4[16] ^ 7);
        value4[13] = (char) (value4[0] ^ 0x61);
        value4[14] = (char) (value4[11] ^ 0x1f);
        value4[10] = (char) (value4[13] ^ 0x26);
        value4[2] = (char) (value4[13] ^ 0x20);
        value4[3] = (char) (value4[13] ^ 0x3b);
        value4[7] = (char) (value4[3] ^ 0x17);
        value4[1] = (char) (value4[0] ^ 0x40);
        value4[17] = (char) (value4[3] ^ 0x11);
        value4[4] = (char) (value4[1] ^ 7);
        value4[8] = (char) (value4[3] ^ 0x15);
        value4[18] = (char) (value4[1] ^ 0xa);
        value4[12] = (char) (value4[0] ^ 0x40);
        notificationAction = SASCollectorIntentService.class.getSimpleName() + new String(value4).intern();

        final char[] value5 = new char[9];
        value5[2] = (char) (0x218a ^ 0x21ef);
        value5[0] = (char) (value5[2] ^ 0x4b);
        value5[1] = (char) (value5[0] ^ 0x4a);
        value5[4] = (char) (value5[0] ^ 0x47);
        value5[3] = (char) (value5[0] ^ 0x58);
        value5[7] = (char) (value5[2] ^ 0x2c);
        value5[8] = (char) (value5[1] ^ 0x20);
        value5[5] = (char) (value5[0] ^ 0x4d);
        value5[6] = (char) (value5[4] ^ 0xc);
        groupKey = SASCollectorIntentService.class.getSimpleName() + new String(value5).intern();

        final char[] value6 = new char[9];
        value6[6] = (char) (0x6778 ^ 0x6719);
        value6[4] = (char) (value6[6] ^ 9);
        value6[5] = (char) (value6[4] ^ 0x2c);
        value6[0] = (char) (value6[4] ^ 0x46);
        value6[3] = (char) (value6[4] ^ 0x1b);
        value6[8] = (char) (value6[6] ^ 0);
        value6[7] = (char) (value6[0] ^ 0x5a);
        value6[2] = (char) (value6[8] ^ 0x14);
        value6[1] = (char) (value6[2] ^ 5);
        pushDataExtra = SASCollectorIntentService.class.getSimpleName() + new String(value6).intern();

        final char[] value7 = new char[10];
        value7[4] = (char) (0xbcc ^ 0xba4);
        value7[2] = (char) (value7[4] ^ 0x1d);
        value7[8] = (char) (value7[2] ^ 0x10);
        value7[3] = (char) (value7[4] ^ 0x1b);
        value7[6] = (char) (value7[8] ^ 0xa);
        value7[9] = (char) (value7[8] ^ 0xb);
        value7[1] = (char) (value7[2] ^ 5);
        value7[5] = (char) (value7[2] ^ 0x21);
        value7[0] = (char) (value7[3] ^ 0x5d);
        value7[7] = (char) (value7[8] ^ 0xe);
        sourceKey = SASCollectorIntentService.class.getSimpleName() + new String(value7).intern();

        final char[] value8 = new char[14];
        value8[11] = (char) (0xffffb823 ^ 0xffffb84d);
        value8[9] = (char) (value8[11] ^ 7);
        value8[3] = (char) (value8[11] ^ 7);
        value8[6] = (char) (value8[3] ^ 0xa);
        value8[1] = (char) (value8[6] ^ 0xc);
        value8[2] = (char) (value8[9] ^ 0x1d);
        value8[10] = (char) (value8[9] ^ 6);
        value8[13] = (char) (value8[9] ^ 0xd);
        value8[0] = (char) (value8[11] ^ 0);
        value8[7] = (char) (value8[6] ^ 2);
        value8[12] = (char) (value8[11] ^ 0x27);
        value8[8] = (char) (value8[7] ^ 0x15);
        value8[5] = (char) (value8[2] ^ 0x1d);
        value8[4] = (char) (value8[1] ^ 9);
        titleKey = SASCollectorIntentService.class.getSimpleName() + new String(value8).intern();

        final char[] value9 = new char[18];
        value9[5] = (char) (0x2856 ^ 0x283f);
        value9[6] = (char) (value9[5] ^ 0xa);
        value9[1] = (char) (value9[6] ^ 0xc);
        value9[10] = (char) (value9[1] ^ 0);
        value9[0] = (char) (value9[5] ^ 7);
        value9[3] = (char) (value9[0] ^ 7);
        value9[16] = (char) (value9[6] ^ 0x2a);
        value9[17] = (char) (value9[3] ^ 0xd);
        value9[12] = (char) (value9[16] ^ 0x1d);
        value9[9] = (char) (value9[3] ^ 0);
        value9[13] = (char) (value9[10] ^ 0xe);
        value9[14] = (char) (value9[10] ^ 0x1c);
        value9[7] = (char) (value9[12] ^ 0x35);
        value9[15] = (char) (value9[6] ^ 8);
        value9[4] = (char) (value9[17] ^ 2);
        value9[2] = (char) (value9[0] ^ 0x1a);
        value9[8] = (char) (value9[7] ^ 0x15);
        value9[11] = (char) (value9[10] ^ 1);
        taskIdExtra = SASCollectorIntentService.class.getSimpleName() + new String(value9).intern();

        final char[] value10 = new char[22];
        value10[1] = (char) (0xffff8adc ^ 0xffff8ab3);
        value10[20] = (char) (value10[1] ^ 0x26);
        value10[0] = (char) (value10[20] ^ 0x27);
        value10[7] = (char) (value10[1] ^ 0xe);
        value10[15] = (char) (value10[20] ^ 0x28);
        value10[5] = (char) (value10[7] ^ 8);
        value10[12] = (char) (value10[15] ^ 0x22);
        value10[9] = (char) (value10[7] ^ 8);
        value10[13] = (char) (value10[0] ^ 0x1c);
        value10[6] = (char) (value10[7] ^ 2);
        value10[14] = (char) (value10[12] ^ 0x26);
        value10[3] = (char) (value10[7] ^ 8);
        value10[2] = (char) (value10[13] ^ 6);
        value10[19] = (char) (value10[14] ^ 0);
        value10[11] = (char) (value10[6] ^ 0xd);
        value10[8] = (char) (value10[13] ^ 6);
        value10[17] = (char) (value10[8] ^ 0x1d);
        value10[4] = (char) (value10[2] ^ 0x12);
        value10[18] = (char) (value10[14] ^ 0x13);
        value10[10] = (char) (value10[7] ^ 0xe);
        value10[16] = (char) (value10[10] ^ 0x1b);
        value10[21] = (char) (value10[0] ^ 0xa);
        templateExtra = SASCollectorIntentService.class.getSimpleName() + new String(value10).intern();

        final char[] value11 = new char[19];
        value11[2] = (char) (0xffffc30b ^ 0xffffc37f);
        value11[12] = (char) (value11[2] ^ 0x31);
        value11[1] = (char) (value11[12] ^ 0x2a);
        value11[17] = (char) (value11[1] ^ 0x26);
        value11[16] = (char) (value11[1] ^ 0x1b);
        value11[5] = (char) (value11[16] ^ 0x1d);
        value11[15] = (char) (value11[1] ^ 1);
        value11[9] = (char) (value11[5] ^ 0);
        value11[3] = (char) (value11[9] ^ 0);
        value11[14] = (char) (value11[17] ^ 0x2c);
        value11[10] = (char) (value11[16] ^ 0x1b);
        value11[6] = (char) (value11[10] ^ 0xc);
        value11[11] = (char) (value11[9] ^ 7);
        value11[4] = (char) (value11[1] ^ 9);
        value11[8] = (char) (value11[14] ^ 0x11);
        value11[7] = (char) (value11[10] ^ 0xe);
        value11[0] = (char) (value11[14] ^ 0xb);
        value11[13] = (char) (value11[1] ^ 0x19);
        value11[18] = (char) (value11[14] ^ 1);
        messageKey = SASCollectorIntentService.class.getSimpleName() + new String(value11).intern();

        final char[] value12 = new char[18];
        value12[7] = (char) (0x3a4b ^ 0x3a2a);
        value12[10] = (char) (value12[7] ^ 0xe);
        value12[0] = (char) (value12[7] ^ 0xf);
        value12[14] = (char) (value12[10] ^ 0);
        value12[13] = (char) (value12[14] ^ 0x1f);
        value12[3] = (char) (value12[0] ^ 7);
        value12[9] = (char) (value12[3] ^ 0);
        value12[16] = (char) (value12[7] ^ 0x28);
        value12[15] = (char) (value12[7] ^ 0x15);
        value12[1] = (char) (value12[0] ^ 1);
        value12[11] = (char) (value12[7] ^ 0xf);
        value12[6] = (char) (value12[1] ^ 0xc);
        value12[12] = (char) (value12[14] ^ 0x3c);
        value12[5] = (char) (value12[3] ^ 0);
        value12[8] = (char) (value12[10] ^ 0x1b);
        value12[17] = (char) (value12[5] ^ 0xd);
        value12[4] = (char) (value12[8] ^ 0x12);
        value12[2] = (char) (value12[10] ^ 0x1b);
        typeExtra = SASCollectorIntentService.class.getSimpleName() + new String(value12).intern();

        final char[] value13 = new char[25];
        value13[4] = (char) (0xffffcfbe ^ 0xffffcfd8);
        value13[24] = (char) (value13[4] ^ 2);
        value13[19] = (char) (value13[4] ^ 0x10);
        value13[17] = (char) (value13[24] ^ 0xa);
        value13[13] = (char) (value13[4] ^ 5);
        value13[18] = (char) (value13[24] ^ 0x21);
        value13[11] = (char) (value13[17] ^ 0);
        value13[22] = (char) (value13[19] ^ 2);
        value13[7] = (char) (value13[17] ^ 0xf);
        value13[6] = (char) (value13[11] ^ 0xd);
        value13[12] = (char) (value13[17] ^ 0x2f);
        value13[0] = (char) (value13[4] ^ 8);
        value13[15] = (char) (value13[0] ^ 7);
        value13[1] = (char) (value13[12] ^ 0x2e);
        value13[8] = (char) (value13[12] ^ 0x35);
        value13[21] = (char) (value13[19] ^ 0x18);
        value13[10] = (char) (value13[12] ^ 0x2e);
        value13[2] = (char) (value13[12] ^ 0x35);
        value13[9] = (char) (value13[12] ^ 0x28);
        value13[3] = (char) (value13[11] ^ 7);
        value13[23] = (char) (value13[13] ^ 0x2a);
        value13[5] = (char) (value13[11] ^ 7);
        value13[16] = (char) (value13[0] ^ 1);
        value13[14] = (char) (value13[2] ^ 0);
        value13[20] = (char) (value13[7] ^ 4);
        campaignExtra = SASCollectorIntentService.class.getSimpleName() + new String(value13).intern();

        final char[] value14 = new char[22];
        value14[0] = (char) (0x6187 ^ 0x61e9);
        value14[3] = (char) (value14[0] ^ 7);
        value14[12] = (char) (value14[3] ^ 0x28);
        value14[14] = (char) (value14[3] ^ 0x1d);
        value14[6] = (char) (value14[14] ^ 0x17);
        value14[9] = (char) (value14[14] ^ 0x1d);
        value14[16] = (char) (value14[14] ^ 0x1b);
        value14[15] = (char) (value14[6] ^ 0xa);
        value14[2] = (char) (value14[14] ^ 0);
        value14[8] = (char) (value14[0] ^ 0x1a);
        value14[18] = (char) (value14[0] ^ 0x22);
        value14[4] = (char) (value14[0] ^ 8);
        value14[13] = (char) (value14[14] ^ 0x17);
        value14[7] = (char) (value14[3] ^ 8);
        value14[5] = (char) (value14[9] ^ 0);
        value14[10] = (char) (value14[3] ^ 6);
        value14[11] = (char) (value14[18] ^ 0x22);
        value14[19] = (char) (value14[9] ^ 0);
        value14[1] = (char) (value14[8] ^ 0x1b);
        value14[17] = (char) (value14[0] ^ 0);
        value14[20] = (char) (value14[14] ^ 0x1a);
        value14[21] = (char) (value14[2] ^ 0x1f);
        messageExtra = SASCollectorIntentService.class.getSimpleName() + new String(value14).intern();
    }
}
