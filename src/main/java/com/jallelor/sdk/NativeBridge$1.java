/*
 * Forwards JalleLorCallbackLauncher listener callbacks to a WebView as BridgeMessage objects. Each
 * callback packs this listener and its arguments into an Object array and calls the static
 * dispatch method with two int keys and its identity hash. Dispatch picks a case from the keys,
 * reads the WebView held in view, builds a message name and an optional payload map from char
 * arrays, and passes both to NativeBridge.access$100. Three cases hand off to private helpers that
 * do the same. Every path except the connecting helper then advances one of the two static
 * counters from the other's current value.
 */
package com.jallelor.sdk;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.jallelor.sdk.bridge.BridgeMessage;
import com.jallelor.sdk.core.exception.JalleLorException;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class NativeBridge$1 implements JalleLorCallbackLauncher.Listener {
    // Counters updated on each callback; they only feed the parity checks below.
    private static int dispatchError = 0;
    /**
     * Starts at 1, while the other counter starts at 0, so the first update of either counter
     * begins from a known value.
     */
    private static int dispatchSuccess = 1;
    private NativeBridge bridge;
    /**
     * The WebView that every dispatch path reads to address its BridgeMessage.
     */
    private WebView view;

    NativeBridge$1(NativeBridge this$0, WebView webView) {
        this.bridge = this$0;
        this.view = webView;
    }

    // Routes a listener callback to its handler; the case is computed from the int arguments.
    public static Object NativeBridge$1$dispatch(Object[] os, int i, int i1, int i2) {
        int i3 = ~i1;
        int i4 = ~i2;
        int i5 = ~i;
        int i6 = ~(i | i1);
        Object obj = null;
        // The key reduces to i + i1. Per bit, the first OR group equals (i1&i2)+(i&~i2), and the
        // second group minus i6 equals (i1&~i2)+(i&i2). Together they sum to i + i1, so the key is
        // 371(i+i1) - 370(i+i1), and i2 drops out.
        switch (i * 371 + i1 * 371 + (~(i3 | i4) | ~(i5 | i2)) * -370 + (~(i2 | i3) | ~(i4 | i5) | i6) * -370 + i6 * 370) {
            case 1:
                {
                    // The Canceler in os[1] is cast but not otherwise used. The message carries a
                    // name and no payload.
                    NativeBridge$1 nativeBridge$1 = (NativeBridge$1) os[0];
                    JalleLor.Canceler canceler = (JalleLor.Canceler) os[1];
                    WebView webView = nativeBridge$1.view;
                    char[] cs = new char[8];
                    cs[2] = (char) (0xffff9c5d ^ 0xffff9c33);
                    cs[4] = (char) (cs[2] ^ 0xb);
                    cs[0] = (char) (cs[2] ^ 0xd);
                    cs[5] = (char) (cs[0] ^ 0xf);
                    cs[7] = (char) (cs[5] ^ 8);
                    cs[3] = (char) (cs[2] ^ 0xd);
                    cs[6] = (char) (cs[4] ^ 0);
                    cs[1] = (char) (cs[7] ^ 5);
                    String s = new String(cs).intern();
                    NativeBridge.access$100(webView, new BridgeMessage(s, null));
                    // Works out to dispatchSuccess = (dispatchError + 15) % 128, so a starting
                    // dispatchError of 0 gives 15.
                    int i7 = dispatchError;
                    int i8 = i7 & 0xf;
                    int i9 = (i7 ^ 0xf | i8) << 1;
                    int i10 = -((i7 | 0xf) & ~i8);
                    int i11 = (i9 & i10) + (i10 | i9);
                    dispatchSuccess = i11 % 128;
                    int i12 = i11 % 2;
                    break;
                }
            case 2:
                {
                    NativeBridge$1 nativeBridge$12 = (NativeBridge$1) os[0];
                    // The payload map holds one entry, which maps a built key to the feedback code
                    // from the failure's reason.
                    JalleLor.FailureResult failureResult = (JalleLor.FailureResult) os[1];
                    AbstractMap<String, Object> hashMap = new HashMap<>();
                    String feedbackCode = failureResult.getReason().getFeedbackCode();
                    char[] cs = new char[12];
                    cs[0] = (char) (0x40a7 ^ 0x40c1);
                    cs[1] = (char) (cs[0] ^ 3);
                    cs[5] = (char) (cs[0] ^ 7);
                    cs[9] = (char) (cs[1] ^ 0xa);
                    cs[10] = (char) (cs[1] ^ 1);
                    cs[8] = (char) (cs[10] ^ 0x27);
                    cs[4] = (char) (cs[9] ^ 0xd);
                    cs[2] = (char) (cs[9] ^ 0xa);
                    cs[3] = (char) (cs[4] ^ 6);
                    cs[6] = (char) (cs[5] ^ 2);
                    cs[7] = (char) (cs[6] ^ 8);
                    cs[11] = (char) (cs[6] ^ 6);
                    hashMap.put(new String(cs).intern(), feedbackCode);
                    WebView webView = nativeBridge$12.view;
                    char[] cs1 = new char[7];
                    cs1[2] = (char) (0xffff9074 ^ 0xffff901d);
                    cs1[5] = (char) (cs1[2] ^ 0x1b);
                    cs1[6] = (char) (cs1[5] ^ 0x17);
                    cs1[3] = (char) (cs1[6] ^ 9);
                    cs1[0] = (char) (cs1[6] ^ 3);
                    cs1[4] = (char) (cs1[0] ^ 0x13);
                    cs1[1] = (char) (cs1[4] ^ 0x14);
                    String s = new String(cs1).intern();
                    NativeBridge.access$100(webView, new BridgeMessage(s, hashMap));
                    // Works out to dispatchError = (dispatchSuccess + 37) % 128. From the starting
                    // value 1 this gives 38.
                    int i7 = dispatchSuccess;
                    int i8 = i7 & 0x25;
                    int i9 = (i7 ^ 0x25 | i8) << 1;
                    int i10 = -((i7 | 0x25) & ~i8);
                    int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
                    dispatchError = i11 % 128;
                    int i12 = i11 % 2;
                    break;
                }
            case 3:
                obj = NativeBridge$1$dispatchError(os);
                break;
            case 4:
                {
                    // No arguments beyond the listener are read, and the message has a null
                    // payload.
                    WebView webView = ((NativeBridge$1) os[0]).view;
                    char[] cs = new char[9];
                    cs[2] = (char) (0xffffb738 ^ 0xffffb756);
                    cs[7] = (char) (cs[2] ^ 0xb);
                    cs[3] = (char) (cs[2] ^ 0);
                    cs[1] = (char) (cs[7] ^ 0xa);
                    cs[6] = (char) (cs[3] ^ 0x1a);
                    cs[0] = (char) (cs[7] ^ 6);
                    cs[8] = (char) (cs[0] ^ 7);
                    cs[4] = (char) (cs[7] ^ 0);
                    cs[5] = (char) (cs[1] ^ 0xc);
                    String s = new String(cs).intern();
                    NativeBridge.access$100(webView, new BridgeMessage(s, null));
                    // Works out to dispatchSuccess = (dispatchError + 83) % 128, for example 0
                    // gives 83.
                    int i7 = dispatchError;
                    int i8 = i7 & 0x53;
                    int i9 = i8 + (i7 ^ 0x53 | i8);
                    dispatchSuccess = i9 % 128;
                    int i10 = i9 % 2;
                    break;
                }
            case 5:
                obj = NativeBridge$1$dispatchConnecting(os);
                break;
            case 6:
                obj = NativeBridge$1$dispatchSuccess(os);
                break;
            // Handles the progress callback. Its keys sum to 0, and 0 has no case label. Any other
            // sum outside 1 to 6 also lands here and then fails the casts below unless os holds
            // the same types.
            default:
                {
                    NativeBridge$1 nativeBridge$13 = (NativeBridge$1) os[0];
                    // onProcessing autoboxes its double into a Double, which is read back through
                    // Number.
                    double doubleValue = ((Number) os[1]).doubleValue();
                    String str = (String) os[2];
                    AbstractMap<String, Object> hashMap2 = new HashMap<>();
                    char[] cs = new char[8];
                    cs[4] = (char) (0x3d97 ^ 0x3de5);
                    cs[0] = (char) (cs[4] ^ 2);
                    cs[6] = (char) (cs[0] ^ 3);
                    cs[7] = (char) (cs[0] ^ 3);
                    cs[3] = (char) (cs[4] ^ 0x15);
                    cs[1] = (char) (cs[0] ^ 2);
                    cs[2] = (char) (cs[6] ^ 0x1c);
                    cs[5] = (char) (cs[0] ^ 0x15);
                    // The payload has two entries: the progress value stored as a boxed Double,
                    // and the string argument under a second key.
                    hashMap2.put(new String(cs).intern(), doubleValue);
                    char[] cs1 = new char[7];
                    cs1[1] = (char) (0x4ccc ^ 0x4ca9);
                    cs1[5] = (char) (cs1[1] ^ 2);
                    cs1[4] = (char) (cs1[1] ^ 4);
                    cs1[2] = (char) (cs1[5] ^ 0x14);
                    cs1[6] = (char) (cs1[2] ^ 0x16);
                    cs1[0] = (char) (cs1[6] ^ 8);
                    cs1[3] = (char) (cs1[2] ^ 0);
                    hashMap2.put(new String(cs1).intern(), str);
                    WebView webView = nativeBridge$13.view;
                    char[] cs2 = new char[10];
                    cs2[9] = (char) (0x17e7 ^ 0x1780);
                    cs2[4] = (char) (cs2[9] ^ 2);
                    cs2[8] = (char) (cs2[4] ^ 0xb);
                    cs2[7] = (char) (cs2[9] ^ 0xe);
                    cs2[3] = (char) (cs2[8] ^ 0xd);
                    cs2[5] = (char) (cs2[3] ^ 0x10);
                    cs2[0] = (char) (cs2[4] ^ 0x15);
                    cs2[1] = (char) (cs2[8] ^ 0x1c);
                    cs2[6] = (char) (cs2[9] ^ 0x14);
                    cs2[2] = (char) (cs2[1] ^ 0x1d);
                    String s1 = new String(cs2).intern();
                    NativeBridge.access$100(webView, new BridgeMessage(s1, hashMap2));
                    // Works out to dispatchError = (dispatchSuccess + 97) % 128. From 1 this gives
                    // 98.
                    int i7 = dispatchSuccess;
                    int i8 = i7 & 0x61;
                    int i9 = i7 ^ 0x61 | i8;
                    int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                    dispatchError = i10 % 128;
                    int i11 = i10 % 2;
                    break;
                }
        }
        return obj;
    }

    /**
     * Sends a message with a null payload. It is the only path that leaves both counters
     * unchanged.
     */
    private static Object NativeBridge$1$dispatchConnecting(Object[] os) {
        int i = 0;
        NativeBridge$1 nativeBridge$1 = (NativeBridge$1) os[0];
        WebView webView = nativeBridge$1.view;
        char[] cs = new char[10];
        cs[2] = (char) (0xffffe7aa ^ 0xffffe7c4);
        cs[1] = (char) (cs[2] ^ 1);
        cs[0] = (char) (cs[1] ^ 0xc);
        cs[4] = (char) (cs[2] ^ 0xb);
        cs[6] = (char) (cs[4] ^ 0x11);
        cs[9] = (char) (cs[6] ^ 0x13);
        cs[7] = (char) (cs[6] ^ 0x1d);
        cs[3] = (char) (cs[6] ^ 0x1a);
        cs[8] = (char) (cs[7] ^ 7);
        cs[5] = (char) (cs[0] ^ 0);
        String s = new String(cs).intern();
        NativeBridge.access$100(webView, new BridgeMessage(s, null));
        System.identityHashCode(nativeBridge$1);
        // Everything from here to the comparison depends only on this listener's identity hash and
        // the constants. The first identityHashCode call's result is discarded.
        int identityHashCode1 = System.identityHashCode(nativeBridge$1);
        int i1 = 0x25b4f76b & identityHashCode1;
        int i2 = ~i1 & (0x25b4f76b | identityHashCode1);
        int i3 = ~identityHashCode1;
        int i4 = -(-((i1 & i2 | i2 ^ i1 | 0x585c017c) * -676));
        int i5 = 0xb22a3a8e & i4;
        int i6 = i5 + (i4 ^ 0xb22a3a8e | i5);
        int i7 = identityHashCode1 & ~0;
        int i8 = ~i7;
        int i9 = i7 | i3;
        int i10 = (i7 & 0 | i8 & ~0) & i9;
        int i11 = i10 & 0x25b4f76b;
        int i12 = (0x25b4f76b | i10) & ~i11;
        int i13 = i12 & i11 | i12 ^ i11;
        int i14 = i13 & ~0;
        int i15 = (~i13 | i14) & (i14 & 0 | ~i14 & ~0);
        int i16 = 0x82030880 & i15;
        int i17 = (i15 | 0x82030880) & ~i16;
        int i18 = -(-((i17 & i16 | i17 ^ i16) * 676));
        int i19 = i6 & i18;
        int i20 = i18 | i6;
        int i21 = (i19 & i20) + (i20 | i19);
        int i22 = i8 & i9;
        int i23 = 0x585c017c ^ i22;
        int i24 = i22 & 0x585c017c;
        int i25 = ~(i24 & i23 | i23 ^ i24);
        int i26 = 0x25a0f603 ^ i25;
        int i27 = i25 & 0x25a0f603;
        int i28 = i27 & i26 | i26 ^ i27;
        int i29 = ~(identityHashCode1 & 0xa7b7ffeb | (0xa7b7ffeb & i3 | 0x58480014 & identityHashCode1));
        int i30 = -(-((i29 & i28 | i28 ^ i29) * 676));
        int i31 = i21 ^ i30;
        // The method returns null when the derived value is below 1599287640. Otherwise the throw
        // null raises a NullPointerException.
        if ((1599287640 > ((i30 & i21 | i31) << 1) - ~-i31 - 1 ? 1 : i) == 0) {
            throw null;
        }
        return null;
    }

    private static Object NativeBridge$1$dispatchSuccess(Object[] os) {
        NativeBridge$1 nativeBridge$1 = (NativeBridge$1) os[0];
        // The SuccessResult is cast but not read, so the message carries no payload.
        JalleLor.SuccessResult successResult = (JalleLor.SuccessResult) os[1];
        WebView webView = nativeBridge$1.view;
        char[] cs = new char[7];
        cs[6] = (char) (0x61d8 ^ 0x61ab);
        cs[1] = (char) (cs[6] ^ 6);
        cs[3] = (char) (cs[1] ^ 0x16);
        cs[2] = (char) (cs[1] ^ 0x16);
        cs[0] = (char) (cs[3] ^ 0x10);
        cs[5] = (char) (cs[0] ^ 0);
        cs[4] = (char) (cs[1] ^ 0x10);
        String s = new String(cs).intern();
        NativeBridge.access$100(webView, new BridgeMessage(s, null));
        // i1 is i + 6 and i2 is i1 - 1, so dispatchSuccess = (dispatchError + 5) % 128. A
        // NullPointerException is thrown when dispatchError + 5 is even. For example, 0 gives 5,
        // which is odd, and the method returns null.
        int i = dispatchError;
        int i1 = (i ^ 6) + ((i & 6) << 1);
        int i2 = (i1 & ~0) + (i1 | 0xffffffff);
        dispatchSuccess = i2 % 128;
        if ((i2 % 2 == 0 ? 33 : 72) != 72) {
            throw null;
        }
        return null;
    }

    private static Object NativeBridge$1$dispatchError(Object[] os) {
        int i = 0;
        NativeBridge$1 nativeBridge$1 = (NativeBridge$1) os[0];
        // The cast to JalleLorException is checked at run time, although only Throwable methods are
        // used afterwards.
        Throwable e = (JalleLorException) os[1];
        WebView webView = nativeBridge$1.view;
        // The localized message becomes the single payload value. The same interned string s
        // serves as both the message name and the map key.
        String localizedMessage = e.getLocalizedMessage();
        char[] cs = new char[5];
        cs[0] = (char) (0xffffd4cf ^ 0xffffd4aa);
        cs[4] = (char) (cs[0] ^ 0x17);
        cs[2] = (char) (cs[0] ^ 0x17);
        cs[1] = (char) (cs[0] ^ 0x17);
        cs[3] = (char) (cs[4] ^ 0x1d);
        String s = new String(cs).intern();
        Map map = Collections.singletonMap(s, localizedMessage);
        NativeBridge.access$100(webView, new BridgeMessage(s, map));
        int i1 = dispatchSuccess;
        // (a|b)*2 - (a^b) equals a + b, so i2 = dispatchSuccess + 41. A NullPointerException is
        // thrown when that sum is odd. From the starting value 1 it is 42, and the method returns
        // null.
        int i2 = ((i1 | 0x2a) << 1) - (i1 ^ 0x2a) - 0 - 1;
        dispatchError = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : i) != 1) {
            throw null;
        }
        return null;
    }

    /**
     * 1709264415 + -1709264413 = 2, which selects the failure case. The identity hash only feeds
     * terms that cancel out.
     */
    @Override
    public final void onFailure(@NonNull JalleLor.FailureResult failureResult) {
        NativeBridge$1$dispatch(new Object[]{this, failureResult}, 1709264415, -1709264413, System.identityHashCode(this));
    }

    /**
     * -1465920185 + 1465920188 = 3, which routes to the error helper.
     */
    @Override
    public final void onError(@NonNull JalleLorException jalleLorException) {
        NativeBridge$1$dispatch(new Object[]{this, jalleLorException}, -1465920185, 1465920188, System.identityHashCode(this));
    }

    /**
     * 1810284334 + -1810284329 = 5, which routes to the connecting helper.
     */
    @Override
    public final void onConnecting() {
        NativeBridge$1$dispatch(new Object[]{this}, 1810284334, -1810284329, System.identityHashCode(this));
    }

    /**
     * 1184498926 + -1184498922 = 4, which selects the inline case with no payload.
     */
    @Override
    public final void onConnected() {
        NativeBridge$1$dispatch(new Object[]{this}, 1184498926, -1184498922, System.identityHashCode(this));
    }

    /**
     * The keys cancel to 0, which no case label matches, so the default branch handles progress.
     */
    @Override
    public final void onProcessing(double d, String str) {
        NativeBridge$1$dispatch(new Object[]{this, d, str}, 243515783, -243515783, System.identityHashCode(this));
    }

    /**
     * 617854106 + -617854100 = 6, which routes to the success helper.
     */
    @Override
    public final void onSuccess(@NonNull JalleLor.SuccessResult successResult) {
        NativeBridge$1$dispatch(new Object[]{this, successResult}, 617854106, -617854100, System.identityHashCode(this));
    }

    /**
     * 774266778 + -774266777 = 1, which selects the cancel case.
     */
    @Override
    public final void onCanceled(@NonNull JalleLor.Canceler canceler) {
        NativeBridge$1$dispatch(new Object[]{this, canceler}, 774266778, -774266777, System.identityHashCode(this));
    }
}
