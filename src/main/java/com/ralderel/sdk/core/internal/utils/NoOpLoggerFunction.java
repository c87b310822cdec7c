/*
 * Logger.LoggerFunction whose invoke discards the message and tag.
 */
package com.ralderel.sdk.core.internal.utils;

public final class NoOpLoggerFunction implements Logger.LoggerFunction {
    @Override
    public final void invoke(final String message, final String tag) {
    }
}
