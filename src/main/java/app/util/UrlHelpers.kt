package app.util

import java.net.URI

/** The address in normal form (URI.normalize: "." and ".." segments resolved); left as is when it is no URI. */
fun String.normalizeUrl(): String = try {
    URI(trim()).normalize().toString()
} catch (e: Exception) {
    this
}
