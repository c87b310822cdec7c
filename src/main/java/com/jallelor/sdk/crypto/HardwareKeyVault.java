/*
 * Keeps one signing key pair per process in a platform key store, signs data with it, and reports
 * whether the private key sits in secure hardware. getInstance builds a single vault. Its
 * constructor loads the store and may delete an entry when StrongBox is reported and a preference
 * check passes. It then reads an existing entry, by one of two paths chosen on API level, or
 * generates a new pair. After construction the key store and pair never change, and signData,
 * getPublicKey and getSecurityLevel all read that pair. Names, aliases and messages are assembled
 * at run time from XOR chains over integer constants, and a static dispatch method routes numeric
 * selectors to many of the members.
 */
package com.jallelor.sdk.crypto;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.security.KeyChain;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyInfo;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.jallelor.sdk.device2.PreferenceStore;
import com.jallelor.sdk.logging.IPLog;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

/**
 * Holds an EC key pair in the platform key store and signs data with it.
 */
public final class HardwareKeyVault {
    /**
     * Set lazily by getInstance under the class lock. It stays null after a failed construction,
     * so the next getInstance call starts again from scratch.
     */
    private static HardwareKeyVault instance;

    /**
     * Tag passed as the first argument to every IPLog.dispatch call here. It is a fixed
     * surrogate-pair prefix, a space and the simple class name, computed once at class load.
     */
    private static final String logTag = "\ud83d\udddd " + HardwareKeyVault.class.getSimpleName();

    /**
     * Application-level context taken from whatever context was passed in. It is used for
     * package-manager feature checks and for the legacy spec builder.
     */
    private final Context appContext;
    /**
     * Opened and loaded once in the constructor. Later alias lookups, entry reads and deletions
     * all go through this same loaded instance.
     */
    private final KeyStore keyStore;
    /**
     * Fixed at construction. The constructor rejects a pair with a null public or private half, so
     * every later reader can dereference both halves without checking.
     */
    private final KeyPair keyPair;

    /**
     * The order of steps matters: load the store, optionally delete an entry, fetch or create the
     * pair, then validate both halves. Every exception along the way is wrapped in one
     * CryptoException, including the IllegalStateException thrown for a missing half.
     */
    private HardwareKeyVault(Context context) throws CryptoException {
        // Only the application context is kept in the field. The PreferenceStore below is still
        // built from the context as passed.
        appContext = context.getApplicationContext();
        try {
            // The key store type name is built in a 15-slot char array. Each slot after the first
            // is an earlier slot XORed with a constant, so the assignments only work in this exact
            // order.
            char[] typeChars = new char[15];
            typeChars[4] = (char) (0xfffff3f2 ^ 0xfffff39d);
            typeChars[6] = (char) (typeChars[4] ^ 0xb);
            typeChars[2] = (char) (typeChars[6] ^ 0);
            typeChars[11] = (char) (typeChars[6] ^ 0x10);
            typeChars[13] = (char) (typeChars[6] ^ 0x16);
            typeChars[7] = (char) (typeChars[2] ^ 0x2f);
            typeChars[10] = (char) (typeChars[4] ^ 0x3c);
            typeChars[1] = (char) (typeChars[7] ^ 0x25);
            typeChars[8] = (char) (typeChars[1] ^ 0xb);
            typeChars[14] = (char) (typeChars[1] ^ 0xb);
            typeChars[0] = (char) (typeChars[2] ^ 0x25);
            typeChars[5] = (char) (typeChars[1] ^ 7);
            typeChars[3] = (char) (typeChars[6] ^ 0x16);
            typeChars[9] = (char) (typeChars[0] ^ 0x38);
            typeChars[12] = (char) (typeChars[10] ^ 0x3c);
            // KeyStore.getInstance throws KeyStoreException if no installed provider offers the
            // built type; the outer catch wraps it.
            keyStore = KeyStore.getInstance(new String(typeChars).intern());

            // A KeyStore must be loaded before containsAlias, getKey, getEntry or deleteEntry can
            // be used. Passing null loads it without an input stream.
            keyStore.load(null);

            // Conditionally deletes the key entry and records that in the preference store
            PreferenceStore preferenceStore = new PreferenceStore(context);
            // The checks short-circuit in order: the StrongBox check first, then the preference
            // dispatch (selector plus offset is 31), then deleteKeyAlias only if that dispatch
            // returned true. The dispatch result is cast to Boolean and unboxed, so a null result
            // would throw NullPointerException, which the catch wraps.
            if (isStrongBoxSupported()
                    && (Boolean) PreferenceStore.dispatch(new Object[]{preferenceStore}, 1134625304, -1134625273,
                    System.identityHashCode(preferenceStore))
                    && deleteKeyAlias()) {
                // A second preference dispatch, whose selector plus offset is 29. It runs only
                // when deleteEntry returned normally; if deletion failed, deleteKeyAlias has
                // already logged and returned false.
                PreferenceStore.dispatch(new Object[]{preferenceStore}, 2090715208, -2090715179,
                        System.identityHashCode(preferenceStore));
            }

            // Must follow any deletion so the alias lookup sees the store in its final state.
            // getKeyPair either reads an existing entry or generates a new pair.
            keyPair = getKeyPair();

            // KeyPair accepts null halves, so each half is checked explicitly. The
            // IllegalStateException thrown below is caught by this constructor's own catch and
            // rewrapped.
            if (keyPair.getPublic() == null) {
                char[] messageChars = new char[25];
                messageChars[6] = (char) (0x55ac ^ 0x558c);
                messageChars[17] = (char) (messageChars[6] ^ 0);
                messageChars[2] = (char) (messageChars[6] ^ 0x42);
                messageChars[14] = (char) (messageChars[17] ^ 0x4e);
                messageChars[21] = (char) (messageChars[17] ^ 0x4e);
                messageChars[15] = (char) (messageChars[21] ^ 1);
                messageChars[24] = (char) (messageChars[14] ^ 2);
                messageChars[3] = (char) (messageChars[21] ^ 2);
                messageChars[18] = (char) (messageChars[6] ^ 0x42);
                messageChars[11] = (char) (messageChars[2] ^ 1);
                messageChars[12] = (char) (messageChars[15] ^ 0xe);
                messageChars[13] = (char) (messageChars[17] ^ 0x4e);
                messageChars[8] = (char) (messageChars[17] ^ 0x45);
                messageChars[23] = (char) (messageChars[2] ^ 0xe);
                messageChars[10] = (char) (messageChars[18] ^ 0x42);
                messageChars[4] = (char) (messageChars[23] ^ 5);
                messageChars[0] = (char) (messageChars[8] ^ 0x35);
                messageChars[22] = (char) (messageChars[18] ^ 0x17);
                messageChars[16] = (char) (messageChars[12] ^ 0x15);
                messageChars[5] = (char) (messageChars[11] ^ 0);
                messageChars[1] = (char) (messageChars[14] ^ 0x1b);
                messageChars[20] = (char) (messageChars[1] ^ 0x55);
                messageChars[7] = (char) (messageChars[15] ^ 0x24);
                messageChars[9] = (char) (messageChars[6] ^ 0x59);
                messageChars[19] = (char) (messageChars[23] ^ 9);
                // The message text comes from a 25-slot XOR chain, built the same way as the type
                // name.
                throw new IllegalStateException(new String(messageChars).intern());
            }

            // Same check for the private half. isInsideSecureHardware and signData rely on it and
            // dereference the private key without checking again.
            if (keyPair.getPrivate() == null) {
                char[] messageChars = new char[26];
                messageChars[16] = (char) (0x559d ^ 0x55f2);
                messageChars[14] = (char) (messageChars[16] ^ 1);
                messageChars[8] = (char) (messageChars[14] ^ 0x25);
                messageChars[4] = (char) (messageChars[14] ^ 0xf);
                messageChars[6] = (char) (messageChars[16] ^ 0xa);
                messageChars[22] = (char) (messageChars[16] ^ 1);
                messageChars[10] = (char) (messageChars[4] ^ 0x18);
                messageChars[13] = (char) (messageChars[10] ^ 0x18);
                messageChars[5] = (char) (messageChars[10] ^ 0xd);
                messageChars[9] = (char) (messageChars[14] ^ 0xb);
                messageChars[7] = (char) (messageChars[13] ^ 0x41);
                messageChars[20] = (char) (messageChars[4] ^ 4);
                messageChars[24] = (char) (messageChars[6] ^ 9);
                messageChars[0] = (char) (messageChars[13] ^ 0x31);
                messageChars[3] = (char) (messageChars[16] ^ 0x19);
                messageChars[25] = (char) (messageChars[6] ^ 9);
                messageChars[1] = (char) (messageChars[10] ^ 0xb);
                messageChars[18] = (char) (messageChars[24] ^ 0x4c);
                messageChars[15] = (char) (messageChars[0] ^ 0x3e);
                messageChars[11] = (char) (messageChars[24] ^ 0x4c);
                messageChars[19] = (char) (messageChars[18] ^ 0x42);
                messageChars[2] = (char) (messageChars[13] ^ 8);
                messageChars[17] = (char) (messageChars[3] ^ 2);
                messageChars[23] = (char) (messageChars[22] ^ 0x1b);
                messageChars[21] = (char) (messageChars[16] ^ 0x4f);
                messageChars[12] = (char) (messageChars[17] ^ 0x17);
                throw new IllegalStateException(new String(messageChars).intern());
            }
        } catch (Exception e) {
            // Catches Exception, so Errors pass through unwrapped. On any exception the
            // constructor aborts, and getInstance leaves instance null.
            throw new CryptoException(e);
        }
    }

    /**
     * The class-level lock makes concurrent first calls build at most one vault. The context
     * matters only on the first successful call; later calls return the existing vault whatever
     * context they pass. A failed construction throws CryptoException and leaves the field null,
     * so a later call tries again.
     */
    public synchronized static HardwareKeyVault getInstance(Context context) throws CryptoException {
        if (instance == null) instance = new HardwareKeyVault(context);

        return instance;
    }

    /**
     * Takes this vault's monitor before reading KeyInfo, so it never overlaps signData on the same
     * vault. getSecurityLevel calls it while already holding the class lock, so both locks are
     * then held, class first.
     */
    private boolean isSecureHardwareSync() {
        synchronized (this) {
            return isInsideSecureHardware();
        }
    }

    /**
     * Returns true only on API 28 or later and only when the package manager lists the feature
     * named by featureChars. Below 28 it returns false without touching the package manager.
     */
    private boolean isStrongBoxSupported() {
        if (Build.VERSION.SDK_INT >= 28) {
            // featureChars derives all 35 characters from the single int computed here, so
            // changing this expression changes every character of the feature name.
            char[] featureName = featureChars((0x4f9a543c ^ 0x51030d33) - 26);
            String feature = new String(featureName).intern();
            PackageManager packageManager = appContext.getPackageManager();
            // hasSystemFeature answers from the device's declared feature list; no key-store call
            // is made for this check.
            if (packageManager.hasSystemFeature(feature)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks one of three sources for the pair. If the alias exists, getKeyPairFromStore reads it
     * on API 28 or later and loadPrivateKeyPair reads it below 28; if the alias is absent, a new
     * pair is generated. Checked exceptions from every path go up to the constructor, which wraps
     * them.
     */
    @NonNull
    private KeyPair getKeyPair() throws KeyStoreException, UnrecoverableEntryException, NoSuchAlgorithmException,
            NoSuchProviderException, InvalidAlgorithmParameterException, CryptoException {
        // The alias tested here comes from lookupAliasChars. Each reader rebuilds its own alias
        // string with its own helper and key.
        char[] aliasChars = lookupAliasChars(30 - 1429175600 ^ 0xb30470da);
        if (keyStore.containsAlias(new String(aliasChars).intern())) {
            if (Build.VERSION.SDK_INT >= 28) {
                return getKeyPairFromStore(keyStore);
            }
            return loadPrivateKeyPair(keyStore);
        }
        return generateKeyPair();
    }

    /**
     * Asks the key factory of a named provider for the private key's KeyInfo and returns its
     * secure-hardware flag. Any failure is logged through IPLog.dispatch (selector plus offset is
     * 0) and reported as false. Failures include an unknown algorithm or provider, or a key the
     * factory cannot describe, so callers cannot tell a failed lookup from a software-held key.
     */
    @RequiresApi(api = 23)
    private boolean isInsideSecureHardware() {
        // Never null for a constructed vault, because the constructor rejects a pair without a
        // private half.
        Key key = keyPair.getPrivate();
        KeyInfo keyInfo;
        try {
            // The factory is requested for the key's own algorithm, so the lookup follows whatever
            // key type the store returned.
            String algorithm = key.getAlgorithm();
            char[] providerChars = new char[15];
            providerChars[7] = (char) (0x9a2 ^ 0x9e9);
            providerChars[8] = (char) (providerChars[7] ^ 0x2e);
            providerChars[12] = (char) (providerChars[8] ^ 0xa);
            providerChars[10] = (char) (providerChars[12] ^ 0x3c);
            providerChars[1] = (char) (providerChars[8] ^ 0xb);
            providerChars[14] = (char) (providerChars[7] ^ 0x2e);
            providerChars[5] = (char) (providerChars[12] ^ 6);
            providerChars[2] = (char) (providerChars[10] ^ 0x37);
            providerChars[6] = (char) (providerChars[5] ^ 0xd);
            providerChars[4] = (char) (providerChars[10] ^ 0x3c);
            providerChars[9] = (char) (providerChars[5] ^ 0x10);
            providerChars[0] = (char) (providerChars[14] ^ 0x24);
            providerChars[13] = (char) (providerChars[12] ^ 0x1d);
            providerChars[11] = (char) (providerChars[7] ^ 0x3f);
            providerChars[3] = (char) (providerChars[13] ^ 0);
            // getKeySpec with KeyInfo.class is how platform key-store keys report their
            // properties. A key or provider that cannot produce KeyInfo throws here, which lands
            // in the catch.
            keyInfo = KeyFactory.getInstance(algorithm, new String(providerChars).intern())
                    .getKeySpec(key, KeyInfo.class);
        } catch (Exception e) {
            char[] messageChars = new char[25];
            messageChars[3] = (char) (0xffff9c0a ^ 0xffff9c65);
            messageChars[22] = (char) (messageChars[3] ^ 1);
            messageChars[4] = (char) (messageChars[22] ^ 0x1c);
            messageChars[2] = (char) (messageChars[22] ^ 0x1c);
            messageChars[18] = (char) (messageChars[22] ^ 0xb);
            messageChars[16] = (char) (messageChars[3] ^ 0x4f);
            messageChars[17] = (char) (messageChars[18] ^ 0xe);
            messageChars[24] = (char) (messageChars[3] ^ 0);
            messageChars[20] = (char) (messageChars[3] ^ 0x4f);
            messageChars[14] = (char) (messageChars[22] ^ 0);
            messageChars[7] = (char) (messageChars[22] ^ 0xb);
            messageChars[19] = (char) (messageChars[14] ^ 0x17);
            messageChars[1] = (char) (messageChars[17] ^ 0x19);
            messageChars[12] = (char) (messageChars[20] ^ 0x56);
            messageChars[0] = (char) (messageChars[20] ^ 0x65);
            messageChars[15] = (char) (messageChars[1] ^ 0x15);
            messageChars[13] = (char) (messageChars[17] ^ 2);
            messageChars[21] = (char) (messageChars[16] ^ 0x49);
            messageChars[9] = (char) (messageChars[16] ^ 0x52);
            messageChars[8] = (char) (messageChars[17] ^ 0x1f);
            messageChars[6] = (char) (messageChars[2] ^ 0);
            messageChars[5] = (char) (messageChars[2] ^ 0x52);
            messageChars[23] = (char) (messageChars[1] ^ 0x14);
            messageChars[11] = (char) (messageChars[12] ^ 0x13);
            messageChars[10] = (char) (messageChars[19] ^ 0x10);
            // The message comes from its own 25-slot chain. The last argument is the current time
            // in milliseconds, cast to int and so truncated.
            IPLog.dispatch(new Object[]{logTag, new String(messageChars).intern()}, -499980130, 499980130,
                    (int) System.currentTimeMillis());
            return false;
        }
        // Reached only when KeyInfo was obtained; true means the platform reports the private key
        // as held inside secure hardware.
        return keyInfo.isInsideSecureHardware();
    }

    /**
     * Builds the legacy (pre-Android M) key pair generator spec.
     */
    @SuppressLint("WrongConstant")
    private AlgorithmParameterSpec getEcParameterSpec() throws NoSuchAlgorithmException {
        // Builder for the legacy spec, created with appContext. Each setter returns the builder,
        // and the result is reassigned so the chain stays on one object.
        KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(appContext);
        char[] aliasChars = legacyAliasChars(48 - 1400729984 ^ 0xb5804f4a);
        // The alias comes from legacyAliasChars, separate from the alias used by
        // getKeyGenParameterSpec.
        builder = builder.setAlias(new String(aliasChars).intern());
        char[] subject = subjectChars(350582056 + 1075052739 + 123);
        // X500Principal parses the built text as a distinguished name and throws
        // IllegalArgumentException if the format is not valid. That unchecked exception is not
        // among the method's declared throws.
        builder = builder.setSubject(new X500Principal(new String(subject).intern()));
        // Curve name for ECGenParameterSpec, from a 9-slot XOR chain that starts at slot 3.
        char[] curveChars = new char[9];
        curveChars[3] = (char) (0x17a0 ^ 0x17d0);
        curveChars[2] = (char) (curveChars[3] ^ 0x13);
        curveChars[8] = (char) (curveChars[3] ^ 0x41);
        curveChars[7] = (char) (curveChars[8] ^ 0x43);
        curveChars[1] = (char) (curveChars[3] ^ 0x15);
        curveChars[5] = (char) (curveChars[2] ^ 0x56);
        curveChars[6] = (char) (curveChars[8] ^ 7);
        curveChars[0] = (char) (curveChars[8] ^ 0x42);
        curveChars[4] = (char) (curveChars[6] ^ 4);
        builder = builder.setAlgorithmParameterSpec(new ECGenParameterSpec(new String(curveChars).intern()));
        // BigInteger(25, random) gives a uniform non-negative value below 2^25, that is 0 to
        // 33,554,431, used as the certificate serial. The start date is the Date for 0
        // milliseconds, and keyType() supplies the key algorithm.
        return builder.setSerialNumber(new BigInteger(25, new SecureRandom()))
                .setStartDate(new Date(0L))
                .setEndDate(new Date(2461449600000L))
                .setKeyType(keyType())
                .build();
    }

    /**
     * Builds the spec that generateKeyPair uses: a key under the keyGenAliasChars alias, with a
     * named curve and a single digest.
     */
    @RequiresApi(api = 23)
    private AlgorithmParameterSpec getKeyGenParameterSpec() {
        char[] aliasChars = keyGenAliasChars(-91 - 1195414091 ^ 0x87540e64);
        String alias = new String(aliasChars).intern();
        // With PURPOSE_SIGN as the only purpose, the generated private key is authorised for
        // signing alone.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN);
        char[] curveChars = new char[9];
        // Curve name built in its own 9-slot chain, independent of the one in getEcParameterSpec.
        curveChars[2] = (char) (0xaf9 ^ 0xa9a);
        curveChars[8] = (char) (curveChars[2] ^ 0x52);
        curveChars[7] = (char) (curveChars[8] ^ 0x43);
        curveChars[4] = (char) (curveChars[8] ^ 3);
        curveChars[3] = (char) (curveChars[4] ^ 0x42);
        curveChars[5] = (char) (curveChars[3] ^ 0x45);
        curveChars[0] = (char) (curveChars[5] ^ 0x46);
        curveChars[6] = (char) (curveChars[3] ^ 0x46);
        curveChars[1] = (char) (curveChars[8] ^ 0x54);
        builder = builder.setAlgorithmParameterSpec(new ECGenParameterSpec(new String(curveChars).intern()));
        // The key store enforces the digest list given here, so any later signing with this key
        // must use a listed digest.
        char[] digestChars = new char[7];
        digestChars[1] = (char) (0x6baf ^ 0x6be7);
        digestChars[3] = (char) (digestChars[1] ^ 0x65);
        digestChars[5] = (char) (digestChars[1] ^ 0x7d);
        digestChars[2] = (char) (digestChars[5] ^ 0x74);
        digestChars[0] = (char) (digestChars[2] ^ 0x12);
        digestChars[4] = (char) (digestChars[5] ^ 7);
        digestChars[6] = (char) (digestChars[1] ^ 0x7e);
        builder = builder.setDigests(new String(digestChars).intern());
        // setIsStrongBoxBacked exists only from API 28, hence the version guard. When the feature
        // is reported, the spec is explicitly marked as not StrongBox-backed; otherwise the
        // builder's default stays.
        if (Build.VERSION.SDK_INT >= 28) {
            // The feature name comes from keyGenFeatureChars, a separate 35-slot helper from the
            // one isStrongBoxSupported uses.
            char[] featureName = keyGenFeatureChars(1534230696 - 1394250900 + 38);
            String feature = new String(featureName).intern();
            if (appContext.getPackageManager().hasSystemFeature(feature)) {
                builder.setIsStrongBoxBacked(false);
            }
        }
        return builder.build();
    }

    /**
     * Asks KeyChain whether private keys of the algorithm named by the two-character string are
     * bound to this device, and returns that answer unchanged. It is reached through dispatch when
     * selector plus offset is 6.
     */
    @SuppressLint("WrongConstant")
    private static boolean isPlatformSupported() {
        char[] algorithmChars = new char[2];
        algorithmChars[0] = (char) (0xffffc17b ^ 0xffffc13e);
        algorithmChars[1] = (char) (algorithmChars[0] ^ 6);
        return KeyChain.isBoundKeyAlgorithm(new String(algorithmChars).intern());
    }

    /**
     * Generates a fresh pair of the algorithm keyType() returns, with a KeyPairGenerator from the
     * provider named by the 15-slot string, initialised with getKeyGenParameterSpec.
     */
    private KeyPair generateKeyPair() throws NoSuchAlgorithmException, NoSuchProviderException,
            InvalidAlgorithmParameterException {
        char[] providerChars = new char[15];
        providerChars[7] = (char) (0xffffe024 ^ 0xffffe06f);
        providerChars[12] = (char) (providerChars[7] ^ 0x24);
        providerChars[5] = (char) (providerChars[7] ^ 0x22);
        providerChars[3] = (char) (providerChars[5] ^ 0x1b);
        providerChars[14] = (char) (providerChars[5] ^ 0xc);
        providerChars[1] = (char) (providerChars[7] ^ 0x25);
        providerChars[0] = (char) (providerChars[12] ^ 0x2e);
        providerChars[6] = (char) (providerChars[0] ^ 0x25);
        providerChars[13] = (char) (providerChars[7] ^ 0x39);
        providerChars[10] = (char) (providerChars[12] ^ 0x3c);
        providerChars[11] = (char) (providerChars[7] ^ 0x3f);
        providerChars[2] = (char) (providerChars[14] ^ 1);
        providerChars[9] = (char) (providerChars[14] ^ 0x1c);
        providerChars[8] = (char) (providerChars[3] ^ 0x17);
        providerChars[4] = (char) (providerChars[9] ^ 0x16);
        // getInstance throws NoSuchProviderException if the named provider is not installed, and
        // NoSuchAlgorithmException if that provider lacks the algorithm. Both are declared and
        // propagate to getKeyPair's caller.
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(keyType(),
                new String(providerChars).intern());
        AlgorithmParameterSpec spec = getKeyGenParameterSpec();
        // initialize must come before generateKeyPair. InvalidAlgorithmParameterException is
        // thrown if the provider rejects the spec.
        keyPairGenerator.initialize(spec);
        return keyPairGenerator.generateKeyPair();
    }

    /**
     * Returns a new, uninitialised Signature on every call, so no two signing operations share
     * state. It asks the named provider first. Only if that provider is missing does it log the
     * matching provider services and fall back to the highest-priority provider that supports the
     * algorithm.
     */
    private static Signature createSignature() throws NoSuchAlgorithmException {
        // The algorithm name comes from a 15-slot chain; the provider name below comes from a
        // separate 27-slot chain.
        char[] algorithmChars = new char[15];
        algorithmChars[11] = (char) (0x70a2 ^ 0x70e1);
        algorithmChars[3] = (char) (algorithmChars[11] ^ 0x71);
        algorithmChars[13] = (char) (algorithmChars[3] ^ 0x61);
        algorithmChars[10] = (char) (algorithmChars[13] ^ 0x16);
        algorithmChars[12] = (char) (algorithmChars[11] ^ 7);
        algorithmChars[9] = (char) (algorithmChars[11] ^ 0x2b);
        algorithmChars[5] = (char) (algorithmChars[13] ^ 0x65);
        algorithmChars[2] = (char) (algorithmChars[10] ^ 4);
        algorithmChars[1] = (char) (algorithmChars[11] ^ 0xb);
        algorithmChars[4] = (char) (algorithmChars[9] ^ 0x5d);
        algorithmChars[8] = (char) (algorithmChars[2] ^ 0x35);
        algorithmChars[0] = (char) (algorithmChars[1] ^ 0x1b);
        algorithmChars[7] = (char) (algorithmChars[13] ^ 0x3a);
        algorithmChars[14] = (char) (algorithmChars[13] ^ 0x12);
        algorithmChars[6] = (char) (algorithmChars[12] ^ 0x33);
        String algorithm = new String(algorithmChars).intern();
        char[] providerChars = new char[27];
        providerChars[1] = (char) (0xffff87aa ^ 0xffff87c4);
        providerChars[14] = (char) (providerChars[1] ^ 0xb);
        providerChars[10] = (char) (providerChars[1] ^ 0x3d);
        providerChars[25] = (char) (providerChars[10] ^ 0x3d);
        providerChars[15] = (char) (providerChars[1] ^ 0x2c);
        providerChars[9] = (char) (providerChars[1] ^ 0x17);
        providerChars[4] = (char) (providerChars[14] ^ 0xa);
        providerChars[2] = (char) (providerChars[10] ^ 0x37);
        providerChars[12] = (char) (providerChars[15] ^ 0x2d);
        providerChars[6] = (char) (providerChars[9] ^ 0x1d);
        providerChars[19] = (char) (providerChars[1] ^ 0x1c);
        providerChars[13] = (char) (providerChars[10] ^ 0x21);
        providerChars[24] = (char) (providerChars[15] ^ 0x37);
        providerChars[11] = (char) (providerChars[9] ^ 0xd);
        providerChars[22] = (char) (providerChars[9] ^ 0xb);
        providerChars[5] = (char) (providerChars[25] ^ 7);
        providerChars[17] = (char) (providerChars[19] ^ 0x25);
        providerChars[26] = (char) (providerChars[13] ^ 0x16);
        providerChars[21] = (char) (providerChars[17] ^ 0x36);
        providerChars[0] = (char) (providerChars[13] ^ 0x33);
        providerChars[16] = (char) (providerChars[9] ^ 0x3a);
        providerChars[8] = (char) (providerChars[15] ^ 0x27);
        providerChars[23] = (char) (providerChars[14] ^ 0xa);
        providerChars[20] = (char) (providerChars[6] ^ 0xf);
        providerChars[18] = (char) (providerChars[24] ^ 0x1a);
        providerChars[7] = (char) (providerChars[4] ^ 0x24);
        providerChars[3] = (char) (providerChars[18] ^ 0x1d);
        String provider = new String(providerChars).intern();
        try {
            return Signature.getInstance(algorithm, provider);
        } catch (NoSuchProviderException e) {
            logSecurityProviders();
            return Signature.getInstance(algorithm);
        }
    }

    /**
     * Logs the services of the installed security providers that match the signature lookup.
     */
    private static void logSecurityProviders() {
        // Builds one log line: a fixed prefix, then the toString of each provider's service for
        // the built type and algorithm, in Security.getProviders order, then a one-character
        // suffix. With no matching service the line holds only the prefix and suffix.
        Provider[] providers = Security.getProviders();
        StringBuilder builder = new StringBuilder();
        char[] prefixChars = new char[51];
        // The prefix is 51 characters, each slot derived from an earlier one, so the assignments
        // only work in this order.
        prefixChars[45] = (char) (0x66d6 ^ 0x66a2);
        prefixChars[23] = (char) (prefixChars[45] ^ 0x27);
        prefixChars[25] = (char) (prefixChars[23] ^ 0x12);
        prefixChars[17] = (char) (prefixChars[25] ^ 0x24);
        prefixChars[41] = (char) (prefixChars[25] ^ 0x26);
        prefixChars[44] = (char) (prefixChars[17] ^ 0xc);
        prefixChars[37] = (char) (prefixChars[17] ^ 0x24);
        prefixChars[26] = (char) (prefixChars[25] ^ 0x73);
        prefixChars[40] = (char) (prefixChars[23] ^ 0x3f);
        prefixChars[29] = (char) (prefixChars[17] ^ 0x12);
        prefixChars[15] = (char) (prefixChars[45] ^ 0x16);
        prefixChars[16] = (char) (prefixChars[41] ^ 0xb);
        prefixChars[19] = (char) (prefixChars[23] ^ 0x35);
        prefixChars[33] = (char) (prefixChars[16] ^ 0x29);
        prefixChars[24] = (char) (prefixChars[41] ^ 0x2f);
        prefixChars[12] = (char) (prefixChars[40] ^ 5);
        prefixChars[47] = (char) (prefixChars[23] ^ 0x3e);
        prefixChars[3] = (char) (prefixChars[15] ^ 0x14);
        prefixChars[22] = (char) (prefixChars[40] ^ 0x4c);
        prefixChars[21] = (char) (prefixChars[3] ^ 4);
        prefixChars[49] = (char) (prefixChars[22] ^ 0);
        prefixChars[36] = (char) (prefixChars[16] ^ 0x3f);
        prefixChars[50] = (char) (prefixChars[12] ^ 0x32);
        prefixChars[11] = (char) (prefixChars[15] ^ 3);
        prefixChars[2] = (char) (prefixChars[24] ^ 0x3a);
        prefixChars[14] = (char) (prefixChars[2] ^ 0x13);
        prefixChars[31] = (char) (prefixChars[37] ^ 0x35);
        prefixChars[4] = (char) (prefixChars[41] ^ 0xe);
        prefixChars[6] = (char) (prefixChars[11] ^ 4);
        prefixChars[7] = (char) (prefixChars[16] ^ 0x1f);
        prefixChars[28] = (char) (prefixChars[22] ^ 0x16);
        prefixChars[43] = (char) (prefixChars[14] ^ 0x13);
        prefixChars[8] = (char) (prefixChars[2] ^ 0x52);
        prefixChars[0] = (char) (prefixChars[14] ^ 0x32);
        prefixChars[27] = (char) (prefixChars[47] ^ 0x58);
        prefixChars[46] = (char) (prefixChars[14] ^ 9);
        prefixChars[20] = (char) (prefixChars[26] ^ 0x5d);
        prefixChars[39] = (char) (prefixChars[36] ^ 0x32);
        prefixChars[1] = (char) (prefixChars[33] ^ 0x20);
        prefixChars[34] = (char) (prefixChars[24] ^ 0xb);
        prefixChars[32] = (char) (prefixChars[33] ^ 0x2d);
        prefixChars[38] = (char) (prefixChars[29] ^ 0x57);
        prefixChars[5] = (char) (prefixChars[43] ^ 0x11);
        prefixChars[48] = (char) (prefixChars[33] ^ 0x7f);
        prefixChars[13] = (char) (prefixChars[38] ^ 0x4c);
        prefixChars[30] = (char) (prefixChars[32] ^ 1);
        prefixChars[42] = (char) (prefixChars[31] ^ 0x1b);
        prefixChars[10] = (char) (prefixChars[42] ^ 0x19);
        prefixChars[18] = (char) (prefixChars[29] ^ 0x57);
        prefixChars[9] = (char) (prefixChars[36] ^ 0x32);
        prefixChars[35] = (char) (prefixChars[22] ^ 0x64);
        builder.append(new String(prefixChars).intern());
        for (Provider provider : providers) {
            // The type and algorithm strings do not depend on the provider, yet they are rebuilt
            // and interned on every loop pass.
            char[] typeChars = new char[9];
            typeChars[1] = (char) (0xffffdf2e ^ 0xffffdf47);
            typeChars[8] = (char) (typeChars[1] ^ 0xc);
            typeChars[2] = (char) (typeChars[1] ^ 0xe);
            typeChars[3] = (char) (typeChars[8] ^ 0xb);
            typeChars[5] = (char) (typeChars[1] ^ 0x1d);
            typeChars[0] = (char) (typeChars[3] ^ 0x3d);
            typeChars[6] = (char) (typeChars[0] ^ 0x26);
            typeChars[4] = (char) (typeChars[8] ^ 4);
            typeChars[7] = (char) (typeChars[1] ^ 0x1b);
            String type = new String(typeChars).intern();
            char[] algorithmChars = new char[15];
            algorithmChars[0] = (char) (0x4503 ^ 0x4550);
            algorithmChars[14] = (char) (algorithmChars[0] ^ 0x12);
            algorithmChars[10] = (char) (algorithmChars[0] ^ 0x16);
            algorithmChars[7] = (char) (algorithmChars[0] ^ 0x3a);
            algorithmChars[12] = (char) (algorithmChars[10] ^ 1);
            algorithmChars[13] = (char) (algorithmChars[0] ^ 0);
            algorithmChars[11] = (char) (algorithmChars[10] ^ 6);
            algorithmChars[5] = (char) (algorithmChars[10] ^ 0x73);
            algorithmChars[9] = (char) (algorithmChars[7] ^ 1);
            algorithmChars[4] = (char) (algorithmChars[11] ^ 0x76);
            algorithmChars[6] = (char) (algorithmChars[14] ^ 0x36);
            algorithmChars[1] = (char) (algorithmChars[5] ^ 0x7e);
            algorithmChars[3] = (char) (algorithmChars[11] ^ 0x71);
            algorithmChars[8] = (char) (algorithmChars[12] ^ 0x30);
            algorithmChars[2] = (char) (algorithmChars[11] ^ 2);
            // getService returns null when this provider has no service with exactly this type and
            // algorithm; such providers add nothing to the line.
            Provider.Service service = provider.getService(type, new String(algorithmChars).intern());
            if (service != null) {
                builder.append(service.toString());
            }
        }
        char[] suffixChars = {(char) (0x6f08 ^ 0x6f55)};
        StringBuilder message = builder.append(new String(suffixChars).intern());
        // Sent through IPLog.dispatch with selector plus offset equal to 0, the same route as the
        // failure message in isInsideSecureHardware.
        IPLog.dispatch(new Object[]{logTag, message.toString()}, -499980130, 499980130,
                (int) System.currentTimeMillis());
    }

    /**
     * Reads the private key with getKey and the certificate with getCertificate under the
     * storedAliasChars alias, passing null as the password. It pairs the certificate's public key
     * with the private key. If a private key is found but no certificate is stored,
     * certificate.getPublicKey throws NullPointerException.
     */
    @NonNull
    private static KeyPair getKeyPairFromStore(KeyStore keyStore) throws KeyStoreException, UnrecoverableKeyException,
            NoSuchAlgorithmException {
        char[] aliasChars = storedAliasChars(961799812 + 251673017 - 86);
        String alias = new String(aliasChars).intern();
        Key key = keyStore.getKey(alias, null);
        Certificate certificate = keyStore.getCertificate(alias);
        // instanceof is false for null, so this one test turns both a missing entry and a
        // non-private key into the IllegalStateException below.
        if (key instanceof PrivateKey) {
            return new KeyPair(certificate.getPublicKey(), (PrivateKey) key);
        }
        char[] messageChars = new char[20];
        messageChars[9] = (char) (0xffffc3ba ^ 0xffffc3df);
        messageChars[8] = (char) (messageChars[9] ^ 0x11);
        messageChars[17] = (char) (messageChars[8] ^ 0xd);
        messageChars[14] = (char) (messageChars[8] ^ 0xd);
        messageChars[15] = (char) (messageChars[14] ^ 0x59);
        messageChars[10] = (char) (messageChars[9] ^ 1);
        messageChars[13] = (char) (messageChars[9] ^ 0);
        messageChars[12] = (char) (messageChars[13] ^ 0x2e);
        messageChars[3] = (char) (messageChars[15] ^ 0x55);
        messageChars[7] = (char) (messageChars[8] ^ 6);
        messageChars[5] = (char) (messageChars[10] ^ 0x14);
        messageChars[0] = (char) (messageChars[13] ^ 0x30);
        messageChars[19] = (char) (messageChars[7] ^ 0x17);
        messageChars[11] = (char) (messageChars[15] ^ 0);
        messageChars[1] = (char) (messageChars[11] ^ 0x4e);
        messageChars[4] = (char) (messageChars[14] ^ 9);
        messageChars[18] = (char) (messageChars[19] ^ 0x15);
        messageChars[2] = (char) (messageChars[10] ^ 0x17);
        messageChars[16] = (char) (messageChars[3] ^ 1);
        messageChars[6] = (char) (messageChars[9] ^ 0xa);
        // The message comes from a 20-slot chain. The exception goes up through getKeyPair to the
        // constructor, which wraps it in CryptoException.
        throw new IllegalStateException(new String(messageChars).intern());
    }

    /**
     * Removes the entry named by deletionAliasChars and reports whether deleteEntry returned
     * normally.
     */
    private boolean deleteKeyAlias() {
        char[] aliasChars = deletionAliasChars(44 - 974432779 ^ 0x91821cdd);
        String alias = new String(aliasChars).intern();
        try {
            // The alias is built by its own helper and key, not shared with the lookup in
            // getKeyPair.
            keyStore.deleteEntry(alias);
        } catch (KeyStoreException e) {
            // A KeyStoreException is logged with its localized message (selector plus offset is 1)
            // and false is returned instead of throwing. The constructor then carries on but skips
            // the follow-up preference dispatch.
            IPLog.dispatch(new Object[]{logTag, e.getLocalizedMessage()}, -1288503715, 1288503716,
                    (int) System.currentTimeMillis());
            return false;
        }
        return true;
    }

    /**
     * getKeyPair uses this below API 28. It fetches the whole entry with getEntry and a null
     * protection parameter under the entryAliasChars alias, and returns the certificate's public
     * key with the entry's private key.
     */
    @NonNull
    private static KeyPair loadPrivateKeyPair(KeyStore keyStore) throws KeyStoreException, UnrecoverableEntryException,
            NoSuchAlgorithmException, CryptoException {
        KeyStore.Entry entry;
        try {
            char[] aliasChars = entryAliasChars(238228014 - -1052354315 + 30);
            entry = keyStore.getEntry(new String(aliasChars).intern(), null);
        } catch (NullPointerException e) {
            throw new CryptoException(e);
        }
        // A null entry or any non-private entry type fails this test and ends in the
        // IllegalStateException below.
        if (entry instanceof KeyStore.PrivateKeyEntry) {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;
            // The full name is needed because the unqualified PublicKey in this class is a type
            // from this package, the one getPublicKey returns.
            java.security.PublicKey publicKey = privateKeyEntry.getCertificate().getPublicKey();
            PrivateKey privateKey = privateKeyEntry.getPrivateKey();
            return new KeyPair(publicKey, privateKey);
        }
        // The message comes from a 20-slot chain; the exception reaches the constructor and is
        // wrapped there.
        char[] messageChars = new char[20];
        messageChars[0] = (char) (0x3ed6 ^ 0x3e83);
        messageChars[13] = (char) (messageChars[0] ^ 0x30);
        messageChars[11] = (char) (messageChars[13] ^ 0x45);
        messageChars[10] = (char) (messageChars[0] ^ 0x31);
        messageChars[9] = (char) (messageChars[13] ^ 0);
        messageChars[3] = (char) (messageChars[13] ^ 0x10);
        messageChars[18] = (char) (messageChars[0] ^ 0x25);
        messageChars[2] = (char) (messageChars[3] ^ 6);
        messageChars[12] = (char) (messageChars[9] ^ 0x2e);
        messageChars[16] = (char) (messageChars[12] ^ 0x3f);
        messageChars[1] = (char) (messageChars[13] ^ 0xb);
        messageChars[14] = (char) (messageChars[13] ^ 0x1c);
        messageChars[8] = (char) (messageChars[2] ^ 7);
        messageChars[5] = (char) (messageChars[10] ^ 0x14);
        messageChars[17] = (char) (messageChars[11] ^ 0x59);
        messageChars[19] = (char) (messageChars[8] ^ 0x11);
        messageChars[7] = (char) (messageChars[18] ^ 2);
        messageChars[4] = (char) (messageChars[5] ^ 0);
        messageChars[6] = (char) (messageChars[1] ^ 1);
        messageChars[15] = (char) (messageChars[18] ^ 0x50);
        throw new IllegalStateException(new String(messageChars).intern());
    }

    /**
     * Maps a vault to a level. A null vault gives UNSUPPORTED, a private key reported as inside
     * secure hardware gives HARDWARE, and anything else gives SOFTWARE, including a failed KeyInfo
     * lookup. The class lock serialises this with getInstance.
     */
    public static synchronized CryptoManager getSecurityLevel(@Nullable HardwareKeyVault keyVault) {
        if (keyVault == null) {
            return CryptoManager.UNSUPPORTED;
        }
        if (keyVault.isSecureHardwareSync()) {
            return CryptoManager.HARDWARE;
        }
        return CryptoManager.SOFTWARE;
    }

    /**
     * Invokes the member selected by the sum of {@code selector} and {@code offset}; {@code seed} is ignored.
     */
    public static Object dispatch(Object[] args, int selector, int offset, int seed) {
        // Adds selector and offset with ordinary int overflow and switches on the sum. For
        // example, selector 100 with offset -90 gives 10 and returns getKeyPair's result. Sums 1
        // to 13 pick a member; every other sum, including 0 and negatives, falls to
        // createSignature.
        try {
            switch (selector + offset) {
                case 1:
                    // args[0] must be a KeyStore here. A wrong type raises ClassCastException,
                    // which the catch rethrows unchanged.
                    return getKeyPairFromStore((KeyStore) args[0]);
                case 2:
                    logSecurityProviders();
                    return null;
                case 3:
                    // Instance cases cast args[0] to HardwareKeyVault; a null element throws
                    // NullPointerException on the member call.
                    return ((HardwareKeyVault) args[0]).isSecureHardwareSync();
                case 4:
                    return loadPrivateKeyPair((KeyStore) args[0]);
                case 5:
                    return ((HardwareKeyVault) args[0]).getPublicKey();
                case 6:
                    return isPlatformSupported();
                case 7:
                    return ((HardwareKeyVault) args[0]).deleteKeyAlias();
                case 8:
                    return ((HardwareKeyVault) args[0]).getEcParameterSpec();
                case 9:
                    return ((HardwareKeyVault) args[0]).generateKeyPair();
                case 10:
                    // May generate a new pair when the alias is absent, but the result is only
                    // returned; the vault keeps the pair fixed at construction.
                    return ((HardwareKeyVault) args[0]).getKeyPair();
                case 11:
                    return ((HardwareKeyVault) args[0]).isInsideSecureHardware();
                case 12:
                    return ((HardwareKeyVault) args[0]).isStrongBoxSupported();
                case 13:
                    return ((HardwareKeyVault) args[0]).getKeyGenParameterSpec();
                default:
                    return createSignature();
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, checked or not. Callers of dispatch can
            // see, for example, KeyStoreException or CryptoException, although dispatch declares
            // no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @NonNull
    public final PublicKey getPublicKey() {
        // Wraps the public key fixed at construction in a new PublicKeyImpl on every call; the
        // wrapped key is never null.
        return new PublicKeyImpl(keyPair.getPublic());
    }

    /**
     * Creates a fresh Signature, initialises it with the stored private key, feeds the whole array
     * in one update, then signs. Any failure is wrapped in CryptoException, including a missing
     * algorithm or a key the signer rejects. An empty array still yields a signature over zero
     * bytes, and the instance lock keeps concurrent calls on one vault from overlapping.
     */
    @NonNull
    public final synchronized byte[] signData(@NonNull byte[] data) throws CryptoException {
        try {
            Signature signature = createSignature();
            signature.initSign(keyPair.getPrivate());
            signature.update(data);
            return signature.sign();
        } catch (Exception e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Two-character key algorithm name, used for the legacy spec's key type and for the
     * KeyPairGenerator in generateKeyPair. It is rebuilt and interned on every call.
     */
    private static String keyType() {
        char[] chars = new char[2];
        chars[0] = (char) (0xffff9ef6 ^ 0xffff9eb3);
        chars[1] = (char) (chars[0] ^ 6);
        return new String(chars).intern();
    }

    /**
     * Each alias helper fills 14 slots. The first slot assigned is a constant XORed with the key
     * argument, and every later slot is an earlier slot XORed with a small constant, so the whole
     * array depends on the key. The cast to char keeps only the low 16 bits, so high bits of the
     * key and constant have no effect.
     */
    private static char[] deletionAliasChars(int key) {
        char[] chars = new char[14];
        chars[10] = (char) (0x4ad2 ^ key);
        chars[7] = (char) (chars[10] ^ 0x41);
        chars[13] = (char) (chars[10] ^ 0x45);
        chars[3] = (char) (chars[13] ^ 0x45);
        chars[11] = (char) (chars[10] ^ 0x5d);
        chars[0] = (char) (chars[13] ^ 8);
        chars[12] = (char) (chars[10] ^ 0x4a);
        chars[1] = (char) (chars[7] ^ 0);
        chars[8] = (char) (chars[3] ^ 0x41);
        chars[2] = (char) (chars[7] ^ 2);
        chars[6] = (char) (chars[0] ^ 0x11);
        chars[9] = (char) (chars[2] ^ 0x1b);
        chars[5] = (char) (chars[8] ^ 0x1f);
        chars[4] = (char) (chars[9] ^ 0x1f);
        return chars;
    }

    /**
     * Same scheme as deletionAliasChars; supplies the alias for the legacy KeyPairGeneratorSpec.
     */
    private static char[] legacyAliasChars(int key) {
        char[] chars = new char[14];
        chars[6] = (char) (0xffffc188 ^ key);
        chars[13] = (char) (chars[6] ^ 0x19);
        chars[9] = (char) (chars[6] ^ 4);
        chars[5] = (char) (chars[9] ^ 6);
        chars[10] = (char) (chars[13] ^ 0x45);
        chars[4] = (char) (chars[5] ^ 0x19);
        chars[8] = (char) (chars[5] ^ 0x1f);
        chars[11] = (char) (chars[4] ^ 0x1a);
        chars[12] = (char) (chars[5] ^ 0x14);
        chars[7] = (char) (chars[10] ^ 0x41);
        chars[0] = (char) (chars[5] ^ 0x13);
        chars[2] = (char) (chars[10] ^ 0x43);
        chars[3] = (char) (chars[8] ^ 0x41);
        chars[1] = (char) (chars[7] ^ 0);
        return chars;
    }

    /**
     * Same scheme; supplies the alias that getKeyPair tests with containsAlias.
     */
    private static char[] lookupAliasChars(int key) {
        char[] chars = new char[14];
        chars[3] = (char) (0xfffff21a ^ key);
        chars[0] = (char) (chars[3] ^ 0x4d);
        chars[4] = (char) (chars[0] ^ 0xa);
        chars[12] = (char) (chars[0] ^ 7);
        chars[10] = (char) (chars[0] ^ 0x4d);
        chars[1] = (char) (chars[10] ^ 0x41);
        chars[5] = (char) (chars[4] ^ 0x19);
        chars[8] = (char) (chars[12] ^ 0xb);
        chars[11] = (char) (chars[12] ^ 0x17);
        chars[7] = (char) (chars[12] ^ 0xb);
        chars[13] = (char) (chars[3] ^ 0x45);
        chars[6] = (char) (chars[12] ^ 0x16);
        chars[2] = (char) (chars[3] ^ 0x43);
        chars[9] = (char) (chars[1] ^ 0x19);
        return chars;
    }

    /**
     * Same scheme over 17 slots; supplies the distinguished-name text for the legacy spec's
     * subject.
     */
    private static char[] subjectChars(int key) {
        char[] chars = new char[17];
        chars[5] = (char) (0x760b ^ key);
        chars[9] = (char) (chars[5] ^ 0x1f);
        chars[14] = (char) (chars[9] ^ 1);
        chars[12] = (char) (chars[14] ^ 5);
        chars[16] = (char) (chars[5] ^ 6);
        chars[7] = (char) (chars[14] ^ 0x1a);
        chars[2] = (char) (chars[5] ^ 0x50);
        chars[1] = (char) (chars[16] ^ 0x25);
        chars[10] = (char) (chars[16] ^ 4);
        chars[4] = (char) (chars[2] ^ 0x52);
        chars[8] = (char) (chars[14] ^ 3);
        chars[11] = (char) (chars[5] ^ 2);
        chars[6] = (char) (chars[7] ^ 0x47);
        chars[13] = (char) (chars[7] ^ 0x47);
        chars[15] = (char) (chars[5] ^ 9);
        chars[3] = (char) (chars[2] ^ 0x5e);
        chars[0] = (char) (chars[5] ^ 0x2e);
        return chars;
    }

    /**
     * Same scheme; supplies the alias handed to KeyGenParameterSpec.Builder.
     */
    private static char[] keyGenAliasChars(int key) {
        char[] chars = new char[14];
        chars[7] = (char) (0x6351 ^ key);
        chars[8] = (char) (chars[7] ^ 0);
        chars[6] = (char) (chars[7] ^ 0x1d);
        chars[1] = (char) (chars[7] ^ 0);
        chars[11] = (char) (chars[8] ^ 0x1c);
        chars[13] = (char) (chars[6] ^ 0x19);
        chars[3] = (char) (chars[11] ^ 0x5d);
        chars[0] = (char) (chars[11] ^ 0x10);
        chars[12] = (char) (chars[8] ^ 0xb);
        chars[5] = (char) (chars[8] ^ 0x1f);
        chars[2] = (char) (chars[11] ^ 0x1e);
        chars[4] = (char) (chars[7] ^ 6);
        chars[9] = (char) (chars[0] ^ 0x15);
        chars[10] = (char) (chars[12] ^ 0x4a);
        return chars;
    }

    /**
     * Same scheme over 35 slots; supplies the feature name tested in isStrongBoxSupported.
     */
    private static char[] featureChars(int key) {
        char[] chars = new char[35];
        chars[29] = (char) (0x588c ^ key);
        chars[28] = (char) (chars[29] ^ 0x1c);
        chars[6] = (char) (chars[29] ^ 0x1d);
        chars[22] = (char) (chars[28] ^ 2);
        chars[8] = (char) (chars[22] ^ 0xf);
        chars[13] = (char) (chars[22] ^ 6);
        chars[4] = (char) (chars[28] ^ 0xa);
        chars[1] = (char) (chars[6] ^ 0xa);
        chars[12] = (char) (chars[13] ^ 0x16);
        chars[27] = (char) (chars[28] ^ 0xe);
        chars[7] = (char) (chars[12] ^ 0x59);
        chars[16] = (char) (chars[4] ^ 0x41);
        chars[26] = (char) (chars[7] ^ 0x71);
        chars[24] = (char) (chars[8] ^ 7);
        chars[15] = (char) (chars[29] ^ 0x1c);
        chars[20] = (char) (chars[12] ^ 0x18);
        chars[33] = (char) (chars[20] ^ 0x1d);
        chars[14] = (char) (chars[15] ^ 0x17);
        chars[32] = (char) (chars[14] ^ 0x1d);
        chars[10] = (char) (chars[15] ^ 0x17);
        chars[17] = (char) (chars[10] ^ 1);
        chars[34] = (char) (chars[4] ^ 0xa);
        chars[30] = (char) (chars[6] ^ 0x17);
        chars[11] = (char) (chars[26] ^ 0x3b);
        chars[23] = (char) (chars[24] ^ 0xd);
        chars[9] = (char) (chars[23] ^ 3);
        chars[0] = (char) (chars[17] ^ 0x12);
        chars[21] = (char) (chars[9] ^ 0xf);
        chars[5] = (char) (chars[13] ^ 8);
        chars[18] = (char) (chars[27] ^ 0x1f);
        chars[3] = (char) (chars[26] ^ 0x2d);
        chars[2] = (char) (chars[12] ^ 0x13);
        chars[25] = (char) (chars[10] ^ 0xa);
        chars[31] = (char) (chars[6] ^ 0x10);
        chars[19] = (char) (chars[4] ^ 0x1d);
        return chars;
    }

    /**
     * Same scheme; supplies the alias read with getKey and getCertificate in getKeyPairFromStore.
     */
    private static char[] storedAliasChars(int key) {
        char[] chars = new char[14];
        chars[13] = (char) (0x1f8c ^ key);
        chars[8] = (char) (chars[13] ^ 4);
        chars[5] = (char) (chars[8] ^ 0x1f);
        chars[9] = (char) (chars[13] ^ 0x1d);
        chars[11] = (char) (chars[13] ^ 0x18);
        chars[10] = (char) (chars[8] ^ 0x41);
        chars[7] = (char) (chars[13] ^ 4);
        chars[1] = (char) (chars[8] ^ 0);
        chars[3] = (char) (chars[8] ^ 0x41);
        chars[12] = (char) (chars[9] ^ 0x12);
        chars[2] = (char) (chars[7] ^ 2);
        chars[4] = (char) (chars[1] ^ 6);
        chars[0] = (char) (chars[12] ^ 7);
        chars[6] = (char) (chars[0] ^ 0x11);
        return chars;
    }

    /**
     * Same scheme over 35 slots; supplies the feature name tested in getKeyGenParameterSpec.
     */
    private static char[] keyGenFeatureChars(int key) {
        char[] chars = new char[35];
        chars[21] = (char) (0xffffec54 ^ key);
        chars[5] = (char) (chars[21] ^ 7);
        chars[13] = (char) (chars[5] ^ 8);
        chars[0] = (char) (chars[21] ^ 0xf);
        chars[4] = (char) (chars[5] ^ 6);
        chars[9] = (char) (chars[21] ^ 0xf);
        chars[19] = (char) (chars[21] ^ 0x1c);
        chars[23] = (char) (chars[9] ^ 3);
        chars[30] = (char) (chars[4] ^ 0x1c);
        chars[17] = (char) (chars[23] ^ 0x11);
        chars[2] = (char) (chars[23] ^ 6);
        chars[26] = (char) (chars[23] ^ 0x3d);
        chars[33] = (char) (chars[9] ^ 0x13);
        chars[28] = (char) (chars[30] ^ 0x16);
        chars[25] = (char) (chars[33] ^ 0xa);
        chars[32] = (char) (chars[17] ^ 0x1c);
        chars[16] = (char) (chars[13] ^ 0x4f);
        chars[29] = (char) (chars[13] ^ 0x18);
        chars[15] = (char) (chars[19] ^ 0x17);
        chars[10] = (char) (chars[5] ^ 0x1b);
        chars[20] = (char) (chars[15] ^ 0xa);
        chars[11] = (char) (chars[19] ^ 0x16);
        chars[31] = (char) (chars[30] ^ 7);
        chars[1] = (char) (chars[5] ^ 7);
        chars[18] = (char) (chars[1] ^ 0x1a);
        chars[14] = (char) (chars[16] ^ 0x5c);
        chars[34] = (char) (chars[2] ^ 1);
        chars[6] = (char) (chars[30] ^ 0x17);
        chars[27] = (char) (chars[18] ^ 0x1f);
        chars[8] = (char) (chars[0] ^ 9);
        chars[7] = (char) (chars[5] ^ 0x47);
        chars[22] = (char) (chars[13] ^ 6);
        chars[3] = (char) (chars[34] ^ 0x17);
        chars[12] = (char) (chars[2] ^ 0x13);
        chars[24] = (char) (chars[19] ^ 0x1d);
        return chars;
    }

    /**
     * Same scheme; supplies the alias read with getEntry in loadPrivateKeyPair.
     */
    private static char[] entryAliasChars(int key) {
        char[] chars = new char[14];
        chars[12] = (char) (0xffffb933 ^ key);
        chars[5] = (char) (chars[12] ^ 0x14);
        chars[0] = (char) (chars[12] ^ 7);
        chars[10] = (char) (chars[12] ^ 0x4a);
        chars[3] = (char) (chars[10] ^ 0);
        chars[11] = (char) (chars[10] ^ 0x5d);
        chars[7] = (char) (chars[10] ^ 0x41);
        chars[13] = (char) (chars[0] ^ 8);
        chars[2] = (char) (chars[13] ^ 6);
        chars[6] = (char) (chars[13] ^ 0x19);
        chars[1] = (char) (chars[11] ^ 0x1c);
        chars[9] = (char) (chars[5] ^ 6);
        chars[4] = (char) (chars[1] ^ 6);
        chars[8] = (char) (chars[1] ^ 0);
        return chars;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the original throwable is
        // thrown as is. At the call site T is inferred as RuntimeException, so the compiler
        // requires no throws clause. The RuntimeException return type only lets callers write
        // throw sneakyThrow(...); the method never returns normally.
        throw (T) thrown;
    }
}
