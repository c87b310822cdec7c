/*
 * Hosts a WebView that runs rich-media ad markup and connects it to native Android layout through
 * a set of swappable state objects. Page script sends commands by navigating to URLs on one
 * dedicated scheme. The active state is installed as the WebViewClient, so it cancels those
 * navigations and posts them to handleJsCommand, which changes sizes, orientation, close behaviour
 * or state. Native code answers through executeJs, which drops every script until the page has
 * sent its ready command. States are swapped by setState, most of them remember the state they
 * replaced so that closing returns to it, and a host Delegate approves navigation, expansion and
 * resizing and hears about closes and errors.
 */
package com.ralnoro.ia.android.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A RelativeLayout that owns exactly one WebView. As states change, that WebView is moved between
 * this layout, a resize container and interstitials. The geometry fields below are kept as
 * DisplayHelper reports them, and they are converted with toPixels only when layout params are
 * built.
 */
public class MRAIDWebView extends RelativeLayout {
    /**
     * Cached once per process from the first instance's WebView settings. Every ContentLoadingTask
     * receives it, so content requests use the same agent string as the WebView itself.
     */
    private static String userAgent;
    /**
     * Shared all-zero rect that marks a value as not yet known. The geometry fields start at it,
     * resetViewRect puts resizeArea back to it, and checkResizeAllowed reads equality with it as
     * "no resize computed". Rect is mutable, and the code here only assigns this object and never
     * writes into it.
     */
    private static final Rect EMPTY_RECT = new Rect(0, 0, 0, 0);
    /**
     * Global switch. logCommand reads it, and fireLoggingEvent reports it to page script right
     * after the ready handshake.
     */
    public static boolean loggingEnabled = true;
    /**
     * These two global permissions are each ANDed with hasSystemFeature. expandEnabled feeds
     * canExpand and resizeEnabled feeds canSms. Both results are reported in notifyStateReady, and
     * they gate the two special URL schemes in MRAIDLoaded.handleUrl.
     */
    public static boolean expandEnabled = true;
    public static boolean resizeEnabled = true;
    public static boolean debugFlagF = false;
    public static boolean debugFlagG = false;
    /**
     * Set only by setupUseLocalResources. Read only when building the base URL on the loading path
     * taken while InternalSingleton is disabled.
     */
    private boolean useLocalResources;
    private String localResourcesPath;
    /**
     * Last markup that page script pushed through the bridge. Each new load resets it to empty,
     * and getStateContent returns it while a loaded state is current. The bridge writes it from a
     * WebView background thread.
     */
    protected String innerHtml;
    /**
     * Screen size from the last measurement that saw a change in updateScreenMetrics. expandSize
     * is compared with it to derive sizeMatches, and after a sync the two fields can refer to the
     * same Size object.
     */
    private Size currentSize;
    /**
     * Size the view takes when expanded, unless sizeMatches selects full parent instead. Set from
     * the page through handleJsCommand or kept in step with the screen by updateScreenMetrics.
     */
    private Size expandSize;
    /**
     * Target area accepted by the last successful applyResize, or EMPTY_RECT. resizeLayoutParams
     * and closeButtonLayout are written only in the same step that sets it, so the three always
     * describe the same resize.
     */
    private Rect resizeArea;
    private RelativeLayout.LayoutParams resizeLayoutParams;
    private RelativeLayout.LayoutParams closeButtonLayout;
    /**
     * Fallback that getDelegate returns once the weakly held host delegate is gone. It approves
     * every request.
     */
    protected BenignDelegate defaultDelegate = new BenignDelegate();
    /**
     * Bound to the looper of the thread that constructs the view. Loading results and page
     * commands are posted here, so they run on that thread instead of inside WebView or loader
     * callbacks.
     */
    protected Handler handler = new Handler();
    /**
     * Sent to page script as the second value of the snapshot in notifyStateReady.
     */
    public boolean pendingExpansion = false;
    /**
     * Starts true. It changes only through setViewable, which fires an event on a real change, and
     * MRAIDNestedState restores it from a saved copy.
     */
    protected boolean viewable = true;
    /**
     * Numbers log lines. Reset to 0 when a load starts and pre-incremented in logCommand only
     * while logging is on.
     */
    protected int logCounter = 0;
    /**
     * False until the page sends its ready command. While false, executeJs discards every script,
     * so events raised during loading never reach the page.
     */
    protected boolean ready = false;
    /**
     * Last screen area, maximum content area and the web view's area. Each is compared with a
     * fresh measurement, so a change event fires only when something actually moved or resized.
     */
    private Rect screenRect;
    private Rect maxSizeRect;
    private Rect currentRect;
    /**
     * True while expandSize equals currentSize. While it holds, screen changes keep dragging
     * expandSize along, and expanded layouts use MATCH_PARENT instead of a fixed size.
     */
    private boolean sizeMatches;
    /**
     * Mirrors the page's close-button choice. Interstitial states invert it into their
     * interstitial's useImageResource setting.
     */
    private boolean useCustomClose;
    /**
     * ActivityInfo orientation constant chosen by applyOrientationLock. Interstitial states push
     * it to their interstitial in onOrientationChanged.
     */
    private int forceOrientation;
    /**
     * When true, ordinary links followed in a loaded state open in an external activity instead of
     * the in-app browser. Copied into the child view of a two-part expansion.
     */
    private boolean actionInBrowser;
    /**
     * Current state. setState also installs each state as the WebViewClient, so the current state
     * sees every navigation, request and page event of the shared WebView.
     */
    private MRAIDState state;
    /**
     * Held weakly. getDelegate falls back to defaultDelegate when the host delegate has been
     * collected.
     */
    protected WeakReference<Activity> activityRef;
    protected WeakReference<Delegate> delegateRef;
    protected DisplayHelper displayHelper;
    protected WebView webView;
    /**
     * Fixed at construction from a package manager feature query. For a context that is not an
     * Activity it is false, which turns off both canExpand and canSms.
     */
    private final boolean hasSystemFeature;

    /**
     * Builds the web view and measures it, but only for an Activity context. Any other context
     * leaves webView, displayHelper and both references unset, while hasSystemFeature becomes
     * false.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public MRAIDWebView(Context context, Delegate delegate) {
        super(context);
        // Every geometry field starts at EMPTY_RECT. The first real measurement therefore always
        // counts as a change and gets stored.
        Rect rect = EMPTY_RECT;
        screenRect = rect;
        maxSizeRect = rect;
        currentRect = rect;
        sizeMatches = true;
        useCustomClose = false;
        forceOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        actionInBrowser = false;
        // The initial state has no behaviour of its own. loadContent replaces it with a loading
        // state.
        state = new MRAIDNotLoaded();
        if (context instanceof Activity) {
            activityRef = new WeakReference<>((Activity) context);
            delegateRef = new WeakReference<>(delegate);
            displayHelper = new DisplayHelper(activityRef.get());
            // WatchableWebView reports every size change of its own back through
            // refreshCurrentRect, so the position events follow layout changes.
            WebView view = webView = new WatchableWebView(activityRef.get());
            MRAIDJSBridge bridge = new MRAIDJSBridge();
            // The name that page script uses to reach the bridge object is assembled from an
            // 11-entry character table and then interned before registration.
            char[] chars = new char[11];
            chars[10] = (char) (0xffffeffb ^ 0xffffefbf);
            chars[2] = (char) (chars[10] ^ 0x17);
            chars[0] = (char) (chars[2] ^ 0);
            chars[3] = (char) (chars[0] ^ 0x1a);
            chars[9] = (char) (chars[10] ^ 0xd);
            chars[7] = (char) (chars[3] ^ 0x1b);
            chars[5] = (char) (chars[10] ^ 0x1b);
            chars[6] = (char) (chars[7] ^ 0x1f);
            chars[4] = (char) (chars[10] ^ 5);
            chars[8] = (char) (chars[6] ^ 0xc);
            chars[1] = (char) (chars[10] ^ 5);
            view.addJavascriptInterface(bridge, new String(chars).intern());
            // An initial scale of 0 leaves zoom to the WebView's own default. setScale can
            // override it later.
            webView.setInitialScale(0);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setVerticalScrollBarEnabled(false);
            // Script must run for the page to send commands and receive events. Script is also
            // allowed to open windows without a user gesture.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // A transparent background lets whatever lies behind this layout show through areas
            // that the content leaves empty.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setWebChromeClient(new WebChromeClient());
            // Turns on hardware acceleration for the whole window of the hosting activity, not
            // just for this view.
            activityRef.get().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            // Only the first instance fills the static user agent. Later instances reuse the same
            // string.
            if (userAgent == null) {
                userAgent = webView.getSettings().getUserAgentString();
            }
            // Queries the package manager once for a device feature whose name decodeFeatureName
            // produces. The answer is frozen into hasSystemFeature for the life of the view.
            PackageManager packageManager = activityRef.get().getPackageManager();
            char[] featureChars = decodeFeatureName(148012717 + 1041712344 - 44);
            hasSystemFeature = packageManager.hasSystemFeature(new String(featureChars).intern());
            // Order matters here. The web view must sit in this layout before resetViewRect clears
            // any resize and refreshCurrentRect measures its position relative to the screen.
            setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            attachWebView(false);
            resetViewRect();
            refreshCurrentRect();
        } else {
            hasSystemFeature = false;
        }
    }

    /**
     * Answers a page request that this view does not carry out. isInlineVideoSupported always
     * returns false, so the branch always runs and the page receives an event with a fixed message
     * under a fixed event name.
     */
    private void handleCustomAction(String url) {
        if (!isInlineVideoSupported()) {
            char[] chars = new char[19];
            chars[12] = (char) (0x74c ^ 0x72d);
            chars[9] = (char) (chars[12] ^ 4);
            chars[8] = (char) (chars[12] ^ 0xd);
            chars[18] = (char) (chars[9] ^ 0x11);
            chars[7] = (char) (chars[18] ^ 0x15);
            chars[15] = (char) (chars[7] ^ 0x17);
            chars[16] = (char) (chars[9] ^ 0);
            chars[5] = (char) (chars[15] ^ 0x13);
            chars[11] = (char) (chars[18] ^ 0x10);
            chars[2] = (char) (chars[7] ^ 4);
            chars[6] = (char) (chars[15] ^ 0x35);
            chars[3] = (char) (chars[8] ^ 0xd);
            chars[4] = (char) (chars[12] ^ 0x15);
            chars[17] = (char) (chars[2] ^ 0xb);
            chars[14] = (char) (chars[2] ^ 0x20);
            chars[0] = (char) (chars[8] ^ 0xf);
            chars[1] = (char) (chars[15] ^ 4);
            chars[10] = (char) (chars[9] ^ 0xb);
            chars[13] = (char) (chars[2] ^ 0x17);
            String event = new String(chars).intern();
            char[] chars1 = new char[44];
            chars1[8] = (char) (0x535a ^ 0x537a);
            chars1[10] = (char) (chars1[8] ^ 0x56);
            chars1[26] = (char) (chars1[10] ^ 0x17);
            chars1[29] = (char) (chars1[26] ^ 0x13);
            chars1[17] = (char) (chars1[26] ^ 4);
            chars1[15] = (char) (chars1[17] ^ 6);
            chars1[3] = (char) (chars1[15] ^ 6);
            chars1[27] = (char) (chars1[17] ^ 0x11);
            chars1[0] = (char) (chars1[15] ^ 0x20);
            chars1[7] = (char) (chars1[27] ^ 6);
            chars1[36] = (char) (chars1[0] ^ 0x2a);
            chars1[41] = (char) (chars1[10] ^ 0x13);
            chars1[28] = (char) (chars1[7] ^ 7);
            chars1[31] = (char) (chars1[27] ^ 0x54);
            chars1[11] = (char) (chars1[7] ^ 0x17);
            chars1[22] = (char) (chars1[7] ^ 0x1c);
            chars1[34] = (char) (chars1[3] ^ 0x45);
            chars1[4] = (char) (chars1[26] ^ 0xf);
            chars1[24] = (char) (chars1[11] ^ 3);
            chars1[42] = (char) (chars1[7] ^ 0x16);
            chars1[13] = (char) (chars1[24] ^ 0x12);
            chars1[14] = (char) (chars1[11] ^ 0x45);
            chars1[30] = (char) (chars1[29] ^ 0x17);
            chars1[6] = (char) (chars1[13] ^ 0x15);
            chars1[32] = (char) (chars1[42] ^ 0xd);
            chars1[23] = (char) (chars1[22] ^ 0x4e);
            chars1[35] = (char) (chars1[29] ^ 0x16);
            chars1[25] = (char) (chars1[13] ^ 0x11);
            chars1[9] = (char) (chars1[30] ^ 0);
            chars1[33] = (char) (chars1[36] ^ 0x1a);
            chars1[12] = (char) (chars1[13] ^ 0x1a);
            chars1[40] = (char) (chars1[41] ^ 9);
            chars1[5] = (char) (chars1[40] ^ 8);
            chars1[43] = (char) (chars1[13] ^ 0x5a);
            chars1[2] = (char) (chars1[14] ^ 0x4c);
            chars1[1] = (char) (chars1[3] ^ 4);
            chars1[37] = (char) (chars1[41] ^ 0x16);
            chars1[38] = (char) (chars1[0] ^ 0x22);
            chars1[18] = (char) (chars1[1] ^ 0);
            chars1[16] = (char) (chars1[29] ^ 0);
            chars1[19] = (char) (chars1[4] ^ 0x1a);
            chars1[20] = (char) (chars1[4] ^ 7);
            chars1[21] = (char) (chars1[35] ^ 0xb);
            chars1[39] = (char) (chars1[42] ^ 6);
            fireEvent(event, new String(chars1).intern());
        }
    }

    // serves the bundled script from the class path, or from the assets as a fallback
    private WebResourceResponse buildLocalResponse() {
        // Tries the class path first. getResourceAsStream returns null when the resource is
        // absent, and only that null triggers the asset lookup below.
        ClassLoader classLoader = getClass().getClassLoader();
        char[] chars = new char[38];
        chars[16] = (char) (0x46ef ^ 0x4686);
        chars[23] = (char) (chars[16] ^ 0x1b);
        chars[12] = (char) (chars[16] ^ 7);
        chars[19] = (char) (chars[23] ^ 1);
        chars[3] = (char) (chars[23] ^ 0x5d);
        chars[10] = (char) (chars[23] ^ 0x5d);
        chars[9] = (char) (chars[16] ^ 8);
        chars[21] = (char) (chars[9] ^ 0xa);
        chars[36] = (char) (chars[16] ^ 3);
        chars[30] = (char) (chars[21] ^ 6);
        chars[34] = (char) (chars[36] ^ 0xe);
        chars[6] = (char) (chars[9] ^ 0x12);
        chars[20] = (char) (chars[34] ^ 0);
        chars[33] = (char) (chars[6] ^ 0x1a);
        chars[28] = (char) (chars[9] ^ 0x12);
        chars[0] = (char) (chars[19] ^ 0x10);
        chars[1] = (char) (chars[6] ^ 0x1c);
        chars[22] = (char) (chars[9] ^ 0x4e);
        chars[32] = (char) (chars[10] ^ 0x4e);
        chars[14] = (char) (chars[9] ^ 0x13);
        chars[13] = (char) (chars[23] ^ 0x16);
        chars[25] = (char) (chars[23] ^ 1);
        chars[29] = (char) (chars[30] ^ 0x42);
        chars[18] = (char) (chars[10] ^ 0);
        chars[2] = (char) (chars[33] ^ 4);
        chars[8] = (char) (chars[0] ^ 0xa);
        chars[35] = (char) (chars[33] ^ 0x47);
        chars[31] = (char) (chars[19] ^ 1);
        chars[4] = (char) (chars[2] ^ 0x1e);
        chars[24] = (char) (chars[8] ^ 0xc);
        chars[5] = (char) (chars[10] ^ 0x4e);
        chars[7] = (char) (chars[19] ^ 0x5c);
        chars[17] = (char) (chars[23] ^ 0x16);
        chars[15] = (char) (chars[0] ^ 0xc);
        chars[26] = (char) (chars[36] ^ 0x45);
        chars[37] = (char) (chars[34] ^ 0x17);
        chars[11] = (char) (chars[20] ^ 5);
        chars[27] = (char) (chars[17] ^ 0xe);
        InputStream resourceAsStream = classLoader.getResourceAsStream(new String(chars).intern());
        if (resourceAsStream == null) {
            try {
                AssetManager assets = getActivity().getAssets();
                // The asset lookup goes through getActivity, so it uses the activity of whichever
                // state is current when the request arrives.
                char[] assetChars = decodeAssetName(21 - 1166149840 ^ 0xe2db0022);
                resourceAsStream = assets.open(new String(assetChars).intern());
            } catch (IOException ex) {
                StringBuilder builder = new StringBuilder();
                char[] chars1 = new char[31];
                chars1[11] = (char) (0x93f ^ 0x950);
                chars1[19] = (char) (chars1[11] ^ 0xb);
                chars1[16] = (char) (chars1[19] ^ 0x16);
                chars1[24] = (char) (chars1[19] ^ 5);
                chars1[27] = (char) (chars1[24] ^ 4);
                chars1[4] = (char) (chars1[24] ^ 0xd);
                chars1[25] = (char) (chars1[11] ^ 0x1c);
                chars1[28] = (char) (chars1[19] ^ 0x10);
                chars1[10] = (char) (chars1[27] ^ 9);
                chars1[22] = (char) (chars1[4] ^ 0x1f);
                chars1[0] = (char) (chars1[10] ^ 0x39);
                chars1[26] = (char) (chars1[25] ^ 0);
                chars1[29] = (char) (chars1[28] ^ 0x4e);
                chars1[8] = (char) (chars1[16] ^ 0x1d);
                chars1[15] = (char) (chars1[10] ^ 1);
                chars1[14] = (char) (chars1[15] ^ 0x4d);
                chars1[21] = (char) (chars1[25] ^ 0x19);
                chars1[18] = (char) (chars1[28] ^ 0x1d);
                chars1[20] = (char) (chars1[22] ^ 0x5d);
                chars1[9] = (char) (chars1[21] ^ 0x4a);
                chars1[13] = (char) (chars1[18] ^ 0xd);
                chars1[23] = (char) (chars1[14] ^ 0);
                chars1[6] = (char) (chars1[29] ^ 0x1a);
                chars1[7] = (char) (chars1[25] ^ 7);
                chars1[12] = (char) (chars1[19] ^ 5);
                chars1[17] = (char) (chars1[16] ^ 0x13);
                chars1[1] = (char) (chars1[4] ^ 2);
                chars1[30] = (char) (chars1[16] ^ 0x52);
                chars1[3] = (char) (chars1[27] ^ 7);
                chars1[2] = (char) (chars1[3] ^ 3);
                chars1[5] = (char) (chars1[25] ^ 0x16);
                builder.append(new String(chars1).intern()).append(ex.getLocalizedMessage());
            }
        }
        WebResourceResponse response;
        // A null response tells the WebView to fetch the request itself, so a missing bundled copy
        // falls back to an ordinary load of the requested URL.
        if (resourceAsStream != null) {
            char[] chars1 = new char[22];
            chars1[10] = (char) (0xfffffc8f ^ 0xfffffce1);
            chars1[16] = (char) (chars1[10] ^ 0x1d);
            chars1[3] = (char) (chars1[10] ^ 2);
            chars1[9] = (char) (chars1[16] ^ 0x1c);
            chars1[18] = (char) (chars1[16] ^ 1);
            chars1[21] = (char) (chars1[9] ^ 0x1b);
            chars1[2] = (char) (chars1[3] ^ 0x1c);
            chars1[19] = (char) (chars1[10] ^ 7);
            chars1[17] = (char) (chars1[9] ^ 0xc);
            chars1[14] = (char) (chars1[3] ^ 0x1a);
            chars1[13] = (char) (chars1[18] ^ 0x13);
            chars1[0] = (char) (chars1[17] ^ 2);
            chars1[11] = (char) (chars1[10] ^ 0x41);
            chars1[8] = (char) (chars1[11] ^ 0x46);
            chars1[6] = (char) (chars1[0] ^ 0);
            chars1[1] = (char) (chars1[17] ^ 0x13);
            chars1[7] = (char) (chars1[10] ^ 0x1a);
            chars1[5] = (char) (chars1[3] ^ 0xf);
            chars1[15] = (char) (chars1[1] ^ 0x11);
            chars1[4] = (char) (chars1[15] ^ 8);
            chars1[12] = (char) (chars1[0] ^ 0xb);
            chars1[20] = (char) (chars1[5] ^ 0x13);
            String mimeType = new String(chars1).intern();
            char[] chars2 = new char[5];
            chars2[3] = (char) (0xffffaa5a ^ 0xffffaa77);
            chars2[2] = (char) (chars2[3] ^ 0x6b);
            chars2[1] = (char) (chars2[3] ^ 0x79);
            chars2[4] = (char) (chars2[3] ^ 0x15);
            chars2[0] = (char) (chars2[3] ^ 0x78);
            String encoding = new String(chars2).intern();
            // The stream is handed to the WebView together with a fixed mime type and encoding,
            // each assembled from its own character table. The WebView reads the stream itself.
            response = new WebResourceResponse(mimeType, encoding, resourceAsStream);
        } else {
            response = null;
        }
        return response;
    }

    /**
     * Launches an external activity for the uri, using a fixed intent action from decodeText and
     * whatever activity the current state reports. Any exception, such as a missing handler or a
     * null activity, is reported to page script under the given event. The message is a fixed text
     * followed by the exception text, a short separator and the uri.
     */
    private void openUriIntent(String event, Uri uri) {
        try {
            char[] chars = decodeText(1382361872 - -466443010 - 76);
            String action = new String(chars).intern();
            Intent intent = new Intent(action, uri);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            char[] chars = new char[45];
            chars[0] = (char) (0x21e1 ^ 0x21a4);
            chars[12] = (char) (chars[0] ^ 0x31);
            chars[38] = (char) (chars[0] ^ 0x20);
            chars[10] = (char) (chars[12] ^ 0x15);
            chars[43] = (char) (chars[0] ^ 0x2b);
            chars[4] = (char) (chars[10] ^ 0x11);
            chars[28] = (char) (chars[12] ^ 0x54);
            chars[24] = (char) (chars[12] ^ 0x1b);
            chars[41] = (char) (chars[28] ^ 0x49);
            chars[31] = (char) (chars[0] ^ 0x2b);
            chars[22] = (char) (chars[12] ^ 0x1b);
            chars[3] = (char) (chars[12] ^ 0x11);
            chars[36] = (char) (chars[43] ^ 0x16);
            chars[30] = (char) (chars[4] ^ 0x19);
            chars[42] = (char) (chars[31] ^ 1);
            chars[7] = (char) (chars[43] ^ 1);
            chars[8] = (char) (chars[7] ^ 1);
            chars[25] = (char) (chars[4] ^ 0);
            chars[17] = (char) (chars[43] ^ 7);
            chars[1] = (char) (chars[10] ^ 0x19);
            chars[18] = (char) (chars[4] ^ 0x1e);
            chars[32] = (char) (chars[42] ^ 4);
            chars[19] = (char) (chars[3] ^ 2);
            chars[14] = (char) (chars[38] ^ 8);
            chars[2] = (char) (chars[17] ^ 0xa);
            chars[9] = (char) (chars[24] ^ 0x4f);
            chars[13] = (char) (chars[12] ^ 0x11);
            chars[40] = (char) (chars[41] ^ 0x1d);
            chars[5] = (char) (chars[40] ^ 0);
            chars[11] = (char) (chars[32] ^ 0x1f);
            chars[33] = (char) (chars[43] ^ 0x40);
            chars[44] = (char) (chars[3] ^ 0x58);
            chars[20] = (char) (chars[24] ^ 0x4f);
            chars[35] = (char) (chars[41] ^ 0x2c);
            chars[26] = (char) (chars[3] ^ 0);
            chars[21] = (char) (chars[10] ^ 0x15);
            chars[34] = (char) (chars[40] ^ 0x54);
            chars[16] = (char) (chars[32] ^ 0x1f);
            chars[29] = (char) (chars[35] ^ 0x29);
            chars[39] = (char) (chars[4] ^ 0);
            chars[23] = (char) (chars[28] ^ 0);
            chars[27] = (char) (chars[21] ^ 0x1a);
            chars[37] = (char) (chars[12] ^ 0x17);
            chars[15] = (char) (chars[10] ^ 0x11);
            chars[6] = (char) (chars[26] ^ 0xc);
            String message = new String(chars).intern();
            String error = e.toString();
            char[] chars1 = new char[5];
            chars1[4] = (char) (0x1dba ^ 0x1d87);
            chars1[3] = (char) (chars1[4] ^ 0x71);
            chars1[1] = (char) (chars1[4] ^ 0x68);
            chars1[2] = (char) (chars1[4] ^ 0x6f);
            chars1[0] = (char) (chars1[2] ^ 0x72);
            fireEvent(event, message + error + new String(chars1).intern() + uri.toString());
        }
    }

    /**
     * Re-measures the screen and the maximum content area. Only a change in either one updates
     * screenRect, maxSizeRect and currentSize and pushes a size event. Whether or not they
     * changed, expandSize is re-synced to currentSize while sizeMatches holds, so a page that
     * never set its own expand size always expands to the full screen.
     */
    private void updateScreenMetrics() {
        Rect screenArea = displayHelper.getScreenSize();
        Rect maxArea = displayHelper.getContentSize();
        if (!screenArea.equals(screenRect) || !maxArea.equals(maxSizeRect)) {
            screenRect = screenArea;
            // screenRect was assigned on the line above, so the width and the height come from the
            // same fresh measurement. After this line the fields are stored but sizeMatches has
            // not yet been rechecked.
            currentSize = new Size(screenArea.width(), screenRect.height());
            maxSizeRect = maxArea;
            fireSizeChange();
        }
        if (sizeMatches) {
            // This passes the same object, so expandSize and currentSize become one Size instance.
            // That is why handleJsCommand builds a new Size instead of editing expandSize in
            // place.
            setExpandProperties(currentSize);
        }
    }

    /**
     * Any parse failure, including null text or a value outside int range, returns the fallback.
     * For example, "320" gives 320, while "32px" or "" gives defValue.
     */
    private int parseIntOrDefault(String value, int defValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * Parses the text into a Uri and hands it to openUriIntent, together with a fixed event name
     * that is used only if launching fails.
     */
    private void openBrowserUrl(String url) {
        Uri uri = Uri.parse(url);
        char[] chars = new char[9];
        chars[7] = (char) (0xffff9726 ^ 0xffff9743);
        chars[8] = (char) (chars[7] ^ 0xa);
        chars[3] = (char) (chars[8] ^ 0x16);
        chars[2] = (char) (chars[7] ^ 4);
        chars[6] = (char) (chars[3] ^ 0x1d);
        chars[0] = (char) (chars[6] ^ 0x14);
        chars[1] = (char) (chars[8] ^ 3);
        chars[4] = (char) (chars[8] ^ 0x39);
        chars[5] = (char) (chars[3] ^ 0x10);
        openUriIntent(new String(chars).intern(), uri);
    }

    /**
     * Updates the screen metrics first, then compares the web view's rect with the last stored
     * one. Only a change fires the position event and the state's onSizeChanged hook. In the
     * default state that hook also sends the default-size event.
     */
    private void refreshCurrentRect() {
        updateScreenMetrics();
        Rect rect = displayHelper.getViewRelativeRect(webView);
        if (!rect.equals(currentRect)) {
            currentRect = rect;
            fireDefaultPositionEvent();
            MRAIDState current = this.state;
            if (current != null) {
                current.onSizeChanged();
            }
        }
    }

    /**
     * Entry point for the bridge. Forwards the page's string to the current state's startLoading,
     * where only MRAIDLoaded and its subclasses keep it.
     */
    private void dispatchJsString(String js) {
        MRAIDState current = this.state;
        if (current != null) {
            current.startLoading(js);
        }
    }

    /**
     * Maps the page's orientation request to an ActivityInfo constant. One fixed name forces
     * sensor portrait and another forces sensor landscape. Any other value depends on allowChange:
     * UNSPECIFIED when true, LOCKED when false. The result is only stored here.
     * Interstitial-backed states apply it in onOrientationChanged, and then the screen is
     * re-measured because a rotation can change its size.
     */
    private void applyOrientationLock(boolean allowChange, String orientation) {
        char[] chars = new char[8];
        chars[2] = (char) (0x4d16 ^ 0x4d64);
        chars[4] = (char) (chars[2] ^ 0);
        chars[5] = (char) (chars[2] ^ 0x13);
        chars[1] = (char) (chars[4] ^ 0x1d);
        chars[3] = (char) (chars[4] ^ 6);
        chars[0] = (char) (chars[3] ^ 4);
        chars[7] = (char) (chars[2] ^ 6);
        chars[6] = (char) (chars[2] ^ 0x1b);
        if (orientation.equals(new String(chars).intern())) {
            forceOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        } else {
            char[] chars1 = new char[9];
            chars1[3] = (char) (0xffff92d3 ^ 0xffff92b7);
            chars1[7] = (char) (chars1[3] ^ 0x14);
            chars1[6] = (char) (chars1[7] ^ 0x11);
            chars1[2] = (char) (chars1[6] ^ 0xf);
            chars1[0] = (char) (chars1[7] ^ 0x1c);
            chars1[8] = (char) (chars1[3] ^ 1);
            chars1[1] = (char) (chars1[7] ^ 0x11);
            chars1[5] = (char) (chars1[3] ^ 7);
            chars1[4] = (char) (chars1[1] ^ 0x12);
            if (orientation.equals(new String(chars1).intern())) {
                forceOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            } else {
                forceOrientation = allowChange
                        ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        : ActivityInfo.SCREEN_ORIENTATION_LOCKED;
            }
        }
        MRAIDState current = this.state;
        if (current != null) {
            current.onOrientationChanged();
        }
        updateScreenMetrics();
    }

    // computes the resized area and the close button placement, reporting an event when not allowed
    private void applyResize(Rect area, String position, boolean allowOffscreen) {
        // Clearing resizeArea first means every early return below leaves no accepted area. A
        // later apply through checkResizeAllowed is then refused instead of using values from an
        // older request.
        resetViewRect();
        refreshCurrentRect();
        // The requested area is relative to the web view's current top-left corner. For example,
        // currentRect at (0,100) with area left 10, top 20, width 320 and height 250 gives target
        // (10,120)-(330,370).
        Rect current = this.currentRect;
        int left = current.left + area.left;
        int top = current.top + area.top;
        int right = area.width() + left;
        int bottom = area.height() + top;
        Rect target = new Rect(left, top, right, bottom);
        char[] chars = decodeArgument((0x35b46938 ^ 0x254fb656) + 83);
        String event = new String(chars).intern();
        // Without off-screen permission, the area must first fit inside maxSizeRect by size alone.
        // An area wider or taller than it is rejected outright with an event, and nothing is
        // stored.
        if (!allowOffscreen) {
            if (area.width() > this.maxSizeRect.width() || area.height() > this.maxSizeRect.height()) {
                char[] chars1 = decodeLabel(1956191660 + 83918533 + 109);
                fireEvent(event, new String(chars1).intern());
                return;
            }
            // An area that fits but sticks out is slid back inside. left and top are raised to the
            // max rect's edges, then pulled back by any overflow past right or bottom, measured on
            // the original target. For example, max (0,0)-(360,600) and target
            // (200,120)-(520,370): deltaX = 360-520 = -160 moves left to 40, deltaY = 230 leaves
            // top at 120, and the target becomes (40,120)-(360,370).
            if (!this.maxSizeRect.contains(target)) {
                left = Math.max(target.left, this.maxSizeRect.left);
                top = Math.max(target.top, this.maxSizeRect.top);
                Rect max = this.maxSizeRect;
                int deltaX = max.right - target.right;
                if (deltaX < 0) {
                    left += deltaX;
                }
                int deltaY = max.bottom - target.bottom;
                if (deltaY < 0) {
                    top += deltaY;
                }
                right = left + area.width();
                bottom = top + area.height();
                target = new Rect(left, top, right, bottom);
            }
        }
        // The close region is 50 units square. closePixels is its pixel size for the button's own
        // layout params, while the placement arithmetic below stays in unconverted units.
        int closeSize = 50;
        int closePixels = this.displayHelper.toPixels(closeSize);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(closePixels, closePixels);
        // These are the candidate close positions: flush right, horizontally centred, flush bottom
        // and vertically centred. With target (40,120)-(360,370): alignRight = 310, closeLeft =
        // (320-50)/2+40 = 175, alignBottom = 320 and centerTop = (250-50)/2+120 = 220.
        int alignRight = right - closeSize;
        int closeLeft = (target.width() - closeSize) / 2 + left;
        int alignBottom = bottom - closeSize;
        int centerTop = (target.height() - closeSize) / 2 + top;
        char[] chars1 = decodeSeparator(-69 - 839122446 ^ 0xa46714c6);
        String centerAlign = new String(chars1).intern();
        // A position equal to the value assembled above puts the button in the middle both ways.
        // top becomes centerTop, and closeLeft keeps the centred x.
        if (position.equals(centerAlign)) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            top = centerTop;
        } else {
            // Otherwise the position is read in two parts. Its ending picks the horizontal rule:
            // one fixed suffix keeps left, the same value as above uses the centred x, and
            // anything else aligns right. Its beginning then picks bottom versus top, and
            // closeLeft takes the chosen x.
            char[] chars2 = decodeScheme((0x134afdbd ^ 0x54e8e54f) + 48);
            if (position.endsWith(new String(chars2).intern())) {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else if (position.endsWith(centerAlign)) {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                left = closeLeft;
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                left = alignRight;
            }
            char[] chars3 = decodeTag((0x6e9711a9 ^ 0x1ddd1251) - 93);
            if (position.startsWith(new String(chars3).intern())) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                closeLeft = left;
                top = alignBottom;
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                closeLeft = left;
            }
        }
        // The close region is built in the same coordinates as maxSizeRect. It must lie inside
        // that rect even when allowOffscreen let the area itself leave it.
        Rect closeArea = new Rect(closeLeft, top, closeLeft + closeSize, top + closeSize);
        // Only an area at least 50 by 50 can hold the close region. Smaller areas fall through to
        // the final event with their own fixed message.
        if (target.width() >= closeSize && target.height() >= closeSize) {
            if (!this.maxSizeRect.contains(closeArea)) {
                char[] chars2 = decodeHeader(546839283 - -1302911980 + 125);
                fireEvent(event, new String(chars2).intern());
                return;
            }
            // On success, the target and both layout params are stored together. The area is
            // converted to pixels and placed by margins inside its parent container. MRAIDResized
            // applies these later, when it is entered or asked to resize again.
            resizeArea = target;
            Rect pixelArea = this.displayHelper.toPixelRect(target);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(pixelArea.width(), pixelArea.height());
            resizeLayoutParams = layoutParams;
            layoutParams.leftMargin = pixelArea.left;
            layoutParams.topMargin = pixelArea.top;
            closeButtonLayout = params;
            return;
        }
        char[] chars2 = decodeMessage(1837809178 - 353411167 - 80);
        fireEvent(event, new String(chars2).intern());
    }

    /**
     * isStorePictureSupported always returns false, so this always answers the page with an event
     * carrying a fixed message, and the url is not acted on.
     */
    private void handleStorePicture(String url) {
        if (!isStorePictureSupported()) {
            char[] chars = new char[12];
            chars[3] = (char) (0x2af2 ^ 0x2a80);
            chars[1] = (char) (chars[3] ^ 6);
            chars[8] = (char) (chars[1] ^ 0);
            chars[11] = (char) (chars[1] ^ 0x11);
            chars[10] = (char) (chars[1] ^ 6);
            chars[2] = (char) (chars[3] ^ 0x1d);
            chars[6] = (char) (chars[3] ^ 0x1b);
            chars[0] = (char) (chars[10] ^ 1);
            chars[4] = (char) (chars[1] ^ 0x11);
            chars[9] = (char) (chars[3] ^ 7);
            chars[7] = (char) (chars[4] ^ 6);
            chars[5] = (char) (chars[2] ^ 0x3f);
            String event = new String(chars).intern();
            char[] chars1 = new char[36];
            chars1[3] = (char) (0x68c9 ^ 0x68bd);
            chars1[35] = (char) (chars1[3] ^ 0x5a);
            chars1[1] = (char) (chars1[3] ^ 0x1d);
            chars1[23] = (char) (chars1[3] ^ 0x54);
            chars1[5] = (char) (chars1[3] ^ 6);
            chars1[27] = (char) (chars1[35] ^ 0x4a);
            chars1[30] = (char) (chars1[5] ^ 0x13);
            chars1[7] = (char) (chars1[23] ^ 0);
            chars1[28] = (char) (chars1[5] ^ 0x1b);
            chars1[14] = (char) (chars1[28] ^ 0xc);
            chars1[20] = (char) (chars1[3] ^ 1);
            chars1[9] = (char) (chars1[28] ^ 0x1d);
            chars1[4] = (char) (chars1[5] ^ 7);
            chars1[10] = (char) (chars1[1] ^ 6);
            chars1[6] = (char) (chars1[9] ^ 0x11);
            chars1[29] = (char) (chars1[14] ^ 0x16);
            chars1[25] = (char) (chars1[30] ^ 0x12);
            chars1[16] = (char) (chars1[29] ^ 0x15);
            chars1[21] = (char) (chars1[14] ^ 0x17);
            chars1[11] = (char) (chars1[10] ^ 0x1d);
            chars1[0] = (char) (chars1[6] ^ 0x35);
            chars1[33] = (char) (chars1[23] ^ 0x45);
            chars1[24] = (char) (chars1[23] ^ 0x49);
            chars1[19] = (char) (chars1[23] ^ 0x54);
            chars1[18] = (char) (chars1[0] ^ 0x31);
            chars1[13] = (char) (chars1[19] ^ 0x13);
            chars1[22] = (char) (chars1[5] ^ 0x17);
            chars1[2] = (char) (chars1[13] ^ 4);
            chars1[26] = (char) (chars1[19] ^ 0x54);
            chars1[12] = (char) (chars1[5] ^ 0x13);
            chars1[15] = (char) (chars1[18] ^ 0x41);
            chars1[31] = (char) (chars1[16] ^ 4);
            chars1[17] = (char) (chars1[15] ^ 0x45);
            chars1[34] = (char) (chars1[31] ^ 6);
            chars1[32] = (char) (chars1[33] ^ 9);
            chars1[8] = (char) (chars1[26] ^ 0x53);
            fireEvent(event, new String(chars1).intern());
        }
    }

    /**
     * Fixed to false. notifyStateReady reports this value to the page, and handleCustomAction uses
     * it to decide to answer with an event.
     */
    private boolean isInlineVideoSupported() {
        return false;
    }

    /**
     * Fixed to false. notifyStateReady reports this value to the page, and handleStorePicture uses
     * it to decide to answer with an event.
     */
    private boolean isStorePictureSupported() {
        return false;
    }

    /**
     * True only when expandEnabled is set and the device feature was found. MRAIDLoaded.handleUrl
     * uses it to allow one special URL scheme to open an external activity, and notifyStateReady
     * reports it.
     */
    private boolean canExpand() {
        return expandEnabled && hasSystemFeature;
    }

    /**
     * True only when resizeEnabled is set and the device feature was found. It gates the second
     * special URL scheme in MRAIDLoaded.handleUrl and is reported in notifyStateReady.
     */
    private boolean canSms() {
        return resizeEnabled && hasSystemFeature;
    }

    /**
     * Stores the size the page wants when expanding and recomputes sizeMatches against the current
     * screen size. For example, screen 360x640 and size 320x480 give sizeMatches false. Later
     * screen changes then stop overriding expandSize, and createLayoutParams sizes the expanded
     * view to 320x480 converted to pixels.
     */
    private void setExpandProperties(Size size) {
        this.expandSize = size;
        sizeMatches = size.sameAs(currentSize);
    }

    /**
     * The new state is stored before onEnter runs, so code inside onEnter already sees it as
     * current, and a nested state may call setState again from there. After entry the geometry is
     * refreshed, and a state-change event fires only when the new name differs from the one being
     * left. A null state is ignored; MRAIDLoading relies on this after clearing its next state.
     */
    private void setState(MRAIDState newState) {
        if (newState != null) {
            MRAIDState previous = this.state;
            this.state = newState;
            newState.onEnter(previous);
            refreshCurrentRect();
            if (!newState.getName().equals(previous.getName())) {
                fireStateChangeEvent();
            }
        }
    }

    /**
     * Marks that no resize is accepted. Called at construction and at the start of every
     * applyResize.
     */
    private void resetViewRect() {
        resizeArea = EMPTY_RECT;
    }

    /**
     * Chooses the base URL passed to loadDataWithBaseURL. Without local resources it trims the
     * content url. When a fixed 3-character marker is present, it keeps everything up to the first
     * separator after the marker. Otherwise it keeps everything up to the first separator
     * anywhere, or returns empty if there is none. A null url stays null. With local resources it
     * returns a fixed base followed by localPath, with one leading separator dropped.
     */
    private String buildBaseUrl(boolean useLocal, String localPath, String url) {
        char[] chars = {(char) (0xffffff4a ^ 0xffffff65)};
        String separator = new String(chars).intern();
        if (!useLocal) {
            if (url != null) {
                char[] chars1 = new char[3];
                chars1[1] = (char) (0xfffffa9c ^ 0xfffffab3);
                chars1[2] = (char) (chars1[1] ^ 0);
                chars1[0] = (char) (chars1[2] ^ 0x15);
                int index = url.indexOf(new String(chars1).intern());
                if (index == -1) {
                    int end = url.indexOf(separator);
                    if (end == -1) {
                        char[] empty = new char[0];
                        url = new String(empty).intern();
                    } else {
                        url = url.substring(0, end);
                    }
                } else {
                    // Skipping the marker's three characters makes the search start after the
                    // marker, so a separator inside the marker cannot end the kept part. If no
                    // separator follows, the whole url is kept.
                    index += 3;
                    int end = url.indexOf(separator, index);
                    if (end > -1) {
                        url = url.substring(0, end);
                    }
                }
            }
            return url;
        }
        char[] chars1 = new char[22];
        chars1[1] = (char) (0xffffcb44 ^ 0xffffcb2d);
        chars1[0] = (char) (chars1[1] ^ 0xf);
        chars1[9] = (char) (chars1[0] ^ 8);
        chars1[16] = (char) (chars1[9] ^ 0xf);
        chars1[5] = (char) (chars1[9] ^ 0x41);
        chars1[7] = (char) (chars1[1] ^ 0x46);
        chars1[14] = (char) (chars1[9] ^ 0xa);
        chars1[13] = (char) (chars1[16] ^ 8);
        chars1[12] = (char) (chars1[14] ^ 0xb);
        chars1[19] = (char) (chars1[7] ^ 0x4a);
        chars1[21] = (char) (chars1[0] ^ 0x49);
        chars1[4] = (char) (chars1[19] ^ 0x5f);
        chars1[10] = (char) (chars1[7] ^ 0x4b);
        chars1[3] = (char) (chars1[4] ^ 0x5f);
        chars1[6] = (char) (chars1[16] ^ 0x4e);
        chars1[11] = (char) (chars1[3] ^ 0x17);
        chars1[17] = (char) (chars1[10] ^ 0x17);
        chars1[15] = (char) (chars1[6] ^ 0x70);
        chars1[8] = (char) (chars1[5] ^ 0x4e);
        chars1[18] = (char) (chars1[1] ^ 0x1a);
        chars1[20] = (char) (chars1[14] ^ 0x10);
        chars1[2] = (char) (chars1[16] ^ 0xd);
        String baseUrl = new String(chars1).intern();
        // A null or empty localPath leaves the fixed base unchanged. Only one leading separator is
        // removed, so a path starting with two keeps the second.
        if (localPath != null && !localPath.isEmpty()) {
            if (localPath.startsWith(separator)) {
                String path = localPath.substring(1);
                if (path != null) {
                    baseUrl = baseUrl + path;
                }
            } else {
                baseUrl = baseUrl + localPath;
            }
        }
        return baseUrl;
    }

    /**
     * Forwards an expand request to the current state. Only resizable states act on it. The
     * expanded states and the not-loaded states ignore it.
     */
    protected void requestExpand(String url) {
        MRAIDState current = this.state;
        if (current != null) {
            current.onExpand(url);
        }
    }

    /**
     * Returns the bridge-supplied markup in loaded states and null in the others, including while
     * loading.
     */
    public String getStateContent() {
        MRAIDState current = this.state;
        if (current != null) {
            return current.getContent();
        }
        return null;
    }

    /**
     * True while the web view sits directly in this layout. MRAIDExpanded uses it to apply
     * interstitial visibility reports only while the web view is elsewhere.
     */
    protected boolean isWebViewAttached() {
        return webView.getParent() == this;
    }

    /**
     * Closes the current state first, so a showing interstitial or resize overlay gets its close
     * hook. Then it starts a fresh load whose follow-up state is MRAIDDefault. The new loading
     * state replaces the current one whatever the close did.
     */
    public void loadContent(String url) {
        closeSelf();
        setState(new MRAIDLoading(url, new MRAIDDefault()));
    }

    /**
     * Used by MRAIDTwoPartExpandedParent on the child view it creates. The child loads the url and
     * then shows itself in an Interstitial on the given activity.
     */
    protected void expandTwoPart(String url, Activity activity) {
        setState(new MRAIDLoading(url, new MRAIDTwoPartExpandedChild(activity)));
    }

    /**
     * Hands a page-supplied message to logCommand under a two-character tag.
     */
    protected void logFromPage(String message) {
        char[] chars = new char[2];
        chars[0] = (char) (0x6909 ^ 0x6948);
        chars[1] = (char) (chars[0] ^ 5);
        logCommand(new String(chars).intern(), message);
    }

    /**
     * Sends an event to page script as prefix + event + separator + message + suffix, each part
     * assembled from its own table. The message is inserted exactly as given. Like every
     * evaluateJs call, it is dropped until the ready handshake has happened.
     */
    public void fireEvent(String event, String message) {
        char[] chars = new char[7];
        chars[2] = (char) (0x4192 ^ 0x41e0);
        chars[6] = (char) (chars[2] ^ 0x55);
        chars[0] = (char) (chars[2] ^ 0x17);
        chars[1] = (char) (chars[2] ^ 0);
        chars[5] = (char) (chars[0] ^ 0x4d);
        chars[3] = (char) (chars[2] ^ 0x1d);
        chars[4] = (char) (chars[6] ^ 0x55);
        String prefix = new String(chars).intern();
        char[] chars1 = new char[3];
        chars1[2] = (char) (0x536b ^ 0x534c);
        chars1[0] = (char) (chars1[2] ^ 0);
        chars1[1] = (char) (chars1[2] ^ 0xb);
        String separator = new String(chars1).intern();
        char[] chars2 = new char[2];
        chars2[1] = (char) (0xffffe102 ^ 0xffffe12b);
        chars2[0] = (char) (chars2[1] ^ 0xe);
        evaluateJs(prefix + event + separator + message + new String(chars2).intern());
    }

    /**
     * Same as executeJs, with the script also passed to logEvent.
     */
    protected void evaluateJs(String js) {
        executeJs(js, true);
    }

    /**
     * Wraps the script between a fixed prefix and one closing character, then runs it by loading
     * it as a URL on the web view. Nothing runs before ready is set, so events raised while
     * loading are lost; notifyStateReady resends the important ones afterwards. log is false only
     * for the acknowledgement that follows each command.
     */
    protected void executeJs(String js, boolean log) {
        if (!ready) {
            return;
        }
        char[] chars = new char[19];
        chars[14] = (char) (0xffffc3d3 ^ 0xffffc3ba);
        chars[5] = (char) (chars[14] ^ 0x1e);
        chars[18] = (char) (chars[5] ^ 0x59);
        chars[4] = (char) (chars[18] ^ 0x41);
        chars[17] = (char) (chars[18] ^ 0x4b);
        chars[15] = (char) (chars[14] ^ 0xd);
        chars[13] = (char) (chars[15] ^ 0x16);
        chars[10] = (char) (chars[5] ^ 0x1e);
        chars[8] = (char) (chars[18] ^ 0x5c);
        chars[9] = (char) (chars[14] ^ 8);
        chars[1] = (char) (chars[5] ^ 0x1e);
        chars[11] = (char) (chars[4] ^ 0xb);
        chars[3] = (char) (chars[18] ^ 0x4a);
        chars[12] = (char) (chars[18] ^ 0x6c);
        chars[7] = (char) (chars[11] ^ 9);
        chars[2] = (char) (chars[18] ^ 0x40);
        chars[6] = (char) (chars[15] ^ 0x4a);
        chars[0] = (char) (chars[9] ^ 0x16);
        chars[16] = (char) (chars[7] ^ 0xa);
        String prefix = new String(chars).intern();
        char[] chars1 = {(char) (0x653b ^ 0x6500)};
        String script = prefix + js + new String(chars1).intern();
        if (log) {
            char[] chars2 = new char[7];
            chars2[4] = (char) (0x2967 ^ 0x2902);
            chars2[6] = (char) (chars2[4] ^ 0x45);
            chars2[2] = (char) (chars2[4] ^ 9);
            chars2[5] = (char) (chars2[2] ^ 8);
            chars2[0] = (char) (chars2[5] ^ 0x27);
            chars2[3] = (char) (chars2[0] ^ 0x2f);
            chars2[1] = (char) (chars2[2] ^ 0xd);
            logEvent(new String(chars2).intern() + script);
        }
        WebView view = this.webView;
        char[] chars2 = new char[11];
        chars2[1] = (char) (0x4ea2 ^ 0x4ec3);
        chars2[8] = (char) (chars2[1] ^ 0x11);
        chars2[2] = (char) (chars2[1] ^ 0x17);
        chars2[4] = (char) (chars2[8] ^ 3);
        chars2[5] = (char) (chars2[2] ^ 0x15);
        chars2[6] = (char) (chars2[8] ^ 2);
        chars2[7] = (char) (chars2[8] ^ 0x19);
        chars2[3] = (char) (chars2[4] ^ 0x12);
        chars2[9] = (char) (chars2[3] ^ 0x15);
        chars2[0] = (char) (chars2[6] ^ 0x18);
        chars2[10] = (char) (chars2[9] ^ 0x4e);
        view.loadUrl(new String(chars2).intern() + script);
    }

    /**
     * Hands a page-supplied message to logCommand under a different two-character tag.
     */
    protected void logPageEvent(String message) {
        char[] chars = new char[2];
        chars[0] = (char) (0x542a ^ 0x5460);
        chars[1] = (char) (chars[0] ^ 0x19);
        logCommand(new String(chars).intern(), message);
    }

    /**
     * Reports the maximum content width and height, then the screen width and height, joined by a
     * one-character separator. For example, max 360x592 and screen 360x640 send 360, 592, 360 and
     * 640 in that order.
     */
    protected void fireSizeChange() {
        char[] chars = new char[11];
        chars[6] = (char) (0x343a ^ 0x3469);
        chars[3] = (char) (chars[6] ^ 0x1e);
        chars[9] = (char) (chars[3] ^ 0x28);
        chars[1] = (char) (chars[3] ^ 0x28);
        chars[4] = (char) (chars[6] ^ 0x32);
        chars[0] = (char) (chars[1] ^ 0x16);
        chars[2] = (char) (chars[1] ^ 0x11);
        chars[8] = (char) (chars[0] ^ 9);
        chars[7] = (char) (chars[3] ^ 0x24);
        chars[10] = (char) (chars[1] ^ 0x4d);
        chars[5] = (char) (chars[2] ^ 0xc);
        String call = new String(chars).intern();
        int maxWidth = maxSizeRect.width();
        char[] chars1 = {(char) (0x385 ^ 0x3a9)};
        String separator = new String(chars1).intern();
        int maxHeight = maxSizeRect.height();
        int screenWidth = screenRect.width();
        int screenHeight = screenRect.height();
        char[] chars2 = {(char) (0xffffd18e ^ 0xffffd1a7)};
        evaluateJs(call + maxWidth + separator + maxHeight + separator + screenWidth + separator + screenHeight
                + new String(chars2).intern());
    }

    /**
     * Sends a fixed acknowledgement without logging it. handleJsCommand calls this after every
     * command, whether recognised or not.
     */
    protected void fireReady() {
        char[] chars = new char[18];
        chars[2] = (char) (0xffff8467 ^ 0xffff840c);
        chars[16] = (char) (chars[2] ^ 0x43);
        chars[17] = (char) (chars[16] ^ 1);
        chars[9] = (char) (chars[17] ^ 0x40);
        chars[11] = (char) (chars[2] ^ 5);
        chars[3] = (char) (chars[17] ^ 0x6c);
        chars[5] = (char) (chars[16] ^ 0x4d);
        chars[0] = (char) (chars[17] ^ 0x5a);
        chars[14] = (char) (chars[17] ^ 0x47);
        chars[7] = (char) (chars[17] ^ 0x5c);
        chars[1] = (char) (chars[9] ^ 0xd);
        chars[15] = (char) (chars[0] ^ 0x16);
        chars[6] = (char) (chars[14] ^ 0xd);
        chars[10] = (char) (chars[3] ^ 0x2a);
        chars[8] = (char) (chars[9] ^ 0x1d);
        chars[13] = (char) (chars[14] ^ 1);
        chars[12] = (char) (chars[9] ^ 0x2d);
        chars[4] = (char) (chars[12] ^ 0x3c);
        executeJs(new String(chars).intern(), false);
    }

    /**
     * Adds a fixed prefix to the message and passes it to logEvent.
     */
    protected final void logUnhandled(String message) {
        char[] chars = new char[7];
        chars[3] = (char) (0xfffff127 ^ 0xfffff148);
        chars[5] = (char) (chars[3] ^ 0x55);
        chars[1] = (char) (chars[3] ^ 0x1d);
        chars[0] = (char) (chars[3] ^ 0x2a);
        chars[2] = (char) (chars[0] ^ 0x37);
        chars[4] = (char) (chars[5] ^ 0x48);
        chars[6] = (char) (chars[3] ^ 0x4f);
        logEvent(new String(chars).intern() + message);
    }

    /**
     * Sends the full initial picture, but only once ready is set and only when the current state's
     * name is not one fixed value. maxSizeRect and currentRect are cleared first, so
     * refreshCurrentRect sees a change and resends the size and position events that were dropped
     * while loading. One script then carries useCustomClose and pendingExpansion, then the state
     * name, viewable and four capability flags.
     */
    protected void notifyStateReady() {
        if (ready) {
            MRAIDState current = this.state;
            if (current != null) {
                String name = current.getName();
                char[] chars = new char[7];
                chars[5] = (char) (0xffffd4bb ^ 0xffffd4d5);
                chars[6] = (char) (chars[5] ^ 9);
                chars[1] = (char) (chars[5] ^ 1);
                chars[4] = (char) (chars[6] ^ 0xe);
                chars[0] = (char) (chars[1] ^ 3);
                chars[3] = (char) (chars[0] ^ 8);
                chars[2] = (char) (chars[3] ^ 5);
                if (!name.equals(new String(chars).intern())) {
                    maxSizeRect = currentRect = EMPTY_RECT;
                    refreshCurrentRect();
                    char[] chars1 = new char[9];
                    chars1[5] = (char) (0x4875 ^ 0x4814);
                    chars1[8] = (char) (chars1[5] ^ 0x49);
                    chars1[4] = (char) (chars1[5] ^ 4);
                    chars1[0] = (char) (chars1[5] ^ 0x12);
                    chars1[2] = (char) (chars1[5] ^ 0xa);
                    chars1[7] = (char) (chars1[8] ^ 0x51);
                    chars1[6] = (char) (chars1[5] ^ 5);
                    chars1[1] = (char) (chars1[8] ^ 0x4c);
                    chars1[3] = (char) (chars1[8] ^ 0x7a);
                    String call = new String(chars1).intern();
                    boolean customClose = this.useCustomClose;
                    char[] chars2 = {(char) (0x63f7 ^ 0x63db)};
                    String separator = new String(chars2).intern();
                    boolean expansion = this.pendingExpansion;
                    char[] chars3 = new char[2];
                    chars3[0] = (char) (0xffffd2d7 ^ 0xffffd2fb);
                    chars3[1] = (char) (chars3[0] ^ 0xb);
                    String prefix = call + customClose + separator + expansion + new String(chars3).intern();
                    String stateInfo;
                    // this.state is read again here. When it is null, a fixed text takes the place
                    // of the name and flags.
                    if (this.state == null) {
                        char[] chars4 = new char[10];
                        chars4[4] = (char) (0xffffba11 ^ 0xffffba3c);
                        chars4[7] = (char) (chars4[4] ^ 0x4c);
                        chars4[1] = (char) (chars4[4] ^ 0x58);
                        chars4[8] = (char) (chars4[7] ^ 0x15);
                        chars4[6] = (char) (chars4[7] ^ 0x15);
                        chars4[2] = (char) (chars4[8] ^ 0x18);
                        chars4[9] = (char) (chars4[2] ^ 9);
                        chars4[0] = (char) (chars4[7] ^ 0xf);
                        chars4[5] = (char) (chars4[6] ^ 7);
                        chars4[3] = (char) (chars4[2] ^ 0);
                        stateInfo = new String(chars4).intern();
                    } else {
                        String stateName = this.state.getName();
                        char[] chars4 = new char[2];
                        chars4[0] = (char) (0x1733 ^ 0x1714);
                        chars4[1] = (char) (chars4[0] ^ 0xb);
                        String joiner = new String(chars4).intern();
                        boolean isViewable = this.viewable;
                        boolean expandSupported = canExpand();
                        boolean smsSupported = canSms();
                        boolean storePictureSupported = isStorePictureSupported();
                        boolean inlineVideoSupported = isInlineVideoSupported();
                        char[] chars5 = {(char) (0x238a ^ 0x23a3)};
                        stateInfo = stateName + joiner + isViewable + separator + expandSupported + separator
                                + smsSupported + separator + storePictureSupported + separator
                                + inlineVideoSupported + new String(chars5).intern();
                    }
                    evaluateJs(prefix + stateInfo);
                }
            }
        }
    }

    /**
     * Routes a message to logCommand under a three-character tag. executeJs uses it to record each
     * script it runs.
     */
    protected void logEvent(String message) {
        char[] chars = new char[3];
        chars[1] = (char) (0x574 ^ 0x530);
        chars[0] = (char) (chars[1] ^ 0x17);
        chars[2] = (char) (chars[0] ^ 0x18);
        logCommand(new String(chars).intern(), message);
    }

    /**
     * Sends a fixed script with no arguments. The default state calls it on every entry and
     * whenever refreshCurrentRect sees the web view's rect change.
     */
    protected void fireDefaultSize() {
        char[] chars = new char[20];
        chars[13] = (char) (0xffff9833 ^ 0xffff985a);
        chars[0] = (char) (chars[13] ^ 0x1a);
        chars[12] = (char) (chars[0] ^ 0);
        chars[14] = (char) (chars[13] ^ 0x1d);
        chars[5] = (char) (chars[14] ^ 0x12);
        chars[7] = (char) (chars[5] ^ 0x13);
        chars[6] = (char) (chars[7] ^ 0x14);
        chars[10] = (char) (chars[5] ^ 0x36);
        chars[11] = (char) (chars[5] ^ 9);
        chars[15] = (char) (chars[7] ^ 0x1c);
        chars[19] = (char) (chars[0] ^ 0x5a);
        chars[1] = (char) (chars[6] ^ 4);
        chars[17] = (char) (chars[13] ^ 7);
        chars[3] = (char) (chars[0] ^ 0x37);
        chars[18] = (char) (chars[6] ^ 0x49);
        chars[4] = (char) (chars[1] ^ 0);
        chars[9] = (char) (chars[15] ^ 0x1d);
        chars[2] = (char) (chars[18] ^ 0x5c);
        chars[16] = (char) (chars[19] ^ 0x46);
        chars[8] = (char) (chars[7] ^ 0x19);
        evaluateJs(new String(chars).intern());
    }

    /**
     * Sends currentRect as left, top, width and height, joined by a one-character separator. For
     * example, a rect (0,100)-(360,350) sends 0, 100, 360 and 250.
     */
    protected void fireDefaultPositionEvent() {
        char[] chars = new char[12];
        chars[1] = (char) (0xffff81f8 ^ 0xffff819d);
        chars[8] = (char) (chars[1] ^ 0xc);
        chars[5] = (char) (chars[8] ^ 0x1a);
        chars[9] = (char) (chars[1] ^ 0xa);
        chars[3] = (char) (chars[5] ^ 0x23);
        chars[4] = (char) (chars[5] ^ 0x1c);
        chars[6] = (char) (chars[4] ^ 6);
        chars[11] = (char) (chars[5] ^ 0x5b);
        chars[7] = (char) (chars[9] ^ 0x1b);
        chars[10] = (char) (chars[4] ^ 1);
        chars[0] = (char) (chars[5] ^ 0);
        chars[2] = (char) (chars[4] ^ 0x1b);
        String call = new String(chars).intern();
        int left = currentRect.left;
        char[] chars1 = {(char) (0x7ea5 ^ 0x7e89)};
        String separator = new String(chars1).intern();
        int top = currentRect.top;
        int width = currentRect.width();
        int height = currentRect.height();
        char[] chars2 = {(char) (0xffffe43e ^ 0xffffe417)};
        evaluateJs(call + left + separator + top + separator + width + separator + height
                + new String(chars2).intern());
    }

    /**
     * Sends the current state's name. setState calls it on a name change. MRAIDResized also calls
     * it directly after re-applying a resize, because setState is not involved there and the name
     * stays the same.
     */
    protected void fireStateChangeEvent() {
        if (state != null) {
            char[] chars = new char[10];
            chars[1] = (char) (0x5777 ^ 0x5712);
            chars[2] = (char) (chars[1] ^ 0x11);
            chars[3] = (char) (chars[1] ^ 0x36);
            chars[8] = (char) (chars[2] ^ 0x5c);
            chars[4] = (char) (chars[3] ^ 0x27);
            chars[9] = (char) (chars[3] ^ 0x74);
            chars[5] = (char) (chars[3] ^ 0x32);
            chars[7] = (char) (chars[9] ^ 0x42);
            chars[6] = (char) (chars[9] ^ 0x53);
            chars[0] = (char) (chars[6] ^ 7);
            String call = new String(chars).intern();
            String name = state.getName();
            char[] chars1 = new char[2];
            chars1[1] = (char) (0xffff96cf ^ 0xffff96e6);
            chars1[0] = (char) (chars1[1] ^ 0xe);
            evaluateJs(call + name + new String(chars1).intern());
        }
    }

    /**
     * Tells the page whether loggingEnabled is set. Called from the ready command, right after
     * ready becomes true, so the script is not dropped.
     */
    public void fireLoggingEvent() {
        char[] chars = new char[11];
        chars[9] = (char) (0xffffb08c ^ 0xffffb0eb);
        chars[10] = (char) (chars[9] ^ 0x4f);
        chars[3] = (char) (chars[9] ^ 0x33);
        chars[6] = (char) (chars[9] ^ 4);
        chars[5] = (char) (chars[6] ^ 2);
        chars[1] = (char) (chars[6] ^ 6);
        chars[7] = (char) (chars[3] ^ 0x3d);
        chars[8] = (char) (chars[5] ^ 0xf);
        chars[0] = (char) (chars[9] ^ 0x14);
        chars[4] = (char) (chars[5] ^ 0x13);
        chars[2] = (char) (chars[6] ^ 0x17);
        String call = new String(chars).intern();
        boolean enabled = loggingEnabled;
        char[] chars1 = {(char) (0xffff825d ^ 0xffff8274)};
        evaluateJs(call + enabled + new String(chars1).intern());
    }

    /**
     * Tells the page the current viewable flag. setViewable calls it only when the flag actually
     * changes.
     */
    protected void fireViewableEvent() {
        char[] chars = new char[14];
        chars[4] = (char) (0xffffece6 ^ 0xffffec95);
        chars[5] = (char) (chars[4] ^ 0x25);
        chars[13] = (char) (chars[5] ^ 0x7e);
        chars[0] = (char) (chars[5] ^ 0x25);
        chars[8] = (char) (chars[5] ^ 0x21);
        chars[6] = (char) (chars[8] ^ 0x1e);
        chars[1] = (char) (chars[4] ^ 0x16);
        chars[7] = (char) (chars[4] ^ 0x16);
        chars[11] = (char) (chars[4] ^ 0x1f);
        chars[12] = (char) (chars[13] ^ 0x4d);
        chars[9] = (char) (chars[0] ^ 0x12);
        chars[2] = (char) (chars[5] ^ 0x22);
        chars[10] = (char) (chars[6] ^ 0xb);
        chars[3] = (char) (chars[13] ^ 0x61);
        String call = new String(chars).intern();
        boolean isViewable = this.viewable;
        char[] chars1 = {(char) (0xe39 ^ 0xe10)};
        evaluateJs(call + isViewable + new String(chars1).intern());
    }

    // the log line is only assembled, it is not written anywhere
    protected void logCommand(String tag, String message) {
        // logCounter is pre-incremented, so numbering starts at 1 after each load resets it. It
        // only advances while logging is on.
        if (loggingEnabled) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[12];
            chars[11] = (char) (0xffffd0cc ^ 0xffffd0e1);
            chars[8] = (char) (chars[11] ^ 0x6c);
            chars[2] = (char) (chars[11] ^ 0x6c);
            chars[3] = (char) (chars[2] ^ 8);
            chars[9] = (char) (chars[11] ^ 0x6e);
            chars[10] = (char) (chars[2] ^ 4);
            chars[6] = (char) (chars[2] ^ 0x15);
            chars[0] = (char) (chars[3] ^ 4);
            chars[4] = (char) (chars[11] ^ 0x69);
            chars[1] = (char) (chars[0] ^ 0x1f);
            chars[7] = (char) (chars[0] ^ 0x1f);
            chars[5] = (char) (chars[10] ^ 0x68);
            builder.append(new String(chars).intern()).append(tag);
            StringBuilder builder2 = new StringBuilder().append(String.valueOf(++logCounter));
            char[] chars1 = new char[2];
            chars1[1] = (char) (0xffffe25d ^ 0xffffe27d);
            chars1[0] = (char) (chars1[1] ^ 0x1a);
            builder2.append(new String(chars1).intern()).append(message);
        }
    }

    /**
     * Refreshes the geometry every time, but fires a viewable event only on a real change. Nested
     * states call it on re-entry to restore the flag they saved.
     */
    public void setViewable(boolean viewable) {
        refreshCurrentRect();
        if (this.viewable != viewable) {
            this.viewable = viewable;
            fireViewableEvent();
        }
    }

    /**
     * Passes a URL from the page to the current state. Only loaded states act on it, and
     * MRAIDHidden ignores it.
     */
    public void navigateTo(String url) {
        MRAIDState current = this.state;
        if (current != null) {
            current.handleUrl(url);
        }
    }

    // dispatches a command sent by the page through the custom url scheme
    protected void handleJsCommand(String command, List<String> params) {
        // The arguments are the URL's path segments. count decides which arguments are read, and
        // most missing or malformed arguments fall back to current values instead of failing.
        int count = params.size();
        char[] chars = new char[19];
        chars[6] = (char) (0x22bd ^ 0x22dc);
        chars[11] = (char) (chars[6] ^ 0xe);
        chars[7] = (char) (chars[6] ^ 0xf);
        chars[16] = (char) (chars[7] ^ 7);
        chars[12] = (char) (chars[7] ^ 0x1e);
        chars[4] = (char) (chars[11] ^ 0x17);
        chars[18] = (char) (chars[12] ^ 3);
        chars[0] = (char) (chars[16] ^ 0x1a);
        chars[8] = (char) (chars[7] ^ 0xa);
        chars[15] = (char) (chars[18] ^ 7);
        chars[10] = (char) (chars[6] ^ 0x13);
        chars[13] = (char) (chars[16] ^ 0xc);
        chars[9] = (char) (chars[12] ^ 0x20);
        chars[2] = (char) (chars[6] ^ 0x15);
        chars[17] = (char) (chars[11] ^ 0xa);
        chars[1] = (char) (chars[9] ^ 0x35);
        chars[3] = (char) (chars[11] ^ 0x2a);
        chars[5] = (char) (chars[15] ^ 4);
        chars[14] = (char) (chars[9] ^ 0x22);
        // Commands are compared by exact equality with assembled names, one after another. The
        // first match wins and only its branch runs.
        boolean equals = command.equals(new String(chars).intern());
        char[] chars1 = new char[4];
        chars1[1] = (char) (0x31da ^ 0x31a8);
        chars1[0] = (char) (chars1[1] ^ 6);
        chars1[2] = (char) (chars1[1] ^ 7);
        chars1[3] = (char) (chars1[1] ^ 0x17);
        // Boolean arguments are compared with this literal. Any other text, including one with
        // different case, counts as false.
        String flagValue = new String(chars1).intern();
        boolean flag = true;
        if (equals) {
            Size newSize = new Size(0, 0);
            // Each expand argument needs one more segment than its index. Width is read from
            // params[0] only with at least 2 segments, height from params[1] only with at least 3,
            // and the close flag from params[2] only with at least 4. For example, [320, 480] sets
            // width 320 but keeps the old height. Non-numbers keep the current expand size.
            newSize.width = count < 2 ? expandSize.width : parseIntOrDefault(params.get(0), expandSize.width);
            newSize.height = count < 3 ? expandSize.height : parseIntOrDefault(params.get(1), expandSize.height);
            boolean customClose = count < 4 ? useCustomClose : flagValue.equals(params.get(2));
            // A new Size object is stored here instead of editing expandSize, which may be the
            // same object as currentSize. Editing it in place would change both and leave
            // sizeMatches wrongly true.
            setExpandProperties(newSize);
            setUseCustomClose(customClose);
        } else {
            char[] chars2 = new char[6];
            chars2[0] = (char) (0xffffe6d8 ^ 0xffffe6bd);
            chars2[4] = (char) (chars2[0] ^ 0xb);
            chars2[1] = (char) (chars2[4] ^ 0x16);
            chars2[3] = (char) (chars2[0] ^ 4);
            chars2[5] = (char) (chars2[1] ^ 0x1c);
            chars2[2] = (char) (chars2[5] ^ 0x14);
            boolean equals1 = command.equals(new String(chars2).intern());
            char[] chars3 = new char[0];
            String argument = new String(chars3).intern();
            if (equals1) {
                // The expand argument is used only when its raw text is longer than one character.
                // Otherwise the empty string is passed, and resizable states then expand this view
                // in place instead of opening a second view. The accepted text is URL-decoded
                // first.
                requestExpand(count >= 1 && params.get(0).length() > 1 ? Uri.decode(params.get(0)) : argument);
            } else {
                char[] chars4 = new char[19];
                chars4[3] = (char) (0x5882 ^ 0x58d0);
                chars4[2] = (char) (chars4[3] ^ 0x26);
                chars4[14] = (char) (chars4[3] ^ 0x20);
                chars4[4] = (char) (chars4[3] ^ 0x37);
                chars4[16] = (char) (chars4[14] ^ 0x1b);
                chars4[5] = (char) (chars4[4] ^ 0x16);
                chars4[10] = (char) (chars4[4] ^ 0x17);
                chars4[8] = (char) (chars4[5] ^ 0x16);
                chars4[17] = (char) (chars4[10] ^ 0x17);
                chars4[12] = (char) (chars4[10] ^ 2);
                chars4[13] = (char) (chars4[16] ^ 0xc);
                chars4[7] = (char) (chars4[16] ^ 0x13);
                chars4[9] = (char) (chars4[10] ^ 0x22);
                chars4[6] = (char) (chars4[2] ^ 0x1d);
                chars4[15] = (char) (chars4[4] ^ 0x11);
                chars4[0] = (char) (chars4[8] ^ 0x16);
                chars4[1] = (char) (chars4[4] ^ 0);
                chars4[11] = (char) (chars4[16] ^ 6);
                chars4[18] = (char) (chars4[3] ^ 0x21);
                if (command.equals(new String(chars4).intern())) {
                    // Resize needs exactly six segments: left, top, width, height, close position
                    // and the off-screen flag. Any other count is ignored silently. Numbers that
                    // do not parse fall back to the last accepted area. Width and height become
                    // right and bottom, so 10, 20, 320, 250 gives (10,20)-(330,270).
                    if (count == 6) {
                        Rect rect = new Rect();
                        rect.left = parseIntOrDefault(params.get(0), resizeArea.left);
                        rect.top = parseIntOrDefault(params.get(1), resizeArea.top);
                        rect.right = rect.left + parseIntOrDefault(params.get(2), resizeArea.width());
                        rect.bottom = rect.top + parseIntOrDefault(params.get(3), resizeArea.height());
                        applyResize(rect, params.get(4), params.get(5).equals(flagValue));
                    }
                } else {
                    char[] chars5 = new char[6];
                    chars5[4] = (char) (0xffffd053 ^ 0xffffd029);
                    chars5[0] = (char) (chars5[4] ^ 8);
                    chars5[2] = (char) (chars5[4] ^ 9);
                    chars5[5] = (char) (chars5[2] ^ 0x16);
                    chars5[1] = (char) (chars5[2] ^ 0x16);
                    chars5[3] = (char) (chars5[4] ^ 0x13);
                    if (command.equals(new String(chars5).intern())) {
                        // Applies the previously computed resize. The default state enters
                        // MRAIDResized, MRAIDResized re-applies its layout, and expanded states
                        // answer with an error event.
                        restoreDefault();
                    } else {
                        char[] chars6 = new char[4];
                        chars6[1] = (char) (0xffff9b2e ^ 0xffff9b5e);
                        chars6[2] = (char) (chars6[1] ^ 0x15);
                        chars6[0] = (char) (chars6[2] ^ 0xa);
                        chars6[3] = (char) (chars6[1] ^ 0x1e);
                        if (command.equals(new String(chars6).intern())) {
                            // Commands that take a string URL-decode their first segment. With no
                            // segment, or an empty result, nothing is done.
                            if (count != 0) {
                                argument = Uri.decode(params.get(0));
                            }
                            if (!argument.isEmpty()) {
                                navigateTo(argument);
                            }
                        } else {
                            char[] chars7 = new char[5];
                            chars7[1] = (char) (0x791d ^ 0x7971);
                            chars7[0] = (char) (chars7[1] ^ 0xf);
                            chars7[3] = (char) (chars7[1] ^ 0x1f);
                            chars7[4] = (char) (chars7[3] ^ 0x16);
                            chars7[2] = (char) (chars7[0] ^ 0xc);
                            if (command.equals(new String(chars7).intern())) {
                                closeSelf();
                            } else {
                                char[] chars8 = new char[24];
                                chars8[15] = (char) (0x9a ^ 0xe8);
                                chars8[9] = (char) (chars8[15] ^ 0x13);
                                chars8[2] = (char) (chars8[9] ^ 0x15);
                                chars8[0] = (char) (chars8[9] ^ 0x12);
                                chars8[23] = (char) (chars8[15] ^ 1);
                                chars8[12] = (char) (chars8[0] ^ 0x1c);
                                chars8[10] = (char) (chars8[15] ^ 6);
                                chars8[6] = (char) (chars8[9] ^ 4);
                                chars8[11] = (char) (chars8[12] ^ 6);
                                chars8[20] = (char) (chars8[12] ^ 0x1b);
                                chars8[14] = (char) (chars8[20] ^ 0x24);
                                chars8[16] = (char) (chars8[0] ^ 0x1c);
                                chars8[21] = (char) (chars8[2] ^ 0x1d);
                                chars8[13] = (char) (chars8[14] ^ 0x3e);
                                chars8[22] = (char) (chars8[13] ^ 0xb);
                                chars8[8] = (char) (chars8[22] ^ 0x11);
                                chars8[7] = (char) (chars8[15] ^ 0x1c);
                                chars8[17] = (char) (chars8[7] ^ 0x1e);
                                chars8[1] = (char) (chars8[23] ^ 0x16);
                                chars8[4] = (char) (chars8[14] ^ 0x22);
                                chars8[5] = (char) (chars8[1] ^ 0xc);
                                chars8[19] = (char) (chars8[4] ^ 0);
                                chars8[18] = (char) (chars8[13] ^ 0xb);
                                chars8[3] = (char) (chars8[16] ^ 0x20);
                                if (command.equals(new String(chars8).intern())) {
                                    if (count == 2) {
                                        // Orientation needs exactly two segments: the allow-change
                                        // flag and the orientation name. Other counts are ignored.
                                        applyOrientationLock(params.get(0).equals(flagValue), params.get(1));
                                    }
                                } else {
                                    char[] chars9 = new char[14];
                                    chars9[2] = (char) (0xffff9789 ^ 0xffff97ec);
                                    chars9[11] = (char) (chars9[2] ^ 0xa);
                                    chars9[12] = (char) (chars9[2] ^ 0x16);
                                    chars9[7] = (char) (chars9[2] ^ 0xa);
                                    chars9[3] = (char) (chars9[2] ^ 0x26);
                                    chars9[0] = (char) (chars9[11] ^ 0x1a);
                                    chars9[1] = (char) (chars9[7] ^ 0x1c);
                                    chars9[9] = (char) (chars9[12] ^ 0x30);
                                    chars9[5] = (char) (chars9[11] ^ 0x1c);
                                    chars9[6] = (char) (chars9[1] ^ 7);
                                    chars9[4] = (char) (chars9[0] ^ 0);
                                    chars9[10] = (char) (chars9[6] ^ 0x18);
                                    chars9[8] = (char) (chars9[9] ^ 0x2e);
                                    chars9[13] = (char) (chars9[5] ^ 0x16);
                                    if (command.equals(new String(chars9).intern())) {
                                        // Custom close becomes true only when a first segment
                                        // exists and equals flagValue. Every other case clears it.
                                        setUseCustomClose(count < 1 || !flagValue.equals(params.get(0)) ? false : flag);
                                    } else {
                                        char[] chars10 = new char[9];
                                        chars10[7] = (char) (0xffffb924 ^ 0xffffb941);
                                        chars10[0] = (char) (chars10[7] ^ 0x15);
                                        chars10[3] = (char) (chars10[7] ^ 0x1c);
                                        chars10[5] = (char) (chars10[3] ^ 0x10);
                                        chars10[4] = (char) (chars10[0] ^ 0x26);
                                        chars10[8] = (char) (chars10[4] ^ 0x39);
                                        chars10[2] = (char) (chars10[8] ^ 0xe);
                                        chars10[6] = (char) (chars10[2] ^ 5);
                                        chars10[1] = (char) (chars10[6] ^ 8);
                                        if (command.equals(new String(chars10).intern())) {
                                            if (count != 0) {
                                                argument = Uri.decode(params.get(0));
                                            }
                                            if (!argument.isEmpty()) {
                                                openBrowserUrl(argument);
                                            }
                                        } else {
                                            char[] chars11 = new char[12];
                                            chars11[9] = (char) (0x5074 ^ 0x5001);
                                            chars11[11] = (char) (chars11[9] ^ 0x10);
                                            chars11[6] = (char) (chars11[9] ^ 0x1c);
                                            chars11[10] = (char) (chars11[11] ^ 0x17);
                                            chars11[2] = (char) (chars11[11] ^ 0xa);
                                            chars11[1] = (char) (chars11[2] ^ 0x1b);
                                            chars11[8] = (char) (chars11[9] ^ 1);
                                            chars11[7] = (char) (chars11[11] ^ 6);
                                            chars11[0] = (char) (chars11[11] ^ 0x16);
                                            chars11[3] = (char) (chars11[10] ^ 0);
                                            chars11[5] = (char) (chars11[7] ^ 0x33);
                                            chars11[4] = (char) (chars11[1] ^ 0x11);
                                            if (command.equals(new String(chars11).intern())) {
                                                if (count != 0) {
                                                    argument = Uri.decode(params.get(0));
                                                }
                                                if (!argument.isEmpty()) {
                                                    handleStorePicture(argument);
                                                }
                                            } else {
                                                char[] chars12 = new char[19];
                                                chars12[12] = (char) (0x435d ^ 0x433c);
                                                chars12[15] = (char) (chars12[12] ^ 0x17);
                                                chars12[10] = (char) (chars12[15] ^ 0x18);
                                                chars12[16] = (char) (chars12[10] ^ 0xb);
                                                chars12[14] = (char) (chars12[16] ^ 0x20);
                                                chars12[5] = (char) (chars12[15] ^ 0x13);
                                                chars12[13] = (char) (chars12[15] ^ 4);
                                                chars12[18] = (char) (chars12[15] ^ 2);
                                                chars12[7] = (char) (chars12[16] ^ 4);
                                                chars12[3] = (char) (chars12[12] ^ 0);
                                                chars12[4] = (char) (chars12[3] ^ 0x15);
                                                chars12[2] = (char) (chars12[16] ^ 0);
                                                chars12[17] = (char) (chars12[14] ^ 0x2b);
                                                chars12[11] = (char) (chars12[3] ^ 5);
                                                chars12[8] = (char) (chars12[2] ^ 9);
                                                chars12[6] = (char) (chars12[4] ^ 0x37);
                                                chars12[1] = (char) (chars12[16] ^ 0x17);
                                                chars12[0] = (char) (chars12[1] ^ 0x11);
                                                chars12[9] = (char) (chars12[17] ^ 0xb);
                                                if (command.equals(new String(chars12).intern())) {
                                                    if (count != 0) {
                                                        argument = Uri.decode(params.get(0));
                                                    }
                                                    if (!argument.isEmpty()) {
                                                        handleCustomAction(argument);
                                                    }
                                                } else {
                                                    char[] chars13 = new char[5];
                                                    chars13[2] = (char) (0xffffe4b6 ^ 0xffffe4d7);
                                                    chars13[0] = (char) (chars13[2] ^ 0x15);
                                                    chars13[3] = (char) (chars13[0] ^ 0x17);
                                                    chars13[1] = (char) (chars13[2] ^ 0x13);
                                                    chars13[4] = (char) (chars13[1] ^ 0x17);
                                                    if (command.equals(new String(chars13).intern())) {
                                                        // The logging commands accept a missing argument and
                                                        // then log the empty string.
                                                        logPageEvent(count != 0 ? Uri.decode(params.get(0)) : argument);
                                                    } else {
                                                        char[] chars14 = new char[7];
                                                        chars14[5] = (char) (0x43a9 ^ 0x43e8);
                                                        chars14[0] = (char) (chars14[5] ^ 0x35);
                                                        chars14[1] = (char) (chars14[0] ^ 6);
                                                        chars14[6] = (char) (chars14[5] ^ 0x25);
                                                        chars14[2] = (char) (chars14[0] ^ 0x15);
                                                        chars14[3] = (char) (chars14[6] ^ 7);
                                                        chars14[4] = (char) (chars14[5] ^ 0x24);
                                                        if (command.equals(new String(chars14).intern())) {
                                                            logFromPage(count != 0 ? Uri.decode(params.get(0)) : argument);
                                                        } else {
                                                            char[] chars15 = new char[6];
                                                            chars15[0] = (char) (0xffffa467 ^ 0xffffa40b);
                                                            chars15[1] = (char) (chars15[0] ^ 3);
                                                            chars15[5] = (char) (chars15[1] ^ 0xb);
                                                            chars15[4] = (char) (chars15[5] ^ 1);
                                                            chars15[2] = (char) (chars15[4] ^ 4);
                                                            chars15[3] = (char) (chars15[0] ^ 8);
                                                            if (command.equals(new String(chars15).intern())) {
                                                                char[] chars16 = new char[15];
                                                                chars16[5] = (char) (0xffff9a6b ^ 0xffff9a45);
                                                                chars16[0] = (char) (chars16[5] ^ 0x43);
                                                                chars16[3] = (char) (chars16[5] ^ 0x47);
                                                                chars16[12] = (char) (chars16[3] ^ 0xd);
                                                                chars16[8] = (char) (chars16[5] ^ 0xe);
                                                                chars16[6] = (char) (chars16[0] ^ 7);
                                                                chars16[9] = (char) (chars16[0] ^ 1);
                                                                chars16[2] = (char) (chars16[3] ^ 8);
                                                                chars16[7] = (char) (chars16[9] ^ 0x1f);
                                                                chars16[10] = (char) (chars16[8] ^ 0x4f);
                                                                chars16[13] = (char) (chars16[9] ^ 9);
                                                                chars16[11] = (char) (chars16[6] ^ 0xb);
                                                                chars16[4] = (char) (chars16[10] ^ 0xb);
                                                                chars16[1] = (char) (chars16[3] ^ 0x1b);
                                                                chars16[14] = (char) (chars16[10] ^ 0xb);
                                                                logPageEvent(new String(chars16).intern());
                                                                // This is the ready handshake. ready must be set
                                                                // before the next two calls, because executeJs
                                                                // discards script until then. Those calls send the
                                                                // logging flag and the state snapshot.
                                                                ready = true;
                                                                fireLoggingEvent();
                                                                notifyStateReady();
                                                            } else {
                                                                char[] chars16 = new char[31];
                                                                chars16[19] = (char) (0x19c ^ 0x1f9);
                                                                chars16[10] = (char) (chars16[19] ^ 0xb);
                                                                chars16[20] = (char) (chars16[19] ^ 1);
                                                                chars16[7] = (char) (chars16[10] ^ 0xa);
                                                                chars16[12] = (char) (chars16[19] ^ 0);
                                                                chars16[2] = (char) (chars16[7] ^ 7);
                                                                chars16[1] = (char) (chars16[12] ^ 0);
                                                                chars16[11] = (char) (chars16[1] ^ 0x17);
                                                                chars16[28] = (char) (chars16[19] ^ 1);
                                                                chars16[3] = (char) (chars16[2] ^ 6);
                                                                chars16[21] = (char) (chars16[1] ^ 0x45);
                                                                chars16[25] = (char) (chars16[11] ^ 0x1f);
                                                                chars16[23] = (char) (chars16[7] ^ 0xb);
                                                                chars16[26] = (char) (chars16[25] ^ 0xc);
                                                                chars16[14] = (char) (chars16[19] ^ 0xa);
                                                                chars16[9] = (char) (chars16[3] ^ 0x10);
                                                                chars16[5] = (char) (chars16[23] ^ 0x19);
                                                                chars16[0] = (char) (chars16[7] ^ 0x36);
                                                                chars16[29] = (char) (chars16[20] ^ 0x5e);
                                                                chars16[22] = (char) (chars16[20] ^ 7);
                                                                chars16[24] = (char) (chars16[22] ^ 0xe);
                                                                chars16[4] = (char) (chars16[20] ^ 0xd);
                                                                chars16[6] = (char) (chars16[28] ^ 1);
                                                                chars16[13] = (char) (chars16[25] ^ 0xe);
                                                                chars16[27] = (char) (chars16[21] ^ 0x4e);
                                                                chars16[17] = (char) (chars16[9] ^ 0x1c);
                                                                chars16[8] = (char) (chars16[3] ^ 0x45);
                                                                chars16[16] = (char) (chars16[28] ^ 0xa);
                                                                chars16[18] = (char) (chars16[26] ^ 0x1b);
                                                                chars16[30] = (char) (chars16[8] ^ 0);
                                                                chars16[15] = (char) (chars16[22] ^ 4);
                                                                // Unknown commands are only logged with their name.
                                                                // The acknowledgement below is still sent.
                                                                logUnhandled(new String(chars16).intern() + command);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every command, recognised or not, is followed by the unlogged acknowledgement. Before
        // the handshake that acknowledgement is itself dropped by executeJs.
        fireReady();
    }

    /**
     * Detaches the web view from whatever parent holds it: this layout, a resize container or an
     * interstitial. Does nothing when it is already detached.
     */
    protected final void removeFromParent() {
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
    }

    /**
     * Only MRAIDLinkOpened returns an activity here, namely its browser's. Every other state
     * inherits the null default.
     */
    public Activity getActionActivity() {
        MRAIDState current = this.state;
        if (current != null) {
            return current.getInteractionActivity();
        }
        return null;
    }

    /**
     * The activity the current state runs in. By default it is the web view's own context.
     * Interstitial states return the interstitial's activity, and the two-part parent returns its
     * child view's.
     */
    protected Activity getActivity() {
        MRAIDState current = this.state;
        if (current != null) {
            return current.getActivity2();
        }
        return null;
    }

    /**
     * Never null once constructed with an Activity, because a collected delegate is replaced by
     * the permissive fallback.
     */
    protected Delegate getDelegate() {
        Delegate delegate = delegateRef.get();
        return delegate == null ? defaultDelegate : delegate;
    }

    /**
     * Despite its name, this asks the current state to apply the resize computed earlier. Only
     * MRAIDDefault, MRAIDResized and MRAIDExpandedBase override the hook.
     */
    protected void restoreDefault() {
        MRAIDState current = this.state;
        if (current != null) {
            current.onResize();
        }
    }

    /**
     * Moves the web view back into this layout. fillParent resets its layout params to
     * MATCH_PARENT; states returning from MRAIDExpanded need this because that state gave the web
     * view expand-size params.
     */
    protected final void attachWebView(boolean fillParent) {
        removeFromParent();
        if (fillParent) {
            webView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        addView(webView);
    }

    public void setActionInBrowser(boolean actionInBrowser) {
        this.actionInBrowser = actionInBrowser;
    }

    /**
     * Overrides the initial zoom set to 0 in the constructor. It affects content loaded
     * afterwards.
     */
    public void setScale(int scale) {
        webView.setInitialScale(scale);
    }

    /**
     * Stores the flag, then lets the current state apply it. Interstitial-backed states pass the
     * inverse to their interstitial's image-resource setting.
     */
    protected void setUseCustomClose(boolean useCustomClose) {
        this.useCustomClose = useCustomClose;
        MRAIDState current = this.state;
        if (current != null) {
            current.setCustomClose(useCustomClose);
        }
    }

    /**
     * Only takes effect on the next load, and only while InternalSingleton is disabled.
     */
    public void setupUseLocalResources(boolean useLocal, String localPath) {
        this.useLocalResources = useLocal;
        this.localResourcesPath = localPath;
    }

    /**
     * Asks the current state to close. Most states exit to their next state. MRAIDLinkOpened
     * ignores the request, and the interstitial states route it through their interstitial.
     */
    public void closeSelf() {
        MRAIDState current = this.state;
        if (current != null) {
            current.close();
        }
    }

    /**
     * Builds a 56-character array from the key. Its only caller passes a constant expression and
     * uses the text as the message of the size rejection in applyResize.
     */
    private static char[] decodeLabel(int key) {
        char[] chars = new char[56];
        chars[39] = (char) (0xffff9cb6 ^ key);
        chars[50] = (char) (chars[39] ^ 0x48);
        chars[5] = (char) (chars[50] ^ 0x45);
        chars[13] = (char) (chars[5] ^ 0xc);
        chars[32] = (char) (chars[13] ^ 8);
        chars[14] = (char) (chars[32] ^ 4);
        chars[12] = (char) (chars[5] ^ 0x11);
        chars[23] = (char) (chars[13] ^ 4);
        chars[2] = (char) (chars[39] ^ 0x1b);
        chars[6] = (char) (chars[5] ^ 0x35);
        chars[48] = (char) (chars[39] ^ 0x18);
        chars[31] = (char) (chars[5] ^ 9);
        chars[54] = (char) (chars[39] ^ 9);
        chars[55] = (char) (chars[54] ^ 0x4f);
        chars[29] = (char) (chars[31] ^ 8);
        chars[22] = (char) (chars[48] ^ 0x50);
        chars[26] = (char) (chars[5] ^ 0);
        chars[11] = (char) (chars[54] ^ 0x13);
        chars[47] = (char) (chars[31] ^ 0xd);
        chars[0] = (char) (chars[22] ^ 0x52);
        chars[36] = (char) (chars[55] ^ 0x5c);
        chars[51] = (char) (chars[54] ^ 0);
        chars[52] = (char) (chars[48] ^ 2);
        chars[21] = (char) (chars[22] ^ 0x44);
        chars[38] = (char) (chars[22] ^ 0x54);
        chars[9] = (char) (chars[14] ^ 0x15);
        chars[15] = (char) (chars[36] ^ 1);
        chars[10] = (char) (chars[52] ^ 0x17);
        chars[28] = (char) (chars[47] ^ 0);
        chars[24] = (char) (chars[6] ^ 0x31);
        chars[27] = (char) (chars[23] ^ 0x4d);
        chars[1] = (char) (chars[29] ^ 1);
        chars[17] = (char) (chars[52] ^ 5);
        chars[4] = (char) (chars[29] ^ 0x1e);
        chars[37] = (char) (chars[47] ^ 0x41);
        chars[45] = (char) (chars[2] ^ 0x16);
        chars[16] = (char) (chars[51] ^ 0x41);
        chars[42] = (char) (chars[10] ^ 0x45);
        chars[35] = (char) (chars[10] ^ 0);
        chars[7] = (char) (chars[45] ^ 0x17);
        chars[40] = (char) (chars[23] ^ 0xc);
        chars[20] = (char) (chars[31] ^ 0);
        chars[53] = (char) (chars[10] ^ 0);
        chars[33] = (char) (chars[38] ^ 6);
        chars[8] = (char) (chars[38] ^ 0x1b);
        chars[30] = (char) (chars[7] ^ 0x52);
        chars[46] = (char) (chars[23] ^ 0x4d);
        chars[19] = (char) (chars[1] ^ 0x10);
        chars[44] = (char) (chars[12] ^ 0x1c);
        chars[41] = (char) (chars[55] ^ 0x40);
        chars[18] = (char) (chars[55] ^ 0x41);
        chars[49] = (char) (chars[23] ^ 0x1d);
        chars[43] = (char) (chars[11] ^ 6);
        chars[34] = (char) (chars[45] ^ 2);
        chars[3] = (char) (chars[38] ^ 0x1d);
        chars[25] = (char) (chars[7] ^ 0x19);
        return chars;
    }

    /**
     * Builds the 26-character feature name that the constructor queries, from the constant key its
     * caller passes.
     */
    private static char[] decodeFeatureName(int key) {
        char[] chars = new char[26];
        chars[19] = (char) (0xffffc335 ^ key);
        chars[4] = (char) (chars[19] ^ 3);
        chars[21] = (char) (chars[19] ^ 0x1c);
        chars[17] = (char) (chars[4] ^ 0x1b);
        chars[5] = (char) (chars[4] ^ 6);
        chars[1] = (char) (chars[21] ^ 0x1e);
        chars[7] = (char) (chars[19] ^ 0x42);
        chars[12] = (char) (chars[1] ^ 0x19);
        chars[23] = (char) (chars[12] ^ 0x18);
        chars[0] = (char) (chars[19] ^ 0xd);
        chars[10] = (char) (chars[5] ^ 0x1b);
        chars[11] = (char) (chars[19] ^ 8);
        chars[20] = (char) (chars[19] ^ 9);
        chars[22] = (char) (chars[4] ^ 7);
        chars[24] = (char) (chars[21] ^ 0x1e);
        chars[13] = (char) (chars[19] ^ 0xd);
        chars[14] = (char) (chars[0] ^ 0x13);
        chars[2] = (char) (chars[5] ^ 0xd);
        chars[25] = (char) (chars[20] ^ 0x1c);
        chars[3] = (char) (chars[1] ^ 0x1c);
        chars[6] = (char) (chars[11] ^ 0);
        chars[16] = (char) (chars[22] ^ 0x46);
        chars[18] = (char) (chars[12] ^ 0x12);
        chars[15] = (char) (chars[13] ^ 4);
        chars[9] = (char) (chars[24] ^ 0xf);
        chars[8] = (char) (chars[17] ^ 0x1c);
        return chars;
    }

    /**
     * Builds the 26-character intent action that openUriIntent uses, from the constant key its
     * caller passes.
     */
    private char[] decodeText(int key) {
        char[] chars = new char[26];
        chars[8] = (char) (0xffff85af ^ key);
        chars[18] = (char) (chars[8] ^ 0);
        chars[15] = (char) (chars[18] ^ 8);
        chars[4] = (char) (chars[8] ^ 6);
        chars[17] = (char) (chars[18] ^ 0x1d);
        chars[21] = (char) (chars[15] ^ 0x4f);
        chars[13] = (char) (chars[15] ^ 0x15);
        chars[7] = (char) (chars[17] ^ 0x5a);
        chars[0] = (char) (chars[4] ^ 0xe);
        chars[2] = (char) (chars[7] ^ 0x4a);
        chars[25] = (char) (chars[7] ^ 0x79);
        chars[23] = (char) (chars[0] ^ 0x28);
        chars[14] = (char) (chars[18] ^ 0x47);
        chars[16] = (char) (chars[25] ^ 0x34);
        chars[6] = (char) (chars[2] ^ 0);
        chars[20] = (char) (chars[6] ^ 0xa);
        chars[24] = (char) (chars[0] ^ 0x24);
        chars[19] = (char) (chars[21] ^ 0x41);
        chars[9] = (char) (chars[8] ^ 7);
        chars[11] = (char) (chars[4] ^ 0xa);
        chars[3] = (char) (chars[13] ^ 6);
        chars[22] = (char) (chars[4] ^ 0x39);
        chars[10] = (char) (chars[8] ^ 0x1d);
        chars[1] = (char) (chars[17] ^ 0x1a);
        chars[12] = (char) (chars[25] ^ 0x39);
        chars[5] = (char) (chars[19] ^ 6);
        return chars;
    }

    /**
     * Builds the 6-character prefix that applyResize tests to choose bottom versus top alignment
     * of the close button.
     */
    private static char[] decodeTag(int key) {
        char[] chars = new char[6];
        chars[2] = (char) (0x3ef ^ key);
        chars[3] = (char) (chars[2] ^ 0);
        chars[4] = (char) (chars[2] ^ 0x1b);
        chars[0] = (char) (chars[3] ^ 0x16);
        chars[1] = (char) (chars[4] ^ 0);
        chars[5] = (char) (chars[3] ^ 0x19);
        return chars;
    }

    /**
     * Builds the 8-character asset name that buildLocalResponse opens when the class-path lookup
     * finds nothing.
     */
    private char[] decodeAssetName(int key) {
        char[] chars = new char[8];
        chars[6] = (char) (0xfffff70d ^ key);
        chars[5] = (char) (chars[6] ^ 0x44);
        chars[1] = (char) (chars[5] ^ 0x5c);
        chars[7] = (char) (chars[6] ^ 0x19);
        chars[3] = (char) (chars[5] ^ 0x47);
        chars[4] = (char) (chars[1] ^ 0x16);
        chars[0] = (char) (chars[1] ^ 0x1f);
        chars[2] = (char) (chars[5] ^ 0x4f);
        return chars;
    }

    /**
     * Builds the 55-character message sent when a resize area is smaller than the 50-unit close
     * region.
     */
    private static char[] decodeMessage(int key) {
        char[] chars = new char[55];
        chars[31] = (char) (0x1d18 ^ key);
        chars[28] = (char) (chars[31] ^ 0x12);
        chars[13] = (char) (chars[31] ^ 0x1a);
        chars[19] = (char) (chars[13] ^ 0x1c);
        chars[3] = (char) (chars[31] ^ 0x1a);
        chars[44] = (char) (chars[19] ^ 0x16);
        chars[52] = (char) (chars[44] ^ 6);
        chars[50] = (char) (chars[31] ^ 0x12);
        chars[29] = (char) (chars[52] ^ 1);
        chars[45] = (char) (chars[29] ^ 8);
        chars[1] = (char) (chars[29] ^ 1);
        chars[33] = (char) (chars[3] ^ 8);
        chars[10] = (char) (chars[1] ^ 0);
        chars[6] = (char) (chars[13] ^ 0x39);
        chars[12] = (char) (chars[13] ^ 0x1d);
        chars[24] = (char) (chars[29] ^ 5);
        chars[43] = (char) (chars[50] ^ 0x41);
        chars[18] = (char) (chars[43] ^ 0x4f);
        chars[17] = (char) (chars[28] ^ 0x16);
        chars[35] = (char) (chars[45] ^ 0);
        chars[39] = (char) (chars[1] ^ 0x11);
        chars[32] = (char) (chars[13] ^ 4);
        chars[15] = (char) (chars[13] ^ 0x1a);
        chars[22] = (char) (chars[24] ^ 0x41);
        chars[30] = (char) (chars[29] ^ 0x44);
        chars[5] = (char) (chars[29] ^ 1);
        chars[48] = (char) (chars[35] ^ 9);
        chars[0] = (char) (chars[17] ^ 5);
        chars[53] = (char) (chars[31] ^ 0x12);
        chars[34] = (char) (chars[1] ^ 9);
        chars[37] = (char) (chars[32] ^ 0x1f);
        chars[25] = (char) (chars[0] ^ 0x19);
        chars[4] = (char) (chars[25] ^ 0x11);
        chars[47] = (char) (chars[0] ^ 1);
        chars[11] = (char) (chars[12] ^ 6);
        chars[16] = (char) (chars[1] ^ 0x45);
        chars[21] = (char) (chars[37] ^ 0x16);
        chars[26] = (char) (chars[50] ^ 4);
        chars[54] = (char) (chars[17] ^ 0x59);
        chars[7] = (char) (chars[17] ^ 5);
        chars[2] = (char) (chars[33] ^ 0x12);
        chars[40] = (char) (chars[19] ^ 0x1d);
        chars[36] = (char) (chars[26] ^ 0);
        chars[42] = (char) (chars[2] ^ 0x1d);
        chars[8] = (char) (chars[6] ^ 0x3f);
        chars[41] = (char) (chars[25] ^ 0xa);
        chars[46] = (char) (chars[21] ^ 0xb);
        chars[20] = (char) (chars[50] ^ 0xd);
        chars[9] = (char) (chars[31] ^ 3);
        chars[51] = (char) (chars[2] ^ 1);
        chars[14] = (char) (chars[7] ^ 0x17);
        chars[23] = (char) (chars[5] ^ 8);
        chars[27] = (char) (chars[34] ^ 0x4c);
        chars[49] = (char) (chars[23] ^ 0x4d);
        chars[38] = (char) (chars[41] ^ 0x41);
        return chars;
    }

    /**
     * Builds the 6-character value that applyResize treats as centring, both as a whole position
     * and as a suffix.
     */
    private static char[] decodeSeparator(int key) {
        char[] chars = new char[6];
        chars[0] = (char) (0x1508 ^ key);
        chars[3] = (char) (chars[0] ^ 0x17);
        chars[2] = (char) (chars[0] ^ 0xd);
        chars[5] = (char) (chars[0] ^ 0x11);
        chars[4] = (char) (chars[5] ^ 0x17);
        chars[1] = (char) (chars[4] ^ 0);
        return chars;
    }

    /**
     * Builds the 19-character event name under which applyResize reports each rejection.
     */
    private static char[] decodeArgument(int key) {
        char[] chars = new char[19];
        chars[9] = (char) (0xffffdf91 ^ key);
        chars[6] = (char) (chars[9] ^ 0x39);
        chars[11] = (char) (chars[6] ^ 6);
        chars[12] = (char) (chars[11] ^ 0x1f);
        chars[13] = (char) (chars[9] ^ 0x35);
        chars[4] = (char) (chars[13] ^ 0);
        chars[3] = (char) (chars[12] ^ 0x22);
        chars[5] = (char) (chars[4] ^ 0x16);
        chars[1] = (char) (chars[13] ^ 0);
        chars[7] = (char) (chars[9] ^ 0x2a);
        chars[17] = (char) (chars[13] ^ 0);
        chars[18] = (char) (chars[6] ^ 0x1a);
        chars[10] = (char) (chars[7] ^ 8);
        chars[8] = (char) (chars[18] ^ 0x16);
        chars[2] = (char) (chars[8] ^ 0x11);
        chars[0] = (char) (chars[1] ^ 0x16);
        chars[15] = (char) (chars[18] ^ 7);
        chars[14] = (char) (chars[4] ^ 0x17);
        chars[16] = (char) (chars[2] ^ 0x1d);
        return chars;
    }

    /**
     * Builds the 4-character suffix that keeps the close button at the left edge in applyResize.
     */
    private static char[] decodeScheme(int key) {
        char[] chars = new char[4];
        chars[3] = (char) (0x1956 ^ key);
        chars[2] = (char) (chars[3] ^ 0x12);
        chars[0] = (char) (chars[3] ^ 0x18);
        chars[1] = (char) (chars[0] ^ 9);
        return chars;
    }

    /**
     * Builds the 54-character message sent when the close region would fall outside maxSizeRect.
     */
    private static char[] decodeHeader(int key) {
        char[] chars = new char[54];
        chars[38] = (char) (0xfffff73d ^ key);
        chars[17] = (char) (chars[38] ^ 0x16);
        chars[21] = (char) (chars[17] ^ 0x13);
        chars[26] = (char) (chars[17] ^ 0x1e);
        chars[7] = (char) (chars[21] ^ 0x16);
        chars[42] = (char) (chars[26] ^ 0x49);
        chars[37] = (char) (chars[17] ^ 0x57);
        chars[3] = (char) (chars[17] ^ 0x1e);
        chars[39] = (char) (chars[38] ^ 0x13);
        chars[0] = (char) (chars[37] ^ 0x52);
        chars[30] = (char) (chars[3] ^ 7);
        chars[33] = (char) (chars[30] ^ 2);
        chars[35] = (char) (chars[3] ^ 0x1a);
        chars[25] = (char) (chars[0] ^ 1);
        chars[29] = (char) (chars[3] ^ 6);
        chars[34] = (char) (chars[42] ^ 0x4f);
        chars[18] = (char) (chars[21] ^ 0xb);
        chars[50] = (char) (chars[25] ^ 0x16);
        chars[27] = (char) (chars[18] ^ 0x1b);
        chars[36] = (char) (chars[39] ^ 0x17);
        chars[40] = (char) (chars[39] ^ 0x17);
        chars[9] = (char) (chars[3] ^ 0x19);
        chars[22] = (char) (chars[21] ^ 0x44);
        chars[52] = (char) (chars[27] ^ 0x1a);
        chars[15] = (char) (chars[30] ^ 0x1d);
        chars[45] = (char) (chars[50] ^ 3);
        chars[12] = (char) (chars[0] ^ 6);
        chars[11] = (char) (chars[17] ^ 5);
        chars[43] = (char) (chars[22] ^ 0x4f);
        chars[31] = (char) (chars[27] ^ 0x54);
        chars[16] = (char) (chars[30] ^ 0x4e);
        chars[44] = (char) (chars[27] ^ 0x12);
        chars[8] = (char) (chars[3] ^ 6);
        chars[4] = (char) (chars[50] ^ 0x1f);
        chars[49] = (char) (chars[39] ^ 0);
        chars[41] = (char) (chars[30] ^ 0xf);
        chars[28] = (char) (chars[4] ^ 0x13);
        chars[20] = (char) (chars[4] ^ 0x16);
        chars[53] = (char) (chars[27] ^ 0x5a);
        chars[13] = (char) (chars[3] ^ 0);
        chars[10] = (char) (chars[50] ^ 0);
        chars[46] = (char) (chars[49] ^ 0x52);
        chars[2] = (char) (chars[3] ^ 0x1a);
        chars[1] = (char) (chars[36] ^ 0);
        chars[32] = (char) (chars[13] ^ 0xa);
        chars[14] = (char) (chars[31] ^ 0x45);
        chars[5] = (char) (chars[10] ^ 0);
        chars[48] = (char) (chars[10] ^ 6);
        chars[6] = (char) (chars[14] ^ 0x35);
        chars[47] = (char) (chars[26] ^ 0x1a);
        chars[24] = (char) (chars[14] ^ 0xa);
        chars[51] = (char) (chars[42] ^ 0x45);
        chars[23] = (char) (chars[48] ^ 0x13);
        chars[19] = (char) (chars[20] ^ 0x19);
        return chars;
    }

    /**
     * Object exposed to page script under the name assembled in the constructor. Methods marked
     * JavascriptInterface are called on a WebView background thread, so innerHtml and the state's
     * startLoading are reached off the main thread.
     */
    private class MRAIDJSBridge {
        /**
         * Stores markup sent by the page. MRAIDLoaded.getContent later returns it through
         * getStateContent.
         */
        @JavascriptInterface
        public void receiveInnerHTML(String html) {
            MRAIDWebView.this.innerHtml = html;
        }

        /**
         * Forwards a page string to the current state through dispatchJsString.
         */
        @JavascriptInterface
        public void receiveJSString(String js) {
            MRAIDWebView.this.dispatchJsString(js);
        }
    }

    /**
     * WebView subclass whose only change is to re-measure the owning view after every size change.
     */
    protected class WatchableWebView extends WebView {
        WatchableWebView(Activity activity) {
            super(activity);
        }

        /**
         * The superclass runs first, so the new size is already set when refreshCurrentRect
         * measures the view.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            MRAIDWebView.this.refreshCurrentRect();
        }
    }

    /**
     * Mutable width and height pair. Instances can be shared between currentSize and expandSize,
     * so callers replace them instead of editing them.
     */
    private class Size {
        public int width;
        public int height;

        Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        boolean sameAs(Size other) {
            return width == other.width && height == other.height;
        }
    }

    /**
     * State that shows a link in the in-app InterstitialWebBrowser. It reports the name of the
     * state it replaced, so setState fires no state-change event on entry. It marks the view not
     * viewable while the browser is up and ignores close requests from the page. Only the
     * browser's own close returns to the earlier state and then tells the delegate.
     */
    protected class MRAIDLinkOpened extends MRAIDNotLoaded {
        private MRAIDState openedState;
        private WeakReference<InterstitialWebBrowser> browserRef;
        private final String url;

        MRAIDLinkOpened(String url) {
            super();
            this.url = url;
        }

        private InterstitialWebBrowser getBrowser() {
            return browserRef.get();
        }

        /**
         * Borrowing the wrapped state's name keeps the page seeing the same state while the
         * browser is open.
         */
        @Override
        public String getName() {
            return openedState.getName();
        }

        @Override
        public Activity getInteractionActivity() {
            return getBrowser().getActivity();
        }

        @Override
        public Activity getActivity2() {
            return openedState.getActivity2();
        }

        /**
         * The wrapper is built before setViewable(false), so it captures the viewable value from
         * before the browser opened and restores it on return.
         */
        @Override
        protected void onStateEntered(MRAIDState previous) {
            openedState = new MRAIDNestedState(previous);
            InterstitialWebBrowser browser = new InterstitialWebBrowser();
            browserRef = new WeakReference<>(browser);
            MRAIDWebView.this.setViewable(false);
            InterstitialWebBrowser.Delegate browserDelegate = new InterstitialWebBrowser.Delegate() {
                @Override
                public void onClose() {
                    MRAIDLinkOpened.this.exitState();
                }
            };
            // The browser opens on the previous state's activity, and its close callback is the
            // only route out of this state.
            getBrowser().open(previous.getActivity2(), url, browserDelegate);
        }

        @Override
        protected MRAIDState getNextState() {
            return openedState;
        }

        /**
         * The delegate is told after the switch back, so by then the earlier state is current
         * again.
         */
        @Override
        protected void exitState() {
            MRAIDWebView view = MRAIDWebView.this;
            super.exitState();
            view.getDelegate().onBrowserClosed(view);
        }

        @Override
        protected boolean shouldExitOnClose() {
            return false;
        }
    }

    /**
     * State that shows the web view in a container sized and placed by the last accepted resize,
     * with a close target on top. Both sit inside a full-screen overlay added to the activity's
     * content view.
     */
    protected class MRAIDResized extends MRAIDResizable {
        private MRAIDState previousState;
        private RelativeLayout resizeContainer;
        private RelativeLayout outerContainer;
        private ImageView closeImage;

        protected MRAIDResized() {
            super();
        }

        /**
         * Assembles this state's fixed name, which differs from the default state's name. Entering
         * from the default state therefore fires a state-change event.
         */
        @Override
        public String getName() {
            char[] chars = new char[7];
            chars[1] = (char) (0xffffddaf ^ 0xffffddca);
            chars[2] = (char) (chars[1] ^ 0x16);
            chars[4] = (char) (chars[2] ^ 9);
            chars[6] = (char) (chars[2] ^ 0x17);
            chars[3] = (char) (chars[6] ^ 0xd);
            chars[5] = (char) (chars[6] ^ 1);
            chars[0] = (char) (chars[5] ^ 0x17);
            return new String(chars).intern();
        }

        /**
         * A repeated resize while already resized re-checks permission, then applies the freshly
         * computed params to the existing container and close target. The explicit event is needed
         * because the state object and its name do not change.
         */
        @Override
        public void onResize() {
            if (checkResizeAllowed()) {
                resizeContainer.setLayoutParams(MRAIDWebView.this.resizeLayoutParams);
                closeImage.setLayoutParams(MRAIDWebView.this.closeButtonLayout);
                MRAIDWebView.this.webView.zoomOut();
                MRAIDWebView.this.fireStateChangeEvent();
            }
        }

        @Override
        protected void onStateEntered(MRAIDState previous) {
            // Wraps the state being left, so exit returns to it with the viewable flag it had.
            previousState = new MRAIDNestedState(previous);
            MRAIDWebView.this.removeFromParent();
            Activity activity = previous.getActivity2();
            (closeImage = new ImageView(activity)).setScaleType(ImageView.ScaleType.FIT_XY);
            closeImage.setLayoutParams(MRAIDWebView.this.closeButtonLayout);
            // No drawable is set, so the close target is an invisible clickable area that
            // closeButtonLayout places and sizes.
            closeImage.setImageDrawable(null);
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MRAIDResized.this.close();
                }
            });
            (resizeContainer = new RelativeLayout(activity)).setLayoutParams(MRAIDWebView.this.resizeLayoutParams);
            resizeContainer.addView(MRAIDWebView.this.webView);
            resizeContainer.addView(closeImage);
            (outerContainer = new RelativeLayout(activity)).setLayoutParams(
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            outerContainer.addView(resizeContainer);
            // The overlay goes into the content view that DisplayHelper supplies, above whatever
            // the host had laid out there.
            MRAIDWebView.this.displayHelper.getContentView().addView(outerContainer);
            MRAIDWebView.this.webView.zoomOut();
        }

        @Override
        protected MRAIDState getNextState() {
            return previousState;
        }

        /**
         * Undoes the work of entry in reverse. The web view goes back into this layout with
         * MATCH_PARENT params and the overlay is removed. Only then does the state switch back and
         * the delegate hear of it.
         */
        @Override
        protected void exitState() {
            MRAIDWebView view = MRAIDWebView.this;
            view.attachWebView(true);
            MRAIDWebView.this.displayHelper.getContentView().removeView(outerContainer);
            super.exitState();
            view.getDelegate().onResized(view);
        }
    }

    /**
     * Final state of a second view created by MRAIDTwoPartExpandedParent. It shows this whole
     * layout in an Interstitial and forwards orientation, close-button and visibility changes to
     * it. On exit it dismisses the interstitial, moves to MRAIDHidden through the inherited next
     * state, and reports onInterstitialClosed, which the parent's child delegate turns into
     * closing the parent.
     */
    protected class MRAIDTwoPartExpandedChild extends MRAIDExpandedBase {
        private WeakReference<Interstitial> interstitialRef;
        private final Activity activity;

        MRAIDTwoPartExpandedChild(Activity activity) {
            super();
            this.activity = activity;
        }

        private Interstitial getInterstitial() {
            return interstitialRef.get();
        }

        @Override
        public void onOrientationChanged() {
            getInterstitial().setOrientation(MRAIDWebView.this.forceOrientation);
        }

        /**
         * Only asks the interstitial to close. The interstitial's delegate callback below runs the
         * inherited close that actually leaves the state.
         */
        @Override
        public void close() {
            getInterstitial().close2();
        }

        @Override
        public void setCustomClose(boolean useCustomClose) {
            getInterstitial().setUseImageResource(!useCustomClose);
        }

        @Override
        public Activity getActivity2() {
            return getInterstitial().getActivity();
        }

        /**
         * The Interstitial receives this whole layout, not just the web view, together with one
         * object that serves as both of its delegate arguments.
         */
        @Override
        protected void onStateEntered(MRAIDState previous) {
            Interstitial.Delegate interstitialDelegate = new Interstitial.Delegate() {
                @Override
                public void onVisibilityChanged(boolean viewable) {
                    MRAIDWebView.this.setViewable(viewable);
                }

                @Override
                public void close() {
                    MRAIDTwoPartExpandedChild.super.close();
                }

                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    MRAIDWebView.this.updateScreenMetrics();
                }
            };
            Interstitial interstitial = new Interstitial(MRAIDWebView.this, previous.getActivity2(),
                    interstitialDelegate, interstitialDelegate);
            interstitialRef = new WeakReference<>(interstitial);
            // The close-button mode and orientation are set before show, so the interstitial
            // appears already configured.
            interstitial.useImageResource = !MRAIDWebView.this.useCustomClose;
            onOrientationChanged();
            interstitial.show();
        }

        /**
         * Dismisses the interstitial before switching states, then reports onInterstitialClosed to
         * the delegate.
         */
        @Override
        protected void exitState() {
            getInterstitial().dismiss();
            super.exitState();
            MRAIDWebView.this.getDelegate().onInterstitialClosed(MRAIDWebView.this);
        }
    }

    /**
     * State of the original view while a second MRAIDWebView shows the expanded url. The child
     * copies this view's expand size, close mode and browser choice, starts not viewable, and
     * loads the url into its own two-part child state. Its delegate forwards navigation and
     * browser-closed events to this view's delegate, and closes this state on a child error or
     * when the child's interstitial closes.
     */
    protected class MRAIDTwoPartExpandedParent extends MRAIDExpandedBase {
        private MRAIDState previousState;
        private MRAIDWebView childView;
        private final Delegate childDelegate = new ExpandedChildDelegate();
        private final String url;

        MRAIDTwoPartExpandedParent(String url) {
            super();
            this.url = url;
        }

        @Override
        public Activity getActivity2() {
            // Delegates to the child view, so getActivity on this view returns the child's
            // interstitial activity once the child is shown.
            return childView.getActivity();
        }

        @Override
        public void onStateEntered(MRAIDState previous) {
            // The child is built on the activity of the state being suspended, and it receives
            // layout params for the expanded size.
            previousState = new MRAIDNestedState(previous);
            (this.childView = new MRAIDWebView(previous.getActivity2(), childDelegate)).setLayoutParams(createLayoutParams());
            this.childView.setExpandProperties(MRAIDWebView.this.expandSize);
            this.childView.setUseCustomClose(MRAIDWebView.this.useCustomClose);
            this.childView.actionInBrowser = MRAIDWebView.this.actionInBrowser;
            MRAIDWebView child = this.childView;
            // The child starts not viewable. Its interstitial's visibility callback later turns
            // the flag on.
            child.viewable = false;
            child.expandTwoPart(url, previous.getActivity2());
        }

        @Override
        protected MRAIDState getNextState() {
            return previousState;
        }

        /**
         * Closes the child first, so its interstitial is asked to go away before this view returns
         * to its earlier state.
         */
        @Override
        protected void exitState() {
            childView.closeSelf();
            super.exitState();
        }

        /**
         * Delegate given to the child view. It ties the child's lifetime and navigation decisions
         * to this view and its host delegate.
         */
        class ExpandedChildDelegate extends BenignDelegate {
            ExpandedChildDelegate() {
                super();
            }

            @Override
            public boolean onUrlNavigation(MRAIDWebView view, String url) {
                // The child's navigation decisions are made by this view's delegate, with this
                // view passed as the source.
                return MRAIDWebView.this.getDelegate().onUrlNavigation(MRAIDWebView.this, url);
            }

            @Override
            public void onError(MRAIDWebView view, int errorCode, String description, String url) {
                // Any child loading error ends the expansion by closing this parent state.
                MRAIDTwoPartExpandedParent.this.close();
            }

            @Override
            public void onInterstitialClosed(MRAIDWebView view) {
                // When the child's interstitial closes, the parent closes too, and the host hears
                // onExpandedClosed for this view.
                MRAIDTwoPartExpandedParent.this.close();
                MRAIDWebView.this.getDelegate().onExpandedClosed(MRAIDWebView.this);
            }

            @Override
            public void onBrowserClosed(MRAIDWebView view) {
                MRAIDWebView.this.getDelegate().onBrowserClosed(MRAIDWebView.this);
            }
        }
    }

    /**
     * One-part expansion. The web view itself leaves this layout, gets full-screen or expand-size
     * params, and is shown in an Interstitial. On exit it moves back and onExpandedClosed is
     * reported.
     */
    protected class MRAIDExpanded extends MRAIDExpandedBase {
        private MRAIDState previousState;
        private WeakReference<Interstitial> interstitialRef;

        protected MRAIDExpanded() {
            super();
        }

        private Interstitial getInterstitial() {
            return interstitialRef.get();
        }

        @Override
        public void onOrientationChanged() {
            getInterstitial().setOrientation(MRAIDWebView.this.forceOrientation);
        }

        /**
         * Only asks the interstitial to close. The delegate's close callback runs the inherited
         * close that leaves the state.
         */
        @Override
        public void close() {
            getInterstitial().close2();
        }

        @Override
        public void setCustomClose(boolean useCustomClose) {
            getInterstitial().setUseImageResource(!useCustomClose);
        }

        @Override
        public Activity getActivity2() {
            return getInterstitial().getActivity();
        }

        @Override
        public void onStateEntered(MRAIDState previous) {
            previousState = new MRAIDNestedState(previous);
            // The web view must be detached from this layout before the interstitial can take it
            // as its content.
            MRAIDWebView.this.removeFromParent();
            MRAIDWebView.this.webView.setLayoutParams(createLayoutParams());
            Interstitial.Delegate interstitialDelegate = new Interstitial.Delegate() {
                @Override
                public void onVisibilityChanged(boolean viewable) {
                    // Visibility reports are applied only while the web view is outside this
                    // layout, which is while it sits in the interstitial.
                    if (!MRAIDWebView.this.isWebViewAttached()) {
                        MRAIDWebView.this.setViewable(viewable);
                    }
                }

                @Override
                public void close() {
                    MRAIDExpanded.super.close();
                }

                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    MRAIDWebView.this.updateScreenMetrics();
                }
            };
            Interstitial interstitial = new Interstitial(MRAIDWebView.this.webView, previous.getActivity2(),
                    interstitialDelegate, interstitialDelegate);
            interstitialRef = new WeakReference<>(interstitial);
            interstitial.useImageResource = !MRAIDWebView.this.useCustomClose;
            onOrientationChanged();
            interstitial.show();
        }

        @Override
        protected MRAIDState getNextState() {
            return previousState;
        }

        @Override
        protected void exitState() {
            // The web view is put back into this layout before the interstitial is dismissed. Then
            // the state switches back and the delegate hears onExpandedClosed.
            MRAIDWebView.this.attachWebView(true);
            getInterstitial().dismiss();
            super.exitState();
            MRAIDWebView.this.getDelegate().onExpandedClosed(MRAIDWebView.this);
        }
    }

    /**
     * Common base of the expanded states. They share one state name and answer resize requests
     * with an error event. createLayoutParams gives the expanded size.
     */
    protected class MRAIDExpandedBase extends MRAIDLoaded {
        protected MRAIDExpandedBase() {
            super();
        }

        @Override
        public String getName() {
            char[] chars = new char[8];
            chars[2] = (char) (0x3dd0 ^ 0x3da0);
            chars[4] = (char) (chars[2] ^ 0x1e);
            chars[0] = (char) (chars[2] ^ 0x15);
            chars[1] = (char) (chars[2] ^ 8);
            chars[6] = (char) (chars[2] ^ 0x15);
            chars[5] = (char) (chars[1] ^ 0x1c);
            chars[7] = (char) (chars[4] ^ 0xa);
            chars[3] = (char) (chars[5] ^ 5);
            return new String(chars).intern();
        }

        /**
         * Resizing while expanded is refused. The page receives a fixed event and message, and no
         * layout changes.
         */
        @Override
        public void onResize() {
            MRAIDWebView view = MRAIDWebView.this;
            char[] chars = new char[6];
            chars[0] = (char) (0x1006 ^ 0x1074);
            chars[5] = (char) (chars[0] ^ 0x17);
            chars[3] = (char) (chars[0] ^ 0x1b);
            chars[1] = (char) (chars[0] ^ 0x17);
            chars[2] = (char) (chars[5] ^ 0x16);
            chars[4] = (char) (chars[5] ^ 0x1f);
            String event = new String(chars).intern();
            char[] chars1 = new char[25];
            chars1[2] = (char) (0xfffffb40 ^ 0xfffffb60);
            chars1[16] = (char) (chars1[2] ^ 0x45);
            chars1[1] = (char) (chars1[16] ^ 1);
            chars1[19] = (char) (chars1[1] ^ 5);
            chars1[23] = (char) (chars1[19] ^ 5);
            chars1[24] = (char) (chars1[2] ^ 0xe);
            chars1[8] = (char) (chars1[2] ^ 0x52);
            chars1[13] = (char) (chars1[24] ^ 0x42);
            chars1[10] = (char) (chars1[13] ^ 9);
            chars1[9] = (char) (chars1[23] ^ 0x16);
            chars1[20] = (char) (chars1[13] ^ 2);
            chars1[17] = (char) (chars1[20] ^ 0x16);
            chars1[22] = (char) (chars1[19] ^ 4);
            chars1[6] = (char) (chars1[22] ^ 6);
            chars1[7] = (char) (chars1[17] ^ 0xd);
            chars1[12] = (char) (chars1[16] ^ 0x11);
            chars1[14] = (char) (chars1[7] ^ 0xc);
            chars1[5] = (char) (chars1[2] ^ 0);
            chars1[18] = (char) (chars1[7] ^ 5);
            chars1[15] = (char) (chars1[6] ^ 0x43);
            chars1[11] = (char) (chars1[13] ^ 2);
            chars1[4] = (char) (chars1[23] ^ 0x17);
            chars1[21] = (char) (chars1[11] ^ 0xa);
            chars1[3] = (char) (chars1[17] ^ 0x11);
            chars1[0] = (char) (chars1[11] ^ 0x2f);
            view.fireEvent(event, new String(chars1).intern());
        }

        /**
         * Returns full-parent params while expandSize equals the screen size, and otherwise
         * expandSize converted to pixels. For example, expandSize 320x480 on a display where
         * toPixels(1) is 2 gives 640x960 params.
         */
        protected RelativeLayout.LayoutParams createLayoutParams() {
            if (MRAIDWebView.this.sizeMatches) {
                return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            MRAIDWebView view = MRAIDWebView.this;
            return new RelativeLayout.LayoutParams(view.displayHelper.toPixels(view.expandSize.width),
                    view.displayHelper.toPixels(view.expandSize.height));
        }
    }

    /**
     * Default-state variant that shows the view held in owner inside an Interstitial. Resizing and
     * expansion are turned off by empty overrides. On exit it dismisses the interstitial before
     * the inherited default exit runs.
     */
    protected class MRAIDDefaultInterstitial extends MRAIDDefault {
        private Object pendingObject;
        private WeakReference<Interstitial> interstitialRef;
        MRAIDWebView owner;

        private Interstitial getInterstitial() {
            return interstitialRef.get();
        }

        /**
         * Pushes the stored orientation of owner to the interstitial. onStateEntered calls it once
         * before show.
         */
        @Override
        public void onOrientationChanged() {
            getInterstitial().setOrientation(owner.forceOrientation);
        }

        @Override
        public void close() {
            getInterstitial().close2();
        }

        @Override
        public void onResize() {
        }

        @Override
        public void onExpand(String url) {
        }

        @Override
        public void setCustomClose(boolean useCustomClose) {
            getInterstitial().setUseImageResource(!useCustomClose);
        }

        @Override
        public Activity getActivity2() {
            return getInterstitial().getActivity();
        }

        @Override
        public void onStateEntered(MRAIDState previous) {
            Interstitial.Delegate interstitialDelegate = new Interstitial.Delegate() {
                @Override
                public void onVisibilityChanged(boolean viewable) {
                    MRAIDDefaultInterstitial.this.owner.setViewable(viewable);
                }

                @Override
                public void close() {
                    MRAIDDefaultInterstitial.super.close();
                }

                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    MRAIDDefaultInterstitial.this.owner.updateScreenMetrics();
                }
            };
            Interstitial interstitial = new Interstitial(owner, previous.getActivity2(), interstitialDelegate,
                    interstitialDelegate);
            interstitialRef = new WeakReference<>(interstitial);
            interstitial.useImageResource = !owner.useCustomClose;
            onOrientationChanged();
            interstitial.show();
        }

        /**
         * Clears the held object and dismisses the interstitial. The inherited exit then switches
         * to MRAIDHidden and reports onInterstitialClosed.
         */
        @Override
        protected void exitState() {
            pendingObject = null;
            getInterstitial().dismiss();
            super.exitState();
        }

        protected MRAIDDefaultInterstitial() {
            super();
        }
    }

    /**
     * The normal loaded state. Entering it always sends the default-size event, and a permitted
     * resize request enters MRAIDResized. Closing exits only when the delegate's canExpand returns
     * true; the view then moves to MRAIDHidden and reports onInterstitialClosed.
     */
    protected class MRAIDDefault extends MRAIDResizable {
        protected MRAIDDefault() {
            super();
        }

        @Override
        public String getName() {
            char[] chars = new char[7];
            chars[1] = (char) (0xffffee54 ^ 0xffffee31);
            chars[3] = (char) (chars[1] ^ 4);
            chars[2] = (char) (chars[3] ^ 7);
            chars[5] = (char) (chars[3] ^ 0xd);
            chars[6] = (char) (chars[1] ^ 0x11);
            chars[4] = (char) (chars[1] ^ 0x10);
            chars[0] = (char) (chars[5] ^ 8);
            return new String(chars).intern();
        }

        /**
         * Runs on every entry, including re-entry through MRAIDNestedState when one-time setup is
         * skipped. The page therefore gets the default size again after returning from a resize or
         * an expansion.
         */
        @Override
        public void onEnter(MRAIDState previous) {
            super.onEnter(previous);
            onSizeChanged();
        }

        /**
         * Enters MRAIDResized only after checkResizeAllowed confirms both an accepted area and
         * delegate approval. The new state uses the params that applyResize stored.
         */
        @Override
        public void onResize() {
            if (checkResizeAllowed()) {
                MRAIDWebView view = MRAIDWebView.this;
                view.setState(view.new MRAIDResized());
            }
        }

        @Override
        public void onSizeChanged() {
            MRAIDWebView.this.fireDefaultSize();
        }

        @Override
        protected void exitState() {
            super.exitState();
            MRAIDWebView.this.getDelegate().onInterstitialClosed(MRAIDWebView.this);
        }

        /**
         * The host decides whether a close request from the page may take this state down.
         * BenignDelegate always allows it.
         */
        @Override
        protected boolean shouldExitOnClose() {
            return MRAIDWebView.this.getDelegate().canExpand(MRAIDWebView.this);
        }
    }

    /**
     * Base for states that may resize or expand. It supplies the shared expand handling and the
     * resize permission check.
     */
    protected class MRAIDResizable extends MRAIDLoaded {
        protected MRAIDResizable() {
            super();
        }

        /**
         * Asks the delegate through onCustomUrl first, and a refusal is answered with an error
         * event. A non-empty url opens a second view in MRAIDTwoPartExpandedParent. An empty or
         * null url expands this web view in MRAIDExpanded.
         */
        @Override
        public void onExpand(String url) {
            if (!MRAIDWebView.this.getDelegate().onCustomUrl(MRAIDWebView.this, url)) {
                MRAIDWebView view = MRAIDWebView.this;
                char[] chars = new char[6];
                chars[1] = (char) (0xffffe6fa ^ 0xffffe682);
                chars[3] = (char) (chars[1] ^ 0x19);
                chars[2] = (char) (chars[1] ^ 8);
                chars[5] = (char) (chars[2] ^ 0x14);
                chars[0] = (char) (chars[2] ^ 0x15);
                chars[4] = (char) (chars[5] ^ 0xa);
                String event = new String(chars).intern();
                char[] chars1 = new char[34];
                chars1[7] = (char) (0xffff8f35 ^ 0xffff8f54);
                chars1[25] = (char) (chars1[7] ^ 9);
                chars1[21] = (char) (chars1[7] ^ 0);
                chars1[13] = (char) (chars1[21] ^ 0x41);
                chars1[6] = (char) (chars1[21] ^ 0x12);
                chars1[10] = (char) (chars1[21] ^ 0xe);
                chars1[16] = (char) (chars1[10] ^ 0x1f);
                chars1[3] = (char) (chars1[16] ^ 0x50);
                chars1[31] = (char) (chars1[3] ^ 0x4d);
                chars1[2] = (char) (chars1[3] ^ 0x50);
                chars1[22] = (char) (chars1[16] ^ 4);
                chars1[11] = (char) (chars1[10] ^ 0x18);
                chars1[5] = (char) (chars1[13] ^ 0x49);
                chars1[14] = (char) (chars1[16] ^ 0x15);
                chars1[19] = (char) (chars1[5] ^ 0xd);
                chars1[23] = (char) (chars1[6] ^ 0x53);
                chars1[1] = (char) (chars1[10] ^ 0x1f);
                chars1[26] = (char) (chars1[11] ^ 0x1e);
                chars1[20] = (char) (chars1[2] ^ 0x50);
                chars1[0] = (char) (chars1[7] ^ 0x20);
                chars1[12] = (char) (chars1[22] ^ 7);
                chars1[24] = (char) (chars1[16] ^ 4);
                chars1[4] = (char) (chars1[23] ^ 0x44);
                chars1[32] = (char) (chars1[20] ^ 0x45);
                chars1[17] = (char) (chars1[22] ^ 0x15);
                chars1[30] = (char) (chars1[2] ^ 0x19);
                chars1[28] = (char) (chars1[5] ^ 0x49);
                chars1[18] = (char) (chars1[24] ^ 0x1a);
                chars1[9] = (char) (chars1[28] ^ 0x4c);
                chars1[8] = (char) (chars1[11] ^ 0x1b);
                chars1[15] = (char) (chars1[24] ^ 0xc);
                chars1[27] = (char) (chars1[22] ^ 7);
                chars1[33] = (char) (chars1[22] ^ 0x5a);
                chars1[29] = (char) (chars1[21] ^ 0x15);
                view.fireEvent(event, new String(chars1).intern());
                return;
            }
            if (url != null && !url.isEmpty()) {
                MRAIDWebView view = MRAIDWebView.this;
                view.setState(view.new MRAIDTwoPartExpandedParent(url));
            } else {
                MRAIDWebView view = MRAIDWebView.this;
                view.setState(view.new MRAIDExpanded());
            }
        }

        /**
         * There are two checks, in order. A resize must have been accepted by applyResize, so
         * resizeArea is not EMPTY_RECT, and the delegate must approve that area through
         * onResizeRequest. Each failure sends its own message under the same event name and
         * returns false.
         */
        protected boolean checkResizeAllowed() {
            boolean empty = MRAIDWebView.this.resizeArea.equals(MRAIDWebView.EMPTY_RECT);
            char[] chars = new char[6];
            chars[0] = (char) (0x7479 ^ 0x740b);
            chars[5] = (char) (chars[0] ^ 0x17);
            chars[2] = (char) (chars[0] ^ 1);
            chars[3] = (char) (chars[2] ^ 0x1a);
            chars[4] = (char) (chars[0] ^ 8);
            chars[1] = (char) (chars[4] ^ 0x1f);
            String event = new String(chars).intern();
            if (empty) {
                MRAIDWebView view = MRAIDWebView.this;
                char[] chars1 = new char[35];
                chars1[11] = (char) (0xffff98e9 ^ 0xffff989b);
                chars1[19] = (char) (chars1[11] ^ 4);
                chars1[33] = (char) (chars1[11] ^ 6);
                chars1[2] = (char) (chars1[19] ^ 5);
                chars1[7] = (char) (chars1[2] ^ 1);
                chars1[12] = (char) (chars1[7] ^ 6);
                chars1[5] = (char) (chars1[11] ^ 0x17);
                chars1[25] = (char) (chars1[12] ^ 0x54);
                chars1[0] = (char) (chars1[7] ^ 0);
                chars1[10] = (char) (chars1[25] ^ 0x45);
                chars1[34] = (char) (chars1[10] ^ 0x4b);
                chars1[1] = (char) (chars1[12] ^ 0x11);
                chars1[9] = (char) (chars1[19] ^ 6);
                chars1[3] = (char) (chars1[25] ^ 0x49);
                chars1[17] = (char) (chars1[9] ^ 0x18);
                chars1[24] = (char) (chars1[3] ^ 0x1d);
                chars1[26] = (char) (chars1[12] ^ 0x16);
                chars1[23] = (char) (chars1[5] ^ 0xa);
                chars1[30] = (char) (chars1[1] ^ 0x45);
                chars1[15] = (char) (chars1[23] ^ 0x1c);
                chars1[13] = (char) (chars1[23] ^ 6);
                chars1[21] = (char) (chars1[1] ^ 0x45);
                chars1[29] = (char) (chars1[1] ^ 0xb);
                chars1[32] = (char) (chars1[29] ^ 0xb);
                chars1[8] = (char) (chars1[3] ^ 6);
                chars1[6] = (char) (chars1[19] ^ 0x26);
                chars1[28] = (char) (chars1[8] ^ 0xa);
                chars1[27] = (char) (chars1[0] ^ 0x17);
                chars1[16] = (char) (chars1[8] ^ 0x4f);
                chars1[14] = (char) (chars1[1] ^ 0);
                chars1[4] = (char) (chars1[15] ^ 9);
                chars1[31] = (char) (chars1[8] ^ 0x1c);
                chars1[18] = (char) (chars1[30] ^ 0x41);
                chars1[22] = (char) (chars1[16] ^ 0x4e);
                chars1[20] = (char) (chars1[1] ^ 0);
                view.fireEvent(event, new String(chars1).intern());
                return false;
            }
            Delegate delegate = MRAIDWebView.this.getDelegate();
            MRAIDWebView view = MRAIDWebView.this;
            if (!delegate.onResizeRequest(view, view.resizeArea)) {
                MRAIDWebView view1 = MRAIDWebView.this;
                char[] chars1 = new char[34];
                chars1[20] = (char) (0xffffb123 ^ 0xffffb103);
                chars1[9] = (char) (chars1[20] ^ 0x4c);
                chars1[7] = (char) (chars1[9] ^ 0xd);
                chars1[6] = (char) (chars1[9] ^ 0x1f);
                chars1[2] = (char) (chars1[9] ^ 0x1c);
                chars1[29] = (char) (chars1[20] ^ 0x54);
                chars1[14] = (char) (chars1[20] ^ 0x52);
                chars1[13] = (char) (chars1[2] ^ 0x50);
                chars1[4] = (char) (chars1[13] ^ 0x44);
                chars1[5] = (char) (chars1[14] ^ 0x1b);
                chars1[8] = (char) (chars1[20] ^ 0x4c);
                chars1[3] = (char) (chars1[4] ^ 0x44);
                chars1[21] = (char) (chars1[29] ^ 0x15);
                chars1[32] = (char) (chars1[29] ^ 0x11);
                chars1[0] = (char) (chars1[3] ^ 0x61);
                chars1[28] = (char) (chars1[29] ^ 0x54);
                chars1[10] = (char) (chars1[0] ^ 0x2e);
                chars1[17] = (char) (chars1[2] ^ 0x19);
                chars1[23] = (char) (chars1[32] ^ 0x45);
                chars1[26] = (char) (chars1[32] ^ 0xc);
                chars1[30] = (char) (chars1[32] ^ 0xc);
                chars1[12] = (char) (chars1[21] ^ 0x12);
                chars1[31] = (char) (chars1[32] ^ 8);
                chars1[16] = (char) (chars1[28] ^ 0x53);
                chars1[24] = (char) (chars1[9] ^ 0x18);
                chars1[22] = (char) (chars1[17] ^ 0x1d);
                chars1[27] = (char) (chars1[13] ^ 0x53);
                chars1[33] = (char) (chars1[24] ^ 0x5a);
                chars1[1] = (char) (chars1[10] ^ 0x1f);
                chars1[19] = (char) (chars1[1] ^ 0x15);
                chars1[25] = (char) (chars1[5] ^ 1);
                chars1[15] = (char) (chars1[9] ^ 9);
                chars1[18] = (char) (chars1[24] ^ 0xe);
                chars1[11] = (char) (chars1[6] ^ 4);
                view1.fireEvent(event, new String(chars1).intern());
                return false;
            }
            return true;
        }
    }

    /**
     * Terminal state after a default close. Its next state is itself, so a later close only
     * re-installs it.
     */
    protected class MRAIDHidden extends MRAIDLoaded {
        protected MRAIDHidden() {
            super();
        }

        @Override
        public String getName() {
            char[] chars = new char[6];
            chars[5] = (char) (0x6bda ^ 0x6bb4);
            chars[1] = (char) (chars[5] ^ 7);
            chars[0] = (char) (chars[1] ^ 1);
            chars[4] = (char) (chars[5] ^ 0xb);
            chars[3] = (char) (chars[0] ^ 0xc);
            chars[2] = (char) (chars[4] ^ 1);
            return new String(chars).intern();
        }

        // url handling is blocked while hidden
        @Override
        public void handleUrl(String url) {
        }

        /**
         * Returning this means exitState re-enters the same instance, which only sets it as
         * WebViewClient again and fires no event.
         */
        @Override
        protected MRAIDState getNextState() {
            return this;
        }
    }

    /**
     * Base of all states after content has loaded. It serves the bridge markup, routes every
     * non-command navigation through handleUrl, and moves to a new MRAIDHidden when exited.
     */
    protected class MRAIDLoaded extends MRAIDNotLoaded {
        private String loadedUrl;
        private boolean pendingLoad = false;

        protected MRAIDLoaded() {
            super();
        }

        @Override
        public String getContent() {
            return MRAIDWebView.this.innerHtml;
        }

        /**
         * Records the string the page sent through the bridge and clears the pending flag.
         */
        @Override
        public void startLoading(String js) {
            this.loadedUrl = js;
            pendingLoad = false;
        }

        /**
         * Nothing happens unless the delegate's onUrlNavigation returns true. Two schemes open an
         * external activity only when canExpand or canSms allows it, and otherwise send an error
         * event. Other URLs open externally when actionInBrowser is set or the scheme is neither
         * of two fixed ones; otherwise they open in MRAIDLinkOpened.
         */
        @Override
        public void handleUrl(String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (MRAIDWebView.this.getDelegate().onUrlNavigation(MRAIDWebView.this, url)) {
                char[] chars = new char[3];
                chars[2] = (char) (0x5c04 ^ 0x5c77);
                chars[1] = (char) (chars[2] ^ 0x1e);
                chars[0] = (char) (chars[2] ^ 0);
                // The fixed text is the receiver of equals, so a URL without a scheme matches
                // nothing here and ends up opened externally.
                boolean equals = new String(chars).intern().equals(scheme);
                char[] chars1 = new char[4];
                chars1[2] = (char) (0x57dc ^ 0x57b9);
                chars1[1] = (char) (chars1[2] ^ 0x15);
                chars1[0] = (char) (chars1[1] ^ 0x1f);
                chars1[3] = (char) (chars1[1] ^ 0x1e);
                String event = new String(chars1).intern();
                if (equals) {
                    if (MRAIDWebView.this.canExpand()) {
                        MRAIDWebView.this.openUriIntent(event, uri);
                    } else {
                        MRAIDWebView view = MRAIDWebView.this;
                        char[] chars2 = new char[29];
                        chars2[7] = (char) (0xfffff0df ^ 0xfffff0ab);
                        chars2[12] = (char) (chars2[7] ^ 0);
                        chars2[8] = (char) (chars2[7] ^ 0x54);
                        chars2[0] = (char) (chars2[12] ^ 0x27);
                        chars2[22] = (char) (chars2[8] ^ 0x53);
                        chars2[28] = (char) (chars2[0] ^ 0x7d);
                        chars2[21] = (char) (chars2[8] ^ 0x49);
                        chars2[20] = (char) (chars2[22] ^ 0x17);
                        chars2[26] = (char) (chars2[8] ^ 0x45);
                        chars2[25] = (char) (chars2[20] ^ 8);
                        chars2[11] = (char) (chars2[0] ^ 0x32);
                        chars2[10] = (char) (chars2[22] ^ 0x16);
                        chars2[27] = (char) (chars2[7] ^ 0x10);
                        chars2[18] = (char) (chars2[11] ^ 0x12);
                        chars2[15] = (char) (chars2[7] ^ 0x11);
                        chars2[5] = (char) (chars2[21] ^ 0xc);
                        chars2[14] = (char) (chars2[28] ^ 0x5c);
                        chars2[23] = (char) (chars2[10] ^ 4);
                        chars2[6] = (char) (chars2[18] ^ 0xb);
                        chars2[19] = (char) (chars2[22] ^ 0x53);
                        chars2[2] = (char) (chars2[8] ^ 0x73);
                        chars2[9] = (char) (chars2[8] ^ 0x46);
                        chars2[3] = (char) (chars2[26] ^ 0x45);
                        chars2[16] = (char) (chars2[9] ^ 0x46);
                        chars2[17] = (char) (chars2[2] ^ 0x3a);
                        chars2[4] = (char) (chars2[17] ^ 0x1d);
                        chars2[24] = (char) (chars2[4] ^ 0x16);
                        chars2[13] = (char) (chars2[6] ^ 0xd);
                        chars2[1] = (char) (chars2[16] ^ 0x6d);
                        view.fireEvent(event, new String(chars2).intern());
                    }
                } else {
                    char[] chars2 = new char[3];
                    chars2[2] = (char) (0xffff8766 ^ 0xffff870a);
                    chars2[0] = (char) (chars2[2] ^ 0x18);
                    chars2[1] = (char) (chars2[0] ^ 0x11);
                    if (new String(chars2).intern().equals(scheme)) {
                        if (MRAIDWebView.this.canSms()) {
                            MRAIDWebView.this.openUriIntent(event, uri);
                        } else {
                            MRAIDWebView view = MRAIDWebView.this;
                            char[] chars3 = new char[30];
                            chars3[3] = (char) (0x6ed2 ^ 0x6eb7);
                            chars3[27] = (char) (chars3[3] ^ 0);
                            chars3[14] = (char) (chars3[27] ^ 0x10);
                            chars3[2] = (char) (chars3[14] ^ 0x19);
                            chars3[28] = (char) (chars3[2] ^ 8);
                            chars3[23] = (char) (chars3[14] ^ 6);
                            chars3[10] = (char) (chars3[28] ^ 2);
                            chars3[21] = (char) (chars3[10] ^ 2);
                            chars3[16] = (char) (chars3[3] ^ 0);
                            chars3[29] = (char) (chars3[28] ^ 0x4a);
                            chars3[26] = (char) (chars3[27] ^ 9);
                            chars3[9] = (char) (chars3[2] ^ 0x4c);
                            chars3[0] = (char) (chars3[3] ^ 0x31);
                            chars3[8] = (char) (chars3[23] ^ 0x16);
                            chars3[15] = (char) (chars3[3] ^ 0x17);
                            chars3[25] = (char) (chars3[27] ^ 7);
                            chars3[18] = (char) (chars3[26] ^ 5);
                            chars3[7] = (char) (chars3[21] ^ 0xa);
                            chars3[19] = (char) (chars3[25] ^ 0x11);
                            chars3[12] = (char) (chars3[27] ^ 4);
                            chars3[20] = (char) (chars3[18] ^ 0x49);
                            chars3[24] = (char) (chars3[8] ^ 4);
                            chars3[17] = (char) (chars3[2] ^ 0x4c);
                            chars3[22] = (char) (chars3[16] ^ 0xc);
                            chars3[6] = (char) (chars3[27] ^ 0xa);
                            chars3[11] = (char) (chars3[7] ^ 0xb);
                            chars3[4] = (char) (chars3[0] ^ 0x24);
                            chars3[5] = (char) (chars3[3] ^ 0xd);
                            chars3[1] = (char) (chars3[17] ^ 0x45);
                            chars3[13] = (char) (chars3[20] ^ 0x54);
                            view.fireEvent(event, new String(chars3).intern());
                        }
                    } else {
                        // actionInBrowser is only the starting value. Any scheme other than the
                        // two compared below forces an external open.
                        boolean openExternally = MRAIDWebView.this.actionInBrowser;
                        char[] chars3 = new char[4];
                        chars3[3] = (char) (0x13c5 ^ 0x13b5);
                        chars3[2] = (char) (chars3[3] ^ 4);
                        chars3[1] = (char) (chars3[2] ^ 0);
                        chars3[0] = (char) (chars3[1] ^ 0x1c);
                        if (!new String(chars3).intern().equals(scheme)) {
                            char[] chars4 = new char[5];
                            chars4[2] = (char) (0x1cb3 ^ 0x1cc7);
                            chars4[0] = (char) (chars4[2] ^ 0x1c);
                            chars4[3] = (char) (chars4[0] ^ 0x18);
                            chars4[1] = (char) (chars4[3] ^ 4);
                            chars4[4] = (char) (chars4[0] ^ 0x1b);
                            if (!new String(chars4).intern().equals(scheme)) {
                                openExternally = true;
                            }
                        }
                        if (openExternally) {
                            MRAIDWebView.this.openUriIntent(event, uri);
                        } else {
                            MRAIDWebView view = MRAIDWebView.this;
                            view.setState(view.new MRAIDLinkOpened(url));
                        }
                    }
                }
            }
        }

        /**
         * Every loaded state that does not override this ends in a fresh MRAIDHidden when it
         * exits.
         */
        @Override
        protected MRAIDState getNextState() {
            return new MRAIDHidden();
        }

        /**
         * Command URLs are handled by the base class. Every other navigation is cancelled by
         * returning true and handed to handleUrl, so loaded content never navigates the web view
         * itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (super.shouldOverrideUrlLoading(view, request)) {
                return true;
            }
            handleUrl(request.getUrl().toString());
            return true;
        }
    }

    /**
     * Short-lived state that fetches content on a background thread, loads it into the web view,
     * and moves to the state it was given once the page finishes. Failures of the fetch or of the
     * main frame go to the delegate as errors, with codes 998 or 999 or the WebView's own code.
     */
    protected class MRAIDLoading extends MRAIDNotLoaded implements ContentLoadingTask.ContentLoadingListener {
        private ContentLoadingTask loadingTask;
        private boolean errorReported = false;
        private final String url;
        private MRAIDState nextState;

        MRAIDLoading(String url, MRAIDState nextState) {
            super();
            this.url = url;
            this.nextState = nextState;
        }

        @Override
        public String getName() {
            char[] chars = new char[7];
            chars[5] = (char) (0xffffb4c7 ^ 0xffffb4a9);
            chars[0] = (char) (chars[5] ^ 2);
            chars[1] = (char) (chars[0] ^ 3);
            chars[6] = (char) (chars[0] ^ 0xb);
            chars[4] = (char) (chars[1] ^ 6);
            chars[3] = (char) (chars[1] ^ 0xb);
            chars[2] = (char) (chars[4] ^ 8);
            return new String(chars).intern();
        }

        /**
         * Called from the loading thread, so all the work is posted to handler. Non-empty content
         * with an error text gives code 998, and empty or null content gives 999. Otherwise the
         * markup is loaded with a base URL from buildBaseUrl.
         */
        @Override
        public void onResult(String content, String error) {
            postToHandler(new Runnable() {
                @Override
                public void run() {
                    String html = content;
                    if (html != null && !html.isEmpty()) {
                        String message = error;
                        if (message != null) {
                            MRAIDLoading loading = MRAIDLoading.this;
                            loading.reportError(998, message, loading.url);
                        } else if (InternalSingleton.getInternalInstance().isEnabled()) {
                            // With InternalSingleton enabled, buildBaseUrl is called with useLocal
                            // true. The token is therefore appended to the fixed base, and the
                            // content url is not used for the base.
                            String baseUrl = MRAIDWebView.this.buildBaseUrl(InternalSingleton.getInternalInstance().isEnabled(),
                                    InternalSingleton.getInternalInstance().getToken(), MRAIDLoading.this.url);
                            WebView view = MRAIDWebView.this.webView;
                            String data = content;
                            char[] chars = new char[9];
                            chars[5] = (char) (0xffffa808 ^ 0xffffa860);
                            chars[8] = (char) (chars[5] ^ 4);
                            chars[4] = (char) (chars[5] ^ 0x47);
                            chars[6] = (char) (chars[4] ^ 0x5b);
                            chars[7] = (char) (chars[6] ^ 0x19);
                            chars[0] = (char) (chars[5] ^ 0x1c);
                            chars[2] = (char) (chars[6] ^ 0xc);
                            chars[1] = (char) (chars[7] ^ 8);
                            chars[3] = (char) (chars[5] ^ 0x1c);
                            String mimeType = new String(chars).intern();
                            char[] chars1 = new char[5];
                            chars1[0] = (char) (0x2755 ^ 0x2700);
                            chars1[3] = (char) (chars1[0] ^ 0x78);
                            chars1[4] = (char) (chars1[0] ^ 0x6d);
                            chars1[2] = (char) (chars1[0] ^ 0x13);
                            chars1[1] = (char) (chars1[2] ^ 0x12);
                            // The markup is loaded from memory with no history URL. Relative
                            // references resolve against the chosen base URL, and
                            // shouldInterceptRequest can still catch them.
                            view.loadDataWithBaseURL(baseUrl, data, mimeType, new String(chars1).intern(), null);
                        } else {
                            MRAIDWebView owner = MRAIDWebView.this;
                            String baseUrl = owner.buildBaseUrl(owner.useLocalResources, MRAIDWebView.this.localResourcesPath,
                                    MRAIDLoading.this.url);
                            WebView view = MRAIDWebView.this.webView;
                            String data = content;
                            char[] chars = new char[9];
                            chars[1] = (char) (0xffffdd76 ^ 0xffffdd13);
                            chars[2] = (char) (chars[1] ^ 0x1d);
                            chars[0] = (char) (chars[1] ^ 0x11);
                            chars[3] = (char) (chars[1] ^ 0x11);
                            chars[7] = (char) (chars[2] ^ 0x15);
                            chars[8] = (char) (chars[0] ^ 0x18);
                            chars[4] = (char) (chars[2] ^ 0x57);
                            chars[5] = (char) (chars[2] ^ 0x10);
                            chars[6] = (char) (chars[4] ^ 0x5b);
                            String mimeType = new String(chars).intern();
                            char[] chars1 = new char[5];
                            chars1[2] = (char) (0xffffd8a8 ^ 0xffffd8ee);
                            chars1[4] = (char) (chars1[2] ^ 0x7e);
                            chars1[1] = (char) (chars1[2] ^ 0x12);
                            chars1[3] = (char) (chars1[4] ^ 0x15);
                            chars1[0] = (char) (chars1[4] ^ 0x6d);
                            view.loadDataWithBaseURL(baseUrl, data, mimeType, new String(chars1).intern(), null);
                        }
                    } else {
                        // Empty or null content is reported with code 999 and a fixed description,
                        // whatever error text the loader gave.
                        MRAIDLoading loading = MRAIDLoading.this;
                        char[] chars = new char[27];
                        chars[7] = (char) (0x67d9 ^ 0x67f9);
                        chars[4] = (char) (chars[7] ^ 0x54);
                        chars[9] = (char) (chars[4] ^ 0x1b);
                        chars[20] = (char) (chars[7] ^ 0);
                        chars[11] = (char) (chars[9] ^ 3);
                        chars[18] = (char) (chars[11] ^ 0xe);
                        chars[14] = (char) (chars[18] ^ 0xc);
                        chars[8] = (char) (chars[11] ^ 0xf);
                        chars[16] = (char) (chars[18] ^ 0x16);
                        chars[12] = (char) (chars[9] ^ 0xb);
                        chars[2] = (char) (chars[14] ^ 0x4e);
                        chars[19] = (char) (chars[11] ^ 9);
                        chars[25] = (char) (chars[4] ^ 0x11);
                        chars[21] = (char) (chars[19] ^ 9);
                        chars[24] = (char) (chars[16] ^ 0x10);
                        chars[10] = (char) (chars[20] ^ 0x55);
                        chars[13] = (char) (chars[21] ^ 0x4c);
                        chars[23] = (char) (chars[9] ^ 0xe);
                        chars[22] = (char) (chars[23] ^ 0xe);
                        chars[17] = (char) (chars[10] ^ 0x55);
                        chars[1] = (char) (chars[7] ^ 0x44);
                        chars[5] = (char) (chars[24] ^ 9);
                        chars[6] = (char) (chars[24] ^ 8);
                        chars[3] = (char) (chars[8] ^ 0xb);
                        chars[0] = (char) (chars[7] ^ 0x61);
                        chars[26] = (char) (chars[24] ^ 0);
                        chars[15] = (char) (chars[23] ^ 0xe);
                        loading.reportError(999, new String(chars).intern(), loading.url);
                    }
                }
            });
        }

        /**
         * Stops any load in progress and resets the per-load fields: logCounter, ready and
         * innerHtml. Resetting ready makes every script call drop until the new page repeats the
         * ready handshake.
         */
        @Override
        protected void onStateEntered(MRAIDState previous) {
            MRAIDWebView.this.webView.stopLoading();
            MRAIDWebView view = MRAIDWebView.this;
            view.logCounter = 0;
            view.ready = false;
            char[] chars = new char[0];
            view.innerHtml = new String(chars).intern();
            // The loader gets the listener and the shared user agent, and it runs on a plain new
            // thread. exitState cancels it if this state is left first.
            loadingTask = new ContentLoadingTask(url, MRAIDWebView.userAgent, this);
            new Thread(loadingTask).start();
        }

        @Override
        protected MRAIDState getNextState() {
            return new MRAIDNotLoaded();
        }

        /**
         * After a main-frame error nothing happens. Otherwise the switch to the follow-up state is
         * posted. nextState is cleared after use, so a second page-finished callback calls
         * setState(null), which setState ignores.
         */
        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            super.onPageFinished(view, pageUrl);
            if (errorReported) {
                return;
            }
            postToHandler(new Runnable() {
                @Override
                public void run() {
                    try {
                        MRAIDLoading loading = MRAIDLoading.this;
                        loading.getOwner().setState(loading.nextState);
                        MRAIDLoading.this.nextState = null;
                        // notifyStateReady runs after the switch, so its snapshot carries the new
                        // state's name. It sends nothing unless the ready command has already
                        // arrived.
                        MRAIDWebView.this.notifyStateReady();
                        MRAIDWebView.this.getDelegate().onReady(MRAIDWebView.this);
                    } catch (Exception e) {
                        StringBuilder builder = new StringBuilder();
                        char[] chars = new char[38];
                        chars[2] = (char) (0x706 ^ 0x774);
                        chars[0] = (char) (chars[2] ^ 0x37);
                        chars[23] = (char) (chars[2] ^ 0x1b);
                        chars[25] = (char) (chars[2] ^ 0x1b);
                        chars[8] = (char) (chars[23] ^ 6);
                        chars[33] = (char) (chars[2] ^ 0x17);
                        chars[15] = (char) (chars[8] ^ 8);
                        chars[29] = (char) (chars[23] ^ 0xd);
                        chars[5] = (char) (chars[33] ^ 0x45);
                        chars[9] = (char) (chars[33] ^ 6);
                        chars[13] = (char) (chars[0] ^ 0x2c);
                        chars[11] = (char) (chars[0] ^ 0x36);
                        chars[26] = (char) (chars[25] ^ 0x1a);
                        chars[28] = (char) (chars[25] ^ 0xc);
                        chars[21] = (char) (chars[33] ^ 0x45);
                        chars[7] = (char) (chars[11] ^ 1);
                        chars[14] = (char) (chars[15] ^ 9);
                        chars[10] = (char) (chars[29] ^ 1);
                        chars[20] = (char) (chars[0] ^ 0x20);
                        chars[27] = (char) (chars[8] ^ 7);
                        chars[16] = (char) (chars[11] ^ 0x53);
                        chars[17] = (char) (chars[28] ^ 0x15);
                        chars[32] = (char) (chars[17] ^ 6);
                        chars[3] = (char) (chars[14] ^ 1);
                        chars[6] = (char) (chars[23] ^ 0x19);
                        chars[22] = (char) (chars[23] ^ 0xf);
                        chars[37] = (char) (chars[6] ^ 0x50);
                        chars[35] = (char) (chars[37] ^ 0x54);
                        chars[36] = (char) (chars[14] ^ 0x54);
                        chars[31] = (char) (chars[33] ^ 0);
                        chars[4] = (char) (chars[35] ^ 6);
                        chars[1] = (char) (chars[17] ^ 2);
                        chars[30] = (char) (chars[27] ^ 0x48);
                        chars[24] = (char) (chars[9] ^ 0xd);
                        chars[19] = (char) (chars[31] ^ 2);
                        chars[18] = (char) (chars[6] ^ 0x11);
                        chars[12] = (char) (chars[6] ^ 3);
                        chars[34] = (char) (chars[25] ^ 7);
                        StringBuilder builder1 = builder.append(new String(chars).intern())
                                .append(e.getClass().getSimpleName());
                        char[] chars1 = {(char) (0x53bf ^ 0x539f)};
                        builder1.append(new String(chars1).intern()).append(e.getMessage());
                    }
                }
            });
        }

        /**
         * Only main-frame failures count, and only the first one. Setting errorReported also stops
         * onPageFinished from switching states. The report runs on the UI thread of the current
         * state's activity.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (!request.isForMainFrame()) {
                return;
            }
            if (errorReported) {
                return;
            }
            errorReported = true;
            int errorCode = error.getErrorCode();
            String description = error.getDescription().toString();
            String failingUrl = request.getUrl().toString();
            runOnUiThread2(new Runnable() {
                @Override
                public void run() {
                    try {
                        MRAIDLoading.this.reportError(errorCode, description, failingUrl);
                    } catch (Exception e) {
                        StringBuilder builder = new StringBuilder();
                        char[] chars = new char[29];
                        chars[11] = (char) (0xffffa4d3 ^ 0xffffa4a0);
                        chars[7] = (char) (chars[11] ^ 1);
                        chars[8] = (char) (chars[7] ^ 0x1d);
                        chars[19] = (char) (chars[7] ^ 0x15);
                        chars[27] = (char) (chars[8] ^ 0x55);
                        chars[10] = (char) (chars[7] ^ 0x17);
                        chars[6] = (char) (chars[19] ^ 0x17);
                        chars[2] = (char) (chars[6] ^ 2);
                        chars[22] = (char) (chars[10] ^ 0);
                        chars[15] = (char) (chars[11] ^ 0x14);
                        chars[13] = (char) (chars[27] ^ 0x53);
                        chars[9] = (char) (chars[27] ^ 0x59);
                        chars[14] = (char) (chars[8] ^ 1);
                        chars[16] = (char) (chars[14] ^ 0x4e);
                        chars[20] = (char) (chars[11] ^ 0x16);
                        chars[4] = (char) (chars[16] ^ 0x52);
                        chars[17] = (char) (chars[11] ^ 3);
                        chars[1] = (char) (chars[2] ^ 0);
                        chars[25] = (char) (chars[17] ^ 0x1f);
                        chars[0] = (char) (chars[7] ^ 0x37);
                        chars[18] = (char) (chars[22] ^ 4);
                        chars[28] = (char) (chars[0] ^ 0x65);
                        chars[26] = (char) (chars[14] ^ 0x1c);
                        chars[24] = (char) (chars[22] ^ 0x17);
                        chars[12] = (char) (chars[27] ^ 0x49);
                        chars[21] = (char) (chars[0] ^ 0x65);
                        chars[5] = (char) (chars[13] ^ 0x49);
                        chars[3] = (char) (chars[16] ^ 0x4f);
                        chars[23] = (char) (chars[10] ^ 0x17);
                        StringBuilder builder1 = builder.append(new String(chars).intern())
                                .append(e.getClass().getSimpleName());
                        char[] chars1 = {(char) (0x4c1d ^ 0x4c3d)};
                        builder1.append(new String(chars1).intern()).append(e.getMessage());
                    }
                }
            });
        }

        /**
         * Cancels the background fetch if it is still running, so a late result cannot arrive for
         * a state that has already been left.
         */
        @Override
        protected void exitState() {
            ContentLoadingTask task = this.loadingTask;
            if (task != null) {
                task.cancel();
                this.loadingTask = null;
            }
            super.exitState();
        }

        /**
         * Forwards the failure to the host delegate with this view as the source.
         */
        protected void reportError(int errorCode, String description, String failingUrl) {
            MRAIDWebView.this.getDelegate().onError(MRAIDWebView.this, errorCode, description, failingUrl);
        }

        final MRAIDWebView getOwner() {
            return MRAIDWebView.this;
        }
    }

    /**
     * Return ticket to a suspended state. It carries that state's name and activity. When entered,
     * it restores the viewable flag saved at its creation and re-installs the suspended state.
     */
    protected class MRAIDNestedState extends MRAIDNotLoaded {
        private final MRAIDState innerState;
        private final boolean wasLoaded;

        MRAIDNestedState(MRAIDState innerState) {
            super();
            this.innerState = innerState;
            // Captured when the suspending state starts, before that state changes viewable. For
            // example, MRAIDLinkOpened creates it before setting viewable to false.
            wasLoaded = MRAIDWebView.this.viewable;
        }

        @Override
        public String getName() {
            return innerState.getName();
        }

        // restores the saved viewable flag and switches back to the wrapped state
        @Override
        public void onEnter(MRAIDState previous) {
            // Restores viewable first, then switches back. Because the wrapped state's one-time
            // setup already ran, re-entry only makes it the WebViewClient again.
            MRAIDWebView.this.setViewable(wasLoaded);
            MRAIDWebView.this.setState(innerState);
        }

        @Override
        public Activity getActivity2() {
            return innerState.getActivity2();
        }
    }

    /**
     * Root of all states and the WebViewClient for the shared web view. It supplies empty defaults
     * for every hook and runs onStateEntered only on the first onEnter of an instance. It turns
     * command-scheme navigations into posted handleJsCommand calls, and it serves one bundled file
     * from local resources.
     */
    protected class MRAIDNotLoaded extends WebViewClient implements MRAIDState {
        private boolean started = false;

        /**
         * An empty name. setState compares names to decide whether to fire a state-change event.
         */
        @Override
        public String getName() {
            char[] chars = new char[0];
            return new String(chars).intern();
        }

        @Override
        public void onOrientationChanged() {
        }

        @Override
        public String getContent() {
            return null;
        }

        /**
         * Exits only when shouldExitOnClose allows it. MRAIDLinkOpened always vetoes, and
         * MRAIDDefault asks the delegate.
         */
        @Override
        public void close() {
            if (shouldExitOnClose()) {
                exitState();
            }
        }

        /**
         * Installing this instance as WebViewClient happens on every entry. onStateEntered runs
         * once per instance because of started. MRAIDNestedState relies on this to return to a
         * state without rebuilding its views.
         */
        @Override
        public void onEnter(MRAIDState previous) {
            MRAIDWebView.this.webView.setWebViewClient(this);
            if (!started) {
                started = true;
                onStateEntered(previous);
            }
        }

        @Override
        public void startLoading(String js) {
        }

        @Override
        public void onResize() {
        }

        @Override
        public Activity getInteractionActivity() {
            return null;
        }

        @Override
        public void onSizeChanged() {
        }

        @Override
        public void onExpand(String url) {
        }

        @Override
        public void handleUrl(String url) {
        }

        @Override
        public void setCustomClose(boolean useCustomClose) {
        }

        /**
         * The cast holds because the web view is only ever built from an Activity in the
         * constructor.
         */
        @Override
        public Activity getActivity2() {
            return (Activity) MRAIDWebView.this.webView.getContext();
        }

        protected void onStateEntered(MRAIDState previous) {
        }

        /**
         * The default is to stay in the same instance, so exitState only re-installs it.
         */
        protected MRAIDState getNextState() {
            return this;
        }

        /**
         * Leaving a state is always a setState to getNextState. Subclasses undo their own layout
         * before calling this.
         */
        protected void exitState() {
            MRAIDWebView.this.setState(getNextState());
        }

        /**
         * Runs the task later on the thread of the view's handler, not on the calling WebView or
         * loader thread.
         */
        protected final void postToHandler(Runnable runnable) {
            MRAIDWebView.this.handler.post(runnable);
        }

        /**
         * Uses the activity of the current state, which may differ from the one the view was built
         * with.
         */
        protected final void runOnUiThread2(Runnable runnable) {
            MRAIDWebView.this.getActivity().runOnUiThread(runnable);
        }

        protected boolean shouldExitOnClose() {
            return true;
        }

        /**
         * A request whose URL ends with the assembled suffix is answered from the bundled copy.
         * Returning null lets the WebView load every other request normally.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String requestUrl = request.getUrl().toString();
            char[] chars = decodeInterceptSuffix(188903311 - -668958481 + 60);
            if (requestUrl.endsWith(new String(chars).intern())) {
                return MRAIDWebView.this.buildLocalResponse();
            }
            return null;
        }

        /**
         * A URL with the command scheme is cancelled by returning true, and its host and path
         * segments are posted to handleJsCommand, so the command runs later on the handler's
         * thread. Any other URL returns false here and loads normally in this class.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            String scheme = url.getScheme();
            char[] chars = new char[5];
            chars[0] = (char) (0x2aa5 ^ 0x2ac8);
            chars[1] = (char) (chars[0] ^ 0x1f);
            chars[2] = (char) (chars[0] ^ 0xc);
            chars[4] = (char) (chars[2] ^ 5);
            chars[3] = (char) (chars[4] ^ 0xd);
            if (scheme.equals(new String(chars).intern())) {
                String host = url.getHost();
                List<String> segments = url.getPathSegments();
                postToHandler(new Runnable() {
                    @Override
                    public void run() {
                        MRAIDWebView.this.handleJsCommand(host, segments);
                    }
                });
                return true;
            }
            return false;
        }

        /**
         * Builds the 8-character suffix that shouldInterceptRequest compares request URLs against.
         */
        private char[] decodeInterceptSuffix(int key) {
            char[] chars = new char[8];
            chars[6] = (char) (0xffffeeb6 ^ key);
            chars[7] = (char) (chars[6] ^ 0x19);
            chars[5] = (char) (chars[6] ^ 0x44);
            chars[4] = (char) (chars[7] ^ 0x17);
            chars[3] = (char) (chars[7] ^ 0x1a);
            chars[1] = (char) (chars[7] ^ 1);
            chars[2] = (char) (chars[7] ^ 0x12);
            chars[0] = (char) (chars[4] ^ 9);
            return chars;
        }
    }

    /**
     * Hooks that every state implements. The view forwards page commands and host calls to the
     * current state through them, and getActivity2 names the activity the state runs in.
     */
    protected interface MRAIDState {
        String getName();

        void onOrientationChanged();

        String getContent();

        void close();

        void onEnter(MRAIDState previous);

        void startLoading(String js);

        void onResize();

        Activity getInteractionActivity();

        void onSizeChanged();

        void onExpand(String url);

        void handleUrl(String url);

        void setCustomClose(boolean useCustomClose);

        Activity getActivity2();
    }

    /**
     * Permissive fallback. It approves navigation, custom URLs, closing from the default state and
     * resizing, and it ignores every notification.
     */
    public class BenignDelegate implements Delegate {
        @Override
        public void onReady(MRAIDWebView view) {
        }

        @Override
        public boolean onUrlNavigation(MRAIDWebView view, String url) {
            return true;
        }

        @Override
        public boolean onCustomUrl(MRAIDWebView view, String url) {
            return true;
        }

        @Override
        public boolean canExpand(MRAIDWebView view) {
            return true;
        }

        @Override
        public void onError(MRAIDWebView view, int errorCode, String description, String url) {
        }

        @Override
        public boolean onResizeRequest(MRAIDWebView view, Rect newScreenArea) {
            return true;
        }

        @Override
        public void onExpandedClosed(MRAIDWebView view) {
        }

        @Override
        public void onInterstitialClosed(MRAIDWebView view) {
        }

        @Override
        public void onBrowserClosed(MRAIDWebView view) {
        }

        @Override
        public void onResized(MRAIDWebView view) {
        }
    }

    /**
     * Host callbacks. The boolean methods act as gates: onUrlNavigation for every link in a loaded
     * state, onCustomUrl for expansion, canExpand for whether the default state may close, and
     * onResizeRequest for applying a resize. The void methods report readiness, errors and the end
     * of expanded, interstitial, browser and resized states.
     */
    public interface Delegate {
        void onReady(MRAIDWebView view);

        boolean onUrlNavigation(MRAIDWebView view, String url);

        boolean onCustomUrl(MRAIDWebView view, String url);

        boolean canExpand(MRAIDWebView view);

        void onError(MRAIDWebView view, int errorCode, String description, String url);

        boolean onResizeRequest(MRAIDWebView view, Rect newScreenArea);

        void onExpandedClosed(MRAIDWebView view);

        void onInterstitialClosed(MRAIDWebView view);

        void onBrowserClosed(MRAIDWebView view);

        void onResized(MRAIDWebView view);
    }
}
