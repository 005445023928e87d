package app.consent.ui

import app.ui.base2.AppProvider
import com.veldedex.weather.R
import com.qds.h.StringDecoder

object ConsentItemFactory {

    fun create(key: String): ConsentItem {
        val ctx = AppProvider.application

        fun getStr(id: Int): String = ctx.getString(id)
        return when (key) {
            StringDecoder.decodeString(byteArrayOf(), 10) -> ConsentItem(
                R.drawable.r47,
                getStr(R.string.dof),
                getStr(R.string.bsa),
                key,
            )

            StringDecoder.decodeString(byteArrayOf(), 32) -> ConsentItem(
                R.mipmap.ec9,
                getStr(R.string.cti),
                getStr(R.string.jsx),
                key
            )

            StringDecoder.decodeString(byteArrayOf(), 120) -> ConsentItem(
                R.drawable.l9m,
                getStr(R.string.mzg),
                getStr(R.string.lt2),
                key,
            )

            else -> ConsentItem(0, "", "", key)
        }
    }
}
