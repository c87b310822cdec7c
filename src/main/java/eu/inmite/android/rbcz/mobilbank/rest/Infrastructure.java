/*
 * Gives REST API subclasses typed request helpers. Each helper serializes an entity to JSON with
 * the shared converter, hands the request to the one RestMethod built in the constructor, and
 * parses the returned JSON string into the requested class or type. Both constructors build the
 * converter with a Date adapter, localize the context to the device language and then create
 * RestMethod with a base prefix, so every later call goes through that RestMethod and its prefix.
 * getThroughCache and getDataThroughCache add a file cache under the app cache directory, keyed by
 * subfolder, URL name and parameters, and clear resets the client context held by RestMethod.
 */
package eu.inmite.android.rbcz.mobilbank.rest;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnorix.rbcz.api.DateAdapter;
import com.evnorix.rbcz.api.HttpClientController;
import com.evnorix.rbcz.api.UploadItem;
import com.evnorix.rbcz.data.mch.model.InputStreamToWrite;
import com.evnorix.rbcz.mobiletoken.TokenSupport;
import com.evnorix.rbcz.util.DatabaseHelper;
import com.evnorix.rbcz.util.Logger;
import com.evnorix.rbcz.util.MoneyParser;
import com.evnorix.rbcz.utils.DeviceInfo;

import hd.ResponseCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;

import v5.ConverterFactory;
import v5.JsonConverter;

/**
 * Abstract base for API classes; subclasses call the protected helpers, and all of them share the
 * converter and RestMethod created once per instance.
 */
public abstract class Infrastructure {

    /**
     * The caller's context after localization to the device language; it is handed to RestMethod
     * and used by getDataThroughCache to find the cache folder.
     */
    private final Context mContext;
    /**
     * Created once in the constructor and used by every request helper, so the URL prefix chosen
     * there applies to all calls made through this instance.
     */
    protected final RestMethod mMethod;
    /**
     * Serializes request entities and parses responses; the DateAdapter registered in the
     * constructors handles Date values.
     */
    protected final JsonConverter mGson;

    /**
     * With fullAddress true and a non-null prefix, the prefix becomes the whole base; otherwise
     * the prefix is ignored and a fixed 26-character base built below is used, so a null prefix
     * with fullAddress true still takes the built base.
     */
    protected Infrastructure(@NonNull Context context, @Nullable String prefix, boolean fullAddress, final HttpClientController httpClientController) {
        mGson = new ConverterFactory()
                .registerTypeAdapter(Date.class, new DateAdapter())
                .setDefaults()
                .build();
        String fullPrefix;
        if (prefix == null || !fullAddress) {
            // Each character is XORed from one set earlier, starting from chars[7]; the order of
            // assignments matters, because a line moved above the one that fills its source would
            // read that source as zero.
            final char[] chars = new char[26];
            chars[7] = (char) (0x2ae5 ^ 0x2aca);
            chars[11] = (char) (chars[7] ^ 1);
            chars[2] = (char) (chars[7] ^ 0x5b);
            chars[5] = (char) (chars[2] ^ 0x4e);
            chars[17] = (char) (chars[2] ^ 0x5b);
            chars[20] = (char) (chars[5] ^ 0x78);
            chars[14] = (char) (chars[5] ^ 0x14);
            chars[19] = (char) (chars[2] ^ 0x19);
            chars[16] = (char) (chars[5] ^ 0x40);
            chars[23] = (char) (chars[11] ^ 0x4b);
            chars[13] = (char) (chars[20] ^ 0x20);
            chars[21] = (char) (chars[5] ^ 0x17);
            chars[3] = (char) (chars[23] ^ 0x15);
            chars[9] = (char) (chars[2] ^ 4);
            chars[0] = (char) (chars[5] ^ 0x52);
            chars[8] = (char) (chars[7] ^ 0x5c);
            chars[18] = (char) (chars[17] ^ 0x7c);
            chars[12] = (char) (chars[19] ^ 0x1f);
            chars[25] = (char) (chars[13] ^ 0x16);
            chars[1] = (char) (chars[14] ^ 0x5a);
            chars[10] = (char) (chars[12] ^ 0x10);
            chars[6] = (char) (chars[16] ^ 0x55);
            chars[22] = (char) (chars[5] ^ 0x68);
            chars[24] = (char) (chars[11] ^ 0x5d);
            chars[15] = (char) (chars[7] ^ 0x4c);
            chars[4] = (char) (chars[7] ^ 0x5c);
            // intern returns the pooled instance, so instances that build the same base share one
            // String.
            fullPrefix = new String(chars).intern();
        } else {
            fullPrefix = prefix;
        }
        // The context is localized before RestMethod is created, so RestMethod receives the
        // localized context rather than the caller's.
        mContext = DatabaseHelper.localizeContext(context, new Locale(DeviceInfo.getLanguage(context)));
        mMethod = new RestMethod(fullPrefix, mContext, httpClientController);
    }

    /**
     * Unlike the other constructor, this one always keeps the fixed base and appends the prefix to
     * it; a null prefix leaves the base alone.
     */
    protected Infrastructure(@NonNull Context context, @Nullable String prefix, final HttpClientController httpClientController) {
        mGson = new ConverterFactory()
                .registerTypeAdapter(Date.class, new DateAdapter())
                .setDefaults()
                .build();
        // Same chain scheme with chars[15] as the seed; a few steps XOR with zero and just copy an
        // earlier character.
        final char[] chars = new char[26];
        chars[15] = (char) (0xffffc537 ^ 0xffffc554);
        chars[21] = (char) (chars[15] ^ 0x4e);
        chars[11] = (char) (chars[15] ^ 0x4d);
        chars[23] = (char) (chars[15] ^ 6);
        chars[24] = (char) (chars[15] ^ 0x10);
        chars[18] = (char) (chars[21] ^ 0x7e);
        chars[6] = (char) (chars[21] ^ 2);
        chars[7] = (char) (chars[6] ^ 0);
        chars[8] = (char) (chars[24] ^ 0);
        chars[1] = (char) (chars[23] ^ 0x11);
        chars[22] = (char) (chars[18] ^ 1);
        chars[20] = (char) (chars[21] ^ 0x6f);
        chars[10] = (char) (chars[11] ^ 0x4c);
        chars[5] = (char) (chars[24] ^ 0x49);
        chars[4] = (char) (chars[22] ^ 0x21);
        chars[0] = (char) (chars[1] ^ 0x1c);
        chars[3] = (char) (chars[22] ^ 0x22);
        chars[19] = (char) (chars[5] ^ 0x57);
        chars[17] = (char) (chars[3] ^ 0x5f);
        chars[13] = (char) (chars[24] ^ 0x11);
        chars[2] = (char) (chars[0] ^ 0x1c);
        chars[9] = (char) (chars[10] ^ 0x12);
        chars[14] = (char) (chars[5] ^ 0x14);
        chars[16] = (char) (chars[11] ^ 0x54);
        chars[12] = (char) (chars[18] ^ 0x21);
        chars[25] = (char) (chars[16] ^ 0xe);
        final String basePrefix = new String(chars).intern();
        String fullPrefix;
        // The prefix is concatenated with no separator, so for a prefix "x/" the result is the
        // base immediately followed by "x/".
        if (prefix != null) {
            fullPrefix = basePrefix;
            fullPrefix += prefix;
        } else {
            fullPrefix = basePrefix;
        }
        mContext = DatabaseHelper.localizeContext(context, new Locale(DeviceInfo.getLanguage(context)));
        mMethod = new RestMethod(fullPrefix, mContext, httpClientController);
    }

    /**
     * Sets the shared RestMethod's client context to null; since every helper uses that
     * RestMethod, the reset applies to all later requests through this instance.
     */
    public void clear() {
        mMethod.setMchClientContext(null);
    }

    /**
     * Delegates to the three-argument post with ResponseCallback.EMPTY; any response is discarded.
     */
    protected void post(String method, Object entity) {
        post(method, entity, ResponseCallback.EMPTY);
    }

    /**
     * Sends only the parameters, with no body, and returns the raw response string without
     * parsing.
     */
    @NonNull
    protected String post(String method, List<NameValuePair> params) {
        return mMethod.executePostRequest(method, params, ResponseCallback.EMPTY);
    }

    /**
     * Serializes the entity and sends it through the unsecured POST path with separate URL
     * parameters; the raw response is returned unparsed.
     */
    @Nullable
    protected String postUnsecured(String method, @NonNull Object entity, List<NameValuePair> urlParams, @Nullable ResponseCallback responseCallback) {
        final String json = mGson.toJson(entity);
        return mMethod.executeUnsecuredPostRequest(method, json, urlParams, responseCallback);
    }

    /**
     * Sends no body: urlParams go to executePostRequest with the unsecured flag true, and the
     * reply is parsed into type.
     */
    @Nullable
    <T> T postUnsecured(String method, Class<T> type, List<NameValuePair> urlParams, ResponseCallback responseCallback) {
        String response = mMethod.executePostRequest(method, urlParams, true, responseCallback);
        return mGson.fromJson(response, type);
    }

    /**
     * Passes a null callback, unlike several other shortcuts here that pass
     * ResponseCallback.EMPTY.
     */
    @Nullable
    <T> T postUnsecured(String method, Class<T> type, List<NameValuePair> urlParams) {
        return postUnsecured(method, type, urlParams, null);
    }

    /**
     * Serializes the entity as the PUT body; the response is not returned.
     */
    protected void put(String method, Object entity, @Nullable ResponseCallback responseCallback) {
        final String json = mGson.toJson(entity);
        mMethod.executePutRequest(method, json, responseCallback);
    }

    /**
     * json is reused: first it holds the request body, then the response, which is parsed into
     * type.
     */
    @Nullable
    protected <T> T put(String method, Class<T> type, Object entity, @Nullable ResponseCallback responseCallback) {
        String json = mGson.toJson(entity);
        json = mMethod.executePutRequest(method, json, responseCallback);
        return mGson.fromJson(json, type);
    }

    /**
     * Secured GET with URL parameters; the JSON reply is parsed into the given class.
     */
    @Nullable
    protected <T> T get(String method, Class<T> type, List<NameValuePair> urlParameters, @Nullable ResponseCallback responseCallback) {
        final String json = mMethod.executeGetRequest(method, urlParameters, responseCallback);
        return mGson.fromJson(json, type);
    }

    /**
     * Passes headers and urlParameters as two separate lists to executeGetHeader and parses its
     * result.
     */
    @Nullable
    protected <T> T getHeader(String method, Class<T> type, List<NameValuePair> headers, List<NameValuePair> urlParameters, @Nullable ResponseCallback responseCallback) {
        final String json = mMethod.executeGetHeader(method, headers, urlParameters, responseCallback);
        return mGson.fromJson(json, type);
    }

    /**
     * The true flag selects the unsecured GET path; otherwise this matches get.
     */
    protected <T> T getUnsecured(String method, Class<T> type, List<NameValuePair> urlParameters, ResponseCallback responseCallback) {
        final String json = mMethod.executeGetRequest(method, urlParameters, true, responseCallback);
        return mGson.fromJson(json, type);
    }

    /**
     * Takes a complete URL instead of a method name and passes it to executeGetUnsecuredRequest,
     * then parses the reply.
     */
    protected <T> T getUnsecuredWithFullUrl(String fullUrl, Class<T> type, List<NameValuePair> urlParameters, ResponseCallback responseCallback) {
        final String json = mMethod.executeGetUnsecuredRequest(fullUrl, urlParameters, responseCallback);
        return mGson.fromJson(json, type);
    }

    /**
     * Returns the raw response for a complete URL without parsing.
     */
    protected String getUnsecuredString(String fullUrl, ResponseCallback responseCallback) {
        return mMethod.executeGetUnsecuredRequest(fullUrl, responseCallback);
    }

    /**
     * Uses the authorized GET path with its flag set to false; the reply is parsed into type.
     */
    protected <T> T getAuthorized(String method, Class<T> type, List<NameValuePair> urlParameters, ResponseCallback responseCallback) {
        final String json = mMethod.executeAuthorizedGetRequest(method, urlParameters, false, responseCallback);
        return mGson.fromJson(json, type);
    }

    /**
     * Uploads the file with URL parameters and parses the JSON reply.
     */
    @Nullable
    protected <T> T postFile(String method, Class<T> type, File file, List<NameValuePair> urlParameters, @Nullable ResponseCallback responseCallback) {
        final String json = mMethod.executePostFileRequest(method, file, urlParameters, responseCallback);
        return mGson.fromJson(json, type);
    }

    /**
     * Streams the upload items through executePostInputStreamsRequest with outputFile and returns
     * the raw response.
     */
    @Nullable
    protected String postInputStreams(String method, File outputFile, List<UploadItem> uploadItems, @Nullable ResponseCallback responseCallback) {
        return mMethod.executePostInputStreamsRequest(method, outputFile, uploadItems, responseCallback);
    }

    /**
     * Serializes data, sends it on the authorized POST path and parses the reply into type.
     */
    @NonNull
    protected <T> T postAuthorized(String method, Class<T> type, @NonNull Object data, @Nullable ResponseCallback responseCallback) {
        String json = mGson.toJson(data);
        json = mMethod.executeAuthorizedPostRequest(method, json, responseCallback);
        return mGson.fromJson(json, type);
    }

    /**
     * The signature and token signing params go to executeSignedPostRequest along with the JSON
     * body; the reply is parsed into type.
     */
    @NonNull
    protected <T> T postSigned(String method, String signature, Class<T> type, @NonNull Object data, @NonNull TokenSupport.TokenSigningParams params, @Nullable ResponseCallback responseCallback) {
        String json = mGson.toJson(data);
        json = mMethod.executeSignedPostRequest(method, json, signature, params, responseCallback);
        return mGson.fromJson(json, type);
    }

    /**
     * data is sent as given, without converter serialization; only the reply is parsed.
     */
    @NonNull
    protected <T> T postString(String method, Class<T> type, String data, List<NameValuePair> urlParams, @Nullable ResponseCallback responseCallback) {
        String json = mMethod.executePostRequest(method, data, urlParams, responseCallback);
        return mGson.fromJson(json, type);
    }

    <T> T getThroughCache(String urlName, Class<T> classOfSchema, List<NameValuePair> params, String subfolder) {
        // Shortcut that uses ResponseCallback.EMPTY.
        return getThroughCache(urlName, classOfSchema, params, subfolder, ResponseCallback.EMPTY);
    }

    /**
     * funkce vraci z cache stazeny vysledek pro zadanou dvojici url/params, pokud mu je mensi nez zadana validita, jinak json z api
     *
     * @param urlName        url
     * @param classOfSchema  schema, do ktereho rozparsuju json
     * @param params         parametry pro ulozeni do url
     * @param subfolder      nazev, pod kterym se ulozi json ze zadane dvojice url/params
     * @param responseCallback callback pozadavku
     * @return kramu, do ktereho se parsuje
     */
    <T> T getThroughCache(String urlName, Class<T> classOfSchema, List<NameValuePair> params, String subfolder, @Nullable ResponseCallback responseCallback) {
        // A null subfolder skips the cache and does a plain secured GET; any non-null subfolder
        // goes through the cache with unsecured set to false.
        if (subfolder == null) {
            // bez cashovani
            return get(urlName, classOfSchema, params, responseCallback);
        }
        // pokud je cache entry novejsi nez zadana validita, vratim ho, jinak jdu na api
        String json = getDataThroughCache(urlName, params, subfolder, false, responseCallback);
        // The cached or fetched JSON is parsed the same way, so callers cannot tell which source
        // was used.
        return mGson.fromJson(json, classOfSchema);
    }

    /**
     * funkce vraci z cache stazeny vysledek pro zadanou dvojici url/params, pokud je mu je mensi nez zadana validita, jinak json z api
     *
     * @param urlName   url
     * @param params    parametry pro ulozeni do uil
     * @param subfolder cast nazvu cache souboru
     * @param unsecured go unsecured towards api url
     * @param responseCallback callback pozadavku
     * @return json
     */
    String getDataThroughCache(String urlName, List<NameValuePair> params, String subfolder, boolean unsecured, ResponseCallback responseCallback) {
        // The key is subfolder, then urlName, then Arrays.toString of the params; for subfolder
        // "s", url "u" and two params it is "su" followed by "[p1, p2]", built from each
        // parameter's toString, so changing parameter order yields a different cache file.
        final String cacheName = getCacheName(params, subfolder, urlName);
        // The file name is appended straight to the folder path; no separator is added here.
        final String fileName = getCacheDir(mContext) + MoneyParser.toFileName(cacheName);
        final File file = new File(fileName);
        // Stays null unless the cache read below produces non-empty text.
        String json = null;

        // cache vratila data
        final String TAG = new String(logTagChars((0x7aba1890 ^ 0x77f27e42) + 92)).intern();
        // A cache file is used only if it was modified within the last 604800 seconds, that is
        // one week. Older or missing files go straight to the network. Each
        // successful write below refreshes lastModified, which restarts this window.
        if ((file.exists()) && file.lastModified() > System.currentTimeMillis() - 604800L * 1000L) {
            // Declared outside try so the finally block can close it.
            BufferedInputStream is = null;
            try {
                is = new BufferedInputStream(new FileInputStream(file));
                StringBuilder sb = new StringBuilder();
                // ready() is checked before each readLine, and the lines are joined without line
                // separators.
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                while (br.ready()) {
                    sb.append(br.readLine());
                }
                // An empty file leaves json null, so the request falls through to the network.
                if (sb.length() > 0) {
                    json = sb.toString();
                }
            } catch (Exception ex) {
                // A read failure is logged and json stays null, so the method falls back to the
                // network instead of throwing.
                Logger.error(TAG, new String(readErrorChars(533815987 - -59146019 - 1)).intern(), ex);
            } finally {
                // Closing the underlying stream is enough here; the reader wraps it and holds no
                // other resource.
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // cache nevratila data, jdu na API
        String response = null;
        // The network is hit only when the cache gave nothing usable.
        if (json == null || (json.length() == 0)) {
            response = mMethod.executeGetRequest(urlName, params, unsecured, responseCallback);
        }

        // A non-empty cache hit returns at once, and the file is neither rewritten nor refreshed.
        if (json != null && (json.length() != 0)) {
            return json;
        }

        // stahnuto, ulozim json do cache
        if (response != null) {
            BufferedOutputStream os = null;
            try {
                // zapisovani
                os = new BufferedOutputStream(new FileOutputStream(file));
                // The charset name comes from charsetNameChars; if getBytes rejects it, the
                // exception is caught below and nothing is cached, yet the response is still
                // returned.
                os.write(response.getBytes(new String(charsetNameChars(-82 - 1631660526 ^ 0xdaeb6594)).intern()));
            } catch (Exception ex) {
                // A write failure is logged only; the caller still gets the fetched response.
                Logger.error(TAG, new String(writeErrorChars(1564031606 - 513594970 - 53)).intern(), ex);
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        // Null when the cache was empty and the network call returned null.
        return response;
    }

    /**
     * Downloads into outputFolder through executeGetFileRequest and returns the File it produces.
     */
    protected File getToFile(File outputFolder, String urlName, List<NameValuePair> params, @Nullable ResponseCallback responseCallback) {
        return mMethod.executeGetFileRequest(outputFolder, urlName, params);
    }

    /**
     * Passes the URL, zip name and parameters to executeGetFileRequest and returns the stream
     * wrapper it builds.
     */
    protected InputStreamToWrite getFileInputStream(String url, String zipName, List<NameValuePair> nameValuePairs, @Nullable ResponseCallback responseCallback) {
        return mMethod.executeGetFileRequest(url, zipName, nameValuePairs);
    }

    /**
     * unsecured selects which request path RestMethod uses to fetch the image.
     */
    protected Bitmap getBitmap(String url, final boolean unsecured) {
        return mMethod.executeGetBitmapRequest(url, unsecured);
    }

    /**
     * Appends a fixed 12-character folder name, built by the XOR chain below, to the absolute
     * cache directory path and creates the folder if absent; if mkdirs fails, the later write in
     * getDataThroughCache throws and is logged.
     */
    @NonNull
    private static String getCacheDir(@NonNull Context context) {
        final char[] chars = new char[12];
        chars[4] = (char) (0x521 ^ 0x54f);
        chars[5] = (char) (chars[4] ^ 0x31);
        chars[11] = (char) (chars[5] ^ 0x70);
        chars[9] = (char) (chars[4] ^ 6);
        chars[7] = (char) (chars[11] ^ 0x4e);
        chars[3] = (char) (chars[5] ^ 0x30);
        chars[8] = (char) (chars[7] ^ 2);
        chars[10] = (char) (chars[9] ^ 0xd);
        chars[2] = (char) (chars[3] ^ 0x1c);
        chars[1] = (char) (chars[2] ^ 0x19);
        chars[0] = (char) (chars[8] ^ 0x4c);
        chars[6] = (char) (chars[5] ^ 0x3c);
        final String folderName = new String(chars).intern();
        // Plain string concatenation, so any separator between the cache path and the folder must
        // come from the built name.
        final String folderPath = context.getCacheDir().getAbsolutePath() + folderName;
        final File downloadDirectory = new File(folderPath);
        if (!downloadDirectory.exists()) {
            // vytvorim adresare
            downloadDirectory.mkdirs();
        }
        return downloadDirectory.toString();
    }

    /**
     * Called with subfolder non-null, since concat is called on it; getThroughCache checks for
     * null before reaching getDataThroughCache.
     */
    @Nullable
    private static String getCacheName(List<NameValuePair> params, String subfolder, String urlName) {
        String cacheName = (urlName != null) ? subfolder.concat(urlName) : subfolder;
        if (params != null) {
            // A null params list adds nothing, while an empty list still adds "[]", so the two
            // give different keys.
            cacheName += Arrays.toString(params.toArray());
        }
        return cacheName;
    }

    /**
     * Serializes the entity and posts it with URL parameters; the response is discarded.
     */
    protected void post(String method, Object entity, List<NameValuePair> urlParameters, @Nullable ResponseCallback responseCallback) {
        final String json = mGson.toJson(entity);
        mMethod.executePostRequest(method, json, urlParameters, responseCallback);
    }

    /**
     * Takes a reflective Type so generic targets such as parameterized lists can be parsed, which
     * a Class object cannot express.
     */
    @Nullable
    protected <T> T get(String method, Type type, List<NameValuePair> urlParameters, @Nullable ResponseCallback responseCallback) {
        String json = mMethod.executeGetRequest(method, urlParameters, responseCallback);
        return mGson.fromJson(json, type);
    }

    /**
     * DELETE with URL parameters; nothing is returned.
     */
    protected void delete(String method, List<NameValuePair> urlParameters, @Nullable ResponseCallback responseCallback) {
        mMethod.executeDeleteRequest(method, urlParameters, responseCallback);
    }

    /**
     * Executes PATCH request to REST
     *
     * @param method          Method to be called
     * @param patchList       List of items to be patched
     * @param responseCallback callback for the request
     */
    protected void patch(String method, List<NameValuePair> patchList, ResponseCallback responseCallback) {
        // The patch list is passed unchanged, and nothing is returned.
        mMethod.executePatchRequest(method, patchList, responseCallback);
    }

    /**
     * POST with only URL parameters; the reply is parsed into type.
     */
    @Nullable
    protected <T> T post(String method, Class<T> type, List<NameValuePair> urlParameters, @Nullable ResponseCallback responseCallback) {
        String json = mMethod.executePostRequest(method, urlParameters, responseCallback);
        return mGson.fromJson(json, type);
    }

    /**
     * Same request as the typed form, but the raw response is returned.
     */
    @Nullable
    protected String post(String method, List<NameValuePair> urlParameters, @Nullable ResponseCallback responseCallback) {
        return mMethod.executePostRequest(method, urlParameters, responseCallback);
    }

    /**
     * Defaults the callback to ResponseCallback.EMPTY.
     */
    @Nullable
    protected <T> T post(String method, Class<T> type, List<NameValuePair> urlParameters) {
        return post(method, type, urlParameters, ResponseCallback.EMPTY);
    }

    /**
     * json holds the body first and then the reply, which is parsed into type.
     */
    @Nullable
    protected <T> T post(String method, Class<T> type, @NonNull Object entity, @Nullable ResponseCallback responseCallback) {
        String json = mGson.toJson(entity);
        json = mMethod.executePostRequest(method, json, responseCallback);
        return mGson.fromJson(json, type);
    }

    /**
     * Defaults the callback to null.
     */
    @Nullable
    protected <T> T post(String method, Class<T> type, @NonNull Object entity, List<NameValuePair> header) {
        return post(method, type, entity, header, null);
    }

    /**
     * The header list goes to executePostRequest next to the JSON body; the reply is parsed into
     * type.
     */
    @Nullable
    protected <T> T post(String method, Class<T> type, @NonNull Object entity, List<NameValuePair> header, @Nullable ResponseCallback responseCallback) {
        String json = mGson.toJson(entity);
        json = mMethod.executePostRequest(method, json, header, responseCallback);
        return mGson.fromJson(json, type);
    }

    /**
     * Serializes and posts the entity; the response is discarded.
     */
    protected void post(String method, Object entity, @Nullable ResponseCallback responseCallback) {
        final String json = mGson.toJson(entity);
        mMethod.executePostRequest(method, json, responseCallback);
    }

    /**
     * Raw GET; the caller parses the string.
     */
    @Nullable
    protected String get(String method, List<NameValuePair> urlParameters, @Nullable ResponseCallback responseCallback) {
        return mMethod.executeGetRequest(method, urlParameters, responseCallback);
    }

    /**
     * outputFile comes first and the JSON body last in the call to executePostFileRequest, which
     * returns the resulting file.
     */
    @Nullable
    protected File postToFile(File outputFile, String method, List<NameValuePair> urlParameters, Object data, @Nullable ResponseCallback responseCallback) {
        String json = mGson.toJson(data);
        return mMethod.executePostFileRequest(outputFile, method, urlParameters, json);
    }

    // Rebuilds the characters of an obfuscated string from the given key
    private static char[] charsetNameChars(int key) {
        // chars[4] comes from the key, and each other character is XORed from it or from one
        // derived from it, so a different key changes all five characters.
        char[] chars = new char[5];
        chars[4] = (char) (0xffffb06c ^ key);
        chars[1] = (char) (chars[4] ^ 0x6c);
        chars[2] = (char) (chars[1] ^ 0x12);
        chars[3] = (char) (chars[4] ^ 0x15);
        chars[0] = (char) (chars[1] ^ 1);
        return chars;
    }

    // Rebuilds the characters of an obfuscated string from the given key
    private static char[] logTagChars(int key) {
        // Seed is chars[4], derived from the key; the other eight characters follow from it in
        // sequence.
        char[] chars = new char[9];
        chars[4] = (char) (0x6741 ^ key);
        chars[2] = (char) (chars[4] ^ 0x42);
        chars[5] = (char) (chars[4] ^ 0xd);
        chars[7] = (char) (chars[4] ^ 3);
        chars[0] = (char) (chars[7] ^ 0x1e);
        chars[8] = (char) (chars[4] ^ 0xa);
        chars[6] = (char) (chars[4] ^ 6);
        chars[3] = (char) (chars[2] ^ 0x40);
        chars[1] = (char) (chars[0] ^ 0x10);
        return chars;
    }

    // Rebuilds the characters of an obfuscated string from the given key
    private static char[] writeErrorChars(int key) {
        // Seed is chars[17]; several steps XOR with zero and copy an earlier character, so equal
        // characters share one source.
        char[] chars = new char[29];
        chars[17] = (char) (0x638e ^ key);
        chars[7] = (char) (chars[17] ^ 0x1d);
        chars[18] = (char) (chars[17] ^ 5);
        chars[20] = (char) (chars[18] ^ 0x4c);
        chars[1] = (char) (chars[17] ^ 8);
        chars[5] = (char) (chars[20] ^ 0x44);
        chars[25] = (char) (chars[1] ^ 0);
        chars[26] = (char) (chars[5] ^ 7);
        chars[8] = (char) (chars[5] ^ 0xb);
        chars[3] = (char) (chars[26] ^ 0xf);
        chars[15] = (char) (chars[20] ^ 0);
        chars[11] = (char) (chars[25] ^ 0x13);
        chars[12] = (char) (chars[7] ^ 0x1d);
        chars[4] = (char) (chars[26] ^ 6);
        chars[27] = (char) (chars[12] ^ 1);
        chars[14] = (char) (chars[4] ^ 0);
        chars[6] = (char) (chars[11] ^ 0x52);
        chars[23] = (char) (chars[3] ^ 0x4c);
        chars[16] = (char) (chars[18] ^ 0xa);
        chars[28] = (char) (chars[8] ^ 0xa);
        chars[13] = (char) (chars[26] ^ 0x17);
        chars[24] = (char) (chars[26] ^ 0);
        chars[10] = (char) (chars[12] ^ 0x1e);
        chars[9] = (char) (chars[20] ^ 0);
        chars[2] = (char) (chars[4] ^ 0xc);
        chars[0] = (char) (chars[9] ^ 0x46);
        chars[19] = (char) (chars[4] ^ 0);
        chars[21] = (char) (chars[12] ^ 0x1d);
        chars[22] = (char) (chars[20] ^ 0x4f);
        return chars;
    }

    // Rebuilds the characters of an obfuscated string from the given key
    private static char[] readErrorChars(int key) {
        // Seed is chars[18]; the remaining 24 characters are chained from it, so all of them shift
        // together if the key changes.
        char[] chars = new char[25];
        chars[18] = (char) (0xffffe1bd ^ key);
        chars[2] = (char) (chars[18] ^ 1);
        chars[22] = (char) (chars[18] ^ 1);
        chars[16] = (char) (chars[2] ^ 8);
        chars[15] = (char) (chars[18] ^ 0xb);
        chars[20] = (char) (chars[22] ^ 0x49);
        chars[12] = (char) (chars[2] ^ 8);
        chars[0] = (char) (chars[2] ^ 0xf);
        chars[8] = (char) (chars[18] ^ 7);
        chars[21] = (char) (chars[2] ^ 0xf);
        chars[4] = (char) (chars[22] ^ 0xc);
        chars[1] = (char) (chars[4] ^ 4);
        chars[24] = (char) (chars[0] ^ 3);
        chars[9] = (char) (chars[2] ^ 0x49);
        chars[5] = (char) (chars[9] ^ 0x44);
        chars[11] = (char) (chars[21] ^ 3);
        chars[3] = (char) (chars[18] ^ 4);
        chars[19] = (char) (chars[3] ^ 9);
        chars[7] = (char) (chars[16] ^ 0x15);
        chars[10] = (char) (chars[3] ^ 0x1e);
        chars[17] = (char) (chars[10] ^ 0x11);
        chars[13] = (char) (chars[21] ^ 2);
        chars[14] = (char) (chars[16] ^ 0x41);
        chars[6] = (char) (chars[24] ^ 0x45);
        chars[23] = (char) (chars[20] ^ 0x4c);
        return chars;
    }

}
