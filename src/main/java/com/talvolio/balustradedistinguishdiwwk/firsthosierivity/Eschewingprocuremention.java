/*
 * Runs once at process start to copy build-time settings into static holders and then start the
 * SDK. onCreate reads manifest meta-data strings through AppMetaData and hands each to an
 * AppSettings or ProductionConfig setter. It then reads optional string resources by name into
 * ServerConfig. Only after every value is stored does it pass the Application to SdkManager and
 * run the startup chain: HttpManager, StartupPreparer, StartupInitializer, StartupRegistrar, then
 * onApplicationReady, so those steps can read what was stored. An exception at any point is
 * printed, and the rest of onCreate, including the startup chain, is skipped.
 */
package com.talvolio.balustradedistinguishdiwwk.firsthosierivity;

import android.app.Application;
import android.content.Context;

import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.AppSettings;
import com.talvolio.balustradedistinguishdiwwk.bigotryfamiliaritiesntity.ServerConfig;
import com.app.common.http.HttpManager;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.StartupInitializer;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.StartupPreparer;
import com.talvolio.balustradedistinguishdiwwk.restedbattleparty.StartupRegistrar;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.SdkManager;
import com.talvolio.balustradedistinguishdiwwk.unmovingnightsannel.ProductionConfig;
import com.app.common.crypto.AppLogger;
import com.app.common.crypto.AppMetaData;
import com.talvolio.balustradedistinguishdiwwk.tiringprotectdutil.ResourceUtil;

public class Eschewingprocuremention extends Application {

    /**
     * Set as the first step of onCreate, so getContext returns null for any caller that runs
     * before Application.onCreate.
     */
    private static Context instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            instance = getApplicationContext();
            // The Application is handed to SdkManager before the meta-data is read, and again just
            // before the startup chain.
            SdkManager.getInstance().setApplication(this);
            String appCode = AppMetaData.readMetaString(this, "adjustConfigCode");
            String adjustAppToken = AppMetaData.readMetaString(this, "adjustAppToken");
            String installToken = AppMetaData.readMetaString(this, "adjustPlayInstalltoken");
            String platformId=AppMetaData.readMetaString(this, "platformId");
            String gid=AppMetaData.readMetaString(this, "platformGId");
            String pid=AppMetaData.readMetaString(this, "platformPId");
            String locale=AppMetaData.readMetaString(this, "PLATFORMSDK_VERSION");
            String region=AppMetaData.readMetaString(this, "PACKAGE_BUILD_VERSION");
            String googleClientId = AppMetaData.readMetaString(this, "googleClientId");
            String naverClientId =  AppMetaData.readMetaString(this, "NAVER_CLIENT_ID");
            String naverClientSecret =  AppMetaData.readMetaString(this, "NAVER_CLIENT_SECRET");
            String naverClientName =  AppMetaData.readMetaString(this, "NAVER_CLIENT_NAME");
            String naverLoungeId =  AppMetaData.readMetaString(this, "NAVER_GAME_LOUNGEID");
            String speType = AppMetaData.readMetaString(this, "SPEType");

            // Keys map to setters by position, not by name: adjustConfigCode goes to setPlatform,
            // googleClientId to setAppVersion, NAVER_CLIENT_SECRET to setSecretKey and
            // NAVER_GAME_LOUNGEID to setOrigin. Getters must be read with this mapping in mind.
            AppSettings.setPlatform(appCode);
            AppSettings.setSourceTag(adjustAppToken);
            AppSettings.setReferrer(installToken);
            AppSettings.setDeviceId(platformId);
            AppSettings.setChannelId(gid);
            AppSettings.setUserId(pid);
            AppSettings.setLocale(locale);
            AppSettings.setRegion(region);
            AppSettings.setAppVersion(googleClientId);
            AppSettings.setAuthToken(naverClientId);
            AppSettings.setSecretKey(naverClientSecret);
            AppSettings.setSessionId(naverClientName);
            AppSettings.setOrigin(naverLoungeId);
            ProductionConfig.setType(speType);

            AppLogger.verbose("xcauiadjustcode " + AppSettings.getPlatform());
            AppLogger.verbose("xcauiadjustt " + AppSettings.getSourceTag());
            AppLogger.verbose("xcauipfid " + AppSettings.getDeviceId());
            AppLogger.verbose("xcauigid " + AppSettings.getChannelId());
            AppLogger.verbose("xcauipid " + AppSettings.getUserId());
            AppLogger.verbose( "xcauiGoogleClientId "+ AppSettings.getAppVersion());
            AppLogger.verbose("xcauiwstrhSPETypeKey "+ ProductionConfig.getType());

            AppLogger.verbose("xcauisdkversion "+ AppSettings.getLocale());
            AppLogger.verbose("xcauiNAVER_CLIENT_ID "+ AppSettings.getAuthToken());
            // the client secret itself is never written to the log
            AppLogger.verbose( "xcauiNAVER_CLIENT_SECRET "+ (AppSettings.getSecretKey() != null ? "***" : "null"));
            AppLogger.verbose("xcauiNAVER_CLIENT_NAME "+ AppSettings.getSessionId());
            AppLogger.verbose( "xcauiNAVER_GAME_LOUNGEID "+ AppSettings.getOrigin());

            // These start as empty strings, so when a resource is absent ServerConfig receives ""
            // rather than null.
            String configDn = "";
            String formalDn = "";
            String adSwitch = "";
            String krnaSwitch = "";

            // A zero id is treated as "no such resource" and getString is skipped.
            // Resources.getString(0) would throw, and inside this try block that would abort the
            // whole startup chain.
            if(ResourceUtil.getStringId(this, "config_zian_dn") != 0) {
                configDn = getString(ResourceUtil.getStringId(this, "config_zian_dn"));
            }
            if(ResourceUtil.getStringId(this, "config_formal_dn") != 0) {
                formalDn = getString(ResourceUtil.getStringId(this, "config_formal_dn"));
            }
            if(ResourceUtil.getStringId(this, "ad_switch_config") != 0) {
                adSwitch = getString(ResourceUtil.getStringId(this, "ad_switch_config"));
            }
            if(ResourceUtil.getStringId(this, "krna_switch_config") != 0) {
                krnaSwitch = getString(ResourceUtil.getStringId(this, "krna_switch_config"));
            }
            // Unlike the domains and switches, the report URL is set only when the resource
            // exists. Otherwise ServerConfig keeps whatever value it already had.
            if(ResourceUtil.getStringId(this, "config_report_url") != 0) {
                ServerConfig.setReportUrl(getString(ResourceUtil.getStringId(this, "config_report_url")));
            }
            if(ResourceUtil.getStringId(this, "krone_switch_config") != 0) {
                getString(ResourceUtil.getStringId(this, "krone_switch_config"));
            }

            ServerConfig.setZianDomain(configDn);
            ServerConfig.setFormalDomain(formalDn);
            ServerConfig.setAdSwitch(adSwitch);
            ServerConfig.setNaverSwitch(krnaSwitch);

            AppLogger.verbose("config_zian_dn " + ServerConfig.getZianDomain());
            AppLogger.verbose("config_formal_dn " + ServerConfig.getFormalDomain());
            AppLogger.verbose("ad_switch_config " + ServerConfig.getAdSwitch());
            AppLogger.verbose("krna_switch_config " + ServerConfig.getNaverSwitch());

            // The SDK steps below run strictly in this order and only after all settings and
            // ServerConfig values are in place.
            SdkManager.getInstance().setApplication(this);
            HttpManager.getInstance().initialize();
            StartupPreparer.prepare();
            StartupInitializer.getInstance().init(this);
            StartupRegistrar.getInstance().register(this);
            SdkManager.getInstance().onApplicationReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
