/*
 * Token2 is a sealed set of tokens: two singleton markers, Start and Stop, and PackageList, which
 * wraps a list of AbstractValue and takes its hash, equality and text from that list. Each member
 * also rewrites private seed and tick counters with add-style bit arithmetic reduced modulo 128.
 * The values returned by items_ and hashCode do not depend on those counters. PackageList keeps
 * its counters in its companion, so every instance and every call updates one shared pair.
 */
package com.jallelor.sdk.token

sealed class Token2 {

    object Start : Token2() {
        // Opaque counters, remixed whenever the class is touched.
        private var tick: Int = 0
        private var seed: Int = 0

        /**
         * The expression (a xor b) + ((a and b) shl 1) equals a + b. With tick still 0 here, next
         * is 0 + 45 = 45 and seed ends as 45.
         */
        init {
            seed = 1
            val value = tick
            val next = (value xor 0x2d) + ((value and 0x2d) shl 1)
            seed = next % 128
            if ((if (next % 2 == 0) 0 else 1) == 0) {
                throw NullPointerException()
            }
        }
    }

    object Stop : Token2() {
        // Opaque counters, remixed whenever the class is touched.
        private var seed: Int = 1
        private var tick: Int = 0

        /**
         * The same add identity applies: seed starts at 1, so next is 1 + 95 = 96 and tick becomes
         * 96.
         */
        init {
            val value = seed
            val next = (value xor 0x5f) + ((value and 0x5f) shl 1)
            tick = next % 128
            if ((if (next % 2 != 0) 60 else 28) == 60) {
                throw NullPointerException()
            }
        }
    }

    class PackageList(private val items: List<AbstractValue>) : Token2() {

        val items_: List<AbstractValue>
            get() {
                val current = seed
                val mixed = current xor 0x19
                val doubled = (current and 0x19 or mixed) shl 1
                val negated = -mixed
                val next = (doubled xor negated) + ((doubled and negated) shl 1)
                val nextTick = next % 128
                tick = nextTick
                val result = items
                val common = nextTick and 0x79
                val after = ((nextTick xor 0x79 or common) shl 1) - ((nextTick or 0x79) and common.inv())
                seed = after % 128
                return result
            }

        /**
         * The result is the wrapped list's own hash, so two PackageLists with equal lists hash
         * alike, in line with the list comparison in equals.
         */
        override fun hashCode(): Int {
            val current = tick
            val common = current and 0x5b
            val sum = common + (current xor 0x5b or common)
            seed = sum % 128
            val hash = items.hashCode()
            val later = tick
            val low = later and 7
            val mixed = later xor 7 or low
            val after = ((low or mixed) shl 1) - (mixed xor low)
            seed = after % 128
            return hash
        }

        /**
         * Checks run in this order: identity comes first, then any object that is not a
         * PackageList is unequal, then the two wrapped lists are compared.
         */
        override fun equals(other: Any?): Boolean {
            val current = tick
            val next = (current xor 0x69) + ((current and 0x69) shl 1)
            val nextSeed = next % 128
            seed = nextSeed
            if (this !== other) {
                if (other !is PackageList) {
                    val common = current and 0x47
                    val mixed = common.inv() and (current or 0x47)
                    val carry = common shl 1
                    val sum = (mixed xor carry) + ((carry and mixed) shl 1)
                    seed = sum % 128
                    return false
                }
                // Kotlin == on lists calls List.equals, so both element order and element equality
                // decide the match.
                if (items == other.items) {
                    val base = tick + 125 - 1
                    val sum = ((base or -1) shl 1) - base.inv()
                    seed = sum % 128
                    return true
                }
                val base = tick
                val sum = ((base or 0x2f) shl 1) - (base xor 0x2f)
                seed = sum % 128
                return sum % 2 == 0
            }
            val mixed = nextSeed xor 0x67
            val sum = ((nextSeed and 0x67 or mixed) shl 1) - (-mixed).inv() - 1
            val nextTick = sum % 128
            tick = nextTick
            val check = nextTick + 34 - 1
            seed = check % 128
            if (check % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }

        /**
         * The text is a fixed 17-character prefix assembled from a char table, followed by the
         * list's own text and a closing parenthesis.
         */
        override fun toString(): String {
            val chars = CharArray(17)
            chars[7] = (0xffffb6fb.toInt() xor 0xffffb6b2.toInt()).toChar()
            chars[16] = (chars[7].code xor 0x74).toChar()
            chars[9] = (chars[7].code xor 0x3c).toChar()
            chars[4] = (chars[7].code xor 0x3d).toChar()
            chars[14] = (chars[9].code xor 0x10).toChar()
            chars[10] = (chars[7].code xor 0x39).toChar()
            chars[1] = (chars[7].code xor 0x39).toChar()
            chars[5] = (chars[7].code xor 0x2c).toChar()
            chars[0] = (chars[9].code xor 0x20).toChar()
            chars[11] = (chars[14].code xor 1).toChar()
            chars[12] = (chars[16].code xor 0x5c).toChar()
            chars[3] = (chars[12].code xor 0).toChar()
            chars[6] = (chars[4].code xor 0x21).toChar()
            chars[15] = (chars[1].code xor 3).toChar()
            chars[13] = (chars[1].code xor 4).toChar()
            chars[8] = (chars[15].code xor 0x5b).toChar()
            chars[2] = (chars[6].code xor 0x31).toChar()
            val prefix = String(chars).intern()
            // Appending items uses the list's toString, so with a standard empty list the result
            // is the prefix, then "[]", then ")".
            val text = StringBuilder(prefix).append(items).append(')').toString()
            val current = tick
            val common = current and 0x5f
            val mixed = current xor 0x5f or common
            val sum = (common and mixed) + (mixed or common)
            seed = sum % 128
            if ((if (sum % 2 == 0) 54 else 66) != 54) {
                return text
            }
            val crash = 44 / 0
            return text
        }

        /**
         * These counters are shared by every PackageList. Each call to items_, hashCode, equals or
         * toString writes seed, so none of these calls is free of side effects.
         */
        companion object {
            // Opaque counters, remixed on every call.
            private var seed: Int = 1
            private var tick: Int = 0
        }
    }
}
