/*
 * Creates an object of a class chosen by name and calls one of its public methods by name through
 * Java reflection, returning null for most failures. invokeStringMethod is the entry point: it
 * assembles a class name and a method name at run time, passes one String argument, and keeps the
 * result only when it is a String. invokeStaticMethod loads the class and creates the instance.
 * invokeMethod validates the argument arrays through checkArguments, then looks the method up and
 * invokes it. decodeChars supplies the characters of the class name, and the class keeps no state,
 * so its methods can be called in any order.
 */
package com.huawei.agconnect.crash.internal.reflect;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射工具类
 */
public class ReflectUtils {
    /**
     * 通过类名创建实例并反射调用方法
     *
     * @param className 类名
     * @param mname 方法名
     * @param paramTypes 参数类型
     * @param args 参数
     * @return 方法返回值，调用失败时为null
     * @throws Exception 参数校验失败或无法创建实例
     */
    public static Object invokeStaticMethod(String className, String mname, Class<?>[] paramTypes, Object[] args)
            throws Exception {
        Class<?> invokerClass = Class.forName(className); // Loads the specified class.
        // Despite the name, the method is invoked on a new instance made with the no-argument
        // constructor, so the target class needs an accessible one. A ClassNotFoundException,
        // InstantiationException or IllegalAccessException from loading or construction is not
        // caught here and reaches the caller. In contrast, invokeMethod turns failures of the
        // method lookup and the call into a null result.
        return invokeMethod(invokerClass, invokerClass.newInstance(), mname, paramTypes, args);
    }

    /**
     * 以字符串为参数反射调用方法，并取得字符串结果
     *
     * @param str 参数
     * @return 调用结果，失败或结果不是字符串时为null
     */
    public static String invokeStringMethod(String str) {
        // TextUtils.isEmpty is true for both null and the empty string, so neither reaches
        // reflection and both give null.
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            // The class name is the 27 characters that decodeChars derives from one int, here the
            // constant 1066296741 - 572874274 + 9 = 493422476. Only the low 16 bits survive the
            // char cast in decodeChars, and any change to those bits alters every character of the
            // name.
            String invokerClassName = new String(decodeChars(1066296741 - 572874274 + 9)).intern();
            char[] c = new char[3];
            // Both constants share their upper 16 bits, which cancel in the XOR, and the char cast
            // keeps only the lower 16, so the value depends only on the low halves.
            c[2] = (char) (0xffff9cd2 ^ 0xffff9ca6);
            c[1] = (char) (c[2] ^ 0x11);
            c[0] = (char) (c[1] ^ 2);
            // intern returns the pooled copy of the string, so repeated calls share one instance
            // of the name.
            String mname = new String(c).intern();
            // One String parameter type paired with one argument passes the count check in
            // checkArguments, and getMethod then looks for a public method taking exactly one
            // String.
            Class<?>[] paramTypes = {String.class};
            Object[] args = new Object[]{str};

            // Any Exception raised on this path goes to the catch below, whether it comes from
            // loading, construction, argument checks, or a runtime exception not handled inside
            // invokeMethod. This method therefore returns null instead of throwing, though an
            // Error such as ExceptionInInitializerError still propagates.
            Object obj = invokeStaticMethod(
                    invokerClassName,
                    mname,
                    paramTypes,
                    args);
            // A null result, from a void method or a method that returned null, fails instanceof
            // just like a non-String result. The caller gets null in all these cases and cannot
            // tell them apart from a failure.
            if (obj instanceof String) {
                return (String) obj;
            }
            return null;
        } catch (Exception e) {
            // The 30-character prefix is filled starting from c5[29], with each entry XORed from
            // one that is already assigned, and the exception message is appended after it. The
            // method still returns null.
            StringBuilder builder = new StringBuilder();
            char[] c5 = new char[30];
            c5[29] = (char) (0xffff9910 ^ 0xffff993e);
            c5[1] = (char) (c5[29] ^ 0x4b);
            c5[11] = (char) (c5[29] ^ 0x41);
            c5[18] = (char) (c5[29] ^ 0x5d);
            c5[25] = (char) (c5[18] ^ 7);
            c5[15] = (char) (c5[25] ^ 0);
            c5[10] = (char) (c5[1] ^ 0x17);
            c5[19] = (char) (c5[18] ^ 0x5f);
            c5[24] = (char) (c5[25] ^ 0x11);
            c5[23] = (char) (c5[25] ^ 0x17);
            c5[16] = (char) (c5[15] ^ 0x1d);
            c5[17] = (char) (c5[18] ^ 0x16);
            c5[5] = (char) (c5[24] ^ 0x16);
            c5[14] = (char) (c5[15] ^ 6);
            c5[27] = (char) (c5[14] ^ 0x1d);
            c5[22] = (char) (c5[19] ^ 0x54);
            c5[12] = (char) (c5[17] ^ 0x15);
            c5[7] = (char) (c5[29] ^ 0x4b);
            c5[8] = (char) (c5[14] ^ 0x1f);
            c5[13] = (char) (c5[15] ^ 0x11);
            c5[26] = (char) (c5[23] ^ 0xa);
            c5[4] = (char) (c5[24] ^ 0x1c);
            c5[0] = (char) (c5[25] ^ 0x13);
            c5[2] = (char) (c5[17] ^ 0x11);
            c5[3] = (char) (c5[13] ^ 0x36);
            c5[6] = (char) (c5[5] ^ 7);
            c5[20] = (char) (c5[0] ^ 0x47);
            c5[28] = (char) (c5[4] ^ 0x17);
            c5[21] = (char) (c5[28] ^ 0x2b);
            c5[9] = (char) (c5[26] ^ 0x39);
            // If getMessage returns null, StringBuilder.append writes the text "null" in its
            // place.
            builder.append(new String(c5).intern()).append(e.getMessage());
            return null;
        }
    }

    /**
     * 通过反射执行相关方法
     *
     * @param invokerClass 字节码对象
     * @param invoker 调用方法的对象
     * @param methodName 方法名
     * @param paramTypes 参数类型
     * @param args 参数
     * @return 方法返回值，调用失败时为null
     * @throws Exception 参数校验失败
     */
    private static Object invokeMethod(
            Class<?> invokerClass,
            Object invoker,
            String methodName,
            Class<?>[] paramTypes,
            Object[] args)
            throws Exception {
        // Validation runs before the try, so its Exception goes to the caller instead of becoming
        // null; invokeStringMethod then catches it in its own handler.
        checkArguments(invokerClass, paramTypes, args);
        try {

            // getMethod finds only public methods, including inherited ones, whose parameter types
            // match exactly. A null paramTypes is treated as an empty array, which is why
            // checkArguments accepts null types together with null args.
            Method toInvoke = invokerClass.getMethod(methodName, paramTypes);
            StringBuilder builder;
            String message;

            try {
                // Method.invoke treats a null args array as no arguments and ignores the invoker
                // for static methods. For instance methods, the invoker here is the fresh instance
                // from invokeStaticMethod, the only caller.
                return toInvoke.invoke(invoker, args);
            } catch (IllegalAccessException e) {
                // Each of the three catches stores its own fixed prefix and the exception message,
                // then falls through to the shared append after the inner try. Because a
                // successful invoke returns directly, builder and message are definitely assigned
                // on every path that reaches that append.
                builder = new StringBuilder();
                char[] c = new char[22];
                c[12] = (char) (0x48d0 ^ 0x48a3);
                c[3] = (char) (c[12] ^ 0x16);
                c[15] = (char) (c[12] ^ 0x10);
                c[16] = (char) (c[12] ^ 0x16);
                c[2] = (char) (c[15] ^ 0xf);
                c[0] = (char) (c[2] ^ 0x25);
                c[19] = (char) (c[15] ^ 0xa);
                c[7] = (char) (c[0] ^ 8);
                c[18] = (char) (c[12] ^ 7);
                c[11] = (char) (c[7] ^ 0x32);
                c[10] = (char) (c[16] ^ 0);
                c[20] = (char) (c[0] ^ 0x26);
                c[17] = (char) (c[15] ^ 0x13);
                c[14] = (char) (c[12] ^ 0xb);
                c[5] = (char) (c[16] ^ 4);
                c[6] = (char) (c[11] ^ 0x1f);
                c[8] = (char) (c[10] ^ 6);
                c[21] = (char) (c[18] ^ 0x1a);
                c[9] = (char) (c[10] ^ 6);
                c[13] = (char) (c[20] ^ 0x2a);
                c[1] = (char) (c[10] ^ 9);
                c[4] = (char) (c[12] ^ 0x14);
                builder.append(new String(c).intern());
                message = e.getMessage();
            } catch (IllegalArgumentException e) {
                // invoke raises this when an argument does not fit its declared parameter type,
                // even though checkArguments has already matched the counts.
                builder = new StringBuilder();
                char[] c2 = new char[24];
                c2[21] = (char) (0xffff9c11 ^ 0xffff9c78);
                c2[15] = (char) (c2[21] ^ 0x2c);
                c2[13] = (char) (c2[15] ^ 0x2b);
                c2[3] = (char) (c2[21] ^ 0xc);
                c2[4] = (char) (c2[21] ^ 0xe);
                c2[1] = (char) (c2[13] ^ 2);
                c2[10] = (char) (c2[1] ^ 0x19);
                c2[2] = (char) (c2[1] ^ 0);
                c2[6] = (char) (c2[2] ^ 0);
                c2[12] = (char) (c2[3] ^ 0);
                c2[17] = (char) (c2[3] ^ 6);
                c2[9] = (char) (c2[21] ^ 0xe);
                c2[7] = (char) (c2[13] ^ 0x2f);
                c2[23] = (char) (c2[4] ^ 9);
                c2[22] = (char) (c2[10] ^ 0x1a);
                c2[16] = (char) (c2[21] ^ 0x11);
                c2[0] = (char) (c2[1] ^ 0x25);
                c2[19] = (char) (c2[9] ^ 0x17);
                c2[8] = (char) (c2[10] ^ 7);
                c2[5] = (char) (c2[8] ^ 0x13);
                c2[11] = (char) (c2[22] ^ 2);
                c2[20] = (char) (c2[7] ^ 0x35);
                c2[18] = (char) (c2[11] ^ 8);
                c2[14] = (char) (c2[6] ^ 0x18);
                builder.append(new String(c2).intern());
                message = e.getMessage();
            } catch (InvocationTargetException e) {
                // This wraps an exception thrown inside the invoked method, which is reachable
                // through getTargetException. Only the wrapper's own message is appended here.
                builder = new StringBuilder();
                char[] c3 = new char[25];
                c3[22] = (char) (0xffffc17f ^ 0xffffc116);
                c3[23] = (char) (c3[22] ^ 6);
                c3[19] = (char) (c3[22] ^ 0xc);
                c3[4] = (char) (c3[23] ^ 0xc);
                c3[0] = (char) (c3[19] ^ 0x2c);
                c3[16] = (char) (c3[4] ^ 0x26);
                c3[17] = (char) (c3[0] ^ 0x31);
                c3[5] = (char) (c3[23] ^ 0xe);
                c3[6] = (char) (c3[0] ^ 0x3d);
                c3[18] = (char) (c3[22] ^ 0xa);
                c3[12] = (char) (c3[23] ^ 0x1d);
                c3[2] = (char) (c3[19] ^ 0x13);
                c3[7] = (char) (c3[23] ^ 6);
                c3[14] = (char) (c3[0] ^ 0x2c);
                c3[10] = (char) (c3[19] ^ 0x31);
                c3[9] = (char) (c3[23] ^ 1);
                c3[1] = (char) (c3[10] ^ 0x3a);
                c3[21] = (char) (c3[9] ^ 0x1a);
                c3[13] = (char) (c3[0] ^ 0x2e);
                c3[20] = (char) (c3[14] ^ 0x15);
                c3[8] = (char) (c3[17] ^ 0x17);
                c3[11] = (char) (c3[13] ^ 6);
                c3[3] = (char) (c3[4] ^ 0xc);
                c3[24] = (char) (c3[3] ^ 1);
                c3[15] = (char) (c3[5] ^ 0x15);
                builder.append(new String(c3).intern());
                message = e.getMessage();
            }
            // Reached only from the three catches above, so every invocation failure ends in null,
            // like a failed lookup.
            builder.append(message);
            return null;

        } catch (NoSuchMethodException e2) {
            // No public method has this name and exact parameter types. Like invocation failures,
            // this becomes null instead of propagating.
            StringBuilder builder = new StringBuilder();
            char[] c4 = new char[21];
            c4[4] = (char) (0x79ed ^ 0x798e);
            c4[8] = (char) (c4[4] ^ 0x17);
            c4[16] = (char) (c4[8] ^ 4);
            c4[6] = (char) (c4[4] ^ 0x2e);
            c4[14] = (char) (c4[8] ^ 0x17);
            c4[12] = (char) (c4[4] ^ 0x26);
            c4[7] = (char) (c4[12] ^ 0x20);
            c4[20] = (char) (c4[7] ^ 0xb);
            c4[5] = (char) (c4[14] ^ 0xb);
            c4[19] = (char) (c4[12] ^ 0x2a);
            c4[3] = (char) (c4[7] ^ 0x10);
            c4[10] = (char) (c4[8] ^ 0x1b);
            c4[0] = (char) (c4[8] ^ 0x3a);
            c4[9] = (char) (c4[7] ^ 0xd);
            c4[11] = (char) (c4[3] ^ 0x11);
            c4[18] = (char) (c4[20] ^ 7);
            c4[17] = (char) (c4[18] ^ 0x1d);
            c4[1] = (char) (c4[18] ^ 6);
            c4[15] = (char) (c4[14] ^ 6);
            c4[13] = (char) (c4[20] ^ 0x16);
            c4[2] = (char) (c4[6] ^ 0x1e);
            builder.append(new String(c4).intern()).append(e2.getMessage());
            return null;
        }
    }

    /**
     * 校验参数
     */
    private static void checkArguments(Class invokerClass, Class[] paramTypes, Object[] args) throws Exception {
        // Checks run in order: a null class fails first. When parameter types are present, args
        // must be non-null and of equal length. When types are absent, args must be null too, so
        // both arrays null passes and means a no-argument method.
        if (invokerClass == null) {
            char[] c = new char[26];
            c[10] = (char) (0x2aaa ^ 0x2adf);
            c[4] = (char) (c[10] ^ 6);
            c[0] = (char) (c[4] ^ 0x10);
            c[17] = (char) (c[4] ^ 0);
            c[14] = (char) (c[17] ^ 0x1a);
            c[15] = (char) (c[14] ^ 7);
            c[13] = (char) (c[17] ^ 0x53);
            c[19] = (char) (c[13] ^ 0x41);
            c[9] = (char) (c[19] ^ 0xf);
            c[16] = (char) (c[19] ^ 0x41);
            c[2] = (char) (c[10] ^ 0x14);
            c[22] = (char) (c[14] ^ 0xa);
            c[7] = (char) (c[9] ^ 0x1d);
            c[11] = (char) (c[19] ^ 0xd);
            c[8] = (char) (c[2] ^ 0x41);
            c[21] = (char) (c[9] ^ 7);
            c[1] = (char) (c[21] ^ 5);
            c[3] = (char) (c[17] ^ 0);
            c[20] = (char) (c[19] ^ 0x15);
            c[6] = (char) (c[22] ^ 0xa);
            c[12] = (char) (c[0] ^ 0xf);
            c[18] = (char) (c[4] ^ 7);
            c[23] = (char) (c[21] ^ 0x2f);
            c[5] = (char) (c[1] ^ 0x4c);
            c[25] = (char) (c[23] ^ 0x28);
            c[24] = (char) (c[15] ^ 0x1b);
            throw new Exception(new String(c).intern());
        } else if (paramTypes != null) {
            // Types without values would give invoke an empty argument list for a method that
            // expects parameters, so this combination is rejected up front.
            if (args == null) {
                char[] c2 = new char[35];
                c2[29] = (char) (0xffffaebc ^ 0xffffaed9);
                c2[28] = (char) (c2[29] ^ 7);
                c2[19] = (char) (c2[28] ^ 0x11);
                c2[14] = (char) (c2[29] ^ 0x15);
                c2[11] = (char) (c2[19] ^ 0x1c);
                c2[33] = (char) (c2[14] ^ 0x1d);
                c2[0] = (char) (c2[19] ^ 3);
                c2[3] = (char) (c2[14] ^ 0x11);
                c2[15] = (char) (c2[14] ^ 0x11);
                c2[34] = (char) (c2[28] ^ 7);
                c2[16] = (char) (c2[33] ^ 0x1f);
                c2[13] = (char) (c2[14] ^ 0x50);
                c2[18] = (char) (c2[16] ^ 0x1f);
                c2[17] = (char) (c2[18] ^ 0xc);
                c2[1] = (char) (c2[0] ^ 0x11);
                c2[30] = (char) (c2[33] ^ 0x4d);
                c2[22] = (char) (c2[14] ^ 0x18);
                c2[27] = (char) (c2[3] ^ 0x41);
                c2[4] = (char) (c2[15] ^ 0xc);
                c2[5] = (char) (c2[3] ^ 0x12);
                c2[24] = (char) (c2[14] ^ 5);
                c2[20] = (char) (c2[15] ^ 0x41);
                c2[21] = (char) (c2[15] ^ 0x12);
                c2[23] = (char) (c2[20] ^ 0x4f);
                c2[2] = (char) (c2[27] ^ 0x52);
                c2[25] = (char) (c2[17] ^ 0xd);
                c2[10] = (char) (c2[14] ^ 0x50);
                c2[9] = (char) (c2[19] ^ 0x16);
                c2[7] = (char) (c2[18] ^ 0x14);
                c2[32] = (char) (c2[7] ^ 0x18);
                c2[12] = (char) (c2[19] ^ 1);
                c2[8] = (char) (c2[34] ^ 0x15);
                c2[6] = (char) (c2[13] ^ 0x74);
                c2[26] = (char) (c2[1] ^ 5);
                c2[31] = (char) (c2[9] ^ 0x16);
                throw new Exception(new String(c2).intern());
            } else if (paramTypes.length != args.length) {
                char[] c3 = new char[15];
                c3[0] = (char) (0x75b0 ^ 0x75c0);
                c3[2] = (char) (c3[0] ^ 2);
                c3[14] = (char) (c3[0] ^ 0x4a);
                c3[1] = (char) (c3[14] ^ 0x5b);
                c3[5] = (char) (c3[14] ^ 0x49);
                c3[3] = (char) (c3[2] ^ 0x13);
                c3[8] = (char) (c3[2] ^ 2);
                c3[12] = (char) (c3[2] ^ 0x17);
                c3[4] = (char) (c3[3] ^ 0xc);
                c3[7] = (char) (c3[0] ^ 9);
                c3[13] = (char) (c3[2] ^ 0x1c);
                c3[6] = (char) (c3[4] ^ 0x39);
                c3[11] = (char) (c3[1] ^ 0xd);
                c3[9] = (char) (c3[7] ^ 0x1c);
                c3[10] = (char) (c3[11] ^ 0x4c);
                String prefix = new String(c3).intern();
                // The message places the expected count after the prefix and the actual count
                // last. For example, one parameter type with two args gives the prefix, 1, the
                // middle text, then 2.
                int paramCount = paramTypes.length;
                char[] c4 = new char[25];
                c4[12] = (char) (0x1474 ^ 0x1418);
                c4[9] = (char) (c4[12] ^ 0x1d);
                c4[5] = (char) (c4[9] ^ 0x1d);
                c4[23] = (char) (c4[9] ^ 0x1f);
                c4[0] = (char) (c4[9] ^ 0x51);
                c4[21] = (char) (c4[12] ^ 0);
                c4[10] = (char) (c4[9] ^ 4);
                c4[11] = (char) (c4[0] ^ 0x41);
                c4[19] = (char) (c4[12] ^ 0x1f);
                c4[13] = (char) (c4[0] ^ 0);
                c4[8] = (char) (c4[9] ^ 0x14);
                c4[14] = (char) (c4[11] ^ 0x11);
                c4[15] = (char) (c4[11] ^ 0);
                c4[6] = (char) (c4[10] ^ 0x11);
                c4[20] = (char) (c4[23] ^ 0x40);
                c4[16] = (char) (c4[8] ^ 0x17);
                c4[1] = (char) (c4[14] ^ 3);
                c4[22] = (char) (c4[20] ^ 0x4b);
                c4[24] = (char) (c4[10] ^ 0x4f);
                c4[4] = (char) (c4[19] ^ 6);
                c4[17] = (char) (c4[10] ^ 0x14);
                c4[2] = (char) (c4[10] ^ 0x1d);
                c4[18] = (char) (c4[10] ^ 0x18);
                c4[3] = (char) (c4[14] ^ 0x1f);
                c4[7] = (char) (c4[8] ^ 0x45);
                throw new Exception(prefix + paramCount + new String(c4).intern() + args.length);
            }
        } else if (args != null) {
            // Values without parameter types are rejected, because getMethod would then look only
            // for a no-parameter method and the values could not be passed.
            char[] c5 = new char[42];
            c5[0] = (char) (0x36 ^ 0x46);
            c5[8] = (char) (c5[0] ^ 0);
            c5[37] = (char) (c5[0] ^ 0x50);
            c5[15] = (char) (c5[8] ^ 5);
            c5[36] = (char) (c5[37] ^ 0x54);
            c5[39] = (char) (c5[8] ^ 5);
            c5[6] = (char) (c5[8] ^ 0x24);
            c5[40] = (char) (c5[39] ^ 0x19);
            c5[12] = (char) (c5[6] ^ 0x27);
            c5[9] = (char) (c5[36] ^ 0x11);
            c5[27] = (char) (c5[12] ^ 0x12);
            c5[5] = (char) (c5[15] ^ 6);
            c5[23] = (char) (c5[15] ^ 0x55);
            c5[10] = (char) (c5[40] ^ 0x4c);
            c5[28] = (char) (c5[8] ^ 0x1d);
            c5[32] = (char) (c5[8] ^ 3);
            c5[17] = (char) (c5[40] ^ 0);
            c5[35] = (char) (c5[32] ^ 0x1c);
            c5[34] = (char) (c5[32] ^ 0x1d);
            c5[21] = (char) (c5[0] ^ 5);
            c5[7] = (char) (c5[17] ^ 0x15);
            c5[16] = (char) (c5[15] ^ 0x19);
            c5[13] = (char) (c5[35] ^ 0x4f);
            c5[18] = (char) (c5[35] ^ 0x43);
            c5[24] = (char) (c5[7] ^ 9);
            c5[41] = (char) (c5[15] ^ 0x19);
            c5[14] = (char) (c5[35] ^ 1);
            c5[22] = (char) (c5[16] ^ 0x18);
            c5[30] = (char) (c5[40] ^ 0x4c);
            c5[33] = (char) (c5[35] ^ 0x4f);
            c5[38] = (char) (c5[17] ^ 2);
            c5[31] = (char) (c5[5] ^ 0x1a);
            c5[2] = (char) (c5[0] ^ 2);
            c5[3] = (char) (c5[40] ^ 0xd);
            c5[4] = (char) (c5[35] ^ 2);
            c5[29] = (char) (c5[39] ^ 6);
            c5[19] = (char) (c5[6] ^ 0x74);
            c5[25] = (char) (c5[23] ^ 0x41);
            c5[11] = (char) (c5[34] ^ 7);
            c5[1] = (char) (c5[5] ^ 0x12);
            c5[20] = (char) (c5[29] ^ 0x11);
            c5[26] = (char) (c5[0] ^ 2);
            throw new Exception(new String(c5).intern());
        }
    }

    private static char[] decodeChars(int count) {
        char[] data = new char[27];
        // The char cast keeps only the low 16 bits, so counts that differ by a multiple of 65536
        // produce identical output.
        data[3] = (char) (0x7fe ^ count);
        data[5] = (char) (data[3] ^ 0x1b);
        data[9] = (char) (data[3] ^ 0x1);
        data[19] = (char) (data[5] ^ 0x6);
        data[20] = (char) (data[3] ^ 0x2);
        data[16] = (char) (data[20] ^ 0x1d);
        data[7] = (char) (data[9] ^ 0x5d);
        data[1] = (char) (data[9] ^ 0x1d);
        data[4] = (char) (data[9] ^ 0x1c);
        data[8] = (char) (data[7] ^ 0x41);
        data[6] = (char) (data[4] ^ 0xb);
        data[26] = (char) (data[16] ^ 0x1e);
        data[0] = (char) (data[9] ^ 0x12);
        data[13] = (char) (data[3] ^ 0x1);
        data[10] = (char) (data[6] ^ 0x4a);
        data[2] = (char) (data[9] ^ 23);
        data[14] = (char) (data[9] ^ 0x7);
        data[18] = (char) (data[20] ^ 0x2);
        data[12] = (char) (data[18] ^ 0xb);
        data[25] = (char) (data[10] ^ 0x4b);
        data[23] = (char) (data[7] ^ 90);
        data[17] = (char) (data[10] ^ 126);
        data[11] = (char) (data[23] ^ 39);
        data[22] = (char) (data[1] ^ 28);
        data[15] = (char) (data[12] ^ 28);
        data[21] = (char) (data[8] ^ 10);
        data[24] = (char) (data[18] ^ 0x1b);
        return data;
    }
}
