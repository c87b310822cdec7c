/*
 * Implements a session holding a token, a state, a per-instance random UUID and an active flag,
 * with every accessor and cancel sent through a static dispatch that picks a private
 * implementation. The implementations share two companion counters across all instances. Each call
 * reads one counter, stores updated values and throws when a parity check fails, so results depend
 * on earlier calls. Construction reads the state through the same path and passes a new
 * JalleLorSessionState to a on the flow obtained from SessionStore.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.JalleLorSession2
import com.jallelor.sdk.JalleLorSessionState
import com.jallelor.sdk.JalleLorState
import com.jallelor.sdk.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

class CameraInfo2(private val token: String, private val state: JalleLorState) : JalleLorSession2 {
    companion object {
        // Control-flow counters; their parity decides whether a call throws deliberately.
        private var IncompatibleClassChangeError = 1
        private var NoSuchMethodError = 0

        // Routes a call to its implementation by a value computed from the two keys and the identity hash.
        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, mask: Int, identityHashCode: Int): Any? {
            val notMask = mask.inv()
            val notIdentity = identityHashCode.inv()
            // The terms cancel to code + mask for any identityHashCode: the keys of getUuid sum to
            // 1, isActive to 2, getToken to 3, getState to 4 and cancel to 0, which takes the else
            // branch.
            val branch = code * 934 + mask * -932 + ((code.inv() or notIdentity).inv() or notMask) * -933 +
                ((notIdentity or notMask).inv() or (notMask or code).inv()) * 933 + (code or mask).inv() * 933
            return when (branch) {
                1 -> uuidOf(args)
                2 -> activeOf(args)
                3 -> tokenOf(args)
                4 -> stateOf(args)
                else -> cancelOf(args)
            }
        }

        private fun uuidOf(args: Array<Any?>): Any {
            val self = args[0] as CameraInfo2
            val current = NoSuchMethodError
            // next reduces to NoSuchMethodError + 97 and last adds 25, so the UUID is returned
            // only when NoSuchMethodError is even; from 0, last is 122.
            val next = ((current or 0x61) shl 1) - (-((current.inv() and 0x61) or (current and 0x61.inv()))).inv() - 1
            val reduced = next % 128
            IncompatibleClassChangeError = reduced
            val parity = next % 2
            val uuid = self.uuid
            val last = (reduced xor 0x19) + ((reduced and 0x19) shl 1)
            NoSuchMethodError = last % 128
            if (last % 2 != 0) {
                throw NullPointerException()
            }
            return uuid
        }

        private fun cancelOf(args: Array<Any?>): Any? {
            args[0] as CameraInfo2
            val current = IncompatibleClassChangeError
            val common = current and 9
            val distinct = (current or 9) and common.inv()
            val carry = common shl 1
            // distinct is the XOR and carry the shifted AND, so next is
            // IncompatibleClassChangeError + 9; from the initial 1 it is 10 and null is returned.
            val next = (distinct and carry) + (distinct or carry)
            NoSuchMethodError = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun activeOf(args: Array<Any?>): Any {
            val self = args[0] as CameraInfo2
            val current = NoSuchMethodError
            val doubled = (current or 0x43) shl 1
            val negated = -(current xor 0x43)
            // next is NoSuchMethodError + 67, so the flag comes back only when that counter is
            // even; from 0, next is 67 and NoSuchMethodError then becomes 142 % 128 = 14.
            val next = (doubled xor negated) + ((negated and doubled) shl 1)
            var reduced = next % 128
            IncompatibleClassChangeError = reduced
            val odd = if (next % 2 != 0) 1 else 0
            val active = self.active
            if (odd != 1) {
                throw NullPointerException()
            }
            reduced += 75
            NoSuchMethodError = reduced % 128
            val parity = reduced % 2
            return active
        }

        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        private fun stateOf(args: Array<Any?>): Any {
            val self = args[0] as CameraInfo2
            val current = NoSuchMethodError
            val next = ((current or 0x3f) shl 1) - (current xor 0x3f)
            val reduced = next % 128
            IncompatibleClassChangeError = reduced
            val parity = next % 2
            val state = self.state
            val shifted = reduced + 104
            // last reduces to reduced + 103. When it is odd, which follows from an odd
            // NoSuchMethodError, the integer division by zero throws ArithmeticException. From 0,
            // last is 166 and the counter becomes 38.
            val last = shifted.inv() + ((shifted and 0.inv()) shl 1)
            NoSuchMethodError = last % 128
            if (last % 2 != 0) {
                val crash = 22 / 0
            }
            return state
        }

        private fun tokenOf(args: Array<Any?>): Any {
            val self = args[0] as CameraInfo2
            val current = NoSuchMethodError
            val first = ((current or 0x68) shl 1) - (current xor 0x68)
            // second is one less than first, which is NoSuchMethodError + 104, and last adds 29,
            // so the token is returned only for an even NoSuchMethodError, e.g. 0 gives 132.
            val second = ((first or -1) shl 1) - first.inv()
            val reduced = second % 128
            IncompatibleClassChangeError = reduced
            val parity = second % 2
            val token = self.token
            val masked = reduced and 0x1d
            val last = masked - ((reduced xor 0x1d) or masked).inv() - 1
            NoSuchMethodError = last % 128
            if (last % 2 != 0) {
                throw NullPointerException()
            }
            return token
        }
    }

    private var active = false
    /**
     * Returned by getUuid and never replaced after construction.
     */
    private val uuid: UUID = UUID.randomUUID()

    /**
     * uuid and active are declared above this block, so they are already set when it passes this
     * out in a new JalleLorSessionState. The state comes from the same keys as getState.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        (SessionStore.dispatch(arrayOf(), 1506040684, -1506040677, System.currentTimeMillis().toInt()) as MutableStateFlow<JalleLorSessionState>)
            .a(JalleLorSessionState(this, dispatch(arrayOf<Any?>(this), 941191685, -941191681, System.identityHashCode(this)) as JalleLorState))
    }

    override fun getUuid(): UUID = dispatch(arrayOf<Any?>(this), 1179963704, -1179963703, System.identityHashCode(this)) as UUID
    override fun getToken(): String = dispatch(arrayOf<Any?>(this), -867678574, 867678577, System.identityHashCode(this)) as String
    override fun getState(): JalleLorState = dispatch(arrayOf<Any?>(this), 941191685, -941191681, System.identityHashCode(this)) as JalleLorState
    override fun isActive(): Boolean = dispatch(arrayOf<Any?>(this), 191218582, -191218580, System.identityHashCode(this)) as Boolean
    override fun cancel() {
        dispatch(arrayOf<Any?>(this), -1760134761, 1760134761, System.identityHashCode(this))
    }
}
