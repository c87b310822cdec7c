/*
 * Declares an empty final class with no members.
 */
package com.evnorix.rbcz.composable.utils;

public final class ComposableUtilsPlaceholder {
}
