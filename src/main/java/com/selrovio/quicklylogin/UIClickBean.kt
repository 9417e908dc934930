/*
 * isChecked stays null unless parsing fills it from the click JSON.
 */
package com.selrovio.quicklylogin

class UIClickBean
{
    val isChecked: Boolean? = null
}
