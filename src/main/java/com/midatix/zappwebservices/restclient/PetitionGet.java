/*
 * Describes a GET request whose parameters are a string map, with no JSON body and no files.
 * makePetition passes control to the base class's GET routine, and the success or failure result
 * is forwarded to the callback given to the builder. Construction goes through Builder.build,
 * which rejects missing required fields.
 */
package com.midatix.zappwebservices.restclient;

import android.content.Context;

import com.google.gson.JsonElement;
import com.midatix.zappwebservices.ConfigurationRestClient;
import com.midatix.zappwebservices.model.TypedFile;

import java.util.HashMap;
import java.util.Map;

public class PetitionGet extends RestClientGeneric implements RestClientInterface {
    /**
     * The same map object the builder holds, not a copy, so later builder changes show up here.
     */
    private final Map<String, String> params;

    private PetitionGet(Builder builder) {
        super(builder);
        this.params = builder.params;
    }

    @Override
    public String getEndpoint() {
        return endpoint;
    }

    @Override
    public JsonElement getJsonElement() {
        // GET sends only query parameters, so there is never a JSON body.
        return null;
    }

    @Override
    public Map<String, String> getParamsString() {
        return this.params;
    }

    @Override
    public Map<String, TypedFile> getFiles() {
        return null;
    }

    @Override
    public void wsSuccess(JsonElement mElement) {
        callbackGeneric.success(mElement);
    }

    @Override
    public void wsFailure(Exception e) {
        callbackGeneric.error(e);
    }

    @Override
    public void makePetition() {
        super.setGETPetition();
    }

    public static final class Builder extends BuilderGenericPetition<Builder> {
        private Map<String, String> params;

        /**
         * Only this constructor creates a map; a null map passed to the other constructor makes
         * setParam fail, although build still accepts it.
         */
        @Deprecated
        public Builder(){
            this.params = new HashMap<>();
        }

        public Builder(String endpoint, CallbackGeneric callbackGeneric, Context context,
                       ConfigurationRestClient configurationRestClient, Map<String, String> params) {
            super(endpoint, callbackGeneric, context, configurationRestClient);
            this.params = params;
        }

        public Builder setParam(String key, String value) {
            this.params.put(key, value);
            return this;
        }

        public RestClientInterface build() {
            // The params map is not checked, so a null or empty map passes and the request goes
            // out with no query string.
            if (this.checkParameters()) {
                return (new PetitionGet(this));
            } else {
                throw new IllegalStateException();
            }
        }
    }
}
