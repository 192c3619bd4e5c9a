package com.prisatec.analyzrfolloweranalyticsforinstagram.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Switches the app's language: changeLocale gives a context whose resources use the language.
 */
class LocaleHelper private constructor() {
    fun changeLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        // This also changes the JVM default locale, so formatting done outside resources follows
        // the new language as well.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // The given context is left unchanged; only the returned one uses the language.
        return context.createConfigurationContext(configuration)
    }

    companion object {
        val changer = LocaleHelper()
    }
}
