/*
 * Stand-in for the grid-data API that com.cyletia.appos calls (GET /indicators/{id} and
 * GET /archives/{id}/download_json) and for the AWS SNS query API used by sns/RegistrationSNS
 * (POST / with Action=CreatePlatformEndpoint, GetEndpointAttributes, SetEndpointAttributes,
 * Subscribe, Unsubscribe). Every answer is computed from the request and from the files in stubs/server/data/: indicator series are deterministic functions of (indicator, geo, time); SNS
 * endpoints and subscriptions are kept in memory. Plain JDK 17:  java stubs/server/stubs/GridApiServer.java 8089
 * The data folder comes from -Dgridapi.data, else the launched source file's folder, else ./stubs/server/data.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.math.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.*;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.regex.*;

public final class GridApiServer {
    static final ZoneId MADRID = ZoneId.of("Europe/Madrid");
    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx");
    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter TZ = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final DateTimeFormatter DAY_T = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'00:00:00.000");
    static final Pattern ROUTE = Pattern.compile("/(indicators|archives)/(\\d+)(/download_json)?/?");
    static final Map<String, Object[]> TIME = Map.of("5", new Object[] {"Cinco minutos", 154}, "10", new Object[] {"Diez minutos", 155},
            "15", new Object[] {"Quince minutos", 218}, "60", new Object[] {"Hora", 4}, "hour", new Object[] {"Hora", 4},
            "day", new Object[] {"Día", 5}, "month", new Object[] {"Mes", 6}, "year", new Object[] {"Año", 7}, "all_time", new Object[] {"Todo el periodo", 8});
    static final List<String> AGGS = List.of("sum", "average", "max", "min");
    static final YearMonth POTENCY_REFERENCE = YearMonth.of(2024, 1);
    static final double SELF_SPILLED_SHARE = 0.3;
    static final String SNS_NS = " xmlns=\"http://sns.amazonaws.com/doc/2010-03-31/\"";
    static boolean verbose;

    record Geo(String set, int id, String name, double scale, ZoneId zone, boolean byDefault) {}
    record Curve(String shape, double base, double amp, double season, double weekend, double noise, Double min, int decimals) {}
    record Indicator(int id, String set, String unit, int unitId, int step, int coarse, String agg, boolean live, Curve curve, String name) {}
    record Border(String code, int capExp, int capImp, Curve curve) {}
    record Point(Instant t, double v) {}

    /** A refused request: JSON {"error", "message"} on the grid API, an SNS ErrorResponse with code on POST. */
    static final class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        Refused(int status, String message) { this(status, null, message); }
        Refused(int status, String code, String message) { super(message); this.status = status; this.code = code; }
    }

    private final Map<Integer, Indicator> indicators = new LinkedHashMap<>();
    private final List<Geo> geos = new ArrayList<>();
    private final Map<String, double[]> shapes = new HashMap<>();
    private final List<Border> borders = new ArrayList<>();
    private final List<String[]> emissions, shares, help, faqs, potency;
    private final Properties config = new Properties();
    private final Instant wholesaleQhFrom;
    private final Map<String, Map<String, String>> endpoints = new LinkedHashMap<>();
    private final Map<String, String> subscriptions = new LinkedHashMap<>();
    private long snsRequests;

    GridApiServer(Path data) throws IOException {
        for (String[] r : csv(data.resolve("geos.csv")))
            geos.add(new Geo(r[0], Integer.parseInt(r[1]), r[2], num(r[3]), ZoneId.of(r[4]), r[5].equals("1")));
        for (String[] r : csv(data.resolve("shapes.csv")))
            shapes.put(r[0], Arrays.stream(r, 1, 25).mapToDouble(Double::parseDouble).toArray());
        for (String[] r : csv(data.resolve("indicators.csv")))
            if (!r[0].equals("id")) indicators.put(Integer.parseInt(r[0]), new Indicator(Integer.parseInt(r[0]), r[1], r[2],
                    Integer.parseInt(r[3]), Integer.parseInt(r[4]), r[5].isEmpty() ? 0 : Integer.parseInt(r[5]), r[6], r[7].equals("1"),
                    new Curve(r[8], num(r[9]), num(r[10]), num(r[11]), num(r[12]), num(r[13]), r[14].isEmpty() ? null : num(r[14]),
                            Integer.parseInt(r[15])), r[16]));
        for (String[] r : csv(data.resolve("borders.csv")))
            borders.add(new Border(r[0], Integer.parseInt(r[1]), Integer.parseInt(r[2]), new Curve(r[3], num(r[4]), num(r[5]), 0, 1, num(r[6]), null, 0)));
        emissions = csv(data.resolve("emissions.csv"));
        shares = csv(data.resolve("breakdown.csv"));
        help = csv(data.resolve("help.csv"));
        faqs = csv(data.resolve("faqs.csv"));
        potency = csv(data.resolve("potency.csv"));
        config.load(new StringReader(Files.readString(data.resolve("config.properties"))));
        wholesaleQhFrom = configInstant("wholesaleQHChangeDate");
    }

    public static HttpServer start(int port) throws IOException {
        return start(port, defaultDataDir());
    }

    public static HttpServer start(int port, Path dataDir) throws IOException {
        GridApiServer api = new GridApiServer(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", api::handle);
        server.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "grid-api");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        verbose = true;
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Grid API and SNS stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }

    static Path defaultDataDir() {
        List<Path> candidates = new ArrayList<>();
        if (System.getProperty("gridapi.data") != null) candidates.add(Paths.get(System.getProperty("gridapi.data")));
        for (String token : System.getProperty("sun.java.command", "").split(" "))
            if (token.endsWith("GridApiServer.java")) candidates.add(Paths.get(token).toAbsolutePath().getParent().resolveSibling("data"));
        candidates.addAll(List.of(Paths.get("stubs", "server", "data"), Paths.get("data")));
        for (Path p : candidates) if (Files.isRegularFile(p.resolve("indicators.csv"))) return p;
        throw new IllegalStateException("GridApiServer data folder not found; set -Dgridapi.data");
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        // Every POST is answered as an SNS query call, whatever its path, and every other method
        // goes to the grid routes.
        boolean sns = ex.getRequestMethod().equals("POST");
        int status = 200;
        String body;
        try {
            Map<String, List<String>> q = params(ex.getRequestURI().getRawQuery());
            Matcher m = ROUTE.matcher(ex.getRequestURI().getRawPath());
            if (sns) {
                // No Authorization header or request signature is read, so any caller is served,
                // unlike SNS, which refuses requests that are not signed.
                params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).forEach(q::putIfAbsent);
                body = sns(q);
            } else if (!ex.getRequestMethod().equals("GET")) {
                throw new Refused(405, "Method " + ex.getRequestMethod() + " not allowed");
            } else if (m.matches() && (m.group(1).equals("indicators") == (m.group(3) == null))) {
                int id = Integer.parseInt(m.group(2));
                body = json(m.group(1).equals("indicators") ? indicator(id, q) : archive(id, q));
            } else {
                throw new Refused(404, "No route for " + ex.getRequestURI().getPath());
            }
        } catch (RuntimeException e) {
            Refused r = e instanceof Refused x ? x : new Refused(500, "InternalError", String.valueOf(e));
            status = r.status;
            body = !sns ? json(obj("error", r.getMessage(), "message", r.getMessage()))
                    : "<ErrorResponse" + SNS_NS + "><Error><Type>Sender</Type><Code>" + r.code + "</Code><Message>" + xml(r.getMessage())
                    + "</Message></Error><RequestId>" + UUID.randomUUID() + "</RequestId></ErrorResponse>";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", sns ? "text/xml" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    /** Decodes a query string or form body ("geo_ids%5B%5D" becomes "geo_ids[]"); repeated names keep every value. */
    static Map<String, List<String>> params(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            out.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return out;
    }

    static String first(Map<String, List<String>> q, String name) {
        List<String> v = q.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    // ---------------------------------------------------------------- /indicators/{id}

    Map<String, Object> indicator(int id, Map<String, List<String>> q) {
        Indicator ind = indicators.get(id);
        if (ind == null) throw new Refused(404, "Indicator " + id + " not found");
        List<Geo> selected = selectGeos(ind, q);
        // Dates are read, and values dated, in the local time of the geos asked for (the Canary Islands' own clock).
        ZoneId zone = selected.stream().map(Geo::zone).distinct().count() == 1 ? selected.get(0).zone() : MADRID;
        Instant from = instant(required(q, "start_date"), false, zone), to = instant(required(q, "end_date"), true, zone), now = Instant.now();
        if (ind.live() && to.isAfter(now)) to = now;
        String trunc = first(q, "time_trunc"), agg = Objects.requireNonNullElse(first(q, "time_agg"), ind.agg());
        if (trunc != null && (trunc.matches("\\d+") || !TIME.containsKey(trunc))) throw new Refused(400, "Invalid time_trunc " + trunc);
        if (!AGGS.contains(agg)) throw new Refused(400, "Invalid time_agg " + agg);

        // Long ranges (the all_time max/min from 2018) are sampled coarser; sums are scaled back up.
        int sample = ind.step();
        for (int coarser : new int[] {60, 180, 360, 1440})
            if (Duration.between(from, to).toMinutes() / sample > 100_000 && coarser > sample) sample = coarser;
        List<List<Geo>> groups = new ArrayList<>();
        List<List<Point>> series = new ArrayList<>();
        for (Geo g : selected) {
            groups.add(List.of(g));
            series.add(points(ind, g, from, to, sample));
        }
        if ("sum".equals(first(q, "geo_agg")) && series.size() > 1) {
            List<Point> sum = new ArrayList<>(series.get(0));
            for (List<Point> s : series.subList(1, series.size()))
                for (int i = 0; i < sum.size(); i++) sum.set(i, new Point(sum.get(i).t(), sum.get(i).v() + s.get(i).v()));
            groups = List.of(selected);
            series = List.of(sum);
        }
        List<Object> values = new ArrayList<>(), geoList = new ArrayList<>();
        for (int i = 0; i < series.size(); i++)
            for (Point p : trunc == null ? series.get(i) : group(series.get(i), trunc, agg, (double) sample / ind.step(), zone))
                values.add(value(ind, groups.get(i), p, zone));
        for (Geo g : selected) geoList.add(obj("geo_id", g.id(), "geo_name", g.name()));
        Object[] time = TIME.get(trunc != null ? trunc : String.valueOf(stepAt(ind, from, ind.step())));
        boolean price = ind.unit().startsWith("€") || ind.curve().shape().equals("periods");
        return obj("indicator", obj("name", ind.name(), "short_name", ind.name(), "id", ind.id(), "composited", false,
                "step_type", price ? "discrete" : "linear", "disaggregated", series.size() > 1,
                "magnitud", List.of(obj("name", ind.unit(), "id", ind.unitId())), "tiempo", List.of(obj("name", time[0], "id", time[1])),
                "geos", geoList, "values_updated_at", LOCAL.format((to.isBefore(now) ? to : now).atZone(zone)), "values", values));
    }

    /** The geo_ids[] asked for (-1 means none), or the set's default geos; a geo outside the indicator's set is refused. */
    List<Geo> selectGeos(Indicator ind, Map<String, List<String>> q) {
        List<String> asked = new ArrayList<>();
        for (String name : List.of("geo_ids[]", "geo_ids"))
            for (String v : q.getOrDefault(name, List.of()))
                for (String s : v.split(",")) if (!s.isBlank() && !s.trim().equals("-1")) asked.add(s.trim());
        List<Geo> out = geos.stream().filter(g -> g.set().equals(ind.set())
                && (asked.isEmpty() ? g.byDefault() : asked.contains(String.valueOf(g.id())))).toList();
        for (String a : asked)
            if (out.stream().noneMatch(g -> String.valueOf(g.id()).equals(a)))
                throw new Refused(400, "geo_id " + a + " is not available for indicator " + ind.id());
        return out;
    }

    /** The points of one geo from..to (both inclusive) at the native step, or at a coarser sampling step. */
    List<Point> points(Indicator ind, Geo g, Instant from, Instant to, int sample) {
        List<Point> out = new ArrayList<>();
        for (Instant t = align(from, stepAt(ind, from, sample)); !t.isAfter(to); ) {
            out.add(new Point(t, eval(ind.curve(), ind.id() * 100_003L + g.id(), g.scale(), g.zone(), t)));
            Instant next = t.plus(stepAt(ind, t, sample), ChronoUnit.MINUTES);
            t = align(next, stepAt(ind, next, sample));
        }
        return out;
    }

    /** Wholesale indicators have a coarser step before wholesaleQHChangeDate. */
    int stepAt(Indicator ind, Instant t, int sample) {
        if (sample != ind.step()) return sample;
        return ind.coarse() > 0 && t.isBefore(wholesaleQhFrom) ? ind.coarse() : ind.step();
    }

    static Instant align(Instant t, int stepMinutes) {
        long s = stepMinutes * 60L, e = t.getEpochSecond() + (t.getNano() > 0 ? 1 : 0);
        return Instant.ofEpochSecond(Math.floorDiv(e + s - 1, s) * s);
    }

    /** Groups points by local hour/day/month/year (or all together); max/min keep the extreme point's time. */
    static List<Point> group(List<Point> points, String trunc, String agg, double weight, ZoneId zone) {
        Map<Instant, List<Point>> groups = new LinkedHashMap<>();
        for (Point p : points) {
            ZonedDateTime z = p.t().atZone(zone);
            ZonedDateTime key = switch (trunc) {
                case "hour" -> z.truncatedTo(ChronoUnit.HOURS);
                case "day" -> z.toLocalDate().atStartOfDay(zone);
                case "month" -> z.toLocalDate().withDayOfMonth(1).atStartOfDay(zone);
                case "year" -> z.toLocalDate().withDayOfYear(1).atStartOfDay(zone);
                default -> points.get(0).t().atZone(zone);
            };
            groups.computeIfAbsent(key.toInstant(), k -> new ArrayList<>()).add(p);
        }
        List<Point> out = new ArrayList<>();
        groups.forEach((start, ps) -> {
            double sum = ps.stream().mapToDouble(Point::v).sum();
            Comparator<Point> byValue = Comparator.comparingDouble(Point::v);
            out.add(switch (agg) {
                case "sum" -> new Point(start, sum * weight);
                case "average" -> new Point(start, sum / ps.size());
                case "max" -> ps.stream().max(byValue.thenComparing(Point::t, Comparator.reverseOrder())).orElseThrow();
                default -> ps.stream().min(byValue.thenComparing(Point::t)).orElseThrow();
            });
        });
        return out;
    }

    static Map<String, Object> value(Indicator ind, List<Geo> geos, Point p, ZoneId zone) {
        return obj("value", round(p.v(), ind.curve().decimals()), "datetime", LOCAL.format(p.t().atZone(zone)),
                "datetime_utc", UTC.format(p.t()), "tz_time", TZ.format(p.t()), "geo_id", geos.size() == 1 ? geos.get(0).id() : null,
                "geo_name", String.join(", ", geos.stream().map(Geo::name).toList()), "geo_ids", geos.stream().map(Geo::id).toList());
    }

    // ---------------------------------------------------------------- value model

    /** scale * ((base + amp * shape(local hour)) * season * weekend + noise * smooth noise); "periods" gives 1/2/3, 3 all weekend. */
    double eval(Curve c, long seed, double scale, ZoneId zone, Instant t) {
        ZonedDateTime z = t.atZone(zone);
        double[] shape = shapes.get(c.shape());
        boolean weekend = z.getDayOfWeek() == DayOfWeek.SATURDAY || z.getDayOfWeek() == DayOfWeek.SUNDAY;
        if (c.shape().equals("periods")) return weekend ? 3 : shape[z.getHour()];
        double h = z.getHour() + z.getMinute() / 60.0, hours = t.getEpochSecond() / 3600.0;
        int i = (int) h;
        double s = shape[i] + (shape[(i + 1) % 24] - shape[i]) * (h - i);
        double season = 1 + c.season() * Math.cos(2 * Math.PI * (z.getDayOfYear() - 15) / 365.25);
        double noise = 0.6 * smooth(seed, hours) + 0.4 * smooth(seed + 7, hours / 24);
        double v = scale * ((c.base() + c.amp() * s) * season * (weekend ? c.weekend() : 1) + c.noise() * noise);
        return c.min() == null ? v : Math.max(c.min(), v);
    }

    static double smooth(long seed, double x) {
        long k = (long) Math.floor(x);
        double f = x - k;
        f = f * f * (3 - 2 * f);
        return knot(seed, k) * (1 - f) + knot(seed, k + 1) * f;
    }

    /** A reproducible pseudo-random number in [-1, 1) for (seed, k) (SplitMix64 finaliser). */
    static double knot(long seed, long k) {
        long z = seed * 0x9E3779B97F4A7C15L + k * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return (((z ^ (z >>> 31)) >>> 11) * 0x1.0p-53) * 2 - 1;
    }

    /** The indicator's mean over the hour starting at t. */
    double hourly(int id, String set, int geoId, Instant t) {
        Indicator ind = indicators.get(id);
        Geo g = geos.stream().filter(x -> x.set().equals(set) && x.id() == geoId).findFirst().orElseThrow();
        return points(ind, g, t, t.plus(59, ChronoUnit.MINUTES), ind.step()).stream().mapToDouble(Point::v).average().orElse(0);
    }

    // ---------------------------------------------------------------- /archives/{id}/download_json

    Object archive(int id, Map<String, List<String>> q) {
        String date = first(q, "date"), locale = first(q, "locale");
        LocalDate day = date == null ? LocalDate.now(MADRID) : instant(date, false).atZone(MADRID).toLocalDate();
        return switch (id) {
            case 63 -> interconnections(day);
            case 66, 174 -> breakdown(id, day);
            case 167 -> potencyArchive(day);
            case 168, 169, 183, 184 -> energyArchive(id, day);
            case 170 -> emissionsArchive();
            case 171, 172 -> texts(id, locale);
            case 173 -> configArchive();
            default -> throw new Refused(404, "Archive " + id + " not found");
        };
    }

    /** The starts of the Madrid-local hours of a day: 23, 24 or 25 of them. */
    static List<Instant> hoursOf(LocalDate day) {
        List<Instant> out = new ArrayList<>();
        Instant end = day.plusDays(1).atStartOfDay(MADRID).toInstant();
        for (Instant t = day.atStartOfDay(MADRID).toInstant(); t.isBefore(end); t = t.plus(1, ChronoUnit.HOURS)) out.add(t);
        return out;
    }

    static String hourLabel(Instant t) {
        int h = t.atZone(MADRID).getHour();
        return String.format("%02d-%02d", h, h + 1);
    }

    /** Archive 63: border capacity (CAP per border, CAPT total), hourly and daily balances (NH, ND) and prices (PR). */
    Map<String, Object> interconnections(LocalDate day) {
        String dia = DAY_T.format(day);
        List<Object> cap = new ArrayList<>(), capt = new ArrayList<>(), nh = new ArrayList<>(), nd = new ArrayList<>(), pr = new ArrayList<>();
        List<Instant> hours = hoursOf(day);
        Map<String, Double> daily = new LinkedHashMap<>();
        for (int i = 0; i < hours.size(); i++) {
            Instant t = hours.get(i);
            String hora = hourLabel(t), nhora = String.valueOf(i + 1);
            double[] total = new double[3]; // export capacity, import capacity, balance
            for (Border b : borders) {
                long seed = b.code().hashCode(), hour = t.getEpochSecond() / 3600;
                int exp = (int) Math.round(b.capExp() * (0.92 + 0.08 * knot(seed + 1, hour)));
                int imp = (int) Math.round(b.capImp() * (0.92 + 0.08 * knot(seed + 2, hour)));
                double flow = Math.max(-imp, Math.min(exp, eval(b.curve(), seed, 1, MADRID, t)));
                cap.add(obj("Dia", dia, "Hora", hora, "INT", b.code(), "SEN", "EXP", "COM", String.valueOf(exp), "UTI", comma(Math.max(0, flow) * 100 / exp, 1)));
                cap.add(obj("Dia", dia, "Hora", hora, "INT", b.code(), "SEN", "IMP", "COM", String.valueOf(imp), "UTI", comma(Math.max(0, -flow) * 100 / imp, 1)));
                // SAL is the balance as the app reads it: positive imports, negative exports.
                nh.add(obj("Dia", dia, "Hora", hora, "INT", b.code(), "SAL", String.valueOf(Math.round(-flow)), "NHORA", nhora));
                daily.merge(b.code(), -flow, Double::sum);
                double[] add = {exp, imp, -flow};
                for (int k = 0; k < 3; k++) total[k] += add[k];
            }
            // The total's use is that of its net flow, so only one direction is non-zero, as for each border.
            capt.add(obj("Dia", dia, "Hora", hora, "SEN", "EXP", "COM", String.valueOf(Math.round(total[0])), "UTI", comma(Math.max(0, -total[2]) * 100 / total[0], 1)));
            capt.add(obj("Dia", dia, "Hora", hora, "SEN", "IMP", "COM", String.valueOf(Math.round(total[1])), "UTI", comma(Math.max(0, total[2]) * 100 / total[1], 1)));
            nh.add(obj("Dia", dia, "Hora", hora, "INT", "Total", "SAL", String.valueOf(Math.round(total[2])), "NHORA", nhora));
            daily.merge("Total", total[2], Double::sum);
            for (Geo g : geos)
                if (g.set().equals("ctry") && g.id() <= 3) pr.add(obj("Dia", dia, "Hora", hora, "Pais", g.name(), "Precio", comma(hourly(600, "ctry", g.id(), t), 2)));
        }
        daily.forEach((code, sum) -> nd.add(obj("Dia", dia, "INT", code, "SAL", String.valueOf(Math.round(sum)), "NDIA", day.getDayOfMonth())));
        return obj("Interconexiones", List.of(obj("CAP", cap), obj("CAPT", capt), obj("NH", nh), obj("ND", nd), obj("PR", pr)));
    }

    /** Archives 66 (old tariffs 1013/1014/1015, Peninsula) and 174 (PVPC 1001 per territory): hourly price and its components. */
    Map<String, Object> breakdown(int id, LocalDate day) {
        List<Object> rows = new ArrayList<>();
        for (Geo g : geos) {
            if (!g.set().equals("terr") || (id == 66 && g.id() != 8741)) continue;
            for (Instant t : hoursOf(day)) {
                Map<String, Double> share = new LinkedHashMap<>();
                for (String[] r : shares)
                    if (r[0].equals(String.valueOf(id)) && !(r[1].equals("MAJ") && !t.isBefore(configInstant("MAJLimitDate")))
                            && !(r[1].equals("TAH") && t.isBefore(configInstant("TAHBeginDate")))) share.put(r[1], num(r[2]));
                double shareSum = share.values().stream().mapToDouble(Double::doubleValue).sum();
                Map<String, Object> row = obj("Dia", day.toString(), "Hora", hourLabel(t));
                if (id == 174) {
                    double total = hourly(1001, "terr", g.id(), t);
                    row = obj("Dia", day.toString(), "Sistema", String.valueOf(g.id()), "Hora", hourLabel(t), "TOT", comma(total, 2));
                    for (var c : share.entrySet()) row.put(c.getKey(), comma(total * c.getValue() / shareSum, 2));
                } else {
                    Map<String, Double> tariffs = Map.of("GEN", hourly(1013, "terr", 8741, t), "NOC", hourly(1014, "terr", 8741, t), "VHC", hourly(1015, "terr", 8741, t));
                    for (String k : List.of("GEN", "NOC", "VHC")) row.put(k, comma(tariffs.get(k), 2));
                    row.put("COF", comma((1 + 0.3 * shapes.get("demand")[t.atZone(MADRID).getHour()]) / 8760, 9));
                    for (var c : share.entrySet())
                        for (String k : List.of("GEN", "NOC", "VHC")) row.put(c.getKey() + k, comma(tariffs.get(k) * c.getValue() / shareSum, 2));
                }
                rows.add(row);
            }
        }
        return obj(id == 66 ? "PrecioFinal" : "PrecioMinorista", rows);
    }

    /** Calls back ({region, technology}, {installed MW, capacity factor}) for each non-zero cell of potency.csv in a month. */
    void potencyCells(YearMonth ym, BiConsumer<String[], double[]> cell) {
        Map<String, String[]> rows = new LinkedHashMap<>();
        for (String[] r : potency) rows.put(r[0], r);
        String[] header = rows.remove("CCAA"), growth = rows.remove("growth"), cf = rows.remove("cf"), cfSeason = rows.remove("cfseason");
        double years = (ym.getYear() * 12 + ym.getMonthValue() - POTENCY_REFERENCE.getYear() * 12 - POTENCY_REFERENCE.getMonthValue()) / 12.0;
        double seasonal = Math.cos(2 * Math.PI * (ym.getMonthValue() - 1) / 12);
        for (String[] r : rows.values())
            for (int c = 1; c < header.length; c++) {
                double mw = num(r[c]) * Math.pow(1 + num(growth[c]), years);
                if (mw > 0) cell.accept(new String[] {r[0], header[c]}, new double[] {mw, num(cf[c]) * (1 + num(cfSeason[c]) * seasonal)});
            }
    }

    /** Archive 167: installed MW of the date's month; AUT (self-consumption PV) from historicalSelfPotencyDate on. */
    Map<String, Object> potencyArchive(LocalDate day) {
        YearMonth ym = YearMonth.from(day);
        boolean self = !ym.isBefore(YearMonth.from(configInstant("historicalSelfPotencyDate").atZone(MADRID)));
        Map<String, Double> aut = new LinkedHashMap<>();
        potencyCells(ym, (k, v) -> { if (k[1].equals("AUT")) aut.put(k[0], v[0]); });
        List<Object> rows = new ArrayList<>();
        potencyCells(ym, (k, v) -> {
            if (List.of("AUT", "CBO", "EPB").contains(k[1])) return;
            Map<String, Object> row = obj("Mes", ym.getMonthValue(), "CCAA", k[0], "COM", k[1], "POT", comma(v[0], 2));
            Double selfMw = k[1].equals("SOF") ? aut.remove(k[0]) : null;
            if (self && selfMw != null) row.put("AUT", comma(selfMw, 2));
            rows.add(row);
        });
        if (self) aut.forEach((region, mw) -> rows.add(obj("Mes", ym.getMonthValue(), "CCAA", region, "COM", "SOF", "POT", "0,00", "AUT", comma(mw, 2))));
        return obj("PotenciaInstaladaNacional", rows);
    }

    /**
     * 168/184: the date's month; 169/183: the date's year, from January to December or, in the current year, to the last
     * complete month (at least the date's month). Self-consumption (183/184) starts at historicalSelfEnergyDate.
     */
    Map<String, Object> energyArchive(int id, LocalDate day) {
        boolean self = id == 183 || id == 184, yearly = id == 169 || id == 183;
        YearMonth last = YearMonth.from(day), complete = YearMonth.now(MADRID).minusMonths(1), december = YearMonth.of(day.getYear(), 12);
        if (yearly) last = Collections.max(List.of(last, Collections.min(List.of(december, complete))));
        YearMonth selfFrom = YearMonth.from(configInstant("historicalSelfEnergyDate").atZone(MADRID));
        Map<String, Double> mwh = new LinkedHashMap<>();
        for (YearMonth ym = yearly ? YearMonth.of(last.getYear(), 1) : last; !ym.isAfter(last); ym = ym.plusMonths(1)) {
            if (self && ym.isBefore(selfFrom)) continue;
            double hours = Duration.between(ym.atDay(1).atStartOfDay(MADRID), ym.plusMonths(1).atDay(1).atStartOfDay(MADRID)).toHours();
            potencyCells(ym, (k, v) -> { if (self == k[1].equals("AUT")) mwh.merge(k[0] + ";" + (self ? "SOF" : k[1]), v[0] * v[1] * hours, Double::sum); });
        }
        if (mwh.isEmpty()) return obj();
        List<Object> rows = new ArrayList<>();
        String period = yearly ? "Año" : "Mes", periodValue = String.valueOf(yearly ? last.getYear() : last.getMonthValue());
        mwh.forEach((key, e) -> {
            String[] k = key.split(";");
            rows.add(self ? obj(period, periodValue, "CCAA", k[0], "COM", k[1], "EN_GENERADA", comma(e, 1),
                            "EN_VERTIDA", comma(e * SELF_SPILLED_SHARE, 1), "EN_AUTOCONSUMIDA", comma(e * (1 - SELF_SPILLED_SHARE), 1))
                    : obj(period, periodValue, "CCAA", k[0], "COM", k[1], "GWh", comma(e / 1000, 3)));
        });
        return obj(Map.of(168, "EnergiaMensualNacional", 169, "EnergiaAnualNacional", 183, "EnergiaAnualAutoconsumoNacional",
                184, "EnergiaMensualAutoconsumoNacional").get(id), rows);
    }

    Map<String, Object> emissionsArchive() {
        Map<String, Object> out = obj();
        for (String[] r : emissions) {
            Map<String, Object> factors = obj();
            String[] ids = r[1].split(" "), values = r[2].split(" ");
            for (int i = 0; i < ids.length; i++) factors.put(ids[i], values[i]);
            out.put(r[0], factors);
        }
        return out;
    }

    /** Archives 171 (help topics by id) and 172 (FAQs), in Spanish and English unless a locale is asked for. */
    Map<String, Object> texts(int id, String locale) {
        List<Object> items = new ArrayList<>();
        for (String[] r : id == 171 ? help : faqs) {
            String[] es = id == 171 ? new String[] {r[2], "<h2>" + r[2] + "</h2><p>" + r[4] + "</p>"} : new String[] {r[0], "<p>" + r[1] + "</p>"};
            String[] en = id == 171 ? new String[] {r[3], "<h2>" + r[3] + "</h2><p>" + r[5] + "</p>"} : new String[] {r[2], "<p>" + r[3] + "</p>"};
            List<Object> languages = new ArrayList<>();
            if (locale == null || locale.equals("es")) languages.add(obj("idioma", "es", "contenido", obj("titulo", es[0], "html", es[1])));
            if (locale == null || locale.equals("en")) languages.add(obj("idioma", "en", "contenido", obj("titulo", en[0], "html", en[1])));
            items.add(id == 171 ? obj("id", Integer.parseInt(r[0]), "nombre", r[1], "idiomas", languages) : obj("idiomas", languages));
        }
        return obj(id == 171 ? "ayuda" : "faqs", items);
    }

    /** Archive 173: config.properties, dotted keys as nested objects, every key also as test_<key>. */
    @SuppressWarnings("unchecked")
    Map<String, Object> configArchive() {
        Map<String, Object> out = obj();
        for (String prefix : List.of("", "test_"))
            for (String name : new TreeSet<>(config.stringPropertyNames())) {
                String[] path = (prefix + name).split("\\.");
                Map<String, Object> node = out;
                for (int i = 0; i < path.length - 1; i++) node = (Map<String, Object>) node.computeIfAbsent(path[i], k -> obj());
                node.put(path[path.length - 1], config.getProperty(name));
            }
        return out;
    }

    Instant configInstant(String key) {
        return instant(config.getProperty(key), false);
    }

    // ---------------------------------------------------------------- AWS SNS (query API, 2010-03-31)

    synchronized String sns(Map<String, List<String>> q) {
        String action = Objects.requireNonNullElse(first(q, "Action"), "");
        Map<String, String> attributes = new LinkedHashMap<>();
        for (int i = 1; first(q, "Attributes.entry." + i + ".key") != null; i++)
            attributes.put(first(q, "Attributes.entry." + i + ".key"), first(q, "Attributes.entry." + i + ".value"));
        String result = switch (action) {
            case "CreatePlatformEndpoint" -> {
                // A missing or blank PlatformApplicationArn falls back to a fixed application ARN
                // in this stub, unlike SNS, where the parameter is required and a request without
                // it is refused.
                String app = blankTo(first(q, "PlatformApplicationArn"), "arn:aws:sns:eu-west-1:000000000000:app/GCM/appos");
                String token = blankTo(first(q, "Token"), null), userData = first(q, "CustomUserData");
                if (token == null || !app.matches("arn:aws:sns:[^:]+:[^:]+:app/.+")) throw invalid("Token or PlatformApplicationArn");
                String prefix = app.replace(":app/", ":endpoint/") + "/";
                String arn = endpoints.entrySet().stream().filter(e -> e.getKey().startsWith(prefix) && token.equals(e.getValue().get("Token")))
                        .map(Map.Entry::getKey).findFirst().orElse(prefix + UUID.nameUUIDFromBytes((app + "|" + token).getBytes(StandardCharsets.UTF_8)));
                Map<String, String> existing = endpoints.get(arn);
                if (existing != null && userData != null && !userData.equals(existing.get("CustomUserData")))
                    throw invalid("Token Reason: Endpoint " + arn + " already exists with the same Token, but different attributes.");
                if (existing == null) {
                    existing = new LinkedHashMap<>(Map.of("Enabled", "true", "Token", token));
                    if (userData != null) existing.put("CustomUserData", userData);
                    existing.putAll(attributes);
                    endpoints.put(arn, existing);
                }
                yield "<EndpointArn>" + xml(arn) + "</EndpointArn>";
            }
            case "GetEndpointAttributes" -> {
                StringBuilder sb = new StringBuilder("<Attributes>");
                endpoint(q).forEach((k, v) -> sb.append("<entry><key>").append(xml(k)).append("</key><value>").append(xml(v)).append("</value></entry>"));
                yield sb.append("</Attributes>").toString();
            }
            case "SetEndpointAttributes" -> {
                // Any attribute key is stored as sent, unlike SNS, which accepts only
                // CustomUserData, Enabled and Token for an endpoint and refuses other keys as
                // InvalidParameter.
                endpoint(q).putAll(attributes);
                yield null;
            }
            case "Subscribe" -> {
                String endpoint = blankTo(first(q, "Endpoint"), ""), protocol = blankTo(first(q, "Protocol"), "");
                // Protocol is optional here and any string is accepted, with only "application"
                // checked against the known endpoints. SNS requires Protocol, and it accepts only
                // the protocols it supports.
                if (protocol.equals("application") && !endpoints.containsKey(endpoint)) throw invalid("Endpoint Reason: endpoint does not exist");
                String[] arnParts = (endpoint + "::::").split(":");
                // A missing TopicArn is filled with a default topic whose region and account are
                // taken from the endpoint ARN's fourth and fifth fields, or fixed values when
                // those are blank. SNS requires TopicArn for Subscribe.
                String topic = blankTo(first(q, "TopicArn"), "arn:aws:sns:" + blankTo(arnParts[3], "eu-west-1") + ":" + blankTo(arnParts[4], "000000000000") + ":appos");
                String arn = topic + ":" + UUID.nameUUIDFromBytes((topic + "|" + endpoint).getBytes(StandardCharsets.UTF_8));
                subscriptions.put(arn, endpoint);
                yield "<SubscriptionArn>" + xml(arn) + "</SubscriptionArn>";
            }
            case "Unsubscribe" -> {
                if (subscriptions.remove(String.valueOf(first(q, "SubscriptionArn"))) == null) throw new Refused(404, "NotFound", "Subscription does not exist");
                yield null;
            }
            default -> throw new Refused(400, "InvalidAction", "The action " + action + " is not valid for this web service.");
        };
        return "<" + action + "Response" + SNS_NS + ">" + (result == null ? "" : "<" + action + "Result>" + result + "</" + action + "Result>")
                + "<ResponseMetadata><RequestId>" + UUID.nameUUIDFromBytes(("sns" + ++snsRequests).getBytes()) + "</RequestId></ResponseMetadata></" + action + "Response>";
    }

    Map<String, String> endpoint(Map<String, List<String>> q) {
        Map<String, String> attributes = endpoints.get(first(q, "EndpointArn"));
        if (attributes == null) throw new Refused(404, "NotFound", "Endpoint does not exist");
        return attributes;
    }

    static Refused invalid(String what) {
        return new Refused(400, "InvalidParameter", "Invalid parameter: " + what);
    }

    static String blankTo(String s, String fallback) {
        return s == null || s.isBlank() ? fallback : s;
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- helpers

    static String required(Map<String, List<String>> q, String name) {
        String v = first(q, name);
        if (v == null || v.isBlank()) throw new Refused(400, "Missing parameter " + name);
        return v;
    }

    /** yyyy-MM-dd, yyyy-MM-ddTHH:mm[:ss[.SSS]] (local time: Madrid, or the clock of the geos asked for) or ISO with offset; a bare end date covers its whole day. */
    static Instant instant(String s, boolean end) {
        return instant(s, end, MADRID);
    }

    static Instant instant(String s, boolean end, ZoneId zone) {
        try {
            if (s.length() == 10) {
                LocalDate d = LocalDate.parse(s);
                return end ? d.plusDays(1).atStartOfDay(zone).toInstant().minusMillis(1) : d.atStartOfDay(zone).toInstant();
            }
            if (s.matches(".*(Z|[+-]\\d\\d:?\\d\\d)$")) return OffsetDateTime.parse(s.replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2")).toInstant();
            ZonedDateTime z = ZonedDateTime.ofLocal(LocalDateTime.parse(s), zone, null);
            return (end ? z.withLaterOffsetAtOverlap() : z).toInstant();
        } catch (DateTimeParseException e) {
            throw new Refused(400, "Invalid date " + s);
        }
    }

    static List<String[]> csv(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8))
            if (!line.isBlank() && !line.startsWith("#")) rows.add(line.split(";", -1));
        return rows;
    }

    static double num(String s) {
        return Double.parseDouble(s);
    }

    static BigDecimal round(double v, int decimals) {
        BigDecimal b = BigDecimal.valueOf(v).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros();
        return b.signum() == 0 ? BigDecimal.ZERO : b;
    }

    /** Decimal comma without grouping, as the archives write numbers ("1234,5"). */
    static String comma(double v, int decimals) {
        return String.format(Locale.ROOT, "%." + decimals + "f", v).replace('.', ',');
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object o) {
        if (o instanceof Map<?, ?> m) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            m.forEach((k, v) -> j.add(json(String.valueOf(k)) + ":" + json(v)));
            return j.toString();
        }
        if (o instanceof List<?> l) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            l.forEach(v -> j.add(json(v)));
            return j.toString();
        }
        if (o instanceof BigDecimal b) return b.toPlainString();
        if (!(o instanceof String s)) return String.valueOf(o);
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray())
            sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return sb.append('"').toString();
    }
}
