// Stand-in server: dynamics (posts), feeds, comments, likes/collects, audit, messages, topics, red packets.
package server

class DynamicApi(private val st: Store) {

    fun register(r: MutableMap<String, Handler>) {
        r["getTopicTagList"] = { c ->
            val used = st.dynamics.values.filter { st.shown(it, c.viewer) }.flatMap { it.topics }.groupingBy { it }.eachCount()
            val all = st.topics.sortedWith(compareByDescending<Topic> { it.type }.thenByDescending { used[it.name] ?: 0 }.thenBy { it.id })
            pageOf(c, all) { st.topicItem(it) }.also { it["topicList"] = it["items"] }
        }
        r["getDynamicList"] = { c -> pageOf(c, search(c, st.dynamics.values.filter { st.shown(it, c.viewer) })) { st.dynamicItem(it, c.viewer, c) } }
        r["getUserDynamicList"] = { c -> pageOf(c, userFeed(c)) { st.dynamicItem(it, c.viewer, c) } }
        r["getUserOperationList"] = { c -> pageOf(c, operated(c)) { st.dynamicItem(it, c.viewer, c) } }
        r["getDynamicDetails"] = { c -> st.dynamicDetails(readable(c.needInt("id"), c.viewer), c.viewer) }
        r["getVideoDynamicDetailsList"] = { c -> anchored(c, search(c, st.dynamics.values.filter { st.shown(it, c.viewer) })) }
        r["getUserLikeOrCollectDynamicList"] = { c -> anchored(c, operated(c).filter { st.shown(it, c.viewer) }) }
        r["getCustomerVideoDetailsList"] = { c -> anchored(c, userFeed(c)) }
        r["commitDynamic"] = ::commit
        r["updateDynamic"] = { c ->
            val d = own(c.needInt("id"), c.me())
            c.str("title")?.let { d.title = it.trim() }
            c.str("description")?.let { d.description = it }
            c.str("location")?.let { d.location = it }
            c.str("relatedTopic")?.let { d.topics = topicNames(it) }
            c.double("longitude")?.let { d.longitude = it }
            c.double("latitude")?.let { d.latitude = it }
            audit(d)
            true
        }
        r["checkSensitive"] = { c -> !sensitive(c.str("title").orEmpty() + " " + c.str("description").orEmpty()) }
        r["deleteDynamic"] = { c -> own(c.needInt("id"), c.me()).deleted = true; true }
        r["shareOperation"] = { c -> readable(c.needInt("dynamicId"), c.viewer).shareNum++; true }
        r["operation"] = ::operation
        r["getCommentList"] = { c ->
            val d = readable(c.needInt("dynamicId"), c.viewer)
            commentPage(d, c.int("parentId") ?: 0, c.page, c.pageSize, c.viewer)
        }
        r["sendComment"] = ::sendComment
        r["likeComment"] = { c ->
            val me = c.me()
            val cm = comment(c.needInt("commentId"))
            val key = me.id to cm.id
            if (!st.commentLikes.remove(key)) st.commentLikes += key
            st.commentLikes.contains(key)
        }
        r["deleteComment"] = { c ->
            val me = c.me()
            val cm = comment(c.needInt("commentId"))
            if (cm.authorId != me.id && st.dynamics[cm.dynamicId]?.authorId != me.id) throw ApiError(Codes.FORBIDDEN, "无权删除该评论")
            st.comments.values.filter { it.id == cm.id || it.parentId == cm.id }.forEach { it.deleted = true }
            true
        }
        r["locationCommentMessage"] = { c ->
            val cm = comment(c.needInt("commentId"))
            val d = readable(cm.dynamicId, c.viewer)
            val size = (c.int("pageSize") ?: 10).coerceIn(1, 100)
            val topId = if (cm.parentId == 0) cm.id else cm.parentId
            val index = visibleComments(d, 0, c.viewer).indexOfFirst { it.id == topId }.coerceAtLeast(0)
            commentPage(d, 0, index / size + 1, size, c.viewer)
        }
        r["getExamine"] = { c ->
            val me = c.me()
            val list = st.dynamics.values.filter { it.authorId == me.id && !it.deleted && it.auditStatus != 0 }.sortedByDescending { it.examinedAt }
            pageOf(c, list) { d ->
                d.examineSeen = true
                obj("avatar" to st.url(me.face), "coverResp" to imageBean(d.coverImg()), "customerVideoId" to d.id,
                    "examineTime" to fmt(d.examinedAt), "id" to d.id, "operationName" to me.nickname, "receipt" to d.receipt,
                    "adminStatus" to (if (d.auditStatus == 1) 1 else 2), "type" to d.type)
            }
        }
        r["getExamineRed"] = { c -> st.dynamics.values.any { it.authorId == c.me().id && !it.deleted && it.auditStatus != 0 && !it.examineSeen } }
        r["getCollectAndLikeList"] = { c -> messages(c, "likeAndCollect") }
        r["getMessageCenterCommentList"] = { c -> messages(c, "comment") }
        r["getAttentionList"] = { c -> messages(c, "attention") }
        r["getSystemList"] = { c ->
            val me = c.me()
            val list = st.messages.filter { it.toUserId == me.id && it.kind == "system" }.sortedByDescending { it.at }
            pageOf(c, list) { m ->
                m.read = true
                obj("createdAt" to fmt(m.at), "image" to m.image, "jump" to m.jump, "link" to m.link, "text" to m.content,
                    "title" to m.title, "type" to m.type)
            }
        }
        r["getRedPacket"] = { c -> redPacket(c.me()) }
        r["receiveRedPacket"] = ::receiveRedPacket
    }

    // ---- lists ----
    private fun search(c: Call, list: List<Dynamic>): List<Dynamic> {
        val key = c.str("keyword")?.trim().orEmpty()
        val topic = c.str("relatedTopic")?.trim().orEmpty()
        val lon = c.double("longitude")
        val lat = c.double("latitude")
        var out = list.filter { d ->
            (key.isEmpty() || d.title.contains(key, true) || d.description.contains(key, true) || d.topics.any { it.contains(key, true) } ||
                st.users[d.authorId]?.nickname?.contains(key, true) == true) && (topic.isEmpty() || topic in d.topics)
        }
        out = when {
            lon != null && lat != null -> out.filter { it.latitude != null && it.longitude != null }
                .sortedBy { distanceKm(lat, lon, it.latitude!!, it.longitude!!) }
            c.str("sortType") == "createdAt" -> out.sortedByDescending { it.createdAt }
            else -> out.sortedWith(compareByDescending<Dynamic> { st.heat(it) }.thenByDescending { it.createdAt })
        }
        return out
    }

    /** isAttention "1": the followed users' posts; otherwise one user's works (all of one's own, passed ones of others). */
    private fun userFeed(c: Call): List<Dynamic> {
        if (c.str("isAttention") == "1") {
            val me = c.me()
            return st.dynamics.values.filter { st.shown(it, me) && st.follows(me.id, it.authorId) }.sortedByDescending { it.createdAt }
        }
        val author = c.int("customerId")?.let { st.user(it) } ?: c.me()
        if (st.apart(c.viewer, author.id)) return emptyList()
        return st.visibleDynamics(author.id, c.viewer).sortedByDescending { it.createdAt }
    }

    private fun operated(c: Call): List<Dynamic> {
        val who = c.int("customerId")?.let { st.user(it) } ?: c.me()
        val table = if (c.str("type") == "collect") st.collects else st.likes
        return table.entries.filter { it.key.first == who.id }.sortedByDescending { it.value }
            .mapNotNull { st.dynamics[it.key.second] }
            .filter { (it.deleted || it.auditStatus != 1 || st.shown(it, c.viewer)) && !st.apart(c.viewer, it.authorId) }
    }

    /** Video detail pages: videos only; on a page that names `id`, that item comes first. */
    private fun anchored(c: Call, list: List<Dynamic>): Any {
        val videos = list.filter { it.type == "video" }
        val anchor = c.int("id")?.let { st.dynamics[it] }?.takeIf { !it.deleted && (st.shown(it, c.viewer) || it.authorId == c.viewer?.id) }
        val all = if (anchor == null) videos else listOf(anchor) + videos.filter { it.id != anchor.id }
        val page = pageOf(c, all) { st.dynamicDetails(it, c.viewer) }
        page["list"] = page["items"]
        @Suppress("UNCHECKED_CAST")
        page["isMore"] = (page["pagination"] as Map<String, Any?>)["more"]
        return page
    }

    // ---- single dynamics ----
    private fun readable(id: Int, viewer: User?): Dynamic {
        val d = st.dynamics[id]
        if (d == null || d.deleted || d.auditStatus == -1 || (d.auditStatus == 0 && d.authorId != viewer?.id) || st.activeUser(d.authorId) == null)
            throw ApiError(Codes.DYNAMIC_INVALID, "该动态已失效")
        if (st.apart(viewer, d.authorId)) throw ApiError(Codes.FORBIDDEN, "无法查看该动态")
        return d
    }

    private fun own(id: Int, me: User): Dynamic =
        st.dynamics[id]?.takeIf { !it.deleted && it.authorId == me.id } ?: throw ApiError(Codes.NOT_FOUND, "动态不存在")

    private fun sensitive(text: String) = st.sensitiveWords.any { text.contains(it) }

    private fun topicNames(joined: String) = joined.split(',', '，').map { it.trim().removePrefix("#") }.filter { it.isNotEmpty() }.distinct()
        .onEach { st.topicId(it) }

    private fun audit(d: Dynamic) {
        d.examinedAt = System.currentTimeMillis()
        d.examineSeen = false
        when {
            sensitive(d.title + " " + d.description) -> {
                d.auditStatus = -1
                d.receipt = "内容包含敏感信息，审核未通过"
                st.systemMessage(d.authorId, "审核通知", "你发布的动态「${d.title}」未通过审核", "4")
            }
            st.autoApprove -> { d.auditStatus = 1; d.receipt = "审核通过" }
            else -> { d.auditStatus = 0; d.receipt = "" }
        }
    }

    /** A URL on this server counts only once its file has been uploaded. */
    private fun uploaded(url: String) = url.isNotEmpty() && (!url.startsWith(st.base) || st.files.containsKey(url.removePrefix(st.base)))

    private fun image(id: String, given: String, width: Int, height: Int): Img {
        val url = st.imageUrls[id] ?: given
        if (!uploaded(url)) throw ApiError(Codes.BAD_ARGUMENT, "图片未上传完成")
        return Img(width, height, url, id)
    }

    private fun commit(c: Call): Any {
        val me = c.me()
        val d = Dynamic(st.nextId(), me.id, c.need("type"), System.currentTimeMillis())
        d.title = c.str("title")?.trim().orEmpty()
        d.description = c.str("description").orEmpty()
        when (d.type) {
            "video" -> {
                val v = c.el("video")?.takeIf { it.isJsonObject }?.asJsonObject ?: throw ApiError(Codes.BAD_ARGUMENT, "缺少视频")
                val video = Call(v, null)
                d.videoId = video.need("videoId")
                d.fileUrl = st.videoUrls[d.videoId]?.takeIf { uploaded(it) } ?: throw ApiError(Codes.BAD_ARGUMENT, "视频未上传完成")
                d.duration = video.int("duration") ?: 0
                val coverId = c.str("coverImageId")
                d.cover = coverId?.takeIf { it.isNotEmpty() }?.let { image(it, "", video.int("width") ?: 0, video.int("height") ?: 0) }
            }
            "image" -> {
                d.images = c.list("image").map { Call(it, null).run { image(str("imageId").orEmpty(), str("imageUrl").orEmpty(), int("width") ?: 0, int("height") ?: 0) } }
                if (d.images.isEmpty()) throw ApiError(Codes.BAD_ARGUMENT, "请至少上传一张图片")
                if (d.images.size > 9) throw ApiError(Codes.BAD_ARGUMENT, "最多上传9张图片")
            }
            else -> throw ApiError(Codes.BAD_ARGUMENT, "不支持的动态类型")
        }
        d.location = c.str("location").orEmpty()
        d.topics = topicNames(c.str("relatedTopic").orEmpty())
        d.musicId = c.str("musicId").orEmpty()
        d.musicName = c.str("musicName").orEmpty()
        d.longitude = c.double("longitude")
        d.latitude = c.double("latitude")
        st.dynamics[d.id] = d
        audit(d)
        return d.id
    }

    private fun operation(c: Call): Any {
        val me = c.me()
        val d = readable(c.needInt("customerVideoId"), me)
        val like = when (c.need("type")) { "like" -> true; "collect" -> false; else -> throw ApiError(Codes.BAD_ARGUMENT, "操作类型不正确") }
        val table = if (like) st.likes else st.collects
        val key = me.id to d.id
        if (table.remove(key) != null) return false
        table[key] = System.currentTimeMillis()
        st.notify(d.authorId, "likeAndCollect", me.id) {
            dynamicId = d.id
            content = if (like) "赞了你的动态" else "收藏了你的动态"
        }
        return true
    }

    // ---- comments ----
    private fun comment(id: Int) = st.comments[id]?.takeIf { !it.deleted } ?: throw ApiError(Codes.NOT_FOUND, "评论不存在")

    private fun visibleComments(d: Dynamic, parentId: Int, viewer: User?): List<Comment> {
        val list = st.comments.values.filter {
            it.dynamicId == d.id && it.parentId == parentId && !it.deleted && st.activeUser(it.authorId) != null && !st.apart(viewer, it.authorId)
        }
        return if (parentId == 0) list.sortedByDescending { it.at } else list.sortedBy { it.at }
    }

    private fun commentPage(d: Dynamic, parentId: Int, page: Int, size: Int, viewer: User?): Any {
        val all = visibleComments(d, parentId, viewer)
        return obj(
            "items" to all.drop((page - 1) * size).take(size).map { commentBean(it, viewer, parentId == 0) },
            "pagination" to pagination(page, size, all.size),
            "otherData" to st.comments.values.count { it.dynamicId == d.id && !it.deleted && st.activeUser(it.authorId) != null && !st.apart(viewer, it.authorId) }
        )
    }

    private fun commentBean(cm: Comment, viewer: User?, withReplies: Boolean): Any {
        val author = st.users.getValue(cm.authorId)
        val replies = if (withReplies) visibleComments(st.dynamics.getValue(cm.dynamicId), cm.id, viewer) else emptyList()
        return obj(
            "areviewerId" to author.id, "areviewerIsAuthor" to (st.dynamics[cm.dynamicId]?.authorId == author.id),
            "areviewerName" to author.nickname, "breviewerId" to cm.beReviewerId,
            "breviewerName" to (st.users[cm.beReviewerId]?.nickname ?: ""),
            "childIsMore" to (replies.size > REPLY_PREVIEW), "childVideoComments" to replies.take(REPLY_PREVIEW).map { commentBean(it, viewer, false) },
            "comment" to cm.text, "commentDate" to fmt(cm.at), "customerVideoId" to cm.dynamicId, "faceUrl" to st.url(author.face),
            "id" to cm.id, "isLike" to (if (viewer != null && st.commentLikes.contains(viewer.id to cm.id)) 1 else 0),
            "parentId" to cm.parentId, "totalLikes" to st.commentLikes.count { it.second == cm.id }, "commentLevel" to cm.level
        )
    }

    private fun sendComment(c: Call): Any {
        val me = c.me()
        val d = readable(c.needInt("customerVideoId"), me)
        val text = c.need("comment").trim()
        if (text.length > 500) throw ApiError(Codes.BAD_ARGUMENT, "评论不能超过500字")
        if (sensitive(text)) throw ApiError(Codes.SENSITIVE, "评论包含敏感词")
        val level = c.int("commentLevel") ?: 0
        val parent = (c.int("parentId") ?: 0).takeIf { level > 0 && it != 0 }?.let { comment(it) }
        if (level > 0 && (parent == null || parent.dynamicId != d.id)) throw ApiError(Codes.NOT_FOUND, "回复的评论不存在")
        val topId = if (parent == null) 0 else if (parent.parentId == 0) parent.id else parent.parentId
        val beReviewer = c.int("beReviewerId")?.takeIf { st.activeUser(it) != null } ?: parent?.authorId ?: 0
        val cm = Comment(st.nextId(), d.id, topId, if (topId == 0) 0 else 1, me.id, beReviewer, text, System.currentTimeMillis())
        st.comments[cm.id] = cm
        st.notify(d.authorId, "comment", me.id) { dynamicId = d.id; commentId = cm.id; content = text }
        if (beReviewer != 0 && beReviewer != d.authorId) st.notify(beReviewer, "comment", me.id) { dynamicId = d.id; commentId = cm.id; content = text }
        return commentBean(cm, me, true)
    }

    // ---- messages ----
    private fun messages(c: Call, kind: String): Any {
        val me = c.me()
        val list = st.messages.filter { it.toUserId == me.id && it.kind == kind && st.activeUser(it.fromUserId) != null && !st.apart(me, it.fromUserId) }
            .sortedByDescending { it.at }
        return pageOf(c, list) { m ->
            m.read = true
            val from = st.users.getValue(m.fromUserId)
            val d = st.dynamics[m.dynamicId]
            obj("content" to m.content, "coverUrl" to imageBean(d?.coverImg()), "customerId" to from.id, "customerVideoId" to m.dynamicId,
                "date" to fmt(m.at), "faceUrl" to st.url(from.face), "id" to m.id, "nickName" to from.nickname,
                "type" to (d?.type ?: ""), "commentId" to m.commentId)
        }
    }

    // ---- red packets: a day's packets are claimed in turn, each after watching its time ----
    private fun redPacket(me: User): Any {
        val day = st.redPackets.getOrPut(me.id to day(System.currentTimeMillis())) { RedPacketDay() }
        val over = day.index >= st.redPacketSettings.size
        val s = st.redPacketSettings[day.index.coerceAtMost(st.redPacketSettings.size - 1)]
        return obj(
            "activityType" to 1, "content" to s.reward, "isOver" to over, "redPacketNum" to (st.redPacketSettings.size - day.index),
            "status" to (if (over) 2 else if (day.watched >= s.watchTotalTime) 0 else 1), "type" to s.type,
            "videoRedPacketId" to s.id, "watchTotalTime" to s.watchTotalTime, "watchedTime" to (if (over) 0.0 else day.watched)
        )
    }

    private fun receiveRedPacket(c: Call): Any {
        val me = c.me()
        val day = st.redPackets.getOrPut(me.id to day(System.currentTimeMillis())) { RedPacketDay() }
        val s = st.redPacketSettings.getOrNull(day.index) ?: throw ApiError(Codes.NOT_ENOUGH, "今日红包已领完")
        if (c.int("videoRedPacketId") != s.id) throw ApiError(Codes.BAD_ARGUMENT, "红包已失效")
        val duration = (c.int("duration") ?: 0).coerceAtLeast(0)
        if (c.int("isNowGet") != 1) {
            day.watched = (day.watched + duration).coerceAtMost(s.watchTotalTime.toDouble())
            return obj("msg" to "已记录观看时长", "rewardContent" to 0)
        }
        if (maxOf(day.watched, duration.toDouble()) < s.watchTotalTime) throw ApiError(Codes.NOT_ENOUGH, "观看时长不足，继续观看即可领取")
        me.integral += s.reward
        me.welfare += s.reward
        day.index++
        day.watched = 0.0
        st.systemMessage(me.id, "红包到账", "恭喜你获得${s.reward}饼干，已存入钱包", "11")
        return obj("msg" to "恭喜获得${s.reward}饼干", "rewardContent" to s.reward)
    }

    companion object {
        const val REPLY_PREVIEW = 3
    }
}
