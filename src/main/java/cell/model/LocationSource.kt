/*
 * The four sources a cell location can come from, one calculated.
 */
package cell.model

enum class LocationSource {
    YANDEX,
    OPENCELLID,
    OPENCELLID_CALCULATED,
    EAGLE
}
