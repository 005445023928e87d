/*
 * Passes the result of a permission request, made only when one is due, into the LiveData.
 */
package app.ui.launch

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.permission.flow.PermissionHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

suspend fun resumedValueCoroutine(
    activity: FragmentActivity,
    data: MutableLiveData<Boolean>
) {
    PermissionHelper.requestIfDue(activity) { aBoolean ->
        setLiveDataValue(data, aBoolean)
    }
}

private fun setLiveDataValue(data: MutableLiveData<Boolean>, value: Boolean) {
    // LiveData.value may only be set on the main thread, so the write is launched on MainScope
    // whatever thread the callback runs on.
    MainScope().launch {
        data.value = value
    }
}
