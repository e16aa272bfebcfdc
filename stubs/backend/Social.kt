// Member-to-member parts of the stand-in server (stubs/backend): likes, like tags and their sharing,
// subscriptions, lot and purchase comments with their likes, reviews (assets), chats and messages,
// notifications, and the files and images those refer to.
package backend

import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * Registers the social routes on a Router. Most handlers resolve the caller with user(), read and
 * change the shared in-memory State through st, and answer with JSON built by j(); most lists are
 * cut into pages of 20. Ids come from State.nextId, so they rise across all kinds of records.
 * Image paths under img get a drawn 8×8 one-colour PNG coloured from the MD5 of the path, not a
 * stored picture.
 */
object Social {
    private const val PER_PAGE = 20

    /** GoodsLike.kt. */
    private fun Req.likeJson(l: Like): JsonObject = j(
        "like_id" to l.id, "lot_id" to l.lotId, "datestamp" to l.at.toString(),
        "likeTag" to st.likeTags.firstOrNull { it.id == l.tagId }?.let { tagJson(it) },
        "lot" to st.lots[l.lotId]?.let { lotJson(it) },
    )

    /** LikeTag.kt. */
    private fun Req.tagJson(t: LikeTag): JsonObject =
        j("like_tag_id" to t.id, "like_tag_name" to t.name, "myCount" to st.likes.count { it.tagId == t.id })

    private fun Req.ownTag(): LikeTag {
        val u = user()
        val id = needInt("like_tag_id", "Подборка")
        return st.likeTags.firstOrNull { it.id == id && it.userId == u.id } ?: throw notFound("Подборка не найдена.")
    }

    /** The tag whose sharing is asked for; like_tag_id 0 is the member's whole list of likes ("Все"). */
    private fun Req.shareTag(): LikeTag =
        if (int("like_tag_id") == 0) user().let { u -> st.allLikesShares.getOrPut(u.id) { LikeTag(0, u.id, "") } } else ownTag()

    private fun Req.tagByName(u: Account, name: String): LikeTag =
        st.likeTags.firstOrNull { it.userId == u.id && it.name.equals(name.trim(), true) }
            ?: LikeTag(st.nextId(), u.id, name.trim()).also { st.likeTags += it }

    private fun Req.setLike(u: Account, lotId: Int): Like {
        if (st.lots[lotId] == null) throw notFound("Лот не найден.")
        return st.likes.firstOrNull { it.userId == u.id && it.lotId == lotId } ?: Like(st.nextId(), u.id, lotId, now()).also { st.likes += it }
    }

    /** Subscription.kt. */
    private fun Req.subJson(s: Sub): JsonObject = j(
        "scribe_id" to s.id, "org" to s.orgId?.let { st.users[it] }?.let { userJson(it) },
        "brand" to s.brandId?.let { st.brands[it] }?.let { brandJson(it) },
    )

    /** Uploaded files of a multipart request, kept so that /files/{id}/{name} serves them. */
    private fun Req.storeFiles(): List<StoredFile> = files().filter { it.bytes.isNotEmpty() }.map { p ->
        StoredFile(st.nextId(), p.filename!!.ifBlank { "file" }.replace(Regex("[^A-Za-z0-9._-]"), "_"), p.contentType ?: "application/octet-stream", p.bytes)
            .also { st.files[it.id] = it }
    }

    private fun Req.memberChat(id: Int): Chat {
        val u = user()
        val c = st.chats[id] ?: throw notFound("Чат не найден.")
        if (u.id !in c.members) throw forbidden("Вы не участник этого чата.")
        return c
    }

    private fun Req.addMessage(c: Chat, u: Account, text: String, files: List<StoredFile>): Msg {
        val m = Msg(st.nextId(), c.id, u.id, text, now(), files)
        st.messages += m
        c.modifyAt = m.at
        c.readUpTo[u.id] = m.id
        ChatSocket.newMessage(st, c.id, c.members, u)
        return m
    }

    fun register(r: Router) {
        // ---------------------------------------------------------------- likes
        // ApiService.lotsLike: toggles the like; the raw body is the new like (GoodsLike), or null once it is taken away
        r.get("v1/lots/like") { q ->
            val u = q.user()
            val lotId = q.needInt("lot_id", "Лот")
            if (q.st.lots[lotId] == null) throw notFound("Лот не найден.")
            val had = q.st.likes.firstOrNull { it.userId == u.id && it.lotId == lotId }
            if (had != null) q.st.likes.remove(had)
            val now = if (had == null) q.setLike(u, lotId) else null
            now?.let { q.likeJson(it) }
        }

        r.get("v1/like") { q ->
            val u = q.user()
            val tag = q.int("like_tag_id")?.takeIf { it > 0 }
            if (tag != null && q.st.likeTags.none { it.id == tag && it.userId == u.id }) throw notFound("Подборка не найдена.")
            paged(q.st.likes.filter { it.userId == u.id && (tag == null || it.tagId == tag) }.sortedByDescending { it.id }.map { q.likeJson(it) }, q.page(), PER_PAGE)
        }

        // ApiService.likeSettag: like_tag = tag name ("" takes the like out of its tag)
        r.get("v1/like/settag") { q ->
            val u = q.user()
            val likeId = q.needInt("like_id", "Лайк")
            val like = q.st.likes.firstOrNull { it.id == likeId && it.userId == u.id } ?: throw notFound("Лайк не найден.")
            val name = q.p("like_tag")?.trim().orEmpty()
            like.tagId = if (name.isEmpty()) null else q.tagByName(u, name).id
            q.likeJson(like)
        }

        r.get("v1/like/mytags") { q ->
            val u = q.user()
            q.st.likeTags.filter { it.userId == u.id }.map { q.tagJson(it) }
        }

        r.get("v1/like/tag-rename") { q ->
            val t = q.ownTag()
            val name = q.need("name", "Название").trim()
            if (q.st.likeTags.any { it.userId == t.userId && it.id != t.id && it.name.equals(name, true) }) throw invalid("name" to "Подборка «$name» уже есть.")
            t.name = name
            q.tagJson(t)
        }

        r.get("v1/like/tag-delete") { q ->
            val t = q.ownTag()
            q.st.likes.filter { it.tagId == t.id }.forEach { it.tagId = null }
            q.st.likeTags.remove(t)
            noContent()
        }

        // TagShare.kt: the tag's (or with id 0 the whole list's) current share; no content when not shared
        r.get("v1/like/tag-share") { q ->
            val t = q.shareTag()
            if (t.shareKey == null) return@get noContent()
            j("like_tag_id" to t.id, "user_id" to t.userId, "lot_like_share_id" to (t.shareId ?: 0), "lot_like_share_key" to t.shareKey)
        }
        // TagShareOpen.kt: opens sharing (idempotent) and gives the link
        r.get("v1/like/tag-share-open") { q ->
            val t = q.shareTag()
            if (t.shareKey == null) { t.shareId = q.st.nextId(); t.shareKey = newToken().take(12) }
            j("lot_like_share_key" to t.shareKey, "url" to q.abs("likes/share/${t.shareKey}"))
        }
        r.get("v1/like/tag-share-close") { q ->
            val t = q.shareTag()
            t.shareId = null
            t.shareKey = null
            noContent()
        }

        // ApiServiceV2.setLike: {"lot","tag_name"} → the same SetLikeModel back
        r.post("v2/like") { q ->
            val u = q.user()
            val body = q.json as? JsonObject ?: throw invalid("lot" to MSG_REQUIRED.format("Лот"))
            val lotId = body.s("lot")?.toDoubleOrNull()?.toInt() ?: throw invalid("lot" to MSG_REQUIRED.format("Лот"))
            val like = q.setLike(u, lotId)
            body.s("tag_name")?.trim()?.takeIf { it.isNotEmpty() }?.let { like.tagId = q.tagByName(u, it).id }
            j("lot" to lotId.toString(), "tag_name" to q.st.likeTags.firstOrNull { it.id == like.tagId }?.name.orEmpty())
        }
        r.delete("v2/like/{lot}") { q ->
            val u = q.user()
            val lotId = q.vars["lot"]!!.toIntOrNull() ?: throw notFound("Лот не найден.")
            if (!q.st.likes.removeIf { it.userId == u.id && it.lotId == lotId }) throw notFound("Лайк не найден.")
            noContent()
        }

        // ---------------------------------------------------------------- subscriptions
        // view (SubscriptionsFragment): 20 = organizers, 10 = purchases (brands), none = both; search filters by name
        r.get("v1/subscription/list") { q ->
            val u = q.user()
            val view = q.int("view")
            val search = (q.p("search") ?: q.p("find_str"))?.trim().orEmpty()
            val list = q.st.subs.filter { s -> s.userId == u.id && (view == null || view == 0 || (view == 20 && s.orgId != null) || (view == 10 && s.brandId != null)) }
                .filter { s -> search.isEmpty() || (s.orgId?.let { q.st.users[it]?.username } ?: q.st.brands[s.brandId]?.s("label") ?: "").contains(search, true) }
            paged(list.sortedByDescending { it.id }.map { q.subJson(it) }, q.page(), PER_PAGE)
        }

        // scribe_id removes; brand_id / user_id toggle. The answer is the new state.
        r.get("v1/subscription/change") { q ->
            val u = q.user()
            q.int("scribe_id")?.let { id ->
                if (!q.st.subs.removeIf { it.id == id && it.userId == u.id }) throw notFound("Подписка не найдена.")
                return@get false
            }
            val brand = q.int("brand_id")
            val org = q.int("user_id")
            when {
                brand != null && q.st.brands[brand] == null -> throw notFound("Бренд не найден.")
                org != null && q.st.users[org]?.isOrg != true -> throw invalid("user_id" to "Подписаться можно только на организатора.")
                brand == null && org == null -> throw invalid("brand_id" to MSG_REQUIRED.format("Бренд или организатор"))
            }
            val had = q.st.subs.firstOrNull { it.userId == u.id && it.brandId == brand && it.orgId == org }
            if (had != null) { q.st.subs.remove(had); false } else { q.st.subs += Sub(q.st.nextId(), u.id, org, brand); true }
        }

        // ---------------------------------------------------------------- lot comments
        r.get("v1/lot_comments") { q ->
            val lotId = q.needInt("lot_id", "Лот")
            if (q.st.lots[lotId] == null) throw notFound("Лот не найден.")
            paged(q.st.lotComments.filter { it.lotId == lotId }.sortedByDescending { it.id }.map { q.lotCommentJson(it) }, q.page(), PER_PAGE)
        }

        // ApiService.lotCommentsCreate: parts comment_text, lot_id_new (or lot_id) and any files
        r.post("v1/lot_comments/create") { q ->
            val u = q.user()
            val lotId = q.int("lot_id_new") ?: q.int("lot_id") ?: throw invalid("lot_id_new" to MSG_REQUIRED.format("Лот"))
            val lot = q.st.lots[lotId] ?: throw notFound("Лот не найден.")
            val text = q.p("comment_text")?.trim().orEmpty()
            val files = q.storeFiles()
            if (text.isEmpty() && files.isEmpty()) throw invalid("comment_text" to MSG_REQUIRED.format("Текст комментария"))
            val c = LotComment(q.st.nextId(), lotId, u.id, text, now(), files)
            q.st.lotComments += c
            q.st.purchaseOfLot(lot)?.i("org_id")?.takeIf { it != u.id }?.let {
                q.st.notify(it, "Новый комментарий", "${u.username} о лоте «${lot.s("name")}»: $text", "lot/$lotId", u.id)
            }
            q.lotCommentJson(c)
        }

        // LotLikeResponse.kt; like_id is absent and datestamp set after an unlike (the app reads a null datestamp as a new like)
        r.get("v1/lot_comments/like") { q ->
            val u = q.user()
            val id = q.needInt("comment_id", "Комментарий")
            val c = q.st.lotComments.firstOrNull { it.id == id } ?: throw notFound("Комментарий не найден.")
            val likeId = if (c.likes.remove(u.id) != null) null else q.st.nextId().also { c.likes[u.id] = it }
            j("comment_id" to c.id, "datestamp" to if (likeId == null) now() else null, "like_id" to likeId, "user_id" to u.id)
        }

        // ApiService.lotCommentsPurchase: LotsComments.kt = a Lot with its comments, lots of the purchase that have any
        r.get("v1/purchases/comment") { q ->
            val pid = q.needInt("purchase_id", "Закупка")
            if (q.st.purchases[pid] == null) throw notFound("Закупка не найдена.")
            val ids = q.st.lotsOfPurchase(pid).mapNotNull { it.i("id") }.toSet()
            val groups = q.st.lotComments.filter { it.lotId in ids }.groupBy { it.lotId }.entries.sortedByDescending { e -> e.value.maxOf { it.id } }
            paged(groups.map { (lotId, cs) -> q.lotJson(q.st.lots[lotId]!!) + j("comments" to cs.sortedByDescending { it.id }.map { q.lotCommentJson(it) }) }, q.page(), PER_PAGE)
        }

        // ---------------------------------------------------------------- reviews (written by POST v1/orders/asset)
        r.get("v1/purchases/asset-total") { q ->
            val pid = q.needInt("purchase_id", "Закупка")
            if (q.st.purchases[pid] == null) throw notFound("Закупка не найдена.")
            val rs = q.st.reviewsOfPurchase(pid)
            j(*(1..5).map { n -> n.toString() to rs.count { it.rating == n } }.toTypedArray())
        }
        r.get("v1/purchases/asset") { q ->
            val pid = q.needInt("purchase_id", "Закупка")
            val p = q.st.purchases[pid] ?: throw notFound("Закупка не найдена.")
            val rate = q.int("asset")?.takeIf { it in 1..5 }
            val rs = q.st.reviewsOfPurchase(pid).filter { rate == null || it.rating == rate }.sortedByDescending { it.at }
            paged(rs.map { r ->
                j("asset_brand" to r.rating.toString(), "asset_datetime" to dateText(r.at, "yyyy-MM-dd HH:mm:ss"),
                    "message" to (r.message ?: ""), "rating" to r.rating, "user" to q.st.users[r.userId]?.let { q.userJson(it) })
            }, q.page(), PER_PAGE)
        }

        // ---------------------------------------------------------------- chats
        // type: 0 = all, 1 = private, 2 = support; offset skips that many chats
        val chatList: (Req) -> Any? = { q ->
            val u = q.user()
            val type = q.int("type") ?: 0
            val find = q.p("find_str")?.trim().orEmpty()
            val offset = q.int("offset") ?: 0
            val list = q.st.chats.values.filter { u.id in it.members && (type == 0 || it.type == type) }
                .map { q.chatJson(it, u) }
                .filter { find.isEmpty() || it.s("label")?.contains(find, true) == true || it.s("message_text")?.contains(find, true) == true }
                .sortedByDescending { it.i("modify_at") }
            val slice = list.drop(offset).take(PER_PAGE)
            Reply(200, slice, mapOf("X-Pagination-Total-Count" to list.size.toString(), "X-Pagination-Current-Page" to (offset / PER_PAGE + 1).toString(),
                "X-Pagination-Page-Count" to maxOf(1, (list.size + PER_PAGE - 1) / PER_PAGE).toString(), "X-Pagination-Per-Page" to PER_PAGE.toString()))
        }
        r.get("v1/chat", chatList)
        r.get("v1/chat-socket", chatList)

        // ApiService.chatSingle: the private chat with user_id, made on first use
        r.get("v1/chat-socket/data") { q ->
            val u = q.user()
            val other = q.st.users[q.needInt("user_id", "Пользователь")] ?: throw notFound("Пользователь не найден.")
            if (other.id == u.id) throw invalid("user_id" to "Нельзя начать чат с самим собой.")
            val c = q.st.chats.values.firstOrNull { it.type == 1 && it.members == setOf(u.id, other.id) }
                ?: Chat(q.st.nextId(), 1, other.username, mutableSetOf(u.id, other.id)).also { q.st.chats[it.id] = it }
            q.chatJson(c, u)
        }

        // ApiService.chatMessages: newest first, offset skips, date (unix time) keeps only later ones; reading marks read
        r.get("v1/chat/view") { q ->
            val u = q.user()
            val c = q.memberChat(q.needInt("id", "Чат"))
            val after = q.p("date")?.toLongOrNull()
            val all = q.st.messages.filter { it.chatId == c.id && (after == null || it.at > after) }.sortedByDescending { it.id }
            all.firstOrNull()?.let { c.readUpTo[u.id] = maxOf(c.readUpTo[u.id] ?: 0, it.id) }
            all.drop(q.int("offset") ?: 0).take(PER_PAGE).map { q.messageJson(it) }
        }

        r.get("v1/chat/read-all") { q ->
            val u = q.user()
            q.st.chats.values.filter { u.id in it.members }.forEach { c -> q.st.messages.lastOrNull { it.chatId == c.id }?.let { c.readUpTo[u.id] = it.id } }
            true
        }

        r.get("v1/chat/exit") { q ->
            val u = q.user()
            val c = q.memberChat(q.needInt("id", "Чат"))
            c.members.remove(u.id)
            if (c.members.isEmpty()) q.st.chats.remove(c.id)
            true
        }

        // ApiService.chatSupportMessageCreate: parts message_text, name (subject) → the support chat
        r.post("v1/chat_message/create") { q ->
            val u = q.user()
            val text = q.p("message_text")?.trim().orEmpty()
            val files = q.storeFiles()
            if (text.isEmpty() && files.isEmpty()) throw invalid("message_text" to MSG_REQUIRED.format("Сообщение"))
            val support = q.st.supportUser
            val c = q.st.chats.values.firstOrNull { it.type == 2 && u.id in it.members }
                ?: Chat(q.st.nextId(), 2, q.p("name")?.trim()?.takeIf { it.isNotEmpty() } ?: "Поддержка", mutableSetOf(u.id, support.id)).also { q.st.chats[it.id] = it }
            q.messageJson(q.addMessage(c, u, text, files))
        }

        // ApiService.chatMessageCreate: message_text and chat_id as query and as parts, plus files
        r.post("v1/chat_message/add") { q ->
            val u = q.user()
            val c = q.memberChat(q.needInt("chat_id", "Чат"))
            val text = q.p("message_text")?.trim().orEmpty()
            val files = q.storeFiles()
            if (text.isEmpty() && files.isEmpty()) throw invalid("message_text" to MSG_REQUIRED.format("Сообщение"))
            val m = q.addMessage(c, u, text, files)
            c.members.filter { it != u.id }.forEach { q.st.notify(it, "Новое сообщение", "${u.username}: $text", "chat/${c.id}", u.id) }
            q.messageJson(m)
        }

        // ---------------------------------------------------------------- notifications
        // Notify.java with NotifyNotification.java; ready_data = {"title","text"}
        r.get("v1/notification") { q ->
            val u = q.user()
            paged(q.st.notices.filter { it.userId == u.id }.sortedByDescending { it.id }.map { n ->
                j("notification_user_id" to n.id, "notification_id" to n.id, "unread" to n.unread, "href" to n.href?.let { q.abs(it) },
                    "notification" to j("notification_id" to n.id, "create_at" to n.at, "modify_at" to n.at,
                        "user" to n.fromId?.let { q.st.users[it] }?.let { q.userJson(it) }, "ready_data" to j("title" to n.title, "text" to n.text)))
            }, q.page(), PER_PAGE)
        }
        r.get("v1/notification/read-all") { q ->
            val u = q.user()
            q.st.notices.filter { it.userId == u.id }.forEach { it.unread = false }
            true
        }

        // ---------------------------------------------------------------- files and images
        // ApiService.downloadFile(@Url) reaches uploads here; seed images are drawn on request.
        r.get("files/{id}/{name}") { q ->
            val f = q.st.files[q.vars["id"]!!.toIntOrNull()] ?: throw notFound("Файл не найден.")
            Reply(200, bytes = f.bytes, contentType = f.contentType)
        }
        r.get("img/{name}") { q -> Reply(200, bytes = png(q.vars["name"]!!), contentType = "image/png") }
        r.get("img/{dir}/{name}") { q -> Reply(200, bytes = png(q.vars["dir"] + "/" + q.vars["name"]), contentType = "image/png") }
    }

    /** A small one-colour PNG whose colour comes from the name, so every image path shows something. */
    fun png(name: String, w: Int = 8, h: Int = 8): ByteArray {
        val c = md5(name)
        val rgb = byteArrayOf(c.substring(0, 2).toInt(16).toByte(), c.substring(2, 4).toInt(16).toByte(), c.substring(4, 6).toInt(16).toByte())
        val raw = ByteArrayOutputStream()
        repeat(h) { raw.write(0); repeat(w) { raw.write(rgb) } }
        val idat = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { d -> d.write(raw.toByteArray()) } }.toByteArray()
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            fun int(v: Int) = byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte())
            out.write(int(data.size)); val td = type.toByteArray() + data; out.write(td)
            out.write(int(CRC32().apply { update(td) }.value.toInt()))
        }
        chunk("IHDR", byteArrayOf(0, 0, 0, w.toByte(), 0, 0, 0, h.toByte(), 8, 2, 0, 0, 0))
        chunk("IDAT", idat)
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
