/*
 * Defines a closed set of option variants; each is either a data-free marker or a wrapper around
 * one string, boolean, LoadingMode or AdType value.
 */
package unnamed

/**
 * Because the interface is sealed, a when over these variants can be exhaustive without an else
 * branch, and adding a variant makes each such when handle it.
 */
sealed interface ConfigOption {
    class TypeHolder(val type: LoadingMode) : ConfigOption
    class KeyValueHolder(val keyValue: String) : ConfigOption
    /**
     * Unset, Disabled and Default are objects, so they carry no data and each has one shared
     * instance.
     */
    object Unset : ConfigOption
    object Disabled : ConfigOption
    class NameHolder(val keyValue: String) : ConfigOption
    class ValueHolder(val value: String) : ConfigOption
    class TextHolder(val value: String) : ConfigOption
    class ApiKeyHolder(val keyValue: String) : ConfigOption
    class SessionKeyHolder(val keyValue: String) : ConfigOption
    class LabelHolder(val value: String) : ConfigOption
    class PreloadFlag(val shouldPreload: Boolean) : ConfigOption
    class NoteHolder(val value: String) : ConfigOption
    class PreloadTypeHolder(val typeValue: AdType) : ConfigOption
    object Default : ConfigOption
    class PreloadTypeWrapper(val typeValue: AdType) : ConfigOption
    class FillFlag(val shouldFill: Boolean) : ConfigOption
    class FillSetting(val shouldFill: Boolean) : ConfigOption
    class FillOption(val shouldFill: Boolean) : ConfigOption
    class FillToggle(val shouldFill: Boolean) : ConfigOption
}
