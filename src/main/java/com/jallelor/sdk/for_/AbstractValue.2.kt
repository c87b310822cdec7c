package com.jallelor.sdk.for_

abstract class AbstractValue {

    abstract class ColorKind : AbstractValue() {

        class Config2(
            private val enabled: Boolean?,
            private val count: Int?,
            private val label: Label?,
            private val colorPrimary: Int?,
            private val limit: Int?,
            private val index: Int?,
            private val timestamp: Long?,
        ) : ColorKind() {

            companion object {
                /**
                 * Both guard counters are shared by every call on every instance and are not
                 * synchronized. Each call reads and overwrites them, so concurrent calls see each
                 * other's updates.
                 */
                private var guardSeed: Int = 1
                private var guardIndex: Int = 0

                // Combines the holder's fields into a single hash value; the guard counters
                // only drive the flattened control flow.
                @JvmStatic
                private fun dispatch(os: Array<Any?>): Any {
                    var timestampHash = 0
                    // os must hold a Config2 at index 0. An empty array throws
                    // ArrayIndexOutOfBoundsException, and any other element type throws
                    // ClassCastException.
                    val config = os[0] as Config2
                    val seed = guardSeed
                    val seedXor = seed xor 0x43
                    val seedCarry = -(-((seed and 0x43) shl 1))
                    val seedSum = (seedXor and seedCarry) + (seedCarry or seedXor)
                    // Kotlin % keeps the sign of the dividend, so guard values stay within
                    // -127..127, and a negative seed stays negative.
                    val seedNext = seedSum % 128
                    guardIndex = seedNext
                    val seedParity = seedSum % 2
                    val enabled = config.enabled
                    val enabledHash: Int
                    if (enabled != null) {
                        enabledHash = enabled.hashCode()
                        val current = guardIndex
                        val masked = current and 0x63
                        val next = masked + ((current xor 0x63) or masked)
                        guardSeed = next % 128
                        val parity = next % 2
                    } else {
                        val next = ((seedNext and 0x5f.inv()) or (seedNext.inv() and 0x5f)) - ((seedNext and 0x5f) shl 1).inv() - 1
                        guardSeed = next % 128
                        enabledHash = if (next % 2 == 0) 1 else 0
                        val next2 = (seedNext xor 0x6b) + ((seedNext and 0x6b) shl 1)
                        guardSeed = next2 % 128
                        val parity = next2 % 2
                    }
                    // Each field is folded in as (previous + fieldHash) * 31, so the order of
                    // fields here fixes the result. Reordering them changes every hash.
                    val accEnabled = enabledHash * 31
                    val count = config.count
                    val countHash: Int
                    if (count != null) {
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
                        // A null count contributes 0; only the guard counters move.
                        countHash = 0
                    }
                    val mixed = accEnabled xor countHash
                    val carry = ((accEnabled and countHash) or mixed) shl 1
                    val negMixed = -mixed
                    // ((c or d) shl 1) - (c xor d) equals c + d, and carry plus negMixed equals
                    // accEnabled + countHash, so this is (accEnabled + countHash) * 31. Example:
                    // enabled = true hashes to 1231, giving 1231 * 31 = 38161; with count = 5 the
                    // result is (38161 + 5) * 31 = 1183146. Int arithmetic wraps on overflow
                    // without error.
                    val accCount = (((carry or negMixed) shl 1) - (carry xor negMixed)) * 31
                    val label = config.label
                    val labelHash: Int
                    if (label != null) {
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
                        // A null label contributes 0 to the terms below.
                        labelHash = 0
                    }
                    // The identity hash can differ between two instances whose fields are equal.
                    // The bitwise terms below combine it with accCount and labelHash.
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
                    // The label step ends in * 31 like every other field step.
                    val accLabel = (((finalCarry or finalNegXor) shl 1) - (finalNegXor xor finalCarry)) * 31
                    val colorPrimary = config.colorPrimary
                    val colorPrimaryHash: Int
                    if (colorPrimary != null) {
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
                        colorPrimaryHash = if ((if (next % 2 != 0) 0 else 1) != 1) 1 else 0
                    }
                    // x - c.inv() - 1 equals x + c, so this is (accLabel + colorPrimaryHash) * 31.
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
                        // A null limit contributes 0; only the guard counters move.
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
                    val identityAgain = System.identityHashCode(config)
                    val limitWeighted = limitHash * 367
                    val accWeighted = accColor * 367
                    val negNotAccWeighted = -((accWeighted or -1) and (accWeighted and 0.inv()).inv())
                    // negNotAccWeighted equals accWeighted + 1, so weightedDiff is 367 *
                    // (limitHash + accColor) + 1 before the corrections below.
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
                    // The subtracted expression equals -orFifthWeighted - 2, so this is
                    // (fourthPartial + orFifthWeighted) * 31.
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
                        // A null index contributes 0.
                        indexHash = 0
                    }
                    // (a and b) + (a or b) equals a + b, giving (accLimit + indexHash) * 31.
                    val accIndex = ((accLimit and indexHash) + (indexHash or accLimit)) * 31
                    val timestamp = config.timestamp
                    // timestamp is a Long. Its hashCode folds the upper and lower 32 bits together
                    // into an Int, and a null timestamp leaves timestampHash at 0.
                    if (timestamp != null) {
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
                    // The same add identity makes hash equal accIndex + timestampHash. Timestamp
                    // is the last field, so it is not multiplied by 31.
                    val hash = ((accIndex or timestampTerm) shl 1) - (timestampTerm xor accIndex)
                    val next = guardIndex + 62 - 1
                    guardSeed = next % 128
                    // The hash is returned only when guardIndex + 61 is odd. When it is even, the
                    // method throws NullPointerException whatever the fields hold.
                    if ((if (next % 2 == 0) 23 else 72) != 72) {
                        throw NullPointerException()
                    }
                    return hash
                }
            }
        }
    }
}
