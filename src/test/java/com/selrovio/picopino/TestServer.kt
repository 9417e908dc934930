package com.selrovio.picopino

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Duration

/**
 * One stand-in server for the whole test run: RetrofitClient reads -Dpicopino.server once, so every
 * test talks to the same server; tests use their own phone numbers and data.
 */
object TestServer {
    private var server: StandInServer? = null

    fun ensure(): StandInServer {
        server?.let { return it }
        return StandInServer(0).start().also {
            server = it
            System.setProperty("picopino.server", it.baseUrl)
        }
    }

    /** The code the server "sent" by SMS to this phone. */
    fun lastCode(phone: String): String? = ensure().lastCode(phone)

    /** Runs the main looper (and waits for network threads) until [done] or the time is up. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
