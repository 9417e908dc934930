package com.selrovio.commonlib.view

import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(RobolectricTestRunner::class)
class CircleProgressBarTest {

    private val bar = CircleProgressBar(ApplicationProvider.getApplicationContext())

    @Test
    fun loadingShowsPercent_failShowsTips() {
        bar.max = 200_000_000
        bar.progress = 50_000_000
        bar.setLoadingDescText("上传中")
        bar.setProgressTipsText("点击重新上传")
        assertEquals("25%", bar.centerText())
        assertEquals("上传中", bar.descText())

        bar.status = CircleProgressBar.Status.FAIL
        bar.setLoadingDescText("上传失败")
        assertEquals("点击重新上传", bar.centerText())
        assertEquals("上传失败", bar.descText())
    }

    @Test
    fun progressStaysWithinMax() {
        bar.max = 100
        bar.progress = -2
        assertEquals(0, bar.progress)
        bar.progress = 150
        assertEquals(100, bar.progress)
        bar.max = 50
        assertEquals(50, bar.progress)
    }
}
