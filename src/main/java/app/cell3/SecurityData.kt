/*
 * Pairs a cell check outcome with a cell network result.
 */
package app.cell3

import cellnetwork.CellNetworkResult

data class SecurityData(val cellCheckResult: CellCheckOutcome, val cellNetworkResult: CellNetworkResult)
