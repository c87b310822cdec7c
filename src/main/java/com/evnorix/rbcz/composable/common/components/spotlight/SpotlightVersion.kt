/*
 * Release tags; ANY and NONE leave minorVersion null.
 */
package com.evnorix.rbcz.composable.common.components.spotlight

enum class SpotlightVersion(val minorVersion: String? = null) {
    ANY,

    NONE,

    R6_0(minorVersion = "6.0"),

    R6_2(minorVersion = "6.2"),
}
