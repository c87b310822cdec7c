/*
 * When a page load hits a certificate error, this WebView client retries one case itself: the main
 * cause is an untrusted issuer and the host name matches. In that case it checks the server
 * certificate against the app's own trust store and lets the load continue if the check passes.
 * All other errors, and any exception while rebuilding or checking the certificate, go to the
 * default WebViewClient handling. To get the certificate, it saves the error's SslCertificate into
 * a Bundle, reads a DER byte array from it and parses that with a CertificateFactory.
 */
package com.evnorix.rbcz.common;

import android.content.Context;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnorix.rbcz.api.cert.SpbX509TrustManager;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class BaseWebViewClient extends WebViewClient {

  /**
   * Context used to access trust store
   */
  final private Context context;

  public BaseWebViewClient(Context context) {
    this.context = context;
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // Only an untrusted-issuer primary error with no host-name mismatch is rechecked. A mismatch
    // is never overridden, even when the chain would be trusted, and any other primary error, such
    // as an expired certificate, goes straight to super.
    if (error.getPrimaryError() != SslError.SSL_UNTRUSTED || error.hasError(SslError.SSL_IDMISMATCH)) {
      super.onReceivedSslError(view, handler, error);
      return;
    }
    try {
      // The trust store is loaded again on every error callback. If loading or building the
      // manager throws, the catch block falls back to super.
      final X509TrustManager trustManager = SpbX509TrustManager.getTrustManager(SpbX509TrustManager.loadTrustStore(context));
      // saveState writes the certificate into a Bundle, which is the only route this code uses to
      // reach its encoded bytes.
      final Bundle bundle = SslCertificate.saveState((error.getCertificate()));
      // The Bundle key is built one character at a time. Each entry is derived by XOR from an
      // entry set earlier, so the order of these assignments must be kept when editing.
      char[] keyChars = new char[16];
      keyChars[4] = (char) (0x5dec ^ 0x5dc1);
      keyChars[0] = (char) (keyChars[4] ^ 0x55);
      keyChars[5] = (char) (keyChars[0] ^ 0x1b);
      keyChars[8] = (char) (keyChars[0] ^ 0xc);
      keyChars[1] = (char) (keyChars[8] ^ 0x41);
      keyChars[7] = (char) (keyChars[5] ^ 0x11);
      keyChars[12] = (char) (keyChars[7] ^ 0x11);
      keyChars[13] = (char) (keyChars[1] ^ 0x54);
      keyChars[2] = (char) (keyChars[4] ^ 0x1d);
      keyChars[10] = (char) (keyChars[12] ^ 5);
      keyChars[3] = (char) (keyChars[5] ^ 0x5a);
      keyChars[14] = (char) (keyChars[12] ^ 0x17);
      keyChars[11] = (char) (keyChars[3] ^ 0x50);
      keyChars[9] = (char) (keyChars[4] ^ 0x44);
      keyChars[15] = (char) (keyChars[12] ^ 6);
      keyChars[6] = (char) (keyChars[8] ^ 0x11);
      X509Certificate cert = null;
      // If the Bundle has no bytes under this key, cert stays null and is still placed in the
      // array passed to the trust check.
      final byte[] derBytes = bundle.getByteArray(new String(keyChars).intern());
      if (derBytes != null) {
        // The factory type name comes from factoryTypeChars. Its key is a constant expression, and
        // changing that expression changes every character of the name.
        char[] typeChars = factoryTypeChars(27 - 298898895 ^ 0xa65f2241);
        final CertificateFactory cf = CertificateFactory.getInstance(new String(typeChars).intern());
        // The cast assumes the parsed certificate is X.509. A parse failure or a
        // ClassCastException ends in the catch block.
        cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(derBytes));
      }
      // The chain handed to the trust manager holds a single certificate; no intermediates are
      // added.
      X509Certificate[] serverCert = {cert};
      // The auth type string is built the same way as the Bundle key, each character from an
      // earlier one, so the assignment order matters.
      char[] authTypeChars = new char[8];
      authTypeChars[2] = (char) (0x672f ^ 0x676b);
      authTypeChars[1] = (char) (authTypeChars[2] ^ 7);
      authTypeChars[4] = (char) (authTypeChars[2] ^ 0x1b);
      authTypeChars[5] = (char) (authTypeChars[2] ^ 0x16);
      authTypeChars[3] = (char) (authTypeChars[1] ^ 0xb);
      authTypeChars[6] = (char) (authTypeChars[2] ^ 0x17);
      authTypeChars[0] = (char) (authTypeChars[6] ^ 0x16);
      authTypeChars[7] = (char) (authTypeChars[2] ^ 5);
      String serverDataType = new String(authTypeChars).intern();
      // checkServerTrusted signals rejection by throwing, which skips proceed() and lets the catch
      // block hand the error to super.
      trustManager.checkServerTrusted(serverCert, serverDataType);
      // Reached only when the check returns normally.
      handler.proceed();
    } catch (Exception e) {
      super.onReceivedSslError(view, handler, error);
    }
  }

  /**
   * chars[2] is the only entry taken from the key; the other four are XORs of chars[2], directly
   * or through chars[4]. The whole result therefore depends on key alone.
   */
  private char[] factoryTypeChars(int key) {
    char[] chars = new char[5];
    chars[2] = (char) (0x838 ^ key);
    chars[0] = (char) (chars[2] ^ 0x6d);
    chars[4] = (char) (chars[2] ^ 0xc);
    chars[1] = (char) (chars[4] ^ 0x17);
    chars[3] = (char) (chars[2] ^ 5);
    return chars;
  }

}
