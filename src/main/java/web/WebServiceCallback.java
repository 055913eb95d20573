/*
 * Adapts an OkHttp callback into three typed outcomes: a parsed success, a parsed error body, or a
 * failure. Network failures end in onFailure(Call, Throwable), and so does anything thrown while
 * reading or parsing. Each outcome is posted through TapsellUtils.runOnMainThread, so subclasses
 * handle results on the main thread.
 */
package web;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.tapsell.util.TapsellUtils;

/**
 * Parses a web service answer with Gson: a success body as T (none for Void), an error body as E;
 * the result is delivered on the main thread.
 */
public abstract class WebServiceCallback<T, E> implements Callback {
    private final Class<T> successType;
    private final Class<E> errorType;

    public WebServiceCallback(Class<T> successType, Class<E> errorType) {
        this.successType = successType;
        this.errorType = errorType;
    }

    public abstract void onSuccess(Call call, T response);

    public abstract void onError(Call call, E error);

    public abstract void onFailure(Call call, Throwable t);

    @Override
    public void onFailure(Call call, IOException e) {
        // The cast selects the abstract Throwable overload; without it the call would resolve back
        // to this method and recurse.
        TapsellUtils.runOnMainThread(() -> onFailure(call, (Throwable) e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        // try-with-resources closes the body on every path, including the early return and the
        // thrown IOException.
        try (ResponseBody body = response.body()) {
            // A missing body is read as empty text, which Gson parses to null.
            String text = body == null ? "" : body.string();
            if (response.isSuccessful()) {
                // Passing Void.class skips parsing, so the subclass receives null.
                T value = successType == Void.class ? null : new Gson().fromJson(text, successType);
                TapsellUtils.runOnMainThread(() -> onSuccess(call, value));
                return;
            }
            E error = new Gson().fromJson(text, errorType);
            // An empty or unparsable error body gives no error object, so the HTTP code is sent to
            // onFailure through the catch below.
            if (error == null) {
                throw new IOException("HTTP " + response.code());
            }
            TapsellUtils.runOnMainThread(() -> onError(call, error));
        } catch (Exception e) {
            TapsellUtils.runOnMainThread(() -> onFailure(call, (Throwable) e));
        }
    }
}
