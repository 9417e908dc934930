// Stand-in server: the in-memory state and what an operator would configure (seed data).
package server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.CRC32
import java.util.zip.Deflater

class User(val id: Int, var phone: String, val createdAt: Long) {
    var nickname = ""
    var face = ""
    var sex = 0
    var briefIntro = ""
    var backgroundImage = ""
    var backgroundRgb = ""
    var provinceId = 0
    var cityId = 0
    var preference = ""
    var introducer = 0
    var active = true
    var nameAuthStatus = 0
    var registerPlatform = "phone"
    var registerPhoneType = "ANDROID"
    var lastLogin = createdAt
    var updatedAt = createdAt
    var integral = 0
    var welfare = 0
    var lastPushCheck = createdAt
    // push flags: all, likeCollect, comment, attention, system
    val push = intArrayOf(1, 1, 1, 1, 1)
}

class Session(val token: String, val userId: Int, val expiresAt: Long, val loginType: Int)
class ThirdAccount(val platform: String, val openId: String, var nickname: String, val userId: Int)
class Relation(val from: Int, val to: Int, val at: Long)

class Img(val width: Int, val height: Int, val imageUrl: String, val imageId: String)

class Dynamic(val id: Int, val authorId: Int, val type: String, val createdAt: Long) {
    var title = ""
    var description = ""
    var images: List<Img> = emptyList()
    var cover: Img? = null
    var videoId = ""
    var fileUrl = ""
    var duration = 0
    var location = ""
    var longitude: Double? = null
    var latitude: Double? = null
    var topics: List<String> = emptyList()
    var musicId = ""
    var musicName = ""
    var auditStatus = 1          // 0 pending, 1 passed, -1 refused
    var receipt = ""
    var examinedAt = createdAt
    var examineSeen = false
    var deleted = false
    var clickNum = 0
    var shareNum = 0
    var watchSeconds = 0L
}

class Comment(
    val id: Int, val dynamicId: Int, val parentId: Int, val level: Int,
    val authorId: Int, val beReviewerId: Int, val text: String, val at: Long
) {
    var deleted = false
}

class Topic(val id: Int, val name: String, val type: Int, val activityId: Int)
class Pet(val id: Int, val ownerId: Int, val createdAt: Long) {
    var name = ""; var face = ""; var sex = 0; var birthday = ""; var breedId = 0; var breedName = ""
    var updatedAt = createdAt
}
class PetType(val id: Int, val name: String, val type: String, val icon: String)
class Breed(val id: Int, val name: String, val petType: String, val firstLetter: String, val hot: Int, val aliasName: String)

/** kind: likeAndCollect, comment, attention, system */
class Message(val id: Int, val toUserId: Int, val kind: String, val fromUserId: Int, val at: Long) {
    var dynamicId = 0; var commentId = 0; var content = ""
    var title = ""; var image = ""; var jump = ""; var link = ""; var type = 0
    var read = false
}

class Task(val id: Int, val name: String, val kind: String, val reward: Int, val jumpType: String, val jumpTarget: String)
class Activity(val id: Int, val name: String, val topicName: String, val ended: Boolean, val tasks: List<Task>)
class RedPacketSetting(val id: Int, val watchTotalTime: Int, val reward: Int, val type: Int)
class RedPacketDay(var index: Int = 0, var watched: Double = 0.0)
class WithdrawalAccount(val id: Int, val userId: Int, val createdAt: Long) {
    var account = ""; var accountName = ""; var accountType = 0; var bankName = ""
    var openingBank = ""; var isDefault = 0; var updatedAt = createdAt
}
class AuthRecord(val name: String, val idNo: String, val at: Long)
class StoredFile(val bytes: ByteArray, val contentType: String)
class Upload(val key: String, val kind: String)
class VersionInfo(val versionNumber: Int, val version: String, val remarks: String, val mustUpgrade: Int, val downloadPath: String)

/** Everything the server keeps; guarded by the server's lock. */
class Store {
    var base = "http://127.0.0.1/"
    private var seq = 1000
    fun nextId() = ++seq

    val users = LinkedHashMap<Int, User>()
    val sessions = HashMap<String, Session>()
    val codes = HashMap<String, Pair<String, Long>>()   // phone (11 digits) -> unused code, expiry
    val sentCodes = HashMap<String, String>()           // phone -> last code sent
    val thirdAccounts = ArrayList<ThirdAccount>()
    val follows = ArrayList<Relation>()
    val blocks = ArrayList<Relation>()
    val dynamics = LinkedHashMap<Int, Dynamic>()
    val likes = LinkedHashMap<Pair<Int, Int>, Long>()      // (user, dynamic) -> at
    val collects = LinkedHashMap<Pair<Int, Int>, Long>()
    val comments = LinkedHashMap<Int, Comment>()
    val commentLikes = HashSet<Pair<Int, Int>>()           // (user, comment)
    val topics = ArrayList<Topic>()
    val pets = LinkedHashMap<Int, Pet>()
    val messages = ArrayList<Message>()
    val redPackets = HashMap<Pair<Int, String>, RedPacketDay>()  // (user, day)
    val withdrawal = ArrayList<WithdrawalAccount>()
    val pendingAuth = HashMap<String, Triple<Int, String, String>>()  // certifyId -> user, name, idNo
    val auth = HashMap<Int, AuthRecord>()
    val reports = ArrayList<Map<String, Any?>>()
    val feedbacks = ArrayList<Map<String, Any?>>()
    val files = HashMap<String, StoredFile>()              // path without leading '/'
    val uploads = HashMap<String, Upload>()                // uploadAuth -> target
    val imageUrls = HashMap<String, String>()              // imageId -> URL
    val videoUrls = HashMap<String, String>()              // videoId -> URL

    // ---- operator configuration ----
    var autoApprove = true
    var signSecret: String = System.getProperty("picopino.server.signSecret", "YOUR_SIGN_SECRET")
    /** An update is offered only when configured, e.g. -Dpicopino.server.latestVersion=6:1.1.2 (APK PUT to /static/app.apk). */
    var latestVersion: VersionInfo? = System.getProperty("picopino.server.latestVersion")?.split(':', limit = 2)
        ?.takeIf { it.size == 2 && it[0].toIntOrNull() != null }
        ?.let { VersionInfo(it[0].toInt(), it[1], "修复已知问题，提升使用体验", 0, "/static/app.apk") }
    val sensitiveWords = listOf("违禁", "赌博", "诈骗")
    val hotWords = listOf("猫咪", "狗狗", "萌宠日常", "宠物美食", "铲屎官")
    val preferenceTags = listOf("猫奴", "狗控", "爱旅行", "摄影", "美食", "运动", "萌宠科普", "宠物训练")
    val avatarPresets = (1..6).map { "/avatar/preset_$it.png" }
    val backImages = listOf("/static/back_1.png" to "0xF6C28B", "/static/back_2.png" to "0x9CC9E8", "/static/back_3.png" to "0xB5DDA4")
    /** location -> (image, page opened on a tap) */
    val banners = mapOf("mine" to listOf(1), "activity_center" to listOf(1, 2), "discover_index" to listOf(1, 2))
        .mapValues { (location, ns) -> ns.map { "/static/banner_${location}_$it.png" to "/static/banner_${location}_$it.html" } }
    val startImages = listOf("/static/start_1.png")
    val guideImages = listOf("/static/guide_1.png", "/static/guide_2.png", "/static/guide_3.png")
    val provinces = linkedMapOf(
        1 to "北京市", 2 to "上海市", 3 to "广东省", 4 to "浙江省", 5 to "四川省"
    )
    val cities = listOf(   // id, provinceId, name, shorthand
        Triple(101, 1, "北京市"), Triple(201, 2, "上海市"),
        Triple(301, 3, "广州市"), Triple(302, 3, "深圳市"), Triple(303, 3, "珠海市"),
        Triple(401, 4, "杭州市"), Triple(402, 4, "宁波市"), Triple(403, 4, "温州市"),
        Triple(501, 5, "成都市"), Triple(502, 5, "绵阳市")
    )
    val petTypes = listOf(
        PetType(1, "猫咪", "cat", "/static/pet_cat.png"),
        PetType(2, "狗狗", "dog", "/static/pet_dog.png"),
        PetType(3, "其他", "other", "/static/pet_other.png")
    )
    val breeds = listOf(
        Breed(11, "布偶猫", "cat", "B", 1, "布拉多尔"), Breed(12, "英国短毛猫", "cat", "Y", 1, "英短"),
        Breed(13, "美国短毛猫", "cat", "M", 0, "美短"), Breed(14, "暹罗猫", "cat", "X", 0, ""),
        Breed(15, "中华田园猫", "cat", "Z", 1, "土猫"),
        Breed(21, "柯基", "dog", "K", 1, "威尔士柯基"), Breed(22, "金毛寻回犬", "dog", "J", 1, "金毛"),
        Breed(23, "边境牧羊犬", "dog", "B", 0, "边牧"), Breed(24, "泰迪", "dog", "T", 1, "贵宾犬"),
        Breed(25, "哈士奇", "dog", "H", 0, "西伯利亚雪橇犬"),
        Breed(31, "兔子", "other", "T", 1, ""), Breed(32, "仓鼠", "other", "C", 0, "")
    )
    val activities = listOf(
        Activity(1, "晒出你的萌宠", "萌宠大赛", false, listOf(
            Task(1, "发布一条萌宠大赛话题动态", "publishTopic", 50, "publish", "2"),
            Task(2, "点赞一条动态", "like", 10, "home", "1"),
            Task(3, "评论一条动态", "comment", 10, "home", "1")
        )),
        Activity(2, "春日遛宠打卡", "春日遛宠", true, listOf(
            Task(4, "发布一条春日遛宠话题动态", "publishTopic", 30, "publish", "2")
        ))
    )
    val redPacketSettings = listOf(
        RedPacketSetting(1, 30, 5, 1), RedPacketSetting(2, 60, 10, 1), RedPacketSetting(3, 120, 20, 0)
    )
    val invitationTiers = listOf(1 to "10饼干", 3 to "50饼干", 5 to "100饼干")
    val invitationReward = 10

    init {
        topics += Topic(1, "萌宠大赛", 1, 1)
        topics += Topic(2, "春日遛宠", 1, 2)
        topics += Topic(3, "猫咪日常", 0, 0)
        topics += Topic(4, "狗狗日常", 0, 0)
        topics += Topic(5, "新手养宠", 0, 0)
        // served files for everything configured above: small solid-colour images
        val paths = avatarPresets + backImages.map { it.first } + banners.values.flatten().map { it.first } +
            startImages + guideImages + petTypes.map { it.icon } +
            activities.map { "/static/activity_${it.id}.png" } + listOf("/static/task.png")
        paths.forEachIndexed { i, p -> files[p.removePrefix("/")] = StoredFile(png(64, 64, PALETTE[i % PALETTE.size]), "image/png") }
        banners.values.flatten().forEach { (img, page) ->
            files[page.removePrefix("/")] = StoredFile("<html><body><img src=\"${img.substringAfterLast('/')}\" width=\"100%\"></body></html>".toByteArray(), "text/html; charset=utf-8")
        }
        files["faceVerify"] = StoredFile("<html><body><p>实名认证完成，请返回应用</p></body></html>".toByteArray(), "text/html; charset=utf-8")
        seq = 100
    }

    fun url(path: String) = if (path.isEmpty() || path.startsWith("http")) path else base + path.removePrefix("/")

    fun topicId(name: String): Int = topics.firstOrNull { it.name == name }?.id
        ?: Topic(nextId(), name, 0, 0).also { topics += it }.id

    companion object {
        private val PALETTE = intArrayOf(0xF6C28B, 0x9CC9E8, 0xB5DDA4, 0xE8A0BF, 0xC3B1E1, 0xF7E09C, 0x8FD3C8)
    }
}

private val TIME = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA) }
private val DAY = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }
fun fmt(ms: Long): String = TIME.get().format(Date(ms))
fun day(ms: Long): String = DAY.get().format(Date(ms))
fun parseDay(s: String): Long? = listOf("yyyy-MM-dd", "yyyy.MM.dd", "yyyy/MM/dd", "yyyy年MM月dd日").firstNotNullOfOrNull {
    runCatching { SimpleDateFormat(it, Locale.CHINA).apply { isLenient = false }.parse(s)?.time }.getOrNull()
}

fun obj(vararg pairs: Pair<String, Any?>): LinkedHashMap<String, Any?> = linkedMapOf(*pairs)

/** A solid-colour RGB PNG, written by hand (no imaging library on the app's class path). */
fun png(w: Int, h: Int, rgb: Int): ByteArray {
    val raw = ByteArrayOutputStream()
    repeat(h) {
        raw.write(0)
        repeat(w) { raw.write(rgb shr 16 and 0xFF); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF) }
    }
    val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
    val z = ByteArrayOutputStream()
    val buf = ByteArray(4096)
    while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf))
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, body: ByteArray) {
        data.writeInt(body.size)
        val tb = type.toByteArray()
        data.write(tb); data.write(body)
        data.writeInt(CRC32().apply { update(tb); update(body) }.value.toInt())
    }
    val ihdr = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(w); writeInt(h); write(byteArrayOf(8, 2, 0, 0, 0)) } }
    chunk("IHDR", ihdr.toByteArray())
    chunk("IDAT", z.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
