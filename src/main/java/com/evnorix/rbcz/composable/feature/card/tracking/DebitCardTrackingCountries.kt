/*
 * Fetches countries from the catalogs repository with PageId.EMPTY, wrapped in
 * repositoryRequestSuccessResponse, as a view model extension.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

suspend fun DebitCardTrackingViewModel.loadCountries() = repositoryRequestSuccessResponse { catalogsRepository.fetchCountries(pageId = PageId.EMPTY) }
