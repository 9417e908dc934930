// Replaces com.mobile.auth.gatewayauth.model.TokenRet (one-tap phone login SDK, not served): the JSON of an answer.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class TokenRet {
    private static final Gson GSON = new Gson();

    private String code;
    private String msg;
    private String token;

    public TokenRet() {
    }

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    /** Null or unreadable JSON gives an empty TokenRet (no code). */
    public static TokenRet fromJson(String json) {
        if (json == null) return new TokenRet();
        try {
            TokenRet ret = GSON.fromJson(json, TokenRet.class);
            return ret == null ? new TokenRet() : ret;
        } catch (JsonParseException e) {
            return new TokenRet();
        }
    }

    public String toJsonString() {
        return GSON.toJson(this);
    }

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public String getToken() { return token; }

    @Override
    public String toString() {
        return "TokenRet{code='" + code + "', msg='" + msg + "', token='" + token + "'}";
    }
}
