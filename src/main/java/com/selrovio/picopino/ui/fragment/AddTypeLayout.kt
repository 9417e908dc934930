package com.selrovio.picopino.ui.fragment

class AddTypeLayout(
    private val layout: Int
) : (Any, Int) -> Int {
    /**
     * 返回给定的布局 id。
     *
     * @param item 列表数据
     * @param position 条目位置
     * @return 布局 id
     */
    override fun invoke(item: Any, position: Int): Int {
        // Item and position are ignored; every item gets this layout.
        return layout
    }

}
