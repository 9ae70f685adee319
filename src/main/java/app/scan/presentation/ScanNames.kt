package app.scan.presentation

/**
 * The names the scan screen's builder and presenter use for the view model and mappers of this
 * package.
 */
typealias ScanViewModel = ViewModel
typealias CellMapUiEventMapper = CellsUiEventMapper
typealias MarksUiEventMapper = MarkUiEventMapper
typealias DialogNewsMapper2 = CellsNewsMapper
