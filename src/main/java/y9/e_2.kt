/*
 * Extends KDeclarationContainer with one method, c, returning a Class.
 */
package y9

import kotlin.reflect.KDeclarationContainer

interface e_2 : KDeclarationContainer {
    fun c(): Class<*>
}
