/*
 * Pulls bank details out of free clipboard text. extractIban takes the first match of ibanPattern,
 * strips it with removeSeparators and returns it only if IBANValidator accepts it.
 * parseAccountNumber tries accountPattern first and falls back to ibanAccountPattern; both map
 * capture groups to prefix, account number and bank code and pass them through isValidAccount.
 * That check tests the formatted number and, when a bank list is given, the bank code. The three
 * regexes are top-level properties, so each is compiled once when the file is first used and then
 * shared by every call.
 */
package com.evnorix.rbcz.composable.utils

import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.response.AccountNumber
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.IBANValidator
import com.evnorix.rbcz.util.Utils

// Pattern text is assembled from an encoded character table
private val accountPattern: Regex = run {
    // Each slot is set by XORing a slot that was filled earlier, starting from the single seed on
    // the next line, so the statements must stay in this order or they will read unset slots.
    val cs = CharArray(78)
    cs[22] = (0xffff8bef xor 0xffff8bc6).toInt().toChar()
    cs[6] = (cs[22].code xor 0x16).toChar()
    cs[36] = (cs[22].code xor 0x5c).toChar()
    cs[15] = (cs[6].code xor 0x63).toChar()
    cs[61] = (cs[22].code xor 0x4b).toChar()
    cs[24] = (cs[6].code xor 0x4c).toChar()
    cs[5] = (cs[24].code xor 0x5b).toChar()
    cs[60] = (cs[24].code xor 0x4f).toChar()
    cs[11] = (cs[6].code xor 0x59).toChar()
    cs[40] = (cs[61].code xor 0x10).toChar()
    cs[21] = (cs[6].code xor 0x42).toChar()
    cs[77] = (cs[40].code xor 0x10).toChar()
    cs[57] = (cs[40].code xor 0x4d).toChar()
    cs[51] = (cs[21].code xor 0x21).toChar()
    cs[0] = (cs[6].code xor 0x63).toChar()
    cs[63] = (cs[15].code xor 0x32).toChar()
    cs[19] = (cs[11].code xor 0x4a).toChar()
    cs[1] = (cs[61].code xor 0).toChar()
    cs[70] = (cs[36].code xor 0x29).toChar()
    cs[7] = (cs[1].code xor 0x5e).toChar()
    cs[41] = (cs[1].code xor 0x5c).toChar()
    cs[16] = (cs[41].code xor 0x5a).toChar()
    cs[27] = (cs[61].code xor 0x3e).toChar()
    cs[54] = (cs[24].code xor 0x5c).toChar()
    cs[53] = (cs[60].code xor 3).toChar()
    cs[52] = (cs[11].code xor 0x15).toChar()
    cs[35] = (cs[19].code xor 0x42).toChar()
    cs[68] = (cs[51].code xor 0x39).toChar()
    cs[66] = (cs[60].code xor 0x53).toChar()
    cs[38] = (cs[5].code xor 0x4a).toChar()
    cs[10] = (cs[61].code xor 7).toChar()
    cs[9] = (cs[57].code xor 0x4d).toChar()
    cs[23] = (cs[38].code xor 0x3e).toChar()
    cs[25] = (cs[23].code xor 0x63).toChar()
    cs[43] = (cs[27].code xor 0x38).toChar()
    cs[20] = (cs[9].code xor 0x44).toChar()
    cs[50] = (cs[68].code xor 0x4c).toChar()
    cs[4] = (cs[19].code xor 0x16).toChar()
    cs[3] = (cs[53].code xor 0).toChar()
    cs[37] = (cs[57].code xor 0x52).toChar()
    cs[8] = (cs[41].code xor 0x4e).toChar()
    cs[2] = (cs[51].code xor 0x74).toChar()
    cs[33] = (cs[25].code xor 0).toChar()
    cs[49] = (cs[70].code xor 0x21).toChar()
    cs[18] = (cs[2].code xor 0x1a).toChar()
    cs[34] = (cs[36].code xor 0x49).toChar()
    cs[64] = (cs[33].code xor 0x54).toChar()
    cs[73] = (cs[8].code xor 0x44).toChar()
    cs[45] = (cs[23].code xor 0x6e).toChar()
    cs[14] = (cs[5].code xor 0x16).toChar()
    cs[39] = (cs[45].code xor 0x57).toChar()
    cs[62] = (cs[77].code xor 3).toChar()
    cs[67] = (cs[61].code xor 6).toChar()
    cs[26] = (cs[11].code xor 0x4b).toChar()
    cs[69] = (cs[20].code xor 8).toChar()
    cs[17] = (cs[73].code xor 0x4f).toChar()
    cs[75] = (cs[8].code xor 0x59).toChar()
    cs[30] = (cs[18].code xor 0x1b).toChar()
    cs[29] = (cs[38].code xor 0x5d).toChar()
    cs[13] = (cs[29].code xor 0x47).toChar()
    cs[65] = (cs[64].code xor 0x28).toChar()
    cs[56] = (cs[14].code xor 0x4d).toChar()
    cs[55] = (cs[22].code xor 0x75).toChar()
    cs[12] = (cs[40].code xor 0x1b).toChar()
    cs[32] = (cs[13].code xor 0x50).toChar()
    cs[48] = (cs[40].code xor 0x42).toChar()
    cs[47] = (cs[34].code xor 0xd).toChar()
    cs[28] = (cs[8].code xor 3).toChar()
    cs[59] = (cs[48].code xor 0xf).toChar()
    cs[46] = (cs[40].code xor 0x5e).toChar()
    cs[58] = (cs[67].code xor 0x4c).toChar()
    cs[72] = (cs[9].code xor 9).toChar()
    cs[31] = (cs[20].code xor 9).toChar()
    cs[74] = (cs[65].code xor 0x3e).toChar()
    cs[44] = (cs[19].code xor 0x57).toChar()
    cs[76] = (cs[14].code xor 0x62).toChar()
    cs[71] = (cs[3].code xor 0x5b).toChar()
    cs[42] = (cs[73].code xor 0x68).toChar()
    // This Regex is compiled once. parseAccountPattern reads group 1 of its first match as prefix,
    // group 2 as account number and group 3 as bank code.
    Regex(String(cs).intern())
}

/**
 * This table is built the same way, with 101 slots. parseIbanAccount reads group 1 as bank code,
 * group 2 as prefix and group 3 as account number, which is a different order from accountPattern.
 */
private val ibanAccountPattern: Regex = run {
    val cs = CharArray(101)
    cs[61] = (0xffffc660 xor 0xffffc61d).toInt().toChar()
    cs[8] = (cs[61].code xor 0).toChar()
    cs[17] = (cs[61].code xor 0x1f).toChar()
    cs[12] = (cs[61].code xor 0x20).toChar()
    cs[98] = (cs[61].code xor 0x54).toChar()
    cs[71] = (cs[12].code xor 0x2f).toChar()
    cs[72] = (cs[61].code xor 0x43).toChar()
    cs[69] = (cs[61].code xor 0x1f).toChar()
    cs[35] = (cs[71].code xor 0x2f).toChar()
    cs[39] = (cs[98].code xor 0x15).toChar()
    cs[9] = (cs[12].code xor 6).toChar()
    cs[91] = (cs[35].code xor 0).toChar()
    cs[74] = (cs[17].code xor 6).toChar()
    cs[93] = (cs[74].code xor 0x38).toChar()
    cs[60] = (cs[71].code xor 0x40).toChar()
    cs[84] = (cs[71].code xor 0x16).toChar()
    cs[13] = (cs[84].code xor 0x5b).toChar()
    cs[96] = (cs[74].code xor 0x50).toChar()
    cs[23] = (cs[72].code xor 0x5a).toChar()
    cs[11] = (cs[12].code xor 0x70).toChar()
    cs[56] = (cs[71].code xor 0x4d).toChar()
    cs[73] = (cs[11].code xor 0x71).toChar()
    cs[52] = (cs[61].code xor 0x26).toChar()
    cs[97] = (cs[39].code xor 0x41).toChar()
    cs[46] = (cs[17].code xor 0x5c).toChar()
    cs[44] = (cs[69].code xor 0xb).toChar()
    cs[2] = (cs[91].code xor 0x1e).toChar()
    cs[68] = (cs[39].code xor 0x51).toChar()
    cs[64] = (cs[52].code xor 0x64).toChar()
    cs[43] = (cs[71].code xor 0x14).toChar()
    cs[62] = (cs[74].code xor 0x4d).toChar()
    cs[81] = (cs[64].code xor 0x62).toChar()
    cs[55] = (cs[74].code xor 0x39).toChar()
    cs[76] = (cs[68].code xor 0x5f).toChar()
    cs[57] = (cs[73].code xor 0).toChar()
    cs[1] = (cs[74].code xor 6).toChar()
    cs[78] = (cs[23].code xor 0x3f).toChar()
    cs[37] = (cs[46].code xor 0x16).toChar()
    cs[67] = (cs[35].code xor 0x28).toChar()
    cs[87] = (cs[52].code xor 0x26).toChar()
    cs[21] = (cs[9].code xor 0x18).toChar()
    cs[99] = (cs[2].code xor 0x1f).toChar()
    cs[47] = (cs[8].code xor 0x21).toChar()
    cs[77] = (cs[8].code xor 0).toChar()
    cs[4] = (cs[69].code xor 0x3e).toChar()
    cs[36] = (cs[67].code xor 0x4a).toChar()
    cs[79] = (cs[21].code xor 0x63).toChar()
    cs[26] = (cs[2].code xor 0x1f).toChar()
    cs[100] = (cs[74].code xor 6).toChar()
    cs[29] = (cs[72].code xor 0xa).toChar()
    cs[90] = (cs[68].code xor 0x40).toChar()
    cs[18] = (cs[9].code xor 0x3a).toChar()
    cs[16] = (cs[57].code xor 0x60).toChar()
    cs[49] = (cs[87].code xor 6).toChar()
    cs[58] = (cs[52].code xor 0x3f).toChar()
    cs[50] = (cs[12].code xor 0x69).toChar()
    cs[38] = (cs[58].code xor 0x5b).toChar()
    cs[0] = (cs[97].code xor 0x21).toChar()
    cs[10] = (cs[18].code xor 0x41).toChar()
    cs[70] = (cs[18].code xor 4).toChar()
    cs[6] = (cs[29].code xor 0x4f).toChar()
    cs[22] = (cs[8].code xor 0x12).toChar()
    cs[25] = (cs[13].code xor 1).toChar()
    cs[51] = (cs[87].code xor 0).toChar()
    cs[40] = (cs[84].code xor 0x14).toChar()
    cs[83] = (cs[16].code xor 0x60).toChar()
    cs[86] = (cs[44].code xor 0x5d).toChar()
    cs[75] = (cs[99].code xor 0x27).toChar()
    cs[30] = (cs[16].code xor 0x41).toChar()
    cs[41] = (cs[37].code xor 0x5a).toChar()
    cs[19] = (cs[26].code xor 0x32).toChar()
    cs[33] = (cs[60].code xor 0x12).toChar()
    cs[89] = (cs[83].code xor 0x7c).toChar()
    cs[20] = (cs[44].code xor 2).toChar()
    cs[42] = (cs[57].code xor 0x39).toChar()
    cs[82] = (cs[41].code xor 0x4d).toChar()
    cs[59] = (cs[69].code xor 0x19).toChar()
    cs[45] = (cs[26].code xor 0x24).toChar()
    cs[24] = (cs[70].code xor 0).toChar()
    cs[85] = (cs[56].code xor 0x44).toChar()
    cs[7] = (cs[93].code xor 0x6e).toChar()
    cs[14] = (cs[75].code xor 0x53).toChar()
    cs[88] = (cs[29].code xor 0x6f).toChar()
    cs[28] = (cs[30].code xor 6).toChar()
    cs[80] = (cs[44].code xor 0x44).toChar()
    cs[92] = (cs[52].code xor 0x64).toChar()
    cs[63] = (cs[60].code xor 0x1a).toChar()
    cs[5] = (cs[13].code xor 0x5b).toChar()
    cs[54] = (cs[49].code xor 0x56).toChar()
    cs[66] = (cs[41].code xor 0x1c).toChar()
    cs[53] = (cs[78].code xor 0x7b).toChar()
    cs[15] = (cs[50].code xor 0xb).toChar()
    cs[65] = (cs[53].code xor 0x1c).toChar()
    cs[95] = (cs[50].code xor 0x4f).toChar()
    cs[48] = (cs[80].code xor 0x49).toChar()
    cs[32] = (cs[29].code xor 0x6f).toChar()
    cs[34] = (cs[32].code xor 0x76).toChar()
    cs[94] = (cs[41].code xor 0x16).toChar()
    cs[31] = (cs[29].code xor 0x1d).toChar()
    cs[27] = (cs[38].code xor 0x5b).toChar()
    cs[3] = (cs[65].code xor 0x66).toChar()
    Regex(String(cs).intern())
}

/**
 * The 60-slot table yields the pattern findIban uses. Only the whole match value is read; no
 * capture groups are used.
 */
private val ibanPattern: Regex = run {
    val cs = CharArray(60)
    cs[44] = (0x186d xor 0x1852).toChar()
    cs[23] = (cs[44].code xor 0x64).toChar()
    cs[15] = (cs[44].code xor 0x17).toChar()
    cs[6] = (cs[23].code xor 6).toChar()
    cs[40] = (cs[44].code xor 0x64).toChar()
    cs[24] = (cs[15].code xor 0x69).toChar()
    cs[21] = (cs[24].code xor 0x1c).toChar()
    cs[48] = (cs[21].code xor 7).toChar()
    cs[39] = (cs[15].code xor 0).toChar()
    cs[41] = (cs[39].code xor 8).toChar()
    cs[11] = (cs[44].code xor 0x5b).toChar()
    cs[27] = (cs[39].code xor 0x74).toChar()
    cs[42] = (cs[21].code xor 0x70).toChar()
    cs[35] = (cs[11].code xor 0x56).toChar()
    cs[55] = (cs[6].code xor 0x69).toChar()
    cs[52] = (cs[6].code xor 0x26).toChar()
    cs[2] = (cs[35].code xor 0x69).toChar()
    cs[46] = (cs[24].code xor 0).toChar()
    cs[30] = (cs[27].code xor 0x27).toChar()
    cs[18] = (cs[35].code xor 0x69).toChar()
    cs[19] = (cs[42].code xor 0xd).toChar()
    cs[59] = (cs[30].code xor 0x19).toChar()
    cs[49] = (cs[44].code xor 0x63).toChar()
    cs[17] = (cs[30].code xor 0x41).toChar()
    cs[10] = (cs[52].code xor 0x27).toChar()
    cs[31] = (cs[41].code xor 0x14).toChar()
    cs[3] = (cs[41].code xor 0x61).toChar()
    cs[22] = (cs[46].code xor 0x7e).toChar()
    cs[54] = (cs[19].code xor 0xc).toChar()
    cs[57] = (cs[22].code xor 0x16).toChar()
    cs[12] = (cs[19].code xor 0x5b).toChar()
    cs[37] = (cs[42].code xor 0x1a).toChar()
    cs[47] = (cs[15].code xor 5).toChar()
    cs[43] = (cs[49].code xor 1).toChar()
    cs[25] = (cs[35].code xor 0x1f).toChar()
    cs[29] = (cs[46].code xor 0x1c).toChar()
    cs[38] = (cs[39].code xor 0x55).toChar()
    cs[51] = (cs[47].code xor 0x70).toChar()
    cs[28] = (cs[35].code xor 0x56).toChar()
    cs[4] = (cs[12].code xor 0x56).toChar()
    cs[32] = (cs[52].code xor 6).toChar()
    cs[50] = (cs[55].code xor 0x50).toChar()
    cs[58] = (cs[4].code xor 0x71).toChar()
    cs[1] = (cs[35].code xor 0x50).toChar()
    cs[7] = (cs[41].code xor 0x5b).toChar()
    cs[0] = (cs[28].code xor 0x38).toChar()
    cs[34] = (cs[35].code xor 0x49).toChar()
    cs[20] = (cs[44].code xor 0x12).toChar()
    cs[56] = (cs[58].code xor 0x21).toChar()
    cs[26] = (cs[6].code xor 7).toChar()
    cs[36] = (cs[56].code xor 0x51).toChar()
    cs[45] = (cs[23].code xor 0).toChar()
    cs[33] = (cs[12].code xor 0x52).toChar()
    cs[16] = (cs[40].code xor 0x64).toChar()
    cs[8] = (cs[57].code xor 0x1b).toChar()
    cs[9] = (cs[49].code xor 0x21).toChar()
    cs[53] = (cs[59].code xor 0x53).toChar()
    cs[14] = (cs[6].code xor 0x20).toChar()
    cs[5] = (cs[7].code xor 0x21).toChar()
    cs[13] = (cs[36].code xor 0x1e).toChar()
    Regex(String(cs).intern())
}

/**
 * Null input gives null without searching. Otherwise the result is exactly what findIban returns:
 * the stripped, validated first match or null.
 */
fun extractIban(clipboardText: String?): String? =
    clipboardText?.run {
        findIban()
    }

/**
 * Order matters here. A valid result from accountPattern wins, and the IBAN-derived account is
 * tried only when that returns null. Null text, or text where neither pattern gives a valid
 * account, yields null.
 */
fun parseAccountNumber(clipboardText: String?, bankInfos: Array<BankInfo>?): AccountNumber? {
    return clipboardText?.run {
        parseAccountPattern(bankInfos) ?: parseIbanAccount(bankInfos)
    }
}

/**
 * Only the first match is examined, so a valid number later in the same text is never found. With
 * no match, every group value is null and the function returns null. If group 1 did not take part,
 * prefix is null and is still passed on.
 */
private fun String.parseAccountPattern(bankInfos: Array<BankInfo>?): AccountNumber? {
    val match = accountPattern.find(this)
    val groups = match?.groups as? MatchNamedGroupCollection
    val prefix = groups?.get(1)?.value
    val accountNumber = groups?.get(2)?.value
    val bankCode = groups?.get(3)?.value

    // Account number and bank code are required. The prefix is optional and goes into
    // AccountNumber unchanged, in the order account number, prefix, bank code.
    if (accountNumber != null &&
        bankCode != null &&
        isValidAccount(prefix, accountNumber, bankCode, bankInfos)
    ) {
        return AccountNumber(
            accountNumber,
            prefix,
            bankCode
        )
    }
    return null
}

private fun String.parseIbanAccount(bankInfos: Array<BankInfo>?): AccountNumber? {
    val match = ibanAccountPattern.find(this)
    // Unlike parseAccountPattern, this function leaves at once when there is no match, before any
    // group is read.
    val groups = match?.groups as? MatchNamedGroupCollection ?: return null

    val prefix = groups[2]?.value
    val accountNumber = groups[3]?.value
    val bankCode = groups[1]?.value
    // match cannot be null here because groups came from it. IBANValidator checks the full matched
    // text after removeSeparators, not the separate groups.
    val ibanText = match!!.value.removeSeparators()

    // All checks must pass. A well-formed IBAN whose bank code is missing from bankInfos still
    // gives null, and so does a known bank whose IBAN fails validation.
    if (accountNumber != null &&
        bankCode != null &&
        IBANValidator.isValid(ibanText) &&
        isValidAccount(prefix, accountNumber, bankCode, bankInfos)
    ) {
        return AccountNumber(
            accountNumber,
            prefix,
            bankCode
        )
    }
    return null
}

/**
 * Only the first ibanPattern match is checked. If it fails IBANValidator, the result is null even
 * when a later match in the text would pass. The returned value is the stripped text, not the raw
 * match.
 */
private fun String.findIban(): String? {
    val match = ibanPattern.find(this)
    val onlyIban = match?.value?.removeSeparators()
    onlyIban?.run {
        if (IBANValidator.isValid(this)) {
            return onlyIban
        }
    }
    return null
}

/**
 * Accepts only when the prefixed number, as formatted by FormattingUtils.formatPrefixed, passes
 * Utils.isValidCode and the bank code is known. A null bankInfos skips the bank check, while an
 * empty array rejects everything. For example, bankCode "1234" gives false with bankInfos holding
 * only code "5678", and true with null bankInfos.
 */
private fun isValidAccount(
    prefix: String?,
    accountNumber: String,
    bankCode: String,
    bankInfos: Array<BankInfo>?
): Boolean {
    val formattedPrefixedAccountNumber = FormattingUtils.formatPrefixed(prefix, accountNumber)
    if (Utils.isValidCode(formattedPrefixedAccountNumber)) {
        if (bankInfos == null) return true
        bankInfos.forEach {
            // The comparison is exact string equality, so a code that differs only by spacing or
            // leading zeros does not match.
            if (it.code == bankCode) {
                return true
            }
        }
    }
    return false
}

/**
 * Rebuilds a four-character pattern from a seeded XOR table on every call. It compiles that
 * pattern with toRegex each time and removes every match from the receiver. The result is a new
 * string; the receiver is unchanged.
 */
private fun String.removeSeparators(): String {
    val cs = CharArray(4)
    cs[1] = (0x5eb xor 0x5cb).toChar()
    cs[0] = (cs[1].code xor 0x7b).toChar()
    cs[3] = (cs[0].code xor 6).toChar()
    cs[2] = (cs[0].code xor 0x76).toChar()
    return this.replace(String(cs).intern().toRegex(), "")
}
