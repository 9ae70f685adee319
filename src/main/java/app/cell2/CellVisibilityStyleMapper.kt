/*
 * Chooses the icon, opacity and colour resources for a cell marker from its CellStatus and its
 * active and highlighted flags, for the CellIconMapper interface. getColorResId returns one value
 * from CellIcon. getIconResId first turns two booleans into a CellStatus and then hands it to
 * getColorResId. createIconModel builds the whole IconModel in one call, and unlike the other two
 * methods it gives an inactive Detected cell its own icon. No state is kept, so calls can come in
 * any order.
 */
package app.cell2

import app.cellicon.CellIconMapper
import app.cellicon.CellIconMapper.IconModel
import cell.info.CellStatus

class CellVisibilityStyleMapper : CellIconMapper {

    companion object {}

    /**
     * Registered and Detected share icons here, so the result depends only on active,
     * History-or-not and highlighted, which gives eight possible values.
     */
    override fun getColorResId(cellVisibility: CellStatus, isActive: Boolean, isHighlighted: Boolean): Int {
        return if (isActive) when (cellVisibility) {
            CellStatus.Registered, CellStatus.Detected -> when (isHighlighted) {
                true -> CellIcon.activeRegisteredHighlighted
                else -> CellIcon.activeRegistered
            }
            CellStatus.History -> when (isHighlighted) {
                true -> CellIcon.activeHistoryHighlighted
                else -> CellIcon.activeHistory
            }
        } else when (cellVisibility) {
            CellStatus.Registered, CellStatus.Detected -> when (isHighlighted) {
                true -> CellIcon.registeredHighlighted
                else -> CellIcon.registered
            }
            CellStatus.History -> when (isHighlighted) {
                true -> CellIcon.historyHighlighted
                else -> CellIcon.history
            }
        }
    }

    /**
     * The active flag decides first which icon pair is used. When the cell is inactive, Detected
     * gets detected or detectedHighlighted instead of the registered icons that getColorResId
     * returns.
     */
    override fun createIconModel(cellVisibility: CellStatus, isActive: Boolean, isHighlighted: Boolean): IconModel {
        return IconModel(
            resId = if (isActive) when (cellVisibility) {
                CellStatus.Registered, CellStatus.Detected -> when (isHighlighted) {
                    true -> CellIcon.activeRegisteredHighlighted
                    else -> CellIcon.activeRegistered
                }
                CellStatus.History -> when (isHighlighted) {
                    true -> CellIcon.activeHistoryHighlighted
                    else -> CellIcon.activeHistory
                }
            } else when (cellVisibility) {
                CellStatus.Registered -> when (isHighlighted) {
                    true -> CellIcon.registeredHighlighted
                    else -> CellIcon.registered
                }
                CellStatus.Detected -> when (isHighlighted) {
                    true -> CellIcon.detectedHighlighted
                    else -> CellIcon.detected
                }
                CellStatus.History -> when (isHighlighted) {
                    true -> CellIcon.historyHighlighted
                    else -> CellIcon.history
                }
            },
            opacity = when (cellVisibility) {
                CellStatus.Registered, CellStatus.Detected -> 1f
                CellStatus.History -> .75f
            },
            colorResId = when (isActive) {
                true -> CellColor.active
                else -> when (cellVisibility) {
                    CellStatus.Registered, CellStatus.Detected -> CellColor.visible
                    CellStatus.History -> CellColor.history
                }
            }
        )
    }

    /**
     * Registered takes precedence over Detected, and a cell that is neither is treated as History.
     * Example: isRegistered=false, isDetected=true, isActive=false and isHighlighted=true give
     * Detected, which getColorResId maps to CellIcon.registeredHighlighted.
     */
    override fun getIconResId(isRegistered: Boolean, isDetected: Boolean, isActive: Boolean, isHighlighted: Boolean): Int {
        val cellVisibility = if (isRegistered) CellStatus.Registered else if (isDetected) CellStatus.Detected else CellStatus.History
        return getColorResId(cellVisibility, isActive, isHighlighted)
    }
}
