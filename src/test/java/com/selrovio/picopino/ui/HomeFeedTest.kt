package com.selrovio.picopino.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.selrovio.commonlib.bean.ImageBean
import com.selrovio.picopino.R
import com.selrovio.picopino.Screens
import com.selrovio.picopino.TestServer
import com.selrovio.picopino.net.repository.UserRepository
import com.selrovio.picopino.ui.activity.CommonFragmentActivity
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.ui.fragment.FollowUserDynamicListFragment
import com.selrovio.picopino.vm.DynamicViewModel
import com.selrovio.picopino.vm.OssViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.picopino.vm.loginAs
import com.selrovio.picopino.vm.publishImagePost
import com.talsavio.network.entity.ApiSuccessResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs 5, 6 and 7: the recommended feed, the nearby feed and the followed users' new posts. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @Before
    fun server() {
        TestServer.ensure()
    }

    @After
    fun close() = Screens.closeAll()

    private fun login(phone: String): Int {
        val id = loginAs(phone)
        assertTrue(TestServer.waitUntil { UserViewModel.instance.getUserByDB()?.attr?.customerId == id })
        return id
    }

    /** The feed card (content_cv) whose title is [title], in any window. */
    private fun card(title: String): View? = Screens.windows().firstNotNullOfOrNull { find(it, title) }

    private fun find(view: View, title: String): View? = when {
        view is TextView && view.id == R.id.title_tv && view.text.toString() == title && view.isShown ->
            generateSequence(view as View) { it.parent as? View }.firstOrNull { it.id == R.id.content_cv }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), title) }
        else -> null
    }

    @Test
    fun recommendFeedListsServerPostsAndLikesFromTheCard() {
        login("13600000501")
        publishImagePost("推荐帖子甲", "遛狗")

        Screens.open(HomeActivity::class.java)
        assertTrue(TestServer.waitUntil { card("推荐帖子甲") != null })
        assertTrue(card("推荐帖子甲")!!.findViewById<TextView>(R.id.likes_count_tv).text.isEmpty())
        card("推荐帖子甲")!!.findViewById<View>(R.id.like_ll).performClick()
        assertTrue(TestServer.waitUntil { card("推荐帖子甲")?.findViewById<TextView>(R.id.likes_count_tv)?.text == "1" })
    }

    @Test
    fun nearbyFeedListsPostsAroundTheLastKnownLocation() {
        login("13600000601")
        publishAt("附近帖子乙", 121.4737, 31.2304)
        publishImagePost("无位置帖子丙", "遛狗")

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.2310; longitude = 121.4740; time = System.currentTimeMillis()
        })

        val home = Screens.open(HomeActivity::class.java)
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout_tl)
        tabs.getTabAt(1)!!.select()
        assertTrue(TestServer.waitUntil { home.findViewById<ViewPager2>(R.id.content_vp).currentItem == 1 && card("附近帖子乙") != null })
        assertFalse(Screens.texts().contains("无位置帖子丙"))
    }

    @Test
    fun pushBarOpensFollowedUsersNewPosts() {
        val author = login("13600000702")
        login("13600000701")
        assertTrue(runBlocking { UserRepository.instance.followUser(author) } is ApiSuccessResponse)
        login("13600000702")
        publishImagePost("关注的新帖丁", "遛狗")
        login("13600000701")

        val home = Screens.open(HomeActivity::class.java)
        assertTrue(Screens.waitForText("1新动态"))
        home.findViewById<View>(R.id.follow_new_dynamic_ab).performClick()
        val started = shadowOf(home).peekNextStartedActivity()!!
        assertEquals(CommonFragmentActivity::class.java.name, started.component!!.className)
        assertEquals(FollowUserDynamicListFragment::class.java.name, started.getStringExtra("class_name"))
        Screens.next(home)
        assertTrue(TestServer.waitUntil { card("关注的新帖丁") != null })
    }

    /** An image post with a place, made as the publish screen makes it. */
    private fun publishAt(title: String, lon: Double, lat: Double): Int = runBlocking {
        val file = File.createTempFile("near", ".jpg").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        var image: ImageBean? = null
        OssViewModel().startUploadImageByAuth(file.path, { _, _ -> }, {
            image = ImageBean(640, 480, file.path, it.data!!.imageURL, it.data!!.imageId)
        }, { throw AssertionError("upload failed: $it") })
        val commit = DynamicViewModel().commitImage(lon, lat, "上海市|人民广场", title, "", image!!.imageId, emptyList(), listOf(image!!))
        (commit as ApiSuccessResponse).data!!
    }
}
