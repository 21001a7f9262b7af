/*
 * Holds the shared set of registered library versions and hands out read-only views of it, taking
 * the set's own monitor while it does so.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LibraryVersionContainer {
   public static volatile LibraryVersionContainer instance;
   public HashSet versions;

   public Set getVersions() {
      synchronized(this.versions) {
         return Collections.unmodifiableSet(this.versions);
      }
   }
}
