// Stand-in for Reddit's API and OAuth service (stubs/reddit): its data in memory, loaded from the seed file (times
// relative to the start) and changed by requests: votes, comments, edits, deletes, sign-in codes and tokens.
package xyz.elritix.redditstandin;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
  static final class User { String name; long created; int linkKarma, commentKarma; List<String> subs = new ArrayList<>(); }

  static final class Sub { String id, name, title, about, color; long created; int subscribers, active; }

  /** A submission (t3) or a comment (t1). */
  static final class Thing {
    String kind, id, author, body, flair, title, url, sub;
    long created;
    Long edited;
    int baseScore, controversiality;
    boolean stickied, archived, locked, deleted;
    Thing post, parent;
    final List<Thing> replies = new ArrayList<>();
    final Map<String, Integer> votes = new HashMap<>();

    String fullName() { return kind + "_" + id; }

    int score() { return baseScore + votes.values().stream().mapToInt(Integer::intValue).sum(); }

    /** The comments below this thing. */
    int count() { return replies.stream().mapToInt(r -> 1 + r.count()).sum(); }

    /** A comment's level below the post (0: top level). */
    int level() { return parent == post ? 0 : parent.level() + 1; }
  }

  /** An access token, a refresh token or a sign-in code: who (null: the guest) and the scope. */
  record Token(String value, String user, String scope, long expires) {}

  static final String[] CHATTER = {"What a move that was.", "Can't believe the ref missed that.", "This pace is unreal.",
      "Defence is asleep again.", "**Huge** moment right there.", "Anyone else's stream lagging?",
      "That substitution changed everything.", "*Still* not convinced by the tactics.", "Incredible atmosphere tonight."};
  static final String[] FILLER = {"Weekly %s chat #%d", "%s news roundup, part %d", "Best %s moments of the season, vol. %d",
      "Questions about %s? Ask here (%d)"};

  final long start = now();
  final String signIn;
  final Map<String, User> users = new LinkedHashMap<>();
  final Map<String, Sub> subs = new LinkedHashMap<>();
  final Map<String, List<String>> multis = new HashMap<>();
  final Map<String, Thing> things = new HashMap<>();
  final List<Thing> posts = new ArrayList<>();
  final Map<String, Token> tokens = new HashMap<>(), refreshTokens = new HashMap<>(), codes = new HashMap<>();
  private int nextId = 36 * 36 * 36 * 36;

  @SuppressWarnings("unchecked")
  Store(String json) throws IOException {
    Map<String, Object> seed = (Map<String, Object>) new Moshi.Builder().build().adapter(Object.class).fromJson(json);
    signIn = (String) seed.get("signIn");
    for (Map<String, Object> s : maps(seed, "subreddits")) {
      Sub x = new Sub();
      x.id = Integer.toString(46656 + subs.size(), 36);
      x.name = (String) s.get("name");
      x.title = (String) s.get("title");
      x.about = (String) s.get("about");
      x.color = (String) s.get("color");
      x.created = start - n(s, "days") * 86400L;
      x.subscribers = n(s, "subscribers");
      x.active = n(s, "active");
      subs.put(x.name.toLowerCase(), x);
    }
    for (Map<String, Object> u : maps(seed, "users")) {
      User x = new User();
      x.name = (String) u.get("name");
      x.created = start - n(u, "days") * 86400L;
      x.linkKarma = n(u, "linkKarma");
      x.commentKarma = n(u, "commentKarma");
      for (Object s : (List<Object>) u.get("subscriptions")) x.subs.add(((String) s).toLowerCase());
      users.put(x.name.toLowerCase(), x);
    }
    ((Map<String, List<String>>) seed.get("multireddits")).forEach((k, v) -> multis.put(k.toLowerCase(), v));
    for (Map<String, Object> p : maps(seed, "posts")) {
      Thing t = post((String) p.get("id"), (String) p.get("sub"), (String) p.get("by"), (String) p.get("title"),
          start - n(p, "ago") * 60L, n(p, "score"));
      t.body = (String) p.get("text");
      t.url = (String) p.get("url");
      t.flair = (String) p.get("flair");
      t.archived = Boolean.TRUE.equals(p.get("archived"));
      t.locked = Boolean.TRUE.equals(p.get("locked"));
      comments(t, maps(p, "comments"));
      chatter(t, n(p, "bulk"));
    }
    // Generated posts: a count per subreddit, hours apart, titles from FILLER.
    List<User> us = new ArrayList<>(users.values());
    ((Map<String, Object>) seed.get("filler")).forEach((sub, count) -> {
      for (int i = 0; i < ((Number) count).intValue(); i++)
        post(null, sub, us.get(i % us.size()).name, String.format(FILLER[i % FILLER.length], sub, i + 1),
            start - (180 + i * 410) * 60L, 5 + i * 53 % 700);
    });
  }

  static long now() { return System.currentTimeMillis() / 1000; }

  Sub sub(String name) { return subs.get(name.toLowerCase()); }

  private Thing post(String id, String sub, String author, String title, long created, int score) {
    Thing t = thing("t3", id, author, created);
    t.sub = sub(sub).name;
    t.title = title;
    t.baseScore = score;
    t.post = t;
    posts.add(t);
    return t;
  }

  private Thing thing(String kind, String id, String author, long created) {
    Thing t = new Thing();
    t.kind = kind;
    t.id = id;
    while (t.id == null || things.containsKey(kind + "_" + t.id)) t.id = Integer.toString(nextId++, 36);
    t.author = author;
    t.created = created;
    things.put(t.fullName(), t);
    return t;
  }

  /** Adds a comment below a post or a comment. */
  Thing reply(Thing parent, String id, String author, String body, long created) {
    Thing t = thing("t1", id, author, created);
    t.post = parent.post;
    t.parent = parent;
    t.sub = parent.sub;
    t.body = body;
    parent.replies.add(t);
    return t;
  }

  private void comments(Thing parent, List<Map<String, Object>> list) {
    for (Map<String, Object> c : list) {
      Thing t = reply(parent, (String) c.get("id"), (String) c.get("by"), (String) c.get("text"), start - n(c, "ago") * 60L);
      t.baseScore = n(c, "score");
      t.flair = (String) c.get("flair");
      t.stickied = Boolean.TRUE.equals(c.get("stickied"));
      t.controversiality = n(c, "controversiality");
      comments(t, maps(c, "replies"));
    }
  }

  /** Generated comments spread over the post's life: top-level, answers to the last one (deep chains) or to any. */
  private void chatter(Thing post, int count) {
    Random r = new Random(post.id.hashCode());
    List<Thing> made = new ArrayList<>();
    List<User> us = new ArrayList<>(users.values());
    for (int i = 0; i < count; i++) {
      int k = r.nextInt(10);
      Thing parent = made.isEmpty() || k < 3 ? post : k < 6 ? made.get(made.size() - 1) : made.get(r.nextInt(made.size()));
      Thing c = reply(parent, null, us.get(r.nextInt(us.size())).name, CHATTER[r.nextInt(CHATTER.length)],
          post.created + (start - post.created) * (i + 1) / (count + 1));
      c.baseScore = r.nextInt(60) - 5;
      made.add(c);
    }
  }

  Token access(String user, String scope) {
    Token t = new Token(UUID.randomUUID().toString(), user, scope, now() + 3600);
    tokens.put(t.value(), t);
    return t;
  }

  static Token keep(Map<String, Token> where, String user, String scope) {
    Token t = new Token(UUID.randomUUID().toString().replace("-", ""), user, scope, 0);
    where.put(t.value(), t);
    return t;
  }

  static long period(String t) {
    return switch (t) {
      case "hour" -> 3600;
      case "day" -> 86400;
      case "week" -> 7 * 86400;
      case "month" -> 30 * 86400;
      case "year" -> 365 * 86400;
      default -> Long.MAX_VALUE / 2;
    };
  }

  static double hot(Thing t) {
    int s = t.score();
    return Math.signum(s) * Math.log10(Math.max(Math.abs(s), 1)) + (t.created - 1134028003) / 45000.0;
  }

  /** Orders of listings, search results and comments. */
  static Comparator<Thing> order(String sort) {
    return switch (sort) {
      case "new" -> Comparator.comparingLong(t -> -t.created);
      case "old" -> Comparator.comparingLong(t -> t.created);
      // Reddit's best and confidence sorts rank comments by a confidence bound on the up and down
      // votes; here all three simply sort by score, highest first.
      case "top", "best", "confidence" -> Comparator.comparingInt(t -> -t.score());
      case "comments" -> Comparator.comparingInt(t -> -t.count());
      case "rising" -> Comparator.comparingDouble(t -> -(t.score() + t.count()) / (now() - t.created + 7200.0));
      case "controversial" -> Comparator.comparingDouble(t -> -(t.count() + 1.0) / (Math.abs(t.score()) + 1));
      default -> Comparator.comparingDouble(t -> -hot(t));
    };
  }

  /** Reddit's search syntax: whole words (any case), AND (or nothing), OR, parentheses, field prefixes (title:). */
  static Predicate<Thing> query(String q) {
    List<String> tokens = new ArrayList<>();
    Matcher m = Pattern.compile("[()]|[^\\s()]+").matcher(q);
    while (m.find()) tokens.add(m.group());
    return or(tokens, new int[1], t -> t.title + " " + (t.body == null ? "" : t.body));
  }

  private static Predicate<Thing> or(List<String> ts, int[] at, Function<Thing, String> field) {
    Predicate<Thing> p = and(ts, at, field);
    while (at[0] < ts.size() && ts.get(at[0]).equals("OR")) {
      at[0]++;
      p = p.or(and(ts, at, field));
    }
    return p;
  }

  private static Predicate<Thing> and(List<String> ts, int[] at, Function<Thing, String> field) {
    Predicate<Thing> p = t -> true;
    while (at[0] < ts.size() && !ts.get(at[0]).equals(")") && !ts.get(at[0]).equals("OR")) {
      if (ts.get(at[0]).equals("AND")) at[0]++;
      else p = p.and(term(ts, at, field));
    }
    return p;
  }

  private static Predicate<Thing> term(List<String> ts, int[] at, Function<Thing, String> field) {
    String s = ts.get(at[0]++);
    if (s.equals("(")) {
      Predicate<Thing> p = or(ts, at, field);
      at[0]++;
      return p;
    }
    int colon = s.indexOf(':');
    if (colon > 0) {
      Function<Thing, String> f = switch (s.substring(0, colon).toLowerCase()) {
        case "title" -> t -> t.title;
        case "selftext" -> t -> t.body;
        case "subreddit" -> t -> t.sub;
        case "author" -> t -> t.author;
        // Reddit knows more prefixes, such as site:, url: and flair:; an unknown prefix here is
        // dropped and its word is searched in title and body.
        default -> field;
      };
      s = s.substring(colon + 1);
      if (s.isEmpty()) return at[0] < ts.size() ? term(ts, at, f) : t -> true;
      field = f;
    }
    String word = s.toLowerCase();
    Function<Thing, String> in = field;
    return t -> in.apply(t) != null && Arrays.asList(in.apply(t).toLowerCase().split("[^\\p{L}\\p{N}_]+")).contains(word);
  }

  @SuppressWarnings("unchecked")
  private static List<Map<String, Object>> maps(Map<String, Object> m, String key) {
    return m.containsKey(key) ? (List<Map<String, Object>>) m.get(key) : List.of();
  }

  private static int n(Map<String, Object> m, String key) {
    return m.get(key) instanceof Number x ? x.intValue() : 0;
  }
}
