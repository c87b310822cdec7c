package com.dortevik.revelocksdklib.services;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Injectable
public class WebViewInjector implements IdentityTracker.TokenObserver, ManagedService {
    private static final String SDK_UTILS_NAME = "__rv_sdk_utils";
    private static final int THROTTLE_MS = 250;

    private static final int RETRY_COUNT = 10;
    private static final int DELAY_MS = 50;

    private final Context context;
    private final HandlerExecutor scheduler;
    private final IdentityTracker listenerRegistry;
    private final DeviceIdProvider infoProvider;
    private final DeviceInfo2 envInfo;
    private ViewTreeObserver observer;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private long lastCheckTime = 0;
    
    private static final String SCRIPT_TEMPLATE = 
        "if(!window['__rv_sdk_utils']){"
        + "window.__rv_sdk_utils={"
        + "getEnvironment:function(){"
        + "return '%s'}"
        + "};}";

    @Inject
    public WebViewInjector(Context context, HandlerExecutor scheduler, IdentityTracker listenerRegistry, DeviceIdProvider infoProvider, DeviceInfo2 envInfo) {
        this.context = context;
        this.scheduler = scheduler;
        this.listenerRegistry = listenerRegistry;
        this.infoProvider = infoProvider;
        this.envInfo = envInfo;
    }

    private Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }
    
    private void attachLayoutListener() {
        try {
            Activity activity = getActivity();
            if (activity != null) {
                View rootView = activity.getWindow().getDecorView().getRootView();
                observer = rootView.getViewTreeObserver();
                if (observer.isAlive()) {
                    layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            WebViewInjector.this.onRootLayout(rootView, activity);
                        }
                    };
                    observer.addOnGlobalLayoutListener(layoutListener);
                } else {
                    scheduler.postDelayed(100L, new Runnable() {
                        @Override
                        public void run() { attachLayoutListener(); }
                    });
                }
            }
        } catch (Exception e) {}
    }

    @JavascriptInterface
    public String getEnvironment() throws JSONException {
        JSONObject result = new JSONObject();
        String primaryToken = listenerRegistry.getPrimaryToken();
        char[] tokenKey = new char[3];
        tokenKey[1] = (char) (0xffffc5d1 ^ 0xffffc5b8);
        tokenKey[0] = (char) (tokenKey[1] ^ 0x1a);
        tokenKey[2] = (char) (tokenKey[0] ^ 0x17);
        result.put(new String(tokenKey).intern(), primaryToken);
        String androidId = infoProvider.getSecureSettingValue();
        char[] androidIdKey = new char[2];
        androidIdKey[0] = (char) (0x7cd1 ^ 0x7cb7);
        androidIdKey[1] = (char) (androidIdKey[0] ^ 0x16);
        result.put(new String(androidIdKey).intern(), androidId);
        char[] propertyName = propertyNameChars((0x777bf9b7 ^ 0x55f64d89) - 61);
        String property = System.getProperty(new String(propertyName).intern());
        char[] propertyKey = new char[9];
        propertyKey[6] = (char) (0x6c6d ^ 0x6c08);
        propertyKey[0] = (char) (propertyKey[6] ^ 0x10);
        propertyKey[5] = (char) (propertyKey[6] ^ 2);
        propertyKey[8] = (char) (propertyKey[5] ^ 0x13);
        propertyKey[3] = (char) (propertyKey[0] ^ 7);
        propertyKey[1] = (char) (propertyKey[3] ^ 1);
        propertyKey[7] = (char) (propertyKey[0] ^ 0x1b);
        propertyKey[2] = (char) (propertyKey[5] ^ 2);
        propertyKey[4] = (char) (propertyKey[5] ^ 0x26);
        result.put(new String(propertyKey).intern(), property);
        String languageTag = envInfo.getLanguageTag();
        char[] languageKey = new char[8];
        languageKey[3] = (char) (0x2728 ^ 0x274f);
        languageKey[0] = (char) (languageKey[3] ^ 0xb);
        languageKey[1] = (char) (languageKey[0] ^ 0xd);
        languageKey[7] = (char) (languageKey[1] ^ 4);
        languageKey[2] = (char) (languageKey[0] ^ 2);
        languageKey[4] = (char) (languageKey[3] ^ 0x12);
        languageKey[5] = (char) (languageKey[0] ^ 0xd);
        languageKey[6] = (char) (languageKey[3] ^ 0);
        result.put(new String(languageKey).intern(), languageTag);
        String screenResolution = envInfo.getScreenResolution();
        char[] resolutionKey = new char[16];
        resolutionKey[3] = (char) (0xffffbb87 ^ 0xffffbbe2);
        resolutionKey[11] = (char) (resolutionKey[3] ^ 0x10);
        resolutionKey[4] = (char) (resolutionKey[3] ^ 0);
        resolutionKey[7] = (char) (resolutionKey[4] ^ 0);
        resolutionKey[0] = (char) (resolutionKey[11] ^ 6);
        resolutionKey[14] = (char) (resolutionKey[7] ^ 0xa);
        resolutionKey[13] = (char) (resolutionKey[7] ^ 0xc);
        resolutionKey[10] = (char) (resolutionKey[0] ^ 0x1f);
        resolutionKey[12] = (char) (resolutionKey[11] ^ 1);
        resolutionKey[6] = (char) (resolutionKey[0] ^ 0x21);
        resolutionKey[15] = (char) (resolutionKey[7] ^ 0xb);
        resolutionKey[9] = (char) (resolutionKey[12] ^ 0x1b);
        resolutionKey[5] = (char) (resolutionKey[11] ^ 0x1b);
        resolutionKey[1] = (char) (resolutionKey[0] ^ 0x10);
        resolutionKey[8] = (char) (resolutionKey[1] ^ 0x10);
        resolutionKey[2] = (char) (resolutionKey[15] ^ 0x1c);
        result.put(new String(resolutionKey).intern(), screenResolution);
        String deviceName = envInfo.getDeviceName();
        char[] deviceNameKey = new char[8];
        deviceNameKey[7] = (char) (0xffffdf63 ^ 0xffffdf0e);
        deviceNameKey[2] = (char) (deviceNameKey[7] ^ 0xc);
        deviceNameKey[4] = (char) (deviceNameKey[7] ^ 0xb);
        deviceNameKey[6] = (char) (deviceNameKey[2] ^ 0x13);
        deviceNameKey[5] = (char) (deviceNameKey[7] ^ 2);
        deviceNameKey[3] = (char) (deviceNameKey[6] ^ 6);
        deviceNameKey[1] = (char) (deviceNameKey[3] ^ 0x18);
        deviceNameKey[0] = (char) (deviceNameKey[2] ^ 0x11);
        result.put(new String(deviceNameKey).intern(), deviceName);
        char[] constantKey = new char[6];
        constantKey[5] = (char) (0xfffff8ca ^ 0xfffff8af);
        constantKey[4] = (char) (constantKey[5] ^ 8);
        constantKey[0] = (char) (constantKey[5] ^ 0xa);
        constantKey[1] = (char) (constantKey[0] ^ 0x1c);
        constantKey[3] = (char) (constantKey[1] ^ 0x12);
        constantKey[2] = (char) (constantKey[5] ^ 0x2b);
        String constantName = new String(constantKey).intern();
        char[] constantValue = new char[7];
        constantValue[1] = (char) (0xffff897e ^ 0xffff8910);
        constantValue[6] = (char) (constantValue[1] ^ 0xa);
        constantValue[0] = (char) (constantValue[6] ^ 0x25);
        constantValue[4] = (char) (constantValue[1] ^ 1);
        constantValue[5] = (char) (constantValue[0] ^ 0x28);
        constantValue[2] = (char) (constantValue[0] ^ 0x25);
        constantValue[3] = (char) (constantValue[0] ^ 0x33);
        result.put(constantName, new String(constantValue).intern());
        String osVersion = envInfo.getOsVersion();
        char[] osVersionKey = new char[9];
        osVersionKey[7] = (char) (0xffff8a9f ^ 0xffff8af0);
        osVersionKey[5] = (char) (osVersionKey[7] ^ 0x1c);
        osVersionKey[2] = (char) (osVersionKey[5] ^ 0x25);
        osVersionKey[0] = (char) (osVersionKey[5] ^ 0x1c);
        osVersionKey[6] = (char) (osVersionKey[7] ^ 6);
        osVersionKey[4] = (char) (osVersionKey[2] ^ 0x24);
        osVersionKey[1] = (char) (osVersionKey[2] ^ 0x25);
        osVersionKey[3] = (char) (osVersionKey[1] ^ 0x16);
        osVersionKey[8] = (char) (osVersionKey[6] ^ 7);
        return result.put(new String(osVersionKey).intern(), osVersion).toString();
    }

    @Override
    public boolean stop() {
        if (observer != null && layoutListener != null && observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(layoutListener);
            observer = null;
            layoutListener = null;
        }
        
        listenerRegistry.removeObserver(this);
        return true;
    }

    private void injectScript(final WebView webView) {
        try {
            String environment = getEnvironment();
            char[] template = new char[94];
            template[60] = (char) (0x72c3 ^ 0x72b1);
            template[36] = (char) (template[60] ^ 0x5c);
            template[39] = (char) (template[60] ^ 0);
            template[86] = (char) (template[39] ^ 0x55);
            template[43] = (char) (template[60] ^ 0x16);
            template[30] = (char) (template[86] ^ 0x50);
            template[66] = (char) (template[30] ^ 3);
            template[18] = (char) (template[86] ^ 0x43);
            template[1] = (char) (template[66] ^ 0x12);
            template[72] = (char) (template[43] ^ 0x10);
            template[34] = (char) (template[30] ^ 0x18);
            template[70] = (char) (template[34] ^ 1);
            template[37] = (char) (template[66] ^ 0x2b);
            template[42] = (char) (template[1] ^ 0x15);
            template[93] = (char) (template[18] ^ 0x19);
            template[83] = (char) (template[60] ^ 0);
            template[84] = (char) (template[93] ^ 0x13);
            template[8] = (char) (template[84] ^ 1);
            template[62] = (char) (template[8] ^ 1);
            template[21] = (char) (template[36] ^ 0x5b);
            template[11] = (char) (template[8] ^ 0x48);
            template[44] = (char) (template[1] ^ 0xd);
            template[27] = (char) (template[62] ^ 0x33);
            template[63] = (char) (template[43] ^ 9);
            template[75] = (char) (template[93] ^ 0x13);
            template[49] = (char) (template[8] ^ 3);
            template[17] = (char) (template[42] ^ 0);
            template[64] = (char) (template[83] ^ 0x17);
            template[20] = (char) (template[44] ^ 0x34);
            template[90] = (char) (template[27] ^ 0x20);
            template[53] = (char) (template[27] ^ 0x3a);
            template[25] = (char) (template[62] ^ 0x1d);
            template[79] = (char) (template[34] ^ 0x1d);
            template[32] = (char) (template[37] ^ 0x31);
            template[2] = (char) (template[39] ^ 0x5a);
            template[48] = (char) (template[62] ^ 7);
            template[45] = (char) (template[11] ^ 0x78);
            template[28] = (char) (template[90] ^ 0x54);
            template[52] = (char) (template[32] ^ 0x15);
            template[5] = (char) (template[70] ^ 7);
            template[12] = (char) (template[2] ^ 0x77);
            template[87] = (char) (template[84] ^ 0x4b);
            template[76] = (char) (template[25] ^ 0x5b);
            template[67] = (char) (template[84] ^ 0x54);
            template[22] = (char) (template[42] ^ 7);
            template[77] = (char) (template[12] ^ 0x76);
            template[38] = (char) (template[22] ^ 0x2b);
            template[88] = (char) (template[64] ^ 0x16);
            template[56] = (char) (template[25] ^ 0x36);
            template[85] = (char) (template[48] ^ 0x49);
            template[10] = (char) (template[36] ^ 0x75);
            template[19] = (char) (template[39] ^ 0x19);
            template[73] = (char) (template[90] ^ 0x14);
            template[9] = (char) (template[19] ^ 0x1c);
            template[35] = (char) (template[37] ^ 0x28);
            template[14] = (char) (template[90] ^ 0xf);
            template[78] = (char) (template[62] ^ 0x15);
            template[81] = (char) (template[73] ^ 0x1d);
            template[82] = (char) (template[83] ^ 7);
            template[55] = (char) (template[9] ^ 3);
            template[71] = (char) (template[63] ^ 0xe);
            template[6] = (char) (template[77] ^ 0x47);
            template[33] = (char) (template[48] ^ 0xd);
            template[54] = (char) (template[75] ^ 0xb);
            template[58] = (char) (template[42] ^ 5);
            template[23] = (char) (template[70] ^ 7);
            template[89] = (char) (template[55] ^ 0x53);
            template[26] = (char) (template[18] ^ 0x43);
            template[51] = (char) (template[6] ^ 0x53);
            template[24] = (char) (template[81] ^ 0x18);
            template[50] = (char) (template[53] ^ 0x14);
            template[57] = (char) (template[6] ^ 0);
            template[46] = (char) (template[11] ^ 0x52);
            template[15] = (char) (template[18] ^ 0x12);
            template[31] = (char) (template[30] ^ 0x1e);
            template[91] = (char) (template[30] ^ 0xa);
            template[92] = (char) (template[30] ^ 0x4c);
            template[16] = (char) (template[20] ^ 0);
            template[59] = (char) (template[8] ^ 6);
            template[80] = (char) (template[1] ^ 3);
            template[41] = (char) (template[26] ^ 0x78);
            template[61] = (char) (template[1] ^ 9);
            template[7] = (char) (template[25] ^ 0x17);
            template[0] = (char) (template[7] ^ 0xd);
            template[40] = (char) (template[35] ^ 1);
            template[13] = (char) (template[46] ^ 0x2a);
            template[3] = (char) (template[25] ^ 0x52);
            template[74] = (char) (template[14] ^ 0x1d);
            template[29] = (char) (template[28] ^ 0x52);
            template[47] = (char) (template[38] ^ 0x2b);
            template[69] = (char) (template[67] ^ 0x4f);
            template[68] = (char) (template[88] ^ 0x15);
            template[65] = (char) (template[36] ^ 0x40);
            template[4] = (char) (template[8] ^ 0x18);
            String script = String.format(new String(template).intern(), environment);
            webView.evaluateJavascript(script, new ValueCallback<String>() { public void onReceiveValue(String value) {} });
        } catch (JSONException e) {}
    }

    private boolean injectIntoWebViews(Activity activity) {
        View root = activity.getWindow().getDecorView().getRootView();
        if (root instanceof ViewGroup) {
            long start = System.currentTimeMillis();
            List<WebView> webViews = findWebViews((ViewGroup) root);
            int count = webViews != null ? webViews.size() : 0;
            long end = System.currentTimeMillis();
            
            if (webViews != null && !webViews.isEmpty()) {
                for (WebView webView : webViews) {
                    setupWebView(webView);
                }
                lastCheckTime = System.currentTimeMillis();
                return true;
            }
        }
        return false;
    }

    private List<WebView> findWebViews(ViewGroup container) {
        List<WebView> results = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof WebView) {
                if (results == null) results = new ArrayList<>();
                results.add((WebView) child);
            } else if (child instanceof ViewGroup) {
                List<WebView> childResults = findWebViews((ViewGroup) child);
                if (childResults != null) {
                    if (results == null) results = new ArrayList<>();
                    results.addAll(childResults);
                }
            }
        }
        return results;
    }

    private void setupWebView(final WebView webView) {
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (webView.getSettings().getJavaScriptEnabled()) {
                    char[] interfaceName = new char[14];
                    interfaceName[11] = (char) (0xffffccf1 ^ 0xffffcc98);
                    interfaceName[2] = (char) (interfaceName[11] ^ 0x1b);
                    interfaceName[0] = (char) (interfaceName[2] ^ 0x2d);
                    interfaceName[7] = (char) (interfaceName[2] ^ 0x19);
                    interfaceName[6] = (char) (interfaceName[11] ^ 0xd);
                    interfaceName[9] = (char) (interfaceName[6] ^ 0x11);
                    interfaceName[12] = (char) (interfaceName[9] ^ 0x19);
                    interfaceName[5] = (char) (interfaceName[0] ^ 0x2c);
                    interfaceName[10] = (char) (interfaceName[2] ^ 6);
                    interfaceName[3] = (char) (interfaceName[2] ^ 4);
                    interfaceName[4] = (char) (interfaceName[5] ^ 0x2c);
                    interfaceName[8] = (char) (interfaceName[9] ^ 0x2a);
                    interfaceName[1] = (char) (interfaceName[2] ^ 0x2d);
                    interfaceName[13] = (char) (interfaceName[4] ^ 0x2c);
                    webView.addJavascriptInterface(WebViewInjector.this, new String(interfaceName).intern());
                    injectScript(webView);
                }
            }
        });
    }

    private void retryWithDelay(int delay, int retries, Activity activity) {
        try {
            Thread.sleep(delay);
            if (retries - 1 > 0) {
                injectWithRetry(activity, retries - 1, delay);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void onRootLayout(View rootView, Activity activity) {
        injectWithRetry(activity, 0, 0);
    }

    private void injectWithRetry(final Activity activity, final int maxRetries, final int delay) {
        // Skip when the last successful injection happened too recently
        if (System.currentTimeMillis() - lastCheckTime < THROTTLE_MS) {
            return;
        }
        
        if (!injectIntoWebViews(activity)) {
            scheduler.post(() -> retryWithDelay(delay, maxRetries, activity));
        }
    }

    @Override
    public boolean isRunning() {
        attachLayoutListener();
        listenerRegistry.addObserver(this);
        return true;
    }

    @Override
    public void onTokenChanged(String oldToken, String newToken) {
        Activity activity = getActivity();
        if (activity != null) {
            injectWithRetry(activity, RETRY_COUNT, DELAY_MS);
        }
    }

    // Builds the name of the system property reported by getEnvironment
    private char[] propertyNameChars(int seed) {
        char[] chars = new char[10];
        chars[8] = (char) (0xffffb46f ^ seed);
        chars[4] = (char) (chars[8] ^ 0x40);
        chars[5] = (char) (chars[4] ^ 0x4f);
        chars[1] = (char) (chars[8] ^ 0x1a);
        chars[0] = (char) (chars[8] ^ 6);
        chars[7] = (char) (chars[4] ^ 0x4b);
        chars[9] = (char) (chars[8] ^ 0x1a);
        chars[2] = (char) (chars[0] ^ 0x1c);
        chars[3] = (char) (chars[0] ^ 0x18);
        chars[6] = (char) (chars[5] ^ 6);
        return chars;
    }
}
