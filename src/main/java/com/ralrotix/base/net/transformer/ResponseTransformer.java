/*
 * Provides RxJava transformers that turn a response envelope into its payload. Upstream errors are
 * mapped through CustomException.handleException and re-emitted as errors. Each envelope is then
 * flat-mapped either to its data or to an ApiException carrying the server's code and message.
 * handleNewResult treats code 0 as success; handleResult relies on isSuccess. Because
 * onErrorResumeNext comes before flatMap, ApiExceptions raised in flatMap reach subscribers
 * without passing through handleException.
 */
package com.ralrotix.base.net.transformer;

import com.ralrotix.base.net.CustomNewResponse;
import com.ralrotix.base.net.CustomResponse;
import com.ralrotix.base.net.exception.ApiException;
import com.ralrotix.base.net.exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class ResponseTransformer {

    /**
     * Meant for Observable.compose, turning a stream of CustomNewResponse<T> into a stream of T.
     */
    public static <T> ObservableTransformer<CustomNewResponse<T>, T> handleNewResult() {
        return new ObservableTransformer<CustomNewResponse<T>, T>() {
            @Override
            public  ObservableSource<T> apply(Observable<CustomNewResponse<T>> upstream) {

                // The error handler is placed first so that only transport and parsing failures
                // are converted.
                return upstream.onErrorResumeNext(new ErrorNewResumeFunction<T>())
                        .flatMap(new ResponseNewFunction<T>());
            }
        };
    }

    public static <T> ObservableTransformer<CustomResponse<T>, T> handleResult() {
        return new ObservableTransformer<CustomResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<CustomResponse<T>> upstream) {
                return upstream.onErrorResumeNext(new ErrorResumeFunction<T>())
                        .flatMap(new ResponseFunction<T>());
            }
        };
    }

    /**
     * 处理网络请求返回的错误
     */
    private static class ErrorNewResumeFunction<T> implements Function<Throwable, ObservableSource<? extends CustomNewResponse<T>>> {

        @Override
        public ObservableSource<? extends CustomNewResponse<T>> apply(Throwable throwable) throws Exception {
            // The stream still ends with an error; only the throwable is replaced by the handled
            // form.
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    private static class ResponseNewFunction<T> implements Function<CustomNewResponse<T>, ObservableSource<T>> {

        @Override
        public ObservableSource<T> apply(CustomNewResponse<T> tCustomNewResponse) throws Exception {
            int code = tCustomNewResponse.getCode();
            String message;
            // Only code 0 counts as success. Any other value, positive or negative, becomes an
            // ApiException. A null payload would make Observable.just throw NullPointerException,
            // which then arrives as the stream's error.
            if (code == 0) {
                return Observable.just(tCustomNewResponse.getData());
            } else {
                message = tCustomNewResponse.getMessage();
                return Observable.error(new ApiException(code, message));
            }
        }
    }

    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends CustomResponse<T>>> {

        @Override
        public ObservableSource<? extends CustomResponse<T>> apply(Throwable throwable) throws Exception {
            return Observable.error(CustomException.handleException(throwable));
        }
    }

    private static class ResponseFunction<T> implements Function<CustomResponse<T>, ObservableSource<T>> {

        @Override
        public ObservableSource<T> apply(CustomResponse<T> tCustomResponse) throws Exception {
            // Success is decided by isSuccess alone, and the failure branch uses the
            // errCode/errMsg pair rather than code/message.
            if (tCustomResponse.isSuccess()) {
                return ( Observable.just(tCustomResponse.getData()));
            } else {
                String errMsg = tCustomResponse.getErrMsg();
                int errCode = tCustomResponse.getErrCode();
                return  ( Observable.error(new ApiException(errCode, errMsg)));
            }
        }
    }
}
