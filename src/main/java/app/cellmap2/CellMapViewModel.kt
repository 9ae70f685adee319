package app.cellmap2

/** The map's view model under the name the map fragment and StateMapper use. */
typealias CellMapViewModel = ViewModel
