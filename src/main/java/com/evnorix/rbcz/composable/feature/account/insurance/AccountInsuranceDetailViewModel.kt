/*
 * Shows the insurance stored in AccountScreenData and exposes the selected model, a loading flag
 * and a list of four info items through LiveData. An arranged insurance is shown at once, with its
 * items picked by its variant id. Any other state fetches the available insurances into
 * accountInsurances and then selects variant 1. Both item lists are built once at construction and
 * differ only in their first entry.
 */
package com.evnorix.rbcz.composable.feature.account.insurance

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.composable.common.components.InfoDescriptionItem
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.data.mch.model.AccountInsuranceModel
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AccountInsuranceDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val accountsRepository: AccountsRepository,
    val mchClientContext: MchClientContext
) : ViewModel() {
    /**
     * Declared before the init block so that both lists exist when init calls selectItems, since
     * initializers and init blocks run in declaration order.
     */
    private val primaryItems = buildItems(1)

    private val secondaryItems = buildItems(2)

    /**
     * Throws during construction unless an insurance was selected in AccountScreenData first.
     */
    val selectedInsurance = requireNotNull(AccountScreenData.insurance)

    val selectedInsuranceLiveData = MutableLiveData<AccountInsuranceModel?>(selectedInsurance)
    val loadingLiveData = MutableLiveData<Boolean>(false)
    val itemsLiveData = MutableLiveData<List<InfoDescriptionItem>?>(null)

    /**
     * Filled only by a successful loadVariants and stays null on the arranged path, where
     * selectVariant would set the selection to null.
     */
    private var accountInsurances: List<AccountInsuranceModel>? = null

    /**
     * Type 1 gives the ambulance entry the individual title, and any other value, including null,
     * gives it the family title; the other three entries are the same for both.
     */
    private fun buildItems(type: Int?): List<InfoDescriptionItem> {
        val items = mutableListOf<InfoDescriptionItem>()
        val ambulance =
            if (type == 1) {
                InfoDescriptionItem(
                    context.getString(R.string.insurance_account_8_title1),
                    context.getString(R.string.insurance_account_8_text1),
                    R.drawable.ui_ic_ambulance
                )
            } else {
                InfoDescriptionItem(
                    context.getString(R.string.insurance_account_8_family_title1),
                    context.getString(R.string.insurance_account_8_text1),
                    R.drawable.ui_ic_ambulance
                )
            }
        items.add(ambulance)
        items.addAll(
            listOf(
                InfoDescriptionItem(
                    context.getString(R.string.insurance_account_8_title2),
                    context.getString(R.string.insurance_account_8_text2),
                    R.drawable.ui_ic_treatment_1
                ),
                InfoDescriptionItem(
                    context.getString(R.string.insurance_account_8_title3),
                    context.getString(R.string.insurance_account_8_text3),
                    R.drawable.ui_ic_treatment_2
                ),
                InfoDescriptionItem(
                    context.getString(R.string.insurance_account_8_title4),
                    context.getString(R.string.insurance_account_8_text4),
                    R.drawable.ui_ic_autotransport_side
                )
            )
        )

        return items
    }

    init {
        if (selectedInsurance.state == InsuranceState.Arranged) {
            selectedInsuranceLiveData.value = selectedInsurance
            // A variant id of 1 shows the primary items; 2, null or any other value shows the
            // secondary ones.
            itemsLiveData.value = selectItems(selectedInsurance.variantId?.toInt())
        } else {
            loadVariants()
        }
    }


    private fun loadVariants() {
        // Set before launching so the UI shows progress until the response is handled.
        loadingLiveData.value = true

        viewModelScope.launch {
            val response = repositoryRequestSuccessResponse {
                accountsRepository.fetchAccountInsurances(
                    customerId = mchClientContext.clientId2,
                    accountId = requireNotNull(AccountScreenData.selectedAccountWithCurrency?.accountId),
                    pageId = PageId.APP_ACCOUNTS_INSURANCE_ACCIDENT
                )
            }

            // Only a non-null result updates the list, clears the loading flag and makes the
            // default selection.
            response?.let { result ->
                accountInsurances =
                    result.availableInsurances
                        // Only variants of insurance type 8 are offered here
                        .filter { it.typeId == 8 }
                        .map {
                            // Keeps typeId, variantId, price amount and consent code from each
                            // entry, takes the type text of the selected insurance and marks the
                            // model Available.
                            AccountInsuranceModel(
                                it.typeId.toString(),
                                selectedInsurance.typeText,
                                InsuranceState.Available,
                                null,
                                null,
                                null,
                                null,
                                it.variantId.toString(),
                                it.price.amount,
                                it.consentCode
                            )
                        }
                loadingLiveData.value = false
                // Defaults to variant 1 with the primary items; if no fetched variant has id 1,
                // the selected model becomes null while the items still change.
                selectVariant(1)
            }
        }
    }

    private fun selectItems(type: Int?): List<InfoDescriptionItem> {
        return when (type) {
            1 -> primaryItems
            else -> secondaryItems
        }
    }

    /**
     * Matches variant against each fetched model's numeric variantId, so 2 picks the model with id
     * 2 and the secondary items; the item list is set even when no model matches.
     */
    fun selectVariant(variant: Int) {
        selectedInsuranceLiveData.value =
            accountInsurances?.firstOrNull { it.variantId?.toInt() == variant }

        itemsLiveData.value = selectItems(variant)
    }
}
