/*
 * Creates a cash withdrawal appointment by passing every argument unchanged to
 * WithdrawalsRepository.createWithdrawal inside repositoryRequest, which yields the
 * RepositoryResponse carrying the transaction id. No validation or conversion happens here, so the
 * amount, currencies and optional nominal breakdown reach the repository exactly as the caller
 * supplies them.
 */
package com.evnorix.rbcz.composable.feature.appointments.create.usecase

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.appointments.NominalQuantityModel
import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.utils.repositoryRequest
import java.math.BigDecimal
import java.util.Date

class CreateWithdrawalUseCase(
    private val repository: WithdrawalsRepository,
) {

    suspend fun createWithdrawal(
        branchId: String,
        bankAccount: BankAccount,
        accountCurrency: String,
        date: Date,
        withdrawalCurrency: String,
        amount: BigDecimal,
        nominalsWithQuantity: List<NominalQuantityModel>?,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> = repositoryRequest {
        repository.createWithdrawal(branchId, bankAccount, accountCurrency, date,
            withdrawalCurrency, amount, nominalsWithQuantity, pageId)
    }

}
