// Replaces com.github.gzuliyujiang.wheelview (not served): the label an item shows on the wheel.
package com.github.gzuliyujiang.wheelview.contract

interface TextProvider {
    fun provideText(): String
}
