/*
 * Declares an empty class with a private vararg method that does nothing.
 */
package com.selrovio.picopino.ui.view

class TestClass {
    private fun test(vararg ids: Int){

    }
}
