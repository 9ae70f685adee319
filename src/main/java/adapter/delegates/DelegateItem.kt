/*
 * Item contract: string id, plus an optional change payload that defaults to null.
 */
package adapter.delegates

interface DelegateItem {
    val id: String
    fun getItemId(): String = id
    fun getChangePayload(oldItem: Any): Any? = null
}
