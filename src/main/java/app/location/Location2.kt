/*
 * Declares a location made of a path and a Position.
 */
package app.location

interface Location2 {
    val path: String
    val position: Position
}
