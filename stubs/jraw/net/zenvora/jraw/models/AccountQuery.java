// Stand-in for the Reddit client library's model AccountQuery: a looked-up name, its status and its account.
package net.zenvora.jraw.models;

public abstract class AccountQuery {

  public abstract String getName();
  public abstract AccountStatus getStatus();
  /** Null unless the account exists. */
  public abstract Account getAccount();

  /** Its values come with the client that looks accounts up. */
  public enum AccountStatus {
  }
}
