package com.evnorix.rbcz.utils;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

/**
 * The id token (a JWT) issued at login. The claims are read from its payload; the signature is the
 * server's business. toString gives the raw token, as sent in the Authorization header.
 */
public class IdToken {
    @NonNull
    private final String token;
    @Nullable
    private final JsonObject claims;

    public IdToken(@NonNull String token) {
        this.token = token;
        JsonObject parsed = null;
        try {
            String[] parts = token.split("\\.");
            if (parts.length > 1) {
                byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                parsed = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (RuntimeException e) {
            parsed = null;
        }
        claims = parsed;
    }

    @Nullable
    private String claim(String name) {
        if (claims == null) return null;
        JsonElement element = claims.get(name);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    private long longClaim(String name) {
        String value = claim(name);
        try {
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @NonNull
    public String getToken() {
        return token;
    }

    /** The token id (jti), or the subject when there is none. */
    @Nullable
    public String getId() {
        String jti = claim("jti");
        return jti != null ? jti : claim("sub");
    }

    @Nullable
    public String getNonce() {
        return claim("nonce");
    }

    /** Seconds since the epoch; 0 when absent. */
    public long getIssuedAt() {
        return longClaim("iat");
    }

    /** Seconds since the epoch; 0 when absent. */
    public long getExpiresAt() {
        return longClaim("exp");
    }

    @NonNull
    @Override
    public String toString() {
        return token;
    }
}
