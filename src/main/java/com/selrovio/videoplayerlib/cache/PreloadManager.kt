package com.selrovio.videoplayerlib.cache

import android.content.Context
import android.net.Uri
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.md5
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * 视频预加载：在后台线程把列表里当前位置前后几条视频的开头（最多 PRELOAD_LENGTH 字节）下载到磁盘缓存。
 * 文件整个下完（不超过 PRELOAD_LENGTH）才算缓存完成，getPlayUrl 此时返回本地文件地址，否则返回原地址。
 * 滑动时 pausePreload 停下所有任务，停稳后 resumePreload 只继续滑动方向前方 PRELOAD_COUNT 条内的任务，
 * 未下完的部分文件保留，继续时用 Range 续传。
 */
class PreloadManager private constructor(context: Context) {

    companion object {
        /** 每条视频最多预加载的字节数 */
        const val PRELOAD_LENGTH = 4L * 1024 * 1024

        /** 当前位置前方预加载的条数 */
        const val PRELOAD_COUNT = 2

        /** 缓存目录的上限，超过时删除最旧的文件 */
        private const val MAX_CACHE_SIZE = 200L * 1024 * 1024

        private const val TAG = "PreloadManager"

        @Volatile
        private var instance: PreloadManager? = null

        @JvmStatic
        fun getInstance(context: Context): PreloadManager =
            instance ?: synchronized(this) {
                instance ?: PreloadManager(context.applicationContext).also { instance = it }
            }
    }

    private val cacheDir = File(context.cacheDir, "video-preload")
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val tasks = ConcurrentHashMap<String, PreloadTask>()

    @Volatile
    private var isPaused = false

    fun addPreloadTask(url: String?, position: Int) {
        if (url.isNullOrEmpty() || isCached(url)) return
        val task = tasks.getOrPut(url) { PreloadTask(url) }
        task.position = position
        if (!isPaused) task.submit()
    }

    fun removePreloadTask(url: String?) {
        if (url.isNullOrEmpty()) return
        tasks.remove(url)?.cancel()
    }

    fun removeAllPreloadTask() {
        tasks.values.forEach { it.cancel() }
        tasks.clear()
    }

    /** 滑动中：停下所有任务，已下的部分保留 */
    fun pausePreload(position: Int, isReverseScroll: Boolean) {
        isPaused = true
        tasks.values.forEach { it.cancel() }
    }

    /** 停稳后：只继续滑动方向前方 PRELOAD_COUNT 条以内的任务 */
    fun resumePreload(position: Int, isReverseScroll: Boolean) {
        isPaused = false
        tasks.values.forEach {
            val ahead = if (isReverseScroll) position - it.position else it.position - position
            if (ahead in 1..PRELOAD_COUNT) it.submit()
        }
    }

    /** 缓存完成时返回本地文件地址，否则原地址 */
    fun getPlayUrl(url: String): String {
        val file = completeFile(url)
        return if (file.exists()) Uri.fromFile(file).toString() else url
    }

    private fun isCached(url: String) = completeFile(url).exists()

    private fun completeFile(url: String) = File(cacheDir, url.md5() + ".mp4")

    private fun partFile(url: String) = File(cacheDir, url.md5() + ".part")

    private inner class PreloadTask(val url: String) : Runnable {
        @Volatile
        var position = 0

        @Volatile
        private var cancelled = false
        private var future: Future<*>? = null

        @Synchronized
        fun submit() {
            if (future?.isDone == false || isCached(url)) return
            cancelled = false
            future = executor.submit(this)
        }

        @Synchronized
        fun cancel() {
            cancelled = true
            future?.cancel(false)
        }

        override fun run() {
            if (cancelled || isCached(url)) return
            cacheDir.mkdirs()
            val part = partFile(url)
            var connection: HttpURLConnection? = null
            try {
                val start = part.length()
                connection = (URL(url).openConnection() as HttpURLConnection).apply {
                    connectTimeout = 10_000
                    readTimeout = 10_000
                    if (start > 0) setRequestProperty("Range", "bytes=$start-")
                }
                val code = connection.responseCode
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) return
                // 服务器不支持 Range 时从头写
                val offset = if (code == HttpURLConnection.HTTP_PARTIAL) start else 0L
                val total = totalLength(connection, offset)
                RandomAccessFile(part, "rw").use { out ->
                    out.setLength(offset)
                    out.seek(offset)
                    var written = offset
                    val buffer = ByteArray(16 * 1024)
                    connection.inputStream.use { input ->
                        while (!cancelled && written < PRELOAD_LENGTH) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                            written += read
                        }
                    }
                    val finished = if (total > 0) written >= total else written < PRELOAD_LENGTH && !cancelled
                    if (finished) {
                        out.close()
                        part.renameTo(completeFile(url))
                        trimCache()
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("$TAG preload failed: $url $e")
            } finally {
                connection?.disconnect()
            }
        }
    }

    /** 整个文件的长度：206 时取 Content-Range 的总长，200 时取 Content-Length；未知为 -1 */
    private fun totalLength(connection: HttpURLConnection, offset: Long): Long {
        val range = connection.getHeaderField("Content-Range")
        if (range != null) {
            return range.substringAfterLast('/').toLongOrNull() ?: -1L
        }
        val length = connection.getHeaderField("Content-Length")?.toLongOrNull() ?: return -1L
        return offset + length
    }

    private fun trimCache() {
        val files = cacheDir.listFiles()?.sortedBy { it.lastModified() } ?: return
        var size = files.sumOf { it.length() }
        for (file in files) {
            if (size <= MAX_CACHE_SIZE) break
            size -= file.length()
            file.delete()
        }
    }
}
