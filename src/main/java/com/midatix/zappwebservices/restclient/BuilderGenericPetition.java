/*
 * Holds the fluent settings shared by all request builders: endpoint, result callback, Android
 * context, configuration and cache settings. The type parameter T is the concrete builder, so each
 * setter returns it for chaining through an unchecked cast. The concrete builders' build methods
 * call checkParameters before they construct a request.
 */
package com.midatix.zappwebservices.restclient;

import android.content.Context;
import android.util.Log;

import com.midatix.zappwebservices.ConfigurationRestClient;

/**
 * T must be the subclass itself, as in Builder extends BuilderGenericPetition<Builder>; otherwise
 * the (T) this casts fail where the result is used.
 */
public abstract class BuilderGenericPetition<T> {
    private CallbackGeneric callbackGeneric;
    private Context context;
    private String endpoint;
    /**
     * Caching is off by default, and timeExpired stays 0 until cache is called.
     */
    private boolean isCached = false;
    private boolean forcePetitionOverCache = false;
    private long timeExpired;
    private ConfigurationRestClient configurationRestClient;
    public static final String TAG = "BuilderGeneric.class";
    public static final String ERROR_PARAMETERS = "Algun parametro obligatorio no se encuentra";

    /**
     * Leaves all four required references null, so the setters must fill them before build or
     * checkParameters fails.
     */
    @Deprecated
    public BuilderGenericPetition() {}

    public BuilderGenericPetition(String endpoint, CallbackGeneric callbackGeneric, Context context, ConfigurationRestClient configurationRestClient) {
        this.endpoint = endpoint;
        this.callbackGeneric = callbackGeneric;
        this.context = context;
        this.configurationRestClient = configurationRestClient;
    }

    public T endpoint(String endpoint) {
        this.endpoint = endpoint;
        return (T) this;
    }

    public T callbackGeneric(CallbackGeneric callbackGeneric) {
        this.callbackGeneric = callbackGeneric;
        return (T) this;
    }

    /**
     * Establece un tiempo en milisegundos que se cacheará la respuesta devuelta por el servicio web.
     * @param value
     * @return
     */
    public T cache(long value) {
        this.isCached = true;
        this.timeExpired = value;
        return (T) this;
    }

    /**
     * Permite que aun existiendo una cache no se tome en cuenta y se realice la petición.
     * El resultado de la peticion se cachéa como función {@link #cache(long)}
     * @param value
     * @return
     */
    public T cacheForcePetition(long value) {
        // Sets the force flag and then goes through cache, so caching is also turned on. For
        // example, cacheForcePetition(60000) leaves isCached true, timeExpired 60000 and
        // forcePetitionOverCache true.
        this.forcePetitionOverCache = true;
        return cache(value);
    }

    public T context(Context context) {
        this.context = context;
        return (T) this;
    }

    public T configuration(ConfigurationRestClient configurationRestClient) {
        this.configurationRestClient = configurationRestClient;
        return (T) this;
    }

    public boolean checkParameters() {
        // Only these four references are checked; the cache settings and the endpoint's contents,
        // an empty string for example, are not. The method logs and returns false instead of
        // throwing, and the build methods turn that false into IllegalStateException.
        if (endpoint == null || callbackGeneric == null || context == null || configurationRestClient == null) {
            Log.e(TAG, ERROR_PARAMETERS);
            return false;
        }
        return true;
    }

    public ConfigurationRestClient getConfigurationRestClient() {
        return configurationRestClient;
    }

    public CallbackGeneric getCallbackGeneric() {
        return callbackGeneric;
    }

    public Context getContext() {
        return context;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public boolean isForcePetitionOverCache() {
        return forcePetitionOverCache;
    }

    public boolean isCached() {
        return isCached;
    }

    public long getTimeExpired() {
        return timeExpired;
    }
}
