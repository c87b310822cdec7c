/*
 * Wraps the onboarding SDK's callback-based activation and verification services in suspend
 * functions that drive the re-activation of the mobile token. The constructor builds both services
 * over one HTTP client, one PowerAuth SDK instance and one accept-language value. Each suspend
 * method forwards to one of the two services and stays suspended until a callback hands back a
 * Result, which is returned unchanged. Both cancel methods remove the local PowerAuth activation
 * once the remote call has answered, whatever that answer is. The constructor and the activate and
 * cancel methods first rebuild a string from an xor chain and write it to the debug log before
 * doing their work.
 */
package com.evnorix.rbcz.mobiletoken

import android.content.Context

import com.braladex.android.digitalonboarding.ActivationService
import com.braladex.android.digitalonboarding.DocumentFile
import com.braladex.android.digitalonboarding.DocumentType
import com.braladex.android.digitalonboarding.VerificationService
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.LanguagePreferencesProvider

import io.getlime.security.powerauth.networking.response.CreateActivationResult

import okhttp3.OkHttpClient

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * context and client are used only to build the two services and are not kept as fields. powerAuth
 * is kept because the cancel methods call removeActivation on it, and its sdk is shared by both
 * services. provider is read once, in init.
 */
class ReactivationManager(
  context: Context,
  client: OkHttpClient,
  private val powerAuth: PowerAuth,
  provider: LanguagePreferencesProvider,
) {

    /**
     * Static builders used only by the init block. Each one returns a new CharArray of fixed
     * length. The caller turns the whole array into a String, so the array length is the string
     * length.
     */
    companion object {
        // Each helper fills a char table from a seed; every entry is derived from earlier ones by xor.
        private fun xorCharTable62(i: Int): CharArray {
            // The output depends only on the seed. Int.toChar keeps only the low 16 bits, so two
            // seeds that differ only above bit 15 give the same table. Every entry is read from an
            // entry assigned above it. Moving a line above the line that fills its source would
            // read the zero char and change every entry that follows from it.
            val buf = CharArray(62)
            buf[33] = (i xor 23885).toChar()
            // A xor with 0 copies the entry, so buf[50] always equals buf[33]. buf[17] below
            // copies buf[50], so all three positions hold the same char.
            buf[50] = (buf[33].code xor 0).toChar()
            buf[25] = (buf[50].code xor 12).toChar()
            buf[28] = (buf[33].code xor 40).toChar()
            buf[37] = (buf[25].code xor 63).toChar()
            buf[49] = (buf[25].code xor 58).toChar()
            buf[60] = (buf[33].code xor 12).toChar()
            // buf[25] above is also buf[50] xor 12, so buf[21] equals buf[25]. buf[55] later is
            // buf[25] xor 12, which traces back to buf[33] xor 0 xor 12 xor 12, so it equals
            // buf[33]. buf[60] is buf[33] xor 12, so it equals buf[25].
            buf[21] = (buf[50].code xor 12).toChar()
            buf[48] = (buf[37].code xor 56).toChar()
            buf[44] = (buf[37].code xor 55).toChar()
            buf[8] = (buf[33].code xor 36).toChar()
            buf[59] = (buf[49].code xor 61).toChar()
            buf[24] = (buf[8].code xor 53).toChar()
            buf[36] = (buf[21].code xor 73).toChar()
            buf[15] = (buf[21].code xor 50).toChar()
            buf[20] = (buf[48].code xor 26).toChar()
            buf[4] = (buf[50].code xor 38).toChar()
            buf[34] = (buf[24].code xor 6).toChar()
            buf[61] = (buf[49].code xor 39).toChar()
            buf[52] = (buf[28].code xor 59).toChar()
            buf[18] = (buf[48].code xor 15).toChar()
            buf[40] = (buf[52].code xor 31).toChar()
            buf[42] = (buf[8].code xor 40).toChar()
            buf[0] = (buf[40].code xor 50).toChar()
            buf[26] = (buf[0].code xor 52).toChar()
            buf[41] = (buf[48].code xor 8).toChar()
            buf[58] = (buf[18].code xor 8).toChar()
            buf[6] = (buf[52].code xor 63).toChar()
            buf[55] = (buf[25].code xor 12).toChar()
            buf[30] = (buf[49].code xor 61).toChar()
            buf[43] = (buf[0].code xor 56).toChar()
            buf[3] = (buf[15].code xor 26).toChar()
            buf[5] = (buf[20].code xor 32).toChar()
            buf[19] = (buf[49].code xor 48).toChar()
            buf[31] = (buf[40].code xor 8).toChar()
            buf[12] = (buf[0].code xor 21).toChar()
            buf[46] = (buf[43].code xor 10).toChar()
            buf[27] = (buf[19].code xor 13).toChar()
            buf[22] = (buf[19].code xor 21).toChar()
            buf[29] = (buf[8].code xor 32).toChar()
            buf[54] = (buf[25].code xor 10).toChar()
            buf[39] = (buf[61].code xor 6).toChar()
            buf[53] = (buf[44].code xor 8).toChar()
            buf[2] = (buf[40].code xor 44).toChar()
            buf[13] = (buf[19].code xor 62).toChar()
            buf[10] = (buf[25].code xor 32).toChar()
            buf[38] = (buf[5].code xor 49).toChar()
            buf[17] = (buf[50].code xor 0).toChar()
            buf[35] = (buf[59].code xor 66).toChar()
            buf[57] = (buf[37].code xor 118).toChar()
            buf[9] = (buf[28].code xor 25).toChar()
            buf[7] = (buf[3].code xor 23).toChar()
            buf[23] = (buf[53].code xor 8).toChar()
            buf[14] = (buf[37].code xor 118).toChar()
            buf[16] = (buf[14].code xor 114).toChar()
            buf[47] = (buf[39].code xor 29).toChar()
            buf[51] = (buf[33].code xor 23).toChar()
            buf[45] = (buf[29].code xor 21).toChar()
            buf[56] = (buf[41].code xor 59).toChar()
            buf[1] = (buf[6].code xor 27).toChar()
            buf[32] = (buf[3].code xor 38).toChar()
            buf[11] = (buf[12].code xor 1).toChar()
            return buf
        }

        /**
         * Same scheme as the 62-entry builder, with its own seed mask and its own order. Only the
         * low 16 bits of i take part.
         */
        private fun xorCharTable48(i: Int): CharArray {
            val buf = CharArray(48)
            buf[45] = (i xor 37770).toChar()
            buf[2] = (buf[45].code xor 29).toChar()
            // buf[3] is buf[2] xor 4, and buf[29] below is buf[3] xor 4, so buf[29] equals buf[2].
            // The two xor-4 steps cancel.
            buf[3] = (buf[2].code xor 4).toChar()
            buf[28] = (buf[2].code xor 26).toChar()
            buf[32] = (buf[3].code xor 21).toChar()
            buf[30] = (buf[32].code xor 72).toChar()
            buf[12] = (buf[30].code xor 72).toChar()
            buf[6] = (buf[30].code xor 2).toChar()
            buf[14] = (buf[3].code xor 2).toChar()
            buf[25] = (buf[28].code xor 2).toChar()
            buf[40] = (buf[45].code xor 11).toChar()
            buf[21] = (buf[45].code xor 7).toChar()
            buf[17] = (buf[25].code xor 15).toChar()
            buf[31] = (buf[28].code xor 29).toChar()
            buf[35] = (buf[28].code xor 11).toChar()
            // A xor with 0 makes buf[7] a copy of buf[6]. In the same way, buf[10] copies buf[3]
            // and buf[27] copies buf[32].
            buf[7] = (buf[6].code xor 0).toChar()
            buf[24] = (buf[32].code xor 9).toChar()
            buf[34] = (buf[21].code xor 24).toChar()
            buf[39] = (buf[30].code xor 67).toChar()
            buf[18] = (buf[35].code xor 31).toChar()
            buf[19] = (buf[24].code xor 67).toChar()
            buf[0] = (buf[7].code xor 71).toChar()
            buf[16] = (buf[28].code xor 64).toChar()
            buf[1] = (buf[35].code xor 17).toChar()
            buf[29] = (buf[3].code xor 4).toChar()
            buf[15] = (buf[7].code xor 77).toChar()
            buf[8] = (buf[39].code xor 3).toChar()
            buf[47] = (buf[34].code xor 17).toChar()
            buf[13] = (buf[34].code xor 88).toChar()
            buf[10] = (buf[3].code xor 0).toChar()
            buf[5] = (buf[3].code xor 74).toChar()
            buf[9] = (buf[15].code xor 22).toChar()
            buf[46] = (buf[31].code xor 29).toChar()
            buf[27] = (buf[32].code xor 0).toChar()
            buf[37] = (buf[9].code xor 89).toChar()
            buf[38] = (buf[28].code xor 1).toChar()
            buf[36] = (buf[5].code xor 72).toChar()
            // buf[42] and buf[11] are both buf[2] xor 21, so they always match.
            buf[42] = (buf[2].code xor 21).toChar()
            buf[20] = (buf[1].code xor 17).toChar()
            buf[26] = (buf[46].code xor 3).toChar()
            buf[11] = (buf[2].code xor 21).toChar()
            buf[23] = (buf[34].code xor 25).toChar()
            buf[41] = (buf[37].code xor 66).toChar()
            buf[33] = (buf[15].code xor 16).toChar()
            buf[4] = (buf[28].code xor 29).toChar()
            buf[43] = (buf[0].code xor 26).toChar()
            buf[22] = (buf[39].code xor 28).toChar()
            buf[44] = (buf[34].code xor 18).toChar()
            return buf
        }

        /**
         * A third builder that uses the same scheme with a different mask and order. The table is
         * seeded at buf[20] rather than at index 0.
         */
        private fun xorCharTable48Alt(i: Int): CharArray {
            val buf = CharArray(48)
            buf[20] = (i xor 43415).toChar()
            buf[11] = (buf[20].code xor 4).toChar()
            buf[35] = (buf[20].code xor 0).toChar()
            // buf[11] is buf[20] xor 4, so buf[27] is buf[20] xor 4 xor 4, which equals buf[20].
            // buf[35] also copies buf[20], so positions 20, 27 and 35 always agree.
            buf[27] = (buf[11].code xor 4).toChar()
            buf[0] = (buf[27].code xor 13).toChar()
            buf[6] = (buf[11].code xor 78).toChar()
            buf[46] = (buf[20].code xor 11).toChar()
            buf[23] = (buf[6].code xor 64).toChar()
            buf[10] = (buf[35].code xor 21).toChar()
            buf[31] = (buf[23].code xor 28).toChar()
            buf[22] = (buf[35].code xor 23).toChar()
            buf[41] = (buf[10].code xor 31).toChar()
            buf[8] = (buf[0].code xor 5).toChar()
            buf[26] = (buf[11].code xor 12).toChar()
            buf[5] = (buf[22].code xor 72).toChar()
            buf[12] = (buf[31].code xor 22).toChar()
            buf[17] = (buf[31].code xor 16).toChar()
            buf[4] = (buf[46].code xor 29).toChar()
            buf[7] = (buf[6].code xor 0).toChar()
            // buf[12] above is also buf[31] xor 22, so buf[32] equals buf[12]. buf[38] below
            // copies buf[41] through a xor with 0.
            buf[32] = (buf[31].code xor 22).toChar()
            buf[45] = (buf[23].code xor 6).toChar()
            buf[24] = (buf[20].code xor 9).toChar()
            buf[16] = (buf[8].code xor 67).toChar()
            buf[14] = (buf[32].code xor 23).toChar()
            buf[13] = (buf[26].code xor 67).toChar()
            buf[38] = (buf[41].code xor 0).toChar()
            buf[36] = (buf[11].code xor 19).toChar()
            buf[1] = (buf[13].code xor 90).toChar()
            buf[34] = (buf[46].code xor 24).toChar()
            buf[9] = (buf[10].code xor 4).toChar()
            buf[2] = (buf[23].code xor 27).toChar()
            buf[21] = (buf[24].code xor 2).toChar()
            buf[39] = (buf[0].code xor 6).toChar()
            buf[28] = (buf[36].code xor 28).toChar()
            buf[42] = (buf[14].code xor 19).toChar()
            buf[47] = (buf[41].code xor 8).toChar()
            buf[3] = (buf[14].code xor 2).toChar()
            buf[37] = (buf[6].code xor 2).toChar()
            buf[44] = (buf[8].code xor 9).toChar()
            buf[15] = (buf[5].code xor 88).toChar()
            buf[18] = (buf[36].code xor 8).toChar()
            buf[43] = (buf[9].code xor 6).toChar()
            buf[19] = (buf[22].code xor 93).toChar()
            buf[40] = (buf[14].code xor 16).toChar()
            buf[30] = (buf[1].code xor 89).toChar()
            buf[33] = (buf[5].code xor 72).toChar()
            buf[25] = (buf[34].code xor 26).toChar()
            buf[29] = (buf[44].code xor 16).toChar()
            return buf
        }

        /**
         * A builder for the 27-char string that init logs first. Every entry traces back to
         * buf[5], and buf[5] is taken from the seed.
         */
        private fun xorCharTable27(i: Int): CharArray {
            val buf = CharArray(27)
            buf[5] = (i xor 43234).toChar()
            buf[11] = (buf[5].code xor 7).toChar()
            buf[18] = (buf[5].code xor 18).toChar()
            buf[14] = (buf[11].code xor 3).toChar()
            buf[26] = (buf[11].code xor 20).toChar()
            buf[8] = (buf[5].code xor 49).toChar()
            buf[23] = (buf[11].code xor 15).toChar()
            // buf[8] above is also buf[5] xor 49, so buf[19] equals buf[8]. In the same way,
            // buf[13] equals buf[26], since both are buf[11] xor 20.
            buf[19] = (buf[5].code xor 49).toChar()
            buf[0] = (buf[14].code xor 9).toChar()
            buf[13] = (buf[11].code xor 20).toChar()
            buf[17] = (buf[19].code xor 53).toChar()
            buf[20] = (buf[18].code xor 1).toChar()
            buf[16] = (buf[5].code xor 2).toChar()
            buf[10] = (buf[20].code xor 23).toChar()
            buf[22] = (buf[23].code xor 31).toChar()
            buf[21] = (buf[14].code xor 10).toChar()
            buf[2] = (buf[14].code xor 11).toChar()
            buf[15] = (buf[17].code xor 11).toChar()
            buf[25] = (buf[2].code xor 11).toChar()
            buf[3] = (buf[0].code xor 11).toChar()
            // buf[25] and buf[7] are both buf[2] xor 11, and buf[12] then copies buf[25], so
            // positions 7, 12 and 25 always match.
            buf[7] = (buf[2].code xor 11).toChar()
            buf[12] = (buf[25].code xor 0).toChar()
            buf[24] = (buf[15].code xor 10).toChar()
            buf[1] = (buf[26].code xor 19).toChar()
            buf[6] = (buf[26].code xor 21).toChar()
            buf[9] = (buf[10].code xor 23).toChar()
            buf[4] = (buf[20].code xor 7).toChar()
            return buf
        }

        /**
         * The smallest builder, with nine entries that all derive from buf[4]. For example, buf[3]
         * is buf[7] xor 17, and buf[7] is buf[8] xor 28, and buf[8] is buf[4] xor 26. So buf[3] is
         * buf[4] xor 26 xor 28 xor 17.
         */
        private fun xorCharTable9(i: Int): CharArray {
            val buf = CharArray(9)
            buf[4] = (i xor 13966).toChar()
            buf[5] = (buf[4].code xor 51).toChar()
            buf[8] = (buf[4].code xor 26).toChar()
            buf[7] = (buf[8].code xor 28).toChar()
            buf[3] = (buf[7].code xor 17).toChar()
            buf[6] = (buf[8].code xor 29).toChar()
            buf[2] = (buf[5].code xor 54).toChar()
            buf[0] = (buf[2].code xor 7).toChar()
            buf[1] = (buf[6].code xor 26).toChar()
            return buf
        }
    }

  /**
   * Assigned once in init and never reassigned. The start, activate and cancelActivation methods
   * and isActive go through it.
   */
  private val activationService: ActivationService
  /**
   * Assigned once in init. The consent, status, restart, document, presence-check and
   * cancelWholeProcess calls go through it.
   */
  private val verificationService: VerificationService

  /**
   * The order is: log first, then read the language, then build the activation service, then the
   * verification service. Both services get the same language value. Nothing in this class calls
   * setAcceptLanguage again, so they keep that value for the life of the instance.
   */
  init {
    // The seed is computed at run time. The two hex literals are xored and then 93 is subtracted,
    // and only the low 16 bits of the result matter inside the builder. intern() returns the
    // pooled copy of the string.
    DebugLog.debug(String(xorCharTable27((0x3bbccfe2 xor 0x7bf19267) - 93)).intern())
    // The language is read a single time here and passed to both services, so both send the same
    // accept-language value.
    val language = provider.language
    // The first argument is the string rebuilt by xorCharTable48Alt. (-31 - 261712836) is computed
    // in Int arithmetic. 0xce893def is above Int.MAX_VALUE, so it is a Long literal, and toInt()
    // wraps it before the xor. Note the argument order here: context comes before client.
    activationService = ActivationService(
      String(xorCharTable48Alt((-31 - 261712836) xor 0xce893def.toInt())).intern(),
      context,
      client,
      powerAuth.sdk
    ).apply {
      // apply returns its receiver, so the field holds the service after its language has been
      // set.
      setAcceptLanguage(language)
    }
    // The argument order differs from ActivationService: client comes before context. Swapping
    // them by analogy with the call above would not match this constructor. The first argument
    // comes from xorCharTable62.
    verificationService = VerificationService(
      String(xorCharTable62((0x7d25f8e7 xor 0x7b726cda) - 90)).intern(),
      client,
      context,
      powerAuth.sdk
    ).apply {
      // Uses the same language value as the activation service.
      setAcceptLanguage(language)
    }
  }

  /**
   * Activates the token with the given activation code.
   */
  suspend fun activate(code: String): Result<CreateActivationResult> {
    // The table is rebuilt locally on every call and never reads code, so the logged text is the
    // same each time. The seed is the xor of two 16-bit constants.
    val chars = CharArray(64)
    chars[45] = (0x43ff xor 0x4390).toChar()
    chars[49] = (chars[45].code xor 0x1d).toChar()
    chars[11] = (chars[49].code xor 0x3d).toChar()
    chars[29] = (chars[49].code xor 0x13).toChar()
    chars[52] = (chars[49].code xor 0x11).toChar()
    chars[57] = (chars[29].code xor 2).toChar()
    chars[32] = (chars[11].code xor 0x28).toChar()
    chars[10] = (chars[52].code xor 0x2a).toChar()
    chars[54] = (chars[32].code xor 0x3a).toChar()
    chars[21] = (chars[11].code xor 0x26).toChar()
    chars[39] = (chars[29].code xor 0x15).toChar()
    // chars[39] is chars[29] xor 0x15, so chars[61] is chars[29] xor 0x15 xor 0x15, which equals
    // chars[29]. chars[43] below is also chars[29] xor 0x15, so chars[43] equals chars[39].
    chars[61] = (chars[39].code xor 0x15).toChar()
    chars[8] = (chars[29].code xor 0x20).toChar()
    chars[26] = (chars[29].code xor 0xe).toChar()
    chars[63] = (chars[11].code xor 0x2a).toChar()
    chars[0] = (chars[21].code xor 0x32).toChar()
    chars[12] = (chars[63].code xor 0x2b).toChar()
    chars[30] = (chars[26].code xor 1).toChar()
    chars[59] = (chars[0].code xor 0x32).toChar()
    chars[34] = (chars[52].code xor 0x11).toChar()
    chars[48] = (chars[0].code xor 0x3e).toChar()
    chars[9] = (chars[21].code xor 0x3d).toChar()
    chars[20] = (chars[21].code xor 0x1d).toChar()
    chars[3] = (chars[61].code xor 0x20).toChar()
    // chars[59] above is also chars[0] xor 0x32, so chars[51] equals chars[59].
    chars[51] = (chars[0].code xor 0x32).toChar()
    chars[6] = (chars[9].code xor 0x1d).toChar()
    chars[44] = (chars[63].code xor 0xc).toChar()
    chars[17] = (chars[20].code xor 0x11).toChar()
    chars[58] = (chars[45].code xor 0x1b).toChar()
    chars[35] = (chars[10].code xor 0x65).toChar()
    chars[22] = (chars[49].code xor 4).toChar()
    chars[42] = (chars[3].code xor 0x20).toChar()
    chars[7] = (chars[49].code xor 0x24).toChar()
    chars[27] = (chars[54].code xor 0x33).toChar()
    chars[56] = (chars[59].code xor 8).toChar()
    chars[62] = (chars[26].code xor 0x1b).toChar()
    chars[55] = (chars[59].code xor 0x49).toChar()
    chars[41] = (chars[35].code xor 0x5a).toChar()
    chars[13] = (chars[22].code xor 0x2b).toChar()
    chars[19] = (chars[49].code xor 0x11).toChar()
    chars[2] = (chars[19].code xor 0x26).toChar()
    chars[25] = (chars[26].code xor 6).toChar()
    chars[31] = (chars[9].code xor 0x35).toChar()
    chars[53] = (chars[8].code xor 0x24).toChar()
    chars[4] = (chars[62].code xor 0x37).toChar()
    // A xor with 0 makes chars[38] a copy of chars[52].
    chars[38] = (chars[52].code xor 0).toChar()
    chars[18] = (chars[34].code xor 0x13).toChar()
    chars[43] = (chars[29].code xor 0x15).toChar()
    chars[33] = (chars[35].code xor 0x49).toChar()
    chars[14] = (chars[38].code xor 0x43).toChar()
    chars[46] = (chars[55].code xor 0x4e).toChar()
    chars[24] = (chars[35].code xor 0x58).toChar()
    chars[37] = (chars[32].code xor 0x26).toChar()
    chars[23] = (chars[24].code xor 0x15).toChar()
    chars[1] = (chars[55].code xor 0x72).toChar()
    chars[5] = (chars[13].code xor 9).toChar()
    chars[36] = (chars[11].code xor 0x6f).toChar()
    chars[15] = (chars[6].code xor 0x12).toChar()
    chars[16] = (chars[36].code xor 0x72).toChar()
    chars[28] = (chars[21].code xor 0x24).toChar()
    chars[60] = (chars[36].code xor 0x56).toChar()
    chars[47] = (chars[42].code xor 0x32).toChar()
    chars[40] = (chars[60].code xor 0x1f).toChar()
    chars[50] = (chars[39].code xor 2).toChar()
    // The log line is written before the activation request is sent. The log happens even if the
    // request then fails.
    DebugLog.debug(String(chars).intern())
    // The activation code is passed to the service unchanged. Whatever Result the service reports
    // is returned as is, so callers check the Result rather than catch exceptions. The callback
    // must resume exactly once: a second call would throw IllegalStateException, and no call at
    // all leaves the caller suspended.
    return suspendCoroutine { continuation ->
      activationService.activate(code) { result ->
        continuation.resume(result)
      }
    }
  }


    /**
     * The code in the suspendCoroutine block runs before the coroutine suspends. So the log line
     * below is always written before the cancel request is sent.
     */
    suspend fun cancelActivation() = suspendCoroutine<Result<Unit>> { continuation ->
        val cs = CharArray(74)
        // The seed is the xor of two small hex constants. As in the other tables, each later entry
        // reads one that was set earlier.
        cs[66] = (0x82e xor 0x85a).toChar()
        cs[10] = (cs[66].code xor 0x3d).toChar()
        cs[12] = (cs[10].code xor 7).toChar()
        cs[32] = (cs[10].code xor 0x2e).toChar()
        cs[35] = (cs[12].code xor 0x62).toChar()
        cs[73] = (cs[12].code xor 0x20).toChar()
        cs[24] = (cs[32].code xor 0x13).toChar()
        // cs[24] above is also cs[32] xor 0x13, so cs[45] equals cs[24].
        cs[45] = (cs[32].code xor 0x13).toChar()
        cs[17] = (cs[73].code xor 0xb).toChar()
        cs[4] = (cs[10].code xor 0xa).toChar()
        cs[3] = (cs[73].code xor 0x2f).toChar()
        cs[41] = (cs[24].code xor 0x12).toChar()
        cs[15] = (cs[24].code xor 0x2f).toChar()
        cs[58] = (cs[32].code xor 4).toChar()
        cs[52] = (cs[4].code xor 0x35).toChar()
        cs[43] = (cs[35].code xor 0x4f).toChar()
        cs[0] = (cs[41].code xor 0x3d).toChar()
        cs[26] = (cs[52].code xor 0x19).toChar()
        cs[21] = (cs[52].code xor 0x1f).toChar()
        // cs[42] is cs[41] xor 0xf, and cs[40] below is cs[41] xor 0xf too, so cs[40] equals
        // cs[42].
        cs[42] = (cs[41].code xor 0xf).toChar()
        cs[6] = (cs[43].code xor 0x2a).toChar()
        cs[5] = (cs[0].code xor 0xf).toChar()
        cs[37] = (cs[24].code xor 0x22).toChar()
        cs[14] = (cs[45].code xor 0x54).toChar()
        cs[44] = (cs[52].code xor 0x17).toChar()
        cs[29] = (cs[43].code xor 2).toChar()
        cs[63] = (cs[73].code xor 2).toChar()
        cs[11] = (cs[41].code xor 0x29).toChar()
        cs[25] = (cs[14].code xor 0x49).toChar()
        cs[2] = (cs[26].code xor 0x2a).toChar()
        cs[1] = (cs[3].code xor 0x13).toChar()
        cs[27] = (cs[3].code xor 0x2f).toChar()
        cs[62] = (cs[44].code xor 4).toChar()
        cs[50] = (cs[25].code xor 0xc).toChar()
        cs[33] = (cs[63].code xor 9).toChar()
        cs[69] = (cs[0].code xor 0x3a).toChar()
        cs[9] = (cs[42].code xor 0x3d).toChar()
        cs[56] = (cs[58].code xor 0x3e).toChar()
        cs[61] = (cs[42].code xor 0xa).toChar()
        cs[47] = (cs[11].code xor 0x20).toChar()
        cs[55] = (cs[21].code xor 0xc).toChar()
        cs[39] = (cs[43].code xor 0x11).toChar()
        cs[31] = (cs[9].code xor 0x35).toChar()
        cs[59] = (cs[3].code xor 0x20).toChar()
        cs[8] = (cs[2].code xor 4).toChar()
        cs[36] = (cs[3].code xor 0x61).toChar()
        cs[68] = (cs[24].code xor 2).toChar()
        cs[46] = (cs[62].code xor 0xc).toChar()
        // cs[61] above is also cs[42] xor 0xa, so cs[65] equals cs[61]. cs[54] then copies cs[65],
        // so all three match.
        cs[65] = (cs[42].code xor 0xa).toChar()
        cs[67] = (cs[58].code xor 0xa).toChar()
        cs[19] = (cs[9].code xor 0x37).toChar()
        cs[13] = (cs[56].code xor 0).toChar()
        cs[40] = (cs[41].code xor 0xf).toChar()
        cs[57] = (cs[24].code xor 0x54).toChar()
        cs[38] = (cs[68].code xor 0x13).toChar()
        cs[30] = (cs[38].code xor 0xb).toChar()
        cs[49] = (cs[12].code xor 0x1d).toChar()
        cs[70] = (cs[65].code xor 0x17).toChar()
        cs[51] = (cs[67].code xor 0x1b).toChar()
        cs[48] = (cs[12].code xor 0x20).toChar()
        cs[53] = (cs[59].code xor 8).toChar()
        cs[18] = (cs[37].code xor 0x37).toChar()
        cs[71] = (cs[48].code xor 7).toChar()
        cs[54] = (cs[65].code xor 0).toChar()
        cs[22] = (cs[51].code xor 4).toChar()
        cs[23] = (cs[55].code xor 4).toChar()
        cs[7] = (cs[43].code xor 0x35).toChar()
        cs[60] = (cs[52].code xor 0x18).toChar()
        cs[64] = (cs[56].code xor 0x1c).toChar()
        cs[20] = (cs[52].code xor 2).toChar()
        cs[34] = (cs[8].code xor 0x33).toChar()
        cs[72] = (cs[52].code xor 0x19).toChar()
        cs[16] = (cs[7].code xor 4).toChar()
        cs[28] = (cs[6].code xor 4).toChar()
        DebugLog.debug(String(cs).intern())
        // The boolean true is passed to cancel unchanged. The removal runs inside the callback, so
        // it happens only after the service answers. The caller receives the service's Result, not
        // anything produced by the removal.
        activationService.cancel(true) {
            // The local activation is removed whatever the outcome of the cancel request.
            powerAuth.removeActivation()

            // Resuming after removeActivation returns means the local activation has already been
            // removed when the caller continues.
            continuation.resume(it)
        }
    }

    /**
     * Cancels the whole onboarding process and removes the local activation.
     */
    suspend fun cancelWholeProcess() = suspendCoroutine<Result<Unit>> { continuation ->
        val cs = CharArray(76)
        // Both literals are above the Int range, so they are Longs. Their xor is narrowed with
        // toInt() and then with toChar(), which keeps the low 16 bits.
        cs[63] = (0xffffa83c xor 0xffffa850).toInt().toChar()
        cs[2] = (cs[63].code xor 0x29).toChar()
        cs[16] = (cs[63].code xor 0x3e).toChar()
        cs[60] = (cs[16].code xor 0x3c).toChar()
        cs[33] = (cs[60].code xor 0xb).toChar()
        cs[41] = (cs[16].code xor 0x34).toChar()
        cs[21] = (cs[16].code xor 0x3b).toChar()
        cs[49] = (cs[33].code xor 0x36).toChar()
        cs[25] = (cs[49].code xor 0x3a).toChar()
        cs[75] = (cs[63].code xor 0x1f).toChar()
        cs[56] = (cs[25].code xor 0x34).toChar()
        cs[58] = (cs[33].code xor 6).toChar()
        // cs[42], cs[73], cs[65] and cs[72] all derive directly from cs[58]. cs[72] is an exact
        // copy, because its xor is with 0.
        cs[42] = (cs[58].code xor 0xa).toChar()
        cs[74] = (cs[41].code xor 0x15).toChar()
        cs[29] = (cs[42].code xor 8).toChar()
        cs[3] = (cs[16].code xor 0x13).toChar()
        cs[7] = (cs[58].code xor 0x35).toChar()
        cs[20] = (cs[49].code xor 0x27).toChar()
        cs[61] = (cs[60].code xor 0xd).toChar()
        cs[24] = (cs[7].code xor 0x22).toChar()
        cs[40] = (cs[56].code xor 0x34).toChar()
        cs[30] = (cs[24].code xor 0x1a).toChar()
        cs[73] = (cs[58].code xor 6).toChar()
        cs[71] = (cs[21].code xor 6).toChar()
        cs[11] = (cs[7].code xor 0x19).toChar()
        cs[57] = (cs[63].code xor 0x4c).toChar()
        cs[23] = (cs[57].code xor 0x41).toChar()
        cs[54] = (cs[75].code xor 0x10).toChar()
        cs[18] = (cs[74].code xor 0x12).toChar()
        cs[38] = (cs[54].code xor 6).toChar()
        cs[70] = (cs[49].code xor 0x21).toChar()
        cs[44] = (cs[2].code xor 0x24).toChar()
        cs[52] = (cs[24].code xor 2).toChar()
        cs[67] = (cs[74].code xor 0x1f).toChar()
        cs[68] = (cs[3].code xor 0x24).toChar()
        cs[66] = (cs[71].code xor 0).toChar()
        cs[35] = (cs[7].code xor 0x7a).toChar()
        cs[32] = (cs[42].code xor 0xe).toChar()
        cs[48] = (cs[3].code xor 0x2f).toChar()
        cs[39] = (cs[33].code xor 0x17).toChar()
        cs[50] = (cs[24].code xor 0x11).toChar()
        cs[12] = (cs[66].code xor 0x21).toChar()
        cs[31] = (cs[12].code xor 0x2f).toChar()
        cs[15] = (cs[61].code xor 0x38).toChar()
        cs[69] = (cs[61].code xor 0x33).toChar()
        cs[55] = (cs[39].code xor 0x17).toChar()
        // cs[51] copies cs[39], and cs[66] above copies cs[71]. cs[25] and cs[53] are both cs[49]
        // xor 0x3a, so they are equal.
        cs[51] = (cs[39].code xor 0).toChar()
        cs[62] = (cs[52].code xor 0x13).toChar()
        cs[19] = (cs[48].code xor 0xd).toChar()
        cs[36] = (cs[7].code xor 0x76).toChar()
        cs[27] = (cs[49].code xor 0x3d).toChar()
        cs[26] = (cs[36].code xor 0x4f).toChar()
        cs[10] = (cs[31].code xor 0x28).toChar()
        cs[65] = (cs[58].code xor 0xb).toChar()
        cs[4] = (cs[39].code xor 0x31).toChar()
        cs[1] = (cs[71].code xor 0x3d).toChar()
        cs[17] = (cs[66].code xor 0xa).toChar()
        cs[28] = (cs[11].code xor 2).toChar()
        cs[59] = (cs[1].code xor 0x33).toChar()
        cs[8] = (cs[40].code xor 0x28).toChar()
        cs[72] = (cs[58].code xor 0).toChar()
        cs[0] = (cs[73].code xor 0x3e).toChar()
        cs[22] = (cs[20].code xor 2).toChar()
        cs[53] = (cs[49].code xor 0x3a).toChar()
        cs[5] = (cs[62].code xor 0x31).toChar()
        cs[14] = (cs[32].code xor 0x47).toChar()
        cs[34] = (cs[66].code xor 0x1d).toChar()
        cs[9] = (cs[55].code xor 0x31).toChar()
        cs[47] = (cs[57].code xor 0x4f).toChar()
        cs[43] = (cs[31].code xor 2).toChar()
        cs[46] = (cs[5].code xor 0x3d).toChar()
        cs[13] = (cs[11].code xor 0x12).toChar()
        cs[64] = (cs[30].code xor 0x39).toChar()
        cs[45] = (cs[3].code xor 0x35).toChar()
        cs[6] = (cs[34].code xor 0x3b).toChar()
        cs[37] = (cs[22].code xor 0x20).toChar()
        // Logged before the remote call, so the line appears even if that call fails.
        DebugLog.debug(String(cs).intern())

        // This goes through verificationService rather than activationService. The same order
        // applies as in cancelActivation: remove the local activation, then resume with the
        // service's Result.
        verificationService.cancelWholeProcess {
            // The local activation is removed whatever the outcome of the cancel request.
            powerAuth.removeActivation()

            // The caller resumes only after the local activation has been removed.
            continuation.resume(it)
        }
    }

    /** Whether a re-activation was started and not yet finished or cancelled. */
    fun isActive(): Boolean = activationService.hasActiveProcess()

    /** Starts a re-activation for the client with the given number and birth date. */
    suspend fun start(clientNumber: String, birthDate: String) = suspendCoroutine<Result<Unit>> { continuation ->
        activationService.start(mapOf("clientNumber" to clientNumber, "birthDate" to birthDate)) { continuation.resume(it) }
    }

    /**
     * The continuation is handed to ConsentApproveResultCallback. The coroutine stays suspended
     * until that object resumes it.
     */
    suspend fun consentApprove() = suspendCoroutine<Result<VerificationService.Success>> { continuation ->
        verificationService.consentApprove(ConsentApproveResultCallback(continuation))
    }

    /**
     * Returns the service's Result unchanged through a lambda that resumes once per callback.
     */
    suspend fun checkVerificationStatus() = suspendCoroutine<Result<VerificationService.Success>> { continuation ->
        verificationService.status { continuation.resume(it) }
    }

    /**
     * Same bridge as checkVerificationStatus, but it calls restart on the verification service.
     */
    suspend fun restartVerification() = suspendCoroutine<Result<VerificationService.Success>> { continuation ->
        verificationService.restart { continuation.resume(it) }
    }

    /**
     * The list is passed to the service as given. Its result comes through
     * DocumentsSetSelectedTypesResultCallback, which holds the continuation.
     */
    suspend fun setSelectedDocumentTypes(types: List<DocumentType>) = suspendCoroutine<Result<VerificationService.Success>> { continuation ->
        verificationService.documentsSetSelectedTypes(types, DocumentsSetSelectedTypesResultCallback(continuation))
    }

    /** Answers the document-scan SDK's challenge; the result is the SDK's init response. */
    suspend fun documentsInitSDK(challengeToken: String) = suspendCoroutine<Result<String>> { continuation ->
        verificationService.documentsInitSDK(challengeToken, DocumentsInitSdkResultCallback(continuation))
    }

    /**
     * Progress is reported to DocumentsSubmitProgressCallback.instance, a single shared object, so
     * concurrent submissions report to the same object. The final Result reaches the caller only
     * through DocumentsSubmitResultCallback resuming the continuation.
     */
    suspend fun submitDocuments(documents: List<DocumentFile>) = suspendCoroutine<Result<VerificationService.Success>> { continuation ->
        verificationService.documentsSubmit(documents, DocumentsSubmitProgressCallback.instance, DocumentsSubmitResultCallback(continuation))
    }

    /** Tells the verification service that the face check passed. */
    suspend fun presenceCheckSubmit() = suspendCoroutine<Result<VerificationService.Success>> { continuation ->
        verificationService.presenceCheckSubmit(PresenceCheckSubmitResultCallback(continuation))
    }

}
