package com.selrovio.picopino.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.Screens
import com.selrovio.picopino.TestServer
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.ui.activity.ImageDetailsActivity
import com.selrovio.picopino.ui.activity.UserPageActivity
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.picopino.vm.loginAs
import com.selrovio.picopino.vm.publishImagePost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 19: the review status of my posts, from my page. */
@RunWith(RobolectricTestRunner::class)
class HomeExamineTest {

    @Before
    fun server() {
        TestServer.ensure()
    }

    @After
    fun close() = Screens.closeAll()

    @Test
    fun reviewStatusListsPassedAndRefusedPostsAndOpensOne() {
        val me = loginAs("13600001901")
        assertTrue(TestServer.waitUntil { UserViewModel.instance.getUserByDB()?.attr?.customerId == me })
        val passed = publishImagePost("审核通过的帖子", "遛狗")
        publishImagePost("违禁内容的帖子", "遛狗")

        // my page, as the My tab opens it
        UserPageActivity.start(ApplicationProvider.getApplicationContext<MyApp>(), me.toString())
        val intent: Intent = shadowOf(ApplicationProvider.getApplicationContext<MyApp>()).nextStartedActivity
        val page = Screens.open(UserPageActivity::class.java, intent)
        TestServer.waitUntil(1_100) { false }
        page.findViewById<View>(R.id.dynamic_status_tv).performClick()

        assertTrue(Screens.waitForText("审核通过"))
        assertTrue(Screens.waitForText("内容包含敏感信息，审核未通过"))

        // a tap on the passed one opens that post
        val row = Screens.windows().firstNotNullOfOrNull { root ->
            root.findViewsWithText("审核通过").firstOrNull { it is TextView && it.text == "审核通过" }
        }
        generateSequence(row) { it.parent as? View }.first { it.id == R.id.content_ll }.performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(ImageDetailsActivity::class.java.name, opened.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(passed, (opened.getParcelableExtra<DynamicItem>("model"))!!.customerVideoId)
    }

    private fun View.findViewsWithText(text: String): List<View> =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
}
