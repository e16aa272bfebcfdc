/*
 * Declares the app's remote HTTP API as a Retrofit interface: each method turns its arguments into
 * one request and returns the converted response as an RxJava Single, Completable, Call or
 * Response wrapper. Most calls identify the user by an access-token query parameter, while the v2
 * endpoints send an Authorization header instead. Paging and filtering are passed either as
 * explicit page/pageSize parameters or through an options map merged into the query string.
 * Several endpoints are declared more than once, with different parameters or result types, so
 * callers choose the request shape by picking the overload. No call depends on another one having
 * run first, though every token-taking call needs a token from a prior login.
 */
package ru.valbelia.spclub.network;

import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import ru.valbelia.spclub.network.model.Announcement;
import ru.valbelia.spclub.network.model.Asset;
import ru.valbelia.spclub.network.model.AssetsTotal;
import ru.valbelia.spclub.network.model.AuthResponse;
import ru.valbelia.spclub.network.model.AuthSocialResponse;
import ru.valbelia.spclub.network.model.Barcode;
import ru.valbelia.spclub.network.model.Catalog;
import ru.valbelia.spclub.network.model.CatalogPath;
import ru.valbelia.spclub.network.model.Chat;
import ru.valbelia.spclub.network.model.ChatMessage;
import ru.valbelia.spclub.network.model.City;
import ru.valbelia.spclub.network.model.ClearPassModel;
import ru.valbelia.spclub.network.model.Dot;
import ru.valbelia.spclub.network.model.FilterVariants;
import ru.valbelia.spclub.network.model.GoodsLike;
import ru.valbelia.spclub.network.model.GroupCategory;
import ru.valbelia.spclub.network.model.LikeTag;
import ru.valbelia.spclub.network.model.Lot;
import ru.valbelia.spclub.network.model.LotComment;
import ru.valbelia.spclub.network.model.LotLikeResponse;
import ru.valbelia.spclub.network.model.LotPath;
import ru.valbelia.spclub.network.model.LotsComments;
import ru.valbelia.spclub.network.model.MainPageModel;
import ru.valbelia.spclub.network.model.News;
import ru.valbelia.spclub.network.model.Notify;
import ru.valbelia.spclub.network.model.OdnoklSocialResponse;
import ru.valbelia.spclub.network.model.Order;
import ru.valbelia.spclub.network.model.OrderAsset;
import ru.valbelia.spclub.network.model.OrderItem;
import ru.valbelia.spclub.network.model.OrderItemDelay;
import ru.valbelia.spclub.network.model.OrderItemInfo;
import ru.valbelia.spclub.network.model.OrderLite;
import ru.valbelia.spclub.network.model.Pay;
import ru.valbelia.spclub.network.model.PickupOffice;
import ru.valbelia.spclub.network.model.Purchase;
import ru.valbelia.spclub.network.model.Refund;
import ru.valbelia.spclub.network.model.RegUser;
import ru.valbelia.spclub.network.model.SearchAutocompliteModel;
import ru.valbelia.spclub.network.model.SkladOffice;
import ru.valbelia.spclub.network.model.SortingVariant;
import ru.valbelia.spclub.network.model.StorageInfo;
import ru.valbelia.spclub.network.model.Subscription;
import ru.valbelia.spclub.network.model.TagShare;
import ru.valbelia.spclub.network.model.TagShareOpen;
import ru.valbelia.spclub.network.model.User;
import ru.valbelia.spclub.network.model.UserPost;
import ru.valbelia.spclub.network.model.UserSelf;
import ru.valbelia.spclub.network.model.UserWithData;
import ru.valbelia.spclub.network.model.YandexSocialResponse;

public interface ApiService {

    // Authentication
    @FormUrlEncoded
    @POST("v1/user/login")
    Single<AuthResponse> auth(@Field("username") String username,
                              @Field("password") String password,
                              @QueryMap Map<String, String> options);

    /**
     * Completable only signals success or failure; the response body is not read into any model.
     */
    @GET("v1/user/logout")
    Completable logout(@Query("access-token") String token);

    /**
     * Both values travel in the query string of a GET. The device identifier goes out under the
     * name secret_key, and the reply is parsed as a User.
     */
    @GET("v1/user/sendcode")
    Single<User> sendcode(@Query("phone") String phone,
                          @Query("secret_key") String deviceId);

    /**
     * Sends the same six form fields as signupcheck plus code. The Java parameter named password
     * fills the username field. Any null argument drops that field from the body instead of
     * sending an empty value.
     */
    @FormUrlEncoded
    @POST("v1/user/signup")
    Single<User> signup(@Field("username") String password,
                        @Field("user_email") String email,
                        @Field("user_password") String passField,
                        @Field("user_password_confirm") String passConfirm,
                        @Field("pf_fio") String name,
                        @Field("pf_telefon") String phone,
                        @Field("code") String code);

    /**
     * Posts the registration fields without a code and parses the reply as RegUser instead of
     * User.
     */
    @FormUrlEncoded
    @POST("v1/user/signupcheck")
    Single<RegUser> signupcheck(@Field("username") String password,
                                @Field("user_email") String email,
                                @Field("user_password") String passField,
                                @Field("user_password_confirm") String passConfirm,
                                @Field("pf_fio") String name,
                                @Field("pf_telefon") String phone);

    /**
     * The token goes in the query and the social data in the form body. Integer type is sent
     * through toString, so 2 becomes social_type=2, and a null type omits the field.
     */
    @FormUrlEncoded
    @POST("v1/user/login-social")
    Single<AuthSocialResponse> authSocial(@Query("access-token") String token,
                                          @Field("social_type") Integer type,
                                          @Field("social_id") String id,
                                          @Field("social_token") String socialToken,
                                          @Field("username") String username,
                                          @Field("useremail") String email);

    // User profile
    @GET("v1/user")
    Single<UserSelf> userSelf(@Query("access-token") String token);

    /**
     * The header value is sent exactly as given, so the caller must include any scheme prefix the
     * server expects. A null token drops the header altogether.
     */
    @GET("v2/user/self")
    Single<UserSelf> userSelf2(@Header("Authorization") String token);

    /**
     * Unlike the v1 calls, these paths have no version prefix. They resolve against this
     * instance's base URL, and the whole map becomes the query string.
     */
    @GET("info")
    Single<YandexSocialResponse> userYandex(@QueryMap Map<String, String> options);

    @GET("fb.do")
    Single<OdnoklSocialResponse> userOdnoklass(@QueryMap Map<String, String> options);

    /**
     * access-token is added separately from options. If options also holds an access-token key,
     * both copies end up in the URL.
     */
    @GET("v1/purchases/asset-total")
    Single<AssetsTotal> assetsTotal(@Query("access-token") String token,
                                    @QueryMap Map<String, String> options);

    @GET("v1/purchases/asset")
    Single<List<Asset>> assets(@Query("access-token") String token,
                               @QueryMap Map<String, String> options);

    /**
     * Takes no token. The result type is ArrayList rather than List, so callers can mutate it
     * directly.
     */
    @GET("v1/pickupoffice/test")
    Single<ArrayList<Dot>> getAllDots();

    @GET("v1/pickupoffice/autocomplete")
    Single<ArrayList<PickupOffice>> getStoragesAutocomplete(@Query("term") String term);

    /**
     * A null cityId omits city_id, which sends a bare GET v1/pickupoffice.
     */
    @GET("v1/pickupoffice")
    Single<ArrayList<PickupOffice>> getStoragesByCity(@Query("city_id") Integer cityId);

    @GET("v1/pickupoffice/byid")
    Single<StorageInfo> getStorageTimetable(@Query("id") String id);

    // User profile
    @GET("v1/user/updatepushtoken")
    Single<User> userUpdatePushToken(@Query("access-token") String token,
                                     @Query("token") String string);

    /**
     * Calls the same path as userSelf but adds user_id and parses the reply into UserWithData. A
     * null id gives the same URL as userSelf while parsing it into a different model.
     */
    @GET("v1/user")
    Single<UserWithData> userDetails(@Query("access-token") String token,
                                     @Query("user_id") Integer id);

    /**
     * The two userSetRegion overloads differ in HTTP method as well as parameter type: the Integer
     * overload sends POST and the String overload sends GET. Both put city_id in the query, and
     * neither sends a body.
     */
    @POST("v1/user/set_region")
    Completable userSetRegion(@Query("access-token") String token,
                              @Query("city_id") Integer cityId);

    @GET("v1/user/set_region")
    Completable userSetRegion(@Query("access-token") String token,
                              @Query("city_id") String city_id);

    /**
     * Sets the city and the office in one request, and either id can be null to leave it out.
     */
    @GET("v1/user/set_pickup")
    Completable userSetOffice(@Query("access-token") String token,
                              @Query("city_id") Integer cityId,
                              @Query("office_id") Integer officeId);

    /**
     * Three overloads of one endpoint, distinguished only by which query parameters they add.
     * Because null values are skipped, userRegionByLocation((String) null) sends the same request
     * as the no-argument version.
     */
    @GET("v1/user/region_by_location")
    Single<City> userRegionByLocation();

    @GET("v1/user/region_by_location")
    Single<City> userRegionByLocation(@Query("city") String city);

    /**
     * lat is sent as coordinateX and lng as coordinateY, in that order.
     */
    @GET("v1/user/region_by_location")
    Single<City> userRegionByLocation(@Query("coordinateX") String lat, @Query("coordinateY") String lng);

    /**
     * Same endpoint with and without access-token, so a lookup works before login.
     */
    @GET("v1/user/region_autocomplete")
    Single<List<City>> userRegionAutocomplete(@Query("access-token") String token,
                                              @Query("term") String term);

    @GET("v1/user/region_autocomplete")
    Single<List<City>> userRegionAutocomplete(@Query("term") String term);

    /**
     * Sets the pickup office for one order identified by puor_id, while userSetOffice sets the
     * user-level choice.
     */
    @GET("v1/orders/set_pickup")
    Completable ordersSetOffice(@Query("access-token") String token,
                                @Query("puor_id") Integer puor_id,
                                @Query("office_id") Integer officeId);

    @GET("v1/orders/by_puor")
    Single<Order> ordersByPuor(@Query("access-token") String token,
                               @Query("puor_id") Integer puor_id);

    /**
     * Wrapping the result in Response makes the Single emit for non-2xx replies too. The caller
     * must check isSuccessful(), because body() is null on failure and errorBody() holds the
     * payload. The wrapper also exposes the response headers.
     */
    @GET("v1/orders/cart")
    Single<Response<List<OrderLite>>> ordersCartTab(@Query("access-token") String token,
                                                    @QueryMap Map<String, String> options);

    /**
     * The catalog calls share one pattern: a token plus an options map, with the status code and
     * headers kept through Response.
     */
    @GET("v1/catalogs")
    Single<Response<List<Catalog>>> catalogs(@Query("access-token") String token,
                                             @QueryMap Map<String, String> options);

    @GET("v1/catalogs/path")
    Single<Response<CatalogPath>> catalogsPath(@Query("access-token") String token,
                                               @QueryMap Map<String, String> options);

    @GET("v1/catalogs/filter_variants")
    Single<Response<FilterVariants>> filterVariants(@Query("access-token") String token,
                                                    @QueryMap Map<String, String> options);

    @GET("v1/catalogs/order_variants")
    Single<Response<List<SortingVariant>>> sortingVariants(@Query("access-token") String token,
                                                           @QueryMap Map<String, String> options);

    /**
     * Without the Response wrapper, a non-2xx status reaches the subscriber as an HttpException
     * error instead of an emitted value.
     */
    @GET("v1/category_group")
    Single<List<GroupCategory>> categories(@Query("access-token") String token);

    /**
     * The GET and POST on v1/orders/delay share a path. The GET reads the current state, and the
     * POST sends the text and the accept flag as form fields, with isDelay 1 sent as the string
     * "1".
     */
    @GET("v1/orders/delay")
    Single<OrderItemDelay> getOrderDelay(@Query("access-token") String token,
                                         @Query("puor_id") Integer id);

    @FormUrlEncoded
    @POST("v1/orders/delay")
    Single<OrderItemDelay> postOrderDelay(@Query("access-token") String token,
                                          @Query("puor_id") Integer id,
                                          @Field("Packet_delay[packet_delay_text] ") String delayText,
                                          @Field("Packet_delay[packet_delay_accept]") Integer isDelay);

    /**
     * Reads the asset data for one order. setOrderAsset posts to the same path with arbitrary form
     * fields from its map.
     */
    @GET("v1/orders/asset")
    Single<OrderAsset> ordersAsset(@Query("access-token") String token,
                                   @Query("puor_id") Integer id);

    // User orders
    @FormUrlEncoded
    @POST("v1/orders/asset")
    Single<OrderAsset> setOrderAsset(@Query("access-token") String token,
                                     @Query("puor_id") Integer id,
                                     @FieldMap Map<String, String> params);

    /**
     * Form names with brackets are percent-encoded in the body, so User_post[soffice_id] goes out
     * as User_post%5Bsoffice_id%5D. Unlike setUserPost, this call keys on puor_id in the query and
     * sends no city_id or phone field.
     */
    @FormUrlEncoded
    @POST("v1/orders/set_deliver")
    Single<UserPost> setOrderPost(@Query("access-token") String token,
                                  @Query("puor_id") Integer puor_id,
                                  @Field("User_post[soffice_id]") Integer soffice_id,
                                  @Field("User_post[user_post_index]") String user_post_index,
                                  @Field("User_post[user_post_city]") String user_post_city,
                                  @Field("User_post[user_post_street]") String user_post_street,
                                  @Field("User_post[user_post_house]") String user_post_house,
                                  @Field("User_post[user_post_dep]") String user_post_dep,
                                  @Field("User_post[user_post_fio]") String user_post_fio,
                                  @Field("User_post[user_post_comment]") String user_post_comment);

    // User post
    @FormUrlEncoded
    @POST("v1/user/set_deliver")
    Single<UserPost> setUserPost(@Query("access-token") String token,
                                 @Field("city_id") Integer city_id,
                                 @Field("User_post[soffice_id]") Integer soffice_id,
                                 @Field("User_post[user_post_index]") String user_post_index,
                                 @Field("User_post[user_post_city]") String user_post_city,
                                 @Field("User_post[user_post_street]") String user_post_street,
                                 @Field("User_post[user_post_house]") String user_post_house,
                                 @Field("User_post[user_post_dep]") String user_post_dep,
                                 @Field("User_post[user_post_fio]") String user_post_fio,
                                 @Field("User_post[user_post_phone]") String user_post_phone,
                                 @Field("User_post[user_post_comment]") String user_post_comment);

    // Chats
    @GET("v1/chat-socket")
    Single<Response<List<Chat>>> getChatsSocket(@Query("access-token") String token,
                                                @QueryMap Map<String, String> options);

    /**
     * Same shape as getChatsSocket but on the v1/chat path.
     */
    @GET("v1/chat")
    Single<Response<List<Chat>>> getChats(@Query("access-token") String token,
                                          @QueryMap Map<String, String> options);

    /**
     * The adminId argument is sent under the name user_id.
     */
    @GET("v1/chat-socket/data")
    Single<Response<Chat>> chatSingle(@Query("access-token") String token,
                                      @Query("user_id") Integer adminId);

    /**
     * The leading slash makes this path resolve from the host root, replacing any path segment in
     * the base URL.
     */
    @GET("/v2/store/barcode/issuence")
    Single<Response<Barcode>> barcodeIssuence(@Header("Authorization") String token);

    /**
     * offset and date are both optional, and a null for either drops that parameter from the
     * query.
     */
    @GET("v1/chat/view")
    Single<List<ChatMessage>> chatMessages(@Query("access-token") String token,
                                           @Query("id") Integer id,
                                           @Query("offset") Integer offset,
                                           @Query("date") String date);
    /**
     * The reply body is converted straight to a Boolean, so the server must return a bare true or
     * false.
     */
    @GET("v1/chat/read-all")
    Single<Boolean> readAllChatMessages(@Query("access-token") String token);

    @GET("v1/chat/exit")
    Single<Boolean> deleteChat(@Query("access-token") String token,
                               @Query("id") Integer id);

    /**
     * Each map key becomes the name of one multipart part, and a null RequestBody value makes the
     * call fail.
     */
    @Multipart
    @POST("v1/chat_message/create")
    Single<ChatMessage> chatSupportMessageCreate(@Query("access-token") String token,
                                                 @PartMap Map<String, RequestBody> options);

    /**
     * Combines query parameters from options with multipart parts from options2 in a single POST.
     */
    @Multipart
    @POST("v1/chat_message/add")
    Single<ChatMessage> chatMessageCreate(@Query("access-token") String token,
                                          @QueryMap Map<String, String> options,
                                          @PartMap Map<String, RequestBody> options2);

    // Subscription
    @GET("v1/subscription/list")
    Single<Response<List<Subscription>>> getSubscriptions(@Query("access-token") String token,
                                                          @QueryMap Map<String, String> options);

    @GET("v1/subscription/change")
    Single<Boolean> changeSubscription(@Query("access-token") String token,
                                                            @QueryMap Map<String, String> options);

    /**
     * DELETE with all data in the query and no request body; the Completable reports only success
     * or failure.
     */
    @DELETE("v1/orders/user_pay_delete")
    Completable ordersPaymentDelete(@Query("access-token") String token,
                                    @Query("payment_user_id") Integer payment_user_id);

    @DELETE("v1/orders/delete")
    Completable ordersDelete(@Query("access-token") String token,
                             @Query("order_id") Integer order_id);

    /**
     * ordersCount(token, 15, 3) becomes GET
     * v1/orders/count?access-token=…&order_id=15&new_count=3, and the updated OrderItem comes
     * back.
     */
    @GET("v1/orders/count")
    Single<OrderItem> ordersCount(@Query("access-token") String token,
                                  @Query("order_id") Integer order_id,
                                  @Query("new_count") Integer new_count);

    /**
     * order_id goes in the form body here, not in the query as in ordersCount.
     */
    @FormUrlEncoded
    @POST("v1/orders/comment")
    Single<OrderItem> ordersComment(@Query("access-token") String token,
                                    @Field("order_id") Integer order_id,
                                    @Field("Orders[order_comment]") String order_comment);

    @GET("v1/orders/info")
    Single<List<OrderItemInfo>> orderInfo(@Query("access-token") String token,
                                          @Query("order_id") Integer order_id);

    /**
     * The Boolean is sent through toString, giving archive=true or archive=false, and a null omits
     * it.
     */
    @GET("v1/orders/archive")
    Completable ordersArchive(@Query("access-token") String token,
                              @Query("puor_id") Integer puor_id,
                              @Query("archive") Boolean is_archive);

    /**
     * Order fields are sent entirely as multipart parts.
     */
    @Multipart
    @POST("v1/orders/create")
    Completable ordersCreate(@Query("access-token") String token,
                             @PartMap Map<String, RequestBody> params);

    /**
     * The reply is kept as a generic JsonObject inside Response, so the caller inspects the status
     * and the fields itself.
     */
    @Multipart
    @POST("v1/orders/user_pay")
    Single<Response<JsonObject>> ordersUserPay(@Query("access-token") String token,
                                       @Query("puor_id") Integer puor_id,
                                        @Query("paymentdata_type") Integer paymentdata_type,
                                        @PartMap Map<String, RequestBody> params);

    @DELETE("v1/orders/refund_delete")
    Completable ordersRefundDelete(@Query("access-token") String token,
                                   @Query("refund_id") Integer refund_id);

    /**
     * Placement in the request follows the annotations, not the parameter order: token and puor_id
     * go to the query even though they are declared last.
     */
    @FormUrlEncoded
    @POST("v1/orders/refund")
    Single<Refund> ordersRefund(@Field("Refund[refund_comment_in]") String refund_comment_in,
                                @Field("Refund[refund_art]") String refund_art,
                                @Field("Refund[refund_bank]") String refund_bank,
                                @Field("Refund[refund_sum_in]") String refund_sum_in,
                                @Query("access-token") String token,
                                @Query("puor_id") Integer puor_id);

    /**
     * Each null flag is omitted. For example, puor_id 7, acquiring 1, page 2 and null loans give
     * puor_id=7&acquiring=1&page=2.
     */
    @GET("v1/orders/pay_list")
    Single<List<Pay>> ordersPayList(@Query("access-token") String token,
                                    @Query("puor_id") Integer puor_id,
                                    @Query("acquiring") Integer acquiring,
                                    @Query("loan") Integer loan,
                                    @Query("loan2") Integer loan2,
                                    @Query("loan3") Integer loan3,
                                    @Query("page") Integer page);

    //Auction
    @GET("v1/lots/path")
    Single<Response<LotPath>> lotsPath(@QueryMap Map<String, String> options);

    /**
     * lots and lot call the same path and differ only in the result type they expect. The options
     * the caller supplies must produce a list or a single object to match, or conversion fails.
     */
    @GET("v1/lots")
    Single<Response<List<Lot>>> lots(@Query("access-token") String token,
                                     @QueryMap Map<String, String> options);

    @GET("v1/lots/search")
    Single<Response<List<Lot>>> lotsSearch(@Query("access-token") String token,
                                           @QueryMap Map<String, String> options);

    /**
     * The body must be a bare number for conversion to Integer.
     */
    @GET("v1/lots/count")
    Single<Integer> lotsCount(@Query("access-token") String token,
                              @QueryMap Map<String, String> options);

    /**
     * The raw ResponseBody is handed over unparsed. The caller has to read or close it to release
     * the connection.
     */
    @GET("v1/lots/like")
    Single<ResponseBody> lotsLike(@Query("access-token") String token,
                                  @Query("lot_id") Integer id);

    /**
     * Although it sits among the lot calls, this reads comments by purchase_id from the purchases
     * path, one page at a time.
     */
    @GET("v1/purchases/comment")
    Single<Response<List<LotsComments>>> lotCommentsPurchase(@Query("access-token") String token,
                                                             @Query("purchase_id") Integer id,
                                                             @Query("page") Integer page);

    @GET("v1/lots")
    Single<Response<Lot>> lot(@Query("access-token") String token,
                              @QueryMap Map<String, String> options);

    @GET("v1/lot_comments")
    Single<Response<List<LotComment>>> lotComments(@Query("access-token") String token,
                                                   @Query("lot_id") Integer id,
                                                   @Query("page") Integer page);

    @Multipart
    @POST("v1/lot_comments/create")
    Single<ChatMessage> lotCommentsCreate(@Query("access-token") String token,
                                          @PartMap Map<String, RequestBody> params);

    /**
     * Toggles or records a like on one comment and returns a LotLikeResponse.
     */
    @GET("v1/lot_comments/like")
    Single<LotLikeResponse> lotCommentsLike(@Query("access-token") String token,
                                       @Query("comment_id") Integer id);

    @GET("v1/announcement")
    Single<Announcement> announcement(@Query("access-token") String token,
                                      @Query("piar_theme_id") Integer piar_theme_id);

    /**
     * The three announcement overloads share one path. The no-argument form sends no paging
     * parameters, and the search form sends only find.
     */
    @GET("v1/announcement/list")
    Single<Response<List<Announcement>>> announcements(@Query("pageSize") Integer pageSize,
                                                       @Query("page") Integer page);

    @GET("v1/announcement/list")
    Single<Response<List<Announcement>>> announcements();

    @GET("v1/announcement/list")
    Single<Response<List<Announcement>>> searchAnnouncements(@Query("find") String query);

    @GET("v1/announcement/shift")
    Single<Response<List<Announcement>>> shiftAnnouncements(@Query("access-token") String token,
                                                            @Query("piar_theme_id") Integer piar_theme_id);

    /**
     * Same pattern as the announcement list: a paged form, a bare form and a search by find.
     */
    @GET("v1/news/list")
    Single<Response<List<News>>> getNews(@Query("pageSize") Integer pageSize,
                                          @Query("page") Integer page);

    @GET("v1/news/list")
    Single<Response<List<News>>> getNews();

    @GET("v1/news/list")
    Single<Response<List<News>>> searchNews(@Query("find") String query);

    @GET("v1/news")
    Single<News> news(@Query("access-token") String token,
                      @Query("news_id") Integer news_id);

    @GET("v1/news/shift")
    Single<Response<List<Announcement>>> shiftNews(@Query("access-token") String token,
                                                   @Query("news_id") Integer piar_theme_id);

    /**
     * Takes no token, so the main page loads without login.
     */
    @GET("v1/page/main")
    Single<Response<MainPageModel>> mainPage();

    /**
     * Notifications are paged by page only, with no pageSize.
     */
    @GET("v1/notification")
    Single<List<Notify>> userNotification(@Query("access-token") String token,
                                          @Query("page") Integer page);

    @GET("v1/notification/read-all")
    Single<Boolean> readAllNotifications(@Query("access-token") String token);

    /**
     * The bracketed filter name is percent-encoded in the URL. A null id drops the filter and a
     * null page drops paging.
     */
    @GET("v1/purchases")
    Single<Response<List<Purchase>>> purchases(@Query("access-token") String token,
                                               @Query("PurchasesSearch[finder_category]") Integer id,
                                               @Query("page") Integer page);

    /**
     * Sends the same query as userDeliverysList and differs only in path, which separates pickup
     * offices from delivery types.
     */
    @GET("v1/deliver/getpickupoffices")
    Single<List<SkladOffice>> userOfficesList(@Query("access-token") String token,
                                              @Query("city_id") Integer category);

    @GET("v1/deliver/getdelivertype")
    Single<List<SkladOffice>> userDeliverysList(@Query("access-token") String token,
                                               @Query("city_id") Integer category);

    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * Returns search suggestions for term, and deleteHistory removes entries selected by its
     * options map.
     */
    @GET("v1/lots/frequent_autocomplete")
    Single<SearchAutocompliteModel> searchHints(@Query("access-token") String token,
                                                @Query("term") String term);

    @GET("v1/lots/frequent_autocomplete-delete")
    Single<Boolean> deleteHistory(@Query("access-token") String token,
                                            @QueryMap Map<String, String> options);

    /**
     * Reads the user's saved default delivery as one SkladOffice.
     */
    @GET("v1/user/defaultdelivery")
    Single<SkladOffice> defaultDelivery(@Query("access-token") String token);

    @GET("v1/like")
    Single<Response<List<GoodsLike>>> like(@Query("access-token") String token,
                                           @QueryMap Map<String, String> options);

    /**
     * Attaches the tag text to one like and returns the updated GoodsLike inside Response.
     */
    @GET("v1/like/settag")
    Single<Response<GoodsLike>> likeSettag(@Query("access-token") String token,
                                           @Query("like_id") Integer id,
                                           @Query("like_tag") String tag);

    @GET("v1/like/mytags")
    Single<Response<List<LikeTag>>> likeMytags(@Query("access-token") String token);

    /**
     * Rename, delete and share-close all address a tag by like_tag_id and report only success
     * through Completable.
     */
    @GET("v1/like/tag-rename")
    Completable renameTag(@Query("access-token") String token,
                          @Query("like_tag_id") Integer id,
                          @Query("name") String name);

    @GET("v1/like/tag-delete")
    Completable deleteTag(@Query("access-token") String token,
                          @Query("like_tag_id") Integer id);

    @GET("v1/like/tag-share-close")
    Completable shareCloseTag(@Query("access-token") String token,
                          @Query("like_tag_id") Integer id);

    /**
     * Sharing returns a TagShare, and opening a shared tag returns a TagShareOpen. Both key on
     * like_tag_id.
     */
    @GET("v1/like/tag-share")
    Single<TagShare> likeTagShare(@Query("access-token") String token,
                          @Query("like_tag_id") Integer id);

    @GET("v1/like/tag-share-open")
    Single<TagShareOpen> shareOpenTag(@Query("access-token") String token,
                              @Query("like_tag_id") Integer id);

    /**
     * Takes no token, since it serves password recovery, and sends only word in the query.
     */
    @GET("v1/user/restore")
    Single<ClearPassModel> restore(@Query("word") String word);
}
