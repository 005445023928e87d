/*
 * Base view holder that binds one item of type T.
 */
package app.common.ui.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder2<in T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
