package com.selrovio.picopino.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.selrovio.commonlib.bean.ImageBean
import com.selrovio.picopino.TestServer
import com.selrovio.picopino.bean.TopicItem
import com.selrovio.picopino.net.repository.UserRepository
import com.talsavio.network.entity.ApiSuccessResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import java.io.File

/** Logs in through the SMS code the stand-in server sent; gives the user id. */
internal fun loginAs(phone: String): Int = runBlocking {
    TestServer.ensure()
    assertTrue(UserRepository.instance.sendCode(phone) is ApiSuccessResponse)
    val login = UserRepository.instance.loginByPhoneNumber(phone, TestServer.lastCode(phone)!!)
    (login as ApiSuccessResponse).data!!.customerId
}

/** Uploads a local image through OssViewModel and commits it as an image post; gives the post id. */
internal fun publishImagePost(title: String, topic: String): Int = runBlocking {
    val file = File.createTempFile("post", ".jpg").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
    var image: ImageBean? = null
    OssViewModel().startUploadImageByAuth(file.path, { _, _ -> }, {
        image = ImageBean(640, 480, file.path, it.data!!.imageURL, it.data!!.imageId)
    }, { throw AssertionError("upload failed: $it") })
    val uploaded = image!!
    val commit = DynamicViewModel().commitImage(
        null, null, "", title, "", uploaded.imageId, listOf(TopicItem(name = topic)), listOf(uploaded)
    )
    (commit as ApiSuccessResponse).data!!
}

/** Collects [flow] on the main thread as a screen does, keeping the values that are not null. */
internal fun <T> CoroutineScope.collectNonNull(flow: Flow<T?>): List<T> {
    val got = mutableListOf<T>()
    launch { flow.collect { if (it != null) got += it } }
    return got
}

/** A screen that stays resumed, for event observers. */
internal class ResumedOwner : LifecycleOwner {
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    override val lifecycle: Lifecycle get() = registry
}
