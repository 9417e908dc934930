/*
 * A private method shows a toast, then looks up a public field of its own class by reflection.
 */
package com.selrovio.commonlib

import java.lang.reflect.Field

class Test {

    @Throws(NoSuchFieldException::class)
    private fun getScrollerField(): Field {
        showToast("")

        val field = javaClass.getField("aaa")
        return field
    }
}
