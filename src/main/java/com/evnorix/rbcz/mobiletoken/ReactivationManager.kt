package com.evnorix.rbcz.mobiletoken

import android.content.Context

import com.braladex.android.digitalonboarding.ActivationService
import com.braladex.android.digitalonboarding.VerificationService
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.LanguagePreferencesProvider

import io.getlime.security.powerauth.networking.response.CreateActivationResult

import okhttp3.OkHttpClient

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Both services share the caller's OkHttpClient and the powerAuth.sdk instance, so they act on the
 * same activation state.
 */
class ReactivationManager(
  context: Context,
  client: OkHttpClient,
  private val powerAuth: PowerAuth,
  provider: LanguagePreferencesProvider,
) {

  companion object

  private val activationService: ActivationService
  private val verificationService: VerificationService

  init {
    DebugLog.f(String(xorCharTable27((0x3bbccfe2 xor 0x7bf19267) - 93)).intern())
    // The language is read once at construction. Both services get this value, and later changes
    // in the provider do not reach them.
    val language = provider.language
    activationService = ActivationService(
      String(xorCharTable48Alt((-31 - 261712836) xor 0xce893def.toInt())).intern(),
      context,
      client,
      powerAuth.sdk
    ).apply {
      j(language)
    }
    verificationService = VerificationService(
      String(xorCharTable62((0x7d25f8e7 xor 0x7b726cda) - 90)).intern(),
      client,
      context,
      powerAuth.sdk
    ).apply {
      z(language)
    }
  }

  /**
   * Activates the token with the given activation code.
   */
  suspend fun activate(code: String): Result<CreateActivationResult> {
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
    // The log runs before the service call, so it appears even when activation then fails.
    DebugLog.f(String(chars).intern())
    // suspendCoroutine resumes on the first callback, and a second resume would throw
    // IllegalStateException. If the callback never fires, the caller stays suspended, and
    // cancelling the caller's coroutine does not end the wait. The Result comes back unchanged, so
    // failures reach the caller as a failed Result, not as an exception.
    return suspendCoroutine { continuation ->
      activationService.c(code) { result ->
        continuation.resume(result)
      }
    }
  }

}
