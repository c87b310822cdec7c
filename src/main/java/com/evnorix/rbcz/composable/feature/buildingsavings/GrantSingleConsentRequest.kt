/*
 * Grants a single consent for the client and returns the raw repository response. It leaves screen
 * state untouched, so the caller decides how to react. The consent id is resolved first, then
 * repository.grantConsent runs inside repositoryRequest with a page id chosen from the screen
 * type.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.RstsConsent
import com.evnorix.rbcz.utils.repositoryRequest

internal suspend fun grantSingleConsentRequest(
    model: BuildingSavingsScreenViewModel,
    consent: RstsConsent,
    screenType: ConsentAgreementsScreenType
): RepositoryResponse<RstsConsent> = run {

    // with(model) supplies repository and clientContext, and its value, the repositoryRequest
    // result, is what run returns as the function's result.
    with(model) {
        repositoryRequest {
            // A null consentId throws IllegalArgumentException while the arguments are built, so
            // grantConsent is never reached. The page id is picked per screenType by pageIdFor
            // rather than fixed.
            repository.grantConsent(
                clientContext.clientId,
                consent.consentId ?: throw IllegalArgumentException(run {
                    // exception message is assembled at runtime
                    val cs = CharArray(24)
                    // The seed character comes from XORing two constants, and the other 23 are
                    // each derived from an earlier entry, so the order of assignment matters.
                    cs[20] = (0xffffd442.toInt() xor 0xffffd437.toInt()).toChar()
                    cs[10] = (cs[20].code xor 0x14).toChar()
                    cs[2] = (cs[20].code xor 4).toChar()
                    cs[11] = (cs[20].code xor 0x19).toChar()
                    cs[9] = (cs[2].code xor 7).toChar()
                    cs[15] = (cs[20].code xor 2).toChar()
                    cs[16] = (cs[2].code xor 0x10).toChar()
                    cs[7] = (cs[20].code xor 0x11).toChar()
                    cs[3] = (cs[10].code xor 0x14).toChar()
                    cs[5] = (cs[16].code xor 0x13).toChar()
                    cs[12] = (cs[15].code xor 2).toChar()
                    cs[17] = (cs[9].code xor 5).toChar()
                    cs[1] = (cs[12].code xor 0x10).toChar()
                    cs[6] = (cs[1].code xor 0).toChar()
                    cs[8] = (cs[3].code xor 0x55).toChar()
                    cs[23] = (cs[2].code xor 0x5f).toChar()
                    cs[13] = (cs[12].code xor 0x10).toChar()
                    cs[14] = (cs[5].code xor 0x52).toChar()
                    cs[0] = (cs[10].code xor 0x33).toChar()
                    cs[19] = (cs[11].code xor 2).toChar()
                    cs[22] = (cs[3].code xor 0x19).toChar()
                    cs[18] = (cs[8].code xor 0).toChar()
                    cs[21] = (cs[0].code xor 0x3e).toChar()
                    cs[4] = (cs[12].code xor 0x1c).toChar()
                    String(cs).intern()
                }),
                pageIdFor(screenType)
            )
        }
    }
}
