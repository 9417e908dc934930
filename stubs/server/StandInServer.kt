// Stands in for the app's own server (not available): answers every ApiService call from in-memory state.
// Transport: POST /api/<method>, scalar arguments as query parameters, a map or bean as one JSON body,
// login token in header "token"; answers {"errorCode":0,"errorMsg":"","data":...}. Uploads are PUT to
// /upload/<key> (or any other non-/api path) and every stored file is served back with GET.
// Run: java -cp target/classes:<class path> server.StandInServerKt [port]   (or -Dpicopino.server.port=...)
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.Executors

/** A failed call: the app sees errorCode/errorMsg through onFailed. */
class ApiError(val code: Int, msg: String) : RuntimeException(msg)

object Codes {
    const val UNAUTHORIZED = 401
    const val BAD_ARGUMENT = 10001
    const val NOT_FOUND = 10002
    const val SIGNATURE = 10003
    const val DYNAMIC_INVALID = 10004
    const val FORBIDDEN = 10005
    const val CODE_WRONG = 10006
    const val NOT_BOUND = 10007
    const val CONFLICT = 10008
    const val NOT_ENOUGH = 10009
    const val SENSITIVE = 10010
}

/** One call: merged arguments (query + JSON body) and the caller, if logged in. */
class Call(val args: JsonObject, val viewer: User?) {
    fun me(): User = viewer ?: throw ApiError(Codes.UNAUTHORIZED, "登录已失效，请重新登录")
    fun has(k: String) = args.has(k) && !args[k].isJsonNull
    fun el(k: String): JsonElement? = if (has(k)) args[k] else null
    fun str(k: String): String? = el(k)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    fun int(k: String): Int? = str(k)?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }
    fun double(k: String): Double? = str(k)?.trim()?.toDoubleOrNull()
    fun need(k: String): String = str(k)?.takeIf { it.isNotBlank() } ?: throw ApiError(Codes.BAD_ARGUMENT, "缺少参数 $k")
    fun needInt(k: String): Int = int(k) ?: throw ApiError(Codes.BAD_ARGUMENT, "参数 $k 不正确")
    fun list(k: String): List<JsonObject> = el(k)?.takeIf { it.isJsonArray }?.asJsonArray
        ?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()
    val page get() = (int("page") ?: 1).coerceAtLeast(1)
    val pageSize get() = (int("pageSize") ?: 10).coerceIn(1, 100)
}

typealias Handler = (Call) -> Any?

class StandInServer(private val requestedPort: Int = 0) {
    private val store = Store()
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val handlers = HashMap<String, Handler>()
    private var http: HttpServer? = null

    init {
        UserApi(store).register(handlers)
        DynamicApi(store).register(handlers)
        CommonApi(store).register(handlers)
    }

    val port: Int get() = http?.address?.port ?: requestedPort
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(): StandInServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0)
        server.createContext("/") { ex -> runCatching { handle(ex) }.onFailure { it.printStackTrace(); ex.close() } }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        server.start()
        http = server
        synchronized(store) { store.base = baseUrl }
        log("listening on $baseUrl")
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The last SMS code sent to [phone] (with or without the "86-" prefix). */
    fun lastCode(phone: String): String? = synchronized(store) { store.sentCodes[normalPhone(phone)] }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        when {
            path.startsWith("/api/") && ex.requestMethod == "POST" -> api(ex, path.removePrefix("/api/"))
            ex.requestMethod == "PUT" -> put(ex, decode(path.removePrefix("/")))
            ex.requestMethod == "GET" || ex.requestMethod == "HEAD" -> get(ex, decode(path.removePrefix("/")))
            else -> send(ex, 405, "text/plain", "method not allowed".toByteArray())
        }
    }

    private fun api(ex: HttpExchange, method: String) {
        val args = JsonObject()
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        if (body.isNotBlank()) {
            val parsed = runCatching { JsonParser().parse(body) }.getOrNull()
            if (parsed != null && parsed.isJsonObject) parsed.asJsonObject.entrySet().forEach { (k, v) -> args.add(k, v) }
        }
        ex.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val i = it.indexOf('=')
            val k = decode(if (i < 0) it else it.substring(0, i))
            args.add(k, JsonPrimitive(if (i < 0) "" else decode(it.substring(i + 1))))
        }
        args.addProperty("__rawBody", body)
        val token = ex.requestHeaders.getFirst("token")
        val envelope = try {
            val handler = handlers[method] ?: throw ApiError(Codes.NOT_FOUND, "接口不存在：$method")
            val data = synchronized(store) { handler(Call(args, viewer(token))) }
            obj("errorCode" to 0, "errorMsg" to "", "data" to data)
        } catch (e: ApiError) {
            obj("errorCode" to e.code, "errorMsg" to (e.message ?: ""), "data" to null)
        } catch (e: Exception) {
            e.printStackTrace()
            obj("errorCode" to 500, "errorMsg" to "服务器繁忙，请稍后再试", "data" to null)
        }
        log("$method ${envelope["errorCode"]}")
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).toByteArray())
    }

    private fun viewer(token: String?): User? {
        val s = store.sessions[token ?: return null] ?: return null
        if (s.expiresAt < System.currentTimeMillis()) return null
        return store.users[s.userId]?.takeIf { it.active }
    }

    private fun put(ex: HttpExchange, key: String) {
        val bytes = ex.requestBody.readBytes()
        synchronized(store) {
            if (key.startsWith("upload/")) {
                val auth = ex.requestHeaders.getFirst("Authorization")
                val up = store.uploads[auth ?: ""]
                if (up == null || "upload/" + up.key != key) {
                    send(ex, 403, "text/plain", "upload not authorised".toByteArray())
                    return
                }
                store.uploads.remove(auth)
            }
            val type = URLConnection.guessContentTypeFromName(key)
                ?: ex.requestHeaders.getFirst("Content-Type")?.takeIf { !it.startsWith("application/") }
                ?: URLConnection.guessContentTypeFromStream(bytes.inputStream()) ?: "application/octet-stream"
            store.files[key] = StoredFile(bytes, type)
        }
        log("stored /$key (${bytes.size} bytes)")
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) }
        ex.responseHeaders.add("ETag", "\"$md5\"")
        ex.responseHeaders.add("x-oss-request-id", md5.take(24))
        send(ex, 200, "text/plain", ByteArray(0))
    }

    private fun get(ex: HttpExchange, key: String) {
        val file = synchronized(store) { store.files[key] }
        if (file == null) send(ex, 404, "text/plain", "not found".toByteArray())
        else send(ex, 200, file.contentType, file.bytes)
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        if (ex.requestMethod == "HEAD") {
            ex.responseHeaders.set("Content-Length", bytes.size.toString())
            ex.sendResponseHeaders(status, -1)
        } else {
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        }
        ex.close()
    }

    private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")
}

fun normalPhone(phone: String) = phone.trim().removePrefix("+").removePrefix("86-")

fun log(msg: String) = println("[stand-in server] $msg")

fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("picopino.server.port")?.toIntOrNull() ?: 8080
    StandInServer(port).start()
    Thread.currentThread().join()
}
