package com.midatix.zappwebservices;

import com.google.gson.JsonElement;
import com.midatix.zappwebservices.exception.BaseException;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Interface para obtener la configuración de los servicios web. Esta interface es obligatoria
 * para poder realizar cualquier petición
 */
public interface ConfigurationRestClient {
    /**
     * Devuelve la ruta base del proyecto
     * @return
     */
    String getBasepath();

    /**
     * Devuelve el tiempo de timeout para las peticiones
     * @return
     */
    int getTimeOutTime();

    /**
     * Devuelve la unidad de tiempo para las peticiones
     * @return
     */
    TimeUnit getTimeoutTimeUnit();

    /**
     * Devuelve el nivel de log para las peticiones
     * @return
     */
    HttpLoggingInterceptor.Level getLevelLog();

    /**
     * Devuelve la lista de headers que se añadirán a todas las peticiones
     * @return
     */
    Map<String, String> getHeadersInterception();

    /**
     * Devuelve un mapa con el nombre del dominio al que se aplicará el PIN del certificado y el PIN
     * @return
     */
    Map<String, String> getCertificatePinner();

    /**
     * Permite tratar los parametros de la peticion sobreescribiendo su valor segun un criterio
     * @param mapParameters
     * @return
     */
    Map<String, String> bodyTreatment(Map<String, String> mapParameters);

    /**
     * Permite tratar el cuerpo Json de la peticion sobreescribiendo su valor segun un criterio
     * @param jsonElementBody
     * @return
     */
    JsonElement bodyTreatment(JsonElement jsonElementBody);

    /**
     * Devuelve un BaseException segun el httpCode y el error recibido
     * @param code
     * @param error
     * @return
     */
    BaseException checkHttpError(int code, String error);

    /**
     * Devuelve el JsonElement que se usará en el callback
     * @param element
     * @param isMultiPart
     * @return
     */
    JsonElement extractBodyJsonElement(JsonElement element, Boolean isMultiPart);

    /**
     * Devuelve un BaseException segun el error extraido
     * de la peticion
     * @param element
     * @param isMultiPart
     * @return
     */
    BaseException checkErrorGeneric(JsonElement element, Boolean isMultiPart);
}
