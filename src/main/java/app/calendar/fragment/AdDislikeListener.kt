/*
 * Handles a click by casting the owner fragment's binding to PagedWeatherBinding and setting its
 * pull cover layout back to NORMAL mode.
 */
package app.calendar.fragment

import android.view.View
import app.ui.databinding3.PagedWeatherBinding
import com.tool.calendar.widget.PullCoverLayout

class AdDislikeListener(val owner: CalendarFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val binding = owner.binding as PagedWeatherBinding
        binding.pullCoverLayout.setMode(PullCoverLayout.Mode.NORMAL)
    }
}
