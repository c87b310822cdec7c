/*
 * Pairs a carbon-footprint period with an optional list of monthly footprints and gives the pair
 * value semantics. equals and hashCode both read the same two fields, so equal instances hash
 * alike and can serve as keys in hash-based collections. toString builds readable text from
 * character arrays filled at runtime, and it embeds the period through the period's own toString.
 */
package com.evnorix.rbcz.composable.feature.esg

/**
 * period is private, so code outside this class reaches it only through equals, hashCode and
 * toString; monthlyFootprints is public and may be null.
 */
class CarbonFootprintModel(
    private val period: CarbonFootprintPeriod,
    val monthlyFootprints: List<MonthlyCarbonFootprint>?
) {
    /**
     * Both fields must be equal. Lists compare element by element, so order matters, and two null
     * lists count as equal. A null list never equals an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarbonFootprintModel) return false
        if (period != other.period) return false
        if (monthlyFootprints != other.monthlyFootprints) return false
        return true
    }

    override fun hashCode(): Int {
        var result = period.hashCode()
        // A null list contributes 0, which matches equals treating two nulls as equal. For
        // example, a period hash of 5 with a null list gives 31 * 5 + 0 = 155. Int multiplication
        // wraps on overflow, which still gives a stable hash.
        result = 31 * result + (monthlyFootprints?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Text parts are assembled from XOR-encoded characters
        val cs = CharArray(28)
        cs[11] = (0xffff80a7.toInt() xor 0xffff80d5.toInt()).toChar()
        cs[15] = (cs[11].code xor 0x3f).toChar()
        cs[22] = (cs[11].code xor 0x17).toChar()
        cs[2] = (cs[15].code xor 0x3f).toChar()
        cs[21] = (cs[11].code xor 2).toChar()
        cs[25] = (cs[11].code xor 0x1d).toChar()
        cs[26] = (cs[2].code xor 0x16).toChar()
        cs[19] = (cs[2].code xor 0x1e).toChar()
        cs[4] = (cs[21].code xor 0x1f).toChar()
        cs[6] = (cs[25].code xor 0x29).toChar()
        cs[3] = (cs[11].code xor 0x10).toChar()
        cs[7] = (cs[2].code xor 0x1d).toChar()
        cs[20] = (cs[22].code xor 0x4d).toChar()
        cs[8] = (cs[20].code xor 0x47).toChar()
        cs[5] = (cs[19].code xor 2).toChar()
        cs[9] = (cs[8].code xor 0x1b).toChar()
        cs[24] = (cs[8].code xor 6).toChar()
        cs[12] = (cs[4].code xor 6).toChar()
        cs[13] = (cs[6].code xor 0x28).toChar()
        cs[0] = (cs[15].code xor 0xe).toChar()
        cs[27] = (cs[15].code xor 0x70).toChar()
        cs[16] = (cs[24].code xor 6).toChar()
        cs[14] = (cs[16].code xor 0x1b).toChar()
        cs[18] = (cs[3].code xor 7).toChar()
        cs[23] = (cs[13].code xor 0x1c).toChar()
        cs[1] = (cs[22].code xor 4).toChar()
        cs[10] = (cs[9].code xor 4).toChar()
        cs[17] = (cs[25].code xor 0xb).toChar()
        val prefix = String(cs).intern()

        // The text placed between the two fields is built the same way. All 20 slots are written,
        // each derived from one set before it.
        val cs1 = CharArray(20)
        cs1[13] = (0xc4c xor 0xc3c).toChar()
        cs1[17] = (cs1[13].code xor 4).toChar()
        cs1[15] = (cs1[17].code xor 0x1d).toChar()
        cs1[10] = (cs1[13].code xor 0x1f).toChar()
        cs1[19] = (cs1[17].code xor 0x49).toChar()
        cs1[11] = (cs1[19].code xor 0x52).toChar()
        cs1[6] = (cs1[11].code xor 7).toChar()
        cs1[4] = (cs1[19].code xor 0x53).toChar()
        cs1[16] = (cs1[10].code xor 1).toChar()
        cs1[2] = (cs1[10].code xor 2).toChar()
        cs1[0] = (cs1[2].code xor 0x41).toChar()
        cs1[14] = (cs1[19].code xor 0x4f).toChar()
        cs1[9] = (cs1[4].code xor 0x28).toChar()
        cs1[8] = (cs1[15].code xor 0x10).toChar()
        cs1[18] = (cs1[15].code xor 0x1a).toChar()
        cs1[1] = (cs1[2].code xor 0x4d).toChar()
        cs1[3] = (cs1[6].code xor 7).toChar()
        cs1[12] = (cs1[17].code xor 0).toChar()
        cs1[7] = (cs1[11].code xor 3).toChar()
        cs1[5] = (cs1[9].code xor 0x32).toChar()
        val separator = String(cs1).intern()

        val cs2 = charArrayOf((0x4d2b xor 0x4d02).toChar())
        // Concatenation renders a null monthlyFootprints as "null" instead of throwing. intern
        // returns the pooled instance, so repeated calls share the same String objects for the
        // fixed parts.
        return prefix + period + separator + monthlyFootprints + String(cs2).intern()
    }
}
