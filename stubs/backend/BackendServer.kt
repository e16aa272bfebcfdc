// Stand-in for the club's server: a small in-memory replacement on loopback for the HTTP API that the
// app's Retrofit interfaces declare (ApiService, NewApiService, ApiServiceV2, ApiComparison, ApiShowroom,
// AuthApi) and for the chat websocket that ChatFragment opens. It is carried by OkHttp's MockWebServer and
// Gson, reads its seed data from stubs/backend/seed.json at start and keeps everything it is told in
// memory, so what one call writes the next call reads. Run it alone with BackendServer.main (port 8089 by
// default), or call BackendServer.start(port) / BackendServer.shutdown() from a test.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.net.URLDecoder

object BackendServer {
    private var server: MockWebServer? = null

    /** The live state; a fresh one (re-read from the seed file) is made by every start(). */
    @Volatile
    lateinit var state: State
        private set

    private val router = Router().also { r ->
        Accounts.register(r)
        Catalog.register(r)
        Social.register(r)
        Orders.register(r)
        Content.register(r)
    }

    /** Number of distinct (method, path) routes; every declared Retrofit endpoint maps to one of them. */
    val routeCount: Int get() = router.routes.size

    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 8089): MockWebServer {
        shutdown()
        state = State(Seed.load())
        val s = MockWebServer()
        s.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        s.start(InetAddress.getLoopbackAddress(), port)
        server = s
        return s
    }

    @JvmStatic
    fun shutdown() {
        server?.let { runCatching { it.shutdown() } }
        server = null
    }

    /** Base URL of the running server, e.g. for a test's Retrofit client. */
    @JvmStatic
    fun url(path: String = "/"): String = server!!.url(path).toString()

    /** The SMS code last sent to this phone (the stand-in's "SMS gateway"); null when none was sent. */
    @JvmStatic
    fun smsCodeFor(phone: String): String? = synchronized(state) { state.smsCodes[Accounts.normPhone(phone)]?.code }

    /** The restore token last issued to the account found by this word (login, e-mail or phone). */
    @JvmStatic
    fun restoreTokenFor(word: String): String? = synchronized(state) {
        val u = state.findAccount(word) ?: return null
        state.restoreTokens.entries.lastOrNull { it.value.userId == u.id }?.key
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toIntOrNull() ?: 8089
        start(port)
        println("Stand-in server listening on ${url()} (${routeCount} routes); Ctrl+C stops it.")
        Runtime.getRuntime().addShutdownHook(Thread { shutdown() })
        Thread.currentThread().join()
    }

    private fun handle(rr: RecordedRequest): MockResponse {
        if (rr.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
            return MockResponse().withWebSocketUpgrade(ChatSocket.Listener(state))
        }
        val path = (rr.requestUrl?.encodedPath ?: rr.path ?: "/").trim('/').let { decode(it) }
        val method = rr.method ?: "GET"
        val match = router.find(method, path)
        val reply: Reply = try {
            if (match == null) {
                if (router.pathExists(path)) throw ApiError(405, errObj("Method Not Allowed", "Method $method is not allowed here.", 405))
                throw ApiError(404, errObj("Not Found", "Page not found: /$path", 404))
            }
            val req = Req(rr, path, match.second, state)
            val out = synchronized(state) { match.first.handler(req) }
            out as? Reply ?: Reply(200, out)
        } catch (e: ApiError) {
            Reply(e.status, e.body)
        } catch (e: Exception) {
            Reply(500, errObj("Internal Server Error", e.toString(), 500))
        }
        return reply.toMock()
    }
}

// ---------------------------------------------------------------- routing

class Route(val method: String, val segments: List<String>, val handler: (Req) -> Any?)

class Router {
    val routes = mutableListOf<Route>()

    fun on(method: String, path: String, handler: (Req) -> Any?) {
        routes += Route(method, path.trim('/').split('/'), handler)
    }

    fun get(path: String, h: (Req) -> Any?) = on("GET", path, h)
    fun post(path: String, h: (Req) -> Any?) = on("POST", path, h)
    fun put(path: String, h: (Req) -> Any?) = on("PUT", path, h)
    fun delete(path: String, h: (Req) -> Any?) = on("DELETE", path, h)

    private fun match(r: Route, segs: List<String>): Map<String, String>? {
        if (r.segments.size != segs.size) return null
        val vars = HashMap<String, String>()
        for (i in segs.indices) {
            val p = r.segments[i]
            if (p.startsWith("{") && p.endsWith("}")) vars[p.substring(1, p.length - 1)] = segs[i]
            else if (p != segs[i]) return null
        }
        return vars
    }

    fun find(method: String, path: String): Pair<Route, Map<String, String>>? {
        val segs = path.split('/')
        // Literal routes win over ones with {variables}.
        return routes.filter { it.method == method }
            .sortedBy { r -> r.segments.count { it.startsWith("{") } }
            .firstNotNullOfOrNull { r -> match(r, segs)?.let { r to it } }
    }

    fun pathExists(path: String): Boolean = routes.any { match(it, path.split('/')) != null }
}

// ---------------------------------------------------------------- replies and errors

class Reply(
    val status: Int = 200,
    val body: Any? = null,
    val headers: Map<String, String> = emptyMap(),
    val bytes: ByteArray? = null,
    val contentType: String = "application/json; charset=UTF-8",
    val empty: Boolean = false,
) {
    fun toMock(): MockResponse {
        val m = MockResponse().setResponseCode(status)
        headers.forEach { (k, v) -> m.setHeader(k, v) }
        when {
            empty -> m.setBody("")
            bytes != null -> m.setHeader("Content-Type", contentType).setBody(Buffer().write(bytes))
            else -> m.setHeader("Content-Type", contentType).setBody(gson.toJson(jv(body)))
        }
        return m
    }
}

/** 204 with no body: what Retrofit needs for Response<Call<Void>> and what Completable ignores anyway. */
fun noContent() = Reply(204, empty = true)

class ApiError(val status: Int, val body: JsonElement?) : RuntimeException("HTTP $status")

/** Yii-style error object: {"name","message","code","status"}, the text also under "error" (read by BaseActivity.getError). */
fun errObj(name: String, message: String, status: Int) =
    j("name" to name, "message" to message, "error" to message, "code" to 0, "status" to status)

/** 401 for a missing or unknown token (DefaultErrorHandler maps it to AuthError). */
fun unauthorized() = ApiError(401, errObj("Unauthorized", "Your request was made with invalid credentials.", 401))
fun forbidden(msg: String) = ApiError(403, errObj("Forbidden", msg, 403))
fun notFound(msg: String) = ApiError(404, errObj("Not Found", msg, 404))

/** 422 with the array body [{"field","message"}] read by FieldError / ErrorMess422 / getErrorArrFrom422. */
fun invalid(vararg errors: Pair<String, String>) =
    ApiError(422, JsonArray().apply { errors.forEach { add(j("field" to it.first, "message" to it.second)) } })

/** 422 with the object body of PayFormError: {"name","message","code","status","data":[{"field","message"}]}. */
fun invalidForm(errors: List<Pair<String, String>>) = ApiError(
    422, j(
        "name" to "Unprocessable entity", "message" to "Data Validation Failed.", "code" to 0, "status" to 422,
        "data" to errors.map { j("field" to it.first, "message" to it.second) })
)

const val MSG_REQUIRED = "Необходимо заполнить «%s»."

// ---------------------------------------------------------------- requests

class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

class Req(val rr: RecordedRequest, val path: String, val vars: Map<String, String>, val st: State) {
    val method: String = rr.method ?: "GET"
    private val bodyBytes: ByteArray = rr.body.readByteArray()
    private val contentType: String = rr.getHeader("Content-Type") ?: ""

    /** Query parameters; names are trimmed, since some declared names end with a space ("page "). */
    val query: Map<String, List<String>> = rr.requestUrl!!.let { u ->
        val m = LinkedHashMap<String, MutableList<String>>()
        for (i in 0 until u.querySize) m.getOrPut(u.queryParameterName(i).trim()) { mutableListOf() } += (u.queryParameterValue(i) ?: "")
        m
    }

    val form: Map<String, List<String>> by lazy {
        val m = LinkedHashMap<String, MutableList<String>>()
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            String(bodyBytes, Charsets.UTF_8).split('&').filter { it.isNotEmpty() }.forEach { kv ->
                val k = decodeForm(kv.substringBefore('=')).trim()
                val v = if (kv.contains('=')) decodeForm(kv.substringAfter('=')) else ""
                m.getOrPut(k) { mutableListOf() } += v
            }
        }
        m
    }

    val parts: List<Part> by lazy {
        if (!contentType.startsWith("multipart/")) return@lazy emptyList()
        val boundary = contentType.toMediaTypeOrNull()?.parameter("boundary") ?: return@lazy emptyList()
        val out = mutableListOf<Part>()
        MultipartReader(Buffer().write(bodyBytes), boundary).use { reader ->
            while (true) {
                val p = reader.nextPart() ?: break
                val cd = p.headers["Content-Disposition"] ?: ""
                val name = Regex("name=\"([^\"]*)\"").find(cd)?.groupValues?.get(1) ?: ""
                val filename = Regex("filename=\"([^\"]*)\"").find(cd)?.groupValues?.get(1)
                out += Part(name.trim(), filename, p.headers["Content-Type"], p.body.readByteArray())
            }
        }
        out
    }

    val json: JsonElement? by lazy {
        val t = String(bodyBytes, Charsets.UTF_8).trim()
        if (t.startsWith("{") || t.startsWith("[")) runCatching { JsonParser.parseString(t) }.getOrNull() else null
    }

    /** A parameter from the query, the form, a text part or a JSON body, in that order. */
    fun p(name: String): String? =
        query[name]?.firstOrNull()
            ?: form[name]?.firstOrNull()
            ?: parts.firstOrNull { it.name == name && it.filename == null }?.text
            ?: (json as? JsonObject)?.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun int(name: String): Int? = p(name)?.trim()?.toDoubleOrNull()?.toInt()
    fun bool(name: String): Boolean? = p(name)?.trim()?.lowercase()?.let { it == "1" || it == "true" }

    /** Required parameter: a missing or blank one is a 422 naming the field. */
    fun need(name: String, label: String = name): String =
        p(name)?.takeIf { it.isNotBlank() } ?: throw invalid(name to MSG_REQUIRED.format(label))

    fun needInt(name: String, label: String = name): Int =
        need(name, label).trim().toDoubleOrNull()?.toInt() ?: throw invalid(name to "Значение «$label» должно быть числом.")

    fun all(name: String): List<String> = (query[name] ?: emptyList()) + (form[name] ?: emptyList())

    /** Every parameter name with its first value (query, form and text parts). */
    fun allParams(): Map<String, String> {
        val m = LinkedHashMap<String, String>()
        parts.filter { it.filename == null }.forEach { m[it.name] = it.text }
        form.forEach { (k, v) -> m[k] = v.first() }
        query.forEach { (k, v) -> m[k] = v.first() }
        return m
    }

    fun files(): List<Part> = parts.filter { it.filename != null }

    /** The token, sent as ?access-token= (ApiService, AccessTokenInterceptor) or as Authorization: Bearer (NewApiClient, ApiClientV2). */
    val token: String? by lazy {
        p("access-token")?.takeIf { it.isNotBlank() }
            ?: rr.getHeader("Authorization")?.trim()?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotBlank() && it != "null" }
    }

    /** The signed-in account, or null for a guest; an unknown token counts as a guest. */
    fun userOrNull(): Account? = token?.let { st.sessions[it] }?.let { st.users[it.userId] }

    /** The signed-in account; a missing or unknown token is a 401. */
    fun user(): Account = userOrNull() ?: throw unauthorized()

    fun page(): Int = (int("page") ?: 1).coerceAtLeast(1)

    /** Absolute URL on this server for a seed-relative path. */
    fun abs(rel: String?): String? = when {
        rel == null -> null
        rel.startsWith("http://") || rel.startsWith("https://") -> rel
        else -> "http://" + (rr.getHeader("Host") ?: "localhost") + "/" + rel.trimStart('/')
    }
}

/** Percent-decoding for paths, where '+' stays a plus. */
fun decode(s: String): String = runCatching { URLDecoder.decode(s.replace("+", "%2B"), "UTF-8") }.getOrDefault(s)

/** Form decoding, where '+' is a space. */
fun decodeForm(s: String): String = runCatching { URLDecoder.decode(s, "UTF-8") }.getOrDefault(s)

/** A page of a list with the Yii pagination headers the presenters read. */
fun paged(items: List<Any?>, page: Int, perPage: Int = 20): Reply {
    val pageCount = maxOf(1, (items.size + perPage - 1) / perPage)
    val slice = items.drop((page - 1) * perPage).take(perPage)
    return Reply(
        200, slice, mapOf(
            "X-Pagination-Current-Page" to page.toString(),
            "X-Pagination-Page-Count" to pageCount.toString(),
            "X-Pagination-Per-Page" to perPage.toString(),
            "X-Pagination-Total-Count" to items.size.toString(),
        )
    )
}

// ---------------------------------------------------------------- JSON helpers

val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

fun jv(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Char -> JsonPrimitive(v.toString())
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), jv(x)) } }
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(jv(it)) } }
    is Array<*> -> JsonArray().also { a -> v.forEach { a.add(jv(it)) } }
    is IntArray -> JsonArray().also { a -> v.forEach { a.add(it) } }
    else -> gson.toJsonTree(v)
}

/** JSON object from pairs; null values are left out, so the app's defaults apply. */
fun j(vararg p: Pair<String, Any?>): JsonObject = JsonObject().also { o -> p.forEach { (k, v) -> if (v != null) o.add(k, jv(v)) } }

/** A copy of this object with the other's members added over it. */
operator fun JsonObject.plus(other: JsonObject): JsonObject = deepCopy().also { o -> other.entrySet().forEach { (k, v) -> o.add(k, v) } }

fun JsonObject.s(k: String): String? = get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
fun JsonObject.i(k: String): Int? = get(k)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asNumber?.toInt()
fun JsonObject.d(k: String): Double? = get(k)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asDouble
fun JsonObject.b(k: String): Boolean? = get(k)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.asBoolean
fun JsonObject.o(k: String): JsonObject? = get(k)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject.arr(k: String): List<JsonElement> = get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()
fun JsonObject.objs(k: String): List<JsonObject> = arr(k).filter { it.isJsonObject }.map { it.asJsonObject }
fun JsonObject.ints(k: String): List<Int> = arr(k).filter { it.isJsonPrimitive }.map { it.asInt }

// ---------------------------------------------------------------- chat websocket

/**
 * The chat socket (ChatFragment): the app sends {"action":"SetId","data":{"user_id","chats_id"}},
 * {"action":"TypeMessage"|"SendMessage","data":{"self_id","username","chat_id","clients"}}; the server
 * pushes {"action":"type_user"|"new_message","data":{"chat_id","self_id","username","user_id"}}.
 */
object ChatSocket {
    class Conn(val ws: WebSocket) {
        @Volatile var userId: Int? = null
        @Volatile var chats: Set<Int> = emptySet()
    }

    class Listener(private val st: State) : WebSocketListener() {
        private var conn: Conn? = null

        override fun onOpen(webSocket: WebSocket, response: Response) {
            conn = Conn(webSocket).also { synchronized(st.sockets) { st.sockets += it } }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val c = conn ?: return
            val msg = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
            val data = msg.o("data") ?: JsonObject()
            when (msg.s("action")) {
                "SetId" -> {
                    c.userId = data.i("user_id")
                    c.chats = data.ints("chats_id").toSet()
                }
                "TypeMessage", "SendMessage" -> {
                    val chatId = data.i("chat_id") ?: return
                    val action = if (msg.s("action") == "TypeMessage") "type_user" else "new_message"
                    val clients = data.ints("clients").toSet()
                    push(st, j("action" to action, "data" to j(
                        "chat_id" to chatId, "self_id" to data.s("self_id"), "username" to data.s("username"),
                        "user_id" to data.s("self_id")?.toIntOrNull()
                    ))) { it !== c && (chatId in it.chats || it.userId in clients) }
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = drop()
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop()
        private fun drop() { conn?.let { c -> synchronized(st.sockets) { st.sockets.remove(c) } } }
    }

    fun push(st: State, event: JsonObject, to: (Conn) -> Boolean) {
        val text = gson.toJson(event)
        val targets = synchronized(st.sockets) { st.sockets.filter(to) }
        targets.forEach { it.ws.send(text) }
    }

    /** A message written over HTTP: every socket watching the chat, or of a member, hears of it. */
    fun newMessage(st: State, chatId: Int, members: Set<Int>, author: Account) = push(
        st, j("action" to "new_message", "data" to j(
            "chat_id" to chatId, "self_id" to author.id.toString(), "username" to author.username, "user_id" to author.id
        ))
    ) { chatId in it.chats || it.userId in members }
}
