// Stand-in for the app's PHP backend, for local runs and tests. It answers the snapp_user,
// snapp_content and snapp_posts calls that the app makes, keeps users, likes, favourites,
// comments, contact messages and reports in memory, and serves the posts of a JSON file.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendServer {
	/** error_code values of the error form {"error":1,"error_code":..,"error_msg":..}. */
	public static final int NO_SUCH_USER = 1, WRONG_PASSWORD = 2, EMAIL_TAKEN = 3;

	private static final String ROOT = "/Pregnancy/Pregnancy_1__0_0/";
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final int POSTS_PAGE = 24, COMMENTS_PAGE = 30;

	public static class User {
		public final String uniqueId;
		public String name, email, password, facebookId;
		public byte[] image;

		User(String uniqueId, String name, String email) {
			this.uniqueId = uniqueId;
			this.name = name;
			this.email = email;
		}
	}

	/** A comment on a post (thread = post uid) or a contact message (thread = e-mail). */
	public record Comment(int ordinal, String thread, String userUid, String message, boolean admin, LocalDateTime created) {}

	public record Report(String postUid, String userId) {}

	private final HttpServer server;
	private final File dir;
	private final List<JSONObject> posts = new ArrayList<>();
	private final List<User> users = new ArrayList<>();
	private final Map<String, Set<String>> likes = new HashMap<>(), favorites = new HashMap<>();
	private final Map<String, List<Comment>> comments = new HashMap<>(), contacts = new HashMap<>();
	private final Map<String, Integer> notifications = new HashMap<>();
	private final List<Report> reports = new ArrayList<>();
	private final List<String> crashes = new ArrayList<>(), problems = new ArrayList<>();
	// comments and contact messages share one count, so an ordinal is unique over both
	private int lastOrdinal = 0, lastUser = 0;

	private BackendServer(int port, File postsFile) throws IOException, JSONException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		dir = postsFile.getAbsoluteFile().getParentFile();
		String text = new String(Files.readAllBytes(postsFile.toPath()), StandardCharsets.UTF_8);
		JSONArray array = new JSONObject(text.replace("{base}", baseUrl())).getJSONArray("posts");
		for (int i = 0; i < array.length(); i++)
			posts.add(array.getJSONObject(i));
		server.createContext("/", this::serve);
		server.start();
	}

	public static BackendServer start(int port, File postsFile) {
		try {
			return new BackendServer(port, postsFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (JSONException e) {
			throw new IllegalArgumentException(postsFile + ": " + e.getMessage(), e);
		}
	}

	public String baseUrl() {
		String host = server.getAddress().getAddress().getHostAddress();
		return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		File posts = new File(args.length > 1 ? args[1] : "stubs/backend/posts.json");
		System.out.println(start(port, posts).baseUrl());
	}

	// ---- read-only views for tests

	public synchronized List<User> users() { return new ArrayList<>(users); }
	public synchronized User userByEmail(String email) { return find(u -> email != null && !email.isEmpty() && email.equals(u.email)); }
	public synchronized User userByFacebookId(String id) { return find(u -> id != null && id.equals(u.facebookId)); }
	public synchronized Set<String> likes(String userId) { return new HashSet<>(likes.getOrDefault(userId, Set.of())); }
	public synchronized Set<String> favorites(String userId) { return new HashSet<>(favorites.getOrDefault(userId, Set.of())); }
	public synchronized List<Comment> comments(String postUid) { return new ArrayList<>(comments.getOrDefault(postUid, List.of())); }
	public synchronized List<Comment> contactMessages(String email) { return new ArrayList<>(contacts.getOrDefault(email, List.of())); }
	public synchronized Integer notificationLevel(String userId) { return notifications.get(userId); }
	public synchronized List<Report> reports() { return new ArrayList<>(reports); }
	public synchronized List<String> crashes() { return new ArrayList<>(crashes); }
	public synchronized List<String> problems() { return new ArrayList<>(problems); }

	// ---- HTTP

	private void serve(HttpExchange ex) throws IOException {
		int status = 200;
		String type = "application/json";
		byte[] body;
		try {
			Map<String, String> p = new HashMap<>();
			parse(ex.getRequestURI().getRawQuery(), p);
			parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
			String path = ex.getRequestURI().getPath();
			JSONObject reply = path.startsWith(ROOT) ? handle(path.substring(ROOT.length()), p) : null;
			if (reply != null) {
				body = ascii(reply.toString()).getBytes(StandardCharsets.US_ASCII);
			} else if ((body = file(path)) != null) {
				type = path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".png") ? "image/png" : "image/jpeg";
			} else {
				status = 404;
				body = "{\"error\":1,\"error_msg\":\"not found\"}".getBytes(StandardCharsets.US_ASCII);
			}
		} catch (Exception e) {
			e.printStackTrace();
			status = 500;
			body = ("{\"error\":1,\"error_msg\":" + ascii(JSONObject.quote(String.valueOf(e))) + "}").getBytes(StandardCharsets.US_ASCII);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private synchronized JSONObject handle(String endpoint, Map<String, String> p) throws JSONException {
		String user = p.getOrDefault("user_uid", "");
		switch (endpoint) {
		case "snapp_user/login_user.php":
			User u = userByEmail(p.get("email"));
			if (u == null) return error(NO_SUCH_USER, "User does not exist");
			if (!Objects.equals(u.password, p.get("password"))) return error(WRONG_PASSWORD, "Incorrect password");
			return reply(u);
		case "snapp_user/register_user.php":
			if (userByEmail(p.get("email")) != null) return error(EMAIL_TAKEN, "E-mail already registered");
			u = newUser(p.get("name"), p.get("email"));
			u.password = p.get("password");
			u.image = decode(p.get("image"));
			return reply(u);
		case "snapp_user/register_user_facebook.php":
			u = userByFacebookId(p.get("facebook_id"));
			if (u == null) u = userByEmail(p.get("email")); // links an e-mail account
			if (u == null) u = newUser(p.get("name"), p.getOrDefault("email", ""));
			u.facebookId = p.get("facebook_id");
			return reply(u);
		case "snapp_user/update_user.php":
			u = find(x -> x.uniqueId.equals(p.get("user_id")));
			if (u == null) return error(NO_SUCH_USER, "User does not exist");
			User owner = userByEmail(p.get("email"));
			boolean newEmail = "true".equals(p.get("update_email"));
			if (newEmail && owner != null && owner != u) return error(EMAIL_TAKEN, "E-mail already registered");
			if (newEmail) u.email = p.get("email");
			if ("true".equals(p.get("update_password"))) u.password = p.get("password");
			if ("true".equals(p.get("is_image_changed"))) u.image = decode(p.get("image"));
			u.name = p.getOrDefault("name", u.name);
			return reply(u);
		case "snapp_user/change_notification.php":
			notifications.put(p.get("user_id"), number(p.get("notification_type")));
			return ok();
		case "snapp_user/send_crash_email.php":
			return note(crashes, "crash", p.get("message"));
		case "snapp_user/send_prob_email.php":
			return note(problems, "problem", p.get("message"));
		case "snapp_user/add_new_contact.php":
			add(contacts, p.get("email"), "", p.getOrDefault("comment", ""), false);
			return thread(contacts, p.get("email"), -1);
		case "snapp_user/get_contact_messages.php":
			return thread(contacts, p.get("email"), number(p.get("ordinal")));
		case "snapp_content/get_explore_hottest.php":
			int type = number(p.get("type"));
			return feed(p, "0".equals(p.get("sort")), post -> type <= 0 || post.optInt("type") == type)
					.put("last_visit", LocalDateTime.now().format(TIME));
		case "snapp_content/get_explore_picks.php":
			Set<String> picks = favorites.getOrDefault(user, Set.of());
			return feed(p, false, post -> picks.contains(post.optString("unique_id")));
		case "snapp_content/get_explore_snapps.php":
			String q = p.getOrDefault("search_string", "").toLowerCase(Locale.ROOT);
			return feed(p, false, post -> Stream.of("header", "source_name", "auther", "product")
					.anyMatch(key -> post.optString(key).toLowerCase(Locale.ROOT).contains(q)));
		case "snapp_content/get_single_post.php":
			return feed(p, false, post -> post.optString("unique_id").equals(p.get("post_uid")));
		case "snapp_posts/get_post_comments.php":
			return thread(comments, p.get("post_uid"), number(p.get("ordinal")));
		case "snapp_posts/add_new_comment.php":
			if (post(p.get("post_uid")) != null) add(comments, p.get("post_uid"), p.getOrDefault("user_id", ""), p.getOrDefault("comment", ""), false);
			return thread(comments, p.get("post_uid"), -1);
		case "snapp_posts/add_liked_post.php":
			return mark(likes, p, true);
		case "snapp_posts/remove_liked_post.php":
			return mark(likes, p, false);
		case "snapp_posts/add_favorite_post.php":
			return mark(favorites, p, true);
		case "snapp_posts/remove_favorite_post.php":
			return mark(favorites, p, false);
		case "snapp_posts/report_item.php":
			reports.add(new Report(p.get("post_uid"), p.get("user_id")));
			System.out.println("[backend] report: post " + p.get("post_uid") + " by user " + p.get("user_id"));
			return ok();
		default:
			return null;
		}
	}

	/** A user's avatar (images/UID.jpg), else a file from the images or pages folder beside the posts file. */
	private synchronized byte[] file(String path) throws IOException, JSONException {
		String name = path.substring(path.lastIndexOf('/') + 1);
		User u = find(x -> name.equals(x.uniqueId + ".jpg"));
		if (path.startsWith("/images/") && u != null) return u.image;
		JSONObject post = post(name.replace(".html", ""));
		if (path.startsWith("/pages/") && post != null) {
			String html = "<html><body><h1>" + post.getString("header").replace("&", "&amp;").replace("<", "&lt;")
					+ "</h1><p>" + post.optString("body").replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
			return html.getBytes(StandardCharsets.UTF_8);
		}
		File f = new File(dir, "images/" + name);
		return path.startsWith("/images/") && !name.startsWith(".") && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
	}

	// ---- helpers (called with the lock held)

	/** Posts that keep passes, after the paging key, in feed order, one page, as this user sees them. */
	private JSONObject feed(Map<String, String> p, boolean top, Predicate<JSONObject> keep) throws JSONException {
		int ordinal = number(p.get("ordinal")), score = number(p.get("score"));
		List<JSONObject> list = new ArrayList<>();
		for (JSONObject post : posts) {
			int o = post.optInt("ordinal"), s = post.optInt("score");
			if ((ordinal == -1 || (top ? s < score || s == score && o < ordinal : o < ordinal)) && keep.test(post)) list.add(post);
		}
		Comparator<JSONObject> order = Comparator.comparingInt(post -> post.optInt("ordinal"));
		if (top) order = Comparator.<JSONObject>comparingInt(post -> post.optInt("score")).thenComparing(order);
		list.sort(order.reversed());
		String user = p.getOrDefault("user_uid", "");
		JSONArray out = new JSONArray();
		for (JSONObject post : list.subList(0, Math.min(POSTS_PAGE, list.size()))) {
			JSONObject view = new JSONObject(post.toString());
			String uid = post.getString("unique_id");
			view.put("is_liked", likes.getOrDefault(user, Set.of()).contains(uid) ? 1 : 0);
			view.put("is_favorite", favorites.getOrDefault(user, Set.of()).contains(uid) ? 1 : 0);
			view.put("likes_count", likes.values().stream().filter(set -> set.contains(uid)).count());
			view.put("comments_count", comments.getOrDefault(uid, List.of()).size());
			if (!view.has("months")) age(view, LocalDateTime.parse(post.getString("created_at"), TIME));
			out.put(view);
		}
		return new JSONObject().put("posts", out);
	}

	/** The newest page of a thread older than ordinal (-1: the newest), newest first: the app lists pages in arrival order. */
	private JSONObject thread(Map<String, List<Comment>> store, String key, int ordinal) throws JSONException {
		List<Comment> older = store.getOrDefault(key, List.of()).stream().filter(c -> ordinal == -1 || c.ordinal() < ordinal).toList();
		JSONArray out = new JSONArray();
		for (int i = older.size() - 1; i >= Math.max(0, older.size() - COMMENTS_PAGE); i--) {
			Comment c = older.get(i);
			JSONObject o = new JSONObject().put("message", c.message()).put("ordinal", c.ordinal());
			if (store == contacts) {
				o.put("is_admin", c.admin() ? 1 : 0);
			} else {
				User u = find(x -> x.uniqueId.equals(c.userUid()));
				o.put("unique_id", "c" + c.ordinal()).put("user_uid", c.userUid());
				o.put("user_name", u == null ? "" : u.name).put("profile_image_url", imageUrl(u));
			}
			out.put(age(o, c.created()));
		}
		return new JSONObject().put("comments", out);
	}

	/** A support reply in the contact thread of this e-mail (is_admin 1); the app has no call for it. */
	public synchronized void addAdminReply(String email, String message) {
		add(contacts, email, "", message, true);
	}

	private void add(Map<String, List<Comment>> store, String key, String user, String message, boolean admin) {
		store.computeIfAbsent(key, k -> new ArrayList<>()).add(new Comment(++lastOrdinal, key, user, message, admin, LocalDateTime.now()));
	}

	private JSONObject mark(Map<String, Set<String>> store, Map<String, String> p, boolean on) throws JSONException {
		String user = p.getOrDefault("user_id", ""), post = p.get("post_uid");
		if (user.isEmpty() || post(post) == null) return error(0, "Unknown user or post");
		Set<String> set = store.computeIfAbsent(user, k -> new LinkedHashSet<>());
		if (on) set.add(post); else set.remove(post);
		return ok();
	}

	private JSONObject note(List<String> list, String what, String text) throws JSONException {
		list.add(text);
		System.out.println("[backend] " + what + ": " + text);
		return ok();
	}

	private User newUser(String name, String email) {
		User u = new User("user" + ++lastUser, name, email);
		users.add(u);
		return u;
	}

	private User find(Predicate<User> test) {
		return users.stream().filter(test).findFirst().orElse(null);
	}

	private JSONObject post(String uid) {
		return posts.stream().filter(post -> post.optString("unique_id").equals(uid)).findFirst().orElse(null);
	}

	private String imageUrl(User u) {
		return u != null && u.image != null ? baseUrl() + "/images/" + u.uniqueId + ".jpg" : "";
	}

	private JSONObject reply(User u) throws JSONException {
		JSONObject user = new JSONObject().put("unique_id", u.uniqueId).put("user_name", u.name)
				.put("email", u.email == null ? "" : u.email).put("profile_image_url", imageUrl(u));
		return ok().put("user", user);
	}

	private static JSONObject ok() throws JSONException {
		return new JSONObject().put("success", 1).put("error", 0);
	}

	/** The error form: no "success" key, so the app reads error_msg and error_code. */
	private static JSONObject error(int code, String message) throws JSONException {
		return new JSONObject().put("error", 1).put("error_code", code).put("error_msg", message);
	}

	private static JSONObject age(JSONObject o, LocalDateTime t) throws JSONException {
		LocalDateTime now = LocalDateTime.now();
		return o.put("months", ChronoUnit.MONTHS.between(t, now)).put("days", ChronoUnit.DAYS.between(t, now))
				.put("hours", ChronoUnit.HOURS.between(t, now)).put("minutes", ChronoUnit.MINUTES.between(t, now));
	}

	private static byte[] decode(String base64) {
		return base64 == null || base64.isEmpty() ? null : Base64.getMimeDecoder().decode(base64);
	}

	private static int number(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return -1;
		}
	}

	private static void parse(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) return;
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** The app reads replies as ISO-8859-1, so every non-ASCII character goes out as \\uXXXX. */
	private static String ascii(String json) {
		StringBuilder b = new StringBuilder(json.length());
		for (char c : json.toCharArray())
			b.append(c < 0x80 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		return b.toString();
	}
}
