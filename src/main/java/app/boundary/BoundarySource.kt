package app.boundary

import j8.n_2

interface BoundarySource : n_2<BoundarySource.Boundary> {
    /**
     * A boundary value is either BEGIN or END, with no other states.
     */
    enum class Boundary { BEGIN, END }
}
