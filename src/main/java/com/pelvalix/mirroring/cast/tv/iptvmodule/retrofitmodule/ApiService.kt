package com.pelvalix.mirroring.cast.tv.iptvmodule.retrofitmodule

import Ic.f_2
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.Category
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.Channel
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.Country
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.Stream

/**
 * These are suspend calls, so run them from a coroutine. Each returns its whole list in one go.
 */
interface ApiService {
    @f_2("countries.json")
    suspend fun getCountries(): List<Country>

    @f_2("channels.json")
    suspend fun getChannels(): List<Channel>

    @f_2("streams.json")
    suspend fun getStreams(): List<Stream>

    @f_2("categories.json")
    suspend fun getCategories(): List<Category>
}
