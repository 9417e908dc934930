/*
 * When an update succeeds, shows a toast, posts the edited bean through the application-scoped
 * event bus, and closes the activity. The event name is DynamicDetailsBean's class name, so
 * observers of that name receive the edited bean.
 */
package com.selrovio.picopino.ui.activity

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.talsavio.network.ResultBuilder
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.DynamicDetailsBean

private class UpdateDynamicResultHandler(private val activity: EditDynamicActivity) :
    (ResultBuilder<Any>) -> Unit {
    override fun invoke(result: ResultBuilder<Any>) {
        result.setOnSuccess {
            activity.showToast(activity.getString(R.string.update_successfully))
            val bean = activity.editDynamicDetailsBean
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(DynamicDetailsBean::class.java.name, bean!!, 0L)
            // The activity finishes only after the event is posted.
            activity.finish()
        }
    }
}
