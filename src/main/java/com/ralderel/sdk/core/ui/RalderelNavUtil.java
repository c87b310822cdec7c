/*
 * Declares an empty public class with only the implicit default constructor.
 */
package com.ralderel.sdk.core.ui;

public class RalderelNavUtil {}
