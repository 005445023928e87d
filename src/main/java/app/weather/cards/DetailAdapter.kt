package app.weather.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.layout.AdCompactBinding
import app.binding2.Binding
import app.network.request.DownloadRequest
import app.state.BooleanConsumer
import com.veldedex.weather.R

class DetailAdapter(
    private val callback: BooleanConsumer<Binding<DownloadRequest>>
): BaseCardAdapter() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.ad_compact, group, false)
        return DetailViewHolder(view)
    }

    inner class DetailViewHolder(
        viewGroup: View
    ): BaseViewHolder2<AdCompactBinding>(viewGroup) {

        override val rootContainer: ViewGroup? get() = binding.rootContainer

        override val clickTarget: View? get() = binding.clickTarget

        override val titleView: TextView? get() = binding.titleText

        override val imageView: ImageView? get() = binding.imageView

        override val descriptionView: TextView? get() = binding.descriptionText

        override val contentContainer: ViewGroup? get() = binding.contentContainer

        override val badgeView: View? get() = binding.badgeView

        override val itemSource: BooleanConsumer<Binding<DownloadRequest>>? get() = callback

    }
}
