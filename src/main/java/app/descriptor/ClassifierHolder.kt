/*
 * Declares a default-type provider that also returns an e_2 descriptor.
 */
package app.descriptor

import la.e_2

interface ClassifierHolder : DefaultTypeProvider {
    fun getDescriptor(): e_2
}
