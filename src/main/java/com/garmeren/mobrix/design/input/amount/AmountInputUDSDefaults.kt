/*
 * Builds the display setup for an amount input. The composable entry fills unset options from the
 * theme and the current locale, then calls buildVisualisation. That method creates one currency
 * format, a styled mask from it, a transformation from both, and a decoration, and returns them
 * together with the digit limits and the decimal flag.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.currentLocale
import java.util.Locale

public object AmountInputUDSDefaults {

    /**
     * Composable only because its defaults read the theme and the current locale; by default
     * decimals are off, with 9 integer digits and 2 decimal places.
     */
    @Composable
    public fun createVisualisation(
        units: AmountUnits,
        locale: Locale = currentLocale(),
        decimalPlaces: Int = 2,
        integerDigits: Int = 9,
        allowDecimals: Boolean = false,
        normalStyle: TextStyle = with(UnifiedDesignSystemTheme.typography) {
            // Without decimals the integer part uses the regular amount style; with decimals it
            // uses the small style.
            if (!allowDecimals) amountRegular() else amountSmall()
        },
        fractionStyle: TextStyle = UnifiedDesignSystemTheme.typography.amountSmall(),
        largeStyle: TextStyle = with(UnifiedDesignSystemTheme.typography) {
            // The same switch applies to the large style: amountLarge is used only when decimals
            // are off.
            if (!allowDecimals) amountLarge() else amountSmall()
        },
        symbolStyle: TextStyle = UnifiedDesignSystemTheme.typography.amountSmall().copy(
            color = UnifiedDesignSystemTheme.colors.amountSymbol()
        ),
        decoration: AmountInputUDSDecoration? = null,
    ): AmountInputUDSVisualisation {
        return buildVisualisation(
            units = units,
            locale = locale,
            integerDigits = integerDigits,
            decimalPlaces = decimalPlaces,
            allowDecimals = allowDecimals,

            normalStyle = normalStyle,
            fractionStyle = fractionStyle,
            largeStyle = largeStyle,
            symbolStyle = symbolStyle,
            decoration = decoration,
        )
    }

    /**
     * Takes every value explicitly and is not composable, so it can run outside composition.
     */
    @Suppress("ComplexMethod", "LongParameterList")
    public fun buildVisualisation(
        units: AmountUnits,
        locale: Locale,
        integerDigits: Int,
        decimalPlaces: Int,
        allowDecimals: Boolean,
        normalStyle: TextStyle,
        fractionStyle: TextStyle,
        largeStyle: TextStyle,
        symbolStyle: TextStyle,
        decoration: AmountInputUDSDecoration?,
    ): AmountInputUDSVisualisation {
        // Null for any units other than AmountUnits.Currency, and passed on to the format as null.
        val currency = (units as? AmountUnits.Currency)?.currency

        // This one format instance is shared by the mask, the transformation and the result, so
        // all of them use the same locale, currency and digit limits.
        val formatDefault = CurrencyFormatDefault(
            locale = locale,
            currency = currency,
            integerDigits = integerDigits,
            fractionDigits = decimalPlaces,
        )

        val valueMask = CurrencyFormattedMask(
            format = formatDefault,
            normalStyle = normalStyle,
            fractionStyle = fractionStyle,
            largeStyle = largeStyle,
            symbolStyle = symbolStyle,
        )

        val valueTransformation = AmountVisualTransformation(
            currencyFormat = formatDefault,
            mask = valueMask,
            integerDigits = integerDigits,
            fractionDigits = decimalPlaces,
        )

        // A given decoration is used as is; otherwise the units build one from the same locale,
        // decimal places and mask.
        val resolvedDecoration = decoration ?: units.createDecoration(
            locale = locale,
            decimalPlaces = decimalPlaces,
            valueMask = valueMask,
        )

        return DefaultAmountInputUDSVisualisation(
            currencyFormat = formatDefault,
            currencyMask = valueMask,
            visualTransformation = valueTransformation,
            fractionDigits = decimalPlaces,
            integerDigits = integerDigits,
            allowDecimals = allowDecimals,
            decoration = resolvedDecoration,
        )
    }
}
