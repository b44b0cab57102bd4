/*
 * Describes a PATCH request whose body is one JsonElement, with no string parameters and no files.
 * makePetition passes control to the base class's JSON PATCH routine, and results are forwarded to
 * the builder's callback. Builder.build rejects a missing body as well as missing common fields.
 */
package com.midatix.zappwebservices.restclient;

import android.content.Context;

import com.google.gson.JsonElement;
import com.midatix.zappwebservices.ConfigurationRestClient;
import com.midatix.zappwebservices.model.TypedFile;

import java.util.Map;

public class PetitionPatchJson extends RestClientGeneric implements RestClientInterface {
    /**
     * The PATCH body; build ensures it is never null.
     */
    private final JsonElement param;

    private PetitionPatchJson(Builder builder) {
        super(builder);
        this.param = builder.param;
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
    public Map<String, TypedFile> getFiles() {
        // A JSON PATCH sends no files, so this is always null.
        return null;
    }

    @Override
    public Map<String, String> getParamsString() {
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
        // Same flow as the JSON POST request, but the base class sends it with the PATCH verb.
        super.setPATCHJson();
    }

    public static final class Builder extends BuilderGenericPetition<Builder> {
        private JsonElement param;

        /**
         * The body starts null and must be set with param before build.
         */
        @Deprecated
        public Builder() {}

        public Builder(String endpoint, CallbackGeneric callbackGeneric, Context context,
                       ConfigurationRestClient configurationRestClient, JsonElement param) {
            super(endpoint, callbackGeneric, context, configurationRestClient);
            this.param = param;
        }

        public Builder param(JsonElement param) {
            this.param = param;
            return this;
        }

        public RestClientInterface build() {
            // Besides the common fields, the body must be set; an empty JsonObject is accepted.
            if (this.checkParameters() && this.param != null) {
                return (new PetitionPatchJson(this));
            } else {
                throw new IllegalStateException();
            }
        }
    }
}
