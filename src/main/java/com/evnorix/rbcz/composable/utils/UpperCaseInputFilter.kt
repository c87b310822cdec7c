/*
 * Upper-cases input using Locale.ROOT, so the result does not depend on the device language.
 */
package com.evnorix.rbcz.composable.utils

import com.garmeren.mobrix.design.input.filter.InputFilter
import java.util.Locale

class UpperCaseInputFilter : InputFilter {
    override fun filter(input: String): String =
        input.uppercase(Locale.ROOT)
}
