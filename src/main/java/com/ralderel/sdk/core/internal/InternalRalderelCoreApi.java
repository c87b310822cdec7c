/*
 * Manages one SDK session on Android. setApplication stores the Application. configure checks and
 * stores the options and registers a long-lived event receiver. connect creates the controller and
 * UiController. disconnect or shutdown tears them down again. Most operations first ask isReady,
 * which reads the controller's ConnectionState. They then either forward the work to the platform
 * object (session manager, localization, push manager) or log an error and call a not-ready
 * callback. Two local-broadcast receivers track state. A one-shot CompletionReceiver reports how a
 * connect ended. InternalRalderelEventReceiver turns READY transitions into ConnectionEvent
 * dispatches and routes registration tokens. Calls must come in order: setApplication, then
 * configure, then connect. getApplication throws while no application is set.
 */
package com.ralderel.sdk.core.internal;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralderel.sdk.core.RalderelCoreApplication;
import com.ralderel.sdk.core.internal.notification.RalderelNotificationApi;
import com.ralderel.sdk.core.internal.ui.UiController;

import api.BackPressHandler;
import api.BooleanCallback;
import api.ColorResources;
import api.CompletionAction;
import api.ConfigItem;
import api.ErrorInfo;
import api.FailureAction;
import api.LifecycleListener;
import api.MessageSource;
import api.OperationCallback;
import api.ReconnectPolicy;
import api.SdkSession;
import api.SessionConfig;
import com.ralderel.sdk.core.callback.SuccessCallback;
import api.UiAnimationState;

import callback.Callbacks;
import callback.ResumeHandler;
import callback.RetryWrapper;
import callback.StopHandler;
import callback.ValueListener;

import com.ralderel.sdk.core.internal.utils.JsonUtils;

import event.ConnectionEvent;
import event.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

import state.ConnectionState;

import handler.CustomHandler;

import listener.ErrorListener;

import util.ContextRegistry;
import com.ralderel.sdk.core.internal.utils.Logger;

import theme.ThemeHolder;

/**
 * Generic over the platform type T, which supplies the controller factory and the session,
 * localization and push services used throughout. Most state changes go through synchronized
 * methods, so the instance itself is the lock. The callback wrappers below (host.onFinished,
 * host.onDisconnected, host.clearApplication) and the two receivers all re-enter this object
 * through that lock.
 */
public abstract class InternalRalderelCoreApi<T extends DatabaseHelper> {

    // ---------------------------------------------------------------------------
    // Members
    // ---------------------------------------------------------------------------

    private static final String LOG_TAG = SdkSession.class.getSimpleName();

    /**
     * The only collaborator passed in at construction. It is public and final, so the same
     * platform object serves every connect and disconnect cycle. It provides createController,
     * getSessionManager, stopSession, getLocalization and getPushManager. None of those calls is
     * made before connect has created a controller and isReady has returned true, except
     * stopSession, which resetWhenReady uses only for a READY session.
     */
    public final T platform;

    /**
     * Null until setApplication runs, and null again once a shutdown completes through
     * clearApplication. getApplication throws IllegalStateException while it is null. Every
     * broadcast registration made by CompletionReceiver and every controller creation therefore
     * needs a prior setApplication.
     */
    private Application application;

    /**
     * Created in connectAndNotify together with the controller and set to null by teardown after
     * close is requested. A null value is what isUiActive reports as false and what makes setSize
     * skip refreshLayout. dispatchAction only touches it after isReady has returned true.
     */
    private UiController uiController;

    /**
     * Session controller whose getState drives isReady, connectAndNotify and resetWhenReady. It is
     * non-null from the first connect until teardown destroys it. A second connect while it exists
     * never replaces it; the second connect is answered from its current state instead.
     */
    private JsonUtils controller;

    /**
     * Options stored by configure and rebuilt by setLanguage. They are read when connect creates
     * the controller and by notifyIfReady for the auto-start flag. Changes made after creation
     * reach a running session only through explicit calls such as the localization update in
     * setLanguage.
     */
    private BackPressHandler options;

    /**
     * Long-lived receiver replaced on every configure, with the previous one unregistered first.
     * shutdown unregisters it and dereferences it without a null check, so shutdown relies on
     * configure having run at least once.
     */
    private InternalRalderelEventReceiver eventReceiver;

    /**
     * Set only at the very end of a configure that passed validation, and never reset in this
     * class. connect checks it to call onNotConfigured instead of starting when configure has not
     * completed.
     */
    private boolean receiverRegistered = false;

    /**
     * Remembered so that a controller created later by connectAndNotify gets the same debug flag
     * as one already running. setDebugMode writes it before checking readiness.
     */
    private boolean debugMode = false;

    /**
     * Rebuilt by configure from the CustomHandler items in the options and passed unchanged to
     * createController. It must therefore be filled before connect. After a failed configure it
     * may hold only the handlers that preceded the rejected item.
     */
    private List<CustomHandler> customHandlers = new ArrayList<>();

    /**
     * Session config copied from the options in configure, only after every custom item has passed
     * the CustomHandler check. createController receives it on the next fresh connect.
     */
    private SessionConfig config;

    /**
     * Height stored by setSize and returned by getHeight. It starts at 0 and is not validated, so
     * zero or negative values are stored as given.
     */
    private int height = 0;

    /**
     * Width stored by setSize and returned by getWidth. Like the height it starts at 0 and is
     * stored without any range check.
     */
    private int width = 0;

    /**
     * Protected and boxed, so subclasses can replace the default resource id or set it to null.
     * getOverlayColor returns whatever this field holds at the time of the call.
     */
    protected Integer overlayColor = ColorResources.ralderel_ui_button_overlay_color;

    // ---------------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------------

    protected InternalRalderelCoreApi(T platform) {
        // The platform is stored before anything else. The rest of the constructor only writes one
        // info log entry, so construction has no other side effects and needs no Application.
        this.platform = platform;
        String tag = LOG_TAG;
        Object[] args = new Object[1];
        // decodeLabel rebuilds a 6-character label from this seed expression. The int arithmetic
        // is constant, wraps silently on overflow, and only the low 16 bits of the XOR inside
        // decodeLabel survive the cast to char.
        char[] labelChars = decodeLabel(1335904009 - 679611302 + 93);
        // The label becomes the only entry of args, which String.format below places into the
        // format. intern returns the pooled instance of the same text.
        args[0] = new String(labelChars).intern();
        // A 38-character format string is filled slot by slot. The first slot comes from two
        // constants, and later right-hand sides read slots assigned on earlier lines. These
        // assignments therefore cannot be reordered without changing the resulting text.
        char[] format = new char[38];
        format[37] = (char) (0x7654 ^ 0x7627);
        format[27] = (char) (format[37] ^ 5);
        format[6] = (char) (format[27] ^ 0x12);
        format[31] = (char) (format[27] ^ 0x1f);
        format[24] = (char) (format[31] ^ 0x2d);
        format[2] = (char) (format[24] ^ 0x21);
        format[4] = (char) (format[27] ^ 2);
        format[14] = (char) (format[2] ^ 0x24);
        format[29] = (char) (format[2] ^ 0x17);
        format[20] = (char) (format[27] ^ 2);
        format[25] = (char) (format[29] ^ 0x39);
        format[7] = (char) (format[25] ^ 0x6b);
        format[3] = (char) (format[20] ^ 0x15);
        format[15] = (char) (format[27] ^ 0x26);
        format[30] = (char) (format[15] ^ 0x23);
        format[16] = (char) (format[4] ^ 0x3d);
        format[23] = (char) (format[29] ^ 0x21);
        format[13] = (char) (format[4] ^ 0x54);
        format[8] = (char) (format[25] ^ 0x3e);
        format[36] = (char) (format[15] ^ 0x75);
        format[35] = (char) (format[23] ^ 0x73);
        format[12] = (char) (format[8] ^ 0);
        format[22] = (char) (format[3] ^ 0x41);
        format[0] = (char) (format[29] ^ 0x31);
        format[18] = (char) (format[27] ^ 1);
        format[11] = (char) (format[37] ^ 0x1f);
        format[1] = (char) (format[14] ^ 0x33);
        format[17] = (char) (format[14] ^ 0x61);
        format[28] = (char) (format[4] ^ 0x11);
        format[9] = (char) (format[2] ^ 0xb);
        format[32] = (char) (format[0] ^ 0x2c);
        format[19] = (char) (format[11] ^ 5);
        format[5] = (char) (format[17] ^ 0x45);
        format[26] = (char) (format[25] ^ 0x6b);
        format[10] = (char) (format[27] ^ 0x14);
        format[21] = (char) (format[30] ^ 0x1b);
        format[33] = (char) (format[8] ^ 0x1b);
        format[34] = (char) (format[8] ^ 0x4f);
        // String.format runs here, before logging, so Logger.info receives finished text rather
        // than a format plus arguments. Unlike most log calls in this class, which pass args to
        // the Logger.
        Logger.info(tag, String.format(new String(format).intern(), args));
    }

    // ---------------------------------------------------------------------------
    // Callbacks maintenance
    // ---------------------------------------------------------------------------

    /**
     * Waits for the connection state broadcasts of a starting session and reports the outcome.
     */
    private class CompletionReceiver extends BroadcastReceiver {

        /**
         * Guards handleResult. It is cleared on the first state other than INIT, and from then on
         * state broadcasts are ignored, even while the receiver is still registered.
         */
        private boolean active = true;
        /**
         * Receives onSuccess(null) when a READY state arrives. It may be null, and every use below
         * is null-checked. In connect it is the lambda that leads to onFinished.
         */
        private final LifecycleListener callback;
        /**
         * Receives onError with a MessageSource and a string extra after an error-action
         * broadcast, once teardown has completed. It may be null, in which case the broadcast is
         * consumed with no report.
         */
        private final OperationCallback errorCallback;

        /**
         * The receiver registers itself in its own constructor, so creating the object is enough
         * to start listening. awaitBroadcast relies on this and keeps no reference. After that,
         * only the LocalBroadcastManager holds the receiver, until handleResult or
         * unregisterAndDeliver unregisters it.
         */
        public CompletionReceiver(LifecycleListener callback, OperationCallback errorCallback) {
            this.callback = callback;
            this.errorCallback = errorCallback;
            IntentFilter filter = new IntentFilter();
            // Both filter actions come from this class's static helpers and fixed seed
            // expressions. The filter accepts exactly these two action names, and onReceive then
            // compares incoming actions against the strings from decodeStateAction and
            // decodeErrorAction.
            char[] firstAction = decodeFirstFilterAction(1320212389 - -419016975 + 66);
            filter.addAction(new String(firstAction).intern());
            char[] secondAction = decodeSecondFilterAction(-3 - 1146889167 ^ 0xb6c47f20);
            filter.addAction(new String(secondAction).intern());
            // getApplication throws IllegalStateException when no application is set. A receiver
            // can therefore only be created after setApplication, and creating one during or after
            // a completed shutdown fails.
            LocalBroadcastManager.getInstance(InternalRalderelCoreApi.this.getApplication()).registerReceiver(this, filter);
        }

        // ---------------------------------------------------------------------------
        // BroadcastReceiver implementation
        // ---------------------------------------------------------------------------

        @Override
        public void onReceive(Context context, Intent intent) {
            // The state action is checked first. A matching intent goes to handleResult and
            // returns, so it never reaches the error-action check or the warning.
            if (intent.getAction() != null) {
                String action = intent.getAction();
                char[] stateAction = decodeStateAction((0x50e0b29a ^ 0x6bb232d4) + 47);
                if (action.equals(new String(stateAction).intern())) {
                    handleResult(intent);
                    return;
                }
            }
            // The action is read again for the error-action comparison, and a match goes to
            // unregisterAndDeliver. An intent with a null action, or one matching neither name,
            // falls through to the warning below.
            if (intent.getAction() != null) {
                String action = intent.getAction();
                char[] errorAction = decodeErrorAction(-107 - 2107149894 ^ 0xcd36d43a);
                if (action.equals(new String(errorAction).intern())) {
                    unregisterAndDeliver(intent);
                    return;
                }
            }
            // Unexpected actions are logged but change neither active nor the registration. The
            // receiver keeps waiting for a state or error broadcast.
            String tag = LOG_TAG;
            Object[] args = new Object[2];
            // Builds a 9-character label that is the first log argument. The intent itself is the
            // second argument, so its toString appears in the warning.
            char[] intentLabel = new char[9];
            intentLabel[7] = (char) (0x2f03 ^ 0x2f39);
            intentLabel[1] = (char) (intentLabel[7] ^ 0x73);
            intentLabel[2] = (char) (intentLabel[1] ^ 0x27);
            intentLabel[0] = (char) (intentLabel[7] ^ 0x1a);
            intentLabel[6] = (char) (intentLabel[7] ^ 0x4e);
            intentLabel[5] = (char) (intentLabel[2] ^ 0);
            intentLabel[3] = (char) (intentLabel[7] ^ 0x4e);
            intentLabel[8] = (char) (intentLabel[6] ^ 0x54);
            intentLabel[4] = (char) (intentLabel[2] ^ 0xb);
            args[0] = new String(intentLabel).intern();
            args[1] = intent;
            // 34-character warning format, passed with the two-element args array to Logger.warn
            // rather than formatted here.
            char[] format = new char[34];
            format[24] = (char) (0xd6e ^ 0xd4e);
            format[9] = (char) (format[24] ^ 0x4e);
            format[15] = (char) (format[24] ^ 0x49);
            format[5] = (char) (format[24] ^ 0x57);
            format[8] = (char) (format[24] ^ 0x49);
            format[10] = (char) (format[24] ^ 0x49);
            format[27] = (char) (format[24] ^ 0x43);
            format[23] = (char) (format[10] ^ 0x1d);
            format[33] = (char) (format[27] ^ 0x42);
            format[20] = (char) (format[24] ^ 0x56);
            format[30] = (char) (format[15] ^ 0x1f);
            format[25] = (char) (format[9] ^ 0x1c);
            format[6] = (char) (format[27] ^ 0xd);
            format[29] = (char) (format[20] ^ 0x1f);
            format[32] = (char) (format[30] ^ 0x12);
            format[0] = (char) (format[32] ^ 0x31);
            format[11] = (char) (format[24] ^ 0x54);
            format[19] = (char) (format[23] ^ 0x11);
            format[21] = (char) (format[9] ^ 0xb);
            format[4] = (char) (format[30] ^ 0x19);
            format[7] = (char) (format[23] ^ 0x54);
            format[3] = (char) (format[33] ^ 0x4f);
            format[26] = (char) (format[10] ^ 0xc);
            format[2] = (char) (format[7] ^ 0x4b);
            format[22] = (char) (format[9] ^ 0);
            format[31] = (char) (format[15] ^ 0xc);
            format[16] = (char) (format[3] ^ 0x14);
            format[12] = (char) (format[21] ^ 0xc);
            format[18] = (char) (format[9] ^ 0x4e);
            format[14] = (char) (format[15] ^ 5);
            format[17] = (char) (format[21] ^ 0);
            format[1] = (char) (format[12] ^ 7);
            format[13] = (char) (format[2] ^ 0xa);
            format[28] = (char) (format[21] ^ 0);
            Logger.warn(tag, new String(format).intern(), args);
        }

        /**
         * Synchronized on the receiver, so two state broadcasts cannot both pass the active check
         * and report success twice. This lock is separate from the instance lock used by the outer
         * class.
         */
        private synchronized void handleResult(Intent intent) {
            if (!active) {
                return;
            }

            // ERROR is the fallback when the extra does not parse. A malformed or unknown name is
            // therefore treated like ERROR: active is cleared, and neither callback fires.
            ConnectionState state = ConnectionState.ERROR;
            try {
                // Builds the 8-character extra key that holds the state name. valueOf needs the
                // exact enum constant name, so any other text ends in the catch below.
                char[] key = new char[8];
                key[7] = (char) (0xffffc90e ^ 0xffffc96b);
                key[6] = (char) (key[7] ^ 0x11);
                key[0] = (char) (key[6] ^ 0x1a);
                key[1] = (char) (key[0] ^ 0xb);
                key[5] = (char) (key[1] ^ 4);
                key[4] = (char) (key[1] ^ 0x11);
                key[3] = (char) (key[7] ^ 0x36);
                key[2] = (char) (key[4] ^ 3);
                state = ConnectionState.valueOf(intent.getStringExtra(new String(key).intern()));
            } catch (IllegalArgumentException ex) {
                // The parse failure is logged with a label and the exception message as its two
                // arguments, while state keeps its ERROR default for the checks that follow.
                String tag = LOG_TAG;
                // 34-character error format for the parse failure, assembled the same way as the
                // other log texts; its slots depend on each other in assignment order.
                char[] format = new char[34];
                format[23] = (char) (0x404e ^ 0x402b);
                format[2] = (char) (format[23] ^ 0x13);
                format[14] = (char) (format[2] ^ 0x17);
                format[7] = (char) (format[2] ^ 0x56);
                format[16] = (char) (format[2] ^ 0x13);
                format[20] = (char) (format[16] ^ 4);
                format[3] = (char) (format[23] ^ 4);
                format[32] = (char) (format[14] ^ 5);
                format[6] = (char) (format[7] ^ 0x44);
                format[10] = (char) (format[6] ^ 0xd);
                format[11] = (char) (format[3] ^ 0x41);
                format[15] = (char) (format[32] ^ 0x10);
                format[24] = (char) (format[16] ^ 0x45);
                format[29] = (char) (format[20] ^ 8);
                format[1] = (char) (format[2] ^ 0x18);
                format[9] = (char) (format[7] ^ 0x50);
                format[22] = (char) (format[6] ^ 3);
                format[0] = (char) (format[9] ^ 0x39);
                format[33] = (char) (format[2] ^ 0x57);
                format[13] = (char) (format[2] ^ 2);
                format[4] = (char) (format[22] ^ 0xb);
                format[8] = (char) (format[22] ^ 6);
                format[12] = (char) (format[13] ^ 7);
                format[30] = (char) (format[4] ^ 0x1a);
                format[21] = (char) (format[12] ^ 0x1d);
                format[19] = (char) (format[4] ^ 4);
                format[31] = (char) (format[10] ^ 0xc);
                format[18] = (char) (format[23] ^ 6);
                format[26] = (char) (format[32] ^ 1);
                format[25] = (char) (format[30] ^ 4);
                format[27] = (char) (format[14] ^ 2);
                format[5] = (char) (format[0] ^ 0x20);
                format[17] = (char) (format[0] ^ 0x69);
                format[28] = (char) (format[17] ^ 0x45);
                String message = new String(format).intern();
                Object[] args = new Object[2];
                // 8-character label placed before the exception message in the log arguments.
                char[] label = new char[8];
                label[4] = (char) (0x1488 ^ 0x14e7);
                label[0] = (char) (label[4] ^ 0x4f);
                label[3] = (char) (label[0] ^ 0x52);
                label[2] = (char) (label[0] ^ 0x52);
                label[1] = (char) (label[0] ^ 0x65);
                label[6] = (char) (label[1] ^ 0x7f);
                label[7] = (char) (label[3] ^ 0x52);
                label[5] = (char) (label[0] ^ 0x52);
                args[0] = new String(label).intern();
                args[1] = ex.getMessage();
                Logger.error(tag, message, args);
            }

            // INIT means the session is still starting. The receiver stays active and registered,
            // and the next state broadcast is handled the same way.
            if (state == ConnectionState.INIT) {
                return;
            }

            // Any state other than INIT ends the wait. Example: READY clears active, unregisters
            // and calls onSuccess(null). ERROR clears active only, so the receiver stays
            // registered but ignores later state broadcasts, and no callback fires.
            active = false;

            if (state == ConnectionState.READY) {
                // Unregistering here means no further broadcast of either action reaches this
                // receiver. The callback below runs while the receiver lock is still held.
                LocalBroadcastManager.getInstance(InternalRalderelCoreApi.this.getApplication()).unregisterReceiver(this);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        }

        /**
         * Unregisters first, so no further broadcast reaches this receiver. It then hands
         * deliverResult to teardown as its completion. The error callback therefore runs only
         * after the controller is destroyed and the UI close has been requested or skipped.
         * teardown takes the instance lock while this method holds the receiver lock.
         */
        private synchronized void unregisterAndDeliver(Intent intent) {
            LocalBroadcastManager.getInstance(InternalRalderelCoreApi.this.getApplication()).unregisterReceiver(this);
            // host captures this receiver for the lambda that teardown calls with a Void result.
            final CompletionReceiver host = this;
            InternalRalderelCoreApi.this.teardown(result -> host.deliverResult(intent, result));
        }

        /**
         * Reports an error broadcast. The source comes from one extra and the text from another,
         * and both are passed to errorCallback.onError. It does not look at active, so an error
         * broadcast is delivered even after a state broadcast has ended the wait.
         */
        private void deliverResult(Intent intent, Void result) {
            // INTERNAL is the fallback source when the extra does not name a MessageSource
            // constant.
            MessageSource source = MessageSource.INTERNAL;
            try {
                // 4-character extra key that names the source; its slots are chained from one
                // constant.
                char[] sourceKey = new char[4];
                sourceKey[1] = (char) (0xffff8a1e ^ 0xffff8a67);
                sourceKey[3] = (char) (sourceKey[1] ^ 0x1c);
                sourceKey[0] = (char) (sourceKey[1] ^ 0xd);
                sourceKey[2] = (char) (sourceKey[3] ^ 0x15);
                source = MessageSource.valueOf(intent.getStringExtra(new String(sourceKey).intern()));
            } catch (IllegalArgumentException ex) {
                // A parse failure is logged with a label and the exception message, and delivery
                // continues with INTERNAL as the source.
                String tag = LOG_TAG;
                Object[] args = new Object[2];
                char[] label = new char[8];
                label[4] = (char) (0xffff8f5d ^ 0xffff8f32);
                label[7] = (char) (label[4] ^ 0x4f);
                label[1] = (char) (label[7] ^ 0x65);
                label[2] = (char) (label[4] ^ 0x1d);
                label[0] = (char) (label[1] ^ 0x65);
                label[5] = (char) (label[7] ^ 0x52);
                label[3] = (char) (label[0] ^ 0x52);
                label[6] = (char) (label[7] ^ 0x1a);
                args[0] = new String(label).intern();
                args[1] = ex.getMessage();
                // 28-character error format for the source parse failure, logged with the two
                // arguments built above.
                char[] format = new char[28];
                format[14] = (char) (0x7de4 ^ 0x7d90);
                format[27] = (char) (format[14] ^ 0x55);
                format[3] = (char) (format[14] ^ 0x15);
                format[23] = (char) (format[14] ^ 0x1d);
                format[19] = (char) (format[3] ^ 0x13);
                format[16] = (char) (format[3] ^ 0x11);
                format[2] = (char) (format[23] ^ 0x1f);
                format[26] = (char) (format[14] ^ 0x10);
                format[12] = (char) (format[26] ^ 0x16);
                format[6] = (char) (format[16] ^ 0x14);
                format[0] = (char) (format[27] ^ 0x68);
                format[10] = (char) (format[14] ^ 6);
                format[9] = (char) (format[23] ^ 0x1b);
                format[18] = (char) (format[14] ^ 0x54);
                format[25] = (char) (format[9] ^ 0x17);
                format[8] = (char) (format[0] ^ 0x2c);
                format[13] = (char) (format[6] ^ 0x44);
                format[24] = (char) (format[14] ^ 2);
                format[21] = (char) (format[14] ^ 0x17);
                format[15] = (char) (format[24] ^ 0xf);
                format[5] = (char) (format[13] ^ 0x49);
                format[17] = (char) (format[23] ^ 0xc);
                format[1] = (char) (format[10] ^ 0x1c);
                format[7] = (char) (format[25] ^ 0x45);
                format[22] = (char) (format[18] ^ 0x45);
                format[20] = (char) (format[15] ^ 0x1c);
                format[11] = (char) (format[13] ^ 0x4f);
                format[4] = (char) (format[18] ^ 0x4c);
                Logger.error(tag, new String(format).intern(), args);
            }
            // 7-character key for the message extra. getStringExtra returns null when the extra is
            // absent, and that null reaches the callback unchanged.
            char[] messageKey = new char[7];
            messageKey[0] = (char) (0x3955 ^ 0x3938);
            messageKey[1] = (char) (messageKey[0] ^ 8);
            messageKey[5] = (char) (messageKey[1] ^ 2);
            messageKey[3] = (char) (messageKey[5] ^ 0x14);
            messageKey[4] = (char) (messageKey[1] ^ 4);
            messageKey[6] = (char) (messageKey[5] ^ 2);
            messageKey[2] = (char) (messageKey[1] ^ 0x16);
            String typeWhenBrakeAndTeardownMessagesSimultaneouslyRecieved = intent.getStringExtra(new String(messageKey).intern());
            // With no error callback, the broadcast still causes unregistering and teardown; only
            // the report is skipped.
            if (errorCallback != null) {
                errorCallback.onError(source, typeWhenBrakeAndTeardownMessagesSimultaneouslyRecieved);
            }
        }

        /**
         * Returns a 44-character action name derived wholly from seed. Slot 31 is the only one
         * computed from seed, and the rest are derived from it, so the seed expression in
         * onReceive fixes the exact text compared there.
         */
        private char[] decodeStateAction(int seed) {
            char[] chars = new char[44];
            chars[31] = (char) (0xffff800d ^ seed);
            chars[7] = (char) (chars[31] ^ 0x1c);
            chars[25] = (char) (chars[7] ^ 0x39);
            chars[1] = (char) (chars[7] ^ 3);
            chars[30] = (char) (chars[31] ^ 0x31);
            chars[14] = (char) (chars[7] ^ 0x1e);
            chars[18] = (char) (chars[14] ^ 0x5c);
            chars[13] = (char) (chars[14] ^ 0x17);
            chars[28] = (char) (chars[31] ^ 0x1c);
            chars[32] = (char) (chars[7] ^ 5);
            chars[36] = (char) (chars[1] ^ 0x1b);
            chars[12] = (char) (chars[13] ^ 0x11);
            chars[34] = (char) (chars[12] ^ 0);
            chars[27] = (char) (chars[32] ^ 0xb);
            chars[5] = (char) (chars[31] ^ 0x1e);
            chars[20] = (char) (chars[31] ^ 6);
            chars[6] = (char) (chars[36] ^ 0x16);
            chars[41] = (char) (chars[30] ^ 0x2f);
            chars[10] = (char) (chars[7] ^ 5);
            chars[15] = (char) (chars[7] ^ 2);
            chars[42] = (char) (chars[27] ^ 5);
            chars[9] = (char) (chars[36] ^ 0x5a);
            chars[22] = (char) (chars[34] ^ 0x1a);
            chars[8] = (char) (chars[18] ^ 0x5b);
            chars[43] = (char) (chars[18] ^ 0x4b);
            chars[29] = (char) (chars[31] ^ 5);
            chars[11] = (char) (chars[8] ^ 0x1b);
            chars[21] = (char) (chars[43] ^ 0);
            chars[24] = (char) (chars[31] ^ 0x5e);
            chars[26] = (char) (chars[15] ^ 0);
            chars[3] = (char) (chars[22] ^ 0x40);
            chars[23] = (char) (chars[15] ^ 0x1a);
            chars[16] = (char) (chars[12] ^ 0x15);
            chars[38] = (char) (chars[24] ^ 0x6d);
            chars[2] = (char) (chars[20] ^ 0x1b);
            chars[17] = (char) (chars[7] ^ 0);
            chars[0] = (char) (chars[30] ^ 0x22);
            chars[39] = (char) (chars[12] ^ 0x1c);
            chars[40] = (char) (chars[38] ^ 0x22);
            chars[4] = (char) (chars[43] ^ 0x10);
            chars[33] = (char) (chars[10] ^ 0x3a);
            chars[37] = (char) (chars[42] ^ 2);
            chars[19] = (char) (chars[9] ^ 0x4b);
            chars[35] = (char) (chars[43] ^ 4);
            return chars;
        }

        /**
         * Returns a 21-character action for the constructor's filter. Slot 5 is taken from seed,
         * and every other slot follows by XOR from slots assigned on earlier lines.
         */
        private static char[] decodeSecondFilterAction(int seed) {
            char[] chars = new char[21];
            chars[5] = (char) (0xffffa360 ^ seed);
            chars[3] = (char) (chars[5] ^ 0x40);
            chars[6] = (char) (chars[3] ^ 0x4c);
            chars[4] = (char) (chars[3] ^ 0x5b);
            chars[8] = (char) (chars[3] ^ 0x5b);
            chars[7] = (char) (chars[6] ^ 0xe);
            chars[16] = (char) (chars[7] ^ 0x29);
            chars[1] = (char) (chars[6] ^ 0xd);
            chars[19] = (char) (chars[1] ^ 0);
            chars[20] = (char) (chars[19] ^ 0x1d);
            chars[2] = (char) (chars[6] ^ 0xf);
            chars[17] = (char) (chars[19] ^ 0x1d);
            chars[11] = (char) (chars[19] ^ 0x19);
            chars[13] = (char) (chars[17] ^ 0x1c);
            chars[18] = (char) (chars[2] ^ 0x1f);
            chars[14] = (char) (chars[18] ^ 6);
            chars[9] = (char) (chars[5] ^ 0x40);
            chars[10] = (char) (chars[9] ^ 0x4b);
            chars[12] = (char) (chars[1] ^ 0xa);
            chars[0] = (char) (chars[4] ^ 0x16);
            chars[15] = (char) (chars[6] ^ 0x4c);
            return chars;
        }

        /**
         * Returns the 21-character action compared in onReceive to route to unregisterAndDeliver.
         * Slot 6 comes from seed, and the rest are built from it.
         */
        private char[] decodeErrorAction(int seed) {
            char[] chars = new char[21];
            chars[6] = (char) (0xffffa517 ^ seed);
            chars[16] = (char) (chars[6] ^ 0x27);
            chars[17] = (char) (chars[6] ^ 0x10);
            chars[9] = (char) (chars[16] ^ 0x6b);
            chars[5] = (char) (chars[6] ^ 0xc);
            chars[3] = (char) (chars[9] ^ 0);
            chars[15] = (char) (chars[9] ^ 0);
            chars[4] = (char) (chars[3] ^ 0x5b);
            chars[14] = (char) (chars[15] ^ 0x5a);
            chars[13] = (char) (chars[14] ^ 0x1a);
            chars[7] = (char) (chars[17] ^ 0x1e);
            chars[8] = (char) (chars[7] ^ 0x19);
            chars[10] = (char) (chars[13] ^ 0xb);
            chars[12] = (char) (chars[9] ^ 0x4b);
            chars[2] = (char) (chars[7] ^ 1);
            chars[19] = (char) (chars[16] ^ 0x2a);
            chars[18] = (char) (chars[14] ^ 6);
            chars[20] = (char) (chars[12] ^ 0x17);
            chars[11] = (char) (chars[6] ^ 0x14);
            chars[0] = (char) (chars[18] ^ 0x11);
            chars[1] = (char) (chars[10] ^ 0xa);
            return chars;
        }

        /**
         * Returns the 44-character first filter action. Slot 5 comes from seed, and the remaining
         * slots chain from earlier ones, so reordering the lines changes the text.
         */
        private static char[] decodeFirstFilterAction(int seed) {
            char[] chars = new char[44];
            chars[5] = (char) (0xffff8898 ^ seed);
            chars[4] = (char) (chars[5] ^ 0x1b);
            chars[43] = (char) (chars[5] ^ 0xb);
            chars[28] = (char) (chars[43] ^ 9);
            chars[27] = (char) (chars[5] ^ 0xc);
            chars[30] = (char) (chars[5] ^ 0x2f);
            chars[33] = (char) (chars[4] ^ 0x26);
            chars[18] = (char) (chars[33] ^ 0x7d);
            chars[36] = (char) (chars[33] ^ 0x27);
            chars[22] = (char) (chars[36] ^ 0x1a);
            chars[16] = (char) (chars[30] ^ 0x20);
            chars[10] = (char) (chars[18] ^ 0x47);
            chars[26] = (char) (chars[33] ^ 0x3d);
            chars[1] = (char) (chars[36] ^ 0x1b);
            chars[21] = (char) (chars[30] ^ 0x24);
            chars[12] = (char) (chars[18] ^ 0x5a);
            chars[37] = (char) (chars[12] ^ 0x11);
            chars[17] = (char) (chars[12] ^ 0x18);
            chars[13] = (char) (chars[12] ^ 0x11);
            chars[9] = (char) (chars[36] ^ 0x5a);
            chars[31] = (char) (chars[13] ^ 0x15);
            chars[25] = (char) (chars[4] ^ 0x20);
            chars[29] = (char) (chars[36] ^ 1);
            chars[20] = (char) (chars[31] ^ 6);
            chars[34] = (char) (chars[36] ^ 0);
            chars[11] = (char) (chars[30] ^ 0x2f);
            chars[0] = (char) (chars[18] ^ 0x4d);
            chars[39] = (char) (chars[26] ^ 6);
            chars[42] = (char) (chars[43] ^ 2);
            chars[41] = (char) (chars[43] ^ 0xb);
            chars[8] = (char) (chars[18] ^ 0x5b);
            chars[35] = (char) (chars[11] ^ 0xf);
            chars[32] = (char) (chars[8] ^ 0x1c);
            chars[38] = (char) (chars[33] ^ 0x10);
            chars[15] = (char) (chars[20] ^ 0x18);
            chars[23] = (char) (chars[12] ^ 0);
            chars[40] = (char) (chars[43] ^ 4);
            chars[24] = (char) (chars[13] ^ 0x4b);
            chars[2] = (char) (chars[24] ^ 0x43);
            chars[19] = (char) (chars[9] ^ 0x4b);
            chars[14] = (char) (chars[30] ^ 0x33);
            chars[7] = (char) (chars[21] ^ 9);
            chars[6] = (char) (chars[18] ^ 0x4c);
            chars[3] = (char) (chars[17] ^ 0x42);
            return chars;
        }
    }

    // ---------------------------------------------------------------------------
    // Callback handling: create callbacks and run actions
    // ---------------------------------------------------------------------------

    private synchronized void connectAndNotify(LifecycleListener callback, OperationCallback errorCallback) {
        // The field is copied once into a local. An existing controller means connect already ran,
        // so this call is answered from its current state and nothing new is created.
        JsonUtils controller = this.controller;
        if (controller != null) {
            // Example: a second connect while READY calls onSuccess(null) at once. While INIT it
            // registers another CompletionReceiver to wait for the outcome. In ERROR it calls
            // onConnectionError. Any other state reaches default, and no callback fires.
            switch (controller.getState()) {
            case READY:
                if (callback != null) {
                    callback.onSuccess(null);
                }
                break;
            case INIT:
                awaitBroadcast(callback, errorCallback);
                break;
            case ERROR:
                if (errorCallback != null) {
                    errorCallback.onConnectionError();
                }
                break;
            default:
                break;
            }
            // Returning here keeps an existing controller, and the UiController built for it, from
            // being replaced.
            return;
        }

        // The receiver is registered before the controller exists. Broadcasts sent from the moment
        // createController runs can therefore already reach it.
        awaitBroadcast(callback, errorCallback);

        // Passes the stored options, config and customHandlers, so configure must have run.
        // connect guarantees this through receiverRegistered. The false and null arguments are
        // fixed for every controller created here.
        this.controller = platform.createController(
                getApplication(), options, config, false, null, customHandlers);

        // Applies the remembered debug flag, which also covers setDebugMode calls made before
        // connect.
        this.controller.setDebug(debugMode);

        // The UiController is bound to the new controller and the platform. A fresh one is created
        // on each connect that finds no controller, because teardown nulls both fields together.
        uiController = new UiController(
            getApplication(),
            this.controller,
            platform
        );

        // Attaches the UI to the current context from ContextRegistry when one exists. Otherwise
        // the UI stays unattached by this method. ContextRegistry.getInstance().getCurrent() is
        // read twice.
        if (ContextRegistry.getInstance().getCurrent() != null) {
            uiController.attach(ContextRegistry.getInstance().getCurrent());
        }

    }

    /**
     * Passed as the first argument to platform.stopSession in resetWhenReady. When invoked, it
     * tears down with the same callback, which for disconnect is the lambda that leads to
     * onDisconnected.
     */
    private void disconnectAndNotify(LifecycleListener callback) {
        teardown(callback);
    }

    /**
     * Runs on the main thread through runOnMainThread. If the session is not ready, it logs and
     * calls onNotReady. If it is ready, it asks the session manager to make sure the session is
     * started and forwards the result to callback through completeWith.
     */
    private void ensureReady(FailureAction onNotReady, LifecycleListener callback) {
        // The readiness check and the ensureStarted request happen under the instance lock. A
        // synchronized teardown cannot null the controller between the check and the request.
        synchronized (this) {
            if (!isReady()) {
                String tag = LOG_TAG;
                // 44-character error text, logged with no arguments.
                char[] message = new char[44];
                message[3] = (char) (0x5049 ^ 0x5025);
                message[30] = (char) (message[3] ^ 3);
                message[8] = (char) (message[3] ^ 3);
                message[38] = (char) (message[8] ^ 0xe);
                message[2] = (char) (message[30] ^ 6);
                message[7] = (char) (message[2] ^ 0x1d);
                message[22] = (char) (message[3] ^ 0x2d);
                message[19] = (char) (message[8] ^ 0x26);
                message[27] = (char) (message[19] ^ 0x3a);
                message[40] = (char) (message[7] ^ 0x1d);
                message[0] = (char) (message[3] ^ 0x2a);
                message[13] = (char) (message[19] ^ 0x25);
                message[34] = (char) (message[38] ^ 0xf);
                message[9] = (char) (message[38] ^ 0x41);
                message[25] = (char) (message[0] ^ 0x66);
                message[16] = (char) (message[27] ^ 0x17);
                message[42] = (char) (message[0] ^ 0x23);
                message[5] = (char) (message[16] ^ 0);
                message[37] = (char) (message[0] ^ 0x2f);
                message[6] = (char) (message[37] ^ 0x49);
                message[33] = (char) (message[16] ^ 0xd);
                message[18] = (char) (message[37] ^ 0x3c);
                message[20] = (char) (message[25] ^ 0xe);
                message[10] = (char) (message[9] ^ 0x50);
                message[1] = (char) (message[42] ^ 4);
                message[24] = (char) (message[0] ^ 0x2f);
                message[26] = (char) (message[0] ^ 0x2f);
                message[36] = (char) (message[19] ^ 0x3d);
                message[43] = (char) (message[5] ^ 0);
                message[21] = (char) (message[9] ^ 0);
                message[14] = (char) (message[2] ^ 6);
                message[4] = (char) (message[25] ^ 0x45);
                message[35] = (char) (message[5] ^ 0xd);
                message[23] = (char) (message[27] ^ 3);
                message[32] = (char) (message[18] ^ 0x75);
                message[41] = (char) (message[30] ^ 0x15);
                message[11] = (char) (message[14] ^ 0x1d);
                message[12] = (char) (message[35] ^ 0xc);
                message[28] = (char) (message[33] ^ 0x49);
                message[39] = (char) (message[10] ^ 0x1c);
                message[15] = (char) (message[9] ^ 0x41);
                message[31] = (char) (message[4] ^ 0x11);
                message[17] = (char) (message[11] ^ 0x52);
                message[29] = (char) (message[8] ^ 1);
                Logger.error(tag, new String(message).intern());
                if (onNotReady != null) {
                    onNotReady.invoke();
                }
                return;
            }
            // The result is passed through completeWith, so callback is not notified until the
            // session manager calls back.
            platform.getSessionManager().ensureStarted(result -> InternalRalderelCoreApi.completeWith(callback, result));
        }
    }

    /**
     * Static bridge from the ensureStarted result to Callbacks.notifySuccess. It passes callback
     * and result through unchanged and leaves null handling to Callbacks.
     */
    private static void completeWith(LifecycleListener callback, Void result) {
        Callbacks.notifySuccess(callback, result);
    }

    /**
     * Success handler for the localization update in setLanguage. It accepts the language and
     * result and does nothing with either.
     */
    private static void ignoreResult(String language, Void result) {
    }

    /**
     * Failure handler for the localization update in setLanguage. It logs the MessageSource and
     * the message text with a label before each, four arguments in all. Nothing reaches the caller
     * of setLanguage.
     */
    private static void logLanguageError(MessageSource source, String typeWhenBrakeAndTeardownMessagesSimultaneouslyRecieved) {
        String tag = LOG_TAG;
        Object[] args = new Object[4];
        // 8-character label placed before the source in the log arguments.
        char[] sourceLabel = new char[8];
        sourceLabel[5] = (char) (0xfffffce5 ^ 0xfffffc97);
        sourceLabel[3] = (char) (sourceLabel[5] ^ 0);
        sourceLabel[4] = (char) (sourceLabel[3] ^ 0x1d);
        sourceLabel[2] = (char) (sourceLabel[5] ^ 0);
        sourceLabel[0] = (char) (sourceLabel[4] ^ 0x4f);
        sourceLabel[6] = (char) (sourceLabel[2] ^ 0x48);
        sourceLabel[7] = (char) (sourceLabel[0] ^ 0);
        sourceLabel[1] = (char) (sourceLabel[4] ^ 0x2a);
        args[0] = new String(sourceLabel).intern();
        args[1] = source;
        // 10-character label placed before the message text.
        char[] messageLabel = new char[10];
        messageLabel[8] = (char) (0xffffcae9 ^ 0xffffcad3);
        messageLabel[9] = (char) (messageLabel[8] ^ 0x1a);
        messageLabel[7] = (char) (messageLabel[9] ^ 0x4e);
        messageLabel[1] = (char) (messageLabel[9] ^ 0);
        messageLabel[2] = (char) (messageLabel[8] ^ 0x68);
        messageLabel[3] = (char) (messageLabel[2] ^ 0x37);
        messageLabel[6] = (char) (messageLabel[1] ^ 0x4f);
        messageLabel[5] = (char) (messageLabel[7] ^ 0x1d);
        messageLabel[4] = (char) (messageLabel[3] ^ 4);
        messageLabel[0] = (char) (messageLabel[8] ^ 1);
        args[2] = new String(messageLabel).intern();
        args[3] = typeWhenBrakeAndTeardownMessagesSimultaneouslyRecieved;
        // 25-character error format, passed with the four arguments to Logger.error.
        char[] format = new char[25];
        format[9] = (char) (0xffffac8f ^ 0xffffacaf);
        format[2] = (char) (format[9] ^ 0x49);
        format[21] = (char) (format[2] ^ 0x1b);
        format[14] = (char) (format[21] ^ 0x1c);
        format[8] = (char) (format[2] ^ 6);
        format[5] = (char) (format[2] ^ 0xd);
        format[18] = (char) (format[21] ^ 0x16);
        format[10] = (char) (format[8] ^ 0x1c);
        format[1] = (char) (format[10] ^ 0x12);
        format[4] = (char) (format[8] ^ 0xa);
        format[3] = (char) (format[4] ^ 9);
        format[19] = (char) (format[21] ^ 0x52);
        format[17] = (char) (format[4] ^ 0);
        format[20] = (char) (format[10] ^ 0x12);
        format[23] = (char) (format[2] ^ 8);
        format[13] = (char) (format[10] ^ 0x53);
        format[22] = (char) (format[19] ^ 0x45);
        format[15] = (char) (format[23] ^ 0);
        format[16] = (char) (format[23] ^ 0xc);
        format[0] = (char) (format[9] ^ 0x66);
        format[7] = (char) (format[19] ^ 0x54);
        format[12] = (char) (format[9] ^ 0x54);
        format[24] = (char) (format[8] ^ 0x41);
        format[11] = (char) (format[5] ^ 1);
        format[6] = (char) (format[0] ^ 0x66);
        Logger.error(tag, new String(format).intern(), args);
    }

    /**
     * Completion for uiController.show. If the notification API holds a pending token, that token
     * is sent and cleared first, and only then is the caller's callback notified with the same
     * result.
     */
    private void forwardPendingToken(LifecycleListener callback, Void result) {
        if (RalderelNotificationApi.getInstance().getPendingToken() != null) {
            // Sent with a null callback and a null error handler. A failed send is therefore only
            // logged by logAndNotifyError, and a not-ready session only logs.
            sendRegistrationToken(RalderelNotificationApi.getInstance().getPendingToken(), null, null);
            // Cleared as soon as the send is requested, whatever the push manager reports later.
            RalderelNotificationApi.getInstance().clearPendingToken();
        }
        Callbacks.notifySuccess(callback, result);
    }

    /**
     * The new receiver registers itself in its constructor. No reference is kept here, so the
     * LocalBroadcastManager holds it until it unregisters itself.
     */
    private void awaitBroadcast(LifecycleListener callback, OperationCallback errorCallback) {
        new CompletionReceiver(callback, errorCallback);
    }

    /**
     * Acts only with auto-start enabled, by posting ensureReady to the main thread. Traced: if the
     * session is ready there, ensureStarted completes and notifyFailure calls onReady on the
     * SuccessCallback. If it is not ready, logWarning logs and reports an INTERNAL error to
     * callback. Without auto-start nothing is posted.
     */
    private void notifyIfReady(SuccessCallback onNotReady, OperationCallback callback) {
        if (options.isAutoStart()) {
            runOnMainThread(
                result -> notifyFailure(onNotReady, result),
                () -> logWarning(callback)
            );
        }
    }

    /**
     * Not-ready path of the auto-start check. It logs a 66-character warning with an empty
     * argument array. When a callback exists, it then reports an INTERNAL error carrying a second
     * 66-character text.
     */
    private static void logWarning(OperationCallback callback) {
        String tag = LOG_TAG;
        Object[] args = new Object[0];
        // 66-character warning format. The empty args array means the Logger receives no arguments
        // for it.
        char[] format = new char[66];
        format[45] = (char) (0x4389 ^ 0x43fb);
        format[8] = (char) (format[45] ^ 0x1b);
        format[11] = (char) (format[45] ^ 0x1b);
        format[39] = (char) (format[45] ^ 0x1e);
        format[10] = (char) (format[39] ^ 0);
        format[18] = (char) (format[45] ^ 0);
        format[34] = (char) (format[11] ^ 7);
        format[37] = (char) (format[10] ^ 0xd);
        format[43] = (char) (format[45] ^ 0x52);
        format[35] = (char) (format[10] ^ 0x4c);
        format[2] = (char) (format[18] ^ 6);
        format[33] = (char) (format[39] ^ 9);
        format[51] = (char) (format[37] ^ 0x34);
        format[52] = (char) (format[11] ^ 0);
        format[29] = (char) (format[45] ^ 0x16);
        format[38] = (char) (format[52] ^ 5);
        format[49] = (char) (format[35] ^ 0x41);
        format[53] = (char) (format[51] ^ 0x75);
        format[42] = (char) (format[29] ^ 3);
        format[6] = (char) (format[10] ^ 5);
        format[16] = (char) (format[33] ^ 0);
        format[28] = (char) (format[42] ^ 2);
        format[41] = (char) (format[8] ^ 7);
        format[20] = (char) (format[28] ^ 0x17);
        format[59] = (char) (format[10] ^ 0x4c);
        format[36] = (char) (format[11] ^ 0xa);
        format[12] = (char) (format[49] ^ 0x1b);
        format[47] = (char) (format[29] ^ 8);
        format[55] = (char) (format[11] ^ 0xf);
        format[32] = (char) (format[2] ^ 0x1c);
        format[25] = (char) (format[36] ^ 6);
        format[61] = (char) (format[33] ^ 0xb);
        format[0] = (char) (format[38] ^ 0x22);
        format[57] = (char) (format[51] ^ 0x30);
        format[58] = (char) (format[16] ^ 0x17);
        format[14] = (char) (format[53] ^ 0x44);
        format[7] = (char) (format[25] ^ 0x11);
        format[48] = (char) (format[58] ^ 0x1d);
        format[13] = (char) (format[7] ^ 0x11);
        format[17] = (char) (format[18] ^ 0);
        format[23] = (char) (format[45] ^ 0x17);
        format[1] = (char) (format[2] ^ 0x1b);
        format[56] = (char) (format[17] ^ 6);
        format[31] = (char) (format[13] ^ 0x12);
        format[30] = (char) (format[14] ^ 0x44);
        format[19] = (char) (format[2] ^ 0x1b);
        format[3] = (char) (format[17] ^ 0x52);
        format[24] = (char) (format[56] ^ 0x17);
        format[15] = (char) (format[33] ^ 0x45);
        format[21] = (char) (format[29] ^ 0x44);
        format[22] = (char) (format[16] ^ 0x17);
        format[9] = (char) (format[35] ^ 0x41);
        format[40] = (char) (format[38] ^ 5);
        format[62] = (char) (format[39] ^ 5);
        format[60] = (char) (format[57] ^ 0xc);
        format[46] = (char) (format[9] ^ 4);
        format[27] = (char) (format[47] ^ 0x1a);
        format[54] = (char) (format[59] ^ 0x41);
        format[65] = (char) (format[36] ^ 0x5c);
        format[44] = (char) (format[0] ^ 0x3e);
        format[4] = (char) (format[25] ^ 0xc);
        format[50] = (char) (format[28] ^ 1);
        format[63] = (char) (format[25] ^ 0x11);
        format[64] = (char) (format[37] ^ 0x40);
        format[26] = (char) (format[17] ^ 0x1b);
        format[5] = (char) (format[43] ^ 0x4e);
        Logger.warn(tag, new String(format).intern(), args);
        if (callback != null) {
            MessageSource source = MessageSource.INTERNAL;
            // A second 66-character text, used as the error message handed to onError rather than
            // logged.
            char[] message = new char[66];
            message[62] = (char) (0xffffa332 ^ 0xffffa347);
            message[5] = (char) (message[62] ^ 0x11);
            message[19] = (char) (message[5] ^ 0x2d);
            message[56] = (char) (message[5] ^ 0xd);
            message[7] = (char) (message[5] ^ 0x10);
            message[28] = (char) (message[19] ^ 0x69);
            message[30] = (char) (message[28] ^ 0x4f);
            message[48] = (char) (message[19] ^ 0x3b);
            message[29] = (char) (message[62] ^ 0x16);
            message[23] = (char) (message[48] ^ 0x1e);
            message[41] = (char) (message[19] ^ 0x3c);
            message[63] = (char) (message[19] ^ 0x3b);
            message[17] = (char) (message[7] ^ 0x54);
            message[35] = (char) (message[62] ^ 1);
            message[65] = (char) (message[19] ^ 0x67);
            message[64] = (char) (message[7] ^ 7);
            message[11] = (char) (message[56] ^ 0x1b);
            message[27] = (char) (message[56] ^ 0xc);
            message[40] = (char) (message[23] ^ 0);
            message[60] = (char) (message[19] ^ 0x2a);
            message[55] = (char) (message[19] ^ 0x21);
            message[4] = (char) (message[29] ^ 6);
            message[57] = (char) (message[7] ^ 7);
            message[6] = (char) (message[17] ^ 0);
            message[50] = (char) (message[56] ^ 0x49);
            message[54] = (char) (message[17] ^ 0x54);
            message[52] = (char) (message[35] ^ 0x12);
            message[2] = (char) (message[64] ^ 0x1a);
            message[26] = (char) (message[63] ^ 1);
            message[16] = (char) (message[52] ^ 2);
            message[42] = (char) (message[55] ^ 0x48);
            message[61] = (char) (message[41] ^ 0x16);
            message[14] = (char) (message[50] ^ 0x4f);
            message[10] = (char) (message[54] ^ 4);
            message[38] = (char) (message[10] ^ 0x1e);
            message[20] = (char) (message[10] ^ 0x5e);
            message[53] = (char) (message[27] ^ 0x45);
            message[21] = (char) (message[61] ^ 0x43);
            message[43] = (char) (message[19] ^ 0x3a);
            message[24] = (char) (message[19] ^ 0x2c);
            message[33] = (char) (message[10] ^ 0x11);
            message[1] = (char) (message[64] ^ 0x12);
            message[59] = (char) (message[6] ^ 0x4f);
            message[22] = (char) (message[11] ^ 0x22);
            message[58] = (char) (message[54] ^ 0x54);
            message[34] = (char) (message[52] ^ 5);
            message[18] = (char) (message[53] ^ 0x75);
            message[31] = (char) (message[54] ^ 0x1a);
            message[51] = (char) (message[16] ^ 0xd);
            message[8] = (char) (message[10] ^ 0x1f);
            message[13] = (char) (message[20] ^ 0x42);
            message[44] = (char) (message[60] ^ 0x16);
            message[9] = (char) (message[51] ^ 0x49);
            message[25] = (char) (message[14] ^ 0xe);
            message[15] = (char) (message[53] ^ 0x41);
            message[3] = (char) (message[28] ^ 0x4c);
            message[32] = (char) (message[31] ^ 0x1a);
            message[12] = (char) (message[63] ^ 0x17);
            message[45] = (char) (message[28] ^ 0x50);
            message[0] = (char) (message[13] ^ 0x2a);
            message[49] = (char) (message[40] ^ 0x18);
            message[37] = (char) (message[2] ^ 0x1c);
            message[46] = (char) (message[55] ^ 0x18);
            message[47] = (char) (message[58] ^ 0x4f);
            message[39] = (char) (message[51] ^ 0xb);
            message[36] = (char) (message[52] ^ 0x46);
            callback.onError(source, new String(message).intern());
        }
    }

    /**
     * Calls onReady on the given SuccessCallback when it is non-null. It is reached from
     * ensureReady after ensureStarted reports success, with the Void result ignored.
     */
    private static void notifyFailure(SuccessCallback onNotReady, Void result) {
        if (onNotReady != null) {
            onNotReady.onReady();
        }
    }

    /**
     * With no controller, success is reported at once; for disconnect that dispatches
     * ConnectionEvent(false) and then calls the caller's callback. With READY, the session is
     * stopped through the platform first. With ERROR or INIT, teardown runs at once without
     * stopping the session.
     */
    private synchronized void resetWhenReady(LifecycleListener callback, ReconnectPolicy onInit) {
        if (controller == null) {
            Callbacks.notifySuccess(callback, null);
            return;
        }
        ConnectionState connectionState = controller.getState();
        switch (connectionState) {
            case READY:
                // host captures this for the lambda handed to stopSession, and onInit is wrapped
                // in a RetryWrapper as the second argument.
                final InternalRalderelCoreApi host = this;
                platform.stopSession(
                    () -> host.disconnectAndNotify(callback),
                    new RetryWrapper(onInit)
                );
                break;
            case ERROR:
            case INIT:
                // ERROR and INIT share this path, so a session that never became ready is torn
                // down without a stopSession call.
                teardown(callback);
                break;
            default:
                break;
        }
    }

    /**
     * Completion of a connect. The auto-start check is queued first, then onStart.onSuccess(null)
     * fires directly, without waiting for the posted ensureReady. A null onStart skips only the
     * onSuccess call.
     */
    private void onFinished(SuccessCallback onStart, OperationCallback callback, Void result) {
        notifyIfReady(onStart, callback);
        if (onStart != null) {
            onStart.onSuccess(null);
        }
    }

    /**
     * Destroys and drops the controller, then closes the UI with callback. When no UI exists,
     * callback is called here directly, so the caller is always handed to exactly one of the two
     * paths.
     */
    private synchronized void teardown(LifecycleListener callback) {
        if (controller != null) {
            controller.destroy();
            // Nulling the field makes isReady false at once and lets the next connect build a new
            // controller.
            controller = null;
        }

        // close receives callback and the field is cleared right after the call, so isUiActive
        // reports false even while a close is still in progress.
        if (uiController != null) {
            uiController.close(callback);
            uiController = null;
        } else {
            if (callback != null) {
                callback.onSuccess(null);
            }
        }
    }

    /**
     * Runs when a disconnect completes. It dispatches ConnectionEvent(false) through
     * getApplication and then notifies the caller. During shutdown the caller is clearApplication,
     * so the application is still set when the event is dispatched.
     */
    private void onDisconnected(LifecycleListener callback, Void result) {
        EventDispatcher.dispatch(getApplication(), new ConnectionEvent(false));
        Callbacks.notifySuccess(callback, null);
    }

    /**
     * Last step of shutdown. Any later getApplication throws until setApplication runs again.
     */
    private void clearApplication(Void result) {
        application = null;
    }

    // ---------------------------------------------------------------------------
    // Getters / Setters
    // ---------------------------------------------------------------------------

    // region Public/internal

    protected void setDebugMode(boolean debugMode) {
        // Written outside the lock, so a controller created later picks it up. The lock below only
        // covers pushing the flag to a running controller.
        this.debugMode = debugMode;

        synchronized (this) {
            // Only a READY controller is updated. An INIT or ERROR controller keeps its earlier
            // flag.
            if (this.isReady()) {
                controller.setDebug(this.debugMode);
            }
        }
    }

    protected synchronized void setLanguage(String lang) {
        // The options are rebuilt from the current ones with the new language. A later connect
        // therefore uses the language even when the session is not ready now.
        options = new BackPressHandler.Builder(options).setLanguage(lang).build();

        // When ready, the running session is also updated through the platform's localization.
        // Success is dropped by ignoreResult, and failure is only logged by logLanguageError.
        if (isReady()) {
            platform.getLocalization().setLanguage(lang,
                result -> InternalRalderelCoreApi.ignoreResult(lang, result),
                (ValueListener<MessageSource>) (source, typeWhenBrakeAndTeardownMessagesSimultaneouslyRecieved) ->
                    InternalRalderelCoreApi.logLanguageError(source, typeWhenBrakeAndTeardownMessagesSimultaneouslyRecieved));
        }
    }

    protected synchronized void configure(BackPressHandler options) {
        // Options can only change while not ready. A READY session logs an error and throws
        // IllegalStateException, leaving options, handlers and receiver unchanged.
        if (!isReady()) {
            this.options = options;
        } else {
            String tag = LOG_TAG;
            // 48-character error text logged before the exception.
            char[] message = new char[48];
            message[45] = (char) (0xffffe0dd ^ 0xffffe0a7);
            message[42] = (char) (message[45] ^ 0x1b);
            message[11] = (char) (message[42] ^ 0xe);
            message[40] = (char) (message[11] ^ 0x1b);
            message[47] = (char) (message[45] ^ 0x1e);
            message[39] = (char) (message[45] ^ 0x13);
            message[34] = (char) (message[11] ^ 0xb);
            message[27] = (char) (message[42] ^ 8);
            message[20] = (char) (message[47] ^ 5);
            message[28] = (char) (message[42] ^ 0x41);
            message[22] = (char) (message[11] ^ 6);
            message[24] = (char) (message[39] ^ 0x49);
            message[41] = (char) (message[40] ^ 0x1d);
            message[26] = (char) (message[24] ^ 0x50);
            message[23] = (char) (message[34] ^ 0x4a);
            message[9] = (char) (message[11] ^ 0x4f);
            message[3] = (char) (message[34] ^ 8);
            message[31] = (char) (message[28] ^ 0x52);
            message[18] = (char) (message[34] ^ 1);
            message[15] = (char) (message[39] ^ 0xe);
            message[43] = (char) (message[26] ^ 0x1c);
            message[5] = (char) (message[42] ^ 5);
            message[4] = (char) (message[41] ^ 0xc);
            message[6] = (char) (message[39] ^ 0x49);
            message[0] = (char) (message[26] ^ 0x36);
            message[17] = (char) (message[43] ^ 0x1e);
            message[29] = (char) (message[17] ^ 0x13);
            message[35] = (char) (message[34] ^ 0x1d);
            message[13] = (char) (message[47] ^ 2);
            message[16] = (char) (message[3] ^ 0x19);
            message[37] = (char) (message[3] ^ 5);
            message[33] = (char) (message[43] ^ 0xd);
            message[14] = (char) (message[26] ^ 0x19);
            message[32] = (char) (message[18] ^ 0);
            message[46] = (char) (message[0] ^ 0x23);
            message[19] = (char) (message[28] ^ 0);
            message[38] = (char) (message[28] ^ 0x4e);
            message[21] = (char) (message[40] ^ 4);
            message[36] = (char) (message[6] ^ 0);
            message[2] = (char) (message[24] ^ 0x49);
            message[10] = (char) (message[6] ^ 0x43);
            message[25] = (char) (message[9] ^ 0x61);
            message[7] = (char) (message[45] ^ 0xe);
            message[30] = (char) (message[21] ^ 0x1c);
            message[8] = (char) (message[21] ^ 0x1f);
            message[1] = (char) (message[17] ^ 0x13);
            message[44] = (char) (message[15] ^ 0xe);
            message[12] = (char) (message[40] ^ 0x1a);
            Logger.error(tag, new String(message).intern());
            // 85-character exception message for the IllegalStateException below.
            char[] exceptionMessage = new char[85];
            exceptionMessage[37] = (char) (0xffffa913 ^ 0xffffa972);
            exceptionMessage[52] = (char) (exceptionMessage[37] ^ 4);
            exceptionMessage[62] = (char) (exceptionMessage[52] ^ 0x45);
            exceptionMessage[36] = (char) (exceptionMessage[52] ^ 0);
            exceptionMessage[41] = (char) (exceptionMessage[36] ^ 1);
            exceptionMessage[27] = (char) (exceptionMessage[62] ^ 0x4c);
            exceptionMessage[82] = (char) (exceptionMessage[62] ^ 0x49);
            exceptionMessage[63] = (char) (exceptionMessage[37] ^ 3);
            exceptionMessage[64] = (char) (exceptionMessage[36] ^ 0);
            exceptionMessage[31] = (char) (exceptionMessage[62] ^ 0x44);
            exceptionMessage[21] = (char) (exceptionMessage[31] ^ 0xd);
            exceptionMessage[50] = (char) (exceptionMessage[31] ^ 0xd);
            exceptionMessage[83] = (char) (exceptionMessage[37] ^ 0x15);
            exceptionMessage[34] = (char) (exceptionMessage[27] ^ 0x3c);
            exceptionMessage[33] = (char) (exceptionMessage[82] ^ 0x49);
            exceptionMessage[17] = (char) (exceptionMessage[64] ^ 4);
            exceptionMessage[77] = (char) (exceptionMessage[33] ^ 0x52);
            exceptionMessage[47] = (char) (exceptionMessage[64] ^ 0xc);
            exceptionMessage[35] = (char) (exceptionMessage[50] ^ 5);
            exceptionMessage[22] = (char) (exceptionMessage[47] ^ 7);
            exceptionMessage[25] = (char) (exceptionMessage[27] ^ 5);
            exceptionMessage[14] = (char) (exceptionMessage[25] ^ 5);
            exceptionMessage[48] = (char) (exceptionMessage[27] ^ 0xd);
            exceptionMessage[42] = (char) (exceptionMessage[14] ^ 9);
            exceptionMessage[45] = (char) (exceptionMessage[63] ^ 0xb);
            exceptionMessage[67] = (char) (exceptionMessage[27] ^ 0x1e);
            exceptionMessage[43] = (char) (exceptionMessage[25] ^ 0x20);
            exceptionMessage[12] = (char) (exceptionMessage[36] ^ 0x45);
            exceptionMessage[57] = (char) (exceptionMessage[43] ^ 0x2f);
            exceptionMessage[19] = (char) (exceptionMessage[27] ^ 0x15);
            exceptionMessage[49] = (char) (exceptionMessage[21] ^ 5);
            exceptionMessage[40] = (char) (exceptionMessage[64] ^ 0x45);
            exceptionMessage[3] = (char) (exceptionMessage[25] ^ 5);
            exceptionMessage[23] = (char) (exceptionMessage[17] ^ 8);
            exceptionMessage[24] = (char) (exceptionMessage[49] ^ 0x18);
            exceptionMessage[55] = (char) (exceptionMessage[77] ^ 6);
            exceptionMessage[2] = (char) (exceptionMessage[14] ^ 0xe);
            exceptionMessage[13] = (char) (exceptionMessage[49] ^ 0xd);
            exceptionMessage[10] = (char) (exceptionMessage[34] ^ 0x39);
            exceptionMessage[9] = (char) (exceptionMessage[25] ^ 0x49);
            exceptionMessage[78] = (char) (exceptionMessage[47] ^ 0);
            exceptionMessage[53] = (char) (exceptionMessage[14] ^ 0x4c);
            exceptionMessage[68] = (char) (exceptionMessage[42] ^ 0);
            exceptionMessage[20] = (char) (exceptionMessage[14] ^ 0x4c);
            exceptionMessage[46] = (char) (exceptionMessage[43] ^ 0x3d);
            exceptionMessage[80] = (char) (exceptionMessage[64] ^ 2);
            exceptionMessage[32] = (char) (exceptionMessage[36] ^ 0x44);
            exceptionMessage[7] = (char) (exceptionMessage[23] ^ 0x19);
            exceptionMessage[15] = (char) (exceptionMessage[40] ^ 0x52);
            exceptionMessage[39] = (char) (exceptionMessage[25] ^ 0xc);
            exceptionMessage[4] = (char) (exceptionMessage[19] ^ 0xc);
            exceptionMessage[51] = (char) (exceptionMessage[25] ^ 0x13);
            exceptionMessage[5] = (char) (exceptionMessage[48] ^ 0x41);
            exceptionMessage[6] = (char) (exceptionMessage[23] ^ 8);
            exceptionMessage[0] = (char) (exceptionMessage[77] ^ 0x27);
            exceptionMessage[60] = (char) (exceptionMessage[20] ^ 0x53);
            exceptionMessage[81] = (char) (exceptionMessage[55] ^ 0x54);
            exceptionMessage[18] = (char) (exceptionMessage[50] ^ 0xd);
            exceptionMessage[28] = (char) (exceptionMessage[41] ^ 0xd);
            exceptionMessage[59] = (char) (exceptionMessage[68] ^ 0x17);
            exceptionMessage[71] = (char) (exceptionMessage[46] ^ 0x1b);
            exceptionMessage[16] = (char) (exceptionMessage[15] ^ 0x17);
            exceptionMessage[73] = (char) (exceptionMessage[7] ^ 0x16);
            exceptionMessage[74] = (char) (exceptionMessage[12] ^ 0x49);
            exceptionMessage[69] = (char) (exceptionMessage[3] ^ 0x4c);
            exceptionMessage[66] = (char) (exceptionMessage[35] ^ 3);
            exceptionMessage[84] = (char) (exceptionMessage[35] ^ 0x42);
            exceptionMessage[1] = (char) (exceptionMessage[67] ^ 0x1c);
            exceptionMessage[54] = (char) (exceptionMessage[28] ^ 0);
            exceptionMessage[65] = (char) (exceptionMessage[19] ^ 0x1f);
            exceptionMessage[38] = (char) (exceptionMessage[10] ^ 0x1a);
            exceptionMessage[26] = (char) (exceptionMessage[51] ^ 0x1b);
            exceptionMessage[58] = (char) (exceptionMessage[12] ^ 0x49);
            exceptionMessage[75] = (char) (exceptionMessage[5] ^ 0x47);
            exceptionMessage[30] = (char) (exceptionMessage[84] ^ 0x4b);
            exceptionMessage[29] = (char) (exceptionMessage[71] ^ 0x15);
            exceptionMessage[79] = (char) (exceptionMessage[69] ^ 0x4e);
            exceptionMessage[44] = (char) (exceptionMessage[31] ^ 0xa);
            exceptionMessage[11] = (char) (exceptionMessage[63] ^ 0x11);
            exceptionMessage[61] = (char) (exceptionMessage[52] ^ 0x11);
            exceptionMessage[56] = (char) (exceptionMessage[37] ^ 0x41);
            exceptionMessage[8] = (char) (exceptionMessage[6] ^ 8);
            exceptionMessage[76] = (char) (exceptionMessage[19] ^ 0xc);
            exceptionMessage[70] = (char) (exceptionMessage[42] ^ 6);
            exceptionMessage[72] = (char) (exceptionMessage[34] ^ 0x3e);
            throw new IllegalStateException(new String(exceptionMessage).intern());
        }

        // Cleared before validation, so handlers from an earlier configure never mix with the new
        // ones.
        customHandlers.clear();
        // Example: items [h1, x] with h1 a CustomHandler and x not. h1 is added, then x throws
        // IllegalArgumentException made of a fixed prefix and x.getName(). config, eventReceiver
        // and receiverRegistered stay untouched, while options has already been replaced.
        for (ConfigItem configItem : options.getCustomItems()) {
            if (configItem instanceof CustomHandler) {
                customHandlers.add((CustomHandler) configItem);
                continue;
            }
            // 140-character prefix for the exception message. The rejected item's name is appended
            // to it.
            char[] prefix = new char[140];
            prefix[72] = (char) (0x2d6a ^ 0x2d1f);
            prefix[83] = (char) (prefix[72] ^ 0x1b);
            prefix[41] = (char) (prefix[72] ^ 0x55);
            prefix[115] = (char) (prefix[72] ^ 0x1a);
            prefix[80] = (char) (prefix[41] ^ 0x4e);
            prefix[137] = (char) (prefix[115] ^ 0xa);
            prefix[7] = (char) (prefix[115] ^ 0xb);
            prefix[40] = (char) (prefix[80] ^ 1);
            prefix[132] = (char) (prefix[40] ^ 0x22);
            prefix[13] = (char) (prefix[41] ^ 0x4c);
            prefix[114] = (char) (prefix[137] ^ 0xb);
            prefix[88] = (char) (prefix[7] ^ 0x16);
            prefix[28] = (char) (prefix[7] ^ 0xb);
            prefix[44] = (char) (prefix[115] ^ 0xa);
            prefix[39] = (char) (prefix[13] ^ 0x18);
            prefix[76] = (char) (prefix[83] ^ 0x1d);
            prefix[20] = (char) (prefix[28] ^ 7);
            prefix[49] = (char) (prefix[83] ^ 0xb);
            prefix[38] = (char) (prefix[28] ^ 0x4f);
            prefix[118] = (char) (prefix[80] ^ 8);
            prefix[61] = (char) (prefix[38] ^ 0x41);
            prefix[57] = (char) (prefix[20] ^ 0x1c);
            prefix[119] = (char) (prefix[38] ^ 0x52);
            prefix[75] = (char) (prefix[13] ^ 0xd);
            prefix[134] = (char) (prefix[114] ^ 0xa);
            prefix[9] = (char) (prefix[88] ^ 0x1f);
            prefix[30] = (char) (prefix[88] ^ 0x52);
            prefix[92] = (char) (prefix[72] ^ 0x1b);
            prefix[63] = (char) (prefix[119] ^ 0x17);
            prefix[69] = (char) (prefix[49] ^ 0x45);
            prefix[31] = (char) (prefix[28] ^ 0xc);
            prefix[86] = (char) (prefix[92] ^ 6);
            prefix[107] = (char) (prefix[57] ^ 0x1d);
            prefix[48] = (char) (prefix[31] ^ 0x17);
            prefix[66] = (char) (prefix[134] ^ 0x20);
            prefix[56] = (char) (prefix[49] ^ 0xb);
            prefix[45] = (char) (prefix[30] ^ 0);
            prefix[6] = (char) (prefix[48] ^ 0x11);
            prefix[91] = (char) (prefix[6] ^ 0xc);
            prefix[34] = (char) (prefix[63] ^ 3);
            prefix[8] = (char) (prefix[6] ^ 0x45);
            prefix[128] = (char) (prefix[80] ^ 0x4f);
            prefix[65] = (char) (prefix[7] ^ 0x44);
            prefix[90] = (char) (prefix[44] ^ 0xe);
            prefix[52] = (char) (prefix[118] ^ 7);
            prefix[99] = (char) (prefix[75] ^ 0xe);
            prefix[94] = (char) (prefix[69] ^ 0);
            prefix[74] = (char) (prefix[76] ^ 3);
            prefix[117] = (char) (prefix[61] ^ 0x41);
            prefix[53] = (char) (prefix[66] ^ 0x28);
            prefix[104] = (char) (prefix[30] ^ 0);
            prefix[29] = (char) (prefix[57] ^ 0);
            prefix[0] = (char) (prefix[74] ^ 0x22);
            prefix[58] = (char) (prefix[48] ^ 0x11);
            prefix[131] = (char) (prefix[74] ^ 0x50);
            prefix[37] = (char) (prefix[45] ^ 0x4d);
            prefix[111] = (char) (prefix[94] ^ 0x49);
            prefix[35] = (char) (prefix[104] ^ 0x4f);
            prefix[101] = (char) (prefix[13] ^ 0x19);
            prefix[113] = (char) (prefix[56] ^ 0x4e);
            prefix[125] = (char) (prefix[118] ^ 4);
            prefix[12] = (char) (prefix[48] ^ 1);
            prefix[43] = (char) (prefix[76] ^ 0x1b);
            prefix[23] = (char) (prefix[63] ^ 0xa);
            prefix[82] = (char) (prefix[58] ^ 4);
            prefix[93] = (char) (prefix[72] ^ 0x11);
            prefix[138] = (char) (prefix[92] ^ 0x54);
            prefix[126] = (char) (prefix[90] ^ 7);
            prefix[112] = (char) (prefix[8] ^ 0x53);
            prefix[77] = (char) (prefix[52] ^ 0x12);
            prefix[102] = (char) (prefix[57] ^ 0x18);
            prefix[33] = (char) (prefix[82] ^ 0xf);
            prefix[98] = (char) (prefix[13] ^ 1);
            prefix[89] = (char) (prefix[34] ^ 0x46);
            prefix[127] = (char) (prefix[6] ^ 0x10);
            prefix[54] = (char) (prefix[65] ^ 0);
            prefix[96] = (char) (prefix[30] ^ 0x46);
            prefix[68] = (char) (prefix[39] ^ 0x10);
            prefix[17] = (char) (prefix[115] ^ 7);
            prefix[103] = (char) (prefix[134] ^ 1);
            prefix[2] = (char) (prefix[20] ^ 0xb);
            prefix[25] = (char) (prefix[23] ^ 0x1c);
            prefix[139] = (char) (prefix[65] ^ 0);
            prefix[70] = (char) (prefix[7] ^ 0x1d);
            prefix[32] = (char) (prefix[12] ^ 0x1a);
            prefix[15] = (char) (prefix[102] ^ 0x4c);
            prefix[1] = (char) (prefix[117] ^ 0x45);
            prefix[122] = (char) (prefix[80] ^ 0x4e);
            prefix[14] = (char) (prefix[112] ^ 0x16);
            prefix[59] = (char) (prefix[77] ^ 1);
            prefix[129] = (char) (prefix[12] ^ 0x4a);
            prefix[109] = (char) (prefix[104] ^ 0x48);
            prefix[16] = (char) (prefix[1] ^ 0x12);
            prefix[5] = (char) (prefix[43] ^ 0x1e);
            prefix[135] = (char) (prefix[122] ^ 0x55);
            prefix[84] = (char) (prefix[88] ^ 0x1d);
            prefix[27] = (char) (prefix[86] ^ 6);
            prefix[110] = (char) (prefix[129] ^ 0x1f);
            prefix[130] = (char) (prefix[61] ^ 0x40);
            prefix[105] = (char) (prefix[84] ^ 0x18);
            prefix[106] = (char) (prefix[76] ^ 0x1b);
            prefix[47] = (char) (prefix[72] ^ 0x1b);
            prefix[19] = (char) (prefix[115] ^ 0xc);
            prefix[50] = (char) (prefix[92] ^ 0x1c);
            prefix[116] = (char) (prefix[38] ^ 0x54);
            prefix[42] = (char) (prefix[93] ^ 0x10);
            prefix[36] = (char) (prefix[68] ^ 0x16);
            prefix[62] = (char) (prefix[109] ^ 0xb);
            prefix[22] = (char) (prefix[94] ^ 0x44);
            prefix[95] = (char) (prefix[30] ^ 0x4f);
            prefix[85] = (char) (prefix[15] ^ 0x54);
            prefix[108] = (char) (prefix[132] ^ 0x2e);
            prefix[67] = (char) (prefix[77] ^ 0x1a);
            prefix[133] = (char) (prefix[41] ^ 0x4f);
            prefix[10] = (char) (prefix[72] ^ 0x1a);
            prefix[124] = (char) (prefix[38] ^ 0x4e);
            prefix[136] = (char) (prefix[49] ^ 9);
            prefix[21] = (char) (prefix[2] ^ 0x43);
            prefix[11] = (char) (prefix[130] ^ 0x45);
            prefix[46] = (char) (prefix[128] ^ 0x48);
            prefix[78] = (char) (prefix[70] ^ 0x59);
            prefix[79] = (char) (prefix[22] ^ 0xd);
            prefix[87] = (char) (prefix[110] ^ 0x45);
            prefix[24] = (char) (prefix[2] ^ 6);
            prefix[26] = (char) (prefix[125] ^ 0x42);
            prefix[4] = (char) (prefix[127] ^ 0x1c);
            prefix[97] = (char) (prefix[119] ^ 0x52);
            prefix[60] = (char) (prefix[22] ^ 2);
            prefix[123] = (char) (prefix[8] ^ 0x75);
            prefix[18] = (char) (prefix[111] ^ 0);
            prefix[3] = (char) (prefix[95] ^ 0xa);
            prefix[73] = (char) (prefix[130] ^ 1);
            prefix[100] = (char) (prefix[101] ^ 0x11);
            prefix[120] = (char) (prefix[10] ^ 0);
            prefix[121] = (char) (prefix[107] ^ 4);
            prefix[71] = (char) (prefix[109] ^ 7);
            prefix[81] = (char) (prefix[30] ^ 0);
            prefix[55] = (char) (prefix[81] ^ 0x49);
            prefix[51] = (char) (prefix[130] ^ 0x4f);
            prefix[64] = (char) (prefix[100] ^ 0x45);
            throw new IllegalArgumentException(new String(prefix).intern() + configItem.getName());
        }

        // Reached only when every custom item passed the check, so config always comes from the
        // same options that were validated.
        this.config = options.getSessionConfig();

        // A previous receiver is unregistered before the new one registers itself, so repeated
        // configure calls leave only one such receiver registered by this class.
        if (eventReceiver != null) {
            eventReceiver.unregister();
        }
        // The constructor registers the receiver with LocalBroadcastManager through SdkSession's
        // application.
        eventReceiver = new InternalRalderelEventReceiver();

        // Marks configure as done. connect checks only this flag, not options or config.
        this.receiverRegistered = true;
    }

    protected synchronized void connect(SuccessCallback successCallback, OperationCallback errorCallback) {
        // Without a completed configure, the error is logged and onNotConfigured is called, and no
        // controller or receiver is created.
        if (!receiverRegistered) {
            String tag = LOG_TAG;
            // 54-character error text, logged with no arguments.
            char[] message = new char[54];
            message[18] = (char) (0x67f9 ^ 0x6798);
            message[44] = (char) (message[18] ^ 4);
            message[37] = (char) (message[18] ^ 0x12);
            message[8] = (char) (message[37] ^ 0x1d);
            message[4] = (char) (message[37] ^ 0x1c);
            message[25] = (char) (message[37] ^ 0x10);
            message[3] = (char) (message[25] ^ 0xd);
            message[6] = (char) (message[18] ^ 0x41);
            message[0] = (char) (message[44] ^ 0x26);
            message[10] = (char) (message[18] ^ 0x15);
            message[27] = (char) (message[8] ^ 0);
            message[33] = (char) (message[25] ^ 6);
            message[38] = (char) (message[18] ^ 0x41);
            message[24] = (char) (message[38] ^ 0);
            message[5] = (char) (message[38] ^ 0x54);
            message[34] = (char) (message[0] ^ 0x63);
            message[9] = (char) (message[38] ^ 0x49);
            message[53] = (char) (message[3] ^ 0x4f);
            message[17] = (char) (message[5] ^ 0x54);
            message[52] = (char) (message[10] ^ 0x10);
            message[43] = (char) (message[10] ^ 0xd);
            message[23] = (char) (message[43] ^ 0xa);
            message[2] = (char) (message[24] ^ 0x4e);
            message[29] = (char) (message[53] ^ 0x48);
            message[13] = (char) (message[18] ^ 0xd);
            message[7] = (char) (message[52] ^ 0xd);
            message[45] = (char) (message[4] ^ 0x1b);
            message[46] = (char) (message[18] ^ 0x41);
            message[40] = (char) (message[29] ^ 6);
            message[51] = (char) (message[17] ^ 0x45);
            message[20] = (char) (message[52] ^ 0xd);
            message[41] = (char) (message[43] ^ 0xd);
            message[11] = (char) (message[18] ^ 8);
            message[42] = (char) (message[17] ^ 0);
            message[31] = (char) (message[6] ^ 0x55);
            message[19] = (char) (message[4] ^ 0x1f);
            message[22] = (char) (message[37] ^ 0x12);
            message[1] = (char) (message[5] ^ 0x15);
            message[26] = (char) (message[40] ^ 0);
            message[48] = (char) (message[31] ^ 0x14);
            message[47] = (char) (message[7] ^ 0xa);
            message[36] = (char) (message[8] ^ 0xf);
            message[50] = (char) (message[1] ^ 0xd);
            message[49] = (char) (message[13] ^ 0);
            message[30] = (char) (message[44] ^ 2);
            message[28] = (char) (message[3] ^ 8);
            message[35] = (char) (message[31] ^ 2);
            message[14] = (char) (message[34] ^ 0x49);
            message[21] = (char) (message[22] ^ 0x41);
            message[39] = (char) (message[18] ^ 0xf);
            message[32] = (char) (message[27] ^ 0x1c);
            message[15] = (char) (message[35] ^ 0xd);
            message[16] = (char) (message[52] ^ 1);
            message[12] = (char) (message[13] ^ 0xd);
            Logger.error(tag, new String(message).intern());
            if (errorCallback != null) {
                errorCallback.onNotConfigured();
            }
            return;
        }
        final InternalRalderelCoreApi host = this;
        // Success is routed through onFinished so the auto-start check runs. errorCallback is
        // given both to the broadcast wait and to onFinished.
        connectAndNotify(result -> host.onFinished(successCallback, errorCallback, result), errorCallback);
    }

    protected synchronized void disconnect(LifecycleListener callback, ReconnectPolicy policy) {
        final InternalRalderelCoreApi host = this;
        // The caller's callback is wrapped so that ConnectionEvent(false) is dispatched before it
        // runs. policy is wrapped in a ResumeHandler bound to this instance, and it reaches
        // stopSession only for a READY session.
        resetWhenReady(result -> host.onDisconnected(callback, result), new ResumeHandler(this, policy));
    }

    protected synchronized void shutdown() {
        // Unregisters the event receiver first, so no further broadcast reaches it during the
        // disconnect below. This needs configure to have created it.
        eventReceiver.unregister();
        final InternalRalderelCoreApi host = this;
        // The completion clears the application, and a StopHandler bound to this instance takes
        // the place of a caller's policy.
        disconnect(result -> host.clearApplication(result), new StopHandler(this));
    }

    protected synchronized void requestFeature(BooleanCallback<Boolean> callback, FailureAction onNotReady) {
        // When not ready, the error is logged and onNotReady is invoked. The callback is never
        // called on this path.
        if (!isReady()) {
            String tag = LOG_TAG;
            // 59-character error text, logged without arguments.
            char[] message = new char[59];
            message[25] = (char) (0x6b0c ^ 0x6b45);
            message[40] = (char) (message[25] ^ 0x20);
            message[17] = (char) (message[40] ^ 0xf);
            message[3] = (char) (message[17] ^ 0xa);
            message[18] = (char) (message[17] ^ 0x46);
            message[12] = (char) (message[18] ^ 0x45);
            message[14] = (char) (message[40] ^ 2);
            message[19] = (char) (message[12] ^ 6);
            message[52] = (char) (message[18] ^ 0x41);
            message[16] = (char) (message[3] ^ 5);
            message[37] = (char) (message[40] ^ 0x19);
            message[50] = (char) (message[52] ^ 0x15);
            message[0] = (char) (message[50] ^ 0x32);
            message[24] = (char) (message[52] ^ 0x34);
            message[42] = (char) (message[25] ^ 0x69);
            message[29] = (char) (message[0] ^ 0x66);
            message[9] = (char) (message[40] ^ 0x49);
            message[46] = (char) (message[0] ^ 0x66);
            message[45] = (char) (message[24] ^ 0x21);
            message[36] = (char) (message[46] ^ 0x61);
            message[56] = (char) (message[9] ^ 0x45);
            message[31] = (char) (message[14] ^ 0x1b);
            message[57] = (char) (message[17] ^ 2);
            message[1] = (char) (message[45] ^ 0x15);
            message[13] = (char) (message[29] ^ 0x43);
            message[43] = (char) (message[18] ^ 0x4e);
            message[10] = (char) (message[36] ^ 0x22);
            message[32] = (char) (message[36] ^ 0x24);
            message[35] = (char) (message[37] ^ 0x50);
            message[38] = (char) (message[36] ^ 0x28);
            message[33] = (char) (message[25] ^ 0x27);
            message[15] = (char) (message[10] ^ 0x43);
            message[41] = (char) (message[40] ^ 0x1a);
            message[34] = (char) (message[15] ^ 0xe);
            message[5] = (char) (message[9] ^ 0x44);
            message[2] = (char) (message[35] ^ 0x49);
            message[23] = (char) (message[25] ^ 0x69);
            message[39] = (char) (message[24] ^ 0x75);
            message[58] = (char) (message[23] ^ 1);
            message[53] = (char) (message[57] ^ 8);
            message[20] = (char) (message[39] ^ 0x41);
            message[54] = (char) (message[50] ^ 0x1d);
            message[47] = (char) (message[41] ^ 0x1a);
            message[48] = (char) (message[17] ^ 8);
            message[7] = (char) (message[17] ^ 0x12);
            message[51] = (char) (message[12] ^ 0xc);
            message[11] = (char) (message[9] ^ 0x48);
            message[44] = (char) (message[29] ^ 0x4f);
            message[27] = (char) (message[31] ^ 0x19);
            message[6] = (char) (message[48] ^ 0x4e);
            message[4] = (char) (message[11] ^ 0xd);
            message[55] = (char) (message[12] ^ 0x1f);
            message[8] = (char) (message[0] ^ 0x29);
            message[28] = (char) (message[17] ^ 0x15);
            message[49] = (char) (message[56] ^ 0xc);
            message[26] = (char) (message[15] ^ 0);
            message[30] = (char) (message[14] ^ 4);
            message[21] = (char) (message[35] ^ 0x4c);
            message[22] = (char) (message[6] ^ 0x4c);
            Logger.error(tag, new String(message).intern());
            if (onNotReady != null) {
                onNotReady.invoke();
            }
            return;
        }
        // Availability is answered by the session manager, which receives the caller's callback
        // directly.
        platform.getSessionManager().checkAvailable(callback);
    }

    protected void dispatchAction(boolean toast, boolean blur, @Nullable LifecycleListener callback, @Nullable CompletionAction error) {
        // Not synchronized as a whole; isReady takes the lock only for the check, and uiController
        // is read afterwards.
        if (isReady()) {
            if (toast) {
                // Showing completes through forwardPendingToken, so any pending token is sent
                // before callback is notified. Hiding passes callback straight to the UI.
                uiController.show(blur,
                    result -> InternalRalderelCoreApi.this.forwardPendingToken(callback, result), error);
            } else {
                uiController.hide(blur, callback);
            }
        } else {
            String tag = LOG_TAG;
            Object[] args = new Object[0];
            // 42-character error text, logged with an empty argument array.
            char[] message = new char[42];
            message[38] = (char) (0xffffee49 ^ 0xffffee33);
            message[23] = (char) (message[38] ^ 0x13);
            message[7] = (char) (message[38] ^ 0xe);
            message[11] = (char) (message[38] ^ 0x12);
            message[9] = (char) (message[11] ^ 0x48);
            message[33] = (char) (message[38] ^ 0xe);
            message[2] = (char) (message[23] ^ 0);
            message[15] = (char) (message[23] ^ 0x3c);
            message[20] = (char) (message[33] ^ 4);
            message[25] = (char) (message[33] ^ 0x54);
            message[4] = (char) (message[15] ^ 0x30);
            message[13] = (char) (message[15] ^ 0x22);
            message[10] = (char) (message[33] ^ 7);
            message[1] = (char) (message[7] ^ 0x15);
            message[40] = (char) (message[10] ^ 0x17);
            message[24] = (char) (message[25] ^ 0x53);
            message[0] = (char) (message[33] ^ 0x32);
            message[16] = (char) (message[25] ^ 0x69);
            message[5] = (char) (message[2] ^ 0xd);
            message[32] = (char) (message[11] ^ 1);
            message[28] = (char) (message[1] ^ 0x15);
            message[8] = (char) (message[25] ^ 0x4f);
            message[22] = (char) (message[40] ^ 0x44);
            message[6] = (char) (message[33] ^ 0x54);
            message[36] = (char) (message[33] ^ 0x18);
            message[30] = (char) (message[36] ^ 5);
            message[19] = (char) (message[13] ^ 0x36);
            message[18] = (char) (message[24] ^ 0x53);
            message[14] = (char) (message[40] ^ 0x44);
            message[21] = (char) (message[13] ^ 0x1e);
            message[17] = (char) (message[33] ^ 0x5a);
            message[27] = (char) (message[17] ^ 0x41);
            message[37] = (char) (message[32] ^ 0);
            message[12] = (char) (message[23] ^ 6);
            message[39] = (char) (message[36] ^ 9);
            message[29] = (char) (message[32] ^ 0x49);
            message[35] = (char) (message[5] ^ 5);
            message[26] = (char) (message[17] ^ 0x40);
            message[31] = (char) (message[30] ^ 7);
            message[3] = (char) (message[25] ^ 0x4c);
            message[34] = (char) (message[32] ^ 0);
            message[41] = (char) (message[21] ^ 0x48);
            Logger.error(tag, new String(message).intern(), args);
            // The error action is invoked only on the not-ready path. Failures while showing go to
            // the UI through the same action.
            if (error != null) {
                error.invoke();
            }
        }
    }

    protected ThemeHolder getTheme() {
        // Always returns null here. Subclasses can override it to supply a theme.
        return null;
    }

    protected synchronized boolean isReady() {
        // Only READY counts. INIT, ERROR and a missing controller all count as not ready.
        return controller != null && controller.getState() == ConnectionState.READY;
    }

    protected synchronized boolean isUiActive() {
        // No UI object means inactive; otherwise the answer comes from the UiController.
        if (uiController == null) {
            return false;
        }

        return uiController.isActive();
    }

    protected synchronized void sendRegistrationToken(String token, LifecycleListener callback, UiAnimationState error) {
        // When ready, the token goes to the push manager. Success reaches callback through
        // completeWithResult, and failure is logged and forwarded by logAndNotifyError.
        if (isReady()) {
            platform.getPushManager().sendToken(token,
                result -> InternalRalderelCoreApi.completeWithResult(callback, result),
                (ErrorListener<ErrorInfo>) (errorInfo, typeWhenBrakeAndTeardownMessagesSimultaneouslyRecieved) ->
                    InternalRalderelCoreApi.logAndNotifyError(token, error, errorInfo, typeWhenBrakeAndTeardownMessagesSimultaneouslyRecieved));
        } else {
            String tag = LOG_TAG;
            // 52-character error text for a send attempted while not ready.
            char[] message = new char[52];
            message[33] = (char) (0xffffb1a2 ^ 0xffffb1cb);
            message[24] = (char) (message[33] ^ 0);
            message[31] = (char) (message[24] ^ 0);
            message[44] = (char) (message[33] ^ 0);
            message[39] = (char) (message[33] ^ 0x49);
            message[14] = (char) (message[44] ^ 0x49);
            message[38] = (char) (message[39] ^ 0x54);
            message[48] = (char) (message[14] ^ 0x5a);
            message[51] = (char) (message[33] ^ 0x48);
            message[35] = (char) (message[39] ^ 0);
            message[28] = (char) (message[33] ^ 0x49);
            message[5] = (char) (message[28] ^ 0x44);
            message[46] = (char) (message[35] ^ 0x4c);
            message[18] = (char) (message[14] ^ 0x56);
            message[43] = (char) (message[31] ^ 0x1d);
            message[13] = (char) (message[48] ^ 0x14);
            message[21] = (char) (message[31] ^ 0x1a);
            message[26] = (char) (message[51] ^ 0x4f);
            message[7] = (char) (message[38] ^ 0);
            message[47] = (char) (message[35] ^ 0x49);
            message[1] = (char) (message[14] ^ 0x41);
            message[19] = (char) (message[14] ^ 0x45);
            message[41] = (char) (message[46] ^ 2);
            message[4] = (char) (message[38] ^ 0x11);
            message[8] = (char) (message[18] ^ 0x19);
            message[27] = (char) (message[43] ^ 0x5a);
            message[10] = (char) (message[8] ^ 0);
            message[36] = (char) (message[44] ^ 7);
            message[25] = (char) (message[21] ^ 0x1c);
            message[45] = (char) (message[31] ^ 8);
            message[2] = (char) (message[38] ^ 0x1d);
            message[6] = (char) (message[18] ^ 0x56);
            message[3] = (char) (message[43] ^ 0x18);
            message[12] = (char) (message[51] ^ 0x44);
            message[29] = (char) (message[39] ^ 0x61);
            message[42] = (char) (message[48] ^ 0x13);
            message[40] = (char) (message[18] ^ 0x1f);
            message[22] = (char) (message[6] ^ 0x41);
            message[30] = (char) (message[8] ^ 0x1f);
            message[0] = (char) (message[24] ^ 0x2f);
            message[20] = (char) (message[38] ^ 6);
            message[9] = (char) (message[25] ^ 0x4f);
            message[34] = (char) (message[43] ^ 7);
            message[49] = (char) (message[42] ^ 0xc);
            message[16] = (char) (message[48] ^ 0x15);
            message[11] = (char) (message[0] ^ 0x36);
            message[37] = (char) (message[8] ^ 0);
            message[23] = (char) (message[27] ^ 0x5a);
            message[15] = (char) (message[6] ^ 0x43);
            message[32] = (char) (message[28] ^ 0);
            message[50] = (char) (message[7] ^ 0x10);
            message[17] = (char) (message[0] ^ 0x28);
            Logger.error(tag, new String(message).intern());
            // A null error handler means the not-ready case is only logged.
            if (error != null) {
                error.onNotConnected();
            }
        }
    }

    /**
     * Static bridge from the push manager's success to Callbacks.notifySuccess. callback and
     * result pass through unchanged.
     */
    private static void completeWithResult(LifecycleListener callback, Void result) {
        Callbacks.notifySuccess(callback, result);
    }

    /**
     * Logs the token, error info and message with a label before each, six arguments in all. It
     * then forwards the error info and message to the error handler, if one was given.
     */
    private static void logAndNotifyError(String token, UiAnimationState error, ErrorInfo errorInfo, String typeWhenBrakeAndTeardownMessagesSimultaneouslyRecieved) {
        String tag = LOG_TAG;
        Object[] args = new Object[6];
        // 17-character label placed before the token in the log arguments.
        char[] tokenLabel = new char[17];
        tokenLabel[12] = (char) (0xffffe2fb ^ 0xffffe295);
        tokenLabel[10] = (char) (tokenLabel[12] ^ 7);
        tokenLabel[0] = (char) (tokenLabel[10] ^ 0x49);
        tokenLabel[8] = (char) (tokenLabel[12] ^ 0xf);
        tokenLabel[6] = (char) (tokenLabel[0] ^ 0x52);
        tokenLabel[13] = (char) (tokenLabel[12] ^ 0x27);
        tokenLabel[14] = (char) (tokenLabel[8] ^ 5);
        tokenLabel[16] = (char) (tokenLabel[8] ^ 0x41);
        tokenLabel[3] = (char) (tokenLabel[6] ^ 0x1c);
        tokenLabel[7] = (char) (tokenLabel[16] ^ 0x53);
        tokenLabel[15] = (char) (tokenLabel[13] ^ 0x73);
        tokenLabel[2] = (char) (tokenLabel[8] ^ 0xe);
        tokenLabel[5] = (char) (tokenLabel[7] ^ 0x16);
        tokenLabel[1] = (char) (tokenLabel[0] ^ 0x63);
        tokenLabel[11] = (char) (tokenLabel[15] ^ 0x55);
        tokenLabel[9] = (char) (tokenLabel[1] ^ 0x37);
        tokenLabel[4] = (char) (tokenLabel[11] ^ 0x19);
        args[0] = new String(tokenLabel).intern();
        args[1] = token;
        char[] errorLabel = new char[9];
        errorLabel[5] = (char) (0x2e ^ 0x41);
        errorLabel[4] = (char) (errorLabel[5] ^ 0x1d);
        errorLabel[2] = (char) (errorLabel[5] ^ 0x2a);
        errorLabel[8] = (char) (errorLabel[4] ^ 0x52);
        errorLabel[3] = (char) (errorLabel[8] ^ 0x52);
        errorLabel[6] = (char) (errorLabel[3] ^ 0);
        errorLabel[1] = (char) (errorLabel[6] ^ 0x52);
        errorLabel[7] = (char) (errorLabel[6] ^ 0x48);
        errorLabel[0] = (char) (errorLabel[6] ^ 0x49);
        args[2] = new String(errorLabel).intern();
        args[3] = errorInfo;
        char[] messageLabel = new char[11];
        messageLabel[3] = (char) (0xffffa9bc ^ 0xffffa9d9);
        messageLabel[7] = (char) (messageLabel[3] ^ 9);
        messageLabel[0] = (char) (messageLabel[7] ^ 0x57);
        messageLabel[8] = (char) (messageLabel[3] ^ 0x16);
        messageLabel[9] = (char) (messageLabel[3] ^ 0x5f);
        messageLabel[5] = (char) (messageLabel[9] ^ 0x5b);
        messageLabel[2] = (char) (messageLabel[3] ^ 0x21);
        messageLabel[4] = (char) (messageLabel[7] ^ 0x18);
        messageLabel[6] = (char) (messageLabel[7] ^ 5);
        messageLabel[1] = (char) (messageLabel[7] ^ 0x4c);
        messageLabel[10] = (char) (messageLabel[5] ^ 0x41);
        args[4] = new String(messageLabel).intern();
        args[5] = typeWhenBrakeAndTeardownMessagesSimultaneouslyRecieved;
        // 28-character format, passed with the six arguments to Logger.error.
        char[] format = new char[28];
        format[12] = (char) (0x11b9 ^ 0x11dc);
        format[22] = (char) (format[12] ^ 4);
        format[4] = (char) (format[22] ^ 4);
        format[7] = (char) (format[4] ^ 0x11);
        format[19] = (char) (format[4] ^ 0);
        format[2] = (char) (format[7] ^ 0x1d);
        format[1] = (char) (format[2] ^ 8);
        format[9] = (char) (format[1] ^ 0x41);
        format[17] = (char) (format[4] ^ 0xb);
        format[20] = (char) (format[4] ^ 0x17);
        format[10] = (char) (format[12] ^ 0xa);
        format[6] = (char) (format[19] ^ 0x45);
        format[25] = (char) (format[2] ^ 6);
        format[3] = (char) (format[7] ^ 0x18);
        format[24] = (char) (format[19] ^ 0xc);
        format[8] = (char) (format[22] ^ 0xe);
        format[21] = (char) (format[22] ^ 0x12);
        format[0] = (char) (format[17] ^ 0x28);
        format[15] = (char) (format[10] ^ 0xc);
        format[27] = (char) (format[17] ^ 0x40);
        format[18] = (char) (format[15] ^ 0x15);
        format[23] = (char) (format[15] ^ 0x17);
        format[26] = (char) (format[21] ^ 0x1d);
        format[16] = (char) (format[12] ^ 0xa);
        format[13] = (char) (format[7] ^ 0x1a);
        format[14] = (char) (format[8] ^ 0x4f);
        format[11] = (char) (format[10] ^ 0x1f);
        format[5] = (char) (format[23] ^ 0x10);
        Logger.error(tag, new String(format).intern(), args);
        if (error != null) {
            error.onError(errorInfo, typeWhenBrakeAndTeardownMessagesSimultaneouslyRecieved);
        }
    }

    protected synchronized void runOnMainThread(LifecycleListener callback, FailureAction onNotReady) {
        final InternalRalderelCoreApi host = this;
        // Posts ensureReady to the main looper, so it runs later on the main thread even when
        // called from there. The lock is held only while posting, and ensureReady takes it again
        // when it runs.
        new Handler(Looper.getMainLooper()).post(() -> host.ensureReady(onNotReady, callback));
    }

    /**
     * Not synchronized. refreshLayout is requested only when a UI exists; otherwise the size is
     * only stored for a later read.
     */
    protected void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (uiController != null) {
            uiController.refreshLayout();
        }
    }

    protected int getHeight() {
        return this.height;
    }

    protected int getWidth() {
        return this.width;
    }

    protected Application getApplication() {
        // Returns the stored application. While none is set, it throws instead of returning null,
        // so callers need no null check.
        if (application != null) {
            return application;
        }
        // 221-character exception message thrown as IllegalStateException.
        char[] message = new char[221];
        message[49] = (char) (0x38a9 ^ 0x38ed);
        message[134] = (char) (message[49] ^ 0x26);
        message[95] = (char) (message[134] ^ 0x12);
        message[105] = (char) (message[49] ^ 0x11);
        message[123] = (char) (message[105] ^ 0x3c);
        message[187] = (char) (message[105] ^ 0x75);
        message[200] = (char) (message[187] ^ 0);
        message[85] = (char) (message[105] ^ 0x20);
        message[51] = (char) (message[187] ^ 0xe);
        message[172] = (char) (message[200] ^ 0x41);
        message[69] = (char) (message[85] ^ 0x55);
        message[18] = (char) (message[95] ^ 0x11);
        message[113] = (char) (message[187] ^ 0x4e);
        message[208] = (char) (message[123] ^ 5);
        message[76] = (char) (message[134] ^ 0x42);
        message[1] = (char) (message[49] ^ 0x2c);
        message[171] = (char) (message[200] ^ 0x4d);
        message[142] = (char) (message[134] ^ 4);
        message[220] = (char) (message[208] ^ 0x53);
        message[143] = (char) (message[123] ^ 0x49);
        message[128] = (char) (message[76] ^ 0x52);
        message[63] = (char) (message[187] ^ 0x46);
        message[149] = (char) (message[49] ^ 0x37);
        message[211] = (char) (message[18] ^ 0);
        message[92] = (char) (message[69] ^ 0x52);
        message[169] = (char) (message[171] ^ 3);
        message[217] = (char) (message[211] ^ 0x15);
        message[0] = (char) (message[172] ^ 0x35);
        message[145] = (char) (message[123] ^ 0x1d);
        message[184] = (char) (message[51] ^ 0x4f);
        message[99] = (char) (message[105] ^ 0x34);
        message[39] = (char) (message[69] ^ 0x48);
        message[34] = (char) (message[63] ^ 0xf);
        message[157] = (char) (message[208] ^ 0x1e);
        message[54] = (char) (message[157] ^ 0x13);
        message[24] = (char) (message[145] ^ 0x1b);
        message[30] = (char) (message[142] ^ 0x46);
        message[205] = (char) (message[187] ^ 0x41);
        message[77] = (char) (message[18] ^ 0x15);
        message[91] = (char) (message[142] ^ 9);
        message[213] = (char) (message[85] ^ 0x1c);
        message[188] = (char) (message[113] ^ 0xf);
        message[110] = (char) (message[63] ^ 0x27);
        message[72] = (char) (message[217] ^ 0x54);
        message[165] = (char) (message[30] ^ 0x41);
        message[144] = (char) (message[200] ^ 0x49);
        message[90] = (char) (message[110] ^ 0x35);
        message[195] = (char) (message[91] ^ 0x1b);
        message[174] = (char) (message[157] ^ 0x1b);
        message[203] = (char) (message[144] ^ 0xc);
        message[107] = (char) (message[174] ^ 0xb);
        message[177] = (char) (message[200] ^ 0x53);
        message[152] = (char) (message[143] ^ 0x45);
        message[13] = (char) (message[184] ^ 0x11);
        message[88] = (char) (message[13] ^ 3);
        message[115] = (char) (message[0] ^ 0x15);
        message[15] = (char) (message[203] ^ 9);
        message[146] = (char) (message[165] ^ 0x41);
        message[38] = (char) (message[187] ^ 0x54);
        message[164] = (char) (message[99] ^ 2);
        message[40] = (char) (message[77] ^ 0x11);
        message[135] = (char) (message[172] ^ 2);
        message[125] = (char) (message[152] ^ 0xb);
        message[10] = (char) (message[187] ^ 0x4f);
        message[147] = (char) (message[134] ^ 0xb);
        message[80] = (char) (message[123] ^ 0x49);
        message[163] = (char) (message[90] ^ 0x1d);
        message[29] = (char) (message[90] ^ 0);
        message[2] = (char) (message[174] ^ 0xc);
        message[121] = (char) (message[152] ^ 4);
        message[109] = (char) (message[184] ^ 0x14);
        message[154] = (char) (message[200] ^ 0x59);
        message[106] = (char) (message[115] ^ 0x2f);
        message[67] = (char) (message[91] ^ 0);
        message[62] = (char) (message[95] ^ 0x50);
        message[138] = (char) (message[217] ^ 7);
        message[50] = (char) (message[146] ^ 0x6b);
        message[14] = (char) (message[152] ^ 0x15);
        message[64] = (char) (message[92] ^ 0x1d);
        message[57] = (char) (message[77] ^ 0x11);
        message[55] = (char) (message[147] ^ 0x10);
        message[61] = (char) (message[188] ^ 0x14);
        message[197] = (char) (message[154] ^ 0x59);
        message[87] = (char) (message[34] ^ 0);
        message[210] = (char) (message[187] ^ 0x43);
        message[129] = (char) (message[29] ^ 0x54);
        message[98] = (char) (message[2] ^ 6);
        message[81] = (char) (message[87] ^ 0x3c);
        message[180] = (char) (message[57] ^ 4);
        message[216] = (char) (message[77] ^ 0x54);
        message[108] = (char) (message[54] ^ 0xd);
        message[86] = (char) (message[163] ^ 0x3f);
        message[215] = (char) (message[29] ^ 0x1a);
        message[28] = (char) (message[123] ^ 0xa);
        message[35] = (char) (message[77] ^ 0x10);
        message[170] = (char) (message[2] ^ 0x45);
        message[23] = (char) (message[146] ^ 0);
        message[36] = (char) (message[107] ^ 7);
        message[176] = (char) (message[81] ^ 0x30);
        message[150] = (char) (message[107] ^ 0xb);
        message[22] = (char) (message[172] ^ 0xf);
        message[201] = (char) (message[15] ^ 0x18);
        message[192] = (char) (message[115] ^ 0x28);
        message[103] = (char) (message[184] ^ 0xf);
        message[136] = (char) (message[29] ^ 0x18);
        message[101] = (char) (message[92] ^ 0x1b);
        message[124] = (char) (message[63] ^ 9);
        message[140] = (char) (message[172] ^ 0x41);
        message[4] = (char) (message[145] ^ 0x11);
        message[41] = (char) (message[35] ^ 0x44);
        message[58] = (char) (message[144] ^ 0x49);
        message[79] = (char) (message[154] ^ 0x1c);
        message[209] = (char) (message[29] ^ 0x1d);
        message[120] = (char) (message[40] ^ 6);
        message[167] = (char) (message[61] ^ 0x1c);
        message[190] = (char) (message[125] ^ 0x1a);
        message[44] = (char) (message[0] ^ 0x36);
        message[82] = (char) (message[180] ^ 0xf);
        message[151] = (char) (message[99] ^ 5);
        message[161] = (char) (message[34] ^ 0x19);
        message[37] = (char) (message[200] ^ 0);
        message[20] = (char) (message[136] ^ 5);
        message[148] = (char) (message[129] ^ 0x4e);
        message[45] = (char) (message[54] ^ 0xd);
        message[153] = (char) (message[69] ^ 0);
        message[3] = (char) (message[45] ^ 0x1e);
        message[186] = (char) (message[184] ^ 4);
        message[94] = (char) (message[50] ^ 0x3b);
        message[89] = (char) (message[165] ^ 8);
        message[212] = (char) (message[67] ^ 0x1b);
        message[47] = (char) (message[34] ^ 0x49);
        message[155] = (char) (message[147] ^ 6);
        message[141] = (char) (message[197] ^ 0x4f);
        message[5] = (char) (message[220] ^ 0x1f);
        message[202] = (char) (message[91] ^ 7);
        message[191] = (char) (message[211] ^ 0x13);
        message[193] = (char) (message[169] ^ 0xc);
        message[68] = (char) (message[90] ^ 0);
        message[66] = (char) (message[79] ^ 2);
        message[52] = (char) (message[5] ^ 0);
        message[219] = (char) (message[58] ^ 0x47);
        message[160] = (char) (message[128] ^ 2);
        message[16] = (char) (message[72] ^ 0x49);
        message[53] = (char) (message[150] ^ 0x24);
        message[56] = (char) (message[94] ^ 0x12);
        message[27] = (char) (message[123] ^ 0xc);
        message[139] = (char) (message[36] ^ 0x16);
        message[112] = (char) (message[208] ^ 9);
        message[102] = (char) (message[38] ^ 0x1b);
        message[25] = (char) (message[151] ^ 6);
        message[206] = (char) (message[107] ^ 0x12);
        message[196] = (char) (message[112] ^ 0);
        message[173] = (char) (message[201] ^ 0x1a);
        message[166] = (char) (message[124] ^ 0x1b);
        message[75] = (char) (message[148] ^ 0xb);
        message[122] = (char) (message[20] ^ 0x1d);
        message[100] = (char) (message[144] ^ 0x1d);
        message[32] = (char) (message[195] ^ 0x1a);
        message[93] = (char) (message[1] ^ 0x29);
        message[181] = (char) (message[15] ^ 0x1f);
        message[119] = (char) (message[166] ^ 0x1d);
        message[21] = (char) (message[91] ^ 0);
        message[214] = (char) (message[105] ^ 0x3a);
        message[189] = (char) (message[220] ^ 0x4b);
        message[114] = (char) (message[52] ^ 0x54);
        message[84] = (char) (message[34] ^ 5);
        message[127] = (char) (message[101] ^ 6);
        message[78] = (char) (message[103] ^ 6);
        message[8] = (char) (message[57] ^ 0x45);
        message[73] = (char) (message[91] ^ 0x1a);
        message[207] = (char) (message[77] ^ 4);
        message[17] = (char) (message[189] ^ 0x17);
        message[183] = (char) (message[10] ^ 1);
        message[118] = (char) (message[98] ^ 0xf);
        message[182] = (char) (message[188] ^ 0x41);
        message[162] = (char) (message[110] ^ 0x2d);
        message[159] = (char) (message[157] ^ 0x13);
        message[185] = (char) (message[215] ^ 3);
        message[11] = (char) (message[150] ^ 0x49);
        message[96] = (char) (message[67] ^ 3);
        message[6] = (char) (message[145] ^ 0x1d);
        message[19] = (char) (message[187] ^ 0x54);
        message[33] = (char) (message[208] ^ 0x1f);
        message[43] = (char) (message[120] ^ 0xd);
        message[74] = (char) (message[118] ^ 0x1f);
        message[126] = (char) (message[45] ^ 0x4c);
        message[60] = (char) (message[153] ^ 0x4f);
        message[71] = (char) (message[67] ^ 0);
        message[158] = (char) (message[154] ^ 0x59);
        message[132] = (char) (message[200] ^ 0x53);
        message[218] = (char) (message[124] ^ 0xe);
        message[156] = (char) (message[25] ^ 0x17);
        message[117] = (char) (message[74] ^ 3);
        message[137] = (char) (message[108] ^ 0xd);
        message[26] = (char) (message[27] ^ 0xf);
        message[130] = (char) (message[182] ^ 0x41);
        message[199] = (char) (message[62] ^ 0x46);
        message[198] = (char) (message[82] ^ 1);
        message[83] = (char) (message[150] ^ 0xb);
        message[42] = (char) (message[28] ^ 0x16);
        message[59] = (char) (message[121] ^ 0x18);
        message[116] = (char) (message[167] ^ 0x19);
        message[175] = (char) (message[180] ^ 7);
        message[131] = (char) (message[211] ^ 0x41);
        message[194] = (char) (message[174] ^ 0x1c);
        message[70] = (char) (message[210] ^ 0x17);
        message[9] = (char) (message[3] ^ 0x1c);
        message[97] = (char) (message[217] ^ 0x1d);
        message[133] = (char) (message[49] ^ 0x31);
        message[65] = (char) (message[36] ^ 0x17);
        message[7] = (char) (message[35] ^ 0x17);
        message[111] = (char) (message[157] ^ 0x15);
        message[179] = (char) (message[59] ^ 0x59);
        message[48] = (char) (message[58] ^ 0x73);
        message[178] = (char) (message[117] ^ 4);
        message[31] = (char) (message[97] ^ 0);
        message[104] = (char) (message[1] ^ 0x47);
        message[12] = (char) (message[102] ^ 0xe);
        message[168] = (char) (message[179] ^ 0x4f);
        message[204] = (char) (message[104] ^ 0xf);
        message[46] = (char) (message[80] ^ 0x55);
        throw new IllegalStateException(new String(message).intern());
    }

    /**
     * Any Application is accepted and stored. One that is not an RalderelCoreApplication only
     * triggers a warning, whose format gets the expected class's simple name as its single
     * argument.
     */
    protected void setApplication(Application app) {
        // Any other Application subclass only triggers a warning. The argument is built from the
        // class literal, so it follows a rename of that class.
        if (!(app instanceof RalderelCoreApplication)) {
            String tag = LOG_TAG;
            Object[] args = {RalderelCoreApplication.class.getSimpleName()};
            // 110-character warning format, filled with String.format before logging.
            char[] format = new char[110];
            format[49] = (char) (0xffffb811 ^ 0xffffb874);
            format[98] = (char) (format[49] ^ 0xc);
            format[96] = (char) (format[49] ^ 0);
            format[11] = (char) (format[49] ^ 0x11);
            format[76] = (char) (format[11] ^ 0x54);
            format[87] = (char) (format[98] ^ 0);
            format[81] = (char) (format[76] ^ 0x48);
            format[32] = (char) (format[98] ^ 0xa);
            format[21] = (char) (format[87] ^ 0x1d);
            format[47] = (char) (format[76] ^ 0x45);
            format[99] = (char) (format[32] ^ 0x17);
            format[95] = (char) (format[76] ^ 0x48);
            format[48] = (char) (format[47] ^ 0x45);
            format[65] = (char) (format[95] ^ 0xb);
            format[79] = (char) (format[11] ^ 0x54);
            format[69] = (char) (format[76] ^ 0x4f);
            format[29] = (char) (format[49] ^ 0x11);
            format[90] = (char) (format[47] ^ 0x16);
            format[55] = (char) (format[76] ^ 0);
            format[2] = (char) (format[55] ^ 0x45);
            format[82] = (char) (format[48] ^ 0x45);
            format[66] = (char) (format[2] ^ 4);
            format[10] = (char) (format[82] ^ 4);
            format[20] = (char) (format[82] ^ 0xa);
            format[61] = (char) (format[69] ^ 0x1f);
            format[93] = (char) (format[65] ^ 0xa);
            format[4] = (char) (format[93] ^ 8);
            format[33] = (char) (format[21] ^ 0x11);
            format[56] = (char) (format[82] ^ 0x11);
            format[57] = (char) (format[2] ^ 0xd);
            format[91] = (char) (format[48] ^ 0x54);
            format[72] = (char) (format[20] ^ 0x1a);
            format[67] = (char) (format[55] ^ 0x54);
            format[63] = (char) (format[93] ^ 5);
            format[106] = (char) (format[79] ^ 0);
            format[83] = (char) (format[33] ^ 0x45);
            format[37] = (char) (format[56] ^ 0x54);
            format[0] = (char) (format[32] ^ 0x37);
            format[86] = (char) (format[49] ^ 0xb);
            format[62] = (char) (format[95] ^ 0x18);
            format[70] = (char) (format[79] ^ 0x4e);
            format[52] = (char) (format[65] ^ 0x16);
            format[60] = (char) (format[66] ^ 0);
            format[9] = (char) (format[67] ^ 0x17);
            format[75] = (char) (format[56] ^ 0x10);
            format[104] = (char) (format[93] ^ 6);
            format[85] = (char) (format[4] ^ 0);
            format[73] = (char) (format[69] ^ 0x1c);
            format[108] = (char) (format[37] ^ 0x54);
            format[74] = (char) (format[9] ^ 6);
            format[58] = (char) (format[73] ^ 0x16);
            format[40] = (char) (format[48] ^ 1);
            format[14] = (char) (format[104] ^ 1);
            format[45] = (char) (format[83] ^ 0x41);
            format[31] = (char) (format[11] ^ 0x1a);
            format[35] = (char) (format[82] ^ 0xa);
            format[107] = (char) (format[99] ^ 0x1d);
            format[12] = (char) (format[21] ^ 0x1d);
            format[13] = (char) (format[63] ^ 3);
            format[43] = (char) (format[21] ^ 0x18);
            format[92] = (char) (format[9] ^ 0x43);
            format[44] = (char) (format[95] ^ 0xd);
            format[53] = (char) (format[69] ^ 0x1d);
            format[41] = (char) (format[104] ^ 0x4f);
            format[24] = (char) (format[76] ^ 0x4e);
            format[109] = (char) (format[92] ^ 1);
            format[59] = (char) (format[67] ^ 0x54);
            format[102] = (char) (format[44] ^ 3);
            format[27] = (char) (format[20] ^ 1);
            format[19] = (char) (format[66] ^ 0xf);
            format[64] = (char) (format[104] ^ 6);
            format[28] = (char) (format[56] ^ 7);
            format[17] = (char) (format[108] ^ 7);
            format[46] = (char) (format[99] ^ 7);
            format[34] = (char) (format[93] ^ 0x49);
            format[97] = (char) (format[66] ^ 0x13);
            format[18] = (char) (format[35] ^ 0x4f);
            format[101] = (char) (format[81] ^ 0x48);
            format[8] = (char) (format[48] ^ 0x49);
            format[25] = (char) (format[53] ^ 0x52);
            format[51] = (char) (format[106] ^ 0x53);
            format[78] = (char) (format[35] ^ 1);
            format[39] = (char) (format[0] ^ 0x27);
            format[71] = (char) (format[29] ^ 0x54);
            format[15] = (char) (format[59] ^ 0);
            format[77] = (char) (format[19] ^ 7);
            format[3] = (char) (format[81] ^ 0x48);
            format[94] = (char) (format[64] ^ 7);
            format[22] = (char) (format[64] ^ 0x49);
            format[105] = (char) (format[17] ^ 0x1e);
            format[23] = (char) (format[107] ^ 8);
            format[16] = (char) (format[4] ^ 8);
            format[103] = (char) (format[45] ^ 0x13);
            format[50] = (char) (format[4] ^ 0xf);
            format[30] = (char) (format[40] ^ 0x40);
            format[7] = (char) (format[25] ^ 0x4c);
            format[36] = (char) (format[55] ^ 0x46);
            format[6] = (char) (format[76] ^ 0x50);
            format[1] = (char) (format[87] ^ 1);
            format[89] = (char) (format[28] ^ 0x16);
            format[80] = (char) (format[16] ^ 0x1d);
            format[84] = (char) (format[11] ^ 0x19);
            format[88] = (char) (format[80] ^ 0x12);
            format[38] = (char) (format[109] ^ 4);
            format[26] = (char) (format[25] ^ 0x49);
            format[68] = (char) (format[27] ^ 7);
            format[5] = (char) (format[24] ^ 0x1e);
            format[42] = (char) (format[97] ^ 0x22);
            format[54] = (char) (format[5] ^ 0x15);
            format[100] = (char) (format[106] ^ 0x53);
            Logger.warn(tag, String.format(new String(format).intern(), args));
        }

        // Not synchronized. It replaces any earlier application, including after shutdown has
        // cleared one.
        this.application = app;
    }

    public Integer getOverlayColor() {
        // Returns the current field value, which may be a subclass's replacement or null.
        return overlayColor;
    }

    // endregion

    private static char[] decodeLabel(int seed) {
        // 6 characters: slot 1 is computed from seed, and the others chain from it by XOR.
        char[] chars = new char[6];
        chars[1] = (char) (0x3bee ^ seed);
        chars[2] = (char) (chars[1] ^ 0x1b);
        chars[0] = (char) (chars[1] ^ 0x1d);
        chars[5] = (char) (chars[0] ^ 7);
        chars[3] = (char) (chars[2] ^ 0x1b);
        chars[4] = (char) (chars[3] ^ 0x1f);
        return chars;
    }

    /**
     * Long-lived listener created by configure. State broadcasts become ConnectionEvent dispatches
     * when READY-ness flips. Token broadcasts are either sent to the push manager or handed to the
     * notification API.
     */
    protected class InternalRalderelEventReceiver extends BroadcastReceiver {

        InternalRalderelEventReceiver() {
            IntentFilter filter = new IntentFilter();

            // This class's own static helper and seed produce the first filter action.
            // CompletionReceiver's helpers of the same name are separate.
            char[] firstAction = decodeFirstFilterAction((0x77d14110 ^ 0x46dd4330) - 72);
            filter.addAction(new String(firstAction).intern());
            // Second filter action, from the 43-character helper declared in this class.
            char[] secondAction = decodeSecondFilterAction(250364761 + 1499343243 + 104);
            filter.addAction(new String(secondAction).intern());

            // Registers through SdkSession.getInstance().getApplication() rather than the outer
            // getApplication, so it depends on that singleton having an application.
            LocalBroadcastManager.getInstance(SdkSession.getInstance().getApplication())
                                 .registerReceiver(this, filter);
        }

        // ---------------------------------------------------------------------------
        // BroadcastReceiver implementation
        // ---------------------------------------------------------------------------

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents with a null action are ignored without a log entry.
            if (intent.getAction() != null) {
                String action = intent.getAction();
                char[] tokenAction = decodeTokenAction(1928893045 - 675874947 - 87);
                // The token action goes to handleNotification. Any other action is checked against
                // the state action, and everything else ends in the warning.
                if (!action.equals(new String(tokenAction).intern())) {
                    char[] stateAction = decodeStateAction((0x202e01f0 ^ 0x66846563) + 73);
                    if (action.equals(new String(stateAction).intern())) {
                        handleStateChange(intent);
                        return;
                    }
                    String tag = LOG_TAG;
                    Object[] args = new Object[2];
                    // 9-character label placed before the intent in the warning arguments.
                    char[] intentLabel = new char[9];
                    intentLabel[1] = (char) (0x2c61 ^ 0x2c28);
                    intentLabel[3] = (char) (intentLabel[1] ^ 0x3d);
                    intentLabel[6] = (char) (intentLabel[1] ^ 0x3d);
                    intentLabel[0] = (char) (intentLabel[6] ^ 0x54);
                    intentLabel[8] = (char) (intentLabel[3] ^ 0x54);
                    intentLabel[5] = (char) (intentLabel[6] ^ 0x1a);
                    intentLabel[7] = (char) (intentLabel[6] ^ 0x4e);
                    intentLabel[2] = (char) (intentLabel[0] ^ 0x4e);
                    intentLabel[4] = (char) (intentLabel[1] ^ 0x2c);
                    args[0] = new String(intentLabel).intern();
                    args[1] = intent;
                    // 74-character warning format, passed with the label and the intent.
                    char[] format = new char[74];
                    format[49] = (char) (0xffffc664 ^ 0xffffc610);
                    format[62] = (char) (format[49] ^ 0x11);
                    format[32] = (char) (format[62] ^ 4);
                    format[20] = (char) (format[49] ^ 0x1a);
                    format[57] = (char) (format[32] ^ 3);
                    format[56] = (char) (format[49] ^ 0x1a);
                    format[58] = (char) (format[32] ^ 0xd);
                    format[42] = (char) (format[32] ^ 4);
                    format[63] = (char) (format[42] ^ 0xb);
                    format[61] = (char) (format[42] ^ 0x13);
                    format[2] = (char) (format[20] ^ 0xd);
                    format[3] = (char) (format[2] ^ 6);
                    format[31] = (char) (format[63] ^ 0);
                    format[72] = (char) (format[2] ^ 0x11);
                    format[70] = (char) (format[3] ^ 0x13);
                    format[51] = (char) (format[20] ^ 0x1c);
                    format[24] = (char) (format[63] ^ 0);
                    format[5] = (char) (format[70] ^ 0);
                    format[38] = (char) (format[42] ^ 0x10);
                    format[69] = (char) (format[58] ^ 5);
                    format[7] = (char) (format[61] ^ 0x12);
                    format[66] = (char) (format[70] ^ 0x13);
                    format[13] = (char) (format[56] ^ 1);
                    format[41] = (char) (format[24] ^ 0x1c);
                    format[64] = (char) (format[58] ^ 0x18);
                    format[50] = (char) (format[56] ^ 0xb);
                    format[67] = (char) (format[69] ^ 0xa);
                    format[45] = (char) (format[2] ^ 0xa);
                    format[59] = (char) (format[61] ^ 3);
                    format[12] = (char) (format[59] ^ 0x1b);
                    format[60] = (char) (format[49] ^ 0x31);
                    format[18] = (char) (format[72] ^ 4);
                    format[44] = (char) (format[56] ^ 0x1e);
                    format[21] = (char) (format[7] ^ 0x10);
                    format[68] = (char) (format[64] ^ 0x11);
                    format[73] = (char) (format[56] ^ 0x4f);
                    format[9] = (char) (format[3] ^ 0x10);
                    format[28] = (char) (format[61] ^ 2);
                    format[19] = (char) (format[3] ^ 0);
                    format[33] = (char) (format[68] ^ 9);
                    format[4] = (char) (format[21] ^ 0x1d);
                    format[8] = (char) (format[41] ^ 0x52);
                    format[15] = (char) (format[8] ^ 0x4e);
                    format[39] = (char) (format[49] ^ 0x37);
                    format[37] = (char) (format[42] ^ 9);
                    format[35] = (char) (format[50] ^ 0xb);
                    format[17] = (char) (format[56] ^ 0xb);
                    format[27] = (char) (format[12] ^ 0);
                    format[34] = (char) (format[35] ^ 0x3b);
                    format[11] = (char) (format[73] ^ 0x4a);
                    format[71] = (char) (format[35] ^ 0xb);
                    format[10] = (char) (format[20] ^ 0);
                    format[65] = (char) (format[7] ^ 0x36);
                    format[6] = (char) (format[58] ^ 9);
                    format[16] = (char) (format[71] ^ 0x45);
                    format[14] = (char) (format[21] ^ 3);
                    format[54] = (char) (format[28] ^ 0x18);
                    format[40] = (char) (format[17] ^ 0xa);
                    format[1] = (char) (format[62] ^ 0);
                    format[0] = (char) (format[27] ^ 0x3c);
                    format[55] = (char) (format[64] ^ 0x21);
                    format[53] = (char) (format[31] ^ 0xf);
                    format[47] = (char) (format[61] ^ 0x3f);
                    format[23] = (char) (format[7] ^ 0xd);
                    format[22] = (char) (format[58] ^ 0x4c);
                    format[30] = (char) (format[70] ^ 4);
                    format[26] = (char) (format[51] ^ 0x3b);
                    format[48] = (char) (format[21] ^ 0x1a);
                    format[46] = (char) (format[20] ^ 0x4d);
                    format[29] = (char) (format[4] ^ 0xc);
                    format[25] = (char) (format[63] ^ 0x4e);
                    format[36] = (char) (format[71] ^ 7);
                    format[52] = (char) (format[41] ^ 0x1c);
                    format[43] = (char) (format[62] ^ 0x24);
                    Logger.warn(tag, new String(format).intern(), args);
                } else {
                    handleNotification(intent);
                }
            }
        }

        // ---------------------------------------------------------------------------
        // Helpers
        // ---------------------------------------------------------------------------

        public void unregister() {
            // Skips unregistering when SdkSession has no application. The receiver then stays
            // registered with the manager it was registered on.
            Application app = SdkSession.getInstance().getApplication();
            if (app != null) {
                LocalBroadcastManager.getInstance(app).unregisterReceiver(this);
            }
        }

        /**
         * Compares the READY-ness of the old and new states carried by the intent, and dispatches
         * a ConnectionEvent only when it changes.
         */
        private void handleStateChange(Intent intent) {
            // 8-character label shared by both parse-failure logs below.
            char[] label = new char[8];
            label[5] = (char) (0x710f ^ 0x717d);
            label[2] = (char) (label[5] ^ 0);
            label[3] = (char) (label[5] ^ 0);
            label[0] = (char) (label[3] ^ 0x52);
            label[6] = (char) (label[3] ^ 0x48);
            label[7] = (char) (label[5] ^ 0x52);
            label[4] = (char) (label[0] ^ 0x4f);
            label[1] = (char) (label[6] ^ 0x7f);
            String errorLabel = new String(label).intern();
            // 34-character error format, also shared by both parse failures.
            char[] format = new char[34];
            format[21] = (char) (0x18c6 ^ 0x18a8);
            format[17] = (char) (format[21] ^ 0x4e);
            format[24] = (char) (format[17] ^ 0);
            format[7] = (char) (format[21] ^ 0x4e);
            format[19] = (char) (format[17] ^ 0x48);
            format[12] = (char) (format[19] ^ 0x1b);
            format[29] = (char) (format[7] ^ 0x49);
            format[16] = (char) (format[21] ^ 0xb);
            format[32] = (char) (format[19] ^ 0xc);
            format[22] = (char) (format[24] ^ 0x47);
            format[11] = (char) (format[32] ^ 0x44);
            format[5] = (char) (format[29] ^ 0);
            format[25] = (char) (format[29] ^ 0x1b);
            format[23] = (char) (format[5] ^ 0xc);
            format[10] = (char) (format[19] ^ 1);
            format[15] = (char) (format[24] ^ 0x54);
            format[14] = (char) (format[7] ^ 0x41);
            format[2] = (char) (format[29] ^ 0x1f);
            format[13] = (char) (format[15] ^ 0);
            format[3] = (char) (format[2] ^ 0x17);
            format[30] = (char) (format[3] ^ 0x17);
            format[1] = (char) (format[13] ^ 0x1a);
            format[20] = (char) (format[17] ^ 0x41);
            format[27] = (char) (format[11] ^ 0x43);
            format[26] = (char) (format[14] ^ 4);
            format[18] = (char) (format[26] ^ 6);
            format[8] = (char) (format[17] ^ 0x41);
            format[4] = (char) (format[2] ^ 0x1a);
            format[6] = (char) (format[4] ^ 8);
            format[0] = (char) (format[26] ^ 0x2c);
            format[33] = (char) (format[4] ^ 0x4d);
            format[9] = (char) (format[22] ^ 0x17);
            format[28] = (char) (format[7] ^ 0x45);
            format[31] = (char) (format[22] ^ 2);
            String message = new String(format).intern();
            ConnectionState oldState;
            // newState starts as null so that a failed parse below counts as not connected.
            ConnectionState newState = null;
            try {
                // 8-character extra key for the previous state.
                char[] key = new char[8];
                key[5] = (char) (0x61b2 ^ 0x61d3);
                key[1] = (char) (key[5] ^ 0xd);
                key[4] = (char) (key[5] ^ 0x15);
                key[6] = (char) (key[1] ^ 0x18);
                key[0] = (char) (key[6] ^ 0x1b);
                key[7] = (char) (key[6] ^ 0x11);
                key[2] = (char) (key[0] ^ 0xb);
                key[3] = (char) (key[1] ^ 0x3f);
                oldState = ConnectionState.valueOf(intent.getStringExtra(new String(key).intern()));
            } catch (IllegalArgumentException ex) {
                // A failed parse of the old state is logged and treated as null, which counts as
                // not connected.
                Logger.error(LOG_TAG, message, errorLabel, ex.getMessage());
                oldState = null;
            }
            try {
                // 8-character extra key for the new state, built from its own constant chain.
                char[] key = new char[8];
                key[0] = (char) (0xffffee24 ^ 0xffffee4a);
                key[1] = (char) (key[0] ^ 0xb);
                key[2] = (char) (key[1] ^ 0x12);
                key[6] = (char) (key[0] ^ 0x1a);
                key[4] = (char) (key[6] ^ 0);
                key[7] = (char) (key[4] ^ 0x11);
                key[5] = (char) (key[7] ^ 4);
                key[3] = (char) (key[1] ^ 0x36);
                newState = ConnectionState.valueOf(intent.getStringExtra(new String(key).intern()));
            } catch (IllegalArgumentException ex) {
                Logger.error(LOG_TAG, message, errorLabel, ex.getMessage());
            }

            // Example: INIT to READY gives false and true, so ConnectionEvent(true) is dispatched.
            // READY to READY gives no event. READY to an unparseable value dispatches
            // ConnectionEvent(false).
            boolean oldIsConnected = oldState == ConnectionState.READY;
            boolean currentIsConnected = newState == ConnectionState.READY;

            if (oldIsConnected != currentIsConnected) {
                // The event is dispatched through SdkSession's application, not the outer class's.
                EventDispatcher.dispatch(SdkSession.getInstance().getApplication(), new ConnectionEvent(currentIsConnected));
            }
        }

        /**
         * Reads a registration token from the intent. A ready session sends it at once. Otherwise
         * the token is stored in the notification API. A missing token does nothing.
         */
        private void handleNotification(Intent intent) {
            // 14-character extra key for the token.
            char[] key = new char[14];
            key[9] = (char) (0xffffa404 ^ 0xffffa46d);
            key[2] = (char) (key[9] ^ 7);
            key[1] = (char) (key[9] ^ 6);
            key[0] = (char) (key[9] ^ 0xa);
            key[3] = (char) (key[9] ^ 0x1f);
            key[11] = (char) (key[3] ^ 0x18);
            key[10] = (char) (key[11] ^ 1);
            key[12] = (char) (key[2] ^ 0x27);
            key[5] = (char) (key[11] ^ 0x1c);
            key[4] = (char) (key[12] ^ 0x2c);
            key[8] = (char) (key[9] ^ 0x1d);
            key[7] = (char) (key[2] ^ 0xf);
            key[6] = (char) (key[0] ^ 0x10);
            key[13] = (char) (key[4] ^ 1);
            final String registrationToken = intent.getStringExtra(new String(key).intern());
            if (registrationToken != null) {
                // Readiness is read from the SdkSession singleton, not from this outer instance.
                if (SdkSession.getInstance().isReady()) {
                    // Success is discarded by ignoreCompletion. Both failure paths of the
                    // anonymous handler only log warnings.
                    SdkSession.getInstance().sendRegistrationToken(registrationToken,
                                   result -> ignoreCompletion(registrationToken, result),
                                   new UiAnimationState() {
                                       // Called when the session is not ready at send time. It
                                       // only logs a 95-character warning with no arguments.
                                       @Override
                                       public void onNotConnected() {
                                           String tag = LOG_TAG;
                                           Object[] args = new Object[0];
                                           char[] message = new char[95];
                                           message[28] = (char) (0x2a54 ^ 0x2a74);
                                           message[89] = (char) (message[28] ^ 0x5a);
                                           message[63] = (char) (message[89] ^ 0xe);
                                           message[62] = (char) (message[89] ^ 0x1b);
                                           message[60] = (char) (message[63] ^ 0x1d);
                                           message[22] = (char) (message[63] ^ 0x15);
                                           message[52] = (char) (message[60] ^ 0xb);
                                           message[54] = (char) (message[22] ^ 0x41);
                                           message[42] = (char) (message[60] ^ 0x1b);
                                           message[75] = (char) (message[89] ^ 9);
                                           message[73] = (char) (message[62] ^ 0x16);
                                           message[76] = (char) (message[60] ^ 0x49);
                                           message[72] = (char) (message[89] ^ 0x5a);
                                           message[20] = (char) (message[28] ^ 0x52);
                                           message[23] = (char) (message[62] ^ 0x15);
                                           message[64] = (char) (message[42] ^ 0x1b);
                                           message[59] = (char) (message[54] ^ 0x46);
                                           message[38] = (char) (message[59] ^ 0x11);
                                           message[44] = (char) (message[60] ^ 0x18);
                                           message[9] = (char) (message[52] ^ 0x42);
                                           message[50] = (char) (message[9] ^ 0x44);
                                           message[47] = (char) (message[89] ^ 9);
                                           message[14] = (char) (message[20] ^ 0x52);
                                           message[55] = (char) (message[38] ^ 0x19);
                                           message[83] = (char) (message[9] ^ 0x49);
                                           message[21] = (char) (message[54] ^ 0x53);
                                           message[66] = (char) (message[21] ^ 0x1d);
                                           message[19] = (char) (message[47] ^ 0x16);
                                           message[25] = (char) (message[64] ^ 6);
                                           message[6] = (char) (message[44] ^ 0x51);
                                           message[31] = (char) (message[72] ^ 0x54);
                                           message[82] = (char) (message[42] ^ 0x1c);
                                           message[40] = (char) (message[14] ^ 0x53);
                                           message[65] = (char) (message[89] ^ 0x15);
                                           message[69] = (char) (message[20] ^ 0x33);
                                           message[71] = (char) (message[20] ^ 0x1b);
                                           message[77] = (char) (message[62] ^ 0xf);
                                           message[51] = (char) (message[76] ^ 0);
                                           message[57] = (char) (message[89] ^ 0xe);
                                           message[68] = (char) (message[44] ^ 0x51);
                                           message[4] = (char) (message[19] ^ 0);
                                           message[88] = (char) (message[47] ^ 0x1a);
                                           message[24] = (char) (message[62] ^ 8);
                                           message[79] = (char) (message[77] ^ 0x1a);
                                           message[86] = (char) (message[66] ^ 0xf);
                                           message[61] = (char) (message[38] ^ 0x14);
                                           message[2] = (char) (message[25] ^ 6);
                                           message[92] = (char) (message[42] ^ 0x53);
                                           message[36] = (char) (message[68] ^ 0x54);
                                           message[46] = (char) (message[19] ^ 0);
                                           message[13] = (char) (message[79] ^ 0x1a);
                                           message[91] = (char) (message[72] ^ 0x44);
                                           message[53] = (char) (message[69] ^ 0x38);
                                           message[7] = (char) (message[44] ^ 5);
                                           message[74] = (char) (message[7] ^ 0x15);
                                           message[84] = (char) (message[55] ^ 0x1a);
                                           message[5] = (char) (message[82] ^ 0xa);
                                           message[49] = (char) (message[24] ^ 0xc);
                                           message[80] = (char) (message[73] ^ 0x57);
                                           message[26] = (char) (message[20] ^ 0x1c);
                                           message[10] = (char) (message[83] ^ 6);
                                           message[3] = (char) (message[84] ^ 0x18);
                                           message[34] = (char) (message[47] ^ 0x53);
                                           message[56] = (char) (message[72] ^ 0x4f);
                                           message[43] = (char) (message[26] ^ 0xb);
                                           message[39] = (char) (message[62] ^ 0);
                                           message[1] = (char) (message[72] ^ 0x41);
                                           message[17] = (char) (message[79] ^ 0x1a);
                                           message[37] = (char) (message[6] ^ 0);
                                           message[81] = (char) (message[71] ^ 0);
                                           message[16] = (char) (message[37] ^ 0x4f);
                                           message[12] = (char) (message[46] ^ 0);
                                           message[78] = (char) (message[92] ^ 0x4e);
                                           message[93] = (char) (message[76] ^ 0x1f);
                                           message[27] = (char) (message[91] ^ 0x48);
                                           message[33] = (char) (message[12] ^ 0x17);
                                           message[18] = (char) (message[55] ^ 0x18);
                                           message[70] = (char) (message[63] ^ 4);
                                           message[45] = (char) (message[24] ^ 0x1c);
                                           message[30] = (char) (message[12] ^ 3);
                                           message[94] = (char) (message[62] ^ 0x40);
                                           message[87] = (char) (message[55] ^ 2);
                                           message[67] = (char) (message[31] ^ 0x5a);
                                           message[0] = (char) (message[43] ^ 0x23);
                                           message[11] = (char) (message[6] ^ 0x50);
                                           message[35] = (char) (message[38] ^ 0x1e);
                                           message[32] = (char) (message[79] ^ 0x11);
                                           message[29] = (char) (message[27] ^ 0x4d);
                                           message[41] = (char) (message[24] ^ 0x49);
                                           message[85] = (char) (message[40] ^ 0x1a);
                                           message[48] = (char) (message[75] ^ 7);
                                           message[8] = (char) (message[27] ^ 0x43);
                                           message[15] = (char) (message[32] ^ 6);
                                           message[58] = (char) (message[47] ^ 0x1a);
                                           message[90] = (char) (message[94] ^ 0x44);
                                           Logger.warn(tag, new String(message).intern(), args);
                                       }

                                       // Logs the token, error info and message with a label
                                       // before each, six arguments in all. Nothing is retried or
                                       // stored.
                                       @Override
                                       public void onError(@NonNull ErrorInfo error, @Nullable String typeWhenBrakeAndTeardownMessagesSimultaneouslyRecieved) {
                                           String tag = LOG_TAG;
                                           Object[] args = new Object[6];
                                           char[] tokenLabel = new char[17];
                                           tokenLabel[6] = (char) (0xffff8327 ^ 0xffff8355);
                                           tokenLabel[8] = (char) (tokenLabel[6] ^ 0x13);
                                           tokenLabel[11] = (char) (tokenLabel[6] ^ 0x1d);
                                           tokenLabel[2] = (char) (tokenLabel[6] ^ 0x1d);
                                           tokenLabel[7] = (char) (tokenLabel[8] ^ 0x12);
                                           tokenLabel[3] = (char) (tokenLabel[2] ^ 1);
                                           tokenLabel[13] = (char) (tokenLabel[8] ^ 0x28);
                                           tokenLabel[16] = (char) (tokenLabel[11] ^ 0x4f);
                                           tokenLabel[15] = (char) (tokenLabel[6] ^ 0x48);
                                           tokenLabel[1] = (char) (tokenLabel[15] ^ 0x79);
                                           tokenLabel[0] = (char) (tokenLabel[11] ^ 0x4f);
                                           tokenLabel[14] = (char) (tokenLabel[11] ^ 0xb);
                                           tokenLabel[4] = (char) (tokenLabel[14] ^ 0x12);
                                           tokenLabel[10] = (char) (tokenLabel[4] ^ 0x1f);
                                           tokenLabel[9] = (char) (tokenLabel[11] ^ 0x1b);
                                           tokenLabel[12] = (char) (tokenLabel[4] ^ 0x18);
                                           tokenLabel[5] = (char) (tokenLabel[1] ^ 0x26);
                                           args[0] = new String(tokenLabel).intern();
                                           args[1] = registrationToken;
                                           char[] errorLabel = new char[9];
                                           errorLabel[3] = (char) (0xf2c ^ 0xf5e);
                                           errorLabel[5] = (char) (errorLabel[3] ^ 0x1d);
                                           errorLabel[6] = (char) (errorLabel[5] ^ 0x1d);
                                           errorLabel[1] = (char) (errorLabel[6] ^ 0x52);
                                           errorLabel[0] = (char) (errorLabel[1] ^ 0x1b);
                                           errorLabel[4] = (char) (errorLabel[6] ^ 0);
                                           errorLabel[8] = (char) (errorLabel[4] ^ 0x52);
                                           errorLabel[2] = (char) (errorLabel[6] ^ 0x37);
                                           errorLabel[7] = (char) (errorLabel[6] ^ 0x48);
                                           args[2] = new String(errorLabel).intern();
                                           args[3] = error;
                                           char[] messageLabel = new char[11];
                                           messageLabel[0] = (char) (0xffff94ce ^ 0xffff94f5);
                                           messageLabel[2] = (char) (messageLabel[0] ^ 0x7f);
                                           messageLabel[3] = (char) (messageLabel[0] ^ 0x5e);
                                           messageLabel[10] = (char) (messageLabel[2] ^ 0x64);
                                           messageLabel[9] = (char) (messageLabel[2] ^ 0x7e);
                                           messageLabel[5] = (char) (messageLabel[9] ^ 0x5b);
                                           messageLabel[6] = (char) (messageLabel[5] ^ 8);
                                           messageLabel[1] = (char) (messageLabel[3] ^ 0x45);
                                           messageLabel[7] = (char) (messageLabel[6] ^ 5);
                                           messageLabel[4] = (char) (messageLabel[2] ^ 0x30);
                                           messageLabel[8] = (char) (messageLabel[1] ^ 0x53);
                                           args[4] = new String(messageLabel).intern();
                                           args[5] = typeWhenBrakeAndTeardownMessagesSimultaneouslyRecieved;
                                           char[] format = new char[68];
                                           format[60] = (char) (0x1321 ^ 0x1348);
                                           format[28] = (char) (format[60] ^ 0x49);
                                           format[34] = (char) (format[28] ^ 0);
                                           format[10] = (char) (format[34] ^ 0x4f);
                                           format[65] = (char) (format[34] ^ 0x4f);
                                           format[31] = (char) (format[28] ^ 0x54);
                                           format[64] = (char) (format[28] ^ 0x49);
                                           format[1] = (char) (format[31] ^ 0x15);
                                           format[33] = (char) (format[28] ^ 0x52);
                                           format[40] = (char) (format[1] ^ 0x12);
                                           format[24] = (char) (format[65] ^ 6);
                                           format[12] = (char) (format[28] ^ 0x45);
                                           format[38] = (char) (format[34] ^ 0x57);
                                           format[9] = (char) (format[28] ^ 0);
                                           format[54] = (char) (format[28] ^ 0);
                                           format[2] = (char) (format[60] ^ 0);
                                           format[18] = (char) (format[34] ^ 0x56);
                                           format[57] = (char) (format[12] ^ 0x11);
                                           format[0] = (char) (format[33] ^ 0x34);
                                           format[52] = (char) (format[33] ^ 0x10);
                                           format[30] = (char) (format[57] ^ 0x12);
                                           format[21] = (char) (format[33] ^ 1);
                                           format[66] = (char) (format[60] ^ 7);
                                           format[13] = (char) (format[1] ^ 0xf);
                                           format[48] = (char) (format[52] ^ 0x16);
                                           format[55] = (char) (format[64] ^ 7);
                                           format[26] = (char) (format[40] ^ 0x1d);
                                           format[53] = (char) (format[26] ^ 0x17);
                                           format[27] = (char) (format[52] ^ 0x4e);
                                           format[47] = (char) (format[34] ^ 0x53);
                                           format[67] = (char) (format[13] ^ 0x40);
                                           format[61] = (char) (format[65] ^ 0xc);
                                           format[45] = (char) (format[66] ^ 0x1b);
                                           format[16] = (char) (format[33] ^ 0x1d);
                                           format[42] = (char) (format[55] ^ 0x1c);
                                           format[7] = (char) (format[18] ^ 2);
                                           format[39] = (char) (format[26] ^ 0xf);
                                           format[11] = (char) (format[12] ^ 0x15);
                                           format[23] = (char) (format[67] ^ 0x5a);
                                           format[58] = (char) (format[28] ^ 0x49);
                                           format[3] = (char) (format[40] ^ 0x1f);
                                           format[15] = (char) (format[67] ^ 0x4d);
                                           format[41] = (char) (format[23] ^ 0x54);
                                           format[32] = (char) (format[18] ^ 0x13);
                                           format[62] = (char) (format[26] ^ 0xf);
                                           format[43] = (char) (format[58] ^ 0xc);
                                           format[29] = (char) (format[55] ^ 0xf);
                                           format[14] = (char) (format[42] ^ 0x52);
                                           format[8] = (char) (format[55] ^ 1);
                                           format[51] = (char) (format[10] ^ 0x4f);
                                           format[22] = (char) (format[41] ^ 0x41);
                                           format[35] = (char) (format[40] ^ 0x1a);
                                           format[37] = (char) (format[67] ^ 0xe);
                                           format[63] = (char) (format[57] ^ 0);
                                           format[46] = (char) (format[67] ^ 0x4b);
                                           format[20] = (char) (format[63] ^ 6);
                                           format[59] = (char) (format[58] ^ 0xf);
                                           format[50] = (char) (format[59] ^ 2);
                                           format[56] = (char) (format[2] ^ 6);
                                           format[36] = (char) (format[26] ^ 0x1a);
                                           format[19] = (char) (format[9] ^ 0x45);
                                           format[17] = (char) (format[48] ^ 0x1a);
                                           format[49] = (char) (format[1] ^ 4);
                                           format[44] = (char) (format[50] ^ 0x15);
                                           format[4] = (char) (format[55] ^ 0xb);
                                           format[25] = (char) (format[67] ^ 0x41);
                                           format[6] = (char) (format[12] ^ 0x45);
                                           format[5] = (char) (format[44] ^ 0x15);
                                           Logger.warn(tag, new String(format).intern(), args);
                                       }
                                   });
                } else {
                    // Keeps the token in the notification API instead of sending it while not
                    // ready.
                    RalderelNotificationApi.getInstance().setRegistrationToken(registrationToken);
                }
            }
        }

        /**
         * Success handler for the token send. It reads the tag and does nothing with the token or
         * the result.
         */
        private static void ignoreCompletion(String token, Void result) {
            String tag = LOG_TAG;
        }

        /**
         * Returns this class's 44-character state action. Slot 4 comes from seed, and the
         * remaining slots chain from it.
         */
        private char[] decodeStateAction(int seed) {
            char[] chars = new char[44];
            chars[4] = (char) (0x64a9 ^ seed);
            chars[39] = (char) (chars[4] ^ 0x1d);
            chars[2] = (char) (chars[39] ^ 5);
            chars[37] = (char) (chars[2] ^ 8);
            chars[0] = (char) (chars[2] ^ 0xe);
            chars[25] = (char) (chars[2] ^ 0x38);
            chars[3] = (char) (chars[25] ^ 0x7b);
            chars[35] = (char) (chars[37] ^ 4);
            chars[20] = (char) (chars[37] ^ 0x13);
            chars[30] = (char) (chars[20] ^ 0x37);
            chars[36] = (char) (chars[20] ^ 2);
            chars[41] = (char) (chars[0] ^ 0xd);
            chars[16] = (char) (chars[35] ^ 0);
            chars[11] = (char) (chars[4] ^ 0x1b);
            chars[17] = (char) (chars[3] ^ 0x42);
            chars[32] = (char) (chars[25] ^ 0x3c);
            chars[27] = (char) (chars[35] ^ 3);
            chars[31] = (char) (chars[39] ^ 0x18);
            chars[13] = (char) (chars[20] ^ 0x13);
            chars[24] = (char) (chars[27] ^ 0x4c);
            chars[12] = (char) (chars[0] ^ 0x17);
            chars[21] = (char) (chars[3] ^ 0x4b);
            chars[9] = (char) (chars[24] ^ 0);
            chars[18] = (char) (chars[35] ^ 0x4f);
            chars[10] = (char) (chars[0] ^ 0xa);
            chars[29] = (char) (chars[37] ^ 0x10);
            chars[5] = (char) (chars[16] ^ 0xf);
            chars[26] = (char) (chars[35] ^ 0xf);
            chars[23] = (char) (chars[9] ^ 0x5a);
            chars[38] = (char) (chars[25] ^ 0x16);
            chars[33] = (char) (chars[4] ^ 0x26);
            chars[22] = (char) (chars[16] ^ 0xf);
            chars[28] = (char) (chars[16] ^ 0xd);
            chars[42] = (char) (chars[22] ^ 9);
            chars[8] = (char) (chars[11] ^ 0x1b);
            chars[40] = (char) (chars[4] ^ 0x14);
            chars[43] = (char) (chars[35] ^ 4);
            chars[15] = (char) (chars[32] ^ 7);
            chars[7] = (char) (chars[40] ^ 0xd);
            chars[34] = (char) (chars[23] ^ 0);
            chars[1] = (char) (chars[7] ^ 3);
            chars[19] = (char) (chars[16] ^ 4);
            chars[6] = (char) (chars[22] ^ 0xc);
            chars[14] = (char) (chars[3] ^ 0x5c);
            return chars;
        }

        /**
         * Returns the 43-character token action checked first in onReceive. Slot 28 comes from
         * seed, and later slots derive from earlier ones.
         */
        private char[] decodeTokenAction(int seed) {
            char[] chars = new char[43];
            chars[28] = (char) (0xffff89eb ^ seed);
            chars[22] = (char) (chars[28] ^ 0x1e);
            chars[21] = (char) (chars[22] ^ 0xb);
            chars[38] = (char) (chars[22] ^ 0xf);
            chars[12] = (char) (chars[22] ^ 0x1a);
            chars[36] = (char) (chars[12] ^ 6);
            chars[42] = (char) (chars[22] ^ 0);
            chars[39] = (char) (chars[12] ^ 0);
            chars[7] = (char) (chars[22] ^ 2);
            chars[4] = (char) (chars[38] ^ 0x14);
            chars[23] = (char) (chars[39] ^ 0);
            chars[1] = (char) (chars[36] ^ 0x1d);
            chars[19] = (char) (chars[36] ^ 0x17);
            chars[9] = (char) (chars[1] ^ 0x41);
            chars[31] = (char) (chars[1] ^ 0x2c);
            chars[11] = (char) (chars[42] ^ 0);
            chars[17] = (char) (chars[11] ^ 2);
            chars[40] = (char) (chars[11] ^ 7);
            chars[33] = (char) (chars[12] ^ 0x1a);
            chars[41] = (char) (chars[17] ^ 3);
            chars[20] = (char) (chars[1] ^ 0x19);
            chars[26] = (char) (chars[41] ^ 6);
            chars[15] = (char) (chars[11] ^ 0);
            chars[14] = (char) (chars[38] ^ 0x13);
            chars[16] = (char) (chars[42] ^ 0xf);
            chars[13] = (char) (chars[12] ^ 0x11);
            chars[25] = (char) (chars[19] ^ 0x10);
            chars[30] = (char) (chars[39] ^ 0x1a);
            chars[24] = (char) (chars[9] ^ 0);
            chars[18] = (char) (chars[7] ^ 0x42);
            chars[8] = (char) (chars[22] ^ 0x1b);
            chars[37] = (char) (chars[28] ^ 3);
            chars[3] = (char) (chars[31] ^ 0x6d);
            chars[6] = (char) (chars[3] ^ 0x4c);
            chars[34] = (char) (chars[31] ^ 0x35);
            chars[10] = (char) (chars[7] ^ 5);
            chars[32] = (char) (chars[34] ^ 0x19);
            chars[5] = (char) (chars[28] ^ 0x1e);
            chars[0] = (char) (chars[12] ^ 0x17);
            chars[27] = (char) (chars[10] ^ 0x26);
            chars[29] = (char) (chars[38] ^ 4);
            chars[2] = (char) (chars[28] ^ 0x1d);
            chars[35] = (char) (chars[23] ^ 0x11);
            return chars;
        }

        /**
         * Returns a 43-character filter action. Slot 39 comes from seed, and the others follow by
         * XOR from slots assigned earlier.
         */
        private static char[] decodeSecondFilterAction(int seed) {
            char[] chars = new char[43];
            chars[39] = (char) (0x6d38 ^ seed);
            chars[12] = (char) (chars[39] ^ 0);
            chars[19] = (char) (chars[39] ^ 0x11);
            chars[0] = (char) (chars[19] ^ 6);
            chars[20] = (char) (chars[19] ^ 0x13);
            chars[8] = (char) (chars[39] ^ 1);
            chars[25] = (char) (chars[12] ^ 1);
            chars[31] = (char) (chars[39] ^ 0x37);
            chars[24] = (char) (chars[12] ^ 0x5a);
            chars[9] = (char) (chars[25] ^ 0x5b);
            chars[4] = (char) (chars[8] ^ 0);
            chars[26] = (char) (chars[9] ^ 0x47);
            chars[37] = (char) (chars[19] ^ 0x16);
            chars[22] = (char) (chars[25] ^ 0x1b);
            chars[27] = (char) (chars[24] ^ 0x61);
            chars[23] = (char) (chars[20] ^ 2);
            chars[33] = (char) (chars[23] ^ 0x1a);
            chars[21] = (char) (chars[9] ^ 0x4b);
            chars[13] = (char) (chars[25] ^ 0x10);
            chars[3] = (char) (chars[22] ^ 0x40);
            chars[10] = (char) (chars[22] ^ 7);
            chars[40] = (char) (chars[13] ^ 0xc);
            chars[41] = (char) (chars[20] ^ 0x19);
            chars[38] = (char) (chars[26] ^ 8);
            chars[42] = (char) (chars[41] ^ 1);
            chars[14] = (char) (chars[27] ^ 0x3d);
            chars[11] = (char) (chars[9] ^ 0x40);
            chars[29] = (char) (chars[20] ^ 0x13);
            chars[5] = (char) (chars[20] ^ 0x18);
            chars[35] = (char) (chars[41] ^ 0xa);
            chars[1] = (char) (chars[35] ^ 0xa);
            chars[15] = (char) (chars[8] ^ 0x1b);
            chars[34] = (char) (chars[20] ^ 0);
            chars[17] = (char) (chars[34] ^ 0x1a);
            chars[32] = (char) (chars[25] ^ 0x1a);
            chars[16] = (char) (chars[42] ^ 0xf);
            chars[7] = (char) (chars[22] ^ 2);
            chars[2] = (char) (chars[23] ^ 0x19);
            chars[36] = (char) (chars[5] ^ 0x1c);
            chars[30] = (char) (chars[24] ^ 0x40);
            chars[6] = (char) (chars[25] ^ 0x17);
            chars[28] = (char) (chars[38] ^ 0x11);
            chars[18] = (char) (chars[26] ^ 0x47);
            return chars;
        }

        /**
         * Returns a 44-character filter action. Slot 10 comes from seed, and the remaining slots
         * chain from it.
         */
        private static char[] decodeFirstFilterAction(int seed) {
            char[] chars = new char[44];
            chars[10] = (char) (0x1b1 ^ seed);
            chars[27] = (char) (chars[10] ^ 0xb);
            chars[35] = (char) (chars[27] ^ 3);
            chars[33] = (char) (chars[27] ^ 0x31);
            chars[7] = (char) (chars[27] ^ 0xe);
            chars[8] = (char) (chars[7] ^ 0x19);
            chars[4] = (char) (chars[8] ^ 0);
            chars[43] = (char) (chars[35] ^ 4);
            chars[24] = (char) (chars[7] ^ 0x42);
            chars[41] = (char) (chars[24] ^ 0x40);
            chars[12] = (char) (chars[8] ^ 1);
            chars[6] = (char) (chars[33] ^ 0x31);
            chars[42] = (char) (chars[8] ^ 0x12);
            chars[30] = (char) (chars[41] ^ 0x2f);
            chars[21] = (char) (chars[7] ^ 9);
            chars[20] = (char) (chars[21] ^ 0x13);
            chars[26] = (char) (chars[43] ^ 0xb);
            chars[22] = (char) (chars[26] ^ 0);
            chars[5] = (char) (chars[6] ^ 0xc);
            chars[32] = (char) (chars[42] ^ 0xe);
            chars[39] = (char) (chars[42] ^ 0xf);
            chars[28] = (char) (chars[8] ^ 0x19);
            chars[2] = (char) (chars[10] ^ 4);
            chars[11] = (char) (chars[8] ^ 0x1b);
            chars[40] = (char) (chars[8] ^ 0x14);
            chars[25] = (char) (chars[6] ^ 0x37);
            chars[14] = (char) (chars[11] ^ 0x1c);
            chars[36] = (char) (chars[35] ^ 0x15);
            chars[16] = (char) (chars[39] ^ 9);
            chars[3] = (char) (chars[27] ^ 0x4c);
            chars[29] = (char) (chars[10] ^ 0x1c);
            chars[31] = (char) (chars[10] ^ 0x19);
            chars[17] = (char) (chars[28] ^ 0);
            chars[38] = (char) (chars[7] ^ 0x2f);
            chars[0] = (char) (chars[43] ^ 6);
            chars[1] = (char) (chars[16] ^ 0xe);
            chars[19] = (char) (chars[5] ^ 0xb);
            chars[18] = (char) (chars[5] ^ 0x40);
            chars[37] = (char) (chars[19] ^ 0);
            chars[23] = (char) (chars[14] ^ 6);
            chars[13] = (char) (chars[33] ^ 0x36);
            chars[34] = (char) (chars[17] ^ 0x18);
            chars[15] = (char) (chars[7] ^ 2);
            chars[9] = (char) (chars[5] ^ 0x40);
            return chars;
        }
    }
}
