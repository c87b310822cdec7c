package com.garmeren.mobrix.icons.logo

import androidx.annotation.DrawableRes
import com.garmeren.mobrix.R

/**
 * Each constant pairs a design-system name with a drawable resource id. Here asset is public, so
 * callers outside the enum can pass it to any API taking a drawable id. The udsName strings use
 * spaces, and "black_framed" keeps an underscore. Any lookup by name must match these exact
 * strings.
 */
enum class UdsIconLogo(
    private val udsName: String,
    @DrawableRes val asset: Int
) {

    /**
     * ## Logo symbol framed
     * Logo symbol framed icon
     */
    LogoSymbolFramed(
        udsName = "logo symbol framed",
        asset = R.drawable.ui_ic_logo_symbol_framed,
    ),

    /**
     * ## Logo symbol black
     * Logo symbol black icon
     */
    LogoSymbolBlack(
        udsName = "logo symbol black",
        asset = R.drawable.ui_ic_logo_symbol_black,
    ),

    /**
     * ## Logo symbol white
     * Logo symbol white icon
     */
    LogoSymbolWhite(
        udsName = "logo symbol white",
        asset = R.drawable.ui_ic_logo_symbol_white,
    ),

    /**
     * ## Logo symbol accent
     * Logo symbol accent icon
     */
    LogoSymbolAccent(
        udsName = "logo symbol accent",
        asset = R.drawable.ui_ic_logo_symbol_accent,
    ),

    /**
     * ## Logo black
     * Logo black icon
     */
    LogoBlack(
        udsName = "logo black",
        asset = R.drawable.ui_ic_logo_black,
    ),

    /**
     * ## Logo white
     * Logo white icon
     */
    LogoWhite(
        udsName = "logo white",
        asset = R.drawable.ui_ic_logo_white,
    ),

    /**
     * ## Logo accent
     * Logo accent icon
     */
    LogoAccent(
        udsName = "logo accent",
        asset = R.drawable.ui_ic_logo_accent,
    ),

    /**
     * ## Logo black_framed
     * Logo black_framed icon
     */
    LogoBlackFramed(
        udsName = "logo black_framed",
        asset = R.drawable.ui_ic_logo_black_framed,
    ),

    /**
     * ## Logo white_framed
     * Logo white_framed icon
     */
    LogoWhiteFramed(
        udsName = "logo white_framed",
        asset = R.drawable.ui_ic_logo_white_framed,
    ),

    /**
     * ## Logo horizontal black
     * Logo horizontal black icon
     */
    LogoHorizontalBlack(
        udsName = "logo horizontal black",
        asset = R.drawable.ui_ic_logo_horizontal_black,
    ),

    /**
     * ## Logo horizontal accent
     * Logo horizontal accent icon
     */
    LogoHorizontalAccent(
        udsName = "logo horizontal accent",
        asset = R.drawable.ui_ic_logo_horizontal_accent,
    ),

    /**
     * ## Logo horizontal black framed
     * Logo horizontal black framed icon
     */
    LogoHorizontalBlackFramed(
        udsName = "logo horizontal black framed",
        asset = R.drawable.ui_ic_logo_horizontal_black_framed,
    ),

    /**
     * ## Logo horizontal white framed
     * Logo horizontal white framed icon
     */
    LogoHorizontalWhiteFramed(
        udsName = "logo horizontal white framed",
        asset = R.drawable.ui_ic_logo_horizontal_white_framed,
    ),

    /**
     * This semicolon closes the constant list and must stay before any members added to the enum.
     * The trailing commas let entries be appended without editing neighbours.
     */
    ;

}
