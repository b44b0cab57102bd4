/*
 * Declares one Retrofit call for each HTTP verb, and every call returns the raw response body as a
 * JsonElement. The endpoint is put into the path with encoded=true, so slashes and query
 * characters in it are sent as written instead of being escaped. Parameters come as a form field
 * map, a query map, a single JSON body or a map of multipart parts, depending on the call.
 */
package com.midatix.zappwebservices.restclient;

import com.google.gson.JsonElement;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * FieldMap needs FormUrlEncoded; each map entry is sent as a form field in the POST body.
     */
    @FormUrlEncoded
    @POST("/{endpoint}")
    Call<JsonElement> setPOSTPetition(@Path(value = "endpoint", encoded = true) String endpoint, @FieldMap Map<String, String> param);

    /**
     * Unlike the other calls, this path has no leading slash. In Retrofit a relative path resolves
     * against the base URL's path, while a leading slash resolves from the host root.
     */
    @POST("{endpoint}")
    Call<JsonElement> setPOSTJson(@Path(value = "endpoint", encoded = true) String endpoint, @Body JsonElement param);

    @PATCH("/{endpoint}")
    Call<JsonElement> setPATCHJson(@Path(value = "endpoint", encoded = true) String endpoint, @Body JsonElement param);

    @PUT("/{endpoint}")
    Call<JsonElement> setPUTJson(@Path(value = "endpoint", encoded = true) String endpoint, @Body JsonElement param);

    @GET("/{endpoint}")
    Call<JsonElement> setGETPetition(@Path(value = "endpoint", encoded = true) String endpoint, @QueryMap Map<String, String> param);

    /**
     * DELETE takes no body here, so the parameters go into the query string, as they do for GET.
     */
    @DELETE("/{endpoint}")
    Call<JsonElement> setDELETEPetition(@Path(value = "endpoint", encoded = true) String endpoint, @QueryMap Map<String, String> param);

    /**
     * Each map key becomes a part name, with its RequestBody as the content of that part.
     */
    @Multipart
    @POST("/{endpoint}")
    Call<JsonElement> setMultipart(@Path(value = "endpoint", encoded = true) String endpoint, @PartMap Map<String, RequestBody> params);
}
