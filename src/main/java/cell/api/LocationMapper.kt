package cell.api

import app.gateway.SessionFactory

/**
 * The name the DI module binds SessionFactory (CellLocationMapper) under.
 */
typealias LocationMapper = SessionFactory
