/*
 * Fetches the consent agreement content for a screen type. It sends the client id, two request
 * strings built at runtime and a page id to the repository's consent lookup. The call runs inside
 * repositoryRequest, so the outcome is typed as a RepositoryResponse of GetConsentResponse.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.GetConsentResponse
import com.evnorix.rbcz.utils.repositoryRequest

/**
 * As an extension on the view model, this function reads the repository and clientContext
 * directly. The type argument only chooses the page id, through pageIdFor.
 */
internal suspend fun BuildingSavingsScreenViewModel.requestAgreements(
    type: ConsentAgreementsScreenType
): RepositoryResponse<GetConsentResponse> = repositoryRequest {
    // Both request values are assembled character by character at runtime
    val consentCode = CharArray(18).also { cs ->
        cs[2] = (0x6365 xor 0x6331).toChar()
        cs[10] = (cs[2].code xor 0x20).toChar()
        cs[5] = (cs[2].code xor 0x26).toChar()
        cs[6] = (cs[5].code xor 0x1d).toChar()
        cs[3] = (cs[6].code xor 0x3c).toChar()
        cs[0] = (cs[2].code xor 6).toChar()
        cs[14] = (cs[2].code xor 0x27).toChar()
        cs[7] = (cs[5].code xor 0x16).toChar()
        cs[8] = (cs[10].code xor 1).toChar()
        cs[12] = (cs[0].code xor 0x3d).toChar()
        cs[11] = (cs[5].code xor 0x31).toChar()
        cs[15] = (cs[10].code xor 0x11).toChar()
        cs[17] = (cs[11].code xor 0x37).toChar()
        cs[4] = (cs[5].code xor 2).toChar()
        cs[9] = (cs[0].code xor 0x31).toChar()
        cs[1] = (cs[5].code xor 0x21).toChar()
        cs[13] = (cs[17].code xor 0x1a).toChar()
        cs[16] = (cs[9].code xor 0xd).toChar()
    }.let { String(it) }.intern()
    val consentVariant = CharArray(20).also { cs ->
        cs[14] = (0xefb xor 0xe94).toChar()
        cs[11] = (cs[14].code xor 1).toChar()
        cs[7] = (cs[14].code xor 4).toChar()
        cs[15] = (cs[14].code xor 1).toChar()
        cs[0] = (cs[14].code xor 0x3d).toChar()
        cs[13] = (cs[14].code xor 0x2c).toChar()
        cs[6] = (cs[13].code xor 0x31).toChar()
        cs[19] = (cs[13].code xor 0x37).toChar()
        cs[1] = (cs[15].code xor 0x3d).toChar()
        cs[8] = (cs[14].code xor 0xa).toChar()
        cs[18] = (cs[19].code xor 0x1a).toChar()
        cs[2] = (cs[19].code xor 0x20).toChar()
        cs[3] = (cs[11].code xor 0x3d).toChar()
        cs[17] = (cs[13].code xor 0x26).toChar()
        cs[9] = (cs[3].code xor 0x27).toChar()
        cs[10] = (cs[7].code xor 2).toChar()
        cs[5] = (cs[19].code xor 0x15).toChar()
        cs[12] = (cs[2].code xor 0x33).toChar()
        cs[4] = (cs[18].code xor 3).toChar()
        cs[16] = (cs[0].code xor 0x21).toChar()
    }.let { String(it) }.intern()
    // The client id is read from clientContext when the request runs, not passed in by the caller.
    repository.getConsent(
        clientContext.clientId,
        consentCode,
        consentVariant,
        pageIdFor(type)
    )
}
