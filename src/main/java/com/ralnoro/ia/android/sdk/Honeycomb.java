package com.ralnoro.ia.android.sdk;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

/**
 * This is used to protect us from bombing on APIs that don't exist for
 * all levels of Android.
 */
public class Honeycomb  {
    /**
     * Created once, when the class loads. When it is null, every method below does nothing and
     * setActionBarShown returns false.
     */
    private static HoneycombProxy proxy = createProxy();

    private static HoneycombProxy createProxy() {
        // If this class lookup throws, HoneycombProxy is never created, so none of its newer API
        // calls are reached.
        try {
            Class.forName(new String(decodeString(1915499170)).intern());
            return new HoneycombProxy();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Determine if the Honeycomb classes are available.
     * @return True if the proxy could be created
     */
    protected static boolean isAvailable() {
        return proxy != null;
    }


    protected static void configureWebView(WebView webView) {
        if(isAvailable()) {
            proxy.enableOverviewMode(webView);
        }
    }

    /**
     * This allows us to change the alpha on any arbitrary view
     */
    protected static void setViewAlpha(View view, float alpha) {
        if(isAvailable()) {
            proxy.applyAlpha(view, alpha);
        }
    }

    /**
     * This method toggles the ActionBar on or off and returns the previous
     * toggle status before it was set.
     */
    protected static boolean setActionBarShown(Activity activity,
                                               boolean visible) {
        if(isAvailable()) {
            return proxy.toggleActionBar(activity, visible);
        }

        // Without the proxy, the previous action bar state is reported as false.
        return false;
    }
    
    /**
     * Each character is derived from the argument or from an earlier character, so the order of
     * the assignments matters.
     */
    private static char[] decodeString(int encoded) {
    	char[] chars = new char[21];
		chars[6] = (char) (0x32c6 ^ encoded);
		chars[15] = (char) (chars[6] ^ 0xd);
		chars[8] = (char) (chars[15] ^ 8);
		chars[19] = (char) (chars[6] ^ 5);
		chars[5] = (char) (chars[15] ^ 0);
		chars[12] = (char) (chars[19] ^ 0x20);
		chars[1] = (char) (chars[19] ^ 0xf);
		chars[14] = (char) (chars[5] ^ 0x1d);
		chars[4] = (char) (chars[12] ^ 0x2e);
		chars[3] = (char) (chars[14] ^ 6);
		chars[2] = (char) (chars[12] ^ 0x25);
		chars[20] = (char) (chars[15] ^ 0x1b);
		chars[7] = (char) (chars[8] ^ 0x4f);
		chars[18] = (char) (chars[12] ^ 3);
		chars[16] = (char) (chars[20] ^ 0x1d);
		chars[11] = (char) (chars[12] ^ 0x6f);
		chars[9] = (char) (chars[14] ^ 4);
		chars[0] = (char) (chars[4] ^ 0xe);
		chars[10] = (char) (chars[2] ^ 0x14);
		chars[13] = (char) (chars[19] ^ 2);
		chars[17] = (char) (chars[4] ^ 1);
		return chars;
    }
}
