/*
 * Declares the internal contract for a call's on-screen surface: placing it within edge
 * coordinates, showing or hiding it, displaying a message, clearing it and attaching a
 * CallPublisher. Bounds are carried by two value types under the sealed ContainerBounds, Publisher
 * and SubContainer. Each has hand-written float equality, a matching hash and a text form whose
 * fixed pieces are assembled from character arithmetic at runtime. The companion holds a mutable
 * label string built the same way when the companion is first initialised. The interface itself
 * enforces no order between its calls.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.call.model.CallPublisher
import io.reactivex.rxjava3.core.Completable

internal interface CallUiApi {
    /**
     * Edges come as floats in left, top, right, bottom order. The Completable lets the caller
     * subscribe to learn when the update finishes or fails, rather than getting a value back.
     */
    fun updateBounds(left: Float, top: Float, right: Float, bottom: Float): Completable
    fun setVisible(visible: Boolean)
    fun showMessage(message: String)
    fun clear()
    fun setPublisher(publisher: CallPublisher)

    /**
     * Being sealed, it can only be implemented from within this module and package. A when over it
     * can therefore be exhaustive across Publisher and SubContainer.
     */
    sealed interface ContainerBounds {
        // A plain class rather than a data class, so equality, hashing and text form are written
        // out below. Keep them in step if an edge field is added.
        class Publisher(val left: Float, val top: Float, val right: Float, val bottom: Float) :
            ContainerBounds {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Publisher) return false

                // Float.compareTo uses total ordering, unlike IEEE ==. NaN equals NaN here, and
                // 0.0f differs from -0.0f. This matches Float.hashCode, which also separates the
                // two zeros, so equal objects always hash alike.
                if (left.compareTo(other.left) != 0) return false
                if (top.compareTo(other.top) != 0) return false
                if (right.compareTo(other.right) != 0) return false
                if (bottom.compareTo(other.bottom) != 0) return false

                return true
            }

            override fun hashCode(): Int {
                // Folds the edges in the same order equals compares them, multiplying by 31 at
                // each step. Int overflow simply wraps, which is harmless for a hash.
                var result = left.hashCode()
                result = 31 * result + top.hashCode()
                result = 31 * result + right.hashCode()
                result = 31 * result + bottom.hashCode()
                return result
            }

            override fun toString(): String {
                // Each fixed fragment is produced by XOR-ing a seed constant and then deriving the
                // remaining characters from ones already set. Slots are filled out of order, so
                // every index must be written before the String is built.
                val cs = CharArray(12)
                cs[1] = (0xffffa631 xor 0xffffa644).toInt().toChar()
                cs[10] = (cs[1].code xor 0xd).toChar()
                cs[0] = (cs[1].code xor 0x25).toChar()
                cs[5] = (cs[1].code xor 6).toChar()
                cs[8] = (cs[0].code xor 0x22).toChar()
                cs[11] = (cs[10].code xor 0x45).toChar()
                cs[6] = (cs[1].code xor 0x1d).toChar()
                cs[2] = (cs[6].code xor 0xa).toChar()
                cs[4] = (cs[11].code xor 0x54).toChar()
                cs[3] = (cs[2].code xor 0xe).toChar()
                cs[9] = (cs[1].code xor 0x5d).toChar()
                cs[7] = (cs[10].code xor 0x1d).toChar()
                // intern returns the JVM's pooled instance for this text, so repeated calls share
                // one string object.
                val s = String(cs).intern()
                val cs1 = CharArray(4)
                cs1[0] = (0xffffaeb0 xor 0xffffae9c).toInt().toChar()
                cs1[3] = (cs1[0].code xor 0x11).toChar()
                cs1[2] = (cs1[0].code xor 0x55).toChar()
                cs1[1] = (cs1[0].code xor 0xc).toChar()
                val s1 = String(cs1).intern()
                val cs2 = CharArray(8)
                cs2[4] = (0x7f18 xor 0x7f7c).toChar()
                cs2[7] = (cs2[4].code xor 0x59).toChar()
                cs2[6] = (cs2[4].code xor 0xc).toChar()
                cs2[3] = (cs2[6].code xor 1).toChar()
                cs2[2] = (cs2[6].code xor 0x1f).toChar()
                cs2[0] = (cs2[4].code xor 0x48).toChar()
                cs2[5] = (cs2[3].code xor 0x1d).toChar()
                cs2[1] = (cs2[5].code xor 0x54).toChar()
                val s2 = String(cs2).intern()
                val cs3 = CharArray(9)
                cs3[8] = (0x573c xor 0x5701).toChar()
                cs3[5] = (cs3[8].code xor 0x5a).toChar()
                cs3[6] = (cs3[8].code xor 0x55).toChar()
                cs3[1] = (cs3[5].code xor 0x47).toChar()
                cs3[3] = (cs3[1].code xor 0x45).toChar()
                cs3[7] = (cs3[6].code xor 0x1c).toChar()
                cs3[0] = (cs3[7].code xor 0x58).toChar()
                cs3[2] = (cs3[8].code xor 0x55).toChar()
                cs3[4] = (cs3[6].code xor 1).toChar()
                val s3 = String(cs3).intern()
                val cs4 = charArrayOf((0x1e60 xor 0x1e49).toChar())
                // Interleaves five fixed fragments with the four edges in left, top, right, bottom
                // order. Each Float is rendered with its default toString.
                return "$s$left$s1$top$s2$right$s3$bottom${String(cs4).intern()}"
            }
        }

        // Same shape as Publisher. Because equals requires SubContainer, a Publisher and a
        // SubContainer with identical edges are never equal.
        class SubContainer(val left: Float, val top: Float, val right: Float, val bottom: Float) :
            ContainerBounds {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SubContainer) return false

                // Same total-order comparison as Publisher, keeping equals consistent with
                // hashCode for NaN and signed zeros.
                if (left.compareTo(other.left) != 0) return false
                if (top.compareTo(other.top) != 0) return false
                if (right.compareTo(other.right) != 0) return false
                if (bottom.compareTo(other.bottom) != 0) return false

                return true
            }

            override fun hashCode(): Int {
                var result = left.hashCode()
                result = 31 * result + top.hashCode()
                result = 31 * result + right.hashCode()
                result = 31 * result + bottom.hashCode()
                return result
            }

            override fun toString(): String {
                // Uses its own fragments, built the same way, so its text differs from Publisher's
                // even when the edges match.
                val cs = CharArray(15)
                cs[2] = (0xffffe85f xor 0xffffe83d).toInt().toChar()
                cs[6] = (cs[2].code xor 0x16).toChar()
                cs[11] = (cs[6].code xor 6).toChar()
                cs[4] = (cs[11].code xor 0x1d).toChar()
                cs[13] = (cs[11].code xor 0xa).toChar()
                cs[9] = (cs[2].code xor 0xc).toChar()
                cs[14] = (cs[11].code xor 0x4f).toChar()
                cs[8] = (cs[9].code xor 7).toChar()
                cs[5] = (cs[2].code xor 0xc).toChar()
                cs[3] = (cs[2].code xor 0x21).toChar()
                cs[12] = (cs[6].code xor 0x5c).toChar()
                cs[1] = (cs[11].code xor 7).toChar()
                cs[7] = (cs[4].code xor 0xe).toChar()
                cs[0] = (cs[4].code xor 0x3c).toChar()
                cs[10] = (cs[1].code xor 0x10).toChar()
                val s = String(cs).intern()
                val cs1 = CharArray(4)
                cs1[1] = (0x6e2d xor 0x6e0d).toChar()
                cs1[0] = (cs1[1].code xor 0xc).toChar()
                cs1[3] = (cs1[0].code xor 0x11).toChar()
                cs1[2] = (cs1[0].code xor 0x55).toChar()
                val s1 = String(cs1).intern()
                val cs2 = CharArray(8)
                cs2[4] = (0x1829 xor 0x184d).toChar()
                cs2[3] = (cs2[4].code xor 0xd).toChar()
                cs2[0] = (cs2[3].code xor 0x45).toChar()
                cs2[5] = (cs2[3].code xor 0x1d).toChar()
                cs2[2] = (cs2[5].code xor 3).toChar()
                cs2[1] = (cs2[4].code xor 0x44).toChar()
                cs2[6] = (cs2[5].code xor 0x1c).toChar()
                cs2[7] = (cs2[3].code xor 0x54).toChar()
                val s2 = String(cs2).intern()
                val cs3 = CharArray(9)
                cs3[5] = (0x5264 xor 0x5203).toChar()
                cs3[2] = (cs3[5].code xor 0xf).toChar()
                cs3[6] = (cs3[2].code xor 0).toChar()
                cs3[7] = (cs3[2].code xor 0x1c).toChar()
                cs3[1] = (cs3[2].code xor 0x48).toChar()
                cs3[0] = (cs3[2].code xor 0x44).toChar()
                cs3[4] = (cs3[7].code xor 0x1d).toChar()
                cs3[8] = (cs3[6].code xor 0x55).toChar()
                cs3[3] = (cs3[2].code xor 0xd).toChar()
                val s3 = String(cs3).intern()
                val cs4 = charArrayOf((0x4576 xor 0x455f).toChar())
                // Same layout as Publisher's toString: fixed fragments alternating with left, top,
                // right, bottom.
                return "$s$left$s1$top$s2$right$s3$bottom${String(cs4).intern()}"
            }
        }
    }

    companion object {
        /**
         * Computed once, when the companion is initialised. Because it is a var, later assignments
         * replace it for every reader.
         */
        var label: String = run {
            val cs = CharArray(19)
            cs[3] = (0x510d xor 0x512d).toChar()
            cs[9] = (cs[3].code xor 0x52).toChar()
            cs[15] = (cs[9].code xor 1).toChar()
            cs[13] = (cs[3].code xor 0x45).toChar()
            cs[14] = (cs[9].code xor 1).toChar()
            cs[8] = (cs[14].code xor 0x1c).toChar()
            cs[5] = (cs[14].code xor 6).toChar()
            cs[10] = (cs[15].code xor 7).toChar()
            cs[11] = (cs[10].code xor 0x54).toChar()
            cs[2] = (cs[11].code xor 0x44).toChar()
            cs[12] = (cs[13].code xor 0x16).toChar()
            cs[6] = (cs[13].code xor 0x15).toChar()
            cs[0] = (cs[6].code xor 0x35).toChar()
            cs[7] = (cs[15].code xor 3).toChar()
            cs[1] = (cs[13].code xor 0xb).toChar()
            cs[4] = (cs[5].code xor 6).toChar()
            cs[16] = (cs[15].code xor 0x1a).toChar()
            cs[18] = (cs[8].code xor 1).toChar()
            cs[17] = (cs[8].code xor 0).toChar()
            String(cs).intern()
        }
            @JvmStatic set
    }
}
