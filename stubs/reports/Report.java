// Stand-in for the Facebook SDK's error report record (ErrorReportData), named by Adapter/MultiCallback: the message,
// its time in seconds, and the file name it is kept under.
package reports;

import org.json.JSONException;
import org.json.JSONObject;

public final class Report {

    public final String key;
    public final String value;
    public final Long details;

    public Report(String message) {
        details = System.currentTimeMillis() / 1000;
        value = message;
        key = "error_log_" + details + ".json";
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("error_message", value);
            json.put("timestamp", details);
        } catch (JSONException e) {
            return "";
        }
        return json.toString();
    }
}
