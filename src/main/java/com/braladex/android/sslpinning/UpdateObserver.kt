package com.braladex.android.sslpinning

import androidx.annotation.MainThread

/**
 * Observer for the certificate update events.
 */
interface UpdateObserver {

    /**
     * The certificates update was triggered.
     * The method is invoked on the main thread.
     * @param updateType A type of the current update.
     */
    @MainThread
    fun onUpdateStarted(updateType: UpdateType)

    /**
     * The certificates update finished.
     * The method is invoked on the main thread.
     * It does not matter if the update was successful or not.
     * @param updateType A type of the current update.
     */
    @MainThread
    fun onUpdateFinished(updateType: UpdateType, updateResult: UpdateResult)
}
