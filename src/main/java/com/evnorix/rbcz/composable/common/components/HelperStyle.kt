/*
 * Holds the two fixed helper styles, Info and Error, as enum constants.
 */
package com.evnorix.rbcz.composable.common.components

enum class HelperStyle {
    Info, Error
}
