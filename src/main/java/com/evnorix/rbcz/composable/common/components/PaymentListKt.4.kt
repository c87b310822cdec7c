package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.theme.uppercase
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.feature.account.recipients.RecipientLabelCaptions
import com.evnorix.rbcz.composable.utils.lazyColumnShadowedItem
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.nullIfBlank
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

@Composable
fun <T> PaymentItem(
    item: PaymentListItem<T>,
    callback: PaymentItemCallback<T>,
    style: PaymentListItemStyle,
    groupStates: List<SwipedListCellUDSState>? = null,
    hasOutsidePadding: Boolean = false,
    isFirstIndexWithoutHeader: Boolean = false,
    isLastIndex: Boolean = true
) =
    with(item) {
        val amountString = FormattingUtils.formatWithSuffix(amount, currency)
        // Items without a date show their reference in the date slot instead.
        val dateString = date?.formatRelativeDate() ?: reference

        // Uses the title as the main label and moves the label text to the trailing caption; with
        // no title the label text becomes the main label and no caption is shown. An item with
        // neither a title nor labelRes throws IllegalArgumentException, so every item needs at
        // least one of them.
        val primaryLabel = title?.let {
            it to labelRes?.let { stringResource(it) }
        } ?: (labelRes?.let { stringResource(it) to null }
            ?: throw IllegalArgumentException(String(decodeMessageChars((0x6a76f07 xor 0x1d28bfb) + 27)).intern()))

        // DEFAULT maps to null so the trailing cell keeps its own default color.
        val textColor = when (item.textColor) {
            PaymentListItemTextColor.DEFAULT -> null
            PaymentListItemTextColor.SOLID_SUCCESS -> UnifiedDesignSystemTheme.colors.solidSuccess
        }

        // A blank subtitle counts as missing, so the tag is used, then a fixed fallback text. The
        // message line is never null.
        val messageText = subtitle?.nullIfBlank() ?: tag
            ?: String(decodeFallbackChars((0x69227288 xor 0xc488add) - 24)).intern()

        // Only the three-line styles pass the note; the two-line styles drop it.
        val itemLabel: ListCellUDSLabel = when (style) {
            PaymentListItemStyle.THREE_LINE -> ListCellUDSLabelCaptionBottomMultiple(
                primaryLabel.first,
                1,
                messageText,
                note
            )

            PaymentListItemStyle.THREE_LINE_RECIPIENT -> RecipientLabelCaptions(
                primaryLabel.first,
                messageText,
                note
            )

            PaymentListItemStyle.TWO_LINE,
            PaymentListItemStyle.TWO_LINE_TEMPLATE -> ListCellUDSLabelCaptionBottomMultiple(
                primaryLabel.first,
                1,
                messageText
            )
        }

        // Only THREE_LINE shows the date, and only THREE_LINE and TWO_LINE_TEMPLATE show the label
        // caption and text color. THREE_LINE_RECIPIENT and TWO_LINE show the amount alone.
        val trailingLabel: ListCellUDSTrailing = when (style) {
            PaymentListItemStyle.THREE_LINE -> ListCellUDSTrailingLabelCaptionBottomMultiple(
                amountString.uppercase(),
                UnifiedDesignSystemTheme.typography.amount,
                textColor,
                dateString,
                primaryLabel.second
            )

            PaymentListItemStyle.THREE_LINE_RECIPIENT,
            PaymentListItemStyle.TWO_LINE -> ListCellUDSTrailingLabelStyled(
                amountString.uppercase(),
                UnifiedDesignSystemTheme.typography.amount
            )

            PaymentListItemStyle.TWO_LINE_TEMPLATE -> ListCellUDSTrailingLabelCaptionBottomMultiple(
                amountString.uppercase(),
                UnifiedDesignSystemTheme.typography.amount,
                textColor,
                primaryLabel.second
            )
        }

        // Flagged rows get an avatar. The cached image is loaded only when extraInfo is set;
        // otherwise the avatar shows the icon.
        val leading: ListCellUDSLeading = if (isFlagged) {
            ListCellUDSLeading.Avatar(
                null,
                iconRes = R.drawable.ui_ic_man_outlined,
                contentDescription = extraNote,
                painter = extraInfo?.let { rememberCachedImagePainter(it) },
                style = AvatarStyle.InfoSurface
            )
        } else {
            EmptyLeading
        }

        SwipedListCellRb(
            modifier = Modifier.lazyColumnShadowedItem(
                hasOutsidePadding, isFirstIndexWithoutHeader, isLastIndex
            ),
            trailingGestureButtons = buildSwipeButtons(item, callback),
            groupSwipedStates = groupStates,
        ) {
            ListCellUDSLocalized(
                label = itemLabel,
                modifier = Modifier.background(UnifiedDesignSystemTheme.colors.surface),
                leading = leading,
                trailing = if (item.isDimmed) {
                    // dimmed rows show a picker next to the trailing label
                    ListCellUDSDualHorizontalItem(
                        primaryContent = trailingLabel,
                        secondaryContent = ListCellUDSTrailing.Picker()
                    )
                } else {
                    trailingLabel
                },
                height = UnifiedDesignSystemTheme.spaces.listCellHeight,
                divider = !isLastIndex,
                onClick = {
                    if (item.isDimmed) {
                        // A dimmed row shows a picker, so a tap picks the item instead of opening
                        // it. Swipe buttons come from buildSwipeButtons either way.
                        callback.onItemPicked(item)
                    } else {
                        callback.onItemTapped(item)
                    }
                }
            )
        }

    }

@Preview
@Composable
private fun PaymentItemPreview() {
    designSystemTheme {
        val previewItems = listOf(
            paymentPreviewItem(
                "Title Top",
                subtitle = "Subtitle",
                reference = "1234567890/0100",
                amount = BigDecimal(2.00),
                note = "Note"
            ),
            paymentPreviewItem(
                "Title Top",
                subtitle = "Subtitle",
                reference = "1234567890/0100",
                amount = BigDecimal(2.00),
                note = ""
            ),
            paymentPreviewItem(
                "Title Top",
                subtitle = "",
                reference = "1234567890/0100",
                amount = BigDecimal(2.00),
                note = ""
            ),
            paymentPreviewItem(
                "Title Top",
                subtitle = "Subtitle",
                reference = "1234567890/0100",
                amount = BigDecimal(2.00),
                note = "Note",
                isFlagged = true
            ),
            paymentPreviewItem(
                "Abraham Lincoln",
                subtitle = "Subtitle",
                reference = "1234567890/0100",
                amount = BigDecimal(2.00),
                note = "Note",
                isDimmed = true
            )
        )
        LazyColumn {
            // Items are keyed by id so LazyColumn keeps each row's state when the list changes.
            // Ids must be unique, because LazyColumn rejects duplicate keys.
            items(previewItems.size, key = {
                previewItems[it].id
            }) { index ->
                PaymentItem(
                    item = previewItems[index],
                    callback = object : PaymentItemCallback<Nothing> {},
                    style = PaymentListItemStyle.THREE_LINE_RECIPIENT,
                )
            }
        }

    }
}
