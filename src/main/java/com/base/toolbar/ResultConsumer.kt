package com.base.toolbar

import app.data.binding.EventReporter
import app.network.request.AdStatus
import app.state.BooleanConsumer
import app.base.common.config.constants.AppConstants
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResultConsumer<T>(private val continuation: Continuation<Boolean>) : BooleanConsumer<AdStatus?> {
    override fun accept(value: AdStatus?) {
        when (value) {
            AdStatus.wind -> EventReporter.sendMessage(AppConstants.windKey())
            AdStatus.getCloudRateAt -> EventReporter.sendMessage(AppConstants.dswrf())
            AdStatus.getDswrfs, AdStatus.getDswrfAt -> continuation.resume(true)
            else -> {}
        }
    }
}
