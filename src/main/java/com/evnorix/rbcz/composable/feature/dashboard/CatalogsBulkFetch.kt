/*
 * Requests seven card and account catalogs in one bulk call to the view model's catalogs
 * repository, tagged with the app dashboard page id.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogBulkType
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CatalogsBulkResponse

class CatalogsBulkFetch(private val model: DashboardViewModel) {
    /**
     * Each call sends a new request, and the result comes back wrapped as a RepositoryResponse.
     * Order of the catalog types is the order the list is passed in.
     */
    suspend operator fun invoke(): RepositoryResponse<List<CatalogsBulkResponse>> =
        model.catalogsRepository.fetchBulkCatalogs(
            listOf(
                CatalogBulkType.CreditCardStatus(),
                CatalogBulkType.CreditCardType(),
                CatalogBulkType.CreditCardInsuranceType(),
                CatalogBulkType.DebitCardStatus(),
                CatalogBulkType.DebitCardComplServiceStatus(),
                CatalogBulkType.DebitCardComplServiceType(),
                CatalogBulkType.AccountMovementGroups()
            ),
            PageId.APP_DASHBOARD
        )
}
