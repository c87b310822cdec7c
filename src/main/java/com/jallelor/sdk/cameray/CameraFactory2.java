package com.jallelor.sdk.cameray;

import androidx.annotation.NonNull;

public final class CameraFactory2 {

  public CameraFactory2() {
  }

  @NonNull
  public static CameraFactory create() {
    // The keys have no effect, so the cast always holds: dispatchCreate returns a new
    // CameraFactoryImpl.
    return (CameraFactory) dispatchCreate(new Object[0], -1383921115, 1383921115, (int) System.currentTimeMillis());
  }

  // The arguments are ignored; every call builds a new factory.
  public static Object dispatchCreate(Object[] args, int first, int second, int third) {
    CameraFactoryImpl factory = new CameraFactoryImpl();
    return factory;
  }
}
