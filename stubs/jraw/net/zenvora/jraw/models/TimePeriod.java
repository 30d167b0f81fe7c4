// Stand-in for the Reddit client library's TimePeriod: the spans of top and controversial sorts.
package net.zenvora.jraw.models;

public enum TimePeriod {
  HOUR, DAY, WEEK, MONTH, YEAR, ALL
}
