/*
 * Saves every consent the building-savings view model holds in one multiconsent request and
 * reports the result through the model's observable state. The screen state moves to
 * ConsentLoading before the suspend call. The consent ids are then sent with the client id. A
 * success marks screenType as completed and re-enables controls, and a failure publishes an error
 * event paired with screenType.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.RstsConsent
import com.evnorix.rbcz.utils.repositoryRequest

internal suspend fun grantAllConsents(
    model: BuildingSavingsScreenViewModel,
    screenType: ConsentAgreementsScreenType
) {
    // Set before the request suspends, so the loading state covers the whole round trip.
    model.screenState.value = BuildingSavingsScreenState.ConsentLoading()

    val response: RepositoryResponse<RstsConsent> = with(model) {
        // The with(model) receiver lets this lambda use repository, clientContext and consents
        // without qualifying them.
        repositoryRequest {
            // consents is nullable, and if it is null the safe-call map passes null instead of a
            // list.
            repository.saveConsents(
                clientContext.clientId,
                consents?.map {
                    // One consent without an id throws IllegalArgumentException, so no partial id
                    // list is sent.
                    it.consentId ?: throw IllegalArgumentException(run {
                        // exception message is assembled at runtime
                        val cs = CharArray(24)
                        // Each character after this one is XORed from an entry already set, so
                        // reordering these lines changes the message.
                        cs[2] = (0x39cf xor 0x39be).toChar()
                        cs[14] = (cs[2].code xor 0x51).toChar()
                        cs[10] = (cs[14].code xor 0x41).toChar()
                        cs[12] = (cs[2].code xor 4).toChar()
                        cs[17] = (cs[14].code xor 0x53).toChar()
                        cs[13] = (cs[10].code xor 4).toChar()
                        cs[9] = (cs[2].code xor 7).toChar()
                        cs[20] = (cs[14].code xor 0x55).toChar()
                        cs[0] = (cs[20].code xor 0x27).toChar()
                        cs[1] = (cs[9].code xor 0x13).toChar()
                        cs[23] = (cs[1].code xor 0x4b).toChar()
                        cs[5] = (cs[10].code xor 0x13).toChar()
                        cs[11] = (cs[17].code xor 0x1f).toChar()
                        cs[22] = (cs[23].code xor 0x42).toChar()
                        cs[16] = (cs[10].code xor 0).toChar()
                        cs[15] = (cs[0].code xor 0x25).toChar()
                        cs[3] = (cs[2].code xor 4).toChar()
                        cs[4] = (cs[10].code xor 8).toChar()
                        cs[6] = (cs[14].code xor 0x45).toChar()
                        cs[21] = (cs[0].code xor 0x3e).toChar()
                        cs[19] = (cs[20].code xor 0x1b).toChar()
                        cs[7] = (cs[23].code xor 0x4a).toChar()
                        cs[18] = (cs[11].code xor 0x4c).toChar()
                        cs[8] = (cs[16].code xor 0x41).toChar()
                        String(cs).intern()
                    })
                },
                PageId.APP_RSTS_CONSENTS_MULTICONSENT
            )
        }
    }

    // Only BaseSuccess and Failure are acted on here.
    if (response is RepositoryResponse.BaseSuccess)
        with(model) {
            completedScreen.value = screenType
            enableControls()
        }
    else if (response is RepositoryResponse.Failure)
        // Pairing with screenType ties the error to the screen that made the request.
        model.errorEvent.value = Pair(screenType, response.exception)
}
