package com.selrovio.aliyunlib

import android.content.Context
import android.net.Uri
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider

/**
 * 用 STS 临时凭证构建 OSSClient。
 */
class OssClientBuild {
    private var endpoint: String = ""
    private var accessKeyId: String = ""
    private var secretKeyId: String = ""
    private var securityToken: String = ""

    fun setEndpoint(endpoint: String) = apply { this.endpoint = endpoint }

    /** STS 的 AccessKeyId */
    fun setStsServer(accessKeyId: String) = apply { this.accessKeyId = accessKeyId }

    fun setSecretKeyId(secretKeyId: String) = apply { this.secretKeyId = secretKeyId }

    fun setSecurityToken(securityToken: String) = apply { this.securityToken = securityToken }

    fun build(context: Context): OSSClient {
        val provider = OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken)
        // 端点为 IP 时 SDK 向 "//<objectKey>" 发 PUT，Host 头取自 ipWithHeader；经端点本身作代理发出，
        // 请求行是完整 URL，服务端按原样收下这个路径
        val uri = Uri.parse(endpoint)
        val conf = ClientConfiguration().apply {
            ipWithHeader = uri.encodedAuthority
            proxyHost = uri.host
            proxyPort = uri.port
        }
        return OSSClient(context.applicationContext, endpoint, provider, conf)
    }
}
