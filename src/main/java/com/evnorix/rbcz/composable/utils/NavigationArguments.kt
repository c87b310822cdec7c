/*
 * Declares an empty object that has no members.
 */
package com.evnorix.rbcz.composable.utils

object NavigationArguments
