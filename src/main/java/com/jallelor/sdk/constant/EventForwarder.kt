/*
 * Turns session callbacks into Outcome2 values emitted through a Report, and passes recording
 * callbacks on to an owner's event flow. Each SessionListener override in EventForwarder packs
 * itself and its argument into an array and calls the static dispatch with a pair of keys.
 * Dispatch picks a handler from those keys, and the handler casts the array entries back and emits
 * one outcome on that instance's report. Most handlers also read and rewrite two counters held in
 * the companion object, so their values carry over between calls and between instances.
 * RecordingEventForwarder hands each Recording through a short chain of calls to its owner.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.core.CaptureResultHolder
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.device.ClientConfig
import com.jallelor.sdk.for_.Outcome2
import com.jallelor.sdk.nativebridge.SessionController
import com.jallelor.sdk.config2.EventListener
import com.jallelor.sdk.for_.Payload

/**
 * Holds only the Report that every handler emits into; the handlers reach it through args[0],
 * which each override sets to this.
 */
class EventForwarder(private val report: Report) : SessionController.SessionListener {

    companion object {
        /**
         * Shared by every EventForwarder because it lives in the companion. It starts at 1 and is
         * rewritten modulo 128 by several handlers, and its parity then picks the branch they
         * take.
         */
        private var pendingState = 1
        /**
         * Second shared counter, starting at 0. Each handler except the error branch reads one of
         * the two counters and stores a value derived from it in the other.
         */
        private var switchSlot = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, baseKey: Int, offsetKey: Int, identity: Int): Any? {
            var result: Any? = null
            // The two keys of each caller add up to the number of its handler
            when (baseKey * 236 + offsetKey * 471 + ((identity.inv() or baseKey.inv()).inv() or offsetKey) * (-235) + ((baseKey.inv() or identity).inv() or offsetKey) * (-470) + ((baseKey or offsetKey.inv()).inv() or (offsetKey or baseKey.inv() or identity).inv()) * 235) {
                1 -> result = sendElseEvent(args)
                2 -> result = sendCaseEvent(args)
                3 -> {
                    val f: EventForwarder = args[0] as EventForwarder
                    // Progress arrives boxed; reading it through Number rather than Double keeps
                    // the cast valid for any numeric box.
                    val progress = (args[1] as Number).toDouble()
                    Report.emitEvent(f.report, Outcome2.NumberResult(progress))
                    val cur = switchSlot
                    // The shift-plus-xor form adds cur and 113, so a switchSlot of 0 gives
                    // pendingState 113.
                    pendingState = (((cur and 113) shl 1) + (cur xor 113)) % 128
                    val bb = pendingState % 2
                }
                4 -> result = sendDoEvent(args)
                5 -> result = sendTryEvent(args)
                6 -> result = sendIfEvent(args)
                7 -> result = sendNewEvent(args)
                8 -> {
                    val f: EventForwarder = args[0] as EventForwarder
                    val error = args[1] as JalleLorException
                    // An error already recorded in the report wins over the one just passed; the
                    // passed exception is used only when getError returns null.
                    val errorFromReport = Report.getError(f.report)
                    Report.emitEvent(f.report, Outcome2.ErrorResult2(errorFromReport ?: error))
                }
                else -> result = sendForEvent(args)
            }
            return result
        }

        /**
         * Reached for a key sum of 0 or any sum outside 1 to 8, which from the overrides below
         * means onConnected; Success is emitted first on either flow.
         */
        private fun sendForEvent(args: Array<Any?>): Any? {
            val f: EventForwarder = args[0] as EventForwarder
            val cur = switchSlot
            // (cur and 107) + (cur or 107) equals cur + 107, so from the starting switchSlot of 0
            // pendingState becomes 107, which is odd and keeps flow at 3.
            pendingState = ((cur and 107) + (cur or 107)) % 128
            var flow = 3
            if (pendingState.toInt() % 2 == 0) flow = 78
            when (flow.toInt()) {
                3 -> Report.emitEvent(f.report, Outcome2.Success)
                78 -> {
                    Report.emitEvent(f.report, Outcome2.Success)
                    (78 / 0)
                }
                else -> {}
            }
            return null
        }

        /**
         * Emits Start, then sets switchSlot to (pendingState + 99) % 128 and picks the branch from
         * its parity; pendingState 1 gives 100, which is even and returns null.
         */
        private fun sendDoEvent(args: Array<Any?>): Any? {
            val f: EventForwarder = args[0] as EventForwarder
            switchSlot = (pendingState + 23) % 128
            val bb = switchSlot % 2
            Report.emitEvent(f.report, Outcome2.Start)
            val cur = pendingState
            switchSlot = (cur + 99) % 128
            var flow = 2
            if (switchSlot % 2 != 0) flow = 17
            when (flow.toInt()) {
                2 -> return null
                17 -> throw NullPointerException()
                else -> return null
            }
        }

        /**
         * Emits Pending on either side of the parity test, then sets switchSlot to (pendingState +
         * 83) % 128 on the path that returns.
         */
        private fun sendIfEvent(args: Array<Any?>): Any? {
            val f: EventForwarder = args[0] as EventForwarder
            val cur = pendingState
            // Simplifies to (cur + 71) % 128; with pendingState at 1 that is 72, which is even, so
            // the first branch is taken.
            switchSlot = ((((cur or 71) and (cur and 71).inv()) - (((cur and 71) shl 1).inv())) - 1) % 128
            if (switchSlot.toInt() % 2 != 1) {
                Report.emitEvent(f.report, Outcome2.Pending)
            } else {
                Report.emitEvent(f.report, Outcome2.Pending)
                (73 / 0)
            }
            val cur2 = pendingState
            switchSlot = ((cur2 + 84 - 0 - 1) % 128)
            val bb = switchSlot % 2
            return null
        }

        /**
         * Wraps the CaptureResultHolder from onSessionReady in DataResult before touching the
         * counters, so the event goes out on either branch.
         */
        private fun sendCaseEvent(args: Array<Any?>): Any? {
            val f: EventForwarder = args[0] as EventForwarder
            val holder = args[1] as CaptureResultHolder
            Report.emitEvent(f.report, Outcome2.DataResult(holder))
            val cur = pendingState
            // (cur xor 67) plus twice (cur and 67) is cur + 67, so pendingState 1 gives 68, which
            // is even, and flow stays 67.
            switchSlot = (((cur or 67) and (cur and 67).inv()) + ((cur and 67) shl 1)) % 128
            var flow = 67
            if (switchSlot % 2 != 0) flow = 74
            when (flow.toInt()) {
                74 -> throw NullPointerException()
                67 -> return null
                else -> return null
            }
        }

        /**
         * Emits TokenResult with the ClientConfig from onFrameEvent and then applies the same
         * config to the report, in that order, before updating pendingState.
         */
        private fun sendTryEvent(args: Array<Any?>): Any? {
            val f: EventForwarder = args[0] as EventForwarder
            val tokenResult = args[1] as ClientConfig
            Report.emitEvent(f.report, Outcome2.TokenResult(tokenResult))
            Report.applyClientConfig(f.report, tokenResult)
            // Works out to (switchSlot + 5) % 128; from a switchSlot of 0 this is 5, which is odd,
            // so flow stays 1.
            pendingState = (((switchSlot + 6) - 1) % 128)
            var flow = 1
            if (pendingState % 2 == 0) flow = 72
            when (flow.toInt()) {
                72 -> throw NullPointerException()
                else -> {}
            }
            return null
        }

        /**
         * Reached from both onCancelled and onFailed, since each of their key pairs sums to 1, so
         * both callbacks emit Cancelled.
         */
        private fun sendElseEvent(args: Array<Any?>): Any? {
            val f: EventForwarder = args[0] as EventForwarder
            // Scrambled values derived from the identity hash; the results are not used
            val hash = System.identityHashCode(f)
            val mix1 = hash and 0
            val mix2 = (hash and 0.inv()).inv() and (hash or -1) and 0.inv()
            val mix3 = (mix1 and mix2) or (mix1 xor mix2)
            val mix4 = 0xf7fef77f.toInt() and mix3
            val mix5 = (0xf7fef77f.toInt() or mix3) and mix4.inv()
            val mix6 = 0x4bed9c8e xor hash
            val notHash = hash.inv()
            val mix8 = 0x4bed9c8e and hash
            val mix9 = (mix8 and mix6) or (mix6 xor mix8)
            val mix10 = mix9 and 0.inv()
            val mix11 = (((mix5 and mix4) or (mix5 xor mix4)).inv() or ((mix9.inv() or mix10) and ((mix10 and 0.inv()).inv() and (mix10 or -1)))) * 520
            val mix13 = ((0xdbf6d5d7.toInt() or mix11) shl 1) - (mix11 xor 0xdbf6d5d7.toInt())
            val mix14 = 0xb4126371.toInt() xor notHash
            val mix15 = 0xb4126371.toInt() and notHash
            val mix16 = (mix15 and mix14) or (mix14 xor mix15)
            val mix17 = mix16 and 0.inv()
            val mix18 = (mix16.inv() or mix17) and ((mix17 and 0.inv()).inv() and (mix17 or -1))
            val mix19 = 0x180149e1 or hash
            val mix20 = mix19 and 0.inv()
            val mix21 = (mix19.inv() or mix20) and ((mix20 and 0) or (mix20.inv() and 0.inv()))
            val mix22 = ((mix18 and mix21) or (mix18 xor mix21)) * -1040
            val mix23 = mix13 xor mix22
            val mix24 = -(-((mix22 and mix13) shl 1))
            val mix25 = (mix23 xor mix24) + ((mix24 and mix23) shl 1)
            val mix26 = 0xe7feb61e.toInt() and mix3
            val mix27 = (mix3 or 0xe7feb61e.toInt()) and mix26.inv()
            val mix28 = (mix27 and mix26) or (mix27 xor mix26)
            val mix29 = (mix28.inv() and 0.inv()) or (mix28 and 0)
            val mix30 = (0xbc136bf1.toInt() and mix29) or (mix29.inv() and 0x43ec940e)
            val mix31 = mix29 and 0x43ec940e
            val mix32 = (mix31 and mix30) or (mix30 xor mix31)
            val mix33 = (hash and 0x180149e1) or (0x180149e1 xor hash)
            val mix34 = mix33 and 0
            val mix35 = mix33.inv() and 0.inv()
            val mix36 = (mix35 and mix34) or (mix34 xor mix35)
            val mix37 = ((mix36 and mix32) or ((mix36.inv() and mix32) or (mix32.inv() and mix36))) * 520
            val mix38 = mix25 and mix37
            val mix39 = mix38 + ((mix37 xor mix25) or mix38)
            val hashAgain = System.identityHashCode(f)
            val mix40 = hashAgain and 0
            val mix41 = (hashAgain and 0.inv()).inv() and (hashAgain or -1) and 0.inv()
            val mix42 = (mix40 and mix41) or (mix40 xor mix41)
            val mix43 = (mix42 and 0x601f444e) or (0x601f444e xor mix42)
            val mix44 = ((((mix43.inv() and 0.inv()) or (mix43 and 0)) and 0.inv()) or (mix43 and 0))
            val mix45 = 0x7201210 xor mix44
            val mix46 = mix44 and 0x7201210
            val mix47 = (mix46 and mix45) or (mix45 xor mix46)
            val notHashAgain = hashAgain.inv()
            val mix49 = ((0x1040c.inv() and notHashAgain) or (hashAgain and 0x1040c) or (0x1040c.inv() and hashAgain)).inv()
            val mix50 = 162584823 - (-(-(((mix47 and mix49) or (mix47 xor mix49)) * -252))).inv()
            val mix51 = mix50.inv() + ((mix50 and 0.inv()) shl 1)
            val mix52 = ((mix51 or 0xfffccd) shl 1) - (mix51 xor 0xfffccd)
            val mix53 = ((mix52 or -1) shl 1) - mix52.inv()
            val mix54 = 0x601f444e and notHashAgain
            val mix55 = (0x601f444e or notHashAgain) and mix54.inv()
            val mix56 = (mix55 and mix54) or (mix55 xor mix54)
            val mix57 = mix56 and 0x673e5252
            val mix58 = (mix56 or 0x673e5252) and mix57.inv()
            val mix59 = (mix58 and mix57) or (mix58 xor mix57)
            val mix60 = mix59 and 0
            val mix61 = ((mix59.inv() and 0.inv()) or mix60) and 0.inv()
            val mix62 = (mix61 and mix60) or (mix60 xor mix61)
            val mix63 = (hashAgain and 0x1040c.inv()) or ((notHashAgain and 0x1040c.inv()) or (hashAgain and 0x1040c))
            val mix64 = mix63 and 0.inv()
            val mix65 = (mix63.inv() or mix64) and ((mix64 and 0) or (mix64.inv() and 0.inv()))
            val mix66 = mix62 and mix65
            val mix67 = (mix65 or mix62) and mix66.inv()
            val mix68 = -(-(((mix67 and mix66) or (mix67 xor mix66)) * 252))
            val mix69 = (mix53 or mix68) shl 1
            val mix70 = -((mix68 and mix53.inv()) or (mix68.inv() and mix53))
            val mix71 = (mix69 xor mix70) + ((mix70 and mix69) shl 1)
            Report.emitEvent(f.report, Outcome2.Cancelled)
            val cur = pendingState
            // sum is cur + 92 and next reduces to sum - 1, so pendingState 1 gives next 92, which
            // is even, and the method returns early.
            val sum = (cur and 92) + (cur or 92)
            val next = ((sum or -1) shl 1) - sum.inv()
            switchSlot = next % 128
            if (next % 2 == 0) {
                return null
            }
            (78 / 0)
            return null
        }

        /**
         * Reached from onStopped, whose keys sum to 7; Empty is emitted whichever flow is chosen.
         */
        private fun sendNewEvent(args: Array<Any?>): Any? {
            val f: EventForwarder = args[0] as EventForwarder
            // (pendingState xor 77) plus twice (pendingState and 77) is pendingState + 77;
            // pendingState 1 gives 78, which is even and selects flow 34.
            switchSlot = ((((pendingState and 77.inv()) or (pendingState.inv() and 77)) + ((pendingState and 77) shl 1)) % 128)
            var flow = 1
            if (switchSlot % 2 == 0) flow = 34
            when (flow) {
                34 -> Report.emitEvent(f.report, Outcome2.Empty)
                1 -> {
                    Report.emitEvent(f.report, Outcome2.Empty)
                    throw NullPointerException()
                }
            }
            return null
        }
    }
    /**
     * Key pairs sum to 2 here, 3 for progress, 1 for cancelled and failed, 7 for stopped, 0 for
     * connected, 6 for connecting, 8 for error and 5 for frame events. The array order matches
     * what the chosen branch casts.
     */
    override fun onSessionReady(holder: CaptureResultHolder) { dispatch(arrayOf<Any?>(this, holder), 462357451, -462357449, System.identityHashCode(this)) }
    override fun onProgressChanged(progress: Double) { dispatch(arrayOf<Any?>(this, progress), 619984081, -619984078, System.identityHashCode(this)) }
    override fun onCancelled() { dispatch(arrayOf<Any?>(this), -1424693698, 1424693699, System.identityHashCode(this)) }
    override fun onStopped() { dispatch(arrayOf<Any?>(this), -1288295511, 1288295518, System.identityHashCode(this)) }
    override fun onFailed() { dispatch(arrayOf<Any?>(this), 1370071990, -1370071989, System.identityHashCode(this)) }
    override fun onConnected() { dispatch(arrayOf<Any?>(this), -1328584496, 1328584496, System.identityHashCode(this)) }
    override fun onConnecting() { dispatch(arrayOf<Any?>(this), 265358177, -265358171, System.identityHashCode(this)) }
    override fun onError(e: JalleLorException) { dispatch(arrayOf<Any?>(this, e), 1062545499, -1062545491, System.identityHashCode(this)) }
    override fun onFrameEvent(config: ClientConfig) { dispatch(arrayOf<Any?>(this, config), -1958501495, 1958501500, System.identityHashCode(this)) }
}

/**
 * Acts as a function from Recording to Unit, so it can be passed wherever such a callback is
 * expected; every path ends in forwardEvent.
 */
internal class RecordingEventForwarder(
    private val owner: Event2,
) : (EventListener.Recording) -> Unit {

    /**
     * invoke, onEvent and handleEvent only delegate, so calling the object or calling onEvent
     * directly has the same effect.
     */
    override fun invoke(recording: EventListener.Recording) {
        onEvent(recording)
    }

    fun onEvent(recording: EventListener.Recording) {
        handleEvent(recording)
    }

    private fun handleEvent(recording: EventListener.Recording) {
        forwardEvent(recording)
    }

    private fun forwardEvent(recording: EventListener.Recording) {
        // Each recording is wrapped in Payload.WhileWrapper before it goes to the owner's
        // eventFlow; nothing else happens to it on the way.
        owner.eventFlow.a(Payload.WhileWrapper(recording))
    }
}
