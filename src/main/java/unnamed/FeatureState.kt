/*
 * Two feature states with display labels; fromDisplayedName returns null for unknown labels.
 */
package unnamed

enum class FeatureState(val displayedName: String) {
    ENABLED("Enabled"),
    DISABLED("Disabled");

    companion object {
        @JvmStatic
        fun fromDisplayedName(name: String): FeatureState? =
            values().find { it.displayedName == name }
    }
}
