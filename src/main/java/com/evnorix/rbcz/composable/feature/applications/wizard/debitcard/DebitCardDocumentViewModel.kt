/*
 * Adapts the shared application document view model for debit cards: it stores the document ID
 * from the wizard detail passed to applyDetail and returns it from loadContractDocumentData, gives
 * no PDF item, and builds file names by wrapping a suffix in fixed text. The documentId field
 * links the two methods, so loadContractDocumentData returns null until applyDetail has run.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationDocumentViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.data.mch.model.WizardDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * All four injected dependencies pass unchanged to the base class; this class keeps none of them
 * itself.
 */
@HiltViewModel
class DebitCardDocumentViewModel @Inject constructor(
    @ApplicationContext
    context: Context,
    clientContext: MchClientContext,
    wizardRepository: WizardRepository,
    documentsRepository: DocumentsRepository
) : ApplicationDocumentViewModel(context, clientContext, wizardRepository, documentsRepository) {

    /** Stores retrieved document's ID. */
    private var documentId: String? = null


    /*
     *  OVERRIDING METHODS
     */

    /**
     * Retrieves document's ID.
     *
     * @return Document ID.
     */
    override suspend fun loadContractDocumentData(): String? = documentId

    /**
     * Stores document's ID from loaded detail.
     *
     * @param detail Wizard's detail.
     */
    override fun applyDetail(detail: WizardDetail) {
        // The base class handles the detail first; this class then only adds the stored ID.
        super.applyDetail(detail)

        // Each later detail replaces the ID kept from an earlier one.
        documentId = detail.documentId
    }

    /**
     * Provides no PDF item for this document.
     *
     * @return Always `null`.
     */
    override suspend fun toViewItem(source: String): PdfViewItem? = null


    /*
     *  DECORATE
     */

    /**
     * Wraps [suffix] between fixed leading and trailing text.
     *
     * @return Decorated value.
     */
    override fun fileNameOf(suffix: String): String {
        // The 22 leading characters are set one slot at a time. Every slot except index 14 is the
        // XOR of an earlier slot with a constant, so the order of these assignments must stay as
        // it is.
        val prefixChars = CharArray(22)
        prefixChars[14] = (0xfffff4f6 xor 0xfffff49a).toInt().toChar()
        prefixChars[2] = (prefixChars[14].code xor 0xe).toChar()
        prefixChars[8] = (prefixChars[14].code xor 0x1e).toChar()
        prefixChars[0] = (prefixChars[14].code xor 0x28).toChar()
        prefixChars[1] = (prefixChars[8].code xor 0x17).toChar()
        prefixChars[7] = (prefixChars[1].code xor 4).toChar()
        prefixChars[9] = (prefixChars[7].code xor 5).toChar()
        prefixChars[19] = (prefixChars[7].code xor 8).toChar()
        prefixChars[5] = (prefixChars[0].code xor 0x1b).toChar()
        prefixChars[18] = (prefixChars[1].code xor 0x11).toChar()
        prefixChars[10] = (prefixChars[7].code xor 0x3e).toChar()
        prefixChars[20] = (prefixChars[10].code xor 0x30).toChar()
        prefixChars[11] = (prefixChars[9].code xor 5).toChar()
        prefixChars[12] = (prefixChars[5].code xor 0x2f).toChar()
        prefixChars[13] = (prefixChars[20].code xor 0x1f).toChar()
        // XOR with 0 makes slot 3 an exact copy of slot 19.
        prefixChars[3] = (prefixChars[19].code xor 0).toChar()
        prefixChars[17] = (prefixChars[8].code xor 0x13).toChar()
        prefixChars[16] = (prefixChars[2].code xor 1).toChar()
        prefixChars[4] = (prefixChars[12].code xor 4).toChar()
        prefixChars[6] = (prefixChars[7].code xor 2).toChar()
        prefixChars[15] = (prefixChars[4].code xor 0x1d).toChar()
        prefixChars[21] = (prefixChars[2].code xor 0xc).toChar()
        // intern() returns the pooled instance for this text.
        val prefix = String(prefixChars).intern()
        // The 4 trailing characters follow the same scheme, seeded from index 0.
        val endChars = CharArray(4)
        endChars[0] = (0x7d93 xor 0x7dbd).toChar()
        endChars[1] = (endChars[0].code xor 0x5e).toChar()
        endChars[3] = (endChars[0].code xor 0x48).toChar()
        endChars[2] = (endChars[1].code xor 0x14).toChar()
        // The result is always 26 characters longer than the suffix, so a 5-character suffix gives
        // 31 characters. An empty suffix gives just the fixed text.
        return prefix + suffix + String(endChars).intern()
    }
}
