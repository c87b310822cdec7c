/*
 * Builds the settings part of a card detail screen as a Compose column of up to three header
 * widgets: payments, details, and, for cards that are not debit cards, settings.
 * CardDetailSettingsScreen first works out visibility flags from the card (type, new, blocked,
 * active, holder, PIN capability) and from caller flags, then uses them to pick rows. Each row
 * passes its click back through a callback parameter, so the screen keeps no state and never
 * navigates itself. The private PlasticCardClaimItem draws the plastic-card claim row. It holds
 * the only local state: a flag that opens an explanatory dialog for every status except OK.
 */
package com.evnorix.rbcz.composable.feature.card

import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.modals.richTextDialogWithButtons
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.NicknameListCell
import com.evnorix.rbcz.composable.feature.account.LinkedAccountState
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.DebitCard
import cz.rb.app.smartphonebanking.R
import cz.rb.app.smartphonebanking.R.string as TextRes

/**
 * Stateless composable: everything shown comes from the card and the flags, and it recomposes when
 * the caller passes new values. Optional callbacks default to null, so the rows they serve either
 * do nothing on click or are hidden by a caller flag.
 */
@Composable
fun CardDetailSettingsScreen(
    card: Card,
    isBusinessBanking: Boolean = false,
    showBonuses: Boolean = false,
    showDcc: Boolean = false,
    plasticClaimStatus: PlasticClaimStatus? = null,
    linkedAccountState: LinkedAccountState? = null,
    onChangeEcommerce: () -> Unit,
    onActivate: () -> Unit,
    onChangeName: () -> Unit,
    onShowBonuses: (() -> Unit)? = null,
    onOpenStatements: (() -> Unit)? = null,
    onShowLimits: () -> Unit,
    onDisplayPin: () -> Unit,
    onOpenStatistic: () -> Unit,
    onShowMerchantTokens: () -> Unit,
    onShowCardInfo: () -> Unit,
    onShowDcc: (() -> Unit)? = null,
    onClaimPlasticCard: (() -> Unit)? = null,
    onLinkedAccountClick: ((LinkedAccountState) -> Unit)? = null,
    onNavigateToDebitCardApplication: (() -> Unit)? = null
) {

    // The safe cast yields false for debit cards, so this flag only ever blocks rows for a credit
    // card.
    val creditCardIsBlocked = ((card as? CreditCard)?.isBlocked() ?: false)
    // New cards and blocked credit cards get neither the statements block (e-commerce switch,
    // merchant tokens) nor the credit statements link. Example: a new debit card gives false here
    // even when it is active.
    val showStatements = !card.isNew() && !creditCardIsBlocked
    val isCreditCardActive = card.isDebit().not() && (card as CreditCard).isActive()
    val isDebitCardActive = card.isDebit() && (card as DebitCard).isActive()
    // The payments widget is shown when at least one of its rows could appear. Example: a debit
    // card that is new, inactive and cannot display a PIN, with showDcc false, gives false on
    // every clause, so the whole widget is skipped. A null loggedUserIsHolder counts as not
    // holder.
    val showPayments = ((isCreditCardActive || isDebitCardActive) && card.loggedUserIsHolder == true)
            || (card.loggedUserIsHolder == true && card.canDisplayPin() && !creditCardIsBlocked)
            || showStatements
            || isDebitCardActive
            || showDcc
    // A virtual debit card that is digitally active gets the card details and limits rows even
    // when isDebitCardActive is false.
    val isVirtualDebitCardDigiActive = card.isDebit()
            && card.isVirtual()
            && card.isDigiActive()

    // The bottom padding uses the theme's large spacing, so the gap after the last widget follows
    // the design system rather than a fixed dp value.
    Column(
        modifier = Modifier
            .padding(
                bottom = UnifiedDesignSystemTheme.spaces.large
            ), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Every row inside is gated by its own condition. This outer check only avoids drawing an
        // empty header.
        if (showPayments) {
            HeaderWidget(
                title = stringResource(
                    id = if (card.isDebit())
                        TextRes.debitcard_detail_label_payment
                    else
                        TextRes.creditcard_detail_label_payment
                ),
                subtitle = null,
                size = WidgetHeaderSize.Large) {
                Column {
                    // Card details open only for the logged-in holder. A non-holder can still see
                    // the widget through the statements or DCC clauses without this row.
                    if ((isCreditCardActive || isDebitCardActive || isVirtualDebitCardDigiActive)
                        && card.loggedUserIsHolder == true
                    ) {
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.Label(
                                text = stringResource(
                                    id = if (card.isDebit())
                                        TextRes.debitcard_detail_link_card_details
                                    else
                                        TextRes.creditcard_detail_link_card_details
                                )
                            ),
                            trailing = ListCellUDSTrailing.Picker(),
                            showDivider = true,
                            onListCellClick = onShowCardInfo
                        )
                    }

                    // Same condition as the second clause of showPayments. Its divider is drawn
                    // only when a following row is certain: the statements block, or the limits
                    // row for an active debit card.
                    if (card.loggedUserIsHolder == true && card.canDisplayPin() && !creditCardIsBlocked) {
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.Label(
                                text = stringResource(
                                    id = if (card.isDebit())
                                        TextRes.debitcard_detail_link_pin
                                    else
                                        TextRes.creditcard_detail_button_pin,

                                    ),
                            ),
                            trailing = ListCellUDSTrailing.Picker(),
                            onListCellClick = onDisplayPin,
                            showDivider = showStatements.or(isDebitCardActive)
                        )
                    }

                    // Both rows in this block use the same flag. For a credit card the merchant
                    // tokens row has no divider, because the limits row below needs a debit card.
                    if (showStatements) {
                        // The switch state is read from the card on each composition. After
                        // onChangeEcommerce it changes only when the caller passes an updated
                        // card. A null eCommerceActivated shows as off, and a null
                        // allowEcommerceChange disables the row.
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.Label(
                                text = stringResource(
                                    id = if (card.isDebit())
                                        TextRes.widget_debitcard_switch_internet_payment
                                    else
                                        TextRes.widget_creditcard_switch_internet_payment,

                                    ),
                            ),
                            trailing = ListCellUDSTrailing.Switch(checked = (card.eCommerceActivated == true)),
                            verticalPadding = 0.dp,
                            enabled = (card.allowEcommerceChange == true),
                            showDivider = true,
                            onListCellClick = onChangeEcommerce,
                        )
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.Label(
                                text = stringResource(
                                    id = if (card.isDebit())
                                        TextRes.debitcard_detail_link_merchant_tokens
                                    else
                                        TextRes.creditcard_detail_link_merchant_tokens
                                )
                            ),
                            trailing = ListCellUDSTrailing.Picker(),
                            enabled = true,
                            showDivider = card.isDebit(),
                            onListCellClick = onShowMerchantTokens
                        )
                    }

                    // Both conditions need card.isDebit(), so credit cards never show limits. The
                    // divider depends on whether the DCC row follows.
                    if (isDebitCardActive || isVirtualDebitCardDigiActive) {
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.Label(
                                text = stringResource(id = TextRes.debitcard_detail_link_limits)
                            ),
                            trailing = ListCellUDSTrailing.Picker(),
                            showDivider = showDcc,
                            onListCellClick = onShowLimits
                        )
                    }

                    // The caption shows inactive for both false and null dccActivated. A null
                    // onShowDcc leaves the row visible but its click does nothing.
                    if (showDcc) {
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.LabelCaption(
                                text = stringResource(id = TextRes.debitcard_detail_link_dcc),
                                caption = stringResource(
                                    id = if (card.dccActivated == true)
                                        TextRes.debitcard_dcc_label_status_active
                                    else
                                        TextRes.debitcard_dcc_label_status_inactive
                                )
                            ),
                            trailing = ListCellUDSTrailing.Picker(),
                            showDivider = false,
                            onListCellClick = onShowDcc
                        )
                    }
                }
            }
        }

        // The details widget is always shown, whatever the card state or flags.
        HeaderWidget(
            title = stringResource(
                id = if (card.isDebit())
                    TextRes.debitcard_detail_label_details
                else
                    TextRes.creditcard_detail_label_details
            ),
            subtitle = null,
            size = WidgetHeaderSize.Large) {
            Column {
                // The form row labels the card virtual or plastic from isVirtual(), which is read
                // once and reused for the claim row below.
                if (card.isDebit()) {
                    val isVirtual = card.isVirtual()
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(
                            text = stringResource(id = TextRes.debitcard_detail_label_form)
                        ),
                        trailing = ListCellUDSTrailing.Label(
                            text = stringResource(
                                id = if (isVirtual)
                                    TextRes.debitcard_detail_label_form_virtual
                                else
                                    TextRes.debitcard_detail_label_form_plastic
                            )
                        ),
                        showDivider = true
                    )

                    // The claim row appears only for a virtual debit card, only when the logged-in
                    // user is the holder, and only when the caller supplied a status. A null
                    // status hides it.
                    if (isVirtual && card.loggedUserIsHolder == true && plasticClaimStatus != null) {
                        PlasticCardClaimItem(
                            status = plasticClaimStatus,
                            onClaimPlasticCard = onClaimPlasticCard,
                            onNavigateToDebitCardApplication = onNavigateToDebitCardApplication
                        )
                    }

                    // The linked-account row appears only when a state is supplied. A null name or
                    // number is shown as an empty string. A click passes this same state
                    // object on.
                    linkedAccountState?.let {
                        // The row is shown whenever a state exists. If onLinkedAccountClick is
                        // null, a click does nothing.
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.Label(
                                stringResource(id = TextRes.debitcard_detail_label_current_account)
                            ),
                            trailing = ListCellUDSDualHorizontalItem(
                                ListCellUDSTrailing.LabelCaption(
                                    it.accountName ?: "",
                                    it.accountNumber ?: ""
                                ),
                                ListCellUDSTrailing.Picker()
                            ),
                            showDivider = true,
                            onListCellClick = { onLinkedAccountClick?.invoke(it) }
                        )
                    }
                }

                // Both the small trailing button and a tap on the row itself call onActivate, so
                // either target starts activation.
                if (card.shouldDisplayPlasticCardActivation()) {
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.LabelCaption(
                            text = stringResource(
                                id = if (card.isDebit())
                                    TextRes.debitcard_label_plastic_card
                                else
                                    TextRes.creditcard_label_plastic_card
                            ),
                            caption = stringResource(
                                id = if (card.isDebit())
                                    TextRes.debitcard_label_inactive
                                else
                                    TextRes.creditcard_label_inactive
                            )
                        ),
                        trailing = ListCellUDSTrailing.ButtonSmall(
                            label = stringResource(
                                id = if (card.isDebit())
                                    TextRes.debitcard_button_activate
                                else
                                    TextRes.creditcard_button_activate
                            ),
                            onClick = onActivate
                        ),
                        enabled = true,
                        showDivider = true,
                        onListCellClick = onActivate
                    )
                }

                // Debit cards of business banking users have no statistics
                if (!(card.isDebit() && isBusinessBanking)) {
                    // The divider covers the row that will follow: the credit statements link when
                    // showStatements is true, or the debit nickname cell, which is always shown
                    // for debit cards.
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(
                            text = stringResource(
                                id = if (card.isDebit())
                                    TextRes.debitcard_detail_link_statistics
                                else
                                    TextRes.creditcard_detail_link_statistics
                            )
                        ),
                        trailing = ListCellUDSTrailing.Picker(),
                        showDivider = showStatements || card.isDebit(),
                        onListCellClick = { onOpenStatistic() }
                    )
                }

                // Only credit cards get this link, and it ends the column for them because the
                // nickname moves to the settings widget. A null onOpenStatements makes the tap do
                // nothing.
                if (showStatements && !card.isDebit()) {
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(
                            text = stringResource(id = TextRes.creditcard_detail_link_statements)
                        ),
                        trailing = ListCellUDSTrailing.Picker(),
                        showDivider = false,
                        onListCellClick = onOpenStatements
                    )
                }

                // A missing nickname is passed as an empty string. For credit cards the nickname
                // cell is placed in the settings widget instead.
                if (card.isDebit()) {
                    NicknameListCell(
                        stringResource(id = TextRes.debitcard_detail_label_nickname),
                        card.nickName ?: "",
                        false,
                        onChangeName
                    )
                }
            }
        }

        // The settings widget exists only for cards that are not debit cards. It always holds the
        // nickname cell, plus bonuses when showBonuses is true.
        if (!card.isDebit()) {
            HeaderWidget(
                title = stringResource(id = TextRes.creditcard_detail_label_settings),
                subtitle = null,
                size = WidgetHeaderSize.Large) {
                Column {
                    // The bonuses row depends only on the caller flag, not on card state. A null
                    // onShowBonuses leaves the row visible but inert.
                    if (showBonuses) {
                        ListCellUDSLocalized(
                            label = ListCellUDSLabel.Label(
                                text = stringResource(id = TextRes.creditcard_detail_link_bonuses)
                            ),
                            trailing = ListCellUDSTrailing.Picker(),
                            showDivider = true,
                            onListCellClick = onShowBonuses
                        )
                    }

                    NicknameListCell(
                        stringResource(id = TextRes.creditcard_detail_label_nickname),
                        card.nickName ?: "",
                        false,
                        onChangeName
                    )
                }
            }
        }
    }
}

/**
 * Shows whether a plastic card can be claimed for a virtual debit card. It either offers the claim
 * directly (OK) or shows an info icon that explains, in a dialog, why it cannot.
 */
@Composable
private fun PlasticCardClaimItem(
    status: PlasticClaimStatus,
    onClaimPlasticCard: (() -> Unit)?,
    onNavigateToDebitCardApplication: (() -> Unit)?
) {
    // The flag is remembered across recompositions but resets to closed when the row leaves
    // composition. Every dialog button sets it back to false, which is how the dialog closes.
    var showAlert by remember { mutableStateOf(false) }

    if (showAlert) {
        // OK maps to an empty heading and empty text. The OK trailing is a claim button that never
        // sets showAlert, so the dialog never opens for that status.
        val heading: String =
            when (status) {
                PlasticClaimStatus.REPLACEMENT -> stringResource(id = TextRes.debitcard_virtual_replacement_alert_heading)
                PlasticClaimStatus.NOT_OFFERED -> stringResource(id = TextRes.debitcard_virtual_not_offered_alert_heading)
                PlasticClaimStatus.CARD_EXPIRES -> stringResource(id = TextRes.debitcard_virtual_expires_alert_heading)
                PlasticClaimStatus.OK -> ""
            }
        val text: String =
            when (status) {
                PlasticClaimStatus.REPLACEMENT -> stringResource(id = TextRes.debitcard_virtual_replacement_alert_text)
                PlasticClaimStatus.NOT_OFFERED -> stringResource(id = TextRes.debitcard_virtual_not_offered_alert_text)
                PlasticClaimStatus.CARD_EXPIRES -> stringResource(id = TextRes.debitcard_virtual_expires_alert_text)
                PlasticClaimStatus.OK -> ""
            }

        // Only NOT_OFFERED offers a way forward. Its primary button closes the dialog before
        // calling onNavigateToDebitCardApplication; if that callback is null, the button just
        // closes. The other statuses get a single back button.
        val primaryButton: ButtonStackUDSContent = if (status == PlasticClaimStatus.NOT_OFFERED)
            ButtonStackUDSContent(
                label = stringResource(id = TextRes.debitcard_virtual_not_offered_alert_button_new_card),
                onClick = {
                    showAlert = false
                    onNavigateToDebitCardApplication?.invoke()
                }
            )
        else
            ButtonStackUDSContent(
                label = stringResource(id = TextRes.debitcard_virtual_alert_button_back),
                onClick = {
                    showAlert = false
                }
            )

        // The null secondary button for REPLACEMENT and CARD_EXPIRES gives those dialogs a
        // one-button stack.
        val secondaryButton: ButtonStackUDSContent? = if (status == PlasticClaimStatus.NOT_OFFERED)
            ButtonStackUDSContent(
                label = stringResource(id = TextRes.button_back),
                onClick = {
                    showAlert = false
                }
            )
        else
            null

        // The dialog is emitted inside the same composable as the row, so it appears and
        // disappears purely from showAlert, with no host or navigation involved.
        richTextDialogWithButtons(
            title = RichText(heading),
            content = RichText(text),
            buttons = ButtonStackContainer(primaryButton, secondaryButton)
        )
    }

    // REPLACEMENT, NOT_OFFERED and CARD_EXPIRES share the same info icon and differ only in the
    // dialog text they open. OK gets the claim button, which calls onClaimPlasticCard directly and
    // does nothing if that callback is null.
    val trailing: ListCellUDSTrailing = when (status) {
        PlasticClaimStatus.REPLACEMENT -> ListCellUDSTrailing.IconAction(
            icon = painterResource(id = R.drawable.ui_ic_info_outlined),
            contentDescription = "info",
            onClick = { showAlert = true }
        )

        PlasticClaimStatus.NOT_OFFERED -> ListCellUDSTrailing.IconAction(
            icon = painterResource(id = R.drawable.ui_ic_info_outlined),
            contentDescription = "info",
            onClick = { showAlert = true }
        )

        PlasticClaimStatus.CARD_EXPIRES -> ListCellUDSTrailing.IconAction(
            icon = painterResource(id = R.drawable.ui_ic_info_outlined),
            contentDescription = "info",
            onClick = { showAlert = true }
        )

        PlasticClaimStatus.OK -> ListCellUDSTrailing.ButtonSmall(
            label = stringResource(id = TextRes.debitcard_detail_button_plastic_claim),
            onClick = onClaimPlasticCard
        )
    }

    // The label and caption are the same for every status. The row has no click handler of its
    // own, so only the trailing icon or button reacts.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.LabelCaption(
            text = stringResource(id = TextRes.debitcard_detail_label_plastic),
            caption = stringResource(id = TextRes.debitcard_detail_label_plastic_unreleased)
        ),
        trailing = trailing,
        showDivider = true
    )
}
