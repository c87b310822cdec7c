/*
 * Uploads one chosen file as a wizard attachment for the current client and product, and drives
 * the inherited flags of the shared document upload summary screen. uploadData sets isLoading,
 * reads the display name, then sends the first input stream through repositoryRequest inside
 * viewModelScope. On success it sets isCompressing and stores the returned documentId and the file
 * name in DocumentsScreenData; on failure it sets isUploading. ApplicationStepScreenData.productId
 * must be set before uploadData runs, or requireNotNull throws inside the coroutine.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.documents.DocumentUploadSummaryViewModel
import com.evnorix.rbcz.composable.feature.documents.DocumentsScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WizardAttachmentUploadSummaryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val wizardRepository: WizardRepository,
    private val mchClientContext: MchClientContext
) : DocumentUploadSummaryViewModel(context) {

    override fun notifyStateChanged() {
        // isDone is true only for a non-blank name, so a null, empty or whitespace-only file name
        // leaves it false.
        isDone.value = !fileName.value.isNullOrBlank()
    }

    fun uploadData() {
        isLoading.value = true

        // The name is read once before launching, so the request and the later errorMessage use
        // the same value.
        val filenameValue = getDisplayName()
        viewModelScope.launch {
            val result = repositoryRequest {
                wizardRepository.uploadWizardAttachment(
                    mchClientContext.clientId,
                    requireNotNull(ApplicationStepScreenData.productId) {
                        // The message text is built at runtime by productIdMessageChars, and only
                        // when productId is null.
                        String(productIdMessageChars((30 - 1235664700) xor 0xdffb790d.toInt()))
                    },
                    filenameValue,
                    496L,
                    getInputStreamsToUpload().first(),
                    PageId.EMPTY
                )
            }

            // A result that is neither BaseSuccess nor Failure sets no flag here; only isLoading
            // is cleared.
            if (result is RepositoryResponse.BaseSuccess) {
                isCompressing.value = true
                val wizardAttachmentResponse = result.response
                // documentId is null when the response is null, and that null is stored in
                // searchQuery.
                DocumentsScreenData.searchQuery = wizardAttachmentResponse?.documentId
                DocumentsScreenData.errorMessage = filenameValue
            } else if (result is RepositoryResponse.Failure) {
                isUploading.value = true
            }
            // This runs after either branch, so isLoading is cleared once the request finishes.
            isLoading.value = false
        }
    }

    companion object
}

// Builds the message used when no product id is set.
private fun productIdMessageChars(seed: Int): CharArray {
    // Each of the 24 chars is the XOR of the seed or an earlier-filled char with a constant, with
    // cs[3] starting the chain, so the assignment order must be kept.
    val cs = CharArray(24)
    cs[3] = (0x399a xor seed).toChar()
    cs[17] = (cs[3].code xor 6).toChar()
    cs[9] = (cs[17].code xor 5).toChar()
    cs[8] = (cs[9].code xor 0x56).toChar()
    cs[0] = (cs[9].code xor 0x24).toChar()
    cs[15] = (cs[9].code xor 1).toChar()
    cs[5] = (cs[17].code xor 1).toChar()
    cs[19] = (cs[5].code xor 0x1c).toChar()
    cs[20] = (cs[0].code xor 0x27).toChar()
    cs[16] = (cs[5].code xor 0x13).toChar()
    cs[13] = (cs[16].code xor 4).toChar()
    cs[4] = (cs[0].code xor 0x3b).toChar()
    cs[18] = (cs[8].code xor 0).toChar()
    cs[11] = (cs[15].code xor 0x1b).toChar()
    cs[6] = (cs[9].code xor 0x13).toChar()
    cs[14] = (cs[18].code xor 0).toChar()
    cs[7] = (cs[15].code xor 0x13).toChar()
    cs[22] = (cs[13].code xor 9).toChar()
    cs[2] = (cs[13].code xor 0x14).toChar()
    cs[23] = (cs[14].code xor 0xe).toChar()
    cs[21] = (cs[22].code xor 0).toChar()
    cs[1] = (cs[23].code xor 0x4b).toChar()
    cs[10] = (cs[23].code xor 0x4f).toChar()
    cs[12] = (cs[22].code xor 0x19).toChar()
    return cs
}
