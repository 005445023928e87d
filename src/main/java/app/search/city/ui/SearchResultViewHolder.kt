/*
 * Shows a search result's full name with the first occurrence of the input text coloured, reading
 * that text from the fragment's search field each time a row binds.
 */
package app.search.city.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.qds.h.StringDecoder
import app.binding.callback.base.ItemViewHolder as BaseViewHolder2
import app.address.model.CityArea as CitySearchResult
import app.ui.binding3.W63LayoutBinding

class SearchResultViewHolder(
    view: View,
    private val fragment: CitySearchFragment
) : BaseViewHolder2<CitySearchResult>(view) {

    override fun bindData(data: CitySearchResult) {
        val binding = containerView as W63LayoutBinding
        val keyWord = fragment.binding.searchInput.text.toString()
        // indexOf is case-sensitive and finds only the first match; for example, input "ab" in
        // "abcab" gives 0, so only characters 0 to 1 are marked.
        val startIndex = data.fullName.indexOf(keyWord)

        val spannableString = SpannableString(data.fullName)
        // Only highlight when the keyword occurs in the result text
        if (startIndex >= 0) {
            // The span covers start up to start plus keyword length, exclusive; an empty keyword
            // gives index 0 and a zero-length span.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decodeString(byteArrayOf(), 21))),
                startIndex,
                startIndex + keyWord.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        binding.titleText.text = spannableString
    }
}
