/*
 * Logger.ThrowableLoggerFunction whose invoke ignores the message, tag and throwable.
 */
package com.ralderel.sdk.core.internal.utils;

public final class NoOpThrowableLoggerFunction implements Logger.ThrowableLoggerFunction {
    @Override
    public final void invoke(final String message, final String tag, final Throwable throwable) {
    }
}
