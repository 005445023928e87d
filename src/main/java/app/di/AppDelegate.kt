package app.di

import android.app.Application
import com.google.gson.Gson

/** The application-wide objects AppProvider hands out. */
interface AppDelegate {
    fun getApplication(): Application

    fun gson(): Gson
}
