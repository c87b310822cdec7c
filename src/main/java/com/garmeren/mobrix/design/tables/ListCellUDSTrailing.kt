/*
 * Builds a catalogue of sample trailing items for a list cell and draws every one of them in a
 * preview grid. allListCellUDSTrailing pairs a title string with a ListCellUDSTrailing value.
 * While it builds the list it reads the context, drawable painters and theme colors during
 * composition. ListCellTrailingContentPreview walks that list and draws each value in four enabled
 * and skeleton combinations. The titles and most sample texts come from the private helpers at the
 * end of the file, and each caller wraps a helper's CharArray in String(...).intern().
 * clickableTextPlaceHolder stands apart: it yields link-styled placeholder content whose
 * clickability follows the skeleton state read from LocalSkeleton.
 */
package com.garmeren.mobrix.design.tables

import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.badge.BadgeConfig
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.ProvideSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import com.garmeren.mobrix.design.theme.defaultSkeleton
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.shimmer
import com.garmeren.mobrix.design.util.logoPainter
import com.garmeren.mobrix.icons.logo.UdsIconLogo

/**
 * Preview entry point. It only wraps the catalogue preview in designSystemTheme, so the
 * UnifiedDesignSystemTheme colors and typography used further down are read under that theme.
 */
@Preview
@Composable
fun ListCellTrailingPreview() {
    // ListCellTrailingContentPreview must stay inside this lambda; called outside it, the preview
    // would be drawn without the theme that designSystemTheme supplies.
    designSystemTheme {
        ListCellTrailingContentPreview()
    }
}

@Composable
fun allListCellUDSTrailing(): List<Pair<String, ListCellUDSTrailing>> {
    // Read here, during composition, because the ClickableText and Link handlers run later on a
    // tap and need a context for Toast.makeText; the lambdas capture this value.
    val context = LocalContext.current
    // Each of the seven shared texts below is built once per call and reused by several entries.
    // labelText is used the most: it is the title of the Label entry as well as its content, and
    // it also goes into BoldText, ClickableText, Link, the LabelValue and ValueLabel families and
    // more. Every key argument is a constant Int expression, and Int arithmetic wraps on overflow.
    // Only the low 16 bits of the resulting seed survive toChar() inside the helper, so any edit
    // that changes those bits changes every character the helper derives.
    val labelText = String(labelTextChars((102 - 958134557) xor 0xf7f96aae.toInt())).intern()
    // Used only by the LabelCaption and CaptionLabel entries, which pass it in swapped order
    // against labelText, each wrapped in RichText.
    val captionText = String(captionTextChars(1414298128 + 330403910 - 61)).intern()
    // Feeds the plain Value entry, the two accent-colored Value entries,
    // ValueCaptionCaptionSuccess and both Value2CaptionsRight entries.
    val valueText = String(valueTextChars((0x5fe56cb6 xor 0x526ba321) - 28)).intern()
    // The value shown by the LabelValue, ValueLabel, ValueDangerLabel, ValueCaption,
    // ValueSuccessCaption and ValueDangerCaption entries.
    val secondValueText = String(secondValueTextChars(692121336 - -1193858955 + 61)).intern()
    // LabelCaptionCaptionSuccess receives this text for both of its trailing arguments, and
    // ValueCaptionCaptionSuccess uses it as both caption and success, so those two entries repeat
    // the same text.
    val secondCaptionText = String(secondCaptionTextChars((0x141db45 xor 0x1d5f0df) - 23)).intern()
    // Read only by the two Value2CaptionsRight entries, which both use it as the caption argument.
    val firstRightCaptionText = String(firstRightCaptionTextChars(1420996540 - -123905336 + 24)).intern()
    // The danger text of Value2CaptionsRightDanger and the success text of
    // Value2CaptionsRightSuccess.
    val secondRightCaptionText = String(secondRightCaptionTextChars((0x4352f68a xor 0x3c2c172c) - 68)).intern()
    // Holds 42 title-to-item pairs. ListCellUDSDualHorizontalItem values sit in this
    // List<Pair<String, ListCellUDSTrailing>>, so that type is a ListCellUDSTrailing; each one
    // combines a first and a second trailing item. CheckBox, Radio and Switch are given false.
    // Label takes a plain String in one entry and RichText in the label-and-picker entry. The two
    // accent Value entries build the same RichText with the textAccent style, once with positional
    // and once with named arguments. The Pill entries vary only PillSize, except the styled one,
    // which passes PillUDSDefaults.style() instead.
    return listOf(
        String(checkBoxTitleChars((58 - 100291901) xor 0xcd1a359e.toInt())).intern() to
            ListCellUDSTrailing.CheckBox(false),
        String(radioTitleChars((0x22e5dd8c xor 0x6c15a73c) - 24)).intern() to ListCellUDSTrailing.Radio(false),
        String(switchTitleChars((-106 - 780013974) xor 0xfdfefd85.toInt())).intern() to
            ListCellUDSTrailing.Switch(false),
        String(iconTitleChars((38 - 1986704028) xor 0x918ae4d7.toInt())).intern() to ListCellUDSTrailing.Icon(
            painter = painterResource(id = R.drawable.ui_ic_burger_hor),
            contentDescription = String(burgerIconDescriptionChars(503720642 + 455125060 - 83)).intern()
        ),
        String(nonActionIconTitleChars((109 - 1901822564) xor 0xa511c119.toInt())).intern() to
            ListCellUDSTrailing.NonActionIcon(
                painter = painterResource(id = R.drawable.ui_ic_attach),
                contentDescription = String(attachIconDescriptionChars(1199670008 - -324339515 - 57)).intern()
            ),
        String(dualIconTitleChars(1151875931 - -172660624 - 103)).intern() to ListCellUDSDualHorizontalItem(
            first = ListCellUDSTrailing.Icon(
                painter = painterResource(id = R.drawable.ui_ic_burger_hor),
                contentDescription = String(secondBurgerIconDescriptionChars(1980853940 - 679179145 + 100)).intern()
            ),
            second = ListCellUDSTrailing.Icon(
                painter = painterResource(id = R.drawable.ui_ic_trash),
                contentDescription = String(trashIconDescriptionChars((0x742842d0 xor 0x6a2e066) + 97)).intern()
            )
        ),
        String(pickerTitleChars(1608734229 - 675721240 + 86)).intern() to ListCellUDSTrailing.Picker(),
        String(imageTitleChars(1688311596 - 486367028 + 60)).intern() to ListCellUDSTrailing.Image(
            painter = UdsIconLogo.LogoSymbolFramed.logoPainter(),
            contentDescription = String(logoImageDescriptionChars((0x4d23caf5 xor 0xe633e55) + 98)).intern()
        ),
        String(imagePickerTitleChars(453590091 - -1093187159 - 107)).intern() to ListCellUDSDualHorizontalItem(
            first = ListCellUDSTrailing.Image(
                painter = UdsIconLogo.LogoSymbolFramed.logoPainter(),
                contentDescription = String(pickerImageDescriptionChars((0x3212ab6 xor 0x34b895ea) + 65)).intern()
            ),
            second = ListCellUDSTrailing.Picker()
        ),
        String(buttonSmallTitleChars(1221186806 - -25826391 - 48)).intern() to
            ListCellUDSTrailing.ButtonSmall(String(buttonLabelChars(2046735597 - 1300933129 + 105)).intern()),
        labelText to ListCellUDSTrailing.Label(labelText),
        String(boldTextTitleChars((-33 - 1287234609) xor 0xad872379.toInt())).intern() to
            ListCellUDSTrailing.BoldText(labelText),
        String(clickableTextTitleChars((0x35e49b0a xor 0x3d0c9154) + 12)).intern() to
            ListCellUDSTrailing.ClickableText(labelText) {
                // Runs on every tap, not during composition. The 23-character message is built
                // again from nothing on each click and shown through the captured context.
                val chars = CharArray(23)
                // The seed comes from two literal constants, not a key, so this message is fixed.
                // Every later position reads a position that was set before it, so a line can only
                // move if it stays after the line it reads.
                chars[20] = (0x7a30 xor 0x7a5b).toChar()
                chars[19] = (chars[20].code xor 8).toChar()
                // chars[7] is two steps from the seed, through chars[19]. Many positions chain
                // this way, so one edited mask changes every character further down its chain.
                chars[7] = (chars[19].code xor 0xf).toChar()
                chars[13] = (chars[19].code xor 6).toChar()
                chars[22] = (chars[20].code xor 0xf).toChar()
                chars[15] = (chars[13].code xor 0x45).toChar()
                chars[0] = (chars[15].code xor 0x63).toChar()
                chars[16] = (chars[13].code xor 0x26).toChar()
                chars[5] = (chars[0].code xor 0x22).toChar()
                chars[4] = (chars[15].code xor 0x4b).toChar()
                chars[18] = (chars[4].code xor 2).toChar()
                chars[3] = (chars[5].code xor 2).toChar()
                chars[8] = (chars[20].code xor 0xe).toChar()
                // Mask 0 copies chars[15] unchanged, so positions 9 and 15 always hold the same
                // character.
                chars[9] = (chars[15].code xor 0).toChar()
                chars[21] = (chars[0].code xor 0x26).toChar()
                chars[12] = (chars[20].code xor 9).toChar()
                chars[6] = (chars[18].code xor 0xb).toChar()
                chars[1] = (chars[13].code xor 9).toChar()
                chars[2] = (chars[15].code xor 0x49).toChar()
                chars[14] = (chars[3].code xor 0xf).toChar()
                chars[17] = (chars[2].code xor 5).toChar()
                chars[10] = (chars[17].code xor 0x20).toChar()
                chars[11] = (chars[15].code xor 0x41).toChar()
                // Shows the message briefly with LENGTH_SHORT. intern() returns the pooled
                // instance, so repeated taps end up with one shared String even though a new one
                // is built first.
                Toast.makeText(
                    context,
                    String(chars).intern(),
                    Toast.LENGTH_SHORT
                ).show()
            },
        String(linkTitleChars(798898297 - -1210217055 - 79)).intern() to ListCellUDSTrailing.Link(labelText) {
            // Same scheme as the ClickableText handler, with its own seed and masks. It also fills
            // 23 positions and shows them in a short toast on each tap.
            val chars = CharArray(23)
            // The upper 16 bits of both constants are 0xffff, so they cancel in the xor and only
            // the two low halves set this seed.
            chars[12] = (0xfffff12c.toInt() xor 0xfffff14e.toInt()).toChar()
            chars[19] = (chars[12].code xor 1).toChar()
            chars[22] = (chars[19].code xor 7).toChar()
            chars[20] = (chars[22].code xor 0xf).toChar()
            chars[16] = (chars[20].code xor 0x28).toChar()
            chars[6] = (chars[22].code xor 0xd).toChar()
            chars[1] = (chars[16].code xor 0x2d).toChar()
            chars[14] = (chars[16].code xor 0x2f).toChar()
            chars[11] = (chars[20].code xor 0xa).toChar()
            chars[8] = (chars[22].code xor 1).toChar()
            chars[5] = (chars[11].code xor 0xd).toChar()
            // Mask 0 makes chars[17] a copy of chars[14], which was itself derived from chars[16].
            chars[17] = (chars[14].code xor 0).toChar()
            chars[3] = (chars[6].code xor 0xc).toChar()
            chars[0] = (chars[20].code xor 0x1e).toChar()
            chars[15] = (chars[1].code xor 0x4e).toChar()
            chars[18] = (chars[12].code xor 0xb).toChar()
            chars[7] = (chars[3].code xor 0xb).toChar()
            chars[10] = (chars[8].code xor 0x29).toChar()
            chars[2] = (chars[7].code xor 0xa).toChar()
            chars[21] = (chars[11].code xor 4).toChar()
            chars[4] = (chars[20].code xor 0x19).toChar()
            chars[9] = (chars[1].code xor 0x4e).toChar()
            chars[13] = (chars[17].code xor 9).toChar()
            // The toast uses the context captured at composition time. The handler does nothing
            // else, so a tap on the Link entry only shows this text.
            Toast.makeText(
                context,
                String(chars).intern(),
                Toast.LENGTH_SHORT
            ).show()
        },
        String(labelPickerTitleChars(1248013378 - 969142458 - 16)).intern() to ListCellUDSDualHorizontalItem(
            first = ListCellUDSTrailing.Label(RichText(labelText)),
            second = ListCellUDSTrailing.Picker()
        ),
        String(labelIconTitleChars((-77 - 2071341719) xor 0xd7909410.toInt())).intern() to
            ListCellUDSDualHorizontalItem(
                first = ListCellUDSTrailing.Label(labelText),
                second = ListCellUDSTrailing.Icon(
                    painter = painterResource(id = R.drawable.ui_ic_trash),
                    contentDescription = String(labelTrashIconDescriptionChars(887754609 - 514144171 + 121)).intern()
                )
            ),
        String(smallPillTitleChars(1780212108 - 1244076431 - 36)).intern() to ListCellUDSTrailing.Pill(
            String(smallPillTextChars(1076607231 - -1021669025 - 36)).intern(),
            size = PillSize.Small
        ),
        String(mediumPillTitleChars((31 - 228286515) xor 0xa00f5476.toInt())).intern() to ListCellUDSTrailing.Pill(
            String(mediumPillTextChars(1539749853 - -336023148 + 68)).intern(),
            size = PillSize.Medium
        ),
        String(largePillTitleChars((-86 - 1081172896) xor 0xacb64287.toInt())).intern() to ListCellUDSTrailing.Pill(
            String(largePillTextChars((-113 - 1542126074) xor 0x88370493.toInt())).intern(),
            size = PillSize.Large
        ),
        String(pillPickerTitleChars(1838335790 - 1377487160 - 113)).intern() to ListCellUDSDualHorizontalItem(
            ListCellUDSTrailing.Pill(
                String(styledPillTextChars((0x298ab021 xor 0x34b15d30) + 79)).intern(),
                PillUDSDefaults.style()
            ), ListCellUDSTrailing.Picker()
        ),
        String(textSuccessTitleChars((0x378e66b7 xor 0x4fa553e2) + 3)).intern() to ListCellUDSDualHorizontalItem(
            ListCellUDSTrailing.TextSuccess(labelText),
            ListCellUDSTrailing.Icon(
                painterResource(id = R.drawable.ui_ic_checkmark_ring_filled),
                String(checkmarkIconDescriptionChars(429637999 + 1133093726 - 52)).intern(),
                tint = UnifiedDesignSystemTheme.colors.iconSuccess
            )
        ),
        String(labelCaptionTitleChars((0x7e773ced xor 0x1d88019) + 24)).intern() to
            ListCellUDSTrailing.LabelCaption(RichText(labelText), RichText(captionText)),
        String(captionLabelTitleChars((-58 - 2087294218) xor 0xd7cebc80.toInt())).intern() to
            ListCellUDSTrailing.CaptionLabel(RichText(captionText), RichText(labelText)),
        String(valueTitleChars((35 - 754051544) xor 0xc900614a.toInt())).intern() to
            ListCellUDSTrailing.Value(valueText),
        String(accentValueTitleChars((-42 - 104480211) xor 0xe091e5d1.toInt())).intern() to ListCellUDSTrailing.Value(
            RichText(
                valueText, listOf(
                    RichTextAttribute(
                        RichTextAttributeType.Style(
                            color = UnifiedDesignSystemTheme.colors.textAccent
                        )
                    )
                )
            )
        ),
        String(secondAccentValueTitleChars(1563275220 - -463698387 - 61)).intern() to ListCellUDSTrailing.Value(
            RichText(
                text = valueText, attributes = listOf(
                    RichTextAttribute(
                        RichTextAttributeType.Style(
                            color = UnifiedDesignSystemTheme.colors.textAccent
                        )
                    )
                )
            )
        ),
        String(labelValueTitleChars(369560522 - 243542260 - 19)).intern() to
            ListCellUDSTrailing.LabelValue(labelText, secondValueText),
        String(longLabelValueTitleChars((-21 - 307354665) xor 0xc26ec70f.toInt())).intern() to
            ListCellUDSTrailing.LabelValue(
                String(longLabelTextChars(128876077 + 1536037565 + 8)).intern(),
                secondValueText
            ),
        String(labelValueSuccessTitleChars((0x3a65d6a0 xor 0x7c344a23) - 80)).intern() to
            ListCellUDSTrailing.LabelValueSuccess(labelText, secondValueText),
        String(labelValueDangerTitleChars((-9 - 475590619) xor 0xfdab22a1.toInt())).intern() to
            ListCellUDSTrailing.LabelValueDanger(labelText, secondValueText),
        String(valueLabelTitleChars((64 - 1853891066) xor 0xc0ff2eb9.toInt())).intern() to
            ListCellUDSTrailing.ValueLabel(RichText(secondValueText), RichText(labelText)),
        String(secondValueLabelTitleChars((0x631b2fb2 xor 0x42c1d6e) - 26)).intern() to
            ListCellUDSTrailing.ValueLabel(RichText(secondValueText), RichText(labelText)),
        String(valueDangerLabelTitleChars((-98 - 268875605) xor 0x80324cb1.toInt())).intern() to
            ListCellUDSTrailing.ValueDangerLabel(
                value = secondValueText, label = labelText
            ),
        String(labelCaptionCaptionSuccessTitleChars(557929026 - -1068493845 - 71)).intern() to
            ListCellUDSTrailing.LabelCaptionCaptionSuccess(
                labelText,
                secondCaptionText,
                secondCaptionText
            ),
        String(valueCaptionTitleChars(1120350491 - 1078203937 + 54)).intern() to ListCellUDSTrailing.ValueCaption(
            value = secondValueText,
            caption = secondCaptionText
        ),
        String(valueSuccessCaptionTitleChars(109322456 + 1506318731 - 128)).intern() to
            ListCellUDSTrailing.ValueSuccessCaption(
                value = secondValueText,
                caption = secondCaptionText
            ),
        String(valueDangerCaptionTitleChars((-60 - 1267253896) xor 0xcb051398.toInt())).intern() to
            ListCellUDSTrailing.ValueDangerCaption(
                value = secondValueText,
                caption = secondCaptionText
            ),
        String(valueCaptionCaptionSuccessTitleChars(357548615 - 304030534 + 110)).intern() to
            ListCellUDSTrailing.ValueCaptionCaptionSuccess(
                value = valueText,
                caption = secondCaptionText,
                success = secondCaptionText
            ),
        String(value2CaptionsRightDangerTitleChars((0x6b49c5c3 xor 0x23c1b075) - 95)).intern() to
            ListCellUDSTrailing.Value2CaptionsRightDanger(
                value = valueText,
                caption = firstRightCaptionText,
                danger = secondRightCaptionText
            ),
        String(value2CaptionsRightSuccessTitleChars((0x615a1093 xor 0x44d1316e) + 68)).intern() to
            ListCellUDSTrailing.Value2CaptionsRightSuccess(
                value = valueText,
                caption = firstRightCaptionText,
                success = secondRightCaptionText
            ),
        String(avatarTitleChars(15456234 + 1406929092 - 31)).intern() to
            ListCellUDSTrailing.Avatar(String(avatarTextChars((0x61a7f931 xor 0x1c937156) + 111)).intern()),
        String(badgedAvatarTitleChars((-92 - 1203175206) xor 0xe6c6efaa.toInt())).intern() to
            ListCellUDSTrailing.Avatar(
                String(badgedAvatarTextChars((0x5c9f4c80 xor 0x758e601a) - 90)).intern(),
                badgeConfig = BadgeConfig.ExtraSmall(BadgeStyle.Success, showBorder = true)
            )
    )
}

/**
 * Draws the whole catalogue: a caption with the entry title, then one row per entry. The row holds
 * the trailing item in every combination of enabled and skeleton state.
 */
@Composable
fun ListCellTrailingContentPreview() {
    // Made once per composition of this function, then passed to every content invocation below,
    // so all 168 cells share the same test tag object.
    val tags = ListCellUDSTestTags()
    Column {
        // allListCellUDSTrailing is composable and builds a new list, painters included, each time
        // this function recomposes.
        allListCellUDSTrailing().forEach {
            // The title is drawn in caption typography above the row that shows the item's
            // variants.
            Text(it.first, style = UnifiedDesignSystemTheme.typography.caption)
            Row {
                // The enabled loop is outer and the skeleton loop inner. Each row therefore shows
                // four cells in this order: enabled with no skeleton, enabled with skeleton,
                // disabled with no skeleton, disabled with skeleton. With 42 entries that makes
                // 168 cells.
                for (enabled in listOf(true, false)) {
                    for (isSkeletonPattern in listOf(false, true)) {
                        // Gives the content the current isSkeletonPattern value together with
                        // defaultSkeleton(), so the same item is drawn once with and once without
                        // the skeleton pattern.
                        ProvideSkeleton(
                            isSkeletonPattern = isSkeletonPattern,
                            defaultSkeleton()
                        ) {
                            // The 1.dp borderSubtle outline marks each cell's bounds, so size
                            // differences between the four states can be compared side by side.
                            Box(
                                modifier = Modifier
                                    .border(1.dp, UnifiedDesignSystemTheme.colors.borderSubtle)
                            ) {
                                // content is called with an empty lambda and returns a function.
                                // That function is invoked right away with the loop's enabled
                                // flag, the shared tags and false as its third argument, so the
                                // item is drawn inside this Box.
                                it.second.content {}
                                    .invoke(enabled, tags, false)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Returns a PlaceholderContent.Generic whose lambda splits its argument into visible and
 * textAlign. The row is clickable only while LocalSkeleton.current.enabled is false, so taps do
 * nothing while the skeleton is on. In the modifier chain, clickable with Role.Button comes first,
 * then testTag, then shimmer. The testTag string is set as given, and onClick is passed straight
 * through with nothing wrapped around it.
 */
fun clickableTextPlaceHolder(
    underlined: Boolean,
    label: String,
    testTag: String,
    onClick: () -> Unit
) =
    PlaceholderContent.Generic { (visible, textAlign) ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .clickable(
                    onClick = onClick,
                    role = Role.Button,
                    enabled = !LocalSkeleton.current.enabled
                )
                .testTag(testTag)
                .shimmer(LocalSkeleton.current)
        ) {
            // The underlined flag picks linkUnderlined or link typography. The textLink color goes
            // through applyDisabledColor with the visible value, and textAlign from the
            // placeholder argument is applied to this Text.
            Text(
                label,
                color = UnifiedDesignSystemTheme.colors.textLink.applyDisabledColor(visible),
                style = if (underlined) UnifiedDesignSystemTheme.typography.linkUnderlined
                else UnifiedDesignSystemTheme.typography.link,
                textAlign = textAlign,
            )
        }
    }

// Each helper below rebuilds one stored preview text from its key.

private fun longLabelValueTitleChars(key: Int): CharArray {
    // Fills 22 positions for the long label-and-value entry's title. The seed goes into chars[8],
    // and every other position reads an earlier one through a fixed mask.
    val chars = CharArray(22)
    // toChar() keeps only the low 16 bits: the seed is 0xe4a1 xor the low 16 bits of key, because
    // the 0xffff upper half is dropped.
    chars[8] = (0xffffe4a1.toInt() xor key).toChar()
    chars[20] = (chars[8].code xor 0x1f).toChar()
    chars[17] = (chars[8].code xor 0xf).toChar()
    // Mask 0 makes chars[21] an exact copy of chars[20].
    chars[21] = (chars[20].code xor 0).toChar()
    chars[5] = (chars[20].code xor 0x12).toChar()
    chars[2] = (chars[8].code xor 2).toChar()
    chars[16] = (chars[17].code xor 0x16).toChar()
    chars[13] = (chars[2].code xor 0x1b).toChar()
    chars[11] = (chars[8].code xor 0xd).toChar()
    chars[18] = (chars[8].code xor 0xf).toChar()
    chars[15] = (chars[21].code xor 0x20).toChar()
    chars[9] = (chars[17].code xor 0x48).toChar()
    chars[1] = (chars[5].code xor 0xe).toChar()
    chars[0] = (chars[21].code xor 0x3f).toChar()
    chars[10] = (chars[8].code xor 0x3a).toChar()
    chars[4] = (chars[5].code xor 0x2d).toChar()
    chars[12] = (chars[1].code xor 3).toChar()
    chars[14] = (chars[15].code xor 0x36).toChar()
    chars[3] = (chars[14].code xor 2).toChar()
    chars[6] = (chars[5].code xor 3).toChar()
    chars[7] = (chars[6].code xor 7).toChar()
    // The last position set reads chars[9], which was derived from chars[17], so this line must
    // stay below both of them.
    chars[19] = (chars[9].code xor 0x4e).toChar()
    return chars
}

private fun secondBurgerIconDescriptionChars(key: Int): CharArray {
    // Eight positions for the description of the burger icon inside the dual-icon entry. The seed
    // lands in chars[4], and six of the seven other positions read it directly or through
    // chars[1].
    val chars = CharArray(8)
    chars[4] = (0xfffffbe6.toInt() xor key).toChar()
    chars[1] = (chars[4].code xor 0xc).toChar()
    chars[2] = (chars[1].code xor 0x11).toChar()
    chars[6] = (chars[2].code xor 0x13).toChar()
    chars[5] = (chars[4].code xor 7).toChar()
    chars[7] = (chars[4].code xor 0x1a).toChar()
    chars[3] = (chars[4].code xor 0x1d).toChar()
    chars[0] = (chars[1].code xor 0x16).toChar()
    return chars
}

private fun valueDangerLabelTitleChars(key: Int): CharArray {
    // 17 positions for the ValueDangerLabel entry's title. The seed sits in chars[14], and
    // chars[4] and chars[15] are both chars[14] xor 7, so they always match.
    val chars = CharArray(17)
    chars[14] = (0x49a xor key).toChar()
    chars[4] = (chars[14].code xor 7).toChar()
    chars[15] = (chars[14].code xor 7).toChar()
    chars[12] = (chars[4].code xor 0x29).toChar()
    chars[2] = (chars[12].code xor 0x20).toChar()
    chars[8] = (chars[15].code xor 2).toChar()
    chars[5] = (chars[14].code xor 0x26).toChar()
    chars[1] = (chars[15].code xor 4).toChar()
    chars[16] = (chars[8].code xor 0xb).toChar()
    chars[7] = (chars[8].code xor 9).toChar()
    chars[13] = (chars[8].code xor 6).toChar()
    chars[3] = (chars[5].code xor 0x31).toChar()
    chars[10] = (chars[5].code xor 0x36).toChar()
    chars[9] = (chars[2].code xor 9).toChar()
    chars[6] = (chars[12].code xor 0x2d).toChar()
    chars[11] = (chars[1].code xor 0x4a).toChar()
    chars[0] = (chars[16].code xor 0x3a).toChar()
    return chars
}

private fun secondAccentValueTitleChars(key: Int): CharArray {
    // Eleven positions for the title of the second accent Value entry. The seed is at chars[4],
    // and chars[10] is three steps away from it, through chars[2], chars[1], chars[9] and
    // chars[0].
    val chars = CharArray(11)
    chars[4] = (0x290f xor key).toChar()
    chars[7] = (chars[4].code xor 0xb).toChar()
    chars[2] = (chars[4].code xor 9).toChar()
    chars[5] = (chars[4].code xor 0x21).toChar()
    chars[6] = (chars[5].code xor 0x25).toChar()
    chars[1] = (chars[2].code xor 0xd).toChar()
    chars[9] = (chars[1].code xor 4).toChar()
    chars[0] = (chars[9].code xor 0x33).toChar()
    chars[10] = (chars[0].code xor 0x24).toChar()
    chars[3] = (chars[5].code xor 0x31).toChar()
    chars[8] = (chars[6].code xor 6).toChar()
    return chars
}

private fun largePillTextChars(key: Int): CharArray {
    // The large pill's text, five positions in one strict chain from index 0 to index 4. Each
    // position reads the one before it, so a change to the key shifts all five.
    val chars = CharArray(5)
    chars[0] = (0x14a xor key).toChar()
    chars[1] = (chars[0].code xor 0x2d).toChar()
    chars[2] = (chars[1].code xor 3).toChar()
    chars[3] = (chars[2].code xor 7).toChar()
    chars[4] = (chars[3].code xor 9).toChar()
    return chars
}

private fun switchTitleChars(key: Int): CharArray {
    // Six positions for the Switch entry's title, seeded at chars[3]. chars[4] and chars[0] read
    // chars[5], so chars[5] must be set before them.
    val chars = CharArray(6)
    chars[3] = (0x13f1 xor key).toChar()
    chars[5] = (chars[3].code xor 0x1c).toChar()
    chars[4] = (chars[5].code xor 0xb).toChar()
    chars[0] = (chars[5].code xor 0x3b).toChar()
    chars[2] = (chars[3].code xor 0x1d).toChar()
    chars[1] = (chars[3].code xor 3).toChar()
    return chars
}

private fun radioTitleChars(key: Int): CharArray {
    // Five positions for the Radio entry's title, seeded at chars[3]. chars[0] and chars[4] go
    // through chars[1].
    val chars = CharArray(5)
    chars[3] = (0x7af1 xor key).toChar()
    chars[1] = (chars[3].code xor 8).toChar()
    chars[0] = (chars[1].code xor 0x33).toChar()
    chars[2] = (chars[3].code xor 0xd).toChar()
    chars[4] = (chars[1].code xor 0xe).toChar()
    return chars
}

private fun secondRightCaptionTextChars(key: Int): CharArray {
    // Twelve positions for secondRightCaptionText. The seed is at chars[9], and chars[7] reads
    // chars[3] with a wider mask than its neighbours use.
    val chars = CharArray(12)
    chars[9] = (0xffffe127.toInt() xor key).toChar()
    chars[2] = (chars[9].code xor 0x35).toChar()
    chars[1] = (chars[9].code xor 0x24).toChar()
    chars[8] = (chars[9].code xor 9).toChar()
    chars[10] = (chars[2].code xor 0x36).toChar()
    chars[0] = (chars[10].code xor 5).toChar()
    chars[11] = (chars[10].code xor 0x12).toChar()
    chars[3] = (chars[9].code xor 0x31).toChar()
    chars[6] = (chars[9].code xor 0x2b).toChar()
    chars[5] = (chars[0].code xor 0x2c).toChar()
    chars[7] = (chars[3].code xor 0x54).toChar()
    chars[4] = (chars[11].code xor 0x3d).toChar()
    return chars
}

private fun valueCaptionCaptionSuccessTitleChars(key: Int): CharArray {
    // At 28 positions this is the second-longest helper, for the ValueCaptionCaptionSuccess title.
    // The seed is at chars[23] and chars[24] copies it through mask 0. chars[13] and chars[5] both
    // come from chars[25] xor 0x4e, and chars[17] and chars[9] both from chars[25] xor 0x11, so
    // each of those pairs always matches.
    val chars = CharArray(28)
    chars[23] = (0xffff9f0c.toInt() xor key).toChar()
    chars[25] = (chars[23].code xor 6).toChar()
    chars[27] = (chars[23].code xor 0x10).toChar()
    chars[13] = (chars[25].code xor 0x4e).toChar()
    chars[24] = (chars[23].code xor 0).toChar()
    chars[5] = (chars[25].code xor 0x4e).toChar()
    chars[6] = (chars[27].code xor 0x30).toChar()
    chars[11] = (chars[6].code xor 0x2c).toChar()
    chars[17] = (chars[25].code xor 0x11).toChar()
    chars[21] = (chars[25].code xor 0x36).toChar()
    chars[16] = (chars[5].code xor 0x5b).toChar()
    chars[4] = (chars[17].code xor 0x11).toChar()
    chars[7] = (chars[21].code xor 0x32).toChar()
    chars[14] = (chars[17].code xor 0x37).toChar()
    chars[9] = (chars[25].code xor 0x11).toChar()
    chars[2] = (chars[4].code xor 9).toChar()
    chars[12] = (chars[27].code xor 0x1d).toChar()
    chars[0] = (chars[2].code xor 0x3a).toChar()
    chars[15] = (chars[2].code xor 0xd).toChar()
    chars[26] = (chars[0].code xor 0x25).toChar()
    chars[20] = (chars[5].code xor 0x45).toChar()
    chars[22] = (chars[12].code xor 0x1b).toChar()
    chars[3] = (chars[17].code xor 1).toChar()
    chars[8] = (chars[0].code xor 0x26).toChar()
    chars[19] = (chars[8].code xor 0x1f).toChar()
    chars[1] = (chars[20].code xor 0xf).toChar()
    chars[18] = (chars[3].code xor 0x1c).toChar()
    chars[10] = (chars[26].code xor 0x1a).toChar()
    return chars
}

private fun labelTextChars(key: Int): CharArray {
    // Builds labelText, the most reused text in the catalogue, in five positions seeded at
    // chars[0]. chars[3] reads chars[1], so it must stay after it.
    val chars = CharArray(5)
    chars[0] = (0x6dab xor key).toChar()
    chars[4] = (chars[0].code xor 0x20).toChar()
    chars[1] = (chars[0].code xor 0x2d).toChar()
    chars[2] = (chars[0].code xor 0x2e).toChar()
    chars[3] = (chars[1].code xor 4).toChar()
    return chars
}

private fun labelValueTitleChars(key: Int): CharArray {
    // Eleven positions for the LabelValue title, seeded at chars[4]. Most of the rest hang off
    // chars[8], which is three steps from the seed.
    val chars = CharArray(11)
    chars[4] = (0xffffe2af.toInt() xor key).toChar()
    chars[2] = (chars[4].code xor 0xe).toChar()
    chars[6] = (chars[2].code xor 0x34).toChar()
    chars[9] = (chars[6].code xor 0x23).toChar()
    chars[8] = (chars[9].code xor 0x19).toChar()
    chars[3] = (chars[6].code xor 0x33).toChar()
    chars[10] = (chars[9].code xor 0x10).toChar()
    chars[5] = (chars[8].code xor 0x47).toChar()
    chars[1] = (chars[8].code xor 0xd).toChar()
    chars[0] = (chars[8].code xor 0x20).toChar()
    chars[7] = (chars[5].code xor 0x4a).toChar()
    return chars
}

private fun boldTextTitleChars(key: Int): CharArray {
    // Nine positions for the BoldText title. The seed is at chars[0], and chars[2], chars[3],
    // chars[4] and chars[7] read it directly.
    val chars = CharArray(9)
    chars[0] = (0x7895 xor key).toChar()
    chars[2] = (chars[0].code xor 0x2e).toChar()
    chars[3] = (chars[0].code xor 0x26).toChar()
    chars[7] = (chars[0].code xor 0x3a).toChar()
    chars[1] = (chars[3].code xor 0xb).toChar()
    chars[4] = (chars[0].code xor 0x62).toChar()
    chars[8] = (chars[7].code xor 0xc).toChar()
    chars[6] = (chars[3].code xor 1).toChar()
    chars[5] = (chars[7].code xor 0x2c).toChar()
    return chars
}

private fun valueCaptionTitleChars(key: Int): CharArray {
    // 13 positions for the ValueCaption title, seeded at chars[10]. chars[12] reads chars[0],
    // which comes from chars[6], which comes from chars[2].
    val chars = CharArray(13)
    chars[10] = (0x1b59 xor key).toChar()
    chars[3] = (chars[10].code xor 0x1c).toChar()
    chars[7] = (chars[10].code xor 8).toChar()
    chars[1] = (chars[3].code xor 0x14).toChar()
    chars[2] = (chars[3].code xor 0x19).toChar()
    chars[6] = (chars[2].code xor 0x2f).toChar()
    chars[8] = (chars[6].code xor 0x33).toChar()
    chars[0] = (chars[6].code xor 0x15).toChar()
    chars[5] = (chars[3].code xor 0x5e).toChar()
    chars[4] = (chars[3].code xor 0x10).toChar()
    chars[9] = (chars[1].code xor 0x15).toChar()
    chars[11] = (chars[9].code xor 0x1b).toChar()
    chars[12] = (chars[0].code xor 0x38).toChar()
    return chars
}

private fun dualIconTitleChars(key: Int): CharArray {
    // Eight positions for the title of the entry whose two items are both Icons, seeded at
    // chars[4]. chars[1] is the end of the chain that runs through chars[3], chars[5] and
    // chars[0].
    val chars = CharArray(8)
    chars[4] = (0xffffd2cd.toInt() xor key).toChar()
    chars[3] = (chars[4].code xor 0x25).toChar()
    chars[5] = (chars[3].code xor 0xf).toChar()
    chars[2] = (chars[3].code xor 0xd).toChar()
    chars[6] = (chars[4].code xor 0x26).toChar()
    chars[7] = (chars[4].code xor 0x27).toChar()
    chars[0] = (chars[5].code xor 0x27).toChar()
    chars[1] = (chars[0].code xor 0x31).toChar()
    return chars
}

private fun avatarTitleChars(key: Int): CharArray {
    // Six positions for the plain Avatar entry's title. The seed is at chars[1], and chars[0] is
    // the source for three others.
    val chars = CharArray(6)
    chars[1] = (0xffffe0f9.toInt() xor key).toChar()
    chars[0] = (chars[1].code xor 0x37).toChar()
    chars[5] = (chars[0].code xor 0x33).toChar()
    chars[2] = (chars[0].code xor 0x20).toChar()
    chars[4] = (chars[1].code xor 0x17).toChar()
    chars[3] = (chars[0].code xor 0x35).toChar()
    return chars
}

private fun labelValueSuccessTitleChars(key: Int): CharArray {
    // 18 positions for the LabelValueSuccess title, seeded at chars[6]. Mask 0 makes chars[3] a
    // copy of chars[10] and chars[1] a copy of chars[7].
    val chars = CharArray(18)
    chars[6] = (0xffff9c65.toInt() xor key).toChar()
    chars[8] = (chars[6].code xor 0x3a).toChar()
    chars[10] = (chars[8].code xor 9).toChar()
    chars[4] = (chars[10].code xor 9).toChar()
    chars[14] = (chars[4].code xor 0xf).toChar()
    chars[7] = (chars[14].code xor 2).toChar()
    chars[13] = (chars[6].code xor 0x35).toChar()
    chars[3] = (chars[10].code xor 0).toChar()
    chars[0] = (chars[8].code xor 0x20).toChar()
    chars[2] = (chars[4].code xor 0xe).toChar()
    chars[1] = (chars[7].code xor 0).toChar()
    chars[11] = (chars[7].code xor 0x32).toChar()
    chars[5] = (chars[13].code xor 0x48).toChar()
    chars[9] = (chars[14].code xor 0x16).toChar()
    chars[16] = (chars[5].code xor 0x58).toChar()
    chars[17] = (chars[10].code xor 0x16).toChar()
    chars[12] = (chars[3].code xor 0x10).toChar()
    chars[15] = (chars[14].code xor 6).toChar()
    return chars
}

private fun firstRightCaptionTextChars(key: Int): CharArray {
    // Thirteen positions for firstRightCaptionText. The seed is at chars[1] and most others go
    // through chars[10], chars[4] or chars[5].
    val chars = CharArray(13)
    chars[1] = (0x556d xor key).toChar()
    chars[10] = (chars[1].code xor 0x26).toChar()
    chars[4] = (chars[10].code xor 0x2e).toChar()
    chars[7] = (chars[10].code xor 0x67).toChar()
    chars[5] = (chars[10].code xor 0x28).toChar()
    chars[2] = (chars[4].code xor 0x19).toChar()
    chars[3] = (chars[5].code xor 0x1b).toChar()
    chars[6] = (chars[4].code xor 7).toChar()
    chars[11] = (chars[1].code xor 0x29).toChar()
    chars[0] = (chars[6].code xor 0x2d).toChar()
    chars[8] = (chars[4].code xor 0x3b).toChar()
    chars[9] = (chars[6].code xor 0x27).toChar()
    chars[12] = (chars[5].code xor 0x3b).toChar()
    return chars
}

private fun badgedAvatarTextChars(key: Int): CharArray {
    // The badged Avatar's text in six positions, seeded at chars[1]. chars[3] and chars[4] both
    // read chars[0].
    val chars = CharArray(6)
    chars[1] = (0x2c36 xor key).toChar()
    chars[2] = (chars[1].code xor 0x17).toChar()
    chars[0] = (chars[2].code xor 0x20).toChar()
    chars[3] = (chars[0].code xor 0x35).toChar()
    chars[5] = (chars[1].code xor 4).toChar()
    chars[4] = (chars[0].code xor 0x20).toChar()
    return chars
}

private fun linkTitleChars(key: Int): CharArray {
    // The shortest helper: four positions for the Link entry's title, seeded at chars[3].
    val chars = CharArray(4)
    chars[3] = (0xffffaae2.toInt() xor key).toChar()
    chars[2] = (chars[3].code xor 5).toChar()
    chars[1] = (chars[3].code xor 2).toChar()
    chars[0] = (chars[2].code xor 0x22).toChar()
    return chars
}

private fun labelTrashIconDescriptionChars(key: Int): CharArray {
    // Six positions for the trash icon in the label-and-icon entry. The seed is at chars[3], and
    // mask 0 makes chars[1] a copy of it.
    val chars = CharArray(6)
    chars[3] = (0xffffd85a.toInt() xor key).toChar()
    chars[0] = (chars[3].code xor 1).toChar()
    chars[4] = (chars[0].code xor 0x10).toChar()
    chars[5] = (chars[0].code xor 1).toChar()
    chars[2] = (chars[4].code xor 0x18).toChar()
    chars[1] = (chars[3].code xor 0).toChar()
    return chars
}

private fun badgedAvatarTitleChars(key: Int): CharArray {
    // Fifteen positions for the badged Avatar entry's title, seeded at chars[6]. chars[4] and
    // chars[11] are both chars[8] xor 0x15, so they always match.
    val chars = CharArray(15)
    chars[6] = (0xffffef83.toInt() xor key).toChar()
    chars[0] = (chars[6].code xor 0x16).toChar()
    chars[12] = (chars[0].code xor 0x25).toChar()
    chars[9] = (chars[6].code xor 0x3f).toChar()
    chars[1] = (chars[0].code xor 0x37).toChar()
    chars[10] = (chars[9].code xor 0x2a).toChar()
    chars[2] = (chars[12].code xor 5).toChar()
    chars[14] = (chars[2].code xor 4).toChar()
    chars[8] = (chars[14].code xor 0x11).toChar()
    chars[7] = (chars[2].code xor 8).toChar()
    chars[5] = (chars[12].code xor 0x16).toChar()
    chars[3] = (chars[0].code xor 0x35).toChar()
    chars[4] = (chars[8].code xor 0x15).toChar()
    chars[11] = (chars[8].code xor 0x15).toChar()
    chars[13] = (chars[3].code xor 0x13).toChar()
    return chars
}

private fun valueLabelTitleChars(key: Int): CharArray {
    // Eleven positions for the first ValueLabel title. The seed is at chars[9], and chars[10] and
    // chars[2] are both chars[3] xor 0x19.
    val chars = CharArray(11)
    chars[9] = (0xfffff09a.toInt() xor key).toChar()
    chars[6] = (chars[9].code xor 0x29).toChar()
    chars[3] = (chars[6].code xor 0x39).toChar()
    chars[10] = (chars[3].code xor 0x19).toChar()
    chars[8] = (chars[3].code xor 0x17).toChar()
    chars[1] = (chars[10].code xor 0xd).toChar()
    chars[0] = (chars[3].code xor 0x23).toChar()
    chars[7] = (chars[8].code xor 3).toChar()
    chars[2] = (chars[3].code xor 0x19).toChar()
    chars[5] = (chars[2].code xor 0x47).toChar()
    chars[4] = (chars[1].code xor 4).toChar()
    return chars
}

private fun labelIconTitleChars(key: Int): CharArray {
    // Thirteen positions for the title of the entry that pairs a Label with a trash Icon. The seed
    // is at chars[4], and chars[9] is the last one reached, through chars[0].
    val chars = CharArray(13)
    chars[4] = (0x4160 xor key).toChar()
    chars[12] = (chars[4].code xor 2).toChar()
    chars[1] = (chars[12].code xor 0xf).toChar()
    chars[3] = (chars[1].code xor 4).toChar()
    chars[11] = (chars[4].code xor 3).toChar()
    chars[7] = (chars[3].code xor 0x11).toChar()
    chars[2] = (chars[7].code xor 0x16).toChar()
    chars[6] = (chars[11].code xor 6).toChar()
    chars[8] = (chars[12].code xor 6).toChar()
    chars[10] = (chars[6].code xor 0xa).toChar()
    chars[0] = (chars[3].code xor 0x29).toChar()
    chars[5] = (chars[11].code xor 0x38).toChar()
    chars[9] = (chars[0].code xor 5).toChar()
    return chars
}

private fun buttonLabelChars(key: Int): CharArray {
    // Seven positions for the ButtonSmall label, seeded at chars[6]. chars[5] reads chars[0] and
    // chars[2] reads chars[4].
    val chars = CharArray(7)
    chars[6] = (0xb21 xor key).toChar()
    chars[4] = (chars[6].code xor 0x2d).toChar()
    chars[0] = (chars[6].code xor 0x3f).toChar()
    chars[1] = (chars[6].code xor 9).toChar()
    chars[3] = (chars[6].code xor 0x4c).toChar()
    chars[5] = (chars[0].code xor 0x3f).toChar()
    chars[2] = (chars[4].code xor 0x24).toChar()
    return chars
}

private fun valueDangerCaptionTitleChars(key: Int): CharArray {
    // Nineteen positions for the ValueDangerCaption title, seeded at chars[12]. chars[6] is
    // reached last, through chars[9], chars[10], chars[0] and chars[2].
    val chars = CharArray(19)
    chars[12] = (0x2ee7 xor key).toChar()
    chars[2] = (chars[12].code xor 0x2f).toChar()
    chars[7] = (chars[12].code xor 0x2d).toChar()
    chars[0] = (chars[2].code xor 0x3a).toChar()
    chars[10] = (chars[0].code xor 0x24).toChar()
    chars[11] = (chars[7].code xor 0x45).toChar()
    chars[16] = (chars[12].code xor 0x2a).toChar()
    chars[5] = (chars[0].code xor 0x12).toChar()
    chars[14] = (chars[16].code xor 0x19).toChar()
    chars[17] = (chars[2].code xor 3).toChar()
    chars[1] = (chars[12].code xor 0x22).toChar()
    chars[4] = (chars[11].code xor 0x4e).toChar()
    chars[9] = (chars[10].code xor 0x17).toChar()
    chars[13] = (chars[7].code xor 0xf).toChar()
    chars[18] = (chars[4].code xor 0xb).toChar()
    chars[3] = (chars[14].code xor 5).toChar()
    chars[15] = (chars[1].code xor 0x15).toChar()
    chars[6] = (chars[9].code xor 4).toChar()
    chars[8] = (chars[12].code xor 0x24).toChar()
    return chars
}

private fun longLabelTextChars(key: Int): CharArray {
    // The longest helper at 51 positions: the label of the long label-and-value entry, which shows
    // that row with long text next to secondValueText. The seed is at chars[32]. Mask 0 makes
    // chars[26] a copy of chars[19] and chars[7] a copy of chars[31]. chars[17] and chars[21]
    // share chars[46] xor 0x4e, and chars[14] and chars[23] share chars[28] xor 0x45.
    val chars = CharArray(51)
    chars[32] = (0xffff9081.toInt() xor key).toChar()
    chars[46] = (chars[32].code xor 0x53).toChar()
    chars[40] = (chars[46].code xor 0x47).toChar()
    chars[45] = (chars[32].code xor 0x1b).toChar()
    chars[28] = (chars[45].code xor 0xd).toChar()
    chars[44] = (chars[46].code xor 0x54).toChar()
    chars[11] = (chars[32].code xor 0x1f).toChar()
    chars[10] = (chars[40].code xor 6).toChar()
    chars[22] = (chars[46].code xor 0x45).toChar()
    chars[43] = (chars[22].code xor 0xc).toChar()
    chars[20] = (chars[45].code xor 7).toChar()
    chars[48] = (chars[11].code xor 3).toChar()
    chars[49] = (chars[22].code xor 0xb).toChar()
    chars[38] = (chars[46].code xor 0x49).toChar()
    chars[17] = (chars[46].code xor 0x4e).toChar()
    chars[24] = (chars[43].code xor 0x1d).toChar()
    chars[14] = (chars[28].code xor 0x45).toChar()
    chars[21] = (chars[46].code xor 0x4e).toChar()
    chars[5] = (chars[38].code xor 0x49).toChar()
    chars[3] = (chars[17].code xor 0xb).toChar()
    chars[18] = (chars[44].code xor 0x13).toChar()
    chars[19] = (chars[22].code xor 0x45).toChar()
    chars[1] = (chars[17].code xor 0xf).toChar()
    chars[37] = (chars[43].code xor 1).toChar()
    chars[23] = (chars[28].code xor 0x45).toChar()
    chars[31] = (chars[45].code xor 0x48).toChar()
    chars[27] = (chars[11].code xor 0x18).toChar()
    chars[26] = (chars[19].code xor 0).toChar()
    chars[33] = (chars[40].code xor 8).toChar()
    chars[47] = (chars[40].code xor 0xb).toChar()
    chars[25] = (chars[10].code xor 0xe).toChar()
    chars[7] = (chars[31].code xor 0).toChar()
    chars[12] = (chars[45].code xor 4).toChar()
    chars[0] = (chars[3].code xor 0x29).toChar()
    chars[34] = (chars[1].code xor 0xc).toChar()
    chars[42] = (chars[40].code xor 0x10).toChar()
    chars[41] = (chars[34].code xor 0x4d).toChar()
    chars[29] = (chars[18].code xor 0x14).toChar()
    chars[2] = (chars[49].code xor 0xc).toChar()
    chars[39] = (chars[5].code xor 0x4e).toChar()
    chars[16] = (chars[24].code xor 0x1b).toChar()
    chars[50] = (chars[29].code xor 0x14).toChar()
    chars[35] = (chars[17].code xor 0xb).toChar()
    chars[4] = (chars[22].code xor 9).toChar()
    chars[6] = (chars[19].code xor 0x41).toChar()
    chars[8] = (chars[22].code xor 0x17).toChar()
    chars[15] = (chars[29].code xor 0x1f).toChar()
    chars[9] = (chars[5].code xor 0x45).toChar()
    chars[30] = (chars[6].code xor 0x15).toChar()
    chars[13] = (chars[0].code xor 0x35).toChar()
    chars[36] = (chars[19].code xor 0x54).toChar()
    return chars
}

private fun captionLabelTitleChars(key: Int): CharArray {
    // Thirteen positions for the CaptionLabel title, seeded at chars[6]. chars[10] reads
    // chars[12], which reads chars[7].
    val chars = CharArray(13)
    chars[6] = (0xffffd652.toInt() xor key).toChar()
    chars[11] = (chars[6].code xor 0xb).toChar()
    chars[3] = (chars[6].code xor 0x1a).toChar()
    chars[5] = (chars[6].code xor 1).toChar()
    chars[7] = (chars[5].code xor 0x44).toChar()
    chars[1] = (chars[5].code xor 0xe).toChar()
    chars[0] = (chars[6].code xor 0x2d).toChar()
    chars[2] = (chars[0].code xor 0x33).toChar()
    chars[8] = (chars[0].code xor 0xf).toChar()
    chars[9] = (chars[6].code xor 0xf).toChar()
    chars[12] = (chars[7].code xor 0x47).toChar()
    chars[4] = (chars[6].code xor 7).toChar()
    chars[10] = (chars[12].code xor 0xe).toChar()
    return chars
}

private fun labelValueDangerTitleChars(key: Int): CharArray {
    // Seventeen positions for the LabelValueDanger title, seeded at chars[14]. chars[3] and
    // chars[10] are both chars[5] xor 0x4e, and chars[12] and chars[7] are both chars[14] xor 6.
    val chars = CharArray(17)
    chars[14] = (0x32da xor key).toChar()
    chars[5] = (chars[14].code xor 0x4c).toChar()
    chars[3] = (chars[5].code xor 0x4e).toChar()
    chars[11] = (chars[14].code xor 0x23).toChar()
    chars[4] = (chars[14].code xor 0xb).toChar()
    chars[10] = (chars[5].code xor 0x4e).toChar()
    chars[8] = (chars[5].code xor 0x47).toChar()
    chars[9] = (chars[10].code xor 0x10).toChar()
    chars[0] = (chars[8].code xor 0x20).toChar()
    chars[1] = (chars[8].code xor 0xd).toChar()
    chars[13] = (chars[1].code xor 0xf).toChar()
    chars[2] = (chars[4].code xor 0xe).toChar()
    chars[6] = (chars[14].code xor 0x31).toChar()
    chars[12] = (chars[14].code xor 6).toChar()
    chars[7] = (chars[14].code xor 6).toChar()
    chars[15] = (chars[8].code xor 9).toChar()
    chars[16] = (chars[10].code xor 0x17).toChar()
    return chars
}

private fun captionTextChars(key: Int): CharArray {
    // Seven positions for captionText, seeded at chars[1]. chars[4] is the deepest, through
    // chars[0], chars[5] and chars[3].
    val chars = CharArray(7)
    chars[1] = (0xa78 xor key).toChar()
    chars[3] = (chars[1].code xor 0x15).toChar()
    chars[5] = (chars[3].code xor 0x1b).toChar()
    chars[6] = (chars[3].code xor 0x1a).toChar()
    chars[0] = (chars[5].code xor 0xc).toChar()
    chars[2] = (chars[3].code xor 4).toChar()
    chars[4] = (chars[0].code xor 0xa).toChar()
    return chars
}

private fun iconTitleChars(key: Int): CharArray {
    // Four positions for the Icon entry's title. Every other position reads the seed in chars[3]
    // directly.
    val chars = CharArray(4)
    chars[3] = (0xffffa933.toInt() xor key).toChar()
    chars[2] = (chars[3].code xor 1).toChar()
    chars[0] = (chars[3].code xor 0x27).toChar()
    chars[1] = (chars[3].code xor 0xd).toChar()
    return chars
}

private fun checkBoxTitleChars(key: Int): CharArray {
    // Eight positions for the CheckBox title, seeded at chars[3]. chars[6] is four steps away,
    // through chars[7], chars[2] and chars[5].
    val chars = CharArray(8)
    chars[3] = (0xffff9f00.toInt() xor key).toChar()
    chars[7] = (chars[3].code xor 0x1b).toChar()
    chars[0] = (chars[7].code xor 0x3b).toChar()
    chars[2] = (chars[7].code xor 0x1d).toChar()
    chars[5] = (chars[2].code xor 7).toChar()
    chars[6] = (chars[5].code xor 0xd).toChar()
    chars[1] = (chars[2].code xor 0xd).toChar()
    chars[4] = (chars[7].code xor 0x13).toChar()
    return chars
}

private fun accentValueTitleChars(key: Int): CharArray {
    // Twelve positions for the first accent Value entry's title, seeded at chars[2]. chars[1]
    // reads chars[9], which reads chars[0].
    val chars = CharArray(12)
    chars[2] = (0x27be xor key).toChar()
    chars[8] = (chars[2].code xor 0xf).toChar()
    chars[10] = (chars[8].code xor 0x10).toChar()
    chars[4] = (chars[8].code xor 6).toChar()
    chars[7] = (chars[10].code xor 0x10).toChar()
    chars[0] = (chars[2].code xor 0x3a).toChar()
    chars[6] = (chars[4].code xor 0x10).toChar()
    chars[9] = (chars[0].code xor 0x33).toChar()
    chars[1] = (chars[9].code xor 4).toChar()
    chars[11] = (chars[8].code xor 0x10).toChar()
    chars[5] = (chars[4].code xor 0x36).toChar()
    chars[3] = (chars[11].code xor 6).toChar()
    return chars
}

private fun logoImageDescriptionChars(key: Int): CharArray {
    // Ten positions for the logo Image description. The seed is at chars[5], and mask 0 makes
    // chars[6] a copy of chars[2].
    val chars = CharArray(10)
    chars[5] = (0xfffff567.toInt() xor key).toChar()
    chars[1] = (chars[5].code xor 4).toChar()
    chars[4] = (chars[5].code xor 3).toChar()
    chars[3] = (chars[1].code xor 7).toChar()
    chars[8] = (chars[4].code xor 3).toChar()
    chars[9] = (chars[1].code xor 0xf).toChar()
    chars[0] = (chars[8].code xor 0x17).toChar()
    chars[7] = (chars[9].code xor 0x1d).toChar()
    chars[2] = (chars[1].code xor 8).toChar()
    chars[6] = (chars[2].code xor 0).toChar()
    return chars
}

private fun mediumPillTextChars(key: Int): CharArray {
    // The medium pill's five-position text, seeded at chars[3]. chars[2] goes through chars[0] and
    // chars[1].
    val chars = CharArray(5)
    chars[3] = (0x6e8 xor key).toChar()
    chars[0] = (chars[3].code xor 0x29).toChar()
    chars[1] = (chars[0].code xor 0x2d).toChar()
    chars[4] = (chars[3].code xor 9).toChar()
    chars[2] = (chars[1].code xor 3).toChar()
    return chars
}

private fun avatarTextChars(key: Int): CharArray {
    // Six positions for the plain Avatar text. The seed is at chars[1], and chars[0] and chars[2]
    // both read chars[5].
    val chars = CharArray(6)
    chars[1] = (0xffff88a0.toInt() xor key).toChar()
    chars[4] = (chars[1].code xor 0x17).toChar()
    chars[3] = (chars[4].code xor 0x15).toChar()
    chars[5] = (chars[3].code xor 6).toChar()
    chars[2] = (chars[5].code xor 0x13).toChar()
    chars[0] = (chars[5].code xor 0x33).toChar()
    return chars
}

private fun attachIconDescriptionChars(key: Int): CharArray {
    // Six positions for the attach icon description, seeded at chars[1]. chars[2] copies it
    // through mask 0.
    val chars = CharArray(6)
    chars[1] = (0xffff898e.toInt() xor key).toChar()
    chars[0] = (chars[1].code xor 0x15).toChar()
    chars[2] = (chars[1].code xor 0).toChar()
    chars[5] = (chars[2].code xor 0x1c).toChar()
    chars[4] = (chars[1].code xor 0x17).toChar()
    chars[3] = (chars[2].code xor 0x15).toChar()
    return chars
}

private fun smallPillTextChars(key: Int): CharArray {
    // The small pill's five-position text, seeded at chars[3]. chars[1] and chars[0] both read
    // chars[4].
    val chars = CharArray(5)
    chars[3] = (0x2719 xor key).toChar()
    chars[4] = (chars[3].code xor 9).toChar()
    chars[1] = (chars[4].code xor 0xd).toChar()
    chars[2] = (chars[3].code xor 7).toChar()
    chars[0] = (chars[4].code xor 0x20).toChar()
    return chars
}

private fun valueTextChars(key: Int): CharArray {
    // Seven positions for valueText, seeded at chars[1]. chars[4] is a copy of chars[3].
    val chars = CharArray(7)
    chars[1] = (0xffffcf42.toInt() xor key).toChar()
    chars[3] = (chars[1].code xor 9).toChar()
    chars[5] = (chars[3].code xor 0x10).toChar()
    chars[2] = (chars[3].code xor 0x1e).toChar()
    chars[0] = (chars[3].code xor 1).toChar()
    // This is the only mask in this helper wider than one byte. chars[6] differs from chars[3] in
    // bits above the low eight, unlike its neighbours.
    chars[6] = (chars[3].code xor 0x209c).toChar()
    chars[4] = (chars[3].code xor 0).toChar()
    return chars
}

private fun mediumPillTitleChars(key: Int): CharArray {
    // Eleven positions for the medium Pill title, seeded at chars[0]. chars[1] and chars[8] are
    // both chars[0] xor 0x39.
    val chars = CharArray(11)
    chars[0] = (0xffffcbca.toInt() xor key).toChar()
    chars[1] = (chars[0].code xor 0x39).toChar()
    chars[6] = (chars[0].code xor 0x35).toChar()
    chars[4] = (chars[1].code xor 0x49).toChar()
    chars[3] = (chars[0].code xor 0x3c).toChar()
    chars[2] = (chars[1].code xor 5).toChar()
    chars[5] = (chars[0].code xor 0x1d).toChar()
    chars[10] = (chars[0].code xor 0x3d).toChar()
    chars[9] = (chars[0].code xor 0x25).toChar()
    chars[8] = (chars[0].code xor 0x39).toChar()
    chars[7] = (chars[9].code xor 0x11).toChar()
    return chars
}

private fun buttonSmallTitleChars(key: Int): CharArray {
    // Eleven positions for the ButtonSmall title, seeded at chars[9]. chars[4] reads chars[10],
    // which reads chars[1], which reads chars[6].
    val chars = CharArray(11)
    chars[9] = (0xffffe971.toInt() xor key).toChar()
    chars[0] = (chars[9].code xor 0x2e).toChar()
    chars[5] = (chars[0].code xor 0x2c).toChar()
    chars[8] = (chars[9].code xor 0xd).toChar()
    chars[6] = (chars[9].code xor 0x3f).toChar()
    chars[3] = (chars[5].code xor 0x1a).toChar()
    chars[1] = (chars[6].code xor 0x26).toChar()
    chars[10] = (chars[1].code xor 0x19).toChar()
    chars[2] = (chars[0].code xor 0x36).toChar()
    chars[4] = (chars[10].code xor 3).toChar()
    chars[7] = (chars[8].code xor 0xc).toChar()
    return chars
}

private fun textSuccessTitleChars(key: Int): CharArray {
    // Nineteen positions for the title of the entry that pairs TextSuccess with the success-tinted
    // checkmark Icon. The seed is at chars[11].
    val chars = CharArray(19)
    chars[11] = (0x350f xor key).toChar()
    chars[7] = (chars[11].code xor 0x34).toChar()
    chars[10] = (chars[7].code xor 0x10).toChar()
    chars[18] = (chars[11].code xor 0x39).toChar()
    chars[8] = (chars[10].code xor 0x16).toChar()
    chars[0] = (chars[7].code xor 0x37).toChar()
    chars[12] = (chars[8].code xor 0xc).toChar()
    chars[16] = (chars[12].code xor 0xa).toChar()
    chars[14] = (chars[10].code xor 0x1b).toChar()
    chars[9] = (chars[0].code xor 0x27).toChar()
    chars[15] = (chars[14].code xor 0x21).toChar()
    chars[3] = (chars[12].code xor 0x1d).toChar()
    chars[5] = (chars[10].code xor 6).toChar()
    chars[6] = (chars[3].code xor 0x17).toChar()
    chars[13] = (chars[8].code xor 0x11).toChar()
    chars[2] = (chars[18].code xor 0x16).toChar()
    chars[1] = (chars[7].code xor 6).toChar()
    chars[17] = (chars[13].code xor 0x1b).toChar()
    chars[4] = (chars[2].code xor 0x2b).toChar()
    return chars
}

private fun imageTitleChars(key: Int): CharArray {
    // Five positions for the Image entry's title, seeded at chars[2]. chars[3] and chars[4] read
    // chars[1].
    val chars = CharArray(5)
    chars[2] = (0x3855 xor key).toChar()
    chars[1] = (chars[2].code xor 0xc).toChar()
    chars[0] = (chars[2].code xor 0x28).toChar()
    chars[4] = (chars[1].code xor 8).toChar()
    chars[3] = (chars[1].code xor 0xa).toChar()
    return chars
}

private fun nonActionIconTitleChars(key: Int): CharArray {
    // Thirteen positions for the NonActionIcon title, seeded at chars[7]. chars[11] reads
    // chars[3], and chars[2] reads chars[1].
    val chars = CharArray(13)
    chars[7] = (0xffffbf7f.toInt() xor key).toChar()
    chars[9] = (chars[7].code xor 0x26).toChar()
    chars[12] = (chars[9].code xor 0x27).toChar()
    chars[4] = (chars[12].code xor 0xd).toChar()
    chars[10] = (chars[7].code xor 0xc).toChar()
    chars[8] = (chars[7].code xor 1).toChar()
    chars[0] = (chars[12].code xor 0x20).toChar()
    chars[1] = (chars[8].code xor 1).toChar()
    chars[5] = (chars[0].code xor 0x3a).toChar()
    chars[3] = (chars[7].code xor 0x2e).toChar()
    chars[11] = (chars[3].code xor 0x2e).toChar()
    chars[2] = (chars[1].code xor 1).toChar()
    chars[6] = (chars[9].code xor 0x20).toChar()
    return chars
}

private fun largePillTitleChars(key: Int): CharArray {
    // Ten positions for the large Pill title, seeded at chars[1]. chars[2] and chars[3] are both
    // chars[7] xor 0x1e.
    val chars = CharArray(10)
    chars[1] = (0xffffdee4.toInt() xor key).toChar()
    chars[0] = (chars[1].code xor 0x39).toChar()
    chars[6] = (chars[0].code xor 0x31).toChar()
    chars[9] = (chars[0].code xor 0x35).toChar()
    chars[8] = (chars[9].code xor 2).toChar()
    chars[7] = (chars[0].code xor 0x22).toChar()
    chars[3] = (chars[7].code xor 0x1e).toChar()
    chars[2] = (chars[7].code xor 0x1e).toChar()
    chars[4] = (chars[2].code xor 0x4c).toChar()
    chars[5] = (chars[8].code xor 0x2b).toChar()
    return chars
}

private fun secondCaptionTextChars(key: Int): CharArray {
    // Seven positions for secondCaptionText, the caption reused by the Caption entries. The seed
    // is at chars[0].
    val chars = CharArray(7)
    chars[0] = (0x2bc0 xor key).toChar()
    chars[2] = (chars[0].code xor 0x33).toChar()
    chars[4] = (chars[0].code xor 0x2a).toChar()
    chars[6] = (chars[4].code xor 7).toChar()
    chars[1] = (chars[6].code xor 0xf).toChar()
    chars[3] = (chars[4].code xor 0x1d).toChar()
    chars[5] = (chars[3].code xor 0x1b).toChar()
    return chars
}

private fun styledPillTextChars(key: Int): CharArray {
    // Five positions for the text of the styled Pill in the pill-and-picker entry, seeded at
    // chars[1]. chars[2] reads chars[3].
    val chars = CharArray(5)
    chars[1] = (0xffffed01.toInt() xor key).toChar()
    chars[4] = (chars[1].code xor 0xd).toChar()
    chars[3] = (chars[1].code xor 4).toChar()
    chars[0] = (chars[1].code xor 0x2d).toChar()
    chars[2] = (chars[3].code xor 7).toChar()
    return chars
}

private fun smallPillTitleChars(key: Int): CharArray {
    // Ten positions for the small Pill title, seeded at chars[7]. Mask 0 makes chars[3] a copy of
    // chars[2].
    val chars = CharArray(10)
    chars[7] = (0xffffc7b8.toInt() xor key).toChar()
    chars[1] = (chars[7].code xor 8).toChar()
    chars[0] = (chars[7].code xor 0x31).toChar()
    chars[4] = (chars[1].code xor 0x49).toChar()
    chars[5] = (chars[0].code xor 3).toChar()
    chars[9] = (chars[4].code xor 0x4c).toChar()
    chars[8] = (chars[5].code xor 0x3f).toChar()
    chars[2] = (chars[1].code xor 5).toChar()
    chars[3] = (chars[2].code xor 0).toChar()
    chars[6] = (chars[4].code xor 0x4d).toChar()
    return chars
}

private fun pickerTitleChars(key: Int): CharArray {
    // Six positions for the Picker entry's title, seeded at chars[3]. chars[4] and chars[0] read
    // chars[5].
    val chars = CharArray(6)
    chars[3] = (0xffffa638.toInt() xor key).toChar()
    chars[5] = (chars[3].code xor 0x19).toChar()
    chars[1] = (chars[3].code xor 2).toChar()
    chars[4] = (chars[5].code xor 0x17).toChar()
    chars[0] = (chars[5].code xor 0x22).toChar()
    chars[2] = (chars[3].code xor 8).toChar()
    return chars
}

private fun secondValueLabelTitleChars(key: Int): CharArray {
    // Eighteen positions for the second ValueLabel title, seeded at chars[0]. Mask 0 makes
    // chars[3] a copy of chars[6] and chars[8] a copy of chars[7].
    val chars = CharArray(18)
    chars[0] = (0x3294 xor key).toChar()
    chars[6] = (chars[0].code xor 0x23).toChar()
    chars[3] = (chars[6].code xor 0).toChar()
    chars[7] = (chars[3].code xor 0x16).toChar()
    chars[11] = (chars[6].code xor 6).toChar()
    chars[17] = (chars[11].code xor 0x1f).toChar()
    chars[1] = (chars[3].code xor 0x14).toChar()
    chars[9] = (chars[6].code xor 0x10).toChar()
    chars[13] = (chars[11].code xor 0x3f).toChar()
    chars[5] = (chars[7].code xor 0x30).toChar()
    chars[14] = (chars[6].code xor 0x14).toChar()
    chars[16] = (chars[7].code xor 6).toChar()
    chars[12] = (chars[3].code xor 0x5e).toChar()
    chars[15] = (chars[11].code xor 0x11).toChar()
    chars[8] = (chars[7].code xor 0).toChar()
    chars[4] = (chars[1].code xor 4).toChar()
    chars[2] = (chars[5].code xor 0x3f).toChar()
    chars[10] = (chars[17].code xor 0x1f).toChar()
    return chars
}

private fun pickerImageDescriptionChars(key: Int): CharArray {
    // Ten positions for the Image description inside the image-and-picker entry, seeded at
    // chars[6]. Mask 0 copies chars[6] into chars[2] and chars[4] into chars[3].
    val chars = CharArray(10)
    chars[6] = (0xffffbff4.toInt() xor key).toChar()
    chars[2] = (chars[6].code xor 0).toChar()
    chars[4] = (chars[2].code xor 0xf).toChar()
    chars[9] = (chars[6].code xor 7).toChar()
    chars[5] = (chars[6].code xor 0xc).toChar()
    chars[1] = (chars[9].code xor 0xf).toChar()
    chars[3] = (chars[4].code xor 0).toChar()
    chars[8] = (chars[3].code xor 3).toChar()
    chars[0] = (chars[4].code xor 0x14).toChar()
    chars[7] = (chars[0].code xor 1).toChar()
    return chars
}

private fun burgerIconDescriptionChars(key: Int): CharArray {
    // Eight positions for the single Icon entry's burger description, seeded at chars[0]. chars[4]
    // reads chars[3], which reads chars[1].
    val chars = CharArray(8)
    chars[0] = (0xffffd2c0.toInt() xor key).toChar()
    chars[2] = (chars[0].code xor 7).toChar()
    chars[6] = (chars[0].code xor 0x14).toChar()
    chars[1] = (chars[0].code xor 0x16).toChar()
    chars[7] = (chars[1].code xor 0x16).toChar()
    chars[3] = (chars[1].code xor 0x11).toChar()
    chars[4] = (chars[3].code xor 0x1d).toChar()
    chars[5] = (chars[2].code xor 0x1a).toChar()
    return chars
}

private fun value2CaptionsRightDangerTitleChars(key: Int): CharArray {
    // Twenty positions for the Value2CaptionsRightDanger title, seeded at chars[19]. chars[4]
    // reads chars[15], which reads chars[6].
    val chars = CharArray(20)
    chars[19] = (0x7525 xor key).toChar()
    chars[14] = (chars[19].code xor 0x36).toChar()
    chars[2] = (chars[19].code xor 0x1e).toChar()
    chars[17] = (chars[14].code xor 0x23).toChar()
    chars[10] = (chars[14].code xor 0x30).toChar()
    chars[13] = (chars[2].code xor 2).toChar()
    chars[12] = (chars[17].code xor 8).toChar()
    chars[9] = (chars[19].code xor 2).toChar()
    chars[3] = (chars[2].code xor 0x19).toChar()
    chars[6] = (chars[2].code xor 0x5e).toChar()
    chars[0] = (chars[9].code xor 0x26).toChar()
    chars[8] = (chars[19].code xor 0x13).toChar()
    chars[18] = (chars[13].code xor 0xb).toChar()
    chars[1] = (chars[13].code xor 0xf).toChar()
    chars[15] = (chars[6].code xor 0x53).toChar()
    chars[16] = (chars[19].code xor 0x1c).toChar()
    chars[4] = (chars[15].code xor 4).toChar()
    chars[11] = (chars[2].code xor 5).toChar()
    chars[5] = (chars[6].code xor 0x19).toChar()
    chars[7] = (chars[2].code xor 0x2f).toChar()
    return chars
}

private fun checkmarkIconDescriptionChars(key: Int): CharArray {
    // Six positions for the checkmark icon description, seeded at chars[3]. chars[5] copies it and
    // chars[1] goes through chars[4].
    val chars = CharArray(6)
    chars[3] = (0x64fc xor key).toChar()
    chars[5] = (chars[3].code xor 0).toChar()
    chars[4] = (chars[5].code xor 0x11).toChar()
    chars[0] = (chars[5].code xor 1).toChar()
    chars[1] = (chars[4].code xor 0x11).toChar()
    chars[2] = (chars[3].code xor 9).toChar()
    return chars
}

private fun secondValueTextChars(key: Int): CharArray {
    // Six positions for secondValueText, seeded at chars[2]. Mask 0 copies the seed into chars[0]
    // and chars[3], and chars[5] uses the same wide 0x209c mask that valueTextChars uses.
    val chars = CharArray(6)
    chars[2] = (0xffffc6f0.toInt() xor key).toChar()
    chars[5] = (chars[2].code xor 0x209c).toChar()
    chars[4] = (chars[2].code xor 0x10).toChar()
    chars[0] = (chars[2].code xor 0).toChar()
    chars[1] = (chars[4].code xor 0xe).toChar()
    chars[3] = (chars[2].code xor 0).toChar()
    return chars
}

private fun valueSuccessCaptionTitleChars(key: Int): CharArray {
    // Twenty positions for the ValueSuccessCaption title, seeded at chars[6]. chars[9] is reached
    // through chars[5], chars[12] and chars[4].
    val chars = CharArray(20)
    chars[6] = (0xffffb996.toInt() xor key).toChar()
    chars[4] = (chars[6].code xor 0x10).toChar()
    chars[1] = (chars[6].code xor 0x14).toChar()
    chars[0] = (chars[4].code xor 0x33).toChar()
    chars[18] = (chars[1].code xor 0xe).toChar()
    chars[15] = (chars[0].code xor 0x26).toChar()
    chars[12] = (chars[4].code xor 0x4e).toChar()
    chars[7] = (chars[0].code xor 0x35).toChar()
    chars[2] = (chars[7].code xor 0xf).toChar()
    chars[17] = (chars[0].code xor 0x3f).toChar()
    chars[13] = (chars[18].code xor 0x2c).toChar()
    chars[5] = (chars[12].code xor 0x78).toChar()
    chars[16] = (chars[2].code xor 0x18).toChar()
    chars[8] = (chars[13].code xor 0x20).toChar()
    chars[11] = (chars[6].code xor 6).toChar()
    chars[19] = (chars[12].code xor 0x45).toChar()
    chars[3] = (chars[8].code xor 0x16).toChar()
    chars[10] = (chars[1].code xor 0x12).toChar()
    chars[9] = (chars[5].code xor 0x36).toChar()
    chars[14] = (chars[7].code xor 2).toChar()
    return chars
}

private fun labelPickerTitleChars(key: Int): CharArray {
    // Fifteen positions for the title of the entry that pairs a RichText Label with a Picker. The
    // seed is at chars[12], and chars[10] copies chars[6].
    val chars = CharArray(15)
    chars[12] = (0x3b13 xor key).toChar()
    chars[6] = (chars[12].code xor 2).toChar()
    chars[14] = (chars[12].code xor 0x19).toChar()
    chars[11] = (chars[12].code xor 8).toChar()
    chars[4] = (chars[6].code xor 5).toChar()
    chars[10] = (chars[6].code xor 0).toChar()
    chars[8] = (chars[12].code xor 3).toChar()
    chars[13] = (chars[6].code xor 0xc).toChar()
    chars[7] = (chars[11].code xor 0x17).toChar()
    chars[5] = (chars[7].code xor 0x23).toChar()
    chars[9] = (chars[12].code xor 0x3b).toChar()
    chars[0] = (chars[13].code xor 0x29).toChar()
    chars[2] = (chars[13].code xor 7).toChar()
    chars[3] = (chars[12].code xor 0xe).toChar()
    chars[1] = (chars[0].code xor 0x2d).toChar()
    return chars
}

private fun labelCaptionTitleChars(key: Int): CharArray {
    // Thirteen positions for the LabelCaption title, seeded at chars[11]. chars[12] reads
    // chars[9], which reads chars[4].
    val chars = CharArray(13)
    chars[11] = (0xffffbd63.toInt() xor key).toChar()
    chars[3] = (chars[11].code xor 0xa).toChar()
    chars[2] = (chars[11].code xor 0xd).toChar()
    chars[6] = (chars[2].code xor 0x21).toChar()
    chars[7] = (chars[3].code xor 4).toChar()
    chars[5] = (chars[11].code xor 0x44).toChar()
    chars[10] = (chars[11].code xor 6).toChar()
    chars[4] = (chars[11].code xor 3).toChar()
    chars[8] = (chars[3].code xor 0x15).toChar()
    chars[9] = (chars[4].code xor 0x18).toChar()
    chars[0] = (chars[11].code xor 0x23).toChar()
    chars[12] = (chars[9].code xor 0x1a).toChar()
    chars[1] = (chars[0].code xor 0x2d).toChar()
    return chars
}

private fun labelCaptionCaptionSuccessTitleChars(key: Int): CharArray {
    // Twenty-one positions for the LabelCaptionCaptionSuccess title. The seed is at chars[14] and
    // chars[6] copies it. chars[15] and chars[1] are both chars[10] xor 8.
    val chars = CharArray(21)
    chars[14] = (0x3e53 xor key).toChar()
    chars[19] = (chars[14].code xor 0x2c).toChar()
    chars[6] = (chars[14].code xor 0).toChar()
    chars[17] = (chars[6].code xor 0x37).toChar()
    chars[4] = (chars[14].code xor 0x2f).toChar()
    chars[0] = (chars[4].code xor 0x20).toChar()
    chars[18] = (chars[0].code xor 0x25).toChar()
    chars[20] = (chars[19].code xor 1).toChar()
    chars[13] = (chars[6].code xor 0x68).toChar()
    chars[3] = (chars[19].code xor 0xa).toChar()
    chars[10] = (chars[19].code xor 6).toChar()
    chars[9] = (chars[18].code xor 0x1d).toChar()
    chars[8] = (chars[17].code xor 4).toChar()
    chars[11] = (chars[18].code xor 6).toChar()
    chars[7] = (chars[8].code xor 0x11).toChar()
    chars[16] = (chars[11].code xor 0x1f).toChar()
    chars[15] = (chars[10].code xor 8).toChar()
    chars[12] = (chars[16].code xor 0x1e).toChar()
    chars[5] = (chars[8].code xor 0x5b).toChar()
    chars[1] = (chars[10].code xor 8).toChar()
    chars[2] = (chars[10].code xor 0xb).toChar()
    return chars
}

private fun clickableTextTitleChars(key: Int): CharArray {
    // Fourteen positions for the ClickableText title, seeded at chars[5]. chars[6] and chars[11]
    // both read chars[3].
    val chars = CharArray(14)
    chars[5] = (0xa0b xor key).toChar()
    chars[9] = (chars[5].code xor 0x41).toChar()
    chars[12] = (chars[5].code xor 0x19).toChar()
    chars[8] = (chars[12].code xor 0x1d).toChar()
    chars[4] = (chars[12].code xor 0x13).toChar()
    chars[13] = (chars[4].code xor 0x1f).toChar()
    chars[0] = (chars[5].code xor 0x22).toChar()
    chars[2] = (chars[12].code xor 0x11).toChar()
    chars[1] = (chars[2].code xor 5).toChar()
    chars[3] = (chars[9].code xor 0x43).toChar()
    chars[10] = (chars[1].code xor 0x38).toChar()
    chars[7] = (chars[12].code xor 0x14).toChar()
    chars[6] = (chars[3].code xor 1).toChar()
    chars[11] = (chars[3].code xor 6).toChar()
    return chars
}

private fun value2CaptionsRightSuccessTitleChars(key: Int): CharArray {
    // Twenty-one positions for the Value2CaptionsRightSuccess title, seeded at chars[15].
    // chars[13] reads chars[2], which reads chars[4].
    val chars = CharArray(21)
    chars[15] = (0x2234 xor key).toChar()
    chars[0] = (chars[15].code xor 0x23).toChar()
    chars[10] = (chars[0].code xor 0x22).toChar()
    chars[14] = (chars[10].code xor 0x27).toChar()
    chars[6] = (chars[0].code xor 0x64).toChar()
    chars[20] = (chars[15].code xor 6).toChar()
    chars[5] = (chars[6].code xor 0x19).toChar()
    chars[3] = (chars[10].code xor 1).toChar()
    chars[9] = (chars[14].code xor 0x23).toChar()
    chars[12] = (chars[14].code xor 0x3c).toChar()
    chars[7] = (chars[15].code xor 0x36).toChar()
    chars[4] = (chars[15].code xor 0x10).toChar()
    chars[2] = (chars[4].code xor 9).toChar()
    chars[18] = (chars[10].code xor 0x11).toChar()
    chars[8] = (chars[20].code xor 0x12).toChar()
    chars[11] = (chars[2].code xor 5).toChar()
    chars[1] = (chars[6].code xor 0x53).toChar()
    chars[16] = (chars[4].code xor 6).toChar()
    chars[13] = (chars[2].code xor 2).toChar()
    chars[19] = (chars[3].code xor 6).toChar()
    chars[17] = (chars[6].code xor 0x51).toChar()
    return chars
}

private fun trashIconDescriptionChars(key: Int): CharArray {
    // Six positions for the trash icon description inside the dual-icon entry, seeded at chars[3].
    // chars[1] copies the seed.
    val chars = CharArray(6)
    chars[3] = (0xffffa372.toInt() xor key).toChar()
    chars[2] = (chars[3].code xor 9).toChar()
    chars[4] = (chars[2].code xor 0x18).toChar()
    chars[1] = (chars[3].code xor 0).toChar()
    chars[0] = (chars[1].code xor 1).toChar()
    chars[5] = (chars[4].code xor 0x11).toChar()
    return chars
}

private fun imagePickerTitleChars(key: Int): CharArray {
    // Fifteen positions for the title of the entry that pairs an Image with a Picker, seeded at
    // chars[9]. Mask 0 makes chars[6] a copy of chars[10].
    val chars = CharArray(15)
    chars[9] = (0xfffff267.toInt() xor key).toChar()
    chars[10] = (chars[9].code xor 0x39).toChar()
    chars[3] = (chars[10].code xor 0xe).toChar()
    chars[0] = (chars[9].code xor 0x19).toChar()
    chars[13] = (chars[0].code xor 0x2c).toChar()
    chars[1] = (chars[3].code xor 0xa).toChar()
    chars[12] = (chars[10].code xor 2).toChar()
    chars[14] = (chars[12].code xor 0x19).toChar()
    chars[11] = (chars[0].code xor 0x2a).toChar()
    chars[8] = (chars[14].code xor 0x1a).toChar()
    chars[4] = (chars[8].code xor 0xd).toChar()
    chars[6] = (chars[10].code xor 0).toChar()
    chars[5] = (chars[3].code xor 0x30).toChar()
    chars[2] = (chars[0].code xor 0x28).toChar()
    chars[7] = (chars[2].code xor 0x15).toChar()
    return chars
}

private fun pillPickerTitleChars(key: Int): CharArray {
    // Fourteen positions for the pill-and-picker title, seeded at chars[6]. chars[0] and chars[8]
    // are both chars[5] xor 0x39, and chars[2] and chars[3] are both chars[13] xor 0x1e.
    val chars = CharArray(14)
    chars[6] = (0xfffffdf1.toInt() xor key).toChar()
    chars[10] = (chars[6].code xor 0x17).toChar()
    chars[5] = (chars[6].code xor 0x1d).toChar()
    chars[13] = (chars[6].code xor 6).toChar()
    chars[12] = (chars[10].code xor 6).toChar()
    chars[0] = (chars[5].code xor 0x39).toChar()
    chars[4] = (chars[12].code xor 0x32).toChar()
    chars[8] = (chars[5].code xor 0x39).toChar()
    chars[3] = (chars[13].code xor 0x1e).toChar()
    chars[1] = (chars[10].code xor 0xa).toChar()
    chars[2] = (chars[13].code xor 0x1e).toChar()
    chars[11] = (chars[6].code xor 0x1f).toChar()
    chars[7] = (chars[1].code xor 1).toChar()
    chars[9] = (chars[2].code xor 5).toChar()
    return chars
}

private fun valueTitleChars(key: Int): CharArray {
    // Five positions for the plain Value entry's title, seeded at chars[1]. chars[0] reads
    // chars[2], so it must follow it.
    val chars = CharArray(5)
    chars[1] = (0x7760 xor key).toChar()
    chars[4] = (chars[1].code xor 4).toChar()
    chars[3] = (chars[1].code xor 0x14).toChar()
    chars[2] = (chars[1].code xor 0xd).toChar()
    chars[0] = (chars[2].code xor 0x3a).toChar()
    return chars
}
