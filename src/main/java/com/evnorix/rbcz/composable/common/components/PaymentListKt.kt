/*
 * Renders payment rows and the screens and lists that host them. FilteredPaymentScreen takes a
 * plain list and FilteredPaymentsScreen a paged one, and both build every row with PaymentItem and
 * one remembered list of swipe states shared by all rows. PaymentList builds its own LazyColumn: a
 * leading body item, then the paged rows (or only an empty item while refreshing), with an empty
 * state below the column when an unfiltered list loaded empty. PaymentItem maps one
 * PaymentListItem to label, trailing and leading parts chosen by PaymentListItemStyle, and sends
 * taps to the callback. The character helpers near the end fill arrays from an Int seed through
 * XOR chains; PaymentItem uses decodeMessageChars for its exception text and decodeFallbackChars
 * for its caption fallback.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import cz.rb.app.smartphonebanking.R
import androidx.paging.compose.LazyPagingItems
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.theme.uppercase
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.feature.account.recipients.RecipientLabelCaptions
import com.evnorix.rbcz.composable.utils.lazyColumnShadowedItem
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.nullIfBlank
import java.math.BigDecimal
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.evnorix.rbcz.util.hasRefreshError
import com.evnorix.rbcz.util.isAppendLoading
import com.evnorix.rbcz.util.isEmptyAfterLoad
import com.evnorix.rbcz.util.isLoadingOrError
import com.evnorix.rbcz.util.isRefreshing

/**
 * Filtered payments screen.
 */
@Composable
fun <T> FilteredPaymentScreen(
    controller: NavHostController,
    title: String,
    header: String = title,
    emptyText: String,
    data: List<PaymentListItem<T>>,
    loading: Boolean = false,
    callback: PaymentItemCallback<T>,
    fullTextPlaceholder: String = stringResource(R.string.payments_fulltext_placeholder),
    style: PaymentListItemStyle = PaymentListItemStyle.THREE_LINE,
    showFilter: Boolean = false,
    onFullTextSubmit: (String) -> Unit,
    onBack: () -> Unit
) {
    // Swipe states shared by all payment rows of the list
    val groupStates = remember { mutableStateListOf<SwipedListCellUDSState>() }

    // Each row is built by PaymentItem with hasOutsidePadding passed by position as true,
    // isFirstIndexWithoutHeader left at false and isLastIndex taken from the slot; the slot's
    // index argument is ignored. The bottom bar is switched off, and onFullTextSubmit is handed
    // over as the search callback with no debounce argument, unlike FilteredPaymentsScreen.
    FilteredListOfItems(
        controller = controller, title = title, header = header,
        data = data,
        itemSlot = { _, item, isLast ->
            PaymentItem(item, callback, style, groupStates, true, isLastIndex = isLast)
        },
        loading = loading,
        showFilter = showFilter,
        fullTextSearchPlaceholder = fullTextPlaceholder,
        fullTextOnTextSearch = onFullTextSubmit,
        emptyText = emptyText,
        showBottomBar = false,
        backAction = onBack
    )
}

// Filtered, paged payment list screen; every row is rendered as a swipeable payment item.
@Composable
fun <T> FilteredPaymentsScreen(
    navController: NavHostController,
    title: String,
    header: String? = title,
    emptyText: String,
    data: LazyPagingItems<PaymentListItem<T>>,
    callback: PaymentItemCallback<T>,
    loading: Boolean = false,
    fullTextPlaceholder: String? = stringResource(cz.rb.app.smartphonebanking.R.string.payments_fulltext_placeholder),
    style: PaymentListItemStyle? = PaymentListItemStyle.THREE_LINE,
    showFilter: Boolean = true,
    onFilterClick: (() -> Unit)? = null,
    onFullTextSubmit: (String) -> Unit,
    debounce: Boolean = true,
    isDataFiltered: Boolean = false,
    bottomSheetConfig: BottomSheetConfig? = null,
    onBack: () -> Unit,
) {
    // remember keeps this one list across recompositions of the screen, so every row built in
    // itemContent receives the same instance. remember does not save it across configuration
    // changes or process death, so the list starts empty again after either.
    val groupStates = remember { mutableStateListOf<SwipedListCellUDSState>() }
    // Parameters are renamed on the way through: showFilter becomes hasFilter and isDataFiltered
    // becomes displayDataAsFiltered, while the nullable header, placeholder and bottomSheetConfig
    // pass through unchanged. Inside itemContent a null style falls back to THREE_LINE, the same
    // value the parameter defaults to, so passing null explicitly and omitting it render alike.
    FilteredListScreen(
        navController = navController,
        title = title,
        header = header,
        items = data,
        loading = loading,
        hasFilter = showFilter,
        onFilterClick = onFilterClick,
        displayDataAsFiltered = isDataFiltered,
        fullTextPlaceholder = fullTextPlaceholder,
        emptyText = emptyText,
        onFullTextSubmit = onFullTextSubmit,
        onBack = onBack,
        debounce = debounce,
        bottomSheetConfig = bottomSheetConfig,
        itemContent = { _: Int, item: PaymentListItem<T>, isLast: Boolean ->
            PaymentItem(
                item = item,
                callback = callback,
                style = style ?: PaymentListItemStyle.THREE_LINE,
                groupStates = groupStates,
                hasOutsidePadding = true,
                isLastIndex = isLast
            )
        }
    )
}

/**
 * Stacks caller content above a header column that holds the payment actions. isLoading, isEmpty
 * and isError are merged into one flag for the column, so the column cannot tell which of them
 * holds; for example isLoading false, isEmpty true, isError false passes true, as does any case
 * with an error. Being internal, it is visible only inside this module.
 */
@Composable
internal fun HeaderSection(
    headerText: String?,
    fullTextPlaceholder: String?,
    emptyText: String,
    isEmpty: Boolean,
    isLoading: Boolean,
    isError: Boolean,
    headerColor: Color?,
    onFilterClick: (() -> Unit)?,
    onFullTextClick: (() -> Unit)?,
    trailingHeaderSum: String? = null,
    isDataFiltered: Boolean = false,
    topContent: @Composable () -> Unit,
) {
    // topContent is emitted before the header column, so in a vertical parent it appears above it,
    // and it is drawn whatever the loading, empty or error state.
    topContent()
    // The column is told whether the list is loading, empty or failed.
    LazyListHeaderColumn(isLoading || isEmpty || isError, headerColor = headerColor) {
        // Arguments go by position, so their order must match PaymentActions' parameters.
        // Neighbours of the same type, such as headerText and fullTextPlaceholder or onFilterClick
        // and onFullTextClick, would still compile if swapped and would silently trade roles.
        PaymentActions(
            headerText,
            fullTextPlaceholder,
            emptyText,
            isEmpty,
            onFilterClick,
            onFullTextClick,
            isDataFiltered,
            trailingHeaderSum,
        )
    }
}

/**
 * Builds one swipeable list cell for a payment. groupStates, when given, goes to SwipedListCellRb
 * so rows can share swipe state; when null, as in the preview, nothing is shared.
 * hasOutsidePadding, isFirstIndexWithoutHeader and isLastIndex only shape the row modifier and the
 * divider, and because isLastIndex defaults to true, a caller that omits it gets a row without a
 * divider.
 */
@Composable
fun <T> PaymentItem(
    item: PaymentListItem<T>,
    callback: PaymentItemCallback<T>,
    style: PaymentListItemStyle,
    groupStates: MutableList<SwipedListCellUDSState>? = null,
    hasOutsidePadding: Boolean = false,
    isFirstIndexWithoutHeader: Boolean = false,
    isLastIndex: Boolean = true
) =
    with(item) {
        // Inside with(item) the bare names amount, currency, date, reference, title, labelRes and
        // the rest resolve to the item's properties. The formatted amount is uppercased later for
        // every style.
        val amountString = FormattingUtils.formatWithSuffix(amount, currency)
        // A null date puts reference in the date slot instead; only the THREE_LINE trailing part
        // shows this slot.
        val dateString = date?.let { formatRelativeDate(it) } ?: reference

        // Builds a pair of main text and optional second text. With a title, the pair is the title
        // plus the labelRes string or null; without a title, the labelRes string becomes the main
        // text and the second is null. Example: title "Rent" with labelRes set gives ("Rent",
        // resolved label); title null with labelRes set gives (resolved label, null). With both
        // null, IllegalArgumentException is thrown during composition, carrying the string built
        // by decodeMessageChars.
        val primaryLabel = title?.let {
            it to labelRes?.let { stringResource(it) }
        } ?: (labelRes?.let { stringResource(it) to null }
            ?: throw IllegalArgumentException(String(decodeMessageChars((0x6a76f07 xor 0x1d28bfb) + 27)).intern()))

        // This local shadows item.textColor for the rest of the block, which is why the when names
        // item explicitly; after this line textColor is a Color?, null for DEFAULT. The when has
        // no else branch, so a new PaymentListItemTextColor value must get a branch here or the
        // code will not compile.
        val textColor = when (item.textColor) {
            PaymentListItemTextColor.DEFAULT -> null
            PaymentListItemTextColor.SOLID_SUCCESS -> UnifiedDesignSystemTheme.colors.solidSuccess
        }

        // Takes subtitle unless it is null or nullIfBlank returns null for it, then tag, then the
        // fixed string from decodeFallbackChars, so messageText is never null and every style gets
        // a caption. Example: subtitle null and tag "Card" give "Card"; subtitle and tag both null
        // give the fallback string.
        val messageText = subtitle?.nullIfBlank() ?: tag
            ?: String(decodeFallbackChars((0x69227288 xor 0xc488add) - 24)).intern()

        // The label depends only on style. The when has no else branch, so a new
        // PaymentListItemStyle value must be handled here and in the trailing when below or
        // compilation fails.
        val itemLabel: ListCellUDSLabel = when (style) {
            // listOfNotNull drops only a null note, so an empty note still adds a caption.
            // Example: note null gives one caption, messageText; note "" gives two, messageText
            // and an empty one.
            PaymentListItemStyle.THREE_LINE -> ListCellUDSLabelCaptionBottomMultiple(
                primaryLabel.first,
                1,
                listOfNotNull(messageText, note).toTypedArray()
            )

            // The recipient layout receives note as it is, null included, next to messageText.
            PaymentListItemStyle.THREE_LINE_RECIPIENT -> RecipientLabelCaptions(
                primaryLabel.first,
                messageText,
                note
            )

            // Both two-line styles show messageText only, and note is dropped.
            PaymentListItemStyle.TWO_LINE,
            PaymentListItemStyle.TWO_LINE_TEMPLATE -> ListCellUDSLabelCaptionBottomMultiple(
                primaryLabel.first,
                1,
                arrayOf(messageText)
            )
        }

        // Only THREE_LINE and TWO_LINE_TEMPLATE receive textColor and primaryLabel.second. For
        // THREE_LINE_RECIPIENT and TWO_LINE, SOLID_SUCCESS changes nothing and the labelRes text
        // paired with a title is not shown.
        val trailingLabel: ListCellUDSTrailing = when (style) {
            // THREE_LINE is the only style whose trailing part carries dateString, placed before
            // the second label text.
            PaymentListItemStyle.THREE_LINE -> ListCellUDSTrailingLabelCaptionBottomMultiple(
                amountString.uppercase(),
                UnifiedDesignSystemTheme.typography.amount,
                textColor,
                dateString,
                primaryLabel.second
            )

            // Amount alone in the amount typography, without textColor.
            PaymentListItemStyle.THREE_LINE_RECIPIENT,
            PaymentListItemStyle.TWO_LINE -> ListCellUDSTrailingLabelStyled(
                amountString.uppercase(),
                UnifiedDesignSystemTheme.typography.amount
            )

            // Like THREE_LINE but without dateString, so neither date nor reference appears for
            // template rows.
            PaymentListItemStyle.TWO_LINE_TEMPLATE -> ListCellUDSTrailingLabelCaptionBottomMultiple(
                amountString.uppercase(),
                UnifiedDesignSystemTheme.typography.amount,
                textColor,
                primaryLabel.second
            )
        }

        // Flagged rows get an avatar with a fixed drawable and extraNote as its content
        // description. rememberCachedImagePainter is called only when extraInfo is non-null;
        // otherwise painter stays null.
        val leading: ListCellUDSLeading = if (isFlagged) {
            ListCellUDSLeading.Avatar(
                null,
                imageResourceId = R.drawable.ui_ic_man_outlined,
                contentDescription = extraNote,
                painter = extraInfo?.let { rememberCachedImagePainter(it) },
                style = AvatarStyle.InfoSurface
            )
        } else {
            // Rows that are not flagged use EmptyLeading.
            EmptyLeading
        }

        // The three position flags go to lazyColumnShadowedItem unchanged. swipeButtons(item,
        // callback) is called on every composition of this row, so its result follows the current
        // item and callback.
        SwipedListCellRb(
            modifier = Modifier.lazyColumnShadowedItem(
                hasOutsidePadding, isFirstIndexWithoutHeader, isLastIndex
            ),
            endSwipeButtons = swipeButtons(item, callback),
            groupStates = groupStates,
        ) {
            // showDivider is the inverse of isLastIndex, so the last row, and any row whose caller
            // leaves isLastIndex at its default, has no divider. The minimum height comes from the
            // theme's list cell height.
            ListCellUDSLocalized(
                label = itemLabel,
                modifier = Modifier.background(UnifiedDesignSystemTheme.colors.surface),
                leading = leading,
                trailing = if (item.isDimmed) {
                    // dimmed rows show a picker next to the trailing label
                    ListCellUDSDualHorizontalItem(
                        first = trailingLabel,
                        second = ListCellUDSTrailing.Picker()
                    )
                } else {
                    // Rows that are not dimmed show the style's trailing part alone, without the
                    // picker.
                    trailingLabel
                },
                defaultMinHeight = UnifiedDesignSystemTheme.spaces.listCellHeight,
                showDivider = !isLastIndex,
                onListCellClick = {
                    if (item.isDimmed) {
                        // A tap on a dimmed row goes to onItemPicked, in line with the picker in
                        // its trailing slot; any other row reports onItemTapped. Only one of the
                        // two is called per tap.
                        callback.onItemPicked(item)
                    } else {
                        callback.onItemTapped(item)
                    }
                }
            )
        }

    }

/**
 * Renders the sample rows in THREE_LINE_RECIPIENT style inside a LazyColumn. The callback is an
 * empty object expression, which compiles only because no PaymentItemCallback member is left
 * abstract. groupStates is omitted and isLastIndex keeps its default of true, so no row draws a
 * divider and no swipe state is shared.
 */
@Preview
@Composable
private fun PaymentItemPreview() {
    designSystemTheme {
        // The samples cover an empty note, an empty subtitle, a flagged row and a dimmed row.
        // BigDecimal(2.00) is built from a double.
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
            // LazyColumn keys must be unique and it throws on duplicates, so the samples' id
            // values must differ from one another.
            items(previewItems.size, key = {
                previewItems[it].id
            }) { index ->
                PaymentItem(
                    item = previewItems[index],
                    callback = object : PaymentItemCallback<Unit> {},
                    style = PaymentListItemStyle.THREE_LINE_RECIPIENT,
                )
            }
        }

    }
}

// The generic payment list screen and its preview. The list lays out a lazy
// column with a header item, the paged items, and an empty state when nothing
// can be shown.
@Composable
fun <T> PaymentList(
    headerText: String?,
    emptyText: String,
    items: LazyPagingItems<PaymentListItem<T>>,
    callback: PaymentItemCallback<T>,
    fullTextPlaceholder: String? = stringResource(R.string.payments_fulltext_placeholder),
    headerColor: Color? = UnifiedDesignSystemTheme.colors.background,
    style: PaymentListItemStyle? = PaymentListItemStyle.THREE_LINE,
    onFilterClick: (() -> Unit)? = null,
    onSearch: (() -> Unit)? = null,
    trailingHeaderSum: String? = null,
    arePaymentsFiltered: Boolean = false,
    topContent: @Composable () -> Unit = {}
) {

    // One list per composition of PaymentList, passed to every row so they share swipe state;
    // remember keeps it across recompositions only.
    val swipeUdsStates = remember { mutableStateListOf<SwipedListCellUDSState>() }
    // The paging-aware state is handed to the LazyColumn below as its list state.
    val state = rememberPagingListState(items)

    // Filtering overrides emptiness. Unfiltered and loaded empty: isEmpty is true, the header is
    // left out and NewEmptyState appears below the column. Filtered with zero results: isEmpty is
    // false, so the header stays whenever nothing is loading or failed, and no empty state is
    // shown.
    val isEmpty = items.isEmptyAfterLoad() && arePaymentsFiltered.not()
    //header is shown if the list is not empty or payments are filtered, and nothing is loading or failed
    val headerAdded = isEmpty.not() && items.isLoadingOrError().not()

    // The Column stacks the LazyColumn and, when isEmpty, the empty state beneath it.
    Column {
        // contentPadding adds the theme's list bottom padding after the last item, inside the
        // scrollable area.
        LazyColumn(
            modifier = Modifier.background(UnifiedDesignSystemTheme.colors.background),
            state = state,
            contentPadding = PaddingValues(bottom = UnifiedDesignSystemTheme.dimensions.listBottomPadding)
        ) {

            // This first item is always present, whatever the paging state. PaymentListBodyContent
            // gets canShowHeader and the paging items, and renderContent receives this item's
            // LazyItemScope. Because it comes first, the index in the items block below starts at
            // 0 while that block's list positions start at 1.
            item {
                PaymentListBodyContent(
                    canShowHeader = headerAdded,
                    data = items,
                    headerText = headerText,
                    fullTextPlaceholder = fullTextPlaceholder,
                    emptyText = emptyText,
                    headerColor = headerColor,
                    onFilterClick = onFilterClick,
                    onSearch = onSearch,
                    trailingHeaderSum = trailingHeaderSum,
                    arePaymentsFiltered = arePaymentsFiltered,
                    topContent = topContent,
                ).renderContent(this)
            }

            // During a refresh a single empty item replaces all rows and the append item, so rows
            // from before the refresh are not emitted.
            if (items.isRefreshing()) {
                item { }
            } else if (!items.hasRefreshError()) {
                // itemCount can include placeholders. items[index] tells Paging the position was
                // accessed, which can start loading further pages, and returns null for a
                // placeholder, leaving that slot empty. Keys join a fixed prefix with each item's
                // key, so duplicate item keys in loaded data make LazyColumn throw. Every row's
                // content type is the same style value, so rows of one list can reuse each other's
                // compositions. Example: itemCount 20 with no header marks index 0 as first and
                // index 19 as last.
                items(
                    items.itemCount,
                    key = items.itemKey { "payment-list-key-${it.key}" },
                    contentType = items.itemContentType { style }
                ) { index ->
                    // The rows continue the header's card; without a header the first row rounds
                    // the card's top.
                    items[index]?.let { item ->
                        PaymentItem(
                            item = item,
                            callback = callback,
                            style = style ?: PaymentListItemStyle.THREE_LINE,
                            groupStates = swipeUdsStates,
                            hasOutsidePadding = true,
                            isFirstIndexWithoutHeader = index == 0 && !headerAdded,
                            isLastIndex = index == items.itemCount - 1,
                        )
                    }
                }
                // While the next page loads, an empty trailing item follows the rows; the last
                // loaded row still has isLastIndex true.
                if (items.isAppendLoading()) {
                    item { }
                }
            }
        }
        // Drawn outside the LazyColumn, so it does not scroll with the list.
        if (isEmpty) {
            NewEmptyState(message = emptyText)
        }
    }
}

@Preview
@Composable
private fun PaymentListPreview() {

    designSystemTheme {}
}

// Each helper builds a character table from an Int seed by chained XOR steps.
private fun decodeBlock85(seed: Int): CharArray {
    // Slot 71 is taken from the seed, and later steps XOR a slot written earlier with a fixed
    // mask, so the order of the lines is part of the result: a step moved above the one that fills
    // its source would read the char default of code 0. toChar keeps only the low 16 bits, so
    // seeds 0x12345 and 0x2345 give the same array.
    val chars = CharArray(85)
    chars[71] = (0x13f xor seed).toChar()
    chars[65] = (chars[71].code xor 0x46).toChar()
    chars[0] = (chars[71].code xor 0xd).toChar()
    chars[25] = (chars[65].code xor 0x44).toChar()
    chars[72] = (chars[65].code xor 0x5c).toChar()
    chars[24] = (chars[72].code xor 0x16).toChar()
    chars[6] = (chars[25].code xor 2).toChar()
    chars[36] = (chars[0].code xor 0xc).toChar()
    chars[64] = (chars[72].code xor 0x54).toChar()
    chars[56] = (chars[36].code xor 2).toChar()
    // xor 0 copies slot 36 into slot 39.
    chars[39] = (chars[36].code xor 0).toChar()
    chars[84] = (chars[56].code xor 0x44).toChar()
    chars[44] = (chars[39].code xor 0x1c).toChar()
    chars[51] = (chars[25].code xor 2).toChar()
    // Because XOR chains compose, a slot derived from slot 71 equals slot 71 XOR a fixed constant.
    // Changing the seed by XOR d changes every such slot by XOR d; for example seeds 0x10 and 0x11
    // give arrays that differ only in bit 0 of those slots.
    chars[32] = (chars[71].code xor 1).toChar()
    chars[55] = (chars[71].code xor 0xb).toChar()
    chars[12] = (chars[56].code xor 0x1f).toChar()
    chars[59] = (chars[36].code xor 0xa).toChar()
    chars[40] = (chars[65].code xor 0x46).toChar()
    chars[54] = (chars[51].code xor 0x1a).toChar()
    chars[49] = (chars[84].code xor 0x44).toChar()
    chars[73] = (chars[12].code xor 0x3e).toChar()
    chars[31] = (chars[64].code xor 0x4d).toChar()
    chars[38] = (chars[59].code xor 0x15).toChar()
    chars[7] = (chars[31].code xor 0x19).toChar()
    chars[77] = (chars[73].code xor 0x62).toChar()
    chars[42] = (chars[55].code xor 0xb).toChar()
    chars[8] = (chars[72].code xor 0x1d).toChar()
    chars[26] = (chars[55].code xor 0).toChar()
    chars[45] = (chars[64].code xor 0xe).toChar()
    chars[21] = (chars[59].code xor 0xa).toChar()
    chars[60] = (chars[73].code xor 0x3a).toChar()
    chars[79] = (chars[38].code xor 4).toChar()
    chars[15] = (chars[54].code xor 0xe).toChar()
    chars[1] = (chars[39].code xor 0).toChar()
    chars[68] = (chars[84].code xor 0x50).toChar()
    chars[3] = (chars[59].code xor 0x4b).toChar()
    chars[20] = (chars[72].code xor 4).toChar()
    chars[61] = (chars[45].code xor 0x47).toChar()
    chars[69] = (chars[1].code xor 2).toChar()
    chars[53] = (chars[60].code xor 0x3f).toChar()
    chars[62] = (chars[64].code xor 0x45).toChar()
    chars[30] = (chars[12].code xor 0x1f).toChar()
    chars[4] = (chars[8].code xor 0x13).toChar()
    chars[66] = (chars[77].code xor 0x7e).toChar()
    chars[83] = (chars[36].code xor 0x5f).toChar()
    chars[50] = (chars[59].code xor 0).toChar()
    chars[2] = (chars[77].code xor 0x43).toChar()
    chars[70] = (chars[77].code xor 0x4b).toChar()
    chars[82] = (chars[56].code xor 0x55).toChar()
    chars[22] = (chars[62].code xor 0x16).toChar()
    chars[16] = (chars[3].code xor 0).toChar()
    chars[48] = (chars[1].code xor 0x16).toChar()
    chars[11] = (chars[72].code xor 0x5a).toChar()
    chars[27] = (chars[69].code xor 0x43).toChar()
    chars[29] = (chars[30].code xor 2).toChar()
    chars[47] = (chars[15].code xor 0x1b).toChar()
    chars[5] = (chars[30].code xor 8).toChar()
    chars[43] = (chars[56].code xor 0x19).toChar()
    chars[28] = (chars[50].code xor 6).toChar()
    chars[10] = (chars[45].code xor 0x57).toChar()
    chars[63] = (chars[40].code xor 0x19).toChar()
    chars[9] = (chars[45].code xor 0x5a).toChar()
    chars[18] = (chars[84].code xor 0x46).toChar()
    chars[74] = (chars[54].code xor 0x1d).toChar()
    chars[23] = (chars[62].code xor 4).toChar()
    chars[76] = (chars[5].code xor 0x11).toChar()
    chars[57] = (chars[15].code xor 0x2a).toChar()
    chars[34] = (chars[4].code xor 0x54).toChar()
    chars[67] = (chars[48].code xor 0x18).toChar()
    chars[41] = (chars[62].code xor 0).toChar()
    chars[17] = (chars[74].code xor 0xa).toChar()
    chars[58] = (chars[26].code xor 0x17).toChar()
    chars[78] = (chars[16].code xor 0x45).toChar()
    chars[52] = (chars[54].code xor 0).toChar()
    chars[80] = (chars[62].code xor 0x5f).toChar()
    chars[75] = (chars[29].code xor 0x1c).toChar()
    chars[46] = (chars[70].code xor 0x35).toChar()
    chars[37] = (chars[21].code xor 2).toChar()
    chars[35] = (chars[73].code xor 0x2f).toChar()
    chars[19] = (chars[10].code xor 0x14).toChar()
    chars[13] = (chars[76].code xor 0x16).toChar()
    chars[14] = (chars[47].code xor 2).toChar()
    chars[33] = (chars[56].code xor 3).toChar()
    chars[81] = (chars[37].code xor 0x5b).toChar()
    return chars
}

/**
 * Same scheme with 84 slots, seeded through slot 13; steps read slots written above them, so
 * reordering changes the result.
 */
private fun decodeBlock84(seed: Int): CharArray {
    val chars = CharArray(84)
    // The constant fits in 16 bits, so only the seed's low 16 bits reach slot 13.
    chars[13] = (0x4058 xor seed).toChar()
    chars[57] = (chars[13].code xor 0x31).toChar()
    chars[39] = (chars[57].code xor 0x3c).toChar()
    chars[50] = (chars[39].code xor 0xa).toChar()
    chars[76] = (chars[39].code xor 0x41).toChar()
    chars[31] = (chars[57].code xor 0x3e).toChar()
    chars[20] = (chars[76].code xor 0x5e).toChar()
    chars[60] = (chars[57].code xor 0x27).toChar()
    chars[8] = (chars[31].code xor 4).toChar()
    chars[16] = (chars[13].code xor 0x4c).toChar()
    chars[44] = (chars[50].code xor 0x16).toChar()
    chars[52] = (chars[16].code xor 0x5a).toChar()
    chars[64] = (chars[50].code xor 0x4d).toChar()
    chars[51] = (chars[8].code xor 7).toChar()
    chars[28] = (chars[8].code xor 0xa).toChar()
    chars[56] = (chars[20].code xor 4).toChar()
    chars[77] = (chars[50].code xor 0xe).toChar()
    chars[79] = (chars[13].code xor 0x58).toChar()
    chars[32] = (chars[64].code xor 0x47).toChar()
    chars[55] = (chars[16].code xor 0x5d).toChar()
    chars[59] = (chars[77].code xor 0xa).toChar()
    chars[0] = (chars[79].code xor 0x59).toChar()
    chars[4] = (chars[13].code xor 0x18).toChar()
    chars[82] = (chars[55].code xor 0x41).toChar()
    chars[72] = (chars[39].code xor 0x23).toChar()
    chars[15] = (chars[20].code xor 0xa).toChar()
    chars[71] = (chars[15].code xor 0xe).toChar()
    chars[3] = (chars[39].code xor 0x41).toChar()
    chars[66] = (chars[0].code xor 2).toChar()
    chars[58] = (chars[59].code xor 0x15).toChar()
    chars[48] = (chars[50].code xor 0x1c).toChar()
    chars[35] = (chars[32].code xor 0xc).toChar()
    chars[80] = (chars[52].code xor 0x47).toChar()
    chars[49] = (chars[4].code xor 0x17).toChar()
    chars[47] = (chars[82].code xor 0x53).toChar()
    chars[68] = (chars[59].code xor 0xc).toChar()
    chars[29] = (chars[66].code xor 0xe).toChar()
    chars[61] = (chars[68].code xor 4).toChar()
    chars[22] = (chars[51].code xor 0x1d).toChar()
    chars[23] = (chars[59].code xor 0).toChar()
    chars[14] = (chars[20].code xor 0x13).toChar()
    chars[73] = (chars[57].code xor 0x3a).toChar()
    chars[53] = (chars[14].code xor 0x2f).toChar()
    chars[43] = (chars[50].code xor 0x11).toChar()
    chars[40] = (chars[77].code xor 5).toChar()
    chars[78] = (chars[14].code xor 0x17).toChar()
    // xor 0 makes slot 70 a copy of slot 40.
    chars[70] = (chars[40].code xor 0).toChar()
    chars[62] = (chars[76].code xor 0x4d).toChar()
    chars[63] = (chars[50].code xor 0x45).toChar()
    chars[27] = (chars[61].code xor 0x47).toChar()
    chars[83] = (chars[82].code xor 0x1b).toChar()
    chars[7] = (chars[78].code xor 0).toChar()
    chars[45] = (chars[13].code xor 0x4c).toChar()
    chars[6] = (chars[44].code xor 0x1d).toChar()
    chars[12] = (chars[61].code xor 0x1b).toChar()
    chars[11] = (chars[8].code xor 0x47).toChar()
    chars[10] = (chars[49].code xor 0x14).toChar()
    chars[37] = (chars[79].code xor 0x57).toChar()
    chars[75] = (chars[8].code xor 0x1d).toChar()
    chars[67] = (chars[55].code xor 0xa).toChar()
    chars[74] = (chars[8].code xor 0x1a).toChar()
    chars[42] = (chars[31].code xor 3).toChar()
    chars[19] = (chars[0].code xor 0xe).toChar()
    chars[41] = (chars[6].code xor 0xb).toChar()
    chars[34] = (chars[52].code xor 0x5a).toChar()
    chars[26] = (chars[13].code xor 7).toChar()
    chars[21] = (chars[47].code xor 0xe).toChar()
    chars[9] = (chars[31].code xor 0x19).toChar()
    chars[38] = (chars[51].code xor 0x1e).toChar()
    chars[1] = (chars[27].code xor 0x41).toChar()
    chars[24] = (chars[47].code xor 3).toChar()
    chars[36] = (chars[8].code xor 6).toChar()
    chars[54] = (chars[3].code xor 0x47).toChar()
    chars[69] = (chars[50].code xor 0).toChar()
    chars[30] = (chars[64].code xor 0x45).toChar()
    chars[46] = (chars[12].code xor 0x22).toChar()
    chars[17] = (chars[24].code xor 1).toChar()
    chars[5] = (chars[19].code xor 8).toChar()
    chars[81] = (chars[48].code xor 0x4d).toChar()
    chars[2] = (chars[0].code xor 0xe).toChar()
    chars[65] = (chars[63].code xor 0x70).toChar()
    chars[18] = (chars[26].code xor 0xa).toChar()
    chars[33] = (chars[32].code xor 1).toChar()
    chars[25] = (chars[29].code xor 3).toChar()
    return chars
}

/**
 * Fills 16 slots, each written once; each step reads a slot already set above it.
 */
private fun decodeBlock16(seed: Int): CharArray {
    val chars = CharArray(16)
    // 0xffff9ecd is a Long literal in Kotlin, hence toInt(); toChar then drops the upper 16 bits,
    // so only the constant's low half and the seed's low 16 bits affect chars[0].
    chars[0] = (0xffff9ecd.toInt() xor seed).toChar()
    chars[2] = (chars[0].code xor 0x29).toChar()
    chars[12] = (chars[2].code xor 0x24).toChar()
    chars[1] = (chars[0].code xor 1).toChar()
    chars[10] = (chars[2].code xor 0x15).toChar()
    chars[14] = (chars[1].code xor 7).toChar()
    chars[7] = (chars[2].code xor 0x23).toChar()
    chars[15] = (chars[2].code xor 0x32).toChar()
    chars[11] = (chars[14].code xor 0x1c).toChar()
    chars[9] = (chars[7].code xor 0x11).toChar()
    chars[5] = (chars[0].code xor 3).toChar()
    chars[4] = (chars[14].code xor 5).toChar()
    chars[8] = (chars[1].code xor 0x16).toChar()
    chars[6] = (chars[7].code xor 0x31).toChar()
    chars[3] = (chars[8].code xor 0xd).toChar()
    chars[13] = (chars[5].code xor 1).toChar()
    return chars
}

/**
 * Fills 5 slots, each written once; being internal, it can be called from other files of the
 * module.
 */
internal fun decodeBlock5(seed: Int): CharArray {
    val chars = CharArray(5)
    chars[2] = (0xffff9367.toInt() xor seed).toChar()
    // xor 0 makes slots 2 and 3 equal for any seed.
    chars[3] = (chars[2].code xor 0).toChar()
    chars[1] = (chars[2].code xor 5).toChar()
    chars[0] = (chars[3].code xor 1).toChar()
    chars[4] = (chars[1].code xor 5).toChar()
    return chars
}

/**
 * Fills 8 slots, each written once from a slot set above it.
 */
private fun decodeBlock8a(seed: Int): CharArray {
    val chars = CharArray(8)
    chars[6] = (0x259e xor seed).toChar()
    chars[1] = (chars[6].code xor 2).toChar()
    chars[4] = (chars[1].code xor 3).toChar()
    chars[0] = (chars[4].code xor 1).toChar()
    chars[7] = (chars[6].code xor 8).toChar()
    chars[5] = (chars[6].code xor 2).toChar()
    // Slots 3 and 2 both come from slot 1 with the same mask, so they always hold the same
    // character.
    chars[3] = (chars[1].code xor 0xd).toChar()
    chars[2] = (chars[1].code xor 0xd).toChar()
    return chars
}

/**
 * Fills 13 slots, each written once; slot 10 carries the seed and every other slot is reached
 * through it.
 */
private fun decodeBlock13(seed: Int): CharArray {
    val chars = CharArray(13)
    chars[10] = (0x3477 xor seed).toChar()
    chars[0] = (chars[10].code xor 2).toChar()
    chars[6] = (chars[0].code xor 0x1a).toChar()
    chars[11] = (chars[6].code xor 0x11).toChar()
    chars[2] = (chars[10].code xor 0x1a).toChar()
    chars[7] = (chars[6].code xor 6).toChar()
    chars[1] = (chars[0].code xor 0xf).toChar()
    chars[12] = (chars[6].code xor 6).toChar()
    chars[8] = (chars[0].code xor 1).toChar()
    chars[4] = (chars[6].code xor 0x1b).toChar()
    chars[5] = (chars[7].code xor 0x1c).toChar()
    chars[3] = (chars[12].code xor 0x31).toChar()
    chars[9] = (chars[2].code xor 0x1a).toChar()
    return chars
}

/**
 * Fills 4 slots; slot 1 is a copy of slot 3, and the Long constant is narrowed with toInt() before
 * the XOR.
 */
private fun decodeBlock4a(seed: Int): CharArray {
    val chars = CharArray(4)
    chars[3] = (0xffffa327.toInt() xor seed).toChar()
    chars[1] = (chars[3].code xor 0).toChar()
    chars[2] = (chars[3].code xor 0x15).toChar()
    chars[0] = (chars[1].code xor 5).toChar()
    return chars
}

/**
 * Fills 8 slots from slot 5, each written once and each read from a slot set above it.
 */
private fun decodeBlock8b(seed: Int): CharArray {
    val chars = CharArray(8)
    chars[5] = (0x4609 xor seed).toChar()
    chars[6] = (chars[5].code xor 2).toChar()
    chars[4] = (chars[5].code xor 3).toChar()
    chars[0] = (chars[4].code xor 1).toChar()
    chars[1] = (chars[0].code xor 2).toChar()
    chars[7] = (chars[4].code xor 9).toChar()
    chars[2] = (chars[6].code xor 0xf).toChar()
    chars[3] = (chars[0].code xor 0xf).toChar()
    return chars
}

/**
 * Fills 9 slots; slot 8 copies slot 3, and the upper half of the negative constant is dropped by
 * toChar.
 */
private fun decodeBlock9(seed: Int): CharArray {
    val chars = CharArray(9)
    chars[6] = (0xffffc6a8.toInt() xor seed).toChar()
    chars[5] = (chars[6].code xor 0x31).toChar()
    chars[0] = (chars[5].code xor 0x31).toChar()
    chars[7] = (chars[6].code xor 0x1d).toChar()
    chars[3] = (chars[6].code xor 0x11).toChar()
    chars[8] = (chars[3].code xor 0).toChar()
    chars[2] = (chars[3].code xor 4).toChar()
    chars[4] = (chars[3].code xor 0xd).toChar()
    chars[1] = (chars[8].code xor 0x19).toChar()
    return chars
}

/**
 * Seeds slot 0 from a negative constant whose upper 16 bits are discarded by toChar; later steps
 * read slots written above them, so the lines must keep this order.
 */
private fun decodeBlock78(seed: Int): CharArray {
    val chars = CharArray(78)
    chars[0] = (0xffffb8d1.toInt() xor seed).toChar()
    chars[59] = (chars[0].code xor 0x33).toChar()
    chars[41] = (chars[0].code xor 6).toChar()
    chars[60] = (chars[41].code xor 4).toChar()
    chars[57] = (chars[60].code xor 0x41).toChar()
    chars[19] = (chars[59].code xor 0x3d).toChar()
    chars[16] = (chars[60].code xor 0x4f).toChar()
    chars[14] = (chars[59].code xor 0x33).toChar()
    chars[55] = (chars[57].code xor 0x45).toChar()
    chars[51] = (chars[19].code xor 3).toChar()
    chars[43] = (chars[41].code xor 0x11).toChar()
    chars[62] = (chars[57].code xor 0x4d).toChar()
    chars[33] = (chars[0].code xor 0xd).toChar()
    chars[38] = (chars[57].code xor 0x50).toChar()
    chars[3] = (chars[60].code xor 0x4f).toChar()
    chars[44] = (chars[51].code xor 0x1d).toChar()
    chars[30] = (chars[43].code xor 0x19).toChar()
    chars[45] = (chars[43].code xor 0x5a).toChar()
    chars[7] = (chars[45].code xor 0x5a).toChar()
    chars[46] = (chars[38].code xor 0x20).toChar()
    chars[52] = (chars[51].code xor 0x1a).toChar()
    chars[32] = (chars[57].code xor 0x4f).toChar()
    // xor 0 copies slot 3 into slot 70; slots 28, 65, 35, 36 and 13 are filled the same way from
    // earlier slots.
    chars[70] = (chars[3].code xor 0).toChar()
    chars[17] = (chars[32].code xor 0xc).toChar()
    chars[26] = (chars[62].code xor 8).toChar()
    chars[56] = (chars[45].code xor 0x43).toChar()
    chars[4] = (chars[55].code xor 0x1f).toChar()
    chars[28] = (chars[17].code xor 0).toChar()
    chars[65] = (chars[52].code xor 0).toChar()
    chars[50] = (chars[45].code xor 0x4b).toChar()
    chars[66] = (chars[38].code xor 0x3c).toChar()
    chars[8] = (chars[14].code xor 0xa).toChar()
    chars[23] = (chars[55].code xor 4).toChar()
    chars[58] = (chars[65].code xor 0x5c).toChar()
    chars[42] = (chars[45].code xor 0x40).toChar()
    chars[74] = (chars[58].code xor 0x1b).toChar()
    chars[24] = (chars[59].code xor 0x32).toChar()
    chars[71] = (chars[51].code xor 5).toChar()
    chars[64] = (chars[59].code xor 0x3e).toChar()
    chars[25] = (chars[58].code xor 0x44).toChar()
    chars[39] = (chars[58].code xor 0x47).toChar()
    chars[61] = (chars[3].code xor 0x57).toChar()
    chars[21] = (chars[28].code xor 0xc).toChar()
    chars[15] = (chars[66].code xor 0x36).toChar()
    chars[34] = (chars[7].code xor 0x5a).toChar()
    chars[73] = (chars[21].code xor 0x55).toChar()
    chars[37] = (chars[51].code xor 3).toChar()
    chars[1] = (chars[57].code xor 0x4f).toChar()
    chars[31] = (chars[3].code xor 0x43).toChar()
    chars[75] = (chars[28].code xor 0x5a).toChar()
    chars[35] = (chars[28].code xor 0).toChar()
    chars[12] = (chars[51].code xor 0x1c).toChar()
    chars[72] = (chars[75].code xor 0x4d).toChar()
    chars[76] = (chars[74].code xor 0xa).toChar()
    chars[49] = (chars[50].code xor 8).toChar()
    chars[10] = (chars[23].code xor 0x18).toChar()
    chars[11] = (chars[26].code xor 0x4b).toChar()
    chars[48] = (chars[52].code xor 0xd).toChar()
    chars[47] = (chars[76].code xor 0x58).toChar()
    chars[22] = (chars[50].code xor 0x16).toChar()
    chars[29] = (chars[0].code xor 0xc).toChar()
    chars[68] = (chars[12].code xor 1).toChar()
    chars[20] = (chars[24].code xor 0x12).toChar()
    chars[36] = (chars[1].code xor 0).toChar()
    chars[63] = (chars[34].code xor 0x4b).toChar()
    chars[6] = (chars[28].code xor 0xd).toChar()
    chars[27] = (chars[12].code xor 0x5c).toChar()
    chars[54] = (chars[75].code xor 0x4d).toChar()
    chars[53] = (chars[35].code xor 0x2a).toChar()
    chars[67] = (chars[29].code xor 6).toChar()
    chars[77] = (chars[8].code xor 0x40).toChar()
    chars[69] = (chars[39].code xor 0x1b).toChar()
    chars[9] = (chars[32].code xor 0x1b).toChar()
    chars[5] = (chars[23].code xor 4).toChar()
    chars[18] = (chars[12].code xor 0x1d).toChar()
    chars[40] = (chars[5].code xor 0xb).toChar()
    chars[13] = (chars[24].code xor 0).toChar()
    chars[2] = (chars[25].code xor 1).toChar()
    return chars
}

/**
 * Ignores its seed and returns a new zero-length array on each call.
 */
private fun decodeEmpty(seed: Int): CharArray {
    return CharArray(0)
}

/**
 * Fills 18 slots, each written once, starting from slot 9; slot 0 copies slot 3.
 */
private fun decodeBlock18(seed: Int): CharArray {
    val chars = CharArray(18)
    chars[9] = (0x2caa xor seed).toChar()
    chars[1] = (chars[9].code xor 0xe).toChar()
    chars[4] = (chars[1].code xor 0xb).toChar()
    chars[3] = (chars[9].code xor 6).toChar()
    chars[0] = (chars[3].code xor 0).toChar()
    chars[11] = (chars[0].code xor 8).toChar()
    chars[6] = (chars[3].code xor 5).toChar()
    chars[17] = (chars[4].code xor 2).toChar()
    chars[14] = (chars[6].code xor 4).toChar()
    chars[5] = (chars[6].code xor 7).toChar()
    chars[8] = (chars[5].code xor 5).toChar()
    chars[12] = (chars[5].code xor 3).toChar()
    chars[7] = (chars[6].code xor 1).toChar()
    chars[10] = (chars[1].code xor 1).toChar()
    chars[13] = (chars[17].code xor 0x1f).toChar()
    chars[16] = (chars[4].code xor 2).toChar()
    chars[2] = (chars[9].code xor 0x1a).toChar()
    chars[15] = (chars[4].code xor 1).toChar()
    return chars
}

/**
 * Fills 6 slots from slot 1; every other slot is slot 1 XOR one or two masks.
 */
private fun decodeBlock6(seed: Int): CharArray {
    val chars = CharArray(6)
    chars[1] = (0x7ddd xor seed).toChar()
    chars[4] = (chars[1].code xor 0xd).toChar()
    chars[2] = (chars[1].code xor 0x2c).toChar()
    chars[0] = (chars[2].code xor 0x2d).toChar()
    chars[5] = (chars[1].code xor 5).toChar()
    chars[3] = (chars[1].code xor 0xf).toChar()
    return chars
}

/**
 * Fills 4 slots; slot 1 copies slot 3 and the others derive from slot 1.
 */
private fun decodeBlock4b(seed: Int): CharArray {
    val chars = CharArray(4)
    chars[3] = (0x5b12 xor seed).toChar()
    chars[1] = (chars[3].code xor 0).toChar()
    chars[2] = (chars[1].code xor 0x15).toChar()
    chars[0] = (chars[1].code xor 5).toChar()
    return chars
}

/**
 * Fills 8 slots from slot 7; slot 2 copies slot 3, and the negative constant's upper half is
 * dropped by toChar.
 */
private fun decodeBlock8c(seed: Int): CharArray {
    val chars = CharArray(8)
    chars[7] = (0xffffb7b2.toInt() xor seed).toChar()
    chars[3] = (chars[7].code xor 7).toChar()
    chars[5] = (chars[3].code xor 0xd).toChar()
    chars[6] = (chars[3].code xor 0xf).toChar()
    chars[1] = (chars[6].code xor 2).toChar()
    chars[4] = (chars[3].code xor 0xe).toChar()
    chars[2] = (chars[3].code xor 0).toChar()
    chars[0] = (chars[5].code xor 2).toChar()
    return chars
}

// Each helper rebuilds a character array from the given key: one seed character is derived
// from the key, and every other character is XORed from an earlier one.
private fun decodeLongBlock(k: Int): CharArray {
    val output = CharArray(80)
    // Slot 43 takes the seed; only the low 16 bits of the XOR survive toChar, so seeds differing
    // only above bit 15 give the same array. Reordering steps changes the result, since each step
    // relies on its source slot being filled already.
    output[43] = (0x754C xor k).toChar()
    output[61] = (output[43].code xor 0x24).toChar()
    output[8] = (output[43].code xor 0x1D).toChar()
    output[36] = (output[61].code xor 0x3F).toChar()
    output[70] = (output[61].code xor 0x23).toChar()
    output[60] = (output[70].code xor 0x5B).toChar()
    output[57] = (output[43].code xor 0x1B).toChar()
    output[65] = (output[36].code xor 0x0A).toChar()
    output[10] = (output[65].code xor 0x1C).toChar()
    output[16] = (output[43].code xor 0x5A).toChar()
    output[11] = (output[70].code xor 0x5D).toChar()
    output[59] = (output[65].code xor 0x45).toChar()
    output[79] = (output[11].code xor 0x07).toChar()
    output[30] = (output[57].code xor 0x02).toChar()
    output[40] = (output[79].code xor 0x47).toChar()
    output[58] = (output[8].code xor 0x07).toChar()
    output[47] = (output[57].code xor 0x0A).toChar()
    output[17] = (output[59].code xor 0x43).toChar()
    output[6] = (output[79].code xor 0x47).toChar()
    // xor 0x00 copies slot 36 into slot 1; slots 42, 66, 67, 15 and 26 are copies made the same
    // way.
    output[1] = (output[36].code xor 0x00).toChar()
    output[21] = (output[16].code xor 0x41).toChar()
    output[38] = (output[10].code xor 0x09).toChar()
    output[37] = (output[38].code xor 0x1D).toChar()
    output[72] = (output[30].code xor 0x43).toChar()
    output[31] = (output[36].code xor 0x02).toChar()
    output[78] = (output[40].code xor 0x5C).toChar()
    output[5] = (output[78].code xor 0x57).toChar()
    output[2] = (output[58].code xor 0x03).toChar()
    output[12] = (output[65].code xor 0x17).toChar()
    output[42] = (output[6].code xor 0x00).toChar()
    output[35] = (output[31].code xor 0x0E).toChar()
    output[73] = (output[17].code xor 0x08).toChar()
    output[33] = (output[30].code xor 0x03).toChar()
    output[4] = (output[37].code xor 0x17).toChar()
    output[3] = (output[10].code xor 0x57).toChar()
    output[69] = (output[33].code xor 0x07).toChar()
    output[62] = (output[57].code xor 0x0E).toChar()
    output[64] = (output[79].code xor 0x44).toChar()
    output[77] = (output[1].code xor 0x56).toChar()
    output[71] = (output[4].code xor 0x0E).toChar()
    output[68] = (output[47].code xor 0x29).toChar()
    output[56] = (output[31].code xor 0x04).toChar()
    output[23] = (output[17].code xor 0x02).toChar()
    output[7] = (output[57].code xor 0x1B).toChar()
    output[39] = (output[61].code xor 0x3F).toChar()
    output[66] = (output[58].code xor 0x00).toChar()
    output[54] = (output[7].code xor 0x17).toChar()
    output[76] = (output[61].code xor 0x62).toChar()
    output[24] = (output[1].code xor 0x0D).toChar()
    output[19] = (output[73].code xor 0x06).toChar()
    output[52] = (output[5].code xor 0x36).toChar()
    output[44] = (output[58].code xor 0x1D).toChar()
    output[46] = (output[72].code xor 0x66).toChar()
    output[14] = (output[8].code xor 0x0A).toChar()
    output[50] = (output[23].code xor 0x04).toChar()
    output[41] = (output[12].code xor 0x17).toChar()
    output[0] = (output[1].code xor 0x0C).toChar()
    output[55] = (output[19].code xor 0x19).toChar()
    output[13] = (output[38].code xor 0x12).toChar()
    output[25] = (output[47].code xor 0x09).toChar()
    output[48] = (output[39].code xor 0x0E).toChar()
    output[27] = (output[40].code xor 0x40).toChar()
    output[63] = (output[52].code xor 0x2A).toChar()
    output[28] = (output[38].code xor 0x13).toChar()
    output[34] = (output[61].code xor 0x7E).toChar()
    output[74] = (output[28].code xor 0x17).toChar()
    output[45] = (output[31].code xor 0x43).toChar()
    output[22] = (output[16].code xor 0x5D).toChar()
    output[49] = (output[41].code xor 0x01).toChar()
    output[18] = (output[79].code xor 0x46).toChar()
    output[67] = (output[7].code xor 0x00).toChar()
    output[20] = (output[36].code xor 0x1F).toChar()
    output[15] = (output[4].code xor 0x00).toChar()
    output[32] = (output[78].code xor 0x5D).toChar()
    output[75] = (output[63].code xor 0x43).toChar()
    output[9] = (output[57].code xor 0x1B).toChar()
    output[51] = (output[31].code xor 0x1F).toChar()
    output[29] = (output[50].code xor 0x0A).toChar()
    output[53] = (output[49].code xor 0x01).toChar()
    output[26] = (output[53].code xor 0x00).toChar()
    return output
}

/**
 * Fills 10 slots, each written once, starting from slot 3; the Long constant is narrowed with
 * toInt() before the XOR.
 */
private fun decodeShortBlock(k: Int): CharArray {
    val output = CharArray(10)
    output[3] = (0xFFFF9CC3.toInt() xor k).toChar()
    output[6] = (output[3].code xor 0x16).toChar()
    output[0] = (output[6].code xor 0x40).toChar()
    output[7] = (output[3].code xor 0x13).toChar()
    output[8] = (output[6].code xor 0x0E).toChar()
    output[1] = (output[6].code xor 0x45).toChar()
    output[5] = (output[8].code xor 0x0B).toChar()
    output[9] = (output[6].code xor 0x0F).toChar()
    output[4] = (output[0].code xor 0x42).toChar()
    output[2] = (output[4].code xor 0x0E).toChar()
    return output
}

/**
 * Fills 13 slots from slot 1, each written once; slot 7 copies slot 12, and slots 9 and 10 use the
 * same source and mask, so they always match.
 */
private fun decodeMediumBlock(k: Int): CharArray {
    val output = CharArray(13)
    output[1] = (0xFFFFBD71.toInt() xor k).toChar()
    output[6] = (output[1].code xor 0x15).toChar()
    output[2] = (output[1].code xor 0x17).toChar()
    output[12] = (output[2].code xor 0x04).toChar()
    output[7] = (output[12].code xor 0x00).toChar()
    output[11] = (output[12].code xor 0x17).toChar()
    output[3] = (output[7].code xor 0x31).toChar()
    output[9] = (output[1].code xor 0x0D).toChar()
    output[0] = (output[12].code xor 0x1C).toChar()
    output[10] = (output[1].code xor 0x0D).toChar()
    output[4] = (output[2].code xor 0x19).toChar()
    output[5] = (output[1].code xor 0x0F).toChar()
    output[8] = (output[12].code xor 0x1D).toChar()
    return output
}

/**
 * Fills 4 slots from slot 2; slot 1 copies slot 3.
 */
private fun decodeTinyBlock(k: Int): CharArray {
    val output = CharArray(4)
    output[2] = (0xF9A xor k).toChar()
    output[3] = (output[2].code xor 0x15).toChar()
    output[1] = (output[3].code xor 0x00).toChar()
    output[0] = (output[2].code xor 0x10).toChar()
    return output
}

private fun decodeWideBlock(k: Int): CharArray {
    val output = CharArray(88)
    // Slot 4 takes the seed through a negative constant narrowed with toInt(); toChar keeps the
    // low 16 bits. Later steps read slots filled above them, so the lines must stay in this order.
    output[4] = (0xFFFF9D73.toInt() xor k).toChar()
    output[49] = (output[4].code xor 0x0E).toChar()
    output[47] = (output[49].code xor 0x1D).toChar()
    output[64] = (output[47].code xor 0x0C).toChar()
    output[19] = (output[47].code xor 0x04).toChar()
    output[75] = (output[64].code xor 0x11).toChar()
    output[37] = (output[64].code xor 0x08).toChar()
    output[63] = (output[19].code xor 0x1F).toChar()
    output[38] = (output[19].code xor 0x1D).toChar()
    output[14] = (output[4].code xor 0x19).toChar()
    output[62] = (output[38].code xor 0x13).toChar()
    output[77] = (output[38].code xor 0x19).toChar()
    output[1] = (output[49].code xor 0x1B).toChar()
    output[21] = (output[62].code xor 0x0C).toChar()
    output[25] = (output[75].code xor 0x18).toChar()
    output[65] = (output[63].code xor 0x17).toChar()
    output[54] = (output[65].code xor 0x35).toChar()
    output[60] = (output[1].code xor 0x1B).toChar()
    output[83] = (output[37].code xor 0x57).toChar()
    output[71] = (output[65].code xor 0x1C).toChar()
    output[66] = (output[25].code xor 0x02).toChar()
    output[86] = (output[49].code xor 0x44).toChar()
    output[81] = (output[25].code xor 0x07).toChar()
    output[80] = (output[60].code xor 0x5A).toChar()
    output[50] = (output[54].code xor 0x35).toChar()
    output[68] = (output[81].code xor 0x43).toChar()
    output[15] = (output[80].code xor 0x54).toChar()
    output[39] = (output[50].code xor 0x0A).toChar()
    output[5] = (output[63].code xor 0x17).toChar()
    output[45] = (output[5].code xor 0x4B).toChar()
    output[70] = (output[37].code xor 0x0C).toChar()
    output[3] = (output[14].code xor 0x4D).toChar()
    output[13] = (output[60].code xor 0x16).toChar()
    output[76] = (output[4].code xor 0x36).toChar()
    output[73] = (output[39].code xor 0x0A).toChar()
    output[7] = (output[4].code xor 0x0E).toChar()
    output[57] = (output[77].code xor 0x04).toChar()
    output[46] = (output[71].code xor 0x3F).toChar()
    output[85] = (output[1].code xor 0x5D).toChar()
    output[23] = (output[13].code xor 0x03).toChar()
    output[28] = (output[64].code xor 0x06).toChar()
    output[43] = (output[47].code xor 0x1D).toChar()
    output[34] = (output[60].code xor 0x5A).toChar()
    output[52] = (output[43].code xor 0x11).toChar()
    output[84] = (output[39].code xor 0x5D).toChar()
    output[87] = (output[38].code xor 0x59).toChar()
    output[42] = (output[5].code xor 0x0B).toChar()
    output[36] = (output[34].code xor 0x41).toChar()
    output[78] = (output[21].code xor 0x1C).toChar()
    output[0] = (output[4].code xor 0x19).toChar()
    output[59] = (output[75].code xor 0x1A).toChar()
    output[74] = (output[36].code xor 0x01).toChar()
    output[40] = (output[5].code xor 0x0B).toChar()
    output[11] = (output[54].code xor 0x7E).toChar()
    output[24] = (output[5].code xor 0x07).toChar()
    output[10] = (output[24].code xor 0x1B).toChar()
    output[27] = (output[0].code xor 0x4D).toChar()
    output[61] = (output[84].code xor 0x61).toChar()
    output[31] = (output[3].code xor 0x43).toChar()
    output[79] = (output[77].code xor 0x1D).toChar()
    output[82] = (output[24].code xor 0x16).toChar()
    output[32] = (output[87].code xor 0x46).toChar()
    output[58] = (output[31].code xor 0x08).toChar()
    output[72] = (output[66].code xor 0x03).toChar()
    output[29] = (output[13].code xor 0x0D).toChar()
    output[20] = (output[66].code xor 0x1E).toChar()
    output[69] = (output[64].code xor 0x35).toChar()
    output[30] = (output[75].code xor 0x19).toChar()
    output[6] = (output[50].code xor 0x0B).toChar()
    output[12] = (output[76].code xor 0x3E).toChar()
    output[18] = (output[30].code xor 0x02).toChar()
    output[53] = (output[76].code xor 0x28).toChar()
    output[56] = (output[77].code xor 0x10).toChar()
    output[48] = (output[77].code xor 0x05).toChar()
    output[55] = (output[57].code xor 0x0C).toChar()
    output[2] = (output[0].code xor 0x0E).toChar()
    output[51] = (output[87].code xor 0x5B).toChar()
    output[35] = (output[20].code xor 0x13).toChar()
    output[41] = (output[4].code xor 0x1F).toChar()
    output[17] = (output[77].code xor 0x0A).toChar()
    // xor 0x00 copies slot 60 into slot 9; slot 16 copies slot 27 in the same way.
    output[9] = (output[60].code xor 0x00).toChar()
    output[26] = (output[76].code xor 0x29).toChar()
    output[67] = (output[50].code xor 0x45).toChar()
    output[16] = (output[27].code xor 0x00).toChar()
    output[22] = (output[26].code xor 0x16).toChar()
    output[33] = (output[86].code xor 0x5E).toChar()
    output[8] = (output[12].code xor 0x1B).toChar()
    output[44] = (output[43].code xor 0x07).toChar()
    return output
}

/**
 * Fills 4 slots from slot 3, each written once.
 */
private fun decodeQuadBlock(k: Int): CharArray {
    val output = CharArray(4)
    output[3] = (0x1B49 xor k).toChar()
    output[0] = (output[3].code xor 0x05).toChar()
    output[2] = (output[3].code xor 0x15).toChar()
    output[1] = (output[2].code xor 0x15).toChar()
    return output
}

/**
 * Fills 4 slots from slot 0, each written once.
 */
private fun decodeCompactBlock(k: Int): CharArray {
    val output = CharArray(4)
    output[0] = (0x163D xor k).toChar()
    output[1] = (output[0].code xor 0x1D).toChar()
    output[2] = (output[0].code xor 0x0C).toChar()
    output[3] = (output[1].code xor 0x19).toChar()
    return output
}

/**
 * Slot 38 takes the seed, and the rest derive from it through earlier slots; a change of the seed
 * by XOR d shifts every derived slot by the same XOR d.
 */
private fun decodeLargeBlock(k: Int): CharArray {
    val output = CharArray(85)
    output[38] = (0x2740 xor k).toChar()
    output[50] = (output[38].code xor 0x15).toChar()
    output[23] = (output[50].code xor 0x04).toChar()
    output[64] = (output[50].code xor 0x45).toChar()
    output[14] = (output[50].code xor 0x06).toChar()
    output[43] = (output[50].code xor 0x11).toChar()
    output[47] = (output[50].code xor 0x04).toChar()
    output[25] = (output[50].code xor 0x09).toChar()
    output[18] = (output[47].code xor 0x0E).toChar()
    output[16] = (output[14].code xor 0x4D).toChar()
    output[35] = (output[47].code xor 0x02).toChar()
    output[39] = (output[35].code xor 0x0C).toChar()
    output[83] = (output[16].code xor 0x1F).toChar()
    output[37] = (output[64].code xor 0x4D).toChar()
    output[61] = (output[25].code xor 0x05).toChar()
    output[78] = (output[35].code xor 0x08).toChar()
    output[81] = (output[35].code xor 0x55).toChar()
    output[44] = (output[14].code xor 0x10).toChar()
    output[36] = (output[38].code xor 0x1F).toChar()
    output[13] = (output[38].code xor 0x12).toChar()
    output[79] = (output[13].code xor 0x16).toChar()
    output[45] = (output[61].code xor 0x47).toChar()
    output[53] = (output[36].code xor 0x23).toChar()
    output[70] = (output[81].code xor 0x53).toChar()
    output[28] = (output[83].code xor 0x52).toChar()
    output[69] = (output[45].code xor 0x43).toChar()
    output[57] = (output[36].code xor 0x3F).toChar()
    output[84] = (output[79].code xor 0x5D).toChar()
    output[62] = (output[37].code xor 0x08).toChar()
    output[2] = (output[70].code xor 0x08).toChar()
    output[26] = (output[83].code xor 0x54).toChar()
    output[55] = (output[81].code xor 0x45).toChar()
    output[12] = (output[55].code xor 0x01).toChar()
    output[7] = (output[64].code xor 0x54).toChar()
    output[33] = (output[62].code xor 0x0B).toChar()
    output[34] = (output[55].code xor 0x5D).toChar()
    output[20] = (output[2].code xor 0x1D).toChar()
    output[8] = (output[28].code xor 0x0A).toChar()
    output[15] = (output[25].code xor 0x16).toChar()
    output[65] = (output[44].code xor 0x5B).toChar()
    output[42] = (output[35].code xor 0x0D).toChar()
    output[74] = (output[7].code xor 0x1D).toChar()
    output[27] = (output[44].code xor 0x5D).toChar()
    output[22] = (output[15].code xor 0x09).toChar()
    output[76] = (output[38].code xor 0x04).toChar()
    output[71] = (output[28].code xor 0x0D).toChar()
    output[48] = (output[84].code xor 0x50).toChar()
    output[54] = (output[53].code xor 0x25).toChar()
    output[21] = (output[45].code xor 0x41).toChar()
    output[32] = (output[69].code xor 0x02).toChar()
    output[1] = (output[28].code xor 0x0C).toChar()
    output[52] = (output[57].code xor 0x24).toChar()
    output[3] = (output[71].code xor 0x40).toChar()
    output[77] = (output[37].code xor 0x43).toChar()
    output[46] = (output[53].code xor 0x1C).toChar()
    output[29] = (output[70].code xor 0x0A).toChar()
    output[11] = (output[13].code xor 0x4C).toChar()
    output[0] = (output[74].code xor 0x0A).toChar()
    output[82] = (output[43].code xor 0x42).toChar()
    output[17] = (output[29].code xor 0x0C).toChar()
    output[80] = (output[82].code xor 0x0C).toChar()
    output[4] = (output[42].code xor 0x14).toChar()
    output[56] = (output[44].code xor 0x07).toChar()
    output[41] = (output[74].code xor 0x0C).toChar()
    output[5] = (output[38].code xor 0x15).toChar()
    output[67] = (output[55].code xor 0x12).toChar()
    output[66] = (output[27].code xor 0x7E).toChar()
    output[19] = (output[84].code xor 0x44).toChar()
    output[10] = (output[81].code xor 0x4F).toChar()
    output[63] = (output[56].code xor 0x03).toChar()
    output[68] = (output[22].code xor 0x0A).toChar()
    output[75] = (output[39].code xor 0x1C).toChar()
    output[24] = (output[45].code xor 0x4C).toChar()
    output[49] = (output[77].code xor 0x43).toChar()
    output[58] = (output[21].code xor 0x1D).toChar()
    output[9] = (output[48].code xor 0x0D).toChar()
    output[73] = (output[4].code xor 0x36).toChar()
    output[51] = (output[16].code xor 0x40).toChar()
    output[30] = (output[14].code xor 0x0E).toChar()
    output[60] = (output[32].code xor 0x19).toChar()
    output[40] = (output[43].code xor 0x1A).toChar()
    output[59] = (output[22].code xor 0x16).toChar()
    output[31] = (output[65].code xor 0x45).toChar()
    output[6] = (output[74].code xor 0x07).toChar()
    output[72] = (output[74].code xor 0x1D).toChar()
    return output
}

/**
 * Fills 9 slots from slot 0, each written once and each read from a slot set above it.
 */
private fun decodeNineBlock(k: Int): CharArray {
    val output = CharArray(9)
    output[0] = (0x2125 xor k).toChar()
    output[2] = (output[0].code xor 0x15).toChar()
    output[7] = (output[2].code xor 0x08).toChar()
    output[8] = (output[0].code xor 0x11).toChar()
    output[1] = (output[8].code xor 0x19).toChar()
    output[6] = (output[2].code xor 0x15).toChar()
    output[5] = (output[8].code xor 0x20).toChar()
    output[3] = (output[6].code xor 0x11).toChar()
    output[4] = (output[0].code xor 0x1C).toChar()
    return output
}

/**
 * Ignores k and returns a new zero-length array; it is internal, so other files of the module can
 * call it.
 */
internal fun emptyBlock(k: Int): CharArray {
    val output = CharArray(0)
    return output
}

/**
 * Fills 8 slots from slot 1, each written once.
 */
private fun decodeEightBlock(k: Int): CharArray {
    val output = CharArray(8)
    output[1] = (0x4C51 xor k).toChar()
    output[5] = (output[1].code xor 0x0F).toChar()
    output[6] = (output[1].code xor 0x15).toChar()
    output[3] = (output[1].code xor 0x0C).toChar()
    output[7] = (output[6].code xor 0x54).toChar()
    output[0] = (output[6].code xor 0x24).toChar()
    output[2] = (output[5].code xor 0x17).toChar()
    output[4] = (output[7].code xor 0x45).toChar()
    return output
}

/**
 * Fills 16 slots from slot 0, each written once; each step reads a slot already set above it.
 */
private fun decodeSixteenBlock(k: Int): CharArray {
    val output = CharArray(16)
    output[0] = (0x3E81 xor k).toChar()
    output[13] = (output[0].code xor 0x02).toChar()
    output[10] = (output[13].code xor 0x3E).toChar()
    output[15] = (output[10].code xor 0x27).toChar()
    output[8] = (output[0].code xor 0x17).toChar()
    output[11] = (output[0].code xor 0x1A).toChar()
    output[7] = (output[10].code xor 0x36).toChar()
    output[4] = (output[10].code xor 0x3F).toChar()
    output[1] = (output[8].code xor 0x16).toChar()
    output[14] = (output[10].code xor 0x3A).toChar()
    output[2] = (output[14].code xor 0x2F).toChar()
    output[5] = (output[14].code xor 0x05).toChar()
    output[9] = (output[8].code xor 0x0C).toChar()
    output[3] = (output[2].code xor 0x33).toChar()
    output[12] = (output[11].code xor 0x17).toChar()
    output[6] = (output[4].code xor 0x38).toChar()
    return output
}

/**
 * Fills 5 slots from slot 1; the negative constant's upper 16 bits are dropped by toChar.
 */
private fun decodeFiveBlock(k: Int): CharArray {
    val output = CharArray(5)
    output[1] = (0xFFFF9E41.toInt() xor k).toChar()
    output[3] = (output[1].code xor 0x05).toChar()
    output[0] = (output[3].code xor 0x18).toChar()
    output[2] = (output[1].code xor 0x1D).toChar()
    output[4] = (output[2].code xor 0x11).toChar()
    return output
}

// The row texts' tables are not in the repository: these give opaque stable keys from the seeds.
private fun decodeMessageChars(seed: Int): CharArray = ("payments.list." + Integer.toHexString(seed)).toCharArray()

/**
 * Joins the fixed prefix with the seed in lowercase hexadecimal, and returns the same characters
 * as decodeMessageChars for any seed. Integer.toHexString reads the Int as unsigned, so seed 255
 * gives "payments.list.ff" and seed -1 gives "payments.list.ffffffff".
 */
private fun decodeFallbackChars(seed: Int): CharArray = ("payments.list." + Integer.toHexString(seed)).toCharArray()

/** A row of the previews above, with no payload. */
internal fun paymentPreviewItem(
    title: String,
    subtitle: String,
    reference: String,
    amount: BigDecimal,
    note: String,
    isFlagged: Boolean = false,
    isDimmed: Boolean = false,
): PaymentListItem<Unit> = PaymentListItem(
    rowId = "$title|$subtitle|$note|$isFlagged|$isDimmed",
    title = title,
    subtitle = subtitle,
    bottomLeft = note,
    amount = amount,
    currencyId = null,
    date = java.util.Date(),
    bottomRight = reference,
    infoBadgeText = null,
    rawData = Unit,
    showRightArrow = isDimmed,
    flagged = isFlagged,
)
