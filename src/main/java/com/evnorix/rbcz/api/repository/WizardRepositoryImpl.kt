/*
 * Implements the wizard repository by forwarding each call to MchApi and wrapping what comes back
 * with toRepositoryResponse. Each method passes its client and wizard ids in the order the API
 * method takes them, together with the caller's PageId. Only the attachment upload builds a
 * request body locally, as a multipart part made from the given stream.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.NewWizardDetailData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.WizardCreateRequestBody
import com.evnorix.rbcz.data.mch.model.request.WizardUpdateRequestBody
import com.evnorix.rbcz.data.mch.model.response.WizardAttachmentResponse
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.network.InputStreamToUpload
import com.evnorix.rbcz.network.MchApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class WizardRepositoryImpl(private val api: MchApi) : WizardRepository {

    /**
     * The API takes the wizard id before the client id, which is the reverse of this method's
     * parameter order.
     */
    @Throws(RequestException::class)
    override suspend fun cancelWizard(clientId: Long, wizardId: Long, id: PageId) =
        api.deleteWizard(wizardId, clientId, id).toRepositoryResponse()

    /**
     * The client id, step and data go into one update body instead of separate API arguments.
     */
    override suspend fun saveWizardDetail(
        clientId: Long, wizardId: Long, step: Int, data: NewWizardDetailData, id: PageId
    ) = api.updateWizard(wizardId, WizardUpdateRequestBody(clientId, step, data), id).toRepositoryResponse()

    override suspend fun uploadWizardAttachment(
        clientId: Long, wizardId: Long, fileName: String, parentId: Long, upload: InputStreamToUpload, id: PageId
    ): RepositoryResponse<WizardAttachmentResponse> {
        // The whole stream is read into memory and closed before the request is sent.
        val part = upload.stream.use { stream ->
            MultipartBody.Part.createFormData(
                String(decodeChars((0x66aee9d3 xor 0x241337f2) + 31)).intern(),
                fileName,
                stream.readBytes().toRequestBody(upload.contentType.mimeType.toMediaType())
            )
        }
        // The file name is sent as its own API argument as well as inside the multipart part.
        return api.postWizardAttachment(
            clientId, wizardId, fileName, parentId, part, id
        ).toRepositoryResponse()
    }

    /**
     * The loan id is a String, not a numeric id, and goes before the client id.
     */
    @Throws(RequestException::class)
    override suspend fun getWizardLoan(
        clientId: Long, loanId: String, id: PageId
    ) = api.getWizardLoanApplication(loanId, clientId, id).toRepositoryResponse()

    override suspend fun createWizard(body: WizardCreateRequestBody, id: PageId) =
        api.createWizard(body, id).toRepositoryResponse()

    override suspend fun getWizardDetail(clientId: Long, wizardId: Long, id: PageId) =
        api.getWizard(wizardId, clientId, id).toRepositoryResponse()

    companion object {
        // Rebuilds an obfuscated string from its seed.
        private fun decodeChars(i: kotlin.Int): kotlin.CharArray {
            val result = kotlin.CharArray(4)
            result[1] = (0xffffde29.toInt() xor i).toChar()
            result[2] = (result[1].code xor 5).toChar()
            result[3] = (result[1].code xor 12).toChar()
            result[0] = (result[1].code xor 15).toChar()
            return result
        }
    }
}
