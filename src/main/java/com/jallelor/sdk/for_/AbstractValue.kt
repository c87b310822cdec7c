/*
 * Defines a sealed family of small value classes under AbstractValue: a ColorKind branch (an idle
 * marker, a holder around a face result, and two configuration holders), a GuardBase branch (six
 * singleton markers plus wrappers for a fixed code, a boolean, a float and a bitmap), Nil, and a
 * fixed-size Bounds2.Dimensions. Each class with fields sends its accessors and equals through a
 * static dispatcher in its companion. The call passes an array holding the instance (and, for
 * equals, the other object), two integer keys and the instance's identity hash. In every
 * dispatcher shown here the selector works out to the sum of the first two keys, and it picks a
 * private body. Several companions also keep two Int counters, stepped modulo 128 on each call and
 * shared by all instances; some bodies throw NullPointerException or ArithmeticException depending
 * on their parity, so outcomes can depend on earlier calls. Text forms are assembled at run time
 * from char arrays and end with the field value and ')'.
 */
package com.jallelor.sdk.for_

import com.jallelor.sdk.brightness.ScanResult2
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import android.graphics.Bitmap

/**
 * The private constructor means only classes nested inside AbstractValue can extend it, so the
 * shown subclasses are the whole hierarchy and a when over it can be exhaustive.
 */
sealed class AbstractValue private constructor() {
    /**
     * Sealed branch grouping the idle marker, the face-result holder and the two configuration
     * holders, so callers can match on ColorKind alone.
     */
    sealed class ColorKind : AbstractValue() {
        /**
         * Stateless singleton; with no equals override, equality is identity, which is correct for
         * a single instance.
         */
        object IdleState : ColorKind()

        /**
         * Wraps one ScanResult2.FaceResult. getWrapped, equals, hashCode and toString each pack
         * themselves into an array and call coerceAtLeast with a fixed key pair, so the real logic
         * lives in the private companion functions below.
         */
        class WrappedHolder(private val wrapped: ScanResult2.FaceResult) : ColorKind() {
            companion object {

                /**
                 * Produces the text form: a fixed 21-character prefix assembled at run time, then
                 * the wrapped result's toString(), then ')'. It expects args[0] to be a
                 * WrappedHolder and throws ClassCastException otherwise.
                 */
                private fun formatWrapped(args: Array<Any?>): Any {
                    val holder = args[0] as WrappedHolder
                    val chars = CharArray(21)
                    // Each element after this first one is the XOR of an element already set with
                    // a small constant, so these statements only work in this order; editing one
                    // constant also changes every element derived from it.
                    chars[6] = (0x13af xor 0x13ca).toChar()
                    chars[2] = (chars[6].code xor 7).toChar()
                    chars[7] = (chars[6].code xor 0x4d).toChar()
                    chars[16] = (chars[7].code xor 0x5e).toChar()
                    chars[13] = (chars[16].code xor 2).toChar()
                    chars[3] = (chars[13].code xor 6).toChar()
                    chars[4] = (chars[2].code xor 3).toChar()
                    chars[12] = (chars[2].code xor 3).toChar()
                    chars[14] = (chars[16].code xor 0x13).toChar()
                    chars[17] = (chars[4].code xor 4).toChar()
                    chars[9] = (chars[12].code xor 8).toChar()
                    chars[11] = (chars[17].code xor 0x17).toChar()
                    chars[5] = (chars[7].code xor 0x5c).toChar()
                    chars[20] = (chars[12].code xor 0x5c).toChar()
                    chars[19] = (chars[14].code xor 0x11).toChar()
                    chars[1] = (chars[19].code xor 0x1d).toChar()
                    chars[15] = (chars[6].code xor 0x20).toChar()
                    chars[10] = (chars[11].code xor 0x10).toChar()
                    chars[8] = (chars[1].code xor 0x1f).toChar()
                    chars[18] = (chars[6].code xor 0xb).toChar()
                    chars[0] = (chars[8].code xor 0x20).toChar()
                    // intern() returns the pooled instance, so repeated calls share one prefix
                    // String instead of keeping copies.
                    val prefix = String(chars).intern()
                    return StringBuilder(prefix).append(holder.wrapped).append(')').toString()
                }

                /**
                 * Equality: the same instance gives true; any non-WrappedHolder, including null,
                 * gives false; otherwise both holders must point at the very same FaceResult
                 * object.
                 */
                private fun equalsImpl(args: Array<Any?>): Any {
                    val lhs = args[0] as WrappedHolder
                    val rhs = args[1]
                    return when {
                        lhs !== rhs -> {
                            if (rhs !is WrappedHolder) {
                                return false
                            }
                            // This is a reference check, not equals(), so two holders around
                            // distinct but equal FaceResult objects compare unequal. hashCodeImpl
                            // stays consistent, because the same object always yields the same
                            // hashCode().
                            if (lhs.wrapped !== rhs.wrapped) {
                                return false
                            }
                            true
                        }
                        else -> true
                    }
                }

                /**
                 * Hash is simply the wrapped result's own hashCode(), so holders that pass
                 * equalsImpl always share a hash.
                 */
                private fun hashCodeImpl(args: Array<Any?>): Any {
                    val holder = args[0] as WrappedHolder
                    return holder.wrapped.hashCode()
                }

                /**
                 * The third argument is accepted but never read. The sum is ordinary Int addition;
                 * the key pairs used below add up to small numbers without overflow. Because the
                 * else branch catches every other sum, a mistyped key pair does not fail here; it
                 * yields a String, and the caller's cast then throws ClassCastException.
                 */
                @JvmStatic
                fun coerceAtLeast(args: Array<Any?>, arg0: Int, arg1: Int, arg2: Int): Any {
                    // The operation is selected by the sum of the first two keys.
                    return when (arg0 + arg1) {
                        // Selected by getWrapped: -986490513 + 986490514 = 1, so the raw wrapped
                        // object is returned.
                        1 -> {
                            (args[0] as WrappedHolder).wrapped
                        }
                        // Selected by equals: 1821163317 + (-1821163315) = 2.
                        2 -> {
                            equalsImpl(args)
                        }
                        // Selected by hashCode: 1348584175 + (-1348584172) = 3.
                        3 -> {
                            hashCodeImpl(args)
                        }
                        else -> {
                            // Selected by toString, whose keys cancel to 0; any sum other than 1,
                            // 2 or 3 also ends here.
                            formatWrapped(args)
                        }
                    }
                }
            }

            /**
             * Returns the wrapped FaceResult through selector 1; the cast matches what that branch
             * returns.
             */
            fun getWrapped(): ScanResult2.FaceResult {
                return coerceAtLeast(arrayOf(this), -986490513, 986490514, System.identityHashCode(this)) as ScanResult2.FaceResult
            }

            override fun equals(other: Any?): Boolean {
                return coerceAtLeast(arrayOf(this, other), 1821163317, -1821163315, System.identityHashCode(this)) as Boolean
            }

            override fun hashCode(): Int {
                return coerceAtLeast(arrayOf(this), 1348584175, -1348584172, System.identityHashCode(this)) as Int
            }

            override fun toString(): String {
                return coerceAtLeast(arrayOf(this), 2099820014, -2099820014, System.identityHashCode(this)) as String
            }
        }

        /**
         * Holds seven optional settings. The primary constructor is private, and the public
         * no-argument constructor passes null for all seven fields.
         */
        class Config2 private constructor(
            private val enabled: Boolean?,
            private val count: Int?,
            private val label: StringResPair?,
            @StringRes private val index: Int?,
            @ColorInt private val colorPrimary: Int?,
            @ColorInt private val limit: Int?,
            private val timestamp: Long?
        ) : ColorKind() {

            constructor() : this(null, null, null, null, null, null, null)

            companion object {
                // toString reads nextState and writes stateCounter; with nextState at 0, toString
                // always computes 91 and stores it here.
                private var stateCounter: Int = 1
                private var nextState: Int = 0

                // guardSeed and guardIndex are only stepped by dispatch, each kept in 0..127 by %
                // 128. They steer which branch bookkeeping runs and whether the final check
                // throws, but the shown steps show they do not change the hash.
                private var guardSeed: Int = 1

                private var guardIndex: Int = 0

                // Combines the holder's fields into a single hash value; the guard counters
                // only drive the flattened control flow.
                @JvmStatic
                private fun dispatch(os: Array<Any?>): Any {
                    // Starts at 0, so a null timestamp adds nothing to the final sum.
                    var timestampHash = 0
                    val config = os[0] as Config2
                    // seedSum works out to seed + 67 (XOR plus the doubled AND is plain addition).
                    // With guardSeed 1 this gives 68, so guardIndex becomes 68.
                    val seed = guardSeed
                    val seedXor = seed xor 0x43
                    val seedCarry = -(-((seed and 0x43) shl 1))
                    val seedSum = (seedXor and seedCarry) + (seedCarry or seedXor)
                    val seedNext = seedSum % 128
                    guardIndex = seedNext
                    val seedParity = seedSum % 2
                    val enabled = config.enabled
                    val enabledHash: Int
                    // Non-null flag: Boolean.hashCode() gives 1231 for true and 1237 for false.
                    if (enabled != null) {
                        enabledHash = enabled.hashCode()
                        val current = guardIndex
                        val masked = current and 0x63
                        val next = masked + ((current xor 0x63) or masked)
                        guardSeed = next % 128
                        val parity = next % 2
                    } else {
                        // next is seedNext + 95. A null flag contributes 1 when that is even and 0
                        // when it is odd, so its share depends on counter state. With seedNext 68,
                        // next is 163, which is odd, so the share is 0.
                        val next = ((seedNext and 0x5f.inv()) or (seedNext.inv() and 0x5f)) - ((seedNext and 0x5f) shl 1).inv() - 1
                        guardSeed = next % 128
                        enabledHash = if (next % 2 == 0) 1 else 0
                        val next2 = (seedNext xor 0x6b) + ((seedNext and 0x6b) shl 1)
                        guardSeed = next2 % 128
                        val parity = next2 % 2
                    }
                    val accEnabled = enabledHash * 31
                    val count = config.count
                    val countHash: Int
                    if (count != null) {
                        // Integer.hashCode() is the value itself, so count 5 contributes 5.
                        countHash = count.hashCode()
                        val next = guardSeed + 115
                        guardIndex = next % 128
                        val parity = next % 2
                    } else {
                        val current = guardIndex
                        val stepped = (current xor 0x10) + ((current and 0x10) shl 1)
                        val next = (stepped and 0.inv()) + (stepped or -1)
                        val nextMod = next % 128
                        guardSeed = nextMod
                        val parity = next % 2
                        val merged = nextMod or 0x4b
                        val next2 = (merged shl 1) - (-(merged and (nextMod and 0x4b).inv())).inv() - 1
                        guardIndex = next2 % 128
                        val parity2 = next2 % 2
                        // A null count contributes 0; the counter updates around it do not touch
                        // the hash.
                        countHash = 0
                    }
                    // These lines reduce to accCount = (accEnabled + countHash) * 31, because 2(a
                    // or b) - (a xor b) = a + b. Example: enabled false gives 1237 * 31 = 38347;
                    // with count 5, accCount = 38352 * 31 = 1,188,912.
                    val mixed = accEnabled xor countHash
                    val carry = ((accEnabled and countHash) or mixed) shl 1
                    val negMixed = -mixed
                    val accCount = (((carry or negMixed) shl 1) - (carry xor negMixed)) * 31
                    val label = config.label
                    val labelHash: Int
                    if (label != null) {
                        // StringResPair's own hashCode is used; a null label contributes 0 in the
                        // else branch.
                        labelHash = label.hashCode()
                        val current = guardIndex
                        val low = current and 1
                        val high = current or 1
                        val next = (low xor high) + ((high and low) shl 1)
                        guardSeed = next % 128
                        val parity = next % 2
                    } else {
                        val current = guardSeed
                        val next = (current xor 0x2c) + ((current and 0x2c) shl 1) - 0 - 1
                        guardIndex = next % 128
                        val parity = next % 2
                        val stepped = (current xor 0x4c) + ((current and 0x4c) shl 1)
                        val next2 = (stepped and 0.inv()) + (stepped or -1)
                        guardIndex = next2 % 128
                        val parity2 = next2 % 2
                        labelHash = 0
                    }
                    // The identity hash feeds the following bitwise steps but cancels out, so the
                    // hash does not depend on which object is hashed.
                    val identity = System.identityHashCode(config)
                    val weighted = labelHash * 50 - (-(-(accCount * -97))).inv() - 1
                    val accMasked = accCount and 0.inv()
                    val notAcc = accCount.inv()
                    val accOrNot = notAcc or accMasked
                    val notAccMasked = (accMasked and 0.inv()).inv() and (accMasked or -1) and accOrNot
                    val identityLow = identity and 0
                    val notIdentity = (identity and 0.inv()).inv() and (identity or -1) and 0.inv()
                    val identityTerm = (identityLow and notIdentity) or (identityLow xor notIdentity)
                    val commonBits = notAccMasked and identityTerm
                    val diffBits = (notAccMasked or identityTerm) and commonBits.inv()
                    val unionBits = (diffBits and commonBits) or (diffBits xor commonBits)
                    val unionMasked = unionBits and 0.inv()
                    val notUnion = (unionBits.inv() or unionMasked) and ((unionMasked and 0.inv()).inv() and (unionMasked or -1))
                    val invAcc = accMasked.inv()
                    val invAccTerm = accOrNot and ((accMasked and 0) or (invAcc and 0.inv()))
                    val invAccOrLabel = (invAccTerm and labelHash) or (invAccTerm xor labelHash)
                    val zeroPart = invAccOrLabel and 0
                    val notInvAccOrLabel = (invAccOrLabel or -1) and (invAccOrLabel and 0.inv()).inv() and 0.inv()
                    val labelTerm = (notInvAccOrLabel and zeroPart) or (zeroPart xor notInvAccOrLabel)
                    val xorTerms = (labelTerm.inv() and notUnion) or (notUnion.inv() and labelTerm)
                    val andTerms = notUnion and labelTerm
                    val orTermsWeighted = ((andTerms and xorTerms) or (xorTerms xor andTerms)) * 98
                    val partialSum = weighted - (-((orTermsWeighted.inv() and 0.inv()) or (orTermsWeighted and 0))).inv() - 1
                    // not(p) + 2p = p - 1, which removes the +1 left by the previous line, so this
                    // equals weighted + orTermsWeighted.
                    val partialSumAdjusted = partialSum.inv() + ((partialSum and 0.inv()) shl 1)
                    val accZero = accCount and 0
                    val invAccFull = invAcc and (accCount or -1) and 0.inv()
                    val invAccCombined = (accZero and invAccFull) or (accZero xor invAccFull)
                    val labelZero = labelHash and 0
                    val notLabel = (labelHash and 0.inv()).inv() and (labelHash or -1) and 0.inv()
                    val notLabelCombined = (labelZero and notLabel) or (labelZero xor notLabel)
                    val notIdentityFull = identity.inv()
                    val notBoth = notLabelCombined and notIdentityFull
                    val notEither = ((notLabelCombined or notIdentityFull) and notBoth.inv()) or notBoth
                    val notEitherMasked = notEither and 0.inv()
                    val labelOrIdentity = (notEither.inv() or notEitherMasked) and ((notEitherMasked and 0.inv()).inv() and (notEitherMasked or -1))
                    val xorSecond = (labelOrIdentity.inv() and invAccCombined) or (invAccCombined.inv() and labelOrIdentity)
                    val andSecond = invAccCombined and labelOrIdentity
                    val orSecond = (andSecond and xorSecond) or (xorSecond xor andSecond)
                    val labelIdentityUnion = (labelHash and notIdentityFull) or (labelHash.inv() and identity) or (labelHash and identity)
                    val labelIdentityMasked = labelIdentityUnion and 0.inv()
                    val notLabelIdentity = (labelIdentityUnion.inv() or labelIdentityMasked) and ((labelIdentityMasked and 0.inv()).inv() and (labelIdentityMasked or -1))
                    val xorThird = orSecond xor notLabelIdentity
                    val andThird = orSecond and notLabelIdentity
                    val orThirdWeighted = ((andThird and xorThird) or (xorThird xor andThird)) * -49
                    val sumXor = partialSumAdjusted xor orThirdWeighted
                    // Reduces to partialSumAdjusted + orThirdWeighted by the same 2(x or y) - (x
                    // xor y) identity.
                    val secondSum = ((((orThirdWeighted and partialSumAdjusted) or sumXor) shl 1) - (-sumXor).inv() - 1)
                    val accCleared = accCount and 0
                    val notAccCleared = ((notAcc and 0.inv()) or accCleared) and 0.inv()
                    val notAccTerm = (accCleared and notAccCleared) or (accCleared xor notAccCleared)
                    val notAccXorIdentity = (notAccTerm and notIdentityFull) or (notAccTerm.inv() and identity)
                    val notAccAndIdentity = identity and notAccTerm
                    val notAccOrIdentity = (notAccAndIdentity and notAccXorIdentity) or (notAccXorIdentity xor notAccAndIdentity)
                    val notAccOrIdentityMasked = notAccOrIdentity and 0.inv()
                    val accAndNotIdentity = (notAccOrIdentity.inv() or notAccOrIdentityMasked) and ((notAccOrIdentityMasked and 0) or (notAccOrIdentityMasked.inv() and 0.inv()))
                    val labelOrAcc = (labelHash and accCount) or (labelHash xor accCount)
                    val notLabelOrAcc = (labelOrAcc.inv() and 0.inv()) or (labelOrAcc and 0)
                    val andFourth = accAndNotIdentity and notLabelOrAcc
                    val xorFourth = (notLabelOrAcc or accAndNotIdentity) and andFourth.inv()
                    val orFourthWeighted = ((xorFourth and andFourth) or (xorFourth xor andFourth)) * 49
                    val finalCarry = ((secondSum xor orFourthWeighted) or (secondSum and orFourthWeighted)) shl 1
                    val finalNegXor = -((orFourthWeighted and secondSum.inv()) or (orFourthWeighted.inv() and secondSum))
                    // finalCarry plus finalNegXor is secondSum + orFourthWeighted, which the bit
                    // check above shows equals accCount + labelHash. Example: accCount 1,188,912
                    // and a null label give accLabel = 36,856,272.
                    val accLabel = (((finalCarry or finalNegXor) shl 1) - (finalNegXor xor finalCarry)) * 31
                    val colorPrimary = config.colorPrimary
                    val colorPrimaryHash: Int
                    if (colorPrimary != null) {
                        // Integer.hashCode() returns the ARGB value itself.
                        colorPrimaryHash = colorPrimary.hashCode()
                        val current = guardIndex
                        val flipped = (current and 0x39.inv()) or (current.inv() and 0x39)
                        val flipCarry = -(-((current and 0x39) shl 1))
                        val next = ((flipped or flipCarry) shl 1) - (flipCarry xor flipped)
                        guardSeed = next % 128
                        val parity = next % 2
                    } else {
                        val current = guardSeed
                        val next = ((current or 0x71) shl 1) - (current xor 0x71)
                        guardIndex = next % 128
                        // next is current + 113. A null primary colour contributes 1 when that is
                        // odd and 0 when even, so like the enabled flag its share depends on
                        // counter state.
                        colorPrimaryHash = if ((if (next % 2 != 0) 0 else 1) != 1) 1 else 0
                    }
                    // The negations cancel to accColor = (accLabel + colorPrimaryHash) * 31.
                    val accColor = (accLabel - (-(-colorPrimaryHash)).inv() - 1) * 31
                    val limit = config.limit
                    val limitHash: Int
                    if (limit == null) {
                        val current = guardIndex
                        val next = current + 87
                        guardSeed = next % 128
                        val parity = next % 2
                        val next2 = (current and 0x43) + (current or 0x43)
                        guardSeed = next2 % 128
                        val parity2 = next2 % 2
                        // A null limit contributes 0. guardSeed is written twice; only the second
                        // value, current + 67, is kept.
                        limitHash = 0
                    } else {
                        limitHash = limit.hashCode()
                        val current = guardSeed
                        val common = current and 0x21
                        val diff = (current or 0x21) and common.inv()
                        val commonCarry = common shl 1
                        val next = ((diff or commonCarry) shl 1) - (diff xor commonCarry)
                        guardIndex = next % 128
                        val parity = next % 2
                    }
                    // As before, the identity hash is mixed in but cancels.
                    val identityAgain = System.identityHashCode(config)
                    // From here to accLimit the code computes (accColor + limitHash) * 31.
                    // thirdPartial is 367·M + 367·C - 366·(M or C), limitTermWeighted subtracts
                    // 366·((C and not J) or M), and orFifthWeighted adds 366·((not C and M) or (C
                    // and not M and not J)). Each of the eight bit cases of C, M and J gives C +
                    // M; for bits (1,0,0): 367 - 366 - 366 + 366 = 1.
                    val limitWeighted = limitHash * 367
                    val accWeighted = accColor * 367
                    val negNotAccWeighted = -((accWeighted or -1) and (accWeighted and 0.inv()).inv())
                    val weightedDiff = ((limitWeighted or negNotAccWeighted) shl 1) - (limitWeighted xor negNotAccWeighted)
                    val notAccColor = accColor.inv()
                    val notLimit = limitHash.inv()
                    val limitXorAcc = (limitHash and notAccColor) or (accColor and notLimit)
                    val limitAndAcc = limitHash and accColor
                    val thirdPartial = ((weightedDiff or -1) shl 1) - weightedDiff.inv() - (-((-(-(((limitXorAcc and limitAndAcc) or (limitXorAcc xor limitAndAcc)) * -366))).inv())).inv() - 1 - 1
                    val accColorZero = accColor and 0
                    val notAccColorMasked = notAccColor and 0.inv()
                    val notAccColorTerm = (notAccColorMasked and accColorZero) or (accColorZero xor notAccColorMasked)
                    val notIdentityAgain = identityAgain.inv()
                    val notAccXorId = (notAccColorTerm and notIdentityAgain) or (notAccColorTerm.inv() and identityAgain)
                    val notAccAndId = notAccColorTerm and identityAgain
                    val notAccOrId = (notAccAndId and notAccXorId) or (notAccXorId xor notAccAndId)
                    val notAccOrIdZero = notAccOrId and 0
                    val accAndNotId = (notAccOrId or -1) and (notAccOrId and 0.inv()).inv() and 0.inv()
                    val accAndNotIdTerm = (accAndNotId and notAccOrIdZero) or (notAccOrIdZero xor accAndNotId)
                    val limitTermWeighted = ((notLimit and accAndNotIdTerm) or (accAndNotIdTerm.inv() and limitHash) or (accAndNotIdTerm and limitHash)) * -366
                    val sumAnd = thirdPartial and limitTermWeighted
                    val sumOr = thirdPartial or limitTermWeighted
                    // (x and y) + (x or y) equals x + y, so fourthPartial = thirdPartial +
                    // limitTermWeighted.
                    val fourthPartial = (sumAnd and sumOr) + (sumOr or sumAnd)
                    val notLimitFull = (limitHash and 0.inv()).inv() and (limitHash or -1)
                    val accXorNotLimit = (notAccColor and notLimitFull) or (notLimitFull.inv() and accColor)
                    val accAndNotLimit = notLimitFull and accColor
                    val notAccOrNotLimit = ((accAndNotLimit and accXorNotLimit) or (accXorNotLimit xor accAndNotLimit)).inv()
                    val notAccFull = (accColor or -1) and (accColor and 0.inv()).inv() and 0.inv()
                    val notAccFullTerm = (notAccFull and accColorZero) or (accColorZero xor notAccFull)
                    val notAccAndLimit = notAccFullTerm and limitHash
                    val notAccXorLimit = (limitHash or notAccFullTerm) and notAccAndLimit.inv()
                    val notAccOrLimit = (notAccXorLimit and notAccAndLimit) or (notAccXorLimit xor notAccAndLimit)
                    val orLimitXorId = (notAccOrLimit and notIdentityAgain) or (notAccOrLimit.inv() and identityAgain)
                    val orLimitAndId = notAccOrLimit and identityAgain
                    val orLimitOrId = (orLimitAndId and orLimitXorId) or (orLimitXorId xor orLimitAndId)
                    val notOrLimitOrId = (orLimitOrId.inv() and 0.inv()) or (orLimitOrId and 0)
                    val xorFifth = (notOrLimitOrId.inv() and notAccOrNotLimit) or (notAccOrNotLimit.inv() and notOrLimitOrId)
                    val andFifth = notOrLimitOrId and notAccOrNotLimit
                    val orFifthWeighted = -(-(((andFifth and xorFifth) or (xorFifth xor andFifth)) * 366))
                    // Subtracting the inverted negation adds orFifthWeighted back, then the sum is
                    // scaled by 31 as the next stage of the running hash.
                    val accLimit = (fourthPartial - (-((orFifthWeighted.inv() and 0.inv()) or (orFifthWeighted and 0))).inv() - 1 - 0 - 1) * 31
                    val index = config.index
                    val indexHash: Int
                    if (index != null) {
                        indexHash = index.hashCode()
                        val current = guardIndex
                        val next = ((current or 0x54) shl 1) - (current xor 0x54) - 1
                        guardSeed = next % 128
                        val parity = next % 2
                    } else {
                        val current = guardSeed
                        val next = (current xor 0x13) + ((current and 0x13) shl 1)
                        guardIndex = next % 128
                        val parity = next % 2
                        val flipped = (current and 0x1d.inv()) or (current.inv() and 0x1d)
                        val flipCarry = (current and 0x1d) shl 1
                        val next2 = ((flipped or flipCarry) shl 1) - (flipCarry xor flipped)
                        guardIndex = next2 % 128
                        val parity2 = next2 % 2
                        indexHash = 0
                    }
                    // The same (x and y) + (x or y) = x + y step: accIndex = (accLimit +
                    // indexHash) * 31. The index enters after limit, not in constructor order.
                    val accIndex = ((accLimit and indexHash) + (indexHash or accLimit)) * 31
                    val timestamp = config.timestamp
                    if (timestamp != null) {
                        // Long.hashCode() folds the high and low 32 bits together with XOR, so a
                        // timestamp of 5 contributes 5.
                        timestampHash = timestamp.hashCode()
                        val current = guardIndex
                        val common = current and 0x25
                        val merged = -(-((current xor 0x25) or common))
                        val next = (common and merged) + (merged or common)
                        guardSeed = next % 128
                        val parity = next % 2
                    } else {
                        val current = guardSeed
                        val flipped = (current and 0x37.inv()) or (current.inv() and 0x37)
                        val flipCarry = -(-((current and 0x37) shl 1))
                        val next = (flipped xor flipCarry) + ((flipped and flipCarry) shl 1)
                        guardIndex = next % 128
                        val parity = next % 2
                        val next2 = ((current and 0x63.inv()) or (current.inv() and 0x63)) + ((current and 0x63) shl 1)
                        guardIndex = next2 % 128
                        val parity2 = next2 % 2
                    }
                    val timestampTerm = -(-timestampHash)
                    // hash = accIndex + timestampHash. Altogether it is (((((e·31 + count)·31 +
                    // label)·31 + colour)·31 + limit)·31 + index)·31 + timestamp. An all-null
                    // instance gives 31^6 + 31^3 = 887,533,472 when both parity-dependent shares
                    // are 1, and 0 when both are 0.
                    val hash = ((accIndex or timestampTerm) shl 1) - (timestampTerm xor accIndex)
                    // guardSeed becomes guardIndex + 61. When that is even, meaning guardIndex is
                    // odd, the method throws NullPointerException instead of returning the hash.
                    val next = guardIndex + 62 - 1
                    guardSeed = next % 128
                    if ((if (next % 2 == 0) 23 else 72) != 72) {
                        throw NullPointerException()
                    }
                    return hash
                }
            
            }

            // Accessors, equality and hash are routed through the shared dispatcher.
            fun getCount(): Int? =
                dispatch(arrayOf<Any?>(this), 1307335112, -1307335109, System.identityHashCode(this)) as Int?

            fun getMode(): StringResPair? =
                dispatch(arrayOf<Any?>(this), 1671989568, -1671989561, System.identityHashCode(this)) as StringResPair?

            fun getLabelResId(): Int? =
                dispatch(arrayOf<Any?>(this), 1729594725, -1729594723, System.identityHashCode(this)) as Int?

            fun getColorPrimary(): Int? =
                dispatch(arrayOf<Any?>(this), 2146391742, -2146391742, System.identityHashCode(this)) as Int?

            fun getColorSecondary(): Int? =
                dispatch(arrayOf<Any?>(this), -1249573519, 1249573523, System.identityHashCode(this)) as Int?

            fun getTimestamp(): Long? =
                dispatch(arrayOf<Any?>(this), 167454781, -167454780, System.identityHashCode(this)) as Long?

            override fun equals(other: Any?): Boolean =
                dispatch(arrayOf<Any?>(this, other), -1422315724, 1422315732, System.identityHashCode(this)) as Boolean

            override fun hashCode(): Int =
                dispatch(arrayOf<Any?>(this), -598189844, 598189850, System.identityHashCode(this)) as Int

            /**
             * Builds the text directly rather than through dispatch. The field order is enabled,
             * count, label, index, colorPrimary, limit, timestamp, which differs from the hash
             * order, where index comes after limit. Null fields are appended as the text "null" by
             * StringBuilder.
             */
            override fun toString(): String {
                val enabledChars = CharArray(8)
                // Each of the seven labels has its own char array. Its first element comes from a
                // pair of constants, and the rest are XOR-chained from elements set earlier, so
                // statements inside a block cannot be reordered.
                enabledChars[0] = (0xffffcd0e.toInt() xor 0xffffcd67.toInt()).toChar()
                enabledChars[3] = (enabledChars[0].code xor 0x41).toChar()
                enabledChars[2] = (enabledChars[0].code xor 0x1d).toChar()
                enabledChars[1] = (enabledChars[2].code xor 0x1a).toChar()
                enabledChars[6] = (enabledChars[3].code xor 0x5f).toChar()
                enabledChars[4] = (enabledChars[6].code xor 0x19).toChar()
                enabledChars[5] = (enabledChars[2].code xor 0x11).toChar()
                enabledChars[7] = (enabledChars[4].code xor 0x53).toChar()
                // Interned, so every call reuses one pooled label string; the same holds for each
                // segment below.
                val prefix = String(enabledChars).intern()
                val builder = StringBuilder(prefix).append(enabled)
                val countChars = CharArray(6)
                countChars[2] = (0x498c xor 0x49f8).toChar()
                countChars[1] = (countChars[2].code xor 0x54).toChar()
                countChars[4] = (countChars[1].code xor 0x59).toChar()
                countChars[0] = (countChars[1].code xor 0xc).toChar()
                countChars[3] = (countChars[4].code xor 0xb).toChar()
                countChars[5] = (countChars[2].code xor 0x49).toChar()
                builder.append(String(countChars).intern()).append(count)
                val labelChars = CharArray(6)
                labelChars[3] = (0xd21 xor 0xd4e).toChar()
                labelChars[5] = (labelChars[3].code xor 0x52).toChar()
                labelChars[0] = (labelChars[5].code xor 0x11).toChar()
                labelChars[4] = (labelChars[5].code xor 0x4f).toChar()
                labelChars[1] = (labelChars[0].code xor 0xc).toChar()
                labelChars[2] = (labelChars[1].code xor 0x46).toChar()
                builder.append(String(labelChars).intern()).append(label)
                val indexChars = CharArray(5)
                indexChars[0] = (0x62c4 xor 0x62e8).toChar()
                indexChars[3] = (indexChars[0].code xor 0x43).toChar()
                indexChars[2] = (indexChars[0].code xor 0x48).toChar()
                indexChars[1] = (indexChars[3].code xor 0x4f).toChar()
                indexChars[4] = (indexChars[0].code xor 0x11).toChar()
                builder.append(String(indexChars).intern()).append(index)
                val colorPrimaryChars = CharArray(7)
                colorPrimaryChars[4] = (0x4c17 xor 0x4c64).toChar()
                colorPrimaryChars[2] = (colorPrimaryChars[4].code xor 0x10).toChar()
                colorPrimaryChars[3] = (colorPrimaryChars[2].code xor 2).toChar()
                colorPrimaryChars[5] = (colorPrimaryChars[2].code xor 6).toChar()
                colorPrimaryChars[1] = (colorPrimaryChars[3].code xor 0x41).toChar()
                colorPrimaryChars[0] = (colorPrimaryChars[5].code xor 0x49).toChar()
                colorPrimaryChars[6] = (colorPrimaryChars[3].code xor 0x5c).toChar()
                builder.append(String(colorPrimaryChars).intern()).append(colorPrimary)
                val limitChars = CharArray(6)
                limitChars[0] = (0x963 xor 0x94f).toChar()
                limitChars[5] = (limitChars[0].code xor 0x11).toChar()
                limitChars[1] = (limitChars[5].code xor 0x1d).toChar()
                limitChars[3] = (limitChars[1].code xor 0x4e).toChar()
                limitChars[2] = (limitChars[1].code xor 0x49).toChar()
                limitChars[4] = (limitChars[0].code xor 0x58).toChar()
                builder.append(String(limitChars).intern()).append(limit)
                val timestampChars = CharArray(5)
                timestampChars[3] = (0xffff8a7e.toInt() xor 0xffff8a18.toInt()).toChar()
                timestampChars[2] = (timestampChars[3].code xor 0xf).toChar()
                timestampChars[0] = (timestampChars[3].code xor 0x4a).toChar()
                timestampChars[1] = (timestampChars[2].code xor 0x49).toChar()
                timestampChars[4] = (timestampChars[2].code xor 0x54).toChar()
                // The closing ')' goes after the timestamp. All seven segments are appended before
                // the counter check, so a throw there discards the finished string.
                val result = builder.append(String(timestampChars).intern()).append(timestamp).append(')').toString()
                // Counter bookkeeping; an even counter value aborts with a null pointer exception.
                val i = nextState + 92 - 1
                stateCounter = i % 128
                if ((if (i % 2 == 0) 51 else 1) != 1) {
                    throw NullPointerException()
                }
                return result
            }
        }

        /**
         * Holds seven optional values with a public constructor. Reads and equality go through the
         * companion dispatch, whose counters are shared by all SpecConfig instances.
         */
        class SpecConfig(
            private val visible: Boolean?,
            private val level: Int?,
            private val spec: ValueSpec?,
            private val width: Int?,
            private val height: Int?,
            private val size: Int?,
            private val duration: Long?
        ) : ColorKind() {

            @JvmName("isVisible")
            fun isVisible(): Boolean? {
                return dispatch(arrayOf<Any?>(this), 1144815745, -1144815740, System.identityHashCode(this)) as Boolean?
            }

            companion object {
                // Rolling counters stepped on every call; some parities end in an exception.
                private var flowState = 1
                /**
                 * flowState starts at 1 and flowIndex at 0. Every body below steps them by fixed
                 * amounts modulo 128, so the order of calls across all instances decides their
                 * current values.
                 */
                private var flowIndex = 0

                /**
                 * flowIndex becomes flowState + 25, then flowState becomes flowIndex + 13, both
                 * modulo 128, and an even result throws. From the start state: 1 + 25 = 26, then
                 * 26 + 13 = 39, which is odd, so the height is returned.
                 */
                private fun readHeight(args: Array<Any?>): Any? {
                    val value = args[0] as SpecConfig
                    flowIndex = (flowState + 25) % 128
                    val height = value.height
                    flowState = (flowIndex + 13) % 128
                    if (flowState % 2 == 0) {
                        throw NullPointerException()
                    }
                    return height
                }

                /**
                 * flowState becomes flowIndex + 117, then flowIndex becomes flowState + 123,
                 * modulo 128; an even flowIndex throws ArithmeticException, otherwise the spec is
                 * returned. The field is read before the check, but the value is only handed back
                 * when the check passes.
                 */
                private fun readSpec(args: Array<Any?>): Any? {
                    val value = args[0] as SpecConfig
                    flowState = (flowIndex + 117) % 128
                    val spec = value.spec
                    flowIndex = (flowState + 123) % 128
                    if (flowIndex % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return spec
                }

                /**
                 * Compares visible, level, spec, width, height, size and duration in that order
                 * and stops at the first field that differs, stepping the shared counters
                 * differently on each exit path.
                 */
                private fun isEqual(args: Array<Any?>): Any? {
                    val value = args[0] as SpecConfig
                    val other = args[1]
                    val start = flowIndex
                    // flowState becomes flowIndex + 17; an even sum throws ArithmeticException
                    // before any comparison is made.
                    val shifted = start + 17
                    flowState = shifted % 128
                    if (shifted % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    // The same instance gives true without reading any field.
                    if (value === other) {
                        flowIndex = (flowState + 3) % 128
                        flowIndex = (flowState + 103) % 128
                        return true
                    }
                    // Anything that is not a SpecConfig, including null, is unequal.
                    if (other !is SpecConfig) {
                        flowState = (start + 19) % 128
                        flowIndex = (flowState + 27) % 128
                        if (flowIndex % 2 != 0) {
                            throw ArithmeticException("/ by zero")
                        }
                        return false
                    }
                    // != on nullable boxed values calls equals() and treats two nulls as equal, so
                    // null and null match while null and a value do not. The same holds for every
                    // field comparison below.
                    if (value.visible != other.visible) {
                        flowState = (flowIndex + 75) % 128
                        flowIndex = (flowState + 101) % 128
                        if (flowIndex % 2 != 0) {
                            throw NullPointerException()
                        }
                        return false
                    }
                    if (value.level != other.level) {
                        val current = flowIndex
                        flowState = (current + 95) % 128
                        flowState = (current + 85) % 128
                        return false
                    }
                    // spec is compared with ValueSpec's equals, not by reference.
                    if (value.spec != other.spec) {
                        val current = flowIndex
                        flowState = (current + 87) % 128
                        flowState = (current + 71) % 128
                        if (flowState % 2 == 0) {
                            throw NullPointerException()
                        }
                        return false
                    }
                    if (value.width != other.width) {
                        val current = flowState
                        flowIndex = (current + 57) % 128
                        flowIndex = (current + 9) % 128
                        return false
                    }
                    if (value.height != other.height) {
                        flowIndex = (flowState + 103) % 128
                        flowState = (flowIndex + 3) % 128
                        return false
                    }
                    if (value.size != other.size) {
                        flowIndex = (flowState + 53) % 128
                        return flowIndex % 2 != 0
                    }
                    if (value.duration != other.duration) {
                        flowState = (flowIndex + 67) % 128
                        return flowState % 2 == 0
                    }
                    // All seven fields matched. flowState becomes flowIndex + 91; an even value
                    // throws ArithmeticException, an odd one returns true.
                    flowState = (flowIndex + 91) % 128
                    if (flowState % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    return true
                }

                // Picks the member to run from the three key arguments.
                @JvmStatic
                fun dispatch(args: Array<Any?>, code: Int, mask: Int, seed: Int): Any? {
                    val notMask = mask.inv()
                    val notSeed = seed.inv()
                    val either = notMask or notSeed
                    // Checking each bit combination of code, mask and seed shows this expression
                    // equals code + mask, with seed cancelling. For bits (1,1,0): 51 - 49 - 50 +
                    // 50 = 2. The identity holds under Int overflow, so the large keys still
                    // reduce exactly. Example: isVisible passes 1144815745 and -1144815740, giving
                    // 5.
                    return when (code * 51 + mask * -49 + (code or seed) * -50 +
                            ((code.inv() or notMask or seed).inv() or (either or code).inv()) * 50 +
                            ((code or notSeed).inv() or ((notMask or code).inv() or either.inv())) * 50) {
                        // Selector 1 reads duration inline; flowState becomes flowIndex + 47, then
                        // flowIndex becomes flowState + 21. No check throws on this path.
                        1 -> {
                            val value = args[0] as SpecConfig
                            flowState = (flowIndex + 47) % 128
                            val duration = value.duration
                            flowIndex = (flowState + 21) % 128
                            duration
                        }
                        // Selectors 2, 3 and 5 to 8 run the named helper, each with its own
                        // counter steps.
                        2 -> readWidth(args)
                        3 -> readSize(args)
                        // Selector 4 reads size inline: flowState becomes flowIndex + 13, then
                        // flowIndex becomes flowState + 85, with no throwing check.
                        4 -> {
                            val value = args[0] as SpecConfig
                            flowState = (flowIndex + 13) % 128
                            val size = value.size
                            flowIndex = (flowState + 85) % 128
                            size
                        }
                        5 -> readVisible(args)
                        6 -> readEntry(args)
                        7 -> readSpec(args)
                        8 -> isEqual(args)
                        else -> readHeight(args)
                    }
                }
            }
        }
    
    
    }

    /**
     * Sealed branch holding six stateless singletons and four single-value wrappers (Code,
     * BooleanGuard, FloatQuantity, BitmapPayload).
     */
    sealed class GuardBase : AbstractValue() {

        /**
         * Singleton whose init block runs once, the first time the object is touched, and sets its
         * own stateCounter.
         */
        object Retry : GuardBase() {
            private var nextState: Int = 0
            private var stateCounter: Int = 1

            init {
                val i = nextState
                val i1 = i xor 0xd
                // The expression reduces to nextState + 13, so stateCounter is 13; the parity in
                // i3 is computed but not used.
                val i2 = (((i and 0xd) or i1) shl 1) - (-i1).inv() - 1
                stateCounter = i2 % 128
                val i3 = i2 % 2
            }
        }

        /**
         * Same pattern as Retry with a different step.
         */
        object Skip : GuardBase() {
            private var nextState: Int = 0
            private var stateCounter: Int = 1

            init {
                val i = nextState + 88
                // (i and -1) + (i or -1) is i + (-1), so with nextState 0 this is 88 - 1 = 87,
                // which becomes stateCounter.
                val i1 = (i and 0.inv()) + (i or 0xffffffff.toInt())
                stateCounter = i1 % 128
                val i2 = i1 % 2
            }
        }

        /**
         * The only marker whose init can throw: the result is nextState + 41, and an even value
         * throws NullPointerException. On the JVM that surfaces as ExceptionInInitializerError on
         * first access. With nextState 0 the value is 41, which is odd, so initialisation
         * completes.
         */
        object Fallback : GuardBase() {
            private var nextState: Int = 0
            private var stateCounter: Int = 1

            init {
                val i = nextState
                val i1 = i and 0x29
                val i2 = ((i xor 0x29) or i1) shl 1
                val i3 = -((i or 0x29) and i1.inv())
                // i2 is 2·(i or 41) and i3 is -(i xor 41), so i4 = i2 + i3 = i + 41.
                val i4 = ((i2 or i3) shl 1) - (i3 xor i2)
                stateCounter = i4 % 128
                if ((if (i4 % 2 == 0) 1 else 0) == 1) {
                    throw NullPointerException()
                }
            }
        }

        /**
         * Init computes nextState + 49, so stateCounter is 49.
         */
        object Create : GuardBase() {
            private var nextState: Int = 0
            private var stateCounter: Int = 1

            init {
                val i = nextState
                val i1 = (i xor 0x31) + ((i and 0x31) shl 1)
                stateCounter = i1 % 128
                val i2 = i1 % 2
            }
        }

        /**
         * i1 is nextState + 28 and i2 = not(i1) + 2·i1 = i1 - 1, so stateCounter is 27.
         */
        object Text2 : GuardBase() {
            private var nextState: Int = 0
            private var stateCounter: Int = 1

            init {
                val i = nextState
                val i1 = ((i or 0x1c) shl 1) - (i xor 0x1c)
                val i2 = i1.inv() + ((i1 and 0.inv()) shl 1)
                stateCounter = i2 % 128
                val i3 = i2 % 2
            }
        }

        /**
         * Same shape as Skip: 18 - 1 = 17 becomes stateCounter.
         */
        object Branch2 : GuardBase() {
            private var nextState: Int = 0
            private var stateCounter: Int = 1

            init {
                val i = nextState + 18
                val i1 = (i and 0.inv()) + (i or 0xffffffff.toInt())
                stateCounter = i1 % 128
                val i2 = i1 % 2
            }
        }

        /**
         * Carries one private code fixed at 4, so every instance holds the same value.
         */
        class Code : GuardBase() {
            private val code: Int = 4

            companion object {
                /**
                 * Returns the field; no counters are involved in this class.
                 */
                private fun codeOf(os: Array<Any?>): Any? {
                    val self = os[0] as Code
                    val code = self.code; return code
                }

                /**
                 * Because code is always 4, any two Code instances compare equal; null or any
                 * other type gives false.
                 */
                private fun isEqual(os: Array<Any?>): Any? {
                    val self = os[0] as Code; val other = os[1]
                    if (self === other) { return true }
                    if (other !is Code) { return false }
                    if (self.code != other.code) { return false }
                    return true
                }

                /**
                 * Integer.hashCode() of 4 is 4, so every Code hashes to 4, which agrees with
                 * isEqual.
                 */
                private fun hashOf(os: Array<Any?>): Any? {
                    val self = os[0] as Code
                    val h = self.code.hashCode(); return h
                }

                /**
                 * Builds a 28-character prefix from an XOR chain, then appends the code and ')'.
                 */
                private fun textOf(os: Array<Any?>): Any? {
                    val self = os[0] as Code
                    val chars = CharArray(28)
                    chars[13] = (0xffffd325.toInt() xor 0xffffd347.toInt()).toChar()
                    chars[17] = (chars[13].code xor 0x14).toChar()
                    chars[5] = (chars[13].code xor 3).toChar()
                    chars[25] = (chars[17].code xor 2).toChar()
                    chars[10] = (chars[25].code xor 0x1d).toChar()
                    chars[16] = (chars[17].code xor 0x5e).toChar()
                    chars[27] = (chars[16].code xor 0x15).toChar()
                    chars[21] = (chars[25].code xor 0x16).toChar()
                    chars[15] = (chars[16].code xor 0x4d).toChar()
                    chars[9] = (chars[25].code xor 0x22).toChar()
                    chars[14] = (chars[9].code xor 0x3a).toChar()
                    chars[4] = (chars[25].code xor 0x11).toChar()
                    chars[26] = (chars[21].code xor 0x1b).toChar()
                    chars[12] = (chars[14].code xor 5).toChar()
                    chars[6] = (chars[9].code xor 0x32).toChar()
                    chars[3] = (chars[9].code xor 0x1e).toChar()
                    chars[20] = (chars[17].code xor 0x1f).toChar()
                    chars[24] = (chars[9].code xor 0x3f).toChar()
                    chars[2] = (chars[6].code xor 5).toChar()
                    chars[7] = (chars[17].code xor 0x13).toChar()
                    chars[11] = (chars[6].code xor 0x17).toChar()
                    chars[23] = (chars[7].code xor 9).toChar()
                    chars[0] = (chars[26].code xor 0x3e).toChar()
                    chars[18] = (chars[16].code xor 0x41).toChar()
                    chars[1] = (chars[15].code xor 0x15).toChar()
                    chars[8] = (chars[16].code xor 0x5a).toChar()
                    chars[19] = (chars[15].code xor 0x16).toChar()
                    chars[22] = (chars[14].code xor 5).toChar()
                    val prefix = String(chars).intern()
                    return StringBuilder(prefix).append(self.code).append(')').toString()
                }

                // The operation is chosen by the sum of the first two keys:
                // 1 code, 2 hash, 3 equality, anything else the text form.
                @JvmStatic
                fun dispatch(os: Array<Any?>, keyA: Int, keyB: Int, identity: Int): Any? {
                    // The identity argument is ignored. The keys used below add up to 1 for
                    // identityHash, 3 for equals, 2 for hashCode and 0 for toString.
                    val selector = keyA + keyB
                    return when (selector) {
                        1 -> codeOf(os)
                        2 -> hashOf(os)
                        3 -> isEqual(os)
                        else -> textOf(os)
                    }
                }
            }

            /**
             * Despite its name, this returns the code field, 4, through selector 1, not an
             * identity hash.
             */
            fun identityHash(): Int {
                return dispatch(arrayOf<Any?>(this), -1993290303, 1993290304, System.identityHashCode(this)) as Int
            }
            override fun equals(other: Any?): Boolean {
                return dispatch(arrayOf<Any?>(this, other), 2015627476, -2015627473, System.identityHashCode(this)) as Boolean
            }
            override fun hashCode(): Int {
                return dispatch(arrayOf<Any?>(this), 1221745254, -1221745252, System.identityHashCode(this)) as Int
            }
            override fun toString(): String {
                return dispatch(arrayOf<Any?>(this), -1166997543, 1166997543, System.identityHashCode(this)) as String
            }
        }

        /**
         * Wraps a single flag. The four public members dispatch with key pairs summing to 3
         * (isEnabled), 0 (equals), 2 (hashCode) and 1 (toString).
         */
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
                 * counter starts at 1 and remainder at 0. Both are shared by all BooleanGuard
                 * instances and stepped modulo 128 by checkEquals and each dispatch branch.
                 */
                private var counter: Int = 1
                private var remainder: Int = 0

                // Equality check behind equals(); m holds this instance and the compared object.
                private fun checkEquals(m: Array<Any?>): Any {
                    val self = m[0] as BooleanGuard
                    val other = m[1]
                    // remainder becomes counter + 69; an odd sum reaches the division by zero
                    // below. From the start state 1 + 69 = 70, which is even, so the comparison
                    // proceeds.
                    val start = counter
                    val t3 = start + 69
                    remainder = t3 % 128
                    if (t3 % 2 != 0) {
                        // Always throws ArithmeticException.
                        val trap = 38 / 0
                    }
                    // Three outcomes follow: equal flags on distinct instances, different flags,
                    // or a non-BooleanGuard other; the same instance is handled after this block.
                    if (self !== other) {
                        if (other is BooleanGuard) {
                            if (self.flag == other.flag) {
                                // Builds t39 from the identity hash of self through bitwise and
                                // multiply steps. The secondHash block below derives t58 and t63
                                // from the same identity hash.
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
                                // (t58 and t63) + (t63 or t58) is t58 + t63. The
                                // NullPointerException fires only if t39 is larger; otherwise two
                                // guards with equal flags are equal.
                                if (t39 > (t58 and t63) + (t63 or t58)) {
                                    throw NullPointerException()
                                }
                                return true
                            }
                            // Flags differ: remainder becomes start + 73, then counter becomes
                            // remainder + 3; an even counter throws. From start 1: 74, then 77,
                            // which is odd, so false is returned.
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
                        // other is null or not a BooleanGuard: remainder becomes start + 51, then
                        // counter becomes remainder + 117, modulo 128. From start 1: 52, then 169
                        // % 128 = 41, which is odd, so false is returned.
                        val t4 = (((start xor 0x33) or (start and 0x33)) shl 1) -
                            (-((start and 0x33.inv()) or (start.inv() and 0x33))).inv() - 1
                        val t5 = t4 % 128
                        remainder = t5
                        val t6 = t4 % 2
                        val t7 = t5 and 0x75
                        val t8 = (t5 xor 0x75) or t7
                        val t9 = (t7 xor t8) + ((t7 and t8) shl 1)
                        counter = t9 % 128
                        if (t9 % 2 == 0) {
                            throw NullPointerException()
                        }
                        return false
                    }
                    // Same instance: t7 is start + 117 (XOR part plus doubled AND). An odd value
                    // throws; from start 1, 118 is even and true is returned.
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
                 * Despite the parameter names, callerHash is the second key and expectedHash is
                 * the identity hash. The selector below reduces to key + callerHash.
                 */
                fun dispatch(m: Array<Any?>, key: Int, callerHash: Int, expectedHash: Int): Any {
                    val t3 = expectedHash.inv()
                    // Checking the eight bit cases of key, callerHash and expectedHash gives key +
                    // callerHash each time. For bits (1,0,0): -559 + 560 = 1. The third argument
                    // cancels, and the identity holds under Int overflow.
                    val selector = key * -559 + callerHash * 561 + (t3 or key).inv() * -560 +
                        (expectedHash or (callerHash.inv() or key)).inv() * -560 +
                        ((key.inv() or callerHash).inv() or (callerHash or t3).inv()) * 560
                    val o: Any = when (selector) {
                        // Selector 1 (toString): a 22-character prefix from an XOR chain, then the
                        // flag and ')'. remainder then becomes counter + 117, because (x and 117)
                        // + (x or 117) = x + 117.
                        1 -> {
                            val self = m[0] as BooleanGuard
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
                            val text = StringBuilder(s).append(self.flag).append(')').toString()
                            val t7 = counter
                            val t8 = t7 and 0x75
                            val t9 = -(-(t7 or 0x75))
                            val t10 = (t8 and t9) + (t9 or t8)
                            remainder = t10 % 128
                            val t11 = t10 % 2
                            text
                        }
                        // Selector 2 (hashCode): counter becomes remainder + 35. The result is 1
                        // for true and 0 for false, unlike Boolean.hashCode(), which gives 1231
                        // and 1237; two equal guards still share a hash.
                        2 -> {
                            val self = m[0] as BooleanGuard
                            var t7 = remainder
                            val t8 = t7 + 35
                            counter = t8 % 128
                            val t9 = t8 % 2
                            val flagBit = if (self.flag) 1 else 0
                            var hash = 1
                            if (flagBit != 0) {
                                t7 += 35
                                val t10 = t7 % 128
                                counter = t10
                                val t11 = t7 % 2
                                val t12 = ((t10 or 0x43) shl 1) - ((t10.inv() and 0x43) or (t10 and 0x43.inv()))
                                remainder = t12 % 128
                                val t13 = t12 % 2
                            } else {
                                // For a false flag, flagBit is 0, so hash drops from its initial 1
                                // to 0.
                                hash = flagBit
                            }
                            val t10 = counter
                            val t11 = (t10 and 0x23) + (t10 or 0x23)
                            remainder = t11 % 128
                            val t12 = t11 % 2
                            hash
                        }
                        // Selector 3 (isEnabled): remainder becomes counter + 37 (38 minus one),
                        // and counter becomes that value plus 99; the flag is returned unchanged.
                        3 -> {
                            val self = m[0] as BooleanGuard
                            val t7 = counter + 38
                            val t8 = (t7 and 0.inv()) + (t7 or 0xffffffff.toInt())
                            val t9 = t8 % 128
                            remainder = t9
                            val t10 = t8 % 2
                            val flag = self.flag
                            val t11 = t9 and 0x63
                            val t12 = t9 or 0x63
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

        /**
         * Wraps one Float. Members dispatch with key sums 1 (floatValue), 2 (equals), 0 (hashCode)
         * and 3 (toString).
         */
        class FloatQuantity(private val value: Float) : GuardBase() {

            companion object {
                // Counters mixed on every call; their parity guards some code paths.
                private var stateCounter = 1
                /**
                 * stateCounter starts at 1 and stateSeed at 0; both are shared by all
                 * FloatQuantity instances.
                 */
                private var stateSeed = 0

                private fun equalsImpl(args: Array<Any?>): Any? {
                    val self = args[0] as FloatQuantity
                    val other = args[1]
                    val seed = stateSeed
                    val low = seed and 0x79
                    val high = (seed xor 0x79) or low
                    // sum is seed + 121, written to stateCounter. An even sum throws before any
                    // comparison; with stateSeed 0 it is 121, which is odd.
                    val sum = (low xor high) + ((low and high) shl 1)
                    stateCounter = sum % 128
                    if (sum % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (self !== other) {
                        if (other is FloatQuantity) {
                            // Same semantics as boxed Float equality
                            val equal = self.value.compareTo(other.value) == 0
                            val currentSeed = stateSeed
                            // Unequal values: stateCounter becomes seed + 91 and stateSeed becomes
                            // that value plus 121, both modulo 128; false is returned.
                            if (!equal) {
                                val lowBits = currentSeed and 0x5b
                                val diff = (currentSeed or 0x5b) and lowBits.inv()
                                val shifted = lowBits shl 1
                                val mixed = (diff and shifted) + (diff or shifted)
                                val next = mixed % 128
                                stateCounter = next
                                val mixedParity = mixed % 2
                                val step = (next xor 0x7a) + ((next and 0x7a) shl 1)
                                val stepped = ((step or -1) shl 1) - step.inv()
                                stateSeed = stepped % 128
                                val steppedParity = stepped % 2
                                return false
                            }
                            // Equal values: the expression is (seed xor 81) + 2·(seed and 81),
                            // which is seed + 81, stored in stateCounter before returning true.
                            val mixed = ((currentSeed and 0x51.inv()) or (currentSeed.inv() and 0x51)) -
                                    ((currentSeed and 0x51) shl 1).inv() - 1
                            stateCounter = mixed % 128
                            val mixedParity = mixed % 2
                            return true
                        }
                        // other is null or another type: stateCounter is set to seed + 79, then
                        // overwritten with seed + 49, and the result is false.
                        val first = seed + 79
                        stateCounter = first % 128
                        val firstParity = first % 2
                        val second = seed + 49
                        stateCounter = second % 128
                        val secondParity = second % 2
                        return false
                    }
                    val flipped = seed xor 0x25
                    val doubled = ((seed and 0x25) or flipped) shl 1
                    val negated = -flipped
                    // Same instance: mixed reduces to seed + 37, which is stored in stateCounter
                    // and whose parity is returned.
                    val mixed = (doubled xor negated) + ((negated and doubled) shl 1)
                    stateCounter = mixed % 128
                    return mixed % 2 != 0
                }

                /**
                 * Text form: a 28-character prefix, the Float's own string form, then ')'.
                 * stateCounter then becomes stateSeed + 117, and an even value throws; with
                 * stateSeed 0 it is 117, so the text is returned.
                 */
                private fun toStringImpl(args: Array<Any?>): Any? {
                    val self = args[0] as FloatQuantity
                    val cArr = CharArray(28)

                    // Later elements are XORs of elements set earlier, so these statements must
                    // keep this order.
                    cArr[27] = (7349 xor 7304).toChar()

                    cArr[22] = ((cArr[27].code) xor 73).toChar()

                    cArr[4] = ((cArr[27].code) xor 88).toChar()

                    cArr[9] = ((cArr[22].code) xor 19).toChar()

                    cArr[3] = ((cArr[22].code) xor 39).toChar()

                    cArr[16] = ((cArr[9].code) xor 79).toChar()

                    cArr[13] = ((cArr[22].code) xor 17).toChar()

                    cArr[12] = ((cArr[27].code) xor 83).toChar()

                    cArr[21] = ((cArr[27].code) xor 85).toChar()

                    cArr[17] = ((cArr[27].code) xor 95).toChar()

                    cArr[0] = ((cArr[21].code) xor 47).toChar()

                    cArr[11] = ((cArr[16].code) xor 92).toChar()

                    cArr[20] = ((cArr[13].code) xor 2).toChar()

                    cArr[15] = ((cArr[16].code) xor 91).toChar()

                    cArr[24] = ((cArr[20].code) xor 2).toChar()

                    cArr[6] = ((cArr[13].code) xor 39).toChar()

                    cArr[19] = ((cArr[24].code) xor 12).toChar()

                    cArr[5] = ((cArr[17].code) xor 22).toChar()

                    cArr[8] = ((cArr[0].code) xor 46).toChar()

                    cArr[10] = ((cArr[12].code) xor 6).toChar()

                    cArr[1] = ((cArr[20].code) xor 23).toChar()

                    cArr[26] = ((cArr[5].code) xor 7).toChar()

                    cArr[23] = ((cArr[24].code) xor 11).toChar()

                    cArr[7] = ((cArr[10].code) xor 26).toChar()

                    cArr[25] = ((cArr[22].code) xor 7).toChar()

                    cArr[18] = ((cArr[26].code) xor 1).toChar()

                    cArr[2] = ((cArr[21].code) xor 9).toChar()

                    cArr[14] = ((cArr[0].code) xor 52).toChar()

                    val prefix = String(cArr).intern()
                    val text = StringBuilder(prefix).append(self.value).append(')').toString()
                    val next = stateSeed + 118 - 1
                    stateCounter = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return text
                }

                // Routes a call to one member, chosen by the three keys.
                @JvmStatic
                fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
                    val notFirst = first.inv()
                    val notSecond = second.inv()
                    val notFirstOrNotSecond = notFirst or notSecond
                    val notThird = third.inv()
                    val firstOrNotThird = first or notThird
                    // Across the eight bit cases of first, second and third this equals first +
                    // second. For bits (1,1,0): 569 + 569 - 1136 - 568 + 568 = 2. The identity
                    // hash cancels. Example: floatValue's keys 1067944685 and -1067944684 give 1.
                    val selector = first * 569 + second * 569 +
                            (notFirstOrNotSecond.inv() or (notFirst or notThird).inv() or (notSecond or notThird).inv()) * -1136 +
                            ((notFirst or third).inv() or (notSecond or third).inv() or (firstOrNotThird or second).inv()) * -568 +
                            (firstOrNotThird.inv() or (second or notThird).inv() or (notFirstOrNotSecond or third).inv()) * 568
                    val result: Any? = when (selector) {
                        // Selector 1 (floatValue): stateCounter becomes stateSeed + 47, then
                        // stateSeed becomes that plus 27; no check throws here.
                        1 -> {
                            val quantity = args[0] as FloatQuantity
                            val seed = stateSeed
                            val flipped = seed xor 0x2f
                            val mixed = ((((seed and 0x2f) or flipped) shl 1) - (-flipped).inv()) - 1
                            val next = mixed % 128
                            stateCounter = next
                            val mixedParity = mixed % 2
                            val floatValue = quantity.value
                            val lowBits = next and 0x1b
                            val stepped = lowBits + ((next xor 0x1b) or lowBits)
                            stateSeed = stepped % 128
                            val steppedParity = stepped % 2
                            floatValue
                        }
                        2 -> equalsImpl(args)
                        3 -> toStringImpl(args)
                        else -> {
                            val quantity = args[0] as FloatQuantity
                            val counter = stateCounter
                            val next = (counter xor 0x53) - ((counter and 0x53) shl 1).inv() - 1
                            stateSeed = next % 128
                            val nextParity = next % 2
                            val hash = quantity.value.hashCode()
                            val seed = stateSeed
                            val both = seed and 0x35
                            val either = seed or 0x35
                            val mixed = (both xor either) + ((either and both) shl 1)
                            stateCounter = mixed % 128
                            val mixedParity = mixed % 2
                            hash
                        }
                    }
                    return result
                }
            }

            fun floatValue(): Float {
                return dispatch(arrayOf<Any?>(this), 1067944685, -1067944684, System.identityHashCode(this)) as Float
            }

            override fun equals(other: Any?): Boolean {
                return dispatch(arrayOf(this, other), -308197022, 308197024, System.identityHashCode(this)) as Boolean
            }

            override fun hashCode(): Int {
                return dispatch(arrayOf<Any?>(this), -1269720120, 1269720120, System.identityHashCode(this)) as Int
            }

            override fun toString(): String {
                return dispatch(arrayOf<Any?>(this), 1536619750, -1536619747, System.identityHashCode(this)) as String
            }
        }

        /**
         * Wraps an optional Bitmap. Members dispatch with key sums 3 (equals), 0 (hashCode), 2
         * (toString) and 1 (getImage).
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

                // RangePoint starts at 1 and AbstractMode at 0; every helper below reads one and
                // writes the other modulo 128.
                private var AbstractMode: Int = 0

                // AbstractMode becomes RangePoint + 71, and an odd sum throws. From the start
                // state 72 is even, so hashing continues.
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
                        // A non-null bitmap contributes its own hashCode(); AbstractMode is then
                        // reset to RangePoint + 119.
                        val hashCode = bitmap.hashCode()
                        AbstractMode = (RangePoint + 0x77) % 128
                        return hashCode
                    }
                    // Null bitmap: RangePoint becomes AbstractMode + 125, and an even value
                    // throws; otherwise 0 is the hash. Continuing the example, 72 + 125 = 197,
                    // which is odd, so 0 is returned.
                    counter += 125
                    RangePoint = counter % 128
                    if (counter % 2 == 0) {
                        throw NullPointerException()
                    }
                    return 0
                }

                // RangePoint becomes AbstractMode + 101, and an even sum throws. From AbstractMode
                // 0, 101 is odd, so the bitmap, possibly null, is returned.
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

                private fun computeEquals(args: Array<Any?>): Any {
                    val payload = args[0] as BitmapPayload
                    val other = args[1]
                    // RangePoint becomes AbstractMode + 79 before any comparison.
                    val sum = AbstractMode + 0x4f
                    val counter = sum % 128
                    RangePoint = counter
                    if (payload === other) {
                        val next = counter + 37
                        AbstractMode = next % 128
                        return next % 2 == 0
                    }
                    if (other is BitmapPayload) {
                        // != calls equals on the Bitmap references, so two payloads holding the
                        // same Bitmap object, or two nulls, pass this check.
                        if (payload.bitmap != other.bitmap) {
                            val current = RangePoint
                            AbstractMode = (current + 99) % 128
                            AbstractMode = (current + 55) % 128
                            return false
                        }
                        // Matching bitmaps: RangePoint becomes AbstractMode + 99; an even value
                        // throws, an odd one returns true.
                        val next = AbstractMode + 99
                        RangePoint = next % 128
                        if (next % 2 == 0) {
                            throw NullPointerException()
                        }
                        return true
                    }
                    // other is null or another type: AbstractMode ends as counter + 83 (the +125
                    // write is overwritten); an odd value throws ArithmeticException, an even one
                    // returns false.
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
                    // Over all bit cases of first, second and identity this equals first + second.
                    // For bits (1,0,1): -183 - 184 + 184 + 184 = 1. The identity hash cancels, and
                    // the identity holds under overflow.
                    val selector = first * -183 + second * -183 +
                        ((mixed or second).inv() or (mixedSecond or first).inv()) * -184 +
                        (mixedSecond.inv() or ((notFirst or notSecond).inv() or mixed.inv())) * 184 +
                        (first or second) * 184
                    return when (selector) {
                        1 -> readBitmap(args)

                        // Selector 2 (toString): a 26-character XOR-chained prefix, then the
                        // bitmap's string form ("null" when absent) and ')'.
                        2 -> {
                            val payload = args[0] as BitmapPayload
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
                            val result = StringBuilder(prefix).append(payload.bitmap).append(')').toString()
                            // Only AbstractMode is stepped on this path, and nothing here throws.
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

    /**
     * No fields and no overrides, so equality and hashing are by identity.
     */
    class Nil : AbstractValue()

    /**
     * Sealed branch whose only shown member is Dimensions.
     */
    sealed class Bounds2 : AbstractValue() {
        // A fixed 600 by 400 size.
        class Dimensions : Bounds2() {
            /**
             * Both sizes are fixed constants, so every Dimensions instance carries 600 and 400.
             */
            private val width: Int = 600
            private val height: Int = 400

            /**
             * Keys sum to 0, which dispatchMember routes to readWidth, so this returns the width,
             * 600, not a hash.
             */
            val hashWidth: Int
                get() = dispatchMember(arrayOf<Any?>(this), 223391099, -223391099, System.identityHashCode(this)) as Int

            /**
             * Keys sum to 4, routed to readHeight, so this returns 400.
             */
            val hashHeight: Int
                get() = dispatchMember(arrayOf<Any?>(this), 1485727229, -1485727225, System.identityHashCode(this)) as Int

            /**
             * Keys sum to 1, which runs isEqual.
             */
            override fun equals(other: Any?): Boolean {
                return dispatchMember(arrayOf<Any?>(this, other), 1707442015, -1707442014, System.identityHashCode(this)) as Boolean
            }

            /**
             * Keys sum to 3, the inline hash branch; with the fixed sizes the result is always
             * 600·31 + 400 = 19000.
             */
            override fun hashCode(): Int {
                return dispatchMember(arrayOf<Any?>(this), -352438854, 352438857, System.identityHashCode(this)) as Int
            }

            /**
             * Keys sum to 2, which builds "prefix + width + infix + height + )".
             */
            override fun toString(): String {
                return dispatchMember(arrayOf<Any?>(this), 1152029000, -1152028998, System.identityHashCode(this)) as String
            }

            companion object {
                // Rolling counters stepped by every member body; their parity picks the guarded branches.
                private var stepCounter = 1
                /**
                 * stepCounter starts at 1 and mixCounter at 0; they are shared by all Dimensions
                 * instances.
                 */
                private var mixCounter = 0

                private fun readWidth(args: Array<Any?>): Any? {
                    val dimensions = args[0] as Dimensions
                    val step = stepCounter
                    val shifted = step + 12
                    // not(x) + 2x is x - 1, so mixCounter first becomes stepCounter + 11.
                    val next = shifted.inv() + ((shifted and 0.inv()) shl 1)
                    mixCounter = next % 128
                    val nextParity = next % 2
                    val width = dimensions.width
                    val flipped = (step and 0x75.inv()) or (step.inv() and 0x75)
                    val carry = -(-((step and 0x75) shl 1))
                    // sum is stepCounter + 117 and overwrites mixCounter; an odd sum throws. From
                    // stepCounter 1: mixCounter goes to 12, then to 118, which is even, so 600 is
                    // returned.
                    val sum = (flipped xor carry) + ((carry and flipped) shl 1)
                    mixCounter = sum % 128
                    if ((if (sum % 2 != 0) 1 else 54) == 1) {
                        throw NullPointerException()
                    }
                    return width
                }

                private fun readHeight(args: Array<Any?>): Any? {
                    val dimensions = args[0] as Dimensions
                    val step = mixCounter
                    val flipped = step xor 0xb
                    // next is mixCounter + 11, written to stepCounter; an even value makes marker
                    // 41 and throws. Continuing the example, 118 + 11 = 129, so stepCounter
                    // becomes 1 and 400 is returned.
                    val next = (((step and 0xb) or flipped) shl 1) - (-flipped).inv() - 1
                    stepCounter = next % 128
                    val marker = if (next % 2 == 0) 41 else 71
                    val height = dimensions.height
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
                    // next is stepCounter + 71 and seeds mixCounter; an odd value reaches the
                    // division by zero below and throws ArithmeticException. From stepCounter 1,
                    // 72 is even, so the checks run.
                    val next = ((low or high) shl 1) - (low xor high)
                    var mixed = next % 128
                    mixCounter = mixed
                    val oddStep = if (next % 2 != 0) 1 else 0
                    val otherMarker = 38
                    val missMarker = 22
                    // return@sameInstance leaves only this block; the same instance skips the
                    // field checks and continues with the counter step after the block.
                    run sameInstance@{
                        if (oddStep != 1) {
                            if ((if (dimensions === other) 22 else 85) == 22) {
                                return@sameInstance
                            }
                        } else {
                            val trap = 71 / 0
                            if ((if (dimensions === other) 4 else 38) == 4) {
                                return@sameInstance
                            }
                        }
                        if ((if (other is Dimensions) 94 else missMarker) != 94) {
                            mixed += 34
                            val after = ((mixed or -1) shl 1) - mixed.inv()
                            stepCounter = after % 128
                            return if ((if (after % 2 == 0) 1 else 0) == 1) true else defaultResult
                        }
                        // The type check just above guarantees other is a Dimensions here.
                        val otherDimensions = other as Dimensions
                        // Widths are the constant 600 on every instance, so two Dimensions never
                        // take this branch.
                        if ((if (dimensions.width == otherDimensions.width) 32 else otherMarker) != 32) {
                            val mixedLow = mixed and 0x45
                            val mixedHigh = (mixed xor 0x45) or mixedLow
                            val after = (mixedLow xor mixedHigh) + ((mixedLow and mixedHigh) shl 1)
                            stepCounter = after % 128
                            return if ((if (after % 2 == 0) 51 else 26) != 26) true else defaultResult
                        }
                        // Equal heights, which always holds for the constant 400, return true
                        // after mixCounter becomes stepCounter + 87. From stepCounter 1 that is
                        // 88.
                        if ((if (dimensions.height != otherDimensions.height) 5 else 27) != 5) {
                            val stepLow = step and 0x57
                            val after = stepLow + ((step xor 0x57) or stepLow)
                            mixCounter = after % 128
                            val afterParity = after % 2
                            return true
                        }
                        val after = ((mixed and 0x17.inv()) or (mixed.inv() and 0x17)) + ((mixed and 0x17) shl 1)
                        stepCounter = after % 128
                        val afterParity = after % 2
                        return false
                    }
                    // Same-instance path: after is stepCounter + 78 and afterNext is one less. An
                    // even afterNext returns true, an odd one divides by zero. From stepCounter 1,
                    // 77 is odd; the 78 figure is before the subtraction.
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
                    // Checking the eight bit cases of first, second and identity gives first +
                    // second. For bits (0,1,1): 253 - 252 - 252 + 252 = 1. The identity hash
                    // cancels, so only the key sum matters.
                    val selector = first * 253 + second * 253 +
                        ((first.inv() or notSecond).inv() or notBoth.inv() or neither) * -252 +
                        either * -252 + ((first or notBoth).inv() or neither) * 252
                    val result: Any?
                    if (selector != 1) {
                        if (selector != 2) {
                            if (selector != 3) {
                                result = if (selector != 4) readWidth(args) else readHeight(args)
                            } else {
                                // Hash branch: stepCounter becomes mixCounter + 91 first, then the
                                // result is built from widthHash, heightHash and the identity
                                // hash, which cancels.
                                val dimensions = args[0] as Dimensions
                                val step = mixCounter
                                val flipped = step xor 0x5b
                                val next = (((step and 0x5b) or flipped) shl 1) - flipped
                                stepCounter = next % 128
                                val nextParity = next % 2
                                // Already multiplied by 31, so widthHash is 18600 for the fixed
                                // width.
                                val widthHash = dimensions.width.hashCode() * 31
                                val heightHash = dimensions.height.hashCode()
                                val identityHash = System.identityHashCode(dimensions)
                                val heightTerm = heightHash * 450
                                val widthTerm = widthHash * -448
                                val termAnd = heightTerm and widthTerm
                                // termSum = 450·H - 448·W, using (x and y) + (x or y) = x + y with
                                // the AND counted once.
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
                                // firstMix is 449 times not((not H or W) and (not W or H or I)).
                                val firstMix = (((maskWidthOr or -1) and ((maskWidthBits or -1) and (maskWidthBits and 0.inv()).inv()))
                                    or ((identityOr.inv() or identityOrBits) and ((identityOrBits and 0.inv()).inv() and (identityOrBits or -1)))) * 449
                                val partialSum = (((termSum xor firstMix) or (termSum and firstMix)) shl 1) -
                                    ((termSum.inv() and firstMix) or (firstMix.inv() and termSum))
                                val heightRest = heightBits.inv() and heightCover
                                val restOrWidth = (heightRest and widthHash) or (heightRest xor widthHash)
                                // secondMix is -1347·(H and not W).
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
                                val laterNext = (laterOr shl 1) - ((laterStep and 0x31).inv() and laterOr)
                                stepCounter = laterNext % 128
                                val laterParity = laterNext % 2
                                result = ((mixSum or thirdMix) shl 1) - (thirdMix xor mixSum)
                            }
                        } else {
                            val dimensions = args[0] as Dimensions
                            // The argument is computed inline and becomes the seed of the
                            // 43-character prefix; the width follows it.
                            val prefixChars = decodePrefix(2075862832 - 1198096754 + 122)
                            val prefix = String(prefixChars).intern()
                            val builder = StringBuilder(prefix).append(dimensions.width)
                            // A second run-time label of 17 characters sits between width and
                            // height.
                            val infixChars = decodeInfix(1889260795 - 89393646 - 104)
                            val text = builder.append(String(infixChars).intern()).append(dimensions.height).append(')').toString()
                            // mixCounter becomes stepCounter + 33; no check throws on this path.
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

                /**
                 * Only cs[22] uses i; every other element is an XOR of an element set earlier with
                 * a constant. A different i therefore changes all 43 characters, and the
                 * statements must keep this order.
                 */
                private fun decodePrefix(i: Int): CharArray {
                    val cs = CharArray(43)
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

                /**
                 * Same scheme as decodePrefix: cs[11] comes from i, and the other 16 elements are
                 * chained from it in this order.
                 */
                private fun decodeInfix(i: Int): CharArray {
                    val cs = CharArray(17)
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
