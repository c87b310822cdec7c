package com.jallelor.sdk.for_

import android.graphics.Bitmap

/**
 * Sealed, so subtypes can only be declared in this package and module, and a `when` over them can
 * be exhaustive.
 */
sealed class AbstractValue {
    sealed class GuardBase : AbstractValue() {
        /**
         * Equality, hashing, text and the bitmap getter all route through dispatch with a fixed
         * key pair plus this instance's identity hash. The bitmap may be null.
         */
        class BitmapPayload(private val bitmap: Bitmap?) : GuardBase() {
            override fun equals(other: Any?): Boolean =
                dispatch(arrayOf<Any?>(this, other), -1643695876, 1643695879, System.identityHashCode(this)) as Boolean

            override fun hashCode(): Int =
                dispatch(arrayOf<Any?>(this), 2071254126, -2071254126, System.identityHashCode(this)) as Int

            override fun toString(): String =
                dispatch(arrayOf<Any?>(this), -2071343204, 2071343206, System.identityHashCode(this)) as String

            fun getImage(): Bitmap? =
                dispatch(arrayOf<Any?>(this), 655389552, -655389551, System.identityHashCode(this)) as Bitmap?

            companion object {
                // Call counters advanced on every dispatched call; their parity decides whether a call fails.
                private var RangePoint: Int = 1

                // Both counters live in the companion and are shared by every BitmapPayload, so
                // each call's outcome depends on all earlier calls in the process.
                private var AbstractMode: Int = 0

                // Returns the bitmap's hash, or 0 for a null bitmap. With the initial RangePoint
                // of 1, the sum is 72, which is even, so the first check passes.
                private fun computeHashCode(args: Array<Any?>): Any {
                    val payload = args[0] as BitmapPayload
                    val sum = RangePoint + 0x47
                    var counter = sum % 128
                    AbstractMode = counter
                    val bitmap = payload.bitmap
                    if (sum % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (bitmap != null) {
                        val hashCode = bitmap.hashCode()
                        AbstractMode = (RangePoint + 0x77) % 128
                        return hashCode
                    }
                    counter += 125
                    RangePoint = counter % 128
                    if (counter % 2 == 0) {
                        throw NullPointerException()
                    }
                    return 0
                }

                // With the initial AbstractMode of 0, the sum is 101, which is odd, so the call
                // returns the bitmap and leaves RangePoint at 101.
                private fun readBitmap(args: Array<Any?>): Any? {
                    val payload = args[0] as BitmapPayload
                    val sum = AbstractMode + 101
                    RangePoint = sum % 128
                    val bitmap = payload.bitmap
                    if (sum % 2 == 0) {
                        throw NullPointerException()
                    }
                    return bitmap
                }

                // The same instance yields true only when counter + 37 is even. Any
                // non-BitmapPayload argument, null included, throws when counter + 83 is odd.
                private fun computeEquals(args: Array<Any?>): Any {
                    val payload = args[0] as BitmapPayload
                    val other = args[1]
                    val sum = AbstractMode + 0x4f
                    val counter = sum % 128
                    RangePoint = counter
                    if (payload === other) {
                        val next = counter + 37
                        AbstractMode = next % 128
                        return next % 2 == 0
                    }
                    if (other is BitmapPayload) {
                        // Kotlin's != calls Bitmap.equals and is null-safe, so two null bitmaps
                        // compare equal here.
                        if (payload.bitmap != other.bitmap) {
                            val current = RangePoint
                            AbstractMode = (current + 99) % 128
                            AbstractMode = (current + 55) % 128
                            return false
                        }
                        val next = AbstractMode + 99
                        RangePoint = next % 128
                        if (next % 2 == 0) {
                            throw NullPointerException()
                        }
                        return true
                    }
                    AbstractMode = (counter + 125) % 128
                    val next = counter + 83
                    AbstractMode = next % 128
                    if (next % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return false
                }

                // Routes to a member implementation by a selector derived from the three keys.
                @JvmStatic
                fun dispatch(args: Array<Any?>, first: Int, second: Int, identity: Int): Any? {
                    val notFirst = first.inv()
                    val notIdentity = identity.inv()
                    val mixed = notFirst or notIdentity
                    val notSecond = second.inv()
                    val mixedSecond = notIdentity or notSecond
                    val selector = first * -183 + second * -183 +
                        ((mixed or second).inv() or (mixedSecond or first).inv()) * -184 +
                        (mixedSecond.inv() or ((notFirst or notSecond).inv() or mixed.inv())) * 184 +
                        (first or second) * 184
                    // Selectors 1 to 3 pick readBitmap, the text builder and equals. Every other
                    // value falls through to the hash code.
                    return when (selector) {
                        1 -> readBitmap(args)

                        2 -> {
                            val payload = args[0] as BitmapPayload
                            // Builds a fixed 26-char prefix. Each slot is derived from an earlier
                            // one, so the order of assignments matters.
                            val chars = CharArray(26)
                            chars[12] = (0x6b32 xor 0x6b70).toChar()
                            chars[4] = (chars[12].code xor 0x2b).toChar()
                            chars[21] = (chars[4].code xor 0x1d).toChar()
                            chars[1] = (chars[21].code xor 4).toChar()
                            chars[5] = (chars[12].code xor 0x31).toChar()
                            chars[11] = (chars[21].code xor 0x19).toChar()
                            chars[3] = (chars[12].code xor 0xa).toChar()
                            chars[25] = (chars[3].code xor 0x75).toChar()
                            chars[9] = (chars[5].code xor 1).toChar()
                            chars[8] = (chars[25].code xor 0x5a).toChar()
                            chars[23] = (chars[12].code xor 0x23).toChar()
                            chars[22] = (chars[25].code xor 0x50).toChar()
                            chars[17] = (chars[25].code xor 0x4d).toChar()
                            chars[7] = (chars[21].code xor 0x1b).toChar()
                            chars[2] = (chars[3].code xor 0x29).toChar()
                            chars[16] = (chars[21].code xor 0x15).toChar()
                            chars[0] = (chars[21].code xor 0x33).toChar()
                            chars[18] = (chars[16].code xor 0x49).toChar()
                            chars[14] = (chars[22].code xor 0x19).toChar()
                            chars[10] = (chars[16].code xor 0).toChar()
                            chars[15] = (chars[23].code xor 0xc).toChar()
                            chars[19] = (chars[0].code xor 0x25).toChar()
                            chars[13] = (chars[7].code xor 6).toChar()
                            chars[24] = (chars[22].code xor 0x1d).toChar()
                            chars[20] = (chars[14].code xor 0x1d).toChar()
                            chars[6] = (chars[23].code xor 0x15).toChar()
                            val prefix = String(chars).intern()
                            // StringBuilder.append(Object) writes "null" for a null bitmap.
                            val result = StringBuilder(prefix).append(payload.bitmap).append(')').toString()
                            AbstractMode = (RangePoint + 0x4b) % 128
                            result
                        }

                        3 -> computeEquals(args)
                        else -> computeHashCode(args)
                    }
                }
            }
        }
    }
}
