/*
 * Pairs an AdminRegion with a selection flag; item() returns the region.
 */
package app.list.selection

import app.address.model.AdminRegion

data class SelectedItem(val region: AdminRegion, val isSelected: Boolean) {
    fun item(): AdminRegion = region
}
