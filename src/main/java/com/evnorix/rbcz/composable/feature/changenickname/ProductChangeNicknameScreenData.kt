/*
 * A process-wide singleton that records which product or card token a nickname change targets and
 * the nickname it starts from. Each bind method overwrites both fields from one source model,
 * picking the ChangeNicknameType subtype and the id it carries. Both fields start as null and keep
 * the values from the last bind call, so a reader sees nothing useful until a bind has run.
 */
package com.evnorix.rbcz.composable.feature.changenickname

import com.evnorix.rbcz.composable.feature.card.CardMerchantTokensModel
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.TermDeposit
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail

// Holds the product whose nickname is being changed and its current nickname.
object ProductChangeNicknameScreenData {
    /**
     * The private setters leave the bind methods as the only writers.
     */
    var changeType: ChangeNicknameType? = null
        private set
    var nickname: String? = null
        private set

    fun bindCreditCard(card: Card) {
        // A null bankRefId becomes an empty id instead of failing.
        changeType = ChangeNicknameType.ProductType.CreditCardProductType(card.bankRefId.orEmpty())
        nickname = card.nickName
    }

    fun bindDebitCard(card: Card) {
        changeType = ChangeNicknameType.ProductType.DebitCardProductType(card.bankRefId.orEmpty())
        nickname = card.nickName
    }

    fun bindLoan(loan: Loan) {
        changeType = ChangeNicknameType.ProductType.LoanProductType(loan.loanId)
        nickname = loan.nickname
    }

    fun bindAccount(currency: BankAccountWithCurrency) {
        val account: BankAccount = currency.account
        // accountId!! throws a NullPointerException if the account has no id, leaving the previous
        // state untouched.
        changeType = ChangeNicknameType.AccountType(currency.accountId!!)
        nickname = account.friendlyName
    }

    fun bindRstsLoan(detail: BuildingSavingDetail) {
        // The numeric buildingSavingId is turned into its string form; the Loan and Savings binds
        // differ only in the subtype.
        changeType = ChangeNicknameType.ProductType.RstsProductType.Loan(detail.buildingSavingId.toString())
        nickname = detail.nickname
    }

    fun bindRstsSavings(detail: BuildingSavingDetail) {
        changeType = ChangeNicknameType.ProductType.RstsProductType.Savings(detail.buildingSavingId.toString())
        nickname = detail.nickname
    }

    fun bindTermDeposit(deposit: TermDeposit, isFixed: Boolean) {
        // isFixed comes from the caller, not from the deposit.
        changeType = ChangeNicknameType.ProductType.TermDepositProductType(deposit.termDepositId, isFixed)
        nickname = deposit.nickName
    }

    fun bindMerchantCardToken(card: Card, model: CardMerchantTokensModel) {
        // A null cardId becomes an empty string, and the starting nickname is the token's
        // displayAlias rather than the card's nickName.
        val cardId = card.cardId.orEmpty()
        val tokenId = model.tokenId
        changeType = ChangeNicknameType.CardTokenType.MerchantCardTokenType(cardId, tokenId)
        nickname = model.displayAlias
    }

    fun bindWalletCardToken(card: Card, model: CardMerchantTokensModel) {
        val cardId = card.cardId.orEmpty()
        val tokenId = model.tokenId
        // Same as the merchant bind except for the WalletCardTokenType subtype.
        changeType = ChangeNicknameType.CardTokenType.WalletCardTokenType(cardId, tokenId)
        nickname = model.displayAlias
    }
}
