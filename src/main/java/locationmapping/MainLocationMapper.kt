package locationmapping

import app.gateway.SessionFactory

/**
 * The name the distance checker gives SessionFactory.
 */
typealias MainLocationMapper = SessionFactory
