// Stand-in for the payment SDK's executor holder (named by app/network/ApiLoader): one pool shared through the Engine.
package concurrency;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import core.Engine;
import core.Plugin;

public final class ExecutorModule implements Plugin {

    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());

    @Override
    public void init(Engine engine, Engine.Params params) {
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }
}
