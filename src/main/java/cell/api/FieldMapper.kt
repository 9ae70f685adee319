package cell.api

import app.gateway.ItemSource

/**
 * The name the DI module binds ItemSource (CellFieldMapper) under.
 */
typealias FieldMapper = ItemSource
