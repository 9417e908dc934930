/*
 * When a topic row is clicked, posts a TopicEvent with that row's topic name through the
 * application-scoped EventBusCore. It then starts HomeActivity from the row's context, so the
 * event is posted before the activity launches.
 */
package com.selrovio.picopino.ui.activity

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.selrovio.commonlib.TopicEvent
import com.selrovio.picopino.bean.TopicItem

val TopicItemClickListener = { holder: BindingAdapter.BindingViewHolder, _: Int ->//点击跳转至首页 带上topic
            val event = TopicEvent(holder.getModel<TopicItem>().name)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                .postEvent(TopicEvent::class.java.name, event, 0L)
            HomeActivity.start(holder.context)
        }
