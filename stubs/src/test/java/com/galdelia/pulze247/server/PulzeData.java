package com.galdelia.pulze247.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The data file of {@link PulzeServer} (pulze-server-data.json), read by Gson: field names are the
 * file's keys. Amounts are in the property's local currency, in whole units; a currency's rate is
 * what one unit of it is worth in the base currency. A revenue row holds the amounts of
 * consecutive days starting at "from"; a budget row the twelve months JAN..DEC of a calendar year.
 */
class PulzeData {

    String businessDate;
    String now;
    int offlineAfterHours;
    int contractWindowDays;
    int financialYearStartMonth;
    int trendDays;
    int trendYears;
    String baseCurrency;
    String revenueUnit;
    App app;
    List<User> users;
    List<Property> properties;
    List<Page> pages;
    /** property id -> page id -> label -> value */
    Map<String, Map<String, Map<String, Double>>> figures;
    List<Company> companies;
    List<Contract> contracts;
    List<Currency> currencies;
    List<Outlet> outlets;
    List<RevenueRow> revenue;
    List<BudgetRow> budgets;

    static class App {
        String latestVersion;
        String minimumVersion;
        String url;
        String text;
    }

    static class User {
        String userName;
        String password;
        String profileId;
        String customerCode;
        String groupName;
        String kepslaUrl;
        List<String> properties;
        List<DashboardItem> dashboard;
    }

    static class DashboardItem {
        String page;
        String field;
    }

    static class Property {
        String id;
        String name;
        String area;
        String city;
        String state;
        String country;
        String zipCode;
        String address;
        String currency;
        String lastSync;
    }

    static class Page {
        String id;
        List<String> aliases;
        List<Label> labels;

        Label label(String name) {
            for (Label label : labels) {
                if (label.name.equalsIgnoreCase(name)) {
                    return label;
                }
            }
            return null;
        }
    }

    static class Label {
        String name;
        /** "sum" or "average" of the properties' figures */
        String aggregate;
        /** only on money labels: "" (whole units), K, L or M */
        String unit;
        /** default Show flag; YES when absent */
        String show;
    }

    static class Company {
        String property;
        String code;
        String name;
        /** yyyyMM -> room nights */
        Map<String, Integer> roomNights;
        /** yyyyMM -> revenue */
        Map<String, Double> revenue;
    }

    static class Contract {
        String property;
        String company;
        String description;
        String tariff;
        String expiry;
    }

    static class Currency {
        String code;
        double rate;
    }

    static class Outlet {
        String property;
        String type;
        String code;
        String name;
    }

    static class RevenueRow {
        String property;
        String type;
        String outlet;
        String from;
        double[] amounts;
    }

    static class BudgetRow {
        String property;
        String type;
        String outlet;
        String year;
        double[] months;
    }

    LocalDate businessDate() {
        return LocalDate.parse(businessDate);
    }

    LocalDateTime now() {
        return LocalDateTime.parse(now);
    }

    /** The first day of the financial year that holds the date. */
    LocalDate financialYearStart(LocalDate date) {
        LocalDate start = LocalDate.of(date.getYear(), financialYearStartMonth, 1);
        return start.isAfter(date) ? start.minusYears(1) : start;
    }

    User user(String profileId) {
        for (User user : users) {
            if (user.profileId.equals(profileId)) {
                return user;
            }
        }
        return null;
    }

    Property property(String id) {
        for (Property property : properties) {
            if (property.id.equalsIgnoreCase(id)) {
                return property;
            }
        }
        return null;
    }

    List<Property> properties(User user) {
        List<Property> list = new ArrayList<>();
        for (String id : user.properties) {
            list.add(property(id));
        }
        return list;
    }

    Page page(String id) {
        for (Page page : pages) {
            if (page.id.equalsIgnoreCase(id)) {
                return page;
            }
        }
        return null;
    }

    /**
     * The page a page title names (its id or an alias, ignoring case, spaces, '_' and '-') if it
     * has the label, else the first page that has the label; null if none has it.
     */
    Page page(String title, String label) {
        String key = normal(title);
        for (Page page : pages) {
            boolean named = normal(page.id).equals(key);
            for (String alias : page.aliases) {
                named |= normal(alias).equals(key);
            }
            if (named && page.label(label) != null) {
                return page;
            }
        }
        for (Page page : pages) {
            if (page.label(label) != null) {
                return page;
            }
        }
        return null;
    }

    static String normal(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[\\s_-]", "");
    }

    double figure(Property property, Page page, Label label) {
        return figures.getOrDefault(property.id, Map.of()).getOrDefault(page.id, Map.of()).getOrDefault(label.name, 0.0);
    }

    Currency currency(String code) {
        for (Currency currency : currencies) {
            if (currency.code.equalsIgnoreCase(code)) {
                return currency;
            }
        }
        return null;
    }

    double convert(double amount, String from, String to) {
        return amount * currency(from).rate / currency(to).rate;
    }

    List<Outlet> outlets(String property, String type) {
        List<Outlet> list = new ArrayList<>();
        for (Outlet outlet : outlets) {
            if (outlet.property.equalsIgnoreCase(property) && outlet.type.equalsIgnoreCase(type)) {
                list.add(outlet);
            }
        }
        return list;
    }

    /** Revenue of a property and type from..to (both included); outlet null means all outlets. */
    double revenue(String property, String type, String outlet, LocalDate from, LocalDate to) {
        double sum = 0;
        for (RevenueRow row : revenue) {
            if (row.property.equalsIgnoreCase(property) && row.type.equalsIgnoreCase(type)
                    && (outlet == null || row.outlet.equalsIgnoreCase(outlet))) {
                LocalDate day = LocalDate.parse(row.from);
                for (double amount : row.amounts) {
                    if (!day.isBefore(from) && !day.isAfter(to)) {
                        sum += amount;
                    }
                    day = day.plusDays(1);
                }
            }
        }
        return sum;
    }

    static double unitFactor(String unit) {
        switch (unit.toUpperCase(Locale.ROOT)) {
            case "K":
                return 1_000;
            case "L":
                return 100_000;
            case "M":
                return 1_000_000;
            default:
                return 1;
        }
    }
}
