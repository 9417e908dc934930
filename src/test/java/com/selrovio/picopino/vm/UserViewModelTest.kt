package com.selrovio.picopino.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.selrovio.commonlib.LoginEvent
import com.selrovio.commonlib.UserFollowEvent
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.TestServer
import com.selrovio.picopino.bean.UserProfileBean
import com.selrovio.picopino.net.RetrofitClient
import com.talsavio.network.entity.ApiSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserViewModelTest {

    private val vm get() = UserViewModel.instance

    /** A started screen that observes app events. */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    private inline fun <reified T> observe(): MutableList<T> {
        val seen = mutableListOf<T>()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent(owner, T::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { e: T ->
                seen += e
            }
        return seen
    }

    @Before
    fun setUp() {
        TestServer.ensure()
    }

    /** Logs in through the view model with the code the server sent, from a logged-out state. */
    private fun loginAs(phone: String): String {
        vm.loginOut()
        vm.sendCode(phone)
        assertTrue(TestServer.waitUntil { TestServer.lastCode(phone) != null })
        val response = runBlocking { vm.loginByPhoneNumber(phone, TestServer.lastCode(phone)!!) }
        assertTrue(response is ApiSuccessResponse)
        assertTrue(TestServer.waitUntil { vm.userState.replayCache.firstOrNull()?.attr?.phone == phone })
        return response.data!!.token
    }

    @Test
    fun loginByPhoneCodeStoresTokenAndPublishesUser() {
        val logins = observe<LoginEvent>()
        val token = loginAs("13800000001")
        assertEquals(token, MyApp.mmkv.decodeString("token", null))
        assertTrue(vm.isLogin)
        assertEquals("13800000001", vm.userByDB?.attr?.phone)
        assertTrue(TestServer.waitUntil { logins.size == 1 })
    }

    @Test
    fun followUserPostsEventAndServerKeepsIt() {
        // the user to follow, registered without touching the app's login
        val other = runBlocking {
            RetrofitClient.service.sendCode(mapOf("phone" to "86-13800000003"))
            RetrofitClient.service.loginBySms(
                mapOf("account" to "13800000003", "code" to TestServer.lastCode("13800000003"), "type" to "phone")
            ).data!!.customerId
        }
        loginAs("13800000002")
        val follows = observe<UserFollowEvent>()

        vm.followUser(other, true)

        assertTrue(TestServer.waitUntil { follows.isNotEmpty() })
        assertEquals(other, follows[0].followUserId)
        assertTrue(follows[0].isFollow)
        val list = runBlocking { vm.getFollowList(null, 1) }.data!!.items
        assertEquals(listOf(other), list.map { it.beAttentionCustomerId })
    }

    @Test
    fun updateProfileNicknameReachesServer() {
        loginAs("13800000004")
        val profiles = mutableListOf<UserProfileBean?>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { vm.userProfileState.collect { profiles += it } }

        vm.updateUserProfile(nickname = "小橘的主人")
        assertTrue(TestServer.waitUntil { vm.userByDB?.attr?.nickname == "小橘的主人" })
        vm.getUserProfile()

        assertTrue(TestServer.waitUntil { profiles.any { it?.nickname == "小橘的主人" } })
        scope.cancel()
    }
}
