package app.reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KClassifier

/**
 * Represents a class or an interface.
 */
public sealed interface Typed<out T : Any> : KAnnotatedElement, KClassifier {

    val simpleName: String

    val qualifiedName: String

    /**
     * Redeclared here as part of this interface's contract for implementers.
     */
    public override fun hashCode(): Int
}
