/*
 * Shows the detail of one building-savings transaction, reading both the transaction and its
 * account detail from the shared RstsScreenData holder, so that holder must be filled before this
 * screen is composed. When either value is null, nothing is drawn. Otherwise detailScreen gets a
 * header with an icon, the description, the amount and optional sub-lines, and a content card. The
 * card stacks four sections in a fixed order, and each optional section drops out when it has no
 * rows.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.evnorix.rbcz.composable.common.components.FractionStyledAmount
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ListItemSection
import com.evnorix.rbcz.composable.common.components.SectionListItemData
import com.evnorix.rbcz.composable.common.screen.HeaderItemsText
import com.evnorix.rbcz.composable.common.screen.HeaderItemsTextSubItem
import com.evnorix.rbcz.composable.common.screen.commonAvatarHeaderSectionContent
import com.evnorix.rbcz.composable.common.screen.detailScreen
import com.evnorix.rbcz.composable.feature.payment.base.components.PaymentCard
import com.evnorix.rbcz.data.mch.model.RstsTransaction
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * Entry point for the screen. When the holder lacks either value, it composes nothing at all, not
 * even the title bar from detailScreen.
 */
@Composable
fun RstsTransactionDetailScreen(
    navController: NavHostController,
) {
    // The holder is read as it stands when this composition runs.
    val data = RstsScreenData
    val detail = data.buildingSavingDetail
    val transaction = data.transaction

    // Both checks are needed so that detail and transaction are smart-cast to non-null for the
    // lambdas below.
    if (detail != null && transaction != null) {
        val title = stringResource(R.string.transaction_detail_title)

        detailScreen(
            navController = navController,
            title = title,
            header = { headerSection(transaction) },
            content = { paymentSections(detail, transaction) },
        )
    }
}

/**
 * Builds the avatar header. The description is the main text, the amount goes below it, and zero
 * to two sub-lines follow.
 */
@Composable
private fun headerSection(transaction: RstsTransaction) {

    // Filled in a fixed order: partner account first, then booking date. A missing value is
    // skipped, so with only a booking date that date becomes the single sub-line.
    val addItems = mutableListOf<HeaderItemsTextSubItem>()

    transaction.partnerAccount?.let {
        addItems.add(HeaderItemsTextSubItem(it.formattedAccount))
    }

    // The booking date is also shown in dateSection, labelled there as the due date.
    transaction.bookingDate?.let {
        addItems.add(
            HeaderItemsTextSubItem(FormattingUtils.dateFormat.format(it))
        )
    }

    commonAvatarHeaderSectionContent(
        icon = R.drawable.ui_ic_arrows_diag_outlined,
        headerContent = {
            HeaderItemsText(
                modifier = Modifier.padding(
                    bottom = UnifiedDesignSystemTheme.spaces.itemSpacing,
                ),
                text = transaction.description,
                additionalTextContent = { headerSectionTextContent(transaction) },
                addittionalTexts = addItems,
            )
        }
    )
}

/** The transaction's amount with its currency, centred under the description. */
@Composable
private fun headerSectionTextContent(transaction: RstsTransaction) {
    // fillMaxWidth makes the amount span the whole row, which lets TextAlign.Center centre it.
    FractionStyledAmount(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = UnifiedDesignSystemTheme.spaces.small),
        amount = transaction.amount,
        currency = transaction.currencyId,
        textAlign = TextAlign.Center
    )
}

/**
 * Fills the card below the header.
 */
@Composable
private fun paymentSections(
    detail: BuildingSavingDetail,
    transaction: RstsTransaction,
) {
    // The order of these calls sets the order of the sections inside the card.
    PaymentCard {
        messageSection(transaction)
        accountSection(detail)
        dateSection(transaction)
        symbolSection(transaction)
    }
}

/**
 * Holds at most one row, for the message to the payee. The whole section is left out when there is
 * no message.
 */
@Composable
private fun messageSection(transaction: RstsTransaction) {
    val messageSectionItems = mutableListOf<SectionListItemData>()
    transaction.messageForRecipient?.let {
        messageSectionItems.add(
            SectionListItemData(
                titleRes = R.string.payment_detail_label_message_for_payee,
                secondaryText = it
            )
        )
    }

    if (messageSectionItems.isNotEmpty()) {
        ListItemSection(
            items = messageSectionItems
        )
    }
}

/**
 * Always has exactly two rows, the account nickname and its formatted number, because neither is
 * null-checked. This is the only section that always appears.
 */
@Composable
private fun accountSection(detail: BuildingSavingDetail) {
    val accountSectionParties = mutableListOf<SectionListItemData>()
    accountSectionParties.add(
        SectionListItemData(
            titleRes = R.string.transaction_detail_account_name,
            secondaryText = detail.nickname
        )
    )
    accountSectionParties.add(
        SectionListItemData(
            titleRes = R.string.transaction_detail_account_number,
            secondaryText = detail.accountNumber.formattedAccount
        )
    )
    ListItemSection(
        items = accountSectionParties
    )
}

/**
 * valueDate gets the transaction-date label and bookingDate the due-date label, giving zero to two
 * rows in that order.
 */
@Composable
private fun dateSection(transaction: RstsTransaction) {
    val dateSectionItems = mutableListOf<SectionListItemData>()
    transaction.valueDate?.let {
        dateSectionItems.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_transaction_date,
                secondaryText = FormattingUtils.dateFormat.format(it)
            )
        )
    }
    transaction.bookingDate?.let {
        dateSectionItems.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_transaction_duedate,
                secondaryText = FormattingUtils.dateFormat.format(it)
            )
        )
    }

    // With neither date present, the section is left out rather than drawn empty.
    if (dateSectionItems.isNotEmpty()) {
        ListItemSection(
            items = dateSectionItems
        )
    }
}

/**
 * Up to three rows, always in the order variable, constant, specific. Missing symbols are skipped,
 * so a transaction with only a constant symbol gives a one-row section.
 */
@Composable
private fun symbolSection(transaction: RstsTransaction) {

    val symbolsSectionItems = mutableListOf<SectionListItemData>()
    transaction.variableSymbol?.let {
        symbolsSectionItems.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_variable_symbol,
                secondaryText = it
            )
        )
    }
    transaction.constantSymbol?.let {
        symbolsSectionItems.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_constant_symbol,
                secondaryText = it
            )
        )
    }
    transaction.specificSymbol?.let {
        symbolsSectionItems.add(
            SectionListItemData(
                titleRes = R.string.transaction_detail_specific_symbol,
                secondaryText = it
            )
        )
    }

    // When no symbol is present, the section is not composed.
    if (symbolsSectionItems.isNotEmpty()) {
        ListItemSection(
            items = symbolsSectionItems
        )
    }
}
