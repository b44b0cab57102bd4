/*
 * Builds one OkHttp and Retrofit stack per petition from a ConfigurationRestClient and sends a
 * request through it. The constructor wires in the header interceptor, logging, one timeout value
 * used for connect, read and write, and certificate pins. Each set* method picks an ApiService
 * call, fills it with the subclass's endpoint and parameters after bodyTreatment, and passes it to
 * makeRequest. makeRequest either answers from PetitionCache or runs the call synchronously on the
 * calling thread, then reports through wsGenericSucessfully or wsGenericError. Subclasses supply
 * the data through the abstract getters and turn those two hooks into their own results.
 */
package com.midatix.zappwebservices.restclient;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.midatix.zappwebservices.ConfigurationRestClient;
import com.midatix.zappwebservices.cache.PetitionCache;
import com.midatix.zappwebservices.model.Typed;
import com.midatix.zappwebservices.model.TypedFile;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RestClient {

  /**
   * Passed to wsGenericError in place of an HTTP status for connection and timeout failures, so
   * subclasses can tell them apart from server codes.
   */
  static final int CODE_CONNECT_EXCEPTION = 54767;
  static final int CODE_TIMEOUT_EXCEPTION = 1889;

  private static final String TAG = "RestClient";
  private BuilderGenericPetition builder;
  private ApiService apiService;
  private ConfigurationRestClient configurationRestClient;

  public RestClient(final BuilderGenericPetition builder) {
    this.builder = builder;
    this.configurationRestClient = this.builder.getConfigurationRestClient();

    // Log interceptor
    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
    httpLoggingInterceptor.setLevel(configurationRestClient.getLevelLog());

    //Certificate pinning
    final CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
    final Map<String, String> certificatePinner = this.configurationRestClient.getCertificatePinner();
    if (certificatePinner != null) {
      for (Map.Entry<String, String> entry : certificatePinner.entrySet()) {
        // The map's key is the host pattern and its value is the pin. A null or empty map builds a
        // pinner with no pins.
        certificatePinnerBuilder.add("" + entry.getKey(), "" + entry.getValue());
      }
    }

    // Http client
    OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(new HeaderInterceptor())
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(this.configurationRestClient.getTimeOutTime(), this.configurationRestClient.getTimeoutTimeUnit())
            .readTimeout(this.configurationRestClient.getTimeOutTime(), this.configurationRestClient.getTimeoutTimeUnit())
            .writeTimeout(this.configurationRestClient.getTimeOutTime(), this.configurationRestClient.getTimeoutTimeUnit())
            .certificatePinner(certificatePinnerBuilder.build())
            .build();

    //Service
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(this.configurationRestClient.getBasepath())
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
            .build();
    this.apiService = retrofit.create(ApiService.class);
  }

  public abstract String getEndpoint();
  public abstract JsonElement getJsonElement();
  public abstract Map<String,TypedFile> getFiles();
  public abstract Map<String,String> getParamsString();
  public abstract Map<String,String> getHeaders();
  protected abstract void wsGenericSucessfully(JsonElement response, Boolean fromCache);
  protected abstract void wsGenericError(int errorCode, String errorMessage);

  /**
   * Runs on every request, so getHeaders is asked again each time. addHeader appends rather than
   * replaces, so a header name already on the request is sent twice. A null key or value is
   * written as the text null through the string concatenation.
   */
  private class HeaderInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
      Request.Builder builder = chain.request().newBuilder();
      Map<String, String> headers = getHeaders();
      if (headers != null) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
          builder.addHeader("" + entry.getKey(), "" + entry.getValue());
        }
      }
      return chain.proceed(builder.build());
    }
  }

  /**
   * Obtiene los parametros Merged como String.
   */
  private Map<String, String> getParamsMergedString() {
    // bodyTreatment is applied only to a non-null map. It runs again on every call, including the
    // cache lookup and save in makeRequest.
    Map<String, String> params = this.getParamsString();
    if (params != null) {
      return this.configurationRestClient.bodyTreatment(params);
    } else {
      return null;
    }
  }

  /**
   * Obtiene los parametros Merge como Json.
   */
  private JsonElement getParamsMergedJson() {
    // Same rule for the JSON body: a null element stays null and bodyTreatment is skipped.
    JsonElement params = this.getJsonElement();
    if (params != null) {
      return this.configurationRestClient.bodyTreatment(params);
    } else {
      return null;
    }
  }

  final void setPOSTPetition() {
      Call<JsonElement> call = this.apiService.setPOSTPetition(this.getEndpoint(), this.getParamsMergedString());
      this.makeRequest(call);
  }

  /**
   * Each merged string parameter becomes its own text part, then setFile adds one part per file to
   * the same map.
   */
  final void setMultipart() {
    Map<String, RequestBody> params = new HashMap<>();
    Map<String, String> paramsString = this.getParamsMergedString();
    if (null != paramsString) {
      for (Map.Entry<String, String> entry : paramsString.entrySet()) {
        params.put(entry.getKey(), RequestBody.create(Typed.getMediaTyped(Typed.TEXT), entry.getValue()));
      }
    }
    this.setFile(params);
    Call<JsonElement> call = this.apiService.setMultipart(this.getEndpoint(), params);
    this.makeRequest(call);
  }

  /**
   * Sends the whole merged JSON as one text part under the given name, alongside any files.
   */
  final void setMultipartJson(String param) {
    Map<String, RequestBody> params = new HashMap<>();
    JsonElement paramsJson = this.getParamsMergedJson();
    if (null != paramsJson) {
      params.put(param, RequestBody.create(Typed.getMediaTyped(Typed.TEXT), paramsJson.toString()));
    }
    this.setFile(params);
    Call<JsonElement> call = this.apiService.setMultipart(this.getEndpoint(), params);
    this.makeRequest(call);
  }

  private void setFile(Map<String, RequestBody> params) {
    Map<String, TypedFile> files = this.getFiles();
    if (null != files) {
      for (Map.Entry<String, TypedFile> entry : files.entrySet()) {
        TypedFile typed = entry.getValue();
        // The key closes the quoted part name and appends a filename attribute, so key photo with
        // file a.jpg gives photo"; filename="a.jpg". The part's media type comes from the
        // TypedFile.
        params.put(entry.getKey() + "\"; filename=\"" + typed.getFile().getName() + "\"", RequestBody.create(Typed.getMediaTyped(typed.getMediaType()), typed.getFile()));
      }
    }
  }


  final void setPOSTJson()  {
      Call<JsonElement> call = this.apiService.setPOSTJson(this.getEndpoint(), this.getParamsMergedJson());
      this.makeRequest(call);
  }

  final void setPUTJson() {
      Call<JsonElement> call = this.apiService.setPUTJson(this.getEndpoint(), this.getParamsMergedJson());
      this.makeRequest(call);
  }

  final void setPATCHJson() {
      Call<JsonElement> call = this.apiService.setPATCHJson(this.getEndpoint(), this.getParamsMergedJson());
      this.makeRequest(call);
  }

  final void setGETPetition()  {
      Call<JsonElement> call = this.apiService.setGETPetition(this.getEndpoint(), this.getParamsMergedString());
      this.makeRequest(call);
  }

  final void setDELETEPetition()  {
      Call<JsonElement> call = this.apiService.setDELETEPetition(this.getEndpoint(), this.getParamsMergedString());
      this.makeRequest(call);
  }


  /**
   * call.execute() blocks, so callers need a background thread, and the result reaches the hooks
   * on that same thread.
   */
  private void makeRequest(Call<JsonElement> call) {
    String petitionCache = null;
    // Only petitions built with cache() use the cache; forcePetitionOverCache skips the lookup,
    // but a successful response is still saved below.
    if (this.builder.isCached() && !this.builder.isForcePetitionOverCache()) {
      petitionCache = PetitionCache.getInstance().getPetition(this.builder.getContext(), this.getEndpoint(), this.getParamsMergedString(), this.getParamsMergedJson(), this.builder.getTimeExpired());
    }

    // A cache hit is parsed back into JSON and reported with fromCache true, and no network call
    // is made.
    if (petitionCache != null) {
      try {
        this.wsGenericSucessfully(new JsonParser().parse(petitionCache), true);
      } catch (JsonParseException e) {
        e.printStackTrace();
      }
    } else {
      try {
        Response<JsonElement> response = call.execute();

        if (response.isSuccessful()) {
          // Only successful responses are cached, keyed by endpoint and both merged parameter
          // forms.
          if (this.builder.isCached()) PetitionCache.getInstance().savePetition(this.builder.getContext(), this.getEndpoint(), this.getParamsMergedString(), this.getParamsMergedJson(), response.body());
          this.wsGenericSucessfully(response.body(), false);
        } else {
          // Non-2xx responses pass the status and the raw error body to wsGenericError. If reading
          // that body fails, the IOException branch below reports code 0.
          this.wsGenericError(response.code(), response.errorBody().string());
        }
      } catch (SocketTimeoutException e) {
        e.printStackTrace();
        this.wsGenericError(RestClient.CODE_TIMEOUT_EXCEPTION, "TIMEOUT_EXCEPTION");
      } catch (ConnectException | UnknownHostException e) {
        e.printStackTrace();
        this.wsGenericError(RestClient.CODE_CONNECT_EXCEPTION, "CONNECT_EXCEPTION");
      } catch (InterruptedIOException e) {
        Log.d(TAG,"Thread is disposed");
      } catch (IOException e) {
        e.printStackTrace();
        this.wsGenericError(0, "UNEXPECTED_ERROR");
      }
    }
  }

}
