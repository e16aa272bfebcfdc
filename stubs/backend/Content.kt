// Delivery, pickup offices, news, announcements, the main page, showrooms, price comparisons, adverts and
// barcodes of the stand-in server (stubs/backend).
package backend

import com.google.gson.JsonObject

object Content {
    /** Advert.kt. */
    private fun Req.advertJson(a: JsonObject): JsonObject = j(
        "id" to a.i("id"), "url" to a.s("url"),
        "image" to j("url" to abs(a.s("image")), "type" to (a.s("image_type") ?: "image/png"), "size_x" to (a.i("size_x") ?: 0), "size_y" to (a.i("size_y") ?: 0)),
        "ord" to j("ERID" to (a.s("erid") ?: ""), "ERIR" to (a.s("erir") ?: ""), "name" to (a.s("name") ?: ""), "inn" to (a.s("inn") ?: "")),
    )

    /** News.kt (also NewsItem). */
    private fun Req.newsJson(n: JsonObject): JsonObject = j(
        "news_id" to n.i("id"), "news_subject" to n.s("subject"), "news_message" to n.s("message"), "created_at" to n.i("created_at"),
        "view_count" to (st.newsViews[n.i("id")] ?: 0), "user" to st.users[n.i("user_id")]?.let { userJson(it) },
    )

    private fun Req.tagList(ids: List<Int>) = ids.mapNotNull { st.announceTags[it] }.map { j("tag_id" to it.i("id"), "tag_value" to it.s("value")) }

    /** Tags asked for by ?tag=: ids or names, comma separated. */
    private fun Req.wantedTags(): Set<Int> = p("tag")?.split(',', ';')?.map { it.trim() }?.filter { it.isNotEmpty() }?.mapNotNull { t ->
        t.toIntOrNull()?.takeIf { st.announceTags.containsKey(it) } ?: st.announceTags.values.firstOrNull { it.s("value").equals(t, true) }?.i("id")
    }?.toSet() ?: emptySet()

    /**
     * One announcement theme in the union of Announcement.kt (+Piar.kt), AnnounceV2.kt (ActiveRecord) and
     * AnnouncementV2.kt (Records): the same endpoints are read as each of them.
     */
    private fun Req.announcementJson(a: JsonObject, tags: Set<Int> = emptySet()): JsonObject {
        val recs = a.objs("records").filter { r -> tags.isEmpty() || r.ints("tags").any { it in tags } }
        fun target(r: JsonObject) = r.o("target") ?: JsonObject()
        // Piar.kt reads image and link as lateinit Strings, so both always get a value.
        fun img(r: JsonObject) = abs(r.s("img") ?: "img/piar_${r.i("id")}.png")
        fun link(r: JsonObject) = r.s("url") ?: abs("announcement/${a.i("id")}#${r.i("id")}")
        fun kind(r: JsonObject) = when {
            r.s("url") != null -> "link"
            (target(r).i("lot_id") ?: 0) > 0 -> "lot"
            (target(r).i("catalog_id") ?: 0) > 0 -> "catalog"
            (target(r).i("purchase_id") ?: 0) > 0 -> "purchase"
            else -> "link"
        }
        val active = recs.map { r ->
            val u = st.users[r.i("user_id")]
            j(
                "piar_id" to r.i("id"), "piar_img_url" to img(r), "piar_url" to link(r), "piar_text" to (r.s("text") ?: ""),
                "piar_description" to (r.s("description") ?: ""),
                "piar_target" to j("lot_id" to target(r).i("lot_id"), "catalog_id" to target(r).i("catalog_id"), "purchase_id" to target(r).i("purchase_id")),
                "tags" to tagList(r.ints("tags")),
                "user" to u?.let { userJson(it) },
                // AnnounceListAdapter opens a record by this type: "lot", "catalog", "purchase", else its url
                "piar_images" to j("type" to kind(r), "images" to listOf(img(r))),
            )
        }
        val records = recs.map { r ->
            j(
                "piar_id" to r.i("id"), "piar_img_url_160" to img(r), "piar_img_url_25" to img(r), "piar_url" to link(r),
                "piar_text" to (r.s("text") ?: ""), "piar_description" to (r.s("description") ?: ""),
                "piar_target" to j("lot_id" to (target(r).i("lot_id") ?: 0), "catalog_id" to (target(r).i("catalog_id") ?: 0), "purchase_id" to (target(r).i("purchase_id") ?: 0)),
            )
        }
        return j(
            "piar_theme_id" to a.i("id"), "piar_theme_name" to a.s("name"), "piar_theme_date" to a.s("date"), "piar_theme_disc" to (a.s("desc") ?: ""),
            "piar_theme_show" to recs.size, "view_count" to (st.announceViews[a.i("id")] ?: 0),
            "piar_theme_url" to a.s("url"), "piar_theme_image" to abs(a.s("image")),
            "tagsActive" to tagList(a.ints("tags")), "activeRecord" to active, "records_count" to records.size, "records" to records,
        )
    }

    private fun Req.announcementsFiltered(): List<JsonObject> {
        val find = p("find")?.trim().orEmpty()
        val tags = wantedTags()
        return st.announcements.values.filter { a ->
            (tags.isEmpty() || a.ints("tags").any { it in tags } || a.objs("records").any { r -> r.ints("tags").any { it in tags } }) &&
                    (find.isEmpty() || a.s("name")!!.contains(find, true) || (a.s("desc") ?: "").contains(find, true) ||
                            a.objs("records").any { (it.s("text") ?: "").contains(find, true) || (it.s("description") ?: "").contains(find, true) })
        }.sortedByDescending { it.s("date") }
    }

    private fun Req.officesFiltered(): List<JsonObject> {
        val city = int("city_id")?.takeIf { it > 0 }
        val region = int("id_region")?.takeIf { it > 0 }
        return st.offices.values.filter { o ->
            (city == null || o.i("city_id") == city) && (region == null || st.cities[o.i("city_id")]?.i("region_id") == region)
        }
    }

    private fun ean13(base12: String): Long {
        val sum = base12.mapIndexed { i, c -> (c - '0') * if (i % 2 == 0) 1 else 3 }.sum()
        return (base12 + ((10 - sum % 10) % 10)).toLong()
    }

    fun register(r: Router) {
        // ---------------------------------------------------------------- pickup offices and delivery
        // ApiService.getStoragesByCity, NewApiService.getStoragesByRegionId / getStoragesByCity (none: all)
        r.get("v1/pickupoffice") { q -> with(q) { officesFiltered().map { pickupOfficeJson(it) } } }

        // Dot.kt: every office as a map dot
        r.get("v1/pickupoffice/test") { q -> q.st.offices.values.map { j("id" to it.i("id").toString(), "type" to it.i("type_id").toString(), "coord" to it.s("coordinate")) } }

        r.get("v1/pickupoffice/autocomplete") { q ->
            val term = q.p("term")?.trim().orEmpty()
            with(q) { officesFiltered() }.filter { o ->
                term.isEmpty() || o.s("name")!!.contains(term, true) || o.s("address")!!.contains(term, true) || q.st.cities[o.i("city_id")]?.s("title_ru")?.contains(term, true) == true
            }.map { q.pickupOfficeJson(it) }
        }

        r.get("v1/pickupoffice/byid") { q ->
            val id = q.need("id", "Пункт выдачи").trim().toIntOrNull()
            q.storageInfoJson(q.st.offices[id] ?: throw notFound("Пункт выдачи не найден."))
        }

        // ApiService.userOfficesList: SkladOffice.kt for each office of the city (default: the member's city)
        r.get("v1/deliver/getpickupoffices") { q ->
            val u = q.user()
            val city = q.int("city_id")?.takeIf { it > 0 } ?: u.cityId
            q.st.offices.values.filter { city == null || it.i("city_id") == city }.map { q.skladOfficeJson(it) }
        }

        // ApiService.userDeliverysList: one SkladOffice per delivery type available in the city
        r.get("v1/deliver/getdelivertype") { q ->
            val u = q.user()
            val city = q.int("city_id")?.takeIf { it > 0 } ?: u.cityId
            val cityOffices = q.st.offices.values.filter { it.i("city_id") == city }
            q.st.deliveryTypes.filter { dt -> dt.b("post") == true || cityOffices.isNotEmpty() }.map { dt ->
                val office = if (dt.b("post") == true) null else cityOffices.firstOrNull { it.i("id") == u.officeId } ?: cityOffices.firstOrNull()
                q.skladOfficeJson(office, if (dt.b("post") == true) u.post else null, dt) + j("city" to q.flatCityJson(city))
            }
        }

        // NewApiService.getDeliverHistory: the offices the member chose, latest first
        r.get("v1/deliver/history") { q ->
            val u = q.user()
            val limit = q.int("limit")?.takeIf { it > 0 } ?: 10
            q.st.deliveryHistory[u.id].orEmpty().take(limit).mapNotNull { q.st.offices[it] }.map { q.skladOfficeJson(it) }
        }

        // ---------------------------------------------------------------- news
        // ApiService.getNews (pageSize, page — declared with a trailing space, trimmed here), searchNews (find)
        r.get("v1/news/list") { q ->
            val find = q.p("find")?.trim().orEmpty()
            val list = q.st.news.values.filter { find.isEmpty() || it.s("subject")!!.contains(find, true) || stripTags(it.s("message") ?: "").contains(find, true) }
                .sortedByDescending { it.i("created_at") }
            paged(list.map { q.newsJson(it) }, q.page(), (q.int("pageSize") ?: 20).coerceIn(1, 100))
        }
        r.get("v1/news") { q ->
            val n = q.st.news[q.needInt("news_id", "Новость")] ?: throw notFound("Новость не найдена.")
            q.st.newsViews[n.i("id")!!] = (q.st.newsViews[n.i("id")!!] ?: 0) + 1
            q.newsJson(n)
        }
        // ApiService.shiftNews: the neighbours (previous, next) of a news item, in Announcement.kt keys plus News.kt keys
        r.get("v1/news/shift") { q ->
            val ordered = q.st.news.values.sortedBy { it.i("created_at") }
            val i = ordered.indexOfFirst { it.i("id") == q.needInt("news_id", "Новость") }
            if (i < 0) throw notFound("Новость не найдена.")
            listOfNotNull(ordered.getOrNull(i - 1), ordered.getOrNull(i + 1)).map { n ->
                q.newsJson(n) + j("piar_theme_id" to n.i("id"), "piar_theme_name" to n.s("subject"), "piar_theme_date" to dateText(n.i("created_at")!!.toLong(), "yyyy-MM-dd"),
                    "piar_theme_disc" to stripTags(n.s("message") ?: ""), "activeRecord" to emptyList<Any>(), "piar_theme_show" to 0)
            }
        }

        // ---------------------------------------------------------------- announcements
        // ApiService.announcement, NewApiService.getAnnounce (tag filters the records)
        r.get("v1/announcement") { q ->
            val a = q.st.announcements[q.needInt("piar_theme_id", "Объявление")] ?: throw notFound("Объявление не найдено.")
            q.st.announceViews[a.i("id")!!] = (q.st.announceViews[a.i("id")!!] ?: 0) + 1
            with(q) { announcementJson(a, wantedTags()) }
        }
        // ApiService.announcements / searchAnnouncements, NewApiService.getAnnouncementList (page, find, tag)
        r.get("v1/announcement/list") { q ->
            with(q) { paged(announcementsFiltered().map { announcementJson(it) }, page(), (int("pageSize") ?: 20).coerceIn(1, 100)) }
        }
        r.get("v1/announcement/tags") { q -> q.st.announceTags.values.map { j("tag_id" to it.i("id"), "tag_value" to it.s("value")) } }
        // NewApiService.getAnnouncementsBehind: AnnounceBehind.kt (ApiService.shiftAnnouncements, unused, declares a list)
        r.get("v1/announcement/shift") { q ->
            val ids = q.st.announcements.keys.sorted()
            val id = q.needInt("piar_theme_id", "Объявление")
            if (id !in ids) throw notFound("Объявление не найдено.")
            val i = ids.indexOf(id)
            j("previous" to ids.getOrNull(i - 1)?.let { j("piar_theme_id" to it) }, "next" to ids.getOrNull(i + 1)?.let { j("piar_theme_id" to it) })
        }

        // ---------------------------------------------------------------- main page (MainPageModel.kt)
        r.get("v1/page/main") { q ->
            val st = q.st
            fun ads(type: Int) = st.adverts.values.filter { it.i("type") == type }.map { q.advertJson(it) }
            val ps = st.purchases.values.sortedByDescending { it.i("id") }
            j(
                "TYPE_BANNER_LARGE" to ads(1), "TYPE_BANNER_LARGE_MAJOR" to ads(2), "TYPE_BANNER" to ads(3),
                "TYPE_ANNOUNCE" to st.announcements.values.sortedByDescending { it.s("date") }.take(5).map { q.announcementJson(it) },
                "TYPE_CATEGORY" to st.groups.sortedBy { it.i("order") }.map { q.groupJson(it) },
                "TYPE_LOT_TOP_SALE" to st.lots.values.filter { st.lotActive(it) }
                    .sortedByDescending { st.ordersCount(it.i("id")!!) * 10 + st.likesCount(it.i("id")!!) }.take(10)
                    .map { j("lots" to q.lotJson(it), "purchase" to (st.purchaseOfLot(it)?.s("name") ?: "")) },
                "TYPE_PURCHASE_OPEN" to ps.filter { it.i("state") == 1 && it.b("fast") != true }.map { q.purchaseJson(it) },
                "TYPE_PURCHASE_CLOSE" to ps.filter { it.i("state") != 1 }.map { q.purchaseJson(it) },
                "TYPE_PURCHASE_FAST" to ps.filter { it.i("state") == 1 && it.b("fast") == true }.map { q.purchaseJson(it) },
                "TYPE_LOT_COMMENT_LAST" to st.lotComments.sortedByDescending { it.id }.take(5).map { q.lotCommentJson(it, withLot = true) },
                "TYPE_NEWS" to st.news.values.sortedByDescending { it.i("created_at") }.take(3).map { q.newsJson(it) },
            )
        }

        // ---------------------------------------------------------------- showrooms (Showroom.kt, ShowroomHint.kt)
        fun Req.showroomJson(s: JsonObject) = j(
            "id" to s.i("id"), "name" to s.s("name"), "coordinate" to s.s("coordinate"), "phone" to s.s("phone"), "comment" to s.s("comment"),
            "adress" to s.s("address"), "url" to s.s("url"),
            "image" to s.objs("images").map { j("src" to abs(it.s("src")), "width" to (it.d("width") ?: 0.0), "height" to (it.d("height") ?: 0.0)) },
            "worktime" to s.o("worktime"),
        )
        r.get("v1/showroom") { q ->
            val f = q.p("finder_str")?.trim().orEmpty()
            q.st.showrooms.values.filter { f.isEmpty() || it.s("name")!!.contains(f, true) || it.s("address")!!.contains(f, true) }.map { q.showroomJson(it) }
        }
        r.get("v1/showroom/byid") { q ->
            q.showroomJson(q.st.showrooms[q.need("id", "Шоурум").trim().toIntOrNull()] ?: throw notFound("Шоурум не найден."))
        }
        r.get("v1/showroom/autocomplite") { q ->
            val t = q.p("term")?.trim().orEmpty()
            q.st.showrooms.values.filter { t.isEmpty() || it.s("name")!!.contains(t, true) || it.s("address")!!.contains(t, true) }
                .map { j("id" to it.i("id"), "name" to it.s("name"), "adress" to it.s("address"), "value" to it.s("name")) }
        }

        // ---------------------------------------------------------------- price comparisons (PriceComparison.kt)
        r.get("comparison") { q ->
            val me = q.userOrNull()
            val lot = q.int("lot_id")
            q.st.comparisons.values.filter { (me == null || it.userId == me.id) && (lot == null || it.lotId == lot) }.sortedByDescending { it.id }.map { q.comparisonJson(it) }
        }
        fun Req.comparisonInput(existing: Comparison?): Comparison {
            val uid = needInt("user_id", "Пользователь")
            val me = userOrNull()
            if (st.users[uid] == null) throw invalid("user_id" to "Пользователь не найден.")
            if (me != null && me.id != uid) throw forbidden("Нельзя писать сравнение за другого участника.")
            val lotId = needInt("lot_id", "Лот")
            if (st.lots[lotId] == null) throw invalid("lot_id" to "Лот не найден.")
            val cost = need("cost", "Цена").replace(',', '.').toDoubleOrNull() ?: throw invalid("cost" to "Цена должна быть числом.")
            if (cost <= 0) throw invalid("cost" to "Цена должна быть больше нуля.")
            val link = need("link", "Ссылка").trim()
            if (!Regex("^https?://[^\\s/$.?#].[^\\s]*$", RegexOption.IGNORE_CASE).matches(link)) throw invalid("link" to "Ссылка должна быть адресом http(s).")
            val state = int("state") ?: 0
            return (existing ?: Comparison(st.nextId(), uid, lotId, cost, link, state)).also {
                it.userId = uid; it.lotId = lotId; it.cost = cost; it.link = link; it.state = state
                st.comparisons[it.id] = it
            }
        }
        r.post("v1/comparison/create") { q -> Reply(201, q.comparisonJson(q.comparisonInput(null))) }
        r.put("v1/comparison/update") { q ->
            val c = q.st.comparisons[q.needInt("id", "Сравнение")] ?: throw notFound("Сравнение не найдено.")
            q.comparisonJson(q.comparisonInput(c))
        }

        // ---------------------------------------------------------------- adverts (NewApiService @Url "v2/advert/$type/list", "v2/advert/$id/view")
        r.get("v2/advert/{type}/list") { q ->
            val type = q.vars["type"]!!.toIntOrNull() ?: throw notFound("Тип рекламы не найден.")
            q.st.adverts.values.filter { it.i("type") == type }.sortedByDescending { q.st.advertViews[it.i("id")] ?: 0 }.reversed().map { q.advertJson(it) }
        }
        r.post("v2/advert/{id}/view") { q ->
            val id = q.vars["id"]!!.toIntOrNull()?.takeIf { q.st.adverts.containsKey(it) } ?: throw notFound("Реклама не найдена.")
            q.st.advertViews[id] = (q.st.advertViews[id] ?: 0) + 1
            j("id" to id, "views" to q.st.advertViews[id])
        }

        // ---------------------------------------------------------------- barcode (Barcode.kt / BarcodeModel.kt)
        r.get("v2/store/barcode/issuence") { q ->
            val u = q.user()
            val b = q.st.barcodes[u.id]?.takeIf { it.expiresAt > now() }
                ?: BarcodeIssue(q.st.nextId(), u.id, ean13("2" + u.id.toString().padStart(5, '0') + randomDigits(6)), now() + 300).also { q.st.barcodes[u.id] = it }
            j("id" to b.id, "barcode" to b.barcode, "href" to q.abs("barcode/${b.barcode}"), "type" to "ean13",
                "payload" to j("user_id" to u.id, "type" to "user"), "expired_at" to b.expiresAt)
        }
    }
}
