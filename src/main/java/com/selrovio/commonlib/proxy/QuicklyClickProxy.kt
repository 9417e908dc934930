/*
 * Runs the wrapped click handler only if at least 1000 ms have passed since the last click.
 */
package com.selrovio.commonlib.proxy

import android.view.View

class QuicklyClickProxy(private val proxy: (v: View?) -> Unit) : View.OnClickListener {

    private var lastClickTime: Long=0L

    override fun onClick(v: View?) {
        if (System.currentTimeMillis()-lastClickTime>=1000L){
            lastClickTime= System.currentTimeMillis()
            proxy(v)
        }else{
            // Ignored clicks also restart the timer. Taps every 500 ms therefore fire only the
            // first one.
            lastClickTime= System.currentTimeMillis()
        }
    }

}
