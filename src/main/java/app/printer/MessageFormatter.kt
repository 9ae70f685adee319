package app.printer

typealias MessageFormatter = formatting.MessageFormatter
