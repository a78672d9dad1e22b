// Stand-in for the SDK model type of app/io/UnityBridge.emptyArray.
package model;

public final class Element {
}
