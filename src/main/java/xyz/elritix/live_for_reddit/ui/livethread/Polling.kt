/*
 * Runs a Single task over and over on a timer and passes each result, success or failure, to
 * onPoll on the given scheduler. The timer period comes from a string preference read in seconds.
 * start() subscribes only while enabled and no subscription is held, and stop() disposes and
 * clears the subscription so start() can build a new one. lastUpdate is stamped after every run,
 * so a restart waits only for the rest of the period.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import com.google.android.gms.common.wrappers.logD
import com.google.android.gms.common.wrappers.logE
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class Polling(
  private val intervalPref: Preference<String>,
  private val task: Single<LiveThread>,
  private val observeScheduler: Scheduler,
  private val onPoll: (Result<LiveThread>) -> Unit
) {
  var lastUpdate = 0L
  var pollDisposable: Disposable? = null
  var enabled = true

  fun start() {
    if (enabled && pollDisposable == null) {
      // The preference holds seconds as text, and toInt throws if that text is not a whole number.
      val interval =  intervalPref.get().toInt() * 1000L
      val delta = System.currentTimeMillis() - lastUpdate
      logD("Delta: $delta, Interval: $interval")
      // Only wait out the rest of the interval since the last update; otherwise poll right away
      val waitFor = when {
        // For example, with a 30000 ms interval and a 12000 ms delta, the first poll waits 18000
        // ms; a lastUpdate of 0 makes delta huge, so the first poll runs at once.
        delta in 0..interval -> {
          interval - delta
        }
        else -> 0L
      }

      pollDisposable = Observable
        .interval(waitFor, interval, TimeUnit.MILLISECONDS)
        .takeUntil { !enabled }
        .flatMapSingle {
          // doFinally stamps lastUpdate on both success and error, and onErrorReturn keeps a
          // failed run from ending the interval.
          task
            .doFinally {
              lastUpdate = System.currentTimeMillis()
            }
            .map { Result.success(it) }
            .onErrorReturn { Result.failure(it) }
        }
        .observeOn(observeScheduler)
        .subscribe(onPoll) {
          // Task failures arrive as Result values, so only other errors reach here; each is logged
          // and rethrown.
          logE(it)
          throw it
        }
    }
  }

  fun stop() {
    pollDisposable?.dispose()
    pollDisposable = null
  }
}
