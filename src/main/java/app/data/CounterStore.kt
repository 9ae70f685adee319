/*
 * Declares a store that exposes a count and adds and returns CellDto items.
 */
package app.data

import cell.model.CellDto
import j8.r_2

interface CounterStore {
    val count: r_2<Int>
    fun addItem(cellDto: CellDto)
    fun getItems(): r_2<List<CellDto>>
}
