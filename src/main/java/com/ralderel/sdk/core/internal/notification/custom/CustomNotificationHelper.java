/*
 * Turns a string-keyed notification payload into one of the typed notification objects, and tests
 * whether a payload carries the key that marks a custom notification. createNotification reads the
 * type through parseType, looks up the conversation id and description, derives a grouping key
 * with buildKey, and then reads the fields that the chosen type needs, calling parseCallState for
 * the call types. Every payload key, type name and error message is assembled at run time by
 * XOR-ing characters into char arrays, either inline or in small private methods that return the
 * array for the caller to wrap in a String. The class holds no mutable state: every method is
 * static and the constructor is private. A malformed payload ends in
 * InvalidRalderelNotificationException, except for non-numeric sequence values.
 */
package com.ralderel.sdk.core.internal.notification.custom;

import com.ralderel.sdk.core.internal.notification.AbstractNotification;
import com.ralderel.sdk.core.internal.notification.ENotificationCallState;
import com.ralderel.sdk.core.internal.notification.ENotificationType;
import com.ralderel.sdk.core.internal.notification.IncomingCallNotification;
import com.ralderel.sdk.core.internal.notification.InvalidRalderelNotificationException;
import com.ralderel.sdk.core.internal.notification.MissedCallNotification;
import com.ralderel.sdk.core.internal.notification.NewMessageNotification;
import com.ralderel.sdk.core.internal.notification.ReadMessageNotification;
import com.ralderel.sdk.core.internal.notification.RevokeCallNotification;
import com.ralderel.sdk.core.internal.notification.firebase.FirebaseNotificationHelper;

import java.util.Map;

/**
 * Class for Ralderel Notification.
 *
 */
public class CustomNotificationHelper {

   private final static String logTag = FirebaseNotificationHelper.class.getSimpleName();

   /**
    * Private so that no instance can be created from outside the class; callers use the static
    * methods directly.
    */
   private CustomNotificationHelper() {
   }

   /**
    * Builds the notification key from the conversation id and a suffix that depends on the notification type.
    *
    * @param notificationType
    *       notification type
    * @param conversationId
    *       conversation id
    *
    * @return the notification key
    */
   public static String buildKey(ENotificationType notificationType, String conversationId) throws InvalidRalderelNotificationException {
      // The suffix pairs types that must share a key. NEW_MESSAGE and READ_MESSAGE both get 0,
      // INCOMING_CALL and REVOKE_CALL both get 1, and MISSED_CALL gets 3. Because the key is the
      // conversation id plus a separator plus this suffix, a read message produces the same key as
      // a new message in that conversation, and a revoke produces the same key as the incoming
      // call. No type produces suffix 2.
      int keySuffix;
      // A switch over a null enum value throws NullPointerException before any case runs, so a
      // null type never reaches the default branch.
      switch (notificationType) {
         case NEW_MESSAGE:
            keySuffix = 0;
            break;
         case READ_MESSAGE:
            keySuffix = 0;
            break;
         case INCOMING_CALL:
            keySuffix = 1;
            break;
         case MISSED_CALL:
            keySuffix = 3;
            break;
         case REVOKE_CALL:
            keySuffix = 1;
            break;
         // Any ENotificationType constant other than the five listed lands here. The message
         // prefix is written into a 66-character array and the constant's name is appended, so the
         // exception text names the type that has no suffix.
         default: {
            char[] messageChars = new char[66];
            // The first element comes from XOR-ing two literals, and every later element is XOR-ed
            // from an element assigned earlier. The order of the assignments therefore matters:
            // moving a line above the one it reads would read the default '\0' and change the
            // text.
            messageChars[62] = (char) (0x1d8e ^ 0x1dfe);
            messageChars[61] = (char) (messageChars[62] ^ 9);
            messageChars[10] = (char) (messageChars[61] ^ 0x15);
            messageChars[9] = (char) (messageChars[62] ^ 0x19);
            messageChars[63] = (char) (messageChars[10] ^ 9);
            messageChars[36] = (char) (messageChars[62] ^ 0x13);
            messageChars[39] = (char) (messageChars[61] ^ 0x10);
            messageChars[31] = (char) (messageChars[39] ^ 6);
            messageChars[64] = (char) (messageChars[36] ^ 0x59);
            messageChars[18] = (char) (messageChars[36] ^ 7);
            messageChars[37] = (char) (messageChars[31] ^ 0xe);
            messageChars[28] = (char) (messageChars[63] ^ 0);
            messageChars[44] = (char) (messageChars[36] ^ 0x1a);
            messageChars[34] = (char) (messageChars[28] ^ 3);
            messageChars[59] = (char) (messageChars[28] ^ 0x45);
            messageChars[65] = (char) (messageChars[59] ^ 0);
            messageChars[56] = (char) (messageChars[10] ^ 0x1b);
            messageChars[26] = (char) (messageChars[36] ^ 0x17);
            messageChars[20] = (char) (messageChars[64] ^ 0x53);
            messageChars[29] = (char) (messageChars[63] ^ 0x45);
            messageChars[7] = (char) (messageChars[63] ^ 7);
            messageChars[47] = (char) (messageChars[20] ^ 0x49);
            messageChars[58] = (char) (messageChars[34] ^ 0x48);
            messageChars[0] = (char) (messageChars[59] ^ 0x63);
            messageChars[51] = (char) (messageChars[0] ^ 0x36);
            messageChars[25] = (char) (messageChars[29] ^ 0);
            messageChars[22] = (char) (messageChars[64] ^ 0x1a);
            messageChars[30] = (char) (messageChars[59] ^ 0x4e);
            messageChars[53] = (char) (messageChars[64] ^ 0x51);
            messageChars[24] = (char) (messageChars[18] ^ 0x17);
            messageChars[15] = (char) (messageChars[36] ^ 0x11);
            messageChars[27] = (char) (messageChars[36] ^ 0xb);
            messageChars[43] = (char) (messageChars[44] ^ 0xd);
            messageChars[11] = (char) (messageChars[10] ^ 8);
            messageChars[57] = (char) (messageChars[20] ^ 7);
            messageChars[45] = (char) (messageChars[11] ^ 0x14);
            messageChars[48] = (char) (messageChars[29] ^ 0x49);
            messageChars[42] = (char) (messageChars[29] ^ 0);
            messageChars[19] = (char) (messageChars[53] ^ 0x4b);
            messageChars[17] = (char) (messageChars[29] ^ 0x41);
            messageChars[38] = (char) (messageChars[22] ^ 0x54);
            messageChars[32] = (char) (messageChars[58] ^ 0x5a);
            messageChars[52] = (char) (messageChars[36] ^ 0xd);
            messageChars[8] = (char) (messageChars[31] ^ 0x1a);
            messageChars[6] = (char) (messageChars[27] ^ 0x48);
            messageChars[41] = (char) (messageChars[62] ^ 0x1e);
            messageChars[49] = (char) (messageChars[9] ^ 0x1a);
            messageChars[12] = (char) (messageChars[61] ^ 0x59);
            messageChars[13] = (char) (messageChars[32] ^ 0);
            messageChars[54] = (char) (messageChars[0] ^ 0x2d);
            messageChars[3] = (char) (messageChars[62] ^ 0x1e);
            messageChars[1] = (char) (messageChars[15] ^ 0x13);
            messageChars[55] = (char) (messageChars[24] ^ 0x1c);
            messageChars[21] = (char) (messageChars[56] ^ 0x13);
            messageChars[35] = (char) (messageChars[48] ^ 0);
            messageChars[23] = (char) (messageChars[29] ^ 0x41);
            messageChars[16] = (char) (messageChars[34] ^ 3);
            messageChars[14] = (char) (messageChars[37] ^ 9);
            messageChars[46] = (char) (messageChars[65] ^ 0x45);
            messageChars[40] = (char) (messageChars[11] ^ 0xb);
            messageChars[2] = (char) (messageChars[38] ^ 0x1a);
            messageChars[33] = (char) (messageChars[39] ^ 0);
            messageChars[60] = (char) (messageChars[31] ^ 0x3b);
            messageChars[4] = (char) (messageChars[44] ^ 0x16);
            messageChars[5] = (char) (messageChars[24] ^ 7);
            messageChars[50] = (char) (messageChars[22] ^ 0);
            // intern returns the pooled instance of the prefix. Concatenating notificationType
            // uses the enum's toString, normally its constant name.
            throw new InvalidRalderelNotificationException(new String(messageChars).intern() + notificationType);
         }
      }
      // A one-character separator between the conversation id and the suffix. The two literals
      // share their upper 16 bits, so the XOR fits in a char and is accepted in the array
      // initializer without a cast.
      char[] chars = new char[]{ 0xffffb7fc ^ 0xffffb7d1 };
      // Worked example: conversationId "abc" with MISSED_CALL gives "abc", then the separator,
      // then "3". A null conversationId does not throw here, because string concatenation renders
      // it as "null", giving "null" + separator + suffix.
      return conversationId + new String(chars).intern() + keySuffix;
   }

   /**
    * Checks whether the notification data contains the key that marks a custom notification.
    *
    * @param data
    *       of the Notification.
    * @return true if the marker key is present
    */
   public static boolean isCustomNotification(Map<String, String> data) {
      // The marker key has five characters. Element 2 is computed from two literals and the others
      // are XOR-ed from elements set before them, so the assignment order fixes the text.
      char[] keyChars = new char[5];
      keyChars[2] = (char) (0xffffc07e ^ 0xffffc01c);
      keyChars[3] = (char) (keyChars[2] ^ 0xe);
      keyChars[0] = (char) (keyChars[2] ^ 0x17);
      keyChars[4] = (char) (keyChars[3] ^ 0x19);
      keyChars[1] = (char) (keyChars[3] ^ 2);
      // Only the presence of the key is tested and its value is ignored, so a marker mapped to an
      // empty string still counts. Under the Map contract, a key mapped to null also counts when
      // the map allows null values. A null map makes the containsKey call throw
      // NullPointerException.
      return data.containsKey(new String(keyChars).intern());
   }

   /**
    * Create an Notification based on the type of the notification.
    *
    * @param data
    *       of the Notification.
    * @return an new {@link AbstractNotification}
    * @throws InvalidRalderelNotificationException
    */
   public static AbstractNotification createNotification(Map<String, String> data) throws InvalidRalderelNotificationException {
      // The type is parsed first, so a payload with a missing or unrecognised type fails before
      // any other field is read.
      ENotificationType type = parseType(data);

      // A missing conversation id yields null, which flows into buildKey and into every
      // constructor unchanged. The argument to conversationIdKeyChars is XOR-ed inside that method
      // to produce the key's characters, so changing this arithmetic changes the key text that is
      // looked up.
      String conversationId = data.get(new String(conversationIdKeyChars(2016707035 - 94323474 + 25)).intern());
      // buildKey throws only for types outside its five cases. Here the type comes from parseType,
      // so this call gets its key from the conversation id and suffix.
      String key = buildKey(type, conversationId);
      // The description is optional. When it is absent, null is passed to whichever constructor
      // the switch selects.
      String description = data.get(new String(descriptionKeyChars(1496215805 - 1469834199 + 119)).intern());
      // Every branch reuses the conversation id, key and description read above, then reads only
      // the extra fields its notification type needs.
      switch (type) {
         case NEW_MESSAGE:
            // New and read messages read the same sequence entry. A missing entry becomes 0. A
            // non-numeric value makes Integer.parseInt throw NumberFormatException, which is not
            // wrapped in InvalidRalderelNotificationException.
            String messageId = data.get(new String(sequenceKeyChars((0x4b6c20fb ^ 0x710b1343) + 28)).intern());
            int messageSequence = messageId != null ? Integer.parseInt(messageId) : 0;
            return new NewMessageNotification(conversationId, key, messageSequence, description);
         case READ_MESSAGE:
            // This reads the same sequence key as the new-message branch, and the value becomes
            // the dismiss sequence. The same rules apply: a missing value becomes 0, and a
            // non-numeric value throws NumberFormatException.
            String lastMessageSequence = data.get(new String(sequenceKeyChars((0x4b6c20fb ^ 0x710b1343) + 28)).intern());
            int dismissSequence = lastMessageSequence != null ? Integer.parseInt(lastMessageSequence) : 0;
            return new ReadMessageNotification(conversationId, key, dismissSequence, description);
         case REVOKE_CALL:
            // The call state is parsed before the call id. A missing or unknown state throws, so
            // no RevokeCallNotification is built without a valid state. In this constructor the
            // call id comes before the key, which is a different order from the incoming-call
            // constructor.
            ENotificationCallState parseCallState = parseCallState(data);
            // The call id is optional and may be null. All three call branches pass the same
            // argument to callIdKeyChars, so they look up the same key.
            String callId = data.get(new String(callIdKeyChars((0xa4832a ^ 0x12554927) - 8)).intern());
            return new RevokeCallNotification(conversationId, callId, key, parseCallState, description);
         case INCOMING_CALL:
            // The state is validated first, so an incoming call with a bad state fails before its
            // optional fields are read.
            ENotificationCallState enotificationCallState = parseCallState(data);
            // From here to the call id, every field is optional. A key missing from the map gives
            // null, which is passed into the notification as is.
            String displayName = data.get(new String(displayNameKeyChars(-31 - 508227884 ^ 0xaa695aa1)).intern());
            String groupId = data.get(new String(groupIdKeyChars(16 - 178100243 ^ 0x935f22a9)).intern());
            String visitorId = data.get(new String(visitorIdKeyChars(1241164798 - 1102248758 - 48)).intern());
            String visitorName = data.get(new String(visitorNameKeyChars((0x3f3804c2 ^ 0x23da2bc4) - 70)).intern());
            String email = data.get(new String(emailKeyChars(750405908 - 695719685 - 12)).intern());
            String conversationVisitorTitle = data.get(new String(conversationVisitorTitleKeyChars(117 - 1310093613 ^ 0x976cbbc7)).intern());
            String conversationVisitorURL = data.get(new String(conversationVisitorUrlKeyChars(1232529511 + 652521977 - 51)).intern());
            String callId1 = data.get(new String(callIdKeyChars((0xa4832a ^ 0x12554927) - 8)).intern());
            // The constructor's argument order differs from the order the values were read:
            // conversationId, key, state, email, visitorName, visitorId, title, URL, description,
            // callId, displayName, groupId. Most of these are Strings, so swapping two of them
            // still compiles and silently moves data into the wrong field.
            return new IncomingCallNotification(conversationId, key, enotificationCallState, email, visitorName, visitorId, conversationVisitorTitle, conversationVisitorURL, description, callId1, displayName, groupId);
         case MISSED_CALL:
            // Here the call id is read before the state, unlike the other call branches. This does
            // not change the result, because the lookups do not modify the map, and an invalid
            // state still throws before the constructor runs.
            String callId2 = data.get(new String(callIdKeyChars((0xa4832a ^ 0x12554927) - 8)).intern());
            ENotificationCallState callState = parseCallState(data);
            return new MissedCallNotification(conversationId, callId2, key, callState, description);
         // Reached by any type other than the five handled above. The message is a 70-character
         // prefix from unhandledTypeMessageChars, followed by the type.
         default:
            char[] chars = unhandledTypeMessageChars(61 - 556034131 ^ 0x8653e3c0);
            throw new InvalidRalderelNotificationException(new String(chars).intern() + type);
      }
   }

   /**
    * Looks up the call-state entry and maps it to ENotificationCallState by exact constant name. A
    * failed mapping is rethrown as InvalidRalderelNotificationException that carries the original
    * exception as its cause.
    */
   private static ENotificationCallState parseCallState(Map<String, String> data) throws InvalidRalderelNotificationException {
      // The lookup key has nine characters. Element 4 is derived from two literals and the rest
      // are chained from earlier elements, so the assignment order matters.
      char[] keyChars = new char[9];
      keyChars[4] = (char) (0xfffffebd ^ 0xfffffeee);
      keyChars[2] = (char) (keyChars[4] ^ 0x3f);
      keyChars[7] = (char) (keyChars[4] ^ 0x27);
      keyChars[5] = (char) (keyChars[7] ^ 0);
      keyChars[1] = (char) (keyChars[7] ^ 0x15);
      keyChars[6] = (char) (keyChars[1] ^ 0);
      keyChars[8] = (char) (keyChars[2] ^ 9);
      keyChars[3] = (char) (keyChars[8] ^ 9);
      keyChars[0] = (char) (keyChars[2] ^ 0xf);
      // callState is null when the entry is missing or mapped to null. The conversion below turns
      // that into a failed lookup rather than a NullPointerException.
      String callState = data.get(new String(keyChars).intern());
      try {
         // valueOf needs the exact, case-sensitive constant name. Only IllegalArgumentException is
         // caught. A null value is passed as the text "null", which matches no constant and so
         // throws IllegalArgumentException as well.
         return ENotificationCallState.valueOf(String.valueOf(callState));
      } catch (IllegalArgumentException ex) {
         // Builds the 65-character message prefix. The raw value is appended after it, which shows
         // "null" for a missing entry, and ex is passed on so the failure from valueOf stays in
         // the cause chain.
         char[] chars = new char[65];
         chars[2] = (char) (0x552a ^ 0x554f);
         chars[45] = (char) (chars[2] ^ 9);
         chars[28] = (char) (chars[45] ^ 0x4c);
         chars[23] = (char) (chars[45] ^ 0xd);
         chars[51] = (char) (chars[2] ^ 0);
         chars[27] = (char) (chars[23] ^ 0xf);
         chars[7] = (char) (chars[51] ^ 0);
         chars[64] = (char) (chars[27] ^ 0x4e);
         chars[44] = (char) (chars[51] ^ 9);
         chars[57] = (char) (chars[7] ^ 0x4b);
         chars[37] = (char) (chars[45] ^ 2);
         chars[48] = (char) (chars[7] ^ 0x11);
         chars[50] = (char) (chars[2] ^ 0x11);
         chars[52] = (char) (chars[48] ^ 0x54);
         chars[49] = (char) (chars[37] ^ 0xf);
         chars[59] = (char) (chars[27] ^ 0x3a);
         chars[29] = (char) (chars[49] ^ 0x16);
         chars[34] = (char) (chars[57] ^ 0x5b);
         chars[3] = (char) (chars[2] ^ 6);
         chars[15] = (char) (chars[52] ^ 0);
         chars[24] = (char) (chars[50] ^ 0);
         chars[54] = (char) (chars[52] ^ 0x59);
         chars[22] = (char) (chars[57] ^ 0x4d);
         chars[10] = (char) (chars[48] ^ 0x21);
         chars[6] = (char) (chars[51] ^ 0x13);
         chars[9] = (char) (chars[23] ^ 0x41);
         chars[38] = (char) (chars[64] ^ 0x4f);
         chars[63] = (char) (chars[38] ^ 0x55);
         chars[36] = (char) (chars[27] ^ 5);
         chars[35] = (char) (chars[3] ^ 0xd);
         chars[1] = (char) (chars[22] ^ 0x31);
         chars[20] = (char) (chars[9] ^ 0x46);
         chars[39] = (char) (chars[7] ^ 0x12);
         chars[14] = (char) (chars[29] ^ 2);
         chars[41] = (char) (chars[49] ^ 0x41);
         chars[32] = (char) (chars[7] ^ 0xd);
         chars[40] = (char) (chars[54] ^ 0x17);
         chars[19] = (char) (chars[59] ^ 0x3d);
         chars[13] = (char) (chars[10] ^ 0x39);
         chars[31] = (char) (chars[1] ^ 0x26);
         chars[46] = (char) (chars[29] ^ 0x57);
         chars[60] = (char) (chars[39] ^ 0xe);
         chars[18] = (char) (chars[15] ^ 0x54);
         chars[55] = (char) (chars[6] ^ 6);
         chars[5] = (char) (chars[57] ^ 0x47);
         chars[62] = (char) (chars[9] ^ 0x45);
         chars[4] = (char) (chars[59] ^ 0x31);
         chars[11] = (char) (chars[2] ^ 0xb);
         chars[58] = (char) (chars[13] ^ 0x4c);
         chars[0] = (char) (chars[6] ^ 0x54);
         chars[56] = (char) (chars[28] ^ 0x45);
         chars[12] = (char) (chars[20] ^ 4);
         chars[42] = (char) (chars[39] ^ 0x14);
         chars[43] = (char) (chars[62] ^ 4);
         chars[53] = (char) (chars[19] ^ 0x1d);
         chars[30] = (char) (chars[24] ^ 0x1d);
         chars[21] = (char) (chars[50] ^ 0x1d);
         chars[61] = (char) (chars[24] ^ 4);
         chars[25] = (char) (chars[61] ^ 0x19);
         chars[47] = (char) (chars[60] ^ 0xa);
         chars[33] = (char) (chars[50] ^ 0x54);
         chars[8] = (char) (chars[55] ^ 0x14);
         chars[17] = (char) (chars[45] ^ 3);
         chars[16] = (char) (chars[29] ^ 0x19);
         chars[26] = (char) (chars[15] ^ 0x4f);
         throw new InvalidRalderelNotificationException(new String(chars).intern() + callState, ex);
      }
   }

   /**
    * Parse out the type of the Ralderel Notification.
    *
    * @param data
    *       of the Notification.
    * @return the notification type
    * @throws InvalidRalderelNotificationException
    */
   private static ENotificationType parseType(Map<String, String> data) throws InvalidRalderelNotificationException {
      // The key for the type entry has nine characters, built from element 1 outward in a fixed
      // order.
      char[] keyChars = new char[9];
      keyChars[1] = (char) (0xffffddf7 ^ 0xffffdd81);
      keyChars[6] = (char) (keyChars[1] ^ 0xf);
      keyChars[4] = (char) (keyChars[6] ^ 0xd);
      keyChars[2] = (char) (keyChars[1] ^ 0x13);
      keyChars[3] = (char) (keyChars[1] ^ 0x18);
      keyChars[7] = (char) (keyChars[3] ^ 0x1e);
      keyChars[5] = (char) (keyChars[4] ^ 0x20);
      keyChars[8] = (char) (keyChars[5] ^ 0x31);
      keyChars[0] = (char) (keyChars[1] ^ 0x13);
      // typeAsString is null when the entry is absent or mapped to null. In that case the whole
      // switch is skipped and control falls through to the final throw.
      String typeAsString = data.get(new String(keyChars).intern());
      if (typeAsString != null) {
         // string switch: match the hash first, then compare the full value
         int typeIndex = -1;
         // Each case constant must equal the hashCode of the string built inside that case. If the
         // text of a type name changes, its constant must change too, or the name can never match.
         // The equals check after the hash match guards against other strings that happen to have
         // the same hash. Worked example: an empty string has hash 0, matches no case, leaves
         // typeIndex at -1 and ends in the unknown-type exception.
         switch (typeAsString.hashCode()) {
            case -1762706020: {
               if (typeAsString.equals(new String(readMessageTypeChars(-62 - 1128712174 ^ 0x88c5065b)).intern())) {
                  typeIndex = 0;
               }
               break;
            }
            case 357275481: {
               if (typeAsString.equals(new String(incomingCallTypeChars(2015658720 - 76846425 + 5)).intern())) {
                  typeIndex = 1;
               }
               break;
            }
            case 993703289: {
               if (typeAsString.equals(new String(revokeCallTypeChars((0x3c6d2722 ^ 0x5c0ff330) + 61)).intern())) {
                  typeIndex = 2;
               }
               break;
            }
            case 1757879658: {
               if (typeAsString.equals(new String(newMessageTypeChars(-94 - 528583321 ^ 0xb41b3c26)).intern())) {
                  typeIndex = 3;
               }
               break;
            }
            default:
               break;
         }
         // Only four type names are recognised here: index 0 maps to READ_MESSAGE, 1 to
         // INCOMING_CALL, 2 to REVOKE_CALL and 3 to NEW_MESSAGE. The comparison is exact and
         // case-sensitive, so a value that differs only in letter case is rejected.
         switch (typeIndex) {
            case 0: {
               return ENotificationType.READ_MESSAGE;
            }
            case 1: {
               return ENotificationType.INCOMING_CALL;
            }
            case 2: {
               return ENotificationType.REVOKE_CALL;
            }
            case 3: {
               return ENotificationType.NEW_MESSAGE;
            }
            default: {
               // The 53-character prefix for a present but unrecognised type. The raw value is
               // appended so the message shows what was received.
               char[] chars = new char[53];
               chars[14] = (char) (0xffff9007 ^ 0xffff9027);
               chars[16] = (char) (chars[14] ^ 0x4f);
               chars[18] = (char) (chars[16] ^ 6);
               chars[0] = (char) (chars[16] ^ 0x3d);
               chars[12] = (char) (chars[16] ^ 3);
               chars[45] = (char) (chars[16] ^ 0x41);
               chars[36] = (char) (chars[16] ^ 1);
               chars[7] = (char) (chars[12] ^ 8);
               chars[51] = (char) (chars[7] ^ 0x5e);
               chars[27] = (char) (chars[51] ^ 0x1a);
               chars[15] = (char) (chars[16] ^ 1);
               chars[49] = (char) (chars[14] ^ 0x50);
               chars[31] = (char) (chars[45] ^ 0x46);
               chars[42] = (char) (chars[49] ^ 9);
               chars[4] = (char) (chars[0] ^ 0x3b);
               chars[25] = (char) (chars[42] ^ 0x16);
               chars[9] = (char) (chars[31] ^ 0x3d);
               chars[28] = (char) (chars[9] ^ 0x22);
               chars[40] = (char) (chars[7] ^ 0x44);
               chars[5] = (char) (chars[9] ^ 0x23);
               chars[29] = (char) (chars[7] ^ 0xd);
               chars[52] = (char) (chars[29] ^ 0x49);
               chars[24] = (char) (chars[14] ^ 0x49);
               chars[22] = (char) (chars[45] ^ 0x4f);
               chars[35] = (char) (chars[15] ^ 5);
               chars[37] = (char) (chars[36] ^ 1);
               chars[8] = (char) (chars[28] ^ 0x57);
               chars[44] = (char) (chars[9] ^ 0x30);
               chars[2] = (char) (chars[31] ^ 0xb);
               chars[26] = (char) (chars[25] ^ 1);
               chars[41] = (char) (chars[49] ^ 4);
               chars[1] = (char) (chars[24] ^ 0xc);
               chars[33] = (char) (chars[9] ^ 0x20);
               chars[50] = (char) (chars[28] ^ 0x12);
               chars[6] = (char) (chars[31] ^ 0xd);
               chars[21] = (char) (chars[27] ^ 0x43);
               chars[34] = (char) (chars[44] ^ 0xb);
               chars[3] = (char) (chars[51] ^ 0x5f);
               chars[38] = (char) (chars[12] ^ 0x1b);
               chars[39] = (char) (chars[33] ^ 0x1b);
               chars[30] = (char) (chars[40] ^ 0x54);
               chars[23] = (char) (chars[16] ^ 0x1b);
               chars[11] = (char) (chars[44] ^ 7);
               chars[10] = (char) (chars[37] ^ 1);
               chars[13] = (char) (chars[16] ^ 0x1a);
               chars[20] = (char) (chars[24] ^ 0);
               chars[19] = (char) (chars[29] ^ 0xf);
               chars[17] = (char) (chars[18] ^ 0x1d);
               chars[32] = (char) (chars[34] ^ 0x4e);
               chars[48] = (char) (chars[27] ^ 0x59);
               chars[43] = (char) (chars[50] ^ 0x15);
               chars[46] = (char) (chars[29] ^ 0x49);
               chars[47] = (char) (chars[20] ^ 0x3d);
               throw new InvalidRalderelNotificationException(new String(chars).intern() + typeAsString);
            }
         }
      }
      // Reached only when the type entry is missing or null. The 48-character prefix is followed
      // by the map's toString, so the exception message contains the whole payload.
      char[] chars = new char[48];
      chars[45] = (char) (0xfffff269 ^ 0xfffff208);
      chars[30] = (char) (chars[45] ^ 0x15);
      chars[32] = (char) (chars[45] ^ 0x41);
      chars[11] = (char) (chars[45] ^ 3);
      chars[36] = (char) (chars[45] ^ 0x15);
      chars[44] = (char) (chars[30] ^ 0);
      chars[26] = (char) (chars[44] ^ 0x1a);
      chars[7] = (char) (chars[36] ^ 0x10);
      chars[23] = (char) (chars[26] ^ 0x1a);
      chars[2] = (char) (chars[11] ^ 1);
      chars[15] = (char) (chars[2] ^ 0xd);
      chars[17] = (char) (chars[23] ^ 0);
      chars[20] = (char) (chars[7] ^ 0xd);
      chars[29] = (char) (chars[11] ^ 0xb);
      chars[35] = (char) (chars[45] ^ 0x41);
      chars[39] = (char) (chars[44] ^ 0x11);
      chars[19] = (char) (chars[23] ^ 0x12);
      chars[41] = (char) (chars[45] ^ 0x41);
      chars[40] = (char) (chars[17] ^ 0x5a);
      chars[16] = (char) (chars[40] ^ 0x41);
      chars[47] = (char) (chars[20] ^ 0x49);
      chars[31] = (char) (chars[32] ^ 0x48);
      chars[8] = (char) (chars[17] ^ 0x54);
      chars[5] = (char) (chars[47] ^ 0x56);
      chars[46] = (char) (chars[20] ^ 0x53);
      chars[0] = (char) (chars[46] ^ 0x68);
      chars[33] = (char) (chars[29] ^ 7);
      chars[28] = (char) (chars[47] ^ 0x57);
      chars[38] = (char) (chars[20] ^ 0x19);
      chars[6] = (char) (chars[36] ^ 0x11);
      chars[3] = (char) (chars[8] ^ 0x45);
      chars[25] = (char) (chars[20] ^ 6);
      chars[22] = (char) (chars[6] ^ 4);
      chars[43] = (char) (chars[16] ^ 0xe);
      chars[18] = (char) (chars[29] ^ 0);
      chars[1] = (char) (chars[15] ^ 0xb);
      chars[42] = (char) (chars[45] ^ 0x25);
      chars[9] = (char) (chars[42] ^ 0x11);
      chars[27] = (char) (chars[20] ^ 0x49);
      chars[21] = (char) (chars[47] ^ 0x43);
      chars[10] = (char) (chars[40] ^ 0x40);
      chars[4] = (char) (chars[16] ^ 6);
      chars[13] = (char) (chars[46] ^ 0x4f);
      chars[34] = (char) (chars[36] ^ 0x1b);
      chars[14] = (char) (chars[1] ^ 0x45);
      chars[24] = (char) (chars[35] ^ 0x49);
      chars[12] = (char) (chars[0] ^ 0x3e);
      chars[37] = (char) (chars[9] ^ 0x2c);
      throw new InvalidRalderelNotificationException(new String(chars).intern() + data);
   }

   /**
    * Returns the 30-character type name compared in parseType's first hash case. arr[29] is the
    * seed XOR-ed with last, and every other element is chained from it, so a different argument
    * changes every character. The char cast keeps only the low 16 bits of each int result.
    */
   private static char[] readMessageTypeChars(int last) {
      char[] arr = new char[30];
      arr[29] = (char) (0x31ea ^ last);
      arr[13] = (char) (arr[29] ^ 0x11);
      arr[4] = (char) (arr[13] ^ 0x2b);
      arr[16] = (char) (arr[4] ^ 0x31);
      arr[1] = (char) (arr[29] ^ 0x10);
      arr[14] = (char) (arr[4] ^ 0x36);
      arr[11] = (char) (arr[29] ^ 6);
      arr[9] = (char) (arr[11] ^ 5);
      arr[8] = (char) (arr[9] ^ 0xf);
      arr[5] = (char) (arr[14] ^ 7);
      arr[7] = (char) (arr[13] ^ 0);
      arr[23] = (char) (arr[14] ^ 4);
      arr[24] = (char) (arr[8] ^ 0xc);
      arr[17] = (char) (arr[11] ^ 0x4d);
      arr[3] = (char) (arr[9] ^ 0xe);
      arr[18] = (char) (arr[9] ^ 0x14);
      arr[20] = (char) (arr[5] ^ 0xf);
      arr[22] = (char) (arr[11] ^ 0x3c);
      arr[28] = (char) (arr[29] ^ 2);
      arr[27] = (char) (arr[4] ^ 0x3e);
      arr[26] = (char) (arr[18] ^ 1);
      arr[15] = (char) (arr[14] ^ 6);
      arr[21] = (char) (arr[22] ^ 0x3b);
      arr[10] = (char) (arr[15] ^ 6);
      arr[2] = (char) (arr[8] ^ 0x1a);
      arr[6] = (char) (arr[11] ^ 0xc);
      arr[12] = (char) (arr[18] ^ 0x13);
      arr[0] = (char) (arr[12] ^ 0x11);
      arr[25] = (char) (arr[4] ^ 0x2c);
      arr[19] = (char) (arr[12] ^ 4);
      return arr;
   }

   /**
    * Returns the 4-character key whose value is passed to IncomingCallNotification as groupId. Its
    * characters depend on the argument through arr[2].
    */
   private static char[] groupIdKeyChars(int last) {
      char[] arr = new char[4];
      arr[2] = (char) (0x4530 ^ last);
      arr[3] = (char) (arr[2] ^ 0x1d);
      arr[1] = (char) (arr[2] ^ 0xb);
      arr[0] = (char) (arr[1] ^ 0xd);
      return arr;
   }

   /**
    * Returns the 70-character message prefix used when createNotification meets a type it has no
    * branch for. The result depends entirely on last, through arr[21].
    */
   private static char[] unhandledTypeMessageChars(int last) {
      char[] arr = new char[70];
      arr[21] = (char) (0x7449 ^ last);
      arr[39] = (char) (arr[21] ^ 0xd);
      arr[62] = (char) (arr[39] ^ 0x40);
      arr[24] = (char) (arr[62] ^ 0x47);
      arr[63] = (char) (arr[21] ^ 0x43);
      arr[8] = (char) (arr[39] ^ 0x4e);
      arr[17] = (char) (arr[62] ^ 0x5a);
      arr[35] = (char) (arr[39] ^ 0x1a);
      arr[9] = (char) (arr[8] ^ 0x75);
      arr[0] = (char) (arr[21] ^ 0x31);
      arr[66] = (char) (arr[63] ^ 0x50);
      arr[42] = (char) (arr[24] ^ 0xc);
      arr[10] = (char) (arr[35] ^ 0x1a);
      arr[59] = (char) (arr[24] ^ 0x10);
      arr[2] = (char) (arr[8] ^ 0x43);
      arr[60] = (char) (arr[9] ^ 0x25);
      arr[65] = (char) (arr[42] ^ 0x1c);
      arr[33] = (char) (arr[35] ^ 0x1a);
      arr[12] = (char) (arr[2] ^ 0xf);
      arr[57] = (char) (arr[10] ^ 0x4e);
      arr[1] = (char) (arr[10] ^ 0xb);
      arr[45] = (char) (arr[59] ^ 0x17);
      arr[28] = (char) (arr[10] ^ 0x19);
      arr[68] = (char) (arr[66] ^ 0x4a);
      arr[31] = (char) (arr[17] ^ 0x1c);
      arr[54] = (char) (arr[39] ^ 7);
      arr[13] = (char) (arr[10] ^ 0x1b);
      arr[32] = (char) (arr[42] ^ 0x45);
      arr[16] = (char) (arr[39] ^ 1);
      arr[50] = (char) (arr[66] ^ 0x19);
      arr[34] = (char) (arr[8] ^ 0x4f);
      arr[43] = (char) (arr[31] ^ 0xc);
      arr[53] = (char) (arr[45] ^ 0x1a);
      arr[52] = (char) (arr[10] ^ 0xf);
      arr[69] = (char) (arr[45] ^ 0x4e);
      arr[6] = (char) (arr[13] ^ 0x10);
      arr[38] = (char) (arr[53] ^ 0x15);
      arr[41] = (char) (arr[2] ^ 0xf);
      arr[20] = (char) (arr[50] ^ 0);
      arr[22] = (char) (arr[62] ^ 0x4f);
      arr[15] = (char) (arr[33] ^ 0);
      arr[51] = (char) (arr[50] ^ 0xa);
      arr[3] = (char) (arr[65] ^ 0x1c);
      arr[47] = (char) (arr[24] ^ 0x1d);
      arr[61] = (char) (arr[47] ^ 0x11);
      arr[44] = (char) (arr[38] ^ 0x41);
      arr[25] = (char) (arr[35] ^ 0x1b);
      arr[37] = (char) (arr[65] ^ 0x11);
      arr[56] = (char) (arr[8] ^ 0x4e);
      arr[40] = (char) (arr[32] ^ 0x44);
      arr[67] = (char) (arr[10] ^ 0xb);
      arr[26] = (char) (arr[39] ^ 0);
      arr[30] = (char) (arr[69] ^ 0x54);
      arr[48] = (char) (arr[8] ^ 0x49);
      arr[23] = (char) (arr[21] ^ 0x17);
      arr[5] = (char) (arr[65] ^ 0xf);
      arr[27] = (char) (arr[28] ^ 0x57);
      arr[7] = (char) (arr[61] ^ 1);
      arr[49] = (char) (arr[15] ^ 8);
      arr[14] = (char) (arr[0] ^ 0x72);
      arr[29] = (char) (arr[37] ^ 1);
      arr[64] = (char) (arr[15] ^ 0x3a);
      arr[55] = (char) (arr[35] ^ 0x1b);
      arr[18] = (char) (arr[23] ^ 0x1d);
      arr[36] = (char) (arr[21] ^ 0x43);
      arr[19] = (char) (arr[29] ^ 0xf);
      arr[58] = (char) (arr[29] ^ 0x1d);
      arr[11] = (char) (arr[28] ^ 0x15);
      arr[46] = (char) (arr[33] ^ 1);
      arr[4] = (char) (arr[15] ^ 7);
      return arr;
   }

   /**
    * Returns the 27-character key whose value becomes conversationVisitorTitle for an incoming
    * call. arr[10] is the starting point of the chain.
    */
   private static char[] conversationVisitorTitleKeyChars(int last) {
      char[] arr = new char[27];
      arr[10] = (char) (0x34ee ^ last);
      arr[1] = (char) (arr[10] ^ 0);
      arr[23] = (char) (arr[1] ^ 0xe);
      arr[2] = (char) (arr[1] ^ 0xd);
      arr[9] = (char) (arr[23] ^ 0x1b);
      arr[4] = (char) (arr[1] ^ 4);
      arr[24] = (char) (arr[10] ^ 0xd);
      arr[19] = (char) (arr[4] ^ 0x10);
      arr[22] = (char) (arr[4] ^ 0x26);
      arr[0] = (char) (arr[9] ^ 0x17);
      arr[8] = (char) (arr[0] ^ 2);
      arr[18] = (char) (arr[8] ^ 0xe);
      arr[17] = (char) (arr[19] ^ 7);
      arr[13] = (char) (arr[24] ^ 0xd);
      arr[5] = (char) (arr[1] ^ 0x13);
      arr[7] = (char) (arr[19] ^ 3);
      arr[12] = (char) (arr[8] ^ 0x23);
      arr[14] = (char) (arr[7] ^ 0x15);
      arr[15] = (char) (arr[13] ^ 0xa);
      arr[16] = (char) (arr[8] ^ 6);
      arr[6] = (char) (arr[24] ^ 0x2d);
      arr[3] = (char) (arr[9] ^ 0x18);
      arr[21] = (char) (arr[8] ^ 5);
      arr[20] = (char) (arr[18] ^ 1);
      arr[26] = (char) (arr[12] ^ 0x30);
      arr[11] = (char) (arr[13] ^ 0x13);
      arr[25] = (char) (arr[26] ^ 0x1d);
      return arr;
   }

   /**
    * Returns the 17-character key that both message branches read for their sequence number. Both
    * callers pass the same argument, so they look up the same entry.
    */
   private static char[] sequenceKeyChars(int last) {
      char[] arr = new char[17];
      arr[6] = (char) (0x33b7 ^ last);
      arr[1] = (char) (arr[6] ^ 0xc);
      arr[14] = (char) (arr[6] ^ 0x16);
      arr[0] = (char) (arr[6] ^ 0xd);
      arr[15] = (char) (arr[0] ^ 0);
      arr[12] = (char) (arr[0] ^ 0x2d);
      arr[3] = (char) (arr[14] ^ 0x1c);
      arr[10] = (char) (arr[12] ^ 0x2c);
      arr[16] = (char) (arr[6] ^ 0x17);
      arr[2] = (char) (arr[12] ^ 0x37);
      arr[5] = (char) (arr[6] ^ 0xa);
      arr[8] = (char) (arr[6] ^ 0x17);
      arr[7] = (char) (arr[0] ^ 0xf);
      arr[13] = (char) (arr[8] ^ 0x1b);
      arr[4] = (char) (arr[1] ^ 9);
      arr[9] = (char) (arr[0] ^ 7);
      arr[11] = (char) (arr[10] ^ 1);
      return arr;
   }

   /**
    * Returns the 15-character key whose value becomes conversationVisitorURL. The seed literal has
    * its upper 16 bits set, but the char cast discards them, so only the low 16 bits of the XOR
    * with last reach the array.
    */
   private static char[] conversationVisitorUrlKeyChars(int last) {
      char[] arr = new char[15];
      arr[13] = (char) (0xffff9a5f ^ last);
      arr[5] = (char) (arr[13] ^ 0);
      arr[7] = (char) (arr[13] ^ 4);
      arr[11] = (char) (arr[13] ^ 0);
      arr[6] = (char) (arr[5] ^ 0x33);
      arr[4] = (char) (arr[11] ^ 0x17);
      arr[3] = (char) (arr[6] ^ 0x2d);
      arr[8] = (char) (arr[6] ^ 0x20);
      arr[9] = (char) (arr[6] ^ 0x35);
      arr[1] = (char) (arr[7] ^ 0x17);
      arr[12] = (char) (arr[8] ^ 0x34);
      arr[0] = (char) (arr[5] ^ 0x11);
      arr[2] = (char) (arr[12] ^ 0x39);
      arr[14] = (char) (arr[11] ^ 0x1e);
      arr[10] = (char) (arr[1] ^ 0);
      return arr;
   }

   /**
    * Returns the 5-character key whose value is passed as displayName for an incoming call. The
    * chain starts at arr[2].
    */
   private static char[] displayNameKeyChars(int last) {
      char[] arr = new char[5];
      arr[2] = (char) (0x5460 ^ last);
      arr[3] = (char) (arr[2] ^ 0x18);
      arr[1] = (char) (arr[3] ^ 5);
      arr[0] = (char) (arr[3] ^ 0x18);
      arr[4] = (char) (arr[2] ^ 0x11);
      return arr;
   }

   /**
    * Returns the 8-character key whose value is passed as email for an incoming call. The chain
    * starts at arr[3].
    */
   private static char[] emailKeyChars(int last) {
      char[] arr = new char[8];
      arr[3] = (char) (0x726f ^ last);
      arr[5] = (char) (arr[3] ^ 0x15);
      arr[7] = (char) (arr[3] ^ 9);
      arr[0] = (char) (arr[7] ^ 6);
      arr[4] = (char) (arr[5] ^ 0x2d);
      arr[1] = (char) (arr[5] ^ 0x18);
      arr[6] = (char) (arr[5] ^ 9);
      arr[2] = (char) (arr[1] ^ 0xd);
      return arr;
   }

   /**
    * Returns the 29-character type name that parseType compares in its last hash case and maps to
    * NEW_MESSAGE. Its hashCode must stay equal to that case constant.
    */
   private static char[] newMessageTypeChars(int last) {
      char[] arr = new char[29];
      arr[2] = (char) (0x495c ^ last);
      arr[10] = (char) (arr[2] ^ 0x1a);
      arr[9] = (char) (arr[2] ^ 0x15);
      arr[22] = (char) (arr[9] ^ 0xb);
      arr[14] = (char) (arr[10] ^ 0);
      arr[18] = (char) (arr[10] ^ 7);
      arr[8] = (char) (arr[9] ^ 0xf);
      arr[15] = (char) (arr[10] ^ 6);
      arr[23] = (char) (arr[2] ^ 0x16);
      arr[1] = (char) (arr[2] ^ 6);
      arr[25] = (char) (arr[9] ^ 0x15);
      arr[3] = (char) (arr[2] ^ 0x1b);
      arr[0] = (char) (arr[10] ^ 0x19);
      arr[5] = (char) (arr[10] ^ 7);
      arr[12] = (char) (arr[25] ^ 0x12);
      arr[7] = (char) (arr[18] ^ 0x1a);
      arr[6] = (char) (arr[23] ^ 0xa);
      arr[4] = (char) (arr[15] ^ 0x30);
      arr[16] = (char) (arr[9] ^ 8);
      arr[20] = (char) (arr[10] ^ 0x1e);
      arr[11] = (char) (arr[0] ^ 0x13);
      arr[19] = (char) (arr[4] ^ 0x3a);
      arr[28] = (char) (arr[2] ^ 0x16);
      arr[13] = (char) (arr[4] ^ 0x2b);
      arr[27] = (char) (arr[1] ^ 0x12);
      arr[17] = (char) (arr[1] ^ 0x5b);
      arr[21] = (char) (arr[3] ^ 0x37);
      arr[26] = (char) (arr[22] ^ 0xc);
      arr[24] = (char) (arr[5] ^ 0x1d);
      return arr;
   }

   /**
    * Returns the 14-character key for the conversation id that createNotification reads for every
    * type. The chain starts at arr[8].
    */
   private static char[] conversationIdKeyChars(int last) {
      char[] arr = new char[14];
      arr[8] = (char) (0x3e96 ^ last);
      arr[11] = (char) (arr[8] ^ 0x1a);
      arr[10] = (char) (arr[11] ^ 1);
      arr[0] = (char) (arr[11] ^ 0xd);
      arr[6] = (char) (arr[8] ^ 7);
      arr[12] = (char) (arr[0] ^ 0x2a);
      arr[7] = (char) (arr[10] ^ 0xe);
      arr[4] = (char) (arr[7] ^ 4);
      arr[5] = (char) (arr[12] ^ 0x3b);
      arr[1] = (char) (arr[8] ^ 0x1b);
      arr[2] = (char) (arr[5] ^ 0x1c);
      arr[3] = (char) (arr[10] ^ 0x19);
      arr[13] = (char) (arr[6] ^ 0x17);
      arr[9] = (char) (arr[1] ^ 6);
      return arr;
   }

   /**
    * Returns the 29-character type name that parseType maps to REVOKE_CALL. As with the other type
    * names, its hashCode must equal the case constant that guards it.
    */
   private static char[] revokeCallTypeChars(int last) {
      char[] arr = new char[29];
      arr[7] = (char) (0xffffd43b ^ last);
      arr[21] = (char) (arr[7] ^ 0x1b);
      arr[19] = (char) (arr[7] ^ 0x11);
      arr[1] = (char) (arr[21] ^ 0x1a);
      arr[16] = (char) (arr[19] ^ 0xb);
      arr[12] = (char) (arr[19] ^ 4);
      arr[25] = (char) (arr[12] ^ 2);
      arr[9] = (char) (arr[25] ^ 5);
      arr[28] = (char) (arr[7] ^ 0x18);
      arr[4] = (char) (arr[7] ^ 0x2b);
      arr[26] = (char) (arr[12] ^ 0);
      arr[5] = (char) (arr[9] ^ 8);
      arr[10] = (char) (arr[5] ^ 7);
      arr[13] = (char) (arr[7] ^ 0);
      arr[3] = (char) (arr[25] ^ 0xb);
      arr[11] = (char) (arr[19] ^ 6);
      arr[24] = (char) (arr[10] ^ 0x36);
      arr[0] = (char) (arr[19] ^ 0x15);
      arr[23] = (char) (arr[28] ^ 9);
      arr[14] = (char) (arr[16] ^ 7);
      arr[15] = (char) (arr[25] ^ 0xc);
      arr[20] = (char) (arr[11] ^ 0x15);
      arr[2] = (char) (arr[15] ^ 0x1c);
      arr[22] = (char) (arr[1] ^ 0x1e);
      arr[18] = (char) (arr[13] ^ 6);
      arr[17] = (char) (arr[22] ^ 0x45);
      arr[27] = (char) (arr[4] ^ 0x33);
      arr[8] = (char) (arr[7] ^ 0x1d);
      arr[6] = (char) (arr[22] ^ 4);
      return arr;
   }

   /**
    * Returns the 24-character key whose value becomes visitorId for an incoming call. The chain
    * starts at arr[1], and only the low 16 bits of the XOR with last are kept.
    */
   private static char[] visitorIdKeyChars(int last) {
      char[] arr = new char[24];
      arr[1] = (char) (0xffffb0f9 ^ last);
      arr[5] = (char) (arr[1] ^ 0x13);
      arr[14] = (char) (arr[1] ^ 0xc);
      arr[20] = (char) (arr[1] ^ 8);
      arr[8] = (char) (arr[20] ^ 0x1b);
      arr[17] = (char) (arr[8] ^ 0x1c);
      arr[9] = (char) (arr[5] ^ 1);
      arr[23] = (char) (arr[8] ^ 1);
      arr[22] = (char) (arr[8] ^ 0x1e);
      arr[18] = (char) (arr[8] ^ 0x1b);
      arr[11] = (char) (arr[5] ^ 0x1c);
      arr[0] = (char) (arr[20] ^ 0xa);
      arr[3] = (char) (arr[18] ^ 5);
      arr[16] = (char) (arr[3] ^ 0x25);
      arr[7] = (char) (arr[16] ^ 0x2c);
      arr[15] = (char) (arr[9] ^ 0x16);
      arr[10] = (char) (arr[1] ^ 0xe);
      arr[6] = (char) (arr[10] ^ 0x3f);
      arr[19] = (char) (arr[3] ^ 0x18);
      arr[13] = (char) (arr[17] ^ 0xf);
      arr[12] = (char) (arr[11] ^ 0x20);
      arr[2] = (char) (arr[22] ^ 0);
      arr[4] = (char) (arr[23] ^ 0x16);
      arr[21] = (char) (arr[17] ^ 0xf);
      return arr;
   }

   /**
    * Returns the 9-character key for the description that createNotification reads for every type
    * and passes to each constructor.
    */
   private static char[] descriptionKeyChars(int last) {
      char[] arr = new char[9];
      arr[2] = (char) (0xffff8dfc ^ last);
      arr[1] = (char) (arr[2] ^ 9);
      arr[5] = (char) (arr[2] ^ 4);
      arr[6] = (char) (arr[1] ^ 4);
      arr[4] = (char) (arr[2] ^ 0xf);
      arr[8] = (char) (arr[5] ^ 1);
      arr[7] = (char) (arr[5] ^ 0x2c);
      arr[3] = (char) (arr[7] ^ 0x27);
      arr[0] = (char) (arr[6] ^ 0xf);
      return arr;
   }

   /**
    * Returns the 16-character key whose value becomes visitorName for an incoming call. The chain
    * starts at arr[0].
    */
   private static char[] visitorNameKeyChars(int last) {
      char[] arr = new char[16];
      arr[0] = (char) (0x2ea3 ^ last);
      arr[3] = (char) (arr[0] ^ 0xf);
      arr[4] = (char) (arr[0] ^ 6);
      arr[1] = (char) (arr[0] ^ 2);
      arr[8] = (char) (arr[0] ^ 0x11);
      arr[2] = (char) (arr[0] ^ 0xf);
      arr[5] = (char) (arr[2] ^ 0x1e);
      arr[15] = (char) (arr[1] ^ 4);
      arr[10] = (char) (arr[0] ^ 0xc);
      arr[11] = (char) (arr[1] ^ 0xf);
      arr[13] = (char) (arr[2] ^ 0xd);
      arr[6] = (char) (arr[1] ^ 0x31);
      arr[7] = (char) (arr[0] ^ 6);
      arr[9] = (char) (arr[4] ^ 0x16);
      arr[12] = (char) (arr[1] ^ 0x2f);
      arr[14] = (char) (arr[5] ^ 0x1f);
      return arr;
   }

   /**
    * Returns the 31-character type name that parseType maps to INCOMING_CALL, and its hashCode
    * must equal that case constant. Each call allocates a new array, so the caller owns the
    * result.
    */
   private static char[] incomingCallTypeChars(int last) {
      char[] arr = new char[31];
      arr[14] = (char) (0xffffede5 ^ last);
      arr[19] = (char) (arr[14] ^ 7);
      arr[6] = (char) (arr[14] ^ 6);
      arr[7] = (char) (arr[14] ^ 0x1d);
      arr[22] = (char) (arr[14] ^ 4);
      arr[0] = (char) (arr[14] ^ 0x19);
      arr[26] = (char) (arr[22] ^ 0x32);
      arr[21] = (char) (arr[19] ^ 1);
      arr[29] = (char) (arr[7] ^ 0x18);
      arr[9] = (char) (arr[6] ^ 9);
      arr[28] = (char) (arr[26] ^ 0x3e);
      arr[20] = (char) (arr[21] ^ 0xc);
      arr[11] = (char) (arr[0] ^ 0x13);
      arr[8] = (char) (arr[14] ^ 0);
      arr[30] = (char) (arr[29] ^ 0);
      arr[27] = (char) (arr[14] ^ 0xa);
      arr[18] = (char) (arr[29] ^ 5);
      arr[17] = (char) (arr[0] ^ 0x5e);
      arr[5] = (char) (arr[29] ^ 2);
      arr[16] = (char) (arr[11] ^ 0xd);
      arr[13] = (char) (arr[14] ^ 0x1d);
      arr[25] = (char) (arr[11] ^ 4);
      arr[1] = (char) (arr[14] ^ 0x1c);
      arr[24] = (char) (arr[28] ^ 0xf);
      arr[12] = (char) (arr[11] ^ 2);
      arr[2] = (char) (arr[9] ^ 0x15);
      arr[15] = (char) (arr[5] ^ 1);
      arr[23] = (char) (arr[29] ^ 5);
      arr[10] = (char) (arr[22] ^ 4);
      arr[3] = (char) (arr[15] ^ 7);
      arr[4] = (char) (arr[19] ^ 0x31);
      return arr;
   }

   /**
    * Returns the 6-character key for the call id, which the revoke, incoming and missed call
    * branches all read with the same argument. arr[0] is derived from last, and every other
    * element is chained from it.
    */
   private static char[] callIdKeyChars(int last) {
      char[] arr = new char[6];
      arr[0] = (char) (0xffffca66 ^ last);
      arr[3] = (char) (arr[0] ^ 0xf);
      arr[5] = (char) (arr[0] ^ 7);
      arr[1] = (char) (arr[3] ^ 0xd);
      arr[2] = (char) (arr[0] ^ 0xf);
      arr[4] = (char) (arr[2] ^ 0x25);
      return arr;
   }

}
