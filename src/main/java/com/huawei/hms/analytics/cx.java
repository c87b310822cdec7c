/*
 * Sends one report to the service over HTTP and then runs the report's follow-up steps. lmn()
 * serializes the report held in klm, encodes it with the lmn charset, passes it through dw.lmn,
 * and hands it to a new HttpTransportHandler together with the URLs from ikl() and the headers
 * from ijk(). The HTTP code is logged with the report's nonce. When the code is 200, or when the
 * ijk flag forces it, klm() runs the bi steps. klm.ijk() is called last on every path that gets
 * past serialization, including failed uploads.
 */
package com.huawei.hms.analytics;

import android.os.Build;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.core.transport.ITransportHandler;
import com.huawei.hms.analytics.core.transport.net.HttpTransportHandler;
import com.huawei.hms.analytics.framework.config.IConfig;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public final class cx {
    /**
     * Charset used to turn the serialized report into bytes in lmn(); it is resolved once, when
     * the class loads.
     */
    public static final Charset lmn;

    static {
        // The charset name is built at run time: one element is seeded from an XOR of two
        // constants, and each other element is derived from one already set, so these lines must
        // keep their order. If Charset.forName rejects the name, class initialization fails and no
        // cx can be used.
        char[] cArr = new char[5];
        cArr[3] = (char) (0xffffb61d ^ 0xffffb630);
        cArr[0] = (char) (cArr[3] ^ 0x78);
        cArr[4] = (char) (cArr[3] ^ 0x15);
        cArr[2] = (char) (cArr[0] ^ 0x13);
        cArr[1] = (char) (cArr[3] ^ 0x79);
        lmn = Charset.forName(new String(cArr).intern());
    }

    /**
     * Report being uploaded. It supplies the JSON body (klm()), the nonce (hij), the header tag
     * (fgh) and the post-send calls ikl(), hij() and ijk().
     */
    private cu klm;

    /**
     * Source of the service URL templates used by ikl().
     */
    private IConfig ikl;

    /**
     * When true, klm() runs even if the server did not answer 200.
     */
    private boolean ijk;

    public cx(cu report, IConfig config, boolean forceReport) {
        this.klm = report;
        this.ikl = config;
        this.ijk = forceReport;
    }

    /**
     * Builds the HTTP header map from the app config singleton av.lmn().lmn, the report's tag, the
     * device model and some fixed values. Every key, and some values, is assembled from a char
     * array before being interned. Because a HashMap is used, two equal keys would leave only the
     * later value, the header order is not kept, and null values from the config are stored as
     * they are.
     */
    private Map<String, String> ijk() {
        ax appConfig = av.lmn().lmn;
        Map<String, String> map = new HashMap<>();

        String versionName = appConfig.n.klm;
        char[] cArr = new char[6];
        cArr[2] = (char) (0xffffe430 ^ 0xffffe440);
        cArr[5] = (char) (cArr[2] ^ 0x14);
        cArr[1] = (char) (cArr[2] ^ 0);
        cArr[3] = (char) (cArr[1] ^ 0x5d);
        cArr[0] = (char) (cArr[2] ^ 0x31);
        cArr[4] = (char) (cArr[3] ^ 0x64);
        map.put(new String(cArr).intern(), versionName);

        char[] cArr2 = new char[7];
        cArr2[2] = (char) (0xffffe1c4 ^ 0xffffe1b4);
        cArr2[4] = (char) (cArr2[2] ^ 0x26);
        cArr2[6] = (char) (cArr2[2] ^ 2);
        cArr2[5] = (char) (cArr2[6] ^ 0x17);
        cArr2[3] = (char) (cArr2[6] ^ 0x5f);
        cArr2[1] = (char) (cArr2[6] ^ 2);
        cArr2[0] = (char) (cArr2[1] ^ 0x31);
        // This value is read directly from the app config rather than from its nested n object.
        map.put(new String(cArr2).intern(), appConfig.klm);

        String appName = appConfig.n.ikl;
        char[] cArr3 = new char[17];
        cArr3[8] = (char) (0xffff89a1 ^ 0xffff89d1);
        cArr3[15] = (char) (cArr3[8] ^ 0x19);
        cArr3[16] = (char) (cArr3[15] ^ 0xd);
        cArr3[13] = (char) (cArr3[8] ^ 0x13);
        cArr3[4] = (char) (cArr3[8] ^ 3);
        cArr3[6] = (char) (cArr3[16] ^ 0xf);
        cArr3[11] = (char) (cArr3[13] ^ 7);
        cArr3[5] = (char) (cArr3[8] ^ 0x14);
        cArr3[7] = (char) (cArr3[16] ^ 0x49);
        cArr3[10] = (char) (cArr3[15] ^ 6);
        cArr3[9] = (char) (cArr3[16] ^ 0x16);
        cArr3[3] = (char) (cArr3[13] ^ 2);
        cArr3[14] = (char) (cArr3[16] ^ 0x10);
        cArr3[2] = (char) (cArr3[16] ^ 0xc);
        cArr3[1] = (char) (cArr3[13] ^ 0x4e);
        cArr3[0] = (char) (cArr3[10] ^ 0x17);
        cArr3[12] = (char) (cArr3[8] ^ 5);
        map.put(new String(cArr3).intern(), appName);

        String sdkVersion = appConfig.n.ijk;
        char[] cArr4 = new char[18];
        cArr4[12] = (char) (0x184b ^ 0x183e);
        cArr4[5] = (char) (cArr4[12] ^ 0x11);
        cArr4[9] = (char) (cArr4[5] ^ 1);
        cArr4[3] = (char) (cArr4[12] ^ 0x14);
        cArr4[15] = (char) (cArr4[5] ^ 1);
        cArr4[8] = (char) (cArr4[9] ^ 0x17);
        cArr4[2] = (char) (cArr4[3] ^ 9);
        cArr4[11] = (char) (cArr4[5] ^ 0xb);
        cArr4[1] = (char) (cArr4[12] ^ 0x58);
        cArr4[0] = (char) (cArr4[15] ^ 0x1d);
        cArr4[6] = (char) (cArr4[3] ^ 0xa);
        cArr4[10] = (char) (cArr4[8] ^ 1);
        cArr4[14] = (char) (cArr4[5] ^ 7);
        cArr4[4] = (char) (cArr4[6] ^ 0x18);
        cArr4[17] = (char) (cArr4[1] ^ 0x49);
        cArr4[13] = (char) (cArr4[15] ^ 0x17);
        cArr4[7] = (char) (cArr4[6] ^ 0x46);
        cArr4[16] = (char) (cArr4[4] ^ 0x1a);
        map.put(new String(cArr4).intern(), sdkVersion);

        // Value taken from appConfig.hij.
        String token = appConfig.hij;
        char[] cArr5 = new char[13];
        cArr5[10] = (char) (0xf8b ^ 0xfe0);
        cArr5[9] = (char) (cArr5[10] ^ 4);
        cArr5[6] = (char) (cArr5[10] ^ 0);
        cArr5[7] = (char) (cArr5[6] ^ 0x46);
        cArr5[1] = (char) (cArr5[9] ^ 0x42);
        cArr5[3] = (char) (cArr5[6] ^ 0xa);
        cArr5[12] = (char) (cArr5[10] ^ 5);
        cArr5[11] = (char) (cArr5[1] ^ 0x48);
        cArr5[8] = (char) (cArr5[9] ^ 0x1b);
        cArr5[5] = (char) (cArr5[10] ^ 0xf);
        cArr5[0] = (char) (cArr5[9] ^ 0x17);
        cArr5[4] = (char) (cArr5[0] ^ 0xb);
        cArr5[2] = (char) (cArr5[3] ^ 9);
        map.put(new String(cArr5).intern(), token);

        String country = appConfig.n.ghi;
        char[] cArr6 = new char[16];
        cArr6[1] = (char) (0x2be9 ^ 0x2bc4);
        cArr6[11] = (char) (cArr6[1] ^ 0x48);
        cArr6[9] = (char) (cArr6[11] ^ 9);
        cArr6[15] = (char) (cArr6[9] ^ 8);
        cArr6[13] = (char) (cArr6[9] ^ 0x18);
        cArr6[8] = (char) (cArr6[11] ^ 6);
        cArr6[5] = (char) (cArr6[1] ^ 0x49);
        cArr6[6] = (char) (cArr6[1] ^ 0x46);
        cArr6[0] = (char) (cArr6[6] ^ 0x13);
        cArr6[4] = (char) (cArr6[9] ^ 0x1f);
        cArr6[2] = (char) (cArr6[5] ^ 0xc);
        cArr6[14] = (char) (cArr6[2] ^ 1);
        cArr6[12] = (char) (cArr6[6] ^ 5);
        cArr6[3] = (char) (cArr6[2] ^ 9);
        cArr6[7] = (char) (cArr6[15] ^ 0x49);
        cArr6[10] = (char) (cArr6[8] ^ 0xa);
        map.put(new String(cArr6).intern(), country);

        char[] chars5 = new char[7];
        chars5[6] = (char) (0xffffa946 ^ 0xffffa934);
        chars5[3] = (char) (chars5[6] ^ 0x5f);
        chars5[1] = (char) (chars5[3] ^ 0x49);
        chars5[2] = (char) (chars5[1] ^ 0xf);
        chars5[4] = (char) (chars5[6] ^ 0x24);
        chars5[5] = (char) (chars5[3] ^ 0x48);
        chars5[0] = (char) (chars5[3] ^ 0x7e);
        String str3 = new String(chars5).intern();
        // The argument sums to 1730374143, which fits in an int, so nothing overflows. a() keeps
        // only the low 16 bits after its XOR, because it casts the result to char.
        char[] chars6 = a(867273513 + 863100550 + 80);
        map.put(str3, new String(chars6).intern());

        // Android's Build.MODEL, read from the device on each call.
        String model = Build.MODEL;
        char[] cArr7 = new char[11];
        cArr7[2] = (char) (0x7067 ^ 0x7011);
        cArr7[3] = (char) (cArr7[2] ^ 0x1f);
        cArr7[5] = (char) (cArr7[2] ^ 0x13);
        cArr7[7] = (char) (cArr7[2] ^ 0x22);
        cArr7[10] = (char) (cArr7[5] ^ 0);
        cArr7[1] = (char) (cArr7[5] ^ 0);
        cArr7[9] = (char) (cArr7[1] ^ 0x15);
        cArr7[8] = (char) (cArr7[3] ^ 0x10);
        cArr7[6] = (char) (cArr7[7] ^ 0x79);
        cArr7[4] = (char) (cArr7[1] ^ 6);
        cArr7[0] = (char) (cArr7[5] ^ 0x21);
        map.put(new String(cArr7).intern(), model);

        // Here both the key and the value are fixed strings built locally, so this header does not
        // depend on any config.
        char[] chars = new char[8];
        chars[2] = (char) (0xffff8281 ^ 0xffff82ea);
        chars[5] = (char) (chars[2] ^ 0xa);
        chars[1] = (char) (chars[2] ^ 0xf);
        chars[4] = (char) (chars[5] ^ 0x2f);
        chars[6] = (char) (chars[1] ^ 9);
        chars[3] = (char) (chars[2] ^ 0x46);
        chars[7] = (char) (chars[6] ^ 8);
        chars[0] = (char) (chars[7] ^ 0x36);
        String str2 = new String(chars).intern();
        char[] chars2 = new char[11];
        chars2[0] = (char) (0xffffc501 ^ 0xffffc569);
        chars2[2] = (char) (chars2[0] ^ 9);
        chars2[5] = (char) (chars2[0] ^ 4);
        chars2[3] = (char) (chars2[5] ^ 2);
        chars2[8] = (char) (chars2[5] ^ 5);
        chars2[1] = (char) (chars2[8] ^ 0);
        chars2[7] = (char) (chars2[5] ^ 0x18);
        chars2[10] = (char) (chars2[8] ^ 0x1a);
        chars2[4] = (char) (chars2[8] ^ 8);
        chars2[6] = (char) (chars2[3] ^ 0x17);
        chars2[9] = (char) (chars2[1] ^ 0xa);
        map.put(str2, new String(chars2).intern());

        // Another fixed key/value pair, built the same way as the one above.
        char[] chars3 = new char[10];
        chars3[1] = (char) (0xffffeeaf ^ 0xffffeeca);
        chars3[0] = (char) (chars3[1] ^ 0x16);
        chars3[8] = (char) (chars3[1] ^ 4);
        chars3[5] = (char) (chars3[1] ^ 6);
        chars3[2] = (char) (chars3[5] ^ 0x11);
        chars3[9] = (char) (chars3[5] ^ 4);
        chars3[7] = (char) (chars3[9] ^ 0x13);
        chars3[6] = (char) (chars3[7] ^ 0x11);
        chars3[4] = (char) (chars3[5] ^ 0xa);
        chars3[3] = (char) (chars3[9] ^ 0x11);
        String str = new String(chars3).intern();
        char[] chars4 = new char[17];
        chars4[12] = (char) (0x3543 ^ 0x3524);
        chars4[4] = (char) (chars4[12] ^ 9);
        chars4[3] = (char) (chars4[4] ^ 0xb);
        chars4[1] = (char) (chars4[3] ^ 0xa);
        chars4[13] = (char) (chars4[1] ^ 0x30);
        chars4[10] = (char) (chars4[12] ^ 0xb);
        chars4[16] = (char) (chars4[10] ^ 0xb);
        chars4[6] = (char) (chars4[4] ^ 0xb);
        chars4[11] = (char) (chars4[16] ^ 8);
        chars4[5] = (char) (chars4[1] ^ 1);
        chars4[15] = (char) (chars4[5] ^ 0xf);
        chars4[2] = (char) (chars4[15] ^ 0x11);
        chars4[0] = (char) (chars4[13] ^ 0);
        chars4[8] = (char) (chars4[4] ^ 0x1d);
        chars4[7] = (char) (chars4[10] ^ 0x1f);
        chars4[14] = (char) (chars4[13] ^ 0x2b);
        chars4[9] = (char) (chars4[8] ^ 0x2c);
        map.put(str, new String(chars4).intern());

        // The only header that comes from the report itself rather than from the app config.
        String tag = klm.fgh;
        char[] cArr8 = new char[18];
        cArr8[2] = (char) (0xffffd8cb ^ 0xffffd8a3);
        cArr8[8] = (char) (cArr8[2] ^ 4);
        cArr8[7] = (char) (cArr8[8] ^ 0x41);
        cArr8[15] = (char) (cArr8[2] ^ 1);
        cArr8[16] = (char) (cArr8[15] ^ 6);
        cArr8[5] = (char) (cArr8[7] ^ 0x49);
        cArr8[4] = (char) (cArr8[16] ^ 0x1c);
        cArr8[12] = (char) (cArr8[15] ^ 0x1b);
        cArr8[10] = (char) (cArr8[8] ^ 0xb);
        cArr8[14] = (char) (cArr8[4] ^ 0x14);
        cArr8[0] = (char) (cArr8[15] ^ 0x11);
        cArr8[1] = (char) (cArr8[0] ^ 0x55);
        cArr8[13] = (char) (cArr8[2] ^ 0xd);
        cArr8[9] = (char) (cArr8[12] ^ 0x1d);
        cArr8[11] = (char) (cArr8[8] ^ 0x41);
        cArr8[3] = (char) (cArr8[0] ^ 0x19);
        cArr8[17] = (char) (cArr8[4] ^ 0x1d);
        cArr8[6] = (char) (cArr8[8] ^ 7);
        map.put(new String(cArr8).intern(), tag);

        return map;
    }

    /**
     * Turns each configured service URL into a request URL. A fixed 26-char template is built, and
     * every occurrence of a 5-char placeholder in it is replaced with the configured entry by
     * String.replace. The results are written back into the same array that getServiceUrls
     * returned, and that array is returned. An empty array comes back empty. A null array throws
     * NullPointerException at urls.length.
     */
    private String[] ikl() {
        String[] urls = ikl.getServiceUrls();
        for (int i = 0; i < urls.length; i++) {
            // The placeholder and the template are rebuilt on each pass. Neither depends on i, so
            // each entry gets the same template.
            char[] chars = new char[5];
            chars[4] = (char) (0x4146 ^ 0x413b);
            chars[1] = (char) (chars[4] ^ 8);
            chars[0] = (char) (chars[4] ^ 6);
            chars[3] = (char) (chars[1] ^ 0x19);
            chars[2] = (char) (chars[3] ^ 0x1e);
            String placeholder = new String(chars).intern();
            String url = urls[i];
            char[] cArr = new char[26];
            cArr[4] = (char) (0xffffc775 ^ 0xffffc708);
            cArr[2] = (char) (cArr[4] ^ 0xf);
            cArr[22] = (char) (cArr[2] ^ 6);
            cArr[20] = (char) (cArr[4] ^ 0x14);
            cArr[6] = (char) (cArr[4] ^ 0x1e);
            cArr[3] = (char) (cArr[4] ^ 0x11);
            cArr[23] = (char) (cArr[3] ^ 0x1d);
            cArr[14] = (char) (cArr[23] ^ 0x1c);
            cArr[25] = (char) (cArr[23] ^ 5);
            cArr[19] = (char) (cArr[22] ^ 0x15);
            cArr[15] = (char) (cArr[6] ^ 0x10);
            cArr[10] = (char) (cArr[2] ^ 0x1d);
            cArr[21] = (char) (cArr[14] ^ 3);
            cArr[16] = (char) (cArr[3] ^ 4);
            cArr[5] = (char) (cArr[15] ^ 0x5c);
            cArr[9] = (char) (cArr[19] ^ 0xc);
            cArr[12] = (char) (cArr[20] ^ 0x46);
            cArr[0] = (char) (cArr[12] ^ 0x54);
            cArr[13] = (char) (cArr[2] ^ 0x1a);
            cArr[8] = (char) (cArr[4] ^ 0x10);
            cArr[7] = (char) (cArr[4] ^ 0x12);
            cArr[17] = (char) (cArr[4] ^ 0x14);
            cArr[1] = (char) (cArr[13] ^ 0x1d);
            cArr[18] = (char) (cArr[2] ^ 0x1f);
            cArr[11] = (char) (cArr[25] ^ 0x1a);
            cArr[24] = (char) (cArr[15] ^ 1);
            urls[i] = new String(cArr).intern()
                    .replace(placeholder, url);
        }
        return urls;
    }

    /**
     * Passes the report's klm value to the bi singleton. Only when the report's ikl() is true does
     * it also call bi's ijk() and then the report's hij(). A bg.lmn thrown by any of these leaves
     * the remaining calls undone, and lmn() logs it.
     */
    private void klm() throws bg.lmn {
        bi.lmn().lmn(klm.klm);
        if (klm.ikl()) {
            bi.lmn().ijk();
            klm.hij();
        }
    }

    /**
     * Performs one upload. A JSONException from serializing the report leaves this method before
     * any request is built and before klm.ijk() runs.
     */
    public final void lmn() throws JSONException {
        char[] cArr = new char[12];
        cArr[10] = (char) (0x1c41 ^ 0x1c33);
        cArr[11] = (char) (cArr[10] ^ 6);
        cArr[1] = (char) (cArr[10] ^ 6);
        cArr[3] = (char) (cArr[10] ^ 0);
        cArr[2] = (char) (cArr[11] ^ 0x15);
        cArr[6] = (char) (cArr[1] ^ 6);
        cArr[0] = (char) (cArr[11] ^ 7);
        cArr[4] = (char) (cArr[3] ^ 6);
        cArr[9] = (char) (cArr[10] ^ 0x1d);
        cArr[7] = (char) (cArr[11] ^ 0x11);
        cArr[8] = (char) (cArr[10] ^ 2);
        cArr[5] = (char) (cArr[4] ^ 0x54);
        // Debug message logged under the tag str2. The same tag is reused for the result and error
        // logs below.
        String str = new String(cArr).intern();
        char[] cArr2 = new char[9];
        cArr2[0] = (char) (0xd93 ^ 0xddf);
        cArr2[5] = (char) (cArr2[0] ^ 0x1f);
        cArr2[8] = (char) (cArr2[5] ^ 0x37);
        cArr2[2] = (char) (cArr2[5] ^ 0x16);
        cArr2[6] = (char) (cArr2[2] ^ 0x20);
        cArr2[7] = (char) (cArr2[6] ^ 0xb);
        cArr2[4] = (char) (cArr2[2] ^ 0x31);
        cArr2[3] = (char) (cArr2[5] ^ 0x25);
        cArr2[1] = (char) (cArr2[7] ^ 9);
        String str2 = new String(cArr2).intern();
        HiLog.d(str2, str);
        String str3 = klm.klm().toString();
        String nonce = klm.hij;
        Object[] objArr = new Object[1];
        // A fresh handler is configured for each upload. URLs, method, context, headers and body
        // are all set before execute().
        ITransportHandler iTransportHandler = new HttpTransportHandler();
        iTransportHandler.setUrls(ikl());
        char[] cArr6 = new char[4];
        cArr6[1] = (char) (0x27dc ^ 0x2793);
        cArr6[0] = (char) (cArr6[1] ^ 0x1f);
        cArr6[3] = (char) (cArr6[0] ^ 4);
        cArr6[2] = (char) (cArr6[3] ^ 7);
        // The request method name is also assembled at run time from a 4-char array.
        iTransportHandler.setRequestMethod(new String(cArr6).intern());
        // The handler's context comes from the same app config singleton that ijk() reads.
        iTransportHandler.setContext(av.lmn().lmn.ghi);
        iTransportHandler.setHttpHeaders(ijk());
        // The body is the report's JSON text, encoded with the class charset and then passed
        // through dw.lmn before sending.
        iTransportHandler.setReportData(dw.lmn(str3.getBytes(lmn)));
        int httpCode = iTransportHandler.execute().getHttpCode();
        // String.valueOf turns a null nonce into the text "null", so the log line below is still
        // built.
        String valueOf = String.valueOf(nonce);
        char[] cArr3 = new char[44];
        cArr3[15] = (char) (0x7f63 ^ 0x7f12);
        cArr3[32] = (char) (cArr3[15] ^ 0x4b);
        cArr3[5] = (char) (cArr3[32] ^ 0x4c);
        cArr3[43] = (char) (cArr3[15] ^ 0x4b);
        cArr3[29] = (char) (cArr3[43] ^ 0x55);
        cArr3[9] = (char) (cArr3[15] ^ 0x21);
        cArr3[23] = (char) (cArr3[29] ^ 0xa);
        cArr3[13] = (char) (cArr3[32] ^ 0x68);
        cArr3[2] = (char) (cArr3[9] ^ 0x37);
        cArr3[4] = (char) (cArr3[15] ^ 0x14);
        cArr3[0] = (char) (cArr3[5] ^ 0x1a);
        cArr3[33] = (char) (cArr3[43] ^ 0x1a);
        cArr3[27] = (char) (cArr3[15] ^ 5);
        cArr3[8] = (char) (cArr3[29] ^ 0x4f);
        cArr3[20] = (char) (cArr3[4] ^ 0x49);
        cArr3[39] = (char) (cArr3[13] ^ 0x37);
        cArr3[40] = (char) (cArr3[20] ^ 0x5d);
        cArr3[1] = (char) (cArr3[43] ^ 0x55);
        cArr3[41] = (char) (cArr3[39] ^ 0x2c);
        cArr3[18] = (char) (cArr3[27] ^ 7);
        cArr3[11] = (char) (cArr3[18] ^ 0);
        cArr3[28] = (char) (cArr3[33] ^ 0x63);
        cArr3[38] = (char) (cArr3[27] ^ 6);
        cArr3[42] = (char) (cArr3[5] ^ 0x32);
        cArr3[25] = (char) (cArr3[8] ^ 0x55);
        cArr3[37] = (char) (cArr3[5] ^ 0x5a);
        cArr3[6] = (char) (cArr3[0] ^ 0x18);
        cArr3[12] = (char) (cArr3[42] ^ 0x30);
        cArr3[19] = (char) (cArr3[13] ^ 0x26);
        cArr3[17] = (char) (cArr3[18] ^ 0x16);
        cArr3[10] = (char) (cArr3[42] ^ 0x2b);
        cArr3[22] = (char) (cArr3[37] ^ 0x5e);
        cArr3[14] = (char) (cArr3[39] ^ 0);
        cArr3[21] = (char) (cArr3[13] ^ 0x72);
        cArr3[24] = (char) (cArr3[5] ^ 5);
        cArr3[26] = (char) (cArr3[33] ^ 0x4c);
        cArr3[31] = (char) (cArr3[33] ^ 0x45);
        cArr3[36] = (char) (cArr3[17] ^ 0x45);
        cArr3[3] = (char) (cArr3[22] ^ 0x52);
        cArr3[35] = (char) (cArr3[27] ^ 0x10);
        cArr3[30] = (char) (cArr3[21] ^ 0x44);
        cArr3[7] = (char) (cArr3[29] ^ 0x1c);
        cArr3[16] = (char) (cArr3[13] ^ 0x27);
        cArr3[34] = (char) (cArr3[30] ^ 0x41);
        // The fixed message prefix is joined with the nonce, and the HTTP code is passed
        // separately as the log argument.
        String concat = new String(cArr3).intern().concat(valueOf);
        objArr[0] = Integer.valueOf(httpCode);
        HiLog.i(str2, concat, objArr);
        // Any code other than 200 skips klm() unless forced, and klm.ijk() below still runs.
        if (httpCode == 200 || ijk) {
            try {
                klm();
            } catch (bg.lmn e) {
                char[] cArr4 = new char[18];
                cArr4[7] = (char) (0xffff87a3 ^ 0xffff87ca);
                cArr4[11] = (char) (cArr4[7] ^ 0x49);
                cArr4[0] = (char) (cArr4[7] ^ 5);
                cArr4[17] = (char) (cArr4[0] ^ 8);
                cArr4[3] = (char) (cArr4[7] ^ 0x49);
                cArr4[14] = (char) (cArr4[7] ^ 0);
                cArr4[6] = (char) (cArr4[0] ^ 0x4c);
                cArr4[1] = (char) (cArr4[0] ^ 3);
                cArr4[15] = (char) (cArr4[1] ^ 3);
                cArr4[10] = (char) (cArr4[17] ^ 0x10);
                cArr4[9] = (char) (cArr4[17] ^ 0xd);
                cArr4[2] = (char) (cArr4[14] ^ 0xe);
                cArr4[4] = (char) (cArr4[2] ^ 3);
                cArr4[12] = (char) (cArr4[6] ^ 0x46);
                cArr4[5] = (char) (cArr4[11] ^ 0x42);
                cArr4[8] = (char) (cArr4[6] ^ 0x4e);
                cArr4[13] = (char) (cArr4[3] ^ 0x41);
                cArr4[16] = (char) (cArr4[1] ^ 0xa);
                HiLog.e(str2, new String(cArr4).intern());
            }
        }
        klm.ijk();
    }

    /**
     * Builds a 9-char array from i. Element 2 is the low 16 bits of a fixed constant XOR i, and
     * each other element is derived from element 2 or element 4. So a different i shifts every
     * char, and only the low 16 bits of i matter.
     */
    private char[] a(int i) {
        char[] cArr = new char[9];
        cArr[2] = (char) (0x69c6 ^ i);
        cArr[4] = (char) (cArr[2] ^ 9);
        cArr[7] = (char) (cArr[2] ^ 9);
        cArr[5] = (char) (cArr[4] ^ 0x1e);
        cArr[0] = (char) (cArr[2] ^ 0xf);
        cArr[1] = (char) (cArr[2] ^ 0x17);
        cArr[6] = (char) (cArr[4] ^ 3);
        cArr[3] = (char) (cArr[2] ^ 0x17);
        cArr[8] = (char) (cArr[2] ^ 8);
        return cArr;
    }
}
