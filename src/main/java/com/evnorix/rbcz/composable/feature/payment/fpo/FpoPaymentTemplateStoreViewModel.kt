/*
 * Builds and sends the request that stores a payment template for an FPO payment. It takes every
 * value from the shared PaymentScreenData and FpoPaymentScreenData objects, not from arguments.
 * fetchLocalTemplate chooses between the SEPA and FPO repository calls. One of the two private
 * builders then maps the current payment data, template data and selected account into the
 * matching request body. Both builders read the shared screen state when they are called, so that
 * state must already hold the user's entries and a selected account.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.PaymentTemplateStoreViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentTemplate
import com.evnorix.rbcz.data.mch.model.request.PaymentsFpoTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSepaTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.response.CreditBank
import com.evnorix.rbcz.data.mch.model.response.CreditNonSwiftBank
import com.evnorix.rbcz.data.mch.model.response.Creditor
import com.evnorix.rbcz.data.mch.model.response.CreditorAddress
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.nullIfZero

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Date

import javax.inject.Inject

/**
 * Declared open so it can be subclassed. It holds no state of its own and depends on clientContext
 * and paymentsRepository inherited from PaymentTemplateStoreViewModel.
 */
@HiltViewModel
open class FpoPaymentTemplateStoreViewModel @Inject constructor (
    context: MchClientContext,
    repository: PaymentsRepository,
): PaymentTemplateStoreViewModel(context, repository) {
    override suspend fun fetchRemoteTemplate(): RepositoryResponse<PaymentTemplate> {
        val cs = CharArray(33)
        cs[8] = (0xffff888e xor 0xffff88fa).toInt().toChar()
        cs[4] = (cs[8].code xor 4).toChar()
        cs[24] = (cs[8].code xor 0x11).toChar()
        cs[32] = (cs[4].code xor 0x50).toChar()
        cs[22] = (cs[8].code xor 4).toChar()
        cs[9] = (cs[22].code xor 0x19).toChar()
        cs[5] = (cs[8].code xor 0x11).toChar()
        cs[2] = (cs[24].code xor 0x45).toChar()
        cs[13] = (cs[5].code xor 0xc).toChar()
        cs[29] = (cs[2].code xor 0x45).toChar()
        cs[3] = (cs[4].code xor 0x1f).toChar()
        cs[1] = (cs[22].code xor 0x1e).toChar()
        cs[0] = (cs[29].code xor 0x24).toChar()
        cs[15] = (cs[9].code xor 0x49).toChar()
        cs[25] = (cs[3].code xor 2).toChar()
        cs[27] = (cs[15].code xor 0x4e).toChar()
        cs[19] = (cs[32].code xor 0).toChar()
        cs[16] = (cs[32].code xor 0x4e).toChar()
        cs[18] = (cs[13].code xor 0x1d).toChar()
        cs[21] = (cs[4].code xor 0x1d).toChar()
        cs[12] = (cs[24].code xor 0x45).toChar()
        cs[11] = (cs[1].code xor 0).toChar()
        cs[6] = (cs[2].code xor 0x52).toChar()
        cs[30] = (cs[13].code xor 0xd).toChar()
        cs[14] = (cs[2].code xor 0x53).toChar()
        cs[23] = (cs[29].code xor 9).toChar()
        cs[10] = (cs[3].code xor 0).toChar()
        cs[28] = (cs[4].code xor 4).toChar()
        cs[31] = (cs[3].code xor 0x55).toChar()
        cs[26] = (cs[22].code xor 0x15).toChar()
        cs[7] = (cs[19].code xor 0x41).toChar()
        cs[17] = (cs[4].code xor 0x1f).toChar()
        cs[20] = (cs[24].code xor 0xc).toChar()
        val messageStart = String(cs).intern()
        val cs1 = CharArray(39)
        cs1[33] = (0xffffa64c xor 0xffffa628).toInt().toChar()
        cs1[32] = (cs1[33].code xor 0x44).toChar()
        cs1[15] = (cs1[33].code xor 0x44).toChar()
        cs1[37] = (cs1[32].code xor 0x47).toChar()
        cs1[9] = (cs1[33].code xor 9).toChar()
        cs1[36] = (cs1[37].code xor 0xe).toChar()
        cs1[1] = (cs1[33].code xor 0xb).toChar()
        cs1[4] = (cs1[33].code xor 0xd).toChar()
        cs1[31] = (cs1[37].code xor 0x26).toChar()
        cs1[38] = (cs1[9].code xor 3).toChar()
        cs1[10] = (cs1[37].code xor 2).toChar()
        cs1[0] = (cs1[10].code xor 0xb).toChar()
        cs1[16] = (cs1[1].code xor 9).toChar()
        cs1[3] = (cs1[9].code xor 0x4d).toChar()
        cs1[22] = (cs1[4].code xor 0x1e).toChar()
        cs1[35] = (cs1[10].code xor 0x16).toChar()
        cs1[11] = (cs1[4].code xor 7).toChar()
        cs1[20] = (cs1[33].code xor 0xa).toChar()
        cs1[13] = (cs1[0].code xor 0xb).toChar()
        cs1[18] = (cs1[10].code xor 0x17).toChar()
        cs1[27] = (cs1[10].code xor 0x4a).toChar()
        cs1[30] = (cs1[31].code xor 0x11).toChar()
        cs1[24] = (cs1[35].code xor 0x35).toChar()
        cs1[12] = (cs1[1].code xor 0x1b).toChar()
        cs1[29] = (cs1[3].code xor 0x65).toChar()
        cs1[6] = (cs1[29].code xor 0x35).toChar()
        cs1[17] = (cs1[24].code xor 0x29).toChar()
        cs1[7] = (cs1[24].code xor 0x2a).toChar()
        cs1[19] = (cs1[16].code xor 0x46).toChar()
        cs1[23] = (cs1[10].code xor 0x45).toChar()
        cs1[21] = (cs1[9].code xor 8).toChar()
        cs1[5] = (cs1[33].code xor 9).toChar()
        cs1[28] = (cs1[1].code xor 0x3c).toChar()
        cs1[14] = (cs1[16].code xor 2).toChar()
        cs1[25] = (cs1[9].code xor 0x3d).toChar()
        cs1[34] = (cs1[18].code xor 0x17).toChar()
        cs1[2] = (cs1[21].code xor 0x11).toChar()
        cs1[26] = (cs1[13].code xor 0x2a).toChar()
        cs1[8] = (cs1[14].code xor 1).toChar()
        val messageEnd = String(cs1).intern()
        throw NotImplementedError(messageStart + messageEnd)
    }

    /**
     * Stores the template through the repository, tagged with the template-creation page id. If
     * paymentData is null, the branchName comparison below is false and the FPO path is taken.
     */
    override suspend fun fetchLocalTemplate(): RepositoryResponse<PaymentTemplate> {
        val paymentData = PaymentScreenData.paymentData
        val pageId = PageId.APP_ACCOUNTS_TEMPLATE_CREATE
        // The payment type decides which kind of template is stored
        val cs = CharArray(4)
        // The value compared against branchName is a four-character string assembled here from
        // character codes. A match sends a SEPA body to saveSepaTemplate; any other value, or a
        // null branchName, goes to createFpoTemplate.
        cs[3] = (0xffffea65 xor 0xffffea24).toInt().toChar()
        cs[0] = (cs[3].code xor 0x12).toChar()
        cs[2] = (cs[0].code xor 3).toChar()
        cs[1] = (cs[0].code xor 0x16).toChar()
        return if(paymentData?.branchName == String(cs).intern()) {
            paymentsRepository.saveSepaTemplate(buildSepaRequestBody(), pageId)
        } else {
            paymentsRepository.createFpoTemplate(buildFpoRequestBody(), pageId)
        }
    }

    /**
     * Maps the shared screen state into an FPO template request. The bank block it fills depends
     * on the bank code format chosen on the FPO screen.
     */
    private fun buildFpoRequestBody() : PaymentsFpoTemplatesRequestBody {
        // Pairs the template data (first) with the payment data (second) from one read of
        // PaymentScreenData. Either may be null, and every field below then falls back to null or
        // an empty string.
        val data = PaymentScreenData.let {
            val t = it.paymentData
            val u = it.sourceData?.templateData
            Pair(u, t)
        }
        // Read once before the body is built. It decides whether the non-SWIFT or the SWIFT bank
        // block is filled below, never both.
        val isNonSwift = FpoPaymentScreenData.bankCodeFormat == FpoBankCodeFormatType.NonSwift
        val tdata = data.first
        val pdata = data.second
        return PaymentsFpoTemplatesRequestBody().apply {
            this.clientId = clientContext.clientId2
            this.paymentTemplateName = tdata?.reference
            // The !! makes a selected account with an accountId a precondition. Without one, the
            // builder throws NullPointerException before any request is sent.
            this.debitAccountId = PaymentScreenData.selectedAccount?.accountId!!
            this.debitAccountCurrencyId = PaymentScreenData.selectedAccount?.selectedCurrency
            // creditAccountNumber is filled from narrative and currencyId from memo. Further down,
            // payerReference and messageForPayee likewise come from branchCode and sortCode.
            this.creditAccountNumber = pdata?.narrative
            this.amount = pdata?.amount?.nullIfZero()
            this.currencyId = pdata?.memo
            this.chargeOption = pdata?.chargesType?.name
            // The creation date is the current device time, formatted by
            // Formatter.formatDateUnlessDefault when the body is built.
            this.createDate = Formatter.formatDateUnlessDefault(Date())
            // terminationPeriod and paymentPriority are fixed constants here and are not taken
            // from the screen data.
            this.terminationPeriod = 2L
            this.payerReference = pdata?.branchCode
            this.paymentPriority = 0L
            this.messageForPayee = pdata?.sortCode
            // type carries the same branchName that fetchLocalTemplate tested, so an FPO body
            // records whichever non-matching value sent it down this path.
            this.type = PaymentScreenData.paymentData?.branchName
            // A missing payee account becomes an empty string here, whereas the SEPA builder
            // passes null through.
            val account = pdata?.payeeAccount ?: ""
            // The creditor address lines take the payee bank and the payee name. Each is defaulted
            // to empty when absent and passed through Formatter.truncate with a limit of 35.
            val payeeAddressAddress1 = Formatter.truncate(pdata?.payeeBank  ?: "", 35)

            val payeeAddressAddress2 = Formatter.truncate(pdata?.payeeName  ?: "", 35)
            val payeeAddress = CreditorAddress(
                addressLine1 = payeeAddressAddress1,
                addressLine2 = payeeAddressAddress2,
                countryCode = pdata?.country?.code ?: ""
            )

            this.creditor = Creditor(account, payeeAddress)
            // A non-SWIFT bank is described by name, address, country and bic, taken from
            // countryName, purposeCode, secondaryCountry and notes. Only the country code is left
            // nullable; the rest default to empty.
            if(isNonSwift) {
                val nonSwiftObj = CreditNonSwiftBank(
                    name = Formatter.truncate(pdata?.countryName ?: "", 35),
                    address = Formatter.truncate(pdata?.purposeCode ?: "", 35),
                    countryCode = pdata?.secondaryCountry?.code,
                    bic = pdata?.notes ?: ""
                )

                this.creditNonSwiftBank = nonSwiftObj
            } else {
                // All SWIFT bank details come from branchInfo. When branchInfo is null every field
                // becomes an empty string, so a bank object is still attached.
                val swiftBankAddress = CreditorAddress(
                    addressLine1 = Formatter.truncate(pdata?.branchInfo?.street ?: "", 35),
                    addressLine2 = Formatter.truncate(pdata?.branchInfo?.city ?: "", 35),
                    countryCode = pdata?.branchInfo?.country ?: "",
                )
                val swiftBank = CreditBank(
                    bic = pdata?.branchInfo?.bic ?: "",
                    name = pdata?.branchInfo?.name ?: "",
                    address = swiftBankAddress,
                )
                this.creditSwiftBank = swiftBank
            }
        }
    }

    /**
     * Uses the same account, amount, reference and creditor mapping as the FPO builder. It sets no
     * truncation, charge option, creation date, priority, termination period or type.
     */
    private fun buildSepaRequestBody() : PaymentsSepaTemplatesRequestBody {
        val data = PaymentScreenData.let {
            val t = it.paymentData
            val u = it.sourceData?.templateData
            Pair(u, t)
        }
        val tdata = data.first
        val pdata = data.second
        return PaymentsSepaTemplatesRequestBody().apply {
            this.clientId = clientContext.clientId2
            this.paymentTemplateName = tdata?.reference
            // Same precondition as the FPO builder: a missing selected account or accountId throws
            // here.
            this.debitAccountId = PaymentScreenData.selectedAccount?.accountId!!
            this.debitAccountCurrencyId = PaymentScreenData.selectedAccount?.selectedCurrency
            this.creditAccountNumber = pdata?.narrative
            this.amount = pdata?.amount?.nullIfZero()
            this.currencyId = pdata?.memo
            this.payerReference = pdata?.branchCode
            this.messageForPayee = pdata?.sortCode
            // The payee account stays nullable here, and the address lines are copied without the
            // 35-character limit the FPO builder applies.
            val account = pdata?.payeeAccount
            val payeeAddressAddress1 = pdata?.payeeBank ?: ""
            val payeeAddressAddress2 = pdata?.payeeName ?: ""
            val payeeAddress = CreditorAddress(
                addressLine1 = payeeAddressAddress1,
                addressLine2 = payeeAddressAddress2,
                countryCode = pdata?.country?.code ?: ""
            )
            this.creditor = Creditor(account, payeeAddress)
            // creditBank is set only when branchInfo exists, and its bic, name, street, city and
            // country pass through without empty-string defaults. With no branchInfo, the field
            // keeps the request body's own default.
            pdata?.branchInfo?.let {
                this.creditBank = CreditBank(
                        bic = it.bic,
                        name = it.name,
                        address = CreditorAddress(
                            addressLine1 = it.street,
                            addressLine2 = it.city,
                            countryCode = it.country
                        )
                    )
            }
        }
    }
}
