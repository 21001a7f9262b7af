/*
 * A value type pairing a library name with a version string; equality and hashing use both fields.
 */
package app.version;

import text.LogMessageBuilder;

public final class LibraryVersion {
   public final String libraryName;
   public final String version;

   public LibraryVersion(String libraryName, String version) {
      this.libraryName = libraryName;
      // A null version fails straight away with a NullPointerException, so equals and hashCode can
      // call methods on version without a check.
      if (version == null) {
         throw new NullPointerException("Null version");
      } else {
         this.version = version;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }

      if (o instanceof LibraryVersion) {
         LibraryVersion other = (LibraryVersion)o;
         return this.libraryName.equals(other.libraryName) && this.version.equals(other.version);
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The name hash is XORed with 1000003, multiplied by 1000003 and then XORed with the version
      // hash. Objects that are equal by equals therefore always hash alike.
      return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("LibraryVersion{libraryName=");
      builder.append(this.libraryName);
      builder.append(", version=");
      // The version and the closing brace are handed to LogMessageBuilder.build together with the
      // builder that holds the rest of the text.
      return LogMessageBuilder.build(builder, this.version, "}");
   }
}
