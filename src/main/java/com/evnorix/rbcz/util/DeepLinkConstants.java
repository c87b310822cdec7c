/*
 * Declares an empty class with no fields or methods.
 */
package com.evnorix.rbcz.util;

public class DeepLinkConstants {
}
