/*
 * Sets up a WebView with JavaScript, DOM storage, database and file access enabled, caching off,
 * and the page zoomed out to fit on start. Its client lets the view load most links itself, but
 * sends any URL ending with either of two fixed suffixes to another app through an intent. Each
 * constructor stores the context before calling the setup, and the client later reads that context
 * to start activities.
 */
package eu.inmite.android.rbcz.mobilbank.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BankWebView extends WebView {
	public BankWebView(Context context) {
		super(context);
		this.context = context;
		initSettings();
	}

	public BankWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initSettings();
	}

	public BankWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initSettings();
	}

	/**
	 * This is set in every constructor before initSettings runs, and the link client uses it to
	 * start activities.
	 */
	private Context context;

	/**
	 * Gives the inner client a way to reach the outer view's stored context.
	 */
	static Context getHostContext(BankWebView view) {
		return view.context;
	}

	private void initSettings() {
		WebSettings webSettings = getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAllowFileAccess(true);
		// With LOAD_NO_CACHE, every page is fetched from the network and no cached copy is used.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		//nastaveni zooming na celkovy preview strany na startu
		webSettings.setLoadWithOverviewMode(true);
		// Together with overview mode, this shows the whole page zoomed out on first load.
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);

		//vybrane odkazy se otevrou v externi aplikaci
		setWebViewClient(new IntentUrlClient());

		setWebChromeClient(new ProgressChromeClient());
	}

	/**
	 * Vraci data v defaultni aplikaci
	 */
	private class IntentUrlClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The suffix test ignores case. A URL that matches neither suffix returns false, so
			// the WebView loads it itself.
			if (!url.toLowerCase().endsWith(new String(new char[] {
					(char) ((0xba6 ^ 0xbc0) ^ 0x16 ^ 0x5e),
					(char) ((0xba6 ^ 0xbc0) ^ 0x16),
					(char) ((0xba6 ^ 0xbc0) ^ 2),
					(char) (0xba6 ^ 0xbc0),
			}).intern()) && !url.toLowerCase().endsWith(new String(new char[] {
					(char) ((0xffffe051 ^ 0xffffe03e) ^ 0xb ^ 0x4a),
					(char) ((0xffffe051 ^ 0xffffe03e) ^ 0xb),
					(char) (0xffffe051 ^ 0xffffe03e),
					(char) ((0xffffe051 ^ 0xffffe03e) ^ 0xc),
			}).intern())) {
				return false;
			}
			Uri uri = Uri.parse(url);
			// The intent action string is built at run time by buildChars from a fixed seed.
			String action = new String(buildChars(1776999237 - 95080780 - 122)).intern();
			Intent intent = new Intent(action, uri);
			try {
				getHostContext(BankWebView.this).startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// no installed app handles this intent
			}
			// Returns true even when no app took the intent, so the WebView never loads these
			// URLs.
			return true;
		}

		/**
		 * Fills a 26-character array by XOR steps from one seed character. Each slot comes from a
		 * slot set earlier, so the order of these lines matters.
		 */
		private char[] buildChars(int i) {
			char[] buf = new char[26];
			buf[4] = (char) (0x910 ^ i);
			buf[23] = (char) (buf[4] ^ 0x26);
			buf[13] = (char) (buf[23] ^ 0x3d);
			buf[11] = (char) (buf[23] ^ 0x2c);
			buf[8] = (char) (buf[11] ^ 0xc);
			buf[10] = (char) (buf[13] ^ 0);
			buf[21] = (char) (buf[11] ^ 0x4b);
			buf[9] = (char) (buf[11] ^ 0xb);
			buf[5] = (char) (buf[8] ^ 0);
			buf[14] = (char) (buf[13] ^ 0x5a);
			buf[18] = (char) (buf[4] ^ 6);
			buf[12] = (char) (buf[11] ^ 0xb);
			buf[7] = (char) (buf[8] ^ 0x47);
			buf[0] = (char) (buf[12] ^ 0xf);
			buf[24] = (char) (buf[4] ^ 0x2a);
			buf[16] = (char) (buf[8] ^ 0xa);
			buf[2] = (char) (buf[5] ^ 0xd);
			buf[17] = (char) (buf[2] ^ 0x10);
			buf[1] = (char) (buf[7] ^ 0x40);
			buf[3] = (char) (buf[10] ^ 6);
			buf[6] = (char) (buf[18] ^ 0xd);
			buf[19] = (char) (buf[23] ^ 0x26);
			buf[15] = (char) (buf[9] ^ 0xf);
			buf[20] = (char) (buf[13] ^ 0x1a);
			buf[22] = (char) (buf[13] ^ 0x22);
			buf[25] = (char) (buf[16] ^ 0x34);
			return buf;
		}
	}

	private class ProgressChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Only passes the call to the default handling, and no progress is shown.
			super.onProgressChanged(view, newProgress);
		}
	}

}
