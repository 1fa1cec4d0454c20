package com.pelvalix.mirroring.cast.tv.casttotv.di

import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import com.pelvalix.mirroring.cast.tv.iptvmodule.retrofitmodule.ApiSettings
import com.pelvalix.mirroring.cast.tv.iptvmodule.repositery.DataRepository
import com.pelvalix.mirroring.cast.tv.iptvmodule.retrofitmodule.ApiService
import com.pelvalix.mirroring.cast.tv.iptvmodule.viewmodels.ChannelViewModel
import com.pelvalix.mirroring.cast.tv.iptvmodule.viewmodels.MainViewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.cast2.CastViewModel

val mainModule = module {
    single<CastViewModel> { CastViewModel(androidApplication()) }
    single<Retrofit> { provideRetrofit(androidContext()) }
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
 * The base URL is the ApiSettings setting (default: the public iptv-org API). Retrofit requires it to end
 * in a slash, and the endpoint paths in ApiService resolve relative to it.
 */
fun provideRetrofit(context: Context): Retrofit {
    return Retrofit.Builder()
        .baseUrl(ApiSettings.getBaseUrl(context))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
