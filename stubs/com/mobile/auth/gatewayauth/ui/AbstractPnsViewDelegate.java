// Replaces com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate (one-tap phone login SDK, not served): the hook
// for an app's own login-page layout.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public View getRootView() { return rootView; }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
