// Replaces com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate (one-tap phone login SDK, not served): the hook
// for an app's own login-page layout. The stand-in shows no login page, so no view is ever created for it.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    /** Null: there is no page view. */
    public View findViewById(int id) {
        return null;
    }
}
