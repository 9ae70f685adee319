package app.celldata

typealias CellDataInteractor = celldata.CellDataInteractor
