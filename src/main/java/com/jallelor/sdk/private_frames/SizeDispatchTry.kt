/*
 * Forwards each level set on this listener to the Counter reached through the owning EventHub's
 * FeatureRegistry. setLevel boxes itself and the level into an array for the static dispatch.
 * dispatch resolves the registry, reads its recorder's counter holder through ValueHolder.dispatch
 * and, when a Counter comes back, passes the level on.
 */
package com.jallelor.sdk.private_frames

import com.jallelor.sdk.abstract_.Counter
import com.jallelor.sdk.abstract_.ValueHolder
import com.jallelor.sdk.state.FeatureRegistry
import com.jallelor.sdk.finally_.LevelListener

class SizeDispatchTry internal constructor(private val host: EventHub) :
    LevelListener {

    public override fun setLevel(i: Int) {
        dispatch(arrayOf<Any?>(this, i), -193914523, 193914523, i)
    }

    companion object {
        @JvmStatic
        public fun dispatch(
            objArr: Array<Any?>,
            i: Int,
            i2: Int,
            i3: Int
        ): Any? {
            val objArr2 = arrayOfNulls<Any>(1)
            val objArr3 = arrayOfNulls<Any>(1)
            val sizeDispatchTry = objArr[0] as SizeDispatchTry
            // objArr[1] is accepted as any Number and narrowed with toInt, but setLevel always
            // boxes an Int here.
            val intValue = (objArr[1] as Number).toInt()

            objArr3[0] = sizeDispatchTry.host
            val synthetic2 =
                EventHub.resolve(objArr3, -763344226, 763344229, System.identityHashCode(objArr3[0])) as FeatureRegistry
            objArr2[0] = synthetic2.recorderHolder().counterHolder()
            val counter =
                ValueHolder.dispatch(objArr2, 1006429510, -1006429509, System.identityHashCode(objArr2[0])) as Counter?
            counter?.let {
                Counter.dispatch(arrayOf<Any?>(counter, intValue), 1601089981, -1601089980, intValue)
            }
            return null
        }
    }
}
