/*
 * Declares the suspend operations for the wizard flow: create a wizard, read loan data, read and
 * save its detail, cancel it and upload attachments. Every method takes a PageId, and each returns
 * its result wrapped in a RepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.NewWizardDetailData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.WizardCreateRequestBody
import com.evnorix.rbcz.data.mch.model.response.WizardAttachmentResponse
import com.evnorix.rbcz.data.mch.model.response.WizardCreateResponse
import com.evnorix.rbcz.data.mch.model.WizardLoanResponse
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.network.InputStreamToUpload

interface WizardRepository {
  suspend fun createWizard(
    body: WizardCreateRequestBody,
    pageId: PageId,
  ): RepositoryResponse<WizardCreateResponse>

  /**
   * Only this method declares RequestException, so Java callers must handle it here, while the
   * other methods have no declared checked exception.
   */
  @Throws(RequestException::class)
  suspend fun getWizardLoan(
    authId: Long,
    apiCode: String,
    pageId: PageId,
  ): RepositoryResponse<WizardLoanResponse>

  suspend fun getWizardDetail(
    partyId: Long,
    wizardId: Long,
    pageId: PageId,
  ): RepositoryResponse<WizardDetail>

  suspend fun saveWizardDetail(
    partyId: Long,
    wizardId: Long,
    action: Int,
    newWizardDetailData: NewWizardDetailData,
    pageId: PageId,
  ): RepositoryResponse<Unit>

  suspend fun cancelWizard(
    partyId: Long,
    wizardId: Long,
    pageId: PageId,
  ): RepositoryResponse<Unit>

  /**
   * Takes the file name and byte size separately from the stream wrapper, so the caller must
   * supply a size that matches the stream's content.
   */
  suspend fun uploadWizardAttachment(
    partyId: Long,
    wizardId: Long,
    originalFileName: String,
    fileSize: Long,
    inputStreamToUpload: InputStreamToUpload,
    pageId: PageId,
  ): RepositoryResponse<WizardAttachmentResponse>
}
