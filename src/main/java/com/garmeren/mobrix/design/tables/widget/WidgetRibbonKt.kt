/*
 * Draws a single-line ribbon with rounded bottom corners, an optional leading icon and an
 * ellipsized label, and previews five ribbon variants. BaseWidgetRibbon gets every color, the
 * icon, the skeleton flag and the test tags from its caller and decides nothing by itself. The
 * preview builds one WidgetRibbon of each of five kinds. It renders them in list order by calling
 * each one's content with false and a Localizer.Text. Test tags go on the row, the icon and the
 * text, so tests can find each part separately.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.AllThemesColumnUDS
import com.garmeren.mobrix.design.util.shimmer

/**
 * Renders the ribbon row; when leftIcon is null the row holds only the text, and nothing is
 * skipped based on an empty message.
 */
@Composable
public fun BaseWidgetRibbon(
    message : String,
    @DrawableRes leftIcon : Int?,
    iconDescription : String?,
    backgroundColor : Color,
    contentColor : Color,
    skeleton : Boolean,
    skeletonContentDescription : Localizer,
    testTags: WidgetRibbonTestTags,
) {
    // Only the two bottom corners are rounded, with ribbonInset as the radius, and the top corners
    // stay square. The same value is reused as horizontal padding, so the corner radius and the
    // side inset match.
    val shape = RoundedCornerShape(bottomEnd = UnifiedDesignSystemTheme.spaces.ribbonInset(), bottomStart = UnifiedDesignSystemTheme.spaces.ribbonInset())
    // Modifier order matters here. Background comes before padding, so the color fills the padded
    // area as well. Shimmer gets the same shape, so its overlay follows the rounded outline when
    // skeleton is true. IntrinsicSize.Min sizes the row height to its children's minimum intrinsic
    // height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .background(color = backgroundColor, shape = shape)
            .shimmer(visible = skeleton, shape = shape, contentDescription = skeletonContentDescription.resolveComposable())
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.ribbonInset())
            .testTag(testTags.thirdTag),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon there is no Icon node, so firstTag is absent from the semantics tree and a
        // test looking it up finds nothing.
        if (leftIcon != null) {
            // The icon is tinted with contentColor, the same color as the text, so both follow
            // whatever color the caller chose.
            Icon(
                painter = painterResource(leftIcon),
                contentDescription = iconDescription,
                modifier = Modifier
                    .size(UnifiedDesignSystemTheme.spaces.iconSize())
                    .testTag(testTags.firstTag),
                tint = contentColor
            )
        }
        // softWrap false together with maxLines 1 keeps the label on one line, and anything wider
        // than the space the row leaves is cut with an ellipsis. textInset applies on both sides,
        // so it also acts as the gap after the icon.
        Text(
            modifier = Modifier
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.textInset())
                .testTag(testTags.secondTag),
            text = message,
            style = UnifiedDesignSystemTheme.typography.ribbonText(),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

/**
 * A preview entry point only; it takes no parameters and is not used by BaseWidgetRibbon.
 */
@Preview
@Composable
public fun WidgetRibbonExamplePreview() {
    // Preview texts are assembled from encoded character codes
    val accentMessageChars = CharArray(4)
    // One character is fixed by XORing two constants, and each other character is XORed from one
    // that is already set. The assignment order must therefore keep a character's base ahead of
    // it. Here index 2 comes first, then 1 and 3, then 0 from 3.
    accentMessageChars[2] = (0x75ec xor 0x7598).toChar()
    accentMessageChars[1] = (accentMessageChars[2].code xor 0x11).toChar()
    accentMessageChars[3] = (accentMessageChars[2].code xor 0x15).toChar()
    accentMessageChars[0] = (accentMessageChars[3].code xor 0x23).toChar()
    // intern returns the pooled instance, so equal text built elsewhere yields the same reference.
    val accentMessage = String(accentMessageChars).intern()

    val accentDescriptionChars = CharArray(4)
    accentDescriptionChars[1] = (0x692 xor 0x6f7).toChar()
    accentDescriptionChars[2] = (accentDescriptionChars[1].code xor 0x11).toChar()
    accentDescriptionChars[0] = (accentDescriptionChars[2].code xor 0x16).toChar()
    accentDescriptionChars[3] = (accentDescriptionChars[0].code xor 3).toChar()
    val accentDescription = String(accentDescriptionChars).intern()

    val infoMessageChars = CharArray(4)
    // These hex literals exceed Int range, so they are Long values narrowed by toInt. Their equal
    // upper bits cancel under XOR, and toChar keeps only the low 16 bits.
    infoMessageChars[2] = (0xffff8ae1.toInt() xor 0xffff8a95.toInt()).toChar()
    infoMessageChars[0] = (infoMessageChars[2].code xor 0x36).toChar()
    infoMessageChars[1] = (infoMessageChars[2].code xor 0x11).toChar()
    infoMessageChars[3] = (infoMessageChars[1].code xor 4).toChar()
    val infoMessage = String(infoMessageChars).intern()

    val infoDescriptionChars = CharArray(4)
    infoDescriptionChars[2] = (0xffffa770.toInt() xor 0xffffa704.toInt()).toChar()
    infoDescriptionChars[3] = (infoDescriptionChars[2].code xor 0x15).toChar()
    infoDescriptionChars[0] = (infoDescriptionChars[2].code xor 0x16).toChar()
    infoDescriptionChars[1] = (infoDescriptionChars[0].code xor 7).toChar()
    val infoDescription = String(infoDescriptionChars).intern()

    val successMessageChars = CharArray(4)
    successMessageChars[3] = (0xffffd517.toInt() xor 0xffffd576.toInt()).toChar()
    successMessageChars[2] = (successMessageChars[3].code xor 0x15).toChar()
    successMessageChars[0] = (successMessageChars[2].code xor 0x36).toChar()
    successMessageChars[1] = (successMessageChars[0].code xor 0x27).toChar()
    val successMessage = String(successMessageChars).intern()

    val successDescriptionChars = CharArray(4)
    successDescriptionChars[0] = (0xffff864b.toInt() xor 0xffff8629.toInt()).toChar()
    successDescriptionChars[3] = (successDescriptionChars[0].code xor 3).toChar()
    successDescriptionChars[2] = (successDescriptionChars[3].code xor 0x15).toChar()
    successDescriptionChars[1] = (successDescriptionChars[2].code xor 0x11).toChar()
    val successDescription = String(successDescriptionChars).intern()

    val dangerMessageChars = CharArray(4)
    dangerMessageChars[2] = (0x47ad xor 0x47d9).toChar()
    dangerMessageChars[3] = (dangerMessageChars[2].code xor 0x15).toChar()
    dangerMessageChars[0] = (dangerMessageChars[3].code xor 0x23).toChar()
    dangerMessageChars[1] = (dangerMessageChars[3].code xor 4).toChar()
    val dangerMessage = String(dangerMessageChars).intern()

    val dangerDescriptionChars = CharArray(4)
    dangerDescriptionChars[2] = (0xfffffe19.toInt() xor 0xfffffe6d.toInt()).toChar()
    dangerDescriptionChars[1] = (dangerDescriptionChars[2].code xor 0x11).toChar()
    dangerDescriptionChars[0] = (dangerDescriptionChars[1].code xor 7).toChar()
    dangerDescriptionChars[3] = (dangerDescriptionChars[0].code xor 3).toChar()
    val dangerDescription = String(dangerDescriptionChars).intern()

    val warningMessageChars = CharArray(4)
    warningMessageChars[2] = (0x5284 xor 0x52f0).toChar()
    warningMessageChars[3] = (warningMessageChars[2].code xor 0x15).toChar()
    warningMessageChars[1] = (warningMessageChars[2].code xor 0x11).toChar()
    warningMessageChars[0] = (warningMessageChars[1].code xor 0x27).toChar()
    val warningMessage = String(warningMessageChars).intern()

    val warningDescriptionChars = CharArray(4)
    warningDescriptionChars[2] = (0xffffab34.toInt() xor 0xffffab40.toInt()).toChar()
    warningDescriptionChars[1] = (warningDescriptionChars[2].code xor 0x11).toChar()
    warningDescriptionChars[3] = (warningDescriptionChars[2].code xor 0x15).toChar()
    warningDescriptionChars[0] = (warningDescriptionChars[3].code xor 3).toChar()
    val warningDescription = String(warningDescriptionChars).intern()

    // All five variants share the same drawable; only the label and the icon description differ
    // between them.
    val widgets = listOf(
        WidgetRibbon.Accent(
            label = accentMessage,
            icon = R.drawable.ui_ic_star_reward,
            iconDescription = accentDescription
        ),
        WidgetRibbon.Info(
            label = infoMessage,
            icon = R.drawable.ui_ic_star_reward,
            iconDescription = infoDescription
        ),
        WidgetRibbon.Success(
            label = successMessage,
            icon = R.drawable.ui_ic_star_reward,
            iconDescription = successDescription
        ),
        WidgetRibbon.Danger(
            label = dangerMessage,
            icon = R.drawable.ui_ic_star_reward,
            iconDescription = dangerDescription
        ),
        WidgetRibbon.Warning(
            label = warningMessage,
            icon = R.drawable.ui_ic_star_reward,
            iconDescription = warningDescription
        )
    )
    AllThemesColumnUDS {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            widgets.forEach {
                // This seven-character text is rebuilt on each pass of forEach with the same
                // constants, so every widget receives identical content.
                val skeletonTextChars = CharArray(7)
                skeletonTextChars[2] = (0xfffff693.toInt() xor 0xfffff6f2.toInt()).toChar()
                // The chain here runs from index 2 to 6, then 3, then 1 and 4, then 0 and 5.
                // Reordering these lines would read characters that are still unset.
                skeletonTextChars[6] = (skeletonTextChars[2].code xor 6).toChar()
                skeletonTextChars[3] = (skeletonTextChars[6].code xor 3).toChar()
                skeletonTextChars[1] = (skeletonTextChars[3].code xor 0xb).toChar()
                skeletonTextChars[4] = (skeletonTextChars[3].code xor 0xd).toChar()
                skeletonTextChars[0] = (skeletonTextChars[1].code xor 0x23).toChar()
                skeletonTextChars[5] = (skeletonTextChars[1].code xor 1).toChar()
                val skeletonText = String(skeletonTextChars).intern()
                // The Column uses Arrangement.Top, so the ribbons stack top to bottom in the order
                // the list declares them.
                it.content(false, Localizer.Text(skeletonText))
            }
        }
    }
}
