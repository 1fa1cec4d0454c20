/*
 * Keeps only the application context, so holding this singleton does not keep any activity alive.
 */
package com.pelvalix.mirroring.cast.tv.chromecast.service.helper

import android.content.Context

/**
 * The mirroring service's notification helper, a Koin singleton built from the Application
 * (app.di.SingletonFactory kind 3). Only its construction is called so far.
 */
class NotificationHelper(context: Context) {
    private val context: Context = context.applicationContext
}
