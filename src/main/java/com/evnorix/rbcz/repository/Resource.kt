/*
 * Pairs an optional value with an integer status that marks it as success (1), error (-1) or
 * loading (0). Instances are normally made through the companion factories, and callers test the
 * state with isSuccess and isError. Equality and hashing cover both status and data, so two
 * results match only when both agree.
 */
package com.evnorix.rbcz.repository

import kotlin.jvm.JvmStatic

class Resource<T> {
    /**
     * The constructor accepts any Int, so status matches one of the companion constants only when
     * a factory builds the instance.
     */
    val status: Int
    val data: T?

    constructor(status: Int, data: T?) {
        this.status = status
        this.data = data
    }

    val isSuccess: Boolean
        get() = status == SUCCESS

    val isError: Boolean
        get() = status == ERROR

    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o !is Resource<*>) return false

        val resource = o

        if (status != resource.status) return false
        // The comparison uses ==, so two null data values count as equal.
        return if (data != resource.data) false else true
    }

    override fun hashCode(): Int {
        var result = status
        // A null data value contributes 0, so a success with null data hashes to 31 * 1 = 31.
        result = 31 * result + if (data != null) data.hashCode() else 0
        return result
    }

    override fun toString(): String {
        val status = this.status
        val data = this.data
        // Three fixed text pieces are built one character at a time in arrays and joined around
        // the status number and the data's text.
        val cs = CharArray(16)
        cs[3] = (0xffffb908 xor 0xffffb967).toInt().toChar()
        cs[13] = (cs[3].code xor 0x1a).toChar()
        cs[14] = (cs[13].code xor 6).toChar()
        cs[2] = (cs[3].code xor 0x1c).toChar()
        cs[7] = (cs[14].code xor 0x16).toChar()
        cs[10] = (cs[7].code xor 0x11).toChar()
        cs[4] = (cs[13].code xor 0).toChar()
        cs[5] = (cs[3].code xor 0x1d).toChar()
        cs[11] = (cs[5].code xor 0x13).toChar()
        cs[15] = (cs[13].code xor 0x48).toChar()
        cs[8] = (cs[3].code xor 0x47).toChar()
        cs[12] = (cs[15].code xor 0x49).toChar()
        cs[0] = (cs[10].code xor 0x26).toChar()
        cs[9] = (cs[15].code xor 0x4e).toChar()
        cs[1] = (cs[14].code xor 0x16).toChar()
        cs[6] = (cs[3].code xor 0xc).toChar()
        val s = String(cs).intern()
        val cs1 = CharArray(7)
        cs1[5] = (0x7471 xor 0x7410).toChar()
        cs1[1] = (cs1[5].code xor 0x41).toChar()
        cs1[3] = (cs1[1].code xor 0x41).toChar()
        cs1[6] = (cs1[5].code xor 0x5c).toChar()
        cs1[4] = (cs1[6].code xor 0x49).toChar()
        cs1[0] = (cs1[4].code xor 0x58).toChar()
        cs1[2] = (cs1[6].code xor 0x59).toChar()
        val s1 = String(cs1).intern()
        // A null data value yields the text null here rather than throwing.
        val s2 = data.toString()
        val cs2 = charArrayOf((0xffffff7a xor 0xffffff53).toInt().toChar())
        return s + status + s1 + s2 + String(cs2).intern()
    }

    companion object {
        private const val SUCCESS: Int = 1
        private const val ERROR: Int = -1
        private const val LOADING: Int = 0

        @JvmStatic
        fun <T> success(data: T): Resource<T> {
            return Resource<T>(SUCCESS, data)
        }

        @JvmStatic
        fun <T> error(data: T? = null): Resource<T> {
            return Resource<T>(ERROR, data)
        }

        @JvmStatic
        fun <T> loading(data: T? = null): Resource<T> {
            return Resource<T>(LOADING, data)
        }
    }
}
