/*
 * Dagger Factory that supplies RxAndroid's main-thread Scheduler, which runs work on the Android
 * UI thread. get delegates to mainScheduler, and create returns the shared instance from
 * InstanceHolder.
 */
package xyz.elritix.live_for_reddit.di

import dagger.internal.Factory
import dagger.internal.Preconditions

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class SchedulerModule_MainSchedulerFactory : Factory<Scheduler> {

  override fun get(): Scheduler =
    mainScheduler()

  companion object {

    @JvmStatic
    fun create(): SchedulerModule_MainSchedulerFactory = InstanceHolder.INSTANCE

    // The factory keeps no reference, so each get asks AndroidSchedulers.mainThread() again.
    @JvmStatic
    fun mainScheduler(): Scheduler = Preconditions.checkNotNull(
            AndroidSchedulers.mainThread(),
            "Cannot return null from a non-@Nullable @Provides method")
  }

  object InstanceHolder {
    val INSTANCE: SchedulerModule_MainSchedulerFactory = SchedulerModule_MainSchedulerFactory()
  }

}
