/*
 * Reflectively calls a configured static method to get an identifier string, with four nested
 * variants that each supply an identifier through getId and wrap one in a Bundle through
 * buildBundle. The abstract base stores a class name, method name, parameter types and arguments,
 * and its invokeMethod resolves and calls that method with a null receiver, logging and returning
 * null on any exception. ContextMethodCaller allows a call at most once a minute, using a
 * timestamp in the shared AnalyticsInstance config. ContextServiceCaller calls a static factory
 * and then a method on the returned object. NoArgMethodCaller calls a parameterless static method,
 * and TokenCaller asks HmsInstanceId for a token and falls back to a cached config value.
 */
package com.huawei.hms.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.common.ApiException;

import java.lang.reflect.Method;

/**
 * Base for the identifier sources. Subclasses pass the reflective target to the constructor and
 * implement getId and buildBundle. getId returns an empty string rather than null when no
 * identifier is available. buildBundle returns null for empty input.
 */
public abstract class ReflectiveInvoker
{
    /**
     * Fully qualified class name handed to Class.forName; every subclass constructor builds it at
     * runtime from a character array.
     */
    private String className;
    /**
     * Name of the public static method looked up on that class.
     */
    private String methodName;
    /**
     * Parameter types used to select the overload. A null array is treated by getMethod as an
     * empty one, which matches a no-argument method.
     */
    private Class<?>[] parameterTypes;
    /**
     * Values passed to the invocation, matching parameterTypes position by position. Null is
     * accepted by Method.invoke when the method takes no parameters.
     */
    private Object[] arguments;

    /**
     * Returns the identifier produced by this source. In every subclass here a missing identifier
     * yields an empty string, not null.
     */
    public abstract String getId();

    /**
     * Packs the given value into a new Bundle under this source's key, with the other keys set to
     * empty strings. Each subclass returns null when the value is null or empty.
     */
    public abstract Bundle buildBundle(String str);

    /**
     * Package-private, so only the nested subclasses and other classes in this package can create
     * instances. The arrays are stored as given, not copied.
     */
    ReflectiveInvoker(String str, String str2, Class<?>[] clsArr, Object[] objArr)
    {
        this.className = str;
        this.methodName = str2;
        this.parameterTypes = clsArr;
        this.arguments = objArr;
    }

    // Calls the configured static method reflectively; returns null if that fails.
    Object invokeMethod()
    {
        // Every failure lands in the single catch below: a missing class, a missing method, access
        // errors, a null receiver on an instance method, or an exception thrown by the target,
        // which arrives wrapped in InvocationTargetException.
        try
        {
            Class forName = Class.forName(this.className);
            Class[] clsArr = this.parameterTypes;
            // The receiver is null, so the target must be static; an instance method would throw
            // NullPointerException here, which the catch below handles. The result is returned as
            // Object, and callers keep it only if it is a String.
            Object invoke = forName.getMethod(this.methodName, clsArr).invoke(null, this.arguments);
            return invoke;
        }
        catch (Exception e)
        {
            // Builds the log tag one character at a time: the first slot comes from XOR-ing two
            // constants, and each later slot XORs a slot that is already set with a constant.
            // Because of this, the assignments must stay in this order.
            char[] charArray = new char[12];
            charArray[4] = (char) (0x3d47 ^ 0x3d22);
            charArray[6] = (char) (charArray[4] ^ 0x24);
            charArray[0] = (char) (charArray[4] ^ 0x35);
            charArray[10] = (char) (charArray[0] ^ 0x23);
            charArray[3] = (char) (charArray[10] ^ 0x18);
            charArray[11] = (char) (charArray[4] ^ 0x16);
            charArray[8] = (char) (charArray[6] ^ 0x22);
            charArray[9] = (char) (charArray[6] ^ 0x24);
            charArray[2] = (char) (charArray[9] ^ 0xa);
            charArray[5] = (char) (charArray[6] ^ 0x2f);
            charArray[1] = (char) (charArray[4] ^ 0x11);
            charArray[7] = (char) (charArray[11] ^ 0x10);
            String string = new String(charArray).intern();
            // The log message is built the same way from 27 characters. The caught exception
            // itself is neither logged nor rethrown.
            char[] charArray1 = new char[27];
            charArray1[9] = (char) (0x1f2e ^ 0x1f5a);
            charArray1[17] = (char) (charArray1[9] ^ 0x54);
            charArray1[1] = (char) (charArray1[9] ^ 0x1a);
            charArray1[13] = (char) (charArray1[17] ^ 0x55);
            charArray1[7] = (char) (charArray1[9] ^ 0);
            charArray1[22] = (char) (charArray1[17] ^ 0x50);
            charArray1[8] = (char) (charArray1[22] ^ 0x11);
            charArray1[10] = (char) (charArray1[9] ^ 0x1d);
            charArray1[14] = (char) (charArray1[9] ^ 0x1a);
            charArray1[15] = (char) (charArray1[14] ^ 0x46);
            charArray1[19] = (char) (charArray1[17] ^ 0x58);
            charArray1[11] = (char) (charArray1[13] ^ 0x16);
            charArray1[6] = (char) (charArray1[9] ^ 0x27);
            charArray1[16] = (char) (charArray1[13] ^ 0x5c);
            charArray1[3] = (char) (charArray1[7] ^ 0x1b);
            charArray1[18] = (char) (charArray1[17] ^ 0x65);
            charArray1[25] = (char) (charArray1[18] ^ 0x2a);
            charArray1[26] = (char) (charArray1[15] ^ 0x46);
            charArray1[2] = (char) (charArray1[18] ^ 0x33);
            charArray1[20] = (char) (charArray1[17] ^ 0x43);
            charArray1[12] = (char) (charArray1[1] ^ 0x28);
            charArray1[4] = (char) (charArray1[17] ^ 0x4b);
            charArray1[23] = (char) (charArray1[18] ^ 0x31);
            charArray1[0] = (char) (charArray1[4] ^ 2);
            charArray1[21] = (char) (charArray1[11] ^ 6);
            charArray1[24] = (char) (charArray1[1] ^ 7);
            charArray1[5] = (char) (charArray1[1] ^ 0xb);
            HiLog.i(string, new String(charArray1).intern());
            // Null tells callers the lookup failed. Their instanceof String checks then turn it
            // into an empty identifier.
            return null;
        }
    }

    /**
     * Source whose static target takes a Context, rate-limited through the shared config
     * timestamp.
     */
    public static final class ContextMethodCaller
        extends ReflectiveInvoker
    {
        public ContextMethodCaller(Context context)
        {
            // The names come from static helpers because arguments to super() cannot call instance
            // methods. The one-element type and argument arrays select the overload that takes a
            // Context.
            super(buildClassName(), buildMethodName(), new Class[] {Context.class}, new Object[] {context});
        }

        private static String buildClassName()
        {
            // The seed is a sum of int constants that does not overflow. Only its low 16 bits
            // affect the first character, because the XOR result is cast to char.
            char[] charArray = decodeClassName(441677266 + 1662574585 + 47);
            return new String(charArray).intern();
        }

        /**
         * Fills 8 characters in dependency order. The first constant pair shares its sign-extended
         * high bits, so they cancel in the XOR before the char cast.
         */
        private static String buildMethodName()
        {
            char[] charArray = new char[8];
            charArray[1] = (char) (0xfffffe65 ^ 0xfffffe00);
            charArray[4] = (char) (charArray[1] ^ 0);
            charArray[6] = (char) (charArray[4] ^ 0x2c);
            charArray[3] = (char) (charArray[1] ^ 0x37);
            charArray[7] = (char) (charArray[6] ^ 0x2d);
            charArray[5] = (char) (charArray[1] ^ 2);
            charArray[2] = (char) (charArray[1] ^ 0x11);
            charArray[0] = (char) (charArray[2] ^ 0x13);
            return new String(charArray).intern();
        }

        /**
         * Produces 34 characters from a single seed. Slot 6 comes from the seed, and every other
         * slot is derived from a slot assigned earlier. A different seed therefore shifts every
         * character, and reordering the lines would read slots that are still zero.
         */
        private static char[] decodeClassName(int paramInt)
        {
            char[] charArray = new char[34];
            charArray[6] = (char) (0x559b ^ paramInt);
            charArray[24] = (char) (charArray[6] ^ 0x31);
            charArray[4] = (char) (charArray[24] ^ 0x28);
            charArray[2] = (char) (charArray[6] ^ 0xc);
            charArray[7] = (char) (charArray[4] ^ 0x17);
            charArray[10] = (char) (charArray[4] ^ 0x56);
            charArray[30] = (char) (charArray[7] ^ 6);
            charArray[26] = (char) (charArray[2] ^ 0x1e);
            charArray[18] = (char) (charArray[24] ^ 0x23);
            charArray[29] = (char) (charArray[30] ^ 5);
            charArray[21] = (char) (charArray[10] ^ 0);
            charArray[15] = (char) (charArray[29] ^ 0x1f);
            charArray[12] = (char) (charArray[15] ^ 0x1a);
            charArray[20] = (char) (charArray[6] ^ 0xa);
            charArray[23] = (char) (charArray[30] ^ 0);
            charArray[32] = (char) (charArray[12] ^ 7);
            charArray[5] = (char) (charArray[12] ^ 0);
            charArray[9] = (char) (charArray[32] ^ 7);
            charArray[8] = (char) (charArray[6] ^ 0xc);
            charArray[19] = (char) (charArray[32] ^ 0xa);
            charArray[3] = (char) (charArray[7] ^ 0x41);
            charArray[14] = (char) (charArray[3] ^ 0x5b);
            charArray[33] = (char) (charArray[6] ^ 0x15);
            charArray[25] = (char) (charArray[2] ^ 0x18);
            charArray[1] = (char) (charArray[23] ^ 6);
            charArray[11] = (char) (charArray[21] ^ 0x43);
            charArray[0] = (char) (charArray[18] ^ 0x10);
            charArray[27] = (char) (charArray[10] ^ 0x46);
            charArray[16] = (char) (charArray[6] ^ 9);
            charArray[13] = (char) (charArray[16] ^ 0x18);
            charArray[17] = (char) (charArray[15] ^ 0x5d);
            charArray[31] = (char) (charArray[33] ^ 0x11);
            charArray[28] = (char) (charArray[23] ^ 0x2a);
            charArray[22] = (char) (charArray[28] ^ 0xe);
            return charArray;
        }

        @Override
        public final Bundle buildBundle(String str)
        {
            // TextUtils.isEmpty treats null and "" alike, so either one returns null without
            // creating a Bundle.
            if (TextUtils.isEmpty(str))
            {
                return null;
            }
            else
            {
                // Four string entries go in. The given value goes under the second key, and the
                // other three keys get the empty string built below.
                Bundle bundle = new Bundle();
                char[] charArray = new char[13];
                charArray[8] = (char) (0xa1f ^ 0xa7a);
                charArray[12] = (char) (charArray[8] ^ 8);
                charArray[9] = (char) (charArray[12] ^ 9);
                charArray[0] = (char) (charArray[9] ^ 0x40);
                charArray[2] = (char) (charArray[8] ^ 0x10);
                charArray[5] = (char) (charArray[12] ^ 8);
                charArray[10] = (char) (charArray[2] ^ 0x1c);
                charArray[6] = (char) (charArray[12] ^ 4);
                charArray[3] = (char) (charArray[5] ^ 4);
                charArray[1] = (char) (charArray[2] ^ 0x3d);
                charArray[11] = (char) (charArray[1] ^ 0x3d);
                charArray[7] = (char) (charArray[1] ^ 5);
                charArray[4] = (char) (charArray[10] ^ 0x1e);
                String string = new String(charArray).intern();
                // A zero-length array gives the empty string, and the same instance is reused as
                // the value for every key that is not the second one.
                char[] charArray1 = new char[0];
                String string1 = new String(charArray1).intern();
                bundle.putString(string, string1);
                char[] charArray2 = new char[13];
                charArray2[9] = (char) (0x566c ^ 0x5608);
                charArray2[8] = (char) (charArray2[9] ^ 1);
                charArray2[11] = (char) (charArray2[9] ^ 0x11);
                charArray2[4] = (char) (charArray2[8] ^ 0xa);
                charArray2[10] = (char) (charArray2[8] ^ 0xc);
                charArray2[12] = (char) (charArray2[11] ^ 0x18);
                charArray2[3] = (char) (charArray2[11] ^ 0x14);
                charArray2[5] = (char) (charArray2[8] ^ 8);
                charArray2[2] = (char) (charArray2[10] ^ 0);
                charArray2[0] = (char) (charArray2[2] ^ 0x4d);
                charArray2[1] = (char) (charArray2[12] ^ 0x35);
                charArray2[6] = (char) (charArray2[3] ^ 8);
                charArray2[7] = (char) (charArray2[12] ^ 0x20);
                String string2 = new String(charArray2).intern();
                // Only this entry carries the caller's value.
                bundle.putString(string2, str);
                char[] charArray3 = new char[11];
                charArray3[5] = (char) (0x43b1 ^ 0x43fc);
                charArray3[0] = (char) (charArray3[5] ^ 0x69);
                charArray3[8] = (char) (charArray3[5] ^ 0x24);
                charArray3[1] = (char) (charArray3[5] ^ 0x1b);
                charArray3[10] = (char) (charArray3[5] ^ 0x20);
                charArray3[7] = (char) (charArray3[5] ^ 0x29);
                charArray3[9] = (char) (charArray3[8] ^ 0x1c);
                charArray3[6] = (char) (charArray3[10] ^ 8);
                charArray3[3] = (char) (charArray3[8] ^ 0x1f);
                charArray3[4] = (char) (charArray3[3] ^ 0x19);
                charArray3[2] = (char) (charArray3[8] ^ 0);
                String string3 = new String(charArray3).intern();
                bundle.putString(string3, string1);
                char[] charArray4 = new char[11];
                charArray4[7] = (char) (0x7553 ^ 0x7537);
                charArray4[5] = (char) (charArray4[7] ^ 0x29);
                charArray4[1] = (char) (charArray4[7] ^ 0x2b);
                charArray4[8] = (char) (charArray4[1] ^ 0x26);
                charArray4[10] = (char) (charArray4[5] ^ 0x20);
                charArray4[6] = (char) (charArray4[7] ^ 1);
                charArray4[0] = (char) (charArray4[10] ^ 0x49);
                charArray4[4] = (char) (charArray4[5] ^ 0x22);
                charArray4[9] = (char) (charArray4[10] ^ 0x18);
                charArray4[3] = (char) (charArray4[0] ^ 0x54);
                charArray4[2] = (char) (charArray4[9] ^ 5);
                String string4 = new String(charArray4).intern();
                bundle.putString(string4, string1);
                // The keys are fixed by the character chains above, so a reader of this Bundle
                // must use the same four names.
                return bundle;
            }
        }

        @Override
        public final String getId()
        {
            // The timestamp is shared through the AnalyticsInstance singleton's config, so the
            // one-minute window applies across all instances of this class.
            long l = AnalyticsInstance.getInstance().config.lastQueryTime;
            long l2 = System.currentTimeMillis();
            char[] charArray = new char[0];
            // The empty string is the default result for both the throttled path and a non-String
            // reflective result.
            String string = new String(charArray).intern();
            // at most one lookup per minute
            if (l2 - l < 60000L)
            {
                // Worked example: last query at 1,000,000 ms and now 1,030,000 ms gives 30,000 <
                // 60,000, so this branch logs and returns empty. At 1,060,000 ms the difference of
                // 60,000 is not less, so the lookup runs. If the clock goes backward, the
                // difference is negative and calls stay throttled until the window passes.
                char[] charArray1 = new char[12];
                charArray1[10] = (char) (0x59c6 ^ 0x59b5);
                charArray1[9] = (char) (charArray1[10] ^ 0x16);
                charArray1[1] = (char) (charArray1[10] ^ 7);
                charArray1[4] = (char) (charArray1[10] ^ 0x16);
                charArray1[5] = (char) (charArray1[4] ^ 0xb);
                charArray1[3] = (char) (charArray1[1] ^ 0x1f);
                charArray1[2] = (char) (charArray1[10] ^ 0x1c);
                charArray1[7] = (char) (charArray1[5] ^ 0xd);
                charArray1[8] = (char) (charArray1[2] ^ 0xc);
                charArray1[0] = (char) (charArray1[4] ^ 0x35);
                charArray1[6] = (char) (charArray1[5] ^ 0x2f);
                charArray1[11] = (char) (charArray1[5] ^ 0x1d);
                String string3 = new String(charArray1).intern();
                // A 28-character informational message is assembled the same way as the tag before
                // it is logged.
                char[] charArray2 = new char[28];
                charArray2[7] = (char) (0x49bc ^ 0x49c8);
                charArray2[2] = (char) (charArray2[7] ^ 0);
                charArray2[22] = (char) (charArray2[7] ^ 0x48);
                charArray2[0] = (char) (charArray2[22] ^ 0x7b);
                charArray2[17] = (char) (charArray2[0] ^ 0x35);
                charArray2[5] = (char) (charArray2[0] ^ 0xe);
                charArray2[21] = (char) (charArray2[17] ^ 0x52);
                charArray2[14] = (char) (charArray2[17] ^ 0x1c);
                charArray2[24] = (char) (charArray2[21] ^ 0x11);
                charArray2[11] = (char) (charArray2[14] ^ 0);
                charArray2[12] = (char) (charArray2[24] ^ 0x11);
                charArray2[25] = (char) (charArray2[21] ^ 0x4d);
                charArray2[3] = (char) (charArray2[2] ^ 0x54);
                charArray2[4] = (char) (charArray2[21] ^ 0x6d);
                charArray2[26] = (char) (charArray2[14] ^ 7);
                charArray2[18] = (char) (charArray2[24] ^ 0x47);
                charArray2[10] = (char) (charArray2[0] ^ 0x22);
                charArray2[15] = (char) (charArray2[22] ^ 0x48);
                charArray2[1] = (char) (charArray2[10] ^ 0);
                charArray2[9] = (char) (charArray2[18] ^ 0x1d);
                charArray2[19] = (char) (charArray2[5] ^ 0x28);
                charArray2[8] = (char) (charArray2[7] ^ 0x1b);
                charArray2[16] = (char) (charArray2[18] ^ 0x13);
                charArray2[13] = (char) (charArray2[15] ^ 0x1d);
                charArray2[23] = (char) (charArray2[12] ^ 0);
                charArray2[6] = (char) (charArray2[19] ^ 0x41);
                charArray2[27] = (char) (charArray2[2] ^ 0x1a);
                charArray2[20] = (char) (charArray2[13] ^ 5);
                String string4 = new String(charArray2).intern();
                HiLog.i(string3, string4);
                return string;
            }
            else
            {
                // The timestamp is written before the call, so a failed or non-String attempt
                // still uses up the minute, and the next call within 60,000 ms is throttled.
                AnalyticsInstance.getInstance().config.lastQueryTime = l2;
                Object result = invokeMethod();
                // Null results (the failure path of invokeMethod) and results of any other type
                // leave the empty default in place.
                if (result instanceof String)
                {
                    string = (String)result;
                }
                return string;
            }
        }
    }

    /**
     * Source that gets an object from a static factory taking a Context and then reads the
     * identifier from a no-argument method on that object.
     */
    public static final class ContextServiceCaller
        extends ReflectiveInvoker
    {
        /**
         * Kept here because the overridden invokeMethod passes it to the factory directly. The
         * argument array stored in the base class is private and cannot be reached from this
         * subclass.
         */
        private final Context context;

        public ContextServiceCaller(Context context)
        {
            // Same pattern as ContextMethodCaller: static helpers supply the names, because
            // super() arguments cannot use the instance.
            super(buildClassName(), buildMethodName(), new Class[] {Context.class}, new Object[] {context});
            this.context = context;
        }

        private static String buildClassName()
        {
            // Subtraction binds tighter than XOR, so the seed is (-77 - 674075866) ^ 0xe3b2649f.
            // Adding parentheses elsewhere would change the value and every character derived from
            // it.
            char[] charArray = decodeClassName(-77 - 674075866 ^ 0xe3b2649f);
            return new String(charArray).intern();
        }

        private static String buildMethodName()
        {
            // Fills 11 characters starting from slot 10, with each slot derived from one already
            // assigned.
            char[] charArray = new char[11];
            charArray[10] = (char) (0x5267 ^ 0x5202);
            charArray[8] = (char) (charArray[10] ^ 0xb);
            charArray[6] = (char) (charArray[8] ^ 0x1a);
            charArray[7] = (char) (charArray[8] ^ 0xf);
            charArray[4] = (char) (charArray[6] ^ 0x1a);
            charArray[0] = (char) (charArray[8] ^ 9);
            charArray[5] = (char) (charArray[7] ^ 0x12);
            charArray[9] = (char) (charArray[4] ^ 0xd);
            charArray[1] = (char) (charArray[9] ^ 6);
            charArray[2] = (char) (charArray[0] ^ 0x13);
            charArray[3] = (char) (charArray[4] ^ 0x27);
            return new String(charArray).intern();
        }

        // Obtains an instance through a static factory taking a Context, then calls a no-arg method on it.
        @Override
        final Object invokeMethod()
        {
            // Two reflective steps share one catch: any exception from either of them is logged
            // and yields null.
            try
            {
                // Subtracting a negative constant adds it, and the seed is the sum of all three
                // terms. The resulting 24 characters name the class that holds both the factory
                // and the instance method.
                char[] charArray = decodeProviderClassName(812799398 - -285200715 + 80);
                String string1 = new String(charArray).intern();
                // Class.forName throws ClassNotFoundException when the class is absent at runtime,
                // which goes to the catch.
                Class cls = Class.forName(string1);
                char[] charArray1 = new char[11];
                charArray1[9] = (char) (0x383b ^ 0x3858);
                charArray1[8] = (char) (charArray1[9] ^ 0xd);
                charArray1[10] = (char) (charArray1[8] ^ 0xb);
                charArray1[2] = (char) (charArray1[9] ^ 0x17);
                charArray1[3] = (char) (charArray1[9] ^ 0x2a);
                charArray1[0] = (char) (charArray1[2] ^ 0x13);
                charArray1[6] = (char) (charArray1[3] ^ 0x3d);
                charArray1[1] = (char) (charArray1[3] ^ 0x2c);
                charArray1[7] = (char) (charArray1[8] ^ 0xf);
                charArray1[5] = (char) (charArray1[9] ^ 0x10);
                charArray1[4] = (char) (charArray1[8] ^ 0);
                String string2 = new String(charArray1).intern();
                Class clsArr[] = new Class[1];
                clsArr[0] = Context.class;
                // getMethod finds only public methods. It selects the overload with a single
                // Context parameter.
                Method method = cls.getMethod(string2, clsArr);
                Object arrayOfObj[] = new Object[1];
                arrayOfObj[0] = context;
                // The null receiver means the factory must be static. The result is the object
                // whose method supplies the identifier.
                Object obj = method.invoke(null, arrayOfObj);
                // A null instance ends the call with null, without attempting the second step or
                // logging.
                if (obj != null)
                {
                    char[] charArray2 = new char[8];
                    charArray2[2] = (char) (0xffff958f ^ 0xffff95fb);
                    charArray2[6] = (char) (charArray2[2] ^ 0x3d);
                    charArray2[7] = (char) (charArray2[2] ^ 0x10);
                    charArray2[4] = (char) (charArray2[7] ^ 1);
                    charArray2[3] = (char) (charArray2[7] ^ 0x36);
                    charArray2[1] = (char) (charArray2[2] ^ 0x11);
                    charArray2[0] = (char) (charArray2[7] ^ 3);
                    charArray2[5] = (char) (charArray2[4] ^ 2);
                    String string3 = new String(charArray2).intern();
                    // getDeclaredMethod looks only at methods declared on this class, not
                    // inherited ones. Here it selects the no-argument one. Since accessibility is
                    // never changed, a non-public method would throw IllegalAccessException on
                    // invoke.
                    Method method2 = cls.getDeclaredMethod(string3);
                    Method method3 = method2;
                    // cast throws ClassCastException if the factory returned an object of another
                    // class, and the catch handles it like the other failures.
                    Object classCasted = cls.cast(obj);
                    Object obj3 = method3.invoke(classCasted);
                    return obj3;
                }
                return null;
            }
            catch (Exception e)
            {
                char[] charArray3 = new char[12];
                charArray3[8] = (char) (0x43da ^ 0x43b9);
                charArray3[6] = (char) (charArray3[8] ^ 0x22);
                charArray3[3] = (char) (charArray3[8] ^ 8);
                charArray3[2] = (char) (charArray3[8] ^ 0xc);
                charArray3[7] = (char) (charArray3[3] ^ 8);
                charArray3[9] = (char) (charArray3[3] ^ 0xe);
                charArray3[5] = (char) (charArray3[7] ^ 0xd);
                charArray3[10] = (char) (charArray3[5] ^ 0x1d);
                charArray3[1] = (char) (charArray3[10] ^ 7);
                charArray3[4] = (char) (charArray3[5] ^ 0xb);
                charArray3[0] = (char) (charArray3[1] ^ 0x24);
                charArray3[11] = (char) (charArray3[4] ^ 0x16);
                String string4 = new String(charArray3).intern();
                char[] charArray4 = new char[22];
                charArray4[15] = (char) (0xffffc4fb ^ 0xffffc498);
                charArray4[10] = (char) (charArray4[15] ^ 6);
                charArray4[20] = (char) (charArray4[15] ^ 0xc);
                charArray4[5] = (char) (charArray4[20] ^ 0xa);
                charArray4[19] = (char) (charArray4[15] ^ 0xa);
                charArray4[18] = (char) (charArray4[19] ^ 0x1d);
                charArray4[0] = (char) (charArray4[18] ^ 0x1d);
                charArray4[11] = (char) (charArray4[5] ^ 0xb);
                charArray4[21] = (char) (charArray4[10] ^ 0xb);
                charArray4[17] = (char) (charArray4[15] ^ 0x13);
                charArray4[4] = (char) (charArray4[21] ^ 5);
                charArray4[1] = (char) (charArray4[17] ^ 0x1e);
                charArray4[8] = (char) (charArray4[10] ^ 0xa);
                charArray4[7] = (char) (charArray4[10] ^ 0x11);
                charArray4[14] = (char) (charArray4[7] ^ 0xc);
                charArray4[13] = (char) (charArray4[11] ^ 0x2b);
                charArray4[16] = (char) (charArray4[21] ^ 0xb);
                charArray4[9] = (char) (charArray4[21] ^ 5);
                charArray4[3] = (char) (charArray4[15] ^ 0xc);
                charArray4[6] = (char) (charArray4[5] ^ 0x45);
                charArray4[2] = (char) (charArray4[5] ^ 0x13);
                charArray4[12] = (char) (charArray4[14] ^ 0x58);
                String string5 = new String(charArray4).intern();
                HiLog.i(string4, string5);
                return null;
            }
        }

        @Override
        public final Bundle buildBundle(String str)
        {
            if (TextUtils.isEmpty(str))
            {
                return null;
            }
            else
            {
                // Same four-entry layout as the other sources, but here the caller's value goes
                // under the third key.
                Bundle bundle = new Bundle();
                char[] charArray = new char[13];
                charArray[2] = (char) (0xffffc237 ^ 0xffffc242);
                charArray[10] = (char) (charArray[2] ^ 0x1c);
                charArray[11] = (char) (charArray[10] ^ 0x1c);
                charArray[6] = (char) (charArray[10] ^ 0);
                charArray[5] = (char) (charArray[10] ^ 0xc);
                charArray[9] = (char) (charArray[11] ^ 0x11);
                charArray[7] = (char) (charArray[10] ^ 0x24);
                charArray[8] = (char) (charArray[7] ^ 0x28);
                charArray[3] = (char) (charArray[9] ^ 5);
                charArray[12] = (char) (charArray[2] ^ 0x18);
                charArray[1] = (char) (charArray[3] ^ 0x29);
                charArray[4] = (char) (charArray[11] ^ 2);
                charArray[0] = (char) (charArray[10] ^ 0x4d);
                String string = new String(charArray).intern();
                char[] charArray1 = new char[0];
                String string1 = new String(charArray1).intern();
                bundle.putString(string, string1);
                char[] charArray2 = new char[13];
                charArray2[2] = (char) (0x1a1f ^ 0x1a76);
                charArray2[0] = (char) (charArray2[2] ^ 0x4d);
                charArray2[8] = (char) (charArray2[2] ^ 0xc);
                charArray2[11] = (char) (charArray2[8] ^ 0x10);
                charArray2[4] = (char) (charArray2[2] ^ 6);
                charArray2[9] = (char) (charArray2[0] ^ 0x40);
                charArray2[10] = (char) (charArray2[0] ^ 0x4d);
                charArray2[5] = (char) (charArray2[11] ^ 0x18);
                charArray2[1] = (char) (charArray2[5] ^ 0x35);
                charArray2[3] = (char) (charArray2[11] ^ 0x14);
                charArray2[12] = (char) (charArray2[8] ^ 8);
                charArray2[6] = (char) (charArray2[1] ^ 0x31);
                charArray2[7] = (char) (charArray2[11] ^ 0x38);
                String string2 = new String(charArray2).intern();
                bundle.putString(string2, string1);
                char[] charArray3 = new char[11];
                charArray3[9] = (char) (0x3c2b ^ 0x3c5e);
                charArray3[8] = (char) (charArray3[9] ^ 0x1c);
                charArray3[7] = (char) (charArray3[9] ^ 0x11);
                charArray3[5] = (char) (charArray3[7] ^ 0x29);
                charArray3[3] = (char) (charArray3[5] ^ 0x3b);
                charArray3[1] = (char) (charArray3[8] ^ 0x3f);
                charArray3[10] = (char) (charArray3[9] ^ 0x18);
                charArray3[2] = (char) (charArray3[7] ^ 0xd);
                charArray3[0] = (char) (charArray3[7] ^ 0x40);
                charArray3[4] = (char) (charArray3[1] ^ 0x39);
                charArray3[6] = (char) (charArray3[5] ^ 0x28);
                String string3 = new String(charArray3).intern();
                // Only this entry carries the caller's value.
                bundle.putString(string3, str);
                char[] charArray4 = new char[11];
                charArray4[6] = (char) (0xffffebb8 ^ 0xffffebdd);
                charArray4[5] = (char) (charArray4[6] ^ 0x28);
                charArray4[3] = (char) (charArray4[5] ^ 0x3d);
                charArray4[2] = (char) (charArray4[6] ^ 0x15);
                charArray4[10] = (char) (charArray4[3] ^ 0x1d);
                charArray4[7] = (char) (charArray4[3] ^ 0x14);
                charArray4[8] = (char) (charArray4[5] ^ 0x24);
                charArray4[1] = (char) (charArray4[8] ^ 0x26);
                charArray4[0] = (char) (charArray4[5] ^ 0x69);
                charArray4[4] = (char) (charArray4[1] ^ 0x20);
                charArray4[9] = (char) (charArray4[0] ^ 0x51);
                String string4 = new String(charArray4).intern();
                bundle.putString(string4, string1);
                return bundle;
            }
        }

        /**
         * There is no rate limit here, so every call repeats both reflective steps.
         */
        @Override
        public final String getId()
        {
            Object result = invokeMethod();
            if (result instanceof String)
            {
                // Only a String result is passed through. Null from a failure, or any other type,
                // becomes the empty string.
                return (String) result;
            }
            else
            {
                char[] charArray = new char[0];
                String string2 = new String(charArray).intern();
                return string2;
            }
        }

        /**
         * Static because buildClassName runs inside the super() call. It builds 24 characters from
         * slot 5, which comes from the seed, and each later slot XORs one already set.
         */
        private static char[] decodeClassName(int i)
        {
            char[] cs = new char[24];
            cs[5] = (char) (0xe2f ^ i);
            cs[12] = (char) (cs[5] ^ 1);
            cs[9] = (char) (cs[12] ^ 0x18);
            cs[22] = (char) (cs[5] ^ 7);
            cs[15] = (char) (cs[12] ^ 0x1d);
            cs[4] = (char) (cs[9] ^ 6);
            cs[21] = (char) (cs[5] ^ 0xc);
            cs[19] = (char) (cs[21] ^ 9);
            cs[18] = (char) (cs[15] ^ 0x36);
            cs[2] = (char) (cs[22] ^ 3);
            cs[3] = (char) (cs[18] ^ 0x6d);
            cs[23] = (char) (cs[9] ^ 4);
            cs[11] = (char) (cs[12] ^ 0x1b);
            cs[8] = (char) (cs[22] ^ 0x40);
            cs[6] = (char) (cs[9] ^ 6);
            cs[13] = (char) (cs[15] ^ 0x5b);
            cs[1] = (char) (cs[13] ^ 0x41);
            cs[10] = (char) (cs[8] ^ 0x5b);
            cs[7] = (char) (cs[23] ^ 0x1b);
            cs[0] = (char) (cs[4] ^ 0x15);
            cs[14] = (char) (cs[7] ^ 0x3f);
            cs[17] = (char) (cs[14] ^ 0x38);
            cs[16] = (char) (cs[15] ^ 6);
            cs[20] = (char) (cs[5] ^ 0);
            return cs;
        }

        /**
         * Same scheme as decodeClassName with a different starting constant. Only the low 16 bits
         * of the seed reach slot 22.
         */
        private char[] decodeProviderClassName(int paramInt)
        {
            char[] charArray = new char[24];
            charArray[22] = (char) (0x272f ^ paramInt);
            charArray[18] = (char) (charArray[22] ^ 0x2d);
            charArray[14] = (char) (charArray[22] ^ 0x3e);
            charArray[3] = (char) (charArray[14] ^ 0x7e);
            charArray[8] = (char) (charArray[18] ^ 0x6d);
            charArray[5] = (char) (charArray[14] ^ 0x39);
            charArray[10] = (char) (charArray[8] ^ 0x5b);
            charArray[21] = (char) (charArray[8] ^ 0x4b);
            charArray[4] = (char) (charArray[14] ^ 0x26);
            charArray[15] = (char) (charArray[18] ^ 0x36);
            charArray[1] = (char) (charArray[22] ^ 1);
            charArray[16] = (char) (charArray[3] ^ 0x5d);
            charArray[19] = (char) (charArray[3] ^ 0x42);
            charArray[23] = (char) (charArray[22] ^ 0x1a);
            charArray[7] = (char) (charArray[5] ^ 6);
            charArray[20] = (char) (charArray[19] ^ 5);
            charArray[12] = (char) (charArray[5] ^ 1);
            charArray[0] = (char) (charArray[7] ^ 0xc);
            charArray[6] = (char) (charArray[8] ^ 0x58);
            charArray[11] = (char) (charArray[4] ^ 5);
            charArray[13] = (char) (charArray[10] ^ 0x5b);
            charArray[2] = (char) (charArray[1] ^ 2);
            charArray[9] = (char) (charArray[14] ^ 0x20);
            charArray[17] = (char) (charArray[8] ^ 0x46);
            return charArray;
        }
    }

    /**
     * Source whose static target takes no parameters.
     */
    public static final class NoArgMethodCaller
        extends ReflectiveInvoker
    {
        public NoArgMethodCaller()
        {
            // Null parameter types and arguments are accepted by getMethod and invoke as "no
            // parameters", so the base invokeMethod calls the method without arguments.
            super(buildClassName(), buildMethodName(), null, null);
        }

        private static String buildClassName()
        {
            // The parentheses force the XOR to happen before subtracting 2. Removing them would
            // subtract first and change the seed.
            char[] charArray = decodeClassName((0x36075a5 ^ 0x7e634ec) - 2);
            return new String(charArray).intern();
        }

        private static String buildMethodName()
        {
            // Fills 13 characters starting from slot 11. The sign-extended high bits of both
            // constants cancel in the XOR.
            char[] charArray = new char[13];
            charArray[11] = (char) (0xfffff34b ^ 0xfffff302);
            charArray[12] = (char) (charArray[11] ^ 0xd);
            charArray[3] = (char) (charArray[11] ^ 0x1b);
            charArray[7] = (char) (charArray[3] ^ 0x21);
            charArray[6] = (char) (charArray[7] ^ 0x1a);
            charArray[4] = (char) (charArray[12] ^ 0x21);
            charArray[10] = (char) (charArray[6] ^ 0x1b);
            charArray[9] = (char) (charArray[12] ^ 0x21);
            charArray[0] = (char) (charArray[12] ^ 0x23);
            charArray[2] = (char) (charArray[0] ^ 0x13);
            charArray[8] = (char) (charArray[4] ^ 0x11);
            charArray[5] = (char) (charArray[7] ^ 0x14);
            charArray[1] = (char) (charArray[4] ^ 0);
            return new String(charArray).intern();
        }

        @Override
        public final Bundle buildBundle(String str)
        {
            if (TextUtils.isEmpty(str))
            {
                return null;
            }
            else
            {
                // The caller's value is stored under the fourth key and the first three get empty
                // strings.
                Bundle bundle = new Bundle();
                char[] charArray = new char[13];
                charArray[5] = (char) (0xffff8082 ^ 0xffff80e7);
                charArray[12] = (char) (charArray[5] ^ 8);
                charArray[6] = (char) (charArray[12] ^ 4);
                charArray[1] = (char) (charArray[12] ^ 0x25);
                charArray[3] = (char) (charArray[5] ^ 4);
                charArray[10] = (char) (charArray[6] ^ 0);
                charArray[4] = (char) (charArray[10] ^ 0x1e);
                charArray[0] = (char) (charArray[3] ^ 0x45);
                charArray[11] = (char) (charArray[6] ^ 0x1c);
                charArray[8] = (char) (charArray[10] ^ 0xc);
                charArray[7] = (char) (charArray[6] ^ 0x24);
                charArray[9] = (char) (charArray[8] ^ 1);
                charArray[2] = (char) (charArray[11] ^ 0);
                String string = new String(charArray).intern();
                char[] charArray1 = new char[0];
                String string1 = new String(charArray1).intern();
                bundle.putString(string, string1);
                char[] charArray2 = new char[13];
                charArray2[3] = (char) (0x98b ^ 0x9ea);
                charArray2[6] = (char) (charArray2[3] ^ 8);
                charArray2[10] = (char) (charArray2[6] ^ 0);
                charArray2[4] = (char) (charArray2[3] ^ 0xe);
                charArray2[7] = (char) (charArray2[6] ^ 0x24);
                charArray2[12] = (char) (charArray2[10] ^ 4);
                charArray2[8] = (char) (charArray2[7] ^ 0x28);
                charArray2[1] = (char) (charArray2[7] ^ 0x15);
                charArray2[11] = (char) (charArray2[1] ^ 0x2d);
                charArray2[0] = (char) (charArray2[8] ^ 0x41);
                charArray2[2] = (char) (charArray2[0] ^ 0x4d);
                charArray2[9] = (char) (charArray2[1] ^ 0x3c);
                charArray2[5] = (char) (charArray2[3] ^ 0xc);
                String string2 = new String(charArray2).intern();
                bundle.putString(string2, string1);
                char[] charArray3 = new char[11];
                charArray3[4] = (char) (0xffffd76a ^ 0xffffd705);
                charArray3[10] = (char) (charArray3[4] ^ 2);
                charArray3[0] = (char) (charArray3[4] ^ 0x4b);
                charArray3[8] = (char) (charArray3[10] ^ 4);
                charArray3[7] = (char) (charArray3[0] ^ 0x40);
                charArray3[6] = (char) (charArray3[7] ^ 1);
                charArray3[2] = (char) (charArray3[4] ^ 6);
                charArray3[9] = (char) (charArray3[6] ^ 0x10);
                charArray3[5] = (char) (charArray3[6] ^ 0x28);
                charArray3[1] = (char) (charArray3[9] ^ 0x23);
                charArray3[3] = (char) (charArray3[9] ^ 3);
                String string3 = new String(charArray3).intern();
                bundle.putString(string3, string1);
                char[] charArray4 = new char[11];
                charArray4[8] = (char) (0xffff92c3 ^ 0xffff92aa);
                charArray4[3] = (char) (charArray4[8] ^ 0x19);
                charArray4[4] = (char) (charArray4[3] ^ 0x1f);
                charArray4[5] = (char) (charArray4[3] ^ 0x3d);
                charArray4[9] = (char) (charArray4[3] ^ 5);
                charArray4[1] = (char) (charArray4[8] ^ 0x26);
                charArray4[6] = (char) (charArray4[5] ^ 0x28);
                charArray4[7] = (char) (charArray4[5] ^ 0x29);
                charArray4[10] = (char) (charArray4[4] ^ 2);
                charArray4[0] = (char) (charArray4[1] ^ 0x6b);
                charArray4[2] = (char) (charArray4[8] ^ 0x19);
                String string4 = new String(charArray4).intern();
                // Only this entry carries the caller's value.
                bundle.putString(string4, str);
                return bundle;
            }
        }

        @Override
        public final String getId()
        {
            // The lookup runs on every call, with no throttle, and any non-String result becomes
            // empty.
            Object result = invokeMethod();
            if (result instanceof String)
            {
                return (String) result;
            }
            else
            {
                char[] charArray = new char[0];
                String string2 = new String(charArray).intern();
                return string2;
            }
        }

        private static char[] decodeClassName(int i)
        {
            // 37 characters. Slot 23 comes from the seed and the remaining slots follow from it in
            // the order written.
            char[] cs = new char[37];
            cs[23] = (char) (0x4133 ^ i);
            cs[18] = (char) (cs[23] ^ 0x1c);
            cs[28] = (char) (cs[23] ^ 7);
            cs[22] = (char) (cs[23] ^ 0xd);
            cs[30] = (char) (cs[28] ^ 0x3e);
            cs[34] = (char) (cs[30] ^ 0x2a);
            cs[7] = (char) (cs[23] ^ 0);
            cs[24] = (char) (cs[30] ^ 0x2c);
            cs[31] = (char) (cs[30] ^ 0x2c);
            cs[36] = (char) (cs[7] ^ 6);
            cs[9] = (char) (cs[31] ^ 0x11);
            cs[19] = (char) (cs[23] ^ 0x5a);
            cs[11] = (char) (cs[19] ^ 0x43);
            cs[14] = (char) (cs[30] ^ 0x63);
            cs[29] = (char) (cs[14] ^ 0x46);
            cs[27] = (char) (cs[28] ^ 6);
            cs[32] = (char) (cs[29] ^ 6);
            cs[35] = (char) (cs[18] ^ 0xd);
            cs[3] = (char) (cs[7] ^ 0x5a);
            cs[10] = (char) (cs[28] ^ 0x5d);
            cs[6] = (char) (cs[29] ^ 0x11);
            cs[12] = (char) (cs[24] ^ 0x12);
            cs[0] = (char) (cs[11] ^ 0xe);
            cs[21] = (char) (cs[35] ^ 0);
            cs[15] = (char) (cs[3] ^ 0x5e);
            cs[2] = (char) (cs[0] ^ 0xe);
            cs[8] = (char) (cs[18] ^ 9);
            cs[16] = (char) (cs[21] ^ 0x10);
            cs[17] = (char) (cs[27] ^ 6);
            cs[1] = (char) (cs[6] ^ 0x16);
            cs[33] = (char) (cs[22] ^ 0x18);
            cs[4] = (char) (cs[15] ^ 0x18);
            cs[25] = (char) (cs[21] ^ 0x15);
            cs[20] = (char) (cs[12] ^ 0x3b);
            cs[5] = (char) (cs[3] ^ 0x4b);
            cs[13] = (char) (cs[17] ^ 3);
            cs[26] = (char) (cs[17] ^ 0x23);
            return cs;
        }
    }

    /**
     * Source that skips reflection entirely. It asks HmsInstanceId for a token directly and uses a
     * cached config value when none comes back.
     */
    public static final class TokenCaller
        extends ReflectiveInvoker
    {
        /**
         * Passed to HmsInstanceId.getInstance on each token request.
         */
        private final Context context;

        public TokenCaller(Context context)
        {
            // No reflective target is configured, and this class's getId never calls invokeMethod.
            super(null, null, null, null);
            this.context = context;
        }

        /**
         * Requests a token for the given app id. Checked ApiException is converted so that getId
         * can catch a single unchecked type.
         */
        private String requestToken(String str)
        {
            try
            {
                HmsInstanceId instance = HmsInstanceId.getInstance(this.context);
                // The second argument to getToken is a three-character scope string built from the
                // character chain below.
                char[] charArray = new char[3];
                charArray[1] = (char) (0x7681 ^ 0x76c2);
                charArray[0] = (char) (charArray[1] ^ 0xb);
                charArray[2] = (char) (charArray[0] ^ 5);
                String string = new String(charArray).intern();
                String str2 = instance.getToken(str, string);
                return str2;
            }
            catch (ApiException e)
            {
                // Only the exception's message is carried over into the IllegalArgumentException.
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(e.getMessage());
                throw illegalArgumentException;
            }
        }

        @Override
        public final Bundle buildBundle(String str)
        {
            if (TextUtils.isEmpty(str))
            {
                return null;
            }
            else
            {
                // Unlike the other sources, the caller's value goes under the first key and the
                // remaining three keys get empty strings.
                Bundle bundle = new Bundle();
                char[] charArray = new char[13];
                charArray[4] = (char) (0xffffa72b ^ 0xffffa75c);
                charArray[10] = (char) (charArray[4] ^ 0x1e);
                charArray[2] = (char) (charArray[10] ^ 0x1c);
                charArray[8] = (char) (charArray[10] ^ 0xc);
                charArray[6] = (char) (charArray[10] ^ 0);
                charArray[0] = (char) (charArray[6] ^ 0x4d);
                charArray[9] = (char) (charArray[10] ^ 0xd);
                charArray[11] = (char) (charArray[9] ^ 0x11);
                charArray[1] = (char) (charArray[11] ^ 0x3d);
                charArray[3] = (char) (charArray[10] ^ 8);
                charArray[7] = (char) (charArray[8] ^ 0x28);
                charArray[5] = (char) (charArray[11] ^ 0x10);
                charArray[12] = (char) (charArray[3] ^ 0xc);
                String string = new String(charArray).intern();
                // Only this entry carries the caller's value.
                bundle.putString(string, str);
                char[] charArray1 = new char[13];
                charArray1[9] = (char) (0xffff9e95 ^ 0xffff9ef1);
                charArray1[6] = (char) (charArray1[9] ^ 0xd);
                charArray1[10] = (char) (charArray1[9] ^ 0xd);
                charArray1[0] = (char) (charArray1[9] ^ 0x40);
                charArray1[11] = (char) (charArray1[0] ^ 0x51);
                charArray1[2] = (char) (charArray1[9] ^ 0xd);
                charArray1[8] = (char) (charArray1[11] ^ 0x10);
                charArray1[1] = (char) (charArray1[0] ^ 0x7c);
                charArray1[5] = (char) (charArray1[10] ^ 4);
                charArray1[3] = (char) (charArray1[5] ^ 0xc);
                charArray1[12] = (char) (charArray1[5] ^ 0);
                charArray1[7] = (char) (charArray1[11] ^ 0x38);
                charArray1[4] = (char) (charArray1[10] ^ 6);
                String string1 = new String(charArray1).intern();
                char[] charArray2 = new char[0];
                String string2 = new String(charArray2).intern();
                bundle.putString(string1, string2);
                char[] charArray3 = new char[11];
                charArray3[10] = (char) (0x56ab ^ 0x56c6);
                charArray3[4] = (char) (charArray3[10] ^ 2);
                charArray3[1] = (char) (charArray3[4] ^ 0x39);
                charArray3[0] = (char) (charArray3[10] ^ 0x49);
                charArray3[8] = (char) (charArray3[0] ^ 0x4d);
                charArray3[2] = (char) (charArray3[0] ^ 0x4d);
                charArray3[3] = (char) (charArray3[0] ^ 0x52);
                charArray3[6] = (char) (charArray3[3] ^ 0x13);
                charArray3[7] = (char) (charArray3[6] ^ 1);
                charArray3[5] = (char) (charArray3[10] ^ 0x20);
                charArray3[9] = (char) (charArray3[0] ^ 0x51);
                String string3 = new String(charArray3).intern();
                bundle.putString(string3, string2);
                char[] charArray4 = new char[11];
                charArray4[0] = (char) (0xffffd15b ^ 0xffffd17f);
                charArray4[3] = (char) (charArray4[0] ^ 0x54);
                charArray4[4] = (char) (charArray4[3] ^ 0x1f);
                charArray4[9] = (char) (charArray4[3] ^ 5);
                charArray4[8] = (char) (charArray4[0] ^ 0x4d);
                charArray4[6] = (char) (charArray4[9] ^ 0x10);
                charArray4[1] = (char) (charArray4[6] ^ 0x2a);
                charArray4[10] = (char) (charArray4[8] ^ 4);
                charArray4[7] = (char) (charArray4[0] ^ 0x40);
                charArray4[2] = (char) (charArray4[0] ^ 0x54);
                charArray4[5] = (char) (charArray4[2] ^ 0x3d);
                String string4 = new String(charArray4).intern();
                bundle.putString(string4, string2);
                return bundle;
            }
        }

        // Requests the token, retrying once if it comes back empty; falls back to the stored value.
        @Override
        public final String getId()
        {
            // The app id comes from the shared AnalyticsInstance config and is passed unchanged to
            // both requests.
            String str = AnalyticsInstance.getInstance().config.instanceConfig.appId;
            String str2;
            try
            {
                str2 = requestToken(str);
                // An empty first result gets one retry. If the retry is also empty, the fallback
                // below applies.
                if (TextUtils.isEmpty(str2))
                {
                    str2 = requestToken(str);
                }
            }
            catch (IllegalArgumentException e)
            {
                // An exception from either attempt skips any remaining retry. The result is reset
                // to empty and the message is logged as a warning under a 12-character tag.
                char[] charArray = new char[0];
                str2 = new String(charArray).intern();
                char[] charArray2 = new char[12];
                charArray2[5] = (char) (0xfffface2 ^ 0xffffac8c);
                charArray2[9] = (char) (charArray2[5] ^ 0xb);
                charArray2[2] = (char) (charArray2[9] ^ 0xa);
                charArray2[11] = (char) (charArray2[5] ^ 0x1d);
                charArray2[4] = (char) (charArray2[5] ^ 0xb);
                charArray2[1] = (char) (charArray2[2] ^ 0x1b);
                charArray2[0] = (char) (charArray2[11] ^ 0x23);
                charArray2[10] = (char) (charArray2[11] ^ 0);
                charArray2[6] = (char) (charArray2[0] ^ 0x11);
                charArray2[7] = (char) (charArray2[10] ^ 0x10);
                charArray2[3] = (char) (charArray2[7] ^ 8);
                charArray2[8] = (char) (charArray2[2] ^ 0xc);
                String string2 = new String(charArray2).intern();
                HiLog.w(string2, e.getMessage());
            }
            // Worked cases: a first token "x" is returned as is. An empty first result followed by
            // "y" returns "y". Two empty results, or an exception, return the cached token from
            // config, whatever value it currently holds.
            String str4 = TextUtils.isEmpty(str2) ? AnalyticsInstance.getInstance().config.cachedToken : str2;
            return str4;
        }
    }
}
