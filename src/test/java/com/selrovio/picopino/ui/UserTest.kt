package com.selrovio.picopino.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.BindingAdapter
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.tabs.TabLayout
import com.selrovio.commonlib.LoginEvent
import com.selrovio.commonlib.bean.MediaResultBean
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.R
import com.selrovio.picopino.Screens
import com.selrovio.picopino.Screens.shown
import com.selrovio.picopino.TestServer
import com.selrovio.picopino.bean.CityBean
import com.selrovio.picopino.bean.PetBean
import com.selrovio.picopino.net.repository.CommonRepository
import com.selrovio.picopino.net.repository.DynamicRepository
import com.selrovio.picopino.net.repository.PetRepository
import com.selrovio.picopino.net.repository.UserRepository
import com.selrovio.picopino.ui.activity.FansAndFollowActivity
import com.selrovio.picopino.ui.activity.HomeActivity
import com.selrovio.picopino.ui.activity.LoginActivity
import com.selrovio.picopino.ui.activity.ProfileCompleteActivity
import com.selrovio.picopino.ui.activity.SourceSelectActivity
import com.selrovio.picopino.ui.activity.SplashActivity
import com.selrovio.picopino.ui.activity.UserPageActivity
import com.selrovio.picopino.ui.fragment.BindAccountFragment
import com.selrovio.picopino.ui.fragment.EditUserProfileFragment
import com.selrovio.picopino.ui.fragment.FansListFragment
import com.selrovio.picopino.ui.fragment.FollowListFragment
import com.selrovio.picopino.ui.fragment.UserDynamicListFragment
import com.selrovio.picopino.ui.fragment.UserLikeListFragment
import com.selrovio.picopino.vm.ResumedOwner
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.picopino.vm.loginAs
import com.selrovio.picopino.vm.publishImagePost
import com.selrovio.quicklylogin.QuicklyLoginManager
import com.talsavio.network.entity.ApiSuccessResponse
import com.yalantis.ucrop.UCropActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserTest {

    private val vm get() = UserViewModel.instance

    @Before
    fun setUp() {
        TestServer.ensure()
        vm.loginOut()
        // 每次测试如同新进程：一键登录尚未初始化
        QuicklyLoginManager.status = QuicklyLoginManager.Status.INIT
    }

    @After
    fun close() = Screens.closeAll()

    private fun loginEvents(): MutableList<LoginEvent> {
        val seen = mutableListOf<LoginEvent>()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(ResumedOwner(), LoginEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { e: LoginEvent ->
                seen += e
            }
        return seen
    }

    /** A view by id that is on screen (a fragment hidden under another keeps its views). */
    private fun text(id: Int, value: String) = (shown(id) as TextView).setText(value)
    private val lastTap = HashMap<View, Long>()

    /** Taps like a user: the app drops a second tap on the same view within 1 s (wall clock). */
    private fun click(id: Int) = tap(shown(id))

    private fun tap(view: View) {
        lastTap[view]?.let { Thread.sleep((it + 1100 - System.currentTimeMillis()).coerceAtLeast(0)) }
        lastTap[view] = System.currentTimeMillis()
        assertTrue(view.performClick())
    }
    private fun check(id: Int) { (shown(id) as CheckBox).isChecked = true }

    @Test
    fun phoneLoginWithSmsCodeLogsInAndPostsLoginEvent() {
        val logins = loginEvents()
        LoginActivity.startLogin()
        val login = Screens.nextFromApp()
        text(R.id.phone_tie, "13900000001")
        click(R.id.send_code_tv)
        assertTrue(TestServer.waitUntil { TestServer.lastCode("13900000001") != null })
        text(R.id.code_tie, TestServer.lastCode("13900000001")!!)
        check(R.id.agree_ctv)
        click(R.id.login_tv)
        assertTrue(TestServer.waitUntil { vm.userByDB?.attr?.phone == "13900000001" })
        assertTrue(TestServer.waitUntil { logins.size == 1 })
        assertTrue(login.isFinishing)
    }

    @Test
    fun oneTapLoginThroughGatewayWhenAvailable() {
        val logins = loginEvents()
        // 启动页同意隐私后初始化一键登录，环境可用
        MyApp.mmkv.encode("isAccept", true)
        Screens.open(SplashActivity::class.java)
        assertTrue(TestServer.waitUntil { QuicklyLoginManager.status == QuicklyLoginManager.Status.SUCCESS })
        LoginActivity.startLogin()
        var login = Screens.nextFromApp()
        while (login !is LoginActivity) login = Screens.nextFromApp()
        // 本机号码令牌交给服务器，换成该号码的账号
        assertTrue(TestServer.waitUntil { vm.userByDB?.attr?.phone?.startsWith("199") == true })
        assertTrue(TestServer.waitUntil { logins.size == 1 })
        assertTrue(login.isFinishing)
    }

    @Test
    fun wechatLoginBindsPhoneFirstThenLogsInByWechat() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        com.selrovio.pushlib.PushSDK.init(app)
        val logins = loginEvents()
        LoginActivity.startLogin()
        var login = Screens.nextFromApp()
        check(R.id.agree_ctv)
        click(R.id.wechat_tv)
        // 该微信未绑定：进入绑定页，用手机号和验证码绑定并登录
        assertTrue(TestServer.waitUntil {
            (login as LoginActivity).supportFragmentManager.fragments.any { it is BindAccountFragment && it.isResumed }
        })
        text(R.id.phone_tie, "13900000002")
        click(R.id.send_code_tv)
        assertTrue(TestServer.waitUntil { TestServer.lastCode("13900000002") != null })
        text(R.id.code_tie, TestServer.lastCode("13900000002")!!)
        click(R.id.login_tv)
        assertTrue(TestServer.waitUntil { vm.userByDB?.attr?.phone == "13900000002" })
        assertTrue(TestServer.waitUntil { logins.size == 1 && login.isFinishing })
        val userId = vm.userByDB!!.attr.customerId

        // 再次登录：已绑定的微信直接登录到同一账号
        vm.loginOut()
        LoginActivity.startLogin()
        login = Screens.nextFromApp()
        check(R.id.agree_ctv)
        click(R.id.wechat_tv)
        assertTrue(TestServer.waitUntil { vm.userByDB?.attr?.customerId == userId })
        assertTrue(TestServer.waitUntil { logins.size == 2 && login.isFinishing })
    }

    private fun myProfile() = runBlocking {
        (UserRepository.instance.getUserProfile(null) as ApiSuccessResponse).data!!
    }

    @Test
    fun firstLoginOpensProfileCompletionAndSavesIt() {
        loginAs("13900000003")
        assertTrue(TestServer.waitUntil { vm.userState.replayCache.firstOrNull()?.attr?.phone == "13900000003" })
        // 首页发现资料未完善，打开完善资料页
        val home = Screens.open(HomeActivity::class.java)
        assertTrue(TestServer.waitUntil { shadowOf(home).peekNextStartedActivity() != null })
        val complete = Screens.next(home) as ProfileCompleteActivity
        val avatars = shown(R.id.avatar_select_sav) as ViewGroup
        assertTrue(TestServer.waitUntil { avatars.getChildAt(2).tag is String })
        val chosen = avatars.getChildAt(2).tag as String
        assertTrue(avatars.getChildAt(2).performClick())
        text(R.id.user_name_et, "小橘子")
        click(R.id.sex_female_tv)
        click(R.id.complete_tv)
        assertTrue(TestServer.waitUntil { complete.isFinishing })
        val profile = myProfile()
        assertEquals("小橘子", profile.nickname)
        assertEquals(2, profile.sex)
        assertEquals(chosen, profile.face)
        assertTrue(vm.userState.replayCache.first()!!.hasCompleted)
    }

    /** Every text under [view]. */
    private fun textsOf(view: View?): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun pageOf(activity: Activity, cls: Class<*>): Fragment? =
        (activity as AppCompatActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.firstOrNull { cls.isInstance(it) }

    /** Logs in with [phone] and names the account; gives its id. */
    private fun userNamed(phone: String, nickname: String): Int {
        vm.loginOut()
        val id = loginAs(phone)
        runBlocking { assertTrue(CommonRepository().putProfile(nickname = nickname) is ApiSuccessResponse) }
        return id
    }

    private fun loginInApp(phone: String): Int {
        vm.loginOut()
        val id = loginAs(phone)
        assertTrue(TestServer.waitUntil { vm.userByDB?.attr?.customerId == id })
        return id
    }

    @Test
    fun userPageShowsThatUsersWorksLikesAndFollows() {
        userNamed("13900000012", "页主的读者")
        val mine = publishImagePost("读者自己的作品", "猫")
        val other = userNamed("13900000011", "橘猫妈妈")
        publishImagePost("橘猫妈妈的作品", "猫")
        runBlocking { assertTrue(DynamicRepository().likeDynamic(mine.toString()) is ApiSuccessResponse) }
        loginInApp("13900000012")

        UserPageActivity.start(ApplicationProvider.getApplicationContext(), other.toString())
        val page = Screens.nextFromApp()
        assertTrue(Screens.waitForText("橘猫妈妈"))
        assertEquals("ID: $other", (shown(R.id.user_id_tv) as TextView).text.toString())
        assertTrue(TestServer.waitUntil { pageOf(page, UserDynamicListFragment::class.java)?.view != null })
        // 作品、赞过两个页签列的都是页主的
        assertTrue(TestServer.waitUntil { textsOf(pageOf(page, UserDynamicListFragment::class.java)?.view).contains("橘猫妈妈的作品") })
        assertTrue("读者自己的作品" !in textsOf(pageOf(page, UserDynamicListFragment::class.java)?.view))
        click(R.id.edit_profile_tv)
        assertTrue(TestServer.waitUntil { (shown(R.id.edit_profile_tv) as TextView).text == "已关注" })
        val fans = runBlocking { (UserRepository.instance.getFansList(other.toString(), 1) as ApiSuccessResponse).data!! }
        assertTrue(fans.toString().contains("页主的读者"))
        (shown(R.id.tab_layout) as TabLayout).getTabAt(1)!!.select()
        assertTrue(TestServer.waitUntil { textsOf(pageOf(page, UserLikeListFragment::class.java)?.view).contains("读者自己的作品") })
    }

    @Test
    fun blockedUserPageShowsBannerThatUnblocks() {
        val other = userNamed("13900000013", "被拉黑的人")
        loginInApp("13900000014")
        runBlocking { assertTrue(vm.blockOrNot(other) is ApiSuccessResponse) }
        UserPageActivity.start(ApplicationProvider.getApplicationContext(), other.toString())
        Screens.nextFromApp()
        assertTrue(Screens.waitForText("被拉黑的人"))
        assertTrue(TestServer.waitUntil { Screens.find(R.id.black_tv)!!.isShown })
        click(R.id.black_tv)
        assertTrue(TestServer.waitUntil { !Screens.find(R.id.black_tv)!!.isShown })
        assertEquals(0, runBlocking { (UserRepository.instance.getUserProfile(other.toString()) as ApiSuccessResponse).data!!.isBlock })
    }

    @Test
    fun fansAndFollowListsFromUserPageShowThatUsersRelations() {
        val followed = userNamed("13900000023", "被关注者")
        val host = userNamed("13900000022", "博主")
        runBlocking { assertTrue(UserRepository.instance.followUser(followed) is ApiSuccessResponse) }
        userNamed("13900000021", "粉丝甲")
        runBlocking { assertTrue(UserRepository.instance.followUser(host) is ApiSuccessResponse) }
        loginInApp("13900000024")

        UserPageActivity.start(ApplicationProvider.getApplicationContext(), host.toString())
        val page = Screens.nextFromApp()
        assertTrue(Screens.waitForText("博主"))
        click(R.id.fans_count_tv)
        val lists = Screens.next(page) as FansAndFollowActivity
        // 从“粉丝”进入，停在粉丝页
        assertTrue(TestServer.waitUntil { (lists.findViewById<ViewPager2>(R.id.content_vp)).currentItem == 1 })
        val fragments = { lists.supportFragmentManager.fragments }
        assertTrue(TestServer.waitUntil { textsOf(fragments().first { it is FansListFragment }.view).contains("粉丝甲") })
        assertTrue(TestServer.waitUntil { textsOf(fragments().first { it is FollowListFragment }.view).contains("被关注者") })
        assertTrue("被关注者" !in textsOf(fragments().first { it is FansListFragment }.view))

        // 在关注页里关注该用户
        val follows = fragments().first { it is FollowListFragment }.view!!
        val follow = follows.findViewById<TextView>(R.id.follow_tv)
        assertEquals("关注", follow.text.toString().trim().removePrefix("+"))
        assertTrue(follow.performClick())
        assertTrue(TestServer.waitUntil { follows.findViewById<TextView>(R.id.follow_tv).text == "已关注" })
        val mine = runBlocking { (UserRepository.instance.getFollowList(null, 1) as ApiSuccessResponse).data!!.items }
        assertEquals(listOf(followed), mine.map { it.beAttentionCustomerId })

        // turned (the pager restores its pages): both tabs are still there
        val turned = Robolectric.buildActivity(FansAndFollowActivity::class.java, lists.intent).setup().recreate().get()
        assertEquals(2, turned.findViewById<TabLayout>(R.id.tab_tl).tabCount)
    }

    /** Taps the on-screen text [label] (a list item in a pop). */
    private fun clickText(label: String) {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == label) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        assertTrue(TestServer.waitUntil { Screens.windows().any { find(it) != null } })
        tap(Screens.windows().firstNotNullOf { find(it) })
    }

    private fun textViews(v: View): List<TextView> = if (v is TextView) listOf(v)
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { textViews(g.getChildAt(it)) } } ?: emptyList()

    /** A picture file as the album would give. */
    private fun pictureUri(): Uri {
        val file = File(ApplicationProvider.getApplicationContext<MyApp>().cacheDir, "album.png")
        val bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun editMyProfileSavesEveryFieldAndUploadsCroppedAvatar() {
        val me = loginInApp("13900000031")
        UserPageActivity.start(ApplicationProvider.getApplicationContext(), me.toString())
        val pageCtl = Robolectric.buildActivity(UserPageActivity::class.java,
            shadowOf(ApplicationProvider.getApplicationContext<MyApp>()).nextStartedActivity).setup()
        val page = pageCtl.get()
        click(R.id.edit_profile_tv)
        assertTrue(TestServer.waitUntil { page.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .any { it is EditUserProfileFragment && it.isResumed } })

        click(R.id.nickname_ll)
        text(R.id.input_et, "改过的名字")
        click(R.id.complete_tv)
        assertTrue(TestServer.waitUntil { myProfile().nickname == "改过的名字" })
        click(R.id.desc_ll)
        text(R.id.input_et, "一只猫和它的铲屎官")
        click(R.id.complete_tv)
        assertTrue(TestServer.waitUntil { myProfile().briefIntro == "一只猫和它的铲屎官" })
        click(R.id.sex_ll)
        clickText("女")
        assertTrue(TestServer.waitUntil { myProfile().sex == 2 })
        assertTrue(TestServer.waitUntil { (shown(R.id.nickname_tv) as TextView).text == "改过的名字" })

        // 城市：滚轮载入省、市后确定
        click(R.id.location_city_ll)
        assertTrue(TestServer.waitUntil { (Screens.find(R.id.city_rv) as? WheelView)?.getCurrentItem<CityBean>() != null })
        val city = (Screens.find(R.id.city_rv) as WheelView).getCurrentItem<CityBean>()!!
        click(R.id.confirm_tv)
        assertTrue(TestServer.waitUntil { myProfile().cityName == city.cityName })

        // 偏好标签：点第一个
        val tags = shown(R.id.tag_rv) as RecyclerView
        assertTrue(TestServer.waitUntil { (tags.adapter?.itemCount ?: 0) > 0 && tags.getChildAt(0) != null })
        val tag = (tags.getChildAt(0) as TextView).text.toString()
        tap(tags.getChildAt(0))
        assertTrue(TestServer.waitUntil { myProfile().preference.contains(tag) })

        // 背景：选择背景 → 第一张 → 确定
        click(R.id.background_ll)
        clickText("选择背景")
        assertTrue(TestServer.waitUntil { (shown(R.id.select_rv) as RecyclerView).getChildAt(0) != null })
        tap((shown(R.id.select_rv) as RecyclerView).getChildAt(0).findViewById(R.id.image_iv))
        click(R.id.confirm_tv)
        assertTrue(TestServer.waitUntil { myProfile().backgroundRgb.isNotEmpty() })

        // 头像：上传头像 → 相册选图 → 裁剪 → 上传；选图时本页在后台
        val faceBefore = myProfile().face
        click(R.id.user_avatar_iv)
        clickText("上传头像")
        val select = Screens.next(page)!!
        pageCtl.pause().stop()
        val pick = shadowOf(select).nextStartedActivityForResult
        assertEquals(SourceSelectActivity::class.java.name, pick.intent.component!!.className)
        shadowOf(select).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("mediaUri", MediaResultBean(pictureUri())))
        val cropStart = shadowOf(select).nextStartedActivityForResult
        val crop = Screens.open(UCropActivity::class.java, cropStart.intent)
        assertTrue(TestServer.waitUntil { Screens.texts().contains("完成") })
        val done = Screens.windows().flatMap { textViews(it) }.first { it.text == "完成" }
        assertTrue(TestServer.waitUntil { done.isEnabled })
        tap(done)
        assertTrue(TestServer.waitUntil { crop.isFinishing })
        shadowOf(select).receiveResult(cropStart.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        assertTrue(select.isFinishing)
        pageCtl.restart().start().resume()
        assertTrue(TestServer.waitUntil { myProfile().face.let { it != faceBefore && it.endsWith(".png") } })

        // 我的主页：顶栏是所选背景的颜色，没有拉黑横幅
        UserPageActivity.start(ApplicationProvider.getApplicationContext(), me.toString())
        val mine = Screens.nextFromApp()
        val bar = mine.findViewById<View>(R.id.tool_bar_background_iv)
        val rgb = Color.parseColor("#FF" + myProfile().backgroundRgb.removePrefix("0x"))
        assertTrue(TestServer.waitUntil { (bar.background as? ColorDrawable)?.color == rgb })
        assertFalse(mine.findViewById<View>(R.id.black_tv).isShown)
    }

    private fun petNames(id: Int) = Screens.find(id)?.takeIf { it.isShown }.let { textsOf(it) }

    @Test
    fun addEditAndDeleteMyPetFromMyPage() {
        val me = loginInApp("13900000041")
        UserPageActivity.start(ApplicationProvider.getApplicationContext(), me.toString())
        val page = Screens.nextFromApp() as UserPageActivity
        // 宠物栏的“添加”卡片
        assertTrue(TestServer.waitUntil { Screens.find(R.id.add_pet_card)?.isShown == true })
        click(R.id.add_pet_card)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.category_ll)?.isShown == true })
        click(R.id.nickname_ll)
        text(R.id.input_et, "团子")
        click(R.id.complete_tv)
        click(R.id.sex_ll)
        clickText("女")
        click(R.id.birthday_ll)
        click(R.id.confirm_tv)
        // 品种：搜索第一个热门品种的名字，点结果
        click(R.id.category_ll)
        assertTrue(TestServer.waitUntil { (Screens.find(R.id.hot_type_rv) as? RecyclerView)?.getChildAt(0) != null })
        val breed = textsOf((Screens.find(R.id.hot_type_rv) as RecyclerView).getChildAt(0)).first()
        click(R.id.search_et)
        assertTrue(TestServer.waitUntil { Screens.windows().any { shown(it, R.id.content_rv) != null } })
        text(R.id.search_et, breed)
        assertTrue(TestServer.waitUntil { (shown(R.id.content_rv) as RecyclerView).getChildAt(0) != null })
        val hit = (shown(R.id.content_rv) as RecyclerView).getChildAt(0)
        assertEquals(listOf(breed), textsOf(hit))
        tap(hit)
        assertTrue(TestServer.waitUntil { (shown(R.id.category_tv) as TextView).text == breed })
        click(R.id.confirm_tv)
        // 回到主页，宠物栏出现新宠物
        val row = { ((Screens.find(R.id.pets_rv) as RecyclerView).adapter as BindingAdapter).models.orEmpty().filterIsInstance<PetBean>().map { it.name } }
        assertTrue(TestServer.waitUntil { Screens.find(R.id.pets_rv)!!.isShown && row() == listOf("团子") })
        val pets = { runBlocking { (PetRepository().getPetList(me.toString()) as? ApiSuccessResponse)?.data.orEmpty() } }
        assertEquals(listOf("团子" to breed), pets().map { it.name to it.breedName })
        assertEquals(2, pets().single().sex)

        // 查看全部 → 宠物列表 → 编辑名字
        click(R.id.pet_check_all)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.pet_list_rv)?.isShown == true && petNames(R.id.pet_list_rv).contains("团子") })
        tap((shown(R.id.pet_list_rv) as RecyclerView).getChildAt(0))
        assertTrue(TestServer.waitUntil { Screens.find(R.id.delete_iv)?.isShown == true })
        click(R.id.nickname_ll)
        text(R.id.input_et, "团子二号")
        click(R.id.complete_tv)
        assertTrue(TestServer.waitUntil { pets().single().name == "团子二号" })
        click(R.id.back_iv)
        assertTrue(TestServer.waitUntil { Screens.find(R.id.pet_list_rv)?.isShown == true && petNames(R.id.pet_list_rv).contains("团子二号") })

        // 删除
        tap((shown(R.id.pet_list_rv) as RecyclerView).getChildAt(0))
        assertTrue(TestServer.waitUntil { Screens.find(R.id.delete_iv)?.isShown == true })
        click(R.id.delete_iv)
        click(R.id.confirm_tv)
        assertTrue(TestServer.waitUntil { pets().isEmpty() })
        assertTrue(TestServer.waitUntil { Screens.find(R.id.pet_list_rv)?.isShown == true && petNames(R.id.pet_list_rv).isEmpty() })
    }
}
