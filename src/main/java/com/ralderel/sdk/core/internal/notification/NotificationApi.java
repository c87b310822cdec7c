/*
 * Turns a push payload into notification work. shouldShow converts the payload's data map into a
 * typed AbstractNotification through NotificationHelper and passes it to dispatchNotification,
 * which runs routeNotification and then handleNotificationType. By type, the class posts
 * notifications, emits ids on the incoming call service's stop signal, hands calls to
 * showIncomingCall, runs or offers targeted actions, and cancels notifications posted earlier.
 * showNotification and showActionNotification post under a key made of a tag plus that tag's
 * hashCode, and the cancel paths rebuild the same key. An optional core provider decides whether
 * an incoming call is shown, and it receives the session id each time its state becomes READY.
 */
package com.ralderel.sdk.core.internal.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.model.ERalderelClientState;
import com.ralderel.sdk.core.internal.notification.call.CallNotificationHelper;
import com.ralderel.sdk.core.internal.notification.call.IncomingCallNotificationHandlerKt;
import com.ralderel.sdk.core.internal.notification.call.IncomingCallService;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedActionActivity;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedNotificationHandlerKt;
import com.ralderel.sdk.core.internal.notification.targeted.TargetedNotificationService;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.observable.ApiState;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.JsonUtils;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.notification.RalderelNotification;
import com.ralderel.sdk.core.notification.RalderelNotificationApi;

import java.util.Map;
import java.util.Optional;

import io.reactivex.rxjava3.disposables.Disposable;

import org.apache.commons.lang3.StringUtils;

/**
 * Turns push data into notification actions. shouldShow parses the data, routeNotification posts
 * or forwards by ENotificationType, and handleNotificationType cancels revoked calls and read
 * messages. The channel ids set through the RalderelNotificationApi setters are kept here.
 */
public class NotificationApi implements RalderelNotificationApi {

  /**
   * The tag for every Logger call in this class. getSimpleName gives the bare class name, without
   * the package.
   */
  private final String logTag = NotificationApi.class.getSimpleName();

  /**
   * Channel ids set through the RalderelNotificationApi methods: newMessageTag by setChannelName,
   * incomingCallTag by cancelNotification and missedCallTag by clearNotifications. Each stays null
   * until its setter stores a value.
   */
  private String newMessageTag;
  private String incomingCallTag;
  /**
   * Passed to the core API module's setSessionId each time the provider reports READY. The class
   * shown here only reads it.
   */
  private String sessionId;
  private String missedCallTag;

  /**
   * Empty until setCoreProvider supplies a provider. shouldShowIncomingCall reads it through
   * Optional chains that fall back to true when it is empty.
   */
  private Optional<ICoreProvider> coreProvider = Optional.empty();

  /**
   * The subscription to the current provider's API state. setCoreProvider disposes it before
   * replacing the provider, so no more than one provider is observed at a time.
   */
  private Disposable providerSubscription;

  /**
   * Used as a filter in shouldShowIncomingCall. A provider passes only when its conversation is
   * not open, so an open conversation skips the session comparison and the result falls back to
   * true.
   */
  private static boolean isProviderNotReady(ICoreProvider provider) {
    return !provider.isConversationOpen();
  }

  /**
   * Raw Optional around the conversation id, which may be null. isDifferentSession later casts the
   * held value to String.
   */
  private static Optional findProviderSession(ICoreProvider provider) {
    return Optional.ofNullable(
        provider
            .getConversationApiModule()
            .getConversationId());
  }

  /**
   * The caller filters with Optional::isPresent first, so get() has a value here. The result is
   * true when the conversation id differs from the call id. For example, "c1" against "c1" gives
   * false.
   */
  private static Boolean isDifferentSession(String callId, Optional optional) {
    String sessionId = (String) optional.get();
    return !sessionId.equals(callId);
  }

  /**
   * True when the provider's view reports that the UI is not visible. This lets the call be shown
   * even when its conversation matches.
   */
  private static Boolean isUiNotVisible(ICoreProvider provider) {
    return !provider.getView().getIsUiVisibleValue();
  }

  /**
   * Called from handleNotificationType for READ_MESSAGE. routeNotification posts nothing for that
   * type, so this call can only remove a notification that an earlier push posted under the same
   * body tag.
   */
  private void cancelReadMessage(Context context, AbstractNotification notification) {
    if (notification.icon == 0) {
      // Assembles the name that is passed to getSystemService. The result is cast to
      // NotificationManager.
      char[] chars = new char[12];
      chars[6] = (char) (0xffffef82 ^ 0xffffefe1);
      chars[5] = (char) (chars[6] ^ 0xa);
      chars[2] = (char) (chars[6] ^ 0x17);
      chars[4] = (char) (chars[6] ^ 5);
      chars[7] = (char) (chars[2] ^ 0x15);
      chars[9] = (char) (chars[5] ^ 0);
      chars[0] = (char) (chars[2] ^ 0x1a);
      chars[1] = (char) (chars[0] ^ 1);
      chars[11] = (char) (chars[0] ^ 0);
      chars[8] = (char) (chars[5] ^ 0x1d);
      chars[10] = (char) (chars[0] ^ 1);
      chars[3] = (char) (chars[5] ^ 0);
      NotificationManager notificationManager =
          (NotificationManager) context.getSystemService(new String(chars).intern());
      // Cancels only when notification.icon is 0; any other id leaves the notification posted. The
      // key must match the one showNotification posts under: the tag plus tag.hashCode().
      notificationManager.cancel(notification.body, notification.body.hashCode());
    }
  }

  /**
   * Runs for REVOKE_CALL after routeNotification has emitted the call id on the stop signal. It
   * removes any notification posted under the body tag: first with the hash id that
   * showNotification uses, then with id 0. Cancelling a key with nothing posted under it has no
   * effect.
   */
  private void cancelRevokedCall(Context context, AbstractNotification notification) {
    // Assembles the name passed to getSystemService. The result is cast to NotificationManager, as
    // in the other posting and cancelling methods.
    char[] chars = new char[12];
    chars[2] = (char) (0x793c ^ 0x7948);
    chars[9] = (char) (chars[2] ^ 0x1d);
    chars[11] = (char) (chars[9] ^ 7);
    chars[10] = (char) (chars[2] ^ 0x1b);
    chars[1] = (char) (chars[2] ^ 0x1b);
    chars[0] = (char) (chars[11] ^ 0);
    chars[7] = (char) (chars[0] ^ 0xf);
    chars[6] = (char) (chars[9] ^ 0xa);
    chars[3] = (char) (chars[9] ^ 0);
    chars[8] = (char) (chars[10] ^ 0x1b);
    chars[4] = (char) (chars[1] ^ 9);
    chars[5] = (char) (chars[2] ^ 0x1d);
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(new String(chars).intern());
    notificationManager.cancel(notification.body, notification.body.hashCode());
    // The same tag with id 0 is a separate key, so this second call clears a notification posted
    // under that tag with id 0 as well.
    notificationManager.cancel(notification.body, 0);
  }

  /**
   * Decides whether an incoming call is shown. It returns false only when a provider is set, its
   * conversation is not open, its conversation id equals callId, and its UI is visible. Every
   * other combination returns true.
   */
  private boolean shouldShowIncomingCall(String callId) {

    // The early exit covers the case of no provider and no answered call. With no provider, both
    // chains below also fall back to true.
    if (!coreProvider.isPresent() && !CallNotificationHelper.INSTANCE.isCallAnswered()) {
      return true;
    }

    // Trace: a provider with an open conversation is dropped by the first filter, giving true. A
    // closed conversation with a null id is dropped by isPresent, giving true. A closed
    // conversation with id "c1" and callId "c1" gives false.
    boolean differentSession =
        coreProvider
            .filter(NotificationApi::isProviderNotReady)
            .map(NotificationApi::findProviderSession)
            .filter(Optional::isPresent)
            .map(sessionIdOpt -> isDifferentSession(callId, sessionIdOpt))
            .orElse(true);

    // True when there is no provider or when the provider's UI is not visible. A false here only
    // matters when differentSession is also false.
    boolean hiddenConversationFragment =
        coreProvider
            .map(NotificationApi::isUiNotVisible)
            .orElse(true);

    // Example: a closed conversation with the same id and a visible UI gives false || false, so
    // the call is not shown. The same case with a hidden UI gives true.
    return differentSession || hiddenConversationFragment;
  }

  /**
   * Called from onStateChanged on READY. It does nothing when no provider is set.
   */
  private void sendSessionIfPresent() {
    coreProvider.ifPresent(this::sendSessionToCoreProvider);
  }

  /**
   * The null check skips the update when the provider has no core API module yet. sessionId is
   * forwarded as it stands, null included.
   */
  private void sendSessionToCoreProvider(ICoreProvider provider) {
    if (provider.getCoreApiModule() != null) {
      provider.getCoreApiModule().setSessionId(sessionId);
    }
  }

  /**
   * Gives the channel id used when the payload's getMessage() is null. MISSED_CALL has its own id,
   * INCOMING_CALL and REVOKE_CALL share one, and every other type shares a third. Each branch
   * builds its string from a fixed char table and interns it, so repeated calls return the same
   * instance.
   */
  private static synchronized String defaultChannelId(ENotificationType type) {
    switch (type) {
      case MISSED_CALL:
        {
          char[] chars = new char[12];
          chars[10] = (char) (0x5c6b ^ 0x5c27);
          chars[2] = (char) (chars[10] ^ 0x1f);
          chars[8] = (char) (chars[2] ^ 0x12);
          chars[3] = (char) (chars[2] ^ 0);
          chars[4] = (char) (chars[8] ^ 4);
          chars[6] = (char) (chars[10] ^ 0x13);
          chars[0] = (char) (chars[6] ^ 0x12);
          chars[9] = (char) (chars[4] ^ 9);
          chars[1] = (char) (chars[8] ^ 8);
          chars[11] = (char) (chars[1] ^ 0x1a);
          chars[5] = (char) (chars[4] ^ 1);
          chars[7] = (char) (chars[6] ^ 0x1c);
          return new String(chars).intern();
        }
      case INCOMING_CALL:
      case REVOKE_CALL:
        {
          char[] chars = new char[14];
          chars[7] = (char) (0xfffffb82 ^ 0xfffffbc5);
          chars[3] = (char) (chars[7] ^ 8);
          chars[12] = (char) (chars[7] ^ 0xb);
          chars[11] = (char) (chars[3] ^ 3);
          chars[4] = (char) (chars[11] ^ 1);
          chars[8] = (char) (chars[7] ^ 0x18);
          chars[1] = (char) (chars[8] ^ 0x11);
          chars[9] = (char) (chars[7] ^ 4);
          chars[2] = (char) (chars[1] ^ 0xd);
          chars[0] = (char) (chars[3] ^ 6);
          chars[10] = (char) (chars[2] ^ 2);
          chars[13] = (char) (chars[8] ^ 0xc);
          chars[5] = (char) (chars[7] ^ 0xe);
          chars[6] = (char) (chars[12] ^ 2);
          return new String(chars).intern();
        }
      default:
        {
          char[] chars = new char[12];
          chars[6] = (char) (0x311d ^ 0x314e);
          chars[4] = (char) (chars[6] ^ 0x1e);
          chars[3] = (char) (chars[4] ^ 0x12);
          chars[8] = (char) (chars[4] ^ 0xc);
          chars[9] = (char) (chars[3] ^ 0x18);
          chars[1] = (char) (chars[4] ^ 8);
          chars[7] = (char) (chars[9] ^ 0x14);
          chars[0] = (char) (chars[8] ^ 0xf);
          chars[10] = (char) (chars[7] ^ 0x16);
          chars[11] = (char) (chars[4] ^ 0x1e);
          chars[5] = (char) (chars[11] ^ 0x16);
          chars[2] = (char) (chars[3] ^ 8);
          return new String(chars).intern();
        }
    }
  }

  /**
   * Order: routeNotification may post for MISSED_CALL and NEW_MESSAGE. handleNotificationType then
   * cancels only for REVOKE_CALL and READ_MESSAGE, which routeNotification does not post for, so a
   * notification posted in this call is not cancelled by it.
   */
  private void dispatchNotification(
      RalderelNotification ralderelNotification,
      AbstractNotification notification,
      Context context) {
    routeNotification(ralderelNotification, notification, context);
    handleNotificationType(notification, context);
  }

  private void handleNotificationType(
      AbstractNotification notification, Context context) {
    // NEW_MESSAGE and INCOMING_CALL need nothing more after routing. Any type not named here,
    // MISSED_CALL and the forwarding and request types included, reaches default and logs a
    // warning carrying the type.
    switch (notification.type) {
      case REVOKE_CALL:
        cancelRevokedCall(context, notification);
        break;
      case READ_MESSAGE:
        cancelReadMessage(context, notification);
        break;
      case NEW_MESSAGE:
      case INCOMING_CALL:
        // do nothing
        break;
      default:
        {
          // The label string and notification.type are passed as the extra arguments to
          // logWarningMessage, alongside the message built below.
          char[] argChars = new char[7];
          argChars[2] = (char) (0x3630 ^ 0x3649);
          argChars[5] = (char) (argChars[2] ^ 0x43);
          argChars[6] = (char) (argChars[5] ^ 0x1a);
          argChars[1] = (char) (argChars[5] ^ 0x6e);
          argChars[0] = (char) (argChars[6] ^ 0);
          argChars[4] = (char) (argChars[1] ^ 0x31);
          argChars[3] = (char) (argChars[6] ^ 0x50);
          Object[] args = new Object[] {new String(argChars).intern(), notification.type};
          char[] chars = new char[44];
          chars[25] = (char) (0x1d1 ^ 0x1f1);
          chars[11] = (char) (chars[25] ^ 0x43);
          chars[6] = (char) (chars[25] ^ 0x53);
          chars[41] = (char) (chars[25] ^ 0x50);
          chars[40] = (char) (chars[41] ^ 9);
          chars[15] = (char) (chars[6] ^ 0x16);
          chars[42] = (char) (chars[15] ^ 0);
          chars[3] = (char) (chars[41] ^ 7);
          chars[26] = (char) (chars[15] ^ 0xb);
          chars[8] = (char) (chars[11] ^ 0x43);
          chars[30] = (char) (chars[42] ^ 3);
          chars[38] = (char) (chars[40] ^ 0x59);
          chars[4] = (char) (chars[8] ^ 0x41);
          chars[5] = (char) (chars[15] ^ 0x1c);
          chars[36] = (char) (chars[15] ^ 0xa);
          chars[43] = (char) (chars[6] ^ 0x5d);
          chars[21] = (char) (chars[8] ^ 0x4e);
          chars[34] = (char) (chars[15] ^ 0x11);
          chars[17] = (char) (chars[5] ^ 0x59);
          chars[22] = (char) (chars[36] ^ 0);
          chars[39] = (char) (chars[22] ^ 0x1b);
          chars[23] = (char) (chars[17] ^ 0x57);
          chars[24] = (char) (chars[22] ^ 1);
          chars[20] = (char) (chars[38] ^ 0x4b);
          chars[33] = (char) (chars[42] ^ 4);
          chars[35] = (char) (chars[25] ^ 0x49);
          chars[31] = (char) (chars[30] ^ 0xf);
          chars[16] = (char) (chars[4] ^ 5);
          chars[12] = (char) (chars[31] ^ 0xc);
          chars[2] = (char) (chars[20] ^ 7);
          chars[18] = (char) (chars[15] ^ 0x10);
          chars[28] = (char) (chars[24] ^ 0x1a);
          chars[7] = (char) (chars[42] ^ 0x4c);
          chars[1] = (char) (chars[30] ^ 0x27);
          chars[32] = (char) (chars[11] ^ 0);
          chars[19] = (char) (chars[16] ^ 0xa);
          chars[0] = (char) (chars[8] ^ 8);
          chars[10] = (char) (chars[5] ^ 0x1c);
          chars[29] = (char) (chars[16] ^ 0xd);
          chars[27] = (char) (chars[28] ^ 0x1b);
          chars[14] = (char) (chars[29] ^ 0x1f);
          chars[9] = (char) (chars[17] ^ 0x72);
          chars[37] = (char) (chars[41] ^ 0x1e);
          chars[13] = (char) (chars[42] ^ 0xc);
          Logger.logWarningMessage(logTag, new String(chars).intern(), args);
          break;
        }
    }
  }

  /**
   * Does the type-specific work. Each case casts to the subclass its type implies, and only the
   * INCOMING_CALL case catches a ClassCastException. A mismatched subclass under REVOKE_CALL or
   * MISSED_CALL propagates out of shouldShow.
   */
  private void routeNotification(
      RalderelNotification ralderelNotification, AbstractNotification notification, Context context) {
    switch (notification.type) {
      case REVOKE_CALL:
        RevokeCallNotification revokeCallNotification = (RevokeCallNotification) notification;
        // Emits the revoked call's id on IncomingCallService's stop signal, so whatever observes
        // that signal receives it before handleNotificationType cancels the posted notification.
        IncomingCallService.Companion.getStopSignal().onNext(revokeCallNotification.callId);
        break;
      case MISSED_CALL:
        MissedCallNotification missedCallNotification = (MissedCallNotification) notification;
        // For a missed call, the conversation id goes on the same stop signal, and the missed-call
        // notification is posted afterwards.
        IncomingCallService.Companion.getStopSignal().onNext(missedCallNotification.conversationId);
        showNotification(ralderelNotification, notification, context);
        break;
      case NEW_MESSAGE:
        showNotification(ralderelNotification, notification, context);
        break;
      case READ_MESSAGE:
        // Nothing is posted for a read message. Its removal happens in handleNotificationType
        // through cancelReadMessage.
        break;
      case CONVERSATION_FORWARDING:
      case INBOUND_REQUEST:
      case DEPUTY_DELEGATION:
      case CONVERSATION_INVITATION_REQUEST:
        {
          // Builds the data key for the navigation target. Its value becomes the tag for an action
          // notification, or the argument to handleTargetedAction.
          char[] keyChars = new char[9];
          keyChars[8] = (char) (0xffffd8f7 ^ 0xffffd893);
          keyChars[3] = (char) (keyChars[8] ^ 0x17);
          keyChars[0] = (char) (keyChars[8] ^ 9);
          keyChars[4] = (char) (keyChars[3] ^ 0x12);
          keyChars[2] = (char) (keyChars[0] ^ 0x1e);
          keyChars[6] = (char) (keyChars[8] ^ 1);
          keyChars[1] = (char) (keyChars[2] ^ 0x16);
          keyChars[5] = (char) (keyChars[1] ^ 2);
          keyChars[7] = (char) (keyChars[5] ^ 0x2e);
          String navigationTarget = ralderelNotification.getData().get(new String(keyChars).intern());
          // With a target present, a second data value decides the route. A direct action runs
          // handleTargetedAction at once and posts nothing. Anything else, a missing value
          // included, posts an action notification tagged with the target.
          if (navigationTarget != null) {
            char[] actionKeyChars = new char[21];
            actionKeyChars[13] = (char) (0xffffb38b ^ 0xffffb3e7);
            actionKeyChars[18] = (char) (actionKeyChars[13] ^ 0xd);
            actionKeyChars[11] = (char) (actionKeyChars[13] ^ 2);
            actionKeyChars[2] = (char) (actionKeyChars[18] ^ 0x15);
            actionKeyChars[19] = (char) (actionKeyChars[11] ^ 3);
            actionKeyChars[9] = (char) (actionKeyChars[19] ^ 4);
            actionKeyChars[0] = (char) (actionKeyChars[11] ^ 0);
            actionKeyChars[15] = (char) (actionKeyChars[0] ^ 0x1d);
            actionKeyChars[3] = (char) (actionKeyChars[15] ^ 0x1a);
            actionKeyChars[4] = (char) (actionKeyChars[3] ^ 0xf);
            actionKeyChars[8] = (char) (actionKeyChars[19] ^ 0x19);
            actionKeyChars[14] = (char) (actionKeyChars[9] ^ 8);
            actionKeyChars[16] = (char) (actionKeyChars[4] ^ 0x15);
            actionKeyChars[1] = (char) (actionKeyChars[11] ^ 1);
            actionKeyChars[17] = (char) (actionKeyChars[8] ^ 0x3a);
            actionKeyChars[7] = (char) (actionKeyChars[4] ^ 7);
            actionKeyChars[6] = (char) (actionKeyChars[3] ^ 0xa);
            actionKeyChars[5] = (char) (actionKeyChars[19] ^ 4);
            actionKeyChars[20] = (char) (actionKeyChars[8] ^ 0x11);
            actionKeyChars[10] = (char) (actionKeyChars[15] ^ 0x1c);
            actionKeyChars[12] = (char) (actionKeyChars[4] ^ 0x25);
            // isDirectAction returns false for null, so when the second key is absent the code
            // falls through to showActionNotification.
            if (isDirectAction(ralderelNotification.getData().get(new String(actionKeyChars).intern()))) {
              TargetedNotificationHandlerKt.handleTargetedAction(navigationTarget, context);
            } else {
              showActionNotification(navigationTarget, ralderelNotification, notification, context);
            }
          } else {
            // No navigation target means nothing is shown or run. The warning text has the type
            // appended by concatenation rather than passed as an argument.
            char[] chars = new char[62];
            chars[24] = (char) (0xffffe67c ^ 0xffffe608);
            chars[61] = (char) (chars[24] ^ 0x54);
            chars[29] = (char) (chars[61] ^ 0x41);
            chars[18] = (char) (chars[61] ^ 0x56);
            chars[58] = (char) (chars[29] ^ 0x11);
            chars[33] = (char) (chars[61] ^ 0x4e);
            chars[40] = (char) (chars[18] ^ 0x18);
            chars[48] = (char) (chars[58] ^ 3);
            chars[10] = (char) (chars[18] ^ 0x12);
            chars[20] = (char) (chars[40] ^ 0xa);
            chars[21] = (char) (chars[29] ^ 0x41);
            chars[13] = (char) (chars[33] ^ 0x3c);
            chars[53] = (char) (chars[61] ^ 0x44);
            chars[12] = (char) (chars[29] ^ 0x41);
            chars[36] = (char) (chars[33] ^ 7);
            chars[38] = (char) (chars[53] ^ 0xc);
            chars[22] = (char) (chars[36] ^ 7);
            chars[34] = (char) (chars[29] ^ 0x41);
            chars[56] = (char) (chars[18] ^ 0x22);
            chars[8] = (char) (chars[20] ^ 0x11);
            chars[54] = (char) (chars[13] ^ 0x7c);
            chars[23] = (char) (chars[20] ^ 0xb);
            chars[31] = (char) (chars[18] ^ 0x1f);
            chars[14] = (char) (chars[21] ^ 0x45);
            chars[52] = (char) (chars[31] ^ 0x20);
            chars[44] = (char) (chars[12] ^ 0);
            chars[27] = (char) (chars[44] ^ 0x49);
            chars[49] = (char) (chars[22] ^ 0xf);
            chars[60] = (char) (chars[18] ^ 0x4c);
            chars[39] = (char) (chars[14] ^ 0x45);
            chars[42] = (char) (chars[22] ^ 2);
            chars[1] = (char) (chars[31] ^ 0x2f);
            chars[50] = (char) (chars[1] ^ 0x21);
            chars[25] = (char) (chars[34] ^ 0x49);
            chars[26] = (char) (chars[13] ^ 0x34);
            chars[41] = (char) (chars[50] ^ 0x12);
            chars[46] = (char) (chars[42] ^ 9);
            chars[45] = (char) (chars[50] ^ 0xa);
            chars[11] = (char) (chars[12] ^ 9);
            chars[30] = (char) (chars[26] ^ 0x12);
            chars[4] = (char) (chars[44] ^ 0x45);
            chars[3] = (char) (chars[23] ^ 0x1d);
            chars[55] = (char) (chars[24] ^ 0x54);
            chars[16] = (char) (chars[13] ^ 0x37);
            chars[28] = (char) (chars[8] ^ 0x16);
            chars[6] = (char) (chars[40] ^ 0x1c);
            chars[35] = (char) (chars[20] ^ 0x13);
            chars[15] = (char) (chars[30] ^ 0x17);
            chars[9] = (char) (chars[40] ^ 0);
            chars[51] = (char) (chars[39] ^ 0x45);
            chars[37] = (char) (chars[11] ^ 0x5d);
            chars[2] = (char) (chars[13] ^ 0x3d);
            chars[43] = (char) (chars[8] ^ 0x19);
            chars[17] = (char) (chars[60] ^ 0x53);
            chars[19] = (char) (chars[1] ^ 0x23);
            chars[5] = (char) (chars[30] ^ 0x13);
            chars[47] = (char) (chars[30] ^ 7);
            chars[7] = (char) (chars[52] ^ 0x26);
            chars[0] = (char) (chars[14] ^ 0x4d);
            chars[59] = (char) (chars[6] ^ 0x17);
            chars[57] = (char) (chars[2] ^ 0x16);
            chars[32] = (char) (chars[0] ^ 0x47);
            Logger.logWarningMessage(logTag, new String(chars).intern() + notification.type);
          }
          break;
        }
      case INCOMING_CALL:
        // The cast and the show decision share one try. A payload typed INCOMING_CALL that did not
        // produce an IncomingCallNotification is logged as an error, and nothing is shown.
        try {
          IncomingCallNotification incomingCallNotification =
              (IncomingCallNotification) notification;
          // showIncomingCall runs only when shouldShowIncomingCall allows it. Otherwise the push
          // is dropped without a log entry.
          if (shouldShowIncomingCall(incomingCallNotification.callId)) {
            IncomingCallNotificationHandlerKt.showIncomingCall(incomingCallNotification, context);
          }
        } catch (ClassCastException exception) {
          char[] chars = new char[40];
          chars[26] = (char) (0x5acb ^ 0x5aa2);
          chars[10] = (char) (chars[26] ^ 0x1b);
          chars[22] = (char) (chars[10] ^ 0x52);
          chars[1] = (char) (chars[10] ^ 0x17);
          chars[30] = (char) (chars[10] ^ 0x13);
          chars[14] = (char) (chars[10] ^ 0x52);
          chars[21] = (char) (chars[14] ^ 0x46);
          chars[3] = (char) (chars[1] ^ 0);
          chars[2] = (char) (chars[26] ^ 0xa);
          chars[39] = (char) (chars[1] ^ 0x45);
          chars[8] = (char) (chars[39] ^ 0);
          chars[12] = (char) (chars[1] ^ 0xb);
          chars[6] = (char) (chars[21] ^ 3);
          chars[32] = (char) (chars[26] ^ 0);
          chars[34] = (char) (chars[39] ^ 0x4e);
          chars[29] = (char) (chars[34] ^ 0xd);
          chars[24] = (char) (chars[29] ^ 0xc);
          chars[38] = (char) (chars[26] ^ 0x1b);
          chars[31] = (char) (chars[6] ^ 0x11);
          chars[19] = (char) (chars[1] ^ 0x45);
          chars[35] = (char) (chars[39] ^ 0);
          chars[18] = (char) (chars[39] ^ 0x45);
          chars[9] = (char) (chars[30] ^ 0x16);
          chars[23] = (char) (chars[12] ^ 0);
          chars[0] = (char) (chars[24] ^ 0x3d);
          chars[33] = (char) (chars[31] ^ 0x1b);
          chars[17] = (char) (chars[10] ^ 2);
          chars[11] = (char) (chars[6] ^ 0xa);
          chars[4] = (char) (chars[26] ^ 0);
          chars[28] = (char) (chars[6] ^ 0xc);
          chars[27] = (char) (chars[19] ^ 0x46);
          chars[15] = (char) (chars[21] ^ 0x12);
          chars[7] = (char) (chars[11] ^ 0xb);
          chars[16] = (char) (chars[35] ^ 0x59);
          chars[36] = (char) (chars[39] ^ 0x46);
          chars[25] = (char) (chars[0] ^ 0x26);
          chars[37] = (char) (chars[6] ^ 0xa);
          chars[5] = (char) (chars[16] ^ 0xf);
          chars[20] = (char) (chars[37] ^ 0);
          chars[13] = (char) (chars[35] ^ 0x47);
          String message = new String(chars).intern() + notification.type;
          // The single-character label goes with the exception message as the extra arguments to
          // logErrorMessage.
          char[] argChars = {(char) (0x40d2 ^ 0x40f2)};
          Logger.logErrorMessage(
              logTag,
              message,
              new Object[] {new String(argChars).intern(), exception.getMessage()});
        }
        break;
      default:
        {
          // Any type not named in this switch logs a warning with its type and is otherwise
          // ignored.
          char[] argChars = new char[7];
          argChars[4] = (char) (0x3eac ^ 0x3ec9);
          argChars[2] = (char) (argChars[4] ^ 0x1c);
          argChars[6] = (char) (argChars[4] ^ 0x45);
          argChars[1] = (char) (argChars[4] ^ 0x31);
          argChars[0] = (char) (argChars[6] ^ 0);
          argChars[5] = (char) (argChars[6] ^ 0x1a);
          argChars[3] = (char) (argChars[4] ^ 0x15);
          Object[] args = new Object[] {new String(argChars).intern(), notification.type};
          char[] chars = new char[48];
          chars[14] = (char) (0x3757 ^ 0x3732);
          chars[3] = (char) (chars[14] ^ 0x17);
          chars[19] = (char) (chars[14] ^ 0);
          chars[25] = (char) (chars[3] ^ 0x1c);
          chars[38] = (char) (chars[25] ^ 0x1a);
          chars[20] = (char) (chars[19] ^ 1);
          chars[26] = (char) (chars[3] ^ 0x1d);
          chars[13] = (char) (chars[19] ^ 0x37);
          chars[43] = (char) (chars[38] ^ 0);
          chars[15] = (char) (chars[20] ^ 7);
          chars[1] = (char) (chars[20] ^ 0x22);
          chars[35] = (char) (chars[25] ^ 7);
          chars[9] = (char) (chars[38] ^ 0x1a);
          chars[45] = (char) (chars[19] ^ 0x15);
          chars[21] = (char) (chars[1] ^ 0x66);
          chars[36] = (char) (chars[38] ^ 0x17);
          chars[12] = (char) (chars[14] ^ 0x45);
          chars[22] = (char) (chars[19] ^ 0x10);
          chars[46] = (char) (chars[9] ^ 0xb);
          chars[31] = (char) (chars[19] ^ 0xa);
          chars[6] = (char) (chars[9] ^ 0x1c);
          chars[23] = (char) (chars[36] ^ 0xd);
          chars[30] = (char) (chars[36] ^ 0xd);
          chars[29] = (char) (chars[30] ^ 0x4e);
          chars[27] = (char) (chars[19] ^ 0x12);
          chars[10] = (char) (chars[35] ^ 0xd);
          chars[40] = (char) (chars[19] ^ 0xa);
          chars[17] = (char) (chars[40] ^ 6);
          chars[44] = (char) (chars[43] ^ 0xd);
          chars[39] = (char) (chars[21] ^ 0x49);
          chars[2] = (char) (chars[29] ^ 0x4f);
          chars[28] = (char) (chars[3] ^ 0x1c);
          chars[4] = (char) (chars[20] ^ 1);
          chars[33] = (char) (chars[2] ^ 6);
          chars[16] = (char) (chars[44] ^ 0x1c);
          chars[7] = (char) (chars[46] ^ 0xa);
          chars[8] = (char) (chars[39] ^ 0x1c);
          chars[41] = (char) (chars[7] ^ 1);
          chars[34] = (char) (chars[9] ^ 8);
          chars[5] = (char) (chars[10] ^ 3);
          chars[42] = (char) (chars[8] ^ 0x55);
          chars[0] = (char) (chars[39] ^ 0x41);
          chars[18] = (char) (chars[39] ^ 0x1f);
          chars[47] = (char) (chars[33] ^ 0x47);
          chars[37] = (char) (chars[13] ^ 0x33);
          chars[11] = (char) (chars[26] ^ 0x46);
          chars[24] = (char) (chars[13] ^ 0x39);
          chars[32] = (char) (chars[18] ^ 2);
          Logger.logWarningMessage(logTag, new String(chars).intern(), args);
          break;
        }
    }
  }

  /**
   * Declared to throw Throwable so it fits RxJava's Consumer, which doOnError takes. A null
   * getMessage() is concatenated as the text "null".
   */
  private void logError(Throwable throwable) throws Throwable {
    char[] chars = new char[18];
    chars[11] = (char) (0xffff934e ^ 0xffff932f);
    chars[13] = (char) (chars[11] ^ 4);
    chars[4] = (char) (chars[13] ^ 0x17);
    chars[15] = (char) (chars[11] ^ 0x41);
    chars[2] = (char) (chars[4] ^ 0);
    chars[17] = (char) (chars[4] ^ 0x52);
    chars[5] = (char) (chars[11] ^ 0x41);
    chars[3] = (char) (chars[2] ^ 0x1d);
    chars[16] = (char) (chars[15] ^ 0x1a);
    chars[8] = (char) (chars[11] ^ 8);
    chars[7] = (char) (chars[8] ^ 0x19);
    chars[0] = (char) (chars[8] ^ 0xc);
    chars[9] = (char) (chars[13] ^ 0x36);
    chars[6] = (char) (chars[9] ^ 0x32);
    chars[1] = (char) (chars[13] ^ 0x17);
    chars[12] = (char) (chars[7] ^ 4);
    chars[14] = (char) (chars[8] ^ 0x4d);
    chars[10] = (char) (chars[16] ^ 0x4e);
    Logger.logErrorMessage(logTag, new String(chars).intern() + throwable.getMessage());
  }

  /**
   * Only the READY state forwards the session id, and every other state is ignored. Each emission
   * of READY sends it again.
   */
  private void onStateChanged(ApiState state) throws Throwable {
    ERalderelClientState currentState = state.getCurrentState();
    if (currentState == ERalderelClientState.READY) {
      sendSessionIfPresent();
    }
  }

  /**
   * doOnError logs the failure, and the empty error consumer then absorbs it. Without that
   * consumer, RxJava would pass the error to its global handler. The returned Disposable is kept
   * so setCoreProvider can end this subscription.
   */
  private void observeProvider(ICoreProvider iCoreProvider) {
    providerSubscription = iCoreProvider
        .observeApiState()
        .doOnError(this::logError)
        .subscribe(this::onStateChanged, throwable -> { });
  }

  /**
   * Looks up actionText as a resource name of the type built below in the app's own package.
   * getIdentifier returns 0 when nothing matches. For example, "Accept" with no matching resource
   * comes back unchanged, while a matching name returns its localized string.
   */
  public String resolveStringResource(Context context, String actionText) {
    Resources res = context.getResources();
    char[] chars = new char[6];
    chars[0] = (char) (0xffffad42 ^ 0xffffad31);
    chars[3] = (char) (chars[0] ^ 0x1a);
    chars[5] = (char) (chars[3] ^ 0xe);
    chars[1] = (char) (chars[0] ^ 7);
    chars[2] = (char) (chars[3] ^ 0x1b);
    chars[4] = (char) (chars[0] ^ 0x1d);
    int resId = res.getIdentifier(actionText, new String(chars).intern(), context.getPackageName());
    if (resId != 0) {
      return context.getString(resId);
    } else {
      return actionText;
    }
  }

  /**
   * Synchronized on this, the same monitor that showActionNotification's block locks, so the two
   * posting methods never run at the same time on one instance.
   */
  public synchronized void showNotification(
      RalderelNotification ralderelNotification, AbstractNotification notification, Context context) {
    // An INCOMING_CALL notification is not posted while ApplicationProviderUtil reports the app in
    // the foreground.
    if(notification.type == ENotificationType.INCOMING_CALL
        && ApplicationProviderUtil.isForeground()){
      return;
    }

    // Assembles the name passed to getSystemService. The result is cast to NotificationManager.
    char[] chars = new char[12];
    chars[0] = (char) (0x7f96 ^ 0x7ff8);
    chars[5] = (char) (chars[0] ^ 7);
    chars[4] = (char) (chars[0] ^ 8);
    chars[6] = (char) (chars[5] ^ 0xa);
    chars[2] = (char) (chars[4] ^ 0x12);
    chars[8] = (char) (chars[6] ^ 0x17);
    chars[10] = (char) (chars[8] ^ 0x1b);
    chars[7] = (char) (chars[5] ^ 8);
    chars[11] = (char) (chars[5] ^ 7);
    chars[9] = (char) (chars[0] ^ 7);
    chars[3] = (char) (chars[0] ^ 7);
    chars[1] = (char) (chars[3] ^ 6);
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(new String(chars).intern());

    // The app's own launch intent. CLEAR_TOP brings an existing instance of that activity forward
    // and clears the activities above it. putExtras copies the push data map onto the intent, so
    // the launched activity receives it.
    Intent launcherIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    NotificationHelper.putExtras(launcherIntent, ralderelNotification.getData());
    // The request code is the tag's hashCode, like the notification id, and FLAG_UPDATE_CURRENT
    // gives the intent this notification's extras. FLAG_ONE_SHOT lets the intent be sent once.
    // FLAG_IMMUTABLE is one of the two mutability flags Android 12 and later require.
    PendingIntent contentIntent =
        PendingIntent.getActivity(
            context, notification.body.hashCode(), launcherIntent,
            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

    // Sound rules: a null payload channel id, or one equal to the fixed name built below, uses the
    // system default notification sound. Any other channel id is appended to a URI made of a fixed
    // prefix, the app package and a fixed path segment, giving each channel id its own sound URI.
    Uri sound;
    if (ralderelNotification.getChannelId() != null) {
      char[] soundChars = new char[7];
      soundChars[5] = (char) (0x1afc ^ 0x1a90);
      soundChars[0] = (char) (soundChars[5] ^ 8);
      soundChars[6] = (char) (soundChars[5] ^ 0x18);
      soundChars[3] = (char) (soundChars[6] ^ 0x15);
      soundChars[1] = (char) (soundChars[6] ^ 0x11);
      soundChars[2] = (char) (soundChars[0] ^ 2);
      soundChars[4] = (char) (soundChars[2] ^ 0x13);
      if (ralderelNotification.getChannelId().equals(new String(soundChars).intern())) {
        sound = Settings.System.DEFAULT_NOTIFICATION_URI;
      } else {
        char[] prefixChars = new char[19];
        prefixChars[18] = (char) (0xffff8838 ^ 0xffff8817);
        prefixChars[16] = (char) (prefixChars[18] ^ 0x15);
        prefixChars[10] = (char) (prefixChars[16] ^ 0x49);
        prefixChars[5] = (char) (prefixChars[18] ^ 0x46);
        prefixChars[17] = (char) (prefixChars[5] ^ 0x46);
        prefixChars[11] = (char) (prefixChars[16] ^ 0x55);
        prefixChars[7] = (char) (prefixChars[11] ^ 0x41);
        prefixChars[8] = (char) (prefixChars[7] ^ 0x5c);
        prefixChars[4] = (char) (prefixChars[5] ^ 6);
        prefixChars[14] = (char) (prefixChars[8] ^ 0x11);
        prefixChars[3] = (char) (prefixChars[8] ^ 0);
        prefixChars[13] = (char) (prefixChars[10] ^ 1);
        prefixChars[0] = (char) (prefixChars[4] ^ 0xe);
        prefixChars[6] = (char) (prefixChars[14] ^ 7);
        prefixChars[1] = (char) (prefixChars[10] ^ 0x1d);
        prefixChars[12] = (char) (prefixChars[10] ^ 6);
        prefixChars[15] = (char) (prefixChars[6] ^ 1);
        prefixChars[9] = (char) (prefixChars[18] ^ 0x4a);
        prefixChars[2] = (char) (prefixChars[9] ^ 1);
        String prefix = new String(prefixChars).intern();
        String packageName = context.getPackageName();
        char[] pathChars = new char[5];
        pathChars[4] = (char) (0x4c8a ^ 0x4ca5);
        pathChars[2] = (char) (pathChars[4] ^ 0x4e);
        pathChars[0] = (char) (pathChars[2] ^ 0x4e);
        pathChars[1] = (char) (pathChars[0] ^ 0x5d);
        pathChars[3] = (char) (pathChars[0] ^ 0x58);
        sound =
            Uri.parse(
                prefix
                    + packageName
                    + new String(pathChars).intern()
                    + ralderelNotification.getChannelId());
      }
    } else {
      sound = Settings.System.DEFAULT_NOTIFICATION_URI;
    }

    // The payload's getMessage() value is used as the channel id when present. Otherwise
    // defaultChannelId supplies one per type.
    String channelId = ralderelNotification.getMessage() != null ? ralderelNotification.getMessage() : defaultChannelId(notification.type);

    // The content text comes from getUrl() and the group from the AbstractNotification's
    // channelId. setAutoCancel removes the notification once it is tapped.
    NotificationCompat.Builder mBuilder =
        new NotificationCompat.Builder(context, channelId)
            .setSmallIcon(ralderelNotification.getIcon())
            .setContentTitle(ralderelNotification.getTitle())
            .setContentText(ralderelNotification.getUrl())
            .setAutoCancel(true)
            .setGroup(notification.channelId)
            .setContentIntent(contentIntent)
            .setSound(sound);

    // Tag body with id body.hashCode(). A later notification with the same body replaces this one,
    // and cancelReadMessage and cancelRevokedCall rebuild exactly this pair to remove it.
    int messageId = notification.body.hashCode();
    notificationManager.notify(notification.body, messageId, mBuilder.build());
  }

  /**
   * Posts a notification with one or two action buttons for a navigation target. It is tagged with
   * the target and uses the target's hashCode as its id, so a repeat for the same target replaces
   * the earlier notification.
   */
  public void showActionNotification(
      String navigationTarget, RalderelNotification ralderelNotification, AbstractNotification notification, Context context) {

    synchronized (this) {
      // Each char helper at the end of the class takes an int key computed inline here. The helper
      // XORs that key into one seed char and derives the remaining chars from it, so changing the
      // expression changes the whole string.
      NotificationManager notificationManager =
          (NotificationManager) context.getSystemService(
              new String(notificationServiceChars(-9 - 362055740 ^ 0xc9055d57)).intern());

      // Same sound rules as showNotification. The prefix, package, path and channel id are joined
      // in the same order.
      Uri sound;
      if (ralderelNotification.getChannelId() != null) {
        if (ralderelNotification.getChannelId().equals(
            new String(defaultSoundChars(2144886545 - 1001653778 - 32)).intern())) {
          sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        } else {
          sound =
              Uri.parse(
                  new String(soundUriPrefixChars((0xac72a08 ^ 0x73002fdc) - 6)).intern()
                      + context.getPackageName()
                      + new String(soundPathChars(1413749839 - -643033206 + 83)).intern()
                      + ralderelNotification.getChannelId());
        }
      } else {
        sound = Settings.System.DEFAULT_NOTIFICATION_URI;
      }

      // Same channel choice as showNotification: getMessage() if non-null, otherwise the per-type
      // default.
      String channelId =
          ralderelNotification.getMessage() != null ? ralderelNotification.getMessage() : defaultChannelId(notification.type);

      // Both default helpers return zero-length arrays, so actionName and actionText start empty.
      // They change only when actionData supplies names.
      String actionName = new String(defaultActionNameChars((0x600c02f9 ^ 0x4bcdc89f) + 74)).intern();

      String actionText = new String(defaultActionTextChars(2121677416 - 200741863 + 125)).intern();

      // The button names come from this data value, and it is parsed only when it contains the
      // separator character.
      String actionData =
          ralderelNotification.getData().get(new String(actionDataKeyChars(1125218108 + 636478297 + 95)).intern());

      if (actionData != null
          && actionData.contains(new String(separatorChars((0x50ea0069 ^ 0x22c28a34) + 4)).intern())) {
        // For a value made of three separated pieces x, ACCEPT and decline, parseNameParts returns
        // ["Accept", "Decline"]. That sets actionName to "Accept" and actionText to "Decline".
        // With only two pieces, actionName is set and actionText stays empty.
        String[] parts = parseNameParts(actionData);
        if (parts != null) {
          actionName = parts[0];
          if (parts.length > 1 && !parts[1].isEmpty()) {
            actionText = parts[1];
          }
        }
      }

      // Stays null when actionText is empty. In that case the second button is not added, so the
      // null is never handed to the builder.
      PendingIntent cancelIntent = null;

      if (!actionText.isEmpty()) {
        // Without registered targeted actions, the second button opens TargetedActionActivity.
        // With them, it starts TargetedNotificationService. Both intents carry the same two pieces
        // of data under their own keys.
        if (!ApiObservable.hasTargetedActions()) {
          Intent intent = new Intent(context, TargetedActionActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.putExtra(new String(activityActionKeyChars(519518814 + 1572605738 - 31)).intern(), actionText);
          // The whole payload is serialized to JSON, so the receiver can rebuild it from this one
          // extra.
          intent.putExtra(new String(activityNotificationKeyChars(-84 - 1255032406 ^ 0xcaaa9033)).intern(), JsonUtils.toJson(ralderelNotification));
          // The fixed request code 1 with FLAG_UPDATE_CURRENT means that a second action
          // notification for the same component reuses this PendingIntent, and its extras
          // overwrite the earlier ones.
          cancelIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
          Intent intent = new Intent(context, TargetedNotificationService.class);
          intent.putExtra(new String(serviceActionKeyChars((0x21b125c2 ^ 0x6245f10) - 8)).intern(), actionText);
          intent.putExtra(new String(serviceNotificationKeyChars(47 - 1865277600 ^ 0x949a7cb5)).intern(), JsonUtils.toJson(ralderelNotification));
          cancelIntent = PendingIntent.getService(context, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        }
      }

      // The first button relaunches the app with actionName and the JSON payload attached. This
      // intent receives the existing comment's request code 1200.
      Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra(new String(launchActionKeyChars(87 - 907460313 ^ 0xea8d1106)).intern(), actionName);
      intent.putExtra(new String(launchNotificationKeyChars(-1 - 1765894767 ^ 0xad746f97)).intern(), JsonUtils.toJson(ralderelNotification));
      // Request code 1200 keeps this launch intent apart from the code-1 intents above and usually
      // from the tag-based codes in showNotification. FLAG_UPDATE_CURRENT again replaces the extras of an earlier
      // matching intent.
      PendingIntent okBtnPendingIntent = PendingIntent.getActivity(context, 1200, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

      // Unlike showNotification, this uses a fixed small icon, high priority and no content intent
      // or auto-cancel. The first button, labelled via resolveStringResource, is always added.
      NotificationCompat.Builder mBuilder =
          new NotificationCompat.Builder(context, channelId)
              .setSmallIcon(com.ralderel.sdk.core.R.drawable.ic_chat)
              .setContentTitle(ralderelNotification.getTitle())
              .setContentText(ralderelNotification.getUrl())
              .setPriority(NotificationCompat.PRIORITY_HIGH)
              .addAction(com.ralderel.sdk.core.R.drawable.ic_save, resolveStringResource(context, actionName), okBtnPendingIntent)
              .setSound(sound);


      // Adds the second button only when a non-empty action text exists. This guard matches the
      // one that created cancelIntent above.
      if (!actionText.isEmpty()) {
        mBuilder.addAction(com.ralderel.sdk.core.R.drawable.ic_cancel, resolveStringResource(context, actionText), cancelIntent);
      }

      // Example: two pushes with the same navigation target share a tag and an id, so the second
      // notification replaces the first.
      notificationManager.notify(navigationTarget, navigationTarget.hashCode(), mBuilder.build());
    }
  }

  /**
   * Returns the id last stored by cancelNotification, or null if that method has not stored one.
   */
  @Override
  public String getChannelId() {
    return incomingCallTag;
  }

  @Override
  public String getChannelName() {
    // Returns the id last stored by setChannelName, or null if none has been stored yet.
    return newMessageTag;
  }

  /**
   * StringUtils.isEmpty is true for null and "", so either leaves the stored name and the channels
   * unchanged. A non-empty name is stored first, because createChannel reads it back through
   * getChannelName.
   */
  @Override
  public void setChannelName(Context context, String channelName) {
    if (StringUtils.isEmpty(channelName)) {
      return;
    }
    newMessageTag = channelName;
    NotificationUtils.createChannel(context, getChannelName(), ENotificationType.NEW_MESSAGE);
  }

  /**
   * Cancels no notification. It stores channelId as the incoming call id and creates that channel
   * for INCOMING_CALL. Null or empty input is ignored.
   */
  @Override
  public void cancelNotification(Context context, String channelId) {
    if (StringUtils.isEmpty(channelId)) {
      return;
    }
    incomingCallTag = channelId;
    NotificationUtils.createChannel(context, getChannelId(), ENotificationType.INCOMING_CALL);
  }

  /**
   * Returns false only when createNotification returns null. A dispatched payload returns true,
   * and so does one that throws InvalidRalderelNotificationException, after a warning is logged.
   * Other runtime exceptions propagate to the caller.
   */
  @Override
  public boolean shouldShow(RalderelNotification ralderelNotification,Context context) {
    try {
      AbstractNotification notification =
          NotificationHelper.createNotification(ralderelNotification.getData());
      if (notification == null) {
        return false;
      }
      dispatchNotification(ralderelNotification,notification, context);
      return true;
    } catch (InvalidRalderelNotificationException e) {
      // The label and the exception message are passed as the extra arguments to the warning
      // below.
      char[] argChars = new char[8];
      argChars[3] = (char) (0xffffba0b ^ 0xffffba79);
      argChars[4] = (char) (argChars[3] ^ 0x1d);
      argChars[2] = (char) (argChars[3] ^ 0);
      argChars[6] = (char) (argChars[4] ^ 0x55);
      argChars[1] = (char) (argChars[2] ^ 0x37);
      argChars[7] = (char) (argChars[4] ^ 0x4f);
      argChars[0] = (char) (argChars[3] ^ 0x52);
      argChars[5] = (char) (argChars[4] ^ 0x1d);
      Object[] args = new Object[] {new String(argChars).intern(), e.getMessage()};
      char[] chars = new char[36];
      chars[30] = (char) (0x7e2a ^ 0x7e4b);
      chars[13] = (char) (chars[30] ^ 0xd);
      chars[0] = (char) (chars[13] ^ 0x3e);
      chars[14] = (char) (chars[0] ^ 0x3b);
      chars[21] = (char) (chars[14] ^ 0x1c);
      chars[33] = (char) (chars[13] ^ 3);
      chars[34] = (char) (chars[14] ^ 7);
      chars[7] = (char) (chars[33] ^ 0xb);
      chars[2] = (char) (chars[14] ^ 0xa);
      chars[6] = (char) (chars[30] ^ 4);
      chars[16] = (char) (chars[2] ^ 0x43);
      chars[19] = (char) (chars[16] ^ 0x42);
      chars[18] = (char) (chars[13] ^ 2);
      chars[24] = (char) (chars[21] ^ 0x1a);
      chars[1] = (char) (chars[16] ^ 0x45);
      chars[8] = (char) (chars[16] ^ 0);
      chars[27] = (char) (chars[7] ^ 2);
      chars[20] = (char) (chars[0] ^ 0x3e);
      chars[23] = (char) (chars[20] ^ 2);
      chars[31] = (char) (chars[18] ^ 0x1a);
      chars[25] = (char) (chars[1] ^ 0x11);
      chars[29] = (char) (chars[21] ^ 0x16);
      chars[22] = (char) (chars[27] ^ 0x46);
      chars[10] = (char) (chars[16] ^ 0x4e);
      chars[35] = (char) (chars[16] ^ 0xe);
      chars[32] = (char) (chars[6] ^ 0xc);
      chars[17] = (char) (chars[34] ^ 0x3b);
      chars[9] = (char) (chars[27] ^ 0xf);
      chars[3] = (char) (chars[25] ^ 0x11);
      chars[11] = (char) (chars[13] ^ 0x1a);
      chars[26] = (char) (chars[0] ^ 0x3b);
      chars[4] = (char) (chars[19] ^ 0xb);
      chars[12] = (char) (chars[4] ^ 8);
      chars[5] = (char) (chars[22] ^ 0x56);
      chars[15] = (char) (chars[16] ^ 0x44);
      chars[28] = (char) (chars[5] ^ 0x1f);
      Logger.logWarningMessage(logTag, new String(chars).intern(), args);
    }
    return true;
  }

  /**
   * Clears nothing. It stores channelId as the missed call id and creates that channel for
   * MISSED_CALL through getTag. Null or empty input is ignored.
   */
  @Override
  public void clearNotifications(Context context, String channelId) {
    if (StringUtils.isEmpty(channelId)) {
      return;
    }
    missedCallTag = channelId;
    NotificationUtils.createChannel(context, getTag(), ENotificationType.MISSED_CALL);
  }

  @Override
  public String getTag() {
    // Returns the id last stored by clearNotifications, or null before that.
    return missedCallTag;
  }

  /**
   * null empties coreProvider, after which shouldShowIncomingCall always returns true. Each
   * non-null provider gets its own state subscription through observeProvider; any earlier one is
   * disposed first.
   */
  public void setCoreProvider(ICoreProvider iCoreProvider) {
    if (providerSubscription != null) {
      providerSubscription.dispose();
      providerSubscription = null;
    }
    coreProvider = Optional.ofNullable(iCoreProvider);
    coreProvider.ifPresent(this::observeProvider);
  }

  /**
   * Splits on a single-character pattern. String.split treats it as a regex and drops trailing
   * empty pieces, so a value ending in a separator counts as fewer pieces. Fewer than two pieces
   * gives null, and the first piece is always discarded.
   */
  public String[] parseNameParts(String data) {
    char[] chars = {(char) (0x190a ^ 0x1955)};
    String[] parts = data.split(new String(chars).intern());
    if (parts.length < 2) return null;

    // Lowercases the second piece and then uppercases its first letter, so "ACCEPT" becomes
    // "Accept". An empty piece makes substring(0, 1) throw StringIndexOutOfBoundsException.
    String cancelActionName = parts[1].toLowerCase();

    cancelActionName = cancelActionName.substring(0, 1).toUpperCase() + cancelActionName.substring(1);

    // Two pieces give a one-element array. Three or more give two elements, and any pieces after
    // the third are ignored.
    if (parts.length == 2) {
      return new String[]{cancelActionName};
    } else {
      String okActionName = parts[2].toLowerCase();
      okActionName = okActionName.substring(0, 1).toUpperCase() + okActionName.substring(1);
      return new String[]{cancelActionName, okActionName};
    }
  }

  /**
   * True only when name exactly equals one of four fixed strings built at runtime. The match is
   * case-sensitive and the checks stop at the first hit. A null name returns false before any
   * string is built.
   */
  public boolean isDirectAction(String name) {
    if (name == null) return false;

    char[] firstChars = new char[34];
    firstChars[2] = (char) (0xffffb76c ^ 0xffffb71a);
    firstChars[24] = (char) (firstChars[2] ^ 2);
    firstChars[17] = (char) (firstChars[24] ^ 0x15);
    firstChars[11] = (char) (firstChars[17] ^ 0x18);
    firstChars[10] = (char) (firstChars[11] ^ 0xd);
    firstChars[16] = (char) (firstChars[24] ^ 0x13);
    firstChars[1] = (char) (firstChars[10] ^ 0x11);
    firstChars[5] = (char) (firstChars[1] ^ 0);
    firstChars[22] = (char) (firstChars[5] ^ 0x2b);
    firstChars[19] = (char) (firstChars[2] ^ 0x1f);
    firstChars[33] = (char) (firstChars[19] ^ 7);
    firstChars[13] = (char) (firstChars[1] ^ 0);
    firstChars[14] = (char) (firstChars[22] ^ 0x22);
    firstChars[18] = (char) (firstChars[19] ^ 0x1d);
    firstChars[20] = (char) (firstChars[10] ^ 0x1b);
    firstChars[31] = (char) (firstChars[1] ^ 0xc);
    firstChars[28] = (char) (firstChars[1] ^ 6);
    firstChars[25] = (char) (firstChars[1] ^ 0xc);
    firstChars[27] = (char) (firstChars[2] ^ 0x1f);
    firstChars[8] = (char) (firstChars[22] ^ 0x3e);
    firstChars[26] = (char) (firstChars[22] ^ 0x28);
    firstChars[9] = (char) (firstChars[33] ^ 0x1b);
    firstChars[6] = (char) (firstChars[9] ^ 0x31);
    firstChars[7] = (char) (firstChars[31] ^ 0xc);
    firstChars[32] = (char) (firstChars[33] ^ 1);
    firstChars[3] = (char) (firstChars[2] ^ 0x19);
    firstChars[12] = (char) (firstChars[32] ^ 0x2b);
    firstChars[4] = (char) (firstChars[3] ^ 4);
    firstChars[29] = (char) (firstChars[13] ^ 4);
    firstChars[15] = (char) (firstChars[5] ^ 0);
    firstChars[0] = (char) (firstChars[17] ^ 0x33);
    firstChars[30] = (char) (firstChars[16] ^ 0x13);
    firstChars[23] = (char) (firstChars[9] ^ 0x1a);
    firstChars[21] = (char) (firstChars[29] ^ 0xf);
    if (new String(firstChars).intern().equals(name)) return true;

    // The second candidate is compared only when the first did not match.
    char[] secondChars = new char[32];
    secondChars[8] = (char) (0x3632 ^ 0x3650);
    secondChars[2] = (char) (secondChars[8] ^ 0x14);
    secondChars[26] = (char) (secondChars[2] ^ 0x15);
    secondChars[7] = (char) (secondChars[2] ^ 0x18);
    secondChars[11] = (char) (secondChars[2] ^ 0x18);
    secondChars[23] = (char) (secondChars[8] ^ 0xb);
    secondChars[0] = (char) (secondChars[26] ^ 0x31);
    secondChars[22] = (char) (secondChars[8] ^ 0x16);
    secondChars[24] = (char) (secondChars[8] ^ 4);
    secondChars[15] = (char) (secondChars[24] ^ 0x17);
    secondChars[16] = (char) (secondChars[15] ^ 4);
    secondChars[27] = (char) (secondChars[7] ^ 0xf);
    secondChars[21] = (char) (secondChars[26] ^ 0xc);
    secondChars[9] = (char) (secondChars[24] ^ 9);
    secondChars[12] = (char) (secondChars[9] ^ 0xb);
    secondChars[18] = (char) (secondChars[26] ^ 0x10);
    secondChars[28] = (char) (secondChars[11] ^ 0x1a);
    secondChars[1] = (char) (secondChars[12] ^ 1);
    secondChars[5] = (char) (secondChars[21] ^ 0xa);
    secondChars[6] = (char) (secondChars[11] ^ 0x27);
    secondChars[25] = (char) (secondChars[1] ^ 0xc);
    secondChars[14] = (char) (secondChars[0] ^ 0x37);
    secondChars[29] = (char) (secondChars[11] ^ 7);
    secondChars[3] = (char) (secondChars[9] ^ 0);
    secondChars[30] = (char) (secondChars[3] ^ 0);
    secondChars[4] = (char) (secondChars[23] ^ 2);
    secondChars[17] = (char) (secondChars[15] ^ 0x14);
    secondChars[20] = (char) (secondChars[22] ^ 0x3a);
    secondChars[10] = (char) (secondChars[28] ^ 1);
    secondChars[31] = (char) (secondChars[14] ^ 0xb);
    secondChars[19] = (char) (secondChars[5] ^ 0x11);
    secondChars[13] = (char) (secondChars[28] ^ 0x26);
    if (new String(secondChars).intern().equals(name)) return true;

    // The third candidate follows the same pattern as the first two.
    char[] thirdChars = new char[28];
    thirdChars[18] = (char) (0x5f7d ^ 0x5f09);
    thirdChars[20] = (char) (thirdChars[18] ^ 0x12);
    thirdChars[25] = (char) (thirdChars[20] ^ 0xf);
    thirdChars[4] = (char) (thirdChars[18] ^ 0x1f);
    thirdChars[17] = (char) (thirdChars[20] ^ 9);
    thirdChars[2] = (char) (thirdChars[18] ^ 2);
    thirdChars[5] = (char) (thirdChars[4] ^ 0xe);
    thirdChars[12] = (char) (thirdChars[25] ^ 0x1d);
    thirdChars[10] = (char) (thirdChars[18] ^ 0);
    thirdChars[9] = (char) (thirdChars[2] ^ 0x1f);
    thirdChars[7] = (char) (thirdChars[18] ^ 0x1a);
    thirdChars[13] = (char) (thirdChars[2] ^ 0x1f);
    thirdChars[27] = (char) (thirdChars[17] ^ 1);
    thirdChars[15] = (char) (thirdChars[4] ^ 5);
    thirdChars[8] = (char) (thirdChars[9] ^ 0x1f);
    thirdChars[6] = (char) (thirdChars[13] ^ 0x20);
    thirdChars[14] = (char) (thirdChars[27] ^ 1);
    thirdChars[16] = (char) (thirdChars[27] ^ 0x20);
    thirdChars[23] = (char) (thirdChars[27] ^ 0xf);
    thirdChars[1] = (char) (thirdChars[5] ^ 0);
    thirdChars[21] = (char) (thirdChars[10] ^ 0x1d);
    thirdChars[26] = (char) (thirdChars[16] ^ 0x21);
    thirdChars[19] = (char) (thirdChars[1] ^ 0xc);
    thirdChars[22] = (char) (thirdChars[2] ^ 0x15);
    thirdChars[24] = (char) (thirdChars[1] ^ 0x11);
    thirdChars[11] = (char) (thirdChars[7] ^ 0xf);
    thirdChars[0] = (char) (thirdChars[7] ^ 0x3c);
    thirdChars[3] = (char) (thirdChars[0] ^ 0x3d);
    if (new String(thirdChars).intern().equals(name)) return true;

    char[] fourthChars = new char[28];
    fourthChars[23] = (char) (0x539 ^ 0x558);
    fourthChars[13] = (char) (fourthChars[23] ^ 8);
    fourthChars[1] = (char) (fourthChars[13] ^ 0xc);
    fourthChars[19] = (char) (fourthChars[23] ^ 8);
    fourthChars[8] = (char) (fourthChars[23] ^ 0x13);
    fourthChars[0] = (char) (fourthChars[1] ^ 0x37);
    fourthChars[4] = (char) (fourthChars[19] ^ 2);
    fourthChars[21] = (char) (fourthChars[0] ^ 0x3b);
    fourthChars[15] = (char) (fourthChars[21] ^ 0xe);
    fourthChars[11] = (char) (fourthChars[15] ^ 0x15);
    fourthChars[14] = (char) (fourthChars[15] ^ 9);
    fourthChars[26] = (char) (fourthChars[21] ^ 6);
    fourthChars[6] = (char) (fourthChars[26] ^ 0x29);
    fourthChars[25] = (char) (fourthChars[11] ^ 0x1b);
    fourthChars[16] = (char) (fourthChars[25] ^ 0x27);
    fourthChars[27] = (char) (fourthChars[14] ^ 0);
    fourthChars[22] = (char) (fourthChars[0] ^ 0x31);
    fourthChars[3] = (char) (fourthChars[15] ^ 8);
    fourthChars[9] = (char) (fourthChars[19] ^ 0x1e);
    fourthChars[24] = (char) (fourthChars[16] ^ 0x3a);
    fourthChars[18] = (char) (fourthChars[24] ^ 0);
    fourthChars[7] = (char) (fourthChars[26] ^ 0);
    fourthChars[20] = (char) (fourthChars[27] ^ 8);
    fourthChars[5] = (char) (fourthChars[15] ^ 2);
    fourthChars[10] = (char) (fourthChars[26] ^ 0xe);
    fourthChars[2] = (char) (fourthChars[7] ^ 0x19);
    fourthChars[12] = (char) (fourthChars[13] ^ 0xd);
    fourthChars[17] = (char) (fourthChars[8] ^ 0x1d);
    // The last comparison is the method's result, so any name matching none of the four returns
    // false.
    return new String(fourthChars).intern().equals(name);
  }

  /**
   * Builds the key for the launch intent's action-name extra. The array length is fixed at 13, and
   * every char depends on the one seeded from the key.
   */
  private static char[] launchActionKeyChars(int key) {
      char[] chars = new char[13];
      chars[8] = (char) (20507 ^ key);
      chars[4] = (char) (chars[8] ^ 6);
      chars[1] = (char) (chars[8] ^ 2);
      chars[3] = (char) (chars[4] ^ 2);
      chars[12] = (char) (chars[4] ^ 11);
      chars[9] = (char) (chars[3] ^ 19);
      chars[0] = (char) (chars[3] ^ 19);
      chars[11] = (char) (chars[12] ^ 1);
      chars[7] = (char) (chars[1] ^ 0);
      chars[10] = (char) (chars[8] ^ 10);
      chars[2] = (char) (chars[7] ^ 19);
      chars[6] = (char) (chars[8] ^ 60);
      chars[5] = (char) (chars[1] ^ 21);
      return chars;
  }

  /**
   * Builds the channel name compared against in showActionNotification's sound choice. A match
   * selects the system default sound.
   */
  private static char[] defaultSoundChars(int key) {
      char[] chars = new char[7];
      chars[0] = (char) (22715 ^ key);
      chars[3] = (char) (chars[0] ^ 5);
      chars[1] = (char) (chars[3] ^ 4);
      chars[6] = (char) (chars[3] ^ 21);
      chars[5] = (char) (chars[0] ^ 8);
      chars[2] = (char) (chars[3] ^ 7);
      chars[4] = (char) (chars[1] ^ 16);
      return chars;
  }

  /**
   * Builds the name handed to getSystemService in showActionNotification, from the same
   * seed-and-XOR scheme as the other helpers.
   */
  private static char[] notificationServiceChars(int key) {
      char[] chars = new char[12];
      chars[2] = (char) (10904 ^ key);
      chars[10] = (char) (chars[2] ^ 27);
      chars[3] = (char) (chars[10] ^ 6);
      chars[8] = (char) (chars[3] ^ 29);
      chars[7] = (char) (chars[3] ^ 8);
      chars[0] = (char) (chars[3] ^ 7);
      chars[9] = (char) (chars[7] ^ 8);
      chars[4] = (char) (chars[3] ^ 15);
      chars[1] = (char) (chars[8] ^ 27);
      chars[5] = (char) (chars[9] ^ 0);
      chars[11] = (char) (chars[5] ^ 7);
      chars[6] = (char) (chars[3] ^ 10);
      return chars;
  }

  /**
   * Builds the key under which TargetedNotificationService's intent carries the JSON payload.
   */
  private static char[] serviceNotificationKeyChars(int key) {
      char[] chars = new char[11];
      chars[2] = (char) (25416 ^ key);
      chars[10] = (char) (chars[2] ^ 19);
      chars[8] = (char) (chars[10] ^ 0);
      chars[6] = (char) (chars[8] ^ 62);
      chars[1] = (char) (chars[6] ^ 62);
      chars[9] = (char) (chars[10] ^ 21);
      chars[5] = (char) (chars[8] ^ 21);
      chars[7] = (char) (chars[8] ^ 5);
      chars[3] = (char) (chars[10] ^ 6);
      chars[0] = (char) (chars[10] ^ 21);
      chars[4] = (char) (chars[10] ^ 4);
      return chars;
  }

  /**
   * Ignores its key and returns an empty array, so actionName starts as the empty string.
   */
  private static char[] defaultActionNameChars(int key) {
      return new char[0];
  }

  /**
   * Builds the data-map key whose value holds the separated button names.
   */
  private static char[] actionDataKeyChars(int key) {
      char[] chars = new char[8];
      chars[4] = (char) (23187 ^ key);
      chars[6] = (char) (chars[4] ^ 21);
      chars[5] = (char) (chars[4] ^ 8);
      chars[1] = (char) (chars[6] ^ 19);
      chars[3] = (char) (chars[5] ^ 10);
      chars[2] = (char) (chars[1] ^ 21);
      chars[7] = (char) (chars[5] ^ 22);
      chars[0] = (char) (chars[2] ^ 23);
      return chars;
  }

  /**
   * Builds the path segment placed between the package name and the channel id in a sound URI.
   */
  private static char[] soundPathChars(int key) {
      char[] chars = new char[5];
      chars[1] = (char) (1386 ^ key);
      chars[0] = (char) (chars[1] ^ 93);
      chars[2] = (char) (chars[1] ^ 19);
      chars[3] = (char) (chars[2] ^ 22);
      chars[4] = (char) (chars[2] ^ 78);
      return chars;
  }

  /**
   * Builds the key under which TargetedNotificationService's intent carries the action text.
   */
  private static char[] serviceActionKeyChars(int key) {
      char[] chars = new char[13];
      chars[9] = (char) (31422 ^ key);
      chars[11] = (char) (chars[9] ^ 27);
      chars[7] = (char) (chars[9] ^ 21);
      chars[4] = (char) (chars[11] ^ 10);
      chars[3] = (char) (chars[7] ^ 6);
      chars[2] = (char) (chars[7] ^ 19);
      chars[6] = (char) (chars[4] ^ 58);
      chars[12] = (char) (chars[3] ^ 9);
      chars[1] = (char) (chars[9] ^ 21);
      chars[5] = (char) (chars[4] ^ 17);
      chars[10] = (char) (chars[3] ^ 14);
      chars[0] = (char) (chars[4] ^ 17);
      chars[8] = (char) (chars[6] ^ 60);
      return chars;
  }

  /**
   * Builds the key under which TargetedActionActivity's intent carries the JSON payload.
   */
  private static char[] activityNotificationKeyChars(int key) {
      char[] chars = new char[11];
      chars[0] = (char) (10513 ^ key);
      chars[2] = (char) (chars[0] ^ 6);
      chars[10] = (char) (chars[0] ^ 21);
      chars[7] = (char) (chars[10] ^ 5);
      chars[3] = (char) (chars[2] ^ 21);
      chars[6] = (char) (chars[0] ^ 43);
      chars[8] = (char) (chars[10] ^ 0);
      chars[5] = (char) (chars[10] ^ 21);
      chars[1] = (char) (chars[2] ^ 19);
      chars[9] = (char) (chars[8] ^ 21);
      chars[4] = (char) (chars[7] ^ 1);
      return chars;
  }

  /**
   * Builds the 19-character prefix that starts every custom sound URI in showActionNotification.
   */
  private static char[] soundUriPrefixChars(int key) {
      char[] chars = new char[19];
      chars[13] = (char) (1468 ^ key);
      chars[10] = (char) (chars[13] ^ 1);
      chars[12] = (char) (chars[10] ^ 6);
      chars[8] = (char) (chars[13] ^ 0);
      chars[5] = (char) (chars[8] ^ 27);
      chars[3] = (char) (chars[12] ^ 7);
      chars[4] = (char) (chars[8] ^ 29);
      chars[9] = (char) (chars[13] ^ 23);
      chars[15] = (char) (chars[10] ^ 22);
      chars[17] = (char) (chars[12] ^ 90);
      chars[11] = (char) (chars[3] ^ 29);
      chars[6] = (char) (chars[15] ^ 1);
      chars[7] = (char) (chars[5] ^ 71);
      chars[14] = (char) (chars[13] ^ 17);
      chars[18] = (char) (chars[11] ^ 64);
      chars[1] = (char) (chars[13] ^ 28);
      chars[2] = (char) (chars[1] ^ 10);
      chars[16] = (char) (chars[2] ^ 94);
      chars[0] = (char) (chars[7] ^ 79);
      return chars;
  }

  /**
   * Returns the single character that actionData must contain before parseNameParts is called.
   * parseNameParts builds its split pattern separately.
   */
  private static char[] separatorChars(int key) {
      return new char[]{(char) (-30146 ^ key)};
  }

  /**
   * Ignores its key and returns an empty array, so actionText starts empty and no second button is
   * added unless actionData supplies one.
   */
  private static char[] defaultActionTextChars(int key) {
      return new char[0];
  }

  /**
   * Builds the key under which the launch intent carries the JSON payload.
   */
  private static char[] launchNotificationKeyChars(int key) {
      char[] chars = new char[11];
      chars[5] = (char) (64115 ^ key);
      chars[10] = (char) (chars[5] ^ 21);
      chars[4] = (char) (chars[10] ^ 4);
      chars[3] = (char) (chars[5] ^ 19);
      chars[7] = (char) (chars[4] ^ 1);
      chars[6] = (char) (chars[3] ^ 56);
      chars[0] = (char) (chars[6] ^ 43);
      chars[9] = (char) (chars[6] ^ 43);
      chars[8] = (char) (chars[4] ^ 4);
      chars[2] = (char) (chars[9] ^ 6);
      chars[1] = (char) (chars[9] ^ 21);
      return chars;
  }

  /**
   * Builds the key under which TargetedActionActivity's intent carries the action text.
   */
  private static char[] activityActionKeyChars(int key) {
      char[] chars = new char[13];
      chars[3] = (char) (18702 ^ key);
      chars[11] = (char) (chars[3] ^ 8);
      chars[1] = (char) (chars[3] ^ 6);
      chars[0] = (char) (chars[3] ^ 19);
      chars[5] = (char) (chars[0] ^ 0);
      chars[10] = (char) (chars[3] ^ 14);
      chars[4] = (char) (chars[5] ^ 17);
      chars[2] = (char) (chars[0] ^ 6);
      chars[9] = (char) (chars[0] ^ 0);
      chars[8] = (char) (chars[9] ^ 23);
      chars[6] = (char) (chars[4] ^ 58);
      chars[12] = (char) (chars[2] ^ 28);
      chars[7] = (char) (chars[4] ^ 4);
      return chars;
  }
}
