/*
 * Forwards failure outcomes from a flow of Outcome4 values to the state machine held by the given
 * ComputeException, wrapping each failure's exception in an Event2.Failure event. Every other
 * outcome is collected without producing an event.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.for_.Outcome4
import com.jallelor.sdk.utils.TextUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorEmitter(
    private val scope: CoroutineScope,
    private val collector: ComputeException
) : FlowCollector<Outcome4> {
    
    override suspend fun emit(value: Outcome4) {
        // Both values are computed but not used further
        val scopeText = TextUtils2.dispatch(
            arrayOf<Any?>(scope), 24511552, -24511552, System.currentTimeMillis().toInt()
        ) as String
        // Each slot is XORed either from a constant or from a slot set on an earlier line, so
        // reordering these lines changes the result; all 17 slots get filled.
        val cs = CharArray(17)
        cs[8] = (0xffffbed4 xor 0xffffbeee).toInt().toChar()
        cs[10] = (cs[8].code xor 0x59).toChar()
        cs[5] = (cs[8].code xor 0x4c).toChar()
        cs[6] = (cs[5].code xor 0x13).toChar()
        cs[3] = (cs[5].code xor 0x13).toChar()
        cs[15] = (cs[10].code xor 2).toChar()
        cs[12] = (cs[8].code xor 0x57).toChar()
        cs[16] = (cs[10].code xor 0x43).toChar()
        cs[11] = (cs[3].code xor 4).toChar()
        cs[4] = (cs[6].code xor 0xc).toChar()
        cs[7] = (cs[8].code xor 0x5e).toChar()
        cs[0] = (cs[3].code xor 0x37).toChar()
        cs[2] = (cs[11].code xor 2).toChar()
        cs[13] = (cs[11].code xor 4).toChar()
        cs[9] = (cs[15].code xor 0x41).toChar()
        cs[14] = (cs[12].code xor 0x1f).toChar()
        cs[1] = (cs[5].code xor 0x13).toChar()
        val combined = String(cs).intern() + value
        
        // The cast to String above runs first, so a failing cast throws before any event is sent.
        when (value) {
            is Outcome4.Failure -> {
                collector.stateMachine.decodeChars47B(ComputeException.Event2.Failure(value.exception))
            }
            else -> {}
        }
    }
}
