package y9

import java.io.Serializable
import kotlin.jvm.internal.Reflection

/**
 * Base for serializable function objects whose string form comes from
 * Reflection.renderLambdaToString.
 */
abstract class m_2<out R>(override val arity: Int) : FunctionBase<R>, Serializable {

    override fun toString(): String = Reflection.renderLambdaToString(this)
}
