/*
 * Holds the camera preview's flows, handed in through the constructor, on a coroutine scope built
 * from the given dispatcher. Subclasses override the empty lifecycle hooks, and emitRequests
 * pushes camera requests onto the obj flow without suspending.
 */
package com.jallelor.sdk.bus

import android.graphics.SurfaceTexture
import android.util.Size
import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.constant.ClientSettings.DisplayMode
import com.jallelor.sdk.events.CameraEvent
import com.jallelor.sdk.events.CameraRequest
import com.jallelor.sdk.events.DeviceControlString
import com.jallelor.sdk.tracking.ErrorTracker
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The four parameters without val are copied by the init block under other names: close to none,
 * key to main, bits to tuples, bool to value2.
 */
internal abstract class CameraPreviewScope(
    close: DisplayMode,
    open val intEvents: MutableSharedFlow<Int?>,
    open val label: MutableSharedFlow<SurfaceTexture>,
    key: ErrorTracker,
    open val widths: MutableStateFlow<Size?>,
    open val zero: MutableStateFlow<Int>,
    bits: MutableStateFlow<Orientation?>,
    bool: MutableStateFlow<Orientation?>,
    open val value1: StateFlow<Size?>,
    open val settings: StateFlow<CameraSettings>,
    open val obj: MutableSharedFlow<DeviceControlString?>,
    open val pos: MutableSharedFlow<CameraEvent>,
    open val missing: StateFlow<String>,
    dispatchers: CoroutineDispatcher
) : BaseCoroutineScope(dispatchers) {
    open val none: DisplayMode
    open val checks: Boolean = true
    open val main: ErrorTracker
    open val tuples: MutableStateFlow<Orientation?>
    open val value2: MutableStateFlow<Orientation?>

    /**
     * Starts false; nothing in this class reads or changes it.
     */
    var active = false

    init {
        this.none = close
        this.main = key
        this.tuples = bits
        this.value2 = bool
    }

    /**
     * Each hook below is empty here, so a subclass that does not override one gets no behaviour
     * from it.
     */
    open fun onIdle() {
        // Subclasses that need this can provide implementation
    }

    open fun touch() {
        // Subclasses that need this can provide implementation
    }

    open fun onRelease() {
        // Subclasses that need this can provide implementation
    }

    /**
     * Does not call super, so the base scope's finish runs only if a subclass calls it.
     */
    override fun finish() {
        // Subclasses that need this can provide implementation
    }

    /** Publishes the given requests as a single list event. */
    fun emitRequests(vararg requests: CameraRequest) {
        // tryEmit never suspends and its result is ignored, so a value the flow cannot take at
        // once is dropped; two requests become one two-element PackageList.
        this.obj.tryEmit(DeviceControlString.PackageList(requests.toList()))
    }

    companion object {
        /**
         * JvmStatic lets Java call pairOf directly on the class.
         */
        @JvmStatic
        fun pairOf(first: Int, second: Int?): Pair<Int, Int?> = Pair(first, second)
    }
}
