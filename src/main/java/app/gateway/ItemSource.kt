/*
 * Contract that turns a cell id, a stored cell record or a streamed snapshot into DelegateItem
 * lists.
 */
package app.gateway

import adapter.delegates.DelegateItem
import app.celllocation.CellSnapshot
import cell.info.CellId
import cell.info.CellRecord

interface ItemSource {

    fun fromRemote(cellId: CellId): List<DelegateItem>

    fun fromLocal(record: CellRecord): List<DelegateItem>

    fun fromStream(snapshot: CellSnapshot): List<DelegateItem>
}
