package com.selrovio.picopino

import androidx.test.core.app.ApplicationProvider
import com.hjq.toast.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsStoreAndToasts() {
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        assertTrue(app === MyApp.mInstance)
        assertTrue(ToastUtils.isInit())
        MyApp.mmkv.encode("token", "t1")
        assertEquals("t1", MyApp.mmkv.decodeString("token", ""))
    }
}
