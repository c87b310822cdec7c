package com.evnorix.rbcz.composable.feature.login

/**
 * A single shared instance, usable directly as an onClick lambda.
 */
object SkipButtonClick: ()-> Unit{
    // Intentionally does nothing.
    override fun invoke() {

    }

}
