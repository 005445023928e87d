// Stand-in for the Umeng game analytics agent: records its calls through MobclickAgent's list, sends nothing.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent {
    private static void record(String what) {
        synchronized (MobclickAgent.events) {
            MobclickAgent.events.add(what);
        }
    }

    public static void init(Context context) {
        record("gameInit");
    }

    public static void pay(double money, double coin, int source) {
        record("pay " + money + " " + coin + " " + source);
    }

    public static void pay(double money, String item, int number, double price, int source) {
        record("pay " + money + " " + item + " " + number + " " + price + " " + source);
    }

    public static void bonus(double coin, int source) {
        record("bonus " + coin + " " + source);
    }

    public static void bonus(String item, int number, double price, int source) {
        record("bonus " + item + " " + number + " " + price + " " + source);
    }

    public static void buy(String item, int number, double price) {
        record("buy " + item + " " + number + " " + price);
    }

    public static void use(String item, int number, double price) {
        record("use " + item + " " + number + " " + price);
    }

    public static void startLevel(String level) {
        record("startLevel " + level);
    }

    public static void finishLevel(String level) {
        record("finishLevel " + level);
    }

    public static void failLevel(String level) {
        record("failLevel " + level);
    }

    public static void setPlayerLevel(int level) {
        record("playerLevel " + level);
    }
}
