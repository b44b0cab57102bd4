/*
 * Describes a DELETE request whose parameters are a string map. It reports no JSON body and no
 * files, and makePetition hands the work to the base class's DELETE routine. Results come back
 * through wsSuccess and wsFailure, which forward to the builder's callback. Instances are made
 * only through Builder.build, which validates the required fields.
 */
package com.midatix.zappwebservices.restclient;

import android.content.Context;

import com.google.gson.JsonElement;
import com.midatix.zappwebservices.ConfigurationRestClient;
import com.midatix.zappwebservices.model.TypedFile;

import java.util.HashMap;
import java.util.Map;

public class PetitionDelete extends RestClientGeneric implements RestClientInterface {
    /**
     * Stores the builder's own map reference, so setParam calls made on the builder after build
     * also change this request's parameters.
     */
    private final Map<String, String> params;

    private PetitionDelete(Builder builder) {
        super(builder);
        this.params = builder.params;
    }

    @Override
    public String getEndpoint() {
        return endpoint;
    }

    @Override
    public JsonElement getJsonElement() {
        // DELETE carries no JSON body, so this is always null.
        return null;
    }

    @Override
    public Map<String, TypedFile> getFiles() {
        return null;
    }

    @Override
    public Map<String, String> getParamsString() {
        return this.params;
    }

    @Override
    public void wsSuccess(JsonElement mElement) {
        this.callbackGeneric.success(mElement);
    }

    @Override
    public void wsFailure(Exception e) {
        this.callbackGeneric.error(e);
    }

    @Override
    public void makePetition() {
        super.setDELETEPetition();
    }

    public static final class Builder extends BuilderGenericPetition<Builder> {
        private Map<String, String> params;

        /**
         * The deprecated builder starts with an empty HashMap so setParam works. The five-argument
         * one keeps the caller's map, and if that map is null, setParam throws
         * NullPointerException.
         */
        @Deprecated
        public Builder(){
            params = new HashMap<>();
        }

        public Builder(String endpoint, CallbackGeneric callbackGeneric, Context context, ConfigurationRestClient configurationRestClient, Map<String, String> params) {
            super(endpoint, callbackGeneric, context, configurationRestClient);
            this.params = params;
        }

        public Builder setParam(String key, String value) {
            this.params.put(key, value);
            return this;
        }

        public RestClientInterface build() {
            // A missing required field gives an IllegalStateException with no message; the reason
            // is only logged by checkParameters.
            if (this.checkParameters()) {
                return (new PetitionDelete(this));
            } else {
                throw new IllegalStateException();
            }
        }
    }
}
