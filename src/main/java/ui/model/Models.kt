/*
 * Lets ui.model code name two types from package text directly.
 */
package ui.model

/**
 * The printable text family, declared in package text: a tag is literal text.
 */
typealias StringResource = text.StringResource
typealias TagModel = text.TextPrintable
