package app.ui.button

import uitext.UiText

/**
 * Model for the button
 * @param listId id of the button
 * @param text text in the button
 * @param isClickable flag if the button is active
 * @param style the surrounding of the button
 */
data class ButtonModel(
    val id: String,
    val text: UiText,
    val isClickable: Boolean = true,
    val style: ButtonStyle = ButtonStyle.Filled,
    val parcel: Any? = null
) {
    enum class ButtonAlignment {
        FullWidth, End

    }

    /**
     * Filled is the default; the SIM card button passes OnlyText.
     */
    enum class ButtonStyle {
        Filled, OnlyText
    }

    typealias Style = ButtonStyle
    typealias Position = ButtonAlignment
}
