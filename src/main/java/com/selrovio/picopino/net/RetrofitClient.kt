package com.selrovio.picopino.net

import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    /** 服务器地址取自系统属性 picopino.server，末尾总带 '/' */
    val serverUrl: String
        get() = System.getProperty("picopino.server", "http://127.0.0.1:8080/")!!
            .let { if (it.endsWith("/")) it else "$it/" }

    val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(serverUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    @JvmName("obtainService")
    fun getService(): ApiService = service

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                // 每次请求都读一次，登录、退出后立即生效
                val token = MMKV.defaultMMKV().decodeString("token", null)
                val request = chain.request().newBuilder()
                if (!token.isNullOrEmpty()) request.header("token", token)
                chain.proceed(request.build())
            }
            .build()
    }
}
