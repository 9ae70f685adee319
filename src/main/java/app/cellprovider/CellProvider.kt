package app.cellprovider

import app.gateway.SessionFactory

/**
 * What LevelCellObserver takes to place each checked cell for the distance mark: the cell
 * location mapper (SessionFactory, CellLocationMapper).
 */
typealias CellProvider = SessionFactory
