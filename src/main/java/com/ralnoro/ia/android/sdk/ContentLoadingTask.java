/*
 * Stand-in for ContentLoadingTask of the bundled in-app ads SDK (ralnoro ia): the class is missing
 * from the source; written from its callers.
 */
package com.ralnoro.ia.android.sdk;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Loads an ad's HTML with the web view's user agent and hands it (or the error) to the listener.
 */
public class ContentLoadingTask implements Runnable {
    public interface ContentLoadingListener {
        void onResult(String content, String error);
    }

    private final String url;
    private final String userAgent;
    private final ContentLoadingListener listener;
    private final boolean followRedirects;
    private volatile boolean cancelled;

    public ContentLoadingTask(String url, String userAgent, ContentLoadingListener listener) {
        this(url, userAgent, true, listener);
    }

    public ContentLoadingTask(String url, String userAgent, boolean followRedirects, ContentLoadingListener listener) {
        this.url = url;
        this.userAgent = userAgent;
        this.followRedirects = followRedirects;
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        String content = null;
        String error = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(followRedirects);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                content = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            error = String.valueOf(e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (!cancelled) {
            listener.onResult(content, error);
        }
    }
}
