package app.reflect

/**
 * Represents an entity which has a type.
 */
public sealed interface TypeOwner {

    /**
     * The type of this entity.
     */
    public val type: Classifier
}
