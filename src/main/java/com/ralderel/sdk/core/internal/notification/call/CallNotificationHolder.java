/*
 * Declares an empty final class with no fields or methods.
 */
package com.ralderel.sdk.core.internal.notification.call;

public final class CallNotificationHolder {

}
