/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.evnorix.rbcz.api;

public final class EmptyApi {
}
