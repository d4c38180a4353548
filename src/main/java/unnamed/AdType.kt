/*
 * Lists ad types with display names; fromDisplayName matches names exactly and returns null, not
 * the Null entry, when none fits.
 */
package unnamed

enum class AdType(val displayedName: String) {
    APPLOVIN_NATIVE("Applovin Native"),
    GAM_NATIVE("Gam Native"),
    GAM_MREC("Gam Mrec"),
    AdMob("AdMob"),
    Null("Null");

    companion object {
        @JvmStatic
        fun fromDisplayName(name: String): AdType? {
            return AdType.entries.firstOrNull { it.displayedName == name }
        }
    }


}
