// Stand-in server: accounts, login, profile, follows, blocks, real-name auth, wallet accounts, invitations, pets.
package server

import com.google.gson.Gson
import java.util.UUID

class UserApi(private val st: Store) {

    fun register(r: MutableMap<String, Handler>) {
        r["sendCode"] = ::sendCode
        r["loginBySms"] = ::login
        r["getThirdAccount"] = { c -> st.thirdAccounts.filter { it.userId == c.me().id }.map { thirdAccount(it) } }
        r["isBindAccount"] = { c ->
            val platform = c.str("type")?.ifEmpty { null } ?: "WX"
            st.thirdAccounts.any { it.platform == platform && it.openId == c.need("openId") && st.activeUser(it.userId) != null }
        }
        r["bindingAccount"] = ::bindingAccount
        r["getUser"] = { c -> st.userBean(c.me()) }
        r["getUserProfile"] = { c ->
            val id = c.int("customerId")
            val u = if (id == null) c.me() else st.user(id)
            st.profile(u, c.viewer)
        }
        r["putProfile"] = ::putProfile
        r["getUserSummary"] = { c ->
            val u = c.me()
            obj("totalIntegral" to u.integral.toString(), "couponNum" to 0, "welfareAmount" to u.welfare)
        }
        r["getUserPreference"] = {
            obj(
                "avatarList" to st.avatarPresets,
                "backImageList" to st.backImages.map { (img, rgb) -> obj("img" to st.url(img), "rgb" to rgb) },
                "preferenceList" to st.preferenceTags
            )
        }
        r["followUser"] = ::followUser
        r["searchUser"] = { c ->
            val key = c.str("keyword")?.trim().orEmpty()
            val found = st.users.values.filter {
                it.active && !st.apart(c.viewer, it.id) && it.nickname.isNotEmpty() &&
                    (key.isEmpty() || it.nickname.contains(key, true) || it.id.toString() == key)
            }
            pageOf(c, found) { st.profile(it, c.viewer) }
        }
        r["getFansList"] = { c -> fans(c, fansOf = true) }
        r["getFollowList"] = { c -> fans(c, fansOf = false) }
        r["getBlacklist"] = { c ->
            val me = c.me()
            val rows = st.blocks.filter { it.from == me.id && st.activeUser(it.to) != null }.sortedByDescending { it.at }
            pageOf(c, rows) {
                val u = st.users.getValue(it.to)
                obj("blockAt" to fmt(it.at), "customerId" to u.id, "faceUrl" to st.url(u.face), "nickname" to u.nickname, "sex" to u.sex)
            }
        }
        r["blockOrNot"] = { c ->
            val me = c.me()
            val other = st.user(c.int("customerId"))
            if (other.id == me.id) throw ApiError(Codes.BAD_ARGUMENT, "不能拉黑自己")
            if (!st.blocks.removeIf { it.from == me.id && it.to == other.id }) {
                st.blocks += Relation(me.id, other.id, System.currentTimeMillis())
                st.follows.removeIf { it.from == me.id && it.to == other.id || it.from == other.id && it.to == me.id }
            }
            true
        }
        r["getFollowUserDynamicPush"] = { c ->
            val me = c.me()
            val since = me.lastPushCheck
            me.lastPushCheck = System.currentTimeMillis()
            st.follows.filter { it.from == me.id }.mapNotNull { f ->
                val latest = st.dynamics.values.filter { it.authorId == f.to && it.createdAt > since && st.shown(it, me) }
                    .maxOfOrNull { it.createdAt } ?: return@mapNotNull null
                val u = st.users.getValue(f.to)
                Gson().toJson(obj("faceUrl" to st.url(u.face), "customerId" to u.id.toString(), "time" to latest))
            }
        }
        r["initiateFaceVerify"] = { c ->
            val me = c.me()
            val name = c.need("authName").trim()
            val idNo = c.need("authIdNo").trim().uppercase()
            if (!Regex("\\d{17}[\\dX]").matches(idNo)) throw ApiError(Codes.BAD_ARGUMENT, "身份证号码格式不正确")
            val certifyId = UUID.randomUUID().toString().replace("-", "")
            st.pendingAuth[certifyId] = Triple(me.id, name, idNo)
            obj("certifyId" to certifyId, "certifyUrl" to st.url("faceVerify?certifyId=$certifyId"))
        }
        r["saveAuthenticationData"] = { c ->
            val me = c.me()
            val pending = st.pendingAuth[c.need("certifyId")]?.takeIf { it.first == me.id }
                ?: throw ApiError(Codes.NOT_FOUND, "认证记录不存在")
            st.pendingAuth.remove(c.need("certifyId"))
            st.auth[me.id] = AuthRecord(pending.second, pending.third, System.currentTimeMillis())
            me.nameAuthStatus = 1
            true
        }
        r["getAuthenticationData"] = { c ->
            st.auth[c.me().id]?.let {
                obj(
                    "authDate" to fmt(it.at), "authIdNo" to it.idNo.take(3) + "*".repeat(it.idNo.length - 7) + it.idNo.takeLast(4),
                    "authName" to it.name, "authSource" to "支付宝人脸认证"
                )
            }
        }
        r["getWithdrawalAccountList"] = { c ->
            st.withdrawal.filter { it.userId == c.me().id }.sortedByDescending { it.isDefault }.map { withdrawalBean(it) }
        }
        r["addWithdrawalAccount"] = { c ->
            val me = c.me()
            val a = WithdrawalAccount(st.nextId(), me.id, System.currentTimeMillis())
            fill(a, c)
            if (a.isDefault == 1) st.withdrawal.filter { it.userId == me.id }.forEach { it.isDefault = 0 }
            st.withdrawal += a
            withdrawalBean(a)
        }
        r["modifyWithdrawal"] = { c ->
            val me = c.me()
            val a = st.withdrawal.firstOrNull { it.id == c.int("id") && it.userId == me.id } ?: throw ApiError(Codes.NOT_FOUND, "提现账户不存在")
            fill(a, c)
            if (a.isDefault == 1) st.withdrawal.filter { it.userId == me.id && it !== a }.forEach { it.isDefault = 0 }
            a.updatedAt = System.currentTimeMillis()
            withdrawalBean(a)
        }
        r["getInvitationData"] = { c ->
            val me = c.me()
            val invited = st.users.values.count { it.introducer == me.id }
            obj(
                "accumulatedCookies" to (invited * st.invitationReward).toDouble(),
                "accumulatedRewards" to st.invitationTiers.map { (times, reward) ->
                    obj("reward" to reward, "status" to (if (invited >= times) 1 else 0), "successTimes" to times)
                },
                "recommendUserNum" to invited,
                "rule" to "每成功邀请1位好友注册，可获得${st.invitationReward}饼干；累计邀请达到指定人数可额外获得奖励。"
            )
        }
        r["getInvitationRecord"] = { c ->
            val me = c.me()
            pageOf(c, st.users.values.filter { it.introducer == me.id }.sortedByDescending { it.createdAt }) {
                obj("createdAt" to fmt(it.createdAt), "invitedPhone" to it.phone.take(3) + "****" + it.phone.takeLast(4),
                    "reward" to st.invitationReward, "status" to 1)
            }
        }
        r["logOff"] = { c ->
            val me = c.me()
            me.active = false
            st.sessions.values.removeIf { it.userId == me.id }
            st.thirdAccounts.removeIf { it.userId == me.id }
            true
        }
        PetApi(st).register(r)
    }

    private fun sendCode(c: Call): Any {
        val phone = normalPhone(c.need("phone"))
        if (!Regex("1\\d{10}").matches(phone)) throw ApiError(Codes.BAD_ARGUMENT, "请输入正确的手机号")
        val code = (100000 + (Math.random() * 900000).toInt()).toString()
        st.codes[phone] = code to System.currentTimeMillis() + 5 * 60_000
        st.sentCodes[phone] = code
        log("SMS to 86-$phone: 您的验证码是$code，5分钟内有效。")
        return true
    }

    private fun checkCode(phone: String, code: String?) {
        val sent = st.codes[phone]
        if (sent == null || sent.first != code || sent.second < System.currentTimeMillis()) throw ApiError(Codes.CODE_WRONG, "验证码错误或已过期")
        st.codes.remove(phone)
    }

    private fun userByPhone(phone: String, c: Call, platform: String): User =
        st.users.values.firstOrNull { it.phone == phone && it.active } ?: User(st.nextId(), phone, System.currentTimeMillis()).also { u ->
            u.registerPlatform = platform
            u.registerPhoneType = c.str("registerPhoneType") ?: "ANDROID"
            u.introducer = c.int("introducer")?.takeIf { st.activeUser(it) != null } ?: 0
            st.users[u.id] = u
            st.systemMessage(u.id, "欢迎加入", "欢迎来到宠物社区，快去发布你的第一条动态吧！", "1")
        }

    private fun login(c: Call): Any {
        val (user, loginType) = when (c.need("type")) {
            "phone" -> {
                val phone = normalPhone(c.need("account"))
                checkCode(phone, c.str("code"))
                userByPhone(phone, c, "phone") to 1
            }
            // carrier one-tap login: the carrier's token stands for a fixed test phone derived from it
            "token" -> userByPhone("199" + (c.need("code").hashCode().toLong() and 0xFFFFFFFFL).rem(100_000_000L).toString().padStart(8, '0'), c, "token") to 2
            "wechat" -> {
                val acc = st.thirdAccounts.firstOrNull { it.platform == (c.str("platform") ?: "WX") && it.openId == c.need("openId") && st.activeUser(it.userId) != null }
                    ?: throw ApiError(Codes.NOT_BOUND, "该微信未绑定手机号，请先绑定")
                st.users.getValue(acc.userId) to 3
            }
            "binding" -> {
                val phone = normalPhone(c.need("account"))
                checkCode(phone, c.str("code"))
                val u = userByPhone(phone, c, c.str("platform") ?: "WX")
                bind(u, c.str("platform") ?: "WX", c.need("openId"), c.str("nickname").orEmpty())
                u to 4
            }
            else -> throw ApiError(Codes.BAD_ARGUMENT, "不支持的登录方式")
        }
        val now = System.currentTimeMillis()
        user.lastLogin = now
        val s = Session(UUID.randomUUID().toString().replace("-", ""), user.id, now + 30L * 86_400_000L, loginType)
        st.sessions[s.token] = s
        return obj("customerId" to user.id, "expiresAt" to fmt(s.expiresAt), "loginType" to loginType, "token" to s.token)
    }

    private fun bind(u: User, platform: String, openId: String, nickname: String) {
        val other = st.thirdAccounts.firstOrNull { it.platform == platform && it.openId == openId }
        if (other != null && other.userId != u.id && st.activeUser(other.userId) != null) throw ApiError(Codes.CONFLICT, "该微信已绑定其他账号")
        if (st.thirdAccounts.any { it.platform == platform && it.userId == u.id && it.openId != openId }) throw ApiError(Codes.CONFLICT, "当前账号已绑定其他微信")
        st.thirdAccounts.removeIf { it.platform == platform && it.openId == openId }
        st.thirdAccounts += ThirdAccount(platform, openId, nickname, u.id)
    }

    private fun bindingAccount(c: Call): Any {
        val me = c.me()
        val platform = c.str("platform") ?: "WX"
        if (c.int("type") == 0) {
            if (!st.thirdAccounts.removeIf { it.userId == me.id && it.platform == platform && it.openId == c.need("openId") })
                throw ApiError(Codes.NOT_FOUND, "未绑定该账号")
        } else bind(me, platform, c.need("openId"), c.str("wxNickname").orEmpty())
        return true
    }

    private fun thirdAccount(a: ThirdAccount) = obj("platform" to a.platform, "thirdNickname" to a.nickname, "openId" to a.openId)

    private fun putProfile(c: Call): Any {
        val u = c.me()
        c.str("face")?.let { u.face = it }
        c.str("nickname")?.let {
            val name = it.trim()
            if (name.isEmpty() || name.length > 16) throw ApiError(Codes.BAD_ARGUMENT, "昵称长度应为1-16个字符")
            if (st.sensitiveWords.any { w -> name.contains(w) }) throw ApiError(Codes.SENSITIVE, "昵称包含敏感词")
            u.nickname = name
        }
        c.int("sex")?.let { if (it !in 0..2) throw ApiError(Codes.BAD_ARGUMENT, "性别不正确"); u.sex = it }
        c.int("provinceId")?.let { if (it != 0 && it !in st.provinces) throw ApiError(Codes.BAD_ARGUMENT, "省份不存在"); u.provinceId = it }
        c.int("cityId")?.let { id ->
            val city = st.cities.firstOrNull { it.first == id }
            if (id != 0 && city == null) throw ApiError(Codes.BAD_ARGUMENT, "城市不存在")
            u.cityId = id
            if (city != null) u.provinceId = city.second
        }
        c.str("briefIntro")?.let { u.briefIntro = it.take(100) }
        c.str("backgroundImage")?.let { img ->
            u.backgroundImage = img
            u.backgroundRgb = st.backImages.firstOrNull { st.url(it.first) == img || it.first == img }?.second ?: ""
        }
        c.str("preference")?.let { u.preference = it }
        u.updatedAt = System.currentTimeMillis()
        return st.perfection(u)
    }

    private fun followUser(c: Call): Any {
        val me = c.me()
        val other = st.user(c.int("userId"))
        if (other.id == me.id) throw ApiError(Codes.BAD_ARGUMENT, "不能关注自己")
        if (st.apart(me, other.id)) throw ApiError(Codes.FORBIDDEN, "对方已被拉黑或拉黑了你")
        if (!st.follows.removeIf { it.from == me.id && it.to == other.id }) {
            st.follows += Relation(me.id, other.id, System.currentTimeMillis())
            st.notify(other.id, "attention", me.id) { content = "关注了你" }
        }
        return true
    }

    private fun fans(c: Call, fansOf: Boolean): Any {
        val target = c.int("customerId")?.let { st.user(it) } ?: c.me()
        val viewer = c.viewer
        val rows = st.follows.filter { (if (fansOf) it.to else it.from) == target.id }
            .filter { st.activeUser(if (fansOf) it.from else it.to) != null && !st.apart(viewer, if (fansOf) it.from else it.to) }
            .sortedByDescending { it.at }
        return pageOf(c, rows) { f ->
            val other = st.users.getValue(if (fansOf) f.from else f.to)
            val following = if (viewer != null && st.follows(viewer.id, other.id)) 1 else 0
            obj(
                "attentionCustomerId" to f.from, "beAttentionCustomerId" to f.to, "briefIntro" to other.briefIntro,
                "faceUrl" to st.url(other.face), "id" to other.id, "isAttention" to following, "attention" to following,
                "nickName" to other.nickname
            )
        }
    }

    private fun fill(a: WithdrawalAccount, c: Call) {
        c.str("account")?.let { a.account = it.trim() }
        c.str("accountName")?.let { a.accountName = it.trim() }
        c.int("accountType")?.let { if (it !in 0..2) throw ApiError(Codes.BAD_ARGUMENT, "账户类型不正确"); a.accountType = it }
        c.str("bankName")?.let { a.bankName = it }
        c.str("openingBank")?.let { a.openingBank = it }
        c.int("isDefault")?.let { a.isDefault = if (it == 1) 1 else 0 }
        if (a.account.isEmpty() || a.accountName.isEmpty()) throw ApiError(Codes.BAD_ARGUMENT, "请填写完整的账户信息")
    }

    private fun withdrawalBean(a: WithdrawalAccount) = obj(
        "account" to a.account, "accountName" to a.accountName, "accountType" to a.accountType, "bankName" to a.bankName,
        "createdAt" to a.createdAt, "customerId" to a.userId, "endpoint" to "PICO", "id" to a.id, "isDefault" to a.isDefault,
        "openingBank" to a.openingBank, "updatedAt" to a.updatedAt
    )
}

class PetApi(private val st: Store) {
    fun register(r: MutableMap<String, Handler>) {
        r["getPetTypeList"] = {
            st.petTypes.mapIndexed { i, t ->
                obj("createdAt" to "2024-01-01 00:00:00", "deletedAt" to "", "icon" to st.url(t.icon), "id" to t.id, "name" to t.name,
                    "type" to t.type, "updatedAt" to "2024-01-01 00:00:00", "itemPosition" to i)
            }
        }
        r["getPetBreedList"] = { c ->
            val list = st.breeds.filter { it.petType == c.need("petType") }
            obj("hotBreedList" to list.filter { it.hot == 1 }.map { breed(it) },
                "groupBreedList" to list.sortedBy { it.firstLetter }.groupBy { it.firstLetter }.mapValues { (_, v) -> v.map { breed(it) } })
        }
        r["getPetList"] = { c ->
            val owner = (c.str("userID") ?: c.str("userId"))?.toIntOrNull() ?: c.me().id
            st.pets.values.filter { it.ownerId == owner }.map { st.petBean(it) }
        }
        r["addPetProfile"] = { c ->
            val p = Pet(st.nextId(), c.me().id, System.currentTimeMillis())
            fill(p, c)
            st.pets[p.id] = p
            st.petBean(p)
        }
        r["updatePetProfile"] = { c ->
            val p = st.pets[c.int("id")]?.takeIf { it.ownerId == c.me().id } ?: throw ApiError(Codes.NOT_FOUND, "宠物不存在")
            fill(p, c)
            p.updatedAt = System.currentTimeMillis()
            st.petBean(p)
        }
        r["deletePet"] = { c ->
            val me = c.me()
            if (st.pets[c.int("petId")]?.ownerId != me.id) throw ApiError(Codes.NOT_FOUND, "宠物不存在")
            st.pets.remove(c.int("petId"))
            true
        }
    }

    private fun fill(p: Pet, c: Call) {
        c.str("name")?.let { p.name = it.trim() }
        c.str("face")?.let { p.face = it }
        c.int("sex")?.let { p.sex = it }
        c.str("birthday")?.let {
            val born = parseDay(it) ?: throw ApiError(Codes.BAD_ARGUMENT, "生日格式不正确")
            if (born > System.currentTimeMillis()) throw ApiError(Codes.BAD_ARGUMENT, "生日不能晚于今天")
            p.birthday = it
        }
        c.int("breedId")?.let { p.breedId = it }
        c.str("breedName")?.let { p.breedName = it }
        if (p.name.isEmpty()) throw ApiError(Codes.BAD_ARGUMENT, "请填写宠物昵称")
    }

    private fun breed(b: Breed) = obj(
        "aliasName" to b.aliasName, "createdAt" to "2024-01-01 00:00:00", "deletedAt" to "", "description" to "",
        "firstLetter" to b.firstLetter, "hot" to b.hot, "id" to b.id, "name" to b.name, "petType" to b.petType,
        "updatedAt" to "2024-01-01 00:00:00"
    )
}
