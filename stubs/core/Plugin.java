// Stand-in for the payment SDK's initialisable object contract (PhonePe ObjectFactory.Initializable, named by
// app/network/*): set up by the Engine that creates it; isCachingAllowed lets the Engine keep one instance.
package core;

public interface Plugin {

    void init(Engine engine, Engine.Params params);

    boolean isCachingAllowed();
}
