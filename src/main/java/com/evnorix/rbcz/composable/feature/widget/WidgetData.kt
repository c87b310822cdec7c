package com.evnorix.rbcz.composable.feature.widget

/**
 * The data one dashboard widget draws: a single product, or several in a multi widget.
 */
interface WidgetData
