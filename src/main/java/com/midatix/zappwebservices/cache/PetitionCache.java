package com.midatix.zappwebservices.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.midatix.zappwebservices.cache.database.DBCache;

import java.security.MessageDigest;
import java.util.Map;

/**
 * Clase para gestionar el cache de peticiones http
 *
 * @see DBCache
 */
public class PetitionCache {

    /**
     * One process-wide instance, created lazily on first use.
     */
    private static PetitionCache singletonObject;

    /**
     * Devuelve la instancia del objeto unica.
     */
    public static PetitionCache getInstance() {
        if (singletonObject == null) {
            singletonObject = new PetitionCache();
        }
        return singletonObject;
    }

    /**
     * Metodo para borrar toda la cache
     * @param context
     */
    public void clearCache(@NonNull Context context){
        // Deletes every cached response, whatever its age.
        DBCache.getInstance(context).eraseDatabase();
    }

    /**
     * Obtiene la respuesta de una peticion en cache siempre y cuando no exceda el tiempo de validez
     *
     * @param context
     * @param endpoint
     * @param params
     * @param param
     * @param timeExpired
     * @return string resultado de la peticion si existe en cache dentro del tiempo de validez, null si no existe en cache o ha expirado el tiempo
     */
    public String getPetition(@NonNull Context context, @NonNull String endpoint, Map<String, String> params, JsonElement param, long timeExpired) {
        // The request is looked up by its hashed key, never by the raw endpoint.
        endpoint = this.getPetitionKey(endpoint, params, param);
        return DBCache.getInstance(context).getResponse(endpoint, timeExpired);
    }

    /**
     * Guarda la respuesta de una peticion en la bd para luego ser cacheada
     *
     * @param context
     * @param endpoint
     * @param params
     * @param param
     * @param element
     */
    public void savePetition(Context context, @NonNull String endpoint, Map<String, String> params, JsonElement param, JsonElement element) {
        endpoint = this.getPetitionKey(endpoint, params, param);
        // The saved value is the response's JSON text. A null element throws NullPointerException.
        DBCache.getInstance(context).save(endpoint, element.toString());
    }

    /**
     * Key = endpoint + each "key-value" pair in the map's iteration order + the body's JSON text,
     * then hashed. Example: "users" with {page:2} and no body hashes "userspage-2". The same data
     * iterated in another order gives a different key.
     */
    private String getPetitionKey(@NonNull String endpoint, Map<String, String> params, JsonElement element) {
        if (params != null && !params.isEmpty()) {
            for(Map.Entry<String, String> entry : params.entrySet()) {
                endpoint = endpoint.concat(entry.getKey() + "-" + entry.getValue());
            }
        }

        /* Se realiza un casteo md5 para generar una key menos larga */
        if (element != null) {
            endpoint = endpoint.concat(element.toString());
        }
        endpoint = stringToMD5(endpoint);
        return endpoint;
    }

    /**
     * Produces 32 lowercase hex characters from the 16-byte digest. A byte of -1 formats as "FF"
     * and becomes "ff". Any exception yields an empty string.
     */
    private static String stringToMD5(String md5) {
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            // getBytes uses the platform default charset.
            byte[] array = md.digest(md5.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte anArray : array) {
                sb.append(String.format("%02X", anArray));
            }
            return sb.toString().toLowerCase();
        } catch (Exception e) {
            return "";
        }
    }
}
