package com.garmeren.mobrix.design.fullscreenillustration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.bars.StickySurface
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.layout.ScaffoldFooter
import com.garmeren.mobrix.design.layout.scaffold
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.text.HeadlineGroupTestTag
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

@Composable
fun FullScreenIllustration(modifier: Modifier = Modifier,
                           painter: Painter,
                           contentDescription: String,
                           title: RichText,
                           description: RichText?,
                           bottomButtonStack: ButtonStackContainer?,
                           darkTopBarIcons: Boolean,
                           testTags: FullScreenIllustrationUDSTestTag = FullScreenIllustrationUDSTestTag(),
                           navigationBar: FullScreenIllustrationNavigationBarUDS?
) {
    // Children draw in order, so the image sits under the scaffold; the scaffold's transparent
    // background lets it show through.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // FillWidth scales the image to the full width, so its height follows its aspect ratio;
        // TopCenter pins it to the top edge.
        Image(painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.testTag(testTags.firstTag).fillMaxWidth(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth)
      // A null navigationBar falls back to a default FullScreenIllustrationNavigationBarUDS, so a
      // bar is always built. A null bottomButtonStack leaves the footer content empty.
      scaffold(false,
            navBar = (navigationBar ?: FullScreenIllustrationNavigationBarUDS()).toNavigationBarUDS(darkTopBarIcons),
            contentAlignment = Alignment.BottomCenter,
            backgroundFill = Color.Transparent,
            stickyBottomBar = ScaffoldFooter.StickyFooterUDS(visible = false,
                surface = StickySurface.StickyOnBaseline,
                content = { bottomButtonStack?.render() })) {
            // Headline comes last, so it sits at the bottom above the footer.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Empty weighted box leaves the upper area free for the illustration
                Box(modifier = Modifier.weight(1f)) {}
                // Both weighted boxes get equal shares of the leftover height, but this one is
                // held between 20 and 212 dp.
                Box(modifier = Modifier.weight(1f).background(UnifiedDesignSystemTheme.colors.y0()).fillMaxWidth().heightIn(min = 20.dp, max = 212.dp))
                // With a null description the caption is HeadlineGroupCaption.None rather than an
                // empty rich text. secondTag and thirdTag map to the group's third and fourth
                // tags.
                HeadlineGroup(
                    headline = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
                        richText = title,
                        richTextComponentStyle = RichTextComponentStyle.FullScreenIllustrationHeadline
                    ),
                    eyebrows = null,
                    modifier = Modifier.background(UnifiedDesignSystemTheme.colors.e0()).fillMaxWidth(),
                    caption = description?.let { richTextCaption ->
                        HeadlineGroupCaption.RichText(
                            richTextCaption,
                            richTextComponentStyle = RichTextComponentStyle.FullScreenIllustrationCaption
                        )
                    } ?: HeadlineGroupCaption.None,
                    alignment = HeadlineGroupAlignment.Center,
                    testTag = HeadlineGroupTestTag(third = testTags.secondTag, fourth = testTags.thirdTag)
                )
            }
        }
    }

}
