// Stand-in for the Reddit client library's NestedIdentifiable: what a comment's replies hold (Comment, MoreChildren).
package net.zenvora.jraw.models;

public interface NestedIdentifiable {
}
