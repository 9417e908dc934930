/*
 * Hosts the app's main screen: two tab fragments placed in one container and switched by the tab
 * views, a publish button, and a draggable circular upload-progress bubble. Upload events from the
 * application-scoped event bus may first save media to the album, then go to commitDynamic, which
 * shows the bubble over a thumbnail and passes the bean to CommitDynamicManager. Its progress flow
 * then drives the ring: -1 hides it and -2 marks a failure that a tap resubmits. Further
 * collectors react to user state, update info, comment pushes, tab-switch requests and withdraw
 * links.
 */
package com.selrovio.picopino.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.azhon.appupdate.manager.DownloadManager
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hfopen.sdk.manager.HFOpenApi
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.CommentDynamicDetailsEvent
import com.selrovio.commonlib.FileUtils
import com.selrovio.commonlib.HomeTabSwitch
import com.selrovio.commonlib.TopicEvent
import com.selrovio.commonlib.WithdrawEvent
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.commonlib.view.CircleProgressBar
import com.selrovio.picopino.CommitDynamicManager
import com.selrovio.picopino.MyApp
import com.selrovio.picopino.bean.DynamicItem
import com.selrovio.picopino.bean.UploadImageBean
import com.selrovio.picopino.bean.UploadVideoBean
import com.selrovio.picopino.databinding.ActivityHomeBinding
import com.selrovio.picopino.ui.BubbleViewTouchListener
import com.selrovio.picopino.ui.fragment.HomeFragment
import com.selrovio.picopino.ui.fragment.MyFragment
import com.selrovio.picopino.vm.CommonViewModel
import com.selrovio.picopino.vm.DynamicViewModel
import com.selrovio.picopino.vm.UserViewModel
import com.selrovio.reslib.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HomeActivity : BaseActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate) {


    /**
     * Built directly rather than through a ViewModel provider, so each activity instance gets its
     * own copy.
     */
    private val configViewModel: CommonViewModel by lazy { CommonViewModel() }

    /**
     * Lazy, so the same instance is passed to loadMultipleRootFragment and to every
     * showHideFragment call.
     */
    private val homeFragment: HomeFragment by lazy { HomeFragment() }

    private val myFragment: MyFragment by lazy { MyFragment() }

    internal val dynamicViewModel: DynamicViewModel by viewModels()

    /**
     * Holds the last image upload received, so a tap on a failed bubble can resubmit it.
     */
    var uploadImageBean: UploadImageBean? = null

    /**
     * Holds the last video upload received, for the same retry tap.
     */
    var uploadVideoBean: UploadVideoBean? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeActivity::class.java))
        }
    }


    override fun onViewCreate() {

        // Both fragments are added to the container once; the tab listeners below then pass the
        // selected tab's fragment first to showHideFragment.
        loadMultipleRootFragment(
            mBinding.contentFcv.id, 0,
            homeFragment,myFragment
        )
        // Tints the thumbnail behind the ring with a half-transparent black so the progress stays
        // readable.
        mBinding.progressBgIv.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.color_50_black
            )
        )


        mBinding.tabHomeLl.setQuicklyListener {
            mBinding.tabMyIv.isSelected = false
            mBinding.tabHomeIv.isSelected = true
            showHideFragment(
                homeFragment, myFragment
            )
        }

        mBinding.tabMyLl.setQuicklyListener {
            mBinding.tabMyIv.isSelected = true
            mBinding.tabHomeIv.isSelected = false
            showHideFragment(
                myFragment, homeFragment
            )
        }

        // Routes the initial selection through the home tab's own listener, so icon state and
        // visible fragment start in sync.
        mBinding.tabHomeLl.performClick()

        mBinding.publishIv.setQuicklyListener {
            // Publishing needs a logged-in user; otherwise the login screen opens instead of
            // source selection.
            if (!UserViewModel.instance.isLogin()) {
                LoginActivity.startLogin()
            } else {
                SourceSelectActivity.start(this, SourceSelectActivity.SourceType.ALL)
            }
        }

        // flowWithLifecycle collects only while the activity is at least started. Each non-null
        // user with hasCompleted false opens the profile-completion screen.
        UserViewModel.instance.userState.flowWithLifecycle(lifecycle)
            .filter { it != null}
            .onEach {
                it?.let {
                    if (!it.hasCompleted) {
                        //未完善个人信息
                        startActivity(Intent(this, ProfileCompleteActivity::class.java))

                    }
                }

                // Registration waits for a user whose customerId is known.
                it?.attr?.customerId?.let { customerId ->
                    HFOpenApi.registerApp(
                        MyApp.mInstance,
                        customerId.toString(),
                        "https://gateway.open.hifiveai.com"
                    )
                }
            }
            .launchIn(lifecycleScope)


        //监听是否有发布的视频
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<UploadVideoBean>(this, UploadVideoBean::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) {
            // Stored before the upload starts, so the retry listener below reads this bean.
            uploadVideoBean = it
            if (it.isSaveLocal) {
                FileUtils.saveVideo2Album(this, File(it.videoPath))
            }
            commitDynamic(it)
            // Set again on each upload event, replacing the previous listener. A tap only
            // resubmits while the ring is in FAIL status; in any other status it does nothing.
            mBinding.progressCircularFl.setQuicklyListener {
                if (mBinding.progressCircularCp.status == CircleProgressBar.Status.FAIL) {
                    commitDynamic(uploadVideoBean!!)
                }
            }
        }
        //监听是否有发布的图片动态
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<UploadImageBean>(this, UploadImageBean::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) {
            // The image counterpart of the video handler: store, optionally save each listed file
            // to the album, submit, then arm the retry tap.
            uploadImageBean = it
            if (it.isSaveLocal) {
                it.uploadList.forEach { mediaBean ->
                    FileUtils.saveImage2Album(
                        this,
                        File(mediaBean.path)
                    )
                }
            }
            commitDynamic(it)
            mBinding.progressCircularFl.setQuicklyListener {
                if (mBinding.progressCircularCp.status == CircleProgressBar.Status.FAIL) {
                    commitDynamic(uploadImageBean!!)
                }
            }

        }

        // A topic event switches straight to the home tab with the same selection and fragment
        // changes as a home-tab click.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<TopicEvent>(this, TopicEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) {
            mBinding.tabMyIv.isSelected = false
            mBinding.tabHomeIv.isSelected = true
            showHideFragment(
                homeFragment, myFragment
            )
        }

        CommitDynamicManager.instance.uploadProgress.flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach {progress->
            progress?.let {
                // The value is written to the ring before the sentinel checks, relative to the max
                // set from totalSize in commitDynamic. For example, -1 hides the bubble, -2
                // switches it to FAIL with the failure and tap-to-retry texts, and any other value
                // only advances the ring.
                mBinding.progressCircularCp.progress = progress.toInt()
                if (progress == -1L) {
                    mBinding.progressCircularFl.visibility = View.GONE
                } else if (progress == -2L) {
                    mBinding.progressCircularCp.status=CircleProgressBar.Status.FAIL
                    mBinding.progressCircularCp.setLoadingDescText(getString(R.string.upload_fail))
                    mBinding.progressCircularCp.setProgressTipsText(getString(R.string.click_uploading))
                    mBinding.progressCircularCp.invalidate()
                }
            }
        }.launchIn(lifecycleScope)

        // Each non-null update bean configures a DownloadManager from its URL, version code, name
        // and remarks, then starts the download. forcedUpgrade is on only when mustUpgrade equals
        // 1.
        configViewModel.updateBean.flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach {it?.let {
            DownloadManager.Builder(this).run {
                apkUrl(it.downloadUrl!!)
                apkName("appUpdate.apk")
                smallIcon(R.mipmap.ic_launcher)
                apkVersionCode(it.versionNumber)
                apkVersionName(it.version)
                apkDescription(it.remarks)
                forcedUpgrade(it.mustUpgrade == 1)
                    .dialogImage(R.mipmap.bg_update_background)
                    .dialogButtonTextColor(ContextCompat.getColor(this@HomeActivity, com.selrovio.picopino.R.color.white))
                build()
            }.download()
        } }.launchIn(lifecycleScope)

        // Lets the bubble be moved by touch, with the dimen_18 offset passed as navBarHeight.
        mBinding.progressCircularFl.setOnTouchListener(
                BubbleViewTouchListener(
                    navBarHeight = resources.getDimensionPixelOffset(R.dimen.dimen_18),
                )
        )

        // Requests version info; the result reaches the updateBean collector registered above.
        configViewModel.getVerSion()

        // A comment push loads the located comments by commentId. On success it opens video
        // details from a DynamicItem built only from customerVideoId, positioned at that comment.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<CommentDynamicDetailsEvent>(this, CommentDynamicDetailsEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false){
            launchAndCollect(
                {dynamicViewModel.locationComment(
                    it.pushBean.commentId
                )
                }
            ) {
                    onSuccess = {comments ->
                        val dynamicItem = DynamicItem(
                            videoId = it.pushBean.customerVideoId.toString(),
                            customerVideoId = it.pushBean.customerVideoId
                        )
                        VideoDetailsActivity.startDetailFormMessage(this@HomeActivity, dynamicItem,comments!!, it.pushBean.commentId)
                    }
                }
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<HomeTabSwitch>(this, HomeTabSwitch::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false){
            // Goes through performClick so that icon selection and the fragment switch follow the
            // tab listeners' path.
            if (it.isHome) {
                mBinding.tabHomeLl.performClick()
            }else{
                mBinding.tabMyLl.performClick()
            }
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
            .observeEvent<WithdrawEvent>(this, WithdrawEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false){
            // An empty link opens nothing.
            if (it.link.isNotEmpty()) {
                WebViewActivity.start(this, it.link)
            }
        }


    }

    /**
     * Shows the bubble in LOADING state over a circle-cropped thumbnail of the first listed image,
     * then hands the bean to CommitDynamicManager. The thumbnail is sized to the background view
     * and skips the memory cache.
     */
    private fun commitDynamic(uploadImage: UploadImageBean) {
        mBinding.progressCircularFl.visibility = View.VISIBLE
        mBinding.progressCircularCp.status = CircleProgressBar.Status.LOADING
        mBinding.progressCircularCp.setLoadingDescText(getString(R.string.uploading))
        mBinding.progressCircularCp.invalidate()
        Glide.with(this)
            .load(uploadImage.uploadList[0].path)
            .apply(
                RequestOptions.circleCropTransform()
                    .override(mBinding.progressBgIv.width, mBinding.progressBgIv.height)
                    .skipMemoryCache(true)
            ).into(mBinding.progressBgIv)

        // Sets the ring's scale so progress values from CommitDynamicManager fill it at totalSize.
        mBinding.progressCircularCp.max = uploadImage.totalSize.toInt()
        //开始上传动态图片
        CommitDynamicManager.instance.uploadImageList(uploadImage)
    }

    /**
     * Same bubble setup as the image path, but the thumbnail is the video cover and bypasses both
     * the memory and disk caches. The bean then goes to uploadAndCommitVideo.
     */
    private fun commitDynamic(uploadVideoBean: UploadVideoBean) {
        mBinding.progressCircularFl.visibility = View.VISIBLE
        mBinding.progressCircularCp.status = CircleProgressBar.Status.LOADING
        mBinding.progressCircularCp.setLoadingDescText(getString(R.string.uploading))
        mBinding.progressCircularCp.invalidate()

        mBinding.progressCircularCp.max = uploadVideoBean.totalSize.toInt()
        Glide.with(this)
            .load(uploadVideoBean.coverPath)
            .apply(
                RequestOptions.circleCropTransform()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(mBinding.progressBgIv.width, mBinding.progressBgIv.height)
            ).into(mBinding.progressBgIv)
        //开始上传动态视频
        CommitDynamicManager.instance.uploadAndCommitVideo(uploadVideoBean)
    }

    /**
     * Back sends the whole task to the background instead of finishing the activity, so the home
     * screen and any upload bubble stay alive.
     */
    override fun onBackPressedSupport() {
        moveTaskToBack(true)
    }

}
