package app.reflect

import kotlin.reflect.KClassifier

/**
 * Represents a type parameter of a generic class, function, property, or other entity parameterized by types.
 */
public sealed interface TypeParameter : KClassifier {
    /**
     * The upper bounds of this type parameter.
     */
    public val upperBounds: List<TypeOwner>
}
