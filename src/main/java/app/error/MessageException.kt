/*
 * Throwable that carries only a message; it extends Throwable directly rather than Exception.
 */
package app.error

class MessageException(s: String) : Throwable(s)
