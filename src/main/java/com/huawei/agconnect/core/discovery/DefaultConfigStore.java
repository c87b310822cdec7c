/*
 * Discovers service registrar classes declared as metadata on the manifest entry of the
 * ServiceDiscovery component and returns the services they register. getServiceMetaData reads that
 * metadata Bundle. getServiceClassNames keeps only entries whose value matches a fixed string,
 * parses an optional integer priority from each key, and orders the class names by ascending
 * priority. getServices then instantiates each registrar in that order through
 * instantiateRegistrar, initializes it with the shared Context, and concatenates the services it
 * reports. Nothing is cached, so every getServices call repeats the whole lookup and creates fresh
 * registrar instances.
 */
package com.huawei.agconnect.core.discovery;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.huawei.agconnect.core.Service;
import com.huawei.agconnect.core.ServiceDiscovery;
import com.huawei.agconnect.core.ServiceRegistrar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no state besides the Context, so a caller that needs the service list more than once
 * should keep the returned list rather than call getServices again.
 */
public class DefaultConfigStore {

    /**
     * Used for the PackageManager lookup, for the ComponentName of ServiceDiscovery, and as the
     * argument given to every registrar's initialize and getServices.
     */
    private final Context context;

    /**
     * Package-private, so only code in this package can create a store.
     */
    DefaultConfigStore(Context context) {
        this.context = context;
    }

    /**
     * Loads the named class, confirms it implements ServiceRegistrar, and creates an instance
     * through its no-argument constructor. Returns null on every failure it catches, and
     * getServices treats null as "skip this name". The generic T is unchecked; the assignability
     * test is what guarantees the cast into ServiceRegistrar in getServices holds.
     */
    private <T extends ServiceRegistrar> T instantiateRegistrar(String str) {
        Class cls;
        // This string is computed before the try because the catch for instantiation and access
        // failures appends it. Every slot is filled from an earlier one, so the assignment order
        // must stay as it is.
        char[] chars = new char[36];
        chars[22] = (char) (63648 ^ 63681);
        chars[31] = (char) (chars[22] ^ 21);
        chars[19] = (char) (chars[22] ^ 65);
        chars[1] = (char) (chars[22] ^ 15);
        chars[4] = (char) (chars[1] ^ 15);
        chars[12] = (char) (chars[31] ^ 7);
        chars[18] = (char) (chars[22] ^ 4);
        chars[30] = (char) (chars[31] ^ 4);
        chars[25] = (char) (chars[30] ^ 80);
        chars[35] = (char) (chars[25] ^ 0);
        chars[21] = (char) (chars[18] ^ 9);
        chars[24] = (char) (chars[21] ^ 31);
        chars[33] = (char) (chars[12] ^ 28);
        chars[0] = (char) (chars[31] ^ 29);
        chars[13] = (char) (chars[4] ^ 4);
        chars[10] = (char) (chars[18] ^ 0);
        chars[17] = (char) (chars[10] ^ 6);
        chars[20] = (char) (chars[30] ^ 19);
        chars[6] = (char) (chars[0] ^ 29);
        chars[15] = (char) (chars[13] ^ 19);
        chars[16] = (char) (chars[20] ^ 10);
        chars[26] = (char) (chars[22] ^ 4);
        chars[29] = (char) (chars[0] ^ 12);
        chars[5] = (char) (chars[21] ^ 2);
        chars[23] = (char) (chars[30] ^ 3);
        chars[9] = (char) (chars[20] ^ 23);
        chars[32] = (char) (chars[15] ^ 31);
        chars[34] = (char) (chars[24] ^ 29);
        chars[7] = (char) (chars[26] ^ 12);
        chars[11] = (char) (chars[33] ^ 79);
        chars[14] = (char) (chars[30] ^ 2);
        chars[28] = (char) (chars[23] ^ 16);
        chars[8] = (char) (chars[34] ^ 15);
        chars[3] = (char) (chars[9] ^ 0);
        chars[27] = (char) (chars[16] ^ 17);
        chars[2] = (char) (chars[9] ^ 7);
        String str2 = new String(chars).intern();
        try {
            // Class.forName(String) resolves the name with the class loader of this class, so
            // registrars must be visible to that loader.
            cls = Class.forName(str);
            // Checking the type before instantiating avoids running the constructor of an
            // unrelated class that happens to be named in the metadata.
            if (!ServiceRegistrar.class.isAssignableFrom(cls)) {
                StringBuilder append = new StringBuilder().append(cls);
                char[] chars2 = new char[36];
                chars2[12] = (char) (26181 ^ 26166);
                chars2[7] = (char) (chars2[12] ^ 11);
                chars2[22] = (char) (chars2[7] ^ 14);
                chars2[15] = (char) (chars2[12] ^ 1);
                chars2[6] = (char) (chars2[12] ^ 22);
                chars2[13] = (char) (chars2[7] ^ 88);
                chars2[34] = (char) (chars2[7] ^ 10);
                chars2[10] = (char) (chars2[12] ^ 29);
                chars2[14] = (char) (chars2[34] ^ 20);
                chars2[30] = (char) (chars2[15] ^ 1);
                chars2[16] = (char) (chars2[10] ^ 1);
                chars2[26] = (char) (chars2[12] ^ 33);
                chars2[1] = (char) (chars2[7] ^ 21);
                chars2[28] = (char) (chars2[16] ^ 8);
                chars2[19] = (char) (chars2[13] ^ 115);
                chars2[4] = (char) (chars2[14] ^ 18);
                chars2[32] = (char) (chars2[4] ^ 6);
                chars2[27] = (char) (chars2[15] ^ 23);
                chars2[25] = (char) (chars2[16] ^ 10);
                chars2[8] = (char) (chars2[1] ^ 25);
                chars2[9] = (char) (chars2[12] ^ 22);
                chars2[11] = (char) (chars2[27] ^ 1);
                chars2[18] = (char) (chars2[8] ^ 84);
                chars2[31] = (char) (chars2[6] ^ 17);
                chars2[2] = (char) (chars2[13] ^ 85);
                chars2[24] = (char) (chars2[34] ^ 17);
                chars2[29] = (char) (chars2[15] ^ 27);
                chars2[20] = (char) (chars2[12] ^ 22);
                chars2[21] = (char) (chars2[27] ^ 23);
                chars2[17] = (char) (chars2[34] ^ 31);
                chars2[35] = (char) (chars2[15] ^ 92);
                chars2[33] = (char) (chars2[21] ^ 19);
                chars2[0] = (char) (chars2[14] ^ 70);
                chars2[3] = (char) (chars2[10] ^ 29);
                chars2[5] = (char) (chars2[7] ^ 88);
                chars2[23] = (char) (chars2[9] ^ 12);
                append.append(new String(chars2).intern());
                // A class that is not a registrar is dropped here rather than raising a
                // ClassCastException later in getServices.
                return null;
            }
            // newInstance needs an accessible no-argument constructor. Otherwise it throws
            // InstantiationException or IllegalAccessException, which the second catch turns into
            // null.
            return (T) Class.forName(str).newInstance();
        } catch (ClassNotFoundException e) {
            StringBuilder append2 = new StringBuilder();
            char[] chars3 = new char[29];
            chars3[22] = (char) (40639 ^ 40668);
            chars3[4] = (char) (chars3[22] ^ 13);
            chars3[5] = (char) (chars3[4] ^ 1);
            chars3[13] = (char) (chars3[22] ^ 67);
            chars3[15] = (char) (chars3[5] ^ 10);
            chars3[16] = (char) (chars3[4] ^ 28);
            chars3[10] = (char) (chars3[4] ^ 27);
            chars3[19] = (char) (chars3[5] ^ 12);
            chars3[11] = (char) (chars3[19] ^ 13);
            chars3[0] = (char) (chars3[5] ^ 44);
            chars3[25] = (char) (chars3[19] ^ 16);
            chars3[3] = (char) (chars3[13] ^ 0);
            chars3[17] = (char) (chars3[19] ^ 21);
            chars3[26] = (char) (chars3[13] ^ 83);
            chars3[6] = (char) (chars3[15] ^ 17);
            chars3[9] = (char) (chars3[22] ^ 12);
            chars3[8] = (char) (chars3[5] ^ 9);
            chars3[7] = (char) (chars3[17] ^ 86);
            chars3[23] = (char) (chars3[10] ^ 25);
            chars3[21] = (char) (chars3[25] ^ 83);
            chars3[2] = (char) (chars3[23] ^ 2);
            chars3[27] = (char) (chars3[19] ^ 79);
            chars3[20] = (char) (chars3[23] ^ 9);
            chars3[1] = (char) (chars3[13] ^ 65);
            chars3[24] = (char) (chars3[4] ^ 15);
            chars3[18] = (char) (chars3[10] ^ 28);
            chars3[28] = (char) (chars3[7] ^ 0);
            chars3[14] = (char) (chars3[24] ^ 18);
            chars3[12] = (char) (chars3[7] ^ 68);
            append2.append(new String(chars3).intern()).append(e.getMessage());
            return null;
        } catch (InstantiationException | IllegalAccessException e2) {
            StringBuilder append3 = new StringBuilder().append(str2).append(e2.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Builds the ordered list of registrar class names. Each metadata key is a class name,
     * optionally followed by a separator and an integer priority. Keys whose value does not match
     * the marker string are ignored. The result can be empty but never null.
     */
    private List<String> getServiceClassNames() {
        ArrayList arrayList = new ArrayList();
        Bundle serviceMetaData = getServiceMetaData();
        // No metadata, or no ServiceDiscovery entry in the manifest, means no registrars, so an
        // empty list is returned instead of null.
        if (serviceMetaData == null) {
            return arrayList;
        }
        // Maps class name to priority. If two keys produce the same class name, the one seen later
        // in the Bundle's key iteration replaces the earlier one, and that order is not defined.
        HashMap hashMap = new HashMap(10);
        for (String str : serviceMetaData.keySet()) {
            // Bundle.getString returns null for a key whose value is not a String, and
            // equals(null) is false, so such keys are skipped by the next test.
            String obj = serviceMetaData.getString(str);
            // Only entries whose value equals the string built by buildCharBuffer for this
            // argument are treated as registrar declarations. Other metadata on the same component
            // is left alone.
            char[] chars2 = buildCharBuffer(427276377 + 1510531579 - 33);
            if (new String(chars2).intern().equals(obj)) {
                char[] chars3 = {(char) (55456 ^ 55450)};
                // String.split treats its argument as a regular expression and drops trailing
                // empty parts. A key ending in the separator therefore yields one part and gets
                // the default priority.
                String[] split = str.split(new String(chars3).intern());
                // Two parts means a class name followed by an explicit priority.
                if (split.length == 2) {
                    try {
                        // Integer.valueOf throws NumberFormatException for a non-numeric suffix
                        // such as "abc", and the class is then left out of the map entirely.
                        hashMap.put(split[0], Integer.valueOf(split[1]));
                    } catch (NumberFormatException e) {
                        StringBuilder append = new StringBuilder();
                        char[] chars4 = new char[37];
                        chars4[23] = (char) (28107 ^ 28139);
                        chars4[33] = (char) (chars4[23] ^ 82);
                        chars4[21] = (char) (chars4[33] ^ 29);
                        chars4[11] = (char) (chars4[21] ^ 0);
                        chars4[31] = (char) (chars4[33] ^ 23);
                        chars4[3] = (char) (chars4[23] ^ 73);
                        chars4[35] = (char) (chars4[33] ^ 0);
                        chars4[19] = (char) (chars4[31] ^ 17);
                        chars4[30] = (char) (chars4[35] ^ 82);
                        chars4[34] = (char) (chars4[21] ^ 0);
                        chars4[22] = (char) (chars4[31] ^ 11);
                        chars4[8] = (char) (chars4[3] ^ 27);
                        chars4[16] = (char) (chars4[30] ^ 85);
                        chars4[20] = (char) (chars4[34] ^ 6);
                        chars4[12] = (char) (chars4[33] ^ 28);
                        chars4[14] = (char) (chars4[33] ^ 27);
                        chars4[5] = (char) (chars4[22] ^ 26);
                        chars4[24] = (char) (chars4[3] ^ 15);
                        chars4[4] = (char) (chars4[8] ^ 1);
                        chars4[9] = (char) (chars4[20] ^ 73);
                        chars4[28] = (char) (chars4[21] ^ 14);
                        chars4[15] = (char) (chars4[5] ^ 19);
                        chars4[2] = (char) (chars4[28] ^ 6);
                        chars4[26] = (char) (chars4[20] ^ 27);
                        chars4[17] = (char) (chars4[9] ^ 82);
                        chars4[25] = (char) (chars4[8] ^ 29);
                        chars4[18] = (char) (chars4[28] ^ 0);
                        chars4[36] = (char) (chars4[30] ^ 26);
                        chars4[32] = (char) (chars4[31] ^ 23);
                        chars4[1] = (char) (chars4[12] ^ 11);
                        chars4[27] = (char) (chars4[5] ^ 25);
                        chars4[0] = (char) (chars4[12] ^ 28);
                        chars4[7] = (char) (chars4[15] ^ 6);
                        chars4[29] = (char) (chars4[8] ^ 6);
                        chars4[6] = (char) (chars4[29] ^ 6);
                        chars4[13] = (char) (chars4[3] ^ 15);
                        chars4[10] = (char) (chars4[3] ^ 10);
                        append.append(new String(chars4).intern());
                        StringBuilder append2 = append.append(e.getMessage());
                    }
                } else if (split.length == 1) {
                    // A key with no priority suffix gets 1000. For example, a class declared with
                    // priority 10 sorts before it and one declared with 2000 sorts after it.
                    hashMap.put(split[0], Integer.valueOf(1000));
                } else {
                    // Keys that split into three or more parts are ignored, so the class is never
                    // loaded.
                    StringBuilder append3 = new StringBuilder();
                    char[] chars5 = new char[31];
                    chars5[5] = (char) (25538 ^ 25526);
                    chars5[9] = (char) (chars5[5] ^ 84);
                    chars5[20] = (char) (chars5[5] ^ 29);
                    chars5[18] = (char) (chars5[9] ^ 65);
                    chars5[8] = (char) (chars5[18] ^ 19);
                    chars5[11] = (char) (chars5[9] ^ 79);
                    chars5[17] = (char) (chars5[20] ^ 27);
                    chars5[6] = (char) (chars5[17] ^ 0);
                    chars5[2] = (char) (chars5[8] ^ 21);
                    chars5[24] = (char) (chars5[20] ^ 12);
                    chars5[10] = (char) (chars5[20] ^ 10);
                    chars5[27] = (char) (chars5[5] ^ 27);
                    chars5[7] = (char) (chars5[6] ^ 19);
                    chars5[14] = (char) (chars5[5] ^ 29);
                    chars5[29] = (char) (chars5[6] ^ 94);
                    chars5[19] = (char) (chars5[27] ^ 27);
                    chars5[30] = (char) (chars5[8] ^ 82);
                    chars5[4] = (char) (chars5[27] ^ 28);
                    chars5[15] = (char) (chars5[27] ^ 8);
                    chars5[1] = (char) (chars5[29] ^ 73);
                    chars5[26] = (char) (chars5[30] ^ 82);
                    chars5[13] = (char) (chars5[5] ^ 18);
                    chars5[22] = (char) (chars5[13] ^ 8);
                    chars5[0] = (char) (chars5[2] ^ 21);
                    chars5[16] = (char) (chars5[17] ^ 7);
                    chars5[28] = (char) (chars5[1] ^ 23);
                    chars5[23] = (char) (chars5[29] ^ 12);
                    chars5[3] = (char) (chars5[30] ^ 73);
                    chars5[12] = (char) (chars5[29] ^ 66);
                    chars5[21] = (char) (chars5[28] ^ 29);
                    chars5[25] = (char) (chars5[9] ^ 82);
                    StringBuilder append4 = append3.append(new String(chars5).intern());
                    append3.append(str);
                }
            }
        }
        // Registrars are ordered by ascending priority value
        ArrayList arrayList2 = new ArrayList(hashMap.entrySet());
        // Collections.sort is stable, but the input comes from a HashMap, so classes with equal
        // priority come out in no defined order.
        Collections.sort(arrayList2, new EntryValueComparator());
        Iterator it = arrayList2.iterator();
        // Only the names are kept; priorities matter only for the order of the returned list.
        while (it.hasNext()) {
            arrayList.add(((Map.Entry) it.next()).getKey());
        }
        return arrayList;
    }

    /**
     * Returns the metadata Bundle declared on the ServiceDiscovery service entry, or null when the
     * PackageManager is missing, the component is not declared, or it carries no metadata.
     */
    private Bundle getServiceMetaData() {
        PackageManager packageManager = this.context.getPackageManager();
        if (packageManager == null) {
            return null;
        }
        try {
            // The flag 128 is PackageManager.GET_META_DATA; without it ServiceInfo.metaData is not
            // filled in and no registrars would be found.
            ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(this.context, ServiceDiscovery.class), 128);
            if (serviceInfo != null) {
                return serviceInfo.metaData;
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            StringBuilder append = new StringBuilder();
            char[] chars = new char[31];
            chars[12] = (char) (17798 ^ 17903);
            chars[15] = (char) (chars[12] ^ 6);
            chars[2] = (char) (chars[12] ^ 29);
            chars[16] = (char) (chars[2] ^ 2);
            chars[13] = (char) (chars[2] ^ 7);
            chars[26] = (char) (chars[13] ^ 7);
            chars[10] = (char) (chars[12] ^ 12);
            chars[9] = (char) (chars[16] ^ 21);
            chars[18] = (char) (chars[15] ^ 29);
            chars[28] = (char) (chars[12] ^ 6);
            chars[5] = (char) (chars[15] ^ 10);
            chars[29] = (char) (chars[9] ^ 13);
            chars[14] = (char) (chars[15] ^ 12);
            chars[7] = (char) (chars[12] ^ 31);
            chars[0] = (char) (chars[5] ^ 2);
            chars[22] = (char) (chars[0] ^ 31);
            chars[20] = (char) (chars[7] ^ 86);
            chars[1] = (char) (chars[5] ^ 0);
            chars[25] = (char) (chars[13] ^ 3);
            chars[3] = (char) (chars[12] ^ 73);
            chars[30] = (char) (chars[16] ^ 88);
            chars[21] = (char) (chars[25] ^ 21);
            chars[27] = (char) (chars[30] ^ 71);
            chars[17] = (char) (chars[22] ^ 29);
            chars[6] = (char) (chars[22] ^ 10);
            chars[23] = (char) (chars[20] ^ 67);
            chars[19] = (char) (chars[12] ^ 16);
            chars[8] = (char) (chars[17] ^ 12);
            chars[4] = (char) (chars[20] ^ 115);
            chars[24] = (char) (chars[1] ^ 0);
            chars[11] = (char) (chars[22] ^ 60);
            append.append(new String(chars).intern()).append(e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Result order follows registrar priority. Within one registrar it follows the order of the
     * list that registrar returned, and duplicate services from different registrars are all kept.
     */
    public List<Service> getServices() {
        List<String> serviceClassNames = getServiceClassNames();
        ArrayList arrayList = new ArrayList();
        for (String next : serviceClassNames) {
            ServiceRegistrar instantiateRegistrar = instantiateRegistrar(next);
            // Names that failed to load or instantiate are skipped without affecting the others.
            if (instantiateRegistrar != null) {
                // initialize runs before getServices so a registrar can prepare with the Context
                // before it is asked for its services.
                instantiateRegistrar.initialize(this.context);
                List<Service> services = instantiateRegistrar.getServices(this.context);
                // A registrar returning null contributes nothing, and addAll is not reached with
                // null.
                if (services != null) {
                    arrayList.addAll(services);
                }
            }
        }
        StringBuilder append = new StringBuilder();
        char[] chars = new char[9];
        chars[2] = (char) (14965 ^ 14855);
        chars[4] = (char) (chars[2] ^ 27);
        chars[7] = (char) (chars[2] ^ 1);
        chars[5] = (char) (chars[7] ^ 16);
        chars[1] = (char) (chars[2] ^ 23);
        chars[8] = (char) (chars[1] ^ 95);
        chars[3] = (char) (chars[2] ^ 4);
        chars[0] = (char) (chars[3] ^ 5);
        chars[6] = (char) (chars[1] ^ 0);
        append.append(new String(chars).intern()).append(arrayList.size());
        return arrayList;
    }

    /**
     * Fills a 42-character array whose characters all derive from i. Slot 27 comes from i, and
     * every other slot is an XOR of a slot assigned earlier with a constant. The cast to char
     * keeps only the low 16 bits, so arguments that agree in those bits give the same array.
     */
    private char[] buildCharBuffer(int i) {
        char[] chars = new char[42];
        // Every later slot depends on this one, so it must stay first. Reordering the assignments
        // below would read slots that are still zero.
        chars[27] = (char) (39510 ^ i);
        chars[18] = (char) (chars[27] ^ 6);
        chars[5] = (char) (chars[18] ^ 22);
        chars[1] = (char) (chars[27] ^ 10);
        chars[17] = (char) (chars[5] ^ 16);
        chars[14] = (char) (chars[5] ^ 26);
        chars[33] = (char) (chars[18] ^ 49);
        chars[9] = (char) (chars[17] ^ 12);
        chars[24] = (char) (chars[1] ^ 10);
        chars[20] = (char) (chars[5] ^ 91);
        chars[16] = (char) (chars[27] ^ 11);
        chars[25] = (char) (chars[9] ^ 71);
        chars[39] = (char) (chars[9] ^ 27);
        chars[6] = (char) (chars[33] ^ 51);
        chars[30] = (char) (chars[24] ^ 12);
        chars[32] = (char) (chars[39] ^ 23);
        chars[26] = (char) (chars[33] ^ 1);
        chars[10] = (char) (chars[9] ^ 71);
        chars[4] = (char) (chars[30] ^ 1);
        chars[31] = (char) (chars[32] ^ 6);
        chars[35] = (char) (chars[16] ^ 9);
        chars[12] = (char) (chars[31] ^ 4);
        chars[40] = (char) (chars[25] ^ 79);
        chars[41] = (char) (chars[12] ^ 21);
        chars[11] = (char) (chars[32] ^ 4);
        chars[19] = (char) (chars[6] ^ 21);
        chars[7] = (char) (chars[31] ^ 20);
        chars[8] = (char) (chars[16] ^ 11);
        chars[2] = (char) (chars[12] ^ 10);
        chars[38] = (char) (chars[2] ^ 25);
        chars[13] = (char) (chars[8] ^ 6);
        chars[21] = (char) (chars[20] ^ 77);
        chars[28] = (char) (chars[39] ^ 0);
        chars[3] = (char) (chars[2] ^ 67);
        chars[29] = (char) (chars[9] ^ 31);
        chars[34] = (char) (chars[9] ^ 12);
        chars[15] = (char) (chars[10] ^ 64);
        chars[22] = (char) (chars[35] ^ 8);
        chars[37] = (char) (chars[14] ^ 28);
        chars[0] = (char) (chars[9] ^ 10);
        chars[23] = (char) (chars[24] ^ 23);
        chars[36] = (char) (chars[25] ^ 71);
        return chars;
    }

    /**
     * Orders map entries by their Integer value, lowest first, and ignores the keys.
     */
    private static class EntryValueComparator implements Serializable, Comparator {
        private EntryValueComparator() {
        }

        public int compareValues(Map.Entry<String, Integer> entry, Map.Entry<String, Integer> entry2) {
            // The sign of the difference gives the order. For example, priorities 10 and 1000 give
            // -990, so the entry with 10 sorts first. Values must be non-null, which holds because
            // getServiceClassNames only stores Integer.valueOf results.
            return entry.getValue().intValue() - entry2.getValue().intValue();
        }

        @Override
        public int compare(Object obj, Object obj2) {
            // Raw Comparator bridge: the list being sorted contains only Map.Entry objects from
            // the priority map, so these casts hold.
            return compareValues((Map.Entry) obj, (Map.Entry) obj2);
        }
    }
}
