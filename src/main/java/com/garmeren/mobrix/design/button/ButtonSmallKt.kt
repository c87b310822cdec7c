package com.garmeren.mobrix.design.button

import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.loader.SpinnerUDS
import com.garmeren.mobrix.design.theme.LocalShowAnimations
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.AllThemesColumnUDS
import com.garmeren.mobrix.design.util.scaleOnPress
import com.garmeren.mobrix.design.util.shimmer
import com.garmeren.mobrix.design.util.thenComposableIf
import com.garmeren.mobrix.icons.base.UdsIcon

/**
 * @param text text for the button
 * @param modifier modifier for the button
 * @param enabled defines if interaction is possible
 * @param isFullWidth defines if Button should take the full width
 * @param leadingImage image to be displayed at the start of this button
 * @param leadingImageContentDescription semantics / content description for the leading image
 * @param trailingImage image to be displayed at the end of this button
 * @param trailingImageContentDescription semantics / content description for the trailing image
 * @param textAlign alignment of the text
 * @param colors set of colors for all states
 * @param loading whether to show a loading indicator, prevents all interactions
 * @param skeleton whether to show a skeleton content instead
 * @param skeletonContentDescription content description when [skeleton] is active
 * @param animated defines if the "onClick"-button is animated on click
 * @param testTags test tags for UI Tests based on children
 * @param onClick callback onClick
 */
@Composable
public fun ButtonSmallUDS(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isFullWidth: Boolean = false,
    @DrawableRes leadingImage: Int? = null,
    leadingImageContentDescription: String? = null,
    @DrawableRes trailingImage: Int? = null,
    trailingImageContentDescription: String? = null,
    textAlign: TextAlign = TextAlign.Center,
    colors: ButtonSmallUDSDefaults.ButtonSmallColorsUDS = ButtonSmallUDSDefaults.secondaryColors(),
    loading: Boolean = false,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    animated: Boolean = LocalShowAnimations.current,
    testTags: ButtonSmallUDSTestTag = ButtonSmallUDSTestTag(),
    onClick: () -> Unit,
) {
    // The skeleton, skeleton description and animation defaults come from composition locals at
    // the call site, so a surrounding provider changes them for every button below it.
    ButtonSmallInternal(
        loading = loading,
        enabled = enabled,
        skeleton = skeleton,
        colors = colors,
        modifier = modifier,
        testTags = testTags,
        isFullWidth = isFullWidth,
        skeletonContentDescription = skeletonContentDescription,
        onClick = onClick,
        leadingImage = leadingImage,
        leadingImageContentDescription = leadingImageContentDescription,
        text = text,
        textAlign = textAlign,
        trailingImage = trailingImage,
        animated = animated,
        trailingImageContentDescription = trailingImageContentDescription,
    )
}

/**
 * deprecated → no animation
 * @param text text for the button
 * @param modifier modifier for the button
 * @param enabled defines if interaction is possible
 * @param isFullWidth defines if Button should take the full width
 * @param leadingImage image to be displayed at the start of this button
 * @param leadingImageContentDescription semantics / content description for the leading image
 * @param trailingImage image to be displayed at the end of this button
 * @param trailingImageContentDescription semantics / content description for the trailing image
 * @param textAlign alignment of the text
 * @param colors set of colors for all states
 * @param loading whether to show a loading indicator, prevents all interactions
 * @param skeleton whether to show a skeleton content instead
 * @param skeletonContentDescription content description when [skeleton] is active
 * @param testTags test tags for UI Tests based on children
 * @param onClick callback onClick
 */
@Composable
@Deprecated("")
public fun ButtonSmallUDSDeprecated(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isFullWidth: Boolean = false,
    @DrawableRes leadingImage: Int? = null,
    leadingImageContentDescription: String? = null,
    @DrawableRes trailingImage: Int? = null,
    trailingImageContentDescription: String? = null,
    textAlign: TextAlign = TextAlign.Center,
    colors: ButtonSmallUDSDefaults.ButtonSmallColorsUDS = ButtonSmallUDSDefaults.secondaryColors(),
    loading: Boolean = false,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
    testTags: ButtonSmallUDSTestTag = ButtonSmallUDSTestTag(),
    onClick: () -> Unit,
) {
    // Forwards every argument unchanged except animated, which is fixed to false. The result has
    // no press scaling and uses LoadingContentSnap.
    ButtonSmallInternal(
        loading = loading,
        enabled = enabled,
        skeleton = skeleton,
        colors = colors,
        modifier = modifier,
        testTags = testTags,
        isFullWidth = isFullWidth,
        skeletonContentDescription = skeletonContentDescription,
        onClick = onClick,
        leadingImage = leadingImage,
        leadingImageContentDescription = leadingImageContentDescription,
        text = text,
        textAlign = textAlign,
        trailingImage = trailingImage,
        animated = false,
        trailingImageContentDescription = trailingImageContentDescription,
    )
}

/**
 * This is the single implementation behind both public variants. Changes here affect the current
 * and the deprecated button alike.
 */
@Composable
private fun ButtonSmallInternal(
    loading: Boolean,
    enabled: Boolean,
    skeleton: Boolean,
    colors: ButtonSmallUDSDefaults.ButtonSmallColorsUDS,
    modifier: Modifier,
    testTags: ButtonSmallUDSTestTag,
    isFullWidth: Boolean,
    skeletonContentDescription: Localizer,
    onClick: () -> Unit,
    leadingImage: Int?,
    leadingImageContentDescription: String?,
    text: String,
    textAlign: TextAlign,
    trailingImage: Int?,
    animated: Boolean,
    trailingImageContentDescription: String?,
) {
    // Loading, disabled and skeleton all block clicks. The same flag also drives the colors, the
    // border and the press scaling, so every state gets the non-clickable look.
    val isClickable = !loading && enabled && !skeleton
    // Read once and passed to the label and both images, so all three always share one color for
    // the current state.
    val contentColor = colors.contentColor(isClickable).value
    val shape = UnifiedDesignSystemTheme.shapes.small
    // Modifier order matters here. Scaling comes first so the whole button shrinks on press.
    // Clipping comes before shimmer, clickable and background so the skeleton, ripple and fill
    // stay inside the shape. Padding comes last so it sits inside the background and the touch
    // area.
    val buttonModifier =
        modifier
            .scaleOnPress(animated && isClickable)
            .semantics { testTag = testTags.first }
            .thenComposableIf(isFullWidth) { Modifier.fillMaxWidth() }
            .clip(shape)
            .shimmer(skeleton, contentDescription = skeletonContentDescription.resolveComposable())
            .clickable(
                enabled = isClickable,
                role = Role.Button,
                onClick = onClick,
            )
            .background(colors.backgroundColor(isClickable).value)
            .withBorder(colors.brush(), shape, isClickable)
            .padding(
                horizontal = UnifiedDesignSystemTheme.spaces.buttonHorizontal,
                vertical = UnifiedDesignSystemTheme.spaces.buttonVertical,
            )

    // Shared by both image slots, so leading and trailing images use the same padding.
    val defaultPadding = ButtonSmallUDSDefaults.defaultPadding
    val buttonContent: @Composable () -> Unit = {
        Text(
            text = text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.semantics { testTag = testTags.second },
            style = UnifiedDesignSystemTheme.typography.button,
            color = contentColor,
            textAlign = textAlign,
        )
    }

    // The leading image, the label and the trailing image are combined in that order, spaced by
    // buttonVertical.
    val content: @Composable () -> Unit =
        getContent(
            getImageContent(
                leadingImage,
                leadingImageContentDescription,
                defaultPadding,
                contentColor,
                testTags.third,
            ),
            buttonContent,
            getImageContent(
                trailingImage,
                trailingImageContentDescription,
                defaultPadding,
                contentColor,
                testTags.fourth,
            ),
            UnifiedDesignSystemTheme.spaces.buttonVertical,
        )
    // The extra width passed here is one buttonImageSpace for each image present. With both images
    // it is 2 × buttonImageSpace, and with none it is 0 dp.
    Box(
        modifier =
            buttonModifier
                .getModifier(
                    text,
                    UnifiedDesignSystemTheme.typography.button,
                    (if (leadingImage != null) UnifiedDesignSystemTheme.spaces.buttonImageSpace else Dp(0f)) +
                        (if (trailingImage != null) UnifiedDesignSystemTheme.spaces.buttonImageSpace else Dp(0f)),
                )
                .testTag(testTags.fifth),
        contentAlignment = Alignment.Center,
    ) {
        // Both branches map loading to the same ButtonState. Only the animation differs, and
        // clicks are already blocked by isClickable while loading.
        if (animated) {
            LoadingContent(
                state = if (loading) ButtonState.Loading else ButtonState.Default,
                textStyle = TextStyle.Default,
                content = content,
            )
        } else {
            // The deprecated entry point always lands here, because it passes animated = false.
            LoadingContentSnap(
                state = if (loading) ButtonState.Loading else ButtonState.Default,
                textStyle = TextStyle.Default,
                content = content,
            )
        }
    }
}

/**
 * The leading image, the label and the trailing image in a row, [spacing] apart; a missing image
 * takes no space.
 */
private fun getContent(
    leading: (@Composable () -> Unit)?,
    label: @Composable () -> Unit,
    trailing: (@Composable () -> Unit)?,
    spacing: Dp,
): @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading?.invoke()
        label()
        trailing?.invoke()
    }
}

/** The image slot of the button, or null when there is no [image]. */
private fun getImageContent(
    @DrawableRes image: Int?,
    contentDescription: String?,
    padding: Dp,
    color: Color,
    tag: String,
): (@Composable () -> Unit)? = image?.let {
    {
        Icon(
            painter = painterResource(it),
            contentDescription = contentDescription,
            tint = color,
            modifier = Modifier.padding(padding).testTag(tag),
        )
    }
}

/**
 * Keeps the button at least as wide as its [text] in [style] plus [extraWidth], so that it keeps
 * its width while the spinner replaces the content.
 */
@Composable
private fun Modifier.getModifier(text: String, style: TextStyle, extraWidth: Dp): Modifier {
    val textWidth = rememberTextMeasurer().measure(text, style, maxLines = 1).size.width
    return widthIn(min = with(LocalDensity.current) { textWidth.toDp() } + extraWidth)
}

/** The [content], or a spinner while [state] is Loading; the change is animated. */
@Composable
private fun LoadingContent(state: ButtonState, textStyle: TextStyle, content: @Composable () -> Unit) {
    ProvideTextStyle(textStyle) {
        AnimatedContent(targetState = state == ButtonState.Loading, label = "loading") { loading ->
            if (loading) SpinnerUDS() else content()
        }
    }
}

/** As [LoadingContent], without the animation. */
@Composable
private fun LoadingContentSnap(state: ButtonState, textStyle: TextStyle, content: @Composable () -> Unit) {
    ProvideTextStyle(textStyle) {
        if (state == ButtonState.Loading) SpinnerUDS() else content()
    }
}

@Composable
@Preview
public fun ButtonSmallUDSPreview() {
    (AllThemesColumnUDS {
        ButtonSmallUDSExample()
    })
}

@Composable
private fun ButtonSmallUDSExample() {
    val context = LocalContext.current
    // The preview sets skeleton = true, so isClickable is false and the shimmer shows. The onClick
    // toast below does not fire in this state.
    ButtonSmallUDS(
        modifier =
            Modifier
                .padding(UnifiedDesignSystemTheme.spaces.medium),
        enabled = true,
        leadingImage = UdsIcon.SettingsOutlined.drawableRes,
        trailingImage = null,
        text = String(exampleLabelChars(1307528989 - 302547743 - 86)).intern(),
        colors = ButtonSmallUDSDefaults.tertiaryColors(),
        skeleton = true,
        onClick = {
            // Message text is assembled from encoded characters.
            val chars = CharArray(7)
            chars[6] = (0x7257 xor 0x7233).toChar()
            chars[5] = (chars[6].code xor 1).toChar()
            chars[0] = (chars[6].code xor 7).toChar()
            chars[3] = (chars[0].code xor 0).toChar()
            chars[2] = (chars[5].code xor 0xc).toChar()
            chars[1] = (chars[6].code xor 8).toChar()
            chars[4] = (chars[0].code xor 8).toChar()
            Toast.makeText(context, String(chars).intern(), Toast.LENGTH_SHORT).show()
        },
    )
}

// Assembles the example label from encoded characters.
private fun exampleLabelChars(key: Int): CharArray {
    // Each slot is derived from one filled earlier, so the assignments must keep this order. Only
    // chars[1] depends on key, and every other slot follows from it.
    val chars = CharArray(7)
    chars[1] = (0xffffcbda.toInt() xor key).toChar()
    chars[5] = (chars[1].code xor 0).toChar()
    chars[6] = (chars[1].code xor 0xb).toChar()
    chars[4] = (chars[6].code xor 0x18).toChar()
    chars[2] = (chars[1].code xor 0x1b).toChar()
    chars[0] = (chars[4].code xor 0x31).toChar()
    chars[3] = (chars[1].code xor 0x1f).toChar()
    return chars
}
