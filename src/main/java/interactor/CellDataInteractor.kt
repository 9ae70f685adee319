package interactor

typealias CellDataInteractor = celldata.CellDataInteractor
