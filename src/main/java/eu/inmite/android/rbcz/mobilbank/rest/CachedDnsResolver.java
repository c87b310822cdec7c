/*
 * Resolves host names through InetAddress and keeps the latest answer for each host, so that a
 * later lookup that throws can fall back to it. The map is loaded lazily from PreferencesProvider
 * on first use. It is saved back whenever a lookup returns addresses that differ from the stored
 * ones. One instance per process is created by getInstance(Context), and getInstance() without a
 * context throws until that has happened. Reads and writes of the map happen while holding the
 * instance's monitor.
 */
package eu.inmite.android.rbcz.mobilbank.rest;

import android.content.Context;

import com.evnorix.rbcz.util.Logger;

import eu.inmite.android.rbcz.mobilbank.PreferencesProvider;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashMap;

public class CachedDnsResolver {

    /**
     * Set once under singletonLock and never replaced, so the first context passed in stays for
     * the life of the process.
     */
    private static CachedDnsResolver instance = null;
    /**
     * Guards instance for both getInstance forms, and is separate from the instance monitor that
     * guards dnsCache.
     */
    private static final Object singletonLock = new Object();
    private Context context;
    /**
     * Stays null until readDnsCache first loads it, after which it is the shared map that put
     * changes in place.
     */
    private HashMap<String, InetAddress[]> dnsCache = null;

    private CachedDnsResolver(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two first callers cannot both load the map, and later calls return the
     * same map.
     */
    private synchronized HashMap<String, InetAddress[]> readDnsCache() {
        if (dnsCache == null) {
            dnsCache = PreferencesProvider.from(context).loadHostMap();
        }
        return dnsCache;
    }

    /**
     * Reached only from resolveAll while holding this instance's monitor, and it persists the
     * whole map through saveHostMap.
     */
    private void writeDnsCache(HashMap<String, InetAddress[]> dnsCache) {
        this.dnsCache = dnsCache;
        PreferencesProvider.from(context).saveHostMap(dnsCache);
    }

    /**
     * Returns the first address from resolveAll, or null when there is none, for example when a
     * lookup fails and the host has no cache entry.
     */
    public InetAddress resolve(String host) {
        InetAddress[] addresses = resolveAll(host);
        if (addresses != null && addresses.length > 0) {
            return addresses[0];
        } else {
            return null;
        }
    }

    /**
     * Tries a fresh lookup first and uses the cache only when that lookup throws, so a host with
     * no cache entry then yields null.
     */
    public InetAddress[] resolveAll(String host) {

        if (host == null) {
            return null;
        }

        // Taken before the lookup, so the map is loaded from preferences even if resolution fails.
        HashMap<String, InetAddress[]> dnsCache = readDnsCache();

        InetAddress[] addresses = null;
        try {
            // getAllByName throws rather than returning an empty array for an unknown host, so a
            // failure lands in the catch.
            addresses = InetAddress.getAllByName(host);
            synchronized (this) {
                // put returns the previous array, and Arrays.equals compares old and new element
                // by element. Storage is written only when they differ, for example for a host
                // seen for the first time (previous is null) or when the address list changed in
                // content or order.
                if (addresses != null && !Arrays.equals(addresses, dnsCache.put(host, addresses))) {
                   writeDnsCache(dnsCache);
                }
            }
        } catch (Exception exception) {
            // Any exception from the lookup is logged together with the host and not rethrown, so
            // addresses stays null and the cache fallback below runs.
            char[] chars = new char[28];
            chars[7] = (char) (0x3ac1 ^ 0x3ab5);
            chars[21] = (char) (chars[7] ^ 0);
            chars[15] = (char) (chars[7] ^ 2);
            chars[22] = (char) (chars[7] ^ 0x54);
            chars[6] = (char) (chars[15] ^ 0x56);
            chars[10] = (char) (chars[21] ^ 6);
            chars[5] = (char) (chars[6] ^ 0x44);
            chars[18] = (char) (chars[21] ^ 0x1c);
            chars[14] = (char) (chars[21] ^ 0x18);
            chars[17] = (char) (chars[6] ^ 0);
            chars[11] = (char) (chars[6] ^ 0x45);
            chars[23] = (char) (chars[18] ^ 6);
            chars[24] = (char) (chars[22] ^ 0x41);
            chars[9] = (char) (chars[7] ^ 0x54);
            chars[2] = (char) (chars[11] ^ 0xc);
            chars[0] = (char) (chars[11] ^ 0x23);
            chars[19] = (char) (chars[24] ^ 0xe);
            chars[4] = (char) (chars[21] ^ 0x11);
            chars[16] = (char) (chars[6] ^ 0x45);
            chars[26] = (char) (chars[23] ^ 0xb);
            chars[1] = (char) (chars[21] ^ 0x15);
            chars[20] = (char) (chars[11] ^ 0x16);
            chars[8] = (char) (chars[7] ^ 0x1b);
            chars[3] = (char) (chars[17] ^ 0x4c);
            chars[27] = (char) (chars[16] ^ 0x45);
            chars[13] = (char) (chars[8] ^ 0);
            chars[25] = (char) (chars[4] ^ 8);
            chars[12] = (char) (chars[14] ^ 0x1f);
            Logger.error(new String(chars).intern() + host, exception);
        }

        synchronized (this) {
            // Checking null first means a fresh answer is never replaced by the cached one, and
            // containsKey keeps a host never seen before at null.
            if (addresses == null && dnsCache.containsKey(host)) {
                addresses = dnsCache.get(host);
            }
        }

        return addresses;
    }

    /**
     * Returns the existing instance, and throws NotInitializedException when none exists because
     * there is no context to build one with.
     */
    public static CachedDnsResolver getInstance() {
        synchronized (singletonLock) {
            if (instance != null) {
                return instance;
            } else {
                // Builds the 55-character exception message with chained XOR steps, in the same
                // way as the log text above.
                char[] chars = new char[55];
                chars[40] = (char) (0x23d7 ^ 0x23f7);
                chars[21] = (char) (chars[40] ^ 0x54);
                chars[16] = (char) (chars[21] ^ 6);
                chars[37] = (char) (chars[40] ^ 0x48);
                chars[1] = (char) (chars[37] ^ 9);
                chars[10] = (char) (chars[1] ^ 4);
                chars[46] = (char) (chars[21] ^ 0xc);
                chars[33] = (char) (chars[10] ^ 0x45);
                chars[11] = (char) (chars[1] ^ 0x12);
                chars[32] = (char) (chars[11] ^ 0x17);
                chars[38] = (char) (chars[37] ^ 0x48);
                chars[29] = (char) (chars[32] ^ 5);
                chars[35] = (char) (chars[29] ^ 8);
                chars[7] = (char) (chars[40] ^ 0x4e);
                chars[26] = (char) (chars[35] ^ 0xa);
                chars[19] = (char) (chars[7] ^ 0x1b);
                chars[41] = (char) (chars[16] ^ 0x31);
                chars[45] = (char) (chars[29] ^ 4);
                chars[4] = (char) (chars[29] ^ 4);
                chars[52] = (char) (chars[37] ^ 0x1b);
                chars[30] = (char) (chars[16] ^ 6);
                chars[14] = (char) (chars[46] ^ 0xe);
                chars[18] = (char) (chars[38] ^ 0x4d);
                chars[6] = (char) (chars[14] ^ 0x32);
                chars[17] = (char) (chars[32] ^ 0x44);
                chars[3] = (char) (chars[26] ^ 0xb);
                chars[28] = (char) (chars[3] ^ 0xd);
                chars[8] = (char) (chars[52] ^ 0);
                chars[5] = (char) (chars[46] ^ 0x1c);
                chars[54] = (char) (chars[40] ^ 1);
                chars[23] = (char) (chars[5] ^ 6);
                chars[20] = (char) (chars[3] ^ 0x1b);
                chars[53] = (char) (chars[37] ^ 0x1c);
                chars[44] = (char) (chars[40] ^ 0x54);
                chars[39] = (char) (chars[29] ^ 0);
                chars[51] = (char) (chars[11] ^ 1);
                chars[47] = (char) (chars[16] ^ 6);
                chars[49] = (char) (chars[53] ^ 0x12);
                chars[27] = (char) (chars[39] ^ 0x13);
                chars[12] = (char) (chars[8] ^ 0x1c);
                chars[31] = (char) (chars[11] ^ 0x16);
                chars[43] = (char) (chars[46] ^ 0x16);
                chars[22] = (char) (chars[44] ^ 0x54);
                chars[42] = (char) (chars[23] ^ 0xd);
                chars[13] = (char) (chars[10] ^ 9);
                chars[24] = (char) (chars[40] ^ 0x45);
                chars[15] = (char) (chars[1] ^ 4);
                chars[9] = (char) (chars[11] ^ 0x21);
                chars[34] = (char) (chars[37] ^ 0x1f);
                chars[48] = (char) (chars[33] ^ 0);
                chars[50] = (char) (chars[48] ^ 0x49);
                chars[0] = (char) (chars[40] ^ 0x63);
                chars[2] = (char) (chars[46] ^ 0x1b);
                chars[25] = (char) (chars[50] ^ 0x49);
                chars[36] = (char) (chars[3] ^ 0x1c);
                throw new NotInitializedException(new String(chars).intern());
            }
        }
    }

    /**
     * Creates the instance on the first call, and later calls ignore their context and return the
     * same object.
     */
    public static CachedDnsResolver getInstance(Context context) {
        synchronized (singletonLock) {
            if (instance == null) {
                instance = new CachedDnsResolver(context);
            }
            return instance;
        }
    }

    /**
     * Unchecked, so callers of getInstance() do not need to declare it.
     */
    private static class NotInitializedException extends RuntimeException {
        public NotInitializedException(String message) {
            super(message);
        }
    }

}
