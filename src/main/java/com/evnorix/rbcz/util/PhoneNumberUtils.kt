/*
 * Normalizes, validates, splits and formats phone-number strings. The character markers they use
 * are computed at runtime by the small private helpers at the end. normalizeNumber is the hub: it
 * can validate with isValidPhone, deletes separator characters and rewrites one marker. It then
 * reshapes the number by its length and by whether hasKnownPrefix or isUnmarked recognise it.
 * formatPhoneNumber and splitPhoneNumber both call normalizeNumber and then regroup or cut its
 * output. No state is shared, so calls need no order; null input yields null, or false from
 * isValidPhone.
 */
package com.evnorix.rbcz.util

// Splits the digits into groups of three unless the number carries a prefix
fun formatPhoneNumber(
    maskedNumber: String?,
    stripLeadingZero: Boolean = true,
    validate: Boolean = false
): String? {
    val trimmed = maskedNumber?.trim() ?: return null
    // This marker is prepended on the last two return paths but not on the grouped nine-character
    // path.
    val prefix = decodeOneCharI(918225075 + 919678527 - 90).concatToString()
    // hasPrefix is read from the trimmed input before normalization, so markers that
    // normalizeNumber deletes or rewrites still count here.
    val hasPrefix = trimmed.contains(prefix)
            || trimmed.contains(decodeTwoCharsL(1557502729 - 102605006 - 52).concatToString())

    // isForeignCountry and bankStyleFormatted are false, so an unknown prefix is kept rather than
    // rejected and no bank prefix is added; null means the input was null or failed validation.
    val number = normalizeNumber(trimmed, false, validate, stripLeadingZero, false) ?: return null

    if (number.length == 9 && !hasPrefix && !stripLeadingZero) {
        // Nine characters become three groups, e.g. "123456789" gives "123", "456", "789" joined
        // by the decodeOneCharX separator.
        return number.chunked(3).joinToString(decodeOneCharX(1193941179 - 1075224732 - 31).concatToString())
    }

    // The output is grouped only if it contains one of two three-character sequences; otherwise
    // the marker is simply prepended to the ungrouped number.
    if (!number.contains(decodeThreeCharsB((125 - 1774405677) xor 0xe3eb4009.toInt()).concatToString())
        && !number.contains(decodeThreeCharsU((0x28ef9840 xor 0x407964ee) - 7).concatToString())
    ) {
        return prefix + number
    }

    // Grouping covers the whole normalized string including any leading sequence, so 12 characters
    // give four groups; a length not divisible by three leaves a shorter last group.
    return prefix + number.chunked(3).joinToString(decodeOneCharB(2115318908 - 744713418 - 97).concatToString())
}

/**
 * Produces the canonical form of a number, or null when validation, a foreign unknown prefix or an
 * unexpected length with validate set rejects it.
 */
fun normalizeNumber(
    maskedNumber: String?,
    isForeignCountry: Boolean = true,
    validate: Boolean,
    stripLeadingZero: Boolean = true,
    bankStyleFormatted: Boolean = true
): String? {
    // Validation runs on the raw input before any cleanup, so isValidPhone does its own character
    // stripping.
    if (validate && !isValidPhone(maskedNumber, isForeignCountry)) {
        return null
    }

    // Each replace deletes every occurrence of one single character, because every replacement
    // array is empty.
    return maskedNumber
        ?.replace(decodeOneCharN((-26 - 1348642173) xor 0x95b2f7b9.toInt()).concatToString(), emptyCharsW(1605831273 - 739499252 - 58).concatToString())
        ?.replace(decodeOneCharC((0x4aa3f9e7 xor 0x1f6b5635) + 25).concatToString(), emptyCharsS((0x741f2d86 xor 0x68ba3be2) - 6).concatToString())
        ?.replace(decodeOneCharD((73 - 1683263561) xor 0xe39f52e6.toInt()).concatToString(), emptyCharsV(191025734 - -1309737967 + 126).concatToString())
        ?.let { number ->
            if (number.contains(decodeTwoCharsA((76 - 2012565656) xor 0x85c2b056.toInt()).concatToString())) {
                // Only the first occurrence of the sequence is collapsed to one character; any
                // later ones stay.
                number.replaceFirst(decodeTwoCharsQ(599226441 - 253020321 + 16).concatToString(), decodeOneCharJ((0x4ad200eb xor 0xa05b625) - 103).concatToString())
            } else {
                number
            }
        }
        ?.let { number ->
            val prefixKnown = hasKnownPrefix(number) || (isUnmarked(number) && number.length == 9)
            // This return exits normalizeNumber itself, since let is inline; with isForeignCountry
            // false an unknown prefix falls through to the else branch instead.
            if (!prefixKnown && isForeignCountry) {
                return null
            }

            val bankPrefix = decodeOneCharO((86 - 1633397356) xor 0xfb1bd935.toInt()).concatToString()

            when {
                prefixKnown -> {
                    when (number.length) {
                        9 -> {
                            // With stripLeadingZero and bankStyleFormatted true the result is
                            // bankPrefix, three characters and the number: 1 + 3 + 9 = 13
                            // characters.
                            val prefix = if (stripLeadingZero) {
                                decodeThreeCharsF((0xa37f2ed xor 0x5927ff75) + 57).concatToString()
                            } else {
                                // With stripLeadingZero false, prefix and leading are both empty,
                                // so the nine characters come back unchanged.
                                emptyCharsM((0x6db8f956 xor 0x2d006183) + 5).concatToString()
                            }
                            val leading = if (stripLeadingZero) bankPrefix else prefix

                            val bankNumber = (if (bankStyleFormatted) leading else "") + prefix + number

                            bankNumber
                        }
                        13 -> {
                            // substring(1..3) is inclusive, so with the tail only character 0 is
                            // dropped: 13 characters in, 12 out, or 13 again once bankPrefix is
                            // added.
                            val prefix = number.substring(1..3)
                            val cctNumber = (if (bankStyleFormatted) bankPrefix else "") +
                                    prefix + number.substring(4 until number.length)

                            cctNumber
                        }
                        else -> {
                            // Lengths other than 9 and 13 fail only when validate is true;
                            // otherwise they pass through untouched.
                            if (validate) {
                                return null
                            }

                            number
                        }
                    }
                }
                else -> {
                    // With bank style off, the first character is removed whenever bankPrefix
                    // occurs in the string.
                    if (!bankStyleFormatted && number.contains(bankPrefix)) {
                        number.substring(1 until number.length)
                    } else {
                        number
                    }
                }
            }
        }
}

/**
 * Returns true when the string contains any of four fixed sequences, two of four characters and
 * two of five. Each sequence is built from one XOR'd seed, with the other characters derived from
 * it.
 */
fun hasKnownPrefix(maskedNumber: String): Boolean {
    val first = CharArray(4)
    first[2] = (0xffffa603.toInt() xor 0xffffa631.toInt()).toChar()
    first[1] = (first[2].code xor 6).toChar()
    first[3] = (first[1].code xor 4).toChar()
    first[0] = (first[3].code xor 0x1b).toChar()

    val second = CharArray(4)
    second[3] = (0xffffbc8e.toInt() xor 0xffffbcbf.toInt()).toChar()
    second[1] = (second[3].code xor 5).toChar()
    second[2] = (second[3].code xor 3).toChar()
    second[0] = (second[3].code xor 0x1a).toChar()

    val third = CharArray(5)
    third[3] = (0xff7 xor 0xfc5).toChar()
    third[4] = (third[3].code xor 2).toChar()
    third[0] = (third[4].code xor 0).toChar()
    third[2] = (third[3].code xor 6).toChar()
    third[1] = (third[0].code xor 0).toChar()

    val fourth = CharArray(5)
    fourth[3] = (0xffffd32e.toInt() xor 0xffffd31c.toInt()).toChar()
    fourth[1] = (fourth[3].code xor 2).toChar()
    fourth[0] = (fourth[3].code xor 2).toChar()
    fourth[4] = (fourth[3].code xor 3).toChar()
    fourth[2] = (fourth[0].code xor 4).toChar()

    return maskedNumber.contains(first.concatToString())
            || maskedNumber.contains(second.concatToString())
            || maskedNumber.contains(third.concatToString())
            || maskedNumber.contains(fourth.concatToString())
}

/**
 * True only when neither a single character nor a two-character repeat of another occurs;
 * normalizeNumber treats such nine-character strings as having a known prefix.
 */
private fun isUnmarked(maskedNumber: String): Boolean {
    val first = charArrayOf((0xffffcdb4.toInt() xor 0xffffcd9f.toInt()).toChar())
    val second = CharArray(2)
    second[1] = (0xffffd53d.toInt() xor 0xffffd50d.toInt()).toChar()
    second[0] = (second[1].code xor 0).toChar()

    return !maskedNumber.contains(first.concatToString())
            && !maskedNumber.contains(second.concatToString())
}

/**
 * Returns null when validated normalization fails; bankStyleFormatted keeps its default of true.
 * Because && binds before ||, the whole string goes in the second slot when it has nine characters
 * with stripLeadingZero false, or lacks a known prefix. Otherwise characters 0..3 become the
 * prefix, e.g. 13 characters split 4 + 9.
 */
fun splitPhoneNumber(maskedNumber: String?, stripLeadingZero: Boolean): Pair<String?, String>? {
    return normalizeNumber(maskedNumber, false, true, stripLeadingZero)?.let {
        if (!stripLeadingZero && it.length == 9 || !hasKnownPrefix(it)) {
            Pair(null, it)
        } else {
            val prefix = it.substring(0..3)
            val number = it.substring(4 until it.length)

            Pair(prefix, number)
        }
    }
}

/**
 * Cases are tested in order and the first match decides: nine digits, a known prefix at 13 or 14
 * characters, or a marked number of bounded length for domestic input only.
 */
fun isValidPhone(maskedNumber: String?, isForeignCountry: Boolean): Boolean {
    val number =
        maskedNumber
            ?.replace(decodeOneCharR((-128 - 1462385003) xor 0xd7037be5.toInt()).concatToString(), emptyCharsY((-128 - 1178529708) xor 0xe82d64ef.toInt()).concatToString())
            ?.replace(decodeOneCharP((51 - 589053312) xor 0xeca0868d.toInt()).concatToString(), emptyCharsA((0x572b16ab xor 0x1d934a2) + 18).concatToString())
            ?.replace(decodeOneCharG((-52 - 580892327) xor 0xa97a409c.toInt()).concatToString(), emptyCharsE(771066931 + 899016759 + 70).concatToString())
            ?: return false

    with(number) {
        return when {
            // Nine characters without the marker pass if all are digits, whatever isForeignCountry
            // is.
            length == 9 && !contains(decodeOneCharK((-108 - 1088804271) xor 0xda0b9838.toInt()).concatToString()) -> {
                number.isAllDigits()
            }
            hasKnownPrefix(number) -> {
                when {
                    length == 13 && contains(decodeOneCharK((-108 - 1088804271) xor 0xda0b9838.toInt()).concatToString()) -> {
                        // Only character 0 is skipped, so the remaining twelve must all be digits.
                        val phoneNumber = this.substring(1..3) + this.substring(4 until this.length)
                        phoneNumber.isAllDigits()
                    }
                    length == 14 && contains(decodeTwoCharsZ(493325599 - -1581306747 + 17).concatToString()) -> {
                        // The first two characters are skipped, leaving twelve to check.
                        val phoneNumber = this.substring(2..4) + this.substring(5 until this.length)
                        phoneNumber.isAllDigits()
                    }
                    else -> false
                }
            }
            // Reached only without a known prefix, so foreign numbers of other shapes always fail.
            !isForeignCountry -> {
                when {
                    // With the single marker, length 8–16 and every character after the first must
                    // be a digit; with the two-character marker, length 8–17 and the whole string
                    // must be digits.
                    contains(decodeOneCharK((-108 - 1088804271) xor 0xda0b9838.toInt()).concatToString()) ->
                        this.length in 8..16 && this.substring(1 until this.length).isAllDigits()
                    contains(decodeTwoCharsZ(493325599 - -1581306747 + 17).concatToString()) ->
                        this.length in 8..17 && this.isAllDigits()
                    else -> false
                }
            }
            else -> false
        }
    }
}

/**
 * Each helper XORs its argument with a fixed constant to yield one character, and the
 * multi-character ones derive the rest by further XOR. The emptyChars helpers ignore their
 * argument and return an empty array.
 */
private fun decodeOneCharB(x:Int):CharArray{return charArrayOf((0xffffc7f1.toInt() xor x).toChar())}
private fun emptyCharsE(x:Int):CharArray{return CharArray(0)}
private fun decodeOneCharD(x:Int):CharArray{return charArrayOf((0x22cb xor x).toChar())}
private fun decodeThreeCharsF(x:Int):CharArray{val out=CharArray(3);out[2]=(0xde1 xor x).toChar();out[0]=(out[2].code xor 4).toChar();out[1]=(out[2].code xor 2).toChar();return out}
private fun decodeOneCharG(x:Int):CharArray{return charArrayOf((0x994 xor x).toChar())}
private fun emptyCharsA(x:Int):CharArray{return CharArray(0)}
private fun decodeOneCharC(x:Int):CharArray{return charArrayOf((0xffffaf4b.toInt() xor x).toChar())}
private fun decodeOneCharK(x:Int):CharArray{return charArrayOf((0xffffb1f6.toInt() xor x).toChar())}
private fun decodeTwoCharsA(x:Int):CharArray{val out=CharArray(2);out[1]=(0x1fd2 xor x).toChar();out[0]=(out[1].code xor 0).toChar();return out}
private fun decodeOneCharR(x:Int):CharArray{return charArrayOf((0xffffbdd0.toInt() xor x).toChar())}
private fun decodeOneCharP(x:Int):CharArray{return charArrayOf((0x449e xor x).toChar())}
private fun decodeTwoCharsQ(x:Int):CharArray{val out=CharArray(2);out[0]=(0xffffaf88.toInt() xor x).toChar();out[1]=(out[0].code xor 0).toChar();return out}
private fun emptyCharsY(x:Int):CharArray{return CharArray(0)}
private fun emptyCharsW(x:Int):CharArray{return CharArray(0)}
private fun emptyCharsS(x:Int):CharArray{return CharArray(0)}
private fun decodeOneCharJ(x:Int):CharArray{return charArrayOf((0xffffb64c.toInt() xor x).toChar())}
private fun emptyCharsM(x:Int):CharArray{return CharArray(0)}
private fun decodeOneCharO(x:Int):CharArray{return charArrayOf((0xffff8cf4.toInt() xor x).toChar())}
private fun decodeOneCharX(x:Int):CharArray{return charArrayOf((0x78a0 xor x).toChar())}
private fun emptyCharsV(x:Int):CharArray{return CharArray(0)}
private fun decodeThreeCharsU(x:Int):CharArray{val out=CharArray(3);out[0]=(0xfffffc93.toInt() xor x).toChar();out[2]=(out[0].code xor 5).toChar();out[1]=(out[2].code xor 3).toChar();return out}
private fun decodeOneCharN(x:Int):CharArray{return charArrayOf((0xffffadf0.toInt() xor x).toChar())}
private fun decodeThreeCharsB(x:Int):CharArray{val out=CharArray(3);out[0]=(0xfffff86d.toInt() xor x).toChar();out[1]=(out[0].code xor 6).toChar();out[2]=(out[1].code xor 2).toChar();return out}
private fun decodeOneCharI(x:Int):CharArray{return charArrayOf((0x2eb3 xor x).toChar())}
private fun decodeTwoCharsL(x:Int):CharArray{val out=CharArray(2);out[1]=(0xfffffa37.toInt() xor x).toChar();out[0]=(out[1].code xor 0).toChar();return out}
private fun decodeTwoCharsZ(x:Int):CharArray{val out=CharArray(2);out[0]=(0x609b xor x).toChar();out[1]=(out[0].code xor 0).toChar();return out}
