/*
 * Lists the providers a cell location can come from, plus UNKNOWN.
 */
package app.cell.location

enum class LocationSource {
    EAGLE,
    YANDEX,
    OPENCELLID_OPERATOR,
    OPENCELLID_USER,
    UNKNOWN,
}
