// Stand-in for the company's HTTP API (tests and the start class run it in-process): JDK HttpServer on 127.0.0.1, state in Store.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StandInServer implements HttpHandler {
    public static final int PORT = 18114;
    public static final String DEFAULT_KEY = "YOUR_FULL_APP_ID";
    final Store db;
    HttpServer http;
    ExecutorService pool;

    public StandInServer(String rc4Key) {
        db = new Store(rc4Key == null ? DEFAULT_KEY : rc4Key);
    }

    public static StandInServer start() {
        return start(PORT, System.getProperty("standin.key", DEFAULT_KEY));
    }

    public static StandInServer start(String rc4Key) {
        return start(PORT, rc4Key);
    }

    public static StandInServer start(int port, String rc4Key) {
        StandInServer s = new StandInServer(rc4Key);
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot bind 127.0.0.1:" + port, e);
        }
        s.http.createContext("/", s);
        s.pool = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public Store store() {
        return db;
    }

    /** The last verification code sent to a phone (plain number), as a text message would show it. */
    public String codeFor(String phone) {
        Map<String, Object> c = db.one("codes", "phone", phone);
        return c == null ? null : String.valueOf(c.get("code"));
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : DEFAULT_KEY);
        System.out.println("stand-in server on http://127.0.0.1:" + PORT);
        Thread.sleep(Long.MAX_VALUE);
    }

    // ---------------------------------------------------------------- HTTP

    public void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body = null;
        byte[] b = null;
        String type = "application/json; charset=utf-8";
        try {
            Map<String, String> p = new HashMap<String, String>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(readAll(ex.getRequestBody()), "UTF-8"), p);
            Object out = route(ex.getRequestURI().getPath(), p);
            if (out == null) {
                status = 404;
                body = "{\"code\":404,\"message\":\"no such path\"}";
            } else if (out instanceof Raw) {
                b = ((Raw) out).bytes;
                type = ((Raw) out).type;
            } else if (out instanceof String) {
                body = (String) out;
                type = "text/plain; charset=utf-8";
            } else {
                body = db.json(out);
            }
        } catch (Exception e) {
            status = 500;
            body = "{\"code\":500,\"message\":\"" + e.getClass().getSimpleName() + "\"}";
            e.printStackTrace();
        }
        if (b == null) b = body.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        OutputStream os = ex.getResponseBody();
        os.write(b);
        os.close();
    }

    /** A reply that is not JSON: an image, audio or a page, sent as these bytes with this content type. */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static void parse(String q, Map<String, String> p) throws IOException {
        if (q == null || q.length() == 0) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i <= 0) continue;
            p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    Object route(String path, Map<String, String> p) throws Exception {
        if (path.equals("/search") || path.equals("/search/")) return searchCorps(p);
        Object own = hostPaths(path, p);
        if (own != null) return own;
        if (path.startsWith("/h5/")) return h5(path.substring(3));
        if (!path.startsWith("/api/")) return null;
        String a = path.substring(4);
        switch (a) {
            // start, messages, ads
            case "/app/start": return appStart(p);
            case "/app/config": return ok("msgBody", db.settings.get("config"));
            case "/app/version": return ok("msgBody", db.settings.get("version"));
            case "/msg/info": return msgInfo();
            case "/msg/countlist": return msgCountList(p);
            case "/msg/get": return msgGet(p);
            case "/msg/save": return msgSave(p);
            case "/msg/leave": return msgLeave(p);
            case "/msg/chat": return msgChat(p);
            case "/search/picbytype": return picByType(p);
            // user
            case "/label/all": return ok("msgBody", db.t("labels"));
            case "/label/save": return labelSave(p);
            case "/user/update": return userUpdate(p);
            case "/user/loginbycode": return loginByCode(p);
            case "/user/bindumengid": return bindUmeng(p);
            case "/user/umengid": return umengId(p);
            case "/user/feedback": return record("feedbacks", p);
            case "/user/center": return userCenter(p);
            case "/account/personinfo": return personInfo(p);
            case "/push/bind": return pushBind(p, true);
            case "/push/unbind": return pushBind(p, false);
            case "/index/data": return indexData(p);
            case "/sale/index": return saleIndex(p);
            // companies, buy requests
            case "/inquiry/hot": return hotInquiry();
            case "/corp/info": return corpInfo(p);
            case "/corp/infobyid": return corpInfoById(p);
            case "/corp/nodata": return searchCorps(p);
            case "/corp/similar": return similarCorps(p);
            case "/corp/org": return corpOrg(p);
            case "/corp/access": return corpAccess(p);
            case "/corp/linkbaseinfo": return linkBaseInfo(p);
            case "/search/mmtlast": return searchBuys(p);
            case "/qg/info": return buyInfo(p);
            // calls
            case "/call/balance": return balance(p);
            case "/call/count": return callCount(p);
            case "/call/start": return callStart(p);
            case "/call/glcallback": return callBack(p);
            case "/call/feedback": return record("callFeedbacks", p);
            case "/call/log": return record("callLogs", p);
            case "/monitor/points": return record("monitorPoints", p);
            // customers
            case "/persontag/down": return tagsDown(p);
            case "/persontag/new": return tagsNew(p);
            case "/persontag/contact/update": return tagChild(p.get("ptContact"), "newcontact", false);
            case "/persontag/remark/insert": return tagChild(p.get("ptRemark"), "newremark", true);
            case "/persontag/remark/update": return tagChild(p.get("ptRemark"), "newremark", false);
            case "/persontag/action/insert": return tagChild(p.get("ptAction"), "action", true);
            case "/persontag/remark/del": return tagChildDel(p, "newremark");
            case "/persontag/action/del": return tagChildDel(p, "action");
            case "/persontag/companyname": return tagName(p);
            // teachers, courses, chapters
            case "/teacher/info": return teacherInfo(p);
            case "/teacher/index": return teacherIndex(p);
            case "/teacher/subscribe": return subscribe(p);
            case "/teacher/fans": return teacherFans(p);
            case "/teacher/courses": return teacherCourses(p);
            case "/teacher/coursecomments": return teacherComments(p);
            case "/teacher/albums": return albums(p);
            case "/teacher/albums/add": return albumsAdd(p);
            case "/teacher/albums/del": return albumsDel(p);
            case "/course/grades": return db.t("grades");
            case "/course/byid": return courseById(p);
            case "/course/chapter": return courseChapter(p);
            case "/course/add": return courseSave(p, true);
            case "/course/edit": return courseSave(p, false);
            case "/course/del": return courseDel(p);
            case "/course/chapter/add": return chapterSave(p, true);
            case "/course/chapter/edit": return chapterSave(p, false);
            case "/chapter/del": return chapterDel(p);
            case "/course/listbylabel": return coursesByLabel(p);
            case "/course/recommend": return coursesByLabel(p);
            case "/chapter/list": return chapterList(p);
            case "/chapter/details": return chapterDetails(p);
            case "/comment/list": return commentList(p);
            case "/comment/save": return commentSave(p);
            case "/course/comments": return myComments(p);
            case "/study/log": return studyLog(p);
            case "/media/playcount": return playCount(p);
            case "/media/audio": return h5("/audio/" + n(p, "objectId") + ".mp3");
            case "/like/click": return like(p);
            case "/class/offline": return paged(db.t("classes"), p, "msgBody");
            // questions, replies, talks, follows
            case "/guide/index": return guideIndex();
            case "/guide/question": return askQuestion(p);
            case "/question/list": return questionList(p);
            case "/question/detail": return questionDetail(p);
            case "/question/delete": return questionDelete(p);
            case "/question/invited": return invitedQuestions(p);
            case "/question/invited/do": return replySave(p, "questionID", "content");
            case "/question/replied": return repliedQuestions(p);
            case "/question/myrelated": return concernList(p, false);
            case "/concern/mylist": return concernList(p, true);
            case "/concern/add": return concern(p, true);
            case "/concern/del": return concern(p, false);
            case "/reply/save": return replySave(p, "objectid", "content");
            case "/reply/delete": return replyDelete(p);
            case "/reply/sons": return replySons(p);
            case "/talk/detail": return talkDetail(p);
            case "/talk/save": return talkSave(p);
            case "/talk/index": return talkIndex(p);
            case "/talk/list": return talkList(p, null);
            case "/talk/mylist": return talkList(p, user(p));
            case "/talk/users": return talkList(p, null); // the users' talks, for a teacher to review
            case "/talk/replied": return repliedTalks(p);
            case "/talk/invited/do": return talkReply(p);
            // sales practice: courses, matching rooms, results
            case "/exercise/courselist": return exerciseList(p);
            case "/exercise/course": return exerciseCourse(p);
            case "/exercise/nextcourse": return nextExercise(p);
            case "/exercise/mylist": return myExercises(p);
            case "/exercise/result": return exerciseResult(p);
            case "/match/auto": return autoMatch(p);
            case "/match/prepare": return prepareMatch(p);
            case "/match/room": return roomInfo(p);
            case "/match/roomstate": return roomState(p);
            case "/match/invite": return invite(p);
            case "/match/inviters": return inviters(p);
            case "/match/changerole": return changeRole(p);
            case "/match/deleteuser": return leaveMatch(p);
            case "/match/saveresult": return saveResult(p);
            case "/match/hanguplog": return record("hangups", p);
            case "/match/audio": return matchAudio(p);
            // uploads (the app posts files elsewhere; these record the names it sends)
            case "/upload/image": return uploadImages(p);
            case "/upload/audio": return ok("msgBody", "http://127.0.0.1:" + PORT + "/h5/audio/" + System.currentTimeMillis() + ".amr");
            case "/loan/apply": return record("loans", p);
            // user centre
            case "/mobileaccount/account/yzm_new": return sendCode(p);
            case "/mobileaccount/account/yzm_validate": return captchaOk(p) ? sendCode(p) : fail(1, "图片验证码错误");
            case "/mobileaccount/account/checkyzm": return checkCode(p);
            case "/mobileaccount/account/add": return register(p);
            case "/mobileaccount/account/login": return login(p);
            case "/mobileaccount/account/modifypwd": return modifyPwd(p);
            case "/mobileaccount/score/getscore": return score(p);
            case "/mobileaccount/score/getlist": return db.t("prizes");
            case "/mobileaccount/score/luckyscore": return lucky(p);
            case "/mobileaccount/gl/yue": return balance(p);
            case "/mobileProduct/order/getprodlist": return ok("msgBody", db.t("products"));
            case "/mobileProduct/order/genorder": return genOrder(p);
            case "/mobileProduct/order/getorderlist": return orderList(p);
            case "/mobileProduct/order/getwaterflow": return waterFlow(p);
            case "/mobileProduct/order/getUserSign": return userSign(p);
            case "/mobileProduct/order/getcompanylist": return companyList(p);
            case "/mobileProduct/order/getcompanyinfofree": Map<String, Object> free = record("freeChecks", p); free.put("status", "success"); return free;
            default: return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = Store.row("code", 200, "message", "成功");
        m.putAll(Store.row(kv));
        return m;
    }

    static Map<String, Object> fail(int code, String message) {
        return Store.row("code", code, "message", message);
    }

    static String str(Map<String, String> p, String... keys) {
        for (String k : keys) {
            String v = p.get(k);
            if (v != null && v.length() > 0 && !v.equals("null")) return v;
        }
        return null;
    }

    static long n(Map<String, String> p, String... keys) {
        return Store.num(str(p, keys));
    }

    /** The page of a list that the app asks for (page is 1-based; pageSize defaults to 10). */
    static Map<String, Object> paged(List<?> all, Map<String, String> p, String key) {
        int size = (int) Math.max(1, n(p, "pageSize", "size") > 0 ? n(p, "pageSize", "size") : 10);
        int page = (int) Math.max(1, n(p, "page"));
        int from = Math.min(all.size(), (page - 1) * size);
        int total = (all.size() + size - 1) / size;
        return ok(key, new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size))), "page", page, "totalPage", total);
    }

    Map<String, Object> user(Map<String, String> p) {
        String id = str(p, "userid", "userID", "userId", "uid", "accountid");
        if (id != null && Store.num(id) > 0) {
            Map<String, Object> u = db.one("users", "accountid", Store.num(id));
            if (u != null) return u;
        }
        String phone = phone(p, "phone");
        return phone == null ? null : db.one("users", "phonenum", phone);
    }

    Map<String, Object> userById(Object id) {
        return db.one("users", "accountid", id);
    }

    /** The author fields that list rows carry, and the same as a nested "user". */
    Map<String, Object> withUser(Map<String, Object> r, Object userid) {
        Map<String, Object> u = userById(userid);
        Map<String, Object> b = Store.copy(u, "accountid", "nickname", "headerimg", "corpname", "aposition");
        Map<String, Object> out = Store.copy(r);
        out.put("nickname", b.get("nickname"));
        out.put("username", u == null ? null : u.get("username"));
        out.put("headerimg", b.get("headerimg"));
        out.put("corpname", b.get("corpname"));
        out.put("user", b);
        return out;
    }

    int likes(Object objectid) {
        return db.find("likes", "objectid", objectid).size();
    }

    boolean liked(Object objectid, Object userid) {
        for (Map<String, Object> l : db.find("likes", "objectid", objectid)) if (Store.same(l.get("userid"), userid)) return true;
        return false;
    }

    Map<String, Object> record(String table, Map<String, String> p) {
        Map<String, Object> r = new LinkedHashMap<String, Object>(p);
        r.put("createtime", now());
        db.insert(table, "id", r);
        return ok("id", r.get("id"));
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> l) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>(l);
        Collections.sort(out, new Comparator<Map<String, Object>>() {
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return String.valueOf(b.get("createtime")).compareTo(String.valueOf(a.get("createtime")));
            }
        });
        return out;
    }

    static boolean has(Object field, String word) {
        return field != null && word != null && String.valueOf(field).contains(word);
    }

    static boolean inCsv(Object csv, Object id) {
        if (csv == null || id == null) return false;
        for (String s : String.valueOf(csv).split(",")) if (s.trim().equals(String.valueOf(id))) return true;
        return false;
    }

    // ---------------------------------------------------------------- start, messages, ads

    Object appStart(Map<String, String> p) {
        record("starts", p);
        return ok("starts", db.t("starts").size());
    }

    Object msgInfo() {
        for (Map<String, Object> a : db.t("ads")) {
            if ("start".equals(a.get("type"))) return ok("msgPic", a.get("msgPic"), "msgUrl", a.get("msgUrl"), "time", a.get("time"), "msgTitle", a.get("msgTitle"));
        }
        return fail(201, "无消息");
    }

    Object picByType(Map<String, String> p) {
        String w = str(p, "keywords");
        for (Map<String, Object> a : db.find("ads", "type", str(p, "type") == null ? "search" : "search")) {
            if (w != null && has(w, String.valueOf(a.get("keywords"))) || w != null && has(a.get("keywords"), w)) {
                return ok("msgPic", a.get("msgPic"), "msgUrl", a.get("msgUrl"), "msgTitle", a.get("msgTitle"));
            }
        }
        return fail(201, "无广告");
    }

    List<Map<String, Object>> messagesTo(Object toUserid, String types) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> m : db.find("messages", "toUserid", toUserid)) {
            if (types == null || inCsv(types, m.get("type"))) out.add(m);
        }
        return newestFirst(out);
    }

    /** News (3), notices (4) and activities (5), to everyone (toUserid 0) or to the user: count, newest title and link. */
    Object msgCountList(Map<String, String> p) {
        List<Object> out = new ArrayList<Object>();
        for (String t : new String[]{"3", "4", "5"}) {
            List<Map<String, Object>> l = messagesTo(0, t);
            l.addAll(messagesTo(str(p, "toUserid"), t));
            l = newestFirst(l);
            if (!l.isEmpty()) out.add(Store.row("type", t, "count", l.size(), "notSee", l.size(), "msgTitle", l.get(0).get("title"), "msgUrl", l.get(0).get("msgUrl")));
        }
        return out;
    }

    Object msgGet(Map<String, String> p) {
        List<Map<String, Object>> l = messagesTo(str(p, "toUserid"), str(p, "types", "type"));
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> m : l) rows.add(withUser(m, m.get("fromUserid")));
        Map<String, Object> r = paged(rows, p, "msgBody");
        r.put("total", l.size());
        return r;
    }

    Map<String, Object> saveMessage(Object from, Object to, Map<String, String> p, String content) {
        Map<String, Object> m = Store.row("type", Store.num(str(p, "type")), "fromUserid", Store.num(from), "toUserid", Store.num(to),
                "title", str(p, "title"), "content", content, "objectid", n(p, "objectid"), "tips", str(p, "tips", "ticker"), "createtime", now());
        return db.insert("messages", "msgid", m);
    }

    Object msgSave(Map<String, String> p) throws Exception {
        Object to = str(p, "toUserid");
        if (to == null && str(p, "toPhone") != null) {
            Map<String, Object> u = db.one("users", "phonenum", phone(p, "toPhone"));
            to = u == null ? null : u.get("accountid");
        }
        if (to == null) return fail(400, "接收人不存在");
        String c = str(p, "content");
        if (c != null && c.contains("%")) c = URLDecoder.decode(c, "UTF-8");
        return ok("msgid", saveMessage(str(p, "fromUserid"), to, p, c).get("msgid"));
    }

    Object msgLeave(Map<String, String> p) {
        Object to = str(p, "toUserid");
        Map<String, Object> u = to != null ? userById(Store.num(to)) : db.one("users", "phonenum", phone(p, "toPhone"));
        if (u == null) return fail(400, "接收人不存在");
        Map<String, Object> from = str(p, "fromUserid") != null ? userById(n(p, "fromUserid")) : db.one("users", "phonenum", phone(p, "fromPhone"));
        // a push to the device, kept apart from the stored messages (the app saves its own message through /msg/save)
        Map<String, Object> m = db.insert("pushes", "msgid", Store.row("fromUserid", from == null ? 0 : from.get("accountid"), "toUserid", u.get("accountid"),
                "type", str(p, "type"), "title", str(p, "title"), "text", str(p, "text"), "extra", str(p, "extraJsonStr"), "createtime", now()));
        return ok("msgid", m.get("msgid"));
    }

    Object msgChat(Map<String, String> p) {
        Object a = str(p, "toUserid"), b = str(p, "fromUserid");
        List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> m : db.t("messages")) {
            boolean pair = Store.same(m.get("toUserid"), a) && Store.same(m.get("fromUserid"), b) || Store.same(m.get("toUserid"), b) && Store.same(m.get("fromUserid"), a);
            if (pair && (str(p, "type") == null || Store.same(m.get("type"), str(p, "type")))) l.add(withUser(m, m.get("fromUserid")));
        }
        // the newest page first, each page oldest to newest, as ChatHistoryActivity shows them
        Map<String, Object> r = paged(newestFirst(l), p, "msgBody");
        Collections.reverse((List<?>) r.get("msgBody"));
        return r;
    }

    // ---------------------------------------------------------------- user

    Map<String, Object> userInfo(Map<String, Object> u) {
        Map<String, Object> i = Store.copy(u);
        i.remove("password");
        i.remove("secret");
        i.put("phone", u.get("phonenum"));
        return i;
    }

    Object labelSave(Map<String, String> p) {
        String name = str(p, "name");
        if (name == null) return fail(400, "标签名为空");
        Map<String, Object> l = db.one("labels", "name", name);
        if (l == null) l = db.insert("labels", "id", Store.row("name", name, "userid", n(p, "userID")));
        return ok("id", l.get("id"));
    }

    Object userUpdate(Map<String, String> p) {
        String phone = phone(p, "phone");
        if (phone == null || !phone.matches("\\d{5,}")) return fail(400, "手机号为空");
        Map<String, Object> u = db.one("users", "phonenum", phone);
        if (u == null) u = newUser(phone);
        for (String k : new String[]{"workAge", "labelids", "labelnames", "mainind", "nickname", "corpname", "headerimg", "aposition"}) {
            if (str(p, k) != null) u.put(k, str(p, k));
        }
        return ok("userInfo", userInfo(u));
    }

    Map<String, Object> newUser(String phone) {
        return db.insert("users", "accountid", Store.row("phonenum", phone, "nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                "username", "", "corpname", "", "userType", 0, "isAuth", false, "labelids", "", "labelnames", "",
                "balance", 10, "score", 0, "umengid", 0, "createtime", now()));
    }

    Object loginByCode(Map<String, String> p) {
        String phone = phone(p, "phone");
        if (phone == null) return fail(400, "手机号为空");
        String code = codeFor(phone);
        if (code == null || !code.equals(str(p, "shortsecret"))) return fail(400, "验证码错误");
        db.delete("codes", "phone", phone);
        Map<String, Object> u = db.one("users", "phonenum", phone);
        if (u == null) u = newUser(phone);
        for (String k : new String[]{"workAge", "mainind", "labelids", "labelnames"}) if (str(p, k) != null) u.put(k, str(p, k));
        String secret = Long.toHexString(phone.hashCode() * 31L + System.nanoTime());
        u.put("secret", secret);
        return ok("accountid", String.valueOf(u.get("accountid")), "clientNumber", "c" + u.get("accountid"), "clientPwd", secret.substring(0, 6),
                "secret", secret, "userInfo", userInfo(u));
    }

    Object bindUmeng(Map<String, String> p) {
        Map<String, Object> u = user(p);
        if (u == null) return fail(400, "用户不存在");
        u.put("umengid", n(p, "umengid"));
        return ok();
    }

    Object umengId(Map<String, String> p) {
        Map<String, Object> u = user(p);
        if (u == null) return fail(400, "用户不存在");
        return ok("msgBody", Store.row("umengid", u.get("umengid"), "phonenum", u.get("phonenum")));
    }

    Object personInfo(Map<String, String> p) {
        Map<String, Object> u = user(p);
        if (u == null) return fail(400, "用户不存在");
        for (String k : new String[]{"headerimg", "nickname", "corpname", "aposition", "area", "sex"}) if (str(p, k) != null) u.put(k, str(p, k));
        return ok("userInfo", userInfo(u));
    }

    Object userCenter(Map<String, String> p) {
        Map<String, Object> u = user(p);
        if (u == null) return fail(400, "用户不存在");
        List<Map<String, Object>> feed = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> t : db.find("talks", "userid", u.get("accountid"))) feed.add(Store.copy(t));
        for (Map<String, Object> q : db.find("questions", "userid", u.get("accountid"))) {
            Map<String, Object> r = Store.copy(q);
            r.put("content", q.get("title"));
            feed.add(r);
        }
        Map<String, Object> out = paged(newestFirst(feed), p, "msgBody");
        out.put("userInfo", userInfo(u));
        return out;
    }

    Object pushBind(Map<String, String> p, boolean bind) {
        String phone = phone(p, "phone");
        db.delete("pushBindings", "phone", phone);
        if (bind) db.t("pushBindings").add(Store.row("phone", phone, "token", str(p, "token")));
        return ok();
    }

    Object indexData(Map<String, String> p) {
        Map<String, Object> u = user(p);
        List<Map<String, Object>> courses = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : db.t("courses")) {
            Map<String, Object> r = course(c);
            if (u != null && inCsv(u.get("labelids"), c.get("labelids"))) courses.add(0, r); else courses.add(r);
        }
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> q : db.t("questions")) {
            Map<String, Object> r = withUser(q, q.get("userid"));
            r.put("type", 1);
            r.put("content", q.get("title"));
            r.put("replyCnt", db.find("replies", "questionid", q.get("id")).size());
            r.put("praiseCnt", likes(q.get("id")));
            List<Map<String, Object>> rs = db.find("replies", "questionid", q.get("id"));
            if (!rs.isEmpty()) r.put("userHotReply", Store.copy(rs.get(0), "id", "content", "audioUrl", "timeLength"));
            items.add(r);
        }
        for (Map<String, Object> t : db.t("talks")) {
            Map<String, Object> r = withUser(t, t.get("userid"));
            r.put("type", 2);
            r.put("replyCnt", db.find("talkReplies", "talkid", t.get("id")).size());
            r.put("praiseCnt", likes(t.get("id")));
            items.add(r);
        }
        Map<String, Object> out = paged(newestFirst(items), p, "msgBody");
        out.put("dataBody", courses);
        return out;
    }

    Object saleIndex(Map<String, String> p) {
        List<Object> ads = new ArrayList<Object>();
        for (Map<String, Object> a : db.find("ads", "type", "index")) ads.add(Store.row("imgUrl", a.get("msgPic"), "goUrl", a.get("msgUrl")));
        Map<String, Object> u = "1".equals(str(p, "isLogin")) ? user(p) : null;
        Map<String, Object> out = ok("adList", ads);
        if (u != null) {
            out.putAll(userInfo(u));
            out.put("userInfo", userInfo(u));
        }
        return out;
    }

    // ---------------------------------------------------------------- companies and buy requests

    Object hotInquiry() {
        List<Object> out = new ArrayList<Object>();
        @SuppressWarnings("unchecked") List<Object> words = (List<Object>) db.settings.get("hotWords");
        for (Object w : words) {
            int c = 0;
            for (Map<String, Object> b : db.t("buys")) if (has(b.get("title"), String.valueOf(w)) || has(b.get("content"), String.valueOf(w))) c++;
            out.add(Store.row("dataBody", w, "total", String.valueOf(c)));
        }
        return ok("msgBody", out);
    }

    // searchResultfoText: the contacts as the app parses them ("name:phone;name:phone"); class "002" has no phone
    Map<String, Object> corpRow(Map<String, Object> c) {
        StringBuilder phones = new StringBuilder();
        for (Map<String, Object> l : db.find("links", "corpid", c.get("corpid"))) {
            for (String k : new String[]{"corpLinkmanPhone", "mobilephone"}) {
                if (l.get(k) != null && !"".equals(l.get(k))) phones.append(phones.length() > 0 ? ";" : "").append(l.get("corpLinkman")).append(':').append(l.get(k));
            }
        }
        return Store.row("searchResultfoId", String.valueOf(c.get("corpid")), "searchResultfoCompany", c.get("corpName"),
                "searchResultfoTitle", c.get("corpName"), "searchResultfoText", phones.toString(), "searchResultfoAddress", c.get("address"),
                "searchResultfoTp", c.get("main_products"), "searchResultfoMeasureUnit", c.get("main_area"), "searchResultfohcbu", c.get("businessLicenseCode"),
                "searchResultfoRforumclass", phones.length() > 0 ? "001" : "002", "searchResultfoBespeakAmount", c.get("state"), "searchResultfoBm", "",
                "searchResultfoZone", c.get("main_area"), "searchResultfoCapital", c.get("loginCapital"), "searchResultfoCapitalUnit", "万元",
                "searchResultfoUserName", c.get("legalPerson"), "searchResultfoPublicYearTime", c.get("loginDate") + " 00:00",
                "searchResultfoAccessNum", String.valueOf(c.get("accessNum")), "searchResultfoProviderid", String.valueOf(c.get("corpid")),
                "searchResultfoUrl", "", "years", years(c.get("loginDate")), "type", 0);
    }

    static String years(Object date) {
        try {
            return String.valueOf(Math.max(1, Integer.parseInt(now().substring(0, 4)) - Integer.parseInt(String.valueOf(date).substring(0, 4))));
        } catch (Exception e) {
            return "1";
        }
    }

    /** The region the app sends ("全国", "中国", "中国:上海", "中国:上海:浦东"): its last part, or null for the whole country. */
    static String region(String z) {
        if (z == null) return null;
        String[] parts = z.split(":");
        String last = parts.length == 0 ? "" : parts[parts.length - 1];
        return last.length() == 0 || last.equals("全国") || last.equals("中国") ? null : last;
    }

    List<Map<String, Object>> matchCorps(String w, String zone, String except) {
        zone = region(zone);
        boolean legal = w != null && w.startsWith("SITE:");
        if (legal) w = w.substring(5);
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : db.t("corps")) {
            if (except != null && except.equals(c.get("corpName"))) continue;
            if (zone != null && !zone.equals("全国") && !has(c.get("main_area"), zone) && !has(c.get("address"), zone)) continue;
            boolean hit = w == null || (legal ? has(c.get("legalPerson"), w) : has(c.get("corpName"), w) || has(c.get("main_products"), w));
            if (!hit && w != null && !legal) {
                for (String part : w.split("[;,、 ]")) if (part.length() > 0 && (has(c.get("corpName"), part) || has(c.get("main_products"), part))) hit = true;
            }
            if (hit) out.add(c);
        }
        return out;
    }

    Object searchCorps(Map<String, String> p) {
        List<Map<String, Object>> l = matchCorps(str(p, "w", "keyword"), str(p, "z"), null);
        // "经营最久": the oldest founding date first
        if ("612".equals(str(p, "v"))) {
            Collections.sort(l, new Comparator<Map<String, Object>>() {
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return String.valueOf(a.get("loginDate")).compareTo(String.valueOf(b.get("loginDate")));
                }
            });
        }
        // the special market's year tab: founded between B and E (yyyyMMdd)
        if (str(p, "B") != null && str(p, "E") != null) {
            List<Map<String, Object>> in = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> c : l) {
                String d = String.valueOf(c.get("loginDate")).replace("-", "");
                if (d.compareTo(str(p, "B")) >= 0 && d.compareTo(str(p, "E")) <= 0) in.add(c);
            }
            l = in;
        }
        return corpPage(l, p);
    }

    Map<String, Object> corpPage(List<Map<String, Object>> l, Map<String, String> p) {
        int from = (int) Math.min(l.size(), n(p, "n")), size = (int) (n(p, "e") > 0 ? n(p, "e") : 20);
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> c : l.subList(from, Math.min(l.size(), from + size))) rows.add(corpRow(c));
        return Store.row("searchResultInfo", rows, "searchResultfoAllNum", String.valueOf(l.size()));
    }

    Object similarCorps(Map<String, String> p) {
        Map<String, Object> c = db.one("corps", "corpName", str(p, "corpName"));
        String w = str(p, "w");
        if (w == null && c != null) w = String.valueOf(c.get("main_products"));
        return corpPage(matchCorps(w, null, str(p, "corpName")), p);
    }

    Object corpInfo(Map<String, String> p) {
        Map<String, Object> c = db.one("corps", "corpName", str(p, "corpname", "companyname"));
        if (c == null) return fail(201, "无此企业");
        Map<String, Object> out = Store.copy(c);
        out.put("code", 200);
        out.put("links", db.find("links", "corpid", c.get("corpid")));
        return out;
    }

    Object corpInfoById(Map<String, String> p) {
        Map<String, Object> c = db.one("corps", "corpid", n(p, "corpID", "corpid"));
        return c == null ? fail(201, "无此企业") : corpRow(c);
    }

    Object corpOrg(Map<String, String> p) {
        Map<String, Object> c = db.one("corps", "corpName", str(p, "companyname"));
        if (c == null) return fail(201, "无此企业");
        Map<String, Object> b = Store.copy(c);
        b.remove("products");
        Map<String, Object> out = ok("msgBody", b, "links", db.find("links", "corpid", c.get("corpid")));
        // the registration records as the app splits them: records by ';', their parts by ':'
        for (String k : new String[]{"stock", "members", "branch", "investment", "bchange"}) out.put(k, c.get(k));
        return out;
    }

    Object corpAccess(Map<String, String> p) {
        Map<String, Object> c = db.one("corps", "corpName", str(p, "corpname"));
        if (c == null) return fail(201, "无此企业");
        c.put("accessNum", Store.num(c.get("accessNum")) + 1);
        return ok("accessNum", c.get("accessNum"));
    }

    static String digits(Object phone) {
        String d = String.valueOf(phone).replaceAll("\\D", "");
        return d.startsWith("86") && d.length() > 11 ? d.substring(2) : d;
    }

    Object linkBaseInfo(Map<String, String> p) {
        String phone = digits(phone(p, "phone"));
        List<Object> bases = new ArrayList<Object>(), links = new ArrayList<Object>();
        if (phone.length() > 0) {
            for (Map<String, Object> l : db.t("links")) {
                if (!phone.equals(digits(l.get("corpLinkmanPhone"))) && !phone.equals(digits(l.get("mobilephone")))) continue;
                Map<String, Object> c = db.one("corps", "corpid", l.get("corpid"));
                if (c == null) continue;
                Map<String, Object> b = Store.copy(c, "corpid", "corpName", "legalPerson", "address", "business_address", "main_area",
                        "main_products", "businessLicenseCode", "loginCapital", "loginDate", "createTime", "updatetime");
                if (!bases.contains(b)) bases.add(b);
                links.addAll(db.find("links", "corpid", c.get("corpid")));
            }
        }
        return Store.row("baseinfos", bases, "linkinfos", links);
    }

    Map<String, Object> buyRow(Map<String, Object> b) {
        return Store.row("searchResultfoId", b.get("bcid"), "searchResultfoTitle", b.get("title"), "searchResultfoText", b.get("content"),
                "searchResultfoCompany", b.get("company"), "searchResultfoZone", b.get("zone"), "searchResultfoPublicTime", b.get("publicTime"),
                "searchResultfoEndTime", b.get("endTime"), "searchResultfoBespeakAmount", b.get("amount"), "searchResultfoImageBig", b.get("image"));
    }

    Object searchBuys(Map<String, String> p) {
        String w = str(p, "w"), z = region(str(p, "z"));
        List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> b : db.t("buys")) {
            if (z != null && !z.equals("全国") && !has(b.get("zone"), z) && !has(b.get("address"), z)) continue;
            if (w == null || has(b.get("title"), w) || has(b.get("content"), w)) l.add(b);
        }
        Collections.sort(l, new Comparator<Map<String, Object>>() {
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return String.valueOf(b.get("publicTime")).compareTo(String.valueOf(a.get("publicTime")));
            }
        });
        int from = (int) Math.min(l.size(), n(p, "n")), size = (int) (n(p, "e") > 0 ? n(p, "e") : 40);
        List<Object> rows = new ArrayList<Object>();
        for (Map<String, Object> b : l.subList(from, Math.min(l.size(), from + size))) rows.add(buyRow(b));
        return Store.row("searchResultInfo", rows, "searchResultfoAllNum", String.valueOf(l.size()));
    }

    Object buyInfo(Map<String, String> p) {
        Map<String, Object> b = db.one("buys", "bcid", n(p, "bcid"));
        if (b == null) return Store.row("searchResultInfo", new ArrayList<Object>(), "address", "", "userPhone", "");
        List<Object> rows = new ArrayList<Object>();
        rows.add(buyRow(b));
        return Store.row("searchResultInfo", rows, "address", b.get("address"), "userPhone", b.get("phone"), "pubtype", b.get("pubtype"), "phone_num", b.get("phone"));
    }

    // ---------------------------------------------------------------- calls

    Object balance(Map<String, String> p) {
        Map<String, Object> u = user(p);
        long b = u == null ? 0 : Store.num(u.get("balance"));
        return ok("balance", String.valueOf(b), "yue", String.valueOf(b));
    }

    Object callCount(Map<String, String> p) {
        Map<String, Object> u = user(p);
        if (u == null) return fail(400, "请先登录后再使用免费电话");
        if (Store.num(u.get("balance")) <= 0) return fail(300, "免费通话分钟数已用完，是否充值？");
        return ok("balance", String.valueOf(u.get("balance")));
    }

    Object callStart(Map<String, String> p) {
        Map<String, Object> r = Store.row("phone", phone(p, "phone"), "corp", db.dec(str(p, "callid", "corpid")), "called", db.dec(str(p, "calledid", "called")),
                "type", str(p, "type"), "apptype", str(p, "apptype"), "createtime", now());
        db.insert("calls", "id", r);
        return ok("callid", r.get("id"));
    }

    Object callBack(Map<String, String> p) {
        Map<String, Object> u = user(p);
        if (u == null) return fail(400, "请先登录");
        long b = Store.num(u.get("balance"));
        if (b <= 0) return fail(300, "免费通话分钟数已用完");
        u.put("balance", b - 1);
        db.insert("calls", "id", Store.row("phone", u.get("phonenum"), "called", phone(p, "called"), "type", "callback", "createtime", now()));
        return ok("balance", String.valueOf(b - 1));
    }

    // ---------------------------------------------------------------- customers (RC4 hex of URL-encoded JSON lists)

    List<Map<String, Object>> decodeList(String hex) throws Exception {
        if (hex == null) return new ArrayList<Map<String, Object>>();
        return db.parseList(URLDecoder.decode(db.dec(hex), "UTF-8"));
    }

    Object tagsDown(Map<String, String> p) throws Exception {
        List<Map<String, Object>> l = db.find("personTags", "phone", phone(p, "phone"));
        if (l.isEmpty()) return fail(201, "无客户数据");
        return db.enc(URLEncoder.encode(db.json(l), "UTF-8"));
    }

    Object tagsNew(Map<String, String> p) throws Exception {
        int n = 0;
        for (Map<String, Object> t : decodeList(p.get("personTag"))) {
            Map<String, Object> old = db.one("personTags", "cmid", t.get("cmid"));
            if ("del".equals(str(p, "tag"))) {
                n += db.delete("personTags", "cmid", t.get("cmid"));
                continue;
            }
            if (old != null) {
                for (String k : new String[]{"action", "newremark", "newcontact"}) if (t.get(k) == null) t.put(k, old.get(k));
                db.t("personTags").remove(old);
            }
            for (String k : new String[]{"action", "newremark", "newcontact"}) if (t.get(k) == null) t.put(k, new ArrayList<Object>());
            db.t("personTags").add(t);
            n++;
        }
        return ok("count", n);
    }

    @SuppressWarnings("unchecked")
    List<Object> children(Object cmid, String list) {
        Map<String, Object> t = db.one("personTags", "cmid", cmid);
        if (t == null) return null;
        if (!(t.get(list) instanceof List)) t.put(list, new ArrayList<Object>());
        return (List<Object>) t.get(list);
    }

    @SuppressWarnings("unchecked")
    Object tagChild(String hex, String list, boolean insert) throws Exception {
        int n = 0;
        for (Map<String, Object> c : decodeList(hex)) {
            List<Object> l = children(c.get("cmid"), list);
            if (l == null) continue;
            Object match = null;
            for (Object o : l) {
                Map<String, Object> m = (Map<String, Object>) o;
                if (c.get("cid") != null && Store.same(m.get("cid"), c.get("cid")) || !insert && "newcontact".equals(list) && Store.same(m.get("phone"), c.get("phone"))) match = m;
            }
            if (match != null) l.remove(match);
            if (c.get("cid") == null || "".equals(c.get("cid"))) c.put("cid", System.nanoTime() % 1000000000L);
            l.add(c);
            n++;
        }
        return n == 0 ? fail(201, "客户不存在") : ok("count", n);
    }

    @SuppressWarnings("unchecked")
    Object tagChildDel(Map<String, String> p, String list) {
        List<Object> l = children(str(p, "cmid"), list);
        if (l == null) return fail(201, "客户不存在");
        Object match = null;
        for (Object o : l) if (Store.same(((Map<String, Object>) o).get("cid"), str(p, "cid"))) match = o;
        return l.remove(match) ? ok() : fail(201, "记录不存在");
    }

    Object tagName(Map<String, String> p) {
        Map<String, Object> t = db.one("personTags", "cmid", str(p, "cmid"));
        if (t == null) return fail(201, "客户不存在");
        t.put("selfdata2", str(p, "cname"));
        return ok();
    }

    // ---------------------------------------------------------------- teachers and courses

    Map<String, Object> course(Map<String, Object> c) {
        Map<String, Object> r = Store.copy(c);
        Map<String, Object> t = userById(c.get("teacherid"));
        r.put("teacherName", t == null ? "" : t.get("nickname"));
        r.put("praiseCnt", Store.num(c.get("praiseCnt")) + likes(c.get("id")));
        r.put("replyCnt", db.find("comments", "courseid", c.get("id")).size());
        r.put("userFinishCnt", studied(c.get("id")).size());
        r.put("labelnames", c.get("labelNames"));
        return r;
    }

    List<Object> studied(Object courseid) {
        List<Object> users = new ArrayList<Object>();
        for (Map<String, Object> s : db.find("studyLogs", "courseid", courseid)) if (!users.contains(s.get("userid"))) users.add(s.get("userid"));
        return users;
    }

    Map<String, Object> teacherData(Map<String, Object> t, Map<String, String> p) {
        Object id = t.get("accountid");
        int comments = 0;
        for (Map<String, Object> c : db.find("courses", "teacherid", id)) comments += db.find("comments", "courseid", c.get("id")).size();
        Map<String, Object> d = Store.copy(t, "accountid", "nickname", "username", "headerimg", "imgUrl", "description", "corpname");
        d.put("fans", db.find("follows", "teacherid", id).size());
        d.put("comments", comments);
        d.put("coursecnt", db.find("courses", "teacherid", id).size());
        d.put("isAuth", Boolean.TRUE.equals(t.get("isAuth")));
        boolean sub = false;
        for (Map<String, Object> f : db.find("follows", "teacherid", id)) if (Store.same(f.get("userid"), str(p, "userid"))) sub = true;
        d.put("issub", sub ? 1 : 0);
        d.put("user", Store.copy(t, "aposition", "area", "corpname"));
        return d;
    }

    Object teacherInfo(Map<String, String> p) {
        Map<String, Object> t = db.one("users", "phonenum", phone(p, "phone"));
        if (t == null || Store.num(t.get("userType")) != 1) return fail(201, "不是讲师");
        return ok("data", teacherData(t, p));
    }

    Object teacherIndex(Map<String, String> p) {
        Map<String, Object> t = userById(n(p, "teacherid"));
        if (t == null) return fail(201, "讲师不存在");
        List<Object> courses = new ArrayList<Object>();
        for (Map<String, Object> c : db.find("courses", "teacherid", t.get("accountid"))) {
            Map<String, Object> r = course(c);
            r.put("userStudyCnt", studied(c.get("id")).size());
            List<Object> today = new ArrayList<Object>();
            for (Object uid : studied(c.get("id"))) today.add(Store.copy(userById(uid), "accountid", "headerimg"));
            r.put("todayStudyUserList", today);
            courses.add(r);
        }
        return ok("data", teacherData(t, p), "courseList", courses);
    }

    Object subscribe(Map<String, String> p) {
        Object t = n(p, "teacherid"), u = n(p, "userid");
        for (Map<String, Object> f : db.find("follows", "teacherid", t)) {
            if (Store.same(f.get("userid"), u)) {
                db.t("follows").remove(f);
                return fail(300, "已取消关注");
            }
        }
        db.insert("follows", "id", Store.row("teacherid", t, "userid", u, "subtime", now()));
        return ok();
    }

    Object teacherFans(Map<String, String> p) {
        Map<String, List<Object>> byDay = new LinkedHashMap<String, List<Object>>();
        for (Map<String, Object> f : db.find("follows", "teacherid", n(p, "userID"))) {
            String day = String.valueOf(f.get("subtime")).substring(0, 10);
            if (!byDay.containsKey(day)) byDay.put(day, new ArrayList<Object>());
            byDay.get(day).add(Store.copy(userById(f.get("userid")), "accountid", "nickname", "headerimg", "corpname"));
        }
        List<Object> l = new ArrayList<Object>();
        for (Map.Entry<String, List<Object>> e : byDay.entrySet()) l.add(Store.row("subtime", e.getKey(), "fans", e.getValue()));
        Map<String, Object> out = paged(l, p, "data");
        out.put("startDate", System.currentTimeMillis());
        return out;
    }

    Object teacherCourses(Map<String, String> p) {
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> c : db.find("courses", "teacherid", n(p, "userID", "userid"))) l.add(course(c));
        return ok("data", l, "msgBody", l);
    }

    Object teacherComments(Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : db.find("courses", "teacherid", n(p, "userID"))) {
            for (Map<String, Object> m : db.find("comments", "courseid", c.get("id"))) {
                Map<String, Object> r = withUser(m, m.get("userid"));
                Map<String, Object> ch = db.one("chapters", "id", m.get("chapterid"));
                r.put("chapterName", ch == null ? c.get("name") : ch.get("name"));
                l.add(r);
            }
        }
        return paged(newestFirst(l), p, "data");
    }

    Object albums(Map<String, String> p) {
        List<Map<String, Object>> l = newestFirst(db.find("albums", "userid", n(p, "userID")));
        Map<String, List<Object>> byDay = new LinkedHashMap<String, List<Object>>();
        for (Map<String, Object> a : l) {
            String day = String.valueOf(a.get("createtime")).substring(0, 10);
            if (!byDay.containsKey(day)) byDay.put(day, new ArrayList<Object>());
            byDay.get(day).add(Store.copy(a, "id", "url", "userid"));
        }
        List<Object> groups = new ArrayList<Object>();
        for (Map.Entry<String, List<Object>> e : byDay.entrySet()) groups.add(Store.row("createtime", e.getKey(), "photoAlbums", e.getValue()));
        Map<String, Object> out = paged(groups, p, "data");
        out.put("startDate", System.currentTimeMillis());
        return out;
    }

    Object albumsAdd(Map<String, String> p) {
        int n = 0;
        for (Map<String, Object> a : db.parseList(str(p, "photoAlbumsJson") == null ? "[]" : str(p, "photoAlbumsJson"))) {
            Object url = a.containsKey("url") ? a.get("url") : a.get("imgUrl");
            db.insert("albums", "id", Store.row("userid", a.containsKey("userid") ? a.get("userid") : n(p, "userID"), "url", url, "createtime", now()));
            n++;
        }
        return ok("count", n);
    }

    Object albumsDel(Map<String, String> p) {
        int n = 0;
        String ids = str(p, "idsJson");
        if (ids != null) for (String id : ids.replaceAll("[\\[\\]\"\\s]", "").split(",")) if (id.length() > 0) n += db.delete("albums", "id", Store.num(id));
        return ok("count", n);
    }

    Object courseById(Map<String, String> p) {
        Map<String, Object> c = db.one("courses", "id", n(p, "courseID", "courseid"));
        return c == null ? fail(201, "课程不存在") : ok("data", course(c));
    }

    Map<String, Object> chapterFull(Map<String, Object> ch) {
        Map<String, Object> r = Store.copy(ch);
        Map<String, Object> c = db.one("courses", "id", ch.get("courseid"));
        r.put("courseName", c == null ? "" : c.get("name"));
        r.put("labelids", c == null ? "" : c.get("labelids"));
        r.put("labelnames", c == null ? "" : c.get("labelNames"));
        r.put("gradeName", c == null ? "" : c.get("gradeName"));
        r.put("gradeId", c == null ? 0 : c.get("gradeId"));
        List<Object> pics = new ArrayList<Object>();
        if (ch.get("pictures") instanceof List) for (Object u : (List<?>) ch.get("pictures")) pics.add(Store.row("url", u, "netGet", true));
        r.put("pictureList", pics);
        List<Object> audio = new ArrayList<Object>();
        if (Store.num(ch.get("type")) == 2) audio.add(Store.row("id", ch.get("id"), "timeLength", ch.get("timeLength"), "url", ch.get("sdUrl"), "description", ch.get("description")));
        r.put("audioList", audio);
        r.put("video", Store.row("id", ch.get("id"), "playCnt", ch.get("playCnt"), "sdUrl", ch.get("sdUrl"), "videofrom", ch.get("videofrom")));
        return r;
    }

    Object courseChapter(Map<String, String> p) {
        Map<String, Object> ch = db.one("chapters", "id", n(p, "chapterID", "chapterId"));
        return ch == null ? fail(201, "章节不存在") : ok("data", chapterFull(ch));
    }

    Object courseSave(Map<String, String> p, boolean add) {
        Map<String, Object> c = add ? Store.row("teacherid", n(p, "userID", "userid", "teacherId"), "praiseCnt", 0, "createtime", now())
                : db.one("courses", "id", n(p, "courseID", "id", "courseid"));
        if (c == null) return fail(201, "课程不存在");
        for (String k : new String[]{"name", "description", "coverUrl", "labelids", "labelNames", "gradeName"}) if (str(p, k) != null) c.put(k, str(p, k));
        if (str(p, "gradeId") != null) c.put("gradeId", n(p, "gradeId"));
        if (add) db.insert("courses", "id", c);
        return ok("id", c.get("id"));
    }

    Object courseDel(Map<String, String> p) {
        long id = n(p, "courseID", "courseid");
        db.delete("chapters", "courseid", id);
        return db.delete("courses", "id", id) > 0 ? ok() : fail(201, "课程不存在");
    }

    Object chapterSave(Map<String, String> p, boolean add) {
        // the app posts the chapter as one courseChapterJson field: its first audio is the chapter's, its pictures by url
        List<Object> pics = new ArrayList<Object>();
        for (Map<String, Object> j : db.parseList(p.containsKey("courseChapterJson") ? p.get("courseChapterJson") : "[]")) {
            for (String k : new String[]{"name", "courseid", "coverUrl", "type"}) if (j.get(k) != null) p.put(k, String.valueOf(j.get(k)));
            if (j.get("audioList") instanceof List && !((List<?>) j.get("audioList")).isEmpty()) {
                Map<?, ?> a = (Map<?, ?>) ((List<?>) j.get("audioList")).get(0);
                p.put("sdUrl", String.valueOf(a.get("url")));
                if (a.get("timeLength") != null) p.put("timeLength", String.valueOf(a.get("timeLength")));
            }
            if (j.get("pictureList") instanceof List) for (Object o : (List<?>) j.get("pictureList")) pics.add(((Map<?, ?>) o).get("url"));
        }
        Map<String, Object> ch = add ? Store.row("courseid", n(p, "courseID", "courseid"), "playCnt", 0, "praiseCnt", 0, "pictures", new ArrayList<Object>())
                : db.one("chapters", "id", n(p, "id", "chapterID"));
        if (ch == null) return fail(201, "章节不存在");
        for (String k : new String[]{"name", "description", "coverUrl", "sdUrl"}) if (str(p, k) != null) ch.put(k, str(p, k));
        if (str(p, "type") != null) ch.put("type", n(p, "type"));
        if (str(p, "timeLength") != null) ch.put("timeLength", n(p, "timeLength"));
        if (p.containsKey("courseChapterJson")) ch.put("pictures", pics);
        if (add) db.insert("chapters", "id", ch);
        return ok("id", ch.get("id"));
    }

    Object chapterDel(Map<String, String> p) {
        return db.delete("chapters", "id", n(p, "chapterID", "chapterId")) > 0 ? ok() : fail(201, "章节不存在");
    }

    Object coursesByLabel(Map<String, String> p) {
        String label = str(p, "labelId", "labelid");
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> c : db.t("courses")) if (label == null || inCsv(c.get("labelids"), label)) l.add(course(c));
        return ok("courseList", l, "msgBody", l);
    }

    Object chapterList(Map<String, String> p) {
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> ch : db.find("chapters", "courseid", n(p, "courseId", "courseid"))) {
            Map<String, Object> r = Store.copy(ch, "id", "name", "type", "coverUrl");
            List<Object> users = new ArrayList<Object>();
            for (Map<String, Object> s : db.find("studyLogs", "chapterid", ch.get("id"))) {
                Map<String, Object> u = Store.copy(userById(s.get("userid")), "accountid", "headerimg", "phonenum");
                if (!users.contains(u)) users.add(u);
            }
            r.put("userlist", users);
            r.put("finishUserCnt", String.valueOf(users.size()));
            out.add(r);
        }
        return out;
    }

    Object chapterDetails(Map<String, String> p) {
        Map<String, Object> ch = db.one("chapters", "id", n(p, "chapterId", "chapterid"));
        if (ch == null) return fail(201, "章节不存在");
        Map<String, Object> r = chapterFull(ch);
        r.put("praiseCnt", Store.num(ch.get("praiseCnt")) + likes(ch.get("id")));
        r.put("isPraise", liked(ch.get("id"), str(p, "userId", "userid")) ? 1 : 0);
        r.put("userCommentCnt", db.find("comments", "chapterid", ch.get("id")).size());
        List<Object> rec = new ArrayList<Object>();
        for (Map<String, Object> o : db.find("chapters", "courseid", ch.get("courseid"))) {
            if (!Store.same(o.get("id"), ch.get("id"))) rec.add(Store.copy(chapterFull(o), "id", "name", "type", "coverUrl", "labelids", "labelnames"));
        }
        r.put("recommendChapterList", rec);
        return r;
    }

    Object commentList(Map<String, String> p) {
        List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : newestFirst(db.find("comments", "chapterid", n(p, "chapterId", "chapterid")))) {
            Map<String, Object> r = withUser(c, c.get("userid"));
            r.put("reply", Store.row("content", c.get("content"), "praiseCnt", likes(c.get("id"))));
            l.add(r);
        }
        return paged(l, p, "msgBody");
    }

    Object myComments(Map<String, String> p) {
        long u = n(p, "userID", "userid", "userId");
        List<Map<String, Object>> all = db.find("comments", "userid", u);
        // a teacher's list also holds the comments on their courses, as the teacher home counts them
        for (Map<String, Object> course : db.find("courses", "teacherid", u)) {
            for (Map<String, Object> c : db.find("comments", "courseid", course.get("id"))) if (!all.contains(c)) all.add(c);
        }
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> c : newestFirst(all)) {
            Map<String, Object> r = withUser(c, c.get("userid"));
            Map<String, Object> ch = db.one("chapters", "id", c.get("chapterid"));
            r.put("title", ch == null ? "" : ch.get("name"));
            r.put("praiseCnt", likes(c.get("id")));
            r.put("isPraise", liked(c.get("id"), c.get("userid")) ? 1 : 0);
            l.add(r);
        }
        Map<String, Object> out = paged(l, p, "data");
        out.put("msgBody", out.get("data"));
        return out;
    }

    Object commentSave(Map<String, String> p) {
        if (str(p, "content") == null) return fail(400, "内容为空");
        Map<String, Object> c = db.insert("comments", "id", Store.row("courseid", n(p, "courseid"), "chapterid", n(p, "chapterid"),
                "userid", n(p, "userid"), "content", str(p, "content"), "createtime", now()));
        return ok("id", c.get("id"));
    }

    Object studyLog(Map<String, String> p) {
        db.insert("studyLogs", "id", Store.row("userid", n(p, "userid"), "courseid", n(p, "courseid"), "chapterid", n(p, "chapterid"),
                "chaptype", n(p, "chaptype"), "videopoint", str(p, "videopoint"), "createtime", now()));
        return ok();
    }

    Object playCount(Map<String, String> p) {
        for (String t : new String[]{"chapters", "talks", "replies", "talkReplies"}) {
            Map<String, Object> r = db.one(t, "id", n(p, "mediaId"));
            if (r != null) {
                r.put("playCnt", Store.num(r.get("playCnt")) + 1);
                return ok("playCnt", r.get("playCnt"));
            }
        }
        return fail(201, "媒体不存在");
    }

    Object like(Map<String, String> p) {
        Object o = n(p, "objectid"), u = n(p, "userid");
        for (Map<String, Object> l : db.find("likes", "objectid", o)) {
            if (Store.same(l.get("userid"), u)) {
                db.t("likes").remove(l);
                return fail(201, "已取消");
            }
        }
        db.t("likes").add(Store.row("objectid", o, "userid", u, "type", str(p, "type")));
        return ok("praiseCnt", likes(o));
    }

    // ---------------------------------------------------------------- questions, replies, talks, follows

    Object guideIndex() {
        List<Object> ads = new ArrayList<Object>();
        for (Map<String, Object> a : db.find("ads", "type", "index")) ads.add(Store.row("name", a.get("msgTitle"), "imgUrl", a.get("msgPic"), "goUrl", a.get("msgUrl"), "type", 0, "objectid", a.get("id")));
        return ok("adList", ads, "labelList", db.t("labels"));
    }

    Map<String, Object> questionRow(Map<String, Object> q) {
        Map<String, Object> r = withUser(q, q.get("userid"));
        List<Map<String, Object>> rs = db.find("replies", "questionid", q.get("id"));
        r.put("replyCnt", rs.size());
        r.put("concernCnt", concerns(q.get("id")));
        r.put("praiseCnt", likes(q.get("id")));
        if (!rs.isEmpty()) r.put("userHotReply", Store.copy(rs.get(0), "id", "content", "audioUrl", "timeLength"));
        List<Object> nreplys = new ArrayList<Object>();
        for (Map<String, Object> x : rs) nreplys.add(replyRow(x, null));
        r.put("userNreplys", nreplys);
        return r;
    }

    int concerns(Object id) {
        return db.find("concerns", "objectid", id).size();
    }

    Map<String, Object> replyRow(Map<String, Object> x, Object viewer) {
        Map<String, Object> r = withUser(x, x.get("userid"));
        r.put("replyid", x.get("id"));
        r.put("praiseCnt", likes(x.get("id")));
        r.put("isPraise", liked(x.get("id"), viewer) ? 1 : 0);
        Map<String, Object> to = db.one("replies", "id", x.get("linkid"));
        Map<String, Object> tu = to == null ? null : userById(to.get("userid"));
        r.put("linkname", tu == null ? "" : tu.get("nickname"));
        r.put("replyCnt", db.find("replies", "linkid", x.get("id")).size());
        List<Object> praises = new ArrayList<Object>();
        for (Map<String, Object> l : db.find("likes", "objectid", x.get("id"))) praises.add(Store.copy(userById(l.get("userid")), "nickname", "headerimg", "labelids"));
        r.put("praiseList", praises);
        return r;
    }

    Object questionList(Map<String, String> p) {
        List<Object> l = new ArrayList<Object>();
        String uid = str(p, "userid");
        for (Map<String, Object> q : newestFirst(db.t("questions"))) if (uid == null || Store.same(q.get("userid"), uid)) l.add(questionRow(q));
        Map<String, Object> out = paged(l, p, "msgBody");
        List<Object> hot = new ArrayList<Object>();
        for (Map<String, Object> q : db.t("questions")) if (db.find("replies", "questionid", q.get("id")).size() > 0) hot.add(questionRow(q));
        out.put("dataBody", hot);
        return out;
    }

    Map<String, Object> detail(Map<String, Object> row, List<Map<String, Object>> replies, Object viewer) {
        Map<String, Object> b = withUser(row, row.get("userid"));
        b.put("praiseCnt", likes(row.get("id")));
        b.put("isPraise", liked(row.get("id"), viewer) ? 1 : 0);
        b.put("concernCnt", concerns(row.get("id")));
        boolean c = false;
        for (Map<String, Object> x : db.find("concerns", "objectid", row.get("id"))) if (Store.same(x.get("userid"), viewer)) c = true;
        b.put("isConcern", c ? 1 : 0);
        b.put("replyCnt", replies.size());
        List<Object> rs = new ArrayList<Object>();
        for (Map<String, Object> x : replies) rs.add(replyRow(x, viewer));
        b.put("userNreplys", rs);
        List<Object> praises = new ArrayList<Object>();
        for (Map<String, Object> l : db.find("likes", "objectid", row.get("id"))) {
            Map<String, Object> u = Store.copy(userById(l.get("userid")), "nickname", "headerimg", "labelids");
            u.put("userid", l.get("userid"));
            praises.add(u);
        }
        b.put("userPraises", praises);
        return ok("msgBody", b);
    }

    Object questionDetail(Map<String, String> p) {
        Map<String, Object> q = db.one("questions", "id", n(p, "questionid"));
        if (q == null) return fail(201, "问题不存在");
        List<Map<String, Object>> top = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : db.find("replies", "questionid", q.get("id"))) if (Store.num(r.get("linkid")) == 0) top.add(r);
        return detail(q, top, str(p, "userid"));
    }

    Object talkDetail(Map<String, String> p) {
        Map<String, Object> t = db.one("talks", "id", n(p, "talkid"));
        if (t == null) return fail(201, "话题不存在");
        return detail(t, db.find("talkReplies", "talkid", t.get("id")), str(p, "userid"));
    }

    Object askQuestion(Map<String, String> p) {
        if (str(p, "title") == null) return fail(400, "问题为空");
        Map<String, Object> q = db.insert("questions", "id", Store.row("userid", n(p, "userid"), "title", str(p, "title"), "content", "",
                "labelids", str(p, "labelids"), "labelnames", str(p, "labelnames"), "audioUrl", str(p, "audioUrl"), "timeLength", n(p, "timeLength"),
                "isShowName", 1, "isTop", 0, "createtime", now(), "invited", ""));
        for (Map<String, Object> t : db.find("users", "userType", 1)) {
            if (inCsv(t.get("labelids"), str(p, "labelids")) || str(p, "labelids") == null) q.put("invited", q.get("invited") + "," + t.get("accountid"));
        }
        return ok("id", q.get("id"), "msgBody", q.get("id"));
    }

    Object questionDelete(Map<String, String> p) {
        Map<String, Object> q = db.one("questions", "id", n(p, "questionid"));
        if (q == null || !Store.same(q.get("userid"), str(p, "userid"))) return fail(201, "不能删除");
        db.delete("replies", "questionid", q.get("id"));
        db.t("questions").remove(q);
        return ok();
    }

    Object invitedQuestions(Map<String, String> p) {
        String t = str(p, "userID");
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> q : newestFirst(db.t("questions"))) if (inCsv(q.get("invited"), t)) l.add(questionRow(q));
        return paged(l, p, "data");
    }

    Object repliedQuestions(Map<String, String> p) {
        String t = str(p, "userID", "userid");
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> q : newestFirst(db.t("questions"))) {
            boolean mine = false;
            for (Map<String, Object> r : db.find("replies", "questionid", q.get("id"))) if (Store.same(r.get("userid"), t)) mine = true;
            if (mine) l.add(questionRow(q));
        }
        return paged(l, p, "data");
    }

    Object replySave(Map<String, String> p, String qKey, String cKey) {
        Map<String, Object> q = db.one("questions", "id", n(p, qKey, "questionid", "objectid"));
        if (q == null) return fail(201, "问题不存在");
        if (str(p, cKey) == null && str(p, "audioUrl") == null) return fail(400, "内容为空");
        Map<String, Object> r = db.insert("replies", "id", Store.row("questionid", q.get("id"), "userid", n(p, "userID", "userid"),
                "linkid", n(p, "linkid"), "content", str(p, cKey), "audioUrl", str(p, "audioUrl"), "timeLength", n(p, "timeLength"),
                "userType", n(p, "userType"), "createtime", now()));
        return ok("id", r.get("id"), "replyid", r.get("id"));
    }

    Object replyDelete(Map<String, String> p) {
        Map<String, Object> r = db.one("replies", "id", n(p, "replyid"));
        if (r == null || !Store.same(r.get("userid"), str(p, "userid"))) return fail(201, "不能删除");
        db.delete("replies", "linkid", r.get("id"));
        db.t("replies").remove(r);
        return ok();
    }

    Object replySons(Map<String, String> p) {
        Map<String, Object> r = db.one("replies", "id", n(p, "replyid"));
        if (r == null) return fail(201, "回复不存在");
        List<Object> sons = new ArrayList<Object>();
        for (Map<String, Object> s : db.find("replies", "linkid", r.get("id"))) sons.add(replyRow(s, null));
        return ok("msgBody", sons);
    }

    Object concernList(Map<String, String> p, boolean mine) {
        String u = str(p, "userid");
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> q : newestFirst(db.t("questions"))) {
            boolean hit = false;
            if (mine) {
                for (Map<String, Object> c : db.find("concerns", "objectid", q.get("id"))) if (Store.same(c.get("userid"), u)) hit = true;
            } else {
                hit = Store.same(q.get("userid"), u);
                for (Map<String, Object> r : db.find("replies", "questionid", q.get("id"))) if (Store.same(r.get("userid"), u)) hit = true;
            }
            if (!hit) continue;
            Map<String, Object> r = questionRow(q);
            int my = 0;
            for (Map<String, Object> x : db.find("replies", "questionid", q.get("id"))) if (Store.same(x.get("userid"), u)) my++;
            r.put("myReplyCnt", my);
            l.add(r);
        }
        return paged(l, p, "msgBody");
    }

    Object concern(Map<String, String> p, boolean add) {
        Object o = n(p, "objectid"), u = n(p, "userid");
        for (Map<String, Object> c : db.find("concerns", "objectid", o)) {
            if (Store.same(c.get("userid"), u)) {
                if (add) return fail(201, "已关注");
                db.t("concerns").remove(c);
                return ok("concernCnt", concerns(o));
            }
        }
        if (!add) return fail(201, "未关注");
        db.insert("concerns", "id", Store.row("type", n(p, "type"), "objectid", o, "userid", u));
        return ok("concernCnt", concerns(o));
    }

    Map<String, Object> talkRow(Map<String, Object> t) {
        Map<String, Object> r = withUser(t, t.get("userid"));
        r.put("praiseCnt", likes(t.get("id")));
        List<Object> rs = new ArrayList<Object>();
        for (Map<String, Object> x : db.find("talkReplies", "talkid", t.get("id"))) rs.add(withUser(x, x.get("userid")));
        r.put("userNreplys", rs);
        r.put("replyCnt", rs.size());
        return r;
    }

    Object talkList(Map<String, String> p, Map<String, Object> u) {
        List<Object> l = new ArrayList<Object>();
        String isReply = str(p, "isReply");
        for (Map<String, Object> t : newestFirst(db.t("talks"))) {
            if (u != null && !Store.same(t.get("userid"), u.get("accountid"))) continue;
            boolean replied = !db.find("talkReplies", "talkid", t.get("id")).isEmpty();
            if (isReply != null && replied != "1".equals(isReply)) continue;
            l.add(talkRow(t));
        }
        Map<String, Object> out = paged(l, p, "data");
        out.put("msgBody", out.get("data"));
        return out;
    }

    Object talkSave(Map<String, String> p) {
        if (str(p, "audioUrl") == null && str(p, "content") == null) return fail(400, "内容为空");
        Map<String, Object> t = db.insert("talks", "id", Store.row("userid", n(p, "userid"), "content", str(p, "content"), "audioUrl", str(p, "audioUrl"),
                "timeLength", n(p, "timeLength"), "isShowName", n(p, "isShowName"), "labelnames", "", "playCnt", 0, "createtime", now()));
        return ok("id", t.get("id"));
    }

    Object talkReply(Map<String, String> p) {
        Map<String, Object> t = db.one("talks", "id", n(p, "talkID"));
        if (t == null) return fail(201, "话题不存在");
        Map<String, Object> r = db.insert("talkReplies", "id", Store.row("talkid", t.get("id"), "userid", n(p, "userID"), "content", str(p, "content"),
                "audioUrl", str(p, "audioUrl"), "timeLength", n(p, "timeLength"), "createtime", now()));
        return ok("id", r.get("id"));
    }

    Object repliedTalks(Map<String, String> p) {
        String u = str(p, "userID");
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> t : newestFirst(db.t("talks"))) {
            boolean mine = false;
            for (Map<String, Object> r : db.find("talkReplies", "talkid", t.get("id"))) if (Store.same(r.get("userid"), u)) mine = true;
            if (mine) l.add(talkRow(t));
        }
        return paged(l, p, "data");
    }

    Object talkIndex(Map<String, String> p) {
        Object u = str(p, "userid");
        List<Object> talkers = new ArrayList<Object>(), practisers = new ArrayList<Object>();
        for (Map<String, Object> t : db.t("talks")) {
            Map<String, Object> b = Store.copy(userById(t.get("userid")), "accountid", "headerimg", "sex", "enable");
            if (!talkers.contains(b)) talkers.add(b);
        }
        for (Map<String, Object> r : db.t("results")) {
            Map<String, Object> b = Store.copy(userById(r.get("userid")), "accountid", "headerimg", "sex", "enable");
            if (!practisers.contains(b)) practisers.add(b);
        }
        return ok("myTalkCount", db.find("talks", "userid", Store.num(u)).size(), "myExerciseCount", db.find("results", "userid", Store.num(u)).size(),
                "talkUserCount", talkers.size(), "exerciseUserCount", practisers.size(), "talkUserList", talkers, "exerciseUserList", practisers);
    }

    // ---------------------------------------------------------------- sales practice: matching two users in a room

    Object exerciseList(Map<String, String> p) {
        return paged(db.t("exercises"), p, "msgBody");
    }

    Object exerciseCourse(Map<String, String> p) {
        Map<String, Object> e = db.one("exercises", "id", n(p, "courseid"));
        if (e == null) return fail(201, "课程不存在");
        List<Object> users = new ArrayList<Object>();
        for (Map<String, Object> r : db.find("results", "courseid", e.get("id"))) {
            Map<String, Object> u = Store.copy(userById(r.get("userid")), "accountid", "headerimg");
            if (!users.contains(u)) users.add(u);
        }
        Map<String, Object> c = Store.copy(e);
        c.put("userList", users);
        return ok("course", c);
    }

    Object nextExercise(Map<String, String> p) {
        List<Map<String, Object>> l = db.t("exercises");
        for (int i = 0; i < l.size(); i++) if (Store.same(l.get(i).get("id"), str(p, "courseid"))) return ok("course", l.get((i + 1) % l.size()));
        return l.isEmpty() ? fail(201, "无课程") : ok("course", l.get(0));
    }

    Object myExercises(Map<String, String> p) {
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> r : newestFirst(db.find("results", "userid", n(p, "userid", "userID", "userId")))) l.add(resultRow(r));
        return paged(l, p, "msgBody");
    }

    /** A result as MarketingSoundEntity reads it: the course's name and cover, the partner, the score as a whole number. */
    Map<String, Object> resultRow(Map<String, Object> r) {
        Map<String, Object> x = Store.copy(r);
        Map<String, Object> e = db.one("exercises", "id", r.get("courseid"));
        x.put("course", Store.copy(e, "coverUrl", "name"));
        x.put("courseName", e == null ? "" : e.get("name"));
        x.put("partner", Store.copy(userById(r.get("partnerid")), "accountid", "corpname", "headerimg", "nickname", "phonenum"));
        x.put("score", Math.round(((Number) r.get("score")).doubleValue()));
        return x;
    }

    Map<String, Object> person(Map<String, Object> room, Object me) {
        boolean host = Store.same(room.get("userid"), me);
        Object partner = host ? room.get("partnerid") : room.get("userid");
        Map<String, Object> pu = userById(partner);
        return ok("roomid", room.get("roomid"), "courseid", room.get("courseid"), "state", room.get("state"), "userid", Store.num(me),
                "partnerId", partner, "partnerPhone", pu == null ? "" : pu.get("phonenum"), "nickname", pu == null ? "" : pu.get("nickname"),
                "imgUrl", pu == null ? "" : pu.get("headerimg"), "role", host ? room.get("role") : 3 - Store.num(room.get("role")),
                "clientNumber", pu == null ? "" : "c" + pu.get("accountid"));
    }

    /** The user's newest open room of the course; of any course when the app sends none (0, or "00"). */
    Map<String, Object> openRoom(Object me, Object course) {
        Map<String, Object> open = null;
        for (Map<String, Object> r : Store.num(course) == 0 ? db.t("rooms") : db.find("rooms", "courseid", course)) {
            if (Store.same(r.get("userid"), me) || Store.same(r.get("partnerid"), me)) {
                if (Store.num(r.get("state")) < 3) open = r;
            }
        }
        return open;
    }

    Object prepareMatch(Map<String, String> p) {
        Object me = n(p, "userid"), course = n(p, "courseid");
        db.delete("waiting", "userid", me);
        db.t("waiting").add(Store.row("userid", me, "courseid", course, "since", now()));
        return ok();
    }

    Object autoMatch(Map<String, String> p) {
        Object me = n(p, "userid"), course = n(p, "courseid");
        Map<String, Object> room = openRoom(me, course);
        if (room == null) {
            for (Map<String, Object> w : db.find("waiting", "courseid", course)) {
                if (Store.same(w.get("userid"), me)) continue;
                room = db.insert("rooms", "roomid", Store.row("courseid", course, "userid", me, "partnerid", w.get("userid"), "role", 1, "state", 1, "createtime", now()));
                db.delete("waiting", "userid", w.get("userid"));
                db.delete("waiting", "userid", me);
                break;
            }
        }
        if (room == null) {
            if (db.one("waiting", "userid", me) == null) db.t("waiting").add(Store.row("userid", me, "courseid", course, "since", now()));
            return fail(201, "正在匹配");
        }
        return person(room, me);
    }

    Object roomInfo(Map<String, String> p) {
        Map<String, Object> r = db.one("rooms", "roomid", n(p, "roomid"));
        return r == null ? fail(201, "房间不存在") : ok("msgBody", Store.copy(r, "roomid", "courseid", "userid", "partnerid", "state"));
    }

    Object roomState(Map<String, String> p) {
        Map<String, Object> r = db.one("rooms", "roomid", n(p, "roomid"));
        if (r == null) return fail(201, "房间不存在");
        r.put("state", n(p, "state"));
        if (str(p, "audioUrl") != null) r.put("audioUrl", str(p, "audioUrl"));
        if (str(p, "timeLength") != null) r.put("timeLength", n(p, "timeLength"));
        return ok("state", r.get("state"));
    }

    Object invite(Map<String, String> p) {
        Object me = n(p, "userid"), partner = n(p, "partnerid"), course = n(p, "courseid");
        if (userById(partner) == null) return fail(201, "对方不存在");
        Map<String, Object> room = db.insert("rooms", "roomid", Store.row("courseid", course, "userid", me, "partnerid", partner, "role", 1, "state", 0, "createtime", now()));
        return person(room, me);
    }

    Object inviters(Map<String, String> p) {
        Object me = n(p, "userid");
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> r : db.find("rooms", "partnerid", me)) {
            if (Store.num(r.get("state")) != 0 || str(p, "courseid") != null && !Store.same(r.get("courseid"), str(p, "courseid"))) continue;
            Map<String, Object> u = Store.copy(userById(r.get("userid")), "nickname", "headerimg", "corpname", "aposition");
            u.put("userid", r.get("userid"));
            u.put("roomid", r.get("roomid"));
            l.add(u);
        }
        return ok("msgBody", l);
    }

    Object changeRole(Map<String, String> p) {
        // the asking user is the customer-to-be when it sends afterRole 1 (its role before the swap), else the seller-to-be
        Object me = Store.num("1".equals(str(p, "afterRole")) ? str(p, "customerId") : str(p, "saleUserId"));
        Map<String, Object> room = null;
        for (Map<String, Object> r : n(p, "courseid") == 0 ? db.t("rooms") : db.find("rooms", "courseid", n(p, "courseid"))) {
            if (Store.same(r.get("userid"), str(p, "saleUserId")) && Store.same(r.get("partnerid"), str(p, "customerId"))
                    || Store.same(r.get("partnerid"), str(p, "saleUserId")) && Store.same(r.get("userid"), str(p, "customerId"))) room = r;
        }
        if (room == null) return fail(201, "房间不存在");
        room.put("role", Store.same(room.get("userid"), str(p, "saleUserId")) ? 1 : 2);
        return person(room, me);
    }

    Object leaveMatch(Map<String, String> p) {
        Object me = n(p, "userid");
        int n = db.delete("waiting", "userid", me);
        Map<String, Object> room = openRoom(me, n(p, "courseid"));
        if (room != null) room.put("state", 3);
        return ok("removed", n + (room == null ? 0 : 1));
    }

    Object saveResult(Map<String, String> p) {
        Map<String, Object> row = Store.row("roomid", n(p, "roomid"), "courseid", n(p, "courseid"), "userid", n(p, "userid"),
                "partnerid", n(p, "partnerid"), "evaluate", str(p, "evaluate"), "score", Double.valueOf(str(p, "score") == null ? "0" : str(p, "score")), "isPass", n(p, "isPass"),
                "audioUrl", str(p, "audioUrl"), "timeLength", n(p, "timeLength"), "createtime", now());
        // a result for the same room and user updates that row with the values sent (the call's first row, then its score)
        for (Map<String, Object> r : db.find("results", "roomid", row.get("roomid"))) {
            if (!Store.same(r.get("userid"), row.get("userid"))) continue;
            for (Map.Entry<String, Object> e : row.entrySet()) if (str(p, e.getKey()) != null) r.put(e.getKey(), e.getValue());
            return ok("id", r.get("id"));
        }
        Map<String, Object> r = db.insert("results", "id", row);
        return ok("id", r.get("id"));
    }

    Object exerciseResult(Map<String, String> p) {
        List<Map<String, Object>> l = db.find("results", "roomid", n(p, "roomid"));
        if (l.isEmpty()) return fail(201, "暂无评分");
        Map<String, Object> r = resultRow(l.get(l.size() - 1));
        return ok("msgBody", r, "score", r.get("score"), "isPass", r.get("isPass"), "evaluate", r.get("evaluate"));
    }

    Object matchAudio(Map<String, String> p) {
        Map<String, Object> r = db.one("rooms", "roomid", n(p, "roomid"));
        if (r == null || r.get("audioUrl") == null) return fail(201, "暂无录音");
        return ok("audioUrl", r.get("audioUrl"), "timeLength", r.get("timeLength"));
    }

    Object uploadImages(Map<String, String> p) {
        List<Object> urls = new ArrayList<Object>();
        String j = str(p, "imgsJson");
        if (j != null) {
            for (Object o : db.parseList(j.trim().startsWith("[\"") ? "[]" : j)) urls.add(o);
            if (j.trim().startsWith("[\"")) for (com.google.gson.JsonElement e : new com.google.gson.JsonParser().parse(j).getAsJsonArray()) {
                Map<String, Object> img = db.insert("images", "id", Store.row("data", e.isJsonNull() ? null : e.getAsString(), "createtime", now()));
                urls.add("http://127.0.0.1:" + PORT + "/h5/img/" + img.get("id") + ".jpg");
            }
        }
        return urls;
    }

    // ---------------------------------------------------------------- user centre (a pay step always answers unpaid)

    Object sendCode(Map<String, String> p) {
        String phone = phone(p, "phone");
        if (phone == null || !phone.matches("\\d{5,}")) return fail(400, "手机号码不正确");
        db.delete("codes", "phone", phone);
        String code = String.valueOf(100000 + Math.abs((phone + System.nanoTime()).hashCode()) % 900000);
        db.t("codes").add(Store.row("phone", phone, "code", code, "createtime", now()));
        return ok("message", "验证码已发送");
    }

    Object checkCode(Map<String, String> p) {
        String phone = phone(p, "phone");
        String code = phone == null ? null : codeFor(phone);
        return code != null && code.equals(str(p, "yzm", "code", "valicode", "shortsecret")) ? ok() : fail(400, "验证码错误");
    }

    Object register(Map<String, String> p) {
        String phone = phone(p, "phone", "mobile", "username");
        if (phone == null) return fail(400, "手机号为空");
        if (db.one("users", "phonenum", phone) != null) return fail(300, "该手机号已注册");
        Map<String, Object> u = newUser(phone);
        u.put("password", str(p, "password", "pwd"));
        return ok("uid", u.get("accountid"));
    }

    String phone(Map<String, String> p, String... keys) {
        String v = str(p, keys);
        return v == null ? null : db.dec(v);
    }

    Object login(Map<String, String> p) {
        Map<String, Object> u = db.one("users", "phonenum", phone(p, "phone", "mobile", "username"));
        if (u == null || !Store.same(u.get("password"), str(p, "password", "pwd"))) return fail(400, "用户名或密码错误");
        String secret = Long.toHexString(System.nanoTime());
        u.put("secret", secret);
        return ok("uid", u.get("accountid"), "secret", secret, "userInfo", userInfo(u));
    }

    Object modifyPwd(Map<String, String> p) {
        Map<String, Object> u = db.one("users", "phonenum", phone(p, "phone", "mobile", "username"));
        if (u == null) return fail(400, "用户不存在");
        String code = codeFor(String.valueOf(u.get("phonenum")));
        if (code == null || !code.equals(str(p, "yzm", "code", "valicode"))) return fail(400, "验证码错误");
        u.put("password", str(p, "password", "newpwd", "pwd"));
        return ok();
    }

    Object score(Map<String, String> p) {
        Map<String, Object> u = user(p);
        if (u == null) return fail(400, "用户不存在");
        boolean filled = true;
        for (String k : new String[]{"nickname", "corpname", "aposition"}) filled &= u.get(k) != null && !"".equals(u.get(k));
        return ok("score", u.get("score"), "ismodify", filled ? 1 : 0);
    }

    Object lucky(Map<String, String> p) {
        Map<String, Object> u = user(p);
        if (u == null) return fail(400, "用户不存在");
        if (!Store.same(u.get("secret"), str(p, "secret"))) return fail(400, "请先登录");
        Map<String, Object> prize = db.one("prizes", "displayName", str(p, "name"));
        if (prize == null) return fail(201, "奖品不存在");
        long cost = Store.num(prize.get("scores")), have = Store.num(u.get("score"));
        if (have < cost) return fail(300, "积分不足");
        u.put("score", have - cost);
        db.insert("draws", "id", Store.row("userid", u.get("accountid"), "prize", prize.get("displayName"), "createtime", now()));
        return ok("prize", prize, "score", u.get("score"));
    }

    Object genOrder(Map<String, String> p) {
        Map<String, Object> u = user(p);
        if (u == null || !Store.same(u.get("secret"), str(p, "secret"))) return fail(400, "请先登录");
        String[] item = String.valueOf(str(p, "prodlist")).split(",");
        Map<String, Object> prod = db.one("products", "id", Store.num(item[0]));
        if (prod == null) return fail(201, "产品不存在");
        Map<String, Object> o = db.insert("orders", "orderid", Store.row("uid", u.get("accountid"), "prodid", prod.get("id"), "name", prod.get("name"),
                "count", item.length > 1 ? Store.num(item[1]) : 1, "price", prod.get("price"), "sellerid", str(p, "sellerid"), "state", 1, "createtime", now()));
        // the order id also in message, where the web page's pay step (PersonalCenterWebActivity) reads it
        return ok("orderid", o.get("orderid"), "message", String.valueOf(o.get("orderid")), "data", o);
    }

    Object orderList(Map<String, String> p) {
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> o : db.find("orders", "uid", n(p, "uid"))) {
            if (str(p, "state") != null && !Store.same(o.get("state"), str(p, "state"))) continue;
            Map<String, Object> r = Store.copy(o, "orderid", "price", "createtime");
            r.put("prodname", o.get("name"));
            l.add(r);
        }
        return l;
    }

    Object waterFlow(Map<String, String> p) {
        Map<String, Object> o = db.one("orders", "orderid", n(p, "orderid"));
        if (o == null || !Store.same(o.get("uid"), str(p, "uid"))) return fail(201, "订单不存在");
        Map<String, Object> w = db.insert("waters", "waterid", Store.row("orderid", o.get("orderid"), "uid", o.get("uid"), "state", "unpaid", "createtime", now()));
        return ok("waterid", w.get("waterid"), "message", String.valueOf(w.get("waterid")), "state", o.get("state"));
    }

    Object userSign(Map<String, String> p) {
        Map<String, Object> w = db.one("waters", "waterid", n(p, "waterid"));
        if (w == null) return fail(201, "流水不存在");
        Map<String, Object> o = db.one("orders", "orderid", w.get("orderid"));
        // the signed order for the pay service; paying it is the service's step, which answers unpaid
        return ok("message", db.json(Store.row("no_order", String.valueOf(w.get("waterid")), "money_order", o.get("price"),
                "name_goods", o.get("name"), "user_id", String.valueOf(o.get("uid")), "dt_order", w.get("createtime"))));
    }

    Object companyList(Map<String, String> p) {
        List<Object> l = new ArrayList<Object>();
        for (Map<String, Object> c : matchCorps(str(p, "entname"), null, null)) l.add(corpRow(c));
        return ok("data", l, "searchResultInfo", l, "SearchResultInfo", l);
    }

    // ---------------------------------------------------------------- /h5: uploaded images, placeholder media, pages

    Object h5(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/img/")) {
            Map<String, Object> img = name.endsWith(".jpg") ? db.one("images", "id", Store.num(name.substring(0, name.length() - 4))) : null;
            String data = img == null ? null : (String) img.get("data");
            if (data != null && data.contains(";base64,")) return new Raw("image/jpeg", java.util.Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1)));
            java.awt.image.BufferedImage b = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = b.getGraphics();
            g.setColor(new java.awt.Color(0x5B9BD5));
            g.fillRect(0, 0, 64, 64);
            return png(b);
        }
        if (path.startsWith("/audio/")) return silence(name.substring(name.lastIndexOf('.') + 1));
        if (path.startsWith("/page/") && name.endsWith(".html")) return page(name, "");
        return null;
    }

    /** One second of silence: AMR-NB no-data frames, MPEG-1 layer III frames with empty side info, or 8 kHz 16-bit PCM WAV. */
    static Raw silence(String ext) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        if (ext.equals("amr")) {
            bo.write("#!AMR\n".getBytes(), 0, 6);
            for (int i = 0; i < 50; i++) bo.write(0x7C);
            return new Raw("audio/amr", bo.toByteArray());
        }
        if (ext.equals("mp3")) {
            byte[] frames = new byte[38 * 417];
            for (int i = 0; i < frames.length; i += 417) System.arraycopy(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64}, 0, frames, i, 4);
            return new Raw("audio/mpeg", frames);
        }
        int data = 16000;
        java.nio.ByteBuffer w = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        w.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data);
        return new Raw("audio/wav", w.array());
    }

    // ---------------------------------------------------------------- pages and data at the host's own paths (outside /api/)

    Object hostPaths(String path, Map<String, String> p) throws Exception {
        if (path.equals("/page/114/person/feedback.html")) return page("意见反馈", "<textarea placeholder=\"请写下您的意见\"></textarea>");
        if (path.equals("/wxlogistics/cx.html")) return page("快递查询", "<input placeholder=\"请输入快递单号\">");
        if (path.equals("/mobileaccount/account/getLoginTicket") || path.equals("/LoginTicket.jsp")) {
            Map<String, Object> c = db.insert("captchas", "key", Store.row("value", Long.toHexString(System.nanoTime()),
                    "code", String.valueOf(1000 + new java.util.Random().nextInt(9000))));
            return "(" + db.json(Store.copy(c, "key", "value")) + ")";
        }
        if (path.equals("/mobileaccount/account/getImageValidCode") || path.equals("/ValidImage.jsp")) {
            Map<String, Object> c = db.one("captchas", "value", str(p, "value", "seed"));
            return c == null ? null : captchaImage(String.valueOf(c.get("code")));
        }
        if (path.equals("/mobileweb/m/get/Ad")) {
            List<Object> ads = new ArrayList<Object>();
            for (Map<String, Object> a : db.find("ads", "type", "index")) ads.add(Store.row("imgUrl", a.get("msgPic"), "url", a.get("msgUrl")));
            return Store.row("adData", ads);
        }
        if (path.equals("/detail/turbine/action/ajax.MobileBcidAjaxAction")) return Store.copy(db.one("buys", "bcid", n(p, "bcid")), "pubtype", "phone_num");
        return null;
    }

    static Raw page(String title, String body) throws IOException {
        return new Raw("text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>").getBytes("UTF-8"));
    }

    /** The code drawn dark on light, large enough to read. */
    static Raw captchaImage(String code) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 44, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xEEF2F7));
        g.fillRect(0, 0, 120, 44);
        g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new java.awt.Color(0x1F3A93));
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 30));
        g.drawString(code, 16, 33);
        g.dispose();
        return png(img);
    }

    static Raw png(java.awt.image.BufferedImage img) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", bo);
        return new Raw("image/png", bo.toByteArray());
    }

    /** The captcha that the ticket's key names was answered with its code. */
    boolean captchaOk(Map<String, String> p) {
        Map<String, Object> c = db.one("captchas", "key", str(p, "ctoken"));
        return c != null && c.get("code").equals(str(p, "valicode"));
    }
}
