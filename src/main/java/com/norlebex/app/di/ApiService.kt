package com.norlebex.app.di

import com.norlebex.domain.model.RssModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The virtual campus feed (XML), read with its own Retrofit.
 */
interface ApiService {
    @GET("usr/sigma/campus")
    fun getData(@Query("code_alpha") codeAlpha: String, @Query("device_id") deviceId: String): Call<RssModel>
}
