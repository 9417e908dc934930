/*
 * A popup that searches for a place and hands the chosen one back. Typed text is trimmed and
 * written to searchFlow, which is given to the activity's DynamicViewModel. Each list the view
 * model emits on searchStatFlow replaces the rows and gets a header row put back at the top. A tap
 * on a row calls callback with that row, or cancelBack for the header, and then closes the popup.
 * The location set with setCurrentLocation gets a check mark when a row is bound.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.selrovio.commonlib.bean.LocationBean
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.PopLocationSearchBinding
import com.selrovio.picopino.vm.DynamicViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow

class LocationSearchPop(
    context: Context,
    private val callback:(LocationBean)->Unit,
    private val cancelBack:()->Unit
): BasePopupWindow(context) {

    private lateinit var mBinding: PopLocationSearchBinding

    private var adapter: BindingAdapter? = null

    /**
     * Starts empty, and afterTextChanged keeps it in step with the field, so both a cleared field
     * and one holding only "  " give "".
     */
    private val searchFlow = MutableStateFlow("")

    private var locationBean: LocationBean? = null

    init {
        setContentView(R.layout.pop_location_search)

        // Only a BaseActivity context links the view model, so any other context leaves the list
        // with no results.
        if (context is BaseActivity<*>) {
            val viewModel = ViewModelProvider(context)[DynamicViewModel::class.java]
            viewModel.bindInputTextFlow(searchFlow)
            // The collector runs in the activity's lifecycleScope, so it goes on whether or not
            // the popup is showing.
            context.lifecycleScope.launch {
                viewModel.searchStatFlow.collect {
                    // The adapter is null until onViewCreated runs, so a list that arrives before
                    // then is dropped by these safe calls.
                    adapter?.models = it
                    // The old header is cleared first so that each new list shows exactly one
                    // header instead of adding another.
                    adapter?.clearHeader(false)
                    // header row stands for "no location"
                    adapter?.addHeader(LocationBean(latitude = 0.0, longitude = 0.0))
                }
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = PopLocationSearchBinding.bind(contentView)

        mBinding.searchEt.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                searchFlow.value = if(p0.isNullOrEmpty()) "" else p0.toString().trim()
            }
        })

        adapter = mBinding.searchRv.linear().setup {
            addType<LocationBean>(R.layout.item_search_poi)
            onBind {
                val tvName = findView<TextView>(R.id.text_tv)
                // The header row only gets the fixed text, and its selected_iv visibility is never
                // set here.
                if (isHeader(layoutPosition)) {
                    tvName.text = context.getString(R.string.no_location)
                } else {
                    val model = getModel<LocationBean>()
                    tvName.text = model.poiName
                    // locationBean is read at bind time, so a call to setCurrentLocation shows
                    // only on rows bound after it.
                    val selected = locationBean
                    // The mark needs all three fields to match, so a row with the same coordinates
                    // but another poiName stays hidden.
                    findView<View>(R.id.selected_iv).visibility =
                        if (selected != null && selected.latitude == model.latitude
                            && selected.longitude == model.longitude
                            && selected.poiName == model.poiName) View.VISIBLE else View.GONE
                }
            }
            onClick(R.id.text_tv) {
                if (!isHeader(layoutPosition)){
                    callback.invoke(getModel())
                }else {
                    cancelBack.invoke()
                }
                // This runs after either branch, and the overridden dismiss also clears the search
                // text.
                dismiss()
            }
        }

        mBinding.clearIv.setQuicklyListener {
            // The clear button first empties a non-empty query, and a second tap closes the popup.
            if (mBinding.searchEt.text.isNullOrEmpty()) {
                dismiss()
            }else {
                mBinding.searchEt.setText(null)
            }
        }
    }

    fun setCurrentLocation(locationBean: LocationBean) {
        this.locationBean = locationBean
    }

    override fun dismiss() {
        super.dismiss()
        // Setting the text to null fires afterTextChanged, which resets searchFlow to "" so the
        // next opening starts with no query.
        mBinding.searchEt.setText(null)
    }
}
