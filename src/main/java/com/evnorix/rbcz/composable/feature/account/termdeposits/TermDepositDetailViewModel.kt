/*
 * Loads one term deposit's detail for display. The selected deposit and the API flag are read from
 * TermDepositScreenData when the view model is built, and the detail fetch starts at once in init.
 * The detail is filled in with localized names from three catalog text maps and then published
 * through termDepositDetail. loading is set true before each coroutine and false when it ends.
 * loadNewTermDepositNickname refetches the client's deposit list and copies the matching deposit's
 * nickname into nickName.
 */
package com.evnorix.rbcz.composable.feature.account.termdeposits

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.TermDepositsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.TermDeposit
import com.evnorix.rbcz.data.mch.model.TermDepositDetail
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import gnodelntl.ak
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TermDepositDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val termDepositsRepository: TermDepositsRepository,
    val catalogsRepository: CatalogsRepository,
    val mchClientContext: MchClientContext
) : ViewModel() {
    private val pageId: PageId = PageId.APP_ACCOUNTS_DETAIL
    val termDepositDetail = MutableLiveData<TermDepositDetail>()
    val loading = MutableLiveData(true)
    /**
     * requireNotNull throws during construction if no deposit is selected, so
     * TermDepositScreenData.selectedDeposit must be set before this view model is created.
     */
    val termDeposit = requireNotNull(TermDepositScreenData.selectedDeposit)
    /**
     * Read once at construction, this flag picks the newer or older repository calls in both
     * loaders.
     */
    val newApiEnabled = TermDepositScreenData.selectedFlag
    val nickName = MutableLiveData(termDeposit.nickName)

    /**
     * Kotlin runs initializers in declaration order, so this block placed after the properties
     * sees termDeposit and newApiEnabled already set.
     */
    init {
        loadTermDeposit()
    }

    private fun loadTermDeposit() {
        loading.value = true
        viewModelScope.launch {
            val termDepositDetail = repositoryRequestSuccessResponse {
                if (newApiEnabled) {
                    termDepositsRepository.getTermDepositDetailByReference(
                        mchClientContext.clientId2, requireNotNull(termDeposit.termDepositId), pageId
                    )
                } else {
                    termDepositsRepository.getTermDepositDetail(
                        mchClientContext.clientId2, requireNotNull(termDeposit.termDepositId), pageId
                    )
                }
            } ?: run {
                // A null detail ends the load here, clearing loading while termDepositDetail keeps
                // its previous value.
                loading.value = false
                return@launch
            }
            val depositTypeName = repositoryRequestSuccessResponse {
                catalogsRepository.fetchBankTexts(pageId)
            }?.let {
                // A missing key or a null text leaves typeName null, and requireNotNull throws
                // inside the coroutine if the deposit has no type.
                it[requireNotNull(termDeposit.type) { ak.a(1312) }]?.texts?.localizedText
            }
            // This mutates the same object held in TermDepositScreenData.selectedDeposit.
            termDeposit.typeName = depositTypeName
            // The roll-over name is looked up only when the detail has a roll-over period id.
            termDepositDetail.rollOverPeriodId?.let { rollOverPeriodId ->
                val rollOverPeriodName = repositoryRequestSuccessResponse {
                    catalogsRepository.fetchFaqTexts(pageId)
                }?.let {
                    (it[rollOverPeriodId]?.texts?.localizedText)
                }
                termDepositDetail.rollOverPeriodName = rollOverPeriodName
            }
            val interestPeriodName = repositoryRequestSuccessResponse {
                catalogsRepository.fetchTransferTexts(pageId)
            }?.let {
                it[requireNotNull(termDepositDetail.interestPeriodId.toString()) { ak.a(1312) }]?.texts?.localizedText
            }
            termDepositDetail.interestPeriodName = interestPeriodName
            // The detail is published only after all names are filled in, so observers receive one
            // complete object.
            this@TermDepositDetailViewModel.termDepositDetail.value = termDepositDetail
            loading.value = false
        }
    }

    fun loadNewTermDepositNickname() {
        loading.value = true
        viewModelScope.launch {
            val termDeposits = repositoryRequestSuccessResponse {
                if (newApiEnabled) {
                    termDepositsRepository.getTermDepositList(
                        mchClientContext.clientId2, false, pageId
                    )
                } else termDepositsRepository.getTermDeposits(
                    mchClientContext.clientId2, false, pageId
                )
            }
            // If the list fetch fails, no deposit matches, or the nickname is null, nickName keeps
            // its current value, and loading is still cleared.
            termDeposits?.find {
                it.termDepositId == termDeposit.termDepositId
            }?.let {
                it.nickName?.let {
                    nickName.value = it
                }
            }
            loading.value = false
        }
    }
}
