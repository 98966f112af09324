/*
 * Keeps guide-screen settings in a process-wide singleton that is created lazily, and keeps a
 * first-launch flag in the default SharedPreferences. isFirstAction reads the boolean under
 * "action_first_key", which stays false until setNotFirst writes true, so it returns true only
 * after setNotFirst. The instance setters are synchronized, and startGuideActivity opens
 * ViewPagerActivity.
 */
package com.ralrotix.savemoney.main.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import common.util.log.Logger;

import com.ralrotix.savemoney.main.ViewPagerActivity;

/**
 * 引导图配置
 */
public class GuideConfig {

    static String ACTION_FIRST_KEY = "action_first_key";

    /**
     * volatile, so the double-checked locking in getIntance never hands a thread a half-built
     * instance.
     */
    static volatile GuideConfig current;

    /**
     * The outer null check skips the lock once the instance exists. The inner check, made under
     * the lock, stops two threads that both saw null from each creating an instance.
     */
    public static GuideConfig getIntance() {
        if (current == null) {
            synchronized (GuideConfig.class) {
                if (current == null) {
                    current = new GuideConfig();
                }
            }
        }
        return current;
    }
    /**
     * 返回是否已通过 setNotFirst 标记为非首次启动
     */
    public static boolean isFirstAction(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns false when the key has never been written.
        return sp.getBoolean(ACTION_FIRST_KEY, false);
    }

    public static void setNotFirst(Context context) {
        // commit writes synchronously and returns a success flag, which this call ignores.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(ACTION_FIRST_KEY, true).commit();
    }
    private int[] IMAGES = null;

    private int[] POINTS = null;

    private boolean isLoadGuide;


    private int adInfoBg;

    public int[] getGuideImage() {
        // Only logs a hint when the images are not set and still returns null, so callers must
        // handle null.
        if (IMAGES == null) {
            Logger.print("请设置引导图的图片数组！");
        }
        return IMAGES;
    }

    public boolean getIsLoadGuide() {
        return isLoadGuide;
    }

    public int[] getPointImage() {
        return POINTS;
    }

    public synchronized void setGuideImage(int[] images) {
        IMAGES = images;
    }

    public synchronized void setIsLoadGuide(boolean is) {
        this.isLoadGuide = is;
    }

    public synchronized void setPointImage(int[] poins) {
        POINTS = poins;
    }

    public void startGuideActivity(Context context) {
        try {
            Intent intent = new Intent(context, ViewPagerActivity.class);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            throw new NullPointerException("请在Mainfest.xml 注册声明  com.ralrotix.savemoney.main.ViewPagerActivity");
        }
    }
}
