package com.selrovio.picopino.ui

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.google.android.material.tabs.TabLayout
import com.selrovio.picopino.R
import com.selrovio.picopino.Screens
import com.selrovio.picopino.TestServer
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.net.repository.DynamicRepository
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.ui.activity.HomeSearchActivity
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.picopino.vm.loginAs
import com.selrovio.picopino.vm.publishImagePost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 8: search from the home screen: hot words, history, tabs and sort. */
@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {

    @Before
    fun server() {
        TestServer.ensure()
    }

    @After
    fun close() = Screens.closeAll()

    /** The titles the works list of pager page [page] shows, in order. */
    private fun worksTitles(search: HomeSearchActivity, page: Int): List<String> =
        search.supportFragmentManager.findFragmentByTag("f$page")?.view?.let { works(it) }.orEmpty()

    private fun works(view: View): List<String>? {
        val models = ((view as? RecyclerView)?.adapter as? BindingAdapter)?.models?.filterIsInstance<DynamicItem>()
        if (!models.isNullOrEmpty()) return models.map { it.title }
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { works(g.getChildAt(it)) } }
    }

    private fun page(search: HomeSearchActivity, page: Int) = search.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()

    @Test
    fun searchFromHomeFindsWorksSortsThemAndKeepsHistory() {
        val me = loginAs("13600000801")
        assertTrue(TestServer.waitUntil { UserViewModel.instance.getUserByDB()?.attr?.customerId == me })
        val older = publishImagePost("柴犬散步记", "遛狗")
        publishImagePost("柴犬新照片", "遛狗")
        runBlocking { DynamicRepository().likeDynamic(older.toString()) } // the older one is hotter

        val home = Screens.open(HomeActivity::class.java)
        home.findViewById<View>(R.id.search_iv).performClick()
        val search = Screens.next(home) as HomeSearchActivity
        // hot words from the server, no history yet
        assertTrue(Screens.waitForText("铲屎官"))

        val field = search.findViewById<EditText>(R.id.search_et)
        field.setText("柴犬")
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // the "all" page lists the works, hottest first
        assertTrue(TestServer.waitUntil { worksTitles(search, 0).size == 2 })
        assertEquals(listOf("柴犬散步记", "柴犬新照片"), worksTitles(search, 0))

        // the works tab, sorted by time
        val tabs = search.findViewById<TabLayout>(R.id.tab_tl)
        tabs.getTabAt((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "作品" })!!.select()
        assertTrue(TestServer.waitUntil { worksTitles(search, 1).size == 2 })
        page(search, 1).findViewById<View>(R.id.sort_time_tv).performClick()
        assertTrue(TestServer.waitUntil { worksTitles(search, 1) == listOf("柴犬新照片", "柴犬散步记") })

        // clearing the field shows the history with the word searched
        search.findViewById<View>(R.id.close_iv).performClick()
        assertTrue(TestServer.waitUntil { Screens.texts().contains("柴犬") })
        assertFalse(search.isFinishing)
    }
}
