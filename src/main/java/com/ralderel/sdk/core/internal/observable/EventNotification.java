/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralderel.sdk.core.internal.observable;

public class EventNotification {
}
