package messages

typealias MessageFormatter = formatting.MessageFormatter
