/*
 * Sends one HTTP POST with HttpURLConnection and returns the whole reply. Each call opens its own
 * connection.
 */
package app.network

import java.net.HttpURLConnection
import java.net.URL

/**
 * Posts a body to a URL and returns the answer's text. Blocking; an unreachable server or an error
 * status throws IOException.
 */
class HttpPoster {
    fun post(url: String, body: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            // Closing the output stream ends the body before the reply is read.
            connection.outputStream.use { it.write(body.toByteArray()) }
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            // In finally, so the connection is released even when writing or reading throws.
            connection.disconnect()
        }
    }
}
