/*
 * Models one cell read as sealed classes, so a when over each is exhaustive: the read as a whole,
 * its network details, and each cell. toCellRecord returns the first serving cell through
 * app.records.toCellRecords. For example, cells [Error, RegisteredCell(a, false),
 * RegisteredCell(b, true)] give b, and an Error read gives null.
 */
package cellnetwork

import app.geo.Result
import cell.info.CellRecord
import app.records.toCellRecords
import network.data.NetworkData

/**
 * One read of a SIM's cells: the network details, and the cells or the error that stopped the
 * read.
 */
sealed class CellNetworkResult {
    /**
     * Present on both outcomes, so the network details survive a failed cell read. Despite its
     * name it may hold data, as Present.
     */
    abstract val networkError: NetworkError

    /**
     * cells may mix readable cells and per-cell errors, and may be empty.
     */
    data class Success(override val networkError: NetworkError, val cells: List<CellResult>) : CellNetworkResult()

    data class Error(override val networkError: NetworkError, val result: Result.Error) : CellNetworkResult()
}

/**
 * The network details of a read: present, missing, or failed.
 */
sealed class NetworkError {
    /**
     * An object, so every missing case is the same instance.
     */
    object Missing : NetworkError()

    data class Present(val networkData: NetworkData) : NetworkError()

    data class Unknown(val throwable: Throwable) : NetworkError()
}

/**
 * One cell of a read: its record and whether the phone is registered on it, or why it could not
 * be read.
 */
sealed class CellResult {
    data class RegisteredCell(val record: CellRecord, val status: Boolean) : CellResult() {
        /**
         * True for a cell the phone is registered on (the serving cell).
         */
        fun isDetected(): Boolean = status
    }

    data class Error(val throwable: Throwable) : CellResult()
}

/**
 * The first cell the phone is registered on, or null.
 */
fun CellNetworkResult.toCellRecord(): CellRecord? = toCellRecords().firstOrNull()
