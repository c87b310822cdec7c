package com.garmeren.mobrix.design.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextBlock
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** A rating kept across recompositions and saved with the screen; [onValueChanged] hears every rating picked. */
@Composable
fun rememberRatingState(initialRating: Int? = null, onValueChanged: (Int) -> Unit = {}): RatingState =
    rememberSaveable(saver = RatingState.saver(onValueChanged)) { RatingState(initialRating, onValueChanged) }

/**
 * The five choices of [feedbackData]'s rating in a row: stars (those up to the rating filled) or faces from angry to
 * excited (the chosen one marked); tapping one selects its rating, 1 to 5.
 */
@Composable
fun FeedbackUDS(feedbackData: FeedbackData, modifier: Modifier = Modifier) {
    val localizer = feedbackData.localizer
    val faces = listOf(
        localizer.feedbackRatingAngryFace, localizer.feedbackRatingSadFace, localizer.feedbackRatingNeutralFace,
        localizer.feedbackRatingHappyFace, localizer.feedbackRatingExcitedFace,
    )
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        for (index in 1..5) {
            val rating = feedbackData.rating.state
            val stars = feedbackData.style == FeedbackStyle.STARS
            val selected = rating != null && if (stars) index <= rating else index == rating
            val description = if (stars) localizer.feedbackRatingStar.resolveComposable() + " " + index else faces[index - 1].resolveComposable()
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .toggleable(
                        value = selected,
                        enabled = feedbackData.isEnabled,
                        onValueChange = FeedbackUDSSelectRating(feedbackData.rating, index),
                    )
                    .semantics { contentDescription = description },
                contentAlignment = Alignment.Center,
            ) {
                Text(if (stars) (if (selected) "\u2605" else "\u2606") else listOf("\uD83D\uDE20", "\uD83D\uDE41", "\uD83D\uDE10", "\uD83D\uDE42", "\uD83D\uDE00")[index - 1])
            }
        }
    }
}

/** A feedback card: [title], [description], the rating row of [feedbackData] and one button ([buttonText]). */
@Composable
fun FeedbackCompositionAnimatedWithButton(
    title: String,
    description: String,
    feedbackData: FeedbackData,
    buttonText: String,
    onClick: () -> Unit,
) {
    Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.large)) {
        RichTextBlock(text = RichText(title), componentStyle = RichTextComponentStyle.DialogTitle)
        Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.small))
        RichTextBlock(text = RichText(description), componentStyle = RichTextComponentStyle.DialogCaption)
        Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.medium))
        FeedbackUDS(feedbackData)
        Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.medium))
        ButtonSmallUDS(text = buttonText, modifier = Modifier.fillMaxWidth(), isFullWidth = true, onClick = onClick)
    }
}
