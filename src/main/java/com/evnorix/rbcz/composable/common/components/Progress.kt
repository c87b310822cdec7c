/*
 * Three-valued progress marker: up, down, or none.
 */
package com.evnorix.rbcz.composable.common.components

enum class Progress {
    UP,
    DOWN,
    NONE
}
