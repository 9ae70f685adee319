package app.permission.ui

import com.lorletia.eaglesecurity_unlim.R

/**
 * Defaults of the permission card.
 */
object PermissionDefaults {
    /** The button label when the host gives none. */
    val LABEL_RES_ID: Int = R.string.permission_request
}
