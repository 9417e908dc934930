package com.selrovio.picopino.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import android.widget.SeekBar
import com.xinlan.imageeditlibrary.editimage.EditImageActivityImage
import java.io.ByteArrayOutputStream
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.test.core.app.ApplicationProvider
import com.aliyun.svideo.editor.editor.EditorActivity
import com.gallery.core.entity.ScanEntity
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.Screens
import com.selrovio.picopino.TestServer
import com.selrovio.picopino.ui.activity.EditDynamicActivity
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.ui.activity.ImageDetailsActivity
import com.selrovio.picopino.ui.activity.PublishDynamicActivity
import com.selrovio.picopino.ui.activity.SourceSelectActivity
import com.selrovio.picopino.vm.loginAs
import com.selrovio.picopino.vm.publishImagePost
import android.content.ContentUris
import com.gallery.scan.impl.file.FileScanEntity
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.net.repository.DynamicRepository
import com.talsavio.network.entity.ApiSuccessResponse
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import server.png

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PublishTest {

    private lateinit var media: FakeMediaStore
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Opens [cls] as the system would and keeps it, to be closed after the test. */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null, setup: Boolean = true): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).also { if (setup) it.setup(); screens += it }

    @After
    fun tearDown() {
        // a screen left open would go on receiving the app-wide events of later tests
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        media.shutdown()
    }

    @Before
    fun setUp() {
        media = FakeMediaStore.install()
        shadowOf(ApplicationProvider.getApplicationContext<MyApp>()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The album cell showing [uri] on the page in view. */
    private fun cell(uri: Uri): View? = Screens.windows().flatMap { views(it) }.firstOrNull { it.tag == uri && it.isShown }

    /** The topic chip named [name] in the screen's topic list. */
    private fun topic(name: String): View = (Screens.find(R.id.tag_rv) as ViewGroup).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { chip -> views(chip).any { (it as? TextView)?.text == name } }
    }

    /** The intent that started [cls] (other screens, like the profile-completion redirect, may start in between). */
    private fun started(cls: Class<*>): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<MyApp>())
        var found: Intent? = null
        TestServer.waitUntil {
            while (found == null) found = (app.nextStartedActivity ?: break).takeIf { it.component?.className == cls.name }
            found != null
        }
        return found ?: throw AssertionError("${cls.simpleName} was not started")
    }

    private fun text(id: Int) = (Screens.find(id) as TextView).text.toString()

    @Test
    fun pickImagesFromAlbumPreviewAndGoOn() {
        loginAs("13800000301")
        val cat = FakeMediaStore.add(png(8, 8, 0xff8800), "cat.png", "image/png", "相机")
        val dog = FakeMediaStore.add(png(8, 8, 0x0088ff), "dog.png", "image/png", "相机")
        val clip = FakeMediaStore.add(ByteArray(2048) { 1 }, "walk.mp4", "video/mp4", "视频", 8_000)

        val home = launch(HomeActivity::class.java)
        Screens.find(R.id.publish_iv)!!.performClick()
        val album = launch(SourceSelectActivity::class.java, started(SourceSelectActivity::class.java)).get()
        assertTrue(TestServer.waitUntil { cell(cat) != null && cell(dog) != null && cell(clip) != null })

        // pick the cat, then a video: images and videos don't mix
        cell(cat)!!.findViewById<View>(R.id.select_fl).performClick()
        TestServer.waitUntil(300) { false }
        assertTrue(text(R.id.count_tv).endsWith("1/9"))
        cell(clip)!!.findViewById<View>(R.id.select_fl).performClick()
        TestServer.waitUntil(300) { false }
        assertEquals("图片和视频不能同时选择", ShadowToast.getTextOfLatestToast())
        assertTrue(text(R.id.count_tv).endsWith("1/9"))

        // preview the dog and pick it there
        cell(dog)!!.findViewById<View>(R.id.content_iv).performClick()
        assertTrue(TestServer.waitUntil { Screens.find(R.id.select_ll) != null })
        Screens.find(R.id.select_ll)!!.performClick()
        TestServer.waitUntil(300) { false }
        assertEquals("2", text(R.id.selected_index_tv))
        Screens.find(R.id.back_iv)!!.performClick()
        TestServer.waitUntil(300) { false }
        assertTrue(text(R.id.count_tv).endsWith("2/9"))

        Screens.find(R.id.next_step_tv)!!.performClick()
        val next = started(PublishDynamicActivity::class.java)
        assertEquals(listOf(cat, dog), next.getParcelableArrayListExtra<ScanEntity>("imageList")!!.map { it.uri })
        assertTrue(album.isFinishing)
    }

    @Test
    fun pickerReturnsPickedImages() {
        val cat = FakeMediaStore.add(png(8, 8, 0xff8800), "cat.png", "image/png", "相机")
        val intent = Intent(ApplicationProvider.getApplicationContext(), SourceSelectActivity::class.java)
            .putExtra("sourceType", SourceSelectActivity.SourceType.IMAGE).putExtra("maxCount", 1).putExtra("isResult", true)
        val album = launch(SourceSelectActivity::class.java, intent).get()
        assertTrue(TestServer.waitUntil { cell(cat) != null })

        cell(cat)!!.findViewById<View>(R.id.select_fl).performClick()
        TestServer.waitUntil(300) { false }
        Screens.find(R.id.next_step_tv)!!.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(album).resultCode)
        assertEquals(listOf(cat), shadowOf(album).resultIntent.getParcelableArrayListExtra<ScanEntity>("imageList")!!.map { it.uri })
    }

    /** The posts [userId] has on the server, with their details. */
    private fun postsOf(userId: Int): List<DynamicDetailsBean> = runBlocking {
        val list = DynamicRepository().getUserDynamicList(userId.toString(), false, 1, 20) as ApiSuccessResponse
        list.data!!.items.map { (DynamicRepository().getDynamicDetails(it.id) as ApiSuccessResponse).data!! }
    }

    @Test
    fun publishPickedImagesWithTitleAndTopic() {
        val me = loginAs("13800000302")
        val picked = listOf(png(8, 8, 0x33aa33), png(6, 6, 0xaa3333)).mapIndexed { i, bytes ->
            val uri = FakeMediaStore.add(bytes, "p$i.png", "image/png", "相机")
            ScanEntity(FileScanEntity(ContentUris.parseId(uri), "1", "image/png", "相机", 0))
        }
        // Home stays behind the album and the publish screen, as when the user tapped "+"
        val home = launch(HomeActivity::class.java)
        home.pause().stop()
        val publish = launch(
            PublishDynamicActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), PublishDynamicActivity::class.java)
                .putParcelableArrayListExtra("imageList", ArrayList(picked))
        ).get()
        assertTrue(Screens.waitForText("猫咪日常"))

        (Screens.find(R.id.title_et) as TextView).text = "午后的猫"
        (Screens.find(R.id.desc_et) as TextView).text = "晒太阳"
        topic("猫咪日常").performClick()
        Screens.find(R.id.commit_tv)!!.performClick()
        assertTrue(TestServer.waitUntil { publish.isFinishing })
        started(HomeActivity::class.java)
        home.start().resume()

        assertTrue(TestServer.waitUntil(20_000) { postsOf(me).isNotEmpty() })
        val post = postsOf(me).single()
        assertEquals("午后的猫", post.title)
        assertEquals("晒太阳", post.description)
        assertEquals(listOf("猫咪日常"), post.relatedTopicList.map { it.name })
        assertEquals(2, post.images.size)
        assertTrue(TestServer.waitUntil { home.get().findViewById<View>(R.id.progress_circular_fl).visibility == View.GONE })
    }

    @Test
    fun editMyPostTitleAndTopics() {
        val me = loginAs("13800000303")
        val id = publishImagePost("旧标题", "狗狗日常")
        val app = ApplicationProvider.getApplicationContext<MyApp>()

        EditDynamicActivity.start(app, id)
        val edit = launch(EditDynamicActivity::class.java, shadowOf(app).nextStartedActivity).get()
        assertTrue(TestServer.waitUntil { (Screens.find(R.id.title_et) as TextView).text.toString() == "旧标题" })
        assertTrue(Screens.waitForText("猫咪日常"))
        assertTrue(topic("狗狗日常").isSelected)

        (Screens.find(R.id.title_et) as TextView).text = "新标题"
        topic("狗狗日常").performClick()
        topic("猫咪日常").performClick()
        Screens.find(R.id.commit_tv)!!.performClick()
        assertTrue(TestServer.waitUntil { edit.isFinishing })

        val post = postsOf(me).single()
        assertEquals(id, post.id)
        assertEquals("新标题", post.title)
        assertEquals(listOf("猫咪日常"), post.relatedTopicList.map { it.name })
    }

    @Test
    fun publishPickedVideoThroughEditorAndCompose() {
        val me = loginAs("13800000304")
        val clip = FakeMediaStore.add(ByteArray(4096) { it.toByte() }, "run.mp4", "video/mp4", "视频", 9_000)
        val home = launch(HomeActivity::class.java)
        Screens.find(R.id.publish_iv)!!.performClick()
        home.pause().stop()
        val album = launch(SourceSelectActivity::class.java, started(SourceSelectActivity::class.java)).get()
        assertTrue(TestServer.waitUntil { cell(clip) != null })
        // picked from its preview, which closes on picking (the device's player knows the clip)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(album, clip), ShadowMediaPlayer.MediaInfo(9_000, 0))
        cell(clip)!!.findViewById<View>(R.id.content_iv).performClick()
        assertTrue(TestServer.waitUntil { Screens.find(R.id.player_cvv) != null })
        Screens.find(R.id.select_ll)!!.performClick()
        assertTrue(TestServer.waitUntil { Screens.find(R.id.player_cvv) == null })
        assertTrue(text(R.id.count_tv).endsWith("1/1"))

        // next step copies the clip ("transcode") and opens the editor, whose "next" opens publishing
        Screens.find(R.id.next_step_tv)!!.performClick()
        val editor = launch(EditorActivity::class.java, started(EditorActivity::class.java)).get()
        assertTrue(editor.isFinishing)
        val toPublish = started(PublishDynamicActivity::class.java)

        // the composed file's first frame becomes the cover
        val screen = launch(PublishDynamicActivity::class.java, toPublish, setup = false).create()
        val publish = screen.get()
        ShadowMediaMetadataRetriever.addFrame(publish.mediaList[0].path, 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888))
        screen.start().resume().visible()
        assertTrue(Screens.waitForText("猫咪日常"))
        (Screens.find(R.id.title_et) as TextView).text = "奔跑吧"
        topic("猫咪日常").performClick()
        assertTrue(TestServer.waitUntil {
            Screens.find(R.id.commit_tv)!!.performClick()
            publish.isFinishing
        })
        home.start().resume()

        assertTrue(TestServer.waitUntil(20_000) { postsOf(me).isNotEmpty() })
        val post = postsOf(me).single()
        assertEquals("video", post.type)
        assertEquals("奔跑吧", post.title)
        assertEquals(listOf("猫咪日常"), post.relatedTopicList.map { it.name })
        assertTrue(post.coverResp!!.imageUrl.isNotEmpty())
    }

    @Test
    fun uploadTaskOfAnActivityPreselectsItsTopic() {
        loginAs("13800000305")
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        val uri = FakeMediaStore.add(png(8, 8, 0x777777), "t.png", "image/png", "相机")
        // an activity's "upload" task opens the album with the activity's topic (猫咪日常 is topic 3)
        SourceSelectActivity.start(app, SourceSelectActivity.SourceType.IMAGE, topicTagId = 3)
        started(SourceSelectActivity::class.java)

        launch(
            PublishDynamicActivity::class.java,
            Intent(app, PublishDynamicActivity::class.java).putParcelableArrayListExtra(
                "imageList", arrayListOf(ScanEntity(FileScanEntity(ContentUris.parseId(uri), "1", "image/png", "相机", 0)))
            )
        )
        assertTrue(Screens.waitForText("猫咪日常"))
        assertTrue(views(topic("猫咪日常")).any { it.isSelected })
        assertTrue(views(topic("狗狗日常")).none { it.isSelected })
    }

    @Test
    fun editedImageIsWhatGetsPublished() {
        val me = loginAs("13800000306")
        val wide = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FakeMediaStore.add(wide.toByteArray(), "wide.png", "image/png", "相机")
        val home = launch(HomeActivity::class.java)
        home.pause().stop()
        val publish = launch(
            PublishDynamicActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), PublishDynamicActivity::class.java).putParcelableArrayListExtra(
                "imageList", arrayListOf(ScanEntity(FileScanEntity(ContentUris.parseId(uri), "1", "image/png", "相机", 0)))
            )
        ).get()
        assertTrue(TestServer.waitUntil { Screens.find(R.id.content_iv) != null })

        // tap the image: the editor turns it upright and saves
        Screens.find(R.id.content_iv)!!.performClick()
        val toEditor = started(EditImageActivityImage::class.java)
        val editor = launch(EditImageActivityImage::class.java, toEditor).get()
        assertTrue(TestServer.waitUntil { editor.findViewById<ImageView>(com.xinlan.imageeditlibrary.R.id.main_image).drawable != null })
        editor.findViewById<View>(com.xinlan.imageeditlibrary.R.id.btn_rotate).performClick()
        editor.findViewById<SeekBar>(com.xinlan.imageeditlibrary.R.id.rotate_bar).progress = 90
        editor.findViewById<View>(com.xinlan.imageeditlibrary.R.id.apply).performClick()
        editor.findViewById<View>(com.xinlan.imageeditlibrary.R.id.save_btn).performClick()
        assertTrue(TestServer.waitUntil { editor.isFinishing })
        shadowOf(publish).receiveResult(toEditor, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)

        (Screens.find(R.id.title_et) as TextView).text = "竖着看"
        Screens.find(R.id.commit_tv)!!.performClick()
        assertTrue(TestServer.waitUntil { publish.isFinishing })
        home.start().resume()

        assertTrue(TestServer.waitUntil(20_000) { postsOf(me).isNotEmpty() })
        val image = postsOf(me).single().images.single()
        assertEquals(20 to 40, image.width to image.height)
    }

    @Test
    fun editingAnActivityTopicToAPlainOneShowsItPlainOnTheOpenDetails() {
        loginAs("13800000391")
        val id = publishImagePost("活动帖", "萌宠大赛")
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        ImageDetailsActivity.startImageDetails(app, DynamicItem(id = id, type = "image"))
        val details = launch(ImageDetailsActivity::class.java, shadowOf(app).nextStartedActivity).get()
        assertTrue(Screens.waitForText("活动帖"))
        val plainColor = AppCompatTextView(details).currentTextColor

        EditDynamicActivity.start(app, id)
        val edit = launch(EditDynamicActivity::class.java, shadowOf(app).nextStartedActivity).get()
        assertTrue(Screens.waitForText("猫咪日常"))
        topic("萌宠大赛").performClick()
        topic("猫咪日常").performClick()
        Screens.find(R.id.commit_tv)!!.performClick()
        assertTrue(TestServer.waitUntil { edit.isFinishing })

        // the details rebind the chip row that showed the activity topic
        val rv = details.findViewById<ViewGroup>(R.id.topic_rv)
        assertTrue(TestServer.waitUntil { (rv.getChildAt(0) as? TextView)?.text == "猫咪日常" })
        val chip = rv.getChildAt(0) as TextView
        assertEquals(listOf(null, plainColor), listOf(chip.background, chip.currentTextColor))
        assertTrue(chip.compoundDrawablesRelative.all { it == null })
    }
}
