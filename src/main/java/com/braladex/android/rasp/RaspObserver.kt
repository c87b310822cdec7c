package com.braladex.android.rasp

import androidx.annotation.WorkerThread

/**
 * RASP events observer
 */
interface RaspObserver {

    /**
     * Called when a debugger attached to the application changes.
     *
     * @param isDebuggerAttached `true` if debugger detected, `false` if not
     */
    @WorkerThread
    fun onDebuggerChanged(isDebuggerAttached: Boolean)

    /**
     * Called when device is considered being emulator.
     *
     * @param detection [EmulatorDetection]
     */
    @WorkerThread
    fun onEmulatorDetected(detection: EmulatorDetection)

    /**
     * Called when screen sharing changes.
     *
     * @param isScreenShared `true` if screen shared detected, `false` if not
     */
    @WorkerThread
    fun onScreenSharingChanged(isScreenShared: Boolean)

    /**
     * Called when device is considered being hostile.
     *
     * @param isHostile `true` if device is considered hostile, `false` if not
     */
    @WorkerThread
    fun onHostileEnvironmentChanged(isHostile: Boolean)

    /**
     * Called when the state of this app changes.
     *
     * @param appState the new app state
     */
    @WorkerThread
    fun onAppStateChanged(appState: Boolean)

    /**
     * Called when some call is active.
     *
     * @param detection [ActiveCallDetection]
     */
    @WorkerThread
    fun onActiveCallDetected(detection: ActiveCallDetection)

    /**
     * Called when tapjacking is detected.
     *
     * @param detection [TapjackingDetection]
     */
    @WorkerThread
    fun onTapjackingDetected(detection: TapjackingDetection)

    /**
     * Called when device HTTP Proxy is detected.
     *
     * @param detection [HttpProxyDetection]
     */
    @WorkerThread
    fun onHttpProxyDetected(detection: HttpProxyDetection)

    /**
     * Got result of component which detects repackaging.
     *
     * @param result [RepackagingResult]
     */
    @WorkerThread
    fun onRepackagingResult(result: RepackagingResult)

    /**
     * Got result of component which detects root.
     *
     * @param detection [RootDetection]
     */
    @WorkerThread
    fun onRootDetected(detection: RootDetection)
}
