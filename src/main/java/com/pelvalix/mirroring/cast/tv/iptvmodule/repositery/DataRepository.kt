/*
 * Wraps ApiService calls in Result values, so exceptions thrown while fetching come back to
 * callers as failures instead of propagating. getAllData fetches channels, streams, categories and
 * countries concurrently into one AllData. getChannelsByCountry pairs non-NSFW channels with
 * streams by channel id and keeps those in the requested country. getCountries returns countries
 * sorted by name. The methods share no state beyond the injected service, so they can be called in
 * any order.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule.repositery

import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.AllData
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.Country
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.MatchedChannel
import com.pelvalix.mirroring.cast.tv.iptvmodule.retrofitmodule.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class DataRepository(private val apiService: ApiService) {

    // ✅ Fetch all data parallelly
    suspend fun getAllData(): Result<AllData> = try {
        // Inside coroutineScope, if any of the four requests throws, the scope cancels the others
        // and rethrows, so the catch below yields one failure rather than partial data.
        val allData = coroutineScope {
            val channelsDeferred = async { apiService.getChannels() }
            val streamsDeferred = async { apiService.getStreams() }
            val categoriesDeferred = async { apiService.getCategories() }
            val countriesDeferred = async { apiService.getCountries() }

            AllData(
                channels = channelsDeferred.await(),
                streams = streamsDeferred.await(),
                categories = categoriesDeferred.await(),
                countries = countriesDeferred.await()
            )
        }
        Result.success(allData)
    } catch (e: Exception) {
        Result.failure(e)
    }

    // ✅ Channels of one country that have a matching stream
    suspend fun getChannelsByCountry(countryCode: String): Result<List<MatchedChannel>> {
        return try {
            val channels = apiService.getChannels()
            // These two requests run one after another, unlike in getAllData.
            val streams = apiService.getStreams()

            // ⚡ Faster lookup
            val streamMap = streams.associateBy { it.channel }

            // ⚙️ Match channels to streams off the calling thread
            val matched = withContext(Dispatchers.Default) {
                // A channel with no stream keyed by its id is dropped; when several streams share
                // a channel id, associateBy kept only the last one.
                channels
                    .asSequence()
                    .filter { !it.is_nsfw }
                    .mapNotNull { channel ->
                        streamMap[channel.id]?.let { stream ->
                            MatchedChannel(channel, stream)
                        }
                    }
                    .toList()
            }

            // 🔹 Filter by requested country
            val byCountry = matched.groupBy { it.channel.country }
            // The country string must match exactly; a code with no matched channels gives a
            // successful empty list, not a failure.
            Result.success(byCountry[countryCode] ?: emptyList())

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getCountries(): Result<List<Country>> = try {
        val data = apiService.getCountries()
        // sortedBy is stable, so countries with equal names keep the order the API returned.
        Result.success(data.sortedBy { it.name })
    } catch (e: Exception) {
        Result.failure(e)
    }
}
