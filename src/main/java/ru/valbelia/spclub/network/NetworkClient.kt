/*
 * Forwards each call to one method of the Retrofit service `apiService` and hands back the RxJava
 * `Single` or `Completable` untouched, so subscribing, threading and error handling are left to
 * the caller. Most methods read `preferencesManager.apiKey` when the method runs, not when the
 * result is subscribed to. A `Single` built before a login and subscribed to after it therefore
 * still carries the old key. Methods typed `Response<...>` let the caller see status codes and
 * headers. Bare model types go through the RxJava adapter, which turns a non-2xx reply into an
 * error emission.
 */
package ru.valbelia.spclub.network

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import ru.valbelia.spclub.network.model.Announcement
import ru.valbelia.spclub.network.model.Asset
import ru.valbelia.spclub.network.model.AssetsTotal
import ru.valbelia.spclub.network.model.AuthResponse
import ru.valbelia.spclub.network.model.AuthSocialResponse
import ru.valbelia.spclub.network.model.Barcode
import ru.valbelia.spclub.network.model.Catalog
import ru.valbelia.spclub.network.model.CatalogPath
import ru.valbelia.spclub.network.model.Chat
import ru.valbelia.spclub.network.model.ChatMessage
import ru.valbelia.spclub.network.model.ClearPassModel
import ru.valbelia.spclub.network.model.FilterVariants
import ru.valbelia.spclub.network.model.GoodsLike
import ru.valbelia.spclub.network.model.GroupCategory
import ru.valbelia.spclub.network.model.LikeTag
import ru.valbelia.spclub.network.model.Lot
import ru.valbelia.spclub.network.model.LotComment
import ru.valbelia.spclub.network.model.LotLikeResponse
import ru.valbelia.spclub.network.model.LotPath
import ru.valbelia.spclub.network.model.LotsComments
import ru.valbelia.spclub.network.model.MainPageModel
import ru.valbelia.spclub.network.model.News
import ru.valbelia.spclub.network.model.Notify
import ru.valbelia.spclub.network.model.OdnoklSocialResponse
import ru.valbelia.spclub.network.model.Order
import ru.valbelia.spclub.network.model.OrderAsset
import ru.valbelia.spclub.network.model.OrderItem
import ru.valbelia.spclub.network.model.OrderItemDelay
import ru.valbelia.spclub.network.model.OrderItemInfo
import ru.valbelia.spclub.network.model.OrderLite
import ru.valbelia.spclub.network.model.Refund
import ru.valbelia.spclub.network.model.RegUser
import ru.valbelia.spclub.network.model.SearchAutocompliteModel
import ru.valbelia.spclub.network.model.SkladOffice
import ru.valbelia.spclub.network.model.SortingVariant
import ru.valbelia.spclub.network.model.Subscription
import ru.valbelia.spclub.network.model.TagShare
import ru.valbelia.spclub.network.model.TagShareOpen
import ru.valbelia.spclub.network.model.User
import ru.valbelia.spclub.network.model.UserSelf
import ru.valbelia.spclub.network.model.UserWithData
import ru.valbelia.spclub.network.model.YandexSocialResponse
import ru.valbelia.spclub.preferences.PreferencesManager
import javax.inject.Inject

/**
 * Built by dependency injection, so one instance can be shared by every screen. It keeps no state
 * of its own besides the injected services and the preferences it reads the key from.
 */
class NetworkClient @Inject constructor(
		private val apiService: ApiService,
		private val apiShowroom: ApiShowroom,
		private val apiServiceV2: NewApiService,
		private val preferencesManager: PreferencesManager) {

	fun getMainPage(): Single<Response<MainPageModel>> {
		// Sends no key and wraps the model in `Response`, so a caller can load the main page
		// without a session and check the HTTP status itself.
		return apiService.mainPage()
	}


	//  Поиск

	fun getSearchAutocomplete(term: String): Single<SearchAutocompliteModel> {
		// The term goes out exactly as typed, with no trimming or length check here. An empty
		// string still makes a network request.
		return apiService.searchHints(preferencesManager.apiKey, term)
	}

	fun deleteSearchHistory(params: Map<String, String>): Single<Boolean> {
		// Which entries the map must hold is decided by the service declaration. This method adds
		// only the key.
		return apiService.deleteHistory(preferencesManager.apiKey, params)
	}

	// Категории

	fun getCategories(): Single<List<GroupCategory>> {
		return apiService.categories(preferencesManager.apiKey)
	}

	// Достаявки

	fun defaultDelivery(): Single<SkladOffice> {
		// Returns the pickup office the server treats as the user's default, which gives the
		// delivery screens a starting value before any choice is made.
		return apiService.defaultDelivery(preferencesManager.apiKey)
	}

	fun userOfficesList(cityId: Int): Single<List<SkladOffice>> {
		// Offices are filtered by `cityId` on the server side. An unknown id comes back as
		// whatever the server answers, with no check made here.
		return apiService.userOfficesList(preferencesManager.apiKey, cityId)
	}

	fun setUserOffice(cityId: Int, officeId: Int): Completable {
		// Sets the user's own office for a city. `ordersSetOffice` below instead changes the
		// office of a single order named by `puorId`.
		return apiService.userSetOffice(preferencesManager.apiKey, cityId, officeId)
	}

	fun ordersSetOffice(puorId: Int, officeId: Int): Completable {
		// Affects only the one order named by `puorId`, not the user's default office.
		return apiService.ordersSetOffice(preferencesManager.apiKey, puorId, officeId)
	}

	// Лоты

	fun getLotPath(params: Map<String, String>): Single<Response<LotPath>> {
		// Sends no key, like the other public reads, and the result is wrapped in `Response`.
		return apiService.lotsPath(params)
	}

	fun ordersCreate(params: Map<String, RequestBody>): Completable {
		// The order fields travel as multipart `RequestBody` parts. The `Completable` reports only
		// success or failure, so the created order has to be fetched again if it is needed.
		return apiService.ordersCreate(preferencesManager.apiKey, params)
	}

	fun getLotsLike(lotId: Int): Single<ResponseBody> {
		// Returns the raw body unparsed, so the caller must read and close it itself.
		return apiService.lotsLike(preferencesManager.apiKey, lotId)
	}

	// Список своих лайков

	fun getLikes(params: Map<String, String>): Single<Response<List<GoodsLike>>> {
		// The filter and paging entries in `params` go to the server unchanged. The `Response`
		// wrapper lets callers read paging metadata from the headers.
		return apiService.like(preferencesManager.apiKey, params)
	}

	fun getLikesTags(): Single<Response<List<LikeTag>>> {
		return apiService.likeMytags(preferencesManager.apiKey)
	}


	// Шаринг тэга для лайков
	fun getLikesTagShare(tagId: Int): Single<TagShare> {
		// Reads the current share state of a tag. Opening and closing are done by the two methods
		// below.
		return apiService.likeTagShare(preferencesManager.apiKey, tagId)
	}

	fun closeShareLikesTag(tagId: Int): Completable {
		// Closing returns no body, while opening returns a `TagShareOpen`, so only the open path
		// gives the caller data back.
		return apiService.shareCloseTag(preferencesManager.apiKey, tagId)
	}

	fun openShareLikesTag(tagId: Int): Single<TagShareOpen> {
		return apiService.shareOpenTag(preferencesManager.apiKey, tagId)
	}


	// Редактирование тэга для лайков
	fun deleteLikesTag(tagId: Int): Completable {
		// Deletes the tag and emits no data. The likes list should be refetched to reflect it.
		return apiService.deleteTag(preferencesManager.apiKey, tagId)
	}

	fun renameLikesTag(tagId: Int, name: String): Completable {
		return apiService.renameTag(preferencesManager.apiKey, tagId, name)
	}


	fun setLikesTagName(likeId: Int, tagName: String): Single<Response<GoodsLike>> {
		// Takes a like id and a tag name rather than a tag id, and returns the updated like.
		return apiService.likeSettag(preferencesManager.apiKey, likeId, tagName)
	}

	//
	//  Пользователь
	//

	// Получить свой профиль

	fun userSelf(): Single<UserSelf> {
		// Fetches the profile of whoever owns the current key. `userDetails` fetches another user
		// by id.
		return apiService.userSelf(preferencesManager.apiKey)
	}

	// Посмотреть профиль
	fun userDetails(userId: Int): Single<UserWithData> {
		return apiService.userDetails(preferencesManager.apiKey, userId)
	}

	// Уведомления постранично
	fun notifications(page: Int): Single<List<Notify>> {
		// The page number is forwarded as given. Where numbering starts is set by the server.
		return apiService.userNotification(preferencesManager.apiKey, page)
	}

	// Прочитать все уведомления
	fun readAllNotifications(): Single<Boolean> {
		// Marks every notification as read in one request, with no per-item ids.
		return apiService.readAllNotifications(preferencesManager.apiKey)
	}

	// Удаление чата по его ид
	fun deleteChat(chatId: Int): Single<Boolean> {
		// Emits a `Boolean` from the server rather than completing empty, so the caller must check
		// the value as well as the error path.
		return apiService.deleteChat(preferencesManager.apiKey, chatId)
	}


	// Получить один чат
	fun singleChat(userId: Int): Single<Response<Chat>> {
		// Looks the chat up by the other user's id, not by a chat id.
		return apiService.chatSingle(preferencesManager.apiKey, userId)
	}


	// Список всех чатов
	fun getChats(params: Map<String, String>): Single<Response<List<Chat>>> {
		return apiService.getChats(preferencesManager.apiKey, params)
	}

	// Список чатов через метод getChatsSocket
	fun getChatsSocket(params: Map<String, String>): Single<Response<List<Chat>>> {
		// Same parameters and result type as `getChats`, but sent to a different service method.
		return apiService.getChatsSocket(preferencesManager.apiKey, params)
	}


	// Список сообщений в чате
	fun chatMessages(chatId: Int, offset: Int, date: String): Single<List<ChatMessage>> {
		// `offset` and `date` together pick the slice of messages to return. Both are passed
		// through unchecked.
		return apiService.chatMessages(preferencesManager.apiKey, chatId, offset, date)
	}

	// Отправка сообщений в чат вместе с файлами
	fun sendMessage(params: Map<String, String>, files: Map<String, RequestBody>): Single<ChatMessage> {
		// Text fields go in `params` and attachments in `files`. The server returns the created
		// message, so the caller can show it without reloading the chat.
		return apiService.chatMessageCreate(preferencesManager.apiKey, params, files)
	}

	// Отправка сообщений в чат поддержки вместе с файлами
	fun sendSupportMessage(files: Map<String, RequestBody>): Single<ChatMessage> {
		// Takes only the multipart map, so any message text has to travel as one of its parts.
		return apiService.chatSupportMessageCreate(preferencesManager.apiKey, files)
	}

	// Прочитать все сообщения
	fun readAllchatMessages(): Single<Boolean> {
		// Clears unread messages in every chat at once.
		return apiService.readAllChatMessages(preferencesManager.apiKey)
	}

	// отправка пуш токена
	fun userUpdatePushToken(token: String): Single<User> {
		// The server answers with the updated user, so a caller can confirm that the token was
		// stored.
		return apiService.userUpdatePushToken(preferencesManager.apiKey, token)
	}

	////////////
	// анонсы //
	////////////

	// анонс по ид
	fun getAnnouncement(announcementId: Int): Single<Announcement> {
		// Fetching a single announcement sends the key, while the list and search calls below send
		// none.
		return apiService.announcement(preferencesManager.apiKey, announcementId)
	}

	// получение списка анонсов с ответом в виде сервисного ответа в Response
	fun getAnnouncements(): Single<Response<List<Announcement>>> {
		// This overload leaves page size and page number to the server's defaults.
		return apiService.announcements()
	}

	fun getAnnouncements(pageSize: Int, page: Int): Single<Response<List<Announcement>>> {
		// Page size and page number are forwarded as given, with no bounds check here.
		return apiService.announcements(pageSize, page)
	}

	// поиск анонсов
	fun searchAnnouncements(find: String): Single<Response<List<Announcement>>> {
		// The search text is sent as is. No key goes with it.
		return apiService.searchAnnouncements(find)
	}

	////////////
	//  ньюсы //
	////////////

	// ньюс по ид
	fun getNews(newsId: Int): Single<News> {
		// Fetches a single news item with the key, unlike the keyless list and search calls that
		// follow.
		return apiService.news(preferencesManager.apiKey, newsId)
	}


	// получение списка ньюсов с ответом в виде сервисного ответа в Response
	fun getNews(): Single<Response<List<News>>> {
		// Uses the server's default paging.
		return apiService.getNews()
	}

	fun getNews(pageSize: Int, page: Int): Single<Response<List<News>>> {
		// Explicit paging, with the same pass-through rules as the announcements overload.
		return apiService.getNews(pageSize, page)
	}

	// поиск ньюсов
	fun searchNews(find: String): Single<Response<List<News>>> {
		return apiService.searchNews(find)
	}


	///////////////
	// каталоги ///
	///////////////

	// получение пути каталогов до текущего
	fun getCatalogPath(map: Map<String, String>): Single<Response<CatalogPath>> {
		// Returns the chain of catalogs leading to the one selected by `map`, for breadcrumb
		// navigation.
		return apiService.catalogsPath(preferencesManager.apiKey, map)
	}

	// получение списка каталогов
	fun getCatalogs(map: Map<String, String>): Single<Response<List<Catalog>>> {
		return apiService.catalogs(preferencesManager.apiKey, map)
	}

	////////////
	// витрина /
	////////////

	//  получение числа всех лотов во всех кагорирях витрины
	fun getAssetsTotal(map: Map<String, String>): Single<AssetsTotal> {
		// Returns only the counts, so the totals can be shown without loading every showcase item.
		return apiService.assetsTotal(preferencesManager.apiKey, map)
	}

	// получение всех лотов во всех кагорирях витрины
	fun getAssets(map: Map<String, String>): Single<List<Asset>> {
		// Loads the showcase items themselves. The same `map` format as in `getAssetsTotal`
		// selects them.
		return apiService.assets(preferencesManager.apiKey, map)
	}


	//////////////////
	// лоты в каталогах
	//////////////////

	//  списки фильтров
	fun getFilterVariants(map: Map<String, String>): Single<Response<FilterVariants>> {
		// The filter choices depend on the catalog chosen in `map`.
		return apiService.filterVariants(preferencesManager.apiKey, map)
	}

	//  списки сортировки
	fun getSortingVariants(map: Map<String, String>): Single<Response<List<SortingVariant>>> {
		return apiService.sortingVariants(preferencesManager.apiKey, map)
	}

	// лот по параметрам запроса
	fun getLot(map: Map<String, String>): Single<Response<Lot>> {
		// Fetches one lot, chosen entirely by the query entries in `map`.
		return apiService.lot(preferencesManager.apiKey, map)
	}

	// списки лотов
	fun getLots(map: Map<String, String>): Single<Response<List<Lot>>> {
		return apiService.lots(preferencesManager.apiKey, map)
	}

	// поиск лотов
	fun searchLots(map: Map<String, String>): Single<Response<List<Lot>>> {
		return apiService.lotsSearch(preferencesManager.apiKey, map)
	}

	// число лотов в каталоге
	fun getLotsCount(map: Map<String, String>): Single<Int> {
		// Emits a bare count, so callers can size a list before loading lots with `getLots`.
		return apiService.lotsCount(preferencesManager.apiKey, map)
	}


	//////////////////
	//    заказы    //
	//////////////////

	// Заказ по ид
	fun getOrder(puorId: Int): Single<Order> {
		// Every order call below identifies the order by `puorId`.
		return apiService.ordersByPuor(preferencesManager.apiKey, puorId)
	}

	// установить количество в заказе
	fun setOrdersCount(puorId: Int, newCount: Int): Single<OrderItem> {
		// Returns the updated order item, so a screen can show the result without fetching the
		// order again.
		return apiService.ordersCount(preferencesManager.apiKey, puorId, newCount)
	}

	// удаление заказа
	fun deleteOrder(puorId: Int): Completable {
		return apiService.ordersDelete(preferencesManager.apiKey, puorId)
	}


	// Информация об орере
	fun getOrderInfo(puorId: Int): Single<List<OrderItemInfo>> {
		return apiService.orderInfo(preferencesManager.apiKey, puorId)
	}

	// Получить информацию о доп.сохранении
	fun getAdditionalSaving(puorId: Int): Single<OrderItemDelay> {
		// Reads the current request for additional storage. `setAdditionalSaving` below posts a
		// new one.
		return apiService.getOrderDelay(preferencesManager.apiKey, puorId)
	}


	// Отправка нового запроса о доп.сохранении и получение его в ответ
	fun setAdditionalSaving(puorId: Int, delayText: String, accept: Int): Single<OrderItemDelay> {
		// `accept` is an integer flag forwarded to the server unchanged, and the stored request
		// comes back in the reply.
		return apiService.postOrderDelay(preferencesManager.apiKey, puorId, delayText, accept)
	}

	// добавить комментарий
	fun ordersComment(puorId: Int, message: String): Single<OrderItem> {
		return apiService.ordersComment(preferencesManager.apiKey, puorId, message)
	}

	// закрыть/открыть заказ
	fun archiveOrder(puorId: Int, isArchived: Boolean): Completable {
		// One call covers both directions: `isArchived` true closes the order and false reopens
		// it.
		return apiService.ordersArchive(preferencesManager.apiKey, puorId, isArchived)

	}

	// корзина
	fun ordersCartTab(map: Map<String, String>): Single<Response<List<OrderLite>>> {
		// The cart tab's filters and paging are taken from `map`.
		return apiService.ordersCartTab(preferencesManager.apiKey, map)
	}


	////////////////////////////
	//    создание возврата    //
	///////////////////////////
	fun ordersRefund(comment: String, good: String, bank: String, sum: String, refundId: Int): Single<Refund> {
		// The key is passed fifth, between the text fields and `refundId`, to follow the service
		// signature. The four `String` arguments are positional, so swapping any two of them still
		// compiles but sends the wrong fields.
		return apiService.ordersRefund(comment, good, bank, sum, preferencesManager.apiKey, refundId)
	}

	fun ordersRefundDelete(refundId: Int): Completable {
		// Deletes a refund by id and returns no data.
		return apiService.ordersRefundDelete(preferencesManager.apiKey, refundId)
	}

	// удаление платежа
	fun ordersPaymentDelete(paymentId: Int): Completable {
		return apiService.ordersPaymentDelete(preferencesManager.apiKey, paymentId)
	}

	//////////////////////
	//  страница файла  //
	/////////////////////
	// получить текущие значения файла
	fun orderGetAsset(puorId: Int): Single<OrderAsset> {
		// Reads the order's current file values, which `orderSetAsset` then overwrites with the
		// entries in `map`.
		return apiService.ordersAsset(preferencesManager.apiKey, puorId)
	}

	fun orderSetAsset(puorId: Int, map: Map<String, String>): Single<OrderAsset> {
		return apiService.setOrderAsset(preferencesManager.apiKey, puorId, map)
	}


	////////////////////////
	//  подписки по email //
	////////////////////////

	fun getSubscriptions(map: Map<String, String>): Single<Response<List<Subscription>>> {
		return apiService.getSubscriptions(preferencesManager.apiKey, map)
	}

	fun changeSubscription(map: Map<String, String>): Single<Boolean> {
		// The new subscription settings travel in `map`. The `Boolean` reply has to be checked
		// alongside the error path.
		return apiService.changeSubscription(preferencesManager.apiKey, map)
	}

	////////////////////
	//      Auth      //
	///////////////////

	fun login(username: String, password: String, map: Map<String, String>): Single<AuthResponse> {
		// Login sends no stored key. The user's credentials and the extra `map` entries are the
		// whole request.
		return apiService.auth(username, password, map)
	}

	fun loginSocial(socialType: Int, socialId: String, socialToken: String,
	                username: String, useremail: String): Single<AuthSocialResponse> {
		// Unlike the plain login, the social login also sends the currently stored key with the
		// social credentials.
		return apiService.authSocial(preferencesManager.apiKey,
				socialType, socialId, socialToken, username, useremail)
	}

	fun logout(): Completable {
		// Only tells the server to end the session. Clearing the stored key is not done here.
		return apiService.logout(preferencesManager.apiKey)
	}

	fun restorePass(text: String): Single<ClearPassModel> {
		// Sends the entered text to the password restore call with no key.
		return apiService.restore(text)
	}

	fun signupCheck(username: String, userEmail: String, password: String, fio: String, phone: String): Single<RegUser> {
		// The same password goes into both of the service's password arguments, so any check on
		// the server that the two values match always passes.
		return apiService.signupcheck(username, userEmail, password, password, fio, phone)
	}

	fun signup(username: String, userEmail: String, password: String, fio: String, phone: String, code: String): Single<User> {
		// Same argument layout as `signupCheck`, plus the verification `code`, with the password
		// again sent twice.
		return apiService.signup(username, userEmail, password, password, fio, phone, code)
	}

	fun getNewSMSCode(phone: String, secretKey: String): Single<User> {
		// Requests a new SMS code using the phone number and the secret key supplied by the
		// caller.
		return apiService.sendcode(phone, secretKey)
	}

	fun getOkUser(map: Map<String, String>): Single<OdnoklSocialResponse> {
		// Fetches the user's profile from that network. Only `map` is sent, with no app key.
		return apiService.userOdnoklass(map)
	}

	fun getYaUser(map: Map<String, String>): Single<YandexSocialResponse> {
		// Works the same way as `getOkUser`: only `map` is forwarded, with no app key.
		return apiService.userYandex(map)
	}

	fun sendComment(map: Map<String, RequestBody>): Single<ChatMessage> {
		// The comment fields and any attachments travel as multipart parts, and the created
		// comment is returned as a `ChatMessage`.
		return apiService.lotCommentsCreate(preferencesManager.apiKey, map)
	}

	// метод получения комментариев к лоту
	fun loadComment(lotId: Int, page: Int): Single<Response<List<LotComment>>> {
		// Loads one page of comments for a single lot.
		return apiService.lotComments(preferencesManager.apiKey, lotId, page)
	}

	// получение дерева комментариев
	fun loadCommentsPurchase(purchaseId: Int, page: Int): Single<Response<List<LotsComments>>> {
		// Loads the comment tree for a whole purchase, page by page.
		return apiService.lotCommentsPurchase(preferencesManager.apiKey, purchaseId, page)
	}

	// лайк комментария
	fun commentLike(commentId: Int): Single<LotLikeResponse>{
		// The reply describes the comment's like state after the call.
		return apiService.lotCommentsLike(preferencesManager.apiKey, commentId)
	}

	fun  barcodeIssuence():Single<Response<Barcode>>{
		// The only call that puts "Bearer " and a space in front of the key, so it sends a
		// different header format from every other method here.
		return apiService.barcodeIssuence( "Bearer "+ preferencesManager.apiKey)
	}
}
