/*
 * Produces a space-separated list of "name/version" entries. A fixed part is formatted once from
 * the set given to the constructor. On every getVersionString call, whatever the shared container
 * holds at that moment is formatted again and added after it.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
   public final LibraryVersionContainer container;
   public final String versionList;

   public LibraryVersionInfo(Set versions, LibraryVersionContainer container) {
      this.versionList = formatVersions(versions);
      this.container = container;
   }

   public static String formatVersions(Set versions) {
      StringBuilder versionBuilder = new StringBuilder();
      Iterator iterator = versions.iterator();

      // Entries come out in the set's iteration order; each entry is the library name, a slash,
      // then the version.
      while(iterator.hasNext()) {
         LibraryVersion libraryVersion = (LibraryVersion)iterator.next();
         versionBuilder.append(libraryVersion.libraryName);
         versionBuilder.append('/');
         versionBuilder.append(libraryVersion.version);
         // A space goes only between entries, so {a/1, b/2} gives "a/1 b/2" with no trailing
         // space, and an empty set gives an empty string.
         if (iterator.hasNext()) {
            versionBuilder.append(' ');
         }
      }

      return versionBuilder.toString();
   }

   public final String getVersionString() {
      LibraryVersionContainer versionContainer = this.container;
      Set registeredVersions;
      synchronized(versionContainer.versions) {
         registeredVersions = Collections.unmodifiableSet(versionContainer.versions);
      }

      // With nothing registered, the fixed list is returned unchanged, which avoids a dangling
      // space after it.
      if (registeredVersions.isEmpty()) {
         return this.versionList;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(this.versionList);
         builder.append(" ");
         builder.append(formatVersions(versionContainer.getVersions()));
         return builder.toString();
      }
   }
}
