package y9

import app.reflect.d_2

/**
 * Implementations report their backing Java class through c(); q_2 compares and hashes by it.
 */
interface e_2 : d_2 {
    fun c(): Class<*>
}
