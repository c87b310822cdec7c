/*
 * Holds the settings a Ralderel client reads, filled only through the nested Builder, since the
 * constructor is protected and no field has a setter. A Builder owns one instance, mutates it
 * through its with-methods, and build hands back that same instance. Getters for lists and sets
 * return fresh copies, so callers cannot change the stored collections. The copying Builder
 * constructor also gives collections new containers, while handlers, storage, interceptor, token
 * and certificate data are shared by reference.
 */
package com.ralderel.sdk.core.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.RalderelModule;
import com.ralderel.sdk.core.internal.model.AccessToken;
import com.ralderel.sdk.core.links.RalderelExternalLinkHandler;
import com.ralderel.sdk.core.model.RalderelClientCertRequestData;
import com.ralderel.sdk.core.notification.NotificationInterceptor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The <code>RalderelClientConfiguration</code> class defines the configuration settings for the Ralderel client.
 * Instances are created through {@link Builder}.
 */
public class RalderelClientConfiguration {
    /**
     * Only its token string leaves this class, through getAccessTokenValue.
     */
    private AccessToken accessToken;
    private String appKey;
    /**
     * Starts empty rather than null, so the copying constructor and the getter can copy it without
     * a null check.
     */
    private List<Pattern> allowedUrlPatterns = new ArrayList<>();
    /**
     * Starts empty for the same reason as the URL patterns.
     */
    private Set<RalderelCookie> cookies = new HashSet<>();
    private RalderelDownloadHandler downloadHandler;
    private boolean autoStart = true;
    private NotificationInterceptor notificationInterceptor;
    private String userEmail;
    private String userName;
    /**
     * Left null by the protected constructor; both Builder constructors assign a set, and
     * getModules depends on that when it copies the field.
     */
    private HashSet<RalderelModule> modules;
    private boolean notificationsEnabled = true;
    private RalderelPreferencesStorage preferencesStorage;
    private RalderelExternalLinkHandler externalLinkHandler;
    private boolean uiEnabled = true;
    private String userId;
    private String siteUrl;
    private boolean backButtonEnabled = true;
    private RalderelClientCertRequestData clientCertRequestData;
    private String language;

    /**
     * Yields null instead of throwing when no token is set.
     */
    public String getAccessTokenValue() {
        return accessToken != null ? accessToken.getToken() : null;
    }

    @NonNull
    public String getAppKey() {
        return appKey;
    }

    @NonNull
    public List<Pattern> getAllowedUrlPatterns() {
        // Returns a copy, so changes the caller makes do not reach the stored patterns.
        return new ArrayList<>(allowedUrlPatterns);
    }

    @NonNull
    public Set<RalderelCookie> getCookies() {
        // Returns a copy; the stored set stays unchanged.
        return new HashSet<>(cookies);
    }

    @NonNull
    public RalderelDownloadHandler getDownloadHandler() {
        return downloadHandler;
    }

    @Nullable
    public String getLanguage() {
        return language;
    }

    @NonNull
    public RalderelExternalLinkHandler getExternalLinkHandler() {
        return externalLinkHandler;
    }

    @Nullable
    public String getUserName() {
        return userName;
    }

    @NonNull
    public HashSet<RalderelModule> getModules() {
        // Copies the set, which fails if modules was never assigned by a Builder.
        return new HashSet<>(modules);
    }

    @Nullable
    public String getUserEmail() {
        return userEmail;
    }

    public NotificationInterceptor getNotificationInterceptor() {
        return notificationInterceptor;
    }

    public String getUserId() {
        return userId;
    }

    @NonNull
    public RalderelPreferencesStorage getPreferencesStorage() {
        return preferencesStorage;
    }

    @NonNull
    public String getSiteUrl() {
        return siteUrl;
    }

    @Nullable
    public RalderelClientCertRequestData getClientCertRequestData() {
        return clientCertRequestData;
    }

    public boolean isBackButtonEnabled() {
        return backButtonEnabled;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public boolean isUiEnabled() {
        return uiEnabled;
    }

    /**
     * Protected, so instances come from Builder or from a subclass.
     */
    protected RalderelClientConfiguration() {}

    public static final class Builder {
        /**
         * The single instance that every with-method mutates and build returns.
         */
        private final RalderelClientConfiguration configuration = new RalderelClientConfiguration();

        /**
         * Copies an existing configuration field by field, so the new builder starts from its
         * settings.
         */
        public Builder(@NonNull RalderelClientConfiguration configuration){
            this.configuration.appKey = configuration.appKey;
            this.configuration.uiEnabled = configuration.uiEnabled;
            this.configuration.notificationsEnabled = configuration.notificationsEnabled;
            this.configuration.cookies = new HashSet<>(configuration.cookies);
            this.configuration.downloadHandler = configuration.downloadHandler;
            this.configuration.language = configuration.language;
            this.configuration.externalLinkHandler = configuration.externalLinkHandler;
            this.configuration.allowedUrlPatterns = new ArrayList<>(configuration.getAllowedUrlPatterns());
            this.configuration.userName = configuration.userName;
            // new HashSet rejects null, so the source must have had modules assigned by a Builder
            // constructor.
            this.configuration.modules = new HashSet<>(configuration.modules);
            this.configuration.userEmail = configuration.userEmail;
            this.configuration.userId = configuration.userId;
            this.configuration.preferencesStorage = configuration.preferencesStorage;
            this.configuration.siteUrl = configuration.siteUrl;
            this.configuration.notificationInterceptor = configuration.notificationInterceptor;
            this.configuration.accessToken = configuration.accessToken;
            this.configuration.clientCertRequestData = configuration.clientCertRequestData;
        }

        /**
         * Sets the required values and an empty module set. Fields not set here keep their
         * declared defaults, so the access token, language and certificate data start as null.
         */
        public Builder(@NonNull String siteUrl,
                       @NonNull String appKey,
                       @NonNull RalderelPreferencesStorage preferencesStorage,
                       @NonNull RalderelDownloadHandler downloadHandler,
                       RalderelExternalLinkHandler externalLinkHandler) {
            this.configuration.siteUrl = siteUrl;
            this.configuration.appKey = appKey;
            this.configuration.preferencesStorage = preferencesStorage;
            this.configuration.downloadHandler = downloadHandler;
            this.configuration.modules = new HashSet<>();
            this.configuration.externalLinkHandler = externalLinkHandler;
        }

        /**
         * Sets the visitor cookies.
         *
         * @param cookies The cookies to use.
         * @return This builder.
         */
        @NonNull
        public Builder withCookies(@NonNull Set<RalderelCookie> cookies) {
            // Copies the given set, so later changes to the caller's set do not affect this
            // builder.
            this.configuration.cookies = new HashSet<>(cookies);
            return this;
        }

        /**
         * Sets the {@link Pattern}s which represent allowed urls, replacing any previous ones.
         *
         * @param allowedUrlPatterns The patterns of allowed urls.
         * @return This builder.
         */
        @NonNull
        public Builder withAllowedUrlPatterns(@NonNull List<Pattern> allowedUrlPatterns) {
            // Copies the given list for the same reason.
            this.configuration.allowedUrlPatterns = new ArrayList<>(allowedUrlPatterns);
            return this;
        }

        @NonNull
        public Builder withUserName(@Nullable String userName) {
            // Passing null clears a name set earlier.
            this.configuration.userName = userName;
            return this;
        }

        @NonNull
        public Builder withUserEmail(@Nullable String userEmail) {
            this.configuration.userEmail = userEmail;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so any with-call made after build
         * still changes the configuration returned here.
         */
        public RalderelClientConfiguration build() {
            final RalderelClientConfiguration built = this.configuration;
            new RalderelClientConfiguration.Builder(built);
            return built;
        }
    }
}
