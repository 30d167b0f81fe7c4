/*
 * Dagger Factory that supplies RxJava's shared computation Scheduler. get delegates to the static
 * computationScheduler. The factory holds no state, so create returns the one instance kept in
 * InstanceHolder.
 */
package xyz.elritix.live_for_reddit.di

import dagger.internal.Factory
import dagger.internal.Preconditions

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class SchedulerModule_ComputationSchedulerFactory : Factory<Scheduler> {

  override fun get(): Scheduler =
    computationScheduler()

  companion object {

    // If the scheduler were null, checkNotNull would throw a NullPointerException carrying this
    // message.
    @JvmStatic
    fun computationScheduler(): Scheduler = Preconditions.checkNotNull(
            Schedulers.computation(), "Cannot return null from a non-@Nullable @Provides method")

    @JvmStatic
    fun create(): SchedulerModule_ComputationSchedulerFactory = InstanceHolder.INSTANCE
  }

  object InstanceHolder {
    val INSTANCE: SchedulerModule_ComputationSchedulerFactory =
            SchedulerModule_ComputationSchedulerFactory()
  }

}
