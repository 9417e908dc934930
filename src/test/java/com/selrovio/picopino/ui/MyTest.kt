package com.selrovio.picopino.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.provider.OpenableColumns
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import cn.jiguang.share.android.api.ShareRecord
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushDelivery
import cn.jpush.android.api.NotificationMessage
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selrovio.commonlib.FileUtils
import com.selrovio.commonlib.FollowUserDynamicEvent
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.MyPushMessageReceiver
import com.selrovio.picopino.R
import com.selrovio.picopino.Screens
import com.selrovio.picopino.TestServer
import com.selrovio.picopino.ui.activity.CommonFragmentActivity
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.ui.activity.ImageDetailsActivity
import com.selrovio.picopino.ui.activity.MessageCenterActivity
import com.selrovio.picopino.ui.activity.SettingActivity
import com.selrovio.picopino.ui.activity.SourceSelectActivity
import com.selrovio.picopino.ui.activity.UserPageActivity
import com.selrovio.picopino.ui.activity.WebActivity
import com.selrovio.picopino.ui.activity.WebViewActivity
import com.selrovio.picopino.ui.fragment.ActivityCenterFragment
import com.selrovio.picopino.ui.fragment.CheckWithdrawalFragment
import com.selrovio.picopino.ui.fragment.InvitationFragment
import com.selrovio.picopino.ui.fragment.UserFeedbackFragment
import com.selrovio.picopino.vm.ResumedOwner
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.picopino.vm.loginAs
import com.selrovio.picopino.vm.publishImagePost
import com.selrovio.picopino.wxapi.WXEntryActivity
import com.selrovio.pushlib.PushSDK
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 21–24 and 27–31: message center, My tab, activity center, invitation, settings, withdrawal account, web, push, manifest entries. */
@RunWith(RobolectricTestRunner::class)
class MyTest {

    @Before
    fun server() {
        TestServer.ensure()
    }

    /** Calls the stand-in server directly (to make another user's data); gives "data". */
    private fun api(method: String, token: String?, vararg args: Pair<String, Any>): JsonObject {
        val c = URL(TestServer.ensure().baseUrl + "api/" + method).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        if (token != null) c.setRequestProperty("token", token)
        val body = JsonObject().apply { args.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) } }
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        val env = JsonParser().parse(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
        assertEquals(env.toString(), 0, env["errorCode"].asInt)
        return JsonObject().apply { add("data", env["data"]) }
    }

    /** Registers another user with a nickname; gives (id, token). */
    private fun otherUser(phone: String, nickname: String, vararg extra: Pair<String, Any>): Pair<Int, String> {
        api("sendCode", null, "phone" to phone)
        val login = api("loginBySms", null, "account" to phone, "code" to TestServer.lastCode(phone)!!, "type" to "phone", *extra)
            .getAsJsonObject("data")
        val token = login["token"].asString
        api("putProfile", token, "nickname" to nickname)
        return login["customerId"].asInt to token
    }

    private fun logIn(phone: String): Int = loginAs(phone).also {
        assertTrue(TestServer.waitUntil(5_000) { UserViewModel.instance.userByDB?.attr?.customerId == it })
    }

    private fun started(from: Activity): Intent? {
        TestServer.waitUntil(3_000) { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).peekNextStartedActivity()
    }

    private fun click(id: Int) = Screens.find(id)!!.performClick()

    /** Clicks the clickable view that holds [text]. */
    private fun clickText(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = Screens.windows().firstNotNullOf { find(it) }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun messageCenterShowsCountsAndOpensTheLists() {
        val me = logIn("13500000001")
        val post = publishImagePost("我家猫", "萌宠大赛")
        otherUser("13500000002", "关注者甲").let { (_, token) ->
            api("followUser", token, "userId" to me)
            api("sendComment", token, "customerVideoId" to post, "comment" to "好可爱")
        }
        val center = Screens.open(MessageCenterActivity::class.java)
        val fans = center.findViewById<TextView>(R.id.follow_count_tv)
        val system = center.findViewById<TextView>(R.id.system_count_tv)
        val comments = center.findViewById<TextView>(R.id.comment_count_tv)
        assertTrue(TestServer.waitUntil { fans.isShown && fans.text == "1" && system.text == "1" && comments.text == "1" })

        // a comment opens the post at that comment
        click(R.id.comment_tv)
        assertTrue(Screens.waitForText("好可爱"))
        clickText("好可爱")
        val details = started(center)!!
        assertEquals(ImageDetailsActivity::class.java.name, details.component?.className)
        assertTrue(details.getIntExtra("commentId", 0) != 0)
        shadowOf(center).clearNextStartedActivities()
        center.onBackPressed()
        TestServer.waitUntil(1_100) { false }

        click(R.id.my_fans_tv)
        assertTrue(Screens.waitForText("关注者甲"))
        center.onBackPressed()
        // the list marked the message read: the count goes on coming back
        assertTrue(TestServer.waitUntil { !fans.isShown })
        click(R.id.system_message_tv)
        assertTrue(Screens.waitForText("欢迎加入"))
    }

    @Test
    fun myTabShowsTheUserAndOpensItsEntries() {
        otherUser("13500000011", "我的名字")
        val me = logIn("13500000011")
        val home = Screens.open(HomeActivity::class.java)
        home.mBinding.tabMyLl.performClick()
        assertTrue(Screens.waitForText("我的名字"))
        assertTrue(Screens.texts().any { it.contains("$me") })
        assertTrue(Screens.waitForText("晒出你的萌宠"))
        // the top activity's block stays shown
        assertEquals(View.VISIBLE, Screens.find(R.id.top_activity_ll)?.visibility)
        assertTrue(Screens.texts().contains("邀请有礼"))
        shadowOf(home).clearNextStartedActivities()
        click(R.id.setting_iv)
        assertEquals(SettingActivity::class.java.name, started(home)?.component?.className)
        shadowOf(home).clearNextStartedActivities()
        click(R.id.activity_center_tv)
        assertEquals(ActivityCenterFragment::class.java.name, started(home)?.getStringExtra("class_name"))
        // grid: the wallet is a web page
        shadowOf(home).clearNextStartedActivities()
        TestServer.waitUntil(1_100) { false }
        clickText("小饼干钱包")
        assertTrue(started(home)!!.getStringExtra("web_url")!!.endsWith("/account/home"))
        // the first task's 去完成 (a post under the topic) opens the media picker
        shadowOf(home).clearNextStartedActivities()
        click(R.id.go_complete_tv)
        assertEquals(SourceSelectActivity::class.java.name, started(home)?.component?.className)
        // the banner opens its page
        shadowOf(home).clearNextStartedActivities()
        Screens.shown(R.id.banner_iv).performClick()
        assertTrue(started(home)!!.getStringExtra("web_url")!!.endsWith("/static/banner_mine_1.html"))
    }

    @Test
    fun activityCenterListsActivitiesAndHistory() {
        logIn("13500000021")
        val ctx = ApplicationProvider.getApplicationContext<MyApp>()
        CommonFragmentActivity.start(ctx, ActivityCenterFragment::class.java.name, "", false)
        val center = Screens.open(CommonFragmentActivity::class.java, shadowOf(ctx).nextStartedActivity)
        assertTrue(Screens.waitForText("晒出你的萌宠"))
        assertTrue(Screens.texts().any { it.contains("发布一条萌宠大赛话题动态") })
        click(R.id.go_complete_tv)
        assertEquals(SourceSelectActivity::class.java.name, started(center)?.component?.className)
        assertFalse(Screens.texts().any { it.contains("春日遛宠打卡") })
        // the footer at the list's end opens the history
        val list = Screens.find(R.id.activity_center_ry) as androidx.recyclerview.widget.RecyclerView
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        TestServer.waitUntil(300) { false }
        val footer = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        assertEquals(listOf("历史活动"), Screens.texts(footer))
        footer.performClick()
        assertTrue(Screens.waitForText("春日遛宠打卡"))
    }

    @Test
    fun invitationShowsTotalsAndRecords() {
        // a user who completed the profile (the share's cover is the avatar)
        otherUser("13500000031", "邀请人").let { (_, t) -> api("putProfile", t, "face" to "/avatar/preset_1.png") }
        val me = logIn("13500000031")
        otherUser("13500000032", "被邀请者", "introducer" to me)
        val ctx = ApplicationProvider.getApplicationContext<MyApp>()
        CommonFragmentActivity.start(ctx, InvitationFragment::class.java.name, "邀请有礼", false)
        val invitation = Screens.open(CommonFragmentActivity::class.java, shadowOf(ctx).nextStartedActivity)
        assertTrue(Screens.waitForText("1人"))
        assertTrue(Screens.texts().contains("10"))
        click(R.id.reward_details_tv)
        assertTrue(Screens.waitForText("135****0032"))
        invitation.onBackPressed()

        // share to a WeChat friend: the invitation link carries my id
        ShareRecord.clear()
        PushSDK.init(ctx)
        TestServer.waitUntil(300) { false }
        click(R.id.share_wechat_friend_fl)
        assertTrue(TestServer.waitUntil { ShareRecord.getAll().isNotEmpty() })
        assertTrue(ShareRecord.getAll().single().params.url.contains("rmd=$me&"))

        // the poster pop saves the poster image
        shadowOf(ctx).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(R.id.create_poster_fl)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.save_picture_tv)?.isShown == true })
        click(R.id.save_picture_tv)
        assertTrue(File(FileUtils.getPosterFilesPath(ctx), "sharePoster.png").length() > 0)
    }

    @Test
    fun settingsSwitchPushBlacklistAndLogOut() {
        logIn("13500000041")
        val token = MyApp.mmkv.decodeString("token", "")
        val (other, _) = otherUser("13500000042", "被拉黑者")
        api("blockOrNot", token, "customerId" to other)
        val setting = Screens.open(SettingActivity::class.java)

        click(R.id.message_setting_tv)
        // the switches show the server's states (all on for a new user)
        assertTrue(TestServer.waitUntil { (Screens.find(R.id.like_favorite_push_sw) as? CompoundButton)?.let { it.isShown && it.isChecked } == true })
        click(R.id.like_favorite_push_sw)
        assertTrue(TestServer.waitUntil { api("getPushStates", token).getAsJsonObject("data")["likeCollect"].asInt == 0 })
        assertTrue(TestServer.waitUntil(3_000) { JPushDelivery.getAlias(setting) != null })
        TestServer.waitUntil(1_100) { false }
        click(R.id.push_setting_sw)
        assertTrue(TestServer.waitUntil { api("getPushStates", token).getAsJsonObject("data")["all"].asInt == 0 })
        // the master switch off: this device no longer receives the user's pushes
        assertNull(JPushDelivery.getAlias(setting))
        setting.onBackPressed()

        click(R.id.blacklist_tv)
        assertTrue(Screens.waitForText("被拉黑者"))
        click(R.id.blacklist_remove_tv)
        assertTrue(TestServer.waitUntil { Screens.texts().none { it == "被拉黑者" } })
        assertEquals(0, api("getBlacklist", token, "page" to 1).getAsJsonObject("data").getAsJsonArray("items").size())
        setting.onBackPressed()

        click(R.id.about_tv)
        assertTrue(Screens.waitForText("1.1.1"))
        setting.onBackPressed()

        TestServer.waitUntil(500) { false }
        click(R.id.login_out_tv)
        assertFalse(UserViewModel.instance.isLogin())
        assertEquals(HomeActivity::class.java.name, started(setting)?.component?.className)
    }

    // account security
    @Test
    fun accountSecurityBindsAndUnbindsWechatThenLogsOff() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        com.selrovio.pushlib.PushSDK.init(app)
        val me = logIn("13500000045")
        val token = MyApp.mmkv.decodeString("token", "")
        val setting = Screens.open(SettingActivity::class.java)
        click(R.id.account_security_tv)
        assertTrue(Screens.waitForText("13500000045"))

        click(R.id.wechat_fl)
        assertTrue(Screens.waitForText("微信用户"))
        assertEquals("WX", api("getThirdAccount", token).getAsJsonArray("data").single().asJsonObject["platform"].asString)

        TestServer.waitUntil(1_100) { false }
        click(R.id.wechat_fl)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.confirm_tv)?.isShown == true })
        click(R.id.confirm_tv)
        assertTrue(TestServer.waitUntil { Screens.texts().none { it == "微信用户" } })
        assertEquals(0, api("getThirdAccount", token).getAsJsonArray("data").size())

        click(R.id.logoff_account_tv)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.confirm_tv)?.isShown == true })
        click(R.id.confirm_tv)
        assertTrue(TestServer.waitUntil { !UserViewModel.instance.isLogin() })
        assertEquals(HomeActivity::class.java.name, started(setting)?.component?.className)
        // the account is gone: the same phone registers anew
        assertTrue(logIn("13500000045") != me)
    }

    // feedback and general settings
    @Test
    fun settingsFeedbackIsSentAndCacheIsCleared() {
        logIn("13500000047")
        val ctx = ApplicationProvider.getApplicationContext<MyApp>()
        File(FileUtils.getCatchPath(ctx), "old.bin").apply { parentFile?.mkdirs(); writeBytes(ByteArray(2048)) }
        val setting = Screens.open(SettingActivity::class.java)
        click(R.id.general_setting_tv)
        assertTrue(Screens.waitForText("2.0KB"))
        click(R.id.clean_cache)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.confirm_tv)?.isShown == true })
        click(R.id.confirm_tv)
        assertTrue(Screens.waitForText("0B"))
        assertTrue(File(FileUtils.getCatchPath(ctx)).listFiles().isNullOrEmpty())
        setting.onBackPressed()

        TestServer.waitUntil(1_100) { false }
        click(R.id.user_feedback_tv)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.feedback_content_et)?.isShown == true })
        (Screens.find(R.id.feedback_content_et) as TextView).text = "希望增加夜间模式"
        click(R.id.submit_tv)
        assertTrue(TestServer.waitUntil { setting.isFinishing })
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withdrawalAccountNeedsRealNameThenAddsAlipay() {
        logIn("13500000051")
        val token = MyApp.mmkv.decodeString("token", "")
        val ctx = ApplicationProvider.getApplicationContext<MyApp>()
        CommonFragmentActivity.start(ctx, CheckWithdrawalFragment::class.java.name, null, false)
        Screens.open(CommonFragmentActivity::class.java, shadowOf(ctx).nextStartedActivity)
        // no real name yet: the gate pop leads to the real-name form
        assertTrue(TestServer.waitUntil { Screens.find(R.id.confirm_tv)?.isShown == true })
        click(R.id.confirm_tv)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.name_ev)?.isShown == true })
        (Screens.find(R.id.name_ev) as TextView).text = "张三"
        (Screens.find(R.id.id_number_ev) as TextView).text = "11010519491231002X"
        click(R.id.verifyBtn_tv)
        assertTrue(TestServer.waitUntil { api("getAuthenticationData", token)["data"].let { it.isJsonObject && it.asJsonObject["authName"]?.asString == "张三" } })
        assertTrue(Screens.waitForText("张*"))

        click(R.id.add_withdrawal_method_tv)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.account_ev)?.isShown == true })
        (Screens.find(R.id.account_ev) as TextView).text = "13500000051"
        click(R.id.save_tv)
        // back on the check page: the account and "go withdraw"
        assertTrue(TestServer.waitUntil { Screens.find(R.id.account_ev) == null })
        assertTrue(Screens.waitForText(ctx.getString(R.string.go_withdrawing)))
        assertTrue(Screens.texts().contains("13500000051"))
        val list = api("getWithdrawalAccountList", token).getAsJsonArray("data")
        assertEquals("13500000051", list[0].asJsonObject["account"].asString)

        // the title bar's edit icon changes it to an email address with a dot in its name
        Screens.windows().firstNotNullOf { it.findViewWithTag<View>("edit_account_button") }.performClick()
        assertTrue(TestServer.waitUntil { Screens.find(R.id.account_ev)?.isShown == true })
        (Screens.find(R.id.account_ev) as TextView).text = "zhang.san@example.com"
        click(R.id.save_tv)
        assertTrue(TestServer.waitUntil {
            api("getWithdrawalAccountList", token).getAsJsonArray("data")[0].asJsonObject["account"].asString == "zhang.san@example.com"
        })
    }

    @Test
    fun webPageGetsTheTokenCookieAndBridgeHandlersOpenScreens() {
        logIn("13500000061")
        val token = MyApp.mmkv.decodeString("token", "")!!
        val url = TestServer.ensure().baseUrl + "static/guide_1.png"
        val ctx = ApplicationProvider.getApplicationContext<MyApp>()
        WebViewActivity.start(ctx, url, true)
        val web = Screens.open(WebViewActivity::class.java, shadowOf(ctx).nextStartedActivity)
        assertTrue(CookieManager.getInstance().getCookie(url).contains("app_store_token=$token"))
        assertTrue(web.findViewById<View>(R.id.back_iv).isShown)

        val bridge = shadowOf(web.mBinding.webViewWv).getJavascriptInterface("__bridgeNative")
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java, String::class.java)
        call.invoke(bridge, "setAccountWithdrowal", null, null)
        assertTrue(TestServer.waitUntil(3_000) { shadowOf(web).peekNextStartedActivity() != null })
        assertEquals(CheckWithdrawalFragment::class.java.name, shadowOf(web).nextStartedActivity.getStringExtra("class_name"))
        call.invoke(bridge, "feedbackhandler", """{"data":{"articleId":5,"origin":"wiki","type":3}}""", null)
        assertTrue(TestServer.waitUntil(3_000) { shadowOf(web).peekNextStartedActivity() != null })
        shadowOf(web).nextStartedActivity.let {
            assertEquals(UserFeedbackFragment::class.java.name, it.getStringExtra("class_name"))
            assertEquals(3, it.getIntExtra("origin", 0))
        }
        call.invoke(bridge, "gotoPage", """{"data":{"page":"ActivityCenter","param":""}}""", null)
        assertTrue(TestServer.waitUntil(3_000) { shadowOf(web).peekNextStartedActivity() != null })
        assertEquals(ActivityCenterFragment::class.java.name, shadowOf(web).nextStartedActivity.getStringExtra("class_name"))
        assertTrue(web.isFinishing)

        // plain pages (protocols) open in WebActivity with their title
        val setting = Screens.open(SettingActivity::class.java)
        click(R.id.user_protocol_tv)
        val protocol = Screens.next(setting) as WebActivity
        assertEquals("用户协议", protocol.findViewById<TextView>(R.id.title_tv).text.toString())
        assertTrue(shadowOf(protocol.findViewById<WebView>(R.id.web_view_wv)).lastLoadedUrl.endsWith("user_concert.html"))
    }

    @Test
    fun pushOpensTheMessageListAndPassesFollowedUserPosts() {
        val me = logIn("13500000071")
        val ctx = ApplicationProvider.getApplicationContext<MyApp>()
        JPushDelivery.deliverNotificationOpened(ctx, MyPushMessageReceiver::class.java, NotificationMessage("1", "系统消息", "",
            """{"jumpPlatform":"native","jumpType":"1","linkTarget":"8","pushType":""}"""))
        val opened = shadowOf(ctx).nextStartedActivity
        assertEquals(MessageCenterActivity::class.java.name, opened.component?.className)
        Screens.open(MessageCenterActivity::class.java, opened)
        assertTrue(Screens.waitForText("欢迎加入"))

        // a user-page link opens the user's page
        JPushDelivery.deliverNotificationOpened(ctx, MyPushMessageReceiver::class.java, NotificationMessage("3", "", "",
            """{"jumpPlatform":"native","jumpType":"1","linkTarget":"2","pushType":"$me"}"""))
        val page = shadowOf(ctx).nextStartedActivity
        assertEquals(UserPageActivity::class.java.name, page.component?.className)
        assertEquals("$me", page.getStringExtra("userId"))
        assertTrue(page.getBooleanExtra("isMe", false))

        val got = mutableListOf<FollowUserDynamicEvent>()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<FollowUserDynamicEvent>(ResumedOwner(), FollowUserDynamicEvent::class.java.name,
                Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { got += it }
        val payload = """{"faceUrl":"f.png","customerId":"77"}""".replace("\"", "\\\"")
        JPushDelivery.deliverCustomMessage(ctx, MyPushMessageReceiver::class.java, CustomMessage("2", "", "",
            """{"jumpPlatform":"native","jumpType":"1","linkTarget":"10","pushType":"$payload"}"""))
        assertTrue(TestServer.waitUntil(2_000) { got.isNotEmpty() })
        assertEquals("77", got.single().pushBean.customerId)
        assertTrue(shadowOf(ctx).nextStartedActivity == null)
    }

    @Test
    fun wechatEntryAndCameraFileProviderResolve() {
        val ctx = ApplicationProvider.getApplicationContext<MyApp>()
        val entry = Intent().setClassName(ctx, "${ctx.packageName}.wxapi.WXEntryActivity")
        assertNotNull(ctx.packageManager.resolveActivity(entry, 0))
        assertNotNull(Screens.open(WXEntryActivity::class.java, entry))

        val file = File(FileUtils.getImageFilesPath(ctx), "IMG_test.jpg").apply { parentFile?.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        val uri = FileProvider.getUriForFile(ctx, "${ctx.packageName}.provider", file)
        assertEquals("${ctx.packageName}.provider", uri.authority)
        ctx.contentResolver.query(uri, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("IMG_test.jpg", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(3L, it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }
}
