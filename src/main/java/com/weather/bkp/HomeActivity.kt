/*
 * Shows a screen made of two fragments and only works if route parameters were put into
 * PreferenceStore's shared map before launch. onCreate reads them, attaches itself to them and
 * writes them back under a second key. It then fills the top and bottom containers with fragments
 * resolved through ARouter. Activity results go to a lazily created WebViewModel. findCachedView
 * memoizes view lookups until clearViewCache is called.
 */
package com.weather.bkp

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.router.navigation.Navigator
import app.router.navigation.WebViewModel
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.strings.codec.base64.Base64Decryptor
import app.taskqueue.coroutines.PreferenceStore
import app.ui.base2.BaseActivity
import app.ui.base2.BaseFragment
import com.veldedex.weather.R
import com.qds.h.StringDecoder

class HomeActivity: BaseActivity() {

    @JvmField
    var isReady = false



    private val topContainerId = R.id.qgl

    private val bottomContainerId = R.id.k3u

    /**
     * The model is created on first access with NewInstanceFactory, so WebViewModel needs a
     * no-argument constructor.
     */
    private val viewModel2: WebViewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WebViewModel::class.java) }

    @JvmField
    var dswrf = ""

    @JvmField
    var subtitle = ""

    @JvmField
    var description = ""

    @JvmField
    var route = StringDecoder.decodeString(byteArrayOf(), 0x6c)

    /**
     * Replace removes whatever fragment the container already holds. Commit only schedules the
     * change, so it is applied later on the main thread.
     */
    private fun replaceFragment(fragment: BaseFragment, containerId: Int) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(containerId, fragment)
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        ft.commit()
    }

    override fun setupContent() {
        setContentView(R.layout.tyi)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel2.onActivityResult(requestCode, resultCode, data)
    }

    val viewCache6 = mutableMapOf<Int, View?>()

    override fun clearViewCache() {
        viewCache6.clear()
    }

    /**
     * Only non-null results are cached, so a missing id is looked up again on every call.
     */
    override fun findCachedView(id: Int): View? {
        return viewCache6[id] ?: run {
            val view = findViewById<View>(id)
            if (view != null) {
                viewCache6[id] = view
            }
            view
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val managerr = PreferenceStore
        managerr.getStore()
        // With as?, this gives null both when the key is absent and when it holds some other type.
        val rss = managerr.getStore()[Base64Decryptor.decodeString(byteArrayOf(), 0xf8)] as? Navigator.RouteParams


        // Without route parameters in the store there is nothing to show
        if (rss != null) {
            rss.attach(this)
            managerr.getStore()[Base64Decryptor.decodeString(byteArrayOf(), 0xef)] = rss
        } else {
            // Returning right after finish keeps the fragments from being added.
            finish()
            return
        }

        // The hard cast throws if navigation returns null or something other than a BaseFragment.
        val top = Router.getInstance().build(Base64Decryptor.decodeString(byteArrayOf(), 0xc9)).navigation() as BaseFragment
        val bottom = Router.getInstance().build(Base64Decryptor.decodeString(byteArrayOf(), 31)).navigation() as BaseFragment

        // Top and bottom are committed in separate transactions, top first.
        replaceFragment(top, topContainerId)
        replaceFragment(bottom, bottomContainerId)

    }


}
