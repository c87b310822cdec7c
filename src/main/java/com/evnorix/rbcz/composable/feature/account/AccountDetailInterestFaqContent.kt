/*
 * Renders the body of a savings-interest FAQ sheet with Jetpack Compose.
 * AccountDetailInterestFaqContent takes one InterestFaqSection value and uses it to pick both the
 * header title and the composable drawn inside a HeaderWidget. The When and WhichCard sections are
 * stacks of FaqListCell rows, while HowMuch shows a caption, a subheader and a rate table.
 * InterestRateTable turns each SavingRateTier into a FaqRowItem of three formatted strings, and
 * InterestRateTableContent draws a header row followed by one TableCell per item. The preview
 * functions render single sections with sample data.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleStyle
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.tablecell.TableCell
import com.garmeren.mobrix.design.tables.tablecell.TableCellData
import com.garmeren.mobrix.design.tables.tablecell.TableCellHeaderData
import com.garmeren.mobrix.design.tables.tablecell.TableCellHeaderUDS
import com.garmeren.mobrix.design.tables.tablecell.TableCellUDSContent
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RunningCaption
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import java.math.BigDecimal
import com.evnorix.rbcz.data.mch.model.response.SavingRateTier
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * The title and the body come from two separate when expressions over the same section, so a new
 * InterestFaqSection constant needs a branch in both. A null section gives an empty title and an
 * empty column rather than an error. The state is passed on unchanged and is read only by the When
 * and HowMuch sections.
 */
@Composable
internal fun AccountDetailInterestFaqContent(
    section: InterestFaqSection?,
    state: PersonalSavingsInterestState?
) {
    val title = when (section) {
        InterestFaqSection.When -> stringResource(R.string.account_savings_faq_1_title)
        InterestFaqSection.HowMuch -> stringResource(R.string.account_savings_interest_button_detail)
        InterestFaqSection.WhichCard -> stringResource(R.string.account_savings_faq_3_title)
        null -> ""
    }

    HeaderWidget(
        title = title,
        size = WidgetHeaderSize.Large,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            when (section) {
                InterestFaqSection.When -> FaqWhenSection(state)
                InterestFaqSection.HowMuch -> FaqHowMuchSection(state)
                InterestFaqSection.WhichCard -> FaqWhichCardSection()
                null -> {} // do nothing
            }
        }
    }
}

/**
 * hasInterestBonusComplete is null here, so FaqWhenSection shows only its middle percent cell,
 * without a divider.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, name = "Displaying 'When' section with bonusInterestRate", showBackground = true)
fun FaqContentPreview1() {
    val mockState = PersonalSavingsInterestState(
        rateTiers = emptyList(),
        savingAccountCurrency = "CZK",
        canChangeCurrentAccountTariff = false,
        hasInterestBonusComplete = null
    )

    designSystemTheme {
        FaqWhenSection(state = mockState)
    }
}

/**
 * This preview builds the same state as FaqContentPreview1, with hasInterestBonusComplete null, so
 * it also renders only the percent cell.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, name = "Displaying 'When' section without bonusInterestRate", showBackground = true)
fun FaqContentPreview2() {
    val mockState = PersonalSavingsInterestState(
        rateTiers = emptyList(),
        savingAccountCurrency = "CZK",
        canChangeCurrentAccountTariff = false,
        hasInterestBonusComplete = null
    )

    designSystemTheme {
        FaqWhenSection(state = mockState)
    }
}

/**
 * The two tiers cover both branches of InterestRateTable. The first has upperBoundary 5000, so it
 * becomes a bounded range from 1000 to 5000. The second has a null upperBoundary, so it becomes
 * the open-ended label followed by 5000.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, name = "Displaying 'How much' section", showBackground = true)
fun FaqContentPreview3() {
    val mockState = PersonalSavingsInterestState(
        rateTiers = listOf(
            SavingRateTier(
                interestRateWithBonus = BigDecimal.valueOf(5.5),
                baseInterestRate = BigDecimal.valueOf(3.5),
                lowerBoundary = BigDecimal.valueOf(1000.0),
                upperBoundary = BigDecimal.valueOf(5000.0)
            ),
            SavingRateTier(
                interestRateWithBonus = BigDecimal.valueOf(6.5),
                baseInterestRate = BigDecimal.valueOf(4.5),
                lowerBoundary = BigDecimal.valueOf(5000.0),
                upperBoundary = null
            )
        ),
        savingAccountCurrency = "CZK",
        canChangeCurrentAccountTariff = false,
        hasInterestBonusComplete = null
    )

    designSystemTheme {
       FaqHowMuchSection(state = mockState)
    }
}

/**
 * This section reads no state, so the preview needs no sample data.
 */
@Composable
@Preview(backgroundColor = 0xFFFFFFFF, name = "Displaying 'Which card' section", showBackground = true)
fun FaqContentPreview4() {
    designSystemTheme {
        FaqWhichCardSection()
    }
}

/**
 * Wraps ListCellLongText with a rounded squircle icon in the subtle palette. onClick is null, so
 * the row is not clickable. By default the row uses the tertiary squircle style and shows a
 * divider, and callers turn off the divider on their last row.
 */
@Composable
private fun FaqListCell(
    @DrawableRes iconRes: Int,
    subtitle: String,
    text: String,
    style: SquircleStyle = SquircleUDSDefaults.squircleStyleTertiary(),
    showDivider: Boolean = true
) {
    ListCellLongText(
        title = RichText(subtitle),
        text = RichText(text),
        leading = ListCellLongTextUDSLeading.Squircle(
            drawableRes = iconRes,
            style = style,
            shape = SquircleShapeType.Rounded,
            palette = SquirclePalette.Subtle
        ),
        showDivider = showDivider,
        onClick = null
    )
}

/**
 * Only whether hasInterestBonusComplete is non-null matters here, and its true or false value is
 * never read. When it is non-null, or when state is non-null with the flag set, three cells
 * appear: payment, then percent with a divider, then calendar without one. When the flag or the
 * whole state is null, only the percent cell appears, and its divider is turned off so no line
 * trails the last row.
 */
@Composable
private fun FaqWhenSection(state: PersonalSavingsInterestState?) {
    if (state?.hasInterestBonusComplete != null) {
        FaqListCell(
            iconRes = R.drawable.ui_ic_payment_in_line,
            subtitle = stringResource(R.string.account_savings_faq_1_heading1),
            text = stringResource(R.string.account_savings_faq_1_text1)
        )
    }
    FaqListCell(
        iconRes = R.drawable.ui_ic_percent,
        subtitle = stringResource(R.string.account_savings_faq_1_heading2),
        text = stringResource(R.string.account_savings_faq_1_text2),
        showDivider = state?.hasInterestBonusComplete != null
    )

    if (state?.hasInterestBonusComplete != null) {
        FaqListCell(
            iconRes = R.drawable.ui_ic_calendar,
            subtitle = stringResource(R.string.account_savings_faq_1_heading3),
            text = stringResource(R.string.account_savings_faq_1_text3),
            showDivider = false
        )
    }
}

/**
 * The caption and the subheader are always drawn. The rate table is added only for a non-null
 * state, so a null state leaves the subheader with no rows under it.
 */
@Composable
private fun FaqHowMuchSection(state: PersonalSavingsInterestState?) {
    RunningCaption(
        text = RichText(stringResource(R.string.account_savings_faq_2_text)),
        fillMaxWidth = true
    )
    ListSubHeaderUDS(title = stringResource(R.string.account_savings_faq_2_table_title), size = ListSubHeaderSize.Large)
    state?.let { InterestRateTable(it) }
}

/**
 * This section uses only fixed strings and icons. It shows two checkmark rows in the default
 * squircle style, then a close-icon row tinted with the danger colours. That last row has its
 * divider turned off.
 */
@Composable
private fun FaqWhichCardSection() {
    FaqListCell(
        iconRes = R.drawable.ui_ic_checkmark_outlined,
        subtitle = stringResource(R.string.account_savings_faq_3_heading1),
        text = stringResource(R.string.account_savings_faq_3_text1),
        style = SquircleUDSDefaults.squircleStyle()
    )
    FaqListCell(
        iconRes = R.drawable.ui_ic_checkmark_outlined,
        subtitle = stringResource(R.string.account_savings_faq_3_heading2),
        text = stringResource(R.string.account_savings_faq_3_text2),
        style = SquircleUDSDefaults.squircleStyle()
    )
    FaqListCell(
        iconRes = R.drawable.ui_ic_close,
        subtitle = stringResource(R.string.account_savings_faq_3_heading3),
        text = stringResource(R.string.account_savings_faq_3_text3),
        style = SquircleUDSDefaults.squircleStyle(
            subtleBorderColor = UnifiedDesignSystemTheme.colors.dangerBorder(),
            subtleBackgroundColor = UnifiedDesignSystemTheme.colors.dangerSubtle(),
            solidBorderColor = UnifiedDesignSystemTheme.colors.dangerBorder(),
            solidBackgroundColor = UnifiedDesignSystemTheme.colors.dangerSolid(),
        ),
        showDivider = false
    )
}

/**
 * A null rateTiers list becomes an empty list through orEmpty, so the table still draws its header
 * with no rows. stringResource can be called inside the map lambda because map is inline and runs
 * within this composable. In a bounded tier, the lower bound is formatted with a null currency and
 * the upper bound with the account currency, so the currency appears once, after the range. A tier
 * with a null upperBoundary is shown as the open-ended label followed by its lower bound with the
 * currency.
 */
@Composable
fun InterestRateTable(state: SavingsInterestState) {
    state.rateTiers?.map { tier ->
        val balanceRange = if (tier.upperBoundary != null) {
            "${FormattingUtils.formatSigned(
                tier.lowerBoundary,
                null,
                true
            )} - ${
                FormattingUtils.formatSigned(
                    tier.upperBoundary,
                    state.savingAccountCurrency,
                    true
                )
            }"
        } else {
            "${
                stringResource(R.string.account_savings_faq_2_table_balance2)
            } ${
                FormattingUtils.formatSigned(
                    tier.lowerBoundary,
                    state.savingAccountCurrency,
                    true
                )
            }"
        }

        // Both rate columns use this same formatWithDigits call and the per-annum suffix. Changing
        // only one of them makes the two columns format differently.
        val interestRateWithBonus = "${
            FormattingUtils.formatWithDigits(tier.interestRateWithBonus, 1, 2)
        } ${stringResource(R.string.account_savings_interest_label_perannum)}"

        val baseInterestRate = "${
            FormattingUtils.formatWithDigits(tier.baseInterestRate, 1, 2)
        } ${stringResource(R.string.account_savings_interest_label_perannum)}"

        // The argument order sets the columns: range first, rate with bonus second, base rate
        // third. This matches the header labels col1 to col3 in InterestRateTableContent.
        FaqRowItem(balanceRange, interestRateWithBonus, baseInterestRate)
    }.orEmpty().let { InterestRateTableContent(it) }
}

/**
 * The header row is drawn even when faqItems is empty. The second column is centred in both the
 * header and every row, so the two alignments must be changed together or the column stops lining
 * up. Rows appear in list order, one TableCell per item.
 */
@Composable
fun InterestRateTableContent(faqItems: List<FaqRowItem>) {
    TableCellHeaderUDS(
        cellContentList = listOf(
            TableCellHeaderData(
                content = TableCellUDSContent.Label(
                    text = stringResource(R.string.account_savings_faq_2_table_col1)
                ),
            ),
            TableCellHeaderData(
                content = TableCellUDSContent.Label(
                    text = stringResource(R.string.account_savings_faq_2_table_col2)
                ),
                alignment = Alignment.Center
            ),
            TableCellHeaderData(
                content = TableCellUDSContent.Label(
                    text = stringResource(R.string.account_savings_faq_2_table_col3)
                ),
            )
        )
    )

    faqItems.forEach { item ->
        TableCell(
            cells = listOf(
                TableCellData(
                    content = TableCellUDSContent.Label(
                        text = item.firstColumnText
                    )
                ),
                TableCellData(
                    content = TableCellUDSContent.Label(
                        text = item.secondColumnText
                    ),
                    alignment = Alignment.Center
                ),
                TableCellData(
                    content = TableCellUDSContent.Label(
                        text = item.thirdColumnText
                    )
                )
            )
        )
    }
}
