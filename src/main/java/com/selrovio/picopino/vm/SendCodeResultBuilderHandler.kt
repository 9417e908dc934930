/*
 * Registers only a success handler for the send-code request; no failure callback is set here.
 */
package com.selrovio.picopino.vm

import com.talsavio.network.ResultBuilder

internal class SendCodeResultBuilderHandler(private val model: UserViewModel) :
    (ResultBuilder<Any>) -> Unit {
    override fun invoke(builder: ResultBuilder<Any>) {
        builder.setOnSuccess(SendCodeSuccessHandler(model))
    }
}
