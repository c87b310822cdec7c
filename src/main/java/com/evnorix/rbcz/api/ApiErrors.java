/*
 * Declares an empty class with no members.
 */
package com.evnorix.rbcz.api;

public class ApiErrors {
}
