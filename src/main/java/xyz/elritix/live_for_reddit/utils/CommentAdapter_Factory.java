/*
 * Creates a new CommentAdapter on every get() call and needs no dependencies.
 */
package xyz.elritix.live_for_reddit.utils;

import dagger.internal.Factory;

public final class CommentAdapter_Factory implements Factory<CommentAdapter> {
  @Override
  public CommentAdapter get() {
    return new CommentAdapter();
  }

  public static final class InstanceHolder {
    /**
     * The holder class puts off creating this single shared factory until create() first touches
     * it.
     */
    public static final CommentAdapter_Factory INSTANCE = new CommentAdapter_Factory();
  }

  public static CommentAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }
}
