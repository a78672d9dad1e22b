// Stand-in for the Facebook SDK's Graph request factory (re-homed as analytics.GraphApiService), named by app/startup/MultiTaskRunnable.
package analytics;

public class GraphApiService {
}
