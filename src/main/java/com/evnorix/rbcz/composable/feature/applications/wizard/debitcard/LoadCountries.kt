/*
 * Private suspend helper that loads the country catalog for the view model's pageId.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

private suspend fun DebitCardStep6ViewModel.loadCountries() =
    catalogsRepository.fetchCountries(pageId)
