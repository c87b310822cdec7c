/*
 * Turns incoming push payloads and in-app data maps into system notifications, notification
 * cancellations, or session and UI events, using one shared singleton. A map is parsed by the
 * primary parser if it accepts it, otherwise by the secondary one. handlePush takes the background
 * route: it posts a notification for call and message types, then routes by type to send an
 * incoming-call event or cancel a notification. handleData takes the foreground route: it drops a
 * repeat of the last message id and sends session and notification events, and the app going to
 * background clears that id. The same instance is also a local broadcast receiver, and it forwards
 * the stored session id when a connection-state broadcast reports READY.
 */
package com.ralderel.sdk.core.internal.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import session.SdkSession;

import dispatch.EventDispatcher;

import java.util.Map;
import java.util.Objects;

import state.AppLifecycleState;
import state.ConnectionState;

import messaging.IntentUtils;
import messaging.MessageParseException;
import messaging.NotificationMessage;
import messaging.NotificationType;

import secondaryparser.SecondaryMessageParser;

import primaryparser.PrimaryMessageParser;

import events.NotificationEvent;
import com.ralderel.sdk.core.internal.call.bridge.SessionEvent;

import util.ContextRegistry;
import util.LifecycleListener;
import com.ralderel.sdk.core.internal.utils.Logger;

import push.NotificationHandler;
import push.NotificationPayload;

import ui.UiEventSource;

/**
 * One object plays three roles: push handler, app-lifecycle listener and local broadcast receiver.
 * The per-message state it keeps is shared across all three, so every caller must reach the one
 * instance through getInstance.
 */
public class RalderelNotificationApi extends BroadcastReceiver implements NotificationHandler, LifecycleListener {
  private static final String LOG_TAG = RalderelNotificationApi.class.getSimpleName();
  /**
   * Held only in memory. The setter, getter and clear method are its only readers and writers
   * here, so it resets whenever the process restarts.
   */
  private String registrationToken;
  /**
   * Id of the last foreground message that was accepted, used to drop an immediate repeat. It is
   * reset to null when the app goes to background, so the next message is always accepted unless
   * its own id is also null.
   */
  private String lastMessageId;
  /**
   * Written on each accepted foreground message and read only by sendSessionId. It stays null
   * until the first such message arrives.
   */
  private String sessionId;
  /**
   * Created lazily and guarded by the class-level lock in getOrCreateInstance, so the
   * constructor's registrations happen once per process.
   */
  private static RalderelNotificationApi instance;

  /**
   * Private so the singleton accessor is the only way to build one; every side effect below
   * therefore happens once per process.
   */
  private RalderelNotificationApi() {
    // Registers before the receiver is set up, so app-state changes clear lastMessageId even when
    // no context is available for the broadcast registration.
    ContextRegistry.getInstance().addLifecycleListener(this);
    IntentFilter intentFilter = new IntentFilter();
    // The single filtered action is built from a character table whose key is a constant integer
    // expression. onReceive checks against a separately built action string before acting.
    intentFilter.addAction(new String(filterActionChars(210502676 - -1690908788 - 42)).intern());
    Context context = ContextRegistry.getInstance().getContext();
    // With no context registered yet, the receiver is skipped, and nothing in this class registers
    // it later. Connection-state broadcasts then never reach onReceive, and the session id is
    // never forwarded.
    if (context != null) {
      // Registers with the application context rather than the given one, so the registration is
      // not tied to a shorter-lived component.
      LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(this, intentFilter);
    }
  }

  /**
   * Forwards the stored session id, which may still be null, to the session's notification client.
   * It does nothing when the session is not initialized, and there is no retry, so a READY
   * broadcast that arrives before initialization is lost.
   */
  private void sendSessionId() {
    if (SdkSession.getInstance().isInitialized()) {
      SdkSession.getInstance().notificationService.getClient().updateSessionId(sessionId);
    }
  }

  /**
   * Returns the singleton typed only as the push-handler interface, so callers cannot reach the
   * receiver or lifecycle methods through it.
   */
  public static NotificationHandler getInstance() {
    return getOrCreateInstance();
  }

  /**
   * Class-level synchronization makes two concurrent first calls create a single instance; later
   * calls only read the field under the same lock.
   */
  private static synchronized RalderelNotificationApi getOrCreateInstance() {
    if (instance == null) {
      instance = new RalderelNotificationApi();
    }
    return instance;
  }

  /**
   * Fallback channel id, used only when the payload names no channel. INCOMING_CALL and
   * REVOKE_CALL share one id and every other type gets a second id, so exactly two fallback
   * channels exist.
   */
  private static synchronized String getChannelId(NotificationType type) {
    switch (type) {
      case INCOMING_CALL:
      case REVOKE_CALL: {
        // Each character comes from a XOR chain that starts at one seeded element; the order of
        // assignments matters because later elements read earlier ones. Interning gives repeated
        // calls the same String instance.
        char[] chars = new char[14];
        chars[5] = (char) (0x3eb3 ^ 0x3efa);
        chars[3] = (char) (chars[5] ^ 6);
        chars[12] = (char) (chars[3] ^ 3);
        chars[4] = (char) (chars[5] ^ 4);
        chars[0] = (char) (chars[5] ^ 0);
        chars[7] = (char) (chars[3] ^ 8);
        chars[10] = (char) (chars[5] ^ 8);
        chars[2] = (char) (chars[5] ^ 0xa);
        chars[9] = (char) (chars[4] ^ 0xe);
        chars[8] = (char) (chars[0] ^ 0x16);
        chars[1] = (char) (chars[8] ^ 0x11);
        chars[11] = (char) (chars[1] ^ 2);
        chars[6] = (char) (chars[9] ^ 0xd);
        chars[13] = (char) (chars[9] ^ 0x10);
        return new String(chars).intern();
      }
      default: {
        char[] chars = new char[12];
        chars[5] = (char) (0x7fe8 ^ 0x7fad);
        chars[7] = (char) (chars[5] ^ 0x16);
        chars[8] = (char) (chars[7] ^ 0x12);
        chars[4] = (char) (chars[5] ^ 8);
        chars[11] = (char) (chars[5] ^ 0x16);
        chars[3] = (char) (chars[11] ^ 0xc);
        chars[0] = (char) (chars[8] ^ 0xf);
        chars[9] = (char) (chars[8] ^ 6);
        chars[2] = (char) (chars[7] ^ 4);
        chars[1] = (char) (chars[11] ^ 0x16);
        chars[10] = (char) (chars[3] ^ 0x1a);
        chars[6] = (char) (chars[3] ^ 0xc);
        return new String(chars).intern();
      }
    }
  }
  /**
   * Posting happens before routing. For an incoming call, any notification is therefore already
   * posted when the UI event is sent, and for a revoke or read, the cancellation runs after
   * postNotification has done nothing for those types.
   */
  private static void dispatchMessage(NotificationPayload payload, NotificationMessage message, Context context) {
    postNotification(payload, message, context);

    routeByType(message, context);
  }

  /**
   * Decides what happens beyond the posted notification. NEW_MESSAGE needs nothing more, and
   * MISSED_CALL has no case here, so it reaches the default branch and is only logged, just like
   * any unknown type.
   */
  private static void routeByType(NotificationMessage message, Context context) {
    switch (message.type) {
      case INCOMING_CALL:
        notifyIncomingCall(context, message);
        break;
      case REVOKE_CALL:
        cancelRevokedNotification(context, message);
        break;
      case NEW_MESSAGE:
        break;
      case READ_MESSAGE:
        cancelReadNotification(context, message);
        break;
      default: {
        // The log text and its tag argument are built from character tables at call time and
        // logged with the message type as the trailing argument.
        char[] argChars = new char[7];
        argChars[5] = (char) (0xffffbfd3 ^ 0xffffbfe9);
        argChars[2] = (char) (argChars[5] ^ 0x43);
        argChars[3] = (char) (argChars[5] ^ 0x4a);
        argChars[0] = (char) (argChars[3] ^ 0x50);
        argChars[6] = (char) (argChars[0] ^ 0);
        argChars[4] = (char) (argChars[2] ^ 0x1c);
        argChars[1] = (char) (argChars[4] ^ 0x31);
        char[] messageChars = new char[44];
        messageChars[16] = (char) (0x5d83 ^ 0x5de7);
        messageChars[9] = (char) (messageChars[16] ^ 0x36);
        messageChars[3] = (char) (messageChars[16] ^ 0x13);
        messageChars[23] = (char) (messageChars[3] ^ 0);
        messageChars[26] = (char) (messageChars[9] ^ 0x3c);
        messageChars[39] = (char) (messageChars[23] ^ 3);
        messageChars[10] = (char) (messageChars[16] ^ 1);
        messageChars[41] = (char) (messageChars[3] ^ 7);
        messageChars[29] = (char) (messageChars[26] ^ 7);
        messageChars[37] = (char) (messageChars[23] ^ 0x19);
        messageChars[25] = (char) (messageChars[39] ^ 0x54);
        messageChars[5] = (char) (messageChars[41] ^ 9);
        messageChars[36] = (char) (messageChars[29] ^ 6);
        messageChars[1] = (char) (messageChars[9] ^ 0x13);
        messageChars[19] = (char) (messageChars[41] ^ 0x1e);
        messageChars[17] = (char) (messageChars[39] ^ 0x54);
        messageChars[11] = (char) (messageChars[39] ^ 0x17);
        messageChars[32] = (char) (messageChars[39] ^ 0x17);
        messageChars[15] = (char) (messageChars[29] ^ 0xc);
        messageChars[12] = (char) (messageChars[16] ^ 1);
        messageChars[28] = (char) (messageChars[10] ^ 0x11);
        messageChars[8] = (char) (messageChars[19] ^ 0x4e);
        messageChars[34] = (char) (messageChars[5] ^ 0xd);
        messageChars[21] = (char) (messageChars[41] ^ 0x1e);
        messageChars[14] = (char) (messageChars[15] ^ 0x13);
        messageChars[31] = (char) (messageChars[19] ^ 7);
        messageChars[30] = (char) (messageChars[17] ^ 0x46);
        messageChars[13] = (char) (messageChars[34] ^ 0x1d);
        messageChars[20] = (char) (messageChars[17] ^ 0x4b);
        messageChars[40] = (char) (messageChars[23] ^ 0xe);
        messageChars[6] = (char) (messageChars[9] ^ 0x21);
        messageChars[42] = (char) (messageChars[12] ^ 0);
        messageChars[38] = (char) (messageChars[6] ^ 0x53);
        messageChars[4] = (char) (messageChars[6] ^ 0x12);
        messageChars[2] = (char) (messageChars[37] ^ 2);
        messageChars[33] = (char) (messageChars[6] ^ 0x12);
        messageChars[22] = (char) (messageChars[13] ^ 6);
        messageChars[24] = (char) (messageChars[11] ^ 0xd);
        messageChars[27] = (char) (messageChars[17] ^ 0x4f);
        messageChars[35] = (char) (messageChars[20] ^ 2);
        messageChars[18] = (char) (messageChars[40] ^ 0xc);
        messageChars[0] = (char) (messageChars[5] ^ 0x51);
        messageChars[7] = (char) (messageChars[41] ^ 0x59);
        messageChars[43] = (char) (messageChars[17] ^ 0xe);
        Logger.log(LOG_TAG, new String(messageChars).intern(), new String(argChars).intern(), message.type);
      }
    }
  }
  /**
   * Foreground path only: no system notification is posted, and only events are sent. It is an
   * instance method because it reads and writes the shared message and session state.
   */
  private void handleForegroundMessage(Context context, NotificationMessage message) {
    // Objects.equals treats two nulls as equal. After a background reset, a message whose id is
    // null is therefore dropped, and so is any message carrying the same id as the one just
    // handled.
    if (Objects.equals(lastMessageId, message.messageId)) {
      return;
    }
    // Recorded before the type switch, so even REVOKE_CALL and READ_MESSAGE ids, which trigger no
    // events, still block an immediate repeat.
    lastMessageId = message.messageId;
    // Stores the message's session id, which sendSessionId passes on once the connection reports
    // READY.
    sessionId = message.sessionId;

    // Each of the three event-producing types first sends a session event carrying the message's
    // session id, then a notification event whose flag is true. This differs from
    // notifyIncomingCall on the push path, which sends false.
    switch (message.type) {
      case INCOMING_CALL:
        EventDispatcher.sendSessionEvent(context, new SessionEvent(message.sessionId));
        EventDispatcher.sendNotificationEvent(context, new NotificationEvent(UiEventSource.INCOMING_CALL, message.conversationId, true));
        break;
      case NEW_MESSAGE:
        EventDispatcher.sendSessionEvent(context, new SessionEvent(message.sessionId));
        EventDispatcher.sendNotificationEvent(context, new NotificationEvent(UiEventSource.NEW_MESSAGES, message.conversationId, true));
        break;
      case MISSED_CALL:
        EventDispatcher.sendSessionEvent(context, new SessionEvent(message.sessionId));
        EventDispatcher.sendNotificationEvent(context, new NotificationEvent(UiEventSource.MISSED_CALL, message.conversationId, true));
        break;
      case REVOKE_CALL:
      case READ_MESSAGE:
        break;
      default: {
        // Unknown types only build a log text and a tag argument from character tables and log
        // them with the type; no event is sent.
        char[] argChars = new char[7];
        argChars[5] = (char) (0xffffd3d8 ^ 0xffffd3e2);
        argChars[1] = (char) (argChars[5] ^ 0x6e);
        argChars[4] = (char) (argChars[5] ^ 0x5f);
        argChars[2] = (char) (argChars[4] ^ 0x1c);
        argChars[3] = (char) (argChars[5] ^ 0x4a);
        argChars[0] = (char) (argChars[2] ^ 0x59);
        argChars[6] = (char) (argChars[2] ^ 0x59);
        char[] messageChars = new char[45];
        messageChars[2] = (char) (0x49b4 ^ 0x49da);
        messageChars[7] = (char) (messageChars[2] ^ 2);
        messageChars[15] = (char) (messageChars[2] ^ 0x18);
        messageChars[29] = (char) (messageChars[2] ^ 0x1a);
        messageChars[13] = (char) (messageChars[29] ^ 0x11);
        messageChars[10] = (char) (messageChars[2] ^ 0x3c);
        messageChars[20] = (char) (messageChars[10] ^ 0x3c);
        messageChars[26] = (char) (messageChars[10] ^ 0x72);
        messageChars[34] = (char) (messageChars[26] ^ 0x41);
        messageChars[30] = (char) (messageChars[29] ^ 0x1d);
        messageChars[42] = (char) (messageChars[10] ^ 0x22);
        messageChars[17] = (char) (messageChars[29] ^ 0x10);
        messageChars[11] = (char) (messageChars[30] ^ 0xc);
        messageChars[3] = (char) (messageChars[11] ^ 0xc);
        messageChars[28] = (char) (messageChars[2] ^ 1);
        messageChars[24] = (char) (messageChars[13] ^ 0x12);
        messageChars[14] = (char) (messageChars[3] ^ 0);
        messageChars[12] = (char) (messageChars[20] ^ 0xd);
        messageChars[0] = (char) (messageChars[3] ^ 0x41);
        messageChars[6] = (char) (messageChars[29] ^ 0x15);
        messageChars[43] = (char) (messageChars[13] ^ 0);
        messageChars[37] = (char) (messageChars[13] ^ 0xa);
        messageChars[16] = (char) (messageChars[0] ^ 0x4d);
        messageChars[18] = (char) (messageChars[6] ^ 0x41);
        messageChars[4] = (char) (messageChars[6] ^ 0x15);
        messageChars[21] = (char) (messageChars[7] ^ 7);
        messageChars[33] = (char) (messageChars[20] ^ 0xd);
        messageChars[5] = (char) (messageChars[26] ^ 0x49);
        messageChars[38] = (char) (messageChars[12] ^ 0xd);
        messageChars[31] = (char) (messageChars[4] ^ 0x12);
        messageChars[19] = (char) (messageChars[18] ^ 0x55);
        messageChars[44] = (char) (messageChars[30] ^ 0x47);
        messageChars[39] = (char) (messageChars[14] ^ 0x49);
        messageChars[9] = (char) (messageChars[7] ^ 0x4c);
        messageChars[22] = (char) (messageChars[3] ^ 7);
        messageChars[40] = (char) (messageChars[28] ^ 0x1b);
        messageChars[25] = (char) (messageChars[7] ^ 2);
        messageChars[36] = (char) (messageChars[25] ^ 7);
        messageChars[41] = (char) (messageChars[6] ^ 0x18);
        messageChars[8] = (char) (messageChars[42] ^ 0x59);
        messageChars[32] = (char) (messageChars[16] ^ 0xc);
        messageChars[27] = (char) (messageChars[25] ^ 0);
        messageChars[23] = (char) (messageChars[36] ^ 6);
        messageChars[1] = (char) (messageChars[29] ^ 0x3d);
        messageChars[35] = (char) (messageChars[24] ^ 3);
        Logger.log(LOG_TAG, new String(messageChars).intern(), new String(argChars).intern(), message.type);
      }
    }
  }

  /**
   * Only INCOMING_CALL, NEW_MESSAGE and MISSED_CALL reach the builder. Revoke and read are handled
   * later by routeByType as cancellations, and any other type is only logged.
   */
  private static void postNotification(NotificationPayload payload, NotificationMessage message, Context context) {
    switch (message.type) {
      case INCOMING_CALL:
      case NEW_MESSAGE:
      case MISSED_CALL:
        buildAndPostNotification(payload, message, context);
        break;
      case REVOKE_CALL:
      case READ_MESSAGE:
        break;

      default: {
        // Same pattern as the other fallbacks: a log text and tag argument are built from
        // character tables and logged with the unhandled type.
        char[] argChars = new char[7];
        argChars[4] = (char) (0xffff8e6f ^ 0xffff8e0a);
        argChars[6] = (char) (argChars[4] ^ 0x45);
        argChars[5] = (char) (argChars[4] ^ 0x5f);
        argChars[3] = (char) (argChars[5] ^ 0x4a);
        argChars[0] = (char) (argChars[4] ^ 0x45);
        argChars[2] = (char) (argChars[3] ^ 9);
        argChars[1] = (char) (argChars[2] ^ 0x2d);
        char[] messageChars = new char[48];
        messageChars[2] = (char) (0xffffeaad ^ 0xffffeac2);
        messageChars[26] = (char) (messageChars[2] ^ 0);
        messageChars[30] = (char) (messageChars[26] ^ 1);
        messageChars[25] = (char) (messageChars[30] ^ 0);
        messageChars[23] = (char) (messageChars[30] ^ 0);
        messageChars[4] = (char) (messageChars[26] ^ 0xa);
        messageChars[29] = (char) (messageChars[4] ^ 0x45);
        messageChars[18] = (char) (messageChars[30] ^ 0x18);
        messageChars[34] = (char) (messageChars[30] ^ 8);
        messageChars[1] = (char) (messageChars[30] ^ 0x28);
        messageChars[44] = (char) (messageChars[18] ^ 0xf);
        messageChars[39] = (char) (messageChars[30] ^ 7);
        messageChars[37] = (char) (messageChars[1] ^ 0x27);
        messageChars[13] = (char) (messageChars[30] ^ 0x3c);
        messageChars[33] = (char) (messageChars[23] ^ 7);
        messageChars[21] = (char) (messageChars[2] ^ 0x4f);
        messageChars[11] = (char) (messageChars[33] ^ 0x40);
        messageChars[43] = (char) (messageChars[23] ^ 0x1a);
        messageChars[20] = (char) (messageChars[11] ^ 0x4d);
        messageChars[8] = (char) (messageChars[13] ^ 0x27);
        messageChars[41] = (char) (messageChars[18] ^ 0x18);
        messageChars[16] = (char) (messageChars[43] ^ 0x11);
        messageChars[10] = (char) (messageChars[41] ^ 0xa);
        messageChars[3] = (char) (messageChars[20] ^ 0x16);
        messageChars[47] = (char) (messageChars[4] ^ 0x4b);
        messageChars[42] = (char) (messageChars[1] ^ 0x66);
        messageChars[28] = (char) (messageChars[10] ^ 0xa);
        messageChars[22] = (char) (messageChars[39] ^ 0x1c);
        messageChars[27] = (char) (messageChars[26] ^ 0x18);
        messageChars[32] = (char) (messageChars[29] ^ 0x54);
        messageChars[17] = (char) (messageChars[41] ^ 7);
        messageChars[35] = (char) (messageChars[39] ^ 0);
        messageChars[45] = (char) (messageChars[17] ^ 0x19);
        messageChars[36] = (char) (messageChars[39] ^ 0xa);
        messageChars[12] = (char) (messageChars[4] ^ 0x45);
        messageChars[19] = (char) (messageChars[1] ^ 0x23);
        messageChars[5] = (char) (messageChars[36] ^ 4);
        messageChars[46] = (char) (messageChars[4] ^ 0);
        messageChars[40] = (char) (messageChars[33] ^ 6);
        messageChars[38] = (char) (messageChars[40] ^ 0x1b);
        messageChars[31] = (char) (messageChars[34] ^ 9);
        messageChars[9] = (char) (messageChars[8] ^ 0x1b);
        messageChars[7] = (char) (messageChars[34] ^ 9);
        messageChars[14] = (char) (messageChars[30] ^ 0xb);
        messageChars[15] = (char) (messageChars[32] ^ 0x17);
        messageChars[0] = (char) (messageChars[9] ^ 0x46);
        messageChars[6] = (char) (messageChars[0] ^ 0x5a);
        messageChars[24] = (char) (messageChars[26] ^ 4);
        Logger.log(LOG_TAG, new String(messageChars).intern(), new String(argChars).intern(), message.type);
      }
    }
  }

  /**
   * Sends the incoming-call event, flag false, only when there is no session or its UI is not
   * showing. While the UI is showing, nothing is sent from this path.
   */
  private static void notifyIncomingCall(Context context, NotificationMessage message) {
    if (SdkSession.getInstance() == null || !SdkSession.getInstance().isUiShowing()) {
      EventDispatcher.sendNotificationEvent(context, new NotificationEvent(UiEventSource.INCOMING_CALL, message.conversationId, false));
    }
  }

  /**
   * Cancels only when the status is 0; any other status leaves the notification in place.
   */
  private static void cancelReadNotification(Context context, NotificationMessage message) {
    if (message.status == 0) {
      char[] serviceChars = new char[12];
      serviceChars[0] = (char) (0xffffd29f ^ 0xffffd2f1);
      serviceChars[4] = (char) (serviceChars[0] ^ 8);
      serviceChars[1] = (char) (serviceChars[4] ^ 9);
      serviceChars[10] = (char) (serviceChars[1] ^ 0);
      serviceChars[7] = (char) (serviceChars[10] ^ 0xe);
      serviceChars[8] = (char) (serviceChars[0] ^ 0x1a);
      serviceChars[3] = (char) (serviceChars[4] ^ 0xf);
      serviceChars[11] = (char) (serviceChars[8] ^ 0x1a);
      serviceChars[5] = (char) (serviceChars[4] ^ 0xf);
      serviceChars[9] = (char) (serviceChars[0] ^ 7);
      serviceChars[2] = (char) (serviceChars[8] ^ 0);
      serviceChars[6] = (char) (serviceChars[1] ^ 0xc);
      // The service name comes from a character table, and the result is cast to
      // NotificationManager. The tag is the message id and the id is 0, matching the pair that
      // buildAndPostNotification uses when posting.
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(new String(serviceChars).intern());
      notificationManager.cancel(message.messageId, 0);
    }
  }

  /**
   * Unlike the read case, this cancels whatever status the message has. It removes a notification
   * posted earlier for the same message id, because both calls use that id as the tag with id 0.
   */
  private static void cancelRevokedNotification(Context context, NotificationMessage message) {
      char[] serviceChars = new char[12];
      serviceChars[2] = (char) (0x612e ^ 0x615a);
      serviceChars[3] = (char) (serviceChars[2] ^ 0x1d);
      serviceChars[7] = (char) (serviceChars[3] ^ 8);
      serviceChars[11] = (char) (serviceChars[2] ^ 0x1a);
      serviceChars[5] = (char) (serviceChars[2] ^ 0x1d);
      serviceChars[1] = (char) (serviceChars[7] ^ 0xe);
      serviceChars[9] = (char) (serviceChars[7] ^ 8);
      serviceChars[8] = (char) (serviceChars[9] ^ 0x1d);
      serviceChars[10] = (char) (serviceChars[7] ^ 0xe);
      serviceChars[4] = (char) (serviceChars[1] ^ 9);
      serviceChars[6] = (char) (serviceChars[4] ^ 5);
      serviceChars[0] = (char) (serviceChars[4] ^ 8);
      // The same tag and id pair as the post call is what makes this cancel hit the earlier
      // notification; a different message id cancels nothing.
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(new String(serviceChars).intern());
      notificationManager.cancel(message.messageId, 0);
  }

  /**
   * The primary parser wins when both parsers accept the map. Null means neither recognized it,
   * and callers turn that into false. A parse exception propagates, and callers log it and return
   * true.
   */
  private static NotificationMessage parseMessage(Map<String, String> messageData) throws MessageParseException {
    if (PrimaryMessageParser.canParse(messageData)) {
      return PrimaryMessageParser.parse(messageData);
    } else if (SecondaryMessageParser.canParse(messageData)) {
      return SecondaryMessageParser.parse(messageData);
    } else {
      return null;
    }
  }

  /**
   * Public and synchronized on the class, so concurrent posts are serialized. It can be called
   * directly with an already parsed message, bypassing the type filter in postNotification.
   */
  public static synchronized void buildAndPostNotification(final NotificationPayload payload, NotificationMessage message, final Context context) {
    char[] serviceChars = new char[12];
    serviceChars[8] = (char) (0xfffff39c ^ 0xfffff3e8);
    serviceChars[1] = (char) (serviceChars[8] ^ 0x1b);
    serviceChars[0] = (char) (serviceChars[8] ^ 0x1a);
    serviceChars[4] = (char) (serviceChars[8] ^ 0x12);
    serviceChars[10] = (char) (serviceChars[1] ^ 0);
    serviceChars[6] = (char) (serviceChars[1] ^ 0xc);
    serviceChars[11] = (char) (serviceChars[1] ^ 1);
    serviceChars[9] = (char) (serviceChars[6] ^ 0xa);
    serviceChars[2] = (char) (serviceChars[9] ^ 0x1d);
    serviceChars[5] = (char) (serviceChars[8] ^ 0x1d);
    serviceChars[3] = (char) (serviceChars[4] ^ 0xf);
    serviceChars[7] = (char) (serviceChars[5] ^ 8);
    // The service name is built from a character table, like the cancellation helpers, and cast to
    // NotificationManager.
    final NotificationManager notificationManager = (NotificationManager) (context.getSystemService(new String(serviceChars).intern()));

    // MISSED_CALL is always posted. Other types are posted only when there is no session or its UI
    // is not showing. For example, a NEW_MESSAGE arriving while the UI is showing falls through,
    // and nothing is posted.
    if (message.type == NotificationType.MISSED_CALL || (SdkSession.getInstance() == null || !SdkSession.getInstance().isUiShowing())) {
      // Opens the app's own launcher activity; CLEAR_TOP brings an existing instance forward
      // instead of stacking a new copy on top of it.
      Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // The whole payload map is copied into the extras, so the launched activity can read the
      // same fields the parsers saw.
      IntentUtils.putExtras(intent, payload.toMap());
      // The request code is the message id's hash code, or 0 for a null id, so different messages
      // usually get separate PendingIntents. UPDATE_CURRENT replaces the extras when a code
      // repeats, ONE_SHOT lets it fire once, and IMMUTABLE keeps receivers from changing it.
      PendingIntent pendingIntent = PendingIntent.getActivity(context, Objects.hashCode(message.messageId), intent,
              PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

      Uri sound;
      // There are three outcomes. A null sound name uses the system default, a name equal to a
      // fixed keyword also uses the default, and any other name becomes a URI of the form prefix,
      // then package name, then separator, then the name.
      final String soundResource = payload.soundName;
      if (soundResource != null) {
        // The keyword is built from a character table each time and compared with equals, so the
        // comparison is case-sensitive and exact.
        char[] keywordChars = new char[7];
        keywordChars[5] = (char) (0x6e86 ^ 0x6eea);
        keywordChars[6] = (char) (keywordChars[5] ^ 0x18);
        keywordChars[3] = (char) (keywordChars[6] ^ 0x15);
        keywordChars[4] = (char) (keywordChars[5] ^ 0x19);
        keywordChars[1] = (char) (keywordChars[6] ^ 0x11);
        keywordChars[2] = (char) (keywordChars[5] ^ 0xa);
        keywordChars[0] = (char) (keywordChars[1] ^ 1);
        if (soundResource.equals(new String(keywordChars).intern())) {
          sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        } else {
          // The prefix and the separator are each built from their own character table. The
          // package name between them comes from the context, so the URI points into this app's
          // own package.
          char[] prefixChars = new char[19];
          prefixChars[3] = (char) (0xffffcb09 ^ 0xffffcb7b);
          prefixChars[14] = (char) (prefixChars[3] ^ 0x11);
          prefixChars[5] = (char) (prefixChars[3] ^ 0x1b);
          prefixChars[1] = (char) (prefixChars[5] ^ 7);
          prefixChars[10] = (char) (prefixChars[3] ^ 1);
          prefixChars[13] = (char) (prefixChars[14] ^ 0x11);
          prefixChars[18] = (char) (prefixChars[5] ^ 0x46);
          prefixChars[12] = (char) (prefixChars[3] ^ 7);
          prefixChars[9] = (char) (prefixChars[14] ^ 6);
          prefixChars[8] = (char) (prefixChars[3] ^ 0);
          prefixChars[7] = (char) (prefixChars[10] ^ 0x5d);
          prefixChars[11] = (char) (prefixChars[12] ^ 0x1a);
          prefixChars[15] = (char) (prefixChars[1] ^ 0xb);
          prefixChars[4] = (char) (prefixChars[5] ^ 6);
          prefixChars[0] = (char) (prefixChars[9] ^ 4);
          prefixChars[17] = (char) (prefixChars[13] ^ 0x5d);
          prefixChars[2] = (char) (prefixChars[8] ^ 0x16);
          prefixChars[6] = (char) (prefixChars[3] ^ 0x16);
          prefixChars[16] = (char) (prefixChars[5] ^ 0x53);
          String prefix = new String(prefixChars).intern();
          String packageName = context.getPackageName();
          char[] separatorChars = new char[5];
          separatorChars[2] = (char) (0xffffa09b ^ 0xffffa0fa);
          separatorChars[4] = (char) (separatorChars[2] ^ 0x4e);
          separatorChars[3] = (char) (separatorChars[4] ^ 0x58);
          separatorChars[1] = (char) (separatorChars[3] ^ 5);
          separatorChars[0] = (char) (separatorChars[3] ^ 0x58);
          sound = Uri.parse(prefix + packageName + new String(separatorChars).intern() + payload.soundName);
        }
      } else {
        sound = Settings.System.DEFAULT_NOTIFICATION_URI;
      }

      // A channel named in the payload always takes priority; the per-type fallback applies only
      // when the payload has none.
      String channelId = payload.channelId;
      if (channelId == null) {
        channelId = getChannelId(message.type);
      }

      // Auto-cancel dismisses the notification when it is tapped. The content intent is the
      // one-shot launch intent built above, so it opens the app with the payload extras.
      NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
              .setSmallIcon(payload.smallIcon)
              .setContentTitle(payload.title)
              .setContentText(payload.text)
              .setAutoCancel(true)
              .setContentIntent(pendingIntent)
              .setSound(sound);
      // Posting under the message id as the tag with id 0 replaces any earlier notification for
      // the same message. This is the same pair the cancellation helpers use to remove it.
      notificationManager.notify(message.messageId, 0, notificationBuilder.build());
    }
  }

  /**
   * Returns false only when neither parser recognizes the payload. It returns true both after
   * dispatching and after a parse failure, so true means the payload was claimed here, not that it
   * was handled successfully.
   */
  @Override
  public boolean handlePush(NotificationPayload payload, Context context) {
    try {
      // The payload is flattened to a string map, the same form handleData receives, so both entry
      // points share one parser choice.
      NotificationMessage message = parseMessage(payload.toMap());
      if (message == null) {
        return false;
      }

      dispatchMessage(payload, message, context);

      return true;

    } catch (MessageParseException e) {
      // On a parse failure, the exception message is logged under a tag built from character
      // tables, and the payload is still reported as claimed.
      char[] argChars = new char[8];
      argChars[3] = (char) (0x5a0f ^ 0x5a7d);
      argChars[1] = (char) (argChars[3] ^ 0x37);
      argChars[0] = (char) (argChars[3] ^ 0x52);
      argChars[7] = (char) (argChars[1] ^ 0x65);
      argChars[5] = (char) (argChars[7] ^ 0x52);
      argChars[6] = (char) (argChars[0] ^ 0x1a);
      argChars[2] = (char) (argChars[0] ^ 0x52);
      argChars[4] = (char) (argChars[1] ^ 0x2a);
      char[] messageChars = new char[36];
      messageChars[28] = (char) (0x3ebf ^ 0x3ed6);
      messageChars[3] = (char) (messageChars[28] ^ 0xc);
      messageChars[29] = (char) (messageChars[28] ^ 0xa);
      messageChars[4] = (char) (messageChars[3] ^ 0xc);
      messageChars[6] = (char) (messageChars[29] ^ 6);
      messageChars[34] = (char) (messageChars[6] ^ 0xb);
      messageChars[31] = (char) (messageChars[29] ^ 0x17);
      messageChars[19] = (char) (messageChars[4] ^ 0xb);
      messageChars[24] = (char) (messageChars[29] ^ 0xc);
      messageChars[14] = (char) (messageChars[6] ^ 0xc);
      messageChars[12] = (char) (messageChars[31] ^ 0x15);
      messageChars[35] = (char) (messageChars[34] ^ 0x40);
      messageChars[33] = (char) (messageChars[12] ^ 0xe);
      messageChars[30] = (char) (messageChars[12] ^ 0);
      messageChars[20] = (char) (messageChars[33] ^ 3);
      messageChars[0] = (char) (messageChars[4] ^ 0x3b);
      messageChars[32] = (char) (messageChars[19] ^ 0xb);
      messageChars[16] = (char) (messageChars[30] ^ 0x41);
      messageChars[8] = (char) (messageChars[31] ^ 0x54);
      messageChars[1] = (char) (messageChars[4] ^ 0xc);
      messageChars[2] = (char) (messageChars[6] ^ 6);
      messageChars[22] = (char) (messageChars[33] ^ 0x4f);
      messageChars[27] = (char) (messageChars[12] ^ 7);
      messageChars[26] = (char) (messageChars[12] ^ 8);
      messageChars[7] = (char) (messageChars[6] ^ 1);
      messageChars[25] = (char) (messageChars[26] ^ 0x1d);
      messageChars[11] = (char) (messageChars[30] ^ 0x17);
      messageChars[9] = (char) (messageChars[25] ^ 0x1d);
      messageChars[17] = (char) (messageChars[22] ^ 0x75);
      messageChars[21] = (char) (messageChars[25] ^ 1);
      messageChars[23] = (char) (messageChars[17] ^ 0x3b);
      messageChars[18] = (char) (messageChars[31] ^ 0x1a);
      messageChars[15] = (char) (messageChars[30] ^ 5);
      messageChars[13] = (char) (messageChars[18] ^ 2);
      messageChars[5] = (char) (messageChars[1] ^ 0x13);
      messageChars[10] = (char) (messageChars[22] ^ 0x4e);
      Logger.log(LOG_TAG, new String(messageChars).intern(), new String(argChars).intern(), e.getMessage());
      return true;
    }
  }

  /**
   * Replaces any previously stored registration token.
   */
  @Override
  public void setRegistrationToken(@NonNull String registrationToken) {
    this.registrationToken = registrationToken;
  }

  /**
   * BACKGROUND and WILL_GO_BACKGROUND both clear the duplicate guard. A message with the same id
   * that arrives after the app returns is then handled again; every other state leaves the guard
   * as it is.
   */
  @Override
  public void onAppStateChanged(AppLifecycleState appLifecycleState) {
    if (appLifecycleState == AppLifecycleState.BACKGROUND || appLifecycleState == AppLifecycleState.WILL_GO_BACKGROUND) {
      // Goes through the singleton accessor rather than this. The registered listener is that same
      // singleton, so both refer to one object.
      RalderelNotificationApi.getOrCreateInstance().lastMessageId = null;
    }
  }

  /**
   * Same parse contract as handlePush: false means unrecognized, and true covers both a handled
   * message and a logged parse failure. The foreground route never posts a system notification.
   */
  @Override
  public boolean handleData(Map<String, String> data, Context context) {
    try {
      NotificationMessage message = parseMessage(data);
      if (message == null) {
        return false;
      }

      handleForegroundMessage(context, message);

      return true;
    } catch (MessageParseException e) {
      // A parse failure is logged with the exception message, and the map is still reported as
      // claimed.
      char[] argChars = new char[8];
      argChars[5] = (char) (0x7299 ^ 0x72eb);
      argChars[3] = (char) (argChars[5] ^ 0);
      argChars[7] = (char) (argChars[5] ^ 0x52);
      argChars[2] = (char) (argChars[3] ^ 0);
      argChars[0] = (char) (argChars[7] ^ 0);
      argChars[4] = (char) (argChars[3] ^ 0x1d);
      argChars[6] = (char) (argChars[0] ^ 0x1a);
      argChars[1] = (char) (argChars[7] ^ 0x65);
      char[] messageChars = new char[36];
      messageChars[1] = (char) (0xffff851e ^ 0xffff857b);
      messageChars[5] = (char) (messageChars[1] ^ 0x13);
      messageChars[14] = (char) (messageChars[5] ^ 0x1f);
      messageChars[15] = (char) (messageChars[14] ^ 0xd);
      messageChars[31] = (char) (messageChars[5] ^ 2);
      messageChars[25] = (char) (messageChars[5] ^ 2);
      messageChars[4] = (char) (messageChars[31] ^ 0x1d);
      messageChars[28] = (char) (messageChars[15] ^ 0xd);
      messageChars[0] = (char) (messageChars[31] ^ 0x26);
      messageChars[6] = (char) (messageChars[4] ^ 0xc);
      messageChars[26] = (char) (messageChars[0] ^ 0x3b);
      messageChars[32] = (char) (messageChars[1] ^ 0xc);
      messageChars[2] = (char) (messageChars[0] ^ 0x31);
      messageChars[8] = (char) (messageChars[26] ^ 0x49);
      messageChars[33] = (char) (messageChars[5] ^ 0x19);
      messageChars[21] = (char) (messageChars[2] ^ 0x16);
      messageChars[13] = (char) (messageChars[26] ^ 5);
      messageChars[35] = (char) (messageChars[4] ^ 0x47);
      messageChars[29] = (char) (messageChars[31] ^ 0x17);
      messageChars[9] = (char) (messageChars[21] ^ 0x1c);
      messageChars[24] = (char) (messageChars[0] ^ 0x3d);
      messageChars[17] = (char) (messageChars[2] ^ 0x36);
      messageChars[30] = (char) (messageChars[26] ^ 8);
      messageChars[3] = (char) (messageChars[4] ^ 0xc);
      messageChars[22] = (char) (messageChars[29] ^ 0x43);
      messageChars[16] = (char) (messageChars[29] ^ 0x43);
      messageChars[7] = (char) (messageChars[15] ^ 0);
      messageChars[34] = (char) (messageChars[9] ^ 7);
      messageChars[20] = (char) (messageChars[2] ^ 0xf);
      messageChars[18] = (char) (messageChars[9] ^ 7);
      messageChars[23] = (char) (messageChars[20] ^ 2);
      messageChars[10] = (char) (messageChars[6] ^ 0xb);
      messageChars[11] = (char) (messageChars[17] ^ 0x23);
      messageChars[19] = (char) (messageChars[34] ^ 0xc);
      messageChars[12] = (char) (messageChars[10] ^ 0xf);
      messageChars[27] = (char) (messageChars[32] ^ 0xf);
      Logger.log(LOG_TAG, new String(messageChars).intern(), new String(argChars).intern(), e.getMessage());
      return true;
    }
  }

  @Override
  public String getRegistrationToken() {
    return registrationToken;
  }

  @Override
  public void clearRegistrationToken() {
    this.registrationToken = null;
  }

  /**
   * Handles only the connection-state action; every other action is logged together with the whole
   * intent.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    // The compared action comes from receivedActionChars with its own constant key. It is built
    // anew on each broadcast and interned before the equals check.
    if (intent.getAction() != null && intent.getAction().equals(new String(receivedActionChars(-49 - 1228088560 ^ 0xc419eb9b)).intern())) {
      ConnectionState connectionState;
      try {
        char[] extraKeyChars = new char[8];
        extraKeyChars[4] = (char) (0xffffb376 ^ 0xffffb302);
        extraKeyChars[2] = (char) (extraKeyChars[4] ^ 3);
        extraKeyChars[6] = (char) (extraKeyChars[4] ^ 0);
        extraKeyChars[0] = (char) (extraKeyChars[2] ^ 0x19);
        extraKeyChars[5] = (char) (extraKeyChars[0] ^ 0xf);
        extraKeyChars[1] = (char) (extraKeyChars[2] ^ 0x12);
        extraKeyChars[7] = (char) (extraKeyChars[0] ^ 0xb);
        extraKeyChars[3] = (char) (extraKeyChars[7] ^ 0x36);
        // The state name is read from a string extra whose key comes from a character table. A
        // name that matches no ConnectionState constant makes valueOf throw, and that case is
        // mapped to ERROR.
        connectionState = ConnectionState.valueOf(intent.getStringExtra(new String(extraKeyChars).intern()));
      } catch (IllegalArgumentException ex) {
        connectionState = ConnectionState.ERROR;
      }
      // Only READY forwards the stored session id. ERROR and every other state return without
      // action.
      if (connectionState == ConnectionState.READY) {
        sendSessionId();
      }
      return;
    }
    // Any other action falls through to here: a log text and a tag argument are built from
    // character tables and logged with the unexpected intent.
    char[] argChars = new char[9];
    argChars[3] = (char) (0x42ff ^ 0x428b);
    argChars[5] = (char) (argChars[3] ^ 0x1a);
    argChars[6] = (char) (argChars[3] ^ 0);
    argChars[1] = (char) (argChars[6] ^ 0x3d);
    argChars[7] = (char) (argChars[3] ^ 0x4e);
    argChars[8] = (char) (argChars[5] ^ 0x4e);
    argChars[0] = (char) (argChars[8] ^ 0);
    argChars[4] = (char) (argChars[3] ^ 0x11);
    argChars[2] = (char) (argChars[4] ^ 0xb);
    char[] messageChars = new char[32];
    messageChars[27] = (char) (0xd31 ^ 0xd58);
    messageChars[2] = (char) (messageChars[27] ^ 2);
    messageChars[11] = (char) (messageChars[2] ^ 0xe);
    messageChars[8] = (char) (messageChars[11] ^ 0xc);
    messageChars[13] = (char) (messageChars[27] ^ 7);
    messageChars[6] = (char) (messageChars[13] ^ 0);
    messageChars[16] = (char) (messageChars[27] ^ 0x49);
    messageChars[14] = (char) (messageChars[8] ^ 8);
    messageChars[26] = (char) (messageChars[11] ^ 0);
    messageChars[17] = (char) (messageChars[8] ^ 0xc);
    messageChars[18] = (char) (messageChars[13] ^ 0x18);
    messageChars[31] = (char) (messageChars[8] ^ 0x48);
    messageChars[15] = (char) (messageChars[13] ^ 2);
    messageChars[21] = (char) (messageChars[27] ^ 0x1d);
    messageChars[22] = (char) (messageChars[6] ^ 0x4e);
    messageChars[28] = (char) (messageChars[6] ^ 0x18);
    messageChars[12] = (char) (messageChars[15] ^ 0x1e);
    messageChars[30] = (char) (messageChars[28] ^ 0x12);
    messageChars[9] = (char) (messageChars[22] ^ 0x4e);
    messageChars[7] = (char) (messageChars[31] ^ 1);
    messageChars[29] = (char) (messageChars[11] ^ 0);
    messageChars[25] = (char) (messageChars[22] ^ 0x43);
    messageChars[19] = (char) (messageChars[29] ^ 0);
    messageChars[3] = (char) (messageChars[19] ^ 0xb);
    messageChars[24] = (char) (messageChars[25] ^ 6);
    messageChars[5] = (char) (messageChars[29] ^ 0x12);
    messageChars[20] = (char) (messageChars[28] ^ 0x18);
    messageChars[0] = (char) (messageChars[25] ^ 0x36);
    messageChars[10] = (char) (messageChars[15] ^ 0x18);
    messageChars[4] = (char) (messageChars[7] ^ 0x4f);
    messageChars[1] = (char) (messageChars[19] ^ 0xb);
    messageChars[23] = (char) (messageChars[9] ^ 0x1c);
    Logger.log(LOG_TAG, new String(messageChars).intern(), new String(argChars).intern(), intent);
  }

  // Builds the characters of the action that onReceive handles, derived from the given key.
  private char[] receivedActionChars(int key) {
    char[] chars = new char[44];
    // Only this element reads the key. Every other element is a XOR chain that leads back to it,
    // so changing the key shifts every character of the result.
    chars[22] = (char) (0x312a ^ key);
    chars[21] = (char) (chars[22] ^ 0xb);
    chars[3] = (char) (chars[22] ^ 0x40);
    chars[34] = (char) (chars[3] ^ 0x5a);
    chars[24] = (char) (chars[22] ^ 0x40);
    chars[8] = (char) (chars[22] ^ 0x1b);
    chars[33] = (char) (chars[3] ^ 0x7d);
    chars[30] = (char) (chars[3] ^ 0x6f);
    chars[28] = (char) (chars[22] ^ 2);
    chars[23] = (char) (chars[30] ^ 0x35);
    chars[5] = (char) (chars[24] ^ 0x40);
    chars[41] = (char) (chars[8] ^ 0x1b);
    chars[13] = (char) (chars[30] ^ 0x24);
    chars[1] = (char) (chars[5] ^ 1);
    chars[16] = (char) (chars[21] ^ 4);
    chars[38] = (char) (chars[3] ^ 0x6d);
    chars[26] = (char) (chars[41] ^ 0);
    chars[9] = (char) (chars[30] ^ 0x6f);
    chars[39] = (char) (chars[26] ^ 6);
    chars[6] = (char) (chars[26] ^ 0xc);
    chars[31] = (char) (chars[1] ^ 0x1f);
    chars[19] = (char) (chars[38] ^ 0x26);
    chars[4] = (char) (chars[30] ^ 0x34);
    chars[10] = (char) (chars[22] ^ 7);
    chars[12] = (char) (chars[6] ^ 0x16);
    chars[27] = (char) (chars[21] ^ 7);
    chars[35] = (char) (chars[41] ^ 0xf);
    chars[32] = (char) (chars[10] ^ 0);
    chars[29] = (char) (chars[4] ^ 0);
    chars[37] = (char) (chars[23] ^ 0x11);
    chars[40] = (char) (chars[8] ^ 0x14);
    chars[17] = (char) (chars[6] ^ 0xe);
    chars[43] = (char) (chars[8] ^ 0x10);
    chars[36] = (char) (chars[26] ^ 0x1a);
    chars[42] = (char) (chars[4] ^ 0x12);
    chars[14] = (char) (chars[16] ^ 0x13);
    chars[2] = (char) (chars[31] ^ 0x1d);
    chars[0] = (char) (chars[29] ^ 0x16);
    chars[18] = (char) (chars[32] ^ 0x47);
    chars[7] = (char) (chars[32] ^ 5);
    chars[11] = (char) (chars[14] ^ 0x1c);
    chars[25] = (char) (chars[32] ^ 0x3c);
    chars[20] = (char) (chars[29] ^ 3);
    chars[15] = (char) (chars[12] ^ 0x1a);
    return chars;
  }

  // Builds the characters of the action registered in the intent filter, derived from the given key.
  private static char[] filterActionChars(int key) {
    char[] chars = new char[44];
    // As in the receiving variant, only this seed element depends on the key. All 44 characters
    // then follow by XOR, each from an element already assigned.
    chars[32] = (char) (0x3c37 ^ key);
    chars[26] = (char) (chars[32] ^ 7);
    chars[16] = (char) (chars[26] ^ 0xf);
    chars[30] = (char) (chars[26] ^ 0x2f);
    chars[14] = (char) (chars[32] ^ 0x1b);
    chars[42] = (char) (chars[26] ^ 9);
    chars[12] = (char) (chars[42] ^ 0x13);
    chars[6] = (char) (chars[30] ^ 0x23);
    chars[38] = (char) (chars[32] ^ 0x2a);
    chars[22] = (char) (chars[30] ^ 0x2f);
    chars[10] = (char) (chars[38] ^ 0x2a);
    chars[19] = (char) (chars[16] ^ 4);
    chars[28] = (char) (chars[12] ^ 0x18);
    chars[20] = (char) (chars[19] ^ 0x13);
    chars[23] = (char) (chars[22] ^ 0x1a);
    chars[29] = (char) (chars[30] ^ 0x34);
    chars[4] = (char) (chars[26] ^ 0x1b);
    chars[33] = (char) (chars[16] ^ 0x32);
    chars[13] = (char) (chars[6] ^ 7);
    chars[11] = (char) (chars[38] ^ 0x2d);
    chars[41] = (char) (chars[12] ^ 0x1a);
    chars[2] = (char) (chars[32] ^ 4);
    chars[17] = (char) (chars[19] ^ 9);
    chars[31] = (char) (chars[22] ^ 0x1e);
    chars[5] = (char) (chars[22] ^ 0);
    chars[24] = (char) (chars[20] ^ 0x58);
    chars[8] = (char) (chars[42] ^ 0x12);
    chars[34] = (char) (chars[6] ^ 0x16);
    chars[21] = (char) (chars[29] ^ 0x10);
    chars[15] = (char) (chars[21] ^ 0xb);
    chars[27] = (char) (chars[19] ^ 7);
    chars[3] = (char) (chars[38] ^ 0x6d);
    chars[37] = (char) (chars[16] ^ 4);
    chars[40] = (char) (chars[10] ^ 8);
    chars[35] = (char) (chars[27] ^ 3);
    chars[36] = (char) (chars[40] ^ 0x15);
    chars[18] = (char) (chars[31] ^ 0x5e);
    chars[9] = (char) (chars[40] ^ 0x4f);
    chars[7] = (char) (chars[14] ^ 0x1e);
    chars[1] = (char) (chars[34] ^ 0x1b);
    chars[25] = (char) (chars[16] ^ 0x34);
    chars[43] = (char) (chars[25] ^ 0x30);
    chars[39] = (char) (chars[43] ^ 0xd);
    chars[0] = (char) (chars[34] ^ 0x17);
    return chars;
  }
}
