/*
 * Wraps another call adapter factory so that every stream it builds passes its error through
 * toApiError before subscribers see it. get asks the delegate first and wraps only what it
 * returns. adapt then checks which RxJava 3 type the delegate produced and adds an
 * onErrorResumeNext that re-emits the error, converted or not, as the same stream type.
 */
package com.rennevo.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import app.http2.ApiException;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * RxJava 3 call adapters whose streams fail with ApiException instead of Retrofit's HttpException
 * for a non-2xx answer, so presenters can read the status, URL and error body
 * (ErrorMessageParser, the 409 checks). Other errors (no network, timeouts) pass unchanged.
 */
final class ApiErrorCallAdapterFactory extends CallAdapter.Factory {

    private final CallAdapter.Factory delegate;

    ApiErrorCallAdapterFactory(CallAdapter.Factory delegate) {
        this.delegate = delegate;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> adapter = delegate.get(returnType, annotations, retrofit);
        // A null from the delegate means it cannot handle this return type, so null is passed on
        // and Retrofit tries its next factory.
        return adapter == null ? null : new ApiErrorCallAdapter<>(adapter);
    }

    static Throwable toApiError(Throwable error) {
        // Only HttpException is converted; any other throwable, such as an IOException, is
        // returned as the same instance.
        return error instanceof HttpException ? new ApiException((HttpException) error) : error;
    }

    private static final class ApiErrorCallAdapter<R, T> implements CallAdapter<R, Object> {
        private final CallAdapter<R, T> adapter;

        ApiErrorCallAdapter(CallAdapter<R, T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public Type responseType() {
            // The body type is left to the delegate, so the converter reads the same type as it
            // would without the wrapper.
            return adapter.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            // A stream of none of the five checked types is returned unwrapped, with its errors
            // unchanged.
            Object stream = adapter.adapt(call);
            if (stream instanceof Observable) {
                return ((Observable<?>) stream).onErrorResumeNext(e -> Observable.error(toApiError(e)));
            }
            if (stream instanceof Single) {
                return ((Single<?>) stream).onErrorResumeNext(e -> Single.error(toApiError(e)));
            }
            if (stream instanceof Completable) {
                return ((Completable) stream).onErrorResumeNext(e -> Completable.error(toApiError(e)));
            }
            if (stream instanceof Maybe) {
                return ((Maybe<?>) stream).onErrorResumeNext(e -> Maybe.error(toApiError(e)));
            }
            if (stream instanceof Flowable) {
                return ((Flowable<?>) stream).onErrorResumeNext(e -> Flowable.error(toApiError(e)));
            }
            return stream;
        }
    }
}
