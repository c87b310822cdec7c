package com.ralnoro.ia.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesException;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;

/**
 * A general type that various different ad types derive from in order to display ad content.
 */
public abstract class AbstractAd extends RelativeLayout {

    // Private Fields //////////////////////////////////////////////////////////

    private final String tag = AbstractAd.class.getSimpleName();

    private AdMRAIDWebViewDelegate webViewDelegate;
    /**
     * ready, fallback, markerPresent and statusCode describe the most recent load. load() resets
     * them, and onReady sets them.
     */
    private boolean ready = false;
    private boolean fallback = false;
    private boolean markerPresent = false;

    // Protected Fields ////////////////////////////////////////////////////////

    protected MRAIDWebView webView;

    /**
     * Held weakly so the ad does not keep its listener alive. Once the listener is collected,
     * getDelegate falls back to defaultDelegate.
     */
    protected WeakReference<AdDelegate> delegateRef = new WeakReference<>(null);

    protected AdDelegate defaultDelegate = new AdDelegate();

    private Integer statusCode = null;  // Keeps track of the status code for the ad

    // Constructors ////////////////////////////////////////////////////////////

    public AbstractAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after field initializers, so webViewDelegate and the web view exist before any
        // public method is called.
        initialize(context);
    }

    public AbstractAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AbstractAd(Context context) {
        super(context);
        initialize(context);
    }

    // Internal Private Methods ////////////////////////////////////////////////

    /**
     * Adds the WebView to the view tree in this container
     * @param context the context to use for creating the web view
     */
    private void addWebView(Context context) {
        webView = new MRAIDWebView(context, webViewDelegate);
        addView(webView);
    }

    /**
     * Initializes the state of the view by setting configuration parameters,
     * setting measurement properties, assigning delegates, and initially
     * rendering content
     * @param context the context to use for creating initial views
     */
    private void initialize(Context context) {
        // Replaces the instance created by the field initializer. Either instance is a no-op
        // delegate.
        defaultDelegate = new AdDelegate();
        // Must be created before addWebView, which passes it to the MRAIDWebView constructor.
        webViewDelegate = new AdMRAIDWebViewDelegate();
        setLayoutParams(new RelativeLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT));
        addWebView(context);
    }

    public Activity getActionActivity() { return webView.getActionActivity(); }

    /**
     * Never returns null. Callbacks go to the no-op default when no delegate is set or the set one
     * has been collected.
     */
    public AdDelegate getDelegate() {
        AdDelegate delegate = delegateRef.get();
        return (delegate != null) ? delegate : defaultDelegate;
    }

    public Activity getParentActivity() { return webView.getActivity(); }

    public WebView getWebView() { return webView.webView; }

    /**
     * Reports an error back to the delegate for display
     * @param error the Midtier error to be translated / reported
     * @param ad the ad that has an error
     * @param tag the tag to use when reporting the error
     */
    protected void reportError(MidtierServicesException error, AbstractAd ad, String tag) {
        // Always logs the same fixed message under the caller's tag before notifying the delegate.
        char[] logChars = new char[27];
        logChars[14] = (char) (0x449 ^ 0x469);
        logChars[16] = (char) (logChars[14] ^ 0x44);
        logChars[23] = (char) (logChars[16] ^ 1);
        logChars[10] = (char) (logChars[23] ^ 0xd);
        logChars[13] = (char) (logChars[23] ^ 2);
        logChars[1] = (char) (logChars[23] ^ 0x17);
        logChars[4] = (char) (logChars[13] ^ 0x15);
        logChars[9] = (char) (logChars[14] ^ 0x43);
        logChars[3] = (char) (logChars[16] ^ 0xb);
        logChars[20] = (char) (logChars[4] ^ 0x16);
        logChars[17] = (char) (logChars[9] ^ 0x43);
        logChars[7] = (char) (logChars[14] ^ 0x45);
        logChars[8] = (char) (logChars[20] ^ 0x10);
        logChars[6] = (char) (logChars[7] ^ 3);
        logChars[15] = (char) (logChars[6] ^ 7);
        logChars[24] = (char) (logChars[14] ^ 0x43);
        logChars[12] = (char) (logChars[13] ^ 9);
        logChars[11] = (char) (logChars[23] ^ 0xc);
        logChars[26] = (char) (logChars[9] ^ 0x4d);
        logChars[25] = (char) (logChars[7] ^ 0x11);
        logChars[21] = (char) (logChars[11] ^ 0);
        logChars[2] = (char) (logChars[12] ^ 0x1c);
        logChars[0] = (char) (logChars[8] ^ 0x31);
        logChars[5] = (char) (logChars[12] ^ 0x4e);
        logChars[19] = (char) (logChars[23] ^ 0);
        logChars[18] = (char) (logChars[26] ^ 0x5c);
        logChars[22] = (char) (logChars[19] ^ 0x17);
        SLog.error(tag, new String(logChars).intern(), new Object[0]);
        int code = error.getData().getCode();
        switch (code) {
            // A 404 is reported with a fixed message, and the server's message is ignored.
            case 404: {
                char[] chars = new char[14];
                chars[13] = (char) (0x3311 ^ 0x3375);
                chars[2] = (char) (chars[13] ^ 0xb);
                chars[11] = (char) (chars[2] ^ 0x1a);
                chars[5] = (char) (chars[2] ^ 0x21);
                chars[4] = (char) (chars[2] ^ 0x4f);
                chars[9] = (char) (chars[2] ^ 0x29);
                chars[1] = (char) (chars[2] ^ 0x1f);
                chars[8] = (char) (chars[11] ^ 0x55);
                chars[7] = (char) (chars[4] ^ 0x54);
                chars[6] = (char) (chars[9] ^ 0x29);
                chars[10] = (char) (chars[7] ^ 0x1b);
                chars[0] = (char) (chars[2] ^ 0x3c);
                chars[3] = (char) (chars[10] ^ 0x1b);
                chars[12] = (char) (chars[11] ^ 0x1b);
                getDelegate().onError(ad, code, new String(chars).intern(), null);
                break;
            }
            // Other codes pass the server message with a short fixed prefix. A null message
            // becomes an empty string, never null.
            default: {
                String message = error.getData().getMessage();
                String errorMessage;
                if (message != null) {
                    char[] prefixChars = new char[2];
                    prefixChars[0] = (char) (0xffffa9cf ^ 0xffffa9f5);
                    prefixChars[1] = (char) (prefixChars[0] ^ 0x1a);
                    errorMessage = new String(prefixChars).intern() + message;
                } else {
                    errorMessage = "";
                }
                getDelegate().onError(ad, code, errorMessage, null);
                break;
            }
        }
    }

    // Public Methods //////////////////////////////////////////////////////////

    public void load(AdRequest adRequest) {
        // Clears the previous load's results so a new load does not report stale marker or status
        // values.
        markerPresent = false;
        fallback = false;
        statusCode = null;
        webView.loadContent(adRequest.toString());
    }

    /**
     * Default accepts every tag. Subclasses override it to reject content, and any result other
     * than success is reported through onError.
     */
    protected TagProcessResult processTag(String tag) {
        return TagProcessResult.success;
    }

    public void setActionInBrowser(boolean actionInBrowser) {
        this.webView.setActionInBrowser(actionInBrowser);
    }

    /**
     * A null delegate is allowed and behaves the same as a collected one.
     */
    public void setDelegate(AdDelegate delegate) { this.delegateRef = new WeakReference<>(delegate); }

    public void setScale(int scale) {
        this.webView.webView.setInitialScale(scale);
    }

    // Classes /////////////////////////////////////////////////////////////////

    private class AdMRAIDWebViewDelegate implements MRAIDWebView.Delegate {

        /**
         * Notifies the MRAIDWebView delegate that the web view has finished loading content.
         * @param webView the MRAIDWebView that sent the message
         */
        @Override
        public void onReady(MRAIDWebView webView) {

            String content = webView.getStateContent();

            // The content matches if it contains either of two markers
            char[] chars = new char[7];
            // Either of two 7-character markers counts as a match. The second is checked only when
            // the first is absent.
            chars[0] = (char) (0x45d6 ^ 0x45f9);
            chars[4] = (char) (chars[0] ^ 0x6b);
            chars[5] = (char) (chars[4] ^ 0x79);
            chars[3] = (char) (chars[0] ^ 0x66);
            chars[1] = (char) (chars[3] ^ 0xf);
            chars[6] = (char) (chars[4] ^ 0x69);
            chars[2] = (char) (chars[4] ^ 7);
            boolean markerFound = content.contains(new String(chars).intern());
            if (!markerFound) {
                char[] altChars = new char[7];
                altChars[3] = (char) (0xffffc335 ^ 0xffffc37c);
                altChars[2] = (char) (altChars[3] ^ 0xa);
                altChars[0] = (char) (altChars[3] ^ 0x66);
                altChars[4] = (char) (altChars[2] ^ 7);
                altChars[1] = (char) (altChars[4] ^ 2);
                altChars[5] = (char) (altChars[2] ^ 0x7e);
                altChars[6] = (char) (altChars[5] ^ 0xd);
                markerFound = content.contains(new String(altChars).intern());
            }

            markerPresent = markerFound;
            if (markerPresent) {
                // Marker found: only onExpand fires. statusCode stays null, and neither onSuccess
                // nor onError is called.
                getDelegate().onExpand(AbstractAd.this);
            } else {
                // On this branch markerPresent is false, so fallback is always set to true.
                fallback = !markerPresent;
                char[] keyChars = new char[6];
                keyChars[2] = (char) (0xffff841b ^ 0xffff8458);
                keyChars[1] = (char) (keyChars[2] ^ 5);
                keyChars[3] = (char) (keyChars[1] ^ 0xf);
                keyChars[4] = (char) (keyChars[1] ^ 2);
                keyChars[5] = (char) (keyChars[1] ^ 0x7b);
                keyChars[0] = (char) (keyChars[2] ^ 0x6c);
                String key = new String(keyChars).intern();
                // The status code is read from the text immediately after the 6-character key,
                // hence index + 6.
                int index = content.indexOf(key);
                if (index >= 0) {
                    try {
                        NumberFormat nf = NumberFormat.getIntegerInstance();
                        // NumberFormat.parse reads the leading integer and ignores trailing text.
                        // For example, "200; ..." gives 200, and a non-numeric start throws.
                        Number number = nf.parse(content.substring(index + 6));
                        statusCode = number.intValue();
                    } catch (Exception e) {
                        // Both a missing key and an unparsable number leave statusCode at -1.
                        statusCode = -1;
                    }
                } else {
                    statusCode = -1;
                }

                TagProcessResult tagProcResult = processTag(content);
                if (tagProcResult != TagProcessResult.success) {
                    // The error code is the TagProcessResult ordinal, so reordering that enum
                    // changes the reported codes.
                    getDelegate().onError(AbstractAd.this, tagProcResult.ordinal(), tagProcResult.toString(), null);
                } else {
                    getDelegate().onSuccess(AbstractAd.this);
                }
            }
        }

        /**
         * Notifies the MRAIDWebView delegate that the web view is attempting to navigate to a new URL.
         * @param webView the MRAIDWebView that sent the message
         * @param url the url to be opened in a browser
         */
        @Override
        public boolean onUrlNavigation(MRAIDWebView webView, String url) {
            // These callbacks forward to the delegate. The boolean results come from the delegate,
            // which is true by default.
            return getDelegate().onOpenUrl(AbstractAd.this, url);
        }

        /**
         * Notifies the MRAIDWebView delegate that the web view is attempting to navigate to a new URL.
         * @param webView the MRAIDWebView that sent the message
         * @param url the navigation url sent to the WebView
         */
        @Override
        public boolean onCustomUrl(MRAIDWebView webView, String url) {
            return getDelegate().onNavigate(AbstractAd.this, url);
        }

        /**
         * Notifies the MRAIDWebView delegate that an un-expand has been requested.
         * @param webView the MRAIDWebView that is being un-expanded
         */
        @Override
        public boolean canExpand(MRAIDWebView webView) {
            return getDelegate().onBackPressed(AbstractAd.this);
        }

        /**
         * Notifies the MRAIDWebView delegate that an error has been encountered.
         * @param webView the MRAIDWebView that received the error
         * @param errorCode the error code received by the web view
         * @param description description text for the error that occurred
         * @param failingUrl url that caused the error
         */
        @Override
        public void onError(MRAIDWebView webView, int errorCode, String description, String failingUrl) {
            getDelegate().onError(AbstractAd.this, errorCode, description, failingUrl);
        }

        /**
         * Notifies the MRAIDWebView delegate that the web view has requested to resize.
         * @param webView the MRAIDWebView to be resized
         * @param resizeRect the new size being requested through MRAID
         */
        @Override
        public boolean onResizeRequest(MRAIDWebView webView, Rect resizeRect) {
            return getDelegate().shouldAllowResize(AbstractAd.this, resizeRect);
        }

        /**
         * Notifies the MRAIDWebView delegate that the web view has closed.
         * @param webView the MRAIDWebView that has closed.
         */
        @Override
        public void onExpandedClosed(MRAIDWebView webView) {
            getDelegate().onResize(AbstractAd.this);
        }

        /**
         * Notifies the MRAIDWebView delegate that the web view has been closed.
         * @param webView the MRAIDWebView that has closed.
         */
        @Override
        public void onInterstitialClosed(MRAIDWebView webView) {
            getDelegate().onClose(AbstractAd.this);
        }

        /**
         * Notifies the MRAIDWebView delegate that the web view has been closed.
         * @param webView the MRAIDWebView that has closed.
         */
        @Override
        public void onBrowserClosed(MRAIDWebView webView) {
            getDelegate().onReady(AbstractAd.this);
        }

        /**
         * Notifies the MRAIDWebView delegate that the web view has been resized.
         * @param webView the MRAIDWebView that has been resized.
         */
        @Override
        public void onResized(MRAIDWebView webView) {
            getDelegate().onShown(AbstractAd.this);
        }

    }

}
