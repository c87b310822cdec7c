/*
 * Fetches a remote JSON configuration, keeps the parsed result for ten minutes, and lazily decodes
 * built-in constant strings on first use. A caller starts with setCallback. When isConfigExpired
 * reports the snapshot as stale, fetchConfig builds the URL with buildBaseUrl and sends a GET
 * through apiClient, attaching the credential header. handleResponse then passes a 2xx body
 * through cipherDecoder and parseConfig and stores the resulting ConfigSnapshot. Accessors such as
 * getAppKey, getBaseUrl and isFeatureEnabled read that snapshot, and fall back to overrides or
 * decoded defaults. The snapshot, the overrides, the credentials and every decoded cache are
 * static, so all instances share them, while retryCount and the injected collaborators belong to
 * each instance.
 */
package com.dortevik.revelocksdklib.services;

import android.util.Pair;

import com.dortevik.revelocksdklib.EncodedConstants;
import com.dortevik.revelocksdklib.DortevikSdkException;
import com.dortevik.revelocksdklib.utils.JsonUtils2;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Injectable
public class RemoteConfigManager implements CallbackSource {

    final static boolean FLAG_D = true;

    final static boolean FLAG_E = true;
    static private String overrideHost;
    static private String overrideSuffix;
    static private String overrideAppKey;
    static private String overrideApiUrl;
    static final int MAX_ATTEMPTS = EncodedConstants.ZERO_VALUE;

    /**
     * Each cached array starts null and is filled on the first call to its getter, by
     * decodeStrings over the matching EncodedConstants table. The result is kept for the life of
     * the process.
     */
    private static String[] cachedHeaderNames = null;

    private static String[] cachedRetryCodes = null;
    private static String[] cachedRequiredFields = null;
    private static String[] cachedIgnoredKeys = null;
    private static String[] cachedQueryKeys = null;
    private static String[] cachedPathSegments = null;
    private static String[] cachedTagNames = null;
    private static String[] cachedSignedKeys = null;
    private static String[] cachedAllowedHosts = null;
    private static String[] cachedPublicKeys = null;
    private static String[] cachedOptionalFields = null;

    /**
     * Created in the constructor with this instance as its source. handleResponse uses it to log
     * non-2xx status codes.
     */
    private final DortevikLogger callbackLogger;
    private final HttpRequestSender apiClient;
    private final XorCodec cipherDecoder;
    /**
     * Counts the re-fetches handleResponse has issued for this instance. The shown code only
     * increments it and never resets it.
     */
    private int retryCount = INITIAL_VALUE;

    /**
     * Stores the two injected collaborators. It creates no request and touches none of the shared
     * static state, so constructing an instance does not change the current configuration.
     */
    @Inject
    public RemoteConfigManager(HttpRequestSender httpClient,
                               XorCodec cipher) {
        this.apiClient = httpClient;
        this.cipherDecoder = cipher;
        this.callbackLogger = new DortevikLogger(this);
    }

    /**
     * Single decoded strings, filled lazily in the same way as the arrays above, but through
     * decodeString.
     */
    private static String cachedHostName = null;
    private static String cachedPathPrefixes = null;
    private static String cachedEncodingName = null;
    private static String cachedAcceptHeader = null;
    private static String cachedContentType = null;
    private static String cachedAuthHeader = null;
    private static String cachedAuthPrefix = null;
    private static String cachedAuthSuffix = null;
    private static String cachedSecretName = null;
    private static String cachedClientId = null;
    private static String cachedApiVersion = null;
    private static String cachedUserAgent = null;

    static final int INITIAL_VALUE = 0;
    /**
     * A snapshot whose fetchedAt is more than 600000 ms (ten minutes) in the past counts as
     * expired in isConfigExpired.
     */
    static final int CONFIG_TTL_MILLIS = 600000;
    /**
     * Fallback returned by getRetryDelayMillis and getTimeoutMillis when the snapshot lacks the
     * value, giving 1000 ms.
     */
    static final short SHORT_TIMEOUT_MS = 1000;
    static final int LONG_LIMIT = 100000;

    /**
     * Inclusive lower bound of the success range tested in isSuccessStatus. The upper bound there
     * is a literal 300, exclusive.
     */
    static final int HTTP_STATUS_MIN = 200;
    static final int BACKOFF_MS = 2000;

    static final boolean FLAG_K = true;

    static final boolean FLAG_L = true;

    static final boolean FLAG_M = true;

    static final boolean FLAG_N = true;

    static final boolean FLAG_O = true;

    private static String cachedStorageKey = null;
    private static String cachedTokenKey = null;

    static final boolean FLAG_P = false;

    static final short SHORT_DELAY_MS = 1000;
    private static String cachedDefaultEndpoint;
    private static String cachedDefaultAppKey;

    /**
     * All lazy getters follow this pattern: decode on the first call, then return the cached
     * value. Decoding is deterministic, so two threads racing past the null check at worst decode
     * twice and store equal strings.
     */
    static String getHostName() {
        if (cachedHostName == null) {
            cachedHostName = decodeString(EncodedConstants.ENCODED_HOST_NAME);
        }
        return cachedHostName;
    }

    /**
     * Only an override suffix yields a URL; without one this throws DortevikSdkException. Since
     * fetchConfig calls this first, setCallback then throws instead of completing. A missing
     * override host falls back to the decoded default host.
     */
    static String buildBaseUrl() {
        if (overrideSuffix != null) {
            String host = overrideHost;
            if (host == null) {
                host = decodeString(EncodedConstants.ENCODED_DEFAULT_HOST);
            }
            // Builds a one-character separator, which is appended only when the host does not
            // already end with it. For example, host h and suffix s give h + separator + s, and
            // the separator is never doubled at the join.
            final String suffix = new String(new char[]{(char) (0x6988 ^ 0x69a7)}).intern();
            if (!host.endsWith(suffix)) {
                host += suffix;
            }
            return host + overrideSuffix;
        } else {
            // Builds the exception message one character at a time. Each slot is derived by XOR
            // from a slot assigned earlier, so the statements depend on this exact order and
            // cannot be reordered.
            char[] chars = new char[22];
            chars[8] = (char) (0x16b1 ^ 0x1691);
            chars[5] = (char) (chars[8] ^ 0x4d);
            chars[11] = (char) (chars[5] ^ 0x4d);
            chars[20] = (char) (chars[5] ^ 8);
            chars[17] = (char) (chars[11] ^ 0x54);
            chars[1] = (char) (chars[5] ^ 0x18);
            chars[14] = (char) (chars[17] ^ 0x54);
            chars[3] = (char) (chars[8] ^ 0x54);
            chars[4] = (char) (chars[1] ^ 0x1a);
            chars[19] = (char) (chars[14] ^ 0x53);
            chars[9] = (char) (chars[5] ^ 0x24);
            chars[2] = (char) (chars[1] ^ 6);
            chars[13] = (char) (chars[14] ^ 0x53);
            chars[10] = (char) (chars[13] ^ 0x37);
            chars[15] = (char) (chars[10] ^ 0x2a);
            chars[7] = (char) (chars[14] ^ 0x52);
            chars[18] = (char) (chars[5] ^ 0x4d);
            chars[16] = (char) (chars[8] ^ 0x4f);
            chars[21] = (char) (chars[17] ^ 0);
            chars[6] = (char) (chars[19] ^ 0x16);
            chars[12] = (char) (chars[7] ^ 0x1b);
            chars[0] = (char) (chars[5] ^ 0x2e);
            throw new DortevikSdkException(new String(chars).intern());
        }
    }

    static String getAuthHeader() {
        if (cachedAuthHeader == null) {
            cachedAuthHeader = decodeString(EncodedConstants.ENCODED_AUTH_HEADER);
        }
        return cachedAuthHeader;
    }

    static String getAuthPrefix() {
        if (cachedAuthPrefix == null) {
            cachedAuthPrefix = decodeString(EncodedConstants.ENCODED_AUTH_PREFIX);
        }
        return cachedAuthPrefix;
    }

    static String getAuthSuffix() {
        if (cachedAuthSuffix == null) {
            cachedAuthSuffix = decodeString(EncodedConstants.ENCODED_AUTH_SUFFIX);
        }
        return cachedAuthSuffix;
    }

    static String getSecretName() {
        if (cachedSecretName == null) {
            cachedSecretName = decodeString(EncodedConstants.ENCODED_SECRET_NAME);
        }
        return cachedSecretName;
    }

    static String getClientId() {
        if (cachedClientId == null) {
            cachedClientId = decodeString(EncodedConstants.ENCODED_CLIENT_ID);
        }
        return cachedClientId;
    }

    static String getApiVersion() {
        if (cachedApiVersion == null) {
            cachedApiVersion = decodeString(EncodedConstants.ENCODED_API_VERSION);
        }
        return cachedApiVersion;
    }

    /**
     * Starts from empty RequestOptions and adds one header only when setCredentials has stored
     * both a key and a value. Otherwise the request goes out with no credential header.
     */
    private HttpRequestSender.RequestOptions buildRequestParams() {
        HttpRequestSender.RequestOptions params = new HttpRequestSender.RequestOptions();
        String key = getCredentialKey();
        String value = getCredentialValue();
        if (key != null && value != null) {
            params.headers.put(key, value);
        }
        return params;
    }

    static String[] getTagNames() {
        if (cachedTagNames == null) {
            cachedTagNames = decodeStrings(EncodedConstants.ENCODED_TAG_NAMES);
        }
        return cachedTagNames;
    }

    static String[] getSignedKeys() {
        if (cachedSignedKeys == null) {
            cachedSignedKeys = decodeStrings(EncodedConstants.ENCODED_SIGNED_KEYS);
        }
        return cachedSignedKeys;
    }

    static String[] getQueryKeys() {
        if (cachedQueryKeys == null) {
            cachedQueryKeys = decodeStrings(EncodedConstants.ENCODED_QUERY_KEYS);
        }
        return cachedQueryKeys;
    }

    /**
     * Caches in the field named cachedPathSegments, not cachedPathPrefixes, which getAlgorithmName
     * uses instead.
     */
    static String[] getPathPrefixes() {
        if (cachedPathSegments == null) {
            cachedPathSegments = decodeStrings(EncodedConstants.ENCODED_PATH_PREFIXES);
        }
        return cachedPathSegments;
    }

    static String getUserAgent() {
        if (cachedUserAgent == null) {
            cachedUserAgent = decodeString(EncodedConstants.ENCODED_USER_AGENT);
        }
        return cachedUserAgent;
    }

    static String[] getAllowedHosts() {
        if (cachedAllowedHosts == null) {
            cachedAllowedHosts = decodeStrings(EncodedConstants.ENCODED_ALLOWED_HOSTS);
        }
        return cachedAllowedHosts;
    }

    static String getAcceptHeader() {
        if (cachedAcceptHeader == null) {
            cachedAcceptHeader = decodeString(EncodedConstants.ENCODED_ACCEPT_HEADER);
        }
        return cachedAcceptHeader;
    }

    static String getContentType() {
        if (cachedContentType == null) {
            cachedContentType = decodeString(EncodedConstants.ENCODED_CONTENT_TYPE);
        }
        return cachedContentType;
    }

    static String[] getOptionalFields() {
        if (cachedOptionalFields == null) {
            cachedOptionalFields = decodeStrings(EncodedConstants.ENCODED_OPTIONAL_FIELDS);
        }
        return cachedOptionalFields;
    }

    static String[] getRetryCodes() {
        if (cachedRetryCodes == null) {
            cachedRetryCodes = decodeStrings(EncodedConstants.ENCODED_RETRY_CODES);
        }
        return cachedRetryCodes;
    }

    static String[] getHeaderNames() {
        if (cachedHeaderNames == null) {
            cachedHeaderNames = decodeStrings(EncodedConstants.ENCODED_HEADER_NAMES);
        }
        return cachedHeaderNames;
    }

    static String[] getRequiredFields() {
        if (cachedRequiredFields == null) {
            cachedRequiredFields = decodeStrings(EncodedConstants.ENCODED_REQUIRED_FIELDS);
        }
        return cachedRequiredFields;
    }

    static String getStorageKey() {
        if (cachedStorageKey == null) {
            cachedStorageKey = decodeString(EncodedConstants.ENCODED_STORAGE_KEY);
        }
        return cachedStorageKey;
    }

    static String[] getIgnoredKeys() {
        if (cachedIgnoredKeys == null) {
            cachedIgnoredKeys = decodeStrings(EncodedConstants.ENCODED_IGNORED_KEYS);
        }
        return cachedIgnoredKeys;
    }

    static String getTokenKey() {
        if (cachedTokenKey == null) {
            cachedTokenKey = decodeString(EncodedConstants.ENCODED_TOKEN_KEY);
        }
        return cachedTokenKey;
    }

    static String[] getPublicKeys() {
        if (cachedPublicKeys == null) {
            cachedPublicKeys = decodeStrings(EncodedConstants.ENCODED_PUBLIC_KEYS);
        }
        return cachedPublicKeys;
    }

    /**
     * Stores its decoded value in cachedPathPrefixes. Any change to either getter must keep the
     * two fields apart, or the getters would return each other's values.
     */
    static String getAlgorithmName() {
        if (cachedPathPrefixes == null) {
            cachedPathPrefixes = decodeString(EncodedConstants.ENCODED_ALGORITHM_NAME);
        }
        return cachedPathPrefixes;
    }

    /**
     * Public fallback for getDefaultBaseUrl when no snapshot endpoint is present.
     */
    public static String getDefaultEndpoint() {
        if (cachedDefaultEndpoint == null) {
            cachedDefaultEndpoint = decodeString(EncodedConstants.ENCODED_DEFAULT_ENDPOINT);
        }
        return cachedDefaultEndpoint;
    }

    static String getEncodingName() {
        if (cachedEncodingName == null) {
            cachedEncodingName = decodeString(EncodedConstants.ENCODED_ENCODING_NAME);
        }
        return cachedEncodingName;
    }

    /**
     * Immutable result of one successful parse. fetchedAt is the wall-clock time at parse, not at
     * request, and it drives expiry. The collections come from the parse helpers and use raw
     * types, so readers cast their elements.
     */
    public static class ConfigSnapshot {
        public final long fetchedAt;
        public final String appKey;
        public final String endpoint;
        public final String version;
        public final Integer timeoutMillis;
        public final List stringKeys;
        public final Map featureFlags;
        public final HeaderInfo headerInfo;
        public final FeatureFlags flagsWrapper;

        public ConfigSnapshot(long fetchedAt, String appKey, String endpoint, String version, Integer timeoutMillis, List stringKeys, Map featureFlags, HeaderInfo headerInfo, FeatureFlags flagsWrapper) {
            this.fetchedAt = fetchedAt;
            this.appKey = appKey;
            this.endpoint = endpoint;
            this.version = version;
            this.timeoutMillis = timeoutMillis;
            this.stringKeys = stringKeys;
            this.featureFlags = featureFlags;
            this.headerInfo = headerInfo;
            this.flagsWrapper = flagsWrapper;
        }
    }

    /**
     * One entry from parseFeatures. enabled is false when the JSON lacks the flag or holds null
     * for it. value is whatever JsonUtils2.getString returned for the entry.
     */
    static class FlagEntry {
        public final boolean enabled;
        public final String value;

        public FlagEntry(boolean enabled, String value) {
            this.enabled = enabled;
            this.value = value;
        }
    }

    /**
     * Parsed from a nested object. getAppKey prefers headerValue over the decoded default, and
     * getRetryDelayMillis uses retryDelayMillis.
     */
    static class HeaderInfo {
        public final String headerValue;
        public final Integer retryDelayMillis;

        public HeaderInfo(String headerValue, Integer retryDelayMillis) {
            this.headerValue = headerValue;
            this.retryDelayMillis = retryDelayMillis;
        }
    }

    /**
     * Wraps the name-to-Boolean map read by isFeatureEnabled and getEnabledFeatures.
     */
    static class FeatureFlags {
        public final Map flags;

        public FeatureFlags(Map flags) {
            this.flags = flags;
        }
    }

    /**
     * Shared by all instances. It is null until the first successful 2xx response parses, and it
     * becomes null again after clearConfig, after a changed override suffix, or after a 2xx
     * response whose body fails to parse.
     */
    private static ConfigSnapshot currentConfig;
    /**
     * Holds a header name in first and its value in second. setCredentials stores either both or
     * neither.
     */
    private static Pair credentialPair;

    ConfigSnapshot getCurrentConfig() {
        return currentConfig;
    }

    boolean hasConfig() {
        return currentConfig != null;
    }

    /**
     * Returns false only when a snapshot exists but its parse found no header section. With no
     * snapshot at all, it answers true.
     */
    public boolean isHeaderReady() {
        return currentConfig == null || currentConfig.headerInfo != null;
    }

    /**
     * Dropping the snapshot makes the next setCallback fetch again, because isConfigExpired treats
     * null as expired.
     */
    static void clearConfig() {
        currentConfig = null;
    }

    /**
     * Resolves in three steps: a non-null overrideAppKey, then the snapshot's
     * headerInfo.headerValue, then the decoded default app key, which is cached on first use. The
     * snapshot's own appKey field is not consulted here.
     */
    public String getAppKey() {
        if (overrideAppKey != null) {
            return overrideAppKey;
        } else {
            ConfigSnapshot snapshot = getCurrentConfig();
            if (snapshot != null && snapshot.headerInfo != null && snapshot.headerInfo.headerValue != null) {
                return snapshot.headerInfo.headerValue;
            } else {
                if (cachedDefaultAppKey == null) {
                    cachedDefaultAppKey = decodeString(EncodedConstants.ENCODED_DEFAULT_APP_KEY);
                }
                return cachedDefaultAppKey;
            }
        }
    }

    /**
     * Without a snapshot, headerInfo, or delay value, returns SHORT_TIMEOUT_MS, which is 1000.
     */
    public long getRetryDelayMillis() {
        ConfigSnapshot snap = getCurrentConfig();
        if (snap != null && snap.headerInfo != null && snap.headerInfo.retryDelayMillis != null) {
            return snap.headerInfo.retryDelayMillis.intValue();
        }
        return SHORT_TIMEOUT_MS;
    }

    /**
     * The override wins outright. Otherwise the snapshot endpoint is used, and failing that the
     * decoded default endpoint.
     */
    public String getBaseUrl() {
        if (overrideApiUrl != null) {
            return overrideApiUrl;
        } else {
            return getDefaultBaseUrl();
        }
    }

    public String getDefaultBaseUrl() {
        ConfigSnapshot snapshot = getCurrentConfig();
        if (snapshot != null && snapshot.endpoint != null) {
            return snapshot.endpoint;
        }

        return getDefaultEndpoint();
    }

    /**
     * Goes straight to buildBaseUrl, so it throws DortevikSdkException whenever no override suffix
     * is set.
     */
    public String getFullBaseUrl() {
        return buildBaseUrl();
    }

    public String getCredentialKey() {
        return credentialPair != null ? (String) credentialPair.first : null;
    }

    public String getCredentialValue() {
        return credentialPair != null ? (String) credentialPair.second : null;
    }

    /**
     * Returns an empty list when there is no snapshot or no flags wrapper. Otherwise it returns
     * each key whose value is Boolean.TRUE, in the map's iteration order, which a HashMap does not
     * fix.
     */
    public List getEnabledFeatures() {
        ArrayList features = new ArrayList();
        ConfigSnapshot snap = getCurrentConfig();
        if (snap != null && snap.flagsWrapper != null) {
            Map flags = snap.flagsWrapper.flags;
            Iterator keyIterator = flags.keySet().iterator();

            while (true) {
                String key;
                Boolean enabled;
                // The inner loop skips keys mapped to null, and the outer loop skips keys mapped
                // to false. Only when a true value is found does control fall through to add. The
                // hasNext check inside is the single exit.
                do {
                    do {
                        if (!keyIterator.hasNext()) {
                            return features;
                        }

                        key = (String) keyIterator.next();
                        enabled = (Boolean) flags.get(key);
                    } while (enabled == null);
                } while (!enabled.booleanValue());

                features.add(key);
            }
        } else {
            return features;
        }
    }

    /**
     * Widens the parsed Integer to long. When there is no snapshot or no timeout field, returns
     * 1000.
     */
    public long getTimeoutMillis() {
        ConfigSnapshot snap = getCurrentConfig();
        return snap != null && snap.timeoutMillis != null ? (long) snap.timeoutMillis.intValue() : (long) SHORT_TIMEOUT_MS;
    }

    /**
     * Reads an object of named entries from the root and turns each entry object into a FlagEntry.
     * A missing or JSON-null section yields an empty map, not null, so isFeatureForced always
     * finds a map once a snapshot exists.
     */
    private Map parseFeatures(JSONObject root) {
        // The key names used below are built from chained XORs over fixed-size arrays. Each slot
        // depends on a slot assigned before it, so the statement order must stay as it is.
        char[] enabledChars = new char[8];
        enabledChars[5] = (char) (0xd26 ^ 0xd45);
        enabledChars[2] = (char) (enabledChars[5] ^ 0xa);
        enabledChars[1] = (char) (enabledChars[2] ^ 0x1b);
        enabledChars[7] = (char) (enabledChars[2] ^ 5);
        enabledChars[0] = (char) (enabledChars[5] ^ 0);
        enabledChars[3] = (char) (enabledChars[7] ^ 0x18);
        enabledChars[6] = (char) (enabledChars[7] ^ 0xd);
        enabledChars[4] = (char) (enabledChars[1] ^ 0x1b);
        final String enabledKey = new String(enabledChars).intern();
        char[] featureKeysChars = new char[5];
        featureKeysChars[1] = (char) (0xffffeb6e ^ 0xffffeb07);
        featureKeysChars[4] = (char) (featureKeysChars[1] ^ 0x1a);
        featureKeysChars[0] = (char) (featureKeysChars[4] ^ 5);
        featureKeysChars[2] = (char) (featureKeysChars[4] ^ 0x16);
        featureKeysChars[3] = (char) (featureKeysChars[2] ^ 0x12);
        final String featureKeysKey = new String(featureKeysChars).intern();
        Map features = new HashMap();
        try {
            // isNull in org.json is true both for an absent key and for an explicit JSON null, so
            // both skip the loop.
            if (!root.isNull(featureKeysKey)) {
                JSONObject fk = root.getJSONObject(featureKeysKey);
                Iterator keys = fk.keys();

                while (keys.hasNext()) {
                    String fname = (String) keys.next();
                    JSONObject entry = fk.getJSONObject(fname);
                    // Reads enabled only when the key is present and not null. A present value
                    // that is not a boolean makes getBoolean throw JSONException, which ends the
                    // loop.
                    boolean enabled = !entry.isNull(enabledKey) && entry.getBoolean(enabledKey);
                    char[] valueChars = new char[4];
                    valueChars[2] = (char) (0xe65 ^ 0xe15);
                    valueChars[0] = (char) (valueChars[2] ^ 4);
                    valueChars[1] = (char) (valueChars[2] ^ 9);
                    valueChars[3] = (char) (valueChars[1] ^ 0x1c);
                    String value = JsonUtils2.getString(entry, new String(valueChars).intern());
                    features.put(fname, new FlagEntry(enabled, value));
                }
            }
        } catch (JSONException e) {

        }

        // On a JSONException partway through, the entries already put are kept and returned, so
        // the map can be partial.
        return features;
    }

    /**
     * Row 0 is the key, and each later row is XORed byte by byte with key[j % key.length]. For
     * example, three rows yield two strings, and a 5-byte row under a 2-byte key uses key bytes
     * 0,1,0,1,0. The array needs at least the key row, because an empty array makes n - 1
     * negative.
     */
    private static String[] decodeStrings(byte[][] encodedArr) {
        int n = encodedArr.length;
        String[] result = new String[n - 1];
        byte[] key = encodedArr[0];

        for (int i = 1; i < encodedArr.length; i++) {
            byte[] decoded = new byte[encodedArr[i].length];

            for (int j = 0; j < encodedArr[i].length; j++) {
                decoded[j] = (byte) (encodedArr[i][j] ^ key[j % key.length]);
            }

            // new String(byte[]) decodes with the platform default charset.
            result[i - 1] = new String(decoded);
        }

        return result;
    }

    /**
     * Collects the strings of one top-level array. A missing or null key returns an empty list. A
     * JSONException, for example when the value is not an array, returns whatever was added before
     * the failure.
     */
    private List parseStringList(JSONObject root) {
        char[] chars = new char[13];
        chars[7] = (char) (0xffffb92e ^ 0xffffb94a);
        chars[10] = (char) (chars[7] ^ 1);
        chars[0] = (char) (chars[7] ^ 0);
        chars[6] = (char) (chars[10] ^ 0);
        chars[12] = (char) (chars[6] ^ 0x16);
        chars[3] = (char) (chars[10] ^ 4);
        chars[1] = (char) (chars[6] ^ 0xc);
        chars[2] = (char) (chars[6] ^ 0x16);
        chars[5] = (char) (chars[6] ^ 9);
        chars[9] = (char) (chars[0] ^ 0xd);
        chars[4] = (char) (chars[9] ^ 0xb);
        chars[11] = (char) (chars[12] ^ 4);
        chars[8] = (char) (chars[2] ^ 0x25);
        final String stringKeysKey = new String(chars).intern();
        ArrayList list = new ArrayList();

        try {
            if (root.isNull(stringKeysKey)) {
                return list;
            }

            JSONArray arr = root.getJSONArray(stringKeysKey);

            for (int i = 0; i < arr.length(); i++) {
                list.add(arr.getString(i));
            }
        } catch (JSONException e) {

        }

        return list;
    }

    /**
     * Layout: byte 0 holds the key length k, bytes 1 to k are the key, and the rest is the
     * message. For example, {2, a, b, m0, m1, m2} gives msgLen 6-2-1=3 and decodes to m0^a, m1^b,
     * m2^a. A zero k with any message bytes makes i % keyLen divide by zero.
     */
    private static String decodeString(byte[] encoded) {
        byte keyLen = encoded[0];
        int msgLen = encoded.length - keyLen - 1;
        byte[] decoded = new byte[msgLen];

        for (int i = 0; i < msgLen; i++) {
            // Message byte i sits at offset k+1+i, and its key byte at 1 + i % k, because index 0
            // holds the length.
            decoded[i] = (byte) (encoded[i + keyLen + 1] ^ encoded[i % keyLen + 1]);
        }

        return new String(decoded);
    }

    /**
     * Looks for a nested object two levels down and copies its entries as Booleans. Returns null
     * when either level is missing or null, or when a JSONException occurs. A null result makes
     * isFeatureEnabled answer true for every name.
     */
    public FeatureFlags parseFeatureFlags(JSONObject jObj) {
        char[] flagsChars = new char[6];
        flagsChars[1] = (char) (0xffffa4f0 ^ 0xffffa486);
        flagsChars[2] = (char) (flagsChars[1] ^ 0x13);
        flagsChars[0] = (char) (flagsChars[1] ^ 0x13);
        flagsChars[5] = (char) (flagsChars[1] ^ 5);
        flagsChars[4] = (char) (flagsChars[5] ^ 7);
        flagsChars[3] = (char) (flagsChars[2] ^ 0xb);
        final String flagsKey = new String(flagsChars).intern();
        char[] featuresChars = new char[10];
        featuresChars[9] = (char) (0x46d7 ^ 0x46a4);
        featuresChars[8] = (char) (featuresChars[9] ^ 1);
        featuresChars[3] = (char) (featuresChars[9] ^ 0x1f);
        featuresChars[6] = (char) (featuresChars[8] ^ 6);
        featuresChars[7] = (char) (featuresChars[9] ^ 0x1c);
        featuresChars[1] = (char) (featuresChars[9] ^ 0x1c);
        featuresChars[5] = (char) (featuresChars[6] ^ 0x17);
        featuresChars[4] = (char) (featuresChars[1] ^ 0xa);
        featuresChars[2] = (char) (featuresChars[4] ^ 9);
        featuresChars[0] = (char) (featuresChars[7] ^ 0xc);
        final String featuresKey = new String(featuresChars).intern();
        HashMap flags;
        if (!jObj.isNull(featuresKey)) {
            try {
                JSONObject featuresObj = jObj.getJSONObject(featuresKey);
                if (!featuresObj.isNull(flagsKey)) {
                    flags = new HashMap();
                    JSONObject flagsObj = featuresObj.getJSONObject(flagsKey);

                    String key;
                    // The put runs in the loop's update clause, after the body has read the next
                    // key. Each value is cast to Boolean, so the entries must be JSON booleans.
                    for (Iterator keys = flagsObj.keys(); keys.hasNext(); flags.put(key, (Boolean) flagsObj.get(key))) {
                        key = (String) keys.next();
                    }

                    return new FeatureFlags(flags);
                }
            } catch (JSONException e) {

            }
        }

        return null;
    }

    /**
     * Asks cipherDecoder to decode the response bytes into text, then parses that text as the root
     * JSON object. The four scalar fields use key names built by the build*Chars helpers, and the
     * nested parts go to the four parse helpers. Returns null when the text is not a JSON object.
     */
    private ConfigSnapshot parseConfig(byte[] encrypted) {
        String decrypted = cipherDecoder.decode(encrypted);

        try {
            JSONObject root = new JSONObject(decrypted);
            String appKey = JsonUtils2.getString(root, new String(buildNameChars((0x2e2c72b4 ^ 0x40261555) + 72)).intern());
            String endpoint = JsonUtils2.getString(root, new String(buildTokenChars((0x5a3b116f ^ 0x542cd06b) + 87)).intern());
            String version = JsonUtils2.getString(root, new String(buildPathChars(65345295 - -1620344679 + 47)).intern());
            Integer timeout = JsonUtils2.getInteger(root, new String(buildAppKeyChars((0x6e843215 ^ 0x13ce47a9) + 25)).intern());
            // Each of these helpers catches its own JSONException, so a malformed section leaves
            // that part empty or null while the rest of the snapshot still builds.
            List stringKeys = this.parseStringList(root);
            Map featureFlags = this.parseFeatures(root);
            HeaderInfo headerInfo = this.parseHeaderInfo(root);
            FeatureFlags flagsWrapper = this.parseFeatureFlags(root);
            // Stamped at parse time, so the ten-minute TTL runs from when the response arrived.
            long now = System.currentTimeMillis();
            return new ConfigSnapshot(now, appKey, endpoint, version, timeout, stringKeys, featureFlags, headerInfo, flagsWrapper);
        } catch (JSONException e) {
            // handleResponse stores this null as currentConfig, so a 2xx response with an
            // unreadable body leaves no snapshot, and the next setCallback fetches again.
            return null;
        }
    }

    /**
     * Every fetch, including a retry, rebuilds the URL and request parameters, so overrides or
     * credentials changed in between take effect on the next attempt. buildBaseUrl can throw here
     * before any request is sent.
     */
    private void fetchConfig(final Callback2 callback) {
        String url = buildBaseUrl();
        apiClient.get(url, buildRequestParams(), new HttpRequestSender.ResponseCallback() {
            @Override
            public void onResponse(HttpRequestSender.HttpResponse response) {
                handleResponse(response, callback);
            }
        });
    }

    /**
     * On 2xx, replaces the shared snapshot. On any other status, the existing snapshot is left as
     * it is, whether it is stale or null. The callback fires exactly once per chain of attempts,
     * because a retry returns early and leaves onComplete to the final attempt.
     */
    private void handleResponse(HttpRequestSender.HttpResponse response, final Callback2 callback) {
        int statusCode = response.getStatusCode();
        if (isSuccessStatus(statusCode)) {
            currentConfig = parseConfig(response.getBody());
        } else {
            // A retry is issued only while retryCount is below INITIAL_VALUE. Because the counter
            // starts at INITIAL_VALUE and only grows, this comparison decides whether the branch
            // runs at all.
            if (this.retryCount < INITIAL_VALUE) {
                char[] retryChars = new char[54];
                retryChars[44] = (char) (0x700 ^ 0x765);
                retryChars[53] = (char) (retryChars[44] ^ 0x4b);
                retryChars[5] = (char) (retryChars[53] ^ 0x5a);
                retryChars[32] = (char) (retryChars[5] ^ 0x54);
                retryChars[16] = (char) (retryChars[53] ^ 0x4b);
                retryChars[48] = (char) (retryChars[53] ^ 0x47);
                retryChars[9] = (char) (retryChars[5] ^ 0);
                retryChars[23] = (char) (retryChars[9] ^ 0x13);
                retryChars[49] = (char) (retryChars[32] ^ 0x4e);
                retryChars[47] = (char) (retryChars[44] ^ 0x1c);
                retryChars[27] = (char) (retryChars[5] ^ 0);
                retryChars[36] = (char) (retryChars[49] ^ 0xb);
                retryChars[31] = (char) (retryChars[53] ^ 0x5d);
                retryChars[25] = (char) (retryChars[31] ^ 0x53);
                retryChars[15] = (char) (retryChars[27] ^ 0);
                retryChars[38] = (char) (retryChars[15] ^ 0x54);
                retryChars[43] = (char) (retryChars[49] ^ 0x1c);
                retryChars[0] = (char) (retryChars[16] ^ 0x26);
                retryChars[1] = (char) (retryChars[15] ^ 0x15);
                retryChars[10] = (char) (retryChars[43] ^ 0x52);
                retryChars[24] = (char) (retryChars[43] ^ 0x5e);
                retryChars[46] = (char) (retryChars[24] ^ 0x5e);
                retryChars[2] = (char) (retryChars[5] ^ 0x1a);
                retryChars[3] = (char) (retryChars[0] ^ 0x2d);
                retryChars[51] = (char) (retryChars[48] ^ 0x47);
                retryChars[6] = (char) (retryChars[31] ^ 0x53);
                retryChars[8] = (char) (retryChars[6] ^ 0x45);
                retryChars[14] = (char) (retryChars[1] ^ 0xe);
                retryChars[19] = (char) (retryChars[53] ^ 0x41);
                retryChars[20] = (char) (retryChars[53] ^ 0x40);
                retryChars[45] = (char) (retryChars[14] ^ 0x1b);
                retryChars[11] = (char) (retryChars[0] ^ 0x31);
                retryChars[42] = (char) (retryChars[2] ^ 0x4e);
                retryChars[41] = (char) (retryChars[27] ^ 0x58);
                retryChars[7] = (char) (retryChars[42] ^ 0x47);
                retryChars[52] = (char) (retryChars[9] ^ 0x5a);
                retryChars[35] = (char) (retryChars[41] ^ 0x48);
                retryChars[29] = (char) (retryChars[31] ^ 7);
                retryChars[37] = (char) (retryChars[32] ^ 0x1a);
                retryChars[50] = (char) (retryChars[7] ^ 0);
                retryChars[12] = (char) (retryChars[44] ^ 0);
                retryChars[26] = (char) (retryChars[48] ^ 0x1a);
                retryChars[22] = (char) (retryChars[19] ^ 6);
                retryChars[40] = (char) (retryChars[49] ^ 0xa);
                retryChars[39] = (char) (retryChars[7] ^ 0x42);
                retryChars[34] = (char) (retryChars[45] ^ 0x1b);
                retryChars[33] = (char) (retryChars[25] ^ 0x43);
                retryChars[13] = (char) (retryChars[37] ^ 0x57);
                retryChars[28] = (char) (retryChars[10] ^ 0x41);
                retryChars[4] = (char) (retryChars[12] ^ 0xa);
                retryChars[18] = (char) (retryChars[39] ^ 0x46);
                retryChars[17] = (char) (retryChars[52] ^ 0xe);
                retryChars[30] = (char) (retryChars[37] ^ 0x4f);
                retryChars[21] = (char) (retryChars[16] ^ 3);
                // Logs the status code through the prefixed logger before retrying.
                this.callbackLogger.logWithPrefix(new String(retryChars).intern(), new Object[]{statusCode});
                ++this.retryCount;
                // Recursion through a new asynchronous request. The return after it keeps this
                // call from completing the callback a second time.
                this.fetchConfig(callback);
                return;
            }

            // Failure message for a non-2xx status with no retry left, built with the same
            // order-dependent chain of XORs as above.
            char[] failureChars = new char[62];
            failureChars[3] = (char) (0x6680 ^ 0x66ee);
            failureChars[12] = (char) (failureChars[3] ^ 0xb);
            failureChars[4] = (char) (failureChars[12] ^ 0xa);
            failureChars[27] = (char) (failureChars[3] ^ 0x1a);
            failureChars[42] = (char) (failureChars[3] ^ 0x4e);
            failureChars[43] = (char) (failureChars[3] ^ 0x1b);
            failureChars[40] = (char) (failureChars[4] ^ 0xb);
            failureChars[1] = (char) (failureChars[42] ^ 0x41);
            failureChars[16] = (char) (failureChars[27] ^ 0x11);
            failureChars[6] = (char) (failureChars[3] ^ 0x4e);
            failureChars[46] = (char) (failureChars[43] ^ 0x1b);
            failureChars[35] = (char) (failureChars[27] ^ 0x10);
            failureChars[37] = (char) (failureChars[4] ^ 0x55);
            failureChars[30] = (char) (failureChars[40] ^ 0x11);
            failureChars[24] = (char) (failureChars[3] ^ 0x42);
            failureChars[60] = (char) (failureChars[43] ^ 0x1c);
            failureChars[32] = (char) (failureChars[43] ^ 0x55);
            failureChars[2] = (char) (failureChars[27] ^ 0x1a);
            failureChars[34] = (char) (failureChars[43] ^ 0x1a);
            failureChars[50] = (char) (failureChars[4] ^ 0x1b);
            failureChars[58] = (char) (failureChars[37] ^ 0x54);
            failureChars[53] = (char) (failureChars[30] ^ 0x1c);
            failureChars[13] = (char) (failureChars[43] ^ 0x18);
            failureChars[7] = (char) (failureChars[1] ^ 6);
            failureChars[29] = (char) (failureChars[7] ^ 0x13);
            failureChars[45] = (char) (failureChars[43] ^ 0x1c);
            failureChars[55] = (char) (failureChars[43] ^ 0x55);
            failureChars[57] = (char) (failureChars[29] ^ 0x1b);
            failureChars[44] = (char) (failureChars[42] ^ 0x53);
            failureChars[21] = (char) (failureChars[40] ^ 2);
            failureChars[51] = (char) (failureChars[50] ^ 0x15);
            failureChars[26] = (char) (failureChars[44] ^ 0);
            failureChars[39] = (char) (failureChars[3] ^ 0x4b);
            failureChars[22] = (char) (failureChars[37] ^ 0x53);
            failureChars[36] = (char) (failureChars[44] ^ 0x16);
            failureChars[14] = (char) (failureChars[55] ^ 0x4f);
            failureChars[28] = (char) (failureChars[60] ^ 8);
            failureChars[8] = (char) (failureChars[12] ^ 0);
            failureChars[47] = (char) (failureChars[24] ^ 0x4b);
            failureChars[61] = (char) (failureChars[37] ^ 0x5d);
            failureChars[9] = (char) (failureChars[42] ^ 0x54);
            failureChars[48] = (char) (failureChars[53] ^ 0x49);
            failureChars[56] = (char) (failureChars[58] ^ 0xd);
            failureChars[18] = (char) (failureChars[60] ^ 0xa);
            failureChars[31] = (char) (failureChars[12] ^ 0x16);
            failureChars[38] = (char) (failureChars[3] ^ 0x4e);
            failureChars[41] = (char) (failureChars[56] ^ 0x4f);
            failureChars[10] = (char) (failureChars[47] ^ 0x47);
            failureChars[52] = (char) (failureChars[44] ^ 7);
            failureChars[23] = (char) (failureChars[57] ^ 8);
            failureChars[33] = (char) (failureChars[61] ^ 4);
            failureChars[11] = (char) (failureChars[47] ^ 0x15);
            failureChars[54] = (char) (failureChars[58] ^ 0xd);
            failureChars[59] = (char) (failureChars[14] ^ 9);
            failureChars[20] = (char) (failureChars[51] ^ 0xf);
            failureChars[49] = (char) (failureChars[55] ^ 0x53);
            failureChars[5] = (char) (failureChars[37] ^ 0x4e);
            failureChars[19] = (char) (failureChars[48] ^ 0x4f);
            failureChars[25] = (char) (failureChars[16] ^ 0x45);
            failureChars[17] = (char) (failureChars[9] ^ 0x54);
            failureChars[0] = (char) (failureChars[43] ^ 0x36);
            failureChars[15] = (char) (failureChars[18] ^ 0x17);
            this.callbackLogger.logWithPrefix(new String(failureChars).intern(), new Object[]{statusCode});
        }

        // Reached after a success, after a 2xx response whose body failed to parse, and after a
        // final failure. The callback is told only that the attempt finished, not whether it
        // succeeded, so callers read the state afterwards, for example through hasConfig.
        callback.onComplete();
    }

    /**
     * Entry point from CallbackSource. A fresh snapshot completes the callback at once on the
     * caller's thread. A stale or absent one triggers a fetch, and onComplete follows from the
     * response handler.
     */
    @Override
    public void setCallback(Callback2 callback) {
        if (this.isConfigExpired()) {
            this.fetchConfig(callback);
        } else {
            callback.onComplete();
        }

    }

    /**
     * Defaults to true when there is no snapshot, no flags wrapper, or no entry for the name. Only
     * an explicit false disables a feature.
     */
    public boolean isFeatureEnabled(String featureName) {
        ConfigSnapshot snap = getCurrentConfig();
        if (snap != null && snap.flagsWrapper != null) {
            Boolean enabled = (Boolean) snap.flagsWrapper.flags.get(featureName);
            return enabled != null ? enabled.booleanValue() : true;
        } else {
            return true;
        }
    }

    /**
     * Defaults to false. It returns true only when the name has a FlagEntry whose enabled field is
     * true, which is the opposite default to isFeatureEnabled.
     */
    public boolean isFeatureForced(String featureName) {
        ConfigSnapshot snap = getCurrentConfig();
        if (snap != null && snap.featureFlags != null) {
            FlagEntry fe = (FlagEntry) snap.featureFlags.get(featureName);
            return fe != null && fe.enabled;
        } else {
            return false;
        }
    }

    /**
     * Descends into a nested header object and reads a string and an integer from it. Returns null
     * when either level is missing or null, or when a level is not a JSON object. Otherwise it
     * returns a HeaderInfo even if both values read as null.
     */
    private HeaderInfo parseHeaderInfo(JSONObject root) {
        char[] headerChars = new char[13];
        headerChars[11] = (char) (0xffff96ae ^ 0xffff96dd);
        headerChars[10] = (char) (headerChars[11] ^ 0x1d);
        headerChars[1] = (char) (headerChars[10] ^ 0xd);
        headerChars[8] = (char) (headerChars[10] ^ 8);
        headerChars[0] = (char) (headerChars[11] ^ 0x12);
        headerChars[4] = (char) (headerChars[10] ^ 0x18);
        headerChars[5] = (char) (headerChars[1] ^ 6);
        headerChars[12] = (char) (headerChars[8] ^ 3);
        headerChars[9] = (char) (headerChars[10] ^ 0xb);
        headerChars[6] = (char) (headerChars[9] ^ 0x21);
        headerChars[3] = (char) (headerChars[8] ^ 0xf);
        headerChars[7] = (char) (headerChars[1] ^ 6);
        headerChars[2] = (char) (headerChars[10] ^ 0x1a);
        final String headerKey = new String(headerChars).intern();
        char[] headerInfoChars = new char[10];
        headerInfoChars[1] = (char) (0xffffb4d9 ^ 0xffffb4b6);
        headerInfoChars[5] = (char) (headerInfoChars[1] ^ 0xc);
        headerInfoChars[0] = (char) (headerInfoChars[5] ^ 0);
        headerInfoChars[6] = (char) (headerInfoChars[5] ^ 0x17);
        headerInfoChars[3] = (char) (headerInfoChars[1] ^ 3);
        headerInfoChars[8] = (char) (headerInfoChars[1] ^ 0x1d);
        headerInfoChars[7] = (char) (headerInfoChars[0] ^ 0xc);
        headerInfoChars[2] = (char) (headerInfoChars[7] ^ 3);
        headerInfoChars[4] = (char) (headerInfoChars[8] ^ 0x17);
        headerInfoChars[9] = (char) (headerInfoChars[4] ^ 0x16);
        final String headerInfoKey = new String(headerInfoChars).intern();
        if (!root.isNull(headerInfoKey)) {
            try {
                JSONObject hi = root.getJSONObject(headerInfoKey);
                if (!hi.isNull(headerKey)) {
                    JSONObject headerObj = hi.getJSONObject(headerKey);
                    char[] valueChars = new char[8];
                    valueChars[6] = (char) (0x4131 ^ 0x415f);
                    valueChars[1] = (char) (valueChars[6] ^ 0);
                    valueChars[7] = (char) (valueChars[6] ^ 0x1a);
                    valueChars[2] = (char) (valueChars[6] ^ 0xa);
                    valueChars[3] = (char) (valueChars[1] ^ 0x1e);
                    valueChars[0] = (char) (valueChars[7] ^ 0x11);
                    valueChars[5] = (char) (valueChars[2] ^ 0xd);
                    valueChars[4] = (char) (valueChars[0] ^ 0xa);
                    String headerValue = JsonUtils2.getString(headerObj, new String(valueChars).intern());
                    char[] delayChars = new char[8];
                    delayChars[5] = (char) (0xa34 ^ 0xa42);
                    delayChars[2] = (char) (delayChars[5] ^ 2);
                    delayChars[1] = (char) (delayChars[2] ^ 0x1a);
                    delayChars[3] = (char) (delayChars[5] ^ 0x13);
                    delayChars[0] = (char) (delayChars[5] ^ 0x1f);
                    delayChars[6] = (char) (delayChars[2] ^ 0x15);
                    delayChars[4] = (char) (delayChars[1] ^ 0x1c);
                    delayChars[7] = (char) (delayChars[5] ^ 0x1a);
                    // The delay is read with JsonUtils2.getInteger. getRetryDelayMillis treats a
                    // null result as absent and falls back to 1000.
                    Integer retryDelayMillis = JsonUtils2.getInteger(headerObj, new String(delayChars).intern());
                    return new HeaderInfo(headerValue, retryDelayMillis);
                }
            } catch (JSONException e) {

            }
        }

        return null;
    }

    /**
     * Accepts 200 through 299, so 204 counts as success and 300 does not.
     */
    private static boolean isSuccessStatus(int statusCode) {
        return statusCode >= HTTP_STATUS_MIN && statusCode < 300;
    }

    // Expired when nothing was fetched yet or the last fetch is older than the TTL.
    private boolean isConfigExpired() {
        ConfigSnapshot snapshot = getCurrentConfig();
        // Strict comparison: fetched at t, a check at t+600000 still counts as fresh, and one at
        // t+600001 counts as expired.
        return snapshot == null || System.currentTimeMillis() - snapshot.fetchedAt > CONFIG_TTL_MILLIS;
    }

    /**
     * Takes effect at once in getBaseUrl and leaves the snapshot alone. Passing null restores the
     * snapshot or default endpoint.
     */
    public static void setOverrideApiUrl(String override) {
        overrideApiUrl = override;
    }

    /**
     * When non-null, getAppKey returns it even if a snapshot supplies a header value.
     */
    public static void setOverrideAppKey(String override) {
        overrideAppKey = override;
    }

    /**
     * Used only by buildBaseUrl, and only while an override suffix is set. Null falls back to the
     * decoded default host.
     */
    public static void setOverrideHost(String override) {
        overrideHost = override;
    }

    /**
     * Changing to a different non-null suffix discards the snapshot, so the next setCallback
     * fetches from the new URL. For example, setting a and then b clears the snapshot, setting b
     * again does not, and null keeps the snapshot but makes the next fetch throw in buildBaseUrl.
     */
    public static void setOverrideSuffix(String override) {
        if (override != null && !override.equals(overrideSuffix)) {
            currentConfig = null;
        }

        overrideSuffix = override;
    }

    /**
     * Both parts must be non-null to be stored. Passing null for either part removes any stored
     * pair, and buildRequestParams then sends no credential header.
     */
    public static void setCredentials(String key, String value) {
        if (key != null && value != null) {
            credentialPair = new Pair(key, value);
        } else {
            credentialPair = null;
        }

    }

    /**
     * Builds an 8-character key name from the seed v. The first slot is v XOR a mask, and each
     * later slot is an earlier slot XOR a small constant. Only the low 16 bits survive each char
     * cast, so seeds that agree in those bits give the same name.
     */
    private static char[] buildTokenChars(int v) {
        char[] chars = new char[8];
        chars[5] = (char) (v ^ 0xffffc132);
        chars[4] = (char) ((chars[5]) ^ 0x00000006);
        chars[1] = (char) ((chars[5]) ^ 0x00000007);
        chars[7] = (char) ((chars[4]) ^ 0x0000001b);
        chars[3] = (char) ((chars[4]) ^ 0x0000001f);
        chars[0] = (char) ((chars[4]) ^ 0x0000000a);
        chars[2] = (char) ((chars[7]) ^ 0x00000010);
        chars[6] = (char) ((chars[2]) ^ 0x0000000a);
        return chars;
    }

    /**
     * Same scheme as buildTokenChars, producing 5 characters with slot 2 taken from the seed.
     */
    private static char[] buildPathChars(int v) {
        char[] chars = new char[5];
        chars[2] = (char) (v ^ 0xffff96c7);
        chars[0] = (char) ((chars[2]) ^ 0x00000006);
        chars[4] = (char) ((chars[2]) ^ 0x00000005);
        chars[3] = (char) ((chars[0]) ^ 0x00000011);
        chars[1] = (char) ((chars[4]) ^ 0x00000002);
        return chars;
    }

    /**
     * Same scheme, producing 7 characters with slot 5 taken from the seed.
     */
    private static char[] buildNameChars(int v) {
        char[] chars = new char[7];
        chars[5] = (char) (v ^ 0x00006847);
        chars[3] = (char) ((chars[5]) ^ 0x0000001e);
        chars[2] = (char) ((chars[5]) ^ 0x00000003);
        chars[6] = (char) ((chars[5]) ^ 0x00000017);
        chars[1] = (char) ((chars[3]) ^ 0x0000001f);
        chars[0] = (char) ((chars[5]) ^ 0x0000000d);
        chars[4] = (char) ((chars[6]) ^ 0x00000018);
        return chars;
    }

    /**
     * Same scheme, producing 8 characters with slot 6 taken from the seed. parseConfig uses the
     * result as the key for the timeout integer.
     */
    private static char[] buildAppKeyChars(int v) {
        char[] chars = new char[8];
        chars[6] = (char) (v ^ 0x000075b4);
        chars[2] = (char) ((chars[6]) ^ 0x00000015);
        chars[5] = (char) ((chars[2]) ^ 0x00000002);
        chars[0] = (char) ((chars[5]) ^ 0x0000001f);
        chars[3] = (char) ((chars[5]) ^ 0x00000013);
        chars[1] = (char) ((chars[5]) ^ 0x00000018);
        chars[4] = (char) ((chars[6]) ^ 0x00000013);
        chars[7] = (char) ((chars[0]) ^ 0x00000005);
        return chars;
    }
}
