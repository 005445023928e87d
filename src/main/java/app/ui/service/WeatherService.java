/*
 * ARouter provider contract for weather features: reading and updating the city, a description
 * string, temperature published as LiveData, hourly and daily forecasts as string lists, cache
 * clearing, refresh control and registration of a StartupTask.
 */
package app.ui.service;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import app.ui.base2.StartupTask;

/**
 * 天气服务接口 - 定义天气功能的对外接口
 */
public interface WeatherService extends IProvider {

    String getCity();

    /**
     * 获取天气描述信息
     */
    String getWeatherDescription();

    /**
     * 获取温度LiveData
     */
    LiveData<Integer> getTemperatureLiveData();

    /**
     * 获取每小时天气列表
     */
    List<String> getHourlyForecasts();

    /**
     * 获取每日天气列表
     */
    List<String> getDailyForecasts();

    /**
     * 手动刷新天气数据
     */
    void refresh();

    void clearCache();

    String getCityKey();

    /**
     * 获取天气刷新间隔
     */
    int getRefreshInterval();

    /**
     * 检查是否有自动刷新任务在运行
     */
    boolean isAutoRefresh();

    void updateCity(String city);

    void registerStartupTask(StartupTask task);
}
