/*
 * Identity function that returns each page number unchanged, reached through one shared instance.
 */
package com.evnorix.rbcz.composable.common.components

class IndicatorPageIndex private constructor() : (Int) -> Int {
    companion object {
        val instance: (Int) -> Int = IndicatorPageIndex()
    }

    override fun invoke(page: Int) = page
}
