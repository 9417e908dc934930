/*
 * Implements a two-argument suspend callback that takes a CommentListBean and finishes at once
 * with Unit, ignoring the value. Each invoke builds a fresh instance through create and runs it a
 * single time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.selrovio.picopino.ui.fragment

import com.selrovio.picopino.bean.CommentListBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// Collects the comment list without doing anything with it.
internal class CommentListCollector(completion: Continuation<*>?) :
    SuspendLambda(2, completion as Continuation<Any?>?), (CommentListBean, Continuation<Unit>) -> Any? {

    private val label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Rethrows the failure if the coroutine was resumed with one; otherwise the result is
        // discarded.
        result.getOrThrow()
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CommentListCollector(completion)
    }

    override fun invoke(p1: CommentListBean, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CommentListCollector).invokeSuspend(Result.success(Unit))
    }
}
