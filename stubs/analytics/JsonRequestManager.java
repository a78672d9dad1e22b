// Stand-in for the Facebook SDK's Graph request (re-homed as analytics.JsonRequestManager; the Graph API is not reached, so every request answers with an error), named by app/startup/MultiTaskRunnable.
package analytics;

import org.json.JSONObject;

public class JsonRequestManager {

    public static final Creator creator = new Creator();

    public static final class Creator {
        public JsonRequestManager create(Object accessToken, String graphPath, JSONObject body, Object callback) {
            return new JsonRequestManager(graphPath, body);
        }
    }

    public static final class Response {
        public final String error;

        Response(String error) {
            this.error = error;
        }
    }

    private final String graphPath;
    private final JSONObject body;

    JsonRequestManager(String graphPath, JSONObject body) {
        this.graphPath = graphPath;
        this.body = body;
    }

    /**
     * Sends nothing in this stub and always returns an error, unlike the SDK's Graph request,
     * which calls the server.
     */
    public Response execute() {
        return new Response("Graph API not reachable: " + graphPath);
    }
}
