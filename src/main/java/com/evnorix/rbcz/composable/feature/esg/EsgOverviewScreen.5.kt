package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.offersbanner.BottomButtonConfig
import com.garmeren.mobrix.design.offersbanner.OffersBanner
import com.garmeren.mobrix.design.offersbanner.OffersBannerSize
import com.garmeren.mobrix.design.offersbanner.OffersBannerStyle
import com.garmeren.mobrix.design.offersbanner.OffersBannerUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.evnorix.rbcz.composable.utils.IntentHelper
import cz.rb.app.smartphonebanking.R

/**
 * Info tab: a CO2 banner whose button opens the info link, followed by the FAQ section.
 */
@Composable
private fun EsgOverviewTabInfo(onShowBottomSheet: (FaqType) -> Unit) {
	// Captured here because the click lambda runs outside composition, where LocalContext cannot
	// be read.
	val context = LocalContext.current
	// Starts collapsed; rememberSaveable keeps the FAQ expansion across configuration changes and
	// recreation, unlike plain remember.
	var showMore by rememberSaveable { mutableStateOf(false) }
	OffersBannerUDS(
			modifier = Modifier
					.padding(top = UnifiedDesignSystemTheme.spaces.topSpacing())
					.padding(vertical = UnifiedDesignSystemTheme.spaces.verticalSpacing()),
			banner = OffersBanner(
					localizer = Localizer.Text(stringResource(R.string.esg_co2_info_banner_title)),
					style = OffersBannerStyle.Initial,
					size = OffersBannerSize.Small,
					highlighted = false,
					bottomButtonConfig = BottomButtonConfig(
							localizer = Localizer.Text(stringResource(R.string.esg_co2_info_banner_button)),
							onClick = {
								IntentHelper.openUri(context, context.getString(R.string.esg_co2_info_banner_link))
							}
					),
					painter = painterResource(R.drawable.co2_green_investment)
			)
	)

	// The flag is owned here and the callback only flips it, so the FAQ section holds no expansion
	// state of its own.
	faqWidget(showMore, { showMore = !showMore }, onShowBottomSheet)
}

@Composable
@Preview
private fun EsgOverviewTabInfoMorePreview() {
	designSystemTheme {

		// The empty lambda makes FAQ bottom-sheet requests a no-op in the preview.
		EsgOverviewTabInfo {}
	}
}

@Composable
@Preview
private fun EsgOverviewTabInfoPreview() {
	designSystemTheme {

		EsgOverviewTabInfo {}
	}
}
