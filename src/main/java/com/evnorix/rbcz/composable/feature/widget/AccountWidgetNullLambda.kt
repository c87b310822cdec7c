/*
 * A singleton function that ignores its text argument and always returns null.
 */
package com.evnorix.rbcz.composable.feature.widget

internal object AccountWidgetNullLambda : Function1<String, Nothing?> {
    override fun invoke(text: String): Nothing? = null
}
