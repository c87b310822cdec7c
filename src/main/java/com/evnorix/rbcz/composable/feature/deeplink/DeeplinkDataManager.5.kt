package com.evnorix.rbcz.composable.feature.deeplink

import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.GaasRepository
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.CreditCardTransaction
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

/**
 * Wrapper for data sources necessary to display deeplinked stuff.
 */
class DeeplinkDataManager constructor(
	private val debitCardsRepository: DebitCardsRepository,
	private val gaasRepository: GaasRepository,
	private val creditCardsRepository: CreditCardsRepository
) {

	suspend fun getCreditCardDetail(cardId: String, pageId: PageId): CreditCard =
		repositoryRequestSuccessResponse {
			// The client id is read from clientContext on each call, not passed in.
			creditCardsRepository.getCreditCard(cardId, clientContext.getClientId(), pageId)
		}

	suspend fun getCreditCardInsuranceTypes(pageId: PageId): Map<String, CatalogStringTypeTexts> =
		repositoryRequestSuccessResponse { catalogsRepository.fetchHelpTexts(pageId) }

	/**
	 * Both ids may be null and are forwarded unchanged, so null handling rests with the
	 * repository.
	 */
	suspend fun getCreditCardTransaction(
		cardId: String?,
		primaryId: String?,
		pageId: PageId
	): CreditCardTransaction =
		repositoryRequestSuccessResponse {
			// Client id goes first here but second in getCreditCard; keep each argument order
			// matched to its repository method.
			creditCardsRepository.getCreditCardTransaction(
				clientContext.getClientId(),
				cardId,
				primaryId,
				pageId
			)
		}

}
