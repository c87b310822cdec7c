/*
 * Final class with no members, so it cannot be subclassed.
 */
package com.evnorix.rbcz.util;

public final class PlaceholderUtils {
}
