package com.jallelor.sdk.for_

/**
 * The class is sealed, so only the nested classes can extend it.
 */
sealed class AbstractValue {
    sealed class Bounds2 : AbstractValue() {
        // A fixed 600 by 400 size.
        class Dimensions : Bounds2() {
            /**
             * Every instance holds the same constants, so isEqual finds any two Dimensions equal,
             * which matches the shared hash code.
             */
            private val width: Int = 600
            private val height: Int = 400

            /**
             * This passes the receiver as args[0], and each member body casts it back to
             * Dimensions.
             */
            val hashWidth: Int
                get() = dispatchMember(arrayOf<Any?>(this), 223391099, -223391099, System.identityHashCode(this)) as Int

            val hashHeight: Int
                get() = dispatchMember(arrayOf<Any?>(this), 1485727229, -1485727225, System.identityHashCode(this)) as Int

            /**
             * The dispatcher's result is cast here, so any non-Boolean return would throw
             * ClassCastException.
             */
            override fun equals(other: Any?): Boolean {
                return dispatchMember(arrayOf<Any?>(this, other), 1707442015, -1707442014, System.identityHashCode(this)) as Boolean
            }

            override fun hashCode(): Int {
                return dispatchMember(arrayOf<Any?>(this), -352438854, 352438857, System.identityHashCode(this)) as Int
            }

            override fun toString(): String {
                return dispatchMember(arrayOf<Any?>(this), 1152029000, -1152028998, System.identityHashCode(this)) as String
            }

            companion object {
                // Rolling counters stepped by every member body; their parity picks the guarded branches.
                private var stepCounter = 1
                private var mixCounter = 0

                private fun readWidth(args: Array<Any?>): Any? {
                    val dimensions = args[0] as Dimensions
                    val step = stepCounter
                    val shifted = step + 12
                    // ~x + 2x is x - 1, so next is step + 11. The sum below is step + 117 by the
                    // same xor-plus-carry identity, so starting from stepCounter 1, mixCounter
                    // ends at 118.
                    val next = shifted.inv() + ((shifted and 0.inv()) shl 1)
                    // Kotlin's % keeps the dividend's sign, so the counters stay within -127..127
                    // and an odd value stays odd when negative.
                    mixCounter = next % 128
                    val nextParity = next % 2
                    val width = dimensions.width
                    val flipped = (step and 0x75.inv()) or (step.inv() and 0x75)
                    val carry = -(-((step and 0x75) shl 1))
                    val sum = (flipped xor carry) + ((carry and flipped) shl 1)
                    mixCounter = sum % 128
                    // This throws when sum is odd, which happens whenever stepCounter is even on
                    // entry.
                    if ((if (sum % 2 != 0) 1 else 54) == 1) {
                        throw NullPointerException()
                    }
                    return width
                }

                private fun readHeight(args: Array<Any?>): Any? {
                    val dimensions = args[0] as Dimensions
                    val step = mixCounter
                    val flipped = step xor 0xb
                    // This reduces to step + 11. With the 118 that readWidth leaves in mixCounter,
                    // next is 129, stepCounter returns to 1, and the height is returned.
                    val next = (((step and 0xb) or flipped) shl 1) - (-flipped).inv() - 1
                    stepCounter = next % 128
                    val marker = if (next % 2 == 0) 41 else 71
                    val height = dimensions.height
                    // This throws when mixCounter was odd on entry.
                    if (marker != 71) {
                        throw NullPointerException()
                    }
                    return height
                }

                private fun isEqual(args: Array<Any?>): Any? {
                    val defaultResult = false
                    val dimensions = args[0] as Dimensions
                    val other = args[1]
                    val step = stepCounter
                    val low = step and 0x47
                    val high = (step xor 0x47) or low
                    // This equals step + 71, so it is even exactly when step is odd.
                    val next = ((low or high) shl 1) - (low xor high)
                    var mixed = next % 128
                    mixCounter = mixed
                    val oddStep = if (next % 2 != 0) 1 else 0
                    val otherMarker = 38
                    val missMarker = 22
                    run sameInstance@{
                        if (oddStep != 1) {
                            if ((if (dimensions === other) 22 else 85) == 22) {
                                // This leaves the run block and skips the type and field checks.
                                return@sameInstance
                            }
                        } else {
                            val trap = 71 / 0
                            if ((if (dimensions === other) 4 else 38) == 4) {
                                return@sameInstance
                            }
                        }
                        // On the path that reaches here step is odd, so mixed is even and after =
                        // mixed - 1 is odd. The result for a non-Dimensions argument is false.
                        if ((if (other is Dimensions) 94 else missMarker) != 94) {
                            mixed += 34
                            val after = ((mixed or -1) shl 1) - mixed.inv()
                            stepCounter = after % 128
                            return if ((if (after % 2 == 0) 1 else 0) == 1) true else defaultResult
                        }
                        val otherDimensions = other as Dimensions
                        // after is mixed + 69, which is odd here, so differing widths give false.
                        if ((if (dimensions.width == otherDimensions.width) 32 else otherMarker) != 32) {
                            val mixedLow = mixed and 0x45
                            val mixedHigh = (mixed xor 0x45) or mixedLow
                            val after = (mixedLow xor mixedHigh) + ((mixedLow and mixedHigh) shl 1)
                            stepCounter = after % 128
                            return if ((if (after % 2 == 0) 51 else 26) != 26) true else defaultResult
                        }
                        // Equal heights give true, and the counter update reduces to step + 87.
                        if ((if (dimensions.height != otherDimensions.height) 5 else 27) != 5) {
                            val stepLow = step and 0x57
                            val after = stepLow + ((step xor 0x57) or stepLow)
                            mixCounter = after % 128
                            val afterParity = after % 2
                            return true
                        }
                        // This sum is mixed + 23.
                        val after = ((mixed and 0x17.inv()) or (mixed.inv() and 0x17)) + ((mixed and 0x17) shl 1)
                        stepCounter = after % 128
                        val afterParity = after % 2
                        return false
                    }
                    // This equals step + 78, and afterNext is one less. An odd step therefore
                    // returns true for the same instance.
                    val after = ((step or 0x4e) shl 1) - (step xor 0x4e)
                    val afterNext = (after and 0.inv()) + (after or -1)
                    mixCounter = afterNext % 128
                    if ((if (afterNext % 2 != 0) 68 else 3) != 68) {
                        return true
                    }
                    val trap = 97 / 0
                    return true
                }

                // Runs the member body picked by the keys: 1 equals, 2 toString, 3 hashCode,
                // 4 height, anything else width.
                @JvmStatic
                fun dispatchMember(args: Array<Any?>, first: Int, second: Int, identity: Int): Any? {
                    val notSecond = second.inv()
                    val notBoth = notSecond or identity.inv()
                    val either = second or first
                    val neither = (identity or either).inv()
                    // This reduces to first + second, and identity cancels out of every term. For
                    // example, equals' keys give 1707442015 + (-1707442014) = 1, and the width
                    // getter's keys sum to 0, which falls through to the width branch.
                    val selector = first * 253 + second * 253 +
                        ((first.inv() or notSecond).inv() or notBoth.inv() or neither) * -252 +
                        either * -252 + ((first or notBoth).inv() or neither) * 252
                    val result: Any?
                    if (selector != 1) {
                        if (selector != 2) {
                            if (selector != 3) {
                                result = if (selector != 4) readWidth(args) else readHeight(args)
                            } else {
                                val dimensions = args[0] as Dimensions
                                val step = mixCounter
                                val flipped = step xor 0x5b
                                // This equals step + 91, but the later update below overwrites
                                // stepCounter before the method returns.
                                val next = (((step and 0x5b) or flipped) shl 1) - flipped
                                stepCounter = next % 128
                                val nextParity = next % 2
                                val widthHash = dimensions.width.hashCode() * 31
                                val heightHash = dimensions.height.hashCode()
                                val identityHash = System.identityHashCode(dimensions)
                                val heightTerm = heightHash * 450
                                val widthTerm = widthHash * -448
                                val termAnd = heightTerm and widthTerm
                                val termSum = termAnd + ((heightTerm xor widthTerm) or termAnd)
                                val heightBits = heightHash and 0.inv()
                                val heightInverse = (heightBits and 0.inv()).inv() and (heightBits or -1)
                                val heightCover = heightHash.inv() or heightBits
                                val heightMask = heightInverse and heightCover
                                val maskWidthAnd = heightMask and widthHash
                                val widthInverse = widthHash.inv()
                                val maskWidthOr = ((heightMask or widthHash) and maskWidthAnd.inv()) or maskWidthAnd
                                val maskWidthBits = maskWidthOr and 0.inv()
                                val widthBits = widthHash and 0.inv()
                                val widthComplement = (widthBits or -1) and (widthBits and 0.inv()).inv() and (widthHash or -1)
                                val complementOrHeight = (widthComplement and heightHash) or (widthComplement xor heightHash)
                                val identityInverse = identityHash.inv()
                                val identityXor = (complementOrHeight and identityInverse) or (complementOrHeight.inv() and identityHash)
                                val identityAnd = complementOrHeight and identityHash
                                val identityOr = (identityAnd and identityXor) or (identityXor xor identityAnd)
                                val identityOrBits = identityOr and 0.inv()
                                val firstMix = (((maskWidthOr or -1) and ((maskWidthBits or -1) and (maskWidthBits and 0.inv()).inv()))
                                    or ((identityOr.inv() or identityOrBits) and ((identityOrBits and 0.inv()).inv() and (identityOrBits or -1)))) * 449
                                val partialSum = (((termSum xor firstMix) or (termSum and firstMix)) shl 1) -
                                    ((termSum.inv() and firstMix) or (firstMix.inv() and termSum))
                                val heightRest = heightBits.inv() and heightCover
                                val restOrWidth = (heightRest and widthHash) or (heightRest xor widthHash)
                                val secondMix = ((restOrWidth or -1) and (restOrWidth and 0.inv()).inv()) * -1347
                                val mixXor = (secondMix.inv() and partialSum) or (partialSum.inv() and secondMix)
                                val mixCarry = -(-((secondMix and partialSum) shl 1))
                                val mixSum = ((mixXor or mixCarry) shl 1) - (mixCarry xor mixXor)
                                val heightInverseMasked = (heightHash or -1) and heightInverse
                                val inverseXorWidth = (heightInverseMasked and widthInverse) or (heightInverseMasked.inv() and widthHash)
                                val inverseAndWidth = heightInverseMasked and widthHash
                                val inverseOrWidth = (inverseAndWidth and inverseXorWidth) or (inverseXorWidth xor inverseAndWidth)
                                val zeroBits = inverseOrWidth and 0
                                val inverseOrWidthComplement = ((inverseOrWidth.inv() and 0.inv()) or (inverseOrWidth and 0)) and 0.inv()
                                val thirdLeft = (inverseOrWidthComplement and zeroBits) or (zeroBits xor inverseOrWidthComplement)
                                val widthZero = widthHash and 0
                                val widthInverseBits = ((0 and widthHash) or (widthInverse and 0.inv())) and 0.inv()
                                val widthInverseCopy = (widthInverseBits and widthZero) or (widthZero xor widthInverseBits)
                                val identityBits = identityHash and 0.inv()
                                val identityComplement = (identityBits or identityInverse) and ((identityBits and 0) or (identityBits.inv() and 0.inv()))
                                val widthIdentityXor = (identityComplement.inv() and widthInverseCopy) or (widthInverseCopy.inv() and identityComplement)
                                val widthIdentityAnd = widthInverseCopy and identityComplement
                                val widthIdentityOr = (widthIdentityAnd and widthIdentityXor) or (widthIdentityXor xor widthIdentityAnd)
                                val withHeightXor = widthIdentityOr xor heightHash
                                val withHeightAnd = widthIdentityOr and heightHash
                                val withHeightOr = (withHeightAnd and withHeightXor) or (withHeightXor xor withHeightAnd)
                                val thirdRight = (withHeightOr or -1) and (withHeightOr and 0.inv()).inv()
                                val thirdXor = thirdLeft xor thirdRight
                                val thirdAnd = thirdRight and thirdLeft
                                val thirdMix = -(-(((thirdAnd and thirdXor) or (thirdXor xor thirdAnd)) * 449))
                                val laterStep = mixCounter
                                val laterOr = laterStep or 0x31
                                // This equals laterStep + 49, and it is the value stepCounter
                                // keeps after hashCode.
                                val laterNext = (laterOr shl 1) - ((laterStep and 0x31).inv() and laterOr)
                                stepCounter = laterNext % 128
                                val laterParity = laterNext % 2
                                // The whole expression reduces to widthHash + heightHash, and
                                // identityHash cancels out. Every instance therefore hashes to 31
                                // * 600 + 400 = 19000.
                                result = ((mixSum or thirdMix) shl 1) - (thirdMix xor mixSum)
                            }
                        } else {
                            val dimensions = args[0] as Dimensions
                            // Both text pieces are rebuilt from the argument on every call and
                            // then interned, so repeated calls share one String per piece.
                            val prefixChars = decodePrefix(2075862832 - 1198096754 + 122)
                            val prefix = String(prefixChars).intern()
                            val builder = StringBuilder(prefix).append(dimensions.width)
                            val infixChars = decodeInfix(1889260795 - 89393646 - 104)
                            val text = builder.append(String(infixChars).intern()).append(dimensions.height).append(')').toString()
                            // toString only advances the counter, by stepCounter + 33.
                            val next = stepCounter + 34 - 1
                            mixCounter = next % 128
                            val nextParity = next % 2
                            result = text
                        }
                    } else {
                        result = isEqual(args)
                    }
                    return result
                }

                private fun decodePrefix(i: Int): CharArray {
                    val cs = CharArray(43)
                    // Only this slot reads the argument. Every later slot xors a slot assigned
                    // above it, so the assignments can't be reordered, and toChar keeps just the
                    // low 16 bits.
                    cs[22] = (0xffffa657.toInt() xor i).toChar()
                    cs[16] = (cs[22].code xor 1).toChar()
                    cs[36] = (cs[16].code xor 28).toChar()
                    cs[5] = (cs[22].code xor 29).toChar()
                    cs[7] = (cs[36].code xor 55).toChar()
                    cs[9] = (cs[36].code xor 22).toChar()
                    cs[23] = (cs[7].code xor 43).toChar()
                    cs[8] = (cs[23].code xor 0).toChar()
                    cs[12] = (cs[5].code xor 4).toChar()
                    cs[13] = (cs[23].code xor 15).toChar()
                    cs[20] = (cs[7].code xor 49).toChar()
                    cs[30] = (cs[36].code xor 6).toChar()
                    cs[25] = (cs[16].code xor 15).toChar()
                    cs[18] = (cs[8].code xor 3).toChar()
                    cs[32] = (cs[16].code xor 1).toChar()
                    cs[14] = (cs[8].code xor 2).toChar()
                    cs[27] = (cs[13].code xor 8).toChar()
                    cs[28] = (cs[32].code xor 2).toChar()
                    cs[33] = (cs[14].code xor 2).toChar()
                    cs[1] = (cs[25].code xor 32).toChar()
                    cs[42] = (cs[16].code xor 83).toChar()
                    cs[37] = (cs[30].code xor 21).toChar()
                    cs[41] = (cs[1].code xor 47).toChar()
                    cs[0] = (cs[23].code xor 34).toChar()
                    cs[11] = (cs[0].code xor 35).toChar()
                    cs[19] = (cs[18].code xor 12).toChar()
                    cs[6] = (cs[36].code xor 6).toChar()
                    cs[29] = (cs[9].code xor 5).toChar()
                    cs[31] = (cs[29].code xor 8).toChar()
                    cs[34] = (cs[23].code xor 42).toChar()
                    cs[2] = (cs[7].code xor 22).toChar()
                    cs[3] = (cs[2].code xor 39).toChar()
                    cs[24] = (cs[25].code xor 73).toChar()
                    cs[26] = (cs[14].code xor 2).toChar()
                    cs[38] = (cs[32].code xor 27).toChar()
                    cs[15] = (cs[11].code xor 46).toChar()
                    cs[21] = (cs[1].code xor 40).toChar()
                    cs[40] = (cs[14].code xor 3).toChar()
                    cs[17] = (cs[22].code xor 6).toChar()
                    cs[10] = (cs[8].code xor 38).toChar()
                    cs[4] = (cs[41].code xor 15).toChar()
                    cs[35] = (cs[8].code xor 27).toChar()
                    cs[39] = (cs[33].code xor 7).toChar()
                    return cs
                }

                private fun decodeInfix(i: Int): CharArray {
                    val cs = CharArray(17)
                    // Only this slot reads the argument. Each later slot depends on one assigned
                    // above it, so the order of the assignments must be kept.
                    cs[11] = (0xffffcae1.toInt() xor i).toChar()
                    cs[16] = (cs[11].code xor 121).toChar()
                    cs[14] = (cs[16].code xor 92).toChar()
                    cs[7] = (cs[14].code xor 21).toChar()
                    cs[3] = (cs[14].code xor 15).toChar()
                    cs[9] = (cs[3].code xor 1).toChar()
                    cs[0] = (cs[9].code xor 67).toChar()
                    cs[2] = (cs[7].code xor 21).toChar()
                    cs[8] = (cs[11].code xor 45).toChar()
                    cs[4] = (cs[7].code xor 29).toChar()
                    cs[1] = (cs[2].code xor 65).toChar()
                    cs[12] = (cs[3].code xor 11).toChar()
                    cs[15] = (cs[9].code xor 22).toChar()
                    cs[10] = (cs[7].code xor 26).toChar()
                    cs[13] = (cs[1].code xor 76).toChar()
                    cs[6] = (cs[16].code xor 92).toChar()
                    cs[5] = (cs[16].code xor 80).toChar()
                    return cs
                }
            }
        }
    }
}
