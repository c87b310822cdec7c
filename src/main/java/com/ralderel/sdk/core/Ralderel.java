package com.ralderel.sdk.core;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.InitializeExceptionCallback;
import com.ralderel.sdk.core.callback.InitializeSuccessCallback;
import com.ralderel.sdk.core.configuration.RalderelClientConfiguration;
import com.ralderel.sdk.core.debug.LogLevel;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.visitor.VisitorClient;
import com.ralderel.sdk.core.notification.RalderelNotificationApi;
import com.ralderel.sdk.core.observable.ErrorData;
import com.ralderel.sdk.core.visitor.RalderelVisitorClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * Ralderel is a helper class provided by the Ralderel SDK, offering utility functions for initializing the SDK.<br/>
 * See {@link #initialize(Application, RalderelClientConfiguration, RalderelNotificationApi, InitializeSuccessCallback, InitializeExceptionCallback)} for initialization.<br/>
 */
@SuppressWarnings("unused")
public class Ralderel {

    /**
     * Starts at VERBOSE. getLogLevel returns this field directly.
     */
    private static LogLevel logLevel = LogLevel.VERBOSE;

    public static boolean loggingEnabled;

    public static boolean initialized = false;

    /**
     * The class only offers static members, so it is not meant to be instantiated.
     */
    private Ralderel() {}

    /**
     * Initialize a visitor client.
     *
     * @param application                  The application instance.
     * @param ralderelClientConfiguration     The configuration to use for the client.
     * @param notificationApi              The not-null implementation of a {@link RalderelNotificationApi}.
     * @param initializeSuccessCallback    The callback, that is going to be called, if the {@link RalderelVisitorClient} instance was initialized with success.
     * @param initializeExceptionCallback  The callback, that is going to be called, if any error occurs while creating the {@link RalderelClient} instance.
     */
    public static void initialize(
            @NonNull Application application,
            @NonNull RalderelClientConfiguration ralderelClientConfiguration,
            @NonNull RalderelNotificationApi notificationApi,
            @Nullable InitializeSuccessCallback<RalderelVisitorClient> initializeSuccessCallback,
            @Nullable InitializeExceptionCallback initializeExceptionCallback) {
        // All work is delegated to VisitorClient.create. Nothing is returned, so the outcome is
        // visible only through the two callbacks, and either of them may be null.
        VisitorClient.create(application, null, ralderelClientConfiguration, notificationApi, initializeSuccessCallback, initializeExceptionCallback);
    }

    /**
     * Returns the current log level.
     * @return The current log level.
     */
    @NonNull
    public static LogLevel getLogLevel() {
        return Ralderel.logLevel;
    }

    /**
     * Returns a rxjava3 {@link Observable} that emits {@link ErrorData} objects.
     *
     * @return an {@link Observable} emitting {@link ErrorData} instances.
     */
    public static Observable<ErrorData> observeErrors() {
        // Subscribers receive ErrorData items. This method only forwards whatever
        // ApiObservable.getErrors returns.
        return ApiObservable.getErrors();
    }

}
