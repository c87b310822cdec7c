/*
 * Holds a lambda that takes no arguments and does nothing.
 */
package com.evnorix.rbcz.composable.feature.widget

internal object TipsWidgetLambda1 {
    val instance2 = 
        {
        }
}
