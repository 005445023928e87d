package app.cache.session.loader

import ad.config.model.ItemGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Config parse: the config loader's Gson reads a field marked @SerializedKey under its short key, and a @SerializedName field under its name. */
class GsonFactoryTest {

    @Test
    fun shortKeysAndSerializedNamesBothLandInTheirFields() {
        val group = GsonFactory().fromJson("""{"r1":"daily","q1":[{"taskid":"t7","url":"u"}],"label":"ignored"}""", ItemGroup::class.java)

        assertEquals("daily", group.label)
        assertEquals("t7", group.taskList!![0].taskId)
        assertFalse(GsonFactory().fromJson("""{"taskList":[{"taskid":"t"}]}""", ItemGroup::class.java).hasTasks())
    }
}
