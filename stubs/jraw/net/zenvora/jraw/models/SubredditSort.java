// Stand-in for the Reddit client library's SubredditSort: the sorts of a subreddit's posts.
package net.zenvora.jraw.models;

public enum SubredditSort {
  HOT, BEST, NEW, RISING, CONTROVERSIAL, TOP
}
