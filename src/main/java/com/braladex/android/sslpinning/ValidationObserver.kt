package com.braladex.android.sslpinning

import androidx.annotation.MainThread

/**
 * Observer for the certificate validation events.
 */
interface ValidationObserver {

    /**
     * The server certificates are going to be validated.
     * The method is invoked on the main thread.
     * @param url URL of the server to be tested.
     */
    @MainThread
    fun onValidationStarted(url: String)

    /**
     * The server certificates were validated.
     * The method is invoked on the main thread.
     * @param url URL of the server that passed the test.
     */
    @MainThread
    fun onValidationSucceeded(url: String)

    /**
     * The server certificates were not validated.
     * The method is invoked on the main thread.
     * @param url URL of the server that did not pass the test.
     */
    @MainThread
    fun onValidationFailed(url: String)
}
