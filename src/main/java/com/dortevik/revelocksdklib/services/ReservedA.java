package com.dortevik.revelocksdklib.services;

/**
 * Empty final class with no members; it cannot be extended.
 */
final public class ReservedA {
}
