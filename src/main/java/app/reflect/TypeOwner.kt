package app.reflect

import kotlin.reflect.KClassifier

/**
 * Represents an entity which has a type.
 */
public sealed interface TypeOwner {

    /**
     * The type of this entity.
     */
    public val type: KClassifier
}
