// Stand-in for the MoEngage SDK's instance registry (re-homed as core.ServiceLocator), named by app/startup/ContextTask.
package core;

public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();
}
