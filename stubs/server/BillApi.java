/*
 * The endpoints of the server stand-in (see BillServer) and the state they keep in memory: users by
 * phone, verification codes per phone and kind (TEXT or VOICE, printed to System.out as there is no
 * SMS device), session tokens, passwords, bills per user and month, and what the screens read.
 * Paths are the app's ApiService paths; request keys are the ones the view models send; reply keys
 * are the property names of the app's data classes (com.dk.betterbill.http.data).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

final class BillApi {

    static final int CODE_LENGTH = 6;
    static final int MONTH_BUDGET = 80000;

    /** A failed call: any code but 0; 182 ends the app's session. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Req {
        final JsonObject p, common;
        String token = "";
        User user;
        String msg = "success";

        Req(JsonObject p, JsonObject common) {
            this.p = p;
            this.common = common;
        }

        String s(String key) {
            return str(p, key);
        }
    }

    static final class User {
        final int id;
        final String phone;
        String password, device = "", pushToken, deviceReport, remark;
        int failedLogins, unread;
        final List<String> popups = new ArrayList<>();
        final List<Bill> bills = new ArrayList<>();

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
        }

        String nickname() {
            return "User " + phone.substring(Math.max(0, phone.length() - 4));
        }
    }

    static final class Bill {
        String id, date, type, category, remark;
        BigDecimal amount;
    }

    private interface Handler {
        Object handle(Req r);
    }

    private static final class Route {
        final boolean auth;
        final Handler h;

        Route(boolean auth, Handler h) {
            this.auth = auth;
            this.h = h;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();          // phone -> user
    private final Map<String, String> codes = new HashMap<>();        // phone|TEXT, phone|VOICE -> code
    private final Map<String, String> lastKind = new HashMap<>();     // phone -> kind of its last code
    private final Map<String, String> tokens = new HashMap<>();       // token -> phone
    private final Map<String, String> pushTokens = new HashMap<>();   // device guid -> push token
    final Set<String> uniqueIds = new HashSet<>();
    private final Random random = new SecureRandom();
    private int nextUser = 1, nextBill = 1, latestCode;
    private String latestName = "";
    String mode = "B";

    BillApi() {
        // sign-in, codes, passwords
        on("gdqclzn/wyotzfvb", false, this::lookUp);          // fetchPhoneLookup   <- LoginViewModel.login
        on("pzbqju/slalw", false, r -> r.s("iizj").isEmpty()              // submitReport, and requestSmsCode
                ? sendCode(r, r.s("nkjlj"), r.s("dgmvuuc"), "register") : sendCode(r, r.s("nrhd"), r.s("iizj"), "sign-in"));
        on("kswwju/kajchcw", false, r -> sendCode(r, r.s("psas"), r.s("gnbmlrip"), "reset"));      // submitUpdate
        on("sign/code", false, this::codeLogin);              // login <- VerificationViewModel.login
        on("caohfblu/kekdfcp", false, this::passwordLogin);   // fetchUserDetail  <- password login
        on("sign/register", false, this::register);           // register
        on("sign/reset", false, this::resetPassword);         // retrievePassword
        on("jnma/uyljjgvu", false, this::finishCheck);        // fetchUserInfo    <- FinishViewModel.login
        on("jeqdoxj/zkvhbclga", true, r -> info(r.user, r.token));   // fetchUserStatus
        on("mxllshc/xab", true, r -> {                        // logoutCall
            tokens.remove(r.token);
            r.msg = "Signed out";
            return null;
        });
        // screens
        on("otxb/bbqdldw", true, this::homeInfo);             // fetchHomeInfo
        on("fptmy/gduuheki", false, this::safeInfo);          // fetchSafeInfo
        on("bqzxbzw/owiclc", true, this::pageData);           // fetchSafeStatus  <- BaseViewModel.fetchSafeData
        on("higbqiy/mgjeom", true, this::remarkCheck);        // fetchSafeBalance
        on("vkgazlc/knncxlo", true, this::webPath);           // fetchSafeList
        on("report/read", true, this::readPoint);             // fetchReadPoint
        on("amri/wilatfx", false, this::announcement);        // fetchAnnouncement
        on("yajnzyq/ebxep", false, this::version);            // fetchPackInfo    <- fetchVersion
        on("jsgcg/xxfskzyo", true, this::profile);            // fetchProfile
        on("mfr/oajakbe", true, this::remarkPopup);           // submitConfirm
        on("izjohyv/hxjnad", true, this::postRemark);         // submitRemark
        on("nnftpb/bztua", false, this::deviceToken);         // submitPayment
        on("report/unique", false, this::uniqueReport);       // submitUniqueReport
        on("report/device", true, this::deviceReport);        // reportDeviceInfo <- OtherService
        // bills
        on("gelu/sawkezm", true, this::amountList);           // fetchAmountList
        on("cwetzxwd/xkxqqbjy", true, this::deleteBill);      // submitBind
        on("bill/add", true, this::addBill);                  // addBill
    }

    private void on(String path, boolean auth, Handler h) {
        routes.put(path, new Route(auth, h));
    }

    static Map<String, Object> reply(Object data, int code, String message) {
        return map("phvqbi", data, "wfrui", code, "dtl", message);
    }

    synchronized Map<String, Object> answer(String path, JsonObject body) {
        Route route = routes.get(path);
        JsonObject common = obj(body, "jotkr");
        Req r = new Req(obj(body, "kzwe"), common);
        try {
            if (route == null) throw new Fail(1, "Not served by the stand-in: " + path);
            int code = num(str(common, "xulw"), 0);
            if (code > latestCode) {
                latestCode = code;
                latestName = str(common, "pggyy");
            }
            r.token = str(common, "drq");
            String phone = tokens.get(r.token);
            r.user = phone == null ? null : users.get(phone);
            if (route.auth && r.user == null) throw new Fail(182, "Please sign in again");
            return reply(route.h.handle(r), 0, r.msg);
        } catch (Fail f) {
            return reply(null, f.code, f.getMessage());
        }
    }

    // ---- sign-in, codes, passwords ----

    private Object lookUp(Req r) {
        String phone = phone(r.s("rzyog"));
        User u = users.get(phone);
        String device = str(r.common, "czrzvsco");
        boolean direct = u != null && !device.isEmpty() && device.equals(u.device);
        Map<String, Object> d = map(
                "bkyvlf", direct ? 1 : 0,                       // 1: signed in directly (same device as last sign-in)
                "uzwnx", u == null || u.deviceReport == null ? 1 : 0, // 1: no device report yet
                "wqeaaxzp", "VOICE".equals(lastKind.get(phone)) ? 1 : 0, // 1: last code went by voice
                "txcqp", u != null && u.password != null ? 1 : 0,  // 1: has a password
                "mfmg", 1,                                       // 1: voice codes offered
                "fob", CODE_LENGTH,                              // code length
                "xewnxelu", u != null && u.password == null ? 1 : 0); // 1: known number without password
        if (direct) d.put("xvmxqkv", map("onlry", newToken(u, device), "fxyulbu", String.valueOf(u.id), "pono", u.phone));
        return d;
    }

    private Object sendCode(Req r, String kind, String rawPhone, String purpose) {
        String phone = phone(rawPhone);
        if (!kind.equals("TEXT") && !kind.equals("VOICE")) throw new Fail(1, "Unknown code kind: " + kind);
        User u = users.get(phone);
        if (purpose.equals("register") && u != null && u.password != null)
            throw new Fail(1, "This number is already registered: sign in with your password");
        if (purpose.equals("reset") && u == null) throw new Fail(1, "No account for this number");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) code.append(random.nextInt(10));
        codes.put(phone + "|" + kind, code.toString());
        lastKind.put(phone, kind);
        System.out.println("[BillServer] " + kind + " code for " + phone + " (" + purpose + "): " + code);
        r.msg = (kind.equals("TEXT") ? "Code sent by SMS to " : "Voice call with the code to ") + mask(phone);
        return null;
    }

    String lastCode(String phone) {
        return codes.get(phone + "|" + lastKind.get(phone));
    }

    private void useCode(String phone, String code) {
        if (code.isEmpty() || !(code.equals(codes.get(phone + "|TEXT")) || code.equals(codes.get(phone + "|VOICE"))))
            throw new Fail(1, "Wrong or expired code");
        codes.remove(phone + "|TEXT");
        codes.remove(phone + "|VOICE");
    }

    private Object codeLogin(Req r) {
        String phone = phone(r.s("fvufl"));
        useCode(phone, r.s("iicl"));
        User u = users.computeIfAbsent(phone, p -> new User(nextUser++, p));
        return info(u, newToken(u, str(r.common, "czrzvsco")));
    }

    private Object passwordLogin(Req r) {
        User u = existing(phone(r.s("phone")));
        if (u.password == null) throw new Fail(1, "No password set: sign in with a code");
        if (!u.password.equals(r.s("password"))) {
            u.failedLogins++;
            throw new Fail(1, "Wrong password");
        }
        return info(u, newToken(u, str(r.common, "czrzvsco")));
    }

    private Object register(Req r) {
        String phone = phone(r.s("pyu"));
        User u = users.get(phone);
        if (u != null && u.password != null) throw new Fail(1, "This number is already registered");
        String password = password(r.s("thxsvdw"));
        useCode(phone, r.s("kmpym"));
        u = users.computeIfAbsent(phone, p -> new User(nextUser++, p));
        u.password = password;
        r.msg = "Registered";
        return info(u, newToken(u, str(r.common, "czrzvsco")));
    }

    private Object resetPassword(Req r) {
        String phone = phone(r.s("jrk"));
        User u = existing(phone);
        String password = password(r.s("dqnfbw"));
        String code = r.s("gwq");
        // An empty code is accepted from the account's own session (setting a first password).
        if (!code.isEmpty() || r.user != u) useCode(phone, code);
        u.password = password;
        u.failedLogins = 0;
        r.msg = "Password saved";
        return info(u, r.user == u ? r.token : newToken(u, str(r.common, "czrzvsco")));
    }

    private Object finishCheck(Req r) {
        User u = existing(phone(r.s("mpksgz")));
        boolean match = u.phone.equals(r.s("vxpdu"));
        r.msg = match ? "Number confirmed" : "The number does not match";
        Map<String, Object> m = info(u, null);
        m.put("version", match ? 1 : 0);
        return m;
    }

    private String newToken(User u, String device) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, u.phone);
        u.device = device;
        u.failedLogins = 0;
        return token;
    }

    /** UserInfoData. email = session token, address = user id, phone = phone (UserManager.saveUser order). */
    private Map<String, Object> info(User u, String token) {
        return map("userId", u.id, "nickname", u.nickname(), "phone", u.phone, "email", token,
                "address", String.valueOf(u.id), "level", u.password == null ? 0 : 1, "status", 1);
    }

    private User existing(String phone) {
        User u = users.get(phone);
        if (u == null) throw new Fail(1, "No account for this number");
        return u;
    }

    // ---- screens ----

    private Object homeInfo(Req r) {
        User u = r.user;
        String month = YearMonth.now().toString();
        List<Bill> bills = monthBills(u, month);
        int used = sum(bills, "1"), n = bills.size();
        List<Object> receipts = new ArrayList<>(); // available per month, newest first; count 1 = this month
        TreeMap<String, List<Bill>> byMonth = new TreeMap<>();
        for (Bill b : u.bills) byMonth.computeIfAbsent(b.date.substring(0, 7), k -> new ArrayList<>()).add(b);
        for (String m : byMonth.descendingKeySet())
            receipts.add(map("receiptNo", String.valueOf(MONTH_BUDGET - sum(byMonth.get(m), "1")), "count", m.equals(month) ? 1 : 0));
        // Keys as the screens read them: HomeFragment (header, title .. subNotice, subscription,
        // lockState, items, profile), the web tabs (limit, subtitle, pageInfo), the "me" tab
        // (hwlgisb = limit, dghwhb = nickname, lacetbl = page id).
        String pageId = "home-" + month;
        return map(
                "header", map("name", "agreement?uid=" + u.id, "accountNumber", mask(u.phone), "idqgz", month),
                "title", String.valueOf(MONTH_BUDGET - used),       // available
                "subtitle", u.nickname(),
                "dghwhb", u.nickname(),
                "summary", String.valueOf(used),                    // used this month
                "totalAmount", String.valueOf(MONTH_BUDGET),        // total budget
                "subNotice", n == 0 ? "No bills in " + month + " yet" : used * 100 / MONTH_BUDGET + "% of the month's budget used",
                "subscription", map("title", "bills?month=" + month, "max", n == 0 ? "Add a bill" : "View bills", "minimum", "0"),
                "limit", n == 0 ? 0 : 1,
                "hwlgisb", n == 0 ? 0 : 1,
                "lockState", n == 0 ? 2 : 0,                        // else the main button switches to that tab (2: bills)
                "total", 0,
                "level", u.password == null ? 0 : 1,
                "items", receipts,
                "profile", map("street", "service?uid=" + u.id, "summaryText", n + " bills in " + month,
                        "stateText", u.unread > 0 ? u.unread + " changes since you last looked" : ""),
                "pageInfo", map("id", pageId, "count", n),
                "lacetbl", map("tomcrpz", pageId, "count", n));
    }

    private Object safeInfo(Req r) {
        User u = r.user;
        // The tip text goes out as label and under the names the screens read it by (safeText on
        // Home, wkow on the "me" tab's edit info).
        String tip = u == null ? "Sign in to keep your bills" : "Signed in as " + mask(u.phone)
                + (u.failedLogins > 0 ? ", " + u.failedLogins + " failed password attempts" : "");
        if (u == null) return map("label", tip, "safeText", tip, "wkow", tip, "serial", mode, "attempts", 0, "limit", 0);
        return map("label", tip, "safeText", tip, "wkow", tip,
                "serial", mode, "level", u.bills.size(), "attempts", u.failedLogins, "limit", u.password == null ? 0 : 1);
    }

    private Object pageData(Req r) {
        User u = r.user;
        return map("label", u.nickname(), "owner", u.phone, "serial", mode, "level", u.id,
                "attempts", u.failedLogins, "limit", u.password == null ? 0 : 1);
    }

    private Object remarkCheck(Req r) {
        User u = r.user;
        int threshold = num(r.s("wdnba"), 20);
        boolean ask = u.remark == null && u.bills.size() >= threshold;
        return map("label", u.remark == null ? "" : "Thanks for your rating", "level", u.bills.size(),
                "attempts", u.popups.size(), "limit", ask ? 1 : 0);
    }

    private Object webPath(Req r) {
        return map("label", "My bills", "owner", "bills?uid=" + r.user.id + "&month=" + YearMonth.now(),
                "serial", mode, "attempts", 0);
    }

    private Object readPoint(Req r) {
        int unread = r.user.unread;
        return map("level", unread, "attempts", unread, "limit", unread > 0 ? 1 : 0);
    }

    private Object announcement(Req r) {
        String month = YearMonth.now().toString();
        Map<String, Object> tag = map("key", r.s("bygr"), "value", month);
        User u = r.user;
        if (u == null) return map("ypqz", tag, "bototrb", map("qvsrae", "Welcome", "rtn", "Sign in to see your month"));
        List<Bill> bills = monthBills(u, month);
        u.unread = 0;
        return map("ypqz", tag, "bototrb", map("qvsrae", "Your month " + month,
                "rtn", bills.size() + " bills: expense ₹ " + sum(bills, "1") + ", income ₹ " + sum(bills, "2")));
    }

    private Object version(Req r) {
        int code = num(str(r.common, "xulw"), 0);
        boolean newer = latestCode > code;
        return map("packId", 1, "validDays", latestCode, "name", latestName, "code", String.valueOf(latestCode),
                "status", newer ? "update" : "latest",
                "price", newer ? "Version " + latestName + " is available" : "You have the latest version " + latestName);
    }

    private Object profile(Req r) {
        User u = r.user;
        TreeMap<String, List<Bill>> byMonth = new TreeMap<>();
        for (Bill b : u.bills) byMonth.computeIfAbsent(b.date.substring(0, 7), k -> new ArrayList<>()).add(b);
        List<Object> months = new ArrayList<>();
        for (String m : byMonth.descendingKeySet()) {
            List<Bill> bills = byMonth.get(m);
            months.add(map("lqje", m, "jyi", bills.size(), "mgyhegz", String.valueOf(sum(bills, "2") - sum(bills, "1")),
                    "yur", map("pageIndex", 0, "pageSize", bills.size(), "totalPages", 1)));
        }
        return map("user", map("orderId", String.valueOf(u.id), "customerName", u.nickname(), "phone", u.phone,
                "note", u.password == null ? "no password" : "password set", "reference", u.device), "items", months);
    }

    private Object remarkPopup(Req r) {
        r.user.popups.add(r.s("qtkvx") + "/" + r.s("affsuras"));
        r.msg = "Recorded";
        return null;
    }

    private Object postRemark(Req r) {
        int grade = num(r.s("dbchtvo"), 0);
        if (grade < 1 || grade > 5) throw new Fail(1, "Give a rating from 1 to 5");
        r.user.remark = grade + "/" + r.s("hvivlrma") + "/" + r.s("ifbrch") + "/" + r.s("xagkcrdu");
        r.msg = "Thanks for your rating";
        return null;
    }

    private Object deviceToken(Req r) {
        String token = r.s("tlxd"), guid = r.s("oaqq").isEmpty() ? str(r.common, "czrzvsco") : r.s("oaqq");
        if (token.isEmpty()) throw new Fail(1, "No device token");
        pushTokens.put(guid, token);
        if (r.user != null) r.user.pushToken = token;
        r.msg = "Device token saved";
        return null;
    }

    private Object uniqueReport(Req r) {
        String id = r.s("kcyzzl");
        if (id.isEmpty()) throw new Fail(1, "No id");
        r.msg = uniqueIds.add(id) ? "Reported" : "Already reported";
        return null;
    }

    private Object deviceReport(Req r) {
        JsonElement info = r.p.get("nzgpkjlf");
        r.user.deviceReport = info == null ? "" : info.toString();
        r.msg = "Device info received";
        return null;
    }

    // ---- bills ----

    private Object amountList(Req r) {
        String month = month(r.s("xvi"));
        int filter = num(r.s("lubei"), 0); // 0 all, 1 expenses only, 2 incomes only
        List<Bill> bills = monthBills(r.user, month);
        Map<String, List<Bill>> byDay = new TreeMap<>((a, b) -> b.compareTo(a));
        for (Bill b : bills)
            if (filter == 0 || b.type.equals(String.valueOf(filter)))
                byDay.computeIfAbsent(b.date, k -> new ArrayList<>()).add(b);
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Bill>> day : byDay.entrySet()) {
            List<Object> rows = new ArrayList<>();
            for (int i = day.getValue().size() - 1; i >= 0; i--) rows.add(row(day.getValue().get(i)));
            int net = sum(day.getValue(), "2") - sum(day.getValue(), "1");
            groups.add(map("name", day.getKey(), "code", weekday(day.getKey()), "count", net, "items", rows,
                    "total", net, "detail", weekday(day.getKey())));
        }
        int expense = sum(bills, "1"), income = sum(bills, "2");
        return map("acoy", expense, "qjozlju", income, "yhbcclp", income - expense, "vfstej", groups,
                "amountItems", groups, "maxAmount", expense, "rightAmount", income);
    }

    private Object deleteBill(Req r) {
        String id = r.s("zjwgub");
        if (!r.user.bills.removeIf(b -> b.id.equals(id))) throw new Fail(1, "No such bill");
        r.user.unread++;
        r.msg = "Bill deleted";
        return null;
    }

    private Object addBill(Req r) {
        Bill b = new Bill();
        b.date = r.s("date").isEmpty() ? LocalDate.now().toString() : r.s("date");
        try {
            LocalDate.parse(b.date);
            b.amount = new BigDecimal(r.s("amount"));
        } catch (RuntimeException e) {
            throw new Fail(1, "Enter a date (yyyy-MM-dd) and an amount");
        }
        if (b.amount.signum() <= 0) throw new Fail(1, "The amount must be above zero");
        b.type = r.s("type");
        if (!b.type.equals("1") && !b.type.equals("2")) throw new Fail(1, "Type must be 1 (expense) or 2 (income)");
        b.category = r.s("category").isEmpty() ? "1" : r.s("category");
        b.remark = r.s("remark");
        b.id = "b" + nextBill++;
        r.user.bills.add(b);
        r.user.unread++;
        r.msg = "Bill added";
        return row(b);
    }

    /** OrderLine of one bill: unit = type ("1" expense), endDate = category, currency = amount. */
    private static Map<String, Object> row(Bill b) {
        String amount = b.amount.toPlainString();
        return map("productCode", b.id, "startDate", b.date, "endDate", b.category, "unit", b.type,
                "currency", amount, "description", b.remark, "week", weekday(b.date), "amount", amount, "item", 0,
                "remark", b.remark);
    }

    private static List<Bill> monthBills(User u, String month) {
        List<Bill> out = new ArrayList<>();
        for (Bill b : u.bills) if (b.date.startsWith(month)) out.add(b);
        return out;
    }

    /** Whole-rupee sum of the bills of one type ("1" expense, "2" income). */
    private static int sum(List<Bill> bills, String type) {
        BigDecimal total = BigDecimal.ZERO;
        for (Bill b : bills) if (b.type.equals(type)) total = total.add(b.amount);
        return total.setScale(0, RoundingMode.HALF_UP).intValue();
    }

    // ---- small helpers ----

    private static String weekday(String date) {
        return LocalDate.parse(date).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    private static String month(String s) {
        try {
            return YearMonth.parse(s).toString();
        } catch (RuntimeException e) {
            throw new Fail(1, "Month must be yyyy-MM");
        }
    }

    private static String phone(String s) {
        if (!s.matches("\\d{6,15}")) throw new Fail(1, "Enter a valid phone number");
        return s;
    }

    private static String password(String s) {
        if (s.length() < 6) throw new Fail(1, "The password needs at least 6 characters");
        return s;
    }

    private static String mask(String phone) {
        return phone.substring(0, 2) + "*".repeat(phone.length() - 4) + phone.substring(phone.length() - 2);
    }

    private static int num(String s, int fallback) {
        try {
            return new BigDecimal(s).intValue();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
