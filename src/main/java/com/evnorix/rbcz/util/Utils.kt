/*
 * Provides stateless helpers: great-circle distance and readable distance text, lenient number and
 * amount parsing, a weighted mod-11 check of a prefix and number code, a case-insensitive pattern
 * match, main-thread dispatch and small string utilities. Format patterns, separators and the
 * match pattern are not kept as literals; the private builders at the end rebuild them as char
 * arrays from an integer key on every call, so each key expression at a call site must stay
 * exactly as it is. formatMeters delegates to formatKm, isValidCode runs checksumMatches against
 * the two weight tables, and parseAmount uses replaceFirst and FormattingUtils. The two weight
 * arrays are the only fields and are never written after initialisation.
 */
package com.evnorix.rbcz.util

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

object Utils {
  /**
   * Six weights for the optional prefix part; checksumMatches right-aligns a shorter prefix
   * against them, so its last digit always gets weight 1.
   */
  private val PREFIX_WEIGHTS = intArrayOf(10, 5, 8, 4, 2, 1)
  /**
   * Ten weights for the number part, used the same right-aligned way; a number longer than ten
   * digits cannot be checked against them and is rejected.
   */
  private val NUMBER_WEIGHTS = intArrayOf(6, 3, 7, 9, 10, 5, 8, 4, 2, 1)

  // Great-circle distance in kilometres (spherical law of cosines).
  @JvmStatic
  fun distanceKm(lat1Deg: Double?, lng1Deg: Double?, lat2Deg: Double?, lng2Deg: Double?): Double {
    // Any missing coordinate yields 0.0 rather than an error, so 0.0 can mean either "unknown" or
    // "same place".
    if (lat1Deg == null || lng1Deg == null || lat2Deg == null || lng2Deg == null) return 0.0
    // Degrees are multiplied by pi/180 to get the radians that sin and cos expect.
    val lat1 = lat1Deg * 0.017453292519943295
    val lng1 = lng1Deg * 0.017453292519943295
    val lat2 = lat2Deg * 0.017453292519943295
    val lng2 = lng2Deg * 0.017453292519943295
    // A Float radius multiplied by the Double from acos gives a Double result. Example: (0,0) to
    // (0,90) gives sin0*sin0 + cos0*cos0*cos(-pi/2) = 0, acos(0) = pi/2, and 6371 * 1.5708 is
    // about 10007.5 km.
    val r = 6371.0f
    val d = r * acos(sin(lat1) * sin(lat2) + cos(lat1) * cos(lat2) * cos(lng1 - lng2))
    // Rounding can push the acos argument slightly above 1 for identical or very close points,
    // which makes acos return NaN; that case and any non-positive result both become 0.0.
    return if (d.isNaN() || d <= 0) 0.0 else d
  }

  /**
   * Chooses the precision by magnitude: above 100 km a whole number, above 10 one decimal, above 1
   * two decimals, above 0.1 whole metres, above 0.01 metres with one decimal, and anything
   * smaller, including zero and negatives, metres with two decimals. Boundaries are exclusive, so
   * exactly 100.0 falls into the one-decimal band.
   */
  @JvmStatic
  fun formatKm(kilometres: Double?): String {
    // A null distance gets a fixed three-character text made of one repeated character.
    if (kilometres == null) return String(noDistanceChars(135741744 + 789651417 + 71)).intern()
    val formatted: String
    // Locale.getDefault() on each branch means the decimal separator follows the device locale.
    val d = kilometres.toDouble()
    formatted = if (d > 100) {
      String.format(Locale.getDefault(), String(formatOverHundredChars((-52 - 574623417) xor 0xad225931.toInt())).intern(), Math.round(d))
    } else if (d > 10) {
      // Rounding is done arithmetically before formatting: 12.345 becomes round(123.45) = 123,
      // then 12.3.
      String.format(Locale.getDefault(), String(formatOverTenChars(34777897 + 1221058422 - 21)).intern(), Math.round(d * 10) / 10.0)
    } else if (d > 1) {
      String.format(Locale.getDefault(), String(formatOverOneChars((0x58e499c3 xor 0x458d3e22) + 45)).intern(), Math.round(d * 100) / 100.0)
    } else if (d > 0.1) {
      // Below about 1 km the value is switched to metres: 0.5 km becomes round(500.0) = 500,
      // passed as a Long to the pattern.
      String.format(Locale.getDefault(), String(formatOverTenthChars(344250662 + 723475413 + 110)).intern(), Math.round(d * 1000))
    } else if (d > 0.01) {
      // Metres with one decimal: 0.0456 km becomes round(456.0) / 10.0 = 45.6.
      String.format(Locale.getDefault(), String(formatOverHundredthChars((-112 - 1133355498) xor 0xe33cace8.toInt())).intern(), Math.round(d * 1000 * 10) / 10.0)
    } else {
      String.format(Locale.getDefault(), String(formatSmallestChars((65 - 582443404) xor 0x80c1528c.toInt())).intern(), Math.round(d * 1000 * 100) / 100.0)
    }
    return formatted
  }

  /**
   * Converts metres to kilometres so all bands live in formatKm; 2500 m becomes 2.5 km and lands
   * in the two-decimal band. Null stays null and gets the fixed placeholder text.
   */
  @JvmStatic
  fun formatMeters(inMeters: Double?): String {
    return formatKm(if (inMeters != null) inMeters / 1000 else null)
  }

  /**
   * Null, empty, whitespace, non-numeric and out-of-range text all make Long.valueOf throw
   * NumberFormatException, so each of them returns 0; a real "0" cannot be told apart from a
   * failure.
   */
  @JvmStatic
  fun parseLong(text: String?): Long {
    return try {
      java.lang.Long.valueOf(text).toLong()
    } catch (e: NumberFormatException) {
      0
    }
  }

  /**
   * Scales dp by the display density and truncates toward zero: at density 2.75, 10 dp gives 27.5
   * and returns 27.
   */
  @JvmStatic
  fun dpToPx(context: Context, dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
        context.resources.displayMetrics).toInt()
  }

  /**
   * Accepts either a bare number or a prefix and number joined by a one-character separator. Both
   * parts must pass their weighted mod-11 check, and a missing prefix is simply not checked.
   */
  @JvmStatic
  fun isValidCode(code: String): Boolean {
    // Shorter inputs are rejected before splitting, so a single character never reaches the
    // checksum.
    if (code.length < 2) {
      return false
    }

    // The separator string is used as a regex, and Kotlin's regex split keeps empty trailing
    // pieces, so the part count reflects every separator present.
    val split = code.split(String(charArrayOf((0x7bc5 xor 0x7be8).toChar())).intern().toRegex()).toTypedArray()
    val prefix: String?
    val number: String
    when (split.size) {
      // With no separator the whole code is the number.
      1 -> {
        prefix = null
        number = code
      }
      2 -> {
        prefix = split[0]
        number = split[1]
      }
      else -> {
        return false
      }
    }
    if (prefix != null && !checksumMatches(prefix, PREFIX_WEIGHTS)) {
      return false
    }
    // Ten digits is the longest number the ten-entry weight table can cover.
    return if (number.length > 10) {
      false
    } else checksumMatches(number, NUMBER_WEIGHTS)

  }

  /**
   * Full-string, case-insensitive match against a 234-character regex assembled below. The array
   * is rebuilt and the pattern recompiled on every call, so calling this in a tight loop repeats
   * that work each time.
   */
  @JvmStatic
  fun matchesPattern(code: String?): Boolean {
    // Every slot is filled either from a seed pair XORed together or from an earlier slot XORed
    // with a constant, so the statements only work in this order; moving one above the slot it
    // reads would read an unset char.
    val chars = CharArray(234)
    chars[124] = (0xa22 xor 0xa7e).toChar()
    chars[179] = (chars[124].code xor 0x71).toChar()
    chars[104] = (chars[124].code xor 0x24).toChar()
    chars[218] = (chars[179].code xor 0x76).toChar()
    chars[123] = (chars[179].code xor 0x71).toChar()
    chars[139] = (chars[179].code xor 0x71).toChar()
    chars[96] = (chars[104].code xor 0).toChar()
    chars[42] = (chars[124].code xor 0x71).toChar()
    chars[50] = (chars[42].code xor 7).toChar()
    chars[109] = (chars[96].code xor 0).toChar()
    chars[10] = (chars[109].code xor 0x41).toChar()
    chars[83] = (chars[10].code xor 0x41).toChar()
    chars[217] = (chars[139].code xor 0x76).toChar()
    chars[162] = (chars[179].code xor 0x4c).toChar()
    chars[112] = (chars[124].code xor 0).toChar()
    chars[31] = (chars[124].code xor 0x77).toChar()
    chars[32] = (chars[104].code xor 0x50).toChar()
    chars[178] = (chars[32].code xor 0x11).toChar()
    chars[227] = (chars[112].code xor 0x63).toChar()
    chars[27] = (chars[179].code xor 0x50).toChar()
    chars[192] = (chars[124].code xor 0).toChar()
    chars[115] = (chars[96].code xor 0x1c).toChar()
    chars[7] = (chars[217].code xor 0x50).toChar()
    chars[196] = (chars[31].code xor 3).toChar()
    chars[28] = (chars[96].code xor 6).toChar()
    chars[161] = (chars[27].code xor 0x26).toChar()
    chars[58] = (chars[10].code xor 0x42).toChar()
    chars[189] = (chars[217].code xor 0x77).toChar()
    chars[197] = (chars[27].code xor 0x26).toChar()
    chars[45] = (chars[104].code xor 0x5b).toChar()
    chars[209] = (chars[162].code xor 0).toChar()
    chars[113] = (chars[161].code xor 0x23).toChar()
    chars[221] = (chars[45].code xor 0x59).toChar()
    chars[66] = (chars[139].code xor 0x76).toChar()
    chars[158] = (chars[104].code xor 0x50).toChar()
    chars[105] = (chars[109].code xor 0x4a).toChar()
    chars[17] = (chars[209].code xor 0x4b).toChar()
    chars[65] = (chars[179].code xor 4).toChar()
    chars[8] = (chars[139].code xor 0x6c).toChar()
    chars[78] = (chars[8].code xor 0x6c).toChar()
    chars[191] = (chars[50].code xor 0x15).toChar()
    chars[92] = (chars[27].code xor 0x4d).toChar()
    chars[128] = (chars[196].code xor 0x18).toChar()
    chars[48] = (chars[27].code xor 0x5b).toChar()
    chars[232] = (chars[58].code xor 6).toChar()
    chars[24] = (chars[232].code xor 0x1d).toChar()
    chars[188] = (chars[161].code xor 0x62).toChar()
    chars[168] = (chars[50].code xor 0x77).toChar()
    chars[55] = (chars[139].code xor 2).toChar()
    chars[95] = (chars[123].code xor 0).toChar()
    chars[143] = (chars[128].code xor 0x6c).toChar()
    chars[62] = (chars[65].code xor 4).toChar()
    chars[198] = (chars[196].code xor 0x49).toChar()
    chars[30] = (chars[96].code xor 0x25).toChar()
    chars[195] = (chars[10].code xor 0x12).toChar()
    chars[1] = (chars[123].code xor 0x74).toChar()
    chars[170] = (chars[192].code xor 0x63).toChar()
    chars[231] = (chars[96].code xor 0x54).toChar()
    chars[144] = (chars[221].code xor 2).toChar()
    chars[173] = (chars[209].code xor 0).toChar()
    chars[100] = (chars[227].code xor 0x47).toChar()
    chars[203] = (chars[42].code xor 0x14).toChar()
    chars[11] = (chars[100].code xor 0x59).toChar()
    chars[145] = (chars[28].code xor 0x4e).toChar()
    chars[53] = (chars[112].code xor 0x61).toChar()
    chars[181] = (chars[170].code xor 0x15).toChar()
    chars[133] = (chars[30].code xor 0x6d).toChar()
    chars[148] = (chars[31].code xor 0x77).toChar()
    chars[214] = (chars[104].code xor 0x41).toChar()
    chars[185] = (chars[11].code xor 0x5b).toChar()
    chars[135] = (chars[161].code xor 7).toChar()
    chars[176] = (chars[209].code xor 0x51).toChar()
    chars[220] = (chars[173].code xor 0x4c).toChar()
    chars[160] = (chars[92].code xor 0xa).toChar()
    chars[25] = (chars[133].code xor 0x4b).toChar()
    chars[0] = (chars[30].code xor 3).toChar()
    chars[57] = (chars[42].code xor 0x4d).toChar()
    chars[3] = (chars[115].code xor 0x5e).toChar()
    chars[117] = (chars[10].code xor 0x65).toChar()
    chars[126] = (chars[176].code xor 0x6c).toChar()
    chars[33] = (chars[28].code xor 0x41).toChar()
    chars[226] = (chars[148].code xor 0x75).toChar()
    chars[201] = (chars[0].code xor 0x6e).toChar()
    chars[146] = (chars[192].code xor 0x39).toChar()
    chars[150] = (chars[7].code xor 0x4d).toChar()
    chars[155] = (chars[100].code xor 0x5a).toChar()
    chars[187] = (chars[143].code xor 0x71).toChar()
    chars[5] = (chars[17].code xor 0x4b).toChar()
    chars[76] = (chars[92].code xor 1).toChar()
    chars[101] = (chars[17].code xor 0x18).toChar()
    chars[129] = (chars[231].code xor 0x1d).toChar()
    chars[23] = (chars[5].code xor 0x3e).toChar()
    chars[36] = (chars[181].code xor 4).toChar()
    chars[67] = (chars[95].code xor 0x20).toChar()
    chars[172] = (chars[162].code xor 0x3a).toChar()
    chars[82] = (chars[92].code xor 0x6c).toChar()
    chars[81] = (chars[161].code xor 0x63).toChar()
    chars[208] = (chars[209].code xor 0x3a).toChar()
    chars[167] = (chars[48].code xor 0x1f).toChar()
    chars[130] = (chars[81].code xor 0x15).toChar()
    chars[184] = (chars[45].code xor 0xe).toChar()
    chars[89] = (chars[123].code xor 0x3f).toChar()
    chars[166] = (chars[27].code xor 0x50).toChar()
    chars[4] = (chars[181].code xor 0x71).toChar()
    chars[19] = (chars[117].code xor 0x73).toChar()
    chars[85] = (chars[96].code xor 0x1a).toChar()
    chars[56] = (chars[109].code xor 0x27).toChar()
    chars[41] = (chars[161].code xor 0x6b).toChar()
    chars[107] = (chars[148].code xor 0x71).toChar()
    chars[132] = (chars[57].code xor 0x18).toChar()
    chars[164] = (chars[158].code xor 0x52).toChar()
    chars[35] = (chars[48].code xor 0x7a).toChar()
    chars[29] = (chars[48].code xor 0xb).toChar()
    chars[222] = (chars[4].code xor 0x6b).toChar()
    chars[156] = (chars[176].code xor 0x19).toChar()
    chars[22] = (chars[135].code xor 2).toChar()
    chars[199] = (chars[10].code xor 0x14).toChar()
    chars[94] = (chars[226].code xor 4).toChar()
    chars[43] = (chars[36].code xor 0x17).toChar()
    chars[120] = (chars[217].code xor 0x4c).toChar()
    chars[98] = (chars[187].code xor 0x4b).toChar()
    chars[68] = (chars[222].code xor 0x12).toChar()
    chars[102] = (chars[209].code xor 0x50).toChar()
    chars[230] = (chars[181].code xor 0x18).toChar()
    chars[225] = (chars[197].code xor 6).toChar()
    chars[106] = (chars[82].code xor 0x6f).toChar()
    chars[47] = (chars[139].code xor 0x79).toChar()
    chars[75] = (chars[11].code xor 0x11).toChar()
    chars[97] = (chars[123].code xor 0x6d).toChar()
    chars[61] = (chars[199].code xor 0x53).toChar()
    chars[111] = (chars[170].code xor 0x5d).toChar()
    chars[73] = (chars[197].code xor 7).toChar()
    chars[194] = (chars[68].code xor 0xb).toChar()
    chars[233] = (chars[135].code xor 0x78).toChar()
    chars[74] = (chars[35].code xor 0x24).toChar()
    chars[186] = (chars[29].code xor 0x1d).toChar()
    chars[39] = (chars[7].code xor 0x57).toChar()
    chars[59] = (chars[66].code xor 0x56).toChar()
    chars[183] = (chars[209].code xor 0).toChar()
    chars[141] = (chars[197].code xor 0x6b).toChar()
    chars[114] = (chars[95].code xor 0x69).toChar()
    chars[134] = (chars[4].code xor 0x62).toChar()
    chars[202] = (chars[191].code xor 0x12).toChar()
    chars[84] = (chars[120].code xor 0x56).toChar()
    chars[13] = (chars[66].code xor 0xe).toChar()
    chars[180] = (chars[25].code xor 0x26).toChar()
    chars[79] = (chars[97].code xor 0x49).toChar()
    chars[16] = (chars[85].code xor 0x45).toChar()
    chars[116] = (chars[8].code xor 0x1d).toChar()
    chars[6] = (chars[31].code xor 6).toChar()
    chars[9] = (chars[166].code xor 0).toChar()
    chars[93] = (chars[189].code xor 0x38).toChar()
    chars[174] = (chars[128].code xor 0x1d).toChar()
    chars[60] = (chars[172].code xor 0x26).toChar()
    chars[46] = (chars[27].code xor 0x59).toChar()
    chars[40] = (chars[187].code xor 0x57).toChar()
    chars[44] = (chars[56].code xor 0x7e).toChar()
    chars[2] = (chars[67].code xor 0x43).toChar()
    chars[215] = (chars[129].code xor 0x1c).toChar()
    chars[86] = (chars[1].code xor 0x74).toChar()
    chars[70] = (chars[25].code xor 0x44).toChar()
    chars[110] = (chars[196].code xor 0x1d).toChar()
    chars[99] = (chars[123].code xor 0).toChar()
    chars[147] = (chars[113].code xor 0x55).toChar()
    chars[127] = (chars[230].code xor 0x4a).toChar()
    chars[175] = (chars[132].code xor 2).toChar()
    chars[211] = (chars[141].code xor 0x4a).toChar()
    chars[177] = (chars[201].code xor 0x1d).toChar()
    chars[151] = (chars[198].code xor 7).toChar()
    chars[15] = (chars[180].code xor 0x7b).toChar()
    chars[142] = (chars[227].code xor 0x5c).toChar()
    chars[77] = (chars[53].code xor 0x10).toChar()
    chars[14] = (chars[192].code xor 0x79).toChar()
    chars[205] = (chars[186].code xor 0x18).toChar()
    chars[152] = (chars[146].code xor 0x38).toChar()
    chars[140] = (chars[230].code xor 0x4a).toChar()
    chars[125] = (chars[217].code xor 0x71).toChar()
    chars[54] = (chars[226].code xor 0x16).toChar()
    chars[216] = (chars[104].code xor 0x25).toChar()
    chars[63] = (chars[111].code xor 0x3f).toChar()
    chars[210] = (chars[216].code xor 0x70).toChar()
    chars[154] = (chars[10].code xor 0x13).toChar()
    chars[157] = (chars[35].code xor 0x1c).toChar()
    chars[204] = (chars[29].code xor 0x70).toChar()
    chars[137] = (chars[23].code xor 0x6f).toChar()
    chars[87] = (chars[117].code xor 0x24).toChar()
    chars[34] = (chars[81].code xor 2).toChar()
    chars[122] = (chars[86].code xor 0x20).toChar()
    chars[64] = (chars[25].code xor 0x50).toChar()
    chars[88] = (chars[230].code xor 2).toChar()
    chars[153] = (chars[0].code xor 0x77).toChar()
    chars[118] = (chars[74].code xor 0).toChar()
    chars[37] = (chars[168].code xor 6).toChar()
    chars[228] = (chars[56].code xor 0x76).toChar()
    chars[103] = (chars[199].code xor 0x71).toChar()
    chars[136] = (chars[179].code xor 0x55).toChar()
    chars[149] = (chars[88].code xor 0x48).toChar()
    chars[131] = (chars[47].code xor 0x79).toChar()
    chars[207] = (chars[7].code xor 0x40).toChar()
    chars[169] = (chars[94].code xor 5).toChar()
    chars[91] = (chars[137].code xor 0x48).toChar()
    chars[71] = (chars[99].code xor 0x66).toChar()
    chars[49] = (chars[146].code xor 0x42).toChar()
    chars[121] = (chars[93].code xor 0x38).toChar()
    chars[223] = (chars[136].code xor 0x55).toChar()
    chars[193] = (chars[33].code xor 0x11).toChar()
    chars[212] = (chars[87].code xor 0x48).toChar()
    chars[72] = (chars[179].code xor 0x76).toChar()
    chars[224] = (chars[35].code xor 0x65).toChar()
    chars[26] = (chars[226].code xor 0x55).toChar()
    chars[21] = (chars[122].code xor 0x43).toChar()
    chars[119] = (chars[25].code xor 0x4c).toChar()
    chars[18] = (chars[201].code xor 0x1b).toChar()
    chars[90] = (chars[54].code xor 0x63).toChar()
    chars[69] = (chars[220].code xor 5).toChar()
    chars[213] = (chars[63].code xor 0x70).toChar()
    chars[38] = (chars[19].code xor 0x4e).toChar()
    chars[108] = (chars[3].code xor 0x66).toChar()
    chars[229] = (chars[27].code xor 6).toChar()
    chars[182] = (chars[169].code xor 0x73).toChar()
    chars[20] = (chars[106].code xor 0xe).toChar()
    chars[163] = (chars[29].code xor 0).toChar()
    chars[190] = (chars[226].code xor 0).toChar()
    chars[219] = (chars[123].code xor 0x3d).toChar()
    chars[52] = (chars[190].code xor 6).toChar()
    chars[159] = (chars[172].code xor 0x64).toChar()
    chars[165] = (chars[229].code xor 0x4b).toChar()
    chars[200] = (chars[223].code xor 0x57).toChar()
    chars[12] = (chars[65].code xor 0xa).toChar()
    chars[51] = (chars[8].code xor 0x1b).toChar()
    chars[80] = (chars[133].code xor 0).toChar()
    chars[206] = (chars[2].code xor 0).toChar()
    chars[171] = (chars[64].code xor 0x11).toChar()
    chars[138] = (chars[182].code xor 0x39).toChar()
    // Null input is tested only after the pattern has been built and returns false; matches()
    // requires the whole input to fit, not just a substring.
    return code != null && Pattern.compile(String(chars).intern(), Pattern.CASE_INSENSITIVE)
        .matcher(code)
        .matches()
  }

  // Weighted mod-11 checksum; the digits are aligned to the end of the weights.
  private fun checksumMatches(part: String, weights: IntArray): Boolean {
    // A part longer than the weight table cannot be aligned and fails outright.
    if (part.length > weights.size) {
      return false
    }
    // Each character adds (char code - '0') times its weight. Digits are aligned to the right end
    // of the weights, so an empty part sums to 0 and passes.
    var sum: Long = 0
    val offset = weights.size - part.length
    // Example with PREFIX_WEIGHTS and part "19": offset is 6 - 2 = 4, so '1' gets weights[4] = 2
    // and '9' gets weights[5] = 1. The sum is 2 + 9 = 11, and 11 % 11 == 0 returns true.
    for (i in part.length - 1 downTo 0) {
      val c = part[i]
      sum += ((c.toInt() - '0'.toInt()) * weights[i + offset]).toLong()
    }
    return sum % 11L == 0L
  }

  /**
   * Normalises user-typed money text into a BigDecimal with two decimals, or null if it cannot be
   * parsed. Null or empty input returns 0.00, never null.
   */
  @JvmStatic
  fun parseAmount(textInput: CharSequence?): BigDecimal? {
    var am = textInput
    if (TextUtils.isEmpty(am)) {
      return BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP)
    }
    // Two single characters are removed everywhere, case-sensitively, before any separator
    // decision is made.
    am = am!!.toString().replace(String(amountFirstRemovalChars(1652797458 + 475394135 + 67)).intern(), "".intern(), false)
    am = am.replace(String(amountSecondRemovalChars(1526913925 - 1124309711 + 68)).intern(), "".intern(), false)

    // The first occurrence of one character is swapped for another when the supported language
    // matches a two-character code, or when that character sits in the last three positions. If it
    // is absent, indexOf returns -1, which passes only for text of length 2 or less; replaceFirst
    // then leaves such text unchanged.
    if (FormattingUtils.getSupportedLanguage() == String(languageChars((-47 - 1213864469) xor 0xf799f33a.toInt())).intern()
        || am.indexOf(String(replaceCheckChars((0x4677ade2 xor 0x152fcf9b) + 48)).intern(), 0, false) >= am.length - 3) {
      val s = am.toString()
      am = replaceFirst(s, String(replaceSearchChars((0x4689a1a6 xor 0x5219fe6) - 79)).intern(), String(replaceWithChars((0x10a90874 xor 0x6c0b03c2) + 90)).intern())

    }
    // A third character is stripped everywhere, after the swap, so the swapped-in character
    // survives if it differs from this one.
    am = am.toString().replace(String(amountFinalRemovalChars(164206805 - -631817490 - 82)).intern(), "".intern(), false)
    var bd: BigDecimal? = null
    try {
      // DecimalFormat keeps the default locale's grouping symbol, but the decimal separator is
      // forced to '.', so the earlier steps must leave '.' as the only decimal mark.
      val format = DecimalFormat()
      val symbols = DecimalFormatSymbols()
      symbols.decimalSeparator = '.'
      format.decimalFormatSymbols = symbols
      // parse reads the longest valid prefix, so "12abc" gives 12, while text with no numeric
      // prefix throws. The Number then goes through its string form into BigDecimal, and setScale
      // rounds half-up: 1234.567 becomes 1234.57.
      bd = BigDecimal(format.parse(am).toString())
      bd = bd!!.setScale(2, BigDecimal.ROUND_HALF_UP)
    } catch (e: Exception) {
      // Any parse failure is logged with the cleaned text, and bd stays null, so callers must
      // handle null.
      DebugLog.error(String(amountLogPrefixChars(329293631 - 177936712 + 48)).intern() + am, e)
    }
    return bd
  }

  /**
   * Off the main thread the runnable is posted and runs later; on the main thread it runs
   * synchronously before this returns. Callers therefore cannot rely on a fixed ordering relative
   * to their own next statements.
   */
  @JvmStatic
  fun runOnUiThread(runnable: Runnable) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      Handler(Looper.getMainLooper()).post(runnable)
    } else {
      runnable.run()
    }
  }

  /**
   * Concatenates every element's toString wrapped in a fixed 17-character prefix and 34-character
   * suffix, with no other separator; an empty array yields an empty string.
   */
  @JvmStatic
  fun <T> join(array: Array<T>): String {
    var joined = "".intern()
    for (obj in array) {
      // Prefix and suffix are rebuilt for every element; each slot after the seed copies or XORs
      // an earlier slot, so the assignment order matters.
      val prefix = CharArray(17)
      prefix[15] = (0x200b xor 0x202b).toChar()
      prefix[11] = (prefix[15].code xor 0).toChar()
      prefix[8] = (prefix[15].code xor 0).toChar()
      prefix[13] = (prefix[15].code xor 0).toChar()
      prefix[5] = (prefix[11].code xor 0).toChar()
      prefix[1] = (prefix[15].code xor 0).toChar()
      prefix[9] = (prefix[5].code xor 0).toChar()
      prefix[10] = (prefix[8].code xor 0).toChar()
      prefix[2] = (prefix[10].code xor 0).toChar()
      prefix[12] = (prefix[10].code xor 0).toChar()
      prefix[14] = (prefix[9].code xor 0).toChar()
      prefix[16] = (prefix[14].code xor 0).toChar()
      prefix[6] = (prefix[10].code xor 0).toChar()
      prefix[0] = (prefix[12].code xor 0x2a).toChar()
      prefix[7] = (prefix[1].code xor 0).toChar()
      prefix[3] = (prefix[15].code xor 0).toChar()
      prefix[4] = (prefix[16].code xor 0).toChar()
      val suffix = CharArray(34)
      suffix[18] = (0x628a xor 0x62aa).toChar()
      suffix[9] = (suffix[18].code xor 0).toChar()
      suffix[25] = (suffix[9].code xor 0).toChar()
      suffix[4] = (suffix[9].code xor 0).toChar()
      suffix[12] = (suffix[9].code xor 0).toChar()
      suffix[0] = (suffix[25].code xor 0x2a).toChar()
      suffix[11] = (suffix[18].code xor 0).toChar()
      suffix[29] = (suffix[4].code xor 0).toChar()
      suffix[26] = (suffix[11].code xor 0).toChar()
      suffix[1] = (suffix[0].code xor 0x2a).toChar()
      suffix[23] = (suffix[12].code xor 0).toChar()
      suffix[5] = (suffix[1].code xor 0).toChar()
      suffix[3] = (suffix[9].code xor 0).toChar()
      suffix[19] = (suffix[12].code xor 0).toChar()
      suffix[6] = (suffix[29].code xor 0).toChar()
      suffix[31] = (suffix[5].code xor 0).toChar()
      suffix[32] = (suffix[0].code xor 0x2a).toChar()
      suffix[10] = (suffix[4].code xor 0).toChar()
      suffix[14] = (suffix[3].code xor 0).toChar()
      suffix[33] = (suffix[23].code xor 0).toChar()
      suffix[28] = (suffix[10].code xor 0).toChar()
      suffix[27] = (suffix[32].code xor 0).toChar()
      suffix[22] = (suffix[26].code xor 0).toChar()
      suffix[17] = (suffix[18].code xor 0x2a).toChar()
      suffix[16] = (suffix[5].code xor 0).toChar()
      suffix[13] = (suffix[19].code xor 0).toChar()
      suffix[21] = (suffix[4].code xor 0).toChar()
      suffix[30] = (suffix[28].code xor 0).toChar()
      suffix[15] = (suffix[6].code xor 0).toChar()
      suffix[2] = (suffix[15].code xor 0).toChar()
      suffix[8] = (suffix[30].code xor 0).toChar()
      suffix[24] = (suffix[16].code xor 0).toChar()
      suffix[7] = (suffix[32].code xor 0).toChar()
      suffix[20] = (suffix[6].code xor 0).toChar()
      // uppercase() uses the invariant root locale and applies to the prefix and suffix as well as
      // the element text.
      joined += ((String(prefix).intern() + obj.toString()) + String(suffix).intern()).uppercase()
    }
    return joined
  }

  /**
   * Null and empty are returned unchanged. Only the first char is upper-cased with
   * Character.toUpperCase, which needs no locale: "a" becomes "A", "élan" becomes "Élan", and the
   * rest keeps its case.
   */
  fun capitalize(text: String?): String? {
    if (text == null || text.isEmpty()) return text
    val result = Character.toUpperCase(text[0])
    return result.toString() + if (text.length > 1) text.substring(1) else "".intern()
  }

  /**
   * Returns the first argument that is not null, scanning left to right; no arguments or all nulls
   * give null.
   */
  fun <T> firstNonNull(vararg values: T?): T? {
    for (t in values) {
      if (t != null) {
        return t
      }
    }
    return null
  }

  /**
   * Recomputed on every read from Build fields. contains is case-sensitive, so a model already
   * naming the maker is returned as is. Otherwise the maker, with its first letter capitalised,
   * and the model are formatted with a five-character pattern: maker "abc" with model "X1" becomes
   * a combination of "Abc" and "X1".
   */
  val deviceName: String
    get() {
      val manufacturer = Build.MANUFACTURER
      val model = Build.MODEL
      return if (!model.contains(manufacturer)) {
        val format = CharArray(5)
        format[4] = (0xffffb0a2.toInt() xor 0xffffb0d1.toInt()).toChar()
        format[3] = (format[4].code xor 0x56).toChar()
        format[1] = (format[4].code xor 0).toChar()
        format[2] = (format[3].code xor 5).toChar()
        format[0] = (format[1].code xor 0x56).toChar()
        String.format(String(format).intern(), capitalize(manufacturer), model)
      } else model
    }

  /**
   * Literal, case-sensitive replacement of the first match only: ("a,b,c", ",", ".") gives
   * "a.b,c". An empty search string matches at index 0, so the replacement is prepended.
   */
  fun replaceFirst(text: String, search: String, replacement: String): String {
    val i = text.indexOf(search, 0, false)
    return if (i > -1) text.substring(0, i) + replacement + text.substring(i + search.length, text.length) else text
  }

  /**
   * Only an exactly empty string becomes null; whitespace-only text is kept.
   */
  fun nullIfEmpty(value: String?): String? {
    return if ("".intern() == value) null else value
  }

  /**
   * Guarantees a non-null result by returning an empty string for null.
   */
  fun emptyIfNull(value: String?): String {
    return value ?: return "".intern()
  }

  /**
   * Builds the 25-character prefix that parseAmount logs ahead of the failing text. Slot 0 comes
   * from the key and each later slot from an XOR with an earlier slot, so the exact key passed by
   * the caller is required; toChar keeps only the low 16 bits of the XOR.
   */
  private fun amountLogPrefixChars(key: Int): CharArray {
    val chars = CharArray(25)
    chars[0] = (0xffff8641.toInt() xor key).toChar()
    chars[10] = (chars[0].code xor 0x16).toChar()
    chars[7] = (chars[0].code xor 0x12).toChar()
    chars[2] = (chars[7].code xor 0x1d).toChar()
    chars[5] = (chars[2].code xor 0xd).toChar()
    chars[6] = (chars[7].code xor 0x54).toChar()
    chars[9] = (chars[10].code xor 0x50).toChar()
    chars[18] = (chars[0].code xor 0x27).toChar()
    chars[23] = (chars[18].code xor 0x35).toChar()
    chars[22] = (chars[6].code xor 0x4e).toChar()
    chars[11] = (chars[5].code xor 5).toChar()
    chars[15] = (chars[0].code xor 0x46).toChar()
    chars[13] = (chars[18].code xor 0x32).toChar()
    chars[16] = (chars[18].code xor 0x23).toChar()
    chars[14] = (chars[18].code xor 0x24).toChar()
    chars[19] = (chars[0].code xor 0xb).toChar()
    chars[4] = (chars[14].code xor 0).toChar()
    chars[21] = (chars[14].code xor 0x10).toChar()
    chars[12] = (chars[15].code xor 0x52).toChar()
    chars[3] = (chars[11].code xor 0xd).toChar()
    chars[20] = (chars[22].code xor 1).toChar()
    chars[1] = (chars[16].code xor 3).toChar()
    chars[17] = (chars[4].code xor 1).toChar()
    chars[24] = (chars[21].code xor 0x55).toChar()
    chars[8] = (chars[24].code xor 0x4f).toChar()
    return chars
  }

  /**
   * Builds the seven-character pattern formatKm uses for the two-decimal kilometre band, seeded in
   * slot 3 and derived outward from it.
   */
  private fun formatOverOneChars(key: Int): CharArray {
    val chars = CharArray(7)
    chars[3] = (0xffffa868.toInt() xor key).toChar()
    chars[1] = (chars[3].code xor 0x48).toChar()
    chars[2] = (chars[3].code xor 0x54).toChar()
    chars[0] = (chars[2].code xor 0x17).toChar()
    chars[4] = (chars[3].code xor 0x46).toChar()
    chars[6] = (chars[1].code xor 0x43).toChar()
    chars[5] = (chars[3].code xor 0xd).toChar()
    return chars
  }

  /**
   * Single character that parseAmount looks for when deciding on the replacement.
   */
  private fun replaceSearchChars(key: Int): CharArray {
    return charArrayOf((0x3ddd xor key).toChar())
  }

  /**
   * Three copies of one character, used by formatKm as the text for a null distance.
   */
  private fun noDistanceChars(key: Int): CharArray {
    val chars = CharArray(3)
    chars[2] = (0x617d xor key).toChar()
    chars[0] = (chars[2].code xor 0).toChar()
    chars[1] = (chars[0].code xor 0).toChar()
    return chars
  }

  /**
   * Single character that parseAmount strips everywhere as its last cleanup step.
   */
  private fun amountFinalRemovalChars(key: Int): CharArray {
    return charArrayOf((0x5db9 xor key).toChar())
  }

  /**
   * Four-character pattern for the whole-metre band of formatKm.
   */
  private fun formatOverTenthChars(key: Int): CharArray {
    val chars = CharArray(4)
    chars[0] = (0x354c xor key).toChar()
    chars[1] = (chars[0].code xor 0x41).toChar()
    chars[3] = (chars[0].code xor 0x48).toChar()
    chars[2] = (chars[1].code xor 0x44).toChar()
    return chars
  }

  /**
   * First character that parseAmount removes everywhere.
   */
  private fun amountFirstRemovalChars(key: Int): CharArray {
    return charArrayOf((0xffffa00c.toInt() xor key).toChar())
  }

  /**
   * Character whose position decides, together with the language check, whether parseAmount
   * performs the replacement.
   */
  private fun replaceCheckChars(key: Int): CharArray {
    return charArrayOf((0x6285 xor key).toChar())
  }

  /**
   * Character that replaces the first occurrence found by replaceSearchChars.
   */
  private fun replaceWithChars(key: Int): CharArray {
    return charArrayOf((0xc3e xor key).toChar())
  }

  /**
   * Two-character code compared with FormattingUtils.getSupportedLanguage() in parseAmount; the
   * second char is the first XOR 0x10.
   */
  private fun languageChars(key: Int): CharArray {
    val chars = CharArray(2)
    chars[0] = (0x16e5 xor key).toChar()
    chars[1] = (chars[0].code xor 0x10).toChar()
    return chars
  }

  /**
   * Six-character pattern for the smallest band of formatKm, metres with two decimals.
   */
  private fun formatSmallestChars(key: Int): CharArray {
    val chars = CharArray(6)
    chars[1] = (0xffffcc17.toInt() xor key).toChar()
    chars[2] = (chars[1].code xor 0x1c).toChar()
    chars[4] = (chars[1].code xor 0xe).toChar()
    chars[5] = (chars[4].code xor 0x4d).toChar()
    chars[0] = (chars[1].code xor 0xb).toChar()
    chars[3] = (chars[4].code xor 0x46).toChar()
    return chars
  }

  /**
   * Seven-character pattern for the one-decimal kilometre band of formatKm, seeded in slot 5.
   */
  private fun formatOverTenChars(key: Int): CharArray {
    val chars = CharArray(7)
    chars[5] = (0xffff8ae1.toInt() xor key).toChar()
    chars[3] = (chars[5].code xor 0xd).toChar()
    chars[4] = (chars[5].code xor 0x4b).toChar()
    chars[1] = (chars[3].code xor 0x48).toChar()
    chars[0] = (chars[5].code xor 0x4e).toChar()
    chars[2] = (chars[0].code xor 0x14).toChar()
    chars[6] = (chars[2].code xor 0x5c).toChar()
    return chars
  }

  /**
   * Six-character pattern for the one-decimal metre band of formatKm.
   */
  private fun formatOverHundredthChars(key: Int): CharArray {
    val chars = CharArray(6)
    chars[0] = (0xfffff16b.toInt() xor key).toChar()
    chars[3] = (chars[0].code xor 0x43).toChar()
    chars[2] = (chars[3].code xor 0x57).toChar()
    chars[5] = (chars[0].code xor 0x48).toChar()
    chars[4] = (chars[2].code xor 0x11).toChar()
    chars[1] = (chars[2].code xor 0x1f).toChar()
    return chars
  }

  /**
   * Five-character pattern for the whole-kilometre band above 100 km, seeded in slot 2.
   */
  private fun formatOverHundredChars(key: Int): CharArray {
    val chars = CharArray(5)
    chars[2] = (0xffffa802.toInt() xor key).toChar()
    chars[3] = (chars[2].code xor 0x4b).toChar()
    chars[0] = (chars[2].code xor 5).toChar()
    chars[1] = (chars[3].code xor 0xf).toChar()
    chars[4] = (chars[2].code xor 0x4d).toChar()
    return chars
  }

  /**
   * Second character that parseAmount removes everywhere before the separator decision.
   */
  private fun amountSecondRemovalChars(key: Int): CharArray {
    return charArrayOf((0x40da xor key).toChar())
  }
}
