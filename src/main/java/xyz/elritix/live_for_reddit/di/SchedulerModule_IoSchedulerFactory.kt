/*
 * Dagger Factory for RxJava's io Scheduler. get calls ioScheduler, and create hands out the single
 * stateless instance from InstanceHolder instead of building a new factory.
 */
package xyz.elritix.live_for_reddit.di

import dagger.internal.Factory
import dagger.internal.Preconditions

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class SchedulerModule_IoSchedulerFactory : Factory<Scheduler> {

  override fun get(): Scheduler =
    ioScheduler()

  companion object {

    @JvmStatic
    fun create(): SchedulerModule_IoSchedulerFactory = InstanceHolder.INSTANCE

    @JvmStatic
    fun ioScheduler(): Scheduler = Preconditions.checkNotNull(
            Schedulers.io(),
            "Cannot return null from a non-@Nullable @Provides method"
    )
  }

  /**
   * Being a Kotlin object, the holder is initialized on first access, so INSTANCE is built when
   * create is first called.
   */
  object InstanceHolder {
    val INSTANCE: SchedulerModule_IoSchedulerFactory =
            SchedulerModule_IoSchedulerFactory()
  }

}
