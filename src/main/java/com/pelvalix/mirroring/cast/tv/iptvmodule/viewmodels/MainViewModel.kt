/*
 * Fetches the country list once, when the ViewModel is created, and exposes it read-only as
 * LiveData holding a Result.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalix.mirroring.cast.tv.iptvmodule.iptvmodels.Country
import com.pelvalix.mirroring.cast.tv.iptvmodule.repositery.DataRepository
import kotlinx.coroutines.launch

class MainViewModel(private val repository: DataRepository) : ViewModel() {
    private val _countries = MutableLiveData<Result<List<Country>>>()
    val countries: LiveData<Result<List<Country>>> = _countries

    /**
     * Runs at construction; observers get no value until the request completes, and nothing here
     * reloads the list.
     */
    init {
        viewModelScope.launch {
            val countriesList = repository.getCountries()
            _countries.value = countriesList
        }
    }
}
