/*
 * Coordinates one marketing message at a time, shown either inside the app or as a system
 * notification. For the in-app path, handleIncomingPush takes a message only when the shared
 * AtomicReference state is IDLE, stores it in pushData and starts a graphic download. The download
 * callback onSuccess records the local file path and displays the message in the foreground
 * activity, as a Jetpack fragment or as a full-screen wrapper view. The view's onAction and
 * onClose callbacks track events built by buildMessageParams and then clear pushData,
 * localGraphicPath and wrapperViewId and return the state to IDLE. The notification path,
 * prepareNotification, goes through postNotification and applyNotificationChannel, and the
 * activity pause and resume hooks remove or re-show a displayed message. Most literal text other
 * than the log tag, including log lines, map keys, preference names and tags, is assembled at
 * runtime from XOR-chained char arrays and interned.
 */
package com.ralnoro.mkt.mobile.sdk.iam;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralnoro.mkt.mobile.sdk.DeviceAndApplicationInfoHelper;
import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.SASCollector;
import com.ralnoro.mkt.mobile.sdk.SASCollectorEvent;
import com.ralnoro.mkt.mobile.sdk.SASCollectorIntentService;
import com.ralnoro.mkt.mobile.sdk.domain.MobileEvent;
import com.ralnoro.mkt.mobile.sdk.domain.PushData;
import com.ralnoro.mkt.mobile.sdk.tasks.DownloadRemoteImageTask;
import com.ralnoro.mkt.mobile.sdk.tasks.SASCollectorExecutor;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The helper class for displaying in-app messages.
 */
public class MobileMessageHelper implements DownloadRemoteImageTask.Callback, BaseRootView.InAppActionListener {
    /**
     * Lifecycle of the single message slot. handleIncomingPush accepts a message only in IDLE and
     * moves it to DOWNLOADING, and showPendingMessage moves it to SHOW once a fragment or wrapper
     * view is in place. onError, onClose, onAction and most failed display steps in
     * showPendingMessage set it back to IDLE.
     */
    public enum IAMState {
        IDLE, DOWNLOADING, SHOW
    }

    /**
     * The only text in the class written as a plain literal; every SLog call in this class passes
     * it as the tag.
     */
    private static final String LOG_TAG = "MobileMessageHelper";

    /**
     * View id of the NonFragmentWrapper that showPendingMessage added to the activity content.
     * removeInAppView and a later showPendingMessage use it to find that view again through
     * findViewById. It is null until a wrapper is added, and onClose and onAction reset it to
     * null.
     */
    private Integer wrapperViewId = null;
    /**
     * Message that currently owns the slot. handleIncomingPush sets it just before the download
     * starts; buildMessageParams and showPendingMessage read it; the finally blocks of onClose and
     * onAction clear it. onError does not touch it.
     */
    private PushData pushData = null;
    /**
     * Local file path of the downloaded graphic. onSuccess writes it before posting the display
     * runnable, so that showPendingMessage can put it into the fragment arguments or pass it to
     * the wrapper constructor.
     */
    private String localGraphicPath = null;

    /**
     * Kept in an AtomicReference so that a value written on one thread, such as the download
     * callback, is visible to reads on another, such as the UI runnable and the activity lifecycle
     * hooks.
     */
    private AtomicReference<IAMState> state = new AtomicReference<>(IAMState.IDLE);

    /**
     * Download failure for the in-app graphic only frees the slot. Nothing is shown, no event is
     * tracked and the error text is not logged, and the next handleIncomingPush call is accepted
     * again.
     */
    @Override
    public void onError(String error) {
        state.set(IAMState.IDLE);
    }

    /**
     * Called by DownloadRemoteImageTask once the graphic is saved locally. It records the path,
     * hands the display to InternalSingleton.runOnUiThread, and then, still on the calling thread,
     * tracks a display event with buildMessageParams. That event is therefore sent whether or not
     * the posted runnable later succeeds, and it may be sent before the runnable runs.
     */
    @Override
    public void onSuccess(String localPath) {
        // Must be stored before the runnable is posted, because showPendingMessage reads
        // localGraphicPath when it builds the fragment arguments or the wrapper view.
        this.localGraphicPath = localPath;
        // The runnable is the only place where onSuccess leads to showPendingMessage, so all view
        // work for a fresh download goes through runOnUiThread.
        InternalSingleton.getInternalInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // pushData can be null here if the slot was cleared, for example by onClose or
                    // onAction, before this runnable ran. In that case the runnable only logs a
                    // warning and leaves state as it is.
                    if (pushData == null) {
                        // Builds the 46-character warning for the empty-slot case. Every element
                        // is XOR-derived from an element assigned earlier, so these statements
                        // must keep their order; moving one above its source would read a zero
                        // char.
                        char[] chars = new char[46];
                        chars[20] = (char) (0xffffe124 ^ 0xffffe156);
                        chars[43] = (char) (chars[20] ^ 0x17);
                        chars[12] = (char) (chars[43] ^ 0xb);
                        chars[17] = (char) (chars[20] ^ 0x1c);
                        chars[5] = (char) (chars[20] ^ 2);
                        chars[11] = (char) (chars[20] ^ 0x52);
                        chars[31] = (char) (chars[20] ^ 0x13);
                        chars[8] = (char) (chars[43] ^ 4);
                        chars[41] = (char) (chars[8] ^ 0xf);
                        chars[1] = (char) (chars[12] ^ 0);
                        chars[42] = (char) (chars[43] ^ 1);
                        chars[19] = (char) (chars[12] ^ 0xb);
                        chars[34] = (char) (chars[12] ^ 0xb);
                        chars[2] = (char) (chars[42] ^ 0x49);
                        chars[3] = (char) (chars[8] ^ 0);
                        chars[15] = (char) (chars[19] ^ 9);
                        chars[45] = (char) (chars[5] ^ 0x5e);
                        chars[13] = (char) (chars[1] ^ 1);
                        chars[44] = (char) (chars[41] ^ 0x1c);
                        chars[37] = (char) (chars[31] ^ 0xe);
                        chars[10] = (char) (chars[43] ^ 4);
                        chars[6] = (char) (chars[31] ^ 0x41);
                        chars[24] = (char) (chars[10] ^ 0xd);
                        chars[40] = (char) (chars[37] ^ 0xa);
                        chars[22] = (char) (chars[6] ^ 0x56);
                        chars[39] = (char) (chars[44] ^ 0);
                        chars[36] = (char) (chars[10] ^ 0x15);
                        chars[0] = (char) (chars[44] ^ 0x3b);
                        chars[16] = (char) (chars[3] ^ 0xe);
                        chars[28] = (char) (chars[39] ^ 0x52);
                        chars[18] = (char) (chars[3] ^ 6);
                        chars[32] = (char) (chars[0] ^ 0x2b);
                        chars[14] = (char) (chars[6] ^ 0);
                        chars[4] = (char) (chars[13] ^ 0x1f);
                        chars[38] = (char) (chars[41] ^ 0x4e);
                        chars[29] = (char) (chars[19] ^ 0x10);
                        chars[26] = (char) (chars[5] ^ 0x14);
                        chars[27] = (char) (chars[39] ^ 0x5e);
                        chars[25] = (char) (chars[34] ^ 0xc);
                        chars[33] = (char) (chars[2] ^ 0x41);
                        chars[21] = (char) (chars[11] ^ 0);
                        chars[35] = (char) (chars[14] ^ 0);
                        chars[9] = (char) (chars[6] ^ 0x54);
                        chars[23] = (char) (chars[25] ^ 8);
                        chars[30] = (char) (chars[1] ^ 0);
                        chars[7] = (char) (chars[28] ^ 0x44);
                        // intern() returns the pooled instance of the text, so repeated builds of
                        // the same message share one String.
                        SLog.warn(LOG_TAG, new String(chars).intern());
                        return;
                    }
                    // Normal path: show the message in the current activity. Any exception thrown
                    // by the display is caught below instead of escaping the UI runnable.
                    showPendingMessage();
                } catch (Exception e) {
                    // Builds the 35-character prefix of the error log, with the exception message
                    // appended. This handler only logs; it does not change state.
                    char[] chars = new char[35];
                    chars[27] = (char) (0xffffb4d5 ^ 0xffffb4a1);
                    chars[22] = (char) (chars[27] ^ 0x1a);
                    chars[30] = (char) (chars[22] ^ 0xb);
                    chars[11] = (char) (chars[27] ^ 0x1a);
                    chars[5] = (char) (chars[30] ^ 0x45);
                    chars[33] = (char) (chars[27] ^ 0x4e);
                    chars[16] = (char) (chars[33] ^ 0x17);
                    chars[2] = (char) (chars[33] ^ 0x48);
                    chars[15] = (char) (chars[33] ^ 0x54);
                    chars[0] = (char) (chars[27] ^ 0x31);
                    chars[4] = (char) (chars[11] ^ 0x1c);
                    chars[14] = (char) (chars[30] ^ 0xc);
                    chars[3] = (char) (chars[16] ^ 0x42);
                    chars[6] = (char) (chars[3] ^ 0x1d);
                    chars[24] = (char) (chars[3] ^ 0x3a);
                    chars[25] = (char) (chars[0] ^ 0xc);
                    chars[19] = (char) (chars[33] ^ 0x4a);
                    chars[10] = (char) (chars[22] ^ 7);
                    chars[26] = (char) (chars[6] ^ 0x52);
                    chars[32] = (char) (chars[4] ^ 0x16);
                    chars[8] = (char) (chars[2] ^ 0x1c);
                    chars[34] = (char) (chars[19] ^ 0x50);
                    chars[31] = (char) (chars[11] ^ 0xf);
                    chars[18] = (char) (chars[26] ^ 0x50);
                    chars[21] = (char) (chars[8] ^ 7);
                    chars[1] = (char) (chars[21] ^ 0x1b);
                    chars[7] = (char) (chars[26] ^ 0x45);
                    chars[17] = (char) (chars[14] ^ 8);
                    chars[20] = (char) (chars[34] ^ 0);
                    chars[29] = (char) (chars[32] ^ 0x16);
                    chars[23] = (char) (chars[26] ^ 0);
                    chars[13] = (char) (chars[23] ^ 0);
                    chars[9] = (char) (chars[25] ^ 0x2d);
                    chars[28] = (char) (chars[2] ^ 0x1a);
                    chars[12] = (char) (chars[22] ^ 9);
                    // getMessage() may return null, in which case string concatenation appends the
                    // text null.
                    SLog.error(LOG_TAG, new String(chars).intern() + e.getMessage());
                }
            }
        });

        // The display event uses the same parameter builder as the close and action paths. The map
        // reflects whatever pushData holds at this moment; if the slot is already empty, the map
        // is empty and buildMessageParams logs an error.
        SASCollector collector = SASCollector.getInstance();
        // The event name is a 13-character array assembled by the XOR chain below and interned
        // before trackEvent receives it.
        char[] eventName = new char[13];
        eventName[7] = (char) (0xffffd4f8 ^ 0xffffd49d);
        eventName[8] = (char) (eventName[7] ^ 0x12);
        eventName[3] = (char) (eventName[8] ^ 3);
        eventName[1] = (char) (eventName[3] ^ 4);
        eventName[5] = (char) (eventName[8] ^ 1);
        eventName[9] = (char) (eventName[3] ^ 0x15);
        eventName[2] = (char) (eventName[5] ^ 0x19);
        eventName[0] = (char) (eventName[5] ^ 5);
        eventName[11] = (char) (eventName[3] ^ 0x18);
        eventName[10] = (char) (eventName[3] ^ 0x16);
        eventName[4] = (char) (eventName[9] ^ 0x3e);
        eventName[6] = (char) (eventName[2] ^ 6);
        eventName[12] = (char) (eventName[11] ^ 9);
        collector.trackEvent(new String(eventName).intern(), this.buildMessageParams());
    }

    /**
     * Called by the shown view when the message is dismissed. It notifies the messaging delegate
     * if one is registered, tracks the message's own dismissEvent with the standard parameters,
     * and then frees the slot whatever happened in between.
     */
    @Override
    public void onClose() {
        // Builds a 25-character verbose log line; it is logged even when no message is pending.
        char[] chars = new char[25];
        chars[17] = (char) (0xffffe07c ^ 0xffffe00f);
        chars[19] = (char) (chars[17] ^ 0x1a);
        chars[9] = (char) (chars[17] ^ 0);
        chars[11] = (char) (chars[9] ^ 0x12);
        chars[1] = (char) (chars[11] ^ 0xf);
        chars[24] = (char) (chars[9] ^ 0x5d);
        chars[13] = (char) (chars[1] ^ 0xb);
        chars[0] = (char) (chars[1] ^ 0x27);
        chars[14] = (char) (chars[1] ^ 0x4e);
        chars[16] = (char) (chars[0] ^ 0x20);
        chars[8] = (char) (chars[1] ^ 0xb);
        chars[3] = (char) (chars[1] ^ 0xf);
        chars[20] = (char) (chars[24] ^ 0x5d);
        chars[6] = (char) (chars[16] ^ 0x49);
        chars[23] = (char) (chars[17] ^ 0x17);
        chars[21] = (char) (chars[16] ^ 0x1a);
        chars[4] = (char) (chars[23] ^ 0x14);
        chars[10] = (char) (chars[0] ^ 0x3a);
        chars[7] = (char) (chars[8] ^ 8);
        chars[5] = (char) (chars[17] ^ 3);
        chars[12] = (char) (chars[14] ^ 0x47);
        chars[18] = (char) (chars[0] ^ 0x24);
        chars[2] = (char) (chars[12] ^ 0x4a);
        chars[15] = (char) (chars[2] ^ 0x49);
        chars[22] = (char) (chars[5] ^ 0x15);
        SLog.verbose(LOG_TAG, new String(chars).intern(), new Object[0]);
        // The try/finally resets the slot even if the delegate callback or trackEvent throws. The
        // exception itself still propagates to the view that called onClose.
        try {
            if (this.pushData != null) {
                // The delegate is notified before tracking, so a listener learns of the dismissal
                // even when the tracking call later fails.
                if (SASCollector.getInstance().getMessagingDelegate() != null) {
                    SASCollector.getInstance().getMessagingDelegate().onDismissed();
                }
                // Parameters must be built here, before the finally block nulls pushData; built
                // afterwards they would be an empty map.
                Map<String, String> params = this.buildMessageParams();
                // The tracked event name is read from the message payload (dismissEvent) rather
                // than from a fixed constant, so it varies with the payload.
                SASCollector.getInstance().trackEvent(this.pushData.dismissEvent, params);
            } else {
                // Builds the 56-character error logged when a close arrives with no pending
                // message. In that case there is no delegate call and no event.
                char[] message = new char[56];
                message[27] = (char) (0xffffbd0a ^ 0xffffbd63);
                message[4] = (char) (message[27] ^ 0x19);
                message[35] = (char) (message[4] ^ 0x1e);
                message[36] = (char) (message[4] ^ 0x1f);
                message[31] = (char) (message[27] ^ 0x1a);
                message[45] = (char) (message[4] ^ 0x50);
                message[48] = (char) (message[36] ^ 0x1c);
                message[5] = (char) (message[4] ^ 0x15);
                message[47] = (char) (message[31] ^ 6);
                message[0] = (char) (message[36] ^ 0x3a);
                message[54] = (char) (message[0] ^ 0x34);
                message[28] = (char) (message[35] ^ 0x1d);
                message[34] = (char) (message[48] ^ 0x53);
                message[1] = (char) (message[35] ^ 0);
                message[37] = (char) (message[35] ^ 0x4e);
                message[55] = (char) (message[27] ^ 0x47);
                message[26] = (char) (message[4] ^ 0x14);
                message[23] = (char) (message[45] ^ 0x47);
                message[43] = (char) (message[54] ^ 0xf);
                message[21] = (char) (message[23] ^ 0x14);
                message[51] = (char) (message[5] ^ 1);
                message[38] = (char) (message[23] ^ 4);
                message[14] = (char) (message[37] ^ 0x41);
                message[3] = (char) (message[1] ^ 0x16);
                message[52] = (char) (message[28] ^ 0x12);
                message[8] = (char) (message[55] ^ 0x4b);
                message[30] = (char) (message[55] ^ 0x47);
                message[16] = (char) (message[5] ^ 0x15);
                message[32] = (char) (message[43] ^ 0x1d);
                message[39] = (char) (message[5] ^ 0x10);
                message[33] = (char) (message[35] ^ 0x42);
                message[46] = (char) (message[33] ^ 0x5c);
                message[40] = (char) (message[30] ^ 0x1b);
                message[6] = (char) (message[26] ^ 7);
                message[7] = (char) (message[5] ^ 0x11);
                message[18] = (char) (message[38] ^ 0xe);
                message[22] = (char) (message[21] ^ 0x12);
                message[12] = (char) (message[21] ^ 0x1d);
                message[17] = (char) (message[18] ^ 0x4d);
                message[9] = (char) (message[26] ^ 0);
                message[2] = (char) (message[18] ^ 8);
                message[11] = (char) (message[26] ^ 0xd);
                message[24] = (char) (message[21] ^ 0x16);
                message[42] = (char) (message[2] ^ 0);
                message[19] = (char) (message[1] ^ 0xb);
                message[50] = (char) (message[36] ^ 0x4f);
                message[25] = (char) (message[31] ^ 0x53);
                message[41] = (char) (message[39] ^ 7);
                message[20] = (char) (message[25] ^ 0x53);
                message[49] = (char) (message[35] ^ 6);
                message[13] = (char) (message[46] ^ 0x5d);
                message[44] = (char) (message[22] ^ 0x15);
                message[29] = (char) (message[1] ^ 3);
                message[15] = (char) (message[18] ^ 0x1d);
                message[10] = (char) (message[26] ^ 0x44);
                message[53] = (char) (message[36] ^ 0x1b);
                SLog.error(LOG_TAG, new String(message).intern());
            }
        } finally {
            // The order of these four writes does not matter, but they must stay in finally.
            // Otherwise a throwing delegate or collector could leave the helper in SHOW, and
            // handleIncomingPush would reject every later message.
            this.pushData = null;
            this.localGraphicPath = null;
            this.wrapperViewId = null;
            state.set(IAMState.IDLE);
        }
    }

    /**
     * Called by the shown view when the user taps an action. The action's own eventName is tracked
     * with the message parameters plus the action value under a three-character key. The messaging
     * delegate then receives that value tagged as an in-app message, and the slot is freed.
     */
    @Override
    public void onAction(BaseRootView source, String eventName, String actionValue) {
        // Builds the 23-character prefix of the verbose log. The logged line is the prefix, the
        // event name, a one-character separator and the action value; null values print as null.
        char[] chars = new char[23];
        chars[7] = (char) (0xd44 ^ 0xd29);
        chars[11] = (char) (chars[7] ^ 0xc);
        chars[5] = (char) (chars[11] ^ 0x11);
        chars[17] = (char) (chars[7] ^ 0x19);
        chars[13] = (char) (chars[11] ^ 4);
        chars[18] = (char) (chars[13] ^ 0xc);
        chars[8] = (char) (chars[13] ^ 0);
        chars[10] = (char) (chars[18] ^ 0x1a);
        chars[2] = (char) (chars[18] ^ 0x44);
        chars[6] = (char) (chars[7] ^ 0x4d);
        chars[19] = (char) (chars[5] ^ 0x1f);
        chars[4] = (char) (chars[2] ^ 0x5d);
        chars[3] = (char) (chars[11] ^ 0);
        chars[15] = (char) (chars[11] ^ 0);
        chars[22] = (char) (chars[19] ^ 0x4f);
        chars[14] = (char) (chars[13] ^ 0x45);
        chars[0] = (char) (chars[11] ^ 0x28);
        chars[16] = (char) (chars[19] ^ 0xc);
        chars[1] = (char) (chars[19] ^ 1);
        chars[20] = (char) (chars[5] ^ 0x1e);
        chars[9] = (char) (chars[20] ^ 0x1d);
        chars[21] = (char) (chars[8] ^ 0x5f);
        chars[12] = (char) (chars[17] ^ 0x13);
        String prefix = new String(chars).intern();
        // A single separator character, computed from two constants.
        char[] separator = {(char) (0xffffdb18 ^ 0xffffdb38)};
        SLog.verbose(LOG_TAG, prefix + eventName + new String(separator).intern() + actionValue);
        try {
            // buildMessageParams returns a new HashMap on each call, so adding the action value
            // below changes no other caller's map. If the slot is already empty, the map ends up
            // holding only the action value.
            Map<String, String> params = this.buildMessageParams();
            // Three-character key under which the action value is stored.
            char[] key = new char[3];
            key[2] = (char) (0x6bd6 ^ 0x6bbf);
            key[0] = (char) (key[2] ^ 0x1c);
            key[1] = (char) (key[2] ^ 0x1b);
            params.put(new String(key).intern(), actionValue);
            // Tracking happens before the delegate call. If trackEvent throws, the delegate is not
            // told, and the finally block still frees the slot.
            SASCollector.getInstance().trackEvent(eventName, params);
            if (SASCollector.getInstance().getMessagingDelegate() != null) {
                SASCollector.getInstance().getMessagingDelegate().onMessage(actionValue, SASMobileMessagingDelegate2.SASMobileMessageType.IN_APP_MESSAGE);
            }
        } finally {
            // Same reset as onClose, for the same reason: if the state stayed SHOW, every later
            // message would be refused.
            this.pushData = null;
            this.localGraphicPath = null;
            this.wrapperViewId = null;
            state.set(IAMState.IDLE);
        }
    }

    /**
     * Builds the event parameters describing the current in-app message.
     *
     * @return the parameters, empty when no message is pending
     */
    public Map<String, String> buildMessageParams() {
        // A new mutable map is created on each call; callers such as onAction add entries to it.
        Map<String, String> params = new HashMap<>();
        // Local copy, used for the null check and for reading the creative id.
        PushData pushData = this.pushData;
        if (pushData != null) {
            // Builds the 11-character key for the creative id. Values are stored as they are, so a
            // null creativeId becomes a null map value, which HashMap accepts.
            char[] creativeKey = new char[11];
            creativeKey[0] = (char) (0xffff9eca ^ 0xffff9ea9);
            creativeKey[2] = (char) (creativeKey[0] ^ 6);
            creativeKey[7] = (char) (creativeKey[0] ^ 6);
            creativeKey[9] = (char) (creativeKey[7] ^ 0xc);
            creativeKey[10] = (char) (creativeKey[2] ^ 1);
            creativeKey[8] = (char) (creativeKey[0] ^ 0x3c);
            creativeKey[4] = (char) (creativeKey[2] ^ 0x11);
            creativeKey[3] = (char) (creativeKey[2] ^ 4);
            creativeKey[5] = (char) (creativeKey[7] ^ 0xc);
            creativeKey[6] = (char) (creativeKey[10] ^ 0x12);
            creativeKey[1] = (char) (creativeKey[9] ^ 0x1b);
            params.put(new String(creativeKey).intern(), pushData.creativeId);
            String taskId = this.pushData.taskId;
            // Builds the seven-character key for the task id.
            char[] taskKey = new char[7];
            taskKey[1] = (char) (0x4705 ^ 0x4764);
            taskKey[2] = (char) (taskKey[1] ^ 0x12);
            taskKey[0] = (char) (taskKey[1] ^ 0x15);
            taskKey[6] = (char) (taskKey[0] ^ 0x10);
            taskKey[5] = (char) (taskKey[6] ^ 0xd);
            taskKey[3] = (char) (taskKey[2] ^ 0x18);
            taskKey[4] = (char) (taskKey[5] ^ 0x36);
            params.put(new String(taskKey).intern(), taskId);
            // The two format arguments are the collector version and the message template. The
            // format pattern is the five-character array built below, so the stored value changes
            // when either argument changes.
            Object[] formatArgs = {SASCollector.getInstance().getVersion(), this.pushData.template};
            char[] format = new char[5];
            format[0] = (char) (0x5e69 ^ 0x5e4c);
            format[1] = (char) (format[0] ^ 0x56);
            format[2] = (char) (format[0] ^ 0x7a);
            format[3] = (char) (format[1] ^ 0x56);
            format[4] = (char) (format[1] ^ 0);
            // String.format throws if the built pattern asks for more arguments than formatArgs
            // holds, so the pattern array and formatArgs must change together.
            String formatted = String.format(new String(format).intern(), formatArgs);
            // Builds the seven-character key for the formatted version and template value.
            char[] formatKey = new char[7];
            formatKey[3] = (char) (0xffffc1dd ^ 0xffffc1a9);
            formatKey[6] = (char) (formatKey[3] ^ 0x10);
            formatKey[1] = (char) (formatKey[3] ^ 4);
            formatKey[2] = (char) (formatKey[1] ^ 0x1f);
            formatKey[0] = (char) (formatKey[3] ^ 7);
            formatKey[5] = (char) (formatKey[3] ^ 0x1d);
            formatKey[4] = (char) (formatKey[6] ^ 0x3b);
            params.put(new String(formatKey).intern(), formatted);
            String eventId = this.pushData.eventId;
            // Builds the eight-character key for the event id.
            char[] eventKey = new char[8];
            eventKey[7] = (char) (0x1190 ^ 0x11f4);
            eventKey[0] = (char) (eventKey[7] ^ 1);
            eventKey[6] = (char) (eventKey[0] ^ 0xc);
            eventKey[4] = (char) (eventKey[7] ^ 0x10);
            eventKey[5] = (char) (eventKey[7] ^ 0x3b);
            eventKey[2] = (char) (eventKey[4] ^ 0x11);
            eventKey[3] = (char) (eventKey[5] ^ 0x31);
            eventKey[1] = (char) (eventKey[4] ^ 2);
            params.put(new String(eventKey).intern(), eventId);
        } else {
            // Builds the 60-character error logged when parameters are requested with no pending
            // message. The caller still receives the empty map, never null.
            char[] message = new char[60];
            message[39] = (char) (0x695c ^ 0x692f);
            message[40] = (char) (message[39] ^ 0x1b);
            message[15] = (char) (message[39] ^ 1);
            message[47] = (char) (message[15] ^ 0x1d);
            message[52] = (char) (message[15] ^ 0x13);
            message[17] = (char) (message[47] ^ 0xa);
            message[48] = (char) (message[39] ^ 7);
            message[53] = (char) (message[15] ^ 0x1b);
            message[27] = (char) (message[40] ^ 0x44);
            message[10] = (char) (message[48] ^ 0x13);
            message[51] = (char) (message[53] ^ 0x1f);
            message[57] = (char) (message[52] ^ 0xd);
            message[55] = (char) (message[17] ^ 4);
            message[18] = (char) (message[48] ^ 2);
            message[21] = (char) (message[53] ^ 0x1d);
            message[9] = (char) (message[55] ^ 0x41);
            message[7] = (char) (message[27] ^ 0x58);
            message[25] = (char) (message[39] ^ 7);
            message[31] = (char) (message[25] ^ 6);
            message[6] = (char) (message[21] ^ 0x54);
            message[32] = (char) (message[25] ^ 6);
            message[59] = (char) (message[10] ^ 0x49);
            message[22] = (char) (message[18] ^ 0x56);
            message[54] = (char) (message[57] ^ 0);
            message[26] = (char) (message[9] ^ 0x41);
            message[41] = (char) (message[47] ^ 0x2b);
            message[24] = (char) (message[10] ^ 6);
            message[13] = (char) (message[55] ^ 9);
            message[3] = (char) (message[41] ^ 0x26);
            message[30] = (char) (message[24] ^ 0x14);
            message[38] = (char) (message[48] ^ 1);
            message[35] = (char) (message[17] ^ 0x11);
            message[29] = (char) (message[7] ^ 0x17);
            message[44] = (char) (message[32] ^ 0x13);
            message[16] = (char) (message[17] ^ 0x45);
            message[42] = (char) (message[15] ^ 0x13);
            message[1] = (char) (message[38] ^ 0x1b);
            message[23] = (char) (message[26] ^ 5);
            message[34] = (char) (message[29] ^ 0xd);
            message[49] = (char) (message[32] ^ 0x52);
            message[0] = (char) (message[7] ^ 0x21);
            message[4] = (char) (message[6] ^ 0x4c);
            message[45] = (char) (message[24] ^ 0x41);
            message[19] = (char) (message[57] ^ 9);
            message[50] = (char) (message[32] ^ 0x13);
            message[14] = (char) (message[10] ^ 2);
            message[36] = (char) (message[47] ^ 0x4f);
            message[46] = (char) (message[15] ^ 0x1c);
            message[5] = (char) (message[40] ^ 0xd);
            message[56] = (char) (message[15] ^ 0x10);
            message[11] = (char) (message[44] ^ 0);
            message[33] = (char) (message[38] ^ 0x10);
            message[43] = (char) (message[22] ^ 0x54);
            message[2] = (char) (message[55] ^ 0);
            message[58] = (char) (message[34] ^ 0xb);
            message[37] = (char) (message[54] ^ 0x3c);
            message[20] = (char) (message[46] ^ 0);
            message[8] = (char) (message[21] ^ 0x1b);
            message[12] = (char) (message[59] ^ 0x5a);
            message[28] = (char) (message[35] ^ 0x54);
            SLog.error(LOG_TAG, new String(message).intern(), new Object[0]);
        }
        // The map holds four entries when a message is pending and none otherwise; keys are fixed
        // and values may be null.
        return params;
    }

    /**
     * Starts downloading the graphic of an in-app message, ensuring that only one
     * message is handled at a time.
     *
     * @param context the context
     * @param pushData the message
     * @param messageId the message id
     * @return true if the message is being prepared for display
     */
    public boolean handleIncomingPush(Context context, PushData pushData, String messageId) {
        // check modal state
        if (state.get() != IAMState.IDLE) {
            // Any state other than IDLE means a message is downloading or on screen. The new
            // message is dropped (the method returns false) after a 46-character warning followed
            // by the current state name, so only one message holds the slot at a time.
            char[] message = new char[46];
            message[22] = (char) (0x6d23 ^ 0x6d46);
            message[14] = (char) (message[22] ^ 0x15);
            message[5] = (char) (message[22] ^ 0xc);
            message[42] = (char) (message[5] ^ 0x49);
            message[40] = (char) (message[22] ^ 0x11);
            message[15] = (char) (message[14] ^ 0x50);
            message[38] = (char) (message[22] ^ 0x11);
            message[28] = (char) (message[15] ^ 0x45);
            message[8] = (char) (message[42] ^ 0);
            message[19] = (char) (message[8] ^ 0x53);
            message[21] = (char) (message[22] ^ 2);
            message[7] = (char) (message[38] ^ 0x13);
            message[26] = (char) (message[22] ^ 0x14);
            message[24] = (char) (message[40] ^ 6);
            message[10] = (char) (message[8] ^ 0x4e);
            message[6] = (char) (message[38] ^ 0x1a);
            message[45] = (char) (message[21] ^ 0x47);
            message[35] = (char) (message[38] ^ 0x39);
            message[4] = (char) (message[15] ^ 0x52);
            message[37] = (char) (message[26] ^ 2);
            message[43] = (char) (message[22] ^ 0xc);
            message[12] = (char) (message[5] ^ 8);
            message[1] = (char) (message[7] ^ 0);
            message[23] = (char) (message[10] ^ 0x4e);
            message[30] = (char) (message[7] ^ 0x13);
            message[9] = (char) (message[26] ^ 0x18);
            message[13] = (char) (message[4] ^ 2);
            message[27] = (char) (message[28] ^ 0x10);
            message[31] = (char) (message[35] ^ 0x61);
            message[16] = (char) (message[28] ^ 8);
            message[25] = (char) (message[7] ^ 2);
            message[20] = (char) (message[42] ^ 0x41);
            message[44] = (char) (message[16] ^ 0x1e);
            message[41] = (char) (message[1] ^ 2);
            message[17] = (char) (message[4] ^ 0x17);
            message[39] = (char) (message[28] ^ 4);
            message[36] = (char) (message[13] ^ 0x50);
            message[29] = (char) (message[9] ^ 0x1a);
            message[11] = (char) (message[23] ^ 0xd);
            message[18] = (char) (message[26] ^ 2);
            message[32] = (char) (message[7] ^ 0x47);
            message[0] = (char) (message[4] ^ 0x3b);
            message[3] = (char) (message[10] ^ 1);
            message[33] = (char) (message[21] ^ 0x2e);
            message[34] = (char) (message[20] ^ 0x20);
            message[2] = (char) (message[43] ^ 7);
            // String.valueOf on the enum appends the constant's name, for example DOWNLOADING or
            // SHOW.
            SLog.warn(LOG_TAG, new String(message).intern() + String.valueOf(state.get()));
            return false;
        }
        // check current activity and image
        if (InternalSingleton.getInternalInstance().getCurrentActivity() != null) {
            // pushData.content is read without a null check on pushData, so callers must pass a
            // non-null message. The in-app path needs both a foreground activity and a graphic
            // URL; without either, control falls through to the info log and returns false, and
            // the slot stays IDLE.
            PushData.Content content = pushData.content;
            if (content != null && content.graphic != null) {
                // The field is set before the state change and before the download is queued, so
                // onSuccess finds the message even if the executor runs the task and calls back at
                // once.
                this.pushData = pushData;
                // DOWNLOADING blocks further messages until onError, onClose, onAction or a failed
                // display step returns the state to IDLE.
                this.state.set(IAMState.DOWNLOADING);
                // do async download the image.
                InternalSingleton.getInternalInstance().getExecutor().execute(new DownloadRemoteImageTask(this.pushData.content.graphic, this));
                // true only means the download was queued; the message is displayed later, from
                // onSuccess.
                return true;
            }
        }
        // Builds the 50-character info message for the rejected case; the state is not changed.
        char[] message = new char[50];
        message[7] = (char) (0xffffecce ^ 0xffffecab);
        message[15] = (char) (message[7] ^ 0x13);
        message[19] = (char) (message[7] ^ 0x49);
        message[8] = (char) (message[7] ^ 0xb);
        message[0] = (char) (message[8] ^ 0x20);
        message[29] = (char) (message[7] ^ 0xa);
        message[34] = (char) (message[8] ^ 0x19);
        message[40] = (char) (message[19] ^ 0x40);
        message[45] = (char) (message[8] ^ 0x1d);
        message[1] = (char) (message[40] ^ 3);
        message[18] = (char) (message[0] ^ 0x37);
        message[23] = (char) (message[19] ^ 0x4d);
        message[21] = (char) (message[34] ^ 2);
        message[36] = (char) (message[21] ^ 0x18);
        message[12] = (char) (message[34] ^ 0x14);
        message[42] = (char) (message[34] ^ 0x57);
        message[31] = (char) (message[36] ^ 0x1e);
        message[2] = (char) (message[1] ^ 0x4f);
        message[5] = (char) (message[42] ^ 0x52);
        message[28] = (char) (message[15] ^ 2);
        message[14] = (char) (message[12] ^ 0xa);
        message[26] = (char) (message[34] ^ 0x12);
        message[41] = (char) (message[1] ^ 0xa);
        message[38] = (char) (message[29] ^ 0xd);
        message[30] = (char) (message[7] ^ 0x45);
        message[47] = (char) (message[5] ^ 0x13);
        message[27] = (char) (message[8] ^ 0x4e);
        message[10] = (char) (message[27] ^ 0);
        message[9] = (char) (message[45] ^ 7);
        message[6] = (char) (message[5] ^ 0);
        message[4] = (char) (message[9] ^ 1);
        message[35] = (char) (message[12] ^ 0x43);
        message[33] = (char) (message[15] ^ 0x19);
        message[20] = (char) (message[19] ^ 0xc);
        message[44] = (char) (message[40] ^ 9);
        message[39] = (char) (message[26] ^ 0xc);
        message[25] = (char) (message[4] ^ 0x19);
        message[17] = (char) (message[23] ^ 0x15);
        message[24] = (char) (message[40] ^ 0xe);
        message[48] = (char) (message[21] ^ 0x12);
        message[46] = (char) (message[23] ^ 0x12);
        message[22] = (char) (message[42] ^ 0x4e);
        message[49] = (char) (message[23] ^ 4);
        message[32] = (char) (message[45] ^ 0x1b);
        message[11] = (char) (message[38] ^ 3);
        message[3] = (char) (message[28] ^ 0x17);
        message[13] = (char) (message[28] ^ 0);
        message[37] = (char) (message[41] ^ 0xa);
        message[16] = (char) (message[22] ^ 7);
        message[43] = (char) (message[26] ^ 8);
        SLog.info(LOG_TAG, new String(message).intern());
        return false;
    }

    /**
     * Delivers an in-app message as a system notification and records the delivery event.
     *
     * @param context the context
     * @param pushData the message
     * @param incomingParams the event parameters
     */
    public void prepareNotification(Context context, PushData pushData, Map<String, String> incomingParams) {
        // When an activity is in the foreground and isReady2 is false, the message is neither
        // posted nor tracked; only a verbose line is logged. With no activity, or with isReady2
        // true, the notification path below runs.
        if (InternalSingleton.getInternalInstance().getCurrentActivity() != null && !InternalSingleton.getInternalInstance().isReady2()) {
            // Builds the 44-character verbose text for the skipped case.
            char[] message = new char[44];
            message[33] = (char) (0xfffff79a ^ 0xfffff7e9);
            message[43] = (char) (message[33] ^ 0x5d);
            message[40] = (char) (message[43] ^ 0x4d);
            message[23] = (char) (message[33] ^ 0x1a);
            message[17] = (char) (message[23] ^ 0);
            message[29] = (char) (message[33] ^ 3);
            message[8] = (char) (message[33] ^ 0x53);
            message[34] = (char) (message[43] ^ 0xe);
            message[37] = (char) (message[8] ^ 0);
            message[19] = (char) (message[43] ^ 0x47);
            message[9] = (char) (message[23] ^ 0x19);
            message[36] = (char) (message[23] ^ 7);
            message[41] = (char) (message[37] ^ 0x55);
            message[0] = (char) (message[34] ^ 0x69);
            message[38] = (char) (message[29] ^ 0x16);
            message[25] = (char) (message[0] ^ 0x27);
            message[26] = (char) (message[34] ^ 0xc);
            message[13] = (char) (message[38] ^ 0x46);
            message[24] = (char) (message[25] ^ 1);
            message[32] = (char) (message[41] ^ 0x1c);
            message[5] = (char) (message[9] ^ 0x19);
            message[1] = (char) (message[43] ^ 0x49);
            message[3] = (char) (message[26] ^ 0x43);
            message[11] = (char) (message[36] ^ 0x1d);
            message[31] = (char) (message[36] ^ 0x4e);
            message[27] = (char) (message[11] ^ 0x53);
            message[21] = (char) (message[17] ^ 8);
            message[7] = (char) (message[41] ^ 0x12);
            message[16] = (char) (message[34] ^ 0x54);
            message[42] = (char) (message[17] ^ 0x1a);
            message[20] = (char) (message[38] ^ 5);
            message[14] = (char) (message[23] ^ 7);
            message[10] = (char) (message[1] ^ 0x12);
            message[28] = (char) (message[26] ^ 0x4d);
            message[6] = (char) (message[13] ^ 0x4e);
            message[22] = (char) (message[9] ^ 4);
            message[2] = (char) (message[7] ^ 9);
            message[12] = (char) (message[19] ^ 1);
            message[39] = (char) (message[0] ^ 0x26);
            message[15] = (char) (message[26] ^ 0x43);
            message[30] = (char) (message[5] ^ 0x19);
            message[18] = (char) (message[1] ^ 1);
            message[35] = (char) (message[40] ^ 0xa);
            message[4] = (char) (message[8] ^ 0x52);
            SLog.verbose(LOG_TAG, new String(message).intern(), new Object[0]);
        } else {
            // content is read without a null check, so pushData and its content must be non-null
            // here. A null, empty or whitespace-only graphic skips the download and posts a
            // text-style notification at once.
            String graphic = pushData.content.graphic;
            if (graphic != null && graphic.trim().length() > 0) {
                // start a thread to download the image for the notification
                SASCollectorExecutor executor = InternalSingleton.getInternalInstance().getExecutor();
                String graphicUrl = pushData.content.graphic;
                final Map<String, String> iconParams = new HashMap<>(incomingParams);
                // Both callbacks post with InternalSingleton's application context instead of the
                // context argument, because they run after prepareNotification has returned.
                DownloadRemoteImageTask.Callback callback = new DownloadRemoteImageTask.Callback() {
                    @Override
                    public void onError(String error) {
                        // Builds the 44-character error prefix; the download error text is
                        // appended to it.
                        char[] message = new char[44];
                        message[30] = (char) (0x840 ^ 0x828);
                        message[0] = (char) (message[30] ^ 0x2d);
                        message[39] = (char) (message[30] ^ 7);
                        message[23] = (char) (message[0] ^ 0x2a);
                        message[5] = (char) (message[39] ^ 0x4f);
                        message[20] = (char) (message[39] ^ 0xe);
                        message[10] = (char) (message[39] ^ 1);
                        message[40] = (char) (message[23] ^ 0xe);
                        message[13] = (char) (message[30] ^ 6);
                        message[28] = (char) (message[5] ^ 0x41);
                        message[24] = (char) (message[23] ^ 1);
                        message[6] = (char) (message[30] ^ 0xc);
                        message[35] = (char) (message[39] ^ 0);
                        message[2] = (char) (message[13] ^ 0x1c);
                        message[27] = (char) (message[13] ^ 0x1c);
                        message[41] = (char) (message[10] ^ 0xa);
                        message[17] = (char) (message[20] ^ 7);
                        message[29] = (char) (message[24] ^ 0x1e);
                        message[31] = (char) (message[29] ^ 0x19);
                        message[4] = (char) (message[6] ^ 0x16);
                        message[33] = (char) (message[39] ^ 0x4f);
                        message[11] = (char) (message[29] ^ 0x17);
                        message[3] = (char) (message[13] ^ 1);
                        message[15] = (char) (message[41] ^ 0x10);
                        message[37] = (char) (message[31] ^ 7);
                        message[14] = (char) (message[27] ^ 0x1d);
                        message[7] = (char) (message[5] ^ 0x55);
                        message[12] = (char) (message[2] ^ 0x52);
                        message[19] = (char) (message[27] ^ 0x11);
                        message[26] = (char) (message[41] ^ 3);
                        message[36] = (char) (message[35] ^ 0x18);
                        message[18] = (char) (message[39] ^ 6);
                        message[8] = (char) (message[13] ^ 0x1c);
                        message[21] = (char) (message[26] ^ 0x13);
                        message[16] = (char) (message[7] ^ 0x1c);
                        message[9] = (char) (message[35] ^ 6);
                        message[25] = (char) (message[8] ^ 0x52);
                        message[34] = (char) (message[7] ^ 0x11);
                        message[22] = (char) (message[0] ^ 0x2c);
                        message[43] = (char) (message[8] ^ 0x52);
                        message[32] = (char) (message[16] ^ 0xa);
                        message[1] = (char) (message[39] ^ 0x1d);
                        message[42] = (char) (message[23] ^ 0x55);
                        message[38] = (char) (message[21] ^ 0x18);
                        SLog.error(LOG_TAG, new String(message).intern() + error);
                        // Nulling the graphic makes postNotification choose the big-text style, so
                        // a failed download still produces a notification, only without a picture.
                        // This changes the caller's PushData object.
                        pushData.content.graphic = null;
                        // Builds the seven-character key for the value passed to postNotification
                        // as actionIcon.
                        char[] key = new char[7];
                        key[2] = (char) (0xfffff47d ^ 0xfffff412);
                        key[6] = (char) (key[2] ^ 0xb);
                        key[0] = (char) (key[2] ^ 0x1c);
                        key[4] = (char) (key[0] ^ 0x2c);
                        key[5] = (char) (key[2] ^ 6);
                        key[3] = (char) (key[2] ^ 0x1b);
                        key[1] = (char) (key[6] ^ 0x14);
                        // A copy of incomingParams taken before the download started is read here,
                        // so later writes to the caller's map do not reach this thread.
                        String actionIcon = iconParams.get(new String(key).intern());
                        // If the context passed here is null, postNotification logs an error and
                        // posts nothing.
                        postNotification(InternalSingleton.getInternalInstance().getApplication2(), pushData, actionIcon);
                    }

                    @Override
                    public void onSuccess(String localPath) {
                        // postNotification opens pushData.content.graphic with FileInputStream, so
                        // it must hold the local path. A URL left there would fail to open, and
                        // the exception handler would skip the notification.
                        pushData.content.graphic = localPath;
                        // Builds a seven-character key through a different XOR sequence from the
                        // one in onError.
                        char[] key = new char[7];
                        key[2] = (char) (0xffffde3d ^ 0xffffde52);
                        key[4] = (char) (key[2] ^ 0x30);
                        key[5] = (char) (key[4] ^ 0x36);
                        key[1] = (char) (key[5] ^ 0x19);
                        key[3] = (char) (key[4] ^ 0x2b);
                        key[0] = (char) (key[3] ^ 7);
                        key[6] = (char) (key[5] ^ 0xd);
                        String actionIcon = iconParams.get(new String(key).intern());
                        postNotification(InternalSingleton.getInternalInstance().getApplication2(), pushData, actionIcon);
                    }
                };
                // The download is asynchronous, so the notification appears after this method has
                // already recorded the delivery event below.
                executor.execute(new DownloadRemoteImageTask(graphicUrl, callback));
            } else {
                // Builds the seven-character key for the synchronous path. The caller's map is
                // read directly here because nothing runs later.
                char[] key = new char[7];
                key[2] = (char) (0x141 ^ 0x12e);
                key[6] = (char) (key[2] ^ 0xb);
                key[0] = (char) (key[2] ^ 0x1c);
                key[1] = (char) (key[0] ^ 3);
                key[3] = (char) (key[2] ^ 0x1b);
                key[5] = (char) (key[3] ^ 0x1d);
                key[4] = (char) (key[0] ^ 0x2c);
                // Posts immediately with the caller's context.
                postNotification(context, pushData, incomingParams.get(new String(key).intern()));
            }

            // gather device information.
            char[] deviceKey = new char[15];
            // Builds the 15-character key under which the cached device and application info is
            // added to incomingParams. This write changes the caller's map.
            deviceKey[5] = (char) (0xffffe321 ^ 0xffffe344);
            deviceKey[9] = (char) (deviceKey[5] ^ 4);
            deviceKey[6] = (char) (deviceKey[9] ^ 0x3e);
            deviceKey[7] = (char) (deviceKey[5] ^ 0x15);
            deviceKey[10] = (char) (deviceKey[9] ^ 0x15);
            deviceKey[3] = (char) (deviceKey[10] ^ 0x1d);
            deviceKey[2] = (char) (deviceKey[10] ^ 0x16);
            deviceKey[8] = (char) (deviceKey[3] ^ 5);
            deviceKey[4] = (char) (deviceKey[6] ^ 0x33);
            deviceKey[1] = (char) (deviceKey[2] ^ 0xd);
            deviceKey[13] = (char) (deviceKey[9] ^ 0x13);
            deviceKey[11] = (char) (deviceKey[6] ^ 0x39);
            deviceKey[14] = (char) (deviceKey[5] ^ 8);
            deviceKey[12] = (char) (deviceKey[5] ^ 0xa);
            deviceKey[0] = (char) (deviceKey[8] ^ 1);
            // The device info is added only after the notification work has started, so the map
            // copied for the async callbacks does not contain it, and the synchronous path has
            // already read its key.
            incomingParams.put(new String(deviceKey).intern(), DeviceAndApplicationInfoHelper.getCachedInfo());
            // Records the delivery event with NO_NEW_SESSION, so this event does not start a new
            // session. The event is added whether or not posting later succeeds.
            InternalSingleton singleton = InternalSingleton.getInternalInstance();
            // Builds the 13-character name of the delivery event.
            char[] eventChars = new char[13];
            eventChars[11] = (char) (0xd86 ^ 0xdea);
            eventChars[9] = (char) (eventChars[11] ^ 0xd);
            eventChars[10] = (char) (eventChars[9] ^ 3);
            eventChars[12] = (char) (eventChars[9] ^ 4);
            eventChars[1] = (char) (eventChars[9] ^ 0x11);
            eventChars[6] = (char) (eventChars[9] ^ 8);
            eventChars[0] = (char) (eventChars[11] ^ 0x1f);
            eventChars[3] = (char) (eventChars[12] ^ 0x11);
            eventChars[8] = (char) (eventChars[12] ^ 0x12);
            eventChars[7] = (char) (eventChars[3] ^ 0x11);
            eventChars[5] = (char) (eventChars[11] ^ 0x1a);
            eventChars[4] = (char) (eventChars[1] ^ 0x2f);
            eventChars[2] = (char) (eventChars[8] ^ 0x18);
            String eventName = new String(eventChars).intern();
            singleton.addEvent(new SASCollectorEvent(eventName, incomingParams), MobileEvent.SessionIndicator.NO_NEW_SESSION);
        }
    }

    /**
     * Builds and posts one system notification. It reads the icon and color from shared
     * preferences, picks a big-picture style when content.graphic is a readable local image and a
     * big-text style otherwise, and builds a launch intent carrying the message ids as extras. It
     * then wraps that intent in a PendingIntent, attaches a channel and hands the result to
     * NotificationManager. Every failure before notify logs and returns, so each call posts at
     * most one notification.
     */
    private void postNotification(Context context, PushData pushData, String actionIcon) {
        // A null context stops the post with a 40-character error.
        if (context == null) {
            char[] chars = new char[40];
            chars[0] = (char) (0x445a ^ 0x4414);
            chars[20] = (char) (chars[0] ^ 0x3a);
            chars[22] = (char) (chars[20] ^ 0x54);
            chars[35] = (char) (chars[0] ^ 0x3a);
            chars[5] = (char) (chars[20] ^ 0x17);
            chars[4] = (char) (chars[35] ^ 0x54);
            chars[3] = (char) (chars[4] ^ 0x4c);
            chars[7] = (char) (chars[4] ^ 0x4e);
            chars[19] = (char) (chars[35] ^ 0x54);
            chars[12] = (char) (chars[22] ^ 0);
            chars[2] = (char) (chars[7] ^ 2);
            chars[32] = (char) (chars[5] ^ 0xa);
            chars[11] = (char) (chars[7] ^ 0x1a);
            chars[34] = (char) (chars[11] ^ 0x15);
            chars[24] = (char) (chars[7] ^ 6);
            chars[6] = (char) (chars[22] ^ 0x4f);
            chars[13] = (char) (chars[11] ^ 4);
            chars[28] = (char) (chars[34] ^ 0xe);
            chars[27] = (char) (chars[28] ^ 0x21);
            chars[30] = (char) (chars[27] ^ 0x27);
            chars[36] = (char) (chars[19] ^ 0x49);
            chars[10] = (char) (chars[2] ^ 0x14);
            chars[23] = (char) (chars[35] ^ 7);
            chars[17] = (char) (chars[0] ^ 0x2b);
            chars[31] = (char) (chars[35] ^ 0x12);
            chars[9] = (char) (chars[2] ^ 9);
            chars[16] = (char) (chars[12] ^ 0x53);
            chars[15] = (char) (chars[0] ^ 0x3d);
            chars[37] = (char) (chars[32] ^ 6);
            chars[33] = (char) (chars[13] ^ 0x13);
            chars[1] = (char) (chars[28] ^ 0x1a);
            chars[29] = (char) (chars[2] ^ 0x18);
            chars[18] = (char) (chars[34] ^ 5);
            chars[14] = (char) (chars[2] ^ 0xd);
            chars[21] = (char) (chars[4] ^ 0x4f);
            chars[26] = (char) (chars[36] ^ 0x1e);
            chars[8] = (char) (chars[20] ^ 0);
            chars[25] = (char) (chars[30] ^ 6);
            chars[39] = (char) (chars[6] ^ 0x41);
            chars[38] = (char) (chars[26] ^ 0x19);
            SLog.error(LOG_TAG, new String(chars).intern());
            return;
        }
        // The notification id and the PendingIntent request code are the low 32 bits of the
        // millisecond clock. For example, 4294967301 ms casts to 5, and 2147483648 ms casts to
        // -2147483648. Two posts in the same millisecond, or exactly 2^32 ms apart, get the same
        // id, and the later one replaces the earlier.
        int notificationId = (int) (System.currentTimeMillis());
        // The preferences file name comes from a helper driven by this seed expression. Changing
        // either the arithmetic or the helper changes which file is read.
        char[] prefsName = notificationPreferencesName(480113075 + 1274784635 - 108);
        SharedPreferences sharedPreferences = context.getSharedPreferences(new String(prefsName).intern(), Context.MODE_PRIVATE);
        ApplicationInfo appInfo;
        int smallIconResId;
        int color;
        try {
            // ApplicationInfo supplies the default small icon here and the fallback title later.
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            char[] iconKeyChars = smallIconKey((0x57c08bca ^ 0x2e2ec3d8) - 87);
            // For the small icon, a resource id stored in the preferences wins; otherwise the
            // application's own icon is used.
            smallIconResId = sharedPreferences.getInt(new String(iconKeyChars).intern(), appInfo.icon);
            char[] colorKeyChars = colorKey(-95 - 207568358 ^ 0x9aacb574);
            // Color defaults to 0, which the builder step below treats as "no color", so a stored
            // value of 0 cannot be told apart from no stored value.
            color = sharedPreferences.getInt(new String(colorKeyChars).intern(), 0);
        } catch (PackageManager.NameNotFoundException nnfe) {
            // Builds the 32-character error prefix. The exception message is appended, and no
            // notification is posted.
            char[] message = new char[32];
            message[6] = (char) (0x7db5 ^ 0x7dd9);
            message[4] = (char) (message[6] ^ 0x1e);
            message[11] = (char) (message[4] ^ 0x1c);
            message[1] = (char) (message[4] ^ 0);
            message[12] = (char) (message[4] ^ 0x15);
            message[2] = (char) (message[1] ^ 0);
            message[14] = (char) (message[2] ^ 0x13);
            message[13] = (char) (message[11] ^ 0x4e);
            message[28] = (char) (message[14] ^ 7);
            message[29] = (char) (message[4] ^ 0x1d);
            message[19] = (char) (message[29] ^ 0xc);
            message[9] = (char) (message[4] ^ 0x16);
            message[30] = (char) (message[6] ^ 0x56);
            message[18] = (char) (message[29] ^ 6);
            message[5] = (char) (message[19] ^ 0x43);
            message[31] = (char) (message[29] ^ 0x4f);
            message[16] = (char) (message[18] ^ 0x19);
            message[7] = (char) (message[4] ^ 0x1d);
            message[24] = (char) (message[2] ^ 0x1c);
            message[15] = (char) (message[6] ^ 0x1c);
            message[10] = (char) (message[7] ^ 6);
            message[8] = (char) (message[28] ^ 7);
            message[25] = (char) (message[19] ^ 0x43);
            message[17] = (char) (message[2] ^ 0x1e);
            message[3] = (char) (message[5] ^ 0x4f);
            message[22] = (char) (message[14] ^ 8);
            message[20] = (char) (message[29] ^ 0xe);
            message[27] = (char) (message[5] ^ 0x4e);
            message[23] = (char) (message[27] ^ 1);
            message[26] = (char) (message[10] ^ 0);
            message[21] = (char) (message[22] ^ 0x1d);
            message[0] = (char) (message[25] ^ 0x65);
            SLog.error(LOG_TAG, new String(message).intern() + nnfe.getMessage());
            return;
        }
        // Uses the context-only Builder constructor; the channel, if any, is attached later by
        // applyNotificationChannel.
        Notification.Builder builder = new Notification.Builder(context);
        // At this point graphic is either a local path set by the download callback, null after a
        // failed download, or the null or blank value for which prepareNotification skipped the
        // download.
        String graphic = pushData.content.graphic;
        Notification.Style style;
        // style the notification.
        if (graphic != null && graphic.trim().length() != 0) {
            try {
                Bitmap bitmap;
                // try-with-resources closes the stream even when decoding throws. A missing file
                // throws FileNotFoundException, which the outer catch turns into a log line and an
                // early return.
                try (FileInputStream in = new FileInputStream(new File(pushData.content.graphic))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                // decodeStream returns null for data it cannot decode; that case also posts
                // nothing.
                if (bitmap == null) {
                    // Builds the 34-character error for an image that cannot be decoded.
                    char[] message = new char[34];
                    message[6] = (char) (0xfffff86a ^ 0xfffff806);
                    message[26] = (char) (message[6] ^ 0x4c);
                    message[8] = (char) (message[26] ^ 0x41);
                    message[22] = (char) (message[26] ^ 0x54);
                    message[19] = (char) (message[26] ^ 0x49);
                    message[23] = (char) (message[19] ^ 0);
                    message[33] = (char) (message[6] ^ 0xf);
                    message[1] = (char) (message[23] ^ 0x1b);
                    message[3] = (char) (message[19] ^ 6);
                    message[25] = (char) (message[33] ^ 0xd);
                    message[16] = (char) (message[3] ^ 0x1b);
                    message[18] = (char) (message[23] ^ 0xf);
                    message[12] = (char) (message[19] ^ 0xe);
                    message[4] = (char) (message[16] ^ 6);
                    message[11] = (char) (message[1] ^ 0x1c);
                    message[9] = (char) (message[25] ^ 0xa);
                    message[13] = (char) (message[11] ^ 0x4e);
                    message[17] = (char) (message[12] ^ 0xe);
                    message[10] = (char) (message[17] ^ 0);
                    message[31] = (char) (message[10] ^ 1);
                    message[2] = (char) (message[31] ^ 0x1a);
                    message[20] = (char) (message[1] ^ 0x11);
                    message[28] = (char) (message[16] ^ 6);
                    message[5] = (char) (message[1] ^ 0x52);
                    message[7] = (char) (message[22] ^ 0x1b);
                    message[29] = (char) (message[10] ^ 8);
                    message[15] = (char) (message[9] ^ 0xb);
                    message[32] = (char) (message[33] ^ 0xa);
                    message[14] = (char) (message[33] ^ 0xd);
                    message[30] = (char) (message[26] ^ 0x50);
                    message[24] = (char) (message[29] ^ 0xe);
                    message[21] = (char) (message[7] ^ 0xe);
                    message[0] = (char) (message[15] ^ 0x2a);
                    message[27] = (char) (message[13] ^ 0x47);
                    SLog.error(LOG_TAG, new String(message).intern());
                    return;
                }
                // Passing null to bigLargeIcon hides the large icon in the expanded view, so the
                // bitmap shows as the large icon only when collapsed and as the big picture when
                // expanded. The body becomes the summary line.
                Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle().bigPicture(bitmap)
                        .bigLargeIcon((Bitmap) null).setSummaryText(pushData.content.body);
                style = bigPictureStyle;
                builder.setLargeIcon(bitmap);
                String title = pushData.content.title;
                if (title != null) {
                    // setBigContentTitle returns the same style object, so reassigning style keeps
                    // the picture and the summary.
                    style = bigPictureStyle.setBigContentTitle(title);
                }
            } catch (Exception e) {
                // Builds the 36-character prefix. The log line is the prefix, the exception's
                // simple class name, a separator and the message, and no notification is posted on
                // this path.
                char[] message = new char[36];
                message[3] = (char) (0xffffc839 ^ 0xffffc856);
                message[32] = (char) (message[3] ^ 6);
                message[22] = (char) (message[32] ^ 0x1d);
                message[20] = (char) (message[22] ^ 0x17);
                message[30] = (char) (message[20] ^ 0x13);
                message[9] = (char) (message[20] ^ 7);
                message[25] = (char) (message[30] ^ 0x1e);
                message[16] = (char) (message[25] ^ 0x1a);
                message[1] = (char) (message[25] ^ 0x1c);
                message[8] = (char) (message[25] ^ 0xf);
                message[15] = (char) (message[16] ^ 0x1b);
                message[21] = (char) (message[22] ^ 0x15);
                message[19] = (char) (message[3] ^ 6);
                message[0] = (char) (message[30] ^ 0x35);
                message[35] = (char) (message[30] ^ 0x50);
                message[2] = (char) (message[9] ^ 0x16);
                message[34] = (char) (message[20] ^ 0x59);
                message[14] = (char) (message[9] ^ 0xa);
                message[13] = (char) (message[0] ^ 0x65);
                message[17] = (char) (message[9] ^ 0xd);
                message[31] = (char) (message[3] ^ 7);
                message[29] = (char) (message[21] ^ 0);
                message[11] = (char) (message[22] ^ 0x1a);
                message[28] = (char) (message[32] ^ 0x1b);
                message[24] = (char) (message[19] ^ 6);
                message[7] = (char) (message[34] ^ 0x55);
                message[18] = (char) (message[20] ^ 5);
                message[6] = (char) (message[30] ^ 0x1c);
                message[23] = (char) (message[22] ^ 0x1d);
                message[33] = (char) (message[35] ^ 0x43);
                message[12] = (char) (message[23] ^ 0xe);
                message[26] = (char) (message[9] ^ 0x44);
                message[27] = (char) (message[16] ^ 0x13);
                message[4] = (char) (message[14] ^ 0x1c);
                message[5] = (char) (message[8] ^ 0x41);
                message[10] = (char) (message[33] ^ 0xa);
                String prefix = new String(message).intern();
                String simpleName = e.getClass().getSimpleName();
                char[] separator = {(char) (0xa50 ^ 0xa70)};
                SLog.error(LOG_TAG, prefix + simpleName + new String(separator).intern() + e.getMessage());
                return;
            }
        } else {
            // Text path for a missing or blank graphic: the whole body goes into the expanded
            // text.
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle().bigText(pushData.content.body);
            style = bigTextStyle;
            String title = pushData.content.title;
            if (title != null) {
                style = bigTextStyle.setBigContentTitle(title);
            }
        }

        // prepare the notification builder
        builder.setStyle(style);
        // The small icon must be a valid drawable resource; the platform rejects a notification
        // that has none.
        builder.setSmallIcon(smallIconResId);
        String title = pushData.content.title;
        // Without a title, the app's label from PackageManager is used, so the collapsed view
        // always has a title.
        if (title != null) {
            builder.setContentTitle(title);
        } else {
            builder.setContentTitle(context.getPackageManager().getApplicationLabel(appInfo));
        }

        builder.setContentText(pushData.content.body);
        // Auto-cancel removes the notification when it is tapped; showWhen displays the time it
        // was posted.
        builder.setAutoCancel(true);
        builder.setShowWhen(true);
        // 0 means no color was stored, so the builder keeps its default color.
        if (color != 0) {
            builder.setColor(color);
        }
        // The default target is the app's launcher intent, flagged to bring an existing task to
        // the front.
        Intent showLaunch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        showLaunch.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        PushData.Action[] actions = pushData.actions;
        // Only the first action is considered, and only when it has a link and a messaging
        // delegate is registered; the delegate can then supply its own intent for that link.
        if (actions != null && actions.length != 0 && actions[0].link != null && InternalSingleton.getInternalInstance().getMessagingDelegate() != null) {
            Intent delegateIntent = InternalSingleton.getInternalInstance().getMessagingDelegate().createIntent(pushData.actions[0].link);
            if (delegateIntent != null) {
                // The delegate's intent replaces the launcher intent entirely, including the flag
                // added above.
                showLaunch = delegateIntent;
            } else {
                // Builds the 112-character info message for a delegate that returns no intent; the
                // launcher intent is kept.
                char[] message = new char[112];
                message[79] = (char) (0xffff9336 ^ 0xffff9346);
                message[84] = (char) (message[79] ^ 0x15);
                message[26] = (char) (message[84] ^ 0x13);
                message[76] = (char) (message[84] ^ 9);
                message[104] = (char) (message[79] ^ 0x50);
                message[105] = (char) (message[84] ^ 3);
                message[53] = (char) (message[84] ^ 0);
                message[52] = (char) (message[26] ^ 0x1a);
                message[57] = (char) (message[104] ^ 0x45);
                message[29] = (char) (message[53] ^ 0);
                message[50] = (char) (message[29] ^ 0x21);
                message[19] = (char) (message[79] ^ 0x15);
                message[60] = (char) (message[105] ^ 8);
                message[55] = (char) (message[19] ^ 4);
                message[33] = (char) (message[19] ^ 0x1c);
                message[16] = (char) (message[76] ^ 0x25);
                message[30] = (char) (message[55] ^ 5);
                message[96] = (char) (message[60] ^ 6);
                message[38] = (char) (message[52] ^ 5);
                message[43] = (char) (message[50] ^ 0x37);
                message[74] = (char) (message[29] ^ 0xc);
                message[85] = (char) (message[52] ^ 0xa);
                message[58] = (char) (message[50] ^ 0x68);
                message[36] = (char) (message[76] ^ 3);
                message[64] = (char) (message[76] ^ 0xa);
                message[107] = (char) (message[85] ^ 0x14);
                message[7] = (char) (message[52] ^ 0xa);
                message[63] = (char) (message[29] ^ 0xc);
                message[18] = (char) (message[85] ^ 0x12);
                message[89] = (char) (message[57] ^ 0x11);
                message[31] = (char) (message[74] ^ 0x49);
                message[94] = (char) (message[55] ^ 0xf);
                message[25] = (char) (message[19] ^ 0xa);
                message[35] = (char) (message[53] ^ 0x28);
                message[54] = (char) (message[52] ^ 0xb);
                message[72] = (char) (message[55] ^ 0x41);
                message[49] = (char) (message[55] ^ 6);
                message[42] = (char) (message[25] ^ 0xa);
                message[78] = (char) (message[50] ^ 0x2b);
                message[111] = (char) (message[31] ^ 0x50);
                message[28] = (char) (message[76] ^ 8);
                message[15] = (char) (message[58] ^ 0xc);
                message[77] = (char) (message[64] ^ 0x46);
                message[93] = (char) (message[15] ^ 0x55);
                message[70] = (char) (message[77] ^ 0x4f);
                message[95] = (char) (message[16] ^ 0x2a);
                message[5] = (char) (message[72] ^ 0x54);
                message[17] = (char) (message[19] ^ 0xb);
                message[68] = (char) (message[42] ^ 0x11);
                message[106] = (char) (message[68] ^ 0x1b);
                message[99] = (char) (message[26] ^ 0x18);
                message[86] = (char) (message[43] ^ 0x12);
                message[61] = (char) (message[42] ^ 0xa);
                message[6] = (char) (message[55] ^ 8);
                message[103] = (char) (message[25] ^ 0x1b);
                message[82] = (char) (message[89] ^ 0x54);
                message[73] = (char) (message[30] ^ 0x13);
                message[67] = (char) (message[5] ^ 0x15);
                message[80] = (char) (message[82] ^ 0x45);
                message[110] = (char) (message[76] ^ 0x1c);
                message[98] = (char) (message[64] ^ 0x2f);
                message[66] = (char) (message[36] ^ 0xc);
                message[9] = (char) (message[82] ^ 0x43);
                message[40] = (char) (message[85] ^ 3);
                message[22] = (char) (message[110] ^ 0x50);
                message[75] = (char) (message[57] ^ 9);
                message[20] = (char) (message[86] ^ 0xf);
                message[13] = (char) (message[64] ^ 9);
                message[102] = (char) (message[106] ^ 1);
                message[101] = (char) (message[35] ^ 0x28);
                message[62] = (char) (message[78] ^ 0x1b);
                message[69] = (char) (message[40] ^ 0xc);
                message[46] = (char) (message[99] ^ 9);
                message[91] = (char) (message[16] ^ 0x25);
                message[44] = (char) (message[79] ^ 3);
                message[100] = (char) (message[94] ^ 0x1a);
                message[24] = (char) (message[15] ^ 0x52);
                message[4] = (char) (message[24] ^ 0x1d);
                message[109] = (char) (message[50] ^ 0x25);
                message[83] = (char) (message[63] ^ 0xd);
                message[10] = (char) (message[69] ^ 8);
                message[48] = (char) (message[36] ^ 1);
                message[97] = (char) (message[84] ^ 0x45);
                message[27] = (char) (message[111] ^ 0x19);
                message[108] = (char) (message[69] ^ 0x49);
                message[8] = (char) (message[70] ^ 6);
                message[81] = (char) (message[36] ^ 1);
                message[34] = (char) (message[27] ^ 0x49);
                message[3] = (char) (message[52] ^ 0x22);
                message[32] = (char) (message[81] ^ 0xc);
                message[14] = (char) (message[93] ^ 0x1b);
                message[88] = (char) (message[103] ^ 0x18);
                message[51] = (char) (message[110] ^ 0x15);
                message[45] = (char) (message[50] ^ 0x25);
                message[56] = (char) (message[69] ^ 0x1d);
                message[39] = (char) (message[106] ^ 3);
                message[87] = (char) (message[34] ^ 0x55);
                message[2] = (char) (message[58] ^ 0xc);
                message[1] = (char) (message[2] ^ 0x4f);
                message[59] = (char) (message[95] ^ 0x43);
                message[47] = (char) (message[106] ^ 6);
                message[12] = (char) (message[1] ^ 6);
                message[90] = (char) (message[78] ^ 0x4f);
                message[92] = (char) (message[95] ^ 2);
                message[37] = (char) (message[105] ^ 4);
                message[65] = (char) (message[101] ^ 0xc);
                message[21] = (char) (message[15] ^ 0x54);
                message[11] = (char) (message[106] ^ 0x1b);
                message[41] = (char) (message[74] ^ 0x24);
                message[23] = (char) (message[42] ^ 0x15);
                message[0] = (char) (message[37] ^ 0x2c);
                message[71] = (char) (message[61] ^ 1);
                SLog.info(LOG_TAG, new String(message).intern());
            }
        }
        // record the event name.
        showLaunch.putExtra(SASCollectorIntentService.titleKey, notificationId);
        // The extras carry the notification id (an int), the creative id, the task id, the event
        // id and the actionIcon value, each under a key constant declared on
        // SASCollectorIntentService. Null values are stored as null extras.
        showLaunch.putExtra(SASCollectorIntentService.templateExtra, pushData.creativeId);
        showLaunch.putExtra(SASCollectorIntentService.taskIdExtra, pushData.taskId);
        showLaunch.putExtra(SASCollectorIntentService.messageKey, pushData.eventId);
        showLaunch.putExtra(SASCollectorIntentService.typeExtra, actionIcon);
        PushData.Action[] pushActions = pushData.actions;
        // With at least one action, the first action's event and link are added as extras; any
        // further actions are ignored.
        if (pushActions != null && pushActions.length > 0) {
            PushData.Action action = pushActions[0];
            Object[] logArgs = new Object[]{action.event, action.link};
            // Builds the 20-character verbose format; the event and the link are passed as its
            // arguments.
            char[] message = new char[20];
            message[11] = (char) (0x7493 ^ 0x74fc);
            message[7] = (char) (message[11] ^ 0xe);
            message[8] = (char) (message[11] ^ 0xc);
            message[6] = (char) (message[11] ^ 0x4f);
            message[4] = (char) (message[7] ^ 0xf);
            message[16] = (char) (message[6] ^ 0x53);
            message[18] = (char) (message[6] ^ 5);
            message[1] = (char) (message[11] ^ 0xb);
            message[17] = (char) (message[7] ^ 0x41);
            message[2] = (char) (message[16] ^ 0x17);
            message[9] = (char) (message[7] ^ 0x15);
            message[0] = (char) (message[7] ^ 0x20);
            message[10] = (char) (message[16] ^ 0x1a);
            message[12] = (char) (message[18] ^ 0x4b);
            message[15] = (char) (message[17] ^ 5);
            message[14] = (char) (message[9] ^ 0x54);
            message[13] = (char) (message[7] ^ 0x5b);
            message[19] = (char) (message[16] ^ 0);
            message[5] = (char) (message[12] ^ 9);
            message[3] = (char) (message[18] ^ 0x4c);
            SLog.verbose(LOG_TAG, new String(message).intern(), logArgs);
            showLaunch.putExtra(SASCollectorIntentService.campaignExtra, pushData.actions[0].event);
            showLaunch.putExtra(SASCollectorIntentService.messageExtra, pushData.actions[0].link);
        } else {
            // Builds the 22-character warning for a message without actions; the intent then
            // carries no event or link.
            char[] message = new char[22];
            message[14] = (char) (0xffffbdca ^ 0xffffbda7);
            message[21] = (char) (message[14] ^ 0x43);
            message[3] = (char) (message[14] ^ 0xc);
            message[8] = (char) (message[21] ^ 0x40);
            message[1] = (char) (message[21] ^ 0x41);
            message[13] = (char) (message[21] ^ 0xe);
            message[9] = (char) (message[1] ^ 0x1c);
            message[20] = (char) (message[21] ^ 0x4b);
            message[19] = (char) (message[9] ^ 0x14);
            message[7] = (char) (message[13] ^ 0x4f);
            message[6] = (char) (message[21] ^ 0x47);
            message[12] = (char) (message[9] ^ 0x1d);
            message[18] = (char) (message[7] ^ 0xe);
            message[17] = (char) (message[13] ^ 0x53);
            message[16] = (char) (message[20] ^ 0x16);
            message[2] = (char) (message[20] ^ 0x45);
            message[10] = (char) (message[8] ^ 0x4e);
            message[5] = (char) (message[17] ^ 7);
            message[4] = (char) (message[10] ^ 0x43);
            message[15] = (char) (message[16] ^ 0x16);
            message[0] = (char) (message[4] ^ 0x2d);
            message[11] = (char) (message[8] ^ 7);
            SLog.warn(LOG_TAG, new String(message).intern());
        }

        // Logs every extra key and value at verbose level; the loop only reads the intent and
        // changes nothing.
        Iterator<String> keys = showLaunch.getExtras().keySet().iterator();
        while (keys.hasNext()) {
            Object[] logArgs = new Object[2];
            String key = keys.next();
            logArgs[0] = key;
            logArgs[1] = showLaunch.getExtras().get(key);
            // Builds the 28-character format, filled in with the key and the value.
            char[] message = new char[28];
            message[8] = (char) (0xffff8c06 ^ 0xffff8c26);
            message[25] = (char) (message[8] ^ 0x1d);
            message[6] = (char) (message[25] ^ 0x53);
            message[5] = (char) (message[6] ^ 0x1b);
            message[18] = (char) (message[8] ^ 0x54);
            message[10] = (char) (message[18] ^ 0x1a);
            message[26] = (char) (message[18] ^ 0x51);
            message[14] = (char) (message[18] ^ 0);
            message[13] = (char) (message[6] ^ 0);
            message[9] = (char) (message[8] ^ 0x69);
            message[24] = (char) (message[9] ^ 0x3a);
            message[20] = (char) (message[18] ^ 0x15);
            message[21] = (char) (message[20] ^ 0x5b);
            message[4] = (char) (message[10] ^ 1);
            message[11] = (char) (message[14] ^ 0);
            message[19] = (char) (message[8] ^ 0x52);
            message[27] = (char) (message[21] ^ 0x49);
            message[16] = (char) (message[25] ^ 0x58);
            message[7] = (char) (message[16] ^ 1);
            message[17] = (char) (message[21] ^ 0x42);
            message[1] = (char) (message[27] ^ 6);
            message[22] = (char) (message[11] ^ 0x54);
            message[2] = (char) (message[11] ^ 0);
            message[3] = (char) (message[9] ^ 0x2b);
            message[23] = (char) (message[9] ^ 0x6c);
            message[15] = (char) (message[1] ^ 0x55);
            message[12] = (char) (message[1] ^ 0x10);
            message[0] = (char) (message[15] ^ 0x6f);
            SLog.verbose(LOG_TAG, new String(message).intern(), logArgs);
        }
        // The request code is notificationId, so each post gets its own PendingIntent.
        // FLAG_ONE_SHOT lets it fire only once, and FLAG_IMMUTABLE, which apps targeting Android
        // 12 or later must choose unless they request mutability, keeps senders from changing its
        // intent.
        PendingIntent pendingIntent = TaskStackBuilder.create(context).addNextIntent(showLaunch)
                .getPendingIntent(notificationId, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // When InternalSingleton reports that it is initialized, the content intent comes from
        // PendingIntentProvider built on showLaunch; otherwise the TaskStackBuilder intent is
        // used.
        builder.setContentIntent(InternalSingleton.getInternalInstance().isInitialized()
                ? new PendingIntentProvider().createPendingIntent(context, showLaunch) : pendingIntent);

        // add the channel to the notification
        applyNotificationChannel(context, builder);

        // Builds the 12-character service name passed to getSystemService. The result is cast to
        // NotificationManager, and the built notification is posted under notificationId.
        char[] serviceName = new char[12];
        serviceName[7] = (char) (0xffff94eb ^ 0xffff948a);
        serviceName[5] = (char) (serviceName[7] ^ 8);
        serviceName[9] = (char) (serviceName[5] ^ 0);
        serviceName[6] = (char) (serviceName[9] ^ 0xa);
        serviceName[10] = (char) (serviceName[9] ^ 6);
        serviceName[1] = (char) (serviceName[7] ^ 0xe);
        serviceName[0] = (char) (serviceName[1] ^ 1);
        serviceName[8] = (char) (serviceName[10] ^ 0x1b);
        serviceName[2] = (char) (serviceName[10] ^ 0x1b);
        serviceName[3] = (char) (serviceName[0] ^ 7);
        serviceName[11] = (char) (serviceName[9] ^ 7);
        serviceName[4] = (char) (serviceName[1] ^ 9);
        ((NotificationManager) context.getSystemService(new String(serviceName).intern())).notify(notificationId, builder.build());
    }

    /**
     * Attaches a notification channel id to the builder. The id comes from shared preferences, or
     * from a built-in default when none is stored. It is attached only when the builder class has
     * the one-String method checked below, the channel exists in NotificationManager and its
     * importance is not NONE; in every other case the method logs and returns with the builder
     * unchanged.
     */
    private void applyNotificationChannel(Context context, Notification.Builder builder) {
        // The preferences file and key names come from helpers; their seed expressions must not
        // change, or the stored id is no longer found.
        char[] prefsName = channelPreferencesName(1415677245 - 1065402879 - 91);
        SharedPreferences sharedPreferences = context.getSharedPreferences(new String(prefsName).intern(), Context.MODE_PRIVATE);
        char[] channelKey = channelIdKey((0x3f454407 ^ 0x67163ee4) + 69);
        // A null default means "not configured" and selects the built-in id below.
        String notificationChannelId = sharedPreferences.getString(new String(channelKey).intern(), null);
        try {
            // Checks by reflection that the builder class has a public method with the
            // 12-character name below taking one String. Class.getMethod throws
            // NoSuchMethodException when there is none, and that exception goes to the catch
            // block.
            Class<?> builderClass = builder.getClass();
            char[] methodName = new char[12];
            methodName[3] = (char) (0x15 ^ 0x56);
            methodName[1] = (char) (methodName[3] ^ 0x26);
            methodName[2] = (char) (methodName[1] ^ 0x11);
            methodName[6] = (char) (methodName[2] ^ 0x1a);
            methodName[9] = (char) (methodName[6] ^ 2);
            methodName[7] = (char) (methodName[1] ^ 0xb);
            methodName[4] = (char) (methodName[3] ^ 0x2b);
            methodName[8] = (char) (methodName[4] ^ 0xd);
            methodName[10] = (char) (methodName[1] ^ 0x2c);
            methodName[0] = (char) (methodName[1] ^ 0x16);
            methodName[5] = (char) (methodName[4] ^ 9);
            methodName[11] = (char) (methodName[4] ^ 0xc);
            if (builderClass.getMethod(new String(methodName).intern(), String.class) == null) {
                // Builds the 29-character exception text; the thrown exception is caught
                // immediately below.
                char[] reason = new char[29];
                reason[3] = (char) (0xffffe7e0 ^ 0xffffe793);
                reason[23] = (char) (reason[3] ^ 0x15);
                reason[5] = (char) (reason[23] ^ 0x12);
                reason[25] = (char) (reason[5] ^ 1);
                reason[4] = (char) (reason[23] ^ 3);
                reason[0] = (char) (reason[3] ^ 0x3d);
                reason[8] = (char) (reason[23] ^ 7);
                reason[10] = (char) (reason[4] ^ 0xb);
                reason[28] = (char) (reason[8] ^ 0x4f);
                reason[13] = (char) (reason[4] ^ 0x2c);
                reason[6] = (char) (reason[4] ^ 0x26);
                reason[27] = (char) (reason[13] ^ 0x2d);
                reason[9] = (char) (reason[25] ^ 0x1b);
                reason[15] = (char) (reason[28] ^ 0xe);
                reason[19] = (char) (reason[5] ^ 0x1c);
                reason[16] = (char) (reason[4] ^ 8);
                reason[21] = (char) (reason[15] ^ 0x44);
                reason[1] = (char) (reason[9] ^ 1);
                reason[18] = (char) (reason[15] ^ 0x54);
                reason[22] = (char) (reason[25] ^ 0x55);
                reason[12] = (char) (reason[27] ^ 8);
                reason[26] = (char) (reason[10] ^ 0);
                reason[17] = (char) (reason[5] ^ 0x11);
                reason[20] = (char) (reason[15] ^ 0x4f);
                reason[14] = (char) (reason[22] ^ 0x44);
                reason[7] = (char) (reason[21] ^ 0xc);
                reason[24] = (char) (reason[9] ^ 1);
                reason[11] = (char) (reason[7] ^ 0xd);
                reason[2] = (char) (reason[8] ^ 0x41);
                throw new Exception(new String(reason).intern());
            }
        } catch (Exception e) {
            // does not support channels.
            char[] chars = new char[88];
            // Builds the 88-character warning for builders without the method; the builder is left
            // with no channel id.
            chars[24] = (char) (0xfffffe37 ^ 0xfffffe43);
            chars[7] = (char) (chars[24] ^ 0x17);
            chars[8] = (char) (chars[7] ^ 0);
            chars[85] = (char) (chars[7] ^ 0x17);
            chars[58] = (char) (chars[24] ^ 6);
            chars[33] = (char) (chars[24] ^ 0x1a);
            chars[66] = (char) (chars[58] ^ 0x16);
            chars[74] = (char) (chars[66] ^ 0x1d);
            chars[62] = (char) (chars[85] ^ 0x11);
            chars[42] = (char) (chars[8] ^ 0x10);
            chars[53] = (char) (chars[42] ^ 0x1f);
            chars[72] = (char) (chars[85] ^ 0x19);
            chars[28] = (char) (chars[53] ^ 0x4c);
            chars[4] = (char) (chars[7] ^ 0x11);
            chars[35] = (char) (chars[85] ^ 0x18);
            chars[68] = (char) (chars[28] ^ 0x4e);
            chars[25] = (char) (chars[74] ^ 0x10);
            chars[38] = (char) (chars[66] ^ 0x34);
            chars[21] = (char) (chars[53] ^ 5);
            chars[19] = (char) (chars[68] ^ 7);
            chars[15] = (char) (chars[53] ^ 0x4c);
            chars[57] = (char) (chars[25] ^ 8);
            chars[26] = (char) (chars[53] ^ 3);
            chars[50] = (char) (chars[26] ^ 0x19);
            chars[6] = (char) (chars[57] ^ 0);
            chars[83] = (char) (chars[68] ^ 0xa);
            chars[73] = (char) (chars[66] ^ 5);
            chars[70] = (char) (chars[21] ^ 0x10);
            chars[67] = (char) (chars[6] ^ 4);
            chars[39] = (char) (chars[50] ^ 0x3f);
            chars[87] = (char) (chars[42] ^ 0x5d);
            chars[69] = (char) (chars[38] ^ 0x33);
            chars[1] = (char) (chars[73] ^ 0x13);
            chars[32] = (char) (chars[50] ^ 0x18);
            chars[3] = (char) (chars[62] ^ 0xa);
            chars[9] = (char) (chars[62] ^ 0);
            chars[77] = (char) (chars[87] ^ 0x4b);
            chars[43] = (char) (chars[26] ^ 0x1a);
            chars[55] = (char) (chars[35] ^ 0xe);
            chars[23] = (char) (chars[24] ^ 0x15);
            chars[82] = (char) (chars[7] ^ 0x13);
            chars[63] = (char) (chars[73] ^ 0x11);
            chars[29] = (char) (chars[6] ^ 2);
            chars[34] = (char) (chars[67] ^ 0);
            chars[46] = (char) (chars[24] ^ 0x1b);
            chars[20] = (char) (chars[82] ^ 0x16);
            chars[80] = (char) (chars[3] ^ 0x4f);
            chars[27] = (char) (chars[63] ^ 0x1e);
            chars[71] = (char) (chars[19] ^ 0x49);
            chars[36] = (char) (chars[15] ^ 0);
            chars[11] = (char) (chars[68] ^ 0x1d);
            chars[31] = (char) (chars[26] ^ 0xe);
            chars[76] = (char) (chars[55] ^ 0xc);
            chars[79] = (char) (chars[25] ^ 0xd);
            chars[37] = (char) (chars[19] ^ 0x28);
            chars[16] = (char) (chars[83] ^ 0xa);
            chars[41] = (char) (chars[72] ^ 0x4d);
            chars[52] = (char) (chars[9] ^ 0x45);
            chars[81] = (char) (chars[8] ^ 0x16);
            chars[14] = (char) (chars[43] ^ 0x12);
            chars[45] = (char) (chars[50] ^ 6);
            chars[59] = (char) (chars[55] ^ 0x1b);
            chars[12] = (char) (chars[77] ^ 0xc);
            chars[13] = (char) (chars[34] ^ 0xb);
            chars[22] = (char) (chars[82] ^ 0x13);
            chars[86] = (char) (chars[16] ^ 0xb);
            chars[30] = (char) (chars[72] ^ 5);
            chars[0] = (char) (chars[11] ^ 0x36);
            chars[10] = (char) (chars[55] ^ 0x11);
            chars[64] = (char) (chars[0] ^ 0x20);
            chars[78] = (char) (chars[32] ^ 0xb);
            chars[18] = (char) (chars[43] ^ 1);
            chars[56] = (char) (chars[30] ^ 0x1a);
            chars[2] = (char) (chars[35] ^ 0x1e);
            chars[40] = (char) (chars[13] ^ 0x42);
            chars[44] = (char) (chars[15] ^ 0x50);
            chars[48] = (char) (chars[24] ^ 0);
            chars[60] = (char) (chars[3] ^ 0x4f);
            chars[61] = (char) (chars[27] ^ 0xa);
            chars[51] = (char) (chars[83] ^ 0x50);
            chars[75] = (char) (chars[81] ^ 0x55);
            chars[84] = (char) (chars[8] ^ 2);
            chars[5] = (char) (chars[41] ^ 0);
            chars[65] = (char) (chars[13] ^ 0);
            chars[54] = (char) (chars[80] ^ 0x49);
            chars[17] = (char) (chars[33] ^ 1);
            chars[47] = (char) (chars[53] ^ 0x1e);
            chars[49] = (char) (chars[42] ^ 0x5e);
            SLog.warn(LOG_TAG, new String(chars).intern());
            return;
        }

        // use the default channel if none was configured
        if (notificationChannelId == null) {
            // Builds the 35-character verbose line for the default-channel case.
            char[] chars = new char[35];
            chars[34] = (char) (0xffffbfaf ^ 0xffffbf81);
            chars[6] = (char) (chars[34] ^ 0x4a);
            chars[20] = (char) (chars[34] ^ 0x4d);
            chars[29] = (char) (chars[34] ^ 0x4f);
            chars[27] = (char) (chars[6] ^ 7);
            chars[7] = (char) (chars[20] ^ 6);
            chars[21] = (char) (chars[6] ^ 5);
            chars[12] = (char) (chars[21] ^ 0x15);
            chars[4] = (char) (chars[12] ^ 0x13);
            chars[14] = (char) (chars[6] ^ 0xa);
            chars[33] = (char) (chars[14] ^ 2);
            chars[1] = (char) (chars[4] ^ 0x14);
            chars[22] = (char) (chars[14] ^ 0x1a);
            chars[15] = (char) (chars[29] ^ 0xe);
            chars[30] = (char) (chars[34] ^ 0x40);
            chars[13] = (char) (chars[22] ^ 0x54);
            chars[32] = (char) (chars[34] ^ 0x4b);
            chars[16] = (char) (chars[21] ^ 0x15);
            chars[2] = (char) (chars[21] ^ 8);
            chars[10] = (char) (chars[22] ^ 1);
            chars[26] = (char) (chars[13] ^ 0);
            chars[18] = (char) (chars[15] ^ 9);
            chars[28] = (char) (chars[4] ^ 0xf);
            chars[31] = (char) (chars[26] ^ 0x4e);
            chars[8] = (char) (chars[16] ^ 0x12);
            chars[11] = (char) (chars[1] ^ 0x1f);
            chars[23] = (char) (chars[18] ^ 0xf);
            chars[17] = (char) (chars[18] ^ 0xf);
            chars[5] = (char) (chars[31] ^ 0x4e);
            chars[3] = (char) (chars[4] ^ 9);
            chars[19] = (char) (chars[29] ^ 8);
            chars[0] = (char) (chars[3] ^ 0x3b);
            chars[25] = (char) (chars[30] ^ 0);
            chars[9] = (char) (chars[18] ^ 7);
            chars[24] = (char) (chars[8] ^ 9);
            SLog.verbose(LOG_TAG, new String(chars).intern());
            // Builds the 13-character default channel id used when the preferences hold none. A
            // channel with this id must already exist, or the lookup below returns null and
            // nothing is attached.
            char[] defaultChannel = new char[13];
            defaultChannel[6] = (char) (0x5cec ^ 0x5c80);
            defaultChannel[7] = (char) (defaultChannel[6] ^ 0xd);
            defaultChannel[1] = (char) (defaultChannel[7] ^ 8);
            defaultChannel[10] = (char) (defaultChannel[1] ^ 6);
            defaultChannel[11] = (char) (defaultChannel[6] ^ 0x19);
            defaultChannel[3] = (char) (defaultChannel[10] ^ 0xc);
            defaultChannel[2] = (char) (defaultChannel[7] ^ 0x12);
            defaultChannel[9] = (char) (defaultChannel[3] ^ 6);
            defaultChannel[5] = (char) (defaultChannel[7] ^ 0xd);
            defaultChannel[4] = (char) (defaultChannel[7] ^ 4);
            defaultChannel[12] = (char) (defaultChannel[2] ^ 0);
            defaultChannel[8] = (char) (defaultChannel[4] ^ 0xb);
            defaultChannel[0] = (char) (defaultChannel[3] ^ 0xe);
            notificationChannelId = new String(defaultChannel).intern();
        }
        // Builds the 12-character system service name; the result is cast to NotificationManager.
        char[] serviceName = new char[12];
        serviceName[9] = (char) (0xfffff237 ^ 0xfffff25e);
        serviceName[4] = (char) (serviceName[9] ^ 0xf);
        serviceName[8] = (char) (serviceName[9] ^ 0x1d);
        serviceName[1] = (char) (serviceName[4] ^ 9);
        serviceName[11] = (char) (serviceName[9] ^ 7);
        serviceName[6] = (char) (serviceName[1] ^ 0xc);
        serviceName[10] = (char) (serviceName[9] ^ 6);
        serviceName[2] = (char) (serviceName[9] ^ 0x1d);
        serviceName[5] = (char) (serviceName[9] ^ 0);
        serviceName[3] = (char) (serviceName[1] ^ 6);
        serviceName[0] = (char) (serviceName[8] ^ 0x1a);
        serviceName[7] = (char) (serviceName[4] ^ 7);
        // getNotificationChannel is an API 26 method, and it runs only after the reflection check
        // above has passed.
        NotificationChannel notificationChannel = ((NotificationManager) context.getSystemService(new String(serviceName)
                .intern())).getNotificationChannel(notificationChannelId);
        // A channel id with no created channel logs a 33-character error, with the id passed to
        // SLog as an extra argument, and leaves the builder without a channel.
        if (notificationChannel == null) {
            char[] chars = new char[33];
            chars[5] = (char) (0x4af0 ^ 0x4a99);
            chars[29] = (char) (chars[5] ^ 6);
            chars[17] = (char) (chars[29] ^ 1);
            chars[28] = (char) (chars[17] ^ 8);
            chars[10] = (char) (chars[29] ^ 0);
            chars[26] = (char) (chars[5] ^ 0x1d);
            chars[27] = (char) (chars[29] ^ 0x4f);
            chars[32] = (char) (chars[26] ^ 0x10);
            chars[9] = (char) (chars[27] ^ 0x49);
            chars[24] = (char) (chars[9] ^ 7);
            chars[2] = (char) (chars[32] ^ 0x10);
            chars[4] = (char) (chars[28] ^ 0);
            chars[14] = (char) (chars[9] ^ 1);
            chars[22] = (char) (chars[26] ^ 7);
            chars[11] = (char) (chars[10] ^ 1);
            chars[30] = (char) (chars[29] ^ 0x1a);
            chars[8] = (char) (chars[24] ^ 0x1a);
            chars[18] = (char) (chars[22] ^ 0x16);
            chars[31] = (char) (chars[28] ^ 8);
            chars[1] = (char) (chars[4] ^ 9);
            chars[23] = (char) (chars[28] ^ 0x46);
            chars[15] = (char) (chars[14] ^ 9);
            chars[6] = (char) (chars[18] ^ 6);
            chars[21] = (char) (chars[32] ^ 0x41);
            chars[20] = (char) (chars[23] ^ 0);
            chars[25] = (char) (chars[2] ^ 0x1b);
            chars[16] = (char) (chars[22] ^ 0x1d);
            chars[12] = (char) (chars[11] ^ 0x4e);
            chars[13] = (char) (chars[11] ^ 0xd);
            chars[3] = (char) (chars[5] ^ 0);
            chars[7] = (char) (chars[18] ^ 4);
            chars[19] = (char) (chars[21] ^ 0x49);
            chars[0] = (char) (chars[24] ^ 0x20);
            // The id is passed to SLog as an extra argument rather than concatenated into the
            // message.
            SLog.error(LOG_TAG, new String(chars).intern(), notificationChannelId);
            return;
        }
        // A channel the user has blocked reports importance NONE; in that case the id is not
        // attached.
        if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            char[] chars = new char[32];
            chars[12] = (char) (0xffffceec ^ 0xffffcecc);
            chars[10] = (char) (chars[12] ^ 0x4f);
            chars[19] = (char) (chars[12] ^ 0x4c);
            chars[4] = (char) (chars[19] ^ 0xa);
            chars[31] = (char) (chars[4] ^ 0x48);
            chars[0] = (char) (chars[4] ^ 0x28);
            chars[7] = (char) (chars[31] ^ 0x4f);
            chars[22] = (char) (chars[19] ^ 0x1f);
            chars[3] = (char) (chars[31] ^ 0x47);
            chars[25] = (char) (chars[22] ^ 0x1f);
            chars[27] = (char) (chars[0] ^ 0x2d);
            chars[8] = (char) (chars[22] ^ 7);
            chars[16] = (char) (chars[7] ^ 0xf);
            chars[1] = (char) (chars[0] ^ 0x21);
            chars[15] = (char) (chars[4] ^ 7);
            chars[30] = (char) (chars[8] ^ 0x10);
            chars[24] = (char) (chars[1] ^ 0xd);
            chars[6] = (char) (chars[15] ^ 2);
            chars[9] = (char) (chars[6] ^ 0xa);
            chars[14] = (char) (chars[9] ^ 1);
            chars[5] = (char) (chars[16] ^ 7);
            chars[29] = (char) (chars[4] ^ 3);
            chars[2] = (char) (chars[16] ^ 0x1a);
            chars[13] = (char) (chars[9] ^ 0xa);
            chars[18] = (char) (chars[8] ^ 0x11);
            chars[21] = (char) (chars[31] ^ 0x47);
            chars[26] = (char) (chars[19] ^ 3);
            chars[20] = (char) (chars[7] ^ 0x41);
            chars[17] = (char) (chars[29] ^ 0xb);
            chars[23] = (char) (chars[24] ^ 0x42);
            chars[28] = (char) (chars[6] ^ 8);
            chars[11] = (char) (chars[0] ^ 0x20);
            SLog.warn(LOG_TAG, new String(chars).intern());
            return;
        }
        // setChannelId is called directly here, on the builder whose class the reflection check
        // inspected.
        builder.setChannelId(notificationChannelId);
    }

    /**
     * Checks whether the given activity can host the in-app message as a Jetpack fragment.
     *
     * @param foregroundActivity the activity
     * @return true if Jetpack fragments are available and the activity supports them
     */
    private boolean usesJetpackFragments(Activity foregroundActivity) {
        // Both conditions are needed: the environment must report Jetpack fragment support, and
        // the activity must be a FragmentActivity, because callers cast to FragmentActivity to
        // reach getSupportFragmentManager.
        return InternalSingleton.getInternalInstance().getAppEnvironment().hasJetpackFragments()
                && foregroundActivity instanceof FragmentActivity;
    }

    /**
     * Remove a custom view from the activity in which it was created.
     */
    private void removeInAppView() {
        // Builds the 32-character verbose line logged at the start of every removal attempt.
        char[] chars = new char[32];
        chars[19] = (char) (0xffffcd3d ^ 0xffffcd10);
        chars[17] = (char) (chars[19] ^ 0x44);
        chars[29] = (char) (chars[19] ^ 0x4a);
        chars[21] = (char) (chars[17] ^ 0x19);
        chars[7] = (char) (chars[21] ^ 0x17);
        chars[14] = (char) (chars[21] ^ 0x1e);
        chars[9] = (char) (chars[21] ^ 0x13);
        chars[8] = (char) (chars[29] ^ 0x47);
        chars[4] = (char) (chars[14] ^ 0x18);
        chars[2] = (char) (chars[8] ^ 0x4d);
        chars[5] = (char) (chars[7] ^ 0xe);
        chars[28] = (char) (chars[14] ^ 0xf);
        chars[22] = (char) (chars[8] ^ 0x50);
        chars[18] = (char) (chars[7] ^ 9);
        chars[10] = (char) (chars[4] ^ 3);
        chars[26] = (char) (chars[28] ^ 0x12);
        chars[25] = (char) (chars[22] ^ 0x15);
        chars[23] = (char) (chars[25] ^ 0x45);
        chars[20] = (char) (chars[25] ^ 4);
        chars[12] = (char) (chars[18] ^ 0x1c);
        chars[3] = (char) (chars[9] ^ 0xc);
        chars[15] = (char) (chars[17] ^ 0x1d);
        chars[1] = (char) (chars[18] ^ 0xb);
        chars[16] = (char) (chars[29] ^ 0x47);
        chars[24] = (char) (chars[20] ^ 0xc);
        chars[6] = (char) (chars[14] ^ 0);
        chars[27] = (char) (chars[9] ^ 0x10);
        chars[13] = (char) (chars[25] ^ 0);
        chars[30] = (char) (chars[4] ^ 0x13);
        chars[11] = (char) (chars[22] ^ 2);
        chars[0] = (char) (chars[2] ^ 0x3f);
        chars[31] = (char) (chars[9] ^ 0x4d);
        SLog.verbose(LOG_TAG, new String(chars).intern(), new Object[0]);
        // Lookups only search the activity that is current now, which may differ from the one
        // where the message was shown.
        Activity current = InternalSingleton.getInternalInstance().getCurrentActivity();
        if (current != null) {
            if (usesJetpackFragments(current)) {
                FragmentManager supportFragmentManager = ((FragmentActivity) current).getSupportFragmentManager();
                // The tag comes from removeFragmentTag. It must equal the tag under which the
                // fragment was added; otherwise findFragmentByTag returns null and nothing is
                // closed.
                char[] tag = removeFragmentTag(-88 - 87948103 ^ 0xfba088b7);
                Fragment f = supportFragmentManager.findFragmentByTag(new String(tag).intern());
                // Closing is left to the fragment's own close(). A null result, or a fragment that
                // is not an InAppFragmentInterface, is ignored without a log line.
                if (f instanceof InAppFragmentInterface) {
                    ((InAppFragmentInterface) f).close();
                }
            } else {
                // remove non-fragment
                Integer viewId = this.wrapperViewId;
                // No id means either that showPendingMessage never added a wrapper or that onClose
                // or onAction has already cleared it.
                if (viewId != null) {
                    // The cast assumes the view with this id is a NonFragmentWrapper. findViewById
                    // returns null when no view with that id is in this activity's hierarchy.
                    NonFragmentWrapper wrapper = (NonFragmentWrapper) current.findViewById(viewId);
                    if (wrapper != null) {
                        wrapper.close();
                    } else {
                        // Builds the 30-character error, followed by the id that was not found.
                        char[] message = new char[30];
                        message[23] = (char) (0xffffe15f ^ 0xffffe17f);
                        message[22] = (char) (message[23] ^ 0x44);
                        message[27] = (char) (message[23] ^ 0x69);
                        message[20] = (char) (message[27] ^ 0x3c);
                        message[25] = (char) (message[20] ^ 0xc);
                        message[2] = (char) (message[23] ^ 0);
                        message[26] = (char) (message[27] ^ 0x69);
                        message[14] = (char) (message[25] ^ 0x18);
                        message[3] = (char) (message[22] ^ 7);
                        message[8] = (char) (message[23] ^ 0x4e);
                        message[21] = (char) (message[14] ^ 0xf);
                        message[7] = (char) (message[2] ^ 0x45);
                        message[6] = (char) (message[7] ^ 0x17);
                        message[5] = (char) (message[26] ^ 0x52);
                        message[16] = (char) (message[27] ^ 0x39);
                        message[4] = (char) (message[23] ^ 0x55);
                        message[10] = (char) (message[22] ^ 0x44);
                        message[29] = (char) (message[14] ^ 0x41);
                        message[1] = (char) (message[25] ^ 0x16);
                        message[13] = (char) (message[29] ^ 0xd);
                        message[15] = (char) (message[23] ^ 0x50);
                        message[28] = (char) (message[15] ^ 0x34);
                        message[9] = (char) (message[25] ^ 0xd);
                        message[11] = (char) (message[26] ^ 0x49);
                        message[17] = (char) (message[27] ^ 0x69);
                        message[18] = (char) (message[5] ^ 0x14);
                        message[12] = (char) (message[18] ^ 8);
                        message[19] = (char) (message[3] ^ 0xc);
                        message[0] = (char) (message[20] ^ 0x3b);
                        message[24] = (char) (message[6] ^ 0x10);
                        SLog.error(LOG_TAG, new String(message).intern() + this.wrapperViewId);
                    }
                } else {
                    // Builds the 17-character verbose line for the case with no wrapper id.
                    char[] message = new char[17];
                    message[13] = (char) (0xffffc72f ^ 0xffffc746);
                    message[0] = (char) (message[13] ^ 0x27);
                    message[10] = (char) (message[13] ^ 8);
                    message[3] = (char) (message[10] ^ 8);
                    message[6] = (char) (message[3] ^ 8);
                    message[8] = (char) (message[10] ^ 0x11);
                    message[14] = (char) (message[13] ^ 0x1f);
                    message[9] = (char) (message[0] ^ 0x6e);
                    message[2] = (char) (message[6] ^ 0x41);
                    message[4] = (char) (message[13] ^ 7);
                    message[12] = (char) (message[9] ^ 0x54);
                    message[16] = (char) (message[8] ^ 0x5e);
                    message[7] = (char) (message[14] ^ 6);
                    message[15] = (char) (message[8] ^ 0x15);
                    message[5] = (char) (message[7] ^ 0x5d);
                    message[11] = (char) (message[16] ^ 0x4d);
                    message[1] = (char) (message[2] ^ 0x4f);
                    SLog.verbose(LOG_TAG, new String(message).intern());
                }
            }
        } else {
            // Builds the 61-character warning for when no activity is in the foreground; nothing
            // is removed. removeInAppView never changes state or pushData on any path.
            char[] message = new char[61];
            message[49] = (char) (0xffff9251 ^ 0xffff9230);
            message[7] = (char) (message[49] ^ 4);
            message[10] = (char) (message[7] ^ 0x45);
            message[47] = (char) (message[7] ^ 0xb);
            message[33] = (char) (message[7] ^ 8);
            message[43] = (char) (message[10] ^ 0x4e);
            message[27] = (char) (message[47] ^ 0x4e);
            message[57] = (char) (message[7] ^ 4);
            message[38] = (char) (message[10] ^ 0x43);
            message[41] = (char) (message[47] ^ 0x1c);
            message[51] = (char) (message[57] ^ 0x11);
            message[3] = (char) (message[43] ^ 0xd);
            message[35] = (char) (message[57] ^ 0x17);
            message[54] = (char) (message[35] ^ 0x13);
            message[15] = (char) (message[27] ^ 0x56);
            message[46] = (char) (message[43] ^ 7);
            message[20] = (char) (message[38] ^ 0x43);
            message[37] = (char) (message[10] ^ 0);
            message[36] = (char) (message[7] ^ 0);
            message[25] = (char) (message[7] ^ 9);
            message[60] = (char) (message[43] ^ 0x40);
            message[40] = (char) (message[57] ^ 0x13);
            message[58] = (char) (message[38] ^ 4);
            message[16] = (char) (message[25] ^ 5);
            message[56] = (char) (message[33] ^ 0x1e);
            message[34] = (char) (message[16] ^ 6);
            message[55] = (char) (message[49] ^ 0x12);
            message[32] = (char) (message[46] ^ 0xc);
            message[52] = (char) (message[60] ^ 0xe);
            message[1] = (char) (message[52] ^ 0x4f);
            message[6] = (char) (message[33] ^ 0x1f);
            message[4] = (char) (message[35] ^ 3);
            message[50] = (char) (message[35] ^ 6);
            message[18] = (char) (message[36] ^ 0x1c);
            message[29] = (char) (message[56] ^ 0x1c);
            message[24] = (char) (message[32] ^ 7);
            message[45] = (char) (message[49] ^ 0x41);
            message[59] = (char) (message[18] ^ 0x1c);
            message[8] = (char) (message[27] ^ 0x4e);
            message[19] = (char) (message[3] ^ 0x4f);
            message[21] = (char) (message[59] ^ 0x10);
            message[17] = (char) (message[37] ^ 0x54);
            message[30] = (char) (message[24] ^ 0x42);
            message[9] = (char) (message[35] ^ 2);
            message[2] = (char) (message[32] ^ 0x45);
            message[31] = (char) (message[36] ^ 0x17);
            message[53] = (char) (message[9] ^ 0x19);
            message[0] = (char) (message[20] ^ 0x6e);
            message[26] = (char) (message[55] ^ 0x16);
            message[48] = (char) (message[46] ^ 0x44);
            message[14] = (char) (message[46] ^ 0);
            message[28] = (char) (message[20] ^ 0x54);
            message[44] = (char) (message[24] ^ 0x16);
            message[11] = (char) (message[32] ^ 4);
            message[39] = (char) (message[58] ^ 0x12);
            message[22] = (char) (message[55] ^ 0x1d);
            message[42] = (char) (message[33] ^ 8);
            message[23] = (char) (message[8] ^ 0xf);
            message[5] = (char) (message[6] ^ 0);
            message[12] = (char) (message[45] ^ 0x43);
            message[13] = (char) (message[3] ^ 0x17);
            SLog.warn(LOG_TAG, new String(message).intern());
        }
    }

    /**
     * Shows the pending message in the current activity, as a fragment or as a wrapper view.
     */
    private void showPendingMessage() {
        // Builds the 25-character verbose line logged at the start of each display attempt,
        // including re-displays triggered by onActivityResumed.
        char[] chars = new char[25];
        chars[10] = (char) (0x10d7 ^ 0x10be);
        chars[5] = (char) (chars[10] ^ 0x1b);
        chars[17] = (char) (chars[5] ^ 0x1f);
        chars[19] = (char) (chars[10] ^ 0x1a);
        chars[22] = (char) (chars[17] ^ 0xa);
        chars[12] = (char) (chars[19] ^ 0x5e);
        chars[13] = (char) (chars[5] ^ 0x13);
        chars[1] = (char) (chars[22] ^ 2);
        chars[8] = (char) (chars[17] ^ 0xa);
        chars[7] = (char) (chars[19] ^ 0x1d);
        chars[14] = (char) (chars[22] ^ 0x17);
        chars[16] = (char) (chars[7] ^ 0x4e);
        chars[18] = (char) (chars[17] ^ 8);
        chars[2] = (char) (chars[12] ^ 0x43);
        chars[24] = (char) (chars[18] ^ 0x4b);
        chars[23] = (char) (chars[14] ^ 0x15);
        chars[21] = (char) (chars[22] ^ 6);
        chars[11] = (char) (chars[16] ^ 0x4e);
        chars[6] = (char) (chars[12] ^ 0x44);
        chars[0] = (char) (chars[6] ^ 0x3b);
        chars[4] = (char) (chars[11] ^ 0xb);
        chars[15] = (char) (chars[5] ^ 2);
        chars[9] = (char) (chars[6] ^ 0x49);
        chars[3] = (char) (chars[0] ^ 0x36);
        chars[20] = (char) (chars[12] ^ 0x5e);
        SLog.verbose(LOG_TAG, new String(chars).intern(), new Object[0]);
        // All the work below runs against the activity that is current now, which may not be the
        // one that was in front when the download started.
        Activity current = InternalSingleton.getInternalInstance().getCurrentActivity();
        if (current != null) {
            if (usesJetpackFragments(current)) {
                FragmentActivity activity = (FragmentActivity) current;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The tag comes from showFragmentTag. A fragment already found under this tag is
                // treated as the message being on screen, and only its listener is rebound.
                char[] tag = showFragmentTag(-32 - 1941739620 ^ 0xe41ea365);
                Fragment fragment = fragmentManager.findFragmentByTag(new String(tag).intern());
                if (fragment == null) {
                    // Builds the 39-character verbose line for creating a new fragment.
                    char[] message = new char[39];
                    message[8] = (char) (0xffffaa30 ^ 0xffffaa55);
                    message[33] = (char) (message[8] ^ 0x16);
                    message[15] = (char) (message[8] ^ 8);
                    message[16] = (char) (message[33] ^ 0x16);
                    message[37] = (char) (message[33] ^ 0x16);
                    message[13] = (char) (message[37] ^ 4);
                    message[36] = (char) (message[15] ^ 0xa);
                    message[17] = (char) (message[36] ^ 9);
                    message[2] = (char) (message[15] ^ 9);
                    message[12] = (char) (message[13] ^ 0x13);
                    message[18] = (char) (message[13] ^ 0x15);
                    message[30] = (char) (message[17] ^ 0x4e);
                    message[21] = (char) (message[36] ^ 8);
                    message[25] = (char) (message[17] ^ 0);
                    message[28] = (char) (message[33] ^ 3);
                    message[14] = (char) (message[33] ^ 0x14);
                    message[24] = (char) (message[16] ^ 0xc);
                    message[27] = (char) (message[33] ^ 0x12);
                    message[11] = (char) (message[37] ^ 3);
                    message[5] = (char) (message[15] ^ 0xa);
                    message[6] = (char) (message[5] ^ 0x47);
                    message[32] = (char) (message[37] ^ 0);
                    message[23] = (char) (message[33] ^ 0x53);
                    message[26] = (char) (message[27] ^ 0x4c);
                    message[9] = (char) (message[21] ^ 0x18);
                    message[0] = (char) (message[24] ^ 0x28);
                    message[35] = (char) (message[12] ^ 0x13);
                    message[20] = (char) (message[17] ^ 8);
                    message[29] = (char) (message[2] ^ 0x14);
                    message[31] = (char) (message[11] ^ 0xb);
                    message[1] = (char) (message[31] ^ 9);
                    message[19] = (char) (message[24] ^ 0x49);
                    message[38] = (char) (message[11] ^ 0x48);
                    message[34] = (char) (message[35] ^ 0x12);
                    message[4] = (char) (message[14] ^ 9);
                    message[22] = (char) (message[24] ^ 0x1b);
                    message[10] = (char) (message[28] ^ 0x50);
                    message[3] = (char) (message[20] ^ 0xf);
                    message[7] = (char) (message[11] ^ 8);
                    SLog.verbose(LOG_TAG, new String(message).intern());
                    // show it.
                    String template = this.pushData.template;
                    // A template equal to the large name gives LargeMessageFragmentX and one equal
                    // to the small name gives SmallMessageFragmentX; anything else, null included,
                    // frees the slot. equals on the built name accepts a null template and returns
                    // false.
                    char[] largeName = largeTemplateName((0x5850aba8 ^ 0x21ebdc90) + 37);
                    InAppFragmentInterface inAppFragment;
                    if (new String(largeName).intern().equals(template)) {
                        inAppFragment = new LargeMessageFragmentX();
                    } else {
                        String smallTemplate = this.pushData.template;
                        char[] smallName = smallTemplateName(97763167 - -1421276290 + 78);
                        if (!new String(smallName).intern().equals(smallTemplate)) {
                            // Builds the 36-character error prefix, followed by the unrecognised
                            // template.
                            char[] errorMessage = new char[36];
                            errorMessage[34] = (char) (0xfffffb32 ^ 0xfffffb08);
                            errorMessage[7] = (char) (errorMessage[34] ^ 0x4e);
                            errorMessage[8] = (char) (errorMessage[34] ^ 0x5f);
                            errorMessage[3] = (char) (errorMessage[7] ^ 0xc);
                            errorMessage[5] = (char) (errorMessage[7] ^ 0x11);
                            errorMessage[14] = (char) (errorMessage[5] ^ 4);
                            errorMessage[28] = (char) (errorMessage[34] ^ 0x57);
                            errorMessage[30] = (char) (errorMessage[28] ^ 1);
                            errorMessage[32] = (char) (errorMessage[8] ^ 0x11);
                            errorMessage[17] = (char) (errorMessage[28] ^ 0x4d);
                            errorMessage[21] = (char) (errorMessage[32] ^ 7);
                            errorMessage[35] = (char) (errorMessage[7] ^ 0x54);
                            errorMessage[11] = (char) (errorMessage[14] ^ 8);
                            errorMessage[6] = (char) (errorMessage[34] ^ 0x59);
                            errorMessage[4] = (char) (errorMessage[11] ^ 0x19);
                            errorMessage[25] = (char) (errorMessage[32] ^ 0x54);
                            errorMessage[29] = (char) (errorMessage[3] ^ 8);
                            errorMessage[22] = (char) (errorMessage[25] ^ 0x41);
                            errorMessage[23] = (char) (errorMessage[29] ^ 0x17);
                            errorMessage[12] = (char) (errorMessage[28] ^ 3);
                            errorMessage[20] = (char) (errorMessage[23] ^ 0x14);
                            errorMessage[1] = (char) (errorMessage[3] ^ 0x16);
                            errorMessage[0] = (char) (errorMessage[6] ^ 0x36);
                            errorMessage[9] = (char) (errorMessage[11] ^ 0xd);
                            errorMessage[31] = (char) (errorMessage[14] ^ 0);
                            errorMessage[16] = (char) (errorMessage[29] ^ 0);
                            errorMessage[10] = (char) (errorMessage[8] ^ 0x45);
                            errorMessage[33] = (char) (errorMessage[4] ^ 0x15);
                            errorMessage[13] = (char) (errorMessage[10] ^ 0xd);
                            errorMessage[26] = (char) (errorMessage[20] ^ 7);
                            errorMessage[2] = (char) (errorMessage[13] ^ 0x48);
                            errorMessage[19] = (char) (errorMessage[32] ^ 0x11);
                            errorMessage[24] = (char) (errorMessage[7] ^ 0x11);
                            errorMessage[15] = (char) (errorMessage[23] ^ 0x17);
                            errorMessage[18] = (char) (errorMessage[4] ^ 0x1d);
                            errorMessage[27] = (char) (errorMessage[35] ^ 0x45);
                            SLog.error(LOG_TAG, new String(errorMessage).intern() + this.pushData.template);
                            // The state returns to IDLE, while pushData and localGraphicPath stay
                            // as they are.
                            this.state.set(IAMState.IDLE);
                            return;
                        }
                        inAppFragment = new SmallMessageFragmentX();
                    }
                    // The listener must be set before display, so that onAction and onClose from
                    // the fragment reach this helper.
                    inAppFragment.setInAppActionListener2(this);
                    // The arguments carry the message serialised by InternalSingleton's JSON
                    // handler and the local graphic path, under the nine- and ten-character keys
                    // built below.
                    Bundle arguments = new Bundle();
                    String jsonData = InternalSingleton.getInternalInstance().getJsonHandler().toJson(this.pushData);
                    char[] jsonKey = new char[9];
                    jsonKey[1] = (char) (0xffff9c96 ^ 0xffff9ce3);
                    jsonKey[6] = (char) (jsonKey[1] ^ 0x14);
                    jsonKey[0] = (char) (jsonKey[6] ^ 0x11);
                    jsonKey[2] = (char) (jsonKey[1] ^ 6);
                    jsonKey[5] = (char) (jsonKey[0] ^ 0x14);
                    jsonKey[3] = (char) (jsonKey[1] ^ 0x1d);
                    jsonKey[7] = (char) (jsonKey[0] ^ 4);
                    jsonKey[4] = (char) (jsonKey[2] ^ 0x2c);
                    jsonKey[8] = (char) (jsonKey[4] ^ 0x3e);
                    arguments.putString(new String(jsonKey).intern(), jsonData);
                    char[] pathKey = new char[10];
                    pathKey[0] = (char) (0xffffb3cd ^ 0xffffb3af);
                    pathKey[8] = (char) (pathKey[0] ^ 7);
                    pathKey[4] = (char) (pathKey[8] ^ 0x15);
                    pathKey[2] = (char) (pathKey[8] ^ 0x15);
                    pathKey[7] = (char) (pathKey[0] ^ 1);
                    pathKey[1] = (char) (pathKey[8] ^ 8);
                    pathKey[6] = (char) (pathKey[2] ^ 2);
                    pathKey[5] = (char) (pathKey[7] ^ 2);
                    pathKey[3] = (char) (pathKey[2] ^ 0x2f);
                    pathKey[9] = (char) (pathKey[5] ^ 0xd);
                    arguments.putString(new String(pathKey).intern(), this.localGraphicPath);
                    // Arguments are set before display, since a fragment whose state is already
                    // saved rejects setArguments.
                    inAppFragment.setArguments(arguments);
                    inAppFragment.display(activity.getSupportFragmentManager());

                    // hand off to the IAM framework to manage displays.
                    this.state.set(IAMState.SHOW);
                } else {
                    // Builds the 27-character verbose prefix, followed by the class name of the
                    // fragment already present.
                    char[] message = new char[27];
                    message[6] = (char) (0xffffa8a6 ^ 0xffffa8c8);
                    message[21] = (char) (message[6] ^ 0xb);
                    message[5] = (char) (message[6] ^ 0xb);
                    message[23] = (char) (message[6] ^ 0xb);
                    message[25] = (char) (message[5] ^ 0x5f);
                    message[8] = (char) (message[5] ^ 0x45);
                    message[24] = (char) (message[23] ^ 1);
                    message[7] = (char) (message[21] ^ 0x11);
                    message[1] = (char) (message[7] ^ 6);
                    message[9] = (char) (message[24] ^ 5);
                    message[15] = (char) (message[6] ^ 0x17);
                    message[12] = (char) (message[6] ^ 0xb);
                    message[11] = (char) (message[1] ^ 0);
                    message[10] = (char) (message[11] ^ 0x1e);
                    message[2] = (char) (message[5] ^ 4);
                    message[18] = (char) (message[1] ^ 0x17);
                    message[26] = (char) (message[5] ^ 0x45);
                    message[17] = (char) (message[15] ^ 0xb);
                    message[22] = (char) (message[24] ^ 0x16);
                    message[19] = (char) (message[26] ^ 0x4e);
                    message[14] = (char) (message[26] ^ 0x44);
                    message[20] = (char) (message[19] ^ 0xa);
                    message[4] = (char) (message[23] ^ 8);
                    message[0] = (char) (message[10] ^ 0x2a);
                    message[3] = (char) (message[7] ^ 0x13);
                    message[13] = (char) (message[15] ^ 0x18);
                    message[16] = (char) (message[7] ^ 0x54);
                    SLog.verbose(LOG_TAG, new String(message).intern() + fragment.getClass().getName());
                    // Only the listener is rebound here; the fragment keeps the arguments it
                    // already has.
                    if (fragment instanceof InAppFragmentInterface) {
                        ((InAppFragmentInterface) fragment).setInAppActionListener2(this);
                        this.state.set(IAMState.SHOW);
                    } else {
                        // Builds the 27-character error prefix, followed by the class name of the
                        // unexpected fragment. The slot is freed, but the fragment is left in
                        // place.
                        char[] errorMessage = new char[27];
                        errorMessage[8] = (char) (0x29bc ^ 0x29d9);
                        errorMessage[11] = (char) (errorMessage[8] ^ 3);
                        errorMessage[0] = (char) (errorMessage[8] ^ 0x30);
                        errorMessage[18] = (char) (errorMessage[11] ^ 0x12);
                        errorMessage[23] = (char) (errorMessage[18] ^ 7);
                        errorMessage[5] = (char) (errorMessage[8] ^ 0);
                        errorMessage[17] = (char) (errorMessage[11] ^ 8);
                        errorMessage[1] = (char) (errorMessage[11] ^ 8);
                        errorMessage[25] = (char) (errorMessage[1] ^ 0x54);
                        errorMessage[6] = (char) (errorMessage[11] ^ 5);
                        errorMessage[19] = (char) (errorMessage[17] ^ 0x4e);
                        errorMessage[15] = (char) (errorMessage[25] ^ 0x57);
                        errorMessage[16] = (char) (errorMessage[17] ^ 0xb);
                        errorMessage[24] = (char) (errorMessage[11] ^ 0x15);
                        errorMessage[26] = (char) (errorMessage[19] ^ 0);
                        errorMessage[12] = (char) (errorMessage[18] ^ 6);
                        errorMessage[20] = (char) (errorMessage[0] ^ 0x36);
                        errorMessage[21] = (char) (errorMessage[15] ^ 1);
                        errorMessage[4] = (char) (errorMessage[0] ^ 0x25);
                        errorMessage[22] = (char) (errorMessage[5] ^ 4);
                        errorMessage[3] = (char) (errorMessage[11] ^ 0x1e);
                        errorMessage[13] = (char) (errorMessage[12] ^ 0x13);
                        errorMessage[10] = (char) (errorMessage[0] ^ 0x75);
                        errorMessage[9] = (char) (errorMessage[12] ^ 0x16);
                        errorMessage[14] = (char) (errorMessage[0] ^ 0x32);
                        errorMessage[2] = (char) (errorMessage[6] ^ 6);
                        errorMessage[7] = (char) (errorMessage[0] ^ 0x21);
                        SLog.error(LOG_TAG, new String(errorMessage).intern() + fragment.getClass().getName());
                        this.state.set(IAMState.IDLE);
                    }
                }
            } else {
                try {
                    // A wrapper id that no longer resolves in the current activity, or no id at
                    // all, leads to creating a new wrapper; a match means a wrapper is already
                    // attached, and only the state is set.
                    Integer viewId = this.wrapperViewId;
                    if ((viewId == null ? null : (NonFragmentWrapper) current.findViewById(viewId.intValue())) == null) {
                        // Builds the 34-character verbose line for adding a new wrapper.
                        char[] message = new char[34];
                        message[4] = (char) (0xffffa87b ^ 0xffffa81e);
                        message[31] = (char) (message[4] ^ 0x15);
                        message[8] = (char) (message[31] ^ 0x17);
                        message[32] = (char) (message[31] ^ 0);
                        message[2] = (char) (message[8] ^ 9);
                        message[0] = (char) (message[31] ^ 0x22);
                        message[13] = (char) (message[0] ^ 0x72);
                        message[20] = (char) (message[31] ^ 0x11);
                        message[33] = (char) (message[32] ^ 0x5e);
                        message[30] = (char) (message[4] ^ 4);
                        message[10] = (char) (message[31] ^ 0x1e);
                        message[5] = (char) (message[33] ^ 0x5c);
                        message[6] = (char) (message[13] ^ 0x49);
                        message[19] = (char) (message[10] ^ 0x1c);
                        message[12] = (char) (message[20] ^ 0x16);
                        message[23] = (char) (message[32] ^ 0x15);
                        message[21] = (char) (message[8] ^ 0);
                        message[15] = (char) (message[31] ^ 0x1f);
                        message[29] = (char) (message[6] ^ 0x44);
                        message[24] = (char) (message[33] ^ 0x40);
                        message[28] = (char) (message[32] ^ 0x1e);
                        message[26] = (char) (message[28] ^ 0x4e);
                        message[7] = (char) (message[26] ^ 0x4e);
                        message[3] = (char) (message[20] ^ 5);
                        message[1] = (char) (message[24] ^ 0xb);
                        message[25] = (char) (message[5] ^ 6);
                        message[16] = (char) (message[31] ^ 0x1e);
                        message[27] = (char) (message[4] ^ 0xc);
                        message[11] = (char) (message[32] ^ 0x15);
                        message[9] = (char) (message[29] ^ 0xd);
                        message[14] = (char) (message[0] ^ 0x3c);
                        message[17] = (char) (message[2] ^ 0x43);
                        message[22] = (char) (message[26] ^ 0x4d);
                        message[18] = (char) (message[27] ^ 0xf);
                        SLog.verbose(LOG_TAG, new String(message).intern());

                        // add it as a dynamic view.
                        NonFragmentWrapper nonFragmentWrapper = new NonFragmentWrapper(current, this.pushData, this.localGraphicPath);
                        // The id is saved so that removeInAppView and the next showPendingMessage
                        // can find this wrapper with findViewById.
                        this.wrapperViewId = nonFragmentWrapper.getId();
                        nonFragmentWrapper.setInAppActionListener(this);
                        // The wrapper is added on top of the activity content with MATCH_PARENT in
                        // both directions, so it covers the whole content area; requestFocus then
                        // moves input focus to it.
                        current.addContentView(nonFragmentWrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        nonFragmentWrapper.requestFocus();

                        // hand off to the IAM framework to manage displays.
                        this.state.set(IAMState.SHOW);
                    } else {
                        // Builds the 38-character verbose prefix, followed by the id of the
                        // existing wrapper.
                        char[] message = new char[38];
                        message[12] = (char) (0x5b73 ^ 0x5b53);
                        message[3] = (char) (message[12] ^ 0xd);
                        message[29] = (char) (message[12] ^ 0x45);
                        message[26] = (char) (message[3] ^ 0x54);
                        message[34] = (char) (message[3] ^ 0x48);
                        message[7] = (char) (message[3] ^ 0x4a);
                        message[0] = (char) (message[3] ^ 0x63);
                        message[6] = (char) (message[0] ^ 0x2f);
                        message[24] = (char) (message[29] ^ 4);
                        message[16] = (char) (message[7] ^ 6);
                        message[8] = (char) (message[24] ^ 0xc);
                        message[32] = (char) (message[16] ^ 4);
                        message[21] = (char) (message[8] ^ 1);
                        message[27] = (char) (message[7] ^ 0x47);
                        message[37] = (char) (message[24] ^ 0x41);
                        message[14] = (char) (message[6] ^ 0xf);
                        message[10] = (char) (message[37] ^ 0x4e);
                        message[18] = (char) (message[10] ^ 0x1e);
                        message[1] = (char) (message[18] ^ 0x1f);
                        message[15] = (char) (message[10] ^ 0x43);
                        message[20] = (char) (message[14] ^ 0xf);
                        message[33] = (char) (message[18] ^ 2);
                        message[22] = (char) (message[6] ^ 0x13);
                        message[9] = (char) (message[27] ^ 0x45);
                        message[30] = (char) (message[33] ^ 0x1c);
                        message[4] = (char) (message[29] ^ 3);
                        message[5] = (char) (message[4] ^ 0x14);
                        message[35] = (char) (message[29] ^ 1);
                        message[19] = (char) (message[9] ^ 0x45);
                        message[17] = (char) (message[5] ^ 2);
                        message[36] = (char) (message[29] ^ 0x5f);
                        message[13] = (char) (message[30] ^ 7);
                        message[25] = (char) (message[35] ^ 0);
                        message[28] = (char) (message[16] ^ 0x13);
                        message[11] = (char) (message[17] ^ 4);
                        message[2] = (char) (message[18] ^ 0x1e);
                        message[23] = (char) (message[21] ^ 9);
                        message[31] = (char) (message[16] ^ 5);
                        SLog.verbose(LOG_TAG, new String(message).intern() + this.wrapperViewId);
                        this.state.set(IAMState.SHOW);
                    }
                } catch (Exception e) {
                    // Builds the 22-character warning prefix, followed by the exception message.
                    // Any failure while creating or adding the wrapper frees the slot.
                    char[] message = new char[22];
                    message[14] = (char) (0x557e ^ 0x551b);
                    message[21] = (char) (message[14] ^ 0x45);
                    message[17] = (char) (message[14] ^ 0x2c);
                    message[18] = (char) (message[14] ^ 0x24);
                    message[9] = (char) (message[14] ^ 0x45);
                    message[0] = (char) (message[18] ^ 7);
                    message[20] = (char) (message[0] ^ 0x7c);
                    message[5] = (char) (message[21] ^ 0x44);
                    message[19] = (char) (message[21] ^ 0x6d);
                    message[16] = (char) (message[9] ^ 0);
                    message[13] = (char) (message[19] ^ 0x29);
                    message[3] = (char) (message[18] ^ 0x2d);
                    message[15] = (char) (message[9] ^ 0x52);
                    message[4] = (char) (message[15] ^ 0x17);
                    message[6] = (char) (message[18] ^ 0x61);
                    message[8] = (char) (message[9] ^ 0x4f);
                    message[10] = (char) (message[8] ^ 0x1d);
                    message[1] = (char) (message[4] ^ 4);
                    message[11] = (char) (message[6] ^ 0x45);
                    message[2] = (char) (message[0] ^ 0x2f);
                    message[7] = (char) (message[19] ^ 0x39);
                    message[12] = (char) (message[15] ^ 0x1c);
                    SLog.warn(LOG_TAG, new String(message).intern() + e.getMessage());
                    // set idle.
                    this.state.set(IAMState.IDLE);
                }
            }
        } else {
            // Builds the 57-character warning for when no activity is in the foreground; the
            // downloaded message is dropped and the slot freed.
            char[] message = new char[57];
            message[0] = (char) (0x65b6 ^ 0x65f5);
            message[25] = (char) (message[0] ^ 0x2d);
            message[20] = (char) (message[25] ^ 0);
            message[56] = (char) (message[0] ^ 0xe);
            message[12] = (char) (message[56] ^ 0x3b);
            message[40] = (char) (message[0] ^ 0x21);
            message[54] = (char) (message[25] ^ 0x27);
            message[9] = (char) (message[56] ^ 0x2e);
            message[1] = (char) (message[0] ^ 0x36);
            message[29] = (char) (message[12] ^ 0x56);
            message[41] = (char) (message[40] ^ 0xe);
            message[14] = (char) (message[0] ^ 0x37);
            message[26] = (char) (message[25] ^ 9);
            message[34] = (char) (message[12] ^ 0x12);
            message[48] = (char) (message[40] ^ 7);
            message[43] = (char) (message[14] ^ 0x54);
            message[36] = (char) (message[9] ^ 0x43);
            message[24] = (char) (message[25] ^ 1);
            message[4] = (char) (message[40] ^ 7);
            message[53] = (char) (message[24] ^ 0x4f);
            message[31] = (char) (message[14] ^ 0x15);
            message[55] = (char) (message[29] ^ 0x61);
            message[22] = (char) (message[34] ^ 0x44);
            message[49] = (char) (message[56] ^ 0x23);
            message[35] = (char) (message[22] ^ 0xc);
            message[10] = (char) (message[4] ^ 0x11);
            message[44] = (char) (message[4] ^ 0x11);
            message[6] = (char) (message[1] ^ 1);
            message[27] = (char) (message[53] ^ 0x45);
            message[39] = (char) (message[6] ^ 0x15);
            message[47] = (char) (message[14] ^ 6);
            message[18] = (char) (message[24] ^ 0x1c);
            message[21] = (char) (message[25] ^ 1);
            message[45] = (char) (message[34] ^ 0xb);
            message[7] = (char) (message[21] ^ 0x4f);
            message[2] = (char) (message[34] ^ 0x16);
            message[5] = (char) (message[54] ^ 0x27);
            message[17] = (char) (message[9] ^ 0xa);
            message[42] = (char) (message[2] ^ 0x17);
            message[8] = (char) (message[48] ^ 0x24);
            message[16] = (char) (message[8] ^ 0x61);
            message[46] = (char) (message[39] ^ 0x41);
            message[11] = (char) (message[44] ^ 0x1d);
            message[3] = (char) (message[16] ^ 0x52);
            message[50] = (char) (message[48] ^ 1);
            message[23] = (char) (message[42] ^ 9);
            message[52] = (char) (message[46] ^ 0x52);
            message[32] = (char) (message[29] ^ 0x4c);
            message[19] = (char) (message[52] ^ 0x52);
            message[28] = (char) (message[49] ^ 0x1c);
            message[37] = (char) (message[54] ^ 0x3c);
            message[30] = (char) (message[4] ^ 0x13);
            message[33] = (char) (message[5] ^ 7);
            message[51] = (char) (message[11] ^ 0xc);
            message[13] = (char) (message[49] ^ 7);
            message[38] = (char) (message[17] ^ 7);
            message[15] = (char) (message[26] ^ 0x1e);
            SLog.warn(LOG_TAG, new String(message).intern());
            this.state.set(IAMState.IDLE);
        }
    }

    /**
     * Removes the shown message when the activity goes away, unless it is only changing configuration.
     *
     * @param activity the activity
     */
    public void onActivityPaused(Activity activity) {
        // A pause caused by a configuration change, such as a rotation, keeps the message. Any
        // other pause removes it only when the property read below is true.
        if (!activity.isChangingConfigurations()) {
            InternalSingleton singleton = InternalSingleton.getInternalInstance();
            // Default "false": unless the property is set, the message stays through a normal
            // pause.
            String defaultValue = Boolean.FALSE.toString();
            // The property name comes from pauseConfigKey; its seed expression must stay as it is.
            char[] key = pauseConfigKey(697522741 - -943088056 + 111);
            if (Boolean.parseBoolean(singleton.readProperty(new String(key).intern(), defaultValue))) {
                // removeInAppView only closes the view; it does not itself change state or
                // pushData.
                removeInAppView();
            }
        } else {
            // Builds the 21-character verbose line for the configuration-change case.
            char[] message = new char[21];
            message[5] = (char) (0xab9 ^ 0xade);
            message[9] = (char) (message[5] ^ 0x13);
            message[2] = (char) (message[9] ^ 0x1a);
            message[17] = (char) (message[9] ^ 0x1a);
            message[6] = (char) (message[5] ^ 0x12);
            message[4] = (char) (message[17] ^ 7);
            message[8] = (char) (message[4] ^ 8);
            message[1] = (char) (message[6] ^ 0x1a);
            message[20] = (char) (message[4] ^ 0x47);
            message[7] = (char) (message[20] ^ 0x5c);
            message[16] = (char) (message[1] ^ 0xe);
            message[12] = (char) (message[1] ^ 1);
            message[18] = (char) (message[5] ^ 0);
            message[19] = (char) (message[17] ^ 0xb);
            message[13] = (char) (message[18] ^ 0x47);
            message[11] = (char) (message[7] ^ 0x1d);
            message[0] = (char) (message[16] ^ 0x22);
            message[14] = (char) (message[11] ^ 0xc);
            message[3] = (char) (message[20] ^ 0x48);
            message[15] = (char) (message[19] ^ 0xd);
            message[10] = (char) (message[17] ^ 7);
            SLog.verbose(LOG_TAG, new String(message).intern(), new Object[0]);
        }
    }

    /**
     * Shows the pending message again when the activity is resumed in the SHOW state.
     *
     * @param activity the activity
     */
    public void onActivityResumed(Activity activity) {
        // Re-displays only when the helper is in SHOW with a message. showPendingMessage then
        // finds the existing fragment or wrapper and rebinds it, or creates a new one if the
        // resumed activity lacks it; a message still in DOWNLOADING is left to onSuccess.
        if (state.get() == IAMState.SHOW && pushData != null) {
            showPendingMessage();
        }
    }

    /**
     * Returns a new 22-character array holding the fragment tag that removeInAppView searches for.
     * The seed sets element 6, and every other element is derived from an element set before it,
     * so the result depends only on the seed passed by the caller.
     */
    private char[] removeFragmentTag(int seed) {
        char[] chars = new char[22];
        // Only the low 16 bits of the XOR survive the char cast. For example, seeds 0 and 0x10000
        // give the same character here, so the high bits of the seed never matter.
        chars[6] = (char) (0xffff8cb4 ^ seed);
        chars[9] = (char) (chars[6] ^ 7);
        chars[15] = (char) (chars[6] ^ 3);
        chars[18] = (char) (chars[6] ^ 0x4c);
        chars[20] = (char) (chars[18] ^ 0x4f);
        chars[4] = (char) (chars[9] ^ 8);
        chars[5] = (char) (chars[15] ^ 0xe);
        chars[0] = (char) (chars[9] ^ 0x16);
        chars[7] = (char) (chars[6] ^ 0xb);
        chars[10] = (char) (chars[5] ^ 0x41);
        chars[11] = (char) (chars[15] ^ 0xc);
        chars[19] = (char) (chars[20] ^ 0x15);
        chars[1] = (char) (chars[4] ^ 0xc);
        chars[16] = (char) (chars[1] ^ 6);
        chars[12] = (char) (chars[19] ^ 0x11);
        chars[14] = (char) (chars[10] ^ 0x5d);
        chars[13] = (char) (chars[18] ^ 0x5d);
        chars[3] = (char) (chars[1] ^ 0x4f);
        chars[21] = (char) (chars[6] ^ 5);
        chars[2] = (char) (chars[9] ^ 0x16);
        chars[8] = (char) (chars[9] ^ 9);
        chars[17] = (char) (chars[12] ^ 0);
        return chars;
    }

    /**
     * Returns a new 28-character array used as the preferences key for the stored channel id. Each
     * element derives from the seed through element 27, so the caller's seed fixes the key.
     */
    private char[] channelIdKey(int seed) {
        char[] chars = new char[28];
        chars[27] = (char) (0x7b4c ^ seed);
        chars[2] = (char) (chars[27] ^ 0x17);
        chars[7] = (char) (chars[27] ^ 0x10);
        chars[6] = (char) (chars[27] ^ 0xb);
        chars[0] = (char) (chars[2] ^ 3);
        chars[16] = (char) (chars[6] ^ 1);
        chars[10] = (char) (chars[6] ^ 6);
        chars[18] = (char) (chars[10] ^ 0xa);
        chars[1] = (char) (chars[0] ^ 5);
        chars[12] = (char) (chars[6] ^ 0xe);
        chars[15] = (char) (chars[18] ^ 0xc);
        chars[11] = (char) (chars[16] ^ 0xd);
        chars[17] = (char) (chars[27] ^ 0x4a);
        chars[14] = (char) (chars[6] ^ 6);
        chars[4] = (char) (chars[10] ^ 0x47);
        chars[5] = (char) (chars[17] ^ 0x40);
        chars[13] = (char) (chars[2] ^ 7);
        chars[26] = (char) (chars[13] ^ 0x1d);
        chars[22] = (char) (chars[4] ^ 0x40);
        chars[20] = (char) (chars[7] ^ 0x15);
        chars[8] = (char) (chars[18] ^ 0xa);
        chars[23] = (char) (chars[17] ^ 0x4b);
        chars[19] = (char) (chars[20] ^ 9);
        chars[9] = (char) (chars[19] ^ 0xe);
        chars[25] = (char) (chars[26] ^ 0x47);
        chars[3] = (char) (chars[1] ^ 0x1d);
        chars[21] = (char) (chars[12] ^ 0xf);
        chars[24] = (char) (chars[12] ^ 0xd);
        return chars;
    }

    /**
     * Returns a new 35-character array naming the preferences file that holds the channel id.
     * Every element traces back to element 19, which comes from the seed.
     */
    private char[] channelPreferencesName(int seed) {
        char[] chars = new char[35];
        // As in the other helpers, the char cast keeps only the low 16 bits of this XOR.
        chars[19] = (char) (0xffffc290 ^ seed);
        chars[27] = (char) (chars[19] ^ 0x1c);
        chars[10] = (char) (chars[27] ^ 0x1b);
        chars[1] = (char) (chars[19] ^ 0x1c);
        chars[7] = (char) (chars[10] ^ 0x5a);
        chars[3] = (char) (chars[10] ^ 0x5a);
        chars[14] = (char) (chars[1] ^ 0xd);
        chars[6] = (char) (chars[3] ^ 0x5d);
        chars[20] = (char) (chars[19] ^ 0x17);
        chars[24] = (char) (chars[27] ^ 0x2e);
        chars[15] = (char) (chars[24] ^ 0x28);
        chars[18] = (char) (chars[3] ^ 0);
        chars[32] = (char) (chars[10] ^ 0);
        chars[31] = (char) (chars[32] ^ 0x17);
        chars[17] = (char) (chars[32] ^ 0x11);
        chars[22] = (char) (chars[3] ^ 0);
        chars[16] = (char) (chars[15] ^ 5);
        chars[2] = (char) (chars[22] ^ 0x43);
        chars[11] = (char) (chars[17] ^ 0x4b);
        chars[28] = (char) (chars[31] ^ 0xf);
        chars[5] = (char) (chars[1] ^ 0xe);
        chars[21] = (char) (chars[27] ^ 4);
        chars[4] = (char) (chars[1] ^ 0x1c);
        chars[34] = (char) (chars[22] ^ 0x5c);
        chars[33] = (char) (chars[14] ^ 0xd);
        chars[8] = (char) (chars[19] ^ 0x1e);
        chars[25] = (char) (chars[20] ^ 0x37);
        chars[23] = (char) (chars[31] ^ 0x30);
        chars[12] = (char) (chars[4] ^ 0x1e);
        chars[13] = (char) (chars[3] ^ 0x41);
        chars[9] = (char) (chars[15] ^ 2);
        chars[29] = (char) (chars[13] ^ 3);
        chars[0] = (char) (chars[6] ^ 0x10);
        chars[30] = (char) (chars[11] ^ 0x4b);
        chars[26] = (char) (chars[32] ^ 0x37);
        return chars;
    }

    /**
     * Returns a new 28-character array used as the preferences key for the small icon resource id
     * read in postNotification.
     */
    private char[] smallIconKey(int seed) {
        char[] chars = new char[28];
        chars[1] = (char) (0x47d4 ^ seed);
        chars[9] = (char) (chars[1] ^ 0x1c);
        chars[20] = (char) (chars[1] ^ 0x1d);
        chars[6] = (char) (chars[20] ^ 0x5c);
        chars[24] = (char) (chars[9] ^ 6);
        chars[0] = (char) (chars[6] ^ 0x43);
        chars[15] = (char) (chars[6] ^ 0x47);
        chars[26] = (char) (chars[0] ^ 0xe);
        chars[16] = (char) (chars[1] ^ 0xc);
        chars[3] = (char) (chars[1] ^ 6);
        chars[21] = (char) (chars[16] ^ 6);
        chars[27] = (char) (chars[1] ^ 0xa);
        chars[23] = (char) (chars[3] ^ 6);
        chars[10] = (char) (chars[16] ^ 0x10);
        chars[14] = (char) (chars[9] ^ 0x5d);
        chars[11] = (char) (chars[15] ^ 8);
        chars[13] = (char) (chars[20] ^ 0x17);
        chars[18] = (char) (chars[14] ^ 0x40);
        chars[19] = (char) (chars[14] ^ 0);
        chars[12] = (char) (chars[18] ^ 9);
        chars[4] = (char) (chars[6] ^ 0x42);
        chars[25] = (char) (chars[10] ^ 1);
        chars[5] = (char) (chars[15] ^ 0xc);
        chars[22] = (char) (chars[18] ^ 0x1d);
        chars[8] = (char) (chars[25] ^ 0x17);
        chars[17] = (char) (chars[24] ^ 0x1a);
        chars[2] = (char) (chars[24] ^ 0x17);
        chars[7] = (char) (chars[12] ^ 0xa);
        return chars;
    }

    /**
     * Returns a new 32-character array holding the property name that onActivityPaused reads to
     * decide whether to remove the message.
     */
    private char[] pauseConfigKey(int seed) {
        char[] chars = new char[32];
        chars[14] = (char) (0xffffbc72 ^ seed);
        chars[1] = (char) (chars[14] ^ 0x47);
        chars[9] = (char) (chars[14] ^ 0x40);
        chars[11] = (char) (chars[14] ^ 0x4f);
        chars[30] = (char) (chars[1] ^ 0x1a);
        chars[31] = (char) (chars[11] ^ 4);
        chars[15] = (char) (chars[11] ^ 0xe);
        chars[21] = (char) (chars[1] ^ 0);
        chars[7] = (char) (chars[15] ^ 0x41);
        chars[24] = (char) (chars[1] ^ 0x1d);
        chars[17] = (char) (chars[7] ^ 0);
        chars[22] = (char) (chars[17] ^ 0x58);
        chars[16] = (char) (chars[9] ^ 0);
        chars[19] = (char) (chars[7] ^ 0x4d);
        chars[25] = (char) (chars[17] ^ 0x57);
        chars[23] = (char) (chars[31] ^ 0xc);
        chars[3] = (char) (chars[22] ^ 0x1b);
        chars[5] = (char) (chars[7] ^ 0x5d);
        chars[10] = (char) (chars[21] ^ 0x44);
        chars[18] = (char) (chars[1] ^ 8);
        chars[20] = (char) (chars[1] ^ 0x1d);
        chars[26] = (char) (chars[3] ^ 0x43);
        chars[6] = (char) (chars[26] ^ 0x5d);
        chars[8] = (char) (chars[18] ^ 8);
        chars[0] = (char) (chars[30] ^ 0x17);
        chars[12] = (char) (chars[11] ^ 0x11);
        chars[2] = (char) (chars[22] ^ 5);
        chars[4] = (char) (chars[8] ^ 0);
        chars[27] = (char) (chars[10] ^ 0x5d);
        chars[28] = (char) (chars[3] ^ 0xc);
        chars[13] = (char) (chars[12] ^ 0);
        chars[29] = (char) (chars[3] ^ 0x18);
        return chars;
    }

    /**
     * Returns a new 33-character array that showPendingMessage compares with the template to
     * select LargeMessageFragmentX.
     */
    private char[] largeTemplateName(int seed) {
        char[] chars = new char[33];
        chars[25] = (char) (0x773a ^ seed);
        chars[23] = (char) (chars[25] ^ 0x14);
        chars[10] = (char) (chars[25] ^ 8);
        chars[9] = (char) (chars[25] ^ 0xa);
        chars[24] = (char) (chars[25] ^ 6);
        chars[17] = (char) (chars[9] ^ 0x2c);
        chars[0] = (char) (chars[23] ^ 0x10);
        chars[31] = (char) (chars[25] ^ 0);
        chars[7] = (char) (chars[25] ^ 2);
        chars[30] = (char) (chars[9] ^ 0x1f);
        chars[16] = (char) (chars[17] ^ 0x2f);
        chars[8] = (char) (chars[25] ^ 0x49);
        chars[27] = (char) (chars[17] ^ 0x6f);
        chars[13] = (char) (chars[24] ^ 0xd);
        chars[20] = (char) (chars[10] ^ 0x22);
        chars[15] = (char) (chars[30] ^ 0x3b);
        chars[1] = (char) (chars[9] ^ 0x1f);
        chars[32] = (char) (chars[7] ^ 0);
        chars[2] = (char) (chars[10] ^ 0xa);
        chars[11] = (char) (chars[27] ^ 0x4c);
        chars[22] = (char) (chars[10] ^ 0x1c);
        chars[4] = (char) (chars[9] ^ 0x19);
        chars[28] = (char) (chars[31] ^ 0xb);
        chars[29] = (char) (chars[27] ^ 0x4f);
        chars[18] = (char) (chars[2] ^ 0x15);
        chars[14] = (char) (chars[20] ^ 0x28);
        chars[21] = (char) (chars[31] ^ 2);
        chars[12] = (char) (chars[22] ^ 0x1a);
        chars[5] = (char) (chars[20] ^ 0x24);
        chars[6] = (char) (chars[22] ^ 5);
        chars[19] = (char) (chars[12] ^ 0x19);
        chars[26] = (char) (chars[7] ^ 0);
        chars[3] = (char) (chars[30] ^ 0x13);
        return chars;
    }

    /**
     * Returns a new 34-character array used as the preferences key for the notification color; a
     * missing key yields 0 in postNotification.
     */
    private char[] colorKey(int seed) {
        char[] chars = new char[34];
        chars[9] = (char) (0x74bc ^ seed);
        chars[21] = (char) (chars[9] ^ 0x1c);
        chars[7] = (char) (chars[9] ^ 0x1e);
        chars[27] = (char) (chars[9] ^ 0x16);
        chars[24] = (char) (chars[9] ^ 1);
        chars[18] = (char) (chars[24] ^ 0x1c);
        chars[3] = (char) (chars[9] ^ 0x1a);
        chars[29] = (char) (chars[24] ^ 0x1d);
        chars[26] = (char) (chars[18] ^ 0x1c);
        chars[13] = (char) (chars[27] ^ 0);
        chars[20] = (char) (chars[21] ^ 0xc);
        chars[19] = (char) (chars[29] ^ 0x41);
        chars[1] = (char) (chars[26] ^ 0x1d);
        chars[12] = (char) (chars[7] ^ 0xa);
        chars[5] = (char) (chars[24] ^ 0x17);
        chars[2] = (char) (chars[29] ^ 0xd);
        chars[0] = (char) (chars[3] ^ 4);
        chars[4] = (char) (chars[7] ^ 1);
        chars[25] = (char) (chars[12] ^ 0x49);
        chars[22] = (char) (chars[5] ^ 9);
        chars[33] = (char) (chars[27] ^ 0);
        chars[23] = (char) (chars[33] ^ 0xa);
        chars[17] = (char) (chars[1] ^ 0);
        chars[11] = (char) (chars[17] ^ 0xe);
        chars[14] = (char) (chars[2] ^ 0x4c);
        chars[32] = (char) (chars[33] ^ 6);
        chars[6] = (char) (chars[20] ^ 0x4d);
        chars[28] = (char) (chars[17] ^ 0x1c);
        chars[30] = (char) (chars[24] ^ 7);
        chars[10] = (char) (chars[11] ^ 0x12);
        chars[31] = (char) (chars[30] ^ 7);
        chars[8] = (char) (chars[0] ^ 8);
        chars[15] = (char) (chars[21] ^ 6);
        chars[16] = (char) (chars[11] ^ 2);
        return chars;
    }

    /**
     * Returns a new 33-character array that showPendingMessage compares with the template to
     * select SmallMessageFragmentX.
     */
    private char[] smallTemplateName(int seed) {
        char[] chars = new char[33];
        chars[30] = (char) (0xffffb44e ^ seed);
        chars[4] = (char) (chars[30] ^ 0x15);
        chars[13] = (char) (chars[4] ^ 0x18);
        chars[6] = (char) (chars[30] ^ 0x17);
        chars[2] = (char) (chars[6] ^ 0x13);
        chars[10] = (char) (chars[30] ^ 0xe);
        chars[27] = (char) (chars[6] ^ 0x58);
        chars[17] = (char) (chars[27] ^ 0x6f);
        chars[7] = (char) (chars[30] ^ 4);
        chars[12] = (char) (chars[2] ^ 0xc);
        chars[16] = (char) (chars[2] ^ 0xb);
        chars[5] = (char) (chars[30] ^ 8);
        chars[22] = (char) (chars[6] ^ 5);
        chars[20] = (char) (chars[5] ^ 0x24);
        chars[9] = (char) (chars[30] ^ 0xc);
        chars[31] = (char) (chars[30] ^ 0xd);
        chars[14] = (char) (chars[13] ^ 9);
        chars[0] = (char) (chars[10] ^ 0xc);
        chars[19] = (char) (chars[9] ^ 0x1d);
        chars[23] = (char) (chars[27] ^ 0x5d);
        chars[28] = (char) (chars[20] ^ 0x3e);
        chars[1] = (char) (chars[6] ^ 4);
        chars[25] = (char) (chars[9] ^ 0xa);
        chars[21] = (char) (chars[5] ^ 0xc);
        chars[18] = (char) (chars[0] ^ 0x13);
        chars[8] = (char) (chars[20] ^ 0x63);
        chars[15] = (char) (chars[18] ^ 0x39);
        chars[29] = (char) (chars[10] ^ 2);
        chars[3] = (char) (chars[12] ^ 8);
        chars[24] = (char) (chars[12] ^ 8);
        chars[11] = (char) (chars[1] ^ 0x10);
        chars[32] = (char) (chars[10] ^ 3);
        chars[26] = (char) (chars[12] ^ 0xc);
        return chars;
    }

    /**
     * Returns a new 22-character array holding the fragment tag that showPendingMessage looks up
     * before creating a new fragment.
     */
    private char[] showFragmentTag(int seed) {
        char[] chars = new char[22];
        chars[10] = (char) (0xffffc437 ^ seed);
        chars[0] = (char) (chars[10] ^ 0x5d);
        chars[14] = (char) (chars[0] ^ 0);
        chars[3] = (char) (chars[14] ^ 0x5d);
        chars[15] = (char) (chars[14] ^ 0x12);
        chars[6] = (char) (chars[10] ^ 0x4c);
        chars[18] = (char) (chars[14] ^ 0x5d);
        chars[11] = (char) (chars[18] ^ 0x43);
        chars[5] = (char) (chars[18] ^ 0x41);
        chars[20] = (char) (chars[15] ^ 0);
        chars[8] = (char) (chars[0] ^ 0x1f);
        chars[4] = (char) (chars[20] ^ 0xc);
        chars[2] = (char) (chars[20] ^ 0x12);
        chars[12] = (char) (chars[2] ^ 0x16);
        chars[16] = (char) (chars[0] ^ 0x14);
        chars[13] = (char) (chars[20] ^ 0x12);
        chars[19] = (char) (chars[18] ^ 0x5a);
        chars[7] = (char) (chars[5] ^ 6);
        chars[17] = (char) (chars[13] ^ 0x16);
        chars[1] = (char) (chars[14] ^ 0x12);
        chars[9] = (char) (chars[5] ^ 0xa);
        chars[21] = (char) (chars[11] ^ 0xa);
        return chars;
    }

    /**
     * Returns a new 35-character array naming the preferences file from which postNotification
     * reads the icon and the color.
     */
    private char[] notificationPreferencesName(int seed) {
        char[] chars = new char[35];
        chars[2] = (char) (0xffff9caf ^ seed);
        chars[14] = (char) (chars[2] ^ 0xf);
        chars[0] = (char) (chars[14] ^ 1);
        chars[24] = (char) (chars[0] ^ 0x22);
        chars[15] = (char) (chars[14] ^ 0xb);
        chars[10] = (char) (chars[15] ^ 0x1d);
        chars[12] = (char) (chars[15] ^ 4);
        chars[3] = (char) (chars[0] ^ 0x4d);
        chars[22] = (char) (chars[15] ^ 0x47);
        chars[20] = (char) (chars[3] ^ 0x4a);
        chars[11] = (char) (chars[0] ^ 0x4d);
        chars[7] = (char) (chars[11] ^ 0);
        chars[13] = (char) (chars[7] ^ 0x41);
        chars[17] = (char) (chars[13] ^ 0xa);
        chars[32] = (char) (chars[22] ^ 0x5a);
        chars[31] = (char) (chars[3] ^ 0x4d);
        chars[25] = (char) (chars[12] ^ 0x3e);
        chars[16] = (char) (chars[25] ^ 0x3f);
        chars[27] = (char) (chars[11] ^ 0x41);
        chars[23] = (char) (chars[13] ^ 0x3c);
        chars[8] = (char) (chars[17] ^ 8);
        chars[21] = (char) (chars[7] ^ 0x45);
        chars[33] = (char) (chars[13] ^ 0);
        chars[4] = (char) (chars[11] ^ 0x5d);
        chars[5] = (char) (chars[21] ^ 0xa);
        chars[6] = (char) (chars[8] ^ 0x1e);
        chars[18] = (char) (chars[31] ^ 0x4d);
        chars[29] = (char) (chars[2] ^ 1);
        chars[9] = (char) (chars[7] ^ 0x45);
        chars[1] = (char) (chars[10] ^ 0x1b);
        chars[34] = (char) (chars[32] ^ 6);
        chars[26] = (char) (chars[29] ^ 0x2f);
        chars[19] = (char) (chars[17] ^ 0x16);
        chars[28] = (char) (chars[31] ^ 0xf);
        chars[30] = (char) (chars[19] ^ 0x16);
        return chars;
    }

}
