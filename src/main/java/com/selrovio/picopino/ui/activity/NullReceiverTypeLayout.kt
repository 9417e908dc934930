package com.selrovio.picopino.ui.activity

// Returns the same item layout for every model of the registered type.
private class NullReceiverTypeLayout(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Behaves the same as InterfaceTypeLayout and ignores both model and position.
     */
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
