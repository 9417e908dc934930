package com.selrovio.picopino.ui.activity

// Returns the same item layout for every model of the registered type.
private class InterfaceTypeLayout(private val layout: Int) : (Any, Int) -> Int {
    /**
     * position is unused, so adapter order never changes the chosen layout.
     */
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
