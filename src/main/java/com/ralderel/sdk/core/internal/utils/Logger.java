/*
 * Static logging front end that drops messages below the level set on Ralderel and sends the rest
 * to a per-level function looked up in two unmodifiable EnumMaps. The throwable map is used when a
 * throwable is given and logging is enabled; otherwise the plain map is used. Each of the five
 * levels is mapped to a NoOpLoggerFunction or NoOpThrowableLoggerFunction. findOrDefault returns a
 * fresh default of the same kind for a level with no entry.
 */
package com.ralderel.sdk.core.internal.utils;

import android.text.TextUtils;

import com.ralderel.sdk.core.Ralderel;
import com.ralderel.sdk.core.debug.LogLevel;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class Logger {

    private static final Map<LogLevel, ThrowableLoggerFunction> throwableLoggerFunctions;
    private static final Map<LogLevel, LoggerFunction> loggerFunctions;

    static {
        // EnumMap keyed by LogLevel, wrapped unmodifiable below so the mapping is fixed once the
        // class is initialised.
        Map<LogLevel, LoggerFunction> loggerFunctionsMap = new EnumMap<>(LogLevel.class);
        loggerFunctionsMap.put(LogLevel.VERBOSE, new NoOpLoggerFunction());
        loggerFunctionsMap.put(LogLevel.DEBUG, new NoOpLoggerFunction());
        loggerFunctionsMap.put(LogLevel.INFO, new NoOpLoggerFunction());
        loggerFunctionsMap.put(LogLevel.WARN, new NoOpLoggerFunction());
        loggerFunctionsMap.put(LogLevel.ERROR, new NoOpLoggerFunction());
        loggerFunctions = Collections.unmodifiableMap(loggerFunctionsMap);

        Map<LogLevel, ThrowableLoggerFunction> throwableLoggerFunctionsMap = new EnumMap<>(LogLevel.class);
        throwableLoggerFunctionsMap.put(LogLevel.VERBOSE, new NoOpThrowableLoggerFunction());
        throwableLoggerFunctionsMap.put(LogLevel.DEBUG, new NoOpThrowableLoggerFunction());
        throwableLoggerFunctionsMap.put(LogLevel.INFO, new NoOpThrowableLoggerFunction());
        throwableLoggerFunctionsMap.put(LogLevel.WARN, new NoOpThrowableLoggerFunction());
        throwableLoggerFunctionsMap.put(LogLevel.ERROR, new NoOpThrowableLoggerFunction());
        throwableLoggerFunctions = Collections.unmodifiableMap(throwableLoggerFunctionsMap);
    }

    private Logger() {
    }

    public static void logError(String tag, String message, Throwable throwable, Object... values) {
        log(LogLevel.ERROR, tag, message, throwable, values);
    }

    public static void logErrorMessage(String tag, String message, Object... values) {
        log(LogLevel.ERROR, tag, message, values);
    }

    /**
     * Falls back to a new NoOpLoggerFunction for any LogLevel not put in the static block.
     */
    private static LoggerFunction getLoggerFunction(LogLevel logLevel) {
        return findOrDefault(logLevel, loggerFunctions, new NoOpLoggerFunction());
    }

    private static ThrowableLoggerFunction getThrowableLoggerFunction(LogLevel logLevel) {
        return findOrDefault(logLevel, throwableLoggerFunctions, new NoOpThrowableLoggerFunction());
    }

    /**
     * Returns the mapped function, or the caller's default when get yields null. The caller builds
     * that default on every lookup, even when it goes unused.
     */
    private static <L> L findOrDefault(LogLevel logLevel, Map<LogLevel, L> collection, L defaultFunction) {
        L value = collection.get(logLevel);
        if (value == null) {
            // the log message is assembled but not written anywhere
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[45];
            chars[3] = (char) (0x1c61 ^ 0x1c0d);
            chars[7] = (char) (chars[3] ^ 3);
            chars[35] = (char) (chars[3] ^ 0);
            chars[26] = (char) (chars[7] ^ 0x1b);
            chars[0] = (char) (chars[7] ^ 0x2c);
            chars[31] = (char) (chars[3] ^ 0xa);
            chars[42] = (char) (chars[0] ^ 0x2f);
            chars[2] = (char) (chars[3] ^ 0x19);
            chars[10] = (char) (chars[2] ^ 0x13);
            chars[13] = (char) (chars[35] ^ 8);
            chars[15] = (char) (chars[7] ^ 3);
            chars[5] = (char) (chars[13] ^ 0x44);
            chars[25] = (char) (chars[7] ^ 0xc);
            chars[43] = (char) (chars[31] ^ 0x5c);
            chars[14] = (char) (chars[15] ^ 0x4c);
            chars[1] = (char) (chars[7] ^ 0);
            chars[23] = (char) (chars[2] ^ 0);
            chars[24] = (char) (chars[10] ^ 8);
            chars[4] = (char) (chars[31] ^ 2);
            chars[38] = (char) (chars[31] ^ 0x2a);
            chars[30] = (char) (chars[0] ^ 0x63);
            chars[37] = (char) (chars[25] ^ 4);
            chars[6] = (char) (chars[0] ^ 0x2d);
            chars[39] = (char) (chars[3] ^ 9);
            chars[41] = (char) (chars[38] ^ 0x29);
            chars[40] = (char) (chars[39] ^ 0x13);
            chars[17] = (char) (chars[39] ^ 2);
            chars[32] = (char) (chars[43] ^ 0x55);
            chars[21] = (char) (chars[40] ^ 0x56);
            chars[9] = (char) (chars[41] ^ 0x45);
            chars[34] = (char) (chars[21] ^ 0);
            chars[28] = (char) (chars[37] ^ 8);
            chars[44] = (char) (chars[6] ^ 0x4e);
            chars[36] = (char) (chars[23] ^ 0x1a);
            chars[19] = (char) (chars[39] ^ 0);
            chars[8] = (char) (chars[30] ^ 0x54);
            chars[33] = (char) (chars[15] ^ 0x1e);
            chars[16] = (char) (chars[40] ^ 0x19);
            chars[27] = (char) (chars[24] ^ 7);
            chars[20] = (char) (chars[38] ^ 0x3e);
            chars[12] = (char) (chars[0] ^ 0x2d);
            chars[11] = (char) (chars[5] ^ 0x49);
            chars[18] = (char) (chars[17] ^ 0);
            chars[22] = (char) (chars[43] ^ 0x5c);
            chars[29] = (char) (chars[40] ^ 0x18);
            builder.append(new String(chars).intern()).append(logLevel);
            return defaultFunction;
        }
        return value;
    }

    public static void logInfo(String tag, String message, Object... values) {
        log(LogLevel.INFO, tag, message, values);
    }

    public static void log(LogLevel logLevel, String tag, String message, Throwable throwable, Object... values) {
        // Messages below the level configured on Ralderel are dropped before any text is built.
        // logLevel must be non-null.
        if (logLevel.isBelow(Ralderel.getLogLevel())) {
            return;
        }

        // When loggingEnabled is false, only the raw message is passed on: the values and any
        // throwable are dropped, and the plain function is used even if a throwable was given.
        if (Ralderel.loggingEnabled) {
            // Values are joined with no separator and appended straight to the message. Example:
            // message "id=" with values 4 and 2 gives "id=42".
            String text = message + TextUtils.join("", values);
            if (throwable != null) {
                getThrowableLoggerFunction(logLevel).invoke(tag, text, throwable);
            } else {
                getLoggerFunction(logLevel).invoke(tag, text);
            }
        } else {
            getLoggerFunction(logLevel).invoke(tag, message);
        }
    }

    /**
     * A call whose fourth argument is a Throwable resolves to the more specific overload above;
     * every other call lands here and is forwarded with a null throwable, which selects the plain
     * function.
     */
    public static void log(LogLevel logLevel, String tag, String message, Object... values) {
        log(logLevel, tag, message, null, values);
    }

    public static void logWarning(String tag, String message, Throwable throwable, Object... values) {
        log(LogLevel.WARN, tag, message, throwable, values);
    }

    public static void logWarningMessage(String tag, String message, Object... values) {
        log(LogLevel.WARN, tag, message, values);
    }

    @FunctionalInterface
    interface ThrowableLoggerFunction {
        /**
         * Receives the tag, the already joined text and the non-null throwable from log.
         */
        void invoke(String tag, String message, Throwable throwable);
    }

    @FunctionalInterface
    interface LoggerFunction {
        void invoke(String tag, String message);
    }


}
