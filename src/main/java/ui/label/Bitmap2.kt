package ui.label

typealias Bitmap2 = text.Bitmap2
