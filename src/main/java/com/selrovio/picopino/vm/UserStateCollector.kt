/*
 * On every emitted string, whatever its content, pushes the user loaded from the database into the
 * view model's user state and then calls getUserForNet.
 */
package com.selrovio.picopino.vm

import kotlinx.coroutines.flow.FlowCollector

class UserStateCollector(private val viewModel: UserViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._userState.tryEmit(
            viewModel.getUserByDB()
        )
        viewModel.getUserForNet()
    }
}
