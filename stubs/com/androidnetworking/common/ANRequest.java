// Stand-in for Fast Android Networking (not served): a GET run by OkHttp off the main thread, parsed by Gson, answered on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private final Request request;

    private ANRequest(Request request) {
        this.request = request;
    }

    public <T> void getAsObject(Class<T> type, ParsedRequestListener<T> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(0, null, e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Runnable answer;
                try (Response r = response) {
                    String body = r.body().string();
                    int code = r.code();
                    if (r.isSuccessful()) {
                        T parsed = GSON.fromJson(body, type);
                        answer = () -> listener.onResponse(parsed);
                    } else {
                        answer = () -> listener.onError(new ANError(code, body, null));
                    }
                } catch (Exception e) {
                    answer = () -> listener.onError(new ANError(0, null, e));
                }
                main.post(answer);
            }
        });
    }

    public static class GetRequestBuilder {
        private final Request.Builder builder;

        public GetRequestBuilder(String url) {
            builder = new Request.Builder().url(url);
        }

        public GetRequestBuilder addHeaders(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /**
         * The priority is ignored in this stub, whereas Fast Android Networking keeps it to order
         * requests in its queue.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(builder.build());
        }
    }
}
