/*
 * Suspend extension on DebitCardStep6ViewModel that fetches banner texts for its pageId from
 * catalogsRepository.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

suspend fun DebitCardStep6ViewModel.cardTypesCatalog() = catalogsRepository.fetchBannerTexts(pageId)
