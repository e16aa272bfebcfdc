// Catalog of the stand-in server (stubs/backend): category groups, purchases, catalogs and their paths,
// lots (v1 and the v2 listings), filters, sorting variants, search, autocomplete with its history, counts.
package backend

import com.google.gson.JsonObject

object Catalog {
    /** Sorting variants: SortingVariant.kt name → label (v1) and the CatalogFiltersModel "sort" map (v2). */
    val SORTS = linkedMapOf(
        "default" to "По умолчанию", "price" to "Сначала дешёвые", "-price" to "Сначала дорогие",
        "new" to "Сначала новые", "popular" to "Популярные",
    )

    fun sortLots(st: State, lots: List<JsonObject>, sort: String?): List<JsonObject> = when (sort) {
        "price", "cost" -> lots.sortedBy { it.d("cost") }
        "-price", "-cost" -> lots.sortedByDescending { it.d("cost") }
        "new", "-created_at" -> lots.sortedByDescending { it.i("created_at") }
        "popular", "-orders" -> lots.sortedByDescending { st.ordersCount(it.i("id")!!) + st.likesCount(it.i("id")!!) }
        else -> lots.sortedBy { it.i("id") }
    }

    fun matches(lot: JsonObject, term: String): Boolean =
        term.isBlank() || term.trim().split(Regex("\\s+")).all { w ->
            lot.s("name")!!.contains(w, true) || (lot.s("code")?.contains(w, true) ?: false) || stripTags(lot.s("description") ?: "").contains(w, true)
        }

    /** v1 lot filters: catalog_id / purchase_id and the Lots_search[...] names that filter_variants hands out. */
    fun Req.v1Lots(): List<JsonObject> {
        val st = st
        var list = st.lots.values.toList()
        int("catalog_id")?.takeIf { it > 0 }?.let { cid -> list = list.filter { it.i("catalog_id") == cid } }
        int("purchase_id")?.takeIf { it > 0 }?.let { pid -> list = list.filter { st.catalogs[it.i("catalog_id")]?.i("purchase_id") == pid } }
        p("Lots_search[find]")?.let { t -> list = list.filter { matches(it, t) } }
        int("Lots_search[category]")?.takeIf { it > 0 }?.let { c -> list = list.filter { it.i("category_id") == c } }
        p("Lots_search[price]")?.split(';')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { (lo, hi) ->
            list = list.filter { (it.d("cost") ?: 0.0) in lo..hi }
        }
        if (p("Lots_search[in_stock]") == "1") list = list.filter { (it.i("count") ?: 0) > 0 }
        if (p("Lots_search[sale]") == "1") list = list.filter { it.d("old_cost") != null }
        if (p("Lots_search[original]") == "1") list = list.filter { it.i("original") == 1 }
        allParams().filterKeys { it.startsWith("Lots_search[prop_") }.forEach { (k, v) ->
            val pid = k.removePrefix("Lots_search[prop_").removeSuffix("]").toIntOrNull()
            val wanted = v.split(',', ';').mapNotNull { it.trim().toIntOrNull() }.toSet()
            val offered = st.properties[pid]?.objs("values")?.mapNotNull { it.i("id") }?.toSet() ?: emptySet()
            if (wanted.isNotEmpty()) list = list.filter { l -> pid in l.ints("props") && wanted.any { it in offered } }
        }
        return sortLots(st, list, p("Lots_search[sort]"))
    }

    /** v2 lot filters (CatalogFiltersDataHandler.getCatalogRequestData). */
    fun Req.v2Lots(base: List<JsonObject>): List<JsonObject> {
        val st = st
        val viewer = userOrNull()
        var list = base
        if (p("inStock") == "1") list = list.filter { (it.i("count") ?: 0) > 0 }
        if (p("inDelivery") == "1") list = list.filter { (it.i("count") ?: 0) == 0 }
        if (p("inOriginal") == "1") list = list.filter { it.i("original") == 1 }
        if (p("inDisSale") == "1") list = list.filter { it.d("old_cost") != null }
        if (p("inHit") == "1") list = list.filter { it.o("special") != null || st.ordersCount(it.i("id")!!) > 0 }
        if (p("inNew") == "1") list = list.sortedByDescending { it.i("created_at") }.take(maxOf(1, list.size / 2))
        if (p("inLiked") == "1") list = list.filter { l -> viewer != null && st.likes.any { it.userId == viewer.id && it.lotId == l.i("id") } }
        p("minPrice")?.toDoubleOrNull()?.let { m -> list = list.filter { (it.d("cost") ?: 0.0) >= m } }
        p("maxPrice")?.toDoubleOrNull()?.let { m -> list = list.filter { (it.d("cost") ?: 0.0) <= m } }
        all("inCategory[]").mapNotNull { it.toIntOrNull() }.takeIf { it.isNotEmpty() }?.let { cs -> list = list.filter { it.i("category_id") in cs } }
        val propFilter = HashMap<Int, MutableSet<Int>>()
        query.forEach { (k, vs) ->
            Regex("^properties\\[(\\d+)]\\[]$").find(k)?.let { m -> propFilter.getOrPut(m.groupValues[1].toInt()) { HashSet() } += vs.mapNotNull { it.toIntOrNull() } }
        }
        propFilter.forEach { (pid, vids) ->
            val offered = st.properties[pid]?.objs("values")?.mapNotNull { it.i("id") }?.toSet() ?: emptySet()
            list = list.filter { pid in it.ints("props") && vids.any { v -> v in offered } }
        }
        return sortLots(st, list, p("sort"))
    }

    /** FilterVariants.kt for the v1 catalog screen. */
    fun Req.filterVariants(lots: List<JsonObject>): JsonObject {
        val st = st
        val props = lots.flatMap { it.ints("props") }.distinct().mapNotNull { st.properties[it] }
        val costs = lots.mapNotNull { it.d("cost") }
        return j(
            "string" to listOf(j("weight" to 1, "name" to "Lots_search[find]", "label" to "Название или артикул")),
            "checkbox" to listOf(
                j("weight" to 2, "name" to "Lots_search[in_stock]", "label" to "В наличии"),
                j("weight" to 3, "name" to "Lots_search[sale]", "label" to "Со скидкой"),
                j("weight" to 4, "name" to "Lots_search[original]", "label" to "Оригинал"),
            ),
            "sliderrange" to if (costs.isEmpty()) emptyList() else listOf(j("weight" to 5, "name" to "Lots_search[price]", "label" to "Цена", "min" to costs.min(), "max" to costs.max())),
            "checkboxgroup" to props.map { p ->
                j("properties_id" to p.i("id"), "weight" to 10 + p.i("id")!!, "name" to "Lots_search[prop_${p.i("id")}]", "label" to p.s("name"),
                    "value" to p.objs("values").map { v -> j("count" to lots.count { p.i("id") in it.ints("props") }, "label" to v.s("name"), "value" to v.i("id").toString()) })
            },
        )
    }

    /** CatalogFiltersModel.kt (network_v2) for a set of lots. */
    fun Req.filtersModel(lots: List<JsonObject>): JsonObject {
        val st = st
        val props = lots.flatMap { it.ints("props") }.distinct().mapNotNull { st.properties[it] }
        val costs = lots.mapNotNull { it.d("cost") }
        val orgs = lots.mapNotNull { st.purchaseOfLot(it)?.i("org_id") }.distinct().mapNotNull { st.users[it] }
        val cats = lots.mapNotNull { it.i("category_id") }.distinct().mapNotNull { st.categories[it] }
        fun countOf(pred: (JsonObject) -> Boolean) = lots.count(pred).toString()
        return j(
            "sort" to SORTS,
            "properties" to props.associate { it.i("id").toString() to it.s("name") },
            "properties_value" to props.associate { p -> p.i("id").toString() to p.objs("values").associate { it.i("id").toString() to it.s("name") } },
            "properties_value_order" to props.associate { p -> p.i("id").toString() to p.objs("values").mapIndexed { i, v -> v.i("id").toString() to i }.toMap() },
            "properties_addon" to props.filter { p -> p.objs("values").any { it.s("color") != null } }
                .associate { p -> p.i("id").toString() to p.objs("values").filter { it.s("color") != null }.associate { it.i("id").toString() to it.s("color") } },
            "properties_value_count" to props.flatMap { p -> p.objs("values").map { v -> v.i("id").toString() to countOf { p.i("id") in it.ints("props") } } }.toMap(),
            "price" to j("min" to (costs.minOrNull() ?: 0.0).toInt().toString(), "max" to (costs.maxOrNull() ?: 0.0).toInt().toString()),
            "inStock" to "В наличии (${countOf { (it.i("count") ?: 0) > 0 }})",
            "inDelivery" to "Под заказ (${countOf { (it.i("count") ?: 0) == 0 }})",
            "inLiked" to "Избранное", "inOriginal" to "Оригинал (${countOf { it.i("original") == 1 }})",
            "inNew" to "Новинки", "inHit" to "Хиты", "inDisSale" to "Со скидкой (${countOf { it.d("old_cost") != null }})",
            "inOrgs" to orgs.map { o -> j("id" to o.id, "name" to o.username, "subscribe_count" to st.subs.count { it.orgId == o.id }, "avatar" to abs("img/avatar/${o.id}.png"), "colour" to o.colour, "asset" to orgRating(o.id)) },
            "inCategory" to cats.map { c -> j("id" to c.i("id"), "name" to c.s("label"), "count" to lots.count { it.i("category_id") == c.i("id") }, "filter" to 1, "badge" to 0, "badge_color" to "#9E9E9E") },
            "inCategoryCount" to cats.associate { c -> c.i("id").toString() to lots.count { it.i("category_id") == c.i("id") }.toString() },
            "additionally" to emptyMap<String, String>(), "additionally_count" to emptyMap<String, String>(),
        )
    }

    /** LotResponseModel.kt (network_v2). */
    fun Req.lotV2Json(lot: JsonObject): JsonObject {
        val st = st
        val id = lot.i("id")!!
        val viewer = userOrNull()
        val purchase = st.purchaseOfLot(lot)
        val catalog = st.catalogs[lot.i("catalog_id")]
        val org = st.users[purchase?.i("org_id")]
        val props = lot.ints("props").mapNotNull { st.properties[it] }
        val cost = lot.d("cost") ?: 0.0
        val old = lot.d("old_cost")
        val full = st.lotFull(lot)
        val cat = st.categories[lot.i("category_id")]
        val inner = j(
            "id" to id, "name" to lot.s("name"), "original" to (lot.i("original") ?: 0), "count" to (lot.i("count") ?: 0),
            "count_delivery" to st.ordersCount(id), "description" to (lot.s("description") ?: ""),
            "count_info" to j("orders" to st.ordersCount(id), "likes" to st.likesCount(id), "comments" to st.lotComments.count { it.lotId == id }),
            "properties" to j(
                "properties_name" to props.associate { it.i("id").toString() to it.s("name") },
                "properties_value" to props.associate { p -> p.i("id").toString() to p.objs("values").associate { it.i("id").toString() to it.s("name") } },
                "properties_order" to props.associate { p -> p.i("id").toString() to p.objs("values").map { it.i("id").toString() } },
                "properties_addon" to props.associate { p -> p.i("id").toString() to p.objs("values").filter { it.s("color") != null }.associate { it.i("id").toString() to it.s("color") } },
            ),
            "price" to listOf(j("properties" to emptyList<String>(), "price" to full.toString())) +
                    (lot.o("price_add")?.keySet()?.map { vid -> j("properties" to listOf(vid), "price" to st.lotFull(lot, listOf(vid.toInt())).toString()) } ?: emptyList()),
            "lot_price_range" to j("min" to full.toString(), "max" to (lot.o("price_add")?.keySet()?.maxOfOrNull { st.lotFull(lot, listOf(it.toInt())) } ?: full).toString()),
            "lot_discount" to old?.let { Math.round((1 - cost / it) * 100).toDouble() }, "price_old" to old?.toString(),
            "liked" to (viewer != null && st.likes.any { it.userId == viewer.id && it.lotId == id }),
            "catalog" to catalog?.let { c -> j("id" to c.i("id"), "name" to c.s("name"), "brand" to (purchase?.i("brand_id") ?: 0), "count" to st.lots.values.count { it.i("catalog_id") == c.i("id") },
                "in_stock" to st.lots.values.count { it.i("catalog_id") == c.i("id") && (it.i("count") ?: 0) > 0 }, "catalog_currency" to (c.s("currency") ?: "RUB"), "currency_symbol" to "₽") },
            "contents" to lot.arr("images").map { j("image" to j("type" to "image", "original" to abs(it.asString), "thumb" to abs(it.asString), "hires" to abs(it.asString), "width" to 800, "height" to 800, "prefix" to 0, "ratio" to "1:1")) } +
                    lot.objs("videos").map { j("video" to j("type" to "video", "src" to abs(it.s("normal")), "layout" to abs(it.s("layout")))) },
            "special" to lot.o("special")?.let { j("name" to it.s("name"), "color" to it.s("colour")) },
            "category" to listOfNotNull(cat?.let { c -> j("id" to c.i("id"), "name" to c.s("label"), "count" to st.lots.values.count { it.i("category_id") == c.i("id") }, "filter" to 1, "badge" to 0, "badge_color" to "#9E9E9E") }),
            "orgrate" to (lot.d("orgrate") ?: 0.0).toInt(), "delivery" to (lot.d("delivery") ?: 0.0).toString(),
            "lot_hidden" to 0, "active" to st.lotActive(lot), "lot_code" to lot.s("code"),
            "purchases" to purchase?.let { p -> j(
                "id" to p.i("id"), "name" to p.s("name"),
                "org" to org?.let { o -> j("id" to o.id, "name" to o.username, "avatar" to j("128" to abs("img/avatar/${o.id}.png"), "60" to abs("img/avatar/${o.id}_thumb.png")),
                    "colour" to o.colour, "rank" to o.rank, "online" to st.sockets.any { it.userId == o.id }, "user_email" to o.email, "show_tickets" to 0) },
                "purchase_hide_url" to 0, "brand_id" to p.i("brand_id"), "logo" to abs(p.s("logo")), "in_stock_only" to 0,
                "purchase_confirm_condition" to 0, "purchase_active" to if (p.i("state") == 1) 1 else 0, "purchase_state" to p.i("state"),
                "payment" to j("direct" to (p.b("direct") ?: false), "acquiring" to (p.b("acquiring") ?: false), "loan_dolyami" to false,
                    "loan_chastyami" to false, "loan_split" to false, "loan_limit_min" to 1000, "loan_limit_max" to 100000),
            ) },
        )
        return j("id" to id, "lot" to inner)
    }

    /** Remembers a search term for the autocomplete history (per user) and the top terms (everyone). */
    fun Req.rememberSearch(term: String?) {
        val t = term?.trim()?.lowercase()?.takeIf { it.isNotEmpty() } ?: return
        st.searchCounts[t] = (st.searchCounts[t] ?: 0) + 1
        userOrNull()?.let { u -> st.searchHistory.getOrPut(u.id) { mutableListOf() }.apply { remove(t); add(0, t); while (size > 20) removeAt(size - 1) } }
    }

    fun register(r: Router) {
        r.get("v1/category_group") { q -> q.st.groups.sortedBy { it.i("order") }.map { q.groupJson(it) } }

        // ApiService.purchases: PurchasesSearch[finder_category] = category id (0 or none: all)
        r.get("v1/purchases") { q ->
            val cat = q.int("PurchasesSearch[finder_category]")?.takeIf { it > 0 }
            if (cat != null && q.st.categories[cat] == null && q.st.groups.none { it.i("id") == cat }) throw notFound("Категория не найдена.")
            val catIds = cat?.let { c -> q.st.categories.values.filter { it.i("id") == c || it.i("group_id") == c }.mapNotNull { it.i("id") }.toSet() }
            val list = q.st.purchases.values.filter { p -> catIds == null || p.ints("categories").any { it in catIds } }
                .sortedWith(compareBy({ it.i("state") != 1 }, { -(it.i("id") ?: 0) }))
            paged(list.map { q.purchaseJson(it) }, q.page())
        }

        r.get("v1/catalogs") { q ->
            val pid = q.needInt("purchase_id", "Закупка")
            if (q.st.purchases[pid] == null) throw notFound("Закупка не найдена.")
            paged(q.st.catalogs.values.filter { it.i("purchase_id") == pid }.map { q.catalogJson(it) }, q.page(), 50)
        }

        // ApiService.catalogsPath: CatalogPath.java {purchase, category}
        r.get("v1/catalogs/path") { q ->
            val cid = q.int("catalog_id")?.takeIf { it > 0 }
            val pid = cid?.let { q.st.catalogs[it]?.i("purchase_id") ?: throw notFound("Каталог не найден.") }
                ?: q.int("purchase_id") ?: throw invalid("catalog_id" to MSG_REQUIRED.format("Каталог"))
            val p = q.st.purchases[pid] ?: throw notFound("Закупка не найдена.")
            val catId = q.st.lots.values.firstOrNull { it.i("catalog_id") == cid }?.i("category_id") ?: p.ints("categories").firstOrNull()
            j("purchase" to q.purchaseJson(p), "category" to q.st.categories[catId]?.let { q.subCategoryJson(it) })
        }

        r.get("v1/catalogs/filter_variants") { q ->
            with(q) { filterVariants(st.lots.values.filter { l ->
                (int("catalog_id")?.takeIf { it > 0 }?.let { l.i("catalog_id") == it } ?: true) &&
                        (int("purchase_id")?.takeIf { it > 0 }?.let { st.catalogs[l.i("catalog_id")]?.i("purchase_id") == it } ?: true)
            }) }
        }

        r.get("v1/catalogs/order_variants") { _ -> SORTS.map { (k, v) -> j("name" to k, "label" to v) } }

        // ApiService.lots (list) and ApiService.lot (lot_id → one Lot)
        r.get("v1/lots") { q ->
            val lotId = q.int("lot_id")
            if (lotId != null) q.lotJson(q.st.lots[lotId] ?: throw notFound("Лот не найден."))
            else with(q) { paged(v1Lots().map { lotJson(it) }, page()) }
        }

        r.get("v1/lots/search") { q ->
            with(q) {
                rememberSearch(p("Lots_search[find]"))
                paged(v1Lots().map { lotJson(it) }, page())
            }
        }

        r.get("v1/lots/count") { q -> with(q) { v1Lots().size } }

        // ApiService.lotsPath: LotPath.java {catalog, purchase, category}
        r.get("v1/lots/path") { q ->
            val lot = q.st.lots[q.needInt("lot_id", "Лот")] ?: throw notFound("Лот не найден.")
            j(
                "catalog" to q.st.catalogs[lot.i("catalog_id")]?.let { q.catalogJson(it) },
                "purchase" to q.st.purchaseOfLot(lot)?.let { q.purchaseJson(it) },
                "category" to q.st.categories[lot.i("category_id")]?.let { q.subCategoryJson(it) },
            )
        }

        // ApiService.searchHints: SearchAutocompliteModel.kt
        r.get("v1/lots/frequent_autocomplete") { q ->
            val st = q.st
            val term = q.p("term")?.trim().orEmpty()
            val found = st.lots.values.filter { matches(it, term) }
            val history = q.userOrNull()?.let { st.searchHistory[it.id] }.orEmpty().filter { term.isEmpty() || it.contains(term, true) }
            j(
                "history" to history.map { h -> j("find" to h, "count" to st.lots.values.count { matches(it, h) }.toString()) },
                "top_term" to st.searchCounts.entries.filter { term.isEmpty() || it.key.contains(term, true) }.sortedByDescending { it.value }.take(5)
                    .map { (t, _) -> j("find" to t, "count" to st.lots.values.count { matches(it, t) }.toString()) },
                "top_term_category" to if (term.isEmpty()) emptyList() else found.groupBy { it.i("category_id") }.mapNotNull { (cid, ls) ->
                    st.categories[cid]?.let { j("category" to cid, "find" to term, "count" to ls.size.toString(), "category_name" to it.s("label")) }
                },
                "purchases" to if (term.isEmpty()) emptyList() else st.purchases.values.filter { it.s("name")!!.contains(term, true) }.map { q.purchaseJson(it) },
                "users" to if (term.isEmpty()) emptyList() else st.users.values.filter { it.username.contains(term, true) }.map { q.userJson(it) },
                "lots" to if (term.isEmpty()) emptyList() else found.take(5).map { q.lotJson(it) },
            )
        }

        // ApiService.deleteHistory: term → one entry, none → the whole history
        r.get("v1/lots/frequent_autocomplete-delete") { q ->
            val u = q.user()
            val h = q.st.searchHistory[u.id] ?: return@get false
            val term = q.p("term")?.trim()?.lowercase()
            if (term.isNullOrEmpty()) { val had = h.isNotEmpty(); h.clear(); had } else h.remove(term)
        }

        // ApiServiceV2.getCatalogPurchases: CatalogFilterPurchaseModel.kt
        r.get("v2.0.1/purchase/{id}/catalog-filter") { q ->
            val pid = q.vars["id"]!!.toIntOrNull() ?: throw notFound("Закупка не найдена.")
            val p = q.st.purchases[pid] ?: throw notFound("Закупка не найдена.")
            val cats = q.st.catalogs.values.filter { it.i("purchase_id") == pid }
            j(
                "inCatalogs" to cats.map { c ->
                    val ls = q.st.lots.values.filter { it.i("catalog_id") == c.i("id") }
                    j("id" to c.i("id"), "name" to c.s("name"), "brand" to p.i("brand_id"), "desc" to c.s("desc"),
                        "tag" to c.s("tag")?.let { j("id" to c.i("id"), "tag" to it) }, "count" to ls.size,
                        "in_stock" to ls.count { (it.i("count") ?: 0) > 0 }, "catalog_currency" to (c.s("currency") ?: "RUB"))
                },
                "inCatalogsCount" to cats.associate { c -> c.i("id").toString() to q.st.lots.values.count { it.i("catalog_id") == c.i("id") } },
            )
        }

        r.get("v2/catalog/{id}/filter") { q ->
            val cid = q.vars["id"]!!.toIntOrNull()?.takeIf { q.st.catalogs.containsKey(it) } ?: throw notFound("Каталог не найден.")
            with(q) { filtersModel(st.lots.values.filter { it.i("catalog_id") == cid }) }
        }
        r.get("v2/purchase/{id}/filter") { q ->
            val pid = q.vars["id"]!!.toIntOrNull()?.takeIf { q.st.purchases.containsKey(it) } ?: throw notFound("Закупка не найдена.")
            with(q) { filtersModel(st.lotsOfPurchase(pid)) }
        }

        // ApiServiceV2.getCatalogLots / getPurchaseLots (URL built by CatalogFiltersDataHandler)
        r.get("v2.0.1/catalog/{id}/lot") { q ->
            val cid = q.vars["id"]!!.toIntOrNull()?.takeIf { q.st.catalogs.containsKey(it) } ?: throw notFound("Каталог не найден.")
            with(q) { (paged(v2Lots(st.lots.values.filter { it.i("catalog_id") == cid }).map { lotV2Json(it) }, page())) }
        }
        r.get("v2.0.1/purchase/{id}/lot") { q ->
            val pid = q.vars["id"]!!.toIntOrNull()?.takeIf { q.st.purchases.containsKey(it) } ?: throw notFound("Закупка не найдена.")
            with(q) { (paged(v2Lots(st.lotsOfPurchase(pid)).map { lotV2Json(it) }, page())) }
        }
    }
}
