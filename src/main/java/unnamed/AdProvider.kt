/*
 * Enumerates the two ad providers, each carrying a lowercase string identifier.
 */
package unnamed

enum class AdProvider(val value: String) {
    GAM("gam"),
    ADMOB("admob")
}
