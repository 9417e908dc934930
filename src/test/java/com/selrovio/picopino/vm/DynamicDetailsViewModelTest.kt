package com.selrovio.picopino.vm

import androidx.lifecycle.Lifecycle
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.selrovio.commonlib.DynamicLikeEvent
import com.selrovio.picopino.TestServer
import com.selrovio.picopino.net.repository.DynamicRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DynamicDetailsViewModelTest {

    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun sentCommentShowsInCommentList() {
        loginAs("13800000102")
        val id = publishImagePost("遛狗", "comment${System.nanoTime()}").toString()
        val vm = DynamicDetailsViewModel()
        val sent = scope.collectNonNull(vm.sendCommentSuccessState)
        val pages = scope.collectNonNull(vm.commentListBean)

        vm.sendComment(id, "好可爱")
        assertTrue(TestServer.waitUntil { sent.isNotEmpty() })
        vm.getDynamicComment(id, 1)
        assertTrue(TestServer.waitUntil { pages.isNotEmpty() })

        assertEquals("好可爱", sent[0].comment)
        assertEquals(listOf("好可爱"), pages[0].items.map { it.comment })
    }

    @Test
    fun likeTogglesAndIsAnnounced() {
        loginAs("13800000103")
        val id = publishImagePost("猫咪午睡", "like${System.nanoTime()}")
        val events = mutableListOf<DynamicLikeEvent>()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<DynamicLikeEvent>(
                ResumedOwner(), DynamicLikeEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
            ) { if (it.id == id.toString()) events += it }
        val isLike = { runBlocking { DynamicRepository().getDynamicDetails(id).data!!.isLike } }

        // the feed's like button, then the details page's
        HomeViewModel().likeDynamic(id.toString())
        assertTrue(TestServer.waitUntil { events.size == 1 })
        assertEquals(1, isLike())
        DynamicDetailsViewModel().likeDynamic(id.toString())
        assertTrue(TestServer.waitUntil { events.size == 2 })
        assertEquals(0, isLike())

        assertEquals(listOf(true, false), events.map { it.isSelected })
    }
}
