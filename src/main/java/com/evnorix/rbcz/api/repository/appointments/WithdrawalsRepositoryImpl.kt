package com.evnorix.rbcz.api.repository.appointments

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.model.appointments.Branch
import com.evnorix.rbcz.api.model.appointments.NominalQuantityModel
import com.evnorix.rbcz.data.aws.model.request.CreateWithdrawalRequest
import com.evnorix.rbcz.data.aws.model.request.NominalsRequest
import com.evnorix.rbcz.data.aws.model.request.WithdrawalAccountNumberRequest
import com.evnorix.rbcz.data.aws.model.response.NominalRequestResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalAvailableDatesResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalBranchCurrenciesResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalCheckAvailableNominalsResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalDetailResponse
import com.evnorix.rbcz.data.aws.model.response.WithdrawalNominalValuesForCurrencyResponse
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.AwsApi
import com.evnorix.rbcz.network.AwsProxyApi
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.nullIfBlank
import java.math.BigDecimal
import java.util.Date

/**
 * Withdrawal appointments repository backed by the AWS APIs
 */
class WithdrawalsRepositoryImpl(
    private val awsApi: AwsApi,
    private val awsProxyApi: AwsProxyApi
) :
    WithdrawalsRepository {

    /**
     * Check available nominals
     *
     * @param amount Requested amount for withdrawal
     * @param currency Selected currency to withdraw
     */
    override suspend fun checkAvailableNominals(
        amount: BigDecimal,
        currency: String,
        id: PageId
    ): RepositoryResponse<WithdrawalCheckAvailableNominalsResponse> =
        awsProxyApi.validateNominalAmount(amount, currency, id).toRepositoryResponse()

    /**
     * Get accounts from where can be withdrawal requested
     */
    override suspend fun loadAccounts(pageId: PageId): RepositoryResponse<Array<Account>> =
        awsApi.getWithdrawalAccounts(pageId).toRepositoryResponse()

    /**
     * Cancel own withdrawal by id
     *
     * @param withdrawalId Appointment id, which will be cancelled
     */
    override suspend fun cancelWithdrawal(
        withdrawalId: String,
        id: PageId
    ): RepositoryResponse<out TransactionIdResponse> =
        awsApi.cancelWithdrawal(withdrawalId, id).toRepositoryResponse()

    /**
     * Get available dates for withdrawal
     */
    override suspend fun getAvailableDates(
        withdrawalId: String,
        id: PageId
    ): RepositoryResponse<WithdrawalAvailableDatesResponse> =
        awsApi.getWithdrawalAvailableDates(withdrawalId, id).toRepositoryResponse()

    /**
     * Create own withdrawal
     *
     * @param branchId Id of the branch, where member wants to have withdrawal
     * @param withdrawalAccounts Selected account for the withdrawal
     * @param reference Reference of withdrawal
     * @param date Requested date for withdrawal
     * @param note Note entered by user
     * @param amount Requested amount for withdrawal
     * @param nominals List of nominals with their quantity
     */
    override suspend fun createWithdrawal(
        branchId: String,
        withdrawalAccounts: BankAccount,
        reference: String,
        date: Date,
        note: String,
        amount: BigDecimal,
        nominals: List<NominalQuantityModel>?,
        id: PageId
    ): RepositoryResponse<out TransactionIdResponse> {
        // The reference travels inside the account part of the request, not at the top level of
        // CreateWithdrawalRequest. Only the prefix goes through nullIfBlank; the account number
        // and clearing code are passed exactly as given.
        val account = WithdrawalAccountNumberRequest(
            withdrawalAccounts.accountPrefix.nullIfBlank(),
            withdrawalAccounts.accountNumber,
            withdrawalAccounts.bankClearingCode,
            reference = reference
        )
        // The date is sent as the string from Formatter.formatDate, not as a Date. A null nominals
        // list stays null because of the safe call, so it is not turned into an empty list, while
        // an empty list maps to an empty list. Each entry keeps its quantity and copies the
        // nominal's id, value and type in that order. mapCreateAppointmentFailure runs on the raw
        // API result before toRepositoryResponse, so swapping the two calls changes which object
        // the failure mapping sees.
        return awsApi.createWithdrawal(
            CreateWithdrawalRequest(
                branchId,
                account,
                Formatter.formatDate(date),
                note,
                amount,
                nominals?.map { appointment ->
                    NominalsRequest(
                        appointment.quantity,
                        NominalRequestResponse(
                            appointment.nominal.id,
                            appointment.nominal.value,
                            appointment.nominal.type,
                        )
                    )
                }
            ), id
        ).mapCreateAppointmentFailure().toRepositoryResponse()
    }

    /**
     * Get detail of own withdrawal
     *
     * @param withdrawalId Appointment id
     * @param branch Not used for the request
     */
    override suspend fun getWithdrawalDetail(
        withdrawalId: String,
        branch: Branch?,
        id: PageId
    ): RepositoryResponse<WithdrawalDetailResponse> =
        awsApi.getWithdrawalDetail(withdrawalId, id).toRepositoryResponse()

    /**
     * Get nominal values for the given currencies available for withdrawal
     *
     * @param currencyId Currencies to withdraw, sent joined into one comma separated value
     */
    override suspend fun getNominalValuesForCurrency(
        currencyId: List<String>,
        id: PageId
    ): RepositoryResponse<WithdrawalNominalValuesForCurrencyResponse> =
        awsProxyApi.getWithdrawalNominalValues(currencyId.joinToString(), id).toRepositoryResponse()

    /**
     * Get currencies available for withdrawal at the given branch
     *
     * @param currency Not used for the request
     * @param branchId Id of the branch
     */
    override suspend fun getWithdrawalBranchCurrencies(
        currency: String,
        branchId: String,
        id: PageId
    ): RepositoryResponse<WithdrawalBranchCurrenciesResponse> =
        awsProxyApi.getBranchCurrencies(branchId, id).toRepositoryResponse()
}
