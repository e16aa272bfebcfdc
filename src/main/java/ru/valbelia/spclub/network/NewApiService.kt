package ru.valbelia.spclub.network

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url
import ru.valbelia.spclub.network.model.Advert
import ru.valbelia.spclub.network.model.AnnounceBehind
import ru.valbelia.spclub.network.model.AnnounceV2
import ru.valbelia.spclub.network.model.AnnouncementTags
import ru.valbelia.spclub.network.model.AnnouncementV2
import ru.valbelia.spclub.network.model.City
import ru.valbelia.spclub.network.model.Dot
import ru.valbelia.spclub.network.model.Pay
import ru.valbelia.spclub.network.model.PickupOffice
import ru.valbelia.spclub.network.model.SkladOffice
import ru.valbelia.spclub.network.model.StorageInfo

interface NewApiService {
    /**
     * The body is parsed into an untyped map. Gson reads JSON numbers there as Double, e.g. "id":
     * 5 arrives as 5.0, and nested objects arrive as maps.
     */
    @GET("v1/user")
    suspend fun userSelf(@Query("access-token") accessToken: String?): HashMap<String?, Any>?

    // Set pickup to User
    @GET("v1/user/set_pickup")
    suspend fun setUserPickup(@Query("access-token") accessToken: String?,
                               @Query("office_id") storageId: Int): Response<Void>

    @PUT
    suspend fun putSessionInfo(@Url url: String, @Body body: JsonElement)

    /**
     * The target URL is supplied by the caller. There is no body and no return value, but a
     * non-2xx status still throws.
     */
    @POST
    suspend fun postAdvertView(@Url url : String)

    //<editor-fold desc="Deliver">
    @GET("v1/deliver/history")
    suspend fun getDeliverHistory(
        @Query("access-token") accessToken: String?,
        @Query("limit") limit: Int,
    ): ArrayList<SkladOffice>
    //</editor-fold>

    //<editor-fold desc="PickUp Office">

    /**
    Параметры:
    - id_region — id региона
    - city_id — id города
     */
    @GET("v1/pickupoffice")
    suspend fun getStoragesByRegionId(@Query("id_region") regionId: Int?): ArrayList<PickupOffice>
    /**
     * This uses the same path as getStoragesByRegionId and differs only in its query key. A null
     * cityId drops the parameter, so the request goes to v1/pickupoffice with no query.
     */
    @GET("v1/pickupoffice")
    suspend fun getStoragesByCity(@Query("city_id") cityId: Int?): ArrayList<PickupOffice>

    /**
    Параметры:
    id — ID склада
     */
    @GET("v1/pickupoffice/byid")
    suspend fun getStorageTimetable(@Query("id") storageId: Int?): StorageInfo

    /**
     * Параметры:
    - term — строка поиска
    - city_id — поиск по ID города
     */
    @GET("v1/pickupoffice/autocomplete")
    suspend fun getStoragesAutocomplete(@Query("term") request: String?, @Query("city_id") cityId: Int): ArrayList<PickupOffice>

    /**
     * Takes no parameters, so every call requests the same list.
     */
    @GET("v1/pickupoffice/test")
    suspend fun getAllDots(): ArrayList<Dot>
    //</editor-fold>

    //<editor-fold desc="Regions - Города">
    /**
    Параметры:
    city — название города
     */
    @GET("v1/region_by_location")
    suspend fun getRegionByLocation(@Query("city") city: String?): City

    /**
     * Параметры:
    - term — строка фильтрации
     */
    @GET("v1/user/region_autocomplete")
    suspend fun userRegionAutocomplete(@Query("term") term: String): List<City>
    //</editor-fold>

    //<editor-fold desc="Оплата">
    /*
     * ПОЛУЧЕНИЕ СПИСКА ОПЛАТ/ВОЗВРАТОВ/ЭКВАЙЕРИНГА
     * список оплат и возвратов относится к конкретному отправлению
     * access-token — токен пользователя
     * puor_id — id отправления
     * loan — список «Кредиты» (0 или 1, по умолчанию 0)
     * loan2 — список «Рассрочка на 2 месяца» (0 или 1, по умолчанию 0)
     * loan3 — список «Рассрочка на 3 месяца» (0 или 1, по умолчанию 0)
     * acquiring — список «Эквайринг» (0 или 1, по умолчанию 0)
     * page — страница списка (начиная с 1, по умолчанию 1)
     */
    @GET("v1/orders/pay_list")
    suspend fun ordersPayList(
        @Query("access-token") accessToken: String?,
        @Query("puor_id") puorId: Int?,
        @Query("acquiring") acquiring: Int?,
        @Query("loan") loan: Int?,
        @Query("loan2") loan2: Int?,
        @Query("loan3") loan3: Int?,
        @Query("page") page: Int?,
    ): List<Pay>

    /*
     * ОПЛАТА КРЕДИТА / РАССРОЧКИ
     * access-token — токен пользователя
     * puor_id — id отправления
     * paymentdata_type — «0» - Кредит на 2 месяца / «1» - Кредит на 3 месяца
     * params <String, RequestBody> — параметры пользователя
     * Возвращаемое значение:
     * В случае сообщения об ошибке:
     * {"status": false, "error": "Текст ошибки", "paydata": ""},
     * в противном случае: {"status": true, "error": "Текст сообщения", "paydata": {Данные ответа от платежного сервиса на страницу авторизации кредитной карты}}
     * paydata – либо поля, одинаковые для Сбера и Юмани — "payment_creat_at", "payment_changed_at", "payment_status", "confirmation_url", либо поля с подписью
     * "otvet" для Юмани ? странно всё, и потом: "AutorizeUrl", "RefkeyBS", "ReqId", "EntityId", "AppType", "RedirectUrl", "NotAppUrl", "urlExternalPayment","urlSmsConfirmation" для Сбера.
     */
    @Multipart
    @POST("v1/orders/user_pay")
    suspend fun ordersUserPay(
        @Query("access-token") accessToken: String?,
        @Query("puor_id") puorId: Int?,
        @Query("paymentdata_type") paymentdataType: Int?,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): Response<JsonObject>


    /*  ОТМЕНА/СПИСАНИЕ ПРОИЗВОДИТСЯ ТОЛЬКО С КАРТ, НЕ КРЕДИТА или РАССРОЧКИ!!!!
     *   ВОЗМОЖНОСТЬ ОТМЕНЫ ОПЛАТЫ — если в параметре payment_can_cancel = 1
     *   /v1/orders/user_pay_delete — удаление платежа
     *   payment_user_id — id платежа. Принимает на вход значение id > 0 платежи пользователя, payments_sk < 0 = платеж в складе
     */
    @DELETE("v1/orders/user_pay_delete")
    suspend fun ordersPaymentDelete(
        @Query("access-token") accessToken: String?,
        @Query("payment_user_id") paymentId: Int?
    ): Response<Void>


    /* ОТМЕНА/СПИСАНИЕ ПРОИЗВОДИТСЯ ТОЛЬКО С КАРТ, НЕ КРЕДИТА или РАССРОЧКИ!!!!
     *   ВОЗМОЖНОСТЬ ОТМЕНЫ ОПЛАТЫ — если в параметре refund_can_cancel = 1
     *   /v1/orders/refund_delete — удаление возврата
     *   refund_id — id платежа. Принимает на вход значение id > 0 платежи пользователя, payments_sk < 0 = платеж в складе
     */
    @DELETE("v1/orders/refund_delete")
    suspend fun ordersRefundDelete(
        @Query("access-token") accessToken: String?,
        @Query("refund_id") refundId:Int?): Response<Void>

    /**
     * 1. Самовывоз
     * Присваивает отправлению orderID id офиса самовывоза;
     *
     * Типы:
     * 1.1. Отправление из основной системы
     * orderID - id отключения (adt_id)
     * officeID - id офиса
     *
     * 1.2. Отправление из магазина GOODS
     * orderID - id заказа
     * officeID - id офиса
     *
     * 1.3. Остальные
     * orderID - puor_id
     * officeID - id офиса
    */
    @GET("v1/orders/set_pickup")
        suspend fun setOrderPickup(
        @Query("access-token") accessToken: String?,
        @Query("puor_id") orderId: Int,
        @Query("office_id") storageId: Int
    ): Response<HashMap<String, Any>>

    //</editor-fold>

    //<editor-fold desc="Advert">
    // Get actual advert
    @GET
    suspend fun getAdvertList(@Url url : String): List<Advert>
    //</editor-fold>

    //<editor-fold desc="Announcements">
    @GET("v1/announcement")
    suspend fun getAnnounce(
        @Query("access-token") token: String?,
        @Query("piar_theme_id") announceId: Int,
        @Query("tag") tags: String
    ): AnnounceV2?

    @GET("v1/announcement/list")
    suspend fun getAnnouncementList(
        @Query("access-token") token: String?,
        @Query("page") page: Int,
        @Query("find") request: String,
        @Query("tag")  tags: String
    ): ArrayList<AnnouncementV2>?

    @GET("v1/announcement/tags")
    suspend fun getAnnouncementTags(
        @Query("access-token") token: String?
    ): ArrayList<AnnouncementTags>?

    /**
     * Пример запроса
     * $idPiar - текущий id статьи
     *
     * v1/announcement/shift?piar_theme_id={$idPiar}
     *
     *
     * Ответ пишет номер предыдущей статьи
     * или
     * Следующей если запрос такикже с next
     * Если ничего нету ответ null
     */
    @GET("v1/announcement/shift")
    suspend fun getAnnouncementsBehind(
        @Query("piar_theme_id") id: Int
    ): AnnounceBehind?
    //</editor-fold>
}
