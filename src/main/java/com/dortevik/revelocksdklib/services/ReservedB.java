package com.dortevik.revelocksdklib.services;

/**
 * Empty final class, like ReservedA; it declares nothing.
 */
final public class ReservedB {
}
