// Cart and orders of the stand-in server (stubs/backend): an order line per lot put in the cart, grouped
// per member and purchase into a "puor" (shipment), with counts, comments, info, archive, delay, reviews,
// pickup office or postal delivery, the pay list, member payments, refunds and their deletion.
package backend

import com.google.gson.JsonObject

object Orders {
    private fun Req.ownPuor(id: Int?): Puor {
        val u = user()
        val p = st.puors[id ?: throw invalid("puor_id" to MSG_REQUIRED.format("Отправление"))] ?: throw notFound("Отправление не найдено.")
        if (p.userId != u.id) throw forbidden("Это отправление другого участника.")
        return p
    }

    private fun Req.ownLine(id: Int?): OrderLine {
        val u = user()
        val l = st.lines[id ?: throw invalid("order_id" to MSG_REQUIRED.format("Заказ"))] ?: throw notFound("Заказ не найден.")
        if (st.puors[l.puorId]?.userId != u.id) throw forbidden("Это заказ другого участника.")
        return l
    }

    /** Puts a lot in the member's cart: one line per lot and parameter set; the same again adds to its count. */
    private fun Req.addToCart(u: Account, lotId: Int?, countRaw: String?, paramsRaw: List<Int>?): OrderLine {
        val st = st
        val lot = st.lots[lotId ?: throw invalid("lot_id" to MSG_REQUIRED.format("Лот"))] ?: throw notFound("Лот не найден.")
        val count = countRaw?.trim()?.toIntOrNull() ?: throw invalid("count" to "Количество должно быть целым числом.")
        if (count <= 0) throw invalid("count" to "Количество должно быть больше нуля.")
        if (!st.lotActive(lot)) throw invalid("lot_id" to "Лот недоступен для заказа: закупка не принимает заказы.")
        val props = lot.ints("props").mapNotNull { st.properties[it] }
        val params = paramsRaw ?: emptyList()
        props.forEach { p ->
            val ids = p.objs("values").mapNotNull { it.i("id") }
            if (params.count { it in ids } != 1) throw invalid("params_ids" to "Выберите значение параметра «${p.s("name")}».")
        }
        val known = props.flatMap { p -> p.objs("values").mapNotNull { it.i("id") } }.toSet()
        params.firstOrNull { it !in known }?.let { throw invalid("params_ids" to "Неизвестное значение параметра: $it.") }
        val purchaseId = st.purchaseOfLot(lot)!!.i("id")!!
        val puor = st.puors.values.firstOrNull { it.userId == u.id && it.purchaseId == purchaseId && !it.archived }
            ?: Puor(st.nextId(), u.id, purchaseId).also { p -> p.officeId = u.officeId; p.post = if (u.officeId == null) u.post else null; st.puors[p.id] = p }
        val sorted = params.sorted()
        val same = st.linesOf(puor).firstOrNull { it.lotId == lot.i("id") && it.paramIds.sorted() == sorted && it.status == 1 }
        if (same != null) { same.count += count; return same }
        return OrderLine(st.nextId(), puor.id, lot.i("id")!!, count, sorted).also { st.lines[it.id] = it }
    }

    private fun Req.statusOf(id: Int) = st.orderStatuses[id]

    /** OrderItem.java (with Packet.kt). */
    private fun Req.lineJson(l: OrderLine): JsonObject {
        val st = st
        val lot = st.lots[l.lotId]!!
        val puor = st.puors[l.puorId]!!
        val unit = st.lotFull(lot, l.paramIds)
        val price = st.lotPrice(lot, l.paramIds)
        val s = statusOf(l.status)
        return j(
            "order_id" to l.id, "order_org_cost" to kop(price * (lot.d("orgrate") ?: 0.0) / 100), "order_org_cost_text" to money(price * (lot.d("orgrate") ?: 0.0) / 100),
            "puor_arhiv" to puor.archived, "isCanDelete" to (l.status == 1), "total_cost_text" to money(unit * l.count),
            "packet" to j("fee" to "0", "fine" to "0", "barcode" to (1000000000L + puor.id).toString(), "issued" to null, "issuedMax" to 0L, "recept" to 0L,
                "packet_max_free" to 14, "packetv_status" to if (l.status == 4) 2 else if (l.status == 2) 1 else 0,
                "packetv_status_text" to when (l.status) { 4 -> "Выдан"; 2 -> "На складе"; else -> "Собирается" }, "trackUrl" to null),
            "order_cost_text" to money(price), "order_status" to l.status, "order_status_text" to s?.s("text"), "order_status_colour" to s?.s("colour"),
            "ordercomment_canchange" to (l.status == 1), "ordercomment_user" to l.commentUser, "ordercomment_org" to l.commentOrg,
            "order_count" to l.count,
            "order_properties_array" to l.paramIds.mapNotNull { vid ->
                st.properties.values.firstNotNullOfOrNull { p -> p.objs("values").firstOrNull { it.i("id") == vid }?.let { j("name" to p.s("name"), "value" to it.s("name")) } }
            },
            "order_delivery" to (lot.d("delivery") ?: 0.0), "order_delivery_text" to money(lot.d("delivery") ?: 0.0),
            "lots" to lotJson(lot),
        )
    }

    /** Payment.java. */
    private fun Req.paymentJson(p: Payment): JsonObject = j(
        "payment_user_id" to p.id, "payment_user_type" to p.type, "payment_user_name" to (p.payer ?: p.typeName),
        "payment_user_date" to dateText(p.at), "payment_user_sum" to money(p.sum), "payment_user_comment" to p.comment,
        "payment_date" to dateText(p.at, "dd.MM.yyyy"), "state" to p.state, "state_text" to if (p.state == 0) "На проверке" else "Принят",
        "inText" to historyText(p.at, p.sum, p.typeName, p.comment), "outText" to null, "isCanDelete" to (p.state == 0),
    )

    /** Refund.java. */
    private fun Req.refundJson(r: Refund): JsonObject = j(
        "refund_id" to r.id, "state" to r.state, "state_text" to if (r.state == 0) "На рассмотрении" else "Выполнен",
        "inText" to historyText(r.at, r.sumIn, "Возврат", r.commentIn), "outText" to null, "isCanDelete" to (r.state == 0),
    )

    /** inText of a payment or refund as OrderInfoViewModel and OrderFragment read it: "d MMMM, yyyy HH:mm - 1 234,00 р. - name - comment". */
    private fun historyText(at: Long, sum: Double, name: String, comment: String?): String =
        "${dateText(at, "d MMMM, yyyy HH:mm")} - ${String.format(java.util.Locale.US, "%,.2f", sum).replace(',', ' ').replace('.', ',')} р. - $name - ${comment.orEmpty()}"

    /** Order.java (one shipment with everything in it). */
    private fun Req.orderJson(p: Puor): JsonObject {
        val st = st
        val lines = st.linesOf(p)
        val office = st.offices[p.officeId]
        val due = st.puorDue(p)
        return j(
            "puor_id" to p.id, "purchase_id" to p.purchaseId, "purchases" to st.purchases[p.purchaseId]?.let { purchaseJson(it) },
            "puor_amount" to st.puorAmount(p), "puor_amount_text" to money(st.puorAmount(p)),
            "puor_need_payment" to (due > 0), "puor_need_payment_money" to due, "puor_need_payment_money_text" to money(due),
            "orders" to lines.sortedBy { it.id }.map { lineJson(it) },
            "refund_data" to st.refundsOf(p).map { refundJson(it) }, "payment_data" to st.paymentsOf(p).map { paymentJson(it) },
            "orders_addon" to if (office != null && (office.d("cost") ?: 0.0) > 0) listOf(j("name" to "Доставка в пункт выдачи", "comment" to office.s("name"), "price" to office.d("cost"), "price_text" to money(office.d("cost")!!))) else emptyList(),
            "sklad_offices" to st.postService(p.post?.i("soffice_id")).let { svc -> skladOfficeJson(if (svc != null) null else office, p.post, svc) },
            "puor_total" to st.puorTotal(p), "puor_total_text" to money(st.puorTotal(p)),
            "payment_money" to st.puorPaid(p), "payment_money_text" to money(st.puorPaid(p)),
            "puor_monye" to st.puorPaid(p), "puor_monye_text" to money(st.puorPaid(p)),
            "puor_arhiv" to p.archived, "is_can_change_sklad_offices" to lines.none { it.status == 4 },
            "user_post" to p.post, "isCanRefund" to (st.puorPaid(p) > 0), "isCanDelayStore" to lines.any { it.status == 2 },
            "isCanToArchive" to (lines.isEmpty() || lines.all { it.status >= 3 }), "isCanAsset" to lines.isNotEmpty(),
            "need_fridge" to lines.any { st.lots[it.lotId]?.o("size")?.b("need_fridge") == true },
        )
    }

    /** OrderLite.kt (with OrderStatus.kt). */
    private fun Req.orderLiteJson(p: Puor): JsonObject {
        val o = orderJson(p)
        val lines = st.linesOf(p)
        return j(
            "puor_id" to p.id, "puor_arhiv" to if (p.archived) 1 else 0, "purchases" to o.get("purchases"),
            "puor_need_payment" to o.get("puor_need_payment"), "puor_need_payment_money_text" to o.get("puor_need_payment_money_text"),
            "user_post" to p.post, "isCanToArchive" to o.get("isCanToArchive"), "sklad_offices" to o.get("sklad_offices"),
            "order_status" to lines.groupBy { it.status }.map { (s, ls) -> j("order_status" to s, "order_status_count" to ls.sumOf { it.count }, "order_status_colour" to (statusOf(s)?.s("colour") ?: "#9E9E9E")) },
            "order_comment_org_count" to lines.count { it.commentOrg != null }, "isCanAsset" to o.get("isCanAsset"),
        )
    }

    /** OrderItemDelay.kt. */
    private fun delayJson(d: Delay?): JsonObject = j(
        "packet_delay_accept" to (d?.accept ?: 0), "packet_delay_accept_text" to if (d?.accept == 1) "Хранение продлено" else if (d != null) "Запрос на рассмотрении" else "Продление не запрашивалось",
        "packet_delay_fine" to if (d != null && d.days > 14) (d.days - 14) * 10 else 0, "packet_delay_days" to (d?.days ?: 0), "packet_delay_text" to d?.text,
    )

    /** OrderAsset.kt: Asset_order lines (AssetOrder.kt) and Asset_orders (AssetOrders.kt). */
    private fun Req.assetJson(p: Puor): JsonObject {
        val r = p.review
        return j(
            "Asset_order" to st.linesOf(p).map { l ->
                val lot = st.lots[l.lotId]!!
                j("model_name" to "Asset_order_${l.id}", "comment_text" to r?.lineComments?.get(l.id)?.first, "lot" to lotJson(lot),
                    "isSizeAsset" to lot.ints("props").contains(1), "correct_size" to (r?.lineComments?.get(l.id)?.second ?: 3))
            },
            "Asset_orders" to j("purchase_id" to p.purchaseId, "quality" to (r?.quality ?: 0), "communication" to (r?.communication ?: 0),
                "speed" to (r?.speed ?: 0), "cr" to (r?.cr ?: 0), "message" to r?.message),
        )
    }

    /** Pay.kt entries for the shipment from the seed's pay_methods (PayField.java, PayType.java, CardRequisit.kt). */
    private fun Req.payJson(m: JsonObject, p: Puor): JsonObject {
        val purchase = st.purchases[p.purchaseId]
        val dueText = String.format(java.util.Locale.US, "%.2f", st.puorDue(p))
        val needs = m.objs("needs").mapIndexed { i, f ->
            val sum = f.s("field") == "payment_user_sum"
            // PayFormFragment reads the sum from the need with id "pay_summ"; AnyCardPayFragment from needs[0].default
            j("id" to if (sum) "pay_summ" else "f$i", "field" to f.s("field"), "name" to f.s("name"), "placeholder" to f.s("placeholder"), "require" to (f.b("require") ?: false),
                "rule" to f.s("rule"), "mask" to f.s("mask"), "lenght" to 255,
                "value" to if (sum) dueText else "", "default" to if (sum) dueText else "", "variants" to emptyList<Any>())
        }
        val req = m.o("requisites") ?: JsonObject()
        val online = m.s("kind") != "card"
        return j(
            "name" to m.s("name"), "images" to abs(m.s("images")), "images_x2" to abs(m.s("images")), "images_svg" to abs(m.s("images")),
            "url" to abs("pay/${p.id}/${m.i("type")}"), "paymentdata_type" to m.i("type"),
            "type_models" to listOf(j("pay_type_from" to m.s("kind"), "name" to m.s("name"), "needs" to needs)),
            // CardRequisit.acquiringPurchase is read as the purchase id (WebViewFragment reopens the order by it)
            "requisites" to listOf(req + j("acquiring_purchase" to p.purchaseId.toString(), "acquiring_action" to abs("pay/${p.id}/${m.i("type")}"),
                "acquiring_method" to if (online) "GET" else null, "acquiring_action_with_params" to if (online) abs("pay/${p.id}/${m.i("type")}?purchase=${p.purchaseId}") else null,
                "acquiring_user" to st.users[p.userId]?.username, "acquiring_cart" to money(st.puorDue(p)), "paymentdata_appointment" to "Оплата отправления ${p.id}")),
            "needs" to needs, "sbp" to (m.b("sbp") ?: false), "qr" to (m.b("qr") ?: false), "can_refuse" to (m.b("can_refuse") ?: false),
        )
    }

    fun register(r: Router) {
        // ApiService.ordersCreate: parts lot_id, count, params_ids ("3,15": one value id per lot parameter)
        r.post("v1/orders/create") { q ->
            val u = q.user()
            val params = q.p("params_ids")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
            val l = q.addToCart(u, q.int("lot_id"), q.p("count") ?: "1", params)
            Reply(201, q.lineJson(l))
        }
        // ApiServiceV2.createOrder: CreateOrderRequestModel.kt → an untyped map
        r.post("v2/order/create") { q ->
            val u = q.user()
            val b = q.json as? JsonObject ?: throw invalid("lot_id" to MSG_REQUIRED.format("Лот"))
            val l = q.addToCart(u, b.s("lot_id")?.toDoubleOrNull()?.toInt(), b.s("count") ?: "1", b.arr("params").mapNotNull { it.asString.toDoubleOrNull()?.toInt() })
            b.s("purchase_id")?.toDoubleOrNull()?.toInt()?.let { pid -> if (q.st.puors[l.puorId]?.purchaseId != pid) throw invalid("purchase_id" to "Лот не относится к этой закупке.") }
            Reply(201, j("status" to true, "order_id" to l.id, "puor_id" to l.puorId, "count" to l.count))
        }

        // ApiService.ordersCartTab: the member's shipments; Purchases_orsersSearch[find_str] filters, archive=1 shows the archive, [tab] picks a tab
        r.get("v1/orders/cart") { q ->
            val u = q.user()
            val find = q.p("Purchases_orsersSearch[find_str]")?.trim().orEmpty()
            val archive = q.bool("archive") ?: q.bool("Purchases_orsersSearch[archive]")
            // Purchases_orsersSearch[tab] (OrdersPresenter.tabTags): 0 all current, 1 to pay, 2 to take (lines at the office), 5 archive
            val tab = q.int("Purchases_orsersSearch[tab]")
            val list = q.st.puors.values.filter { p -> p.userId == u.id && (archive == null || p.archived == archive) }
                .filter { p -> when (tab) {
                    null -> true
                    5 -> p.archived
                    1 -> !p.archived && q.st.puorDue(p) > 0.0
                    2 -> !p.archived && q.st.linesOf(p).any { it.status == 2 }
                    else -> !p.archived
                } }
                .filter { p -> find.isEmpty() || q.st.purchases[p.purchaseId]?.s("name")?.contains(find, true) == true || q.st.linesOf(p).any { l -> q.st.lots[l.lotId]?.let { Catalog.matches(it, find) } == true } }
                .sortedWith(compareBy({ it.archived }, { -it.id }))
            paged(list.map { q.orderLiteJson(it) }, q.page())
        }

        r.get("v1/orders/by_puor") { q -> q.orderJson(q.ownPuor(q.int("puor_id"))) }

        r.get("v1/orders/count") { q ->
            val l = q.ownLine(q.int("order_id"))
            val n = q.needInt("new_count", "Количество")
            if (n <= 0) throw invalid("new_count" to "Количество должно быть больше нуля.")
            if (l.status != 1) throw invalid("new_count" to "Количество можно менять только в новом заказе.")
            l.count = n
            q.lineJson(l)
        }

        r.post("v1/orders/comment") { q ->
            val l = q.ownLine(q.int("order_id"))
            if (l.status != 1) throw invalid("Orders[order_comment]" to "Комментарий можно менять только в новом заказе.")
            l.commentUser = q.p("Orders[order_comment]")?.trim()?.takeIf { it.isNotEmpty() }
            q.lineJson(l)
        }

        // OrderItemInfo.kt: name/value rows about one line
        r.get("v1/orders/info") { q ->
            val l = q.ownLine(q.int("order_id"))
            val lot = q.st.lots[l.lotId]!!
            val p = q.st.puors[l.puorId]!!
            listOfNotNull(
                j("name" to "Лот", "value" to lot.s("name")), j("name" to "Артикул", "value" to (lot.s("code") ?: "-")),
                j("name" to "Закупка", "value" to q.st.purchases[p.purchaseId]?.s("name")),
                j("name" to "Количество", "value" to l.count.toString()),
                j("name" to "Цена за единицу", "value" to money(q.st.lotFull(lot, l.paramIds))),
                j("name" to "Сумма", "value" to money(q.st.lineTotal(l))),
                j("name" to "Статус", "value" to (q.statusOf(l.status)?.s("text") ?: "-")),
                j("name" to "Дата заказа", "value" to dateText(l.at)),
                l.commentUser?.let { j("name" to "Ваш комментарий", "value" to it) },
                l.commentOrg?.let { j("name" to "Комментарий организатора", "value" to it) },
            )
        }

        r.get("v1/orders/archive") { q ->
            val p = q.ownPuor(q.int("puor_id"))
            val to = q.bool("archive") ?: true
            if (to && q.st.linesOf(p).any { it.status in 1..2 }) throw invalid("archive" to "В архив можно убрать только завершённое отправление.")
            p.archived = to
            noContent()
        }

        r.delete("v1/orders/delete") { q ->
            val l = q.ownLine(q.int("order_id"))
            if (l.status != 1) throw invalid("order_id" to "Удалить можно только новый заказ.")
            q.st.lines.remove(l.id)
            val p = q.st.puors[l.puorId]!!
            if (q.st.linesOf(p).isEmpty() && q.st.paymentsOf(p).isEmpty()) q.st.puors.remove(p.id)
            noContent()
        }

        // ApiService.ordersSetOffice (Completable), NewApiService.setOrderPickup (a map)
        r.get("v1/orders/set_pickup") { q ->
            val p = q.ownPuor(q.int("puor_id"))
            val oid = q.needInt("office_id", "Пункт выдачи")
            val o = q.st.offices[oid] ?: throw invalid("office_id" to "Пункт выдачи не найден.")
            if (q.st.linesOf(p).any { it.status == 4 }) throw invalid("office_id" to "Отправление уже выдано.")
            p.officeId = oid
            p.post = null
            q.st.deliveryHistory.getOrPut(p.userId) { mutableListOf() }.apply { remove(oid); add(0, oid) }
            j("status" to true, "puor_id" to p.id, "office_id" to oid, "office_name" to o.s("name"))
        }

        r.post("v1/orders/set_deliver") { q ->
            val p = q.ownPuor(q.int("puor_id"))
            val post = Accounts.postFromForm(q, withPhone = false)
            q.int("User_post[soffice_id]")?.takeIf { it > 0 && q.st.postService(it) == null }?.let { if (q.st.offices[it] == null) throw invalid("User_post[soffice_id]" to "Пункт выдачи не найден.") else p.officeId = it }
            p.post = post
            post
        }

        r.get("v1/orders/delay") { q -> delayJson(q.ownPuor(q.int("puor_id")).delay) }
        r.post("v1/orders/delay") { q ->
            val p = q.ownPuor(q.int("puor_id"))
            val accept = q.int("Packet_delay[packet_delay_accept]") ?: throw invalid("Packet_delay[packet_delay_accept]" to MSG_REQUIRED.format("Согласие"))
            val text = q.p("Packet_delay[packet_delay_text]")?.trim()
            if (accept == 1 && text.isNullOrEmpty()) throw invalid("Packet_delay[packet_delay_text]" to MSG_REQUIRED.format("Причина продления"))
            p.delay = if (accept == 1) Delay(text, 1, 21) else null
            delayJson(p.delay)
        }

        r.get("v1/orders/asset") { q -> q.assetJson(q.ownPuor(q.int("puor_id"))) }
        // ApiService.setOrderAsset: Asset_orders[quality|communication|speed|cr|message] and Asset_order_<line>[comment_text|correct_size]
        r.post("v1/orders/asset") { q ->
            val p = q.ownPuor(q.int("puor_id"))
            fun score(n: String): Int {
                val v = q.int("Asset_orders[$n]") ?: throw invalid("Asset_orders[$n]" to MSG_REQUIRED.format("Оценка"))
                if (v !in 1..5) throw invalid("Asset_orders[$n]" to "Оценка должна быть от 1 до 5.")
                return v
            }
            val rv = p.review ?: Review(q.st.nextId(), p.id, p.purchaseId, p.userId, 0, 0, 0, 0, null)
            rv.quality = score("quality"); rv.communication = score("communication"); rv.speed = score("speed")
            rv.cr = q.int("Asset_orders[cr]") ?: 0
            rv.message = q.p("Asset_orders[message]")?.trim()
            rv.at = now()
            q.st.linesOf(p).forEach { l ->
                val text = q.p("Asset_order_${l.id}[comment_text]")
                val size = q.int("Asset_order_${l.id}[correct_size]")
                if (text != null || size != null) rv.lineComments[l.id] = (text ?: "") to size
            }
            p.review = rv
            q.assetJson(p)
        }

        // ApiService / NewApiService.ordersPayList: transfers always; acquiring/loan/loan2/loan3 = 1 add those lists
        r.get("v1/orders/pay_list") { q ->
            val p = q.ownPuor(q.int("puor_id"))
            val kinds = listOf("acquiring", "loan", "loan2", "loan3").filter { q.int(it) == 1 }.toSet()
            val methods = q.st.payMethods.filter { m -> m.s("kind") == "card" || m.s("kind") in kinds || (m.s("kind")!!.startsWith("loan") && "loan" in kinds) }
            methods.drop((q.page() - 1) * 20).take(20).map { q.payJson(it, p) }
        }

        // ApiService / NewApiService.ordersUserPay: parts Purchases_payment_user[<field>]; 422 is a PayFormError object
        r.post("v1/orders/user_pay") { q ->
            val u = q.user()
            val p = q.ownPuor(q.int("puor_id"))
            val type = q.int("paymentdata_type") ?: throw invalidForm(listOf("paymentdata_type" to MSG_REQUIRED.format("Способ оплаты")))
            val m = q.st.payMethods.firstOrNull { it.i("type") == type } ?: throw invalidForm(listOf("paymentdata_type" to "Неизвестный способ оплаты."))
            fun f(n: String) = q.p("Purchases_payment_user[$n]")?.trim()
            val errs = m.objs("needs").filter { it.b("require") == true && f(it.s("field")!!).isNullOrEmpty() }
                .map { it.s("field")!! to MSG_REQUIRED.format(it.s("name")) }.toMutableList()
            val sum = f("payment_user_sum")?.replace(',', '.')?.replace(" ", "")?.toDoubleOrNull()?.let(::kop)
            if (errs.none { it.first == "payment_user_sum" }) when {
                sum == null -> errs += "payment_user_sum" to "Сумма должна быть числом."
                sum <= 0 -> errs += "payment_user_sum" to "Сумма должна быть больше нуля."
            }
            if (errs.isNotEmpty()) throw invalidForm(errs)
            val pay = Payment(q.st.nextId(), p.id, type, m.s("name")!!, sum!!, f("payment_user_name") ?: u.fio, f("payment_user_comment"))
            q.st.payments[pay.id] = pay
            q.st.purchases[p.purchaseId]?.i("org_id")?.let { q.st.notify(it, "Новый платёж", "${u.username}: ${money(sum)} по отправлению ${p.id}", fromId = u.id) }
            val loan = m.s("kind")!!.startsWith("loan") || m.s("kind") == "acquiring"
            q.paymentJson(pay) + j("status" to true, "error" to "Платёж принят.",
                "paydata" to if (loan) j("payment_creat_at" to dateText(pay.at), "payment_changed_at" to dateText(pay.at), "payment_status" to "pending",
                    "confirmation_url" to q.abs("pay/confirm/${pay.id}")) else "")
        }

        // The online payment page (stands in for the provider's): GET with summ (acquiring_action_with_params&summ=...)
        // or POST with the form fields; books the payment as accepted and redirects to the cart with payresult=1.
        val payPage: (Req) -> Any? = { q ->
            val p = q.st.puors[q.vars["puor"]?.toIntOrNull()] ?: throw notFound("Отправление не найдено.")
            val type = q.vars["type"]?.toIntOrNull()
            val m = q.st.payMethods.firstOrNull { it.i("type") == type && it.s("kind") != "card" } ?: throw notFound("Способ оплаты не найден.")
            val sum = q.p("summ")?.replace(',', '.')?.toDoubleOrNull()?.let(::kop)?.takeIf { it > 0 } ?: q.st.puorDue(p)
            val pay = Payment(q.st.nextId(), p.id, type!!, m.s("name")!!, sum, q.st.users[p.userId]?.fio, null, state = 10)
            q.st.payments[pay.id] = pay
            Reply(302, headers = mapOf("Location" to q.abs("cart?payresult=1&purchase=${p.purchaseId}")!!), empty = true)
        }
        r.get("pay/{puor}/{type}", payPage)
        r.post("pay/{puor}/{type}", payPage)

        r.delete("v1/orders/user_pay_delete") { q ->
            val u = q.user()
            val id = q.needInt("payment_user_id", "Платёж")
            val pay = q.st.payments[id] ?: throw notFound("Платёж не найден.")
            if (q.st.puors[pay.puorId]?.userId != u.id) throw forbidden("Это платёж другого участника.")
            if (pay.state != 0) throw invalid("payment_user_id" to "Принятый платёж нельзя удалить.")
            q.st.payments.remove(id)
            noContent()
        }

        // ApiService.ordersRefund: Refund[refund_comment_in|refund_art|refund_bank|refund_sum_in]
        r.post("v1/orders/refund") { q ->
            val p = q.ownPuor(q.int("puor_id"))
            val comment = q.need("Refund[refund_comment_in]", "Причина возврата").trim()
            val sum = q.need("Refund[refund_sum_in]", "Сумма").replace(',', '.').replace(" ", "").toDoubleOrNull()?.let(::kop)
                ?: throw invalid("Refund[refund_sum_in]" to "Сумма должна быть числом.")
            if (sum <= 0) throw invalid("Refund[refund_sum_in]" to "Сумма должна быть больше нуля.")
            if (sum > q.st.puorPaid(p)) throw invalid("Refund[refund_sum_in]" to "Сумма больше оплаченной (${money(q.st.puorPaid(p))}).")
            val rf = Refund(q.st.nextId(), p.id, comment, q.p("Refund[refund_art]")?.trim(), q.p("Refund[refund_bank]")?.trim(), sum)
            q.st.refunds[rf.id] = rf
            q.refundJson(rf)
        }

        r.delete("v1/orders/refund_delete") { q ->
            val u = q.user()
            val id = q.needInt("refund_id", "Возврат")
            val rf = q.st.refunds[id] ?: throw notFound("Возврат не найден.")
            if (q.st.puors[rf.puorId]?.userId != u.id) throw forbidden("Это возврат другого участника.")
            if (rf.state != 0) throw invalid("refund_id" to "Выполненный возврат нельзя удалить.")
            q.st.refunds.remove(id)
            noContent()
        }
    }
}
