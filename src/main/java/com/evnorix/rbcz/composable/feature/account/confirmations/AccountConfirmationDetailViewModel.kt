/*
 * Loads one account confirmation document and downloads its PDF through the PdfReaderViewModel
 * base, which receives the client id as the owner. Loading starts in init through the inherited
 * loadData. The overrides supply the document from the shared AccountScreenData, the file name and
 * the download call chosen by the document type.
 */
package com.evnorix.rbcz.composable.feature.account.confirmations

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.data.mch.model.PageId
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

@HiltViewModel
class AccountConfirmationDetailViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository
) : PdfReaderViewModel<AccountConfirmationDocument>(context, mchClientContext.clientId2) {

    init {
        loadData()
    }

    /**
     * The name is built from the type and the date. BALANCE gives "account_BALANCE_confirmation_"
     * plus Date.toString, so the date part carries spaces and colons.
     */
    override fun fileNameOf(data: AccountConfirmationDocument) = "account_${data.type}_confirmation_${data.date}.pdf"

    override suspend fun requestPdf(file: File): RepositoryResponse<File> {
        // Without a loaded document there is nothing to request.
        val data = item ?: return RepositoryResponse.Failure(IllegalStateException("data must not be null"))
        // BALANCE asks for the account report and MANAGEMENT for the account statement. Both use
        // the current account's id, and requireNotNull throws instead of returning a Failure when
        // no account is selected.
        return when (data.type) {
            AccountConfirmationType.BALANCE -> accountsRepository.downloadAccountReport(
                file,
                ownerId,
                requireNotNull(AccountScreenData.currentAccount()?.accountId),
                data.date,
                PageId.EMPTY
            )

            AccountConfirmationType.MANAGEMENT -> accountsRepository.downloadAccountStatement(
                file,
                ownerId,
                requireNotNull(AccountScreenData.currentAccount()?.accountId),
                data.date,
                PageId.EMPTY
            )
        }
    }

    override suspend fun toViewItem(document: AccountConfirmationDocument): PdfViewItem? {
        return null
    }

    /**
     * The document comes from AccountScreenData, so it must be set there before this view model
     * starts loading.
     */
    override suspend fun fetchItem(): AccountConfirmationDocument {
        return AccountScreenData.confirmationDocument()
    }
}
