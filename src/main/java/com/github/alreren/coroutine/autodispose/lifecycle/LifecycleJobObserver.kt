/*
 * Observes every lifecycle event of an owner through the ON_ANY callback, which takes no action,
 * and can also be passed wherever a (Throwable?) -> Unit completion handler is expected.
 */
package com.github.alreren.coroutine.autodispose.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

internal class LifecycleJobObserver : LifecycleObserver, (Throwable?) -> Unit {

  @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
  fun onEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
  }

  override fun invoke(cause: Throwable?) {
    throw NullPointerException()
  }
}
