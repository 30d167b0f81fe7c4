// Stand-in for the Reddit client library's SearchSort: the sorts of a search (the one the app uses).
package net.zenvora.jraw.models;

public enum SearchSort {
  COMMENTS
}
