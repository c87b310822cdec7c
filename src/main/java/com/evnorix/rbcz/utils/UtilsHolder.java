/*
 * Declares a final class with no members in the utils package.
 */
package com.evnorix.rbcz.utils;

public final class UtilsHolder {
}
