/*
 * Builds identity-related log lines on demand by appending the held payload's string form to one
 * of three fixed prefixes chosen by kind. Kinds 0 and 1 are for getUserIdentities, giving a
 * payload dump and an executing note. Kind 2 and any other value give the identifyUser message.
 */
package app.plugin;

import app.identity.IdentityPayload;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserIdentityLog extends Lambda implements Function0 {
   public final int kind;
   public final IdentityPayload payload;

   public UserIdentityLog(IdentityPayload payload, int kind) {
      super(0);
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      StringBuilder builder;
      switch (this.kind) {
         case 0:
            builder = new StringBuilder();
            builder.append("MoEPluginBase_4.3.0__PluginHelper getUserIdentities() : payload: ");
            // StringBuilder.append(Object) writes "null" for a null payload, so a missing payload
            // still yields a readable line.
            builder.append(this.payload);
            return builder.toString();
         case 1:
            builder = new StringBuilder();
            builder.append("MoEPluginBase_4.3.0__PluginHelper getUserIdentities() : executing for ");
            builder.append(this.payload);
            return builder.toString();
         default:
            builder = new StringBuilder();
            builder.append("MoEPluginBase_4.3.0__PluginHelper identifyUser() : identityPayload: ");
            builder.append(this.payload);
            return builder.toString();
      }
   }
}
