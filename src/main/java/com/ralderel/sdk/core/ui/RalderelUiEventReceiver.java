/*
 * Receives the SDK's UI broadcasts and turns each one into a call on an overridable hook. The
 * constructor registers the instance with the app's LocalBroadcastManager for six actions, each
 * built by a static builder. onReceive rebuilds the action names with matching instance builders,
 * maps the incoming action to an index, reads that case's extras and calls one of the six empty
 * `on...` hooks. Every action name and extra key is produced at run time by XOR chains over a char
 * array. An action that matches none of the six goes to logUnhandledIntent.
 */
package com.ralderel.sdk.core.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import logging.Logger;

import uievents.UiElement;
import uievents.UiEventSource;
import uievents.UiScreen;

/**
 * Abstract class that can be used by external systems to receive the UI events published by the
 * SDK. To do this extend this class and override the <code>on...</code> methods with the behavior
 * that needs to happen in these cases.
 */
public abstract class RalderelUiEventReceiver extends BroadcastReceiver {
  /**
   * Passed as the first argument to Logger.log, so every message from this class carries the same
   * tag.
   */
  private static final String TAG = "RalderelUiEventReceiver";

  /**
   * Reached only from the default branch of onReceive, that is when the action's hash matched none
   * of the six cases, or a hash matched but the full equals check failed. Subclasses may override
   * it to handle other actions.
   */
  @SuppressWarnings("WeakerAccess")
  protected void logUnhandledIntent(@NonNull Intent intent) {
    // Slot 0 holds a label string and slot 1 the whole intent; the array goes to Logger.log
    // together with a message string.
    Object[] args = new Object[2];
    char[] labelChars = new char[9];
    labelChars[4] = (char) (0xffff8ab5 ^ 0xffff8ad0);
    labelChars[7] = (char) (labelChars[4] ^ 0x5f);
    labelChars[3] = (char) (labelChars[7] ^ 0x4e);
    labelChars[6] = (char) (labelChars[4] ^ 0x11);
    labelChars[2] = (char) (labelChars[4] ^ 0xb);
    labelChars[5] = (char) (labelChars[3] ^ 0x1a);
    labelChars[0] = (char) (labelChars[6] ^ 0x54);
    labelChars[1] = (char) (labelChars[6] ^ 0x3d);
    labelChars[8] = (char) (labelChars[6] ^ 0x54);
    // intern returns the pooled instance of the built string, so repeated calls hand the logger
    // the same String object.
    args[0] = new String(labelChars).intern();
    args[1] = intent;
    // Same scheme as the label: the root is index 18 and all 29 other entries follow from it
    // through XOR constants.
    char[] messageChars = new char[30];
    messageChars[18] = (char) (0x76b0 ^ 0x76c4);
    messageChars[24] = (char) (messageChars[18] ^ 0x1d);
    messageChars[23] = (char) (messageChars[18] ^ 0x11);
    messageChars[17] = (char) (messageChars[23] ^ 0xb);
    messageChars[11] = (char) (messageChars[23] ^ 9);
    messageChars[19] = (char) (messageChars[11] ^ 0x4c);
    messageChars[9] = (char) (messageChars[19] ^ 0x4e);
    messageChars[8] = (char) (messageChars[9] ^ 0x1b);
    messageChars[29] = (char) (messageChars[11] ^ 0x4c);
    messageChars[10] = (char) (messageChars[29] ^ 0x42);
    messageChars[16] = (char) (messageChars[10] ^ 7);
    messageChars[28] = (char) (messageChars[23] ^ 0x44);
    messageChars[27] = (char) (messageChars[10] ^ 6);
    messageChars[7] = (char) (messageChars[16] ^ 0x45);
    messageChars[25] = (char) (messageChars[11] ^ 0x1a);
    messageChars[21] = (char) (messageChars[17] ^ 0xb);
    messageChars[14] = (char) (messageChars[28] ^ 0x44);
    messageChars[12] = (char) (messageChars[11] ^ 0x19);
    messageChars[3] = (char) (messageChars[12] ^ 0x1b);
    messageChars[15] = (char) (messageChars[16] ^ 0x13);
    messageChars[22] = (char) (messageChars[11] ^ 0xf);
    messageChars[0] = (char) (messageChars[14] ^ 0x30);
    messageChars[20] = (char) (messageChars[3] ^ 0x1c);
    messageChars[4] = (char) (messageChars[10] ^ 0xd);
    messageChars[13] = (char) (messageChars[25] ^ 0x56);
    messageChars[1] = (char) (messageChars[12] ^ 0x1b);
    messageChars[2] = (char) (messageChars[9] ^ 5);
    messageChars[26] = (char) (messageChars[28] ^ 0x44);
    messageChars[6] = (char) (messageChars[3] ^ 0);
    messageChars[5] = (char) (messageChars[26] ^ 0x12);
    // The message, the tag and the two-element args array are all passed on; how args are rendered
    // is up to Logger.log.
    Logger.log(TAG, new String(messageChars).intern(), args);
  }

  /**
   * Hook for case 0. consume is never null here, because onReceive boxes a primitive boolean that
   * defaults to false when the extra is absent.
   */
  @SuppressWarnings("WeakerAccess")
  protected void onEventReceived(UiEventSource uiEventSource, String id, Boolean consume) {}

  /**
   * Hook for case 4. payload comes from getStringExtra, so it is null when the broadcast carries
   * no such extra.
   */
  @SuppressWarnings("WeakerAccess")
  protected void onElementUpdated(UiElement uiElement, String payload) {}

  /**
   * Hook for case 5; isLoading is false when the extra is missing, because getBooleanExtra falls
   * back to its default.
   */
  @SuppressWarnings("WeakerAccess")
  protected void onLoadingChanged(boolean isLoading) {}

  /**
   * Hook for case 1; as with loading, a missing extra is reported as false, so "absent" and
   * "disconnected" look the same to the subclass.
   */
  @SuppressWarnings("WeakerAccess")
  protected void onConnectionChanged(boolean isConnected) {}

  /**
   * Hook for case 3, given the screen parsed from the intent's string extra.
   */
  @SuppressWarnings("WeakerAccess")
  protected void onStateChanged(UiScreen uiScreen) {}

  /**
   * Hook for case 2; statusText is null when the extra is missing.
   */
  @SuppressWarnings("WeakerAccess")
  protected void onStatusTextChanged(@Nullable String statusText) {}

  /**
   * Registration happens inside this constructor, so a subclass instance is registered before the
   * subclass's own constructor body runs. Only broadcasts sent through the LocalBroadcastManager
   * of this same app context reach it.
   */
  public RalderelUiEventReceiver(@NonNull Context appContext) {
    IntentFilter filter = new IntentFilter();
    // Each seed is an int expression evaluated with 32-bit wraparound. Inside the builders the XOR
    // result is cast to char, which keeps only the low 16 bits; for example (char) 0x12345 is
    // 0x2345.
    filter.addAction(new String(connectionChangedFilterAction(2022651539 - 985931027 - 72)).intern());
    filter.addAction(new String(stateChangedFilterAction(889598813 - -886427044 - 43)).intern());
    filter.addAction(new String(statusTextChangedFilterAction(1028148576 - -321536889 - 41)).intern());
    // 1381103472 + 380871382 + 30 is 1761974884, still below Integer.MAX_VALUE, so this seed needs
    // no wraparound.
    filter.addAction(new String(eventReceivedFilterAction(1381103472 + 380871382 + 30)).intern());
    filter.addAction(new String(elementUpdatedFilterAction((0x549f7526 ^ 0x7b43780c) - 29)).intern());
    filter.addAction(new String(loadingChangedFilterAction(60 - 215249318 ^ 0x9f060e03)).intern());
    // The filter holds six actions, so onReceive is only called for intents whose action equals
    // one of them.
    LocalBroadcastManager.getInstance(appContext).registerReceiver(this, filter);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // An intent with no action cannot be matched, so it returns before any string is built and is
    // not logged.
    if (null == intent.getAction()) {
      return;
    }
    String action = intent.getAction();
    // Resolves the action by its hash code first, then by the full name.
    int actionIndex = -1;
    switch (action.hashCode()) {
      case -2096217588:
        // The compared string comes from eventReceivedAction, an instance builder, not from the
        // static builder used at registration. Both return 38-char arrays, but only these equals
        // checks decide whether a registered action is dispatched.
        if (action.equals(new String(eventReceivedAction(483329065 - 193383916 + 30)).intern())) {
          actionIndex = 0;
        }
        break;
      case -1423647029:
        if (action.equals(new String(connectionChangedAction(1591414698 - 422257537 - 42)).intern())) {
          actionIndex = 1;
        }
        break;
      case -1132409942:
        if (action.equals(new String(statusTextChangedAction((0x20cb3a1a ^ 0x1f7d00b4) - 117)).intern())) {
          actionIndex = 2;
        }
        break;
      case -860308668:
        // 710165697 + 289293984 - 2 is 999459679, within int range; only its low 16 bits survive
        // the char cast in stateChangedAction.
        if (action.equals(new String(stateChangedAction(710165697 + 289293984 - 2)).intern())) {
          actionIndex = 3;
        }
        break;
      case -798519012:
        if (action.equals(new String(elementUpdatedAction(6 - 1705531974 ^ 0x9dca6d27)).intern())) {
          actionIndex = 4;
        }
        break;
      case -759589893:
        if (action.equals(new String(loadingChangedAction(1575043524 - 543181960 + 125)).intern())) {
          actionIndex = 5;
        }
        break;
      default:
        break;
    }
    // Built once, before the dispatch switch, because cases 0 and 4 both read the extra under this
    // key. It is also built for unmatched actions, which only reach the logger.
    char[] enumKeyChars = new char[6];
    enumKeyChars[1] = (char) (0xffffb749 ^ 0xffffb72c);
    enumKeyChars[4] = (char) (enumKeyChars[1] ^ 0xa);
    enumKeyChars[0] = (char) (enumKeyChars[4] ^ 0x1d);
    enumKeyChars[2] = (char) (enumKeyChars[4] ^ 0xe);
    enumKeyChars[5] = (char) (enumKeyChars[4] ^ 1);
    enumKeyChars[3] = (char) (enumKeyChars[1] ^ 0x16);
    String enumKey = new String(enumKeyChars).intern();
    // Shared by case 2 (status text) and case 4 (element payload). Its root is index 7, and the
    // other 13 entries chain from it.
    char[] textKeyChars = new char[14];
    textKeyChars[7] = (char) (0xffff8d2a ^ 0xffff8d4b);
    textKeyChars[8] = (char) (textKeyChars[7] ^ 0x15);
    textKeyChars[6] = (char) (textKeyChars[8] ^ 7);
    textKeyChars[1] = (char) (textKeyChars[8] ^ 0x1b);
    textKeyChars[5] = (char) (textKeyChars[7] ^ 0x13);
    textKeyChars[4] = (char) (textKeyChars[6] ^ 0x16);
    textKeyChars[9] = (char) (textKeyChars[5] ^ 0x1b);
    textKeyChars[2] = (char) (textKeyChars[1] ^ 1);
    textKeyChars[3] = (char) (textKeyChars[1] ^ 0x19);
    textKeyChars[0] = (char) (textKeyChars[7] ^ 2);
    textKeyChars[12] = (char) (textKeyChars[9] ^ 0x20);
    textKeyChars[13] = (char) (textKeyChars[5] ^ 0x16);
    textKeyChars[11] = (char) (textKeyChars[8] ^ 0x1a);
    textKeyChars[10] = (char) (textKeyChars[7] ^ 0xe);
    String textKey = new String(textKeyChars).intern();
    // Each branch reads its own extras and calls exactly one hook; indices 0 to 5 follow the
    // assignment order in the hash switch above.
    switch (actionIndex) {
      case 0: {
        // The event source is parsed from the string extra stored under enumKey, the same key that
        // case 4 uses for the element.
        UiEventSource uiEventSource = UiEventSource.valueOf(intent.getStringExtra(enumKey));
        char[] idKeyChars = new char[9];
        idKeyChars[2] = (char) (0xffffb0a2 ^ 0xffffb0c1);
        idKeyChars[6] = (char) (idKeyChars[2] ^ 0x17);
        idKeyChars[5] = (char) (idKeyChars[2] ^ 0xd);
        idKeyChars[0] = (char) (idKeyChars[5] ^ 0xf);
        idKeyChars[1] = (char) (idKeyChars[0] ^ 2);
        idKeyChars[4] = (char) (idKeyChars[5] ^ 0x1b);
        idKeyChars[3] = (char) (idKeyChars[6] ^ 0x1b);
        idKeyChars[7] = (char) (idKeyChars[6] ^ 0x3d);
        idKeyChars[8] = (char) (idKeyChars[2] ^ 7);
        // The id key is a 9-char array rooted at index 2; the resulting id is null when the extra
        // is absent.
        String id = intent.getStringExtra(new String(idKeyChars).intern());
        // The consume key is a 15-char array rooted at index 6, built only in this branch.
        char[] consumeKeyChars = new char[15];
        consumeKeyChars[6] = (char) (0xffff95de ^ 0xffff95aa);
        consumeKeyChars[9] = (char) (consumeKeyChars[6] ^ 0x36);
        consumeKeyChars[7] = (char) (consumeKeyChars[9] ^ 0x27);
        consumeKeyChars[10] = (char) (consumeKeyChars[7] ^ 0x1c);
        consumeKeyChars[2] = (char) (consumeKeyChars[10] ^ 8);
        consumeKeyChars[8] = (char) (consumeKeyChars[9] ^ 0x26);
        consumeKeyChars[12] = (char) (consumeKeyChars[7] ^ 0x16);
        consumeKeyChars[5] = (char) (consumeKeyChars[8] ^ 0x17);
        consumeKeyChars[13] = (char) (consumeKeyChars[10] ^ 0x1c);
        consumeKeyChars[3] = (char) (consumeKeyChars[10] ^ 0xc);
        consumeKeyChars[14] = (char) (consumeKeyChars[13] ^ 0x17);
        consumeKeyChars[1] = (char) (consumeKeyChars[14] ^ 0x17);
        consumeKeyChars[4] = (char) (consumeKeyChars[3] ^ 0x10);
        consumeKeyChars[11] = (char) (consumeKeyChars[2] ^ 0x24);
        consumeKeyChars[0] = (char) (consumeKeyChars[6] ^ 6);
        // Boolean.valueOf wraps the primitive, so the hook always gets a non-null Boolean that
        // defaults to false.
        onEventReceived(
            uiEventSource,
            id,
            Boolean.valueOf(intent.getBooleanExtra(new String(consumeKeyChars).intern(), false)));
        break;
      }
      case 1: {
        char[] connectedKeyChars = new char[9];
        // Entries 1 and 3 are copies of earlier entries (XOR with 0), so the array repeats
        // characters; the chain still roots at index 2.
        connectedKeyChars[2] = (char) (0xfffff871 ^ 0xfffff827);
        connectedKeyChars[0] = (char) (connectedKeyChars[2] ^ 0x3f);
        connectedKeyChars[5] = (char) (connectedKeyChars[2] ^ 0x3f);
        connectedKeyChars[7] = (char) (connectedKeyChars[5] ^ 5);
        connectedKeyChars[4] = (char) (connectedKeyChars[5] ^ 0x1a);
        connectedKeyChars[1] = (char) (connectedKeyChars[4] ^ 0);
        connectedKeyChars[3] = (char) (connectedKeyChars[5] ^ 0);
        connectedKeyChars[6] = (char) (connectedKeyChars[1] ^ 0x11);
        connectedKeyChars[8] = (char) (connectedKeyChars[1] ^ 0x16);
        // With a missing extra the hook gets false.
        onConnectionChanged(intent.getBooleanExtra(new String(connectedKeyChars).intern(), false));
        break;
      }
      case 2:
        // Case 2 reads only textKey; a missing extra passes null to the hook.
        onStatusTextChanged(intent.getStringExtra(textKey));
        break;
      case 3: {
        // A 10-char key rooted at index 4; entries 6 and 7 copy entries 0 and 5 through XOR with
        // 0.
        char[] screenKeyChars = new char[10];
        screenKeyChars[4] = (char) (0x5a52 ^ 0x5a21);
        screenKeyChars[8] = (char) (screenKeyChars[4] ^ 0x1c);
        screenKeyChars[0] = (char) (screenKeyChars[8] ^ 0x1b);
        screenKeyChars[2] = (char) (screenKeyChars[0] ^ 0x15);
        screenKeyChars[5] = (char) (screenKeyChars[2] ^ 8);
        screenKeyChars[6] = (char) (screenKeyChars[0] ^ 0);
        screenKeyChars[1] = (char) (screenKeyChars[6] ^ 6);
        screenKeyChars[3] = (char) (screenKeyChars[5] ^ 7);
        screenKeyChars[9] = (char) (screenKeyChars[1] ^ 0x1c);
        screenKeyChars[7] = (char) (screenKeyChars[5] ^ 0);
        // The screen name from the extra is handed to UiScreen.valueOf before the hook is called.
        onStateChanged(UiScreen.valueOf(intent.getStringExtra(new String(screenKeyChars).intern())));
        break;
      }
      case 4:
        // Both extras here reuse the shared keys built before the switch: enumKey names the
        // element and textKey holds the payload.
        onElementUpdated(
            UiElement.valueOf(intent.getStringExtra(enumKey)),
            intent.getStringExtra(textKey));
        break;
      case 5: {
        char[] loadingKeyChars = new char[4];
        // A 4-char key rooted at index 3; entries 0 to 2 each differ from it by a single XOR
        // constant.
        loadingKeyChars[3] = (char) (0x4dcb ^ 0x4da5);
        loadingKeyChars[0] = (char) (loadingKeyChars[3] ^ 1);
        loadingKeyChars[2] = (char) (loadingKeyChars[3] ^ 0xb);
        loadingKeyChars[1] = (char) (loadingKeyChars[3] ^ 0x1e);
        onLoadingChanged(intent.getBooleanExtra(new String(loadingKeyChars).intern(), false));
        break;
      }
      default:
        // Taken for actionIndex -1, which covers both hash misses and hash hits whose equals check
        // failed.
        logUnhandledIntent(intent);
        break;
    }
  }

  /**
   * Used only by the constructor to build one filter action. Each call returns a new 28-char
   * array. The seed enters only key[24]; every other entry is key[24] XOR a constant reached
   * through the chain, for example key[26] = key[24] ^ 0x1a ^ 0x1f = key[24] ^ 0x05.
   */
  private static char[] connectionChangedFilterAction(int seed) {
    char[] key = new char[28];
    key[24] = (char) (0x1951 ^ seed);
    key[20] = (char) (key[24] ^ 0x1a);
    key[26] = (char) (key[20] ^ 0x1f);
    key[11] = (char) (key[26] ^ 0x1a);
    key[15] = (char) (key[26] ^ 0x42);
    key[5] = (char) (key[26] ^ 2);
    key[19] = (char) (key[5] ^ 0x27);
    key[12] = (char) (key[26] ^ 9);
    key[3] = (char) (key[20] ^ 0x5d);
    key[10] = (char) (key[19] ^ 0x2c);
    key[25] = (char) (key[10] ^ 7);
    key[0] = (char) (key[26] ^ 0xf);
    key[14] = (char) (key[10] ^ 0x11);
    key[27] = (char) (key[14] ^ 0x11);
    key[23] = (char) (key[27] ^ 0x16);
    key[2] = (char) (key[0] ^ 0xe);
    key[8] = (char) (key[27] ^ 0x10);
    key[9] = (char) (key[26] ^ 0x42);
    key[4] = (char) (key[12] ^ 0x10);
    key[7] = (char) (key[3] ^ 0x42);
    key[17] = (char) (key[5] ^ 7);
    key[6] = (char) (key[4] ^ 0x17);
    key[21] = (char) (key[12] ^ 0x33);
    key[1] = (char) (key[25] ^ 0xd);
    key[13] = (char) (key[9] ^ 0x40);
    key[22] = (char) (key[0] ^ 0xa);
    key[18] = (char) (key[23] ^ 0x5d);
    key[16] = (char) (key[6] ^ 0x17);
    return key;
  }

  /**
   * Used only in onReceive to confirm case 3. A fresh 39-char array is built on every call. The
   * seed sets key[4], all other entries follow from it, and key[32] equals key[38] because it is
   * XORed with 0.
   */
  private char[] stateChangedAction(int seed) {
    char[] key = new char[39];
    key[4] = (char) (0xffff8b2a ^ seed);
    key[20] = (char) (key[4] ^ 0x1c);
    key[22] = (char) (key[20] ^ 0);
    key[13] = (char) (key[4] ^ 0x1b);
    key[38] = (char) (key[4] ^ 0x1b);
    key[27] = (char) (key[22] ^ 0x1d);
    key[12] = (char) (key[20] ^ 0xc);
    key[37] = (char) (key[4] ^ 0x1a);
    key[11] = (char) (key[22] ^ 0x1f);
    key[33] = (char) (key[11] ^ 5);
    key[18] = (char) (key[37] ^ 0x41);
    key[28] = (char) (key[11] ^ 0xf);
    key[8] = (char) (key[22] ^ 0x1c);
    key[0] = (char) (key[27] ^ 0x17);
    key[29] = (char) (key[13] ^ 0x3a);
    key[25] = (char) (key[13] ^ 2);
    key[34] = (char) (key[4] ^ 0x1c);
    key[24] = (char) (key[0] ^ 0xa);
    key[31] = (char) (key[37] ^ 0xe);
    key[26] = (char) (key[13] ^ 7);
    key[32] = (char) (key[38] ^ 0);
    key[1] = (char) (key[18] ^ 0x41);
    key[6] = (char) (key[24] ^ 0xb);
    key[35] = (char) (key[8] ^ 1);
    key[14] = (char) (key[34] ^ 0x1d);
    key[30] = (char) (key[22] ^ 0x1b);
    key[3] = (char) (key[28] ^ 0x57);
    key[36] = (char) (key[12] ^ 0xc);
    key[10] = (char) (key[24] ^ 0xc);
    key[21] = (char) (key[14] ^ 7);
    key[7] = (char) (key[35] ^ 0x18);
    key[2] = (char) (key[7] ^ 1);
    key[19] = (char) (key[10] ^ 0x33);
    key[23] = (char) (key[0] ^ 1);
    key[17] = (char) (key[38] ^ 7);
    key[16] = (char) (key[23] ^ 0x17);
    key[5] = (char) (key[8] ^ 0x1b);
    key[15] = (char) (key[22] ^ 0x47);
    key[9] = (char) (key[38] ^ 0x40);
    return key;
  }

  /**
   * Used only in onReceive to confirm case 2; returns a 42-char array rooted at key[10]. key[21]
   * is key[10] XOR 0, so those two entries always hold the same character.
   */
  private char[] statusTextChangedAction(int seed) {
    char[] key = new char[42];
    key[10] = (char) (0x3a5c ^ seed);
    key[37] = (char) (key[10] ^ 4);
    key[12] = (char) (key[37] ^ 4);
    key[2] = (char) (key[37] ^ 0xc);
    key[29] = (char) (key[10] ^ 0x16);
    key[25] = (char) (key[12] ^ 0xb);
    key[1] = (char) (key[2] ^ 2);
    key[13] = (char) (key[29] ^ 0x1d);
    key[19] = (char) (key[29] ^ 0x3c);
    key[7] = (char) (key[1] ^ 3);
    key[18] = (char) (key[10] ^ 0x4b);
    key[11] = (char) (key[18] ^ 0x58);
    key[36] = (char) (key[10] ^ 0xd);
    key[38] = (char) (key[19] ^ 0x21);
    key[33] = (char) (key[19] ^ 0x20);
    key[4] = (char) (key[13] ^ 0x1b);
    key[28] = (char) (key[38] ^ 0x1c);
    key[14] = (char) (key[33] ^ 0x1b);
    key[6] = (char) (key[1] ^ 0xd);
    key[15] = (char) (key[28] ^ 0x5c);
    key[9] = (char) (key[28] ^ 0x5c);
    key[3] = (char) (key[13] ^ 0x40);
    key[22] = (char) (key[12] ^ 0xb);
    key[0] = (char) (key[38] ^ 0xd);
    key[41] = (char) (key[19] ^ 0x2b);
    key[39] = (char) (key[33] ^ 8);
    key[24] = (char) (key[25] ^ 1);
    key[30] = (char) (key[33] ^ 0xe);
    key[31] = (char) (key[22] ^ 0x1a);
    key[40] = (char) (key[11] ^ 0x13);
    key[32] = (char) (key[6] ^ 0xb);
    key[16] = (char) (key[40] ^ 0x10);
    key[20] = (char) (key[10] ^ 0x15);
    key[17] = (char) (key[1] ^ 6);
    key[27] = (char) (key[16] ^ 0x10);
    key[34] = (char) (key[17] ^ 7);
    key[35] = (char) (key[12] ^ 0x26);
    key[5] = (char) (key[2] ^ 3);
    key[8] = (char) (key[27] ^ 0x10);
    key[23] = (char) (key[27] ^ 0x26);
    key[21] = (char) (key[10] ^ 0);
    key[26] = (char) (key[5] ^ 0x18);
    return key;
  }

  /**
   * Builds the state action for the constructor's filter. Its 39-char length matches
   * stateChangedAction. The root here is key[37], and since XOR is its own inverse, each entry can
   * be traced back to that root.
   */
  private static char[] stateChangedFilterAction(int seed) {
    char[] key = new char[39];
    key[37] = (char) (0xb9 ^ seed);
    key[2] = (char) (key[37] ^ 2);
    key[30] = (char) (key[37] ^ 0x1d);
    key[0] = (char) (key[2] ^ 0xe);
    key[29] = (char) (key[30] ^ 0x26);
    key[1] = (char) (key[29] ^ 0x3b);
    key[6] = (char) (key[1] ^ 0xd);
    key[23] = (char) (key[37] ^ 0xd);
    key[36] = (char) (key[23] ^ 0xb);
    key[22] = (char) (key[2] ^ 4);
    key[13] = (char) (key[2] ^ 3);
    key[14] = (char) (key[6] ^ 0x16);
    key[25] = (char) (key[23] ^ 0xe);
    key[21] = (char) (key[29] ^ 0x27);
    key[33] = (char) (key[2] ^ 0x1e);
    key[12] = (char) (key[14] ^ 0x11);
    key[35] = (char) (key[25] ^ 0x18);
    key[15] = (char) (key[25] ^ 0x42);
    key[26] = (char) (key[25] ^ 5);
    key[8] = (char) (key[23] ^ 0x17);
    key[17] = (char) (key[2] ^ 4);
    key[32] = (char) (key[0] ^ 0xd);
    key[7] = (char) (key[1] ^ 3);
    key[16] = (char) (key[35] ^ 1);
    key[34] = (char) (key[13] ^ 7);
    key[10] = (char) (key[25] ^ 9);
    key[9] = (char) (key[7] ^ 0x42);
    key[28] = (char) (key[16] ^ 0xc);
    key[38] = (char) (key[12] ^ 0xb);
    key[11] = (char) (key[1] ^ 0x19);
    key[24] = (char) (key[21] ^ 0x1a);
    key[31] = (char) (key[38] ^ 0xf);
    key[4] = (char) (key[38] ^ 0x1b);
    key[27] = (char) (key[21] ^ 7);
    key[5] = (char) (key[1] ^ 1);
    key[18] = (char) (key[38] ^ 0x40);
    key[20] = (char) (key[0] ^ 0xa);
    key[19] = (char) (key[10] ^ 0x33);
    key[3] = (char) (key[30] ^ 0x5c);
    return key;
  }

  /**
   * Used only in onReceive to confirm case 1; returns 28 chars rooted at key[2]. key[3] copies
   * key[18] through XOR with 0, and both key[15] and key[9] equal key[16] ^ 0x5b.
   */
  private char[] connectionChangedAction(int seed) {
    char[] key = new char[28];
    key[2] = (char) (0xffffeb92 ^ seed);
    key[16] = (char) (key[2] ^ 0x18);
    key[22] = (char) (key[2] ^ 4);
    key[23] = (char) (key[16] ^ 6);
    key[14] = (char) (key[23] ^ 7);
    key[24] = (char) (key[23] ^ 0x1a);
    key[13] = (char) (key[14] ^ 0x1a);
    key[20] = (char) (key[24] ^ 0x1a);
    key[18] = (char) (key[2] ^ 0x43);
    key[11] = (char) (key[23] ^ 5);
    key[25] = (char) (key[14] ^ 0x16);
    key[0] = (char) (key[22] ^ 0xa);
    key[27] = (char) (key[18] ^ 0x4b);
    key[15] = (char) (key[16] ^ 0x5b);
    key[12] = (char) (key[0] ^ 6);
    key[5] = (char) (key[16] ^ 0x1b);
    key[21] = (char) (key[20] ^ 0x25);
    key[6] = (char) (key[2] ^ 0xf);
    key[1] = (char) (key[22] ^ 6);
    key[26] = (char) (key[21] ^ 0x3a);
    key[10] = (char) (key[25] ^ 7);
    key[17] = (char) (key[5] ^ 7);
    key[3] = (char) (key[18] ^ 0);
    key[4] = (char) (key[10] ^ 0x10);
    key[9] = (char) (key[16] ^ 0x5b);
    key[19] = (char) (key[6] ^ 0x2b);
    key[8] = (char) (key[12] ^ 0x10);
    key[7] = (char) (key[16] ^ 0x19);
    return key;
  }

  /**
   * Used only in onReceive to confirm case 0; returns 38 chars rooted at key[18]. Entries such as
   * key[20] (from key[28]) and key[35] (from key[10]) are plain copies through XOR with 0.
   */
  private char[] eventReceivedAction(int seed) {
    char[] key = new char[38];
    key[18] = (char) (0x3675 ^ seed);
    key[8] = (char) (key[18] ^ 0x5b);
    key[10] = (char) (key[18] ^ 0x4b);
    key[30] = (char) (key[10] ^ 0x1c);
    key[2] = (char) (key[18] ^ 0x43);
    key[16] = (char) (key[30] ^ 0xc);
    key[17] = (char) (key[18] ^ 0x47);
    key[4] = (char) (key[2] ^ 0x18);
    key[25] = (char) (key[16] ^ 0x17);
    key[26] = (char) (key[30] ^ 0x10);
    key[24] = (char) (key[4] ^ 0x1c);
    key[0] = (char) (key[2] ^ 0xe);
    key[12] = (char) (key[4] ^ 0x10);
    key[1] = (char) (key[0] ^ 0xc);
    key[3] = (char) (key[10] ^ 0x4b);
    key[13] = (char) (key[25] ^ 0xc);
    key[29] = (char) (key[24] ^ 0x1d);
    key[15] = (char) (key[17] ^ 0x47);
    key[33] = (char) (key[1] ^ 0x1e);
    key[14] = (char) (key[0] ^ 0x17);
    key[21] = (char) (key[10] ^ 0x33);
    key[37] = (char) (key[26] ^ 0x1d);
    key[9] = (char) (key[13] ^ 0x40);
    key[27] = (char) (key[33] ^ 0x1d);
    key[5] = (char) (key[0] ^ 0xd);
    key[11] = (char) (key[1] ^ 0x19);
    key[31] = (char) (key[25] ^ 0x30);
    key[23] = (char) (key[37] ^ 7);
    key[36] = (char) (key[30] ^ 0xa);
    key[7] = (char) (key[8] ^ 0x19);
    key[28] = (char) (key[11] ^ 0x1f);
    key[19] = (char) (key[2] ^ 0x38);
    key[20] = (char) (key[28] ^ 0);
    key[35] = (char) (key[10] ^ 0);
    key[34] = (char) (key[15] ^ 0x5b);
    key[32] = (char) (key[3] ^ 0x4b);
    key[22] = (char) (key[34] ^ 0x1c);
    key[6] = (char) (key[3] ^ 0x4c);
    return key;
  }

  /**
   * Builds the event action for the constructor's filter; 38 chars rooted at key[20]. key[12] and
   * key[32] both equal key[20] ^ 0xc, and key[28] copies key[24].
   */
  private static char[] eventReceivedFilterAction(int seed) {
    char[] key = new char[38];
    key[20] = (char) (0xffff9a0d ^ seed);
    key[32] = (char) (key[20] ^ 0xc);
    key[37] = (char) (key[20] ^ 0x1d);
    key[24] = (char) (key[32] ^ 0xc);
    key[28] = (char) (key[24] ^ 0);
    key[6] = (char) (key[32] ^ 7);
    key[33] = (char) (key[32] ^ 0x14);
    key[18] = (char) (key[6] ^ 0x4c);
    key[14] = (char) (key[37] ^ 0);
    key[35] = (char) (key[18] ^ 0x4b);
    key[31] = (char) (key[18] ^ 0x7c);
    key[12] = (char) (key[20] ^ 0xc);
    key[11] = (char) (key[6] ^ 0x14);
    key[30] = (char) (key[6] ^ 0x1b);
    key[27] = (char) (key[32] ^ 9);
    key[13] = (char) (key[35] ^ 0xb);
    key[5] = (char) (key[12] ^ 0xb);
    key[1] = (char) (key[37] ^ 0x1b);
    key[0] = (char) (key[31] ^ 0x31);
    key[9] = (char) (key[33] ^ 0x5f);
    key[3] = (char) (key[28] ^ 0x47);
    key[16] = (char) (key[14] ^ 1);
    key[15] = (char) (key[28] ^ 0x47);
    key[34] = (char) (key[28] ^ 0x1c);
    key[17] = (char) (key[3] ^ 0x47);
    key[8] = (char) (key[5] ^ 0x1b);
    key[4] = (char) (key[0] ^ 0x16);
    key[25] = (char) (key[28] ^ 0xb);
    key[26] = (char) (key[11] ^ 0x1f);
    key[19] = (char) (key[3] ^ 0x7b);
    key[36] = (char) (key[28] ^ 0x1a);
    key[23] = (char) (key[34] ^ 6);
    key[10] = (char) (key[26] ^ 0xc);
    key[7] = (char) (key[9] ^ 0x42);
    key[22] = (char) (key[12] ^ 0xc);
    key[29] = (char) (key[7] ^ 0x18);
    key[21] = (char) (key[18] ^ 0x78);
    key[2] = (char) (key[4] ^ 0x18);
    return key;
  }

  /**
   * Builds the status-text action for the constructor's filter; 42 chars rooted at key[38]. As in
   * every builder, changing the seed changes all entries, because each is the root XOR a fixed
   * constant.
   */
  private static char[] statusTextChangedFilterAction(int seed) {
    char[] key = new char[42];
    key[38] = (char) (0xffff90de ^ seed);
    key[8] = (char) (key[38] ^ 0x1b);
    key[24] = (char) (key[8] ^ 0x1a);
    key[17] = (char) (key[8] ^ 0x1c);
    key[5] = (char) (key[17] ^ 7);
    key[31] = (char) (key[5] ^ 0x1a);
    key[14] = (char) (key[8] ^ 1);
    key[2] = (char) (key[5] ^ 3);
    key[15] = (char) (key[14] ^ 0x5a);
    key[40] = (char) (key[31] ^ 0x11);
    key[18] = (char) (key[8] ^ 0x5b);
    key[35] = (char) (key[18] ^ 0x6d);
    key[27] = (char) (key[18] ^ 0x4b);
    key[33] = (char) (key[14] ^ 0x1b);
    key[19] = (char) (key[17] ^ 0x26);
    key[26] = (char) (key[14] ^ 2);
    key[36] = (char) (key[27] ^ 0xd);
    key[20] = (char) (key[14] ^ 4);
    key[9] = (char) (key[5] ^ 0x40);
    key[29] = (char) (key[40] ^ 0x16);
    key[3] = (char) (key[24] ^ 0x41);
    key[7] = (char) (key[3] ^ 0x42);
    key[32] = (char) (key[27] ^ 0xc);
    key[1] = (char) (key[3] ^ 0x41);
    key[12] = (char) (key[1] ^ 0xa);
    key[39] = (char) (key[38] ^ 9);
    key[25] = (char) (key[9] ^ 0x40);
    key[13] = (char) (key[2] ^ 3);
    key[4] = (char) (key[19] ^ 0x3a);
    key[23] = (char) (key[31] ^ 0x37);
    key[30] = (char) (key[1] ^ 0xe);
    key[16] = (char) (key[29] ^ 6);
    key[0] = (char) (key[18] ^ 0x4d);
    key[6] = (char) (key[8] ^ 0x17);
    key[41] = (char) (key[9] ^ 0x4a);
    key[34] = (char) (key[4] ^ 0x1b);
    key[10] = (char) (key[41] ^ 1);
    key[37] = (char) (key[16] ^ 0x14);
    key[28] = (char) (key[0] ^ 0x11);
    key[11] = (char) (key[4] ^ 3);
    key[21] = (char) (key[11] ^ 0x13);
    key[22] = (char) (key[40] ^ 0xb);
    return key;
  }

  /**
   * Used only in onReceive to confirm case 5; 36 chars rooted at key[28]. key[5] and key[15] are
   * copies (XOR 0) of key[28] and key[18].
   */
  private char[] loadingChangedAction(int seed) {
    char[] key = new char[36];
    key[28] = (char) (0xfffff5d7 ^ seed);
    key[34] = (char) (key[28] ^ 0xb);
    key[33] = (char) (key[28] ^ 9);
    key[10] = (char) (key[33] ^ 2);
    key[21] = (char) (key[10] ^ 9);
    key[18] = (char) (key[28] ^ 0x40);
    key[35] = (char) (key[33] ^ 3);
    key[25] = (char) (key[35] ^ 0x2b);
    key[27] = (char) (key[18] ^ 0x4b);
    key[6] = (char) (key[28] ^ 0xc);
    key[17] = (char) (key[27] ^ 0xc);
    key[13] = (char) (key[34] ^ 0xb);
    key[1] = (char) (key[28] ^ 1);
    key[20] = (char) (key[27] ^ 4);
    key[2] = (char) (key[1] ^ 2);
    key[14] = (char) (key[18] ^ 0x5a);
    key[30] = (char) (key[13] ^ 6);
    key[23] = (char) (key[33] ^ 0x32);
    key[29] = (char) (key[10] ^ 0x26);
    key[26] = (char) (key[21] ^ 0x1c);
    key[12] = (char) (key[21] ^ 9);
    key[16] = (char) (key[23] ^ 0x20);
    key[22] = (char) (key[10] ^ 9);
    key[15] = (char) (key[18] ^ 0);
    key[19] = (char) (key[27] ^ 0x26);
    key[31] = (char) (key[14] ^ 0x15);
    key[3] = (char) (key[10] ^ 0x4b);
    key[8] = (char) (key[29] ^ 0x36);
    key[7] = (char) (key[28] ^ 2);
    key[5] = (char) (key[28] ^ 0);
    key[9] = (char) (key[28] ^ 0x40);
    key[32] = (char) (key[9] ^ 0x40);
    key[24] = (char) (key[25] ^ 0x26);
    key[11] = (char) (key[32] ^ 0x18);
    key[4] = (char) (key[34] ^ 0x10);
    key[0] = (char) (key[22] ^ 0xf);
    return key;
  }

  /**
   * Builds the loading action for the constructor's filter; 36 chars rooted at key[34]. Only the
   * low 16 bits of 0xffff80f0 ^ seed survive the char cast.
   */
  private static char[] loadingChangedFilterAction(int seed) {
    char[] key = new char[36];
    key[34] = (char) (0xffff80f0 ^ seed);
    key[25] = (char) (key[34] ^ 0x2a);
    key[4] = (char) (key[25] ^ 0x3a);
    key[11] = (char) (key[25] ^ 0x39);
    key[0] = (char) (key[4] ^ 0x16);
    key[14] = (char) (key[4] ^ 1);
    key[26] = (char) (key[14] ^ 4);
    key[23] = (char) (key[25] ^ 0x1a);
    key[15] = (char) (key[26] ^ 0x5e);
    key[21] = (char) (key[0] ^ 0xf);
    key[6] = (char) (key[11] ^ 0x14);
    key[10] = (char) (key[21] ^ 9);
    key[32] = (char) (key[6] ^ 0xc);
    key[24] = (char) (key[10] ^ 0xc);
    key[33] = (char) (key[6] ^ 5);
    key[35] = (char) (key[0] ^ 7);
    key[8] = (char) (key[32] ^ 0x1b);
    key[3] = (char) (key[6] ^ 0x4c);
    key[16] = (char) (key[35] ^ 0x11);
    key[18] = (char) (key[21] ^ 0x42);
    key[29] = (char) (key[11] ^ 0x35);
    key[9] = (char) (key[23] ^ 0x7b);
    key[30] = (char) (key[16] ^ 0x1d);
    key[1] = (char) (key[24] ^ 6);
    key[7] = (char) (key[11] ^ 0x1a);
    key[28] = (char) (key[0] ^ 0xd);
    key[12] = (char) (key[21] ^ 9);
    key[20] = (char) (key[6] ^ 3);
    key[19] = (char) (key[28] ^ 0x2d);
    key[22] = (char) (key[6] ^ 0xe);
    key[5] = (char) (key[3] ^ 0x40);
    key[27] = (char) (key[18] ^ 0x4b);
    key[2] = (char) (key[1] ^ 2);
    key[17] = (char) (key[26] ^ 0x19);
    key[31] = (char) (key[26] ^ 0x11);
    key[13] = (char) (key[1] ^ 1);
    return key;
  }

  /**
   * Builds the element-updated action for the constructor's filter; 32 chars rooted at key[7].
   * key[15] and key[26] copy key[9] and key[12] through XOR with 0.
   */
  private static char[] elementUpdatedFilterAction(int seed) {
    char[] key = new char[32];
    key[7] = (char) (0xd61 ^ seed);
    key[9] = (char) (key[7] ^ 0x42);
    key[4] = (char) (key[7] ^ 0x19);
    key[10] = (char) (key[4] ^ 0x10);
    key[12] = (char) (key[9] ^ 0x4b);
    key[5] = (char) (key[4] ^ 0x1b);
    key[15] = (char) (key[9] ^ 0);
    key[21] = (char) (key[4] ^ 0x3d);
    key[8] = (char) (key[5] ^ 0x1b);
    key[26] = (char) (key[12] ^ 0);
    key[16] = (char) (key[5] ^ 0x1b);
    key[1] = (char) (key[8] ^ 0x1a);
    key[14] = (char) (key[9] ^ 0x5a);
    key[17] = (char) (key[16] ^ 0x1c);
    key[30] = (char) (key[12] ^ 0x16);
    key[27] = (char) (key[10] ^ 0x14);
    key[20] = (char) (key[30] ^ 0x1a);
    key[0] = (char) (key[7] ^ 0xf);
    key[19] = (char) (key[12] ^ 0x30);
    key[23] = (char) (key[17] ^ 0xd);
    key[28] = (char) (key[27] ^ 4);
    key[22] = (char) (key[5] ^ 7);
    key[18] = (char) (key[10] ^ 0x4b);
    key[25] = (char) (key[20] ^ 0x3b);
    key[13] = (char) (key[20] ^ 7);
    key[31] = (char) (key[28] ^ 1);
    key[11] = (char) (key[1] ^ 0x19);
    key[6] = (char) (key[25] ^ 0x30);
    key[24] = (char) (key[14] ^ 0x11);
    key[2] = (char) (key[20] ^ 4);
    key[29] = (char) (key[2] ^ 8);
    key[3] = (char) (key[10] ^ 0x4b);
    return key;
  }

  /**
   * Used only in onReceive to confirm case 4; returns 32 chars rooted at key[21]. key[24] copies
   * key[12], and the array length matches elementUpdatedFilterAction.
   */
  private char[] elementUpdatedAction(int seed) {
    char[] key = new char[32];
    key[21] = (char) (0xffffc8af ^ seed);
    key[4] = (char) (key[21] ^ 0x3d);
    key[19] = (char) (key[4] ^ 0x20);
    key[5] = (char) (key[4] ^ 0x1b);
    key[20] = (char) (key[21] ^ 0x21);
    key[31] = (char) (key[20] ^ 0x1d);
    key[11] = (char) (key[5] ^ 0x18);
    key[15] = (char) (key[5] ^ 0x40);
    key[14] = (char) (key[5] ^ 0x1a);
    key[17] = (char) (key[4] ^ 0x1c);
    key[27] = (char) (key[4] ^ 4);
    key[2] = (char) (key[4] ^ 0x18);
    key[7] = (char) (key[2] ^ 1);
    key[22] = (char) (key[14] ^ 0x1d);
    key[30] = (char) (key[22] ^ 0x1a);
    key[6] = (char) (key[21] ^ 0x2a);
    key[0] = (char) (key[17] ^ 0xa);
    key[25] = (char) (key[14] ^ 0x26);
    key[9] = (char) (key[14] ^ 0x5a);
    key[10] = (char) (key[25] ^ 0x37);
    key[29] = (char) (key[17] ^ 0xc);
    key[28] = (char) (key[29] ^ 0x10);
    key[18] = (char) (key[2] ^ 0x43);
    key[16] = (char) (key[15] ^ 0x5b);
    key[23] = (char) (key[30] ^ 0x17);
    key[3] = (char) (key[6] ^ 0x4c);
    key[26] = (char) (key[27] ^ 0x14);
    key[12] = (char) (key[19] ^ 0x30);
    key[1] = (char) (key[2] ^ 2);
    key[24] = (char) (key[12] ^ 0);
    key[13] = (char) (key[23] ^ 0xa);
    key[8] = (char) (key[18] ^ 0x5b);
    return key;
  }
}
