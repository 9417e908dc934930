package com.selrovio.videoplayerlib.cache

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PreloadManagerTest {

    private lateinit var server: HttpServer
    private val small = ByteArray(100_000) { it.toByte() }
    private val large = ByteArray((PreloadManager.PRELOAD_LENGTH + 1000).toInt())

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        for ((path, body) in listOf("/small.mp4" to small, "/large.mp4" to large)) {
            server.createContext(path) { exchange ->
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun completeDownloadIsServedFromDisk_partialStaysRemote() {
        val manager = PreloadManager.getInstance(ApplicationProvider.getApplicationContext())
        val smallUrl = url("/small.mp4")
        val largeUrl = url("/large.mp4")
        assertEquals(smallUrl, manager.getPlayUrl(smallUrl))

        manager.addPreloadTask(largeUrl, 1)
        manager.addPreloadTask(smallUrl, 2)
        waitFor { manager.getPlayUrl(smallUrl) != smallUrl }

        val cached = manager.getPlayUrl(smallUrl)
        assertArrayEquals(small, File(Uri.parse(cached).path!!).readBytes())
        // 超过预加载长度的视频只下开头，不算缓存完成
        assertEquals(largeUrl, manager.getPlayUrl(largeUrl))
    }
}
