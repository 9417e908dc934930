/*
 * Runs a search screen: a query field with a rotating banner of hot words, an empty state listing
 * search history and hot words, and a three-tab pager of results. Every way of starting a search
 * (the Enter key, tapping a history or hot-word chip) ends in search(), which posts searchRunnable
 * to send the trimmed query to HomeViewModel, record it in CommonViewModel's history and switch
 * the state view to content. The field's hint carries a word picked from the banner, and search()
 * copies it into the text when the field is empty. onViewCreate must run first: its showEmpty()
 * call builds the empty view once, which starts collecting the history and hot-word flows before
 * getHotWords() requests data.
 */
package com.selrovio.picopino.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.setup
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.selrovio.commonlib.base.BaseActivity
import com.selrovio.commonlib.base.BaseFragment
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import com.selrovio.picopino.databinding.FragmentSearchBinding
import com.selrovio.picopino.databinding.SearchEmptyViewBinding
import com.selrovio.picopino.overScroller
import com.selrovio.picopino.ui.fragment.SearchAllFragment
import com.selrovio.picopino.ui.fragment.SearchDynamicListFragment
import com.selrovio.picopino.ui.fragment.SearchUserListFragment
import com.selrovio.picopino.vm.CommonViewModel
import com.selrovio.picopino.vm.HomeViewModel
import razerdp.util.KeyboardUtils
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HomeSearchActivity: BaseActivity<FragmentSearchBinding>(FragmentSearchBinding::inflate) {

    private val allFragment: SearchAllFragment by lazy {
        SearchAllFragment()
    }
    private val userFragment: SearchUserListFragment by lazy {
        // Only the user list gets arguments, a page size of 10; the other pages are built with
        // none.
        SearchUserListFragment().apply {
            arguments = Bundle().apply {
                putInt("pageSize",10)
            }
        }
    }
    private val dynamicListFragment: SearchDynamicListFragment by lazy {
        SearchDynamicListFragment()
    }
    /**
     * These adapters stay null until the empty view is first built; searchHistoryAdapter's null
     * check also serves as the one-time guard for that build.
     */
    private var hotWordAdapter:BindingAdapter? = null
    private var searchHotWordsAdapter:BindingAdapter? = null
    var searchHistoryAdapter: BindingAdapter? = null

    /**
     * Insertion order fixes both tab order and page index: 0 is all, 1 works, 2 user.
     */
    private val fragmentMap: LinkedHashMap<String, BaseFragment<out ViewBinding>> by lazy {
        linkedMapOf(
            getString(com.selrovio.reslib.R.string.all) to allFragment,
            getString(R.string.works) to dynamicListFragment,
            getString(R.string.user) to userFragment,
        )
    }


    private val homeViewModel: HomeViewModel by viewModels()
    private val configViewModel: CommonViewModel by viewModels()
    private val fragmentAdapter by lazy {
        object : FragmentStateAdapter(this@HomeSearchActivity) {
            override fun getItemCount(): Int {
                return fragmentMap.size
            }

            override fun createFragment(position: Int): Fragment {
                // Tabs are set up front in onViewCreate, in page order.
                return  fragmentMap.values.elementAt(position)
            }
        }
    }

    override fun onViewCreate() {
        super.onViewCreate()
        // A limit of 3 keeps every page of this three-entry map alive when it is off screen.
        mBinding.contentVp.offscreenPageLimit = 3
        mBinding.contentVp.adapter = fragmentAdapter
        // Tabs are added by hand rather than through a mediator, so the page and tab listeners
        // below keep the two in step.
        fragmentMap.keys.forEach { mBinding.tabTl.addTab(mBinding.tabTl.newTab().setText(it)) }
        mBinding.contentVp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mBinding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field brings the banner back (and drops the hint); typing any
                // character hides it.
                if (s.isNullOrEmpty()) {
                    showTextBanner()
                } else {
                    hideTextBanner()
                }
            }

        })
        mBinding.searchEt.imeOptions = EditorInfo.IME_ACTION_SEARCH
        mBinding.searchEt.setSingleLine()
        mBinding.searchEt.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_DOWN){
                // With no hint set, the banner's current word becomes the hint, so Enter on an
                // empty field searches that word once search() copies the hint into the text; a
                // word already picked from the banner is kept.
                if (mBinding.searchEt.hint.isNullOrEmpty())
                    mBinding.searchEt.hint = mBinding.textBannerTbv.currentData
                search()
                closeKeyboard()
            }
            // Returning false leaves the key event unconsumed, so default handling still runs.
            false
        }
        // The callback's receiver is the empty view; building it only while searchHistoryAdapter
        // is null stops repeated showEmpty() calls from adding duplicate flow collectors.
        mBinding.stateView.onEmpty {
            if (searchHistoryAdapter == null)
                initEmptyView(this)
        }
        mBinding.stateView.onContent {
            closeKeyboard()
        }
        // Showing the empty state at start triggers the callback above, building the history and
        // hot-word lists.
        mBinding.stateView.showEmpty()
        mBinding.contentVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Moves the tab indicator along with a swipe, by the fraction the page has
                // scrolled.
                mBinding.tabTl.setScrollPosition(position,positionOffset,true)
            }
        })
        mBinding.tabTl.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mBinding.contentVp.setCurrentItem(tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                mBinding.contentVp.setCurrentItem(tab!!.position)
            }

        })

        mBinding.contentVp.overScroller(2)

        mBinding.closeIv.setQuicklyListener {
            // An empty field closes the screen; otherwise the text is cleared, which through the
            // text watcher also shows the banner and clears the hint.
            if (TextUtils.isEmpty(mBinding.searchEt.text)) {
                onBackPressedSupport()
            } else {
                mBinding.searchEt.setText(null)
                mBinding.stateView.showEmpty()
            }
        }
        mBinding.searchEt.setOnFocusChangeListener { view, b ->
            if (b){
                hideTextBanner()
            }else{
                // On losing focus the banner returns only when neither a hint nor text is present,
                // so a word picked from the banner stays visible as the hint.
                if (mBinding.searchEt.hint.isNullOrEmpty() && mBinding.searchEt.text.isNullOrEmpty()){
                    showTextBanner()
                }
            }
        }
        mBinding.textBannerTbv.setItemOnClickListener { data, position ->
            mBinding.searchEt.hint = data
            // The picked word becomes the hint rather than the text; the keyboard opens so Enter
            // can then search it.
            KeyboardUtils.open(mBinding.searchEt)
            hideTextBanner()
        }
        // The reply arrives through searchHotWordState, collected in initHotWordAdapter, which
        // feeds both the hot-word grid and the banner.
        configViewModel.getHotWords()
    }

    fun selectedCurrentFragment(targetFragment: Fragment) {
        // Always switches to the user tab; targetFragment is not used
        mBinding.contentVp.setCurrentItem(2)
    }

    /**
     * The query is read and trimmed when the runnable runs, not when it is posted; "  cat " is
     * sent to both view models as "cat".
     */
    private val searchRunnable = Runnable {
        mBinding.stateView.showContent()
        val key = mBinding.searchEt.text.toString().trim()
        homeViewModel.search(key)
        configViewModel.addSearchHistory(key)
    }

    internal fun search() {
        hideTextBanner()
        // Removing a pending runnable before posting means several calls in quick succession run
        // at most one search.
        mBinding.searchEt.removeCallbacks(searchRunnable)
        // Example: text empty and hint "cat" sets the text to "cat" and clears the hint, so the
        // query comes from the field's text.
        if (mBinding.searchEt.text.isNullOrEmpty() && !mBinding.searchEt.hint.isNullOrEmpty()) {
            mBinding.searchEt.setText(mBinding.searchEt.hint)
            mBinding.searchEt.hint = null
        }
        // This checks the text ignoring spaces; a field holding only spaces posts no search.
        if (mBinding.searchEt.text.isNullOrBlank()) {
            mBinding.stateView.showEmpty()
        } else {
            mBinding.searchEt.post(searchRunnable)
        }
    }

    private fun hideTextBanner(){
        mBinding.textBannerTbv.visibility = View.GONE
    }

    private fun showTextBanner(){
        mBinding.textBannerTbv.visibility = View.VISIBLE
        // The hint is cleared so the banner and a hint are never shown together.
        mBinding.searchEt.hint = null
    }

    private fun initEmptyView(contentView: View) {
        val emptyBD = SearchEmptyViewBinding.bind(contentView)
        initSearchHistoryAdapter(emptyBD)
        initHotWordAdapter(emptyBD)

        emptyBD.deleteHistoryTv.setQuicklyListener {
                configViewModel.clearSearchHistory()
        }
    }
    private fun initSearchHistoryAdapter(emptyBD: SearchEmptyViewBinding) {
        // A Flexbox layout wraps the history chips onto as many rows as needed.
        emptyBD.searchRv.layoutManager = FlexboxLayoutManager(this)
        searchHistoryAdapter = emptyBD.searchRv.divider {
            orientation = DividerOrientation.GRID
            includeVisible = true
            // In BRV, setDivider(4, true) reads the width in dp, giving 4 dp gaps.
            setDivider(4, true)
        }.setup {
            addType<CharSequence> {
                R.layout.item_topic
            }
            onBind {
                (itemView as TextView).let {
                    it.setSingleLine(true)
                    it.ellipsize = TextUtils.TruncateAt.END
                    it.text = getModel<CharSequence>()
                }

            }
            onClick(
                R.id.text_tv
            ) {
                // The cursor is put after the filled-in text; a null text length falls back to 0.
                mBinding.searchEt.setText(getModel<CharSequence>())
                mBinding.searchEt.setSelection(mBinding.searchEt.text?.length ?: 0)
                search()
            }
        }

        // flowWithLifecycle collects only while the activity is at least started; null values are
        // skipped, so an unloaded state leaves the list untouched.
        configViewModel.searchHistoryState
            .flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach {
                emptyBD.searchHistoryLl.isVisible = !it.isNullOrEmpty()
                // The list is reversed, so the last entry of the stored history is shown first.
                searchHistoryAdapter?.models = it?.reversed()?.toList()
                if (!it.isNullOrEmpty()){
                    emptyBD.deleteHistoryTv.isVisible = true
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun initHotWordAdapter(emptyBD: SearchEmptyViewBinding) {
        emptyBD.hotSearchRv.layoutManager = FlexboxLayoutManager(this)


        searchHotWordsAdapter =
            emptyBD.hotSearchRv.divider {
                orientation = DividerOrientation.GRID
                setDivider(4, true)
            }.setup {
                addType<CharSequence> {
                    R.layout.item_text
                }
                onBind {
                    (itemView as TextView).let {
                        it.text = getModel<CharSequence>()
                    }
                }
                // Tapping a hot word fills the field with it, puts the cursor at the end and
                // searches at once, as history chips do.
                onClick(R.id.text_tv) {
                    mBinding.searchEt.setText(getModel<CharSequence>())
                    mBinding.searchEt.setSelection(mBinding.searchEt.text?.length?:0)
                    search()
                }
            }
        hotWordAdapter = BindingAdapter().apply {
            addType<CharSequence> {
                R.layout.item_hot_word
            }
            onBind {
                (itemView as TextView).let {
                    it.text = getModel<CharSequence>()
                }
            }
        }
        configViewModel.searchHotWordState
            .flowWithLifecycle(lifecycle)
            .filter { it != null }
            .onEach {
                searchHotWordsAdapter?.let { wa ->
                    wa.models = it
                }
                // Only a non-empty list is passed to the banner; an empty one leaves the banner's
                // earlier words in place.
                if (it?.isNotEmpty() == true)
                mBinding.textBannerTbv.setDatas(it!!)
            }
            .launchIn(lifecycleScope)
    }


    private fun closeKeyboard() {
        // Closing is attempted only when the keyboard is reported open.
        if (KeyboardUtils.isOpen(mBinding.searchEt))
            KeyboardUtils.close(mBinding.searchEt)
    }

}
