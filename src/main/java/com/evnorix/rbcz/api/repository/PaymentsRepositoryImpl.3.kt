package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.PaymentsTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.UpdatePaymentRecipientRequestBody
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.DomesticPaymentConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.response.BankBranchInfoResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsTemplatesResponse
import com.evnorix.rbcz.data.mch.model.response.payment.CheckBicResponse
import com.evnorix.rbcz.network.MchApi

/**
 * Each method forwards to MchApi with the caller's PageId and converts the result with
 * toRepositoryResponse. Nothing is cached or retried here.
 */
class PaymentsRepositoryImpl constructor(
private val api: MchApi
) : PaymentsRepository {

   override suspend fun updateRecipient(
      recipientId: String,
      body: UpdatePaymentRecipientRequestBody,
      id: PageId
   ): RepositoryResponse<Unit> {
      return api.updatePaymentRecipient(recipientId, body, id).toRepositoryResponse()
   }

   override suspend fun loadTemplates(
      clientId: Long,
      toAccountId: Long,
      regularOrderId: Long,
      templateType: String,
      types: Array<String>,
      fullText: String?,
      id: PageId
   ): RepositoryResponse<PaymentsTemplatesResponse> {
      // Only clientId, fullText and types go into the request body. toAccountId, regularOrderId
      // and templateType are passed to the call separately. fullText may be null and is copied as
      // given.
      val body = PaymentsTemplatesRequestBody().also {
         it.clientId = clientId
         it.fullText = fullText
         it.types = types
      }
      return api.getPaymentTemplates(toAccountId, regularOrderId, templateType, body, id).toRepositoryResponse()
   }

   override suspend fun checkSwiftCode(
      clientId: Long,
      bic: String,
      id: PageId
   ): RepositoryResponse<CheckBicResponse> {
      return api.checkBic(clientId, bic, id).toRepositoryResponse()
   }

   override suspend fun getPaymentsFpoBranchInfo(
      code: String,
      clientId: Long,
      id: PageId
   ): RepositoryResponse<BankBranchInfoResponse> {
      return api.getFpoBranchInfo(code, clientId, id).toRepositoryResponse()
   }

   override suspend fun getDomesticPaymentConversionInfo(
      request: DomesticPaymentConversionInfoRequest,
      id: PageId
   ): RepositoryResponse<PaymentConversionInfoResponse> {
      // The request is flattened into positional arguments, so their order must follow
      // getDpoConversionInfo's parameter list. Arguments that share a type would still compile if
      // swapped.
      return api.getDpoConversionInfo(
         request.clientId,
         request.accountId,
         request.amount,
         request.currencyId,
         request.debitCurrencyId,
         request.creditAccountNumberPrefix,
         request.creditAccountNumber,
         request.creditBankCode,
         request.expressPayment,
         request.advantageousFxRate,
         request.noCharges,
         id
      ).toRepositoryResponse()
   }

}
