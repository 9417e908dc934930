// Replaces com.mobile.auth.gatewayauth.AuthUIControlClickListener (one-tap phone login SDK, not served).
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
