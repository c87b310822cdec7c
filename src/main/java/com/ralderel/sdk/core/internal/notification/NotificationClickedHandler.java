/*
 * Turns a tapped notification's extras into app actions and remembers state about the last handled
 * notification. The static handleClick converts the Bundle to a map. If the map has a payload and
 * a token, it goes to the targeted handler; if not, the shared instance from
 * ApplicationProviderUtil tries to build and dispatch a typed notification; and if that yields
 * nothing, the bundle is treated as a call intent. Handled notifications are skipped when their
 * channel id matches the last one seen. That memory is cleared when the app state listener reports
 * the app going to the background.
 */
package com.ralderel.sdk.core.internal.notification;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.internal.model.EDeviceApplicationState;
import com.ralderel.sdk.core.internal.notification.call.IncomingCallNotificationHandlerKt;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedAction;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedNotificationHandlerKt;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.IApplicationStateListener;
import com.ralderel.sdk.core.internal.utils.IApplicationStateProvider;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.model.UiVisibilityRequestModel;
import com.ralderel.sdk.core.ui.RalderelUiRequestReason;

import java.util.Map;
import java.util.Objects;

public class NotificationClickedHandler implements IApplicationStateListener {
  private static final String TAG = "NotificationClickedHandler";
  /**
   * Holds the body of the most recently handled notification, or a value given through
   * setPendingText. It stays set until clearPendingText is called, and going to the background
   * does not clear it.
   */
  private String pendingText;
  /**
   * This is the key used to skip duplicate notifications. It starts as null and is reset to null
   * in onAppStateChanged.
   */
  private String lastChannelId;
  /**
   * Within this class the field is only stored and returned through its setter and getter.
   */
  private TargetedAction.AcceptAction acceptAction;

  private NotificationClickedHandler(){

  }

  /**
   * The constructor registers this instance with the provider, so the provider keeps a reference
   * to it and calls onAppStateChanged on state changes.
   */
  public NotificationClickedHandler(IApplicationStateProvider provider) {
    provider.addApplicationStateListener(this);
  }

  /**
   * A null bundle is ignored. When a payload is present, a token is also required, and if the
   * token is missing nothing else happens: neither the typed-notification path nor the call path
   * is tried.
   */
  public static void handleClick(Bundle bundle) {
    if (null != bundle) {
      Map<String, String> map = RalderelNotificationHelper.bundleToMap(bundle);
      // The lookup key is assembled by a chain of XORs. Each line depends on a slot filled before
      // it, so the order must be kept.
      char[] payloadKeyChars = new char[13];
      payloadKeyChars[1] = (char) (0xffff9cbc ^ 0xffff9cdd);
      payloadKeyChars[12] = (char) (payloadKeyChars[1] ^ 0xf);
      payloadKeyChars[10] = (char) (payloadKeyChars[12] ^ 7);
      payloadKeyChars[9] = (char) (payloadKeyChars[10] ^ 0x1d);
      payloadKeyChars[6] = (char) (payloadKeyChars[10] ^ 0x36);
      payloadKeyChars[7] = (char) (payloadKeyChars[9] ^ 0x15);
      payloadKeyChars[4] = (char) (payloadKeyChars[6] ^ 0x3a);
      payloadKeyChars[8] = (char) (payloadKeyChars[12] ^ 0xd);
      payloadKeyChars[11] = (char) (payloadKeyChars[9] ^ 0x1b);
      payloadKeyChars[2] = (char) (payloadKeyChars[1] ^ 0x13);
      payloadKeyChars[3] = (char) (payloadKeyChars[7] ^ 6);
      payloadKeyChars[0] = (char) (payloadKeyChars[4] ^ 0x11);
      payloadKeyChars[5] = (char) (payloadKeyChars[10] ^ 0x1d);
      // bundleToMap's result is used as a plain String-to-String map, and a missing key gives null
      // here.
      String payload = map.get(new String(payloadKeyChars).intern());

      if (payload != null) {
        // The token key is built in the same order-dependent way as the payload key above.
        char[] tokenKeyChars = new char[11];
        tokenKeyChars[2] = (char) (0x2182 ^ 0x21f0);
        tokenKeyChars[3] = (char) (tokenKeyChars[2] ^ 0x15);
        tokenKeyChars[8] = (char) (tokenKeyChars[2] ^ 0x13);
        tokenKeyChars[9] = (char) (tokenKeyChars[2] ^ 6);
        tokenKeyChars[6] = (char) (tokenKeyChars[3] ^ 0x38);
        tokenKeyChars[10] = (char) (tokenKeyChars[6] ^ 0x3e);
        tokenKeyChars[4] = (char) (tokenKeyChars[3] ^ 2);
        tokenKeyChars[1] = (char) (tokenKeyChars[2] ^ 0x13);
        tokenKeyChars[7] = (char) (tokenKeyChars[10] ^ 5);
        tokenKeyChars[5] = (char) (tokenKeyChars[3] ^ 0x13);
        tokenKeyChars[0] = (char) (tokenKeyChars[8] ^ 0x15);
        String payloadToken = map.get(new String(tokenKeyChars).intern());

        if (payloadToken != null) {
          TargetedNotificationHandlerKt.processPayload(payload, payloadToken);
        }

      } else if (!ApplicationProviderUtil.getNotificationClickedHandler().handleNotificationData(map)){
        // This is reached only when handleNotificationData returns false, which happens only when
        // createNotification returned null. Data that fails validation returns true and so never
        // arrives here.
        IncomingCallNotificationHandlerKt.processCallIntent(bundle);
      }
    }
  }

  /**
   * Objects.equals treats two nulls as equal. So while lastChannelId is null, which is its
   * starting value and its value after going to the background, a notification with a null
   * channelId returns early here. Example: two taps in a row on notifications with channelId "c1"
   * mean the second returns before pendingText or the UI are touched.
   */
  private void handleNotification(AbstractNotification notification) {
    // the same notification is handled only once
    if (Objects.equals(lastChannelId, notification.channelId)) {
      return;
    }
    // These two fields are updated before the switch, so they change for every type, including
    // READ_MESSAGE, REVOKE_CALL and unknown types.
    lastChannelId = notification.channelId;
    pendingText = notification.body;

    // Switching on an enum throws NullPointerException if notification.type is null. The three
    // call and message cases each use the body as the conversation id and request the UI with the
    // matching reason.
    switch (notification.type) {
      case INCOMING_CALL:
        ApiObservable.setConversationId(notification.body);
        ApiObservable.requestUiVisibility(new UiVisibilityRequestModel(RalderelUiRequestReason.INCOMING_CALL, notification.body, true));
        break;
      case MISSED_CALL:
        ApiObservable.setConversationId(notification.body);
        ApiObservable.requestUiVisibility(new UiVisibilityRequestModel(RalderelUiRequestReason.MISSED_CALL, notification.body, true));
        break;
      case NEW_MESSAGE:
        ApiObservable.setConversationId(notification.body);
        ApiObservable.requestUiVisibility(new UiVisibilityRequestModel(RalderelUiRequestReason.NEW_MESSAGES, notification.body, true));
        break;
      // These two types do nothing here beyond the bookkeeping done above the switch.
      case READ_MESSAGE:
      case REVOKE_CALL:
        break;
      // For any other type, a warning is logged with two arguments: a label built from chars and
      // the unhandled type.
      default: {
        Object[] logArgs = new Object[2];
        char[] argChars = new char[7];
        argChars[0] = (char) (0x549d ^ 0x54bd);
        argChars[4] = (char) (argChars[0] ^ 0x45);
        argChars[2] = (char) (argChars[4] ^ 0x1c);
        argChars[3] = (char) (argChars[2] ^ 9);
        argChars[5] = (char) (argChars[4] ^ 0x5f);
        argChars[6] = (char) (argChars[5] ^ 0x1a);
        argChars[1] = (char) (argChars[4] ^ 0x31);
        logArgs[0] = new String(argChars).intern();
        logArgs[1] = notification.type;
        char[] messageChars = new char[45];
        // The message is filled by seeding slot 23 and deriving every other slot from slots
        // assigned before it, so the statements must stay in this order.
        messageChars[23] = (char) (0x7ce8 ^ 0x7c87);
        messageChars[18] = (char) (messageChars[23] ^ 0x4f);
        messageChars[28] = (char) (messageChars[18] ^ 0x4f);
        messageChars[25] = (char) (messageChars[18] ^ 0x4e);
        messageChars[39] = (char) (messageChars[18] ^ 0);
        messageChars[27] = (char) (messageChars[23] ^ 1);
        messageChars[20] = (char) (messageChars[39] ^ 0x4e);
        messageChars[6] = (char) (messageChars[23] ^ 0xe);
        messageChars[11] = (char) (messageChars[6] ^ 4);
        messageChars[15] = (char) (messageChars[25] ^ 0x18);
        messageChars[21] = (char) (messageChars[11] ^ 0xe);
        messageChars[3] = (char) (messageChars[21] ^ 2);
        messageChars[13] = (char) (messageChars[11] ^ 0);
        messageChars[35] = (char) (messageChars[11] ^ 0x11);
        messageChars[33] = (char) (messageChars[18] ^ 0x43);
        messageChars[44] = (char) (messageChars[39] ^ 0xe);
        messageChars[0] = (char) (messageChars[28] ^ 0x47);
        messageChars[12] = (char) (messageChars[44] ^ 0x4d);
        messageChars[8] = (char) (messageChars[20] ^ 0x47);
        messageChars[38] = (char) (messageChars[11] ^ 0xb);
        messageChars[36] = (char) (messageChars[18] ^ 0x49);
        messageChars[43] = (char) (messageChars[20] ^ 0xb);
        messageChars[16] = (char) (messageChars[38] ^ 0xb);
        messageChars[40] = (char) (messageChars[23] ^ 0x1b);
        messageChars[37] = (char) (messageChars[12] ^ 0xc);
        messageChars[34] = (char) (messageChars[18] ^ 0x41);
        messageChars[24] = (char) (messageChars[38] ^ 0x19);
        messageChars[32] = (char) (messageChars[37] ^ 6);
        messageChars[26] = (char) (messageChars[36] ^ 0x49);
        messageChars[29] = (char) (messageChars[35] ^ 0);
        messageChars[1] = (char) (messageChars[38] ^ 0x27);
        messageChars[42] = (char) (messageChars[11] ^ 0x15);
        messageChars[30] = (char) (messageChars[23] ^ 6);
        messageChars[10] = (char) (messageChars[13] ^ 0x37);
        messageChars[19] = (char) (messageChars[33] ^ 0x16);
        messageChars[4] = (char) (messageChars[26] ^ 0x54);
        messageChars[31] = (char) (messageChars[28] ^ 9);
        messageChars[7] = (char) (messageChars[34] ^ 0xd);
        messageChars[17] = (char) (messageChars[44] ^ 0x4a);
        messageChars[5] = (char) (messageChars[21] ^ 2);
        messageChars[2] = (char) (messageChars[18] ^ 0x4e);
        messageChars[41] = (char) (messageChars[15] ^ 0xf);
        messageChars[9] = (char) (messageChars[2] ^ 0x4e);
        messageChars[22] = (char) (messageChars[28] ^ 1);
        messageChars[14] = (char) (messageChars[41] ^ 0x10);
        Logger.logWarningMessage(TAG, new String(messageChars).intern(), logArgs);
        break;
      }
    }
  }

  public void clearPendingText() {
    pendingText = null;
  }

  public String getPendingText() {
    return pendingText;
  }

  public TargetedAction.AcceptAction getAcceptAction() {
    return acceptAction;
  }

  /**
   * Returns false only when createNotification returns null. It returns true both when the
   * notification was dispatched and when validation threw InvalidRalderelNotificationException.
   * Any other exception propagates to the caller.
   */
  public boolean handleNotificationData(Map<String, String> data) {
    try {
      AbstractNotification notification = NotificationHelper.createNotification(data);
      if (notification == null) {
        return false;
      }
      handleNotification(notification);
      return true;
    } catch (InvalidRalderelNotificationException e) {
      // The log arguments are a label built from chars and the exception's message.
      Object[] logArgs = new Object[2];
      char[] argChars = new char[8];
      argChars[0] = (char) (0xffffe402 ^ 0xffffe422);
      argChars[6] = (char) (argChars[0] ^ 0x1a);
      argChars[7] = (char) (argChars[0] ^ 0);
      argChars[5] = (char) (argChars[7] ^ 0x52);
      argChars[3] = (char) (argChars[5] ^ 0);
      argChars[1] = (char) (argChars[7] ^ 0x65);
      argChars[4] = (char) (argChars[6] ^ 0x55);
      argChars[2] = (char) (argChars[3] ^ 0);
      logArgs[0] = new String(argChars).intern();
      logArgs[1] = e.getMessage();
      char[] messageChars = new char[36];
      // The log message text is built from slot 19 outward by chained XORs, each using a slot set
      // earlier.
      messageChars[19] = (char) (0xffffe162 ^ 0xffffe100);
      messageChars[13] = (char) (messageChars[19] ^ 0xe);
      messageChars[30] = (char) (messageChars[13] ^ 0xd);
      messageChars[31] = (char) (messageChars[19] ^ 0x16);
      messageChars[9] = (char) (messageChars[13] ^ 5);
      messageChars[8] = (char) (messageChars[9] ^ 0x49);
      messageChars[11] = (char) (messageChars[31] ^ 2);
      messageChars[4] = (char) (messageChars[19] ^ 0xb);
      messageChars[23] = (char) (messageChars[19] ^ 0xc);
      messageChars[6] = (char) (messageChars[4] ^ 0xc);
      messageChars[2] = (char) (messageChars[30] ^ 2);
      messageChars[21] = (char) (messageChars[31] ^ 1);
      messageChars[32] = (char) (messageChars[23] ^ 7);
      messageChars[29] = (char) (messageChars[6] ^ 6);
      messageChars[24] = (char) (messageChars[9] ^ 6);
      messageChars[16] = (char) (messageChars[31] ^ 0x54);
      messageChars[26] = (char) (messageChars[31] ^ 0x1d);
      messageChars[28] = (char) (messageChars[31] ^ 0x1d);
      messageChars[25] = (char) (messageChars[11] ^ 2);
      messageChars[3] = (char) (messageChars[29] ^ 6);
      messageChars[12] = (char) (messageChars[16] ^ 0x41);
      messageChars[33] = (char) (messageChars[6] ^ 0xa);
      messageChars[0] = (char) (messageChars[19] ^ 0x30);
      messageChars[18] = (char) (messageChars[19] ^ 0xc);
      messageChars[7] = (char) (messageChars[9] ^ 0xd);
      messageChars[34] = (char) (messageChars[21] ^ 0x1b);
      messageChars[20] = (char) (messageChars[9] ^ 5);
      messageChars[27] = (char) (messageChars[32] ^ 0xf);
      messageChars[1] = (char) (messageChars[28] ^ 0xc);
      messageChars[5] = (char) (messageChars[6] ^ 0x13);
      messageChars[14] = (char) (messageChars[1] ^ 0xc);
      messageChars[22] = (char) (messageChars[8] ^ 0);
      messageChars[35] = (char) (messageChars[29] ^ 0x4d);
      messageChars[15] = (char) (messageChars[2] ^ 7);
      messageChars[10] = (char) (messageChars[5] ^ 0x18);
      messageChars[17] = (char) (messageChars[29] ^ 0x36);
      Logger.logWarningMessage(TAG, new String(messageChars).intern(), logArgs);
      // Returning true here stops handleClick from falling back to processCallIntent for data that
      // was recognised but invalid.
      return true;
    }
  }

  public void setPendingText(@NonNull String pendingText) {
    this.pendingText = pendingText;
  }

  /**
   * The stored action is returned unchanged by getAcceptAction and is not cleared anywhere in this
   * class.
   */
  public void setAcceptAction(@NonNull TargetedAction.AcceptAction acceptAction) {
    this.acceptAction = acceptAction;
  }

  @Override
  public void onAppStateChanged(EDeviceApplicationState appState) {
    // Forgetting the last channel id once the app leaves the foreground lets a notification with
    // the same channel id be handled again on the next tap.
    if (appState == EDeviceApplicationState.BACKGROUND || appState == EDeviceApplicationState.WILL_GO_BACKGROUND) {
      lastChannelId = null;
    }
  }
}
