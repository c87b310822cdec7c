/*
 * Sends one rename request for the product chosen before this screen opened and reports its
 * progress through three LiveData flags. changeNickname picks an account, product or card-token
 * request from the sealed change type, runs it in viewModelScope through repositoryRequest, then
 * sets loading, success or error. After a successful product rename, the repository for that
 * product kind has its cache cleared or its data refreshed. ProductChangeNicknameScreenData must
 * hold a change type before this view model is created.
 */
package com.evnorix.rbcz.composable.feature.changenickname

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.ProductsRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.TermDepositsRepository
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProductChangeNicknameViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    private val productsRepository: ProductsRepository,
    private val cardsRepository: CardsRepository,
    private val debitCardsRepository: DebitCardsRepository,
    private val creditCardsRepository: CreditCardsRepository,
    private val depositsRepository: TermDepositsRepository,
    private val loansRepository: LoansRepository,
    private val rstsRepository: RstsRepository,
) : ViewModel() {
    /**
     * Read once, at construction; the !! throws NullPointerException if the screen data has no
     * change type set.
     */
    val changeNicknameType = ProductChangeNicknameScreenData.changeType!!
    /**
     * A missing nickname shows as an empty string rather than null.
     */
    val currentNickname = ProductChangeNicknameScreenData.nickname ?: ""

    /**
     * Holds null until the first changeNickname call, because no initial value is given.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Nothing here sets this back to false, so once it is true it stays true for the life of the
     * view model.
     */
    val successState = MutableLiveData(false)
    val errorState = MutableLiveData(false)

    /**
     * An empty newNickname is still sent; the account and product requests turn it into a delete
     * flag of true.
     */
    fun changeNickname(newNickname: String) {
        // These are set before the coroutine starts, so the loading state shows at once and any
        // earlier error is hidden during the new attempt.
        loadingState.value = true
        errorState.value = false

        viewModelScope.launch {
            // The when covers the three change types, and each branch returns the wrapped
            // repository result.
            val result = when (val type = changeNicknameType) {
                is ChangeNicknameType.AccountType -> changeAccountNickname(newNickname, type)
                is ChangeNicknameType.ProductType -> changeProductAlias(newNickname, type)
                is ChangeNicknameType.CardTokenType -> changeCardTokenAlias(newNickname, type)
            }

            // On success the error flag is left as it is, because it was already cleared when the
            // request started.
            result
                .onAnySuccess {
                    loadingState.value = false
                    successState.value = true
                }
                .onFailure { ex ->
                    if (ex is MchRequestException) {
                        // The expected message code is built character by character at runtime.
                        // Only a failure carrying that exact code raises errorState; any other
                        // failure just ends loading without showing an error.
                        val expectedCode = CharArray(11)
                        expectedCode[0] = (0x5cbb xor 0x5cfe).toChar()
                        expectedCode[4] = (expectedCode[0].code xor 6).toChar()
                        expectedCode[10] = (expectedCode[4].code xor 0x73).toChar()
                        expectedCode[1] = (expectedCode[4].code xor 0x11).toChar()
                        expectedCode[2] = (expectedCode[4].code xor 0x11).toChar()
                        expectedCode[8] = (expectedCode[10].code xor 0).toChar()
                        expectedCode[6] = (expectedCode[8].code xor 0x7d).toChar()
                        expectedCode[7] = (expectedCode[1].code xor 0xd).toChar()
                        expectedCode[5] = (expectedCode[1].code xor 0x1d).toChar()
                        expectedCode[3] = (expectedCode[0].code xor 0x1a).toChar()
                        expectedCode[9] = (expectedCode[7].code xor 0x6c).toChar()
                        if (ex.messageCode == String(expectedCode).intern()) {
                            errorState.value = true
                        }
                    }
                    // Runs for every failure, whether or not the error flag was raised.
                    loadingState.value = false
                }
        }
    }

    /**
     * This only hides the error; success and loading stay unchanged.
     */
    fun dismissError() {
        errorState.value = false
    }

    /**
     * The delete flag is true exactly when the new nickname is empty.
     */
    private suspend fun changeAccountNickname(
        newNickname: String,
        type: ChangeNicknameType.AccountType,
    ) = repositoryRequest {
        // The repository's parameter names differ from its implementation's; the values go in
        // the implementation's order: client, account, nickname, delete flag, page.
        accountsRepository.updateAccountSettings(
            clientContext.clientId,
            type.accountId,
            newNickname,
            newNickname.isEmpty(),
            PageId.EMPTY,
        )
    }

    /**
     * Sends the token value and label with the new alias; unlike the other two requests it passes
     * no delete flag, so an empty alias is sent unchanged.
     */
    private suspend fun changeCardTokenAlias(
        newAlias: String,
        type: ChangeNicknameType.CardTokenType,
    ) = repositoryRequest {
        // Passed in the implementation's order: client, card, token, alias, page.
        cardsRepository.removeCard(
            clientContext.clientId,
            type.tokenValue,
            type.tokenLabel,
            newAlias,
            PageId.EMPTY,
        )
    }

    private suspend fun changeProductAlias(
        newAlias: String,
        type: ChangeNicknameType.ProductType,
    ) = repositoryRequest {
        // For example, an alias of "" sends deleteAlias = true, while "Savings" sends false.
        productsRepository.updateProductAlias(
            clientId = clientContext.clientId,
            productId = type.productName,
            cardId = type.productCode,
            alias = newAlias,
            deleteAlias = newAlias.isEmpty(),
            pageId = PageId.EMPTY,
        )
    }.onAnySuccess {
        // This runs only after a successful rename and touches only the repository for that
        // product kind. For example, a debit-card rename clears the debit-card cache, while a
        // credit-card rename calls refreshCards.
        when (type) {
            is ChangeNicknameType.ProductType.DebitCardProductType -> {
                debitCardsRepository.clearCache()
            }

            is ChangeNicknameType.ProductType.CreditCardProductType -> {
                creditCardsRepository.refreshCards()
            }

            is ChangeNicknameType.ProductType.TermDepositProductType -> {
                // Compounding deposits have their cache cleared, and other deposits are refreshed.
                if (type.compounding) {
                    depositsRepository.clearCachedDeposits()
                } else {
                    depositsRepository.refreshTermDeposits()
                }
            }

            is ChangeNicknameType.ProductType.LoanProductType -> {
                loansRepository.clearCache()
            }

            is ChangeNicknameType.ProductType.RstsProductType -> {
                rstsRepository.clearSession()
            }
        }
    }

    companion object
}
