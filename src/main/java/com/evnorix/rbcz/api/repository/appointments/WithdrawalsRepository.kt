package com.evnorix.rbcz.api.repository.appointments

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.appointments.NominalQuantityModel
import com.evnorix.rbcz.data.aws.model.response.WithdrawalAvailableDatesResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalBranchCurrenciesResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalCheckAvailableNominalsResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalDetailResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalNominalValuesForCurrencyResponse
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.api.model.appointments.Branch
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import java.math.BigDecimal
import java.util.Date

/**
 * Cash withdrawals booked at a branch: accounts, dates, nominals, and the withdrawal itself.
 */
interface WithdrawalsRepository {

    suspend fun checkAvailableNominals(amount: BigDecimal, currency: String, id: PageId): RepositoryResponse<WithdrawalCheckAvailableNominalsResponse>

    suspend fun loadAccounts(pageId: PageId): RepositoryResponse<Array<Account>>

    suspend fun cancelWithdrawal(withdrawalId: String, id: PageId): RepositoryResponse<out TransactionIdResponse>

    suspend fun getAvailableDates(withdrawalId: String, id: PageId): RepositoryResponse<WithdrawalAvailableDatesResponse>

    suspend fun createWithdrawal(
        branchId: String,
        withdrawalAccounts: BankAccount,
        reference: String,
        date: Date,
        note: String,
        amount: BigDecimal,
        nominals: List<NominalQuantityModel>?,
        id: PageId
    ): RepositoryResponse<out TransactionIdResponse>

    suspend fun getWithdrawalDetail(withdrawalId: String, branch: Branch?, id: PageId): RepositoryResponse<WithdrawalDetailResponse>

    suspend fun getNominalValuesForCurrency(currencyId: List<String>, id: PageId): RepositoryResponse<WithdrawalNominalValuesForCurrencyResponse>

    suspend fun getWithdrawalBranchCurrencies(currency: String, branchId: String, id: PageId): RepositoryResponse<WithdrawalBranchCurrenciesResponse>
}
