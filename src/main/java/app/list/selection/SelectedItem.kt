package app.list.selection

import app.address.model.AdminRegion

data class SelectedItem(val item: AdminRegion, val selected: Boolean)
