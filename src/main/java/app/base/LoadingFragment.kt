/*
 * Base Fragment that postpones subclass setup until the first onResume after each view creation,
 * and owns a loading dialog. Subclasses call showLoading and hideLoading around their work. The
 * dialog is dismissed when the view is destroyed.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.loading.LoadingDialog
import androidx.fragment.app.Fragment

// 通用抽象Fragment
abstract class LoadingFragment : Fragment() {

    /**
     * Built on first use, so the fragment must be attached when showLoading or hideLoading first
     * runs, because requireContext throws otherwise.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    // 是否需要加载数据
    private var viewCreated  = false
    
    // 显示Loading
    fun showLoading(message: String = "") {
        // The message is replaced even while the dialog is showing, so a repeated call only
        // updates the text.
        loadingDialog.setMessage(message)
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }
    
    // 隐藏Loading
    fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }
    
    // 加载数据的方法
    abstract fun loadData()

    fun finishActivity() {
        activity?.finish()
    }

    // 初始化视图
    abstract fun initViews()

    // 绑定监听器
    abstract fun bindListeners()

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }

    override fun onResume() {
        super.onResume()
        if (viewCreated) {
            // The flag is cleared before setup runs, so later resumes skip it. A recreated view
            // sets it again, so initViews, bindListeners and loadData run once per view.
            viewCreated = false
            initViews()
            bindListeners()
            loadData()
        }
    }

}
