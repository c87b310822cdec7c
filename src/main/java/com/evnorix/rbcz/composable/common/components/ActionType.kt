/*
 * Lists two action kinds, Dial and Web, as plain enum constants carrying no data.
 */
package com.evnorix.rbcz.composable.common.components

enum class ActionType {
    Dial, Web
}
