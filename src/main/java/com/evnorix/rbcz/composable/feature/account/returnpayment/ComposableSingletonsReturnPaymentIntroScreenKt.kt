/*
 * Holds three reusable composable lambdas for the return-payment intro content. lambda-1 builds a
 * column with a rich-text heading and three info list cells. lambda-2 stacks a warning cell above
 * a card whose content is lambda-1. It reads lambda-1 only when it runs, so the order of the
 * properties does not matter. lambda-3 calls showReturnPaymentIntroScreenContent with a remembered
 * nav controller and false.
 */
package com.evnorix.rbcz.composable.feature.account.returnpayment

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.composable.utils.RichTextAttributes
import cz.rb.app.smartphonebanking.R

object `ComposableSingletons$ReturnPaymentIntroScreenKt`    {
	val `lambda-1`: @Composable () -> Unit =
		@Composable { Column(
			modifier = Modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
				// The heading text is read once here so that it can be passed into the rich-text
				// heading together with its attribute list.
				val stringResource =
					stringResource(
						R.string.transaction_payment_return_intro_heading)

				// The single attribute from styledAttribute() is applied to the heading text.
				val richTextAttributes =
					listOf(
						RichTextAttributes.styledAttribute())
				// With caption set to null, only the heading shows, aligned to the start like the
				// column around it.
				HeadlineGroup(
					heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(text = stringResource, attributes =
							richTextAttributes),
					caption = null,
					alignment = HeadlineGroupAlignment.Start,
				)

				// This cell and the two after it differ only in their string resource. Each uses
				// the same subtle info squircle and draws a divider, the last one included.
				ListCellLongText(
					text = RichText(stringResource(id =
						R.string.transaction_payment_return_intro_text1)),
					testTag = null,
					showDivider = true,
					leading = ListCellLongTextUDSLeading.Squircle(
						resId = R.drawable.ui_ic_info_outlined,
						palette =
							SquirclePalette.Subtle,
						style=
											SquircleUDSDefaults.squircleStyleTertiary(),
					),
					handle = null,
				)

				ListCellLongText(
					text = RichText(stringResource(id =
						R.string.transaction_payment_return_intro_text2)),
					testTag = null,
					showDivider = true,
					leading = ListCellLongTextUDSLeading.Squircle(
						resId = R.drawable.ui_ic_info_outlined,
						palette =
							SquirclePalette.Subtle,
						style=
											SquircleUDSDefaults.squircleStyleTertiary(),
					),
					handle = null,
				)

				ListCellLongText(
					text = RichText(stringResource(id =
						R.string.transaction_payment_return_intro_text3)),
					testTag = null,
					showDivider = true,
					leading = ListCellLongTextUDSLeading.Squircle(
						resId = R.drawable.ui_ic_info_outlined,
						palette =
							SquirclePalette.Subtle,
						style=
											SquircleUDSDefaults.squircleStyleTertiary(),
					),
					handle = null,
				)
			} }

	/**
	 * The signature fits a slot that supplies a BoxScope and an optional ScrollState. Both are
	 * ignored, so the content neither scrolls nor positions itself through them.
	 */
	val `lambda-2`: @Composable (BoxScope,
			ScrollState?) -> Unit =
		@Composable { _, _ -> Column(
			modifier = Modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
				// The alert sits above the card and uses the warning style with the filled warning
				// icon.
				ContainedCellUDS(
					stringResource(id =
						R.string.transaction_payment_return_intro_alert),
					style =
							ContainedCellUDSDefaults.warningStyle(R.drawable.ui_ic_warning_tr_filled),
				)
				// The card has no drop shadow. Passing lambda-1 as its content puts the heading
				// and the three info cells inside it.
				WidgetUDSCard(
					dropShadow = false,
					content = `lambda-1`,
				)
			} }

	/**
	 * The nav controller is remembered in the composition that calls this lambda, so each call
	 * site gets its own controller.
	 */
	val `lambda-3`: @Composable () -> Unit =
		@Composable { showReturnPaymentIntroScreenContent(
			rememberNavController(),
			false,
		) }
}
