package com.talsavio.network

import com.selrovio.picopino.net.repository.BaseRepository
import com.talsavio.network.entity.ApiResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {

    private val repository = object : BaseRepository() {}

    /** The callbacks launchFlow calls for one envelope (or thrown error), in order. */
    private fun <T> callbacks(envelope: suspend () -> ApiResponse<T>): List<String> = runBlocking {
        val calls = mutableListOf<String>()
        launchFlow({ repository.executeHttp(envelope) }) {
            onSuccess = { calls += "success:$it" }
            setOnFailed { code, msg -> calls += "failed:$code:$msg" }
            onError = { calls += "error:${it.javaClass.simpleName}" }
            setOnDataEmpty { calls += "empty" }
            onComplete = { calls += "complete" }
        }
        calls
    }

    @Test
    fun executeHttpBranchesReachTheMatchingCallbackThenComplete() {
        assertEquals(listOf("success:ok", "complete"), callbacks { ApiResponse("ok", 0, "") })
        assertEquals(listOf("failed:401:expired", "complete"), callbacks { ApiResponse<String>(null, 401, "expired") })
        assertEquals(listOf("empty", "complete"), callbacks { ApiResponse<String>(null, 0, "") })
        assertEquals(listOf("empty", "complete"), callbacks { ApiResponse(emptyList<String>(), 0, "") })
        assertEquals(listOf("error:IOException", "complete"), callbacks<String> { throw IOException("offline") })
    }
}
