/*
 * Holds positional injection values, read back by index with an unchecked cast to the caller's
 * type.
 */
package di.parameters

import org.koin.core.error.NoParameterFoundException

class Parameters(vararg val values: Any) {

  fun <T> getFirst(): T = valueAt(0)

  private fun <T> valueAt(i: Int): T {
    if (values.size > i) {
      @Suppress("UNCHECKED_CAST")
      return values[i] as T
    }
    // Reached when i is not below the size, for example getFirst on an empty instance.
    throw NoParameterFoundException("Can't get parameter value #" + i + " from " + this)
  }

  companion object
}
