// Replaces com.hjq.toast.ToastUtils (not served): the calls the app makes, over android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;

    public static void init(Application app) { application = app; }

    public static boolean isInit() { return application != null; }

    public static void show(CharSequence text) {
        if (application == null) throw new IllegalStateException("ToastUtils is not initialized");
        if (text == null || text.length() == 0) return;
        Runnable r = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
