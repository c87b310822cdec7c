/*
 * Defines the visitor core module's type as the core module interface plus the
 * native-to-JavaScript marker, and nests constant holder classes whose private constructors forbid
 * instantiation; the holders and IJsToNativeEventApiModule declare no members of their own.
 */
package com.ralderel.sdk.core.internal.visitor;

import com.ralderel.sdk.core.internal.module.ICoreApiModule;

public interface ICoreApiModuleVisitor extends ICoreApiModule, INativeToJsFunctionCoreApiModuleVisitor {
    class NativeToJsFunctionApiConstants {
        private NativeToJsFunctionApiConstants() {
            // prevent instantiation
        }

        // no jsToNativeFunctionApiConstants
    }

    interface IJsToNativeEventApiModule {

    }

    class JsToNativeEventApiConstants {
        private JsToNativeEventApiConstants() {
            // prevent instantiation
        }

        static class SetNativeUi {
            private SetNativeUi() {
                // prevent instantiation
            }
        }

        static class AgentAvailable {
            private AgentAvailable() {
                // prevent instantiation
            }
        }
    }
}
