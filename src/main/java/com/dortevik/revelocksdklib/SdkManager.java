/*
 * Ties an Android Application to an ActivityLifecycleTracker and exposes it as the public entry
 * point. Binding creates the tracker, stores the customer id in it and registers it for activity
 * lifecycle callbacks. Most instance methods first check the binding with ensureBound, then
 * delegate to the tracker and return the manager itself, so configuration calls can be chained.
 * The application and tracker fields are the shared state. unbindApplication clears the session,
 * stops tracking, unregisters the callbacks and nulls both fields, after which the checked methods
 * throw SdkManagerException. getExternalIdentifier joins the three identifiers held by the tracker
 * into one Base64 string, and a static helper builds a ClientUtilsService through a dependency
 * injector without needing a bound manager.
 */
package com.dortevik.revelocksdklib;

import android.app.Application;
import android.content.Context;
import android.util.Base64;
import android.widget.TextView;

import com.dortevik.revelocksdklib.services.ClientUtilsService;
import com.dortevik.revelocksdklib.services.SdkStatusService;
import com.dortevik.revelocksdklib.utils.di.DependencyGraph;

import org.json.JSONObject;

import java.util.Objects;

/**
 * Instances come only from the bindApplication factories because the constructor is private, and
 * the class is final so subclasses cannot change how binding works.
 */
@SuppressWarnings("unused")
public final class SdkManager {

    /**
     * Null after unbindApplication. Together with core, it is the state that ensureBound checks
     * before any delegating call.
     */
    private Application application;
    /**
     * Receives the application's activity lifecycle callbacks and is the target of every
     * delegating method. It holds the identifiers, field registrations and tracking state that the
     * setters forward to it.
     */
    private ActivityLifecycleTracker core;

    /**
     * Registration comes last, after the customer id is set, so the tracker already has its id
     * before it can receive any callback. The registration call requires ActivityLifecycleTracker
     * to implement Application.ActivityLifecycleCallbacks.
     */
    private SdkManager(final Application pApplication, final String pCustomerId) {
        this.application = pApplication;
        this.core = new ActivityLifecycleTracker();
        this.core.setCustomerId(pCustomerId);
        this.application.registerActivityLifecycleCallbacks(this.core);
    }

    /**
     * Validates the customer id before the application. A null or empty id throws
     * SdkManagerException even when pApplication is also null. Only with a non-empty id does a
     * null application fail, with a NullPointerException from requireNonNull.
     */
    public static SdkManager bindApplication(final Application pApplication, final String pCustomerId) {
        if (pCustomerId == null || pCustomerId.isEmpty()) {
            // The exception message is assembled in a fixed-size char array. Each slot is the XOR
            // of a constant or of a slot filled on an earlier line, so reordering these lines
            // would read a slot that is still zero and change the text.
            final char[] chars = new char[38];
            chars[14] = (char) (0x7823 ^ 0x7856);
            chars[30] = (char) (chars[14] ^ 0x1a);
            chars[25] = (char) (chars[14] ^ 0x1b);
            chars[17] = (char) (chars[25] ^ 0x4e);
            chars[37] = (char) (chars[25] ^ 0x17);
            chars[23] = (char) (chars[37] ^ 0x1c);
            chars[11] = (char) (chars[37] ^ 0xa);
            chars[3] = (char) (chars[37] ^ 0xd);
            chars[24] = (char) (chars[37] ^ 0x59);
            chars[35] = (char) (chars[14] ^ 5);
            chars[33] = (char) (chars[23] ^ 0);
            chars[27] = (char) (chars[3] ^ 0x18);
            chars[21] = (char) (chars[30] ^ 0x4f);
            chars[20] = (char) (chars[17] ^ 0x54);
            chars[1] = (char) (chars[11] ^ 6);
            chars[22] = (char) (chars[17] ^ 0x42);
            chars[12] = (char) (chars[20] ^ 0x1c);
            chars[7] = (char) (chars[30] ^ 0x1d);
            chars[16] = (char) (chars[22] ^ 6);
            chars[28] = (char) (chars[24] ^ 0x4c);
            chars[0] = (char) (chars[33] ^ 0x26);
            chars[26] = (char) (chars[22] ^ 0x17);
            chars[10] = (char) (chars[27] ^ 0x4c);
            chars[2] = (char) (chars[20] ^ 7);
            chars[34] = (char) (chars[1] ^ 0x18);
            chars[29] = (char) (chars[17] ^ 0);
            chars[19] = (char) (chars[3] ^ 0x1b);
            chars[5] = (char) (chars[17] ^ 0x4d);
            chars[4] = (char) (chars[27] ^ 3);
            chars[8] = (char) (chars[14] ^ 0x3c);
            chars[15] = (char) (chars[3] ^ 0x18);
            chars[6] = (char) (chars[37] ^ 0x1c);
            chars[32] = (char) (chars[3] ^ 0x54);
            chars[9] = (char) (chars[24] ^ 0x44);
            chars[36] = (char) (chars[5] ^ 0x19);
            chars[31] = (char) (chars[29] ^ 0x52);
            chars[13] = (char) (chars[12] ^ 7);
            chars[18] = (char) (chars[20] ^ 0x1a);
            throw new SdkManagerException(new String(chars).intern());
        }
        Objects.requireNonNull(pApplication);
        return new SdkManager(pApplication, pCustomerId);
    }

    /**
     * @param pApplication to bind to
     * @return Reference to the SdkManager instance
     */
    public static SdkManager bindApplication(final Application pApplication) {
        // Skips the customer id check of the other overload and passes null, so the tracker starts
        // without an id until setCustomerId is called. getExternalIdentifier throws while the
        // tracker reports a null customer id.
        return new SdkManager(pApplication, null);
    }

    /**
     * Throws if the manager is no longer bound to an application.
     */
    private void ensureBound() {
        // Both fields are set together in the constructor and cleared together in
        // unbindApplication, so either one being null means the manager has been unbound.
        if (this.core == null || this.application == null) {
            // Builds the message the same way as in bindApplication: every slot is derived from a
            // constant or an already filled slot, so the order of the assignments below must be
            // kept.
            final char[] chars = new char[167];
            chars[63] = (char) (0xffffc335 ^ 0xffffc350);
            chars[137] = (char) (chars[63] ^ 1);
            chars[115] = (char) (chars[137] ^ 0x14);
            chars[142] = (char) (chars[115] ^ 0x1f);
            chars[111] = (char) (chars[115] ^ 0x1e);
            chars[155] = (char) (chars[111] ^ 7);
            chars[133] = (char) (chars[115] ^ 0x1e);
            chars[44] = (char) (chars[133] ^ 0x1d);
            chars[132] = (char) (chars[142] ^ 6);
            chars[166] = (char) (chars[142] ^ 0x46);
            chars[66] = (char) (chars[111] ^ 1);
            chars[88] = (char) (chars[142] ^ 1);
            chars[43] = (char) (chars[88] ^ 0x4e);
            chars[39] = (char) (chars[43] ^ 0x4f);
            chars[164] = (char) (chars[142] ^ 0x2b);
            chars[76] = (char) (chars[155] ^ 7);
            chars[143] = (char) (chars[164] ^ 0x64);
            chars[65] = (char) (chars[143] ^ 0x54);
            chars[59] = (char) (chars[111] ^ 0x4e);
            chars[129] = (char) (chars[63] ^ 0xa);
            chars[62] = (char) (chars[137] ^ 0x12);
            chars[112] = (char) (chars[66] ^ 0xb);
            chars[95] = (char) (chars[115] ^ 0x1e);
            chars[98] = (char) (chars[63] ^ 4);
            chars[48] = (char) (chars[59] ^ 0x45);
            chars[149] = (char) (chars[65] ^ 0x1a);
            chars[27] = (char) (chars[43] ^ 0);
            chars[45] = (char) (chars[95] ^ 0x1a);
            chars[29] = (char) (chars[76] ^ 0x1d);
            chars[46] = (char) (chars[112] ^ 5);
            chars[18] = (char) (chars[63] ^ 0x45);
            chars[2] = (char) (chars[142] ^ 0x1d);
            chars[56] = (char) (chars[111] ^ 7);
            chars[77] = (char) (chars[142] ^ 0);
            chars[80] = (char) (chars[27] ^ 0x45);
            chars[99] = (char) (chars[143] ^ 0x4e);
            chars[136] = (char) (chars[137] ^ 0x16);
            chars[7] = (char) (chars[56] ^ 0x49);
            chars[160] = (char) (chars[46] ^ 9);
            chars[123] = (char) (chars[56] ^ 7);
            chars[26] = (char) (chars[65] ^ 0x11);
            chars[70] = (char) (chars[137] ^ 1);
            chars[40] = (char) (chars[99] ^ 0x1b);
            chars[127] = (char) (chars[44] ^ 7);
            chars[83] = (char) (chars[77] ^ 0x3c);
            chars[37] = (char) (chars[27] ^ 0x4e);
            chars[117] = (char) (chars[70] ^ 0xc);
            chars[138] = (char) (chars[132] ^ 0xc);
            chars[131] = (char) (chars[117] ^ 0x49);
            chars[147] = (char) (chars[63] ^ 0x11);
            chars[31] = (char) (chars[27] ^ 0x49);
            chars[97] = (char) (chars[143] ^ 0x54);
            chars[36] = (char) (chars[138] ^ 0x10);
            chars[22] = (char) (chars[147] ^ 0);
            chars[152] = (char) (chars[117] ^ 0x49);
            chars[49] = (char) (chars[26] ^ 0x4b);
            chars[128] = (char) (chars[166] ^ 0x41);
            chars[113] = (char) (chars[65] ^ 0x35);
            chars[135] = (char) (chars[7] ^ 0x4f);
            chars[109] = (char) (chars[143] ^ 0x42);
            chars[104] = (char) (chars[80] ^ 0x16);
            chars[78] = (char) (chars[56] ^ 0x1d);
            chars[125] = (char) (chars[137] ^ 9);
            chars[93] = (char) (chars[136] ^ 0x52);
            chars[20] = (char) (chars[59] ^ 0x4e);
            chars[79] = (char) (chars[129] ^ 7);
            chars[47] = (char) (chars[20] ^ 0x1a);
            chars[101] = (char) (chars[97] ^ 0x11);
            chars[161] = (char) (chars[142] ^ 0xa);
            chars[107] = (char) (chars[131] ^ 0x47);
            chars[68] = (char) (chars[136] ^ 0x11);
            chars[51] = (char) (chars[152] ^ 0x79);
            chars[114] = (char) (chars[129] ^ 0x1f);
            chars[10] = (char) (chars[18] ^ 0x4b);
            chars[57] = (char) (chars[83] ^ 0x3f);
            chars[91] = (char) (chars[20] ^ 0xb);
            chars[5] = (char) (chars[7] ^ 0x4e);
            chars[90] = (char) (chars[20] ^ 9);
            chars[118] = (char) (chars[136] ^ 0x11);
            chars[116] = (char) (chars[46] ^ 0xd);
            chars[61] = (char) (chars[118] ^ 2);
            chars[35] = (char) (chars[78] ^ 0x54);
            chars[15] = (char) (chars[164] ^ 0x23);
            chars[162] = (char) (chars[88] ^ 0x4e);
            chars[94] = (char) (chars[155] ^ 0);
            chars[64] = (char) (chars[118] ^ 0x43);
            chars[89] = (char) (chars[98] ^ 0);
            chars[108] = (char) (chars[78] ^ 0x54);
            chars[110] = (char) (chars[51] ^ 0x30);
            chars[30] = (char) (chars[57] ^ 0x4c);
            chars[52] = (char) (chars[66] ^ 0);
            chars[12] = (char) (chars[26] ^ 4);
            chars[54] = (char) (chars[137] ^ 0x44);
            chars[121] = (char) (chars[61] ^ 8);
            chars[67] = (char) (chars[113] ^ 0x61);
            chars[92] = (char) (chars[48] ^ 0x17);
            chars[120] = (char) (chars[49] ^ 0x5a);
            chars[60] = (char) (chars[66] ^ 7);
            chars[81] = (char) (chars[60] ^ 0x1a);
            chars[24] = (char) (chars[57] ^ 2);
            chars[34] = (char) (chars[142] ^ 0xe);
            chars[87] = (char) (chars[118] ^ 2);
            chars[32] = (char) (chars[108] ^ 0x4e);
            chars[103] = (char) (chars[65] ^ 1);
            chars[165] = (char) (chars[125] ^ 0x26);
            chars[1] = (char) (chars[115] ^ 5);
            chars[102] = (char) (chars[114] ^ 0x50);
            chars[6] = (char) (chars[2] ^ 6);
            chars[0] = (char) (chars[127] ^ 0x37);
            chars[148] = (char) (chars[47] ^ 0x1d);
            chars[38] = (char) (chars[129] ^ 0xd);
            chars[23] = (char) (chars[166] ^ 0x48);
            chars[58] = (char) (chars[129] ^ 3);
            chars[28] = (char) (chars[5] ^ 7);
            chars[124] = (char) (chars[1] ^ 0x55);
            chars[139] = (char) (chars[88] ^ 0x1c);
            chars[74] = (char) (chars[66] ^ 0x4f);
            chars[150] = (char) (chars[160] ^ 0x1d);
            chars[122] = (char) (chars[94] ^ 6);
            chars[126] = (char) (chars[93] ^ 0x45);
            chars[41] = (char) (chars[65] ^ 0x1a);
            chars[85] = (char) (chars[124] ^ 0x4b);
            chars[84] = (char) (chars[65] ^ 0x10);
            chars[21] = (char) (chars[83] ^ 0x20);
            chars[9] = (char) (chars[89] ^ 5);
            chars[146] = (char) (chars[40] ^ 0x1b);
            chars[4] = (char) (chars[39] ^ 0xa);
            chars[119] = (char) (chars[32] ^ 0xf);
            chars[140] = (char) (chars[98] ^ 0x41);
            chars[42] = (char) (chars[137] ^ 0);
            chars[134] = (char) (chars[150] ^ 0x55);
            chars[100] = (char) (chars[150] ^ 0x16);
            chars[130] = (char) (chars[123] ^ 0xa);
            chars[159] = (char) (chars[21] ^ 7);
            chars[55] = (char) (chars[139] ^ 5);
            chars[72] = (char) (chars[117] ^ 0x1d);
            chars[163] = (char) (chars[94] ^ 0x3a);
            chars[71] = (char) (chars[148] ^ 8);
            chars[151] = (char) (chars[142] ^ 0xa);
            chars[156] = (char) (chars[89] ^ 0xf);
            chars[25] = (char) (chars[131] ^ 0x43);
            chars[145] = (char) (chars[116] ^ 3);
            chars[158] = (char) (chars[54] ^ 0);
            chars[17] = (char) (chars[22] ^ 6);
            chars[69] = (char) (chars[64] ^ 0x52);
            chars[16] = (char) (chars[162] ^ 0x45);
            chars[19] = (char) (chars[12] ^ 8);
            chars[53] = (char) (chars[68] ^ 0x16);
            chars[11] = (char) (chars[151] ^ 0x28);
            chars[86] = (char) (chars[147] ^ 0x39);
            chars[73] = (char) (chars[149] ^ 0xb);
            chars[105] = (char) (chars[34] ^ 8);
            chars[3] = (char) (chars[97] ^ 6);
            chars[33] = (char) (chars[32] ^ 0x4e);
            chars[14] = (char) (chars[54] ^ 0x41);
            chars[154] = (char) (chars[146] ^ 0x1d);
            chars[106] = (char) (chars[148] ^ 7);
            chars[157] = (char) (chars[161] ^ 2);
            chars[153] = (char) (chars[48] ^ 0x10);
            chars[50] = (char) (chars[54] ^ 8);
            chars[82] = (char) (chars[110] ^ 0x49);
            chars[8] = (char) (chars[66] ^ 0x3c);
            chars[13] = (char) (chars[26] ^ 0xb);
            chars[75] = (char) (chars[49] ^ 0x4f);
            chars[144] = (char) (chars[73] ^ 6);
            chars[141] = (char) (chars[128] ^ 0x1c);
            chars[96] = (char) (chars[136] ^ 1);
            throw new SdkManagerException(new String(chars).intern());
        }
    }

    /**
     * Clears session data.
     */
    public void clearSessionData() {
        // The bound check comes first so that an unbound manager throws SdkManagerException rather
        // than a NullPointerException from the null tracker.
        ensureBound();
        core.clearSessionData();
    }

    /**
     * Forwards the flag to the tracker and returns this, so it can be chained with the other
     * configuration methods.
     */
    public SdkManager enableSupportLogs(boolean mode) {
        this.core.enableSupportLogs(mode);
        return this;
    }

    /**
     * Returns null when the tracker has no current SDK instance. Otherwise the values come
     * straight from that instance.
     */
    public SdkDebugValues getDebugValues() {
        final DortevikSdkApi sdk = this.core.getCurrentSdk();
        return sdk != null ? sdk.getDebugValues() : null;
    }

    /**
     * @return Base64 encoded customer, session and user identifiers joined by a separator
     * @throws SdkManagerException if one of the 3 parameters was not set
     */
    public String getExternalIdentifier() throws SdkManagerException {
        // A one-character separator, rebuilt on every call, that is placed between the three
        // identifiers in the joined value.
        final String SEPARATOR = new String(new char[]{(char) (0xffffcad2 ^ 0xffffcadb)}).intern();

        // Called outside the try, so the exception for an unbound manager leaves the method
        // directly without passing through the catch block below.
        ensureBound();
        try {
            final String customerId = this.core.getCustomerId();
            final String sessionId = this.core.getSessionId();
            final String userId = this.core.getUserId();

            // All three identifiers must be non-null. Empty strings pass this check and produce
            // adjacent separators in the joined value.
            if (customerId == null || sessionId == null || userId == null) {
                // The exception thrown with this message is caught by the surrounding catch, which
                // recognises its type and rethrows it unchanged.
                final char[] messageChars = new char[28];
                messageChars[4] = (char) (0xffff8f03 ^ 0xffff8f6d);
                messageChars[26] = (char) (messageChars[4] ^ 0xb);
                messageChars[6] = (char) (messageChars[26] ^ 0x11);
                messageChars[5] = (char) (messageChars[4] ^ 1);
                messageChars[19] = (char) (messageChars[6] ^ 0x1d);
                messageChars[0] = (char) (messageChars[6] ^ 0x27);
                messageChars[13] = (char) (messageChars[26] ^ 0x17);
                messageChars[1] = (char) (messageChars[6] ^ 0x10);
                messageChars[23] = (char) (messageChars[19] ^ 5);
                messageChars[7] = (char) (messageChars[6] ^ 0x54);
                messageChars[18] = (char) (messageChars[0] ^ 0x3d);
                messageChars[20] = (char) (messageChars[5] ^ 0x1b);
                messageChars[8] = (char) (messageChars[6] ^ 4);
                messageChars[10] = (char) (messageChars[1] ^ 0xb);
                messageChars[22] = (char) (messageChars[26] ^ 4);
                messageChars[21] = (char) (messageChars[18] ^ 7);
                messageChars[25] = (char) (messageChars[20] ^ 0xe);
                messageChars[15] = (char) (messageChars[5] ^ 0x16);
                messageChars[14] = (char) (messageChars[22] ^ 0xd);
                messageChars[24] = (char) (messageChars[21] ^ 0);
                messageChars[9] = (char) (messageChars[18] ^ 0x1c);
                messageChars[27] = (char) (messageChars[5] ^ 0xb);
                messageChars[3] = (char) (messageChars[8] ^ 0x50);
                messageChars[17] = (char) (messageChars[13] ^ 0x1b);
                messageChars[11] = (char) (messageChars[10] ^ 0x1f);
                messageChars[16] = (char) (messageChars[10] ^ 0x4f);
                messageChars[12] = (char) (messageChars[20] ^ 0x11);
                messageChars[2] = (char) (messageChars[1] ^ 0xf);
                throw new SdkManagerException(new String(messageChars).intern());
            }
            // The charset name used to turn the Base64 bytes back into a String is assembled from
            // five characters, in dependency order like the messages.
            final char[] charsetChars = new char[5];
            charsetChars[1] = (char) (0x1594 ^ 0x15c0);
            charsetChars[0] = (char) (charsetChars[1] ^ 1);
            charsetChars[4] = (char) (charsetChars[1] ^ 0x6c);
            charsetChars[3] = (char) (charsetChars[0] ^ 0x78);
            charsetChars[2] = (char) (charsetChars[3] ^ 0x6b);
            final String charsetName = new String(charsetChars).intern();
            // getBytes without an argument encodes the joined text with the platform default
            // charset, and NO_WRAP keeps the output on one line. For example, ids "c1", "s2" and
            // "u3" join to 8 bytes (2+1+2+1+2), which encode to 4 × ceil(8/3) = 12 Base64
            // characters.
            return new String(
                    Base64.encode(
                            (customerId + SEPARATOR + sessionId + SEPARATOR + userId).getBytes(), Base64.NO_WRAP
                    ),
                    charsetName);

        } catch (final Throwable e) {

            // Only SdkManagerException is rethrown. Any other Throwable, including an Error or the
            // UnsupportedEncodingException from an unknown charset name, falls through to the null
            // return below.
            if (e instanceof SdkManagerException) {
                throw (SdkManagerException) e;
            } else {
                // The message is built but not reported anywhere.
                final char[] prefixChars = new char[61];
                // Uses the same chained XOR scheme as the other messages: slot 19 comes from the
                // constant pair and every later slot depends on an earlier one, so the order must
                // be kept.
                prefixChars[19] = (char) (0xffff8f01 ^ 0xffff8f75);
                prefixChars[24] = (char) (prefixChars[19] ^ 4);
                prefixChars[60] = (char) (prefixChars[19] ^ 0x2f);
                prefixChars[43] = (char) (prefixChars[19] ^ 4);
                prefixChars[7] = (char) (prefixChars[24] ^ 0x1f);
                prefixChars[37] = (char) (prefixChars[7] ^ 0x4f);
                prefixChars[45] = (char) (prefixChars[24] ^ 0x1f);
                prefixChars[50] = (char) (prefixChars[60] ^ 0x34);
                prefixChars[17] = (char) (prefixChars[19] ^ 0x11);
                prefixChars[49] = (char) (prefixChars[60] ^ 0x3d);
                prefixChars[20] = (char) (prefixChars[24] ^ 0x15);
                prefixChars[40] = (char) (prefixChars[24] ^ 0x50);
                prefixChars[52] = (char) (prefixChars[37] ^ 0);
                prefixChars[42] = (char) (prefixChars[40] ^ 0x55);
                prefixChars[26] = (char) (prefixChars[42] ^ 0x10);
                prefixChars[9] = (char) (prefixChars[50] ^ 0x4f);
                prefixChars[23] = (char) (prefixChars[9] ^ 0);
                prefixChars[11] = (char) (prefixChars[20] ^ 0xa);
                prefixChars[46] = (char) (prefixChars[24] ^ 2);
                prefixChars[5] = (char) (prefixChars[24] ^ 4);
                prefixChars[22] = (char) (prefixChars[43] ^ 0x5c);
                prefixChars[18] = (char) (prefixChars[20] ^ 6);
                prefixChars[2] = (char) (prefixChars[22] ^ 0x4f);
                prefixChars[29] = (char) (prefixChars[43] ^ 0x15);
                prefixChars[47] = (char) (prefixChars[50] ^ 0x1b);
                prefixChars[44] = (char) (prefixChars[24] ^ 0);
                prefixChars[12] = (char) (prefixChars[9] ^ 0x54);
                prefixChars[28] = (char) (prefixChars[2] ^ 0x10);
                prefixChars[39] = (char) (prefixChars[44] ^ 0x1f);
                prefixChars[31] = (char) (prefixChars[17] ^ 0x17);
                prefixChars[58] = (char) (prefixChars[7] ^ 0x1b);
                prefixChars[21] = (char) (prefixChars[43] ^ 0x14);
                prefixChars[41] = (char) (prefixChars[52] ^ 0x53);
                prefixChars[56] = (char) (prefixChars[60] ^ 0x7b);
                prefixChars[16] = (char) (prefixChars[11] ^ 0x1f);
                prefixChars[33] = (char) (prefixChars[9] ^ 0x50);
                prefixChars[51] = (char) (prefixChars[47] ^ 6);
                prefixChars[14] = (char) (prefixChars[45] ^ 0xa);
                prefixChars[35] = (char) (prefixChars[26] ^ 0x17);
                prefixChars[25] = (char) (prefixChars[47] ^ 0x18);
                prefixChars[38] = (char) (prefixChars[58] ^ 0);
                prefixChars[1] = (char) (prefixChars[60] ^ 0x23);
                prefixChars[4] = (char) (prefixChars[41] ^ 3);
                prefixChars[53] = (char) (prefixChars[20] ^ 3);
                prefixChars[6] = (char) (prefixChars[5] ^ 0x1d);
                prefixChars[27] = (char) (prefixChars[18] ^ 2);
                prefixChars[55] = (char) (prefixChars[28] ^ 0xb);
                prefixChars[30] = (char) (prefixChars[44] ^ 0x50);
                prefixChars[59] = (char) (prefixChars[43] ^ 0x50);
                prefixChars[10] = (char) (prefixChars[25] ^ 2);
                prefixChars[15] = (char) (prefixChars[17] ^ 0x1d);
                prefixChars[54] = (char) (prefixChars[20] ^ 0xc);
                prefixChars[48] = (char) (prefixChars[38] ^ 0x54);
                prefixChars[34] = (char) (prefixChars[44] ^ 0x1f);
                prefixChars[13] = (char) (prefixChars[15] ^ 0x58);
                prefixChars[3] = (char) (prefixChars[45] ^ 0xa);
                prefixChars[36] = (char) (prefixChars[29] ^ 0x11);
                prefixChars[32] = (char) (prefixChars[31] ^ 0x17);
                prefixChars[57] = (char) (prefixChars[2] ^ 0xa);
                prefixChars[0] = (char) (prefixChars[44] ^ 0x35);
                prefixChars[8] = (char) (prefixChars[48] ^ 0x4e);
                // e.getMessage() may be null, and StringBuilder.append then adds the text "null"
                // in its place.
                final StringBuilder builder = new StringBuilder(new String(prefixChars).intern()).append(e.getMessage());
                builder.append(new String(new char[]{(char) (0xffffc365 ^ 0xffffc338)}).intern());
            }
        }
        // Reached only when a Throwable other than SdkManagerException was caught, because the try
        // otherwise returns or throws. Callers must therefore handle a null result.
        return null;
    }

    /**
     * Like getDebugValues, returns null when the tracker has no current SDK instance, and
     * otherwise delegates to that instance.
     */
    public SdkStatusService.SdkStatus getSdkStatus() {
        final DortevikSdkApi sdk = this.core.getCurrentSdk();
        return sdk != null ? sdk.getSdkStatus() : null;
    }

    /**
     * Passes the JSON payload to the tracker as given after the bound check; nothing in this
     * method inspects its contents.
     */
    public SdkManager handleCordovaTypingEvent(final JSONObject payload) {
        ensureBound();
        this.core.handleCordovaTypingEvent(payload);
        return this;
    }

    /**
     * Accepts any TextView, not only an editable one, because the parameter type is TextView.
     */
    public SdkManager registerPasswordField(final TextView pEditText) {
        ensureBound();
        this.core.setPasswordField(pEditText);
        return this;
    }

    /**
     * The hint string travels together with the view to the tracker through setTextFieldHint.
     */
    public SdkManager registerTextField(final TextView pEditText, final String pHint) {
        ensureBound();
        this.core.setTextFieldHint(pEditText, pHint);
        return this;
    }

    public SdkManager registerUsernameField(final TextView pEditText) {
        ensureBound();
        this.core.setUsernameField(pEditText);
        return this;
    }

    /**
     * Only forwards the action to the tracker after the bound check; when the action is invoked is
     * decided by the tracker.
     */
    public SdkManager setAutoLogoutAction(final AutoLogoutAction pAutoLogoutAction) {
        ensureBound();
        this.core.setAutoLogoutAction(pAutoLogoutAction);
        return this;
    }

    /**
     * Unlike the two-argument bindApplication, this setter applies no null or empty check to the
     * id. The value goes straight to the tracker.
     */
    public SdkManager setCustomerId(final String pCustomerId) {
        ensureBound();
        this.core.setCustomerId(pCustomerId);
        return this;
    }

    /**
     * Header key and value are forwarded to the tracker exactly as given.
     */
    public SdkManager setHttpHeader(final String pKey, final String pValue) {
        ensureBound();
        this.core.setHttpHeader(pKey, pValue);
        return this;
    }

    /**
     * There are three proxy setters: this general one and two for specific services below. Each
     * forwards the host string unchanged to its own tracker method.
     */
    public SdkManager setHttpProxy(final String pHost) {
        ensureBound();
        this.core.setHttpProxy(pHost);
        return this;
    }

    public SdkManager setHttpProxyForActiveDefense(final String pHost) {
        ensureBound();
        this.core.setHttpProxyForActiveDefense(pHost);
        return this;
    }

    public SdkManager setHttpProxyForConfigurationService(final String pHost) {
        ensureBound();
        this.core.setHttpProxyForConfigurationService(pHost);
        return this;
    }

    public SdkManager setPosition(final String pPosition) {
        ensureBound();
        this.core.setPosition(pPosition);
        return this;
    }

    /**
     * The tracker's session id is one of the three parts that getExternalIdentifier requires to be
     * non-null.
     */
    public SdkManager setSessionId(final String pSessionId) {
        ensureBound();
        this.core.setSessionId(pSessionId);
        return this;
    }

    /**
     * The tracker's user id is the third required part of the external identifier, after the
     * customer and session ids.
     */
    public SdkManager setUserId(final String pUserId) {
        ensureBound();
        this.core.setUserId(pUserId);
        return this;
    }

    /**
     * Starts tracking on the tracker and returns the instance, so start can end a configuration
     * chain.
     */
    public SdkManager start() {
        ensureBound();
        this.core.startTracking();
        return this;
    }

    /**
     * Only calls stopTracking. unbindApplication additionally clears session data and unregisters
     * the lifecycle callbacks.
     */
    public SdkManager stop() {
        ensureBound();
        this.core.stopTracking();
        return this;
    }

    public void unbindApplication() {
        // A second call does nothing because application is already null. Session data is cleared
        // and tracking stopped before the callbacks are unregistered, while the tracker is still
        // reachable. Both fields are nulled last, so later checked calls throw from ensureBound.
        if (this.application != null) {
            this.core.clearSessionData();
            this.core.stopTracking();
            this.application.unregisterActivityLifecycleCallbacks(this.core);
            this.core = null;
            this.application = null;
        }
    }

    /**
     * Static and independent of any bound manager. Each call creates a new injector, binds the
     * given Context, asks it for a ClientUtilsService and casts the result to that type.
     */
    public static ClientUtilsService getClientUtilsService(final Context context) {
        final DependencyGraph.Injector injector = DependencyGraph.newInjector();
        injector.bind(Context.class, context);
        return (ClientUtilsService) injector.getInstance(ClientUtilsService.class);
    }

}
