/*
 * Provides the document step of the close-account wizard by asking the accounts repository for a
 * termination document and naming its file. The shared base view model supplies the application
 * id, page id, transaction id and failure flag. The order of calls matters: applyDetail must parse
 * the wizard detail into wizardData before loadContractDocumentData runs, because the request
 * reads both account ids from it. Success yields a document id and stores the transaction id,
 * while any other response raises the failure flag.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationDocumentViewModel
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.data.mch.model.CloseAccountWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class CloseAccountDocumentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    wizardRepository: WizardRepository,
    documentsRepository: DocumentsRepository,
    val accountsRepository: AccountsRepository
) : ApplicationDocumentViewModel(context, mchClientContext, wizardRepository, documentsRepository) {
    /**
     * Stays null until applyDetail runs, so loading before then throws IllegalArgumentException.
     */
    private var wizardData: CloseAccountWizardData? = null

    /**
     * Wraps the termination request in repositoryRequest and branches on the response type,
     * returning the document id only for RepositoryResponse.Success.
     */
    override suspend fun loadContractDocumentData(): String? {
        when (
            val response = repositoryRequest {
                // The arguments are the application id, the product id as text, the terminated
                // account, the transfer account and the page id. A missing product id or either
                // account id throws inside the request lambda before any fetch is made.
                accountsRepository.fetchTerminationDocument(
                    applicationId,
                    ApplicationStepScreenData.productId?.toString() ?: throw IllegalArgumentException(missingArgumentMessage()),
                    wizardData?.terminatedAccountId ?: throw IllegalArgumentException(missingArgumentMessage()),
                    wizardData?.transferAccountId ?: throw IllegalArgumentException(missingArgumentMessage()),
                    pageId,
                )
            }
        ) {
            is RepositoryResponse.Success -> {
                // This is set before returning, and it becomes null when the success carries no
                // response body.
                transactionId = response.response?.transactionId
                return response.response?.documentId
            }

            else -> {
                // Every non-success response, whatever its type, raises the shared failure flag
                // and yields no document id.
                failed.value = true
                return null
            }
        }
    }

    /**
     * The name is the 18-character prefix, then the value, then the 4-character suffix, so a
     * 5-character value gives a 27-character name.
     */
    override fun fileNameOf(string: String): String {
        return documentNamePrefix() + string + documentNameSuffix()
    }

    override fun applyDetail(detail: WizardDetail) {
        // This replaces any earlier wizard data each time a detail is applied.
        wizardData = CloseAccountWizardData.fromJson(detail.data)
    }

    override suspend fun toViewItem(string: String): PdfViewItem? {
        // Returns no view item for any input.
        return null
    }

    // Message used when a value required by the termination document request is missing.
    private fun missingArgumentMessage(): String {
        // The key is computed from constants, and each character is built by XOR from the key or
        // from a character set earlier. The assignment order must therefore stay as written.
        val key = (60 - 690042271) xor 0x8305f649.toInt()
        val cs = CharArray(24)
        cs[7] = (0x3cb0 xor key).toChar()
        cs[15] = (cs[7].code xor 0x13).toChar()
        cs[17] = (cs[15].code xor 4).toChar()
        cs[12] = (cs[17].code xor 6).toChar()
        cs[13] = (cs[12].code xor 0x10).toChar()
        cs[9] = (cs[12].code xor 3).toChar()
        cs[18] = (cs[15].code xor 0x57).toChar()
        cs[4] = (cs[12].code xor 0x1c).toChar()
        cs[8] = (cs[17].code xor 0x53).toChar()
        cs[21] = (cs[15].code xor 0x1b).toChar()
        cs[14] = (cs[4].code xor 0x49).toChar()
        cs[5] = (cs[18].code xor 0x52).toChar()
        cs[3] = (cs[8].code xor 0x55).toChar()
        cs[1] = (cs[5].code xor 0x17).toChar()
        cs[11] = (cs[4].code xor 5).toChar()
        cs[20] = (cs[18].code xor 0x55).toChar()
        cs[22] = (cs[13].code xor 9).toChar()
        cs[19] = (cs[20].code xor 0x1b).toChar()
        cs[2] = (cs[1].code xor 0x14).toChar()
        cs[10] = (cs[1].code xor 4).toChar()
        cs[23] = (cs[14].code xor 0xe).toChar()
        cs[0] = (cs[13].code xor 0x37).toChar()
        cs[6] = (cs[9].code xor 0x13).toChar()
        cs[16] = (cs[10].code xor 0).toChar()
        return String(cs)
    }

    // Text placed before the value in the document file name.
    private fun documentNamePrefix(): String {
        val cs = CharArray(18)
        // The first character comes from XORing two constants, and every later one depends on an
        // earlier slot. All 18 slots are filled before the string is built.
        cs[12] = (0xffffa761 xor 0xffffa702).toInt().toChar()
        cs[10] = (cs[12].code xor 2).toChar()
        cs[2] = (cs[10].code xor 0x13).toChar()
        cs[11] = (cs[10].code xor 2).toChar()
        cs[3] = (cs[12].code xor 0xe).toChar()
        cs[13] = (cs[3].code xor 2).toChar()
        cs[6] = (cs[2].code xor 0x13).toChar()
        cs[5] = (cs[3].code xor 3).toChar()
        cs[16] = (cs[10].code xor 0x15).toChar()
        cs[14] = (cs[11].code xor 0x16).toChar()
        cs[8] = (cs[6].code xor 4).toChar()
        cs[1] = (cs[13].code xor 0xa).toChar()
        cs[0] = (cs[6].code xor 0x35).toChar()
        cs[15] = (cs[5].code xor 0).toChar()
        cs[7] = (cs[15].code xor 0x1a).toChar()
        cs[4] = (cs[6].code xor 8).toChar()
        cs[17] = (cs[11].code xor 0x3c).toChar()
        cs[9] = (cs[0].code xor 0xb).toChar()
        return String(cs)
    }

    // Text placed after the value in the document file name.
    private fun documentNameSuffix(): String {
        val cs = CharArray(4)
        // Slot 1 is seeded from constants, and slots 3, 0 and 2 then chain from it in that order.
        cs[1] = (0x516b xor 0x511b).toChar()
        cs[3] = (cs[1].code xor 0x16).toChar()
        cs[0] = (cs[1].code xor 0x5e).toChar()
        cs[2] = (cs[0].code xor 0x4a).toChar()
        return String(cs)
    }
}
