/*
 * Declares a source-retained marker annotation for classes and type uses, with no parameters.
 */
package com.evnorix.rbcz.certification

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class CertificationPrefix {

    companion object
}
