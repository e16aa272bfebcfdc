// In-memory state of the stand-in server (stubs/backend): the seed read from seed.json plus everything the
// app writes (accounts, sessions, likes, tags, subscriptions, comments, chats, orders, payments, ...).
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Keeps the server's data only in memory, so nothing outlives the process. Seed.load reads the
 * seed JSON from the first place it finds, in this order: the backend.seed system property, the
 * working directory, its parent, then the classpath. State indexes the seed by id and keeps
 * everything written afterwards in plain maps and lists. Ids for written records come from one
 * counter starting above 1000, and the money helpers round to kopecks.
 */
object Seed {
    /** Seed file path relative to the working directory (the project root, /work/main, in Maven runs). */
    const val PATH = "stubs/backend/seed.json"

    fun load(): JsonObject {
        val explicit = System.getProperty("backend.seed")?.let(::File)
        val candidates = listOfNotNull(explicit, File(PATH), File("../$PATH"))
        candidates.firstOrNull { it.isFile }?.let { return JsonParser.parseString(it.readText(Charsets.UTF_8)).asJsonObject }
        val res = Seed::class.java.classLoader?.getResourceAsStream("backend/seed.json")
            ?: Seed::class.java.classLoader?.getResourceAsStream("seed.json")
            ?: error("Seed data not found: expected $PATH under the working directory (${File(".").absolutePath})")
        return res.use { JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }
}

fun now(): Long = System.currentTimeMillis() / 1000
fun md5(s: String): String = MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
private val rnd = SecureRandom()
fun newToken(): String = ByteArray(16).also(rnd::nextBytes).joinToString("") { "%02x".format(it) }
fun randomDigits(n: Int): String = (1..n).map { rnd.nextInt(10) }.joinToString("")
fun dateText(ts: Long, pattern: String = "dd.MM.yyyy HH:mm"): String =
    SimpleDateFormat(pattern, Locale("ru")).apply { timeZone = TimeZone.getTimeZone("Europe/Moscow") }.format(Date(ts * 1000))

/** Money as the app shows it: "3 200 ₽" (no fraction when whole, so Lot.lotCost() can parse it back). */
fun money(v: Double): String {
    val whole = Math.round(v * 100) % 100 == 0L
    val s = if (whole) String.format(Locale.US, "%,d", Math.round(v)).replace(',', ' ')
    else String.format(Locale.US, "%,.2f", v).replace(',', ' ').replace('.', ',')
    return "$s ₽"
}

/** Money kept to kopecks: floating-point sums drift (450 * 1.1 = 495.00000000000006). */
fun kop(v: Double): Double = Math.round(v * 100) / 100.0

fun stripTags(html: String): String = html.replace(Regex("<[^>]*>"), "").trim()

class Account(
    val id: Int, var username: String, var email: String, var password: String, var fio: String, var phone: String,
    var colour: String = "333333", var rank: String = "Участник", var isOrg: Boolean = false, var support: Boolean = false,
    var cityId: Int? = null, var officeId: Int? = null, var post: JsonObject? = null, var pushToken: String? = null,
    var lastVisit: Long = now(), val createdAt: Long = now(),
)

class Session(val userId: Int, val tags: Map<String, String>, val createdAt: Long = now(), var info: JsonObject? = null)
class SmsCode(val code: String, val sentAt: Long)
class RestoreToken(val userId: Int, val expiresAt: Long)
class SocialLink(val id: Int, val userId: Int, val type: Int, val socialId: String, var token: String?, val createdAt: Long = now())
class Like(val id: Int, val userId: Int, val lotId: Int, val at: Long, var tagId: Int? = null)
class LikeTag(val id: Int, val userId: Int, var name: String, var shareId: Int? = null, var shareKey: String? = null)
class Sub(val id: Int, val userId: Int, val orgId: Int?, val brandId: Int?)
class StoredFile(val id: Int, val name: String, val contentType: String, val bytes: ByteArray) {
    val isImage get() = contentType.startsWith("image/") || name.lowercase().let { n -> listOf(".jpg", ".jpeg", ".png", ".gif", ".webp").any(n::endsWith) }
    val path get() = "files/$id/$name"
}
class LotComment(val id: Int, val lotId: Int, val userId: Int, val text: String, val at: Long, val files: List<StoredFile>, val likes: MutableMap<Int, Int> = LinkedHashMap())
class Chat(val id: Int, val type: Int, var label: String, val members: MutableSet<Int>, val createdAt: Long = now(), var modifyAt: Long = now(), val readUpTo: MutableMap<Int, Int> = HashMap())
class Msg(val id: Int, val chatId: Int, val userId: Int, val text: String, val at: Long, val files: List<StoredFile>)
class Notice(val id: Int, val userId: Int, val title: String, val text: String, val href: String?, val at: Long = now(), var unread: Boolean = true, val fromId: Int? = null)
class OrderLine(val id: Int, val puorId: Int, val lotId: Int, var count: Int, val paramIds: List<Int>, var commentUser: String? = null, var commentOrg: String? = null, var status: Int = 1, val at: Long = now())
/** state: 0 = reported, not yet checked; 10 = accepted (the code EOrderInfoPaymentIState reads). */
class Payment(val id: Int, val puorId: Int, val type: Int, val typeName: String, val sum: Double, val payer: String?, val comment: String?, val at: Long = now(), var state: Int = 0)
class Refund(val id: Int, val puorId: Int, val commentIn: String, val art: String?, val bank: String?, val sumIn: Double, val at: Long = now(), var state: Int = 0)
class Delay(var text: String?, var accept: Int, var days: Int)
class Review(val id: Int, val puorId: Int, val purchaseId: Int, val userId: Int, var quality: Int, var communication: Int, var speed: Int, var cr: Int, var message: String?, var at: Long = now(), val lineComments: MutableMap<Int, Pair<String, Int?>> = HashMap()) {
    val rating: Int get() = Math.round((quality + communication + speed) / 3.0).toInt().coerceIn(1, 5)
}
class Puor(val id: Int, val userId: Int, val purchaseId: Int, val createdAt: Long = now()) {
    var officeId: Int? = null
    var post: JsonObject? = null
    var archived = false
    var delay: Delay? = null
    var review: Review? = null
}
class Comparison(val id: Int, var userId: Int, var lotId: Int, var cost: Double, var link: String, var state: Int, val createdAt: Long = now())
class BarcodeIssue(val id: Int, val userId: Int, val barcode: Long, val expiresAt: Long)

class State(val seed: JsonObject) {
    private var seq = 1000
    fun nextId(): Int = ++seq

    // ---- seed indexes
    val countries = seed.objs("countries").associateBy { it.i("id")!! }
    val regions = seed.objs("regions").associateBy { it.i("id")!! }
    val cities = seed.objs("cities").associateBy { it.i("id")!! }
    val officeTypes = seed.objs("office_types").associateBy { it.i("id")!! }
    val deliveryTypes = seed.objs("delivery_types")
    val offices = seed.objs("offices").associateBy { it.i("id")!! }
    val brands = seed.objs("brands").associateBy { it.i("id")!! }
    val groups = seed.objs("category_groups")
    val categories = groups.flatMap { g -> g.objs("categories").map { it + j("group_id" to g.i("id")) } }.associateBy { it.i("id")!! }
    val purchases = seed.objs("purchases").associateBy { it.i("id")!! }
    val catalogs = seed.objs("catalogs").associateBy { it.i("id")!! }
    val properties = seed.objs("properties").associateBy { it.i("id")!! }
    val lots = seed.objs("lots").associateBy { it.i("id")!! }
    val news = seed.objs("news").associateBy { it.i("id")!! }
    val announceTags = seed.objs("announcement_tags").associateBy { it.i("id")!! }
    val announcements = seed.objs("announcements").associateBy { it.i("id")!! }
    val showrooms = seed.objs("showrooms").associateBy { it.i("id")!! }
    val adverts = seed.objs("adverts").associateBy { it.i("id")!! }
    val payMethods = seed.objs("pay_methods")
    val orderStatuses = seed.objs("order_statuses").associateBy { it.i("id")!! }

    // ---- written state
    val users = LinkedHashMap<Int, Account>()
    val sessions = LinkedHashMap<String, Session>()
    val smsCodes = HashMap<String, SmsCode>()
    val restoreTokens = LinkedHashMap<String, RestoreToken>()
    val socialLinks = mutableListOf<SocialLink>()
    val likes = mutableListOf<Like>()
    val likeTags = mutableListOf<LikeTag>()
    /** Sharing of each member's whole list of likes (like_tag_id 0), by member id. */
    val allLikesShares = HashMap<Int, LikeTag>()
    val subs = mutableListOf<Sub>()
    val files = HashMap<Int, StoredFile>()
    val lotComments = mutableListOf<LotComment>()
    val chats = LinkedHashMap<Int, Chat>()
    val messages = mutableListOf<Msg>()
    val notices = mutableListOf<Notice>()
    val puors = LinkedHashMap<Int, Puor>()
    val lines = LinkedHashMap<Int, OrderLine>()
    val payments = LinkedHashMap<Int, Payment>()
    val refunds = LinkedHashMap<Int, Refund>()
    val comparisons = LinkedHashMap<Int, Comparison>()
    val barcodes = HashMap<Int, BarcodeIssue>()
    val searchHistory = HashMap<Int, MutableList<String>>()
    val searchCounts = HashMap<String, Int>()
    val deliveryHistory = HashMap<Int, MutableList<Int>>()
    val advertViews = HashMap<Int, Int>()
    val newsViews = HashMap<Int, Int>()
    val announceViews = HashMap<Int, Int>()
    val sockets = mutableListOf<ChatSocket.Conn>()

    init {
        seed.objs("users").forEach { u ->
            val a = Account(
                u.i("id")!!, u.s("username")!!, u.s("email") ?: "", u.s("password")!!, u.s("fio") ?: "", u.s("phone") ?: "",
                u.s("colour") ?: "333333", u.s("rank") ?: "Участник", u.b("is_org") ?: false, u.b("support") ?: false,
                u.i("city_id"), u.i("office_id")
            )
            users[a.id] = a
        }
    }

    fun findAccount(word: String): Account? {
        val w = word.trim()
        val phone = Accounts.normPhone(w)
        return users.values.firstOrNull {
            it.username.equals(w, true) || (it.email.isNotEmpty() && it.email.equals(w, true)) || (phone.length >= 10 && it.phone == phone)
        }
    }

    val supportUser: Account get() = users.values.first { it.support }

    fun notify(userId: Int, title: String, text: String, href: String? = null, fromId: Int? = null) {
        notices += Notice(nextId(), userId, title, text, href, fromId = fromId)
    }

    // ---- derived helpers
    fun purchaseOfLot(lot: JsonObject): JsonObject? = catalogs[lot.i("catalog_id")]?.let { purchases[it.i("purchase_id")] }
    fun lotsOfPurchase(pid: Int) = lots.values.filter { catalogs[it.i("catalog_id")]?.i("purchase_id") == pid }
    fun lotActive(lot: JsonObject): Boolean = (lot.b("active") ?: true) && purchaseOfLot(lot)?.i("state") == 1

    fun lotPrice(lot: JsonObject, paramIds: List<Int>): Double {
        val add = lot.o("price_add")
        return kop((lot.d("cost") ?: 0.0) + paramIds.sumOf { add?.d(it.toString()) ?: 0.0 })
    }

    /** Price a member pays for one unit: cost with the organizer's rate and the delivery share. */
    fun lotFull(lot: JsonObject, paramIds: List<Int> = emptyList()): Double {
        val price = lotPrice(lot, paramIds)
        return kop(price * (1 + (lot.d("orgrate") ?: 0.0) / 100) + (lot.d("delivery") ?: 0.0))
    }

    fun ordersCount(lotId: Int) = lines.values.filter { it.lotId == lotId }.sumOf { it.count }
    fun likesCount(lotId: Int) = likes.count { it.lotId == lotId }

    fun linesOf(p: Puor) = lines.values.filter { it.puorId == p.id }
    fun paymentsOf(p: Puor) = payments.values.filter { it.puorId == p.id }
    fun refundsOf(p: Puor) = refunds.values.filter { it.puorId == p.id }
    fun lineTotal(l: OrderLine): Double = lots[l.lotId]?.let { kop(lotFull(it, l.paramIds) * l.count) } ?: 0.0
    /** The address delivery (delivery type 10, PostFragment) that a UserPost's soffice_id names, if any. */
    fun postService(sofficeId: Int?) = deliveryTypes.firstOrNull { it.b("post") == true && it.i("soffice_id") == sofficeId }
    fun officeCost(p: Puor): Double = p.officeId?.let { offices[it]?.d("cost") } ?: 0.0
    fun puorAmount(p: Puor) = kop(linesOf(p).filter { it.status != 3 }.sumOf(::lineTotal))
    fun puorTotal(p: Puor) = kop(puorAmount(p) + officeCost(p))
    fun puorPaid(p: Puor) = kop(paymentsOf(p).filter { it.state >= 0 }.sumOf { it.sum } - refundsOf(p).filter { it.state >= 0 }.sumOf { it.sumIn })
    fun puorDue(p: Puor) = kop(maxOf(0.0, puorTotal(p) - puorPaid(p)))

    fun unreadChat(userId: Int): Int = chats.values.filter { userId in it.members }.sumOf { c ->
        val seen = c.readUpTo[userId] ?: 0
        messages.count { it.chatId == c.id && it.id > seen && it.userId != userId }
    }

    fun reviewsOfPurchase(pid: Int) = puors.values.filter { it.purchaseId == pid }.mapNotNull { it.review }
    fun reviewsOfBrand(bid: Int) = purchases.values.filter { it.i("brand_id") == bid }.flatMap { reviewsOfPurchase(it.i("id")!!) }
}
