/*
 * Stand-in for the outside app-protection SDK's (braladex antimalware) error type, which ships
 * under the shrunk name gnodelntl.ax.
 */
package gnodelntl

class ax(message: String) : Exception(message)
