/*
 * Stand-in for EncodedConstants of the bundled fraud-detection SDK (revelocksdklib): the vendor's
 * encoded host, keys and header names are not in the source. Every value here decodes to an empty
 * string or an empty list (a one-byte key, a key byte and no message), so the SDK has no server to reach.
 */
package com.dortevik.revelocksdklib;

public final class EncodedConstants {
    public static final int ZERO_VALUE = 0;
    public static final byte[] ENCODED_ACCEPT_HEADER = {1, 0};
    public static final byte[] ENCODED_ALGORITHM_NAME = {1, 0};
    public static final byte[] ENCODED_API_VERSION = {1, 0};
    public static final byte[] ENCODED_AUTH_HEADER = {1, 0};
    public static final byte[] ENCODED_AUTH_PREFIX = {1, 0};
    public static final byte[] ENCODED_AUTH_SUFFIX = {1, 0};
    public static final byte[] ENCODED_CLIENT_ID = {1, 0};
    public static final byte[] ENCODED_CONTENT_TYPE = {1, 0};
    public static final byte[] ENCODED_DEFAULT_APP_KEY = {1, 0};
    public static final byte[] ENCODED_DEFAULT_ENDPOINT = {1, 0};
    public static final byte[] ENCODED_DEFAULT_HOST = {1, 0};
    public static final byte[] ENCODED_ENCODING_NAME = {1, 0};
    public static final byte[] ENCODED_HOST_NAME = {1, 0};
    public static final byte[] ENCODED_SECRET_NAME = {1, 0};
    public static final byte[] ENCODED_STORAGE_KEY = {1, 0};
    public static final byte[] ENCODED_TOKEN_KEY = {1, 0};
    public static final byte[] ENCODED_USER_AGENT = {1, 0};
    public static final byte[][] ENCODED_ALLOWED_HOSTS = {{0}};
    public static final byte[][] ENCODED_HEADER_NAMES = {{0}};
    public static final byte[][] ENCODED_IGNORED_KEYS = {{0}};
    public static final byte[][] ENCODED_OPTIONAL_FIELDS = {{0}};
    public static final byte[][] ENCODED_PATH_PREFIXES = {{0}};
    public static final byte[][] ENCODED_PUBLIC_KEYS = {{0}};
    public static final byte[][] ENCODED_QUERY_KEYS = {{0}};
    public static final byte[][] ENCODED_REQUIRED_FIELDS = {{0}};
    public static final byte[][] ENCODED_RETRY_CODES = {{0}};
    public static final byte[][] ENCODED_SIGNED_KEYS = {{0}};
    public static final byte[][] ENCODED_TAG_NAMES = {{0}};

    private EncodedConstants() {
    }
}
