// Stand-in for the mobile-token SDK (io.getlime PowerAuth, not served by any registry). A small working
// model of one activation kept in SharedPreferences: an activation made with an activation code and
// committed with a PIN (only a salted hash of it is kept), PIN checks that count down the attempts
// (blocked at 0), and signatures that are a real HMAC-SHA256 over the request with a key made at
// activation; the biometry factor is added after the phone's fingerprint check (the framework's
// FingerprintManager) and releases its key on request. The server-side half is the bank stand-in's powerauth/ paths (under the system property
// bank.server.url, where it is set): an activation is created there with its code and committed there.
package io.getlime.security.powerauth.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import io.getlime.security.powerauth.biometry.BiometricKeyData;
import io.getlime.security.powerauth.biometry.IAddBiometryFactorListener;
import io.getlime.security.powerauth.biometry.IBiometricAuthenticationCallback;
import io.getlime.security.powerauth.core.ActivationStatus;
import io.getlime.security.powerauth.exception.PowerAuthErrorException;
import io.getlime.security.powerauth.keychain.Keychain;
import io.getlime.security.powerauth.networking.response.IActivationStatusListener;
import io.getlime.security.powerauth.networking.response.IUserInfoListener;
import io.getlime.security.powerauth.networking.response.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;

import org.json.JSONException;
import org.json.JSONObject;
import javax.crypto.spec.SecretKeySpec;

public class PowerAuthSDK {
    public static final int MAX_FAIL_COUNT = 5;

    private static final String K_ID = "activationId";
    private static final String K_NAME = "activationName";
    private static final String K_STATE = "state";
    private static final String K_FAILS = "failCount";
    private static final String K_SALT = "pinSalt";
    private static final String K_PIN = "pinHash";
    private static final String K_KEY = "signingKey";
    private static final String K_BIO = "biometryKey";

    private final SharedPreferences store;
    private final Keychain keychain;
    private final SecureRandom random = new SecureRandom();

    public PowerAuthSDK(Context context, String instanceId) {
        store = context.getSharedPreferences("powerauth." + instanceId, Context.MODE_PRIVATE);
        keychain = new Keychain(context, "powerauth.keychain." + instanceId);
    }

    public Keychain getKeychain() {
        return keychain;
    }

    public synchronized String getActivationIdentifier() {
        return store.getString(K_ID, null);
    }

    private int state() {
        return store.getInt(K_STATE, 0);
    }

    public synchronized boolean hasValidActivation() {
        int state = state();
        return state == ActivationStatus.State_Active || state == ActivationStatus.State_Blocked;
    }

    public synchronized boolean hasPendingActivation() {
        return state() == ActivationStatus.State_Pending_Commit;
    }

    /** Starts an activation from an activation code; it waits for commitActivationWithPassword. */
    public synchronized String createActivation(String name, String activationCode) throws PowerAuthErrorException {
        return createActivation(name, activationCode, null);
    }

    /**
     * Starts an activation from an activation code and the additional activation OTP the bank
     * issued with it (null if none); the server checks both and gives the activation id.
     */
    public synchronized String createActivation(String name, String activationCode, String otp) throws PowerAuthErrorException {
        if (activationCode == null || activationCode.trim().isEmpty()) {
            throw new PowerAuthErrorException(PowerAuthErrorException.INVALID_ACTIVATION_CODE, "Empty activation code");
        }
        if (state() != 0) {
            throw new PowerAuthErrorException(PowerAuthErrorException.INVALID_ACTIVATION_STATE, "Activation already present");
        }
        HashMap<String, String> request = new HashMap<>();
        request.put("activationCode", activationCode);
        request.put("name", name);
        request.put("otp", otp);
        JSONObject created = server("activation/create", request, PowerAuthErrorException.INVALID_ACTIVATION_CODE);
        String id = created != null ? created.optString("activationId", null) : null;
        if (id == null) id = UUID.randomUUID().toString();
        store.edit().putString(K_ID, id).putString(K_NAME, name)
                .putInt(K_STATE, ActivationStatus.State_Pending_Commit).apply();
        return id;
    }

    /** Sets the PIN and makes the signing key; the activation becomes active. */
    public synchronized void commitActivationWithPassword(String password) throws PowerAuthErrorException {
        if (!hasPendingActivation()) {
            throw new PowerAuthErrorException(PowerAuthErrorException.INVALID_ACTIVATION_STATE, "No pending activation");
        }
        HashMap<String, String> request = new HashMap<>();
        request.put("activationId", getActivationIdentifier());
        request.put("pin", password);
        server("activation/commit", request, PowerAuthErrorException.INVALID_ACTIVATION_STATE);
        byte[] salt = randomBytes(16);
        store.edit()
                .putString(K_SALT, encode(salt))
                .putString(K_PIN, encode(hash(salt, password)))
                .putString(K_KEY, encode(randomBytes(32)))
                .putInt(K_FAILS, 0)
                .putInt(K_STATE, ActivationStatus.State_Active)
                .apply();
    }

    public synchronized ActivationStatus getActivationStatus() {
        return new ActivationStatus(state(), store.getInt(K_FAILS, 0), MAX_FAIL_COUNT);
    }

    public void fetchActivationStatusWithCallback(IActivationStatusListener listener) {
        if (getActivationIdentifier() == null) {
            listener.onActivationStatusFailed(new PowerAuthErrorException(PowerAuthErrorException.INVALID_ACTIVATION_STATE, "No activation"));
        } else if (hasPendingActivation()) {
            listener.onActivationStatusSucceed(getActivationStatus());
        } else {
            // The bank's state of the activation (pending until the bank commits it, removed when
            // it keeps another one); a PIN block on this phone stands.
            ActivationStatus local = getActivationStatus();
            HashMap<String, String> request = new HashMap<>();
            request.put("activationId", getActivationIdentifier());
            try {
                JSONObject remote = server("activation/status", request, PowerAuthErrorException.INVALID_ACTIVATION_STATE);
                int state = remote == null || local.state == ActivationStatus.State_Blocked
                        ? local.state : remote.optInt("status", local.state);
                ActivationStatus status = new ActivationStatus(state, local.failCount, local.maxFailCount);
                // The entries the server attaches (the flags of an identity check it waits for).
                JSONObject custom = remote == null ? null : remote.optJSONObject("customObject");
                for (java.util.Iterator<String> keys = custom == null ? null : custom.keys(); keys != null && keys.hasNext(); ) {
                    String key = keys.next();
                    status.getCustomObject().put(key, custom.opt(key));
                }
                listener.onActivationStatusSucceed(status);
            } catch (PowerAuthErrorException e) {
                listener.onActivationStatusFailed(e);
            }
        }
    }

    /**
     * Checks the PIN: a wrong one counts down the attempts and blocks the activation at 0; a right
     * one on an active activation resets the count.
     */
    public synchronized void validatePassword(String password) throws PowerAuthErrorException {
        int state = state();
        if (state != ActivationStatus.State_Active) {
            throw new PowerAuthErrorException(PowerAuthErrorException.INVALID_ACTIVATION_STATE, "Activation is not active");
        }
        byte[] salt = decode(store.getString(K_SALT, ""));
        byte[] expected = decode(store.getString(K_PIN, ""));
        if (password != null && MessageDigest.isEqual(expected, hash(salt, password))) {
            store.edit().putInt(K_FAILS, 0).apply();
            return;
        }
        int fails = store.getInt(K_FAILS, 0) + 1;
        SharedPreferences.Editor editor = store.edit().putInt(K_FAILS, fails);
        if (fails >= MAX_FAIL_COUNT) {
            editor.putInt(K_STATE, ActivationStatus.State_Blocked);
        }
        editor.apply();
        throw new PowerAuthErrorException(PowerAuthErrorException.WRONG_PASSWORD, "Wrong PIN");
    }

    public synchronized void changePassword(String oldPassword, String newPassword) throws PowerAuthErrorException {
        validatePassword(oldPassword);
        byte[] salt = randomBytes(16);
        store.edit().putString(K_SALT, encode(salt)).putString(K_PIN, encode(hash(salt, newPassword))).apply();
    }

    /**
     * Signs method, uri and body with the activation's key after checking the factors given:
     * the PIN, or the biometric key. Returns the value of the signature header.
     */
    public synchronized String requestSignature(PowerAuthAuthentication authentication, String method, String uri, byte[] body)
            throws PowerAuthErrorException {
        if (authentication.useBiometry != null) {
            String bio = store.getString(K_BIO, null);
            if (bio == null || !MessageDigest.isEqual(decode(bio), authentication.useBiometry)) {
                throw new PowerAuthErrorException(PowerAuthErrorException.BIOMETRY_NOT_AVAILABLE, "Biometric key does not match");
            }
        } else if (authentication.getUsePassword() != null) {
            validatePassword(authentication.getUsePassword());
        } else if (!hasValidActivation()) {
            throw new PowerAuthErrorException(PowerAuthErrorException.INVALID_ACTIVATION_STATE, "No activation");
        }
        String nonce = encode(randomBytes(16));
        String data = method + "&" + uri + "&" + nonce + "&" + (body == null ? "" : encode(body));
        String signature = encode(hmac(decode(store.getString(K_KEY, "")), data.getBytes(StandardCharsets.UTF_8)));
        return "PowerAuth pa_activation_id=\"" + getActivationIdentifier() + "\", pa_nonce=\"" + nonce
                + "\", pa_signature=\"" + signature + "\", pa_version=\"3.1\"";
    }

    /** Offline signature: a short decimal code over the data, for a device without network. */
    public synchronized String offlineSignature(PowerAuthAuthentication authentication, String uri, byte[] body, String nonce)
            throws PowerAuthErrorException {
        if (authentication.getUsePassword() != null) validatePassword(authentication.getUsePassword());
        byte[] mac = hmac(decode(store.getString(K_KEY, "")),
                (uri + "&" + nonce + "&" + (body == null ? "" : encode(body))).getBytes(StandardCharsets.UTF_8));
        int code = ((mac[0] & 0x7f) << 24 | (mac[1] & 0xff) << 16 | (mac[2] & 0xff) << 8 | (mac[3] & 0xff)) % 100000000;
        return String.format(java.util.Locale.ROOT, "%08d", code);
    }

    public boolean hasBiometryFactor() {
        return store.getString(K_BIO, null) != null;
    }

    /**
     * Adds the biometry factor as the SDK does with its prompt: after the PIN, the device's fingerprint check
     * (the framework's FingerprintManager) must pass before the biometric key is made and kept.
     */
    public void addBiometryFactor(Context context, String title, String description, String password, IAddBiometryFactorListener listener) {
        try {
            validatePassword(password);
        } catch (PowerAuthErrorException e) {
            listener.onAddBiometryFactorFailed(e);
            return;
        }
        FingerprintManager fingerprints = context.getSystemService(FingerprintManager.class);
        if (fingerprints == null || !fingerprints.isHardwareDetected() || !fingerprints.hasEnrolledFingerprints()) {
            listener.onAddBiometryFactorFailed(new PowerAuthErrorException(PowerAuthErrorException.BIOMETRY_NOT_AVAILABLE, "No enrolled biometry"));
            return;
        }
        fingerprints.authenticate(null, new CancellationSignal(), 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                store.edit().putString(K_BIO, encode(randomBytes(32))).apply();
                listener.onAddBiometryFactorSucceed();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence message) {
                listener.onAddBiometryFactorFailed(new PowerAuthErrorException(PowerAuthErrorException.BIOMETRY_NOT_AVAILABLE, String.valueOf(message)));
            }
        }, new Handler(Looper.getMainLooper()));
    }

    public void removeBiometryFactor() {
        store.edit().remove(K_BIO).apply();
    }

    /** The biometric check itself is the device's; here it releases the stored biometric key. */
    public void authenticateUsingBiometry(IBiometricAuthenticationCallback callback) {
        String bio = store.getString(K_BIO, null);
        if (bio == null) {
            callback.onBiometricDialogFailed(new PowerAuthErrorException(PowerAuthErrorException.BIOMETRY_NOT_AVAILABLE, "No biometry factor"));
        } else {
            callback.onBiometricDialogSuccess(new BiometricKeyData(decode(bio)));
        }
    }

    public void fetchUserInfo(IUserInfoListener listener) {
        if (!hasValidActivation()) {
            listener.onUserInfoFailed(new PowerAuthErrorException(PowerAuthErrorException.INVALID_ACTIVATION_STATE, "No activation"));
            return;
        }
        HashMap<String, Object> claims = new HashMap<>();
        claims.put("sub", getActivationIdentifier());
        listener.onUserInfoSucceed(new UserInfo(claims));
    }

    public synchronized void removeActivationLocal() {
        store.edit().clear().apply();
    }

    /**
     * Posts to the bank's mobile-token server (bank.server.url + "powerauth/" + path) and returns its
     * answer, or null when no server is set; a refusal throws with errorCode.
     */
    private static JSONObject server(String path, Map<String, String> body, int errorCode) throws PowerAuthErrorException {
        String base = System.getProperty("bank.server.url");
        if (base == null) return null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "powerauth/" + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject(body).toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
            if (code >= 400) throw new PowerAuthErrorException(errorCode, "Server refused " + path + ": " + text);
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (IOException | JSONException e) {
            throw new PowerAuthErrorException(errorCode, "Server unreachable: " + e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] b) {
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    private static byte[] decode(String s) {
        return Base64.decode(s, Base64.NO_WRAP);
    }
}
