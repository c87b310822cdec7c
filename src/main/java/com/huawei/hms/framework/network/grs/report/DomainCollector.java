/*
 * Builds a JSON report string for a GRS base info and context, from the domains gathered through
 * addDomain. Callers add domains to the shared HashSet and then call buildReport. buildReport
 * picks one of two private builders depending on whether that set is empty. Both builders produce
 * a one-member JSON object whose value is a JSONArray, log the result, and fall back to a
 * zero-length string on JSONException.
 */
package com.huawei.hms.framework.network.grs.report;

import android.content.Context;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.country.GrsQueryManager;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DomainCollector {

    /**
     * Together with context, selects which GrsQueryManager instance supplies service names for the
     * empty-domain report.
     */
    private final GrsBaseInfo baseInfo;

    /**
     * A HashSet, so adding the same domain twice keeps one entry, and the JSON array order follows
     * set iteration rather than insertion order.
     */
    private final Set<String> domains = new HashSet();

    /**
     * Supplies the package name for the GrsQueryManager lookup and is exposed through getContext.
     */
    private final Context context;

    public DomainCollector(GrsBaseInfo grsBaseInfo, Context context) {
        this.baseInfo = grsBaseInfo;
        this.context = context;
    }

    /**
     * Lists the service names known to GrsQueryManager for this package and base info, e.g. names
     * {a, b} give an object with one member whose value is ["a","b"] in set order.
     */
    private String buildEmptyReport() {
        // The manager is fetched per call, so the report reflects whatever service names it holds
        // at the moment of building.
        Set<String> serviceNames = GrsQueryManager.getInstance(this.context.getPackageName(), this.baseInfo).getServiceNames();
        char[] emptyChars = new char[0];
        String empty = new String(emptyChars).intern();
        // With no service names there is nothing to report, so the zero-length string is returned
        // and no JSON is built or logged.
        if (serviceNames.isEmpty()) {
            return empty;
        }
        JSONObject report = new JSONObject();
        JSONArray names = new JSONArray();
        // Copies the names one by one because JSONArray is filled from the set element by element.
        for (String serviceName : serviceNames) {
            names.put(serviceName);
        }
        try {
            // Each key character comes from an XOR with an earlier-filled slot, so these
            // assignments must stay in this order or later slots read zeros.
            char[] keyChars = new char[8];
            keyChars[6] = (char) (5974 ^ 5939);
            keyChars[0] = (char) (keyChars[6] ^ '\u0016');
            keyChars[7] = (char) (keyChars[0] ^ 0);
            keyChars[3] = (char) (keyChars[0] ^ 5);
            keyChars[5] = (char) (keyChars[7] ^ '\u0010');
            keyChars[4] = (char) (keyChars[5] ^ '\n');
            keyChars[1] = (char) (keyChars[5] ^ 6);
            keyChars[2] = (char) (keyChars[0] ^ 1);
            report.put(new String(keyChars).intern(), names);
            // The log tag and message below are assembled the same way; only the logging uses
            // them, not the returned JSON.
            char[] tagChars = new char[14];
            tagChars[11] = (char) (6175 ^ 6257);
            tagChars[5] = (char) (tagChars[11] ^ '\u001f');
            tagChars[1] = (char) (tagChars[11] ^ '\u001c');
            tagChars[7] = (char) (tagChars[5] ^ '\u0014');
            tagChars[8] = (char) (tagChars[11] ^ '\u001d');
            tagChars[10] = (char) (tagChars[7] ^ ',');
            tagChars[9] = (char) (tagChars[10] ^ '=');
            tagChars[13] = (char) (tagChars[7] ^ '\n');
            tagChars[3] = (char) (tagChars[10] ^ '\u001b');
            tagChars[4] = (char) (tagChars[9] ^ '\u0011');
            tagChars[6] = (char) (tagChars[5] ^ 4);
            tagChars[12] = (char) (tagChars[13] ^ 9);
            tagChars[2] = (char) (tagChars[10] ^ ':');
            tagChars[0] = (char) (tagChars[2] ^ '4');
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[23];
            messageChars[22] = (char) (-15691 ^ -15674);
            messageChars[3] = (char) (messageChars[22] ^ 7);
            messageChars[21] = (char) (messageChars[3] ^ 'Q');
            messageChars[14] = (char) (messageChars[21] ^ 'L');
            messageChars[11] = (char) (messageChars[22] ^ 22);
            messageChars[17] = (char) (messageChars[11] ^ 'E');
            messageChars[20] = (char) (messageChars[14] ^ 'S');
            messageChars[5] = (char) (messageChars[3] ^ 7);
            messageChars[16] = (char) (messageChars[21] ^ 'Q');
            messageChars[18] = (char) (messageChars[3] ^ '\u001d');
            messageChars[8] = (char) (messageChars[11] ^ 19);
            messageChars[9] = (char) (messageChars[3] ^ '\u001d');
            messageChars[7] = (char) (messageChars[18] ^ 27);
            messageChars[2] = (char) (messageChars[7] ^ 1);
            messageChars[6] = (char) (messageChars[8] ^ 19);
            messageChars[13] = (char) (messageChars[16] ^ 24);
            messageChars[12] = (char) (messageChars[9] ^ 'I');
            messageChars[10] = (char) (messageChars[12] ^ 'C');
            messageChars[15] = (char) (messageChars[20] ^ 'I');
            messageChars[1] = (char) (messageChars[3] ^ 27);
            messageChars[0] = (char) (messageChars[5] ^ 3);
            messageChars[19] = (char) (messageChars[0] ^ 3);
            messageChars[4] = (char) (messageChars[2] ^ 'S');
            // Logged at info level before returning, so each non-empty report built here appears
            // in the log.
            Logger.i(tag, new String(messageChars).intern(), report.toString());
        } catch (JSONException e) {
            // Any JSON failure drops the whole report rather than returning a partial object.
            return empty;
        }
        // toString is called again here; the result matches the logged text because the object is
        // not changed in between.
        return report.toString();
    }

    /**
     * Same shape as buildEmptyReport but filled from the collected domains, e.g. after
     * addDomain("x") the array is ["x"].
     */
    private String buildDomainsReport() {
        char[] messageChars = new char[21];
        messageChars[17] = (char) (-29460 ^ -29566);
        messageChars[1] = (char) (messageChars[17] ^ 11);
        messageChars[9] = (char) (messageChars[17] ^ 11);
        messageChars[18] = (char) (messageChars[9] ^ 17);
        messageChars[20] = (char) (messageChars[9] ^ 23);
        messageChars[13] = (char) (messageChars[1] ^ 6);
        messageChars[4] = (char) (messageChars[17] ^ 11);
        messageChars[16] = (char) (messageChars[4] ^ 0);
        messageChars[2] = (char) (messageChars[1] ^ 17);
        messageChars[11] = (char) (messageChars[1] ^ 19);
        messageChars[0] = (char) (messageChars[13] ^ 4);
        messageChars[12] = (char) (messageChars[18] ^ 29);
        messageChars[5] = (char) (messageChars[16] ^ 10);
        messageChars[8] = (char) (messageChars[13] ^ '0');
        messageChars[6] = (char) (messageChars[9] ^ '\f');
        messageChars[3] = (char) (messageChars[0] ^ ' ');
        messageChars[7] = (char) (messageChars[3] ^ '7');
        messageChars[19] = (char) (messageChars[0] ^ 2);
        messageChars[14] = (char) (messageChars[18] ^ 17);
        messageChars[15] = (char) (messageChars[1] ^ 'E');
        messageChars[10] = (char) (messageChars[17] ^ 28);
        String message = new String(messageChars).intern();
        char[] tagChars = new char[14];
        tagChars[13] = (char) (-19439 ^ -19330);
        tagChars[6] = (char) (tagChars[13] ^ 26);
        tagChars[5] = (char) (tagChars[6] ^ 4);
        tagChars[10] = (char) (tagChars[13] ^ 38);
        tagChars[7] = (char) (tagChars[6] ^ 16);
        tagChars[12] = (char) (tagChars[5] ^ 23);
        tagChars[11] = (char) (tagChars[10] ^ 39);
        tagChars[8] = (char) (tagChars[5] ^ 2);
        tagChars[4] = (char) (tagChars[7] ^ 0);
        tagChars[1] = (char) (tagChars[6] ^ 7);
        tagChars[9] = (char) (tagChars[4] ^ 17);
        tagChars[2] = (char) (tagChars[1] ^ 1);
        tagChars[0] = (char) (tagChars[11] ^ 41);
        tagChars[3] = (char) (tagChars[8] ^ '!');
        String tag = new String(tagChars).intern();
        // A verbose log entry is written first, before any JSON work, so it appears even when
        // building later fails.
        Logger.v(tag, message);
        JSONObject report = new JSONObject();
        JSONArray names = new JSONArray();
        // Reads the live domains set; adding domains from another place while this loop runs would
        // disturb the iteration.
        for (String domain : this.domains) {
            names.put(domain);
        }
        try {
            // The key is derived from a single seeded slot, with every other slot computed from
            // one already set.
            char[] keyChars = new char[8];
            keyChars[2] = (char) (-28529 ^ -28419);
            keyChars[3] = (char) (keyChars[2] ^ 4);
            keyChars[7] = (char) (keyChars[2] ^ 1);
            keyChars[4] = (char) (keyChars[3] ^ 31);
            keyChars[0] = (char) (keyChars[7] ^ 0);
            keyChars[6] = (char) (keyChars[0] ^ 22);
            keyChars[5] = (char) (keyChars[7] ^ 16);
            keyChars[1] = (char) (keyChars[6] ^ 0);
            report.put(new String(keyChars).intern(), names);
            char[] logChars = new char[29];
            logChars[18] = (char) (29207 ^ 29239);
            logChars[11] = (char) (logChars[18] ^ 'S');
            logChars[28] = (char) (logChars[18] ^ 'S');
            logChars[15] = (char) (logChars[11] ^ 26);
            logChars[10] = (char) (logChars[15] ^ 'I');
            logChars[5] = (char) (logChars[11] ^ 2);
            logChars[24] = (char) (logChars[11] ^ 26);
            logChars[1] = (char) (logChars[24] ^ 6);
            logChars[13] = (char) (logChars[18] ^ 'R');
            logChars[21] = (char) (logChars[1] ^ 28);
            logChars[2] = (char) (logChars[21] ^ 0);
            logChars[20] = (char) (logChars[21] ^ 26);
            logChars[3] = (char) (logChars[2] ^ 7);
            logChars[27] = (char) (logChars[15] ^ 'L');
            logChars[23] = (char) (logChars[27] ^ 5);
            logChars[4] = (char) (logChars[28] ^ 'S');
            logChars[8] = (char) (logChars[28] ^ 1);
            logChars[7] = (char) (logChars[24] ^ 12);
            logChars[26] = (char) (logChars[4] ^ 26);
            logChars[16] = (char) (logChars[8] ^ 17);
            logChars[0] = (char) (logChars[10] ^ 'P');
            logChars[9] = (char) (logChars[5] ^ '\b');
            logChars[25] = (char) (logChars[18] ^ 'S');
            logChars[12] = (char) (logChars[23] ^ 'E');
            logChars[19] = (char) (logChars[0] ^ 28);
            logChars[22] = (char) (logChars[10] ^ 'T');
            logChars[17] = (char) (logChars[1] ^ 10);
            logChars[14] = (char) (logChars[16] ^ 21);
            logChars[6] = (char) (logChars[23] ^ 'U');
            // The finished report is logged at verbose level under the same tag as the earlier
            // message.
            Logger.v(tag, new String(logChars).intern(), report.toString());
        } catch (JSONException e) {
            // On JSONException the zero-length string is returned, the same fallback the
            // service-name path uses.
            char[] emptyChars = new char[0];
            return new String(emptyChars).intern();
        }
        return report.toString();
    }

    public Context getContext() {
        return this.context;
    }

    public GrsBaseInfo getBaseInfo() {
        return this.baseInfo;
    }

    // Without collected domains the report lists the configured service names instead.
    public String buildReport() {
        // Only emptiness is tested, so a single collected domain is enough to switch to the domain
        // report and skip the service-name lookup.
        if (this.domains.size() == 0) {
            return buildEmptyReport();
        }
        return buildDomainsReport();
    }

    /**
     * Returns the field itself, so changes made through the returned set change what later reports
     * contain.
     */
    public Set<String> getDomains() {
        return this.domains;
    }

    /**
     * A repeated domain leaves the set unchanged, so it is reported once.
     */
    public void addDomain(String str) {
        this.domains.add(str);
    }
}
