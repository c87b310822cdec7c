/*
 * Declares an empty interface with no members.
 */
package com.ralderel.sdk.core.ui;

public interface RalderelNav {}
