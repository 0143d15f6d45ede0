/*
 * Lists the languages offered in the app as triples of name, code and optional country.
 */
package unnamed

/**
 * A language the app can switch to. code "default" stands for the device's own language; a
 * non-empty country makes a regional locale.
 */
data class Language(val name: String, val code: String, val country: String = "") {

    companion object {
        /**
         * Only Portuguese and Chinese carry a country, so they alone produce regional locales such
         * as pt-BR. The first entry, Default, has the special code instead of a real language.
         */
        val languages: List<Language> = listOf(
            Language("Default", "default"),
            Language("English", "en"),
            Language("Español", "es"),
            Language("Français", "fr"),
            Language("Deutsch", "de"),
            Language("Italiano", "it"),
            Language("Português (Brasil)", "pt", "BR"),
            Language("Русский", "ru"),
            Language("Türkçe", "tr"),
            Language("Tiếng Việt", "vi"),
            Language("Bahasa Indonesia", "in"),
            Language("हिन्दी", "hi"),
            Language("العربية", "ar"),
            Language("日本語", "ja"),
            Language("한국어", "ko"),
            Language("中文 (简体)", "zh", "CN")
        )
    }
}
