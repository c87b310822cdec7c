/*
 * Holds one process-wide RASP manager that owns a single core, which in turn holds every
 * protection component. initialize wraps the config in a RaspConfigHolder, builds a subcomponent
 * from the supplied builder, copies its components into a RaspCore, and then starts the core's
 * indicators. Query methods such as isActiveCallDetected read the core through a delegate that
 * throws IllegalStateException before initialize or after release. Callers must call initialize
 * before any query, and release stops the core's managers and drops it until initialize is called
 * again.
 */
package com.braladex.android.rasp

import android.content.Context

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread

import com.braladex.android.antimalware.internal.ActiveCallMonitor
import com.braladex.android.antimalware.internal.AdbStatusMonitor
import com.braladex.android.antimalware.internal.AntimalwareComponent
import com.braladex.android.antimalware.internal.BiometryDetector
import com.braladex.android.antimalware.internal.ComponentLoader
import com.braladex.android.antimalware.internal.DebuggerDetector
import com.braladex.android.antimalware.internal.EmulatorDetector
import com.braladex.android.antimalware.internal.EventMarker
import com.braladex.android.antimalware.internal.HttpProxyMonitor
import com.braladex.android.antimalware.internal.RaspConfigHolder
import com.braladex.android.antimalware.internal.RaspDetectionManager
import com.braladex.android.antimalware.internal.RepackagingDetector
import com.braladex.android.antimalware.internal.RestReporter
import com.braladex.android.antimalware.internal.SafetyNetChecker
import com.braladex.android.antimalware.internal.ScopedName
import com.braladex.android.antimalware.internal.ScreenLockChecker
import com.braladex.android.antimalware.internal.ScreenReaderGuard
import com.braladex.android.antimalware.internal.ScreenSharingMonitor
import com.braladex.android.antimalware.internal.ScreenshotBlocker
import com.braladex.android.antimalware.internal.SecurityComponents
import com.braladex.android.antimalware.internal.TapjackingMonitor
import com.braladex.android.antimalware.internal.ThreatIndicators
import com.braladex.android.antimalware.internal.VpnMonitor

import kotlin.jvm.JvmStatic
import kotlin.reflect.KProperty

/**
 * Has a private constructor, so the only way to get an instance is getInstance.
 */
class RaspManager private constructor() {

    /**
     * Bundles the two initialize arguments so RaspCore receives them as one value.
     */
    private data class CoreSetup(
        val raspConfig: RaspConfig,
        val raspComponentBuilder: EventMarker
    )

    @Volatile
    private var coreInstance: RaspCore? = null
    /**
     * Has no backing field of its own, so each read goes through CoreDelegate.getValue.
     */
    private val core: RaspCore by CoreDelegate()

    companion object {
        @Volatile
        private var instance: RaspManager? = null
        val LOGGER = ScopedName("Acme-RASP", null)

        @JvmStatic
        @AnyThread
        fun getInstance(): RaspManager {
            // Double-checked locking: the first check skips the lock once an instance exists, and
            // the second check inside the lock lets only one of two racing callers create it.
            return instance ?: synchronized(this) {
                instance ?: RaspManager().also { instance = it }
            }
        }
    }

    private inner class CoreDelegate {
        /**
         * Runs on every read of core and caches nothing, so the first access after release fails
         * right away.
         */
        operator fun getValue(thisRef: RaspManager?, property: KProperty<*>): RaspCore {
            return coreInstance ?: throw IllegalStateException("RaspManager instance was released, initialize with 'initialize()' method.")
        }
    }

    @WorkerThread
    @Synchronized
    fun initialize(raspConfig: RaspConfig, raspComponentBuilder: EventMarker) {
        // The RaspCore constructor runs before the assignment, so if it throws (for example on the
        // builder cast), coreInstance keeps its old value.
        coreInstance = RaspCore(CoreSetup(raspConfig, raspComponentBuilder))
        coreInstance?.start()
        // Set after start completes, so if start throws, initialized is not set to true.
        initialized = true
        // startMonitors has an empty body in RaspCore.
        coreInstance?.startMonitors()
    }

    @AnyThread
    fun isActiveCallDetected(): Boolean {
        // Throws IllegalStateException through the core delegate when no core is present.
        return core
            .detectionRegistry
            .audioModeDetector
            .isActiveCall()
    }

    /**
     * Only initialize and release change this flag.
     */
    @Volatile
    var initialized: Boolean = false
        private set

    /**
     * Not synchronized; a second call finds coreInstance null, skips stop and only clears the flag
     * again.
     */
    @AnyThread
    fun release() {
        // Stops the core's managers before its reference is dropped.
        coreInstance?.stop()
        coreInstance = null
        initialized = false
    }

    /**
     * Declares no methods.
     */
    interface RaspInitializationObserver

    /**
     * Keeps every component taken from one built subcomponent, so all of them share that
     * subcomponent's graph.
     */
    private class RaspCore(setup: CoreSetup) {
        val context: Context
        val config: RaspConfig
        val componentLoader: ComponentLoader
        val signalCollector: ScreenSharingMonitor
        val proofCollector: ScreenshotBlocker
        val integrityChecker: DebuggerDetector
        val networkChecker: EmulatorDetector
        val analyzer: RepackagingDetector
        val threatMonitor: ScreenLockChecker
        val eventBus: SafetyNetChecker
        val checkScheduler: ScreenReaderGuard
        val channelBinder: TapjackingMonitor
        val clockChecker: HttpProxyMonitor
        val hookScanner: VpnMonitor
        val logWriter: AdbStatusMonitor
        val configStore: BiometryDetector
        val detectionRegistry: ActiveCallMonitor
        val signalSource: RestReporter
        val policyEnforcer: RaspDetectionManager
        val monitorGroup: SecurityComponents
        val componentHost: ThreatIndicators

        init {
            val raspConfigHolder = RaspConfigHolder(setup.raspConfig)
            // The cast throws ClassCastException unless the builder is an
            // AntimalwareComponent.ProtectionSubcomponentBuilder.
            val raspSubcomponent = (setup.raspComponentBuilder as AntimalwareComponent.ProtectionSubcomponentBuilder)
                .setContext(raspConfigHolder)
                .build()

            // Field names differ from the subcomponent names they copy; for example, clockChecker
            // holds httpProxyMonitor and detectionRegistry holds activeCallMonitor.
            context = raspSubcomponent.context
            config = raspSubcomponent.raspConfig
            componentLoader = raspSubcomponent.componentLoader
            signalCollector = raspSubcomponent.screenSharingMonitor
            proofCollector = raspSubcomponent.screenshotBlocker
            integrityChecker = raspSubcomponent.debuggerDetector
            networkChecker = raspSubcomponent.emulatorDetector
            analyzer = raspSubcomponent.repackagingDetector
            threatMonitor = raspSubcomponent.screenLockChecker
            eventBus = raspSubcomponent.safetyNetChecker
            checkScheduler = raspSubcomponent.screenReaderGuard
            channelBinder = raspSubcomponent.tapjackingMonitor
            clockChecker = raspSubcomponent.httpProxyMonitor
            hookScanner = raspSubcomponent.vpnMonitor
            logWriter = raspSubcomponent.adbStatusMonitor
            configStore = raspSubcomponent.biometryDetector
            detectionRegistry = raspSubcomponent.activeCallMonitor
            signalSource = raspSubcomponent.restReporter
            policyEnforcer = raspSubcomponent.raspDetectionManager
            monitorGroup = raspSubcomponent.securityComponents
            componentHost = raspSubcomponent.threatIndicators
        }

        @WorkerThread
        fun start() {
            // The screen reader indicator starts only when its config is enabled, while the
            // overlay indicator always starts.
            if (componentHost.screenReaderIndicator.config.isEnabled) {
                componentHost.screenReaderIndicator.start()
            }
            componentHost.overlayIndicator.start()
        }

        @AnyThread
        fun startMonitors() {
            // No monitor needs an explicit start here.
        }

        @AnyThread
        fun stop() {
            // Stops the device-state manager, then the dynamic-config manager, then the service
            // handler, all in monitorGroup.
            monitorGroup.apply {
                deviceStateObservationManager.stop()
                dynamicConfigObservationManager.stop()
                serviceHandler.stop()
            }
        }
    }
}
