/*
 * Refreshes the login session by pairing the stored refresh token with the device push token,
 * posting both, and saving the returned user and token. The callback-based PetitionJson request is
 * bridged into a Single that runs on the IO scheduler. Any failure in that chain clears the stored
 * session and ends as an ErrorLoginException.
 */
package com.norlebex.data.repository.rest

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.norlebex.data.entity.SessionEntity
import com.norlebex.data.repository.TokenRepository
import com.norlebex.data.repository.rest.config.BaseRestRepository
import com.norlebex.domain.interactor.PreferencesInteractor
import com.norlebex.domain.model.SessionModel
import com.midatix.zappbase.data.exception.ErrorLoginException
import com.midatix.zappbase.data.mapper.IMapperWebService
import com.midatix.zappchat.domain.interactor.ChatUserInteractor
import com.midatix.zappwebservices.ConfigurationRestClient
import com.midatix.zappwebservices.restclient.CallbackGeneric
import com.midatix.zappwebservices.restclient.PetitionJson

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class TokenRepositoryImpl(internal val sessionMapper: IMapperWebService<SessionEntity, SessionModel>,
                          internal val preferencesInteractor: PreferencesInteractor,
                          internal val chatUserInteractor: ChatUserInteractor,
                          private val conf: ConfigurationRestClient,
                          private val context: Context) : BaseRestRepository(), TokenRepository {

    val endpoint: String
        get() = ENDPOINT_REFRESH_TOKEN

    override fun refreshToken(): Completable {
        val updateSession = Single.zip(
            preferencesInteractor.getRefreshToken().toSingle(), getTokenPush())
        { t1, t2 -> Pair(t1, t2) }.flatMapCompletable { tokens ->
            Single.create<SessionModel> {

                val json = JsonObject().also { json ->
                    json.addProperty(PARAM_REFRESH_TOKEN, tokens.first)
                    // An empty push token, which getTokenPush returns when Firebase fails, leaves
                    // the push field out of the request.
                    if (tokens.second.isNotEmpty())
                        json.addProperty(PARAM_PUSH, tokens.second)
                }

                PetitionJson.Builder(endpoint, object : CallbackGeneric {
                    // The emitter is completed from the HTTP callback, so the Single stays pending
                    // until the petition answers.
                    override fun success(json: JsonElement) = it.onSuccess(sessionMapper.toModel(json.asJsonObject))

                    override fun error(ex: Exception) = it.onError(ex)
                }, context, conf, json).build().makePetition()
            }.subscribeOn(Schedulers.io())
                .flatMapCompletable { session -> Completable.mergeArrayDelayError( preferencesInteractor.setUser(session.user), preferencesInteractor.setToken(session.token)) }
        }

        // On failure: log out of chat, clear the session and report a login error
        return updateSession.onErrorResumeNext {
            // Because of onErrorComplete, the session is still deleted if reading the user or the
            // chat logout fails, and the original error is kept as a suppressed exception.
            preferencesInteractor.getUser().map { it.id }.flatMapCompletable { id -> chatUserInteractor.logout(id) }.onErrorComplete()
                .andThen(preferencesInteractor.deleteSession())
                .andThen(Completable.error(ErrorLoginException().apply { addSuppressed(it) }))
        }
    }

    private fun getTokenPush(): Single<String>{
        return Single.create<String> {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Both a failed task and a null result give an empty string, so this Single
                    // never errors and the refresh can go ahead without a push token.
                    it.onSuccess(task.result ?: "")
                } else {
                    it.onSuccess("")
                }
            }
        }.observeOn(Schedulers.io())
    }
}
