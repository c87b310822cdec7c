/*
 * Holds one process-wide SDK object built by Builder from an application Context, a Security
 * implementation and a set of Module objects. The constructor asks each module for its Verifier.
 * build() does not register the result, so callers must pass it to setSingletonInstance before
 * get() returns it, and resetSingletonInstance clears it again. initialize starts every collected
 * verifier with one shared VerifierInitStateDelegator, which is sized by the verifier count and
 * forwards to the optional InitCallback. getVerifier finds verifiers by type, and
 * getCoreLibVersion asks the Security object.
 */
package cz.ralnono.zenid.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

import cz.ralnono.zenid.sdk.internal.SecurityNative;
import cz.ralnono.zenid.sdk.internal.VerifierInitStateDelegator;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Singleton class. It servers as central point for ZenID Android SDK.
 */
public final class ZenId {

    /**
     * Callback for {@link ZenId#initialize(InitCallback)} method invocation.
     *
     * @see ZenId#initialize(InitCallback);
     */
    public interface InitCallback {
        /**
         * Invoked when initialization of all installed ZenID SDK modules finished without errors.
         */
        void onInitialized();

        /**
         * Invoked when some of module initialization fails.
         *
         * @param e {@link ZenIdException} exception
         */
        void onInitializationFailed(ZenIdException e);
    }

    /**
     * Helper class that serves for {@code ZenId} instantiation.
     */
    public static final class Builder {
        /**
         * Stores the application-level context rather than the one passed in, so a shorter-lived
         * Context such as an Activity is not kept alive by the SDK.
         */
        private Context applicationContext;
        /**
         * Being a HashSet, a Module passed twice (equal by equals/hashCode) is kept once, and
         * repeated modules() calls add to the set instead of replacing it.
         */
        private Set<Module> modules = new HashSet<>();
        /**
         * Optional; build() falls back to SecurityNative when this is still null.
         */
        private Security security;

        @NonNull
        public Builder applicationContext(@NonNull Context applicationContext) {
            this.applicationContext = applicationContext.getApplicationContext();
            return this;
        }

        /**
         * Requires applicationContext(...) to have been called first, otherwise it throws
         * IllegalStateException. Each call creates a new ZenId and does not install it as the
         * singleton.
         */
        public ZenId build() {
            if (applicationContext == null) {
                // The exception message is assembled character by character through XOR steps
                // before being thrown.
                char[] cs = new char[26];
                cs[22] = (char) (0x191b ^ 0x1975);
                cs[25] = (char) (cs[22] ^ 2);
                cs[5] = (char) (cs[25] ^ 0xf);
                cs[4] = (char) (cs[5] ^ 0xa);
                cs[8] = (char) (cs[22] ^ 7);
                cs[11] = (char) (cs[5] ^ 0x20);
                cs[14] = (char) (cs[22] ^ 0x1a);
                cs[20] = (char) (cs[8] ^ 0x54);
                cs[2] = (char) (cs[20] ^ 0x4d);
                cs[24] = (char) (cs[14] ^ 0x18);
                cs[9] = (char) (cs[8] ^ 6);
                cs[19] = (char) (cs[9] ^ 0x52);
                cs[23] = (char) (cs[8] ^ 0x1c);
                cs[6] = (char) (cs[11] ^ 0x22);
                cs[21] = (char) (cs[11] ^ 0x63);
                cs[7] = (char) (cs[24] ^ 0x18);
                cs[17] = (char) (cs[9] ^ 0x1b);
                cs[18] = (char) (cs[21] ^ 0);
                cs[0] = (char) (cs[17] ^ 0x15);
                cs[15] = (char) (cs[14] ^ 0x11);
                cs[12] = (char) (cs[23] ^ 0x1a);
                cs[1] = (char) (cs[20] ^ 0x4d);
                cs[10] = (char) (cs[11] ^ 0x2d);
                cs[3] = (char) (cs[4] ^ 5);
                cs[16] = (char) (cs[14] ^ 0xc);
                cs[13] = (char) (cs[11] ^ 0x2d);
                throw new IllegalStateException(new String(cs).intern());
            }
            // The default is written back into the builder field, so later build() calls on the
            // same builder share this one SecurityNative.
            if (security == null) {
                security = new SecurityNative();
            }
            return new ZenId(applicationContext, security, modules);
        }

        @NonNull
        public Builder modules(Module... ms) {
            // An empty varargs call leaves the set unchanged.
            modules.addAll(Arrays.asList(ms));
            return this;
        }

        @NonNull
        public Builder security(@NonNull Security security) {
            this.security = security;
            return this;
        }
    }

    /**
     * All reads and writes go through static synchronized methods on the class, so they are
     * already serialized by that lock.
     */
    private static volatile ZenId instance;

    /**
     * Filled only in the constructor, one entry per module. If two modules return equal verifiers,
     * they collapse into one entry, which lowers the count later given to the delegator.
     */
    private final Set<Verifier> verifiers = new HashSet<>();
    private final Security security;
    private final Context applicationContext;

    @NonNull
    public static synchronized ZenId get() {
        if (instance != null) {
            return instance;
        } else {
            // The message is built from XOR-derived characters just before the throw.
            char[] cs = new char[38];
            cs[35] = (char) (0xee4 ^ 0xe97);
            cs[27] = (char) (cs[35] ^ 0x53);
            cs[21] = (char) (cs[27] ^ 0x45);
            cs[20] = (char) (cs[27] ^ 0x4f);
            cs[33] = (char) (cs[20] ^ 0x17);
            cs[34] = (char) (cs[27] ^ 0x49);
            cs[19] = (char) (cs[35] ^ 0x17);
            cs[16] = (char) (cs[27] ^ 0x43);
            cs[30] = (char) (cs[35] ^ 7);
            cs[4] = (char) (cs[21] ^ 9);
            cs[22] = (char) (cs[20] ^ 0x1c);
            cs[24] = (char) (cs[16] ^ 0xd);
            cs[9] = (char) (cs[27] ^ 0);
            cs[1] = (char) (cs[4] ^ 5);
            cs[23] = (char) (cs[20] ^ 0x4f);
            cs[14] = (char) (cs[27] ^ 0x41);
            cs[32] = (char) (cs[20] ^ 0xa);
            cs[37] = (char) (cs[21] ^ 0x4b);
            cs[15] = (char) (cs[35] ^ 0x1d);
            cs[8] = (char) (cs[22] ^ 0x1d);
            cs[2] = (char) (cs[20] ^ 1);
            cs[6] = (char) (cs[30] ^ 0);
            cs[26] = (char) (cs[4] ^ 0x18);
            cs[17] = (char) (cs[27] ^ 0x45);
            cs[25] = (char) (cs[17] ^ 0xa);
            cs[3] = (char) (cs[26] ^ 0x13);
            cs[36] = (char) (cs[19] ^ 0x10);
            cs[11] = (char) (cs[30] ^ 0x1a);
            cs[31] = (char) (cs[37] ^ 0xe);
            cs[12] = (char) (cs[25] ^ 0x1c);
            cs[7] = (char) (cs[32] ^ 0xa);
            cs[28] = (char) (cs[31] ^ 0x59);
            cs[18] = (char) (cs[22] ^ 0x53);
            cs[0] = (char) (cs[18] ^ 0x73);
            cs[13] = (char) (cs[37] ^ 0x5a);
            cs[5] = (char) (cs[20] ^ 0xa);
            cs[10] = (char) (cs[0] ^ 0x3a);
            cs[29] = (char) (cs[24] ^ 0xb);
            throw new IllegalStateException(new String(cs).intern());
        }
    }

    public static synchronized boolean isSingletonInstanceExists() {
        return instance != null;
    }

    /**
     * Only drops the reference; the previous instance and its verifiers are not otherwise touched.
     * A new instance can then be installed.
     */
    public static synchronized void resetSingletonInstance() {
        instance = null;
    }

    /**
     * Refuses to replace an existing instance, so callers must call resetSingletonInstance before
     * installing a different one.
     */
    public static synchronized void setSingletonInstance(@NonNull ZenId instance) {
        if (ZenId.instance != null) {
            char[] cs = new char[34];
            cs[13] = (char) (0x609e ^ 0x60ea);
            cs[25] = (char) (cs[13] ^ 0xd);
            cs[29] = (char) (cs[13] ^ 0x1d);
            cs[27] = (char) (cs[25] ^ 0x1c);
            cs[31] = (char) (cs[25] ^ 0xd);
            cs[28] = (char) (cs[29] ^ 0x11);
            cs[33] = (char) (cs[25] ^ 0x57);
            cs[26] = (char) (cs[33] ^ 0xe);
            cs[11] = (char) (cs[26] ^ 0x4e);
            cs[23] = (char) (cs[13] ^ 0x15);
            cs[4] = (char) (cs[13] ^ 0x18);
            cs[19] = (char) (cs[31] ^ 0x15);
            cs[7] = (char) (cs[19] ^ 0xe);
            cs[30] = (char) (cs[29] ^ 0x1a);
            cs[9] = (char) (cs[7] ^ 0x4f);
            cs[17] = (char) (cs[27] ^ 0);
            cs[24] = (char) (cs[19] ^ 5);
            cs[32] = (char) (cs[30] ^ 0);
            cs[10] = (char) (cs[9] ^ 0x49);
            cs[15] = (char) (cs[7] ^ 1);
            cs[16] = (char) (cs[30] ^ 0x10);
            cs[1] = (char) (cs[7] ^ 6);
            cs[22] = (char) (cs[19] ^ 4);
            cs[20] = (char) (cs[30] ^ 0x1f);
            cs[18] = (char) (cs[17] ^ 0x45);
            cs[0] = (char) (cs[17] ^ 0x36);
            cs[3] = (char) (cs[13] ^ 0x13);
            cs[2] = (char) (cs[3] ^ 9);
            cs[5] = (char) (cs[27] ^ 0);
            cs[14] = (char) (cs[0] ^ 0x32);
            cs[8] = (char) (cs[28] ^ 0x16);
            cs[21] = (char) (cs[29] ^ 0x1b);
            cs[6] = (char) (cs[21] ^ 6);
            cs[12] = (char) (cs[23] ^ 0x12);
            throw new IllegalStateException(new String(cs).intern());
        }
        ZenId.instance = instance;
    }

    public String getAndroidLibVersion() {
        // The seed stays within int range: 1729963818 + 194377743 - 25 = 1924341536, which is
        // below Integer.MAX_VALUE.
        char[] cs = androidLibVersionChars(1729963818 - -194377743 - 25);
        // intern() makes repeated calls return the same canonical String instance.
        return new String(cs).intern();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getCoreLibVersion() {
        // Delegates to whichever Security was chosen in the builder, which is SecurityNative when
        // none was given.
        return security.getVersion();
    }

    public Security getSecurity() {
        return security;
    }

    /**
     * Returns the first verifier that is an instance of the given class, so a supertype argument
     * can match several verifiers. HashSet iteration order is unspecified, so which match is
     * returned is not defined. Throws IllegalStateException when nothing matches.
     */
    public Verifier getVerifier(Class<? extends Verifier> verifier) {
        for (Verifier v : verifiers) {
            if (verifier.isInstance(v)) {
                return v;
            }
        }
        char[] cs = new char[17];
        cs[2] = (char) (0x3a23 ^ 0x3a51);
        cs[4] = (char) (cs[2] ^ 0x14);
        cs[0] = (char) (cs[4] ^ 0x30);
        cs[6] = (char) (cs[2] ^ 0x17);
        cs[13] = (char) (cs[2] ^ 0xb);
        cs[11] = (char) (cs[0] ^ 0x76);
        cs[7] = (char) (cs[2] ^ 0);
        cs[16] = (char) (cs[11] ^ 0);
        cs[9] = (char) (cs[11] ^ 0x4f);
        cs[10] = (char) (cs[11] ^ 0x46);
        cs[8] = (char) (cs[0] ^ 0x76);
        cs[3] = (char) (cs[16] ^ 0x49);
        cs[1] = (char) (cs[6] ^ 0);
        cs[12] = (char) (cs[10] ^ 0x12);
        cs[5] = (char) (cs[2] ^ 0x1b);
        cs[14] = (char) (cs[9] ^ 0x1f);
        cs[15] = (char) (cs[13] ^ 0x1c);
        String prefix = new String(cs).intern();
        // For a Class, valueOf gives its toString, e.g. "class " or "interface " plus the name; a
        // null argument becomes "null" only when the loop above never ran.
        String className = String.valueOf(verifier);
        char[] cs1 = new char[15];
        cs1[3] = (char) (0x23a ^ 0x249);
        cs1[5] = (char) (cs1[3] ^ 0x1d);
        cs1[4] = (char) (cs1[5] ^ 0x4e);
        cs1[6] = (char) (cs1[3] ^ 0x1c);
        cs1[12] = (char) (cs1[6] ^ 1);
        cs1[1] = (char) (cs1[6] ^ 0x18);
        cs1[14] = (char) (cs1[4] ^ 1);
        cs1[10] = (char) (cs1[12] ^ 1);
        cs1[7] = (char) (cs1[1] ^ 3);
        cs1[2] = (char) (cs1[3] ^ 0x12);
        cs1[8] = (char) (cs1[10] ^ 0x4f);
        cs1[9] = (char) (cs1[6] ^ 9);
        cs1[0] = (char) (cs1[14] ^ 1);
        cs1[11] = (char) (cs1[5] ^ 0x1b);
        cs1[13] = (char) (cs1[1] ^ 0x13);
        // The message is prefix, then the class text, then a fixed suffix.
        throw new IllegalStateException(prefix + className + new String(cs1).intern());
    }

    public void initialize() {
        initialize(null);
    }

    /**
     * Private, so instances come only from Builder.build(). getVerifier() is called once per
     * module here, not on later lookups.
     */
    private ZenId(Context applicationContext, Security security, Set<Module> modules) {
        this.applicationContext = applicationContext;
        this.security = security;
        for (Module module : modules) {
            verifiers.add(module.getVerifier());
        }
    }

    public void initialize(InitCallback initCallback) {
        // A fresh delegator is created on every call, sized with the number of distinct verifiers,
        // and each verifier is started again with it.
        final VerifierInitStateDelegator delegator = new VerifierInitStateDelegator(verifiers.size(), initCallback);
        for (Verifier verifier : verifiers) {
            verifier.startInitialization(delegator);
        }
    }

    /**
     * Builds the characters of the Android library version from the given seed.
     */
    private char[] androidLibVersionChars(int seed) {
        // All five characters derive from cs[2], and the char cast keeps only the low 16 bits of
        // 0x1f14 XOR seed.
        char[] cs = new char[5];
        cs[2] = (char) (0x1f14 ^ seed);
        cs[3] = (char) (cs[2] ^ 0x1a);
        cs[0] = (char) (cs[3] ^ 0x1a);
        cs[4] = (char) (cs[2] ^ 3);
        cs[1] = (char) (cs[2] ^ 0x1a);
        return cs;
    }
}
