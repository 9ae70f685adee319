/*
 * Declares how cell state maps to drawable and color resources and to an IconModel. IconModel is a
 * value class over a resource id, an opacity and a color resource.
 */
package app.cellicon

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import cell.info.CellStatus

interface CellIconMapper {
    fun createIconModel(cellVisibility: CellStatus, hasLocation: Boolean, isSelected: Boolean): IconModel

    @DrawableRes
    fun getIconResId(hasBlocklist: Boolean, cellInBlocklist: Boolean, hasNotFoundCells: Boolean, cellInAllowlist: Boolean): Int

    @ColorRes
    fun getColorResId(cellStatus: CellStatus, isRegistered: Boolean, roaming: Boolean): Int

    class IconModel(@ColorRes val resId: Int, val opacity: Float, @ColorRes val colorResId: Int) {
        /**
         * Two models are equal only when resId and colorResId match and Float.compare finds the
         * opacities equal. Under Float.compare, NaN equals NaN and 0.0f differs from -0.0f, unlike
         * with ==.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is IconModel) return false
            val iconModel = o as IconModel?
            return if (resId != iconModel!!.resId) false else if (java.lang.Float.compare(
                    iconModel.opacity,
                    opacity
                ) != 0
            ) false else colorResId == iconModel.colorResId
        }

        /**
         * Uses Float.hashCode, which hashes the float's bits, so it stays consistent with the
         * Float.compare test in equals. For example, resId 1, opacity 0f and color 2 give
         * (31*1+0)*31+2 = 963.
         */
        override fun hashCode(): Int {
            var result = resId
            result = 31 * result + opacity.hashCode()
            result = 31 * result + colorResId
            return result
        }

        override fun toString(): String {
            return ("IconModel(resId=" + resId + ", opacity=" + opacity + ", colorResId=" + colorResId
                    + ")")
        }
    }
}
