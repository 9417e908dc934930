// Replaces com.mobile.auth.gatewayauth.AuthUIConfig (one-tap phone login SDK, not served): the login-page look.
// The stand-in shows no login page, so the builder keeps nothing.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {

    public static class Builder {
        public Builder setAppPrivacyOne(String name, String url) { return this; }

        public Builder setAppPrivacyTwo(String name, String url) { return this; }

        public Builder setAppPrivacyColor(int baseColor, int color) { return this; }

        public Builder setCheckedImgPath(String path) { return this; }

        public Builder setUncheckedImgPath(String path) { return this; }

        public Builder setLogBtnToastHidden(boolean hidden) { return this; }

        public Builder setNavHidden(boolean hidden) { return this; }

        public Builder setLogoHidden(boolean hidden) { return this; }

        public Builder setSloganHidden(boolean hidden) { return this; }

        public Builder setSwitchAccHidden(boolean hidden) { return this; }

        public Builder setPrivacyState(boolean checked) { return this; }

        public Builder setCheckboxHidden(boolean hidden) { return this; }

        public Builder setLightColor(boolean light) { return this; }

        public Builder setWebViewStatusBarColor(int color) { return this; }

        public Builder setStatusBarColor(int color) { return this; }

        public Builder setStatusBarUIFlag(int flag) { return this; }

        public Builder setWebNavTextSizeDp(int size) { return this; }

        public Builder setNumberSizeDp(int size) { return this; }

        public Builder setNumberFieldOffsetX(int offset) { return this; }

        public Builder setNumberColor(int color) { return this; }

        public Builder setSloganText(String text) { return this; }

        public Builder setSloganTextSizeDp(int size) { return this; }

        public Builder setSloganOffsetY(int offset) { return this; }

        public Builder setSloganTextColor(int color) { return this; }

        public Builder setVendorPrivacyPrefix(String prefix) { return this; }

        public Builder setVendorPrivacySuffix(String suffix) { return this; }

        public Builder setLogoImgDrawable(Drawable drawable) { return this; }

        public Builder setLogoHeight(int height) { return this; }

        public Builder setLogoWidth(int width) { return this; }

        public Builder setPageBackgroundPath(String path) { return this; }

        public Builder setLogBtnBackgroundPath(String path) { return this; }

        public Builder setLogBtnHeight(int height) { return this; }

        public Builder setLogBtnMarginLeftAndRight(int margin) { return this; }

        public Builder setLogBtnTextSizeDp(int size) { return this; }

        public Builder setScreenOrientation(int orientation) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
