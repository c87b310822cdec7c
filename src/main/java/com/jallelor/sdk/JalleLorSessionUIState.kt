/*
 * Pairs a session with a UI state as a value type. Equality and hashing consider both properties.
 * toString wraps the session and state between text pieces rebuilt by XOR chains, then closes with
 * a parenthesis.
 */
package com.jallelor.sdk

data class JalleLorSessionUIState(val session: JalleLorSession2, val state: JalleLorUIState) {

    /**
     * Two instances are equal only when both session and state are equal by their own equals,
     * checked in that order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is JalleLorSessionUIState) {
            return false
        }

        if (this.session != other.session) {
            return false
        }

        if (this.state != other.state) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Stays consistent with equals, since equal pairs give equal hashes. Example: a session
        // hash of 2 and a state hash of 5 give 2*31+5 = 67. A large product wraps on overflow,
        // which still yields a usable hash.
        return session.hashCode() * 31 + state.hashCode()
    }

    override fun toString(): String {
        // Prefix text, rebuilt one character at a time.
        val cs = CharArray(29)
        // Each later slot XORs an already set slot, so moving a statement earlier than the slot it
        // reads would pick up a zero char.
        cs[8] = (0x13b0 xor 0x13c3).toChar()
        cs[20] = (cs[8].code xor 0x5b).toChar()
        cs[23] = (cs[8].code xor 0).toChar()
        cs[12] = (cs[20].code xor 0x46).toChar()
        cs[24] = (cs[8].code xor 0).toChar()
        cs[3] = (cs[23].code xor 0x1c).toChar()
        cs[13] = (cs[24].code xor 0x26).toChar()
        cs[28] = (cs[12].code xor 0x53).toChar()
        cs[19] = (cs[20].code xor 0x4d).toChar()
        cs[15] = (cs[12].code xor 0x3d).toChar()
        cs[26] = (cs[3].code xor 0).toChar()
        cs[21] = (cs[3].code xor 0x1c).toChar()
        cs[9] = (cs[13].code xor 0x26).toChar()
        cs[6] = (cs[28].code xor 0x6e).toChar()
        cs[7] = (cs[23].code xor 0x16).toChar()
        cs[14] = (cs[15].code xor 0x1a).toChar()
        cs[10] = (cs[6].code xor 0x3a).toChar()
        cs[16] = (cs[9].code xor 7).toChar()
        cs[11] = (cs[14].code xor 0x26).toChar()
        cs[22] = (cs[28].code xor 0x58).toChar()
        cs[27] = (cs[19].code xor 0xb).toChar()
        cs[5] = (cs[24].code xor 5).toChar()
        cs[4] = (cs[21].code xor 0x1c).toChar()
        cs[25] = (cs[16].code xor 0x1d).toChar()
        cs[2] = (cs[28].code xor 0x4f).toChar()
        cs[17] = (cs[26].code xor 0xe).toChar()
        cs[1] = (cs[22].code xor 0x35).toChar()
        cs[18] = (cs[11].code xor 0x1b).toChar()
        cs[0] = (cs[26].code xor 0x26).toChar()
        val s = String(cs).intern()
        // The session is appended through its own toString.
        val builder = StringBuilder(s).append(session)

        // Separator text, rebuilt the same way.
        val cs1 = CharArray(8)
        // The separator follows the same chain rule: only this slot uses constants, and the rest
        // depend on earlier slots.
        cs1[5] = (0xffffd323.toInt() xor 0xffffd357.toInt()).toChar()
        cs1[2] = (cs1[5].code xor 7).toChar()
        cs1[6] = (cs1[5].code xor 0x11).toChar()
        cs1[0] = (cs1[5].code xor 0x58).toChar()
        cs1[1] = (cs1[0].code xor 0xc).toChar()
        cs1[4] = (cs1[0].code xor 0x4d).toChar()
        cs1[3] = (cs1[4].code xor 0x15).toChar()
        cs1[7] = (cs1[2].code xor 0x4e).toChar()
        // Final text order is prefix, session, separator, state, then a closing ')'.
        return builder.append(String(cs1).intern()).append(state).append(')').toString()
    }

}
