// Stand-in for the mobile-token SDK (io.getlime PowerAuth, not served by any registry).
package io.getlime.security.powerauth.networking.response;

public interface IUserInfoListener {
    void onUserInfoFailed(Throwable e);

    void onUserInfoSucceed(UserInfo userInfo);
}
