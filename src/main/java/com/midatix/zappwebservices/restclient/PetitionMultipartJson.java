/*
 * Describes a multipart POST made of a JSON element plus any number of files. The builder sets
 * defaults of an empty JSON object, no files and the part name "payload", so a request built with
 * only the required fields is still complete. makePetition passes the JSON part's name to the base
 * class's multipart routine, and results go to the builder's callback.
 */
package com.midatix.zappwebservices.restclient;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.midatix.zappwebservices.ConfigurationRestClient;
import com.midatix.zappwebservices.model.TypedFile;

import java.util.HashMap;
import java.util.Map;

/**
 * Clase para confeccionar peticiones multipart en un servicio web.
 * Genera una peticion donde puede existir uno o mas binarios, junto con éstos se puede enviar dentro
 * el mismo objeto MultiPartBody.Part en el campo payload un Json. Este campo es opcional.
 */
public class PetitionMultipartJson extends RestClientGeneric implements RestClientInterface {
    /**
     * The JSON sent under jsonKey; by default it is an empty object.
     */
    private final JsonElement params;
    /**
     * Files keyed by their part name.
     */
    private final Map<String, TypedFile> files;
    private final String jsonKey;

    /**
     * Keeps the builder's JSON element and file map by reference rather than copying them.
     */
    public PetitionMultipartJson(Builder builder) {
        super(builder);
        this.params = builder.params;
        this.files = builder.files;
        this.jsonKey = builder.jsonKey;
    }

    @Override
    public String getEndpoint() {
        return endpoint;
    }

    @Override
    public JsonElement getJsonElement() {
        return this.params;
    }

    @Override
    public Map<String, String> getParamsString() {
        return null;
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
        // The key names the multipart part that carries the JSON, "payload" unless setJsonKey
        // changed it.
        this.setMultipartJson(this.jsonKey);
    }

    public static final class Builder extends BuilderGenericPetition<Builder> {
        /**
         * These defaults make setParam, setFiles and setJsonKey optional.
         */
        private JsonElement params = new JsonObject();
        private Map<String, TypedFile> files = new HashMap<>();
        private String jsonKey = "payload";

        @Deprecated
        public Builder() {
        }

        public Builder(String endpoint, CallbackGeneric callbackGeneric, Context context, ConfigurationRestClient configurationRestClient) {
            super(endpoint, callbackGeneric, context, configurationRestClient);
        }

        public Builder setParam(JsonElement params) {
            this.params = params;
            return this;
        }

        /**
         * The map is a HashMap, so a repeated key replaces the file added earlier under it.
         */
        public Builder setFiles(String key, TypedFile file) {
            this.files.put(key, file);
            return this;
        }

        public Builder setJsonKey(String jsonKey) {
            this.jsonKey = jsonKey;
            return this;
        }

        public RestClientInterface build() {
            // Unlike the JSON builders, this one does not check params, so setParam(null) still
            // passes build.
            if (this.checkParameters()) {
                return (new PetitionMultipartJson(this));
            } else {
                throw new IllegalStateException();
            }
        }
    }
}
