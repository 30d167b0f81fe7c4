/*
 * Dagger factory that builds a new FilterableSubreddits on each get() from whatever Context and
 * Moshi its two providers yield at that moment. create() is a static shortcut to the constructor,
 * and the factory keeps only the providers, never a built instance.
 */
package xyz.elritix.live_for_reddit.data;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterableSubreddits_Factory implements Factory<FilterableSubreddits> {
  public final Provider<Context> contextProvider;

  public final Provider<Moshi> moshiProvider;

  public FilterableSubreddits_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public FilterableSubreddits get() {
    return new FilterableSubreddits(contextProvider.get(), moshiProvider.get());
  }

  public static FilterableSubreddits_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new FilterableSubreddits_Factory(contextProvider, moshiProvider);
  }
}
