/*
 * Exposes app files through FileProvider, running Initializer.init() once when the class loads.
 */
package com.ralderel.sdk.core.internal.utils;

import androidx.core.content.FileProvider;

import runtime.Initializer;

public class RalderelFileProvider extends FileProvider {
    static {
        Initializer.init();
    }
}
