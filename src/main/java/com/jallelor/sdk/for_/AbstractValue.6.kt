package com.jallelor.sdk.for_

// Sealed value hierarchy. BooleanGuard wraps a single flag; its accessor, equality, hash and
// text overrides all route through a selector-based dispatch that also advances two counters.
sealed class AbstractValue {

    sealed class GuardBase : AbstractValue() {

        class BooleanGuard(private val flag: Boolean) : GuardBase() {

            fun isEnabled(): Boolean =
                dispatch(arrayOf<Any?>(this), -807890603, 807890606, System.identityHashCode(this)) as Boolean

            override fun equals(other: Any?): Boolean =
                dispatch(arrayOf(this, other), 624836653, -624836653, System.identityHashCode(this)) as Boolean

            override fun hashCode(): Int =
                dispatch(arrayOf<Any?>(this), 544401008, -544401006, System.identityHashCode(this)) as Int

            override fun toString(): String =
                dispatch(arrayOf<Any?>(this), -2102408331, 2102408332, System.identityHashCode(this)) as String

            companion object {
                /**
                 * Both counters are shared by every instance and rewritten on each dispatched
                 * call, without synchronization. They start non-negative and are only ever set to
                 * a non-negative sum taken % 128, so they stay within 0..127.
                 */
                private var counter: Int = 1
                private var remainder: Int = 0

                // Equality check behind equals(); m holds this instance and the compared object.
                private fun checkEquals(m: Array<Any?>): Any {
                    val self = m[0] as BooleanGuard
                    val other = m[1]
                    val start = counter
                    // With counter at its initial 1 this is 70, which is even, so the division
                    // below is skipped.
                    val t3 = start + 69
                    remainder = t3 % 128
                    if (t3 % 2 != 0) {
                        // Always throws ArithmeticException.
                        val trap = 38 / 0
                    }
                    // A reference to itself takes the last branch and returns true without reading
                    // the flag.
                    if (self !== other) {
                        // Null and any other type fall through to the false result at the bottom.
                        if (other is BooleanGuard) {
                            // Two distinct instances are equal only when both flags match.
                            if (self.flag == other.flag) {
                                // Both hashes come from identityHashCode(self), so this comparison
                                // depends only on self's identity, never on flag or other.
                                val firstHash = System.identityHashCode(self)
                                val t4 = firstHash.inv()
                                val t5 = (0x3538e385 and t4) or (0xcac71c7a.toInt() and firstHash)
                                val t6 = 0x3538e385 and firstHash
                                val t7 = -(-(((t5 and t6) or (t5 xor t6)) * 140))
                                val t8 = 0xc4197191.toInt() xor t7
                                val t9 = -(-((t7 and 0xc4197191.toInt()) shl 1))
                                val t10 = ((t8 or t9) shl 1) - (t9 xor t8)
                                val t11 = firstHash and 0
                                val t12 = t4 and 0.inv()
                                val t13 = (t11 and t12) or (t11 xor t12)
                                val t14 = t13 and 0x3538e385
                                val t15 = (0x3538e385 or t13) and t14.inv()
                                val t16 = (t15 and t14) or (t15 xor t14)
                                val t17 = t16 and 0.inv()
                                val t18 = (t16.inv() or t17) and ((t17 and 0) or (t17.inv() and 0.inv()))
                                val t19 = -(-(((t18 and 0x88460c10.toInt()) or (0x88460c10.toInt() xor t18)) * -280))
                                val t20 = t10 and t19
                                val t21 = (t19 xor t10) or t20
                                val t22 = (t20 xor t21) + ((t21 and t20) shl 1)
                                val t23 = firstHash and 0.inv()
                                val t24 = (t4 or t23) and ((t23 and 0) or (t23.inv() and 0.inv()))
                                val t25 = (t24 and 0xa86eee94.toInt()) or (t24 xor 0xa86eee94.toInt())
                                val t26 = t25 and 0.inv()
                                val t27 = (t25.inv() or t26) and t26.inv()
                                val t28 = (t27.inv() and 0x15100101) or (0xeaeffefe.toInt() and t27)
                                val t29 = t27 and 0x15100101
                                val t30 = (t29 and t28) or (t28 xor t29)
                                val t31 = 0x77b9f3ef and firstHash
                                val t32 = (firstHash or 0x77b9f3ef) and t31.inv()
                                val t33 = (t32 and t31) or (t32 xor t31)
                                val t34 = t33 and 0.inv()
                                val t35 = (t33.inv() or t34) and ((t34 and 0) or (t34.inv() and 0.inv()))
                                val t36 = t30 and t35
                                val t37 = (t35 or t30) and t36.inv()
                                val t38 = ((t37 and t36) or (t37 xor t36)) * 140
                                val t39 = (((t22 xor t38) or (t22 and t38)) shl 1) -
                                    ((t38 and t22.inv()) or (t38.inv() and t22))
                                val secondHash = System.identityHashCode(self)
                                val t40 = 0x7ffef7fb and secondHash
                                val t41 = (0x7ffef7fb or secondHash) and t40.inv()
                                val t42 = (t41 and t40) or (t41 xor t40)
                                val t43 = t42 and 0.inv()
                                val t44 = (t42.inv() or t43) and ((t43 and 0.inv()).inv() and (t43 or 0xffffffff.toInt()))
                                val t45 = (secondHash and 0.inv()).inv() and (secondHash or 0xffffffff.toInt())
                                val t46 = t45 and 0xf141291c.toInt()
                                val t47 = ((t45 or 0xf141291c.toInt()) and t46.inv()) or t46
                                val t48 = (t47 and 0x84bdd8e7.toInt()) or (t47 xor 0x84bdd8e7.toInt())
                                val t49 = (t48.inv() and 0.inv()) or (t48 and 0)
                                val t50 = -(-(((t44 and t49) or ((t49.inv() and t44) or (t44.inv() and t49))) * -318))
                                val t51 = 0xaae1602d.toInt() and t50
                                val t52 = 0xf141291c.toInt() xor secondHash
                                val t53 = 0xf141291c.toInt() and secondHash
                                val t54 = (t52 and t53) or (t52 xor t53)
                                val t55 = (t54.inv() and 0.inv()) or (t54 and 0)
                                val t56 = 0x4bcd0e3 xor t55
                                val t57 = t55 and 0x4bcd0e3
                                val t58 = ((t50 or 0xaae1602d.toInt()) and t51.inv()) + (t51 shl 1) +
                                    ((t57 and t56) or (t56 xor t57)) * -318
                                val t59 = secondHash or 0xebed6e3
                                val t60 = (((t59.inv() and 0.inv()) or (t59 and 0)) and 0.inv()) or (t59 and 0)
                                val t61 = (t60.inv() and 0x7b422718) or (0x84bdd8e7.toInt() and t60)
                                val t62 = t60 and 0x7b422718
                                val t63 = -(-(((t62 and t61) or (t61 xor t62)) * 318))
                                if (t39 > (t58 and t63) + (t63 or t58)) {
                                    throw NullPointerException()
                                }
                                return true
                            }
                            // The xor plus shifted-and form is start + 0x49. In the same way, t9
                            // below is t5 + 3.
                            val t4 = (start xor 0x49) + ((start and 0x49) shl 1)
                            val t5 = t4 % 128
                            remainder = t5
                            val t6 = t4 % 2
                            val t7 = t5 and 3
                            val t8 = t5 or 3
                            val t9 = (t7 xor t8) + ((t7 and t8) shl 1)
                            counter = t9 % 128
                            if (t9 % 2 == 0) {
                                throw NullPointerException()
                            }
                            return false
                        }
                        // This reduces to start + 0x33, since ~(-x) is x - 1 and twice the or
                        // minus the xor is the sum. For start = 1 that is 52.
                        val t4 = (((start xor 0x33) or (start and 0x33)) shl 1) -
                            (-((start and 0x33.inv()) or (start.inv() and 0x33))).inv() - 1
                        val t5 = t4 % 128
                        remainder = t5
                        val t6 = t4 % 2
                        val t7 = t5 and 0x75
                        val t8 = (t5 xor 0x75) or t7
                        // The xor plus shifted-and of the and and the or with 0x75 gives t5 +
                        // 0x75.
                        val t9 = (t7 xor t8) + ((t7 and t8) shl 1)
                        counter = t9 % 128
                        if (t9 % 2 == 0) {
                            throw NullPointerException()
                        }
                        return false
                    }
                    // t5 is start xor 0x75 and t6 is twice their and, so t7 is start + 0x75. With
                    // start 1 it is 118, which is even.
                    val t4 = start and 0x75
                    val t5 = t4.inv() and (start or 0x75)
                    val t6 = -(-(t4 shl 1))
                    val t7 = (t5 xor t6) + ((t6 and t5) shl 1)
                    remainder = t7 % 128
                    if (t7 % 2 != 0) {
                        throw NullPointerException()
                    }
                    return true
                }

                /**
                 * The selector reduces to key + callerHash in 32-bit arithmetic, because
                 * expectedHash cancels out of every term. For isEnabled, -807890603 + 807890606 =
                 * 3. hashCode gives 2, toString gives 1, and equals gives 0, which goes to
                 * checkEquals.
                 */
                fun dispatch(m: Array<Any?>, key: Int, callerHash: Int, expectedHash: Int): Any {
                    val t3 = expectedHash.inv()
                    val selector = key * -559 + callerHash * 561 + (t3 or key).inv() * -560 +
                        (expectedHash or (callerHash.inv() or key)).inv() * -560 +
                        ((key.inv() or callerHash).inv() or (callerHash or t3).inv()) * 560
                    // Selector 1 builds the text, 2 the hash and 3 reads the flag. Any other
                    // value, including 0, compares for equality.
                    val o: Any = when (selector) {
                        1 -> {
                            val self = m[0] as BooleanGuard
                            // This builds a 22-char prefix, each char derived by xor from cs[9] or
                            // from a slot set earlier. The slots are filled out of index order so
                            // that every source is written before it is read; reordering these
                            // lines would read an unset zero char.
                            val cs = CharArray(22)
                            cs[9] = (0xffffa920.toInt() xor 0xffffa945.toInt()).toChar()
                            cs[19] = (cs[9].code xor 1).toChar()
                            cs[17] = (cs[9].code xor 0).toChar()
                            cs[7] = (cs[9].code xor 0).toChar()
                            cs[5] = (cs[17].code xor 4).toChar()
                            cs[20] = (cs[19].code xor 0x1d).toChar()
                            cs[21] = (cs[5].code xor 0x5c).toChar()
                            cs[12] = (cs[17].code xor 0x1c).toChar()
                            cs[8] = (cs[21].code xor 0x6f).toChar()
                            cs[3] = (cs[19].code xor 0x37).toChar()
                            cs[6] = (cs[19].code xor 0x10).toChar()
                            cs[2] = (cs[5].code xor 0).toChar()
                            cs[1] = (cs[9].code xor 0x15).toChar()
                            cs[0] = (cs[21].code xor 0x7a).toChar()
                            cs[15] = (cs[19].code xor 0x17).toChar()
                            cs[18] = (cs[7].code xor 4).toChar()
                            cs[4] = (cs[6].code xor 0).toChar()
                            cs[14] = (cs[1].code xor 0x19).toChar()
                            cs[16] = (cs[3].code xor 1).toChar()
                            cs[11] = (cs[5].code xor 5).toChar()
                            cs[10] = (cs[19].code xor 5).toChar()
                            cs[13] = (cs[19].code xor 0x4c).toChar()
                            val s = String(cs).intern()
                            // The result is the interned prefix, then the flag as true or false,
                            // then a closing ')'.
                            val text = StringBuilder(s).append(self.flag).append(')').toString()
                            val t7 = counter
                            val t8 = t7 and 0x75
                            val t9 = -(-(t7 or 0x75))
                            // The and plus the or with 0x75 sum to counter + 0x75, so remainder
                            // becomes (counter + 0x75) % 128.
                            val t10 = (t8 and t9) + (t9 or t8)
                            remainder = t10 % 128
                            val t11 = t10 % 2
                            text
                        }
                        2 -> {
                            val self = m[0] as BooleanGuard
                            var t7 = remainder
                            val t8 = t7 + 35
                            counter = t8 % 128
                            val t9 = t8 % 2
                            // hashCode is 1 for true and 0 for false. This agrees with equals,
                            // which compares only the flag.
                            val flagBit = if (self.flag) 1 else 0
                            var hash = 1
                            if (flagBit != 0) {
                                t7 += 35
                                val t10 = t7 % 128
                                counter = t10
                                val t11 = t7 % 2
                                // Twice the or minus the xor, which is t10 + 0x43.
                                val t12 = ((t10 or 0x43) shl 1) - ((t10.inv() and 0x43) or (t10 and 0x43.inv()))
                                remainder = t12 % 128
                                val t13 = t12 % 2
                            } else {
                                hash = flagBit
                            }
                            val t10 = counter
                            // The and plus the or, which is counter + 0x23.
                            val t11 = (t10 and 0x23) + (t10 or 0x23)
                            remainder = t11 % 128
                            val t12 = t11 % 2
                            hash
                        }
                        3 -> {
                            val self = m[0] as BooleanGuard
                            val t7 = counter + 38
                            // Adding t7 and -1 through and/or makes t8 equal to counter + 37. With
                            // counter 1 this gives 38.
                            val t8 = (t7 and 0.inv()) + (t7 or 0xffffffff.toInt())
                            val t9 = t8 % 128
                            remainder = t9
                            val t10 = t8 % 2
                            val flag = self.flag
                            val t11 = t9 and 0x63
                            val t12 = t9 or 0x63
                            // The xor plus shifted-and of the and and the or with 0x63 gives t9 +
                            // 0x63.
                            val t13 = (t11 xor t12) + ((t12 and t11) shl 1)
                            counter = t13 % 128
                            val t14 = t13 % 2
                            flag
                        }
                        else -> checkEquals(m)
                    }
                    return o
                }
            }
        }
    }
}
