/*
 * Loads agreement text for a consent screen, stores the matching HTML in message, then switches
 * the screen state. On failure, it publishes the type and exception as an error event.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings

import com.evnorix.rbcz.api.RepositoryResponse

suspend fun BuildingSavingsScreenViewModel.loadAgreements(type: ConsentAgreementsScreenType) {
    val response = requestAgreements(type)
    if (response is RepositoryResponse.BaseSuccess) {
        when (type) {
            // Marketing screens use the first consent's HTML, and RSTS screens use the second.
            ConsentAgreementsScreenType.SCREEN_GRANT_MARKETING,
            ConsentAgreementsScreenType.SCREEN_DECLINE_MARKETING -> message.value =
                response.response?.consents?.get(0)?.html

            ConsentAgreementsScreenType.SCREEN_GRANT_RSTS,
            ConsentAgreementsScreenType.SCREEN_DECLINE_RSTS -> message.value =
                response.response?.consents?.get(1)?.html

            else -> {}
        }
        // Other screen types still reach this state, with message unchanged.
        screenState.value = BuildingSavingsScreenState.ConsentAgreements(type)
    } else if (response is RepositoryResponse.Failure) {
        errorEvent.value = type to response.exception
    }
}
