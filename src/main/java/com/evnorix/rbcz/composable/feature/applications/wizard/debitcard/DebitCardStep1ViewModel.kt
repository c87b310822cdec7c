/*
 * Drives the first step of a debit card application wizard. Once the wizard loads, it fetches the
 * client's active accounts and picks one, then loads that account's card holders and picks one.
 * Choices saved in the wizard detail data seed both selections on the first load. Choosing a
 * different account fetches its holders again, and createStepData writes the current selections
 * back into the step data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.DebitCardWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.response.DebitCardHolder
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DebitCardStep1ViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    context: MchClientContext,
    repository: WizardRepository,
    val debitCardsRepository: DebitCardsRepository,
    val accountsRepository: AccountsRepository
) : ApplicationStepViewModel<DebitCardWizardData>(context, repository) {

    val suggestedAccounts = MutableLiveData<List<BankAccount>>()
    val holders = MutableLiveData<List<DebitCardHolder>>()

    val selectedAccount = MutableLiveData<BankAccount?>()
    val selectedHolder = MutableLiveData<DebitCardHolder?>()

    /**
     * The account is chosen by saved id first, then by the preferred flag, then by list order. For
     * example, if the saved id is no longer among the active accounts, find returns null and the
     * preferred account is used instead.
     */
    private fun fetchSuggestedAccounts() {
        beginLoading()
        viewModelScope.launch {
            val result = repositoryRequestSuccessResponse { accountsRepository.fetchActiveAccounts(clientContext.clientId, pageId) }
            if (result != null) {
                val accounts = Account.transformAccountsToBankAccounts(result).toList()
                suggestedAccounts.value = accounts
                if (data?.selectedAccount != null) {
                    selectedAccount.value = accounts.find { it.id == data?.selectedAccount }
                }
                // This also covers a saved id that matches nothing, not only the case where no id
                // was saved.
                if (selectedAccount.value == null) {
                    selectedAccount.value = accounts.find { it.preferred } ?: accounts.firstOrNull()
                }
                // Passing true lets the holder step restore the saved holder, but only for this
                // initial load.
                selectedAccount.value?.id?.let { getListOfHolders(it, true) }
            }
            endLoading()
        }
    }

    private fun getListOfHolders(accountId: Long, firstLoad: Boolean) {
        beginLoading()
        viewModelScope.launch {
            val result = repositoryRequestSuccessResponse { debitCardsRepository.getDebitCardHolders(clientContext.clientId, accountId, pageId) }
            // The id check drops the response if the user switched accounts while the request was
            // running. This stops a slow reply for an old account from overwriting the holders of
            // the account now selected.
            if (result != null && selectedAccount.value?.id == accountId) {
                holders.value = result
                // On later account changes the saved holder is ignored. The default becomes the
                // holder who is the logged user, or null if the list has no such entry.
                if (firstLoad && data?.selectedExistingHolder != null) {
                    selectedHolder.value = result.find { it.partyId == data?.selectedExistingHolder }
                } else {
                    selectedHolder.value = result.find { it.loggedUserIsHolder }
                }
            }
            endLoading()
        }
    }


    override fun onWizardLoaded() {
        fetchSuggestedAccounts()
    }

    override fun onWizardDetailLoaded(detail: WizardDetail) {
        data = DebitCardWizardData.fromJson(detail.data)
    }

    /**
     * Copying keeps every field of the loaded data that this step does not set. A fresh object is
     * built only when no data was loaded. A null selectedHolder makes every holder field null.
     */
    override fun createStepData(): DebitCardWizardData {
        return data?.copy(
            selectedAccount = selectedAccount.value?.id,
            selectedExistingHolder = selectedHolder.value?.partyId,
            loggedUserIsAccountOwner = selectedHolder.value?.loggedUserIsAccountOwner,
            loggedUserIsHolder = selectedHolder.value?.loggedUserIsHolder,
            holderIsAccountOwner = selectedHolder.value?.holderIsAccountOwner,
            firstname = selectedHolder.value?.firstname,
            lastname = selectedHolder.value?.lastname,
            titlesBefore = selectedHolder.value?.titlesBefore,
            titlesAfter = selectedHolder.value?.titlesAfter,
        ) ?: DebitCardWizardData(
            selectedAccount = selectedAccount.value?.id,
            selectedExistingHolder = selectedHolder.value?.partyId,
            loggedUserIsAccountOwner = selectedHolder.value?.loggedUserIsAccountOwner,
            loggedUserIsHolder = selectedHolder.value?.loggedUserIsHolder,
            holderIsAccountOwner = selectedHolder.value?.holderIsAccountOwner,
            firstname = selectedHolder.value?.firstname,
            lastname = selectedHolder.value?.lastname,
            titlesBefore = selectedHolder.value?.titlesBefore,
            titlesAfter = selectedHolder.value?.titlesAfter,
        )
    }


    /**
     * A null account clears the selection without a new fetch, so holders and selectedHolder keep
     * their previous values.
     */
    fun selectAccount(account: BankAccount?) {
        selectedAccount.value = account
        account?.id?.let { getListOfHolders(it, false) }
    }

    fun selectHolder(holder: DebitCardHolder) {
        selectedHolder.value = holder
    }
}
