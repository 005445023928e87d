package app.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

// 通用抽象Activity：创建时依次绑定视图、读取数据、设置窗口和监听
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        initData(savedInstanceState)
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        onResumeHook()
    }

    open fun initBinding() {}

    open fun initView() {}

    open fun initListener() {}

    open fun initData(savedInstanceState: Bundle?) {}

    open fun onResumeHook() {}
}
