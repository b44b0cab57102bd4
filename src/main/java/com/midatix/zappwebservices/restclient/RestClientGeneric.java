/*
 * Turns RestClient's two raw outcome hooks into either a success with the extracted body or a
 * failure carrying a BaseException, both delivered through the abstract wsSuccess and wsFailure.
 * It also supplies request headers from the configuration.
 */
package com.midatix.zappwebservices.restclient;

import android.content.Context;

import com.google.gson.JsonElement;
import com.midatix.zappwebservices.ConfigurationRestClient;
import com.midatix.zappwebservices.exception.BaseException;
import com.midatix.zappwebservices.exception.MTimeoutException;
import com.midatix.zappwebservices.exception.NetworkNotConnectionException;
import com.midatix.zappwebservices.exception.ServerErrorNotControled;

import java.util.Map;

public abstract class RestClientGeneric extends RestClient {

  /**
   * Kept here as well because RestClient's reference is private.
   */
  private ConfigurationRestClient configurationRestClient;

  protected final String endpoint;
  protected final CallbackGeneric callbackGeneric;
  protected final Context context;

  public RestClientGeneric(final BuilderGenericPetition builder) {
    super(builder);
    this.configurationRestClient = builder.getConfigurationRestClient();
    this.endpoint = builder.getEndpoint();
    this.callbackGeneric = builder.getCallbackGeneric();
    this.context = builder.getContext();
  }

  @Override
  protected final void wsGenericSucessfully(JsonElement responseRaw, Boolean fromCache) {
    // A response, even a 2xx or cached one, becomes a failure when checkErrorGeneric returns an
    // exception. Only otherwise is the body extracted and passed to wsSuccess.
    // Only multipart petitions carry files.
    Boolean isMultiPart = this.getFiles() != null;
    BaseException exception = this.configurationRestClient.checkErrorGeneric(responseRaw, isMultiPart);
    if (exception == null) {
      this.wsSuccess(this.configurationRestClient.extractBodyJsonElement(responseRaw, isMultiPart));
    } else {
      this.wsFailure(exception);
    }
  }

  @Override
  protected final void wsGenericError(int errorCode, String errorMessage) {
    BaseException baseException;
    // The two RestClient codes map to fixed exceptions. Any other code, whether an HTTP status or
    // 0 from an I/O error, goes to checkHttpError, and a null result falls back to
    // ServerErrorNotControled, so wsFailure always receives a non-null exception.
    switch (errorCode) {
      case CODE_CONNECT_EXCEPTION:
        baseException = new NetworkNotConnectionException();
        break;
      case CODE_TIMEOUT_EXCEPTION:
        baseException = new MTimeoutException();
        break;
      default:
        baseException = this.configurationRestClient.checkHttpError(errorCode, errorMessage);
        if (baseException == null) {
          baseException = new ServerErrorNotControled();
        }
        break;
    }
    this.wsFailure(baseException);
  }

  @Override
  public Map<String, String> getHeaders() {
    // Read on each request by RestClient's header interceptor, so changes in the configuration
    // apply to later requests.
    return this.configurationRestClient.getHeadersInterception();
  }

  public abstract void wsSuccess(JsonElement response);
  public abstract void wsFailure(Exception errorException);
}
