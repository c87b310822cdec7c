package com.ralnoro.mkt.mobile.sdk.server;

/**
 * Factory for constructing MidtierServices objects
 */
public class MidtierServicesFactory {

  /**
   * Construct a MidtierServices instance
   *
   * @return A MidtierServices instance
   */
  public static MidtierServices create() {
    // A new instance is built on every call; nothing is cached.
    MidtierServices mts = new MidtierServices();
    return mts;
  }
}
