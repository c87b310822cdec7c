/*
 * Produces one CacheEntry per run and hands it to a reporter, choosing between a direct
 * content-provider read and a service-binding fallback. run first checks the context and two
 * vendor conditions, then reads a stored boolean and calls queryProvider. queryProvider checks the
 * provider's owning package, copies up to three cursor columns into an entry, and sends a
 * ReportState event from its finally block on every path through its try. The instance field
 * status is shared state: queryProvider's failure branches overwrite it and the finally block
 * reads it. When the stored flag is set or the entry is empty, run binds a service, and the inner
 * ConfigListener dispatches the entry and sends its own event.
 */
package com.huawei.hms.analytics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hms.analytics.core.log.HiLog;

/**
 * Holds the context and a reporter built from the handler. An instance can be run more than once,
 * and status keeps its last value between runs because neither run nor queryProvider resets it at
 * the start.
 */
public final class ReportCommand implements Runnable {
    /**
     * One-character default result code, built from an XOR of two constants. Only failure branches
     * in queryProvider assign it. A successful read leaves it untouched, so the finally block
     * reports this initial value on a first success, or whatever an earlier failure wrote on later
     * runs of the same instance.
     */
    private String status = new String(new char[]{(char) (0xffff8bd8 ^ 0xffff8be8)}).intern();
    /**
     * Used for the provider query, the StorageUtils flag and the service bind. If it is null, run
     * returns at once and nothing is dispatched or reported.
     */
    private Context context;
    /**
     * Every entry, from either path, reaches the handler through this proxy via dispatch.
     * ConfigListener also calls dispatch, so both paths share this one instance.
     */
    private final AbstractReporter storage;

    /**
     * Nothing happens here beyond creating the proxy; the provider query, the flag read and the
     * service bind all wait until run is called.
     */
    public ReportCommand(Context context, ReportHandler reportHandler) {
        this.context = context;
        storage = new StorageProxy(reportHandler);
    }

    // Reads the entry from the content provider if it belongs to the expected package, then reports the outcome.
    private CacheEntry queryProvider() {
        // The six strings below are rebuilt on every call from the decode helpers. flagKey and sp
        // name the stored boolean that the cursor failure branches set to true. emptyResult and
        // filledResult are one-character markers for the event separator, and entryType is the
        // type given to each CacheEntry. filledResult also serves as a sentinel: a column equal to
        // it is treated as missing.
        String flagKey = new String(decodeChars32(185508133 - -1447935116 + 78)).intern();
        String sp = new String(decodeChars15(1861847718 - 1829275888 + 22)).intern();
        String emptyResult = new String(decodeChars14((0x67e98ba4 ^ 0x2f9e3d3d) - 14)).intern();
        String filledResult = new String(decodeChars11(-30 - 2030287820 ^ 0xc08047bc)).intern();
        String logTag = new String(decodeChars20(5390751 + 1767724136 - 15)).intern();
        String entryType = new String(decodeChars28(67 - 279297709 ^ 0x99808bd0)).intern();

        // Default return value: an entry carrying only entryType. It is replaced only when the try
        // block runs to its end. Any early return or caught exception therefore returns this
        // type-only entry, never a partly filled one.
        CacheEntry providerConfig = new CacheEntry(entryType);
        // Created before the try so the finally block has an event to fill and send on every path
        // through it, including the early return below.
        ReportState reportState = ApiEventReporter.createEventInfo(new String(decodeChars18(2104219695 - 456005855 - 128)).intern());
        // Declared outside the try so finally can close whatever cursor was opened. It stays null
        // if the method leaves before the query.
        Cursor query = null;

        try {
            ContentResolver contentResolver = context.getContentResolver();
            // The provider is looked up by this URI's authority with no flags. The query later
            // uses the same URI, so the ownership check and the read refer to one authority.
            Uri uri = Uri.parse(new String(decodeChars30(1 - 1914976724 ^ 0xc034d950)).intern());
            ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);

            // Starts false so two failures, no provider resolved and a provider without
            // applicationInfo, fall through to the same early return; only the first logs a
            // warning. A match requires the owner's package name to equal the expected name
            // exactly, character for character.
            boolean validProvider = false;
            if (providerInfo != null) {
                ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                if (applicationInfo != null) {
                    validProvider = new String(decodeChars21(471746531 - 343967765 + 44)).intern().equals(applicationInfo.packageName);
                }
            } else {
                HiLog.w(logTag, new String(decodeChars29(14 - 1379402361 ^ 0xda40b138)).intern());
            }
            // Returning here skips the query but not the finally block. The event still goes out,
            // carrying the status set on the next lines and a separator picked from the default
            // entry. Unlike the cursor failures below, this path does not store the flag.
            if (!validProvider) {
                HiLog.i(logTag, new String(decodeChars19((0x658ac8a3 ^ 0x4db54ae4) + 123)).intern());
                status = new String(decodeChars04((0x58d09e79 ^ 0x36ca545d) + 24)).intern();
                return providerConfig;
            }
            // No projection, selection or sort order is given. The caller's own package name is
            // passed as the only selection argument, so the provider decides what rows come back.
            // A null cursor and an empty one are handled separately below.
            query = contentResolver.query(uri, null, null, new String[]{context.getPackageName()}, null);

            // Kept separate from providerConfig so that an exception during the column reads never
            // leaks a half-built entry. It becomes the result only at the end of the try.
            CacheEntry entry = new CacheEntry(entryType);
            // Passed as an extra argument to the two cursor warnings below and used nowhere else.
            String checkTag = new String(decodeChars05(13 - 1856656967 ^ 0x9f6c2fc2)).intern();

            // A null cursor and a cursor with no rows both set a failure status and store the flag
            // as true. They then fall through to the assignment at the end of the try, returning
            // an entry with no columns read. run reads the flag before calling this method, so the
            // stored true takes effect from the next run. This class only ever writes true to that
            // key.
            if (query == null) {
                HiLog.w(logTag, checkTag, new String(decodeChars08((0x711dc94d ^ 0x10569bba) - 31)).intern());
                status = new String(decodeChars06(1322991548 - -217704342 - 89)).intern();
                StorageUtils.putBoolean(context, sp, flagKey, true);
            } else if (query.getCount() <= 0) {
                HiLog.w(logTag, checkTag, new String(decodeChars17((0x7cf8b138 ^ 0x30566bca) + 62)).intern());
                status = new String(decodeChars22((0x3e8f118f ^ 0x6fff56c) - 35)).intern();
                StorageUtils.putBoolean(context, sp, flagKey, true);
            } else {
                HiLog.i(logTag, new String(decodeChars07(171162654 - 94813757 + 13)).intern());

                // The return value of moveToFirst is not checked. getCount was positive, so a
                // first row is expected, and a CursorIndexOutOfBoundsException from a read is
                // caught below. Only the first row is used, even if more came back.
                query.moveToFirst();
                // Column 0 supplies the key. Further down, column 4 supplies extra and column 1
                // supplies label.
                String string = query.getString(0);
                String emptyValue = new String(decodeChars25(268708102 + 1723421627 - 117)).intern();
                // An empty key, or one equal to filledResult, changes the status, logs a warning
                // and is replaced with emptyValue. emptyValue is the empty string because
                // decodeChars25 returns a zero-length array. Reading of the later columns
                // continues either way.
                if (TextUtils.isEmpty(string) || string.equals(filledResult)) {
                    status = new String(decodeChars03((0xb5e93b6 ^ 0x71ab0779) + 17)).intern();
                    HiLog.w(logTag, new String(decodeChars23(11 - 545023007 ^ 0xa81e8306)).intern(), new String(decodeChars33(1251716028 - 282627777 - 11)).intern());
                    string = emptyValue;
                }
                entry.key = string;
                // Columns 4 and 1 are read only when the cursor has more than four columns.
                // Example: five columns (indices 0 to 4) give key, extra and label. Four columns
                // give only the key, log a warning, and leave extra and label as the constructor
                // set them. An empty or sentinel extra or label is replaced with emptyValue and
                // only logs a warning; unlike the key, it does not change status.
                if (query.getColumnCount() > 4) {
                    String string2 = query.getString(4);
                    if (TextUtils.isEmpty(string2) || string2.equals(filledResult)) {
                        HiLog.w(logTag, new String(decodeChars27(979373297 - 592236644 - 37)).intern());
                        string2 = emptyValue;
                    }
                    entry.extra = string2;
                    String string3 = query.getString(1);
                    if (TextUtils.isEmpty(string3) || string3.equals(filledResult)) {
                        HiLog.w(logTag, new String(decodeChars16((0x25956f06 ^ 0x7df66596) + 5)).intern());
                        string3 = emptyValue;
                    }
                    entry.label = string3;
                } else {
                    HiLog.w(logTag, new String(decodeChars09((0x660c7a9d ^ 0x39e95d49) + 43)).intern());
                }
            }
            // Reached after the null, empty and filled branches alike. Even the two cursor failure
            // branches therefore return entry rather than the default, though in those branches it
            // holds only entryType.
            providerConfig = entry;
        } catch (IllegalStateException e) {
            HiLog.e(logTag, new String(decodeChars24((0x2a22a824 ^ 0x38971598) - 14)).intern());
            status = new String(decodeChars02(882528207 - -837597551 - 98)).intern();
            StorageUtils.putBoolean(context, sp, flagKey, true);
        } catch (CursorIndexOutOfBoundsException e) {
            HiLog.e(logTag, new String(decodeChars13(-9 - 308560969 ^ 0xd3071e5d)).intern());
            status = new String(decodeChars26((0x78a5e2bc ^ 0x419dd06e) + 53)).intern();
            StorageUtils.putBoolean(context, sp, flagKey, true);
        } catch (Exception e) {
            HiLog.e(logTag, new String(decodeChars12(798726828 - -918748534 - 117)).intern());
            status = new String(decodeChars10(-6 - 1029528445 ^ 0x8e3db410)).intern();
            StorageUtils.putBoolean(context, sp, flagKey, true);
        } finally {
            // Runs after the early return and after any catch, so every path that opened a cursor
            // also closes it.
            if (query != null) {
                query.close();
            }
            // The event's result code is whatever status holds at this point. After a successful
            // read, that is the value left by the field initializer or by an earlier call.
            reportState.resultCode = status;
            // The separator records only whether a key was obtained. Example: a row whose column 0
            // is empty gets key emptyValue, TextUtils.isEmpty returns true, and emptyResult is
            // sent; a non-empty key sends filledResult. On the early return and in the catches,
            // providerConfig is still the default entry, so its key decides.
            reportState.separator = TextUtils.isEmpty(providerConfig.key) ? emptyResult : filledResult;
            ApiEventReporter.reportEvent(reportState);
        }
        // Returns either the default entry or the one built in the try; it is never null.
        return providerConfig;
    }

    /**
     * The single entry point. It dispatches at most once itself. On the fallback path it
     * dispatches nothing directly and leaves that to ConfigListener, whose onError is called below
     * when binding cannot start. Order matters: the stored flag is read before queryProvider runs,
     * so a flag stored during this call's query only affects later runs.
     */
    @Override
    public final void run() {
        // A null context ends the run silently: no entry reaches the reporter and no event is
        // sent.
        if (context == null) {
            return;
        }
        // The provider and the service are tried only when the vendor check passes or an app id is
        // configured. Otherwise the reporter gets an entry from the no-argument constructor, and
        // queryProvider's event is never sent.
        if (!DeviceVendorChecks.isSupportedVendor() && !DeviceVendorChecks.hasConfiguredAppId()) {
            dispatch(new CacheEntry());
            return;
        }

        Context ctx = context;
        // The storage name is assembled in place. Index 2 is seeded from a constant XOR, and every
        // other index is an XOR of an index already set, so these statements must keep this order.
        // Moving one above the line that sets its source would read a zero char.
        char[] spChars = new char[9];
        spChars[2] = (char) (0x3053 ^ 0x303c);
        spChars[7] = (char) (spChars[2] ^ 0x19);
        spChars[0] = (char) (spChars[2] ^ 8);
        spChars[1] = (char) (spChars[0] ^ 0xb);
        spChars[4] = (char) (spChars[2] ^ 0xe);
        spChars[5] = (char) (spChars[2] ^ 3);
        spChars[8] = (char) (spChars[0] ^ 0x55);
        spChars[6] = (char) (spChars[5] ^ 0x33);
        spChars[3] = (char) (spChars[1] ^ 0xe);
        String sp = new String(spChars).intern();
        // Same scheme for the flag key: index 7 is the seed and the other 24 indices derive from
        // it, directly or through chains. Index 13 copies index 17 through an XOR with 0.
        char[] flagKeyChars = new char[25];
        flagKeyChars[7] = (char) (0xffffc3bc ^ 0xffffc3d9);
        flagKeyChars[19] = (char) (flagKeyChars[7] ^ 0x23);
        flagKeyChars[18] = (char) (flagKeyChars[19] ^ 0x3f);
        flagKeyChars[24] = (char) (flagKeyChars[7] ^ 1);
        flagKeyChars[11] = (char) (flagKeyChars[7] ^ 0x17);
        flagKeyChars[17] = (char) (flagKeyChars[24] ^ 0x16);
        flagKeyChars[6] = (char) (flagKeyChars[17] ^ 0x20);
        flagKeyChars[4] = (char) (flagKeyChars[6] ^ 0x21);
        flagKeyChars[22] = (char) (flagKeyChars[19] ^ 0x2a);
        flagKeyChars[15] = (char) (flagKeyChars[19] ^ 0x33);
        flagKeyChars[3] = (char) (flagKeyChars[11] ^ 0x13);
        flagKeyChars[10] = (char) (flagKeyChars[7] ^ 0x17);
        flagKeyChars[13] = (char) (flagKeyChars[17] ^ 0);
        flagKeyChars[9] = (char) (flagKeyChars[11] ^ 0x17);
        flagKeyChars[8] = (char) (flagKeyChars[6] ^ 0x34);
        flagKeyChars[5] = (char) (flagKeyChars[24] ^ 0x10);
        flagKeyChars[14] = (char) (flagKeyChars[19] ^ 0x17);
        flagKeyChars[21] = (char) (flagKeyChars[10] ^ 0x1b);
        flagKeyChars[12] = (char) (flagKeyChars[19] ^ 0x23);
        flagKeyChars[23] = (char) (flagKeyChars[24] ^ 1);
        flagKeyChars[2] = (char) (flagKeyChars[11] ^ 0x3e);
        flagKeyChars[16] = (char) (flagKeyChars[11] ^ 0x17);
        flagKeyChars[20] = (char) (flagKeyChars[10] ^ 0x13);
        flagKeyChars[0] = (char) (flagKeyChars[19] ^ 0x2f);
        flagKeyChars[1] = (char) (flagKeyChars[3] ^ 0x12);
        // A missing key reads as false, so the provider path is taken until a failure branch in
        // queryProvider stores true.
        boolean fallbackFlag = StorageUtils.getBoolean(ctx, sp, new String(flagKeyChars).intern(), false);
        // Called even when the flag is already true. The provider is still queried and its event
        // still reported, although the returned entry is then ignored.
        CacheEntry cacheEntry = queryProvider();

        // Use the provider's entry unless the fallback flag is set or the entry carries no data.
        boolean shouldDispatch = !fallbackFlag && !(TextUtils.isEmpty(cacheEntry.key) && TextUtils.isEmpty(cacheEntry.extra));
        // Examples: flag false, empty key and non-empty extra dispatches directly. Flag false with
        // both key and extra empty falls back to the service. Flag true falls back whatever the
        // entry holds. A label alone never makes an entry usable.
        if (shouldDispatch) {
            dispatch(cacheEntry);
        } else {
            Context bindContext = context;
            // The byte argument only selects the package-private constructor, and its value is
            // ignored. The listener creates its own ReportState up front, so the fallback path can
            // send a second event, separate from the one queryProvider already sent.
            ConfigListener listener = new ConfigListener((byte) 0);
            // The binder is given the context and the listener. Its callback field is what the
            // error branches below invoke.
            ServiceBinder2 binder = new ServiceBinder2(bindContext, listener);
            // The start message uses the same chained-XOR scheme, seeded at index 5.
            char[] startChars = new char[17];
            startChars[5] = (char) (0x4e6a ^ 0x4e03);
            startChars[0] = (char) (startChars[5] ^ 8);
            startChars[11] = (char) (startChars[5] ^ 0x1f);
            startChars[6] = (char) (startChars[0] ^ 0xf);
            startChars[13] = (char) (startChars[6] ^ 0xd);
            startChars[12] = (char) (startChars[6] ^ 7);
            startChars[8] = (char) (startChars[6] ^ 0x3d);
            startChars[16] = (char) (startChars[5] ^ 0x47);
            startChars[7] = (char) (startChars[13] ^ 7);
            startChars[9] = (char) (startChars[11] ^ 0x13);
            startChars[2] = (char) (startChars[16] ^ 0x5d);
            startChars[10] = (char) (startChars[12] ^ 0x1b);
            startChars[3] = (char) (startChars[7] ^ 0x44);
            startChars[14] = (char) (startChars[12] ^ 0xc);
            startChars[15] = (char) (startChars[2] ^ 0x5d);
            startChars[1] = (char) (startChars[6] ^ 0xa);
            startChars[4] = (char) (startChars[1] ^ 6);
            String startMessage = new String(startChars).intern();
            // The log tag is seeded at index 3. The start message is logged once, before the bind
            // is attempted, whether or not binding goes ahead.
            char[] tagChars = new char[19];
            tagChars[3] = (char) (0x1d6d ^ 0x1d3e);
            tagChars[8] = (char) (tagChars[3] ^ 0x30);
            tagChars[1] = (char) (tagChars[3] ^ 0x23);
            tagChars[7] = (char) (tagChars[1] ^ 0x19);
            tagChars[10] = (char) (tagChars[1] ^ 0x33);
            tagChars[17] = (char) (tagChars[3] ^ 0x36);
            tagChars[5] = (char) (tagChars[1] ^ 2);
            tagChars[9] = (char) (tagChars[5] ^ 0x17);
            tagChars[6] = (char) (tagChars[10] ^ 0x35);
            tagChars[14] = (char) (tagChars[5] ^ 0x13);
            tagChars[0] = (char) (tagChars[17] ^ 0x35);
            tagChars[13] = (char) (tagChars[10] ^ 0x2e);
            tagChars[16] = (char) (tagChars[7] ^ 0xd);
            tagChars[15] = (char) (tagChars[7] ^ 7);
            tagChars[11] = (char) (tagChars[8] ^ 0xc);
            tagChars[12] = (char) (tagChars[0] ^ 0x3d);
            tagChars[18] = (char) (tagChars[13] ^ 0x1f);
            tagChars[4] = (char) (tagChars[0] ^ 0x35);
            tagChars[2] = (char) (tagChars[18] ^ 1);
            String logTag = new String(tagChars).intern();
            HiLog.i(logTag, startMessage);

            // If the binder has no context, nothing further happens: no bind, no callback and no
            // dispatch. This run then delivers no entry to the reporter.
            if (binder.context != null) {
                // A fresh Connection is stored on the binder before bindService, so the binder
                // holds the same object that is passed to the bind call.
                binder.connection = binder.new Connection((byte) 0);
                // The action string, combined with the package set below, addresses the intent to
                // one app's service.
                Intent intent = new Intent(new String(decodeChars01(-36 - 1992919160 ^ 0xc0e7fa88)).intern());
                try {
                    // If setting the package throws IllegalArgumentException, the callback's
                    // onError runs synchronously with a 35-character message and a 3-character
                    // code. ConfigListener then dispatches an empty entry and reports the code,
                    // and run returns without binding.
                    intent.setPackage(new String(decodeChars31(168148925 + 1491702456 + 1)).intern());
                } catch (IllegalArgumentException e) {
                    ResultCallback callback = binder.callback;
                    char[] errorChars = new char[35];
                    errorChars[21] = (char) (0x23d0 ^ 0x23a5);
                    errorChars[23] = (char) (errorChars[21] ^ 0x10);
                    errorChars[34] = (char) (errorChars[21] ^ 0x1b);
                    errorChars[26] = (char) (errorChars[23] ^ 0x20);
                    errorChars[10] = (char) (errorChars[26] ^ 0x65);
                    errorChars[18] = (char) (errorChars[21] ^ 0x34);
                    errorChars[28] = (char) (errorChars[10] ^ 0x43);
                    errorChars[13] = (char) (errorChars[10] ^ 0x4c);
                    errorChars[32] = (char) (errorChars[23] ^ 0xc);
                    errorChars[25] = (char) (errorChars[13] ^ 0x18);
                    errorChars[12] = (char) (errorChars[23] ^ 9);
                    errorChars[11] = (char) (errorChars[13] ^ 0x25);
                    errorChars[6] = (char) (errorChars[18] ^ 0x2a);
                    errorChars[2] = (char) (errorChars[10] ^ 0x54);
                    errorChars[20] = (char) (errorChars[23] ^ 2);
                    errorChars[1] = (char) (errorChars[6] ^ 0xe);
                    errorChars[29] = (char) (errorChars[2] ^ 0x11);
                    errorChars[27] = (char) (errorChars[6] ^ 0x13);
                    errorChars[15] = (char) (errorChars[11] ^ 0x2e);
                    errorChars[30] = (char) (errorChars[12] ^ 0x1c);
                    errorChars[33] = (char) (errorChars[6] ^ 4);
                    errorChars[22] = (char) (errorChars[30] ^ 0x1d);
                    errorChars[24] = (char) (errorChars[15] ^ 9);
                    errorChars[17] = (char) (errorChars[22] ^ 1);
                    errorChars[4] = (char) (errorChars[13] ^ 0xd);
                    errorChars[8] = (char) (errorChars[10] ^ 0x47);
                    errorChars[9] = (char) (errorChars[13] ^ 9);
                    errorChars[5] = (char) (errorChars[2] ^ 0x17);
                    errorChars[3] = (char) (errorChars[26] ^ 0x15);
                    errorChars[31] = (char) (errorChars[22] ^ 0x19);
                    errorChars[0] = (char) (errorChars[6] ^ 0x18);
                    errorChars[14] = (char) (errorChars[32] ^ 0xc);
                    errorChars[16] = (char) (errorChars[27] ^ 0x19);
                    errorChars[7] = (char) (errorChars[34] ^ 0xf);
                    errorChars[19] = (char) (errorChars[28] ^ 0x11);
                    String errorMessage = new String(errorChars).intern();
                    char[] codeChars = new char[3];
                    codeChars[2] = (char) (0x7f60 ^ 0x7f53);
                    codeChars[1] = (char) (codeChars[2] ^ 3);
                    codeChars[0] = (char) (codeChars[1] ^ 1);
                    callback.onError(errorMessage, new String(codeChars).intern());
                    return;
                }
                // Flag value 1 is Context.BIND_AUTO_CREATE. A false return sends a 25-character
                // message and a different 3-character code through onError, which again dispatches
                // an empty entry and reports the event.
                if (!binder.context.bindService(intent, binder.connection, 1)) {
                    ResultCallback callback = binder.callback;
                    char[] errorChars = new char[25];
                    errorChars[7] = (char) (0x1da7 ^ 0x1dd1);
                    errorChars[9] = (char) (errorChars[7] ^ 0x15);
                    errorChars[14] = (char) (errorChars[9] ^ 0x10);
                    errorChars[15] = (char) (errorChars[7] ^ 3);
                    errorChars[8] = (char) (errorChars[15] ^ 0x1c);
                    errorChars[12] = (char) (errorChars[7] ^ 4);
                    errorChars[5] = (char) (errorChars[12] ^ 0x17);
                    errorChars[4] = (char) (errorChars[8] ^ 0x3a);
                    errorChars[11] = (char) (errorChars[12] ^ 0x52);
                    errorChars[24] = (char) (errorChars[14] ^ 0x16);
                    errorChars[6] = (char) (errorChars[14] ^ 1);
                    errorChars[20] = (char) (errorChars[15] ^ 0x13);
                    errorChars[13] = (char) (errorChars[4] ^ 0x36);
                    errorChars[21] = (char) (errorChars[8] ^ 8);
                    errorChars[1] = (char) (errorChars[15] ^ 0x1c);
                    errorChars[10] = (char) (errorChars[11] ^ 0x45);
                    errorChars[22] = (char) (errorChars[20] ^ 0xa);
                    errorChars[3] = (char) (errorChars[20] ^ 2);
                    errorChars[18] = (char) (errorChars[4] ^ 0x69);
                    errorChars[2] = (char) (errorChars[9] ^ 0xd);
                    errorChars[19] = (char) (errorChars[7] ^ 0x56);
                    errorChars[23] = (char) (errorChars[11] ^ 0x53);
                    errorChars[16] = (char) (errorChars[1] ^ 5);
                    errorChars[17] = (char) (errorChars[10] ^ 0x11);
                    errorChars[0] = (char) (errorChars[22] ^ 0xe);
                    String errorMessage = new String(errorChars).intern();
                    char[] codeChars = new char[3];
                    codeChars[0] = (char) (0xffffbe3c ^ 0xffffbe0c);
                    codeChars[2] = (char) (codeChars[0] ^ 9);
                    codeChars[1] = (char) (codeChars[0] ^ 0);
                    callback.onError(errorMessage, new String(codeChars).intern());
                    return;
                }
                // A successful bind only writes a log line and dispatches nothing in this method.
                // Any entry on this path arrives later through the listener.
                char[] boundChars = new char[24];
                boundChars[10] = (char) (0x133a ^ 0x135f);
                boundChars[23] = (char) (boundChars[10] ^ 0);
                boundChars[0] = (char) (boundChars[23] ^ 7);
                boundChars[13] = (char) (boundChars[23] ^ 0);
                boundChars[22] = (char) (boundChars[0] ^ 0x17);
                boundChars[14] = (char) (boundChars[10] ^ 0x16);
                boundChars[2] = (char) (boundChars[22] ^ 0x1b);
                boundChars[20] = (char) (boundChars[14] ^ 7);
                boundChars[1] = (char) (boundChars[14] ^ 0x1a);
                boundChars[12] = (char) (boundChars[10] ^ 0x17);
                boundChars[6] = (char) (boundChars[2] ^ 0x1c);
                boundChars[17] = (char) (boundChars[12] ^ 6);
                boundChars[15] = (char) (boundChars[1] ^ 0x1c);
                boundChars[21] = (char) (boundChars[22] ^ 7);
                boundChars[16] = (char) (boundChars[15] ^ 0x19);
                boundChars[4] = (char) (boundChars[13] ^ 0x36);
                boundChars[19] = (char) (boundChars[15] ^ 0x55);
                boundChars[8] = (char) (boundChars[13] ^ 0xc);
                boundChars[18] = (char) (boundChars[1] ^ 0x53);
                boundChars[3] = (char) (boundChars[20] ^ 0x10);
                boundChars[5] = (char) (boundChars[13] ^ 0);
                boundChars[9] = (char) (boundChars[2] ^ 0xd);
                boundChars[7] = (char) (boundChars[0] ^ 0x14);
                boundChars[11] = (char) (boundChars[13] ^ 0x45);
                HiLog.i(logTag, new String(boundChars).intern());
            }
        }
    }

    /**
     * The single route to the reporter: the direct path and every ConfigListener callback call it,
     * passing CacheEntry instances as ReportParams.
     */
    private void dispatch(ReportParams reportParams) {
        storage.report(reportParams);
    }

    // The decodeChars methods rebuild obfuscated string characters from the given seed.
    private char[] decodeChars01(int i) {
        // Builds the 38-character intent action. The argument feeds only index 0, through an XOR
        // with a fixed constant; every later index is a fixed XOR of one set earlier. Callers pass
        // int expressions evaluated with Java's wrapping 32-bit arithmetic, and the char cast
        // keeps only the low 16 bits. For example, an int of 0x12345 becomes the char 0x2345.
        char[] chars = new char[38];
        chars[0] = (char) (0xffff8d8f ^ i);
        chars[34] = (char) (chars[0] ^ 0x35);
        chars[5] = (char) (chars[34] ^ 0x23);
        chars[33] = (char) (chars[34] ^ 4);
        chars[3] = (char) (chars[0] ^ 0x4d);
        chars[2] = (char) (chars[0] ^ 0xe);
        chars[21] = (char) (chars[33] ^ 0x21);
        chars[12] = (char) (chars[2] ^ 3);
        chars[18] = (char) (chars[12] ^ 0x40);
        chars[6] = (char) (chars[3] ^ 0x4f);
        chars[15] = (char) (chars[6] ^ 0xe);
        chars[8] = (char) (chars[12] ^ 0xb);
        chars[7] = (char) (chars[21] ^ 4);
        chars[28] = (char) (chars[6] ^ 0x24);
        chars[26] = (char) (chars[33] ^ 0x1c);
        chars[1] = (char) (chars[3] ^ 0x41);
        chars[36] = (char) (chars[8] ^ 0x26);
        chars[11] = (char) (chars[8] ^ 4);
        chars[10] = (char) (chars[5] ^ 0x5b);
        chars[13] = (char) (chars[26] ^ 0x2a);
        chars[20] = (char) (chars[15] ^ 2);
        chars[19] = (char) (chars[11] ^ 9);
        chars[9] = (char) (chars[10] ^ 0x47);
        chars[37] = (char) (chars[34] ^ 0x13);
        chars[17] = (char) (chars[28] ^ 0x21);
        chars[30] = (char) (chars[26] ^ 0x11);
        chars[25] = (char) (chars[7] ^ 0x36);
        chars[32] = (char) (chars[5] ^ 0x30);
        chars[35] = (char) (chars[3] ^ 0x67);
        chars[29] = (char) (chars[18] ^ 0x62);
        chars[31] = (char) (chars[6] ^ 0x32);
        chars[23] = (char) (chars[11] ^ 0x22);
        chars[14] = (char) (chars[0] ^ 0x11);
        chars[22] = (char) (chars[20] ^ 0x43);
        chars[24] = (char) (chars[20] ^ 0x25);
        chars[27] = (char) (chars[5] ^ 0x3b);
        chars[16] = (char) (chars[28] ^ 0x2c);
        chars[4] = (char) (chars[35] ^ 0x21);
        return chars;
    }

    private char[] decodeChars02(int i) {
        char[] chars = new char[3];
        // Status for the IllegalStateException branch. Index 1 differs from index 0 in the low
        // bit, and index 2 copies index 1.
        chars[0] = (char) (i ^ 0x8ed);
        chars[1] = (char) (chars[0] ^ 0x1);
        chars[2] = (char) (chars[1] ^ 0x0);
        return chars;
    }

    /**
     * Status set when the key column is missing. Index 0 flips the low bit of index 2, and index 1
     * copies index 0.
     */
    private char[] decodeChars03(int i) {
        char[] chars = new char[3];
        chars[2] = (char) (0xffff94d1 ^ i);
        chars[0] = (char) (chars[2] ^ 1);
        chars[1] = (char) (chars[0] ^ 0);
        return chars;
    }

    /**
     * Status for the early return when the provider is wrong or missing. Indices 0 and 1 are both
     * index 2 XOR 2, so they are equal.
     */
    private char[] decodeChars04(int i) {
        char[] chars = new char[3];
        chars[2] = (char) (0xffffca0e ^ i);
        chars[0] = (char) (chars[2] ^ 2);
        chars[1] = (char) (chars[2] ^ 2);
        return chars;
    }

    /**
     * Six-character checkTag for the cursor warnings. Index 3 copies index 4 through an XOR with
     * 0.
     */
    private char[] decodeChars05(int i) {
        char[] chars = new char[6];
        chars[0] = (char) (0xffff864d ^ i);
        chars[1] = (char) (chars[0] ^ 0xc);
        chars[4] = (char) (chars[0] ^ 0x79);
        chars[2] = (char) (chars[1] ^ 0x68);
        chars[5] = (char) (chars[4] ^ 2);
        chars[3] = (char) (chars[4] ^ 0);
        return chars;
    }

    /**
     * Status for a null cursor; indices 0 and 1 are identical.
     */
    private char[] decodeChars06(int i) {
        char[] chars = new char[3];
        chars[2] = (char) (0x26ca ^ i);
        chars[1] = (char) (chars[2] ^ 3);
        chars[0] = (char) (chars[2] ^ 3);
        return chars;
    }

    /**
     * Message logged just before the first row is read, seeded at index 18.
     */
    private char[] decodeChars07(int i) {
        char[] chars = new char[23];
        chars[18] = (char) (0xfffffd8d ^ i);
        chars[12] = (char) (chars[18] ^ 0x11);
        chars[13] = (char) (chars[18] ^ 0x1a);
        chars[11] = (char) (chars[18] ^ 6);
        chars[3] = (char) (chars[12] ^ 0x17);
        chars[0] = (char) (chars[18] ^ 0x11);
        chars[16] = (char) (chars[18] ^ 0x16);
        chars[10] = (char) (chars[11] ^ 0x10);
        chars[15] = (char) (chars[11] ^ 0x16);
        chars[21] = (char) (chars[12] ^ 1);
        chars[17] = (char) (chars[10] ^ 0x16);
        chars[2] = (char) (chars[3] ^ 3);
        chars[4] = (char) (chars[0] ^ 0);
        chars[5] = (char) (chars[18] ^ 0x11);
        chars[8] = (char) (chars[18] ^ 0x43);
        chars[20] = (char) (chars[16] ^ 6);
        chars[22] = (char) (chars[12] ^ 0x53);
        chars[19] = (char) (chars[13] ^ 0x1c);
        chars[14] = (char) (chars[3] ^ 0x45);
        chars[9] = (char) (chars[13] ^ 8);
        chars[7] = (char) (chars[19] ^ 0x17);
        chars[1] = (char) (chars[0] ^ 0x17);
        chars[6] = (char) (chars[15] ^ 0x16);
        return chars;
    }

    /**
     * 29-character warning for a null cursor, seeded at index 2.
     */
    private char[] decodeChars08(int i) {
        char[] chars = new char[29];
        chars[2] = (char) (0x52b9 ^ i);
        chars[9] = (char) (chars[2] ^ 8);
        chars[26] = (char) (chars[9] ^ 0x28);
        chars[4] = (char) (chars[2] ^ 0xf);
        chars[7] = (char) (chars[9] ^ 0x49);
        chars[8] = (char) (chars[2] ^ 7);
        chars[10] = (char) (chars[8] ^ 8);
        chars[19] = (char) (chars[4] ^ 0x1e);
        chars[17] = (char) (chars[4] ^ 0x2f);
        chars[23] = (char) (chars[7] ^ 0x4f);
        chars[11] = (char) (chars[26] ^ 0x25);
        chars[6] = (char) (chars[26] ^ 0x35);
        chars[0] = (char) (chars[4] ^ 0x4e);
        chars[12] = (char) (chars[4] ^ 0x4e);
        chars[28] = (char) (chars[4] ^ 0x40);
        chars[16] = (char) (chars[12] ^ 0);
        chars[5] = (char) (chars[7] ^ 0x4f);
        chars[14] = (char) (chars[6] ^ 0x1c);
        chars[27] = (char) (chars[11] ^ 0x23);
        chars[18] = (char) (chars[5] ^ 0x1f);
        chars[22] = (char) (chars[11] ^ 0x16);
        chars[20] = (char) (chars[9] ^ 0x49);
        chars[1] = (char) (chars[5] ^ 0x2c);
        chars[21] = (char) (chars[11] ^ 2);
        chars[13] = (char) (chars[2] ^ 0x15);
        chars[3] = (char) (chars[1] ^ 0x2d);
        chars[24] = (char) (chars[21] ^ 0xb);
        chars[25] = (char) (chars[1] ^ 0x63);
        chars[15] = (char) (chars[6] ^ 0x11);
        return chars;
    }

    /**
     * Warning logged when the cursor has four or fewer columns, seeded at index 9.
     */
    private char[] decodeChars09(int i) {
        char[] chars = new char[28];
        chars[9] = (char) (0x278d ^ i);
        chars[10] = (char) (chars[9] ^ 1);
        chars[24] = (char) (chars[9] ^ 0);
        chars[0] = (char) (chars[24] ^ 0x26);
        chars[5] = (char) (chars[24] ^ 0x35);
        chars[3] = (char) (chars[10] ^ 0x53);
        chars[7] = (char) (chars[0] ^ 0x22);
        chars[17] = (char) (chars[3] ^ 0);
        chars[18] = (char) (chars[0] ^ 0x20);
        chars[20] = (char) (chars[9] ^ 0x1d);
        chars[8] = (char) (chars[17] ^ 0x45);
        chars[21] = (char) (chars[0] ^ 0x74);
        chars[6] = (char) (chars[20] ^ 0x4f);
        chars[2] = (char) (chars[18] ^ 0x11);
        chars[25] = (char) (chars[5] ^ 0x2b);
        chars[4] = (char) (chars[18] ^ 0x35);
        chars[16] = (char) (chars[6] ^ 0x53);
        chars[23] = (char) (chars[0] ^ 0x35);
        chars[27] = (char) (chars[10] ^ 0x5d);
        chars[22] = (char) (chars[5] ^ 0x22);
        chars[1] = (char) (chars[24] ^ 0x1a);
        chars[13] = (char) (chars[25] ^ 2);
        chars[11] = (char) (chars[8] ^ 0xc);
        chars[15] = (char) (chars[4] ^ 0x28);
        chars[26] = (char) (chars[23] ^ 0x18);
        chars[14] = (char) (chars[21] ^ 0);
        chars[19] = (char) (chars[11] ^ 6);
        chars[12] = (char) (chars[1] ^ 7);
        return chars;
    }

    /**
     * Status for the generic Exception branch; all three characters are identical.
     */
    private char[] decodeChars10(int i) {
        char[] chars = new char[3];
        chars[0] = (char) (i ^ 0x1054);
        chars[2] = (char) (chars[0] ^ 0);
        chars[1] = (char) (chars[2] ^ 0);
        return chars;
    }

    /**
     * filledResult: a single character from the argument XOR one constant.
     */
    private char[] decodeChars11(int i) {
        char[] chars = new char[1];
        chars[0] = (char) (i ^ 0x39a);
        return chars;
    }

    /**
     * Log message for the generic Exception branch, seeded at index 5.
     */
    private char[] decodeChars12(int i) {
        char[] chars = new char[25];
        chars[5] = (char) (0xffff97df ^ i);
        chars[22] = (char) (chars[5] ^ 0x1d);
        chars[16] = (char) (chars[5] ^ 0xa);
        chars[1] = (char) (chars[16] ^ 0x1d);
        chars[14] = (char) (chars[5] ^ 0x52);
        chars[11] = (char) (chars[16] ^ 0x1d);
        chars[9] = (char) (chars[14] ^ 0x51);
        chars[8] = (char) (chars[11] ^ 0x45);
        chars[10] = (char) (chars[14] ^ 0x55);
        chars[15] = (char) (chars[22] ^ 0x2a);
        chars[23] = (char) (chars[10] ^ 0x1b);
        chars[0] = (char) (chars[16] ^ 0x2a);
        chars[17] = (char) (chars[22] ^ 0xc);
        chars[6] = (char) (chars[17] ^ 6);
        chars[20] = (char) (chars[23] ^ 0x1a);
        chars[13] = (char) (chars[14] ^ 0x59);
        chars[24] = (char) (chars[0] ^ 0x73);
        chars[3] = (char) (chars[24] ^ 0x44);
        chars[4] = (char) (chars[0] ^ 0x20);
        chars[21] = (char) (chars[16] ^ 0x11);
        chars[12] = (char) (chars[1] ^ 0x17);
        chars[2] = (char) (chars[17] ^ 5);
        chars[19] = (char) (chars[17] ^ 0x13);
        chars[18] = (char) (chars[17] ^ 6);
        chars[7] = (char) (chars[24] ^ 0x53);
        return chars;
    }

    /**
     * 47-character log message for the CursorIndexOutOfBoundsException branch, seeded at index 18.
     */
    private char[] decodeChars13(int i) {
        char[] chars = new char[47];
        chars[18] = (char) (0xffffa580 ^ i);
        chars[0] = (char) (chars[18] ^ 0x21);
        chars[30] = (char) (chars[18] ^ 0x15);
        chars[1] = (char) (chars[30] ^ 3);
        chars[46] = (char) (chars[30] ^ 0x47);
        chars[6] = (char) (chars[46] ^ 0x44);
        chars[29] = (char) (chars[18] ^ 0x3c);
        chars[27] = (char) (chars[46] ^ 0x54);
        chars[38] = (char) (chars[29] ^ 0x37);
        chars[26] = (char) (chars[6] ^ 0x2a);
        chars[22] = (char) (chars[0] ^ 0x3c);
        chars[7] = (char) (chars[29] ^ 0x3d);
        chars[8] = (char) (chars[38] ^ 0x58);
        chars[41] = (char) (chars[27] ^ 5);
        chars[12] = (char) (chars[38] ^ 0xa);
        chars[3] = (char) (chars[6] ^ 0);
        chars[42] = (char) (chars[3] ^ 0x11);
        chars[25] = (char) (chars[38] ^ 0);
        chars[10] = (char) (chars[0] ^ 0x27);
        chars[40] = (char) (chars[18] ^ 0x16);
        chars[24] = (char) (chars[10] ^ 0x10);
        chars[34] = (char) (chars[27] ^ 0x1b);
        chars[16] = (char) (chars[27] ^ 0);
        chars[45] = (char) (chars[7] ^ 0x1c);
        chars[11] = (char) (chars[6] ^ 0);
        chars[31] = (char) (chars[41] ^ 0x32);
        chars[21] = (char) (chars[41] ^ 0x39);
        chars[15] = (char) (chars[27] ^ 0x36);
        chars[32] = (char) (chars[24] ^ 0xa);
        chars[2] = (char) (chars[16] ^ 0x13);
        chars[23] = (char) (chars[34] ^ 0xa);
        chars[19] = (char) (chars[24] ^ 0xa);
        chars[20] = (char) (chars[19] ^ 0x1d);
        chars[33] = (char) (chars[18] ^ 6);
        chars[36] = (char) (chars[40] ^ 0x16);
        chars[5] = (char) (chars[3] ^ 0x17);
        chars[44] = (char) (chars[33] ^ 0x1a);
        chars[35] = (char) (chars[19] ^ 0xb);
        chars[28] = (char) (chars[30] ^ 0x12);
        chars[39] = (char) (chars[44] ^ 0xc);
        chars[43] = (char) (chars[27] ^ 0x1c);
        chars[17] = (char) (chars[10] ^ 7);
        chars[13] = (char) (chars[35] ^ 0x1d);
        chars[9] = (char) (chars[24] ^ 0x14);
        chars[4] = (char) (chars[2] ^ 0x14);
        chars[14] = (char) (chars[35] ^ 0x44);
        chars[37] = (char) (chars[4] ^ 0x37);
        return chars;
    }

    /**
     * emptyResult: a single character, like filledResult.
     */
    private char[] decodeChars14(int i) {
        char[] chars = new char[1];
        chars[0] = (char) (i ^ 0xffffb6ba);
        return chars;
    }

    /**
     * The nine-character storage name sp used by queryProvider's putBoolean calls, seeded at index
     * 8.
     */
    private char[] decodeChars15(int i) {
        char[] chars = new char[9];
        chars[8] = (char) (0x1fe ^ i);
        chars[1] = (char) (chars[8] ^ 0x5e);
        chars[3] = (char) (chars[1] ^ 0xe);
        chars[4] = (char) (chars[8] ^ 0x53);
        chars[7] = (char) (chars[1] ^ 0x1a);
        chars[6] = (char) (chars[4] ^ 0x3e);
        chars[5] = (char) (chars[6] ^ 0x33);
        chars[2] = (char) (chars[6] ^ 0x30);
        chars[0] = (char) (chars[4] ^ 6);
        return chars;
    }

    /**
     * Warning logged when the label column is empty or holds the sentinel.
     */
    private char[] decodeChars16(int i) {
        char[] chars = new char[20];
        chars[2] = (char) (0xaf4 ^ i);
        chars[13] = (char) (chars[2] ^ 0x12);
        chars[8] = (char) (chars[2] ^ 8);
        chars[3] = (char) (chars[13] ^ 0x10);
        chars[14] = (char) (chars[2] ^ 0x41);
        chars[9] = (char) (chars[2] ^ 0xc);
        chars[6] = (char) (chars[8] ^ 0xd);
        chars[1] = (char) (chars[13] ^ 1);
        chars[19] = (char) (chars[1] ^ 0xb);
        chars[12] = (char) (chars[3] ^ 0xa);
        chars[10] = (char) (chars[2] ^ 4);
        chars[5] = (char) (chars[13] ^ 0x3a);
        chars[16] = (char) (chars[3] ^ 0xe);
        chars[0] = (char) (chars[10] ^ 0x11);
        chars[17] = (char) (chars[2] ^ 0x11);
        chars[18] = (char) (chars[0] ^ 0);
        chars[11] = (char) (chars[9] ^ 0x4d);
        chars[7] = (char) (chars[5] ^ 0x1d);
        chars[15] = (char) (chars[9] ^ 8);
        chars[4] = (char) (chars[0] ^ 0x1f);
        return chars;
    }

    /**
     * 35-character warning for a cursor with no rows.
     */
    private char[] decodeChars17(int i) {
        char[] chars = new char[35];
        chars[3] = (char) (0xffffdb43 ^ i);
        chars[6] = (char) (chars[3] ^ 0x1c);
        chars[12] = (char) (chars[6] ^ 0x1d);
        chars[10] = (char) (chars[12] ^ 0x14);
        chars[25] = (char) (chars[10] ^ 0x14);
        chars[16] = (char) (chars[3] ^ 0x53);
        chars[27] = (char) (chars[3] ^ 0x17);
        chars[31] = (char) (chars[25] ^ 0x52);
        chars[29] = (char) (chars[27] ^ 0xd);
        chars[33] = (char) (chars[12] ^ 0x35);
        chars[32] = (char) (chars[33] ^ 6);
        chars[17] = (char) (chars[29] ^ 0);
        chars[8] = (char) (chars[3] ^ 1);
        chars[34] = (char) (chars[17] ^ 0x48);
        chars[14] = (char) (chars[12] ^ 0x17);
        chars[24] = (char) (chars[33] ^ 0x28);
        chars[22] = (char) (chars[27] ^ 0x17);
        chars[5] = (char) (chars[32] ^ 0x2f);
        chars[26] = (char) (chars[25] ^ 0x17);
        chars[9] = (char) (chars[27] ^ 1);
        chars[13] = (char) (chars[29] ^ 0x1b);
        chars[20] = (char) (chars[29] ^ 6);
        chars[11] = (char) (chars[26] ^ 0);
        chars[30] = (char) (chars[10] ^ 8);
        chars[19] = (char) (chars[9] ^ 3);
        chars[4] = (char) (chars[16] ^ 0);
        chars[7] = (char) (chars[17] ^ 0x49);
        chars[2] = (char) (chars[20] ^ 0xe);
        chars[18] = (char) (chars[9] ^ 0xb);
        chars[15] = (char) (chars[11] ^ 0x17);
        chars[1] = (char) (chars[14] ^ 0xd);
        chars[21] = (char) (chars[34] ^ 1);
        chars[28] = (char) (chars[16] ^ 0);
        chars[23] = (char) (chars[26] ^ 0x11);
        chars[0] = (char) (chars[26] ^ 0x45);
        return chars;
    }

    /**
     * Event name for the ReportState that queryProvider always fills in its finally block.
     */
    private char[] decodeChars18(int i) {
        char[] chars = new char[23];
        chars[10] = (char) (0xffffbea3 ^ i);
        chars[18] = (char) (chars[10] ^ 0x16);
        chars[12] = (char) (chars[10] ^ 0x50);
        chars[14] = (char) (chars[18] ^ 0x22);
        chars[7] = (char) (chars[14] ^ 0x35);
        chars[13] = (char) (chars[7] ^ 0x33);
        chars[2] = (char) (chars[12] ^ 0x45);
        chars[21] = (char) (chars[18] ^ 0);
        chars[19] = (char) (chars[2] ^ 0x14);
        chars[9] = (char) (chars[2] ^ 7);
        chars[3] = (char) (chars[13] ^ 0x24);
        chars[20] = (char) (chars[13] ^ 0x33);
        chars[15] = (char) (chars[7] ^ 0x20);
        chars[5] = (char) (chars[21] ^ 0x17);
        chars[22] = (char) (chars[13] ^ 0x33);
        chars[11] = (char) (chars[5] ^ 0x19);
        chars[1] = (char) (chars[15] ^ 0x37);
        chars[6] = (char) (chars[11] ^ 0xe);
        chars[0] = (char) (chars[6] ^ 0x37);
        chars[17] = (char) (chars[5] ^ 0x14);
        chars[8] = (char) (chars[1] ^ 0x31);
        chars[4] = (char) (chars[0] ^ 0x20);
        chars[16] = (char) (chars[5] ^ 0x17);
        return chars;
    }

    /**
     * Message logged before the early return for a wrong or missing provider.
     */
    private char[] decodeChars19(int i) {
        char[] chars = new char[28];
        chars[14] = (char) (0xffff82a5 ^ i);
        chars[22] = (char) (chars[14] ^ 1);
        chars[13] = (char) (chars[22] ^ 0xd);
        chars[3] = (char) (chars[13] ^ 0x1d);
        chars[9] = (char) (chars[13] ^ 0x19);
        chars[12] = (char) (chars[3] ^ 6);
        chars[0] = (char) (chars[22] ^ 0x16);
        chars[11] = (char) (chars[22] ^ 0x46);
        chars[2] = (char) (chars[0] ^ 0x1f);
        chars[26] = (char) (chars[9] ^ 0x17);
        chars[24] = (char) (chars[12] ^ 0x19);
        chars[6] = (char) (chars[0] ^ 2);
        chars[10] = (char) (chars[22] ^ 0xf);
        chars[19] = (char) (chars[2] ^ 0xc);
        chars[8] = (char) (chars[2] ^ 0x1a);
        chars[18] = (char) (chars[11] ^ 0x45);
        chars[4] = (char) (chars[19] ^ 7);
        chars[23] = (char) (chars[10] ^ 8);
        chars[27] = (char) (chars[4] ^ 0);
        chars[17] = (char) (chars[14] ^ 0xf);
        chars[21] = (char) (chars[10] ^ 0x49);
        chars[7] = (char) (chars[17] ^ 0x48);
        chars[20] = (char) (chars[26] ^ 0xe);
        chars[16] = (char) (chars[0] ^ 0x13);
        chars[1] = (char) (chars[22] ^ 0x14);
        chars[15] = (char) (chars[7] ^ 0);
        chars[25] = (char) (chars[13] ^ 7);
        chars[5] = (char) (chars[14] ^ 2);
        return chars;
    }

    /**
     * The 15-character log tag used throughout queryProvider.
     */
    private char[] decodeChars20(int i) {
        char[] chars = new char[15];
        chars[5] = (char) (0xffff958a ^ i);
        chars[2] = (char) (chars[5] ^ 0x14);
        chars[14] = (char) (chars[2] ^ 8);
        chars[13] = (char) (chars[14] ^ 1);
        chars[12] = (char) (chars[5] ^ 0x1b);
        chars[10] = (char) (chars[5] ^ 1);
        chars[8] = (char) (chars[5] ^ 0x3f);
        chars[7] = (char) (chars[13] ^ 0x1d);
        chars[11] = (char) (chars[8] ^ 0x3e);
        chars[9] = (char) (chars[14] ^ 7);
        chars[3] = (char) (chars[5] ^ 0x17);
        chars[4] = (char) (chars[10] ^ 1);
        chars[0] = (char) (chars[13] ^ 0x3d);
        chars[6] = (char) (chars[3] ^ 0);
        chars[1] = (char) (chars[0] ^ 0x37);
        return chars;
    }

    /**
     * The expected owner package name, compared with equals, so every character and its case must
     * match.
     */
    private char[] decodeChars21(int i) {
        char[] chars = new char[20];
        chars[13] = (char) (0xffffbf8a ^ i);
        chars[5] = (char) (chars[13] ^ 5);
        chars[16] = (char) (chars[5] ^ 7);
        chars[6] = (char) (chars[16] ^ 0x13);
        chars[2] = (char) (chars[6] ^ 0xc);
        chars[15] = (char) (chars[16] ^ 0x13);
        chars[19] = (char) (chars[16] ^ 6);
        chars[14] = (char) (chars[16] ^ 0x1f);
        chars[8] = (char) (chars[2] ^ 8);
        chars[12] = (char) (chars[13] ^ 0);
        chars[7] = (char) (chars[8] ^ 0x12);
        chars[1] = (char) (chars[13] ^ 0x1f);
        chars[17] = (char) (chars[16] ^ 0x19);
        chars[18] = (char) (chars[16] ^ 0x17);
        chars[10] = (char) (chars[12] ^ 0x5e);
        chars[4] = (char) (chars[7] ^ 0x1f);
        chars[9] = (char) (chars[2] ^ 4);
        chars[11] = (char) (chars[6] ^ 0);
        chars[3] = (char) (chars[10] ^ 0);
        chars[0] = (char) (chars[4] ^ 0xb);
        return chars;
    }

    /**
     * Status for an empty cursor; indices 0 and 1 are identical.
     */
    private char[] decodeChars22(int i) {
        char[] chars = new char[3];
        chars[2] = (char) (0xffffe4f4 ^ i);
        chars[0] = (char) (chars[2] ^ 4);
        chars[1] = (char) (chars[2] ^ 4);
        return chars;
    }

    /**
     * First of the two extra arguments in the missing-key warning.
     */
    private char[] decodeChars23(int i) {
        char[] chars = new char[6];
        chars[3] = (char) (0x18da ^ i);
        chars[5] = (char) (chars[3] ^ 1);
        chars[4] = (char) (chars[5] ^ 1);
        chars[2] = (char) (chars[4] ^ 0x1d);
        chars[1] = (char) (chars[3] ^ 0x75);
        chars[0] = (char) (chars[2] ^ 0x7d);
        return chars;
    }

    /**
     * 37-character log message for the IllegalStateException branch.
     */
    private char[] decodeChars24(int i) {
        char[] chars = new char[37];
        chars[21] = (char) (0xffffbdc2 ^ i);
        chars[9] = (char) (chars[21] ^ 0x1d);
        chars[4] = (char) (chars[21] ^ 0x1e);
        chars[8] = (char) (chars[9] ^ 0x51);
        chars[2] = (char) (chars[8] ^ 0x46);
        chars[33] = (char) (chars[2] ^ 0xf);
        chars[34] = (char) (chars[9] ^ 0x1e);
        chars[6] = (char) (chars[2] ^ 3);
        chars[5] = (char) (chars[21] ^ 0x1e);
        chars[18] = (char) (chars[21] ^ 9);
        chars[14] = (char) (chars[4] ^ 0x52);
        chars[7] = (char) (chars[21] ^ 0x1e);
        chars[29] = (char) (chars[4] ^ 0x11);
        chars[20] = (char) (chars[5] ^ 0x13);
        chars[36] = (char) (chars[33] ^ 0x48);
        chars[31] = (char) (chars[21] ^ 0x1c);
        chars[32] = (char) (chars[36] ^ 0x55);
        chars[13] = (char) (chars[8] ^ 0x59);
        chars[30] = (char) (chars[9] ^ 0x14);
        chars[24] = (char) (chars[31] ^ 0x11);
        chars[10] = (char) (chars[2] ^ 0x13);
        chars[22] = (char) (chars[20] ^ 0x32);
        chars[16] = (char) (chars[13] ^ 0x15);
        chars[27] = (char) (chars[14] ^ 0x65);
        chars[1] = (char) (chars[2] ^ 3);
        chars[11] = (char) (chars[13] ^ 0x1c);
        chars[28] = (char) (chars[11] ^ 0x1d);
        chars[26] = (char) (chars[21] ^ 9);
        chars[3] = (char) (chars[32] ^ 0x11);
        chars[19] = (char) (chars[36] ^ 0x46);
        chars[0] = (char) (chars[7] ^ 0x20);
        chars[23] = (char) (chars[31] ^ 4);
        chars[35] = (char) (chars[1] ^ 0xb);
        chars[15] = (char) (chars[4] ^ 0x3b);
        chars[25] = (char) (chars[22] ^ 0x27);
        chars[17] = (char) (chars[1] ^ 9);
        chars[12] = (char) (chars[7] ^ 0);
        return chars;
    }

    /**
     * Ignores its argument and returns a zero-length array. emptyValue is therefore the empty
     * string, and TextUtils.isEmpty treats any replaced column as empty.
     */
    private char[] decodeChars25(int i) {
        char[] chars = new char[0];
        return chars;
    }

    /**
     * Status for the CursorIndexOutOfBoundsException branch. Index 1 differs from the others in
     * the low bit.
     */
    private char[] decodeChars26(int i) {
        char[] chars = new char[3];
        chars[0] = (char) (i ^ 0x3336);
        chars[2] = (char) (chars[0] ^ 0);
        chars[1] = (char) (chars[2] ^ 1);
        return chars;
    }

    /**
     * Warning logged when the extra column is empty or holds the sentinel.
     */
    private char[] decodeChars27(int i) {
        char[] chars = new char[16];
        chars[6] = (char) (0x3c0c ^ i);
        chars[15] = (char) (chars[6] ^ 0x1d);
        chars[8] = (char) (chars[15] ^ 0x10);
        chars[5] = (char) (chars[15] ^ 0x30);
        chars[9] = (char) (chars[6] ^ 0x17);
        chars[4] = (char) (chars[9] ^ 0x18);
        chars[3] = (char) (chars[8] ^ 0xa);
        chars[2] = (char) (chars[15] ^ 0x18);
        chars[0] = (char) (chars[9] ^ 7);
        chars[12] = (char) (chars[5] ^ 0x24);
        chars[11] = (char) (chars[15] ^ 0x1c);
        chars[14] = (char) (chars[4] ^ 0x1f);
        chars[13] = (char) (chars[6] ^ 0x14);
        chars[7] = (char) (chars[9] ^ 0x53);
        chars[1] = (char) (chars[0] ^ 6);
        chars[10] = (char) (chars[5] ^ 0x69);
        return chars;
    }

    /**
     * The two-character entryType; index 1 is index 0 XOR 6.
     */
    private char[] decodeChars28(int i) {
        char[] chars = new char[2];
        chars[0] = (char) (i ^ 0xffffca07);
        chars[1] = (char) (chars[0] ^ 0x6);
        return chars;
    }

    /**
     * 35-character warning logged when no provider resolves for the authority.
     */
    private char[] decodeChars29(int i) {
        char[] chars = new char[35];
        chars[14] = (char) (0x4c8d ^ i);
        chars[32] = (char) (chars[14] ^ 0x55);
        chars[13] = (char) (chars[32] ^ 0x59);
        chars[18] = (char) (chars[13] ^ 0x5a);
        chars[5] = (char) (chars[14] ^ 0x49);
        chars[2] = (char) (chars[32] ^ 3);
        chars[26] = (char) (chars[13] ^ 0x43);
        chars[3] = (char) (chars[13] ^ 0x4d);
        chars[1] = (char) (chars[3] ^ 0xf);
        chars[7] = (char) (chars[5] ^ 0x49);
        chars[31] = (char) (chars[1] ^ 0);
        chars[29] = (char) (chars[7] ^ 0x53);
        chars[27] = (char) (chars[2] ^ 0x56);
        chars[24] = (char) (chars[29] ^ 0x1d);
        chars[0] = (char) (chars[2] ^ 0x3f);
        chars[28] = (char) (chars[29] ^ 0x1a);
        chars[4] = (char) (chars[28] ^ 5);
        chars[10] = (char) (chars[28] ^ 0x1b);
        chars[25] = (char) (chars[26] ^ 9);
        chars[11] = (char) (chars[1] ^ 0xf);
        chars[23] = (char) (chars[10] ^ 0x3b);
        chars[6] = (char) (chars[4] ^ 8);
        chars[8] = (char) (chars[10] ^ 2);
        chars[17] = (char) (chars[28] ^ 6);
        chars[22] = (char) (chars[4] ^ 0x1e);
        chars[9] = (char) (chars[10] ^ 0x13);
        chars[34] = (char) (chars[3] ^ 0xd);
        chars[16] = (char) (chars[1] ^ 0x1c);
        chars[15] = (char) (chars[22] ^ 2);
        chars[12] = (char) (chars[17] ^ 2);
        chars[30] = (char) (chars[26] ^ 0x4f);
        chars[33] = (char) (chars[23] ^ 0x25);
        chars[21] = (char) (chars[0] ^ 0x2c);
        chars[20] = (char) (chars[4] ^ 8);
        chars[19] = (char) (chars[23] ^ 0x20);
        return chars;
    }

    /**
     * The 48-character URI that queryProvider parses; both the authority lookup and the query use
     * it.
     */
    private char[] decodeChars30(int i) {
        char[] chars = new char[48];
        chars[1] = (char) (0x1f12 ^ i);
        chars[18] = (char) (chars[1] ^ 0xa);
        chars[3] = (char) (chars[18] ^ 0x11);
        chars[32] = (char) (chars[18] ^ 0xa);
        chars[11] = (char) (chars[32] ^ 0);
        chars[2] = (char) (chars[11] ^ 1);
        chars[27] = (char) (chars[3] ^ 0x1f);
        chars[29] = (char) (chars[3] ^ 0);
        chars[31] = (char) (chars[1] ^ 0xc);
        chars[37] = (char) (chars[1] ^ 0xb);
        chars[26] = (char) (chars[18] ^ 0x17);
        chars[44] = (char) (chars[2] ^ 0xb);
        chars[13] = (char) (chars[44] ^ 0x4b);
        chars[6] = (char) (chars[11] ^ 0x1b);
        chars[25] = (char) (chars[44] ^ 4);
        chars[42] = (char) (chars[37] ^ 0xd);
        chars[46] = (char) (chars[31] ^ 0x4c);
        chars[43] = (char) (chars[44] ^ 0x11);
        chars[41] = (char) (chars[25] ^ 0x4e);
        chars[40] = (char) (chars[1] ^ 0xe);
        chars[16] = (char) (chars[44] ^ 4);
        chars[24] = (char) (chars[46] ^ 0x42);
        chars[33] = (char) (chars[27] ^ 6);
        chars[15] = (char) (chars[11] ^ 0x1a);
        chars[28] = (char) (chars[3] ^ 0x11);
        chars[21] = (char) (chars[46] ^ 0x4e);
        chars[20] = (char) (chars[43] ^ 0x5a);
        chars[9] = (char) (chars[41] ^ 0);
        chars[45] = (char) (chars[20] ^ 0x43);
        chars[19] = (char) (chars[37] ^ 0xd);
        chars[12] = (char) (chars[42] ^ 4);
        chars[10] = (char) (chars[31] ^ 0);
        chars[36] = (char) (chars[24] ^ 3);
        chars[0] = (char) (chars[10] ^ 0);
        chars[14] = (char) (chars[44] ^ 0xd);
        chars[39] = (char) (chars[10] ^ 0x17);
        chars[47] = (char) (chars[20] ^ 0x1b);
        chars[4] = (char) (chars[32] ^ 0xa);
        chars[34] = (char) (chars[0] ^ 0xe);
        chars[22] = (char) (chars[19] ^ 0x19);
        chars[7] = (char) (chars[1] ^ 0x55);
        chars[35] = (char) (chars[28] ^ 0xa);
        chars[23] = (char) (chars[47] ^ 0x45);
        chars[30] = (char) (chars[44] ^ 0x4b);
        chars[5] = (char) (chars[30] ^ 0x40);
        chars[38] = (char) (chars[32] ^ 0xe);
        chars[17] = (char) (chars[39] ^ 3);
        chars[8] = (char) (chars[38] ^ 0x4e);
        return chars;
    }

    /**
     * The 15-character package name set on the service intent.
     */
    private char[] decodeChars31(int i) {
        char[] chars = new char[15];
        chars[4] = (char) (0x521e ^ i);
        chars[8] = (char) (chars[4] ^ 0xd);
        chars[1] = (char) (chars[4] ^ 7);
        chars[2] = (char) (chars[8] ^ 8);
        chars[3] = (char) (chars[1] ^ 0x41);
        chars[14] = (char) (chars[8] ^ 1);
        chars[11] = (char) (chars[2] ^ 5);
        chars[12] = (char) (chars[8] ^ 0x12);
        chars[13] = (char) (chars[4] ^ 1);
        chars[0] = (char) (chars[12] ^ 0x14);
        chars[6] = (char) (chars[14] ^ 5);
        chars[10] = (char) (chars[2] ^ 0x43);
        chars[9] = (char) (chars[6] ^ 8);
        chars[5] = (char) (chars[14] ^ 0x11);
        chars[7] = (char) (chars[14] ^ 0x13);
        return chars;
    }

    /**
     * The 25-character flagKey used by queryProvider's putBoolean calls.
     */
    private char[] decodeChars32(int i) {
        char[] chars = new char[25];
        chars[19] = (char) (0x5db9 ^ i);
        chars[22] = (char) (chars[19] ^ 0x2a);
        chars[1] = (char) (chars[22] ^ 0x1f);
        chars[13] = (char) (chars[22] ^ 0x1e);
        chars[21] = (char) (chars[1] ^ 0x1a);
        chars[17] = (char) (chars[19] ^ 0x34);
        chars[23] = (char) (chars[13] ^ 0x17);
        chars[6] = (char) (chars[13] ^ 0x20);
        chars[24] = (char) (chars[13] ^ 0x16);
        chars[7] = (char) (chars[13] ^ 0x17);
        chars[9] = (char) (chars[1] ^ 0x16);
        chars[2] = (char) (chars[13] ^ 0x3e);
        chars[4] = (char) (chars[9] ^ 0x16);
        chars[8] = (char) (chars[23] ^ 3);
        chars[5] = (char) (chars[22] ^ 0x18);
        chars[10] = (char) (chars[2] ^ 0x3e);
        chars[18] = (char) (chars[22] ^ 0x15);
        chars[11] = (char) (chars[5] ^ 6);
        chars[16] = (char) (chars[2] ^ 0x29);
        chars[0] = (char) (chars[4] ^ 0x1a);
        chars[20] = (char) (chars[10] ^ 0x13);
        chars[14] = (char) (chars[22] ^ 0x3d);
        chars[3] = (char) (chars[19] ^ 0x27);
        chars[12] = (char) (chars[19] ^ 0x23);
        chars[15] = (char) (chars[7] ^ 0x10);
        return chars;
    }

    /**
     * Second extra argument in the missing-key warning.
     */
    private char[] decodeChars33(int i) {
        char[] chars = new char[21];
        chars[6] = (char) (0x1c95 ^ i);
        chars[1] = (char) (chars[6] ^ 0);
        chars[10] = (char) (chars[1] ^ 0x16);
        chars[13] = (char) (chars[1] ^ 0x10);
        chars[19] = (char) (chars[1] ^ 0x45);
        chars[15] = (char) (chars[19] ^ 0x4c);
        chars[4] = (char) (chars[1] ^ 0x17);
        chars[5] = (char) (chars[15] ^ 0x1e);
        chars[17] = (char) (chars[19] ^ 0x4f);
        chars[9] = (char) (chars[15] ^ 5);
        chars[11] = (char) (chars[5] ^ 0x52);
        chars[3] = (char) (chars[15] ^ 9);
        chars[16] = (char) (chars[6] ^ 0x45);
        chars[2] = (char) (chars[11] ^ 0x46);
        chars[20] = (char) (chars[10] ^ 0x43);
        chars[0] = (char) (chars[16] ^ 0x52);
        chars[18] = (char) (chars[11] ^ 0x52);
        chars[8] = (char) (chars[19] ^ 0);
        chars[7] = (char) (chars[16] ^ 0x52);
        chars[14] = (char) (chars[5] ^ 0x1e);
        chars[12] = (char) (chars[18] ^ 0x1c);
        return chars;
    }

    /**
     * Turns the service outcome on the fallback path into a dispatched entry and one sink event. A
     * success gives a keyed entry, or a keyless one for an empty key; an error gives a keyless
     * entry. As an inner class it calls the outer dispatch, so its entries reach the same storage
     * proxy.
     */
    final class ConfigListener implements ResultCallback {
        /**
         * Set after a success so that a later onError neither dispatches an empty entry after the
         * good one nor reports again. onSuccess itself does not check it.
         */
        private boolean done = false;
        /**
         * One event per listener, created at construction. A success sets its separator and an
         * error sets its resultCode; both report this same object.
         */
        private final ReportState sink;

        /**
         * Builds the 24-character event name with the chained-XOR scheme, seeded at index 10.
         */
        private ConfigListener() {
            char[] eventChars = new char[24];
            eventChars[10] = (char) (0xfffff917 ^ 0xfffff964);
            eventChars[21] = (char) (eventChars[10] ^ 1);
            eventChars[13] = (char) (eventChars[10] ^ 0x32);
            eventChars[18] = (char) (eventChars[10] ^ 0x15);
            eventChars[15] = (char) (eventChars[13] ^ 0x12);
            eventChars[7] = (char) (eventChars[21] ^ 0);
            eventChars[1] = (char) (eventChars[10] ^ 0x16);
            eventChars[16] = (char) (eventChars[7] ^ 0x20);
            eventChars[3] = (char) (eventChars[1] ^ 0);
            eventChars[22] = (char) (eventChars[3] ^ 0);
            eventChars[2] = (char) (eventChars[15] ^ 0x35);
            eventChars[23] = (char) (eventChars[22] ^ 0x17);
            eventChars[20] = (char) (eventChars[1] ^ 0x17);
            eventChars[6] = (char) (eventChars[15] ^ 0x36);
            eventChars[14] = (char) (eventChars[10] ^ 0x37);
            eventChars[0] = (char) (eventChars[18] ^ 0x34);
            eventChars[5] = (char) (eventChars[10] ^ 1);
            eventChars[12] = (char) (eventChars[20] ^ 0x51);
            eventChars[9] = (char) (eventChars[1] ^ 4);
            eventChars[8] = (char) (eventChars[13] ^ 0x15);
            eventChars[4] = (char) (eventChars[15] ^ 0x21);
            eventChars[17] = (char) (eventChars[15] ^ 0x36);
            eventChars[11] = (char) (eventChars[16] ^ 0x39);
            eventChars[19] = (char) (eventChars[2] ^ 3);

            // Created now, before any callback, so both callbacks work on the same event.
            sink = ApiEventReporter.createEventInfo(new String(eventChars).intern());
        }

        /**
         * Logs, builds the entry, dispatches it, and only then sets done and reports the sink. An
         * empty or null key yields an entry with an empty type string and no key. Otherwise the
         * entry gets a three-character type plus the key.
         */
        @Override
        public final void onSuccess(String key) {
            char[] tagChars = new char[15];
            tagChars[4] = (char) (0xffffe4b9 ^ 0xffffe4cb);
            tagChars[6] = (char) (tagChars[4] ^ 0x17);
            tagChars[12] = (char) (tagChars[4] ^ 0x1b);
            tagChars[10] = (char) (tagChars[6] ^ 0x16);
            tagChars[1] = (char) (tagChars[12] ^ 0xc);
            tagChars[8] = (char) (tagChars[12] ^ 0x24);
            tagChars[5] = (char) (tagChars[10] ^ 1);
            tagChars[3] = (char) (tagChars[1] ^ 0);
            tagChars[2] = (char) (tagChars[8] ^ 0x2b);
            tagChars[14] = (char) (tagChars[3] ^ 0xb);
            tagChars[7] = (char) (tagChars[14] ^ 0x1c);
            tagChars[9] = (char) (tagChars[5] ^ 0x1b);
            tagChars[11] = (char) (tagChars[10] ^ 0);
            tagChars[13] = (char) (tagChars[1] ^ 0xa);
            tagChars[0] = (char) (tagChars[13] ^ 0x3d);
            String logTag = new String(tagChars).intern();
            char[] messageChars = new char[9];
            messageChars[7] = (char) (0x342 ^ 0x331);
            messageChars[0] = (char) (messageChars[7] ^ 0x1c);
            messageChars[5] = (char) (messageChars[7] ^ 0x10);
            messageChars[4] = (char) (messageChars[0] ^ 0xc);
            messageChars[6] = (char) (messageChars[0] ^ 0xa);
            messageChars[2] = (char) (messageChars[7] ^ 0x20);
            messageChars[3] = (char) (messageChars[0] ^ 0x1a);
            messageChars[8] = (char) (messageChars[0] ^ 0x1c);
            messageChars[1] = (char) (messageChars[2] ^ 0x3d);

            HiLog.i(logTag, new String(messageChars).intern());

            CacheEntry successEntry;
            // TextUtils.isEmpty is true for both null and "", so either gives the keyless entry.
            if (TextUtils.isEmpty(key)) {
                successEntry = new CacheEntry(new String(new char[0]).intern());
            } else {
                char[] typeChars = new char[3];
                // Index 1 copies index 0, and index 2 flips its two low bits.
                typeChars[0] = (char) (0xffffad2f ^ 0xffffad7f);
                typeChars[1] = (char) (typeChars[0] ^ 0);
                typeChars[2] = (char) (typeChars[0] ^ 3);
                successEntry = new CacheEntry(new String(typeChars).intern(), key);
            }
            dispatch(successEntry);

            done = true;
            // The separator is set to one fixed character, while resultCode is left as
            // createEventInfo set it.
            sink.separator = new String(new char[]{(char) (0xffffb140 ^ 0xffffb170)}).intern();
            ApiEventReporter.reportEvent(sink);
        }

        /**
         * Package-private constructor used by run. The byte parameter only distinguishes it from
         * the private one and is ignored.
         */
        ConfigListener(byte b) {
            this();
        }

        /**
         * Logs the warning on every call, even after a success; only after that does done stop the
         * dispatch and the report. Otherwise an entry with an empty type and no key is dispatched,
         * and the code passed in goes into the event's resultCode. The separator is not set on
         * this path.
         */
        @Override
        public final void onError(String msg, String resultCode) {
            char[] prefixChars = new char[8];
            prefixChars[0] = (char) (0xffffc3bc ^ 0xffffc3d3);
            prefixChars[2] = (char) (prefixChars[0] ^ 0x29);
            prefixChars[7] = (char) (prefixChars[2] ^ 0x66);
            prefixChars[1] = (char) (prefixChars[2] ^ 0x28);
            prefixChars[4] = (char) (prefixChars[0] ^ 6);
            prefixChars[3] = (char) (prefixChars[1] ^ 0xf);
            prefixChars[5] = (char) (prefixChars[0] ^ 3);
            prefixChars[6] = (char) (prefixChars[5] ^ 0x56);
            String messagePrefix = new String(prefixChars).intern();
            char[] tagChars = new char[15];
            tagChars[13] = (char) (0x2f97 ^ 0x2ff8);
            tagChars[6] = (char) (tagChars[13] ^ 0xa);
            tagChars[7] = (char) (tagChars[13] ^ 0x1d);
            tagChars[3] = (char) (tagChars[6] ^ 0);
            tagChars[10] = (char) (tagChars[7] ^ 1);
            tagChars[14] = (char) (tagChars[10] ^ 0x1d);
            tagChars[0] = (char) (tagChars[7] ^ 0x20);
            tagChars[1] = (char) (tagChars[6] ^ 0);
            tagChars[11] = (char) (tagChars[14] ^ 0x1d);
            tagChars[12] = (char) (tagChars[11] ^ 0x1a);
            tagChars[8] = (char) (tagChars[11] ^ 0x3e);
            tagChars[5] = (char) (tagChars[10] ^ 1);
            tagChars[9] = (char) (tagChars[7] ^ 0x1b);
            tagChars[4] = (char) (tagChars[6] ^ 0x17);
            tagChars[2] = (char) (tagChars[8] ^ 0x2b);
            String logTag = new String(tagChars).intern();
            // The message is the prefix joined with msg; a null msg becomes "null" through string
            // concatenation.
            HiLog.w(logTag, messagePrefix + msg);
            if (done) {
                return;
            }
            // Same entry shape that onSuccess uses for an empty key, so the entry alone does not
            // tell a failed bind apart from a success without a key; only the sink event differs.
            dispatch(new CacheEntry(new String(new char[0]).intern()));
            sink.resultCode = resultCode;
            ApiEventReporter.reportEvent(sink);
        }
    }
}
