// Accounts of the stand-in server (stubs/backend): sign-up with SMS code, login (password and social),
// logout, password restore, the user's profile, region, pickup office, delivery address, push token,
// session statistics, and the OK / Yandex user-info calls served on this same server.
package backend

import com.google.gson.JsonObject

object Accounts {
    /** Must equal R.string.salt in src/main/res/values/strings.xml (SMSCodePresenter sends MD5(phone + salt)). */
    const val SALT = "spclub-local-salt-2024"
    const val SMS_TIMEOUT_S = 60L
    const val RESTORE_TTL_S = 24 * 3600L
    const val MSG_BAD_LOGIN = "Неправильное имя пользователя или пароль."

    /** Digits only, leading 8 → 7, ten digits get the 7: "+7 (900) 000-00-03" → "79000000003". */
    fun normPhone(s: String): String {
        var d = s.filter(Char::isDigit)
        if (d.length == 11 && d.startsWith("8")) d = "7" + d.substring(1)
        if (d.length == 10) d = "7$d"
        return d
    }

    private val emailRx = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    /** Sign-up field checks shared by signupcheck and signup; returns (field, message) pairs. */
    private fun Req.signupErrors(): List<Pair<String, String>> {
        val errs = mutableListOf<Pair<String, String>>()
        val username = p("username")?.trim().orEmpty()
        val email = p("user_email")?.trim().orEmpty()
        val pass = p("user_password").orEmpty()
        val confirm = p("user_password_confirm").orEmpty()
        val fio = p("pf_fio")?.trim().orEmpty()
        val phone = normPhone(p("pf_telefon").orEmpty())
        when {
            username.isEmpty() -> errs += "username" to MSG_REQUIRED.format("Логин")
            username.length !in 3..32 -> errs += "username" to "Логин должен содержать от 3 до 32 символов."
            st.users.values.any { it.username.equals(username, true) } -> errs += "username" to "Логин «$username» уже занят."
        }
        when {
            email.isEmpty() -> errs += "user_email" to MSG_REQUIRED.format("E-mail")
            !emailRx.matches(email) -> errs += "user_email" to "Значение «E-mail» не является правильным email адресом."
            st.users.values.any { it.email.equals(email, true) } -> errs += "user_email" to "E-mail «$email» уже зарегистрирован."
        }
        when {
            pass.isEmpty() -> errs += "user_password" to MSG_REQUIRED.format("Пароль")
            pass.length < 6 -> errs += "user_password" to "Пароль должен содержать не менее 6 символов."
            pass != confirm -> errs += "user_password" to "Пароли не совпадают."
        }
        if (fio.isEmpty()) errs += "pf_fio" to MSG_REQUIRED.format("ФИО")
        when {
            phone.isEmpty() -> errs += "pf_telefon" to MSG_REQUIRED.format("Телефон")
            phone.length != 11 -> errs += "pf_telefon" to "Неверный формат телефона."
            st.users.values.any { it.phone == phone } -> errs += "pf_telefon" to "Этот номер телефона уже зарегистрирован."
        }
        return errs
    }

    private fun Req.openSession(a: Account): String {
        val token = newToken()
        val tags = allParams().filterKeys { it.startsWith("tag[") }
        st.sessions[token] = Session(a.id, tags)
        a.lastVisit = now()
        return token
    }

    /** AuthResponse.java ({"user","session_id"}) with the User.java keys at the top level too, since signup is read as both. */
    private fun Req.authJson(a: Account, token: String?): JsonObject = userJson(a) + j("user" to userJson(a), "session_id" to token)

    fun register(r: Router) {
        // ApiService.auth, AuthApi.auth
        r.post("v1/user/login") { q ->
            val username = q.p("username")?.trim().orEmpty()
            val password = q.p("password").orEmpty()
            val missing = listOfNotNull(
                if (username.isEmpty()) "username" to MSG_REQUIRED.format("Логин") else null,
                if (password.isEmpty()) "password" to MSG_REQUIRED.format("Пароль") else null,
            )
            if (missing.isNotEmpty()) throw invalid(*missing.toTypedArray())
            val a = q.st.findAccount(username)
            if (a == null || a.password != password) throw invalid("password" to MSG_BAD_LOGIN)
            q.authJson(a, q.openSession(a))
        }

        // ApiService.logout
        r.get("v1/user/logout") { q ->
            q.user()
            q.st.sessions.remove(q.token)
            noContent()
        }
        // ApiServiceV2.logOut
        r.post("v2/session/logout") { q ->
            q.user()
            q.st.sessions.remove(q.token)
            noContent()
        }

        // ApiService.sendcode: secret_key = MD5(phone + salt)
        r.get("v1/user/sendcode") { q ->
            val raw = q.need("phone", "Телефон")
            val key = q.need("secret_key", "Ключ")
            val phone = normPhone(raw)
            if (!key.equals(md5(raw + SALT), true) && !key.equals(md5(phone + SALT), true))
                throw invalid("secret_key" to "Неверная подпись запроса.")
            if (phone.length != 11) throw invalid("phone" to "Неверный формат телефона.")
            if (q.st.users.values.any { it.phone == phone }) throw invalid("phone" to "Этот номер телефона уже зарегистрирован.")
            val prev = q.st.smsCodes[phone]
            if (prev != null && now() - prev.sentAt < SMS_TIMEOUT_S) {
                val left = SMS_TIMEOUT_S - (now() - prev.sentAt)
                throw invalid("sms_timeout" to left.toString(), "phone" to "Повторная отправка кода возможна через $left с.")
            }
            val code = randomDigits(6)
            q.st.smsCodes[phone] = SmsCode(code, now())
            println("[stand-in] SMS to $phone: code $code")
            j("pf_telefon" to phone, "sms_timeout" to SMS_TIMEOUT_S)
        }

        // ApiService.signupcheck: 422 body is PayFormError (SignupPresenter)
        r.post("v1/user/signupcheck") { q ->
            val errs = q.signupErrors()
            if (errs.isNotEmpty()) throw invalidForm(errs)
            j(
                "username" to q.p("username")?.trim(), "username_clean" to q.p("username")?.trim()?.lowercase(),
                "user_email" to q.p("user_email")?.trim(), "pf_fio" to q.p("pf_fio")?.trim(),
                "pf_telefon" to normPhone(q.p("pf_telefon").orEmpty()), "confirm" to false, "agreement" to 1,
            )
        }

        // ApiService.signup (read as User), AuthApi.signup (read as AuthResponse)
        r.post("v1/user/signup") { q ->
            val errs = q.signupErrors()
            if (errs.isNotEmpty()) throw invalid(*errs.toTypedArray())
            val phone = normPhone(q.p("pf_telefon")!!)
            val code = q.p("code")?.trim().orEmpty()
            val sent = q.st.smsCodes[phone]
            when {
                code.isEmpty() -> throw invalid("code" to MSG_REQUIRED.format("Код из SMS"))
                sent == null -> throw invalid("code" to "Код не запрашивался для этого номера.")
                sent.code != code -> throw invalid("code" to "Неверный код из SMS.")
            }
            q.st.smsCodes.remove(phone)
            val a = Account(q.st.nextId(), q.p("username")!!.trim(), q.p("user_email")!!.trim(), q.p("user_password")!!, q.p("pf_fio")!!.trim(), phone)
            a.cityId = q.st.cities.keys.first()
            q.st.users[a.id] = a
            q.st.notify(a.id, "Добро пожаловать!", "Регистрация прошла успешно, ${a.fio}.", fromId = q.st.supportUser.id)
            q.authJson(a, q.openSession(a))
        }

        // ApiService.authSocial: a linked social id logs in; with a valid access-token it links; otherwise no user.
        r.post("v1/user/login-social") { q ->
            val type = q.needInt("social_type", "Тип сети")
            val sid = q.need("social_id", "ID в сети")
            val stoken = q.p("social_token")
            var link = q.st.socialLinks.firstOrNull { it.type == type && it.socialId == sid }
            if (link == null) {
                val me = q.userOrNull()
                if (me != null) link = SocialLink(q.st.nextId(), me.id, type, sid, stoken).also { q.st.socialLinks += it }
            }
            if (link == null) return@post j("user_social" to null, "user" to null, "session" to null)
            link.token = stoken
            val a = q.st.users[link.userId]!!
            val token = q.openSession(a)
            j(
                "session" to j("session_id" to token, "user" to q.userJson(a)), "user" to q.userJson(a),
                "user_social" to j("user_social_id" to link.id, "user_id" to a.id, "social_type" to type, "social_id" to sid,
                    "social_token" to stoken, "created_at" to link.createdAt, "modified_at" to now()),
            )
        }

        // ApiService.userSelf / userDetails (user_id), NewApiService.userSelf (as a map)
        r.get("v1/user") { q ->
            val uid = q.int("user_id")
            if (uid != null) {
                val a = q.st.users[uid] ?: throw notFound("Пользователь не найден.")
                q.userWithDataJson(a)
            } else q.userSelfJson(q.user().also { it.lastVisit = now() })
        }
        // ApiService.userSelf2 (UserSelf), ApiServiceV2.userSelf (UserModel, ?expand=...)
        r.get("v2/user/self") { q -> q.userSelfJson(q.user()) }

        r.get("v1/user/updatepushtoken") { q ->
            val a = q.user()
            a.pushToken = q.need("token", "Токен")
            q.userJson(a)
        }

        val setRegion: (Req) -> Any? = { q ->
            val a = q.user()
            val cid = q.needInt("city_id", "Город")
            if (q.st.cities[cid] == null) throw invalid("city_id" to "Город не найден.")
            if (a.cityId != cid) a.officeId = null
            a.cityId = cid
            q.userJson(a)
        }
        r.get("v1/user/set_region", setRegion)
        r.post("v1/user/set_region", setRegion)

        // ApiService.userSetOffice (city_id, office_id), NewApiService.setUserPickup (office_id)
        r.get("v1/user/set_pickup") { q ->
            val a = q.user()
            val oid = q.needInt("office_id", "Пункт выдачи")
            val o = q.st.offices[oid] ?: throw invalid("office_id" to "Пункт выдачи не найден.")
            q.int("city_id")?.let { if (it != o.i("city_id")) throw invalid("office_id" to "Пункт выдачи не относится к выбранному городу.") }
            a.officeId = oid
            a.cityId = o.i("city_id")
            q.st.deliveryHistory.getOrPut(a.id) { mutableListOf() }.apply { remove(oid); add(0, oid) }
            noContent()
        }

        // ApiService.userRegionByLocation (none | city | coordinateX+coordinateY), NewApiService.getRegionByLocation (city)
        val byLocation: (Req) -> Any? = { q ->
            val name = q.p("city")?.trim()
            val x = q.p("coordinateX")?.toDoubleOrNull()
            val y = q.p("coordinateY")?.toDoubleOrNull()
            val cities = q.st.cities.values
            val c = when {
                !name.isNullOrEmpty() -> cities.firstOrNull { it.s("title_ru").equals(name, true) }
                    ?: cities.firstOrNull { it.s("title_ru")!!.contains(name, true) }
                    ?: throw notFound("Город «$name» не найден.")
                x != null && y != null -> cities.minBy { Math.hypot(it.d("lat")!! - x, it.d("lng")!! - y) }
                else -> q.userOrNull()?.cityId?.let { q.st.cities[it] } ?: cities.first()
            }
            q.flatCityJson(c.i("id"))
        }
        r.get("v1/user/region_by_location", byLocation)
        r.get("v1/region_by_location", byLocation)

        r.get("v1/user/region_autocomplete") { q ->
            val term = q.p("term")?.trim().orEmpty()
            q.st.cities.values.filter { term.isEmpty() || it.s("title_ru")!!.contains(term, true) || q.st.regions[it.i("region_id")]?.s("title_ru")?.contains(term, true) == true }
                .map { q.flatCityJson(it.i("id")) }
        }

        // ApiService.setUserPost: the account's default delivery address (UserPost.java)
        r.post("v1/user/set_deliver") { q ->
            val a = q.user()
            val post = postFromForm(q, withPhone = true)
            q.int("city_id")?.let { if (q.st.cities[it] == null) throw invalid("city_id" to "Город не найден.") else a.cityId = it }
            q.int("User_post[soffice_id]")?.takeIf { it > 0 && q.st.postService(it) == null }?.let { if (q.st.offices[it] == null) throw invalid("User_post[soffice_id]" to "Пункт выдачи не найден.") else a.officeId = it }
            a.post = post
            post
        }

        // ApiService.defaultDelivery: SkladOffice of the account's office, with its address
        r.get("v1/user/defaultdelivery") { q ->
            val a = q.user()
            q.skladOfficeJson(q.st.offices[a.officeId], a.post, if (a.officeId == null) q.st.postService(a.post?.i("soffice_id")) else null)
        }

        // ApiService.restore: word = login, e-mail or phone
        r.get("v1/user/restore") { q ->
            val word = q.need("word", "Логин, e-mail или телефон")
            val a = q.st.findAccount(word) ?: throw invalid("word" to "Пользователь «$word» не найден.")
            val token = newToken()
            q.st.restoreTokens[token] = RestoreToken(a.id, now() + RESTORE_TTL_S)
            val byPhone = normPhone(word) == a.phone
            println("[stand-in] restore link for ${a.username}: token $token")
            j("type" to if (byPhone) "phone" else "email", "word" to word, "email" to a.email.replace(Regex("(?<=.).(?=[^@]*@)"), "*"))
        }

        // AuthApi.setNewPassword: 422 body is one ErrorMess422 object (NewPasswordPresenter)
        r.post("v1/user/restore_by_token") { q ->
            fun bad(field: String, msg: String) = ApiError(422, j("field" to field, "message" to msg, "name" to field))
            val token = q.p("token")?.takeIf { it.isNotBlank() } ?: throw bad("token", MSG_REQUIRED.format("Токен"))
            val rt = q.st.restoreTokens[token]
            if (rt == null || rt.expiresAt < now()) throw bad("token", "Устаревшая или неверная ссылка восстановления пароля.")
            val pass = q.p("password").orEmpty()
            val rep = q.p("password_repeat").orEmpty()
            when {
                pass.isEmpty() -> throw bad("password", MSG_REQUIRED.format("Пароль"))
                pass.length < 6 -> throw bad("password", "Пароль должен содержать не менее 6 символов.")
                pass != rep -> throw bad("password_repeat", "Пароли не совпадают.")
            }
            val a = q.st.users[rt.userId]!!
            a.password = pass
            q.st.restoreTokens.remove(token)
            q.authJson(a, if (q.bool("login") == true) q.openSession(a) else null)
        }

        // NewApiService.putSessionInfo: PUT /v2/session/{session} with SessionData
        r.put("v2/session/{id}") { q ->
            val s = q.st.sessions[q.vars["id"]] ?: throw unauthorized()
            val body = q.json as? JsonObject ?: throw invalid("os" to MSG_REQUIRED.format("os"))
            if (body.s("os").isNullOrBlank()) throw invalid("os" to MSG_REQUIRED.format("os"))
            s.info = body
            j("session_id" to q.vars["id"], "user_id" to s.userId) + body
        }

        // ApiService.userYandex (https://login.yandex.ru/info), served here at /info
        r.get("info") { q ->
            val t = q.p("oauth_token") ?: q.token ?: throw ApiError(401, j("error" to "invalid_token", "error_description" to "OAuth token is missing"))
            // Unlike Yandex's user-info service, which answers for the account the OAuth token
            // belongs to and refuses an invalid token, this stub accepts any non-empty token. It
            // makes up the id, login, e-mail and name from an MD5 of the token, so one token
            // always gives the same user.
            val id = socialId(t)
            j("id" to id, "login" to "ya_$id", "default_email" to "ya_$id@yandex.example", "real_name" to "Пользователь Яндекса $id")
        }
        // ApiService.userOdnoklass (https://api.ok.ru/fb.do), served here at /fb.do; OK reports errors with status 200
        r.get("fb.do") { q ->
            val t = q.p("access_token")
            // Only the presence of application_key, method and sig is checked here. The sig value
            // is never verified, unlike the OK API, which rejects a wrong signature. Any non-blank
            // access_token is accepted, and users.getCurrentUser is the only method served.
            val missing = listOf("application_key", "method", "sig").firstOrNull { q.p(it).isNullOrBlank() }
            when {
                t.isNullOrBlank() -> okError(q, 102, "PARAM_SESSION_EXPIRED : Session expired")
                missing != null -> okError(q, 100, "PARAM : Missing required parameter $missing")
                q.p("method") != "users.getCurrentUser" -> okError(q, 3, "METHOD : Method ${q.p("method")} does not exist")
                else -> { val id = socialId(t); j("uid" to id, "name" to "Пользователь ОК $id", "first_name" to "Пользователь", "last_name" to id) }
            }
        }
    }

    private fun okError(q: Req, code: Int, msg: String) = j("error_code" to code, "error_msg" to msg, "errorMsg" to msg, "error_data" to null)

    /** A stable numeric id for a social token, so the same token always names the same social user. */
    fun socialId(token: String): String = md5(token).take(12).toLong(16).toString()

    /** UserPost.java from the User_post[...] form fields. */
    fun postFromForm(q: Req, withPhone: Boolean): JsonObject {
        fun f(n: String) = q.p("User_post[$n]")?.trim()
        val office = q.int("User_post[soffice_id]") ?: 0
        if (office <= 0 || q.st.postService(office) != null) {
            val errs = listOf("user_post_index" to "Индекс", "user_post_city" to "Город", "user_post_street" to "Улица", "user_post_house" to "Дом", "user_post_fio" to "ФИО")
                .filter { f(it.first).isNullOrEmpty() }.map { "User_post[${it.first}]" to MSG_REQUIRED.format(it.second) }
            if (errs.isNotEmpty()) throw invalid(*errs.toTypedArray())
        }
        return j(
            "user_post_index" to f("user_post_index"), "user_post_city" to f("user_post_city"), "user_post_street" to f("user_post_street"),
            "user_post_house" to f("user_post_house"), "user_post_dep" to f("user_post_dep"), "user_post_fio" to f("user_post_fio"),
            "user_post_phone" to if (withPhone) f("user_post_phone") else null, "user_post_comment" to f("user_post_comment"),
            "soffice_id" to office,
        )
    }
}
