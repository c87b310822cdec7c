/*
 * Draws a full-width rounded card banner in two layouts: one filled by a cropped background image,
 * and one with optional title, body text, an optional tappable bottom link and a fixed-width image
 * on the right. Each public overload builds a merged semantics block with the root test tag and
 * custom accessibility actions, then passes it to BaseBannerUDS. BaseBannerUDS owns the card, the
 * minimum height, the optional whole-banner click and the close icon drawn over the content. Every
 * child element gets its own test tag from BannerUDSTestTag through small helper lambdas,
 * remembered per testTags so they are rebuilt only when the tags change.
 */
package com.garmeren.mobrix.design.banner

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS
import com.garmeren.mobrix.design.util.thenComposableIf
import com.garmeren.mobrix.design.util.thenIfNotNull

/**
 * Applied to both the Card and the inner Box in BaseBannerUDS. The right image in the text layout
 * uses the same 104 dp as a separate literal width, so changing one does not change the other.
 */
private val bannerMinHeight = 104.dp

/**
 * Image-only banner. With mergeDescendants = true the whole banner reads as one accessibility
 * node. BaseBannerUDS clears the close icon's own semantics, so the custom action set here is how
 * accessibility users reach the close action.
 */
@Composable
fun BannerUDS(
    modifier: Modifier = Modifier,
    backgroundImage: Painter,
    contentDescription: String,
    closeAction: (() -> Unit)? = null,
    background: BannerBackground = BannerBackground.BaselineSurface,
    closeActionTint: Color = UnifiedDesignSystemTheme.colors.contentDefault,
    testTags: BannerUDSTestTag = BannerUDSTestTag(),
    closeActionContentDescription: String = stringResource(R.string.ui_icon_close_description),
    bannerAction: (() -> Unit)? = null,
) {
    // Keyed on the three inputs the lambda reads, so a new closeAction instance on each
    // recomposition also rebuilds this block.
    val semanticsWithCloseCallback = remember<SemanticsPropertyReceiver.() -> Unit>(
        testTags,
        closeAction,
        closeActionContentDescription,
    ) {
        {
            testTag = testTags.testTag1
            if (closeAction != null) {
                // When closeAction is null, customActions is left unset rather than set to an
                // empty list.
                customActions = listOf(closeCustomAction(closeActionContentDescription, closeAction))
            }
        }
    }

    // The semantics go on the caller's modifier before BaseBannerUDS appends its padding and
    // sizing, so the semantic node covers the card's outer padding too.
    BaseBannerUDS(
        background = background,
        closeActionTint = closeActionTint,
        testTags = testTags,
        modifier = modifier.semantics(mergeDescendants = true, semanticsWithCloseCallback),
        closeAction = closeAction,
        bannerAction = bannerAction,
        closeActionContentDescription = closeActionContentDescription,
    ) {
        // Adds only the image test tag without a merge boundary, so the image's contentDescription
        // still merges up into the banner's single node.
        val backgroundImageProperties = remember(testTags) { backgroundImageSemantics(testTags) }
        // fillMaxSize plus Crop makes the image cover the whole Box behind the close icon, cutting
        // off whatever overflows rather than letterboxing.
        Image(
            modifier = Modifier
                .semantics(mergeDescendants = false, backgroundImageProperties)
                .fillMaxSize(),
            painter = backgroundImage,
            contentDescription = contentDescription,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Text banner with an optional title and an optional bottom action link beside a right-hand image;
 * otherwise shares the card, click and close handling of the image overload through BaseBannerUDS.
 */
@Composable
fun BannerUDS(
    modifier: Modifier = Modifier,
    text: String,
    rightImage: Painter,
    rightImageContentDescription: String,
    closeAction: (() -> Unit)? = null,
    closeActionTint: Color = UnifiedDesignSystemTheme.colors.contentDefault,
    closeActionContentDescription: String = stringResource(R.string.ui_icon_close_description),
    background: BannerBackground = BannerBackground.BaselineSurface,
    testTags: BannerUDSTestTag = BannerUDSTestTag(),
    title: String? = null,
    bottomActionText: String? = null,
    bottomAction: (() -> Unit)? = null,
    bannerAction: (() -> Unit)? = null,
) {
    // The keys also include bottomAction and bottomActionText, because the action list below
    // depends on both.
    val semanticsWithCloseCallback = remember<SemanticsPropertyReceiver.() -> Unit>(
        testTags,
        closeAction,
        closeActionContentDescription,
        bottomAction,
        bottomActionText,
    ) {
        {
            testTag = testTags.testTag1
            // listOfNotNull drops absent actions. With closeAction null but both bottom values
            // set, one action remains; with neither, the list is empty. Unlike the image overload,
            // customActions is always assigned here.
            customActions = listOfNotNull(
                closeAction?.let { closeCustomAction(closeActionContentDescription, it) },
                if (bottomAction != null && bottomActionText != null) {
                    // The bottom action is exposed only when both the text and the callback exist;
                    // the text becomes the action label, and returning true reports the action as
                    // handled.
                    CustomAccessibilityAction(bottomActionText) {
                        bottomAction()
                        true
                    }
                } else {
                    null
                },
            )
        }
    }

    BaseBannerUDS(
        background = background,
        closeActionTint = closeActionTint,
        testTags = testTags,
        modifier = modifier.semantics(mergeDescendants = true, semanticsWithCloseCallback),
        closeAction = closeAction,
        bannerAction = bannerAction,
        closeActionContentDescription = closeActionContentDescription,
    ) {
        // fillMaxHeight takes the Box's intrinsic-min height, so the Row, and with it the right
        // image, spans the whole card.
        Row(
            modifier = Modifier.fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all width left after the 104 dp image, so long text
            // wraps instead of pushing the image out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = UnifiedDesignSystemTheme.spaces.contentStartSpacing,
                        end = UnifiedDesignSystemTheme.spaces.elementSpacing,
                        top = UnifiedDesignSystemTheme.spaces.containerSpacing,
                        bottom = UnifiedDesignSystemTheme.spaces.containerSpacing,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title's bottom padding separates it from the body text, so that gap exists
                // only when a title is given.
                if (title != null) {
                    val titleProperties = remember(testTags) { titleSemantics(testTags) }
                    Text(
                        text = title,
                        color = UnifiedDesignSystemTheme.colors.contentStrong,
                        style = UnifiedDesignSystemTheme.typography.title,
                        modifier = Modifier
                            .semantics(
                                mergeDescendants = false,
                                properties = titleProperties,
                            )
                            .padding(bottom = UnifiedDesignSystemTheme.spaces.textSpacing),
                    )
                }
                // The body text is always drawn and carries the textSemantics tag.
                val textProperties = remember(testTags) { textSemantics(testTags) }
                Text(
                    text = text,
                    color = UnifiedDesignSystemTheme.colors.contentDefault,
                    style = UnifiedDesignSystemTheme.typography.body,
                    modifier = Modifier.semantics(
                        mergeDescendants = false,
                        properties = textProperties,
                    ),
                )
                // The link text shows whenever bottomActionText is non-null, even without
                // bottomAction. In that case it is not clickable, and clearAndSetSemantics keeps
                // it out of the merged description as well.
                if (bottomActionText != null) {
                    val bottomActionProperties = remember(testTags) { bottomActionSemantics(testTags) }
                    Text(
                        text = bottomActionText,
                        color = UnifiedDesignSystemTheme.colors.contentAction,
                        style = UnifiedDesignSystemTheme.typography.action,
                        modifier = Modifier
                            .clearAndSetSemantics(bottomActionProperties)
                            .padding(top = UnifiedDesignSystemTheme.spaces.elementSpacing)
                            .thenComposableIf(bottomAction != null) {
                                // Called with ?. because the lambda captures the nullable
                                // parameter; the surrounding condition already ensures it is
                                // non-null here.
                                Modifier.clickable { bottomAction?.invoke() }
                            },
                    )
                }
            }
            // Fixed at 104 dp wide and as tall as the Row, then cropped, so the image keeps the
            // same slot whatever its source size.
            val rightImageProperties = remember(testTags) { rightImageSemantics(testTags) }
            Image(
                modifier = Modifier
                    .semantics(
                        mergeDescendants = false,
                        properties = rightImageProperties,
                    )
                    .width(104.dp)
                    .fillMaxHeight(),
                painter = rightImage,
                contentDescription = rightImageContentDescription,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Shared by both overloads. Wraps closeAction as an accessibility action labelled with the close
 * description, returning true so the framework treats it as handled.
 */
private fun closeCustomAction(
    closeActionContentDescription: String,
    closeAction: () -> Unit,
): CustomAccessibilityAction {
    return CustomAccessibilityAction(
        label = closeActionContentDescription,
        action = {
            closeAction()
            true
        },
    )
}

/**
 * Each helper returns a lambda that sets exactly one tag: testTag2 the background image, testTag3
 * the bottom action, testTag4 the close icon, testTag5 the body text, testTag6 the title and
 * testTag7 the right image; testTag1 is set on the banner root.
 */
private fun backgroundImageSemantics(testTags: BannerUDSTestTag): SemanticsPropertyReceiver.() -> Unit = {
    testTag = testTags.testTag2
}

private fun bottomActionSemantics(testTags: BannerUDSTestTag): SemanticsPropertyReceiver.() -> Unit = {
    testTag = testTags.testTag3
}

private fun closeSemantics(testTags: BannerUDSTestTag): SemanticsPropertyReceiver.() -> Unit = {
    testTag = testTags.testTag4
}

private fun textSemantics(testTags: BannerUDSTestTag): SemanticsPropertyReceiver.() -> Unit = {
    testTag = testTags.testTag5
}

private fun titleSemantics(testTags: BannerUDSTestTag): SemanticsPropertyReceiver.() -> Unit = {
    testTag = testTags.testTag6
}

private fun rightImageSemantics(testTags: BannerUDSTestTag): SemanticsPropertyReceiver.() -> Unit = {
    testTag = testTags.testTag7
}

/**
 * Sample for the preview using the text layout with every optional part set; tapping the bottom
 * action or the close icon shows a short toast.
 */
@Composable
private fun BannerUDSExample() {
    // Read during composition and captured by the click lambdas, which run later outside
    // composition where LocalContext cannot be read.
    val context = LocalContext.current
    // Each sample string comes from a char-array helper whose integer argument is folded into its
    // first character; intern() returns the pooled instance of the resulting string.
    BannerUDS(
        rightImage = painterResource(R.drawable.ui_ic_countdown),
        text = String(exampleTextChars(580350455 - -564281497 + 10)).intern(),
        rightImageContentDescription = "",
        title = String(exampleTitleChars(1727709916 - 1230273502 - 66)).intern(),
        bottomActionText = String(exampleBottomActionTextChars(478699696 - 468792696 + 60)).intern(),
        bottomAction = {
            // Toast message assembled from encoded characters.
            val cs = CharArray(21)
            cs[1] = (0xfffff90d.toInt() xor 0xfffff962.toInt()).toChar()
            cs[16] = (cs[1].code xor 6).toChar()
            cs[4] = (cs[16].code xor 6).toChar()
            cs[19] = (cs[16].code xor 0xc).toChar()
            cs[11] = (cs[16].code xor 6).toChar()
            cs[6] = (cs[19].code xor 0x45).toChar()
            cs[9] = (cs[4].code xor 0x1b).toChar()
            cs[12] = (cs[1].code xor 1).toChar()
            cs[0] = (cs[11].code xor 0xd).toChar()
            cs[18] = (cs[19].code xor 0xe).toChar()
            cs[17] = (cs[0].code xor 1).toChar()
            cs[14] = (cs[9].code xor 0x17).toChar()
            cs[13] = (cs[19].code xor 0x45).toChar()
            cs[20] = (cs[12].code xor 0xa).toChar()
            cs[3] = (cs[19].code xor 0x11).toChar()
            cs[10] = (cs[11].code xor 6).toChar()
            cs[5] = (cs[3].code xor 0x19).toChar()
            cs[7] = (cs[11].code xor 0xe).toChar()
            cs[8] = (cs[20].code xor 7).toChar()
            cs[2] = (cs[14].code xor 0x17).toChar()
            cs[15] = (cs[8].code xor 0xf).toChar()
            Toast.makeText(context, String(cs).intern(), Toast.LENGTH_SHORT).show()
        },
        closeAction = {
            // Toast message assembled from encoded characters.
            val cs = CharArray(13)
            cs[12] = (0x1b9b xor 0x1bff).toChar()
            cs[9] = (cs[12].code xor 7).toChar()
            cs[3] = (cs[9].code xor 0x10).toChar()
            cs[4] = (cs[3].code xor 0x16).toChar()
            cs[10] = (cs[4].code xor 0xe).toChar()
            cs[8] = (cs[4].code xor 0xc).toChar()
            cs[2] = (cs[4].code xor 0xa).toChar()
            cs[1] = (cs[2].code xor 3).toChar()
            cs[5] = (cs[10].code xor 0x4b).toChar()
            cs[11] = (cs[10].code xor 0xe).toChar()
            cs[0] = (cs[1].code xor 0xf).toChar()
            cs[7] = (cs[12].code xor 8).toChar()
            cs[6] = (cs[11].code xor 6).toChar()
            Toast.makeText(context, String(cs).intern(), Toast.LENGTH_SHORT).show()
        },
        background = BannerBackground.BaselineSurface,
    )
}

// Sample banner text assembled from encoded characters.
private fun exampleTextChars(seed: Int): CharArray {
    // Only the first character depends on seed. Every later line derives its character by xor from
    // one already assigned, so the lines must stay in this order; xor with 0 repeats a character.
    val cs = CharArray(31)
    // toChar() keeps only the low 16 bits of the xor result, so the high bits of both operands do
    // not reach the string.
    cs[5] = (0xffffb2f9.toInt() xor seed).toChar()
    cs[21] = (cs[5].code xor 0x10).toChar()
    cs[22] = (cs[5].code xor 0x43).toChar()
    cs[14] = (cs[22].code xor 0).toChar()
    cs[26] = (cs[14].code xor 0).toChar()
    cs[19] = (cs[22].code xor 0).toChar()
    cs[3] = (cs[14].code xor 0x45).toChar()
    cs[25] = (cs[19].code xor 0x45).toChar()
    cs[6] = (cs[19].code xor 0x4f).toChar()
    cs[2] = (cs[3].code xor 0x17).toChar()
    cs[1] = (cs[14].code xor 0x45).toChar()
    cs[0] = (cs[2].code xor 0x3a).toChar()
    cs[24] = (cs[6].code xor 1).toChar()
    cs[23] = (cs[24].code xor 1).toChar()
    cs[12] = (cs[0].code xor 0x20).toChar()
    cs[16] = (cs[5].code xor 6).toChar()
    cs[15] = (cs[19].code xor 0x54).toChar()
    cs[9] = (cs[0].code xor 0x3b).toChar()
    cs[28] = (cs[22].code xor 0x49).toChar()
    cs[17] = (cs[26].code xor 0x58).toChar()
    cs[8] = (cs[22].code xor 0x45).toChar()
    cs[10] = (cs[9].code xor 0x53).toChar()
    cs[27] = (cs[9].code xor 0x1f).toChar()
    cs[30] = (cs[27].code xor 9).toChar()
    cs[18] = (cs[19].code xor 0x54).toChar()
    cs[11] = (cs[15].code xor 0).toChar()
    cs[29] = (cs[19].code xor 0x4e).toChar()
    cs[7] = (cs[6].code xor 2).toChar()
    cs[20] = (cs[17].code xor 0x19).toChar()
    cs[13] = (cs[14].code xor 0x45).toChar()
    cs[4] = (cs[16].code xor 0x45).toChar()
    return cs
}

// Sample banner title assembled from encoded characters.
private fun exampleTitleChars(seed: Int): CharArray {
    // Same scheme as exampleTextChars: one seeded character, with the other eleven chained from
    // earlier entries.
    val cs = CharArray(12)
    // Every other character of the title depends on this value, so a different seed changes the
    // whole title.
    cs[1] = (0x46dd xor seed).toChar()
    cs[10] = (cs[1].code xor 0xd).toChar()
    cs[2] = (cs[1].code xor 0xf).toChar()
    cs[9] = (cs[10].code xor 0x18).toChar()
    cs[3] = (cs[2].code xor 0).toChar()
    cs[8] = (cs[9].code xor 0x1d).toChar()
    cs[0] = (cs[1].code xor 0x23).toChar()
    cs[4] = (cs[0].code xor 0x27).toChar()
    cs[7] = (cs[8].code xor 0x1d).toChar()
    cs[11] = (cs[7].code xor 0x11).toChar()
    cs[5] = (cs[10].code xor 0x1e).toChar()
    cs[6] = (cs[1].code xor 0x41).toChar()
    return cs
}

// Sample bottom action text assembled from encoded characters.
private fun exampleBottomActionTextChars(seed: Int): CharArray {
    // Same chained scheme, nine characters long, with most entries derived directly from cs[2].
    val cs = CharArray(9)
    // Seeds cs[3]. cs[2] is derived from it next, and the remaining characters follow from cs[2]
    // or cs[1].
    cs[3] = (0x2b03 xor seed).toChar()
    cs[2] = (cs[3].code xor 0x18).toChar()
    cs[1] = (cs[2].code xor 7).toChar()
    cs[6] = (cs[2].code xor 0).toChar()
    cs[0] = (cs[2].code xor 0x3c).toChar()
    cs[7] = (cs[2].code xor 0x1d).toChar()
    cs[8] = (cs[1].code xor 0xd).toChar()
    cs[4] = (cs[2].code xor 0x4f).toChar()
    cs[5] = (cs[2].code xor 2).toChar()
    return cs
}

/**
 * Renders the sample banner once per theme provided by AllThemesColumnUDS.
 */
@Preview
@Composable
fun BannerUDSPreview() {
    AllThemesColumnUDS {
        BannerUDSExample()
    }
}

/**
 * Shared shell for both banner layouts. It draws the card with the background colour, puts content
 * into a Box that is clickable when bannerAction is set, and overlays a close icon at the top end
 * when closeAction is set. The caller's modifier, including its semantics, wraps the outside of
 * the card.
 */
@Composable
fun BaseBannerUDS(
    modifier: Modifier = Modifier,
    background: BannerBackground,
    closeActionTint: Color = UnifiedDesignSystemTheme.colors.contentDefault,
    testTags: BannerUDSTestTag,
    closeAction: (() -> Unit)?,
    closeActionContentDescription: String?,
    bannerAction: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    // Padding comes after the caller's modifier, so it is spacing inside the caller's bounds. The
    // corner radius reuses containerSpacing, and only the hovered and dragged elevations are
    // zeroed, leaving other states at Card defaults.
    Card(
        modifier = modifier
            .padding(UnifiedDesignSystemTheme.spaces.containerSpacing)
            .fillMaxWidth()
            .defaultMinSize(minHeight = bannerMinHeight),
        shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.containerSpacing),
        colors = CardDefaults.cardColors(
            containerColor = background.backgroundColor(),
        ),
        elevation = CardDefaults.cardElevation(
            hoveredElevation = 0.dp,
            draggedElevation = 0.dp,
        ),
        border = null,
    ) {
        // IntrinsicSize.Min gives children that fill max height, such as the text layout's Row, a
        // bounded height: the content's minimum intrinsic height, raised to at least 104 dp.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .defaultMinSize(minHeight = bannerMinHeight)
                .fillMaxWidth()
                .thenIfNotNull(bannerAction) {
                    // Inside the thenIfNotNull block the receiver is the non-null bannerAction, so
                    // onClick = this clicks the whole banner only when an action was passed.
                    Modifier.clickable(
                        role = Role.Button,
                        onClick = this,
                    )
                },
            contentAlignment = Alignment.Center,
        ) {
            // Content is placed first so the close icon, added after it in the same Box, draws on
            // top of images and text.
            content()
            // No icon is drawn without closeAction, so the caller controls whether the banner can
            // be dismissed.
            if (closeAction != null) {
                val closeActionProperties = remember(testTags) { closeSemantics(testTags) }
                // clearAndSetSemantics leaves only testTag4, hiding the icon's description and
                // click from accessibility; the overloads expose closing as a custom action
                // instead. Because padding sits on both sides of clickable, the rounded touch area
                // is the icon plus elementSpacing on each side, with a further elementSpacing
                // margin outside it. For example, with an 8 dp spacing and a 24 dp icon, the
                // clickable area is 40 dp.
                Icon(
                    modifier = Modifier
                        .clearAndSetSemantics(closeActionProperties)
                        .padding(UnifiedDesignSystemTheme.spaces.elementSpacing)
                        .clip(RoundedCornerShape(UnifiedDesignSystemTheme.spaces.containerSpacing))
                        .clickable(role = Role.Button, onClick = closeAction)
                        .align(Alignment.TopEnd)
                        .padding(UnifiedDesignSystemTheme.spaces.elementSpacing)
                        .size(UnifiedDesignSystemTheme.spaces.iconSize),
                    painter = painterResource(R.drawable.ui_ic_close),
                    tint = closeActionTint,
                    contentDescription = closeActionContentDescription,
                )
            }
        }
    }
}
