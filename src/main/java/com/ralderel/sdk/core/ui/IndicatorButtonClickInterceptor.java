package com.ralderel.sdk.core.ui;

/**
 * Interceptor for the indicator button click. The result tells whether the click is handled by
 * the internal or by a custom click handler.
 */
public interface IndicatorButtonClickInterceptor {

  enum ClickInterceptorResult {
    USE_INTERNAL_HANDLER,
    USE_CUSTOM_HANDLER
  }

  /**
   * Returning USE_CUSTOM_HANDLER hands the click to a custom handler instead of the internal one.
   */
  ClickInterceptorResult onButtonClick();
}
