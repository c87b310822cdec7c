/*
 * Decides whether a map of string extras is one of this SDK's push payloads and turns such a map
 * into one of the SDK's notification objects. isRalderelNotification is a standalone yes-or-no
 * test, and toNotification does not call it. toNotification first checks one fixed field, then
 * reads a count and a raw type and maps them to an ENotificationType, then reads the entries that
 * type needs and calls the matching constructor. Every map key, expected value and error text is
 * rebuilt at call time by private helpers that XOR a seed into a char array and chain each
 * character from one set earlier. The class holds no state, every method is static, and the map is
 * only read through get.
 */
package com.ralderel.sdk.core.internal.notification.firebase;

import com.ralderel.sdk.core.internal.notification.AbstractNotification;
import com.ralderel.sdk.core.internal.notification.ENotificationCallState;
import com.ralderel.sdk.core.internal.notification.ENotificationType;
import com.ralderel.sdk.core.internal.notification.IncomingCallNotification;
import com.ralderel.sdk.core.internal.notification.InvalidRalderelNotificationException;
import com.ralderel.sdk.core.internal.notification.MissedCallNotification;
import com.ralderel.sdk.core.internal.notification.NewMessageNotification;
import com.ralderel.sdk.core.internal.notification.ReadMessageNotification;
import com.ralderel.sdk.core.internal.notification.RevokeCallNotification;
import com.ralderel.sdk.core.internal.notification.targeted.ConversationForwardingNotification;
import com.ralderel.sdk.core.internal.notification.targeted.ConversationInvitationNotification;
import com.ralderel.sdk.core.internal.notification.targeted.DeputyDelegationNotification;
import com.ralderel.sdk.core.internal.notification.targeted.InboundRequestNotification;

import java.util.Map;

public class FirebaseNotificationHelper {


  /**
   * Private so no instance can be created, since every member of the class is static.
   */
  private FirebaseNotificationHelper() {}


  /**
   * Returns true only when the entry under the rebuilt origin key equals the rebuilt expected
   * value exactly, case included. A missing entry gives false, but a null map throws
   * NullPointerException from get. None of the fields that toNotification needs is examined, so a
   * true result does not mean toNotification will succeed on the same map.
   */
  public static boolean isRalderelNotification(Map<String, String> extras) {
      // Element 0 is the only one taken from constants alone, and every other element is XORed
      // from an element set on an earlier line, so the assignments must stay in this order. Unset
      // char array elements read as zero, so moving a line above its source would silently change
      // the key. The cast to char keeps only the low 16 bits of the int result.
      char[] originKeyChars = new char[11];
      originKeyChars[0] = (char) (0x4b4c ^ 0x4b39);
      originKeyChars[5] = (char) (originKeyChars[0] ^ 0x58);
      originKeyChars[6] = (char) (originKeyChars[0] ^ 1);
      originKeyChars[10] = (char) (originKeyChars[5] ^ 0x43);
      originKeyChars[3] = (char) (originKeyChars[10] ^ 2);
      originKeyChars[1] = (char) (originKeyChars[6] ^ 0x1a);
      originKeyChars[8] = (char) (originKeyChars[3] ^ 7);
      originKeyChars[4] = (char) (originKeyChars[10] ^ 0x1b);
      originKeyChars[7] = (char) (originKeyChars[8] ^ 4);
      originKeyChars[2] = (char) (originKeyChars[3] ^ 0xe);
      originKeyChars[9] = (char) (originKeyChars[2] ^ 7);
      // intern returns the pooled copy of the key; the lookup itself depends only on the
      // characters, through the map's equals and hashCode.
      String origin = extras.get(new String(originKeyChars).intern());
      // The expected value is built the same way, with element 4 as the anchor and the other four
      // elements derived from it or from element 3.
      char[] sourceChars = new char[5];
      sourceChars[4] = (char) (0x4ee7 ^ 0x4e92);
      sourceChars[3] = (char) (sourceChars[4] ^ 0x19);
      sourceChars[1] = (char) (sourceChars[4] ^ 0x1b);
      sourceChars[2] = (char) (sourceChars[4] ^ 0x17);
      sourceChars[0] = (char) (sourceChars[3] ^ 0x19);
      String source = new String(sourceChars).intern();
      // Calling equals on the rebuilt constant rather than on the map value keeps an absent entry
      // from throwing, because equals(null) is false.
      return source.equals(origin);
  }

  /**
   * Runs in two passes: the first switch maps the raw type, plus the count or the call state where
   * they matter, to an ENotificationType, and the second reads the entries that type needs and
   * picks the constructor. Besides the checked exception, bad input can surface as an unchecked
   * NumberFormatException from the count or a NullPointerException from an absent type entry, so
   * callers catching only InvalidRalderelNotificationException will not see those.
   */
  public static AbstractNotification toNotification(Map<String, String> extras) throws InvalidRalderelNotificationException {
      // The whole map is rejected unless one fixed entry holds an exact expected value, and
      // nothing else is read before this passes. The helper takes its seed from the arithmetic at
      // the call site, so editing that expression changes the key that is looked up.
      String textAreaContent = extras.get(new String(checkedFieldKeyChars((0x5a8ddfd4 ^ 0x1911a65a) + 115)).intern());
      String metadataValue = new String(expectedFieldValueChars(249875273 - -926268903 - 44)).intern();
      // The constant is the receiver, so an absent entry counts as a mismatch and throws the
      // checked exception instead of a NullPointerException.
      if (!metadataValue.equals(textAreaContent)) {
          // String concatenation turns a null value into the text null, so the message ends with
          // the raw field value or that word.
          throw new InvalidRalderelNotificationException(new String(unexpectedFieldMessageChars(297342734 - -1669799766 + 29)).intern() + textAreaContent);
      }

      // get notification count
      String countStr = extras.get(new String(countKeyChars(1677002716 - -159102613 + 115)).intern());
      // Worked cases: no count entry gives 0, "4" gives 4 and "-1" gives -1. Only the value 0
      // changes the outcome later, and only for the message type.
      int count;
      if (countStr != null) {
          // Non-numeric or out-of-range text such as "abc" or "3000000000" makes parseInt throw
          // NumberFormatException. That exception is unchecked and is not turned into
          // InvalidRalderelNotificationException here. A leading sign is accepted, so "-1" parses.
          count = Integer.parseInt(countStr);
      } else {
          // A message-type payload without a count entry therefore behaves exactly like one whose
          // count is "0".
          count = 0;
      }

      // Left without an initializer: every case of the next switch assigns it or throws, which the
      // compiler checks, so a new case that forgets to assign will not compile.
      ENotificationType type;

      // get notification type
      EFirebaseNotificationType firebaseType = getNotificationType(extras);
      // Initialized to null because only the call branch sets it, yet the compiler needs it
      // definitely assigned for its later use in the incoming and revoked call cases. For every
      // other type it stays null.
      ENotificationCallState callState = null;
      // firebaseType cannot be null here, because getNotificationType either returns a constant or
      // throws.
      switch (firebaseType) {
          case NEW_MESSAGE:
              // A count of zero is handled as a read message
              if (count == 0) {
                  type = ENotificationType.READ_MESSAGE;
              } else {
                  // Example: a count of 3 gives NEW_MESSAGE, and so does a negative count such as
                  // -1, since only exact zero is diverted.
                  type = ENotificationType.NEW_MESSAGE;
              }
              break;
          case CALL:
              // The call state is read only for this type here; a missing or unknown state throws
              // at this point, so a call payload cannot reach either call type without a valid
              // state.
              callState = getCallState(extras);
              // Example: state IDLE turns the payload into REVOKE_CALL, which later receives
              // callState; any other constant yields INCOMING_CALL, which receives it too.
              if (callState == ENotificationCallState.IDLE) {
                  type = ENotificationType.REVOKE_CALL;
              } else {
                  type = ENotificationType.INCOMING_CALL;
              }
              break;
          // No call state is read here for MISSED_CALL; the second switch fetches it itself.
          case MISSED_CALL:
              type = ENotificationType.MISSED_CALL;
              break;
          // The four targeted types below map one to one and read the same shared keys in the
          // second switch.
          case CONVERSATION_FORWARDING:
              type = ENotificationType.CONVERSATION_FORWARDING;
              break;
          case CONVERSATION_INVITATION_REQUEST:
              type = ENotificationType.CONVERSATION_INVITATION_REQUEST;
              break;
          case INBOUND_REQUEST:
              type = ENotificationType.INBOUND_REQUEST;
              break;
          case DEPUTY_DELEGATION:
              type = ENotificationType.DEPUTY_DELEGATION;
              break;
          default:
              // Reached only for an EFirebaseNotificationType constant with no case above, so
              // adding a constant to that enum also needs a case here, or payloads carrying it
              // throw.
              throw new InvalidRalderelNotificationException(new String(unknownFirebaseTypeMessageChars((0x18948d12 ^ 0x42bab8ac) - 1)).intern() + firebaseType);
      }


      // Assigned by exactly one case of the next switch, and the default throws, so the return
      // never sees it unset.
      AbstractNotification notification;


      // get common variables
      final String metaData = extras.get(new String(metaDataKeyChars(1905194062 - 1813318119 - 10)).intern());
      // Message, data center and instance id are read for every type and passed on as they are; an
      // absent entry reaches the constructor as null, with no check here.
      final String message = extras.get(new String(messageKeyChars((0x593e2b8c ^ 0x4843d8bb) + 7)).intern());
      final String dataCenter = extras.get(new String(dataCenterKeyChars(57 - 544994188 ^ 0xaa21d54f)).intern());
      final String instanceId = extras.get(new String(instanceIdKeyChars((0x637a895f ^ 0x66e40d3e) - 90)).intern());
      // The call-id key is built once because three cases use it, and it is built even for types
      // that need none of these three keys.
      final String callIdKey = new String(callIdKeyChars(-64 - 1928463304 ^ 0x9ebe3878)).intern();
      // The conversation-id and changed-flag keys serve only the four targeted cases.
      final String conversationIdKey = new String(conversationIdKeyChars((0x44ebb4ec ^ 0x4c302e68) + 53)).intern();
      final String changedFlagKey = new String(changedFlagKeyChars(24 - 1236994997 ^ 0xed59465a)).intern();

      // Each case reads only the entries its own constructor takes, so an entry that belongs to
      // another type is ignored.
      switch (type) {
          case NEW_MESSAGE:
              notification = new NewMessageNotification(message, dataCenter, count, instanceId);
              break;
          // Takes the same arguments as the new-message case; since READ_MESSAGE is chosen only
          // when the count is zero, the count passed here is always 0.
          case READ_MESSAGE:
              notification = new ReadMessageNotification(message, dataCenter, count, instanceId);
              break;
          case INCOMING_CALL:
              // The caller entries are read only for an incoming call; each absent entry becomes
              // null and none of them is required.
              final String callerLocale = extras.get(new String(callerLocaleKeyChars(37 - 1373896686 ^ 0xbad3fec5)).intern());
              final String callerLanguage = extras.get(new String(callerLanguageKeyChars(1322668772 + 821487093 + 123)).intern());
              final String callerRole = extras.get(new String(callerRoleKeyChars((0x68ba6bae ^ 0x7d754f58) + 20)).intern());
              final String callerURL = extras.get(new String(callerUrlKeyChars((0x76738a38 ^ 0x44e08a25) + 74)).intern());
              final String callerAlias = extras.get(new String(callerAliasKeyChars(564424417 + 1227657480 - 49)).intern());
              final String callerEmail = extras.get(new String(callerEmailKeyChars(2023229975 - 330090231 + 119)).intern());
              final String callerDisplayName = extras.get(new String(callerDisplayNameKeyChars(2141208883 - 42420123 - 92)).intern());
              final String callerName = extras.get(new String(callerNameKeyChars(2015666573 - 312899582 + 3)).intern());
              final String visitorId = extras.get(new String(visitorIdKeyChars(1598447157 - 1087140120 - 118)).intern());
              // Uses the shared call-id key, so incoming, revoked and missed calls all read the
              // same entry.
              final String callId = extras.get(callIdKey);


              // Arguments are positional and mostly String, so swapping two still compiles but
              // stores values in the wrong fields; callerRole comes after callerEmail, and the
              // name fields come after instanceId. The caller-info entry is read inline rather
              // than into a local.
              notification = new IncomingCallNotification(
                  message,
                  dataCenter,
                  callState,
                  extras.get(new String(callerInfoKeyChars((0x372fa11f ^ 0xfe79dba) - 8)).intern()),
                  callerURL,
                  callerAlias,
                  callerEmail,
                  callerRole,
                  instanceId,
                  callerName,
                  callerDisplayName,
                  visitorId,
                  callId,
                  callerLocale,
                  callerLanguage);
              break;
          case REVOKE_CALL:
              // callState is always IDLE in this case, since only that state selects REVOKE_CALL
              // in the first switch.
              String rcallId = extras.get(callIdKey);
              // Here the call id comes second, before the data center, unlike in the incoming call
              // constructor.
              notification = new RevokeCallNotification(
                  message,
                  rcallId,
                  dataCenter,
                  callState,
                  instanceId
              );
              break;
          case MISSED_CALL:
              // An absent or unknown state throws here as well, so a missed call payload needs a
              // valid call-state entry even though its type was already fixed.
              ENotificationCallState missedCallState = getCallState(extras);
              String mcallId = extras.get(callIdKey);
              notification = new MissedCallNotification(
                  message,
                  mcallId,
                  dataCenter,
                  missedCallState,
                  instanceId
              );
              break;
          case CONVERSATION_FORWARDING:
              // The changed-flag and conversation-id keys are the same shared keys the other three
              // targeted cases read.
              final String forwardeeChatChangedString = extras.get(changedFlagKey);
              final String conversationId = extras.get(conversationIdKey);
              // True only when the entry equals this case's own constant exactly; an absent entry
              // or any other text gives false. Each targeted case builds its constant with a
              // different helper and seed, so the accepted text can differ between types.
              boolean forwardeeChatChanged = new String(forwardingFlagValueChars(1114246685 - -18596221 - 111)).intern().equals(forwardeeChatChangedString);
              notification = new ConversationForwardingNotification(message, dataCenter, instanceId, conversationId, forwardeeChatChanged);
              break;
          case CONVERSATION_INVITATION_REQUEST:
              final String inviterChatChangedString = extras.get(changedFlagKey);
              final String invitationConversationId = extras.get(conversationIdKey);
              // Same rule as the forwarding case, checked against the constant built by the
              // invitation helper.
              boolean inviterChatChanged = new String(invitationFlagValueChars(728240125 - 78933180 + 82)).intern().equals(inviterChatChangedString);
              notification = new ConversationInvitationNotification(message, dataCenter, instanceId, invitationConversationId, inviterChatChanged);
              break;
          case INBOUND_REQUEST:
              final String availableOnlyChangedString = extras.get(changedFlagKey);
              final String inboundConversationId = extras.get(conversationIdKey);
              // Same rule again, with the inbound helper's constant; an absent flag entry leaves
              // availableOnlyChanged false.
              boolean availableOnlyChanged = new String(inboundFlagValueChars(-47 - 2114795603 ^ 0xf4dbb6e6)).intern().equals(availableOnlyChangedString);
              notification = new InboundRequestNotification(message, dataCenter, instanceId, inboundConversationId, availableOnlyChanged);
              break;
          case DEPUTY_DELEGATION:
              final String missedChatChangedString = extras.get(changedFlagKey);
              final String missedConversationId = extras.get(conversationIdKey);
              // Same rule with the delegation helper's constant; any text other than it, including
              // case variants, gives false.
              boolean missedChatChanged = new String(delegationFlagValueChars(326465158 + 414181507 - 1)).intern().equals(missedChatChangedString);
              notification = new DeputyDelegationNotification(message, dataCenter, instanceId, missedConversationId, missedChatChanged);
              break;
          default:
              // Every type the first switch can assign has a case above, so this is reached only
              // if a new assignment is added there without a matching case here.
              throw new InvalidRalderelNotificationException(new String(unknownNotificationTypeMessageChars(-19 - 2144270748 ^ 0xc73bb3f3)).intern() + type);
      }
      // Never null, because each path either assigns a newly constructed object or throws.
      return notification;
  }

  /**
   * Reads the call-state entry and converts it to ENotificationCallState for the call and
   * missed-call paths of toNotification.
   */
  private static ENotificationCallState getCallState(Map<String, String> extras) throws InvalidRalderelNotificationException {
      // Element 7 is the anchor; the constant 0xffffd6f0 is sign-extended, but the char cast
      // discards its upper 16 bits. Elements 2 and 3 are both element 7 XOR 0x18, so they hold the
      // same character.
      char[] keyChars = new char[9];
      keyChars[7] = (char) (0xffffd6f0 ^ 0xffffd684);
      keyChars[8] = (char) (keyChars[7] ^ 0x11);
      keyChars[0] = (char) (keyChars[8] ^ 6);
      keyChars[3] = (char) (keyChars[7] ^ 0x18);
      keyChars[2] = (char) (keyChars[7] ^ 0x18);
      keyChars[4] = (char) (keyChars[7] ^ 0x27);
      keyChars[6] = (char) (keyChars[0] ^ 2);
      keyChars[1] = (char) (keyChars[7] ^ 0x15);
      keyChars[5] = (char) (keyChars[6] ^ 0x15);
      String callStateKey = new String(keyChars).intern();
      // An absent entry gives null here, which the conversion below turns into the text null.
      String callState = extras.get(callStateKey);
      try {
          // valueOf matches the exact, case-sensitive constant name. An unknown name throws
          // IllegalArgumentException, which is rethrown below with the raw value and the original
          // as cause. An absent entry is passed as the text "null", which matches no constant and
          // is rethrown the same way.
          return ENotificationCallState.valueOf(String.valueOf(callState));
      } catch (IllegalArgumentException e) {
          // The message is rebuilt only on this failure path, so a valid state costs nothing
          // extra. Element 52 is the anchor, and some elements repeat others through XOR with
          // zero, as element 40 does with element 32.
          char[] messageChars = new char[64];
          messageChars[52] = (char) (0xffff8be3 ^ 0xffff8b97);
          messageChars[9] = (char) (messageChars[52] ^ 0x21);
          messageChars[63] = (char) (messageChars[9] ^ 0x75);
          messageChars[24] = (char) (messageChars[63] ^ 0x49);
          messageChars[32] = (char) (messageChars[24] ^ 0x49);
          messageChars[26] = (char) (messageChars[24] ^ 7);
          messageChars[43] = (char) (messageChars[63] ^ 0x4c);
          messageChars[23] = (char) (messageChars[9] ^ 0x21);
          messageChars[36] = (char) (messageChars[63] ^ 0x4e);
          messageChars[14] = (char) (messageChars[24] ^ 0x49);
          messageChars[31] = (char) (messageChars[24] ^ 1);
          messageChars[33] = (char) (messageChars[9] ^ 0x20);
          messageChars[51] = (char) (messageChars[24] ^ 0x49);
          messageChars[40] = (char) (messageChars[32] ^ 0);
          messageChars[55] = (char) (messageChars[23] ^ 0x11);
          messageChars[45] = (char) (messageChars[55] ^ 0x45);
          messageChars[30] = (char) (messageChars[33] ^ 1);
          messageChars[60] = (char) (messageChars[40] ^ 0x50);
          messageChars[62] = (char) (messageChars[32] ^ 0x1a);
          messageChars[0] = (char) (messageChars[30] ^ 0x26);
          messageChars[6] = (char) (messageChars[30] ^ 0x11);
          messageChars[56] = (char) (messageChars[30] ^ 0x5a);
          messageChars[42] = (char) (messageChars[40] ^ 0x41);
          messageChars[17] = (char) (messageChars[42] ^ 0x15);
          messageChars[21] = (char) (messageChars[52] ^ 0x17);
          messageChars[25] = (char) (messageChars[63] ^ 0x4f);
          messageChars[49] = (char) (messageChars[32] ^ 0x54);
          messageChars[35] = (char) (messageChars[17] ^ 0x1f);
          messageChars[11] = (char) (messageChars[45] ^ 0x42);
          messageChars[34] = (char) (messageChars[14] ^ 0x4e);
          messageChars[10] = (char) (messageChars[25] ^ 1);
          messageChars[53] = (char) (messageChars[55] ^ 0x1c);
          messageChars[44] = (char) (messageChars[9] ^ 0x39);
          messageChars[18] = (char) (messageChars[63] ^ 0x49);
          messageChars[39] = (char) (messageChars[14] ^ 0x4e);
          messageChars[28] = (char) (messageChars[21] ^ 0x14);
          messageChars[19] = (char) (messageChars[34] ^ 8);
          messageChars[13] = (char) (messageChars[28] ^ 2);
          messageChars[58] = (char) (messageChars[19] ^ 0x32);
          messageChars[16] = (char) (messageChars[44] ^ 3);
          messageChars[1] = (char) (messageChars[21] ^ 6);
          messageChars[47] = (char) (messageChars[39] ^ 0x1a);
          messageChars[46] = (char) (messageChars[34] ^ 0x1d);
          messageChars[22] = (char) (messageChars[33] ^ 0x14);
          messageChars[48] = (char) (messageChars[53] ^ 0x18);
          messageChars[38] = (char) (messageChars[25] ^ 0x18);
          messageChars[15] = (char) (messageChars[40] ^ 0x4e);
          messageChars[61] = (char) (messageChars[60] ^ 0x15);
          messageChars[59] = (char) (messageChars[45] ^ 0x59);
          messageChars[27] = (char) (messageChars[45] ^ 0);
          messageChars[12] = (char) (messageChars[1] ^ 9);
          messageChars[29] = (char) (messageChars[35] ^ 2);
          messageChars[5] = (char) (messageChars[56] ^ 0x58);
          messageChars[3] = (char) (messageChars[18] ^ 0xc);
          messageChars[54] = (char) (messageChars[17] ^ 4);
          messageChars[7] = (char) (messageChars[31] ^ 0xc);
          messageChars[57] = (char) (messageChars[34] ^ 0x4e);
          messageChars[2] = (char) (messageChars[36] ^ 0xd);
          messageChars[37] = (char) (messageChars[18] ^ 6);
          messageChars[20] = (char) (messageChars[37] ^ 6);
          messageChars[41] = (char) (messageChars[17] ^ 0x17);
          messageChars[50] = (char) (messageChars[53] ^ 0x1c);
          messageChars[8] = (char) (messageChars[39] ^ 0x4e);
          messageChars[4] = (char) (messageChars[52] ^ 0x1d);
          // The map is read a second time for the raw value; for an unchanged map it is the value
          // that failed, shown as null when absent. The caught exception is passed as the cause.
          throw new InvalidRalderelNotificationException(new String(messageChars).intern() + extras.get(callStateKey), e);
      }
  }

  /**
   * Public so the type can be read without building a notification. It follows the same rules as
   * getCallState, exact name and unknown names wrapped with the cause kept, but an absent entry
   * gives NullPointerException.
   */
  public static EFirebaseNotificationType getNotificationType(Map<String, String> extras) throws InvalidRalderelNotificationException {
      // Sixteen-character key anchored at element 5; element 9 copies element 5 through XOR with
      // zero, and later elements chain from both.
      char[] keyChars = new char[16];
      keyChars[5] = (char) (0xffffe993 ^ 0xffffe9fa);
      keyChars[6] = (char) (keyChars[5] ^ 0xa);
      keyChars[4] = (char) (keyChars[5] ^ 0xf);
      keyChars[0] = (char) (keyChars[5] ^ 7);
      keyChars[15] = (char) (keyChars[5] ^ 0xc);
      keyChars[10] = (char) (keyChars[6] ^ 0xc);
      keyChars[9] = (char) (keyChars[5] ^ 0);
      keyChars[14] = (char) (keyChars[9] ^ 0x19);
      keyChars[13] = (char) (keyChars[9] ^ 0x10);
      keyChars[7] = (char) (keyChars[9] ^ 8);
      keyChars[2] = (char) (keyChars[4] ^ 0x12);
      keyChars[11] = (char) (keyChars[14] ^ 0x1e);
      keyChars[3] = (char) (keyChars[2] ^ 0x1d);
      keyChars[1] = (char) (keyChars[15] ^ 0xa);
      keyChars[12] = (char) (keyChars[0] ^ 0x3a);
      keyChars[8] = (char) (keyChars[5] ^ 0x1d);
      String notificationTypeKey = new String(keyChars).intern();
      // An absent type entry gives null here.
      String notificationType = extras.get(notificationTypeKey);
      try {
          // Unlike getCallState, the raw value is passed without String.valueOf, so the lookup is
          // exact on whatever text the entry holds.
          return EFirebaseNotificationType.valueOf(notificationType);
      } catch (IllegalArgumentException e) {
          // Seventy-five characters anchored at element 1; like the call-state message, it is
          // built only when valueOf rejects the text.
          char[] messageChars = new char[75];
          messageChars[1] = (char) (0xfffffd27 ^ 0xfffffd42);
          messageChars[74] = (char) (messageChars[1] ^ 0x45);
          messageChars[36] = (char) (messageChars[74] ^ 0x4e);
          messageChars[20] = (char) (messageChars[36] ^ 7);
          messageChars[70] = (char) (messageChars[36] ^ 0x17);
          messageChars[17] = (char) (messageChars[70] ^ 0xd);
          messageChars[71] = (char) (messageChars[70] ^ 9);
          messageChars[5] = (char) (messageChars[20] ^ 0x1f);
          messageChars[12] = (char) (messageChars[17] ^ 0x18);
          messageChars[59] = (char) (messageChars[1] ^ 0xc);
          messageChars[63] = (char) (messageChars[20] ^ 0x1d);
          messageChars[32] = (char) (messageChars[59] ^ 0x49);
          messageChars[15] = (char) (messageChars[32] ^ 0x4e);
          messageChars[37] = (char) (messageChars[32] ^ 0x4f);
          messageChars[38] = (char) (messageChars[71] ^ 7);
          messageChars[49] = (char) (messageChars[5] ^ 0x56);
          messageChars[9] = (char) (messageChars[17] ^ 0x21);
          messageChars[39] = (char) (messageChars[17] ^ 0x1a);
          messageChars[30] = (char) (messageChars[59] ^ 0x1d);
          messageChars[19] = (char) (messageChars[74] ^ 0x46);
          messageChars[26] = (char) (messageChars[38] ^ 0x19);
          messageChars[69] = (char) (messageChars[30] ^ 0x20);
          messageChars[61] = (char) (messageChars[69] ^ 0x3a);
          messageChars[3] = (char) (messageChars[17] ^ 0x11);
          messageChars[58] = (char) (messageChars[12] ^ 0x18);
          messageChars[54] = (char) (messageChars[9] ^ 0x33);
          messageChars[28] = (char) (messageChars[58] ^ 3);
          messageChars[10] = (char) (messageChars[70] ^ 0x17);
          messageChars[67] = (char) (messageChars[20] ^ 0x47);
          messageChars[52] = (char) (messageChars[15] ^ 0x1a);
          messageChars[11] = (char) (messageChars[12] ^ 0xe);
          messageChars[62] = (char) (messageChars[3] ^ 0x45);
          messageChars[25] = (char) (messageChars[17] ^ 0x1b);
          messageChars[65] = (char) (messageChars[30] ^ 4);
          messageChars[23] = (char) (messageChars[70] ^ 0xd);
          messageChars[16] = (char) (messageChars[38] ^ 0x18);
          messageChars[41] = (char) (messageChars[70] ^ 0x1f);
          messageChars[55] = (char) (messageChars[74] ^ 0x49);
          messageChars[51] = (char) (messageChars[23] ^ 0x1b);
          messageChars[22] = (char) (messageChars[59] ^ 8);
          messageChars[64] = (char) (messageChars[1] ^ 0x1c);
          messageChars[60] = (char) (messageChars[59] ^ 6);
          messageChars[46] = (char) (messageChars[28] ^ 0x16);
          messageChars[0] = (char) (messageChars[36] ^ 0x3c);
          messageChars[50] = (char) (messageChars[20] ^ 7);
          messageChars[66] = (char) (messageChars[67] ^ 0x4b);
          messageChars[57] = (char) (messageChars[62] ^ 0x41);
          messageChars[31] = (char) (messageChars[10] ^ 6);
          messageChars[18] = (char) (messageChars[3] ^ 0xc);
          messageChars[2] = (char) (messageChars[37] ^ 0xc);
          messageChars[34] = (char) (messageChars[63] ^ 0x1a);
          messageChars[45] = (char) (messageChars[58] ^ 0x16);
          messageChars[44] = (char) (messageChars[20] ^ 0xc);
          messageChars[53] = (char) (messageChars[74] ^ 0x49);
          messageChars[7] = (char) (messageChars[46] ^ 5);
          messageChars[4] = (char) (messageChars[17] ^ 0x1d);
          messageChars[56] = (char) (messageChars[26] ^ 0xd);
          messageChars[40] = (char) (messageChars[31] ^ 0x48);
          messageChars[29] = (char) (messageChars[51] ^ 6);
          messageChars[33] = (char) (messageChars[17] ^ 1);
          messageChars[24] = (char) (messageChars[34] ^ 7);
          messageChars[73] = (char) (messageChars[41] ^ 0x5c);
          messageChars[47] = (char) (messageChars[62] ^ 0x53);
          messageChars[14] = (char) (messageChars[32] ^ 0);
          messageChars[68] = (char) (messageChars[16] ^ 0x4f);
          messageChars[72] = (char) (messageChars[60] ^ 0xa);
          messageChars[27] = (char) (messageChars[59] ^ 0x49);
          messageChars[21] = (char) (messageChars[2] ^ 0);
          messageChars[13] = (char) (messageChars[22] ^ 0x14);
          messageChars[43] = (char) (messageChars[67] ^ 0x5c);
          messageChars[42] = (char) (messageChars[53] ^ 0);
          messageChars[6] = (char) (messageChars[20] ^ 0xc);
          messageChars[8] = (char) (messageChars[70] ^ 0x59);
          messageChars[48] = (char) (messageChars[13] ^ 0x10);
          messageChars[35] = (char) (messageChars[7] ^ 0xf);
          // The message is followed by the raw type text from a second lookup, with the
          // IllegalArgumentException kept as the cause.
          throw new InvalidRalderelNotificationException(new String(messageChars).intern() + extras.get(notificationTypeKey), e);
      }
  }

  // Each of the following builds the characters of an encoded constant from the given seed.
  private static char[] callerAliasKeyChars(int keyByte) {
      // Called once per incoming call for the caller-alias entry. Element 16 is the only one taken
      // from the seed, and each other element is the XOR of one already set and a small constant,
      // so the chain runs in statement order and reordering lines changes the result.
      char[] words = new char[24];

      // 0xfffffff1 is negative as an int, but only the low 16 bits of the XOR survive the cast, so
      // only the low 16 bits of keyByte affect the output.
      words[16] = (char) (0xfffffff1 ^ keyByte);
      words[20] = (char) (words[16] ^ 32);
      words[9] = (char) (words[20] ^ 26);
      words[14] = (char) (words[16] ^ 36);
      words[0] = (char) (words[16] ^ 42);
      words[23] = (char) (words[0] ^ 16);
      words[7] = (char) (words[16] ^ 44);
      words[12] = (char) (words[9] ^ 61);
      words[19] = (char) (words[12] ^ 58);
      words[15] = (char) (words[14] ^ 8);
      words[10] = (char) (words[19] ^ 27);
      words[17] = (char) (words[7] ^ 11);
      words[8] = (char) (words[19] ^ 6);
      words[11] = (char) (words[9] ^ 29);
      words[1] = (char) (words[17] ^ 15);
      words[21] = (char) (words[1] ^ 0);
      words[3] = (char) (words[14] ^ 1);
      words[22] = (char) (words[3] ^ 0);
      words[5] = (char) (words[19] ^ 6);
      words[18] = (char) (words[1] ^ 8);
      words[4] = (char) (words[9] ^ 22);
      words[2] = (char) (words[19] ^ 24);
      words[6] = (char) (words[8] ^ 34);
      words[13] = (char) (words[20] ^ 8);
      return words;
  }

  /**
   * Key for the count entry read early in toNotification, 17 elements anchored at element 13.
   * Element 9 copies element 5 and element 2 copies element 8, because XOR with zero leaves a char
   * unchanged.
   */
  private static char[] countKeyChars(int keyByte) {
      char[] words = new char[17];

      words[13] = (char) (0xffffbe8b ^ keyByte);
      words[12] = (char) (words[13] ^ 44);
      words[3] = (char) (words[13] ^ 6);
      words[8] = (char) (words[3] ^ 29);
      words[0] = (char) (words[13] ^ 1);
      words[6] = (char) (words[3] ^ 10);
      words[16] = (char) (words[0] ^ 26);
      words[10] = (char) (words[0] ^ 1);
      words[7] = (char) (words[0] ^ 15);
      words[5] = (char) (words[10] ^ 6);
      words[1] = (char) (words[3] ^ 6);
      words[11] = (char) (words[7] ^ 15);
      words[9] = (char) (words[5] ^ 0);
      words[14] = (char) (words[9] ^ 28);
      words[2] = (char) (words[8] ^ 0);
      words[15] = (char) (words[1] ^ 1);
      words[4] = (char) (words[6] ^ 5);
      return words;
  }

  /**
   * Caller-email key of 27 elements anchored at element 11; elements 17 and 14 copy elements 11
   * and 0 through XOR with zero.
   */
  private static char[] callerEmailKeyChars(int keyByte) {
      char[] words = new char[27];

      words[11] = (char) (0x43e5 ^ keyByte);
      words[7] = (char) (words[11] ^ 4);
      words[25] = (char) (words[7] ^ 25);
      words[20] = (char) (words[25] ^ 1);
      words[15] = (char) (words[7] ^ 29);
      words[12] = (char) (words[15] ^ 41);
      words[19] = (char) (words[25] ^ 26);
      words[13] = (char) (words[7] ^ 23);
      words[22] = (char) (words[19] ^ 54);
      words[17] = (char) (words[11] ^ 0);
      words[4] = (char) (words[25] ^ 10);
      words[26] = (char) (words[13] ^ 19);
      words[0] = (char) (words[26] ^ 17);
      words[9] = (char) (words[15] ^ 31);
      words[24] = (char) (words[22] ^ 47);
      words[10] = (char) (words[22] ^ 34);
      words[21] = (char) (words[11] ^ 22);
      words[16] = (char) (words[0] ^ 4);
      words[1] = (char) (words[12] ^ 35);
      words[5] = (char) (words[9] ^ 6);
      words[2] = (char) (words[21] ^ 8);
      words[18] = (char) (words[11] ^ 29);
      words[6] = (char) (words[1] ^ 32);
      words[8] = (char) (words[10] ^ 0);
      words[23] = (char) (words[2] ^ 3);
      words[3] = (char) (words[4] ^ 9);
      words[14] = (char) (words[0] ^ 0);
      return words;
  }

  /**
   * Caller-name key of 11 elements; element 2 comes from the seed, and elements 8 and 6 repeat
   * elements 10 and 1.
   */
  private static char[] callerNameKeyChars(int keyByte) {
      char[] words = new char[11];

      words[2] = (char) (0x29f1 ^ keyByte);
      words[1] = (char) (words[2] ^ 6);
      words[10] = (char) (words[2] ^ 2);
      words[8] = (char) (words[10] ^ 0);
      words[5] = (char) (words[10] ^ 15);
      words[0] = (char) (words[2] ^ 7);
      words[9] = (char) (words[5] ^ 26);
      words[7] = (char) (words[10] ^ 37);
      words[6] = (char) (words[1] ^ 0);
      words[3] = (char) (words[10] ^ 13);
      words[4] = (char) (words[8] ^ 8);
      return words;
  }

  /**
   * Caller-role key of 15 elements anchored at the last one, element 14, which element 2 repeats.
   */
  private static char[] callerRoleKeyChars(int keyByte) {
      char[] words = new char[15];

      words[14] = (char) (0x2566 ^ keyByte);
      words[6] = (char) (words[14] ^ 45);
      words[2] = (char) (words[14] ^ 0);
      words[0] = (char) (words[14] ^ 15);
      words[10] = (char) (words[0] ^ 2);
      words[9] = (char) (words[2] ^ 24);
      words[3] = (char) (words[6] ^ 45);
      words[7] = (char) (words[0] ^ 21);
      words[12] = (char) (words[10] ^ 52);
      words[11] = (char) (words[12] ^ 39);
      words[8] = (char) (words[12] ^ 52);
      words[5] = (char) (words[8] ^ 19);
      words[13] = (char) (words[9] ^ 6);
      words[4] = (char) (words[6] ^ 36);
      words[1] = (char) (words[4] ^ 4);
      return words;
  }

  /**
   * Visitor-id key of nine elements anchored at element 4, read only for incoming calls.
   */
  private static char[] visitorIdKeyChars(int keyByte) {
      char[] words = new char[9];

      words[4] = (char) (0xffffecf3 ^ keyByte);
      words[3] = (char) (words[4] ^ 60);
      words[5] = (char) (words[3] ^ 7);
      words[1] = (char) (words[4] ^ 33);
      words[2] = (char) (words[1] ^ 1);
      words[0] = (char) (words[5] ^ 14);
      words[6] = (char) (words[2] ^ 31);
      words[8] = (char) (words[6] ^ 5);
      words[7] = (char) (words[6] ^ 14);
      return words;
  }

  /**
   * Conversation-id key of nine elements from element 2; toNotification builds it once per call
   * and shares it among the four targeted cases.
   */
  private static char[] conversationIdKeyChars(int keyByte) {
      char[] words = new char[9];

      words[2] = (char) (0xffff9aca ^ keyByte);
      words[8] = (char) (words[2] ^ 23);
      words[6] = (char) (words[2] ^ 22);
      words[7] = (char) (words[8] ^ 45);
      words[3] = (char) (words[8] ^ 23);
      words[5] = (char) (words[3] ^ 20);
      words[0] = (char) (words[8] ^ 9);
      words[4] = (char) (words[0] ^ 12);
      words[1] = (char) (words[4] ^ 4);
      return words;
  }

  /**
   * Flag value for deputy delegation, 34 elements anchored at element 33, with elements 13 and 5
   * both equal to element 33 XOR 11. Its result is compared rather than looked up, so changing its
   * seed changes which flag text counts as true for that type.
   */
  private static char[] delegationFlagValueChars(int keyByte) {
      char[] words = new char[34];

      words[33] = (char) (0x5f66 ^ keyByte);
      words[13] = (char) (words[33] ^ 11);
      words[14] = (char) (words[33] ^ 2);
      words[3] = (char) (words[14] ^ 3);
      words[29] = (char) (words[14] ^ 13);
      words[24] = (char) (words[33] ^ 26);
      words[7] = (char) (words[3] ^ 10);
      words[4] = (char) (words[13] ^ 14);
      words[28] = (char) (words[7] ^ 6);
      words[16] = (char) (words[3] ^ 8);
      words[32] = (char) (words[24] ^ 27);
      words[5] = (char) (words[33] ^ 11);
      words[21] = (char) (words[5] ^ 11);
      words[15] = (char) (words[29] ^ 4);
      words[25] = (char) (words[14] ^ 5);
      words[26] = (char) (words[15] ^ 3);
      words[19] = (char) (words[15] ^ 12);
      words[12] = (char) (words[29] ^ 37);
      words[30] = (char) (words[29] ^ 21);
      words[23] = (char) (words[25] ^ 6);
      words[6] = (char) (words[28] ^ 39);
      words[1] = (char) (words[4] ^ 14);
      words[17] = (char) (words[32] ^ 14);
      words[8] = (char) (words[12] ^ 52);
      words[27] = (char) (words[15] ^ 12);
      words[20] = (char) (words[32] ^ 0);
      words[22] = (char) (words[27] ^ 39);
      words[9] = (char) (words[30] ^ 1);
      words[2] = (char) (words[8] ^ 6);
      words[31] = (char) (words[16] ^ 14);
      words[0] = (char) (words[29] ^ 51);
      words[18] = (char) (words[27] ^ 29);
      words[10] = (char) (words[3] ^ 27);
      words[11] = (char) (words[18] ^ 13);
      return words;
  }

  /**
   * Key for the metadata entry read in toNotification, nine elements built outward from element 5.
   */
  private static char[] metaDataKeyChars(int keyByte) {
      char[] words = new char[9];

      words[5] = (char) (0xffffea33 ^ keyByte);
      words[0] = (char) (words[5] ^ 15);
      words[2] = (char) (words[0] ^ 2);
      words[4] = (char) (words[0] ^ 20);
      words[6] = (char) (words[5] ^ 26);
      words[8] = (char) (words[5] ^ 10);
      words[1] = (char) (words[4] ^ 22);
      words[7] = (char) (words[8] ^ 45);
      words[3] = (char) (words[7] ^ 38);
      return words;
  }

  /**
   * Caller-URL key of 16 elements anchored at element 0, which comes from the small constant 4 and
   * the seed; element 7 equals element 4.
   */
  private static char[] callerUrlKeyChars(int keyByte) {
      char[] words = new char[16];

      words[0] = (char) (4 ^ keyByte);
      words[4] = (char) (words[0] ^ 6);
      words[13] = (char) (words[0] ^ 2);
      words[7] = (char) (words[4] ^ 0);
      words[6] = (char) (words[0] ^ 51);
      words[2] = (char) (words[0] ^ 15);
      words[10] = (char) (words[6] ^ 63);
      words[11] = (char) (words[6] ^ 62);
      words[5] = (char) (words[11] ^ 28);
      words[14] = (char) (words[13] ^ 12);
      words[12] = (char) (words[10] ^ 33);
      words[3] = (char) (words[4] ^ 9);
      words[8] = (char) (words[14] ^ 31);
      words[1] = (char) (words[12] ^ 47);
      words[15] = (char) (words[8] ^ 23);
      words[9] = (char) (words[10] ^ 28);
      return words;
  }

  /**
   * Forwarding flag value, 28 elements from element 23; elements 13 and 25 are both element 24 XOR
   * 29, and element 3 copies element 7.
   */
  private static char[] forwardingFlagValueChars(int keyByte) {
      char[] words = new char[28];

      words[23] = (char) (0xffffcf4a ^ keyByte);
      words[7] = (char) (words[23] ^ 14);
      words[16] = (char) (words[23] ^ 47);
      words[21] = (char) (words[16] ^ 39);
      words[22] = (char) (words[7] ^ 12);
      words[14] = (char) (words[7] ^ 1);
      words[24] = (char) (words[16] ^ 58);
      words[27] = (char) (words[7] ^ 1);
      words[12] = (char) (words[16] ^ 42);
      words[10] = (char) (words[22] ^ 2);
      words[0] = (char) (words[21] ^ 59);
      words[26] = (char) (words[12] ^ 11);
      words[13] = (char) (words[24] ^ 29);
      words[25] = (char) (words[24] ^ 29);
      words[11] = (char) (words[12] ^ 22);
      words[5] = (char) (words[21] ^ 12);
      words[3] = (char) (words[7] ^ 0);
      words[18] = (char) (words[22] ^ 23);
      words[9] = (char) (words[24] ^ 3);
      words[17] = (char) (words[13] ^ 6);
      words[1] = (char) (words[7] ^ 10);
      words[20] = (char) (words[24] ^ 18);
      words[2] = (char) (words[3] ^ 25);
      words[15] = (char) (words[16] ^ 41);
      words[8] = (char) (words[2] ^ 4);
      words[4] = (char) (words[3] ^ 4);
      words[6] = (char) (words[4] ^ 45);
      words[19] = (char) (words[7] ^ 6);
      return words;
  }

  /**
   * Caller-locale key of five elements built as a straight chain: element 4 from the seed, then 3,
   * 0, 1 and 2, each from the one before.
   */
  private static char[] callerLocaleKeyChars(int keyByte) {
      char[] words = new char[5];

      words[4] = (char) (0xfffffe97 ^ keyByte);
      words[3] = (char) (words[4] ^ 9);
      words[0] = (char) (words[3] ^ 24);
      words[1] = (char) (words[0] ^ 29);
      words[2] = (char) (words[1] ^ 29);
      return words;
  }

  /**
   * Caller-info key of eight elements anchored at element 7; its result is used inline inside the
   * incoming-call constructor call.
   */
  private static char[] callerInfoKeyChars(int keyByte) {
      char[] words = new char[8];

      words[7] = (char) (0x3cf8 ^ keyByte);
      words[1] = (char) (words[7] ^ 4);
      words[2] = (char) (words[7] ^ 9);
      words[5] = (char) (words[2] ^ 21);
      words[6] = (char) (words[1] ^ 17);
      words[4] = (char) (words[6] ^ 36);
      words[3] = (char) (words[5] ^ 21);
      words[0] = (char) (words[4] ^ 55);
      return words;
  }

  /**
   * Text for the exception thrown when the fixed-field check fails, 78 elements anchored at
   * element 48; the caller appends the raw field value.
   */
  private static char[] unexpectedFieldMessageChars(int keyByte) {
      char[] words = new char[78];

      words[48] = (char) (0x36f2 ^ keyByte);
      words[67] = (char) (words[48] ^ 93);
      words[0] = (char) (words[48] ^ 33);
      words[52] = (char) (words[48] ^ 83);
      words[50] = (char) (words[67] ^ 65);
      words[73] = (char) (words[0] ^ 59);
      words[66] = (char) (words[0] ^ 38);
      words[47] = (char) (words[66] ^ 6);
      words[14] = (char) (words[50] ^ 79);
      words[18] = (char) (words[48] ^ 26);
      words[45] = (char) (words[67] ^ 88);
      words[19] = (char) (words[14] ^ 70);
      words[10] = (char) (words[45] ^ 24);
      words[17] = (char) (words[73] ^ 29);
      words[75] = (char) (words[67] ^ 64);
      words[12] = (char) (words[10] ^ 2);
      words[25] = (char) (words[17] ^ 27);
      words[1] = (char) (words[19] ^ 3);
      words[34] = (char) (words[17] ^ 84);
      words[21] = (char) (words[50] ^ 12);
      words[60] = (char) (words[73] ^ 27);
      words[49] = (char) (words[25] ^ 6);
      words[53] = (char) (words[10] ^ 67);
      words[38] = (char) (words[10] ^ 8);
      words[74] = (char) (words[60] ^ 29);
      words[63] = (char) (words[12] ^ 11);
      words[69] = (char) (words[50] ^ 57);
      words[51] = (char) (words[49] ^ 7);
      words[46] = (char) (words[48] ^ 22);
      words[37] = (char) (words[14] ^ 70);
      words[39] = (char) (words[0] ^ 55);
      words[61] = (char) (words[49] ^ 0);
      words[55] = (char) (words[52] ^ 0);
      words[43] = (char) (words[55] ^ 84);
      words[36] = (char) (words[60] ^ 27);
      words[13] = (char) (words[66] ^ 1);
      words[68] = (char) (words[25] ^ 79);
      words[26] = (char) (words[45] ^ 24);
      words[11] = (char) (words[10] ^ 12);
      words[56] = (char) (words[60] ^ 59);
      words[54] = (char) (words[47] ^ 76);
      words[23] = (char) (words[14] ^ 84);
      words[40] = (char) (words[73] ^ 27);
      words[15] = (char) (words[23] ^ 26);
      words[7] = (char) (words[50] ^ 11);
      words[24] = (char) (words[73] ^ 0);
      words[8] = (char) (words[74] ^ 79);
      words[16] = (char) (words[54] ^ 81);
      words[31] = (char) (words[21] ^ 11);
      words[5] = (char) (words[53] ^ 91);
      words[2] = (char) (words[38] ^ 5);
      words[27] = (char) (words[56] ^ 105);
      words[64] = (char) (words[66] ^ 84);
      words[72] = (char) (words[26] ^ 29);
      words[3] = (char) (words[8] ^ 69);
      words[22] = (char) (words[48] ^ 18);
      words[4] = (char) (words[21] ^ 10);
      words[32] = (char) (words[23] ^ 84);
      words[77] = (char) (words[68] ^ 0);
      words[6] = (char) (words[64] ^ 69);
      words[9] = (char) (words[31] ^ 61);
      words[29] = (char) (words[6] ^ 12);
      words[58] = (char) (words[52] ^ 78);
      words[33] = (char) (words[73] ^ 8);
      words[70] = (char) (words[9] ^ 48);
      words[42] = (char) (words[3] ^ 11);
      words[65] = (char) (words[54] ^ 87);
      words[57] = (char) (words[34] ^ 71);
      words[35] = (char) (words[51] ^ 10);
      words[30] = (char) (words[9] ^ 33);
      words[71] = (char) (words[55] ^ 82);
      words[76] = (char) (words[53] ^ 23);
      words[28] = (char) (words[43] ^ 3);
      words[59] = (char) (words[72] ^ 28);
      words[62] = (char) (words[7] ^ 10);
      words[41] = (char) (words[49] ^ 12);
      words[20] = (char) (words[10] ^ 7);
      words[44] = (char) (words[17] ^ 84);
      return words;
  }

  /**
   * Call-id key of six elements from element 4; element 2 copies element 3.
   */
  private static char[] callIdKeyChars(int keyByte) {
      char[] words = new char[6];

      words[4] = (char) (0xffffc3c9 ^ keyByte);
      words[3] = (char) (words[4] ^ 37);
      words[2] = (char) (words[3] ^ 0);
      words[1] = (char) (words[2] ^ 13);
      words[5] = (char) (words[3] ^ 8);
      words[0] = (char) (words[1] ^ 2);
      return words;
  }

  /**
   * Caller-language key of four elements, the smallest helper here, anchored at element 3.
   */
  private static char[] callerLanguageKeyChars(int keyByte) {
      char[] words = new char[4];

      words[3] = (char) (0x3920 ^ keyByte);
      words[1] = (char) (words[3] ^ 17);
      words[2] = (char) (words[1] ^ 29);
      words[0] = (char) (words[1] ^ 17);
      return words;
  }

  /**
   * Expected value for the fixed field checked first in toNotification; five elements from element
   * 0, with elements 2 and 4 both equal to element 0 XOR 1.
   */
  private static char[] expectedFieldValueChars(int keyByte) {
      char[] words = new char[5];

      words[0] = (char) (0xffff8935 ^ keyByte);
      words[2] = (char) (words[0] ^ 1);
      words[1] = (char) (words[2] ^ 30);
      words[3] = (char) (words[0] ^ 31);
      words[4] = (char) (words[0] ^ 1);
      return words;
  }

  /**
   * Caller display-name key of ten elements from element 7; elements 9 and 3 are both element 7
   * XOR 57, so they hold the same character.
   */
  private static char[] callerDisplayNameKeyChars(int keyByte) {
      char[] words = new char[10];

      words[7] = (char) (0xfffff969 ^ keyByte);
      words[9] = (char) (words[7] ^ 57);
      words[4] = (char) (words[9] ^ 5);
      words[1] = (char) (words[9] ^ 9);
      words[3] = (char) (words[7] ^ 57);
      words[8] = (char) (words[1] ^ 23);
      words[5] = (char) (words[7] ^ 59);
      words[6] = (char) (words[4] ^ 12);
      words[2] = (char) (words[7] ^ 54);
      words[0] = (char) (words[7] ^ 49);
      return words;
  }

  /**
   * Text for the exception thrown when the second switch meets an unlisted type, 70 elements from
   * element 35; the caller appends the type's name. Elements 36 and 32 are both element 9 XOR 117.
   */
  private static char[] unknownNotificationTypeMessageChars(int keyByte) {
      char[] words = new char[70];

      words[35] = (char) (0xffffb5d6 ^ keyByte);
      words[9] = (char) (words[35] ^ 33);
      words[36] = (char) (words[9] ^ 117);
      words[45] = (char) (words[35] ^ 26);
      words[56] = (char) (words[9] ^ 59);
      words[1] = (char) (words[56] ^ 11);
      words[63] = (char) (words[1] ^ 69);
      words[6] = (char) (words[36] ^ 69);
      words[20] = (char) (words[63] ^ 73);
      words[30] = (char) (words[20] ^ 29);
      words[40] = (char) (words[9] ^ 49);
      words[31] = (char) (words[45] ^ 6);
      words[32] = (char) (words[9] ^ 117);
      words[33] = (char) (words[6] ^ 11);
      words[10] = (char) (words[33] ^ 0);
      words[2] = (char) (words[1] ^ 6);
      words[68] = (char) (words[56] ^ 84);
      words[11] = (char) (words[1] ^ 7);
      words[64] = (char) (words[68] ^ 110);
      words[44] = (char) (words[31] ^ 72);
      words[22] = (char) (words[2] ^ 2);
      words[8] = (char) (words[35] ^ 84);
      words[62] = (char) (words[56] ^ 64);
      words[41] = (char) (words[63] ^ 76);
      words[19] = (char) (words[11] ^ 4);
      words[25] = (char) (words[41] ^ 3);
      words[69] = (char) (words[19] ^ 70);
      words[50] = (char) (words[64] ^ 61);
      words[37] = (char) (words[20] ^ 1);
      words[48] = (char) (words[56] ^ 7);
      words[5] = (char) (words[48] ^ 31);
      words[12] = (char) (words[68] ^ 86);
      words[26] = (char) (words[30] ^ 26);
      words[27] = (char) (words[11] ^ 66);
      words[15] = (char) (words[31] ^ 6);
      words[52] = (char) (words[1] ^ 4);
      words[3] = (char) (words[8] ^ 69);
      words[51] = (char) (words[41] ^ 15);
      words[66] = (char) (words[48] ^ 25);
      words[57] = (char) (words[66] ^ 80);
      words[49] = (char) (words[62] ^ 72);
      words[18] = (char) (words[57] ^ 73);
      words[29] = (char) (words[22] ^ 8);
      words[4] = (char) (words[1] ^ 12);
      words[34] = (char) (words[31] ^ 7);
      words[16] = (char) (words[45] ^ 1);
      words[55] = (char) (words[63] ^ 79);
      words[61] = (char) (words[37] ^ 13);
      words[42] = (char) (words[10] ^ 11);
      words[38] = (char) (words[64] ^ 53);
      words[24] = (char) (words[41] ^ 5);
      words[28] = (char) (words[64] ^ 35);
      words[67] = (char) (words[44] ^ 69);
      words[14] = (char) (words[11] ^ 66);
      words[65] = (char) (words[2] ^ 26);
      words[0] = (char) (words[41] ^ 62);
      words[46] = (char) (words[65] ^ 22);
      words[43] = (char) (words[25] ^ 11);
      words[39] = (char) (words[45] ^ 0);
      words[58] = (char) (words[11] ^ 22);
      words[23] = (char) (words[40] ^ 16);
      words[21] = (char) (words[67] ^ 6);
      words[17] = (char) (words[16] ^ 27);
      words[47] = (char) (words[32] ^ 84);
      words[53] = (char) (words[55] ^ 27);
      words[59] = (char) (words[16] ^ 22);
      words[60] = (char) (words[4] ^ 25);
      words[54] = (char) (words[36] ^ 73);
      words[7] = (char) (words[48] ^ 13);
      words[13] = (char) (words[35] ^ 1);
      return words;
  }

  /**
   * Key of the fixed field checked first in toNotification, seven elements from element 3.
   */
  private static char[] checkedFieldKeyChars(int keyByte) {
      char[] words = new char[7];

      words[3] = (char) (0x7a72 ^ keyByte);
      words[5] = (char) (words[3] ^ 28);
      words[1] = (char) (words[3] ^ 22);
      words[2] = (char) (words[5] ^ 29);
      words[6] = (char) (words[2] ^ 28);
      words[4] = (char) (words[2] ^ 27);
      words[0] = (char) (words[3] ^ 5);
      return words;
  }

  /**
   * Invitation flag value, 28 elements from element 2; several elements, such as 12, 14, 17 and 9,
   * copy another through XOR with zero.
   */
  private static char[] invitationFlagValueChars(int keyByte) {
      char[] words = new char[28];

      words[2] = (char) (0xffffa3e5 ^ keyByte);
      words[20] = (char) (words[2] ^ 16);
      words[5] = (char) (words[20] ^ 3);
      words[16] = (char) (words[5] ^ 43);
      words[7] = (char) (words[16] ^ 32);
      words[26] = (char) (words[20] ^ 9);
      words[22] = (char) (words[16] ^ 45);
      words[11] = (char) (words[16] ^ 47);
      words[18] = (char) (words[2] ^ 2);
      words[3] = (char) (words[11] ^ 14);
      words[13] = (char) (words[16] ^ 39);
      words[12] = (char) (words[18] ^ 0);
      words[14] = (char) (words[3] ^ 0);
      words[19] = (char) (words[2] ^ 31);
      words[4] = (char) (words[26] ^ 4);
      words[17] = (char) (words[3] ^ 0);
      words[1] = (char) (words[17] ^ 10);
      words[25] = (char) (words[26] ^ 6);
      words[27] = (char) (words[5] ^ 11);
      words[9] = (char) (words[19] ^ 0);
      words[8] = (char) (words[4] ^ 29);
      words[6] = (char) (words[4] ^ 34);
      words[0] = (char) (words[8] ^ 36);
      words[23] = (char) (words[5] ^ 4);
      words[10] = (char) (words[25] ^ 29);
      words[24] = (char) (words[1] ^ 17);
      words[21] = (char) (words[27] ^ 7);
      words[15] = (char) (words[19] ^ 7);
      return words;
  }

  /**
   * Inbound flag value, 32 elements from element 15; elements 5 and 14 are both element 15 XOR 20,
   * and every later element chains back to that anchor.
   */
  private static char[] inboundFlagValueChars(int keyByte) {
      char[] words = new char[32];

      words[15] = (char) (0x71e9 ^ keyByte);
      words[5] = (char) (words[15] ^ 20);
      words[14] = (char) (words[15] ^ 20);
      words[26] = (char) (words[14] ^ 6);
      words[18] = (char) (words[5] ^ 22);
      words[10] = (char) (words[5] ^ 16);
      words[7] = (char) (words[14] ^ 11);
      words[30] = (char) (words[7] ^ 1);
      words[0] = (char) (words[26] ^ 49);
      words[17] = (char) (words[7] ^ 11);
      words[22] = (char) (words[18] ^ 7);
      words[3] = (char) (words[18] ^ 28);
      words[29] = (char) (words[7] ^ 7);
      words[25] = (char) (words[30] ^ 6);
      words[4] = (char) (words[5] ^ 14);
      words[28] = (char) (words[18] ^ 7);
      words[11] = (char) (words[26] ^ 13);
      words[19] = (char) (words[30] ^ 27);
      words[9] = (char) (words[7] ^ 1);
      words[8] = (char) (words[9] ^ 13);
      words[16] = (char) (words[18] ^ 6);
      words[12] = (char) (words[11] ^ 10);
      words[24] = (char) (words[0] ^ 52);
      words[2] = (char) (words[12] ^ 18);
      words[13] = (char) (words[15] ^ 35);
      words[6] = (char) (words[17] ^ 44);
      words[21] = (char) (words[5] ^ 10);
      words[31] = (char) (words[19] ^ 26);
      words[1] = (char) (words[30] ^ 10);
      words[20] = (char) (words[26] ^ 45);
      words[23] = (char) (words[7] ^ 7);
      words[27] = (char) (words[18] ^ 18);
      return words;
  }

  /**
   * Data-center key of eight elements from element 7, read for every notification type.
   */
  private static char[] dataCenterKeyChars(int keyByte) {
      char[] words = new char[8];

      words[7] = (char) (0xffffd986 ^ keyByte);
      words[1] = (char) (words[7] ^ 12);
      words[3] = (char) (words[1] ^ 13);
      words[4] = (char) (words[1] ^ 9);
      words[5] = (char) (words[1] ^ 12);
      words[2] = (char) (words[7] ^ 22);
      words[0] = (char) (words[7] ^ 16);
      words[6] = (char) (words[1] ^ 33);
      return words;
  }

  /**
   * Message key of 14 elements from element 11; the entry it names is read for every type and
   * passed as the first argument of each constructor.
   */
  private static char[] messageKeyChars(int keyByte) {
      char[] words = new char[14];

      words[11] = (char) (0xfffff350 ^ keyByte);
      words[4] = (char) (words[11] ^ 11);
      words[1] = (char) (words[4] ^ 10);
      words[2] = (char) (words[1] ^ 1);
      words[8] = (char) (words[1] ^ 27);
      words[9] = (char) (words[1] ^ 6);
      words[0] = (char) (words[9] ^ 10);
      words[13] = (char) (words[1] ^ 11);
      words[6] = (char) (words[2] ^ 29);
      words[7] = (char) (words[11] ^ 15);
      words[3] = (char) (words[6] ^ 5);
      words[10] = (char) (words[7] ^ 14);
      words[12] = (char) (words[8] ^ 61);
      words[5] = (char) (words[11] ^ 28);
      return words;
  }

  /**
   * Instance-id key of nine elements from element 3, which element 4 copies.
   */
  private static char[] instanceIdKeyChars(int keyByte) {
      char[] words = new char[9];

      words[3] = (char) (0xffff8469 ^ keyByte);
      words[0] = (char) (words[3] ^ 13);
      words[1] = (char) (words[3] ^ 6);
      words[2] = (char) (words[1] ^ 9);
      words[8] = (char) (words[2] ^ 5);
      words[5] = (char) (words[1] ^ 13);
      words[6] = (char) (words[8] ^ 8);
      words[7] = (char) (words[0] ^ 42);
      words[4] = (char) (words[3] ^ 0);
      return words;
  }

  /**
   * Changed-flag key of 21 elements from element 2, shared by the four targeted cases whose flag
   * constants are compared against the entry it names.
   */
  private static char[] changedFlagKeyChars(int keyByte) {
      char[] words = new char[21];

      words[2] = (char) (0xffffb24d ^ keyByte);
      words[18] = (char) (words[2] ^ 21);
      words[4] = (char) (words[2] ^ 18);
      words[16] = (char) (words[2] ^ 7);
      words[8] = (char) (words[16] ^ 7);
      words[6] = (char) (words[8] ^ 23);
      words[15] = (char) (words[4] ^ 21);
      words[0] = (char) (words[16] ^ 29);
      words[17] = (char) (words[8] ^ 58);
      words[12] = (char) (words[8] ^ 55);
      words[1] = (char) (words[15] ^ 28);
      words[3] = (char) (words[16] ^ 26);
      words[19] = (char) (words[4] ^ 11);
      words[11] = (char) (words[12] ^ 45);
      words[10] = (char) (words[4] ^ 9);
      words[14] = (char) (words[11] ^ 15);
      words[7] = (char) (words[8] ^ 21);
      words[13] = (char) (words[0] ^ 2);
      words[9] = (char) (words[15] ^ 26);
      words[5] = (char) (words[14] ^ 8);
      words[20] = (char) (words[12] ^ 38);
      return words;
  }

  /**
   * Text for the exception thrown when the first switch meets an unlisted type, 79 elements from
   * element 75, the longest array built in this class.
   */
  private static char[] unknownFirebaseTypeMessageChars(int keyByte) {
      char[] words = new char[79];

      words[75] = (char) (0x35cd ^ keyByte);
      words[31] = (char) (words[75] ^ 24);
      words[6] = (char) (words[75] ^ 21);
      words[49] = (char) (words[6] ^ 7);
      words[69] = (char) (words[31] ^ 24);
      words[77] = (char) (words[69] ^ 74);
      words[29] = (char) (words[69] ^ 25);
      words[26] = (char) (words[75] ^ 30);
      words[76] = (char) (words[77] ^ 95);
      words[78] = (char) (words[49] ^ 66);
      words[20] = (char) (words[76] ^ 12);
      words[70] = (char) (words[78] ^ 69);
      words[61] = (char) (words[26] ^ 15);
      words[22] = (char) (words[26] ^ 15);
      words[57] = (char) (words[29] ^ 0);
      words[4] = (char) (words[26] ^ 7);
      words[51] = (char) (words[75] ^ 3);
      words[66] = (char) (words[29] ^ 73);
      words[10] = (char) (words[22] ^ 15);
      words[62] = (char) (words[49] ^ 22);
      words[47] = (char) (words[70] ^ 23);
      words[52] = (char) (words[57] ^ 12);
      words[41] = (char) (words[49] ^ 14);
      words[48] = (char) (words[51] ^ 22);
      words[0] = (char) (words[70] ^ 55);
      words[16] = (char) (words[48] ^ 10);
      words[58] = (char) (words[48] ^ 3);
      words[44] = (char) (words[47] ^ 82);
      words[63] = (char) (words[66] ^ 73);
      words[67] = (char) (words[70] ^ 17);
      words[46] = (char) (words[52] ^ 12);
      words[38] = (char) (words[26] ^ 15);
      words[30] = (char) (words[76] ^ 17);
      words[42] = (char) (words[61] ^ 4);
      words[72] = (char) (words[20] ^ 73);
      words[68] = (char) (words[20] ^ 16);
      words[13] = (char) (words[6] ^ 16);
      words[37] = (char) (words[46] ^ 1);
      words[59] = (char) (words[6] ^ 12);
      words[25] = (char) (words[76] ^ 10);
      words[18] = (char) (words[41] ^ 5);
      words[7] = (char) (words[25] ^ 11);
      words[36] = (char) (words[68] ^ 89);
      words[5] = (char) (words[70] ^ 19);
      words[3] = (char) (words[25] ^ 10);
      words[28] = (char) (words[69] ^ 7);
      words[11] = (char) (words[6] ^ 7);
      words[43] = (char) (words[4] ^ 13);
      words[34] = (char) (words[70] ^ 10);
      words[24] = (char) (words[49] ^ 11);
      words[15] = (char) (words[49] ^ 12);
      words[21] = (char) (words[61] ^ 2);
      words[32] = (char) (words[36] ^ 0);
      words[23] = (char) (words[43] ^ 16);
      words[45] = (char) (words[61] ^ 7);
      words[54] = (char) (words[51] ^ 29);
      words[73] = (char) (words[58] ^ 50);
      words[1] = (char) (words[20] ^ 12);
      words[9] = (char) (words[23] ^ 33);
      words[35] = (char) (words[26] ^ 26);
      words[74] = (char) (words[9] ^ 44);
      words[53] = (char) (words[31] ^ 72);
      words[12] = (char) (words[47] ^ 30);
      words[14] = (char) (words[29] ^ 73);
      words[50] = (char) (words[77] ^ 91);
      words[71] = (char) (words[63] ^ 71);
      words[33] = (char) (words[67] ^ 26);
      words[8] = (char) (words[0] ^ 114);
      words[27] = (char) (words[16] ^ 79);
      words[55] = (char) (words[42] ^ 10);
      words[64] = (char) (words[16] ^ 0);
      words[65] = (char) (words[78] ^ 78);
      words[17] = (char) (words[65] ^ 26);
      words[19] = (char) (words[45] ^ 0);
      words[2] = (char) (words[10] ^ 13);
      words[60] = (char) (words[24] ^ 10);
      words[39] = (char) (words[4] ^ 7);
      words[40] = (char) (words[46] ^ 13);
      words[56] = (char) (words[28] ^ 3);
      return words;
  }

  /**
   * Constant names must match the raw type text exactly, since getNotificationType uses valueOf;
   * renaming or removing one changes which payloads parse, and a new one also needs a case in the
   * first switch of toNotification.
   */
  public enum EFirebaseNotificationType {
      NEW_MESSAGE,
      CALL,
      MISSED_CALL,
      CONVERSATION_FORWARDING,
      CONVERSATION_INVITATION_REQUEST,
      INBOUND_REQUEST,
      DEPUTY_DELEGATION
  }

}
