package y9

import java.io.Serializable

/**
 * Base for serializable function objects whose string form comes from v_2.renderLambdaToString.
 */
abstract class m_2<out R>(override val arity: Int) : FunctionBase<R>, Serializable {

    override fun toString(): String = v_2.renderLambdaToString(this)
}
