package app.common.core.ui

import app.base.CoroutineViewModel

/** View model of the ad pages (PageActivity, RequestActivity): they keep no state beyond the activity's. */
class ActionType : CoroutineViewModel()
