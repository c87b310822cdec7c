/*
 * On each event, looks up the FeatureRegistry held by the owning EventHub and passes that
 * registry's feature flag to TimestampedFlag.dispatch. onEvent wraps this object in a one-element
 * array and hands it to the static dispatch, which does the work and always returns null.
 */
package com.jallelor.sdk.private_frames

import com.jallelor.sdk.abstract_.TimestampedFlag
import com.jallelor.sdk.state.FeatureRegistry
import com.jallelor.sdk.finally_.Listener

class HostRunnable internal constructor(private val host: EventHub) :
    Listener {

    override fun onEvent() {
        dispatch(arrayOf<Any?>(this), -56905804, 56905804, System.identityHashCode(this))
    }

    companion object {
        /**
         * The three Int arguments are never read here, and objArr[0] must be a HostRunnable or the
         * cast throws ClassCastException.
         */
        @JvmStatic
        public fun dispatch(
            objArr: Array<Any?>,
            i: Int,
            i2: Int,
            i3: Int
        ): Any? {
            val objArr2 = arrayOfNulls<Any>(1)
            val objArr3 = arrayOfNulls<Any>(1)
            val hostRunnable = objArr[0] as HostRunnable

            objArr3[0] = hostRunnable.host
            val synthetic2 =
                EventHub.resolve(objArr3, -763344226, 763344229, System.identityHashCode(objArr3[0])) as FeatureRegistry
            objArr2[0] = synthetic2.featureHolder().flag()
            TimestampedFlag.dispatch(objArr2, -666872661, 666872661, System.identityHashCode(objArr2[0]))
            return null
        }
    }
}
