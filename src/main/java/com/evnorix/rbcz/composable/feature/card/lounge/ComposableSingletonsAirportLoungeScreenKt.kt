package com.evnorix.rbcz.composable.feature.card.lounge

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS

/**
 * Each lambda builds the airport lounge screen from DefaultData with no-op close and error
 * callbacks, so those actions do nothing here. The nav controller and scaffold state are
 * remembered inside each lambda, so every place one is composed gets its own state. In the bottom
 * sheet variant, the HowEnter default and the Expanded initial sheet value must be changed
 * together, or the sheet content and its position disagree. The Mastercard and Fast Track variants
 * change loungeName together with the lounge type code.
 */
@Suppress("unused")
object ComposableSingletonsAirportLoungeScreenKt {

    /**
     * Screen with the default data and no bottom sheet shown.
     */
    @JvmField
    var screenLambdaDefault: @Composable () -> Unit = {
        showAirportLoungeContent(
            navController = rememberNavController(),
            data = DefaultData,
            bottomSheetShowByDefault = null,
            scaffoldState = rememberBottomSheetScaffoldState(),
            onCloseClick = {},
            showError = {}
        )
    }

    /**
     * Screen with the default data and no bottom sheet shown.
     */
    @JvmField
    var screenLambdaAlt: @Composable () -> Unit = {
        showAirportLoungeContent(
            navController = rememberNavController(),
            data = DefaultData,
            bottomSheetShowByDefault = null,
            scaffoldState = rememberBottomSheetScaffoldState(),
            onCloseClick = {},
            showError = {}
        )
    }

    /**
     * Screen for the Mastercard lounge type.
     */
    @JvmField
    var screenLambdaMastercard: @Composable () -> Unit = {
        showAirportLoungeContent(
            navController = rememberNavController(),
            data = DefaultData.copy(
                loungeName = "Mastercard Lounge",
                loungeType = AirportLoungeType.fromCode("MASTERCARD_LOUNGE"),
            ),
            bottomSheetShowByDefault = null,
            scaffoldState = rememberBottomSheetScaffoldState(),
            onCloseClick = {},
            showError = {}
        )
    }

    /**
     * Screen for the Prague fast track type.
     */
    @JvmField
    var screenLambdaFastTrackPrague: @Composable () -> Unit = {
        showAirportLoungeContent(
            navController = rememberNavController(),
            data = DefaultData.copy(
                loungeName = "Fast Track Prague",
                loungeType = AirportLoungeType.fromCode("FT_PRG"),
            ),
            bottomSheetShowByDefault = null,
            scaffoldState = rememberBottomSheetScaffoldState(),
            onCloseClick = {},
            showError = {}
        )
    }

    /**
     * Screen with the "how to enter" bottom sheet expanded.
     */
    @JvmField
    var screenLambdaBottomSheet: @Composable () -> Unit = {
        showAirportLoungeContent(
            navController = rememberNavController(),
            data = DefaultData,
            bottomSheetShowByDefault = BottomSheetType.HowEnter,
            scaffoldState = rememberBottomSheetScaffoldState(
                bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Expanded)
            ),
            onCloseClick = {},
            showError = {}
        )
    }
}
