/*
 * Drives the PDF view of one account statement on top of PdfReaderViewModel. It fetches the
 * statement held in AccountScreenData and turns it into a list row with an icon, the end date and
 * the formatted closing amount. It names the file after the end date and asks AccountsRepository
 * to write the PDF into a file the base class supplies. Requests carry the client's clientId2 and
 * the account selected in AccountScreenData.
 */
package com.evnorix.rbcz.composable.feature.account

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.AccountStatement
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

@HiltViewModel
class AccountStatementDetailViewModel
@Inject
constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository
) : PdfReaderViewModel<AccountStatement>(context, mchClientContext.clientId2) {

    // Falls back to 0 when no account is selected in AccountScreenData.
    private fun getSelectedAccountId(): Long = AccountScreenData.selectedAccountId ?: 0L

    init {
        loadData()
    }

    override fun fileNameOf(data: AccountStatement) = "Account_statement_${data.dateTo.time}.pdf"

    override suspend fun toViewItem(item: AccountStatement) = PdfViewItem(
        R.drawable.ui_ic_document,
        FormattingUtils.getDefaultDateFormat().format(item.dateTo),
        FormattingUtils.formatWithSuffix(item.amountEnd, item.currencyId)
    )

    // Without a loaded statement no request is sent, and a Failure is returned instead.
    override suspend fun requestPdf(file: File): RepositoryResponse<File> =
        item?.let { statement ->
            accountsRepository.uploadAccountDocument(
                file,
                ownerId,
                getSelectedAccountId(),
                statement.currencyId.orEmpty(),
                statement.id,
                PageId.APP_ACCOUNTS_STATEMENTS
            )
        } ?: RepositoryResponse.Failure(IllegalStateException("data must not be null"))

    override suspend fun fetchItem() = AccountScreenData.getAccountStatement()
}
