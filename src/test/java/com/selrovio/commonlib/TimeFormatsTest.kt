package com.selrovio.commonlib

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFormatsTest {

    @Test
    fun convertToHMS_minutesUnderAnHour_hoursAbove() {
        assertEquals("00:00", 0L.convertToHMS())
        assertEquals("00:00", convertToHMS(-2000))
        assertEquals("01:05", convertToHMS(65_999))
        assertEquals("59:59", 3_599_000L.convertToHMS())
        assertEquals("01:02:05", convertToHMS(3_725_000L))
    }
}
