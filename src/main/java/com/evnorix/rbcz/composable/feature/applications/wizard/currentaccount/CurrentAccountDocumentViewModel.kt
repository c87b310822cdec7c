/*
 * Supplies the current-account variant of the application document screen by overriding three
 * hooks of ApplicationDocumentViewModel. The contract document id is fetched through
 * CurrentAccountRepository with the inherited applicationId, transactionId and pageId, and a
 * failed request raises the inherited failed flag. No PDF view item is produced, and file names
 * wrap the raw document id in a fixed prefix and suffix.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CurrentAccountRepository
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationDocumentViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class CurrentAccountDocumentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    wizardRepository: WizardRepository,
    documentsRepository: DocumentsRepository,
    val currentAccountRepository: CurrentAccountRepository
) : ApplicationDocumentViewModel(context, mchClientContext, wizardRepository, documentsRepository) {

    override suspend fun loadContractDocumentData(): String? {
        // Without a transactionId no request is made, the result is null and failed stays
        // unchanged.
        return transactionId?.let {
            val response = repositoryRequest {
                currentAccountRepository.getApplicationContractDocument(applicationId, it, pageId)
            }
            // Only a Success response yields the id, so a null return with failed unset means no
            // transactionId was present.
            if (response is RepositoryResponse.Success) {
                response.response.documentId
            } else {
                failed.value = true
                null
            }
        }
    }

    /**
     * Always null for this variant, whatever id is passed.
     */
    override suspend fun toViewItem(rawDocumentId: String): PdfViewItem? = null

    override fun fileNameOf(rawDocumentId: String): String {
        // Prefix and suffix are assembled from character codes at runtime.
        val prefixChars = CharArray(16)
        // Each later character is derived from one already written, so the assignments must keep
        // this order, or a step would read an unset slot holding code 0.
        prefixChars[14] = (0xffff8255 xor 0xffff8221).toInt().toChar()
        prefixChars[2] = (prefixChars[14].code xor 6).toChar()
        prefixChars[1] = (prefixChars[2].code xor 7).toChar()
        prefixChars[13] = (prefixChars[2].code xor 0x1c).toChar()
        prefixChars[11] = (prefixChars[2].code xor 0x1d).toChar()
        prefixChars[15] = (prefixChars[14].code xor 0x2b).toChar()
        prefixChars[3] = (prefixChars[1].code xor 7).toChar()
        prefixChars[6] = (prefixChars[2].code xor 6).toChar()
        prefixChars[9] = (prefixChars[13].code xor 0xd).toChar()
        prefixChars[10] = (prefixChars[13].code xor 0xd).toChar()
        prefixChars[12] = (prefixChars[6].code xor 1).toChar()
        prefixChars[4] = (prefixChars[1].code xor 0x10).toChar()
        prefixChars[7] = (prefixChars[10].code xor 0x3c).toChar()
        prefixChars[8] = (prefixChars[3].code xor 0x13).toChar()
        prefixChars[0] = (prefixChars[3].code xor 0x31).toChar()
        prefixChars[5] = (prefixChars[6].code xor 0x1a).toChar()
        val prefix = String(prefixChars).intern()
        val suffixChars = CharArray(4)
        suffixChars[1] = (0x32ba xor 0x32ca).toChar()
        suffixChars[0] = (suffixChars[1].code xor 0x5e).toChar()
        suffixChars[3] = (suffixChars[1].code xor 0x16).toChar()
        suffixChars[2] = (suffixChars[1].code xor 0x14).toChar()
        // The name is always 20 characters longer than the id, so a 5-character id gives a
        // 25-character name.
        return prefix + rawDocumentId + String(suffixChars).intern()
    }
}
