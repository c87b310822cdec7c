/*
 * Provides two composable list cells for the airport lounge screen, built on the design library's
 * cell types. LoungeFreeEntryListCell shows one AirportLoungeFreeEntry as a long-text cell with a
 * checkmark squircle. When the entry has a URL, that cell adds a link that opens the URL through a
 * view intent started from the composition's context. LoungeLocationListCell shows a localized
 * label with a large circular icon and a picker trailing element, and passes taps to the caller.
 * Neither cell keeps state of its own.
 */
package com.evnorix.rbcz.composable.feature.card.lounge

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeFreeEntry
import cz.rb.app.smartphonebanking.R
import eu.inmite.android.fw.utils.IntentUtils

/**
 * A null entry text becomes an empty title, so the cell is still drawn; the entry's position is
 * not read here, so callers must pass entries already ordered.
 */
@Composable
fun LoungeFreeEntryListCell(
    freeEntry: AirportLoungeFreeEntry,
    showDivider: Boolean,
) {
	// The context is read during composition because the link's click lambda runs later, outside
	// composition, where LocalContext cannot be read.
	val context = LocalContext.current
	ListCellLongText(
		title = RichText(freeEntry.text.orEmpty()),
		text = null,
		showDivider = showDivider,
		leading = ListCellLongTextUDSLeading.Squircle(
			drawableRes = R.drawable.ui_ic_checkmark_outlined,
			shape = SquircleShapeType.Rounded,
			palette = SquirclePalette.Solid,
			style = SquircleUDSDefaults.createStyle()
		),
		// The "more info" link is shown only when the entry has a URL
		bottom = freeEntry.url?.let { url ->
			ListCellLongTextBottom.Link(
				label = stringResource(R.string.card_airport_lounges_link_more_info),
				onClick = {
					context.startActivity(IntentUtils.createViewIntent(url))
				}
			)
		}
	)
}

/**
 * The label is a string resource ID resolved with stringResource, not display text; the whole row
 * is clickable through onListCellClick, and iconDescription may be null for a decorative icon.
 */
@Composable
fun LoungeLocationListCell(
	modifier: Modifier = Modifier,
	label: Int,
	@DrawableRes iconDrawable: Int,
	iconDescription: String?,
	showDivider: Boolean = false,
	onClick: (() -> Unit),
) = ListCellUDSLocalized(
	label = ListCellUDSLabel.Label(text = stringResource(id = label)),
	modifier = modifier,
	leading = ListCellUDSLeading.Squircle(
		resource = iconDrawable,
		contentDescription = iconDescription,
		palette = SquirclePalette.Solid,
		shapeType = SquircleShapeType.Circle,
		size = SquircleSize.Large,
		style = SquircleUDSDefaults.squircleStyleTertiary()
	),
	trailing = ListCellUDSTrailing.Picker(),
	showDivider = showDivider,
	onListCellClick = onClick,
	defaultMinHeight = ListCellUDSDefaults.mediumHeight
)
