/*
 * Answers the app's API calls from an in-memory gson copy of the seed file, so any change lasts
 * only as long as the process runs, and payments through outside channels are never completed.
 */
package com.elvivo.freserve.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the logic of the app's back end (the real service is not here): in-memory state
 * seeded from stubs/server/seed.json and one handler per API method, each answering with the JSON
 * keys that the app's beans (com.elvivo.freserve.bean.*) read. StubServer puts it on HTTP.
 */
final class Backend {

    static final int PAGE = 10;
    static final int SUB_BUSINESS = 100, SUB_SIGN = 101, SUB_APP_KEY = 102, SUB_METHOD = 103, SUB_LOGIN = 104,
            SUB_BALANCE = 507;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final Set<String> PRIVATE = new HashSet<>(java.util.Arrays.asList("password", "safetyCode",
            "phone", "balance", "accountName", "aliPayAccount", "accountPhone", "hxPassword", "referee", "inviteCode", "latitude",
            "longitude", "beauty", "initial", "bindSceneId", "bindMommyId", "working", "display", "pushId"));

    interface Handler {
        JsonObject handle(Req r);
    }

    /** The parameters of one request. Absent values read as "" or 0. */
    static final class Req {
        final Map<String, String> p;

        Req(Map<String, String> p) {
            this.p = p;
        }

        boolean has(String k) {
            return p.containsKey(k);
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /** A refused request; it becomes an ErrorResponse whose subMsg the app shows. */
    static final class ApiError extends RuntimeException {
        final int subCode;

        ApiError(int subCode, String subMsg) {
            super(subMsg);
            this.subCode = subCode;
        }
    }

    private final JsonObject db;
    private final Map<String, Handler> methods = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** Phone -> the last code sent to it, whatever its purpose. */
    final Map<String, String> lastSms = new HashMap<>();
    final Set<String> uploadTokens = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** Host id -> {user id who locked it, order number}. */
    private final Map<Integer, String[]> locks = new HashMap<>();
    private final Random random = new Random(1);
    /** Gold egg draws, on their own fixed sequence so that runs repeat (the first draw wins, the second loses). */
    private final Random eggLuck = new Random(1);
    private int charges;

    Backend(JsonObject seed) {
        this.db = (JsonObject) resolveTimes(seed, System.currentTimeMillis());
        register();
    }

    /** Reads the seed: system property freserve.stub.seed, else stubs/server/seed.json, else /seed.json on the class path. */
    static JsonObject loadSeed() throws Exception {
        File file = new File(System.getProperty("freserve.stub.seed", "stubs/server/seed.json"));
        if (file.isFile()) {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        InputStream in = Backend.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IllegalStateException("seed.json not found (set -Dfreserve.stub.seed=PATH)");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    JsonObject call(Map<String, String> params) {
        String method = params.get("method");
        Handler h = methods.get(method);
        if (h == null) return error(SUB_METHOD, "不支持的接口: " + method);
        try {
            return h.handle(new Req(params));
        } catch (ApiError e) {
            return error(e.subCode, e.getMessage());
        }
    }

    static JsonObject error(int subCode, String subMsg) {
        return o("ErrorResponse", o("code", 40, "msg", "业务处理失败", "subCode", subCode, "subMsg", subMsg));
    }

    private static ApiError fail(String msg) {
        return new ApiError(SUB_BUSINESS, msg);
    }

    private void on(String method, String key, Handler h) {
        methods.put(method, r -> o(key, h.handle(r)));
    }

    // ---------------------------------------------------------------- the API methods

    private void register() {
        // Registration, login and the user's own data
        on("merchant.user.register.get.sms.code", "UserRegisterGetSmsCodeResponse", r -> {
            String phone = phone(r.s("phone"));
            if (userByPhone(phone) != null) throw fail("该手机号已注册");
            sendCode("register", phone);
            return ok();
        });
        on("merchant.user.register.check.code", "UserRegisterCheckCodeResponse", r -> {
            checkCode("register", phone(r.s("phone")), r.s("smsCode"));
            if (!r.s("referee").isEmpty() && find("users", u -> gs(u, "inviteCode").equals(r.s("referee"))) == null) {
                throw fail("邀请码不存在");
            }
            return ok();
        });
        on("merchant.user.register", "UserRegisterResponse", r -> {
            String phone = phone(r.s("phone"));
            if (userByPhone(phone) != null) throw fail("该手机号已注册");
            checkCode("register", phone, r.s("smsCode"));
            JsonObject u = newUser(phone, password(r.s("password")), r.s("referee"));
            smsCodes.remove("register:" + phone);
            return o("user", self(u));
        });
        on("merchant.user.register.modify.info", "UserRegisterModifyInfoResponse", r -> {
            JsonObject u = me(r);
            copyParams(r, u, "headImageUrl", "nickName", "gender", "birthday");
            return o("user", self(u));
        });
        on("merchant.user.login", "UserLoginResponse", r -> {
            JsonObject u = userByPhone(r.s("phone"));
            if (u == null) throw fail("该手机号未注册");
            if (!gs(u, "password").equals(r.s("password"))) throw fail("密码错误");
            u.addProperty("modifyTime", now());
            return o("user", self(u));
        });
        on("merchant.user.forgot.password.get.sms.code", "UserForgotPasswordGetSmsCodeResponse", r -> {
            String phone = phone(r.s("phone"));
            if (userByPhone(phone) == null) throw fail("该手机号未注册");
            sendCode("forgot", phone);
            return ok();
        });
        on("merchant.user.forgot.password.modify", "UserForgotPasswordModifyResponse", r -> {
            JsonObject u = userByPhone(r.s("phone"));
            if (u == null) throw fail("该手机号未注册");
            checkCode("forgot", r.s("phone"), r.s("smsCode"));
            u.addProperty("password", password(r.s("password")));
            smsCodes.remove("forgot:" + r.s("phone"));
            return ok();
        });
        on("merchant.user.modify.info", "UserModifyInfoResponse", r -> {
            JsonObject u = me(r);
            copyParams(r, u, "introduce", "nickName", "birthday", "headImageUrl", "backgroundImageUrl", "label",
                    "profession", "oftenPlace", "hobby", "signature", "address", "note", "videoUrl");
            return o("user", self(u));
        });
        on("merchant.user.modify.password", "UserModifyPasswordResponse", r -> {
            JsonObject u = me(r);
            if (!gs(u, "password").equals(r.s("password"))) throw fail("原密码错误");
            if (!r.s("newPassword").equals(r.s("reNewPassword"))) throw fail("两次输入的新密码不一致");
            u.addProperty("password", password(r.s("newPassword")));
            return ok();
        });
        on("merchant.user.modify.phone.get.sms.code", "UserModifyPhoneGetSmsCodeResponse", r -> {
            sendCode("modifyPhone", checkPhoneChange(r));
            return ok();
        });
        on("merchant.user.modify.phone", "UserModifyPhoneResponse", r -> {
            String newPhone = checkPhoneChange(r);
            checkCode("modifyPhone", newPhone, r.s("checkCode"));
            me(r).addProperty("phone", newPhone);
            smsCodes.remove("modifyPhone:" + newPhone);
            return ok();
        });
        on("merchant.user.personal.center.info", "UserPersonalCenterInfoResponse", r -> {
            JsonObject u = me(r);
            return o("userPersonalCenterInfo", o("id", gi(u, "id"), "nickName", gs(u, "nickName"),
                    "headImageUrl", gs(u, "headImageUrl"), "phone", gs(u, "phone"), "gender", gi(u, "gender"),
                    "birthday", gs(u, "birthday"), "constellation", constellation(gs(u, "birthday")),
                    "userNumber", gs(u, "userNumber"), "balance", gi(u, "balance"),
                    "hasAccountInfo", !gs(u, "aliPayAccount").isEmpty()));
        });
        on("merchant.push.device.add.or.update", "PushDeviceAddOrUpdateResponse", r -> {
            JsonObject u = user(r.i("userId"));
            if (u != null) u.addProperty("pushId", r.s("pushId"));
            return ok();
        });
        on("merchant.invite.get", "InviteGetResponse", r -> {
            JsonObject u = me(r);
            long invited = all("users").stream().filter(x -> gs(x, "referee").equals(gs(u, "inviteCode"))).count();
            long reward = invited * db.get("inviteRewardPerUser").getAsInt();
            return o("invite", o("inviteNumber", gs(u, "inviteCode"), "inviteTotal", invited,
                    "inviteReward", String.format(Locale.US, "%.2f元", reward / 100.0)));
        });
        on("merchant.get.qi.niu.upload.token", "GetQiNiuUploadTokenResponse", r -> {
            me(r);
            String policy = o("scope", "freserve", "deadline", System.currentTimeMillis() / 1000 + 3600).toString();
            // A Qiniu upload token has the form access key, then a URL-safe Base64 HMAC-SHA1
            // signature of the encoded put policy, then the encoded policy. This token keeps only
            // the encoded policy: its first part is the fixed word "stub" and its middle part is a
            // random hex number, not a signature. It counts as valid only because it is stored in
            // uploadTokens.
            String token = "stub:" + Integer.toHexString(random.nextInt()) + ":"
                    + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            uploadTokens.add(token);
            return o("uploadToken", token);
        });
        on("merchant.version.get", "VersionGetResponse", r -> o("version", db.get("version")));
        on("merchant.banner.get.list", "BannerGetListResponse", r -> o("banners", arr("banners")));
        on("merchant.feedback.add", "FeedbackAddResponse", r -> {
            if (r.s("content").isEmpty()) throw fail("请输入反馈内容");
            add("feedbacks", o("userId", me(r).get("id"), "content", r.s("content"), "pic", r.s("pic"), "createTime", now()));
            return o("isSuccess", true, "message", "感谢您的反馈");
        });
        on("merchant.report.add", "ReportAddResponse", r -> {
            add("reports", o("userId", me(r).get("id"), "reportType", r.s("reportType"), "reportId", r.i("reportId"),
                    "reason", r.s("reason"), "content", r.s("content"), "pics", r.s("pics"), "createTime", now()));
            return o("isSuccess", true, "message", "举报成功，我们会尽快处理");
        });

        // Users lists, follows and blocks
        on("merchant.user.nearby.list", "UserNearbyListResponse", r -> {
            int me = r.i("userId");
            long since = r.i("timeGap") > 0 ? System.currentTimeMillis() - r.i("timeGap") * 60_000L : 0;
            List<JsonObject> users = all("users").stream().filter(u -> gi(u, "id") != me && !blocked(me, gi(u, "id")) && u.has("latitude")
                    && genderMatches(r.i("gender"), u) && time(gs(u, "modifyTime")) >= since)
                    .sorted(Comparator.comparingInt(u -> distance(u, r))).collect(Collectors.toList());
            return userPage(users, r, "carefullyChosenUsers");
        });
        on("merchant.user.carefully.chosen.list", "UserCarefullyChosenListResponse", r -> {
            String city = r.s("address"), key = r.s("searchKey");
            List<JsonObject> users = all("users").stream().filter(u -> isShownHost(u) && genderMatches(r.i("gender"), u)
                    && (city.isEmpty() || gs(u, "address").isEmpty() || city.contains(gs(u, "address")) || gs(u, "address").contains(city))
                    && (key.isEmpty() || gs(u, "nickName").contains(key) || gs(u, "label").contains(key)))
                    .sorted(Comparator.comparing((JsonObject u) -> gs(u, "modifyTime")).reversed()).collect(Collectors.toList());
            return userPage(users, r, "carefullyChosenUsers");
        });
        on("merchant.user.scene.list", "UserSceneListResponse", r -> userPage(all("users").stream()
                .filter(u -> isShownHost(u) && gi(u, "bindSceneId") == r.i("sceneId")).collect(Collectors.toList()), r,
                "carefullyChosenUsers"));
        on("merchant.user.fans.list", "UserFansListResponse", r -> userPage(named(r, idsOf(all("follows").stream()
                .filter(f -> gi(f, "targetUserId") == gi(me(r), "id")), "userId")), r, "fans"));
        on("merchant.user.follow.list", "UserFollowListResponse", r -> userPage(named(r, idsOf(all("follows").stream()
                .filter(f -> gi(f, "userId") == gi(me(r), "id")), "targetUserId")), r, "follows"));
        on("merchant.user.contact.search", "UserContactSearchResponse", r -> {
            int me = gi(me(r), "id");
            String key = r.s("searchKey");
            List<JsonObject> users = key.isEmpty() ? new ArrayList<>() : all("users").stream().filter(u -> gi(u, "id") != me
                    && (gs(u, "nickName").contains(key) || gs(u, "phone").equals(key) || gs(u, "userNumber").equals(key)))
                    .collect(Collectors.toList());
            return userPage(users, r, "userContactSearch");
        });
        on("merchant.user.contact.get", "UserContactGetResponse", r -> {
            int me = gi(me(r), "id");
            JsonArray contacts = new JsonArray();
            idsOf(all("follows").stream().filter(f -> gi(f, "userId") == me), "targetUserId").stream().map(this::user)
                    .filter(u -> u != null).sorted(Comparator.comparing(this::headChar).thenComparing(u -> gs(u, "nickName")))
                    .forEach(u -> contacts.add(o("id", gi(u, "id"), "headChar", headChar(u), "nickName", gs(u, "nickName"),
                            "headImageUrl", gs(u, "headImageUrl"), "hxUsername", gs(u, "hxUsername"),
                            "signature", gs(u, "signature"), "distance", distance(u, r))));
            return o("contacts", contacts, "fans", all("follows").stream().filter(f -> gi(f, "targetUserId") == me).count(),
                    "follows", contacts.size());
        });
        on("merchant.follow", "FollowResponse", r -> {
            int me = gi(me(r), "id"), target = gi(mustUser(r.i("followUserId")), "id");
            if (me == target) throw fail("不能关注自己");
            if (follows(me, target)) throw fail("已经关注过该用户");
            add("follows", o("userId", me, "targetUserId", target, "createTime", now()));
            return ok();
        });
        on("merchant.follow.cancel", "FollowCancelResponse", r -> {
            int me = gi(me(r), "id");
            if (!remove("follows", f -> gi(f, "userId") == me && gi(f, "targetUserId") == r.i("followUserId"))) {
                throw fail("尚未关注该用户");
            }
            return ok();
        });
        on("merchant.block.get.list", "BlockGetListResponse", r -> {
            int me = gi(me(r), "id");
            List<JsonObject> rows = all("blocks").stream().filter(b -> gi(b, "userId") == me).collect(Collectors.toList());
            JsonObject out = new JsonObject();
            JsonArray users = new JsonArray();
            for (JsonObject b : page(newestFirst(rows, "createTime"), r, out)) {
                JsonObject u = user(gi(b, "targetUserId"));
                users.add(o("id", gi(u, "id"), "nickName", gs(u, "nickName"), "headImageUrl", gs(u, "headImageUrl"),
                        "gender", gi(u, "gender")));
            }
            out.add("blockUsers", users);
            return out;
        });
        on("merchant.block.add", "BlockAddResponse", r -> {
            int me = gi(me(r), "id"), target = gi(mustUser(r.i("targetUserId")), "id");
            if (me == target) throw fail("不能拉黑自己");
            if (!blocked(me, target)) add("blocks", o("userId", me, "targetUserId", target, "createTime", now()));
            return ok();
        });
        on("merchant.block.delete", "BlockDeleteResponse", r -> {
            int me = gi(me(r), "id");
            if (!remove("blocks", b -> gi(b, "userId") == me && gi(b, "targetUserId") == r.i("targetUserId"))) {
                throw fail("该用户不在黑名单中");
            }
            return ok();
        });

        // Dynamics (posts), comments and praises
        on("merchant.dynamic.get.list", "DynamicGetListResponse", r -> {
            int me = r.i("userId");
            return dynamicPage(all("dynamics").stream().filter(d -> !blocked(me, gi(d, "userId"))).collect(Collectors.toList()), r);
        });
        on("merchant.dynamic.user.list", "DynamicUserListResponse", r -> {
            JsonObject target = mustUser(r.i("targetUserId"));
            JsonObject out = dynamicPage(all("dynamics").stream().filter(d -> gi(d, "userId") == gi(target, "id"))
                    .collect(Collectors.toList()), r);
            out.add("carefullyChosenUser", userView(target, r));
            out.add("authInfo", authInfo(target));
            return out;
        });
        on("merchant.dynamic.get.single", "DynamicGetSingleResponse", r -> o("dynamic", dynamicView(dynamic(r), r)));
        on("merchant.dynamic.publish", "DynamicPublishResponse", r -> {
            JsonObject u = me(r);
            JsonArray materials = new JsonArray();
            if (!r.s("materialJson").isEmpty()) {
                for (JsonElement e : JsonParser.parseString(r.s("materialJson")).getAsJsonArray()) {
                    JsonObject m = e.getAsJsonObject();
                    materials.add(o("materialUrl", gs(m, "url"), "materialType", gs(m, "materialType"),
                            "duration", gi(m, "duration"), "picWidth", gi(m, "picWidth"), "picHeight", gi(m, "picHeight")));
                }
            }
            if (materials.size() == 0 && r.s("content").isEmpty()) throw fail("请输入动态内容");
            JsonObject d = add("dynamics", o("id", nextId(all("dynamics")), "userId", gi(u, "id"), "content", r.s("content"),
                    "createTime", now(), "materials", materials, "comments", new JsonArray(), "praises", new JsonArray()));
            if (r.d("latitude") != 0 || r.d("longitude") != 0) {
                d.addProperty("latitude", r.d("latitude"));
                d.addProperty("longitude", r.d("longitude"));
            }
            return o("dynamic", dynamicView(d, r));
        });
        on("merchant.dynamic.delete", "DynamicDeleteResponse", r -> {
            JsonObject d = dynamic(r);
            if (gi(d, "userId") != gi(me(r), "id")) throw fail("只能删除自己的动态");
            remove("dynamics", x -> x == d);
            return ok();
        });
        on("merchant.dynamic.comment.add", "DynamicCommentAddResponse", r -> {
            JsonObject u = me(r), d = dynamic(r);
            if (r.s("content").isEmpty()) throw fail("请输入评论内容");
            List<JsonObject> allComments = new ArrayList<>();
            all("dynamics").forEach(x -> allComments.addAll(list(x, "comments")));
            d.getAsJsonArray("comments").add(o("id", nextId(allComments), "userId", gi(u, "id"), "content", r.s("content"),
                    "beenCommentUserId", r.i("beenCommentUserId"), "createTime", now()));
            return ok();
        });
        on("merchant.dynamic.comment.list", "DynamicCommentListResponse", r -> {
            JsonObject d = dynamic(r);
            JsonObject out = new JsonObject();
            List<JsonObject> comments = list(d, "comments");
            if (r.i("dynamicCommentId") > 0) {
                comments = comments.stream().filter(c -> gi(c, "id") <= r.i("dynamicCommentId")).collect(Collectors.toList());
            }
            out.add("dynamicComments", toArray(page(newestFirst(comments, "id"), r, out), this::commentView));
            JsonArray praiseUsers = new JsonArray();
            for (JsonObject p : newestFirst(list(d, "praises"), "createTime")) {
                JsonObject u = user(gi(p, "userId"));
                praiseUsers.add(o("id", gi(p, "userId"), "praiseUserId", gi(p, "userId"), "praiseUserName", gs(u, "nickName"),
                        "praiseUserHeadUrl", gs(u, "headImageUrl"), "praiseNumber", gi(p, "praiseNumber"), "content", ""));
            }
            out.add("praiseUsers", praiseUsers);
            return out;
        });
        on("merchant.praise.dynamic.add", "PraiseDynamicAddResponse", r -> {
            praise(dynamic(r), gi(mustUser(r.i("praiseUserId")), "id"), Math.max(1, r.i("praiseNumber")));
            return ok();
        });
        on("merchant.praise.dynamic.adds", "PraiseDynamicAddsResponse", r -> {
            List<String> done = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.s("praiseJson")).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                JsonObject d = byId("dynamics", gi(p, "dynamicId"));
                if (d != null && user(gi(p, "praiseUserId")) != null) {
                    praise(d, gi(p, "praiseUserId"), Math.max(1, gi(p, "praiseNumber")));
                    done.add(String.valueOf(gi(d, "id")));
                }
            }
            return o("successPraises", String.join(",", done));
        });

        // Scenes (venues) and official activities
        on("merchant.scene.list", "SceneListResponse", r -> {
            String key = r.s("searchKey");
            List<JsonObject> scenes = all("scenes").stream().filter(s -> key.isEmpty() || gs(s, "name").contains(key)
                    || gs(s, "address").contains(key)).sorted(Comparator.comparingInt(s -> distance(s, r)))
                    .collect(Collectors.toList());
            JsonObject out = new JsonObject();
            JsonArray page = toArray(page(scenes, r, out), s -> sceneView(s, r));
            // An empty page leaves the list out, which is what SearchSceneListFragment clears on.
            if (page.size() > 0) out.add("scenes", page);
            return out;
        });
        on("merchant.scene.get", "SceneGetResponse", r -> o("scene", sceneView(scene(r.i("sceneId")), r)));
        on("merchant.official.activity.list", "OfficialActivityListResponse", r -> {
            JsonObject out = new JsonObject();
            out.add("officialActivities", toArray(page(newestFirst(refreshed(all("officialActivities"), r), "id"), r, out),
                    Function.identity()));
            return out;
        });
        on("merchant.push.message.list", "PushMessageListResponse", r -> {
            int me = gi(me(r), "id");
            List<JsonObject> rows = all("messages").stream().filter(m -> gi(m, "receiveUserId") == me).collect(Collectors.toList());
            JsonObject out = new JsonObject();
            out.add("messages", toArray(page(newestFirst(refreshed(rows, r), "id"), r, out), Function.identity()));
            return out;
        });

        // Reservations (orders) and their hosts and companions
        on("merchant.reserve.scene", "ReserveSceneResponse", r -> {
            JsonObject u = me(r);
            if (r.s("startTime").isEmpty()) throw fail("请选择到店时间");
            if (r.s("peopleIn").isEmpty()) throw fail("请选择到店人数");
            JsonArray beauties = new JsonArray();
            JsonObject scene;
            if (r.i("reserveId") != 0) {
                JsonObject host = mustUser(r.i("reserveId"));
                scene = byId("scenes", gi(host, "bindSceneId"));
                if (!gb(host, "beauty") || scene == null) throw fail("该用户暂未绑定场所，无法预约");
                beauties.add(o("userId", gi(host, "id"), "flower", 0, "signStatus", "SIGNED"));
            } else if (r.i("sceneId") != 0) {
                scene = scene(r.i("sceneId"));
            } else {
                throw fail("请选择场所");
            }
            int id = nextId(all("orders"));
            JsonArray users = new JsonArray();
            users.add(gi(u, "id"));
            JsonObject order = add("orders", o("id", id, "orderNo", "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id,
                    "userId", gi(u, "id"), "nickName", r.s("nickName").isEmpty() ? gs(u, "nickName") : r.s("nickName"),
                    "userPhone", phone(r.s("phone")), "sceneId", gi(scene, "id"), "managerId", gi(scene, "managerId"),
                    "startTime", r.s("startTime"), "peopleIn", r.s("peopleIn"), "reserveType", r.i("reserveId") != 0 ? "BEAUTY" : "SCENE",
                    "reserveStatus", "PENDING", "lowConsume", gi(scene, "lowConsume"), "createTime", now(),
                    "beauties", beauties, "users", users));
            message(gi(u, "id"), "TRYST", "预约已提交", "您在" + gs(scene, "name") + "的预约已提交，服务经理正在为您确认", id);
            return o("reserveOrder", orderView(order));
        });
        on("merchant.reserve.order.list", "ReserveOrderListResponse", r -> {
            int me = gi(me(r), "id");
            List<JsonObject> rows = all("orders").stream().filter(x -> members(x).contains(me)
                    || list(x, "beauties").stream().anyMatch(b -> gi(b, "userId") == me)).collect(Collectors.toList());
            JsonObject out = new JsonObject();
            out.add("reserveOrders", toArray(page(newestFirst(refreshed(rows, r), "id"), r, out), this::orderView));
            return out;
        });
        on("merchant.reserve.order.get", "ReserveOrderGetResponse", r -> {
            me(r);
            JsonObject x = byId("orders", r.i("reserveOrderId"));
            if (x == null) throw fail("订单不存在");
            String status = gs(x, "reserveStatus");
            boolean playing = "DO".equals(status);
            JsonObject out = o("reserveOrder", orderView(x), "canPlayHl", playing && list(x, "beauties").size() > 0,
                    "hlMessage", playing ? (list(x, "beauties").isEmpty() ? "请先选择佳丽" : "花篮游戏进行中")
                            : "PENDING".equals(status) || "CONFIRM".equals(status) ? "花篮游戏未开始" : "花篮游戏已结束");
            JsonArray beauties = new JsonArray(), sort = new JsonArray();
            for (JsonObject b : list(x, "beauties")) beauties.add(reserveBeauty(x, b));
            list(x, "beauties").stream().sorted(Comparator.comparingInt((JsonObject b) -> -gi(b, "flower"))).limit(3)
                    .forEach(b -> sort.add(o("userId", gi(b, "userId"), "nickName", gs(user(gi(b, "userId")), "nickName"),
                            "headImageUrl", gs(user(gi(b, "userId")), "headImageUrl"), "flower", gi(b, "flower"))));
            JsonArray users = new JsonArray();
            for (int id : members(x)) users.add(orderUser(x, id));
            out.add("reserveBeauties", beauties);
            out.add("reserveOrderUsers", users);
            out.add("hlSort", sort);
            if (x.has("comment")) out.add("reserveOrderComment", x.get("comment"));
            return out;
        });
        on("merchant.reserve.order.part.in", "ReserveOrderPartInResponse", r -> join(me(r), byId("orders", r.i("orderId"))));
        on("merchant.reserve.order.user.add", "ReserveOrderUserAddResponse", r -> join(me(r), order(r.s("orderNo"))));
        on("merchant.reserve.order.user.delete", "ReserveOrderUserDeleteResponse", r -> {
            JsonObject x = order(r.s("orderNo"));
            if (r.i("userId") == gi(x, "userId")) throw fail("不能移除订单的预约人");
            JsonArray users = x.getAsJsonArray("users");
            if (!users.remove(new JsonPrimitive(r.i("userId"))) && !removeBeauty(x, r.i("userId"))) {
                throw fail("该用户不在订单中");
            }
            return ok();
        });
        on("merchant.reserve.order.comment.add", "ReserveOrderCommentAddResponse", r -> {
            me(r);
            JsonObject x = order(r.s("orderNo"));
            if (!"PAYED".equals(gs(x, "reserveStatus"))) throw fail("该订单当前不能评价");
            int star = Math.max(1, Math.min(5, r.i("star")));
            JsonObject c = o("id", gi(x, "id"), "orderNo", gs(x, "orderNo"), "content", r.s("content"), "star", star,
                    "createTime", now());
            x.add("comment", c);
            x.addProperty("reserveStatus", "COMPLETE");
            return o("reserveOrderComment", c);
        });
        methods.put("merchant.reserve.order.charge.get", r -> {
            JsonObject u = me(r), x = order(r.s("orderNo"));
            if (!"END".equals(gs(x, "reserveStatus"))) throw fail("该订单当前不能支付");
            int due = r.i("priceConsume") + r.i("priceOther") + r.i("priceFee"), online = Math.max(0, due - r.i("priceOfflinePayment"));
            x.addProperty("priceFee", r.i("priceFee"));
            x.addProperty("priceOfflinePayment", due - online);
            x.addProperty("priceOnlinePayment", online);
            String channel = r.s("channel");
            if (online > 0 && channel.isEmpty()) throw fail("请选择支付方式");
            if (online == 0 || "CAPITAL".equals(channel)) {
                if (online > 0) pay(u, online, "订单消费 " + gs(x, "orderNo"));
                x.addProperty("reserveStatus", "PAYED");
                return o("ReserveOrderChargeGetResponse", o("charge", ""), "capitalPay", true);
            }
            return o("ReserveOrderChargeGetResponse", o("charge", charge(channel, online, gs(x, "orderNo"), "订单消费")),
                    "capitalPay", false);
        });
        on("merchant.beauty.list", "BeautyListResponse", r -> {
            int me = gi(me(r), "id");
            JsonObject x = order(r.s("orderNo"));
            List<JsonObject> free = all("users").stream().filter(u -> gb(u, "beauty") && gi(u, "working") == 1
                    && list(x, "beauties").stream().noneMatch(b -> gi(b, "userId") == gi(u, "id"))
                    && (!locks.containsKey(gi(u, "id")) || locks.get(gi(u, "id"))[0].equals(String.valueOf(me))))
                    .collect(Collectors.toList());
            int batch = 6, p = Math.max(0, r.i("pages"));
            if (p * batch >= free.size()) p = 0;
            JsonObject out = o("nextPages", (p + 1) * batch < free.size() ? p + 1 : 0);
            if (!free.isEmpty()) {
                out.add("beauties", toArray(free.subList(p * batch, Math.min(free.size(), (p + 1) * batch)), u -> {
                    JsonObject v = userView(u, r);
                    v.addProperty("isSelected", locks.containsKey(gi(u, "id")));
                    return v;
                }));
            }
            return out;
        });
        on("merchant.beauty.lock", "BeautyLockResponse", r -> {
            int me = gi(me(r), "id");
            JsonObject host = mustUser(r.i("lockUserIds"));
            if (!gb(host, "beauty")) throw fail("该用户不是佳丽");
            String[] lock = locks.get(gi(host, "id"));
            if (lock != null && !lock[0].equals(String.valueOf(me))) throw fail("该佳丽已被其他用户锁定");
            locks.put(gi(host, "id"), new String[]{String.valueOf(me), ""});
            return ok();
        });
        on("merchant.beauty.unlock", "BeautyUnlockResponse", r -> {
            int me = gi(me(r), "id");
            String[] lock = locks.get(r.i("unlockUserIds"));
            if (lock != null && lock[0].equals(String.valueOf(me))) locks.remove(r.i("unlockUserIds"));
            return ok();
        });
        methods.put("merchant.reserve.beauty.charge.get", r -> {
            JsonObject u = me(r), x = order(r.s("orderNo"));
            List<JsonObject> hosts = new ArrayList<>();
            for (String id : r.s("reserveBeautyIds").split(",")) {
                JsonObject host = id.trim().isEmpty() ? null : user(Integer.parseInt(id.trim()));
                if (host == null || !gb(host, "beauty")) throw fail("请选择佳丽");
                hosts.add(host);
            }
            int amount = hosts.stream().mapToInt(h -> gi(h, "price") * 100 * 100).sum();
            if (!"CAPITAL".equals(r.s("channel"))) {
                return o("ReserveBeautyChargeGetResponse", o("charge", charge(r.s("channel"), amount, gs(x, "orderNo"), "预约佳丽")),
                        "capitalPay", false);
            }
            pay(u, amount, "预约佳丽 " + gs(x, "orderNo"));
            for (JsonObject h : hosts) {
                addBeauty(x, h);
                locks.remove(gi(h, "id"));
            }
            return o("ReserveBeautyChargeGetResponse", o("charge", ""), "capitalPay", true);
        });
        // The calling host joins the order under the manager it is bound to (managerId).
        on("merchant.reserve.beauty.add", "ReserveBeautyAddResponse", r -> {
            JsonObject host = me(r), x = order(r.s("orderNo"));
            if (!gb(host, "beauty")) throw fail("您还不是佳丽");
            if (r.i("managerId") == 0 || r.i("managerId") != gi(host, "bindMommyId")) throw fail("请先绑定美咪");
            return o("isSuccess", true, "reserveBeauty", reserveBeauty(x, addBeauty(x, host)));
        });
        on("merchant.beauty.modify.working.display", "BeautyModifyWorkingDisplayResponse", r -> {
            JsonObject u = me(r);
            u.addProperty("working", r.i("working"));
            u.addProperty("display", r.i("display"));
            return ok();
        });

        // Flower baskets ("HL") and gold eggs
        on("merchant.hl.price.get", "HlPriceGetResponse", r -> o("hlPrices", arr("hlPrices")));
        on("merchant.hl.order.charge.get", "HlOrderChargeGetResponse", r -> {
            JsonObject u = mustLogin(r.i("fromUserId")), x = order(r.s("orderNo")), host = mustUser(r.i("userId"));
            if (!"DO".equals(gs(x, "reserveStatus"))) throw fail("当前不能砸花篮");
            JsonObject b = list(x, "beauties").stream().filter(y -> gi(y, "userId") == gi(host, "id")).findFirst()
                    .orElseThrow(() -> fail("该佳丽不在此订单中"));
            int n = r.i("hNumber");
            if (n <= 0) throw fail("请选择花篮数量");
            int amount = all("hlPrices").stream().filter(p -> gi(p, "hNumber") == n).mapToInt(p -> gi(p, "price")).findFirst()
                    .orElse(n * all("hlPrices").stream().filter(p -> gi(p, "hNumber") == 1).mapToInt(p -> gi(p, "price")).findFirst().orElse(1000));
            if (!"CAPITAL".equals(r.s("channel"))) {
                return o("capitalPay", false, "charge", charge(r.s("channel"), amount, gs(x, "orderNo"), "花篮"));
            }
            pay(u, amount, "送出花篮 x" + n);
            b.addProperty("flower", gi(b, "flower") + n);
            credit(host, amount, "INCOME", "收到花篮 x" + n);
            return o("capitalPay", true, "charge", "");
        });
        on("merchant.hl.sort.get", "HlSortGetResponse", r -> o("sortNumber", rank(order(r.s("orderNo")), r.i("userId"))));
        on("merchant.hl.gold.egg.get", "HlGoldEggGetResponse", r -> {
            JsonObject pool = pool(r);
            JsonArray eggs = new JsonArray();
            for (JsonElement e : pool.getAsJsonArray("eggs")) eggs.add(o("poolId", gi(pool, "id"), "eggStatus", e.getAsInt()));
            return o("capitalPoolAmount", gi(pool, "capitalPoolAmount"), "totalAmount", gi(pool, "totalAmount"),
                    "egg1", gi(pool, "egg1"), "egg2", gi(pool, "egg2"), "hlGoldEggs", eggs);
        });
        on("merchant.hl.gold.egg.open", "HlGoldEggOpenResponse", r -> {
            JsonObject pool = pool(r);
            String slot = gi(pool, "egg1") == 0 ? "egg1" : gi(pool, "egg2") == 0 ? "egg2" : null;
            if (slot == null) throw fail("砸蛋次数已用完");
            boolean win = eggLuck.nextBoolean();
            pool.addProperty(slot, win ? 1 : 2);
            JsonArray eggs = pool.getAsJsonArray("eggs");
            for (int n = 0; n < eggs.size(); n++) {
                if (eggs.get(n).getAsInt() == 0) {
                    eggs.set(n, new JsonPrimitive(1));
                    break;
                }
            }
            int amount = win ? gi(pool, "totalAmount") / 2 : 0;
            if (win) credit(me(r), amount, "INCOME", "金蛋奖金");
            return o("amount", amount, "result", win ? "恭喜中奖" : "很遗憾，未中奖");
        });

        // Wallet
        on("merchant.capital.account.get", "CapitalAccountGetResponse", r -> o("capitalAccount", account(me(r))));
        on("merchant.capital.account.charge.get", "CapitalAccountChargeGetResponse", r -> {
            me(r);
            if (r.i("amount") <= 0) throw fail("请输入充值金额");
            if (r.s("channel").isEmpty() || "CAPITAL".equals(r.s("channel"))) throw fail("请选择支付方式");
            return o("charge", charge(r.s("channel"), r.i("amount"), "C" + System.currentTimeMillis(), "账户充值"));
        });
        on("merchant.capital.account.info.add", "CapitalAccountInfoAddResponse", r -> {
            JsonObject u = me(r);
            if (r.s("name").isEmpty() || r.s("aliPayAccount").isEmpty()) throw fail("请填写姓名和支付宝账号");
            if (!r.s("safetyCode").matches("\\d{6}")) throw fail("安全码为6位数字");
            if (!r.s("safetyCode").equals(r.s("reSafetyCode"))) throw fail("两次输入的安全码不一致");
            u.addProperty("accountName", r.s("name"));
            u.addProperty("aliPayAccount", r.s("aliPayAccount"));
            u.addProperty("accountPhone", phone(r.s("phone")));
            u.addProperty("safetyCode", r.s("safetyCode"));
            return o("capitalAccount", account(u));
        });
        on("merchant.capital.account.safety.code.check", "CapitalAccountSafetyCodeCheckResponse", r -> {
            JsonObject u = me(r);
            if (gs(u, "safetyCode").isEmpty()) return o("isRight", false, "message", "请先设置安全码");
            boolean right = gs(u, "safetyCode").equals(r.s("safetyCode"));
            return o("isRight", right, "message", right ? "安全码正确" : "安全码错误");
        });
        on("merchant.capital.account.detail.get.list", "CapitalAccountDetailGetListResponse", r -> {
            int me = gi(me(r), "id"), type = r.i("type");
            // The filter's types: 0 all, 1 充值, 2 消费, 3 提现.
            String kind = type == 1 ? "RECHARGE" : type == 2 ? "CONSUME" : type == 3 ? "WITHDRAW" : "";
            List<JsonObject> rows = all("accountDetails").stream().filter(d -> gi(d, "userId") == me
                    && (kind.isEmpty() || kind.equals(gs(d, "kind")))).collect(Collectors.toList());
            JsonObject out = new JsonObject();
            out.add("capitalAccountDetails", toArray(page(newestFirst(refreshed(rows, r), "id"), r, out),
                    d -> o("id", gi(d, "id"), "type", gs(d, "type"), "amount", gi(d, "amount"), "note", gs(d, "note"),
                            "createTime", gs(d, "createTime"))));
            return out;
        });
        on("merchant.withdraw.apply", "WithdrawApplyResponse", r -> {
            JsonObject u = me(r);
            if (gs(u, "aliPayAccount").isEmpty()) throw fail("请先设置提现账户");
            if (!gs(u, "safetyCode").equals(r.s("safetyCode"))) throw fail("安全码错误");
            if (r.i("amount") <= 0) throw fail("请输入提现金额");
            pay(u, r.i("amount"), "WITHDRAW", "提现到支付宝 " + gs(u, "aliPayAccount"));
            JsonObject w = add("withdraws", o("id", String.valueOf(nextId(all("withdraws"))), "userId", gs(u, "id"),
                    "withdrawMoney", String.valueOf(r.i("amount")), "commissionMoney", "0",
                    "realityWithdrawMoney", String.valueOf(r.i("amount")), "applyTime", now(), "verifyStatus", "PENDING"));
            return o("withdraw", w);
        });

        // Third-party binding of a host to a venue or a manager
        on("merchant.auth.info.get", "AuthInfoGetResponse", r -> o("authInfo", authInfo(me(r))));
        on("merchant.auth.bind", "AuthBindResponse", r -> {
            JsonObject u = me(r);
            String flag = r.s("flag");
            if (r.i("type") == 0) {
                JsonObject s = find("scenes", x -> gs(x, "id").equals(flag) || gs(x, "name").equals(flag));
                if (s == null) throw fail("未找到该场所");
                u.addProperty("bindSceneId", gi(s, "id"));
            } else {
                JsonObject m = find("users", x -> gs(x, "phone").equals(flag) || gs(x, "userNumber").equals(flag));
                if (m == null || m == u) throw fail("未找到该经理");
                u.addProperty("bindMommyId", gi(m, "id"));
            }
            return o("authInfo", authInfo(u));
        });
        on("merchant.auth.un.bind", "AuthUnBindResponse", r -> {
            JsonObject u = me(r);
            if (r.i("type") == 0) u.addProperty("bindSceneId", 0);
            u.addProperty("bindMommyId", 0);
            return ok();
        });

        // Chat conversations
        on("merchant.hx.conversations.get", "HxConversationsGetResponse", r -> {
            JsonObject u = me(r);
            JsonArray targets = new JsonArray();
            newestFirst(all("conversations").stream().filter(c -> gi(c, "userId") == gi(u, "id")).collect(Collectors.toList()),
                    "modifyTime").forEach(c -> {
                JsonObject t = user(gi(c, "targetUserId"));
                if (t != null) targets.add(o("id", gi(t, "id"), "nickName", gs(t, "nickName"), "headImageUrl", gs(t, "headImageUrl"),
                        "hxUsername", gs(t, "hxUsername"), "modifyTime", gs(c, "modifyTime"), "unreadCount", gi(c, "unreadCount")));
            });
            return o("selfUser", o("id", gi(u, "id"), "nickName", gs(u, "nickName"), "headImageUrl", gs(u, "headImageUrl"),
                    "hxUsername", gs(u, "hxUsername"), "hxPassword", gs(u, "hxPassword"), "modifyTime", gs(u, "modifyTime")),
                    "targetUsers", targets);
        });
        on("merchant.hx.conversation.add", "HxConversationAddResponse", r -> {
            int me = gi(me(r), "id"), target = gi(mustUser(r.i("targetUserId")), "id");
            JsonObject c = find("conversations", x -> gi(x, "userId") == me && gi(x, "targetUserId") == target);
            if (c == null) add("conversations", o("userId", me, "targetUserId", target, "unreadCount", 0, "modifyTime", now()));
            else c.addProperty("modifyTime", now());
            return ok();
        });
        on("merchant.hx.conversation.delete", "HxConversationDeleteResponse", r -> {
            int me = gi(me(r), "id");
            if (!remove("conversations", x -> gi(x, "userId") == me && gi(x, "targetUserId") == r.i("targetUserId"))) {
                throw fail("会话不存在");
            }
            return ok();
        });
    }

    // ---------------------------------------------------------------- work shared by the methods

    private static JsonObject ok() {
        return o("isSuccess", true);
    }

    private JsonObject newUser(String phone, String password, String referee) {
        int id = nextId(all("users"));
        String now = now();
        return add("users", o("id", id, "phone", phone, "password", password, "nickName", "用户" + phone.substring(7),
                "gender", 0, "userNumber", 100000 + id, "inviteCode", String.valueOf(100000 + id), "referee", referee,
                "hxUsername", "hx_" + id, "hxPassword", Integer.toHexString(random.nextInt()), "createTime", now,
                "modifyTime", now, "balance", 0));
    }

    private void sendCode(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(purpose + ":" + phone, code);
        lastSms.put(phone, code);
        System.out.println("[stub sms] " + phone + " (" + purpose + ") code: " + code);
    }

    private void checkCode(String purpose, String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(purpose + ":" + phone))) throw fail("验证码错误");
    }

    private String checkPhoneChange(Req r) {
        JsonObject u = me(r);
        if (!gs(u, "phone").equals(r.s("phone"))) throw fail("原手机号不正确");
        if (!gs(u, "password").equals(r.s("password"))) throw fail("密码错误");
        String newPhone = phone(r.s("newPhone"));
        if (userByPhone(newPhone) != null) throw fail("该手机号已注册");
        return newPhone;
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号码");
        return phone;
    }

    private static String password(String password) {
        if (password.length() < 6) throw fail("密码不能少于6位");
        return password;
    }

    private static void copyParams(Req r, JsonObject u, String... keys) {
        for (String k : keys) {
            if (!r.has(k)) continue;
            if (k.equals("gender")) u.addProperty(k, r.i(k));
            else u.addProperty(k, r.s(k));
        }
        u.addProperty("modifyTime", now());
    }

    private void message(int userId, String type, String title, String content, int refId) {
        add("messages", o("id", nextId(all("messages")), "receiveUserId", userId, "messageType", type, "title", title,
                "content", content, "refId", refId, "createTime", now()));
    }

    private void praise(JsonObject d, int userId, int number) {
        JsonObject p = list(d, "praises").stream().filter(x -> gi(x, "userId") == userId).findFirst().orElse(null);
        if (p == null) d.getAsJsonArray("praises").add(o("userId", userId, "praiseNumber", number, "createTime", now()));
        else {
            p.addProperty("praiseNumber", gi(p, "praiseNumber") + number);
            p.addProperty("createTime", now());
        }
    }

    private JsonObject join(JsonObject u, JsonObject x) {
        if (x == null) throw fail("订单不存在，请检查邀请码");
        String status = gs(x, "reserveStatus");
        if ("CANCEL".equals(status) || "COMPLETE".equals(status)) throw fail("该订单已结束");
        if (!members(x).contains(gi(u, "id"))) x.getAsJsonArray("users").add(gi(u, "id"));
        return o("isSuccess", true, "reserveOrderUser", orderUser(x, gi(u, "id")));
    }

    private JsonObject addBeauty(JsonObject x, JsonObject host) {
        JsonObject b = list(x, "beauties").stream().filter(y -> gi(y, "userId") == gi(host, "id")).findFirst().orElse(null);
        if (b == null) x.getAsJsonArray("beauties").add(b = o("userId", gi(host, "id"), "flower", 0, "signStatus", "SIGNED"));
        return b;
    }

    private static boolean removeBeauty(JsonObject x, int hostId) {
        JsonArray beauties = x.getAsJsonArray("beauties");
        for (int n = 0; n < beauties.size(); n++) {
            if (gi(beauties.get(n).getAsJsonObject(), "userId") == hostId) {
                beauties.remove(n);
                return true;
            }
        }
        return false;
    }

    private int rank(JsonObject x, int hostId) {
        List<JsonObject> sorted = list(x, "beauties").stream().sorted(Comparator.comparingInt((JsonObject b) -> -gi(b, "flower")))
                .collect(Collectors.toList());
        for (int n = 0; n < sorted.size(); n++) if (gi(sorted.get(n), "userId") == hostId) return n + 1;
        throw fail("该佳丽不在此订单中");
    }

    /** Takes amount (fen) from the user's balance, or refuses with subCode 507 when it is short. */
    private void pay(JsonObject u, int amount, String note) {
        pay(u, amount, "CONSUME", note);
    }

    private void pay(JsonObject u, int amount, String kind, String note) {
        if (gi(u, "balance") < amount) throw new ApiError(SUB_BALANCE, "余额不足，请先充值");
        u.addProperty("balance", gi(u, "balance") - amount);
        detail(u, "OUT", kind, amount, note);
    }

    private void credit(JsonObject u, int amount, String kind, String note) {
        u.addProperty("balance", gi(u, "balance") + amount);
        detail(u, "IN", kind, amount, note);
    }

    private void detail(JsonObject u, String type, String kind, int amount, String note) {
        add("accountDetails", o("id", nextId(all("accountDetails")), "userId", gi(u, "id"), "type", type, "kind", kind,
                "amount", amount, "note", note, "createTime", now()));
    }

    /** A payment for an outside channel (Ping++ charge JSON); it stays unpaid here. */
    private String charge(String channel, int amount, String orderNo, String subject) {
        if (channel.isEmpty()) throw fail("请选择支付方式");
        // A charge created through Ping++ carries a credential object, which the Ping++ client
        // needs to open the payment channel. This JSON has none, and its paid flag stays false,
        // since no code here ever sets it to true.
        String charge = o("id", "ch_stub_" + (++charges), "object", "charge", "channel", channel.toLowerCase(Locale.ROOT),
                "amount", amount, "currency", "cny", "order_no", orderNo, "subject", subject, "paid", false).toString();
        System.out.println("[stub charge] " + charge);
        return charge;
    }

    // ---------------------------------------------------------------- views (the shapes the beans read)

    /** A user as the profile beans read it (User, Beauty, CarefullyChosenUser, Fan, Follow, UserNew...). */
    private JsonObject userView(JsonObject u, Req r) {
        JsonObject v = u.deepCopy();
        PRIVATE.forEach(v::remove);
        int id = gi(u, "id");
        int praises = all("dynamics").stream().filter(d -> gi(d, "userId") == id)
                .mapToInt(d -> list(d, "praises").stream().mapToInt(p -> gi(p, "praiseNumber")).sum()).sum();
        long trysts = all("orders").stream().filter(x -> "COMPLETE".equals(gs(x, "reserveStatus"))
                && (gi(x, "userId") == id || list(x, "beauties").stream().anyMatch(b -> gi(b, "userId") == id))).count();
        put(v, "age", age(gs(u, "birthday")));
        put(v, "constellation", constellation(gs(u, "birthday")));
        put(v, "distance", distance(u, r));
        put(v, "isFollow", follows(r.i("userId"), id));
        put(v, "praiseNumber", praises);
        put(v, "happyValue", praises);
        put(v, "trystSuccessNumber", trysts);
        put(v, "trystsSuccessNumber", trysts);
        put(v, "shareId", String.valueOf(id));
        return v;
    }

    /** The user's own record, with the phone and chat password the login keeps. */
    private JsonObject self(JsonObject u) {
        JsonObject v = userView(u, new Req(new HashMap<>()));
        v.addProperty("phone", gs(u, "phone"));
        v.addProperty("hxPassword", gs(u, "hxPassword"));
        return v;
    }

    private JsonObject userPage(List<JsonObject> users, Req r, String key) {
        JsonObject out = new JsonObject();
        out.add(key, toArray(page(users, r, out), u -> userView(u, r)));
        return out;
    }

    private JsonObject authInfo(JsonObject u) {
        JsonObject s = byId("scenes", gi(u, "bindSceneId")), m = user(gi(u, "bindMommyId"));
        JsonObject v = o("userId", gi(u, "id"), "nickName", gs(u, "nickName"), "headImageUrl", gs(u, "headImageUrl"),
                "backgroundImageUrl", gs(u, "backgroundImageUrl"), "working", gi(u, "working"), "display", gi(u, "display"));
        if (s != null) {
            put(v, "bindSceneId", gi(s, "id"));
            put(v, "bindSceneName", gs(s, "name"));
            put(v, "bindSceneAddress", gs(s, "address"));
            put(v, "bindScenePic", gs(s, "scenePics").split(",")[0]);
        }
        if (m != null) {
            put(v, "bindMommyId", gi(m, "id"));
            put(v, "bindMommyName", gs(m, "nickName"));
            put(v, "bindMommyPhone", gs(m, "phone"));
            put(v, "bindMommyHeadImage", gs(m, "headImageUrl"));
        }
        return v;
    }

    private JsonObject account(JsonObject u) {
        return o("id", gi(u, "id"), "balance", gi(u, "balance"), "canWithdraw", gi(u, "balance") > 0,
                "name", gs(u, "accountName"), "aliPayAccount", gs(u, "aliPayAccount"), "phone", gs(u, "accountPhone"));
    }

    private JsonObject sceneView(JsonObject s, Req r) {
        JsonObject v = s.deepCopy();
        v.addProperty("distance", distance(s, r));
        return v;
    }

    private JsonObject dynamicPage(List<JsonObject> dynamics, Req r) {
        JsonObject out = new JsonObject();
        out.add("dynamics", toArray(page(newestFirst(refreshed(dynamics, r), "id"), r, out), d -> dynamicView(d, r)));
        return out;
    }

    private JsonObject dynamicView(JsonObject d, Req r) {
        int viewer = r.i("userId");
        List<JsonObject> comments = newestFirst(list(d, "comments"), "id");
        JsonObject author = user(gi(d, "userId"));
        return o("id", gi(d, "id"), "userId", gi(d, "userId"), "content", gs(d, "content"), "createTime", gs(d, "createTime"),
                "distance", d.has("latitude") ? distance(d, r) : distance(author, r),
                "materials", d.get("materials"), "materialNumber", d.getAsJsonArray("materials").size(),
                "dynamicComments", toArray(comments.subList(0, Math.min(3, comments.size())), this::commentView),
                "commentNumbers", comments.size(),
                "praiseNumbers", list(d, "praises").stream().mapToInt(p -> gi(p, "praiseNumber")).sum(),
                "rewardNumber", gi(d, "rewardNumber"), "isReward", false,
                "isComment", comments.stream().anyMatch(c -> gi(c, "userId") == viewer),
                "isPraised", list(d, "praises").stream().anyMatch(p -> gi(p, "userId") == viewer),
                "userNew", userView(author, r));
    }

    private JsonObject commentView(JsonObject c) {
        JsonObject u = user(gi(c, "userId"));
        return o("id", gi(c, "id"), "userId", gi(c, "userId"), "userName", gs(u, "nickName"),
                "userHeadUrl", gs(u, "headImageUrl"), "content", gs(c, "content"), "createTime", gs(c, "createTime"));
    }

    private JsonObject orderView(JsonObject x) {
        JsonObject v = x.deepCopy();
        v.remove("beauties");
        v.remove("users");
        v.remove("comment");
        JsonObject s = byId("scenes", gi(x, "sceneId")), m = user(gi(x, "managerId"));
        if (s != null) {
            put(v, "sceneName", gs(s, "name"));
            put(v, "sceneAddress", gs(s, "address"));
            put(v, "scenePic", gs(s, "scenePics").split(",")[0]);
            if (!v.has("lowConsume")) put(v, "lowConsume", gi(s, "lowConsume"));
        }
        if (m != null) {
            put(v, "managerName", gs(m, "nickName"));
            put(v, "managerPhone", gs(m, "phone"));
        }
        return v;
    }

    private JsonObject reserveBeauty(JsonObject x, JsonObject b) {
        JsonObject u = user(gi(b, "userId"));
        return o("id", gi(u, "id"), "userId", gi(u, "id"), "nickName", gs(u, "nickName"), "headImageUrl", gs(u, "headImageUrl"),
                "flower", gi(b, "flower"), "signStatus", gs(b, "signStatus"), "sortNumber", rank(x, gi(u, "id")));
    }

    private JsonObject orderUser(JsonObject x, int userId) {
        JsonObject u = user(userId);
        return o("id", userId, "userId", userId, "orderId", gi(x, "id"), "nickName", gs(u, "nickName"),
                "headImageUrl", gs(u, "headImageUrl"));
    }

    // ---------------------------------------------------------------- lookups

    JsonObject user(int id) {
        return byId("users", id);
    }

    private JsonObject userByPhone(String phone) {
        return find("users", u -> gs(u, "phone").equals(phone));
    }

    private JsonObject mustUser(int id) {
        JsonObject u = user(id);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    private JsonObject mustLogin(int id) {
        JsonObject u = user(id);
        if (u == null) throw new ApiError(SUB_LOGIN, "请先登录");
        return u;
    }

    private JsonObject me(Req r) {
        return mustLogin(r.i("userId"));
    }

    private JsonObject scene(int id) {
        JsonObject s = byId("scenes", id);
        if (s == null) throw fail("场所不存在");
        return s;
    }

    private JsonObject dynamic(Req r) {
        JsonObject d = byId("dynamics", r.i("dynamicId"));
        if (d == null) throw fail("该动态已被删除");
        return d;
    }

    private JsonObject order(String orderNo) {
        JsonObject x = find("orders", o -> gs(o, "orderNo").equals(orderNo));
        if (x == null) throw fail("订单不存在");
        return x;
    }

    private JsonObject pool(Req r) {
        JsonObject pool = byId("goldEggPools", r.i("poolId"));
        if (pool == null || gi(pool, "userId") != gi(me(r), "id")) throw fail("金蛋活动不存在");
        return pool;
    }

    private List<Integer> members(JsonObject x) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : x.getAsJsonArray("users")) ids.add(e.getAsInt());
        return ids;
    }

    private boolean follows(int userId, int targetId) {
        return find("follows", f -> gi(f, "userId") == userId && gi(f, "targetUserId") == targetId) != null;
    }

    private boolean blocked(int userId, int targetId) {
        return find("blocks", b -> gi(b, "userId") == userId && gi(b, "targetUserId") == targetId) != null;
    }

    private static boolean isShownHost(JsonObject u) {
        return gb(u, "beauty") && gi(u, "display") == 1;
    }

    private static boolean genderMatches(int gender, JsonObject u) {
        return gender == 0 || gi(u, "gender") == gender;
    }

    private String headChar(JsonObject u) {
        if (!gs(u, "initial").isEmpty()) return gs(u, "initial");
        String name = gs(u, "nickName").toUpperCase(Locale.ROOT);
        return !name.isEmpty() && name.charAt(0) >= 'A' && name.charAt(0) <= 'Z' ? name.substring(0, 1) : "#";
    }

    private static List<Integer> idsOf(java.util.stream.Stream<JsonObject> rows, String key) {
        return rows.sorted(Comparator.comparing((JsonObject f) -> gs(f, "createTime")).reversed()).map(f -> gi(f, key))
                .collect(Collectors.toList());
    }

    /** The users with these ids, filtered by the request's searchKey on the nick name. */
    private List<JsonObject> named(Req r, List<Integer> ids) {
        return ids.stream().map(this::user).filter(u -> u != null && gs(u, "nickName").contains(r.s("searchKey")))
                .collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- paging, time, places

    /** One page (PAGE rows) by the request's "pages" (0 first); puts hasNext into out. */
    private static <T> List<T> page(List<T> rows, Req r, JsonObject out) {
        int from = Math.min(rows.size(), Math.max(0, r.i("pages")) * PAGE), to = Math.min(rows.size(), from + PAGE);
        out.addProperty("hasNext", to < rows.size());
        return rows.subList(from, to);
    }

    /** A load-more carries the id of the first row it was refreshed with: later rows are left out. */
    private static List<JsonObject> refreshed(List<JsonObject> rows, Req r) {
        int refreshId = r.i("refreshId");
        return refreshId <= 0 ? rows : rows.stream().filter(x -> gi(x, "id") <= refreshId).collect(Collectors.toList());
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        if (key.equals("id")) sorted.sort(Comparator.comparingInt((JsonObject x) -> -gi(x, "id")));
        else sorted.sort(Comparator.comparing((JsonObject x) -> gs(x, key)).reversed());
        return sorted;
    }

    static String now() {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat(TIME, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static int age(String birthday) {
        if (birthday.length() < 10) return 0;
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
        int monthDay = Integer.parseInt(birthday.substring(5, 7)) * 100 + Integer.parseInt(birthday.substring(8, 10));
        return (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay ? age - 1 : age;
    }

    static String constellation(String birthday) {
        if (birthday.length() < 10) return "";
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座",
                "天蝎座", "射手座", "摩羯座"};
        int[] firstDayOfNext = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int month = Integer.parseInt(birthday.substring(5, 7)), day = Integer.parseInt(birthday.substring(8, 10));
        return day < firstDayOfNext[month - 1] ? names[month - 1] : names[month];
    }

    /** Metres from the request's longitude/latitude to the row's, 0 when either is unknown. */
    private static int distance(JsonObject row, Req r) {
        double lat1 = r == null ? 0 : r.d("latitude"), lng1 = r == null ? 0 : r.d("longitude");
        double lat2 = gd(row, "latitude"), lng2 = gd(row, "longitude");
        if (lat1 == 0 && lng1 == 0 || lat2 == 0 && lng2 == 0) return 0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** Turns the seed's relative times ("now", "now-30m", "now+1d", "now-2h") into yyyy-MM-dd HH:mm:ss. */
    private static JsonElement resolveTimes(JsonElement e, long now) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(en -> out.add(en.getKey(), resolveTimes(en.getValue(), now)));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(resolveTimes(x, now)));
            return out;
        }
        Matcher m = Pattern.compile("now(?:([+-]\\d+)([mhd]))?").matcher(e.isJsonPrimitive() ? e.getAsString() : "");
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString() || !m.matches()) return e;
        long unit = m.group(2) == null ? 0 : m.group(2).equals("m") ? 60_000L : m.group(2).equals("h") ? 3_600_000L : 86_400_000L;
        long at = now + (m.group(1) == null ? 0 : Long.parseLong(m.group(1)) * unit);
        return new JsonPrimitive(new SimpleDateFormat(TIME, Locale.CHINA).format(new Date(at)));
    }

    // ---------------------------------------------------------------- JSON helpers

    private JsonArray arr(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> rows = new ArrayList<>();
        arr(name).forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> rows = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    private JsonObject find(String name, Predicate<JsonObject> test) {
        return all(name).stream().filter(test).findFirst().orElse(null);
    }

    private JsonObject byId(String name, int id) {
        return id == 0 ? null : find(name, x -> gi(x, "id") == id);
    }

    private JsonObject add(String name, JsonObject row) {
        arr(name).add(row);
        return row;
    }

    private boolean remove(String name, Predicate<JsonObject> test) {
        JsonArray rows = arr(name);
        for (int n = 0; n < rows.size(); n++) {
            if (test.test(rows.get(n).getAsJsonObject())) {
                rows.remove(n);
                return true;
            }
        }
        return false;
    }

    private static int nextId(List<JsonObject> rows) {
        return rows.stream().mapToInt(x -> gi(x, "id")).max().orElse(0) + 1;
    }

    private static JsonArray toArray(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        JsonArray out = new JsonArray();
        rows.forEach(x -> out.add(view.apply(x)));
        return out;
    }

    static JsonObject o(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < keyValues.length; n += 2) put(o, (String) keyValues[n], keyValues[n + 1]);
        return o;
    }

    private static void put(JsonObject o, String key, Object value) {
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else if (value != null) o.addProperty(key, value.toString());
    }

    static int gi(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static double gd(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String gs(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean gb(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
