/*
 * Supplies HistoryRepository instances to Dagger by pairing the history DAO with the background
 * scheduler. Both providers are kept from construction and read again on each get call, so every
 * call builds a new repository object around whatever those providers return.
 */
package xyz.elritix.live_for_reddit.data.repositories;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import xyz.elritix.live_for_reddit.data.database.dao.HistoryDao;

public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  public final Provider<HistoryDao> historyDaoProvider;

  public final Provider<Scheduler> bgSchedulerProvider;

  public HistoryRepository_Factory(Provider<HistoryDao> historyDaoProvider,
      Provider<Scheduler> bgSchedulerProvider) {
    this.historyDaoProvider = historyDaoProvider;
    this.bgSchedulerProvider = bgSchedulerProvider;
  }

  @Override
  public HistoryRepository get() {
    return new HistoryRepository(historyDaoProvider.get(), bgSchedulerProvider.get());
  }

  public static HistoryRepository_Factory create(Provider<HistoryDao> historyDaoProvider,
      Provider<Scheduler> bgSchedulerProvider) {
    return new HistoryRepository_Factory(historyDaoProvider, bgSchedulerProvider);
  }
}
