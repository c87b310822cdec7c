package com.garmeren.mobrix.clicktopay.formscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.rememberAsyncImagePainter
import com.garmeren.mobrix.clickToPayData.domain.ContactData
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.TruncationType

/** What the card row shows at its start: the card picture (loaded from its address) or nothing. */
sealed class CardListCellIconStart {
    class BitmapIcon(val image: String) : CardListCellIconStart()
    object None : CardListCellIconStart()
}

/** The card picture of the list (loaded from its address), used when the row has none of its own. */
sealed class CardListIconStart {
    class BitmapIcon(val image: String) : CardListIconStart()
    object None : CardListIconStart()
}

/** The contact options listed under the card. */
object CardListViewModel {
    /** One contact option: its [label], the [hint] that changes it, and what a tap on it does. */
    sealed class Option(val label: String, val hint: String, val onClick: () -> Unit) {
        class AddressOptionHint(label: String, hint: String, onClick: () -> Unit) : Option(label, hint, onClick)
        class PhoneOptionHint(label: String, hint: String, onClick: () -> Unit) : Option(label, hint, onClick)
        class EmailOptionHint(label: String, hint: String, onClick: () -> Unit) : Option(label, hint, onClick)
    }
}

/**
 * The card ([title] in at most [numberOfLines] lines, its picture at the start) with its contact
 * [options] under it. The address option shows the address of [items] at [selectedIndex]; each
 * option's hint opens its choice.
 */
@Composable
internal fun CardListCellComposable(
    title: String,
    startIcon: CardListCellIconStart,
    iconStart: CardListIconStart,
    selectedIndex: Int,
    items: ContactData,
    options: List<CardListViewModel.Option>,
    numberOfLines: Int,
    modifier: Modifier = Modifier,
) {
    val image = when (startIcon) {
        is CardListCellIconStart.BitmapIcon -> startIcon.image
        CardListCellIconStart.None -> (iconStart as? CardListIconStart.BitmapIcon)?.image
    }
    Column(modifier = modifier) {
        ListCellUDSLocalized(
            label = ListCellUDSLabel.Label(title, TruncationType.End(numberOfLines)),
            leading = image?.let { ListCellUDSLeading.Image(rememberAsyncImagePainter(it), null) }
                ?: ListCellUDSLeading.None,
        )
        options.forEachIndexed { index, option ->
            val value = when (option) {
                is CardListViewModel.Option.AddressOptionHint -> items.addresses.getOrNull(selectedIndex)?.format()
                is CardListViewModel.Option.PhoneOptionHint,
                is CardListViewModel.Option.EmailOptionHint -> null
            }
            ListCellUDSLocalized(
                label = if (value.isNullOrEmpty()) {
                    ListCellUDSLabel.Label(option.label)
                } else {
                    ListCellUDSLabel.LabelCaption(option.label, value)
                },
                trailing = ListCellUDSTrailing.ClickableText(option.hint, option.onClick),
                showDivider = index < options.lastIndex,
                onListCellClick = option.onClick,
            )
        }
    }
}
