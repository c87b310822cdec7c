/*
 * Bundles a feedback control's inputs: a rating state, a display style (stars by default), an
 * enabled flag and a localizer. Equality and hashing cover exactly these four properties, so
 * instances with equal parts compare equal and hash alike. toString rebuilds its label text from
 * character arrays on every call and places it between the four values in declaration order.
 */
package com.garmeren.mobrix.design.feedback

/**
 * Defaults are evaluated at each construction, so every instance built without a rating or
 * localizer gets its own new RatingState and FeedbackUDSLocalizer, not a shared one.
 */
class FeedbackData(
    val rating: RatingState = RatingState(),
    val style: FeedbackStyle = FeedbackStyle.STARS,
    val isEnabled: Boolean = true,
    val localizer: FeedbackUDSLocalizer = FeedbackUDSLocalizer()
) {
    override fun toString(): String {
        // The labels between the values are assembled from XOR-encoded character arrays.
        val headChars = CharArray(20)
        headChars[12] = (0xffffecb9.toInt() xor 0xffffec91.toInt()).toChar()
        headChars[11] = (headChars[12].code xor 0x49).toChar()
        headChars[0] = (headChars[11].code xor 0x27).toChar()
        headChars[5] = (headChars[0].code xor 0x27).toChar()
        headChars[13] = (headChars[5].code xor 0x13).toChar()
        headChars[18] = (headChars[13].code xor 0x15).toChar()
        headChars[4] = (headChars[11].code xor 3).toChar()
        headChars[16] = (headChars[12].code xor 0x41).toChar()
        headChars[6] = (headChars[0].code xor 0x25).toChar()
        headChars[17] = (headChars[12].code xor 0x46).toChar()
        headChars[7] = (headChars[4].code xor 9).toChar()
        headChars[8] = (headChars[7].code xor 0x2f).toChar()
        headChars[15] = (headChars[17].code xor 0x1a).toChar()
        headChars[1] = (headChars[6].code xor 6).toChar()
        headChars[19] = (headChars[11].code xor 0x5c).toChar()
        headChars[14] = (headChars[13].code xor 0x13).toChar()
        headChars[2] = (headChars[13].code xor 0x17).toChar()
        headChars[10] = (headChars[19].code xor 0x49).toChar()
        headChars[3] = (headChars[15].code xor 0x10).toChar()
        headChars[9] = (headChars[0].code xor 0x27).toChar()
        val head = String(headChars).intern()

        // Same scheme for the 8-character label after the rating; index 3 is the seed that the
        // other entries derive from.
        val afterRatingChars = CharArray(8)
        afterRatingChars[3] = (0x5c9e xor 0x5cea).toChar()
        afterRatingChars[5] = (afterRatingChars[3].code xor 0x18).toChar()
        afterRatingChars[1] = (afterRatingChars[3].code xor 0x54).toChar()
        afterRatingChars[0] = (afterRatingChars[1].code xor 0xc).toChar()
        afterRatingChars[7] = (afterRatingChars[5].code xor 0x51).toChar()
        afterRatingChars[2] = (afterRatingChars[1].code xor 0x53).toChar()
        afterRatingChars[4] = (afterRatingChars[1].code xor 0x59).toChar()
        afterRatingChars[6] = (afterRatingChars[4].code xor 0x1c).toChar()
        val afterRating = String(afterRatingChars).intern()

        // 10-character label after the style, seeded at index 3.
        val afterStyleChars = CharArray(10)
        afterStyleChars[3] = (0x66df xor 0x66b1).toChar()
        afterStyleChars[4] = (afterStyleChars[3].code xor 0xf).toChar()
        afterStyleChars[7] = (afterStyleChars[3].code xor 0xb).toChar()
        afterStyleChars[1] = (afterStyleChars[7].code xor 0x45).toChar()
        afterStyleChars[0] = (afterStyleChars[1].code xor 0xc).toChar()
        afterStyleChars[9] = (afterStyleChars[4].code xor 0x5c).toChar()
        afterStyleChars[6] = (afterStyleChars[0].code xor 0x40).toChar()
        afterStyleChars[5] = (afterStyleChars[0].code xor 0x4e).toChar()
        afterStyleChars[2] = (afterStyleChars[1].code xor 0x45).toChar()
        afterStyleChars[8] = (afterStyleChars[4].code xor 5).toChar()
        val afterStyle = String(afterStyleChars).intern()

        // 12-character label after the enabled flag, seeded at index 6.
        val afterEnabledChars = CharArray(12)
        afterEnabledChars[6] = (0x1ba7 xor 0x1bcb).toChar()
        afterEnabledChars[5] = (afterEnabledChars[6].code xor 0xd).toChar()
        afterEnabledChars[11] = (afterEnabledChars[6].code xor 0x51).toChar()
        afterEnabledChars[4] = (afterEnabledChars[5].code xor 2).toChar()
        afterEnabledChars[9] = (afterEnabledChars[4].code xor 6).toChar()
        afterEnabledChars[3] = (afterEnabledChars[5].code xor 0xe).toChar()
        afterEnabledChars[7] = (afterEnabledChars[9].code xor 0xc).toChar()
        afterEnabledChars[0] = (afterEnabledChars[11].code xor 0x11).toChar()
        afterEnabledChars[2] = (afterEnabledChars[11].code xor 0x51).toChar()
        afterEnabledChars[8] = (afterEnabledChars[11].code xor 0x47).toChar()
        afterEnabledChars[10] = (afterEnabledChars[3].code xor 0x1d).toChar()
        afterEnabledChars[1] = (afterEnabledChars[11].code xor 0x1d).toChar()
        val afterEnabled = String(afterEnabledChars).intern()

        // Single closing character, appended last.
        val tailChars = charArrayOf((0x487e xor 0x4857).toChar())

        // Interpolation calls toString on rating, style (the enum constant's name) and localizer;
        // intern returns the pooled instance, so equal labels share one string object.
        return "$head$rating$afterRating$style$afterStyle$isEnabled$afterEnabled$localizer${String(tailChars).intern()}"
    }

    /**
     * Identical references return early; otherwise each property is compared with ==, which
     * delegates to that property's equals and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackData) return false
        if (rating != other.rating) return false
        if (style != other.style) return false
        if (isEnabled != other.isEnabled) return false
        if (localizer != other.localizer) return false
        return true
    }

    /**
     * Folds the same four properties as equals with multiplier 31, so the result is ((r*31 + s)*31
     * + e)*31 + l, with Int overflow wrapping silently. If rating, style and localizer each hashed
     * to 0, the result would be 31 times the flag's hash; on the JVM, true hashes to 1231, giving
     * 38161.
     */
    override fun hashCode(): Int {
        var result = rating.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + localizer.hashCode()
        return result
    }
}
