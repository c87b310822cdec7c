/*
 * Wraps an ad view so that its lifecycle callbacks are also reported as tracking events to the
 * collector singleton. Every constructor installs an internal delegate on the superclass. That
 * delegate records events, then forwards each callback to whatever delegate the app set through
 * setDelegate. A redirect task calls onSuccess with an ad request URL, which encodes the request
 * parameters and loads the ad on the UI thread. processTag reads site, page and page-URL
 * identifiers out of the returned HTML into fields, and those fields feed the attribute map sent
 * with each event. The eventSent flag is set by an error and cleared by a successful processTag,
 * and while it is set the URL-open event is skipped.
 */
package com.ralnoro.mkt.mobile.sdk.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;

import com.ralnoro.ia.android.sdk.AbstractAd;
import com.ralnoro.ia.android.sdk.Ad;
import com.ralnoro.ia.android.sdk.AdDelegate;
import com.ralnoro.ia.android.sdk.AdRequest;
import com.ralnoro.ia.android.sdk.InterstitialWebActivity;
import com.ralnoro.ia.android.sdk.TagProcessResult;
import com.ralnoro.mkt.mobile.sdk.SASCollector;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesException;
import com.ralnoro.mkt.mobile.sdk.tasks.AdRequestRedirectTask;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Ad view that also acts as the result handler of a redirect task. Failures from that task arrive
 * in onError(MidtierServicesException) and the resolved URL arrives in onSuccess(String).
 */
public class SASCollectorAd extends Ad implements AdRequestRedirectTask.ResultHandler {

    /**
     * Log tag passed to every SLog call in this class and to reportError.
     */
    private final String tag12 = SASCollectorAd.class.getSimpleName();
    /**
     * Starts true and becomes true only when setVisibility receives View.VISIBLE, so INVISIBLE and
     * GONE both store false.
     */
    private boolean visible = true;
    /**
     * Starts true and follows the window visibility reported to onWindowVisibilityChanged, with
     * only View.VISIBLE counting as visible.
     */
    private boolean windowVisible = true;
    /**
     * Included in every attribute map and appended to the verbose callback logs. While it is null,
     * the attribute value is the empty string.
     */
    private String placementId = null;
    /**
     * Set by processTag from the parsed HTML. processTag reports success only when both this and
     * pageId end up non-empty.
     */
    private String siteId = null;
    private String pageId = null;
    /**
     * Optional for processTag's success. The attribute map includes it only when it is non-empty.
     */
    private String pageUrl = null;
    /**
     * Request parameters for the next ad load. onSuccess overwrites each value in place with its
     * encoded form, and a null map means the request is built without parameters.
     */
    private Map<String, String> requestParams = null;

    /**
     * Delegate actually registered with the superclass. It is created once per instance in
     * setupIADelegate and is never replaced.
     */
    private AdDelegate internalDelegate = null;
    /**
     * Delegate supplied by the app through setDelegate. Each internal callback checks it for null
     * before forwarding.
     */
    private AdDelegate userDelegate = null;

    /**
     * Shared by all instances for the life of the process. It is null until the first constructor
     * checks whether the interstitial activity is declared, and then holds the result so later
     * instances skip the package lookup and the warning.
     */
    private static Boolean interstitialActivityFound;
    /**
     * Set true by the internal onError and reset to false only when processTag succeeds. While it
     * is true, onOpenUrl sends no tracking event.
     */
    private boolean eventSent = false;

    /**
     * Each constructor runs the superclass setup first and only then installs the internal
     * delegate. This way super.setDelegate acts on an initialized view.
     */
    public SASCollectorAd(Context context) {
        super(context);
        setupIADelegate(context);
    }

    /**
     * Inflation constructor used when the view is declared in a layout. It wires the same internal
     * delegate as the other constructors.
     */
    public SASCollectorAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupIADelegate(context);
    }

    /**
     * Styled inflation constructor. It has the same delegate setup as the other constructors.
     */
    public SASCollectorAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupIADelegate(context);
    }

    /**
     * Builds a new HashMap on every call, so each event gets its own map and callers may add keys
     * without touching another event's attributes. The placement, page and site keys are always
     * present, and a null field becomes the empty string through Objects.toString. The page URL
     * key is added only when pageUrl is non-empty.
     */
    private Map<String, String> getEventAttributes() {
        Map<String, String> eventAttributes = new HashMap<String, String>(3);
        char[] placementIdKey = new char[7];
        // Each character is computed from a seed or from a character set earlier. All slots must
        // be filled before the String is created, and changing any constant or the order of these
        // assignments changes the key the collector receives.
        placementIdKey[2] = (char) (0xffff9596 ^ 0xffff95f9);
        placementIdKey[4] = (char) (placementIdKey[2] ^ 0x30);
        placementIdKey[3] = (char) (placementIdKey[2] ^ 0x1b);
        placementIdKey[0] = (char) (placementIdKey[2] ^ 0x1c);
        placementIdKey[5] = (char) (placementIdKey[4] ^ 0x36);
        placementIdKey[6] = (char) (placementIdKey[2] ^ 0xb);
        placementIdKey[1] = (char) (placementIdKey[4] ^ 0x2f);
        // Objects.toString(placementId, "") turns an unset placement into an empty value instead
        // of a null map entry.
        eventAttributes.put(new String(placementIdKey).intern(), Objects.toString(placementId, ""));
        char[] pageIdKey = new char[7];
        pageIdKey[4] = (char) (0x2b49 ^ 0x2b16);
        pageIdKey[5] = (char) (pageIdKey[4] ^ 0x36);
        pageIdKey[6] = (char) (pageIdKey[5] ^ 0xd);
        pageIdKey[1] = (char) (pageIdKey[5] ^ 8);
        pageIdKey[2] = (char) (pageIdKey[5] ^ 0x1a);
        pageIdKey[3] = (char) (pageIdKey[1] ^ 0xa);
        pageIdKey[0] = (char) (pageIdKey[1] ^ 0x15);
        eventAttributes.put(new String(pageIdKey).intern(), Objects.toString(pageId, ""));
        char[] siteIdKey = new char[11];
        siteIdKey[10] = (char) (0x5a5a ^ 0x5a3e);
        siteIdKey[3] = (char) (siteIdKey[10] ^ 5);
        siteIdKey[6] = (char) (siteIdKey[3] ^ 0x17);
        siteIdKey[4] = (char) (siteIdKey[3] ^ 0x15);
        siteIdKey[1] = (char) (siteIdKey[10] ^ 0x16);
        siteIdKey[2] = (char) (siteIdKey[3] ^ 4);
        siteIdKey[7] = (char) (siteIdKey[3] ^ 4);
        siteIdKey[9] = (char) (siteIdKey[4] ^ 0x1d);
        siteIdKey[0] = (char) (siteIdKey[10] ^ 7);
        siteIdKey[8] = (char) (siteIdKey[3] ^ 0x3e);
        siteIdKey[5] = (char) (siteIdKey[3] ^ 8);
        eventAttributes.put(new String(siteIdKey).intern(), Objects.toString(siteId, ""));
        // Unlike the three keys above, this key is omitted entirely for a null or empty page URL
        // rather than sent with an empty value.
        if (pageUrl != null && !pageUrl.isEmpty()) {
            char[] pageUrlKey = new char[9];
            pageUrlKey[5] = (char) (0xffffe270 ^ 0xffffe202);
            pageUrlKey[4] = (char) (pageUrlKey[5] ^ 0x15);
            pageUrlKey[7] = (char) (pageUrlKey[5] ^ 7);
            pageUrlKey[2] = (char) (pageUrlKey[5] ^ 0x11);
            pageUrlKey[6] = (char) (pageUrlKey[4] ^ 8);
            pageUrlKey[1] = (char) (pageUrlKey[5] ^ 0x17);
            pageUrlKey[3] = (char) (pageUrlKey[6] ^ 0x30);
            pageUrlKey[0] = (char) (pageUrlKey[2] ^ 0x11);
            pageUrlKey[8] = (char) (pageUrlKey[0] ^ 2);
            eventAttributes.put(new String(pageUrlKey).intern(), pageUrl);
        }
        return eventAttributes;
    }

    /**
     * Hands the event straight to the collector singleton. The attribute map may be null, and the
     * expand event passes null.
     */
    private void dispatchEvent(String eventType, Map<String, String> eventAttributes) {
        SASCollector collector = SASCollector.getInstance();
        collector.trackEvent(eventType, eventAttributes);
    }

    /**
     * Decides once per process whether interstitial content can open in the in-app activity. It
     * then builds the delegate that tracks events and forwards callbacks, and registers that
     * delegate with the superclass.
     */
    private void setupIADelegate(Context context) {
        // The lookup runs only while the shared flag is still null. After the first constructor,
        // every instance reuses the cached answer.
        if (interstitialActivityFound == null) {
            try {
                ComponentName cn = new ComponentName(context, InterstitialWebActivity.class);
                // getActivityInfo throws NameNotFoundException when the activity is not declared
                // in the app manifest. Reaching the next line therefore means it is available.
                context.getPackageManager().getActivityInfo(cn, 0);
                interstitialActivityFound = true;
            } catch (PackageManager.NameNotFoundException e) {
                char[] warning = new char[78];
                warning[70] = (char) (0xffffe593 ^ 0xffffe5e7);
                warning[10] = (char) (warning[70] ^ 0x1d);
                warning[48] = (char) (warning[10] ^ 7);
                warning[24] = (char) (warning[48] ^ 0x1c);
                warning[23] = (char) (warning[24] ^ 0x17);
                warning[49] = (char) (warning[24] ^ 0x13);
                warning[63] = (char) (warning[49] ^ 0x41);
                warning[68] = (char) (warning[49] ^ 0xa);
                warning[50] = (char) (warning[68] ^ 7);
                warning[53] = (char) (warning[70] ^ 6);
                warning[5] = (char) (warning[53] ^ 4);
                warning[58] = (char) (warning[50] ^ 0x1e);
                warning[67] = (char) (warning[48] ^ 0xd);
                warning[14] = (char) (warning[63] ^ 0x4f);
                warning[73] = (char) (warning[67] ^ 0xc);
                warning[0] = (char) (warning[24] ^ 0x52);
                warning[64] = (char) (warning[73] ^ 0xc);
                warning[74] = (char) (warning[14] ^ 0x1a);
                warning[39] = (char) (warning[48] ^ 0x4e);
                warning[17] = (char) (warning[39] ^ 0x52);
                warning[7] = (char) (warning[23] ^ 0x11);
                warning[59] = (char) (warning[23] ^ 0x45);
                warning[13] = (char) (warning[49] ^ 0xf);
                warning[3] = (char) (warning[17] ^ 6);
                warning[51] = (char) (warning[39] ^ 0);
                warning[31] = (char) (warning[59] ^ 0x46);
                warning[32] = (char) (warning[50] ^ 0xd);
                warning[77] = (char) (warning[74] ^ 0x5b);
                warning[30] = (char) (warning[67] ^ 6);
                warning[28] = (char) (warning[5] ^ 0x56);
                warning[40] = (char) (warning[7] ^ 0);
                warning[20] = (char) (warning[7] ^ 0x1d);
                warning[22] = (char) (warning[74] ^ 1);
                warning[62] = (char) (warning[59] ^ 0x52);
                warning[26] = (char) (warning[53] ^ 0x16);
                warning[55] = (char) (warning[24] ^ 5);
                warning[35] = (char) (warning[32] ^ 0x15);
                warning[6] = (char) (warning[32] ^ 8);
                warning[19] = (char) (warning[70] ^ 0x13);
                warning[18] = (char) (warning[62] ^ 0x17);
                warning[43] = (char) (warning[28] ^ 0x45);
                warning[8] = (char) (warning[64] ^ 0x1a);
                warning[36] = (char) (warning[73] ^ 6);
                warning[38] = (char) (warning[50] ^ 0xb);
                warning[69] = (char) (warning[43] ^ 0x45);
                warning[56] = (char) (warning[43] ^ 0x16);
                warning[12] = (char) (warning[43] ^ 0x45);
                warning[44] = (char) (warning[70] ^ 0xc);
                warning[16] = (char) (warning[6] ^ 0x49);
                warning[65] = (char) (warning[20] ^ 5);
                warning[29] = (char) (warning[43] ^ 1);
                warning[4] = (char) (warning[69] ^ 0x49);
                warning[46] = (char) (warning[73] ^ 0xa);
                warning[34] = (char) (warning[64] ^ 0xf);
                warning[1] = (char) (warning[13] ^ 0xf);
                warning[15] = (char) (warning[64] ^ 0x17);
                warning[41] = (char) (warning[50] ^ 3);
                warning[76] = (char) (warning[8] ^ 0x11);
                warning[66] = (char) (warning[1] ^ 8);
                warning[60] = (char) (warning[55] ^ 0x11);
                warning[27] = (char) (warning[77] ^ 2);
                warning[33] = (char) (warning[38] ^ 0x12);
                warning[75] = (char) (warning[16] ^ 0x47);
                warning[47] = (char) (warning[29] ^ 0x16);
                warning[72] = (char) (warning[19] ^ 0x15);
                warning[37] = (char) (warning[44] ^ 0x16);
                warning[45] = (char) (warning[5] ^ 2);
                warning[25] = (char) (warning[41] ^ 0xa);
                warning[9] = (char) (warning[68] ^ 0x4b);
                warning[21] = (char) (warning[17] ^ 1);
                warning[71] = (char) (warning[21] ^ 0x1b);
                warning[42] = (char) (warning[18] ^ 0x45);
                warning[57] = (char) (warning[45] ^ 0x11);
                warning[54] = (char) (warning[57] ^ 0xa);
                warning[2] = (char) (warning[68] ^ 8);
                warning[52] = (char) (warning[53] ^ 0x10);
                warning[61] = (char) (warning[73] ^ 0);
                warning[11] = (char) (warning[5] ^ 5);
                // The warning text starts with the activity's simple class name, followed by the
                // message assembled above.
                SLog.warn(tag12, InterstitialWebActivity.class.getSimpleName() + new String(warning).intern());
                // Caching false means later instances neither repeat the lookup nor log the
                // warning again.
                interstitialActivityFound = false;
            }
        }

        // By this point the flag is always non-null, so unboxing it is valid. Ad actions open in
        // the external browser exactly when the interstitial activity was not found.
        setActionInBrowser(!interstitialActivityFound);

        // The void callbacks notify the app delegate first and then run AdDelegate's own default
        // behaviour. The boolean callbacks ask that default first and consult the app delegate
        // only when the default returned true, so the app delegate can veto but never override a
        // false. For example, if the default returns false the result is false; if the default
        // returns true and the app delegate returns false, the result is false.
        internalDelegate = new AdDelegate() {
            @Override
            public void onReady(AbstractAd ad) {
                if (userDelegate != null) {
                    userDelegate.onReady(ad);
                }
                // Inside this anonymous class, super refers to AdDelegate's implementation, not to
                // the view's superclass.
                super.onReady(ad);
            }

            @Override
            public void onClose(AbstractAd ad) {
                if (userDelegate != null) {
                    userDelegate.onClose(ad);
                }
                super.onClose(ad);
            }

            @Override
            public void onExpand(AbstractAd ad) {
                // The verbose log is the assembled text followed by the placement id, which prints
                // as "null" when unset.
                char[] logText = new char[19];
                logText[0] = (char) (0x7272 ^ 0x7236);
                logText[3] = (char) (logText[0] ^ 0x25);
                logText[15] = (char) (logText[0] ^ 0x21);
                logText[7] = (char) (logText[15] ^ 0x45);
                logText[14] = (char) (logText[7] ^ 0x44);
                logText[2] = (char) (logText[3] ^ 7);
                logText[8] = (char) (logText[3] ^ 0x20);
                logText[10] = (char) (logText[3] ^ 0x41);
                logText[13] = (char) (logText[0] ^ 0x25);
                logText[9] = (char) (logText[14] ^ 0);
                logText[12] = (char) (logText[8] ^ 0x2e);
                logText[6] = (char) (logText[10] ^ 0x54);
                logText[1] = (char) (logText[3] ^ 4);
                logText[4] = (char) (logText[8] ^ 0x34);
                logText[18] = (char) (logText[14] ^ 0x44);
                logText[17] = (char) (logText[0] ^ 0x7e);
                logText[16] = (char) (logText[12] ^ 0xb);
                logText[11] = (char) (logText[10] ^ 0x4c);
                logText[5] = (char) (logText[2] ^ 0xa);
                SLog.verbose(tag12, new String(logText).intern() + placementId);
                // The expand event type is assembled here and dispatched with a null attribute
                // map, unlike the error, success and URL-open events.
                char[] eventType = new char[22];
                eventType[12] = (char) (0xffff941b ^ 0xffff9444);
                eventType[3] = (char) (eventType[12] ^ 0x2b);
                eventType[2] = (char) (eventType[12] ^ 0x30);
                eventType[19] = (char) (eventType[2] ^ 0x1d);
                eventType[11] = (char) (eventType[2] ^ 0x1b);
                eventType[21] = (char) (eventType[2] ^ 0xb);
                eventType[13] = (char) (eventType[2] ^ 0xb);
                eventType[10] = (char) (eventType[11] ^ 0x18);
                eventType[0] = (char) (eventType[10] ^ 0x1f);
                eventType[14] = (char) (eventType[0] ^ 0x16);
                eventType[9] = (char) (eventType[3] ^ 1);
                eventType[6] = (char) (eventType[13] ^ 1);
                eventType[1] = (char) (eventType[10] ^ 0x1c);
                eventType[18] = (char) (eventType[6] ^ 0);
                eventType[7] = (char) (eventType[3] ^ 0x12);
                eventType[20] = (char) (eventType[6] ^ 0);
                eventType[16] = (char) (eventType[0] ^ 0x1a);
                eventType[4] = (char) (eventType[0] ^ 0x2c);
                eventType[17] = (char) (eventType[12] ^ 0x29);
                eventType[15] = (char) (eventType[20] ^ 9);
                eventType[5] = (char) (eventType[3] ^ 0x10);
                eventType[8] = (char) (eventType[3] ^ 0x15);
                dispatchEvent(new String(eventType).intern(), null);
                if (userDelegate != null) {
                    // The app delegate is notified only after the tracking event has been handed
                    // to the collector.
                    userDelegate.onExpand(ad);
                }
                super.onExpand(ad);
            }

            @Override
            public void onResize(AbstractAd ad) {
                if (userDelegate != null) {
                    userDelegate.onResize(ad);
                }
                super.onResize(ad);
            }

            @Override
            public void onError(AbstractAd ad, int code, String message, String webviewError) {
                // The error path first logs with the placement id. It then marks the error so that
                // onOpenUrl stops tracking, and builds the attribute map with an error entry
                // before dispatching.
                char[] logText = new char[16];
                logText[11] = (char) (0xffff93bf ^ 0xffff93d3);
                logText[9] = (char) (logText[11] ^ 0xd);
                logText[14] = (char) (logText[11] ^ 0x56);
                logText[3] = (char) (logText[9] ^ 0x2d);
                logText[7] = (char) (logText[14] ^ 0x1a);
                logText[12] = (char) (logText[9] ^ 4);
                logText[10] = (char) (logText[11] ^ 5);
                logText[15] = (char) (logText[9] ^ 0x41);
                logText[5] = (char) (logText[7] ^ 0x41);
                logText[13] = (char) (logText[5] ^ 5);
                logText[0] = (char) (logText[12] ^ 0x24);
                logText[2] = (char) (logText[11] ^ 0x4c);
                logText[4] = (char) (logText[3] ^ 0x23);
                logText[6] = (char) (logText[5] ^ 5);
                logText[1] = (char) (logText[14] ^ 0x5e);
                logText[8] = (char) (logText[5] ^ 7);
                SLog.verbose(tag12, new String(logText).intern() + placementId);
                // The flag is set before anything else can fail, so later URL opens stay untracked
                // until processTag succeeds again.
                eventSent = true;
                // The attribute map starts from the shared placement, page and site entries, and
                // the error entry is added to it below.
                Map<String, String> eventAttributes = getEventAttributes();
                char[] errorKey = new char[9];
                errorKey[0] = (char) (0x6d4f ^ 0x6d2a);
                errorKey[2] = (char) (errorKey[0] ^ 0x17);
                errorKey[5] = (char) (errorKey[2] ^ 0x31);
                errorKey[7] = (char) (errorKey[0] ^ 1);
                errorKey[1] = (char) (errorKey[7] ^ 0x16);
                errorKey[6] = (char) (errorKey[2] ^ 0x1d);
                errorKey[8] = (char) (errorKey[0] ^ 0);
                errorKey[3] = (char) (errorKey[1] ^ 0x1d);
                errorKey[4] = (char) (errorKey[8] ^ 0x17);
                // The string built here is used as the map key under which every branch below
                // stores the error description.
                String errorMessage = new String(errorKey).intern();

                // Known error messages, each mapped to its own description below
                char[] codeZeroMessage = new char[13];
                codeZeroMessage[2] = (char) (0xfffffd47 ^ 0xfffffd0f);
                codeZeroMessage[3] = (char) (codeZeroMessage[2] ^ 0x3c);
                codeZeroMessage[8] = (char) (codeZeroMessage[2] ^ 0x26);
                codeZeroMessage[5] = (char) (codeZeroMessage[2] ^ 0x24);
                codeZeroMessage[11] = (char) (codeZeroMessage[3] ^ 0x1a);
                codeZeroMessage[7] = (char) (codeZeroMessage[11] ^ 1);
                codeZeroMessage[0] = (char) (codeZeroMessage[3] ^ 0x1a);
                codeZeroMessage[12] = (char) (codeZeroMessage[5] ^ 0x18);
                codeZeroMessage[4] = (char) (codeZeroMessage[11] ^ 3);
                codeZeroMessage[1] = (char) (codeZeroMessage[4] ^ 2);
                codeZeroMessage[10] = (char) (codeZeroMessage[1] ^ 0xa);
                codeZeroMessage[9] = (char) (codeZeroMessage[4] ^ 0x19);
                codeZeroMessage[6] = (char) (codeZeroMessage[10] ^ 0x26);
                char[] codeTwoMessage = new char[14];
                codeTwoMessage[1] = (char) (0x59d3 ^ 0x59bc);
                codeTwoMessage[2] = (char) (codeTwoMessage[1] ^ 0x2a);
                codeTwoMessage[3] = (char) (codeTwoMessage[2] ^ 0x3d);
                codeTwoMessage[7] = (char) (codeTwoMessage[2] ^ 0x31);
                codeTwoMessage[11] = (char) (codeTwoMessage[7] ^ 0x15);
                codeTwoMessage[9] = (char) (codeTwoMessage[11] ^ 5);
                codeTwoMessage[8] = (char) (codeTwoMessage[11] ^ 4);
                codeTwoMessage[6] = (char) (codeTwoMessage[3] ^ 0x1b);
                codeTwoMessage[13] = (char) (codeTwoMessage[1] ^ 0x1c);
                codeTwoMessage[4] = (char) (codeTwoMessage[7] ^ 4);
                codeTwoMessage[5] = (char) (codeTwoMessage[6] ^ 6);
                codeTwoMessage[10] = (char) (codeTwoMessage[5] ^ 0x31);
                codeTwoMessage[0] = (char) (codeTwoMessage[7] ^ 0x1a);
                codeTwoMessage[12] = (char) (codeTwoMessage[5] ^ 2);
                char[] codeThreeMessage = new char[19];
                codeThreeMessage[7] = (char) (0x4e38 ^ 0x4e68);
                codeThreeMessage[18] = (char) (codeThreeMessage[7] ^ 0x35);
                codeThreeMessage[17] = (char) (codeThreeMessage[7] ^ 0x22);
                codeThreeMessage[12] = (char) (codeThreeMessage[7] ^ 0x16);
                codeThreeMessage[4] = (char) (codeThreeMessage[18] ^ 0);
                codeThreeMessage[10] = (char) (codeThreeMessage[17] ^ 1);
                codeThreeMessage[9] = (char) (codeThreeMessage[7] ^ 0x22);
                codeThreeMessage[8] = (char) (codeThreeMessage[12] ^ 0x27);
                codeThreeMessage[5] = (char) (codeThreeMessage[10] ^ 0x1d);
                codeThreeMessage[11] = (char) (codeThreeMessage[4] ^ 0);
                codeThreeMessage[14] = (char) (codeThreeMessage[4] ^ 0xc);
                codeThreeMessage[16] = (char) (codeThreeMessage[4] ^ 0x10);
                codeThreeMessage[6] = (char) (codeThreeMessage[12] ^ 0x32);
                codeThreeMessage[13] = (char) (codeThreeMessage[8] ^ 0);
                codeThreeMessage[0] = (char) (codeThreeMessage[7] ^ 0x33);
                codeThreeMessage[2] = (char) (codeThreeMessage[18] ^ 0xb);
                codeThreeMessage[3] = (char) (codeThreeMessage[11] ^ 0x11);
                codeThreeMessage[1] = (char) (codeThreeMessage[5] ^ 1);
                codeThreeMessage[15] = (char) (codeThreeMessage[0] ^ 0xf);

                // A known description is chosen only when both the numeric code and the exact
                // message text match. A null message never matches and falls through to the
                // generic value, and so does a matching code with a different message, such as
                // code 0 with any other text.
                if (code == 0 && (message != null && message.equals(new String(codeZeroMessage).intern()))) {
                    char[] description = new char[15];
                    description[12] = (char) (0x3528 ^ 0x354d);
                    description[14] = (char) (description[12] ^ 0x11);
                    description[5] = (char) (description[14] ^ 0x39);
                    description[3] = (char) (description[14] ^ 0x3c);
                    description[6] = (char) (description[3] ^ 4);
                    description[9] = (char) (description[12] ^ 0xa);
                    description[1] = (char) (description[5] ^ 0x22);
                    description[4] = (char) (description[3] ^ 0x1c);
                    description[0] = (char) (description[5] ^ 3);
                    description[7] = (char) (description[4] ^ 0x74);
                    description[10] = (char) (description[1] ^ 1);
                    description[8] = (char) (description[7] ^ 0x43);
                    description[13] = (char) (description[14] ^ 0x1a);
                    description[11] = (char) (description[3] ^ 0x3c);
                    description[2] = (char) (description[4] ^ 0x74);
                    eventAttributes.put(errorMessage, new String(description).intern());
                } else if (code == 2 && (message != null && message.equals(new String(codeTwoMessage).intern()))) {
                    char[] description = new char[29];
                    description[25] = (char) (0x3939 ^ 0x3952);
                    description[28] = (char) (description[25] ^ 0xf);
                    description[17] = (char) (description[28] ^ 0);
                    description[24] = (char) (description[17] ^ 0x17);
                    description[16] = (char) (description[28] ^ 0xa);
                    description[23] = (char) (description[25] ^ 0xa);
                    description[18] = (char) (description[28] ^ 0x4b);
                    description[9] = (char) (description[25] ^ 0x1d);
                    description[4] = (char) (description[18] ^ 0x5d);
                    description[2] = (char) (description[9] ^ 0x56);
                    description[22] = (char) (description[17] ^ 0x10);
                    description[19] = (char) (description[23] ^ 0xe);
                    description[12] = (char) (description[17] ^ 0xd);
                    description[0] = (char) (description[17] ^ 0xa);
                    description[1] = (char) (description[24] ^ 0x1c);
                    description[3] = (char) (description[4] ^ 0x11);
                    description[15] = (char) (description[22] ^ 0x15);
                    description[5] = (char) (description[4] ^ 0x17);
                    description[7] = (char) (description[19] ^ 0x1b);
                    description[11] = (char) (description[9] ^ 0x29);
                    description[27] = (char) (description[3] ^ 0xa);
                    description[21] = (char) (description[25] ^ 0x4b);
                    description[10] = (char) (description[2] ^ 0x45);
                    description[6] = (char) (description[15] ^ 0);
                    description[14] = (char) (description[5] ^ 0x45);
                    description[13] = (char) (description[2] ^ 0x44);
                    description[26] = (char) (description[13] ^ 0x3b);
                    description[20] = (char) (description[14] ^ 0x52);
                    description[8] = (char) (description[14] ^ 0x49);
                    eventAttributes.put(errorMessage, new String(description).intern());
                } else if (code == 3 && (message != null && message.equals(new String(codeThreeMessage).intern()))) {
                    char[] description = new char[26];
                    description[21] = (char) (0xffffe1ad ^ 0xffffe18d);
                    description[14] = (char) (description[21] ^ 0x49);
                    description[25] = (char) (description[21] ^ 0x53);
                    description[17] = (char) (description[14] ^ 8);
                    description[24] = (char) (description[14] ^ 0xe);
                    description[1] = (char) (description[14] ^ 0x1d);
                    description[19] = (char) (description[17] ^ 8);
                    description[22] = (char) (description[24] ^ 0x13);
                    description[9] = (char) (description[17] ^ 0);
                    description[13] = (char) (description[14] ^ 0x49);
                    description[3] = (char) (description[19] ^ 5);
                    description[6] = (char) (description[14] ^ 6);
                    description[12] = (char) (description[19] ^ 0x1a);
                    description[23] = (char) (description[6] ^ 0xe);
                    description[4] = (char) (description[21] ^ 0);
                    description[0] = (char) (description[23] ^ 0x29);
                    description[11] = (char) (description[13] ^ 0x4e);
                    description[15] = (char) (description[14] ^ 7);
                    description[2] = (char) (description[23] ^ 0xc);
                    description[5] = (char) (description[25] ^ 0x10);
                    description[10] = (char) (description[12] ^ 0x1a);
                    description[7] = (char) (description[3] ^ 2);
                    description[18] = (char) (description[23] ^ 0xd);
                    description[8] = (char) (description[25] ^ 7);
                    description[20] = (char) (description[6] ^ 0xb);
                    description[16] = (char) (description[19] ^ 0x1f);
                    eventAttributes.put(errorMessage, new String(description).intern());
                } else {
                    String value;
                    if (message != null && !message.isEmpty()) {
                        char[] separator = new char[2];
                        separator[0] = (char) (0xffff8c03 ^ 0xffff8c39);
                        separator[1] = (char) (separator[0] ^ 0x1a);
                        // String concatenation converts the int code to its decimal text first, so
                        // code 7 with message "x" yields "7", then the separator, then "x".
                        value = code + new String(separator).intern() + message;
                    } else {
                        value = "" + code;
                    }
                    eventAttributes.put(errorMessage, value);
                }

                char[] eventType = new char[11];
                eventType[9] = (char) (0x65a ^ 0x63f);
                eventType[4] = (char) (eventType[9] ^ 0x3a);
                eventType[3] = (char) (eventType[9] ^ 0x11);
                eventType[0] = (char) (eventType[3] ^ 7);
                eventType[5] = (char) (eventType[4] ^ 0x39);
                eventType[8] = (char) (eventType[9] ^ 9);
                eventType[2] = (char) (eventType[5] ^ 9);
                eventType[10] = (char) (eventType[8] ^ 8);
                eventType[1] = (char) (eventType[0] ^ 3);
                eventType[7] = (char) (eventType[2] ^ 6);
                eventType[6] = (char) (eventType[8] ^ 0xd);
                // The error event is dispatched only after the description entry is in the map,
                // and before the app delegate hears of the error.
                dispatchEvent(new String(eventType).intern(), eventAttributes);
                if (userDelegate != null) {
                    userDelegate.onError(ad, code, message, webviewError);
                }
                super.onError(ad, code, message, webviewError);
            }

            @Override
            public void onSuccess(AbstractAd ad) {
                char[] logText = new char[11];
                logText[1] = (char) (0xffffcb95 ^ 0xffffcbf1);
                logText[5] = (char) (logText[1] ^ 5);
                logText[2] = (char) (logText[5] ^ 0x41);
                logText[0] = (char) (logText[1] ^ 0x25);
                logText[7] = (char) (logText[5] ^ 4);
                logText[4] = (char) (logText[2] ^ 0x4f);
                logText[6] = (char) (logText[7] ^ 1);
                logText[3] = (char) (logText[4] ^ 3);
                logText[9] = (char) (logText[3] ^ 0x56);
                logText[8] = (char) (logText[3] ^ 8);
                logText[10] = (char) (logText[5] ^ 0x41);
                SLog.verbose(tag12, new String(logText).intern() + placementId);
                char[] firstEventType = new char[11];
                firstEventType[10] = (char) (0x3817 ^ 0x3872);
                firstEventType[0] = (char) (firstEventType[10] ^ 0x16);
                firstEventType[9] = (char) (firstEventType[0] ^ 0x14);
                firstEventType[6] = (char) (firstEventType[9] ^ 0xf);
                firstEventType[4] = (char) (firstEventType[10] ^ 0x3a);
                firstEventType[1] = (char) (firstEventType[10] ^ 0x15);
                firstEventType[2] = (char) (firstEventType[9] ^ 8);
                firstEventType[8] = (char) (firstEventType[4] ^ 0x31);
                firstEventType[3] = (char) (firstEventType[0] ^ 7);
                firstEventType[7] = (char) (firstEventType[9] ^ 6);
                firstEventType[5] = (char) (firstEventType[2] ^ 0xc);
                // First success event, carrying the current placement, page, site and optional
                // page URL attributes.
                dispatchEvent(new String(firstEventType).intern(), getEventAttributes());
                char[] secondEventType = new char[13];
                secondEventType[5] = (char) (0x1bfc ^ 0x1b8a);
                secondEventType[0] = (char) (secondEventType[5] ^ 5);
                secondEventType[8] = (char) (secondEventType[0] ^ 4);
                secondEventType[4] = (char) (secondEventType[5] ^ 0x29);
                secondEventType[7] = (char) (secondEventType[5] ^ 0x13);
                secondEventType[10] = (char) (secondEventType[5] ^ 0x14);
                secondEventType[12] = (char) (secondEventType[0] ^ 0x16);
                secondEventType[6] = (char) (secondEventType[4] ^ 0x36);
                secondEventType[9] = (char) (secondEventType[0] ^ 0x12);
                secondEventType[11] = (char) (secondEventType[5] ^ 0x1a);
                secondEventType[2] = (char) (secondEventType[6] ^ 6);
                secondEventType[3] = (char) (secondEventType[2] ^ 0x1b);
                secondEventType[1] = (char) (secondEventType[9] ^ 0x11);
                // Second success event, built from a new map rather than reusing the first one.
                dispatchEvent(new String(secondEventType).intern(), getEventAttributes());
                if (userDelegate != null) {
                    userDelegate.onSuccess(ad);
                }
                super.onSuccess(ad);
            }

            @Override
            public void onShown(AbstractAd ad) {
                if (userDelegate != null) {
                    userDelegate.onShown(ad);
                }
                super.onShown(ad);
            }

            @Override
            public boolean onOpenUrl(AbstractAd ad, String url) {
                // Every URL open sends its own event while no error is recorded, because this
                // branch never sets eventSent. After an error, no URL-open events are sent until
                // processTag succeeds again.
                if (!eventSent) {
                    Map<String, String> eventAttributes = getEventAttributes();
                    char[] urlKey = new char[3];
                    urlKey[2] = (char) (0x1c50 ^ 0x1c39);
                    urlKey[1] = (char) (urlKey[2] ^ 0x1b);
                    urlKey[0] = (char) (urlKey[1] ^ 7);
                    // The opened URL is added under its own key on top of the shared attributes. A
                    // null URL is stored as a null value, which HashMap accepts.
                    eventAttributes.put(new String(urlKey).intern(), url);
                    char[] eventType = new char[12];
                    eventType[4] = (char) (0x2c0b ^ 0x2c54);
                    eventType[0] = (char) (eventType[4] ^ 0x2c);
                    eventType[2] = (char) (eventType[4] ^ 0x30);
                    eventType[11] = (char) (eventType[2] ^ 0xb);
                    eventType[5] = (char) (eventType[2] ^ 0xc);
                    eventType[6] = (char) (eventType[0] ^ 0x1f);
                    eventType[9] = (char) (eventType[0] ^ 0x18);
                    eventType[7] = (char) (eventType[0] ^ 0x1a);
                    eventType[1] = (char) (eventType[4] ^ 0x2f);
                    eventType[10] = (char) (eventType[11] ^ 1);
                    eventType[3] = (char) (eventType[5] ^ 0x17);
                    eventType[8] = (char) (eventType[9] ^ 8);
                    dispatchEvent(new String(eventType).intern(), eventAttributes);
                }
                // The default decision is taken first. The app delegate is asked only when that
                // default allows the URL, and its answer then becomes the result.
                boolean delegateReturnFromSuper = super.onOpenUrl(ad, url);
                if (userDelegate != null && delegateReturnFromSuper) {
                    return userDelegate.onOpenUrl(ad, url);
                }
                return delegateReturnFromSuper;
            }

            @Override
            public boolean onBackPressed(AbstractAd ad) {
                // The same veto rule applies to the back button: a false from the default is
                // returned without consulting the app delegate.
                boolean delegateReturnFromSuper = super.onBackPressed(ad);
                if (userDelegate != null && delegateReturnFromSuper) {
                    return userDelegate.onBackPressed(ad);
                }
                return delegateReturnFromSuper;
            }

            @Override
            public boolean onNavigate(AbstractAd ad, String newUrl) {
                // The same veto rule applies to navigation: the app delegate decides only when the
                // default allows the new URL.
                boolean delegateReturnFromSuper = super.onNavigate(ad, newUrl);
                if (userDelegate != null && delegateReturnFromSuper) {
                    return userDelegate.onNavigate(ad, newUrl);
                }
                return delegateReturnFromSuper;
            }

            @Override
            public boolean shouldAllowResize(AbstractAd ad, Rect desiredSize) {
                // The same veto rule applies to resizing: the app delegate can refuse a resize the
                // default allows, but it cannot allow one the default refuses.
                boolean delegateReturnFromSuper = super.shouldAllowResize(ad, desiredSize);
                if (userDelegate != null && delegateReturnFromSuper) {
                    return userDelegate.shouldAllowResize(ad, desiredSize);
                }
                return delegateReturnFromSuper;
            }
        };
        // This calls the superclass setter directly because this class's setDelegate override only
        // stores the app delegate. Going through the override would leave the tracking delegate
        // unregistered.
        super.setDelegate(internalDelegate);
    }

    @Override
    public void onError(MidtierServicesException ex) {
        reportError(ex, this, tag12);
    }

    @Override
    public void onSuccess(final String adRequestUrl) {
        char[] logText = new char[21];
        logText[10] = (char) (0xffff894d ^ 0xffff896d);
        logText[14] = (char) (logText[10] ^ 0x49);
        logText[20] = (char) (logText[10] ^ 0);
        logText[8] = (char) (logText[14] ^ 8);
        logText[6] = (char) (logText[20] ^ 0x47);
        logText[18] = (char) (logText[14] ^ 0x1d);
        logText[11] = (char) (logText[10] ^ 0x52);
        logText[17] = (char) (logText[10] ^ 0x43);
        logText[13] = (char) (logText[10] ^ 0x44);
        logText[2] = (char) (logText[10] ^ 0x41);
        logText[15] = (char) (logText[14] ^ 0x1b);
        logText[4] = (char) (logText[13] ^ 0xd);
        logText[1] = (char) (logText[2] ^ 0xe);
        logText[5] = (char) (logText[20] ^ 0x4e);
        logText[7] = (char) (logText[2] ^ 0x41);
        logText[9] = (char) (logText[2] ^ 5);
        logText[3] = (char) (logText[11] ^ 0x16);
        logText[12] = (char) (logText[9] ^ 1);
        logText[19] = (char) (logText[8] ^ 0x5b);
        logText[0] = (char) (logText[15] ^ 0x3e);
        logText[16] = (char) (logText[11] ^ 0x17);
        SLog.verbose(tag12, new String(logText).intern() + adRequestUrl);
        // trim() makes a URL made only of whitespace count as missing, the same as null or empty.
        if (adRequestUrl == null || adRequestUrl.trim().length() == 0) {
            char[] missingUrl = new char[20];
            missingUrl[17] = (char) (0xffffbf34 ^ 0xffffbf57);
            missingUrl[0] = (char) (missingUrl[17] ^ 0x2a);
            missingUrl[8] = (char) (missingUrl[0] ^ 8);
            missingUrl[15] = (char) (missingUrl[8] ^ 0x33);
            missingUrl[19] = (char) (missingUrl[8] ^ 0x6f);
            missingUrl[16] = (char) (missingUrl[15] ^ 0x17);
            missingUrl[13] = (char) (missingUrl[0] ^ 0x2d);
            missingUrl[4] = (char) (missingUrl[8] ^ 0x2d);
            missingUrl[10] = (char) (missingUrl[0] ^ 0x69);
            missingUrl[2] = (char) (missingUrl[8] ^ 0x37);
            missingUrl[5] = (char) (missingUrl[2] ^ 0x1f);
            missingUrl[14] = (char) (missingUrl[8] ^ 0x28);
            missingUrl[11] = (char) (missingUrl[15] ^ 0x20);
            missingUrl[6] = (char) (missingUrl[15] ^ 0x16);
            missingUrl[3] = (char) (missingUrl[15] ^ 0x13);
            missingUrl[12] = (char) (missingUrl[2] ^ 0x13);
            missingUrl[7] = (char) (missingUrl[13] ^ 0x44);
            missingUrl[9] = (char) (missingUrl[3] ^ 5);
            missingUrl[18] = (char) (missingUrl[4] ^ 0x18);
            missingUrl[1] = (char) (missingUrl[12] ^ 0xb);
            SdkCore
                    .get()
                    .onError(this, 0, new String(missingUrl).intern(), null);
        } else {
            try {
                // Values are replaced inside the caller's map, so afterwards requestParams holds
                // the encoded forms and not the originals. Putting to an existing key does not
                // structurally change a HashMap, so the entry iteration is not disturbed.
                if (requestParams != null) {
                    // Base64 without padding or line wraps, with '/' and '+' replaced by '-' and '.'
                    for (Map.Entry<String, String> e : requestParams.entrySet()) {
                        // getBytes uses the platform default charset. The two replacements make
                        // the text URL-friendly: for example "~~~" encodes to "fn5+", which
                        // becomes "fn5.", and "hi" encodes to "aGk" because the padding is
                        // dropped.
                        final String encoded = Base64.encodeToString(e.getValue().getBytes(), Base64.NO_PADDING | Base64.NO_WRAP)
                                .replace('/', '-')
                                .replace('+', '.');
                        requestParams.put(e.getKey(), encoded);
                    }
                }
                // An IOException raised anywhere in this block is wrapped and reported through
                // onError instead of loading.
                final AdRequest adRequest = new AdRequest(adRequestUrl, requestParams);
                // load is a view operation and is posted to the parent activity's UI thread. Any
                // exception it throws there is wrapped and reported through onError, because it
                // cannot reach this method's catch.
                getParentActivity()
                    .runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                SASCollectorAd.this.load(adRequest);
                            } catch (Exception e) {
                                onError(new MidtierServicesException(e));
                            }
                        }
                    });
            } catch (IOException e) {
                onError(new MidtierServicesException(e));
            }
        }
    }

    @Override
    protected TagProcessResult processTag(String html) {
        char[] logText = new char[25];
        logText[21] = (char) (0xffffe4ed ^ 0xffffe4d7);
        logText[23] = (char) (logText[21] ^ 0x1f);
        logText[4] = (char) (logText[23] ^ 0x40);
        logText[24] = (char) (logText[4] ^ 0x16);
        logText[6] = (char) (logText[4] ^ 0x16);
        logText[22] = (char) (logText[4] ^ 0x45);
        logText[18] = (char) (logText[21] ^ 0x5f);
        logText[20] = (char) (logText[18] ^ 0x11);
        logText[14] = (char) (logText[24] ^ 0x10);
        logText[13] = (char) (logText[4] ^ 0x45);
        logText[10] = (char) (logText[20] ^ 0x54);
        logText[12] = (char) (logText[24] ^ 0x17);
        logText[15] = (char) (logText[13] ^ 0x4f);
        logText[1] = (char) (logText[15] ^ 0x1d);
        logText[9] = (char) (logText[24] ^ 0x14);
        logText[8] = (char) (logText[15] ^ 1);
        logText[5] = (char) (logText[10] ^ 0x53);
        logText[3] = (char) (logText[20] ^ 0x17);
        logText[17] = (char) (logText[12] ^ 0x10);
        logText[11] = (char) (logText[20] ^ 0x35);
        logText[2] = (char) (logText[20] ^ 0x1b);
        logText[0] = (char) (logText[22] ^ 0x70);
        logText[7] = (char) (logText[3] ^ 0xa);
        logText[16] = (char) (logText[24] ^ 0x1d);
        logText[19] = (char) (logText[12] ^ 0xa);
        SLog.verbose(tag12, new String(logText).intern(), html);
        if (html == null || html.isEmpty()) {
            return TagProcessResult.noHtmlContent;
        }

        // Clearing first ensures that identifiers from a previously processed HTML never carry
        // over into this one.
        siteId = null;
        pageId = null;
        pageUrl = null;

        // When several tags carry the same attribute, the last one wins. A missing attribute keeps
        // the value from an earlier tag of the same HTML.
        for (DataTagParser.DataTag tag : new DataTagParser().parse(html)) {
            for (Map.Entry<String, String> e : tag.attributes.entrySet()) {
                // Each attribute of each parsed tag is logged as the assembled prefix, the key, a
                // one-character separator and the value.
                char[] attributeText = new char[20];
                attributeText[16] = (char) (0x30e3 ^ 0x3097);
                attributeText[6] = (char) (attributeText[16] ^ 0x15);
                attributeText[13] = (char) (attributeText[16] ^ 0x1d);
                attributeText[9] = (char) (attributeText[13] ^ 8);
                attributeText[8] = (char) (attributeText[9] ^ 0x41);
                attributeText[18] = (char) (attributeText[16] ^ 0x4e);
                attributeText[14] = (char) (attributeText[9] ^ 3);
                attributeText[2] = (char) (attributeText[16] ^ 0);
                attributeText[7] = (char) (attributeText[13] ^ 0xe);
                attributeText[5] = (char) (attributeText[13] ^ 0x1d);
                attributeText[11] = (char) (attributeText[16] ^ 0);
                attributeText[19] = (char) (attributeText[6] ^ 0x41);
                attributeText[0] = (char) (attributeText[9] ^ 0x25);
                attributeText[10] = (char) (attributeText[14] ^ 0x16);
                attributeText[15] = (char) (attributeText[6] ^ 0x14);
                attributeText[17] = (char) (attributeText[9] ^ 4);
                attributeText[12] = (char) (attributeText[13] ^ 0x1b);
                attributeText[1] = (char) (attributeText[9] ^ 0);
                attributeText[3] = (char) (attributeText[10] ^ 0x15);
                attributeText[4] = (char) (attributeText[16] ^ 0x54);
                char[] separator = {(char) (0x626d ^ 0x6250)};
                SLog.verbose(tag12, new String(attributeText).intern() + e.getKey() + new String(separator).intern() + e.getValue());
            }
            String val;
            char[] siteIdKey = new char[15];
            siteIdKey[2] = (char) (0xfffff235 ^ 0xfffff241);
            siteIdKey[11] = (char) (siteIdKey[2] ^ 2);
            siteIdKey[5] = (char) (siteIdKey[11] ^ 0x15);
            siteIdKey[13] = (char) (siteIdKey[2] ^ 0x1d);
            siteIdKey[10] = (char) (siteIdKey[5] ^ 0xa);
            siteIdKey[6] = (char) (siteIdKey[11] ^ 4);
            siteIdKey[3] = (char) (siteIdKey[11] ^ 0x17);
            siteIdKey[0] = (char) (siteIdKey[5] ^ 7);
            siteIdKey[7] = (char) (siteIdKey[0] ^ 1);
            siteIdKey[4] = (char) (siteIdKey[10] ^ 0x44);
            siteIdKey[12] = (char) (siteIdKey[3] ^ 4);
            siteIdKey[14] = (char) (siteIdKey[12] ^ 1);
            siteIdKey[1] = (char) (siteIdKey[4] ^ 0x4c);
            siteIdKey[9] = (char) (siteIdKey[10] ^ 0x1d);
            siteIdKey[8] = (char) (siteIdKey[12] ^ 4);
            // A tag without this attribute returns null, which leaves siteId as set by an earlier
            // tag or still null.
            val = tag.attributes.get(new String(siteIdKey).intern());
            if (val != null) {
                siteId = val;
            }
            char[] pageIdKey = new char[11];
            pageIdKey[5] = (char) (0x46d ^ 0x419);
            pageIdKey[10] = (char) (pageIdKey[5] ^ 0x10);
            pageIdKey[6] = (char) (pageIdKey[10] ^ 5);
            pageIdKey[1] = (char) (pageIdKey[5] ^ 0x15);
            pageIdKey[8] = (char) (pageIdKey[1] ^ 0xa);
            pageIdKey[2] = (char) (pageIdKey[1] ^ 0x15);
            pageIdKey[0] = (char) (pageIdKey[2] ^ 0x10);
            pageIdKey[4] = (char) (pageIdKey[2] ^ 0x59);
            pageIdKey[7] = (char) (pageIdKey[6] ^ 0x12);
            pageIdKey[3] = (char) (pageIdKey[1] ^ 0);
            pageIdKey[9] = (char) (pageIdKey[10] ^ 0xd);
            // Same rule for the page id: only a tag that carries the attribute overwrites the
            // field.
            val = tag.attributes.get(new String(pageIdKey).intern());
            if (val != null) {
                pageId = val;
            }
            char[] pageUrlKey = new char[13];
            pageUrlKey[9] = (char) (0xffffd3d1 ^ 0xffffd3a3);
            pageUrlKey[2] = (char) (pageUrlKey[9] ^ 6);
            pageUrlKey[4] = (char) (pageUrlKey[9] ^ 0x5f);
            pageUrlKey[10] = (char) (pageUrlKey[4] ^ 0x42);
            pageUrlKey[8] = (char) (pageUrlKey[9] ^ 0x15);
            pageUrlKey[0] = (char) (pageUrlKey[2] ^ 0x10);
            pageUrlKey[7] = (char) (pageUrlKey[9] ^ 0x11);
            pageUrlKey[5] = (char) (pageUrlKey[9] ^ 0);
            pageUrlKey[12] = (char) (pageUrlKey[7] ^ 0x13);
            pageUrlKey[6] = (char) (pageUrlKey[8] ^ 2);
            pageUrlKey[11] = (char) (pageUrlKey[12] ^ 5);
            pageUrlKey[3] = (char) (pageUrlKey[2] ^ 0x15);
            pageUrlKey[1] = (char) (pageUrlKey[2] ^ 0x15);
            // Same rule for the page URL, which stays null when no tag carries it.
            val = tag.attributes.get(new String(pageUrlKey).intern());
            if (val != null) {
                pageUrl = val;
            }
        }

        getEventAttributes();
        // Both ids must be non-null and non-empty. For example, an HTML whose tags give a page id
        // but an empty site id returns noExpectedTags, and the fields keep whatever was parsed.
        if (siteId != null && !siteId.isEmpty() && pageId != null && !pageId.isEmpty()) {
            // Only a successful parse re-enables URL-open tracking after an earlier error.
            eventSent = false;
            return TagProcessResult.success;
        }

        return TagProcessResult.noExpectedTags;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        windowVisible = visibility == View.VISIBLE;
    }

    @Override
    public void setVisibility(int visibility) {
        // The superclass applies the visibility first, then the flag mirrors whether the new value
        // is View.VISIBLE.
        super.setVisibility(visibility);
        visible = visibility == View.VISIBLE;
    }

    @Override
    public void setDelegate(AdDelegate delegate) {
        this.userDelegate = delegate;
    }
}
