/*
 * Shows a web page full-screen, with a top bar of back, forward, reload and close image buttons
 * above a WebView and a thin progress bar between them. When the inherited payload hook delivers
 * an InterstitialWebBrowser, onPayloadReady builds the whole view tree in code. It wires each
 * button and its matching options-menu item to the same navigate, reload or finish helper, then
 * registers the activity with the browser. The first onStart loads the browser's URL. The nested
 * WebViewClient updates the progress bar and forward state as pages start, finish or fail, keeps
 * two link schemes inside the WebView and hands every other scheme to startActivity; onDestroy
 * tears the WebView down and may close the browser.
 */
package com.ralnoro.ia.android.sdk;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * onStart, the back key and the menu handlers all dereference webView, so they expect
 * onPayloadReady to have run before them.
 */
public class InterstitialWebActivity extends LaggingActivity {
    /**
     * Set once in the constructor from a 33-character array; final, so it cannot change after
     * construction.
     */
    private final String presetText;
    /**
     * These four initializers run before the constructor body; each passes a constant int
     * expression as the key to a static decoder and interns the result so equal strings share one
     * instance.
     */
    private final String extraText = new String(decodeExtraText((1 - 1082838201) ^ 0xfeca5a5c)).intern();
    private final String spareText = new String(decodeSpareText((0x3c36d4fe ^ 0x29d7864c) -49)).intern();
    private final String reserveText = new String(decodeReserveText((-43 - 203851942) ^ 0xd91b2f3e)).intern();
    private final String auxText = new String(decodeAuxText((39 -1248572040) ^ 0xd43ab995)).intern();
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView reloadButton;
    private ImageView closeButton;
    /**
     * The menu items stay null until onCreateOptionsMenu runs, which may be after the first page
     * events, so code touching forwardMenuItem must check for null.
     */
    private MenuItem backMenuItem;
    private MenuItem forwardMenuItem;
    private MenuItem reloadMenuItem;
    private MenuItem closeMenuItem;
    private ProgressBar progressBar;

    /**
     * Null until onPayloadReady casts the payload; onDestroy uses a non-null value as the sign
     * that webView was created.
     */
    InterstitialWebBrowser browser = null;
    WebView webView;
    /**
     * Later onStart calls, such as on returning from an app launched by shouldOverrideUrlLoading,
     * must not reload the start URL, or the current page and its history would be replaced.
     */
    boolean firstLoad = true;

    public InterstitialWebActivity() {
        // Slot 0 is seeded from a constant and every other slot is the XOR of an already assigned
        // slot with a small constant, so the order of these assignments matters: each right-hand
        // index must be filled before it is read.
        char[] text = new char[33];
        text[0] = (char) (0xffff8953 ^ 0xffff8930);
        text[11] = (char) (text[0] ^ 2);
        text[10] = (char) (text[0] ^ 0x4c);
        text[8] = (char) (text[11] ^ 8);
        text[28] = (char) (text[10] ^ 0x4c);
        text[5] = (char) (text[10] ^ 0x4e);
        text[27] = (char) (text[8] ^ 0);
        text[20] = (char) (text[11] ^ 5);
        text[29] = (char) (text[11] ^ 0xe);
        text[15] = (char) (text[0] ^ 0xc);
        text[26] = (char) (text[10] ^ 0);
        text[7] = (char) (text[11] ^ 0x4e);
        text[17] = (char) (text[11] ^ 5);
        text[30] = (char) (text[29] ^ 1);
        text[19] = (char) (text[15] ^ 0x1c);
        text[6] = (char) (text[8] ^ 0x1a);
        text[2] = (char) (text[28] ^ 0xe);
        text[22] = (char) (text[8] ^ 0x46);
        text[18] = (char) (text[19] ^ 0x5c);
        text[31] = (char) (text[26] ^ 0x5c);
        text[32] = (char) (text[15] ^ 0x40);
        text[3] = (char) (text[10] ^ 0);
        text[24] = (char) (text[18] ^ 0x4a);
        text[9] = (char) (text[27] ^ 8);
        text[4] = (char) (text[10] ^ 0x5c);
        text[12] = (char) (text[6] ^ 0x1d);
        text[1] = (char) (text[10] ^ 0x40);
        text[13] = (char) (text[2] ^ 9);
        text[16] = (char) (text[11] ^ 8);
        text[21] = (char) (text[2] ^ 6);
        text[14] = (char) (text[7] ^ 0x5d);
        text[25] = (char) (text[6] ^ 0);
        text[23] = (char) (text[17] ^ 0x16);
        presetText = new String(text).intern();
    }

    /**
     * Only forward state is tracked: back is always usable because navigateBack finishes the
     * activity when there is no history. Needs webView and forwardButton built, so it is first
     * called at the end of onPayloadReady.
     */
    private void updateNavigationButtons() {
        if (forwardMenuItem != null) {
            forwardMenuItem.setEnabled(webView.canGoForward());
        }

        // On the Honeycomb path the forward icon is dimmed to 60% opacity when there is nothing to
        // go forward to. Otherwise it is made INVISIBLE rather than GONE, so it keeps its slot and
        // the reload button, laid out RIGHT_OF it, does not shift.
        if (Honeycomb.isAvailable()) {
            Honeycomb.setViewAlpha(forwardButton, webView.canGoForward() ? 1.0f : 0.6f);
        } else {
            forwardButton.setVisibility(webView.canGoForward() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Shared by the back button, the back menu item and the system back key: with an empty
     * history, back behaves like close.
     */
    private void navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * A no-op when there is no forward history, so a tap on the dimmed forward icon does nothing.
     */
    private void navigateForward() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    /**
     * Looks the icon up first as a class-loader resource at a fixed prefix plus path, then as an
     * app asset at the bare path, and decodes whichever stream is found into a BitmapDrawable.
     * Returns null when the asset branch fails with an IOException.
     */
    private Drawable loadIcon(String path) {
        ClassLoader classLoader = getClassLoader();
        // The 33-character prefix is built the same way as in the constructor and is prepended
        // only for the class-loader lookup, not for the asset lookup.
        char[] resourcePrefix = new char[33];
        resourcePrefix[10] = (char) (0x3ab1 ^ 0x3a9e);
        resourcePrefix[0] = (char) (resourcePrefix[10] ^ 0x4c);
        resourcePrefix[32] = (char) (resourcePrefix[10] ^ 0);
        resourcePrefix[6] = (char) (resourcePrefix[0] ^ 0x10);
        resourcePrefix[16] = (char) (resourcePrefix[0] ^ 0xa);
        resourcePrefix[22] = (char) (resourcePrefix[16] ^ 0x46);
        resourcePrefix[8] = (char) (resourcePrefix[6] ^ 0x1a);
        resourcePrefix[12] = (char) (resourcePrefix[0] ^ 0xd);
        resourcePrefix[25] = (char) (resourcePrefix[8] ^ 0x1a);
        resourcePrefix[1] = (char) (resourcePrefix[16] ^ 6);
        resourcePrefix[30] = (char) (resourcePrefix[32] ^ 0x41);
        resourcePrefix[2] = (char) (resourcePrefix[1] ^ 2);
        resourcePrefix[11] = (char) (resourcePrefix[0] ^ 2);
        resourcePrefix[13] = (char) (resourcePrefix[16] ^ 0xd);
        resourcePrefix[20] = (char) (resourcePrefix[6] ^ 0x17);
        resourcePrefix[3] = (char) (resourcePrefix[13] ^ 0x4b);
        resourcePrefix[31] = (char) (resourcePrefix[8] ^ 0x1a);
        resourcePrefix[29] = (char) (resourcePrefix[30] ^ 1);
        resourcePrefix[21] = (char) (resourcePrefix[30] ^ 5);
        resourcePrefix[17] = (char) (resourcePrefix[21] ^ 0xf);
        resourcePrefix[5] = (char) (resourcePrefix[10] ^ 0x4e);
        resourcePrefix[9] = (char) (resourcePrefix[17] ^ 5);
        resourcePrefix[19] = (char) (resourcePrefix[16] ^ 0x1a);
        resourcePrefix[24] = (char) (resourcePrefix[9] ^ 4);
        resourcePrefix[14] = (char) (resourcePrefix[9] ^ 0x13);
        resourcePrefix[27] = (char) (resourcePrefix[21] ^ 2);
        resourcePrefix[23] = (char) (resourcePrefix[20] ^ 0x16);
        resourcePrefix[28] = (char) (resourcePrefix[25] ^ 0x10);
        resourcePrefix[18] = (char) (resourcePrefix[17] ^ 0x4b);
        resourcePrefix[4] = (char) (resourcePrefix[16] ^ 0x1a);
        resourcePrefix[15] = (char) (resourcePrefix[16] ^ 6);
        resourcePrefix[7] = (char) (resourcePrefix[18] ^ 0);
        resourcePrefix[26] = (char) (resourcePrefix[24] ^ 0x4a);
        InputStream resource = classLoader.getResourceAsStream(new String(resourcePrefix).intern() + path);
        // A non-null stream means the resource exists; the finally block closes it even if
        // decoding throws, and this branch never falls through to the asset lookup.
        if (resource != null) {
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(resource);
                return new BitmapDrawable(getResources(), bitmap);
            } finally {
                closeQuietly(resource);
            }
        } else {
            try {
                // AssetManager.open throws IOException when the asset is missing, which sends
                // control to the catch below.
                InputStream asset = getAssets().open(path);
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(asset);
                    return new BitmapDrawable(getResources(), bitmap);
                } finally {
                    closeQuietly(asset);
                }
            } catch (IOException e) {
                // The icon stays blank if this fails.
                StringBuilder message = new StringBuilder();
                char[] messageStart = new char[24];
                messageStart[18] = (char) (0xffffd0a2 ^ 0xffffd0d7);
                messageStart[12] = (char) (messageStart[18] ^ 0x12);
                messageStart[0] = (char) (messageStart[18] ^ 0x30);
                messageStart[3] = (char) (messageStart[18] ^ 0x1a);
                messageStart[1] = (char) (messageStart[0] ^ 0x37);
                messageStart[7] = (char) (messageStart[1] ^ 0x1d);
                messageStart[4] = (char) (messageStart[12] ^ 0x15);
                messageStart[19] = (char) (messageStart[0] ^ 0x37);
                messageStart[9] = (char) (messageStart[4] ^ 0x16);
                messageStart[10] = (char) (messageStart[0] ^ 0x2c);
                messageStart[14] = (char) (messageStart[18] ^ 7);
                messageStart[13] = (char) (messageStart[12] ^ 0x47);
                messageStart[11] = (char) (messageStart[1] ^ 0x1c);
                messageStart[16] = (char) (messageStart[7] ^ 0x1c);
                messageStart[15] = (char) (messageStart[14] ^ 0x17);
                messageStart[20] = (char) (messageStart[0] ^ 0x26);
                messageStart[5] = (char) (messageStart[19] ^ 0x52);
                messageStart[8] = (char) (messageStart[19] ^ 0x13);
                messageStart[23] = (char) (messageStart[16] ^ 0x53);
                messageStart[17] = (char) (messageStart[4] ^ 0x1d);
                messageStart[6] = (char) (messageStart[14] ^ 0x1e);
                messageStart[22] = (char) (messageStart[5] ^ 0x1a);
                messageStart[21] = (char) (messageStart[15] ^ 0);
                messageStart[2] = (char) (messageStart[16] ^ 1);
                message.append(new String(messageStart).intern()).append(e);
            }
            // Only the asset branch reaches this line, after its IOException was caught; callers
            // pass the null straight to setImageDrawable or setIcon.
            return null;
        }
    }

    /**
     * Swallows a failure to close so that it cannot replace the drawable already being returned,
     * or an exception already leaving the try. Callers pass only non-null streams.
     */
    private static void closeQuietly(InputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * A reload fires onPageStarted again, which resets the progress bar to 0 and shows it.
     */
    private void reloadPage() {
        webView.reload();
    }

    /**
     * Builds a modal alert whose title comes from a 20-character array and whose message is the
     * WebView's error description; errorCode and url are accepted but not shown.
     */
    private void showErrorDialog(int errorCode, String description, String url) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        char[] title = new char[20];
        title[16] = (char) (0xfffffca7 ^ 0xfffffcd7);
        title[4] = (char) (title[16] ^ 0x1f);
        title[17] = (char) (title[4] ^ 0xe);
        title[13] = (char) (title[4] ^ 0xa);
        title[8] = (char) (title[16] ^ 0x1f);
        title[6] = (char) (title[8] ^ 0x4f);
        title[15] = (char) (title[17] ^ 0x41);
        title[14] = (char) (title[6] ^ 0x42);
        title[3] = (char) (title[6] ^ 0x4e);
        title[10] = (char) (title[4] ^ 0xb);
        title[9] = (char) (title[14] ^ 3);
        title[19] = (char) (title[16] ^ 0x15);
        title[12] = (char) (title[14] ^ 0x15);
        title[1] = (char) (title[14] ^ 3);
        title[7] = (char) (title[1] ^ 0xd);
        title[11] = (char) (title[8] ^ 0x4f);
        title[0] = (char) (title[3] ^ 0x2d);
        title[2] = (char) (title[3] ^ 0);
        title[5] = (char) (title[8] ^ 0x1b);
        title[18] = (char) (title[2] ^ 9);
        alertDialogBuilder.setTitle(new String(title).intern());
        alertDialogBuilder.setMessage(description);
        // Not cancelable, so the back key and outside touches leave it open; only the OK button
        // closes it.
        alertDialogBuilder.setCancelable(false);
        // A null listener means OK just dismisses the dialog without further action.
        alertDialogBuilder.setPositiveButton(android.R.string.ok, null);
        AlertDialog errorDialog = alertDialogBuilder.create();
        errorDialog.show();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    void onPayloadReady(Bundle savedInstanceState, Object payload) {
        // Throws ClassCastException if the payload is any other type; everything below depends on
        // this field being set.
        browser = (InterstitialWebBrowser)payload;

        Honeycomb.setActionBarShown(this, false);
        backButton = new ImageView(this);
        // Generated ids are needed because forwardButton and progressBar refer to the back button
        // through RIGHT_OF and BELOW rules; reload and close get no id since no rule refers to
        // them.
        backButton.setId(View.generateViewId());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams.setMargins(10, 0, 10, 0);
        backButton.setLayoutParams(layoutParams);
        // The icon path is decoded at run time; if loadIcon returns null the button shows no image
        // but still takes clicks.
        backButton.setImageDrawable(loadIcon(new String(decodeBackButtonIcon((0x3ba44aea ^ 0x429ddbed) -105)).intern()));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler runs navigateBack, so tapping back on the first page closes the
                // screen.
                InterstitialWebActivity.this.navigateBack();
            }
        });

        forwardButton = new ImageView(this);
        forwardButton.setId(View.generateViewId());
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Buttons are chained left to right, back then forward then reload, each with 10 px side
        // margins, while close is pinned to the right edge below.
        layoutParams.addRule(RelativeLayout.RIGHT_OF, backButton.getId());
        layoutParams.setMargins(10, 0, 10, 0);
        forwardButton.setLayoutParams(layoutParams);
        forwardButton.setImageDrawable(loadIcon(new String(decodeForwardButtonIcon((1046747555 -138259566) +42)).intern()));
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialWebActivity.this.navigateForward();
            }
        });

        reloadButton = new ImageView(this);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, forwardButton.getId());
        layoutParams.setMargins(10, 0, 10, 0);
        reloadButton.setLayoutParams(layoutParams);
        reloadButton.setImageDrawable(loadIcon(new String(decodeReloadButtonIcon((1914954592 -86122069) +76)).intern()));
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialWebActivity.this.reloadPage();
            }
        });

        closeButton = new ImageView(this);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButton.setLayoutParams(layoutParams);
        closeButton.setImageDrawable(loadIcon(new String(decodeCloseButtonIcon((2088103529 -847637771) -107)).intern()));
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through finish, which leads to onDestroy and its WebView teardown.
                InterstitialWebActivity.this.finish();
            }
        });

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // RelativeLayout sizes are raw pixels, so the bar is 8 px tall; the -4 top margin below
        // pulls it up by 4 px to overlap the bottom edge of the buttons.
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 8);
        // Placed BELOW the back button only; since every button is WRAP_CONTENT, the bar's
        // position follows the back icon's height.
        layoutParams.addRule(RelativeLayout.BELOW, backButton.getId());
        layoutParams.setMargins(0, -4, 0, 0);
        progressBar.setLayoutParams(layoutParams);

        RelativeLayout topbar = new RelativeLayout(this);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topbar.setLayoutParams(layoutParams);
        topbar.addView(backButton);
        topbar.addView(forwardButton);
        topbar.addView(reloadButton);
        topbar.addView(closeButton);
        topbar.addView(progressBar);

        // JavaScript, script-opened windows, wide viewport and built-in zoom are enabled before
        // the shared configureWebView helper runs.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        Honeycomb.configureWebView(webView);
        // Height 0 with weight 1 inside the vertical LinearLayout makes the WebView take all space
        // left below the top bar.
        webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // The client is attached before any URL is loaded, since loading only starts in onStart.
        webView.setWebViewClient(new InterstitialWebClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebChromeClient reports 0 to 100, matching the ProgressBar's default maximum of
                // 100, so a report of 50 fills half the bar.
                InterstitialWebActivity.this.progressBar.setProgress(progress);
            }
        });

        // With no history yet canGoForward is false, so the forward icon starts dimmed to 0.6 or
        // hidden; the menu item is skipped because it does not exist yet.
        updateNavigationButtons();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.addView(topbar);
        layout.addView(webView);

        // Passing the layout's own params makes the root fill the window in both directions.
        setContentView(layout, layout.getLayoutParams());
        // The browser is given the activity only after the view tree is in place.
        browser.setActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour, which would finish at once, so the back key steps
        // through page history first.
        navigateBack();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Each title is built from a short char array in the same dependent-XOR style; Menu.add
        // with only a title gives every item the id NONE, which is why the items are kept in
        // fields and matched by identity.
        char[] backTitle = new char[4];
        backTitle[2] = (char) (0xffff8bc8 ^ 0xffff8bab);
        backTitle[3] = (char) (backTitle[2] ^ 8);
        backTitle[1] = (char) (backTitle[2] ^ 2);
        backTitle[0] = (char) (backTitle[2] ^ 0x21);
        backMenuItem = menu.add(new String(backTitle).intern());
        // Icons come from loadIcon, so a missing icon file leaves the item with a null icon rather
        // than failing.
        backMenuItem.setIcon(loadIcon(new String(decodeBackMenuIcon((0x419a9959 ^ 0x6304ecce) + 116)).intern()));

        char[] forwardTitle = new char[7];
        forwardTitle[4] = (char) (0x761c ^ 0x767d);
        forwardTitle[2] = (char) (forwardTitle[4] ^ 0x13);
        forwardTitle[0] = (char) (forwardTitle[4] ^ 0x27);
        forwardTitle[1] = (char) (forwardTitle[0] ^ 0x29);
        forwardTitle[5] = (char) (forwardTitle[1] ^ 0x1d);
        forwardTitle[6] = (char) (forwardTitle[0] ^ 0x22);
        forwardTitle[3] = (char) (forwardTitle[4] ^ 0x16);
        forwardMenuItem = menu.add(new String(forwardTitle).intern());
        forwardMenuItem.setIcon(loadIcon(new String(decodeForwardMenuIcon((292451913 + 1109509585) + 100)).intern()));

        char[] reloadTitle = new char[7];
        reloadTitle[5] = (char) (0x5596 ^ 0x55e5);
        reloadTitle[6] = (char) (reloadTitle[5] ^ 0x1b);
        reloadTitle[1] = (char) (reloadTitle[5] ^ 0x16);
        reloadTitle[4] = (char) (reloadTitle[6] ^ 0xd);
        reloadTitle[2] = (char) (reloadTitle[6] ^ 0xe);
        reloadTitle[3] = (char) (reloadTitle[5] ^ 1);
        reloadTitle[0] = (char) (reloadTitle[3] ^ 0x20);
        reloadMenuItem = menu.add(new String(reloadTitle).intern());
        reloadMenuItem.setIcon(loadIcon(new String(decodeReloadMenuIcon((1657951223+113883166) +43)).intern()));

        char[] closeTitle = new char[5];
        closeTitle[0] = (char) (0xc0c ^ 0xc4f);
        closeTitle[2] = (char) (closeTitle[0] ^ 0x2c);
        closeTitle[3] = (char) (closeTitle[2] ^ 0x1c);
        closeTitle[4] = (char) (closeTitle[3] ^ 0x16);
        closeTitle[1] = (char) (closeTitle[2] ^ 3);
        closeMenuItem = menu.add(new String(closeTitle).intern());
        closeMenuItem.setIcon(loadIcon(new String(decodeCloseMenuIcon(-67 - 2047825751 ^ 0x90d99c5b)).intern()));

        // Runs again now that forwardMenuItem exists, so the item's enabled state matches the
        // current history.
        updateNavigationButtons();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // A null browser means onPayloadReady never ran and webView was never created, so teardown
        // is skipped.
        if (browser != null) {
            webView.stopLoading();
            // Detaching the client before destroy stops late page callbacks from reaching this
            // activity's progress bar and buttons.
            webView.setWebViewClient(null);
            webView.destroy();
            // The inherited stateSaved flag decides whether the browser is closed; when it is set
            // the browser is left open.
            if (!stateSaved) {
                browser.close();
            }
        }

        super.onDestroy();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Items are compared by reference because they all share the NONE id; each match consumes
        // the event by returning true.
        if (item == backMenuItem) {
            navigateBack();
            return true;
        } else if (item == forwardMenuItem) {
            navigateForward();
            return true;
        } else if (item == reloadMenuItem) {
            reloadPage();
            return true;
        } else if (item == closeMenuItem) {
            finish();
            return true;
        }

        // Anything not added by onCreateOptionsMenu falls through to the default handling.
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity, but the superclass is still called and its result
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The flag is cleared before loading, so the URL from browser.getUrl is loaded exactly
        // once per instance.
        if (firstLoad) {
            firstLoad = false;
            webView.loadUrl(browser.getUrl());
        }
    }

    /**
     * Static because it runs from a field initializer. Builds 19 characters: one slot is the seed
     * XOR the key, every other slot derives from an earlier one by XOR, so the whole result
     * depends on that key. The char cast keeps only the low 16 bits.
     */
    private static char[] decodeReserveText(int key){
        char[] message=new char[19];
        message[5]=(char)(0x587f^key);
        message[16]=(char)(message[5]^30);
        message[6]=(char)(message[16]^5);
        message[11]=(char)(message[5]^28);
        message[1]=(char)(message[11]^17);
        message[7]=(char)(message[11]^45);
        message[10]=(char)(message[6]^19);
        message[12]=(char)(message[11]^23);
        message[8]=(char)(message[6]^7);
        message[3]=(char)(message[7]^50);
        message[14]=(char)(message[7]^55);
        message[9]=(char)(message[7]^58);
        message[2]=(char)(message[8]^45);
        message[17]=(char)(message[10]^8);
        message[13]=(char)(message[2]^44);
        message[0]=(char)(message[3]^4);
        message[15]=(char)(message[12]^75);
        message[18]=(char)(message[15]^73);
        message[4]=(char)(message[15]^75);
        return message;
    }

    /**
     * Produces the 20-character icon path for the close menu item, derived from the key the same
     * way; it reads no instance state despite being non-static.
     */
    private char[] decodeCloseMenuIcon(int key){
        char[] message=new char[20];
        message[0]=(char)(0x345f^key);
        message[2]=(char)(message[0]^12);
        message[19]=(char)(message[0]^5);
        message[18]=(char)(message[19]^9);
        message[4]=(char)(message[2]^13);
        message[6]=(char)(message[4]^12);
        message[8]=(char)(message[2]^11);
        message[1]=(char)(message[0]^22);
        message[13]=(char)(message[1]^25);
        message[3]=(char)(message[4]^60);
        message[16]=(char)(message[19]^73);
        message[15]=(char)(message[1]^24);
        message[10]=(char)(message[8]^11);
        message[14]=(char)(message[13]^12);
        message[17]=(char)(message[2]^30);
        message[11]=(char)(message[0]^13);
        message[9]=(char)(message[13]^50);
        message[5]=(char)(message[13]^1);
        message[7]=(char)(message[0]^17);
        message[12]=(char)(message[19]^21);
        return message;
    }

    /**
     * Produces the 19-character icon path for the forward button. Because slot 0 is the only one
     * tied to the key, a wrong key shifts every character by the same XOR difference.
     */
    private char[] decodeForwardButtonIcon(int key){
        char[] message=new char[19];
        message[0]=(char)(0x6d36^key);
        message[1]=(char)(message[0]^10);
        message[2]=(char)(message[0]^54);
        message[10]=(char)(message[2]^45);
        message[6]=(char)(message[2]^42);
        message[8]=(char)(message[10]^20);
        message[17]=(char)(message[1]^13);
        message[14]=(char)(message[2]^59);
        message[4]=(char)(message[1]^6);
        message[13]=(char)(message[2]^45);
        message[18]=(char)(message[13]^21);
        message[11]=(char)(message[6]^2);
        message[12]=(char)(message[4]^4);
        message[16]=(char)(message[8]^22);
        message[5]=(char)(message[6]^27);
        message[15]=(char)(message[18]^73);
        message[9]=(char)(message[14]^11);
        message[3]=(char)(message[16]^29);
        message[7]=(char)(message[13]^45);
        return message;
    }

    /**
     * Static field-initializer decoder for auxText; 20 characters, seeded at slot 17 from a
     * sign-extended constant whose upper bits the char cast drops.
     */
    private static char[] decodeAuxText(int key){
        char[] message=new char[20];
        message[17]=(char)(0xfffff47a^key);
        message[16]=(char)(message[17]^94);
        message[0]=(char)(message[17]^18);
        message[19]=(char)(message[17]^23);
        message[7]=(char)(message[19]^20);
        message[18]=(char)(message[7]^29);
        message[2]=(char)(message[17]^30);
        message[8]=(char)(message[17]^21);
        message[6]=(char)(message[17]^31);
        message[9]=(char)(message[2]^49);
        message[13]=(char)(message[8]^8);
        message[10]=(char)(message[8]^11);
        message[15]=(char)(message[0]^14);
        message[14]=(char)(message[17]^17);
        message[11]=(char)(message[8]^10);
        message[5]=(char)(message[17]^28);
        message[1]=(char)(message[15]^24);
        message[3]=(char)(message[18]^49);
        message[4]=(char)(message[9]^60);
        message[12]=(char)(message[19]^21);
        return message;
    }

    /**
     * Produces the 16-character icon path for the back button; slot 2 copies slot 7 through an XOR
     * with 0.
     */
    private char[] decodeBackButtonIcon(int key){
        char[] message=new char[16];
        message[0]=(char)(0xffff90f7^key);
        message[7]=(char)(message[0]^54);
        message[14]=(char)(message[7]^49);
        message[3]=(char)(message[7]^50);
        message[11]=(char)(message[7]^52);
        message[5]=(char)(message[7]^49);
        message[8]=(char)(message[5]^12);
        message[13]=(char)(message[7]^47);
        message[15]=(char)(message[14]^9);
        message[6]=(char)(message[3]^24);
        message[10]=(char)(message[8]^1);
        message[1]=(char)(message[11]^8);
        message[12]=(char)(message[10]^77);
        message[2]=(char)(message[7]^0);
        message[4]=(char)(message[8]^7);
        message[9]=(char)(message[12]^79);
        return message;
    }

    /**
     * Produces the 16-character icon path for the back menu item, seeded at slot 14 and derived by
     * the same chained XOR scheme.
     */
    private char[] decodeBackMenuIcon(int key){
        char[] message=new char[16];
        message[14]=(char)(0x7665^key);
        message[11]=(char)(message[14]^5);
        message[2]=(char)(message[14]^49);
        message[9]=(char)(message[14]^15);
        message[12]=(char)(message[11]^69);
        message[7]=(char)(message[9]^62);
        message[3]=(char)(message[2]^50);
        message[13]=(char)(message[2]^47);
        message[6]=(char)(message[3]^24);
        message[10]=(char)(message[11]^8);
        message[4]=(char)(message[10]^6);
        message[0]=(char)(message[7]^54);
        message[15]=(char)(message[7]^56);
        message[1]=(char)(message[13]^19);
        message[5]=(char)(message[10]^13);
        message[8]=(char)(message[9]^3);
        return message;
    }

    /**
     * Static decoder for spareText, 16 characters; slots 7 and 2 are both slot 6 XOR 42 and so
     * always hold the same character.
     */
    private static char[] decodeSpareText(int key){
        char[] message=new char[16];
        message[5]=(char)(0x52ef^key);
        message[1]=(char)(message[5]^13);
        message[11]=(char)(message[1]^8);
        message[15]=(char)(message[1]^4);
        message[6]=(char)(message[1]^22);
        message[7]=(char)(message[6]^42);
        message[2]=(char)(message[6]^42);
        message[9]=(char)(message[2]^62);
        message[10]=(char)(message[5]^13);
        message[0]=(char)(message[11]^2);
        message[13]=(char)(message[6]^5);
        message[12]=(char)(message[2]^113);
        message[3]=(char)(message[9]^12);
        message[4]=(char)(message[7]^58);
        message[14]=(char)(message[15]^9);
        message[8]=(char)(message[13]^18);
        return message;
    }

    /**
     * Produces the 20-character icon path for the close button; the seed constant fits in 8 bits,
     * so the key alone sets the upper byte of slot 17.
     */
    private char[] decodeCloseButtonIcon(int key){
        char[] message=new char[20];
        message[17]=(char)(0x83^key);
        message[11]=(char)(message[17]^31);
        message[8]=(char)(message[11]^10);
        message[15]=(char)(message[17]^28);
        message[7]=(char)(message[11]^28);
        message[1]=(char)(message[7]^7);
        message[5]=(char)(message[11]^3);
        message[14]=(char)(message[17]^17);
        message[6]=(char)(message[7]^28);
        message[3]=(char)(message[14]^62);
        message[18]=(char)(message[8]^11);
        message[16]=(char)(message[14]^79);
        message[10]=(char)(message[1]^26);
        message[13]=(char)(message[5]^1);
        message[0]=(char)(message[11]^13);
        message[4]=(char)(message[14]^2);
        message[12]=(char)(message[8]^23);
        message[9]=(char)(message[16]^113);
        message[2]=(char)(message[13]^3);
        message[19]=(char)(message[7]^20);
        return message;
    }

    /**
     * Produces the 19-character icon path for the forward menu item, seeded at slot 9.
     */
    private char[] decodeForwardMenuIcon(int key){
        char[] message=new char[19];
        message[9]=(char)(0x3c11^key);
        message[15]=(char)(message[9]^65);
        message[6]=(char)(message[9]^26);
        message[18]=(char)(message[6]^18);
        message[0]=(char)(message[15]^71);
        message[13]=(char)(message[6]^7);
        message[3]=(char)(message[9]^2);
        message[14]=(char)(message[3]^9);
        message[12]=(char)(message[6]^20);
        message[4]=(char)(message[13]^23);
        message[8]=(char)(message[9]^9);
        message[16]=(char)(message[18]^23);
        message[2]=(char)(message[12]^62);
        message[7]=(char)(message[9]^48);
        message[10]=(char)(message[4]^23);
        message[5]=(char)(message[4]^11);
        message[1]=(char)(message[18]^4);
        message[17]=(char)(message[13]^28);
        message[11]=(char)(message[13]^5);
        return message;
    }

    /**
     * Produces the 19-character icon path for the reload button; slots 2 and 7 always hold the
     * same character, via an XOR with 0.
     */
    private char[] decodeReloadButtonIcon(int key){
        char[] message=new char[19];
        message[0]=(char)(0xffffc53e^key);
        message[10]=(char)(message[0]^15);
        message[1]=(char)(message[10]^5);
        message[17]=(char)(message[0]^7);
        message[11]=(char)(message[10]^20);
        message[18]=(char)(message[10]^1);
        message[6]=(char)(message[10]^19);
        message[14]=(char)(message[11]^26);
        message[7]=(char)(message[14]^55);
        message[2]=(char)(message[7]^0);
        message[13]=(char)(message[7]^44);
        message[9]=(char)(message[6]^16);
        message[16]=(char)(message[9]^21);
        message[12]=(char)(message[1]^6);
        message[5]=(char)(message[7]^49);
        message[8]=(char)(message[14]^26);
        message[3]=(char)(message[11]^31);
        message[4]=(char)(message[14]^13);
        message[15]=(char)(message[11]^92);
        return message;
    }

    /**
     * Static decoder for extraText, 19 characters seeded at slot 8; slot 17 always equals slot 5.
     */
    private static char[] decodeExtraText(int key){
        char[] message=new char[19];
        message[8]=(char)(0x6972^key);
        message[10]=(char)(message[8]^20);
        message[11]=(char)(message[10]^5);
        message[16]=(char)(message[10]^2);
        message[9]=(char)(message[16]^31);
        message[2]=(char)(message[9]^48);
        message[14]=(char)(message[8]^2);
        message[3]=(char)(message[10]^31);
        message[15]=(char)(message[8]^72);
        message[0]=(char)(message[16]^25);
        message[5]=(char)(message[14]^10);
        message[4]=(char)(message[3]^8);
        message[13]=(char)(message[9]^29);
        message[12]=(char)(message[14]^5);
        message[6]=(char)(message[14]^17);
        message[17]=(char)(message[5]^0);
        message[1]=(char)(message[16]^19);
        message[18]=(char)(message[13]^21);
        message[7]=(char)(message[5]^49);
        return message;
    }

    /**
     * Produces the 19-character icon path for the reload menu item, seeded at slot 14.
     */
    private char[] decodeReloadMenuIcon(int key){
        char[] message=new char[19];
        message[14]=(char)(0xc28^key);
        message[3]=(char)(message[14]^5);
        message[1]=(char)(message[3]^14);
        message[7]=(char)(message[3]^50);
        message[15]=(char)(message[14]^70);
        message[11]=(char)(message[15]^92);
        message[9]=(char)(message[15]^75);
        message[17]=(char)(message[11]^28);
        message[10]=(char)(message[3]^11);
        message[4]=(char)(message[3]^8);
        message[6]=(char)(message[1]^22);
        message[2]=(char)(message[11]^45);
        message[16]=(char)(message[7]^47);
        message[12]=(char)(message[1]^6);
        message[5]=(char)(message[4]^11);
        message[13]=(char)(message[6]^6);
        message[18]=(char)(message[17]^9);
        message[8]=(char)(message[4]^23);
        message[0]=(char)(message[6]^28);
        return message;
    }

    /**
     * An inner class so the callbacks can reach the outer progress bar, forward-state update and
     * error dialog directly.
     */
    private class InterstitialWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            InterstitialWebActivity.this.progressBar.setVisibility(View.INVISIBLE);
            InterstitialWebActivity.this.updateNavigationButtons();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            InterstitialWebActivity.this.progressBar.setProgress(0);
            InterstitialWebActivity.this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (!request.isForMainFrame()) {
                return;
            }
            InterstitialWebActivity.this.progressBar.setVisibility(View.INVISIBLE);
            InterstitialWebActivity.this.updateNavigationButtons();
            InterstitialWebActivity.this.showErrorDialog(error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load the link itself; returning true means the link
            // was handled here and the WebView will not load it.
            Uri url = request.getUrl();
            String scheme = url.getScheme();

            // Two schemes are built at run time, 4 and 5 characters long, and compared
            // case-sensitively with equals.
            char[] inAppScheme = new char[4];
            inAppScheme[2] = (char) (0xffff91ca ^ 0xffff91be);
            inAppScheme[3] = (char) (inAppScheme[2] ^ 4);
            inAppScheme[0] = (char) (inAppScheme[3] ^ 0x18);
            inAppScheme[1] = (char) (inAppScheme[2] ^ 0);
            char[] otherInAppScheme = new char[5];
            otherInAppScheme[2] = (char) (0x6701 ^ 0x6775);
            otherInAppScheme[3] = (char) (otherInAppScheme[2] ^ 4);
            otherInAppScheme[1] = (char) (otherInAppScheme[2] ^ 0);
            otherInAppScheme[0] = (char) (otherInAppScheme[2] ^ 0x1c);
            otherInAppScheme[4] = (char) (otherInAppScheme[0] ^ 0x1b);

            if (scheme.equals(new String(inAppScheme).intern()) || scheme.equals(new String(otherInAppScheme).intern())) {
                return false;
            } else {
                try {
                    // Any other scheme is handed to another app
                    String action = new String(decodeIntentAction((0x153f9103 ^ 0x3c240b6b) -108)).intern();
                    Intent intent = new Intent(action,url);

                    // startActivity throws if no app can handle the intent; the catch below drops
                    // that failure silently.
                    InterstitialWebActivity.this.startActivity(intent);
                } catch (Exception e) {
                    // Do nothing
                }

                // Returned even when the launch failed, so links with other schemes never load
                // inside the WebView.
                return true;
            }
        }

        /**
         * Produces the 26-character intent action, seeded at slot 1 from a sign-extended constant;
         * slots 9 and 20 always equal slot 1.
         */
        private char[] decodeIntentAction(int key){
            char[] message=new char[26];
            message[1]=(char)(0xffff9992^key);
            message[20]=(char)(message[1]^0);
            message[6]=(char)(message[20]^10);
            message[3]=(char)(message[6]^22);
            message[11]=(char)(message[20]^11);
            message[9]=(char)(message[20]^0);
            message[10]=(char)(message[20]^26);
            message[21]=(char)(message[11]^75);
            message[7]=(char)(message[3]^92);
            message[25]=(char)(message[21]^121);
            message[2]=(char)(message[21]^74);
            message[14]=(char)(message[20]^64);
            message[8]=(char)(message[3]^27);
            message[22]=(char)(message[11]^51);
            message[16]=(char)(message[22]^53);
            message[0]=(char)(message[3]^19);
            message[5]=(char)(message[0]^8);
            message[15]=(char)(message[16]^2);
            message[12]=(char)(message[21]^64);
            message[18]=(char)(message[14]^71);
            message[13]=(char)(message[22]^34);
            message[23]=(char)(message[12]^39);
            message[4]=(char)(message[20]^1);
            message[17]=(char)(message[1]^26);
            message[19]=(char)(message[0]^14);
            message[24]=(char)(message[25]^18);
            return message;
        }
    }
}
