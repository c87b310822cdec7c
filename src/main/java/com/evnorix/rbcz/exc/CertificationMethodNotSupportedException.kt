/*
 * Exception type for an unsupported certification method, carrying no message.
 */
package com.evnorix.rbcz.exc

class CertificationMethodNotSupportedException : Exception()
