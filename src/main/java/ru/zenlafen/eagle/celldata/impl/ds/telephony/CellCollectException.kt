package ru.zenlafen.eagle.celldata.impl.ds.telephony

/** Why a SIM's cells, or one of them, could not be read. */
class CellCollectException(message: String) : Exception(message)
