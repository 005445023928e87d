/*
 * Returns a new Gson on each call that names fields through AnnotationFieldNamingStrategy, the
 * same setup ApiServiceFactory builds.
 */
package app.cache.session.loader

import ad.config.model.AnnotationFieldNamingStrategy
import com.google.gson.Gson

internal object GsonFactory : () -> Gson {

    override fun invoke(): Gson {
        return Gson().newBuilder().setFieldNamingStrategy(AnnotationFieldNamingStrategy()).create()
    }

}
