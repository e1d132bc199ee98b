/*
 * Static helpers shared across the app: resource lookup through the BaseApp singleton, number,
 * price, date and duration formatting, comma-joined list conversion, system actions such as
 * vibration, dialing, the clipboard and the app market, and persistence of session data. Session
 * state lives in Spf_BaseInfo, where the token, token info, user info, address list and a few
 * settings are stored as strings, with objects serialised by fastjson. Each user getter calls
 * getUserInfo, which reads and parses the stored JSON again, so it sees whatever refreshUserInfo
 * last wrote. Setters that change one user field read the whole object, modify it and write it
 * back.
 */
package com.dortatec.hb.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dortatec.hb.R;
import com.dortatec.hb.base.BaseApp;
import com.dortatec.hb.mode.bean.AddressInfo;
import com.dortatec.hb.mode.bean.TokenInfo;
import com.dortatec.hb.mode.bean.UserInfo;
import com.dortatec.hb.mode.spf.Spf_BaseInfo;
import com.hjq.toast.ToastUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @desc 公共帮助类（密集恐惧症......）
 */
public class Helper {

    /**
     * Resolves through the application singleton, so it works without an Activity and uses the
     * application's resources.
     */
    public static String getStr(int strId) {
        return BaseApp.getInstance().getString(strId);
    }

    public static float getDimen(int dimenId) {
        return BaseApp.getInstance().getResources().getDimension(dimenId);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(BaseApp.getInstance(), colorId);
    }

    /**
     * 格式化数量，一万以下显示原始数量，一万以上显示多少万
     */
    public static String formatNum(int num) {
        // Below 10000 the exact count is returned, e.g. 9999 gives "9999".
        if (num < 10000) {
            return num + "";
        }

        // Scales to units of 10000 with one decimal, then parses the text back so the Double's own
        // toString is appended: 123456 gives 12.3456, formatted "12.3", shown as "12.3万", and
        // 10000 gives "1.0万".
        DecimalFormat df = new DecimalFormat("#.0");
        return Double.parseDouble(df.format(num / 10000.0)) + "万";
    }

    public static double formatPrice(double price) {
        // Rounds to two decimals through the pattern and parses back, so trailing zeros are lost:
        // 3.456 becomes 3.46, while 3.0 stays 3.0.
        DecimalFormat df = new DecimalFormat("#.00");
        return Double.parseDouble(df.format(price));
    }

    public static String formatPriceStr(double price) {
        // The text comes from the rounded Double, so 2.5 prints as "2.5", not "2.50".
        return formatPrice(price) + "";
    }

    /**
     * 是否有应用市场
     */
    public static boolean hasAnyMarketInstalled() {
        Intent intent = new Intent();
        // Probes with a market: URI; any activity that can resolve it counts as an installed
        // market, whatever package id the query names.
        intent.setData(Uri.parse("market://details?id=android.browser"));
        List<ResolveInfo> handlers = BaseApp.getInstance().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return handlers.size() != 0;
    }

    /**
     * 立即去应用市场给应用五星好评
     */
    public static void markApp() {
        try {
            // Points the market at this app's own package; the catch handles the case where no
            // activity accepts market: links, which startActivity reports by throwing.
            Uri uri = Uri.parse("market://details?id=" + BaseApp.getInstance().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is required because the start comes from the application context, not from
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApp.getInstance().startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("打开应用市场失败 :" + e.getMessage());

            showToast(R.string.open_app_market_fail);
        }
    }

    /**
     * 指定震动
     */
    public static void vibrate() {
        try {
            // 获取震动指定长时间
            Vibrator vibrator = (Vibrator) BaseApp.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            // Without a vibrator service the call silently does nothing.
            if (null == vibrator) {
                return;
            }
            // 开始！你的手机开始震动了 需要 VIBRATE的权限
            vibrator.vibrate(200);
        } catch (Exception e) {
            // 如果出现异常，只记录日志
            LogUtils.e("震动异常：" + e.getMessage());
        }
    }

    /**
     * Separator shared by list2StrBySplitChars and str2List, so the output of one can be read back
     * by the other.
     */
    public static final String SPLIT_CHARS = ",";

    public static String list2StrBySplitChars(List<String> list) {
        // Null or empty input returns null, not "".
        if (list == null || list.isEmpty()) {
            return null;
        }

        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            ids.append(list.get(i));
            // A separator is added only between items: ["1","2","3"] gives "1,2,3" with no
            // trailing comma.
            if (i < list.size() - 1) {
                ids.append(SPLIT_CHARS);
            }
        }

        return ids.toString();
    }

    public static List<String> str2List(String str) {
        List<String> list = new ArrayList<>();

        // Null or empty input yields an empty, mutable list.
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(SPLIT_CHARS)) {
                // String.split drops trailing empty pieces, so "a,b," gives [a, b], while ",a"
                // keeps a leading "".
                list.addAll(Arrays.asList(str.split(SPLIT_CHARS)));
            } else {
                list.add(str);
            }
        }

        return list;
    }

    /**
     * @return eg. 2015-10-24
     */
    public static String getFormatDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return formatter.format(new Date());
    }

    /**
     * The month is printed as given and padded to two digits: (2015, 3) gives "2015-03".
     */
    public static String formatDate1(int year, int month) {
        return month < 10 ? (year + "-0" + month) : (year + "-" + month);
    }

    /**
     * Same padding with Chinese year and month markers: (2015, 3) gives "2015年03月".
     */
    public static String formatDate2(int year, int month) {
        return month < 10 ? (year + "年0" + month + "月") : (year + "年" + month + "月");
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" in the device's default time zone; null or unparsable input is
     * logged and returns 0.
     */
    public static long parseTime(String time) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            return simpleDateFormat.parse(time).getTime();
        } catch (Exception e) {
            LogUtils.e("parse time exception:" + e.getMessage());

            return 0L;
        }
    }

    /**
     * A numeric millisecond string is formatted; anything that is not a valid long is returned
     * unchanged.
     */
    public static String formatTime(String timestamp) {
        try {
            long time = Long.parseLong(timestamp);
            return formatTime(time);
        } catch (Exception e) {
            LogUtils.e("format time exception:" + e.getMessage());

            return timestamp;
        }
    }

    public static String formatTime(long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return simpleDateFormat.format(new Date(timestamp));
    }

    /**
     * Seconds become mm:ss: 5 gives "00:05", 45 gives "00:45", 125 gives "02:05". Minutes are not
     * folded into hours, so 3725 gives "62:05".
     */
    public static String formatTime2MinuteSecond(int second) {
        if (second < 10) {
            return "00:0" + second;
        }

        if (second < 60) {
            return "00:" + second;
        }

        int minute = second / 60;
        second = second % 60;

        if (minute < 10) {
            return second < 10 ? ("0" + minute + ":0" + second) : ("0" + minute + ":" + second);
        } else {
            return second < 10 ? (minute + ":0" + second) : (minute + ":" + second);
        }
    }

    public static int getDaysOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // The actual maximum accounts for month length and leap years: any date in February 2016
        // gives 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String getFromAssets(String fileName) {
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        try {
            // Reads the named asset with the default charset; lines are joined with their line
            // breaks removed.
            inputReader = new InputStreamReader(BaseApp.getInstance().getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder result = new StringBuilder();
            while ((line = bufReader.readLine()) != null)
                result.append(line);
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();

            LogUtils.e("读取Assets下文件[" + fileName + "]异常：" + e.getMessage());
        } finally {
            // The finally block closes both readers even after the return above; on any failure
            // the method returns null.
            try {
                if (inputReader != null) inputReader.close();
                if (bufReader != null) bufReader.close();
            } catch (Exception e) {
                LogUtils.e("关闭流异常：" + e.getMessage());
            }
        }

        return null;
    }

    public static void showToast(int msgId) {
        showToast(getStr(msgId));
    }

    public static void showToast(String msg) {
        try {
            ToastUtils.show(msg);
        } catch (Exception e) {
            e.printStackTrace();

            LogUtils.e("显示Toast异常：" + e.getMessage());
        }
    }

    public static String md5(String pwd) {
        // EncryptUtils returns uppercase hex; it is lowercased here.
        return EncryptUtils.encryptMD5ToString(pwd).toLowerCase();
    }

    public static void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.getInstance().startActivity(intent);
    }

    /**
     * 复制内容到剪切板
     */
    public static boolean copy(String copyStr) {
        try {
            ClipboardManager clipboard = (ClipboardManager) BaseApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);

            // Returns true only when the clipboard service exists and the text was set; any
            // exception is logged and gives false.
            ClipData clipData = ClipData.newPlainText("Label", copyStr);
            if (clipboard != null) {
                clipboard.setPrimaryClip(clipData);
                return true;
            }
        } catch (Exception e) {
            LogUtils.e("copy exception：" + e.getMessage());
        }

        return false;
    }

    public static void setToken(String token) {
        Spf_BaseInfo.create(BaseApp.getInstance()).token().put(token);
    }

    public static String getToken() {
        return Spf_BaseInfo.create(BaseApp.getInstance()).token().get();
    }

    public static void setTokenInfo(TokenInfo tokenInfo) {
        // Stores the whole TokenInfo as JSON and mirrors its raw token separately; passing null
        // stores "" as the token, which makes isLogin false.
        Spf_BaseInfo.create(BaseApp.getInstance()).tokenInfo().put(JSON.toJSONString(tokenInfo));

        setToken(tokenInfo == null ? "" : tokenInfo.getToken());
    }

    public static TokenInfo getTokenInfo() {
        TokenInfo tokenInfo;
        try {
            String tokenInfoStr = Spf_BaseInfo.create(BaseApp.getInstance()).tokenInfo().get();
            // Missing or unparsable stored data gives null.
            tokenInfo = JSON.parseObject(tokenInfoStr, TokenInfo.class);
        } catch (Exception e) {
            tokenInfo = null;
        }

        return tokenInfo;
    }

    public static void refreshUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            cleanUserInfo();
        }

        Spf_BaseInfo.create(BaseApp.getInstance()).userInfo().put(JSON.toJSONString(userInfo));
    }

    public static void cleanUserInfo() {
        Spf_BaseInfo.create(BaseApp.getInstance()).userInfo().remove();
    }

    public static UserInfo getUserInfo() {
        UserInfo userInfo;
        try {
            // "" is the default when nothing is stored; a parse failure gives null.
            String userInfoStr = Spf_BaseInfo.create(BaseApp.getInstance()).userInfo().get("");
            userInfo = JSON.parseObject(userInfoStr, UserInfo.class);
        } catch (Exception e) {
            userInfo = null;
        }
        return userInfo;
    }

    public static String getUserId() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.getUid() : "";
    }

    public static String getLevelId() {
        UserInfo userInfo = getUserInfo();
        // Empty when there is no user or no live-actor sub-object.
        return userInfo != null && userInfo.getLiveActorUser() != null ? userInfo.getLiveActorUser().getLevelId() : "";
    }

    public static String getShopId() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.getStoreId() : "";
    }

    public static String getNick() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.getNickname() : "";
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static boolean isVip() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && userInfo.isVip();
    }

    public static boolean isLiver() {
        UserInfo userInfo = Helper.getUserInfo();
        // Counts as a liver only with the actor flag set and a non-empty actor id.
        return userInfo != null && userInfo.getIsActor() && userInfo.getLiveActorUser() != null && !TextUtils.isEmpty(userInfo.getLiveActorUser().getActorId());
    }

    public static String getLiverId() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && userInfo.getLiveActorUser() != null ? userInfo.getLiveActorUser().getActorId() : "";
    }

    public static void setPhone(String phone) {
        // Creates a blank profile when none is stored, so the phone is saved even while logged
        // out.
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        userInfo.setPhone(phone);

        refreshUserInfo(userInfo);
    }

    public static String getPhone() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null ? userInfo.getPhone() : "";
    }

    public static double getBalance() {
        UserInfo userInfo = getUserInfo();
        // 0 when no user is stored.
        return userInfo == null ? 0 : userInfo.getNowMoney();
    }

    public static void logout() {
        // Clears the token first, so isLogin returns false from here on.
        setTokenInfo(null);

        // The phone is read from the old stored profile before it is overwritten, so the phone is
        // the only user field kept across logout.
        UserInfo userInfo = new UserInfo();
        userInfo.setPhone(getPhone());

        refreshUserInfo(userInfo);

        // Also ends the instant-messaging session through TimIMUtil.
        TimIMUtil.logoutIM();
    }

    public static List<AddressInfo> getAddressList() {
        String addressListStr = Spf_BaseInfo.create(BaseApp.getInstance()).addressList().get("");

        // Parses the stored JSON array of addresses, with "" as the default when nothing was
        // saved.
        return JSON.parseArray(addressListStr, AddressInfo.class);
    }

    public static void saveAddressList(List<AddressInfo> addressList) {
        String addressListStr = JSON.toJSONString(addressList);
        Spf_BaseInfo.create(BaseApp.getInstance()).addressList().put(addressListStr);
    }

    public static void saveSystemImId(String imId) {
        Spf_BaseInfo.create(BaseApp.getInstance()).systemImId().put(imId);
    }

    public static String getSystemImId() {
        return Spf_BaseInfo.create(BaseApp.getInstance()).systemImId().get("");
    }

    public static void signInSuc() {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        userInfo.setIsDaySign(true);

        // Marks today as signed and adds one to the stored running total, creating a blank profile
        // if none exists.
        userInfo.setSumSignDay(userInfo.getSumSignDay() + 1);

        refreshUserInfo(userInfo);
    }

    public static String getWithdrawFeeRate() {
        // Stored as plain text; "" when never set.
        return Spf_BaseInfo.create(BaseApp.getInstance()).withdrawFeeRate().get("");
    }

    public static void setWithdrawFeeRate(String withdrawFeeRate) {
        Spf_BaseInfo.create(BaseApp.getInstance()).withdrawFeeRate().put(withdrawFeeRate);
    }

    public static String getCustomerServicePhone() {
        return Spf_BaseInfo.create(BaseApp.getInstance()).customerServicePhone().get("");
    }

    public static void setCustomerServicePhone(String customerServicePhone) {
        Spf_BaseInfo.create(BaseApp.getInstance()).customerServicePhone().put(customerServicePhone);
    }
}
