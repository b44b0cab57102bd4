/*
 * A petition that sends form fields and files as one multipart request and reports back through a
 * CallbackGeneric. The Builder collects fields and files into HashMaps. build checks them with the
 * inherited checkParameters and throws IllegalStateException when that check fails. makePetition
 * hands the work to the inherited setMultipart, and the wsSuccess and wsFailure hooks pass the
 * result or error straight to the callback.
 */
package com.midatix.zappwebservices.restclient;

import android.content.Context;

import com.google.gson.JsonElement;
import com.midatix.zappwebservices.ConfigurationRestClient;
import com.midatix.zappwebservices.model.TypedFile;

import java.util.HashMap;
import java.util.Map;

/**
 * Multipart petition whose form fields go as text parts next to one or more files.
 */
public class PetitionMultipart extends RestClientGeneric implements RestClientInterface {
    /**
     * These are the builder's own map instances, not copies, so calling setParam or setFiles on
     * the builder after build still changes this petition.
     */
    private final Map<String, String> params;
    private final Map<String, TypedFile> files;

    private PetitionMultipart(Builder builder) {
        super(builder);
        this.params = builder.params;
        this.files = builder.files;
    }

    @Override
    public String getEndpoint() {
        return endpoint;
    }

    @Override
    public JsonElement getJsonElement() {
        // Returns null because this petition carries no JSON element; its content is held in
        // params and files.
        return null;
    }

    @Override
    public Map<String, String> getParamsString() {
        return this.params;
    }

    @Override
    public Map<String, TypedFile> getFiles() {
        return this.files;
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
        this.setMultipart();
    }

    public static final class Builder extends BuilderGenericPetition<Builder> {
        private final Map<String, String> params = new HashMap<>();
        private final Map<String, TypedFile> files = new HashMap<>();

        public Builder(String endpoint, CallbackGeneric callbackGeneric, Context context, ConfigurationRestClient configurationRestClient) {
            super(endpoint, callbackGeneric, context, configurationRestClient);
        }

        public Builder setParam(String key, String value) {
            // HashMap.put replaces the value of a repeated key, so the last setParam for a key
            // wins, and setFiles behaves the same way.
            this.params.put(key, value);
            return this;
        }

        public Builder setFiles(String key, TypedFile file) {
            this.files.put(key, file);
            return this;
        }

        public RestClientInterface build() {
            if (this.checkParameters()) {
                return (new PetitionMultipart(this));
            } else {
                throw new IllegalStateException();
            }
        }
    }
}
