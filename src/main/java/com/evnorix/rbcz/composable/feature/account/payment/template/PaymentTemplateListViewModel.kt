/*
 * Backs a screen that lists one account's payment templates page by page and loads a chosen
 * template's detail for use or editing. The paging flow builds a new TemplateSource from the
 * current tab and search text each time it is invalidated, and keeps that source so setTab,
 * setSearchText and clearSearch can invalidate it and reload with the new filter. useTemplate and
 * editTemplate launch a detail request in viewModelScope, raise busy while it runs, and publish
 * the merged template into domesticTemplate or internationalTemplate as Compose state.
 */
package com.evnorix.rbcz.composable.feature.account.payment.template

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import strings.StringPool
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PaymentTemplateListViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val paymentsRepository: PaymentsRepository
) : ViewModel() {

    companion object {
        private val accountTemplatesPageId = PageId.APP_ACCOUNTS_TEMPLATES
    }

    /**
     * Throws IllegalArgumentException during construction if the shared screen data has no account
     * id, so that data must be set before this view model is created.
     */
    val accountId: Long = requireNotNull(AccountPaymentsScreenData.paymentTemplateList?.account?.accountId)

    val account: BankAccount? = AccountPaymentsScreenData.paymentTemplateList?.account?.account

    /**
     * Read by the paging source factory each time a source is created; a null value falls back to
     * DPO.
     */
    val tab: MutableLiveData<PaymentTemplateTab> = MutableLiveData(PaymentTemplateTab.DPO)

    val searchText: MutableLiveData<String?> = MutableLiveData("")

    val busy = MutableLiveData(false)

    /**
     * Records which action last started a detail load: false after useTemplate, true after
     * editTemplate.
     */
    val processing = mutableStateOf(false)

    val domesticTemplate: MutableState<PaymentOrderTemplate?> = mutableStateOf(null)

    val internationalTemplate: MutableState<PaymentOrderTemplate?> = mutableStateOf(null)

    /**
     * Assigned only inside the paging source factory, so calling invalidateTemplates before the
     * flow has created a source throws UninitializedPropertyAccessException.
     */
    private lateinit var templateSource: TemplateSource

    /**
     * cachedIn keeps loaded pages for new collectors until the view model is cleared; with
     * prefetchDistance 15 and pages of 30, the next page is requested once the list comes within
     * 15 items of the end of the loaded data.
     */
    val templates: Flow<PagingData<PaymentListItem<PaymentOrderTemplate>>> =
        Pager(
            config = PagingConfig(
                pageSize = 30,
                prefetchDistance = 15,
                initialLoadSize = 30,
            ),
            pagingSourceFactory = {
                val tab = tab.value ?: PaymentTemplateTab.DPO
                val requestFilter: Array<String> = when (tab) {
                    // Each item is mapped with the tab captured when this source was created, so a
                    // tab change reaches the list only after invalidation.
                    PaymentTemplateTab.DPO -> arrayOf("DPO")
                    PaymentTemplateTab.FPO -> arrayOf(
                        StringPool.get(2168),
                        "FPO"
                    )
                }
                templateSource = TemplateSource(
                    customerId = clientContext.clientId2,
                    debitAccountId = accountId,
                    statuses = requestFilter,
                    searchText = searchText.value,
                    pageId = accountTemplatesPageId,
                    paymentsRepository = paymentsRepository,
                    mappingFunction = { paymentOrderTemplate ->
                        paymentOrderTemplate.toListItem(
                            tab
                        )
                    }
                )
                templateSource
            },
        )
            .flow
            .cachedIn(viewModelScope)

    /**
     * When the wrapped request yields null, internationalTemplate keeps its previous value.
     */
    private suspend fun loadFpoTemplateToUse(template: PaymentOrderTemplate) {
        val templ = repositoryRequestSuccessResponse {
            paymentsRepository.getFpoTemplateDetail(
                clientContext.clientId2,
                template.templateId,
                accountTemplatesPageId
            )
        }
        if (templ != null)
            internationalTemplate.value = template.applyFromTemplateDetail(templ)
    }

    /**
     * Same flow as the FPO load but with the SEPA detail request; both write into
     * internationalTemplate.
     */
    private suspend fun loadSepaTemplateToUse(template: PaymentOrderTemplate) {
        val templ = repositoryRequestSuccessResponse {
            paymentsRepository.getSepaTemplateDetail(
                clientContext.clientId2,
                template.templateId,
                accountTemplatesPageId
            )
        }
        if (templ != null) internationalTemplate.value = template.applyFromTemplateDetail(templ)
    }

    /**
     * The only loader that writes domesticTemplate.
     */
    private suspend fun loadDomesticTemplateToUse(template: PaymentOrderTemplate) {
        val templ = repositoryRequestSuccessResponse {
            paymentsRepository.getPaymentTemplateDetail(
                clientContext.clientId2,
                template.templateId,
                accountTemplatesPageId
            )
        }
        if (templ != null) domesticTemplate.value = template.applyFromTemplateDetail(templ)
    }

    fun invalidateTemplates() {
        templateSource.invalidate()
    }

    /**
     * setSearchText already invalidates, so this call invalidates the source twice.
     */
    fun clearSearch() {
        setSearchText(null)
        invalidateTemplates()
    }

    fun setSearchText(text: String?) {
        searchText.value = text
        invalidateTemplates()
    }

    /**
     * Passing invalidate = false only stores the tab; the list keeps its current filter until the
     * next invalidation.
     */
    fun setTab(tab: PaymentTemplateTab, invalidate: Boolean = true) {
        this.tab.value = tab
        if (invalidate)
            invalidateTemplates()
    }

    fun useTemplate(template: PaymentOrderTemplate) {
        processing.value = false
        busy.value = true
        viewModelScope.launch {
            // SEPA and FPO templates use their own detail requests; any other type loads the
            // domestic detail.
            when (template.templateType) {
                PaymentOrderTemplate.TemplateType.SEPA -> loadSepaTemplateToUse(
                    template
                )

                PaymentOrderTemplate.TemplateType.FPO -> loadFpoTemplateToUse(
                    template
                )

                else -> loadDomesticTemplateToUse(template)
            }
            // Reset once the load returns, whether or not a template was published.
            busy.value = false
        }
    }

    fun editTemplate(template: PaymentOrderTemplate) {
        processing.value = true
        busy.value = true
        viewModelScope.launch {
            // Any tab other than DPO loads the FPO detail for FPO templates and the SEPA detail
            // otherwise.
            if (tab.value == PaymentTemplateTab.DPO)
                // On the DPO tab the template's type is not checked, so every template loads the
                // domestic detail here, unlike in useTemplate.
                loadDomesticTemplateToUse(template)
            else if (template.templateType == PaymentOrderTemplate.TemplateType.FPO)
                loadFpoTemplateToUse(template)
            else
                loadSepaTemplateToUse(template)
            busy.value = false
        }
    }

}
