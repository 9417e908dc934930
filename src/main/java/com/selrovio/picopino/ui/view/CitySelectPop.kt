/*
 * A popup anchored to the bottom of the screen has two wheels for picking a province and then a
 * city, and it passes the pair to an optional callback on confirm. Provinces load once the view is
 * created. Each province change stores that province, clears the city and requests its cities. A
 * late reply is applied only if its province is still the current one. After new data is set, a
 * synthetic ACTION_UP is sent to the wheel, and the view model's scope is cancelled on destroy.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.viewModelScope

import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.talsavio.network.launchFlow
import com.selrovio.commonlib.proxy.OnWheelChangedListenerProxy
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.CityBean
import com.selrovio.picopino.bean.ProvinceBean
import com.selrovio.picopino.databinding.PopCitySelectBinding
import com.selrovio.picopino.vm.CommonViewModel

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import razerdp.basepopup.BasePopupWindow

class CitySelectPop(
    context: Context,
    private val selectedCallback: ((ProvinceBean, CityBean) -> Unit)? = null,
) : BasePopupWindow(context) {
    /**
     * Confirm only forwards a selection when both this and city are non-null.
     */
    private var province: ProvinceBean? = null
    private var city: CityBean? = null

    /**
     * Created lazily, and its viewModelScope carries every load request until onDestroy cancels
     * it.
     */
    private val configViewModel: CommonViewModel by lazy { CommonViewModel() }

    // Dispatched to a wheel right after its data has been replaced
    private val upEvent: MotionEvent =
        MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 0f, 0f, 0)

    init {
        setContentView(R.layout.pop_city_select)
        popupGravity = Gravity.BOTTOM
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = PopCitySelectBinding.bind(contentView)
        binding.provinceWv.setOnWheelChangedListener(OnWheelChangedListenerProxy { view, _ ->
            view?.getCurrentItem<ProvinceBean>()?.let {
                province = it
                city = null
                // Each province change fetches that province's cities; city stays unset
                // until the city wheel reports again.
                getCityList(it.id.toString(), binding.cityRv)
            }
        })
        binding.cityRv.setOnWheelChangedListener(OnWheelChangedListenerProxy { view, _ ->
            view?.getCurrentItem<CityBean>()?.let {
                city = it
            }
        })

        loadProvinceList(binding.provinceWv)

        binding.confirmTv.setQuicklyListener {
            // If the city list has not loaded or arrived empty, city is still null, so confirm
            // closes the popup without calling the callback.
            if (province != null && city != null) {
                selectedCallback?.invoke(province!!, city!!)
            }
            dismiss()
        }

        binding.cancelTv.setQuicklyListener {
            dismiss(true)
        }
    }

    private fun loadProvinceList(
        provinceWv: WheelView,
    ) {
        configViewModel.viewModelScope.launch {
            launchFlow({
                configViewModel.getProvinceList()
            }) {
                setOnSuccess {
                    // A null or empty result leaves the wheel unchanged, and no failure handler is
                    // set here.
                    if (!it.isNullOrEmpty()) {
                        provinceWv.setData(it)
                        provinceWv.onTouchEvent(upEvent)
                    }
                }
            }
        }
    }

    private fun getCityList(
        id: String,
        cityWv: WheelView,
    ) {
        configViewModel.viewModelScope.launch {
            launchFlow({
                configViewModel.getCityByProvinceId(id)
            }) {
                setOnSuccess {
                    // The requested id is checked against the current province, so if cities for
                    // id 11 arrive after the user moved to 12, that reply is dropped.
                    if (!it.isNullOrEmpty() && province?.id.toString() == id) {
                        cityWv.setData(it)
                        cityWv.onTouchEvent(upEvent)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops pending requests before their success blocks can touch the wheels.
        configViewModel.viewModelScope.cancel()
        super.onDestroy()
    }
}
