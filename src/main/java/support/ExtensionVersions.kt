package support

import android.os.Build
import android.os.ext.SdkExtensions

/** The SDK extension version of the platform (API 30 extensions). */
object ExtensionVersions {
    @JvmStatic
    fun current(): Int = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
}
