package app.common.lib.base.ui.ext.context

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.account.session.activity.ActivityHelper

/** The activity this context is or wraps, or null. */
fun Context.findActivity(): FragmentActivity? = ActivityHelper.findActivity(this) as? FragmentActivity
