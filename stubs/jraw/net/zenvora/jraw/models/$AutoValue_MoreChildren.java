// Stand-in for the Reddit client library's generated value class of MoreChildren.
package net.zenvora.jraw.models;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * This stub makes the class, its constructor and its fields public, unlike AutoValue, which
 * generates this abstract class and its constructor package-private and its fields private.
 */
public abstract class $AutoValue_MoreChildren extends MoreChildren {

  public final String fullName;

  public final String id;

  public final String parentFullName;

  public final List<String> childrenIds;

  public $AutoValue_MoreChildren(
      String fullName,
      String id,
      String parentFullName,
      List<String> childrenIds) {
    if (fullName == null) {
      throw new NullPointerException("Null fullName");
    }
    this.fullName = fullName;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (parentFullName == null) {
      throw new NullPointerException("Null parentFullName");
    }
    this.parentFullName = parentFullName;
    if (childrenIds == null) {
      throw new NullPointerException("Null childrenIds");
    }
    this.childrenIds = childrenIds;
  }

  @Json(name = "name")
  @Override
  public String getFullName() {
    return fullName;
  }

  @Override
  public String getId() {
    return id;
  }

  @Json(name = "parent_id")
  @Override
  public String getParentFullName() {
    return parentFullName;
  }

  @Json(name = "children")
  @Override
  public List<String> getChildrenIds() {
    return childrenIds;
  }

  @Override
  public String toString() {
    return "MoreChildren{"
        + "fullName=" + fullName + ", "
        + "id=" + id + ", "
        + "parentFullName=" + parentFullName + ", "
        + "childrenIds=" + childrenIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MoreChildren) {
      MoreChildren that = (MoreChildren) o;
      return (this.fullName.equals(that.getFullName()))
           && (this.id.equals(that.getId()))
           && (this.parentFullName.equals(that.getParentFullName()))
           && (this.childrenIds.equals(that.getChildrenIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= fullName.hashCode();
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= parentFullName.hashCode();
    h$ *= 1000003;
    h$ ^= childrenIds.hashCode();
    return h$;
  }
}
