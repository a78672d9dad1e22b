/*
 * Sends POST and GET calls by wrapping each in a RequestTask and running it on the executor taken
 * from the engine's ExecutorModule. init must run first, since both request methods use the engine
 * and executor it stores. The nested Response2 is the type RequestTask casts its result to before
 * calling the listener.
 */
package app.network;

import concurrency.ExecutorModule;
import core.Engine;
import core.Plugin;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class ApiLoader implements Plugin, RequestSender {
    public ThreadPoolExecutor executor;
    public Engine engine;

    @Override
    public void postRequest(String endpoint, Map headers,
                            String body, ResponseListener listener) {
        // The flags mean isPost true and useCache false. The task runs on the executor fetched in
        // init rather than on the AsyncTask default.
        new RequestTask(this, endpoint, true,
                false, headers, body, listener)
                .executeOnExecutor(executor, new Void[0]);
    }

    @Override
    public void getRequest(String endpoint, Map headers,
                           ResponseListener listener) {
        new RequestTask(this, endpoint, false,
                false, headers, null, listener)
                .executeOnExecutor(executor, new Void[0]);
    }

    @Override
    public void init(Engine engine, Engine.Params params) {
        this.engine = engine;
        executor = engine.resolve(ExecutorModule.class).executor;
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }

    public static final class Response2 implements Plugin {
        public boolean success;
        public int statusCode;
        public String message;

        @Override
        public void init(Engine engine, Engine.Params params) {
        }

        @Override
        public boolean isCachingAllowed() {
            return false;
        }
    }
}
