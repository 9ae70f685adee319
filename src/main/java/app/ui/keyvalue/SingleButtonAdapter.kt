package app.ui.keyvalue

/**
 * The name ButtonAdapter uses for ButtonCellDelegate, whose companion binds one button.
 */
typealias SingleButtonAdapter = ButtonCellDelegate
