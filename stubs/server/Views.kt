// Stand-in server: relations between stored records and the beans built from them (every field non-null).
package server

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

fun pagination(page: Int, size: Int, total: Int): Map<String, Any?> {
    val pages = (total + size - 1) / size
    return obj("more" to (page < pages), "page" to page, "page_size" to size, "total_page" to pages, "total_record" to total)
}

/** `{items, pagination}` for the requested page of [all]. */
fun <T> pageOf(c: Call, all: List<T>, map: (T) -> Any?): LinkedHashMap<String, Any?> {
    val items = all.drop((c.page - 1) * c.pageSize).take(c.pageSize).map(map)
    return obj("items" to items, "pagination" to pagination(c.page, c.pageSize, all.size))
}

// ---- relations ----
fun Store.follows(a: Int, b: Int) = follows.any { it.from == a && it.to == b }
fun Store.blocked(a: Int, b: Int) = blocks.any { it.from == a && it.to == b }
/** Either side blocked the other: they don't see each other's content. */
fun Store.apart(viewer: User?, other: Int) = viewer != null && viewer.id != other && (blocked(viewer.id, other) || blocked(other, viewer.id))
fun Store.activeUser(id: Int): User? = users[id]?.takeIf { it.active }
fun Store.user(id: Int?): User = id?.let { activeUser(it) } ?: throw ApiError(Codes.NOT_FOUND, "用户不存在")

fun Store.provinceName(u: User) = provinces[u.provinceId] ?: ""
fun Store.cityName(u: User) = cities.firstOrNull { it.first == u.cityId }?.third ?: ""

// ---- users ----
fun Store.perfection(u: User): String {
    val filled = listOf(u.face, u.nickname, u.briefIntro, u.backgroundImage, u.preference).count { it.isNotEmpty() } +
        (if (u.sex in 1..2) 1 else 0) + (if (u.cityId != 0) 1 else 0)
    return "${filled * 100 / 7}%"
}

fun hasCompleted(u: User) = u.face.isNotEmpty() && u.nickname.isNotEmpty() && u.sex in 1..2

fun Store.attr(u: User) = obj(
    "addressName" to listOf(provinceName(u), cityName(u)).filter { it.isNotEmpty() }.distinct().joinToString(" "),
    "backgroundImage" to url(u.backgroundImage), "backgroundRgb" to u.backgroundRgb, "briefIntro" to u.briefIntro,
    "buyerStatus" to 0, "cityId" to u.cityId, "cityName" to cityName(u), "createdAt" to fmt(u.createdAt),
    "customerId" to u.id, "deletedAt" to "", "face" to url(u.face), "faceUrl" to url(u.face), "from" to 0,
    "identification" to 0, "introducer" to u.introducer, "isAgent" to false,
    "isIntroducer" to users.values.any { it.introducer == u.id },
    "isNew" to (if (day(u.createdAt) == day(System.currentTimeMillis())) 1 else 0),
    "lastLogin" to fmt(u.lastLogin), "nameAuthStatus" to u.nameAuthStatus, "nickname" to u.nickname,
    "phone" to u.phone, "preference" to u.preference, "provinceId" to u.provinceId, "provinceName" to provinceName(u),
    "registerFrom" to "pico", "registerPhoneType" to u.registerPhoneType, "registerPlatform" to u.registerPlatform,
    "sex" to u.sex, "status" to (if (u.active) 1 else 0), "telCode" to "86", "updatedAt" to u.updatedAt
)

fun Store.userBean(u: User) = obj(
    "attr" to attr(u), "hasCompleted" to hasCompleted(u), "isTbk" to false, "tbNickname" to "", "perfection" to perfection(u)
)

fun Store.visibleDynamics(author: Int, viewer: User?) = dynamics.values.filter {
    it.authorId == author && !it.deleted && (it.auditStatus == 1 || viewer?.id == author)
}

fun Store.likesReceived(userId: Int) = likes.keys.count { (_, d) -> dynamics[d]?.let { it.authorId == userId && !it.deleted } == true }

fun Store.profile(u: User, viewer: User?) = obj(
    "customerId" to u.id,
    "attentionNum" to follows.count { it.from == u.id && activeUser(it.to) != null },
    "backgroundImage" to url(u.backgroundImage), "backgroundRgb" to u.backgroundRgb, "briefIntro" to u.briefIntro,
    "dynamicNum" to visibleDynamics(u.id, viewer).size, "face" to url(u.face),
    "fansNum" to follows.count { it.to == u.id && activeUser(it.from) != null }, "identification" to 0,
    "isAttentionHe" to (if (viewer != null && follows(viewer.id, u.id)) 1 else 0),
    "likeNum" to likesReceived(u.id), "nickname" to u.nickname,
    "petList" to pets.values.filter { it.ownerId == u.id }.map { petBean(it) },
    "preference" to u.preference, "sex" to u.sex, "cityName" to cityName(u),
    "isBlock" to (if (viewer != null && blocked(viewer.id, u.id)) 1 else 0),
    "isBeBlock" to (if (viewer != null && blocked(u.id, viewer.id)) 1 else 0),
    "perfection" to perfection(u)
)

fun Store.petBean(p: Pet) = obj(
    "age" to petAge(p.birthday), "birthday" to p.birthday, "breedId" to p.breedId, "breedName" to p.breedName,
    "createdAt" to fmt(p.createdAt), "customerId" to p.ownerId, "face" to url(p.face), "id" to p.id, "name" to p.name,
    "sex" to p.sex, "updatedAt" to fmt(p.updatedAt)
)

fun petAge(birthday: String): String {
    val born = parseDay(birthday) ?: return ""
    val days = ((System.currentTimeMillis() - born) / 86_400_000L).coerceAtLeast(0)
    val months = (days / 30.4375).toInt()
    return when {
        months >= 12 -> "${months / 12}岁" + (if (months % 12 > 0) "${months % 12}个月" else "")
        months >= 1 -> "${months}个月"
        else -> "${days}天"
    }
}

// ---- dynamics ----
fun imageBean(img: Img?) = obj(
    "width" to (img?.width ?: 0), "height" to (img?.height ?: 0), "path" to (img?.imageUrl ?: ""),
    "imageUrl" to (img?.imageUrl ?: ""), "imageId" to (img?.imageId ?: "")
)

fun Dynamic.coverImg(): Img? = cover ?: images.firstOrNull()

fun Store.commentCount(d: Dynamic) = comments.values.count { it.dynamicId == d.id && !it.deleted }
fun Store.likeCount(d: Dynamic) = likes.keys.count { it.second == d.id }
fun Store.collectCount(d: Dynamic) = collects.keys.count { it.second == d.id }
fun Store.heat(d: Dynamic) = likeCount(d) * 3 + commentCount(d) * 2 + collectCount(d) * 2 + d.shareNum * 2 + d.clickNum + (d.watchSeconds / 30).toInt()

/** Shown in public lists: passed, not deleted, author active and not blocked either way. */
fun Store.shown(d: Dynamic, viewer: User?) =
    !d.deleted && d.auditStatus == 1 && activeUser(d.authorId) != null && !apart(viewer, d.authorId)

fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = 6371.0
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
    return 2 * r * atan2(sqrt(a), sqrt(1 - a))
}

fun distanceText(c: Call, d: Dynamic): String {
    val lon = c.double("longitude") ?: return ""
    val lat = c.double("latitude") ?: return ""
    val km = distanceKm(lat, lon, d.latitude ?: return "", d.longitude ?: return "")
    return if (km < 1) "${(km * 1000).toInt()}m" else "%.1fkm".format(km)
}

fun Store.dynamicItem(d: Dynamic, viewer: User?, c: Call): LinkedHashMap<String, Any?> {
    val author = users[d.authorId]
    return obj(
        "clickNum" to d.clickNum,
        "coordinate" to (if (d.longitude != null && d.latitude != null) "${d.longitude},${d.latitude}" else ""),
        "coverResp" to imageBean(d.coverImg()), "customerId" to d.authorId, "distance" to distanceText(c, d),
        "faceUrl" to url(author?.face ?: ""), "firstFrameUrl" to (d.coverImg()?.imageUrl ?: ""), "id" to d.id,
        "imageNum" to d.images.size, "isLike" to (if (viewer != null && likes.containsKey(viewer.id to d.id)) 1 else 0),
        "isRecommend" to (if (heat(d) >= 20) 1 else 0), "likeNum" to likeCount(d), "nickName" to (author?.nickname ?: ""),
        "title" to d.title, "type" to d.type, "videoId" to d.videoId, "customerVideoId" to d.id,
        "isInvalid" to (if (d.deleted || d.auditStatus == -1) -1 else 1), "adminStatus" to (if (d.deleted) -1 else 1),
        "auditStatus" to d.auditStatus, "isSelected" to 0
    )
}

fun Store.topicItem(t: Topic) = obj("id" to t.id, "name" to t.name, "type" to t.type, "activityId" to t.activityId, "isSelected" to false, "selected" to false)

fun Store.dynamicDetails(d: Dynamic, viewer: User?): LinkedHashMap<String, Any?> {
    val author = users[d.authorId]
    return obj(
        "commentNum" to commentCount(d), "customerId" to d.authorId, "customerVideoId" to d.id,
        "description" to d.description, "duration" to d.duration, "faceUrl" to url(author?.face ?: ""),
        "fileUrl" to d.fileUrl, "id" to d.id, "images" to d.images.map { imageBean(it) },
        "isAttention" to (if (viewer != null && follows(viewer.id, d.authorId)) 1 else 0),
        "isLike" to (if (viewer != null && likes.containsKey(viewer.id to d.id)) 1 else 0),
        "isWorks" to (if (viewer != null && collects.containsKey(viewer.id to d.id)) 1 else 0),
        "likeNum" to likeCount(d), "location" to d.location, "musicName" to d.musicName,
        "nickName" to (author?.nickname ?: ""), "publishedAt" to fmt(d.examinedAt), "createdAt" to fmt(d.createdAt),
        "relatedTopicList" to d.topics.map { name -> topicItem(topics.first { it.name == name }) },
        "shareNum" to d.shareNum, "title" to d.title, "type" to d.type, "userProfile" to (author?.briefIntro ?: ""),
        "videoId" to d.videoId, "worksNum" to collectCount(d), "coverResp" to imageBean(d.coverImg()),
        "currentStatus" to d.auditStatus, "isSelected" to 0
    )
}

fun Store.notify(to: Int, kind: String, from: Int, build: Message.() -> Unit = {}) {
    if (to == from) return
    messages += Message(nextId(), to, kind, from, System.currentTimeMillis()).apply(build)
}

fun Store.systemMessage(to: Int, title: String, text: String, jump: String, link: String = "") {
    messages += Message(nextId(), to, "system", 0, System.currentTimeMillis()).apply {
        this.title = title; content = text; this.jump = jump; this.link = link; type = 1
    }
}
