package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the app's plain activities: content, views, listeners, then data, in that order; a hook on each resume. */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        initView()
        initListener()
        initData(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        onResumeHook()
    }

    open fun initBinding() {}

    abstract fun initView()

    abstract fun initListener()

    abstract fun initData(savedInstanceState: Bundle?)

    open fun onResumeHook() {}
}
