/*
 * Checks whether the current application draft's account can be closed, and publishes the answer
 * for the UI. The check starts as soon as the view model is created. If the account can be closed,
 * it reports termination right away. If blocking reason codes come back, a second request fetches
 * catalog texts and turns each code into readable text. Any failure, or a refusal without codes,
 * reports no termination and no reasons. checking stays true until one of these outcomes has been
 * written to result.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.LinkedAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the application context, client context and both repositories, so the check can
 * start from init without any call from the screen.
 */
@HiltViewModel
class CloseAccountCheckViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val clientContext: MchClientContext,
    val accountsRepository: AccountsRepository,
    val catalogsRepository: CatalogsRepository
) : ViewModel() {

    /**
     * Starts as true because the check is launched from init; it is set to false only after result
     * has been assigned.
     */
    val checking = MutableLiveData(true)
    /**
     * Stays null while the check runs; each path that ends the check assigns exactly one
     * AccountTerminationCheckResult.
     */
    val result = MutableLiveData<AccountTerminationCheckResult?>(null)

    /**
     * Creating the view model triggers the network check, so the screen only needs to observe
     * checking and result.
     */
    init {
        checkAccountTermination()
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared and
     * LiveData values are set on the main thread.
     */
    private fun checkAccountTermination() {
        viewModelScope.launch {
            val response = repositoryRequest {
                accountsRepository.checkAccountTermination(
                    clientContext.clientId, requireNotNull(ApplicationStepScreenData.draftId) {
                        // Builds the requireNotNull failure message character by character, each
                        // derived by XOR from a constant or an earlier entry; it runs only when
                        // draftId is null.
                        val cs = CharArray(24)
                        cs[8] = (0x1e91 xor 0x1eb1).toChar()
                        cs[4] = (cs[8].code xor 0x49).toChar()
                        cs[9] = (cs[4].code xor 0x1f).toChar()
                        cs[12] = (cs[4].code xor 0x1c).toChar()
                        cs[20] = (cs[12].code xor 0).toChar()
                        cs[10] = (cs[4].code xor 8).toChar()
                        cs[5] = (cs[12].code xor 7).toChar()
                        cs[23] = (cs[8].code xor 0xe).toChar()
                        cs[16] = (cs[12].code xor 0x14).toChar()
                        cs[1] = (cs[12].code xor 0x10).toChar()
                        cs[2] = (cs[20].code xor 4).toChar()
                        cs[17] = (cs[10].code xor 0x12).toChar()
                        cs[18] = (cs[8].code xor 0).toChar()
                        cs[11] = (cs[4].code xor 5).toChar()
                        cs[19] = (cs[11].code xor 2).toChar()
                        cs[15] = (cs[12].code xor 2).toChar()
                        cs[21] = (cs[18].code xor 0x4c).toChar()
                        cs[0] = (cs[8].code xor 0x72).toChar()
                        cs[3] = (cs[1].code xor 0x10).toChar()
                        cs[22] = (cs[17].code xor 0x1f).toChar()
                        cs[13] = (cs[9].code xor 0x13).toChar()
                        cs[14] = (cs[11].code xor 0x4c).toChar()
                        cs[6] = (cs[10].code xor 4).toChar()
                        cs[7] = (cs[14].code xor 0x44).toChar()
                        String(cs).intern()
                    },
                    PageId.EMPTY
                )
            }
            // Any non-Success response is treated like a refusal without reasons.
            when (response) {
                is RepositoryResponse.Success -> {
                    // Termination being allowed wins even if checkResultList also contains codes.
                    if (response.response.canBeTerminated) {
                        result.value = AccountTerminationCheckResult(
                            accountTerminated = true
                        )
                        checking.value = false
                    } else if (response.response.checkResultList.isNotEmpty()) {
                        // checking is left true here; loadReasons clears it once the texts request
                        // finishes.
                        loadReasons(response.response.checkResultList, response.response.linkedSavingAccounts)
                    } else {
                        result.value = AccountTerminationCheckResult(
                            accountTerminated = false
                        )
                        checking.value = false
                    }
                }
                else -> {
                    // Failed requests carry no reasons and no savings flag, so the screen cannot
                    // tell them apart from a plain refusal.
                    result.value = AccountTerminationCheckResult(
                        accountTerminated = false
                    )
                    checking.value = false
                }
            }
        }
    }

    /**
     * Second request of the chain, made only when the check refused and returned at least one
     * reason code.
     */
    private fun loadReasons(
        checkResultList: List<Int>,
        linkedSavingAccounts: List<LinkedAccount>
    ) {
        viewModelScope.launch {
            val response = repositoryRequest {
                catalogsRepository.fetchProviderTexts(PageId.EMPTY)
            }
            // If the texts cannot be loaded, the reason codes are dropped and a plain refusal is
            // reported.
            when (response) {
                is RepositoryResponse.Success -> {
                    val reasons = buildReasonTexts(
                        checkResultList,
                        response,
                        linkedSavingAccounts
                    )
                    // Reason code 1 anywhere in the list means a saving account number is needed,
                    // e.g. [3, 1] gives true.
                    val needSavings = 1 in checkResultList

                    result.value = AccountTerminationCheckResult(
                        accountTerminated = false,
                        needsSavingAccountNumber = needSavings,
                        reasons = reasons
                    )
                    checking.value = false
                }
                else -> {
                    result.value = AccountTerminationCheckResult(
                        accountTerminated = false
                    )
                    checking.value = false
                }
            }
        }
    }

    /**
     * Returns one string per reason code, in input order, duplicates included, looking texts up by
     * the code as a string key.
     */
    private fun buildReasonTexts(
        checkResultList: List<Int>,
        catalogTexts: RepositoryResponse.Success<Map<String, CatalogStringTypeTexts>>,
        linkedSavingAccounts: List<LinkedAccount>
    ): List<String> {
        return checkResultList.map { reasonKey ->
            // Reason 40 lists the linked saving accounts below its text
            if (reasonKey == 40 && linkedSavingAccounts.isNotEmpty()) {
                // A code missing from the catalog yields an empty text, but the account list is
                // still appended.
                val text = catalogTexts.response[reasonKey.toString()]?.texts?.localizedText ?: ""
                // One line per linked account, joining account number, the separators and
                // Constants.DEFAULT_PORT, and the balance formatted with its currency code.
                val accountsText = linkedSavingAccounts.joinToString("\n") { item ->
                    val account = item.formattedAccountNumber
                    val balance = item.finalBalance
                    val balanceText = FormattingUtils.formatWithSuffix(balance, item.currencyCode)
                    // Both separators are decoded at runtime from XOR arithmetic and interned.
                    val accountSeparator = String(
                        charArrayOf((0x7c5c xor ((0x5d0b6da4 xor 0x2ad211d4) + 3)).toChar())
                    ).intern()
                    val balanceSeparator = String(CharArray(2).also {
                        it[0] = (0xfffff3e4.toInt() xor (65869740 - -1146018907 - 41)).toChar()
                        it[1] = (it[0].code xor 0x1a).toChar()
                    }).intern()

                    "$account$accountSeparator${Constants.DEFAULT_PORT}$balanceSeparator$balanceText"
                }

                // For [40, 7] with two linked accounts, the first entry is text 40, a blank line,
                // then two account lines; the second entry is text 7 alone.
                buildString {
                    append(text)
                    append("\n\n")
                    append(accountsText)
                }
            } else {
                // Reason 40 with no linked accounts also takes this branch and gets only its
                // catalog text.
                catalogTexts.response[reasonKey.toString()]?.texts?.localizedText ?: ""
            }
        }
    }

    companion object
}
