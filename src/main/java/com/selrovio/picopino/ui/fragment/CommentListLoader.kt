/*
 * Runs, as a suspend coroutine body, one page load of a post's comments for the comment fragment,
 * keyed by the refresh layout's current page index and the post id. The request goes through
 * launchFlow. Its success callback stores the bean on the fragment, appends the items to the
 * refresh layout, refreshes the comment data on page 0 or 1, and adds a footer when no more pages
 * remain. label records whether the body is starting (0) or resuming after launchFlow suspended
 * (1).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.selrovio.picopino.ui.fragment

import com.drake.brv.PageRefreshLayout
import com.talsavio.network.launchFlow
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.bean.FooterModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class CommentListLoader(
    private val fragment: CommentFragment,
    private val layout: PageRefreshLayout,
    private val bean: DynamicDetailsBean,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // Resumes with label 1 once launchFlow has finished
                label = 1
                // If launchFlow completes without suspending, execution falls through and returns
                // Unit directly. Otherwise this object is the continuation that is resumed later.
                val outcome = suspend {
                    launchFlow({ fragment.dynamicDetailVm.getCommentList(layout.index, bean.id.toString()) }) {
                        onSuccess = { commentlistbean ->
                            fragment.commentListBean = commentlistbean
                            fragment.mBinding.refreshSrl.addData(commentlistbean?.items) {
                                // pagination 可能为空，因此做容错处理
                                commentlistbean?.pagination?.more ?: false
                            }
                            if (commentlistbean?.pagination?.page == 0) {
                                fragment.updateCommentData(commentlistbean)
                            } else if (commentlistbean?.pagination?.page == 1) {
                                fragment.updateCommentData(commentlistbean)
                            }

                            if (commentlistbean?.pagination?.more != true) {
                                // A null bean or null pagination also counts as having no more
                                // pages, so the footer is added in those cases too.
                                fragment.commentAdapter.addFooter(FooterModel())
                            }
                        }
                    }
                }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // On resume, rethrows any failure from launchFlow before returning Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CommentListLoader(fragment, layout, bean, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CommentListLoader).invokeSuspend(Result.success(Unit))
    }
}
