package com.ralderel.sdk.core.model;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * This class represents the client certificate and its private key to be used with the client
 * certificate request handling.
 */
public class RalderelClientCertRequestData {
  /**
   * There is no constructor or setter, so both fields stay null unless set reflectively.
   */
  private PrivateKey privateKey;
  private X509Certificate[] certificateChain;

  /**
   * Returns the certificate chain to be used for a client certificate request
   *
   * @return the {@link X509Certificate} chain to be used for a client certificate request
   */
  public X509Certificate[] getCertificateChain() {
    // Returns the internal array itself, so changes the caller makes to it affect this object.
    return certificateChain;
  }

  /**
   * Returns the private key for the certificate
   *
   * @return the {@link PrivateKey} for the certificate
   */
  public PrivateKey getPrivateKey() {
    return privateKey;
  }
}
