/*
 * Builds the amount-input visualisation by creating a currency format, wrapping it in a styled
 * mask and feeding both into a visual transformation, then bundling them with a decoration. The
 * composable entry takes its defaults from the theme typography and colors and the current locale,
 * then delegates to createVisualisation, which needs every value given explicitly and does not
 * require composition. The same integer and fraction digit counts go to the format, the
 * transformation and the result.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

import com.garmeren.mobrix.design.input.amount.AmountInputUDSDecoration
import com.garmeren.mobrix.design.input.amount.AmountInputUDSVisualisation
import com.garmeren.mobrix.design.input.amount.AmountUnits
import com.garmeren.mobrix.design.input.amount.AmountVisualTransformation
import com.garmeren.mobrix.design.input.amount.CurrencyFormatDefault
import com.garmeren.mobrix.design.input.amount.CurrencyFormattedMask
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.currentLocale

import java.util.Locale

object RbAmountInputUDSDefaults {
    /**
     * Must be composable because its default arguments read the theme and currentLocale(); by
     * default the symbol uses the fraction style recoloured with the theme's symbol colour.
     */
    @Composable
    fun composeVisualisation(
        units: AmountUnits,
        locale: Locale = currentLocale(),
        fractionDigits: Int = 2,
        integerDigits: Int = 9,
        normalStyle: TextStyle = UnifiedDesignSystemTheme.typography.normal,
        fractionStyle: TextStyle = UnifiedDesignSystemTheme.typography.fraction,
        largeStyle: TextStyle = UnifiedDesignSystemTheme.typography.large,
        symbolStyle: TextStyle = UnifiedDesignSystemTheme.typography.fraction.copy(color = UnifiedDesignSystemTheme.colors.symbol),
        decoration: AmountInputUDSDecoration? = null,
    ): AmountInputUDSVisualisation = run {
        createVisualisation(
            units,
            locale,
            fractionDigits,
            integerDigits,
            normalStyle,
            fractionStyle,
            largeStyle,
            symbolStyle,
            decoration
        )
    }

    fun createVisualisation(
        units: AmountUnits,
        locale: Locale,
        fractionDigits: Int,
        integerDigits: Int,
        normalStyle: TextStyle,
        fractionStyle: TextStyle,
        largeStyle: TextStyle,
        symbolStyle: TextStyle,
        decoration: AmountInputUDSDecoration?
    ): AmountInputUDSVisualisation {
        // The currency is passed only when units is AmountUnits.Currency; for any other units it
        // is null.
        val format = CurrencyFormatDefault(
            locale,
            (units as? AmountUnits.Currency)?.currency,
            integerDigits,
            fractionDigits
        )
        val mask = CurrencyFormattedMask(
            format,
            normalStyle,
            fractionStyle,
            largeStyle,
            symbolStyle
        )
        // Gets the same format, mask and digit counts, so input and display stay consistent.
        val visualTransformation = AmountVisualTransformation(
            format,
            mask,
            integerDigits,
            fractionDigits
        )
        // A supplied decoration always wins; otherwise the units build one from the locale,
        // fraction digits and mask.
        val resolvedDecoration = decoration ?: units.createDecoration(
            locale,
            fractionDigits,
            mask
        )
        return RbDefaultAmountInputUDSVisualisation(
            format,
            mask,
            visualTransformation,
            fractionDigits,
            integerDigits,
            resolvedDecoration
        )
    }
}
