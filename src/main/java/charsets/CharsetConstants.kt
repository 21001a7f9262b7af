package charsets

import java.nio.charset.Charset

/** kotlin.text.Charsets.UTF_8 under the name its caller uses. */
object CharsetConstants {
    @JvmField
    val charset: Charset = Charsets.UTF_8
}
