/*
 * Gives Gson a field naming strategy: a field carrying the annotation imported as AdBidParams is
 * named by the resolver lookup of its value, otherwise by its own name.
 */
package ad.config.model

import app.config.remote.TranslationResolver
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field
import ad.config.model.SerializedKey as AdBidParams

/**
 * 支持 [AdBidParams] 注解的自定义字段命名策略
 */
class AnnotationFieldNamingStrategy : FieldNamingStrategy {
    /**
     * The first such annotation whose lookup is non-null wins; a null lookup falls through to the
     * field name.
     */
    override fun translateName(f: Field): String {
        // 检查字段是否有 AdBidParams 注解
        f.declaredAnnotations.toList().forEach { annotation ->
            if (annotation is AdBidParams) {
                // 按注解的值解析字段名
                TranslationResolver.lookup(annotation.value)?.let {
                    return it
                }
            }
        }

        // 默认情况下使用字段名
        return f.name
    }
}
