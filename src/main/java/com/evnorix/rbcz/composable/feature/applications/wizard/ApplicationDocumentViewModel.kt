/*
 * Abstract view model that shows a contract PDF for one application wizard step. Construction
 * reads the application id and step from the shared ApplicationStepScreenData, resolves the page
 * and calls loadData. fetchItem first loads the wizard detail, which sets transactionId, and then
 * asks the subclass for the document id. requestPdf downloads that id into a file. onSignClick
 * copies transactionId back into the shared data before opening the certification step.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.applications.utils.resolvePage
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderViewModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File

/**
 * Subclasses supply only loadContractDocumentData; the String type argument is the document id
 * later passed to downloadDocument.
 */
abstract class ApplicationDocumentViewModel(
    @ApplicationContext context: Context,
    clientContext: MchClientContext,
    val wizardRepository: WizardRepository,
    private val documentsRepository: DocumentsRepository
): PdfReaderViewModel<String>(context, clientContext.clientId2) {
    /**
     * Stays null until applyDetail runs, so it is still null when productId is missing or the
     * wizard request fails.
     */
    var transactionId: String? = null

    // failed (PdfReaderViewModel's) is also set to true by loadWizard; nothing here resets it.

    val pageId: PageId

    /**
     * Taken from shared screen data, which must be filled before this view model is created.
     */
    val applicationId: Long

    init {
        // Construction throws IllegalArgumentException when the shared application id is null; the
        // message lambda runs only in that case.
        applicationId = requireNotNull(ApplicationStepScreenData.applicationId) {
            // The message is assembled at runtime from an encoded character table.
            val cs = CharArray(24)
            cs[6] = (0x1bc1 xor 0x1ba4).toChar()
            cs[19] = (cs[6].code xor 0xb).toChar()
            cs[22] = (cs[6].code xor 9).toChar()
            cs[3] = (cs[19].code xor 0x1b).toChar()
            cs[4] = (cs[3].code xor 0x1c).toChar()
            cs[9] = (cs[6].code xor 0x13).toChar()
            cs[11] = (cs[6].code xor 9).toChar()
            cs[0] = (cs[9].code xor 0x24).toChar()
            cs[17] = (cs[3].code xor 6).toChar()
            cs[5] = (cs[0].code xor 0x20).toChar()
            cs[18] = (cs[3].code xor 0x55).toChar()
            cs[14] = (cs[17].code xor 0x53).toChar()
            cs[21] = (cs[18].code xor 0x4c).toChar()
            cs[10] = (cs[11].code xor 0xd).toChar()
            cs[23] = (cs[22].code xor 0x42).toChar()
            cs[20] = (cs[0].code xor 0x27).toChar()
            cs[15] = (cs[10].code xor 0x16).toChar()
            cs[13] = (cs[9].code xor 0x13).toChar()
            cs[2] = (cs[0].code xor 0x23).toChar()
            cs[7] = (cs[22].code xor 8).toChar()
            cs[8] = (cs[4].code xor 0x49).toChar()
            cs[1] = (cs[2].code xor 0x14).toChar()
            cs[16] = (cs[7].code xor 5).toChar()
            cs[12] = (cs[14].code xor 0x55).toChar()
            String(cs).intern()
        }
        pageId = resolvePage(applicationId.toInt(), ApplicationStepScreenData.step)
        // Both fields are assigned before loadData is called, so any code it reaches that reads
        // pageId or applicationId sees set values.
        loadData()
    }

    /**
     * Returns the document id to download; a null result leaves item null, and requestPdf then
     * returns a Failure.
     */
    abstract suspend fun loadContractDocumentData(): String?

    override suspend fun requestPdf(outputFile: File): RepositoryResponse<out File>? =
        item?.let {
            // The Failure branch also runs if downloadDocument itself returns null, because let
            // passes that null to the elvis operator.
            documentsRepository.downloadDocument(ownerId, it, outputFile, pageId)
        } ?: kotlin.run {
            // The message is assembled at runtime from an encoded character table.
            val cs = CharArray(21)
            cs[14] = (0x4345 xor 0x4327).toChar()
            cs[12] = (cs[14].code xor 0x16).toChar()
            cs[1] = (cs[12].code xor 0x15).toChar()
            cs[11] = (cs[12].code xor 0x1b).toChar()
            cs[7] = (cs[11].code xor 0x1c).toChar()
            cs[4] = (cs[12].code xor 0x54).toChar()
            cs[0] = (cs[4].code xor 0x44).toChar()
            cs[2] = (cs[0].code xor 0x10).toChar()
            cs[19] = (cs[11].code xor 3).toChar()
            cs[13] = (cs[11].code xor 0x4f).toChar()
            cs[6] = (cs[12].code xor 1).toChar()
            cs[16] = (cs[13].code xor 0).toChar()
            cs[10] = (cs[16].code xor 0x4e).toChar()
            cs[15] = (cs[2].code xor 0x11).toChar()
            cs[5] = (cs[4].code xor 0x4d).toChar()
            cs[17] = (cs[5].code xor 3).toChar()
            cs[3] = (cs[16].code xor 0x41).toChar()
            cs[20] = (cs[19].code xor 0).toChar()
            cs[18] = (cs[16].code xor 0x55).toChar()
            cs[9] = (cs[11].code xor 0x4f).toChar()
            cs[8] = (cs[20].code xor 0x18).toChar()
            // The error is returned inside a Failure rather than thrown, so the caller handles it
            // like any repository failure.
            RepositoryResponse.Failure(IllegalStateException(String(cs).intern()))
        }

    /**
     * Runs the wizard load before the subclass hook, so transactionId is already set when
     * loadContractDocumentData runs.
     */
    override suspend fun fetchItem(): String? {
        // The wizard detail is loaded first so that applyDetail has set transactionId before a
        // subclass's loadContractDocumentData runs.
        loadWizard()
        return loadContractDocumentData()
    }

    suspend fun loadWizard() {

        // With no productId, nothing is requested: transactionId keeps its value and failed is not
        // touched.
        ApplicationStepScreenData.productId?.let { productId ->
            (repositoryRequest { wizardRepository.getWizardDetail(ownerId, productId, pageId) }
                    as? RepositoryResponse.Success)?.response?.let { wizardDetail ->
                applyDetail(wizardDetail)
            } ?: kotlin.run {
                // Reached when the result is not a Success or its response is null.
                failed.value = true
            }
        }
    }

    /**
     * Signing goes on in the certification step, which signs the document this wizard's
     * transaction names.
     */
    fun onSignClick(navController: NavHostController) {
        // Saving comes first so the certification screen finds documentName already set in the
        // shared data.
        saveDocumentName()
        navigateTo(navController, NavigationScreen.ApplicationStepCertification)
    }

    open fun saveDocumentName(){
        // This writes null when no wizard detail was applied.
        ApplicationStepScreenData.documentName = transactionId
    }

    /**
     * Overrides should still set transactionId, or call super, because saveDocumentName reads it.
     */
    open fun applyDetail(detail: WizardDetail) {
        this.transactionId = detail.transactionId
    }
}
