/*
 * A popup anchored to the bottom of the screen, with a masked overlay, that collects one line of
 * text and passes it to a registered callback. The init block sets the layout and keyboard
 * behaviour, and onViewCreated then binds the input field and the complete button. Both the Enter
 * key and the button submit non-empty text, clear the field and dismiss the popup. A text watcher
 * shows the button only while there is text, and the keyboard is closed before each dismissal.
 */
package com.selrovio.picopino.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selrovio.commonlib.setQuicklyListener
import com.selrovio.picopino.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils

open class InputTextPop(context: Context) : BasePopupWindow(context) {
    /**
     * Stays null until setCompleteCallback is called; a submit without it still clears the field
     * and dismisses.
     */
    private var onInputCompleteCallback: ((CharSequence) -> Unit)? = null
    lateinit var editText: EditText
    lateinit var complete: TextView

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        editText = contentView.findViewById<EditText>(R.id.input_et).apply {
            setAutoShowKeyboard(this, true)
            // Only an actual Enter key event submits; if the action arrives with a null event it
            // returns false and is left to default handling.
            setOnEditorActionListener { v, _, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Empty input consumes the key but does nothing, so the popup stays open.
                    if (v.text.isNullOrEmpty()) {
                        return@setOnEditorActionListener true
                    }
                    // The callback runs before the field is cleared, so it sees the entered text.
                    onInputCompleteCallback?.invoke(v.text)
                    v.text = null
                    dismiss(true)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
        complete = contentView.findViewById<TextView>(R.id.complete_tv).apply {
            setQuicklyListener {
                if(editText.text.isNullOrEmpty()){
                    return@setQuicklyListener
                }
                onInputCompleteCallback?.invoke(editText.text)
                editText.text = null
                dismiss(true)
            }
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This also fires for the clear on submit, which hides the button again for the
                // next use.
                complete.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        })
    }

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.pop_input_text)
        setKeyboardAdaptive(true)
        // BasePopup keyboard adaption flag
        setKeyboardAdaptionMode(524288)
        setShowKeyboardDelay(200)
        setOverlayMask(true)
    }

    override fun onBeforeDismiss(): Boolean {
        // Closes the keyboard before the base dismissal runs.
        KeyboardUtils.close(editText)
        return super.onBeforeDismiss()
    }

    fun setCompleteCallback(callback: (CharSequence) -> Unit) {
        onInputCompleteCallback = callback
    }
}
