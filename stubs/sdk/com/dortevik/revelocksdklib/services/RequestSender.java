/*
 * Stand-in for RequestSender of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.services;

import com.dortevik.revelocksdklib.models.JsonConvertible;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

/**
 * Posts a batch as JSON with the credential header of the remote configuration.
 */
@Injectable
class RequestSender {
    private final HttpRequestSender httpClient;
    private final RemoteConfigManager settings;

    @Inject
    public RequestSender(HttpRequestSender httpClient, RemoteConfigManager settings) {
        this.httpClient = httpClient;
        this.settings = settings;
    }

    void sendRequestWithDefaults(String url, JsonConvertible body, HttpRequestSender.ResponseCallback callback) {
        HttpRequestSender.RequestOptions options = new HttpRequestSender.RequestOptions();
        String name = settings.getCredentialKey();
        String value = settings.getCredentialValue();
        if (name != null && value != null) {
            options.headers.put(name, value);
        }
        httpClient.postJson(url, body, options, callback);
    }
}
