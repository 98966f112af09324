/*
 * Process-wide singleton that turns statistics records into JSON and POSTs them through StatApi.
 * The Analytics shortcuts and the logEvent helpers all end in sendLog, which fills the fixed keys,
 * optional extraProperties and numbered params; upload instead takes an already serialised JSON
 * object string. Both fetch the shared Retrofit from NetWorkManager on first use unless init ran
 * earlier, subscribe on the io scheduler and only log success or failure, keeping no handle to the
 * request.
 */
package com.ralrotix.base.stat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrotix.base.net.CustomBody;
import com.ralrotix.base.net.NetWorkManager;
import com.ralrotix.base.net.transformer.ResponseTransformer;

import common.util.log.Logger;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;

/**
 * 上传统计日志到服务器。
 */
public class StatManager {
    private int version;

    private String page;

    private String content;

    private Retrofit retrofit;


    /**
     * Holder-class idiom: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that happen once.
     */
    private static final class InstanceHolder {
        private static StatManager instance = new StatManager();
    }

    public static StatManager getInstance() {
        return InstanceHolder.instance;
    }

    /** The same singleton, under the name MainActivity uses. */
    public static final StatManager INSTANCE = getInstance();

    /** Takes the Retrofit up front (MainActivity start), so the first log needs no lookup. */
    public void init() {
        retrofit = NetWorkManager.getInstance().getRetrofit();
    }


    /**
     * An int position becomes plain digits, e.g. 5 gives "5".
     */
    public  void logEvent(String logType, String ckModule, String page, int position, String functionId, String contentId, String... customFields) {
        sendLog(logType, ckModule, page, String.valueOf(position), functionId, contentId, null, customFields);
    }


    public void upload(String data) {
        if (retrofit == null) {
            retrofit = NetWorkManager.getInstance().getRetrofit();
        }
        // data must be a JSON object string; Gson throws for malformed text or for a non-object
        // value such as an array.
        JsonObject jsonObject = new JsonParser().parse(data).getAsJsonObject();
        retrofit.create(StatApi.class).postLog(CustomBody.getData(jsonObject))
                .subscribeOn(Schedulers.io())
                .compose(ResponseTransformer.handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // This success log includes the uploaded JSON; the one in sendLog does
                        // not.
                        Logger.print("上传统计成功"+jsonObject.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.print("上传统计失败");
                    }
                });
    }

    /**
     * Unlike logEvent, a position of 5 here gives "5.0".
     */
    public  void logEventDouble(String logType, String ckModule, String page, double position, String functionId, String contentId, String... customFields) {
        sendLog(logType, ckModule, page, String.valueOf(position), functionId, contentId, null, customFields);
    }


    public int getVersion() {
        return version;
    }


    public String getContent() {
        return content;
    }


    public String getPage() {
        return page;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void sendLog(String logType, String ckModule, String page, String position, String functionId, String contentId, JsonObject extraJsonObject, String... customFields) {
        if (retrofit == null) {
            retrofit = NetWorkManager.getInstance().getRetrofit();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("logType", logType);
        jsonObject.addProperty("ckModule", ckModule);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("position", position);
        // contentid and functionid are written in lower case, unlike the camel-case parameter
        // names.
        jsonObject.addProperty("contentid", contentId);
        jsonObject.addProperty("functionid", functionId);
        if (extraJsonObject != null) {
            jsonObject.add("extraProperties", extraJsonObject);
        }
        // Fields become param0, param1 and so on by index; e.g. ("a","b") adds param0=a and
        // param1=b.
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                jsonObject.addProperty("param" + i, customFields[ i ]);
            }
        }
        // Every send resets content to an empty string; page and version are not read here.
        content = "";
        // If NetWorkManager still has no Retrofit, the record is built and then dropped without a
        // log line.
        if (retrofit != null) {
            retrofit.create(StatApi.class).postLog(CustomBody.getData(jsonObject))
                    .subscribeOn(Schedulers.io())

                    .compose(ResponseTransformer.handleResult())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            Logger.print("上传统计成功");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.print("上传统计失败");
                        }
                    });
        }
    }
}
