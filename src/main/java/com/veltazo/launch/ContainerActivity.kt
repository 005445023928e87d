/*
 * Hosts one list screen chosen by a type string carried as an Intent extra. The companion
 * startActivity puts the type into the Intent. initData reads it back, logs it through Logger2
 * together with TokenStore.instance, and shows a ListFragment built from it in the window's
 * content view. onNewIntent calls initData again, which reads the activity's intent property.
 */
package com.veltazo.launch

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.auth.session.TokenStore
import app.log.Logger2
import app.common.util.FragmentNavigator
import app.paging.viewmodel.ListFragment
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class ContainerActivity : BaseActivity() {

    override fun initView() {

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        initData(null)
    }

    override fun initListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // When the intent or the extra is missing, the type falls back to an empty string, so the
        // log call and ListFragment.newInstance always get a non-null value.
        var targetType = intent?.getStringExtra(StringDecoder.decodeString(byteArrayOf(),0xab)) ?: ""
        Logger2.logWithToken(
            TokenStore.instance,
            Base64Decryptor.decodeString(byteArrayOf(),0x77),
            StringBuilderHelper.appendDecoded(byteArrayOf(), 0x52, StringBuilder(), targetType)
        )
        //更新当前展示的Fragment
        FragmentNavigator.showFragment(
            supportFragmentManager,
            ListFragment.newInstance(Base64Decryptor.decodeString(byteArrayOf(),0x4a),targetType),
            android.R.id.content
        )
    }

    override fun onResumeHook() {

    }

    companion object {
        @JvmField
        val TAG = Base64Decryptor.decodeString(byteArrayOf(),0x61);

        /**
         * FLAG_ACTIVITY_NEW_TASK is added only for an Application context, because Android
         * requires a new task when an activity is started from outside an activity.
         */
        fun startActivity(context: Context, type: String) {
            val intent = Intent(context, ContainerActivity::class.java)
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(Base64Decryptor.decodeString(byteArrayOf(),0xf4), type)
            context.startActivity(intent)
        }
    }
}
