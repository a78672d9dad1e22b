// Stand-in for a bundled SDK's entry type (named by app/settings/PreferenceStore's (Entry, key, value) constructor).
package data;

public class Entry {
}
