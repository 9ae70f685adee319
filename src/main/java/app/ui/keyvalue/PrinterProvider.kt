/*
 * Requires implementers to expose a MessageFormatter named printer.
 */
package app.ui.keyvalue

import formatting.MessageFormatter

interface PrinterProvider {
    val printer: MessageFormatter

}
