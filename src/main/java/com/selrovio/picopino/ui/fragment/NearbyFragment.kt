/*
 * Shows a paged list of nearby posts that loads only once a location is known. When the fragment
 * becomes visible without a location, it requests location permissions. The permission result
 * reads a last-known position, stores it and starts a refresh. Each refresh calls getNearbyList
 * with the stored coordinates and the current topic. A topic flow from the shared view model
 * replaces topicText and triggers a reload.
 */
package com.selrovio.picopino.ui.fragment

import android.Manifest
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talsavio.network.launchAndCollect
import com.selrovio.commonlib.LogUtils
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.bean.LocationBean
import com.selrovio.picopino.DynamicListHelper
import com.selrovio.picopino.databinding.FragmentDynamicListBinding
import com.selrovio.picopino.ui.activity.ImageDetailsActivity
import com.selrovio.picopino.ui.activity.VideoDetailsActivity
import com.selrovio.picopino.vm.HomeViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NearbyFragment : BaseFragment<FragmentDynamicListBinding>(FragmentDynamicListBinding::inflate) {
    /**
     * activityViewModels gives this fragment the same HomeViewModel instance as its host activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    var topicText: String? = null

    /**
     * Stays null until the permission callback finds a position; while null, refreshes end at once
     * and each onVisible asks for permission again.
     */
    private var currentLocation: LocationBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        DynamicListHelper.bindNearbyDynamicListAdapter(
            mBinding.contentRv,
            { dyn ->
                VideoDetailsActivity.startDetailFormNearBy(
                    requireContext(),
                    dyn,
                    topicText,
                    currentLocation?.longitude.toString(),
                    currentLocation?.latitude.toString()
                )
            },
            { dyn ->
                ImageDetailsActivity.startImageDetails(requireContext(), dyn)
            }
        )
        mBinding.refreshPrl.onRefresh {
            // Copied to a local so the null check smart-casts the mutable property.
            val location = currentLocation
            if (location == null) mBinding.refreshPrl.finish() else getNearbyDynamic(location, index)
        }
        //监听热词
        homeViewModel.nearbyRelatedTopic
            .flowWithLifecycle(
                lifecycle,
                Lifecycle.State.RESUMED
            )
            .filter { it != topicText }
            .onEach {
                LogUtils.d("TopicTest", "Nearby：收到新热词数据:$it")
                // Stored before the refresh so the reload and later detail screens use the new
                // topic.
                topicText = it
                // Skipped while a refresh is already running, so one change does not stack loads.
                mBinding.contentRv.post {
                    //刷新
                    if (!mBinding.refreshPrl.isRefreshing) {
                        mBinding.refreshPrl.refresh()
                    }

                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    override fun onVisible() {
        super.onVisible()
        // Once a position exists, showing the fragment again never re-requests permissions.
        currentLocation?.let {
            return
        }
        mLocationLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
            )
        )
    }

    override fun onInvisible() {
        super.onInvisible()
        // Ends any running refresh indicator when the fragment is hidden.
        mBinding.refreshPrl.finish()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val mLocationLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->
        if (map.values.any { !it }) return@registerForActivityResult
        // 授权后取系统最近一次的位置，有位置才加载附近列表
        val manager = requireContext().getSystemService(LocationManager::class.java)
        // Tries each enabled provider in turn and keeps the first non-null fix; with none, nothing
        // loads.
        val last = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
            ?: return@registerForActivityResult
        currentLocation = LocationBean(latitude = last.latitude, longitude = last.longitude)
        // Triggers the onRefresh handler, which fetches the first page with this location.
        mBinding.refreshPrl.refresh()
    }

    private fun getNearbyDynamic(location: LocationBean, index: Int) {
        launchAndCollect(
            {
                homeViewModel.getNearbyList(
                    topicText,
                    location.longitude.toString(),
                    location.latitude.toString(),
                    index
                )
            },
            {
                setOnSuccess {
                    // Paging continues only when pagination.more is exactly true, so a null
                    // response or pagination stops it.
                    mBinding.refreshPrl.addData(it?.items) {
                        it?.pagination?.more == true
                    }
                }
            })
    }
}
