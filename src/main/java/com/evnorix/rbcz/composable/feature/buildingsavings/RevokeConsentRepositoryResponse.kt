/*
 * Cancels a building-savings consent through the view model's repository, passing the client id,
 * the consent's id and the page id for the screen type, and returns the repository's response.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.RstsConsent

/**
 * As an extension it reaches repository, clientContext and pageIdFor; being private, it can be
 * called only from this file.
 */
private suspend fun BuildingSavingsScreenViewModel.revokeConsentRepositoryResponse(
  consent: RstsConsent,
  screenType: ConsentAgreementsScreenType
): RepositoryResponse<RstsConsent> = repository.cancelConsent(
  clientContext.clientId,
  requireNotNull(consent.consentId) {
    // Runs only when consentId is null, building the message char by char; most entries are XORed
    // from an entry set earlier, so reordering these lines changes the text.
    val cs = CharArray(24)
    cs[7] = (0x7ccc xor 0x7ca8).toChar()
    cs[22] = (cs[7].code xor 8).toChar()
    cs[21] = (cs[22].code xor 0).toChar()
    cs[1] = (cs[7].code xor 1).toChar()
    cs[14] = (cs[22].code xor 0x4c).toChar()
    cs[8] = (cs[22].code xor 0x4c).toChar()
    cs[12] = (cs[22].code xor 0x19).toChar()
    cs[19] = (cs[14].code xor 0x4e).toChar()
    cs[3] = (cs[14].code xor 0x55).toChar()
    cs[4] = (cs[1].code xor 0xc).toChar()
    cs[16] = (cs[1].code xor 4).toChar()
    cs[11] = (cs[21].code xor 0).toChar()
    cs[17] = (cs[11].code xor 0x1f).toChar()
    cs[9] = (cs[14].code xor 0x56).toChar()
    cs[6] = (cs[14].code xor 0x45).toChar()
    cs[5] = (cs[11].code xor 0x1e).toChar()
    cs[2] = (cs[19].code xor 0x1f).toChar()
    cs[10] = (cs[3].code xor 0x14).toChar()
    cs[20] = (cs[6].code xor 0x10).toChar()
    cs[18] = (cs[14].code xor 0).toChar()
    cs[15] = (cs[1].code xor 0x12).toChar()
    cs[0] = (cs[4].code xor 0x3b).toChar()
    cs[13] = (cs[1].code xor 0).toChar()
    cs[23] = (cs[5].code xor 0x5c).toChar()
    // The built text becomes the message of the IllegalArgumentException that requireNotNull
    // throws.
    String(cs).intern()
  },
  pageIdFor(screenType)
)
