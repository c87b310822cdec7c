/*
 * Fixed set of chart depth choices, with ALL as the last one.
 */
package com.evnorix.rbcz.util

enum class ChartDepth {
    DATE_1M,
    DATE_3M,
    DATE_6M,
    DATE_1Y,
    DATE_3Y,
    ALL
}
