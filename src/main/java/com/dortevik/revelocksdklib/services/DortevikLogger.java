/*
 * Static logging helpers gate each message by comparing the fixed LOG_LEVEL against five severity
 * thresholds, so a higher level turns on every lower severity as well. Static calls build their
 * message from callerTag, which reads the calling class, method and line from a fresh stack trace
 * and adds threadTag's thread id and name. Instances carry a prefix made from the wrapped object's
 * simple class name and hash code, and only logWithPrefix uses it, and only while the static
 * enabled flag is set. The Throwable variants render a stack trace into a string through
 * stackTraceOf.
 */
package com.dortevik.revelocksdklib.services;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DortevikLogger {

    private static final String TAG = "[DortevikSDK]";
    private static final String SUPPORT_TAG = "[DortevikSDK Support]";

    /**
     * Each is*Enabled check compares this value with strict greater-than. A value of 3 enables
     * error, warn and info but not debug or verbose, and 0 or less disables all of them.
     */
    static final int LOG_LEVEL = RemoteConfigManager.MAX_ATTEMPTS;

    public static final int LEVEL_OFF = 0;
    public static final int LEVEL_ERROR = 1;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_DEBUG = 4;
    public static final int LEVEL_VERBOSE = 5;

    /**
     * This flag is static and shared by every instance. It defaults to false, so logWithPrefix
     * does nothing until it is set.
     */
    public static boolean enabled;

    // Prebuilt tag prefix that identifies the logged class and instance.
    private String prefix;

    /**
     * The instance must be non-null because its class and hash code are read at once. Both are
     * formatted into prefix through a format string assembled from the char array, so each
     * logger's prefix is fixed at construction.
     */
    public DortevikLogger(@NonNull Object instance) {
        Object[] args = {instance.getClass().getSimpleName(), instance.hashCode()};
        char[] chars = new char[10];
        chars[6] = (char) (0x5dfc ^ 0x5da1);
        chars[7] = (char) (chars[6] ^ 0x7d);
        chars[1] = (char) (chars[7] ^ 0x53);
        chars[4] = (char) (chars[1] ^ 0x56);
        chars[0] = (char) (chars[4] ^ 0);
        chars[2] = (char) (chars[0] ^ 5);
        chars[9] = (char) (chars[1] ^ 0x53);
        chars[8] = (char) (chars[7] ^ 0xd);
        chars[5] = (char) (chars[8] ^ 0x5e);
        chars[3] = (char) (chars[9] ^ 0x7b);
        prefix = String.format(new String(chars).intern(), args);
    }

    /**
     * The argument is discarded, so calling this has no effect.
     */
    public static void ignore(String message) {
    }

    /**
     * Besides building the tag and message, this prints the stack trace to standard error through
     * printStackTrace when the message is a Throwable.
     */
    public static void logError(Object message) {
        if (isErrorEnabled()) {
            new StringBuilder().append(callerTag()).append(message);
            if (message instanceof Throwable) {
                ((Throwable) message).printStackTrace();
            }
        }
    }

    public static void logInfo(Object message) {
        if (isInfoEnabled()) {
            new StringBuilder().append(callerTag()).append(message);
        }
    }

    public static boolean isErrorEnabled() {
        return LOG_LEVEL > LEVEL_OFF;
    }

    public static boolean isInfoEnabled() {
        return LOG_LEVEL > LEVEL_WARN;
    }

    public static boolean isVerboseEnabled() {
        return LOG_LEVEL > LEVEL_DEBUG;
    }

    public static boolean isWarnEnabled() {
        return LOG_LEVEL > LEVEL_ERROR;
    }

    public static void logDebug(Object message) {
        if (isDebugEnabled()) {
            new StringBuilder().append(callerTag()).append(message);
        }
    }

    /**
     * The format is applied only after the level check passes, so disabled levels skip
     * String.format. With the level on, a malformed format throws IllegalFormatException.
     */
    public static void logErrorFormat(String format, Object... args) {
        if (isErrorEnabled()) {
            new StringBuilder().append(callerTag()).append(String.format(format, args));
        }
    }

    public static void logInfoFormat(String format, Object... args) {
        if (isInfoEnabled()) {
            new StringBuilder().append(callerTag()).append(String.format(format, args));
        }
    }

    public static void logVerboseFormat(String format, Object... args) {
        if (isVerboseEnabled()) {
            new StringBuilder().append(callerTag()).append(String.format(format, args));
        }
    }

    public static void logWarnFormat(String format, Object... args) {
        if (isWarnEnabled()) {
            new StringBuilder().append(callerTag()).append(String.format(format, args));
        }
    }

    /**
     * This uses the instance's prefix instead of callerTag, so no stack trace is captured. It is
     * governed by enabled rather than LOG_LEVEL.
     */
    public void logWithPrefix(String format, Object... args) {
        if (enabled) {
            new StringBuilder().append(prefix).append(String.format(format, args));
        }
    }

    private static String callerTag() {

        // Frame of the code that called the logging method.
        final int trueCaller = 2;

        // Captured to extract class, method and line of the caller.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // Index 2 skips callerTag itself (frame 0) and the public logging method (frame 1).
        // callerTag must therefore be called directly from that method, or the tag names the wrong
        // frame.
        String methodName = stackTrace[trueCaller].getMethodName();
        String className = stackTrace[trueCaller].getClassName();
        // The line number is negative when the runtime has no line information for the frame.
        int lineNumber = stackTrace[trueCaller].getLineNumber();
        // Only the text after the last dot is kept, so com.x.Foo becomes Foo. A name with no dot
        // stays whole because lastIndexOf returns -1 and the substring starts at 0.
        className = className.substring(className.lastIndexOf('.') + 1);
        String thread = threadTag();

        char[] beforeMethod = new char[2];
        beforeMethod[0] = (char) (0x643 ^ 0x679);
        beforeMethod[1] = (char) (beforeMethod[0] ^ 0x1a);
        char[] beforeLine = new char[4];
        beforeLine[0] = (char) (0xffffd0bd ^ 0xffffd095);
        beforeLine[1] = (char) (beforeLine[0] ^ 1);
        beforeLine[2] = (char) (beforeLine[0] ^ 8);
        beforeLine[3] = (char) (beforeLine[0] ^ 0x73);
        char[] afterLine = new char[4];
        afterLine[1] = (char) (0xffffea11 ^ 0xffffea31);
        afterLine[3] = (char) (afterLine[1] ^ 0);
        afterLine[2] = (char) (afterLine[3] ^ 0xd);
        afterLine[0] = (char) (afterLine[1] ^ 0x7d);

        // The parts are joined in this order: class, thread tag, method and line number, separated
        // by the fixed strings built above.
        return className + thread + new String(beforeMethod).intern() + methodName + new String(beforeLine).intern() +
                lineNumber + new String(afterLine).intern();
    }

    public static boolean isDebugEnabled() {
        return LOG_LEVEL > LEVEL_INFO;
    }

    public static void logVerbose(Object message) {
        if (isVerboseEnabled()) {
            new StringBuilder().append(callerTag()).append(message);
        }
    }

    public static void logWarn(Object message) {
        if (isWarnEnabled()) {
            new StringBuilder().append(callerTag()).append(message);
        }
    }

    /**
     * The trace of t is rendered through stackTraceOf, so t must be non-null or printStackTrace
     * throws NullPointerException.
     */
    public static void logErrorWithThrowable(Object message, Throwable t) {
        if (isErrorEnabled()) {
            new StringBuilder().append(callerTag()).append(message);
            stackTraceOf(t);
        }
    }

    public static void logWarnWithThrowable(Object message, Throwable t) {
        if (isWarnEnabled()) {
            new StringBuilder().append(callerTag()).append(message);
            stackTraceOf(t);
        }
    }

    public static void logDebugFormat(String format, Object... args) {
        if (isDebugEnabled()) {
            new StringBuilder().append(callerTag()).append(String.format(format, args));
        }
    }

    public static void logErrorFormatWithThrowable(String format, Throwable t, Object... args) {
        if (isErrorEnabled()) {
            stackTraceOf(t);
        }
    }

    public static void logWarnFormatWithThrowable(String format, Throwable t, Object... args) {
        if (isWarnEnabled()) {
            new StringBuilder().append(callerTag()).append(String.format(format, args));
            stackTraceOf(t);
        }
    }

    // Id and name of the current thread.
    private static String threadTag() {
        // The id and name belong to the thread making the logging call. They are wrapped by the
        // head, middle and tail text built below.
        String threadId = String.valueOf(Thread.currentThread().getId());
        String threadName = Thread.currentThread().getName();
        char[] head = new char[5];
        head[1] = (char) (0x1d22 ^ 0x1d56);
        head[2] = (char) (head[1] ^ 0x1d);
        head[0] = (char) (head[1] ^ 0x5c);
        head[4] = (char) (head[1] ^ 0x4e);
        head[3] = (char) (head[1] ^ 0x10);
        char[] middle = {(char) (0x1947 ^ 0x1967)};
        char[] tail = {(char) (0xffff87b0 ^ 0xffff8799)};
        return new String(head).intern() + threadId
                + new String(middle).intern() + threadName + new String(tail).intern();
    }

    /**
     * The full trace, including any causes, is written into an in-memory StringWriter and returned
     * as one string instead of being printed.
     */
    private static String stackTraceOf(Throwable t) {
        StringWriter errors = new StringWriter();
        t.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

    /**
     * This only calls toString on the exception, so a null argument throws NullPointerException.
     */
    public static void ignoreException(Exception exception) {
        exception.toString();
    }

    /**
     * This constructor leaves prefix null. Because it is private, other classes must use the
     * constructor that takes an instance.
     */
    private DortevikLogger() {
    }
}
