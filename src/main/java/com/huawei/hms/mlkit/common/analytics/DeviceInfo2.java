/*
 * Gathers device and network details for analytics records and turns a log object or a Bundle into
 * the shapes the rest of the analytics code consumes. Every member is static, so callers never
 * need an instance, and the only shared state is the EMPTY_STRING constant. Map keys, system
 * service names and labels are not stored as literals: each is assembled into a char array at call
 * time by XOR steps and then interned. The network helpers read the ConnectivityManager and
 * TelephonyManager services from a caller-supplied Context. getSystemProperty looks up and calls a
 * method through reflection, and parseBundle reads fixed keys from a Bundle.
 */
package com.huawei.hms.mlkit.common.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

/**
 * Stateless utility holder; nothing here caches results, so each call rebuilds its strings and
 * queries the system again.
 */
public class DeviceInfo2
{

    /**
     * Assigned once in the static block at the end of the class; parseBundle passes it as the
     * first argument to b.b.
     */
    public static final String EMPTY_STRING;

    /**
     * Public no-argument constructor; instances carry no state because every member is static.
     */
    public DeviceInfo2()
    {
    }

    /**
     * Copies the log's fields into map entries in a fixed order: a through k, then m through u, 20
     * entries in all. The log must not be null, because the first field read would throw
     * NullPointerException. Null field values are stored as null map values, which LinkedHashMap
     * accepts.
     */
    public static LinkedHashMap<String, String> buildLogMap(HianalyticsLog hianalyticslog)
    {
        // LinkedHashMap keeps insertion order, so consumers iterating the map always see the keys
        // in the order of the put calls below.
        LinkedHashMap<String, String> linkedhashmap = new LinkedHashMap<>();
        String s = hianalyticslog.a;
        // Each key is built the same way: one slot gets the XOR of two constants, and every other
        // slot XORs a slot already set with a small constant. The assignments must therefore run
        // in the order shown, since reading an unset slot would read 0.
        char ac[] = new char[7];
        ac[2] = (char)(0x143 ^ 0x120);
        ac[4] = (char)(ac[2] ^ 2);
        ac[0] = (char)(ac[4] ^ 0x11);
        ac[5] = (char)(ac[0] ^ 0x17);
        ac[6] = (char)(ac[5] ^ 2);
        ac[3] = (char)(ac[6] ^ 0xe);
        ac[1] = (char)(ac[6] ^ 4);
        // The key is interned, so equal keys built by different calls share one String instance;
        // the value is the log field read just above.
        linkedhashmap.put((new String(ac)).intern(), s);
        s = hianalyticslog.b;
        char ac1[] = new char[5];
        ac1[0] = (char)(0x474 ^ 0x415);
        ac1[1] = (char)(ac1[0] ^ 0x11);
        ac1[3] = (char)(ac1[0] ^ 8);
        ac1[2] = (char)(ac1[1] ^ 0);
        ac1[4] = (char)(ac1[1] ^ 0x14);
        linkedhashmap.put((new String(ac1)).intern(), s);
        s = hianalyticslog.c;
        char ac2[] = new char[7];
        ac2[4] = (char)(0x318a ^ 0x31e3);
        ac2[1] = (char)(ac2[4] ^ 0xc);
        ac2[2] = (char)(ac2[1] ^ 0x17);
        ac2[5] = (char)(ac2[1] ^ 0xa);
        ac2[6] = (char)(ac2[1] ^ 0xb);
        ac2[0] = (char)(ac2[4] ^ 0x1f);
        ac2[3] = (char)(ac2[6] ^ 0x1d);
        linkedhashmap.put((new String(ac2)).intern(), s);
        s = hianalyticslog.d;
        char ac3[] = new char[7];
        ac3[4] = (char)(0x1a0b ^ 0x1a62);
        ac3[0] = (char)(ac3[4] ^ 0x1a);
        ac3[3] = (char)(ac3[0] ^ 5);
        ac3[6] = (char)(ac3[3] ^ 0x13);
        ac3[1] = (char)(ac3[0] ^ 0x16);
        ac3[2] = (char)(ac3[1] ^ 0x17);
        ac3[5] = (char)(ac3[2] ^ 0x11);
        linkedhashmap.put((new String(ac3)).intern(), s);
        s = hianalyticslog.e;
        char ac4[] = new char[7];
        ac4[1] = (char)(0xffffda8b ^ 0xffffdafb);
        ac4[5] = (char)(ac4[1] ^ 0x1d);
        ac4[4] = (char)(ac4[5] ^ 0xc);
        ac4[3] = (char)(ac4[5] ^ 0x23);
        ac4[2] = (char)(ac4[5] ^ 4);
        ac4[6] = (char)(ac4[1] ^ 0x15);
        ac4[0] = (char)(ac4[3] ^ 0x2f);
        linkedhashmap.put((new String(ac4)).intern(), s);
        s = hianalyticslog.f;
        char ac5[] = new char[6];
        ac5[4] = (char)(0x2cc1 ^ 0x2cad);
        ac5[1] = (char)(ac5[4] ^ 9);
        ac5[5] = (char)(ac5[4] ^ 0x18);
        ac5[3] = (char)(ac5[5] ^ 1);
        ac5[2] = (char)(ac5[1] ^ 0x16);
        ac5[0] = (char)(ac5[5] ^ 6);
        linkedhashmap.put((new String(ac5)).intern(), s);
        s = hianalyticslog.g;
        char ac6[] = new char[8];
        ac6[5] = (char)(0xfffff4e8 ^ 0xfffff481);
        ac6[0] = (char)(ac6[5] ^ 0xa);
        ac6[7] = (char)(ac6[5] ^ 0xc);
        ac6[4] = (char)(ac6[5] ^ 0x3d);
        ac6[3] = (char)(ac6[7] ^ 0x11);
        ac6[6] = (char)(ac6[4] ^ 0x39);
        ac6[2] = (char)(ac6[0] ^ 0x10);
        ac6[1] = (char)(ac6[0] ^ 0xc);
        linkedhashmap.put((new String(ac6)).intern(), s);
        s = hianalyticslog.h;
        char ac7[] = new char[8];
        ac7[6] = (char)(0x26a0 ^ 0x26cd);
        ac7[0] = (char)(ac7[6] ^ 0xe);
        ac7[3] = (char)(ac7[0] ^ 0xf);
        ac7[7] = (char)(ac7[6] ^ 8);
        ac7[1] = (char)(ac7[6] ^ 0xc);
        ac7[2] = (char)(ac7[0] ^ 0xf);
        ac7[4] = (char)(ac7[7] ^ 0x31);
        ac7[5] = (char)(ac7[0] ^ 0xa);
        linkedhashmap.put((new String(ac7)).intern(), s);
        s = hianalyticslog.i;
        char ac8[] = new char[7];
        ac8[4] = (char)(0x5b53 ^ 0x5b20);
        ac8[2] = (char)(ac8[4] ^ 0x12);
        ac8[5] = (char)(ac8[4] ^ 0x3a);
        ac8[1] = (char)(ac8[4] ^ 1);
        ac8[6] = (char)(ac8[2] ^ 5);
        ac8[0] = (char)(ac8[4] ^ 7);
        ac8[3] = (char)(ac8[2] ^ 0xf);
        linkedhashmap.put((new String(ac8)).intern(), s);
        s = hianalyticslog.j;
        char ac9[] = new char[8];
        ac9[2] = (char)(0x5afe ^ 0x5a9b);
        ac9[5] = (char)(ac9[2] ^ 0x11);
        ac9[6] = (char)(ac9[2] ^ 0xa);
        ac9[3] = (char)(ac9[6] ^ 0x1d);
        ac9[7] = (char)(ac9[5] ^ 6);
        ac9[0] = (char)(ac9[5] ^ 0x1b);
        ac9[4] = (char)(ac9[6] ^ 0xe);
        ac9[1] = (char)(ac9[0] ^ 0x1f);
        linkedhashmap.put((new String(ac9)).intern(), s);
        s = hianalyticslog.k;
        char ac10[] = new char[11];
        ac10[1] = (char)(0x5afa ^ 0x5a9f);
        ac10[6] = (char)(ac10[1] ^ 0xe);
        ac10[8] = (char)(ac10[1] ^ 0x1c);
        ac10[3] = (char)(ac10[8] ^ 0xe);
        ac10[0] = (char)(ac10[1] ^ 0xb);
        ac10[4] = (char)(ac10[3] ^ 0x18);
        ac10[10] = (char)(ac10[1] ^ 0);
        ac10[7] = (char)(ac10[0] ^ 0x3a);
        ac10[9] = (char)(ac10[7] ^ 0x24);
        ac10[2] = (char)(ac10[9] ^ 4);
        ac10[5] = (char)(ac10[10] ^ 0x17);
        linkedhashmap.put((new String(ac10)).intern(), s);
        s = hianalyticslog.m;
        char ac11[] = new char[10];
        ac11[4] = (char)(0x38ff ^ 0x389a);
        ac11[7] = (char)(ac11[4] ^ 0xc);
        ac11[2] = (char)(ac11[7] ^ 2);
        ac11[3] = (char)(ac11[2] ^ 0x3d);
        ac11[5] = (char)(ac11[3] ^ 0x24);
        ac11[9] = (char)(ac11[3] ^ 0x38);
        ac11[6] = (char)(ac11[4] ^ 0x16);
        ac11[0] = (char)(ac11[5] ^ 0x13);
        ac11[1] = (char)(ac11[7] ^ 0x19);
        ac11[8] = (char)(ac11[9] ^ 1);
        linkedhashmap.put((new String(ac11)).intern(), s);
        s = hianalyticslog.n;
        char ac12[] = new char[7];
        ac12[4] = (char)(0x4c32 ^ 0x4c53);
        ac12[3] = (char)(ac12[4] ^ 0x2f);
        ac12[6] = (char)(ac12[3] ^ 0x2b);
        ac12[0] = (char)(ac12[3] ^ 0x2f);
        ac12[1] = (char)(ac12[4] ^ 0x11);
        ac12[5] = (char)(ac12[6] ^ 8);
        ac12[2] = (char)(ac12[3] ^ 0x3e);
        linkedhashmap.put((new String(ac12)).intern(), s);
        s = hianalyticslog.o;
        char ac13[] = new char[11];
        ac13[4] = (char)(0x6451 ^ 0x6425);
        ac13[2] = (char)(ac13[4] ^ 1);
        ac13[8] = (char)(ac13[2] ^ 0x1a);
        ac13[1] = (char)(ac13[8] ^ 0);
        ac13[5] = (char)(ac13[1] ^ 0x1d);
        ac13[3] = (char)(ac13[2] ^ 0x1b);
        ac13[7] = (char)(ac13[1] ^ 0x2c);
        ac13[9] = (char)(ac13[3] ^ 0xa);
        ac13[6] = (char)(ac13[3] ^ 0x17);
        ac13[0] = (char)(ac13[4] ^ 0x17);
        ac13[10] = (char)(ac13[8] ^ 0xa);
        linkedhashmap.put((new String(ac13)).intern(), s);
        s = hianalyticslog.p;
        char ac14[] = new char[10];
        ac14[5] = (char)(0xcb66 ^ 0xcb03);
        ac14[9] = (char)(ac14[5] ^ 0);
        ac14[6] = (char)(ac14[5] ^ 0x31);
        ac14[4] = (char)(ac14[5] ^ 6);
        ac14[1] = (char)(ac14[6] ^ 0x31);
        ac14[7] = (char)(ac14[9] ^ 0x1c);
        ac14[0] = (char)(ac14[9] ^ 1);
        ac14[2] = (char)(ac14[1] ^ 0x13);
        ac14[3] = (char)(ac14[1] ^ 0xc);
        ac14[8] = (char)(ac14[0] ^ 0x14);
        linkedhashmap.put((new String(ac14)).intern(), s);
        s = hianalyticslog.q;
        char ac15[] = new char[11];
        ac15[2] = (char)(0x496f ^ 0x491a);
        ac15[0] = (char)(ac15[2] ^ 0x10);
        ac15[5] = (char)(ac15[0] ^ 0);
        ac15[8] = (char)(ac15[0] ^ 0xc);
        ac15[4] = (char)(ac15[2] ^ 0x23);
        ac15[10] = (char)(ac15[5] ^ 0xb);
        ac15[9] = (char)(ac15[8] ^ 6);
        ac15[7] = (char)(ac15[0] ^ 0x16);
        ac15[3] = (char)(ac15[8] ^ 0);
        ac15[1] = (char)(ac15[7] ^ 0x1e);
        ac15[6] = (char)(ac15[4] ^ 0x24);
        linkedhashmap.put((new String(ac15)).intern(), s);
        s = hianalyticslog.r;
        char ac16[] = new char[14];
        ac16[9] = (char)(0x4522 ^ 0x4550);
        ac16[12] = (char)(ac16[9] ^ 0x1d);
        ac16[4] = (char)(ac16[9] ^ 0x1d);
        ac16[5] = (char)(ac16[12] ^ 6);
        ac16[13] = (char)(ac16[5] ^ 7);
        ac16[0] = (char)(ac16[9] ^ 0x13);
        ac16[11] = (char)(ac16[4] ^ 6);
        ac16[3] = (char)(ac16[11] ^ 0x1b);
        ac16[2] = (char)(ac16[5] ^ 0xd);
        ac16[7] = (char)(ac16[11] ^ 0x3f);
        ac16[1] = (char)(ac16[7] ^ 0x38);
        ac16[8] = (char)(ac16[9] ^ 0x17);
        ac16[6] = (char)(ac16[0] ^ 5);
        ac16[10] = (char)(ac16[8] ^ 0x16);
        linkedhashmap.put((new String(ac16)).intern(), s);
        s = hianalyticslog.s;
        char ac17[] = new char[10];
        ac17[8] = (char)(0xc181 ^ 0xc1ec);
        ac17[4] = (char)(ac17[8] ^ 1);
        ac17[7] = (char)(ac17[8] ^ 0xc);
        ac17[2] = (char)(ac17[7] ^ 5);
        ac17[1] = (char)(ac17[4] ^ 3);
        ac17[5] = (char)(ac17[2] ^ 1);
        ac17[0] = (char)(ac17[8] ^ 0);
        ac17[3] = (char)(ac17[5] ^ 0x10);
        ac17[6] = (char)(ac17[3] ^ 0x3b);
        ac17[9] = (char)(ac17[0] ^ 8);
        linkedhashmap.put((new String(ac17)).intern(), s);
        s = hianalyticslog.t;
        char ac18[] = new char[13];
        ac18[1] = (char)(0x646a ^ 0x6405);
        ac18[4] = (char)(ac18[1] ^ 3);
        ac18[5] = (char)(ac18[1] ^ 0xa);
        ac18[3] = (char)(ac18[5] ^ 0x10);
        ac18[12] = (char)(ac18[5] ^ 0xb);
        ac18[9] = (char)(ac18[5] ^ 0x16);
        ac18[2] = (char)(ac18[1] ^ 0xb);
        ac18[8] = (char)(ac18[5] ^ 0x17);
        ac18[7] = (char)(ac18[9] ^ 0x16);
        ac18[6] = (char)(ac18[9] ^ 0x25);
        ac18[0] = (char)(ac18[9] ^ 0x1e);
        ac18[10] = (char)(ac18[5] ^ 0xc);
        ac18[11] = (char)(ac18[1] ^ 0);
        linkedhashmap.put((new String(ac18)).intern(), s);
        s = hianalyticslog.u;
        char ac19[] = new char[14];
        ac19[0] = (char)(0xe54 ^ 0xe30);
        ac19[13] = (char)(ac19[0] ^ 0x1d);
        ac19[10] = (char)(ac19[0] ^ 3);
        ac19[12] = (char)(ac19[10] ^ 0x15);
        ac19[2] = (char)(ac19[0] ^ 0x12);
        ac19[4] = (char)(ac19[13] ^ 0x1a);
        ac19[6] = (char)(ac19[4] ^ 0x20);
        ac19[9] = (char)(ac19[0] ^ 1);
        ac19[7] = (char)(ac19[2] ^ 0x17);
        ac19[11] = (char)(ac19[7] ^ 0xe);
        ac19[5] = (char)(ac19[4] ^ 6);
        ac19[3] = (char)(ac19[7] ^ 8);
        ac19[8] = (char)(ac19[7] ^ 0x15);
        ac19[1] = (char)(ac19[10] ^ 2);
        linkedhashmap.put((new String(ac19)).intern(), s);
        // The returned map is a new instance on each call, so callers may modify it without
        // affecting later calls.
        return linkedhashmap;
    }

    /**
     * A zero-length char array yields the empty string, and interning returns the same canonical
     * instance as the literal assigned to EMPTY_STRING.
     */
    public static String getEmptyString()
    {
        char ac[] = new char[0x0];
        return (new String(ac)).intern();
    }

    /**
     * Returns a fixed five-character label built at call time; two calls return the same interned
     * instance.
     */
    public static String getLabel()
    {
        char ac[] = new char[5];
        ac[1] = (char)(0x767e ^ 0x7632);
        ac[4] = (char)(ac[1] ^ 0x38);
        ac[2] = (char)(ac[1] ^ 7);
        ac[3] = (char)(ac[4] ^ 0x1d);
        ac[0] = (char)(ac[3] ^ 0x24);
        return (new String(ac)).intern();
    }

    /**
     * Reads the static Build.MODEL field directly; no Context or permission is involved.
     */
    public static String getModel()
    {
        return Build.MODEL;
    }

    /**
     * Returns the empty string for a null Context; otherwise it asks the system for a service by
     * name and returns that manager's network operator string.
     */
    public static String getNetworkOperator2(Context context)
    {
        // The null check comes first so the service lookup below never runs without a Context.
        if (context == null)
        {
            char ac1[] = new char[0x0];
            return (new String(ac1)).intern();
        } else
        {
            char ac[] = new char[5];
            ac[3] = (char)(0xffffa46a ^ 0xffffa404);
            ac[4] = (char)(ac[3] ^ 0xb);
            ac[1] = (char)(ac[3] ^ 6);
            ac[2] = (char)(ac[1] ^ 7);
            ac[0] = (char)(ac[2] ^ 0x1f);
            // The service name built here must resolve to a TelephonyManager, because the result
            // is cast to that type. If getSystemService returned null, the getNetworkOperator call
            // would throw NullPointerException.
            return ((TelephonyManager)context.getSystemService((new String(ac)).intern())).getNetworkOperator();
        }
    }

    /**
     * Classifies the active connection into a short label. ConnectivityManager.TYPE_WIFI (1) gets
     * one fixed label. TYPE_MOBILE (0) is refined by TelephonyManager.getNetworkType() and the
     * subtype name. A null Context, no active network or any other type falls back to the
     * seven-character default built first.
     */
    public static String getNetworkType2(Context context)
    {
        char ac[] = new char[7];
        ac[5] = (char)(0x84a4 ^ 0x84d3);
        ac[3] = (char)(ac[5] ^ 0x19);
        ac[4] = (char)(ac[5] ^ 0x18);
        ac[6] = (char)(ac[4] ^ 1);
        ac[1] = (char)(ac[6] ^ 0);
        ac[0] = (char)(ac[3] ^ 0x3b);
        ac[2] = (char)(ac[4] ^ 4);
        // This default is computed before the null check, so it is the result both for a null
        // Context and when no branch below replaces it.
        String s1 = (new String(ac)).intern();
        // Returning early here avoids calling getSystemService on a null Context.
        if (context == null)
        {
            return s1;
        }
        char ac1[] = new char[12];
        ac1[6] = (char)(0x417 ^ 0x463);
        ac1[9] = (char)(ac1[6] ^ 0x1d);
        ac1[10] = (char)(ac1[6] ^ 0);
        ac1[5] = (char)(ac1[9] ^ 0xa);
        ac1[1] = (char)(ac1[10] ^ 0x1b);
        ac1[4] = (char)(ac1[5] ^ 6);
        ac1[7] = (char)(ac1[10] ^ 0x1d);
        ac1[3] = (char)(ac1[6] ^ 0x1a);
        ac1[11] = (char)(ac1[3] ^ 0x17);
        ac1[8] = (char)(ac1[5] ^ 0x15);
        ac1[0] = (char)(ac1[9] ^ 0xa);
        ac1[2] = (char)(ac1[7] ^ 7);
        // The service name must resolve to a ConnectivityManager because of the cast.
        // getActiveNetworkInfo may return null when no network is active, which both branches
        // below check.
        NetworkInfo networkinfo = ((ConnectivityManager)context.getSystemService((new String(ac1)).intern())).getActiveNetworkInfo();
        // Type 1 is ConnectivityManager.TYPE_WIFI; the fixed four-character label replaces the
        // default, and the method returns it at the end.
        if (networkinfo != null && networkinfo.getType() == 1)
        {
            char ac2[] = new char[4];
            ac2[0] = (char)(0xae ^ 0xd9);
            ac2[1] = (char)(ac2[0] ^ 0x1e);
            ac2[3] = (char)(ac2[1] ^ 0);
            ac2[2] = (char)(ac2[0] ^ 0x11);
            s1 = (new String(ac2)).intern();
        } else
        if (networkinfo != null && networkinfo.getType() == 0)
        {
            // Type 0 is ConnectivityManager.TYPE_MOBILE. The subtype name is kept in s1 so the
            // default case can return it unchanged when it matches none of the fixed names.
            s1 = networkinfo.getSubtypeName();
            char ac2[] = new char[5];
            ac2[3] = (char)(0x5bd5 ^ 0x5bbb);
            ac2[1] = (char)(ac2[3] ^ 6);
            ac2[0] = (char)(ac2[1] ^ 0x18);
            ac2[2] = (char)(ac2[1] ^ 7);
            ac2[4] = (char)(ac2[0] ^ 0x15);
            // A second service lookup, cast to TelephonyManager; its numeric network type chooses
            // the switch branch.
            int networkType = ((TelephonyManager)context.getSystemService((new String(ac2)).intern())).getNetworkType();
            // Label used for every network type that falls through the switch
            char ac3[] = new char[2];
            ac3[1] = (char)(0x433f ^ 0x4378);
            ac3[0] = (char)(ac3[1] ^ 0x74);
            String s2 = (new String(ac3)).intern();
            // The numbered cases follow the TelephonyManager NETWORK_TYPE constants: one group
            // returns a fixed label at once, one breaks to s2, type 13 returns another fixed
            // label, and all other values are matched by subtype name.
            switch (networkType)
            {
            // Types 1, 2, 4, 7 and 11 (GPRS, EDGE, CDMA, 1xRTT, iDEN) share this branch and return
            // its two-character label directly, skipping the assignment after the switch.
            case 1: // '\001'
            case 2: // '\002'
            case 4: // '\004'
            case 7: // '\007'
            case 11: // '\013'
            {
                char ac4[] = new char[2];
                ac4[1] = (char)(0x70a8 ^ 0x70ef);
                ac4[0] = (char)(ac4[1] ^ 0x75);
                return (new String(ac4)).intern();
            }

            // Types 3, 5, 6, 8, 9, 10, 12, 14 and 15 (UMTS, the EVDO variants, the HSPA family and
            // eHRPD) break out of the switch, so s1 is overwritten with s2 after it.
            case 3: // '\003'
            case 5: // '\005'
            case 6: // '\006'
            case 8: // '\b'
            case 9: // '\t'
            case 10: // '\n'
            case 12: // '\f'
            case 14: // '\016'
            case 15: // '\017'
                break;

            // Type 13 (LTE) has its own two-character label and returns immediately.
            case 13: // '\r'
            {
                char ac4[] = new char[2];
                ac4[0] = (char)(0x7bbf ^ 0x7b8b);
                ac4[1] = (char)(ac4[0] ^ 0x73);
                return (new String(ac4)).intern();
            }

            default:
            {
                // Unknown network types are matched by their subtype name
                char ac4[] = new char[8];
                ac4[4] = (char)(0xffffa2e1 ^ 0xffffa2a2);
                ac4[0] = (char)(ac4[4] ^ 0x17);
                ac4[6] = (char)(ac4[4] ^ 0xe);
                ac4[5] = (char)(ac4[0] ^ 0x10);
                ac4[3] = (char)(ac4[5] ^ 0x17);
                ac4[1] = (char)(ac4[0] ^ 0x10);
                ac4[2] = (char)(ac4[0] ^ 0x79);
                ac4[7] = (char)(ac4[0] ^ 0x15);
                // The comparisons ignore case, so a subtype name that matches one of the three
                // fixed names in any letter case is treated as a match. Any match leads to a
                // break, which sets the result to s2.
                if (!s1.equalsIgnoreCase((new String(ac4)).intern()))
                {
                    char ac5[] = new char[5];
                    ac5[0] = (char)(0xffff9fa6 ^ 0xffff9ff1);
                    ac5[2] = (char)(ac5[0] ^ 0x13);
                    ac5[1] = (char)(ac5[0] ^ 0x14);
                    ac5[3] = (char)(ac5[1] ^ 0xe);
                    ac5[4] = (char)(ac5[2] ^ 5);
                    // Reached only when the first name did not match; a match here falls through
                    // to the break below.
                    if (!s1.equalsIgnoreCase((new String(ac5)).intern()))
                    {
                        char ac6[] = new char[8];
                        ac6[5] = (char)(0x3267 ^ 0x3257);
                        ac6[0] = (char)(ac6[5] ^ 0x73);
                        ac6[6] = (char)(ac6[0] ^ 0x73);
                        ac6[7] = (char)(ac6[0] ^ 0x73);
                        ac6[3] = (char)(ac6[0] ^ 2);
                        ac6[2] = (char)(ac6[0] ^ 0xe);
                        ac6[1] = (char)(ac6[5] ^ 0x74);
                        ac6[4] = (char)(ac6[2] ^ 0x7f);
                        // The third name is the last check: a match breaks to s2, and anything
                        // else returns the raw subtype name.
                        if (s1.equalsIgnoreCase((new String(ac6)).intern()))
                        {
                            break;
                        }
                        // For example, a subtype name that equals none of the three fixed names is
                        // returned exactly as getSubtypeName() reported it.
                        return s1;
                    }
                }
                // Reached when the subtype name matched the first or second fixed name; the flow
                // then joins the other break paths.
                break;
            }
            }
            // Every break in the switch lands here, so all those paths yield the same
            // two-character label s2.
            s1 = s2;
        }
        // Returns the default label, the Wi-Fi label, or s2, depending on the path taken above.
        return s1;
    }

    /**
     * Reads one value through reflection. It returns null when the class or method cannot be
     * found, the empty string for any other failure (for example an invocation or cast error), and
     * otherwise the method's String result.
     */
    public static String getSystemProperty()
    {
        char ac[] = new char[0];
        // This empty string is the fallback returned only by the general Exception handler.
        String s = (new String(ac)).intern();
        try
        {
            // Binary minus binds tighter than ^, so the seed is the difference XORed with the hex
            // constant, not the reverse.
            char ac1[] = classNameChars(-20 - 394668554 ^ 0xe1a1b36f);
            Class c = Class.forName((new String(ac1)).intern());
            char ac2[] = new char[3];
            ac2[2] = (char)(0x3124 ^ 0x3150);
            ac2[0] = (char)(ac2[2] ^ 0x13);
            ac2[1] = (char)(ac2[2] ^ 0x11);
            // The method is looked up by a three-character name with a single String parameter;
            // getDeclaredMethod finds only methods declared on that class itself, not inherited
            // ones.
            Method method = c.getDeclaredMethod((new String(ac2)).intern(), String.class);
            Object aobj[] = new Object[1];
            char ac3[] = invokeArgumentChars(-18 - 1296503814 ^ 0xa06e0caf);
            aobj[0] = (new String(ac3)).intern();
            // The Class object is passed as the receiver, which Method.invoke ignores when the
            // method is static. A non-String result would throw ClassCastException and end in the
            // empty-string fallback.
            return (String)method.invoke(c, aobj);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            // The two lookup failures return null rather than the empty string, so callers can
            // tell a missing API apart from a failed call.
            return null;
        }
        catch (NoSuchMethodException nosuchmethodexception)
        {
            return null;
        }
        catch (Exception exception)
        {
            // Catches everything else, including IllegalAccessException, InvocationTargetException
            // and ClassCastException; all of them map to the empty string.
            return s;
        }
    }

    /**
     * Reads Build.VERSION.RELEASE, the user-visible OS version string, directly.
     */
    public static String getSystemVersion()
    {
        return Build.VERSION.RELEASE;
    }

    /**
     * Reads six values from fixed Bundle keys and passes them, in order, to the six-argument a_2
     * constructor. A null Bundle yields an instance from the no-argument constructor instead.
     */
    public static a_2 parseBundle(Context context, Bundle bundle)
    {
        // The null check must come before any getString call, which would otherwise throw
        // NullPointerException.
        if (bundle == null)
        {
            return new a_2();
        }
        char ac[] = new char[11];
        ac[4] = (char)(0x7ce2 ^ 0x7c83);
        ac[10] = (char)(ac[4] ^ 4);
        ac[6] = (char)(ac[4] ^ 4);
        ac[1] = (char)(ac[6] ^ 4);
        ac[9] = (char)(ac[10] ^ 8);
        ac[7] = (char)(ac[10] ^ 0x2b);
        ac[0] = (char)(ac[9] ^ 0x1d);
        ac[2] = (char)(ac[0] ^ 0x13);
        ac[3] = (char)(ac[10] ^ 0xe);
        ac[8] = (char)(ac[6] ^ 4);
        ac[5] = (char)(ac[10] ^ 2);
        // The first key is read first because its value decides whether the package-name fallback
        // below runs.
        String s = bundle.getString((new String(ac)).intern());
        // Falls back to the package name when the bundle has no value
        if (s == null || s.equals((new String(new char[0])).intern()))
        {
            char ac0[] = new char[32];
            ac0[9] = (char)(0xffff9f04 ^ 0xffff9f69);
            ac0[2] = (char)(ac0[9] ^ 0xe);
            ac0[24] = (char)(ac0[9] ^ 4);
            ac0[11] = (char)(ac0[24] ^ 0x49);
            ac0[30] = (char)(ac0[24] ^ 5);
            ac0[14] = (char)(ac0[30] ^ 3);
            ac0[25] = (char)(ac0[2] ^ 0x10);
            ac0[5] = (char)(ac0[30] ^ 0xb);
            ac0[6] = (char)(ac0[5] ^ 2);
            ac0[0] = (char)(ac0[25] ^ 3);
            ac0[28] = (char)(ac0[30] ^ 0x19);
            ac0[18] = (char)(ac0[2] ^ 0x16);
            ac0[10] = (char)(ac0[0] ^ 0x15);
            ac0[20] = (char)(ac0[9] ^ 9);
            ac0[23] = (char)(ac0[11] ^ 0);
            ac0[22] = (char)(ac0[11] ^ 0x45);
            ac0[31] = (char)(ac0[9] ^ 0x43);
            ac0[3] = (char)(ac0[30] ^ 7);
            ac0[26] = (char)(ac0[10] ^ 0x45);
            ac0[19] = (char)(ac0[20] ^ 0xa);
            ac0[13] = (char)(ac0[31] ^ 0x5c);
            ac0[16] = (char)(ac0[13] ^ 0x52);
            ac0[29] = (char)(ac0[9] ^ 1);
            ac0[12] = (char)(ac0[0] ^ 0x16);
            ac0[21] = (char)(ac0[30] ^ 0);
            ac0[8] = (char)(ac0[22] ^ 4);
            ac0[1] = (char)(ac0[22] ^ 4);
            ac0[27] = (char)(ac0[1] ^ 0xf);
            ac0[7] = (char)(ac0[27] ^ 0x20);
            ac0[17] = (char)(ac0[2] ^ 1);
            ac0[15] = (char)(ac0[16] ^ 0x4d);
            ac0[4] = (char)(ac0[12] ^ 7);
            // Before falling back, it passes EMPTY_STRING and a fixed 32-character message to b.b.
            b.b(EMPTY_STRING, (new String(ac0)).intern());
            // The Context is only dereferenced on this path, so a null Context throws
            // NullPointerException only when the first key is missing or empty.
            s = context.getPackageName();
        }
        char ac1[] = new char[5];
        ac1[1] = (char)(0x5ebc ^ 0x5ecc);
        ac1[3] = (char)(ac1[1] ^ 0x19);
        ac1[2] = (char)(ac1[3] ^ 0x19);
        ac1[0] = (char)(ac1[1] ^ 0x11);
        ac1[4] = (char)(ac1[3] ^ 0xd);
        // The remaining strings are read without defaults, so a missing key yields null for that
        // constructor argument.
        String s1 = bundle.getString((new String(ac1)).intern());
        char ac2[] = bundleKeyChars((0x54408507 ^ 0x2cfc4b78) - 37);
        String s2 = bundle.getString((new String(ac2)).intern());
        char ac3[] = new char[7];
        ac3[3] = (char)(0xffffb595 ^ 0xffffb5db);
        ac3[4] = (char)(ac3[3] ^ 0x2f);
        ac3[6] = (char)(ac3[4] ^ 4);
        ac3[2] = (char)(ac3[3] ^ 0x3e);
        ac3[5] = (char)(ac3[4] ^ 0xc);
        ac3[0] = (char)(ac3[5] ^ 0xc);
        ac3[1] = (char)(ac3[3] ^ 0x3e);
        String s3 = bundle.getString((new String(ac3)).intern());
        char ac4[] = new char[6];
        ac4[1] = (char)(0x55a9 ^ 0x55d9);
        ac4[5] = (char)(ac4[1] ^ 0x11);
        ac4[4] = (char)(ac4[1] ^ 0x38);
        ac4[2] = (char)(ac4[1] ^ 0x15);
        ac4[3] = (char)(ac4[2] ^ 0xb);
        ac4[0] = (char)(ac4[3] ^ 1);
        // Bundle.getBoolean returns false for a missing key or a non-boolean value, so flag is
        // never null.
        boolean flag = bundle.getBoolean((new String(ac4)).intern());
        char ac5[] = new char[11];
        ac5[10] = (char)(0xffffcea7 ^ 0xffffcec2);
        ac5[1] = (char)(ac5[10] ^ 0xa);
        ac5[8] = (char)(ac5[10] ^ 0xa);
        ac5[3] = (char)(ac5[10] ^ 0xb);
        ac5[4] = (char)(ac5[8] ^ 0x1b);
        ac5[2] = (char)(ac5[10] ^ 0x10);
        ac5[5] = (char)(ac5[2] ^ 7);
        ac5[7] = (char)(ac5[2] ^ 0x36);
        ac5[0] = (char)(ac5[8] ^ 0xc);
        ac5[9] = (char)(ac5[2] ^ 0x11);
        ac5[6] = (char)(ac5[2] ^ 0xc);
        String s4 = bundle.getString((new String(ac5)).intern());
        // Argument order must match the a_2 constructor: the resolved first value, then s1, s2,
        // s3, the flag and s4.
        return new a_2(s, s1, s2, s3, flag, s4);
    }

    // Characters of the class name looked up in getSystemProperty, derived from the seed
    private static char[] classNameChars(int i)
    {
        // Only the low 16 bits of 0x66e2 ^ i survive the char cast into ac[4]. Every other slot is
        // chained from ac[4] through XORs with constants, so a different seed changes all 27
        // characters at once.
        char ac[] = new char[27];
        ac[4] = (char)(0x66e2 ^ i);
        ac[9] = (char)(ac[4] ^ 0x1c);
        ac[15] = (char)(ac[9] ^ 0x16);
        ac[19] = (char)(ac[9] ^ 0x1c);
        ac[3] = (char)(ac[4] ^ 0x1d);
        ac[5] = (char)(ac[19] ^ 6);
        ac[26] = (char)(ac[9] ^ 0);
        ac[25] = (char)(ac[3] ^ 0x17);
        ac[13] = (char)(ac[3] ^ 1);
        ac[22] = (char)(ac[13] ^ 1);
        ac[0] = (char)(ac[5] ^ 8);
        ac[2] = (char)(ac[5] ^ 0xd);
        ac[8] = (char)(ac[26] ^ 0x1c);
        ac[18] = (char)(ac[25] ^ 0x17);
        ac[17] = (char)(ac[18] ^ 0x22);
        ac[24] = (char)(ac[13] ^ 0x1a);
        ac[14] = (char)(ac[9] ^ 7);
        ac[6] = (char)(ac[0] ^ 5);
        ac[16] = (char)(ac[4] ^ 2);
        ac[10] = (char)(ac[3] ^ 0x5c);
        ac[23] = (char)(ac[8] ^ 0x1b);
        ac[20] = (char)(ac[4] ^ 0x1f);
        ac[1] = (char)(ac[14] ^ 0x1a);
        ac[12] = (char)(ac[22] ^ 0xb);
        ac[21] = (char)(ac[6] ^ 1);
        ac[7] = (char)(ac[8] ^ 0x41);
        ac[11] = (char)(ac[25] ^ 0x36);
        return ac;
    }

    // Characters of the argument passed to the reflected method, derived from the seed
    private static char[] invokeArgumentChars(int i)
    {
        // Builds 21 characters in the same way as classNameChars; the chain starts at ac[18],
        // which is the only slot that reads the seed.
        char ac[] = new char[21];
        // As with the other helpers, the char cast keeps only the low 16 bits of the XOR with the
        // seed.
        ac[18] = (char)(0xffffe72a ^ i);
        ac[9] = (char)(ac[18] ^ 0x1b);
        ac[7] = (char)(ac[18] ^ 9);
        ac[10] = (char)(ac[9] ^ 0x13);
        ac[1] = (char)(ac[7] ^ 0xb);
        ac[14] = (char)(ac[1] ^ 0);
        ac[16] = (char)(ac[7] ^ 0x4a);
        ac[5] = (char)(ac[7] ^ 0xd);
        ac[15] = (char)(ac[7] ^ 0xa);
        ac[4] = (char)(ac[1] ^ 0x1a);
        ac[12] = (char)(ac[1] ^ 0x1c);
        ac[11] = (char)(ac[9] ^ 4);
        ac[20] = (char)(ac[11] ^ 0x1b);
        ac[13] = (char)(ac[11] ^ 0x1b);
        ac[6] = (char)(ac[7] ^ 8);
        ac[2] = (char)(ac[4] ^ 0x5b);
        ac[3] = (char)(ac[16] ^ 0x4c);
        ac[19] = (char)(ac[15] ^ 0x1b);
        ac[0] = (char)(ac[7] ^ 0x16);
        ac[8] = (char)(ac[16] ^ 0);
        ac[17] = (char)(ac[8] ^ 0x4b);
        return ac;
    }

    // Characters of a bundle key read in parseBundle, derived from the seed
    private static char[] bundleKeyChars(int i)
    {
        // Builds 53 characters; ac[36] is the only slot that reads the seed, and every other slot
        // is derived from slots set earlier. Reordering these lines would read unset zero slots
        // and change the key.
        char ac[] = new char[53];
        // The char cast discards the upper bits of 0xffffce36 ^ i, so only the seed's low 16 bits
        // affect the key.
        ac[36] = (char)(0xffffce36 ^ i);
        ac[38] = (char)(ac[36] ^ 0xf);
        ac[20] = (char)(ac[38] ^ 0x17);
        ac[17] = (char)(ac[38] ^ 0xa);
        ac[13] = (char)(ac[38] ^ 0x10);
        ac[31] = (char)(ac[38] ^ 2);
        ac[21] = (char)(ac[31] ^ 0x4f);
        ac[19] = (char)(ac[20] ^ 0x1a);
        ac[22] = (char)(ac[38] ^ 0x10);
        ac[45] = (char)(ac[19] ^ 0x1c);
        ac[5] = (char)(ac[21] ^ 0x5b);
        ac[50] = (char)(ac[13] ^ 0x1a);
        ac[46] = (char)(ac[31] ^ 0x4c);
        ac[10] = (char)(ac[38] ^ 0x4d);
        ac[48] = (char)(ac[13] ^ 0x1a);
        ac[6] = (char)(ac[50] ^ 8);
        ac[16] = (char)(ac[36] ^ 0);
        ac[42] = (char)(ac[50] ^ 0x1c);
        ac[25] = (char)(ac[45] ^ 4);
        ac[52] = (char)(ac[21] ^ 0x40);
        ac[1] = (char)(ac[20] ^ 0x1b);
        ac[30] = (char)(ac[6] ^ 0xf);
        ac[26] = (char)(ac[38] ^ 0xa);
        ac[2] = (char)(ac[19] ^ 3);
        ac[7] = (char)(ac[38] ^ 0x14);
        ac[40] = (char)(ac[10] ^ 0x43);
        ac[12] = (char)(ac[5] ^ 0x18);
        ac[44] = (char)(ac[2] ^ 8);
        ac[11] = (char)(ac[16] ^ 4);
        ac[27] = (char)(ac[1] ^ 0xc);
        ac[14] = (char)(ac[6] ^ 0x4f);
        ac[15] = (char)(ac[52] ^ 0xd);
        ac[47] = (char)(ac[6] ^ 0x17);
        ac[41] = (char)(ac[30] ^ 0x1e);
        ac[3] = (char)(ac[17] ^ 0x47);
        ac[29] = (char)(ac[15] ^ 0x4d);
        ac[49] = (char)(ac[44] ^ 0x16);
        ac[43] = (char)(ac[17] ^ 0x1d);
        ac[24] = (char)(ac[6] ^ 0x13);
        ac[51] = (char)(ac[31] ^ 0xe);
        ac[35] = (char)(ac[7] ^ 0x1a);
        ac[4] = (char)(ac[12] ^ 5);
        ac[23] = (char)(ac[22] ^ 0x16);
        ac[39] = (char)(ac[44] ^ 0xa);
        ac[18] = (char)(ac[17] ^ 0xc);
        ac[28] = (char)(ac[15] ^ 6);
        ac[0] = (char)(ac[27] ^ 0);
        ac[33] = (char)(ac[25] ^ 0x13);
        ac[34] = (char)(ac[49] ^ 0x49);
        ac[32] = (char)(ac[45] ^ 0x1f);
        ac[9] = (char)(ac[28] ^ 0xc);
        ac[37] = (char)(ac[49] ^ 0x5e);
        ac[8] = (char)(ac[21] ^ 0x4b);
        return ac;
    }

    /**
     * Runs once at class initialization, before any static method can read EMPTY_STRING.
     */
    static 
    {
        EMPTY_STRING = "";
    }
}
