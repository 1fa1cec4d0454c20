/*
 * Declares four Retrofit GET calls, each fetching a whole JSON file relative to the client's base
 * URL and decoding it into a list.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule.retrofitmodule

import retrofit2.http.GET
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.Category
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.Channel
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.Country
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.Stream

interface ApiService {
    /**
     * Being suspend functions, these must be called from a coroutine, and failures are thrown
     * rather than returned.
     */
    @GET("countries.json")
    suspend fun getCountries(): List<Country>

    @GET("channels.json")
    suspend fun getChannels(): List<Channel>

    @GET("streams.json")
    suspend fun getStreams(): List<Stream>

    @GET("categories.json")
    suspend fun getCategories(): List<Category>
}
