/*
 * Requests airport lounges in the current language for the loaded card's type, sending an empty
 * code when no card is loaded.
 */
package com.evnorix.rbcz.composable.feature.card

import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

suspend fun CardDetailViewModel.loadAirportLounges() = repositoryRequestSuccessResponse {
	airportLoungeRepository.getAirportLounges(
		language = languagePreferencesProvider.getLanguage(),
		cardType = cardLiveData.value?.cardTypeCode.orEmpty()
	)
}
