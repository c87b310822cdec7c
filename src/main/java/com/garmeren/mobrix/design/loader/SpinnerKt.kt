/*
 * Draws a design-system spinner with three visible states. Loading shows a progress indicator.
 * Success and danger draw a circular arc and an icon that animate in once. SpinnerUDSWithLabel
 * stacks SpinnerUDS above a label and shows the label only while loading. SpinnerUDS picks the
 * branch from the state. SpinnerCircle holds the animation state that the arc and the icon share.
 */
package com.garmeren.mobrix.design.loader

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import kotlinx.coroutines.launch

/**
 * Animates an arc and an icon together from a single animation value, so the arc finishing its
 * circle and the icon becoming opaque happen at the same moment.
 */
@Composable
fun SpinnerCircle(
    modifier: Modifier = Modifier,
    size: SpinnerSize,
    color: Color,
    @DrawableRes icon: Int,
    imageContentDescription: String? = null,
) {
    // Animazioni usando delta-by per accesso pulito
    var sweepAngle by remember { mutableFloatStateOf(0f) }
    // Both values start at 0, so on the first frame no arc is drawn and the icon is invisible.
    var iconAlpha by remember { mutableFloatStateOf(0f) }

    // Animazione unificata con un singolo launch
    LaunchedEffect("") {
        // The effect key is a constant, so the animation runs once each time this composable
        // enters composition and does not restart on recomposition.
        launch {
            // The value goes from 0 to 1 over 800 ms. When it reaches 0.5, for example, the sweep
            // is 180 degrees and the icon alpha is 0.5.
            animate(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec =
                    tween(
                        durationMillis = 800,
                    ),
            ) { value, _ ->
                sweepAngle = value * 360f
                iconAlpha = value
            }
        }
    }

    // Merging descendants lets the icon's content description be read as one node for the whole
    // spinner.
    Box(
        modifier =
            modifier
                .size(size.diameter)
                .semantics(mergeDescendants = true) { },
        contentAlignment = Alignment.TopStart,
    ) {
        // The stroke is centred on the arc path. Without the half-stroke padding, half of its
        // width would be clipped at the edge of the box.
        Canvas(
            modifier =
                Modifier
                    .fillMaxSize()
                    // Paddin to avoid the border
                    .padding(size.strokeWidth / 2),
        ) {
            // The stroke width is converted to pixels here because Stroke takes pixels, while
            // SpinnerSize holds a Dp value.
            val strokeWidthPx = size.strokeWidth.toPx()
            val stroke =
                Stroke(
                    width = strokeWidthPx,
                    cap = StrokeCap.Round,
                )

            // A start angle of -90 degrees is the top of the circle, and a positive sweep grows
            // clockwise, so a 360 degree sweep closes the ring.
            drawArc(
                color = color,
                startAngle = -90f,
                sweepAngle = sweepAngle,
                useCenter = false,
                style = stroke,
            )
        }

        // Animated icon
        Icon(
            painter = painterResource(icon),
            contentDescription = imageContentDescription,
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .alpha(iconAlpha)
                    .scale(size.scale),
            tint = color,
        )
    }
}

/**
 * Chooses what to draw from the state. Success and danger both use SpinnerCircle, with a checkmark
 * or a close icon in the colour from SpinnerDefaults.iconColor.
 */
@Composable
fun SpinnerUDS(
    modifier: Modifier = Modifier,
    // Dimensions
    state: SpinnerState = SpinnerDefaults.loadingState,
    size: SpinnerSize = SpinnerDefaults.smallSize,
    strokeCap: StrokeCapUDS = StrokeCapUDS.Round,
    // Colors
    style: SpinnerStyle = SpinnerStyle.Default,
    successImageContentDescription: String? = null,
    dangerImageContentDescription: String? = null,
    testTags: SpinnerUDSTestTags = SpinnerUDSTestTags(),
) {
    // Any state other than these three draws nothing.
    when (state) {
        // Only this branch applies firstTag. In success or danger the tag is missing from the
        // tree.
        SpinnerState.Loading -> {
            CircularProgressIndicator(
                modifier =
                    modifier
                        .size(size.diameter)
                        .testTag(testTags.firstTag),
                trackColor = SpinnerDefaults.spinnerColor(style),
                strokeWidth = size.strokeWidth,
                strokeCap = strokeCap,
            )
        }

        // Each branch calls SpinnerCircle from its own place in the code, so switching between
        // success and danger gives it a fresh remembered state and replays the animation.
        SpinnerState.Success -> {
            // Determine colors based on state
            val animatedColor = SpinnerDefaults.iconColor(style)

            SpinnerCircle(
                modifier = modifier,
                size = size,
                color = animatedColor,
                icon = R.drawable.ui_ic_spinner_checkmark,
                imageContentDescription = successImageContentDescription,
            )
        }

        SpinnerState.Danger -> {
            // Determine colors based on state
            val animatedColor = SpinnerDefaults.iconColor(style)

            SpinnerCircle(
                modifier = modifier,
                size = size,
                color = animatedColor,
                icon = R.drawable.ui_ic_spinner_close,
                imageContentDescription = dangerImageContentDescription,
            )
        }

        else -> {}
    }
}

/**
 * The labelColor default reads the style parameter, which is declared before it, so the label
 * colour follows the style unless it is passed in.
 */
@Composable
fun SpinnerUDSWithLabel(
    label: String,
    modifier: Modifier = Modifier,
    // Text
    labelTextStyle: TextStyle = SpinnerDefaults.textStyle,
    // Dimensions
    state: SpinnerState = SpinnerDefaults.loadingState,
    size: SpinnerSize = SpinnerDefaults.smallSize,
    strokeCap: StrokeCapUDS = StrokeCapUDS.Round,
    // Colors
    style: SpinnerStyle = SpinnerStyle.Default,
    labelColor: Color = SpinnerDefaults.labelColor(style),
    successImageContentDescription: String? = null,
    dangerImageContentDescription: String? = null,
    testTags: SpinnerUDSTestTags = SpinnerUDSTestTags(),
) {
    // thirdTag marks the whole column, secondTag marks the label, and the inner SpinnerUDS
    // receives the same tags object.
    Column(
        modifier =
            modifier
                .testTag(tag = testTags.thirdTag)
                .semantics(mergeDescendants = true) {
                    // The merged node reports indeterminate progress in every state, including
                    // success and danger.
                    progressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
                },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SpinnerUDS(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            state = state,
            size = size,
            strokeCap = strokeCap,
            style = style,
            successImageContentDescription = successImageContentDescription,
            dangerImageContentDescription = dangerImageContentDescription,
            testTags = testTags,
        )
        // The spacer and label are composed only while loading, so in the other states the column
        // holds just the spinner.
        if (state == SpinnerState.Loading) {
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.dimensions.spacing))
            Text(
                text = label,
                modifier = Modifier.testTag(tag = testTags.secondTag),
                color = labelColor,
                style = labelTextStyle,
            )
        }
    }
}

/**
 * Preview that shows the big loading spinner with the loading string resource as its label.
 */
@Preview(showBackground = true)
@Composable
fun SpinnerUDSExample() {
    var state by remember { mutableStateOf(SpinnerState.Loading) }
    SpinnerUDSWithLabel(
        label = stringResource(R.string.ui_label_loading),
        state = state,
        size = SpinnerSize.Big,
    )
}
