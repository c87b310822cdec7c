/*
 * Exception whose only behaviour is passing a nullable cause to Exception's cause constructor.
 */
package com.evnorix.rbcz.crypto

class GenerateSessionKeyException(throwable: Throwable?) : Exception(throwable)
