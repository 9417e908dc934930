/*
 * An AppCompat base activity with static helpers that build a progress dialog from a string or a
 * string resource.
 */
package com.xinlan.imageeditlibrary;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public class ImageBaseActivity extends AppCompatActivity {
    public static Dialog getLoadingDialog(Context context, int stringId,
                                          boolean cancelable) {
        return getLoadingDialog(context, context.getString(stringId), cancelable);
    }

    public static Dialog getLoadingDialog(Context context, String str,
                                          boolean cancelable) {
        // The dialog is returned without being shown, so the caller must call show() and later
        // dismiss it.
        ProgressDialog loadingDialog = new ProgressDialog(context);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setMessage(str);
        return loadingDialog;
    }
}
