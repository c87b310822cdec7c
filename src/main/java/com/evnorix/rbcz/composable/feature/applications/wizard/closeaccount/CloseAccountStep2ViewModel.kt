/*
 * Lets the user pick which of the customer's accounts receives the balance of an account being
 * closed, as the second step of a wizard. Once the wizard loads, it fetches the customer's
 * accounts, excluding none by itself but passing the closed account's id, and publishes them in
 * bankAccounts. It then sets an initial selection: the previously stored transfer account, else
 * the preferred one, else the first. createStepData writes the current selection back into the
 * wizard data, so it relies on data having been set from the wizard detail first.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepViewModel
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.CloseAccountWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CloseAccountStep2ViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    val accountsRepository: AccountsRepository,
    clientContext: MchClientContext,
    repository: WizardRepository
) :
    ApplicationStepViewModel<CloseAccountWizardData>(
        clientContext,
        repository
    ) {

    /**
     * Replaced as a whole list on each successful fetch and left unchanged when the request yields
     * null.
     */
    val bankAccounts = MediatorLiveData<List<BankAccount>>()

    /**
     * Null means no target chosen; createStepData copies this value as is into transferAccountId.
     */
    val selectedAccountId = MutableLiveData<Long?>()

    override fun isReadOnly(): Boolean = true

    private fun fetchSuggestedAccounts() {
        // Paired with endLoading at the end of the coroutine, which runs whether or not a response
        // arrived.
        beginLoading()

        viewModelScope.launch {
            val response =
                repositoryRequestSuccessResponse {
                    val cid = clientContext.clientId
                    // Throws IllegalArgumentException when data or its terminatedAccountId is
                    // null; the message is assembled from the character array only in that case.
                    val accountId = requireNotNull(data?.terminatedAccountId) {
                        val cs = CharArray(24)
                        cs[15] = (0xffff85bb.toInt() xor 0xffff85cc.toInt()).toChar()
                        cs[6] = (cs[15].code xor 0x12).toChar()
                        cs[18] = (cs[15].code xor 0x57).toChar()
                        cs[0] = (cs[18].code xor 0x72).toChar()
                        cs[3] = (cs[0].code xor 0x27).toChar()
                        cs[4] = (cs[6].code xor 0xc).toChar()
                        cs[12] = (cs[0].code xor 0x27).toChar()
                        cs[5] = (cs[0].code xor 0x20).toChar()
                        cs[16] = (cs[6].code xor 4).toChar()
                        cs[2] = (cs[4].code xor 0x18).toChar()
                        cs[13] = (cs[16].code xor 4).toChar()
                        cs[8] = (cs[18].code xor 0).toChar()
                        cs[21] = (cs[8].code xor 0x4c).toChar()
                        cs[14] = (cs[16].code xor 0x41).toChar()
                        cs[17] = (cs[14].code xor 0x53).toChar()
                        cs[20] = (cs[13].code xor 0x10).toChar()
                        cs[1] = (cs[16].code xor 4).toChar()
                        cs[10] = (cs[12].code xor 0x14).toChar()
                        cs[23] = (cs[2].code xor 0x5f).toChar()
                        cs[22] = (cs[17].code xor 0x1f).toChar()
                        cs[19] = (cs[1].code xor 0xb).toChar()
                        cs[7] = (cs[2].code xor 0x15).toChar()
                        cs[9] = (cs[19].code xor 0x18).toChar()
                        cs[11] = (cs[0].code xor 0x3e).toChar()
                        String(cs).intern()
                    }
                    accountsRepository.fetchAccountsByCustomer(
                        cid,
                        accountId,
                        pageId
                    )
                }
            if (response != null) {
                val accountsList = Account.transformAccountsToBankAccounts(response).toList()

                bankAccounts.value = accountsList
                // A stored id missing from the new list sets the selection to null. For example,
                // stored 42 with offered ids 7 and 9 gives null, so the fallback below then
                // chooses.
                data?.let { stepData ->
                    stepData.transferAccountId?.let { defaultAccountId ->
                        // Set even when the stored account is no longer offered, clearing the selection
                        selectedAccountId.value = accountsList.find { it.id == defaultAccountId }?.id
                    }
                }

                // With accounts 7 and 9 where 9 is preferred, 9 is chosen; with none preferred, 7
                // is chosen; an empty list leaves null.
                if (selectedAccountId.value == null) {
                    val preferredAccount = accountsList.find { it.preferred }
                    selectedAccountId.value = preferredAccount?.id
                        ?: accountsList.firstOrNull()?.id
                }
            }

            endLoading()
        }
    }

    override fun onWizardDetailLoaded(wizardDetail: WizardDetail) {
        // fetchSuggestedAccounts reads terminatedAccountId from data, so data must be set here
        // before onWizardLoaded runs.
        data = CloseAccountWizardData.fromJson(wizardDetail.data)
    }

    override fun onWizardLoaded() {
        fetchSuggestedAccounts()
    }

    /**
     * When data is null, a default CloseAccountWizardData is returned and the current selection is
     * not included.
     */
    override fun createStepData(): CloseAccountWizardData =
        data?.copy(
            transferAccountId = selectedAccountId.value
        ) ?: CloseAccountWizardData()

    /**
     * Any id is accepted, including one not present in bankAccounts, and it replaces the automatic
     * choice.
     */
    fun setSelectedAccountId(accountId: Long?) {
        selectedAccountId.value = accountId
    }

}
