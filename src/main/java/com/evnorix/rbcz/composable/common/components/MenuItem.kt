/*
 * Builds a tappable, small-height list row from the design system's localized list cell, with a
 * drawable icon on the left that can carry a badge and a Picker trailing element on the right.
 * menuItem turns the drawable id into a painter and hands it, with the badge flag, to
 * LeadingBadgeBoxIcon. The list cell later calls that object's content with its own enabled state
 * and test tags. A preview renders one sample row.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.tables.ListCellUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.badgebox.BadgeBox
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTestTags
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import cz.rb.app.smartphonebanking.R

/**
 * The click callback is passed straight to the cell's onListCellClick. showDivider defaults to
 * true, so callers pass false to leave the divider out.
 */
@Composable
fun menuItem(
    label: String,
    @DrawableRes icon: Int,
    showBadge: Boolean = false,
    showDivider: Boolean = true,
    onClick: () -> Unit
) {

    // painterResource runs during composition, so icon must be a valid drawable id or the lookup
    // throws. The row height is fixed to the design system's small cell height.
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(label),
        leading = LeadingBadgeBoxIcon(
            showBadge = showBadge,
            icon = painterResource(id = icon)
        ),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = showDivider,
        modifier = Modifier
            .height(ListCellUDSDefaults.smallHeight),
        onListCellClick = onClick
    )
}

@Preview
@Composable
private fun MenuItemPreview() {
    // Preview label assembled character by character
    val previewLabel = CharArray(6)
    previewLabel[1] = (0x8d9 xor 0x8a9).toChar()
    // Every character after index 1 is computed from one that is already set, so these assignments
    // must keep this order or they would read a still-zero char.
    previewLabel[5] = (previewLabel[1].code xor 9).toChar()
    previewLabel[4] = (previewLabel[5].code xor 0xf).toChar()
    previewLabel[3] = (previewLabel[4].code xor 0x17).toChar()
    previewLabel[0] = (previewLabel[5].code xor 0x23).toChar()
    previewLabel[2] = (previewLabel[0].code xor 0x28).toChar()
    menuItem(label = String(previewLabel).intern(), icon = R.drawable.ui_ic_settings_outlined) {}
}

/** The menu row's icon, with a dot badge in its corner when [showBadge]. */
private class LeadingBadgeBoxIcon(
    private val showBadge: Boolean,
    private val icon: Painter,
) : ListCellUDSLeading {
    /**
     * The enabled flag comes from the cell, so the icon tint dims together with the row when it is
     * disabled. The cell's tag set supplies the test tag that lets UI tests find the icon.
     */
    @Composable
    override fun content(enabled: Boolean, testTags: ListCellUDSTestTags) {
        BadgeBox(showBadge = showBadge) {
            // No content description is set, so the icon is not announced on its own.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.leadingIconSize).testTag(testTags.cellTag05),
                tint = UnifiedDesignSystemTheme.colors.iconDefault.applyDisabledColor(enabled),
            )
        }
    }
}
