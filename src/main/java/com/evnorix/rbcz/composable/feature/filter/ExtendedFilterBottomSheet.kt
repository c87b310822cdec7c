/*
 * Renders the extended transaction filter as one column of sections: direction, period, amount,
 * movement group and category. Each section reads and writes a MutableState held in an
 * ExtendedTransactionFilterState, so a chip tap or a typed value changes the filter directly, with
 * no separate apply step here. Choosing the CUSTOM period or the CUSTOM amount shows extra inputs
 * that write dates or parsed amounts into that same holder. rememberExtendedTransactionFilterState
 * builds the holder from saveable states. Helper builders turn enum entries, categories or
 * movement-group map values into chip content, and the chip sets are laid out through flow rows
 * that wrap onto further lines.
 */
package com.evnorix.rbcz.composable.feature.filter

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.garmeren.mobrix.design.controls.createChipsContent
import com.garmeren.mobrix.design.controls.ChipAppearance
import com.garmeren.mobrix.design.controls.ChipsChoiceStack
import com.garmeren.mobrix.design.controls.ChipsContent
import com.garmeren.mobrix.design.controls.ChoiceChip
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.tables.widgetheader.ActionSlot
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.LocalShowAnimations
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.TextFieldValueSaver
import com.evnorix.rbcz.composable.common.components.DateLimit
import com.evnorix.rbcz.composable.common.components.TransactionDirection
import com.evnorix.rbcz.composable.common.components.transactionDirectionChips
import com.evnorix.rbcz.composable.utils.NumberInputFilter
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Utils
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.util.Date

/**
 * Adds the theme's horizontal content padding to the caller's modifier, then hands off to
 * JoinToFlowRow with its default empty separator. Because this wrapper always adds that padding,
 * every flow chip stack built here gets the same side insets. transform returns a composable
 * lambda for each item instead of emitting UI itself, so JoinToFlowRow decides when each one runs.
 */
@SuppressLint(value = ["ComposableLambdaParameterNaming", "ComposableLambdaParameterPosition"])
@Composable
private fun <T> List<T>.AsFlowChipStack(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    transform: (T) -> @Composable () -> Unit
) {
    // The padding sits before the fillMaxWidth that JoinToFlowRow appends, so the flow row fills
    // only the width left inside this padding.
    JoinToFlowRow(
        modifier = modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding),
        horizontalArrangement = horizontalArrangement,
        transform = transform
    )
}

/**
 * A wrapping version of ChipsChoiceStack. Every item becomes a ChoiceChip bound to the same choice
 * state, and all the other options pass unchanged to each chip. The animation and skeleton
 * defaults are read from composition locals where this is called.
 */
@Composable
fun <T> ChipsChoiceFlowStack(
    items: List<ChipsContent<out T>>,
    choice: MutableState<T>,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    appearance: ChipAppearance = ChipAppearance.Default,
    enabled: Boolean = true,
    unSelectable: Boolean = false,
    animated: Boolean = LocalShowAnimations.current,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer? = LocalSkeleton.current.contentDescription
) {
    // The outer lambda maps one ChipsContent to the composable lambda that draws its chip, and
    // JoinToFlowRow runs these lambdas in list order.
    items.AsFlowChipStack(modifier, horizontalArrangement) { content ->
        {
            ChoiceChip(
                content = content,
                choice = choice,
                appearance = appearance,
                enabled = enabled,
                animated = animated,
                skeleton = skeleton,
                skeletonContentDescription = skeletonContentDescription,
                unSelectable = unSelectable
            )
        }
    }
}

/**
 * When categories is null, the whole category section is left out, header included. When
 * movementGroups is null, the group header still shows but it has no chips. All filter values go
 * through filterState; only the two expand flags are local.
 */
@Composable
fun ExtendedFilterBottomSheet(
    categories: List<TransactionCategory>?,
    movementGroups: Map<Long, CatalogStringTypeTexts>?,
    filterState: TransactionFilterState.ExtendedTransactionFilterState
) {
    // Both sections start expanded only if a value is already selected, so a chosen group or
    // category is visible when the sheet opens. These are plain remember states, recomputed from
    // the selection if the composition is recreated.
    var isMovementGroupsVisible by remember { mutableStateOf(filterState.typeTexts.value != null) }
    var isCategoriesVisible by remember { mutableStateOf(filterState.category.value != null) }

    Column {
        WidgetHeaderUDS(
            title = stringResource(R.string.transactions_filter_label_payment_direction),
            size = WidgetHeaderSize.Default
        )

        // Direction uses the non-wrapping, non-scrolling stack, unlike the other chip sections,
        // which use ChipsChoiceFlowStack.
        ChipsChoiceStack(
            items = transactionDirectionChips(false),
            choice = filterState.direction,
            modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.itemSpacing),
            appearance = ChipAppearance.Selected,
            unSelectable = true,
            scrollable = false
        )

        Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.itemSpacing))

        WidgetHeaderUDS(
            title = stringResource(R.string.transactions_filter_label_period),
            size = WidgetHeaderSize.Default
        )

        ChipsChoiceFlowStack(
            items = transactionPeriodChips(),
            choice = filterState.period,
            modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.itemSpacing),
            appearance = ChipAppearance.Selected,
            unSelectable = true
        )

        // The date inputs exist only while CUSTOM is selected. Nothing here clears fromDate or
        // toDate when another period is chosen, so earlier dates stay in the state.
        if (filterState.period.value == TransactionPeriod.CUSTOM) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // The From input gets toDate as its opposite and DateLimit.MIN; the To input
                    // below mirrors this with fromDate and DateLimit.MAX.
                    DateInputText(
                        dateState = filterState.fromDate,
                        dateOpposite = filterState.toDate,
                        limit = DateLimit.MIN,
                        label = stringResource(R.string.transactions_filter_label_from),
                        datePickerTitle = stringResource(R.string.picker_title_date_from)
                    )
                }
                Column(modifier = Modifier.weight(1f)) {
                    DateInputText(
                        dateState = filterState.toDate,
                        dateOpposite = filterState.fromDate,
                        limit = DateLimit.MAX,
                        label = stringResource(R.string.transactions_filter_label_to),
                        datePickerTitle = stringResource(R.string.picker_title_date_to)
                    )
                }
            }
        }

        WidgetHeaderUDS(
            title = stringResource(R.string.transactions_filter_label_amount),
            size = WidgetHeaderSize.Default
        )

        ChipsChoiceFlowStack(
            items = transactionAmountChips(),
            choice = filterState.amount,
            modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.itemSpacing),
            appearance = ChipAppearance.Selected,
            unSelectable = true
        )

        // The error-message states are remembered inside this branch. They are dropped when a
        // non-custom amount is chosen and start as null when CUSTOM is picked again.
        if (filterState.amount.value == TransactionAmount.CUSTOM) {
            var fromMessage by remember { mutableStateOf<Int?>(null) }
            var toMessage by remember { mutableStateOf<Int?>(null) }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Built from formatAmount with the cursor at the end when the row first appears;
                // after that the field keeps the text as typed.
                var textFieldFromValue by rememberSaveable(
                    stateSaver = TextFieldValueSaver()
                ) {
                    // A stored minimum is formatted with formatAmount (second argument null), and
                    // a null minimum gives an empty field. The cursor is placed at the end of the
                    // text.
                    val text = filterState.minAmount.value?.let {
                        FormattingUtils.formatAmount(it, null)
                    } ?: ""
                    mutableStateOf(TextFieldValue(text, TextRange(text.length)))
                }
                // Same as the From field: the text starts from the formatted To amount and then
                // keeps what is typed.
                var textFieldToValue by rememberSaveable(
                    stateSaver = TextFieldValueSaver()
                ) {
                    val text = filterState.maxAmount.value?.let {
                        FormattingUtils.formatAmount(it, null)
                    } ?: ""
                    mutableStateOf(TextFieldValue(text, TextRange(text.length)))
                }

                // Each edit rebuilds the TextFieldValue with the cursor at the end, because
                // TextInputUDS here passes back a plain String and no selection.
                Column(modifier = Modifier.weight(1f)) {
                    TextInputUDS(
                        value = textFieldFromValue.text,
                        onValueChange = { amountFromText ->
                            val amountFromTextField = TextFieldValue(amountFromText, TextRange(amountFromText.length))
                            textFieldFromValue = amountFromTextField

                            filterState.minAmount.value = if (amountFromTextField.text.isNotEmpty()) {
                                // Non-empty text is parsed into minAmount on every keystroke, so
                                // the filter always holds the latest typed amount.
                                Utils.parseAmount(amountFromTextField.text)
                            } else {
                                // Clearing the field removes the lower bound.
                                // amountRangeErrorMessage then returns null, which also clears the
                                // From error.
                                null
                            }

                            // Validity hints for amount filter fields
                            fromMessage = amountRangeErrorMessage(
                                amountFrom = filterState.minAmount.value,
                                amountTo = filterState.maxAmount.value,
                                amountFromSmallerThanOrEqualAmountTo = true
                            )
                            toMessage = toMessage?.let {
                                // The To message is recomputed only if it is already showing.
                                // Typing in From can clear a stale To error but never raises a new
                                // one; a range conflict shows on the field being edited. Example:
                                // To is 200 and From is typed as 500, so fromMessage becomes the
                                // from-validation string and toMessage stays null.
                                amountRangeErrorMessage(
                                    amountFrom = filterState.minAmount.value,
                                    amountTo = filterState.maxAmount.value,
                                    amountFromSmallerThanOrEqualAmountTo = false
                                )
                            }
                        },
                        label = stringResource(R.string.transactions_filter_label_from),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        inputFilters = listOf(NumberInputFilter()),
                        state = if (fromMessage == null) TextInputState.Default else TextInputState.Danger
                    )
                }
                // Mirrors the From column: it writes maxAmount, always recomputes toMessage, and
                // updates fromMessage only if it is already set.
                Column(modifier = Modifier.weight(1f)) {
                    TextInputUDS(
                        value = textFieldToValue.text,
                        onValueChange = { amountToText ->
                            val amountToTextField = TextFieldValue(amountToText, TextRange(amountToText.length))
                            textFieldToValue = amountToTextField

                            filterState.maxAmount.value = if (amountToTextField.text.isNotEmpty()) {
                                // Non-empty text is parsed into maxAmount on every keystroke.
                                Utils.parseAmount(amountToTextField.text)
                            } else {
                                // An empty To field removes the upper bound, and that clears any
                                // range error.
                                null
                            }

                            // Validity hints for amount filter fields
                            toMessage = amountRangeErrorMessage(
                                amountFrom = filterState.minAmount.value,
                                amountTo = filterState.maxAmount.value,
                                amountFromSmallerThanOrEqualAmountTo = false
                            )
                            fromMessage = fromMessage?.let {
                                // Recomputed only while a From error is showing, so fixing the
                                // range from the To side also clears the From message. Example:
                                // From is 500 and To is raised from 200 to 600, so both messages
                                // become null.
                                amountRangeErrorMessage(
                                    amountFrom = filterState.minAmount.value,
                                    amountTo = filterState.maxAmount.value,
                                    amountFromSmallerThanOrEqualAmountTo = true
                                )
                            }
                        },
                        label = stringResource(R.string.transactions_filter_label_to),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        inputFilters = listOf(NumberInputFilter()),
                        state = if (toMessage == null) TextInputState.Default else TextInputState.Danger
                    )
                }
            }

            // The error texts are shown under both fields instead of under each input, From first
            // and then To. Both can show at once if the range stays inverted while each field is
            // edited in turn.
            Column(modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.messagePadding)) {
                fromMessage?.let {
                    TextInputMessage.ErrorMessage(stringResource(it), null).content("")
                }
                toMessage?.let {
                    TextInputMessage.ErrorMessage(stringResource(it), null).content("")
                }
            }
        }

        // The trailing icon toggles isMovementGroupsVisible and switches between the hide and
        // open-down drawables to match.
        WidgetHeaderUDS(
            title = stringResource(R.string.transactions_filter_label_group),
            rightSlot = ActionSlot.IconAction(
                iconRes = if (isMovementGroupsVisible) {
                    R.drawable.ui_ic_select_hide
                } else {
                    R.drawable.ui_ic_select_open_down
                },
                null,
                onClick = {
                    isMovementGroupsVisible = !isMovementGroupsVisible
                }
            ),
            size = WidgetHeaderSize.Default
        )

        // The chips need the section to be expanded and movementGroups to be non-null. Selecting
        // one writes the chosen CatalogStringTypeTexts into typeTexts.
        if (isMovementGroupsVisible && movementGroups != null) {
            ChipsChoiceFlowStack(
                items = transactionMovementGroupChips(
                    movementGroups = movementGroups
                ),
                choice = filterState.typeTexts,
                modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.itemSpacing),
                appearance = ChipAppearance.Selected,
                unSelectable = true
            )
        }

        // The header and the chips are both inside this let, so a null category list hides the
        // section entirely.
        categories?.let {
            WidgetHeaderUDS(
                title = stringResource(R.string.transactions_filter_label_category),
                rightSlot = ActionSlot.IconAction(
                    iconRes = if (isCategoriesVisible) {
                        R.drawable.ui_ic_select_hide
                    } else {
                        R.drawable.ui_ic_select_open_down
                    },
                    null,
                    onClick = {
                        isCategoriesVisible = !isCategoriesVisible
                    }
                ),
                size = WidgetHeaderSize.Default
            )

            // The chips need the section to be expanded, and selecting one writes the chosen
            // TransactionCategory into filterState.category.
            if (isCategoriesVisible) {
                ChipsChoiceFlowStack(
                    items = transactionCategoryChips(
                        categories = it
                    ),
                    choice = filterState.category,
                    modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.itemSpacing),
                    appearance = ChipAppearance.Selected,
                    unSelectable = true
                )
            }
        }
    }
}

/**
 * Each parameter defaults to its own rememberSaveable state. Direction, period and amount start at
 * the first entry of their enums, and dates, amounts, category and movement group start as null.
 * Callers can pass their own states to share or preset them. The holder is remembered with all
 * nine state objects as keys, so a new holder is built only when one of those instances changes,
 * not when a value inside one changes.
 */
@Composable
fun rememberExtendedTransactionFilterState(
    transactionDirectionState: MutableState<TransactionDirection?> = rememberSaveable { mutableStateOf(TransactionDirection.entries.first()) },
    transactionPeriodDateFromState: MutableState<Date?> = rememberSaveable { mutableStateOf(null) },
    transactionPeriodDateToState: MutableState<Date?> = rememberSaveable { mutableStateOf(null) },
    transactionPeriodState: MutableState<TransactionPeriod?> = rememberSaveable { mutableStateOf(TransactionPeriod.entries.first()) },
    transactionAmountFromState: MutableState<BigDecimal?> = rememberSaveable { mutableStateOf(null) },
    transactionAmountToState: MutableState<BigDecimal?> = rememberSaveable { mutableStateOf(null) },
    transactionAmountState: MutableState<TransactionAmount?> = rememberSaveable { mutableStateOf(TransactionAmount.entries.first()) },
    transactionCategoryState: MutableState<TransactionCategory?> = rememberSaveable { mutableStateOf(null) },
    transactionMovementGroupState: MutableState<CatalogStringTypeTexts?> = rememberSaveable { mutableStateOf(null) }
): TransactionFilterState.ExtendedTransactionFilterState = remember(
    transactionDirectionState,
    transactionPeriodDateFromState,
    transactionPeriodDateToState,
    transactionAmountFromState,
    transactionAmountToState,
    transactionPeriodState,
    transactionAmountState,
    transactionCategoryState,
    transactionMovementGroupState,
) {
    // The parameter names differ from the holder's field names: the amount-from state becomes
    // minAmount, the amount-to state becomes maxAmount, and the movement-group state becomes
    // typeTexts.
    TransactionFilterState.ExtendedTransactionFilterState(
        direction = transactionDirectionState,
        fromDate = transactionPeriodDateFromState,
        toDate = transactionPeriodDateToState,
        minAmount = transactionAmountFromState,
        maxAmount = transactionAmountToState,
        period = transactionPeriodState,
        amount = transactionAmountState,
        category = transactionCategoryState,
        typeTexts = transactionMovementGroupState,
    )
}

/**
 * Builds one chip per map value in the map's iteration order; the Long keys are not used. Labels
 * come from MovementGroupLabel.
 */
@Composable
fun transactionMovementGroupChips(movementGroups: Map<Long, CatalogStringTypeTexts>): List<ChipsContent<CatalogStringTypeTexts>> {
    return movementGroups.values.map { movementGroup ->
        createChipsContent(movementGroup, descriptionOf = MovementGroupLabel)
    }
}

/**
 * Builds one chip per category in list order, labelled with its name.
 */
@Composable
fun transactionCategoryChips(categories: List<TransactionCategory>): List<ChipsContent<TransactionCategory>> {
    return categories.map { category ->
        createChipsContent(category) { it.name }
    }
}

/**
 * Builds one chip per TransactionPeriod entry in declaration order. Each label is resolved with
 * context.getString from the entry's label resource. The first entry is also the default period in
 * rememberExtendedTransactionFilterState.
 */
@Composable
fun transactionPeriodChips(): List<ChipsContent<TransactionPeriod>> {
    val context = LocalContext.current

    return TransactionPeriod.entries.map { transactionPeriod ->
        createChipsContent(transactionPeriod) {
                context.getString(it.label)
            }
    }
}

/**
 * Works the same way as the period chips, but for TransactionAmount. The first entry is the
 * default amount choice, so CUSTOM inputs show only after the user selects that chip.
 */
@Composable
fun transactionAmountChips(): List<ChipsContent<TransactionAmount>> {
    val context = LocalContext.current

    return TransactionAmount.entries.map { transactionAmount ->
        createChipsContent(transactionAmount) {
                context.getString(it.label)
            }
    }
}

// Message for the edited field when the upper bound is below the lower bound.
private fun amountRangeErrorMessage(amountFrom: BigDecimal?, amountTo: BigDecimal?, amountFromSmallerThanOrEqualAmountTo: Boolean): Int? {
    // There is no error when either bound is missing or when To is at least From; equal bounds are
    // allowed because the comparison uses BigDecimal's compareTo, not equals. Example: From 300
    // and To 100 fails the check, so the flag picks the message: true gives the from-validation
    // string and false gives the to-validation string.
    return if (amountFrom == null || amountTo == null || amountTo >= amountFrom) {
        null
    } else when (amountFromSmallerThanOrEqualAmountTo) {
        // The flag is true when the From field calls this, so the From field gets its own message.
        true -> R.string.transactions_filter_validation_amount_from

        else -> R.string.transactions_filter_validation_amount_to
    }
}

/**
 * Every item's composable lambda is built first with map and then run in order inside a full-width
 * FlowRow, which wraps items onto new lines when the row runs out of width.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun <T> List<T>.JoinToFlowRow(
    modifier: Modifier = Modifier,
    separator: @Composable () -> Unit = {},
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    transform: (T) -> @Composable () -> Unit
) {
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement
    ) {
        map(transform).forEachIndexed { index, item ->
            item()
            // lastIndex belongs to the receiver list, and it matches the mapped list because map
            // keeps the size. So a separator goes between items and never after the last one; an
            // empty list draws nothing.
            if (index != lastIndex) {
                separator()
            }
        }
    }
}
