package com.selrovio.picopino.ui

import android.graphics.Bitmap
import android.view.View
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.Screens
import com.selrovio.picopino.TestServer
import com.selrovio.picopino.bean.MediaBean
import com.selrovio.picopino.bean.UploadImageBean
import com.selrovio.picopino.ui.activity.GuideActivity
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.ui.activity.LoginActivity
import com.selrovio.picopino.ui.activity.SourceSelectActivity
import com.selrovio.picopino.ui.activity.SplashActivity
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.picopino.vm.loginAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs 1 and 2: the cold start and the home shell. */
@RunWith(RobolectricTestRunner::class)
class HomeStartTest {

    @Before
    fun server() {
        TestServer.ensure()
    }

    @After
    fun close() = Screens.closeAll()

    /** Waits until [from] has started an activity and gives its class name. */
    private fun started(from: android.app.Activity): String? {
        TestServer.waitUntil(8_000) { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).peekNextStartedActivity()?.component?.className
    }

    @Test
    fun coldStartShowsConsentAndGuideOnceThenGoesHome() {
        val splash = Screens.open(SplashActivity::class.java)
        // first start: nothing goes on before consent
        assertTrue(Screens.waitForText("确定", 3_000))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        Screens.find(R.id.confirm_tv)!!.performClick()
        assertEquals(GuideActivity::class.java.name, started(splash))
        assertTrue(MyApp.mmkv.decodeBool("isAccept", false))

        val guide = Screens.next(splash) as GuideActivity
        assertEquals(5, MyApp.mmkv.decodeInt("versionCode", 0))
        guide.findViewById<View>(R.id.now_start_tv).performClick()
        assertEquals(HomeActivity::class.java.name, started(guide))
        assertTrue(guide.isFinishing)

        // second start: no consent pop, no guide
        val again = Screens.open(SplashActivity::class.java)
        assertEquals(HomeActivity::class.java.name, started(again))
        assertFalse(Screens.texts().any { it == "不同意" })
    }

    @Test
    fun homeTabsPublishAndUploadBubble() {
        UserViewModel.instance.loginOut() // an earlier test's user may still be cached
        val home = Screens.open(HomeActivity::class.java)
        val b = home.mBinding
        b.tabMyLl.performClick()
        TestServer.waitUntil(1_100) { false } // taps within a second of the last are dropped
        assertTrue(b.tabMyIv.isSelected)
        assertFalse(home.findViewById<View>(R.id.tab_layout_tl).isShown)
        b.tabHomeLl.performClick()
        TestServer.waitUntil(1_100) { false }
        assertTrue(b.tabHomeIv.isSelected)
        assertTrue(home.findViewById<View>(R.id.tab_layout_tl).isShown)

        // logged out: publish asks to log in
        b.publishIv.performClick()
        assertEquals(LoginActivity::class.java.name, started(home))
        shadowOf(home).nextStartedActivity

        loginAs("13600000201")
        assertTrue(TestServer.waitUntil { UserViewModel.instance.isLogin() })
        TestServer.waitUntil(1_100) { false } // taps within a second are dropped
        shadowOf(home).nextStartedActivity // profile completion may open
        b.publishIv.performClick()
        assertEquals(SourceSelectActivity::class.java.name, started(home))

        // a post from the publish screen: the bubble shows the upload and hides when it is done
        val file = File.createTempFile("bubble", ".jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .postEvent(UploadImageBean::class.java.name,
                UploadImageBean(title = "气泡帖子", uploadList = mutableListOf(MediaBean(file.path)), totalSize = file.length()), 0L)
        TestServer.waitUntil(1_000) { b.progressCircularFl.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, b.progressCircularFl.visibility)
        assertTrue(TestServer.waitUntil(15_000) { b.progressCircularFl.visibility == View.GONE })
        // the finished post is put at the top of the feed
        assertTrue(Screens.texts().toString(), Screens.waitForText("气泡帖子", 3_000))
    }
}
