package com.selrovio.picopino.vm

import com.selrovio.picopino.bean.MediaBean
import com.talsavio.network.entity.ApiSuccessResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @Test
    fun publishedPostShowsInRecommendFeed() {
        loginAs("13800000101")
        val topic = "feed${System.nanoTime()}"
        val media = listOf(MediaBean(File.createTempFile("pick", ".jpg").path))
        runBlocking {
            // the publish screen hands the post to the uploader only after this check passes
            assertFalse(DynamicViewModel().initImagePublishRequest(media, "违禁品转让", "") is ApiSuccessResponse)
            assertTrue(DynamicViewModel().initImagePublishRequest(media, "我家猫", "晒太阳") is ApiSuccessResponse)
        }
        val id = publishImagePost("我家猫", topic)

        val page = runBlocking { HomeViewModel().getRecommendDynamicList(1, topic) }

        val items = (page as ApiSuccessResponse).data!!.items
        assertEquals(listOf(id), items.map { it.id })
        assertEquals("我家猫", items[0].title)
    }
}
