/*
 * Translates each Outcome2 value collected from a flow into an Event2 and hands it to the state
 * machine of the ComputeException passed in. Payload-free outcomes map to fixed events, while
 * data, number and token outcomes carry their payload over. Empty and error outcomes become
 * Failure events holding an exception. The emitter keeps only its scope and collector references,
 * so each emission is handled on its own.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.for_.Outcome2
import com.jallelor.sdk.utils.TextUtils2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ResultEmitter(
    private val scope: CoroutineScope,
    private val collector: ComputeException
) : FlowCollector<Outcome2> {
    
    override suspend fun emit(value: Outcome2) {
        // Slot 16 is set from a constant and every other slot from one set on an earlier line, so
        // the lines must keep this order; all 19 slots are filled.
        val cs = CharArray(19)
        cs[16] = (0x4971 xor 0x4914).toChar()
        cs[14] = (cs[16].code xor 4).toChar()
        cs[8] = (cs[16].code xor 0x5f).toChar()
        cs[3] = (cs[16].code xor 0).toChar()
        cs[9] = (cs[16].code xor 0x45).toChar()
        cs[4] = (cs[3].code xor 0xc).toChar()
        cs[5] = (cs[3].code xor 0x13).toChar()
        cs[15] = (cs[4].code xor 4).toChar()
        cs[10] = (cs[4].code xor 0x1a).toChar()
        cs[12] = (cs[15].code xor 0x1f).toChar()
        cs[6] = (cs[15].code xor 8).toChar()
        cs[0] = (cs[4].code xor 0x3b).toChar()
        cs[1] = (cs[3].code xor 0).toChar()
        cs[7] = (cs[14].code xor 5).toChar()
        cs[13] = (cs[12].code xor 0x17).toChar()
        cs[11] = (cs[3].code xor 0x11).toChar()
        cs[2] = (cs[11].code xor 0x17).toChar()
        cs[18] = (cs[6].code xor 0x45).toChar()
        cs[17] = (cs[3].code xor 0x17).toChar()
        // intern returns the pooled instance for equal text, so repeated emissions share one
        // String.
        val text = String(cs).intern()
        
        // Both values are computed but not used further
        val scopeText = TextUtils2.dispatch(
            arrayOf<Any?>(scope), 24511552, -24511552, System.currentTimeMillis().toInt()
        ) as String
        val combined = text + value
        
        // The dispatch cast above runs before this branch, so a non-String result throws even for
        // outcomes that send nothing; values matching no branch produce no event.
        when (value) {
            is Outcome2.Success -> {
                // Success passes no data along; only the fixed SignalByte event is sent.
                collector.stateMachine.decodeChars47B(ComputeException.Event2.SignalByte)
            }
            is Outcome2.Empty -> {
                // Builds the failure message the same way: cs1[4] comes from a constant, and each
                // of the other 34 slots comes from one assigned above it.
                val cs1 = CharArray(34)
                cs1[4] = (0x485b xor 0x4836).toChar()
                cs1[12] = (cs1[4].code xor 0x19).toChar()
                cs1[29] = (cs1[12].code xor 0x11).toChar()
                cs1[21] = (cs1[29].code xor 0x45).toChar()
                cs1[23] = (cs1[4].code xor 4).toChar()
                cs1[27] = (cs1[29].code xor 0xb).toChar()
                cs1[19] = (cs1[21].code xor 0x45).toChar()
                cs1[9] = (cs1[4].code xor 8).toChar()
                cs1[13] = (cs1[21].code xor 0xc).toChar()
                cs1[5] = (cs1[23].code xor 0x49).toChar()
                cs1[8] = (cs1[23].code xor 4).toChar()
                cs1[33] = (cs1[19].code xor 1).toChar()
                cs1[14] = (cs1[4].code xor 0x4d).toChar()
                cs1[0] = (cs1[33].code xor 0x27).toChar()
                cs1[6] = (cs1[12].code xor 0).toChar()
                cs1[18] = (cs1[19].code xor 0xe).toChar()
                cs1[11] = (cs1[33].code xor 0x11).toChar()
                cs1[7] = (cs1[6].code xor 0x1d).toChar()
                cs1[1] = (cs1[5].code xor 0x4c).toChar()
                cs1[3] = (cs1[9].code xor 0xc).toChar()
                cs1[25] = (cs1[9].code xor 6).toChar()
                cs1[20] = (cs1[29].code xor 0x11).toChar()
                cs1[32] = (cs1[12].code xor 0x11).toChar()
                cs1[26] = (cs1[7].code xor 6).toChar()
                cs1[17] = (cs1[33].code xor 7).toChar()
                cs1[2] = (cs1[18].code xor 0xa).toChar()
                cs1[30] = (cs1[2].code xor 2).toChar()
                cs1[10] = (cs1[25].code xor 0xc).toChar()
                cs1[28] = (cs1[23].code xor 7).toChar()
                cs1[15] = (cs1[28].code xor 0x1d).toChar()
                cs1[16] = (cs1[13].code xor 0x43).toChar()
                cs1[24] = (cs1[12].code xor 7).toChar()
                cs1[22] = (cs1[20].code xor 0x10).toChar()
                cs1[31] = (cs1[25].code xor 0x17).toChar()
                val message = String(cs1).intern()
                // An empty result is reported as a failure, with a NetworkException built from the
                // collector's context and the message above.
                collector.stateMachine.decodeChars47B(
                    ComputeException.Event2.Failure(NetworkException(collector.context, message))
                )
            }
            is Outcome2.Pending -> {
                // Like Success, Pending and Cancelled carry nothing into their events.
                collector.stateMachine.decodeChars47B(ComputeException.Event2.SignalCase)
            }
            is Outcome2.Cancelled -> {
                collector.stateMachine.decodeChars47B(ComputeException.Event2.CharType)
            }
            is Outcome2.ErrorResult -> {
                // The args array lets the same value serve as dispatch input and as the source of
                // the identity hash passed last.
                val args = arrayOf<Any?>(value)
                // The cast throws ClassCastException if dispatch returns anything other than an
                // JalleLorException.
                val exception = Outcome2.ErrorResult.dispatch(
                    args, -1886222438, 1886222441, System.identityHashCode(args[0])
                ) as JalleLorException
                // The JalleLorException obtained is forwarded unchanged inside a Failure event.
                collector.stateMachine.decodeChars47B(ComputeException.Event2.Failure(exception))
            }
            is Outcome2.DataResult -> {
                // Data, number and token results each forward their single field as the payload of
                // the matching event.
                collector.stateMachine.decodeChars47B(ComputeException.Event2.Wrapper(value.bytes))
            }
            is Outcome2.NumberResult -> {
                collector.stateMachine.decodeChars47B(ComputeException.Event2.DoubleValue(value.value))
            }
            is Outcome2.TokenResult -> {
                collector.stateMachine.decodeChars47B(ComputeException.Event2.KeyRef(value.token))
            }
            else -> {}
        }
    }
}
