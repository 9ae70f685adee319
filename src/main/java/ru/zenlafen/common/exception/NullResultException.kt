package ru.zenlafen.common.exception

/**
 * A read that returned null where a value was expected.
 */
class NullResultException : Exception("null result")
