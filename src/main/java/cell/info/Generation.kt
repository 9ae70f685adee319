/*
 * Network generations 2G to 5G, plus G2_G3 for a type spanning both.
 */
package cell.info

enum class Generation {
    G2,
    G3,
    G4,
    G5,
    G2_G3
}
