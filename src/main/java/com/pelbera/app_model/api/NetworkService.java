/*
 * Declares the Retrofit endpoints of the mobile v1 API; each method only builds a Call, which
 * sends nothing until execute or enqueue runs it. Braced placeholders are filled from the matching
 * @Path argument, @FieldMap and @Field send form-encoded POST bodies, @QueryMap entries join the
 * query string and @Multipart methods send file parts. The command classes of this package obtain
 * their calls from GtvApiClient and pass the outcome to a Callback.
 */
package com.pelbera.app_model.api;

import com.pelbera.app_data.AllAppUsersResult;
import com.pelbera.app_data.AppUserDetailResult;
import com.pelbera.app_data.Branding;
import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.DocumentCallResult;
import com.pelbera.app_data.IntroMessagesResult;
import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_data.MoreOptions;
import com.pelbera.app_data.OrderInfo;
import com.pelbera.app_data.PhotoGalleryCallResult;
import com.pelbera.app_model.httpresults.CreateGroupResult;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NetworkService {

    @GET("mobile/v1/getBrandingInfoBySlug/{slug}")
    Call<Branding> getBrandingInfoBySlug(@Path("slug") String slug);

    /**
     * Each map entry becomes one form field of the POST body.
     */
    @FormUrlEncoded
    @POST("mobile/v1/login")
    Call<LoginCallResult> login(@FieldMap HashMap<String, String> newData);

    @GET("mobile/v1/getMessages")
    Call<IntroMessagesResult> getMessages();

    @FormUrlEncoded
    @POST("mobile/v1/saveLatLong")
    Call<CallResult> locationUpdate(@FieldMap HashMap<String, String> newData);

    @GET("mobile/v1/getMoreButtons/{orderId}")
    Call<MoreOptions> getMoreOptions(@Path("orderId") int orderId);

    @GET("mobile/v1/getResources/{orderId}")
    Call<DocumentCallResult> getOrderResources(@Path("orderId") int orderId);

    /**
     * Both upload variants post to the same path; this one sends only the file part, while the
     * next adds the folder id as a part named order_folder_id.
     */
    @Multipart
    @POST("mobile/v1/uploadOrderResource/{orderId}")
    Call<CallResult> uploadDocument(@Path("orderId") String orderId, @Part MultipartBody.Part image);

    @Multipart
    @POST("mobile/v1/uploadOrderResource/{orderId}")
    Call<CallResult> uploadDocumentFolder(@Path("orderId") String orderId, @Part MultipartBody.Part image, @Part("order_folder_id") RequestBody folder_id);

    /**
     * fileName supplies the whole relative URL, resolved against the base URL of the Retrofit
     * instance, and the reply is returned unparsed as a ResponseBody.
     */
    @GET("{fileName}")
    Call<ResponseBody> downloadFile(@Path("fileName") String fileName);

    @DELETE("mobile/v1/deleteOrderResource/{resourceId}")
    Call<CallResult> deleteDocument(@Path("resourceId") int resource_id);

    @DELETE("mobile/v1/deleteOrderFolderResources/{folder_id}")
    Call<CallResult> deleteOrderFolderResources(@Path("folder_id") int folder_id);

    /**
     * PhotoGalleryCommand passes its whole parameter map as options, so order_id and mode travel
     * both in the path and in the query string.
     */
    @GET("mobile/v1/getPhotoGallery_v2/{orderId}/{gallery_mode}")
    Call<PhotoGalleryCallResult> getPhotoGallery(@Path("orderId") String orderId, @Path("gallery_mode") String galleryMode, @QueryMap HashMap<String, String> options);

    @GET("mobile/v1/orderInfo/{orderId}")
    Call<OrderInfo> getOrderInformation(@Path("orderId") int order_id);

    @GET("mobile/v1/getAllAppUsers/{orderId}/{appUserId}")
    Call<AllAppUsersResult> getAllAppUsers(@Path("orderId") int orderId, @Path("appUserId") int appUserId, @QueryMap HashMap<String, String> options);

    @FormUrlEncoded
    @POST("mobile/v1/getTravelersDataForMap/{orderId}")
    Call<AllAppUsersResult> getTravelersDataForMap(@Path("orderId") int orderId, @FieldMap HashMap<String, String> options);

    @FormUrlEncoded
    @POST("mobile/v1/saveOrderImageByMobile/{orderId}")
    Call<CallResult> saveOrderImageByMobile(@Path("orderId") int orderId, @FieldMap HashMap<String, String> options);

    /**
     * The field name equals PARAMETERS.JSON_IMAGES, and unlike most order endpoints the order id
     * is a String here.
     */
    @FormUrlEncoded
    @POST("mobile/v1/deleteImagesByMobile/{orderId}")
    Call<CallResult> deleteImagesByMobile(@Field("jsonPostObject") String jsonPostObject, @Path("orderId") String order_id);

    @FormUrlEncoded
    @POST("mobile/v1/crateOrderGroup")
    Call<CreateGroupResult> createOrderGroup(@FieldMap HashMap<String, String> options);

    @FormUrlEncoded
    @POST("mobile/v1/updateOrderGroup/{groupId}")
    Call<CreateGroupResult> updateOrderGroup(@Path("groupId") int group_id, @FieldMap HashMap<String, String> options);

    @FormUrlEncoded
    @POST("mobile/v1/deleteGroup/{groupId}")
    Call<CallResult> deleteOrderGroup(@Path("groupId") int group_id, @FieldMap HashMap<String, String> options);

    /**
     * The user id goes in the query, e.g. orderId 5 and id 9 give
     * mobile/v1/getAppUserDetail/5?id=9.
     */
    @GET("mobile/v1/getAppUserDetail/{orderId}")
    Call<AppUserDetailResult> getAppUserDetail(@Path("orderId") int orderId, @Query("id") int id);

    /**
     * UpdateGroupLocationCommand parses both ids from strings before calling this.
     */
    @GET("mobile/v1/updateGroupLocation/{orderId}/{appUserId}")
    Call<CallResult> updateGroupLocation(@Path("orderId") int orderId, @Path("appUserId") int appUserId);

    @FormUrlEncoded
    @POST("mobile/v1/orderFolder/")
    Call<CallResult> createOrderFolder(@FieldMap HashMap<String, String> options);

}
