/*
 * Builds and throws the error for a polymorphic serializer lookup that failed, worded by whether a
 * subclass name was given.
 */
package serialization

import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException

/** The polymorphic-serializer lookup failure (kotlinx-serialization's own helper is internal). */
object SerializerErrors {
    @JvmStatic
    fun reportNotRegistered(subClassName: String?, baseClass: KClass<*>) {
        val scope = "in the polymorphic scope of '${baseClass.simpleName}'"
        // Always throws; a null name means the class discriminator was absent.
        throw SerializationException(
            if (subClassName == null) "Class discriminator was missing and no default serializers were registered $scope."
            else "Serializer for subclass '$subClassName' is not found $scope."
        )
    }
}
