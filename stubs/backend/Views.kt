// JSON views of the stand-in server's state (stubs/backend), in the shapes of the app's model classes
// (network/model, network_v2/models): each function names the class whose Gson keys it writes.
package backend

import com.google.gson.JsonObject

/** User.java (also the base of UserHintItem, the "user" of comments, chats, news, purchases). */
fun Req.userJson(a: Account): JsonObject {
    val st = st
    val viewer = userOrNull()
    return j(
        "user_id" to a.id, "username" to a.username, "user_colour" to a.colour,
        "avatarPath" to abs("img/avatar/${a.id}.png"), "avatarThumbnailPath" to abs("img/avatar/${a.id}_thumb.png"),
        "isOnline" to (st.sockets.any { it.userId == a.id } || st.sessions.values.any { it.userId == a.id && now() - it.createdAt < 900 }),
        "asset" to if (a.isOrg) orgRating(a.id) else null,
        "city_name" to st.cities[a.cityId]?.s("title_ru"), "city_id" to a.cityId,
        "lastVisit" to dateText(a.lastVisit), "rank_title" to a.rank, "isOrg" to a.isOrg,
        "isSubscription" to (viewer != null && st.subs.any { it.userId == viewer.id && it.orgId == a.id }),
    )
}

fun Req.orgRating(orgId: Int): String {
    val r = st.purchases.values.filter { it.i("org_id") == orgId }.flatMap { st.reviewsOfPurchase(it.i("id")!!) }
    return if (r.isEmpty()) "0" else String.format(java.util.Locale.US, "%.1f", r.map { it.rating }.average())
}

/** User counters shared by UserSelf, User and UserModel. */
fun Req.counters(a: Account): JsonObject {
    val st = st
    val mine = st.puors.values.filter { it.userId == a.id && !it.archived }
    val toPay = mine.filter { st.puorDue(it) > 0.0 }
    val toTake = mine.filter { p -> st.linesOf(p).any { it.status == 2 } }
    return j(
        "users_cnt_notifications" to st.notices.count { it.userId == a.id && it.unread },
        "users_cnt_chat" to st.unreadChat(a.id),
        "users_cnt_deliver" to toTake.size, "users_cnt_pay" to toPay.size,
        "users_cnt_event" to 0, "users_cnt_like" to st.likes.count { it.userId == a.id },
        "wait_deliver_count" to toTake.size, "wait_payment_count" to toPay.size,
        "wait_payment_sum" to money(toPay.sumOf { st.puorDue(it) }),
        "wait_deliver_sum" to money(toTake.sumOf { st.puorTotal(it) }),
    )
}

/** UserWithData.java: a profile as others see it. */
fun Req.userWithDataJson(a: Account): JsonObject = userJson(a) + j(
    "users_cnt_purchases" to st.puors.values.count { it.userId == a.id },
    "user_confirm_phone" to if (a.phone.isNotEmpty()) 1 else 0,
    "user_posts" to st.lotComments.count { it.userId == a.id },
    "receive_count" to st.puors.values.count { p -> p.userId == a.id && st.linesOf(p).any { it.status == 4 } },
    "lot_comments_count" to st.lotComments.count { it.userId == a.id },
    "medals_count" to 0, "signature" to "", "rank_title" to a.rank,
)

/** UserSelf.kt (UserWithData + counters) merged with UserModel.kt (network_v2), since v2/user/self is read as both; user_soffice_id: ChooseStorageModel.getBaseStorage. */
fun Req.userSelfJson(a: Account): JsonObject = userWithDataJson(a) + counters(a) + userModelJson(a) + j("user_soffice_id" to a.officeId)

fun Req.cityJson(id: Int?): JsonObject? {
    val c = st.cities[id] ?: return null
    val r = st.regions[c.i("region_id")]
    val country = st.countries[r?.i("country_id")]
    return j(
        "id" to c.i("id"), "title_ru" to c.s("title_ru"),
        "region" to r?.let { j("id" to it.i("id"), "title_ru" to it.s("title_ru")) },
        "country" to country?.let { j("id" to it.i("id"), "title_ru" to it.s("title_ru")) },
    )
}

/** network.model.City, which SkladOffice holds: region and country as names. */
fun Req.flatCityJson(id: Int?): JsonObject? {
    val c = st.cities[id] ?: return null
    val r = st.regions[c.i("region_id")]
    val country = st.countries[r?.i("country_id")]
    return j("id" to c.i("id"), "label" to c.s("title_ru"), "region" to r?.s("title_ru"), "region_id" to r?.i("id"),
        "country" to country?.s("title_ru"), "country_id" to country?.i("id"))
}

/** UserModel.kt (network_v2). */
fun Req.userModelJson(a: Account): JsonObject {
    val office = st.offices[a.officeId]
    return j(
        "id" to a.id, "name" to a.username,
        "avatar" to j("60" to abs("img/avatar/${a.id}_thumb.png"), "128" to abs("img/avatar/${a.id}.png"), "600" to abs("img/avatar/${a.id}.png")),
        "colour" to a.colour, "rank" to a.rank, "online" to true,
        "profile_fields" to listOf(j(
            "user_id" to a.id, "pf_fio" to a.fio, "pf_telefon" to a.phone, "pf_e_mail" to a.email,
            "created_at" to a.createdAt, "modified_at" to a.createdAt,
        )),
        "show_tickets" to 0, "tickets" to 0, "balance" to 0.0 - kop(st.puors.values.filter { it.userId == a.id }.sumOf { st.puorDue(it) }),
        "user_nomobile" to "0", "user_groups" to j("member" to true),
        "city" to cityJson(a.cityId),
        "delivery" to office?.let { o -> j("pickup" to deliveryPointJson(o), "delivery" to deliveryPointJson(o)) },
    ) + counters(a)
}

fun dayOrder() = listOf("Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс")

/** DeliveryPoint.kt (network_v2). */
fun Req.deliveryPointJson(o: JsonObject): JsonObject {
    val t = st.officeTypes[o.i("type_id")]
    val wt = o.o("worktime")
    return j(
        "id" to o.i("id"), "name" to o.s("name"), "coordinate" to o.s("coordinate"), "adress" to o.s("address"),
        "phone" to o.s("phone"), "worktime_message" to workGraph(o),
        "worktime" to dayOrder().map { d -> j("day" to d, "mode" to (wt?.o(d)?.s("work") ?: "-"), "break" to (wt?.o(d)?.s("break") ?: "-")) },
        "link" to j("forum" to (o.s("url") ?: ""), "asset" to ""),
        "service" to j("fridge" to (o.b("fridge") ?: false), "delivery" to (o.b("delivery") ?: false), "fitting" to false),
        "payment" to j("cache" to (o.b("pay_cache") ?: false), "card" to (o.b("pay_card") ?: false), "qr_code" to (o.b("pay_qr_code") ?: false), "estimated_cost" to (o.i("cost") ?: 0)),
        "type" to t?.let {
            j("id" to it.i("id"), "name" to it.s("name"), "color" to it.s("color"), "images" to j("128" to abs(it.s("image"))),
                "map_marker" to j("default" to abs(it.s("image_map")), "fridge" to abs(it.s("image_map_fridge"))))
        },
    )
}

fun workGraph(o: JsonObject): String {
    val wt = o.o("worktime") ?: return ""
    return dayOrder().joinToString(", ") { d -> "$d: ${wt.o(d)?.s("work") ?: "-"}" }
}

/** An office's coordinate as the app splits it (PickupOffice, StorageInfo, SkladOffice): "lat,lon". */
fun officeCoordinate(o: JsonObject?): String? = o?.s("coordinate")?.removeSurrounding("[", "]")

/** PickupOffice.kt. */
fun Req.pickupOfficeJson(o: JsonObject): JsonObject {
    val t = st.officeTypes[o.i("type_id")]
    return j(
        "id" to o.i("id"), "name" to o.s("name"), "adress" to o.s("address"), "coordinate" to officeCoordinate(o),
        "fridge" to o.b("fridge"),
        "type" to t?.let { j("sklad_offices_type_id" to it.i("id"), "image" to abs(it.s("image")), "image_map" to abs(it.s("image_map")), "image_map_fridge" to abs(it.s("image_map_fridge"))) },
    )
}

/** StorageInfo.kt (with TimeTable / TimetableDescription). */
fun Req.storageInfoJson(o: JsonObject): JsonObject = j(
    "id" to o.i("id").toString(), "name" to o.s("name"), "comment" to o.s("comment"), "address" to o.s("address"),
    "coordinate" to officeCoordinate(o), "phone" to o.s("phone"), "url" to o.s("url"), "cost" to o.i("cost"),
    "fridge" to o.b("fridge"), "delivery" to o.b("delivery"),
    "worktime" to o.o("worktime")?.let { wt -> j(*dayOrder().map { d -> d to j("work" to (wt.o(d)?.s("work") ?: "-"), "break" to (wt.o(d)?.s("break") ?: "-")) }.toTypedArray()) },
    "pay_cache" to o.b("pay_cache"), "pay_card" to o.b("pay_card"), "pay_qr_code" to o.b("pay_qr_code"),
)

/** SkladOffice.kt (with SkladOfficeType); post is the account's or the order's UserPost. */
fun Req.skladOfficeJson(o: JsonObject?, post: JsonObject? = null, deliveryType: JsonObject? = null): JsonObject {
    val t = st.officeTypes[o?.i("type_id")]
    val dt = deliveryType ?: st.deliveryTypes.firstOrNull { it.b("post") != true }
    // an address delivery (post, courier) without an office is a choice of its own, named and keyed by its service
    val svc = dt?.takeIf { o == null && it.b("post") == true }
    return j(
        "city" to flatCityJson(o?.i("city_id")), "delivery_type" to dt?.i("id"), "delivery_type_text" to dt?.s("name"),
        "soffice_active" to o?.i("active"), "soffice_adres" to o?.s("address"), "soffice_coordinate" to officeCoordinate(o),
        "soffice_fridge" to o?.b("fridge"), "soffice_id" to (o?.i("id") ?: svc?.i("soffice_id") ?: 0), "soffice_name" to (o?.s("name") ?: svc?.s("name")),
        "soffice_phone" to o?.s("phone"), "soffice_workgraph_text" to o?.let(::workGraph),
        "post" to post,
        "type" to t?.let { j("image_map" to abs(it.s("image_map")), "image_map_fridge" to abs(it.s("image_map_fridge")), "sklad_offices_type_name" to it.s("name"), "sklad_offices_type_id" to it.i("id"), "sklad_offices_type_image" to abs(it.s("image"))) },
    )
}

/** Brand.java. */
fun Req.brandJson(b: JsonObject): JsonObject {
    val bid = b.i("id")!!
    val viewer = userOrNull()
    val ps = st.purchases.values.filter { it.i("brand_id") == bid }
    val reviews = st.reviewsOfBrand(bid)
    return j(
        "brand_id" to bid, "brand_label" to b.s("label"), "brand_logo" to abs(b.s("logo")),
        "comment_count" to st.lotComments.count { c -> st.lots[c.lotId]?.let { st.purchaseOfLot(it)?.i("brand_id") } == bid },
        "asset_count" to reviews.size,
        "asset" to if (reviews.isEmpty()) "0" else String.format(java.util.Locale.US, "%.1f", reviews.map { it.rating }.average()),
        "active_purchases" to ps.filter { it.i("state") == 1 }.map { j("purchase_id" to it.i("id"), "purchase_name" to it.s("name")) },
        "last_purchases" to ps.maxByOrNull { it.i("id")!! }?.let { j("purchase_id" to it.i("id"), "purchase_name" to it.s("name")) },
        "isSubscription" to (viewer != null && st.subs.any { it.userId == viewer.id && it.brandId == bid }),
    )
}

/** Purchase.kt (also PurchaseHintItem). */
fun Req.purchaseJson(p: JsonObject): JsonObject {
    val pid = p.i("id")!!
    return j(
        "purchase_id" to pid, "purchase_name" to p.s("name"), "purchase_logo" to abs(p.s("logo")),
        "purchase_state" to p.i("state"), "purchase_url" to abs("purchase/$pid"),
        "purchase_img" to abs(p.s("img")), "purchase_img_thumbnail" to abs(p.s("img")),
        "purchase_description" to p.s("description"), "purchase_news" to p.s("news"),
        "purchase_news_payment" to p.s("news_payment"), "purchase_rules" to p.s("rules"),
        "user" to st.users[p.i("org_id")]?.let { userJson(it) },
        "brand" to st.brands[p.i("brand_id")]?.let { brandJson(it) }, "brand_id" to p.i("brand_id"),
        "state_text" to (p.s("state_text") ?: ""), "for_noobies" to (p.i("for_noobies") ?: 0),
        "purchases_rule1" to p.s("rules"),
        "lot_sale" to st.lotsOfPurchase(pid).count { it.d("old_cost") != null },
        "free_delivery" to p.b("free_delivery"),
    )
}

/** Catalog.kt. */
fun Req.catalogJson(c: JsonObject): JsonObject = j(
    "catalog_id" to c.i("id"), "purchase_id" to c.i("purchase_id"), "catalog_name" to c.s("name"),
    "catalog_image" to (abs(c.s("image")) ?: ""), "catalog_currency" to (c.s("currency") ?: "RUB"),
    "catalog_desc_text" to c.s("desc"), "catalog_hide" to 0, "catalog_tag" to c.s("tag"),
)

/** SubCategory.java. */
fun Req.subCategoryJson(c: JsonObject): JsonObject = j(
    "productcat_id" to c.i("id"), "productcat_subcat" to c.i("group_id"), "productcat_label" to c.s("label"),
    "productcat_label_menu" to c.s("label"), "productcat_forum" to 0, "productcat_forum_archive" to 0,
    "productcat_sale_hide" to 0, "productcat_sale_cat" to 0, "productcat_search_hide" to 0,
    "productcat_order" to c.i("order"), "productcat_img" to abs(c.s("img")), "productcat_desc" to c.s("desc"),
)

/** GroupCategory.java (also CategoryItem on the main page). */
fun Req.groupJson(g: JsonObject): JsonObject = j(
    "productcat_maingroup_id" to g.i("id"), "productcat_maingroup_order" to g.i("order"),
    "productcat_maingroup_name" to g.s("name"), "productcat_img" to abs(g.s("img")),
    "category" to st.categories.values.filter { it.i("group_id") == g.i("id") }.map { subCategoryJson(it) },
)

/** PriceComparison.kt. */
fun Req.comparisonJson(c: Comparison): JsonObject {
    val domain = Regex("^[a-z]+://([^/:?#]+)").find(c.link.lowercase())?.groupValues?.get(1)
    return j(
        "id" to c.id, "user_id" to c.userId, "lot_id" to c.lotId, "state" to c.state,
        "image" to abs("img/shop.png"), "image_lg" to abs("img/shop_lg.png"), "cost" to c.cost,
        "domain" to domain, "link" to c.link, "created_at" to c.createdAt, "shop_name" to domain?.removePrefix("www."),
    )
}

/** Lot.kt (also LotHintItem, LotsComments' lot part, OrderItem.lots, AssetOrder.lot). */
fun Req.lotJson(lot: JsonObject, withCatalog: Boolean = true): JsonObject {
    val st = st
    val id = lot.i("id")!!
    val viewer = userOrNull()
    val cost = lot.d("cost") ?: 0.0
    val orgrate = lot.d("orgrate") ?: 0.0
    val props = lot.ints("props").mapNotNull { st.properties[it] }
    val purchase = st.purchaseOfLot(lot)
    val brand = st.brands[purchase?.i("brand_id")]
    val images = lot.arr("images").map { it.asString }
    // Price table: every combination of property values with its price.
    var combos: List<List<Int>> = listOf(emptyList())
    props.forEach { p -> combos = combos.flatMap { c -> p.objs("values").map { v -> c + v.i("id")!! } } }
    val table = if (props.isEmpty()) emptyList() else combos.map { c -> j("params" to c, "price" to st.lotPrice(lot, c), "fullprice" to st.lotFull(lot, c)) }
    val prices = if (props.isEmpty()) listOf(cost) else combos.map { st.lotPrice(lot, it) }
    val fulls = if (props.isEmpty()) listOf(st.lotFull(lot)) else combos.map { st.lotFull(lot, it) }
    return j(
        "lot_id" to id, "catalog_id" to lot.i("catalog_id"),
        "catalogs" to if (withCatalog) st.catalogs[lot.i("catalog_id")]?.let { catalogJson(it) } else null,
        "lot_name" to lot.s("name"), "lot_cost_format" to money(cost),
        "lot_old_cost" to lot.d("old_cost"), "lot_old_cost_format" to lot.d("old_cost")?.let(::money),
        "lot_delivery_format" to money(lot.d("delivery") ?: 0.0),
        "lot_orgrate_format" to "${orgrate.toInt()}%", "lot_orgrate_cost_format" to money(cost * orgrate / 100),
        "lot_full_cost" to st.lotFull(lot).toString(), "lot_full_cost_format" to money(st.lotFull(lot)),
        "lot_description_clear" to stripTags(lot.s("description") ?: ""), "lot_description" to (lot.s("description") ?: ""),
        "propertiesAsArrayId" to props.map { p -> j("id" to p.i("id"), "name" to p.s("name"), "values" to p.objs("values").map { v -> j("name" to v.s("name"), "value" to v.i("id")) }) },
        "lot_hidden" to 0,
        "lot_special_status" to lot.o("special")?.let { j("special_status_id" to it.i("id"), "special_status_name" to it.s("name"), "special_status_colour" to it.s("colour")) },
        "size" to lot.o("size"),
        "lot_original" to (lot.i("original") ?: 0), "orders_count" to st.ordersCount(id), "likes_count" to st.likesCount(id),
        "comments_count" to st.lotComments.count { it.lotId == id }, "lot_code" to lot.s("code"),
        "lot_href" to j("lot_href_id" to id, "lot_id_new" to id, "lots_comment_group_id" to "lot$id", "lot_href" to abs("lot/$id")),
        "created_at" to lot.i("created_at")?.toLong(), "modified_at" to lot.i("created_at"),
        "main_img" to abs(images.firstOrNull()), "main_thumb_img" to abs(images.firstOrNull()),
        "lots_img" to images.map { j("thumb" to abs(it), "normal" to abs(it), "hires" to abs(it)) },
        "lots_video" to lot.objs("videos").map { j("normal" to abs(it.s("normal")), "layout" to abs(it.s("layout"))) },
        "is_my_like" to (viewer != null && st.likes.any { it.userId == viewer.id && it.lotId == id }),
        "isActive" to st.lotActive(lot), "isMainVideo" to false, "isBundle" to (lot.b("bundle") ?: false),
        "lot_count" to (lot.i("count") ?: 0),
        "lot_shipping_wait_format" to if ((lot.i("count") ?: 0) > 0) "1–3 дня" else "14–21 день",
        "size_table" to brand?.o("size_table")?.let { j("lot_size_table_id" to it.i("id"), "brand_id" to brand.i("id"), "created_at" to 0, "modified_at" to 0, "lot_size_table_name" to it.s("name"), "lot_size_table_content" to it.s("content")) },
        "size_asset" to null,
        "comparison" to st.comparisons.values.filter { it.lotId == id && it.state >= 0 }.map { comparisonJson(it) },
        "priceTableApi" to j("table" to table, "max" to prices.max(), "min" to prices.min(), "maxfull" to fulls.max(), "minfull" to fulls.min()),
    )
}

/** ChatAttachment.java / LotCommentAttach.kt for a stored upload. */
fun Req.attachJson(f: StoredFile): JsonObject = j(
    "path" to abs(f.path), "type_name" to if (f.isImage) "image" else "file", "filetype" to f.contentType, "filename" to f.name,
    "isImage" to f.isImage, "realname" to f.name,
)

/** LotComment.kt (also CommentItem) merged with ChatMessage.java, which lot_comments/create is read as. */
fun Req.lotCommentJson(c: LotComment, withLot: Boolean = false): JsonObject {
    val viewer = userOrNull()
    val author = st.users[c.userId]!!
    return j(
        "comment_id" to c.id, "comment_text" to c.text, "comment_text_render" to c.text, "text" to c.text,
        "comment_attach" to c.files.firstOrNull()?.let { abs(it.path) },
        "datestamp" to c.at, "like_cnt" to c.likes.size, "isMyLike" to (viewer != null && viewer.id in c.likes),
        "IsMyComment" to (viewer?.id == c.userId), "user" to userJson(author), "user_id" to c.userId,
        "lot" to if (withLot) st.lots[c.lotId]?.let { lotJson(it) } else null,
        // LotCommentAttach.kt has no path: the lot comment adapters load "filename" as the photo's address
        "attachesfiles" to c.files.map { f -> attachJson(f).apply { addProperty("filename", abs(f.path)) } },
        // ChatMessage keys
        "message_id" to c.id, "create_at" to c.at, "modify_at" to c.at, "message_text" to c.text,
        "message_text_prepeared" to c.text, "message_time" to dateText(c.at, "HH:mm"), "message_time_relative" to dateText(c.at),
        "isMyMessage" to (viewer?.id == c.userId), "chat_attachment" to c.files.map { attachJson(it) },
    )
}

/** ChatMessage.java. */
fun Req.messageJson(m: Msg): JsonObject {
    val viewer = userOrNull()
    return j(
        "message_id" to m.id, "chat_id" to m.chatId, "create_at" to m.at, "modify_at" to m.at, "user_id" to m.userId,
        "message_text" to m.text, "message_text_prepeared" to m.text.replace("\n", "<br>"),
        "message_time" to dateText(m.at, "HH:mm"), "message_time_relative" to dateText(m.at),
        "user" to st.users[m.userId]?.let { userJson(it) }, "isMyMessage" to (viewer?.id == m.userId),
        "chat_attachment" to m.files.map { attachJson(it) },
    )
}

/** Chat.kt with its nested ChatRecord.kt, chatUserOther.kt and lastMessage.kt, as seen by the viewer. */
fun Req.chatJson(c: Chat, viewer: Account): JsonObject {
    val st = st
    val other = c.members.firstOrNull { it != viewer.id }?.let { st.users[it] }
    val last = st.messages.lastOrNull { it.chatId == c.id }
    val seen = c.readUpTo[viewer.id] ?: 0
    val unread = st.messages.count { it.chatId == c.id && it.id > seen && it.userId != viewer.id }
    val label = if (c.type == 1 && other != null) other.username else c.label
    val otherRead = other?.let { (c.readUpTo[it.id] ?: 0) >= (last?.id ?: 0) } ?: true
    return j(
        "chat_id" to c.id, "created_at" to c.createdAt, "modify_at" to c.modifyAt, "chat_type" to c.type, "label" to label,
        "isread" to (unread == 0), "isonline" to (other != null && st.sockets.any { it.userId == other.id }),
        "chat_user_id" to other?.id?.toString(), "last_visit" to other?.let { dateText(it.lastVisit) },
        "ureadCount" to unread.toString(), "chat_image" to abs("img/avatar/${other?.id ?: 0}.png"),
        "isReaded" to otherRead, "message_text" to last?.text, "last_message" to last?.let { messageJson(it) },
        "chat_url" to abs("chat/${c.id}"),
        "chat" to j(
            "chat_id" to c.id, "label" to label, "avatarPath" to abs("img/avatar/${other?.id ?: 0}.png"),
            "lastMessage" to last?.let { j("chat_id" to c.id, "message_id" to it.id, "message_text" to it.text, "isReaded" to otherRead) },
            "created_at" to c.createdAt, "modify_at" to c.modifyAt, "chat_type" to c.type,
            "chat_user_other" to other?.let {
                j("user_id" to it.id, "asset" to null, "rank_title" to it.rank, "username" to it.username, "user_colour" to it.colour,
                    "avatarPath" to abs("img/avatar/${it.id}.png"), "avatarThumbnailPath" to abs("img/avatar/${it.id}_thumb.png"),
                    "lastVisit" to dateText(it.lastVisit), "isOnline" to st.sockets.any { s -> s.userId == it.id },
                    "isOrg" to if (it.isOrg) "1" else "0", "isSubscription" to st.subs.any { s -> s.userId == viewer.id && s.orgId == it.id })
            },
            "selfStatus" to 1, "usersCount" to c.members.size, "mute" to false, "chat_url" to abs("chat/${c.id}"),
            "hash" to md5("chat${c.id}"), "isAvailable" to true,
        ),
    )
}
