/*
 * Checks two things about UnityBridge. A message reaches UnityPlayer with its object, method and
 * argument in order. The default instantiator strategy picks its instantiator class by JVM name,
 * and that instantiator builds objects without running their constructors.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.objenesis.instantiator.ObjectInstantiator;
import org.objenesis.instantiator.sun.SunReflectionFactoryInstantiator;
import org.objenesis.instantiator.sun.UnsafeFactoryInstantiator;
import org.objenesis.strategy.PlatformDescription;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {

    /**
     * The constructor sets a flag, so a false flag proves that no constructor ran.
     */
    static class Sample {
        boolean constructed;

        Sample() {
            constructed = true;
        }
    }

    @Test
    public void messageReachesTheGameEngineWithItsThreeArguments() {
        UnityBridge.sendUnityMessage("Player", "OnScore", "42");
        // Only the latest message recorded by UnityPlayer is checked.
        assertArrayEquals(new String[]{"Player", "OnScore", "42"}, UnityPlayer.messages.get(UnityPlayer.messages.size() - 1));
    }

    @Test
    public void instantiatorStrategyPicksByVmName() {
        ObjectInstantiator instantiator = UnityBridge.defaultInstance.newInstantiatorOf(Sample.class);
        // HotSpot and OpenJDK VMs are expected to get the reflection-factory instantiator, and any
        // other VM the Unsafe one.
        boolean hotSpot = PlatformDescription.isThisJVM("Java HotSpot") || PlatformDescription.isThisJVM("OpenJDK");
        assertEquals(hotSpot ? SunReflectionFactoryInstantiator.class : UnsafeFactoryInstantiator.class, instantiator.getClass());
        // Both instantiators skip the constructor, so the flag stays false.
        assertFalse(((Sample) instantiator.newInstance()).constructed);
    }
}
