/*
 * Supplies the card statement detail by implementing the hooks of PdfReaderViewModel: fetching the
 * statement, mapping it to a view row, naming its file and downloading its PDF through
 * CreditCardsRepository. The card and any selected statement come from the shared CardScreenData
 * state. fetchItem also sets emptyStatus, which the screen observes to swap in its empty state.
 */
package com.evnorix.rbcz.composable.feature.card

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CardsStatementsRequestBody
import com.evnorix.rbcz.data.mch.model.response.CardStatementsResponse
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

@HiltViewModel
class CardStatementDetailViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    private val creditCardsRepository: CreditCardsRepository
) : PdfReaderViewModel<CardStatementsResponse.CardStatement>(context, mchClientContext.clientId2) {

    private val pageId = PageId.APP_CARDS_CREDIT_DETAIL

    val emptyStatus = MutableLiveData(false)

    /**
     * Loading starts at construction, so CardScreenData should already hold the card by then,
     * otherwise cardId resolves to an empty string.
     */
    init {
        loadData()
    }

    /**
     * The name uses the end date in epoch milliseconds; a dateTo of 1700000000000 ms gives
     * Card_statement_1700000000000.pdf.
     */
    override fun fileNameOf(data: CardStatementsResponse.CardStatement): String =
        "Card_statement_${data.dateTo.time}.pdf"

    override suspend fun toViewItem(data: CardStatementsResponse.CardStatement): PdfViewItem =
        PdfViewItem(
            R.drawable.ui_ic_document,
            FormattingUtils.getDefaultDateFormat().format(data.dateTo),
            FormattingUtils.formatWithSuffix(data.amountEnd, data.currencyId)
        )

    /**
     * Returns a Failure with IllegalStateException both when no item is set yet and when the
     * repository returns null.
     */
    override suspend fun requestPdf(file: File): RepositoryResponse<File> {
        val cardStatementId = item?.id
        if (cardStatementId == null)
            return RepositoryResponse.Failure(IllegalStateException("data must not be null"))

        return creditCardsRepository.downloadCardDocument(
            file,
            ownerId,
            cardId,
            cardStatementId,
            pageId
        ) ?: RepositoryResponse.Failure(IllegalStateException("data must not be null"))
    }

    override suspend fun fetchItem(): CardStatementsResponse.CardStatement? {
        // The first download only detects an empty statement list; the shown statement
        // is the one selected on the card screen, or the latest one as a fallback.
        if (downloadLastCardStatement() == null) {
            emptyStatus.value = true
        }
        // With no statement selected, this sends a second identical request for the latest one; if
        // that also finds nothing, null is returned.
        return CardScreenData.cardStatement ?: downloadLastCardStatement()
    }

    private suspend fun downloadLastCardStatement(): CardStatementsResponse.CardStatement? {
        val cardStatementRequest = CardsStatementsRequestBody(cardId, ownerId)

        // Any null in the chain, or an empty data list, makes this return null, which fetchItem
        // treats as no statements.
        return repositoryRequestSuccessResponse {
            creditCardsRepository.getCardStatements(
                cardStatementRequest,
                cardId,
                1,
                1,
                pageId
            )
        }?.data?.firstOrNull()
    }

    /**
     * The getter is evaluated on each read, so it follows changes to CardScreenData.card and falls
     * back to an empty string.
     */
    val cardId: String get() = CardScreenData.card?.cardId ?: ""
}
