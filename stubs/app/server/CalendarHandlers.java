// Stand-in for the calendar server: almanac of a day, today's luck of a star sign, knowledge tips.
package app.server;

import android.icu.util.ChineseCalendar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * calInfo/v1?date=yyyy-MM-dd, consInfo/today/v1?consName=NAME and tipsInfo/v1, answered from
 * data/calendar.json: each answer is picked from the file's lists by the day (or sign) asked, so
 * the same request gets the same answer. Days outside the file's range and unknown signs get
 * code 404 with no data.
 */
final class CalendarHandlers {
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final AtomicInteger TIPS_ASKED = new AtomicInteger();

    private CalendarHandlers() {}

    static void register() {
        StandInServer.on("calInfo/v1", r -> almanac(r.param("date")));
        StandInServer.on("consInfo/today/v1", r -> luck(r.param("consName"), LocalDate.now()));
        StandInServer.on("tipsInfo/v1", r -> tips(TIPS_ASKED.getAndIncrement()));
    }

    private static JsonObject data() throws Exception {
        return StandInServer.data("calendar.json").getAsJsonObject();
    }

    private static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /** n items of the list, starting at the day's place in it. */
    private static String pick(JsonArray list, long day, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(list.get((int) ((day * 7 + i * 5L) % list.size())).getAsString());
        }
        return sb.toString();
    }

    static Map<String, Object> almanac(String date) throws Exception {
        JsonObject d = data();
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (DateTimeParseException e) {
            return answer(400, "bad date: " + date, null);
        }
        if (day.isBefore(LocalDate.parse(d.get("from").getAsString())) || day.isAfter(LocalDate.parse(d.get("to").getAsString()))) {
            return answer(404, "no almanac for " + date, null);
        }
        long n = ChronoUnit.DAYS.between(LocalDate.parse(d.get("from").getAsString()), day);
        Map<String, String> a = new LinkedHashMap<>();
        a.put("yangli", date);
        a.put("yinli", lunar(day));
        a.put("yi", pick(d.getAsJsonArray("yi"), n, 4));
        a.put("ji", pick(d.getAsJsonArray("ji"), n + 3, 3));
        a.put("wuxing", pick(d.getAsJsonArray("wuxing"), n / 2, 1));
        a.put("chongsha", pick(d.getAsJsonArray("chongsha"), n, 1));
        a.put("jishen", pick(d.getAsJsonArray("shen"), n, 2));
        a.put("xiongshen", pick(d.getAsJsonArray("shen"), n + 11, 2));
        a.put("baiji", pick(d.getAsJsonArray("baiji"), n, 1));
        return answer(200, "ok", a);
    }

    /** The day's lunar month and day, e.g. 四月初八. */
    static String lunar(LocalDate day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth(), 12, 0);
        ChineseCalendar cc = new ChineseCalendar(c.getTime());
        int m = cc.get(ChineseCalendar.MONTH), d = cc.get(ChineseCalendar.DAY_OF_MONTH);
        String dayName = d == 10 ? "初十" : d == 20 ? "二十" : d == 30 ? "三十" : TENS[d / 10] + DIGITS[d % 10];
        return (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + LUNAR_MONTHS[m] + "月" + dayName;
    }

    static Map<String, Object> luck(String name, LocalDate today) throws Exception {
        JsonObject d = data();
        JsonArray signs = d.getAsJsonArray("signs");
        int sign = -1;
        for (int i = 0; i < signs.size(); i++) if (signs.get(i).getAsString().equals(name)) sign = i;
        if (sign < 0) return answer(404, "no sign " + name, null);
        long seed = today.toEpochDay() * 31 + sign * 17L;
        Map<String, String> l = new LinkedHashMap<>();
        l.put("date", today.toString());
        l.put("name", name);
        l.put("all", String.valueOf(60 + seed % 40));
        l.put("love", String.valueOf(55 + (seed / 3) % 45));
        l.put("money", String.valueOf(50 + (seed / 5) % 50));
        l.put("work", String.valueOf(58 + (seed / 7) % 42));
        l.put("health", String.valueOf(62 + (seed / 11) % 38));
        l.put("number", String.valueOf(1 + seed % 9));
        l.put("color", pick(d.getAsJsonArray("colors"), seed, 1));
        l.put("QFriend", signs.get((int) ((sign + 4 + seed % 5) % 12)).getAsString());
        l.put("summary", pick(d.getAsJsonArray("summaries"), seed, 1));
        l.put("rangTime", "");
        return answer(200, "ok", l);
    }

    /** Three tips, the next three on each request. */
    static Map<String, Object> tips(int asked) throws Exception {
        JsonArray all = data().getAsJsonArray("tips");
        List<String> t = new ArrayList<>();
        for (int i = 0; i < 3; i++) t.add(all.get((asked * 3 + i) % all.size()).getAsString());
        Map<String, Object> k = new LinkedHashMap<>();
        k.put("tips", t);
        return answer(200, "ok", k);
    }
}
