package com.selrovio.picopino.ui

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selrovio.commonlib.bean.VideoBean
import com.selrovio.picopino.R
import com.selrovio.picopino.Screens
import com.selrovio.picopino.TestServer
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.TopicItem
import com.selrovio.picopino.net.repository.DynamicRepository
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.ui.activity.ImageDetailsActivity
import com.selrovio.picopino.ui.activity.VideoDetailsActivity
import com.selrovio.picopino.vm.DynamicViewModel
import com.selrovio.picopino.vm.OssViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.picopino.vm.loginAs
import com.selrovio.picopino.vm.publishImagePost
import com.talsavio.network.entity.ApiSuccessResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** Post details: image and video pages, comments, the red packet, share and report. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Logs in and waits, as the app does after login, until the signed-in user is fetched. */
    private fun signIn(phone: String): Int = loginAs(phone).also { id ->
        assertTrue(TestServer.waitUntil { UserViewModel.instance.userByDB?.attr?.customerId == id })
    }

    private fun details(id: Int) = runBlocking { DynamicRepository().getDynamicDetails(id).data!! }

    /** Clicks a view found in any window, then lets the screen and the server answer. */
    private fun click(id: Int) {
        TestServer.waitUntil(600) { false }
        val view = Screens.find(id)!!
        assertTrue(view.performClick())
        TestServer.waitUntil(300) { false }
    }

    /** Clicks the row of a RecyclerView that shows [text], scrolling it into view. */
    private fun clickRow(rv: RecyclerView, text: String) {
        TestServer.waitUntil(600) { false }
        for (position in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(position)
            TestServer.waitUntil(100) { false }
            val row = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { Screens.texts(it).contains(text) }
            if (row != null) {
                assertTrue(row.findViewById<View>(R.id.content_ll).performClick())
                return
            }
        }
        throw AssertionError("no row $text in ${Screens.texts()}")
    }

    @Test
    fun imagePostFollowLikeAndCollect() {
        val author = signIn("13700000001")
        val topic = "details${System.nanoTime()}"
        val id = publishImagePost("晒太阳的猫", topic)
        signIn("13700000002")
        ImageDetailsActivity.startImageDetails(app, DynamicItem(id = id, type = "image"))
        val page = Screens.nextFromApp()
        assertTrue(Screens.waitForText("晒太阳的猫"))

        // the topic chip names the topic and opens the home feed
        val chip = (Screens.find(R.id.topic_rv) as RecyclerView).getChildAt(0) as TextView
        assertEquals(topic, chip.text.toString())
        chip.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)

        // the image opens full screen
        click(R.id.preview_iv)
        val preview = Screens.next(page)!!
        assertTrue(preview is com.selrovio.picopino.ui.activity.PreviewImageActivity)
        assertEquals(details(id).images.single().imageUrl, preview.intent.getStringExtra("mediaUrl"))
        preview.finish()

        click(R.id.likes_ll)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.likes_count_tv)!!.isSelected })
        click(R.id.collection_ll)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.collection_count_tv)!!.isSelected })
        click(R.id.follow_tv)
        assertTrue(Screens.waitForText("已关注"))

        val seen = details(id)
        assertEquals(author, seen.customerId)
        assertEquals(listOf(1, 1, 1, 1, 1), listOf(seen.isLike, seen.likeNum, seen.isWorks, seen.worksNum, seen.isAttention))
    }

    /** The smallest view with [id] on screen that shows [text] (a comment row, not the list around it). */
    private fun rowWith(text: String, id: Int): View? {
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return Screens.windows().flatMap { all(it) }.filter { it.id == id && Screens.texts(it).contains(text) }.minByOrNull { all(it).size }
    }

    private fun type(text: String) {
        TestServer.waitUntil(600) { false }
        (Screens.find(R.id.input_et) as EditText).setText(text)
        click(R.id.complete_tv)
    }

    @Test
    fun commentReplyLikeAndDelete() {
        signIn("13700000003")
        val id = publishImagePost("小狗洗澡", "comment${System.nanoTime()}")
        signIn("13700000004")
        ImageDetailsActivity.startImageDetails(app, DynamicItem(id = id, type = "image"))
        Screens.nextFromApp()
        assertTrue(Screens.waitForText("小狗洗澡"))

        click(R.id.comment_tv)
        type("太可爱了")
        assertTrue(Screens.waitForText("太可爱了"))
        assertTrue(Screens.waitForText("共1条评论"))
        rowWith("太可爱了", R.id.content_rl)!!.findViewById<View>(R.id.replay_tv).performClick()
        type("谢谢夸奖")
        assertTrue(Screens.waitForText("谢谢夸奖"))
        val comments = { runBlocking { DynamicRepository().getCommentList(id.toString(), "0", 1, 10).data!!.items } }
        val root = comments().single()
        assertEquals("太可爱了", root.comment)
        assertEquals(listOf("谢谢夸奖"), root.childVideoComments!!.map { it.comment })

        rowWith("太可爱了", R.id.content_rl)!!.findViewById<View>(R.id.likes_ll).performClick()
        assertTrue(TestServer.waitUntil { rowWith("太可爱了", R.id.content_rl)!!.findViewById<View>(R.id.likes_sb).isSelected })
        assertEquals(1, comments().single().isLike)

        // long press → menu → delete own comment
        TestServer.waitUntil(600) { false }
        rowWith("谢谢夸奖", R.id.content_rl)!!.performLongClick()
        click(R.id.delete_tv)
        assertTrue(TestServer.waitUntil { !Screens.texts().any { it.contains("谢谢夸奖") } })
        assertTrue(comments().single().childVideoComments.isNullOrEmpty())
        rowWith("太可爱了", R.id.content_rl)!!.performLongClick()
        click(R.id.delete_tv)
        assertTrue(TestServer.waitUntil { !Screens.texts().any { it.contains("太可爱了") } })
        assertTrue(comments().isEmpty())
    }

    /** Uploads a small video and commits it; gives the post id and the video's address. */
    private fun publishVideoPost(title: String, topic: String = ""): Pair<Int, String> = runBlocking {
        val file = File.createTempFile("post", ".mp4").apply { writeBytes(ByteArray(8192) { it.toByte() }) }
        var videoId: String? = null
        OssViewModel().startUploadVideoByAuth(title, file.path, "", { videoId = it.data!!.videoId }, { _, _ -> }, {
            throw AssertionError("upload failed: $it")
        })
        val commit = DynamicViewModel().commitVideo(null, null, "", title, "", null, listOf(TopicItem(name = topic)).filter { topic.isNotEmpty() }, VideoBean(60, size = file.length(), videoId = videoId!!, width = 720, height = 1280))
        val id = (commit as ApiSuccessResponse).data!!
        // every video the player opens (the address or its cached copy) plays for a minute
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        id to details(id).fileUrl
    }

    @Test
    fun videoPostLikeCollectAndFollow() {
        signIn("13700000005")
        val (id, _) = publishVideoPost("猫咪跳舞")
        signIn("13700000006")
        VideoDetailsActivity.startDetailFormRecommend(app, DynamicItem(id = id, type = "video"), null)
        Screens.nextFromApp()
        assertTrue(Screens.texts().toString(), Screens.waitForText("猫咪跳舞"))

        click(R.id.likes_count_tv)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.likes_count_tv)!!.isSelected })
        click(R.id.collection_count_tv)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.collection_count_tv)!!.isSelected })
        click(R.id.follow_tv)
        assertTrue(Screens.waitForText("已关注"))

        // comments of a video open in their pop
        click(R.id.comment_tv)
        click(R.id.input_tv)
        type("跳得真好")
        assertTrue(Screens.waitForText("跳得真好"))

        val seen = details(id)
        assertEquals(listOf(1, 1, 1, 1), listOf(seen.isLike, seen.isWorks, seen.isAttention, seen.commentNum))
    }

    @Test
    fun videoPagerPagesOnThroughTheEntryList() {
        signIn("13700000014")
        val topic = "pager${System.nanoTime()}"
        val (first, _) = publishVideoPost("第一段视频", topic)
        publishVideoPost("第二段视频", topic)
        signIn("13700000015")
        VideoDetailsActivity.startDetailFormRecommend(app, DynamicItem(id = first, type = "video"), topic)
        val act = Screens.nextFromApp()
        assertTrue(Screens.waitForText("第一段视频"))
        TestServer.waitUntil(1500) { false }

        // the next page is the topic's other video, not the entry one again
        act.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.content).currentItem = 1
        val page = { (act as VideoDetailsActivity).supportFragmentManager.findFragmentByTag("f1")?.view }
        assertTrue(TestServer.waitUntil { page()?.let { Screens.texts(it) }.orEmpty().any { it.contains("第二段视频") } })
    }

    @Test
    fun watchingFillsTheRedPacketAndReceivesIt() {
        signIn("13700000007")
        val (id, _) = publishVideoPost("狗狗冲浪")
        signIn("13700000008")
        VideoDetailsActivity.startDetailFormRecommend(app, DynamicItem(id = id, type = "video"), null)
        Screens.nextFromApp()
        assertTrue(Screens.waitForText("狗狗冲浪"))
        val bar = Screens.find(R.id.red_packet_pb) as android.widget.ProgressBar
        assertTrue(TestServer.waitUntil { bar.isShown && bar.max == 30 })
        // not ready yet: a tap only tells how to earn it
        click(R.id.red_packet_iv)
        assertEquals(app.getString(R.string.red_packet_tips), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // plays on: the ring fills with watched seconds, then the packet is received from the server
        var watched = 0
        assertTrue(TestServer.waitUntil(60_000) { watched = maxOf(watched, bar.progress); Screens.texts().any { it.contains("恭喜获得5饼干") } })
        assertTrue(watched in 1..30)
    }

    @Test
    fun redPacketTapAfterLogoutAsksToLogIn() {
        signIn("13700000016")
        val (id, _) = publishVideoPost("退出后的红包")
        VideoDetailsActivity.startDetailFormRecommend(app, DynamicItem(id = id, type = "video"), null)
        val act = Screens.nextFromApp()
        assertTrue(TestServer.waitUntil { Screens.find(R.id.red_packet_fl)?.isShown == true })

        UserViewModel.instance.loginOut()
        click(R.id.red_packet_iv)
        val login = shadowOf(act).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(com.selrovio.picopino.ui.activity.LoginActivity::class.java.name, login?.component?.className)
    }

    @Test
    fun shareCountsAndOwnerDeletes() {
        signIn("13700000009")
        val id = publishImagePost("分享一只猫", "share${System.nanoTime()}")
        cn.jiguang.share.android.api.ShareRecord.clear()
        com.selrovio.pushlib.PushSDK.init(app) // as the start screen does once the user consents
        ImageDetailsActivity.startImageDetails(app, DynamicItem(id = id, type = "image"))
        val act = Screens.nextFromApp()
        assertTrue(Screens.waitForText("分享一只猫"))

        click(R.id.share_iv)
        clickRow(Screens.find(R.id.share_rv) as RecyclerView, "微信好友")
        assertTrue(TestServer.waitUntil(20_000) { cn.jiguang.share.android.api.ShareRecord.getAll().isNotEmpty() })
        assertEquals(1, details(id).shareNum)
        val record = cn.jiguang.share.android.api.ShareRecord.getAll().single()
        assertEquals(cn.jiguang.share.wechat.Wechat.Name, record.platform)
        assertTrue(record.params.url.contains(id.toString()))

        click(R.id.share_iv)
        clickRow(Screens.find(R.id.other_rv) as RecyclerView, "删除")
        click(R.id.confirm_tv)
        assertTrue(TestServer.waitUntil { act.isFinishing })
        assertTrue(runBlocking { DynamicRepository().getDynamicDetails(id) } !is ApiSuccessResponse)
    }

    @Test
    fun blockUserFromTheirPage() {
        val other = signIn("13700000010")
        signIn("13700000011")
        com.selrovio.picopino.ui.activity.UserPageActivity.start(app, other.toString())
        Screens.nextFromApp()
        TestServer.waitUntil(1500) { false }
        click(R.id.share_iv)
        clickRow(Screens.find(R.id.other_rv) as RecyclerView, "拉黑")
        assertTrue(TestServer.waitUntil {
            runBlocking { com.selrovio.picopino.net.repository.UserRepository.instance.getUserProfile(other.toString()).data?.isBlock } == 1
        })
    }

    @Test
    fun reportPostGoesToServer() {
        signIn("13700000012")
        val id = publishImagePost("举报测试", "report${System.nanoTime()}")
        signIn("13700000013")
        ImageDetailsActivity.startImageDetails(app, DynamicItem(id = id, type = "image"))
        val details = Screens.nextFromApp()
        assertTrue(Screens.waitForText("举报测试"))
        click(R.id.share_iv)
        clickRow(Screens.find(R.id.other_rv) as RecyclerView, "举报")
        val report = Screens.next(details)!!
        assertTrue(Screens.waitForText("色情低俗"))
        clickRow(Screens.find(R.id.report_rv) as RecyclerView, "其他")
        TestServer.waitUntil(600) { false }
        (Screens.find(R.id.content_et) as EditText).setText("标题党")
        click(R.id.submit_tv)
        assertTrue(TestServer.waitUntil { report.isFinishing })
        assertEquals("举报成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun videoDetailsSurviveBeingRecreated() {
        signIn("13700000093")
        val (id, _) = publishVideoPost("重建视频")
        VideoDetailsActivity.startDetailFormRecommend(app, DynamicItem(id = id, type = "video"), null)
        val page = Robolectric.buildActivity(VideoDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        assertTrue(Screens.waitForText("重建视频"))
        page.recreate()
        assertTrue(Screens.waitForText("重建视频"))
        page.pause().stop().destroy()
    }
}
