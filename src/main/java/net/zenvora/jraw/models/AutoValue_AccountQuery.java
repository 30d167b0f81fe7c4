/*
 * Immutable AccountQuery carrying a looked-up name, its status and the matching Account. The
 * constructor rejects a null name or status, while account may be null. equals and hashCode treat
 * account as nullable, and equals accepts any AccountQuery by comparing through its getters.
 */
package net.zenvora.jraw.models;

public final class AutoValue_AccountQuery extends AccountQuery {

  public final String name;

  public final AccountStatus status;

  public final Account account;

  public AutoValue_AccountQuery(
      String name,
      AccountStatus status,
      Account account) {
    // name and status are checked so equals and hashCode can dereference them without null checks.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    this.account = account;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public AccountStatus getStatus() {
    return status;
  }

  @Override
  public Account getAccount() {
    return account;
  }

  @Override
  public String toString() {
    return "AccountQuery{"
        + "name=" + name + ", "
        + "status=" + status + ", "
        + "account=" + account
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AccountQuery subtype compares equal when its getters return equal values, not only this
    // class.
    if (o instanceof AccountQuery) {
      AccountQuery that = (AccountQuery) o;
      return (this.name.equals(that.getName()))
           && (this.status.equals(that.getStatus()))
           && (this.account == null ? that.getAccount() == null : this.account.equals(that.getAccount()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing its hash; a null account
    // contributes 0, keeping hashCode consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= (account == null) ? 0 : this.account.hashCode();
    return h;
  }

}
