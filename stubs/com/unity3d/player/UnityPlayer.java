// Stand-in for the Unity game-engine player (found by reflection in app/io/UnityBridge): queues each message sent
// to a game object, with the object's name, the method to call and the message.
package com.unity3d.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer {

    public static final List<String[]> messages = new CopyOnWriteArrayList<>();

    /**
     * Only queued here; Unity invokes the game object's method.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        messages.add(new String[]{gameObject, methodName, message});
    }
}
