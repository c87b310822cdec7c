/*
 * Requests the contract document for a saving-account wizard step. applyDetail parses the wizard
 * detail into wizardData, and loadContractDocumentData later combines those fields with the shared
 * productId, applicationId and pageId in one savingRepository call. So applyDetail must run first,
 * or the required-value checks throw. A success stores the transaction id and yields the document
 * id, while any other response raises the failed flag and yields null. fileNameOf wraps a label in
 * a fixed prefix and suffix, and toViewItem produces no view item.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.api.repository.SavingRepository
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationDocumentViewModel
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.data.mch.model.SavingAccountWizardData
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class SavingAccountDocumentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    wizardRepository: WizardRepository,
    documentsRepository: DocumentsRepository,
    val savingRepository: SavingRepository
) :
    ApplicationDocumentViewModel(
        context,
        mchClientContext,
        wizardRepository,
        documentsRepository
    ) {

    /**
     * Stays null until applyDetail runs, so each field read from it below is guarded with a throw.
     */
    private var wizardData: SavingAccountWizardData? = null

    override suspend fun loadContractDocumentData(): String? {
        return repositoryRequest {
            // The same message is used for every missing required value
            var _decodeAltChars = String(decodeAltChars((0x1dd88d35 xor 0x68e779b4) + 46)).intern()
            // The required values are checked in argument order, so the first missing one is the
            // one that throws, inside the repositoryRequest block.
            savingRepository.getAccountTerminationDocument(
                applicationId,
                (ApplicationStepScreenData.productId
                    ?: throw IllegalArgumentException(_decodeAltChars)).toLong(),
                (wizardData?.accountId ?: throw IllegalArgumentException(_decodeAltChars)).toLong(),
                wizardData?.productCode ?: throw IllegalArgumentException(_decodeAltChars),
                wizardData?.currencyId ?: throw IllegalArgumentException(_decodeAltChars),
                wizardData?.noticePeriod ?: throw IllegalArgumentException(_decodeAltChars),
                wizardData?.bonusRateRequested
                    ?: throw IllegalArgumentException(_decodeAltChars), pageId
            )
        } .let {
            // Only Success is unwrapped; every other RepositoryResponse variant takes the failure
            // branch.
            when (it) {
                is RepositoryResponse.Success -> {
                    // The transaction id is kept in the inherited property, and the document id
                    // becomes the method's result.
                    transactionId = it.response.transactionId
                    it.response.documentId
                }
                else -> {
                    // Signals failure through the shared flag instead of throwing, so callers see
                    // only a null id.
                    failed.value = true
                    null
                }
            }
        }
    }

    override fun applyDetail(detail: WizardDetail) {
        // Each call replaces the previously parsed data, so the most recent detail wins.
        wizardData = SavingAccountWizardData.fromJson(detail.data)
    }

    /**
     * Returns prefix + label + suffix with the label inserted unchanged; an empty label gives just
     * prefix and suffix.
     */
    override fun fileNameOf(label: String): String {
        val prefixChars = CharArray(15)
        // Position 12 is the only literal; every other prefix character is XORed from a character
        // set earlier. Reordering these lines would read an unset zero char.
        prefixChars[12] = (0x644e xor 0x6420).toChar()
        prefixChars[13] = (prefixChars[12].code xor 0x1a).toChar()
        prefixChars[14] = (prefixChars[12].code xor 0x31).toChar()
        prefixChars[1] = (prefixChars[13].code xor 0x15).toChar()
        prefixChars[0] = (prefixChars[13].code xor 0x27).toChar()
        prefixChars[3] = (prefixChars[1].code xor 8).toChar()
        prefixChars[7] = (prefixChars[0].code xor 0x32).toChar()
        prefixChars[8] = (prefixChars[7].code xor 2).toChar()
        prefixChars[4] = (prefixChars[12].code xor 0).toChar()
        prefixChars[11] = (prefixChars[12].code xor 0x1b).toChar()
        prefixChars[6] = (prefixChars[12].code xor 0x31).toChar()
        prefixChars[10] = (prefixChars[0].code xor 0x3c).toChar()
        prefixChars[9] = (prefixChars[11].code xor 0x16).toChar()
        prefixChars[2] = (prefixChars[11].code xor 3).toChar()
        prefixChars[5] = (prefixChars[11].code xor 0x12).toChar()
        val prefix = String(prefixChars).intern()
        val suffixChars = CharArray(4)
        // Position 2 anchors the suffix; the other three characters derive from it or from
        // position 0, so this line must stay first.
        suffixChars[2] = (0x5a7d xor 0x5a19).toChar()
        suffixChars[0] = (suffixChars[2].code xor 0x4a).toChar()
        suffixChars[1] = (suffixChars[0].code xor 0x5e).toChar()
        suffixChars[3] = (suffixChars[2].code xor 2).toChar()
        val suffix = String(suffixChars).intern()
        return "$prefix$label$suffix"
    }

    /**
     * Always returns null without reading documentId.
     */
    override suspend fun toViewItem(documentId: String): PdfViewItem? {
        return null
    }

    /**
     * Only cs[10] depends on seed, and every other character is XORed from it through chains. A
     * different seed therefore shifts all 24 characters. Each index read has already been assigned
     * above it, so the order of these lines matters.
     */
    private fun decodeAltChars(seed: Int): CharArray {
        val cs = CharArray(24)
        cs[10] = (-0xb32 xor seed).toChar()
        cs[23] = (cs[10].code xor 0x4f).toChar()
        cs[15] = (cs[10].code xor 0x16).toChar()
        cs[21] = (cs[10].code xor 0xd).toChar()
        cs[1] = (cs[10].code xor 4).toChar()
        cs[9] = (cs[1].code xor 0x13).toChar()
        cs[8] = (cs[1].code xor 0x45).toChar()
        cs[17] = (cs[10].code xor 0x12).toChar()
        cs[22] = (cs[1].code xor 9).toChar()
        cs[6] = (cs[8].code xor 0x45).toChar()
        cs[7] = (cs[6].code xor 1).toChar()
        cs[0] = (cs[17].code xor 0x21).toChar()
        cs[20] = (cs[22].code xor 0x19).toChar()
        cs[18] = (cs[10].code xor 0x41).toChar()
        cs[19] = (cs[6].code xor 0xb).toChar()
        cs[2] = (cs[23].code xor 0x5f).toChar()
        cs[13] = (cs[1].code xor 0).toChar()
        cs[11] = (cs[0].code xor 0x3e).toChar()
        cs[16] = (cs[22].code xor 0xd).toChar()
        cs[5] = (cs[9].code xor 4).toChar()
        cs[4] = (cs[9].code xor 0x1f).toChar()
        cs[14] = (cs[18].code xor 0).toChar()
        cs[3] = (cs[2].code xor 4).toChar()
        cs[12] = (cs[8].code xor 0x55).toChar()
        return cs
    }

}
