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

    private static Context instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            instance = getApplicationContext();
            SdkManager.getInstance().setApplication(this);
            String xcauiadjustcodestr = "adjustConfigCode";
            String xcauiadjusttstr = "adjustAppToken";
            String xcauiadjustinstalltstr = "adjustPlayInstalltoken";
            String xcauiStrhPfidKeyStr = "platformId";
            String xcauiStrhGidKeyStr = "platformGId";
            String xcauiStrhPidKeyStr = "platformPId";
            String xcauiWstrhLocaleKeyStr = "PLATFORMSDK_VERSION";
            String xcauiWstrhRegionKeyStr = "PACKAGE_BUILD_VERSION";
            String xcauiGoogleClientIdkeystr = "googleClientId";

            String xcauiNAVER_CLIENTKeyStr = "NAVER_CLIENT_ID";
            String xcauiNAVER_CLIENT_SECRETKeyStr = "NAVER_CLIENT_SECRET";
            String xcauiNAVER_CLIENT_NAMEKeyStr = "NAVER_CLIENT_NAME";
            String xcauiNAVER_GAME_LOUNGEIDKeyStr = "NAVER_GAME_LOUNGEID";

            String xcauiwstrhSPETypeStr = "SPEType";

            String appCode = AppMetaData.readMetaString(this, xcauiadjustcodestr);
            String eventToken = AppMetaData.readMetaString(this, xcauiadjusttstr);
            String referrer = AppMetaData.readMetaString(this, xcauiadjustinstalltstr);
            String deviceId=AppMetaData.readMetaString(this, xcauiStrhPfidKeyStr);
            String gid=AppMetaData.readMetaString(this, xcauiStrhGidKeyStr);
            String pid=AppMetaData.readMetaString(this, xcauiStrhPidKeyStr);
            String locale=AppMetaData.readMetaString(this, xcauiWstrhLocaleKeyStr);
            String region=AppMetaData.readMetaString(this, xcauiWstrhRegionKeyStr);
            String googleClientId = AppMetaData.readMetaString(this, xcauiGoogleClientIdkeystr);
            String authToken =  AppMetaData.readMetaString(this, xcauiNAVER_CLIENTKeyStr);
            String secretKey =  AppMetaData.readMetaString(this, xcauiNAVER_CLIENT_SECRETKeyStr);
            String sessionId =  AppMetaData.readMetaString(this, xcauiNAVER_CLIENT_NAMEKeyStr);
            String origin =  AppMetaData.readMetaString(this, xcauiNAVER_GAME_LOUNGEIDKeyStr);
            String xcauisdkversion = AppMetaData.readMetaString(this, xcauiwstrhSPETypeStr);

            AppSettings.setPlatform(appCode);
            AppSettings.setSourceTag(eventToken);
            AppSettings.setReferrer(referrer);
            AppSettings.setDeviceId(deviceId);
            AppSettings.setChannelId(gid);
            AppSettings.setUserId(pid);
            AppSettings.setLocale(locale);
            AppSettings.setRegion(region);
            AppSettings.setAppVersion(googleClientId);
            AppSettings.setAuthToken(authToken);
            AppSettings.setSecretKey(secretKey);
            AppSettings.setSessionId(sessionId);
            AppSettings.setOrigin(origin);
            ProductionConfig.setType(xcauisdkversion);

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

            String configDn = "";
            String formalDn = "";
            String adSwitch = "";
            String krnaSwitch = "";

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
