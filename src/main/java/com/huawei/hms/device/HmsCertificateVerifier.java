/*
 * Parses, loads and checks certificates and verifies signatures with them, using only static
 * methods and holding no state. Encoded chains flow from a JSON array of Base64 strings through
 * parseJsonStringList, parseCertificates and decodeCertificate to parseCertificate, which yields
 * X509Certificate objects or null entries. verifyCertificateChain walks such a list, checking each
 * entry's validity period and its signature against the previous public key, then has isCaChain
 * require that every entry but the last passes isCertificateAuthority. loadCertificate reads a
 * trust anchor by alias from a key store in the app assets, and the subject helpers compare one
 * named field of a certificate's subject name with an expected value. The exceptions listed in
 * each catch are turned into false, null or an empty list rather than thrown.
 */
package com.huawei.hms.device;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.support.log.common.Base64;
import com.huawei.hms.utils.HMSPackageManager;
import com.huawei.hms.utils.IOUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 证书检查工具类.
 */
public class HmsCertificateVerifier {

    /**
     * 验证证书链是否有效.
     * <p>1. 参数检查，证书和证书链都不能为null，证书链不能为空；2. 循环取证书链中的证书，验证其有效期及使用上级公钥的验签结果；
     * 3. 根据前述检查，继续验证下一个证书；4. 验证证书链中Ca。
     *
     * @param cert 本证书
     * @param certChain 证书链
     * @return true表示成功，false表示失败
     */
    public static boolean verifyCertificateChain(X509Certificate cert, List<X509Certificate> certChain) {
        // Rejects a null anchor and a null or empty chain up front; without this, an empty chain
        // would skip the loop and isCaChain would return true for it.
        if (certChain == null || certChain.size() == 0 || cert == null) {
            return false;
        }

        // cert acts as the signer of the first entry, and each later entry must be signed with the
        // key of the one before it, so the list runs from the signer side down to the leaf. For
        // [A, B], A is verified with cert's key and B with A's key. cert itself gets no validity
        // or CA check here.
        PublicKey prevPublicKey = cert.getPublicKey();
        for (X509Certificate certificate : certChain) {
            // A null entry, such as decodeCertificate returns for bad input, fails the whole chain
            // instead of throwing from checkValidity.
            if (certificate == null) {
                return false;
            }

            try {
                // checkValidity compares against the current time and throws for an expired or
                // not-yet-valid entry. verify runs before the key is advanced, so each entry is
                // checked against its issuer's key, not its own.
                certificate.checkValidity();
                certificate.verify(prevPublicKey);
                // The key advances only after this entry has passed both checks.
                prevPublicKey = certificate.getPublicKey();
            } catch (CertificateException | NoSuchAlgorithmException | InvalidKeyException | NoSuchProviderException
                | SignatureException e) {
                // Any listed exception (bad dates, wrong signer key, unknown algorithm or
                // provider) ends the walk with false, and later entries are never examined.
                StringBuilder message = new StringBuilder();
                char[] chars = new char[14];
                chars[3] = (char) (0x65d7 ^ 0x65be);
                chars[6] = (char) (chars[3] ^ 0x49);
                chars[9] = (char) (chars[3] ^ 0);
                chars[0] = (char) (chars[6] ^ 0x56);
                chars[1] = (char) (chars[9] ^ 0xc);
                chars[2] = (char) (chars[9] ^ 0x1b);
                chars[7] = (char) (chars[3] ^ 0xf);
                chars[10] = (char) (chars[9] ^ 5);
                chars[8] = (char) (chars[6] ^ 0x41);
                chars[12] = (char) (chars[3] ^ 0xd);
                chars[11] = (char) (chars[6] ^ 0x45);
                chars[4] = (char) (chars[2] ^ 0x14);
                chars[13] = (char) (chars[2] ^ 0x52);
                chars[5] = (char) (chars[7] ^ 0x1f);
                message.append(new String(chars).intern()).append(e.getMessage());
                return false;
            }
        }

        // A valid signature does not make an issuer a CA, so every entry except the last must also
        // pass isCertificateAuthority. The last one may be a leaf.
        return isCaChain(certChain);
    }

    /**
     * 解析证书链
     * @param encodedChain 证书链list
     * @return 证书list
     */
    public static List<X509Certificate> parseCertificates(List<String> encodedChain) {
        // encodedChain must not be null, since size() is called before anything else. The result
        // keeps the input's length and order, with null wherever a string was empty or failed to
        // decode, so callers must expect null entries.
        List<X509Certificate> certificates = new ArrayList<>(encodedChain.size());

        for (String encodedCertificate : encodedChain) {
            certificates.add(decodeCertificate(encodedCertificate));
        }

        return certificates;
    }

    /**
     * Reads a JSON array of strings. Arrays with zero or one element give an empty list: ["a"]
     * yields [], while ["a","b"] yields both strings in order.
     */
    private static List<String> parseJsonStringList(String json) {
        try {
            JSONArray jsonArray = new JSONArray(json);
            if (jsonArray.length() <= 1) {
                return Collections.emptyList();
            }
            List<String> list = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
            return list;
        } catch (JSONException e) {
            // Malformed JSON, or a JSONException from getString, gives an empty list, which
            // parseCertificates then maps to an empty certificate list.
            StringBuilder message = new StringBuilder();
            char[] chars = new char[24];
            chars[12] = (char) (0x713f ^ 0x714b);
            chars[6] = (char) (chars[12] ^ 0x54);
            chars[20] = (char) (chars[6] ^ 0x49);
            chars[15] = (char) (chars[6] ^ 0x52);
            chars[5] = (char) (chars[15] ^ 0x16);
            chars[19] = (char) (chars[6] ^ 0x41);
            chars[21] = (char) (chars[5] ^ 0xa);
            chars[16] = (char) (chars[5] ^ 0x10);
            chars[4] = (char) (chars[12] ^ 0x11);
            chars[3] = (char) (chars[21] ^ 2);
            chars[17] = (char) (chars[5] ^ 0x27);
            chars[8] = (char) (chars[21] ^ 1);
            chars[0] = (char) (chars[17] ^ 5);
            chars[18] = (char) (chars[0] ^ 0x2e);
            chars[1] = (char) (chars[3] ^ 0xd);
            chars[7] = (char) (chars[8] ^ 0x1b);
            chars[23] = (char) (chars[0] ^ 0x66);
            chars[14] = (char) (chars[1] ^ 4);
            chars[10] = (char) (chars[3] ^ 0xb);
            chars[9] = (char) (chars[18] ^ 0x48);
            chars[22] = (char) (chars[15] ^ 0x48);
            chars[13] = (char) (chars[12] ^ 0x37);
            chars[11] = (char) (chars[12] ^ 0x11);
            chars[2] = (char) (chars[10] ^ 0xe);
            message.append(new String(chars).intern()).append(e.getMessage());
            return Collections.emptyList();
        }
    }

    /**
     * 解析jsonString,得到x509证书链.
     *
     * @param certChainJson（base64 编码的x509证书链，转为证书链）
     * @return List<X509Certificate></>证书链的解析结果，解析失败时为空列表
     */
    public static List<X509Certificate> parseCertificatesJson(String certChainJson) {
        // A malformed array, or one with fewer than two elements, yields an empty list. Each
        // remaining string becomes a certificate, or null if it cannot be decoded.
        return parseCertificates(parseJsonStringList(certChainJson));
    }

    /**
     * check subject field
     *
     * @param cert 证书
     * @param fieldKey 字段名
     * @param subjectField 期望的字段值
     * @return 匹配结果
     */
    public static boolean matchesSubjectField(X509Certificate cert, String fieldKey, String subjectField) {
        // A null certificate, or an empty key or expected value, never matches. So an empty
        // expected value cannot match an absent field.
        if (cert == null || TextUtils.isEmpty(fieldKey) || TextUtils.isEmpty(subjectField)) {
            return false;
        }
        // getSubjectDN().getName() supplies the distinguished-name text that extractSubjectField
        // scans. When the key is absent the extractor returns null, and equals(null) is false, so
        // a missing field fails the match.
        return subjectField.equals(extractSubjectField(cert.getSubjectDN().getName(), fieldKey));
    }

    /**
     * check subject ou
     *
     * @param cert 证书
     * @param subjectOU 描述
     * @return 匹配结果
     */
    public static boolean matchesOrganizationalUnit(X509Certificate cert, String subjectOU) {
        // The two-character field key is built from a char array at run time. Matching then
        // follows matchesSubjectField.
        char[] chars = new char[2];
        chars[0] = (char) (0x2d44 ^ 0x2d0b);
        chars[1] = (char) (chars[0] ^ 0x1a);
        return matchesSubjectField(cert, new String(chars).intern(), subjectOU);
    }

    /**
     * 解码证书
     *
     * @param base64Cert base64编码的证书
     * @return X509证书
     */
    public static X509Certificate decodeCertificate(String base64Cert) {
        // Null or empty input yields null without attempting a decode.
        if (TextUtils.isEmpty(base64Cert)) {
            return null;
        }

        try {
            // A Base64 error surfaces as IllegalArgumentException and yields null. A parse failure
            // of the decoded bytes is handled inside parseCertificate, which also returns null.
            return parseCertificate(Base64.decode(base64Cert));
        } catch (IllegalArgumentException e) {
            StringBuilder message = new StringBuilder();
            char[] chars = new char[17];
            chars[5] = (char) (0xffffaa7b ^ 0xffffaa09);
            chars[9] = (char) (chars[5] ^ 0x13);
            chars[4] = (char) (chars[9] ^ 4);
            chars[15] = (char) (chars[4] ^ 0x5f);
            chars[0] = (char) (chars[9] ^ 6);
            chars[7] = (char) (chars[4] ^ 0x45);
            chars[13] = (char) (chars[9] ^ 5);
            chars[16] = (char) (chars[0] ^ 0x47);
            chars[3] = (char) (chars[5] ^ 0x31);
            chars[12] = (char) (chars[5] ^ 0x17);
            chars[1] = (char) (chars[0] ^ 2);
            chars[8] = (char) (chars[16] ^ 0x46);
            chars[10] = (char) (chars[16] ^ 0x49);
            chars[14] = (char) (chars[4] ^ 0x45);
            chars[11] = (char) (chars[5] ^ 0x1e);
            chars[2] = (char) (chars[11] ^ 0x18);
            chars[6] = (char) (chars[14] ^ 0x54);
            message.append(new String(chars).intern()).append(e.getMessage());
            return null;
        }
    }

    /**
     * 解析证书
     *
     * @param derCertificate der 格式证书
     * @return x509证书
     */
    public static X509Certificate parseCertificate(byte[] derCertificate) {
        try {
            // The factory type name comes from decodeCharsShort. Its output depends only on the
            // seed computed inline, so changing either the expression or the helper changes the
            // type requested.
            char[] type = decodeCharsShort(1235128152 - 872464794 - 72);
            CertificateFactory instance = CertificateFactory.getInstance(new String(type).intern());
            // generateCertificate reads one certificate from the bytes, and the cast assumes the
            // factory produces X509Certificate objects. Malformed bytes raise CertificateException
            // and give null.
            return (X509Certificate) instance.generateCertificate(new ByteArrayInputStream(derCertificate));
        } catch (CertificateException e) {
            StringBuilder message = new StringBuilder();
            char[] chars = new char[20];
            chars[5] = (char) (0x364c ^ 0x3628);
            chars[3] = (char) (chars[5] ^ 8);
            chars[2] = (char) (chars[3] ^ 5);
            chars[6] = (char) (chars[3] ^ 0x4c);
            chars[11] = (char) (chars[5] ^ 1);
            chars[19] = (char) (chars[11] ^ 0x45);
            chars[0] = (char) (chars[5] ^ 0x22);
            chars[7] = (char) (chars[19] ^ 0x54);
            chars[15] = (char) (chars[2] ^ 0xc);
            chars[8] = (char) (chars[15] ^ 0xa);
            chars[17] = (char) (chars[11] ^ 0x11);
            chars[12] = (char) (chars[3] ^ 0x18);
            chars[9] = (char) (chars[8] ^ 0x4f);
            chars[13] = (char) (chars[9] ^ 0);
            chars[18] = (char) (chars[11] ^ 0x5f);
            chars[10] = (char) (chars[19] ^ 0x47);
            chars[4] = (char) (chars[2] ^ 0xc);
            chars[16] = (char) (chars[6] ^ 0x52);
            chars[14] = (char) (chars[13] ^ 0x43);
            chars[1] = (char) (chars[7] ^ 0x15);
            message.append(new String(chars).intern()).append(e.getMessage());
            return null;
        }
    }

    /**
     * extract field for cert
     *
     * @param sourceName subject name of the certificate
     * @param fieldKey field to extract
     * @return value of the field, or null if it is absent
     */
    private static String extractSubjectField(String sourceName, String fieldKey) {
        // The key is searched for in an upper-cased copy, so fieldKey must be given in upper case.
        // The index found there is applied to the original sourceName, so the returned value keeps
        // its own case.
        String updatedSource = sourceName.toUpperCase(Locale.getDefault());
        char[] separator = {(char) (0xfffff4b9 ^ 0xfffff484)};
        // The key is followed by a one-character separator built from a char array. Only the first
        // occurrence of key plus separator is used.
        int fieldIdx = updatedSource.indexOf(fieldKey + new String(separator).intern());
        if (fieldIdx == -1) {
            return null;
        }
        char[] delimiter = {(char) (0x2902 ^ 0x292e)};
        // The value ends at the next delimiter character after the key, or at the end of the
        // string when none follows. For example, a key of length 2 found at index 10 gives a value
        // starting at 10 + 2 + 1 = 13, which skips the key and its separator.
        int commaIdx = sourceName.indexOf(new String(delimiter).intern(), fieldIdx);
        if (commaIdx != -1) {
            return sourceName.substring(fieldIdx + fieldKey.length() + 1, commaIdx);
        }

        return sourceName.substring(fieldIdx + fieldKey.length() + 1);
    }

    /**
     * 判断是否是 CA 证书
     *
     * @param cert 证书
     * @return 结果
     */
    public static boolean isCertificateAuthority(X509Certificate cert) {
        if (cert == null) {
            return false;
        }

        // getBasicConstraints returns -1 unless the basic constraints extension marks the
        // certificate as a CA; otherwise it returns the path length limit, or Integer.MAX_VALUE
        // when there is none.
        int pathLen = cert.getBasicConstraints();
        if (pathLen == -1) {
            return false;
        }

        // index 5 of the key usage is keyCertSign
        boolean[] keyUsage = cert.getKeyUsage();
        // A certificate with no key usage extension (getKeyUsage returns null) or with a too-short
        // array is rejected. Both the CA flag and keyCertSign must therefore be present.
        return keyUsage != null && 5 < keyUsage.length ? keyUsage[5] : false;
    }

    /**
     * 判断证书链中除最后一个以外的证书是否都是 ca 证书
     *
     * @param chain 证书链
     * @return true or false
     */
    public static boolean isCaChain(List<X509Certificate> chain) {
        // The bound size() - 1 skips the last entry, so an empty or single-entry list returns
        // true. A null entry fails through isCertificateAuthority, while a null list throws.
        for (int i = 0; i < chain.size() - 1; i++) {
            if (!isCertificateAuthority(chain.get(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * compare cnname
     *
     * @param cert 证书
     * @param commonName 期望的 CN
     * @return 匹配结果
     */
    public static boolean matchesCommonName(X509Certificate cert, String commonName) {
        // The two-character field key is built from a char array at run time. Matching then
        // follows matchesSubjectField.
        char[] chars = new char[2];
        chars[0] = (char) (0xffffefdf ^ 0xffffef9c);
        chars[1] = (char) (chars[0] ^ 0xd);
        return matchesSubjectField(cert, new String(chars).intern(), commonName);
    }

    /**
     * 验证签名
     *
     * @param cert 证书
     * @param unSigned 明文
     * @param signature 签名
     * @return 验签结果
     */
    public static boolean verifySignature(X509Certificate cert, String unSigned, String signature) {
        try {
            // The charset name for the text is built from a char array. An unknown name raises
            // UnsupportedEncodingException and a bad Base64 signature raises
            // IllegalArgumentException, and both give false.
            char[] charset = new char[5];
            charset[4] = (char) (0xffffa40c ^ 0xffffa434);
            charset[3] = (char) (charset[4] ^ 0x15);
            charset[0] = (char) (charset[4] ^ 0x6d);
            charset[2] = (char) (charset[4] ^ 0x7e);
            charset[1] = (char) (charset[2] ^ 0x12);
            // Encodes the text and Base64-decodes the signature, then delegates to the byte
            // overload.
            return verifySignature(cert, unSigned.getBytes(new String(charset).intern()), Base64.decode(signature));
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            StringBuilder message = new StringBuilder();
            char[] chars = new char[22];
            chars[11] = (char) (0x1fb6 ^ 0x1fd3);
            chars[0] = (char) (chars[11] ^ 0x45);
            chars[14] = (char) (chars[0] ^ 0x45);
            chars[3] = (char) (chars[14] ^ 4);
            chars[10] = (char) (chars[0] ^ 0);
            chars[13] = (char) (chars[14] ^ 6);
            chars[17] = (char) (chars[3] ^ 8);
            chars[8] = (char) (chars[11] ^ 0x1d);
            chars[1] = (char) (chars[13] ^ 0x13);
            chars[9] = (char) (chars[0] ^ 0x54);
            chars[15] = (char) (chars[0] ^ 0x50);
            chars[4] = (char) (chars[10] ^ 0x49);
            chars[20] = (char) (chars[11] ^ 0x5f);
            chars[18] = (char) (chars[9] ^ 0x1b);
            chars[5] = (char) (chars[14] ^ 0xb);
            chars[6] = (char) (chars[13] ^ 0x37);
            chars[21] = (char) (chars[20] ^ 0x1a);
            chars[19] = (char) (chars[10] ^ 0x4e);
            chars[7] = (char) (chars[20] ^ 0x5f);
            chars[16] = (char) (chars[8] ^ 0xc);
            chars[2] = (char) (chars[13] ^ 0xf);
            chars[12] = (char) (chars[6] ^ 0x2c);
            message.append(new String(chars).intern()).append(e.getMessage());
            return false;
        }
    }

    /**
     * 验签
     *
     * @param cert 证书
     * @param unSigned 待验证明文数据
     * @param encryptedSign 被验证签名数据
     * @return 验签结果
     */
    public static boolean verifySignature(X509Certificate cert, byte[] unSigned, byte[] encryptedSign) {
        try {
            // The algorithm is taken from the certificate's own signature algorithm and the key
            // from its public key. Data signed with a different algorithm therefore fails here.
            Signature sig = Signature.getInstance(cert.getSigAlgName());
            sig.initVerify(cert.getPublicKey());
            sig.update(unSigned);
            // verify returns false for a well-formed but wrong signature and throws
            // SignatureException for a malformed one; both end as false.
            return sig.verify(encryptedSign);
        } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException e) {
            StringBuilder message = new StringBuilder();
            char[] chars = new char[24];
            chars[10] = (char) (0xfffff4cc ^ 0xfffff4af);
            chars[12] = (char) (chars[10] ^ 0x30);
            chars[2] = (char) (chars[10] ^ 0xa);
            chars[3] = (char) (chars[10] ^ 0xf);
            chars[23] = (char) (chars[3] ^ 0x4c);
            chars[14] = (char) (chars[23] ^ 0x47);
            chars[16] = (char) (chars[23] ^ 0x41);
            chars[21] = (char) (chars[23] ^ 0);
            chars[18] = (char) (chars[10] ^ 0x16);
            chars[17] = (char) (chars[21] ^ 0x54);
            chars[1] = (char) (chars[3] ^ 0xd);
            chars[0] = (char) (chars[14] ^ 1);
            chars[7] = (char) (chars[16] ^ 2);
            chars[20] = (char) (chars[18] ^ 0x10);
            chars[8] = (char) (chars[7] ^ 0xb);
            chars[15] = (char) (chars[17] ^ 0x1a);
            chars[9] = (char) (chars[18] ^ 0x10);
            chars[13] = (char) (chars[3] ^ 5);
            chars[4] = (char) (chars[14] ^ 2);
            chars[6] = (char) (chars[14] ^ 0x47);
            chars[11] = (char) (chars[10] ^ 8);
            chars[19] = (char) (chars[16] ^ 0x13);
            chars[22] = (char) (chars[2] ^ 0x53);
            chars[5] = (char) (chars[13] ^ 0xd);
            message.append(new String(chars).intern()).append(e.getMessage());
            return false;
        }
    }

    /**
     * load ca cert
     *
     * @param context 上下文
     * @param alias alias:certificate in HMS apk
     * @return X509证书
     */
    public static X509Certificate loadCertificate(Context context, String alias) {
        // A null context or an empty alias returns null without opening anything.
        if (context == null || TextUtils.isEmpty(alias)) {
            return null;
        }
        // Declared outside the try so that finally can close it on every path, including the early
        // returns.
        InputStream newFile = null;
        try {
            // The key store type name is built from a char array. An unsupported type raises
            // KeyStoreException, which is handled below.
            char[] storeType = new char[3];
            storeType[2] = (char) (0xffffbba6 ^ 0xffffbbd5);
            storeType[1] = (char) (storeType[2] ^ 0x18);
            storeType[0] = (char) (storeType[1] ^ 9);
            KeyStore trustedKeyStore = KeyStore.getInstance(new String(storeType).intern());
            // The asset file name comes from decodeCharsLong, using a seed computed inline.
            newFile = context.getAssets().open(new String(decodeCharsLong(954297316 - 538574602 - 98)).intern());
            // The store is loaded with an empty password, and load must finish before any alias
            // can be queried.
            trustedKeyStore.load(newFile, new String(new char[0]).intern().toCharArray());

            // A missing alias sets setUseOldCertificate(true) on the package manager singleton
            // before returning null. This is the only path in the class that changes state outside
            // the method.
            if (!trustedKeyStore.containsAlias(alias)) {
                StringBuilder message = new StringBuilder();
                char[] chars = new char[18];
                chars[0] = (char) (0xffffb1fd ^ 0xffffb1b3);
                chars[10] = (char) (chars[0] ^ 0x2b);
                chars[14] = (char) (chars[10] ^ 0xc);
                chars[5] = (char) (chars[10] ^ 0xb);
                chars[15] = (char) (chars[14] ^ 8);
                chars[12] = (char) (chars[0] ^ 0x2f);
                chars[11] = (char) (chars[15] ^ 0x41);
                chars[8] = (char) (chars[15] ^ 0x14);
                chars[3] = (char) (chars[15] ^ 0x41);
                chars[17] = (char) (chars[12] ^ 0x41);
                chars[4] = (char) (chars[14] ^ 0);
                chars[7] = (char) (chars[5] ^ 2);
                chars[1] = (char) (chars[15] ^ 0xe);
                chars[9] = (char) (chars[11] ^ 0x44);
                chars[16] = (char) (chars[9] ^ 0x17);
                chars[2] = (char) (chars[8] ^ 1);
                chars[13] = (char) (chars[10] ^ 9);
                chars[6] = (char) (chars[9] ^ 7);
                message.append(new String(chars).intern()).append(alias);
                HMSPackageManager.getInstance(context).setUseOldCertificate(true);
                return null;
            }

            Certificate cert = trustedKeyStore.getCertificate(alias);
            // If the alias has no entry (getCertificate returns null, which is never an instance)
            // or holds another certificate type, the result is null.
            if (!(cert instanceof X509Certificate)) {
                return null;
            }

            X509Certificate x509Cert = (X509Certificate) cert;
            // An expired or not-yet-valid anchor throws CertificateException, which is caught
            // below, so a caller only ever receives a certificate that is valid now.
            x509Cert.checkValidity();
            return x509Cert;
        } catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException e) {
            // Failures to create, open, read or load the store, and validity failures, return
            // null. Unlike the missing-alias case, they leave the old-certificate flag untouched.
            StringBuilder message = new StringBuilder();
            char[] chars = new char[10];
            chars[3] = (char) (0xffffb27e ^ 0xffffb21b);
            chars[5] = (char) (chars[3] ^ 0x11);
            chars[4] = (char) (chars[3] ^ 0x15);
            chars[1] = (char) (chars[5] ^ 0xc);
            chars[6] = (char) (chars[1] ^ 0x11);
            chars[7] = (char) (chars[6] ^ 6);
            chars[9] = (char) (chars[4] ^ 0x4a);
            chars[2] = (char) (chars[3] ^ 6);
            chars[8] = (char) (chars[7] ^ 1);
            chars[0] = (char) (chars[4] ^ 0x15);
            message.append(new String(chars).intern()).append(e.getMessage());
            return null;
        } finally {
            // Runs on every path, even when the asset was never opened and newFile is still null.
            IOUtils.closeQuietly(newFile);
        }
    }

    /**
     * 加载证书
     *
     * @param context 上下文
     * @return X509证书
     */
    public static X509Certificate loadDefaultCertificate(Context context) {
        // Builds the default alias from a char array and delegates, so the same null rules and the
        // same flag side effect apply.
        char[] chars = new char[7];
        chars[2] = (char) (0x3191 ^ 0x31a3);
        chars[4] = (char) (chars[2] ^ 0x5d);
        chars[0] = (char) (chars[2] ^ 2);
        chars[6] = (char) (chars[4] ^ 0x1b);
        chars[5] = (char) (chars[6] ^ 0x1b);
        chars[3] = (char) (chars[0] ^ 0x42);
        chars[1] = (char) (chars[2] ^ 7);
        return loadCertificate(context, new String(chars).intern());
    }

    /**
     * Fills 14 characters from one seed. The first is the seed XORed with a constant, and each of
     * the others is an earlier one XORed with a constant, so the fill order matters and every
     * character depends on the seed. The (char) casts keep only the low 16 bits.
     */
    private static char[] decodeCharsLong(int seed) {
        char[] c = new char[14];
        c[11] = (char) (0x6c1a ^ seed);
        c[10] = (char) (c[11] ^ 0x4c);
        c[3] = (char) (c[10] ^ 0x5c);
        c[2] = (char) (c[11] ^ 0x11);
        c[0] = (char) (c[3] ^ 0x1a);
        c[8] = (char) (c[10] ^ 0x4f);
        c[7] = (char) (c[10] ^ 0x4d);
        c[1] = (char) (c[7] ^ 0xe);
        c[12] = (char) (c[2] ^ 0x18);
        c[5] = (char) (c[1] ^ 0x2);
        c[9] = (char) (c[3] ^ 0x1);
        c[13] = (char) (c[8] ^ 0x12);
        c[6] = (char) (c[12] ^ 0x1f);
        c[4] = (char) (c[6] ^ 0x1b);
        return c;
    }

    /**
     * Works like decodeCharsLong but fills 5 characters. Each one depends on the seed through XOR,
     * and the casts keep only the low 16 bits.
     */
    private static char[] decodeCharsShort(int seed) {
        char[] c = new char[5];
        c[1] = (char) (0xffffcd58 ^ seed);
        c[0] = (char) (c[1] ^ 0x76);
        c[4] = (char) (c[0] ^ 0x61);
        c[2] = (char) (c[0] ^ 0x6d);
        c[3] = (char) (c[1] ^ 0x1e);
        return c;
    }
}
