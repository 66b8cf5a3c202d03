/*
 * Wraps Retrofit and OkHttp for this app's REST API, keeping one shared client per bearer token
 * and exposing one method per endpoint that returns an unstarted Call. getInstance rebuilds the
 * shared client whenever the token changes, choosing either the unauthenticated setup or the
 * bearer-header setup. Most calls go through the shared NetworkService, while file download and
 * document upload each build a one-off Retrofit. Every Retrofit here delivers callbacks through
 * MAIN_THREAD, and the token is also kept in a static field that the upload path reads at request
 * time.
 */
package com.pelbera.app_model.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelbera.app_data.AllAppUsersResult;
import com.pelbera.app_data.AppUserDetailResult;
import com.pelbera.app_data.Branding;
import com.pelbera.app_data.CallResult;
import com.pelbera.app_data.Constants;
import com.pelbera.app_data.DocumentCallResult;
import com.pelbera.app_data.IntroMessagesResult;
import com.pelbera.app_data.LoginCallResult;
import com.pelbera.app_data.MoreOptions;
import com.pelbera.app_data.OrderInfo;
import com.pelbera.app_data.PhotoGalleryCallResult;
import com.pelbera.app_model.httpresults.CreateGroupResult;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GtvApiClient {

    public static final String BASE_URL = Constants.BASE_URL;
    public static final String BASE_DOWNLOAD_URL = Constants.BASE_DOWNLOAD_URL;
    /**
     * Shared client, replaced by getInstance whenever the requested token differs from token.
     */
    private static GtvApiClient ourInstance;
    NetworkService apiService;
    /**
     * Token the shared client was last built with; the upload interceptor reads it each time an
     * upload request runs.
     */
    private static String token = "";
    /**
     * Retrofit behind apiService, exposed so ErrorUtils can decode error bodies with the same Gson
     * converter.
     */
    private Retrofit retrofit;
    // Replies are handed to the main thread, as Retrofit does by itself on Android's own VM.
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static GtvApiClient getInstance(String token) {
        // Example: getInstance("a") twice returns the same client; a following getInstance("b") or
        // getInstance("") builds a new one and stores the new token, so alternating tokens rebuild
        // the client every time.
        if (ourInstance == null || GtvApiClient.token.compareTo(token) != 0) {
            GtvApiClient.token = token;
            // An empty token gets the client with no Authorization header and header-only logging;
            // any other token gets the bearer setup.
            if (TextUtils.isEmpty(token)) {
                ourInstance = new GtvApiClient();
            } else {
                ourInstance = new GtvApiClient(token);
            }
        }
        return ourInstance;
    }

    public GtvApiClient() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // HEADERS level keeps the request bodies, with the sign-in's credentials, out of the log.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // 120000 ms is two minutes, applied both to connecting and to reading each response.
        builder.readTimeout(120000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(120000, TimeUnit.MILLISECONDS);
        builder.addInterceptor(interceptor);

        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .client(builder.build())
                .build();
        // retrofit.create generates the NetworkService implementation that every endpoint method
        // below delegates to.
        apiService = retrofit.create(NetworkService.class);
    }

    public GtvApiClient(final String token) {
        // Stores the token in the static field as well, so the upload path's interceptor uses it.
        GtvApiClient.token = token;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Guards direct construction with an empty token; getInstance sends empty tokens to the
        // no-argument constructor instead.
        if (!TextUtils.isEmpty(token)) {
            // The interceptor captures this constructor's token, so requests from this client keep
            // it even after the static field changes.
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    // header replaces any Authorization value the request already had, and the
                    // method and body are copied unchanged.
                    Request request = original.newBuilder()
                            .header("Authorization", "Bearer " + token)
                            .method(original.method(), original.body())
                            .build();

                    return chain.proceed(request);
                }
            });
        }
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep the bearer token out of the request log
        interceptor.redactHeader("Authorization");
        builder.readTimeout(120000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(120000, TimeUnit.MILLISECONDS);
        // The logging interceptor is added after the bearer one, so it sees the request with the
        // header already set; this is why the header is redacted.
        builder.addInterceptor(interceptor);

        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .client(builder.build())
                .build();
        apiService = retrofit.create(NetworkService.class);
    }

    /**
     * Returns the Call without starting it; the caller enqueues it, as each command does.
     */
    public Call<Branding> getBrandingInfoBySlug(String slug) {
        return apiService.getBrandingInfoBySlug(slug);
    }

    public Call<LoginCallResult> login(HashMap<String, String> parameters) {
        return apiService.login(parameters);
    }

    public Call<CallResult> locationUpdate(HashMap<String, String> parameters) {
        return apiService.locationUpdate(parameters);
    }

    public Call<OrderInfo> getOrderInformation(int order_id){
        return apiService.getOrderInformation(order_id);
    }

    public Call<PhotoGalleryCallResult>  getPhotoGallery(String orderId, String galleryMode, HashMap<String, String> parameters){
        return apiService.getPhotoGallery(orderId, galleryMode, parameters);
    }

    public Call<CallResult> deleteImagesByMobile(String jsonPostObject, String orderId) {
        return apiService.deleteImagesByMobile(jsonPostObject, orderId);
    }

    public Call<DocumentCallResult> getOrderResources(int order_id) {
        return apiService.getOrderResources(order_id);
    }

    /**
     * Builds a one-off client with no Authorization header and body-level logging, then requests
     * the file's name relative to a base taken from the rest of the path.
     */
    public Call<ResponseBody> downloadFile(String url){
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        builder.addInterceptor(interceptor);

        File f = new File(url);
        String file_name = f.getName();
        String base_url = f.getPath().replace(file_name, " ");


        builder.readTimeout(120000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(120000, TimeUnit.MILLISECONDS);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .client(builder.build())
                .build();
        // This Retrofit lives only for this call; the shared retrofit and apiService are left
        // untouched.
        NetworkService downloadService = retrofit.create(NetworkService.class);
        return downloadService.downloadFile(file_name);
    }

    public Call<CallResult> deleteDocument(int documentId) {
        return apiService.deleteDocument(documentId);
    }

    public Call<CallResult> deleteOrderFolderResources(int folderId) {
        return apiService.deleteOrderFolderResources(folderId);
    }

    /**
     * Builds a one-off client for the upload, with the same two-minute timeouts and a bearer
     * header when a token is stored.
     */
    public Call<CallResult> uploadDocument(byte[] byteArray, String url, final String filename, int docType) {

        // The whole byte array becomes one form part named "file" that carries the given filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", filename,
                RequestBody.create(byteArray, MediaType.parse("multipart/form-data")));
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.readTimeout(120000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(120000, TimeUnit.MILLISECONDS);
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // keep the bearer token out of the request log
        interceptor.redactHeader("Authorization");

        // Unlike the shared client's interceptor, this one reads GtvApiClient.token each time a
        // request runs, so it sends whatever token getInstance stored last.
        if (!TextUtils.isEmpty(token)) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    Request request = original.newBuilder()
                            .header("Authorization", "Bearer " + GtvApiClient.token)
                            .method(original.method(), original.body())
                            .build();

                    return chain.proceed(request);
                }
            });
        }

        // Added after the bearer interceptor, so the logged request carries the redacted header.
        builder.addInterceptor(interceptor);

        Retrofit uploadRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .client(builder.build())
                .build();
        NetworkService uploadService = uploadRetrofit.create(NetworkService.class);

        // A positive docType is sent as an extra JSON part to the folder endpoint; for example,
        // docType 3 sends "3". Zero or a negative value uses the plain document upload.
        if (docType > 0) {
            return uploadService.uploadDocumentFolder(url, body, RequestBody.create(MediaType.parse("application/json"), String.valueOf(docType)));
        } else {
            return uploadService.uploadDocument(url, body);
        }
    }

    public Call<CallResult> saveOrderImageByMobile(int orderId, HashMap<String, String> parameters) {
        return apiService.saveOrderImageByMobile(orderId, parameters);
    }

    public Call<IntroMessagesResult> getMessages() {
        return apiService.getMessages();
    }

    public Call<AppUserDetailResult> getAppUserDetail(int orderId, int orderAppUserId) {
        return apiService.getAppUserDetail(orderId, orderAppUserId);
    }

    public Call<AllAppUsersResult> getAllAppUsers(int orderId, int orderAppUserId, HashMap<String, String> parameters) {
        return apiService.getAllAppUsers(orderId, orderAppUserId, parameters);
    }

    public Call<AllAppUsersResult> getAllAppUsersOnMap(int orderId, HashMap<String, String> parameters) {
        // Backed by NetworkService.getTravelersDataForMap, with the same order id and parameter
        // map.
        return apiService.getTravelersDataForMap(orderId, parameters);
    }

    public Call<CallResult> updateGroupLocation(int orderAppGroupId, int locId) {
        return apiService.updateGroupLocation(orderAppGroupId, locId);
    }

    public Call<CreateGroupResult> createOrderGroup(HashMap<String, String> parameters) {
        return apiService.createOrderGroup(parameters);
    }

    public Call<CallResult> createOrderFolder(HashMap<String, String> parameters) {
        return apiService.createOrderFolder(parameters);
    }
    public Call<CreateGroupResult> updateOrderGroup(int groupId, HashMap<String, String> parameters) {
        return apiService.updateOrderGroup(groupId, parameters);
    }
    public Call<CallResult> deleteOrderGroup(int groupId, HashMap<String, String> parameters) {
        return apiService.deleteOrderGroup(groupId, parameters);
    }
    public Call<MoreOptions> getMoreOptions(int orderId) {
        return apiService.getMoreOptions(orderId);
    }

}
