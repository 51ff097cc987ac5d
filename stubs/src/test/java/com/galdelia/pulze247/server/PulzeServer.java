/*
 * Stands in for the app's JSON server (the base URL in network/EnvironmentUrl), which can't be had
 * here. It answers every endpoint the app calls, computed from a small data file
 * (pulze-server-data.json, or the file the system property pulze.data names) and the request.
 * What the app writes (page settings, dashboard items, budgets, push keys) lives in memory until
 * stop(); a fresh start reads the data file again.
 *
 * Every call is a POST of a JSON object and the user is the body's UserID. Every answer is HTTP 200
 * with "Response" ("Success" or "Failure") and "Description", never a null, and Cache-Control:
 * no-store. The endpoint is the last segment of the path, with or without a trailing slash; the
 * Authorization header is ignored.
 */
package com.galdelia.pulze247.server;

import com.galdelia.pulze247.server.PulzeData.Label;
import com.galdelia.pulze247.server.PulzeData.Outlet;
import com.galdelia.pulze247.server.PulzeData.Page;
import com.galdelia.pulze247.server.PulzeData.Property;
import com.galdelia.pulze247.server.PulzeData.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PulzeServer {

    private static final String[] MONTHS = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
    /** The page whose group and property answers carry currency and unit fields. */
    private static final String EOD = "EODProjection";
    /** Revenue Comparison's dashboard labels: actual revenue of a type for the day, month or year to date. */
    private static final Pattern REVENUE_LABEL = Pattern.compile("(RS|FNB|BNQ|OTH)-(DAY|MONTH|YEAR)", Pattern.CASE_INSENSITIVE);
    private static final String REVENUE = "Revenue";
    private static final DateTimeFormatter SYNC = DateTimeFormatter.ofPattern("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final PulzeData data;
    private final HttpServer http;
    private final ExecutorService executor;
    /** user|page|label -> the user's setting of that row */
    private final Map<String, Setting> settings = new HashMap<>();
    /** user -> page|label -> the user's dashboard item, in the order added */
    private final Map<String, Map<String, DashboardEntry>> dashboards = new HashMap<>();
    /** PROPERTY|TYPE|OUTLET|year -> JAN..DEC in the property's currency */
    private final Map<String, double[]> budgets = new HashMap<>();
    private final Map<String, String> deviceKeys = new HashMap<>();

    private static class Setting {
        String show;
        int sequence;
    }

    private static class Row {
        Label label;
        String show;
        int sequence;
    }

    private static class DashboardEntry {
        String pageName;
        String pageId;
        String field;
        String show;
        int sequence = 999999;
    }

    /** Answers Failure with this Description. */
    private static class Failure extends RuntimeException {
        Failure(String description) {
            super(description);
        }
    }

    /**
     * Starts a server on 127.0.0.1 at the port of the system property pulze.server, with the data
     * of the file named by pulze.data (default: the resource /pulze-server-data.json).
     */
    public static PulzeServer start() {
        try {
            URI uri = URI.create(System.getProperty("pulze.server", "http://127.0.0.1:18247/"));
            String file = System.getProperty("pulze.data");
            String json;
            if (file != null) {
                json = Files.readString(Path.of(file));
            } else {
                try (InputStream in = PulzeServer.class.getResourceAsStream("/pulze-server-data.json")) {
                    json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            PulzeServer server = new PulzeServer(new Gson().fromJson(json, PulzeData.class), uri.getPort());
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private PulzeServer(PulzeData data, int port) throws IOException {
        this.data = data;
        for (User user : data.users) {
            for (PulzeData.DashboardItem item : user.dashboard) {
                putOnDashboard(user, item.page, item.field, "YES", dashboard(user).size() + 1);
            }
        }
        for (PulzeData.BudgetRow row : data.budgets) {
            budgets.put(budgetKey(row.property, row.type, row.outlet, row.year), row.months.clone());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "pulze-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The push key PushGCMNotification_V20 stored for the user, or null. */
    public synchronized String deviceKey(String userId) {
        return deviceKeys.get(userId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> answer;
        try {
            JsonObject request = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            synchronized (this) {
                answer = answer(endpoint, request);
            }
        } catch (Failure e) {
            answer = failure(e.getMessage());
        } catch (RuntimeException e) {
            answer = failure("Invalid request: " + e);
        }
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> answer(String endpoint, JsonObject request) {
        switch (endpoint) {
            case "PulzeLogin_V31":
                return login(request);
            case "CheckForceUpdate_V20":
                return checkForceUpdate(request);
            case "PushGCMNotification_V20":
                deviceKeys.put(str(request, "UserID"), str(request, "GCMDeviceKey"));
                return done("Device registered");
            case "User_Page_Settings_V21":
                return pageSettings(request);
            case "DashBoard_Page_Settings_V20":
                return dashboardSettings(request);
        }
        User user = user(request);
        if (endpoint.matches("(GetGroup|GetProperty)\\w+_V21")) {
            boolean group = endpoint.startsWith("GetGroup");
            Page page = data.page(endpoint.substring(group ? 8 : 11, endpoint.length() - 4));
            if (page != null) {
                return group ? groupPage(user, page, request) : propertyPage(user, page, request);
            }
        }
        switch (endpoint) {
            case "GetPulzeNewDashBoard_V21":
                return dashboard(user, request);
            case "Get_Property_Data_Last_Sync_V30":
                return lastSync(user);
            case "GetOfflineProperties_V22":
                return offline(user);
            case "GetNoBusiness_V21":
                return noBusiness(user);
            case "GetContractExpiry_V21":
                return contractExpiry(user);
            case "GetCurrencyCodes_V20":
                return currencies();
            case "PulzeGetPropertyList_V30":
                return propertyList(user);
            case "Get_Property_Revenue_Trend_V30":
                return revenueTrend(user, request, false);
            case "Get_Property_Revenue_Tabler_Trend_V30":
                return revenueTrend(user, request, true);
            case "Get_Property_Revenue_Outlets_V30":
                return outlets(user, request);
            case "Get_Property_Revenue_Budget_V30":
                return budget(user, request);
            case "Save_Property_Revenue_Budget_V30":
                return saveBudget(user, request);
            default:
                return failure("Unknown service " + endpoint);
        }
    }

    // ---- sign-in and app version

    private Map<String, Object> login(JsonObject request) {
        for (User user : data.users) {
            if (user.userName.equalsIgnoreCase(str(request, "UserName").trim()) && user.password.equals(str(request, "Password"))) {
                Property property = data.property(user.customerCode);
                return success(obj("ProfileID", user.profileId, "UserName", user.userName, "GroupName", user.groupName,
                        "PropertyID", user.customerCode, "PropertyName", property != null ? property.name : user.groupName,
                        "URL", user.kepslaUrl));
            }
        }
        return failure("Invalid user name or password");
    }

    private Map<String, Object> checkForceUpdate(JsonObject request) {
        String version = str(request, "AppVersion");
        String type = compareVersions(version, data.app.minimumVersion) < 0 ? "H"
                : compareVersions(version, data.app.latestVersion) < 0 ? "S" : "";
        return success(obj("IsUpdate", type.isEmpty() ? "No" : "Yes", "UpdateType", type,
                "AppUrl", data.app.url, "AppText", data.app.text));
    }

    /** Compares versions such as "V2.1" and "3.0" number by number. */
    private static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (u != v) {
                return Integer.compare(u, v);
            }
        }
        return 0;
    }

    // ---- the six pages, group and per property

    private Map<String, Object> groupPage(User user, Page page, JsonObject request) {
        String currency = currency(request, data.baseCurrency);
        List<Object> list = new ArrayList<>();
        for (Row row : rows(user, page)) {
            Map<String, Object> item = obj("LabelName", row.label.name,
                    "LabelValue", format(row.label, groupFigure(user, page, row.label, currency)), "Show", row.show,
                    "Sequence", page.id.equals(EOD) ? String.valueOf(row.sequence) : row.sequence,
                    "Dasboard", dashboard(user).containsKey(page.id + "|" + row.label.name) ? "YES" : "NO");
            if (page.id.equals(EOD)) {
                item.put("CurrencyCode", row.label.unit == null ? "" : currency);
                item.put("Unit", row.label.unit == null ? "" : row.label.unit);
            }
            list.add(item);
        }
        return success(list);
    }

    private Map<String, Object> propertyPage(User user, Page page, JsonObject request) {
        List<Object> list = new ArrayList<>();
        for (Property property : properties(user)) {
            String currency = currency(request, property.currency);
            List<Object> items = new ArrayList<>();
            for (Row row : rows(user, page)) {
                Map<String, Object> item = obj("LabelName", row.label.name,
                        "LabelValue", format(row.label, figure(property, page, row.label, currency)), "Show", row.show,
                        "Sequence", String.valueOf(row.sequence));
                if (page.id.equals(EOD)) {
                    item.put("Curcode", row.label.unit == null ? "" : currency);
                    item.put("Unit", row.label.unit == null ? "" : row.label.unit);
                }
                items.add(item);
            }
            list.add(obj("CUSTCODE", property.id, "PropertyName", property.name, "City", property.city, page.id, items));
        }
        return success(list);
    }

    /** The page's labels with the user's Show and Sequence (saved, else the defaults), in Sequence order. */
    private List<Row> rows(User user, Page page) {
        List<Row> rows = new ArrayList<>();
        for (int i = 0; i < page.labels.size(); i++) {
            Row row = new Row();
            row.label = page.labels.get(i);
            Setting setting = settings.get(user.profileId + "|" + page.id + "|" + row.label.name);
            row.show = setting != null ? setting.show : row.label.show != null ? row.label.show : "YES";
            row.sequence = setting != null ? setting.sequence : i + 1;
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt(row -> row.sequence));
        return rows;
    }

    private double groupFigure(User user, Page page, Label label, String currency) {
        List<Property> properties = properties(user);
        double sum = 0;
        for (Property property : properties) {
            sum += figure(property, page, label, currency);
        }
        return "average".equalsIgnoreCase(label.aggregate) ? sum / properties.size() : sum;
    }

    /** A property's figure; money in the currency and unit. */
    private double figure(Property property, Page page, Label label, String currency) {
        double value = data.figure(property, page, label);
        return label.unit == null ? value : data.convert(value, property.currency, currency) / PulzeData.unitFactor(label.unit);
    }

    private static String format(Label label, double value) {
        return label.unit == null ? plain(value) : money(value);
    }

    // ---- page settings and the dashboard

    private Map<String, Object> pageSettings(JsonObject request) {
        for (JsonElement element : array(request, "Input")) {
            JsonObject row = element.getAsJsonObject();
            User user = user(row);
            String flag = str(row, "ShowFlag");
            String show = flag.equalsIgnoreCase("YES") || flag.equalsIgnoreCase("ADD") ? "YES" : "NO";
            int sequence = row.has("Sequence") ? row.get("Sequence").getAsInt() : 0;
            if (PulzeData.normal(str(row, "PageName")).equals("dashboard")) {
                putOnDashboard(user, str(row, "ParentPage"), str(row, "FieldName"), show, sequence);
            } else {
                String[] item = item(str(row, "PageName"), str(row, "FieldName"));
                Setting setting = new Setting();
                setting.show = show;
                setting.sequence = sequence;
                settings.put(user.profileId + "|" + item[0] + "|" + item[1], setting);
            }
        }
        return done("Settings saved");
    }

    private Map<String, Object> dashboardSettings(JsonObject request) {
        for (JsonElement element : array(request, "Input")) {
            JsonObject row = element.getAsJsonObject();
            User user = user(row);
            if ("ADD".equalsIgnoreCase(str(row, "IOFlag"))) {
                putOnDashboard(user, str(row, "PageName"), str(row, "FieldName"), "YES", null);
            } else {
                String[] item = item(str(row, "PageName"), str(row, "FieldName"));
                dashboard(user).remove(item[0] + "|" + item[1]);
            }
        }
        return done("Dashboard saved");
    }

    /** Adds or updates a dashboard item; its PageName is the page title as last sent. */
    private void putOnDashboard(User user, String pageName, String field, String show, Integer sequence) {
        String[] item = item(pageName, field);
        DashboardEntry entry = dashboard(user).computeIfAbsent(item[0] + "|" + item[1], key -> new DashboardEntry());
        entry.pageId = item[0];
        entry.field = item[1];
        if (!pageName.isEmpty()) {
            entry.pageName = pageName;
        } else if (entry.pageName == null) {
            entry.pageName = data.page(item[0]) != null ? data.page(item[0]).aliases.get(0) : item[0];
        }
        entry.show = show;
        if (sequence != null) {
            entry.sequence = sequence;
        }
    }

    /** {page id, label} of a page title and label as the app sends them. */
    private String[] item(String pageName, String field) {
        if (REVENUE_LABEL.matcher(field).matches()) {
            return new String[] {REVENUE, field.toUpperCase(Locale.ROOT)};
        }
        Page page = data.page(pageName, field);
        if (page == null) {
            throw new Failure("No item " + field + " on page " + pageName);
        }
        return new String[] {page.id, page.label(field).name};
    }

    private Map<String, DashboardEntry> dashboard(User user) {
        return dashboards.computeIfAbsent(user.profileId, key -> new LinkedHashMap<>());
    }

    private Map<String, Object> dashboard(User user, JsonObject request) {
        String currency = currency(request, data.baseCurrency);
        List<DashboardEntry> entries = new ArrayList<>(dashboard(user).values());
        entries.sort(Comparator.comparingInt(entry -> entry.sequence));
        List<Object> shown = new ArrayList<>();
        for (DashboardEntry entry : entries) {
            List<Object> values = new ArrayList<>();
            String value;
            if (entry.pageId.equals(REVENUE)) {
                double[] revenue = revenueToDate(user, entry.field, currency);
                value = money(revenue[0]);
                values.add(obj("UNIT", data.revenueUnit, "CurrencyCode", currency, "REVENUECODE", entry.field.split("-")[0],
                        "ACTUALREVENUE", value, "ACTUALLASTYEARREVENUE", money(revenue[1]),
                        "REVENUEGROWTHPER", money(revenue[1] == 0 ? 0 : (revenue[0] - revenue[1]) * 100 / revenue[1])));
            } else {
                Page page = data.page(entry.pageId);
                Label label = page.label(entry.field);
                value = format(label, groupFigure(user, page, label, currency));
                if (label.unit != null) {
                    values.add(obj("UNIT", label.unit, "CurrencyCode", currency, "REVENUECODE", "", "ACTUALREVENUE", value,
                            "ACTUALLASTYEARREVENUE", "", "REVENUEGROWTHPER", ""));
                }
            }
            shown.add(obj("PageName", entry.pageName, "FIELDNAME", entry.field, "LabelValue", value, "Show", entry.show,
                    "Sequence", String.valueOf(entry.sequence), "Values", values));
        }
        return success(List.of(obj("Graph", List.of(), "GraphValue", List.of(), "DashboardShow", shown)));
    }

    /** {actual, last year} of a label such as RS-MONTH over the user's properties, to the business date. */
    private double[] revenueToDate(User user, String field, String currency) {
        Matcher matcher = REVENUE_LABEL.matcher(field);
        matcher.matches();
        LocalDate to = data.businessDate();
        LocalDate from = matcher.group(2).equals("DAY") ? to
                : matcher.group(2).equals("MONTH") ? to.withDayOfMonth(1) : data.financialYearStart(to);
        double[] revenue = new double[2];
        for (Property property : properties(user)) {
            revenue[0] += scale(data.revenue(property.id, matcher.group(1), null, from, to), property, currency);
            revenue[1] += scale(data.revenue(property.id, matcher.group(1), null, from.minusYears(1), to.minusYears(1)), property, currency);
        }
        return revenue;
    }

    // ---- sync, offline, no business, contracts, currencies, properties

    private Map<String, Object> lastSync(User user) {
        List<Property> properties = properties(user);
        properties.sort(Comparator.comparing((Property property) -> LocalDateTime.parse(property.lastSync)).reversed());
        List<Object> list = new ArrayList<>();
        for (Property property : properties) {
            list.add(obj("LastSync", LocalDateTime.parse(property.lastSync).format(SYNC), "HotelCode", property.id,
                    "PropertyName", property.name));
        }
        return success(list);
    }

    private Map<String, Object> offline(User user) {
        List<Object> list = new ArrayList<>();
        for (Property property : properties(user)) {
            Duration age = Duration.between(LocalDateTime.parse(property.lastSync), data.now());
            if (age.compareTo(Duration.ofHours(data.offlineAfterHours)) > 0) {
                String since = age.toDays() > 0 ? age.toDays() + " day(s)"
                        : age.toHours() > 0 ? age.toHours() + " hr(s)" : age.toMinutes() + " min(s)";
                list.add(obj("HotelCode", property.id, "PropertyName", property.name, "Since", since, "City", property.city));
            }
        }
        return success(list);
    }

    private Map<String, Object> noBusiness(User user) {
        String month = data.businessDate().format(DateTimeFormatter.ofPattern("yyyyMM"));
        String previous = data.businessDate().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyyMM"));
        List<Object> list = new ArrayList<>();
        for (Property property : properties(user)) {
            List<Object> corporates = new ArrayList<>();
            for (PulzeData.Company company : data.companies) {
                if (company.property.equalsIgnoreCase(property.id) && company.roomNights.getOrDefault(month, 0) == 0) {
                    String last = "";
                    for (Map.Entry<String, Integer> nights : company.roomNights.entrySet()) {
                        if (nights.getValue() > 0 && nights.getKey().compareTo(month) < 0 && nights.getKey().compareTo(last) > 0) {
                            last = nights.getKey();
                        }
                    }
                    corporates.add(obj("COMCODE", company.code, "COMNAME", company.name,
                            "STATUS", company.roomNights.getOrDefault(previous, 0) == 0 ? "1" : "0", "CCYYMM", last,
                            "ROOMNIGHTS", String.valueOf(company.roomNights.getOrDefault(last, 0)),
                            "TOTALREVENUE", plain(company.revenue.getOrDefault(last, 0.0))));
                }
            }
            // Every property is listed, one with no such company with an empty list.
            list.add(obj("PROPERTYNAME", property.name, "CITY", property.city, "Corporate", corporates));
        }
        return success(list);
    }

    private Map<String, Object> contractExpiry(User user) {
        LocalDate day = data.businessDate();
        List<Object> list = new ArrayList<>();
        for (Property property : properties(user)) {
            List<PulzeData.Contract> expiring = new ArrayList<>();
            for (PulzeData.Contract contract : data.contracts) {
                LocalDate expiry = LocalDate.parse(contract.expiry);
                if (contract.property.equalsIgnoreCase(property.id) && !expiry.isBefore(day)
                        && !expiry.isAfter(day.plusDays(data.contractWindowDays))) {
                    expiring.add(contract);
                }
            }
            expiring.sort(Comparator.comparing(contract -> contract.expiry));
            List<Object> corporates = new ArrayList<>();
            for (PulzeData.Contract contract : expiring) {
                long days = ChronoUnit.DAYS.between(day, LocalDate.parse(contract.expiry));
                corporates.add(obj("ROWNUMBER", String.valueOf(corporates.size() + 1), "COMPANYNAME", contract.company,
                        "DESCRP", contract.description, "TRFTBL", contract.tariff,
                        "EXPIRYDATE", LocalDate.parse(contract.expiry).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                        "TOTALDAY", String.valueOf(days), "STATUSCODE", days <= 7 ? "1" : "0",
                        "STATUS", days <= 7 ? "Expiring soon" : "Expiring"));
            }
            // Every property is listed, one with no contract expiring with an empty list.
            list.add(obj("PROPERTYNAME", property.name, "CUSTCODE", property.id, "CITY", property.city, "Corporate", corporates));
        }
        return success(list);
    }

    private Map<String, Object> currencies() {
        List<Object> list = new ArrayList<>();
        for (PulzeData.Currency currency : data.currencies) {
            list.add(obj("CURCOD", currency.code));
        }
        return success(list);
    }

    private Map<String, Object> propertyList(User user) {
        List<Object> list = new ArrayList<>();
        for (Property property : properties(user)) {
            list.add(obj("PropertyID", property.id, "PropertyName", property.name, "Area", property.area, "City", property.city,
                    "State", property.state, "Country", property.country, "Zipcode", property.zipCode,
                    "Address", property.address, "LocalCurrency", property.currency));
        }
        return success(list);
    }

    // ---- revenue comparison, outlets and budgets

    private Map<String, Object> revenueTrend(User user, JsonObject request, boolean table) {
        Property property = selectedProperty(user, request);
        String type = str(request, "RevenueCode").toUpperCase(Locale.ROOT);
        String trend = str(request, "TrendType").toLowerCase(Locale.ROOT);
        String currency = currency(request, property.currency);
        List<LocalDate[]> periods = periods(trend);
        List<Object> list = new ArrayList<>();
        for (Outlet outlet : data.outlets(property.id, type)) {
            List<Object> actual = new ArrayList<>();
            List<Object> lastYear = new ArrayList<>();
            List<Object> budget = new ArrayList<>();
            List<Object> change = new ArrayList<>();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (LocalDate[] period : periods) {
                LocalDate from = period[0];
                LocalDate to = period[1];
                double a = round(scale(data.revenue(property.id, type, outlet.code, from, to), property, currency));
                double l = round(scale(data.revenue(property.id, type, outlet.code, from.minusYears(1), to.minusYears(1)), property, currency));
                double b = round(scale(budget(property.id, type, outlet.code, trend, from), property, currency));
                actual.add(obj("CCYYMM", code(trend, from), "Amount", money(a)));
                lastYear.add(obj("CCYYMM", code(trend, from.minusYears(1)), "Amount", money(l)));
                budget.add(obj("CCYYMM", code(trend, from), "Amount", money(b)));
                change.add(obj("CCYYMM", code(trend, from), "Amount", money(a - b)));
                rows.add(obj("CCYYMM", code(trend, from), "CurBudget", money(b), "CurActual", money(a),
                        "CurChange", money(a - b), "PrvActual", money(l)));
            }
            Map<String, Object> item = obj("OutletCode", outlet.code, "OutletName", outlet.name, "CurrencyCode", currency,
                    "Unit", data.revenueUnit);
            if (table) {
                item.put("TablerData", rows);
            } else {
                item.put("RevenueActual", rows.get(0).get("CurActual"));
                item.put("RevenueBudget", rows.get(0).get("CurBudget"));
                item.put("RevenueChange", rows.get(0).get("CurChange"));
                item.put("Graph", obj("CurrentYearActual", actual, "PreviousYearActual", lastYear,
                        "CurrentYearBudget", budget, "CurrentYearChange", change));
            }
            list.add(item);
        }
        return success(list);
    }

    /**
     * {from, to} of each period, latest first: day the last days to the business date, month the
     * months of the financial year (the last to date), year the recent financial years (the last to date).
     */
    private List<LocalDate[]> periods(String trend) {
        LocalDate day = data.businessDate();
        List<LocalDate[]> periods = new ArrayList<>();
        switch (trend) {
            case "day":
                for (int i = 0; i < data.trendDays; i++) {
                    periods.add(new LocalDate[] {day.minusDays(i), day.minusDays(i)});
                }
                break;
            case "month":
                for (LocalDate month = day.withDayOfMonth(1); !month.isBefore(data.financialYearStart(day)); month = month.minusMonths(1)) {
                    LocalDate end = month.plusMonths(1).minusDays(1);
                    periods.add(new LocalDate[] {month, end.isAfter(day) ? day : end});
                }
                break;
            case "year":
                for (int i = 0; i < data.trendYears; i++) {
                    LocalDate from = data.financialYearStart(day).minusYears(i);
                    periods.add(new LocalDate[] {from, i == 0 ? day : from.plusYears(1).minusDays(1)});
                }
                break;
            default:
                throw new Failure("Unknown TrendType " + trend);
        }
        return periods;
    }

    /** yyyyMMdd, yyyyMM, or a financial year such as 2526. */
    private static String code(String trend, LocalDate from) {
        switch (trend) {
            case "day":
                return from.format(DateTimeFormatter.BASIC_ISO_DATE);
            case "month":
                return from.format(DateTimeFormatter.ofPattern("yyyyMM"));
            default:
                return String.format(Locale.ROOT, "%02d%02d", from.getYear() % 100, (from.getYear() + 1) % 100);
        }
    }

    /** The budget of a period: a day's share of its month, the month, or the twelve months of the financial year. */
    private double budget(String property, String type, String outlet, String trend, LocalDate from) {
        switch (trend) {
            case "day":
                return monthBudget(property, type, outlet, from) / from.lengthOfMonth();
            case "month":
                return monthBudget(property, type, outlet, from);
            default:
                double sum = 0;
                for (int i = 0; i < 12; i++) {
                    sum += monthBudget(property, type, outlet, from.plusMonths(i));
                }
                return sum;
        }
    }

    private double monthBudget(String property, String type, String outlet, LocalDate month) {
        double[] months = budgets.get(budgetKey(property, type, outlet, String.valueOf(month.getYear())));
        return months == null ? 0 : months[month.getMonthValue() - 1];
    }

    private static String budgetKey(String property, String type, String outlet, String year) {
        return (property + "|" + type + "|" + outlet + "|" + year).toUpperCase(Locale.ROOT);
    }

    /** A revenue amount in the currency and the revenue unit. */
    private double scale(double amount, Property property, String currency) {
        return data.convert(amount, property.currency, currency) / PulzeData.unitFactor(data.revenueUnit);
    }

    private Map<String, Object> outlets(User user, JsonObject request) {
        Property property = selectedProperty(user, request);
        List<Object> list = new ArrayList<>();
        for (Outlet outlet : data.outlets(property.id, str(request, "RevenueCode"))) {
            list.add(obj("OUTLETCODE", outlet.code, "DESCRIPTION", outlet.name));
        }
        return success(list);
    }

    private Map<String, Object> budget(User user, JsonObject request) {
        Property property = selectedProperty(user, request);
        String type = str(request, "RevenueCode").toUpperCase(Locale.ROOT);
        Outlet outlet = outlet(property, type, str(request, "OutletCode"));
        String currency = currency(request, property.currency);
        String prefix = budgetKey(property.id, type, outlet.code, "");
        TreeSet<String> years = new TreeSet<>();
        years.add(String.valueOf(data.businessDate().getYear()));
        for (String key : budgets.keySet()) {
            if (key.startsWith(prefix)) {
                years.add(key.substring(prefix.length()));
            }
        }
        List<Object> list = new ArrayList<>();
        for (String year : years) {
            double[] months = budgets.getOrDefault(prefix + year, new double[12]);
            Map<String, Object> row = obj("Year", year);
            for (int i = 0; i < 12; i++) {
                row.put(MONTHS[i], plain(data.convert(months[i], property.currency, currency)));
            }
            list.add(row);
        }
        return success(obj("CurrentMonth", MONTHS[data.businessDate().getMonthValue() - 1], "CurrencyCode", currency,
                "Budget", list));
    }

    private Map<String, Object> saveBudget(User user, JsonObject request) {
        Property property = selectedProperty(user, request);
        String type = str(request, "RevenueCode").toUpperCase(Locale.ROOT);
        for (JsonElement element : array(request, "Data")) {
            JsonObject row = element.getAsJsonObject();
            Outlet outlet = outlet(property, type, str(row, "OutletCode"));
            String currency = currency(row, property.currency);
            double[] months = budgets.computeIfAbsent(budgetKey(property.id, type, outlet.code, str(row, "Year").trim()), key -> new double[12]);
            for (int i = 0; i < 12; i++) {
                String amount = str(row, MONTHS[i]).trim();
                if (!amount.isEmpty()) {
                    try {
                        months[i] = data.convert(Double.parseDouble(amount), currency, property.currency);
                    } catch (NumberFormatException e) {
                        throw new Failure("Not an amount: " + amount);
                    }
                }
            }
        }
        return done("Budget saved");
    }

    /** SelectedCustomer, or CustomerCode when that is empty: one of the user's properties. */
    private Property selectedProperty(User user, JsonObject request) {
        String id = str(request, "SelectedCustomer").trim();
        if (id.isEmpty()) {
            id = str(request, "CustomerCode").trim();
        }
        for (Property property : properties(user)) {
            if (property.id.equalsIgnoreCase(id)) {
                return property;
            }
        }
        throw new Failure("Unknown property " + id);
    }

    private Outlet outlet(Property property, String type, String code) {
        for (Outlet outlet : data.outlets(property.id, type)) {
            if (outlet.code.equalsIgnoreCase(code)) {
                return outlet;
            }
        }
        throw new Failure("Unknown outlet " + code + " for " + type + " at " + property.id);
    }

    // ---- requests and answers

    private User user(JsonObject request) {
        User user = data.user(str(request, "UserID"));
        if (user == null) {
            throw new Failure("Unknown user " + str(request, "UserID"));
        }
        return user;
    }

    private List<Property> properties(User user) {
        List<Property> properties = data.properties(user);
        if (properties.isEmpty()) {
            throw new Failure("No properties for this user");
        }
        return properties;
    }

    /** The request's CurrencyCode, or the fallback when it is empty. */
    private String currency(JsonObject request, String fallback) {
        String code = str(request, "CurrencyCode").trim();
        if (code.isEmpty()) {
            return fallback;
        }
        if (data.currency(code) == null) {
            throw new Failure("Unknown currency " + code);
        }
        return data.currency(code).code;
    }

    private static String str(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static JsonArray array(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? new JsonArray() : element.getAsJsonArray();
    }

    private static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Two decimals, no grouping. */
    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** At most two decimals, no trailing zeros. */
    private static String plain(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A JSON object of key, value pairs in order; a null value becomes "". */
    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> success(Object data) {
        return obj("Response", "Success", "Description", "", "Data", data);
    }

    private static Map<String, Object> done(String description) {
        return obj("Response", "Success", "Description", description);
    }

    private static Map<String, Object> failure(String description) {
        return obj("Response", "Failure", "Description", description);
    }
}
