/*
 * Stand-in for the Internal marker of the bundled document-scan SDK (zenid): the annotation is
 * missing from the source. It marks members meant for the SDK itself.
 */
package cz.ralnono.zenid.sdk;

import java.lang.annotation.Documented;

@Documented
public @interface Internal {
}
