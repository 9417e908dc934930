// Stand-in server: configuration getters, reports, push settings, activities, watch records, upload credentials.
package server

import java.security.MessageDigest
import java.util.UUID

class CommonApi(private val st: Store) {

    fun register(r: MutableMap<String, Handler>) {
        r["getDefaultConfig"] = {
            obj("avatarList" to st.avatarPresets, "defaultAvatar" to st.avatarPresets.first(), "nickname" to "宠友${st.users.size + 1}")
        }
        r["getBannerList"] = { c ->
            (st.banners[c.need("location")] ?: emptyList()).map { (img, jump) -> obj("jumpAddress" to st.url(jump), "imageUrl" to st.url(img)) }
        }
        r["getProvinceList"] = {
            st.provinces.entries.mapIndexed { i, (id, name) ->
                obj("createdAt" to SEEDED, "deletedAt" to "", "id" to id, "provinceName" to name, "provinceOrder" to i + 1, "updatedAt" to SEEDED)
            }
        }
        r["getCityList"] = { c ->
            st.cities.filter { it.second == c.needInt("provinceId") }.map { (id, province, name) ->
                obj("cityName" to name, "createdAt" to SEEDED, "deletedAt" to "", "id" to id, "ipCityId" to id, "ipCityName" to name,
                    "provinceId" to province, "shorthand" to name.removeSuffix("市"), "updatedAt" to SEEDED)
            }
        }
        r["getHotWords"] = { st.hotWords }
        r["getGuideImage"] = { st.guideImages.map { st.url(it) } }
        r["getStartImage"] = { st.startImages.map { obj("image" to st.url(it), "status" to "1") } }
        r["getVersion"] = { c ->
            st.latestVersion?.takeIf { it.versionNumber > (c.int("versionNumber") ?: 0) }?.let {
                obj("downloadUrl" to st.url(it.downloadPath), "versionNumber" to it.versionNumber, "version" to it.version,
                    "remarks" to it.remarks, "mustUpgrade" to it.mustUpgrade)
            }
        }
        r["getMessageCenterNum"] = { c ->
            val unread = st.messages.filter { it.toUserId == c.me().id && !it.read }.groupingBy { it.kind }.eachCount()
            obj("systemMessage" to (unread["system"] ?: 0), "likeAndCollect" to (unread["likeAndCollect"] ?: 0),
                "comment" to (unread["comment"] ?: 0), "attention" to (unread["attention"] ?: 0))
        }
        r["checkRedPoint"] = { c ->
            val me = c.me()
            st.messages.any { it.toUserId == me.id && !it.read } ||
                st.dynamics.values.any { it.authorId == me.id && !it.deleted && it.auditStatus != 0 && !it.examineSeen }
        }
        r["report"] = { c ->
            val me = c.me()
            val obj = c.need("reportObj")
            if (obj !in listOf("0", "1", "2")) throw ApiError(Codes.BAD_ARGUMENT, "举报对象不正确")
            st.reports += obj("from" to me.id, "beReportId" to c.need("beReportId"), "reportObj" to obj, "reportReason" to c.str("reportReason"),
                "reportContent" to c.str("reportContent"), "images" to c.list("imageList").map { it["imageUrl"]?.asString }, "at" to System.currentTimeMillis())
            true
        }
        r["feedback"] = { c ->
            val me = c.me()
            st.feedbacks += obj("from" to me.id, "content" to c.need("content"), "type" to (c.int("type") ?: 1),
                "images" to c.list("feedbackImages").map { it["imageUrl"]?.asString }, "at" to System.currentTimeMillis())
            true
        }
        r["getPushStates"] = { c ->
            val p = c.me().push
            obj("all" to p[0], "likeCollect" to p[1], "comment" to p[2], "attention" to p[3], "system" to p[4])
        }
        r["modifyPushState"] = { c ->
            val p = c.me().push
            val i = c.needInt("pushTypeId")
            if (i !in p.indices) throw ApiError(Codes.BAD_ARGUMENT, "推送类型不正确")
            p[i] = 1 - p[i]
            true
        }
        r["getActivityList"] = { c -> st.activities.filter { !it.ended }.map { activity(it, c.viewer) } }
        r["getTopActivity"] = { c -> st.activities.firstOrNull { !it.ended }?.let { activity(it, c.viewer) } }
        r["historyActivityList"] = { c ->
            pageOf(c, st.activities.filter { it.ended }.reversed()) {
                obj("coverImage" to st.url("/static/activity_${it.id}.png"), "activityName" to it.name, "id" to it.id)
            }
        }
        r["pushWatchActionList"] = ::pushWatchActionList
        // upload credentials: the uploads themselves go to this server (see StandInServer.put)
        r["getOssConfig"] = { c ->
            c.me()
            obj("accessKeyId" to "stand-in", "endpoint" to st.base, "policy" to "", "signature" to "")
        }
        r["getOssSTS"] = { c ->
            c.me()
            val token = UUID.randomUUID().toString()
            val expires = fmt(System.currentTimeMillis() + 3_600_000L)
            obj("AccessKeyId" to "stand-in", "AccessKeySecret" to "stand-in-secret", "Expiration" to expires, "SecurityToken" to token,
                "StatusCode" to "200", "accessKeyId" to "stand-in", "accessKeySecret" to "stand-in-secret", "expiration" to expires,
                "securityToken" to token, "statusCode" to "200")
        }
        r["getImageOssAuth"] = { c ->
            c.me()
            val id = UUID.randomUUID().toString().replace("-", "")
            val key = "img/$id.jpg"
            val auth = grant(key, "image")
            st.imageUrls[id] = st.url("upload/$key")
            obj("fileURL" to st.url("upload/$key"), "imageId" to id, "imageURL" to st.url("upload/$key"), "requestId" to UUID.randomUUID().toString(),
                "uploadAddress" to st.url("upload/$key"), "uploadAuth" to auth)
        }
        r["getVideoOssAuth"] = { c ->
            c.me()
            val id = UUID.randomUUID().toString().replace("-", "")
            val ext = (c.str("videoPath") ?: c.str("fileName") ?: "").substringAfterLast('.', "mp4").lowercase().takeIf { it.length in 2..4 } ?: "mp4"
            val key = "video/$id.$ext"
            val auth = grant(key, "video")
            st.videoUrls[id] = st.url("upload/$key")
            obj("videoId" to id, "uploadAddress" to st.url("upload/$key"), "uploadAuth" to auth)
        }
    }

    private fun grant(key: String, kind: String): String {
        val auth = UUID.randomUUID().toString()
        st.uploads[auth] = Upload(key, kind)
        return auth
    }

    private fun pushWatchActionList(c: Call): Any {
        val me = c.viewer
        val body = c.str("__rawBody").orEmpty()
        val expected = md5("${st.signSecret}|${c.need("timestamp")}|$body")
        if (!expected.equals(c.need("signature"), true)) throw ApiError(Codes.SIGNATURE, "签名校验失败")
        for (r in c.list("record")) {
            val rec = Call(r, null)
            val d = st.dynamics[rec.int("customerVideoId")] ?: continue
            if (d.deleted || d.authorId == me?.id) continue
            d.clickNum++
            d.watchSeconds += (rec.int("duration") ?: 0).coerceIn(0, 3600)
        }
        return true
    }

    /** Task completion is read from what the user did: posts under the activity topic, likes, comments. */
    private fun activity(a: Activity, viewer: User?): Any {
        val topic = st.topics.firstOrNull { it.name == a.topicName }
        return obj(
            "activityId" to a.id, "activityName" to a.name, "totalReward" to "${a.tasks.sumOf { it.reward }}饼干",
            "topicTagId" to (topic?.id ?: 0), "url" to "",
            "tasks" to a.tasks.map { t ->
                val done = viewer != null && when (t.kind) {
                    "publishTopic" -> st.dynamics.values.any { it.authorId == viewer.id && !it.deleted && a.topicName in it.topics }
                    "like" -> st.likes.keys.any { it.first == viewer.id }
                    "comment" -> st.comments.values.any { it.authorId == viewer.id && !it.deleted }
                    else -> false
                }
                obj("taskId" to t.id, "taskName" to t.name, "label" to listOf(obj("colour" to "#FF7A45", "name" to "奖励", "id" to 1)),
                    "jumpParam" to (topic?.id?.toString() ?: ""), "rewardShow" to "+${t.reward}饼干", "icon" to st.url("/static/task.png"),
                    "rewardContent" to t.reward.toString(), "isEnd" to (if (a.ended) 1 else 0), "isComplete" to (if (done) 1 else 0),
                    "isJump" to (if (done) 0 else 1), "jumpType" to t.jumpType, "jumpTarget" to t.jumpTarget,
                    "image" to st.url("/static/activity_${a.id}.png"))
            }
        )
    }

    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        private const val SEEDED = "2024-01-01 00:00:00"
    }
}
