// Stand-in for the mobile-token SDK (io.getlime PowerAuth, not served by any registry): user claims.
package io.getlime.security.powerauth.networking.response;

import java.util.Map;

public class UserInfo {
    private final Map<String, Object> claims;

    public UserInfo(Map<String, Object> claims) {
        this.claims = claims;
    }

    public Map<String, Object> getAllClaims() {
        return claims;
    }
}
