/*
 * Loads the standing payment mandates and SIPO payments of one account and exposes them as list
 * rows through LiveData, with a loading flag around each request. The account is read from
 * AccountPaymentsScreenData.mandateList when the view model is built, so that must be set first.
 * Construction starts the first fetch, and fetchMandateSipoList can be called again to reload.
 */
package com.evnorix.rbcz.composable.feature.account.payment.mandate

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.getMandateFrequencyLabel
import com.evnorix.rbcz.api.repository.MandatesRepository
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.formatRelativeDate
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MandateSipoResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MandateListViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val mandatesRepository: MandatesRepository,
) : ViewModel() {

    val mandateItems = MutableLiveData<List<PaymentListItem<MandateSipoResponse>>>()

    val loading = MutableLiveData(false)

    /**
     * Throws during construction when mandateList or its account is null, so the view model cannot
     * exist without an account.
     */
    val account: BankAccountWithCurrency =
        AccountPaymentsScreenData.mandateList?.account
            ?: throw IllegalArgumentException("Required value was null.")
    /**
     * Used both as the currency filter of the request and as the displayed currency of every SIPO
     * row.
     */
    val selectedCurrency: String = account.selectedCurrency

    /**
     * Property initializers and init blocks run in declaration order, so account and
     * selectedCurrency are already set when this fetch starts.
     */
    init {
        fetchMandateSipoList()
    }

    /**
     * A mandate wins when a response carries both a mandate and a SIPO; a response with neither
     * yields null, which mapNotNull in the fetch drops.
     */
    private fun createListItem(
        mandateSipoResponse: MandateSipoResponse,
        currencyCode: String,
    ): PaymentListItem<MandateSipoResponse>? {
        return when {
            mandateSipoResponse.mandate != null -> {
                val mandate = mandateSipoResponse.mandate

                PaymentListItem<MandateSipoResponse>(
                    rowId = mandate.paymentId,
                    title = mandate.description,
                    subtitle = mandate.formattedCreditAccount,
                    bottomLeft = mandate.getMandateFrequencyLabel()?.let { context.getString(it) },
                    amount = mandate.maxAmount,
                    currencyId = mandate.currencyCode,
                    bottomRight = mandate.takeIf { !it.isOneshot }?.let {
                        // Only recurring mandates show this: a formatted validTo date, or the
                        // unlimited label when there is no end date; one-shot mandates leave
                        // bottomRight null.
                        it.validTo?.let(::formatRelativeDate)
                            ?: context.getString(R.string.mandates_label_valid_to_unlimited)
                    },
                    date = null,
                    infoBadgeText = R.string.mandates_label_mandate,
                    rawData = mandateSipoResponse,
                    withEdit = !mandate.isOneshot,
                    enabled = true,
                    editRes = R.string.mandates_button_edit,
                    sortOrder = R.string.mandates_button_cancel
                )
            }

            // SIPO rows take the account's selected currency rather than one from the SIPO itself,
            // and show the connection number as the subtitle.
            mandateSipoResponse.sipo != null -> {
                val sipo = mandateSipoResponse.sipo

                PaymentListItem<MandateSipoResponse>(
                    rowId = sipo.paymentId,
                    title = sipo.description,
                    subtitle = sipo.connectionNumber?.toString(),
                    bottomLeft = null,
                    amount = sipo.maxAmount,
                    currencyId = currencyCode,
                    bottomRight = sipo.validTo?.let(::formatRelativeDate)
                        ?: context.getString(R.string.mandates_label_valid_to_unlimited),
                    date = null,
                    infoBadgeText = R.string.mandates_label_sipo,
                    rawData = mandateSipoResponse
                )
            }

            else -> {
                null
            }
        }
    }

    fun fetchMandateSipoList() {
        // Set synchronously before the coroutine starts, so observers see loading before any
        // result arrives.
        loading.value = true
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                mandatesRepository
                    .getSipoMandates(
                        account.accountId!!,
                        mchClientContext.clientId2,
                        selectedCurrency,
                        PageId.APP_MANDATES_LIST
                    )
                    .onSuccess {
                        // Replaces the whole list on each successful fetch rather than appending.
                        mandateItems.value =
                            it.mapNotNull { mandateSipoResponse ->
                                createListItem(
                                    mandateSipoResponse = mandateSipoResponse,
                                    currencyCode = selectedCurrency
                                )
                            }
                    }
            } ?: emptyList<MandateSipoResponse>()

            // Runs after the request block returns, whether or not the success branch delivered
            // items.
            loading.value = false
        }
    }
}
