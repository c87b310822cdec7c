/*
 * Keeps one process-wide map from string keys to ExpiringEntry values, created in the static
 * initializer as a ConcurrentHashMap. get and put each log the map size before and after touching
 * the map, at verbose level, under a tag and message text assembled at runtime from char arrays.
 * No entry is removed and freshness is not checked here: get hands back whatever is stored, and
 * isFresh is left to the caller. ExpiringEntry pairs a creation time with a time-to-live and
 * compares them against SystemClock.elapsedRealtime.
 */
package com.huawei.hms.framework.network.grs.util;

import android.os.SystemClock;

import com.huawei.hms.framework.common.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Private and static, so all callers share this one map; it is never cleared or trimmed here, so
 * it grows by one entry for each distinct key put.
 */
public class CacheStore{private static final Map<String,ExpiringEntry>cache;
/**
     * Retrieves an entry from the store.
     *
     * @param key key of the entry to get.
     *
     * @return ExpiringEntry object.
     *
     */
public static ExpiringEntry get(String key){char[] beforeChars=new char[27];
beforeChars[18]=(char)(0xffffb02f^0xffffb00f);
beforeChars[23]=(char)(beforeChars[18]^0x52);
beforeChars[7]=(char)(beforeChars[23]^0x17);
beforeChars[1]=(char)(beforeChars[7]^4);
beforeChars[13]=(char)(beforeChars[23]^0x17);
beforeChars[0]=(char)(beforeChars[23]^0x1f);
beforeChars[4]=(char)(beforeChars[7]^0x16);
beforeChars[21]=(char)(beforeChars[23]^0x14);
beforeChars[11]=(char)(beforeChars[18]^0);
beforeChars[16]=(char)(beforeChars[11]^0x49);
beforeChars[10]=(char)(beforeChars[13]^3);
beforeChars[24]=(char)(beforeChars[11]^0x45);
beforeChars[25]=(char)(beforeChars[24]^0x5f);
beforeChars[20]=(char)(beforeChars[0]^8);
beforeChars[22]=(char)(beforeChars[16]^6);
beforeChars[8]=(char)(beforeChars[18]^0);
beforeChars[17]=(char)(beforeChars[8]^0x53);
beforeChars[15]=(char)(beforeChars[21]^0x46);
beforeChars[2]=(char)(beforeChars[10]^0x16);
beforeChars[12]=(char)(beforeChars[7]^2);
beforeChars[6]=(char)(beforeChars[16]^0x13);
beforeChars[19]=(char)(beforeChars[22]^0xd);
beforeChars[3]=(char)(beforeChars[17]^0x53);
beforeChars[5]=(char)(beforeChars[2]^0x19);
beforeChars[14]=(char)(beforeChars[16]^0x1d);
beforeChars[26]=(char)(beforeChars[8]^0);
beforeChars[9]=(char)(beforeChars[23]^0x1d);
// The size is read apart from the lookup, so with puts on other threads the before and after sizes
// in the log can differ.
String beforeMessage=new java.lang.String(beforeChars).intern()+cache.size();
char[] tagChars=new char[11];
tagChars[10]=(char)(0xffffc96f^0xffffc903);
tagChars[9]=(char)(tagChars[10]^5);
tagChars[5]=(char)(tagChars[9]^0x1a);
tagChars[6]=(char)(tagChars[5]^7);
tagChars[4]=(char)(tagChars[10]^9);
tagChars[7]=(char)(tagChars[10]^0x39);
tagChars[2]=(char)(tagChars[6]^5);
tagChars[0]=(char)(tagChars[7]^7);
tagChars[1]=(char)(tagChars[10]^9);
tagChars[3]=(char)(tagChars[5]^6);
tagChars[8]=(char)(tagChars[9]^0x1d);
// Tag chars are rebuilt on every call; the same tag goes on both log lines of this call.
String tag=new java.lang.String(tagChars).intern();
Logger.v(tag,beforeMessage);
// Returns null for a key that is absent; ConcurrentHashMap throws NullPointerException for a null
// key, after the first log line is written. A returned entry may already be stale.
ExpiringEntry value=cache.get(key);char[] afterChars=new char[26];
afterChars[21]=(char)(0x7d1c^0x7d68);
afterChars[25]=(char)(afterChars[21]^0x54);
afterChars[16]=(char)(afterChars[21]^0x1d);
afterChars[7]=(char)(afterChars[16]^0xc);
afterChars[19]=(char)(afterChars[21]^0x15);
afterChars[18]=(char)(afterChars[19]^0x41);
afterChars[8]=(char)(afterChars[21]^0x54);
afterChars[11]=(char)(afterChars[7]^0x45);
afterChars[14]=(char)(afterChars[25]^0x54);
afterChars[22]=(char)(afterChars[18]^0x45);
afterChars[12]=(char)(afterChars[18]^0x47);
afterChars[4]=(char)(afterChars[14]^7);
afterChars[6]=(char)(afterChars[12]^0x1d);
afterChars[0]=(char)(afterChars[16]^4);
afterChars[24]=(char)(afterChars[12]^0x5d);
afterChars[13]=(char)(afterChars[8]^0x45);
afterChars[1]=(char)(afterChars[25]^0x41);
afterChars[23]=(char)(afterChars[16]^0x1b);
afterChars[5]=(char)(afterChars[11]^0x49);
afterChars[2]=(char)(afterChars[4]^3);
afterChars[15]=(char)(afterChars[25]^0);
afterChars[10]=(char)(afterChars[16]^0xf);
afterChars[9]=(char)(afterChars[22]^0xa);
afterChars[20]=(char)(afterChars[8]^0x46);
afterChars[17]=(char)(afterChars[21]^7);
afterChars[3]=(char)(afterChars[7]^0x45);
// get does not change the map, so this size matches the earlier one unless another thread changed
// the map in between.
Logger.v(tag,new java.lang.String(afterChars).intern()+cache.size());return value;}
/**
     * Put an entry to store,override entry with the same key if store has this entry.
     *
     * @param key   key of the entry to put.
     * @param value ExpiringEntry object.
     *
     */
public static void put(String key,ExpiringEntry value){char[] beforeChars=new char[27];
beforeChars[8]=(char)(0x1879^0x1859);
beforeChars[10]=(char)(beforeChars[8]^0x46);
beforeChars[21]=(char)(beforeChars[10]^0);
beforeChars[1]=(char)(beforeChars[10]^7);
beforeChars[2]=(char)(beforeChars[8]^0x50);
beforeChars[17]=(char)(beforeChars[10]^0x15);
beforeChars[26]=(char)(beforeChars[8]^0);
beforeChars[16]=(char)(beforeChars[2]^0x19);
beforeChars[22]=(char)(beforeChars[8]^0x4f);
beforeChars[3]=(char)(beforeChars[26]^0);
beforeChars[24]=(char)(beforeChars[17]^0x16);
beforeChars[13]=(char)(beforeChars[8]^0x55);
beforeChars[11]=(char)(beforeChars[1]^0x41);
beforeChars[18]=(char)(beforeChars[24]^0x45);
beforeChars[7]=(char)(beforeChars[18]^0x45);
beforeChars[25]=(char)(beforeChars[2]^0x4a);
beforeChars[14]=(char)(beforeChars[24]^0x11);
beforeChars[19]=(char)(beforeChars[13]^0x17);
beforeChars[6]=(char)(beforeChars[17]^9);
beforeChars[12]=(char)(beforeChars[2]^0);
beforeChars[15]=(char)(beforeChars[25]^0x1a);
beforeChars[5]=(char)(beforeChars[22]^6);
beforeChars[9]=(char)(beforeChars[12]^0x1f);
beforeChars[20]=(char)(beforeChars[12]^0x15);
beforeChars[23]=(char)(beforeChars[14]^6);
beforeChars[0]=(char)(beforeChars[18]^0x4d);
beforeChars[4]=(char)(beforeChars[24]^0x16);
String beforeMessage=new java.lang.String(beforeChars).intern()+cache.size();
char[] tagChars=new char[11];
tagChars[2]=(char)(0xfffffbc5^0xfffffbb4);
tagChars[3]=(char)(tagChars[2]^4);
tagChars[9]=(char)(tagChars[2]^0x18);
tagChars[8]=(char)(tagChars[3]^1);
tagChars[5]=(char)(tagChars[8]^7);
tagChars[4]=(char)(tagChars[3]^0x10);
tagChars[1]=(char)(tagChars[4]^0);
tagChars[7]=(char)(tagChars[9]^0x3c);
tagChars[0]=(char)(tagChars[8]^0x26);
tagChars[10]=(char)(tagChars[7]^0x39);
tagChars[6]=(char)(tagChars[1]^0x11);
String tag=new java.lang.String(tagChars).intern();
Logger.v(tag,beforeMessage);
// Replaces any entry under the same key; a null key or value makes ConcurrentHashMap throw
// NullPointerException, so the after-size line is then skipped.
cache.put(key,value);char[] afterChars=new char[26];
afterChars[1]=(char)(0xffffcd21^0xffffcd40);
afterChars[21]=(char)(afterChars[1]^0x15);
afterChars[13]=(char)(afterChars[1]^0x14);
afterChars[10]=(char)(afterChars[21]^0x12);
afterChars[18]=(char)(afterChars[1]^0x41);
afterChars[24]=(char)(afterChars[21]^0x4e);
afterChars[7]=(char)(afterChars[21]^0x11);
afterChars[16]=(char)(afterChars[7]^0xc);
afterChars[3]=(char)(afterChars[16]^0x49);
afterChars[8]=(char)(afterChars[24]^0x1a);
afterChars[5]=(char)(afterChars[1]^8);
afterChars[25]=(char)(afterChars[7]^0x45);
afterChars[4]=(char)(afterChars[3]^0x53);
afterChars[2]=(char)(afterChars[25]^0x50);
afterChars[11]=(char)(afterChars[16]^0x49);
afterChars[17]=(char)(afterChars[2]^3);
afterChars[15]=(char)(afterChars[11]^0);
afterChars[14]=(char)(afterChars[10]^0x12);
afterChars[6]=(char)(afterChars[15]^0x5a);
afterChars[23]=(char)(afterChars[2]^2);
afterChars[22]=(char)(afterChars[15]^0x45);
afterChars[12]=(char)(afterChars[25]^0x50);
afterChars[20]=(char)(afterChars[17]^0x15);
afterChars[19]=(char)(afterChars[24]^0x5b);
afterChars[9]=(char)(afterChars[11]^0x4f);
afterChars[0]=(char)(afterChars[4]^0x1e);
Logger.v(tag,new java.lang.String(afterChars).intern()+cache.size());}
/**
 * Immutable record of when a value was stored and how long it stays usable.
 */
public static class ExpiringEntry{
// The time when the entry was created (in milliseconds).
private final long createdAt;
// The entry expiration time in milliseconds from creation.
private final long ttlMillis;
/**
 * The time-to-live comes first and the creation time second; createdAt must be read from
 * SystemClock.elapsedRealtime, e.g. new ExpiringEntry(60000, SystemClock.elapsedRealtime()),
 * because isFresh subtracts it from that clock.
 */
public ExpiringEntry(long ttlMillis,long createdAt){
this.ttlMillis=ttlMillis;
this.createdAt=createdAt;}
/**
    * Determines whether the entry is still valid.
    *
    */
public boolean isFresh(){
// The bound is inclusive: with createdAt 1000 and ttlMillis 500 the entry is fresh at 1500 (500 <=
// 500) and stale at 1501. elapsedRealtime counts from boot, so changes to the wall clock do not
// affect the result.
return(SystemClock.elapsedRealtime()-createdAt)<=ttlMillis;}
}
static{cache=new ConcurrentHashMap<>(16);
}
}
