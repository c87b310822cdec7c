/*
 * Wraps an interstitial ad so that its lifecycle is reported to the SASCollector singleton as
 * tracked events, while an app can still supply its own AdDelegate. The constructor installs a
 * private delegate with the base class. For each callback, that delegate may send an event, then
 * forwards the call to whatever delegate the app set through setDelegate, then runs the default
 * AdDelegate behaviour. When a redirect task reports a URL through onSuccess, the request
 * parameters are Base64-encoded and the ad is loaded on the UI thread. processTag then reads
 * format, page mode and tag values from the markup's data tags, getEventAttributes attaches them
 * to later events, and the errorReported flag ties onError, onOpenUrl and processTag together.
 */
package com.ralnoro.mkt.mobile.sdk.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.util.Base64;
import android.view.View;

import com.ralnoro.ia.android.sdk.AbstractAd;
import com.ralnoro.ia.android.sdk.AdDelegate;
import com.ralnoro.ia.android.sdk.AdRequest;
import com.ralnoro.ia.android.sdk.InterstitialAd;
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
 * Acts both as the ad view and as the result handler of an AdRequestRedirectTask, so the task's
 * onSuccess and onError calls arrive on this object.
 */
public class SASCollectorInterstitialAd extends InterstitialAd implements
        AdRequestRedirectTask.ResultHandler {

    /**
     * Used as the log tag for the missing-activity warning and passed to reportError.
     */
    private final String simpleName = SASCollectorInterstitialAd.class.getSimpleName();
    /**
     * True only while the last value passed to setVisibility was View.VISIBLE; starts as true.
     */
    private boolean visible = true;
    /**
     * Mirrors the last window visibility change: true only for View.VISIBLE, and true before any
     * change arrives.
     */
    private boolean windowVisible = true;
    /**
     * Sent in every event's attribute map; a null value is sent as an empty string.
     */
    private String placementId = null;
    /**
     * Format id, page mode and ad tag are cleared and filled in again by processTag for each ad
     * markup it parses.
     */
    private String formatId = null;
    private String pageMode = null;
    private String adTag = null;
    /**
     * Extra request parameters; onSuccess writes each value back into this same map in its encoded
     * form before the AdRequest is built.
     */
    private Map<String, String> requestParams = null;
    /**
     * The delegate actually registered with the base class in setupInterceptDelegate; every ad
     * callback passes through it before reaching the app's delegate.
     */
    private AdDelegate internalDelegate = null;
    /**
     * The app's delegate, set only through the overridden setDelegate; when null, each callback
     * only sends its event, if any, and runs the default behaviour.
     */
    private AdDelegate delegate = null;
    /**
     * Set by the internal delegate's onError and cleared only when processTag accepts markup;
     * while it is set, onOpenUrl sends no event.
     */
    private boolean errorReported = false;

    /**
     * Checks once whether {@link InterstitialWebActivity} is declared in the app
     * manifest and installs a delegate that reports ad events to the collector.
     *
     * @param context the context to use for this Ad.
     */
    public SASCollectorInterstitialAd(Context context) {
        super(context);

        // Must run after super(context), since it calls setActionInBrowser and super.setDelegate
        // on the constructed base ad.
        setupInterceptDelegate(context);
    }

    /**
     * Builds a fresh map for every call, so callers can add keys such as the error text or the
     * opened URL without affecting other events. Three entries are always present, holding
     * placementId, pageMode and formatId, each replaced by an empty string when null; a fourth,
     * holding adTag, is added only when adTag is non-empty. For example, after markup whose data
     * tags had no tag attribute, the map has exactly three entries.
     */
    private Map<String, String> getEventAttributes() {
        Map<String, String> result = new HashMap<>(3);

        // Each key is assembled character by character from XOR steps on a char array and then
        // interned, so repeated calls yield the same String instance.
        char[] p1 = new char[7];
        p1[2] = (char) (0x111e ^ 0x1171);
        p1[3] = (char) (p1[2] ^ 0x1b);
        p1[0] = (char) (p1[3] ^ 7);
        p1[4] = (char) (p1[2] ^ 0x30);
        p1[1] = (char) (p1[3] ^ 4);
        p1[6] = (char) (p1[1] ^ 0x14);
        p1[5] = (char) (p1[3] ^ 0x1d);
        // Objects.toString with a default turns a null field into the empty string rather than the
        // text "null".
        result.put(new String(p1).intern(), Objects.toString(placementId, new String(new char[0]).intern()));

        char[] p2 = new char[7];
        p2[6] = (char) (0xffffaab9 ^ 0xffffaadd);
        p2[3] = (char) (p2[6] ^ 0xf);
        p2[5] = (char) (p2[3] ^ 2);
        p2[4] = (char) (p2[6] ^ 0x3b);
        p2[1] = (char) (p2[6] ^ 5);
        p2[0] = (char) (p2[4] ^ 0x2b);
        p2[2] = (char) (p2[0] ^ 7);
        result.put(new String(p2).intern(), Objects.toString(pageMode, new String(new char[0]).intern()));

        char[] p3 = new char[11];
        p3[2] = (char) (0x7b82 ^ 0x7be7);
        p3[4] = (char) (p3[2] ^ 0x11);
        p3[0] = (char) (p3[2] ^ 6);
        p3[5] = (char) (p3[0] ^ 0xa);
        p3[6] = (char) (p3[2] ^ 0x13);
        p3[9] = (char) (p3[6] ^ 0x1f);
        p3[3] = (char) (p3[0] ^ 2);
        p3[1] = (char) (p3[2] ^ 0x17);
        p3[7] = (char) (p3[0] ^ 6);
        p3[8] = (char) (p3[2] ^ 0x3a);
        p3[10] = (char) (p3[3] ^ 5);
        result.put(new String(p3).intern(), Objects.toString(formatId, new String(new char[0]).intern()));

        // A null or empty adTag leaves its key out entirely instead of sending an empty value.
        if (adTag != null && !adTag.isEmpty()) {
            char[] p4 = new char[9];
            p4[1] = (char) (0x4f79 ^ 0x4f1c);
            p4[3] = (char) (p4[1] ^ 0x3a);
            p4[6] = (char) (p4[3] ^ 0x30);
            p4[5] = (char) (p4[1] ^ 0x17);
            p4[2] = (char) (p4[1] ^ 6);
            p4[4] = (char) (p4[6] ^ 8);
            p4[0] = (char) (p4[6] ^ 0x1d);
            p4[7] = (char) (p4[1] ^ 0x10);
            p4[8] = (char) (p4[6] ^ 0x1f);
            result.put(new String(p4).intern(), adTag);
        }

        return result;
    }

    /**
     * All tracked events pass through here to the SASCollector singleton; attributes may be null,
     * as onExpand passes.
     */
    private void sendEvent(final String type, Map<String, String> attributes) {
        SASCollector.getInstance().trackEvent(type, attributes);
    }

    /**
     * Shared by all instances: null means the manifest has not been checked yet, so the lookup
     * runs for the first ad created in the process and later ads reuse its answer.
     */
    static private Boolean interstitialActivityFound;

    private void setupInterceptDelegate(Context context) {

        if (interstitialActivityFound == null) {
            try {
                // getActivityInfo throws NameNotFoundException when the activity component is not
                // declared for this package; the returned info itself is not needed, only whether
                // the call succeeds.
                ComponentName cn = new ComponentName(context, InterstitialWebActivity.class);
                context.getPackageManager().getActivityInfo(cn, 0);
                interstitialActivityFound = true;
            }
            catch (PackageManager.NameNotFoundException e) {
                // The warning text is assembled from a char array and appended to the activity's
                // simple name before it is logged.
                char[] p1 = new char[78];
                p1[14] = (char) (0xffffac60 ^ 0xffffac0f);
                p1[9] = (char) (p1[14] ^ 0x4f);
                p1[62] = (char) (p1[9] ^ 0x52);
                p1[73] = (char) (p1[9] ^ 0x4f);
                p1[31] = (char) (p1[14] ^ 9);
                p1[4] = (char) (p1[31] ^ 0xf);
                p1[44] = (char) (p1[14] ^ 0x17);
                p1[34] = (char) (p1[62] ^ 0x1e);
                p1[36] = (char) (p1[31] ^ 0xf);
                p1[11] = (char) (p1[44] ^ 0xb);
                p1[55] = (char) (p1[73] ^ 0x18);
                p1[61] = (char) (p1[11] ^ 0x1c);
                p1[75] = (char) (p1[11] ^ 0x14);
                p1[21] = (char) (p1[61] ^ 0x1c);
                p1[53] = (char) (p1[4] ^ 0x1b);
                p1[24] = (char) (p1[14] ^ 0x1d);
                p1[22] = (char) (p1[62] ^ 6);
                p1[33] = (char) (p1[24] ^ 7);
                p1[42] = (char) (p1[53] ^ 0x52);
                p1[45] = (char) (p1[73] ^ 0x1b);
                p1[35] = (char) (p1[4] ^ 0x1d);
                p1[13] = (char) (p1[21] ^ 0x1d);
                p1[47] = (char) (p1[75] ^ 0x15);
                p1[46] = (char) (p1[11] ^ 0x16);
                p1[76] = (char) (p1[46] ^ 0xd);
                p1[20] = (char) (p1[9] ^ 0x49);
                p1[6] = (char) (p1[53] ^ 0x1b);
                p1[39] = (char) (p1[47] ^ 0x52);
                p1[12] = (char) (p1[4] ^ 0x49);
                p1[1] = (char) (p1[39] ^ 0x41);
                p1[0] = (char) (p1[1] ^ 0x41);
                p1[67] = (char) (p1[31] ^ 5);
                p1[3] = (char) (p1[42] ^ 0x54);
                p1[48] = (char) (p1[35] ^ 0x1a);
                p1[51] = (char) (p1[20] ^ 0x49);
                p1[43] = (char) (p1[14] ^ 0xa);
                p1[7] = (char) (p1[0] ^ 0x54);
                p1[69] = (char) (p1[3] ^ 0x54);
                p1[15] = (char) (p1[22] ^ 0);
                p1[63] = (char) (p1[45] ^ 0x54);
                p1[2] = (char) (p1[31] ^ 5);
                p1[29] = (char) (p1[44] ^ 0x1c);
                p1[57] = (char) (p1[24] ^ 0x17);
                p1[68] = (char) (p1[51] ^ 0x4b);
                p1[38] = (char) (p1[24] ^ 0x15);
                p1[49] = (char) (p1[0] ^ 0x41);
                p1[74] = (char) (p1[7] ^ 1);
                p1[58] = (char) (p1[44] ^ 0xa);
                p1[23] = (char) (p1[76] ^ 0xd);
                p1[30] = (char) (p1[33] ^ 0x10);
                p1[77] = (char) (p1[51] ^ 0xe);
                p1[10] = (char) (p1[51] ^ 0x49);
                p1[16] = (char) (p1[20] ^ 0x49);
                p1[65] = (char) (p1[38] ^ 0xb);
                p1[71] = (char) (p1[3] ^ 0x1c);
                p1[40] = (char) (p1[4] ^ 0x1d);
                p1[59] = (char) (p1[45] ^ 0x54);
                p1[28] = (char) (p1[39] ^ 0);
                p1[64] = (char) (p1[68] ^ 8);
                p1[60] = (char) (p1[51] ^ 0x46);
                p1[66] = (char) (p1[2] ^ 0xa);
                p1[56] = (char) (p1[2] ^ 0x10);
                p1[17] = (char) (p1[61] ^ 0x1d);
                p1[41] = (char) (p1[73] ^ 0);
                p1[32] = (char) (p1[1] ^ 0);
                p1[27] = (char) (p1[51] ^ 0xc);
                p1[50] = (char) (p1[27] ^ 0x40);
                p1[52] = (char) (p1[46] ^ 7);
                p1[37] = (char) (p1[50] ^ 2);
                p1[25] = (char) (p1[4] ^ 0xc);
                p1[70] = (char) (p1[68] ^ 0x1f);
                p1[19] = (char) (p1[12] ^ 0x47);
                p1[5] = (char) (p1[45] ^ 2);
                p1[72] = (char) (p1[59] ^ 0x52);
                p1[54] = (char) (p1[67] ^ 0xc);
                p1[26] = (char) (p1[23] ^ 1);
                p1[8] = (char) (p1[56] ^ 0xa);
                p1[18] = (char) (p1[72] ^ 0x17);

                SLog.warn(simpleName,
                    InterstitialWebActivity.class.getSimpleName()
                        + new String(p1).intern());

                // Storing false caches the negative result as well, so later ads skip both the
                // lookup and the warning.
                interstitialActivityFound = false;
            }
        }

        // Ad actions open in the browser when the interstitial activity is not available
        setActionInBrowser(!interstitialActivityFound);

        // Each forwarding callback reaches the app's delegate first, when one is set, and then the
        // default AdDelegate behaviour via super. Callbacks that track something send their event
        // before either of these runs, so the event goes out even if the app's delegate throws.
        internalDelegate = new AdDelegate() {
            @Override
            public void onReady(AbstractAd ad) {
                // onReady, onResize and onShown only forward the call; they send no event.
                if (delegate != null)
                    delegate.onReady(ad);
                super.onReady(ad);
            }
            @Override
            public void onClose(AbstractAd ad) {
                // The close event carries the current attribute map.
                char[] type = new char[11];
                type[9] = (char) (0xffffc6ab ^ 0xffffc6ce);
                type[8] = (char) (type[9] ^ 0x16);
                type[10] = (char) (type[9] ^ 1);
                type[1] = (char) (type[10] ^ 0x14);
                type[2] = (char) (type[8] ^ 0x1c);
                type[5] = (char) (type[1] ^ 0x13);
                type[0] = (char) (type[8] ^ 0);
                type[7] = (char) (type[10] ^ 0xb);
                type[4] = (char) (type[0] ^ 0x2c);
                type[3] = (char) (type[5] ^ 0x17);
                type[6] = (char) (type[1] ^ 0x1c);
                sendEvent(new String(type).intern(), getEventAttributes());

                if (delegate != null)
                    delegate.onClose(ad);
                super.onClose(ad);
            }
            @Override
            public void onExpand(AbstractAd ad) {
                // The expand event is sent with no attribute map at all.
                char[] type = new char[22];
                type[12] = (char) (0x29b1 ^ 0x29ee);
                type[17] = (char) (type[12] ^ 0x29);
                type[21] = (char) (type[17] ^ 0x12);
                type[18] = (char) (type[21] ^ 1);
                type[19] = (char) (type[17] ^ 4);
                type[9] = (char) (type[18] ^ 0x10);
                type[16] = (char) (type[18] ^ 0xc);
                type[20] = (char) (type[12] ^ 0x3a);
                type[6] = (char) (type[18] ^ 0);
                type[2] = (char) (type[16] ^ 6);
                type[0] = (char) (type[12] ^ 0x2c);
                type[8] = (char) (type[16] ^ 8);
                type[1] = (char) (type[2] ^ 0x1f);
                type[14] = (char) (type[8] ^ 4);
                type[15] = (char) (type[14] ^ 9);
                type[7] = (char) (type[16] ^ 0xf);
                type[11] = (char) (type[17] ^ 2);
                type[13] = (char) (type[9] ^ 0x11);
                type[4] = (char) (type[2] ^ 0x30);
                type[10] = (char) (type[20] ^ 9);
                type[5] = (char) (type[9] ^ 0x11);
                type[3] = (char) (type[1] ^ 4);
                sendEvent(new String(type).intern(), null);

                if (delegate != null)
                    delegate.onExpand(ad);
                super.onExpand(ad);
            }
            @Override
            public void onResize(AbstractAd ad) {
                if (delegate != null)
                    delegate.onResize(ad);
                super.onResize(ad);
            }
            @Override
            public void onError(AbstractAd ad, int errorCode, String errorDescription, String errorFallbackUrl) {
                // Set first, so that URL opens following an error are not tracked until processTag
                // accepts new markup.
                errorReported = true;

                // Error events carry the normal attributes plus one error entry, stored under the
                // key held in kError.
                Map<String, String> attributes = getEventAttributes();
                char[] p1 = new char[9];
                p1[6] = (char) (0xffff975f ^ 0xffff9730);
                p1[2] = (char) (p1[6] ^ 0x1d);
                p1[0] = (char) (p1[2] ^ 0x17);
                p1[4] = (char) (p1[0] ^ 0x17);
                p1[5] = (char) (p1[0] ^ 0x26);
                p1[7] = (char) (p1[6] ^ 0xb);
                p1[1] = (char) (p1[2] ^ 0);
                p1[3] = (char) (p1[7] ^ 0xb);
                p1[8] = (char) (p1[4] ^ 0x17);
                String kError = new String(p1).intern();

                // Known code/description pairs get a fixed error text
                boolean isKnownError = false;

                // Only three code and description pairs get a fixed error text: code 0, 2 or 3,
                // each with one specific description. isKnownError stops the later checks once one
                // pair matches, and a null description skips all three.
                if (errorCode == 0 && errorDescription != null)
                {
                    char[] p2 = new char[13];
                    p2[0] = (char) (0x45ab ^ 0x45c5);
                    p2[4] = (char) (p2[0] ^ 3);
                    p2[1] = (char) (p2[4] ^ 2);
                    p2[3] = (char) (p2[4] ^ 0x19);
                    p2[5] = (char) (p2[4] ^ 1);
                    p2[8] = (char) (p2[1] ^ 1);
                    p2[2] = (char) (p2[3] ^ 0x3c);
                    p2[11] = (char) (p2[5] ^ 2);
                    p2[9] = (char) (p2[0] ^ 0x1a);
                    p2[12] = (char) (p2[8] ^ 0x1a);
                    p2[7] = (char) (p2[0] ^ 1);
                    p2[6] = (char) (p2[11] ^ 0x2d);
                    p2[10] = (char) (p2[2] ^ 0x2d);
                    // equals is called on errorDescription, which the null check above guarantees
                    // is non-null.
                    if (errorDescription.equals(new String(p2).intern()))
                    {
                        char[] p3 = new char[15];
                        p3[12] = (char) (0xffffadb2 ^ 0xffffadd7);
                        p3[4] = (char) (p3[12] ^ 0x31);
                        p3[14] = (char) (p3[12] ^ 0x11);
                        p3[7] = (char) (p3[14] ^ 0x54);
                        p3[5] = (char) (p3[4] ^ 0x19);
                        p3[8] = (char) (p3[7] ^ 0x43);
                        p3[13] = (char) (p3[7] ^ 0x4e);
                        p3[3] = (char) (p3[4] ^ 0x1c);
                        p3[0] = (char) (p3[3] ^ 6);
                        p3[1] = (char) (p3[13] ^ 1);
                        p3[6] = (char) (p3[8] ^ 0x2f);
                        p3[2] = (char) (p3[7] ^ 0);
                        p3[10] = (char) (p3[0] ^ 0x20);
                        p3[9] = (char) (p3[2] ^ 0x4f);
                        p3[11] = (char) (p3[10] ^ 0x1a);
                        attributes.put(kError, new String(p3).intern());

                        isKnownError = true;
                    }
                }

                // Reached only when the code 0 check did not match; a code of 2 with any other
                // description falls through to the generic text.
                if (!isKnownError && errorCode == 2 && errorDescription != null)
                {
                    char[] p4 = new char[14];
                    p4[1] = (char) (0xffffb2f6 ^ 0xffffb299);
                    p4[11] = (char) (p4[1] ^ 0xe);
                    p4[6] = (char) (p4[11] ^ 2);
                    p4[2] = (char) (p4[11] ^ 0x24);
                    p4[7] = (char) (p4[1] ^ 0x1b);
                    p4[10] = (char) (p4[11] ^ 0x35);
                    p4[3] = (char) (p4[11] ^ 0x19);
                    p4[8] = (char) (p4[7] ^ 0x11);
                    p4[5] = (char) (p4[7] ^ 0x11);
                    p4[13] = (char) (p4[10] ^ 0x27);
                    p4[12] = (char) (p4[7] ^ 0x13);
                    p4[9] = (char) (p4[2] ^ 0x21);
                    p4[0] = (char) (p4[9] ^ 0xa);
                    p4[4] = (char) (p4[7] ^ 4);
                    if (errorDescription.equals(new String(p4).intern()))
                    {
                        char[] p5 = new char[29];
                        p5[5] = (char) (0x1dc3 ^ 0x1da6);
                        p5[15] = (char) (p5[5] ^ 4);
                        p5[28] = (char) (p5[15] ^ 5);
                        p5[21] = (char) (p5[28] ^ 0x44);
                        p5[26] = (char) (p5[5] ^ 0x3a);
                        p5[16] = (char) (p5[26] ^ 0x31);
                        p5[7] = (char) (p5[21] ^ 0x54);
                        p5[12] = (char) (p5[28] ^ 0xd);
                        p5[0] = (char) (p5[7] ^ 0x1a);
                        p5[19] = (char) (p5[7] ^ 0x1b);
                        p5[24] = (char) (p5[26] ^ 0x2c);
                        p5[25] = (char) (p5[0] ^ 5);
                        p5[13] = (char) (p5[7] ^ 0x10);
                        p5[1] = (char) (p5[21] ^ 0x4f);
                        p5[6] = (char) (p5[12] ^ 8);
                        p5[9] = (char) (p5[28] ^ 0x12);
                        p5[20] = (char) (p5[19] ^ 0x1d);
                        p5[8] = (char) (p5[21] ^ 0x49);
                        p5[18] = (char) (p5[19] ^ 0x40);
                        p5[2] = (char) (p5[8] ^ 0x49);
                        p5[3] = (char) (p5[21] ^ 0x43);
                        p5[27] = (char) (p5[12] ^ 0);
                        p5[23] = (char) (p5[12] ^ 8);
                        p5[4] = (char) (p5[8] ^ 0x1b);
                        p5[10] = (char) (p5[6] ^ 4);
                        p5[17] = (char) (p5[0] ^ 0xa);
                        p5[11] = (char) (p5[15] ^ 0x3e);
                        p5[14] = (char) (p5[15] ^ 0x41);
                        p5[22] = (char) (p5[13] ^ 0x10);
                        attributes.put(kError, new String(p5).intern());

                        isKnownError = true;
                    }
                }

                // Same pattern for code 3; only an exact, case-sensitive description match gets
                // the fixed text.
                if (!isKnownError && errorCode == 3 && errorDescription != null) {
                    char[] p6 = new char[19];
                    p6[12] = (char) (0x2c6a ^ 0x2c2c);
                    p6[16] = (char) (p6[12] ^ 0x33);
                    p6[5] = (char) (p6[16] ^ 0x1b);
                    p6[1] = (char) (p6[5] ^ 1);
                    p6[4] = (char) (p6[5] ^ 0xb);
                    p6[11] = (char) (p6[12] ^ 0x23);
                    p6[6] = (char) (p6[16] ^ 1);
                    p6[14] = (char) (p6[1] ^ 6);
                    p6[2] = (char) (p6[14] ^ 7);
                    p6[8] = (char) (p6[14] ^ 8);
                    p6[0] = (char) (p6[16] ^ 0x16);
                    p6[7] = (char) (p6[2] ^ 0x3e);
                    p6[3] = (char) (p6[5] ^ 0x1a);
                    p6[13] = (char) (p6[3] ^ 0x15);
                    p6[15] = (char) (p6[2] ^ 2);
                    p6[17] = (char) (p6[0] ^ 0x11);
                    p6[10] = (char) (p6[1] ^ 0x1c);
                    p6[9] = (char) (p6[6] ^ 6);
                    p6[18] = (char) (p6[6] ^ 0x11);
                    if (errorDescription.equals(new String(p6).intern())) {
                        char[] p7 = new char[26];
                        p7[16] = (char) (0x83d ^ 0x84b);
                        p7[19] = (char) (p7[16] ^ 0x1f);
                        p7[24] = (char) (p7[19] ^ 0xe);
                        p7[9] = (char) (p7[24] ^ 6);
                        p7[15] = (char) (p7[19] ^ 7);
                        p7[5] = (char) (p7[9] ^ 2);
                        p7[8] = (char) (p7[15] ^ 0x1a);
                        p7[12] = (char) (p7[9] ^ 0x12);
                        p7[25] = (char) (p7[24] ^ 0x14);
                        p7[20] = (char) (p7[12] ^ 0x17);
                        p7[22] = (char) (p7[9] ^ 0x15);
                        p7[10] = (char) (p7[20] ^ 0xd);
                        p7[14] = (char) (p7[10] ^ 0);
                        p7[7] = (char) (p7[16] ^ 0x18);
                        p7[23] = (char) (p7[5] ^ 2);
                        p7[2] = (char) (p7[15] ^ 3);
                        p7[18] = (char) (p7[24] ^ 0xb);
                        p7[4] = (char) (p7[2] ^ 0x4d);
                        p7[3] = (char) (p7[2] ^ 1);
                        p7[1] = (char) (p7[15] ^ 0x1a);
                        p7[13] = (char) (p7[7] ^ 0x4e);
                        p7[11] = (char) (p7[14] ^ 7);
                        p7[21] = (char) (p7[15] ^ 0x4e);
                        p7[17] = (char) (p7[25] ^ 0x12);
                        p7[0] = (char) (p7[18] ^ 0x24);
                        p7[6] = (char) (p7[15] ^ 1);
                        attributes.put(kError, new String(p7).intern());

                        isKnownError = true;
                    }
                }

                // Any other error is reported with its code and description
                if (!isKnownError) {
                    // Worked example: code 5 with a null or empty description gives "5", from the
                    // empty string plus the int. Code 5 with description "x" gives "5", then the
                    // two-character separator, then "x".
                    String errorText;
                    if (errorDescription != null && !errorDescription.isEmpty()) {
                        char[] separator = new char[2];
                        separator[1] = (char) (0x5872 ^ 0x5852);
                        separator[0] = (char) (separator[1] ^ 0x1a);
                        errorText = errorCode + new String(separator).intern() + errorDescription;
                    } else {
                        errorText = new String(new char[0]).intern() + errorCode;
                    }

                    attributes.put(kError, errorText);
                }

                // The error event is sent once the attributes are complete; the app's delegate and
                // the default handler then receive the original code, description and fallback URL
                // unchanged.
                char[] type = new char[11];
                type[4] = (char) (0x57e5 ^ 0x57ba);
                type[7] = (char) (type[4] ^ 0x36);
                type[1] = (char) (type[4] ^ 0x2f);
                type[2] = (char) (type[1] ^ 0x1f);
                type[5] = (char) (type[4] ^ 0x39);
                type[9] = (char) (type[1] ^ 0x15);
                type[8] = (char) (type[4] ^ 0x33);
                type[6] = (char) (type[1] ^ 0x11);
                type[0] = (char) (type[7] ^ 0x1a);
                type[3] = (char) (type[5] ^ 0x12);
                type[10] = (char) (type[0] ^ 0x17);
                sendEvent(new String(type).intern(), attributes);

                if (delegate != null) {
                    delegate.onError(ad, errorCode, errorDescription, errorFallbackUrl);
                }
                super.onError(ad, errorCode, errorDescription, errorFallbackUrl);
            }
            @Override
            public void onSuccess(AbstractAd ad) {
                // A successful ad sends two separate events, each with its own freshly built
                // attribute map.
                char[] type = new char[11];
                type[4] = (char) (0xffffb7c1 ^ 0xffffb79e);
                type[3] = (char) (type[4] ^ 0x2b);
                type[7] = (char) (type[3] ^ 0x15);
                type[10] = (char) (type[3] ^ 0x11);
                type[0] = (char) (type[10] ^ 0x16);
                type[1] = (char) (type[7] ^ 0x11);
                type[8] = (char) (type[0] ^ 0x1d);
                type[2] = (char) (type[10] ^ 0xa);
                type[6] = (char) (type[0] ^ 0x1b);
                type[5] = (char) (type[8] ^ 0xd);
                type[9] = (char) (type[6] ^ 0xf);
                sendEvent(new String(type).intern(), getEventAttributes());

                char[] type2 = new char[13];
                type2[10] = (char) (0xfffffa94 ^ 0xfffffaf6);
                type2[7] = (char) (type2[10] ^ 7);
                type2[1] = (char) (type2[10] ^ 0x12);
                type2[2] = (char) (type2[1] ^ 0x1f);
                type2[8] = (char) (type2[10] ^ 0x15);
                type2[5] = (char) (type2[2] ^ 0x19);
                type2[4] = (char) (type2[10] ^ 0x3d);
                type2[0] = (char) (type2[2] ^ 0x1c);
                type2[6] = (char) (type2[5] ^ 0x1f);
                type2[9] = (char) (type2[8] ^ 0x16);
                type2[3] = (char) (type2[6] ^ 0x1d);
                type2[12] = (char) (type2[8] ^ 0x12);
                type2[11] = (char) (type2[7] ^ 9);
                sendEvent(new String(type2).intern(), getEventAttributes());

                if (delegate != null)
                    delegate.onSuccess(ad);
                super.onSuccess(ad);
            }
            @Override
            public void onShown(AbstractAd ad) {
                if (delegate != null)
                    delegate.onShown(ad);
                super.onShown(ad);
            }
            @Override
            public boolean onOpenUrl(AbstractAd ad, String url) {
                // URL opens are tracked only while no error has been reported for the current
                // markup; the URL is added to the attributes under an extra key.
                if (!errorReported) {
                    Map<String, String> attributes = getEventAttributes();
                    char[] p1 = new char[3];
                    p1[2] = (char) (0xfffffd4b ^ 0xfffffd22);
                    p1[0] = (char) (p1[2] ^ 0x1c);
                    p1[1] = (char) (p1[2] ^ 0x1b);
                    attributes.put(new String(p1).intern(), url);

                    char[] type = new char[12];
                    type[1] = (char) (0x7c10 ^ 0x7c60);
                    type[7] = (char) (type[1] ^ 0x19);
                    type[3] = (char) (type[7] ^ 0x1d);
                    type[2] = (char) (type[1] ^ 0x1f);
                    type[11] = (char) (type[3] ^ 0x10);
                    type[9] = (char) (type[1] ^ 0x1b);
                    type[4] = (char) (type[11] ^ 0x3b);
                    type[0] = (char) (type[4] ^ 0x2c);
                    type[8] = (char) (type[11] ^ 7);
                    type[6] = (char) (type[9] ^ 7);
                    type[5] = (char) (type[9] ^ 8);
                    type[10] = (char) (type[11] ^ 1);
                    sendEvent(new String(type).intern(), attributes);
                }

                // The default handler decides first, and the app's delegate is asked only when it
                // returned true, so the app can veto the action but never force it. Example: super
                // returns false, so the result is false without calling the delegate; super
                // returns true and the delegate false, so the result is false.
                boolean result = super.onOpenUrl(ad, url);

                if (delegate != null && result == true)
                    result = delegate.onOpenUrl(ad, url);
                return result;
            }
            @Override
            public boolean onBackPressed(AbstractAd ad) {
                // Same order as onOpenUrl: the app's delegate is consulted only when the default
                // handler returns true.
                boolean result = super.onBackPressed(ad);
                if (delegate != null && result == true)
                    result = delegate.onBackPressed(ad);
                return result;
            }
            @Override
            public boolean onNavigate(AbstractAd ad, String url) {
                // Navigation uses the same veto order, so a false from the default handler skips
                // the app's delegate.
                boolean result = super.onNavigate(ad, url);
                if (delegate != null && result == true)
                    result = delegate.onNavigate(ad, url);
                return result;
            }
            @Override
            public boolean shouldAllowResize(AbstractAd ad, Rect rectangle) {
                // A resize is allowed only if both the default handler and, when set, the app's
                // delegate return true.
                boolean result = super.shouldAllowResize(ad, rectangle);
                if (delegate != null && result == true)
                    result = delegate.shouldAllowResize(ad, rectangle);
                return result;
            }
        };

        // Registered through super.setDelegate because this class's setDelegate only stores the
        // app's delegate; without this call no events would be tracked.
        super.setDelegate(internalDelegate);
    }

    @Override
    public void onError(MidtierServicesException e) {
        // Redirect task failures, and load or IO failures caught in onSuccess, all end here and
        // are handed to reportError together with this ad and the class name.
        reportError(e, this, simpleName);
    }

    @Override
    public void onSuccess(String url) {
        // A null, empty or whitespace-only URL ends the request silently: nothing is loaded and no
        // error is reported.
        if (url == null || url.trim().length() == 0) {

            return;
        }

        try {
            if (requestParams != null) {
                for (Map.Entry<String, String> p : requestParams.entrySet()) {
                    // Each value's bytes are Base64-encoded without padding or line breaks, then
                    // '/' is turned into '-' and '+' into '.'. For example, "a" is byte 0x61,
                    // which encodes to "YQ==" and, without padding, to "YQ". An encoding of "+/8"
                    // would become ".-8".
                    String v = Base64.encodeToString(p.getValue().getBytes(), Base64.NO_PADDING | Base64.NO_WRAP)
                            .replace('/', '-').replace('+', '.');
                    requestParams.put(p.getKey(), v);
                }
            }

            // The request gets the URL and the map of encoded values; a null requestParams map is
            // passed as null.
            final AdRequest request = new AdRequest(url, requestParams);

            // Load the request on the UI thread
            getParentActivity().runOnUiThread(new Runnable() {
                // load runs on the parent activity's UI thread. Any exception it throws is wrapped
                // and sent to this class's onError(MidtierServicesException), since Runnable has
                // no onError of its own.
                @Override
                public void run() {
                    try {
                        load(request);
                    } catch (Exception e) {
                        onError(new MidtierServicesException(e));
                    }
                }
            });
        } catch (IOException e) {
            // An IOException raised while preparing the request takes the same error path as a
            // failed load.
            onError(new MidtierServicesException(e));
        }
    }

    @Override
    protected TagProcessResult processTag(String tag) {
        // Returns noHtmlContent for null or empty markup and leaves the previous values untouched.
        // For any other markup, the three values are cleared before parsing so that nothing from
        // earlier markup survives.
        if (tag == null || tag.isEmpty()) {
            return TagProcessResult.noHtmlContent;
        }

        // Because the values are cleared here, markup with no data tags ends with formatId null
        // and returns noExpectedTags.
        formatId = null;
        pageMode = null;
        adTag = null;

        DataTagParser parser = new DataTagParser();
        // If several data tags are present, a later tag overwrites values taken from earlier ones.
        // A missing attribute leaves the value from an earlier data tag of the same markup in
        // place.
        for (DataTagParser.DataTag dataTag: parser.parse(tag)) {
            // Each attribute name is rebuilt from a char array for every data tag; only non-null
            // attribute values are copied into the fields.
            char[] p5 = new char[15];
            p5[13] = (char) (0x752c ^ 0x7545);
            p5[4] = (char) (p5[13] ^ 0x44);
            p5[10] = (char) (p5[4] ^ 0x44);
            p5[7] = (char) (p5[10] ^ 0xc);
            p5[11] = (char) (p5[10] ^ 0x1f);
            p5[12] = (char) (p5[13] ^ 0xc);
            p5[5] = (char) (p5[7] ^ 6);
            p5[3] = (char) (p5[11] ^ 0x17);
            p5[8] = (char) (p5[3] ^ 0);
            p5[14] = (char) (p5[8] ^ 5);
            p5[9] = (char) (p5[14] ^ 0x10);
            p5[0] = (char) (p5[11] ^ 0x12);
            p5[2] = (char) (p5[4] ^ 0x59);
            p5[6] = (char) (p5[9] ^ 6);
            p5[1] = (char) (p5[5] ^ 2);
            String format = dataTag.attributes.get(new String(p5).intern());
            if (format != null) {
                formatId = format;
            }

            char[] p6 = new char[11];
            p6[4] = (char) (0xffff8ab0 ^ 0xffff8a9d);
            p6[10] = (char) (p6[4] ^ 0x49);
            p6[3] = (char) (p6[10] ^ 5);
            p6[2] = (char) (p6[4] ^ 0x59);
            p6[9] = (char) (p6[3] ^ 8);
            p6[7] = (char) (p6[4] ^ 0x5e);
            p6[0] = (char) (p6[10] ^ 0);
            p6[8] = (char) (p6[10] ^ 0xf);
            p6[5] = (char) (p6[7] ^ 7);
            p6[1] = (char) (p6[9] ^ 8);
            p6[6] = (char) (p6[9] ^ 8);
            String s = dataTag.attributes.get(new String(p6).intern());
            if (s != null) {
                pageMode = s;
            }

            char[] p7 = new char[13];
            p7[3] = (char) (0xffffeb48 ^ 0xffffeb29);
            p7[0] = (char) (p7[3] ^ 5);
            p7[5] = (char) (p7[0] ^ 0x16);
            p7[1] = (char) (p7[0] ^ 5);
            p7[6] = (char) (p7[1] ^ 4);
            p7[9] = (char) (p7[1] ^ 0x13);
            p7[8] = (char) (p7[5] ^ 0x15);
            p7[12] = (char) (p7[0] ^ 0x14);
            p7[10] = (char) (p7[8] ^ 8);
            p7[4] = (char) (p7[9] ^ 0x5f);
            p7[11] = (char) (p7[1] ^ 0x14);
            p7[2] = (char) (p7[1] ^ 0x15);
            p7[7] = (char) (p7[12] ^ 0x13);
            String adtag = dataTag.attributes.get(new String(p7).intern());
            if (adtag != null) {
                adTag = adtag;
            }
        }
        getEventAttributes();

        // formatId and pageMode must both be non-empty for success, while adTag is optional.
        // Example: a format value with an empty page mode returns noExpectedTags, and
        // errorReported keeps its earlier value.
        if (formatId == null || formatId.isEmpty()) {

            return TagProcessResult.noExpectedTags;
        }

        if (pageMode == null || pageMode.isEmpty()) {

            return TagProcessResult.noExpectedTags;
        }

        // Only accepted markup clears errorReported, which turns onOpenUrl tracking back on.
        errorReported = false;
        return TagProcessResult.success;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The base class handles the change first; afterwards INVISIBLE and GONE both record
        // false.
        super.onWindowVisibilityChanged(visibility);
        windowVisible = visibility == View.VISIBLE;
    }

    @Override
    public void setDelegate(AdDelegate delegate) {
        // Overrides the base setter: the app's delegate is only stored and is called from the
        // internal delegate, so replacing it, even with null, leaves event tracking in place.
        this.delegate = delegate;
    }

    @Override
    public void setVisibility(int visibility) {
        // The base view applies the visibility first; the flag then records whether it is exactly
        // View.VISIBLE.
        super.setVisibility(visibility);

        visible = visibility == View.VISIBLE;
    }
}
