package com.lanvelor.ucd;

import android.content.Context;
import android.text.TextUtils;

import com.lanvelor.fnsdk.core.EnvConfigRes;
import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNUtility;
import com.lanvelor.fnsdk.core.http.FNHttp;
import com.lanvelor.fnsdk.core.http.FNHttpAfterRequestListener;
import com.lanvelor.fnsdk.core.http.FNHttpBeforeRequestListener;
import com.lanvelor.fnsdk.core.http.FNHttpRequest;
import com.lanvelor.fnsdk.core.http.FNHttpResponse;
import com.lanvelor.fnsdk.core.log2.ChannelEnv;
import com.lanvelor.fnsdk.core.oaidProvider.FNDIDLogConfig;
import com.lanvelor.fnsdk.core.oaidProvider.FNDidCacheManager;
import com.lanvelor.fnsdk.core.util.ApkUtil;
import com.lanvelor.fnsdk.core.util.StringUtil;
import com.lanvelor.fnsdk.tool.ucd.FNToolConfig;
import com.lanvelor.ucd.core.IGetPkgListListener;
import com.lanvelor.ucd.core.IUcdStrategy;
import com.lanvelor.ucd.core.UcdAppInfo;
import com.lanvelor.ucd.core.UcdCtrlnfo;
import com.lanvelor.ucd.core.UcdStrategyImpl;
import com.lanvelor.ucd.utlis.UcdSecUtils;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class UcdCenter {

    private Context mContext;
    private IUcdStrategy mStrategy;
    private UcdCtrlnfo mCtrlInfo;
    private String mUrl = "" ;
    private String mUserAgent ="";
    private boolean mIsInit = false;

    public enum SakeUploadWayEnum{
        LOGIN("login"),OPEN("open"),ALL("all");
        private final String mValue;
        SakeUploadWayEnum(String value) {
            mValue = value;
        }
        public String value(){
            return mValue;
        }
        public static SakeUploadWayEnum obtain(String value){

            return LOGIN.value().equalsIgnoreCase(value) ? LOGIN :
                    OPEN.value().equalsIgnoreCase(value) ? OPEN:
                    ALL;
        }
    }


    private static final Executor mThreadPool = Executors.newSingleThreadExecutor();


    private enum Singleton {
        INSTANCE;

        private final UcdCenter singleton;

        Singleton() {
            singleton = new UcdCenter();
        }
    }


    public static UcdCenter getInstance(){
        return Singleton.INSTANCE.singleton;
    }

    private UcdCenter(){

    }

    public void init(Context context,String jsonCtrlStr){
        if(null == context){
            return;
        }
        try{
            UcdSecUtils.setKey(SsjjFNUtility.dd(""));
            String decodeData = UcdSecUtils.decrypt(jsonCtrlStr);
            mContext = context;
            initSakerByEnvironment(LogUtil.isIsTestMode(),
                    !EnvConfigRes.hide43Host);
            initStrategy(context,decodeData);
            mIsInit = true;
        }catch(Exception e){
            mIsInit = false;
        }
    }

    public void doUpload(final SakeUploadWayEnum type){
        if (mThreadPool != null) {
            mThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    if (null == type || null == mCtrlInfo
                            || null == mStrategy || !mIsInit) {
                        LogUtil.i("");
                        return;
                    }
                    if(!mCtrlInfo.getEnable()){
                        LogUtil.i("ucd 关闭 ucd");
                    }
                    mStrategy.getUploadCpInfo(new IGetPkgListListener() {

                        @Override
                        public void onSuccess(List<UcdAppInfo> pkgList, String msg) {
                            String state = mStrategy.getStrategyState();
                            if (mStrategy.isDoUpload(type)) {
                                LogUtil.i("ucd match upload condition，begin upload："
                                        + type);
                                uploadCDPInfo(mContext,pkgList, type, state);
                            }
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            LogUtil.i("get ucd pkg list failed:" +code +",msg:"+msg);
                        }
                    });
                }
            });
        }
    }

    public String getUrl(){
        return mUrl;
    }

    private void initSakerByEnvironment(boolean isTest,boolean isOfficial){
        if (isOfficial){
            if (isTest){
                mUrl = UcdConfig.URL_SAKER_OFFICE_TEST;
                mUserAgent = SsjjFNUtility.dd("");
                UcdSecUtils.setKey(SsjjFNUtility.dd(""));
            }else{
                mUrl = UcdConfig.URL_SAKER_OFFICE;
                mUserAgent = SsjjFNUtility.dd("");
                UcdSecUtils.setKey(SsjjFNUtility.dd(""));
            }
        }else{
            if (isTest){
                mUrl = UcdConfig.URL_SAKER_TEST;
                mUserAgent = SsjjFNUtility.dd("");
                UcdSecUtils.setKey(SsjjFNUtility.dd(""));
            }else{
                mUrl = UcdConfig.URL_SAKER;
                mUserAgent = SsjjFNUtility.dd("");
                UcdSecUtils.setKey(SsjjFNUtility.dd(""));
            }
        }
    }

    private void initStrategy(Context context,String jsonCtrlStr){
        if(null != context && !StringUtil.isStringEmpty(jsonCtrlStr)){
            try {
                mCtrlInfo = new UcdCtrlnfo();
                mCtrlInfo.parseJson(new JSONObject(jsonCtrlStr));
                mStrategy = new UcdStrategyImpl();
                mStrategy.init(context, mCtrlInfo);
            }catch (Exception e){
                LogUtil.eEncodeLog("");
            }
        }
    }

    private void uploadCDPInfo(final Context context, final List<UcdAppInfo> pkgList,
                               final SakeUploadWayEnum type, final String state){

        if(null == context || null == pkgList){
            return;
        }
        FNHttp.create().url(mUrl).method("POST").beforeRequestAsync(new FNHttpBeforeRequestListener() {
            @Override
            public void beforeRequest(FNHttpRequest request) {
                String ua = SsjjFNUtility.dd("");
                request.addHeader(ua,mUserAgent);
                request.addHeader("cnl", EnvConfigRes.cnl);
                JSONObject json = getUploadData(context,pkgList,state);
                LogUtil.i("ucd data:" + json.toString());
                try {
                    String encodeData = UcdSecUtils.encrypt(json.toString());
                    LogUtil.i("ucd enc data:" + encodeData);
                    JSONObject jsonData = new JSONObject();
                    jsonData.put("data",encodeData);
                    request.addParam(jsonData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).afterRequestAsync(new FNHttpAfterRequestListener() {
            @Override
            public FNHttpResponse afterRequest(FNHttpResponse response) {
                if(response != null){
                    if(response.isSucc()){
                        if(null != mStrategy){
                            mStrategy.setUploadSucTime(mContext,type,System.currentTimeMillis());
                        }
                        LogUtil.i("ucd upload suc");

                    }else{
                        LogUtil.i("ucd upload failed,cdoe:"+response.code +",msg:"+response.msg);
                    }

                }else{
                    LogUtil.i("ucd upload failed,reponse is empty");
                }
                return null;
            }
        }).exec(context);
    }

    private JSONObject getUploadData(Context context,List<UcdAppInfo> pkgList,String upLoadState){
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("uid", SsjjFNLogManager.getInstance().getUid());// 渠道uid
            jsonData.put("lang", ApkUtil.getPhoneLang());// 语言
            jsonData.put("ostype", "android");// 系统平台 默认android
            jsonData.put("osver", ApkUtil.getOsVersion());// 操作系统版本
            jsonData.put("dim", ApkUtil.getPhoneBrandAndModel());// 机型品牌版本

            String did = SsjjFNLogManager.getInstance().getmDid();
            String didType = UcdConfig.DID_DEFAULT_TYPE;
            if ("0000000000000".equalsIgnoreCase(did) || "0".equals(did)
                    || TextUtils.isEmpty(did)) {
            } else {
                didType = FNDidCacheManager.getInstance().getDidData().getType();
            }

            jsonData.put("did", did);
            jsonData.put("didtype", didType);

            if (didType.equalsIgnoreCase(FNDIDLogConfig.DidType.IMEI.value())) {
                jsonData.put("did2", FNDidCacheManager.getInstance().getOiad());
                jsonData.put(UcdConfig.UCD_TAG, "OAID");
            } else if (UcdConfig.DID_DEFAULT_TYPE.equals(didType)) {
                jsonData.put("did2", "0000000000000");
                jsonData.put(UcdConfig.UCD_TAG, UcdConfig.DID_DEFAULT_TYPE);
            } else {
                jsonData.put("did2", FNDidCacheManager.getInstance().getDidData().getImei());
                jsonData.put(UcdConfig.UCD_TAG, "IMEI");
            }


            jsonData.put("fnd", FNInfo.getValue("fnd"));
            jsonData.put("fngid", SsjjFNLogManager.fnGameId);// 联运游戏id
            jsonData.put("fnpid", SsjjFNLogManager.fnPlatId);// 联运平台id
            jsonData.put("fnchannel", SsjjFNLogManager.getInstance().getChannel());// 联运渠道
            jsonData.put("appver", ApkUtil.getAppVersion(mContext)); // 游戏版本
            jsonData.put("sdkver", SsjjFNLogManager.getInstance().getSDKVersion());// SDK的版本
            jsonData.put("nm", SsjjFNLogManager.getInstance().getNm());// 网路类型
            jsonData.put("mno", SsjjFNLogManager.getInstance().getMno());
            // Sim卡运营商标识
            // 联运包id
            jsonData.put("fnbuildid", FNInfo.getFnBuildId(mContext));

            // app包名
            jsonData.put("pkgName", context.getPackageName());

            // 模拟器标记
            jsonData.put("smt", ChannelEnv.mnqTag);

            jsonData.put("rt", System.currentTimeMillis());

            //上传状态
            jsonData.put("ltp", upLoadState);


            //额外参数
			jsonData.put("cid", ChannelEnv.cid);
			jsonData.put("aid", ChannelEnv.aid);
			jsonData.put("oid", ChannelEnv.oid);
            jsonData.put("cpluginver", FNToolConfig.version);

            JSONArray list = new JSONArray();
            for (UcdAppInfo appInfo : pkgList) {
                list.put(appInfo.toJson());
            }
            jsonData.put("list",list);


        }catch (Exception e){
            e.printStackTrace();
        }

        return jsonData;

    }



}
