package app.subscription

import app.errors.LinkException

/**
 * Error caused by [throwable] for the link [linkId].
 */
public class LinkError(
    throwable: Throwable,
    linkId: String
) : LinkException(throwable, context = mapOf("linkId" to linkId))
