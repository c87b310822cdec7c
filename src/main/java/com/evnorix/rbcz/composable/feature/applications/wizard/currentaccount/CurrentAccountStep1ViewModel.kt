/*
 * Drives the first current-account wizard step, where the user picks an offer product. When the
 * wizard loads, it may run an eligibility check and then fetch offer parameters. It exposes the
 * returned products as bottom-sheet items and preselects one. The step is valid once a product is
 * selected, and the built step data carries that product's id.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CurrentAccountRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.data.mch.model.CurrentAccountWizardData
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountOfferProduct
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CurrentAccountStep1ViewModel @Inject constructor(
    context: MchClientContext,
    repository: WizardRepository,
    currentAccountRepository: CurrentAccountRepository,
) : CurrentAccountStepViewModel(context, repository, currentAccountRepository) {

    val products = MutableLiveData<List<GenericCatalogsBottomSheetItem<CurrentAccountOfferProduct>>>()
    val selectedProduct = MutableLiveData<CurrentAccountOfferProduct>()

    /**
     * The loading indicator brackets the request. If the request helper yields null, products and
     * the selection stay unchanged, but loading still ends.
     */
    private suspend fun fetchCurrentAccountParams() {
        beginLoading()
        repositoryRequestSuccessResponse {
            currentAccountRepository.getCurrentAccountOfferParams(clientContext.clientId2, pageId)
        }?.let { response ->
            products.value = response.products.map {
                GenericCatalogsBottomSheetItem(
                    title = it.priceProgramName,
                    data = it
                )
            }

            // Select product immediately if already specified in the data objects
            data?.let { data ->
                if (data.productId != null) {
                    // If the stored id matches no returned product, firstOrNull sets null, so the
                    // default offer below takes over.
                    selectedProduct.value = response.products.firstOrNull { it.productId == data.productId }
                }
            }

            // Select default if no product was selected yet
            if (selectedProduct.value == null) {
                // A product already selected is kept. Otherwise the first product flagged
                // offerDefault is chosen, or none if no product is flagged.
                selectedProduct.value = response.products.firstOrNull { it.offerDefault }
            }
        }
        endLoading()
    }

    override fun onWizardLoaded() {
        viewModelScope.launch {
            if (ApplicationStepScreenData.productId != null) {
                // The check runs only when shared screen data already holds a product id. A false
                // result stops before fetching, so products stay unset.
                if (!checkEligibility(null)) return@launch
            }
            fetchCurrentAccountParams()
        }
    }


    override fun isValid(): Boolean {
        return selectedProduct.value != null
    }

    override fun createStepData(): CurrentAccountWizardData {
        // Copying keeps the other fields of existing step data and replaces only productId.
        // Without prior data, a fresh object holds just the id.
        return data?.copy(
            productId = selectedProduct.value?.productId
        ) ?: CurrentAccountWizardData(
            productId = selectedProduct.value?.productId
        )
    }

    /**
     * This replaces any preselected product, which makes isValid return true.
     */
    fun selectProduct(product: CurrentAccountOfferProduct) {
        selectedProduct.value = product
    }
}
