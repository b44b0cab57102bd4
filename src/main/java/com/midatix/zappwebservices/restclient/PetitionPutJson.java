/*
 * Issues a PUT request whose body is a single JSON element. The Builder checks the shared settings
 * and requires a non-null element. makePetition hands off to RestClient.setPUTJson, which runs the
 * request and routes the outcome through RestClientGeneric to wsSuccess or wsFailure and on to the
 * callback.
 */
package com.midatix.zappwebservices.restclient;

import android.content.Context;

import com.google.gson.JsonElement;
import com.midatix.zappwebservices.ConfigurationRestClient;
import com.midatix.zappwebservices.model.TypedFile;

import java.util.Map;

public class PetitionPutJson extends RestClientGeneric implements RestClientInterface {

  private final JsonElement param;

  private PetitionPutJson(Builder builder) {
    super(builder);
    this.param = builder.param;
  }

  @Override
  public void wsSuccess(JsonElement response) {
    callbackGeneric.success(response);
  }

  @Override
  public void wsFailure(Exception errorException) {
    callbackGeneric.error(errorException);
  }

  @Override
  public String getEndpoint() {
    return endpoint;
  }

  @Override
  public JsonElement getJsonElement() {
    return this.param;
  }

  @Override
  public void makePetition() {
    setPUTJson();
  }

  /**
   * Returning null makes RestClientGeneric treat every response of this petition as non-multipart.
   */
  @Override
  public Map<String, TypedFile> getFiles() {
    return null;
  }

  @Override
  public Map<String, String> getParamsString() {
    return null;
  }

  public static final class Builder extends BuilderGenericPetition<Builder> {

    private JsonElement param;

    public Builder(String endpoint, CallbackGeneric callback, Context context, ConfigurationRestClient configurationRestClient, JsonElement param) {
      super(endpoint, callback, context, configurationRestClient);
      this.param = param;
    }

    @Deprecated
    public Builder(){
    }

    public Builder param(JsonElement param) {
      this.param = param;
      return this;
    }

    /**
     * Throws IllegalStateException, with no message, when the shared checks fail or no element was
     * given through the constructor or param().
     */
    public RestClientInterface build() {
      if (this.checkParameters() && this.param != null) {
        return new PetitionPutJson(this);
      } else {
        throw new IllegalStateException();
      }
    }
  }
}
