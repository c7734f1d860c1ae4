// Stand-in for the rider backend behind WaiMCubeApi: serves its endpoints over HTTP on 127.0.0.1,
// working from its own in-memory state; runs and tests put their input in through this class.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/*
 * Orders are in one of four states: OPEN, GRABBED (by a rider), DELIVERED (by a rider, with its
 * time), CANCELLED (set by input only).
 * order_count for a rider:
 *   qr = open orders (any rider may grab them)
 *   qc = orders this rider has grabbed and not yet delivered
 *   sc = orders this rider has delivered (all days)
 *   qx = cancelled orders that were this rider's
 *   qd = open orders waiting in the grab centre (nothing else tells them apart, so the same as qr)
 * report: one row a day (newest first) from the rider's delivered orders of that day:
 *   count, total_caipin = sum of ordermoney, ewai = count x rider.fee (delivery fee per order,
 *   default 5.00), active = count x rider.subsidy (subsidy per order, default 0.00),
 *   jiesuan = ewai + active.
 */
public class Backend {
    public static final String OPEN = "open", GRABBED = "grabbed", DELIVERED = "delivered", CANCELLED = "cancelled";
    private static final String PHONE = "^((17[0-9])|(13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$";

    public static class Rider {
        public String wxopenid, phone, password, name, identity = "", orderben = "", true_name = "", account = "",
                status = "0", lat, lng, avatar_url = "", team;
        public int captain;
        public BigDecimal fee = new BigDecimal("5.00"), subsidy = BigDecimal.ZERO;
    }

    public static class Item {
        public String name, count, price;
    }

    /** Public fields are the OrderInfo JSON keys; transient ones are the server's own. */
    public static class Order {
        public String id, shopname = "", ordertype = "", first_order_id = "", sort_number = "", ordersongtime = "",
                ordername = "", is_olduser = "", orderadd = "", ordermoney = "", ordernote = "", total_count = "",
                bill_money = "", ordertime = "", orderphone = "", shop_lat = "", shop_lng = "", order_lat = "",
                order_lng = "";
        public int overtake;
        public List<Item> orderin = new ArrayList<>();
        /** state, the rider's wxopenid, and the delivery time "yyyy-MM-dd HH:mm:ss". */
        public transient String state = OPEN, rider, doneTime;

        public Order item(String name, String count, String price) {
            Item i = new Item();
            i.name = name;
            i.count = count;
            i.price = price;
            orderin.add(i);
            return this;
        }
    }

    public static class Bill {
        public String id, ispay = "0", money, start_time, end_time;
        public transient String rider;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, Rider> riders = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Bill> bills = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Object> version = new LinkedHashMap<>();
    private int seq;
    private HttpServer server;

    public Backend() {
        setVersion(0, "", "");
    }

    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String addRider(String phone, String password, String name, boolean captain, String orderben) {
        Rider r = new Rider();
        r.wxopenid = "wx" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        r.phone = phone;
        r.password = password;
        r.name = name;
        r.captain = captain ? 1 : 0;
        r.orderben = orderben;
        riders.put(r.wxopenid, r);
        return r.wxopenid;
    }

    public synchronized void addToTeam(String captainWxopenid, String memberWxopenid) {
        riders.get(memberWxopenid).team = captainWxopenid;
    }

    /** Adds the order as given (state and rider included); fills id, order time and totals left empty. */
    public synchronized String addOrder(Order o) {
        o.id = String.valueOf(++seq);
        if (o.ordertime.isEmpty()) o.ordertime = now();
        if (DELIVERED.equals(o.state) && o.doneTime == null) o.doneTime = now();
        BigDecimal count = BigDecimal.ZERO, money = BigDecimal.ZERO;
        for (Item i : o.orderin) {
            count = count.add(num(i.count));
            money = money.add(num(i.count).multiply(num(i.price)));
        }
        if (o.total_count.isEmpty()) o.total_count = count.toPlainString();
        if (o.bill_money.isEmpty()) o.bill_money = money2(money);
        orders.put(o.id, o);
        return o.id;
    }

    /** Adds an unpaid bill ("0") for the rider; dates are "yyyy-MM-dd". */
    public synchronized String addBill(String wxopenid, String money, String startTime, String endTime) {
        Bill b = new Bill();
        b.id = String.valueOf(++seq);
        b.rider = wxopenid;
        b.money = money;
        b.start_time = startTime;
        b.end_time = endTime;
        bills.put(b.id, b);
        return b.id;
    }

    public synchronized void setVersion(int code, String name, String url) {
        version.put("versionCode", code);
        version.put("versionName", name);
        version.put("downloadUrl", url);
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public synchronized Rider rider(String wxopenid) {
        return riders.get(wxopenid);
    }

    public synchronized Rider riderByPhone(String phone) {
        for (Rider r : riders.values()) {
            if (r.phone.equals(phone)) return r;
        }
        return null;
    }

    public synchronized Order order(String id) {
        return orders.get(id);
    }

    public synchronized Bill bill(String id) {
        return bills.get(id);
    }

    private void handle(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        Map<String, String> f = form(new String(body.toByteArray(), "UTF-8"));
        String s = form(ex.getRequestURI().getRawQuery()).get("s");
        s = s == null ? "" : s.replaceAll("\\.html$", "");
        Object answer;
        synchronized (this) {
            answer = route(s, f);
        }
        byte[] b = gson.toJson(answer).getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        OutputStream out = ex.getResponseBody();
        out.write(b);
        out.close();
    }

    private Object route(String s, Map<String, String> f) {
        if (s.equals("/Agent/CancleOrder/update")) return version;
        String phone = f.get("phone");
        switch (s) {
            case "/Agent/AppApi/sendCode":
                if (phone == null || !phone.matches(PHONE)) return fail("请输入正确手机号码");
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return ok(true);
            case "/Agent/AppApi/reg":
                if (riderByPhone(phone) != null) return fail("该手机号已注册");
                if (!codeOk(phone, f.get("code"))) return fail("验证码错误");
                Rider n = rider(addRider(phone, f.get("password"), f.get("name"), false, String.valueOf(1000 + seq++)));
                n.identity = f.get("identity");
                codes.remove(phone);
                return ok("注册成功");
            case "/Agent/Mobilelogin/login": {
                Rider r = riderByPhone(f.get("username"));
                if (r == null) return fail("用户不存在");
                if (!r.password.equals(f.get("password"))) return fail("密码错误");
                return uid(r);
            }
            case "/Agent/AppApi/editPass": {
                Rider r = riderByPhone(phone);
                if (r == null) return fail("该手机号未注册");
                if (!codeOk(phone, f.get("code"))) return fail("验证码错误");
                String p = f.get("password");
                if (p == null || !p.equals(f.get("againPass"))) return fail("两次输入的密码不一致");
                r.password = p;
                codes.remove(phone);
                return ok("密码修改成功");
            }
            case "/Agent/Orderdetails/orderdetails": {
                Order o = orders.get(f.get("orderid"));
                return o == null ? fail("订单不存在") : ok(o);
            }
            case "/Agent/AppApi/applyCash": {
                Bill b = bills.get(f.get("id"));
                if (b == null || !"0".equals(b.ispay)) return fail("该账单不能提现");
                b.ispay = "1";
                return ok("申请成功");
            }
        }
        Rider r = riders.get(f.get("wxopenid"));
        if (r == null) return fail("用户不存在");
        String status = f.get("status");
        switch (s) {
            case "/Agent/AppApi/logout":
                riders.remove(r.wxopenid);
                return ok("success");
            case "/Agent/Layswitch/lay":
                r.status = status;
                return uid(r);
            case "/Agent/CancleOrder/setlocation":
                r.lat = f.get("lat");
                r.lng = f.get("lng");
                return uid(r);
            case "/Agent/AppApi/cashMessage":
                r.true_name = f.get("true_name");
                r.account = f.get("account");
                return ok("保存成功");
            case "/Agent/NewDetails/confirm":
                if (status == null || status.equals("1")) return ok(list(OPEN, null));
                if (status.equals("2")) return ok(list(GRABBED, r.wxopenid));
                if (status.equals("3")) return ok(list(DELIVERED, r.wxopenid));
                if (status.equals("5")) return ok(userInfo(r));
                return fail("参数错误");
            case "/Agent/NewDetails/button":
                return button(r, status, orders.get(f.get("orderid")));
            case "/Agent/OrderCount/order_count": {
                Map<String, String> m = new LinkedHashMap<>();
                String open = String.valueOf(list(OPEN, null).size());
                m.put("qr", open);
                m.put("qc", String.valueOf(list(GRABBED, r.wxopenid).size()));
                m.put("sc", String.valueOf(list(DELIVERED, r.wxopenid).size()));
                m.put("qx", String.valueOf(list(CANCELLED, r.wxopenid).size()));
                m.put("qd", open);
                return ok(m);
            }
            case "/Agent/NewDetails/area_staff": {
                List<Map<String, String>> team = new ArrayList<>();
                for (Rider t : riders.values()) {
                    if (r.wxopenid.equals(t.team)) {
                        Map<String, String> m = new LinkedHashMap<>();
                        m.put("wxopenid", t.wxopenid);
                        m.put("scname", t.name);
                        m.put("scphone", t.phone);
                        team.add(m);
                    }
                }
                return ok(team);
            }
            case "/Agent/NewDetails/report":
                return ok(report(r));
            case "/Agent/AppApi/salarylist": {
                List<Bill> list = new ArrayList<>();
                for (Bill b : bills.values()) {
                    if (r.wxopenid.equals(b.rider)) list.add(b);
                }
                return ok(list);
            }
        }
        return fail("接口不存在");
    }

    private Object button(Rider r, String status, Order o) {
        if (o == null) return fail("订单不存在");
        if ("4".equals(status)) {
            if (!OPEN.equals(o.state)) return fail("订单已被抢");
            o.state = GRABBED;
            o.rider = r.wxopenid;
        } else if ("6".equals(status) || "7".equals(status)) {
            if (!GRABBED.equals(o.state) || !r.wxopenid.equals(o.rider)) return fail("订单状态已改变");
            if ("6".equals(status)) {
                o.state = OPEN;
                o.rider = null;
            } else {
                o.state = DELIVERED;
                o.doneTime = now();
            }
        } else {
            return fail("参数错误");
        }
        return uid(r);
    }

    private Map<String, Object> userInfo(Rider r) {
        int today = 0;
        String day = now().substring(0, 10);
        for (Order o : list(DELIVERED, r.wxopenid)) {
            if (o.doneTime.startsWith(day)) today++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", r.status);
        m.put("orderben", r.orderben);
        m.put("true_name", r.true_name);
        m.put("account", r.account);
        m.put("now_count", String.valueOf(list(GRABBED, r.wxopenid).size()));
        m.put("today_count", String.valueOf(today));
        m.put("scname", r.name);
        m.put("avatar_url", r.avatar_url);
        m.put("captain", r.captain);
        return m;
    }

    private List<Map<String, String>> report(Rider r) {
        TreeMap<String, List<Order>> days = new TreeMap<>();
        for (Order o : list(DELIVERED, r.wxopenid)) {
            String day = o.doneTime.substring(0, 10);
            if (!days.containsKey(day)) days.put(day, new ArrayList<Order>());
            days.get(day).add(o);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map.Entry<String, List<Order>> e : days.descendingMap().entrySet()) {
            BigDecimal count = new BigDecimal(e.getValue().size()), total = BigDecimal.ZERO;
            for (Order o : e.getValue()) total = total.add(num(o.ordermoney));
            BigDecimal ewai = count.multiply(r.fee), active = count.multiply(r.subsidy);
            Map<String, String> m = new LinkedHashMap<>();
            m.put("date", e.getKey());
            m.put("count", count.toPlainString());
            m.put("total_caipin", money2(total));
            m.put("active", money2(active));
            m.put("ewai", money2(ewai));
            m.put("jiesuan", money2(ewai.add(active)));
            rows.add(m);
        }
        return rows;
    }

    /** Orders in the state, of the rider (null: of anyone). */
    private List<Order> list(String state, String rider) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (state.equals(o.state) && (rider == null || rider.equals(o.rider))) list.add(o);
        }
        return list;
    }

    private boolean codeOk(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone));
    }

    private static Map<String, Object> uid(Rider r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("wxopenid", r.wxopenid);
        return ok(m);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "成功");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (text == null || text.isEmpty()) return m;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static BigDecimal num(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static String money2(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
