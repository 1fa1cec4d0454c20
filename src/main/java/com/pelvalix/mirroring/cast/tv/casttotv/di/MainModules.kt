package com.pelvalix.mirroring.cast.tv.casttotv.di

import Q5.androidContext
import com.pelvalix.mirroring.cast.tv.iptvmodule.repositery.DataRepository
import com.pelvalix.mirroring.cast.tv.iptvmodule.retrofitmodule.ApiService
import com.pelvalix.mirroring.cast.tv.iptvmodule.viewmodels.ChannelViewModel
import com.pelvalix.mirroring.cast.tv.iptvmodule.viewmodels.MainViewModel
import m9.AppEventHolder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.cast2.CastViewModel

val mainModule = AppEventHolder.module {
    single<CastViewModel> { CastViewModel(androidContext()) }
    single<Retrofit> { provideRetrofit() }
    // get() supplies the Retrofit defined above, and DataRepository and the ViewModels each build
    // on the binding before them.
    single<ApiService> { provideApiService(get()) }
    single<DataRepository> { DataRepository(get()) }
    single<MainViewModel> { MainViewModel(get()) }
    single<ChannelViewModel> { ChannelViewModel(get()) }
}

fun provideApiService(retrofit: Retrofit): ApiService {
    return retrofit.create(ApiService::class.java)
}

/**
 * Retrofit requires the base URL to end in a slash, and the endpoint paths in ApiService resolve
 * relative to it, staying under api/.
 */
fun provideRetrofit(): Retrofit {
    return Retrofit.Builder()
        .baseUrl("https://iptv-org.github.io/api/")
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
