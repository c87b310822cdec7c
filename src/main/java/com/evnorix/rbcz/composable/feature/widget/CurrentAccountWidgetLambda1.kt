package com.evnorix.rbcz.composable.feature.widget

// Callback that ignores the given text and never yields a value.
internal object CurrentAccountWidgetLambda1 : (String) -> Nothing? {
    /**
     * The Nothing? return type admits only null, so no other result is possible.
     */
    override fun invoke(value: String): Nothing? = null
}
