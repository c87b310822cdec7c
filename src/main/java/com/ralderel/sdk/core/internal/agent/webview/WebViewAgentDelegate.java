/*
 * Agent WebView delegate: a boolean switch reports whether it is active, and both back presses and
 * navigation requests go to AgentBackButtonHelper.resolveBackButton, so both give the same result
 * for the same URL.
 */
package com.ralderel.sdk.core.internal.agent.webview;

import android.net.Uri;

import androidx.core.util.Pair;

import com.ralderel.sdk.core.internal.webview.EBackButtonAction;
import com.ralderel.sdk.core.internal.webview.IWebViewDelegate;

public class WebViewAgentDelegate implements IWebViewDelegate {

    /**
     * Starts false, so a new delegate is enabled; enable and disable just overwrite it, in any
     * order and any number of times.
     */
    private boolean disabled = false;

    @Override
    public boolean isEnabled() {
        return !disabled;
    }

    @Override
    public void enable() {
        disabled = false;
    }

    @Override
    public void disable() {
        disabled = true;
    }


    @Override
    public Pair<EBackButtonAction, Uri> resolveBack(Uri url) {
        return AgentBackButtonHelper.resolveBackButton(url);
    }


    @Override
    public String getDelegateName() {
        // Builds the twelve-character name with the helper's XOR scheme; intern() makes repeated
        // calls return the same pooled String instance.
        char[] chars = new char[12];
        chars[7] = (char) (0x5bda ^ 0x5bb5);
        chars[0] = (char) (chars[7] ^ 0xe);
        chars[1] = (char) (chars[7] ^ 8);
        chars[9] = (char) (chars[1] ^ 0xe);
        chars[6] = (char) (chars[0] ^ 0xc);
        chars[11] = (char) (chars[9] ^ 0xc);
        chars[5] = (char) (chars[6] ^ 0x40);
        chars[2] = (char) (chars[11] ^ 0);
        chars[4] = (char) (chars[9] ^ 0x1d);
        chars[10] = (char) (chars[6] ^ 1);
        chars[8] = (char) (chars[2] ^ 7);
        chars[3] = (char) (chars[10] ^ 2);
        return new String(chars).intern();
    }

    @Override
    public Pair<EBackButtonAction, Uri> resolveNavigation(Uri url) {
        return AgentBackButtonHelper.resolveBackButton(url);
    }
}
