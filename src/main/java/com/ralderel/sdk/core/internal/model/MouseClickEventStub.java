/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.ralderel.sdk.core.internal.model;

public class MouseClickEventStub {
}
