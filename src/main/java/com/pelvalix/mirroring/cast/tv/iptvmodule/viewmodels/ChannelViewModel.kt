/*
 * Loads one country's channels through the repository and publishes the Result to observers. Each
 * loadChannels call starts its own coroutine in viewModelScope.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.MatchedChannel
import com.pelvalix.mirroring.cast.tv.iptvmodule.repositery.DataRepository
import kotlinx.coroutines.launch

class ChannelViewModel(private val repository: DataRepository) : ViewModel() {
    private val _matchedChannels = MutableLiveData<Result<List<MatchedChannel>>>()
    val matchedChannels: MutableLiveData<Result<List<MatchedChannel>>> = _matchedChannels

    /**
     * Nothing stops overlapping calls, so the request that finishes last sets the value.
     */
    fun loadChannels(countryCode: String) {
        viewModelScope.launch {
            val channels = repository.getChannelsByCountry(countryCode)
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            _matchedChannels.value = channels
        }
    }
}
