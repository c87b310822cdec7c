/*
 * Loads a wizard step's contract document through the RSTS repository and chooses the step's title
 * and text string resources from the response's electricalNegotiations flag. It extends
 * ApplicationDocumentViewModel: loadContractDocumentData reads the inherited transactionId,
 * applicationId and pageId, sets the two LiveData fields, and returns the document id. Any
 * unsuccessful load sets the inherited failed flag instead. toViewItem yields no item, and
 * fileNameOf wraps text between a prefix and suffix built at runtime.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationDocumentViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.utils.repositoryRequest

import cz.rb.app.smartphonebanking.R

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
class RstsDocumentViewModel @Inject constructor(
    @ApplicationContext
    context: Context,
    mchClientContext: MchClientContext,
    wizardRepository: WizardRepository,
    documentsRepository: DocumentsRepository,
    val rstsRepository: RstsRepository
) : ApplicationDocumentViewModel(
    context,
    mchClientContext,
    wizardRepository,
    documentsRepository
) {
    /**
     * Stays null until a successful load, then holds one of the two step06 title resources.
     */
    val titleResId = MutableLiveData<Int?>(null)
    val textResId = MutableLiveData<Int?>(null)

    override suspend fun loadContractDocumentData(): String? {
        // Without a transaction id it returns null before any request and leaves failed unchanged.
        val contractId = transactionId ?: return null
        val rstsContractDocumentsResponse =
            repositoryRequest {
                rstsRepository.getContractDocuments(
                    applicationId,
                    contractId,
                    pageId
                )
            }
        // The result must be Success with a non-null body; any other result falls through to
        // failed.
        if (rstsContractDocumentsResponse is RepositoryResponse.Success && rstsContractDocumentsResponse.response != null) {
            val data = rstsContractDocumentsResponse.response
            // Title and text both follow the same flag, so true always pairs the _e_true resources
            // and false the _e_false ones.
            titleResId.value =
                if (data.electricalNegotiations) {
                    R.string.applications_wizard_step06_title_e_true
                } else R.string.applications_wizard_step06_title_e_false
            textResId.value =
                if (data.electricalNegotiations) {
                    R.string.applications_wizard_step06_text2_e_true
                } else {
                    R.string.applications_wizard_step06_text2_e_false
                }
            return data.documentId
        }
        failed.value = true
        return null
    }

    override suspend fun toViewItem(documentId: String): PdfViewItem? {
        // Always null, so this subclass produces no PDF view item.
        return null
    }

    /**
     * Metoda ke wrapovani textu zadany v parametru
     */
    override fun fileNameOf(text: String): String {
        // Slots are filled out of index order because each char after the first is XORed from one
        // already set, so reordering these lines changes the prefix.
        val prefixChars = CharArray(5)
        prefixChars[3] = (0xffff8c06 xor 0xffff8c75).toInt().toChar()
        prefixChars[1] = (prefixChars[3].code xor 0).toChar()
        prefixChars[4] = (prefixChars[1].code xor 0x2c).toChar()
        prefixChars[0] = (prefixChars[3].code xor 0x21).toChar()
        prefixChars[2] = (prefixChars[1].code xor 7).toChar()
        val prefix = String(prefixChars).intern()
        // The suffix is built the same way, starting from slot 2.
        val suffixChars = CharArray(4)
        suffixChars[2] = (0xffffa351 xor 0xffffa335).toInt().toChar()
        suffixChars[3] = (suffixChars[2].code xor 2).toChar()
        suffixChars[0] = (suffixChars[3].code xor 0x48).toChar()
        suffixChars[1] = (suffixChars[3].code xor 0x16).toChar()
        // With empty text, the result is just the prefix followed by the suffix.
        return prefix + text + String(suffixChars).intern()
    }

}
