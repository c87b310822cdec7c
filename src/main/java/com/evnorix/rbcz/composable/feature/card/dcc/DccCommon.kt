/*
 * Provides one reusable list row, so callers pass only a string id, a drawable id and optionally a
 * style. The row always gets a circular subtle icon and a divider.
 */
package com.evnorix.rbcz.composable.feature.card.dcc

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleStyle
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized

@Composable
fun DccListCell(
    @StringRes label: Int,
    @DrawableRes icon: Int,
    style: SquircleStyle = SquircleUDSDefaults.createSquircleStyle(),
) {
    // The label resolves through stringResource during composition, and the null
    // contentDescription leaves the icon without spoken text. The divider also appears under the
    // last row of a list.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(text = stringResource(label)),
        leading = ListCellUDSLeading.Squircle(
            resource = icon,
            contentDescription = null,
            palette = SquirclePalette.Subtle,
            style = style,
            shapeType = SquircleShapeType.Circle,
        ),
        showDivider = true,
    )
}
