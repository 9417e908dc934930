/*
 * Shows the paged comments of one dynamic, each with a nested reply list, and keeps that list in
 * step with the shared DynamicDetailsViewModel. onViewCreated starts collectors that append
 * comment pages, insert a sent comment at the top or into its parent's replies, append reply pages
 * to a parent, and remove deleted comments or replies. setDynamicDetails must run after the view
 * exists: it stores the details bean that refresh, reply and menu actions need, then loads or
 * shows a page. commentReplayPageMap, shared by expand, fold and the reply-page collector, records
 * how many reply pages each thread has loaded.
 */
package com.selrovio.picopino.ui.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.selrovio.commonlib.CommentLikeEvent
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.CommentBean
import com.selrovio.picopino.bean.CommentListBean
import com.selrovio.picopino.bean.DynamicDetailsBean
import com.selrovio.picopino.databinding.CommentFragmentBinding
import com.selrovio.picopino.scrollItemToTop
import com.selrovio.picopino.ui.activity.LoginActivity
import com.selrovio.picopino.ui.view.CommentMenuPop
import com.selrovio.picopino.ui.view.SendCommentPop
import com.selrovio.picopino.vm.DynamicDetailsViewModel
import com.selrovio.picopino.vm.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * mBinding comes from BaseFragment through CommentFragmentBinding::inflate, so every member that
 * touches mBinding, including the lazy commentAdapter, must wait until the view is created.
 */
class CommentFragment(var isShowEmpty: Boolean = true) :
    BaseFragment<CommentFragmentBinding>(CommentFragmentBinding::inflate) {

    /**
     * Only stores the callback; this class never invokes it, and it is internal so binding code
     * elsewhere in the module can read it.
     */
    fun setOnBindHeaderCallback(callback: (bean: Any, headerView: View) -> Unit) {
        this.onBindHeaderCallback = callback
    }

    /**
     * The callback gets the current CommentListBean after each page load and after each sent
     * comment, when otherData already holds the incremented count.
     */
    fun setOnBindCommentDetailCallback(callback: (bean: CommentListBean) -> Unit) {
        this.onBindCommentListCallback = callback
    }

    /**
     * Scoped to the host activity, so the same instance is shared with that activity and its other
     * fragments.
     */
    internal val dynamicDetailVm: DynamicDetailsViewModel by activityViewModels<DynamicDetailsViewModel>()

    internal var onBindHeaderCallback: ((bean: Any, headerView: View) -> Unit)? = null
    private var onBindCommentListCallback: ((bean: CommentListBean) -> Unit)? = null

    /**
     * 父评论 id 对应已加载的回复页码
     */
    private val commentReplayPageMap = LinkedHashMap<String, Int>()
    /**
     * Lazy, so requireContext runs only on the first reply, after the fragment is attached; the
     * one popup is reused and reconfigured each time.
     */
    private val commentPop: SendCommentPop by lazy { SendCommentPop(requireContext()) }
    /**
     * Adapter positions equal the model index plus headerCount, which is why the update methods
     * below add headerCount before notifying.
     */
    val commentAdapter by lazy {
        mBinding.commentRv.linear().divider {
            setDivider(15, true)
        }.setup(CommentAdapterSetup(this))
    }

    /**
     * Sets up one comment row's nested list, with three row types told apart by model class:
     * CommentBean replies, a String "expand more" footer and an Int "fold" footer.
     */
    internal fun initReplayRv(replayRv: RecyclerView) {
        replayRv.linear().setup {
            addType<CommentBean>(R.layout.item_dynamic_replay)
            addType<String>(R.layout.item_replay_footer)
            addType<Int>(R.layout.item_replay_footer_close)

            onBind(ReplayBinder(this, this@CommentFragment))
            // 弹出回复
            onClick(R.id.replay_tv) {
                // Replying to a reply reuses the reply's parentId, so the new comment joins the
                // same top-level thread, addressed to that reply's author one level deeper.
                val replayBean = getModel<CommentBean>()
                showCommentPop(
                    replayBean.parentId.toString(),
                    replayBean.areviewerId.toString(),
                    replayBean.areviewerName,
                    replayBean.commentLevel + 1
                )
            }
            // Tapping the reply body opens the same reply popup as the reply button.
            onClick(R.id.content_rl) {
                val replayBean = getModel<CommentBean>()
                showCommentPop(
                    replayBean.parentId.toString(),
                    replayBean.areviewerId.toString(),
                    replayBean.areviewerName,
                    replayBean.commentLevel + 1
                )
            }
            // 展开更多
            onClick(R.id.expand_content_fl) {
                val model = getModel<Any?>()
                if (model is String) {
                    // The expand footer's model is the parent comment id.
                    val parentCommentId = model.substringBefore("_")
                    expandMoreReplay(parentCommentId)
                }
            }
            // 折叠
            onClick(R.id.fold_content_fl) {
                val model = getModel<Any?>()
                // The fold footer's Int model is the parent comment id.
                if (model is Int) {
                    foldMoreReplay(model)
                }
            }

            onLongClick(R.id.content_rl) {
                // Long presses on footer rows are ignored; replies open the menu with level 3.
                val itemBean = getModel<Any?>() as? CommentBean ?: return@onLongClick
                showCommentMenuPop(itemBean, 3)
            }
        }
    }

    fun onBindViewCreatedCallback(callback: () -> Unit) {
        this.onViewCreateCallback = callback
    }

    private var onViewCreateCallback: (() -> Unit)? = null

    private var dynamicDetailsBean: DynamicDetailsBean? = null
    internal var commentListBean: CommentListBean? = null
    private var commentCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.commentRv.adapter = commentAdapter
        // flowWithLifecycle collects only while STARTED; each non-null page is appended, and
        // PageRefreshLayout decides from pagination.more whether another page can load.
        dynamicDetailVm.commentListBean.flowWithLifecycle(lifecycle).filter {
            it != null
        }.onEach {
            commentListBean = it
            updateCommentData(it!!)
            mBinding.refreshSrl.addData(it.items) {
                it.pagination.more
            }
        }
            .launchIn(lifecycleScope)
        // parentId 0 marks a top-level comment, which goes to the top of the list; any other value
        // files it under that parent. commentCount is bumped first so the callback sees the new
        // total.
        dynamicDetailVm.sendCommentSuccessState.flowWithLifecycle(lifecycle).filter {
            it != null
        }.onEach {
            commentCount++
            if (it?.parentId != 0) {
                updateReplayList(it!!.parentId, it)
            } else {
                updateCommentList(it!!)
            }
            commentListBean?.otherData = commentCount
            commentListBean?.let { bean -> onBindCommentListCallback?.invoke(bean) }
        }
            .launchIn(lifecycleScope)

        // An empty reply page is dropped because the parent id comes from its first item; storing
        // the page number lets the next expand request the following page.
        dynamicDetailVm.commentReplayListState.flowWithLifecycle(lifecycle).filter {
            it != null
        }.onEach {
            val data = it!!.items
            if (data.isEmpty()) return@onEach
            val pagination = it.pagination
            val parentId = data[0].parentId
            commentReplayPageMap[parentId.toString()] = pagination.page
            loadMoreReplayList(parentId, pagination.more, data)
        }.launchIn(lifecycleScope)

        dynamicDetailVm.deleteCommentSuccess.flowWithLifecycle(lifecycle).filter { it != null }.onEach {
            updateDeleteCommentList(it!!)
        }.launchIn(lifecycleScope)

        // clearFooter runs before the request; with no details bean set, a refresh sends no
        // request. launchWhenResumed waits until the fragment is resumed, and index is the
        // layout's current page.
        mBinding.refreshSrl.onRefresh {

            commentAdapter.clearFooter()

            dynamicDetailsBean?.let {
                lifecycleScope.launchWhenResumed {
                    dynamicDetailVm.getDynamicComment(it.id.toString(), index)
                }
            }

        }

        mBinding.refreshSrl.onEmpty {
            findViewById<TextView>(R.id.tips_tv).text =
                getString(R.string.no_comment)
        }

        // Like changes from the application-wide event bus are applied while STARTED, on the main
        // thread.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java).observeEvent(
            this,
            CommentLikeEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { event: CommentLikeEvent ->
            for (index in 0..<commentAdapter.itemCount) {
                // Header and footer positions hold no CommentBean, so they are skipped before
                // getModel.
                if (commentAdapter.isHeader(index) || commentAdapter.isFooter(index)) continue
                val commentBean = commentAdapter.getModel<CommentBean>(index)

                if (commentBean.id.toString() == event.id) {
                    val likeValue = commentBean.isLike
                    commentBean.isLike = if (event.isSelected) 1 else 0
                    // The old isLike keeps repeated events from counting twice: liking when isLike
                    // was 0 adds one, liking when it was 1 keeps the total, and unliking subtracts
                    // one only if it was 1.
                    commentBean.totalLikes = if (event.isSelected) {
                        if (likeValue == 0) commentBean.totalLikes + 1 else commentBean.totalLikes
                    } else {
                        if (likeValue == 0) commentBean.totalLikes else commentBean.totalLikes - 1
                    }
                    commentAdapter.notifyItemChanged(index)
                }
            }
        }
        // Runs last, so the host's callback sees the adapter and all collectors already set up.
        onViewCreateCallback?.invoke()
    }

    /**
     * commentCount is reset to the server total in otherData on each page, discarding local
     * increments.
     */
    internal fun updateCommentData(it: CommentListBean) {
        commentCount = it.otherData

        // Reply pages are cleared when the first page of comments is loaded, so any thread expanded
        // earlier starts again from page 2.
        if (it.pagination.page <= 1) {
            commentReplayPageMap.clear()
        }

        onBindCommentListCallback?.invoke(it)

        commentAdapter.headerCount
    }

    /**
     * A reply is looked up through its parent's row and a top-level comment through its own.
     * Example: reply 7 under comment 3 at model index 2 with one header reads getModel(3), removes
     * reply 7 from childVideoComments and rebinds position 3. Nothing happens if either lookup
     * fails.
     */
    private fun updateDeleteCommentList(commentBean: CommentBean) {
        var parentCommentId = if (commentBean.parentId > 0) {
            commentBean.parentId
        } else {
            commentBean.id
        }
        val index = commentAdapter.models?.indexOfFirst {
            (it as CommentBean).id == parentCommentId
        } ?: -1

        if (index < 0) return
        val parentPosition = index

        // indexOfFirst gives a model index while getModel takes an adapter position, hence the
        // headerCount offset.
        val parentModel = commentAdapter.getModel<CommentBean>(parentPosition + commentAdapter.headerCount)
        if (parentModel.id == commentBean.id) {
            commentAdapter.mutable.removeAt(parentPosition)
            commentAdapter.notifyItemRemoved(parentPosition + commentAdapter.headerCount)
            return
        }

        val replayPosition = parentModel.childVideoComments?.indexOfFirst {
            it.id == commentBean.id
        } ?: -1

        if (replayPosition < 0) {
            return
        }
        parentModel.childVideoComments?.removeAt(replayPosition)

        commentAdapter.notifyItemChanged(parentPosition + commentAdapter.headerCount)
    }

    /**
     * Appends a loaded reply page to the end of the parent's replies, creating the list if needed,
     * and records whether more pages remain. Every model is cast to CommentBean.
     */
    private fun loadMoreReplayList(
        commentId: Int, isMore: Boolean, replayList: List<CommentBean>
    ) {
        for (item in commentAdapter.models!!) {
            val itemBean = item as CommentBean

            if (commentId == itemBean.id) {
                if (itemBean.childVideoComments == null) {
                    itemBean.childVideoComments = mutableListOf()
                }
                itemBean.childVideoComments?.addAll(itemBean.childVideoComments!!.size, replayList)
                itemBean.childIsMore = isMore
                commentAdapter.notifyItemChanged(commentAdapter.models!!.indexOf(itemBean) + commentAdapter.headerCount)
                break
            }
        }
    }

    /**
     * The new reply gets the stored user's avatar and nickname plus the "just" date string and is
     * placed first in its parent's replies.
     */
    private fun updateReplayList(parentId: Int, commentBean: CommentBean) {
        UserViewModel.instance.getUserByDB()?.attr?.let {
            commentBean.faceUrl = it.faceUrl
            commentBean.areviewerName = it.nickname
        }

        commentBean.commentDate = getString(R.string.just)

        for (item in commentAdapter.models!!) {
            val itemBean = item as CommentBean

            if (parentId == itemBean.id) {
                if (itemBean.childVideoComments == null) {
                    itemBean.childVideoComments = mutableListOf()
                }
                itemBean.childVideoComments?.add(0, commentBean)
                commentAdapter.notifyItemChanged(commentAdapter.models!!.indexOf(itemBean) + commentAdapter.headerCount)
                break
            }
        }
    }

    /**
     * A sent top-level comment is inserted at model index 0.
     */
    private fun updateCommentList(commentBean: CommentBean) {
        // 插入刚刚发送的评论
        UserViewModel.instance.getUserByDB()?.attr?.let {
            commentBean.faceUrl = it.faceUrl
            commentBean.areviewerName = it.nickname
        }
        // Replaces a null or empty model list with an empty list before using mutable.
        if (commentAdapter.models.isNullOrEmpty()) {
            commentAdapter.models = emptyList()
        }
        commentBean.commentDate = getString(R.string.just)
        commentAdapter.mutable.add(0, commentBean)
        commentAdapter.notifyItemInserted(commentAdapter.headerCount + 0)
        // The 100 ms delay lets the insert be laid out first; the list scrolls only when the first
        // fully visible item is not the first comment.
        mBinding.commentRv.postDelayed({
            val layoutManager = mBinding.commentRv.layoutManager as LinearLayoutManager
            // 不在顶部滚动到顶部
            if (layoutManager.findFirstCompletelyVisibleItemPosition() != commentAdapter.headerCount) {
                mBinding.commentRv.smoothScrollToPosition(commentAdapter.headerCount + 0)
            }
        }, 100)
        // With one model the list was empty before this insert, so the empty state is replaced by
        // content.
        if (commentAdapter.modelCount == 1) {
            mBinding.refreshSrl.showContent(false)
        }
    }

    /**
     * With no details bean it does nothing; a missing stored user opens login instead.
     */
    internal fun showCommentPop(
        parentId: String?,
        reviewerId: String?,
        reviewerName: String?,
        commentLevel: Int,
    ) {
        this@CommentFragment.dynamicDetailsBean ?: return
        if (UserViewModel.instance.getUserByDB() == null) {
            LoginActivity.startLogin()
        } else {
            commentPop.apply {
                setDynamicDetailBean(this@CommentFragment.dynamicDetailsBean!!)
                setParentId(parentId)
                this.setReviewerId(reviewerId, reviewerName)
                setCommentLevel(commentLevel)
                showPopupWindow()
            }
        }
    }

    /**
     * Opens the popup for a new top-level comment: no parent or addressee, level 0.
     */
    fun showCommentPop() {
        showCommentPop(null, null, null, 0)
    }

    /**
     * The menu's reply targets the thread's root: the parent id for a reply, the comment's own id
     * for a top-level comment. The last argument is whether the stored user's customerId equals
     * the dynamic's customerId.
     */
    internal fun showCommentMenuPop(commentBean: CommentBean, commentLevel: Int) {
        dynamicDetailsBean ?: return

        CommentMenuPop(
            requireContext(), { bean: CommentBean ->
                showCommentPop(
                    (if (commentBean.parentId > 0) commentBean.parentId else commentBean.id).toString(),
                    bean.areviewerId.toString(),
                    bean.areviewerName,
                    commentLevel + 1
                )
            },
            commentBean, dynamicDetailsBean?.customerId == UserViewModel.instance.getUserByDB()?.attr?.customerId
        ).showPopupWindow()
    }

    /**
     * Builds "<reply label> <name>: <comment>" and greys only the first two characters, whatever
     * the length of R.string.reply.
     */
    internal fun setReplayCommentText(
        breviewerName: String?, comment: String?, contentTv: AppCompatTextView
    ) {
        val text = getString(R.string.reply) + ' ' + breviewerName + ": " + comment
        val content = SpannableString(text)
        content.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(), R.color.color_999999
                )
            ), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        contentTv.text = content
    }

    /**
     * A thread with no recorded page counts as page 1, so the first expand asks for page 2; a
     * recorded 3 asks for page 4.
     */
    internal fun expandMoreReplay(parentCommentId: String) {
        val pageIndex = commentReplayPageMap[parentCommentId] ?: 1
        dynamicDetailVm.getCommentReplayList(
            pageIndex + 1, dynamicDetailsBean?.id.toString(), parentCommentId
        )
    }

    /**
     * Resets the thread to page 1, keeps at most the first three replies and sets childIsMore to
     * true. Example: eight replies keep the first three, and the next expand asks for page 2
     * again.
     */
    internal fun foldMoreReplay(parentCommentId: Int) {
        commentReplayPageMap[parentCommentId.toString()] = 1
        for (item in commentAdapter.models!!) {
            val itemBean = item as CommentBean

            if (parentCommentId == itemBean.id) {
                if (itemBean.childVideoComments != null) {
                    val data = mutableListOf<CommentBean>()
                    while (itemBean.childVideoComments!!.isNotEmpty() && data.size < 3) {
                        data.add(itemBean.childVideoComments!!.removeFirst())
                    }
                    itemBean.childVideoComments!!.clear()
                    itemBean.childVideoComments!!.addAll(data)
                }
                itemBean.childIsMore = true
                commentAdapter.notifyItemChanged(commentAdapter.models!!.indexOf(itemBean) + commentAdapter.headerCount)
                break
            }
        }
    }

    fun setDynamicDetails(detailsBean: DynamicDetailsBean) {
        setDynamicDetails(detailsBean, null, 0)
    }

    /**
     * With a non-empty page it shows that page and scrolls to commentId; otherwise refresh() loads
     * through onRefresh, which needs the details bean stored here.
     */
    fun setDynamicDetails(detailsBean: DynamicDetailsBean, commentListBean: CommentListBean?, commentId: Int) {
        this@CommentFragment.dynamicDetailsBean = detailsBean
        if (commentListBean != null && commentListBean.items.isNotEmpty()) {
            locationComment(commentListBean, commentId)
        } else {
            mBinding.refreshSrl.refresh()
        }
    }

    /**
     * 获取评论数量
     */
    fun getTotalComment(): Int {
        // Local increments from sent comments are lost on the next page load; deletions leave the
        // count unchanged.
        return commentCount
    }

    fun getRefreshLayout(): PageRefreshLayout {
        return mBinding.refreshSrl
    }

    /**
     * 这个方法滚动的位置需要
     *  加上头部的布局
     */
    fun onScrollToPosition(position: Int) {
        // Callers pass a model index; the header offset turns it into an adapter position.
        mBinding.commentRv.scrollItemToTop(position + commentAdapter.headerCount)
    }

    /**
     * The result is an adapter position that includes headers, or RecyclerView.NO_POSITION when no
     * item is fully visible.
     */
    fun findVisiblePosition(): Int {
        val layoutManager = mBinding.commentRv.layoutManager as LinearLayoutManager
        return layoutManager.findLastCompletelyVisibleItemPosition()
    }

    /**
     * 定位到某条评论
     */
    private fun locationComment(locationCommentListBean: CommentListBean, commentId: Int) {
        commentListBean = locationCommentListBean
        updateCommentData(locationCommentListBean)
        // Puts the layout's page index on the given page so later loads go on from there rather
        // than from the first page.
        mBinding.refreshSrl.setIndex(commentListBean!!.pagination.page)
        mBinding.refreshSrl.addData(commentListBean!!.items) {
            commentListBean!!.pagination.more
        }
        // After 500 ms it searches this page's items for commentId and scrolls to its model index;
        // it does not scroll if commentId is absent.
        mBinding.commentRv.postDelayed({
            for (index in 0..<commentAdapter.modelCount) {
                if (commentListBean!!.items[index].id == commentId) {
                    onScrollToPosition(index)
                    break
                }
            }
        }, 500)
    }
}
