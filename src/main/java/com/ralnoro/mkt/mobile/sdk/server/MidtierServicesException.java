package com.ralnoro.mkt.mobile.sdk.server;

import com.ralnoro.mkt.mobile.sdk.domain.ErrorData;

/**
 * A MidtierServicesException is created when a mid-tier service fails
 */
public class MidtierServicesException extends Exception {
  private ErrorData data;
  /**
   * Stays null unless setUrl is called after construction.
   */
  private String url;

  /**
   * Construct a MidtierServicesException from a ErrorData object
   *
   * @param data an ErrorData
   */
  public MidtierServicesException(ErrorData data) {
    // The code and messages come only from the given ErrorData.
    super(data != null ? data.getMessage() : null);
    this.data = data;
  }

  /**
   * Get the details about the MidtierServicesException
   *
   * @return an ErrorData for the exception
   */
  public ErrorData getData() {
    return data;
  }

  /**
   * Set the URL that was invoked
   * @param url the url to be invoked
   */
  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Construct a MidtierServicesException from a generic Throwable
   *
   * @param t a Throwable
   */
  public MidtierServicesException(Throwable t) {
    // Keeps t as the cause so its stack trace is not lost.
    super(t);

    data = new ErrorData();
    // Code -1 marks a failure that carries no server status, so it never matches the 404 check in
    // AdRequestRedirectTask.
    data.setCode(-1);
    data.setMessage(t.getLocalizedMessage());
  }
}
