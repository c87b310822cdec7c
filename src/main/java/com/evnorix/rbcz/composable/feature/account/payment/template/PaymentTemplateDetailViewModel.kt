/*
 * Shows and deletes one saved payment template that an earlier screen stored in
 * AccountPaymentsScreenData. At construction the view model copies that template and its bank
 * account. The init block then picks a detail request by template type, and FPO and SEPA templates
 * also fetch the country catalog. Each request calls beginLoading before launching its coroutine
 * and endLoading after it, and these two update a shared counter that drives loadingLiveData.
 * deleteTemplate follows the same type dispatch and, when the request returns, sets
 * AccountPaymentsScreenData.secondFlag and then deletedLiveData.
 */
package com.evnorix.rbcz.composable.feature.account.payment.template

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentTemplateDetailViewModel @Inject constructor(
    private val mchClientContext: MchClientContext,
    private val paymentsRepository: PaymentsRepository,
    private val catalogsRepository: CatalogsRepository,
) : ViewModel() {

    // As LiveData
    // ---------------------------------------------------------------------------------------------
    private val detailPageId: PageId
        get() = PageId.APP_ACCOUNTS_TEMPLATES_DETAIL
    /**
     * requireNotNull throws IllegalArgumentException during construction if no template detail was
     * stored beforehand, so the later templateLiveData.value!! reads rely on this non-null start.
     */
    val templateLiveData = MutableLiveData(requireNotNull(AccountPaymentsScreenData.paymentTemplateDetail?.paymentOrderTemplate))
    /**
     * Read once at construction and may be null, since the stored detail is accessed with a safe
     * call; later requests never update it.
     */
    val bankAccount = AccountPaymentsScreenData.paymentTemplateDetail?.bankAccount
    val countriesLiveData: MutableLiveData<List<GenericCatalogsBottomSheetItem<Country>>?> = MutableLiveData()
    /**
     * Starts true, so observers see a loading state before the first request has begun.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Becomes true once a delete coroutine finishes, because the repositoryRequest result is never
     * checked.
     */
    val deletedLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    // Init
    // ---------------------------------------------------------------------------------------------

    init {
        loadTemplateDetail()
    }

    // Logic
    // ---------------------------------------------------------------------------------------------
    private var loadingCount = 0

    /**
     * Three branches are possible: FPO and SEPA each start two requests, the detail and the
     * countries, while any other type starts only the DPO detail request.
     */
    private fun loadTemplateDetail() {
        templateLiveData.value?.let {
            when (it.templateType) {
                PaymentOrderTemplate.TemplateType.FPO -> {
                    loadFpoTemplateDetail()
                    loadCountries()
                }
                PaymentOrderTemplate.TemplateType.SEPA -> {
                    loadSepaTemplateDetail()
                    loadCountries()
                }
                else -> loadDpoTemplateDetail()
            }
        }
    }

    private fun loadDpoTemplateDetail() {
        beginLoading()
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                paymentsRepository.getPaymentTemplateDetail(
                    mchClientContext.clientId2,
                    templateLiveData.value!!.templateId,
                    detailPageId
                )
            }?.let {
                // applyFromTemplateDetail builds the updated template from the current value and
                // the response. A null response skips the let, so the template shown stays as it
                // was.
                templateLiveData.value = templateLiveData.value?.applyFromTemplateDetail(it)
            }
            endLoading()
        }
    }

    private fun loadCountries() {
        beginLoading()
        viewModelScope.launch {
            val catalogsResponse = repositoryRequestSuccessResponse {
                catalogsRepository.fetchCountries(
                    PageId.APP_ACCOUNTS_PAYMENTS_DETAIL
                )
            }
            // A null response or null values list sets the countries to null. Otherwise each
            // country becomes an item titled with its localizedName and carrying the Country
            // itself.
            countriesLiveData.value = catalogsResponse?.values?.map {
                GenericCatalogsBottomSheetItem(title = it.localizedName, data = it)
            }
            endLoading()
        }
    }

    private fun loadFpoTemplateDetail() {
        beginLoading()
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                paymentsRepository.getFpoTemplateDetail(
                    mchClientContext.clientId2,
                    templateLiveData.value!!.templateId,
                    detailPageId
                )
            }?.let {
                templateLiveData.value = templateLiveData.value?.applyFromTemplateDetail(it)
            }
            endLoading()
        }
    }

    private fun loadSepaTemplateDetail() {
        beginLoading()
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                paymentsRepository.getSepaTemplateDetail(
                    mchClientContext.clientId2,
                    templateLiveData.value!!.templateId,
                    detailPageId
                )
            }?.let {
                templateLiveData.value = templateLiveData.value?.applyFromTemplateDetail(it)
            }
            endLoading()
        }
    }

    /**
     * Locks on the view model instance, and the counter is shared by every load and delete. For
     * example, with two requests started the count is 2, so one endLoading leaves 1 and the flag
     * stays true.
     */
    @Synchronized
    private fun beginLoading() {
        loadingCount++
        loadingLiveData.value = loadingCount > 0
    }

    @Synchronized
    private fun endLoading() {
        // The flag turns false only when the count drops to 0 or below.
        loadingCount--
        loadingLiveData.value = loadingCount > 0
    }


    private fun deleteDpoTemplate() {
        beginLoading()
        viewModelScope.launch {
            repositoryRequest {
                paymentsRepository.deletePaymentOrder(
                    mchClientContext.clientId2,
                    templateLiveData.value!!.templateId,
                    detailPageId
                )
            }
            endLoading()
            // Sets the shared screen-data flag before deletedLiveData notifies observers, so code
            // that reacts to the deletion can already read it.
            AccountPaymentsScreenData.secondFlag = true
            deletedLiveData.value = true
        }
    }

    private fun deleteFpoTemplate() {
        beginLoading()
        viewModelScope.launch {
            repositoryRequest {
                paymentsRepository.deleteBatchPayment(
                    mchClientContext.clientId2,
                    templateLiveData.value!!.templateId,
                    detailPageId
                )
            }
            endLoading()
            AccountPaymentsScreenData.secondFlag = true
            deletedLiveData.value = true
        }
    }

    private fun deleteSepaTemplate() {
        beginLoading()
        viewModelScope.launch {
            repositoryRequest {
                paymentsRepository.deleteStandingOrder(
                    mchClientContext.clientId2,
                    templateLiveData.value!!.templateId,
                    detailPageId
                )
            }
            endLoading()
            AccountPaymentsScreenData.secondFlag = true
            deletedLiveData.value = true
        }
    }

    /**
     * Mirrors the load dispatch. FPO deletes a batch payment, SEPA deletes a standing order and
     * any other type deletes a payment order. It does nothing if the template value is null.
     */
    fun deleteTemplate() {
        templateLiveData.value?.let {
            when (it.templateType) {
                PaymentOrderTemplate.TemplateType.FPO -> deleteFpoTemplate()
                PaymentOrderTemplate.TemplateType.SEPA -> deleteSepaTemplate()
                else -> deleteDpoTemplate()
            }
        }
    }

}
