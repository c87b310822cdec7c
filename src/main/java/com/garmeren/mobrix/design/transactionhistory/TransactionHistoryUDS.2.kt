package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTestTags
import com.garmeren.mobrix.design.tables.TruncationType
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.icons.base.UdsIcon

// List cell shown when the transaction history has no entries.
@Composable
private fun EmptyContent(
    emptyMessage: Localizer,
    enabled: Boolean,
    skeleton: Boolean,
    skeletonContentDescription: Localizer,
    testTags: TransactionHistoryUDSTestTags
) {
    // No image is given, so the avatar carries only the history icon, small, on the elevated
    // surface style.
    val avatar = ListCellUDSLeading.Avatar(
        image = null,
        icon = UdsIcon.History.iconRes,
        style = AvatarStyle.SurfaceElevation,
        size = AvatarSize.Small
    )
    // The whole message is coloured with the theme's textSecondary, and TruncationType.End() cuts
    // it at the end if it does not fit.
    val label = ListCellUDSLabel.Label(
        RichText(
            emptyMessage.localize(),
            listOf(
                RichTextAttribute(
                    type = RichTextAttributeType.Style(
                        color = UnifiedDesignSystemTheme.colors.textSecondary
                    ),
                    wholeText = true
                )
            )
        ),
        TruncationType.End()
    )
    // No divider is drawn under this cell. Only the root test tag is set, taken from
    // testTags.emptyContent, so tests can find the empty state by that tag.
    ListCellUDS(
        label = label,
        leading = avatar,
        minHeight = ListCellUDSDefaults.minHeight,
        enabled = enabled,
        skeleton = skeleton,
        skeletonContentDescription = skeletonContentDescription,
        showDivider = false,
        testTags = ListCellUDSTestTags(root = testTags.emptyContent)
    )
}
