/*
 * Runs a coin reward and cash withdrawal flow kept in static state. init resolves a user id,
 * queries user info, then fetches the reward configuration on a background thread, falls back to a
 * cached copy when the status is not 200, and parses it into two static lists. queryRewardAmount
 * works out and stores a gold amount per reward id; getRewardResult pays that stored amount out
 * with a multiplier, while issueReward works out and pays in one step. Both payout methods add to
 * a coin balance and to per-day counters kept in KvStore. checkWithdrawal tests a level's
 * thresholds against those counters, and userWithdraw runs that check, binds an account if needed,
 * sends the payout request and settles the balance in a response callback. The lists stay empty,
 * and every lookup fails, until a configuration has been parsed after init.
 */
package com.norvivel.online;

import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.norvivel.online.bean.RewardConfig;
import com.norvivel.online.bean.RewardIssuanceResult;
import com.norvivel.online.bean.UserInfo;
import com.norvivel.online.bean.WithdrawalCheckResult;
import com.norvivel.online.bean.WithdrawalLevelConfig;
import com.norvivel.online.bean.WithdrawalResult;
import com.norvivel.online.callback.BindOpenIdCallBack;
import com.norvivel.online.callback.EarnOnlineInitCallback;
import com.norvivel.online.callback.UserIdCallBack;
import com.norvivel.online.callback.UserInfoQueryCallBack;
import com.norvivel.online.callback.WithdrawalResultCallback;
import com.solrivex.adapter.AdListenerHub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.sdk.core.base.task.BackgroundExecutor;
import app.event.http.HttpClient;
import app.event.http.HttpClientManager;
import app.event.http.HttpTask;
import app.device.util.KvStore;
import app.device.util.Logger2;
import app.device.util.StringCodec;
import app.config4.ActivityHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据配置管理类
 */
public class DataConfigurationManager {

    //奖励配置
    private static List<RewardConfig> rewardConfigs = new ArrayList<>();
    //提现配置
    private static List<WithdrawalLevelConfig> withdrawalLevelConfigs = new ArrayList<>();

    /**
     * The default text holds only until a configuration is loaded: each load replaces it with the
     * server's withdrawal_rule_desc, and parseData reads it back from KvStore.
     */
    private static String withdrawal_rule_desc = "提现受到限制";

    /**
     * In-memory count of rewards paid today. init loads it from the KvStore key suffixed with the
     * key_to_days value. Each successful payout increments it and writes it back under the same
     * key. checkWithdrawal compares it with a level's minRedPacketTimes.
     */
    private static int dailyRedPacketVideoViews = 0;

    //已查询奖励金额
    private static HashMap<String, Integer> queryRewardMap = new HashMap<>();

    /**
     * 校验提现情况
     */
    public static WithdrawalCheckResult checkWithdrawal(String withdrawalLevelId) {

        // Starts as refused with the invalid-id message, so an id matching no level returns that
        // result without reading any counters.
        Logger2.d("ext-earn_online", "checkWithdrawal=> withdrawalLevelId: " + withdrawalLevelId);
        boolean canWithdraw = false;
        String desc = "无效的提现档位 ID";

        WithdrawalLevelConfig myWithdrawConfig = null;

        // Takes the first level whose id equals the argument. A null argument never matches, so it
        // gets the invalid-id result.
        for (WithdrawalLevelConfig config : withdrawalLevelConfigs) {
            if (config.getWlevelId().equals(withdrawalLevelId)) {
                myWithdrawConfig = config;
                break;
            }
        }

        if (myWithdrawConfig == null) {
            return new WithdrawalCheckResult(canWithdraw, desc);
        }

        int minRedPacketTimes = myWithdrawConfig.getMinRedPacketTimes();
        int minContinuousLoginDays = myWithdrawConfig.getMinContinuousLoginDays();
        int withdrawalTimes = myWithdrawConfig.getWithdrawalTimes();

        // The checks below run in turn and each failing one overwrites desc. When several fail,
        // canWithdraw is false and the message comes from the last failure in this order. For
        // example, a used-up level with too few coins reports that it was already withdrawn.
        canWithdraw = true;
        desc = "可以提现！";
        // The view count is the in-memory field, so it only reflects what init loaded plus rewards
        // paid since then.
        if (minRedPacketTimes > dailyRedPacketVideoViews) {
            canWithdraw = false;
            desc = "当天看红包视频的次数未达到,需要看 "+minRedPacketTimes+" 次!";
        }

        // The consecutive login day count is only read here; nothing in this class writes it.
        int consecutiveLoginDays = KvStore.getInt5("key_consecutive_logindays", 0);
        if (minContinuousLoginDays > consecutiveLoginDays) {
            canWithdraw = false;
            desc = "需要连续登录 "+minContinuousLoginDays+" 天!";
        }

        int hasBeen_withdrawal_times = KvStore.getInt5("key_withdrawal_times", 0);
        // withdrawalTimes is a cap on successful withdrawals, and userWithdraw increments the
        // stored count after each success. With a cap of 1, one earlier success makes the count 1
        // and blocks the check.
        if (hasBeen_withdrawal_times >= withdrawalTimes) {
            canWithdraw = false;
            desc = "提现次数已用完!";
        }

        int currentGoldBalance = KvStore.getInt5("current_gold_balance", 0);
        // The level amount is scaled by 10000 to compare in coins. For example, 0.5 becomes 5000,
        // so a balance of 4999 fails the check.
        int withdrawalAmount = (int) (myWithdrawConfig.getWithdrawalAmount() * 10000);
        if (currentGoldBalance < withdrawalAmount) {
            canWithdraw = false;
            desc = "当前金币数不足!";
        }

        // The already-withdrawn flag lives under the prefix joined with the level id.
        // userWithdraw's response callback writes it.
        boolean isWithdrawn = KvStore.getBoolean3("has_been_withdrawn"+withdrawalLevelId, false);
        if (isWithdrawn) {
            canWithdraw = false;
            desc = "当前档位已经提现过!";
        }

        Logger2.d("ext-earn_online", "checkWithdrawal=> minRedPacketTimes: "+minRedPacketTimes+" ,minContinuousLoginDays: "+minContinuousLoginDays+" ,withdrawalTimes: "+withdrawalTimes
                +" ,consecutiveLoginDays: "+consecutiveLoginDays+" ,hasBeen_withdrawal_times: "+hasBeen_withdrawal_times+" ,currentGoldBalance: "+currentGoldBalance+" ,withdrawalAmount: "+withdrawalAmount+" ,isWithdrawn: "+isWithdrawn);


        // Reports the final verdict and the last message chosen, even when the check refused the
        // withdrawal.
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", UserInfoManager.getServerUserId());
        map.put("withdrawalLevelId", withdrawalLevelId);
        map.put("canWithdraw", canWithdraw+"");
        map.put("desc", desc);
        EarnOnlineUtils.reportEvent("checkWithdrawal", map);

        return new WithdrawalCheckResult(canWithdraw, desc);
    }

    /**
     * 获取所有提现档位情况
     */
    public static List<WithdrawalLevelConfig> getAllWithdrawalLevels() {

        // Refreshes the withdrawn flag on each shared config object from KvStore. The returned
        // list is the same static list the lookups search, so a caller's changes to it affect
        // later lookups.
        for (WithdrawalLevelConfig config : withdrawalLevelConfigs) {
            boolean isWithdrawn = KvStore.getBoolean3("has_been_withdrawn"+config.getWlevelId(), false);
            config.setIsWithdrawn(isWithdrawn);
        }

        return withdrawalLevelConfigs;
    }

    /**
     * 查询奖励配置
     */
    public static RewardConfig getRewardConfig(String rewardId) {
        for (RewardConfig config : rewardConfigs) {
            if (config.getRewardId().equals(rewardId)) {
                // Recomputes isGoldAmountFixed on every lookup from EarnOnlineUtils.isStringInt on
                // the gold amount. issueReward and queryRewardAmount read that flag right after
                // this call.
                config.setIsGoldAmountFixed(EarnOnlineUtils.isStringInt(config.getGoldAmount()));
                return config;
            }
        }
        return null;
    }

    /**
     * Builds the config request URL. appid, channel and userid are signed with map2sign and the
     * sign is added to a JSON object. The JSON text is encoded with StringCodec and appended to
     * the path. Any throwable leaves the result as an empty string.
     */
    private static String getRewardConfigUrl() {
        String resultUrl = "";
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("appid", DeviceInfo.getAppIdentifier());
            map.put("channel", DeviceInfo.getOverrideId());
            map.put("userid", UserInfoManager.getServerUserId());

            String sign = EarnOnlineUtils.map2sign(map);
            JSONObject jsonObject = new JSONObject(map);

            try {
                jsonObject.put("sign", sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The path comes from DeviceInfo.invokeAppMethod, and the encoded JSON is appended
            // directly after it.
            String path = DeviceInfo.invokeAppMethod("c", "/z/wzAwardConfig/rewardInfo?value=");
            String value = jsonObject.toString();
            resultUrl = path+StringCodec.encode(value);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return resultUrl;
    }

    /**
     * 发放奖励
     */
    public static RewardIssuanceResult getRewardResult(String rewardId, double finalCoefficient) {
        // Pays out the amount queryRewardAmount stored for this id, times finalCoefficient,
        // truncated toward zero. For example, a stored 120 with a coefficient of 1.5 pays 180.
        Logger2.d("ext-earn_online", "getRewardAmount=> rewardId: "+rewardId+" ,multiplier: "+finalCoefficient);
        RewardConfig rewardConfig = getRewardConfig(rewardId);
        if (rewardConfig == null) {
            return new RewardIssuanceResult(false, "无效的奖励 ID: " + rewardId, 0, 0);
        }

        // Requires an earlier queryRewardAmount for the same id. The stored entry is removed after
        // a successful payout, so each query allows one payout. A refusal for the daily limit
        // keeps the entry.
        if (queryRewardMap == null || !queryRewardMap.containsKey(rewardId)) {
            return new RewardIssuanceResult(false, "当前奖励ID未查询到发放金额: " + rewardId, 0, 0);
        }

        //查询到的金额
        int mapAmount = queryRewardMap.get(rewardId);
        int issuedGold = (int)(mapAmount * finalCoefficient);
        //最终发放
        Logger2.d("ext-earn_online", "getRewardAmount=> mapAmount: "+mapAmount+" ,issuedGold: "+issuedGold);

        int currentGoldBalance = KvStore.getInt5("current_gold_balance", 0);
        // The key_to_days value is appended to the counter keys, so each value gets its own
        // remaining-count and view-count entries.
        String login_days = KvStore.getString6("key_to_days", "");

        // -1 is both the default for a missing entry and the server's default when no daily limit
        // is sent.
        int daily_video_reward_times = KvStore.getInt5("daily_remain_rewardvideo_times"+login_days, -1);

        Logger2.d("ext-earn_online", "getRewardAmount=> currentGoldBalance: "+currentGoldBalance+" ,daily_video_reward_times: "+daily_video_reward_times+" ,login_days: "+login_days);

        // Refuses only when a real count is stored and has reached zero or below. For example, a
        // stored 0 is refused, while a missing entry reads -1 and is paid without any count being
        // decremented.
        if (daily_video_reward_times <= 0 && daily_video_reward_times != -1) {
            return new RewardIssuanceResult(false, "超过可领奖次数", 0, currentGoldBalance);
        }

        //更新当前总金额
        currentGoldBalance += issuedGold;
        // The balance is written before the view count and the remaining count are updated. A
        // failure after this line leaves the coins already added.
        KvStore.putInt3("current_gold_balance", currentGoldBalance);

        //记录当天看红包视频的次数
        KvStore.putInt3("key_daily_redpacket_videoviews"+login_days, ++dailyRedPacketVideoViews);

        //更新当天剩余看视频次数
        if (daily_video_reward_times != -1) {
            // Uses the same day-suffixed key that was read above, so the decrement applies to
            // today's entry.
            EarnOnlineUtils.decreasing("daily_remain_rewardvideo_times"+login_days, 1);
        }

        Logger2.d("ext-earn_online", "getRewardAmount=> total_currentGoldBalance: "+currentGoldBalance+" ,dailyRedPacketVideoViews: "+dailyRedPacketVideoViews);

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", UserInfoManager.getServerUserId());
        map.put("rewardId", rewardId);
        map.put("issuedGold", issuedGold+"");
        map.put("currentGoldBalance", currentGoldBalance+"");
        EarnOnlineUtils.reportEvent("getRewardAmount", map);

        //清空查询到的缓存
        if (queryRewardMap != null) { queryRewardMap.remove(rewardId); }

        // The returned balance is the value just written, including this payout.
        return new RewardIssuanceResult(true, "发放成功", issuedGold, currentGoldBalance);
    }

    /**
     * 查询提现档位配置
     */
    private static WithdrawalLevelConfig getWithdrawalLevelConfig(String withdrawalLevelId) {
        // Same first-match search as in checkWithdrawal; returns null for an unknown id.
        for (WithdrawalLevelConfig config : withdrawalLevelConfigs) {
            if (config.getWlevelId().equals(withdrawalLevelId)) {
                return config;
            }
        }
        return null;
    }

    /**
     * 初始化 userId 以及拉取配置数据
     */
    public static void init(EarnOnlineInitCallback earnOnlineInitCallback) {

        // The steps are chained through callbacks: resolve the user id, query user info, then
        // request the configuration. If UserInfoManager.init never calls back, no configuration is
        // loaded.
        UserInfoManager.init(new UserIdCallBack() {
            @Override
            public void onCall(String userId) {
                Logger2.d("ext-earn_online", "userId初始化成功！: " + userId);
                UserInfoManager.queryUserInfo(new UserInfoQueryCallBack() {
                    @Override
                    public void onError(String onError) {
                        Logger2.d("ext-earn_online", "查询用户初始化失败! onError: " + onError);
                        // A failed user-info query still loads the configuration and the view
                        // count. The error is only logged, so both outcomes continue the same way.
                        rewardConfigRequest(earnOnlineInitCallback);
                        // The request above is only handed to the background executor, so this
                        // count is loaded while the request may still be in flight.
                        dailyRedPacketVideoViews = KvStore.getInt5("key_daily_redpacket_videoviews"+KvStore.getString6("key_to_days", ""), 0);
                    }
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        Logger2.d("ext-earn_online", "查询用户初始化成功! onSuccess");
                        rewardConfigRequest(earnOnlineInitCallback);
                        //当天看红包视频的次数
                        dailyRedPacketVideoViews = KvStore.getInt5("key_daily_redpacket_videoviews"+KvStore.getString6("key_to_days", ""), 0);
                    }
                });
            }
        });
    }

    /**
     * 发放奖励
     */
    public static RewardIssuanceResult issueReward(String rewardId, double ecpm, double finalCoefficient) {

        // Works out and pays in one step without using the stored queried amount, so it does not
        // need or clear a queryRewardAmount entry.
        Logger2.d("ext-earn_online", "issueReward=> rewardId: "+rewardId+" ,ecpm: "+ecpm+" ,multiplier: "+finalCoefficient);

        RewardConfig rewardConfig = getRewardConfig(rewardId);
        if (rewardConfig == null) {
            return new RewardIssuanceResult(false, "无效的奖励 ID: " + rewardId, 0, 0);
        }

        // The balance is read before the daily-limit check, so a refusal returns the unchanged
        // stored balance.
        int currentGoldBalance = KvStore.getInt5("current_gold_balance", 0);

        int issuedGold = 0;

        //指定金额类型
        String goldAmount = rewardConfig.getGoldAmount();
        // A fixed amount uses the configured integer. Otherwise the amount is derived from the
        // ecpm passed in.
        if (rewardConfig.isGoldAmountFixed()) {

            // parseInt relies on isGoldAmountFixed, which getRewardConfig has just set from
            // isStringInt on this same string.
            int goldAmountInt = Integer.parseInt(goldAmount);
            double floatCoefficient = rewardConfig.getFloatCoefficient();

            Logger2.d("ext-earn_online", "issueReward=> goldAmountInt: "+goldAmountInt+" ,floatCoefficient: "+floatCoefficient);

            double floatedGold = goldAmountInt;
            //随机浮动
            if (!Double.isNaN(floatCoefficient)) {
                Random random = new Random();
                double next = random.nextDouble();
                // Moves the amount up or down by the coefficient with equal odds. For example, 100
                // with 0.2 becomes 120 or 80.
                boolean isPositive = next < 0.5;
                double coefficient = isPositive ? 1+floatCoefficient:1 - floatCoefficient;

                Logger2.d("ext-earn_online", "issueReward=> isPositive: "+isPositive+" ,coefficient: "+coefficient);
                floatedGold = goldAmountInt * coefficient;
            }
            // Scaled by finalCoefficient, then truncated. For example, 120 times 1.5 gives 180.
            issuedGold = (int)(floatedGold * finalCoefficient);
        } else {
            // Divides ecpm by 100 and then by 1000. For example, 5000 becomes 0.05.
            double real_ecpm = ecpm/100/1000;
            double randomFromRange = EarnOnlineUtils.getRandomFromRange(rewardConfig.getEcpmCoefficientRange());

            Logger2.d("ext-earn_online", "issueReward=> real_ecpm: "+real_ecpm+" ,randomFromRange: "+randomFromRange);
            // For example, 10000 times 0.05 times a range value of 2 times a multiplier of 1 gives
            // 1000 coins.
            issuedGold = (int) (10000 * real_ecpm * randomFromRange * finalCoefficient);
        }

        String login_days = KvStore.getString6("key_to_days", "");
        int daily_video_reward_times = KvStore.getInt5("daily_remain_rewardvideo_times"+login_days, -1);

        Logger2.d("ext-earn_online", "issueReward=> currentGoldBalance: "+currentGoldBalance+" ,goldAmount: "+goldAmount+" ,issuedGold: "+issuedGold+" ,daily_video_reward_times: "+daily_video_reward_times+" ,login_days: "+login_days);

        // Same daily-limit rule as getRewardResult, applied after the amount has been computed.
        if (daily_video_reward_times <= 0 && daily_video_reward_times != -1) {
            return new RewardIssuanceResult(false, "超过可领奖次数", 0, currentGoldBalance);
        }

        //更新当前总金额
        currentGoldBalance += issuedGold;
        KvStore.putInt3("current_gold_balance", currentGoldBalance);

        //记录当天看红包视频的次数
        KvStore.putInt3("key_daily_redpacket_videoviews"+login_days, ++dailyRedPacketVideoViews);
        //更新当天剩余看视频次数
        if (daily_video_reward_times != -1) {
            EarnOnlineUtils.decreasing("daily_remain_rewardvideo_times"+login_days, 1);
        }

        Logger2.d("ext-earn_online", "issueReward=> total_currentGoldBalance: "+currentGoldBalance+" ,dailyRedPacketVideoViews: "+dailyRedPacketVideoViews);

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", UserInfoManager.getServerUserId());
        map.put("rewardId", rewardId);
        map.put("issuedGold", issuedGold+"");
        map.put("currentGoldBalance", currentGoldBalance+"");
        EarnOnlineUtils.reportEvent("issueReward", map);

        return new RewardIssuanceResult(true, "发放成功", issuedGold, currentGoldBalance);
    }

    /**
     * Fills the two static lists from the configuration JSON and reports success. Any throwable,
     * including a missing array, ends in initFailure instead.
     */
    private static void parseData(String data, EarnOnlineInitCallback earnOnlineInitCallback) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Both callers store withdrawal_rule_desc in KvStore just before calling, so this
            // reads back the value that was just loaded.
            withdrawal_rule_desc =  KvStore.getString6("withdrawal_rule_desc", "");

            //解析奖励配置
            JSONArray rewardConfigArray = jsonObject.optJSONArray("reward_config");
            // optJSONArray returns null when reward_config is missing, so length() throws and the
            // catch reports failure.
            for (int i = 0; i < rewardConfigArray.length(); i++) {
                JSONObject jsonObject1 = rewardConfigArray.getJSONObject(i);
                RewardConfig rewardConfig = parseRewardConfig(jsonObject1);
                if (rewardConfig != null) {
                    // Entries are appended without clearing the list, so a later load adds after
                    // earlier ones and lookups still return the first match. Reward entries added
                    // before a failure on the withdrawal array stay in the list.
                    rewardConfigs.add(rewardConfig);
                }
            }

            //解析提现档位配置
            JSONArray withdrawalLevelArray = jsonObject.getJSONArray("withdrawal_level_config");
            // getJSONArray throws when withdrawal_level_config is missing, which also ends in
            // initFailure.
            for (int i = 0; i < withdrawalLevelArray.length(); i++) {
                WithdrawalLevelConfig withdrawalLevelConfig = parseWithdrawalLevelConfig(withdrawalLevelArray.getJSONObject(i));
                if (withdrawalLevelConfig != null) {
                    withdrawalLevelConfigs.add(withdrawalLevelConfig);
                }
            }
            // Success is reported only after both arrays have been parsed without a throwable.
            if (earnOnlineInitCallback != null) {
                earnOnlineInitCallback.initSuccess();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger2.d("ext-earn_online", "parseData throwable: "+throwable);
            if (earnOnlineInitCallback != null) {
                earnOnlineInitCallback.initFailure("初始化失败: " + throwable);
            }
        }
    }

    /**
     * 解析奖励配置
     */
    private static RewardConfig parseRewardConfig(JSONObject jsonObject) {
        // Missing fields fall back to their defaults: optString gives an empty string,
        // float_coefficient gives NaN, pop_up_times -1, close_btn_show 1 and delayed_auto_reward
        // 0. A null result means the constructor threw, and parseData skips it.
        RewardConfig rewardConfig = null;
        try {
            String reward_id = jsonObject.optString("reward_id");
            String reward_type = jsonObject.optString("reward_type");
            String gold_amount = jsonObject.optString("gold_amount");
            String ecpm_coefficient_range = jsonObject.optString("ecpm_coefficient_range");
            double float_coefficient = jsonObject.optDouble("float_coefficient");
            int pop_up_times = jsonObject.optInt("pop_up_times", -1);
            int close_btn_show = jsonObject.optInt("close_btn_show", 1);
            int delayed_auto_reward = jsonObject.optInt("delayed_auto_reward");

            rewardConfig = new RewardConfig(reward_id, reward_type, gold_amount, ecpm_coefficient_range, float_coefficient, pop_up_times, close_btn_show, delayed_auto_reward);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return rewardConfig;
    }

    /**
     * 解析微信 authorize 配置
     */
    private static void parseWXConfig(String wx_oauth_config) {
        // Invalid or empty JSON, as when wx_oauth_config is missing, throws into the catch, and
        // nothing is stored.
        try {
            Logger2.d("ext-earn_online", "wx_oauth_config: "+wx_oauth_config);
            JSONObject jsonObject = new JSONObject(wx_oauth_config);
            String url_path = jsonObject.optString("path");
            String gh_id = jsonObject.optString("gh_id");
            String url_query = jsonObject.optString("query");
            String res = url_path+"?";
            // Stores path, question mark and query only when path is non-empty. For example, path
            // p and query a=1 give p?a=1. Otherwise the previously stored value is kept.
            if (!TextUtils.isEmpty(url_path)) {
                res += url_query;
                KvStore.putString3("wx_path_query", res);
            }

            // An empty gh_id leaves any earlier stored value in place.
            if (!TextUtils.isEmpty(gh_id)) {
                KvStore.putString3("wx_gh_id", gh_id);
            }

            Logger2.d("ext-earn_online", "wx_oauth_config path+query: "+res+" ,gh_id: "+gh_id);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger2.d("ext-earn_online", "parseWXConfig throwable: "+throwable);
        }
    }

    /**
     * 解析提现档位配置
     */
    private static WithdrawalLevelConfig parseWithdrawalLevelConfig(JSONObject jsonObject) {
        // A missing or non-numeric withdrawal_amount makes parseFloat throw, so the level comes
        // back null and parseData skips it. Missing integer fields default to 0.
        WithdrawalLevelConfig withdrawalLevelConfig = null;
        try {
            String wlevel_id = jsonObject.optString("wlevel_id");
            String withdrawal_level = jsonObject.optString("withdrawal_level");
            float f = Float.parseFloat(jsonObject.optString("withdrawal_amount"));
            int min_red_packet_times = jsonObject.optInt("min_red_packet_times");
            int min_continuous_login_days = jsonObject.optInt("min_continuous_login_days");
            int withdrawal_times = jsonObject.optInt("withdrawal_times");
            String payout_method = jsonObject.optString("payout_method");

            withdrawalLevelConfig = new WithdrawalLevelConfig(wlevel_id, withdrawal_level, f, min_red_packet_times, min_continuous_login_days, withdrawal_times, payout_method);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return withdrawalLevelConfig;
    }

    /**
     * 查询奖励金额
     */
    public static int queryRewardAmount(String rewardId, double ecpm) {
        // Uses the same amount formula as issueReward but without finalCoefficient, the daily
        // limit or a balance change. The result is kept for getRewardResult to pay out.
        Logger2.d("ext-earn_online", "queryRwardAmount=> rewardId: "+rewardId+" ,ecpm: "+ecpm);
        RewardConfig rewardConfig = getRewardConfig(rewardId);
        if (rewardConfig == null) {
            Logger2.d("ext-earn_online", "queryRwardAmount=> rewardId: "+rewardId+" ,config is null.");
            // An unknown id returns 0 and stores nothing, so getRewardResult will refuse that id.
            return 0;
        }

        String goldAmount = rewardConfig.getGoldAmount();

        int issuedGold = 0;

        if (rewardConfig.isGoldAmountFixed()) {

            // Safe to parse because getRewardConfig has just set the fixed flag from isStringInt
            // on this string.
            int goldAmountInt = Integer.parseInt(goldAmount);
            double floatCoefficient = rewardConfig.getFloatCoefficient();

            Logger2.d("ext-earn_online", "queryRwardAmount=> goldAmountInt: "+goldAmountInt+" ,floatCoefficient: "+floatCoefficient);

            issuedGold = goldAmountInt;
            //随机浮动
            if (!Double.isNaN(floatCoefficient)) {
                Random random = new Random();
                double next = random.nextDouble();
                boolean isPositive = next < 0.5;
                double coefficient = isPositive ? 1+floatCoefficient:1 - floatCoefficient;

                Logger2.d("ext-earn_online", "queryRwardAmount=> isPositive: "+isPositive+" ,coefficient: "+coefficient);
                // Truncated toward zero. For example, 100 with a coefficient of 0.15 gives 115 or
                // 85.
                issuedGold = (int)(goldAmountInt * coefficient);
            }
        } else {
            double real_ecpm = ecpm/100/1000;
            double randomFromRange = EarnOnlineUtils.getRandomFromRange(rewardConfig.getEcpmCoefficientRange());

            Logger2.d("ext-earn_online", "queryRwardAmount=> real_ecpm: "+real_ecpm+" ,randomFromRange: "+randomFromRange);
            // For example, ecpm 5000 with a range value of 2 gives 1000.
            issuedGold = (int) (10000 * real_ecpm * randomFromRange);
        }

        // Overwrites any earlier queried amount for the same id, so only the latest query is paid.
        if (queryRewardMap != null) {
            queryRewardMap.put(rewardId, issuedGold);
        }

        return issuedGold;
    }

    /**
     * 拉取数据
     */
    private static void rewardConfigRequest(EarnOnlineInitCallback earnOnlineInitCallback) {
        // Building the URL and sending the request happen on the BackgroundExecutor, and the
        // result is handled in the response callback.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final String url = getRewardConfigUrl();

                HttpClientManager.getInstance().postTextAsync(url,
                        "",
                        new HttpClient.ResponseCallback() {
                            @Override
                            public void onRequestFinish(HttpTask task) {
                                // The value read through getTimeout is the one compared with 200
                                // as the response status.
                                int code = task.getTimeout();
                                String body = task.getTag();

                                Logger2.d("ext-earn_online", "更新奖励配置,url: "+url+" ,code: "+code+" ,body: "+body);
                                if (code == 200) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(body);
                                        String res = jsonObject.optString("code");
                                        // The body carries its own code as a string; only "200"
                                        // proceeds to parsing.
                                        if (TextUtils.equals(res, "200")) {
                                            //解析服务端数据
                                            String data = jsonObject.optString("data");
                                            // The raw data is cached before parsing, so a later
                                            // non-200 status can reuse it.
                                            KvStore.putString3("reward_config_cache", data);

                                            JSONObject jsonObject1 = new JSONObject(data);

                                            // A missing daily_video_reward_times becomes -1, which
                                            // the payout methods treat as no limit.
                                            int daily_video_reward_times = jsonObject1.optInt("daily_video_reward_times", -1);
                                            String login_days = KvStore.getString6("key_to_days", "");

                                            boolean isCurrentToday = EarnOnlineUtils.isCurrentToday(daily_video_reward_times, login_days);

                                            int mmkv_remwardvideo_times = KvStore.getInt5("daily_remain_rewardvideo_times"+login_days, -1);

                                            Logger2.d("ext-earn_online", "daily_video_reward_times: "+daily_video_reward_times+" ,isCurrentToday: "+isCurrentToday+" ,mmkv_remwardvideo_times: "+mmkv_remwardvideo_times+" ,key_to_days: "+login_days);
                                            // Seeds today's remaining count when isCurrentToday is
                                            // false or no count is stored yet. For example, a
                                            // stored 3 with isCurrentToday true stays 3 and is not
                                            // reset to the server value.
                                            if (!isCurrentToday || mmkv_remwardvideo_times == -1) {
                                                KvStore.putInt3("daily_remain_rewardvideo_times"+login_days, daily_video_reward_times);
                                            }

                                            // Stored before parseData, which reads this value back
                                            // from KvStore.
                                            withdrawal_rule_desc = jsonObject1.optString("withdrawal_rule_desc");
                                            KvStore.putString3("withdrawal_rule_desc", withdrawal_rule_desc);

                                            //wx_oauth_config
                                            String wx_oauth_config = jsonObject1.optString("wx_oauth_config");
                                            parseWXConfig(wx_oauth_config);

                                            // parseData is given the same data string that was
                                            // cached above.
                                            parseData(data, earnOnlineInitCallback);
                                        } else {
                                            // A body code other than "200" reports failure without
                                            // trying the cached data.
                                            if (earnOnlineInitCallback != null) {
                                                earnOnlineInitCallback.initFailure("初始化失败: " + res);
                                            }
                                        }
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                        if (earnOnlineInitCallback != null) {
                                            earnOnlineInitCallback.initFailure("初始化失败: " + throwable);
                                        }
                                    }
                                } else {
                                    // A status other than 200 reuses the cached data with the same
                                    // steps except parseWXConfig, so the WeChat values stored by
                                    // an earlier load stay in place.
                                    String parseData = KvStore.getString6("reward_config_cache", "");
                                    if (!TextUtils.isEmpty(parseData)) {

                                        Logger2.d("ext-earn_online", "奖励配置历史缓存数据解析: " + parseData);
                                        try {
                                            JSONObject jsonObject1 = new JSONObject(parseData);

                                            int daily_video_reward_times = jsonObject1.optInt("daily_video_reward_times", -1);
                                            String login_days = KvStore.getString6("key_to_days", "");

                                            boolean isCurrentToday = EarnOnlineUtils.isCurrentToday(daily_video_reward_times, login_days);

                                            int mmkv_remwardvideo_times = KvStore.getInt5("daily_remain_rewardvideo_times"+login_days, -1);

                                            Logger2.d("ext-earn_online", "daily_video_reward_times: "+daily_video_reward_times+" ,isCurrentToday: "+isCurrentToday+" ,mmkv_remwardvideo_times: "+mmkv_remwardvideo_times+" ,key_to_days: "+login_days);
                                            if (!isCurrentToday || mmkv_remwardvideo_times == -1) {
                                                KvStore.putInt3("daily_remain_rewardvideo_times"+login_days, daily_video_reward_times);
                                            }

                                            withdrawal_rule_desc = jsonObject1.optString("withdrawal_rule_desc");
                                            KvStore.putString3("withdrawal_rule_desc", withdrawal_rule_desc);

                                            parseData(parseData, earnOnlineInitCallback);

                                        } catch (Throwable throwable) {
                                            throwable.printStackTrace();
                                            if (earnOnlineInitCallback != null) {
                                                // The failure message carries the status code, not
                                                // the throwable.
                                                earnOnlineInitCallback.initFailure("初始化失败: " + code);
                                            }
                                        }
                                    } else {
                                        // With no cached data there is nothing to parse, so the
                                        // failure is reported with the status code.
                                        if (earnOnlineInitCallback != null) {
                                            earnOnlineInitCallback.initFailure("初始化失败: " + code);
                                        }
                                    }
                                }
                            }
                        }, "");
            }

        });
    }

    /**
     * 用户提现
     */
    public static void userWithdraw(String withdrawalLevelId, final WithdrawalType withdrawalType, final WithdrawalResultCallback callback) {
        // Steps run in this order: look up the level, report the start, run checkWithdrawal, bind
        // an account if needed, register the response handler, send the request. Any early return
        // reports through onFailure.
        Logger2.d("ext-earn_online", "userWithdraw=> withdrawalLevelId: "+withdrawalLevelId+" ,withdrawalType: "+withdrawalType+" ,callback: "+callback);
        final WithdrawalLevelConfig config = getWithdrawalLevelConfig(withdrawalLevelId);

        if (config == null) {
            if (callback != null) {
                callback.onFailure(new WithdrawalResult(false, "无效的提现档位 ID"));
            }
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", UserInfoManager.getServerUserId());
        map.put("withdrawalLevelId", withdrawalLevelId);
        map.put("withdrawalAmount", config.getWithdrawalAmount()+"");
        map.put("withdrawalType", withdrawalType+"");
        EarnOnlineUtils.reportEvent("startedWithdrawal", map);

        // checkWithdrawal also reports its own event, so one attempt sends startedWithdrawal,
        // checkWithdrawal and later events.
        final WithdrawalCheckResult withdrawalCheckResult = checkWithdrawal(withdrawalLevelId);
        if (!withdrawalCheckResult.isWithdrawalStatus()) {
            if (callback != null) {
                callback.onFailure(new WithdrawalResult(false, withdrawalCheckResult.getWithdrawalDescription()));
            }
            return;
        }

        //提现方式：小程序 pay_type 3，支付宝 pay_type 1
        final String withdrawType = withdrawalType == WithdrawalType.SMALL_PROGRAM ? "small_program" : "zfb";
        // Any type other than SMALL_PROGRAM maps to zfb and pay type "1". The withdrawType string
        // is also the key for the binding check and the openId lookup.
        String pay_type = withdrawalType == WithdrawalType.SMALL_PROGRAM ? "3" : "1";
        boolean isBindOpenId = UserInfoManager.isBindOpenId(withdrawType);
        Logger2.d("ext-earn_online", "userWithdraw=> 是否绑定openId: "+isBindOpenId+" ,withdrawType: "+withdrawType+" ,pay_type: "+pay_type);

        //没有绑定openId需要先进行绑定才能提现
        if (!isBindOpenId) {

            HashMap<String, String> map1 = new HashMap<>();
            map1.put("userid", UserInfoManager.getServerUserId());
            map1.put("withdrawalType", ""+withdrawalType);
            map1.put("withdrawalLevelId", ""+withdrawalLevelId);

            // Both installation states are read and reported, but only the one for the chosen type
            // can stop the withdrawal.
            final boolean isInstallWx = UserInfoManager.checkInstalled(ActivityHolder.getInstance().getApplication(), "com.tencent.mm");
            final boolean zfbInstalled = UserInfoManager.checkInstalled(ActivityHolder.getInstance().getApplication(), "com.eg.android.AlipayGphone");
            map1.put("wxInstalled", ""+isInstallWx);
            map1.put("zfbInstalled", ""+zfbInstalled);
            EarnOnlineUtils.reportEvent("startedAuthorBinding", map1);

            Logger2.d("ext-earn_online", "userWithdraw=> isInstallWX: "+isInstallWx+" ,zfbInstalled: "+zfbInstalled);

            // Types other than SMALL_PROGRAM and ZFB skip the installation check and go straight
            // to binding.
            if (withdrawalType == WithdrawalType.SMALL_PROGRAM) {
                if (!isInstallWx) {
                    if (callback != null) {
                        callback.onFailure(new WithdrawalResult(false, "未安装微信,请先安装对应应用!"));
                    }
                    return;
                }
            } else if (withdrawalType == WithdrawalType.ZFB) {
                if (!zfbInstalled) {
                    if (callback != null) {
                        callback.onFailure(new WithdrawalResult(false, "未安装支付宝,请先安装对应应用!"));
                    }
                    return;
                }
            }

            // After a successful bind, userWithdraw runs again from the start. The check and the
            // start event repeat before the request is sent.
            UserInfoManager.bindWeChatOrAlipayOpenId(withdrawalType, new BindOpenIdCallBack() {

                @Override
                public void bindSuccess() {
                    //绑定成功自动跳转提现
                    Logger2.d("ext-earn_online", "userWithdraw=> 绑定openId成功 bindSuccess，自动跳转提现！");
                    userWithdraw(withdrawalLevelId, withdrawalType, callback);
                }

                @Override
                public void bindFailure(String errerMsg) {
                    Logger2.d("ext-earn_online", "userWithdraw=> 绑定openId失败 bindFailure！errerMsg: "+errerMsg);
                    if (callback != null) {
                        callback.onFailure(new WithdrawalResult(false, errerMsg));
                    }
                }
            });

            return;
        }

        // Registered before netCash is called, so the handler is in place when a response arrives.
        ActivityHolder.getInstance().setNetCashResponseCallback(new AdListenerHub.BridgeCallback() {
            @Override
            public void onResponse(int statusCode, String msg, String response) {

                Logger2.d("ext-earn_online", "userWithdraw=> setNetCashResponseCallback result: "+statusCode+" ,action: "+msg+" ,desc: "+response);

                String mess = "";

                // A message inside alipay_result is read first, then replaced by a top-level
                // message if one is present. A parse error leaves whatever was read so far.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("alipay_result")) {
                            String alipay_result = jsonObject.optString("alipay_result");
                            JSONObject jsonAlipayResult = new JSONObject(alipay_result);
                            mess = jsonAlipayResult.optString("message");
                        }

                        if (jsonObject.has("message")) {
                            mess = jsonObject.getString("message");
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

                boolean status = false;

                // Only status 0 counts as success. Every other status goes to onFailure.
                if (statusCode == 0) {
                    //提现成功，更新控制参数
                    status = true;
                    //提现成功后，应更新当前配置已提现状态,并更新当前已提现的次数与金额
                    int currentGoldBalance = KvStore.getInt5("current_gold_balance", 0);
                    // Uses the same scaling as checkWithdrawal. For example, a balance of 8000
                    // with an amount of 0.5 leaves 3000.
                    int withdrawalAmount = (int) (config.getWithdrawalAmount() * 10000);

                    Logger2.d("ext-earn_online", "userWithdraw=> currentGoldBalance: "+currentGoldBalance+" ,withdrawalAmount: "+withdrawalAmount);

                    //更新剩余金币数
                    int update_currentGoldBalance = currentGoldBalance - withdrawalAmount;
                    KvStore.putInt3("current_gold_balance", update_currentGoldBalance);

                    //已提现次数
                    KvStore.putInt3("key_withdrawal_times", KvStore.getInt5("key_withdrawal_times", 0) + 1);

                    // Refreshes the user info with no callback, so nothing waits on the result.
                    UserInfoManager.queryUserInfo(null);

                    if (callback != null) {
                        callback.onSuccess(new WithdrawalResult(true, "提现成功"));
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(new WithdrawalResult(false, "提现失败 "+mess));
                    }
                }

                // Writes true only for status 0. Any other status writes false, which clears an
                // earlier true for this level.
                KvStore.putBoolean3("has_been_withdrawn"+withdrawalLevelId, statusCode != -1 && status);

                HashMap<String, String> map = new HashMap<>();
                map.put("userid", UserInfoManager.getServerUserId());
                map.put("code", statusCode+"");
                map.put("withdrawalLevelId", withdrawalLevelId+"");
                map.put("withdrawalType", withdrawalType+"");
                map.put("desc", mess);
                EarnOnlineUtils.reportEvent("withdrawalResult", map);
            }
        });

        // Uses the openId bound for the chosen type, found by the same type string checked above.
        String userId = UserInfoManager.getServerUserId();
        String openId = UserInfoManager.getOpenId(withdrawType);
        float withdrawalAmount = config.getWithdrawalAmount();

        Logger2.d("ext-earn_online", "userWithdraw=> userId: "+userId+" ,openId: "+openId+" ,withdrawalAmount: "+withdrawalAmount);

        //请求提现
        AdListenerHub.netCash(userId, openId, pay_type, withdrawalAmount, "", "", withdrawalLevelId);

        // Reported as soon as the request has been sent, before its response is handled.
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("userid", UserInfoManager.getServerUserId());
        map2.put("withdrawalLevelId", withdrawalLevelId);
        map2.put("withdrawalAmount", withdrawalAmount+"");
        map2.put("withdrawalType", withdrawalType+"");
        EarnOnlineUtils.reportEvent("userWithdraw", map2);
    }
}
