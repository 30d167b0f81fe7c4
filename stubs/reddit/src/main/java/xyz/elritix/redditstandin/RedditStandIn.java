// Stand-in for Reddit's API and OAuth sign-in service (stubs/reddit): a JDK HTTP server on 127.0.0.1 that answers the
// paths and JSON shapes the client library calls (both hosts on one port), working on the data of Store.
package xyz.elritix.redditstandin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

import xyz.elritix.redditstandin.Store.Thing;

public final class RedditStandIn {
  private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
  private static final Set<String> SORTS = Set.of("hot", "new", "rising", "top", "controversial");
  private static final Map<String, Object> GILDINGS = map("gid_1", 0, "gid_2", 0, "gid_3", 0);

  private final Store store;
  /** raw_json=1 on the request being answered: HTML fields unescaped. */
  private boolean raw;
  private final HttpServer server;
  private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
    Thread t = new Thread(r, "reddit-stand-in");
    t.setDaemon(true);
    return t;
  });

  private RedditStandIn(int port, Store store) throws IOException {
    this.store = store;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.setExecutor(pool);
    server.start();
  }

  /** Starts a server on 127.0.0.1 (port 0: a free one) with the seed file at seedPath, or the seed of the jar when null. */
  public static RedditStandIn start(int port, String seedPath) throws IOException {
    if (seedPath != null) return new RedditStandIn(port, new Store(Files.readString(Path.of(seedPath))));
    try (InputStream in = RedditStandIn.class.getResourceAsStream("seed.json")) {
      return new RedditStandIn(port, new Store(new String(in.readAllBytes(), UTF_8)));
    }
  }

  public static RedditStandIn start(int port) throws IOException { return start(port, null); }

  public int port() { return server.getAddress().getPort(); }

  /** The base of both hosts: the value for jraw.oauth.url and jraw.www.url. */
  public String url() { return "http://127.0.0.1:" + port(); }

  public void stop() {
    server.stop(0);
    pool.shutdownNow();
  }

  /** Arguments: the port (default 8080) and the seed file (default: the seed of the jar). */
  public static void main(String[] args) throws Exception {
    RedditStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
    System.out.println("Reddit stand-in listening on " + s.url());
    Thread.currentThread().join();
  }

  private record Redirect(String to) {}

  private static final class Fail extends RuntimeException {
    final int status;
    final Object body;

    Fail(int status, Object body) {
      super(null, null, false, false);
      this.status = status;
      this.body = body;
    }
  }

  private static Fail fail(int status) {
    String message = switch (status) {
      case 401 -> "Unauthorized";
      case 403 -> "Forbidden";
      case 404 -> "Not Found";
      default -> "Bad Request";
    };
    return new Fail(status, map("message", message, "error", status));
  }

  private void handle(HttpExchange ex) throws IOException {
    Object body;
    int status = 200;
    try {
      Map<String, String> q = params(ex);
      synchronized (store) {
        body = route(ex, q);
      }
    } catch (Fail f) {
      status = f.status;
      body = f.body;
    } catch (IllegalArgumentException e) {
      status = 400;
      body = fail(400).body;
    } catch (RuntimeException e) {
      e.printStackTrace();
      status = 500;
      body = map("message", "Internal Server Error", "error", 500);
    }
    if (body instanceof Redirect r) {
      ex.getResponseHeaders().set("Location", r.to());
      ex.sendResponseHeaders(302, -1);
      ex.close();
      return;
    }
    byte[] bytes = JSON.toJson(body).getBytes(UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
    ex.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** The query and the form body together. */
  private static Map<String, String> params(HttpExchange ex) throws IOException {
    Map<String, String> m = new HashMap<>();
    String query = ex.getRequestURI().getRawQuery();
    String form = new String(ex.getRequestBody().readAllBytes(), UTF_8);
    for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
      if (pair.isEmpty()) continue;
      int i = pair.indexOf('=');
      m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
    }
    return m;
  }

  private Object route(HttpExchange ex, Map<String, String> q) {
    String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
    raw = "1".equals(q.get("raw_json"));
    String[] p = path.split("/");
    if (path.equals("api/v1/access_token")) return accessToken(ex.getRequestHeaders().getFirst("Authorization"), q);
    if (path.equals("api/v1/authorize") || path.equals("api/v1/authorize.compact")) return authorize(q);
    String h = ex.getRequestHeaders().getFirst("Authorization");
    Store.Token token = h != null && h.regionMatches(true, 0, "bearer ", 0, 7) ? store.tokens.get(h.substring(7).trim()) : null;
    // Only presence and expiry are checked: Reddit also refuses a token whose scope does not cover
    // the endpoint, but here the scope is never read.
    if (token == null || token.expires() < Store.now()) throw fail(401);
    String user = token.user();
    switch (path) {
      case "api/v1/me": return account(signedIn(user));
      case "api/search_subreddits": return searchSubreddits(q);
      case "api/vote": return vote(signedIn(user), find(q.get("id")), Integer.parseInt(q.getOrDefault("dir", "")));
      case "api/comment": return reply(signedIn(user), find(q.get("thing_id")), q.getOrDefault("text", ""));
      case "api/editusertext": return edit(user, find(q.get("thing_id")), q.getOrDefault("text", ""));
      case "api/del": return delete(user, find(q.get("id")));
      default:
    }
    if (p.length == 3 && p[0].equals("subreddits") && p[1].equals("mine") && p[2].equals("subscriber")) {
      List<Store.Sub> subs = store.users.get(signedIn(user).toLowerCase()).subs.stream().map(store::sub).toList();
      return page(subs, q, s -> "t5_" + s.id, s -> map("kind", "t5", "data", subreddit(s, user)));
    }
    if (p.length == 5 && p[0].equals("user") && p[2].equals("m") && p[4].equals("search")) return search(p[1] + "/" + p[3], q, user);
    if (p.length == 2 && p[0].equals("comments")) return comments(p[1], q, user);
    if (p.length == 2 && p[0].equals("r") || p.length == 3 && p[0].equals("r") && SORTS.contains(p[2]))
      return posts(p[1], p.length == 3 ? p[2] : "hot", q, user);
    if (path.isEmpty() || p.length == 1 && SORTS.contains(path)) return posts(null, path.isEmpty() ? "hot" : path, q, user);
    throw fail(404);
  }

  private static String signedIn(String user) {
    if (user == null) throw fail(403);
    return user;
  }

  private Thing find(String fullName) {
    Thing t = fullName == null ? null : store.things.get(fullName);
    if (t == null) throw fail(404);
    return t;
  }

  // OAuth

  private Object accessToken(String basic, Map<String, String> q) {
    // Reddit verifies the client id and secret carried in this Basic header; here only the scheme
    // word is required, so any credentials pass.
    if (basic == null || !basic.regionMatches(true, 0, "basic ", 0, 6)) throw fail(401);
    Map<String, Object> out = new LinkedHashMap<>();
    Store.Token t;
    switch (q.getOrDefault("grant_type", "")) {
      // Reddit requires a device_id with this grant; it is not read here.
      case "https://oauth.reddit.com/grants/installed_client" -> t = store.access(null, "*");
      case "authorization_code" -> {
        Store.Token code = store.codes.remove(q.getOrDefault("code", ""));
        if (code == null) throw new Fail(400, map("error", "invalid_grant"));
        t = store.access(code.user(), code.scope());
        out.put("refresh_token", Store.keep(store.refreshTokens, code.user(), code.scope()).value());
      }
      case "refresh_token" -> {
        Store.Token refresh = store.refreshTokens.get(q.getOrDefault("refresh_token", ""));
        if (refresh == null) throw new Fail(400, map("error", "invalid_grant"));
        t = store.access(refresh.user(), refresh.scope());
      }
      default -> throw new Fail(400, map("error", "unsupported_grant_type"));
    }
    Map<String, Object> json = map("access_token", t.value(), "token_type", "bearer", "expires_in", 3600, "scope", t.scope());
    json.putAll(out);
    return json;
  }

  /** The sign-in page: signs in the seed's user (or the one named by `user`) and redirects with a one-time code. */
  private Object authorize(Map<String, String> q) {
    String to = q.get("redirect_uri");
    if (to == null) throw fail(400);
    // Reddit shows the user a page to allow or deny the app; here the redirect comes at once, and
    // access_denied only when the named user is not in the seed.
    Store.User u = store.users.get(q.getOrDefault("user", store.signIn).toLowerCase());
    String result = u == null ? "error=access_denied"
        : "code=" + Store.keep(store.codes, u.name, q.getOrDefault("scope", "")).value();
    return new Redirect(to + (to.contains("?") ? "&" : "?") + "state=" + URLEncoder.encode(q.getOrDefault("state", ""), UTF_8)
        + "&" + result);
  }

  // Reading

  private Object account(String name) {
    Store.User u = store.users.get(name.toLowerCase());
    // is_friend, is_mod and is_gold are fixed false here, where Reddit reports each account's own
    // values.
    return map("name", u.name, "created_utc", u.created, "link_karma", u.linkKarma, "comment_karma", u.commentKarma,
        "is_friend", false, "is_mod", false, "is_gold", false, "has_subscribed", true, "has_verified_email", true);
  }

  private Object searchSubreddits(Map<String, String> q) {
    String query = q.getOrDefault("query", "").toLowerCase();
    boolean exact = "true".equals(q.get("exact"));
    return map("subreddits", store.subs.values().stream()
        .filter(s -> exact ? s.name.equalsIgnoreCase(query) : !query.isEmpty() && s.name.toLowerCase().contains(query))
        .sorted(Comparator.comparingInt(s -> -s.subscribers))
        .map(s -> map("name", s.name, "subscriber_count", s.subscribers, "active_user_count", s.active, "icon_img", "",
            "key_color", s.color, "allow_images", true))
        .toList());
  }

  /** Search in a multireddit: the query on the posts of its subreddits (all with restrict_sr off), `t`, `sort`. */
  private Object search(String multi, Map<String, String> q, String user) {
    List<String> names = store.multis.get(multi.toLowerCase());
    if (names == null) throw fail(404);
    boolean restrict = Set.of("on", "true", "1").contains(q.getOrDefault("restrict_sr", ""));
    long since = Store.now() - Store.period(q.getOrDefault("t", "all"));
    Predicate<Thing> match = Store.query(q.getOrDefault("q", ""));
    // Reddit ranks sort=relevance by how well a post matches; here "relevance" falls to the
    // default of Store.order, the hot ranking.
    List<Thing> found = store.posts.stream()
        .filter(t -> !restrict || names.stream().anyMatch(t.sub::equalsIgnoreCase))
        .filter(t -> t.created >= since).filter(match)
        .sorted(Store.order(q.getOrDefault("sort", "relevance"))).toList();
    return page(found, q, Thing::fullName, t -> map("kind", "t3", "data", post(t, user)));
  }

  /** The front page (a user's subscriptions; everything for the guest) or subreddits (a+b, all, popular). */
  private Object posts(String names, String sort, Map<String, String> q, String user) {
    Predicate<Thing> in;
    if (names == null) {
      Store.User u = user == null ? null : store.users.get(user.toLowerCase());
      in = u == null || u.subs.isEmpty() ? t -> true : t -> u.subs.contains(t.sub.toLowerCase());
    } else {
      Set<String> set = Set.of(names.toLowerCase().split("\\+"));
      for (String n : set) if (!n.equals("all") && !n.equals("popular") && !store.subs.containsKey(n)) throw fail(404);
      in = set.contains("all") || set.contains("popular") ? t -> true : t -> set.contains(t.sub.toLowerCase());
    }
    boolean timed = sort.equals("top") || sort.equals("controversial");
    long since = timed ? Store.now() - Store.period(q.getOrDefault("t", "day")) : Long.MIN_VALUE;
    List<Thing> found = store.posts.stream().filter(in).filter(t -> t.created >= since).sorted(Store.order(sort)).toList();
    return page(found, q, Thing::fullName, t -> map("kind", "t3", "data", post(t, user)));
  }

  private static <T> Object page(List<T> items, Map<String, String> q, Function<T, String> name, Function<T, Object> json) {
    int limit = Math.max(1, Math.min(100, Integer.parseInt(q.getOrDefault("limit", "25"))));
    String after = q.get("after");
    int from = 0;
    if (after != null && !after.isEmpty()) {
      from = items.size();
      for (int i = 0; i < items.size(); i++) if (name.apply(items.get(i)).equals(after)) from = i + 1;
    }
    List<T> page = items.subList(from, Math.min(items.size(), from + limit));
    String next = from + limit < items.size() ? name.apply(page.get(page.size() - 1)) : null;
    return listing(page.stream().map(json).toList(), next);
  }

  /** A post and its comments: sort, limit (comments at most), depth (levels), comment (focus); cuts become "more". */
  private Object comments(String id, Map<String, String> q, String user) {
    Thing post = find("t3_" + id);
    String focus = q.get("comment");
    List<Thing> roots = post.replies;
    if (focus != null && !focus.isEmpty()) {
      Thing c = find("t1_" + focus);
      if (c.post != post) throw fail(404);
      roots = List.of(c);
    }
    int[] budget = {Math.min(500, Integer.parseInt(q.getOrDefault("limit", "200")))};
    int depth = Integer.parseInt(q.getOrDefault("depth", "10"));
    List<Object> tree = tree(roots, roots.isEmpty() ? post : roots.get(0).parent, 0, depth, budget,
        Store.order(q.getOrDefault("sort", "confidence")), user);
    return List.of(listing(List.of(map("kind", "t3", "data", post(post, user))), null), listing(tree, null));
  }

  private List<Object> tree(List<Thing> kids, Thing parent, int level, int depth, int[] budget, Comparator<Thing> order,
      String user) {
    List<Object> out = new ArrayList<>();
    List<Thing> sorted = kids.stream().sorted(order).toList();
    for (int i = 0; i < sorted.size(); i++) {
      Thing c = sorted.get(i);
      if (budget[0] <= 0) {
        out.add(more(sorted.subList(i, sorted.size()), parent, level));
        break;
      }
      budget[0]--;
      Map<String, Object> json = comment(c, user, level);
      if (!c.replies.isEmpty()) {
        json.put("replies", listing(level + 1 < depth ? tree(c.replies, c, level + 1, depth, budget, order, user)
            : List.of(more(c.replies.stream().sorted(order).toList(), c, level + 1)), null));
      }
      out.add(map("kind", "t1", "data", json));
    }
    return out;
  }

  private static Object more(List<Thing> hidden, Thing parent, int level) {
    List<String> ids = hidden.stream().map(t -> t.id).toList();
    return map("kind", "more", "data", map("count", hidden.stream().mapToInt(t -> 1 + t.count()).sum(), "name",
        "t1_" + ids.get(0), "id", ids.get(0), "parent_id", parent.fullName(), "depth", level, "children", ids));
  }

  // Writing

  private Object vote(String user, Thing t, int dir) {
    if (dir < -1 || dir > 1) throw fail(400);
    if (dir == 0) t.votes.remove(user);
    else t.votes.put(user, dir);
    return map();
  }

  private Object reply(String user, Thing parent, String text) {
    if (text.isBlank()) return apiError("NO_TEXT", "we need something here", "text");
    if (parent.post.archived) return apiError("TOO_OLD", "that's a piece of history now; it's too late to reply to it", "parent");
    if (parent.post.locked) return apiError("THREAD_LOCKED", "Comments are locked.", "parent");
    if (parent.deleted) return apiError("DELETED_COMMENT", "that comment has been deleted", "parent");
    Thing c = store.reply(parent, null, user, text, Store.now());
    c.votes.put(user, 1);
    return things(c, user);
  }

  private Object edit(String user, Thing t, String text) {
    if (!t.author.equals(user)) throw fail(403);
    if (text.isBlank()) return apiError("NO_TEXT", "we need something here", "text");
    t.body = text;
    t.edited = Store.now();
    return things(t, user);
  }

  private Object delete(String user, Thing t) {
    if (!t.author.equals(user)) throw fail(403);
    t.deleted = true;
    t.author = "[deleted]";
    t.body = "[deleted]";
    t.flair = null;
    return map();
  }

  private Object things(Thing t, String user) {
    Object data = t.kind.equals("t1") ? comment(t, user, t.level()) : post(t, user);
    return map("json", map("errors", List.of(), "data", map("things", List.of(map("kind", t.kind, "data", data)))));
  }

  private static Object apiError(String code, String explanation, String field) {
    return map("json", map("errors", List.of(List.of(code, explanation, field))));
  }

  // JSON of things

  private Map<String, Object> post(Thing t, String user) {
    boolean self = t.url == null;
    String link = permalink(t);
    // over_18, gilded, saved, hidden and the other flags after them are fixed values here, where
    // Reddit sends each post's own; edited is null for a post never edited, where Reddit sends
    // false.
    return map("id", t.id, "name", t.fullName(), "title", t.title, "author", t.author, "subreddit", t.sub,
        "subreddit_id", "t5_" + store.sub(t.sub).id, "subreddit_name_prefixed", "r/" + t.sub, "score", t.score(),
        "likes", likes(t, user), "num_comments", t.count(), "created_utc", t.created, "edited", t.edited,
        "permalink", link, "url", self ? url() + link : t.url, "domain", self ? "self." + t.sub : t.url.replaceAll("^\\w+://|[/:].*$", ""),
        "is_self", self, "selftext", t.body == null ? "" : t.body, "selftext_html", html(t.body),
        "link_flair_text", t.flair, "thumbnail", self ? "self" : "default", "post_hint", self ? "self" : "link",
        "archived", t.archived, "locked", t.locked, "stickied", t.stickied, "over_18", false, "distinguished", null,
        "gilded", 0, "gildings", GILDINGS, "can_gild", true, "contest_mode", false, "hidden", false, "hide_score", false,
        "quarantine", false, "spam", false, "spoiler", false, "saved", false, "visited", false, "removed", false);
  }

  private Map<String, Object> comment(Thing c, String user, int depth) {
    // edited is likewise null until an edit, not Reddit's false.
    return map("id", c.id, "name", c.fullName(), "author", c.author, "body", c.body, "body_html", html(c.body),
        "score", c.score(), "likes", likes(c, user), "created_utc", c.created, "edited", c.edited,
        "parent_id", c.parent.fullName(), "link_id", c.post.fullName(), "link_title", c.post.title,
        "subreddit", c.sub, "subreddit_id", "t5_" + store.sub(c.sub).id, "subreddit_type", "public",
        "author_flair_text", c.flair, "depth", depth, "permalink", permalink(c.post) + c.id + "/",
        "archived", c.post.archived, "locked", c.post.locked, "stickied", c.stickied, "controversiality", c.controversiality,
        "distinguished", null, "gilded", 0, "gildings", GILDINGS, "can_gild", true, "saved", false, "score_hidden", false,
        "replies", "");
  }

  private Map<String, Object> subreddit(Store.Sub s, String user) {
    Store.User u = user == null ? null : store.users.get(user.toLowerCase());
    return map("id", s.id, "name", "t5_" + s.id, "display_name", s.name, "display_name_prefixed", "r/" + s.name,
        "title", s.title, "public_description", s.about, "description", s.about, "url", "/r/" + s.name + "/",
        "created_utc", s.created, "subscribers", s.subscribers, "accounts_active", s.active, "accounts_active_fuzzed", false,
        "over18", false, "key_color", s.color, "icon_img", "", "banner_img", "",
        "user_is_subscriber", u == null ? null : u.subs.contains(s.name.toLowerCase()));
  }

  private static String permalink(Thing post) {
    String slug = post.title.toLowerCase().replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", "");
    return "/r/" + post.sub + "/comments/" + post.id + "/" + slug + "/";
  }

  private static Boolean likes(Thing t, String user) {
    Integer v = user == null ? null : t.votes.get(user);
    return v == null ? null : v > 0;
  }

  /** Markdown (paragraphs, bold, italics, links) as Reddit's HTML, escaped as Reddit sends it without raw_json=1. */
  private String html(String md) {
    if (md == null || md.isEmpty()) return null;
    StringBuilder b = new StringBuilder("<div class=\"md\">");
    // Reddit's renderer also handles lists, quotes, code and headings; such markdown passes
    // through here as escaped paragraph text.
    for (String para : md.strip().split("\\n\\s*\\n")) {
      b.append("<p>").append(escape(para).replaceAll("\\*\\*(.+?)\\*\\*", "<strong>$1</strong>")
          .replaceAll("\\*(.+?)\\*", "<em>$1</em>").replaceAll("\\[(.+?)\\]\\((\\S+?)\\)", "<a href=\"$2\">$1</a>"))
          .append("</p>\n");
    }
    b.append("</div>");
    return raw ? b.toString() : escape(b.toString());
  }

  private static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  private static Object listing(List<?> children, String after) {
    return map("kind", "Listing", "data", map("after", after, "before", null, "dist", children.size(), "children", children));
  }

  private static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }
}
