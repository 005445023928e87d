/*
 * Binds DailyItem entries to RecyclerView rows. onCreateViewHolder inflates the qod layout into a
 * DailyViewHolder, and onBindViewHolder writes the item's name into that holder's text view.
 */
package app.debug.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder as BaseRecyclerAdapter
import app.db.worklog.DailyItem
import com.veldedex.weather.R

class DailyAdapter : BaseRecyclerAdapter<DailyItem, DailyAdapter.DailyViewHolder>() {

    inner class DailyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws when the holder is created if the inflated layout has no b2x view.
         */
        val textView: TextView = view.findViewById<TextView>(R.id.b2x)!!
    }

    override fun onCreateViewHolder(inflater:LayoutInflater, parent:ViewGroup) : DailyAdapter.DailyViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.qod, parent, false)
        return DailyViewHolder(view)
    }

    override fun onBindViewHolder(holder: DailyAdapter.DailyViewHolder, item: DailyItem) {
        holder.textView.text = item.name
    }
}
